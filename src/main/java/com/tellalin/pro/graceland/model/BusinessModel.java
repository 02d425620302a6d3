package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.PersonalInfo;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

import java.io.BufferedWriter;
import java.util.Currency;
import java.util.Enumeration;

import javax.swing.BoundedRangeModel;

/**
 *  Defines the interface for access the business model. The business model
 * defines the data the user has defined and that the algorithmic engine
 * gets its stimulus from.
 */
public interface BusinessModel extends RequirementConstants {

	/** Names of business model properties. */
	public static final String BUSINESS_NAME_PROPERTY = "businessName";
	/**
	 * These strings name the model's properties. BusinessModelAttributesListener is a
	 * PropertyChangeListener, so code that tells changes apart by name needs each value distinct.
	 * Changing a value breaks any code that compares against the old literal instead of the
	 * constant.
	 */
	public static final String BUSINESS_TYPE_PROPERTY = "businessType";
	public static final String UNIT_SYSTEM_PROPERTY = "unitSystem";
	public static final String PRICING_CURRENCY_PROPERTY = "pricingCurrency";
	public static final String VOLTAGE_UNIT_PROPERTY = "voltageUnit";
	public static final String PROJECT_DISCOUNT_PROPERTY = "projectDiscount";
	public static final String LABOR_RATE_PROPERTY = "laborRate";
	public static final String LEASE_MONTHS_PROPERTY = "leaseMonths";
	public static final String LEASE_OPTION_ENABLED_PROPERTY = "leaseOptionEnabled";
	public static final String BUSINESS_ADDRESS_PROPERTY = "businessAddress";
	public static final String BUSINESS_DIRECTIONS_PROPERTY = "businessDirections";
	public static final String START_DATE_PROPERTY = "startDate";
	public static final String PROPOSAL_DATE_PROPERTY = "proposalDate";
	public static final String INSTALLATION_DATE_PROPERTY = "installationDate";
	public static final String BUDGET_RANGE_PROPERTY = "budgetRange";
	public static final String CONTACT_NAME_PROPERTY = "contactName";
	public static final String CONTACT_TELEPHONE_NUMBER_PROPERTY = "contactTelephoneNumber";
	public static final String CONTACT_FAX_NUMBER_PROPERTY = "contactFaxNumber";
	public static final String CONTACT_EMAIL_ADDRESS_PROPERTY = "contactEmailAddress";
	public static final String CONTACT_ADDITIONAL_INFO_PROPERTY = "contactAdditionalInfo";
	public static final String NOTES_PROPERTY = "notes";

	public String getProductDatabasePathName();

	/**
	 *  Adds a new contact.
	 */
    public PersonalInfo newContact(String key);

	/**
	 *  Adds a new address.
	 */
    public AddressInfo newAddress(String key);

	/**
	 *  Adds a new date.
	 */
    public DateInfo newDate(String key);

    /**
     * Looked up by a string key, the same kind of key passed to newContact. getContactKeys below
     * enumerates the keys.
     */
    public PersonalInfo getContact(String key);

    public AddressInfo getAddress(String key);

    public DateInfo getDate(String key);

	/**
	 * Raw Enumeration: the element type is not declared, so callers cast each element themselves.
	 */
	public Enumeration getContactKeys();

	public Enumeration getAddressKeys();
    
	public Enumeration getDateKeys();

	/** Set the business name. */
	public void setBusinessName(String name);

	/** Set the business type. */
	public void setBusinessType(int type);

	/** Set the unit system British or metric. */ 
	public void setUnitSystem(int unitSystem);

	/** Set the currency for pricing. Ex. US Dollars. */ 
	public void setPricingCurrency(Currency pricingCurrency);

	/** Set the voltage to be used to drive electronics in the North America, Europe, etc. */ 
	public void setVoltageUnit(int voltageUnit);

	/** Set the discount percentage for a project as a positive number. If the discount is */
	/** 20 percent, the number would be 20.0 not 0.20. */
	public void setProjectDiscount(double projectDiscount);

	/** Set the labor rate for a given <currency> -- See Business Model for currency. */
	public void setLaborRate(double laborRate);

	/** Select whether the lease option is available to be used. */
	public void setLeaseOptionEnabled(boolean leaseOptionEnabled);

	/** Set the number of months a lease option is avaiable. */
	public void setLeaseMonths(int leaseMonths);

	/** Returns true if English system is used, otherwise false. */
	/** NOTE: Returns true if system is not defined. */
	public boolean usingEnglishSystem();
	
	/** Returns true if metric system is used. */
	/** NOTE: Returns false if system is not defined. */
	public boolean usingMetricSystem();

	/** Sets the minimum and maximum budget range, and the units for both min and max. */
	public void setBudgetRange(double rangeMin, double rangeMax);

	/** Sets the notes for the business information required areas. */
	public void setNotes(String notes);

	/** Gets business name. This method will return "" if the business name has not be defined */
	public String getBusinessName();

	/** Gets business ype. */
	public int getBusinessType();

	/** Gets the listening units for the installation. */
	public int getUnitSystem();

	/** Get the currency for pricing. Ex. US Dollars. */
	public Currency getPricingCurrency();

	/** Get the voltage to be used to drive electronics. Ex. North America, Europe, etc. */
	public int getVoltageUnit();
		
	/** Get the discount percenage for the project as a positive number. If the */
	/** discount is 20 percent, the number would be 20.0 not 0.20. */
	public double getProjectDiscount();

	/** Gets the labor rate for a given <currency> -- See Business Model for currency. */
	public double getLaborRate();
	
	/** Returns true if the lease option is available to be used */
	public boolean getLeaseOptionEnabled();

	/** Get the number of months a lease option is avaiable */
	public int getLeaseMonths();

	/** Get the business budget range: min,max */
	public double[] getBudgetRange();

	/** Gets the business notes, a general place where a business can store "other" notes. */
	public String getNotes();

	/** Creates a new acoustic space. */
	public AcousticSpace createAcousticSpace();

	/**
	 * Adds a acoustic space to the business model. This method does not set
	 * any listening areas into the acoustic space.
	 */
	public void addAcousticSpace(AcousticSpace as);
	
	/** Removes an acoustic space from the business model. */
	public void removeAcousticSpace(AcousticSpace as);

	/** Gets the list of acoustic spaces from the business model. */
	public AcousticSpace[] getAcousticSpaces();

	/** Gets an AcousticSpace by name. */
	public AcousticSpace getAcousticSpaceByName(String name);

	/** Checks to see if a name is already in use by an AcousticSpace. */
	public boolean nameIsInUse(String name);

	/** Deletes all acoustic spaces in the list. */
	public void clearAcousticSpaces();

	/** Gets the acoustic space that contains the specified listening area. */
	public AcousticSpace getAcousticSpace(ListeningArea ra);

	/** Gets the number of acoustic spaces associated with the business model. */
	public int getNumberOfAcousticSpaces();

	/* Generates modeler files */
	public void generateModelerFiles();

	/** Creates a new non-acoustic space. */
	public NonAcousticSpace createNonAcousticSpace();

	/**
	 * Adds a non acoustic space to the business model. This method does not set
	 * any listening areas associated into the non acoustic space.  All non-acoustic
	 * spaces on the model can be reused, so the non-acoustic space may be in the model
	 * from a previous listening area.
	 */
	public void addNonAcousticSpace(NonAcousticSpace nas);
	
	/** Removes to a non acoustic space from the business model. */
	public void removeNonAcousticSpace(NonAcousticSpace as);

	/** Gets the list of non acoustic spaces from the business model. */
	public NonAcousticSpace[] getNonAcousticSpaces();

	/** Deletes all non acoustic spaces in the list. */
	public void clearNonAcousticSpaces();

	/** Gets the number of non acoustic spaces associated with the business model. */
	public int getNumberOfNonAcousticSpaces();

	/** Creates a new listening area. */
	public ListeningArea createListeningArea();
	
	/** Gets all of the listening areas. */
	public ListeningArea[] getListeningAreas();

	/** Adds a listening area to the business model. */
	public void addListeningArea(ListeningArea listeningArea);

	/** Removes a listening area. */
	public void removeListeningArea(ListeningArea listeningArea);

	/** Deletes all listening areas in the list. */
	public void clearListeningAreas();

	/** Gets the number of listening areas. */
	public int getNumberOfListeningAreas();

	/** Gets the listening areas associated with the acoustic space. */
	public ListeningArea[] getListeningAreas(AcousticSpace as);

	/** Explicitly associates a listening area with an acoustic space. */
	public void associateListeningAreaWithAcousticSpace(ListeningArea ra, AcousticSpace as);
	
	/** Explicitly associates a listening area with an acoustic space. Associates and assigns of loudspeakers. */
	public void associateListeningAreaWithAcousticSpace(ListeningArea ra, AcousticSpace as, boolean canAssignLoudspeakers);
	

	/** Explicitly disassociates a listening area from an acoustic space. */
	public boolean disassociateListeningAreaFromAcousticSpace(ListeningArea ra, AcousticSpace as);

	/** Clears all listening areas that are associated with the acoustic space. */
	public void clearListeningAreas(AcousticSpace as);

	/** Associates a listening area to the same geometry as the acoustic space. */
	public void setMatchingListeningArea(AcousticSpace as);

	/** Gets the number of listening areas that are associated with the acoustic space. */
	public int getNumberOfListeningAreas(AcousticSpace as);

	/** Gets the electronic sources that have been defined. */
	public ElectronicSource[] getElectronicSources();

	/** Adds an electronic source to the master list. */
	public void addElectronicSource(ElectronicSource source);

	/** Removes an electronic source from the master list. */
	public void removeElectronicSource(ElectronicSource source);

	/** Removes all electronic sources */
	public void clearElectronicSources();

	/** Gets the number of electronic sources defined in the business model. */
	public int getNumberOfElectronicSources();

	/** Gets the source requirements that have been defined. */
	public SourceRequirement[] getSourceRequirements();

	/** Adds a source requirement. */
	public void addSourceRequirement(SourceRequirement sourceRequirement);
	
	/** Removes a source requirement. */
	public void removeSourceRequirement(SourceRequirement sourceRequirement);

	/** Removes all source requirements. */
	public void clearSourceRequirements();
	
	/** Gets the number of source requirements defined in the business model. */
	public int getNumberOfSourceRequirements();

	/** Adds an program material to an electronic source. */
	public void addProgramMaterial(ElectronicSource source, ProgramMaterial pm);

	/** Removes an program material from an electronic source. */
	public void removeProgramMaterial(ElectronicSource source, ProgramMaterial pm);

	/** Gets all program materials from an electronic source. */
	public ProgramMaterial[] getProgramMaterial(ElectronicSource source);

	/** Clears all program materials from an electronic source. */
	public void clearProgramMaterial(ElectronicSource source);
	
	/** Gets the number of program materials in an electronic source. */
	public int getNumberOfProgramMaterials(ElectronicSource source);

	/** Gets the electronic controls that have been defined. */
	public ElectronicControl[] getElectronicControls();

	/**Adds an electronic control. */ 
	public void addElectronicControl(ElectronicControl control);

	/**Removes an electronic control. */
	public void removeElectronicControl(ElectronicControl control);

	/**Removes an electronic control from a ListeningArea. */
	public void removeElectronicControlFromArea(ElectronicControl control, ListeningArea area);

	/**Removes all electronic controls. */
	public void clearElectronicControls();

	/**Gets the number of electronic control in the business model. */
	public int getNumberOfElectronicControls();

	/**Gets all of the control requirements. */
	public ControlRequirement[] getControlRequirements();

	/**Adds a control requirement to the business model. */
	public boolean addControlRequirement(ControlRequirement controlRequirement);

	/**Removes a control requirement from the business model. */
	public void removeControlRequirement(ControlRequirement controlRequirement);

	/**Removes a control requirement from a ListeningArea. */
	public void removeControlRequirementFromArea(ControlRequirement controlRequirement, ListeningArea area);

	/** Removes all control requirements. */
	public void clearControlRequirements();

	/**Gets the number of control requirements defined in the business model. */
	public int getNumberOfControlRequirements();

	/** Gets all the electronic sources associated with a given listening area. */
	public ElectronicSource[] getElectronicSources(ListeningArea la);

	/** Adds an electronic source to the listening area. If the electronic source does not exits, */
	/** creates the electronic source in the business model. */
	public void addElectronicSource(ElectronicSource source, ListeningArea la);

	/** Adds an electronic source to the listening area. */
	public void addElectronicSources(ElectronicSource[] sources, ListeningArea la);

	/** Removes an electronic source from the listening area. */
	public void removeElectronicSource(ElectronicSource source, ListeningArea la);

	/** Clears an electronics sources from the listening area. */
	public void clearElectronicSources(ListeningArea la);

	/** Gets the number of electronic sources in the listening area.
	 @return	the number of electronic source in the listening area
	 */
	public int getNumberOfElectronicSources(ListeningArea la);

	/** Sets an electronic control to the listening area. If the electronic control does not exits, */
	/** creates the electronic control in the business model. */
	public void setElectronicControl(ElectronicControl control, ListeningArea la);
	/** Sets an electronic control to the listening area. Links control to control requirement if exclusive is true. */
	public void setElectronicControl(ElectronicControl control, ListeningArea la, boolean exclusive);

	/** @return	the electronic control in the listening area */
	public ElectronicControl getElectronicControl(ListeningArea la);

	/** Adds a candidate amplifier to the business model. */
	public void addCandidateAmplifier(Amplifier amplifier);

	/** @return	the candidate amplifiers in the business model */
	public Amplifier[] getCandidateAmplifiers();

	/** Removes a candidate amplifier from the business model. */
	public void removeCandidateAmplifier(Amplifier amplifier);

	/** Removes all candidate amplifiers from the business model. */
	public void clearCandidateAmplifiers();

	/** Gets the number of candidate amplifiers in the business model. */
	public int getNumberOfCandidateAmplifiers();


	/** Adds a candidate loudspeaker system to the acoustic space. */
	public void addCandidateSystem(LoudspeakerSystem system, AcousticSpace space);

	/** Set the candidate loudspeaker system list for the acoustic space. */
	public void setCandidateSystemList(LoudspeakerSystem systemList[], AcousticSpace space);

	/** Gets an array of the candidate loudspeaker systems from the acoustic space. */
	public LoudspeakerSystem[] getCandidateSystems(AcousticSpace space);

	/** Removes a candidate loudspeaker system from the acoustic space. */
	public void removeCandidateSystem(LoudspeakerSystem system, AcousticSpace space);

	/** Removes all candidate loudspeaker systems from the acoustic space. */
	public void clearCandidateSystems(AcousticSpace space);

	/** Gets the number of candidate loudspeaker systems in the acoustic space. */
	public int getNumberOfCandidateSystems(AcousticSpace space);

	/**
	 * Creating an event and adding it are separate calls. The addScheduledEvent overloads below
	 * attach the event either to the model or to one listening area.
	 */
	public ScheduledEvent createScheduledEvent();

	/** Adds a scheduled event to a listening area. */
	public void addScheduledEvent(ScheduledEvent event, ListeningArea la);

	/** Removes a scheduled event from a listening area. */
	public void removeScheduledEvent(ScheduledEvent event, ListeningArea la);

	/** @return	the scheduled events in a listening area */
	public ScheduledEvent[] getScheduledEvents(ListeningArea la);

	/** Clears all scheduled events from a listening area. */
	public void clearScheduledEvents(ListeningArea la);

	/** @return	the number of scheduled events in a listening area */
	public int getNumberOfScheduledEvents(ListeningArea la);

	/** Adds a scheduled event to the business model. */
	public void addScheduledEvent(ScheduledEvent event);

	/** Removes a scheduled event from the business model. */
	public void removeScheduledEvent(ScheduledEvent event);

	/** @return	the scheduled events in the business model */
	public ScheduledEvent[] getScheduledEvents();

	/** Clears all scheduled events from the business model. */
	public void clearScheduledEvents();

	/** @return	the number of scheduled events in the business model */
	public int getNumberOfScheduledEvents();

	/** Create an new amplifier and add it to the business model. */
	public void addAmplifier(String name);

	/** Add an amplifier to the business model. */
	public void addAmplifier(Amplifier amplifier);

	/** Remove an amplifier from the business model. */
	public void removeAmplifier(Amplifier amplifier);

	/** Add source or control requirements to amplifier. */
	/** NOTE: if source name is blank (""), no source is assigned. */
	public void addSourceToAmplifier(String requirement, Amplifier amplifier, int zone);

	/** Sets the controls to an amplifier zone. */
	/** IF requirement is def, and the requirement does not exist, then requirement is created and added to the business model. */
	/** IF requirement is blank (""), then all control requirements are removed from the zone. */
	public void addControlToAmplifier(String requirement, Amplifier amplifier, int zone);

	/** Add a room to the business model. */
	public AcousticSpace addRoom(String roomName);
	
	/** Add a loudspeaker group to an amplifier. */
	public void addLoudspeakerGroup(AcousticSpace as, Amplifier amplifier, int zone, String loudspeakerModel, int numberLoudspeakers, double tap);

	/** Add a loudspeaker group to an amplifier. */
	public void addLoudspeakerGroup(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup);

	/** Remove a loudspeaker group from an amplifier. */
	public void removeLoudspeakerGroup(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup);
	
	/** Add a loudspeaker to an amplifier. */
	/** If the the loudspeaker group is not found within the amplifier zone, it is added to the zone. */
	public void addLoudspeaker(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup, Loudspeaker loudspeaker);
	
	/** Remove a loudspeaker from an amplifier. */
	public void removeLoudspeaker(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup, Loudspeaker loudspeaker);

	/** Add loudspeakers to an amplifier. */
	/** If the the loudspeaker group is not found within the amplifier zone, it is added to the zone. */
	public void addLoudspeakers(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup, Loudspeaker loudspeakers[]);

	/** Remove loudspeakers from an amplifier. */
	public void removeLoudspeakers(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsGroup, Loudspeaker loudspeakers[]);

	/** Sets the tap of a loudspeaker group. */
	public void setLoudspeakerTap(AcousticSpace as, ListeningArea la, Amplifier amplifier, AmplifierChannel zone, LoudspeakerModelLot lsDB, double tap);
	
	/** @return	the listening areas of an amplifier zone */
	public ListeningArea[] getListeningAreas(Amplifier amplifier, int zone);
	

	
	/** Configures the loudspeakers to the amplifiers (preSysConfig function and THEN configure System). */
	public void configureSystem();

	/** Preconfigures the system configuration. */
	public void preConfigureSystem();


	/** Dumps the state of the assembly into the specified writer. */
	public void dumpSystemConfiguration();
	/**
	 * The caller supplies the writer, as in the other dump methods that take a BufferedWriter.
	 */
	public void dumpSystemConfiguration(BufferedWriter out);

	/** Configures an acoustic room. */
	public void configureRoom(AcousticSpace as);
	
	/** Configures an acoustic room. */
	public void configureRoom(AcousticSpace as, BoundedRangeModel progress);

	/** Gets the system configration data */
	public SystemConfiguration getSystemConfiguration();

	/** Sets the system configration data */
	public void setSystemConfiguration(SystemConfiguration config);

	/** Gets the loudspeaker configurations */
	public LoudspeakerConfiguration[] getLoudspeakerConfigurations(AcousticSpace as);

	/** Gets the number of loudspeaker configurations */
	public int getNumberOfLoudspeakerConfigurations(AcousticSpace as);

	/** Get the best loudspeaker configuration. */
	public LoudspeakerConfiguration getBestLoudspeakerConfig(AcousticSpace as);

	/** Set the best loudspeaker configuration. */
	public void setBestLoudspeakerConfig(AcousticSpace space, LoudspeakerSystem config);

	/** Set the selected loudspeaker configuration. */
	public void setSelectedLoudspeakerConfig(AcousticSpace space, LoudspeakerSystem config);

	/**
	 * The block diagram has both a no-argument form and a writer form. The stream diagram below
	 * has only the no-argument form.
	 */
	public void dumpBlockDiagram();

	public void dumpStreamDiagram();
	
	/** Dumps the block diagram into the specified writer. */
	public void dumpBlockDiagram(BufferedWriter out);

	/** Listens to changes to acoustic space properties. */
	public void addAcousticSpaceAttributesListener(AcousticSpaceAttributesListener l);

	/** Removes listener to the acoustic space properties. */
	public void removeAcousticSpaceAttributesListener(AcousticSpaceAttributesListener l);

	/** Listens to property changes for the non acoustic space properties. */
	public void addNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener l);

	/** Removes a listener for the non acoustic space properties. */
	public void removeNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener l);

	/** Listens to structure change to the business model. */
	public void addBusinessModelListener(BusinessModelListener l);

	/** Removes a listener to the business model structure. */
	public void removeBusinessModelListener(BusinessModelListener l);

	/** Listens to business model property change events. */
	public void addBusinessModelAttributesListener(BusinessModelAttributesListener l);
	
	/** Removes a listener to the business model property changes. */
	public void removeBusinessModelAttributesListener(BusinessModelAttributesListener l);

	// ASSOCIATION METHODS

	public AcousticSpace getAreaSpace(ListeningArea area);											// Associate to Single
	public ListeningArea[] getSpaceAreas(AcousticSpace as);											// Associate to Many

	/**
	 * A listening area leads to a single control and a single control requirement. A control or
	 * control requirement leads back to an array of areas through getControlAreas.
	 */
	public ElectronicControl getAreaControl(ListeningArea area);									// Associate to Single
	public ControlRequirement getAreaControlRequirement(ListeningArea area);								// Associate to Single
	public ElectronicSource[] getAreaSources(ListeningArea area);									// Associate to Many
	public SourceRequirement[] getAreaSourceRequirements(ListeningArea area);									// Associate to Many
	/**
	 * getControlAreas and getSourceAreas are overloaded on argument type. A bare null argument is
	 * therefore ambiguous and does not compile, so cast it to the intended type.
	 */
	public ListeningArea[] getControlAreas(ElectronicControl se);									// Associate to Many
	public ListeningArea[] getControlAreas(ControlRequirement cr);						// Associate to Many
	public ListeningArea[] getSourceAreas(ElectronicSource se);										// Associate to Many
	public ListeningArea[] getSourceAreas(SourceRequirement sr);                      // Associate to Many

	public void clearSourceAreas(SourceRequirement sr);											// Associate to Many
	public void clearControlAreas(ControlRequirement cr);						// Associate to Many

	/**
	 * Source requirements can be linked to an area one at a time or as an array. Control
	 * requirements are linked only one at a time.
	 */
	public void linkSourceAndArea(SourceRequirement sr, ListeningArea area);						// Associate to Single
	public void linkSourcesAndArea(SourceRequirement sr[], ListeningArea area);					// Associate to Single
	public void unlinkSourceAndArea(SourceRequirement sr, ListeningArea area);					// Associate to Single
	public void linkControlAndArea(ControlRequirement cr, ListeningArea area);	  // Associate to Single
	public void unlinkControlAndArea(ControlRequirement cr, ListeningArea area);	  // Associate to Single

	public void swapControlRequirements(ControlRequirement first, ControlRequirement second, ListeningArea la);


	/**
	 * Count methods exist only for these four relations. For the requirement-side relations, use
	 * the length of the returned array.
	 */
	public int getNumSpaceAreas(AcousticSpace as);
	public int getNumAreaSources(ListeningArea area);
	public int getNumControlAreas(ElectronicControl se);
	public int getNumSourceAreas(ElectronicSource se);

	/**
	 * These no-argument overloads return a raw Enumeration, not the typed arrays of the overloads
	 * above. The element type is not declared, so callers cast each element themselves.
	 */
	public Enumeration getSourceAreas();
	public Enumeration getControlAreas();

// FACTORY METHODS
	/** Creates a new loudspeaker configuration. */
	public LoudspeakerConfiguration newLoudspeakerConfiguration(AcousticSpace as);
	
	/** Creates a new loudspeaker lot. */
	public LoudspeakerModelLot newLoudspeakerModelLot();

	/** Creates a new loudspeaker lot with a loudspeaker, number of loudspeakers, and a tap. */
	public LoudspeakerModelLot newLoudspeakerModelLot(Loudspeaker ls, int numHiLoudspeakers, double zi);

	/**
	 * The first two take a candidate array from the caller along with the space.
	 * getSolutionSystems takes only the space.
	 */
	public LoudspeakerSystem[] getCompatibleSystems(AcousticSpace as, LoudspeakerSystem candidateSystems[]);
	public LoudspeakerSystem[] getMatchingSystems(AcousticSpace as, LoudspeakerSystem candidateSystems[]);
	public LoudspeakerSystem[] getSolutionSystems(AcousticSpace as);
	
	// Applies the business model room rules
	public void explicitRoomSimulation(AcousticSpace as);

	/** Checks whether the room meets the acoustic requirements. */
	public boolean roomMeetsAcousticRequirements(AcousticSpace as);

	public void setSuppressAutoLayout(boolean noLayout);

	public boolean getSuppressAutoLayout();

}

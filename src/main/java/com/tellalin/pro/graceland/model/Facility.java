package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;

import java.io.BufferedWriter;
import java.util.Enumeration;

/**
 * Central model of a facility: acoustic and non-acoustic spaces, listening areas, sources,
 * controls and their requirements, candidate amplifiers, scheduled events and loudspeaker
 * configurations, plus the links between them. Extending RequirementConstants and ModelConstants
 * lets implementors and callers use those constants without qualification. Devices and
 * requirements go through parallel overloads, ElectronicControl beside ControlRequirement and
 * ElectronicSource beside SourceRequirement. deviceFromRequirement and deviceToRequirement map
 * between the two sides. addControlRequirement returns a boolean, unlike the other add methods, so
 * its result is worth checking. Several area lookups are declared to return null rather than an
 * empty array when nothing is assigned, so callers test for null before reading a length.
 */
public interface Facility extends RequirementConstants, ModelConstants
{
	/**
	 * Force device maintenance agent to synchronize with requirement data.
	 */
	public void synchronizeDevices();

	/**
	 * Get facility information for the model.
	 * @return FacilityInfo
	 */
	public FacilityInfo getFacilityInfo();


	/**
	 * addScheduledEvent
	 * @param se
	 */
	public void addScheduledEvent(ScheduledEvent se);

	/**
	 * getScheduledEvents
	 */
	public ScheduledEvent[] getScheduledEvents();

	/**
	 * removeScheduledEvent
	 * @param se
	 * @return boolean
	 */
	public boolean removeScheduledEvent(ScheduledEvent se);

	/**
	 * clearScheduledEvents
	 */
	public void clearScheduledEvents();

	/**
	 * getNumberOfScheduled events
	 * @return int
	 */
	public int getNumberOfScheduledEvents();

	/**
	 * Appends a new <code>acousticSpace</code> to the Vector of acoustic layout spaces.
	 * @param acousticSpace
	 */
	public void addAcousticSpace(AcousticSpace acousticSpace);

	/**
	 * Remove an acoustic space from the model
	 * @param acousticSpace
	 * @return boolean <code>true</code> if space was removed, <code>false</code> otherwise
	 */
	public boolean removeAcousticSpace(AcousticSpace acousticSpace);

	/**
	 * Obtain a reference to an array that contains all of the <code>AcousticSpace</code> elements in the model
	 */
	public AcousticSpace[] getAcousticSpaces();

	/** Remove all the <code>AcousticSpace</code> elements in the model */
	public void clearAcousticSpaces();

	/** Get the number of <code>AcousticSpace</code>'s in the model */
	public int getNumberOfAcousticSpaces();

	/**
	 * Check if an <code>AcousticSpace</code> is contained in the data model
	 * @param acousticSpace
	 * @return boolean true if the acoustic space is present, false if not
	 */
	public boolean hasAcousticSpace(AcousticSpace acousticSpace);

	/**
	 * Appends a new <code>nonAcousticSpace</code> to the Vector of non-acoustic layout spaces.
	 * @param nonAcousticSpace
	 */
	public void addNonAcousticSpace(NonAcousticSpace nonAcousticSpace);

	/**
	 * Remove a non acoustic space from the model
	 * @param nonAcousticSpace
	 * @return boolean <code>true</code> if space was removed, <code>false</code> otherwise
	 */
	public boolean removeNonAcousticSpace(NonAcousticSpace nonAcousticSpace);

	/**
	 * Obtain a reference to an array that contains all of the <code>NonAcousticSpace</code> elements in the model
	 */
	public NonAcousticSpace[] getNonAcousticSpaces();

	/** Remove all the <code>NonAcousticSpace</code> elements in the model */
	public void clearNonAcousticSpaces();

	/** Get the number of <code>NonAcousticSpace</code>'s in the model */
	public int getNumberOfNonAcousticSpaces();

	/** Obtain a reference to an array that contains all of the <code>ListeningArea</code> elements in the model */
	public ListeningArea[] getListeningAreas();

	/** 
	 * Append a new listeningArea to the ListeningArea vector
	 * @param listeningArea  
	 */
	public void addListeningArea(ListeningArea listeningArea);

	/** 
	 * Remove a listeningArea from the ListeningArea vector
	 * @param listeningArea
	 * @return boolean true if the area was removed, false otherwise
	 */
	public boolean removeListeningArea(ListeningArea listeningArea);

	/** Remove all the listening areas from the layout */
	public void clearListeningAreas();

	/** Get the number of ListeningArea's in the model */
	public int getNumberOfListeningAreas();

	/** Check if the given listening area is contained in the data model */
	public boolean hasListeningArea(ListeningArea listeningArea);

	/**
	 * Get the voltage unit of the model as an integer.
	 * @return int
	 */
	public int getVoltageUnit();

	/**
	 * Get voltage type type of facility.
	 * @return int
	 */
	public int getVoltageType();

	/**
	 * This is running the algorithm to construct a vector of electronic zones.
	 * It groups control vectors in a linear stack.  Currently the algorithm
	 * is only applied to electronic controls since it is intended for types of
	 * algorithms that are occurring in wallpanel and room, intermediate control 
	 * layers (not source selection, always control).
	 */
	public void buildControlZones();

	/**
	 * Returns an array of electronic zones.
	 */
	public ElectronicZone[] getElectronicZones();
	
	/**
	 * Get number of electronic zones.
	 */
	public int getNumberOfElectronicZones();

	/**
	 * Obtain array of <code>ElectronicSource</code>'s from the model.
	 */
	public ElectronicSource[] getElectronicSources();

	/** Add a new <code>ElectronicSource</code> to the model */
	public void addElectronicSource(ElectronicSource electronicSource);

	/** Remove an <code>Electronic Source</code> from the model */
	public boolean removeElectronicSource(ElectronicSource electronicSource);

	/** 
	 * Removes an ElectronicSource from a facility.
	 * @param listeningArea
	 */
	public boolean removeElectronicSourceFromArea(ElectronicSource electronicSource, ListeningArea listeningArea);

	/** Remove all <code>ElectronicSources</code> from the model's electronic source pool */
	public void clearElectronicSources();

	/** Get the number of <code>ElectronicSources</code> for the model */
	public int getNumberOfElectronicSources();

	
	/** obtain array of <code>ElectronicControl</code>'s from the model */
	public ElectronicControl[] getElectronicControls();

	/** Add a new <code>ElectronicControl</code> to the model */
	public void addElectronicControl(ElectronicControl electronicControl);

	/** Remove an <code>ElectronicControl</code> from the model */
	public boolean removeElectronicControl(ElectronicControl electronicControl);

	/** 
	 * Removes an <code>ElectronicControl</code> from a facility.
	 * @param listeningArea
	 * @return boolean true if area was removed, false otherwise
	 */
	public boolean removeElectronicControlFromArea(ElectronicControl electronicControl, ListeningArea listeningArea);

	/**
	 * Replace an <code>ElectronicControl</code> definition with another.
	 * @param oldControl
	 * @param newControl
	 */
	public void replaceControl(ElectronicControl oldControl, ElectronicControl newControl, ControlRequirement controlRequirement);

	/** Remove all <code>ElectronicControls</code> from the model */
	public void clearElectronicControls();

	/** Get the number of <code>ElectronicControls</code> in the model */
	public int getNumberOfElectronicControls();

	/** Get the <code>SourceRequirement</code> objects in the model */
	public SourceRequirement[] getSourceRequirements();

	/** Add a new <code>SourceRequirement</code> to the model */
	public void addSourceRequirement(SourceRequirement sourceRequirement);

	/** Remove an <code>SourceRequirement</code> from the model */
	public boolean removeSourceRequirement(SourceRequirement sourceRequirement);

	/** 
	 * Remove the given <code>SourceRequirement</code> from the given listening area
	 * @param sourceRequirement
	 * @param listeningArea
	 * @return boolean 
	 */
	public boolean removeSourceRequirementFromArea(SourceRequirement sourceRequirement, ListeningArea listeningArea);

	/** Remove all <code>SourceRequirements</code> from the model */
	public void clearSourceRequirements();

	/** Get the number of <code>SourceRequirements</code> in the model */
	public int getNumberOfSourceRequirements();

	//Requirement ControlRequirements.
    /**
     * Returns all control requirements in a ControlRequirement array.
     */
    public ControlRequirement[] getControlRequirements();

    /**
     * Append a new controlRequirement to the model.
     */
     public boolean addControlRequirement(ControlRequirement controlRequirement);

     /**
      * Remove a controlRequirement from the model.
      */
     public boolean removeControlRequirement(ControlRequirement controlRequirement);

    /** 
     * Remove a controlRequirement from a specific listening area.
     */
     public boolean removeControlRequirementFromArea(ControlRequirement controlRequirement, ListeningArea listeningArea);

     /**
      * Removing all control requirements from the model.
      */
     public void clearControlRequirements();

     /** Get the number of <code>ControlRequirements</code> in the model */
     public int getNumberOfControlRequirements();

	/** Get the <code>SystemConfiguration</code> object from the database */
	public SystemConfiguration getSystemConfiguration();

	/** Set the <code>SystemConfiguration</code> object in the database */
	public void setSystemConfiguration(SystemConfiguration systemConfig);

	/** Add a new candidate amplifier */
	public void addCandidateAmplifier( Amplifier amp );

	/** access the candidate amplifiers into the table */
	public Amplifier[] getCandidateAmplifiers();

	/** Remove an amplifier from the 'available amplifier' pool */
	public boolean removeCandidateAmplifier( Amplifier amp );

	/** remove all amplifiers from the 'available amplifier' pool */
	public void clearCandidateAmplifiers();

	/** get number of candidate amplifiers */
	public int getNumberOfCandidateAmplifiers();

	/* dump system configuration */
	public void dumpSystemConfiguration();
	/**
	 * Writer form of dumpSystemConfiguration() above; the output goes to the given BufferedWriter.
	 */
	public void dumpSystemConfiguration(BufferedWriter bw);

    //Debugging. 
    /** Dump a block diagram to standard out  */
    public void dumpBlockDiagram();
	
	//Debugging. 
    /** Dump a stream diagram to standard out  */
    public void dumpStreamDiagram();

    /** Dump a block diagram to a <code>BufferedWriter</code> object */
    public void dumpBlockDiagram( BufferedWriter bw );

	/** Returns control tag of electronic zone to which area belongs */
	public int getAreaControlTag( ListeningArea listeningArea );

	/** Returns group tag of electronic zone to which area belongs */
	public int getAreaGroupTag( ListeningArea listeningArea );

	/** Returns source priority tag of electronic zone to which area belongs */
	public int getAreaSourcePriorityTag( ListeningArea listeningArea );

	/**
	 * Checks that the space contains a final area or virtual whole room.
	 * @param space
	 * @return boolean <code> true </code> if it contains a final or whole room
	 * <code> false </code> otherwise.
	 */
	public boolean containsRealAreas(AcousticSpace space);

	/**
	 * Link an Acoustic Space and Listening Area
	 * @param space
	 * @param listeningArea
	 * @return boolean <code> true </code> if link was successful
	 *	<code> false </code> if not successful
	 */
	public boolean linkSpaceAndArea( AcousticSpace space, ListeningArea listeningArea );

	/**
	 * Unlink an Acoustic Space and Listening Area
	 * @param space
	 * @param listeningArea
	 * @return boolean <code> true </code> if link was successful
	 *	<code> false </code> if not successful
	 */
	public boolean unlinkSpaceAndArea( AcousticSpace space, ListeningArea listeningArea );

    /**
     * Obtain the <code>AcousticSpace</code> that is assigned to a <code>ListeningArea</code> if any
     * @param area a ListeningArea
     * @return the acoustic space that the listening area is assigned to or <code> null </code> if not assigned to any
     */
    public AcousticSpace getAreaSpace(ListeningArea area);

    /**
     * Obtain the ListeningAreas that thie AcousticSpace is assigned to if any.
     * @presumption AcousticSpace belongs to this Facility
     * @param space The AcousticSpace
     * @return a ListeningArea[] for each Area assigned to that AcousticSpace contained in this Facility.
     *  or <code> null </code> if the AcousticSpace object is not assigned to any.
     */
    public ListeningArea[] getSpaceAreas(AcousticSpace space);

    /**
     * Returns the number of ListeningAreas that the AcousticSpace is assigned to.
     * @presumption AcousticSpace belongs to this Facility
     * @param space The AcousticSpace
     * @return an integer count of assigned Areas.
     */
    public int getNumSpaceAreas(AcousticSpace space);

    /**
     * Clears the Area assignments for this space.
     * @presumption AcousticSpace belongs to this Facility
     * @param space
     */
    public void clearSpaceAreas(AcousticSpace space);

   
    /**
     * Get the first <code>ListeningArea</code> that the <code> AcousticSpace </code> is assigned to.
     * @presumption AcousticSpace belongs to this Facility
     * @param space The AcousticSpace
     * @return ListeningArea the first Area the AcousticSpace is assigned to, 
     * or <code> null </code> if AcousticSpace object is not assigned to any
     */
    public ListeningArea getFirstSpaceArea(AcousticSpace space);

    /**
     * Obtain the sources for this Area
     * @presumption AcousticSpace belongs to this Facility
     * @param area The ListeningArea
     * @return an ElectronicSource[] array of assigned sources for each Source assigned to that AcousticSpace contained in this Facility.
     */
	public ElectronicSource[] getAreaSources(ListeningArea area);
    
    /**
     * Obtain the SourceRequirements for this Area.
     * @presumption AcousticSpace belongs to this Facility
     * @param area The ListeningArea
     * @return an SourceRequirement[] array of assigned sources for each Source assigned to that AcousticSpace contained in this Facility.
     * Note may return 0 entries.
     */
    public SourceRequirement[] getAreaSourceRequirements(ListeningArea area);

    /**
     * Obtain the ListeningAreas that have assigned this source.
     * @presumption AcousticSpace belongs to this Facility
     * @param source The ElectronicSource
     * @return a ListeningArea[] for each ListeningArea assigned to that SourceRequirement contained in this Facility.
     *  or <code> null </code> if the ElectronicSource object is not assigned to any.
     */
    public ListeningArea[] getSourceAreas(ElectronicSource source);

     /**
     * Obtain the ListeningAreas that have assigned this SourceRequirement.
     * @presumption AcousticSpace belongs to this Facility
     * @param source The SourceRequirement
     * @return a ListeningArea[] for each ListeningArea assigned to that SourceRequirement contained in this Facility.
     *  or <code> null </code> if the SourceRequirement object is not assigned to any.
     */
    public ListeningArea[] getSourceAreas(SourceRequirement source);

    /**
     * Returns the number of sources that the ListeningArea has assigned to it.
     * @presumption AcousticSpace belongs to this Facility
     * @param area The ListeningArea
     * @return an integer count of number of sources assigned to the ListeningArea
     */
    public int getNumAreaSources(ListeningArea area);

   
    /**
     * Returns the number of Areas that the ElectronicSource is assigned to.
     * @presumption AcousticSpace belongs to this Facility
     * @param source The ElectronicSource
     * @return an integer count of assigned Areas.
     */
    public int getNumSourceAreas(ElectronicSource source);
      
    /**
     * Clears the Source Assignments for this Area from the model.
     * @param area ListeningArea
     * @presumption AcousticSpace belongs to this Facility
     */
    public void clearAreaSources(ListeningArea area); 

   
    /**
     * Clears the Area assignments for this SourceRequirement from the model.
     * @param source SourceRequirement
     * @presumption AcousticSpace belongs to this Facility
     */
    public void clearSourceAreas(SourceRequirement source);

    /**
     * Clears the Area assignments for this Source from the model.
     * @param source ElectronicSource
     * @presumption AcousticSpace belongs to this Facility
     */
    public void clearSourceAreas(ElectronicSource source);

    /**
     * Links an Area and Source
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param source ElectronicSource
     * @return true if the connection was made, false otherwise
     */
    public boolean linkSourceAndArea(ElectronicSource source, ListeningArea area);

    /**
     * Links an Area and SourceRequirement
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param source SourceRequirement
     * @return true if the connection was made, false otherwise
     */
    public boolean linkSourceAndArea(SourceRequirement source, ListeningArea area);

      /**
     * Unlinks an Area and Source
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param source ElectronicSource
     * @return boolean true if the connection is removed, false otherwise
     */
    public boolean unlinkSourceAndArea(ElectronicSource source, ListeningArea area);

    /**
     * Unlinks an Area and SourceRequirement
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param source SourceRequirement
     * @return boolean true if the connection is removed, false otherwise
     */
    public boolean unlinkSourceAndArea(SourceRequirement source, ListeningArea area);

    /**
     * Unlike the overloads that take a single source, this form takes no argument. It returns a
     * raw Enumeration, so callers cast each element themselves.
     */
    public Enumeration getSourceAreas();

    /**
     * Obtain the control device for this Area if any
     * @presumption AcousticSpace belongs to this Facility
     * @param area The ListeningArea
     * @return The assigned ElectronicControl if any, <code> null </code> if not assigned.
     */
    public ElectronicControl getAreaControl(ListeningArea area);

    /**
     * Obtain the ControlRequirement control requirement for this Area if any
     * @presumption Area is part of this facility
     * @param area The ListeningArea
     * @return The assigned ControlRequirement if any, <code> null </code> if not assigned.
     */
    public ControlRequirement getAreaControlRequirement(ListeningArea area);

    /**
     * Obtain the ListeningAreas that this ElectronicControls has been assigned to.
     * @presumption Control belongs to this facility.
     * @param control The ElectronicControl
     * @return a ListeningArea[] array of ListeningAreas or <code> null </code> 
     * if the ElectronicControl object is not assigned to any.
     */
    public ListeningArea[] getControlAreas(ElectronicControl control);

	 /**
     * Obtain the ListeningAreas that this ControlRequirement has been assigned to.
     * @presumption Control belongs to this facility.
     * @param controlRequirement ControlRequirement
     * @return a ListeningArea[] array of ListeningAreas or <code> null </code> 
     * if the ControlRequirement object is not assigned to any.
     */
	public ListeningArea[] getControlAreas(ControlRequirement controlRequirement);

    /**
     * Obtain the number of ListeningAreas that this ElectronicControls has been assigned to.
     * @presumption AcousticSpace belongs to this Facility
     * @param control The ElectronicControl
     * @return an integer number of assigned ListeningAreas.
     */
    public int getNumControlAreas(ElectronicControl control);

    /**
     * Clears the Control assignment for this Area.
     * @presumption AcousticSpace belongs to this Facility
     * @param area The ListeningArea
     */
    public void clearAreaControl(ListeningArea area);

    /**
     * Clears all Area assignments for this Control.
     * @presumption AcousticSpace belongs to this Facility
     * @param control The ElectronicControl
     */
    public void clearControlAreas(ElectronicControl control); 

    /**
     * Clears all Area assignments for this ControlRequirement.
	 * @param controlRequirement ControlRequirement
     */
    public void clearControlAreas(ControlRequirement controlRequirement);

    /**
     * Links an Area and Control
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param control ElectronicControl
     * @return true if the connection was made, false otherwise
     */
    public boolean linkControlAndArea(ElectronicControl control, ListeningArea area);


    /**
     * Same link as the two-argument form, plus a simulatePush flag. Callers that need to choose
     * that flag explicitly use this overload.
     */
    public boolean  linkControlAndArea(ElectronicControl control, 
				       ListeningArea     area, 
				       boolean           simulatePush);


    /**
     * Links an Area and ControlRequirement
     * @presumption Facility has this AcousticSpace
     * @param area ListeningArea
     * @param controlRequirement ControlRequirement
     * @return true if the connection was made, false otherwise
     */
    public boolean linkControlAndArea(ControlRequirement controlRequirement, ListeningArea area);

    /**
     * Requirement-side counterpart of the three-argument ElectronicControl overload, taking the
     * same simulatePush flag.
     */
    public boolean  linkControlAndArea(ControlRequirement controlRequirement, 
				       ListeningArea area, 
				       boolean simulatePush);

    /**
     * Unlinks an Area and Control
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param control ElectronicControl
     * @return true if the connection was removed, false otherwise
     */
    public boolean unlinkControlAndArea(ElectronicControl control, ListeningArea area);

     /**
     * Unlinks an Area and ControlRequirement.
     * @presumption AcousticSpace belongs to this Facility
     * @param area ListeningArea
     * @param controlRequirement ControlRequirement
     * @return true if the connection was removed, false otherwise
     */
   public boolean unlinkControlAndArea(ControlRequirement controlRequirement, ListeningArea area);

    /**
     * All Area/Controls assignments for this Facility.
     * @presumption All the Areas and Controls are assigned to Facilitys.
     */
    public Enumeration getControlAreas();

    //Amplifier Requirement Spaces
	/**
     * Removes a specific  <code>LoudspeakerConfiguration</code> reference from an <code>AcousticSpace</code>.
     * @param space AcousticSpace instance
     * @param lc LoudspeakerConfiguration instance
	 * @return boolean true if the specified spaceConfig was found in the list, false otherwise. 
     */
    public boolean removeSpaceConfig(AcousticSpace space, LoudspeakerConfiguration lc);

	/**
     * Adds a <code>LoudspeakerConfiguration</code> to the list of assigned configurations for the specified <code>AcousticSpace</code>.
     * @param space AcousticSpace instance
     * @param lc LoudspeakerConfiguration instance
     */
	public void addSpaceConfig(AcousticSpace space, LoudspeakerConfiguration lc);

	/** Returns an LoudspeakerConfiguration for the acoustic space */
    public LoudspeakerConfiguration[] getSpaceConfigs(AcousticSpace space);

     /**
     * Returns the best configuration assigned to this <code>AcousticSpace</code> if any.
     * @param space AcousticSpace instance
     * @return The best <code>LoudspeakerConfiguration</code> or <code> null </code> if no configuration
     * has been explicitly designated to the <code>AcousticSpace</code>.
     */
    public LoudspeakerConfiguration getBestSpaceConfig(AcousticSpace space);

    /**
     * Makes the specified <code>LoudspeakerConfiguration</code> the best one for this <code>AcousticSpace</code>.
     *
     * @param space AcousticSpace instance
     * @param bestConfig LoudspeakerConfiguration instance
     * @return true if the the bestConfig is part of the list of SpaceConfigurations assigned to the AcousticSpace
     * false if not already part of SpaceConfig list
     */
    public boolean setBestSpaceConfig(AcousticSpace space, LoudspeakerConfiguration bestConfig);

    /** Deletes all <code>LoudspeakerConfiguration</code>'s from the <code>AcousticSpace</code> and marks 
	 * as not having a best configuration.
	 * @param space AcousticSpace instance
     */
    public boolean clearSpaceConfigs(AcousticSpace space);

    /**  Returns the number of <code>LoudspeakerConfiguration</code> assigned to the <code>AcousticSpace</code>. */
    public int getNumSpaceConfigs(AcousticSpace space);


 	/**
     * Create a new <code>LoudspeakerConfiguration</code> for the given <code>AcousticSpace</code>.
     * @param space The AcousticSpace 
     * @return a newly instantiated LoudspeakerConfiguration 
    */
    public LoudspeakerConfiguration newSpaceConfig(AcousticSpace space);

    /**
     * Replace an old <code>LoudspeakerConfiguration</code> with a more recently modified <code>newConf</code> LoudspeakerConfiguration.
     * @presumption All these components belong to this Facility.
     * @param space The AcousticSpace
     * @param oldConf The configuration to be replaced
     * @param newConf New configuration to replace the old one
     */
    public void replaceLoudspeakerConfiguration(AcousticSpace space, LoudspeakerConfiguration oldConf,  LoudspeakerConfiguration newConf);

       /**
	* Add a Loudspeaker model lot to the <code>SystemConfiguration</code>
	* @return a newly instantiated <code> Lot </code> with default values for the fields
	*/
    public LoudspeakerModelLot newLoudspeakerModelLot();

 	/**
	* Create a new Lot from a Loudspeaker Model.
	* @param model The Loudspeaker model
	* @param volume The loudspeaker volume
	* @param safetyFactor The initial safety factor.
	*/
   public LoudspeakerModelLot newLoudspeakerModelLot(Loudspeaker model, int volume, double safetyFactor);

	/** Get the ElectronicControl associated with a control requirement */
	public ElectronicControl deviceFromRequirement(ControlRequirement controlRequirement);

	/** Get the ElectronicSource associated with a source requirement */
	public ElectronicSource deviceFromRequirement(SourceRequirement sourceRequirement);

	/** Get the ControlRequirement associated with an electronic control */
	public ControlRequirement deviceToRequirement(ElectronicControl electronicControl);

	/** Get the SourceRequirement associated with an electronic source */
	public SourceRequirement deviceToRequirement(ElectronicSource electronicSource);

	/**
	* Dump state method dumpsState of facility and then calls
	* this method for components and so forth. Debugging of data
	* model.
	* Dumps all model variables to standard out.
	*/
   public void dumpState();

	//Debugging. 
   /** Dump data structures to stdout */
   public void dumpTables();
	
}

package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.MaterialLibrary;
import com.tellalin.pro.audio.device.ProductFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.source.ElectronicSourceFactory;
import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.PersonalInfo;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.lisamarie.algorithms.GenericOptimizer;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.TrimmingOptimizer;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Currency;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base model that owns the Facility and the optimizer and delegates facility info access to the
 * facility. Property change events are fired only on real changes, and structural changes are
 * reported to the BusinessModelListeners.
 */
public abstract class AbstractBusinessModel implements BusinessModel
{
	protected Facility					facility;
	protected Optimizer					optimizer;

	protected String			dbPathName	= null;
	protected boolean			dbCorrupted	= false;
	/**
	 * Transient, so it is left out of Java serialization along with the listener Vector.
	 */
	protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	protected transient java.util.Vector	businessModelListeners = new Vector();
	protected boolean			useTrimmingOptimizer = true;
	public static String FACILITY_INFO_PROPERTY = "facilityInfo";
	public static String ACOUSTIC_SPACE_ATTRIBUTES_PROPERTY = "acousticSpaceAttributes";

	public AbstractBusinessModel()
	{
		setupBusinessModel();
	}

	public AbstractBusinessModel(String productDatabasePathName)
	{
		this.dbPathName = productDatabasePathName;
		setupBusinessModel();
	}

	private void resetDatabase()
	{
		dbCorrupted = false;
		ProductFactory productFactory = ProductFactory.theInstance();
		productFactory.resetDataBase(this.dbPathName);
		LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
		loudspeakerFactory.resetDataBase();
		AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
		amplifierFactory.resetDatabase();
		ElectronicSourceFactory sourceFactory = ElectronicSourceFactory.theInstance();
		sourceFactory.resetDataBase();
		ElectronicControlFactory controlFactory = ElectronicControlFactory.theInstance();
		controlFactory.resetDataBase();
	}

	private void setDatabase()
	{
		dbCorrupted = false;
		ProductFactory productFactory = ProductFactory.theInstance( dbPathName );
		LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
		AmplifierFactory amplifierFactory = AmplifierFactory.theInstance();
		ElectronicSourceFactory sourceFactory = ElectronicSourceFactory.theInstance();
		ElectronicControlFactory controlFactory = ElectronicControlFactory.theInstance();
	}

	/**
	 * Order matters: setDatabase is tried on the given path first, and only a failure with a
	 * non-null path falls back to resetDatabase with the path cleared to null. resetDatabase sets
	 * dbCorrupted back to false before it does anything, so the banner below prints only when the
	 * default database itself failed in setDatabase.
	 */
	private void setupBusinessModel()
	{
		// A corrupted product database is silently reset to the default database.
		try
		{
			setDatabase();
		}
		catch (RuntimeException re)
		{
			if (this.dbPathName == null)
			{
				System.out.println("Default DB Corrupted");
			}
			else
			{
				System.out.println("\n\n\n\n#####################################\n");
				System.out.println("Corrupted DB at <" + this.dbPathName + ">, resetting to Default DB");
				System.out.println("\n#####################################\n\n\n\n");
			}
			dbCorrupted = true;
		}
		if (dbCorrupted && this.dbPathName != null)
		{
			this.dbPathName = null;
			try
			{
				resetDatabase();
			}
			catch (RuntimeException re)
			{
				System.out.println("Default DB Corrupted");
			}
		}
		if (dbCorrupted)
		{
			System.out.println("\n\n\n\n#####################################\n");
			System.out.println("Loudspeaker Database corrupted");
			System.out.println("\n#####################################\n\n\n\n");
		}
		MaterialLibrary ml = MaterialLibrary.theInstance();
		// This method is called only from the constructors, after field initializers have run, so
		// useTrimmingOptimizer is still true here and TrimmingOptimizer is the one chosen.
		if (this.useTrimmingOptimizer)
			this.optimizer = TrimmingOptimizer.theInstance();
		else
			this.optimizer = GenericOptimizer.theInstance();

		// dumpAlreadyWritten is static and starts true, so this block runs only if the flag has
		// been set false before construction. Once it runs, it is skipped for every later
		// instance.
		if ( !dumpAlreadyWritten )
		{
	        dumpFactories("C:/home/dumpuser");
		    dumpAlreadyWritten = true;
		}
	}

	public void dumpFactories( String dirName )
	{
	    String fileName = "ProductFactoryReadDump";
	    BufferedWriter out = openReadDumpFile( dirName, fileName );
	    ProductFactory.theInstance().dumpFactory( out );
	    closeReadDumpFile( out );

	    fileName = "AmplifierFactoryReadDump";
	    out = openReadDumpFile( dirName, fileName );
	    AmplifierFactory.theInstance().dumpFactory( out );
	    closeReadDumpFile( out );
	}

    /**
     * Creates only the last directory level, because mkdir does not create parents. Returns null
     * if the path exists but is not a directory, or on IOException. The file is opened in append
     * mode, so repeated dumps add to it.
     */
    private BufferedWriter openReadDumpFile( String dirName, String fileName )
    {
        BufferedWriter out = null;
        try
        {
    		File dir = new File( dirName );
            if (!dir.exists())
                dir.mkdir();
            else
            	if (!dir.isDirectory())
            	{
            		System.err.println( dirName + " is not a directory" );
            		return null;
            	}
            File output = new File( dirName, fileName );
            output.createNewFile();
            out = new BufferedWriter(new FileWriter( output.getPath(), true ));
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
        return out;
    }

    public void closeReadDumpFile( BufferedWriter out )
    {
    	// Accepts the null that openReadDumpFile returns on failure.
    	if (out == null) return;
        try
        {
            out.close();
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
    }

	public Facility getFacility()
	{
		return this.facility;
	}

	protected void setFacility( Facility facility )
	{
		this.facility = facility;
		// testDirectManipulation is false unless changed, so the system config listener is
		// normally not added.
		if ( testDirectManipulation )
			addSystemConfigListener();
	}

	// facility info delegates-----------------------------------------

	public PersonalInfo newContact( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.newContact( key );
	}

	public AddressInfo newAddress( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.newAddress( key );
	}

	public DateInfo newDate( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.newDate( key );
	}

	public PersonalInfo getContact( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getContact( key );
	}

	public AddressInfo getAddress( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getAddress( key );
	}

	public DateInfo getDate( String key )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getDate( key );
	}

	public Enumeration getContactKeys()
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getContactKeys();
	}

	public Enumeration getAddressKeys()
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getAddressKeys();
	}

	public Enumeration getDateKeys()
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		return facilityInfo.getDateKeys();
	}

	/**
	 * Same pattern in the setters below: read the old value, set, then read back the stored value.
	 * An event fires only if the stored value changed, so a value the info object adjusts or
	 * ignores produces no event.
	 */
	public void setBusinessName( String val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		String oldValue = facilityInfo.getBusinessName();
		facilityInfo.setBusinessName( val );
		String newValue = facilityInfo.getBusinessName();

		if (newValue.equals( oldValue )) return;

		propertyChangeSupport.firePropertyChange(
			"businessName",
			oldValue,
			newValue );
	}

	public void setBusinessType( int val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		int oldValue = facilityInfo.getBusinessType();
		facilityInfo.setBusinessType( val );
		int newValue = facilityInfo.getBusinessType();

		if (newValue == oldValue) return;

		propertyChangeSupport.firePropertyChange(
			"businessType",
			oldValue,
			newValue );
	}

	/**
	 * Unit system 0 is English and 1 is metric; any other value makes both of these return false.
	 */
	public boolean usingEnglishSystem()
	{
		return (facility.getFacilityInfo().getUnitSystem() == 0);
	}

	public boolean usingMetricSystem()
	{
		return (facility.getFacilityInfo().getUnitSystem() == 1);
	}

	public void setUnitSystem( int val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		int oldValue = facilityInfo.getUnitSystem();
		facilityInfo.setUnitSystem( val );
		int newValue = facilityInfo.getUnitSystem();

		if (newValue == oldValue) return;

		propertyChangeSupport.firePropertyChange(
			"unitSystem",
			oldValue,
			newValue );
	}

	public void setPricingCurrency( Currency val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		Currency oldValue = facilityInfo.getPricingCurrency();
		facilityInfo.setPricingCurrency( val );
		Currency newValue = facilityInfo.getPricingCurrency();

		if (newValue.getCurrencyCode() == oldValue.getCurrencyCode()) return;

		propertyChangeSupport.firePropertyChange(
			"pricingCurrency",
			oldValue,
			newValue );
	}

	public void setVoltageUnit( int val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		int oldValue = facilityInfo.getVoltageUnit();
		facilityInfo.setVoltageUnit( val );
		int newValue = facilityInfo.getVoltageUnit();

		if (newValue == oldValue) return;

		propertyChangeSupport.firePropertyChange( "voltageUnit", oldValue, newValue );
	}

	public void setProjectDiscount( double val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		double oldVal = facilityInfo.getProjectDiscount();
		facilityInfo.setProjectDiscount( val );
		double newVal = facilityInfo.getProjectDiscount();

		// Compared with ==, and NaN never equals itself, so setting NaN fires an event every time.
		if (newVal == oldVal) return;

		// PropertyChangeSupport has int and boolean overloads but none for double, so the values
		// are boxed.
		Double oldValue = new Double( oldVal );
		Double newValue = new Double( newVal );

		propertyChangeSupport.firePropertyChange(
			"projectDiscount",
			oldValue,
			newValue );
	}

	public void setLaborRate( double val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		double oldVal = facilityInfo.getLaborRate();
		facilityInfo.setLaborRate( val );
		double newVal = facilityInfo.getLaborRate();

		if (newVal == oldVal) return;

		Double oldValue = new Double( oldVal );
		Double newValue = new Double( newVal );

		propertyChangeSupport.firePropertyChange( "laborRate", oldValue, newValue );
	}

	public void setLeaseOptionEnabled( boolean val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		boolean oldValue = facilityInfo.getLeaseOptionEnabled();
		facilityInfo.setLeaseOptionEnabled( val );
		boolean newValue = facilityInfo.getLeaseOptionEnabled();

		if (newValue == oldValue) return;

		propertyChangeSupport.firePropertyChange(
			"leaseOptionEnabled",
			oldValue,
			newValue );
	}

	public void setLeaseMonths( int val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		int oldValue = facilityInfo.getLeaseMonths();
		facilityInfo.setLeaseMonths( val );
		int newValue = facilityInfo.getLeaseMonths();

		if (newValue == oldValue) return;

		propertyChangeSupport.firePropertyChange( "leaseMonths", oldValue, newValue );
	}

	public void setBudgetRange( double lowerBound, double upperBound )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		double oldValue[] = facilityInfo.getBudgetRange();
		facilityInfo.setBudgetRange( lowerBound, upperBound );
		double newValue[] = facilityInfo.getBudgetRange();

		// Compared element by element, because two distinct arrays would otherwise count as
		// different even with equal bounds. getBudgetRange must return at least two elements.
		if ((oldValue[0] == newValue[0]) && (oldValue[1] == newValue[1])) return;

		propertyChangeSupport.firePropertyChange( "budgetRange", oldValue, newValue );
	}

	public void setNotes( String val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		String oldValue = facilityInfo.getNotes();
		facilityInfo.setNotes( val );
		String newValue = facilityInfo.getNotes();

		if (newValue.equals( oldValue )) return;

		propertyChangeSupport.firePropertyChange( "notes", oldValue, newValue );
	}

	public String getBusinessName()
	{
		return facility.getFacilityInfo().getBusinessName();
	}

	public int getBusinessType()
	{
		return facility.getFacilityInfo().getBusinessType();
	}

	public int getUnitSystem()
	{
		return facility.getFacilityInfo().getUnitSystem();
	}

	public int getVoltageUnit()
	{
		return facility.getFacilityInfo().getVoltageUnit();
	}

	public Currency getPricingCurrency()
	{
		return facility.getFacilityInfo().getPricingCurrency();
	}

	public double getProjectDiscount()
	{
		return facility.getFacilityInfo().getProjectDiscount();
	}

	public double getLaborRate()
	{
		return facility.getFacilityInfo().getLaborRate();
	}

	public boolean getLeaseOptionEnabled()
	{
		return facility.getFacilityInfo().getLeaseOptionEnabled();
	}

	public int getLeaseMonths()
	{
		return facility.getFacilityInfo().getLeaseMonths();
	}

	public double[] getBudgetRange()
	{
		return facility.getFacilityInfo().getBudgetRange();
	}

	public String getNotes()
	{
		return facility.getFacilityInfo().getNotes();
	}

	//--------------------------Acoustic Space Delegates-------------------------------------------
    private static boolean dumpAlreadyWritten = true;
    private boolean testDirectManipulation = false;

	public AcousticSpace createAcousticSpace()
	{
		AcousticSpace space = new GenericAcousticSpace();
		return space;
	}

	public void addAcousticSpace( AcousticSpace space )
	{
		facility.addAcousticSpace( space );
		addAcousticSpaceAttributesListener( space );
		if ( debug_control_bug )
		{
			System.out.println( "\n\n\nafter addAcousticSpace..." );
			facility.dumpTables();
		}
		fireAcousticSpaceAdded( space );
	}

	/**
	 * Side effects run before the event is forwarded, so listeners of this model see the space and
	 * its areas already updated. suppressModelSideEffects skips only the side effects; the event
	 * is still forwarded.
	 */
	private void addAcousticSpaceAttributesListener( AcousticSpace space )
	{
		space.addAcousticSpaceAttributesListener(
			new AcousticSpaceAttributesListener()
			{
				public void propertyChange( PropertyChangeEvent e )
				{
					if ( !suppressModelSideEffects )
						triggerAcousticSpaceSideEffects( e );
					fireAcousticSpaceAttributesPropertyChange( e );
				}
			}
		);
	}

	/**
	 * Dispatches on the property name, and the event source must be an AcousticSpace. Each branch
	 * returns, so one event triggers at most one reaction, and property names not listed here
	 * cause none.
	 */
	private void triggerAcousticSpaceSideEffects( PropertyChangeEvent e )
	{
		AcousticSpace acSpace = (AcousticSpace)(e.getSource());

		String property = e.getPropertyName();
		if (debug_side_effects) System.out.println( "ABM Intercepted AcousticSpace event: " + property );
		if (property.equals( "location" ))
		{
			ListeningArea areas[] = facility.getSpaceAreas( acSpace );
			// Old and new values must be Point2D.Double. Areas move by the difference, e.g. (2,3)
			// to (5,1) gives a delta of (3,-2).
			Point2D.Double newVal = (Point2D.Double)(e.getNewValue());
			Point2D.Double oldVal = (Point2D.Double)(e.getOldValue());
			Vec2 delta = new Vec2( newVal.getX() - oldVal.getX(), newVal.getY() - oldVal.getY() );
			if (debug_side_effects) { System.out.println( "LOCATION_PROPERTY: offset = " ); delta.dump(); }
			for (int i = 0; i < areas.length; i++)
				areas[i].moveBy( delta );
			return;
		}

		if (property.equals( "listeningHeight" ) ||
		    property.equals( "mountHeight" ) ||
			property.equals( "colorRequirement" ) ||
			property.equals( "plenumVolume" ) ||
			property.equals( "mountTypePreference" ) ||
			property.equals( "mountTypeAndLocationPreference" ) ||
		    property.equals( "mountLocationPreference" ) ||
		    property.equals( "candidateSystems" ))
		{
			if (debug_configureRoom) System.out.println( "configureRoom due to property change: " + property );
			autoConfigureRoom( acSpace );
			return;
		}
		if (property.equals( "ceilingHeight" ))
		{
			// T60 is updated before the room is reconfigured, so the configuration runs on the new
			// ceiling height.
			acSpace.updateT60();
			if (debug_configureRoom) System.out.println( "configureRoom due to property change: " + property );
			autoConfigureRoom( acSpace );
			return;
		}
		if (property.equals( "floorPlan" ))
		{
			// A floor plan change never reconfigures the room; it only rematches the listening
			// area, and only when auto layout is not suppressed.
			if (!suppressAutoLayout)
				{
				if (debug_matching) System.out.println( "setMatchingListeningArea due to property change: " + property );
			setMatchingListeningArea( acSpace );
				}
			return;
		}
		if (property.equals( "ambientNoise" ) ||
			property.equals( "environmentalExposure" ))
		{
			ListeningArea areas[] = facility.getSpaceAreas( acSpace );
			// The current values are read from the space rather than from the event, so both areas
			// get the same noise and exposure pair whichever of the two changed.
			double noise = acSpace.getAmbientNoise();
			boolean exposure = acSpace.getEnvironmentalExposure();
			for (int i = 0; i < areas.length; i++)
				areas[i].updateTargetMeasures( noise, exposure );
			if (debug_configureRoom) System.out.println( "configureRoom due to property change: " + property );
			autoConfigureRoom( acSpace );
		}
	}

	private boolean suppressModelSideEffects = false;
    private boolean suppressAutoLayout = false;

    private boolean debug_side_effects = false;
    private boolean debug_configureRoom = false;
    private boolean debug_remove = false;
    private boolean debug_control_bug = false;
	private boolean debug_matching = false;

	public void generateModelerFiles()
	{
		AcousticSpace spaces[] = getAcousticSpaces();
		for (int i = 0; i < spaces.length; i++)
			spaces[i].generateModelerFiles( facility );
	}

	public void fireAcousticSpaceAdded( AcousticSpace space )
	{
		BusinessModelEvent event = new BusinessModelEvent( this, space );
		// Listeners are called in the order they were added, by index over the Vector.
		for (int i = 0; i < businessModelListeners.size(); i++)
		{
			BusinessModelListener bml = (BusinessModelListener)(businessModelListeners.get( i ));
			bml.acousticSpaceAdded( event );
		}
	}

	public void removeAcousticSpace( AcousticSpace space )
	{
		if ( debug_remove )
		{
			System.out.println( "Dump Tables BEFORE removing Acoustic Space" );
			facility.dumpTables();
		}
 		// Listeners are told only when the facility reports that the space was actually removed.
 		if ( facility.removeAcousticSpace( space ))
			fireAcousticSpaceRemoved( space );
		if ( debug_remove )
		{
			System.out.println( "Dump Tables AFTER removing Acoustic Space" );
			facility.dumpTables();
		}
	}

	public void fireAcousticSpaceRemoved( AcousticSpace space )
	{
		// The system is reconfigured before the removal listeners are called, so they see the
		// configuration without the removed space.
		autoConfigureSystem();

		BusinessModelEvent event = new BusinessModelEvent( this, space );
		for (int i = 0; i < businessModelListeners.size(); i++)
		{
			BusinessModelListener bml = (BusinessModelListener)(businessModelListeners.get( i ));
			bml.acousticSpaceRemoved( event );
		}
	}

	public AcousticSpace[] getAcousticSpaces()
	{
		return facility.getAcousticSpaces();
	}

	// Returns the first space with the given name.
	public AcousticSpace getAcousticSpaceByName( String name )
	{
		// name must not be null. Spaces whose name is null never match.
		AcousticSpace[] spaces = facility.getAcousticSpaces();
		for (int i = 0; i < spaces.length; i++)
			if (name.equals( spaces[i].getName() ))
				return spaces[i];
		return null;
	}

	public boolean nameIsInUse( String name )
	{
		AcousticSpace[] spaces = facility.getAcousticSpaces();
		for (int i = 0; i < spaces.length; i++)
			if (spaces[i].getName() == name || (name != null && name.equals( spaces[i].getName() )))
				return true;
		return false;
	}

	public int getNumberOfAcousticSpaces()
	{
		return facility.getNumberOfAcousticSpaces();
	}

	public void clearAcousticSpaces()
	{
		// Nothing is cleared and no event is fired when there are no spaces.
		if (facility.getNumberOfAcousticSpaces() <= 0) return;

		facility.clearAcousticSpaces();

		fireAcousticSpacesCleared();
	}

	public void fireAcousticSpacesCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent( this );
		for (int i = 0; i < businessModelListeners.size(); i++)
		{
			BusinessModelListener bml = (BusinessModelListener)(businessModelListeners.get( i ));
			bml.acousticSpacesCleared( event );
		}
	}

	public NonAcousticSpace createNonAcousticSpace()
	{
		NonAcousticSpace space = new NonAcousticSpaceImpl();
		return space;
	}

	public void addNonAcousticSpace( NonAcousticSpace space )
	{
		facility.addNonAcousticSpace( space );
		fireNonAcousticSpaceAdded( space );
	}

	public void fireNonAcousticSpaceAdded( NonAcousticSpace space )
	{
		BusinessModelEvent event = new BusinessModelEvent( this, space );
		for (int i = 0; i < businessModelListeners.size(); i++)
		{
			BusinessModelListener bml = (BusinessModelListener)(businessModelListeners.get( i ));
			bml.nonAcousticSpaceAdded( event );
		}
	}

	public void removeNonAcousticSpace( NonAcousticSpace space )
	{
		// The removed event fires only when the facility reports a removal.
		if ( facility.removeNonAcousticSpace( space ))
			fireNonAcousticSpaceRemoved( space );
	}

}

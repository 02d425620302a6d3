/*
 * Central model that owns a Facility and turns edits of rooms, listening areas, requirements,
 * devices, schedules and loudspeaker layouts into a facility update, usually followed by a
 * notification to every registered BusinessModelListener. Construction loads the product database
 * and picks the optimizer. After that, property-change listeners attached to each added space and
 * area turn attribute edits into side effects: moving areas, laying out a room again through the
 * optimizer, or reconfiguring the whole system. Room configuration fires roomConfigured and then
 * reconfigures the system, and many fire methods reconfigure before notifying, so listeners see
 * the new solution; suppressAutoLayout turns this automatic work off. The lower half wires
 * loudspeaker lots to amplifier channels and configurations, and holds protected test and tuning
 * routines that sweep room sizes and append tab-separated results to files.
 */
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
import com.tellalin.pro.audio.content.ProgramMaterial;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ScheduledEventImpl;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.Protocol;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.util.VectorHashtable;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfigurationEvent;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfigurationListener;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.math.MyStatistics;
import com.tellalin.pro.math.MyStatisticsImpl;
import com.tellalin.pro.geometry.Vec3;

/**
 * Every delegate in this class dereferences facility, which in this class only setFacility
 * assigns, so a subclass must set it before the model is used by anyone.
 */
public abstract class AbstractBusinessModel implements BusinessModel
{
	/**
	 * The store that all delegates read and write; it is null until a subclass calls setFacility.
	 */
	protected Facility					facility;
 	/** optimizer for system layout */
	protected Optimizer					optimizer;

	/**
	 * Product database location handed to ProductFactory; null selects the default database, and
	 * setupBusinessModel sets it back to null when the named database fails to load.
	 */
	protected String			dbPathName	= null;
	/**
	 * True after setupBusinessModel only when loading failed and no reset cleared it; both
	 * resetDatabase and setDatabase set it false as their first step.
	 */
	protected boolean			dbCorrupted	= false;
	/**
	 * Carries facility-info property events such as businessName or unitSystem to
	 * BusinessModelAttributesListeners; transient, so Java serialization skips it.
	 */
	protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	/**
	 * Registration order is notification order, since every fire method walks this vector by
	 * index; addBusinessModelListener does not check for duplicates, so a listener added twice is
	 * called twice.
	 */
	protected transient java.util.Vector	businessModelListeners = new Vector();
	/**
	 * Read by setupBusinessModel inside the constructor, before any subclass constructor body
	 * runs, so a subclass that changes it later no longer affects which optimizer was chosen.
	 */
	protected boolean			useTrimmingOptimizer = true;
	public static String FACILITY_INFO_PROPERTY = "facilityInfo";
	public static String ACOUSTIC_SPACE_ATTRIBUTES_PROPERTY = "acousticSpaceAttributes";

	/**
	 * Leaves dbPathName null, so setupBusinessModel loads the default product database.
	 */
	public AbstractBusinessModel()
	{
		setupBusinessModel();
	}

	/**
	 * The path is stored before setup so setDatabase opens that database; if it fails,
	 * setupBusinessModel falls back to the default and getProductDatabasePathName afterwards
	 * returns null.
	 */
	public AbstractBusinessModel(String productDatabasePathName)
	{
		this.dbPathName = productDatabasePathName;
		setupBusinessModel();
	}

	/**
	 * Reloads ProductFactory from dbPathName, which is null when setupBusinessModel calls this,
	 * and then resets the loudspeaker, amplifier, source and control factories in that order.
	 * dbCorrupted is cleared before any of this, so it stays false even when one of these calls
	 * throws.
	 */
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

	/**
	 * Opens the product database by passing dbPathName to ProductFactory and then obtains each
	 * device factory; any RuntimeException raised by these calls is what setupBusinessModel treats
	 * as a corrupted database.
	 */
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
	 * Runs once from each constructor: load the database, fall back on failure, load the material
	 * library, pick the optimizer, and possibly dump the factories.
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
			// A null path means the default database itself failed, so there is no fallback to
			// try.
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
		// Fallback is tried only for a named database: the path is cleared first so resetDatabase
		// loads the default. Because resetDatabase clears dbCorrupted before working, the banner
		// below prints only when setDatabase failed on the default database; after a fallback
		// attempt, successful or not, dbCorrupted is false.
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
		// The choice depends on useTrimmingOptimizer, which still holds its initializer value
		// here, and is never revisited for this model.
		if (this.useTrimmingOptimizer)
			this.optimizer = TrimmingOptimizer.theInstance();
		else
			this.optimizer = GenericOptimizer.theInstance();

		// dumpAlreadyWritten is static, so across all instances the dump is written at most once
		// per loading of the class; it starts true, so the dump runs only if it was set false
		// beforehand.
		if ( !dumpAlreadyWritten )
		{
	        dumpFactories("C:/home/dumpuser");
		    dumpAlreadyWritten = true;
		}
	}

	/**
	 * Writes the product factory and amplifier factory contents to two files in dirName, opening
	 * and closing each file in turn; files are opened for appending, so repeated dumps accumulate.
	 */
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
     * Returns a writer appending to fileName inside dirName, creating a missing directory with
     * mkdir, which makes one level only, and the file if absent. Returns null when dirName names
     * an existing non-directory or an IOException occurs, for instance when the directory could
     * not be made and file creation then fails.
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
            // createNewFile does nothing when the file already exists; the append flag on the
            // writer then keeps the earlier contents.
            output.createNewFile();
            out = new BufferedWriter(new FileWriter( output.getPath(), true ));
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: " + e);
        }
        return out;
    }

    /**
     * Accepts the null that openReadDumpFile returns on failure; close errors are printed to
     * stderr and not rethrown.
     */
    public void closeReadDumpFile( BufferedWriter out )
    {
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

	/**
	 * When testDirectManipulation is set, also attaches the shared system-configuration listener
	 * to the new facility's SystemConfiguration.
	 */
	protected void setFacility( Facility facility )
	{
		this.facility = facility;
		if ( testDirectManipulation )
			addSystemConfigListener();
	}

	// facility info delegates-----------------------------------------

	public PersonalInfo newContact( String key )
	{
		// Each facility-info delegate fetches FacilityInfo from the current facility on every
		// call, so it acts on whichever facility was set last.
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
	 * Fires businessName only when the stored value changed, comparing values read back from
	 * FacilityInfo before and after the set; a value FacilityInfo refuses or normalises to the old
	 * one produces no event. The value read back must be non-null, since equals is called on it.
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

	/**
	 * Same read, set, read pattern with ints; the int overload of firePropertyChange boxes them,
	 * so a change from 2 to 3 reaches listeners as Integer 2 and Integer 3.
	 */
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
	 * Unit system code 0 means English here and 1 metric; any other code makes both this and
	 * usingMetricSystem return false.
	 */
	public boolean usingEnglishSystem()
	{
		return (facility.getFacilityInfo().getUnitSystem() == 0);
	}

	public boolean usingMetricSystem()
	{
		return (facility.getFacilityInfo().getUnitSystem() == 1);
	}

	/**
	 * Listeners registered through addBusinessModelAttributesListener receive unitSystem with
	 * boxed old and new codes, for example 0 and then 1 when switching to metric.
	 */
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

	/**
	 * Compares currency codes rather than Currency objects; both the old and the new Currency must
	 * be non-null, since getCurrencyCode is called on each.
	 */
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

	/**
	 * Doubles are boxed by hand because PropertyChangeSupport has int and boolean overloads but
	 * none for double. The change test uses == on primitives, so a change from 0.0 to -0.0 counts
	 * as no change and fires nothing.
	 */
	public void setProjectDiscount( double val )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		double oldVal = facilityInfo.getProjectDiscount();
		facilityInfo.setProjectDiscount( val );
		double newVal = facilityInfo.getProjectDiscount();

		if (newVal == oldVal) return;

		Double oldValue = new Double( oldVal );
		Double newValue = new Double( newVal );

		propertyChangeSupport.firePropertyChange(
			"projectDiscount",
			oldValue,
			newValue );
	}

	/**
	 * Boxed by hand for the same reason as setProjectDiscount, with the same equality rule.
	 */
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

	/**
	 * Uses the boolean overload of firePropertyChange, which boxes both flags.
	 */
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

	/**
	 * Compares the two bounds element by element, since the arrays read before and after may be
	 * different objects; for example [1000, 5000] changed to [1000, 6000] fires budgetRange
	 * carrying both arrays. getBudgetRange must return at least two elements.
	 */
	public void setBudgetRange( double lowerBound, double upperBound )
	{
		FacilityInfo facilityInfo = facility.getFacilityInfo();

		double oldValue[] = facilityInfo.getBudgetRange();
		facilityInfo.setBudgetRange( lowerBound, upperBound );
		double newValue[] = facilityInfo.getBudgetRange();

		if ((oldValue[0] == newValue[0]) && (oldValue[1] == newValue[1])) return;

		propertyChangeSupport.firePropertyChange( "budgetRange", oldValue, newValue );
	}

	/**
	 * Like setBusinessName, the notes read back after setting must be non-null because equals is
	 * called on them.
	 */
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
    /**
     * When true, best loudspeaker configurations carry listeners so hand edits are re-evaluated:
     * configureRoom and the best or selected setters detach them before a change and reattach
     * afterwards, and setFacility hooks the system configuration.
     */
    private boolean testDirectManipulation = false;

	/**
	 * Returns a space that is not yet in the facility; nothing is stored or announced until
	 * addAcousticSpace.
	 */
	public AcousticSpace createAcousticSpace()
	{
		return new GenericAcousticSpace();
	}

	/**
	 * The space is stored and given its attribute listener before listeners hear
	 * acousticSpaceAdded, so edits a listener makes in response already trigger side effects.
	 */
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
	 * The listener runs side effects first, unless suppressModelSideEffects is set, and then
	 * re-fires the event with the model as source, so model-level listeners hear about a change
	 * only after the model has reacted to it.
	 */
	private void addAcousticSpaceAttributesListener( AcousticSpace space )
	{
		space.addAcousticSpaceAttributesListener(
			new AcousticSpaceAttributesListener()
			{
				public void propertyChange( PropertyChangeEvent e )
				{
					// Side effects are skipped while suppressed, but the event is still forwarded
					// on the next line.
					if ( !suppressModelSideEffects )
						triggerAcousticSpaceSideEffects( e );
					fireAcousticSpaceAttributesPropertyChange( e );
				}
			}
		);
	}

	/**
	 * Dispatches on the property name; every branch ends the handling, so one event triggers one
	 * kind of reaction, and names not listed here do nothing.
	 */
	private void triggerAcousticSpaceSideEffects( PropertyChangeEvent e )
	{
		AcousticSpace acSpace = (AcousticSpace)(e.getSource());

		String property = e.getPropertyName();
		if (debug_side_effects) System.out.println( "ABM Intercepted AcousticSpace event: " + property );
		// Moving a room moves each of its listening areas by the same offset; old location (10, 5)
		// and new (13, 1) give delta (3, -4). Both values must be Point2D.Double, since they are
		// cast.
		if (property.equals( "location" ))
		{
			ListeningArea areas[] = facility.getSpaceAreas( acSpace );
			Point2D.Double newVal = (Point2D.Double)(e.getNewValue());
			Point2D.Double oldVal = (Point2D.Double)(e.getOldValue());
			Vec2 delta = new Vec2( newVal.getX() - oldVal.getX(), newVal.getY() - oldVal.getY() );
			if (debug_side_effects) { System.out.println( "LOCATION_PROPERTY: offset = " ); delta.dump(); }
			for (int i = 0; i < areas.length; i++)
				areas[i].moveBy( delta );
			return;
		}

		// Each of these properties changes what the optimizer should produce for the room, so the
		// room is laid out again; autoConfigureRoom itself returns early while auto layout is
		// suppressed.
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
		// T60 is refreshed before autoConfigureRoom, so the room layout that follows runs after
		// the space's reverberation figure has been updated for the new height.
		if (property.equals( "ceilingHeight" ))
		{
			acSpace.updateT60();
			if (debug_configureRoom) System.out.println( "configureRoom due to property change: " + property );
			autoConfigureRoom( acSpace );
			return;
		}
		// A new floor plan is matched to the listening area again, which calls autoConfigureRoom
		// itself when the match changed; while auto layout is suppressed even the matching is
		// skipped.
		if (property.equals( "floorPlan" ))
		{
			if (!suppressAutoLayout)
				{
				if (debug_matching) System.out.println( "setMatchingListeningArea due to property change: " + property );
			setMatchingListeningArea( acSpace );
				}
			return;
		}
		// Noise and exposure feed every area's target measures, so targets are refreshed for all
		// of the room's areas before the room is laid out again.
		if (property.equals( "ambientNoise" ) ||
			property.equals( "environmentalExposure" ))
		{
			ListeningArea areas[] = facility.getSpaceAreas( acSpace );
			double noise = acSpace.getAmbientNoise();
			boolean exposure = acSpace.getEnvironmentalExposure();
			for (int i = 0; i < areas.length; i++)
				areas[i].updateTargetMeasures( noise, exposure );
			if (debug_configureRoom) System.out.println( "configureRoom due to property change: " + property );
			autoConfigureRoom( acSpace );
		}
	}

	/**
	 * When true, space and area attribute events are still forwarded to model listeners but cause
	 * no recalculation.
	 */
	private boolean suppressModelSideEffects = false;
    /**
     * Master switch read by autoConfigureSystem, autoConfigureRoom and the floorPlan branch;
     * configureSystem and configureRoom called directly do not consult it.
     */
    private boolean suppressAutoLayout = false;

    /**
     * Debug switches; setting one only adds console output or table dumps to the matching method.
     */
    private boolean debug_side_effects = false;
    private boolean debug_configureRoom = false;
    private boolean debug_remove = false;
    private boolean debug_control_bug = false;
	private boolean debug_matching = false;

	/**
	 * Asks each acoustic space, in the order the facility returns them, to write its own modeler
	 * files with the facility as context.
	 */
	public void generateModelerFiles()
	{
		AcousticSpace spaces[] = getAcousticSpaces();
		for (int i = 0; i < spaces.length; i++)
			spaces[i].generateModelerFiles( facility );
	}

	/**
	 * Listeners are called by index in registration order, each receiving the same event that
	 * carries the space.
	 */
	public void fireAcousticSpaceAdded( AcousticSpace space )
	{
		BusinessModelEvent event = new BusinessModelEvent( this, space );
		for (int i = 0; i < businessModelListeners.size(); i++)
		{
			BusinessModelListener bml = (BusinessModelListener)(businessModelListeners.get( i ));
			bml.acousticSpaceAdded( event );
		}
	}

	/**
	 * Listeners hear only about spaces the facility reports as removed; an unknown space produces
	 * at most the optional debug dumps.
	 */
	public void removeAcousticSpace( AcousticSpace space )
	{
		if ( debug_remove )
		{
			System.out.println( "Dump Tables BEFORE removing Acoustic Space" );
			facility.dumpTables();
		}
 		if ( facility.removeAcousticSpace( space ))
			fireAcousticSpaceRemoved( space );
		if ( debug_remove )
		{
			System.out.println( "Dump Tables AFTER removing Acoustic Space" );
			facility.dumpTables();
		}
	}

	/**
	 * The system is reconfigured before notifying, so listeners of acousticSpaceRemoved already
	 * see the reconfigured system.
	 */
	public void fireAcousticSpaceRemoved( AcousticSpace space )
	{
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
		// name must be non-null, since equals is called on it; null is returned when no space
		// matches.
		AcousticSpace[] spaces = facility.getAcousticSpaces();
		for (int i = 0; i < spaces.length; i++)
			if (name.equals( spaces[i].getName() ))
				return spaces[i];
		return null;
	}

	/**
	 * Unlike getAcousticSpaceByName this accepts a null name: the reference test matches a space
	 * whose name is also null, and equals covers the non-null case.
	 */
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

	/**
	 * The empty check keeps listeners from hearing acousticSpacesCleared when nothing was there;
	 * clearing triggers no reconfiguration.
	 */
	public void clearAcousticSpaces()
	{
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
		return new NonAcousticSpaceImpl();
	}

	/**
	 * No attribute listener is attached and no reconfiguration runs, unlike addAcousticSpace.
	 */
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

	/**
	 * Fires only when the facility reports a removal.
	 */
	public void removeNonAcousticSpace( NonAcousticSpace space )
	{
		if ( facility.removeNonAcousticSpace( space ))
			fireNonAcousticSpaceRemoved( space );
	}

/*
 * AbstractBusinessModel handles the facility center processing of model
 * objects and notifies business model listeners of the changes.
 */

	private boolean debug_configureSystem = false;

// ********************************************************
//                NonAcousticSpaces
// ********************************************************

	/**
	 * Notifies the business model listeners that a non acoustic space has been
	 * removed.
	 */
	public void fireNonAcousticSpaceRemoved(NonAcousticSpace space)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, space);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.nonAcousticSpaceRemoved(event);
		}

	}

	/** 
	 * Returns an array of non acoustic spaces currently in the facility.
	 */
	public NonAcousticSpace[] getNonAcousticSpaces()
	{
		return facility.getNonAcousticSpaces();
	}

	/** 
	 * Returns the number of non acoustic spaces in the current facility.
	 */
	public int getNumberOfNonAcousticSpaces()
	{
		return facility.getNumberOfNonAcousticSpaces();
	}

	/** 
	 * Removes all non acoustic spaces from the current facility.
	 */
	public void clearNonAcousticSpaces()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfNonAcousticSpaces() <= 0)
			return;

		facility.clearNonAcousticSpaces();
		fireNonAcousticSpacesCleared();
	}

	/** 
	 * Notifies the business model listeners that the non acoustic spaces have
	 * been cleared.
	 */
	public void fireNonAcousticSpacesCleared()
	{

		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.nonAcousticSpacesCleared(event);
		}

	}

// ********************************************************
//                Listening Areas
// ********************************************************
	
	/**
	 * Creates a listening area within the current facility.
	 */
	public ListeningArea createListeningArea()
	{
		// Areas created here are continuous listening areas; like spaces, they are outside the
		// facility until addListeningArea.
		ListeningArea area;
		area = (ListeningArea) new ContinuousListeningArea();
		return area;

	}

	/**
	 * Returns an array of listening areas currently in the facility.
	 */
	public ListeningArea[] getListeningAreas()
	{
		return facility.getListeningAreas();
	}

	/**
	 * Return the number of listening areas currently in the facility.
	 */
	public int getNumberOfListeningAreas()
	{
		return facility.getNumberOfListeningAreas();
	}

	/**
	 * Add the passed in listening area to the current facility.
	 */
	public void addListeningArea(ListeningArea area)
	{
		// Same order as addAcousticSpace: store, attach the attribute listener, then announce.
		facility.addListeningArea(area);
		addListeningAreaAttributesListener(area);
		if (debug_control_bug) {
			System.out.println("\n\n\nafter addListeningArea...");
			facility.dumpTables();
		}
		fireListeningAreaAdded(area);
	}

	/**
	 * Add a listener to the passed in listening area.
	 */
	private void addListeningAreaAttributesListener(ListeningArea area)
	{
		// The listener runs side effects unless suppressed, then re-fires the event with the model
		// as source through listeningAreaAttributesSupport.
		area.addListeningAreaAttributesListener(new ListeningAreaAttributesListener() {
			public void propertyChange(PropertyChangeEvent e)
			{
				if (!suppressModelSideEffects)
					triggerListeningAreaSideEffects(e);
				fireListeningAreaAttributesPropertyChange(e);
			}
		});

	}

	/**
	 * Called for side effects based off a property change event.
	 */
	private void triggerListeningAreaSideEffects(PropertyChangeEvent e)
	{
		// Areas not linked to a space are ignored, because the target measures need the owning
		// space's noise and exposure.
		ListeningArea listArea = (ListeningArea) e.getSource();
		String property = e.getPropertyName();

		if (debug_side_effects)
			System.out.println("ABM Intercepted ListeningArea event: " + property);

		AcousticSpace acSpace = facility.getAreaSpace(listArea);

		if (acSpace != null) {

			// A setting change alters the area's targets, so they are recomputed from the owning
			// space and then only that room is laid out again.
			if (property.equals("loudnessSetting")
				|| property.equals("responseSetting")
				|| property.equals("coverageSetting")) {

				if (debug_configureRoom)
					System.out.println("configureRoom due to property change: " + property);
				listArea.updateTargetMeasures(
					acSpace.getAmbientNoise(),
					acSpace.getEnvironmentalExposure());

				autoConfigureRoom(acSpace);

			} else if (property.equals("features")) {

				// Both feature arrays must hold at least four flags, since the flag at index 3 is
				// read from each.
				boolean[] oldVals = (boolean[]) e.getOldValue();
				boolean[] newVals = (boolean[]) e.getNewValue();

				// index of 3 is the AutoVolume feature.
				// See if it's changed, and if so don't reconfigure.
				int avIndex = 3;
				// Any other feature change reconfigures the whole system but leaves the room
				// layout as it is.
				if (oldVals[avIndex] != newVals[avIndex]) {
					if (debug_configureSystem)
						System.out.println("Do Not configureSystem since AutoVolume feature changed");
				} else {
					if (debug_configureSystem)
						System.out.println("configureSystem due to property change: " + property);
					autoConfigureSystem();
				}
			}
		}

	}

	/**
	 * Called when the listener is notified a listening area is added.
	 */
	public void fireListeningAreaAdded(ListeningArea area)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, area);

		BusinessModelListener bml;
		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaAdded(event);
		}
	}

	/**
	 * Removes the passed in listening area from the current facility.
	 */
	public void removeListeningArea(ListeningArea area)
	{
		if (debug_remove) {
			System.out.println("\n\n\n\nDump Tables BEFORE removeListeningArea");
			facility.dumpTables();
		}

		// Detach this area's sources before removing the area.
		ElectronicSource[] allSrcs = facility.getAreaSources(area);
		// The two-argument removeElectronicSource only unlinks each source from this area and
		// fires electronicSourceRemovedFromArea, which reconfigures the system once per source.
		for (int i = 0; i < allSrcs.length; i++) {
			removeElectronicSource(allSrcs[i], area);
		}

		// The area is removed after its sources are detached, so listeners of listeningAreaRemoved
		// get an area with no source links left.
		if (facility.removeListeningArea(area))
			fireListeningAreaRemoved(area);

		//If we just removed the last area, detach all sources.
		if (facility.getNumberOfListeningAreas() <= 0) {
			// Here the one-argument removeElectronicSource takes each source out of the facility
			// altogether, since no area remains to link it to.
			ElectronicSource[] srcs = facility.getElectronicSources();
			for (int i = 0; i < srcs.length; i++) {
				removeElectronicSource(srcs[i]);
			}

		}

		if (debug_remove) {
			System.out.println("Dump Tables AFTER removeListeningArea");
			facility.dumpTables();
		}

	}

	/**
	 * Called to notify the listener that a listening area has been removed.
	 */
	public void fireListeningAreaRemoved(ListeningArea area)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, area);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaRemoved(event);
		}

	}

	/**
	 * Clear the current facility's listening areas.
	 */
	public void clearListeningAreas()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfListeningAreas() <= 0)
			return;

		// Unlike removeListeningArea, this clears areas without detaching their sources or
		// reconfiguring the system.
		facility.clearListeningAreas();
		fireListeningAreasCleared();
	}

	/**
	 * Called to notify the listener that listening areas have been cleared
	 * from the current facility.
	 */
	public void fireListeningAreasCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);
		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreasCleared(event);
		}

	}

	/**
	 * Get the listening areas associated with the passed in acoustic space.
	 */
	public ListeningArea[] getListeningAreas(AcousticSpace space)
	{
		return facility.getSpaceAreas(space);
	}

	public int getNumberOfListeningAreas(AcousticSpace space)
	{
		return facility.getNumSpaceAreas(space);
	}

	/**
	 * Associate the passed in listening area with the passed in acoustic space.
	 */
	public void associateListeningAreaWithAcousticSpace(
		ListeningArea area,
		AcousticSpace space)
	{
		// The two-argument form always asks for floor-plan matching after a new link.
		boolean setMatching = true;
		associateListeningAreaWithAcousticSpace(area, space, setMatching);
	}

	/**
	 * Associate the passed in listening area with the passed in acoustic space.
	 * setMatchingListeningArea() is only called when setMatching is true.
	 */
	public void associateListeningAreaWithAcousticSpace(
		ListeningArea area,
		AcousticSpace space,
		boolean setMatching)
	{
		// These checks only print warnings; the link is still attempted for objects the facility
		// does not hold.
		if (!facility.hasAcousticSpace(space))
			System.out.println(
				"Attempt to associate area with space that is not in business model");

		if (!facility.hasListeningArea(area))
			System.out.println(
				"Attempt to associate space with area that is not in business model");

		// The association event and the optional matching follow only when linkSpaceAndArea
		// reports true.
		boolean linked = facility.linkSpaceAndArea(space, area);
		if (linked) {
			fireListeningAreaAcousticSpaceAssociationChanged(area, space, true);
			if (debug_matching)
				System.out.println("setMatchingListeningArea due to AreaAcousticSpaceAssociationChange");
			if (setMatching) {
				setMatchingListeningArea(space);
			}
		}
		if (debug_control_bug) {
			System.out.println(
				"\n\n\nafter associateListeningAreaWithAcousticSpace...");
			facility.dumpTables();
		}

	}

	/**
	 * Called to notify the listener that a listening area has switched
	 * associations with an acoustic space.
	 */
	protected void fireListeningAreaAcousticSpaceAssociationChanged(
		ListeningArea area,
		AcousticSpace space,
		boolean enabled)
	{
		BusinessModelEvent event =
			new BusinessModelEvent(this, space, area, enabled);

		BusinessModelListener bml;
		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.listeningAreaAcousticSpaceAssociationChanged(event);
		}
	}

	/**
	 * Disassociates the passed in listening area with the passed in acoustic
	 * space.
	 *
	 * @param   area
	 *            the listening area to be disassociated.
	 * @param   space
	 *            the acoustic space to be disassociated.
	 */
	public boolean disassociateListeningAreaFromAcousticSpace(
		ListeningArea area,
		AcousticSpace space)
	{
		// Unlike association, the association-changed event with enabled false fires even when
		// nothing was unlinked, while the room is laid out again only after a real unlink.
		boolean unlinked = false;

		unlinked = facility.unlinkSpaceAndArea(space, area);
		if (unlinked) {
			if (debug_configureRoom)
				System.out.println("configureRoom due to disassociateListeningAreaWithAcousticSpace");
			autoConfigureRoom(space);
		}

		if (debug_control_bug) {
			System.out.println(
				"\n\n\nafter disassociateListeningAreaFromAcousticSpace...");
			facility.dumpTables();
		}

		fireListeningAreaAcousticSpaceAssociationChanged(area, space, false);
		return unlinked;

	}

	/**
	 * Clears the space's area links without events or reconfiguration.
	 */
	public void clearListeningAreas(AcousticSpace space)
	{
		facility.clearSpaceAreas(space);
	}

	/**
	 * space.setMatchingListeningArea returns true when it had to change the match; only then are
	 * T60 refreshed and the room laid out again, while the facility membership check below runs
	 * every time.
	 */
	public void setMatchingListeningArea(AcousticSpace space)
	{
		// see if it was already properly matched up with the floorPlan
		boolean notAlreadyMatched = space.setMatchingListeningArea(facility);

		// Do a little sanity check to verify the area is in the facility.
		ListeningArea[] areas = getSpaceAreas(space);
		// The space must have at least one area after matching; the first one is taken as the
		// matched area.
		ListeningArea listeningArea = areas[0];
		areas = getListeningAreas();
		boolean found = false;
		for (int i = 0; i < areas.length; i++) {
			if (areas[i] == listeningArea) {
				found = true;
				break;
			}
		}
		// An area produced by matching that the facility does not hold is added through
		// addListeningArea, so it also receives the attribute listener and fires
		// listeningAreaAdded.
		if (!found)
			addListeningArea(listeningArea);

		if (notAlreadyMatched) {

			space.updateT60();

			if (debug_configureRoom)
				System.out.println("configureRoom due to property change: floorPlan in setMatchingListeningArea");
			autoConfigureRoom(space);

		} else if (debug_configureRoom)
			System.out.println("Abort, already Matched");
	}

	/**
	 * Reverse lookup from an area to its owning space; null means the area is unlinked, which
	 * triggerListeningAreaSideEffects checks for.
	 */
	public AcousticSpace getAcousticSpace(ListeningArea listeningArea)
	{
		return facility.getAreaSpace(listeningArea);
	}

// ********************************************************
//                Source Requirements
// ********************************************************

	/**
	 * Returns an array of source requirements currently within the facility,
	 */
	public SourceRequirement[] getSourceRequirements()
	{
		return facility.getSourceRequirements();
	}

	/**
	 * Adds the passed in source requirement to the facility.
	 */
	public void addSourceRequirement(SourceRequirement sourceRequirement)
	{
		// Adds without checking for duplicates itself; fireSourceRequirementAdded reconfigures the
		// system before listeners hear of it.
		facility.addSourceRequirement(sourceRequirement);
		fireSourceRequirementAdded(sourceRequirement);
	}

	/**
	 * Called to notify the listener that a source requirement has been added
	 * to the current facility.
	 */
	protected void fireSourceRequirementAdded(SourceRequirement sourceRequirement)
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();

		BusinessModelEvent event = new BusinessModelEvent(this, sourceRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementAdded(event);
		}

	}

	/**
	 * Removes the passed in source requirement from the current facility, if
	 * able to.
	 */
	public void removeSourceRequirement(SourceRequirement sourceRequirement)
	{
		if (facility.removeSourceRequirement(sourceRequirement))
			fireSourceRequirementRemoved(sourceRequirement);
	}

	/**
	 * Called to notify the listener that a source requirement has been removed
	 * from the current facility.
	 */
	protected void fireSourceRequirementRemoved(SourceRequirement sourceRequirement)
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();

		BusinessModelEvent event = new BusinessModelEvent(this, sourceRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementRemoved(event);
		}

	}

	/**
	 * Clears the current facility's source requirements, if able to.
	 */
	public void clearSourceRequirements()
	{

		// With no requirements there is no clear event and no reconfiguration.
		if (facility.getNumberOfSourceRequirements() <= 0)
			return;

		facility.clearSourceRequirements();
		fireSourceRequirementsCleared();
	}

	/**
	 * Called to notify the listener that source requirements have been cleared
	 * from the current facility.
	 */
	public void fireSourceRequirementsCleared()
	{
		// Reconfigure the system before notifying the listeners
		autoConfigureSystem();
		
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.sourceRequirementsCleared(event);
		}

	}

	/**
	 * Return the number of source requirements currently within the current
	 * facility.
	 */
	public int getNumberOfSourceRequirements()
	{
		return facility.getNumberOfSourceRequirements();
	}

	/**
	 * Return source requirements correlating to the passed in listening area.
	 */
	public SourceRequirement[] getAreaSourceRequirements(ListeningArea area)
	{
		return facility.getAreaSourceRequirements(area);
	}

	/**
	 * Returns the listening areas which are associated with the passed in source
	 * requirement.
	 */
	public ListeningArea[] getSourceAreas(SourceRequirement source)
	{
		return facility.getSourceAreas(source);
	}

	/**
	 * Clear the listening areas associated with the passed in source requirement.
	 */
	public void clearSourceAreas(SourceRequirement source)
	{
		facility.clearSourceAreas(source);
	}

	/**
	 * Link the passed in listening area with the passed in set of source
	 * requirements, if able to.
	 */
	public void linkSourcesAndArea(
		SourceRequirement[] sources,
		ListeningArea area)
	{
		System.out.println("    from Business Model Link (Req) source and area\n");
		// only newly linked sources are collected and reported
		Vector addedSources = new Vector();

		// Each requirement is linked on its own; a requirement that is already linked or refused
		// adds nothing to the report.
		for (int i = 0; i < sources.length; i++) {
			boolean result = facility.linkSourceAndArea(sources[i], area);
			if (result) {
				ElectronicSource device =
					facility.deviceFromRequirement(sources[i]);
				addedSources.add(device);
			}
		}

		// Grouping matters because both fire methods call autoConfigureSystem: several new sources
		// in one array event cost one reconfiguration instead of one per source, and with none
		// added nothing fires at all.
		int numAdded = addedSources.size();

		//if we just added a array of electronic sources, then pass it
		//as an array
		if (numAdded > 1) {
			ElectronicSource[] deviceArray = new ElectronicSource[numAdded];
			for (int i = 0; i < numAdded; i++)
				deviceArray[i] = (ElectronicSource) addedSources.elementAt(i);
			fireElectronicSourcesAddedToArea(deviceArray, area);
		}
		//otherwise, pass the single source
		else if (numAdded == 1) {
			fireElectronicSourceAddedToArea(
				(ElectronicSource) addedSources.elementAt(0),
				area);
		}

	}

	/**
	 * Link the passed in listening area with the passed in source requirement,
	 * if able to.
	 */
	public void linkSourceAndArea(
		SourceRequirement source,
		ListeningArea area)
	{
		System.out.println("    from Business Model Link (Req) source and area\n");
		// Single-requirement form of linkSourcesAndArea; the event carries the device mapped from
		// the requirement, not the requirement itself.
		boolean linked = facility.linkSourceAndArea(source, area);
		if (linked) {
			ElectronicSource device =
				facility.deviceFromRequirement(source);
			fireElectronicSourceAddedToArea(device, area);
		}
	}

	/**
	 * Unlink the passed in source requirement from the passed in listening
	 * area, if able to.
	 */
	public void unlinkSourceAndArea(
		SourceRequirement source,
		ListeningArea area)
	{
		// Mirror of linkSourceAndArea; fireElectronicSourceRemovedFromArea reconfigures the system
		// before notifying.
		boolean unlinked = facility.unlinkSourceAndArea(source, area);
		if (unlinked) {
			ElectronicSource device =
				facility.deviceFromRequirement(source);
			fireElectronicSourceRemovedFromArea(device, area);
		}
	}

// ********************************************************
//                Control Requirements
// ********************************************************

	/**
	 * Returns an array of control requirements in the current facility.
	 */
	public ControlRequirement[] getControlRequirements()
	{
		return facility.getControlRequirements();
	}

	/**
	 * Adds the passed in control requirement to the current facility.
	 *
	 * @return  Also returns the success of adding a control requirement.
	 */
	public boolean addControlRequirement(ControlRequirement controlRequirement)
	{
		// Returns the facility's verdict so callers such as swapControlRequirements can stop when
		// the requirement was refused; no event fires on refusal.
		boolean success = facility.addControlRequirement(controlRequirement);
		if (success)
			fireControlRequirementAdded(controlRequirement);

		return success;

	}

	/**
	 * Notifies the listener that a control requirement has been added to the
	 * current facility.
	 */
	protected void fireControlRequirementAdded(ControlRequirement controlRequirement)
	{

		BusinessModelEvent event = new BusinessModelEvent(this, controlRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementAdded(event);
		}

	}

	/**
	 * Removes the passed in control requirement from the current facility, if
	 * able to.
	 */
	public void removeControlRequirement(ControlRequirement controlRequirement)
	{
		if (facility.removeControlRequirement(controlRequirement))
			fireControlRequirementRemoved(controlRequirement);
	}

	public void removeControlRequirementFromArea(ControlRequirement controlRequirement, ListeningArea area) {
		// Fires the same controlRequirementRemoved event as removeControlRequirement, but only
		// when the facility reports success for this area.
		if (facility.removeControlRequirementFromArea(controlRequirement, area)) 
			fireControlRequirementRemoved(controlRequirement);
	}

	/**
	 * Notifies the listener that a control requirement has been removed from
	 * the current facility.
	 */
	protected void fireControlRequirementRemoved(ControlRequirement controlRequirement)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, controlRequirement);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementRemoved(event);
		}

	}

	/**
	 * Clears all the control requirements in the current facility, if able to.
	 */
	public void clearControlRequirements()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfControlRequirements() <= 0)
			return;

		facility.clearControlRequirements();
		fireControlRequirementsCleared();
	}

	/**
	 * Notifies the listener that control requirements have been cleared from
	 * the current facility.
	 */
	public void fireControlRequirementsCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.controlRequirementsCleared(event);
		}
	}

	/**
	 * Returns the current facility's number of control requirements.
	 */
	public int getNumberOfControlRequirements()
	{
		return facility.getNumberOfControlRequirements();
	}

// ***********************************************
//   ControlRequirement to ListeningArea linkages
// ***********************************************

	/**
	 * Returns the control requirement which is associated with the passed in
	 * listening area.
	 */
	public ControlRequirement getAreaControlRequirement(ListeningArea area)
	{
		return facility.getAreaControlRequirement(area);
	}

	/**
	 * Returns the listening areas associated with the passed in control
	 * requirement.
	 */
	public ListeningArea[] getControlAreas(ControlRequirement control)
	{
		return facility.getControlAreas(control);
	}

	/**
	 * Clear the listening areas associated with the passed in control requirement.
	 */
	public void clearControlAreas(ControlRequirement control)
	{
		// Clears links without events or reconfiguration.
		facility.clearControlAreas(control);
	}

	/**
	 * Link the passed in control requirement to the passed in listening area,
	 * if able to.
	 */
	public void linkControlAndArea(
		ControlRequirement control,
		ListeningArea area)
	{
		// The event names the device mapped from the requirement, and
		// fireElectronicControlSetToArea reconfigures the system before notifying.
		boolean linked = facility.linkControlAndArea(control, area);
		if (linked) {
			ElectronicControl device =
				facility.deviceFromRequirement(control);
			fireElectronicControlSetToArea(device, area);
		}
	}

	/**
	 * Unlink the passed in control requirement from the passed in listening
	 * area, if able to.
	 */
	public void unlinkControlAndArea(
		ControlRequirement control,
		ListeningArea area)
	{
		boolean unlinked = facility.unlinkControlAndArea(control, area);
		// A null control device marks the area as having no control set.
		if (unlinked)
			fireElectronicControlSetToArea(null, area);
	}

// ********************************************************
//                Electronic Sources
// ********************************************************

	/**
	 * Return the current facility's electronic source branch controllers.
	 */
	public ElectronicSource[] getElectronicSources()
	{
		return facility.getElectronicSources();
	}

	/**
	 * Add the passed in electronic source branch controller to the current
	 * facility.
	 */
	public void addElectronicSource(ElectronicSource source)
	{
		// Adding a source to the facility does not reconfigure; only linking it to an area does.
		facility.addElectronicSource(source);
		fireElectronicSourceAdded(source);

	}

	/**
	 * Notifies the listener that an electronic device has been added to the
	 * current facility.
	 */
	protected void fireElectronicSourceAdded(ElectronicSource source)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, source);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.electronicSourceAdded(event);
		}

	}

	/**
	 * Removes the passed in electronic source branch controller from the
	 * current facility, if able to.
	 */
	public void removeElectronicSource(ElectronicSource source)
	{

		// if this source device is deleted it will be 
		// disassociated from any listening areas by use of this loop.
		ListeningArea[] areas = getListeningAreas();
		for (int i = 0; i < areas.length; i++) {
			removeElectronicSource(source, areas[i]);
		}

		// Unlinking from every area happens first and each real unlink reconfigures the system, so
		// a source linked to three areas causes three reconfigurations before it is removed.
		if (facility.removeElectronicSource(source))
			fireElectronicSourceRemoved(source);
	}

	/**
	 * Notifies the listener that an electronic source has been removed from
	 * the current facility.
	 */
	public void fireElectronicSourceRemoved(ElectronicSource source)
	{
		BusinessModelEvent event = new BusinessModelEvent(this, source);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);

			bml.electronicSourceRemoved(event);
		}

	}

	/**
	 * Clear all of the electronic source branch controllers from the current
	 * facility, if able to.
	 */
	public void clearElectronicSources()
	{
		//cannot clear it if it's not there.
		if (facility.getNumberOfElectronicSources() <= 0)
			return;

		//for each listening area clear the sources first.
		ListeningArea[] areas = getListeningAreas();
		// Clearing each area first gives listeners one electronicSourcesClearedFromArea event,
		// with its reconfiguration, for every area that had sources; the facility-wide clear
		// itself does not reconfigure.
		for (int i = 0; i < areas.length; i++) {
			clearElectronicSources(areas[i]);
		}

		facility.clearElectronicSources();
		fireElectronicSourcesCleared();
	}

	/**
	 * Notifies the listener that electronic sources have been cleared from
	 * the current facility.
	 */
	public void fireElectronicSourcesCleared()
	{
		BusinessModelEvent event = new BusinessModelEvent(this);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.electronicSourcesCleared(event);
		}
	}

	/**
	 * Returns the number of electronic source branch controllers within the
	 * current facility.
	 */
	public int getNumberOfElectronicSources()
	{
		return facility.getNumberOfElectronicSources();
	}

// ********************************************************
//                Program Material
// ********************************************************

	/**
	 * Adds the passed in program material to the passed in electronic source
	 * branch controller,
	 */
	public void addProgramMaterial(ElectronicSource source, ProgramMaterial material)
	{
		// Both null checks come before any change, so a bad argument leaves the source untouched.
		if (material == null)
			throw new IllegalArgumentException("Null Program Material");

		if (source == null)
			throw new IllegalArgumentException("Null Source");

		source.addProgramMaterial(material);
		fireProgramMaterialAdded(source, material);

	}

	/**
	 * Notifies the listener that program material has been added to the
	 * passed in electronic source branch controller,
	 */
	public void fireProgramMaterialAdded(
		ElectronicSource source,
		ProgramMaterial material)
	{
		// The added event carries only the source, while the removed event carries both the source
		// and the material.
		BusinessModelEvent event = new BusinessModelEvent(this, source);
		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);
			bml.programMaterialAdded(event);
		}

	}

	/**
	 * Removes the passed in program material from the passed in electronic
	 * source branch controller, if able to,
	 */
	public void removeProgramMaterial(
		ElectronicSource source,
		ProgramMaterial material)
	{
		if (material == null)
			throw new IllegalArgumentException("Null Program Material");

		if (source == null)
			throw new IllegalArgumentException("Null Source");

		if (source.removeProgramMaterial(material))
			fireProgramMaterialRemoved(source, material);
	}

	/**
	 * Notifies the listener that program material has been removed from the
	 * passed in electronic source branch controller,
	 */
	public void fireProgramMaterialRemoved(
		ElectronicSource source,
		ProgramMaterial material)
	{
		BusinessModelEvent event =
			new BusinessModelEvent(this, source, material);

		BusinessModelListener bml;

		for (int i = 0; i < businessModelListeners.size(); i++) {
			bml = (BusinessModelListener) businessModelListeners.get(i);

			bml.programMaterialRemoved(event);
		}

	}

	/**
	 * Returns the program material associated with the passed in electronic
	 * source branch controller,
	 */
	public ProgramMaterial[] getProgramMaterial(
		ElectronicSource source)
	{
		if (source == null)
			throw new IllegalArgumentException("Null Source");

		return source.getProgramMaterial();
	}

	/**
	 * Gets the number of program materials associated with the passed in
	 * electronic source branch controller,
	 */
	public int getNumberOfProgramMaterials(ElectronicSource source)
	{
		// source must be non-null; this accessor has no explicit check of its own.
		return source.getNumberOfProgramMaterials();
	}

	/**
	 * Clears all of the program material out of the passed in electronic
	 * source branch controller,
	 */
	public void clearProgramMaterial(ElectronicSource source)
	{
		if (source == null)
			throw new IllegalArgumentException("Null Source");

		//cannot clear it if it's not there.
		if (source.getNumberOfProgramMaterials() <= 0)
			return;

		source.clearProgramMaterial();
		fireProgramMaterialsCleared(source);
	}


    // debug flags
    private boolean debugAddElectronicSource = false;
    private boolean debugAddElectronicSources = false;
    private boolean debug_system_config = false;
    private boolean debugControlReq = false; 
    private boolean debug_stream = false;
    
    public void fireProgramMaterialsCleared(ElectronicSource source) {
    	BusinessModelEvent event = new BusinessModelEvent(this);
    	
    	for (int i = 0; i < businessModelListeners.size(); i++) 
    		((BusinessModelListener)businessModelListeners.get(i)).programMaterialsCleared(event);
    }
    
    public ElectronicControl[] getElectronicControls() {
        return facility.getElectronicControls();
    }

    public int getNumberOfElectronicControls() {
        return facility.getNumberOfElectronicControls();
    }

    /**
     * fireElectronicControlAdded reconfigures the system before notifying, unlike adding a source.
     */
    public void addElectronicControl(ElectronicControl control) {
        facility.addElectronicControl(control);
        fireElectronicControlAdded(control);
    }

    public void fireElectronicControlAdded(
            ElectronicControl control) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,control);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlAdded(event);
    }

    /**
     * When the facility removed nothing, a message is printed and there is no event or
     * reconfiguration.
     */
    public void removeElectronicControl (ElectronicControl control) {
        if (debugControlReq) System.out.println("RemoveElectronicControl");
        if (facility.removeElectronicControl(control))
            fireElectronicControlRemoved(control);
        else
            System.out.println("No control removed");
    }

    public void removeElectronicControlFromArea (ElectronicControl control, ListeningArea area) {
        if (facility.removeElectronicControlFromArea(control,area))
            fireElectronicControlRemoved(control);
    }

    public void fireElectronicControlRemoved(
            ElectronicControl control) {
        if (debugControlReq) System.out.println("Fire Control removed... configure system");
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,control);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlRemoved(event);
    }
    
    /**
     * Replaces an area's control requirement in one step: unlink and remove the old one, add and
     * link the new one, then reconfigure at most once. The area events go through the private fire
     * that skips reconfiguration, while removeControlRequirement and addControlRequirement still
     * fire their own requirement events.
     */
    public void swapControlRequirements (ControlRequirement oldReq, ControlRequirement newReq, ListeningArea area) {
        boolean unlinked = false;
        boolean linked = false;
        if(oldReq != null) {
            unlinked = facility.unlinkControlAndArea(oldReq,area);
            if (unlinked)
                fireElectronicControlSetToArea(null, area, false);
             //remove old control from control requirement list
            removeControlRequirement(oldReq);
        }
        // A new requirement without volume, select or auto-volume capability is not added at all,
        // so the area is left with no control requirement.
        if(newReq != null &&
          (newReq.getVolumeCapability() || newReq.getSelectCapability() || newReq.getAutoVolumeCapability())) {
            //add new control to control requirement list
            boolean success = addControlRequirement(newReq);
            //stop if the requirement could not be added
            if (!success) return;
            linked = facility.linkControlAndArea(newReq,area);
            if (linked) {
                 ElectronicControl device = facility.deviceFromRequirement(newReq);
                 fireElectronicControlSetToArea(device, area, false);
            }
        }
        //configure system only once, if necessary
        if (unlinked || linked) autoConfigureSystem();
    }

    /**
     * setElectronicControl with a null control only unlinks and returns, so no per-area event
     * fires; a single electronicControlsCleared event, with one reconfiguration, follows the
     * facility clear.
     */
    public void clearElectronicControls() {	
        if (getNumberOfElectronicControls() <= 0 )
            return;
        ListeningArea [] areas = getListeningAreas();
        for (int i=0; i<areas.length; i++) {
            ElectronicControl control = facility.getAreaControl(areas[i]);
            facility.unlinkControlAndArea(control, areas[i]);
            setElectronicControl(null, areas[i]);
        }
        facility.clearElectronicControls();
        fireElectronicControlsCleared();
    }

    public void fireElectronicControlsCleared() {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlsCleared(event);
    }

    public ElectronicSource[] getElectronicSources(ListeningArea area) {
        return facility.getAreaSources(area);
    }
    
    public int getNumberOfElectronicSources(ListeningArea area) {
        return facility.getNumAreaSources(area);
    }

    /**
     * Links an existing device directly, without a requirement; it fires and reconfigures only
     * when the facility reports a new link.
     */
    public void addElectronicSource(ElectronicSource source, ListeningArea area) {
        if (debugAddElectronicSource) {
            System.out.println("\n\nBusiness Model >>> addElectronicSource (to area)");    
            System.out.println("  calling linkSourceAndArea");
        }
        boolean linked = facility.linkSourceAndArea(source,area);
        if (linked) {
            fireElectronicSourceAddedToArea(source, area);
         }
    }

    /**
     * Device form of linkSourcesAndArea: one array event for several new links, a single-source
     * event for one, and nothing for zero.
     */
    public void addElectronicSources(ElectronicSource[] sources, ListeningArea area) {
        if (debugAddElectronicSources) {
            System.out.println("\n\nBusiness Model >>> addElectronicSources (to area)");    
            System.out.println("  calling linkSourceAndArea");
        }
        Vector addedSources = new Vector();
        for (int i=0; i<sources.length; i++) {
            boolean result = facility.linkSourceAndArea(sources[i],area);
            if (result) addedSources.add(sources[i]);
         }
        int numAdded = addedSources.size();
        if (numAdded > 1) {
            ElectronicSource[] deviceArray = new ElectronicSource[numAdded];
            for (int i=0; i<numAdded; i++) deviceArray[i] = (ElectronicSource)addedSources.elementAt(i);
            fireElectronicSourcesAddedToArea(deviceArray, area);
        }
        else if (numAdded == 1) { //just fire a single device event
            fireElectronicSourceAddedToArea((ElectronicSource)addedSources.elementAt(0), area);
        }
    }

    public void fireElectronicSourceAddedToArea(
            ElectronicSource source,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,source, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourceAddedToArea(event);
    }

    public void fireElectronicSourcesAddedToArea(
            ElectronicSource[] sources,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,sources, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourcesAddedToArea(event);
    }

        /**
         * Only unlinks from the area; the source stays in the facility.
         */
        public void removeElectronicSource(
            ElectronicSource source,
        ListeningArea area) {
        if (facility.unlinkSourceAndArea(source, area))
            fireElectronicSourceRemovedFromArea(source, area);
    }

    public void fireElectronicSourceRemovedFromArea(
            ElectronicSource source,
            ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this,source, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourceRemovedFromArea(event);
    }

    public void clearElectronicSources(ListeningArea area) {	
        if (facility.getNumAreaSources(area) <= 0 )
            return;
        facility.clearAreaSources(area);
        fireElectronicSourcesClearedFromArea(area);
    }

    public void fireElectronicSourcesClearedFromArea(ListeningArea area) {
        autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicSourcesClearedFromArea(event);
    }

    public void setElectronicControl(ElectronicControl control, ListeningArea area) {
        setElectronicControl(control, area, true);
    }

    /**
     * The area's current control is always unlinked first, so passing null clears the control with
     * no event or reconfiguration; a non-null control is linked with matchNumSources and announced
     * with a reconfiguration.
     */
    public void setElectronicControl(ElectronicControl control, ListeningArea area, boolean matchNumSources) {
        if (debug_control_bug)
            System.out.println("setElectronicControl... area = "+area);
        if (debugControlReq) System.out.println("setElectronicControl... ");
        // A null area is ignored before anything changes.
        if(area == null) {
            if (debugControlReq) System.out.println("  Area is null");
            return;
        }
        ElectronicControl ctl = facility.getAreaControl(area);
        if (ctl != null) facility.unlinkControlAndArea(ctl, area);
        if(control == null) {
            if (debugControlReq) System.out.println("  New control is null");
            return;
        }
        boolean linked = facility.linkControlAndArea(control,area,matchNumSources);
        if (linked)
            fireElectronicControlSetToArea(control, area);
    }
    public void fireElectronicControlSetToArea(ElectronicControl control,
                                               ListeningArea area) {
        fireElectronicControlSetToArea(control, area, true);
    }
    /**
     * reconfigure false lets swapControlRequirements gather its changes into one
     * autoConfigureSystem call; the public form always passes true.
     */
    private void fireElectronicControlSetToArea(ElectronicControl control,
                                               ListeningArea area, boolean reconfigure) {
        if (reconfigure) autoConfigureSystem();
        BusinessModelEvent event = new BusinessModelEvent(this, control, area);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).electronicControlSetToArea(event);
    }

    public ElectronicControl getElectronicControl(ListeningArea area) {
        return facility.getAreaControl(area);
    }
    
    /**
     * Candidate amplifier changes notify listeners but do not reconfigure the system.
     */
    public void addCandidateAmplifier(Amplifier amp) {
        facility.addCandidateAmplifier(amp);
        fireCandidateAmplifierAdded(amp);
    }

    public void fireCandidateAmplifierAdded(Amplifier amp) {
        BusinessModelEvent event = new BusinessModelEvent(this, amp);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifierAdded(event);
    }

    public Amplifier[] getCandidateAmplifiers() {
        return facility.getCandidateAmplifiers();
    }

    public int getNumberOfCandidateAmplifiers() {
        return facility.getNumberOfCandidateAmplifiers();
    }

    public void removeCandidateAmplifier(Amplifier amp) {
        if (facility.removeCandidateAmplifier(amp))
            fireCandidateAmplifierRemoved(amp);
    }

    public void fireCandidateAmplifierRemoved(Amplifier amp) {
        BusinessModelEvent event = new BusinessModelEvent(this, amp);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifierRemoved(event);
    }

    public void clearCandidateAmplifiers() {	
        if (facility.getNumberOfCandidateAmplifiers() <= 0)
            return;
        facility.clearCandidateAmplifiers();
        fireCandidateAmplifiersCleared();
    }

    public void fireCandidateAmplifiersCleared() {
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateAmplifiersCleared(event);
    }

    /**
     * Stored on the space rather than the facility; this method itself starts no layout.
     */
    public void addCandidateSystem(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        space.addCandidateSystem(loudspeakerSystem);
        fireCandidateLoudspeakerSystemAdded(loudspeakerSystem, space);
    }

    public void fireCandidateLoudspeakerSystemAdded(LoudspeakerSystem loudspeakerSystem,AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystem, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemAdded(event);
    }

    /**
     * Replaces the space's whole candidate list and reports it with one event.
     */
    public void setCandidateSystemList(LoudspeakerSystem[] loudspeakerSystems, AcousticSpace space) {
        space.setCandidateSystemList(loudspeakerSystems);
        fireCandidateLoudspeakerSystemListSet(loudspeakerSystems, space);
    }
    
    public void fireCandidateLoudspeakerSystemListSet(LoudspeakerSystem[] loudspeakerSystems,AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystems, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemListSet(event);
    }

    public LoudspeakerSystem[] getCandidateSystems(AcousticSpace space) {
        return space.getCandidateSystems();
    }

    public void removeCandidateSystem(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        if (space.removeCandidateSystem(loudspeakerSystem))
            fireCandidateLoudspeakerSystemRemoved(loudspeakerSystem, space);
    }

    public int getNumberOfCandidateSystems(AcousticSpace space) {
        return space.getNumberOfCandidateSystems();
    }

    public void fireCandidateLoudspeakerSystemRemoved(LoudspeakerSystem loudspeakerSystem, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, loudspeakerSystem, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateLoudspeakerSystemRemoved(event);
    }

    public void clearCandidateSystems(AcousticSpace space) {
        if (space.getNumberOfCandidateSystems() <= 0)
            return;
        space.clearCandidateSystems();
        fireCandidateSystemsCleared(space);
    }
    
    public void fireCandidateSystemsCleared(AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, space);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).candidateSystemsCleared(event);
    }
    

    public ScheduledEvent createScheduledEvent() {
        return new ScheduledEventImpl();
    }
    
    /**
     * Area-level scheduled events are held by the ListeningArea itself; facility-wide events go
     * through addScheduledEvent(ScheduledEvent) below.
     */
    public void addScheduledEvent(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        listeningArea.addScheduledEvent(scheduledEvent);
        fireScheduledEventAddedToArea(scheduledEvent, listeningArea);
    }
    
    public void fireScheduledEventAddedToArea(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventAddedToArea(event);
    }

    /**
     * Fires only when the area reports a removal.
     */
    public void removeScheduledEvent(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        if (listeningArea.removeScheduledEvent(scheduledEvent))
            fireScheduledEventRemovedFromArea(scheduledEvent, listeningArea);
    }

    public void fireScheduledEventRemovedFromArea(ScheduledEvent scheduledEvent, ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventRemovedFromArea(event);
    }

    /**
     * An area with no events produces no clear event.
     */
    public void clearScheduledEvents(ListeningArea listeningArea) {	
        if (listeningArea.getNumberOfScheduledEvents() <= 0)
            return;
        listeningArea.clearScheduledEvents();
        fireScheduledEventsClearedFromArea(listeningArea);
    }

    public void fireScheduledEventsClearedFromArea(ListeningArea listeningArea) {
        BusinessModelEvent event = new BusinessModelEvent(this, listeningArea);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventsClearedFromArea(event);
    }

    public ScheduledEvent[] getScheduledEvents(ListeningArea listeningArea) {	
    	return listeningArea.getScheduledEvents();
    }
    
    public int getNumberOfScheduledEvents(ListeningArea listeningArea) {
    	return listeningArea.getNumberOfScheduledEvents(); 	
    }
    
    /**
     * Facility-wide events, independent of any listening area.
     */
    public void addScheduledEvent(ScheduledEvent scheduledEvent) {
        facility.addScheduledEvent(scheduledEvent);
        fireScheduledEventAdded(scheduledEvent);
    }

    public void fireScheduledEventAdded(ScheduledEvent scheduledEvent) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventAdded(event);
    }

    public void removeScheduledEvent(ScheduledEvent scheduledEvent) {
        if (facility.removeScheduledEvent(scheduledEvent))
            fireScheduledEventRemoved(scheduledEvent);
    }

    public void fireScheduledEventRemoved(ScheduledEvent scheduledEvent) {
        BusinessModelEvent event = new BusinessModelEvent(this, scheduledEvent);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventRemoved(event);
    }

    public void clearScheduledEvents() {	
        if (facility.getNumberOfScheduledEvents() <= 0)
            return;
        facility.clearScheduledEvents();
        fireScheduledEventsCleared();
    }

    public void fireScheduledEventsCleared() {
        BusinessModelEvent event = new BusinessModelEvent(this);

        for (int i = 0; i < businessModelListeners.size(); i++) 
            ((BusinessModelListener) businessModelListeners.get(i)).scheduledEventsCleared(event);
    }
   
    public ScheduledEvent[] getScheduledEvents() {
        return facility.getScheduledEvents();
    }

    public int getNumberOfScheduledEvents() {
        return facility.getNumberOfScheduledEvents();
    }
    
    /**
     * Sets up the hardware stack through the optimizer.
     */
    public void preConfigureSystem() {
        // Delegates straight to the optimizer; no event fires and suppressAutoLayout is not
        // consulted.
        optimizer.preConfigureSystem(facility);
    }
    
    /**
     * Configures the system unless auto-layout is suppressed.
     */
    protected void autoConfigureSystem() {
    	// Returns before any work while suppressed; the debug message is keyed to
    	// debug_configureRoom.
    	if (suppressAutoLayout) {
            if (debug_configureRoom)
                System.out.println("Suppress Auto-Configure System"); 
            return;
        }
        configureSystem();
    }
    
    /**
     * Calls the optimizer to configure the system
     */
    public void configureSystem() {
    	if (debug_configureSystem)
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nsystem config\n^^^^^^^^^^^^^^^^^^\n");	
    	
    	//1 optimize stack layout
        SystemConfiguration config = getSystemConfiguration();
        // The previous solution is cleared so the optimizer builds from an empty system solution.
        // verifyControls then runs before listeners hear systemConfigured, because it may replace
        // controls on amplifier channels, and the same SystemConfiguration object is passed to
        // them.
        config.clearSystemSolution();
        optimizer.configureSystem(facility);
        
        // 2 verify controls
        verifyControls();
   
        if (debug_system_config) {
            facility.dumpTables();
            dumpSystemConfiguration();
        }
        // 3 fire an event indicating that it's finished
        fireSystemConfigured(config);
        //4 dump diagram if set up
        if (debug_stream)
            dumpStreamDiagram(); 
    }

/*
 * An AbstractBusinessModel implements the portions of the BusinessModel interface that are
 * common across implementation specializations. Use this class as the superclass when creating
 * a simpler or more complex version of BusinessModel.
 *
 */

    protected transient PropertyChangeSupport acousticSpaceAttributesSupport = new PropertyChangeSupport(this);
    protected transient PropertyChangeSupport nonAcousticSpaceAttributesSupport = new PropertyChangeSupport(this);

    private boolean debug = false;
    private boolean debug_room = false;
    private boolean dump_config = false;
    private boolean dump_loudspeakers = false;

    private boolean debug_swap_controls = false;

    private boolean debug_taps = false;

    /**
     * The test routines save this, set it true to silence the configuration summary printed after
     * each layout, and put the old value back when they finish.
     */
    protected boolean suppress_result_print = false;

    /**
     * Starts true, so configureRoom and the best or selected setters print configuration basics
     * unless suppress_result_print is set.
     */
    private boolean dump_stats = true;

    /**
     * When set, configureRoom asks the optimizer for a per-region variance dump of the best
     * configuration.
     */
    protected boolean dump_region_results = false;

    /**
     * Perform as much verification of controls as possible.  Present strategy
     * is to try and convert obviously wrong controls to presumably right
     * ones.
     *
     */
    protected void verifyControls() {

        // loop thru each amp
        //    for each loudspeaker on each output:
        //        find LS area
        //        get area control requirement
        //        map from area control requirement to a control id
        //        check for match between requirement and used control id
        //        replace the control when they don't match

        SystemConfiguration sysConfig = facility.getSystemConfiguration();

        // Build a table of ElectronicControl -> List of amplifiers that use that control
        Amplifier[] amps = sysConfig.getAmplifiers();

        // First pass: for each control found on any amplifier output, record the distinct
        // amplifiers using it and, in the same order, the first channel of each amplifier that
        // uses it. The two tables grow in step, so position i in a control's channel list belongs
        // to position i in its amplifier list.
        VectorHashtable controlToAmpTable = new VectorHashtable();

        // Specific AmplifierChannels that use the control.
        VectorHashtable controlToChannelTable = new VectorHashtable();

        for (int i = 0; i < amps.length; i++) {
            Amplifier thisAmp = amps[i];
            int numOutputs = thisAmp.getNumberOfAmplifierOutputChannels();

            for (int j = 0; j < numOutputs; j++) {
                ElectronicControl thisControl = thisAmp.getElectronicControl(j);

                if (thisControl != null) {
                    // The first sighting of a control creates its empty vectors in both tables.
                    if (!controlToAmpTable.containsKey(thisControl)) {
                        Vector vector = new Vector();
                        controlToAmpTable.put(thisControl, vector);

                        vector = new Vector();
                        controlToChannelTable.put(thisControl, vector);
                    }

                    // An amplifier using the same control on several outputs is listed once, with
                    // the first such channel.
                    if (!controlToAmpTable.containsObjectAtKey(thisAmp, thisControl)) {
                        controlToAmpTable.addToVectorAtKey(thisAmp, thisControl);
                        controlToChannelTable.addToVectorAtKey(thisAmp.getOutputChannel(j),
                            thisControl);
                    }
                }
            }
        }

        ElectronicControlFactory cf = ElectronicControlFactory.theInstance();

        // Second pass: for each control, visit every amplifier using it and consider a swap where
        // the control supports none of the amplifier's protocols.
        for (Enumeration controlItems = controlToAmpTable.keys(); controlItems.hasMoreElements(); ) {
            ElectronicControl thisControl = (ElectronicControl)controlItems.nextElement();
            Vector ampList = controlToAmpTable.get(thisControl);
            Vector channelList = controlToChannelTable.get(thisControl);

            ElectronicControl newControl = null;

            if (ampList.size() > 1) {
                System.out.println("WARNING: control split across amps");
            }

            Iterator ampItems = ampList.iterator();
            // index counts every amplifier visited, skipped ones included, so it stays aligned
            // with channelList.
            int index = -1;
            while (ampItems.hasNext()) {
                index++;

                Amplifier amp = (Amplifier)ampItems.next();
                Protocol[] protocols = amp.getControlProtocols();

                // A control that supports one of this amplifier's protocols is kept as it is.
                if (thisControl.supportsAProtocol(protocols)) {
                    continue;
                }

                AmplifierChannel channel = (AmplifierChannel)channelList.elementAt(index);
                // The channel's first lot must exist and hold a loudspeaker; that loudspeaker's
                // area decides which control requirement applies.
                LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();
                Loudspeaker loudspeaker = lots[0].firstElement();  // Any will do
                ListeningArea area = sysConfig.getLoudspeakerArea(loudspeaker);
                int numSources = facility.getNumAreaSources(area);
                ControlRequirement cr = facility.getAreaControlRequirement(area);

                if (cr == null) {
                    System.out.println("WARNING: no control requirement for area");
                    continue;
                }

                // The factory chooses a model for the area's control requirement, its number of
                // sources and this amplifier's protocols; null means no model fits.
                ModelKey key = cf.mapControlRequirementToControl(cr, numSources, protocols);

                // A replacement happens only when a fitting model exists and its key differs from
                // the current control's; with no fitting model the old control stays in place.
                if ((key == null) || !key.equals(thisControl.getModelKey())) {

                    Protocol[] controlProtocols = thisControl.getProtocolList();

                    if (debug_swap_controls) {
                        System.out.println("\n\nSwap controls");
                        for (int pi = 0; pi < controlProtocols.length; pi++) {
                            System.out.println("  ctl p [" + pi + "]  = <" +
                                controlProtocols[pi].getProtocolName() + ">");
                        }
                        for (int pi = 0; pi < protocols.length; pi++) {
                            System.out.println("  amp p [" + pi + "]  = <" +
                                protocols[pi].getProtocolName() + ">");
                        }
                    }

                    if (key != null) {
                        // One replacement is created per original control and reused for all of
                        // its amplifiers that need it, so they share a single new control object.
                        if (newControl == null) {
                            newControl = cf.createElectronicControl(key);
                        }

                        // The facility swaps the control for the requirement first, and then the
                        // amplifier channel is pointed at the new control.
                        facility.replaceControl(thisControl, newControl, cr);

                        int channelIndex = amp.getChannelIndex(channel);

                        amp.setElectronicControl(newControl, channelIndex);
                    }
                }
            }
        }
    }

    public void dumpSystemConfiguration() {
        facility.dumpSystemConfiguration();
    }

    /**
     * Flushes but leaves the writer open; closing is up to the caller.
     */
    public void dumpSystemConfiguration(BufferedWriter out) {
        facility.dumpSystemConfiguration(out);
        try {
            out.flush();
        }
        catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    public void dumpBlockDiagram() {
        facility.dumpBlockDiagram();
    }

    public void dumpStreamDiagram() {
        facility.dumpStreamDiagram();
    }

    public void dumpBlockDiagram(BufferedWriter out) {
        facility.dumpBlockDiagram(out);
    }

    public void fireSystemConfigured(SystemConfiguration config) {
        BusinessModelEvent event = new BusinessModelEvent(this, config);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.systemConfigured(event);
        }
    }

    /**
     * Gate for automatic room layout; code that must lay out a room regardless calls configureRoom
     * directly.
     */
    protected void autoConfigureRoom(AcousticSpace space) {

        if (debug_configureRoom) {
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nroom auto-config\n^^^^^^^^^^^^^^^^^^\n");
        }

        if (suppressAutoLayout) {
            if (debug_configureRoom) {
                System.out.println("Suppress Auto-Configure Room");
            }
            return;
        }

        configureRoom(space);
    }

    // Shared by all instances of this class loaded via the same classloader.
    protected static BoundedRangeModel staticProgressModel = new DefaultBoundedRangeModel();

    public static BoundedRangeModel getStaticProgressModel() {
        return staticProgressModel;
    }

    /**
     * Uses the static progress model, so every instance that calls this form reports on the same
     * bar.
     */
    public void configureRoom(AcousticSpace space) {
        configureRoom(space, getStaticProgressModel());
    }

    /**
     * Progress is 0 at start, 5 before the optimizer, which is given a task length of 95 - 5 = 90
     * units to report within, 95 after it, and 100 once roomConfigured has been fired; the early
     * exits jump straight to 100. progressModel may be null, in which case nothing is reported.
     */
    public void configureRoom(AcousticSpace space, BoundedRangeModel progressModel) {

        int progressStart = 0;
        int progressOptimizerStart = 5;
        int progressOptimizerEnd = 95;
        int progressEventFiredStart = progressOptimizerEnd;
        int progressEventFiredEnd = 100;
        int progressEnd = 100;

        int optimizerTaskLength = progressOptimizerEnd - progressOptimizerStart;

        if (progressModel != null) {
            progressModel.setValue(progressStart);
        }

        if (debug_configureRoom) {
            System.out.println("\n\n^^^^^^^^^^^^^^^^^^\nroom config\n^^^^^^^^^^^^^^^^^^\n");
        }

        // A room with no defined volume, or without any real listening area, is not laid out, and
        // the run ends with no event.
        if (!space.hasDefinedVolume()) {

            if (debug_configureRoom) {
                System.out.println(".. Abort since room has no volume");
            }
            if (progressModel != null) {
                progressModel.setValue(progressEnd);
            }
            return;
        }

        if (!facility.containsRealAreas(space)) {

            if (debug_configureRoom) {
                System.out.println(".. Abort since room has no real areas");
            }
            if (progressModel != null) {
                progressModel.setValue(progressEnd);
            }
            return;
        }

        if (debug) {
            System.out.println("BusinessModel.configureRoom");
        }

        // Listeners on the old best configuration are detached before the optimizer runs, so its
        // changes are not taken as hand edits; they are attached to the new best configuration
        // afterwards.
        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        if (progressModel != null) {
            progressModel.setValue(progressOptimizerStart);
        }

        optimizer.configureRoom(facility, space, progressModel, optimizerTaskLength);

        if (progressModel != null) {
            progressModel.setValue(progressOptimizerEnd);
        }

        // The best configuration is read after the optimizer has run; this is the configuration
        // the event reports.
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);

        if (dump_region_results) {
            optimizer.dumpRegionVariance(config, facility, space);
        }

        if (dump_stats && !suppress_result_print) {
            config.dumpBasics();

            if (debug_taps) {
                dumpDesignGuideSPL(space, config);
            }
        }

        if (debug_room) {
            if (dump_config) {
                if (config != null) {
                    config.dump(dump_loudspeakers);
                }
            }
            space.dumpState();
        }

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.addListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.addListeners(lc);
            }
        }

        if (progressModel != null) {
            progressModel.setValue(progressEventFiredStart);
        }
        // fireRoomConfigured also reconfigures the system, so one room change ends with a full
        // system layout before progress reaches 100.
        fireRoomConfigured(config, space);

        if (progressModel != null) {
            progressModel.setValue(progressEventFiredEnd);
        }
    }

    /**
     * Listeners hear about the room first; the system reconfiguration that follows then fires
     * systemConfigured as well.
     */
    public void fireRoomConfigured(LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomConfigured(event);
        }

        autoConfigureSystem();
    }

    /**
     * Same order as fireRoomConfigured, but listeners receive roomSolutionSwapped.
     */
    public void fireRoomSolutionSwapped(LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomSolutionSwapped(event);
        }

        autoConfigureSystem();
    }

    public SystemConfiguration getSystemConfiguration() {
        return facility.getSystemConfiguration();
    }

    /**
     * Replaces the configuration with no event and without moving any listeners.
     */
    public void setSystemConfiguration(SystemConfiguration configuration) {
        facility.setSystemConfiguration(configuration);
    }

    public LoudspeakerModelLot newLoudspeakerModelLot() {
        return facility.newLoudspeakerModelLot();
    }

    public LoudspeakerModelLot newLoudspeakerModelLot(Loudspeaker device,
                                                      int qty,
                                                      double tap) {

        return facility.newLoudspeakerModelLot(device, qty, tap);
    }

    public LoudspeakerConfiguration newLoudspeakerConfiguration(AcousticSpace space) {
        return facility.newSpaceConfig(space);
    }

    public LoudspeakerConfiguration[] getLoudspeakerConfigurations(AcousticSpace space) {

        return facility.getSpaceConfigs(space);
    }

    /**
     * Gets the number of loudspeaker configurations for an acoustic space.
     *
     * @return The number of loudspeaker configurations for the specified acoustic space.
     */
    public int getNumberOfLoudspeakerConfigurations(AcousticSpace space) {
        return facility.getNumSpaceConfigs(space);
    }

    public LoudspeakerConfiguration getBestLoudspeakerConfig(AcousticSpace space) {

        return facility.getBestSpaceConfig(space);
    }

    /**
     * Picks, among the space's existing configurations, the one built for loudspeakerSystem, makes
     * it the best, prints its summary and fires roomConfigured, which also reconfigures the
     * system. With no match nothing is changed or fired.
     */
    public void setBestLoudspeakerConfig(AcousticSpace space,
                                      LoudspeakerSystem loudspeakerSystem) {

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        if (loudspeakerSystem == null) {
            // The choice is printed to the console every time, null included.
            System.out.println("businessModel.setBestLoudspeakerConfig: NULL");
        }
        else {
            System.out.println("businessModel.setBestLoudspeakerConfig: " +
                               loudspeakerSystem.toString());
        }

        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);

        for (int i = 0; i < configs.length; i++) {
            LoudspeakerSystem sys = configs[i].getLoudspeakerSystem();

            // Identity comparison: an equal but distinct LoudspeakerSystem object does not match.
            if (sys == loudspeakerSystem) {
                facility.setBestSpaceConfig(space, configs[i]);

                if (dump_stats && !suppress_result_print) {
                    configs[i].dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, configs[i]);
                    }
                }

                if (debug_room) {
                    if (dump_config) {
                        if (configs[i] != null) {
                            configs[i].dump(dump_loudspeakers);
                        }
                    }
                    space.dumpState();
                }

                if (testDirectManipulation) {
                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    if (lc != null) {
                        Loudspeaker[] speakers = lc.getAllLoudspeakers();
                        lc.addListeners(speakers);

                        SystemConfiguration sc = facility.getSystemConfiguration();
                        sc.addListeners(lc);
                    }
                }

                fireRoomConfigured(configs[i], space);
                return;
            }
        }
    }

    /**
     * Same selection as setBestLoudspeakerConfig without the console line, but announced as
     * roomSolutionSwapped.
     */
    public void setSelectedLoudspeakerConfig(AcousticSpace space,
                                             LoudspeakerSystem loudspeakerSystem) {

        LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);

        if (testDirectManipulation) {
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            if (lc != null) {
                Loudspeaker[] speakers = lc.getAllLoudspeakers();
                lc.removeListeners(speakers);

                SystemConfiguration sc = facility.getSystemConfiguration();
                sc.removeListeners(lc);
            }
        }

        for (int i = 0; i < configs.length; i++) {
            LoudspeakerSystem sys = configs[i].getLoudspeakerSystem();

            if (sys == loudspeakerSystem) {
                facility.setBestSpaceConfig(space, configs[i]);

                if (dump_stats && !suppress_result_print) {
                    configs[i].dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, configs[i]);
                    }
                }

                if (debug_room) {
                    if (dump_config) {
                        if (configs[i] != null) {
                            configs[i].dump(dump_loudspeakers);
                        }
                    }
                    space.dumpState();
                }

                if (testDirectManipulation) {
                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    if (lc != null) {
                        Loudspeaker[] speakers = lc.getAllLoudspeakers();
                        lc.addListeners(speakers);

                        SystemConfiguration sc = facility.getSystemConfiguration();
                        sc.addListeners(lc);
                    }
                }

                fireRoomSolutionSwapped(configs[i], space);
                return;
            }
        }
    }

    public void addAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener) {

        acousticSpaceAttributesSupport.addPropertyChangeListener(listener);
    }

    public void removeAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener) {

        acousticSpaceAttributesSupport.removePropertyChangeListener(listener);
    }

    public void addNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener) {

        nonAcousticSpaceAttributesSupport.addPropertyChangeListener(listener);
    }

    public void removeNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener) {

        nonAcousticSpaceAttributesSupport.removePropertyChangeListener(listener);
    }

    /**
     * Null is rejected up front, since every fire loop casts and calls each entry.
     */
    public void addBusinessModelListener(BusinessModelListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Null Listener");
        }

        businessModelListeners.add(listener);
    }

    /**
     * Removes the first occurrence only, as Vector.remove(Object) does.
     */
    public void removeBusinessModelListener(BusinessModelListener listener) {
        businessModelListeners.remove(listener);
    }

    /**
     * An unknown name, for which the factory returns null, is ignored silently; the amplifier goes
     * into the system configuration, not the candidate list, and no reconfiguration follows.
     */
    public void addAmplifier(String name) {
        AmplifierFactory af = AmplifierFactory.theInstance();
        Amplifier amp = af.createAmplifier(name);

        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        sc.addAmplifier(amp);
        fireAmplifierAdded(amp);
    }

    public void addAmplifier(Amplifier amp) {
        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        sc.addAmplifier(amp);
        fireAmplifierAdded(amp);
    }

    public void fireAmplifierAdded(Amplifier amplifier) {
        BusinessModelEvent event = new BusinessModelEvent(this, amplifier);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.amplifierAdded(event);
        }
    }

    /**
     * Fires only when the system configuration reports the removal.
     */
    public void removeAmplifier(Amplifier amp) {
        if (amp == null) {
            return;
        }

        SystemConfiguration sc = getSystemConfiguration();
        boolean removed = sc.removeAmplifier(amp);
        if (removed) {
            fireAmplifierRemoved(amp);
        }
    }

    public void fireAmplifierRemoved(Amplifier amplifier) {
        BusinessModelEvent event = new BusinessModelEvent(this, amplifier);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.amplifierRemoved(event);
        }
    }

    public void addSourceToAmplifier(String name, Amplifier amplifier, int inputChannel) {
        // Not supported here; prints the call stack to show the caller.
        Thread.dumpStack();
    }

    public void fireSourceAddedToAmplifier(ElectronicSource source,
                                           Amplifier amplifier,
                                           int outputChannel) {
        BusinessModelEvent event = new BusinessModelEvent(this, source, amplifier, outputChannel);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.sourceAddedToAmplifier(event);
        }
    }

    public void addControlToAmplifier(String name,
                                      Amplifier amplifier,
                                      int outputChannel) {
        // Not supported here; prints the call stack to show the caller.
        Thread.dumpStack();
    }

    public void fireControlAddedToAmplifier(ElectronicControl control,
                                            Amplifier amplifier,
                                            int outputChannel) {
        BusinessModelEvent event = new BusinessModelEvent(this, control, amplifier, outputChannel);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.controlAddedToAmplifier(event);
        }
    }

    /**
     * Adds a new initialized room to the business model.
     *
     * @param name The name of the room.
     * @return A new room.
     */
    public AcousticSpace addRoom(String name) {
        AcousticSpace space = createAcousticSpace();

        // Defaults: a 30 by 40 rectangle at the origin and the fixed codes 2, 1 and 3 for mount
        // location, mount type and ceiling material.
        space.setName(name);
        space.setFloorPlanShape(new GeneralPath(new Area(new Rectangle2D.Double(0.0, 0.0, 30.0, 40.0))));
        space.setMountLocationPreference(2);
        space.setMountTypePreference(1);
        space.setCeilingMaterial(3);

        // Create the listening area (the test point)
        ListeningArea listeningArea = createListeningArea();
        // The area is named after the room.
        listeningArea.setListeningAreaName(name);

        // Add the listening area to the business model
        addListeningArea(listeningArea);

        // Add the acoustic space to the business model
        addAcousticSpace(space);

        // create a speaker configuration for the new room
        SystemConfiguration sc = getSystemConfiguration();
        // A new room starts with one configuration holding its single area, which is added to both
        // that configuration and the system configuration.
        LoudspeakerConfiguration lc = sc.newSpaceConfig(space);
        if (lc == null) {
            System.out.println("In addRoom, best LoudspeakerConfiguration is null");
        }

        // add the listening area to the room
        lc.addArea(listeningArea);

        // The association below also runs floor-plan matching and, when that changes anything and
        // auto layout is on, a room configuration, all before roomAdded fires.
        sc.addArea(listeningArea);

        // Associate the listening area with the acoustic space
        associateListeningAreaWithAcousticSpace(listeningArea, space);

        // Fire an event to notify
        fireRoomAdded(space);

        return space;
    }

    /**
     * Fire a BusinessModelEvent to all BusinessModelListeners.
     *
     * @param space The AcousticSpace that was added.
     */
    public void fireRoomAdded(AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, space);

        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml =
                (BusinessModelListener)businessModelListeners.get(i);
            bml.roomAdded(event);
        }
    }


  /**
   * Builds numberOfUnits loudspeakers of the named model at the given tap, puts them in a new lot
   * in the room's first listening area, wires them to the amplifier output, updates capacities and
   * fires loudspeakerGroupAdded. Model, tap and count are checked in that order, and a failure
   * throws IllegalArgumentException before anything changes.
   */
  public
  void
  addLoudspeakerGroup(
    AcousticSpace room,
    Amplifier amplifier,
    int outputChannel,
    String modelName,
    int numberOfUnits,
    double tap)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.println("addLoudspeakerGroup\n-------------------------\n");
    }

    LoudspeakerFactory factory =
      LoudspeakerFactory.theInstance();

    ModelKey key =
      factory.getLoudspeakerKeyFromName(modelName);

    // The model loaded here serves only as a template; each unit in the loop is created from it.
    Loudspeaker model =
      LoudspeakerFactory.createLoudspeaker(key);

    if (model == null) {

      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal Loudspeaker Model " + modelName);
    }
    if (!model.isValidTap(tap)) {
      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal tap for Loudspeaker Model " + modelName);
    }

    if (numberOfUnits <= 0) {

      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal number of units: " + numberOfUnits);
    }

    // The first of the room's areas is used, so the room must have at least one.
    ListeningArea[] areas =
      facility.getSpaceAreas(room);
    ListeningArea area =
      areas[0];

    // create loudspeaker config sets & model lot
    System.out.println("\n\n\nCreating Lot from BM.addGroup");

    LoudspeakerModelLot lot =
      facility.newLoudspeakerModelLot();
    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(room);

    // A configuration is created for the room when none is the best yet, with a notice printed.
    if (speakerConfig == null) {
      System.out.println("\n.............\n" + "Requesting LoudspeakerConfiguration, when none exists\n");
      speakerConfig =
        this.newLoudspeakerConfiguration(room);
    }

    // The lot is registered with the area while still empty and is filled in the loop below.
    speakerConfig.addAreaLot(lot, area);

    speakerConfig.addArea(area);

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    sysConfig.addArea(area);

    // add speakers to channel & update state

    AmplifierChannel channel =
      amplifier.getOutputChannel(outputChannel);

    channel.addLoudspeakerModelLot(lot);

    // Each unit is linked both ways: the amplifier upstream of the speaker, the speaker downstream
    // of both the channel and the amplifier, and the speaker placed in the area in both
    // configurations. Four units give four distinct objects in one lot.
    for (int i = 0; i < numberOfUnits; i++) {

      // create separate clone instances for each speaker

      Loudspeaker speaker =
        LoudspeakerFactory.createLoudspeaker(model);

      speaker.setTap(tap);

      speaker.addUpstreamDevice(amplifier);

      lot.addLoudspeaker(speaker);

      channel.addDownstreamDevice(speaker);

      amplifier.addDownstreamDevice(speaker);

      speakerConfig.addLoudspeakerToArea(speaker, area);
      sysConfig.addLoudspeakerToArea(speaker, area);
    }

    // Runs once after all units are attached, followed by the capacity adjustment, so both see the
    // complete lot.
    channel.syncLots();

    amplifier.adjustCapacity();

    // The event reports the channel index the caller passed in.
    fireLoudspeakerGroupAdded(room,
      amplifier, outputChannel,
      lot);

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();
  }

  /**
   * Attaches an already filled lot to a channel, with the same wiring steps as the name-based form
   * applied to the lot's speakers as an array; the channel index for the event is looked up from
   * the amplifier.
   */
  public
  void
  addLoudspeakerGroup(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot)
  {

    if (debug_zone) {

      System.out.println("\n-------------------------");
      System.out.print("addLoudspeakerGroup, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // verify speaker config exists

    if (speakerConfig == null) {

      // create loudspeaker config sets

      System.out.println("\n.............\n" + "Requesting LoudspeakerConfiguration, when none exists\n");
      speakerConfig =
        this.newLoudspeakerConfiguration(space);
    }

    int channelIndex =
      amplifier.getChannelIndex(channel);

    // add loudspeaker lots to config tables
    speakerConfig.addAreaLot(lot, area);

    SystemConfiguration sysConfig =
      getSystemConfiguration();
    sysConfig.addArea(area);

    // add lots to channel or group

    channel.addLoudspeakerModelLot(lot);

    Loudspeaker[] speakers =
      lot.getLoudspeakers();

    channel.addDownstreamDevices(speakers);

    // add speakers to config sets
    speakerConfig.addLoudspeakersToArea(speakers, area);
    sysConfig.addLoudspeakersToArea(speakers, area);

    // add AMP to loudspeaker relationships
    for (int i = 0; i < speakers.length; ++i) {
      speakers[i].addUpstreamDevice(amplifier);
      amplifier.addDownstreamDevice(speakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    fireLoudspeakerGroupAdded(space,
      amplifier, channelIndex,
      lot);

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Reverse of addLoudspeakerGroup: speakers leave the configurations and the amplifier before the
   * lot leaves the area and the channel, and capacity is recomputed last. Throws when the room has
   * no best configuration.
   */
  public
  void
  removeLoudspeakerGroup(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeakerGroup, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // verify speaker config exists

    if (speakerConfig == null) {

      throw new IllegalArgumentException("removeLoudspeakerGroup, no LoudspeakerConfiguration for room");

    }

    // Looked up here for the event fired at the end.
    int channelIndex =
      amplifier.getChannelIndex(channel);


    SystemConfiguration sysConfig =
      getSystemConfiguration();

    // remove speakers from config sets

    Loudspeaker[] speakers =
      lot.getLoudspeakers();

    speakerConfig.removeLoudspeakersFromArea(speakers, area);
    sysConfig.removeLoudspeakersFromArea(speakers, area);

    // remove speaker from amp

    for (int i = 0; i < speakers.length; ++i) {
      speakers[i].removeUpstreamDevice(amplifier);
      amplifier.removeDownstreamDevice(speakers[i]);
    }

    // remove lots from config table

    speakerConfig.removeAreaLot(lot, area);

    // remove lots from channel or group
    channel.removeDownstreamDevices(speakers);
    channel.removeLoudspeakerModelLot(lot);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    fireLoudspeakerGroupRemoved(space,
      amplifier, channelIndex,
      lot);
    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Adds one speaker to an existing lot with the same wiring as a group add, but fires no event;
   * the space must have a best configuration, since it is used without a check.
   */
  public
  void
  addLoudspeaker(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker loudspeaker)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("addLoudspeaker, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    lot.addLoudspeaker(loudspeaker);

    channel.addDownstreamDevice(loudspeaker);

    amplifier.addDownstreamDevice(loudspeaker);

    // add speakers to config sets
    speakerConfig.addLoudspeakerToArea(loudspeaker, area);
    sysConfig.addLoudspeakerToArea(loudspeaker, area);

    // add AMP to loudspeaker relationships

    loudspeaker.addUpstreamDevice(amplifier);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Inverse of addLoudspeaker, also without an event.
   */
  public
  void
  removeLoudspeaker(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker loudspeaker)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeaker, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // remove speakers from config sets
    lot.removeLoudspeaker(loudspeaker);

    channel.removeDownstreamDevice(loudspeaker);

    speakerConfig.removeLoudspeakerFromArea(loudspeaker, area);
    sysConfig.removeLoudspeakerFromArea(loudspeaker, area);

    // remove speaker from amp
    loudspeaker.removeUpstreamDevice(amplifier);

    amplifier.removeDownstreamDevice(loudspeaker);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Array form of addLoudspeaker; no event is fired.
   */
  public
  void
  addLoudspeakers(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker[] loudspeakers)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("addLoudspeakers, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    lot.addLoudspeakers(loudspeakers);

    channel.addDownstreamDevices(loudspeakers);

    // add loudspeakers to config sets
    speakerConfig.addLoudspeakersToArea(loudspeakers, area);
    sysConfig.addLoudspeakersToArea(loudspeakers, area);

    // add AMP to loudspeaker relationships

    for (int i = 0; i < loudspeakers.length; ++i) {
      loudspeakers[i].addUpstreamDevice(amplifier);
      amplifier.addDownstreamDevice(loudspeakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Array form of removeLoudspeaker; no event is fired.
   */
  public
  void
  removeLoudspeakers(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker[] loudspeakers)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeakers, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // remove speakers from config sets
    lot.removeLoudspeakers(loudspeakers);

    channel.removeDownstreamDevices(loudspeakers);

    speakerConfig.removeLoudspeakersFromArea(loudspeakers, area);
    sysConfig.removeLoudspeakersFromArea(loudspeakers, area);

    // remove speaker from amp
    for (int i = 0; i < loudspeakers.length; ++i) {
      loudspeakers[i].removeUpstreamDevice(amplifier);
      amplifier.removeDownstreamDevice(loudspeakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();
  }

  /**
   * Changes the tap of the whole lot, then resyncs the channel and recomputes the amplifier's
   * capacity; no event fires, and the configurations are read only for the debug dump.
   */
  public
  void
  setLoudspeakerTap(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    double tap)
  {

    if (debug_zone) {

      System.out.println("\n-------------------------");
      System.out.print("setLoudspeakerTap, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    lot.setTap(tap);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      SystemConfiguration sysConfig =
        getSystemConfiguration();

      LoudspeakerConfiguration speakerConfig =
        facility.getBestSpaceConfig(space);

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");
    }


    if (debug_capacity)
      dumpCapacity(amplifier);

  }

  private
  boolean debug_zone =
    false;

  private
  boolean debug_model_lots =
    false;

  private
  boolean debug_capacity =
    false;

  /**
   * Prints the amplifier totals and, for each channel numbered from 1, its total, used and
   * remaining power.
   */
  private
  void
  dumpCapacity(Amplifier amplifier)
  {

    System.out.println("-------------------------------------");
    System.out.println("---------   dump capacity  ----------");

    System.out.println(
      "  "
      + "Amplifier Total Capacity: "
      + amplifier.getElectricPowerCapacity());

    System.out.println(
      "  "
      + "Amplifier Available Capacity: "
      + amplifier.getAvailableElectricPowerCapacity());

    System.out.println(
      "  "
      + "Amplifier Capacity Less Headroom: "
      + amplifier.getCapacityLessHeadroom());

    System.out.println(
      "  "
      + "Amplifier Available Capacity Less Headroom: "
      + amplifier.getAvailableCapacityLessHeadroom());

    AmplifierChannel[] channels = amplifier.getAmplifierChannels();


    for (int i = 0; i < channels.length; i++) {

      double tot = channels[i].getElectricPowerCapacity();
      double used = channels[i].getPower();
      double rem = channels[i].getRemainingCapacity();

      System.out.println("\n    " + "Channel [" + (i + 1) + "]");
      System.out.println("      " + "Channel Total Capacity: " + tot);
      System.out.println("      " + "Channel Power Used: " + used);
      System.out.println("      " + "Channel Remaining Capacity: " + rem);

      // Exact double equality: used 60 and remaining 40 against a total of 100 print ok, while any
      // rounding difference is reported as a mismatch.
      if ((used + rem) == tot)
        System.out.println("      (ok)");
      else
        System.out.println("      MISMATCH $$$$$$$$$$$$$$");

    }

    System.out.println("-------------------------------------");

  }

  public
  void
  fireLoudspeakerGroupAdded(
    AcousticSpace space,
    Amplifier amplifier,
    int outputChannel,
    LoudspeakerModelLot lot)
  {

    BusinessModelEvent event =
      new BusinessModelEvent(this, space, amplifier, outputChannel, lot);

    for (int i = 0; i < businessModelListeners.size(); i++) {

      BusinessModelListener bml =
        (BusinessModelListener) businessModelListeners.get(i);
      bml.loudspeakerGroupAdded(event);
    }
  }

  public
  void
  fireLoudspeakerGroupRemoved(
    AcousticSpace space,
    Amplifier amplifier,
    int outputChannel,
    LoudspeakerModelLot lot)
  {

    BusinessModelEvent event =
      new BusinessModelEvent(this, space, amplifier, outputChannel, lot);

    for (int i = 0; i < businessModelListeners.size(); i++) {

      BusinessModelListener bml =
        (BusinessModelListener) businessModelListeners.get(i);
      bml.loudspeakerGroupRemoved(event);
    }

  }

  /**
   * @return ListeningArea[] to
   * which the supplied Amplifier & Output Channel contribute signal.
   * Returns empty array if no loudspeakers are attached to the outputChannel;
   * Note: Returns null if outputChannel index is invalid;
   */

  public
  ListeningArea[]
  getListeningAreas(
    Amplifier amplifier,
    int outputChannel)
  {

    // find out the listening areas that are affected
    // get current loudspeaker zones

    SystemConfiguration systemConfig =
      getSystemConfiguration();

    // find selected amp
    Amplifier[] amps =
      systemConfig.getAmplifiers();

    // Amplifiers are matched by identity; one that is not in the system configuration falls
    // through to the exception at the end.
    for (int j = 0; j < amps.length; j++) {

      if (amps[j] == amplifier) { // found selected amp


        AmplifierChannel channel =
          amplifier.getOutputChannel(outputChannel);

        if (channel == null)
          return null;

        // Each lot contributes the area of its device, each area listed once in first-seen order;
        // lots in areas A, B and A give [A, B].
        LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();

        Vector areas = new Vector();

        for (int i = 0; i < lots.length; i++) {

          // gets loudspeaker asociated with lot
          Loudspeaker ls = lots[i].getDevice();

          // map loudspeaker to its ListeningArea and add if necessry
          ListeningArea area =
            systemConfig.getLoudspeakerArea(ls);

          if (!areas.contains(area)) {
            areas.add(area);
          }
        }

        // convert to ListeningArea
        ListeningArea[] data =
          new ListeningArea[areas.size()];

        data = (ListeningArea[]) areas.toArray(data);

        return data;

      }
    }

    throw new IllegalArgumentException("In getListeningAreas, amp not in solution ");
  }

  /**
   * Re-issues the event with this model as source, so listeners on the model never see the space
   * object; PropertyChangeSupport drops it when old and new values are equal and non-null.
   */
  protected
  void
  fireAcousticSpaceAttributesPropertyChange(
    PropertyChangeEvent e)
  {

    // setup to swap out the source
    PropertyChangeEvent event =
      new PropertyChangeEvent(
        this,
        e.getPropertyName(),
        e.getOldValue(),
        e.getNewValue());
    // swapped counterpart to model

    acousticSpaceAttributesSupport.firePropertyChange(event);
  }

  /**
   * Same re-sourcing for listening-area events, delivered through listeningAreaAttributesSupport.
   */
  protected
  void
  fireListeningAreaAttributesPropertyChange(
    PropertyChangeEvent e)
  {

    // setup to swap out the source
    PropertyChangeEvent event =
      new PropertyChangeEvent(
        this,
        e.getPropertyName(),
        e.getOldValue(),
        e.getNewValue());

    listeningAreaAttributesSupport.firePropertyChange(event);

  }

  /**
   * These listeners receive the facility-info properties fired by the setters above.
   */
  public
  void
  addBusinessModelAttributesListener(
    BusinessModelAttributesListener listener)
  {

    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public
  void
  removeBusinessModelAttributesListener(
    BusinessModelAttributesListener listener)
  {

    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  // forward into the Facility

  public
  AcousticSpace
  getAreaSpace(ListeningArea key) {

    return facility.getAreaSpace(key);
  }

  public
  ListeningArea[]
  getSpaceAreas(AcousticSpace key) {

    return facility.getSpaceAreas(key);
  }

  public
  ElectronicControl
  getAreaControl(ListeningArea key) {

    return facility.getAreaControl(key);
  }

  public
  ElectronicSource[]
  getAreaSources(ListeningArea key) {

    return facility.getAreaSources(key);
  }

  public
  ListeningArea[]
  getControlAreas(ElectronicControl key)
  {

    return facility.getControlAreas(key);
  }

  public
  ListeningArea[]
  getSourceAreas(ElectronicSource key) {

    return facility.getSourceAreas(key);
  }

  public
  int
  getNumSpaceAreas(AcousticSpace space)
  {

    return facility.getNumSpaceAreas(space);
  }

  public
  int
  getNumAreaSources(ListeningArea area)
  {

    return facility.getNumAreaSources(area);
  }

  public
  int
  getNumControlAreas(ElectronicControl control)
  {

    return facility.getNumControlAreas(control);
  }

  /**
   * Target of fireListeningAreaAttributesPropertyChange; like the other supports it is created
   * with the instance and skipped by serialization.
   */
  protected
  transient
  PropertyChangeSupport listeningAreaAttributesSupport =
  new PropertyChangeSupport(this);


    // Test indices
    protected int systemIndex        = 0;
    /**
     * Column positions within each row of a test suite array; suite[t][lengthIndex] is the room
     * length and suite[t][midsIndex] the reference mid-high count compared against the layout.
     */
    protected int lengthIndex        = 1;
    protected int widthIndex         = 2;
    protected int heightIndex        = 3;
    protected int midsIndex          = 4;
    protected int bassIndex          = 5;
    protected int colorIndex         = 6;
    protected int responseIndex      = 7;
    protected int coverageIndex      = 8;
    protected int loudnessIndex      = 9;
    protected int mountLocationIndex = 10;
    protected int mountTypeIndex     = 11;

    /**
     * Created once by addSystemConfigListener and reused, so each system configuration it is added
     * to receives the same object.
     */
    protected SystemConfigurationListener systemConfigurationListener;
    private boolean debug_suppress = false;
    private boolean debug_direct_manipulation = false;
    protected boolean dump_test_case_to_console  = false;
    /**
     * Starts true, so the suite routines skip rooms whose width or length lies outside 40 to 100,
     * and testRectLayoutSuite writes to the sweet-spot file name.
     */
    protected boolean just_sweet_spot            = true;


    public int getNumSourceAreas(ElectronicSource source) {
        return facility.getNumSourceAreas(source);
    }

    public Enumeration getSourceAreas() {
        return facility.getSourceAreas();
    }

    public Enumeration getControlAreas() {
        return facility.getControlAreas();
    }

    /**
     * Filtering and matching of candidate systems are delegated to the optimizer with the facility
     * as context.
     */
    public LoudspeakerSystem[] getCompatibleSystems(AcousticSpace space, LoudspeakerSystem[] systems) {
        return optimizer.getCompatibleSystems(space, systems, facility);
    }

    public LoudspeakerSystem[] getMatchingSystems(AcousticSpace space, LoudspeakerSystem[] systems) {
        return optimizer.getMatchingSystems(space, systems, facility);
    }

    public LoudspeakerSystem[] getSolutionSystems(AcousticSpace space) {
        return optimizer.getSolutionSystems(space, facility);
    }

    /**
     * Only stores the flag; turning suppression off does not run the layouts that were skipped
     * meanwhile.
     */
    public void setSuppressAutoLayout(boolean value) {
        if (debug_suppress) {
            System.out.println("#####################################");
            System.out.println("   setSuppressAutoLayout: " + value);
            System.out.println("#####################################");
            facility.dumpTables();
        }
        suppressAutoLayout = value;
    }

    public boolean getSuppressAutoLayout() {
        return suppressAutoLayout;
    }

    /**
     * Evaluates the best configuration of the passed space and
     * reconfigures the system.
     */
    public void explicitRoomSimulation(AcousticSpace space) {
        // Re-evaluates the current best configuration without laying the room out again, prints
        // its basics, then reconfigures the system unless suppressed; no room event fires.
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);
        if (config == null) {
            return;
        }
        optimizer.evaluateConfig(config, facility, space);
        config.dumpBasics();
        if (debug_taps) {
            dumpDesignGuideSPL(space, config);
        }
        autoConfigureSystem();
    }

    /**
     * @return whether the best LoudspeakerConfiguration for the passed
     * AcousticSpace has no acoustic penalty.
     */
    public boolean roomMeetsAcousticRequirements(AcousticSpace space) {
        // Having no configuration or no penalties counts as failing; an acoustic penalty of zero
        // or less passes.
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);
        if (config == null) {
            return false;
        }
        SystemRequirementPenalties p = config.getSystemRequirementPenalties();
        if (p == null) {
            return false;
        }
        return p.getAcousticPenalty() <= 0;
    }

    /**
     * Adds a Listener to the current SystemConfiguration
     */
    protected void addSystemConfigListener() {
        // The listener is created lazily. stateChanged only relays;
        // loudspeakerConfigurationStateChanged re-evaluates the edited configuration, reconfigures
        // the system only when it is the space's best, and then tells listeners.
        if (systemConfigurationListener == null) {
            systemConfigurationListener = new SystemConfigurationListener() {
                public void stateChanged(SystemConfigurationEvent e) {
                    fireSystemConfigurationStateChanged();
                    if (debug_direct_manipulation) {
                        System.out.println("ABS.System Configuration State Change Event");
                    }
                }

                public void loudspeakerConfigurationStateChanged(SystemConfigurationEvent e) {
                    AcousticSpace space = e.getAcousticSpace();
                    LoudspeakerConfiguration config = e.getLoudspeakerConfiguration();
                    optimizer.evaluateConfig(config, facility, space);
                    config.dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, config);
                    }

                    // If the config is the best for the space, reconfigure
                    // the system
                    LoudspeakerConfiguration bestConfig =
                        facility.getBestSpaceConfig(space);
                    // Identity test: edits to alternative configurations are evaluated but leave
                    // the system as it is.
                    if (bestConfig == config) {
                        autoConfigureSystem();
                    }
                    fireLoudspeakerConfigurationStateChanged(config, space);

                    if (debug_direct_manipulation) {
                        System.out.println("ABS.System Configuration State Change Event: ");
                    }
                }
            };
        }
        if (debug_direct_manipulation) {
            System.out.println("ABS.Adding business model as Listener to System Config");
        }
        SystemConfiguration sysConfig = facility.getSystemConfiguration();
        // With no system configuration the listener is kept but not registered.
        if (sysConfig != null) {
            sysConfig.addListener(systemConfigurationListener);
        } else {
            if (debug_direct_manipulation) {
                System.out.println("ABS.System Config is null, abort adding listener");
            }
        }
    }

    /**
     * Undos addSystemConfigListener
     */
    protected void removeSystemConfigListener() {
        // Does nothing when the listener was never created; otherwise the facility must still have
        // a system configuration.
        if (systemConfigurationListener == null) {
            return;
        }
        facility.getSystemConfiguration().
            removeListener(systemConfigurationListener);
    }


    public void fireSystemConfigurationStateChanged() {
        BusinessModelEvent event = new BusinessModelEvent(this);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml = (BusinessModelListener)
                businessModelListeners.get(i);
            bml.systemConfigurationStateChanged(event);
        }
    }

    public void fireLoudspeakerConfigurationStateChanged(
        LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml = (BusinessModelListener)
                businessModelListeners.get(i);
            bml.loudspeakerConfigurationStateChanged(event);
        }
    }

    /**
     * dumps to STDOUT info determining SPL levels for current tap settings.
     */
    protected void dumpDesignGuideSPL( AcousticSpace space,
                                       LoudspeakerConfiguration config) {

        // Estimates SPL from T60, room volume and acoustic power through MyAcoustics for bass,
        // mid-high and combined power, then lists each model's SPL at every tap from the default
        // downwards.
        double T60 = space.getT60();
        double vol = space.getRoomVolume();
        double bp = config.getBassAcousticPower();
        double mp = config.getMidHighAcousticPower();
        double approximatedBassSPL = MyAcoustics.calculateSPL(T60, vol, bp);
        double approximatedMidSPL = MyAcoustics.calculateSPL(T60, vol, mp);
        double approximatedSPL = MyAcoustics.calculateSPL(T60, vol, bp+mp);
        System.out.println("\nDesign Guide SPL: mid = " +
                           MyMath.format(approximatedMidSPL) +
                           ", bass = " +
                           MyMath.format(approximatedBassSPL) +
                           ", SPL = " +
                           MyMath.format(approximatedSPL));

        int numBass = config.getNumberOfBassBoxes();
        int numMids = config.getNumberOfMidHighs();
        System.out.println("T60 = " + MyMath.format(T60));
        System.out.println("Vol = " + MyMath.format(vol));
        System.out.println("Bass tot ac power = " +
                           MyMath.format(bp,3) +
                           ", num bass = " + numBass);
        System.out.println("Mid  tot ac power = " +
                           MyMath.format(mp,3) +
                           ", num mids = " + numMids);

        LoudspeakerSystem system = config.getLoudspeakerSystem();
        Loudspeaker mid = system.getMidHigh();
        Loudspeaker bass = system.getBassModule();

        double acousticPower = 0;
        double SPL = 0;
        double thisTap = mid.getDefaultTap();
        double base = mid.getBasePower();
        // Walks the taps downwards until getLowerTap returns zero or less; acoustic power is count
        // times base power times tap, so 6 mids with base 0.01 at tap 8 give 0.48.
        while (thisTap > 0) {
            acousticPower = numMids * base * thisTap;
            SPL = MyAcoustics.calculateSPL(T60, vol, acousticPower);
            System.out.println("Mid SPL @ " + thisTap + " Watts = " +
                               MyMath.format(SPL) + ", acPow = " +
                               MyMath.format(acousticPower, 3));
            thisTap = mid.getLowerTap(thisTap);
        }

        // Systems without a bass module stop after the mid-high table.
        if (bass == null) {
            return;
        }

        thisTap = bass.getDefaultTap();
        base = bass.getBasePower();
        while (thisTap > 0) {
            acousticPower = numBass * base * thisTap;
            SPL = MyAcoustics.calculateSPL(T60, vol, acousticPower);
            System.out.println("Bass SPL @ " + thisTap + " Watts = " +
                               MyMath.format(SPL) + ", acPow = " +
                               MyMath.format(acousticPower, 3));
            thisTap = bass.getLowerTap(thisTap);
        }


    }

    /**
     * runs the layout testing suite given a suite array of values
     */
    protected void testRectLayoutSuite( int[][] suite) {
        // Lays out one test room per suite row and appends, for each row, the dimensions, produced
        // and reference mid-high and bass counts, and measured variances and ranges to a
        // tab-separated file. Auto layout stays suppressed while a row's settings are applied and
        // is released just before the floor plan is set, so the floor-plan change alone triggers
        // the layout.
        System.out.println("\n\ntestRectLayoutSuite, number of test cases = " +
                           suite.length);

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        String[] targetStrings = {"Premium", "Standard", "Minimum"};
        setSuppressAutoLayout(true);

        // Establish the room
        AcousticSpace space = addRoom("Test Room");

        // Establish fake Listening area
        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];

        // Create a file to store the info as well as output to STD OUT
        String dirName = "C:/home/tester/LayoutTests";
        String fileName;

        // The file name depends on just_sweet_spot, so filtered and unfiltered runs go to separate
        // files.
        if (just_sweet_spot) {
            fileName = "Comparison_DG_Designer.sweetSpot.txt";
        } else {
            fileName = "Comparison_DG_Designer.txt";
        }

        BufferedWriter out = null;
        // Result printing is silenced for the run and restored at the end, and also on the early
        // exit when the target path is not a directory.
        boolean old_suppress_result_print = suppress_result_print;
        suppress_result_print = true;

        int oldSys = -1;
        int oldCov = -1;

        try {

            File dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            else if (!dir.isDirectory()) {
                System.err.println(dirName + " is not a directory");
                suppress_result_print = old_suppress_result_print;
                return;
            }

            File output = new File(dirName, fileName);
            output.createNewFile();
            out = new BufferedWriter(new FileWriter(output.getPath(), true));


            // Header
            out.write("-----------------------------------------------\n");
            out.write("Comparison_DG_Designer\n");
            out.write("-----------------------------------------------\n\n");
            out.flush();
            // The header lists the targets for the three coverage grades, indexes 0 to 2, in the
            // same order as targetStrings.
            out.write("\"Cov Target\"\t\"Mid V\"\t\"Bass V\"\n");
            out.write("\"Prem\"\t\t\"" +
                      RequirementConstants.coverageValues[0] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[0] + "\"\n");
            out.write("\"Std\"\t\t\"" +
                      RequirementConstants.coverageValues[1] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[1] + "\"\n");
            out.write("\"Min\"\t\t\"" +
                      RequirementConstants.coverageValues[2] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[2] + "\"\n\n");
            out.write("\"Cov Target\"\t\"Mid R\"\t\"Bass R\"\n");
            out.write("\"Prem\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[0] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[0] + "\"\n");
            out.write("\"Std\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[1] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[1] + "\"\n");
            out.write("\"Min\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[2] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[2] + "\"\n\n");

            out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Mids\"\t\"DG M\"" +
                      "\t\"Bass\"\t\"DG B\"\t\"Mid V\"\t\"Bass V\"" +
                      "\t\"Mid R\"\t\"Bass R\n");
            out.flush();


        } catch (Exception e) {
            e.printStackTrace();
        }


        // Suppression is set again at the top of every row, undoing the release from the previous
        // row, so the candidate and settings changes below do not each trigger a layout.
        for (int test = 0; test < suite.length; test++) {
            setSuppressAutoLayout(true);

            // Create a Loudspeaker system
            int sysIndex = suite[test][systemIndex];
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            // Get settings
            int response =  suite[test][responseIndex];
            int coverage =  suite[test][coverageIndex];
            int loudness =  suite[test][loudnessIndex];
            int mountType =  suite[test][mountTypeIndex];
            int mountLocation =  suite[test][mountLocationIndex];
            int color =  suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            if (just_sweet_spot) {
                if ( width  < 40 || width  > 100 ) {
                    continue;
                }
                if ( length < 40 || length > 100 ) {
                    continue;
                }
            }

            // Dump header data when sys or coverage change
            if (sysIndex != oldSys ||
                coverage != oldCov) {
                // Remembering the pair means a group header with system name and coverage grade is
                // written only when either differs from the previous processed row, so a suite
                // sorted by system and coverage gets one header per group.
                oldSys = sysIndex;
                oldCov = coverage;
                try {
                    out.write("\n  " + name + "\t" +
                              targetStrings[coverage] +
                              "\n");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            sys.hasBassModule();

            // Set the room
            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);

            // Set listening area response, coverage and loudness requirements
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);



            // Make dum requirements sets, the area uses these for loudspeaker
            // comparisons
            area.getTargetAcousticMeasures();

            // Set the height, width and length
            space.setCeilingHeight(height);
            setSuppressAutoLayout(false);
            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            // A missing record for the area counts as a failed layout, which is reported on the
            // console only.
            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height + "\t" +
                                   "Failed Layout for " + name + "\t" +
                                   targetStrings[coverage]);
                continue;
            }

            AcousticMeasures actual = record.getActualAcousticMeasures();
            int mids = lc.getNumberOfMidHighs();
            int bass = lc.getNumberOfBassBoxes();
            int dgMids = suite[test][midsIndex];
            int dgBass  = suite[test][bassIndex];
            if (dump_test_case_to_console) {
                System.out.println(length + "\t" + width + "\t" +
                                   height + "\t" +
                                   dgMids + "\t" + mids + "\t" +
                                   dgBass + "\t" + bass);
            }

            try {
                out.write("\"" + height + "\"\t\"" + length +
                          "\"\t\"" + width + "\"\t\"" + mids + "\"\t\"" + dgMids +
                          "\"\t\"" + bass + "\"\t\"" + dgBass + "\"\t\"" +
                          MyMath.format(actual.getMidVariance(),2) + "\"\t\"" +
                          MyMath.format(actual.getBassVariance(),2) + "\"\t\"" +
                          MyMath.format(actual.getMidRange(),2) + "\"\t\"" +
                          MyMath.format(actual.getBassRange(),2) + "\"\n");
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }



        }

        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Clean up
        removeAcousticSpace(space);
        suppress_result_print = old_suppress_result_print;
    }

    /**
     * Estimates the floor area covered per mid-high, relative to the
     * mount height, for each system and coverage grade of the suite.
     *
     * @param suite int[][]
     */
    protected void tuneCoverageEstimates( int[][] suite) {
        // For each run of consecutive rows with the same system and coverage grade, averages the
        // floor area per mid-high divided by the square of the average mid-high height less 4, and
        // prints the square root of that average. Floor area 1200 with 6 mids and an average
        // height of 10 gives 200 / 36, about 5.56, whose root is about 2.36.
        System.out.println("\n\ntestRectLayoutSuite, number of test cases = " +
                           suite.length);

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        String[] targetStrings = {"Premium", "Standard", "Minimum"};
        setSuppressAutoLayout(true);

        // Establish the room
        AcousticSpace space = addRoom("Test Room");

        // Establish fake Listening area
        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];

        boolean old_suppress_result_print = suppress_result_print;
        suppress_result_print = true;

        int oldSys = -1;
        int oldCov = -1;
        double totalUnitArea = 0;
        int numCases = 0;

        LoudspeakerConfiguration lc = null;

        for (int test = 0; test < suite.length; test++) {
            setSuppressAutoLayout(true);

            // Create a Loudspeaker system
            int sysIndex = suite[test][systemIndex];
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            // Get settings
            int response =  suite[test][responseIndex];
            int coverage =  suite[test][coverageIndex];
            int loudness =  suite[test][loudnessIndex];
            int mountType =  suite[test][mountTypeIndex];
            int mountLocation =  suite[test][mountLocationIndex];
            int color =  suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            if (just_sweet_spot) {
                if ( width  < 40 || width  > 100 ) {
                    continue;
                }
                if ( length < 40 || length > 100 ) {
                    continue;
                }
            }

            // Print the result of the previous group when sys or coverage change
            if (sysIndex != oldSys ||
                coverage != oldCov) {
                // The previous group's result is printed when a new group starts; the last group
                // is printed after the loop.
                if (oldSys != -1) {
                    double result = totalUnitArea / (double)numCases;
                    result = Math.sqrt(result);
                    String sysName = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[oldSys];
                    System.out.println("Result for " + sysName +
                                       " using " + targetStrings[oldCov] +
                                       " grade is " + result);
                    totalUnitArea = 0;
                    numCases = 0;
                }

                oldSys = sysIndex;
                oldCov = coverage;
            }

            sys.hasBassModule();

            // Set the room
            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);

            // Set listening area response, coverage and loudness requirements
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);



            // Make dum requirements sets, the area uses these for loudspeaker
            // comparisons
            area.getTargetAcousticMeasures();

            // Set the height, width and length
            space.setCeilingHeight(height);
            setSuppressAutoLayout(false);
            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height + "\t" +
                                   "Failed Layout for " + name + "\t" +
                                   targetStrings[coverage]);
                continue;
            }
            // Only successful layouts count toward the average.
            numCases++;
            record.getActualAcousticMeasures();
            int mids = lc.getNumberOfMidHighs();
            double unitArea = space.getFloorArea() / (double)mids;
            // 4 is subtracted from the weighted average mid-high height before it is squared.
            double D = getAverageMidMountHeight(lc) - 4;
            unitArea /= (D*D);
            totalUnitArea += unitArea;
        }


        // Clean up
        removeAcousticSpace(space);
        suppress_result_print = old_suppress_result_print;

        double result = totalUnitArea / (double)numCases;
        result = Math.sqrt(result);
        String sysName = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[oldSys];
        System.out.println("Result for " + sysName +
                           " using " + targetStrings[oldCov] +
                           " grade is " + MyMath.format(result));
    }

    /**
     * Method used for TEST regression purposes.
     */

    protected double testLayoutSuite(int[][] suite, int filterIndex,
            int matchValue) {

        // Returns a merit score over the suite rows that pass the filters: the mean per-row gap
        // between produced and reference counts. filterIndex below zero disables the column
        // filter; otherwise only rows whose value in that column equals matchValue are laid out.
        boolean old_test_layout_val = suppress_result_print;
        suppress_result_print = true;

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        double sum = 0;

        String[] targetStrings = { "Premium", "Standard", "Minimum" };

        setSuppressAutoLayout(true);

        AcousticSpace space = addRoom("Test Room");
        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];
        int failures = 0;
        int filteredCases = 0;

        boolean filter = false;

        if (filterIndex >= 0) {
            filter = true;
        }

        for (int test = 0; test < suite.length; test++) {

            // Rows dropped by the sweet-spot or column filter count as filtered cases, which are
            // left out of the divisor together with failures.
            if (just_sweet_spot
                    && ((suite[test][widthIndex] < 40)
                            || (suite[test][widthIndex] > 100)
                            || (suite[test][lengthIndex] < 40) || (suite[test][lengthIndex] > 100))) {
                filteredCases++;
                continue;
            }

            if (filter && (suite[test][filterIndex] != matchValue)) {
                filteredCases++;
                continue;
            }

            setSuppressAutoLayout(true);

            int sysIndex = suite[test][systemIndex];
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);

            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            int response = suite[test][responseIndex];
            int coverage = suite[test][coverageIndex];
            int loudness = suite[test][loudnessIndex];
            int mountType = suite[test][mountTypeIndex];
            int mountLocation = suite[test][mountLocationIndex];
            int color = suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            sys.hasBassModule();

            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);

            area.getTargetAcousticMeasures();

            space.setCeilingHeight(height);

            setSuppressAutoLayout(false);

            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height
                        + "\t" + "Failed Layout  for " + name + "\t"
                        + targetStrings[coverage]);
                failures++;
                continue;
            }

            int mids = lc.getNumberOfMidHighs();
            int bass = lc.getNumberOfBassBoxes();

            int dgMids = suite[test][midsIndex];
            int dgBass = suite[test][bassIndex];

            if (dump_test_case_to_console) {
                System.out.println(length + "\t" + width + "\t" + height
                        + "\t" + dgMids + "\t" + mids + "\t" + dgBass + "\t"
                        + bass);
            }

            // The ratio metric adds the larger count over the smaller, so a perfect row adds 1;
            // the difference metric adds the absolute difference, so a perfect row adds 0. With
            // bass in the reference, mids and bass weigh half each: reference 4 mids and 2 bass
            // against 6 and 2 add 0.5*6/4 + 0.5*2/2 = 1.25, or 0.5*2 + 0 = 1.
            if (use_ratio_metric) {
                if (dgBass == 0) {

                    if (mids < dgMids)
                        sum += (double) dgMids / mids;
                    else
                        sum += (double) mids / dgMids;
                } else {
                    if (mids < dgMids)
                        sum += (0.5 * dgMids / mids);
                    else
                        sum += (0.5 * mids / dgMids);

                    if (bass < dgBass)
                        sum += (0.5 * dgBass / bass);
                    else
                        sum += (0.5 * bass / dgBass);

                }
            } else {
                if (dgBass == 0) {

                    if (mids < dgMids)
                        sum += ((double) dgMids - mids);
                    else
                        sum += ((double) mids - dgMids);
                } else {
                    if (mids < dgMids)
                        sum += (0.5 * ((double) dgMids - mids));
                    else
                        sum += (0.5 * ((double) mids - dgMids));

                    if (bass < dgBass)
                        sum += (0.5 * ((double) dgBass - bass));
                    else
                        sum += (0.5 * ((double) bass - dgBass));

                }
            }

        }
        // For instance 20 rows with 3 failures and 5 filtered cases divide the sum by 12.
        double merit = sum / (suite.length - failures - filteredCases);

        suppress_result_print = old_test_layout_val;
        removeAcousticSpace(space);

        return merit;
    }

    /**
     * Sweeps a grid of ceiling heights, lengths and widths for one system and one set of response,
     * coverage and loudness settings, writing each layout's counts, taps, variances, ranges and
     * SPLs to a file, then appends minimum, maximum, variance and mean of the variance and range
     * values.
     */
    protected void testLayout(LoudspeakerSystem sys, int responseSetting,
            int coverageSetting, int loudnessSetting) {

        boolean old_test_layout_val = suppress_result_print;
        suppress_result_print = true;

        String systemName = sys.getSpeakerSystemName();
        String coverageString = RequirementConstants.coverageSettingStrings[coverageSetting];
        String responseString = RequirementConstants.responseSettingStrings[responseSetting];
        String loudnessString = RequirementConstants.loudnessSettingStrings[loudnessSetting];
        String dirName = "C:/home/tester/LayoutTests";
        String fileName = null;
        // use_MM switches to one fixed room, system and set of settings, written under a separate
        // file name.
        if (use_MM) {
            fileName = systemName + ".dummy.txt";
        } else {
            fileName = systemName + "." + coverageString + "."
                    + loudnessString + "." + responseString + ".test";
        }

        BufferedWriter out = null;

        try {
            File dir = new File(dirName);

            if (!dir.exists()) {
                dir.mkdir();
            } else if (!dir.isDirectory()) {
                System.err.println(dirName + " is not a directory");
                suppress_result_print = old_test_layout_val;
                return;
            }

            File output = new File(dirName, fileName);
            output.createNewFile();
            out = new BufferedWriter(new FileWriter(output.getPath(), true));
            out.write("-----------------------------------------------\n");
            out.write("Layout Test for " + systemName + "\n");
            out.write("-----------------------------------------------\n\n");
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSuppressAutoLayout(true);

        AcousticSpace space = addRoom("Test Room");
        space.clearCandidateSystems();
        space.addCandidateSystem(sys);

        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];
        boolean hassBass = sys.hasBassModule();

        // One system name gets fixed mount preferences; for the others an incompatible preference
        // is stepped one code down, and an incompatible colour one code down, or up when it is 0.
        if (systemName.equals("BM32SESystem")) {
            space.setMountTypePreference(0);
            space.setMountLocationPreference(1);
        } else {

            int mountLocation = space.getMountLocationPreference();
            if (!sys.getIsMountLocationCompatible(mountLocation)) {

                space.setMountLocationPreference(mountLocation - 1);
            }

            int mountType = space.getMountTypePreference();
            if (!sys.getIsMountTypeCompatible(mountType)) {

                space.setMountTypePreference(mountType - 1);
            }
        }

        int color = space.getColorRequirement();
        if (!sys.isColorCompatible(color)) {
            if (color > 0)
                space.setColorRequirement(color - 1);
            else
                space.setColorRequirement(color + 1);
        }

        area.setResponseSetting(responseSetting);
        area.setCoverageSetting(coverageSetting);
        area.setLoudnessSetting(loudnessSetting);

        // Computes the targets that are printed and written as the file header.
        AcousticMeasures targets = area.getTargetAcousticMeasures();

        System.out.println("Target variances for Coverage setting <"
                + coverageString + "> (" + targets.getMidVariance() + ", "
                + targets.getBassVariance() + ")");
        System.out.println("Target SPL for Loudness setting <"
                + loudnessString + "> (" + MyMath.format(targets.getMidSPL())
                + ", " + MyMath.format(targets.getBassSPL()) + ") total SPL ("
                + MyMath.format(targets.getSPL()) + ")");
        try {
            out.write("\"Coverage\"\t\"Mid Var Target\"\t\"Bass Var Target\"\n");
            out.write("\"" + coverageString + "\"\t\"" + targets.getMidVariance()
                    + "\"\t\"" + targets.getBassVariance() + "\"\n\n");
            out.write("\"Coverage\"\t\"Mid Range Target\"\t\"Bass Range Target\"\n");
            out.write("\"" + coverageString + "\"\t\"" + targets.getMidRange()
                    + "\"\t\"" + targets.getBassRange() + "\"\n\n");
            out.write("\"Loudness\"\t\"Mid Loudness Target\"\t\"Bass Loudness Target\"\t\"Loudness Target\"\n");
            out.write("\"" + loudnessString + "\"\t\""
                    + MyMath.format(targets.getMidSPL()) + "\"\t\""
                    + MyMath.format(targets.getBassSPL()) + "\"\t\""
                    + MyMath.format(targets.getSPL()) + "\"\n\n");
            if (!hassBass) {
                out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            } else {
                out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Num\"\t\"Number of Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        int minCeilingHeight = 10;
        int maxCeilingHeight = 20;
        int stepCeilingHeight = 5;

        int minWallLength = 20;
        int maxWallLength = 100;
        int stepWallLength = 20;

        int minWallWidth = 20;
        int maxWallWidth = 100;
        int stepWallWidth = 20;

        if (use_MM) {
            minCeilingHeight = 10;
            maxCeilingHeight = 10;
            stepCeilingHeight = 1;
            minWallLength = 100;
            maxWallLength = 100;
            stepWallLength = 20;
            minWallWidth = 40;
            maxWallWidth = 40;
            stepWallWidth = 20;

            // The fixed mode swaps in the system at position 4 of the deprecated name list in
            // place of the sys argument.
            int sysIndex = 4;

            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
            sys = lf.getLoudspeakerSystemFromName(name);

            setSuppressAutoLayout(true);

            area.setLoudnessSetting(1);
            area.setCoverageSetting(0);
            area.setResponseSetting(0);
            space.clearCandidateSystems();
            space.setMountTypePreference(0);
            space.setMountLocationPreference(1);

            space.addCandidateSystem(sys);

            setSuppressAutoLayout(false);

        }

        // Grid sizes: with the defaults x = (100 - 20) / 20 = 4, y = 4 and z = (20 - 10) / 5 = 2,
        // giving 5 * 5 * 3 = 75 samples; the fixed mode gives 1.
        int x = (maxWallLength - minWallLength) / stepWallLength;
        int y = (maxWallWidth - minWallWidth) / stepWallWidth;
        int z = (maxCeilingHeight - minCeilingHeight) / stepCeilingHeight;
        int totalMids = 0;
        int totalBass = 0;
        int failures = 0;

        int numSamples = ((x + 1) * (y + 1) * (z + 1));
        double[] bassStdVals = null;
        double[] bassRngVals = null;
        double[] midStdVals = new double[numSamples];
        double[] midRngVals = new double[numSamples];
        int sampleIndex = 0;

        if (hassBass) {
            bassStdVals = new double[numSamples];
            bassRngVals = new double[numSamples];
        }

        // Ceiling height is set under suppression, so only the floor-plan change in the inner loop
        // triggers a layout.
        for (int hgt = minCeilingHeight; hgt <= maxCeilingHeight; hgt += stepCeilingHeight) {

            setSuppressAutoLayout(true);
            space.setCeilingHeight(hgt);
            setSuppressAutoLayout(false);

            System.out.println("\n");

            for (int len = minWallLength; len <= maxWallLength; len += stepWallLength) {

                System.out.println();

                for (int wid = minWallWidth; wid <= maxWallWidth; wid += stepWallWidth) {

                    Rectangle2D dim = new Rectangle2D.Double(0, 0, wid, len);
                    Area plan = new Area(dim);
                    space.setFloorPlanShape(new GeneralPath(plan));

                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    AcousticMeasureRecord record = lc.getAreaRecord(area);
                    if (record == null) {
                        failures++;
                        System.out.println("Failed Layout");
                    } else {
                        AcousticMeasures actual = record.getActualAcousticMeasures();

                        Loudspeaker[] mids = lc.getMidHighs();
                        double midTap = mids[0].getTap();
                        Loudspeaker[] basses = lc.getBassBoxes();
                        double bassTap = 0;
                        if (basses.length > 0)
                            bassTap = basses[0].getTap();

                        midStdVals[sampleIndex] = actual.getMidVariance();
                        midRngVals[sampleIndex] = actual.getMidRange();
                        if (hassBass) {
                            bassStdVals[sampleIndex] = actual.getBassVariance();
                            bassRngVals[sampleIndex] = actual.getBassRange();
                        }
                        sampleIndex++;

                        totalMids += lc.getNumberOfMidHighs();
                        totalBass += lc.getNumberOfBassBoxes();
                        if (hassBass) {
                            System.out.println("(" + hgt + ", " + len + ", "
                                    + wid + ") ["
                                    + lc.getNumberOfMidHighs() + ", "
                                    + lc.getNumberOfBassBoxes() + "] "
                                    + "taps: (" + midTap + ", " + bassTap
                                    + ")" + ", " + "variances: ("
                                    + actual.getMidVariance() + ", "
                                    + actual.getBassVariance() + "), "
                                    + "ranges: (" + actual.getMidRange() + ", "
                                    + actual.getBassRange() + ")"
                                    + " SPL (" + actual.getMidSPL() + ", "
                                    + actual.getBassSPL() + ") total ("
                                    + actual.getSPL() + ")");

                            try {
                                out.write("\"" + hgt + "\"\t\"" + len + "\"\t\""
                                        + wid + "\"\t\""
                                        + lc.getNumberOfMidHighs() + "\"\t\""
                                        + lc.getNumberOfBassBoxes() + "\"\t\""
                                        + midTap + "\"\t\"" + bassTap + "\"\t\""
                                        + actual.getMidVariance() + "\"\t\""
                                        + actual.getBassVariance() + "\"\t\""
                                        + actual.getMidRange() + "\"\t\""
                                        + actual.getBassRange() + "\"\t\""
                                        + actual.getMidSPL() + "\"\t\""
                                        + actual.getBassSPL() + "\"\t\""
                                        + actual.getSPL() + "\"\n");
                                out.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("(" + hgt + ", " + len + ", "
                                    + wid + ") ["
                                    + lc.getNumberOfMidHighs() + "] " + "tap: ("
                                    + midTap + ")" + ", " + "variance: ("
                                    + actual.getMidVariance() + "), "
                                    + "range: (" + actual.getMidRange() + ")"
                                    + " SPL (" + actual.getSPL() + ")");

                            try {
                                out.write("\"" + hgt + "\"\t\"" + len + "\"\t\""
                                        + wid + "\"\t\""
                                        + lc.getNumberOfMidHighs() + "\"\t\""
                                        + midTap + "\"\t\""
                                        + actual.getMidVariance() + "\"\t\""
                                        + actual.getMidRange() + "\"\t\""
                                        + actual.getSPL() + "\"\n");
                                out.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Statistics are computed over the whole sample arrays.
        MyStatistics midStdDevStats = fillStats(midStdVals);
        dumpStats(out, midStdDevStats, "MidHigh Standard Deviation");

        MyStatistics midRangeStats = fillStats(midRngVals);
        dumpStats(out, midRangeStats, "MidHigh Range");

        MyStatistics bassStdDevStats = null;
        MyStatistics bassRangeStats = null;

        if (hassBass) {
            bassStdDevStats = fillStats(bassStdVals);
            dumpStats(out, bassStdDevStats, "Bass Standard Deviation");

            bassRangeStats = fillStats(bassRngVals);
            dumpStats(out, bassRangeStats, "Bass Range");
        }

        try {
            out.write("\nmids (" + totalMids + "), bass (" + totalBass
                    + "), failures (" + failures + ")\n");
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        suppress_result_print = old_test_layout_val;
        removeAcousticSpace(space);

    }

    /**
     * Feeds every value twice: once for the total, closed by setTotal, and then once for the
     * variance, closed by setVariance, so the variance pass runs after the total is set.
     */
    private MyStatistics fillStats(double[] vals) {

        MyStatistics stats = new MyStatisticsImpl();
        int numSamples = vals.length;

        for (int i = 0; i < numSamples; i++)
            stats.addToTotal(vals[i]);

        stats.setTotal();

        for (int i = 0; i < numSamples; i++)
            stats.addToVariance(vals[i]);

        stats.setVariance();
        return stats;
    }

    /**
     * Writes a named block of minimum, maximum, variance and mean with four decimals; write errors
     * are printed, not thrown.
     */
    private void dumpStats(BufferedWriter out, MyStatistics stats, String str) {
        try {
            out.write("\n\n");
            out.write(str + "\n");
            out.write("   Min  = " + MyMath.format(stats.getMin(), 4) + "\n");
            out.write("   Max  = " + MyMath.format(stats.getMax(), 4) + "\n");
            out.write("   Var  = " + MyMath.format(stats.getVar(), 4) + "\n");
            out.write("   Mean = " + MyMath.format(stats.getMean(), 4) + "\n");
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switch for the fixed single-room mode of testLayout.
     */
    protected boolean use_MM = false;
    /**
     * Selects the ratio metric instead of the difference metric in testLayoutSuite.
     */
    protected boolean use_ratio_metric = false;

/*
 * Defines a superclass for business models.
 *
 */

   /** --- Testing Routines --- **/

  /**
   * Routine for tuning layout.  This varies room height, length and width, and
   * for each shape, computes a range of layout variables.
   * @param sys the loudspeaker system to test
   */
  protected void tuneCeilingLayoutVariables(LoudspeakerSystem sys) {
    // For each room shape, forces layouts for every speaker count from an estimated minimum to
    // maximum through optimizer.testLayout and records each distinct result. Spacing lies between
    // two and three vertical throws, the throw being ceiling height minus listening height; the
    // count range runs from minRows*minCols to (maxRows+1)*(maxCols+1), raised to at least 1. Auto
    // layout stays suppressed throughout.
    boolean old_test_layout_val = suppress_result_print;
    suppress_result_print = true;
    String systemName = sys.getSpeakerSystemName();
    boolean skipDuplicates = true;
    String dirName  = "C:/home/testuser/LayoutTests";
    String fileName = systemName + ".tune.test";
    //
    // Open a file to write the data
    //
    BufferedWriter out = null;
    try {
      File dir = new File(dirName);
      if (!dir.exists()) {
        dir.mkdir();
      }
      else if (!dir.isDirectory()) {
        System.err.println(dirName + " is not a directory");
        return;
      }
      File output = new File(dirName, fileName);
      output.createNewFile();
      out = new BufferedWriter(new FileWriter(output.getPath(), true));
      out.write("-----------------------------------------------\n");
      out.write("Layout Test for " + systemName + "\n");
      out.write("-----------------------------------------------\n\n");
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }

    //
    // Set up the room
    //
    setSuppressAutoLayout(true);
    AcousticSpace space = addRoom("Test Room");
    space.setMountTypePreference(1);
    space.setMountLocationPreference(2);
    space.clearCandidateSystems();
    space.addCandidateSystem(sys);

    //
    // Set up the room testing parameters
    //
    ListeningArea[] areas = facility.getSpaceAreas(space);
    ListeningArea   area  = areas[0];
    boolean hassBass = sys.hasBassModule();

    //
    // Be sure the mount location is correct for this system.
    //
    int mountLocation = space.getMountLocationPreference();
    if (!sys.getIsMountLocationCompatible(mountLocation)) {
      space.setMountLocationPreference(mountLocation-1);
    }
    //
    // Be sure the mount type is correct for this system.
    //
    int mountType = space.getMountTypePreference();
    if (!sys.getIsMountTypeCompatible(mountType)) {
      space.setMountTypePreference(mountType-1);
    }
    //
    // Be sure the color preference is compatible with this system.
    //
    int color = space.getColorRequirement();
    if (!sys.isColorCompatible(color)) {
      if (color > 0) {
        space.setColorRequirement(color-1);
      } else {
        space.setColorRequirement(color+1);
      }
    }

    int minCeilingHeight=10;
    int maxCeilingHeight=20;
    int stepCeilingHeight = 5;
    int minWallLength=20;
    int maxWallLength=100;
    int stepWallLength = 20;
    int minWallWidth=20;
    int maxWallWidth=100;
    int stepWallWidth = 20;

    for (int hgt=minCeilingHeight; hgt<=maxCeilingHeight; hgt+=stepCeilingHeight) {
      space.setCeilingHeight(hgt);
      System.out.println("\n");

      // For a throw of 6 the spacing runs 12 to 18, so a 40-long wall gives 40 / 18, about 2.2,
      // for the row minimum and 40 / 12, about 3.3, for the row maximum before rounding.
      double verticalThrow = space.getCeilingHeight()-space.getListeningHeight();
      double minSpacing    = 2.0 * verticalThrow;
      double maxSpacing    = 3.0 * verticalThrow;

      for (int len=minWallLength; len<=maxWallLength; len += stepWallLength) {
        System.out.println();

        int minRows = MyMath.roundDown((double) len / maxSpacing);
        int maxRows = MyMath.roundUp((double) len / minSpacing);

        for (int wid=minWallWidth; wid<=maxWallWidth; wid+=stepWallWidth) {
          int minCols = MyMath.roundDown((double) wid / maxSpacing);
          int maxCols = MyMath.roundUp((double) wid / minSpacing);

          int min = minRows * minCols;
          int max = (maxRows+1) * (maxCols+1);
          if (min < 1) min = 1;
          if (max < 1) max = 1;

          Rectangle2D dim = new Rectangle2D.Double(0,0,wid,len);
          Area plan = new Area(dim);
          space.setFloorPlanShape(new GeneralPath(plan));
          // Matches the listening area to the new floor plan; auto layout is suppressed, so no
          // room configuration runs.
          setMatchingListeningArea(space);
          System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");

          //
          // Print the header
          //
          try {
            out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
            out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t\"[" + min + ", " + max + "]\"\n");
            if (!hassBass)
              out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            else
              out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t" +
                  "\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");

          } catch(Exception e) { e.printStackTrace(); }

          //
          // Increment the number of speakers and get information
          //
          int prevResult = 0;
          // configs[0] is taken as the result of each forced layout. With skipDuplicates, a count
          // producing the same number of mid-highs as the last recorded one is skipped, so
          // requests 5 and 6 both yielding 6 mids record only the first.
          for (int numSpeakers=min; numSpeakers<=max; ++numSpeakers) {
            optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);
            LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
            LoudspeakerConfiguration lc = configs[0];
            //
            // If skipping duplicates and the result is a duplicate of the last, then continue.
            //
            if (skipDuplicates && (lc.getNumberOfMidHighs() == prevResult))
              continue;

            prevResult = lc.getNumberOfMidHighs();
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            if (record == null) {
              System.out.println("Failed Layout");
              continue;
            }
            AcousticMeasures actual = record.getActualAcousticMeasures();
            //------------- data -------------------
            Loudspeaker[] mids = lc.getMidHighs();
            double midTap = mids[0].getTap();
            Loudspeaker[] basses = lc.getBassBoxes();
            double bassTap = 0.0d;
            if (basses.length > 0)
              bassTap = basses[0].getTap();
            if (hassBass) {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] " +
                  "taps: (" + MyMath.format(midTap,2) + ", " + MyMath.format(bassTap,2) + "), " +
                  "variances: (" + MyMath.format(actual.getMidVariance(),2) + ", " + MyMath.format(actual.getBassVariance(),2) + "), " +
                  "ranges: (" + MyMath.format(actual.getMidRange(),2) + ", " + MyMath.format(actual.getBassRange(),2) + ") " +
                  "SPL (" + MyMath.format(actual.getMidSPL(),2) + ", " + MyMath.format(actual.getBassSPL(),2) + ") " +
                  "total (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getBassVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + MyMath.format(actual.getBassRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidSPL(),2) + "\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            } else {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] " +
                "tap: (" + MyMath.format(midTap,2) + "), " +
                "variance: (" + MyMath.format(actual.getMidVariance(),2) + "), " +
                "range: (" + MyMath.format(actual.getMidRange(),2) + ") " +
                "SPL (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                if (midTap >= 10.0d) {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                  "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                } else {
                  out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                }
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            }
          }
        }
      }
    }
    try {
      if (out != null)
        out.close();
    } catch (IOException e) { e.printStackTrace(); }
    suppress_result_print = old_test_layout_val;
  }


  /**
   * Routine for tuning layout.  This fixes the room height and varies room length and width, and
   * for each shape, computes a range of layout variables.
   * @param sys the loudspeaker system to test
   */
  protected void tuneFloorLayoutVariables(LoudspeakerSystem sys) {
    // Same forced-layout procedure as tuneCeilingLayoutVariables at a fixed height of 15, with
    // lengths stepped by 10 and mount preference codes 0 and 0, visiting only shapes whose width
    // is at least the length.
    boolean old_test_layout_val = suppress_result_print;
    suppress_result_print = true;
    String systemName = sys.getSpeakerSystemName();
    boolean skipDuplicates = true;
    String dirName  = "C:/home/testuser/LayoutTests";
    String fileName = systemName + ".tune.test";
    //
    // Open a file to write the data
    //
    BufferedWriter out = null;
    try {
      File dir = new File(dirName);
      if (!dir.exists()) {
        dir.mkdir();
      }
      else if (!dir.isDirectory()) {
        System.err.println(dirName + " is not a directory");
        return;
      }
      File output = new File(dirName, fileName);
      output.createNewFile();
      out = new BufferedWriter(new FileWriter(output.getPath(), true));
      out.write("-----------------------------------------------\n");
      out.write("Layout Test for " + systemName + "\n");
      out.write("-----------------------------------------------\n\n");
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }

    //
    // Set up the room
    //
    setSuppressAutoLayout(true);
    AcousticSpace space = addRoom("Test Room");
    space.setMountTypePreference(0);
    space.setMountLocationPreference(0);
    space.clearCandidateSystems();
    space.addCandidateSystem(sys);

    //
    // Set up the room testing parameters
    //
    ListeningArea[] areas = facility.getSpaceAreas(space);
    ListeningArea   area  = areas[0];
    boolean hassBass = sys.hasBassModule();

    //
    // Be sure the mount location is correct for this system.
    //
    int mountLocation = space.getMountLocationPreference();
    if (!sys.getIsMountLocationCompatible(mountLocation)) {
      space.setMountLocationPreference(mountLocation-1);
    }
    //
    // Be sure the mount type is correct for this system.
    //
    int mountType = space.getMountTypePreference();
    if (!sys.getIsMountTypeCompatible(mountType)) {
      space.setMountTypePreference(mountType-1);
    }
    //
    // Be sure the color preference is compatible with this system.
    //
    int color = space.getColorRequirement();
    if (!sys.isColorCompatible(color)) {
      if (color > 0) {
        space.setColorRequirement(color-1);
      } else {
        space.setColorRequirement(color+1);
      }
    }

    int hgt = 15;
    int minWallLength=20;
    int maxWallLength=100;
    int stepWallLength = 10;
    int maxWallWidth=100;
    int stepWallWidth = 10;

      // Spacing again lies between two and three vertical throws.
      space.setCeilingHeight(hgt);
      System.out.println("\n");

      double verticalThrow = space.getCeilingHeight()-space.getListeningHeight();
      double minSpacing    = 2.0 * verticalThrow;
      double maxSpacing    = 3.0 * verticalThrow;

      for (int len=minWallLength; len<=maxWallLength; len += stepWallLength) {
        System.out.println();

        int minRows = MyMath.roundDown((double) len / maxSpacing);
        int maxRows = MyMath.roundUp((double) len / minSpacing);

        // Widths start at the current length, so each shape is visited once.
        for (int wid=len; wid<=maxWallWidth; wid+=stepWallWidth) {
          int minCols = MyMath.roundDown((double) wid / maxSpacing);
          int maxCols = MyMath.roundUp((double) wid / minSpacing);

          int min = minRows * minCols;
          int max = (maxRows+1) * (maxCols+1);
          if (min < 1) min = 1;
          if (max < 1) max = 1;

          Rectangle2D dim = new Rectangle2D.Double(0,0,wid,len);
          Area plan = new Area(dim);
          space.setFloorPlanShape(new GeneralPath(plan));
          setMatchingListeningArea(space);
          System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");

          //
          // Print the header
          //
          try {
            out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
            out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t\"[" + min + ", " + max + "]\"\n");
            if (!hassBass)
              out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            else
              out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t" +
                  "\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");

          } catch(Exception e) { e.printStackTrace(); }

          //
          // Increment the number of speakers and get information
          //
          int prevResult = 0;
          for (int numSpeakers=min; numSpeakers<=max; ++numSpeakers) {
            optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);
            LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
            LoudspeakerConfiguration lc = configs[0];
            //
            // If skipping duplicates and the result is a duplicate of the last, then continue.
            //
            if (skipDuplicates && (lc.getNumberOfMidHighs() == prevResult))
              continue;

            prevResult = lc.getNumberOfMidHighs();
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            AcousticMeasures actual = record.getActualAcousticMeasures();
            //------------- data -------------------
            Loudspeaker[] mids = lc.getMidHighs();
            double midTap = mids[0].getTap();
            Loudspeaker[] basses = lc.getBassBoxes();
            double bassTap = 0.0d;
            if (basses.length > 0)
              bassTap = basses[0].getTap();
            if (hassBass) {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] " +
                  "taps: (" + MyMath.format(midTap,2) + ", " + MyMath.format(bassTap,2) + "), " +
                  "variances: (" + MyMath.format(actual.getMidVariance(),2) + ", " + MyMath.format(actual.getBassVariance(),2) + "), " +
                  "ranges: (" + MyMath.format(actual.getMidRange(),2) + ", " + MyMath.format(actual.getBassRange(),2) + ") " +
                  "SPL (" + MyMath.format(actual.getMidSPL(),2) + ", " + MyMath.format(actual.getBassSPL(),2) + ") " +
                  "total (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getBassVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + MyMath.format(actual.getBassRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidSPL(),2) + "\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            } else {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] " +
                "tap: (" + MyMath.format(midTap,2) + "), " +
                "variance: (" + MyMath.format(actual.getMidVariance(),2) + "), " +
                "range: (" + MyMath.format(actual.getMidRange(),2) + ") " +
                "SPL (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                if (midTap >= 10.0d) {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                  "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                } else {
                  out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                }
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            }
          }
        }
      }
    try {
      out.close();
    } catch (IOException e) { e.printStackTrace(); }
    suppress_result_print = old_test_layout_val;
  }


	/**
	 * Tests and tunes the layout variables - target and maximum tap - for the speaker in a generic room.
	 * The resulting data is written to a file so that the variables can be fine-tuned.
	 */
	protected void tuneWallLayoutVariables(LoudspeakerSystem sys) {
		// Same forced-layout sweep with fixed spacing of 15 to 45 instead of throw-based spacing,
		// over lengths 20 to 100, widths 20 and 40 and heights 10, 15 and 20. For length 60 the
		// row bounds come from 60 / 45, about 1.3, and 60 / 15 = 4.
		boolean old_test_layout_val = suppress_result_print;

		//turn print off
		suppress_result_print = true;

		// save the system name
		String systemName = sys.getSpeakerSystemName();
		final boolean skipDuplicates = true;

		// the name of the file that stores the data
		String dirName  = "C:/home/tester/LayoutTests";
		String fileName = systemName + ".tune.test";

		BufferedWriter out = null;

		try {
			// make sure the directory exists and can be written to
			File dir = new File(dirName);
			if (!dir.exists()) {
				dir.mkdir();
			}
			else if (!dir.isDirectory()) {
				System.err.println(dirName + " is not a directory");
				suppress_result_print = old_test_layout_val;
				return;
			}

			// create a new file handle
			File output = new File(dirName, fileName);
			output.createNewFile();

			// open a new stream for output - we'll keep adding data for this system to the 
			// file, rather than writing it all at the end. if something bad happens during
			// the run, we'll still have saved the data we've gotten so far
			out = new BufferedWriter(new FileWriter(output.getPath(), true));
			out.write("-----------------------------------------------\n");
			out.write("Layout Test for " + systemName + "\n");
			out.write("-----------------------------------------------\n\n");
			out.flush();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// turn off automatic layout creation, we will be creating layouts by hand
		setSuppressAutoLayout(true);
		
		// create a new acousticspace
		AcousticSpace space = addRoom("Test Room");

		//set the mount type and location preferences for the test
		space.setMountTypePreference(0);
		space.setMountLocationPreference(1);
		space.clearCandidateSystems();

		// add the one speaker
		space.addCandidateSystem(sys);

		//get the listening areas
		ListeningArea[] areas = facility.getSpaceAreas( space );	
		ListeningArea area = areas[0];

		boolean hassBass = sys.hasBassModule();

		//does this system support the requirements we have created?
		int mountLocation = space.getMountLocationPreference();
		if( !sys.getIsMountLocationCompatible( mountLocation ) ) 
			space.setMountLocationPreference(mountLocation - 1);
		
		int mountType = space.getMountTypePreference();
		if( !sys.getIsMountTypeCompatible( mountType ) ) 
			space.setMountTypePreference(mountType - 1);
		
		int color = space.getColorRequirement();
		if( !sys.isColorCompatible( color ) ) {
			if( color > 0 )
				space.setColorRequirement(color - 1);
			else 
				space.setColorRequirement(color + 1);
		}

		// create an array of lengths to test
		double[] lenVec = new double[]{ 20.0, 40.0, 60.0, 80.0, 100.0 };

		// create an array of widths to test
		double[] widVec = new double[]{ 20.0, 40.0 };

		// create an array of heights to test
		double[] hgtVec = new double[] { 10.0, 15.0, 20.0 };

		// loop through the various heights to test
		for( int k = 0; k < hgtVec.length; ++k ) {
			
			double hgt = hgtVec[k];
			space.setCeilingHeight(hgt);
			System.out.println("\n");

			// min and max spacing to try for a wall mounted speaker
			double minSpacing = 15.0;
			double maxSpacing = 45.0;

			// loop through the various lengths and widths to test 
			for( int i = 0; i < lenVec.length; ++i ) {
				
				double len = lenVec[i];
				System.out.println();
			
				int minRows = MyMath.roundDown( len / maxSpacing );
				int maxRows = MyMath.roundUp( len / minSpacing );

				for( int j = 0; j < widVec.length; ++j ) {

					double wid = widVec[j];

					// estimate the min and max number of grid elements
					int minCols = MyMath.roundDown( wid / maxSpacing );
					int maxCols = MyMath.roundUp( wid / minSpacing );

					// calculate the estimated range of loudspeakers
					int min = minRows * minCols;
					int max = (maxRows + 1 ) * (maxCols + 1);
					if( min < 1 ) min = 1;
					if( max < 1 ) max = 1;
				
					// set the dimensions and the floor plan
					Rectangle2D dim  = new Rectangle2D.Double( 0.0, 0.0, wid, len );
					Area        plan = new Area(dim); 
					space.setFloorPlanShape( new GeneralPath( plan ) );
					
					// create a new listening area from this acoustic space
					setMatchingListeningArea(space);
			
					System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max " + "[" + min + ", " + max + "]" );
				
					try {
						out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
						out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t" + "\"[" + min + ", " + max + "]\"\n" );
						if( !hassBass ) {
							out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
						}
						else {
							out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					int prevResult = 0;
				
					for( int numSpeakers = min; numSpeakers <= max; ++numSpeakers ) {

						// one test
						optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);

						LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
						LoudspeakerConfiguration lc = configs[0];

						// prevResult is updated inside the skip check here, with the same effect
						// as in the ceiling routine, since it only changes on a new count.
						if( skipDuplicates ) {
							if( lc.getNumberOfMidHighs() == prevResult )
								continue;
							
							prevResult = lc.getNumberOfMidHighs();
						}

						// get the data for this test
						AcousticMeasureRecord record = lc.getAreaRecord( area );

						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker[] mids  = lc.getMidHighs();
						double        midTap = mids[0].getTap();
					
						Loudspeaker[] basses = lc.getBassBoxes();
						double        bassTap = 0;
						if( basses.length > 0 )
							bassTap = basses[0].getTap();

						// output the data
						if( !hassBass ) {

							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] tap: (" + MyMath.format(midTap, 2) + 
									"), variance: (" + MyMath.format(actual.getMidVariance(), 2) + "), range: (" + MyMath.format(actual.getMidRange(), 2) + 
									") SPL (" + MyMath.format(actual.getSPL(), 2) + ")");
							try {
								// get the value right before the target jumps to 10
								if( midTap >= 10 )
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								else

									// save all the values
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {
							
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] taps: (" + MyMath.format(midTap, 2) +
									", " + MyMath.format(bassTap, 2) + "), variances: (" + MyMath.format(actual.getMidVariance(), 2) + ", " + MyMath.format(actual.getBassVariance(), 2) + 
									"), ranges: (" + MyMath.format(actual.getMidRange(), 2) + ", " + MyMath.format(actual.getBassRange(), 2) + ") SPL (" + MyMath.format(actual.getMidSPL(), 2) + 
									", " + MyMath.format(actual.getBassSPL(), 2) + ") total (" + MyMath.format(actual.getSPL(), 2) + ")" );

							try {
								// save all the values
								out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t\"" + 
										MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(), 2) + "\"\t\"" + 
										MyMath.format(actual.getBassVariance(), 2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
										MyMath.format(actual.getBassRange(),2) + "\"\t\"" + MyMath.format(actual.getMidSPL(), 2) + 
										"\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		try {
			if( out != null )
				out.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}

		suppress_result_print = old_test_layout_val;
	}

	/**
	 * Tests and tunes the layout variables - target and maximum tap - for the speaker in a generic room.
	 * This assumes that the speaker is ceiling mounted.
	 * The resulting data is written to a file so that the variables can be fine-tuned.
	 */
	protected void tuneCeilingBassLayoutVariables(LoudspeakerSystem sys) {
		
		// Ceiling sweep at height 15 over lengths and widths from 25 to 100, requesting bass boxes
		// in proportion to the speaker count; a null system returns before any file is opened.
		if( sys == null ) {
			System.out.println("tuneCeilingBassLayoutVariables.. system null");
			return;
		}

		boolean old_test_layout_val = suppress_result_print;

		//turn print off
		suppress_result_print = true;

		// save the system name
		String systemName = sys.getSpeakerSystemName();
		final boolean skipDuplicates = true;

		// the name of the file that stores the data
		String dirName  = "C:/home/tester/LayoutTests";
		String fileName = systemName + ".tune.test";

		BufferedWriter out = null;

		try {
			// make sure the directory exists and can be written to
			File dir = new File(dirName);
			if (!dir.exists()) {
				dir.mkdir();
			}
			else if (!dir.isDirectory()) {
				System.err.println(dirName + " is not a directory");
				return;
			}

			// create a new file handle
			File output = new File(dirName, fileName);
			output.createNewFile();

			// open a new stream for output - we'll keep adding data for this system to the 
			// file, rather than writing it all at the end. if something bad happens during
			// the run, we'll still have saved the data we've gotten so far
			out = new BufferedWriter(new FileWriter(output.getPath(), true));
			out.write("-----------------------------------------------\n");
			out.write("Layout Test for " + systemName + "\n");
			out.write("-----------------------------------------------\n\n");
			out.flush();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// turn off automatic layout creation, we will be creating layouts by hand
		setSuppressAutoLayout(true);
		
		// create a new acousticspace
		AcousticSpace space = addRoom("Test Room");

		//set the mount type and location preferences for the test
		space.setMountTypePreference(1);
		space.setMountLocationPreference(2);
		space.clearCandidateSystems();

		// add the one speaker
		space.addCandidateSystem(sys);

		//get the listening areas
		ListeningArea[] areas = facility.getSpaceAreas( space );	
		ListeningArea area = areas[0];

		boolean hassBass = sys.hasBassModule();

		//does this system support the requirements we have created?
		int mountLocation = space.getMountLocationPreference();
		if( !sys.getIsMountLocationCompatible( mountLocation ) ) 
			space.setMountLocationPreference(mountLocation - 1);
		
		int mountType = space.getMountTypePreference();
		if( !sys.getIsMountTypeCompatible( mountType ) ) 
			space.setMountTypePreference(mountType - 1);
		
		int color = space.getColorRequirement();
		if( !sys.isColorCompatible( color ) ) {
			if( color > 0 )
				space.setColorRequirement(color - 1);
			else 
				space.setColorRequirement(color + 1);
		}

		// create an array of lengths to test
		double[] lenVec = new double[]{ 25.0, 30.0, 35.0, 
				                        40.0, 45.0, 50.0,
				                        60.0, 70.0, 80.0,
				                        90.0, 100.0 };

		// create an array of widths to test
		double[] widVec = new double[]{ 25.0, 30.0, 35.0, 
									    40.0, 45.0, 50.0,
									    60.0, 70.0, 80.0,
									    90.0, 100.0 };

		// create an array of heights to test
		double[] hgtVec = new double[]{ 15.0 };

		// loop through the various heights to test
		for( int k = 0; k < hgtVec.length; ++k ) {
			
			double hgt = hgtVec[k];
			space.setCeilingHeight(hgt);
			System.out.println("\n");

			// min and max spacing to try for a ceiling mounted speaker
			double verticalThrow = space.getCeilingHeight() - space.getListeningHeight();
			double minSpacing = 2 * verticalThrow;
			double maxSpacing = 3 * verticalThrow;

			// loop through the various lengths and widths to test 
			for( int i = 0; i < lenVec.length; ++i ) {
				
				double len = lenVec[i];
				System.out.println();
			
				int minRows = MyMath.roundDown( len / maxSpacing );
				int maxRows = MyMath.roundUp( len / minSpacing );

				for( int j = 0; j < widVec.length; ++j ) {

					double wid = widVec[j];

					// estimate the min and max number of grid elements
					int minCols = MyMath.roundDown( wid / maxSpacing );
					int maxCols = MyMath.roundUp( wid / minSpacing );

					// calculate the estimated range of loudspeakers
					int min = minRows * minCols;
					int max = (maxRows + 1 ) * (maxCols + 1);
					if( min < 1 ) min = 1;
					if( max < 1 ) max = 1;
				
					// set the dimensions and the floor plan
					Rectangle2D dim  = new Rectangle2D.Double( 0.0, 0.0, wid, len );
					Area        plan = new Area(dim); 
					space.setFloorPlanShape( new GeneralPath( plan ) );
					
					// create a new listening area from this acoustic space
					setMatchingListeningArea(space);
			
					System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max " + "[" + min + ", " + max + "]" );
				
					try {
						out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
						out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t" + "\"[" + min + ", " + max + "]\"\n" );
						if( !hassBass ) {
							out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
						}
						else {
							out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					int prevResult = 0;
				
					for( int numSpeakers = min; numSpeakers <= max; ++numSpeakers ) {

						// One bass per four speakers, rounded up: 5 speakers give 5 / 4.0 = 1.25,
						// which roundUp turns into the bass count.
						int numBass = MyMath.roundUp( numSpeakers / 4.0 );

						// one test
						optimizer.testLayout(facility, space, sys, numSpeakers, 0, numBass);

						LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
						LoudspeakerConfiguration lc = configs[0];

						if( skipDuplicates ) {
							if( lc.getNumberOfMidHighs() == prevResult )
								continue;
							
							prevResult = lc.getNumberOfMidHighs();
						}

						// get the data for this test
						AcousticMeasureRecord record = lc.getAreaRecord( area );

						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker[] mids  = lc.getMidHighs();
						double        midTap = mids[0].getTap();
					
						Loudspeaker[] basses = lc.getBassBoxes();
						double        bassTap = 0;
						if( basses.length > 0 )
							bassTap = basses[0].getTap();
						
						// output the data
						if( !hassBass ) {

							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] tap: (" + MyMath.format(midTap, 2) + 
									"), variance: (" + MyMath.format(actual.getMidVariance(), 2) + "), range: (" + MyMath.format(actual.getMidRange(), 2) + 
									") SPL (" + MyMath.format(actual.getSPL(), 2) + ")");
							try {
								// get the value right before the target jumps to 10
								if( midTap >= 10 )
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								else

									// save all the values
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {
							
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] taps: (" + MyMath.format(midTap, 2) +
									", " + MyMath.format(bassTap, 2) + "), variances: (" + MyMath.format(actual.getMidVariance(), 2) + ", " + MyMath.format(actual.getBassVariance(), 2) + 
									"), ranges: (" + MyMath.format(actual.getMidRange(), 2) + ", " + MyMath.format(actual.getBassRange(), 2) + ") SPL (" + MyMath.format(actual.getMidSPL(), 2) + 
									", " + MyMath.format(actual.getBassSPL(), 2) + ") total (" + MyMath.format(actual.getSPL(), 2) + ")" );

							try {
								// save all the values
								out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t\"" + 
										MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(), 2) + "\"\t\"" + 
										MyMath.format(actual.getBassVariance(), 2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
										MyMath.format(actual.getBassRange(),2) + "\"\t\"" + MyMath.format(actual.getMidSPL(), 2) + 
										"\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		try {
			if( out != null )
				out.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}

		suppress_result_print = old_test_layout_val;
	}

    protected void tuneWallBassLayoutVariables(LoudspeakerSystem sys) {
	// Wall sweep with 15 to 45 spacing at height 15 over lengths and widths from 25 to 100, with
	// the same one-bass-per-four-speakers request as the ceiling bass routine; a null system
	// returns before any file is opened.
	if (sys == null) {
	    System.out.println("tuneWallBassLayoutVariables.. system null");
	    return;
	}
	
	boolean old_test_layout_val = suppress_result_print;
	suppress_result_print = true;

	String systemName = sys.getSpeakerSystemName();

	boolean skipDuplicates = true;
	String dirName = "C:/home/layoutuser/LayoutTests";
	String fileName = systemName + ".tune.test";

	BufferedWriter out = null;
	try {
		File dir = new File(dirName);
		if (!dir.exists()) {
			// Create dir if it doesn't exist
			dir.mkdir();
		}
		else if (!dir.isDirectory()) {
		    System.err.println(dirName + " is not a directory");
		    return;
		}
	
		File output = new File(dirName, fileName);
		output.createNewFile();
		out = new BufferedWriter(new FileWriter(output.getPath(), true));
	
		out.write("-----------------------------------------------\n");
		out.write("Layout Test for " + systemName + "\n");
		out.write("-----------------------------------------------\n\n");
	
		out.flush();
	} catch (Exception e) {
		e.printStackTrace();
	}

	setSuppressAutoLayout(true);
	
	AcousticSpace space = addRoom("Test Room");
	space.setMountTypePreference(0);
	space.setMountLocationPreference(1);
	space.clearCandidateSystems();
	space.addCandidateSystem(sys);

	ListeningArea areas[] = facility.getSpaceAreas(space);
	ListeningArea area = areas[0];

	boolean hassBass = sys.hasBassModule();

	// Make sure mount type and location are compatible with system
	//
	int mountLocation = space.getMountLocationPreference();
	if (!sys.getIsMountLocationCompatible(mountLocation)) {
	    space.setMountLocationPreference(mountLocation - 1);
	}

	int mountType = space.getMountTypePreference();
	if (!sys.getIsMountTypeCompatible(mountType)) {
	    space.setMountTypePreference(mountType - 1);
	}
	
	// Make sure color is compatible
	int color = space.getColorRequirement();	
	if (!sys.isColorCompatible(color)) {
	    if (color > 0) {
	        space.setColorRequirement(color - 1);
	    } else {
	        space.setColorRequirement(color + 1);
	    }
	}

	// Define the array of vertical/horizontal dimension combinations to use
	//
	int digits = 2;	// number of digits of precision to report

	double lenVec[] = { 25, 30, 35,   40, 45, 50, 60, 70, 80, 90, 100 };
	double widVec[] = { 25, 30, 35,   40, 45, 50, 60, 70, 80, 90, 100 };	
	double hgtVec[] = { 15 };

	// Information about speaker layout constraints
	double min_spacing = 15.0;
	double max_spacing = 45.0;

	for (int k = 0; k < hgtVec.length; k++) {
		double hgt = hgtVec[k];

		space.setCeilingHeight(hgt);

		System.out.println("\n");

		for (int i = 0; i < lenVec.length; i++) {
			double len = lenVec[i];
	
			System.out.println();
	
			// Calculate the possible range of speaker locations per side
			int minSpeakersHor = MyMath.roundDown(len / max_spacing);
			int maxSpeakersHor = MyMath.roundUp(len / min_spacing);
	
			for (int j = 0; j < widVec.length; j++) {
				double wid = widVec[j];

				// Calculate the possible range of speaker locations per side
				int minSpeakersVer = MyMath.roundDown(wid / max_spacing);
				int maxSpeakersVer = MyMath.roundUp(wid / min_spacing);
	
				// Estimate the range of speakers needed
				int min = (minSpeakersHor * minSpeakersVer);
				int max = ((maxSpeakersHor + 1) * (maxSpeakersVer + 1));

				if (min < 1) min = 1;
				if (max < 1) max = 1;

				// Set room geometry
				Rectangle2D dim = new Rectangle2D.Double(0, 0, wid, len);
				Area plan = new Area(dim);
	
				space.setFloorPlanShape(new GeneralPath(plan));
	
				setMatchingListeningArea(space);
	
				System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");
				
				try {
					out.write("\n" + "\"Height\"" + "\t" + "\"Length\"" + "\t" + "\"Width\"" + "\t" + "\"Estimated Speaker Range\"" + "\n");
					out.write("\"" + hgt + "\"" + "\t" + "\"" + len + "\"" + "\t" + "\"" + wid + "\"" + "\t" + "\"" + "[" + min + ", " + max + "]\"" + "\n");
					if (!hassBass) {
						out.write("\t" + "\"Target\"" + "\t" + "\"Num\"" + "\t" + "\"Tap\"" + "\t" + "\"Var\"" + "\t" + "\"Range\"" + "\t" + "\"SPL\"" + "\n");
					} else {
						out.write("\"Target\"" + "\t" + "\"Num Mids\"" + "\t" + "\"Num Bass\"" + "\t" + "\"Mid Tap\"" + "\t" + "\"Bass Tap\"" + "\t" + 
								"\"Mid Var\"" + "\t" + "\"Bass Var\"" + "\t" + "\"Mid Range\"" + "\t" + "\"Bass Range\"" + "\t" + 
								"\"Mid SPL\"" + "\t" + "\"Bass SPL\"" + "\t" + "\"SPL\"" + "\n");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				int prevResult = 0;
				for (int numSpeakers = min; numSpeakers <= max; numSpeakers++) {
					int numBass = MyMath.roundUp(numSpeakers / 4.0);

					optimizer.testLayout(facility, space, sys, numSpeakers, 0, numBass);
		
					LoudspeakerConfiguration configs[] = facility.getSpaceConfigs(space);
					LoudspeakerConfiguration lc = configs[0];

					// Debug output
					//
					if (!skipDuplicates || (lc.getNumberOfMidHighs() != prevResult)) {
						prevResult = lc.getNumberOfMidHighs();

						AcousticMeasureRecord record = lc.getAreaRecord(area);
						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker mid[] = lc.getMidHighs();
						double midTap = mid[0].getTap();
		
						Loudspeaker bass[] = lc.getBassBoxes();
						double bassTap = 0.0;
		
						if (bass.length > 0) {
							bassTap = bass[0].getTap();
						}
		
						if (hassBass) {
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + 
									", " + lc.getNumberOfBassBoxes() + 
									"] taps: (" + 
											MyMath.format(midTap, digits) + 
									", " +
											MyMath.format(bassTap, digits) + 
									"), variances: (" +
											MyMath.format(actual.getMidVariance(), digits) + 
									", " +
											MyMath.format(actual.getBassVariance(), digits) + 
									"), ranges: (" +
											MyMath.format(actual.getMidRange(), digits) + 
									", " +
											MyMath.format(actual.getBassRange(), digits) +
									") SPL (" +
											MyMath.format(actual.getMidSPL(), digits) + 
									", " +
											MyMath.format(actual.getBassSPL(), digits) +
									") total (" +
											MyMath.format(actual.getSPL(), digits) +
											")" );
							try {
								out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + lc.getNumberOfBassBoxes() + "\"" + "\t" + 
										"\"" + MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(bassTap, digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassVariance(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassRange(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidSPL(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassSPL(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								out.flush();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + 
									"] tap: (" + 
											MyMath.format(midTap, digits) + 
									"), variance: (" +
											MyMath.format(actual.getMidVariance(), digits) + 
									"), range: (" +
											MyMath.format(actual.getMidRange(), digits) +
									") SPL (" +		
											MyMath.format(actual.getSPL(), digits) +
											")");
							try {
								if (midTap >= 10.0) {
									out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + 
											MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + 
											"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								}
								else {
									out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + 
											MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + 
											"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								}
								out.flush();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}		
		}
	}

	try {
		if (out != null) {
			out.close();
		}
	} catch (IOException e) {
		e.printStackTrace();
	}

	suppress_result_print = old_test_layout_val;
    }
    
    public String getProductDatabasePathName() {
	return dbPathName;
    }

    /**
     * Average height of the mid-highs, weighted by lot size, over the lots whose device carries
     * the system's mid-high model name; lots of 3 at height 9 and 1 at height 11 give (27 + 11) /
     * 4 = 9.5. Only each lot's device location is read, so all units of a lot count at one height.
     */
    private double getAverageMidMountHeight(LoudspeakerConfiguration config) {

	    int numLoudspeakers = 0;
	    double totalMountHeight = 0.0;
	
	    Loudspeaker mid = config.getLoudspeakerSystem().getMidHigh();
	    LoudspeakerModelLot lots[] = config.getLots();
	
	    for (int i = 0; i < lots.length; i++) {
	    	Loudspeaker device = lots[i].getDevice();
	
	        if ((device != null) && device.getModelName().equals(mid.getModelName())) {
	            int num = lots[i].size();
	            numLoudspeakers += num;
	
	            Vec3 loc = device.getLocation();
	            totalMountHeight += num * loc.z();
	        }
	    }
	
	    return (totalMountHeight / (double)numLoudspeakers);
    }
    
    protected boolean test_layout = false;
    
    protected boolean test_rect_layout_suite = false;

    protected boolean tune_coverage_estimates = false;
    protected boolean tune_ceiling_layout = false;
    protected boolean tune_floor_layout = false;
    protected boolean tune_wall_layout = false;

    protected boolean tune_ceiling_bass_layout = false;
    protected boolean tune_wall_bass_layout = false;
    
    protected boolean use_testLayoutSuite = false;
    protected boolean opt_testLayoutSuite = false;
    protected boolean opt_testBassLayoutSuite = false;
    
    protected boolean opt_var = true;
}

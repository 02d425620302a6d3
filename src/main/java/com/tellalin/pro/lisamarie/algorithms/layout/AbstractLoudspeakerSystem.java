package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;

/**
 * An abstract class that represents a generic 1, 2, or 3 piece loudspeaker system
 * A 1-piece system is a full-range loudspeaker
 **/
public abstract class AbstractLoudspeakerSystem implements LoudspeakerSystem {

	protected int                systemIndex;
	protected String             speakerSystemName;
	protected String             speakerSystemID;
	protected String             midModel;        // The speaker models that make up the system
	protected String             fillModel;
	protected String             bassModel;
	protected ModelKey           midModelKey;
	protected ModelKey           fillModelKey;
	protected ModelKey           bassModelKey;
	/**
	 * These may stay null, and every method below checks them before use, except where noted.
	 */
	protected Loudspeaker        midHigh           = null;        // Pointers to loudspeakers 
	protected Loudspeaker        midHighFiller     = null;        // Pointers to loudspeakers 
	protected Loudspeaker        bassModule        = null;        // Pointers to loudspeakers

	/**
	 * Marks the system as satellites wired to a bass module. It derates mid power to 10% and bass
	 * power to 80%.
	 */
	protected boolean            isWiredThroughBassModule = false;

    	/**
    	 * Returns the system index
    	 **/
    	@Override
	public int getSystemIndex() { return systemIndex; }
	
    	/**
    	 * Set the system index
    	 **/
    	@Override
	public void setSystemIndex(final int val) { systemIndex = val; }
	
    	@Override
	public Loudspeaker getMidHigh() { return this.midHigh; }
    	@Override
    	public Loudspeaker getMidHighFiller() { return this.midHighFiller; }
    	@Override
    	public Loudspeaker getBassModule() { return this.bassModule; }

    	/**
    	 * Returns the name of the loudspeaker system
    	 **/
    	@Override
    	public String getSpeakerSystemName() { return speakerSystemName; }

    	/**
    	 * Returns the ID of loudspeaker system
    	 **/
    	@Override
    	public String getSpeakerSystemID() { return speakerSystemID; }

    	/**
    	 * Returns the name of the MidHigh model
    	 **/
    	@Override
	public String getMidModel() { return this.midModel; }

	/**
	 * Returns the name of the MidHiFill model
	**/
	@Override
	public String getFillModel() { return this.fillModel; }

	/**
	 * Returns the name of the Bass model
	**/
	@Override
	public String getBassModel() { return this.bassModel; }

	/**
	 * Returns the ModelKey of the MidHigh model
	**/
	@Override
	public ModelKey getMidModelKey() { return this.midModelKey; }

	/**
	 * Returns the ModelKey of the MidHiFill model
	**/
	@Override
	public ModelKey getFillModelKey() { return this.fillModelKey; }

	/**
	 * Returns the ModelKey of the Bass model
	**/
	@Override
	public ModelKey getBassModelKey() { return this.bassModelKey; }

    	/**
    	 * Returns true if the loudspeaker system is wired as a satellite loudspeaker to a bass module
    	 **/
    	@Override
	public boolean getIsWiredThroughBassModule() { 
		// The stored flag is ignored unless a bass module is present.
		if ( !hasBassModule() ) { return false; }
		return isWiredThroughBassModule; 
	}

    	/**
    	 * Returns the maximum possible acoustic power OUTPUT from the midHigh speaker
    	 **/
    	@Override
	public double getMidMaxAcousticPower() {
		// A missing loudspeaker contributes no power rather than failing.
		if ( midHigh == null ) { return 0.0; }
		// Base power times the default tap, e.g. base 100 at tap 2 gives 200, or 20 when the
		// system is wired as satellites.
		double maxPower = midHigh.getBasePower() * midHigh.getDefaultTap();
		//  Satellite speakers are only rated for 10% of full power
		if( getIsWiredThroughBassModule() ) {
	 		maxPower = maxPower * 0.1; 
	  	}
		// Trace output is printed only when the debug field is set.
		if( debug == true ) {
			System.out.println ("\n\ngetMidMaxAcousticPower... ");
			System.out.println ("  midHigh.getBasePower   " + midHigh.getBasePower());
			System.out.println ("  midHigh.getDefaultTap  " + midHigh.getDefaultTap());
			System.out.println ("  isWiredThroughBassModule  " + isWiredThroughBassModule);
			System.out.println ("  maxPower                  " + maxPower);
			 
		}
		return maxPower;
    	}

    	/**
    	 * Returns the maximum possible acoustic power OUTPUT from the midHigh filler speaker
    	 **/
    	@Override
	public double getFillMaxAcousticPower() { 
		if ( midHighFiller == null ) { return 0.0; }
		double maxPower = midHighFiller.getBasePower() * midHighFiller.getDefaultTap();
		//  Satellite speakers are only rated for 10% of full power
		if(getIsWiredThroughBassModule() && (midHigh != null) && midHighFiller.toString().equals(midHigh.toString()) ) {
			maxPower = maxPower * 0.1;
		}
		return maxPower;
	}

    	/**
    	 * Returns the maximum possible acoustic power OUTPUT from the bass speaker
    	 **/
    	@Override
	public double getBassMaxAcousticPower() { 
		if ( bassModule == null ) { return 0.0; }
		// E.g. base 100 at tap 2 gives 200, or 160 after the 80% derating.
		double maxPower = bassModule.getBasePower() * bassModule.getDefaultTap();
		//  Bass module is derated to 80% when satellites are wired through it
		if( isWiredThroughBassModule ) {
			maxPower = maxPower * 0.8; 
		}
		if( debug == true ) {
			System.out.println ("\n\ngetBassMaxAcousticPower... ");
			System.out.println ("  bassModule.getBasePower   " + bassModule.getBasePower());
			System.out.println ("  bassModule.getDefaultTap  " + bassModule.getDefaultTap());
			System.out.println ("  isWiredThroughBassModule  " + isWiredThroughBassModule);
			System.out.println ("  maxPower                  " + maxPower);
			 
		}
		return maxPower;
	}

    	@Override
    	public void setSpeakerSystemName( String val )   { speakerSystemName = val; }

    	@Override
    	public void setSpeakerSystemID( String val )   { speakerSystemID = val; }

    	/**
    	 * Set the MidHigh Loudspeaker
    	 **/
    	@Override
	public void setMidHigh( Loudspeaker v )       { this.midHigh = v; }

    	/**
    	 * Set the MidHighFiller Loudspeaker
    	 **/
    	@Override
	public void setMidHighFiller( Loudspeaker v )       { this.midHighFiller = v; }

    	/**
    	 * Set the Bass Module
    	 **/
    	@Override
	public void setBassModule( Loudspeaker v )       { this.bassModule = v; }

	/**
	 * Set the name of the Mid model
	 **/
	@Override
	public void setMidModel( String val ) { this.midModel = val; }

	/**
	 * Set the name of the Fill model
	 **/
	@Override
	public void setFillModel( String val ) { this.fillModel = val; }

	/**
	 * Set the name of the Bass Model
	 **/
	@Override
	public void setBassModel( String val ) { this.bassModel = val; }

	/**
	 * Set the ModelKey of the Mid model
	 **/
	@Override
	public void setMidModelKey( ModelKey val ) { this.midModelKey = val; }

	/**
	 * Set the ModelKey of the Fill model
	 **/
	@Override
	public void setFillModelKey( ModelKey val ) { this.fillModelKey = val; }

	/**
	 * Set the ModelKey of the Bass model
	 **/
	@Override
	public void setBassModelKey( ModelKey val ) { this.bassModelKey = val; }

    	/**
    	 * Returns true if the loudspeaker system has a Bass Module
    	 **/
     	@Override
	public boolean hasBassModule() { return this.bassModule != null; }
    	
    	/**
    	 * Returns true if the loudspeaker system has a MidHighFiller Module
    	 **/
    	@Override
	public boolean hasMidHighFiller() { return this.midHighFiller != null; }
    	
    	/**
    	 * Set the status flag that this system is wired through a Bass Module
    	 **/
     	@Override
	public void setIsWiredThroughBassModule( boolean value ) { isWiredThroughBassModule = value; }

     	/**
     	 * Returns the lowest frequency floor across the midHigh and bass loudspeakers in the system
     	 **/
	@Override
     	public double getBandwidthFloor() {
     		// Starts at 20000 so any member's floor replaces it. With neither midHigh nor bass
     		// present the result stays 20000. The filler's floor is never considered.
     		double minFloor = 20000.0;
     		 
     		if ( midHigh != null ) { 
     			double floor = midHigh.getBandwidthFloor(); 
     			if ( floor < minFloor ) { minFloor = floor; }
     		}
     		if ( bassModule != null ) {
     			double floor = bassModule.getBandwidthFloor();  
     			if ( floor < minFloor ) { minFloor = floor; }
     		}
     		return minFloor;
     	}

     	/**
     	 * Returns the highest frequency ceiling across all loudspeakers in the system
     	 **/
    	@Override
     	public double getBandwidthCeiling() {
    		// With no loudspeakers the ceiling stays 0.0, so getIsBandwidthCompatible then fails
    		// for any positive highHz.
    		double maxCeiling = 0.0;

    		if ( midHigh != null ) {
    			double ceiling = midHigh.getBandwidthCeiling(); 
    			if ( ceiling > maxCeiling ) { maxCeiling = ceiling; }
    		}
     		if ( midHighFiller != null ) { 
     			double ceiling = midHighFiller.getBandwidthCeiling();
     			if ( ceiling > maxCeiling ) { maxCeiling = ceiling; }
     		}
    		if ( bassModule != null ) {
    			double ceiling = bassModule.getBandwidthCeiling();  
    			if ( ceiling > maxCeiling ) { maxCeiling = ceiling; }
    		}
    		return maxCeiling;
     	}

     	/**
     	 * Returns true if the midHigh loudspeaker supports this mount location
     	 **/
    	@Override
     	public boolean getIsMountLocationCompatible( int mountLocation ) {
     		// Only the midHigh decides mount location. Without one, no location is compatible.
     		if ( midHigh == null ) { return false; }
     		return midHigh.getMountLocationCompatibility( mountLocation ); 
     	}

     	/**
     	 * Returns true if the midHigh loudspeaker supports this mount type
     	 **/
    	@Override
     	public boolean getIsMountTypeCompatible( int mountType ) {
     		// Only the midHigh decides mount type, unlike getMountTypeCompatibility, which
     		// intersects all members.
     		if ( midHigh == null ) { return false; }
     		return midHigh.getMountTypeCompatibility( mountType );
     	}

     	/**
     	 * Returns true if every loudspeaker in the system is compatible with the given color
     	 **/
    	@Override
     	public boolean isColorCompatible( int color ) {
     		// Absent loudspeakers are skipped, so an empty system is compatible with every color.
     		boolean compatibility = true;
     		
     		if ( midHigh != null ) { compatibility = compatibility && midHigh.getColorCompatibility( color ); }
     		if ( bassModule != null ) { compatibility = compatibility && bassModule.getColorCompatibility( color ); }
     		if ( midHighFiller != null ) { compatibility = compatibility && midHighFiller.getColorCompatibility( color ); }
     		return compatibility;
     	}

     	/**
     	 * Returns an int representing the possible mount types (bit flags), the
     	 * intersection of the options of all loudspeakers in the system.
     	 * 
     	 * @return - a bit-field representing the mount type
     	 **/
    	@Override
     	public int getMountTypeCompatibility() {
     		// all mount type bits set
     		int midHighOptions = 7;
     		int midHighFillerOptions = 7;
     		int bassModuleOptions = 7;
     		
     		// An absent member keeps its all-bits default, so it does not narrow the intersection.
     		// E.g. 7 & 3 & 7 gives 3.
     		if ( midHigh != null ) {  midHighOptions = midHigh.getMountTypeOptions(); } 
     		if ( midHighFiller != null ) {  midHighFillerOptions = midHighFiller.getMountTypeOptions(); } 
     		if ( bassModule != null ) {  bassModuleOptions = bassModule.getMountTypeOptions(); } 
     		
     		return (midHighOptions & midHighFillerOptions & bassModuleOptions);
     	}

     	/**
     	 * Returns an int representing the possible color values (bit flags), the
     	 * intersection of the options of all loudspeakers in the system.
     	**/
    	@Override
     	public int getColorCompatibility() {
     		// all color bits set
     		int midHighOptions = 31;
     		int midHighFillerOptions = 31;
     		int bassModuleOptions = 31;
     		
     		// Absent members keep 31, the five color bits, so only present loudspeakers restrict
     		// the result.
     		if ( midHigh != null ) {  midHighOptions = midHigh.getColorOptions(); } 
     		if ( midHighFiller != null ) {  midHighFillerOptions = midHighFiller.getColorOptions(); } 
     		if ( bassModule != null ) {  bassModuleOptions = bassModule.getColorOptions(); } 
     		
     		return (midHighOptions & midHighFillerOptions & bassModuleOptions);
     	}
     	/**
     	 * Returns an int representing the possible environmental compatibility values (bit flags),
     	 * the intersection of the options of all loudspeakers in the system.
     	**/
    	@Override
     	public int getEnvironmentalTypeCompatibility() {
     		// all environment bits set
     		int midHighOptions = 3;
     		int midHighFillerOptions = 3;
     		int bassModuleOptions = 3;
     		
     		// Absent members keep 3, the two environment bits.
     		if ( midHigh != null ) {  midHighOptions = midHigh.getEnvironmentalOptions(); } 
     		if ( midHighFiller != null ) {  midHighFillerOptions = midHighFiller.getEnvironmentalOptions(); } 
     		if ( bassModule != null ) {  bassModuleOptions = bassModule.getEnvironmentalOptions(); } 
     		
     		return (midHighOptions & midHighFillerOptions & bassModuleOptions);
     	}

     	/**
     	 * Returns false if any loudspeaker in the system is not environmentally compatible;
     	 * the environmentType argument is not used
     	 **/
    	@Override
     	public boolean getIsEnvironmentTypeCompatible( int environmentType ) {
     		// Each present loudspeaker is queried with true, and any single false makes the whole
     		// system incompatible.
     		boolean environmental = true;
     		
     		if ((midHigh != null) && (!midHigh.getEnvironmentalCompatibility( true ))) { environmental = false; }
     		if ((midHighFiller != null) && (!midHighFiller.getEnvironmentalCompatibility( true ))) { environmental = false; }
     		if ((bassModule != null) && (!bassModule.getEnvironmentalCompatibility( true ))) { environmental = false; }
     		return environmental;
     	}
     	
     	
     	/**
     	 *  Returns true if this loudspeaker system can produce the entire range between 
     	 *  low Hz and high Hz bandwidth
     	 */
    	@Override
     	public boolean getIsBandwidthCompatible( double lowHz, double highHz ) {
     		// Both ends must fit, e.g. a floor of 60 and a ceiling of 16000 accept (80, 12000) but
     		// reject (40, 12000).
     		return ( lowHz >= getBandwidthFloor() ) 
     			&& ( highHz <= getBandwidthCeiling() );
     	}

     	/**
     	 * Returns true if the filler has the same model as the midHigh
     	 **/
    	@Override
     	public boolean midsMatchFills() {
     		// A missing filler never matches.
     		if ( midHighFiller == null ) { return false; }
     		ModelKey fillKey = midHighFiller.getModelKey();
     		// Assumes midHigh is set whenever a filler is, since its key is read unguarded.
     		ModelKey midKey = midHigh.getModelKey();
     		return (midKey.equals( fillKey ));
     	}

     	/**
     	 *  Returns true/false depending on whether Bass - Fill(Sat) matches the qualification values
     	 */
    	@Override
     	public boolean getSystemBalance( LayoutNode nodeInfo ) {
     		// Systems not wired through a bass module are always balanced. This getter also
     		// returns false when there is no bass module, whatever the flag says.
     		if ( this.getIsWiredThroughBassModule() == false ) { return true; }
     		// Past the guard a bass module exists, but midHigh is still dereferenced here, so it
     		// must be set.
     		ModelKey midKey = midHigh.getModelKey();
     		// Fillers of the same model as the midHigh are counted as satellites, so 1 bass, 1 mid
     		// and 1 fill give 2 satellites.
     		boolean fillsAreSats = (( midHighFiller != null ) && ( midHighFiller.getModelKey().equals( midKey )));
     		int numBass = nodeInfo.getBass();
     		int numSats = nodeInfo.getMids();
     		if ( fillsAreSats ) { numSats = numSats + nodeInfo.getFills(); }
     		// Balanced means two or four satellites per bass module, e.g. 2 bass with 4 or 8
     		// satellites passes and 2 with 6 fails. Zero bass with zero satellites also passes,
     		// since 0 == 0.
     		return (( numBass * 2 == numSats ) || ( numBass * 4 == numSats ));
     	}

     	/**
     	 *  Returns true/false if two sat speakers
     	 */
     	@Override
     	public boolean twoSatSystem( LayoutNode nodeInfo ) {
     		if ( this.getIsWiredThroughBassModule() == false ) { return false; }
     		ModelKey midKey = midHigh.getModelKey();
     		boolean fillsAreSats = (( midHighFiller != null ) && ( midHighFiller.getModelKey().equals( midKey )));
     		int numBass = nodeInfo.getBass();
     		int numSats = nodeInfo.getMids();
     		if ( fillsAreSats ) { numSats = numSats + nodeInfo.getFills(); }
     		// Exactly two satellites per bass, e.g. 1 bass with 2 satellites. Zero of each also
     		// returns true.
     		return (( numBass * 2 == numSats ));
     	}

     	/**
     	 *  Returns true/false if four sat speakers
     	 */
     	@Override
     	public boolean fourSatSystem( LayoutNode nodeInfo ) {
     		if ( this.getIsWiredThroughBassModule() == false ) { return false; }
     		ModelKey midKey = midHigh.getModelKey();
     		boolean fillsAreSats = (( midHighFiller != null ) && ( midHighFiller.getModelKey().equals( midKey )));
     		int numBass = nodeInfo.getBass();
     		int numSats = nodeInfo.getMids();
     		if ( fillsAreSats ) { numSats = numSats + nodeInfo.getFills(); }
     		// Exactly four satellites per bass, e.g. 2 bass with 8 satellites.
     		return (( numBass * 4 == numSats ));
     	}

    	/**
    	 * Returns the system name, which is null until setSpeakerSystemName is called.
    	 */
    	@Override
     	public String toString() { return speakerSystemName; }

     	/**
     	 * Print extra information about the system
     	 **/
    	@Override
     	public void dump( boolean verbose ) {
    		// Reused for each present loudspeaker in turn.
    		double floor, ceiling;
    		String envStr, mntTypeStr, mntLocStr;		
 
     		System.out.println( "\n----------------- Loudspeaker System --------------------\n" );
 
     		if ( midHigh != null ) {
     			floor = midHigh.getBandwidthFloor();
     			ceiling = midHigh.getBandwidthCeiling();
     			// The string tables are indexed directly by the bit-field value, so each needs an
     			// entry for every combination of its bits.
     			envStr = LoudspeakerConstants.systemEnvironmentStrings[ midHigh.getEnvironmentalOptions() ];
     			mntTypeStr = LoudspeakerConstants.mountTypeCompatibilityStrings[ midHigh.getMountTypeOptions() ];
     			mntLocStr = LoudspeakerConstants.mountLocationCompatibilityStrings[ midHigh.getMountLocationOptions() ];
     			System.out.println( "   " + midHigh.getModelName() );
     			if ( verbose ) {
	     			System.out.println( "     Bandwidth:   ( " + floor + ", " + ceiling + " ) [Hz]" );
	     			System.out.println( "     " + envStr );
	     			System.out.println( "     " + mntTypeStr );
				System.out.println( "     " + mntLocStr );
     			}
     		}
     		if ( midHighFiller != null ) {
     			floor = midHighFiller.getBandwidthFloor();
     			ceiling = midHighFiller.getBandwidthCeiling();
     			envStr = LoudspeakerConstants.systemEnvironmentStrings[ midHighFiller.getEnvironmentalOptions() ];
     			mntTypeStr = LoudspeakerConstants.mountTypeCompatibilityStrings[ midHighFiller.getMountTypeOptions() ];
     			mntLocStr = LoudspeakerConstants.mountLocationCompatibilityStrings[ midHighFiller.getMountLocationOptions() ];
     			System.out.println( "   " + midHighFiller.getModelName() );
     			if ( verbose ) {
	     			System.out.println( "     Bandwidth:   ( " + floor + ", " + ceiling + " ) [Hz]" );
 				System.out.println( "     " + envStr );
 				System.out.println( "     " + mntTypeStr );
				System.out.println( "     " + mntLocStr );
     			}
     		}
     		if ( bassModule != null ) {
     			floor = bassModule.getBandwidthFloor();
     			ceiling = bassModule.getBandwidthCeiling();
			envStr = LoudspeakerConstants.systemEnvironmentStrings[ bassModule.getEnvironmentalOptions() ];
			mntTypeStr = LoudspeakerConstants.mountTypeCompatibilityStrings[ bassModule.getMountTypeOptions() ];
			mntLocStr = LoudspeakerConstants.mountLocationCompatibilityStrings[ bassModule.getMountLocationOptions() ];
     			System.out.println( "   " + bassModule.getModelName() );
     			if ( verbose ) {
	     			System.out.println( "     Bandwidth:   ( " + floor + ", " + ceiling + " ) [Hz]" );
	     			System.out.println( "     " + envStr );
	     			System.out.println( "     " + mntTypeStr );
				System.out.println( "     " + mntLocStr );
     			}
     		}
     		
     		if ( verbose ) {
     			System.out.println( "   System Attributes" );
     			System.out.println( "     Bandwidth: (" + getBandwidthFloor() + ", " + getBandwidthCeiling() + ")" );
     			// The system-level intersections are used as indices in the same way as the
     			// per-speaker bit-fields above.
     			System.out.println( "     Environmentally Compatible: " + LoudspeakerConstants.systemEnvironmentStrings[ getEnvironmentalTypeCompatibility() ]);
     			System.out.println( "     Mount Type Compatibility: " + LoudspeakerConstants.mountTypeCompatibilityStrings[ getMountTypeCompatibility() ] );
     		
			System.out.print( "     Color Compatibility: " );
			int colorIndex, numColors = 0;
			// Tries indices 0 to 4, the same count as the five bits in the all-colors value 31.
			for ( colorIndex=0; colorIndex<5; colorIndex++ ) {
	     			if ( isColorCompatible( colorIndex )) {
	     				System.out.print( LoudspeakerConstants.colorStrings[ colorIndex ] + "  " );
	     				numColors++;
	     			}
			}
			System.out.println();
			// A system whose members share no color reaches this warning.
			if ( numColors == 0 ) { System.out.println( "##########    WARNING: not compatible with any color requirement" ); }
	
     			System.out.println( "     Is a Satellite System: " + isWiredThroughBassModule );
     		}
     		
     		System.out.println( "\n---------------------------------------------------------\n" );
     	}

     	/**
     	 * Gates the console traces in the power methods. It is an instance field, so it is
     	 * initialized before any of those methods can run.
     	 */
     	protected boolean debug = false;
}

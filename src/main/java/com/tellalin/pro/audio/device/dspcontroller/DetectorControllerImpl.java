/*
 * Holds a signal detector's measured values (peak level, signal level, signal present) and its
 * thresholds, firing a property change event for each real change. Only the three threshold
 * setters check the block lock, matching the names isLockable accepts, so the measured values are
 * updated without any lock check. Starting values put the threshold at -60 dB inside its -80 to
 * -40 dB bounds, and dump prints all six values.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;

public class DetectorControllerImpl extends AbstractAudioControl implements DetectorController
	{
	/**
	 * Constructor
	 *
	 */	
	public DetectorControllerImpl()
		{
		peakLevel           = -80.0;
		signalLevel	        = -80.0;
		signalPresent       = false;
		threshold           = -60.0;
		minThreshold        = -80.0;
        maxThreshold        = -40.0;
        blockType           = 4;
		}
		
    /**
     * set Detector signal Present
     */       
	public void setSignalPresent( boolean val ) 
		{
        boolean oldValue = signalPresent;
        
        if( oldValue == val )
            return;
        
        signalPresent = val;

        this.propertyChangeSupport.firePropertyChange(SIGNAL_PRESENT_PROPERTY, oldValue, val);  
	    }    
		  
    /**
     * set Detector Peak Level
     */           
	public void setPeakLevel( double val ) 
		{
        double oldValue = peakLevel;
        
        // Unchanged values return before the debug print, so only real changes are logged.
        if( oldValue == val )
            return;
         
        if ( debug ) System.out.println( "    Detector.setPeakLevel = " + val );
        peakLevel = val;
        
        this.propertyChangeSupport.firePropertyChange(PEAK_LEVEL_PROPERTY, 
                    new Double(oldValue), new Double(val));
		}
        

    /**
     * set Detector Signal Level
     */               
	public void setSignalLevel( double val ) 
		{
        double oldValue = signalLevel;
        
        if( oldValue == val )
            return;
        
		if ( debug ) System.out.println( "    Detector.setSignalLevel = " + val );
		signalLevel = val;
		
        this.propertyChangeSupport.firePropertyChange(SIGNAL_LEVEL_PROPERTY, 
                    new Double(oldValue), new Double(val));            
		}
    
    /**
     * set Detector Threshold dB
     */               
	public void setThreshold( double val ) 
		{
        double oldValue = threshold;
        
        // The equality check runs before the lock check, so setting a locked threshold to its
        // current value returns without calling blockLockViolation.
        if( oldValue == val )
            return;
        
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "threshold" );
		
		// Each threshold is stored as given; this setter does not compare it with minThreshold or
		// maxThreshold.
		threshold = val;
		
        this.propertyChangeSupport.firePropertyChange(THRESHOLD_PROPERTY, 
                    new Double(oldValue), new Double(val));  
		}
		
    /**
     * set Detector Minimum Threshold 
     */                   
	public void setMinThreshold( double val )
		{
        double oldValue = minThreshold;
        
        if( oldValue == val )
            return;
        
        // check locks
        if ( blockLock == true ) 
            blockLockViolation ( blockType, "minThreshold" );
        
		minThreshold = val;
		
        this.propertyChangeSupport.firePropertyChange(MIN_THRESHOLD_PROPERTY, 
                    new Double(oldValue), new Double(val));
        }
           
    /**
     * Sets Detector Maximum Threshold 
     */               
	public void setMaxThreshold( double val ) 
		{
        double oldValue = maxThreshold;
        
        if( oldValue == val )
            return;
          
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "maxThreshold" );
        
        maxThreshold = val;
        
        this.propertyChangeSupport.firePropertyChange(MAX_THRESHOLD_PROPERTY, 
                    new Double(oldValue), new Double(val));
		}

    /**
     * get Detector Signal Present
     * @return boolean
     */                 
	public boolean getSignalPresent() 
	    { 
	    return signalPresent; 
	    }
    
    /**
     * get Detector peak Level
     * @return double 
     */                         
    public double getPeakLevel() 
        { 
        return peakLevel; 
        }
    
    /**
     * get Detector Signal Level
     * @return double 
     */      
    public double getSignalLevel()
        { 
        return signalLevel; 
        }
        
    /**
     * get Detector Threshold
     * @return double 
     */             
    public double getThreshold() 
        { 
        return threshold; 
        }
        
    /**
     * get Detector Minimum Threshold 
     * @return double 
     */             
    public double getMinThreshold() 
        { 
        return minThreshold; 
        }
        
     /**
      * get Detector Maximum Threshold   
      * @return double 
      */              
	public double getMaxThreshold()
		{ 
        return maxThreshold; 
        }
    
    /**
     * Uses the same constants the setters fire as event names, so a lockable name equals its
     * property name, e.g. "minThreshold"; a null or unknown name returns false.
     */
    public boolean isLockable( String control )
    	{
		if( 
        	( THRESHOLD_PROPERTY.equals( control )     ) || 
        	( MIN_THRESHOLD_PROPERTY.equals( control ) ) ||
        	( MAX_THRESHOLD_PROPERTY.equals( control ) ) 
          )
    		return true;
    	else
    		return false;
    	}

    /**
     * Prints a header, then each value on its own line; the prefix goes on the value lines only,
     * not the header.
     */
    public void dump( String prefix ) 
        { 		
		System.out.println( "\n   Detector: " ); 
        System.out.println( prefix + "Peak Level:       " + peakLevel );
        System.out.println( prefix + "Signal Level:     " + signalLevel );
		System.out.println( prefix + "Signal Present:   " + signalPresent );
        System.out.println( prefix + "Threshold:        " + threshold );
        System.out.println( prefix + "Min Threshold:    " + minThreshold );
        System.out.println( prefix + "Max Threshold:    " + maxThreshold );
		}
	
	public void writeConfigFile( BufferedWriter out, String prefix ) {}  

    protected double peakLevel;              // dB
    protected double signalLevel;            // dB
    protected boolean signalPresent;
    protected double threshold;              // dB
    protected double minThreshold;           // dB
    protected double maxThreshold;           // dB
    protected boolean debug = false;  
} // Detector

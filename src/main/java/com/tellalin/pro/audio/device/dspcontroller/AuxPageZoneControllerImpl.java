package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;

/**
 * Paging zone control block, reported as block type 22 on lock violations.
 */
public class AuxPageZoneControllerImpl extends AbstractAudioControl implements AuxPageZoneController
	{
	/**
	 * Constructor
	 *
	 */	
	public AuxPageZoneControllerImpl()
		{
		pageGain = 1.0;
		pageToZoneEnable = false;
		blockType = 22;
		} 
		
    /**
     * Sets the paging gain property 
     * @param val the paging gain
     */	
    public void setPageGain( double val )
	    {
	    double oldValue = pageGain;
        
        // This compares the field directly, which gives the same result as comparing oldValue.
        if( pageGain == val )
            return;
         
        // check locks
        if( blockLock == true )
            blockLockViolation( blockType, "pageGain" );		

        pageGain = val;
         
        this.propertyChangeSupport.firePropertyChange(PAGE_GAIN_PROPERTY, 
        				new Double(oldValue), new Double(val));  
	    }
	
	/**
     * Sets the paging to zone enable property 
     * @param val the enable state
     */
     public void setPageToZoneEnable( boolean val )
	    {
	    boolean oldValue = pageToZoneEnable;
        
        if( oldValue == val )
            return;
         
        // There is no lock check, so this applies even while the block is locked.
        pageToZoneEnable = val;
         
        // The boolean values are autoboxed for the event; a change from false to true fires with
        // those two values.
        this.propertyChangeSupport.firePropertyChange(PAGE_TO_ZONE_ENABLE_PROPERTY, oldValue, val);  
	    }
	
	/**
     * Gets the paging gain property 
     * @return double
     */	
    public double getPageGain( )
	    {
	    return pageGain;
	    }	
	
	/**
     * Gets the paging to zone enable property 
     * @return boolean
     */	
    public boolean getPageToZoneEnable( )
	    {
	    return this.pageToZoneEnable;
	    }	
	
	/**
	 * writes the paging properties to the config file
	 * @param out BufferedWriter reference
	 * @param prefix prefix value
	 */	
	public void writeConfigFile( BufferedWriter out, String prefix )
	    {
	    }
	 	
	/**
	 * Prints the paging zone property information
	 * @param prefix prefix value
	 */		
	public void dump( String prefix )
	    {
        System.out.println( "\n   Aux Page Zone: " ); 
        System.out.println( prefix + "Page Gain:           " + pageGain   );   
        System.out.println( prefix + "Page to zone enable: " + this.pageToZoneEnable   );       
		}  
    /*
	 * Class Members
	 */ 
    protected double pageGain;
    protected boolean pageToZoneEnable;
	} // AuxPageZoneControllerImpl

/*
 * Holds compressor settings (enable, threshold, attack, release, ratio) plus a level value, and
 * reports each real change to property change listeners under the interface's property names. Each
 * setter returns early when the value is unchanged, so repeating a value fires no event; none of
 * these setters check a block lock. The values can be printed with dump or written out as config
 * lines.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

public class CompressorControllerImpl extends AbstractAudioControl implements CompressorController
	{
	public CompressorControllerImpl()
		{	
    	enable   		  = true;
		threshold 		  = -20.0;        	            // -20.0 dB
	    attack    		  = 100.0;       	        		// 100.0 msec
	    release   		  = 500.0;						// 500.0 msec
	    compressionRatio  = 1.0;
	    level     		  = 0.0;								
        blockType         = 13;
		}
    
    public void setEnable( boolean value ) 
        {
        boolean oldValue = enable;
        if( oldValue == value )
            return;
            
        enable = value;
        this.propertyChangeSupport.firePropertyChange(COMPRESS_ENABLE_PROPERTY, oldValue, value);         
        }
	        
	/**
	 * Debug output numbers calls with a static counter that cycles 0 to 3, e.g. the fourth call
	 * prints [3] and the fifth prints [0] again; the counter is shared by every instance.
	 */
	public void setThreshold( double val ) 
	    {
	    if ( debug )
	        {
	        System.out.println( "    [" + counter + "] CompressorController.setThreshold to " 
	            + val + " from " + threshold);
	        counter++;
	        if ( counter >= 4 )
	            counter = 0;
	        }
	    	
        // Exact double comparison: any different value, however small the difference, is stored
        // and fires an event.
        double oldValue = threshold;        
	    if( oldValue == val )
            return;

		threshold = val;

        this.propertyChangeSupport.firePropertyChange(THRESHOLD_PROPERTY, 
                new Double(oldValue), new Double(val));
        }
       
	public void setAttack( double val )
	    {
        double oldValue = attack;
        if( oldValue == val )
            return;
            
    	attack = val; 
       
        this.propertyChangeSupport.firePropertyChange(ATTACK_PROPERTY, new Double(oldValue), 
            new Double(val));  
        }	
	        
	public void setRelease( double val ) 
	    {
        double oldValue = release;
        if( oldValue == val )
            return;
	    
        release = val;
        
        this.propertyChangeSupport.firePropertyChange(RELEASE_PROPERTY, new Double(oldValue), 
            new Double(val));
        }   
	
    public void setCompressionRatio( double ratio ) 
        {
        double oldValue = compressionRatio;
        if( oldValue == ratio )
            return;
            
		compressionRatio = ratio;
		
        this.propertyChangeSupport.firePropertyChange(COMPRESSION_RATIO_PROPERTY, 
                    new Double(oldValue), new Double(ratio));
		}

    public void setLevel( double val ) 
        {
        double oldValue = level;
        if( oldValue == val )
            return;
            
		level = val;
		
        this.propertyChangeSupport.firePropertyChange(LEVEL_PROPERTY, 
                    new Double(oldValue), new Double(val));
		}

    public boolean getEnable() 
        {
        return enable;
        }
        
	public double getThreshold() 
	    {
	    return threshold;
	    }
	    
	public double getAttack() 
	    {
	    return attack;
	    }
	    
	public double getRelease()
	    { 
	    return release; 
	    }    
	    
    public double getCompressionRatio() 
        {
        return compressionRatio;
        }
    
    public double getLevel() 
        {
        return level;
        }
         
	public void dump( String prefix ) 
	    {
		System.out.println( "\n   Limiter: " ); 
	    System.out.println( prefix + "Enable:              " + enable  );   
	    System.out.println( prefix + "Threshold:           " + threshold  );   
	    System.out.println( prefix + "Attack:              " + attack  );		        
	    System.out.println( prefix + "Release:             " + release  );	    	        
	    System.out.println( prefix + "CompressionRatio:    " + compressionRatio  );   
	    System.out.println( prefix + "Level:               " + level  );   
		}   
		
	/**
	 * Writes one line per setting as prefix, padded name and the value in angle brackets, e.g.
	 * "Threshold        <-20.0>"; level is not written. An IOException goes to standard error and
	 * the lines after the failing write are skipped.
	 */
	public void writeConfigFile( BufferedWriter out, String prefix ) 
	    {
		try {
            out.write( prefix + "Enable           <" + enable + ">\n" );
            out.write( prefix + "Threshold        <" + threshold + ">\n" );
            out.write( prefix + "Attack           <" + attack + ">\n" );
            out.write( prefix + "Release          <" + release + ">\n" );
            out.write( prefix + "CompressionRatio <" + compressionRatio + ">\n" );
   		} catch (IOException e){ System.err.println("IO exception thrown: " + e); }
		}	  
	    
	
	/**
	 * Setters store any double given, with no range check on attack, release or ratio.
	 */
	protected boolean enable; 
	protected double  threshold;        // -dB
	protected double  attack;           //  msec
	protected double  release;		    //  msec
	protected double  compressionRatio;
	protected double  level;									  
	                                      
									  
    // debug only
    protected boolean debug = false;
    protected static int counter = 0;
	} // CompressorControllerImpl

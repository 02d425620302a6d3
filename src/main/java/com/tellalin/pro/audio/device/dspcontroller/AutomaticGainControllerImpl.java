package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.acoustics.BiQuadFilterImpl;
import com.tellalin.pro.acoustics.DigitalFilterListener;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 * AGC control block. Each setter returns early when the value is unchanged and otherwise fires a
 * property change. Only enable, attack, release and setPoint are checked against the block lock.
 */
public class AutomaticGainControllerImpl extends AbstractAudioControl implements AutomaticGainController
	{
	/**
	 * Constructor
	 *
	 */	
	public AutomaticGainControllerImpl()
		{	         
		this.enable           = true;
		this.attack           = 5.0;
		this.release          = 500.0;
		this.setPoint         = -27.0;
		this.level	          = -80.0;
		this.hasDigitalFilter = false;
		
		// The filter's own property changes reach this control's listeners through filterListener,
		// which is registered just below.
		this.digitalFilter = new BiQuadFilterImpl( 1 );
        
        // forward filter property changes to this control's listeners
        this.filterListener = new DigitalFilterListener() {
            public void propertyChange( PropertyChangeEvent e ) {
                String  propertyName = e.getPropertyName();
                Object  oldValue     = e.getOldValue   ();
                Object  newValue     = e.getNewValue   ();
                // The filter's property name is relayed unchanged, so listeners see filter events
                // mixed with AGC events. PropertyChangeSupport drops an event whose old and new
                // values are equal and non-null.
                AutomaticGainControllerImpl.this.firePropertyChange( propertyName, oldValue, newValue );
                }
			};

        this.digitalFilter.addListener( filterListener );
        
        // blockType is passed to blockLockViolation so that a reported violation names this block
        // type.
        this.blockType        = 3;
		} 

    /**
     * set Enable
     */       
	public void setEnable( boolean val ) 
        {
        boolean oldValue = enable;
        
        // The equality check comes before the lock check, so re-sending the current value to a
        // locked block reports no violation and fires no event.
        if( oldValue == val )
            return;
            
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "enable" );
            
        enable = val;
        
        this.propertyChangeSupport.firePropertyChange("enable", oldValue, val);            
        }     
        
    /**
     * set Attack
     */       
	public void setAttack( double val ) 
        {
        if ( debug )
            System.out.println( "AGC  setAttack(" + val + ")" );  
            
        double oldValue = attack;
        
        // Doubles are compared with ==, so 0.0 and -0.0 count as unchanged. NaN never matches, so
        // a NaN always goes on to the lock check.
        if( oldValue == val )
            return;
            
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "attack" );
            
        attack = val;
        
        this.propertyChangeSupport.firePropertyChange("attack", 
        			new Double(oldValue), new Double(val));            
        }          
        
    /**
     * set Release
     */       
	public void setRelease( double val ) 
        {
        if ( debug )
            System.out.println( "AGC  setRelease(" + val + ")" ); 
        
		double oldValue = release;
		
        if( oldValue == val )
            return;
        
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "release" );
        
		release = val;
	     
        this.propertyChangeSupport.firePropertyChange("release", 
        			new Double(oldValue), new Double(val));   
        }
      
    /**
     * set Set Point dB
     */        
    public void setSetPoint( double val ) 
        {
        double oldValue = setPoint;
        
        if( oldValue == val )
            return;
        
        // check locks
        if ( blockLock == true ) 
            blockLockViolation( blockType, "setPoint" );
        
        setPoint = val;
        
        this.propertyChangeSupport.firePropertyChange("setPoint", 
                    new Double(oldValue), new Double(val));
        }		
              
    /**
     * Sets the current automatic gain controller level in dB
     */        
	public void setLevel( double val ) 
        {        
        double oldValue = level;
        
        // There is no lock check here: "level" is not in isLockable's list, so it can change while
        // the block is locked.
        if( oldValue == val )
            return;
        
		level = val;
		
        this.propertyChangeSupport.firePropertyChange("level", 
                    new Double(oldValue), new Double(val));
		}
               
	/**
     * Sets the hasDigitalFilter property   
     */               
    public void setHasDigitalFilter( boolean val ) 
        {
        boolean oldValue = hasDigitalFilter;
        
        if( oldValue == val )
            return;
        
        // There is no lock check here either; this flag is not lockable.
        hasDigitalFilter = val;
        
        this.propertyChangeSupport.firePropertyChange("hasDigitalFilter", 
            new Boolean(oldValue), new Boolean(val));            
		}
        
    /**
     * Sets the BiQuadFilter array from the specified array
     * @param BQvals the BiQuad array
     */                
	public void setBiQuads( BiQuad BQvals[]  ) 
        { 
        // The filter fires its own events, and filterListener forwards them, so this method fires
        // nothing itself.
        digitalFilter.setBiQuads( BQvals ); 
        }
                    
    /**
     * Sets the BiQuadFilter array coefficients from the specified array
     * @param vals the coefficient values
     */                    
	public void setFilterCoefficients( double vals[] )
        { 
        digitalFilter.setFilterCoefficients( vals ); 
        }

    /**
     * Sets the BiQuadFilter array coefficient at the specified indexs to the specified value
     * @param lineNo the EQ line number 
     * @param coeffNo the coefficient number 
     * @param val the coefficient value 
     */                     
	public void setFilterCoefficient( int lineNo, int coeffNo, double val )
        { 
        digitalFilter.setFilterCoefficient( lineNo, coeffNo, val ); 
        } 

    /**
     * set the BiQuad filter to a flat response
     */                      
	public void setFlatResponse()
        { 
        digitalFilter.setFlatResponse( ); 
        }    
     
    /**
     * gets the value of the enable property   
     */                    
	 public boolean getEnable() 
         { 
         return enable; 
         }
     
    /**
     * gets the value of the attack property   
     */                        
    public double getAttack() 
        { 	
        return attack; 
        }
        
    /**
     * gets the value of the release property   
     */                        
	public double getRelease() 
        {     
        return release; 
        }
        
    /**
     * gets the value of the setPoint property   
     */        
    public double getSetPoint() 
        {
        return setPoint;
        }	
                    
    /**
     * gets the value of the level property   
     */                    
    public double getLevel() 
        { 
        return level; 
        }
        
    /**
     * gets the value of the hasDigitalFilter property   
     */                     
    public boolean getHasDigitalFilter() 
        { 
        return hasDigitalFilter; 
        }
                
    /**
     * returns an array of coefficients for the BiQuad filter  
     */                        
	public double[] getFilterCoefficients() 
        { 
        return digitalFilter.getFilterCoefficients(); 
        }
        
    /**
     * returns an array of the BiQuadFilter 
     */                         
	public BiQuad[] getBiQuads() 
        { 
        return digitalFilter.getBiQuads(); 
        }

    /**
     * returns an the BiQuadFilter 
     */                         
	public BiQuadFilter getDigitalFilter() 
        { 
        return digitalFilter; 
        }
            
    /**
     * dumps the current control values 
     */                         
	public void dump( String prefix ) 
        { 		
		System.out.println( "\n   AGC: " ); 
        System.out.println( prefix + "Enable:       " + enable );
        System.out.println( prefix + "Attack:       " + attack );
        System.out.println( prefix + "Release:      " + release );
        System.out.println( prefix + "Set Point:    " + setPoint );
		System.out.println( prefix + "Level:        " + level );
		}  
		
	/**
     * writes the current control values to the configuration file
     */                         
	public void writeConfigFile( BufferedWriter out, String prefix ) 
        { 	
		// Only the four lockable settings are written, one per line as prefix, name and "<value>".
		// For example, prefix "  " with attack 5.0 gives "  Attack <5.0>". An IOException is
		// printed and swallowed, the remaining lines are skipped, and the caller is not told.
		try {
            out.write( prefix + "Enable <" + enable + ">\n" );
            out.write( prefix + "Attack <" + attack + ">\n" );
            out.write( prefix + "Release <" + release + ">\n" );
            out.write( prefix + "SetPoint <" + setPoint + ">\n" );
		   	} catch (IOException e){ System.err.println("IO exception thrown: " + e); }
		} 

	/**
	 * Returns true if the specified control value is lockable
	 */		
	public boolean isLockable( String control )
		{
		// These names must match the strings passed to blockLockViolation and the property names
		// fired by the setters.
		if( 
		    ( "setPoint".equals( control ) ) ||
            ( "attack".equals( control ) ) || 
            ( "enable".equals( control ) ) ||
            ( "release".equals( control ) ) 
		  )
			return true;
		else
			return false;
		}

	/**
	 * This is separate from the field so the anonymous filter listener can fire through this
	 * control's propertyChangeSupport.
	 */
	protected void firePropertyChange( String propertyName, Object oldValue, Object newValue )
	{
		this.propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}

    
    /*
     * Class members
     */    
    protected boolean enable;
    protected double  attack;
    protected double  release;
    protected double  setPoint;
    protected double  level;
    protected boolean hasDigitalFilter;
    
    protected BiQuadFilter          digitalFilter;
    protected DigitalFilterListener filterListener  = null;
    /**
     * When set, setAttack and setRelease trace each call to the console, before the unchanged
     * check.
     */
    protected boolean debug = false;  

} // AutomaticGainControllerImpl

/*
 * Implements TrimEQController by keeping the three gains itself and passing every filter operation
 * to a three-section BiQuadBFilterImpl built in the constructor. The gain setters fire their own
 * property changes. Filter changes reach this object's listeners through an anonymous
 * DigitalFilterListener that re-fires each event unchanged. Gains and filter stay separate:
 * setting a gain leaves the coefficients untouched, and writeConfigFile saves only the gains.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuadB;
import com.tellalin.pro.acoustics.BiQuadBFilter;
import com.tellalin.pro.acoustics.BiQuadBFilterImpl;
import com.tellalin.pro.acoustics.DigitalFilterListener;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;

public class TrimEQControllerImpl extends AbstractAudioControl 
    implements TrimEQController {

    public TrimEQControllerImpl() {
        digitalFilter = new BiQuadBFilterImpl(3);

        // Twelve starting values in three rows of four, one row for each of the three sections
        // requested above.
        double coeffs[] 	 	= {
            (0.0071)   ,-(0.0071),  (0.9942)  , -(0.4943),
            (0.1283)   ,-(0.1283),  (0.8739)  , -(0.3972),
            (0.3911)   ,-(0.3911),  (0.4356)  , -(0.187) 

        };

        digitalFilter.setFilterCoefficients(coeffs);
          // Re-fires each filter change through this controller's propertyChangeSupport with the
          // filter's own property name and values, so a listener registered here also sees
          // coefficient changes.
          filterListener = new DigitalFilterListener() {
		public void propertyChange(PropertyChangeEvent e) {
			String  prop   = e.getPropertyName();
			Object oldValue = e.getOldValue();
			Object newValue = e.getNewValue();
		        TrimEQControllerImpl.this.firePropertyChange(prop, oldValue, newValue);
                }
	  };
	  digitalFilter.addListener(filterListener);
          blockType = 11;
    }

    public void setFlatResponse() {
	digitalFilter.setFlatResponse();
    }

    public BiQuadBFilter getDigitalFilter() {
	return digitalFilter;
    }

    /**
     * The equality test runs before the lock check, so setting the current value again while
     * blockLock is set never reaches blockLockViolation. Because == is used, 0.0 and -0.0 count as
     * equal, and NaN always counts as changed.
     */
    public void  setLowGain(double val) {
	double oldVal = lowGain;
	if(oldVal == val) return;
	if(blockLock) blockLockViolation(blockType, LOW_GAIN_PROPERTY);
	lowGain = val;
	Double old    = new Double(oldVal);
	Double newVal = new Double(val);
	propertyChangeSupport.firePropertyChange(LOW_GAIN_PROPERTY, old, newVal);
    }


    public void setMidGain(double val) {
	double oldVal = midGain;
	if(oldVal == val) return;
	if(blockLock) blockLockViolation(blockType, MID_GAIN_PROPERTY);
	midGain = val;
	Double old    = new Double(oldVal);
	Double newVal = new Double(val);
	propertyChangeSupport.firePropertyChange(MID_GAIN_PROPERTY, old, newVal);
    }

    public void setHighGain(double val) {

	double oldVal = highGain;
	if(oldVal == val) return;
	if(blockLock) blockLockViolation(blockType, HIGH_GAIN_PROPERTY);
	highGain = val;
	Double old    = new Double(oldVal);
	Double newVal = new Double(val);
	propertyChangeSupport.firePropertyChange(HIGH_GAIN_PROPERTY, old, newVal);
    }

 
    /**
     * The filter setters are passed on without the blockLock check the gain setters make; any
     * events they cause arrive through filterListener.
     */
    public void setBiQuadBs(BiQuadB[] val) {
	digitalFilter.setBiQuadBs(val);
    }

    public void setFilterCoefficients(double[] val) {
	digitalFilter.setFilterCoefficients(val);
    }

    public void setFilterCoefficient(int which, int index, double val) {
	digitalFilter.setFilterCoefficient(which, index, val);
    }

    public double getLowGain() {
	return lowGain;
    }
     
    public double getMidGain() {
	return midGain;
    }
     
    public double getHighGain() {
	return highGain;
    }
     
    public double[] getFilterCoefficients() {
	return digitalFilter.getFilterCoefficients();
    }
     

    public BiQuadB[] getBiQuadBs() {
	return digitalFilter.getBiQuadBs();
    }
     

    public void dump(String indent) {
        System.out.println("\n   Trim EQ: ");

        System.out.println( indent + "Low Gain:      " + lowGain);
        System.out.println( indent + "Mid Gain:      " + midGain);
        System.out.println( indent + "High Gain:     " + highGain);

	digitalFilter.dump(indent);
    }

    /**
     * Writes one line per gain, such as LowGain <0.0>, and leaves out the filter coefficients. An
     * IOException is printed to standard error and not rethrown, so a failure partway can leave
     * only some lines written.
     */
    public void writeConfigFile( BufferedWriter out, String indent ) {
       try {
           out.write( indent + "LowGain <"  + lowGain  + ">\n" );
           out.write( indent + "MidGain <"  + midGain  + ">\n" );
           out.write( indent + "HighGain <"  + highGain  + ">\n" );
       }
       catch ( IOException e ) {
           System.err.println( "IO exception thrown: " + e );
       }
  }

    /**
     * Only the gain properties are lockable; the relayed filter properties are not.
     */
    public boolean isLockable(String attribute) {
    if (LOW_GAIN_PROPERTY.equals(attribute)    ||
        MID_GAIN_PROPERTY.equals(attribute)    ||
        HIGH_GAIN_PROPERTY.equals(attribute)) {
       return(true);
    } else {
       return(false);
    }
  }


    //-----------------------------------------------------
    //-----------------------------------------------------
    //
    // --------------- protected methods -------------
    protected void firePropertyChange(String  prop,
				      Object oldValue,
				      Object newValue) {
	// filterListener's anonymous class calls this through TrimEQControllerImpl.this to re-announce
	// filter events.
	propertyChangeSupport.firePropertyChange(prop, oldValue, newValue);
    }


    //-----------------------------------------------------
    //
    // --------------- protected attributes ----------
    protected double		lowGain = 0.0;
    protected double		midGain = 0.0;
    protected double		highGain = 0.0;
    /**
     * Set once in the constructor, with filterListener attached to it.
     */
    protected BiQuadBFilter	digitalFilter;
    protected DigitalFilterListener filterListener = null;

}

/*
 * Holds one processor-wide set of amplifier readings: the two rail voltages, temperature, the in
 * and out status bit words, two fault flags and two power flags. Each setter returns early when
 * the value is unchanged; otherwise it stores the new value and fires a property-change event
 * named after the field through the inherited propertyChangeSupport, so listeners only hear about
 * real changes. AmplifierChannelStateImpl listens to an instance of this class and re-fires every
 * event as its own. The dump methods print all nine values, to standard output or to a writer.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

public class AmpProcessorStateImpl  extends AbstractAudioControl implements AmpProcessorState
{
  /**
   * Setup the inital state/status of the various values
   */
  public AmpProcessorStateImpl()
  {
		railPlusVoltage=0;
		railMinusVoltage=0;
		temperature=0;
		inStatus=0;
		outStatus=0;
		amplifierFault=false;
		processorFault=false;
                // Power mode starts true, while every other flag starts false and every number
                // starts at zero.
                powerModeState=true;
                
                powerOnState=false;
  }	
	
	public double getRailPlusVoltage() { return railPlusVoltage; }
	public double getRailMinusVoltage() { return railMinusVoltage; }
	public double getTemperature() { return temperature; }
	public int getInStatus() { return inStatus; }
	public int getOutStatus() { return outStatus; }
	public boolean getAmplifierFault() { return amplifierFault; }
	public boolean getProcessorFault() { return processorFault;}
	public boolean getPowerModeState() { return powerModeState; }
        
        public boolean getPowerOnState() { return powerOnState; }
	
	public void setRailPlusVoltage(double value)
	{
		// Plain double equality means NaN never matches and always fires an event, while 0.0 and
		// -0.0 count as equal and fire nothing.
		if(railPlusVoltage==value)
			return;

		// The old and new values are boxed because the event carries them as objects.
		Double oldValue = new Double(railPlusVoltage);
		Double newValue = new Double(value);
		railPlusVoltage = value;
		propertyChangeSupport.firePropertyChange("railPlusVoltage", oldValue, newValue);
	}

	public void setRailMinusVoltage(double value)
	{
		if(railMinusVoltage==value)
			return;

		Double oldValue = new Double(railMinusVoltage);
		Double newValue = new Double(value);
		railMinusVoltage = value;
		propertyChangeSupport.firePropertyChange("railMinusVoltage", oldValue, newValue);
	}
	
	public void setTemperature(double value)
	{
		if(temperature==value)
			return;

		Double oldValue = new Double(temperature);
		Double newValue = new Double(value);
		temperature = value;
		propertyChangeSupport.firePropertyChange("temperature", oldValue, newValue);
	}

	public void setInStatus(int value)
	{
		if(inStatus==value)
			return;

		Integer oldValue = new Integer(inStatus);
		Integer newValue = new Integer(value);
		inStatus = value;
		propertyChangeSupport.firePropertyChange("inStatus", oldValue, newValue);
	}
	
	public void setOutStatus(int value)
	{
		if(outStatus==value)
			return;

		Integer oldValue = new Integer(outStatus);
		Integer newValue = new Integer(value);
		outStatus = value;
		propertyChangeSupport.firePropertyChange("outStatus", oldValue, newValue);
	}
	
	public void setAmplifierFault(boolean value)
	{
		if(amplifierFault==value)
			return;

                // When debug is on, every change is printed, and only a change to true also calls
                // MyMath.stackTrace.
                if( debug )
                {
                  System.out.println( "            AmplProcessorState.setAmplifierFault " + value );
                  if( value )
                    MyMath.stackTrace();
                }

		// Booleans need no boxing here; they go to the boolean overload of firePropertyChange.
		boolean oldValue = amplifierFault;
		amplifierFault = value;
		propertyChangeSupport.firePropertyChange("amplifierFault", oldValue, value );
	}
	
	public void setProcessorFault(boolean value)
	{
		if(processorFault==value)
			return;
                
                if( debug )
			System.out.println( "            AmplProcessorState.setProcessorFault " + value );

		boolean oldValue = processorFault;
		processorFault = value;
		propertyChangeSupport.firePropertyChange("processorFault", oldValue, value);
	}

	public void setPowerModeState(boolean value)
	{
          // This check runs before the equality guard, so with debug_power on, even calls that
          // leave the value unchanged are printed, together with the current outStatus.
          if( debug_power )
		System.out.println( "  AmplProcessorState.setPowerModeState to <"+value+"> from <" + powerModeState + ">   status (odd means 70V) = <" + outStatus + ">" );

           	if(powerModeState==value)
			return;

		boolean oldValue = powerModeState;
		powerModeState = value;
		propertyChangeSupport.firePropertyChange("powerModeState", oldValue, value);
	}
        
        /** 
         * Sets the power-on state of the amp.
         */
        public void setPowerOnState(boolean value)
        {
          // Unlike the other boolean setters, this one has no debug output.
          if( powerOnState == value )
            return;
          
          boolean oldValue = powerOnState;
          powerOnState = value;
          propertyChangeSupport.firePropertyChange("powerOnState", oldValue, value);
        }
	
	public void dump(String prefix)
	{
		System.out.println(prefix+"Rail Plus Voltage:   "+ railPlusVoltage);
		System.out.println(prefix+"Rail Minus Voltage:  "+ railMinusVoltage);
		System.out.println(prefix+"Temperature:         "+ temperature);
		System.out.println(prefix+"In Status:           "+ inStatus);
		System.out.println(prefix+"Out Status:          "+ outStatus);
		System.out.println(prefix+"Amplifier Fault:     "+ amplifierFault);
		System.out.println(prefix+"Processor Fault:     "+ processorFault);
		System.out.println(prefix+"Power Mode State:    "+ powerModeState);
		System.out.println(prefix+"Power On State:      "+ powerOnState);
	}

	public void dump(BufferedWriter out, String prefix) 
	{
		// An IOException is printed to standard error and the remaining lines are skipped; lines
		// already handed to the writer stay there.
		try
		{
			out.write(prefix+"Rail Plus Voltage:   "+ railPlusVoltage + "\n");
			out.write(prefix+"Rail Minus Voltage:  "+ railMinusVoltage + "\n");
			out.write(prefix+"Temperature:         "+ temperature + "\n");
			out.write(prefix+"In Status:           "+ inStatus + "\n");
			out.write(prefix+"Out Status:          "+ outStatus + "\n");
			out.write(prefix+"Amplifier Fault:     "+ amplifierFault + "\n");
			out.write(prefix+"Processor Fault:     "+ processorFault + "\n");
			out.write(prefix+"Power Mode State:    "+ powerModeState + "\n");
			out.write(prefix+"Power On State:      "+ powerOnState + "\n");
		}
		catch ( IOException e ) 
		{
			  System.err.println ( "IO exception thrown: "+e);	
		}		
	}

	/**
	 * Only a single header line is written; none of the state values are saved.
	 */
	public void writeConfigFile(BufferedWriter out, String prefix) 
	{
		try
		{
			out.write(prefix+"AmplifierChannelState" + "\n");
		}
		catch ( IOException e ) 
		{
			  System.err.println ( "IO exception thrown: "+e);	
		}
	}
	
	/**
	 * These property names are the literal strings the setters fire, and they must match the
	 * constants in AmplifierChannelState that listeners compare against.
	 */
	protected double	railPlusVoltage;
	protected double	railMinusVoltage;
	protected double	temperature;
	/**
	 * inStatus and outStatus are bit words, read with the AMPIN_ and AMPOUT_ masks from
	 * AmplifierChannelState.
	 */
	protected int 		inStatus;
	protected int		outStatus;
	protected boolean	amplifierFault;
	protected boolean	processorFault;
	protected boolean	powerModeState;
        protected boolean       powerOnState; 
        
        /**
         * Both debug switches start false, and nothing here sets them.
         */
        protected boolean debug = false;
        protected boolean debug_power = false;
}

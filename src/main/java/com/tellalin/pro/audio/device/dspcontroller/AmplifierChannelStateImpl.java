/*
 * Gives one amplifier channel's view by combining the readings it stores itself with values
 * delegated to the AmpProcessorState passed to the constructor. The channel keeps its own
 * voltages, current, signal, clipping, load and power, and fires events for them directly. Rail
 * voltages, temperature, status words, faults and power flags are read from and written to the
 * shared state. When the state changes, the listener installed in the constructor re-fires the
 * same event from this channel, so anyone subscribed to the channel sees both kinds of change
 * through one listener list.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;

public class AmplifierChannelStateImpl extends AbstractAudioControl implements AmplifierChannelState 
{
	/**
	 * The state must not be null, because the constructor registers a listener on it right away.
	 */
	public AmplifierChannelStateImpl(AmpProcessorState state)
	{
		outVoltage=0;
		outCurrent=0;
		inVoltage=0;
		// Signal level starts at -80, not zero, so a first setSignalLevel(-80) fires no event.
		signalLevel=-80;
		load=0;
		power=0;
		signalPresent=false;
		isClipping=false;
		this.state=state;
		blockType = 19;   
		
		// forward every change of the shared processor state as our own
		stateListener=new AudioControlListener() 
		{
			public void propertyChange(PropertyChangeEvent e) 
			{
				String propertyName = e.getPropertyName();
				Object newValue = e.getNewValue();
				Object oldValue = e.getOldValue();
				
				{
				  // The event is re-fired with the state's own property name and values, so
				  // channel listeners can compare it against the same constants used for local
				  // properties.
				  propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
				  if( debug_proc_state )
					  System.out.println("AmpProcessorState: " + propertyName + " value: " + newValue );
				}
			}
		};
		
		state.addAudioControlListener(stateListener);
		
		// With a freshly built AmpProcessorStateImpl, this test fires two rail events (0 to 50 and
		// back) and two inStatus events (0 to 8 and back). Power mode starts true, so
		// setPowerModeState(true) fires nothing and only the call with false produces an event.
		if( debug_test )
		{
		  System.out.println("________\nStart Test\n");
		  setRailPlusVoltage(50);
		  setRailPlusVoltage(0);
		  setInStatus(8);
		  setInStatus(0);
		  setPowerModeState(true);
		  setPowerModeState(false);
		  System.out.println("End Test\n________\n");
		}
	}

	/**
	 * These getters read straight from the shared state, so the channel keeps no copy that could
	 * go stale.
	 */
	public double getRailPlusVoltage() { return state.getRailPlusVoltage(); }
	public double getRailMinusVoltage() { return state.getRailMinusVoltage(); }
	public double getTemperature() { return state.getTemperature(); }
	public double getOutVoltage() { return outVoltage;	}
	public double getOutCurrent() {	return outCurrent; }
	public double getInVoltage() { return inVoltage; } 
	public int getInStatus() { return state.getInStatus(); }
	public int getOutStatus() { return state.getOutStatus(); }
	public boolean getPowerModeState() { return state.getPowerModeState(); }
	public boolean getPowerOnState() { return state.getPowerOnState(); }
	public boolean getProcessorFault() { return state.getProcessorFault(); }
	public boolean getAmplifierFault() 
	{ 
	  if( debug ) 
          {
	    System.out.println( "  AmplifierChannelState.getAmplifierFault = " + state.getAmplifierFault() );
          }
          
          return state.getAmplifierFault(); 
        }
	public boolean getSignalPresent() { return signalPresent; }
	public double getSignalLevel() { return signalLevel; }
	public boolean getIsClipping() { return isClipping; }
	public double getLoad() { return load; }
	public double getPower() { return power; }
	
	/**
	 * No equality guard is needed here: the state applies its own guard, and its event comes back
	 * through stateListener.
	 */
	public void setRailPlusVoltage(double value)
	{
		state.setRailPlusVoltage(value);
	}
	
	public void setRailMinusVoltage(double value)
	{
		state.setRailMinusVoltage(value);
	}
	
	public void setTemperature(double value)
	{
		state.setTemperature(value);
	}
	
	/**
	 * Locally stored readings follow the usual pattern: return early when unchanged, store the
	 * value, then fire with the interface constant.
	 */
	public void setOutVoltage(double value)
	{
		if(outVoltage==value)
			return;

		Double oldValue = new Double(outVoltage);
		Double newValue = new Double(value);
		outVoltage = value;
		propertyChangeSupport.firePropertyChange(OUT_VOLTAGE_PROPERTY, oldValue, newValue);
	}
	
	public void setOutCurrent(double value)
	{
		if(outCurrent==value)
			return;

		Double oldValue = new Double(outCurrent);
		Double newValue = new Double(value);
		outCurrent = value;
		propertyChangeSupport.firePropertyChange(OUT_CURRENT_PROPERTY, oldValue, newValue);
	}
	
	public void setInVoltage(double value)
	{
		if(inVoltage==value)
			return;

		Double oldValue = new Double(inVoltage);
		Double newValue = new Double(value);
		inVoltage = value;
		propertyChangeSupport.firePropertyChange(IN_VOLTAGE_PROPERTY, oldValue, newValue);
	}
	
	public void setInStatus(int value)
	{
		state.setInStatus(value);
	}
	
	public void setOutStatus(int value)
	{
		state.setOutStatus(value);
	}

	public void setIsClipping(boolean value)
	{
		if(isClipping==value)
			return;

		boolean oldValue = isClipping;
		isClipping = value;
		propertyChangeSupport.firePropertyChange(IS_CLIPPING_PROPERTY, oldValue, value);
	}

	public void setProcessorFault(boolean value)
	{
		state.setProcessorFault(value);
	}
	
	
	public void setAmplifierFault(boolean value)
	{
		state.setAmplifierFault(value);
	}

	
	public void setPowerModeState(boolean value)
	{
		state.setPowerModeState(value);
	}
        
        public void setPowerOnState(boolean value)
        {
          state.setPowerOnState(value);
        }
	
	public void setSignalLevel(double value)
	{
		if(signalLevel==value)
			return;
                
                // Only actual changes are printed, because this check comes after the equality
                // guard.
                if( debug ) 
                {
			System.out.println( "    AmplifierChannelState.setSignalLevel = " + value );
                }

		Double oldValue = new Double(signalLevel);
		Double newValue = new Double(value);
		signalLevel = value;
		propertyChangeSupport.firePropertyChange(SIGNAL_LEVEL_PROPERTY, oldValue, newValue);
	}

	public void setSignalPresent(boolean value)
	{
		if(signalPresent==value)
			return;

		boolean oldValue = signalPresent;
		signalPresent = value;
		propertyChangeSupport.firePropertyChange(SIGNAL_PRESENT_PROPERTY, oldValue, value);
	}
	
	public void setLoad(double value)
	{
		if(load==value)
			return;

		Double oldValue = new Double(load);
		Double newValue = new Double(value);
		load = value;
		propertyChangeSupport.firePropertyChange(LOAD_PROPERTY, oldValue, newValue);
	}
	
	public void setPower(double value)
	{
		if(power==value)
			return;

		Double oldValue = new Double(power);
		Double newValue = new Double(value);
		power = value;
		propertyChangeSupport.firePropertyChange(POWER_PROPERTY, oldValue, newValue);
	}
	
	/**
	 * Prints the channel's own readings first, then the shared state's readings with the same
	 * prefix.
	 */
	public void dump(String prefix)
	{
		System.out.println(prefix+"Out Voltage:         "+ outVoltage);
		System.out.println(prefix+"Out Current:         "+ outCurrent);
		System.out.println(prefix+"In Voltage:          "+ inVoltage);
		System.out.println(prefix+"Load:                "+ load);
		System.out.println(prefix+"Power:               "+ power);
		System.out.println(prefix+"IsClipping:          "+ isClipping);
		state.dump(prefix);
	}
	
	public void dump(BufferedWriter out, String prefix)
	{
		try
		{
			out.write(prefix+"Out Voltage:         "+ outVoltage + "\n");
			out.write(prefix+"Out Current:         "+ outCurrent + "\n");
			out.write(prefix+"In Voltage:          "+ inVoltage + "\n");
			out.write(prefix+"Load:                "+ load + "\n");
			out.write(prefix+"Power:               "+ power + "\n");
			out.write(prefix+"Is Clipping:         "+ isClipping + "\n");
		}
		catch ( IOException e ) 
		{
		    System.err.println ( "IO exception thrown: "+e);	
		    // Returning here means the shared state is not dumped once a channel line fails to
		    // write.
		    return;
		}
		
		state.dump(out, prefix);
	}

	/**
	 * Writes only a header line; no channel or state values are saved.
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
	
	protected double outVoltage;
	protected double outCurrent;
	protected double inVoltage;
	protected double signalLevel;
	protected double load;
	protected double power;
	protected boolean signalPresent;
	protected boolean isClipping;
	
	/**
	 * The state object is shared; writes made through any holder of it show up in this channel's
	 * getters and events.
	 */
	protected AmpProcessorState state;	
	/**
	 * A reference to the forwarding listener is kept in a field after registration.
	 */
	protected AudioControlListener stateListener;

	private boolean debug_proc_state = false;
	private boolean debug_test = false;
        private boolean debug = false;
}

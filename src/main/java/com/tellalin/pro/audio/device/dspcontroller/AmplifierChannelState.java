/*
 * Declares the contract for one amplifier channel's status. It provides the event names that
 * listeners match on, the bit masks for the in and out status words, and getter and setter pairs
 * for voltages, current, temperature, faults, power flags, signal and load readings. The interface
 * also declares the two dump methods. Constants in an interface are implicitly public, static and
 * final, so callers use them without any instance.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

import java.io.BufferedWriter;

public interface AmplifierChannelState extends AudioControl
{
	// property change events
	static String RAIL_PLUS_VOLTAGE_PROPERTY="railPlusVoltage";
	static String RAIL_MINUS_VOLTAGE_PROPERTY="railMinusVoltage";
	static String TEMPERATURE_PROPERTY="temperature";
        static String OUT_VOLTAGE_PROPERTY = "outVoltage";
        static String OUT_CURRENT_PROPERTY = "outCurrent";
        static String IN_VOLTAGE_PROPERTY = "inVoltage";
	static String IN_STATUS_PROPERTY="inStatus";
	static String OUT_STATUS_PROPERTY="outStatus";
	static String POWER_MODE_STATE_PROPERTY="powerModeState";
	static String POWER_ON_STATE_PROPERTY="powerOnState";
	static String AMPLIFIER_FAULT_PROPERTY="amplifierFault";
	static String PROCESSOR_FAULT_PROPERTY="processorFault";
	static String SIGNAL_PRESENT_PROPERTY="signalPresent";
	static String SIGNAL_LEVEL_PROPERTY="signalLevel";
	static String IS_CLIPPING_PROPERTY="isClipping";
	static String LOAD_PROPERTY = "load";
	static String POWER_PROPERTY = "power";
	
	/**
	 * Single-bit masks for the out status word, tested with &; for example, outStatus 0x000C has
	 * AMPOUT_RELAY and AMPOUT_MUTE set and the other two bits clear.
	 */
	static int AMPOUT_VSHIFT = 0x0001;
	static int AMPOUT_FAN = 0x0002;
	static int AMPOUT_RELAY = 0x0004;
	static int AMPOUT_MUTE = 0x0008;
	
	/**
	 * Single-bit masks for the in status word; AMPIN_HIFREQ is 0x10, or 16, the fifth bit, so
	 * inStatus 0x0016 has HIFREQ, PWROK and FAULT set and DC and WAKEUP clear.
	 */
	static int AMPIN_DC = 0x0001;
	static int AMPIN_FAULT = 0x0002;
	static int AMPIN_PWROK = 0x0004;
	static int AMPIN_WAKEUP = 0x0008;
	static int AMPIN_HIFREQ = 0x00010; 

	public double getRailPlusVoltage();
	public double getRailMinusVoltage();
	public double getTemperature();
	public double getOutVoltage();
	public double getOutCurrent();
	public double getInVoltage();
	public int getInStatus();
	public int getOutStatus();
	public boolean getPowerModeState();
	public boolean getPowerOnState();
	public boolean getAmplifierFault();
	public boolean getProcessorFault();
	public boolean getSignalPresent();
	public double getSignalLevel();
	public boolean getIsClipping();
	public double getLoad();
	public double getPower();
	
	public void setRailPlusVoltage(double value);
	public void setRailMinusVoltage(double value);
	public void setTemperature(double value);
	public void setOutVoltage(double value);
	public void setOutCurrent(double value);
	public void setInVoltage(double value);
	public void setInStatus(int value);
	public void setOutStatus(int value);
	public void setPowerModeState(boolean value);
	public void setPowerOnState(boolean value);
	public void setAmplifierFault(boolean value);
	public void setProcessorFault(boolean value);
	public void setSignalPresent(boolean value);
	public void setSignalLevel(double value);
	public void setIsClipping(boolean value);
	public void setLoad(double value);
	public void setPower(double value);
	
	/**
	 * Prints the readings to standard output, each line starting with prefix.
	 */
	public void dump(String prefix);
	public void dump(BufferedWriter out, String prefix);
}

/*
 * Audio control contract for an amplifier processor's monitored state: rail voltages, temperature,
 * input and output status codes, fault flags and power flags. Each has a getter and a setter. It
 * also declares two dump methods, one taking only an indent string and one taking a writer as
 * well, plus a string constant naming each property.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

import java.io.BufferedWriter;

public interface AmpProcessorState extends AudioControl {

    // Property Names

 final public static String	RAIL_PLUS_VOLTAGE_PROPERTY = "railPlusVoltage";
 /**
  * Each constant is the bean-style name of one getter/setter pair below, for example
  * railMinusVoltage for getRailMinusVoltage and setRailMinusVoltage.
  */
 final public static String 	RAIL_MINUS_VOLTAGE_PROPERTY = "railMinusVoltage";
 final public static String 	TEMPERATURE_PROPERTY = "temperature";
 final public static String 	IN_STATUS_PROPERTY = "inStatus";
 final public static String 	OUT_STATUS_PROPERTY = "outStatus";
 final public static String	POWER_MODE_STATE_PROPERTY = "powerModeState";
 final public static String 	POWER_ON_STATE_PROPERTY = "powerOnState";
 final public static String 	AMPLIFIER_FAULT_PROPERTY = "amplifierFault";
 final public static String 	PROCESSOR_FAULT_PROPERTY = "processorFault";


    /**
     * Voltages and temperature are doubles, the statuses are int codes, and the faults and power
     * states are booleans.
     */
    public double getRailPlusVoltage( );
    public double getRailMinusVoltage( );
    public double getTemperature( );
    public int getInStatus( );
    public int getOutStatus( );
    public boolean getAmplifierFault( );
    public boolean getProcessorFault( );
    public boolean getPowerModeState( );
    public boolean getPowerOnState( );
    public void setRailPlusVoltage( double value );
    public void setRailMinusVoltage( double value );
    public void setTemperature( double value );
    public void setInStatus( int value );
    public void setOutStatus( int value );
    public void setAmplifierFault( boolean value );
    public void setProcessorFault( boolean value );
    public void setPowerModeState( boolean value );
    public void setPowerOnState( boolean value );
    public void dump( String blanks );
    public void dump( BufferedWriter out, String blanks );
}

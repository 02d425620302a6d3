package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;

public class HardwareConnectionFactory
{
    //***************************************************************************
    /**
     * Create a hardware connection for the given device.
     * Returns null hardware connection object if device does not have a connection.
     */
    public static HardwareConnection createHardwareConnection( Device device )
    {
        if( device == null )
            return null;

        // Stays null for any device type not matched below. Only BoseFS4PoweredProcessor gets a
        // connection, so callers must check for null.
        HardwareConnection hw = null;   // defaults to [possibly unsupported]

        // Add your device here.
        if( device instanceof BoseFS4PoweredProcessor )
        {
            BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) device;
            hw = new BoseFS4PoweredProcessorConnection( elvis );
        }
        return hw;
    }
    
}

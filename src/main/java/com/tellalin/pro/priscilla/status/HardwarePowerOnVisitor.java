/*
 * Sets the amplifier power on a BoseFS4PoweredProcessorConnection to the visitor's enabled flag,
 * which starts true and can be changed with setEnabled between visits. Connections of other types
 * are ignored.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.visitor.Visitor;

/**
 * HardwarePowerOnVisitor sets the master power amp button
 * on the external device (elvis).
 * 
 */

public class HardwarePowerOnVisitor implements Visitor
{

    //***************************************************************************
    public void setEnabled( boolean flag )
    {
        // The flag is read when visit runs, so a change affects only the next visit.
        enabled = flag;
    }
    
    //***************************************************************************
    public boolean getEnabled()
    {
        return enabled;
    }
    
    //***************************************************************************
    public void visit( Object hardwareConnection )
    {
        // Dispatches by runtime type; any object that is not a BoseFS4PoweredProcessorConnection
        // does nothing.
        if( hardwareConnection instanceof BoseFS4PoweredProcessorConnection )
            visit( (BoseFS4PoweredProcessorConnection) hardwareConnection );
    }

    
    //***************************************************************************
    /**
     * set the amplifier power state on the hardware
     */
    public void visit( BoseFS4PoweredProcessorConnection hardwareConnection )
    {
        Device device = hardwareConnection.getDevice();
        BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor)device;
           
        try
        {
            // Sends the current flag; true turns the amplifier power on and false turns it off.
            hardwareConnection.setAmplifierPowerOn( enabled );
        }
        catch ( HardwareConnectionException hce )
        {
            // The failure is printed and swallowed, so the caller gets no signal that the power
            // state was left unchanged.
            System.out.println("HardwarePowerOnVisitor caught HardwareConnectionException.setAmplifierPowerOn("+enabled+")");
        }
        
    }

    //***************************************************************************
    boolean enabled = true;
    
}

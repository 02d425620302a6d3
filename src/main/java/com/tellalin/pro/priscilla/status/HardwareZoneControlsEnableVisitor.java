/*
 * Turns the zone controls and TOD events on a BoseFS4PoweredProcessorConnection on or off together
 * in one call, according to the enabled flag. The flag starts true and is set with setEnabled
 * before a visit. Connections of other types are passed over.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.visitor.Visitor;

/**
 * HardwareZoneControlsEnableVisitor enables or disables the external
 * device's (elvis) zone control widgets.
 * 
 */

public class HardwareZoneControlsEnableVisitor implements Visitor
{

    //***************************************************************************
    public void setEnabled( boolean flag )
    {
        // Read when visit runs, so a change applies only to visits made afterwards.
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
        // Dispatches by runtime type; any other object leaves the hardware untouched.
        if( hardwareConnection instanceof BoseFS4PoweredProcessorConnection )
            visit( (BoseFS4PoweredProcessorConnection) hardwareConnection );
    }

    
    //***************************************************************************
    /**
     * set the zone controls and TOD events state on the hardware
     */
    public void visit( BoseFS4PoweredProcessorConnection hardwareConnection )
    {
        Device device = hardwareConnection.getDevice();
        BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor)device;
           
        try
        {
            // A single call sets both the zone controls and the TOD events to the same state.
            hardwareConnection.setZoneControlsAndTODEVents( enabled );
        }
        catch ( HardwareConnectionException hce )
        {
            // The failure is printed along with the requested value and then swallowed, so the
            // caller cannot tell that the hardware state was not changed.
            System.out.println("HardwareZoneControlsEnableVisitor caught HardwareConnectionException.setZoneControlsAndTODEVents("+enabled+")");
        }
        
    }

    //***************************************************************************
    boolean enabled = true;
    
}

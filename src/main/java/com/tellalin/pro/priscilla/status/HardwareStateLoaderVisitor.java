/*
 * Reads the amplifier voltage and then the device state from a BoseFS4PoweredProcessorConnection,
 * after registering the device and its proxy system with the ElvisProxyFacade. Each read has its
 * own try block, so a failed voltage read does not stop the state load. A failed state load
 * returns early. The stored business model is set by the constructor and by setBusinessModel but
 * is not read by visit.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.visitor.Visitor;

/**
 * HardwareStateLoaderVisitor loads currently-set hardware amplifier
 * and DSP values.
 * 
 */

public class HardwareStateLoaderVisitor implements Visitor
{
    //***************************************************************************
    public HardwareStateLoaderVisitor( BusinessModel businessModel, ElvisProxyFacade proxyFacadeToUse )
    {
        proxyFacade = proxyFacadeToUse;
        this.businessModel = businessModel;
    }
    
    public void setBusinessModel( BusinessModel model )
    {
        // Only replaces the stored reference; the next visit does the same work either way.
        businessModel = model;
    }   

    //***************************************************************************
    public void visit( Object hardwareConnection )
    {
        // Connections of any other type are passed over without a message.
        if( hardwareConnection instanceof BoseFS4PoweredProcessorConnection )
            visit( (BoseFS4PoweredProcessorConnection) hardwareConnection );
    }

    
    //***************************************************************************
    /**
     * load the amplifier voltage and state from the hardware
     */
    public void visit( BoseFS4PoweredProcessorConnection hardwareConnection )
    {
        Device device = hardwareConnection.getDevice();
        BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor)device;
        // Fetched only so the device and proxy pair can be registered before any hardware read.
        ElvisProxySystem proxySystem = hardwareConnection.getProxySystem();
        
        // make sure we have the elvis-proxy combination registered
        proxyFacade.register( elvis, proxySystem, false );
        
        try
        {
            // Runs first; on failure the error is printed and the state load below still runs.
            hardwareConnection.determineAmpVoltage();
        }
        catch ( HardwareConnectionException hce )
        {   
            System.out.println("HardwareStateLoaderVisitor caught HardwareConnectionException.determineAmpVoltage()");
        }

        // Runs whether or not the voltage read succeeded.
        try
        {
            // this call (in the HardwareConnection) sets the amp state from hardware.
            hardwareConnection.initHardwareStateFromDevice();
        }
        catch ( HardwareConnectionException hce )
        {
            System.out.println("HardwareStateLoaderVisitor caught HardwareConnectionException.initDeviceFromHardwareState(): " + hce);
            // Returning here skips the "Done." line, so that line appears only after a successful
            // state load.
            return;
        }
        
        // Printed even when the voltage read failed.
        System.out.println("Done.");
    }

    //***************************************************************************
    //***************************************************************************
    private ElvisProxyFacade proxyFacade;
    private BusinessModel businessModel;
    
}

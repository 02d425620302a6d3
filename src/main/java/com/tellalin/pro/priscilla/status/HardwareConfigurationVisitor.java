/*
 * Visitor that prepares a powered-processor connection. It registers the connection's proxy system
 * with the shared facade under the connection's device, then asks the connection to determine amp
 * voltage, retrieve configuration and initialize the device from hardware state, in that order.
 * Each step's HardwareConnectionException is printed and swallowed, so later steps still run after
 * a failure and the caller gets no error.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.visitor.Visitor;

/**
 * Simple visitor to configure the hardware from the design file.
 * Simple, in the sense that it doesn't test the versions.
 *
 */
public class HardwareConfigurationVisitor implements Visitor
{


    /**
     * Shared facade that receives one device-to-proxy registration per visit.
     */
    private ElvisProxyFacade proxyFacade;




    private BusinessModel   businessModel;


    /**
     * Constructor
     */
    public HardwareConfigurationVisitor(BusinessModel businessModel, ElvisProxyFacade proxyFacade)
    {
        this.proxyFacade = proxyFacade;
        this.businessModel = businessModel;
    }


    /**
     * Sets the business model.
     */
    public void setBusinessModel(BusinessModel businessModel)
    {
        this.businessModel = businessModel;
    }

    /**
     * Default implementation for method to visit a hardware host.
     */
    public void visit(Object host)
    {
        // Hosts of any other type are ignored without notice.
        if (host instanceof BoseFS4PoweredProcessorConnection)
        {
            visit((BoseFS4PoweredProcessorConnection)host);
        }
    }


    /**
     * Visits a single powered processor.
     */
    public void visit(BoseFS4PoweredProcessorConnection elvisConnection)
    {
        Device device = elvisConnection.getDevice();
        // The cast throws ClassCastException if the connection's device is some other Device type.
        BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor)device;

        // Register the connection's proxy system for the device
        ElvisProxySystem proxySystem = elvisConnection.getProxySystem();
        // Registration happens before any hardware call, so the mapping exists even if every later
        // step fails.
        this.proxyFacade.register(elvis, proxySystem);

        try
        {
            // Voltage comes first, ahead of configuration retrieval and device initialization.
            elvisConnection.determineAmpVoltage();
        }
        catch (HardwareConnectionException hce)
        {
            System.out.println("HardwareConfigurationVisitor caught HardwareConnectionException.determineAmpVoltage()");
        }

        try
        {
            elvisConnection.retrieveConfiguration();
        }
        catch (HardwareConnectionException hce)
        {
            System.out.println("HardwareConfigurationVisitor caught HardwareConnectionException.retrieveConfiguration()");
        }

        try
        {
            elvisConnection.initDeviceFromHardwareState();
        }
        catch (HardwareConnectionException hce)
        {
            System.out.println("HardwareConfigurationVisitor caught HardwareConnectionException.initDeviceFromHardwareState()");
        }
        System.out.println("Done.");
    }


}

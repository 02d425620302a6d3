package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.visitor.Visitor;

/**
 * HardwareDesignFileVisitor retrieves the design file from hardware flash
 * and keeps it as a BusinessModel object.
 * 
 */

public class HardwareDesignFileVisitor implements Visitor
{
    //***************************************************************************
    public HardwareDesignFileVisitor( ElvisProxyFacade proxyFacadeToUse )
    {
        proxyFacade = proxyFacadeToUse;
        businessModel = null;
        succeeded = false;
    }
    
    public void setBusinessModel( BusinessModel model )
    {
        businessModel = model;
        // Resetting succeeded means a model set by hand never counts as one retrieved from
        // hardware.
        succeeded = false;
    }   
    
    public BusinessModel getBusinessModel()
    {
        return businessModel;
    }

    //***************************************************************************
    public void visit( Object hardwareConnection )
    {
        // Other connection types are ignored, leaving businessModel and succeeded unchanged.
        if( hardwareConnection instanceof BoseFS4PoweredProcessorConnection )
            visit( (BoseFS4PoweredProcessorConnection) hardwareConnection );
    }

    
    //***************************************************************************
    /**
     * retrieve the design file from the hardware
     */
    public void visit( BoseFS4PoweredProcessorConnection hardwareConnection )
    {
        Device device = hardwareConnection.getDevice();
        // Throws ClassCastException if the connection's device is not a BoseFS4PoweredProcessor.
        BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor)device;
        ElvisProxySystem proxySystem = hardwareConnection.getProxySystem();
        
        // make sure we have the elvis-proxy combination registered
        proxyFacade.register( elvis, proxySystem );

        try
        {
            // succeeded becomes true even when this returns null (no design file in flash), so
            // callers must also check getBusinessModel() for null. On an exception both fields
            // are reset, so nothing from an earlier visit remains.
            businessModel = hardwareConnection.retrieveDesignFile();
            succeeded = true;
            if( businessModel == null )
                System.out.println("%%%no Design File in H/W flash.");                
        }
        catch ( HardwareConnectionException hce )
        {
            System.out.println("HardwareDesignFileVisitor caught HardwareConnectionException.retrieveDesignFile()");
            businessModel = null;
            succeeded = false;
        }
        
    }

    //***************************************************************************
    public boolean hadSuccessfulVisit()
    {
        return succeeded;
    }

    
    //***************************************************************************
    //***************************************************************************
    //***************************************************************************
    private ElvisProxyFacade proxyFacade;
    private BusinessModel businessModel;
    private boolean succeeded;
    
}

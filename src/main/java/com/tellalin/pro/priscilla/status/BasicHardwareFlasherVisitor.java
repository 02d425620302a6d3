package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.graceland.model.BusinessModel;

/**
 * Simple flasher visitor to flash hardware.
 *
 */
public class BasicHardwareFlasherVisitor implements HardwareConnectionVisitor
{
    private BusinessModel   businessModel;
    private boolean         succeeded;


    /**
     * Constructor
     */
    public BasicHardwareFlasherVisitor(BusinessModel businessModel)
    {
        this.businessModel = businessModel;
    }

    /**
     * Sets the business model to be flashed.
     */
    public void setBusinessModel(BusinessModel businessModel)
    {
        this.businessModel = businessModel;
        // Clears the flag, so a success from the previous model is not reported for the new one.
        succeeded = false;
    }

    /**
     * Default implementation for method to visit a hardware host.
     */
    public void visit(HardwareConnection host) throws HardwareConnectionException
    {
        // Other connection types are ignored, and the success flag keeps its earlier value.
        if (host instanceof BoseFS4PoweredProcessorConnection)
        {
            visit((BoseFS4PoweredProcessorConnection)host);
        }
    }


    /**
     * Visits a single Elvis.
     */
    public void visit(BoseFS4PoweredProcessorConnection elvisConnection) throws HardwareConnectionException
    {
        // Cleared first, so an exception from any step below leaves hadSuccessfulVisit false.
        this.succeeded = false;

        if (elvisConnection == null)
        {
            throw new IllegalArgumentException("Null hardware connection");
        }

        if (this.businessModel == null)
        {
            throw new NullPointerException("Null Business Model.");
        }

        // The steps run in this order: start, configuration, design file, end. If an earlier step
        // throws, endFlash is not called.
        elvisConnection.startFlash();
        elvisConnection.flashConfiguration();
        elvisConnection.flashDesignFile(this.businessModel);
        elvisConnection.endFlash();
        succeeded = true;
    }

    /**
     * Method to query success of the prior visit.
     */
    public boolean hadSuccessfulVisit()
    {
        return this.succeeded;
    }
}

/*
 * Builds the control panels frame. The model and the view (looked up as controlPanels.panel from
 * the shared BmlParser) come from field initializers, which run before the constructor body, so
 * createController already sees a non-null model.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;

import java.awt.Container;

public class ControlPanelsFrame
{
    /** No-arg constructor. */
    public ControlPanelsFrame()
    {
        this.controller = createController();
    }
    
    protected ControlPanelsFrameModel createModel()
    {
        return new ControlPanelsFrameModel();
    }
    
    public ControlPanelsFrameModel getModel()
    {
        return model;
    }
    
    protected Container createView()
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        return (Container)theBmlParser.lookupObject("controlPanels.panel");
    }
    
    public Container getView()
    {
        return view;
    }
    
    /**
     * Looked up again on every call, unlike the view, which is fetched once.
     */
    public Container getSwitchedPanel()
    {
        BmlParser theBmlParser = BmlParser.theInstance();
        return (Container)theBmlParser.lookupObject("controlPanels.borderedPanel");
    }
    
    protected ControlPanelsFrameController createController()
    {
        return new ControlPanelsFrameController(model);
    }
    
    public ControlPanelsFrameController getController()
    {
        return controller;
    }
 
    // instance variables
    private ControlPanelsFrameModel model = createModel();
    private ControlPanelsFrameController controller;
    private Container view = createView();
}

package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

/**
 * MVC object for the GainUI. It instantiates the view and
 * the controller and wires them up; the model is plugged in later.
 */
public class InputGainUI implements MVCObject {

    //-----------------------------------------------------------------
    // Members
    private InputGainUIModel              m_model;
    private Component                     m_view;
    private InputGainUIController           m_controller;

    /** Sole constructor */
    public InputGainUI() {

        // get the single instance of the object registry
    	ObjectRegistryHome.getInstance();
        // Must be created before registerViewChildren, which casts it to InputGainPanel.
        m_view = new InputGainPanel();
        registerViewChildren();

        // Create the controller here.  The model will get plugged inside setModel()
        m_controller = new InputGainUIController(this, null);
    }

    /**
     * Null until setModel is called.
     */
    public UIModel getModel() {
        return m_model;
    }

    public InputGainUIModel getInputGainUIModel() {
        return m_model;
    }

    /**
     * Anything other than an InputGainUIModel is rejected with IllegalArgumentException, null
     * included, because instanceof is false for null.
     */
    public void setModel(UIModel model) {
        if (!(model instanceof InputGainUIModel)) {
            throw new IllegalArgumentException("model is not an InputGainUIModel");
        }
        m_model = (InputGainUIModel)model;
        m_controller.setModel(m_model);
    }

    public Component getView() {
        return m_view;
    }

    public UIController getController() {
        return m_controller;
    }

    public InputGainUIController getInputGainUIController() {
        return m_controller;
    }

    private void registerViewChildren() {

        ObjectRegistry or = ObjectRegistryHome.getInstance();
        InputGainPanel view = (InputGainPanel)m_view;
        // Every entry is registered with this object as its owner.
        or.register("inputGainPanel", view, this);
        or.register("gainSlider", view.getGainSlider(), this);
        // The same meter is also registered below as "inputGainMeter", so it can be looked up
        // under either name.
        or.register("gainMeter", view.getSignalLevelMeter(), this);
        or.register("inputGainSourceTypeChooser", view.getSourceTypeChooser(), this);
        or.register("inputGainPhantomPowerEnabler", view.getPhantomPowerButton(), this);
        or.register("inputGainPhantomPowerPanel", view.getPhantomPowerPanel(), this);

        // now register meters
        or.register("inputGainMeter", view.getSignalLevelMeter(), this);
        or.register("inputPeakLevelMeter", view.getPeakSignalLevelMeter(), this);

        or.register("inputGainAGCEnabler", view.getAGCButton(), this);

    }

}

/*
 * Ties the page setup panel, a page setup model and its controller into one control panel. The
 * constructor builds the view, makes a default model, registers every view widget in the shared
 * object registry and only then creates the controller with this UI, the model and a command name
 * key. A later model swap is passed on to the controller as well, so view, model and controller
 * stay bound together.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

/**
 * The page setup UI: a PageSetupPanel view bound to a PageSetupUIModel by a
 * PageSetupUIController.
 */
public class PageSetupUI implements MVCObject
{
    private PageSetupUIModel m_model;
    private Component m_view;
    private PageSetupUIController m_controller;

    /**
     * The view is built and registered before the controller looks its parts up. A default model
     * is made first, as the other control panel UIs do; it also loads the paging and detection
     * types the controller lists.
     */
    public PageSetupUI()
    {
        ObjectRegistryHome.getInstance();
        m_view = new PageSetupPanel();
        m_model = new DefaultPageSetupUIModel();
        registerViewChildren();
        m_controller = new PageSetupUIController(this, m_model, "PageSetupUI.commandname");
    }

    public UIModel getModel()
    {
        return m_model;
    }

    /**
     * Rejects anything that is not a page setup model before changing any state; null is rejected
     * too, because instanceof is false for null. On success the controller is switched to the same
     * model so the two never disagree.
     */
    public void setModel(UIModel model)
    {
        if (!(model instanceof PageSetupUIModel))
        {
            throw new IllegalArgumentException("model is not a PageSetupUIModel");
        }
        m_model = (PageSetupUIModel)model;
        m_controller.setModel(m_model);
    }

    public Component getView()
    {
        return m_view;
    }

    public UIController getController()
    {
        return m_controller;
    }

    /**
     * Registers the panel and each of its widgets under its own key, with this UI as the third
     * argument. The cast holds because the constructor always stores a page setup panel in the
     * view field.
     */
    private void registerViewChildren()
    {
        ObjectRegistry or = ObjectRegistryHome.getInstance();
        PageSetupPanel view = (PageSetupPanel) m_view;

        or.register(ControlPanelsKeys.PAGE_SETUP_PANEL, view, this);
        or.register(ControlPanelsKeys.PAGE_PAGING_TYPE_CHOOSER, view.getPagingTypeChooser(), this);
        or.register(ControlPanelsKeys.PAGE_CONTROL_LABEL, view.getPageControlLabel(), this);
        or.register(ControlPanelsKeys.PAGE_CONTROL_CHOOSER, view.getPageControlChooser(), this);
        or.register(ControlPanelsKeys.PAGE_DETECTION_TYPE_CHOOSER, view.getDetectionTypeChooser(), this);
        or.register(ControlPanelsKeys.PAGE_OPTIVOICE_ENABLER, view.getVoiceEnabler(), this);
        or.register(ControlPanelsKeys.PAGE_THRESHOLD_SLIDER, view.getThresholdSlider(), this);
        or.register(ControlPanelsKeys.PAGE_ACTIVE_INDICATOR, view.getPageActiveIndicator(), this);
        or.register(ControlPanelsKeys.PAGE_DUCKING_DEPTH_PANEL, view.getDuckingDepthPanel(), this);
        or.register(ControlPanelsKeys.PAGE_DUCKING_DEPTH_CHOOSER, view.getDuckingDepthChooser(), this);
        or.register(ControlPanelsKeys.PAGE_DUCKING_RELEASE_TIME_PANEL, view.getDuckingReleaseTimePanel(), this);
        or.register(ControlPanelsKeys.PAGE_DUCKING_RELEASE_TIME_CHOOSER, view.getDuckingReleaseTimeChooser(), this);
        or.register(ControlPanelsKeys.PAGE_HOLD_TIME_PANEL, view.getHoldTimePanel(), this);
        or.register(ControlPanelsKeys.PAGE_HOLD_TIME_CHOOSER, view.getHoldTimeChooser(), this);
    }
}

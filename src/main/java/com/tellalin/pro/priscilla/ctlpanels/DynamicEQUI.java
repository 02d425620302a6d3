/*
 * Wires the dynamic EQ panel, a default model and a controller into one model-view-controller
 * unit. Construction builds the view, registers the panel and its on/off button in the shared
 * object registry under "dynamicEQPanel" and "dynamicEQEnabler", then creates the controller with
 * the model. The view stays fixed after that; setModel only swaps the model and hands it to the
 * controller.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

public class DynamicEQUI implements MVCObject
{

    //-----------------------------------
    // Member data
    //-----------------------------------

    private DynamicEQUIModel m_model;
    private Component m_view;
    private DynamicEQUIController m_controller;


    public DynamicEQUI()
    {
        ObjectRegistryHome.getInstance();

        m_view = new DynamicEQPanel();
        m_model = new DefaultDynamicEQUIModel();

        registerViewChildren();
        // The controller is built after registration and is given the same two registry names used
        // there.
        m_controller = new DynamicEQUIController(this, m_model);
    }

    /**
     * Get the model for this MVCObject.
     */
    public UIModel getModel()
    {
        return m_model;
    }

    /**
     * Get the dynamic EQ model
     */
    public DynamicEQUIModel getDynamicEQUIModel()
    {
        return m_model;
    }

    /**
     * Set the model for this MVCObject.
     */
    public void setModel(UIModel model)
    {
        // Null also fails this check, so both null and other model types throw before any state
        // changes.
        if(!(model instanceof DynamicEQUIModel)) {
            throw new IllegalArgumentException("model is not a DynamicEQUIModel");
        }

        m_model = (DynamicEQUIModel)model;
        m_controller.setModel(m_model);
    }


    /**
     * Get the view for this MVCObject.
     */
    public Component getView()
    {
        return m_view;
    }


    /**
     * Get the controller for this MVCObject.
     */
    public UIController getController()
    {
        return m_controller;
    }


    /**
     * Get the dynamic EQ controller.
     */
    public DynamicEQUIController getDynamicEQUIController()
    {
        return m_controller;
    }


    private void registerViewChildren()
    {
        ObjectRegistry or = ObjectRegistryHome.getInstance();

        // The cast holds because the constructor always stores a DynamicEQPanel in m_view.
        DynamicEQPanel view = (DynamicEQPanel) m_view;

        //-----------------------------------------------
        // Interface: view
        //-----------------------------------------------

        //-----------
        // top-level
        //-----------
        or.register("dynamicEQPanel", view, this);

        //-----------------
        // bottom component
        //-----------------
        or.register("dynamicEQEnabler", view.getActivateButton(), this);
    }

  }

package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

/**
 * SpeakerTypeUI embodies the UI for selecting the speaker type for a zone
 * and its set of subzones.
 */
public class SpeakerTypeUI implements MVCObject
{
    /**
     * Order matters: the view must exist before registerViewChildren casts and registers its
     * parts. The controller starts with a null model until setModel is called.
     */
    public SpeakerTypeUI()
    {
        // We do this in order to guarantee that that the registry is there for the 
        // view objects to use before we start filling it in.
        ObjectRegistryHome.getInstance();       
        
        // Build the view
        m_view = new SpeakerTypePanel();
        
        // Register the view.
        registerViewChildren();
        
        // Build the controller
        m_controller = new SpeakerTypeUIController(this, null, 
            "SpeakerTypeUI.commandname");
    
    }
    
    public UIModel getModel()
    {
        // Null until setModel has been called.
        return m_model;
    }
    
    public SpeakerTypeUIModel getSpeakerTypeUIModel()
    {
        return m_model;
    }

    public void setModel(UIModel model)
    {
        // instanceof is false for null, so a null model is also rejected with
        // IllegalArgumentException.
        if (!(model instanceof SpeakerTypeUIModel))
        {
            throw new IllegalArgumentException("model is not a SpeakerTypeUIModel");
        }
        m_model = (SpeakerTypeUIModel)model;
        // The field and the controller are updated together so both refer to the same model.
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
    
    public SpeakerTypeUIController getSpeakerTypeUIController()
    {
        return m_controller;
    }

    
    private void registerViewChildren()
    {
        ObjectRegistry or = ObjectRegistryHome.getInstance();
    
        // The cast holds because the constructor always assigns a SpeakerTypePanel.
        SpeakerTypePanel view = (SpeakerTypePanel)m_view;
        
        // Add the view and its immediate children to the registry.
        or.register("speakerTypePanel", view, this);
        // Registry names are the lookup keys for these components. This UI is the owner of the
        // panel and its direct children.
        or.register("speakerTypeChooser", view.getSpeakerTypeChooser(), this);
        or.register("subzonesTable", view.getSubzonesTable(), this);
        or.register("addSubzoneButton", view.getAddSubzoneButton(), this);
        or.register("deleteSubzoneButton", view.getDeleteSubzoneButton(), this);
        or.register("speakerTapChooser", view.getSpeakerTapChooser(), this);

        AddSubzoneDialogPanel addSubzoneDialogPanel = view.getAddSubzoneDialogPanel();
        or.register("addSubzoneDialogPanel", addSubzoneDialogPanel, this);     
        
        // The data entry fields of the dialog are registered with the
        // dialog panel that contains them as their owner.
        or.register("subzoneNameField", addSubzoneDialogPanel.getSubzoneNameTextField(), addSubzoneDialogPanel); 
        or.register("subzoneModelChooser", addSubzoneDialogPanel.getSpeakerModelChooser(), addSubzoneDialogPanel);
        or.register("subzoneQuantityField", addSubzoneDialogPanel.getQuantityTextField(), addSubzoneDialogPanel);
        or.register("subzoneTapField", addSubzoneDialogPanel.getTapComboBox(), addSubzoneDialogPanel);
    }
        
    /**
     * The view.
     */
    private Component m_view;
    
    /**
     * The model.
     */
    private SpeakerTypeUIModel m_model;
    
    /**
     * The controller.
     */
    private SpeakerTypeUIController m_controller;
}

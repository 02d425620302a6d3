/*
 * Assembles the auto volume UI by creating the panel view and a default model, registering the
 * view's widgets in the shared object registry under string keys, and then building the command
 * set and a controller that gets this object, the model and the commands. Registration happens
 * before the controller is built, so the widgets can already be looked up by key when the
 * controller is constructed. setModel accepts only an AutoVolumeUIModel and passes it on to the
 * controller, so both keep the same model.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

public class AutoVolumeUI implements MVCObject
{
   private AutoVolumeUIModel m_model;
    private Component m_view;
   private AutoVolumeUIController m_controller;
   private AutoVolumeUICommandSet m_commandSet;

   public AutoVolumeUI()
   {
      // make sure object registry is available 
      ObjectRegistryHome.getInstance();
      
      // The view must exist before registerViewChildren runs, because that method casts it and
      // reads its children.
      m_view = new AutoVolumePanel();
      m_model = new DefaultAutoVolumeUIModel();
      registerViewChildren();
      m_commandSet = new AutoVolumeUICommandSet();
      m_controller = new AutoVolumeUIController(this, m_model, m_commandSet);
   }

   public UIModel getModel() { return m_model; }

   public AutoVolumeUIModel getAutoVolumeUIModel() { return m_model; }

   /**
    * A null model also fails the instanceof test, so it is rejected with IllegalArgumentException
    * as well.
    */
   public void setModel(UIModel model) {
       if( !(model instanceof AutoVolumeUIModel))
           throw new IllegalArgumentException("model is not an AutoVolumeUIModel");

       m_model = (AutoVolumeUIModel)model;
       m_controller.setModel(m_model);
   }

   public Component getView() { return m_view; }

   public UIController getController() { return m_controller; }

   public AutoVolumeUIController getAutoVolumeUIController() {
       return m_controller;
    }

   // register all child widgets that need to be accessible using the object registry
   private void registerViewChildren() {
      // add things to the object registry
      ObjectRegistry registry = ObjectRegistryHome.getInstance();
      // The cast holds because the constructor always assigns an AutoVolumePanel to m_view.
      AutoVolumePanel view = (AutoVolumePanel)m_view;
      // Each widget is registered under a literal key with this object as the third argument; any
      // lookup must use exactly the same key spelling.
      registry.register("autoVolumePanel", view, this);
      registry.register("autoVolumeParametersPanel", view.getAdvancedPanel(),this);
      registry.register("autovolumeEnabler", view.getOnOffButton(), this);
      registry.register("autovolumeSetupButton", view.getCalibrateButton(),this);
      registry.register("autovolumeResetButtonLabel", view.getResetButtonLabel(),this);
      registry.register("autovolumeResetButton", view.getResetButton(),this);
      registry.register("autovolumeComparatorChooser", view.getComparatorChooser(), this);
      registry.register("autovolumeOffsetChooser", view.getOffsetChooser(), this);
      registry.register("autovolumeEnhancedControlsPanel", view.getEnhancedControlsPanel(),this);
      registry.register("autovolumeZoneControlChooser",view.getZoneControlChooser(), this);
      registry.register("autovolumeSlaveZoneChooser", view.getSlaveZoneChooser(), this);
   }

   public AutoVolumeUICommandSet getCommandSet() { return m_commandSet; }

}

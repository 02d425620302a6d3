package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

/**
 * The overall view object for the output gain panel, tying together its model, view and controller.
 */
public class OutputGainUI implements MVCObject
{
  private OutputGainUIModel m_model;
  private Component m_view;
  private OutputGainUIController m_controller;

  private OutputGainUICommandSet commandSet;


  /**
   * Create the GUI components
   */
  public OutputGainUI()
  {
    ObjectRegistryHome.getInstance();
    // The view must exist before registerViewChildren, which casts and reads it.
    m_view = new OutputGainPanel();	// create GUI components
    registerViewChildren();
    commandSet = new OutputGainUICommandSet();

    // The controller starts with a null model; setModel must be called before it has a model to
    // act on.
    m_controller = new OutputGainUIController(this, null, commandSet);	// create listeners only, no models yet
  }//constructor


  public UIModel getModel()
  {
    // Null until setModel has been called.
    return m_model;
  }//getModel


  public OutputGainUIModel getOutputGainUIModel()
  {
    return m_model;
  }//getOutputGainUIModel


  /**
   * Anything but an OutputGainUIModel, including null, is rejected with IllegalArgumentException,
   * and the controller is left unchanged.
   */
  public void setModel(UIModel model)
  {
    if(model instanceof OutputGainUIModel)
    {
      m_model = (OutputGainUIModel)model;
      m_controller.setModel(m_model);	// give listeners a pointer to the model
    }//if
    else
      throw new IllegalArgumentException(
                                         "model is not an OutputGainUIModel");
  }//setModel


  public Component getView()
  {
    return m_view;
  }//getView


  public UIController getController()
  {
    return m_controller;
  }//getController


  public OutputGainUIController getOutputGainUIController()
  {
    return m_controller;
  }//getOutputGainUIController


  /**
   * Register the view components so ObjectRegistry can return them.
   */
  private void registerViewChildren()
  {
    ObjectRegistry registry = ObjectRegistryHome.getInstance();
    // The cast holds because the constructor always sets m_view to an OutputGainPanel.
    OutputGainPanel view = (OutputGainPanel)m_view;

    //***** Register view components:
    registry.register("outputGainPanel", view, this);	// register view itself
    registry.register("pageGainIndicator", view.getPageGainIndicator(), this);
    registry.register("pageGainSetButton", view.getPageGainSetButton(), this);
    registry.register("gainMuter", view.getMuteButton(), this);
    registry.register("gainSlider", view.getGainSlider(), this);
    // These two names resolve to the same meter component.
    registry.register("gainMeter", view.getSignalLevelMeter(), this);
    registry.register("outputGainMeter", view.getOutputLevelMeter(), this);

    registry.register("estimatedPowerLabel", view.getEstimatedPowerLabel(), this);
    registry.register("estimatedLoadLabel", view.getEstimatedLoadLabel(), this);
    registry.register("actualPowerLabel", view.getActualPowerLabel(), this);
    registry.register("actualLoadLabel", view.getActualLoadLabel(), this);
    registry.register("checkLineButton", view.getCheckLineButton(), this);
  }//registerViewChildren


  public OutputGainUICommandSet getCommandSet()
  {
    return commandSet;
  }//getCommandSet()

}//end class OutputGainUI

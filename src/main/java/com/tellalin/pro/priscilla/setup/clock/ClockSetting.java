package com.tellalin.pro.priscilla.setup.clock;

/**
* Follows the Model-View-Controller (MVC) paradigm.  This class
* holds the Model and the Controller.  Operations are delegated to the Controller.
*/
public class ClockSetting {

  private ClockSettingModel model;
  private ClockSettingController controller;

  /**
  * Constructor.  Creates the Model and Controller.
  */
  public ClockSetting() {
    // The model is built first because the controller's constructor registers on it, syncs the UI
    // from it and starts the clock thread.
    model = new ClockSettingModel();
    controller = new ClockSettingController(model);
  }

  /**
  * Gets the reference to the Model object.
  * @return The ClockSettingModel.
  */
  public ClockSettingModel getModel() {
    return model;
  }

  /**
  * Resets the Model and all properties of the Controller.
  * @param model The new model.
  */
  public void setModel(final ClockSettingModel model) {
    this.model = model;
    // Forwarding is needed so the controller detaches from the old model and sends later edits to
    // the new one.
    this.controller.setModel(model);
  }

  /**
  * Gets the reference to the Controller class. 
  * @return The ClockSettingController.
  */
  public ClockSettingController getController() {
    return controller;
  }
}

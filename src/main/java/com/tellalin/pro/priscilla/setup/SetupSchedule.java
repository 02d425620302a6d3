/*
 * Builds a schedule view from the BML panel "setup.schedulePanel" and links it to a controller and
 * a model. The constructor creates the model, view and controller and passes the relay and model
 * to the controller. setModel later swaps the model on both this object and its controller.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.priscilla.setup.clock.ClockSettingFacade;

import java.awt.Component;

public class SetupSchedule
{
  private SetupScheduleModel model;
  private SetupScheduleController controller;
  private Component view;
  private SetupActionRelay setupActionRelay;

  public SetupSchedule(ClockSettingFacade clockSettingFacade, SetupActionRelay setupActionRelay)
  {
    this.setupActionRelay = setupActionRelay;
    // The model is created before the controller, because the controller's factory method receives
    // it.
    model = createModel();
    view = createView();
    controller = createController(model, clockSettingFacade);
    controller.setActionRelay(setupActionRelay);
    controller.setModel(model);
  }

  protected SetupScheduleModel createModel()
  {
    return new SetupScheduleModel();
  }

  protected Component createView()
  {
    BmlParser theBmlParser = BmlParser.theInstance();
    return (Component) theBmlParser.lookupObject("setup.schedulePanel");
  }

  protected SetupScheduleController createController(SetupScheduleModel model,
                                                     ClockSettingFacade clockSettingFacade)
  {
    return new SetupScheduleController(model, clockSettingFacade);
  }

  public SetupScheduleModel getModel()
  {
    return model;
  }

  public Component getView()
  {
    return view;
  }

  public SetupScheduleController getController()
  {
    return controller;
  }

  /**
   * Keeps this object and its controller on the same model; callers switch models only through
   * here.
   */
  public void setModel(SetupScheduleModel model)
  {
    this.model = model;
    controller.setModel(model);
  }
}

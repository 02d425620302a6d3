/*
 * Builds the schedule setup screen: the constructor creates the clock-setting and action-relay
 * helpers, the schedule view and the design mediator, then looks up the schedule panel by name and
 * hands all of these to a zone selector mediator before placing the panel in the given container.
 * Later business model changes reach the rest through that mediator.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.sitebrowser.ZoneSelectorFacade;
import com.tellalin.pro.priscilla.setup.clock.ClockSettingFacade;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JPanel;

public class SetupScheduleFacade
{
    private SetupActionRelay setupActionRelay;
    private ClockSettingFacade clockSettingFacade;
    private BusinessModel businessModel;
    private SetupHardwareModel setupHardwareModel;
    private Container schedulePanel;
    private JPanel setupSchedulePanel;
    private SetupScheduleDesignMediator designMediator;
    private SetupSchedule setupSchedule;
    private SetupHardwareModelZoneSelectorMediator setupHardwareModelZoneSelectorMediator;
    private ZoneSelectorFacade zoneSelectorFacade;


public SetupScheduleFacade(BusinessModel businessModel,
			SetupHardwareModel setupHardwareModel,
			ZoneSelectorFacade zoneSelectorFacade,
			Container schedulePanel)
{
    this.businessModel = businessModel;
    this.setupHardwareModel = setupHardwareModel;
    this.zoneSelectorFacade = zoneSelectorFacade;
    this.schedulePanel = schedulePanel;

    clockSettingFacade = new ClockSettingFacade(setupHardwareModel);
    setupActionRelay = new SetupActionRelay(setupHardwareModel);
 
    setupSchedule = new SetupSchedule(clockSettingFacade, setupActionRelay);
    // Must exist before the zone selector mediator below, which is given it.
    designMediator = new SetupScheduleDesignMediator(businessModel, setupHardwareModel); 

    // Has to run before initialize, which adds the panel this fills in.
    lookupObjects();

    setupHardwareModelZoneSelectorMediator = new SetupHardwareModelZoneSelectorMediator(setupHardwareModel, zoneSelectorFacade, setupSchedule, businessModel, designMediator);

    initialize();
}
protected void lookupObjects()
{
    BmlParser theBmlParser = BmlParser.theInstance();
    // The cast assumes the object registered under this name is a JPanel.
    setupSchedulePanel = (JPanel)theBmlParser.lookupObject("setup.schedulePanel");
}
protected void initialize()
{
    schedulePanel.add(setupSchedulePanel, BorderLayout.CENTER);
}
public void setBusinessModel(BusinessModel businessModel)
{
    this.businessModel = businessModel;

    // forward update to mediator
    setupHardwareModelZoneSelectorMediator.setBusinessModel(businessModel);
}

}

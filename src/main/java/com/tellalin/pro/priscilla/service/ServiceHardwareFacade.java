package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.ApplicationFrameModelListener;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This is to be the primary facade to the Service Hardware panel.
 */
public class ServiceHardwareFacade implements PropertyChangeListener, ApplicationFrameModelListener {

  public ServiceHardwareFacade(ApplicationFrameModel appModel, SetupHardwareModel setupModel, Container servicePanel) {
    this.appModel = appModel;
    this.setupModel = setupModel;
    BmlParser theBmlParser = BmlParser.theInstance();
    JPanel serviceHardwarePanel = (JPanel) theBmlParser.lookupObject("service.hardwarePanel");
    servicePanel.add(serviceHardwarePanel, BorderLayout.CENTER);
    Container logPanel = (Container) theBmlParser.lookupObject("service.logPanel");
    JFrame mainFrame = (JFrame) theBmlParser.lookupObject("priscilla.frame");
    mediator = new ServiceHardwareProxyMediator();
    // The command set is built here and handed to the visitor. The same mediator is shared by
    // both.
    serviceVisitor = new ServiceHardwareVisitor(logPanel, setupModel, new ServiceHardwareCommandSet(setupModel, mediator, mainFrame), mediator);
    appModel.addApplicationFrameModelListener(this);
    setupModel.addPropertyChangeListener(this);
  }

  /**
   * Set the business model
   *
   * @param businessModel Business model
   */
  public void setBusinessModel(BusinessModel businessModel) {
    // Switching the business model only resets the visitor's state.
    serviceVisitor.reset();
  }

  /**
   * Listen to the changing of frame mode and selected hardware
   */
  public void propertyChange(PropertyChangeEvent e) {
    Object source = e.getSource();
    String propertyName = e.getPropertyName();
    // Events are told apart by source. Anything that is not an ApplicationFrameModel is treated as
    // coming from the setup model.
    if (source instanceof ApplicationFrameModel) {
      if (propertyName.equals("mode")) {
        // Mode 5 is the service mode
        if (appModel.getMode() == ApplicationFrameModel.SERVICE_MODE) {
          // Refresh the service hardware when we enter the service tab
          serviceVisitor.visit(setupModel.getSelectedDevice());
        }
      }
    } else {
      if (propertyName.equals("selectedDevice")) {
        // Outside service mode a new selection is not visited. The visit happens when the mode
        // next changes to 5.
        if (appModel.getMode() == ApplicationFrameModel.SERVICE_MODE) {
          // Refresh the service hardware when a new hardware is selected
          serviceVisitor.visit(setupModel.getSelectedDevice());
        }
      }
    }
  }

  private ApplicationFrameModel appModel;
  private SetupHardwareModel setupModel;
  private ServiceHardwareVisitor serviceVisitor;
  private ServiceHardwareProxyMediator mediator;
}

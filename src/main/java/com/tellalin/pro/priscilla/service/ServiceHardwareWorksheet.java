/*
 * Pairs the log panel view, looked up by name from the BmlParser instance, with a controller. The
 * controller always works on the model the worksheet holds. The constructor starts with a fresh
 * model, and setModel replaces it in both places, including with null on reset.
 */
package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.bml.BmlParser;

import java.awt.Component;

/**
* A worksheet component for service hardware.
*
*/
class ServiceHardwareWorksheet {
    private Component view;
    private ServiceHardwareModel model;
    private ServiceHardwareController controller;

    ServiceHardwareWorksheet(ServiceHardwareCommandSet commandSet) {
        model = new ServiceHardwareModel();

        view = (Component)BmlParser.theInstance().lookupObject("serviceHardware.logPanel");

        controller = new ServiceHardwareController(model, commandSet);
    }

    public Component getView() {
        return view;
    }

    public ServiceHardwareModel getModel() {
        return model;
    }

    public void setModel(ServiceHardwareModel model) {
        this.model = model;
        controller.setModel(model);
    }
}

package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.Component;

/**
 * A control panel made of a UI model, its view and the controller joining them.
 */
public interface MVCObject
{
    UIModel getModel();

    void setModel(UIModel model);

    Component getView();

    UIController getController();
}

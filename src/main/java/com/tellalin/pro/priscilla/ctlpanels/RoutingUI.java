/*
 * Assembles the routing view and controller: it creates a RoutingPanel, registers the panel as
 * routingPanel and its list as SourceAssignSelectableList with itself as owner, then builds a
 * RoutingUIController without a model. A model arrives later through setModel, which accepts only
 * a RoutingUIModel and hands it to the controller.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;

public class RoutingUI implements MVCObject {
    private RoutingUIModel model;
    private Component view;
    private RoutingUIController controller;

    public RoutingUI() {
        ObjectRegistryHome.getInstance();
        view = new RoutingPanel();
        // Registration has to come before the controller, because the controller's constructor
        // looks the list up by name for this owner.
        registerViewChildren();
        controller = new RoutingUIController(this, null);
    }

    public UIModel getModel() {
        return model;
    }

    public RoutingUIModel getRoutingUIModel() {
        return model;
    }

    public void setModel(UIModel newModel) {
        if (!(newModel instanceof RoutingUIModel)) {
            throw new IllegalArgumentException("model is not a RoutingUIModel");
        }
        model = (RoutingUIModel) newModel;
        controller.setModel(model);
    }

    public Component getView() {
        return view;
    }

    public UIController getController() {
        return controller;
    }

    public RoutingUIController getRoutingUIController() {
        return controller;
    }

    private void registerViewChildren() {
        ObjectRegistry or = ObjectRegistryHome.getInstance();
        RoutingPanel routingPanelView = (RoutingPanel) view;
        or.register("routingPanel", view, this);
        or.register("SourceAssignSelectableList", routingPanelView.getSourceAssignSelectableList(), this);
    }
}

/*
 * Builds the system overview from a model, a view component fetched by key from the shared
 * BmlParser, and a controller that is then given the model. The constructor calls the protected
 * factory methods in the order model, view, controller, so a subclass can replace any one part;
 * overrides run before the subclass's own fields are set.
 */
package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.bml.BmlParser;

import java.awt.Component;

public class SystemOverview {

    // Model
    private SystemOverviewModel model;

    // View
    private Component view;

    // Controller
    private SystemOverviewController controller;

    public SystemOverview() {
        // Create the model
        this.model = createModel();

        // Create the view
        this.view = createView();

        // Create the controller
        this.controller = createController();

        // The model is handed over last, after the controller exists, so the controller can build
        // its tree from it at once.
        controller.setModel(this.model);

    }

    protected SystemOverviewModel createModel() {
        return new SystemOverviewModel();
    }
    
    protected Component createView() {
        BmlParser theBmlParser = BmlParser.theInstance();
        // Whatever is registered under this key must be an AWT Component, or the cast throws
        // ClassCastException.
        return (Component) theBmlParser.lookupObject("systemOverview.panel"); 
    }

    protected SystemOverviewController createController() {
        return new SystemOverviewController();
    }
    
    public SystemOverviewModel getModel() {
    	return this.model;
    }

    public Component getView() {
    	return this.view;
    }

    public void setModel(SystemOverviewModel model) {
    	this.model = model;
        controller.setModel(model);
    }
}

/*
 * Assembles a site browser from a model, a view, a command set and a controller, and forwards
 * settings for buttons, colors, dialogs and default names to the controller. The field
 * initializers run before the constructor body, so the model and command set already exist when
 * the view and then the controller are created. The controller receives the view, the model and
 * the command set. The protected create methods let a subclass substitute its own parts.
 */
package com.tellalin.pro.graceland.sitebrowser;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;

public class SiteBrowser
{
    /**
     * createModel() runs during field initialization, before any subclass constructor body. An
     * override therefore cannot rely on the subclass's own fields.
     */
    private SiteBrowserModel model = createModel();
    private SiteBrowserView view;
    /**
     * The command set holds this browser and reads the model through getModel() when a command
     * runs, so it follows later setModel calls.
     */
    private SiteBrowserCommandSet commandSet = createCommandSet();
    private SiteBrowserController controller;

    public SiteBrowser()
    {
        super();

        // The view must exist before the controller is created, because createController() passes
        // the view field. Swapping these two lines would hand the controller a null view.
        view = createView();
        controller = createController();
    }

    /**
     * Reset this site browser.
     */
    public void reset()
    {
        controller.reset();
    }

    public void setAddButtonText(String text)
    {
        controller.setAddButtonText(text);
    }

    public void setAddButtonIcon(Icon icon)
    {
        controller.setAddButtonIcon(icon);
    }

    public void setRemoveButtonText(String text)
    {
        controller.setRemoveButtonText(text);
    }

    public void setRemoveButtonIcon(Icon icon)
    {
        controller.setRemoveButtonIcon(icon);
    }

    /**
     * Unlike the other setters, the dialog settings are package-private and can only be called
     * from this package.
     */
    void setRemoveDialogTitle(String title)
    {
        controller.setRemoveDialogTitle(title);
    }

    void setRemoveDialogTemplate(String template)
    {
        controller.setRemoveDialogTemplate(template);
    }

    public void setAddButtonVisible(boolean visible)
    {
        controller.setAddButtonVisible(visible);
    }

    public void setRemoveButtonVisible(boolean visible)
    {
        controller.setRemoveButtonVisible(visible);
    }

    public void setCommandPanelVisible(boolean visible)
    {
        controller.setCommandPanelVisible(visible);
    }

    public void setRoomChooserBackground(Color color)
    {
        controller.setRoomChooserBackground(color);
    }

    public void setFacilityChooserBackground(Color color)
    {
        controller.setFacilityChooserBackground(color);
    }

    public void setBorderColors(Color tlColor, Color brColor)
    {
        controller.setBorderColors(tlColor, brColor);
    }

    public void setNewRoomName(String name)
    {
        controller.setNewRoomName(name);
    }

    public void setDefaultBusinessName(String name)
    {
        controller.setDefaultBusinessName(name);
    }

    protected SiteBrowserModel createModel()
    {
        return new SiteBrowserModel();
    }

    public SiteBrowserModel getModel()
    {
        return model;
    }

    /**
     * Both this field and the controller are updated, so commands going through getModel() and the
     * controller act on the same model.
     */
    public void setModel(SiteBrowserModel model)
    {
        this.model = model;
        controller.setModel(model);
    }

    protected SiteBrowserView createView()
    {
        return new SiteBrowserView();
    }

    /**
     * Returns the Swing component held by the view wrapper, not the wrapper itself.
     */
    public Component getView()
    {
        return view.getView();
    }

    protected SiteBrowserController createController()
    {
        return new SiteBrowserController(view, model, commandSet);
    }

    public SiteBrowserController getController()
    {
        return controller;
    }

    protected SiteBrowserCommandSet createCommandSet()
    {
        return new SiteBrowserCommandSet(this);
    }

    public SiteBrowserCommandSet getCommandSet()
    {
        return commandSet;
    }
}

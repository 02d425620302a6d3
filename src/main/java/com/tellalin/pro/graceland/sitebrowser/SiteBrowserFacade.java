package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.dautelle.units.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

import javax.swing.Icon;

/**
 * A facade for the site browser.
 */
public class SiteBrowserFacade {
/**
 * The site browser used by this facade.
 */
private SiteBrowser siteBrowser;

/**
 * Keeps the business model and the site browser model in sync.
 */
private SiteBrowserDesignMediator designMediator;

/**
 * Keeps the site browser model and the application model in sync.
 */
private SiteBrowserApplicationMediator appMediator;


/**
 * Create an object that keeps the given models in sync.
 */
public SiteBrowserFacade(ApplicationFrameModel appModel, int newSpaceMode, BusinessModel businessModel, Container parent, boolean autoConfigureNewRooms) {
    // The design mediator fills the browser model from the business model as soon as it is
    // constructed, so the browser must exist first.
    siteBrowser = new SiteBrowser();

    siteBrowser.getCommandSet().addAndSelectSpaceCommand.setApplicationModel(appModel);
    siteBrowser.getCommandSet().addAndSelectSpaceCommand.setModeForNewSpace(newSpaceMode);

    designMediator = new SiteBrowserDesignMediator(siteBrowser.getModel(), businessModel, autoConfigureNewRooms);
    appMediator = new SiteBrowserApplicationMediator(siteBrowser.getModel(), appModel);

    // This replaces the parent's layout manager; the browser view fills the centre.
    parent.setLayout(new BorderLayout());
    parent.add(siteBrowser.getView(), BorderLayout.CENTER);
}


/**
 * Initialize the view.
 */
public void initView() {
    // Selecting the site also clears any selected space.
    siteBrowser.getModel().setSiteSelected(true);
}


/**
 * Set the text for the add button.
 *
 * @param text The text for the add button.
 */
public void setAddButtonText(String text) {
    siteBrowser.setAddButtonText(text);
}


/**
 * Set the icon for the add button.
 *
 * @param icon The icon for the add button.
 */
public void setAddButtonIcon(Icon icon) {
    siteBrowser.setAddButtonIcon(icon);
}



/**
 * Set the text for the remove button.
 *
 * @param text The text for the remove button.
 */
public void setRemoveButtonText(String text) {
    siteBrowser.setRemoveButtonText(text);
}


/**
 * Set the icon for the remove button.
 *
 * @param icon The icon for the remove button.
 */
public void setRemoveButtonIcon(Icon icon) {
    siteBrowser.setRemoveButtonIcon(icon);
}


/**
 * Set the title for the remove dialog.
 *
 * @param title The title for the remove dialog.
 */
public void setRemoveDialogTitle(String title) {
    siteBrowser.setRemoveDialogTitle(title);
}


/**
 * Set the template for the remove dialog.
 *
 * @param template The template for the remove dialog.
 */
public void setRemoveDialogTemplate(String template) {
    siteBrowser.setRemoveDialogTemplate(template);
}


/**
 * Set the background color of the room chooser.
 *
 * @param color The background color of the room chooser.
 *
 */
public void setRoomChooserBackground(Color color) {
    siteBrowser.setRoomChooserBackground(color);
}


/**
 * Set the background color of the facility chooser.
 *
 * @param color The background color of the facility chooser.
 */
public void setFacilityChooserBackground(Color color) {
    siteBrowser.setFacilityChooserBackground(color);
}


/**
 * Set the border colors for the site browser.
 * 
 * @param outerBorder The first border color.
 * @param innerBorder The second border color.
 */
public void setBorderColors(Color outerBorder, Color innerBorder) {
    siteBrowser.setBorderColors(outerBorder, innerBorder);
}


/**
 * Set the name of a new room.
 *
 * @param text The name of a new room.
 */
public void setNewRoomName(String text) {
    siteBrowser.setNewRoomName(text);
}


/*
 * Set the default business name.
 *
 * @param name The default business name.
 */
public void setDefaultBusinessName(String name) {
    siteBrowser.setDefaultBusinessName(name);
}


/**
 * Sets the units.
 *
 * @param units The units.
 */
public void setUnits(Unit units) {
    // Units are read only when a space is added from the browser. Spaces that already exist keep
    // their sizes.
    designMediator.setUnits(units);
}


/**
 * Set the business model for this object.
 *
 * @param businessModel The business model for this object.
 */
public void setBusinessModel(BusinessModel businessModel) {
    // The mediator rebuilds the browser spaces from the new model before the browser is reset.
    designMediator.setBusinessModel(businessModel);
    siteBrowser.reset();
}
}

package com.tellalin.pro.graceland.sitebrowser;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * The model for the SiteBrowser. This model contains:
 * <dl>
 * <dt>name
 * <dd>the name of the site.
 * <dt>space
 * <dd>a list of the spaces that comprise the site.
 * </dl>
 */
public class SiteBrowserModel {
/**
 * The name of the site name property.
 */
public static final String SITE_NAME_PROPERTY = "siteName";

/*
 * The name of the site selected property.
 */
public static final String SITE_SELECTED_PROPERTY = "siteSelected";

/*
 * The name of the selected space property.
 */
public static final String SELECTED_SPACE_PROPERTY = "selectedSpace";

/*
 * The name of the enabled property.
 */
public static final String ENABLED_PROPERTY = "enabled";

/*
 * The name of the addableRemovable property.
 */
public static final String ADDABLE_REMOVABLE_PROPERTY = "addableRemovable";

/*
 * All listeners of the model.
 */
private Vector listeners;

/**
 * The name of the site.
 */
private String siteName;

/**
 * Whether the site is currently selected in the browser.
 */
private boolean siteSelected;

/**
 * The currently selected space in the browser. Null if no space is currently selected.
 */
private Space selectedSpace;

/*
 * Whether the browser is enabled.
 */
private boolean enabled;

/*
 * Whether the browser is enabled for adding and removing rooms.
 */
private boolean addableRemovable;

/*
 * the list of spaces that comprise the site.
 */
private Vector spaces;


/**
 * Create a new SiteBrowserModel.
 */
public SiteBrowserModel() {
    spaces = new Vector();
}


/*
 * Add the specified listener to this model.
 *
 * @param listener The listener to add to this model.
 */
public void addSiteBrowserModelListener(SiteBrowserModelListener listener) {
    // The listener list is created on first use. addElement allows duplicates, so a listener added
    // twice gets every event twice.
    if (listeners == null) {
        listeners = new Vector();
    }

    listeners.addElement(listener);
}


/**
 * Remove the given listener from this model
 *
 * @param listener The listener to remove from this model.
 */
public void removeSiteBrowserModelListener(SiteBrowserModelListener listener) {
    if (listeners == null) return;

    // removeElement removes only the first occurrence.
    listeners.removeElement(listener);
}


/**
 * Get the number of spaces that comprise the site.
 *
 * @return The number of spaces that are contained in the site.
 */
public int getSpaceCount() {
    return spaces.size();
}


/**
 * Get the space at the given index.
 *
 * @param index The index of the space to get.
 * @return The space at the given index.
 */
public Space getSpace(int index) {
    return (Space)spaces.elementAt(index);
}


/** 
 * Get the index of a space or -1 if the space is not contained in the site..
 * 
 * @param space The space whose index is to be found.
 * @return The index of the space or -1 if the space is not contained in the site..
 */
public int getSpaceIndex(Space space) {
    return spaces.indexOf(space);
}


/** 
 * Add the given space to the site.
 * 
 * @param newSpace The space to add.
 */
public void addSpace(Space newSpace) {
    spaces.addElement(newSpace);

    fireSpaceAdded(newSpace);
}


/** 
 * Remove the given space from the site.
 * 
 * @param space The space to remove.
 */
public void removeSpace(Space space) {
    // Removing the selected space makes the site selected again. No selection event fires for
    // this, only spaceRemoved.
    spaces.removeElement(space);

    if (selectedSpace != null && selectedSpace.equals(space)) {
        selectedSpace = null;
        siteSelected = true;
    }

    fireSpaceRemoved(space);
}


/** 
 * Remove all of the spaces from the site.
 */
public void clearSpaces() {
    Object[] spacesArray;

    // The snapshot is taken before clearing, so the event still carries the removed spaces.
    spacesArray = spaces.toArray();

    // After a clear, the selection always falls back to the site.
    selectedSpace = null;
    siteSelected = true;
    spaces.clear();

    fireSpacesCleared(spacesArray);
}


/**
 * Set the name of the specified space.
 *
 * @param space The space whose name is to changing.
 * @param name The new name of the space.
 */
public void setSpaceName(Space space, String name) {
    // A null space is rejected before renaming, so listeners never get a rename event without a
    // space.
    if (space == null) {
        throw new IllegalArgumentException("Null Space object");
    }

    space.setName(name);

    fireSpaceRenamed(space);
}


/**
 * Set the site's name for this model.
 *
 * @param siteName The site's name for this model
 */
public void setSiteName(String siteName) {
    Object oldValue;

    oldValue = this.siteName;
    this.siteName = siteName;
    firePropertyChange(SITE_NAME_PROPERTY, oldValue, siteName);
}


/**
 * Get the site's name for this model.
 *
 * @return The site's name for this model.
 */
public String getSiteName() {
    return siteName;
}


/**
 * Set whether the site is currently selected in the browser.
 *
 * @param siteSelected Whether the site is currently selected in the browser.
 */
public void setSiteSelected(boolean siteSelected) {
    // With no space selected, the site cannot be deselected, so the state stays unchanged. An
    // event with new value false still fires, but only if siteSelected was true, because equal
    // values are suppressed.
    if (!siteSelected && selectedSpace == null) {
        firePropertyChange(SITE_SELECTED_PROPERTY, new Boolean(this.siteSelected), new Boolean(siteSelected));
        return;
    }

    boolean oldValue;

    oldValue = this.siteSelected;
    this.siteSelected = siteSelected;

    // Selecting the site drops the selected space without firing a selectedSpace event.
    if (siteSelected) selectedSpace = null;

    firePropertyChange(SITE_SELECTED_PROPERTY, new Boolean(oldValue), new Boolean(siteSelected));
}


/**
 * Get whether the site is currently selected in the browser.
 *
 * @return Whether the site is currently selected in the browser.
 */
public boolean isSiteSelected() {
    return siteSelected;
}


/**
 * Get the currently selected space in the browser or null if no space is currently selected.
 *
 * @return The currently selected space in the browser or null if no space is currently selected.
 */
public Space getSelectedSpace() {
    return selectedSpace;
}


/**
 * Set the currently selected space in the browser, or null if no space is to be selected.
 *
 * @param space The currently selected space in the browser, or null if no space is to be selected.
 */
public void setSelectedSpace(Space space) {
    Space oldValue;

    oldValue = selectedSpace;
    selectedSpace = space;

    // siteSelected is true exactly when no space is selected. Only the selectedSpace event fires,
    // not siteSelected.
    siteSelected = (space == null);

    firePropertyChange(SELECTED_SPACE_PROPERTY, oldValue, selectedSpace);
}


/**
 * Set whether the browser is enabled.
 *
 * @param enabled Whether the browser is enabled.
 */
public void setEnabled(boolean enabled) {
    boolean oldValue;

    oldValue = this.enabled;
    this.enabled = enabled;

    firePropertyChange(ENABLED_PROPERTY, new Boolean(oldValue), new Boolean(enabled));
}


/**
 * Get whether the browser is enabled.
 *
 * @return Whether the browser is enabled.
 */
public boolean isEnabled() {
    return enabled;
}


/**
 * Set whether the browser is enabled for adding and removing spaces.
 *
 * @param addableRemovable Whether the browser is enabled for adding and removing spaces.
 */
public void setAddableRemovable(boolean addableRemovable) {
    boolean oldValue;

    oldValue = this.addableRemovable;
    this.addableRemovable = addableRemovable;

    firePropertyChange(ADDABLE_REMOVABLE_PROPERTY, new Boolean(oldValue), new Boolean(addableRemovable));
}


/**
 * Get whether the browser is enabled for adding and removing spaces.
 *
 * @return Whether the browser is enabled for adding and removing spaces.
 */
public boolean getAddableRemovable() {
    return addableRemovable;
}


/** 
 * Notify all listeners that have registered that a property of the model has changed.
 *
 * @param changedProperty The name of the property that changed.
 * @param oldValue The old value of the property.
 * @param newValue The new value of the property.
 */
protected void firePropertyChange(String changedProperty, Object oldValue, Object newValue) {
    PropertyChangeEvent event;
    SiteBrowserModelListener listener;
    int n;

    // Unchanged values, including null to null, fire nothing. This is what ends the site-name echo
    // between the two models.
    if ((oldValue == null && newValue == null) ||
        (oldValue != null && oldValue.equals(newValue))) {
        return;
    }

    if (listeners == null) return;

    event = new PropertyChangeEvent(this, changedProperty, oldValue, newValue);
    // The count is taken once, so a listener added during dispatch misses the current event.
    n = listeners.size();

    for (int i = 0; i < n; i++) {
        listener = (SiteBrowserModelListener)listeners.get(i);
        listener.propertyChange(event);
    }
}


/** 
 * Notify all listeners that have registered that the specified space has been added to the model.
 *
 * @param space The space that has been added.
 */
protected void fireSpaceAdded(Space space) {
    SiteBrowserModelEvent event;
    SiteBrowserModelListener listener;
    int n;

    if (listeners == null) return;

    event = new SiteBrowserModelEvent(this, space);
    n = listeners.size();

    for (int i = 0; i < n; i++) {
        listener = (SiteBrowserModelListener)listeners.get(i);
        listener.spaceAdded(event);
    }
}


/** 
 * Notify all listeners that have registered that the specified space has been removed from the model.
 *
 * @param space The space that has been removed.
 */
protected void fireSpaceRemoved(Space space) {
    SiteBrowserModelEvent event;
    SiteBrowserModelListener listener;
    int n;

    if (listeners == null) return;

    event = new SiteBrowserModelEvent(this, space);
    n = listeners.size();

    for (int i = 0; i < n; i++) {
        listener = (SiteBrowserModelListener)listeners.get(i);
        listener.spaceRemoved(event);
    }
}


/** 
 * Notify all listeners that have registered that the specified space has been renamed.
 *
 * @param space The space that has been renamed.
 */
protected void fireSpaceRenamed(Space space) {
    SiteBrowserModelEvent event;
    SiteBrowserModelListener listener;
    int n;

    if (listeners == null) return;

    event = new SiteBrowserModelEvent(this, space);
    n = listeners.size();

    for (int i = 0; i < n; i++) {
        listener = (SiteBrowserModelListener)listeners.get(i);
        listener.spaceRenamed(event);
    }
}


/** 
 * Notify all listeners that have registered that the specified spaces have been removed from the model.
 *
 * @param spaces The spaces that have been removed.
 */
protected void fireSpacesCleared(Object[] spaces) {
    SiteBrowserModelEvent event;
    SiteBrowserModelListener listener;
    int n;

    if (listeners == null) return;

    event = new SiteBrowserModelEvent(this, spaces);
    n = listeners.size();

    for (int i = 0; i < n; i++) {
        listener = (SiteBrowserModelListener)listeners.get(i);
        listener.spacesCleared(event);
    }
}
}

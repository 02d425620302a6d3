package com.tellalin.pro.graceland.sitebrowser;

import java.util.EventObject;

/**
 * An event that occurs when a SiteBrowserModel has changed.
 */
public class SiteBrowserModelEvent extends EventObject {
/**
 * Exactly one of space and spaces is set. Single-space events carry space, and clear events carry
 * spaces.
 */
private Space space;

private Object[] spaces;


/**
 * Create an event that indicates that the specified Space has changed.
 *
 * @param source The source of the event.
 * @param space The space that has changed.
 */
public SiteBrowserModelEvent(Object source, Space space) {
    super(source);

    this.space = space;
    spaces = null;
}


/**
 * Create an event that indicates that the specified Spaces were removed.
 *
 * @param source The source of the event.
 * @param spaces The spaces that were removed.
 */
public SiteBrowserModelEvent(Object source, Object[] spaces) {
    super(source);

    space = null;
    // The array is stored as given; SiteBrowserModel passes a fresh snapshot of its space list.
    this.spaces = spaces;
}


/**
 * Get the space that has changed.
 *
 * @return The space that has changed.
 */
public Space getSpace() {
    // This is null for events about cleared spaces.
    return space;
}


/**
 * Get the spaces that were removed.
 *
 * @return The spaces that were removed.
 */
public Object[] getSpaces() {
    return spaces;
}
}

package com.tellalin.pro.graceland.sitebrowser;

/**
 * A room as the site browser and the zone selector show it: a name and a coarse shape code.
 * The shape code is one of "[]", "L1".."L4", "T1".."T4" or "+".
 */
public class Space {
private String name;

private String shape;


/**
 * Create a square space with the given name.
 *
 * @param name The name of the space.
 */
public Space(String name) {
    this(name, "[]");
}


/**
 * Create a space with the given name and shape code.
 *
 * @param name The name of the space.
 * @param shape The shape code of the space.
 */
public Space(String name, String shape) {
    this.name = name;
    this.shape = shape;
}


public String getName() {
    return name;
}


public void setName(String name) {
    this.name = name;
}


public String getShape() {
    return shape;
}


/**
 * Lists and button choosers label a space with this text.
 */
public String toString() {
    return name;
}
}

/*
 * Lists the five kinds of value a ProxyModelEvent can hold. The constructor is private, so only
 * the five constants below ever exist, and ProxyModelEvent can compare them with ==.
 */
package com.tellalin.pro.products.elvis.proxy;

/**
 * The class Elvis uses to define some events properties
 * <p>
 */
public class ProxyModelEventType {
    private final int value;

    private ProxyModelEventType(int value) {
        this.value = value;
    }

    public String toString() {
        // This maps the internal value 0 to 4 to the constant's name; the default branch is never
        // reached, because only the five constants are built.
        switch (value) {
            case 0:
                return "BYTE";

            case 1:
                return "INT";

            case 2:
                return "BOOLEAN";

            case 3:
                return "DOUBLE";

            case 4:
                return "OBJECT";

            default:
                return "wrong type";
        }
    }

    public static final ProxyModelEventType BYTE = new ProxyModelEventType(0);
    public static final ProxyModelEventType INT = new ProxyModelEventType(1);
    public static final ProxyModelEventType BOOLEAN = new ProxyModelEventType(2);
    public static final ProxyModelEventType DOUBLE = new ProxyModelEventType(3);
    public static final ProxyModelEventType OBJECT = new ProxyModelEventType(4);
}

/*
 * Carries one changed value from a source object, tagged with a property number and an index. Each
 * constructor stores the value in its own field and sets type to match. The byte, int, boolean and
 * double constructors also box the value into objectValue. The typed getters check type and throw
 * IllegalArgumentException on a mismatch, while getObjectValue works for every kind. Listeners
 * receive these events through ProxyModelListener.hardwareChanged.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.EventObject;

/**
 * The class Elvis uses to define events
 * <p>
 */
public class ProxyModelEvent extends EventObject {
    private byte byteValue;
    private int intValue;
    private boolean booleanValue;
    private double doubleValue;
    private Object objectValue;
    private int index;
    private int property;
    /**
     * Each constructor sets this, and the typed getters check it; it is the only record of which
     * primitive field holds the value.
     */
    private ProxyModelEventType type;

    public ProxyModelEvent(Object source, int property, int index, byte value) {
        super(source);
        byteValue = value;
        // A boxed copy lets getObjectValue serve byte events too; a byte 5 gives both byteValue 5
        // and a Byte holding 5.
        objectValue = new Byte(value);
        this.index = index;
        this.property = property;
        type = ProxyModelEventType.BYTE;
    }

    public ProxyModelEvent(Object source, int property, int index, int value) {
        super(source);
        intValue = value;
        objectValue = new Integer(value);
        this.index = index;
        this.property = property;
        type = ProxyModelEventType.INT;
    }

    public ProxyModelEvent(Object source, int property, int index, boolean value) {
        super(source);
        booleanValue = value;
        objectValue = new Boolean(value);
        this.index = index;
        this.property = property;
        type = ProxyModelEventType.BOOLEAN;
    }

    public ProxyModelEvent(Object source, int property, int index, double value) {
        super(source);
        doubleValue = value;
        objectValue = new Double(value);
        this.index = index;
        this.property = property;
        type = ProxyModelEventType.DOUBLE;
    }

    /**
     * The primitive fields keep their defaults here, so only getObjectValue returns the value, and
     * every typed getter throws because type is OBJECT.
     */
    public ProxyModelEvent(Object source, int property, int index, Object value) {
        super(source);
        objectValue = value;
        this.index = index;
        this.property = property;
        type = ProxyModelEventType.OBJECT;
    }

    /**
     * This throws for any event not built by the byte constructor; an int event with value 5
     * cannot be read here even though 5 fits in a byte.
     */
    public byte getByteValue() {
        if (type != ProxyModelEventType.BYTE) {
            throw new IllegalArgumentException("you cannot call this method if the type is not a ProxyModelEventType.BYTE");
        }
        return byteValue;
    }

    public int getIntValue() {
        if (type != ProxyModelEventType.INT) {
            throw new IllegalArgumentException("you cannot call this method if the type is not a ProxyModelEventType.INT");
        }
        return intValue;
    }

    public boolean getBooleanValue() {
        if (type != ProxyModelEventType.BOOLEAN) {
            throw new IllegalArgumentException("you cannot call this method if the type is not a ProxyModelEventType.BOOLEAN");
        }
        return booleanValue;
    }

    public double getDoubleValue() {
        if (type != ProxyModelEventType.DOUBLE) {
            throw new IllegalArgumentException("you cannot call this method if the type is not a ProxyModelEventType.DOUBLE");
        }
        return doubleValue;
    }

    /**
     * This works for every type; after the Object constructor it returns the reference that was
     * passed in, which may be null.
     */
    public Object getObjectValue() {
        return objectValue;
    }

    public int getIndex() {
        return index;
    }


    public int getProperty() {
        return property;
    }

    public ProxyModelEventType getType() {
        return type;
    }
}

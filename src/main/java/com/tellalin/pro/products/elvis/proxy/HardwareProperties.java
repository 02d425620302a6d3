package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisPropertiesConstants;
import com.tellalin.pro.util.IntRange;

/**
 * The Generic hardware properties
 * <p>
 */
public final class HardwareProperties implements ElvisPropertiesConstants {

    private int inChannelNumber;
    private int[] inChannelType;
    private int outChannelNumber;
    private int[] outChannelType;

    /**
     * Only the no-argument constructor uses this size. The array setters accept any length that
     * IntRange allows, so stored arrays need not have 16 elements.
     */
    private static final int ARRAY_LENGTH = 16;

    /**
     * Both channel counts stay 0, and each type array starts as 16 zeros.
     */
    public HardwareProperties() {
        inChannelType = new int[ARRAY_LENGTH];
        outChannelType = new int[ARRAY_LENGTH];
    }

    /**
     * Constructs an HardwareProperties object with initialized data values.
     *
     * @param inChNum   the initialization value of the number of input channels
     * @param inChType  the initialization value of the input channel type array
     * @param outChNum  the initialization value of the number of output channels
     * @param outChType the initialization value of the output channel type array
     */
    public HardwareProperties(int inChNum, int[] inChType, int outChNum, int[] outChType) {
        // Values go through the setters so the constructor applies the same null and range checks.
        // If any setter throws, the constructor fails and no object is returned.
        setInChannelNumber(inChNum);
        setInChannelType(inChType);
        setOutChannelNumber(outChNum);
        setOutchannelType(outChType);
    }

    /**
     * Sets the number of input channels.
     *
     * @param value the initialization value of the number of input channels
     */
    public void setInChannelNumber(int value) {
        // The field is assigned only after the check returns, so a rejected value leaves the
        // previous count in place.
        IntRange.throwIfIllegal(value, 0, 16, 1, "input channel number");
        this.inChannelNumber = value;
    }

    /**
     * Returns the number of input channels.
     *
     * @return the number of input channels
     */
    public int getInChannelNumber() {
        return this.inChannelNumber;
    }

    /**
     * Sets the input channel type array to the supplied array of values.
     * Each element in the array corresponds to one channel. <code>value[0]</code>
     * is the type of the first channel, <code>value[1]</code> is the type of
     * the second channel, and so on.
     *
     * @param value the array of initialization values of input channel types
     */
    public void setInChannelType(int[] value) {
        // Null is rejected first, so value.length below cannot throw NullPointerException.
        if (value == null)
            throw new IllegalArgumentException("null input channel array");

        // Only the length is checked; element values are stored as given. The array length is not
        // compared with inChannelNumber, so the two can differ.
        IntRange.throwIfIllegal(value.length, 0, 16, 1, "input channel array");

        // The caller's array is kept by reference, not copied, so later writes to it change this
        // object.
        this.inChannelType = value;
    }

    /**
     * Returns the input channel type array.
     * Each element in the array corresponds to one channel. <code>value[0]</code>
     * is the type of the first channel, <code>value[1]</code> is the type of
     * the second channel, and so on.
     *
     * @return an integer array, where each element stores the type of an input channel
     */
    public int[] getInChannelType() {
        // Returns the internal array itself; writing to it changes this object.
        return this.inChannelType;
    }

    /**
     * Sets the number of output channels.
     *
     * @param value the initialization value of the number of output channels
     */
    public void setOutChannelNumber(int value) {
        IntRange.throwIfIllegal(value, 0, 16, 1, "output channel number");
        this.outChannelNumber = value;
    }

    /**
     * Returns the number of output channels.
     *
     * @return the number of output channels
     */
    public int getOutChannelNumber() {
        return this.outChannelNumber;
    }

    /**
     * Sets the output channel type array to the supplied array of values.
     * Each element in the array corresponds to one channel. <code>value[0]</code>
     * is the type of the first channel, <code>value[1]</code> is the type of
     * the second channel, and so on.
     *
     * @param value the array of initialization values of output channel types
     */
    public void setOutchannelType(int[] value) {
        // Null is rejected first, so value.length below cannot throw NullPointerException.
        if (value == null)
            throw new IllegalArgumentException("null output channel array");

        IntRange.throwIfIllegal(value.length, 0, 16, 1, "output channel array");

        // Kept by reference as in setInChannelType. No check ties its length to outChannelNumber.
        this.outChannelType = value;
    }

    /**
     * Returns the output channel type array.
     * Each element in the array corresponds to one channel. <code>value[0]</code>
     * is the type of the first channel, <code>value[1]</code> is the type of
     * the second channel, and so on.
     *
     * @return an integer array, where each element stores the type of an output channel
     */
    public int[] getOutchannelType() {
        return this.outChannelType;
    }

    /**
     * Returns a string representation of this HardwareProperties object.
     *
     * @return a string representation of this HardwareProperties object
     */
    public String toString() {
        // Example output for 2 inputs of types {1, 3}: "in Channels Count: 2\ninChannelType[1, 3]
        // \n". With an empty array the loop never runs, so no closing bracket is written.
        String hardwarePropertiesString = new StringBuffer().append("in Channels Count: ").append(this.inChannelNumber).append("\n").toString();

        if (this.inChannelType != null) {
            hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append("inChannelType[").toString();

            for (int i = 0; i < inChannelType.length; i++) {
                hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append(inChannelType[i]).toString();
                hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append((i != inChannelType.length - 1) ? ", " : "] \n").toString();
            }
        } else {
            hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append("inChannelType: null \n").toString();
        }

        hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append("out Channels Count: ").append(this.outChannelNumber).append("\n").toString();

        if (this.outChannelType != null) {
            hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append("outChannelType[").toString();

            for (int i = 0; i < outChannelType.length; i++) {
                hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append(outChannelType[i]).toString();

                // Unlike the input list, the output list closes with "]" and no newline.
                hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append(((i != outChannelType.length - 1)) ? ", " : "]").toString();
            }
        } else {
            hardwarePropertiesString = new StringBuffer().append(hardwarePropertiesString).append("outChannelType: null \n").toString();
        }

        // The class name goes on its own first line, ahead of the fields.
        return new StringBuffer().append(getClass().getName()).append("\n").append(hardwarePropertiesString).toString();
    }
}

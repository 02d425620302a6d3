package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisI2CConstants;

/**
 * The class Elvis uses to call Elvis' I2C command interface.
 * <p>
 */
public final class I2CBusCommand implements ElvisI2CConstants {

    /**
     * All fields are stored without checks. The length byte is not tied to data.length, and byte
     * values above 127 are held and printed as negatives, e.g. 0xFF as -1.
     */
    private byte address;
    private byte command;
    private byte length;
    private byte[] data;

    /**
     * Constructor
     */
    public I2CBusCommand() {
    }

    /**
     * Sets the command code to the supplied value.
     * Command is the Elvis-dependent function to be
     * executed.
     *
     * @param value The command code to set.
     */
    public void setCommand(byte value) {
        this.command = value;
    }

    /**
     * Sets the address to the supplied value.
     * Address: Elvis slave address.
     *
     * @param value The address to set.
     */
    public void setAddress(byte value) {
        this.address = value;
    }

    /**
     * Sets the length to the supplied value.
     * Length: Length of data block.
     *
     * @param value The length to set.
     */
    public void setLength(byte value) {
        this.length = value;
    }

    /**
     * Sets the data to the supplied array of values.
     * This is the list of data to be passed to Elvis.
     * <code>value[0]</code> is the first value,
     * <code>value[1]</code> is the second value,
     * and so on.
     *
     * @param value The array of data to set.
     */
    public void setData(byte[] value) {
        // The array is kept by reference, not copied, and null is accepted.
        this.data = value;
    }

    /**
     * Returns the device address.
     *
     * @return a byte representing the device address
     */
    public byte getAddress() {
        return this.address;
    }

    /**
     * Returns the command code.
     * Command is the Elvis-dependent function to be executed.
     *
     * @return a byte representing the function to be executed
     */
    public byte getCommand() {
        return this.command;
    }

    /**
     * Returns the length of data block.
     *
     * @return a byte representing the length of data block
     */
    public byte getLength() {
        return this.length;
    }

    /**
     * Returns a byte array representing the data
     * to be passed to Elvis.
     * <code>value[0]</code> is the first value,
     * <code>value[1]</code> is the second value,
     * and so on.
     *
     * @return a byte array representing the data to be passed
     */
    public byte[] getData() {
        return this.data;
    }

    /**
     * Returns the string representation of the command object.
     *
     * @return A string representation of the command object.
     */
    public String toString() {
        // The data array is appended as an object, so its default Object.toString form (type and
        // hash) appears instead of its bytes; null prints as "null".
        String testString = new StringBuffer().append("address: ").append(this.address).append("\n").append("command: ").append(this.command).append("\n").append("length: ").append(this.length).append("\n").append("data: ").append(this.data).toString();
        return new StringBuffer().append(this.getClass().getName()).append("\n").append(testString).toString();
    }
}

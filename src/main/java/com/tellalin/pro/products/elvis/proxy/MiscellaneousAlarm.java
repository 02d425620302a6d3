package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisErrorsConstants;

/**
 * The container for the status miscellaneous alarms.
 * <p>
 */
public final class MiscellaneousAlarm implements ElvisErrorsConstants {

    /**
     * Plain ints with no range checks; every setter stores any value, including negatives.
     */
    private int taskHandler;
    private int address;
    private int length;
    private int channel;
    private int offset;
    private int dataType;
    private int errorCode;

    /**
     * Constructs a MiscellaneousAlarm object
     */
    public MiscellaneousAlarm() {
        // An alarm built this way has every field 0.
        this(0, 0, 0, 0, 0, 0, 0);
    }

    /**
     * Constructs a MiscellaneousAlarm object
     * with initialized data values.
     *
     * @param taskHandler  the initialization value of the task handler
     * @param address      the initialization value of the address
     * @param length       the initialization value of the data length
     * @param channel      the initialization value of the channel
     * @param offset       the initialization value of the offset
     * @param dataType     the initialization value of the data type
     * @param errorCode    the initialization value of the error code
     */
    public MiscellaneousAlarm(int taskHandler, int address, int length, int channel, int offset, int dataType, int errorCode) {
        // Goes through the setters, which currently store values unchanged.
        setTaskHandler(taskHandler);
        setAddress(address);
        setLength(length);
        setChannel(channel);
        setOffset(offset);
        setDataType(dataType);
        setErrorCode(errorCode);
    }

    /**
     * Sets ElvisPlatformApi taskHandler value.
     *
     * @param value the task handler
     */
    public void setTaskHandler(int value) {
        this.taskHandler = value;
    }

    /**
     * Returns ElvisPlatformApi task handler value.
     *
     * @return an integer representing the ElvisPlatformApi command
     */
    public int getTaskHandler() {
        return this.taskHandler;
    }

    /**
     * Sets ElvisPlatformApi address value.
     *
     * @param value the command address
     */
    public void setAddress(int value) {
        this.address = value;
    }

    /**
     * Returns the ElvisPlatformApi address value.
     *
     * @return an integer representing the ElvisPlatformApi address
     */
    public int getAddress() {
        return this.address;
    }

    /**
     * Sets ElvisPlatformApi length value.
     *
     * @param value the data length
     */
    public void setLength(int value) {
        this.length = value;
    }

    /**
     * Returns the ElvisPlatformApi length value.
     *
     * @return an integer representing the ElvisPlatformApi length
     */
    public int getLength() {
        return this.length;
    }

    /**
     * Sets ElvisPlatformApi channel value.
     *
     * @param value the command channel
     */
    public void setChannel(int value) {
        this.channel = value;
    }

    /**
     * Returns the ElvisPlatformApi channel value.
     *
     * @return an integer representing the ElvisPlatformApi channel
     */
    public int getChannel() {
        return this.channel;
    }

    /**
     * Sets ElvisPlatformApi offset value.
     *
     * @param value the data offset
     */
    public void setOffset(int value) {
        this.offset = value;
    }

    /**
     * Returns the ElvisPlatformApi offset value.
     *
     * @return an integer representing the ElvisPlatformApi offset
     */
    public int getOffset() {
        return this.offset;
    }

    /**
     * Sets ElvisPlatformApi error code.
     *
     * @param value the error number.
     */
    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    /**
     * Returns the ElvisPlatformApi error code.
     *
     * @return an integer representing the ElvisPlatformApi error code
     */
    public int getErrorCode() {
        return this.errorCode;
    }

    /**
     * Sets ElvisPlatformApi data type value.
     *
     * @param value the data type
     */
    public void setDataType(int value) {
        this.dataType = value;
    }

    /**
     * Returns the ElvisPlatformApi data type value.
     *
     * @return an integer representing the ElvisPlatformApi data type
     */
    public int getDataType() {
        return this.dataType;
    }

    /**
     * Compares this MiscellaneousAlarm object to
     * the specified object.
     *
     * @param alarmToCompare the specified object to compare this MiscellaneousAlarm against
     * @return <code>true</code> if objects are equal,
     *         <code>false</code> otherwise
     */
    public boolean equals(Object alarmToCompare) {
        if (alarmToCompare == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. The class is final, so no
        // subclass can break symmetry.
        if (!(alarmToCompare instanceof MiscellaneousAlarm)) {
            return false;
        }
        MiscellaneousAlarm other = (MiscellaneousAlarm) alarmToCompare;
        // All seven fields take part. Any field added here must also be added to hashCode, or
        // equal objects could hash differently.
        return this.taskHandler == other.getTaskHandler() && this.address == other.getAddress() && this.length == other.getLength() && this.channel == other.getChannel() && this.offset == other.getOffset() && this.dataType == other.getDataType() && this.errorCode == other.getErrorCode();
    }

    /**
     * Compute and return the hash code for this MiscellaneousAlarm.
     *
     * @return a hash code for this MiscellaneousAlarm
     */
    public int hashCode() {
        // Fields are folded in a fixed order, so swapping two field values normally changes the
        // hash. Overflow wraps silently, which is acceptable for a hash.
        int res = 17;

        res = 37 * res + this.taskHandler;
        res = 37 * res + this.address;
        res = 37 * res + this.length;
        res = 37 * res + this.channel;
        res = 37 * res + this.offset;
        res = 37 * res + this.dataType;
        res = 37 * res + this.errorCode;

        return res;
    }

    /**
     * Returns a string representation of this MiscellaneousAlarm object.
     *
     * @return a string representation of this MiscellaneousAlarm object
     */
    public String toString() {
        // The data type text is looked up with both taskHandler and dataType, so the same dataType
        // can read differently under another task handler. Address, length, channel and offset are
        // printed raw.
        return new StringBuffer().append("task handler: ").append(ElvisDataTypeCode.getTaskHandlerString(this.taskHandler)).append("\n").append("address: ").append(this.address).append("\n").append("length: ").append(this.length).append("\n").append("channel: ").append(this.channel).append("\n").append("offset: ").append(this.offset).append("\n").append("data type: ").append(ElvisDataTypeCode.getDataTypeString(this.taskHandler, this.dataType)).append("\n").append("error: ").append(ElvisErrorCode.getErrorString(this.errorCode)).toString();
    }
}

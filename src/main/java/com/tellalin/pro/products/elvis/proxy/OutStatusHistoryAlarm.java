package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

/**
 * The container for the output status history alarms
 * <p>
 */
public final class OutStatusHistoryAlarm {
    /**
     * The no-argument constructor makes 8 zeros. The array setter accepts other lengths that
     * IntRange allows.
     */
    private static final int ARRAY_LENGTH = 8;
    private int[] outStatusHistory;

    public OutStatusHistoryAlarm() {
        this.outStatusHistory = new int[ARRAY_LENGTH];
    }

    /**
     * Constructs an OutStatusHistoryAlarm object
     * with initialized data values.
     *
     * @param outputStatusHistory an integer array representing the output status history alarms
     */
    public OutStatusHistoryAlarm(int[] outputStatusHistory) {
        // Goes through the setter so the null and length checks apply at construction too.
        setOutStatusHistory(outputStatusHistory);
    }

    /**
     * Sets the output status history array to the supplied array of values.
     * Each element in the array corresponds to one output status history alarm.
     * <code>value[0]</code> is the first output status history alarm,
     * <code>value[1]</code> is the second output status history alarm,
     * and so on.
     *
     * @param value an array of values to set.
     * @see ElvisAmplifierCode
     */
    public void setOutStatusHistory(int[] value) {
        if (value == null)
            throw new IllegalArgumentException("null output status history array");

        // Only the length is checked; element values, including 255, are stored as given.
        IntRange.throwIfIllegal(value.length, 0, 8, 1, "output status history array length");

        // The caller's array is kept by reference, not copied.
        this.outStatusHistory = value;
    }

    /**
     * Sets the output status history alarm.
     *
     * @param value the outstatus history alarm to set
     * @param index index at which the value is set.
     */
    public void setOutStatusHistory(int value, int index) {
        // No index check here; indexes outside the current array throw
        // ArrayIndexOutOfBoundsException.
        this.outStatusHistory[index] = value;
    }

    /**
     * Returns the output status history array.
     * Each element in the array corresponds to one output status history alarm.
     * <code>value[0]</code> is the first output status history alarm,
     * <code>value[1]</code> is the second output status history alarm,
     * and so on.
     *
     * @return an integer array, where each element represents an output status history alarm
     */
    public int[] getOutStatusHistory() {
        return this.outStatusHistory;
    }

    /**
     * Returns output status history alarm at <code>index</code> position
     * in the array.
     *
     * @param index position of the output status history alarm to return in the array.
     * @return a value at <code>index</code> position in the output status history array
     */
    public int getOutStatusHistory(int index) {
        return this.outStatusHistory[index];
    }

    /**
     * Two alarms are equal when their histories hold the same values in the same order.
     */
    public boolean equals(Object alarmToCompare) {
        return alarmToCompare instanceof OutStatusHistoryAlarm
                && java.util.Arrays.equals(outStatusHistory, ((OutStatusHistoryAlarm) alarmToCompare).getOutStatusHistory());
    }

    /**
     * Compute and return the hash code for this OutStatusHistoryAlarm.
     *
     * @return a hash code for this OutStatusHistoryAlarm
     */
    public int hashCode() {
        int res = 17;

        // Element order matters. For {0, 255}: (17 * 37 + 0) * 37 + 255 = 23528. Int overflow
        // wraps silently.
        for (int i = 0; i < this.outStatusHistory.length; i++) {
            res = 37 * res + this.outStatusHistory[i];
        }
        return res;
    }

    /**
     * Returns a string representation of this OutStatusHistoryAlarm object.
     *
     * @return a string representation of the OutStatusHistoryAlarm object
     */
    public String toString() {
        String outStatusHistoryAlarmString = "";

        // Non-empty output begins with "\n"; an empty array yields "".
        if (this.outStatusHistory != null) {
            for (int i = 0; i < this.outStatusHistory.length; i++) {
                // 255 marks an undefined output status
                outStatusHistoryAlarmString = new StringBuffer().append(outStatusHistoryAlarmString).append("\n").append(i).append(": ").append((this.outStatusHistory[i] == 255) ? ElvisAmplifierCode.UNDEFINED_OUT_STATUS_STRING : ElvisAmplifierCode.getOutStatusString(this.outStatusHistory[i])).toString();
            }
        } else
            outStatusHistoryAlarmString = new StringBuffer().append(outStatusHistoryAlarmString).append("(null)").toString();

        return outStatusHistoryAlarmString;
    }
}

package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

/**
 * The container for the input status history alarms
 * <p>
 */
public final class InStatusHistoryAlarm {

    private int[] inStatusHistory;

    /**
     * The no-argument constructor makes 8 zeros. The array setter accepts other lengths that
     * IntRange allows.
     */
    private static final int ARRAY_LENGTH = 8;

    public InStatusHistoryAlarm() {
        this.inStatusHistory = new int[ARRAY_LENGTH];
    }

    /**
     * Constructs an InStatusHistoryAlarm object
     * with initialized data values.
     *
     * @param inputStatusHistory an integer array representing the input status history alarms
     */
    public InStatusHistoryAlarm(int[] inputStatusHistory) {
        // Goes through the setter so the null and length checks apply at construction too.
        setInStatusHistory(inputStatusHistory);
    }

    /**
     * Sets the input status history array to the supplied array of values.
     * Each element in the array corresponds to one instatus history alarm.
     * <code>value[0]</code> is the first instatus history alarm,
     * <code>value[1]</code> is the second instatus history alarm,
     * and so on.
     *
     * @param value an array of values to set.
     * @see ElvisAmplifierCode
     */
    public void setInStatusHistory(int[] value) {
        if (value == null)
            throw new IllegalArgumentException("null input status history array");
        // Only the length is checked; element values, including 255, are stored as given.
        IntRange.throwIfIllegal(value.length, 0, 8, 1, "input status history array length");
        // The caller's array is kept by reference, so later writes on either side are shared.
        this.inStatusHistory = value;
    }

    /**
     * Sets the input status history alarm.
     *
     * @param value the instatus history alarm to set
     * @param index index at which the value is set.
     */
    public void setInStatusHistory(int value, int index) {
        // The index is not checked here. Outside the current array it throws
        // ArrayIndexOutOfBoundsException, and the valid range follows the array last set, not
        // always 0 to 7.
        this.inStatusHistory[index] = value;
    }

    /**
     * Returns the input status history array.
     * Each element in the array corresponds to one input status history alarm.
     * <code>value[0]</code> is the first input status history alarm,
     * <code>value[1]</code> is the second input status history alarm,
     * and so on.
     *
     * @return an integer array, where each element represents an input status history alarm
     */
    public int[] getInStatusHistory() {
        return this.inStatusHistory;
    }

    /**
     * Returns input status history alarm at <code>index</code> position
     * in the array.
     *
     * @param index position of the input status history alarm to return in the array.
     * @return a value at <code>index</code> position in the input status history array
     */
    public int getInStatusHistory(int index) {
        return this.inStatusHistory[index];
    }

    /**
     * Two alarms are equal when their histories hold the same values in the same order.
     */
    public boolean equals(Object alarmToCompare) {
        return alarmToCompare instanceof InStatusHistoryAlarm
                && java.util.Arrays.equals(inStatusHistory, ((InStatusHistoryAlarm) alarmToCompare).getInStatusHistory());
    }

    /**
     * Compute and return the hash code for this InStatusHistoryAlarm.
     *
     * @return a hash code for this InStatusHistoryAlarm
     */
    public int hashCode() {
        // The result depends on element order. For {1, 2}: (17 * 37 + 1) * 37 + 2 = 23312, while
        // {2, 1} gives a different value. Int overflow wraps silently.
        int res = 17;
        for (int i = 0; i < this.inStatusHistory.length; i++) {
            res = 37 * res + this.inStatusHistory[i];
        }
        return res;
    }

    /**
     * Returns a string representation of this InStatusHistoryAlarm object.
     *
     * @return a string representation of this InStatusHistoryAlarm object
     */
    public String toString() {
        String inStatusHistoryAlarmString = "";

        // Each entry starts with a newline, so non-empty output begins with "\n". An empty array
        // yields "".
        if (this.inStatusHistory != null) {
            for (int i = 0; i < this.inStatusHistory.length; i++) {
                // 255 marks an undefined input status
                inStatusHistoryAlarmString = new StringBuffer().append(inStatusHistoryAlarmString).append("\n").append(i).append(": ").append((this.inStatusHistory[i] == 255) ? ElvisAmplifierCode.UNDEFINED_IN_STATUS_STRING : ElvisAmplifierCode.getInStatusString(this.inStatusHistory[i])).toString();
            }
        } else
            inStatusHistoryAlarmString = new StringBuffer().append(inStatusHistoryAlarmString).append("(null)").toString();

        return inStatusHistoryAlarmString;
    }
}

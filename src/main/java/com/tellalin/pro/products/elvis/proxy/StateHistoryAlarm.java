/*
 * Wraps an int array of at most eight amplifier states, compared, hashed and printed by content.
 * Setters store the caller's array or slot directly, and toString prints each slot through
 * ElvisAmplifierCode, with 255 shown as "--".
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

public final class StateHistoryAlarm {
    /**
     * Upper bound passed to IntRange when a whole array is set; the default constructor allocates
     * exactly this many zeroed slots.
     */
    private static final int ARRAY_LENGTH = 8;
    private int[] stateHistory;

    public StateHistoryAlarm() {
        stateHistory = new int[ARRAY_LENGTH];
    }

    public StateHistoryAlarm(int[] stateHistory) {
        setStateHistory(stateHistory);
    }

    public void setStateHistory(int[] value) {
        if (value==null) {
            throw new IllegalArgumentException("null state history array");
        }
        IntRange.throwIfIllegal(value.length, 0, ARRAY_LENGTH, 1, "state history array length");
        // The array reference is kept as is, so later changes the caller makes to it show through
        // in this alarm.
        stateHistory = value;
    }

    public void setStateHistory(int value, int index) {
        stateHistory[index] = value;
    }

    public int[] getStateHistory() {
        return stateHistory;
    }

    public int getStateHistory(int index) {
        return stateHistory[index];
    }

    /**
     * Two alarms are equal when their histories hold the same values in the same order.
     */
    public boolean equals(Object alarmToCompare) {
        return alarmToCompare instanceof StateHistoryAlarm
                && java.util.Arrays.equals(stateHistory, ((StateHistoryAlarm) alarmToCompare).getStateHistory());
    }

    /**
     * Folds the same values that equals compares, in the same order, so histories that are equal
     * by equals also get equal hashes.
     */
    public int hashCode() {
        int res = 17;
        for(int i=0;i<stateHistory.length;i++) {
            res = 37 * res + stateHistory[i];
        }
        return res;
    }

    public String toString() {
        String stateHistoryAlarmString = "";
        if (stateHistory!=null) {
            for(int i=0;i<stateHistory.length;i++) {
                // 255 marks an unused history slot
                stateHistoryAlarmString = stateHistoryAlarmString + "\n" +
                        i + ": " +
                        (stateHistory[i]==255?"--":ElvisAmplifierCode.getStateString(stateHistory[i]));
            }
        }
        else {
            stateHistoryAlarmString = stateHistoryAlarmString + "(null)";
        }
        return(stateHistoryAlarmString);
    }
}

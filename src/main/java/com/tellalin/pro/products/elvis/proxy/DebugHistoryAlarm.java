package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

/**
 *  An instance of this class contains information describing the
 *  possible "debug" alarm trigger.  It is read in as an array of ints.
 *
 *   It can also be written out in the same format.
 */
public final class DebugHistoryAlarm {

	private static final int ARRAY_LENGTH = 8;

	/**
	 *  An array containing all of the information describing the debug
	 *  alarm message.
	 */
	private int debugHistory[];

	/**
	 *  Construct an object with a zero-filled debug history array.
	 */
	public DebugHistoryAlarm() {
		// The history starts at full length 8 with every entry zero.
		this.debugHistory = new int[ARRAY_LENGTH];
	}

	/**
	 *  Construct a debug-alarm object specifying the contents of the
	 * debug history array.
	 *
	 *  @param debugHistory the debug history array
	 */
	public DebugHistoryAlarm(int[] debugHistory) {
		setDebugHistory(debugHistory);
	}

	/**
	 *   Sets the debug-history array.
	 *
	 *  @param value new debug history array
	 */
	public void setDebugHistory(int[] value) {
		if (value == null) {
			throw new IllegalArgumentException("null debug history array");
		}

		// Any length from 0 to 8 is accepted, so a stored array may be shorter than ARRAY_LENGTH.
		// Readers must go by the array's own length.
		IntRange.throwIfIllegal(value.length, 0, 
				ARRAY_LENGTH, 1,
				"debug history array length");
		debugHistory = value;
	}

	/**
	 *   Gets the debug-history array.
	 *
	 *  @return debug-history array.
	 */
	public int[] getDebugHistory() {
		return(this.debugHistory);
	}


	
    /**
     * Two alarms are equal when their histories hold the same values in the same order.
     */
    public boolean equals(Object alarmToCompare) {
        return alarmToCompare instanceof DebugHistoryAlarm
                && java.util.Arrays.equals(debugHistory, ((DebugHistoryAlarm) alarmToCompare).getDebugHistory());
    }

    /**
     *  Computes the hashcode for this instance of the object from the
     *  entries of the debug history array.
     *
     *  @return the hash code for this object.
     */
    public int hashCode() {
    	
    	// This folds the entries with 17 and 37. An empty array hashes to 17, and {1} hashes to 37
    	// * 17 + 1 = 630. Overflow wraps silently.
    	int res = 17;
    	
    	for(int i = 0; i < debugHistory.length; i++){
    		res = 37 * res + debugHistory[i];
    	}
    	
    	
        return res;
    }
	/**
	 *  Returns a print-string describing the contents of the debugHistoryAlarm.
	 *
	 *  @return a print-string describing the debug History Alarm.
	 */
	public String toString() {
		// A zero-length history yields an empty string. Unlike the other classes here, no
		// class-name prefix is added.
		String debugHistoryAlarmString = "";

		if (debugHistory != null) {
			for (int i = 0; i < debugHistory.length; ++i) {
				debugHistoryAlarmString += "\n" + i + ": " + debugHistory[i];
			} 
		} else {
			debugHistoryAlarmString += "(null)";
		}
		return(debugHistoryAlarmString);
	}
}

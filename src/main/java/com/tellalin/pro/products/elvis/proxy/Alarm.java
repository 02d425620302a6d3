package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAlarmConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisClockConstants;
import com.tellalin.pro.util.IntRange;

/**
 * An alarm is a validated timestamp (minute, hour, day, month, year), a numeric alarm code and an
 * AlarmUnion carrying the detail records. The code alone decides which detail record is
 * meaningful; see getAlarmType. Day is checked only against 1 to 31, not against the month, so day
 * 31 is accepted for any month.
 */
public final class Alarm implements ElvisClockConstants, ElvisAlarmConstants {

	/**
	 * The minute component of the alarm's time.
	 * The minute component must be between <code>0</code> and <code>59</code>.
	 * 
	 */
	private int minute;
	/**
	 * The hour component of the alarm's time.
	 * The hour component must be between <code>0</code> and <code>23</code>.
	 * 
	 */
	private int hour;
	/**
	 * The day component of the alarm's time.
	 * The day component must be between <code>1</code> and <code>31</code>.
	 * 
	 */
	private int day;
	/**
	 * The month component of the alarm's time.
	 * The month component must be between <code>1</code> and <code>12</code>.
	 * 
	 */
	private int month;
	/**
	 * The year component of the alarm's time.
	 * The year component must be between <code>0</code> and <code>65536</code>.
	 * 
	 */
	private int year;
	/**
	 * The alarm code.
	 * Alarm codes are integers. Each alarm is associated with an alarm type.
	 * 
	 */
	private int alarmCode;
	/**
	 * The alarm information.
	 * 
	 */
	private AlarmUnion alarmUnion;

	/**
	 * Constructs an <code>Alarm</code> with the default min, hour, day,
	 * month, year, and alarm code, and <code>AlarmUnion</code> values.
	 * 
	 */
	public Alarm() {
		// The defaults are the top of each accepted range: minute 59, hour 23, day 31, month 12,
		// year 65536. Alarm code 31 maps to DEBUG_HISTORY_ALARM, so toString on a default alarm
		// appends the default debug history record.
		this(59, 23, 31, 12, 65536, 31, new AlarmUnion());
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>TestResultsAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarmCode are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param testResultsAlarm the new <code>TestResultsAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, TestResultsAlarm testResultsAlarm) {
		// Each typed constructor wraps its record in a new AlarmUnion whose other six members are
		// fresh defaults. The alarm code is not checked against the record type; where they
		// disagree, getAlarmType and toString follow the code.
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(testResultsAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>AmplifierAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param amplifierAlarm the new <code>AmplifierAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, AmplifierAlarm amplifierAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(amplifierAlarm));
	}
	
	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>InStatusHistoryAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param inStatusHistoryAlarm the new <code>InStatusHistoryAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, InStatusHistoryAlarm inStatusHistoryAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(inStatusHistoryAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>OutStatusHistoryAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param outStatusHistoryAlarm the new <code>OutStatusHistoryAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, OutStatusHistoryAlarm outStatusHistoryAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(outStatusHistoryAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>StateHistoryAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param stateHistoryAlarm the new <code>StateHistoryAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, StateHistoryAlarm stateHistoryAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(stateHistoryAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>MiscellaneousAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param miscellaneousAlarm the new <code>MiscellaneousAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, MiscellaneousAlarm miscellaneousAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(miscellaneousAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>DebugHistoryAlarm</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param debugHistoryAlarm the new <code>DebugHistoryAlarm</code> values
	 */
	public Alarm (int minute, int hour, int day, int month, int year, int alarmCode, DebugHistoryAlarm debugHistoryAlarm) {
		this(minute, hour, day, month, year, alarmCode, new AlarmUnion(debugHistoryAlarm));
	}

	/**
	 * Constructs an <code>Alarm</code> with the specified min, hour, day,
	 * month, year, alarm code, and <code>AlarmUnion</code> values.
	 * The alarm's min, hour, day, month, year, and alarm code are set to
	 * <code>minute</code>, <code>hour</code>, <code>day</code>, <code>month</code>,
	 * <code>year</code>, and <code>alarmCode</code> respectively.
	 * 
	 * @param minute the new min
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 * @param alarmCode the new alarm code
	 * @param alarmUnion the new <code>AlarmUnion</code> values
	 */
	protected Alarm (int minute, int hour, int day, int month, int year, int alarmCode, AlarmUnion alarmUnion) {
		// Time is validated first, so an out-of-range component throws IllegalArgumentException
		// before the code and union are assigned, and no Alarm is created.
		this.setTime(minute, hour, day, month, year);
		this.setAlarmCode(alarmCode);
		this.setAlarmUnion(alarmUnion);
	}

	/**
	 * Returns a constant identifying the alarm type.
	 * The possible constants are defined in {@link AlarmUnion}.
	 * 
	 * @return the alarm type
	 */
	public int getAlarmType() {
		// Derived from the current alarm code on each call and never stored, so setAlarmCode
		// changes the type at once. Example: code 3 gives AMPLIFIER_ALARM, code 40 gives
		// UNKNOWN_ALARM.
		return AlarmUnion.getAlarmType(alarmCode);
	}

	/**
	 * Sets the alarm's time components.
	 * The following components can be set:
	 * <ul>
	 * <li>The <code>minute</code>, which must be between <code>0</code> and <code>59</code>.</li>
	 * <li>The <code>hour</code>, which must be between <code>0</code> and <code>23</code>.</li>
	 * <li>The <code>day</code>, which must be between <code>1</code> and <code>31</code>.</li>
	 * <li>The <code>month</code>, which must be between <code>1</code> and <code>12</code>.</li>
	 * <li>The <code>year</code>, which must be between <code>0</code> and <code>65536</code>.</li>
	 * </ul>
	 * @param minute the new minute
	 * @param hour the new hour
	 * @param day the new day
	 * @param month the new month
	 * @param year the new year
	 */
	public void setTime(int minute, int hour, int day, int month, int year) {
		// Components are set one at a time. If a later one fails, say day, the minute and hour
		// already applied stay changed on an existing alarm.
		this.setMinute(minute);
		this.setHour(hour);
		this.setDay(day);
		this.setMonth(month);
		this.setYear(year);
	}

	/**
	 * Sets the alarm's minute time component to the specified value.
	 * The minute time component must be between <code>0</code> and <code>59</code>
	 * 
	 * @param value the new minute value
	 * 
	 * @throws IllegalArgumentException when the minute value is out of range.
	 */
	public void setMinute(int value) {
		// The range check runs before assignment, so a rejected value leaves the field unchanged.
		IntRange.throwIfIllegal(value, 0, 59, 1, "minutes");

		this.minute = value;
	}

	/**
	 * Returns the alarm's minute time component.
	 * 
	 * @return the minute component
	 */
	public int getMinute() {
		return this.minute;
	}

	/**
	 * Sets the alarm's hour time component to the specified value.
	 * The hour time component must be between <code>0</code> and <code>23</code>
	 * 
	 * @param value the new hour value
	 * 
	 * @throws IllegalArgumentException when the hour value is out of range.
	 */
	public void setHour(int value) {
		IntRange.throwIfIllegal(value, 0, 23, 1, "hours");

		this.hour = value;
	}

	/**
	 * Returns the alarm's hour time component.
	 * 
	 * @return the hour component
	 */
	public int getHour() {
		return this.hour;
	}

	/**
	 * Sets the alarm's day time component to the specified value.
	 * The day time component must be between <code>1</code> and <code>31</code>
	 * 
	 * @param value the new day value
	 * 
	 * @throws IllegalArgumentException when the day value is out of range.
	 */
	public void setDay(int value) {
		IntRange.throwIfIllegal(value, 1, 31, 1, "day");

		this.day = value;
	}

	/**
	 * Returns the alarm's day time component.
	 * 
	 * @return the day component
	 */
	public int getDay() {
		return this.day;
	}

	/**
	 * Sets the alarm's month time component to the specified value.
	 * The month time component must be between <code>1</code> and <code>12</code>
	 * 
	 * @param value the new month value
	 * 
	 * @throws IllegalArgumentException when the month value is out of range.
	 */
	public void setMonth(int value) {
		IntRange.throwIfIllegal(value, 1, 12, 1, "month");

		this.month = value;
	}

	/**
	 * Returns the alarm's month time component.
	 * 
	 * @return the month component
	 */
	public int getMonth() {
		return this.month;
	}

	/**
	 * Sets the alarm's year time component to the specified value.
	 * The year time component must be between <code>0</code> and <code>65536</code>
	 * 
	 * @param value the new year value
	 * 
	 * @throws IllegalArgumentException when the year value is out of range.
	 */
	public void setYear(int value) {
		IntRange.throwIfIllegal(value, 0, 65536, 1, "year");

		this.year = value;
	}

	/**
	 * Returns the alarm's year time component.
	 * 
	 * @return the year component
	 */
	public int getYear() {
		return this.year;
	}

	/**
	 * Sets the alarm's alarm code to the specified value.
	 * 
	 * @param value the new alarm code value
	 */
	public void setAlarmCode(int value) {
		// No range check: any int is kept, and codes outside 0 to 31 map to UNKNOWN_ALARM.
		this.alarmCode = value;
	}

	/**
	 * Returns the alarm's alarm code.
	 * 
	 * @return the alarm code
	 */
	public int getAlarmCode() {
		return this.alarmCode;
	}

	/**
	 * Sets the alarm's alarm information to the specified value.
	 * 
	 * @param value the new alarm information value
	 */
	public void setAlarmUnion(AlarmUnion value) {
		// null is accepted here, but hashCode dereferences the union and toString calls its
		// getters for any known alarm type, so both then throw NullPointerException.
		this.alarmUnion = value;
	}

	/**
	 * Returns the alarm's alarm information.
	 * 
	 * @return the alarm information
	 */
	public AlarmUnion getAlarmUnion() {
		return this.alarmUnion;
	}

	/**
	 * Compares this alarm's values with the specified alarm's values
	 * for equality. Returns <code>true</code> if and only if the 
	 * minute, hour, day, month, and year time components, the alarm code, and the
	 * alarm information of both alarms are equal.
	 * 
	 * @param alarmToCompare the reference alarm with which to compare.
	 *
	 * @return <code>true</code> if and only if both alarms have the same
	 *					attributes, else <code>false</code>.
	 */
	public boolean equals(Object alarmToCompare) {
		if (alarmToCompare == this) {
			return true;
		}

		// instanceof is false for null, so equals(null) returns false instead of throwing.
		if (!(alarmToCompare instanceof Alarm)) {
			return false;
		}

		Alarm other = (Alarm)alarmToCompare;
		if (this.minute != other.getMinute() ||
			this.hour != other.getHour() ||
			this.day != other.getDay() ||
			this.month != other.getMonth() ||
			this.year != other.getYear() ||
			this.alarmCode != other.getAlarmCode() ||
			(this.alarmUnion == null ? other.getAlarmUnion() != null : !this.alarmUnion.equals(other.getAlarmUnion()))) {
			return false;
		} else {
			return true;
		}
	}

	/** 
	 * If two Alarm objects are equal, they must have the same hash codes.
	 */
	public int hashCode() {
		// Multiply-add over the fields in the order equals checks them. int overflow wraps
		// silently, which does no harm to a hash.
		int res = 17;
		res = 37 * res + this.minute;
		res = 37 * res + this.hour;
		res = 37 * res + this.day;
		res = 37 * res + this.month;
		res = 37 * res + this.year;
		res = 37 * res + this.alarmCode;
		res = 37 * res + this.alarmUnion.hashCode();
		return res;
	}

	/**
	 * Utility method for formatting numbers to always print two digits.
	 * 
	 * @param value the number to be zeropadded
	 */
	public String zeropad(int value) {
		// Pads only single digits: 7 gives "07", 12 stays "12". Year is printed without it, so
		// year 5 appears as "5".
		return (value < 10 ? "0" : "") + value;
	}

	/**
	 * Returns a string representation of this alarm object.
	 * 
	 * @return a string representation of this class
	 */
	public String toString() {
		String alarmString;
		// The first line is the code's text from ElvisAlarmCode; the second is year/month/day
		// hour:minute followed by a space and a newline. Example: month 3, day 7, hour 9, minute 5
		// print as "03/07 09:05".
		alarmString = ElvisAlarmCode.getAlarmString(alarmCode) + "\n" +
			year + "/" + zeropad(month) + "/" + zeropad(day) + " " + zeropad(hour) + ":" + zeropad(minute) + " " + "\n";

		// Only the detail record selected by the code is appended, through its own toString;
		// UNKNOWN_ALARM appends nothing.
		switch(getAlarmType()) {
			case AlarmUnion.TEST_RESULTS_ALARM:
				alarmString += alarmUnion.getTestResultsAlarm();
				break;
			case AlarmUnion.AMPLIFIER_ALARM:
				alarmString += alarmUnion.getAmplifierAlarm();
				break;
			case AlarmUnion.IN_STATUS_HISTORY_ALARM:
				alarmString += alarmUnion.getInStatusHistoryAlarm();
				break;
			case AlarmUnion.OUT_STATUS_HISTORY_ALARM:
				alarmString += alarmUnion.getOutStatusHistoryAlarm();
				break;
			case AlarmUnion.STATE_HISTORY_ALARM:
				alarmString += alarmUnion.getStateHistoryAlarm();
				break;
			case AlarmUnion.MISCELLANEOUS_ALARM:
				alarmString += alarmUnion.getMiscellaneousAlarm();
				break;
			case AlarmUnion.DEBUG_HISTORY_ALARM:
				alarmString += alarmUnion.getDebugHistoryAlarm();
				break;
      default:
        break;
		}

		return alarmString;
	}
}

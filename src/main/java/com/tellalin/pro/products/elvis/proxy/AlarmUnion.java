package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAlarmConstants;

/**
 * Despite the name, all seven detail records are held at the same time; which one matters is
 * chosen from the alarm code through getAlarmType. The type constants are bytes, so any added
 * value must stay within -128 to 127; they widen to int where getAlarmType returns them and in
 * switch cases.
 */
public final class AlarmUnion implements ElvisAlarmConstants {
	public static final byte UNKNOWN_ALARM        = 0;
	public static final byte TEST_RESULTS_ALARM   = 1;
	public static final byte AMPLIFIER_ALARM      = 2;
	public static final byte IN_STATUS_HISTORY_ALARM  = 3;
	public static final byte OUT_STATUS_HISTORY_ALARM = 4;
	public static final byte STATE_HISTORY_ALARM  = 5;
	public static final byte MISCELLANEOUS_ALARM  = 6;
	public static final byte DEBUG_HISTORY_ALARM  = 7;

	private TestResultsAlarm testResultsAlarm;
	private AmplifierAlarm amplifierAlarm;
	private InStatusHistoryAlarm inStatusHistoryAlarm;
	private OutStatusHistoryAlarm outStatusHistoryAlarm;
	private StateHistoryAlarm stateHistoryAlarm;
	private MiscellaneousAlarm miscellaneousAlarm;
	private DebugHistoryAlarm debugHistoryAlarm;


	/**
	 * Every member starts as a fresh default record, so getters return non-null unless a setter is
	 * later given null. hashCode relies on this, since it calls hashCode on all seven members.
	 */
	public AlarmUnion() {
		setTestResultsAlarm(new TestResultsAlarm());
		setAmplifierAlarm(new AmplifierAlarm());
		setInStatusHistoryAlarm(new InStatusHistoryAlarm());
		setOutStatusHistoryAlarm(new OutStatusHistoryAlarm());
		setStateHistoryAlarm(new StateHistoryAlarm());
		setMiscellaneousAlarm(new MiscellaneousAlarm());
		setDebugHistoryAlarm(new DebugHistoryAlarm());
	}
	
	public AlarmUnion(TestResultsAlarm testResultsAlarm) {
		// this() must run first so the other six members get defaults; the given record then
		// replaces the default in its slot.
		this();
		setTestResultsAlarm(testResultsAlarm);
	}
	
	public AlarmUnion(AmplifierAlarm amplifierAlarm) {
		this();
		setAmplifierAlarm(amplifierAlarm);
	}
	
	public AlarmUnion(InStatusHistoryAlarm inStatusHistoryAlarm) {
		this();
		setInStatusHistoryAlarm(inStatusHistoryAlarm);
	}

	public AlarmUnion(OutStatusHistoryAlarm outStatusHistoryAlarm) {
		this();
		setOutStatusHistoryAlarm(outStatusHistoryAlarm);
	}

	public AlarmUnion(StateHistoryAlarm stateHistoryAlarm) {
		this();
		setStateHistoryAlarm(stateHistoryAlarm);
	}
	
	public AlarmUnion(MiscellaneousAlarm miscellaneousAlarm) {
		this();
		setMiscellaneousAlarm(miscellaneousAlarm);
	}

	public AlarmUnion(DebugHistoryAlarm debugHistoryAlarm) {
		this();
		setDebugHistoryAlarm(debugHistoryAlarm);
	}
	
	/**
	 * Maps an alarm code to the type of alarm data it carries.
	 * 
	 * @param alarmCode the alarm code
	 * @return the alarm type constant
	 */
	public static int getAlarmType(int alarmCode) {
		// Mapping: 0 test results; 1 to 4 amplifier; 5 input status history; 6 output status
		// history; 7 state history; 8 to 30 miscellaneous; 31 debug history. Negative codes and
		// codes above 31 give UNKNOWN_ALARM.
		switch(alarmCode) {
			case 0:
				return AlarmUnion.TEST_RESULTS_ALARM;
			case 1:
			case 2:
			case 3:
			case 4:
				return AlarmUnion.AMPLIFIER_ALARM;
			case 5:
				return AlarmUnion.IN_STATUS_HISTORY_ALARM;
			case 6:
				return AlarmUnion.OUT_STATUS_HISTORY_ALARM;
			case 7:
				return AlarmUnion.STATE_HISTORY_ALARM;
			case 8:
				return AlarmUnion.MISCELLANEOUS_ALARM;
			case 31:
				return AlarmUnion.DEBUG_HISTORY_ALARM;
			default:
				// Reached only for codes other than 0 to 8 and 31, so this check in practice
				// covers 9 to 30; 8 already has its own case.
				if ((alarmCode >= 8) && (alarmCode < 31))
					return AlarmUnion.MISCELLANEOUS_ALARM;
				else
					return AlarmUnion.UNKNOWN_ALARM;
		}
	}

	/**
	 * Sets the alarms's test results to the specified values.
	 * 
	 * @param value the new <code>TestResultsAlarm</code> values
	 */
	public void setTestResultsAlarm(TestResultsAlarm value) {
		this.testResultsAlarm = value;
	}

	/**
	 * Returns the alarms's current <code>TestResultsAlarm</code> values.
	 * @return the current <code>TestResultsAlarm</code> values
	 */
	public TestResultsAlarm getTestResultsAlarm() {
		return testResultsAlarm;
	}

	/**
	 * Sets the alarms's amplifier data to the specified values.
	 * 
	 * @param value the new <code>AmplifierAlarm</code> values
	 */
	public void setAmplifierAlarm(AmplifierAlarm value) {
		this.amplifierAlarm = value;
	}

	/**
	 * Returns the alarm's current amplifier data.
	 * @return the current <code>AmplifierAlarm</code> values
	 */
	public AmplifierAlarm getAmplifierAlarm() {
		return amplifierAlarm;
	}

	/**
	 * Sets the alarms's input status data to the specified values.
	 * 
	 * @param value the new <code>InStatusHistoryAlarm</code> values
	 */
	public void setInStatusHistoryAlarm(InStatusHistoryAlarm value) {
		this.inStatusHistoryAlarm = value;
	}

	/**
	 * Returns the alarm's current input status data.
	 * @return the current <code>InStatusHistoryAlarm</code> values
	 */
	public InStatusHistoryAlarm getInStatusHistoryAlarm() {
		return inStatusHistoryAlarm;
	}

	/**
	 * Sets the alarms's output status data to the specified values.
	 * 
	 * @param value the new <code>OutStatusHistoryAlarm</code> values
	 */
	public void setOutStatusHistoryAlarm(OutStatusHistoryAlarm value) {
		this.outStatusHistoryAlarm = value;
	}

	/**
	 * Returns the alarm's current output status data.
	 * @return the current <code>OutStatusHistoryAlarm</code> values
	 */
	public OutStatusHistoryAlarm getOutStatusHistoryAlarm() {
		return outStatusHistoryAlarm;
	}

	/**
	 * Sets the alarms's state history data to the specified values.
	 * 
	 * @param value the new <code>StateHistoryAlarm</code> values
	 */
	public void setStateHistoryAlarm(StateHistoryAlarm value) {
		this.stateHistoryAlarm = value;
	}

	/**
	 * Returns the alarm's current state history data.
	 * @return the current <code>StateHistoryAlarm</code> values
	 */
	public StateHistoryAlarm getStateHistoryAlarm() {
		return stateHistoryAlarm;
	}

	/**
	 * Sets the miscellaneous alarm information.
	 * 
	 * @param value the new <code>MiscellaneousAlarm</code> values
	 */
	public void setMiscellaneousAlarm(MiscellaneousAlarm value) {
		this.miscellaneousAlarm = value;
	}

	/**
	 * Returns the alarm's current miscellaneous data.
	 * @return the current <code>MiscellaneousAlarm</code> values
	 */
	public MiscellaneousAlarm getMiscellaneousAlarm() {
		return miscellaneousAlarm;
	}

	/**
	 * Sets the alarms's debug history data to the specified values.
	 * 
	 * @param value the new <code>DebugHistoryAlarm</code> values
	 */
	public void setDebugHistoryAlarm(DebugHistoryAlarm value) {
		this.debugHistoryAlarm = value;
	}

	/**
	 * Returns the alarm's current debug history data.
	 * @return the current <code>DebugHistoryAlarm</code> values
	 */
	public DebugHistoryAlarm getDebugHistoryAlarm() {
		return debugHistoryAlarm;
	}

	/**
	 * Compares this alarm's values with the specified alarm's values
	 * for equality. Returns <code>true</code> if and only if both alarms
	 * have the same alarm data union members.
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

		if (!(alarmToCompare instanceof AlarmUnion)) {
			return false;
		}

		AlarmUnion other = (AlarmUnion)alarmToCompare;
		if (!sameMember(this.testResultsAlarm, other.getTestResultsAlarm()) ||
			!sameMember(this.amplifierAlarm, other.getAmplifierAlarm()) ||
			!sameMember(this.inStatusHistoryAlarm, other.getInStatusHistoryAlarm()) ||
			!sameMember(this.outStatusHistoryAlarm, other.getOutStatusHistoryAlarm()) ||
			!sameMember(this.stateHistoryAlarm, other.getStateHistoryAlarm()) ||
			!sameMember(this.miscellaneousAlarm, other.getMiscellaneousAlarm()) ||
			!sameMember(this.debugHistoryAlarm, other.getDebugHistoryAlarm())
		)  { 
			return false;
		} else {
			return true;
		}
	}

	private static boolean sameMember(Object a, Object b) {
		return (a == null) ? (b == null) : a.equals(b);
	}

	/** 
	 * If two AlarmUnion objects are equal, they must have the same hash codes.
	 */
	public int hashCode() {
		int res = 17;
		// Throws NullPointerException if any member was set to null.
		res = 37 * res + this.testResultsAlarm.hashCode();
		res = 37 * res + this.amplifierAlarm.hashCode();
		res = 37 * res + this.inStatusHistoryAlarm.hashCode();
		res = 37 * res + this.outStatusHistoryAlarm.hashCode();
		res = 37 * res + this.stateHistoryAlarm.hashCode();
		res = 37 * res + this.miscellaneousAlarm.hashCode();
		res = 37 * res + this.debugHistoryAlarm.hashCode();
		return res;
	}

	public String toString() {
		String alarmString;
		// String concatenation prints "null" for a null member, so unlike hashCode this never
		// throws on one.
		alarmString =
				"testResultsAlarm: " + testResultsAlarm + "\n" +
				"amplifierAlarm: " + amplifierAlarm + "\n" +
				"inStatusHistoryAlarm: " + inStatusHistoryAlarm + "\n" +
				"outStatusHistoryAlarm: " + outStatusHistoryAlarm + "\n" +
				"stateHistoryAlarm: " + stateHistoryAlarm + "\n" +
				"miscellaneousAlarm: " + miscellaneousAlarm + "\n" +
				"debugHistoryAlarm: " + debugHistoryAlarm;

		return alarmString;
	}
}

package com.tellalin.pro.products.elvis.proxy;

/**
 * Snapshot of the amplifier values carried by an amplifier alarm. Unlike Amplifier, no setter
 * checks ranges, and there are no input voltage fields.
 */
public final class AmplifierAlarm {

	/**
	 * Defines the amplifier rail plus voltage in volts.
	 * 
	 */
	private int railPlusVoltage;
	
	/**
	 * Defines the amplifier rail minus voltage in volts.
	 * 
	 */
	private int railMinusVoltage;
	
	/**
	 * Defines the amplifier's internal temperature.
	 * 
	 */
	private int temperature;
	
	/**
	 * Defines the voltage of the first output in volts.
	 * 
	 */
	private int outVoltage1;
	
	/**
	 * Defines the output current in amperes of the first output.
	 * 
	 */
	private double outCurrent1;
	
	/**
	 * Defines the voltage of the second output in volts.
	 * 
	 */
	private int outVoltage2;
	
	/**
	 * Defines the output current in amperes of the second output.
	 * 
	 */
	private double outCurrent2;
	
	/**
	 * Defines the status of the inputs.
	 * 
	 */
	private int inStatus;
	
	/**
	 * Defines the status of the outputs.
	 * 
	 */
	private int outStatus;

	/**
	 * Constructs an <code>AmplifierAlarm</code> object with default parameters.
	 * 
	 */
	public AmplifierAlarm() {
		// Delegates to the full constructor with every value zero; this is the record AlarmUnion
		// places in its amplifier slot by default.
		this(0, 0, 0, 0, 0.0, 0, 0.0, 0, 0);
	}

	/**
	 * Constructs an <code>AmplifierAlarm</code> object with the specified parameters.
	 * The following values are set:
	 * 
	 * @param railPlusVoltage the new rail plus voltage
	 * @param railMinusVoltage the new rail minus voltage
	 * @param temperature the new temperature
	 * @param outVoltage1 the new output of output #1
	 * @param outCurrent1 the new output current #1
	 * @param outVoltage2 the new output of output #2
	 * @param outCurrent2 the new output current #2
	 * @param inStatus the new input status value
	 * @param outStatus the new output status value
	 */
	public AmplifierAlarm(
		int railPlusVoltage, int railMinusVoltage, int temperature, 
		int outVoltage1, double outCurrent1, int outVoltage2, double outCurrent2,
		int inStatus, int outStatus) {

		// Plain assignments with no checks, so construction never throws on out-of-range values.
		this.setRailPlusVoltage(railPlusVoltage);
		this.setRailMinusVoltage(railMinusVoltage);
		this.setTemperature(temperature);
		this.setOutVoltage1(outVoltage1);
		this.setOutCurrent1(outCurrent1);
		this.setOutVoltage2(outVoltage2);
		this.setOutCurrent2(outCurrent2);
		this.setInStatus(inStatus);
		this.setOutStatus(outStatus);
	}

	/**
	 * Sets the amplifier's plus rail voltage to the specified value.
	 * 
	 * @param value the plus rail voltage value to set
	 */
	public void setRailPlusVoltage(int value) {
		this.railPlusVoltage = value;
	}

	/**
	 * Returns the amplifier's plus rail voltage.
	 * 
	 * @return the plus rail voltage
	 */
	public int getRailPlusVoltage() {
		return this.railPlusVoltage;
	}

	/**
	 * Sets the amplifier's minus rail voltage to the specified value.
	 * 
	 * @param value the minus rail voltage value to set
	 */
	public void setRailMinusVoltage(int value) {
		this.railMinusVoltage = value;
	}

	/**
	 * Returns the amplifier's minus rail voltage.
	 * 
	 * @return the minus rail voltage
	 */
	public int getRailMinusVoltage() {
		return this.railMinusVoltage;
	}

	/**
	 * Sets the amplifier's temperature to the specified value.
	 * 
	 * @param value the temperature to set
	 */
	public void setTemperature(int value) {
		this.temperature = value;
	}

	/**
	 * Returns the amplifier's temperature.
	 * 
	 * @return the temperature
	 */
	public int getTemperature() {
		return this.temperature;
	}

	/**
	 * Sets the amplifier's first output voltage to the specified value.
	 *  
	 * @param value the output voltage to set
	 */
	public void setOutVoltage1(int value) {
		this.outVoltage1 = value;
	}

	/**
	 * Returns the amplifier's first output voltage.
	 * 
	 * @return the output voltage
	 */
	public int getOutVoltage1() {
		return this.outVoltage1;
	}

	/**
	 * Sets the amplifier's first output current to the specified value.
	 *  
	 * @param value the output current to set
	 */
	public void setOutCurrent1(double value) {
		this.outCurrent1 = value;
	}

	/**
	 * Returns the amplifier's first output current.
	 * 
	 * @return the output current
	 */
	public double getOutCurrent1() {
		return this.outCurrent1;
	}

	/**
	 * Sets the amplifier's second output voltage to the specified value.
	 * 
	 * @param value the output voltage to set
	 */
	public void setOutVoltage2(int value) {
		this.outVoltage2 = value;
	}

	/**
	 * Returns the amplifier's second output voltage.
	 * 
	 * @return the output voltage
	 */
	public int getOutVoltage2() {
		return this.outVoltage2;
	}

	/**
	 * Sets the amplifier's second output current to the specified value.
	 * 
	 * @param value the output current to set
	 */
	public void setOutCurrent2(double value) {
		this.outCurrent2 = value;
	}

	/**
	 * Returns the amplifier's second output current.
	 * 
	 * @return the output current
	 */
	public double getOutCurrent2() {
		return this.outCurrent2;
	}

	/**
	 * Sets the amplifier's input status to the new value.
	 * 
	 * @param value the input status value to set
	 */
	public void setInStatus(int value) {
		this.inStatus = value;
	}

	/**
	 * Returns the amplifier's input status.
	 * 
	 * @return the input status
	 */
	public int getInStatus() {
		return this.inStatus;
	}

	/**
	 * Sets the amplifier's output status to the new value.
	 * 
	 * @param value the output status value to set
	 */
	public void setOutStatus(int value) {
		this.outStatus = value;
	}

	/**
	 * Returns the amplifier's output status.
	 * 
	 * @return the output status
	 */
	public int getOutStatus() {
		return this.outStatus;
	}

	/**
	 * Compares this object with another object for equality.
	 * Two <code>AmplifierAlarm</code> objects with the same attribute values are considered equal.
	 *
	 * @param alarmToCompare the reference object to compare this alarm to.
	 * @return <code>true</code> if this alarm is the same as the other alarm.
	 */
	public boolean equals(Object alarmToCompare) {
		if (alarmToCompare == this) {
			return true;
		}

		if (!(alarmToCompare instanceof AmplifierAlarm)) {
			return false;
		}

		AmplifierAlarm other = (AmplifierAlarm)alarmToCompare;
		// Doubles compare with !=, so 0.0 and -0.0 count as equal; the (int) casts in hashCode
		// also turn both into 0, keeping the two methods consistent. A NaN current makes an alarm
		// unequal to any other instance, even one with the same values.
		if ((this.railPlusVoltage != other.getRailPlusVoltage()) ||
			(this.railMinusVoltage != other.getRailMinusVoltage()) ||
			(this.temperature != other.getTemperature()) ||
			(this.outVoltage1 != other.getOutVoltage1()) ||
			(this.outCurrent1 != other.getOutCurrent1()) ||
			(this.outVoltage2 != other.getOutVoltage2()) ||
			(this.outCurrent2 != other.getOutCurrent2()) ||
			(this.inStatus != other.getInStatus()) ||
			(this.outStatus != other.getOutStatus())
		)  { 
			return false;
		} else {
			return true;
		}
	}

	/** 
	 * If two AmplifierAlarm objects are equal, they must have the same hash codes.
	 */
	public int hashCode() {
		int res = 17;
		res = 37 * res + this.railPlusVoltage;
		res = 37 * res + this.railMinusVoltage;
		res = 37 * res + this.temperature;
		res = 37 * res + this.outVoltage1;
    // The cast truncates toward zero, so 2.3 and 2.9 both contribute 2. Equal values still hash
    // equally; distinct currents just collide more often.
    res = 37 * res + (int)this.outCurrent1;
		res = 37 * res + this.outVoltage2;
    res = 37 * res + (int)this.outCurrent2;
		res = 37 * res + this.inStatus;
		res = 37 * res + this.outStatus;
		return res;
	}

	/**
	 * Returns a textual representation of the amplifier alarm.
	 * 
	 * @return a string representation of this class
	 */
	public String toString() {
		String alarmString;
		// Both status fields print through ElvisAmplifierCode text rather than as raw ints.
		alarmString = 
			"rail plus voltage: " + this.railPlusVoltage + "V\n" +
			"rail minus voltage: " + this.railMinusVoltage + "V\n" +
			"temperature: " + this.temperature + "F\n" +
			"output voltage #1: " + this.outVoltage1 + "V\n" + 
			"output current #1: " + this.outCurrent1 + "A\n" +
			"output voltage #2: " + this.outVoltage2 + "V\n" + 
			"output current #2: " + this.outCurrent2 + "A\n" +
			"input status: " + ElvisAmplifierCode.getInStatusString(this.inStatus) + "\n" +
			"output status: " + ElvisAmplifierCode.getOutStatusString(this.outStatus);
		return alarmString;
	}
}

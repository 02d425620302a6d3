package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;
import com.tellalin.pro.util.DoubleRange;
import com.tellalin.pro.util.IntRange;

/**
 * Current amplifier state with range-checked measurements. Unlike the other classes here it is not
 * final, and toString prints the runtime class name, so a subclass shows its own name.
 */
public class Amplifier implements ElvisAmplifierConstants {

	/**
	 * Defines the amplifier rail plus voltage in volts.
	 * Legal values are 0 to 203.
	 * 
	 */
	private int railPlusVoltage;
	
	/**
	 * Defines the amplifier rail minus voltage in volts.
	 * Legal values are 0 to 203.
	 * 
	 */
	private int railMinusVoltage;
	
	/**
	 * Defines the amplifier's internal temperature.
	 * Legal values are 0 to 247.
	 * 
	 */
	private int temperature;
	
	/**
	 * Defines the voltage of the first output in volts.
	 * The legal range is 0 to 107.
	 * 
	 */
	private int outVoltage1;
	
	/**
	 * Defines the voltage of the second output in volts.
	 * The legal range is 0 to 107.
	 * 
	 */
	private int outVoltage2;
	
	/**
	 * Defines the output current of the first output in amperes.
	 * The legal range is 0.0 to 8.7.
	 * 
	 */
	private double outCurrent1;
	
	/**
	 * Defines the output current of the second output in amperes.
	 * The legal range is 0.0 to 8.7.
	 * 
	 */
	private double outCurrent2;
	
	/**
	 * Defines the current input amplitude on the first input in volts.
	 * The legal range is 0.0 to 6.3.
	 * 
	 */
	private double inVoltage1;
	
	/**
	 * Defines the current input amplitude on the second input in volts.
	 * The legal range is 0.0 to 6.3.
	 * 
	 */
	private double inVoltage2;
	
	/**
	 * Defines the status of the first and second inputs.
	 * Note: The amplifier keeps track of the input <i>status</i>, not the input <i>amplitude</i>. The status of the input is defined to be OK if it is above the trigger threshold.
	 * 
	 */
	private int inStatus;
	
	/**
	 * Defines the status of the first and second outputs.
	 * To check the status of the outputs use the mask definitions in the
	 * <a href=ElvisAmplifierConstants.html><code>ElvisAmplifierConstants</code></a>.
	 * For example, to check if Output 1 is OK, use the expression <code>outputStatus &amp; OUT1_STATUS_OK</code>.
	 * 
	 */
	private int outStatus;

	/**
	 * Creates a <code>Amplifier</code> object with all attribute values
	 * set to zero.
	 * 
	 */
	public Amplifier() {
	}

	/**
	 * Sets the attributes of this amplifier to the specified values.
	 * The following attributes can be set:
	 * <ul>
	 * <li>The amplifier's <code>railPlusVoltage</code>.legal range is 0 to 203.</li>
	 * <li>The amplifier's <code>railMinusVoltage</code>.legal range is 0 to 203.</li>
	 * <li>The amplifier's <code>temperature</code>.legal range is 0 to 247.</li>
	 * <li>The amplifier's <code>outVoltage1</code>.legal range is 0 to 107.</li>
	 * <li>The amplifier's <code>outCurrent1</code>.legal range is 0.0 to 8.7.</li>
	 * <li>The amplifier's <code>outVoltage2</code>.legal range is 0 to 107.</li>
	 * <li>The amplifier's <code>outCurrent2</code>.legal range is 0.0 to 8.7.</li>
	 * <li>The amplifier's <code>inVoltage1</code> in volts.legal range is 0.0 to 6.3.</li>
	 * <li>The amplifier's <code>inVoltage2</code> in volts.legal range is 0.0 to 6.3.</li>
	 * <li>The amplifier's <code>inStatus</code>.Note: The amplifier keeps track of the input <i>status</i>, not the input <i>amplitude</i>. The status of the input is defined to be OK if it is above the trigger threshold.</li>
	 * <li>The amplifier's <code>outStatus</code>.</li>
	 * </ul>
	 * @param railPlusVoltage the new railPlusVoltage
	 * @param railMinusVoltage the new railMinusVoltage
	 * @param temperature the new temperature
	 * @param outVoltage1 the new outVoltage1
	 * @param outCurrent1 the new outCurrent1
	 * @param outVoltage2 the new outVoltage2
	 * @param outCurrent2 the new outCurrent2
	 * @param inVoltage1 the new inVoltage1 in volts
	 * @param inVoltage2 the new inVoltage2 in volts
	 * @param inStatus the new inStatus
	 * @param outStatus the new outStatus
	 */
	public void setAttributes(
		int railPlusVoltage, int railMinusVoltage, int temperature, 
		int outVoltage1, double outCurrent1, int outVoltage2, double outCurrent2,
		double inVoltage1, double inVoltage2, int inStatus, int outStatus) {

		// Setters run in this order and each validates before assigning, so the first out-of-range
		// value throws, every attribute before it keeps its new value and the rest keep their old
		// ones. Example: a temperature of 300 leaves both rail voltages updated and everything
		// from outVoltage1 on unchanged.
		this.setRailPlusVoltage(railPlusVoltage);
		this.setRailMinusVoltage(railMinusVoltage);
		this.setTemperature(temperature);
		// Parameters go voltage 1, current 1, voltage 2, current 2, not the field declaration
		// order. An int passed where a current is expected widens to double and compiles, so a
		// misordered call may show up only as a range error or a wrong value.
		this.setOutVoltage1(outVoltage1);
		this.setOutCurrent1(outCurrent1);
		this.setOutVoltage2(outVoltage2);
		this.setOutCurrent2(outCurrent2);
		this.setInVoltage1(inVoltage1);
		this.setInVoltage2(inVoltage2);
		this.setInStatus(inStatus);
		this.setOutStatus(outStatus);
	}

	/**
	 * Sets the amplifier's plus rail voltage to the specified value.
	 * The range is 0 to 203 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the plus rail voltage to
	 */
	public void setRailPlusVoltage(int newValue) {
		// Integer volts, 0 to 203; a rejected value throws before the field changes.
		IntRange.throwIfIllegal(newValue, 0, 203, 1, "rail plus-voltage");

		this.railPlusVoltage = newValue;
	}

	/**
	 * Returns the amplifier's plus rail voltage.
	 * The range is 0 to 203 and the unit of measurement is the volt.
	 * 
	 * @return the plus rail voltage
	 */
	public int getRailPlusVoltage() {
		return this.railPlusVoltage;
	}

	/**
	 * Sets the amplifier's minus rail voltage to the specified value.
	 * The range is 0 to 203 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the minus rail voltage to
	 */
	public void setRailMinusVoltage(int newValue) {
		IntRange.throwIfIllegal(newValue, 0, 203, 1, "rail minus voltage");

		this.railMinusVoltage = newValue;
	}

	/**
	 * Returns the amplifier's minus rail voltage.
	 * The range is 0 to 203 and the unit of measurement is the volt.
	 * 
	 * @return the minus rail voltage
	 */
	public int getRailMinusVoltage() {
		return this.railMinusVoltage;
	}

	/**
	 * Sets the amplifier's temperature to the specified value.
	 * The range is 0 to 247.
	 * 
	 * @param newValue the value to set the temperature to
	 */
	public void setTemperature(int newValue) {
		// Range 0 to 247, checked before assignment.
		IntRange.throwIfIllegal(newValue, 0, 247, 1, "temperature");

		this.temperature = newValue;
	}

	/**
	 * Returns the amplifier's temperature.
	 * The range is 0 to 247.
	 * 
	 * @return the temperature
	 */
	public int getTemperature() {
		return this.temperature;
	}

	/**
	 * Sets the first output of the amplifier to the specified value.
	 * The range is 0 to 107 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the output voltage to
	 */
	public void setOutVoltage1(int newValue) {
		IntRange.throwIfIllegal(newValue, 0, 107, 1, "output voltage #1");

		this.outVoltage1 = newValue;
	}

	/**
	 * Returns the value of the first output of the amplifier.
	 * The range is 0 to 107 and the unit of measurement is the volt.
	 * 
	 * @return current output voltage
	 */
	public int getOutVoltage1() {
		return this.outVoltage1;
	}

	/**
	 * Sets the second output of the amplifier to the specified value.
	 * The range is 0 to 107 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the output voltage to
	 */
	public void setOutVoltage2(int newValue) {
		IntRange.throwIfIllegal(newValue, 0, 107, 1, "output voltage #2");

		this.outVoltage2 = newValue;
	}

	/**
	 * Returns the value of the second output of the amplifier.
	 * The range is 0 to 107 and the unit of measurement is the volt.
	 * 
	 * @return current output voltage
	 */
	public int getOutVoltage2() {
		return this.outVoltage2;
	}

	/**
	 * Sets the amplifier's first output current to the specified
	 * value. The range is 0.0 to 8.7 and the unit of measurement
	 * is the ampere.
	 * 
	 * @param newValue the value to set the output current to
	 */
	public void setOutCurrent1(double newValue) {
		// Currents are fractional amperes, 0.0 to 8.7; a rejected value leaves the field
		// unchanged.
		DoubleRange.throwIfOutOfRange(newValue, 0.0, 8.7, "output current #1");

		this.outCurrent1 = newValue;
	}

	/**
	 * Returns the output current of the first output of the amplifier.
	 * The range is 0.0 to 8.7 and the unit of measurement is the ampere.
	 * 
	 * @return the output current
	 */
	public double getOutCurrent1() {
		return this.outCurrent1;
	}

	/**
	 * Sets the amplifier's second output current to the specified
	 * value. The range is 0.0 to 8.7 and the unit of measurement
	 * is the ampere.
	 * 
	 * @param newValue the value to set the output current to
	 */
	public void setOutCurrent2(double newValue) {
		DoubleRange.throwIfOutOfRange(newValue, 0.0, 8.7, "output current #2");

		this.outCurrent2 = newValue;
	}

	/**
	 * Returns the output current of the second output of the amplifier.
	 * The range is 0.0 to 8.7 and the unit of measurement is the ampere.
	 * 
	 * @return the output current
	 */
	public double getOutCurrent2() {
		return this.outCurrent2;
	}

	/**
	 * Sets the amplifier's input amplitude on the first input
	 * to the specified value.
	 * The range is 0.0 to 6.3 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the input voltage to
	 */
	public void setInVoltage1(double newValue) {
		// Input amplitude, 0.0 to 6.3 volts, checked the same way as the currents.
		DoubleRange.throwIfOutOfRange(newValue, 0.0, 6.3, "input voltage #1");

		this.inVoltage1 = newValue;
	}

	/**
	 * Returns the input amplitude of the first input of the amplifier.
	 * The range is 0.0 to 6.3 and the unit of measurement is the volt.
	 * 
	 * @return the input voltage
	 */
	public double getInVoltage1() {
		return this.inVoltage1;
	}

	/**
	 * Sets the amplifier's second input to the specified value.
	 * The range is 0.0 to 6.3 and the unit of measurement is the volt.
	 * 
	 * @param newValue the value to set the input voltage to
	 */
	public void setInVoltage2(double newValue) {
		DoubleRange.throwIfOutOfRange(newValue, 0.0, 6.3, "input voltage #2");

		this.inVoltage2 = newValue;
	}

	/**
	 * Returns the input voltage of the second input of the amplifier.
	 * The range is 0.0 to 6.3 and the unit of measurement is the volt.
	 * 
	 * @return the input voltage
	 */
	public double getInVoltage2() {
		return this.inVoltage2;
	}

	/**
	 * Sets the inputs status of the amplifier to the new value.
	 * 
	 * @param newValue the value to set as the input status
	 */
	public void setInStatus(int newValue) {
		// No validation: any int is stored as given.
		this.inStatus = newValue;
	}

	/**
	 * Returns the status of the inputs of the amplifier.
	 * 
	 * @return the input status
	 */
	public int getInStatus() {
		return this.inStatus;
	}

	/**
	 * Sets the output status of the amplifier to the new value.
	 * 
	 * @param newValue the value to set as the output status
	 */
	public void setOutStatus(int newValue) {
		// No validation. Test single bits with the masks from ElvisAmplifierConstants, for example
		// outStatus & OUT1_STATUS_OK for output 1.
		this.outStatus = newValue;
	}

	/**
	 * Returns the status of the outputs of the amplifier.
	 * To check the status of the outputs use the mask definitions in the
	 * <a href=ElvisAmplifierConstants.html><code>ElvisAmplifierConstants</code></a>.
	 * For example, to check if Output 1 is OK, use the expression <code>outputStatus &amp; OUT1_STATUS_OK</code>.
	 * 
	 * @return the output status
	 */
	public int getOutStatus() {
		return this.outStatus;
	}

	/**
	 * Returns a string representation of this amplifier object.
	 * 
	 * @return a string representation of this class
	 */
	public String toString() {
		String amplifierStateString;
		amplifierStateString = 
			"railPlusVoltage =" + this.railPlusVoltage + "\n" +
			"railMinusVoltage =" + this.railMinusVoltage + "\n" +
			"temperature =" + this.temperature + "\n" +
			"outVoltage1 =" + this.outVoltage1 + "\n" +
			"outCurrent1 =" + this.outCurrent1+ "\n" +
			"outVoltage2 =" + this.outVoltage2 + "\n" +
			"outCurrent2 =" + this.outCurrent2 + "\n" +
			"inVoltage1 =" + this.inVoltage1 + "\n" +
			"inVoltage2 =" + this.inVoltage2 + "\n" +
			"inStatus =" + this.inStatus + "\n" +
			"outStatus =" + this.outStatus;
		// getClass() gives the runtime class, so a subclass prints its own name on the first line.
		return this.getClass().getName() + "\n" + amplifierStateString;
	}
}

package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 *  This class represents all the currently available field values in the DSP
 *  Signal detect Module
 *  
 */

public final class DSPSignalDetect implements ElvisDSPConstants {

	private boolean  signalPresent;      // the signal present flag
	private byte averageLevel;      // the average level
	private byte peakLevel;         // the peak level
	private byte agcLevel;          // the AGC level
	private byte compLevel;         // the compression level
	private byte signalThreshold;   // the threshold used for the signal present
	// flag
	/**
	 *  Construct a DSP signal detect object with default settings
	 */
	public DSPSignalDetect() {
		// Each default must pass its setter's range check. The levels of -108 sit at the lower
		// bound, and the threshold of -60 lies inside -80 to -20.
		this(false  ,                    //  default signal present
				(byte) -108,         //  default average level
				(byte) -108,         //  default peak level
				(byte) -108,         //  default agc level
				(byte) 0,           //  default comp level
				(byte) -60);           //  default signal threshold
	}

	/**
	 *  Construct a DSP signal detect object of all the fields.
	 *
	 *  @param flag signal present
	 *  @param aly average level
	 *  @param plv peak level
	 *  @param lgc agc level
	 *  @param cmp compression level
	 *  @param thh signal threshold
	 */

	public DSPSignalDetect (boolean   flag,
			byte  aly,
			byte  plv,
			byte  lgc,
			byte  cmp,
			byte  thh) {
		// The setters run in field order. The first out-of-range argument throws, and the
		// constructor does not complete.
		setSignalPresent(flag);
		setAverageLevel(aly);
		setPeakLevel(plv);
		setAGCLevel(lgc);
		setCompLevel(cmp);
		setSignalThreshold(thh);
	}

	/**
	 *  Sets the signal present Flag
	 *
	 *  @param flag signal present
	 */

	public void setSignalPresent(boolean flag) {
		signalPresent = flag;
	}

	/**
	 *  Returns the signal present Flag
	 *
	 *  @return the value of signal present Flag
	 */

	public boolean isSignalPresent() {
		return(signalPresent);
	}

	/**
	 *  Sets the averageLevel
	 *
	 *  @param aly average level
	 */

	public void setAverageLevel(byte aly) {
		// The accepted range is -108 to 0 in steps of 1; the byte is widened to int for the check.
		IntRange.throwIfIllegal(aly,
				-108,
				0,
				1,
				"average level");
		averageLevel = aly;
	}

	/**
	 *  get averageLevel
	 *
	 *  @return the value of averageLevel
	 */

	public byte getAverageLevel() {
		return(averageLevel);
	}
	
	/**
	 *  Sets the peakLevel
	 *
	 *  @param plv peak level
	 */

	public void setPeakLevel(byte plv) {
		// Same -108 to 0 range as the average level.
		IntRange.throwIfIllegal(plv,
				-108,
				0,
				1,
				"peak level");
		peakLevel = plv;
	}

	/**
	 *  get peakLevel
	 *
	 *  @return the value of peakLevel
	 */

	public byte getPeakLevel() {
		return(peakLevel);
	}
	/**
	 *  Sets the agcLevel
	 *
	 *  @param lgc agc level
	 */

	public void setAGCLevel(byte lgc) {
		// Same -108 to 0 range as the average level.
		IntRange.throwIfIllegal(lgc,-108,
				0,
				1,
				"AGC level");
		agcLevel = lgc;
	}

	/**
	 *  get agcLevel
	 *
	 *  @return the value of agcLevel
	 */

	public byte getAGCLevel() {
		return(agcLevel);
	}
	/**
	 *  Sets the compLevel
	 *
	 *  @param cmp compression level
	 */

	public void setCompLevel(byte cmp) {
		// Only 0 and 1 are accepted.
		IntRange.throwIfIllegal(cmp,
				0,
				1,
				1,
				"compression level");
		compLevel = cmp;
	}

	/**
	 *  get compLevel
	 *
	 *  @return the value of compLevel
	 */

	public byte getCompLevel() {
		return(compLevel);
	}
	/**
	 *  Sets the signalThreshold
	 *
	 *  @param thh signal threshold
	 */

	public void setSignalThreshold(byte thh) {
		// This range is narrower than the level range: -80 to -20, so for example -108 or 0 throws
		// here.
		IntRange.throwIfIllegal(thh,
				-80,
				-20,
				1,
				"signal threshold");
		signalThreshold = thh;
	}

	/**
	 *  get signalThreshold
	 *
	 *  @return the value of signalThreshold
	 */

	public byte getSignalThreshold() {
		return(signalThreshold);
	}
	/**
	 *  Returns a print-string describing the value of a DSP signal detect object.
	 *
	 *  @return a print-string describing the value of this object.
	 */

	public String toString() {
		String dspSignalDetectString = "signalPresent = " + isSignalPresent() + "\n"
				+ "averageLevel = " + getAverageLevel() + "\n"
				+ "peakLevel = " + getPeakLevel() + "\n"
				+ "agcLevel = " + getAGCLevel() + "\n"
				+ "compLevel = " + getCompLevel() + "\n"
				+ "signalThreshold = " + getSignalThreshold();
		return(getClass().getName() + "\n" + dspSignalDetectString);
	}
}

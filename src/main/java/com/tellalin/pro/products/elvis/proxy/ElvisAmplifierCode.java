/*
 * Renders amplifier input-status and output-status bit fields as lines of OK or non-OK text, and
 * supplies masks of the bits a healthy status has set or clear. Each line starts with NL, a
 * newline plus two spaces, so results read as an indented list below a heading. Message formatting
 * is delegated to ElvisErrorCode.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;

/**
 * This class describes the amplifier status bitfields as strings.
 * 
 * 
 */
public class ElvisAmplifierCode implements ElvisAmplifierConstants {

	private static String NL = "\n  ";

	public static final int UNDEFINED_IN_STATUS = 0xFF;
	public static final int UNDEFINED_OUT_STATUS = 0xFF;
	public static final int UNDEFINED_STATE = 0xFF;

	public static final String UNDEFINED_IN_STATUS_STRING = NL + "--";
	public static final String UNDEFINED_OUT_STATUS_STRING = NL + "--";
	public static final String UNDEFINED_STATE_STRING = "--";

	public static String getInStatusString(int inStatusCode) {
		String inStatusString = "";

		// Bits 0x01, 0x04, 0x08 and 0x10 report a fault when clear, while 0x02 and 0x40 report one
		// when set; for example, 0x00 yields four faults: DC sense, AC power, sleep mode and
		// high-frequency sense.
		if ((inStatusCode & 0x01) == 0) {
			inStatusString +=
				NL + getNonOkString("DC sense fault");
		}
		if ((inStatusCode & 0x02) != 0) {
			inStatusString +=
				NL + getNonOkString("amplifier module fault");
		}
		if ((inStatusCode & 0x04) == 0) {
			inStatusString +=
				NL + getNonOkString("AC power fault");
		}
		if ((inStatusCode & 0x08) == 0) {
			inStatusString +=
				NL + getNonOkString("sleep mode");
		}
		if ((inStatusCode & 0x10) == 0) {
			inStatusString +=
				NL + getNonOkString("high-frequency sense fault");
		}
		if ((inStatusCode & 0x40) != 0) {
			inStatusString +=
				NL + getNonOkString("retry fault");
		}
		if (inStatusString.length() == 0) {
			inStatusString += NL + getOkString("OK");
		}
		return (inStatusString);
	}

	public static String getOutStatusString(int outStatusCode) {
		String outStatusString = "";

		if ((outStatusCode & 0x08) != 0) {
			outStatusString +=
				NL + getNonOkString("amplifier module muted");
		}
		if ((outStatusCode & 0x04) == 0) {
			outStatusString +=
				NL + getNonOkString("speaker relay off");
		}
		// OK is added only when neither the mute nor the relay fault was found, but the fan and
		// voltage lines follow in every case, so the input 5 gives OK, fan @ low speed and 70V
		// mode.
		if (outStatusString.length() == 0) {
			outStatusString += NL + getOkString("OK");
		}
		if ((outStatusCode & 0x02) != 0) {
			outStatusString += NL + getNonOkString("fan @ high speed");
		} else {
			outStatusString += NL + getOkString("fan @ low speed");
		}
		if ((outStatusCode & 0x01) != 0) {
			outStatusString += NL + getOkString("70V mode");
		} else {
			outStatusString += NL + getOkString("100V mode");
		}
		return (outStatusString);
	}

	public static String getStateString(int stateCode) {
		String stateString = "";
		stateString += stateCode;
		return(stateString);
	}

	/**
	 * 29 is 0x01|0x04|0x08|0x10, the in-status bits that getInStatusString treats as faults when
	 * clear; 66 below is 0x02|0x40, the bits it treats as faults when set.
	 */
	public static int getAllOkInStatusBitFields() {
		return(
			// bits that must be high
				29
		);	
	}	
	
	public static int getAllNonOkInStatusBitFields() {
		return(
			// bits that must be low
				66
		);	
	}	

	public static int getAllOkOutStatusBitFields() {
		// 5 = 0x04 | 0x01.
		return(
				// bits that must be high
				5
		);	
	}	
	
	public static int getAllNonOkOutStatusBitFields() {
		return(
				// bits that must be low
				8
	    );	
	}	

	public static String getOkString(String message) {
		return ElvisErrorCode.getOkString(message);
	}
	public static String getNonOkString(String message) {
		return ElvisErrorCode.getNonOkString(message);
  }
}

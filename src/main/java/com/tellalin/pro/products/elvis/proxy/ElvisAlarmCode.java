/*
 * Turns numeric amplifier alarm codes into display strings and lists the codes it knows.
 * getAlarmString maps each of the ten known codes, 0 through 8 and 31, to a fixed message, and
 * getAllAlarmCodes returns those same ten codes, so the switch and the array must be changed
 * together when a code is added. Every message, known or unknown, passes through the non-OK
 * formatter of ElvisErrorCode.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAlarmConstants;

/**
 *  This class maps the various alarm codes to descriptive strings.
 *
 *
 */
public class ElvisAlarmCode implements ElvisAlarmConstants {

    public static String getAlarmString(int alarmCode) {
        // The fallback is built before the switch, so any code without a case, such as 9, yields
        // "unknown alarm (9)" in the non-OK form.
        String alarmCodeString =
            getNonOkString(
                "unknown alarm ("
                    + alarmCode
                    + ")");

        switch (alarmCode) {
            case 0:
                {
                    alarmCodeString = getNonOkString("power-on self-test alarm");
                }
            break;

            case 1:
                {
                    alarmCodeString = getNonOkString("upper amplifier temperature alarm");
                }
            break;
            case 2:
                {
                    alarmCodeString = getNonOkString("lower amplifier temperature alarm");
                }
            break;
            case 3:
                {
                    alarmCodeString = getNonOkString("upper amplifier fault alarm");
                }
            break;
            case 4:
                {
                    alarmCodeString = getNonOkString("lower amplifier fault alarm");
                }
            break;
            case 5:
                {
                    alarmCodeString = getNonOkString("amplifier input status alarm history");
                }
            break;
            case 6:
                {
                    alarmCodeString = getNonOkString("amplifier output status alarm history");
                }
            break;
            case 7:
                {
                    alarmCodeString = getNonOkString("amplifier state alarm history");
                }
            break;
            case 8:
                {
                    alarmCodeString = getNonOkString("microcontroller operating system alarm");
                }
            break;
            case 31:
                {
                    alarmCodeString = getNonOkString("debug alarm history");
                }
            break;
        }
        return(alarmCodeString);
    }

	/**
	* Returns all the alarm codes
	* 
	* @return all the alarm codes for the amplifier alarm
	*/
	public static int[] getAllAlarmCodes() {
		// A new array is built on each call, so a caller that changes the returned array does not
		// affect later calls.
		return( 	new int[]{ 
				0,
				1,
				2,
				3,
				4,
				5,
				6,
				7,
				8,
				31
		} 
				);
	}
	
	/**
	 * Both helpers delegate to ElvisErrorCode, so alarm text is formatted the same way as error
	 * text.
	 */
	public static String getOkString(String message) {
		return ElvisErrorCode.getOkString(message);
	}
	public static String getNonOkString(String message) {
		return ElvisErrorCode.getNonOkString(message);
	}
}

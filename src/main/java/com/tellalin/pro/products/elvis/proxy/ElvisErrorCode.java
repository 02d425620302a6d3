/*
 * Translates the numeric status codes that Elvis returns into either an exception or a readable
 * message. checkErrorCode enforces them: it returns quietly for 0 and throws a specific exception
 * for each code from 1 to 20, while getErrorString describes any code without throwing. The two
 * code-list methods split 0 to 20 into an OK set and a non-OK set. getOkString and getNonOkString
 * decide how each kind of message is formatted, so both switches and both lists must be updated
 * together when a code is added.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisErrorsConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisChannelRangeException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisCheckSumErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisCodeLoadOverflowException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisCommTimeOutErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDataAccessErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDataRangeException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDataSizeMismatchException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDesignCacheOverflowException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDspErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDspOfflineException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDspTimeOutErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisI2cTimeOutErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisMsgCodeNullException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisMsgCodeRangeException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisNoiseGenLockoutException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisOffsetRangeException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisPacketSizeTooBigException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisReadBackErrorException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisTaskListOverflowException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisTypeRangeException;

public class ElvisErrorCode implements ElvisErrorsConstants {

	/**
	 * Checks an error code returned by Elvis. Throws an appropriate
	 * ElvisException if it is an error code, otherwise does nothing.
	 * 
	 * @param errorCode
	 *            integer representing one of the possible error codes elvis can
	 *            return
	 * @throws ElvisException
	 * @throws IllegalArgumentException
	 *             if the error code is unknown
	 */
	public static void checkErrorCode(int errorCode) throws ElvisException {

		// Every known non-zero code maps to its own exception class, so callers can catch a narrow
		// case, such as a checksum error, apart from the rest. Codes outside 0 to 20, including
		// negatives, raise IllegalArgumentException instead. That exception is unchecked, so a
		// caller handling only the declared ElvisException will not catch it.
		switch (errorCode) {

		// Only 0 counts as success, and for it the method returns with no effect.
		case 0:
			break;
		case 1:
			throw new ElvisMsgCodeRangeException();
		case 2:
			throw new ElvisDataSizeMismatchException();
		case 3:
			throw new ElvisTaskListOverflowException();
		case 4:
			throw new ElvisCommTimeOutErrorException();
		case 5:
			throw new ElvisDspTimeOutErrorException();
		case 6:
			throw new ElvisDspErrorException();
		case 7:
			throw new ElvisDspOfflineException();
		case 8:
			throw new ElvisDataRangeException();
		case 9:
			throw new ElvisMsgCodeNullException();
		case 10:
			throw new ElvisChannelRangeException();
		case 11:
			throw new ElvisTypeRangeException();
		case 12:
			throw new ElvisCheckSumErrorException();
		case 13:
			throw new ElvisOffsetRangeException();
		case 14:
			throw new ElvisDataAccessErrorException();
		case 15:
			throw new ElvisI2cTimeOutErrorException();
		case 16:
			throw new ElvisPacketSizeTooBigException();
		case 17:
			throw new ElvisDesignCacheOverflowException();
		case 18:
			throw new ElvisCodeLoadOverflowException();
		case 19:
			throw new ElvisNoiseGenLockoutException();
		case 20:
			throw new ElvisReadBackErrorException();

		default:
			throw new IllegalArgumentException("unknown error (" + errorCode
					+ ")");
		}

	}

	/**
	 * Gets a string description of an Elvis error code.
	 * 
	 * @param errorCode
	 *            integer representing one of the possible error codes Elvis
	 *            can return
	 * @return string description of the error code, e.g. "checksum error"
	 */
	public static String getErrorString(int errorCode) {

		// The unknown-code text is prepared first because the switch has no default, so 21 yields
		// "unknown error (21)". It goes through getNonOkString so that unknown codes are formatted
		// like the other failures.
		String errorString = getNonOkString("unknown error (" + errorCode + ")");

		switch (errorCode) {

		// Code 0 alone uses getOkString, so it comes back as "[OK]" while every failure text stays
		// unbracketed.
		case 0:
			errorString = getOkString("OK");
			break;
		case 1:
			errorString = getNonOkString("message code range error");
			break;
		case 2:
			errorString = getNonOkString("data size mismatch error");
			break;
		case 3:
			errorString = getNonOkString("task list overflow error");
			break;
		case 4:
			errorString = getNonOkString("communication timeout error");
			break;
		case 5:
			errorString = getNonOkString("DSP timeout error");
			break;
		case 6:
			errorString = getNonOkString("DSP error");
			break;
		case 7:
			errorString = getNonOkString("DSP off-line error");
			break;
		case 8:
			errorString = getNonOkString("data range error");
			break;
		case 9:
			errorString = getNonOkString("null message code error");
			break;
		case 10:
			errorString = getNonOkString("channel range error");
			break;
		case 11:
			errorString = getNonOkString("type range error");
			break;
		case 12:
			errorString = getNonOkString("checksum error");
			break;
		case 13:
			errorString = getNonOkString("offset range error");
			break;
		case 14:
			errorString = getNonOkString("data access error");
			break;
		case 15:
			errorString = getNonOkString("I2C timeout error");
			break;
		case 16:
			errorString = getNonOkString("packet size too big error");
			break;
		case 17:
			errorString = getNonOkString("design cache overflow error");
			break;
		case 18:
			errorString = getNonOkString("code load overflow error");
			break;
		case 19:
			errorString = getNonOkString("noise generation lockout error");
			break;
		case 20:
			errorString = getNonOkString("read-back error");
			break;
		}

		return errorString;
	}

	/**
	 * Returns a fresh array each time. 0 is the only OK code, matching the single non-throwing
	 * case in checkErrorCode.
	 */
	public static int[] getAllOkErrorCodes() {
		return new int[] { 0 };
	}

	/**
	 * Lists 1 to 20 in order, the codes for which checkErrorCode throws. Together with
	 * getAllOkErrorCodes it covers each code both switches recognise exactly once.
	 */
	public static int[] getAllNonOkErrorCodes() {
		return new int[] { 1, 2,
				3, 4, 5,
				6, 7, 8, 9,
				10, 11, 12,
				13, 14, 15,
				16, 17,
				18, 19, 20 };
	}

	/**
	 * Wraps the text in square brackets; string concatenation turns a null message into "[null]".
	 */
	public static String getOkString(String message) {
		return "[" + (message) + "]";
	}

	/**
	 * Returns the text unchanged, so a null message stays null.
	 */
	public static String getNonOkString(String message) {
		return message;
	}

}

/*
 * Turns the numeric task handler and data type codes of Elvis messages into readable text.
 * getTaskHandlerString names a handler on its own, and getDataTypeString names a data type only
 * within the handler it is paired with. getAllTaskHandlerAndDataTypeCodes lists every pair that
 * getDataTypeString recognises, so a caller can walk the list and describe each entry. The three
 * methods are static and share no state, but the pair list and the nested switch have to be kept
 * in step by hand.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDataTypesConstants;

/**
 * String descriptions of the task handler and data type codes used in
 * messages sent to Elvis.
 */
public class ElvisDataTypeCode implements ElvisDataTypesConstants {

	/**
	 * Gets a string description of a task handler code.
	 * 
	 * @param taskHandlerCode
	 *            code representing one of the thirteen task handler types
	 * @return string description of the task handler, e.g. "analog I/O"
	 */
	public static String getTaskHandlerString(int taskHandlerCode) {

		String taskHandlerString;

		// Handlers 0 through 12 each have a name. Any other value, including a negative one, falls
		// to the default and keeps the number in the text, so 13 gives "unknown task handler (13)"
		// instead of an exception.
		switch (taskHandlerCode) {

		case 0:
			taskHandlerString = "analog I/O";
			break;
		case 1:
			taskHandlerString = "DSP";
			break;
		case 2:
			taskHandlerString = "amplifier";
			break;
		case 3:
			taskHandlerString = "user interface";
			break;
		case 4:
			taskHandlerString = "auto-volume";
			break;
		case 5:
			taskHandlerString = "time";
			break;
		case 6:
			taskHandlerString = "alarm";
			break;
		case 7:
			taskHandlerString = "codec";
			break;
		case 8:
			taskHandlerString = "event";
			break;
		case 9:
			taskHandlerString = "properties";
			break;
		case 10:
			taskHandlerString = "design";
			break;
		case 11:
			taskHandlerString = "power";
			break;
		case 12:
			taskHandlerString = "code load";
			break;

		default:
			taskHandlerString = "unknown task handler (" + taskHandlerCode
					+ ")";
			break;
		}

		return taskHandlerString;
	}

	/**
	 * Gets a string description of a data type code within a specific task
	 * handler.
	 * 
	 * @param taskHandlerCode
	 *            code representing a specific task handler
	 * @param dataTypeCode
	 *            code representing a specific data type within the task
	 *            handler
	 * @return string description of the combination of task handler and data
	 *         type, e.g. "analog line"
	 */
	public static String getDataTypeString(int taskHandlerCode, int dataTypeCode) {

		// The fallback is set before the switches because neither the outer switch nor any inner
		// switch has a default, so an unknown handler, or a known handler with an unlisted data
		// type, leaves this text in place. It reports only the data type code: (13, 0) gives
		// "unknown data type (0)" and (0, 1) gives "unknown data type (1)", and the handler is
		// never mentioned.
		String dataTypeString = "unknown data type (" + dataTypeCode + ")";

		// Data type codes are matched only inside their handler's case, so the same number can
		// mean different things or nothing at all: 1 is "DSP pre-gain" under handler 1 but unknown
		// under handler 0. In every listed pair the data type code leaves the handler code as
		// remainder when divided by 16, e.g. 33 = 1 + 2 × 16 under handler 1.
		switch (taskHandlerCode) {

		case 0:

			switch (dataTypeCode) {

			case 0:
				dataTypeString = "analog line";
				break;
			case 16:
				dataTypeString = "analog mic";
				break;
			case 32:
				dataTypeString = "analog aux";
				break;
			case 48:
				dataTypeString = "analog strobe";
				break;
			}

			// This break leaves the outer switch. Without it, handler 0 would fall into handler
			// 1's inner switch, which could overwrite the result when the same data type code
			// matches there.
			break;

		case 1:

			switch (dataTypeCode) {

			case 1:
				dataTypeString = "DSP pre-gain";
				break;
			case 17:
				dataTypeString = "DSP detect";
				break;
			case 33:
				dataTypeString = "DSP pre-EQ gain";
				break;
			case 49:
				dataTypeString = "DSP AGC";
				break;
			case 65:
				dataTypeString = "DSP pre-EQ coefficients";
				break;
			case 81:
				dataTypeString = "DSP route";
				break;
			case 97:
				dataTypeString = "DSP page";
				break;
			case 113:
				dataTypeString = "DSP room EQ";
				break;
			case 129:
				dataTypeString = "DSP post-EQ trim";
				break;
			case 145:
				dataTypeString = "DSP post-gain";
				break;
			case 161:
				dataTypeString = "DSP dynamic EQ";
				break;
			case 177:
				dataTypeString = "DSP limiter";
				break;
			case 193:
				dataTypeString = "DSP compressor";
				break;
			case 209:
				dataTypeString = "DSP noise";
				break;
			}

			break;

		case 2:

			switch (dataTypeCode) {

			case 2:
				dataTypeString = "amplifier control";
				break;
			case 18:
				dataTypeString = "amplifier status";
				break;
			}

			break;

		case 3:

			switch (dataTypeCode) {

			case 3:
				dataTypeString = "wall plate";
				break;
			case 19:
				dataTypeString = "external input";
				break;
			case 35:
				dataTypeString = "wall plate LED";
				break;
			}

			break;

		case 4:

			switch (dataTypeCode) {

			case 4:
				dataTypeString = "auto volume state";
				break;
			case 20:
				dataTypeString = "auto volume setup";
				break;
			case 36:
				dataTypeString = "auto volume mode";
				break;
			case 52:
				dataTypeString = "auto volume enable";
				break;
			case 68:
				dataTypeString = "auto volume filter coefficients";
				break;
			}

			break;

		case 5:

			switch (dataTypeCode) {

			case 5:
				dataTypeString = "clock";
				break;
			case 21:
				dataTypeString = "clock configuration";
				break;
			}

			break;

		case 6:

			switch (dataTypeCode) {

			case 6:
				dataTypeString = "alarm count";
				break;
			case 22:
				dataTypeString = "alarm data";
				break;
			case 38:
				dataTypeString = "alarm reset";
				break;
			case 54:
				dataTypeString = "log count";
				break;
			case 70:
				dataTypeString = "log data";
				break;
			case 86:
				dataTypeString = "log reset";
				break;
			}

			break;

		case 7:

			switch (dataTypeCode) {

			case 7:
				dataTypeString = "DAC";
				break;
			}

			break;

		case 8:

			switch (dataTypeCode) {

			case 8:
				dataTypeString = "time-of-day count";
				break;
			case 24:
				dataTypeString = "time-of-day event";
				break;
			case 40:
				dataTypeString = "event enable";
				break;
			}

			break;

		case 9:

			switch (dataTypeCode) {

			case 9:
				dataTypeString = "host version property";
				break;
			case 25:
				dataTypeString = "DSP version property";
				break;
			case 41:
				dataTypeString = "hardware property";
				break;
			case 57:
				dataTypeString = "audio property";
				break;
			case 73:
				dataTypeString = "control property";
				break;
			case 89:
				dataTypeString = "periph version property";
				break;
			case 105:
				dataTypeString = "lower amplifier version property";
				break;
			case 121:
				dataTypeString = "upper amplifier version property";
				break;
			case 137:
				dataTypeString = "serial SKU property";
				break;
			}

			break;

		case 10:

			switch (dataTypeCode) {

			case 10:
				dataTypeString = "design length";
				break;
			case 26:
				dataTypeString = "design cache";
				break;
			case 42:
				dataTypeString = "design date";
				break;
			case 58:
				dataTypeString = "config date";
				break;
			}

			break;

		case 11:

			switch (dataTypeCode) {

			case 11:
				dataTypeString = "system reset";
				break;
			case 27:
				dataTypeString = "system flash begin";
				break;
			case 43:
				dataTypeString = "system flash end";
				break;
			case 59:
				dataTypeString = "system post";
				break;
			case 75:
				dataTypeString = "system f b load";
				break;
			case 91:
				dataTypeString = "system i2c read";
				break;
			}

			break;

		case 12:

			switch (dataTypeCode) {

			case 12:
				dataTypeString = "code load";
				break;
			case 28:
				dataTypeString = "code copy";
				break;
			}

			break;
		}

		// The result is never null: it is either a matched name or the fallback built above.
		return dataTypeString;

	}

	/**
	 * Gets every known pair of task handler code and data type code.
	 * 
	 * @return array of { task handler code, data type code } pairs
	 */
	public static int[][] getAllTaskHandlerAndDataTypeCodes() {

		// A new array is built on each call, so a caller may change it without affecting later
		// calls. It holds 61 pairs in handler order, and each matches exactly one case in
		// getDataTypeString. A case added there without a pair here is left out of any listing
		// built from this method.
		return new int[][] { { 0, 0 },
				{ 0, 16 },
				{ 0, 32 },
				{ 0, 48 },
				{ 1, 1 },
				{ 1, 17 },
				{ 1, 33 },
				{ 1, 49 },
				{ 1, 65 },
				{ 1, 81 },
				{ 1, 97 },
				{ 1, 113 },
				{ 1, 129 },
				{ 1, 145 },
				{ 1, 161 },
				{ 1, 177 },
				{ 1, 193 },
				{ 1, 209 },
				{ 2, 2 },
				{ 2, 18 },
				{ 3, 3 },
				{ 3, 19 },
				{ 3, 35 },
				{ 4, 4 },
				{ 4, 20 },
				{ 4, 36 },
				{ 4, 52 },
				{ 4, 68 },
				{ 5, 5 },
				{ 5, 21 },
				{ 6, 6 },
				{ 6, 22 },
				{ 6, 38 },
				{ 6, 54 },
				{ 6, 70 },
				{ 6, 86 },
				{ 7, 7 },
				{ 8, 8 },
				{ 8, 24 },
				{ 8, 40 },
				{ 9, 9 },
				{ 9, 25 },
				{ 9, 41 },
				{ 9, 57 },
				{ 9, 73 },
				{ 9, 89 },
				{ 9, 105 },
				{ 9, 121 },
				{ 9, 137 },
				{ 10, 10 },
				{ 10, 26 },
				{ 10, 42 },
				{ 10, 58 },
				{ 11, 11 },
				{ 11, 27 },
				{ 11, 43 },
				{ 11, 59 },
				{ 11, 75 },
				{ 11, 91 },
				{ 12, 12 },
				{ 12, 28 } };
	}
}

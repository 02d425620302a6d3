/*
 * Parses integers in the JVM default locale through a static NumberFormat, and a singleton reports
 * that locale. The formatter is taken from Locale.getDefault() when the class loads, and the
 * locale field when the instance is built, so later changes to the default are not seen by either.
 */
package com.tellalin.pro.locale;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

/**
* Recover locale formatted numbers
*/

public class LocaleParser {

	private static volatile LocaleParser theInstance;

	protected Locale locale = Locale.getDefault();

	protected static NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());

	static Class localeParserClass;

	private LocaleParser() {

	}

	protected void finalize() {

	}

	public static LocaleParser theInstance() {
		if (theInstance == null) {
			synchronized (((localeParserClass == null) ? (localeParserClass = classForName("com.tellalin.pro.locale.LocaleParser")) : localeParserClass)) {
				if (theInstance == null)
					theInstance = new LocaleParser();
			}
		}
		return theInstance;
	}

	public static int parseInt(String str) {

		// With integer-only parsing, an input such as 12.7 stops at the decimal separator and
		// yields 12. The flag stays set on the shared formatter afterwards.
		numberFormat.setParseIntegerOnly(true);

		Long localeInt = null;								// carry through parse and int conversion

		try {
			// The cast relies on integer-only parsing returning a Long.
			localeInt = (Long) numberFormat.parse(str);
		}
		catch (ParseException pe) {
			System.err.println("Error parsing integer.");
			// A ParseException means no leading number was found. It is rethrown as the unchecked
			// NumberFormatException, the same failure type Integer.parseInt uses.
			throw new NumberFormatException("Error parsing integer: " + str);
		}
		// intValue keeps only the low 32 bits, so a value beyond the int range wraps instead of
		// failing.
		return localeInt.intValue();
	}

	public Locale getLocale() {
		return locale;
	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

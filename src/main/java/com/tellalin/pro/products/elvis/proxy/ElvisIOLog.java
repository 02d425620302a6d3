/*
 * Writes one bracketed line per Elvis access to a text file, keeping the file open from
 * construction until close is called.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

public class ElvisIOLog {
	private PrintStream logs;

	/**
	 * Opening a FileOutputStream this way replaces any existing file of that name, and the
	 * constructor fails with an IOException if the file cannot be opened.
	 */
	ElvisIOLog(final String filename) throws IOException {
		logs = new PrintStream(new FileOutputStream(filename));
	}

	/**
	 * Flushes and closes the underlying file.
	 */
	synchronized void close() {
		logs.close();
	}

	synchronized void add(final String acces, final int property,
			final int channel, final int value, final String status) {
		// Each line reads [time][acces][property][channel][value][status], with the time taken
		// from Date's default text. PrintStream does not throw on write errors, so a failed write
		// goes unnoticed here. The methods are synchronized so that lines from concurrent callers
		// never interleave.
		logs.println("[" + new Date() + "]" + "[" + acces + "]" + "["
				+ property + "]" + "[" + channel + "]" + "[" + value + "]"
				+ "[" + status + "]");
	}

	synchronized void add(final String acces, final int property,
			final int channel, final byte value, final String status) {
		logs.println("[" + new Date() + "]" + "[" + acces + "]" + "["
				+ property + "]" + "[" + channel + "]" + "[" + value + "]"
				+ "[" + status + "]");
	}

	synchronized void add(final String acces, final int property,
			final int channel, final boolean value, final String status) {
		logs.println("[" + new Date() + "]" + "[" + acces + "]" + "["
				+ property + "]" + "[" + channel + "]" + "[" + value + "]"
				+ "[" + status + "]");
	}

	/**
	 * This overload takes the property and the value as text; the other overloads differ only in
	 * the value's type.
	 */
	synchronized void add(final String acces, final String property,
			final int channel, final String value, final String status) {
		logs.println("[" + new Date() + "]" + "[" + acces + "]" + "["
				+ property + "]" + "[" + channel + "]" + "[" + value + "]"
				+ "[" + status + "]");
	}
}

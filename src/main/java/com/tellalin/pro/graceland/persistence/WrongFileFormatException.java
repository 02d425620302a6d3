/*
 * Checked exception with no message or cause, built only through its no-argument constructor.
 */
package com.tellalin.pro.graceland.persistence;

public class WrongFileFormatException extends java.lang.Exception
{

	public WrongFileFormatException () {
		super();
	}
}

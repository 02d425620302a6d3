package com.tellalin.pro.graceland.persistence;

/**
 * Checked; tells that a document could not be read back as a valid document. It carries no
 * message.
 */
public class CorruptedDocumentException extends java.lang.Exception
{

	public CorruptedDocumentException () {
		super();
	}
}

/*
 * Holds an optional integer index and an untyped control object, and converts itself to and from
 * XML through Castor's Marshaller and Unmarshaller. The presence of the index is tracked
 * separately from its value. validate runs a Castor Validator over the object, and isValid turns a
 * validation failure into false. unmarshal looks up this class by name on first use and reuses it
 * from cachedClass after that.
 */
package com.tellalin.pro.graceland.persistence;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class SenseMicConnectionSerializer implements Serializable
{
	private int _index;
	/**
	 * Needed because _index defaults to 0, so the flag is what tells "index 0" apart from "no
	 * index". setIndex sets it and deleteIndex clears it.
	 */
	private boolean _has_index;
	private Object _control;

	static Class cachedClass;

	
	public void deleteIndex() {
		// Only the flag is cleared; getIndex still returns the last value that was set.
		this._has_index= false;
	}

	public Object getControl() {
		return this._control;
	}

	public int getIndex() {
		return this._index;
	}

	public boolean hasIndex() {
		return this._has_index;
	}

	public boolean isValid() {
		try {
			this.validate();
		} catch (ValidationException vex) {
			// Only ValidationException is turned into false; any other exception still reaches the
			// caller.
			return false;
		}

		return true;
	}

	public void marshal(Writer out) throws MarshalException, ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void setControl(Object _control) {
		this._control = _control;
	}

	public void setIndex(int index) {
		this._index= index;
		this._has_index= true;
	}

    public static SenseMicConnectionSerializer unmarshal(Reader reader) throws MarshalException, ValidationException
    {		
		// cachedClass is filled on the first call, so later calls skip the lookup by name.
		return (SenseMicConnectionSerializer)Unmarshaller.unmarshal(((cachedClass == null)?(cachedClass= loadClass("com.tellalin.pro.graceland.persistence.SenseMicConnectionSerializer")):cachedClass), reader);
    }
	
	public void validate() throws ValidationException
	{
		Validator validator= new Validator();
		validator.validate(this);	
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException ex)
		{
			// Rethrown as an Error so that callers do not have to declare a checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}

/*
 * Keeps an ordered list of AudioBlockChainSerializer entries and converts the whole group to and
 * from XML through Castor's Marshaller and Unmarshaller. Entries can be added, replaced or removed
 * one at a time, or the whole list can be swapped in from an array. They can be read by index, as
 * an array copy, or through an Enumeration that wraps the list's iterator. validate and isValid
 * run a Castor Validator over the group. unmarshal finds this class by name once and caches it in
 * cachedClass.
 */
package com.tellalin.pro.graceland.persistence;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class SenseMicrophoneChainGroupSerializer implements Serializable
{
	/**
	 * The list is raw, so the getters cast each element back to AudioBlockChainSerializer.
	 * Insertion order is the order used for reading and marshalling.
	 */
	private ArrayList _audioBlockChainSerializerList= new ArrayList();

	static Class cachedClass;

	public SenseMicrophoneChainGroupSerializer() {
		super();
	}

	public void addAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer) throws IndexOutOfBoundsException {
		this._audioBlockChainSerializerList.add(vAudioBlockChainSerializer);
	}

	public void addAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer) throws IndexOutOfBoundsException {
		// ArrayList accepts any index from 0 to size and shifts later entries up by one; an index
		// outside that range throws IndexOutOfBoundsException.
		this._audioBlockChainSerializerList.add(index, vAudioBlockChainSerializer);
	}

	public void clearAudioBlockChainSerializer() {
		this._audioBlockChainSerializerList.clear();
	}

	public Enumeration enumerateAudioBlockChainSerializer() {
		// The enumeration reads the live list, so changing the list while enumerating makes the
		// ArrayList iterator throw ConcurrentModificationException.
		return new IteratorEnumeration(this._audioBlockChainSerializerList.iterator());
	}

	public AudioBlockChainSerializer getAudioBlockChainSerializer(int index) throws IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index > this._audioBlockChainSerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}

		return (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
	}

	public AudioBlockChainSerializer[] getAudioBlockChainSerializer() {
		// Builds a new array on each call, so writing into the returned array leaves the list
		// unchanged. An empty list gives an array of length 0.
		int size= this._audioBlockChainSerializerList.size();
		AudioBlockChainSerializer[] mArray = new AudioBlockChainSerializer[size];

		for (int index= 0; index < size; index++) {
			mArray[index] = (AudioBlockChainSerializer) this._audioBlockChainSerializerList.get(index);
		}

		return mArray;
	}

	public int getAudioBlockChainSerializerCount() {
		return this._audioBlockChainSerializerList.size();
	}

	public boolean isValid() {
		try {
			this.validate();
		} catch (ValidationException vex) {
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

	public boolean removeAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer) {
		// Matches with equals and removes only the first matching entry; it returns false if
		// nothing matched.
		boolean removed = _audioBlockChainSerializerList.remove(vAudioBlockChainSerializer);
		return removed;
	}

	public void setAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer) throws IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index > this._audioBlockChainSerializerList.size())) {
			throw new IndexOutOfBoundsException();
		}

		// Replaces the entry in place without growing the list; set with index equal to size is
		// rejected by ArrayList.
		this._audioBlockChainSerializerList.set(index, vAudioBlockChainSerializer);
	}

	public void setAudioBlockChainSerializer(AudioBlockChainSerializer[] audioBlockChainSerializerArray) {
		//-- copy array
		_audioBlockChainSerializerList.clear();

		for (int i= 0; i < audioBlockChainSerializerArray.length; i++) {
			this._audioBlockChainSerializerList.add(audioBlockChainSerializerArray[i]);
		}
	}

    public static SenseMicrophoneChainGroupSerializer unmarshal(Reader reader) throws MarshalException, ValidationException
    {		
		// cachedClass is filled on the first call, so later calls skip the lookup by name.
		return (SenseMicrophoneChainGroupSerializer)Unmarshaller.unmarshal(((cachedClass == null)?(cachedClass= loadClass("com.tellalin.pro.graceland.persistence.SenseMicrophoneChainGroupSerializer")):cachedClass), reader);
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
			// A missing class becomes an Error, so unmarshal declares only Castor's exceptions.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}

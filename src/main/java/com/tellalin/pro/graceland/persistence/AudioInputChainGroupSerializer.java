/*
 * Keeps an ordered, growable list of AudioBlockChainSerializer entries and binds it to XML through
 * the Castor library. Callers build the list with the add, set and clear methods and then call
 * marshal to write XML, while the static unmarshal rebuilds an instance from a Reader. validate
 * and isValid run Castor's Validator over the current contents. The list is the only instance
 * state, and every accessor reads or changes it in place.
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

public class AudioInputChainGroupSerializer implements Serializable {
  /**
   * Untyped list; the accessors cast entries back to AudioBlockChainSerializer, and the add and
   * set methods accept only that type.
   */
  private ArrayList _audioBlockChainSerializerList = new ArrayList();
  /**
   * Cache for the Class object that unmarshal passes to Castor; filled on first use through
   * class$.
   */
  static Class class$com$bose$pro$graceland$persistence$AudioInputChainGroupSerializer;

  public void addAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer)
    throws IndexOutOfBoundsException
  {
    this._audioBlockChainSerializerList.add(vAudioBlockChainSerializer);
  }

  public void addAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer)
    throws IndexOutOfBoundsException
  {
    // ArrayList accepts an index from 0 through size, shifting later entries up by one; for
    // example, with 3 entries, index 3 appends and index 4 throws IndexOutOfBoundsException.
    this._audioBlockChainSerializerList.add(index, vAudioBlockChainSerializer);
  }

  public void clearAudioBlockChainSerializer()
  {
    this._audioBlockChainSerializerList.clear();
  }

  public Enumeration enumerateAudioBlockChainSerializer()
  {
    // Wraps a live iterator over the list, so if the list is changed during enumeration,
    // ArrayList's fail-fast iterator throws ConcurrentModificationException.
    return new IteratorEnumeration(this._audioBlockChainSerializerList.iterator());
  }

  public AudioBlockChainSerializer getAudioBlockChainSerializer(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index > this._audioBlockChainSerializerList.size())) {
      throw new IndexOutOfBoundsException();
    }

    return (AudioBlockChainSerializer)this._audioBlockChainSerializerList.get(index);
  }

  public AudioBlockChainSerializer[] getAudioBlockChainSerializer()
  {
    int size = this._audioBlockChainSerializerList.size();
    // A new array on each call, filled in list order; the entries themselves are shared with the
    // list, not copied.
    AudioBlockChainSerializer[] mArray = new AudioBlockChainSerializer[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = ((AudioBlockChainSerializer)this._audioBlockChainSerializerList.get(index));
    }
    return mArray;
  }

  public int getAudioBlockChainSerializerCount()
  {
    return this._audioBlockChainSerializerList.size();
  }

  public boolean isValid()
  {
    try {
      // Only ValidationException maps to false; any other exception raised while validating still
      // propagates to the caller.
      validate();
    }
    catch (ValidationException vex) { return false; }

    return true;
  }

  public void marshal(Writer out)
    throws MarshalException, ValidationException
  {
    Marshaller.marshal(this, out);
  }

  public void marshal(ContentHandler handler)
    throws IOException, MarshalException, ValidationException
  {
    Marshaller.marshal(this, handler);
  }

  public boolean removeAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer)
  {
    // ArrayList removes only the first entry equal to the argument and returns false when none
    // matches.
    boolean removed = this._audioBlockChainSerializerList.remove(vAudioBlockChainSerializer);
    return removed;
  }

  public void setAudioBlockChainSerializer(int index, AudioBlockChainSerializer vAudioBlockChainSerializer)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index > this._audioBlockChainSerializerList.size())) {
      throw new IndexOutOfBoundsException();
    }
    this._audioBlockChainSerializerList.set(index, vAudioBlockChainSerializer);
  }

  public void setAudioBlockChainSerializer(AudioBlockChainSerializer[] audioBlockChainSerializerArray)
  {
    // The list is cleared before the loop reads the array's length, so a null array leaves the
    // list empty and then throws NullPointerException.
    this._audioBlockChainSerializerList.clear();

    for (int i = 0; i < audioBlockChainSerializerArray.length; i++)
      this._audioBlockChainSerializerList.add(audioBlockChainSerializerArray[i]);
  }

  public static AudioInputChainGroupSerializer unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    // Resolves the Class once and then reuses it; Castor builds the object from the reader and the
    // result is cast to this type.
    return (AudioInputChainGroupSerializer)Unmarshaller.unmarshal(class$com$bose$pro$graceland$persistence$AudioInputChainGroupSerializer == null ? (class$com$bose$pro$graceland$persistence$AudioInputChainGroupSerializer = class$("com.tellalin.pro.graceland.persistence.AudioInputChainGroupSerializer")) : class$com$bose$pro$graceland$persistence$AudioInputChainGroupSerializer, reader);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    validator.validate(this);
  }

  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns a missing class into an Error, so callers of unmarshal see NoClassDefFoundError
      // instead of a checked exception.
      throw new NoClassDefFoundError(e.getMessage());
    } }
}

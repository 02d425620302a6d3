/*
 * Carries five scalar settings (enable, attack, release, set point and level) plus an ordered list
 * of BiQuadSerializer entries, and binds them to XML through Castor. Each scalar has a companion
 * has-flag that its setter raises, which lets a reader tell a value set to zero or false from one
 * never set. For example, a new object gives getAttack() 0.0 and hasAttack() false, while after
 * setAttack(0.0) the getter returns the same 0.0 but hasAttack() returns true. No method here
 * lowers a has-flag once it is raised. The biquad list is edited in place, like the chain lists in
 * the group classes.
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

public class AutoGainAudioBlockSerializer implements Serializable {
  private boolean _enable;
  /**
   * Raised only by setEnable; since _enable defaults to false, this flag is the only way to tell
   * whether false was supplied.
   */
  private boolean _has_enable;
  private double _attack;
  private boolean _has_attack;
  private double _release;
  private boolean _has_release;
  private double _setPoint;
  private boolean _has_setPoint;
  private double _level;
  private boolean _has_level;
  /**
   * The only collection in the class; it starts empty, so getBiQuadSerializerCount returns 0 until
   * an entry is added.
   */
  private ArrayList _biQuadSerializerList = new ArrayList();
  static Class class$com$bose$pro$graceland$persistence$AutoGainAudioBlockSerializer;

  public void addBiQuadSerializer(BiQuadSerializer vBiQuadSerializer)
    throws IndexOutOfBoundsException
  {
    this._biQuadSerializerList.add(vBiQuadSerializer);
  }

  public void addBiQuadSerializer(int index, BiQuadSerializer vBiQuadSerializer)
    throws IndexOutOfBoundsException
  {
    // ArrayList takes an index from 0 through size and shifts later biquads up by one; any other
    // index throws IndexOutOfBoundsException.
    this._biQuadSerializerList.add(index, vBiQuadSerializer);
  }

  public void clearBiQuadSerializer()
  {
    this._biQuadSerializerList.clear();
  }

  public Enumeration enumerateBiQuadSerializer()
  {
    // Walks the live list, so adding or removing biquads before the enumeration ends makes the
    // iterator throw ConcurrentModificationException.
    return new IteratorEnumeration(this._biQuadSerializerList.iterator());
  }

  public double getAttack()
  {
    return this._attack;
  }

  public BiQuadSerializer getBiQuadSerializer(int index)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index > this._biQuadSerializerList.size())) {
      throw new IndexOutOfBoundsException();
    }

    return (BiQuadSerializer)this._biQuadSerializerList.get(index);
  }

  public BiQuadSerializer[] getBiQuadSerializer()
  {
    int size = this._biQuadSerializerList.size();
    // A new array each call, in list order; its BiQuadSerializer entries are the same objects the
    // list holds.
    BiQuadSerializer[] mArray = new BiQuadSerializer[size];

    for (int index = 0; index < size; index++) {
      mArray[index] = ((BiQuadSerializer)this._biQuadSerializerList.get(index));
    }
    return mArray;
  }

  public int getBiQuadSerializerCount()
  {
    return this._biQuadSerializerList.size();
  }

  public boolean getEnable()
  {
    return this._enable;
  }

  public double getLevel()
  {
    // Returns 0.0 when setLevel was never called; check hasLevel to tell that case apart from a
    // stored zero.
    return this._level;
  }

  public double getRelease()
  {
    return this._release;
  }

  public double getSetPoint()
  {
    return this._setPoint;
  }

  public boolean hasAttack()
  {
    return this._has_attack;
  }

  public boolean hasEnable()
  {
    return this._has_enable;
  }

  public boolean hasLevel()
  {
    return this._has_level;
  }

  public boolean hasRelease()
  {
    return this._has_release;
  }

  public boolean hasSetPoint()
  {
    return this._has_setPoint;
  }

  public boolean isValid()
  {
    try {
      // Any ValidationException becomes false here; other runtime exceptions are not caught.
      validate();
    }
    catch (ValidationException vex) {
      return false;
    }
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

  public boolean removeBiQuadSerializer(BiQuadSerializer vBiQuadSerializer)
  {
    // Removes the first biquad equal to the argument and returns false if none matches.
    boolean removed = this._biQuadSerializerList.remove(vBiQuadSerializer);
    return removed;
  }

  public void setAttack(double attack)
  {
    this._attack = attack;
    // The flag is raised on every call, even when the new value equals the current one or the
    // default.
    this._has_attack = true;
  }

  public void setBiQuadSerializer(int index, BiQuadSerializer vBiQuadSerializer)
    throws IndexOutOfBoundsException
  {
    if ((index < 0) || (index > this._biQuadSerializerList.size())) {
      throw new IndexOutOfBoundsException();
    }
    this._biQuadSerializerList.set(index, vBiQuadSerializer);
  }

  public void setBiQuadSerializer(BiQuadSerializer[] biQuadSerializerArray)
  {
    // The existing biquads are dropped first, so a null array leaves the list empty and then
    // throws NullPointerException.
    this._biQuadSerializerList.clear();

    for (int i = 0; i < biQuadSerializerArray.length; i++)
      this._biQuadSerializerList.add(biQuadSerializerArray[i]);
  }

  public void setEnable(boolean enable)
  {
    this._enable = enable;
    this._has_enable = true;
  }

  public void setLevel(double level)
  {
    this._level = level;
    this._has_level = true;
  }

  public void setRelease(double release)
  {
    this._release = release;
    this._has_release = true;
  }

  public void setSetPoint(double setPoint)
  {
    this._setPoint = setPoint;
    // After this call, hasSetPoint stays true for the life of the object, because no shown method
    // lowers it.
    this._has_setPoint = true;
  }

  public static AutoGainAudioBlockSerializer unmarshal(Reader reader)
    throws MarshalException, ValidationException
  {
    // Castor creates the instance from the reader, using the Class object that is resolved on the
    // first call and cached afterwards.
    return (AutoGainAudioBlockSerializer)Unmarshaller.unmarshal(class$com$bose$pro$graceland$persistence$AutoGainAudioBlockSerializer == null ? (class$com$bose$pro$graceland$persistence$AutoGainAudioBlockSerializer = class$("com.tellalin.pro.graceland.persistence.AutoGainAudioBlockSerializer")) : class$com$bose$pro$graceland$persistence$AutoGainAudioBlockSerializer, reader);
  }

  public void validate()
    throws ValidationException
  {
    Validator validator = new Validator();
    // A new Validator is made on each call; a failed check is thrown as ValidationException, which
    // isValid converts to false.
    validator.validate(this);
  }

  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Reports a missing class as NoClassDefFoundError, an unchecked Error, carrying the original
      // message.
      throw new NoClassDefFoundError(e.getMessage());
    } }
}

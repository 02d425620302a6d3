/*
 * Groups one FamilyEQModelSerializer with an ordered, growable list of LoudspeakerModelSerializer
 * entries, and converts the group to and from XML through Castor. Callers and Castor build the
 * list through add, the indexed set, or whole-array set. Readers get the entries back by index, as
 * an enumeration, or as a copied array. The list is created in the constructor and never replaced,
 * so every accessor works on the same ArrayList.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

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

public class FamilyEQLoudspeakerSerializer implements Serializable {
   private FamilyEQModelSerializer _familyEQModelSerializer;
   /**
    * Raw ArrayList holding LoudspeakerModelSerializer items. Accessors cast entries on the way
    * out, so putting any other type here would fail on read.
    */
   private ArrayList _loudspeakerModelSerializerList;
   static Class familyEQLoudspeakerSerializerClass;

   public FamilyEQLoudspeakerSerializer() {
      // The list is created up front, so every accessor can use it without a null check, and a new
      // object starts with a count of 0.
      this._loudspeakerModelSerializerList = new ArrayList();
   }

   public void addLoudspeakerModelSerializer(LoudspeakerModelSerializer vLoudspeakerModelSerializer) throws IndexOutOfBoundsException {
      // Appends to the end. Duplicates and null are both accepted.
      this._loudspeakerModelSerializerList.add(vLoudspeakerModelSerializer);
   }

   public void addLoudspeakerModelSerializer(int index, LoudspeakerModelSerializer vLoudspeakerModelSerializer) throws IndexOutOfBoundsException {
      // Inserts at index and shifts later entries right. Valid positions run from 0 to the current
      // size; for example, with 2 entries, index 2 appends.
      this._loudspeakerModelSerializerList.add(index, vLoudspeakerModelSerializer);
   }

   public void clearLoudspeakerModelSerializer() {
      this._loudspeakerModelSerializerList.clear();
   }

   public Enumeration enumerateLoudspeakerModelSerializer() {
      // Wraps a live iterator over the list, so changing the list while enumerating can make the
      // iterator fail.
      return new IteratorEnumeration(this._loudspeakerModelSerializerList.iterator());
   }

   public FamilyEQModelSerializer getFamilyEQModelSerializer() {
      return this._familyEQModelSerializer;
   }

   public LoudspeakerModelSerializer getLoudspeakerModelSerializer(int index) throws IndexOutOfBoundsException {
      // Negative indices are rejected here. Any other index is passed to ArrayList.get, which
      // throws IndexOutOfBoundsException unless it is below the size.
      if (index >= 0 && index <= this._loudspeakerModelSerializerList.size()) {
         return (LoudspeakerModelSerializer)this._loudspeakerModelSerializerList.get(index);
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   public LoudspeakerModelSerializer[] getLoudspeakerModelSerializer() {
      // Copies into a new array of the current size, for example 3 entries give a length-3 array.
      // Replacing array slots leaves the list unchanged, but the elements themselves are shared.
      int size = this._loudspeakerModelSerializerList.size();
      LoudspeakerModelSerializer[] mArray = new LoudspeakerModelSerializer[size];
      for(int index = 0; index < size; ++index) {
         mArray[index] = (LoudspeakerModelSerializer)this._loudspeakerModelSerializerList.get(index);
      }

      return mArray;
   }

   public int getLoudspeakerModelSerializerCount() {
      return this._loudspeakerModelSerializerList.size();
   }

   public boolean isValid() {
      // Only ValidationException turns into false. Any other failure inside validate still
      // propagates.
      try {
         this.validate();
         return true;
      } catch (ValidationException vex) {
         return false;
      }
   }

   public void marshal(Writer out) throws MarshalException, ValidationException {
      Marshaller.marshal(this, out);
   }

   public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
      Marshaller.marshal(this, handler);
   }

   public boolean removeLoudspeakerModelSerializer(LoudspeakerModelSerializer vLoudspeakerModelSerializer) {
      // Removes only the first entry equal to the argument, using equals. It returns false when no
      // entry matches.
      boolean removed = this._loudspeakerModelSerializerList.remove(vLoudspeakerModelSerializer);
      return removed;
   }

   public void setFamilyEQModelSerializer(FamilyEQModelSerializer familyEQModelSerializer) {
      this._familyEQModelSerializer = familyEQModelSerializer;
   }

   public void setLoudspeakerModelSerializer(int index, LoudspeakerModelSerializer vLoudspeakerModelSerializer) throws IndexOutOfBoundsException {
      // This check only blocks negative indices. ArrayList.set then requires the index to be below
      // the size, so set can replace an entry but never grow the list.
      if (index >= 0 && index <= this._loudspeakerModelSerializerList.size()) {
         this._loudspeakerModelSerializerList.set(index, vLoudspeakerModelSerializer);
      } else {
         throw new IndexOutOfBoundsException();
      }
   }

   public void setLoudspeakerModelSerializer(LoudspeakerModelSerializer[] loudspeakerModelSerializerArray) {
      // The list is cleared before the array is read. A null array therefore throws
      // NullPointerException after the old entries are already gone.
      this._loudspeakerModelSerializerList.clear();

      for(int i = 0; i < loudspeakerModelSerializerArray.length; ++i) {
         this._loudspeakerModelSerializerList.add(loudspeakerModelSerializerArray[i]);
      }

   }

   public static FamilyEQLoudspeakerSerializer unmarshal(Reader reader) throws MarshalException, ValidationException {
      // The Class is resolved by name on the first call and cached. Castor builds the object and
      // fills the list through this class's accessors.
      return (FamilyEQLoudspeakerSerializer)Unmarshaller.unmarshal(familyEQLoudspeakerSerializerClass == null ? (familyEQLoudspeakerSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.FamilyEQLoudspeakerSerializer")) : familyEQLoudspeakerSerializerClass, reader);
   }

   public void validate() throws ValidationException {
      // Runs a fresh Castor Validator against this object's descriptor on every call.
      Validator validator = new Validator();
      validator.validate(this);
   }

   /**
    * Reports a missing class as NoClassDefFoundError, so unmarshal does not have to declare
    * ClassNotFoundException.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}

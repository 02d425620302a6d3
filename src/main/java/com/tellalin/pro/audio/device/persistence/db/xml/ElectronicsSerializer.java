/*
 * Holds one GenericProductInfoSerializer and converts itself to and from XML through Castor.
 * Castor finds the element layout in ElectronicsSerializerDescriptor, which marks that child as
 * required. So validate, isValid and marshal all depend on the child having been set.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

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

public class ElectronicsSerializer implements Serializable {
   private GenericProductInfoSerializer _genericProductInfoSerializer;
   /**
    * Class cache filled on the first unmarshal call and reused after that.
    */
   static Class electronicsSerializerClass;

   public GenericProductInfoSerializer getGenericProductInfoSerializer() {
      return this._genericProductInfoSerializer;
   }

   public boolean isValid() {
      // Wraps validate so a ValidationException becomes false instead of an exception. Any other
      // exception thrown by the validator still propagates.
      try {
         this.validate();
         return true;
      } catch (ValidationException vex) {
         return false;
      }
   }

   public void marshal(Writer out) throws MarshalException, ValidationException {
      // Castor locates the descriptor for this class and writes the object to out. A missing
      // required child makes this throw ValidationException.
      Marshaller.marshal(this, out);
   }

   public void marshal(ContentHandler handler) throws IOException, MarshalException, ValidationException {
      Marshaller.marshal(this, handler);
   }

   public void setGenericProductInfoSerializer(GenericProductInfoSerializer genericProductInfoSerializer) {
      this._genericProductInfoSerializer = genericProductInfoSerializer;
   }

   public static ElectronicsSerializer unmarshal(Reader reader) throws MarshalException, ValidationException {
      // The Class is resolved by name only on the first call. The result is cast because
      // Unmarshaller returns Object.
      return (ElectronicsSerializer)Unmarshaller.unmarshal(electronicsSerializerClass == null ? (electronicsSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ElectronicsSerializer")) : electronicsSerializerClass, reader);
   }

   public void validate() throws ValidationException {
      // A new Validator is created on each call. It checks this object against its descriptor,
      // including the rule that the child must be present.
      Validator validator = new Validator();
      validator.validate(this);
   }

   /**
    * A missing class is reported as NoClassDefFoundError, so unmarshal need not declare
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

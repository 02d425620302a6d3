/*
 * Lets Castor read and write the required GenericProductInfoSerializer child of an
 * ElectronicsSerializer. ElectronicsSerializerDescriptor attaches it to its only field. Castor
 * calls getValue when writing, and calls newInstance followed by setValue when reading.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class GenericProductInfoSerializerFieldHandler extends XMLFieldHandler {
   private final ElectronicsSerializerDescriptor descriptor;

   GenericProductInfoSerializerFieldHandler(ElectronicsSerializerDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   public Object getValue(Object object) throws IllegalStateException {
      ElectronicsSerializer target = (ElectronicsSerializer)object;
      return target.getGenericProductInfoSerializer();
   }

   public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
      try {
         ElectronicsSerializer target = (ElectronicsSerializer)object;
         target.setGenericProductInfoSerializer((GenericProductInfoSerializer)value);
      } catch (Exception ex) {
         // Wrong parent or value types, or any other failure in the setter, become
         // IllegalStateException holding only the cause's text.
         throw new IllegalStateException(ex.toString());
      }
   }

   public Object newInstance(Object parent) {
      return new GenericProductInfoSerializer();
   }
}

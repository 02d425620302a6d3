/*
 * Lets Castor read and write the single AmplifierDirectorSerializer child of an
 * ElectronicsDataSerializer. ElectronicsDataSerializerDescriptor attaches it to that element's
 * field descriptor. When writing, Castor calls getValue. When reading, it calls newInstance to
 * build the child and then setValue to store it on the parent.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class AmplifierDirectorSerializerFieldHandler extends XMLFieldHandler {
   private final ElectronicsDataSerializerDescriptor descriptor;

   AmplifierDirectorSerializerFieldHandler(ElectronicsDataSerializerDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   public Object getValue(Object object) throws IllegalStateException {
      ElectronicsDataSerializer target = (ElectronicsDataSerializer)object;
      return target.getAmplifierDirectorSerializer();
   }

   public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
      try {
         ElectronicsDataSerializer target = (ElectronicsDataSerializer)object;
         target.setAmplifierDirectorSerializer((AmplifierDirectorSerializer)value);
      } catch (Exception ex) {
         // Any failure, such as a ClassCastException from a parent or value of the wrong type, is
         // rethrown as IllegalStateException carrying only the cause's toString text.
         throw new IllegalStateException(ex.toString());
      }
   }

   public Object newInstance(Object parent) {
      return new AmplifierDirectorSerializer();
   }
}

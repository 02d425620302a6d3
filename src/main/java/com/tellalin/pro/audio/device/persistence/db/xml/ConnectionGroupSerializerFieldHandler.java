/*
 * Lets Castor read and write the repeated ConnectionGroupSerializer children of an
 * ElectronicsDataSerializer. Because the descriptor marks this field multivalued, reading calls
 * newInstance and then setValue once per element.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class ConnectionGroupSerializerFieldHandler extends XMLFieldHandler {
   private final ElectronicsDataSerializerDescriptor descriptor;

   ConnectionGroupSerializerFieldHandler(ElectronicsDataSerializerDescriptor descriptor) {
      this.descriptor = descriptor;
   }

   public Object getValue(Object object) throws IllegalStateException {
      ElectronicsDataSerializer target = (ElectronicsDataSerializer)object;
      return target.getConnectionGroupSerializer();
   }

   public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
      try {
         ElectronicsDataSerializer target = (ElectronicsDataSerializer)object;
         // Appends rather than replaces, so each ConnectionGroupSerializer element read from the
         // XML is added to the parent's list in document order.
         target.addConnectionGroupSerializer((ConnectionGroupSerializer)value);
      } catch (Exception ex) {
         throw new IllegalStateException(ex.toString());
      }
   }

   public Object newInstance(Object parent) {
      return new ConnectionGroupSerializer();
   }
}

/*
 * Tells Castor how ElectronicsDataSerializer maps to XML. It declares three child elements in a
 * fixed sequence: one AmplifierTechSheetSerializer, zero or more ConnectionGroupSerializer, and
 * one AmplifierDirectorSerializer. Each child gets its own field handler that reaches into the
 * parent object. The Class objects are cached in static fields, which are filled in lazily through
 * loadClass the first time they are needed.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class ElectronicsDataSerializerDescriptor extends XMLClassDescriptorImpl {
   private String nsPrefix;
   private String nsURI;
   private String xmlName = "ElectronicsDataSerializer";
   private XMLFieldDescriptor identity;
   /**
    * Lazily filled Class caches shared by every instance of this descriptor, so each Class.forName
    * lookup normally runs once.
    */
   static Class amplifierTechSheetSerializerClass;
   static Class connectionGroupSerializerClass;
   static Class amplifierDirectorSerializerClass;
   static Class electronicsDataSerializerClass;

   public ElectronicsDataSerializerDescriptor() {
      XMLFieldDescriptorImpl desc = null;
      XMLFieldHandler handler = null;
      FieldValidator fieldValidator = null;
      // With a sequence compositor, the order in which field descriptors are added below is the
      // order the elements must appear in the XML.
      this.setCompositorAsSequence();
      // The field name "_amplifierTechSheetSerializer" is given for Castor's bookkeeping, but
      // reads and writes go through the handler attached next.
      desc = new XMLFieldDescriptorImpl(amplifierTechSheetSerializerClass == null ? (amplifierTechSheetSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.AmplifierTechSheetSerializer")) : amplifierTechSheetSerializerClass, "_amplifierTechSheetSerializer", "AmplifierTechSheetSerializer", NodeType.Element);
      handler = new AmplifierTechSheetSerializerFieldHandler(this);
      desc.setHandler(handler);
      desc.setMultivalued(false);
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      desc.setValidator(fieldValidator);
      // Registered second, so ConnectionGroupSerializer elements sit between the tech sheet and
      // the director in the sequence.
      desc = new XMLFieldDescriptorImpl(connectionGroupSerializerClass == null ? (connectionGroupSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ConnectionGroupSerializer")) : connectionGroupSerializerClass, "_connectionGroupSerializerList", "ConnectionGroupSerializer", NodeType.Element);
      handler = new ConnectionGroupSerializerFieldHandler(this);
      desc.setHandler(handler);
      // Multivalued makes Castor call the handler's setValue once per element instead of once
      // overall.
      desc.setMultivalued(true);
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      // A minimum of 0 lets an ElectronicsDataSerializer with no connection groups still pass
      // validation.
      fieldValidator.setMinOccurs(0);
      desc.setValidator(fieldValidator);
      // Registered last, so AmplifierDirectorSerializer closes the sequence.
      desc = new XMLFieldDescriptorImpl(amplifierDirectorSerializerClass == null ? (amplifierDirectorSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.AmplifierDirectorSerializer")) : amplifierDirectorSerializerClass, "_amplifierDirectorSerializer", "AmplifierDirectorSerializer", NodeType.Element);
      handler = new AmplifierDirectorSerializerFieldHandler(this);
      desc.setHandler(handler);
      desc.setMultivalued(false);
      this.addFieldDescriptor(desc);
      // This validator and the tech sheet's set no explicit occurrence bounds, unlike the
      // connection group one.
      fieldValidator = new FieldValidator();
      desc.setValidator(fieldValidator);
   }

   public AccessMode getAccessMode() {
      // Returning null means this descriptor supplies no access mode of its own.
      return null;
   }

   public ClassDescriptor getExtends() {
      // No parent descriptor, so Castor maps no inherited fields for this class.
      return null;
   }

   public FieldDescriptor getIdentity() {
      // identity is never assigned here, so this returns null and the type has no identity field.
      return this.identity;
   }

   public Class getJavaClass() {
      // Uses the same cache-on-first-use pattern as the field classes, so the first call resolves
      // ElectronicsDataSerializer by name.
      return electronicsDataSerializerClass == null ? (electronicsDataSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ElectronicsDataSerializer")) : electronicsDataSerializerClass;
   }

   public String getNameSpacePrefix() {
      // Both namespace fields are left null, so this descriptor declares no namespace prefix or
      // URI for the element.
      return this.nsPrefix;
   }

   public String getNameSpaceURI() {
      return this.nsURI;
   }

   public TypeValidator getValidator() {
      // The descriptor acts as its own TypeValidator, so validation runs against the field
      // validators set up in the constructor.
      return this;
   }

   public String getXMLName() {
      return this.xmlName;
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError. This lets the
    * constructor and getters load classes without declaring checked exceptions, but a missing
    * class then fails as an Error.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}

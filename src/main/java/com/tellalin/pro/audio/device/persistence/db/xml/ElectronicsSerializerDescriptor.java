/*
 * Tells Castor how ElectronicsSerializer maps to XML. The root element carries its own namespace
 * URI. Its single child element, GenericProductInfoSerializer, is placed in a different namespace
 * and must appear exactly once. GenericProductInfoSerializerFieldHandler moves that child between
 * the element and the ElectronicsSerializer object.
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

public class ElectronicsSerializerDescriptor extends XMLClassDescriptorImpl {
   private String nsPrefix;
   /**
    * Namespace of the ElectronicsSerializer element itself. It is returned by getNameSpaceURI,
    * while the child element below uses a separate one.
    */
   private String nsURI = "http://vendor.example/electronics";
   private String xmlName = "ElectronicsSerializer";
   private XMLFieldDescriptor identity;
   /**
    * Static Class caches shared by all instances, each filled the first time it is needed.
    */
   static Class genericProductInfoSerializerClass;
   static Class electronicsSerializerClass;

   public ElectronicsSerializerDescriptor() {
      XMLFieldDescriptorImpl desc = null;
      XMLFieldHandler handler = null;
      FieldValidator fieldValidator = null;
      // A sequence compositor fixes the element order, though this type has just one child.
      this.setCompositorAsSequence();
      desc = new XMLFieldDescriptorImpl(genericProductInfoSerializerClass == null ? (genericProductInfoSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer")) : genericProductInfoSerializerClass, "_genericProductInfoSerializer", "GenericProductInfoSerializer", NodeType.Element);
      handler = new GenericProductInfoSerializerFieldHandler(this);
      desc.setHandler(handler);
      // The child element is matched and written in its own namespace, not in the parent's
      // namespace.
      desc.setNameSpaceURI("http://vendor.example/genericproduct");
      // The required flag and minOccurs of 1 together make an ElectronicsSerializer whose child is
      // null fail validation, and so fail marshal as well.
      desc.setRequired(true);
      desc.setMultivalued(false);
      this.addFieldDescriptor(desc);
      fieldValidator = new FieldValidator();
      fieldValidator.setMinOccurs(1);
      desc.setValidator(fieldValidator);
   }

   public AccessMode getAccessMode() {
      // A null access mode means the descriptor sets none of its own.
      return null;
   }

   public ClassDescriptor getExtends() {
      // No superclass descriptor, so no inherited fields are mapped.
      return null;
   }

   public FieldDescriptor getIdentity() {
      // identity is never set, so this always returns null.
      return this.identity;
   }

   public Class getJavaClass() {
      return electronicsSerializerClass == null ? (electronicsSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ElectronicsSerializer")) : electronicsSerializerClass;
   }

   public String getNameSpacePrefix() {
      // nsPrefix stays null, so no prefix is fixed here even though nsURI is set.
      return this.nsPrefix;
   }

   public String getNameSpaceURI() {
      return this.nsURI;
   }

   public TypeValidator getValidator() {
      // Returning itself makes this descriptor the type validator, applying the field validators
      // built in the constructor.
      return this;
   }

   public String getXMLName() {
      return this.xmlName;
   }

   /**
    * Converts ClassNotFoundException into NoClassDefFoundError so class lookups in field
    * initialisers and getters need no checked exception.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }
}

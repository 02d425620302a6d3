package com.tellalin.pro.audio.device.persistence.db.xml;

import java.lang.reflect.Method;
import java.util.Date;

import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.DateFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Shared base of the Castor class descriptors of this package that are not spelled out field by
 * field: the class maps to one element in a namespace, and its fields map, in the order they are
 * added, to child elements of that namespace. A field named "X" is read and written through the
 * bean's getX and setX (addX for a repeated element); a primitive with hasX is left out while
 * unset. Fields of a type in the types package go through EnumFieldHandler, dates through
 * DateFieldHandler.
 */
public class BasicSerializerDescriptor extends XMLClassDescriptorImpl {

    protected BasicSerializerDescriptor(Class javaClass, String xmlName, String nsURI) {
        super(javaClass, xmlName);
        setNameSpaceURI(nsURI);
        setCompositorAsSequence();
    }

    /**
     * Adds the child element xmlName, bound to the bean property of the same name.
     */
    protected XMLFieldDescriptorImpl addField(String xmlName, Class type, boolean multivalued) {
        Object handler = new PropertyHandler(getJavaClass(), xmlName, type, multivalued);
        if (type == Date.class) {
            handler = new DateFieldHandler((PropertyHandler) handler);
        } else if (type.getName().startsWith(PropertyHandler.TYPES_PACKAGE)) {
            handler = new EnumFieldHandler(type, (PropertyHandler) handler);
        }
        XMLFieldDescriptorImpl desc = addField(xmlName, type, null, multivalued);
        desc.setHandler((org.exolab.castor.mapping.FieldHandler) handler);
        desc.setImmutable(PropertyHandler.isSimple(type));
        return desc;
    }

    /**
     * Adds the child element xmlName, read and written by the given handler.
     */
    protected XMLFieldDescriptorImpl addField(String xmlName, Class type, XMLFieldHandler handler,
            boolean multivalued) {
        XMLFieldDescriptorImpl desc = new XMLFieldDescriptorImpl(type, "_" + xmlName, xmlName,
                NodeType.Element);
        desc.setHandler(handler);
        desc.setNameSpaceURI(getNameSpaceURI());
        desc.setMultivalued(multivalued);
        desc.setValidator(new FieldValidator());
        addFieldDescriptor(desc);
        return desc;
    }

    /**
     * Marks the field as one that must be present once at least.
     */
    protected static void setRequired(XMLFieldDescriptorImpl desc) {
        desc.setRequired(true);
        desc.getValidator().setMinOccurs(1);
    }

    /**
     * Reaches a bean property through its get, set or add, and has methods.
     */
    static class PropertyHandler extends XMLFieldHandler {

        static final String TYPES_PACKAGE = "com.tellalin.pro.audio.device.persistence.db.xml.types.";

        private final Class type;
        private final Method getter;
        private final Method setter;
        private final Method has;

        PropertyHandler(Class beanClass, String property, Class type, boolean multivalued) {
            this.type = type;
            this.getter = method(beanClass, "get" + property);
            this.setter = method(beanClass, (multivalued ? "add" : "set") + property, type);
            this.has = type.isPrimitive() ? method(beanClass, "has" + property) : null;
        }

        static boolean isSimple(Class type) {
            return type.isPrimitive() || type == String.class || type == Date.class
                    || type.getName().startsWith(TYPES_PACKAGE);
        }

        private static Method method(Class beanClass, String name, Class... parameterTypes) {
            try {
                return beanClass.getMethod(name, parameterTypes);
            } catch (NoSuchMethodException e) {
                if (name.startsWith("has")) {
                    return null;
                }
                throw new NoSuchMethodError(beanClass.getName() + "." + name);
            }
        }

        public Object getValue(Object object) throws IllegalStateException {
            try {
                if ((has != null) && !((Boolean) has.invoke(object)).booleanValue()) {
                    return null;
                }
                return getter.invoke(object);
            } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
            }
        }

        public void setValue(Object object, Object value) throws IllegalStateException {
            if (value == null) {
                return;
            }
            try {
                setter.invoke(object, value);
            } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
            }
        }

        public Object newInstance(Object parent) {
            if (isSimple(type)) {
                return null;
            }
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (Exception ex) {
                throw new IllegalStateException(ex.toString());
            }
        }
    }
}

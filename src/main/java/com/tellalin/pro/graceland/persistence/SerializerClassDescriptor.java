package com.tellalin.pro.graceland.persistence;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor built from the fields of a serializer class of this package. Castor
 * looks up a class named after the serializer plus "Descriptor"; each of those extends this one.
 * <p>
 * The element is named after the class. Each field "_name" maps by these rules:
 * <ul>
 * <li>primitives, Strings, java.util.Date and the enumerations of the types package: attribute
 * "name"; a primitive whose "_has_name" flag is false is left out;</li>
 * <li>"_reference": the ID attribute;</li>
 * <li>java.lang.Object: an IDREF attribute;</li>
 * <li>another serializer: a child element named after its class;</li>
 * <li>a list "_itemList": one element per entry, named after the entry class, or "item" for
 * Strings; read back through addItem.</li>
 * </ul>
 */
public class SerializerClassDescriptor extends XMLClassDescriptorImpl
{
    private static final String TYPES_PACKAGE = "com.tellalin.pro.graceland.persistence.types.";

    private static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    private final HashMap fieldDescriptors = new HashMap();

    public SerializerClassDescriptor(Class serializerClass)
    {
        super(serializerClass, shortName(serializerClass));
        Field[] fields = serializerClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            String fieldName = field.getName();
            if (Modifier.isStatic(field.getModifiers()) || !fieldName.startsWith("_")
                    || fieldName.startsWith("_has_")) {
                continue;
            }
            String name = fieldName.substring(1);
            Class type = field.getType();
            XMLFieldDescriptorImpl desc;
            if (type == ArrayList.class) {
                String item = name.substring(0, name.length() - "List".length());
                Method add = findMethod(serializerClass, "add" + capitalize(item));
                Class itemType = add.getParameterTypes()[0];
                String xmlName = (itemType == String.class) ? item : shortName(itemType);
                desc = new XMLFieldDescriptorImpl(itemType, name, xmlName, NodeType.Element);
                desc.setMultivalued(true);
                desc.setHandler(new ReflectiveFieldHandler(field, null, add, itemType));
            } else {
                Method set = findMethod(serializerClass, "set" + capitalize(name));
                Field hasFlag = null;
                try {
                    hasFlag = serializerClass.getDeclaredField("_has_" + name);
                    hasFlag.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // no flag: the value is always written
                }
                boolean converted = (type == java.util.Date.class)
                        || type.getName().startsWith(TYPES_PACKAGE);
                boolean attribute = converted || type.isPrimitive() || type == String.class
                        || type == Object.class;
                Class xmlType = converted ? String.class : type;
                desc = new XMLFieldDescriptorImpl(xmlType, name,
                        attribute ? name : shortName(type),
                        attribute ? NodeType.Attribute : NodeType.Element);
                desc.setHandler(new ReflectiveFieldHandler(field, hasFlag, set, type));
                if (type == Object.class) {
                    desc.setReference(true);
                }
                if ("reference".equals(name)) {
                    setIdentity(desc);
                }
            }
            fieldDescriptors.put(name, desc);
            addFieldDescriptor(desc);
        }
    }

    /**
     * Lets a subclass put its own handler on the descriptor of field "_name".
     */
    protected void setFieldHandler(String name, FieldHandler handler)
    {
        ((XMLFieldDescriptorImpl) fieldDescriptors.get(name)).setHandler(handler);
    }

    private static String shortName(Class c)
    {
        String n = c.getName();
        return n.substring(n.lastIndexOf('.') + 1);
    }

    private static String capitalize(String s)
    {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static Method findMethod(Class c, String name)
    {
        Method[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == 1) {
                return methods[i];
            }
        }
        throw new IllegalStateException(c.getName() + " has no method " + name);
    }

    /**
     * Reads the field directly and writes it through the setter or adder, so the "_has_" flags
     * are kept.
     */
    private static class ReflectiveFieldHandler extends XMLFieldHandler
    {
        private final Field field;
        private final Field hasFlag;
        private final Method setter;
        private final Class type;

        ReflectiveFieldHandler(Field field, Field hasFlag, Method setter, Class type)
        {
            this.field = field;
            this.hasFlag = hasFlag;
            this.setter = setter;
            this.type = type;
            field.setAccessible(true);
        }

        public Object getValue(Object object) throws IllegalStateException
        {
            try {
                if (hasFlag != null && !hasFlag.getBoolean(object)) {
                    return null;
                }
                Object value = field.get(object);
                if (value == null) {
                    return null;
                } else if (type == java.util.Date.class) {
                    return new SimpleDateFormat(DATE_PATTERN).format((java.util.Date) value);
                } else if (type.getName().startsWith(TYPES_PACKAGE)) {
                    return value.toString();
                }
                return value;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e.toString());
            }
        }

        public void setValue(Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
        {
            if (value == null) {
                return;
            }
            try {
                if (type == java.util.Date.class) {
                    value = new SimpleDateFormat(DATE_PATTERN).parse((String) value);
                } else if (type.getName().startsWith(TYPES_PACKAGE)) {
                    value = type.getMethod("valueOf", new Class[] {String.class})
                            .invoke(null, new Object[] {value});
                }
                setter.invoke(object, new Object[] {value});
            } catch (ParseException e) {
                throw new IllegalArgumentException(e.toString());
            } catch (Exception e) {
                throw new IllegalStateException(e.toString());
            }
        }

        public Object newInstance(Object parent) throws IllegalStateException
        {
            if (type.isPrimitive() || type == String.class || type == Object.class
                    || type == java.util.Date.class || type.getName().startsWith(TYPES_PACKAGE)) {
                return null;
            }
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e.toString());
            }
        }
    }
}

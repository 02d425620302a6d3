/*
 * Maps a GenericProductInfoSerializer to and from an XML element for the Castor XML framework, so
 * its marshaller and unmarshaller can write and read the object. The constructor builds one
 * XMLFieldDescriptorImpl per child element, 23 in all. Each descriptor holds an anonymous
 * XMLFieldHandler that calls the target's getter or setter, plus a FieldValidator, and is
 * registered in the order the XML sequence expects. Enumerated and date elements have their
 * handler wrapped in EnumFieldHandler or DateFieldHandler, which convert element text. Class
 * objects for field types are loaded lazily into static fields shared by every instance, and the
 * remaining getters report the element name, namespace and this descriptor as validator.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.Date;

import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.ColorTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.PowerTypeSerializer;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.DateFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;
import org.exolab.castor.xml.validators.FloatValidator;
import org.exolab.castor.xml.validators.StringValidator;

/**
 * Inherits from XMLClassDescriptorImpl, which keeps the field descriptors added by the constructor
 * and also implements TypeValidator, which is why getValidator can return this.
 */
public class GenericProductInfoSerializerDescriptor extends XMLClassDescriptorImpl {
    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and no prefix is declared
     * for the element.
     */
    private String nsPrefix;
    /**
     * Reported by getNameSpaceURI for the class element. Every field descriptor sets the same URI
     * as its own literal, so a change here must be repeated in each setNameSpaceURI call, or the
     * parent and its children end up in different namespaces.
     */
    private String nsURI = "http://pro.tellalin.com/genericproduct";
    /**
     * Local element name reported by getXMLName for this class's own element.
     */
    private String xmlName = "GenericProductInfoSerializer";
    /**
     * The constructor never assigns this, so getIdentity returns null and no child element acts as
     * an identity.
     */
    private XMLFieldDescriptor identity;

    /**
     * Static Class caches, each filled on first use by the "null ? loadClass : cached"
     * expressions. Being static, they are shared by every descriptor instance. There is no
     * synchronization, so two threads arriving first at the same time may both call loadClass;
     * each stores the result of the same Class.forName lookup.
     */
    static Class stringClass;
    static Class modelNameListSerializerClass;
    static Class categoryTypeSerializerClass;
    static Class accessoriesListSerializerClass;
    static Class colorTypeSerializerClass;
    static Class colorNameListSerializerClass;
    static Class markupTypeSerializerClass;
    static Class descriptionListSerializerClass;
    static Class powerTypeSerializerClass;
    static Class dateClass;
    /**
     * Filled only by getJavaClass, not by the constructor.
     */
    static Class genericProductInfoSerializerClass;

    /**
     * All field descriptors are built here, so each new instance repeats this work; the static
     * Class fields only save repeated class lookups. Each element follows the same order: create
     * the descriptor, attach a handler, set namespace and cardinality, register it, then attach
     * its validator.
     */
    public GenericProductInfoSerializerDescriptor() {
        // These three locals are reused for every element. Overwriting them does not lose earlier
        // descriptors, because addFieldDescriptor has already stored each one.
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        // The sequence compositor ties element order in the XML to the order of the
        // addFieldDescriptor calls below. Moving a block therefore changes the document order that
        // is written and expected.
        setCompositorAsSequence();

        //-- initialize element descriptors



        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_skuNumber", "SkuNumber", org.exolab.castor.xml.NodeType.Element);
        // Immutable tells Castor to pass a finished String to setValue instead of creating an
        // object and filling it in; newInstance below returns null to match.
        desc.setImmutable(true);
        // Adapts Castor's untyped get and set calls to the target's typed accessors. The cast
        // fails with ClassCastException if Castor hands over an object of another type.
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                // A null from the getter leaves nothing to write for this element. Because the
                // element is required, validation rejects an object whose SkuNumber is null.
                result = target.getSkuNumber();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                // The try catches any Exception from the cast or the setter and rethrows it as
                // IllegalStateException. Only ex.toString() is carried over, so the original
                // exception is not attached as a cause.
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setSkuNumber((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // A simple text element has no object to construct, so null is returned here.
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        // Both setRequired here and minOccurs 1 below make SkuNumber mandatory for validation.
        desc.setRequired(true);
        desc.setMultivalued(false);
        // The descriptor is registered before its validator is attached. This still works because
        // the same object is referenced, so the later setValidator call takes effect on the
        // registered descriptor.
        addFieldDescriptor(desc);

        //-- validation code for: _skuNumber
        fieldValidator = new FieldValidator();
        { //-- local scope
            // Together with setMultivalued(false) this allows exactly one SkuNumber element.
            fieldValidator.setMinOccurs(1);
            StringValidator typeValidator = new StringValidator();
            // Validates the text with whitespace kept as written, rather than replaced or
            // collapsed.
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // VendorName follows the SkuNumber pattern exactly, including setRequired and minOccurs 1,
        // so it is also mandatory.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_vendorName", "VendorName", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getVendorName();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setVendorName((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _vendorName
        fieldValidator = new FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // ModelID uses the same String handling but sets neither setRequired nor minOccurs, so the
        // element may be left out.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_modelID", "ModelID", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getModelID();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setModelID((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _modelID
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // First nested object: the field type is ModelNameListSerializer, so the element's
        // contents are handled as that class rather than as text.
        desc = new XMLFieldDescriptorImpl((modelNameListSerializerClass == null) ? (modelNameListSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ModelNameListSerializer")) : modelNameListSerializerClass, "_modelNameListSerializer", "ModelNameListSerializer", org.exolab.castor.xml.NodeType.Element);
        // Unlike the String elements, this descriptor is not marked immutable, because Castor
        // creates the child object and then fills it before handing it to setValue.
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getModelNameListSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setModelNameListSerializer((ModelNameListSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies the empty ModelNameListSerializer that the unmarshaller populates. It is a
            // fresh instance on each call, so two parents never share a list object.
            public Object newInstance(Object parent) {
                return new ModelNameListSerializer();
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        // Required like SkuNumber. Its validator below sets minOccurs 1 but no type validator.
        desc.setRequired(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _modelNameListSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
            fieldValidator.setMinOccurs(1);
        }
        desc.setValidator(fieldValidator);
        // SecondaryProductCode: an optional String, handled like ModelID.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_secondaryProductCode", "SecondaryProductCode", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getSecondaryProductCode();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setSecondaryProductCode((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _secondaryProductCode
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // First of three enumerated elements (Category, Color, Power). Each keeps a plain handler
        // that is later wrapped by EnumFieldHandler.
        desc = new XMLFieldDescriptorImpl((categoryTypeSerializerClass == null) ? (categoryTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer")) : categoryTypeSerializerClass, "_categorySerializer", "CategorySerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getCategorySerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setCategorySerializer((CategoryTypeSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // null because the value comes from EnumFieldHandler's text conversion, not from a
            // constructed object.
            public Object newInstance(Object parent) {
                return null;
            }
        });
        // Replaces the plain handler with an EnumFieldHandler around it. The wrapper converts the
        // element text into a CategoryTypeSerializer value before delegating to the inner
        // setValue, and turns the getter's value back into text on output. The class expression
        // repeats the lazy lookup, so it reuses the Class cached a few steps earlier.
        desc.setHandler(new EnumFieldHandler((categoryTypeSerializerClass == null) ? (categoryTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer")) : categoryTypeSerializerClass, handler));
        // Set after the handler here, unlike the String elements. The order does not matter, since
        // both are independent properties of the descriptor.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _categorySerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        // The validator has neither minOccurs nor a type validator, so CategorySerializer is
        // optional.
        desc.setValidator(fieldValidator);
        // ItemsPerPackage is typed and validated as a String, so text such as "12" or "twelve"
        // passes unchanged; no numeric check is made.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_itemsPerPackage", "ItemsPerPackage", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getItemsPerPackage();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setItemsPerPackage((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _itemsPerPackage
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // AccessoriesListSerializer is a nested object like ModelNameListSerializer, but it is
        // optional: there is no setRequired and its validator is empty.
        desc = new XMLFieldDescriptorImpl((accessoriesListSerializerClass == null) ? (accessoriesListSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.AccessoriesListSerializer")) : accessoriesListSerializerClass, "_accessoriesListSerializer", "AccessoriesListSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getAccessoriesListSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setAccessoriesListSerializer((AccessoriesListSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Fresh child object for the unmarshaller to fill.
                return new AccessoriesListSerializer();
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _accessoriesListSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        desc.setValidator(fieldValidator);
        // Second enumerated element, set up exactly like CategorySerializer.
        desc = new XMLFieldDescriptorImpl((colorTypeSerializerClass == null) ? (colorTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.ColorTypeSerializer")) : colorTypeSerializerClass, "_colorSerializer", "ColorSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getColorSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setColorSerializer((ColorTypeSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        // Same EnumFieldHandler wrapping as for the category, here converting to
        // ColorTypeSerializer.
        desc.setHandler(new EnumFieldHandler((colorTypeSerializerClass == null) ? (colorTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.ColorTypeSerializer")) : colorTypeSerializerClass, handler));
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _colorSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        // Empty validator, so ColorSerializer is optional.
        desc.setValidator(fieldValidator);
        // ColorCode: an optional String element, separate from the enumerated ColorSerializer
        // above.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_colorCode", "ColorCode", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getColorCode();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setColorCode((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _colorCode
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // ColorNameListSerializer: an optional nested object built through newInstance.
        desc = new XMLFieldDescriptorImpl((colorNameListSerializerClass == null) ? (colorNameListSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ColorNameListSerializer")) : colorNameListSerializerClass, "_colorNameListSerializer", "ColorNameListSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getColorNameListSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setColorNameListSerializer((ColorNameListSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new ColorNameListSerializer();
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _colorNameListSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        desc.setValidator(fieldValidator);
        // Creator: an optional String with whitespace preserved.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_creator", "Creator", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getCreator();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setCreator((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _creator
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // First primitive float element. The type is float.class, so no class loading is needed,
        // and presence cannot be expressed by null on the target.
        desc = new XMLFieldDescriptorImpl(float.class, "_price", "Price", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                // Because a primitive float cannot be null, hasPrice tracks whether a value was
                // set. Returning null when it is unset lets the element be left out instead of
                // written as 0.0.
                if(!target.hasPrice()) { return null; }
                // Boxed into a Float because handlers exchange Objects.
                result = new Float(target.getPrice());
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    // A null value clears the flag through deletePrice. For example, after a set
                    // with 12.5 and then setValue with null, hasPrice is false and getValue
                    // returns null again.
                    if (value == null) { target.deletePrice(); return; }
                    // The value must be a Float; a Double or String fails the cast, and the catch
                    // turns that into IllegalStateException.
                    target.setPrice((Float) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _price
        fieldValidator = new FieldValidator();
        { //-- local scope
            // FloatValidator with no minimum or maximum configured, so any float value passes; for
            // example both -3 and 1000000 would pass.
            FloatValidator typeValidator = new FloatValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // PricePerEach repeats the has/delete pattern of Price with its own flag, so either price
        // can be present without the other.
        desc = new XMLFieldDescriptorImpl(float.class, "_pricePerEach", "PricePerEach", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                if(!target.hasPricePerEach()) { return null; }
                result = new Float(target.getPricePerEach());
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    if (value == null) { target.deletePricePerEach(); return; }
                    target.setPricePerEach((Float) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _pricePerEach
        fieldValidator = new FieldValidator();
        { //-- local scope
            FloatValidator typeValidator = new FloatValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // MarkupTypeSerializer is treated as a nested object built by newInstance, not as an
        // enumerated type, so no EnumFieldHandler wraps it.
        desc = new XMLFieldDescriptorImpl((markupTypeSerializerClass == null) ? (markupTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.MarkupTypeSerializer")) : markupTypeSerializerClass, "_markupTypeSerializer", "MarkupTypeSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getMarkupTypeSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setMarkupTypeSerializer((MarkupTypeSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new MarkupTypeSerializer();
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _markupTypeSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        desc.setValidator(fieldValidator);
        // LaborTime: a float with the same has/delete presence tracking as Price.
        desc = new XMLFieldDescriptorImpl(float.class, "_laborTime", "LaborTime", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                if(!target.hasLaborTime()) { return null; }
                result = new Float(target.getLaborTime());
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    // Clearing through deleteLaborTime keeps an absent element distinct from an
                    // explicit 0.
                    if (value == null) { target.deleteLaborTime(); return; }
                    target.setLaborTime((Float) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _laborTime
        fieldValidator = new FieldValidator();
        { //-- local scope
            FloatValidator typeValidator = new FloatValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // LaborClass: an optional String, placed in sequence between LaborTime and
        // FreightPercentage.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_laborClass", "LaborClass", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getLaborClass();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setLaborClass((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _laborClass
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // FreightPercentage: a float with presence tracking. Its FloatValidator sets no bounds, so
        // values such as 150 or -5 pass validation.
        desc = new XMLFieldDescriptorImpl(float.class, "_freightPercentage", "FreightPercentage", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                if(!target.hasFreightPercentage()) { return null; }
                result = new Float(target.getFreightPercentage());
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    if (value == null) { target.deleteFreightPercentage(); return; }
                    target.setFreightPercentage((Float) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _freightPercentage
        fieldValidator = new FieldValidator();
        { //-- local scope
            FloatValidator typeValidator = new FloatValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // Cost: the last float element, with the same hasCost and deleteCost handling.
        desc = new XMLFieldDescriptorImpl(float.class, "_cost", "Cost", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                if(!target.hasCost()) { return null; }
                result = new Float(target.getCost());
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    if (value == null) { target.deleteCost(); return; }
                    target.setCost((Float) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _cost
        fieldValidator = new FieldValidator();
        { //-- local scope
            FloatValidator typeValidator = new FloatValidator();
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // ImageReference: an optional String element.
        desc = new XMLFieldDescriptorImpl((stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, "_imageReference", "ImageReference", org.exolab.castor.xml.NodeType.Element);
        desc.setImmutable(true);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getImageReference();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setImageReference((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _imageReference
        fieldValidator = new FieldValidator();
        { //-- local scope
            StringValidator typeValidator = new StringValidator();
            typeValidator.setWhiteSpace("preserve");
            fieldValidator.setValidator(typeValidator);
        }
        desc.setValidator(fieldValidator);
        // DescriptionListSerializer: an optional nested object, the last one in the sequence.
        desc = new XMLFieldDescriptorImpl((descriptionListSerializerClass == null) ? (descriptionListSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListSerializer")) : descriptionListSerializerClass, "_descriptionListSerializer", "DescriptionListSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getDescriptionListSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setDescriptionListSerializer((DescriptionListSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new DescriptionListSerializer();
            }
        });
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _descriptionListSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        desc.setValidator(fieldValidator);
        // Third enumerated element, converting to PowerTypeSerializer through the same wrapping as
        // the category and color.
        desc = new XMLFieldDescriptorImpl((powerTypeSerializerClass == null) ? (powerTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.PowerTypeSerializer")) : powerTypeSerializerClass, "_powerSerializer", "PowerSerializer", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getPowerSerializer();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setPowerSerializer((PowerTypeSerializer) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        });
        // As with the other enums, only the wrapped handler is stored on the descriptor; the inner
        // one is reached through it.
        desc.setHandler(new EnumFieldHandler((powerTypeSerializerClass == null) ? (powerTypeSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.types.PowerTypeSerializer")) : powerTypeSerializerClass, handler));
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _powerSerializer
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        desc.setValidator(fieldValidator);
        // Last element in the sequence: ProductTimestamp, typed as java.util.Date.
        desc = new XMLFieldDescriptorImpl((dateClass == null) ? (dateClass = loadClass("java.util.Date")) : dateClass, "_productTimestamp", "ProductTimestamp", org.exolab.castor.xml.NodeType.Element);
        handler = (new XMLFieldHandler() {
            public Object getValue(Object targetObject) throws IllegalStateException {
                Object result = null;
                GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                result = target.getProductTimestamp();
                return result;
            }
            public void setValue(Object targetObject, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    GenericProductInfoSerializer target = (GenericProductInfoSerializer) targetObject;
                    target.setProductTimestamp((Date) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Returns a new Date holding the current time.
                return new Date();
            }
        });
        // DateFieldHandler wraps the plain handler, converting between the element's text and
        // java.util.Date in both directions.
        desc.setHandler(new DateFieldHandler(handler));
        // Marked immutable so the Date is passed whole to setProductTimestamp rather than filled
        // in field by field.
        desc.setImmutable(true);
        desc.setNameSpaceURI("http://pro.tellalin.com/genericproduct");
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        //-- validation code for: _productTimestamp
        fieldValidator = new FieldValidator();
        { //-- local scope
        }
        // Empty validator, so ProductTimestamp is optional and no date range is enforced.
        desc.setValidator(fieldValidator);
    }

    /**
     * Returns null, so no access mode is declared for this class.
     */
    public AccessMode getAccessMode() {
        return null;
    }

    /**
     * No parent descriptor, so the element list built in the constructor is the complete set of
     * XML fields for GenericProductInfoSerializer.
     */
    public ClassDescriptor getExtends() {
        return null;
    }

    /**
     * Always null here, since identity is never assigned.
     */
    public FieldDescriptor getIdentity() {
        return identity;
    }

    /**
     * Loads the described class on first call and caches it in a static field. Castor uses it as
     * the type of the object this descriptor reads and writes.
     */
    public Class getJavaClass() {
        return (genericProductInfoSerializerClass == null) ? (genericProductInfoSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.GenericProductInfoSerializer")) : genericProductInfoSerializerClass;
    }

    /**
     * null, as nsPrefix is never set.
     */
    public String getNameSpacePrefix() {
        return nsPrefix;
    }

    /**
     * Namespace of the class element itself. Each child element carries its own copy of the same
     * URI.
     */
    public String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor acts as its own validator. XMLClassDescriptorImpl checks each registered
     * field against its FieldValidator, which is where the required SkuNumber, VendorName and
     * ModelNameListSerializer rules take effect.
     */
    public TypeValidator getValidator() {
        return this;
    }

    /**
     * Name of the element that holds one GenericProductInfoSerializer.
     */
    public String getXMLName() {
        return xmlName;
    }

    /**
     * Resolves a class by name with Class.forName. A missing class becomes NoClassDefFoundError,
     * which is an Error and not an Exception, so it escapes the handlers' catch blocks and aborts
     * the constructor or getJavaClass that asked for it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound bean for one control tech sheet. Each primitive field has a matching _has_ flag
 * because an int, float or boolean cannot be null. The flag is what tells "never set" apart from a
 * real 0 or false. controlName is a String, so null already means unset and it has no flag.
 */
public class ControlTechSheetSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _controlName
     */
    private java.lang.String _controlName;

    /**
     * Field _controlType
     */
    private int _controlType;

    /**
     * keeps track of state for field: _controlType
     */
    private boolean _has_controlType;

    /**
     * Field _metaType
     */
    private int _metaType;

    /**
     * keeps track of state for field: _metaType
     */
    private boolean _has_metaType;

    /**
     * Field _isVolumeControlable
     */
    private boolean _isVolumeControlable;

    /**
     * keeps track of state for field: _isVolumeControlable
     */
    private boolean _has_isVolumeControlable;

    /**
     * Field _isSourceSelectable
     */
    private boolean _isSourceSelectable;

    /**
     * keeps track of state for field: _isSourceSelectable
     */
    private boolean _has_isSourceSelectable;

    /**
     * Field _numberOfSourcesControlled
     */
    private int _numberOfSourcesControlled;

    /**
     * keeps track of state for field:
     * _numberOfSourcesControlled
     */
    private boolean _has_numberOfSourcesControlled;

    /**
     * Field _isSenseMicrophone
     */
    private boolean _isSenseMicrophone;

    /**
     * keeps track of state for field: _isSenseMicrophone
     */
    private boolean _has_isSenseMicrophone;

    /**
     * Field _isAutoformer
     */
    private boolean _isAutoformer;

    /**
     * keeps track of state for field: _isAutoformer
     */
    private boolean _has_isAutoformer;

    /**
     * Field _rating
     */
    private float _rating;

    /**
     * keeps track of state for field: _rating
     */
    private boolean _has_rating;

    /**
     * Field _hasMuteCapability
     */
    private boolean _hasMuteCapability;

    /**
     * keeps track of state for field: _hasMuteCapability
     */
    private boolean _has_hasMuteCapability;

    /**
     * Field _hasAutoVolumeCapability
     */
    private boolean _hasAutoVolumeCapability;

    /**
     * keeps track of state for field: _hasAutoVolumeCapability
     */
    private boolean _has_hasAutoVolumeCapability;

    /**
     * Field _hasPageRoutingCapability
     */
    private boolean _hasPageRoutingCapability;

    /**
     * keeps track of state for field:
     * _hasPageRoutingCapability
     */
    private boolean _has_hasPageRoutingCapability;

    /**
     * Field _hasPageInitiationCapability
     */
    private boolean _hasPageInitiationCapability;

    /**
     * keeps track of state for field:
     * _hasPageInitiationCapability
     */
    private boolean _has_hasPageInitiationCapability;

    /**
     * Field _connectionType
     */
    private int _connectionType;

    /**
     * keeps track of state for field: _connectionType
     */
    private boolean _has_connectionType;

    /**
     * Field _protocolSerializerList
     */
    private java.util.ArrayList _protocolSerializerList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public ControlTechSheetSerializer() {
        super();
        // The list is created here so that add, get, count and enumerate never meet a null list.
        // An empty list means there are no ProtocolSerializer children.
        this._protocolSerializerList = new ArrayList();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vProtocolSerializer
     */
    public void addProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws IndexOutOfBoundsException {
        // Appends at the end. The same instance may be added more than once, and each copy is
        // kept.
        this._protocolSerializerList.add(vProtocolSerializer);
    } // -- void
    // addProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * 
     * 
     * @param index
     * @param vProtocolSerializer
     */
    public void addProtocolSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws IndexOutOfBoundsException {
        // index may equal the current size, which appends. Any larger or negative index makes
        // ArrayList throw IndexOutOfBoundsException.
        this._protocolSerializerList.add(index, vProtocolSerializer);
    } // -- void
    // addProtocolSerializer(int,
    // com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Method clearProtocolSerializer
     * 
     */
    public void clearProtocolSerializer() {
        // Only the protocol list is emptied. The scalar fields and their _has_ flags keep their
        // values.
        this._protocolSerializerList.clear();
    } // -- void clearProtocolSerializer()

    /**
     * Method enumerateProtocolSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public Enumeration enumerateProtocolSerializer() {
        // The enumeration walks the live list rather than a copy. A structural change to the list
        // during enumeration makes the ArrayList iterator fail fast.
        return new IteratorEnumeration(this._protocolSerializerList.iterator());
    } // -- java.util.Enumeration enumerateProtocolSerializer()

    /**
     * Returns the value of field 'connectionType'.
     * 
     * @return int
     * @return the value of field 'connectionType'.
     */
    public int getConnectionType() {
        // The primitive getters return the field even when it was never set: 0 for ints, false for
        // booleans and 0.0f for rating. Call the matching hasX method first to tell unset from a
        // stored zero.
        return this._connectionType;
    } // -- int getConnectionType()

    /**
     * Returns the value of field 'controlName'.
     * 
     * @return String
     * @return the value of field 'controlName'.
     */
    public java.lang.String getControlName() {
        // Null both when never set and when null was set explicitly.
        return this._controlName;
    } // -- java.lang.String getControlName()

    /**
     * Returns the value of field 'controlType'.
     * 
     * @return int
     * @return the value of field 'controlType'.
     */
    public int getControlType() {
        return this._controlType;
    } // -- int getControlType()

    /**
     * Returns the value of field
     * 'hasAutoVolumeCapability'.
     * 
     * @return boolean
     * @return the value of field 'hasAutoVolumeCapability'.
     */
    public boolean getHasAutoVolumeCapability() {
        return this._hasAutoVolumeCapability;
    } // -- boolean getHasAutoVolumeCapability()

    /**
     * Returns the value of field 'hasMuteCapability'.
     * 
     * @return boolean
     * @return the value of field 'hasMuteCapability'.
     */
    public boolean getHasMuteCapability() {
        return this._hasMuteCapability;
    } // -- boolean getHasMuteCapability()

    /**
     * Returns the value of field
     * 'hasPageInitiationCapability'.
     * 
     * @return boolean
     * @return the value of field 'hasPageInitiationCapability'.
     */
    public boolean getHasPageInitiationCapability() {
        return this._hasPageInitiationCapability;
    } // -- boolean getHasPageInitiationCapability()

    /**
     * Returns the value of field 'hasPageRoutingCapability'.
     * 
     * @return boolean
     * @return the value of field 'hasPageRoutingCapability'.
     */
    public boolean getHasPageRoutingCapability() {
        return this._hasPageRoutingCapability;
    } // -- boolean getHasPageRoutingCapability()

    /**
     * Returns the value of field 'isAutoformer'.
     * 
     * @return boolean
     * @return the value of field 'isAutoformer'.
     */
    public boolean getIsAutoformer() {
        return this._isAutoformer;
    } // -- boolean getIsAutoformer()

    /**
     * Returns the value of field 'isSenseMicrophone'.
     * 
     * @return boolean
     * @return the value of field 'isSenseMicrophone'.
     */
    public boolean getIsSenseMicrophone() {
        return this._isSenseMicrophone;
    } // -- boolean getIsSenseMicrophone()

    /**
     * Returns the value of field 'isSourceSelectable'.
     * 
     * @return boolean
     * @return the value of field 'isSourceSelectable'.
     */
    public boolean getIsSourceSelectable() {
        return this._isSourceSelectable;
    } // -- boolean getIsSourceSelectable()

    /**
     * Returns the value of field 'isVolumeControlable'.
     * 
     * @return boolean
     * @return the value of field 'isVolumeControlable'.
     */
    public boolean getIsVolumeControlable() {
        return this._isVolumeControlable;
    } // -- boolean getIsVolumeControlable()

    /**
     * Returns the value of field 'metaType'.
     * 
     * @return int
     * @return the value of field 'metaType'.
     */
    public int getMetaType() {
        return this._metaType;
    } // -- int getMetaType()

    /**
     * Returns the value of field
     * 'numberOfSourcesControlled'.
     * 
     * @return int
     * @return the value of field 'numberOfSourcesControlled'.
     */
    public int getNumberOfSourcesControlled() {
        return this._numberOfSourcesControlled;
    } // -- int getNumberOfSourcesControlled()

    /**
     * Method getProtocolSerializer
     * 
     * 
     * 
     * @param index
     * @return ProtocolSerializer
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer getProtocolSerializer(
            final int index) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._protocolSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer) _protocolSerializerList
                .get(index);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer
    // getProtocolSerializer(int)

    /**
     * Method getProtocolSerializer
     * 
     * 
     * 
     * @return ProtocolSerializer
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] getProtocolSerializer() {
        // Builds a new array on each call, so resizing or refilling it leaves the list alone. The
        // elements are the same objects as in the list. An empty list gives a zero-length array,
        // never null.
        final int size = this._protocolSerializerList.size();
        final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] mArray = new com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer) _protocolSerializerList
                    .get(index);
        }
        return mArray;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[]
    // getProtocolSerializer()

    /**
     * Method getProtocolSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getProtocolSerializerCount() {
        return this._protocolSerializerList.size();
    } // -- int getProtocolSerializerCount()

    /**
     * Returns the value of field 'rating'.
     * 
     * @return float
     * @return the value of field 'rating'.
     */
    public float getRating() {
        return this._rating;
    } // -- float getRating()

    /**
     * Method hasConnectionType
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasConnectionType() {
        // True once the matching setter has run at least once, whatever value it stored. Nothing
        // in this class resets a _has_ flag to false, so a field cannot be returned to unset on
        // the same instance.
        return this._has_connectionType;
    } // -- boolean hasConnectionType()

    /**
     * Method hasControlType
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasControlType() {
        return this._has_controlType;
    } // -- boolean hasControlType()

    /**
     * Method hasHasAutoVolumeCapability
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHasAutoVolumeCapability() {
        return this._has_hasAutoVolumeCapability;
    } // -- boolean hasHasAutoVolumeCapability()

    /**
     * Method hasHasMuteCapability
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHasMuteCapability() {
        return this._has_hasMuteCapability;
    } // -- boolean hasHasMuteCapability()

    /**
     * Method hasHasPageInitiationCapability
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHasPageInitiationCapability() {
        return this._has_hasPageInitiationCapability;
    } // -- boolean hasHasPageInitiationCapability()

    /**
     * Method hasHasPageRoutingCapability
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasHasPageRoutingCapability() {
        return this._has_hasPageRoutingCapability;
    } // -- boolean hasHasPageRoutingCapability()

    /**
     * Method hasIsAutoformer
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasIsAutoformer() {
        return this._has_isAutoformer;
    } // -- boolean hasIsAutoformer()

    /**
     * Method hasIsSenseMicrophone
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasIsSenseMicrophone() {
        return this._has_isSenseMicrophone;
    } // -- boolean hasIsSenseMicrophone()

    /**
     * Method hasIsSourceSelectable
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasIsSourceSelectable() {
        return this._has_isSourceSelectable;
    } // -- boolean hasIsSourceSelectable()

    /**
     * Method hasIsVolumeControlable
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasIsVolumeControlable() {
        return this._has_isVolumeControlable;
    } // -- boolean hasIsVolumeControlable()

    /**
     * Method hasMetaType
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasMetaType() {
        return this._has_metaType;
    } // -- boolean hasMetaType()

    /**
     * Method hasNumberOfSourcesControlled
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasNumberOfSourcesControlled() {
        return this._has_numberOfSourcesControlled;
    } // -- boolean hasNumberOfSourcesControlled()

    /**
     * Method hasRating
     * 
     * 
     * 
     * @return boolean
     */
    public boolean hasRating() {
        return this._has_rating;
    } // -- boolean hasRating()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Any other runtime exception from
        // validation still propagates.
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Both marshal overloads hand this object to Castor's static Marshaller. The element
        // layout therefore comes from the Castor class descriptor, not from code in this class.
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeProtocolSerializer
     * 
     * 
     * 
     * @param vProtocolSerializer
     * @return boolean
     */
    public boolean removeProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer) {
        // Removes only the first element equal to the argument and returns false when there is
        // none. Further duplicates stay in the list.
        final boolean removed = _protocolSerializerList
                .remove(vProtocolSerializer);
        return removed;
    } // -- boolean
    // removeProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Sets the value of field 'connectionType'.
     * 
     * @param connectionType the value of field 'connectionType'.
     */
    public void setConnectionType(final int connectionType) {
        this._connectionType = connectionType;
        // Storing any value, including 0, marks the field present.
        this._has_connectionType = true;
    } // -- void setConnectionType(int)

    /**
     * Sets the value of field 'controlName'.
     * 
     * @param controlName the value of field 'controlName'.
     */
    public void setControlName(final java.lang.String controlName) {
        // No presence flag is kept. Setting null here leaves the field indistinguishable from one
        // that was never set.
        this._controlName = controlName;
    } // -- void setControlName(java.lang.String)

    /**
     * Sets the value of field 'controlType'.
     * 
     * @param controlType the value of field 'controlType'.
     */
    public void setControlType(final int controlType) {
        this._controlType = controlType;
        this._has_controlType = true;
    } // -- void setControlType(int)

    /**
     * Sets the value of field 'hasAutoVolumeCapability'.
     * 
     * @param hasAutoVolumeCapability the value of field
     * 'hasAutoVolumeCapability'.
     */
    public void setHasAutoVolumeCapability(
            final boolean hasAutoVolumeCapability) {
        this._hasAutoVolumeCapability = hasAutoVolumeCapability;
        this._has_hasAutoVolumeCapability = true;
    } // -- void setHasAutoVolumeCapability(boolean)

    /**
     * Sets the value of field 'hasMuteCapability'.
     * 
     * @param hasMuteCapability the value of field
     * 'hasMuteCapability'.
     */
    public void setHasMuteCapability(final boolean hasMuteCapability) {
        this._hasMuteCapability = hasMuteCapability;
        this._has_hasMuteCapability = true;
    } // -- void setHasMuteCapability(boolean)

    /**
     * Sets the value of field 'hasPageInitiationCapability'.
     * 
     * @param hasPageInitiationCapability the value of field
     * 'hasPageInitiationCapability'.
     */
    public void setHasPageInitiationCapability(
            final boolean hasPageInitiationCapability) {
        this._hasPageInitiationCapability = hasPageInitiationCapability;
        this._has_hasPageInitiationCapability = true;
    } // -- void setHasPageInitiationCapability(boolean)

    /**
     * Sets the value of field 'hasPageRoutingCapability'.
     * 
     * @param hasPageRoutingCapability the value of field
     * 'hasPageRoutingCapability'.
     */
    public void setHasPageRoutingCapability(
            final boolean hasPageRoutingCapability) {
        this._hasPageRoutingCapability = hasPageRoutingCapability;
        this._has_hasPageRoutingCapability = true;
    } // -- void setHasPageRoutingCapability(boolean)

    /**
     * Sets the value of field 'isAutoformer'.
     * 
     * @param isAutoformer the value of field 'isAutoformer'.
     */
    public void setIsAutoformer(final boolean isAutoformer) {
        this._isAutoformer = isAutoformer;
        this._has_isAutoformer = true;
    } // -- void setIsAutoformer(boolean)

    /**
     * Sets the value of field 'isSenseMicrophone'.
     * 
     * @param isSenseMicrophone the value of field
     * 'isSenseMicrophone'.
     */
    public void setIsSenseMicrophone(final boolean isSenseMicrophone) {
        this._isSenseMicrophone = isSenseMicrophone;
        this._has_isSenseMicrophone = true;
    } // -- void setIsSenseMicrophone(boolean)

    /**
     * Sets the value of field 'isSourceSelectable'.
     * 
     * @param isSourceSelectable the value of field
     * 'isSourceSelectable'.
     */
    public void setIsSourceSelectable(final boolean isSourceSelectable) {
        this._isSourceSelectable = isSourceSelectable;
        this._has_isSourceSelectable = true;
    } // -- void setIsSourceSelectable(boolean)

    /**
     * Sets the value of field 'isVolumeControlable'.
     * 
     * @param isVolumeControlable the value of field
     * 'isVolumeControlable'.
     */
    public void setIsVolumeControlable(final boolean isVolumeControlable) {
        this._isVolumeControlable = isVolumeControlable;
        this._has_isVolumeControlable = true;
    } // -- void setIsVolumeControlable(boolean)

    /**
     * Sets the value of field 'metaType'.
     * 
     * @param metaType the value of field 'metaType'.
     */
    public void setMetaType(final int metaType) {
        this._metaType = metaType;
        this._has_metaType = true;
    } // -- void setMetaType(int)

    /**
     * Sets the value of field 'numberOfSourcesControlled'.
     * 
     * @param numberOfSourcesControlled the value of field
     * 'numberOfSourcesControlled'.
     */
    public void setNumberOfSourcesControlled(
            final int numberOfSourcesControlled) {
        this._numberOfSourcesControlled = numberOfSourcesControlled;
        this._has_numberOfSourcesControlled = true;
    } // -- void setNumberOfSourcesControlled(int)

    /**
     * Method setProtocolSerializer
     * 
     * 
     * 
     * @param index
     * @param vProtocolSerializer
     */
    public void setProtocolSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer vProtocolSerializer)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._protocolSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place, so the list size does not change.
        this._protocolSerializerList.set(index, vProtocolSerializer);
    } // -- void setProtocolSerializer(int,
    // com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer)

    /**
     * Method setProtocolSerializer
     * 
     * 
     * 
     * @param protocolSerializerArray
     */
    public void setProtocolSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[] protocolSerializerArray) {
        // -- copy array
        _protocolSerializerList.clear();

        // The list is cleared before the loop. A null array therefore throws NullPointerException
        // with the list already empty. Elements are added by reference, so later writes into the
        // array do not reach the list.
        for (int i = 0; i < protocolSerializerArray.length; i++) {
            this._protocolSerializerList.add(protocolSerializerArray[i]);
        }
    } // -- void setProtocolSerializer(com.tellalin.pro.audio.device.persistence.db.xml.ProtocolSerializer[])

    /**
     * Sets the value of field 'rating'.
     * 
     * @param rating the value of field 'rating'.
     */
    public void setRating(final float rating) {
        this._rating = rating;
        // Marks rating present even for 0.0f or NaN.
        this._has_rating = true;
    } // -- void setRating(float)

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @return ControlTechSheetSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The Class object is looked up once and cached in a static field. Concurrent first calls
        // may each load it, but they all store the same Class.
        return (com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer) Unmarshaller
                .unmarshal(controlTechSheetSerializerClass == null
                        ? (controlTechSheetSerializerClass = loadClass("com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer"))
                        : controlTechSheetSerializerClass, reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.ControlTechSheetSerializer
    // unmarshal(java.io.Reader)

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Castor Validator is used per call. It checks this object against the rules in
        // its registered descriptor.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()



    /**
     * Null until the first unmarshal call fills it.
     */
    static Class controlTechSheetSerializerClass;

    /**
     * ClassNotFoundException is rethrown as NoClassDefFoundError, so callers see an Error instead
     * of a checked exception.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

/*
 * Holds one loudspeaker technical sheet as a Castor-bound bean and moves it to and from XML:
 * unmarshal builds an instance from a Reader, the setters and tap-list methods fill or edit it,
 * and marshal writes it to a Writer or a SAX ContentHandler. Each primitive property is paired
 * with a _has_ flag that its setter raises, so code can tell a value that was set from the Java
 * default of false, 0 or 0.0. The taps are kept in an ordered list of TapSerializer objects,
 * separate from the numberOfTaps count. validate and isValid run Castor's Validator over the
 * current field values.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Every field here is a primitive, a String or the ArrayList of taps, so Java serialization of an
 * instance also depends on the TapSerializer objects placed in that list.
 */
public class LoudspeakerTechSheetSerializer implements Serializable {
    // --- Basic Parameters ---
    private String _speakerName;

    // --- Mounting Information ---
    private boolean _indoorCompatible;

    /**
     * Presence flag for _indoorCompatible: false until setIndoorCompatible runs, then true for the
     * life of the object, since no method here clears it. The same pairing holds for every _has_
     * field below.
     */
    private boolean _has_indoorCompatible;

    private boolean _outdoorCompatible;

    private boolean _has_outdoorCompatible;

    private boolean _surfaceMountCompatible;

    private boolean _has_surfaceMountCompatible;

    private boolean _flushMountCompatible;

    private boolean _has_flushMountCompatible;

    private boolean _pendantMountCompatible;

    private boolean _has_pendantMountCompatible;

    private boolean _floorMountCompatible;

    private boolean _has_floorMountCompatible;

    private boolean _ceilingMountCompatible;

    private boolean _has_ceilingMountCompatible;

    private boolean _wallMountCompatible;

    private boolean _has_wallMountCompatible;

    private boolean _cornerMountCompatible;

    private boolean _has_cornerMountCompatible;

    private boolean _pitchMountCompatible;

    private boolean _has_pitchMountCompatible;

    // --- Color Availability ---
    private boolean _blackAvailability;

    /**
     * Each colour is an independent boolean with its own flag, so any combination can be stored,
     * including none or all five.
     */
    private boolean _has_blackAvailability;

    private boolean _whiteAvailability;

    private boolean _has_whiteAvailability;

    private boolean _greenAvailability;

    private boolean _has_greenAvailability;

    private boolean _grayAvailability;

    private boolean _has_grayAvailability;

    private boolean _customColorAvailability;

    private boolean _has_customColorAvailability;

    // --- Specifications ---
    private boolean _isSatellite;

    private boolean _has_isSatellite;

    /**
     * Doubles such as this start at 0.0, so getStandardMountYaw alone cannot tell an explicit zero
     * from an unset value; hasStandardMountYaw does.
     */
    private double _standardMountYaw;

    private boolean _has_standardMountYaw;

    private double _standardMountPitch;

    private boolean _has_standardMountPitch;

    private double _standardMountRoll;

    private boolean _has_standardMountRoll;

    private double _standardMountHorizontalOffset;

    private boolean _has_standardMountHorizontalOffset;

    private double _standardMountVerticalOffset;

    private boolean _has_standardMountVerticalOffset;

    private double _standardMountInset;

    private boolean _has_standardMountInset;

    private double _minimalVerticalSpacing;

    private boolean _has_minimalVerticalSpacing;

    private double _standardVerticalSpacing;

    private boolean _has_standardVerticalSpacing;

    private double _premiumVerticalSpacing;

    private boolean _has_premiumVerticalSpacing;

    private double _minimalHorizontalSpacing;

    private boolean _has_minimalHorizontalSpacing;

    private double _standardHorizontalSpacing;

    private boolean _has_standardHorizontalSpacing;

    private double _premiumHorizontalSpacing;

    private boolean _has_premiumHorizontalSpacing;

    /**
     * No method in this class compares _bandwidthFloor with _bandwidthCeiling; each is stored
     * exactly as given.
     */
    private double _bandwidthFloor;

    private boolean _has_bandwidthFloor;

    private double _bandwidthCeiling;

    private boolean _has_bandwidthCeiling;

    private double _sensitivity;

    private boolean _has_sensitivity;

    private double _acousticPowerAtOneWatt;

    private boolean _has_acousticPowerAtOneWatt;

    // --- Tap data ---
    private int _numberOfTaps;

    /**
     * _numberOfTaps is an independent count: setNumberOfTaps does not touch _tapSerializerList,
     * and adding or removing taps does not change it, so the two can disagree unless callers keep
     * them in step.
     */
    private boolean _has_numberOfTaps;

    /**
     * Raw ArrayList holding TapSerializer elements in insertion order; entries are cast back to
     * TapSerializer when read, and null entries are accepted because ArrayList accepts them.
     */
    private ArrayList _tapSerializerList;

    public LoudspeakerTechSheetSerializer() {
        super();
        // Creating the list here means the tap methods never see a null list, and a new sheet
        // starts with zero taps.
        _tapSerializerList = new ArrayList();
    }

    /**
     * Appends at the end; this overload takes no index, so the declared IndexOutOfBoundsException
     * does not arise from it.
     */
    public void addTapSerializer(TapSerializer vTapSerializer)
            throws IndexOutOfBoundsException {
        _tapSerializerList.add(vTapSerializer);
    }

    /**
     * Inserts at index and shifts later taps one place right; ArrayList accepts 0 through size
     * inclusive, so an index equal to size appends. Example: with 2 taps, index 2 appends and
     * index 3 throws IndexOutOfBoundsException.
     */
    public void addTapSerializer(int index, TapSerializer vTapSerializer)
            throws IndexOutOfBoundsException {
        _tapSerializerList.add(index, vTapSerializer);
    }

    /**
     * Empties the tap list but leaves _numberOfTaps and its presence flag unchanged.
     */
    public void clearTapSerializer() {
        _tapSerializerList.clear();
    }

    /**
     * Wraps a live iterator over the list in an Enumeration; changing the list while enumerating
     * makes the ArrayList iterator throw ConcurrentModificationException on its next step.
     */
    public Enumeration enumerateTapSerializer() {
        return new IteratorEnumeration(_tapSerializerList.iterator());
    }

    /**
     * Returns the stored value even when hasAcousticPowerAtOneWatt is false, in which case it is
     * 0.0; check the has method first when absence matters.
     */
    public double getAcousticPowerAtOneWatt() {
        return _acousticPowerAtOneWatt;
    }

    public double getBandwidthCeiling() {
        return _bandwidthCeiling;
    }

    public double getBandwidthFloor() {
        return _bandwidthFloor;
    }

    /**
     * Boolean getters return false both when the property was set to false and when it was never
     * set; hasBlackAvailability separates the two cases.
     */
    public boolean getBlackAvailability() {
        return _blackAvailability;
    }

    public boolean getCeilingMountCompatible() {
        return _ceilingMountCompatible;
    }

    public boolean getCornerMountCompatible() {
        return _cornerMountCompatible;
    }

    public boolean getCustomColorAvailability() {
        return _customColorAvailability;
    }

    public boolean getFloorMountCompatible() {
        return _floorMountCompatible;
    }

    public boolean getFlushMountCompatible() {
        return _flushMountCompatible;
    }

    public boolean getGrayAvailability() {
        return _grayAvailability;
    }

    public boolean getGreenAvailability() {
        return _greenAvailability;
    }

    public boolean getIndoorCompatible() {
        return _indoorCompatible;
    }

    public boolean getIsSatellite() {
        return _isSatellite;
    }

    public double getMinimalHorizontalSpacing() {
        return _minimalHorizontalSpacing;
    }

    public double getMinimalVerticalSpacing() {
        return _minimalVerticalSpacing;
    }

    /**
     * Returns the stored count, not the size of the tap list; getTapSerializerCount gives the
     * number of TapSerializer entries actually held.
     */
    public int getNumberOfTaps() {
        return _numberOfTaps;
    }

    public boolean getOutdoorCompatible() {
        return _outdoorCompatible;
    }

    public boolean getPendantMountCompatible() {
        return _pendantMountCompatible;
    }

    public boolean getPitchMountCompatible() {
        return _pitchMountCompatible;
    }

    public double getPremiumHorizontalSpacing() {
        return _premiumHorizontalSpacing;
    }

    public double getPremiumVerticalSpacing() {
        return _premiumVerticalSpacing;
    }

    public double getSensitivity() {
        return _sensitivity;
    }

    /**
     * Unlike the primitive properties, the name has no presence flag; it is null until
     * setSpeakerName is called, so null is how absence shows.
     */
    public String getSpeakerName() {
        return _speakerName;
    }

    public double getStandardHorizontalSpacing() {
        return _standardHorizontalSpacing;
    }

    public double getStandardMountHorizontalOffset() {
        return _standardMountHorizontalOffset;
    }

    public double getStandardMountInset() {
        return _standardMountInset;
    }

    public double getStandardMountPitch() {
        return _standardMountPitch;
    }

    public double getStandardMountRoll() {
        return _standardMountRoll;
    }

    public double getStandardMountVerticalOffset() {
        return _standardMountVerticalOffset;
    }

    public double getStandardMountYaw() {
        return _standardMountYaw;
    }

    public double getStandardVerticalSpacing() {
        return _standardVerticalSpacing;
    }

    public boolean getSurfaceMountCompatible() {
        return _surfaceMountCompatible;
    }

    public TapSerializer getTapSerializer(int index)
            throws IndexOutOfBoundsException {
        // Negative indexes are rejected here. An index equal to size passes this test and
        // ArrayList.get then throws IndexOutOfBoundsException itself, so every out-of-range index
        // ends in the same exception type; with 3 taps, index 3 fails inside get.
        if (index < 0 || index > _tapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (TapSerializer) _tapSerializerList.get(index);
    }

    /**
     * Copies the list into a new array of the current size, so resizing or reordering the returned
     * array does not change this sheet, while the TapSerializer objects themselves are shared; an
     * empty list yields a zero-length array.
     */
    public TapSerializer[] getTapSerializer() {
        int size = _tapSerializerList.size();
        TapSerializer[] mArray = new TapSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TapSerializer) _tapSerializerList.get(index);
        }
        return mArray;
    }

    /**
     * Counts the entries actually held in the list, independent of getNumberOfTaps.
     */
    public int getTapSerializerCount() {
        return _tapSerializerList.size();
    }

    public boolean getWallMountCompatible() {
        return _wallMountCompatible;
    }

    public boolean getWhiteAvailability() {
        return _whiteAvailability;
    }

    /**
     * True only after setAcousticPowerAtOneWatt has run at least once, whatever value it stored.
     */
    public boolean hasAcousticPowerAtOneWatt() {
        return _has_acousticPowerAtOneWatt;
    }

    public boolean hasBandwidthCeiling() {
        return _has_bandwidthCeiling;
    }

    public boolean hasBandwidthFloor() {
        return _has_bandwidthFloor;
    }

    public boolean hasBlackAvailability() {
        return _has_blackAvailability;
    }

    public boolean hasCeilingMountCompatible() {
        return _has_ceilingMountCompatible;
    }

    public boolean hasCornerMountCompatible() {
        return _has_cornerMountCompatible;
    }

    public boolean hasCustomColorAvailability() {
        return _has_customColorAvailability;
    }

    public boolean hasFloorMountCompatible() {
        return _has_floorMountCompatible;
    }

    public boolean hasFlushMountCompatible() {
        return _has_flushMountCompatible;
    }

    public boolean hasGrayAvailability() {
        return _has_grayAvailability;
    }

    public boolean hasGreenAvailability() {
        return _has_greenAvailability;
    }

    public boolean hasIndoorCompatible() {
        return _has_indoorCompatible;
    }

    public boolean hasIsSatellite() {
        return _has_isSatellite;
    }

    public boolean hasMinimalHorizontalSpacing() {
        return _has_minimalHorizontalSpacing;
    }

    public boolean hasMinimalVerticalSpacing() {
        return _has_minimalVerticalSpacing;
    }

    /**
     * Reports whether the count was set, not whether the tap list has any entries.
     */
    public boolean hasNumberOfTaps() {
        return _has_numberOfTaps;
    }

    public boolean hasOutdoorCompatible() {
        return _has_outdoorCompatible;
    }

    public boolean hasPendantMountCompatible() {
        return _has_pendantMountCompatible;
    }

    public boolean hasPitchMountCompatible() {
        return _has_pitchMountCompatible;
    }

    public boolean hasPremiumHorizontalSpacing() {
        return _has_premiumHorizontalSpacing;
    }

    public boolean hasPremiumVerticalSpacing() {
        return _has_premiumVerticalSpacing;
    }

    public boolean hasSensitivity() {
        return _has_sensitivity;
    }

    public boolean hasStandardHorizontalSpacing() {
        return _has_standardHorizontalSpacing;
    }

    public boolean hasStandardMountHorizontalOffset() {
        return _has_standardMountHorizontalOffset;
    }

    public boolean hasStandardMountInset() {
        return _has_standardMountInset;
    }

    public boolean hasStandardMountPitch() {
        return _has_standardMountPitch;
    }

    public boolean hasStandardMountRoll() {
        return _has_standardMountRoll;
    }

    public boolean hasStandardMountVerticalOffset() {
        return _has_standardMountVerticalOffset;
    }

    public boolean hasStandardMountYaw() {
        return _has_standardMountYaw;
    }

    public boolean hasStandardVerticalSpacing() {
        return _has_standardVerticalSpacing;
    }

    public boolean hasSurfaceMountCompatible() {
        return _has_surfaceMountCompatible;
    }

    public boolean hasWallMountCompatible() {
        return _has_wallMountCompatible;
    }

    public boolean hasWhiteAvailability() {
        return _has_whiteAvailability;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only a ValidationException from validate is turned into false; any other exception
        // thrown while validating still reaches the caller.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     *
     * @param out
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        // Delegates to Castor's static Marshaller, which writes this object's fields and tap list
        // as XML to out.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     *
     * @param handler
     * @throws IOException if an IOException occurs during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        // Same as the Writer form but emits SAX events to handler, so the XML can feed another SAX
        // pipeline without being turned into text first.
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeTapSerializer.
     *
     * @param vTapSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeTapSerializer(TapSerializer vTapSerializer) {
        // ArrayList.remove(Object) matches by equals and removes only the first match, so a tap
        // added twice needs two calls; returns false when no entry matches.
        boolean removed = _tapSerializerList.remove(vTapSerializer);
        return removed;
    }

    /**
     * Every primitive setter stores the value and raises its presence flag, even when the value
     * equals the Java default; setAcousticPowerAtOneWatt(0.0) leaves the getter at 0.0 but makes
     * hasAcousticPowerAtOneWatt true.
     */
    public void setAcousticPowerAtOneWatt(double acousticPowerAtOneWatt) {
        this._acousticPowerAtOneWatt = acousticPowerAtOneWatt;
        this._has_acousticPowerAtOneWatt = true;
    }

    public void setBandwidthCeiling(double bandwidthCeiling) {
        this._bandwidthCeiling = bandwidthCeiling;
        this._has_bandwidthCeiling = true;
    }

    public void setBandwidthFloor(double bandwidthFloor) {
        this._bandwidthFloor = bandwidthFloor;
        this._has_bandwidthFloor = true;
    }

    public void setBlackAvailability(boolean blackAvailability) {
        this._blackAvailability = blackAvailability;
        this._has_blackAvailability = true;
    }

    public void setCeilingMountCompatible(boolean ceilingMountCompatible) {
        this._ceilingMountCompatible = ceilingMountCompatible;
        this._has_ceilingMountCompatible = true;
    }

    public void setCornerMountCompatible(boolean cornerMountCompatible) {
        this._cornerMountCompatible = cornerMountCompatible;
        this._has_cornerMountCompatible = true;
    }

    public void setCustomColorAvailability(boolean customColorAvailability) {
        this._customColorAvailability = customColorAvailability;
        this._has_customColorAvailability = true;
    }

    public void setFloorMountCompatible(boolean floorMountCompatible) {
        this._floorMountCompatible = floorMountCompatible;
        this._has_floorMountCompatible = true;
    }

    public void setFlushMountCompatible(boolean flushMountCompatible) {
        this._flushMountCompatible = flushMountCompatible;
        this._has_flushMountCompatible = true;
    }

    public void setGrayAvailability(boolean grayAvailability) {
        this._grayAvailability = grayAvailability;
        this._has_grayAvailability = true;
    }

    public void setGreenAvailability(boolean greenAvailability) {
        this._greenAvailability = greenAvailability;
        this._has_greenAvailability = true;
    }

    public void setIndoorCompatible(boolean indoorCompatible) {
        this._indoorCompatible = indoorCompatible;
        this._has_indoorCompatible = true;
    }

    public void setIsSatellite(boolean isSatellite) {
        this._isSatellite = isSatellite;
        this._has_isSatellite = true;
    }

    public void setMinimalHorizontalSpacing(double minimalHorizontalSpacing) {
        this._minimalHorizontalSpacing = minimalHorizontalSpacing;
        this._has_minimalHorizontalSpacing = true;
    }

    public void setMinimalVerticalSpacing(double minimalVerticalSpacing) {
        this._minimalVerticalSpacing = minimalVerticalSpacing;
        this._has_minimalVerticalSpacing = true;
    }

    /**
     * Sets only the declared count; the tap list is left as it is.
     */
    public void setNumberOfTaps(int numberOfTaps) {
        this._numberOfTaps = numberOfTaps;
        this._has_numberOfTaps = true;
    }

    public void setOutdoorCompatible(boolean outdoorCompatible) {
        this._outdoorCompatible = outdoorCompatible;
        this._has_outdoorCompatible = true;
    }

    public void setPendantMountCompatible(boolean pendantMountCompatible) {
        this._pendantMountCompatible = pendantMountCompatible;
        this._has_pendantMountCompatible = true;
    }

    public void setPitchMountCompatible(boolean pitchMountCompatible) {
        this._pitchMountCompatible = pitchMountCompatible;
        this._has_pitchMountCompatible = true;
    }

    public void setPremiumHorizontalSpacing(double premiumHorizontalSpacing) {
        this._premiumHorizontalSpacing = premiumHorizontalSpacing;
        this._has_premiumHorizontalSpacing = true;
    }

    public void setPremiumVerticalSpacing(double premiumVerticalSpacing) {
        this._premiumVerticalSpacing = premiumVerticalSpacing;
        this._has_premiumVerticalSpacing = true;
    }

    public void setSensitivity(double sensitivity) {
        this._sensitivity = sensitivity;
        this._has_sensitivity = true;
    }

    /**
     * Stores the reference as given, including null, and touches no presence flag.
     */
    public void setSpeakerName(String speakerName) {
        this._speakerName = speakerName;
    }

    public void setStandardHorizontalSpacing(double standardHorizontalSpacing) {
        this._standardHorizontalSpacing = standardHorizontalSpacing;
        this._has_standardHorizontalSpacing = true;
    }

    public void setStandardMountHorizontalOffset(
            double standardMountHorizontalOffset) {
        this._standardMountHorizontalOffset = standardMountHorizontalOffset;
        this._has_standardMountHorizontalOffset = true;
    }

    public void setStandardMountInset(double standardMountInset) {
        this._standardMountInset = standardMountInset;
        this._has_standardMountInset = true;
    }

    public void setStandardMountPitch(double standardMountPitch) {
        this._standardMountPitch = standardMountPitch;
        this._has_standardMountPitch = true;
    }

    public void setStandardMountRoll(double standardMountRoll) {
        this._standardMountRoll = standardMountRoll;
        this._has_standardMountRoll = true;
    }

    public void setStandardMountVerticalOffset(
            double standardMountVerticalOffset) {
        this._standardMountVerticalOffset = standardMountVerticalOffset;
        this._has_standardMountVerticalOffset = true;
    }

    public void setStandardMountYaw(double standardMountYaw) {
        this._standardMountYaw = standardMountYaw;
        this._has_standardMountYaw = true;
    }

    public void setStandardVerticalSpacing(double standardVerticalSpacing) {
        this._standardVerticalSpacing = standardVerticalSpacing;
        this._has_standardVerticalSpacing = true;
    }

    public void setSurfaceMountCompatible(boolean surfaceMountCompatible) {
        this._surfaceMountCompatible = surfaceMountCompatible;
        this._has_surfaceMountCompatible = true;
    }

    public void setTapSerializer(int index, TapSerializer vTapSerializer)
            throws IndexOutOfBoundsException {
        // ArrayList.set only replaces an existing entry and throws IndexOutOfBoundsException for
        // an index equal to size, so this method never appends; addTapSerializer does that.
        if (index < 0 || index > _tapSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _tapSerializerList.set(index, vTapSerializer);
    }

    public void setTapSerializer(TapSerializer[] tapSerializerArray) {
        // Clears first, then copies entries in array order, replacing the whole list; a null array
        // throws NullPointerException only after the clear, leaving the sheet with no taps. The
        // array itself is not kept, so later edits to it do not reach this sheet.
        _tapSerializerList.clear();
        for (int i = 0; i < tapSerializerArray.length; i++) {
            _tapSerializerList.add(tapSerializerArray[i]);
        }
    }

    public void setWallMountCompatible(boolean wallMountCompatible) {
        this._wallMountCompatible = wallMountCompatible;
        this._has_wallMountCompatible = true;
    }

    public void setWhiteAvailability(boolean whiteAvailability) {
        this._whiteAvailability = whiteAvailability;
        this._has_whiteAvailability = true;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public static LoudspeakerTechSheetSerializer unmarshal(Reader reader)
            throws MarshalException, ValidationException {
        // Resolves the Class once and caches it in loudspeakerTechSheetSerializerClass, then asks
        // Castor's Unmarshaller to build a new instance from reader and casts the result;
        // concurrent first calls may each run the lookup and store the same Class object.
        return (LoudspeakerTechSheetSerializer) Unmarshaller.unmarshal(loudspeakerTechSheetSerializerClass == null ? (loudspeakerTechSheetSerializerClass = LoudspeakerTechSheetSerializer.classForName("com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerTechSheetSerializer")) : loudspeakerTechSheetSerializerClass,
                reader);
    }

    /**
     * Method validate.
     *
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public void validate() throws ValidationException {
        // A new Validator is created on each call and run against this object's current field
        // values and tap list.
        Validator validator = new Validator();
        validator.validate(this);
    }

    /**
     * Filled lazily by unmarshal; null until the first unmarshal call in this class loader.
     */
    static Class loudspeakerTechSheetSerializerClass;

    /**
     * Class.forName helper method
     **/
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so
            // unmarshal need not declare it; the original message is kept but the original
            // exception is not attached as the cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Carries one loudspeaker's directivity data for XML persistence. The data are a speaker name,
 * flags saying whether magnitude and time-offset data are included, symmetry and resolution
 * settings, a band count, an ordered list of BandDataSerializer entries and one
 * DirectivityMapSerializer. Castor reads and writes the object through marshal, unmarshal and
 * validate, and LoudspeakerDataSerializer holds one as its required child. Each primitive field is
 * paired with a _has_ flag, so an unset value can be told apart from false or zero: the matching
 * setter raises the flag and hasX reports it. The band count and the band list are stored
 * separately, and nothing here keeps them in step.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerRotationalResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSliceResolutionType;
import com.tellalin.pro.audio.device.persistence.db.xml.types.LoudspeakerDirectivitySerializerSymmetryTypeType;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class LoudspeakerDirectivitySerializer implements java.io.Serializable {

    private java.lang.String _speakerName;

    private boolean _magnitudeDataIncluded;

    /**
     * Set to true only by setMagnitudeDataIncluded; nothing in this class clears it again.
     */
    private boolean _has_magnitudeDataIncluded;

    private boolean _timeOffsetDataIncluded;

    private boolean _has_timeOffsetDataIncluded;

    private LoudspeakerDirectivitySerializerSymmetryTypeType _symmetryType;

    private LoudspeakerDirectivitySerializerRotationalResolutionType _rotationalResolution;

    private LoudspeakerDirectivitySerializerSliceResolutionType _sliceResolution;

    /**
     * Stays 0 until setBandCount is called and is not updated when bands are added or removed:
     * after three addBandDataSerializer calls with no setBandCount, getBandCount still returns 0
     * and hasBandCount returns false.
     */
    private int _bandCount;

    private boolean _has_bandCount;

    /**
     * List order is band order; the single-argument add appends, while the indexed add shifts
     * later bands one place to the right.
     */
    private ArrayList _bandDataSerializerList;

    private DirectivityMapSerializer _directivityMapSerializer;

    /**
     * Only the band list is created here; the name, the enum-typed settings and the directivity
     * map start as null, and every _has_ flag starts as false.
     */
    public LoudspeakerDirectivitySerializer() {
        super();
        this._bandDataSerializerList = new ArrayList<BandDataSerializer>();
    }

    public void addBandDataSerializer(final BandDataSerializer vBandDataSerializer)
            throws IndexOutOfBoundsException {
        this._bandDataSerializerList.add(vBandDataSerializer);
    }

    public void addBandDataSerializer(final int index, final BandDataSerializer vBandDataSerializer)
            throws IndexOutOfBoundsException {
        this._bandDataSerializerList.add(index, vBandDataSerializer);
    }

    public void clearBandDataSerializer() {
        this._bandDataSerializerList.clear();
    }

    /**
     * Iterates the live list, so adding or removing bands during the enumeration fails with
     * ConcurrentModificationException.
     */
    public Enumeration enumerateBandDataSerializer() {
        return new IteratorEnumeration(this._bandDataSerializerList.iterator());
    }

    public int getBandCount() {
        return this._bandCount;
    }

    /**
     * Indexes above the size are rejected here; an index equal to the size reaches ArrayList.get.
     * Both cases throw IndexOutOfBoundsException.
     */
    public BandDataSerializer getBandDataSerializer(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > this._bandDataSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (BandDataSerializer) this._bandDataSerializerList.get(index);
    }

    /**
     * The returned array holds the same band objects but is detached from the list, so changing
     * the array does not change the list.
     */
    public BandDataSerializer[] getBandDataSerializer() {
        int size = this._bandDataSerializerList.size();
        BandDataSerializer[] mArray = new BandDataSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (BandDataSerializer) this._bandDataSerializerList.get(index);
        }
        return mArray;
    }

    public int getBandDataSerializerCount() {
        return this._bandDataSerializerList.size();
    }

    public DirectivityMapSerializer getDirectivityMapSerializer() {
        return this._directivityMapSerializer;
    }

    /**
     * Returns false both when it was set to false and when it was never set;
     * hasMagnitudeDataIncluded tells the two apart.
     */
    public boolean getMagnitudeDataIncluded() {
        return this._magnitudeDataIncluded;
    }

    public LoudspeakerDirectivitySerializerRotationalResolutionType getRotationalResolution() {
        return this._rotationalResolution;
    }

    public LoudspeakerDirectivitySerializerSliceResolutionType getSliceResolution() {
        return this._sliceResolution;
    }

    public java.lang.String getSpeakerName() {
        return this._speakerName;
    }

    public LoudspeakerDirectivitySerializerSymmetryTypeType getSymmetryType() {
        return this._symmetryType;
    }

    /**
     * As with the magnitude flag, false can also mean never set; check hasTimeOffsetDataIncluded.
     */
    public boolean getTimeOffsetDataIncluded() {
        return this._timeOffsetDataIncluded;
    }

    public boolean hasBandCount() {
        return this._has_bandCount;
    }

    public boolean hasMagnitudeDataIncluded() {
        return this._has_magnitudeDataIncluded;
    }

    public boolean hasTimeOffsetDataIncluded() {
        return this._has_timeOffsetDataIncluded;
    }

    /**
     * Any ValidationException from validate becomes false, and its message is dropped.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Removes only the first band that equals the argument and returns false when none matches.
     */
    public boolean removeBandDataSerializer(final BandDataSerializer vBandDataSerializer) {
        boolean removed = this._bandDataSerializerList.remove(vBandDataSerializer);
        return removed;
    }

    /**
     * Any int is stored, including negative values or values that differ from
     * getBandDataSerializerCount, and the has flag is raised.
     */
    public void setBandCount(final int bandCount) {
        this._bandCount = bandCount;
        this._has_bandCount = true;
    }

    /**
     * Replaces the band at that index without shifting the others.
     */
    public void setBandDataSerializer(final int index, final BandDataSerializer vBandDataSerializer)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > this._bandDataSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._bandDataSerializerList.set(index, vBandDataSerializer);
    }

    /**
     * Clears before reading the array, so a null array throws NullPointerException and leaves the
     * list empty.
     */
    public void setBandDataSerializer(final BandDataSerializer[] bandDataSerializerArray) {
        this._bandDataSerializerList.clear();
        for (int i = 0; i < bandDataSerializerArray.length; i++) {
            this._bandDataSerializerList.add(bandDataSerializerArray[i]);
        }
    }

    public void setDirectivityMapSerializer(final DirectivityMapSerializer directivityMapSerializer) {
        this._directivityMapSerializer = directivityMapSerializer;
    }

    public void setMagnitudeDataIncluded(final boolean magnitudeDataIncluded) {
        this._magnitudeDataIncluded = magnitudeDataIncluded;
        this._has_magnitudeDataIncluded = true;
    }

    /**
     * Stored as given; nothing in this class rejects null for this or the other enum-typed
     * settings.
     */
    public void setRotationalResolution(final LoudspeakerDirectivitySerializerRotationalResolutionType rotationalResolution) {
        this._rotationalResolution = rotationalResolution;
    }

    public void setSliceResolution(final LoudspeakerDirectivitySerializerSliceResolutionType sliceResolution) {
        this._sliceResolution = sliceResolution;
    }

    public void setSpeakerName(final java.lang.String speakerName) {
        this._speakerName = speakerName;
    }

    public void setSymmetryType(final LoudspeakerDirectivitySerializerSymmetryTypeType symmetryType) {
        this._symmetryType = symmetryType;
    }

    public void setTimeOffsetDataIncluded(final boolean timeOffsetDataIncluded) {
        this._timeOffsetDataIncluded = timeOffsetDataIncluded;
        this._has_timeOffsetDataIncluded = true;
    }

    /**
     * Builds a directivity object from XML on its own, outside any LoudspeakerDataSerializer,
     * using the Castor descriptor for this class.
     */
    public static LoudspeakerDirectivitySerializer unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (LoudspeakerDirectivitySerializer) Unmarshaller.unmarshal(com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDirectivitySerializer.class, reader);
    }

    /**
     * Runs a new Castor Validator against the descriptor registered for this class; marshal and
     * unmarshal also declare ValidationException.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}

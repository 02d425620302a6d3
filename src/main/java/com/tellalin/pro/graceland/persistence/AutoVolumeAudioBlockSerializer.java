package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Auto volume block
**/
public class AutoVolumeAudioBlockSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private int _status;

    /**
     * keeps track of state for field: _status
     */
    private boolean _has_status;

    /**
     * Field _enable
     */
    private int _enable;

    /**
     * keeps track of state for field: _enable
     */
    private boolean _has_enable;

    /**
     * Field _movingAverageCount
     */
    private int _movingAverageCount;

    /**
     * keeps track of state for field: _movingAverageCount
     */
    private boolean _has_movingAverageCount;

    /**
     * Field _dBThreshold
     */
    private double _dBThreshold;

    /**
     * keeps track of state for field: _dBThreshold
     */
    private boolean _has_dBThreshold;

    /**
     * Field _dBTrackingLevel
     */
    private double _dBTrackingLevel;

    /**
     * keeps track of state for field: _dBTrackingLevel
     */
    private boolean _has_dBTrackingLevel;

    /**
     * Field _dBSenseMicHeadroom
     */
    private double _dBSenseMicHeadroom;

    /**
     * keeps track of state for field: _dBSenseMicHeadroom
     */
    private boolean _has_dBSenseMicHeadroom;

    /**
     * Field _dBMinGain
     */
    private double _dBMinGain;

    /**
     * keeps track of state for field: _dBMinGain
     */
    private boolean _has_dBMinGain;

    /**
     * Field _dBMaxGain
     */
    private double _dBMaxGain;

    /**
     * keeps track of state for field: _dBMaxGain
     */
    private boolean _has_dBMaxGain;

    /**
     * Field _dBSenseMicPreampGain
     */
    private double _dBSenseMicPreampGain;

    /**
     * keeps track of state for field: _dBSenseMicPreampGain
     */
    private boolean _has_dBSenseMicPreampGain;

    /**
     * Field _linearThreshold
     */
    private double _linearThreshold;

    /**
     * keeps track of state for field: _linearThreshold
     */
    private boolean _has_linearThreshold;

    /**
     * Field _linearCompression
     */
    private double _linearCompression;

    /**
     * keeps track of state for field: _linearCompression
     */
    private boolean _has_linearCompression;

    /**
     * Field _linearTrack
     */
    private double _linearTrack;

    /**
     * keeps track of state for field: _linearTrack
     */
    private boolean _has_linearTrack;

    /**
     * Field _linearMinGain
     */
    private double _linearMinGain;

    /**
     * keeps track of state for field: _linearMinGain
     */
    private boolean _has_linearMinGain;

    /**
     * Field _linearMaxGain
     */
    private double _linearMaxGain;

    /**
     * keeps track of state for field: _linearMaxGain
     */
    private boolean _has_linearMaxGain;

    /**
     * Field _linearRoomCalibration
     */
    private double _linearRoomCalibration;

    /**
     * keeps track of state for field: _linearRoomCalibration
     */
    private boolean _has_linearRoomCalibration;

    /**
     * Field _linearRoomCalibrationDerivative
     */
    private double _linearRoomCalibrationDerivative;

    /**
     * keeps track of state for field:
     * _linearRoomCalibrationDerivative
     */
    private boolean _has_linearRoomCalibrationDerivative;

    /**
     * Field _linearSourceCalibration
     */
    private double _linearSourceCalibration;

    /**
     * keeps track of state for field: _linearSourceCalibration
     */
    private boolean _has_linearSourceCalibration;

    /**
     * Field _mode
     */
    private int _mode;

    /**
     * keeps track of state for field: _mode
     */
    private boolean _has_mode;

    /**
     * Field _phase
     */
    private int _phase;

    /**
     * keeps track of state for field: _phase
     */
    private boolean _has_phase;

    /**
     * Field _linearSignalAndNoise
     */
    private double _linearSignalAndNoise;

    /**
     * keeps track of state for field: _linearSignalAndNoise
     */
    private boolean _has_linearSignalAndNoise;

    /**
     * Field _linearSignal
     */
    private double _linearSignal;

    /**
     * keeps track of state for field: _linearSignal
     */
    private boolean _has_linearSignal;

    /**
     * Field _linearGain
     */
    private double _linearGain;

    /**
     * keeps track of state for field: _linearGain
     */
    private boolean _has_linearGain;

    /**
     * Field _linearPredictedNoiseSerializerList
     */
    private java.util.ArrayList _linearPredictedNoiseSerializerList;


      //----------------/
     //- Constructors -/
    //----------------/

    public AutoVolumeAudioBlockSerializer() {
        // Calls only the Object constructor. Every scalar field starts at its Java default (0 or
        // 0.0) with its has-flag false.
        super();
        // The list is created here and never reassigned, so the list methods below never meet a
        // null list. A new object holds zero entries.
        this._linearPredictedNoiseSerializerList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vLinearPredictedNoiseSerializer
     */
    public void addLinearPredictedNoiseSerializer(final LinearPredictedNoiseSerializer vLinearPredictedNoiseSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Appends to the end. Null and duplicate entries are both accepted. ArrayList.add(E) never
        // throws IndexOutOfBoundsException, so the declared exception cannot occur on this path.
        this._linearPredictedNoiseSerializerList.add(vLinearPredictedNoiseSerializer);
    }

    /**
     * 
     * 
     * @param index
     * @param vLinearPredictedNoiseSerializer
     */
    public void addLinearPredictedNoiseSerializer(final int index, final LinearPredictedNoiseSerializer vLinearPredictedNoiseSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes are 0 to size inclusive. Example: with 2 entries, index 2 appends, index 0
        // shifts both existing entries up by one, and index 3 makes ArrayList throw
        // IndexOutOfBoundsException.
        this._linearPredictedNoiseSerializerList.add(index, vLinearPredictedNoiseSerializer);
    }

    public void clearLinearPredictedNoiseSerializer(
    ) {
        // Empties only the list. The scalar fields and their has-flags keep their values.
        this._linearPredictedNoiseSerializerList.clear();
    }

    /**
     * Method enumerateLinearPredictedNoiseSerializer.
     * 
     * @return an Enumeration over all LinearPredictedNoiseSerializer
     * elements
     */
    public java.util.Enumeration enumerateLinearPredictedNoiseSerializer(
    ) {
        // The enumeration walks the live list, not a copy. Adding or removing entries while it is
        // in use makes the underlying ArrayList iterator throw ConcurrentModificationException on
        // the next step.
        return new org.exolab.castor.util.IteratorEnumeration(this._linearPredictedNoiseSerializerList.iterator());
    }

    /**
     * Returns the value of field 'dBMaxGain'.
     * 
     * @return the value of field 'dBMaxGain'.
     */
    public double getDBMaxGain(
    ) {
        // Returns 0.0 when setDBMaxGain was never called, the same as an explicit 0.0. Use
        // hasDBMaxGain() to tell the two apart. The other getters behave the same way.
        return this._dBMaxGain;
    }

    /**
     * Returns the value of field 'dBMinGain'.
     * 
     * @return the value of field 'dBMinGain'.
     */
    public double getDBMinGain(
    ) {
        return this._dBMinGain;
    }

    /**
     * Returns the value of field 'dBSenseMicHeadroom'.
     * 
     * @return the value of field 'dBSenseMicHeadroom'.
     */
    public double getDBSenseMicHeadroom(
    ) {
        return this._dBSenseMicHeadroom;
    }

    /**
     * Returns the value of field 'dBSenseMicPreampGain'.
     * 
     * @return the value of field 'dBSenseMicPreampGain'.
     */
    public double getDBSenseMicPreampGain(
    ) {
        return this._dBSenseMicPreampGain;
    }

    /**
     * Returns the value of field 'dBThreshold'.
     * 
     * @return the value of field 'dBThreshold'.
     */
    public double getDBThreshold(
    ) {
        return this._dBThreshold;
    }

    /**
     * Returns the value of field 'dBTrackingLevel'.
     * 
     * @return the value of field 'dBTrackingLevel'.
     */
    public double getDBTrackingLevel(
    ) {
        return this._dBTrackingLevel;
    }

    /**
     * Returns the value of field 'enable'.
     * 
     * @return the value of field 'enable'.
     */
    public int getEnable(
    ) {
        // An int field, so it reads 0 until set. Only hasEnable() shows whether that 0 was stored
        // on purpose.
        return this._enable;
    }

    /**
     * Returns the value of field 'linearCompression'.
     * 
     * @return the value of field 'linearCompression'.
     */
    public double getLinearCompression(
    ) {
        return this._linearCompression;
    }

    /**
     * Returns the value of field 'linearGain'.
     * 
     * @return the value of field 'linearGain'.
     */
    public double getLinearGain(
    ) {
        return this._linearGain;
    }

    /**
     * Returns the value of field 'linearMaxGain'.
     * 
     * @return the value of field 'linearMaxGain'.
     */
    public double getLinearMaxGain(
    ) {
        return this._linearMaxGain;
    }

    /**
     * Returns the value of field 'linearMinGain'.
     * 
     * @return the value of field 'linearMinGain'.
     */
    public double getLinearMinGain(
    ) {
        return this._linearMinGain;
    }

    /**
     * Method getLinearPredictedNoiseSerializer.
     * 
     * @param index
     * @return the value of the LinearPredictedNoiseSerializer at
     * the given index
     */
    public LinearPredictedNoiseSerializer getLinearPredictedNoiseSerializer(final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._linearPredictedNoiseSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // The list is private and is filled only through methods typed to
        // LinearPredictedNoiseSerializer, so this cast holds. A null added earlier comes back as
        // null.
        return (LinearPredictedNoiseSerializer) _linearPredictedNoiseSerializerList.get(index);
    }

    /**
     * Method getLinearPredictedNoiseSerializer.Returns the
     * contents of the collection in an Array.  <p>Note:  Just in
     * case the collection contents are changing in another thread,
     * we pass a 0-length Array of the correct type into the API
     * call.  This way we <i>know</i> that the Array returned is of
     * exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public LinearPredictedNoiseSerializer[] getLinearPredictedNoiseSerializer(
    ) {
        // A zero-length array makes toArray allocate a new array of exactly the list's size and
        // runtime type. An empty list yields an empty array, not null.
        final LinearPredictedNoiseSerializer[] array = new LinearPredictedNoiseSerializer[0];
        // The array is new, but its elements are the same objects held in the list. Reordering the
        // array leaves the list alone; changing an element changes the list's entry too.
        return (LinearPredictedNoiseSerializer[]) this._linearPredictedNoiseSerializerList.toArray(array);
    }

    /**
     * Method getLinearPredictedNoiseSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getLinearPredictedNoiseSerializerCount(
    ) {
        // This count is the exclusive upper bound for reading indexes.
        return this._linearPredictedNoiseSerializerList.size();
    }

    /**
     * Returns the value of field 'linearRoomCalibration'.
     * 
     * @return the value of field 'linearRoomCalibration'.
     */
    public double getLinearRoomCalibration(
    ) {
        return this._linearRoomCalibration;
    }

    /**
     * Returns the value of field 'linearRoomCalibrationDerivative'.
     * 
     * @return the value of field 'linearRoomCalibrationDerivative'.
     */
    public double getLinearRoomCalibrationDerivative(
    ) {
        return this._linearRoomCalibrationDerivative;
    }

    /**
     * Returns the value of field 'linearSignal'.
     * 
     * @return the value of field 'linearSignal'.
     */
    public double getLinearSignal(
    ) {
        return this._linearSignal;
    }

    /**
     * Returns the value of field 'linearSignalAndNoise'.
     * 
     * @return the value of field 'linearSignalAndNoise'.
     */
    public double getLinearSignalAndNoise(
    ) {
        return this._linearSignalAndNoise;
    }

    /**
     * Returns the value of field 'linearSourceCalibration'.
     * 
     * @return the value of field 'linearSourceCalibration'.
     */
    public double getLinearSourceCalibration(
    ) {
        return this._linearSourceCalibration;
    }

    /**
     * Returns the value of field 'linearThreshold'.
     * 
     * @return the value of field 'linearThreshold'.
     */
    public double getLinearThreshold(
    ) {
        return this._linearThreshold;
    }

    /**
     * Returns the value of field 'linearTrack'.
     * 
     * @return the value of field 'linearTrack'.
     */
    public double getLinearTrack(
    ) {
        return this._linearTrack;
    }

    /**
     * Returns the value of field 'mode'.
     * 
     * @return the value of field 'mode'.
     */
    public int getMode(
    ) {
        return this._mode;
    }

    /**
     * Returns the value of field 'movingAverageCount'.
     * 
     * @return the value of field 'movingAverageCount'.
     */
    public int getMovingAverageCount(
    ) {
        return this._movingAverageCount;
    }

    /**
     * Returns the value of field 'phase'.
     * 
     * @return the value of field 'phase'.
     */
    public int getPhase(
    ) {
        return this._phase;
    }

    /**
     * Returns the value of field 'status'.
     * 
     * @return the value of field 'status'.
     */
    public int getStatus(
    ) {
        return this._status;
    }

    /**
     * Method hasDBMaxGain.
     * 
     * @return true if at least one DBMaxGain has been added
     */
    public boolean hasDBMaxGain(
    ) {
        // Becomes true on the first setDBMaxGain call and stays true. No method in this class
        // clears it, so it reports "ever set", not a count.
        return this._has_dBMaxGain;
    }

    /**
     * Method hasDBMinGain.
     * 
     * @return true if at least one DBMinGain has been added
     */
    public boolean hasDBMinGain(
    ) {
        return this._has_dBMinGain;
    }

    /**
     * Method hasDBSenseMicHeadroom.
     * 
     * @return true if at least one DBSenseMicHeadroom has been
     * added
     */
    public boolean hasDBSenseMicHeadroom(
    ) {
        return this._has_dBSenseMicHeadroom;
    }

    /**
     * Method hasDBSenseMicPreampGain.
     * 
     * @return true if at least one DBSenseMicPreampGain has been
     * added
     */
    public boolean hasDBSenseMicPreampGain(
    ) {
        return this._has_dBSenseMicPreampGain;
    }

    /**
     * Method hasDBThreshold.
     * 
     * @return true if at least one DBThreshold has been added
     */
    public boolean hasDBThreshold(
    ) {
        return this._has_dBThreshold;
    }

    /**
     * Method hasDBTrackingLevel.
     * 
     * @return true if at least one DBTrackingLevel has been added
     */
    public boolean hasDBTrackingLevel(
    ) {
        return this._has_dBTrackingLevel;
    }

    /**
     * Method hasEnable.
     * 
     * @return true if at least one Enable has been added
     */
    public boolean hasEnable(
    ) {
        return this._has_enable;
    }

    /**
     * Method hasLinearCompression.
     * 
     * @return true if at least one LinearCompression has been
     * added
     */
    public boolean hasLinearCompression(
    ) {
        return this._has_linearCompression;
    }

    /**
     * Method hasLinearGain.
     * 
     * @return true if at least one LinearGain has been added
     */
    public boolean hasLinearGain(
    ) {
        return this._has_linearGain;
    }

    /**
     * Method hasLinearMaxGain.
     * 
     * @return true if at least one LinearMaxGain has been added
     */
    public boolean hasLinearMaxGain(
    ) {
        return this._has_linearMaxGain;
    }

    /**
     * Method hasLinearMinGain.
     * 
     * @return true if at least one LinearMinGain has been added
     */
    public boolean hasLinearMinGain(
    ) {
        return this._has_linearMinGain;
    }

    /**
     * Method hasLinearRoomCalibration.
     * 
     * @return true if at least one LinearRoomCalibration has been
     * added
     */
    public boolean hasLinearRoomCalibration(
    ) {
        return this._has_linearRoomCalibration;
    }

    /**
     * Method hasLinearRoomCalibrationDerivative.
     * 
     * @return true if at least one LinearRoomCalibrationDerivative
     * has been added
     */
    public boolean hasLinearRoomCalibrationDerivative(
    ) {
        return this._has_linearRoomCalibrationDerivative;
    }

    /**
     * Method hasLinearSignal.
     * 
     * @return true if at least one LinearSignal has been added
     */
    public boolean hasLinearSignal(
    ) {
        return this._has_linearSignal;
    }

    /**
     * Method hasLinearSignalAndNoise.
     * 
     * @return true if at least one LinearSignalAndNoise has been
     * added
     */
    public boolean hasLinearSignalAndNoise(
    ) {
        return this._has_linearSignalAndNoise;
    }

    /**
     * Method hasLinearSourceCalibration.
     * 
     * @return true if at least one LinearSourceCalibration has been
     * added
     */
    public boolean hasLinearSourceCalibration(
    ) {
        return this._has_linearSourceCalibration;
    }

    /**
     * Method hasLinearThreshold.
     * 
     * @return true if at least one LinearThreshold has been added
     */
    public boolean hasLinearThreshold(
    ) {
        return this._has_linearThreshold;
    }

    /**
     * Method hasLinearTrack.
     * 
     * @return true if at least one LinearTrack has been added
     */
    public boolean hasLinearTrack(
    ) {
        return this._has_linearTrack;
    }

    /**
     * Method hasMode.
     * 
     * @return true if at least one Mode has been added
     */
    public boolean hasMode(
    ) {
        return this._has_mode;
    }

    /**
     * Method hasMovingAverageCount.
     * 
     * @return true if at least one MovingAverageCount has been
     * added
     */
    public boolean hasMovingAverageCount(
    ) {
        return this._has_movingAverageCount;
    }

    /**
     * Method hasPhase.
     * 
     * @return true if at least one Phase has been added
     */
    public boolean hasPhase(
    ) {
        return this._has_phase;
    }

    /**
     * Method hasStatus.
     * 
     * @return true if at least one Status has been added
     */
    public boolean hasStatus(
    ) {
        return this._has_status;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Any ValidationException from the schema check is turned into a false result below.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException maps to false. Runtime exceptions thrown during validation
            // still propagate to the caller.
            return false;
        }
        // Reached only when validate() returned without throwing.
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as XML through Castor's static Marshaller. The declared
        // ValidationException means an object that isValid() rejects can fail here too.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same content as the Writer overload, but delivered as SAX events to the handler instead
        // of as text.
        Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param vLinearPredictedNoiseSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeLinearPredictedNoiseSerializer(final LinearPredictedNoiseSerializer vLinearPredictedNoiseSerializer) {
        // Removes only the first entry equal to the argument by equals(); later duplicates stay.
        // Returns false and leaves the list unchanged when there is no match.
        boolean removed = _linearPredictedNoiseSerializerList.remove(vLinearPredictedNoiseSerializer);
        return removed;
    }

    /**
     * Sets the value of field 'dBMaxGain'.
     * 
     * @param dBMaxGain the value of field 'dBMaxGain'.
     */
    public void setDBMaxGain(final double dBMaxGain) {
        // Example: after setDBMaxGain(0.0), getDBMaxGain() gives 0.0 and hasDBMaxGain() gives
        // true. On a fresh object the getter also gives 0.0, but the has-method gives false.
        this._dBMaxGain = dBMaxGain;
        // The value and the flag are set together. Setting one without the other would make the
        // has-method disagree with the stored value.
        this._has_dBMaxGain = true;
    }

    /**
     * Sets the value of field 'dBMinGain'.
     * 
     * @param dBMinGain the value of field 'dBMinGain'.
     */
    public void setDBMinGain(final double dBMinGain) {
        this._dBMinGain = dBMinGain;
        this._has_dBMinGain = true;
    }

    /**
     * Sets the value of field 'dBSenseMicHeadroom'.
     * 
     * @param dBSenseMicHeadroom the value of field
     * 'dBSenseMicHeadroom'.
     */
    public void setDBSenseMicHeadroom(final double dBSenseMicHeadroom) {
        this._dBSenseMicHeadroom = dBSenseMicHeadroom;
        this._has_dBSenseMicHeadroom = true;
    }

    /**
     * Sets the value of field 'dBSenseMicPreampGain'.
     * 
     * @param dBSenseMicPreampGain the value of field
     * 'dBSenseMicPreampGain'.
     */
    public void setDBSenseMicPreampGain(final double dBSenseMicPreampGain) {
        this._dBSenseMicPreampGain = dBSenseMicPreampGain;
        this._has_dBSenseMicPreampGain = true;
    }

    /**
     * Sets the value of field 'dBThreshold'.
     * 
     * @param dBThreshold the value of field 'dBThreshold'.
     */
    public void setDBThreshold(final double dBThreshold) {
        this._dBThreshold = dBThreshold;
        this._has_dBThreshold = true;
    }

    /**
     * Sets the value of field 'dBTrackingLevel'.
     * 
     * @param dBTrackingLevel the value of field 'dBTrackingLevel'.
     */
    public void setDBTrackingLevel(final double dBTrackingLevel) {
        this._dBTrackingLevel = dBTrackingLevel;
        this._has_dBTrackingLevel = true;
    }

    /**
     * Sets the value of field 'enable'.
     * 
     * @param enable the value of field 'enable'.
     */
    public void setEnable(final int enable) {
        // Any int is stored as given. This setter checks no range; limits, if any, come only from
        // validate().
        this._enable = enable;
        this._has_enable = true;
    }

    /**
     * Sets the value of field 'linearCompression'.
     * 
     * @param linearCompression the value of field
     * 'linearCompression'.
     */
    public void setLinearCompression(final double linearCompression) {
        this._linearCompression = linearCompression;
        this._has_linearCompression = true;
    }

    /**
     * Sets the value of field 'linearGain'.
     * 
     * @param linearGain the value of field 'linearGain'.
     */
    public void setLinearGain(final double linearGain) {
        this._linearGain = linearGain;
        this._has_linearGain = true;
    }

    /**
     * Sets the value of field 'linearMaxGain'.
     * 
     * @param linearMaxGain the value of field 'linearMaxGain'.
     */
    public void setLinearMaxGain(final double linearMaxGain) {
        this._linearMaxGain = linearMaxGain;
        this._has_linearMaxGain = true;
    }

    /**
     * Sets the value of field 'linearMinGain'.
     * 
     * @param linearMinGain the value of field 'linearMinGain'.
     */
    public void setLinearMinGain(final double linearMinGain) {
        this._linearMinGain = linearMinGain;
        this._has_linearMinGain = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vLinearPredictedNoiseSerializer
     */
    public void setLinearPredictedNoiseSerializer(final int index, final LinearPredictedNoiseSerializer vLinearPredictedNoiseSerializer)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._linearPredictedNoiseSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting, so the count stays the same and the previous entry
        // is dropped from the list.
        this._linearPredictedNoiseSerializerList.set(index, vLinearPredictedNoiseSerializer);
    }

    /**
     * 
     * 
     * @param linearPredictedNoiseSerializerArray
     */
    public void setLinearPredictedNoiseSerializer(final LinearPredictedNoiseSerializer[] linearPredictedNoiseSerializerArray) {
        //-- copy array
        _linearPredictedNoiseSerializerList.clear();

        // A null array throws NullPointerException here, after the clear above, so the list is
        // already empty when that happens.
        for (int i = 0; i < linearPredictedNoiseSerializerArray.length; i++) {
                // Elements are copied by reference, nulls included. Changing the array afterwards
                // does not change the list, but changing an element object does.
                this._linearPredictedNoiseSerializerList.add(linearPredictedNoiseSerializerArray[i]);
        }
    }

    /**
     * Sets the value of field 'linearRoomCalibration'.
     * 
     * @param linearRoomCalibration the value of field
     * 'linearRoomCalibration'.
     */
    public void setLinearRoomCalibration(final double linearRoomCalibration) {
        this._linearRoomCalibration = linearRoomCalibration;
        this._has_linearRoomCalibration = true;
    }

    /**
     * Sets the value of field 'linearRoomCalibrationDerivative'.
     * 
     * @param linearRoomCalibrationDerivative the value of field
     * 'linearRoomCalibrationDerivative'.
     */
    public void setLinearRoomCalibrationDerivative(final double linearRoomCalibrationDerivative) {
        this._linearRoomCalibrationDerivative = linearRoomCalibrationDerivative;
        this._has_linearRoomCalibrationDerivative = true;
    }

    /**
     * Sets the value of field 'linearSignal'.
     * 
     * @param linearSignal the value of field 'linearSignal'.
     */
    public void setLinearSignal(final double linearSignal) {
        this._linearSignal = linearSignal;
        this._has_linearSignal = true;
    }

    /**
     * Sets the value of field 'linearSignalAndNoise'.
     * 
     * @param linearSignalAndNoise the value of field
     * 'linearSignalAndNoise'.
     */
    public void setLinearSignalAndNoise(final double linearSignalAndNoise) {
        this._linearSignalAndNoise = linearSignalAndNoise;
        this._has_linearSignalAndNoise = true;
    }

    /**
     * Sets the value of field 'linearSourceCalibration'.
     * 
     * @param linearSourceCalibration the value of field
     * 'linearSourceCalibration'.
     */
    public void setLinearSourceCalibration(final double linearSourceCalibration) {
        this._linearSourceCalibration = linearSourceCalibration;
        this._has_linearSourceCalibration = true;
    }

    /**
     * Sets the value of field 'linearThreshold'.
     * 
     * @param linearThreshold the value of field 'linearThreshold'.
     */
    public void setLinearThreshold(final double linearThreshold) {
        this._linearThreshold = linearThreshold;
        this._has_linearThreshold = true;
    }

    /**
     * Sets the value of field 'linearTrack'.
     * 
     * @param linearTrack the value of field 'linearTrack'.
     */
    public void setLinearTrack(final double linearTrack) {
        this._linearTrack = linearTrack;
        this._has_linearTrack = true;
    }

    /**
     * Sets the value of field 'mode'.
     * 
     * @param mode the value of field 'mode'.
     */
    public void setMode(final int mode) {
        this._mode = mode;
        this._has_mode = true;
    }

    /**
     * Sets the value of field 'movingAverageCount'.
     * 
     * @param movingAverageCount the value of field
     * 'movingAverageCount'.
     */
    public void setMovingAverageCount(final int movingAverageCount) {
        this._movingAverageCount = movingAverageCount;
        this._has_movingAverageCount = true;
    }

    /**
     * Sets the value of field 'phase'.
     * 
     * @param phase the value of field 'phase'.
     */
    public void setPhase(final int phase) {
        this._phase = phase;
        this._has_phase = true;
    }

    /**
     * Sets the value of field 'status'.
     * 
     * @param status the value of field 'status'.
     */
    public void setStatus(final int status) {
        this._status = status;
        // Like every setter in this class, it marks the field as present even when the value
        // equals the default.
        this._has_status = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.AutoVolumeAudioBlockSerializer
     */
    public static com.tellalin.pro.graceland.persistence.AutoVolumeAudioBlockSerializer unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory that builds a new instance from the reader's XML. The cast matches the
        // class passed to Castor.
        return (com.tellalin.pro.graceland.persistence.AutoVolumeAudioBlockSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.AutoVolumeAudioBlockSerializer.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call. It checks this object against its Castor schema
        // rules and signals failure only by throwing.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}

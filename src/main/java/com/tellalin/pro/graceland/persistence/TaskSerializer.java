package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.graceland.persistence.types.TaskSerializerValueDataTypeType;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class TaskSerializer.
 */
public class TaskSerializer implements java.io.Serializable {


	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/**
	 * This attribute contains the index of the group this task
	 * was instantiated from
	 */
	private int _groupIndex;

	/**
	 * keeps track of state for field: _groupIndex
	 */
	private boolean _has_groupIndex;

	/**
	 * This attribute contains the index of the chain within the
	 * group that this task acted on
	 */
	private int _chainIndex;

	/**
	 * keeps track of state for field: _chainIndex
	 */
	private boolean _has_chainIndex;

	/**
	 * This attribute contains the index of the block within the
	 * group and the chain that this task acted on
	 */
	private int _blockIndex;

	/**
	 * keeps track of state for field: _blockIndex
	 */
	private boolean _has_blockIndex;

	/**
	 * The specific audiocontrol being executed upon during the
	 * task
	 */
	private int _audioControlType;

	/**
	 * keeps track of state for field: _audioControlType
	 */
	private boolean _has_audioControlType;

	/**
	 * This value reflects which datatype is being stored for this
	 * item (integer, boolean, etc.)
	 */
	private TaskSerializerValueDataTypeType _valueDataType;

	/**
	 * This attribute represents a value referenced by this
	 * task.
	 */
	private boolean _booleanValue;

	/**
	 * keeps track of state for field: _booleanValue
	 */
	private boolean _has_booleanValue;

	/**
	 * This attribute represents a value referenced by this
	 * task.
	 */
	private int _integerValue;

	/**
	 * keeps track of state for field: _integerValue
	 */
	private boolean _has_integerValue;

	/**
	 * This attribute represents a value referenced by this
	 * task.
	 */
	private double _doubleValue;

	/**
	 * keeps track of state for field: _doubleValue
	 */
	private boolean _has_doubleValue;

	/**
	 * This field identifies the audio property being used by this
	 * task
	 */
	private java.lang.String _property;


	  //----------------/
	 //- Constructors -/
	//----------------/

	public TaskSerializer() {
		// A new instance has every has-flag false, every int 0, the double 0.0, and the property
		// and valueDataType null.
		super();
	}


	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method deleteBooleanValue.
	 */
	public void deleteBooleanValue(
			) {
		// Only the flag is cleared. The stored value stays, and getBooleanValue keeps returning
		// it, so callers must check hasBooleanValue to tell an absent value from false.
		this._has_booleanValue= false;
	}

	/**
	 * Method deleteDoubleValue.
	 */
	public void deleteDoubleValue(
			) {
		// As with deleteBooleanValue, getDoubleValue still returns the old number after this call.
		this._has_doubleValue= false;
	}

	/**
	 * Method deleteIntegerValue.
	 */
	public void deleteIntegerValue(
			) {
		// As with deleteBooleanValue, getIntegerValue still returns the old number after this
		// call.
		this._has_integerValue= false;
	}

	/**
	 * Returns the value of field 'audioControlType'. The field
	 * 'audioControlType' has the following description: The
	 * specific audiocontrol being executed upon during the task
	 * 
	 * @return the value of field 'AudioControlType'.
	 */
	public int getAudioControlType(
			){
		// Returns 0 when never set, which looks the same as an explicit 0. Use hasAudioControlType
		// to tell the two apart.
		return this._audioControlType;
	}

	/**
	 * Returns the value of field 'blockIndex'. The field
	 * 'blockIndex' has the following description: This attribute
	 * contains the index of the block within the group and the
	 * chain that this task acted on
	 * 
	 * @return the value of field 'BlockIndex'.
	 */
	public int getBlockIndex(
			){
		// Returns 0 when never set. Use hasBlockIndex to tell that apart from an explicit index of
		// 0.
		return this._blockIndex;
	}

	/**
	 * Returns the value of field 'booleanValue'. The field
	 * 'booleanValue' has the following description: This
	 * attribute represents a value referenced by this task.
	 * 
	 * @return the value of field 'BooleanValue'.
	 */
	public boolean getBooleanValue(
			){
		return this._booleanValue;
	}

	/**
	 * Returns the value of field 'chainIndex'. The field
	 * 'chainIndex' has the following description: This attribute
	 * contains the index of the chain within the group that this
	 * task acted on
	 * 
	 * @return the value of field 'ChainIndex'.
	 */
	public int getChainIndex(
			){
		// Returns 0 when never set. Use hasChainIndex to tell that apart from an explicit index of
		// 0.
		return this._chainIndex;
	}

	/**
	 * Returns the value of field 'doubleValue'. The field
	 * 'doubleValue' has the following description: This attribute
	 * represents a value referenced by this task.
	 * 
	 * @return the value of field 'DoubleValue'.
	 */
	public double getDoubleValue(
			){
		return this._doubleValue;
	}

	/**
	 * Returns the value of field 'groupIndex'. The field
	 * 'groupIndex' has the following description: This attribute
	 * contains the index of the group this task was instantiated
	 * from
	 * 
	 * @return the value of field 'GroupIndex'.
	 */
	public int getGroupIndex(
			){
		// Returns 0 when never set. Use hasGroupIndex to tell that apart from an explicit index of
		// 0.
		return this._groupIndex;
	}

	/**
	 * Returns the value of field 'integerValue'. The field
	 * 'integerValue' has the following description: This
	 * attribute represents a value referenced by this task.
	 * 
	 * @return the value of field 'IntegerValue'.
	 */
	public int getIntegerValue(
			){
		return this._integerValue;
	}

	/**
	 * Returns the value of field 'property'. The field 'property'
	 * has the following description: This field identifies the
	 * audio property being used by this task
	 * 
	 * @return the value of field 'Property'.
	 */
	public java.lang.String getProperty(
			){
		return this._property;
	}

	/**
	 * Returns the value of field 'valueDataType'. The field
	 * 'valueDataType' has the following description: This value
	 * reflects which datatype is being stored for this item
	 * (integer, boolean, etc.)
	 * 
	 * @return the value of field 'ValueDataType'.
	 */
	public TaskSerializerValueDataTypeType getValueDataType(
			){
		return this._valueDataType;
	}

	/**
	 * Method hasAudioControlType.
	 * 
	 * @return true if AudioControlType has been set
	 */
	public boolean hasAudioControlType(
			){
		// This class has no delete method for this field, so once set the flag stays true for the
		// life of the object.
		return this._has_audioControlType;
	}

	/**
	 * Method hasBlockIndex.
	 * 
	 * @return true if BlockIndex has been set
	 */
	public boolean hasBlockIndex(
			){
		return this._has_blockIndex;
	}

	/**
	 * Method hasBooleanValue.
	 * 
	 * @return true if BooleanValue has been set
	 */
	public boolean hasBooleanValue(
			){
		return this._has_booleanValue;
	}

	/**
	 * Method hasChainIndex.
	 * 
	 * @return true if ChainIndex has been set
	 */
	public boolean hasChainIndex(
			){
		return this._has_chainIndex;
	}

	/**
	 * Method hasDoubleValue.
	 * 
	 * @return true if DoubleValue has been set
	 */
	public boolean hasDoubleValue(
			){
		return this._has_doubleValue;
	}

	/**
	 * Method hasGroupIndex.
	 * 
	 * @return true if GroupIndex has been set
	 */
	public boolean hasGroupIndex(
			){
		return this._has_groupIndex;
	}

	/**
	 * Method hasIntegerValue.
	 * 
	 * @return true if IntegerValue has been set
	 */
	public boolean hasIntegerValue(
			){
		return this._has_integerValue;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid(
			) {
		try {
			// Only ValidationException is turned into false. Any other exception still propagates.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void marshal(
			java.io.Writer out)
					throws org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws java.io.IOException if an IOException occurs during
	 * marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 */
	public void marshal(
			org.xml.sax.ContentHandler handler)
					throws java.io.IOException, org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'audioControlType'. The field
	 * 'audioControlType' has the following description: The
	 * specific audiocontrol being executed upon during the task
	 * 
	 * @param audioControlType the value of field
	 * 'audioControlType'.
	 */
	public void setAudioControlType(
			int audioControlType){
		// Any value, including 0 or a negative number, marks the field as set. There is no range
		// check here.
		this._audioControlType = audioControlType;
		this._has_audioControlType = true;
	}

	/**
	 * Sets the value of field 'blockIndex'. The field 'blockIndex'
	 * has the following description: This attribute contains the
	 * index of the block within the group and the chain that this
	 * task acted on
	 * 
	 * @param blockIndex the value of field 'blockIndex'.
	 */
	public void setBlockIndex(
			int blockIndex){
		this._blockIndex = blockIndex;
		this._has_blockIndex = true;
	}

	/**
	 * Sets the value of field 'booleanValue'. The field
	 * 'booleanValue' has the following description: This
	 * attribute represents a value referenced by this task.
	 * 
	 * @param booleanValue the value of field 'booleanValue'.
	 */
	public void setBooleanValue(
			boolean booleanValue){
		// Setting false still marks the field as present, unlike deleteBooleanValue, which marks
		// it absent.
		this._booleanValue = booleanValue;
		this._has_booleanValue = true;
	}

	/**
	 * Sets the value of field 'chainIndex'. The field 'chainIndex'
	 * has the following description: This attribute contains the
	 * index of the chain within the group that this task acted on
	 * 
	 * @param chainIndex the value of field 'chainIndex'.
	 */
	public void setChainIndex(
			int chainIndex){
		this._chainIndex = chainIndex;
		this._has_chainIndex = true;
	}

	/**
	 * Sets the value of field 'doubleValue'. The field
	 * 'doubleValue' has the following description: This attribute
	 * represents a value referenced by this task.
	 * 
	 * @param doubleValue the value of field 'doubleValue'.
	 */
	public void setDoubleValue(
			double doubleValue){
		// Any double, including NaN or an infinity, is stored and marks the field as set.
		this._doubleValue = doubleValue;
		this._has_doubleValue = true;
	}

	/**
	 * Sets the value of field 'groupIndex'. The field 'groupIndex'
	 * has the following description: This attribute contains the
	 * index of the group this task was instantiated from
	 * 
	 * @param groupIndex the value of field 'groupIndex'.
	 */
	public void setGroupIndex(
			int groupIndex){
		this._groupIndex = groupIndex;
		this._has_groupIndex = true;
	}

	/**
	 * Sets the value of field 'integerValue'. The field
	 * 'integerValue' has the following description: This
	 * attribute represents a value referenced by this task.
	 * 
	 * @param integerValue the value of field 'integerValue'.
	 */
	public void setIntegerValue(
			int integerValue){
		// Setting this does not clear the boolean or double value, so more than one value field
		// can be present at once. valueDataType is not changed either.
		this._integerValue = integerValue;
		this._has_integerValue = true;
	}

	/**
	 * Sets the value of field 'property'. The field 'property' has
	 * the following description: This field identifies the audio
	 * property being used by this task
	 * 
	 * @param property the value of field 'property'.
	 */
	public void setProperty(
			java.lang.String property){
		// The property has no has-flag, so null is the only way it shows as unset.
		this._property = property;
	}

	/**
	 * Sets the value of field 'valueDataType'. The field
	 * 'valueDataType' has the following description: This value
	 * reflects which datatype is being stored for this item
	 * (integer, boolean, etc.)
	 * 
	 * @param valueDataType the value of field 'valueDataType'.
	 */
	public void setValueDataType(
			TaskSerializerValueDataTypeType valueDataType){
		// Not checked against which value fields are present. Keeping this type in step with
		// setIntegerValue, setBooleanValue or setDoubleValue is up to the caller.
		this._valueDataType = valueDataType;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @return the unmarshaled object
	 */
	public static com.tellalin.pro.graceland.persistence.TaskSerializer unmarshal(
			java.io.Reader reader)
					throws org.exolab.castor.xml.MarshalException,
					org.exolab.castor.xml.ValidationException {
		// The class argument tells the Unmarshaller which root type to build from the XML.
		return (com.tellalin.pro.graceland.persistence.TaskSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.TaskSerializer.class, reader);
	}

	/**
	 * Method validate.
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void validate(
			)
					throws org.exolab.castor.xml.ValidationException {
		Validator validator = new Validator();
		// A new Validator is created for every call, so no state carries over between validations.
		validator.validate(this);
	}

}

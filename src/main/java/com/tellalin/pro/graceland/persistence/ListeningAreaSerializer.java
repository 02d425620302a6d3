package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

/**
 * Class ListeningAreaSerializer.
 */
public class ListeningAreaSerializer implements java.io.Serializable {

	// ----------------/
	// - Class/Member Variables -/
	// ----------------/

	/**
	 * Field _name
	 */
	private java.lang.String _name;

	/**
	 * Field _reference
	 */
	private java.lang.String _reference;

	/**
	 * Field _type
	 */
	private com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType _type;

	/**
	 * Field _loudnessSetting
	 */
	private com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType _loudnessSetting;

	/**
	 * Field _responseSetting
	 */
	private com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType _responseSetting;

	/**
	 * Field _coverageSetting
	 */
	private com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType _coverageSetting;

	/**
	 * Field _floor
	 */
	private double _floor;

	/**
	 * keeps track of state for field: _floor
	 */
	private boolean _has_floor;

	/**
	 * Field _ceiling
	 */
	private double _ceiling;

	/**
	 * keeps track of state for field: _ceiling
	 */
	private boolean _has_ceiling;

	/**
	 * Field _SPL
	 */
	private double _SPL;

	/**
	 * keeps track of state for field: _SPL
	 */
	private boolean _has_SPL;

	/**
	 * Field _midVariance
	 */
	private double _midVariance;

	/**
	 * keeps track of state for field: _midVariance
	 */
	private boolean _has_midVariance;

	/**
	 * Field _bassVariance
	 */
	private double _bassVariance;

	/**
	 * keeps track of state for field: _bassVariance
	 */
	private boolean _has_bassVariance;

	/**
	 * Field _samplingDensity
	 */
	private double _samplingDensity;

	/**
	 * keeps track of state for field: _samplingDensity
	 */
	private boolean _has_samplingDensity;

	/**
	 * Field _listeningHeight
	 */
	private double _listeningHeight;

	/**
	 * keeps track of state for field: _listeningHeight
	 */
	private boolean _has_listeningHeight;

	/**
	 * Field _budgetRangeLow
	 */
	private double _budgetRangeLow;

	/**
	 * keeps track of state for field: _budgetRangeLow
	 */
	private boolean _has_budgetRangeLow;

	/**
	 * Field _budgetRangeHigh
	 */
	private double _budgetRangeHigh;

	/**
	 * keeps track of state for field: _budgetRangeHigh
	 */
	private boolean _has_budgetRangeHigh;

	/**
	 * Field _notesSerializer
	 */
	private com.tellalin.pro.graceland.persistence.NotesSerializer _notesSerializer;

	/**
	 * Field _systemFeaturesSerializer
	 */
	private com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer _systemFeaturesSerializer;

	/**
	 * Field _areaSerializerList
	 */
	private java.util.ArrayList _areaSerializerList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public ListeningAreaSerializer() {
		super();
		_areaSerializerList = new ArrayList();
	} // -- com.tellalin.pro.graceland.persistence.ListeningAreaSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addAreaSerializer
	 * 
	 * @param vAreaSerializer
	 */
	public void addAreaSerializer(
			com.tellalin.pro.graceland.persistence.AreaSerializer vAreaSerializer)
			throws java.lang.IndexOutOfBoundsException {
		_areaSerializerList.add(vAreaSerializer);
	} // -- void addAreaSerializer(com.tellalin.pro.graceland.persistence.AreaSerializer)

	/**
	 * Method addAreaSerializer
	 * 
	 * @param index
	 * @param vAreaSerializer
	 */
	public void addAreaSerializer(
			int index,
			com.tellalin.pro.graceland.persistence.AreaSerializer vAreaSerializer)
			throws java.lang.IndexOutOfBoundsException {
		_areaSerializerList.add(index, vAreaSerializer);
	} // -- void addAreaSerializer(int,
		// com.tellalin.pro.graceland.persistence.AreaSerializer)

	/**
	 * Method clearAreaSerializer
	 */
	public void clearAreaSerializer() {
		_areaSerializerList.clear();
	} // -- void clearAreaSerializer()

	/**
	 * Method deleteBudgetRangeHigh
	 */
	public void deleteBudgetRangeHigh() {
		this._has_budgetRangeHigh = false;
	} // -- void deleteBudgetRangeHigh()

	/**
	 * Method deleteBudgetRangeLow
	 */
	public void deleteBudgetRangeLow() {
		this._has_budgetRangeLow = false;
	} // -- void deleteBudgetRangeLow()

	/**
	 * Method enumerateAreaSerializer
	 */
	public java.util.Enumeration enumerateAreaSerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(
				_areaSerializerList.iterator());
	} // -- java.util.Enumeration enumerateAreaSerializer()

	/**
	 * Method getAreaSerializer
	 * 
	 * @param index
	 */
	public com.tellalin.pro.graceland.persistence.AreaSerializer getAreaSerializer(
			int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _areaSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}

		return (com.tellalin.pro.graceland.persistence.AreaSerializer) _areaSerializerList
				.get(index);
	} // -- com.tellalin.pro.graceland.persistence.AreaSerializer
		// getAreaSerializer(int)

	/**
	 * Method getAreaSerializer
	 */
	public com.tellalin.pro.graceland.persistence.AreaSerializer[] getAreaSerializer() {
		int size = _areaSerializerList.size();
		com.tellalin.pro.graceland.persistence.AreaSerializer[] mArray = new com.tellalin.pro.graceland.persistence.AreaSerializer[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (com.tellalin.pro.graceland.persistence.AreaSerializer) _areaSerializerList
					.get(index);
		}
		return mArray;
	} // -- com.tellalin.pro.graceland.persistence.AreaSerializer[]
		// getAreaSerializer()

	/**
	 * Method getAreaSerializerCount
	 */
	public int getAreaSerializerCount() {
		return _areaSerializerList.size();
	} // -- int getAreaSerializerCount()

	/**
	 * Method getBassVariance Returns the value of field 'bassVariance'.
	 * 
	 * @return the value of field 'BassVariance'.
	 */
	public double getBassVariance() {
		return this._bassVariance;
	} // -- double getBassVariance()

	/**
	 * Method getBudgetRangeHigh Returns the value of field
	 * 'budgetRangeHigh'.
	 * 
	 * @return the value of field 'BudgetRangeHigh'.
	 */
	public double getBudgetRangeHigh() {
		return this._budgetRangeHigh;
	} // -- double getBudgetRangeHigh()

	/**
	 * Method getBudgetRangeLow Returns the value of field
	 * 'budgetRangeLow'.
	 * 
	 * @return the value of field 'BudgetRangeLow'.
	 */
	public double getBudgetRangeLow() {
		return this._budgetRangeLow;
	} // -- double getBudgetRangeLow()

	/**
	 * Method getCeiling Returns the value of field 'ceiling'.
	 * 
	 * @return the value of field 'Ceiling'.
	 */
	public double getCeiling() {
		return this._ceiling;
	} // -- double getCeiling()

	/**
	 * Method getCoverageSetting Returns the value of field
	 * 'coverageSetting'.
	 * 
	 * @return the value of field 'CoverageSetting'.
	 */
	public com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType getCoverageSetting() {
		return this._coverageSetting;
	} // --
		// com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType
		// getCoverageSetting()

	/**
	 * Method getFloor Returns the value of field 'floor'.
	 * 
	 * @return the value of field 'Floor'.
	 */
	public double getFloor() {
		return this._floor;
	} // -- double getFloor()

	/**
	 * Method getListeningHeight Returns the value of field
	 * 'listeningHeight'.
	 * 
	 * @return the value of field 'ListeningHeight'.
	 */
	public double getListeningHeight() {
		return this._listeningHeight;
	} // -- double getListeningHeight()

	/**
	 * Method getLoudnessSetting Returns the value of field
	 * 'loudnessSetting'.
	 * 
	 * @return the value of field 'LoudnessSetting'.
	 */
	public com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType getLoudnessSetting() {
		return this._loudnessSetting;
	} // --
		// com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType
		// getLoudnessSetting()

	/**
	 * Method getMidVariance Returns the value of field 'midVariance'.
	 * 
	 * @return the value of field 'MidVariance'.
	 */
	public double getMidVariance() {
		return this._midVariance;
	} // -- double getMidVariance()

	/**
	 * Method getName Returns the value of field 'name'.
	 * 
	 * @return the value of field 'Name'.
	 */
	public java.lang.String getName() {
		return this._name;
	} // -- java.lang.String getName()

	/**
	 * Method getNotesSerializer Returns the value of field
	 * 'notesSerializer'.
	 * 
	 * @return the value of field 'NotesSerializer'.
	 */
	public com.tellalin.pro.graceland.persistence.NotesSerializer getNotesSerializer() {
		return this._notesSerializer;
	} // -- com.tellalin.pro.graceland.persistence.NotesSerializer
		// getNotesSerializer()

	/**
	 * Method getReference Returns the value of field 'reference'.
	 * 
	 * @return the value of field 'Reference'.
	 */
	public java.lang.String getReference() {
		return this._reference;
	} // -- java.lang.String getReference()

	/**
	 * Method getResponseSetting Returns the value of field
	 * 'responseSetting'.
	 * 
	 * @return the value of field 'ResponseSetting'.
	 */
	public com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType getResponseSetting() {
		return this._responseSetting;
	} // --
		// com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType
		// getResponseSetting()

	/**
	 * Method getSPL Returns the value of field 'SPL'.
	 * 
	 * @return the value of field 'SPL'.
	 */
	public double getSPL() {
		return this._SPL;
	} // -- double getSPL()

	/**
	 * Method getSamplingDensity Returns the value of field
	 * 'samplingDensity'.
	 * 
	 * @return the value of field 'SamplingDensity'.
	 */
	public double getSamplingDensity() {
		return this._samplingDensity;
	} // -- double getSamplingDensity()

	/**
	 * Method getSystemFeaturesSerializer Returns the value of field
	 * 'systemFeaturesSerializer'.
	 * 
	 * @return the value of field 'SystemFeaturesSerializer'.
	 */
	public com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer getSystemFeaturesSerializer() {
		return this._systemFeaturesSerializer;
	} // --
		// com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer
		// getSystemFeaturesSerializer()

	/**
	 * Method getType Returns the value of field 'type'.
	 * 
	 * @return the value of field 'Type'.
	 */
	public com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType getType() {
		return this._type;
	} // --
		// com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType
		// getType()

	/**
	 * Method hasBassVariance
	 */
	public boolean hasBassVariance() {
		return this._has_bassVariance;
	} // -- boolean hasBassVariance()

	/**
	 * Method hasBudgetRangeHigh
	 */
	public boolean hasBudgetRangeHigh() {
		return this._has_budgetRangeHigh;
	} // -- boolean hasBudgetRangeHigh()

	/**
	 * Method hasBudgetRangeLow
	 */
	public boolean hasBudgetRangeLow() {
		return this._has_budgetRangeLow;
	} // -- boolean hasBudgetRangeLow()

	/**
	 * Method hasCeiling
	 */
	public boolean hasCeiling() {
		return this._has_ceiling;
	} // -- boolean hasCeiling()

	/**
	 * Method hasFloor
	 */
	public boolean hasFloor() {
		return this._has_floor;
	} // -- boolean hasFloor()

	/**
	 * Method hasListeningHeight
	 */
	public boolean hasListeningHeight() {
		return this._has_listeningHeight;
	} // -- boolean hasListeningHeight()

	/**
	 * Method hasMidVariance
	 */
	public boolean hasMidVariance() {
		return this._has_midVariance;
	} // -- boolean hasMidVariance()

	/**
	 * Method hasSPL
	 */
	public boolean hasSPL() {
		return this._has_SPL;
	} // -- boolean hasSPL()

	/**
	 * Method hasSamplingDensity
	 */
	public boolean hasSamplingDensity() {
		return this._has_samplingDensity;
	} // -- boolean hasSamplingDensity()

	/**
	 * Method isValid
	 */
	public boolean isValid() {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} // -- boolean isValid()

	/**
	 * Method marshal
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Method removeAreaSerializer
	 * 
	 * @param vAreaSerializer
	 */
	public boolean removeAreaSerializer(
			com.tellalin.pro.graceland.persistence.AreaSerializer vAreaSerializer) {
		boolean removed = _areaSerializerList.remove(vAreaSerializer);
		return removed;
	} // -- boolean
		// removeAreaSerializer(com.tellalin.pro.graceland.persistence.AreaSerializer)

	/**
	 * Method setAreaSerializer
	 * 
	 * @param index
	 * @param vAreaSerializer
	 */
	public void setAreaSerializer(
			int index,
			com.tellalin.pro.graceland.persistence.AreaSerializer vAreaSerializer)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _areaSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		_areaSerializerList.set(index, vAreaSerializer);
	} // -- void setAreaSerializer(int,
		// com.tellalin.pro.graceland.persistence.AreaSerializer)

	/**
	 * Method setAreaSerializer
	 * 
	 * @param areaSerializerArray
	 */
	public void setAreaSerializer(
			com.tellalin.pro.graceland.persistence.AreaSerializer[] areaSerializerArray) {
		// -- copy array
		_areaSerializerList.clear();
		for (int i = 0; i < areaSerializerArray.length; i++) {
			_areaSerializerList.add(areaSerializerArray[i]);
		}
	} // -- void
		// setAreaSerializer(com.tellalin.pro.graceland.persistence.AreaSerializer[])

	/**
	 * Method setBassVariance Sets the value of field 'bassVariance'.
	 * 
	 * @param bassVariance
	 *            the value of field 'bassVariance'.
	 */
	public void setBassVariance(double bassVariance) {
		this._bassVariance = bassVariance;
		this._has_bassVariance = true;
	} // -- void setBassVariance(double)

	/**
	 * Method setBudgetRangeHigh Sets the value of field
	 * 'budgetRangeHigh'.
	 * 
	 * @param budgetRangeHigh
	 *            the value of field 'budgetRangeHigh'.
	 */
	public void setBudgetRangeHigh(double budgetRangeHigh) {
		this._budgetRangeHigh = budgetRangeHigh;
		this._has_budgetRangeHigh = true;
	} // -- void setBudgetRangeHigh(double)

	/**
	 * Method setBudgetRangeLow Sets the value of field
	 * 'budgetRangeLow'.
	 * 
	 * @param budgetRangeLow
	 *            the value of field 'budgetRangeLow'.
	 */
	public void setBudgetRangeLow(double budgetRangeLow) {
		this._budgetRangeLow = budgetRangeLow;
		this._has_budgetRangeLow = true;
	} // -- void setBudgetRangeLow(double)

	/**
	 * Method setCeiling Sets the value of field 'ceiling'.
	 * 
	 * @param ceiling
	 *            the value of field 'ceiling'.
	 */
	public void setCeiling(double ceiling) {
		this._ceiling = ceiling;
		this._has_ceiling = true;
	} // -- void setCeiling(double)

	/**
	 * Method setCoverageSetting Sets the value of field
	 * 'coverageSetting'.
	 * 
	 * @param coverageSetting
	 *            the value of field 'coverageSetting'.
	 */
	public void setCoverageSetting(
			com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType coverageSetting) {
		this._coverageSetting = coverageSetting;
	} // --
		// void
		// setCoverageSetting(com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerCoverageSettingType)

	/**
	 * Method setFloor Sets the value of field 'floor'.
	 * 
	 * @param floor
	 *            the value of field 'floor'.
	 */
	public void setFloor(double floor) {
		this._floor = floor;
		this._has_floor = true;
	} // -- void setFloor(double)

	/**
	 * Method setListeningHeight Sets the value of field
	 * 'listeningHeight'.
	 * 
	 * @param listeningHeight
	 *            the value of field 'listeningHeight'.
	 */
	public void setListeningHeight(double listeningHeight) {
		this._listeningHeight = listeningHeight;
		this._has_listeningHeight = true;
	} // -- void setListeningHeight(double)

	/**
	 * Method setLoudnessSetting Sets the value of field
	 * 'loudnessSetting'.
	 * 
	 * @param loudnessSetting
	 *            the value of field 'loudnessSetting'.
	 */
	public void setLoudnessSetting(
			com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType loudnessSetting) {
		this._loudnessSetting = loudnessSetting;
	} // --
		// void
		// setLoudnessSetting(com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerLoudnessSettingType)

	/**
	 * Method setMidVariance Sets the value of field 'midVariance'.
	 * 
	 * @param midVariance
	 *            the value of field 'midVariance'.
	 */
	public void setMidVariance(double midVariance) {
		this._midVariance = midVariance;
		this._has_midVariance = true;
	} // -- void setMidVariance(double)

	/**
	 * Method setName Sets the value of field 'name'.
	 * 
	 * @param name
	 *            the value of field 'name'.
	 */
	public void setName(java.lang.String name) {
		this._name = name;
	} // -- void setName(java.lang.String)

	/**
	 * Method setNotesSerializer Sets the value of field
	 * 'notesSerializer'.
	 * 
	 * @param notesSerializer
	 *            the value of field 'notesSerializer'.
	 */
	public void setNotesSerializer(
			com.tellalin.pro.graceland.persistence.NotesSerializer notesSerializer) {
		this._notesSerializer = notesSerializer;
	} // -- void
		// setNotesSerializer(com.tellalin.pro.graceland.persistence.NotesSerializer)

	/**
	 * Method setReference Sets the value of field 'reference'.
	 * 
	 * @param reference
	 *            the value of field 'reference'.
	 */
	public void setReference(java.lang.String reference) {
		this._reference = reference;
	} // -- void setReference(java.lang.String)

	/**
	 * Method setResponseSetting Sets the value of field
	 * 'responseSetting'.
	 * 
	 * @param responseSetting
	 *            the value of field 'responseSetting'.
	 */
	public void setResponseSetting(
			com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType responseSetting) {
		this._responseSetting = responseSetting;
	} // --
		// void
		// setResponseSetting(com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerResponseSettingType)

	/**
	 * Method setSPL Sets the value of field 'SPL'.
	 * 
	 * @param SPL
	 *            the value of field 'SPL'.
	 */
	public void setSPL(double SPL) {
		this._SPL = SPL;
		this._has_SPL = true;
	} // -- void setSPL(double)

	/**
	 * Method setSamplingDensity Sets the value of field
	 * 'samplingDensity'.
	 * 
	 * @param samplingDensity
	 *            the value of field 'samplingDensity'.
	 */
	public void setSamplingDensity(double samplingDensity) {
		this._samplingDensity = samplingDensity;
		this._has_samplingDensity = true;
	} // -- void setSamplingDensity(double)

	/**
	 * Method setSystemFeaturesSerializer Sets the value of field
	 * 'systemFeaturesSerializer'.
	 * 
	 * @param systemFeaturesSerializer
	 *            the value of field 'systemFeaturesSerializer'.
	 */
	public void setSystemFeaturesSerializer(
			com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer systemFeaturesSerializer) {
		this._systemFeaturesSerializer = systemFeaturesSerializer;
	} // --
		// void
		// setSystemFeaturesSerializer(com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer)

	/**
	 * Method setType Sets the value of field 'type'.
	 * 
	 * @param type
	 *            the value of field 'type'.
	 */
	public void setType(
			com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType type) {
		this._type = type;
	} // -- void
		// setType(com.tellalin.pro.graceland.persistence.types.ListeningAreaSerializerTypeType)

	/**
	 * Method unmarshal
	 * 
	 * @param reader
	 */
	public static com.tellalin.pro.graceland.persistence.ListeningAreaSerializer unmarshal(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (com.tellalin.pro.graceland.persistence.ListeningAreaSerializer) org.exolab.castor.xml.Unmarshaller
				.unmarshal(
						com.tellalin.pro.graceland.persistence.ListeningAreaSerializer.class,
						reader);
	} // -- com.tellalin.pro.graceland.persistence.ListeningAreaSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} // -- void validate()

}

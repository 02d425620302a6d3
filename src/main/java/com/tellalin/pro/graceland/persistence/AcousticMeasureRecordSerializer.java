package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Holds one measurement: floor and ceiling, overall, mid and bass SPL, mid and bass variance, and
 * level, coverage and bandwidth penalties. It is read and written as XML through Castor. Every
 * double carries a has-flag because a primitive cannot show that it was never set. listeningArea
 * is an Object and uses null for that instead.
 */
public class AcousticMeasureRecordSerializer implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private double _floor;

	/**
	 * keeps track of state for field: _floor
	 */
	private boolean _has_floor;

	private double _ceiling;

	/**
	 * keeps track of state for field: _ceiling
	 */
	private boolean _has_ceiling;

	private double _spl;

	/**
	 * keeps track of state for field: _spl
	 */
	private boolean _has_spl;

	private double _midSpl;

	/**
	 * keeps track of state for field: _midSpl
	 */
	private boolean _has_midSpl;

	private double _bassSpl;

	/**
	 * keeps track of state for field: _bassSpl
	 */
	private boolean _has_bassSpl;

	private double _midVariance;

	/**
	 * keeps track of state for field: _midVariance
	 */
	private boolean _has_midVariance;

	private double _bassVariance;

	/**
	 * keeps track of state for field: _bassVariance
	 */
	private boolean _has_bassVariance;

	private double _levelPenalty;

	/**
	 * keeps track of state for field: _levelPenalty
	 */
	private boolean _has_levelPenalty;

	private double _coveragePenalty;

	/**
	 * keeps track of state for field: _coveragePenalty
	 */
	private boolean _has_coveragePenalty;

	private double _bandwidthPenalty;

	/**
	 * keeps track of state for field: _bandwidthPenalty
	 */
	private boolean _has_bandwidthPenalty;

	/**
	 * This field has no flag, and null means unset. Any object type can be stored here, so readers
	 * must check the type themselves.
	 */
	private java.lang.Object _listeningArea;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public AcousticMeasureRecordSerializer() {
		super();
	} // -- com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer()

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'bandwidthPenalty'.
	 * 
	 * @return the value of field 'bandwidthPenalty'.
	 */
	public double getBandwidthPenalty() {
		// Like every double getter in this class, returns 0.0 when the field was never set. The
		// matching has-method is the only way to tell the two apart.
		return this._bandwidthPenalty;
	} // -- double getBandwidthPenalty()

	/**
	 * Returns the value of field 'bassSpl'.
	 * 
	 * @return the value of field 'bassSpl'.
	 */
	public double getBassSpl() {
		return this._bassSpl;
	} // -- double getBassSpl()

	/**
	 * Returns the value of field 'bassVariance'.
	 * 
	 * @return the value of field 'bassVariance'.
	 */
	public double getBassVariance() {
		return this._bassVariance;
	} // -- double getBassVariance()

	/**
	 * Returns the value of field 'ceiling'.
	 * 
	 * @return the value of field 'ceiling'.
	 */
	public double getCeiling() {
		return this._ceiling;
	} // -- double getCeiling()

	/**
	 * Returns the value of field 'coveragePenalty'.
	 * 
	 * @return the value of field 'coveragePenalty'.
	 */
	public double getCoveragePenalty() {
		return this._coveragePenalty;
	} // -- double getCoveragePenalty()

	/**
	 * Returns the value of field 'floor'.
	 * 
	 * @return the value of field 'floor'.
	 */
	public double getFloor() {
		return this._floor;
	} // -- double getFloor()

	/**
	 * Returns the value of field 'levelPenalty'.
	 * 
	 * @return the value of field 'levelPenalty'.
	 */
	public double getLevelPenalty() {
		return this._levelPenalty;
	} // -- double getLevelPenalty()

	/**
	 * Returns the value of field 'listeningArea'.
	 * 
	 * @return the value of field 'listeningArea'.
	 */
	public java.lang.Object getListeningArea() {
		return this._listeningArea;
	} // -- java.lang.Object getListeningArea()

	/**
	 * Returns the value of field 'midSpl'.
	 * 
	 * @return the value of field 'midSpl'.
	 */
	public double getMidSpl() {
		return this._midSpl;
	} // -- double getMidSpl()

	/**
	 * Returns the value of field 'midVariance'.
	 * 
	 * @return the value of field 'midVariance'.
	 */
	public double getMidVariance() {
		return this._midVariance;
	} // -- double getMidVariance()

	/**
	 * Returns the value of field 'spl'.
	 * 
	 * @return the value of field 'spl'.
	 */
	public double getSpl() {
		return this._spl;
	} // -- double getSpl()

	/**
	 * Method hasBandwidthPenalty.
	 * 
	 * @return true if BandwidthPenalty has been set
	 */
	public boolean hasBandwidthPenalty() {
		return this._has_bandwidthPenalty;
	} // -- boolean hasBandwidthPenalty()

	/**
	 * Method hasBassSpl.
	 * 
	 * @return true if BassSpl has been set
	 */
	public boolean hasBassSpl() {
		return this._has_bassSpl;
	} // -- boolean hasBassSpl()

	/**
	 * Method hasBassVariance.
	 * 
	 * @return true if BassVariance has been set
	 */
	public boolean hasBassVariance() {
		return this._has_bassVariance;
	} // -- boolean hasBassVariance()

	/**
	 * Method hasCeiling.
	 * 
	 * @return true if Ceiling has been set
	 */
	public boolean hasCeiling() {
		return this._has_ceiling;
	} // -- boolean hasCeiling()

	/**
	 * Method hasCoveragePenalty.
	 * 
	 * @return true if CoveragePenalty has been set
	 */
	public boolean hasCoveragePenalty() {
		return this._has_coveragePenalty;
	} // -- boolean hasCoveragePenalty()

	/**
	 * Method hasFloor.
	 * 
	 * @return true if Floor has been set
	 */
	public boolean hasFloor() {
		return this._has_floor;
	} // -- boolean hasFloor()

	/**
	 * Method hasLevelPenalty.
	 * 
	 * @return true if LevelPenalty has been set
	 */
	public boolean hasLevelPenalty() {
		return this._has_levelPenalty;
	} // -- boolean hasLevelPenalty()

	/**
	 * Method hasMidSpl.
	 * 
	 * @return true if MidSpl has been set
	 */
	public boolean hasMidSpl() {
		return this._has_midSpl;
	} // -- boolean hasMidSpl()

	/**
	 * Method hasMidVariance.
	 * 
	 * @return true if MidVariance has been set
	 */
	public boolean hasMidVariance() {
		return this._has_midVariance;
	} // -- boolean hasMidVariance()

	/**
	 * Method hasSpl.
	 * 
	 * @return true if Spl has been set
	 */
	public boolean hasSpl() {
		return this._has_spl;
	} // -- boolean hasSpl()

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Only ValidationException becomes false. Other exceptions from validate still propagate.
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} // -- boolean isValid()

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Can fail with ValidationException, so isValid is the way to check beforehand without
		// catching.
		Marshaller.marshal(this, out);
	} // -- void marshal(java.io.Writer)

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
			org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	} // -- void marshal(org.xml.sax.ContentHandler)

	/**
	 * Sets the value of field 'bandwidthPenalty'.
	 * 
	 * @param bandwidthPenalty the value of field 'bandwidthPenalty'
	 */
	public void setBandwidthPenalty(double bandwidthPenalty) {
		this._bandwidthPenalty = bandwidthPenalty;
		// The flag is raised for any value, including 0 and NaN, and no method here lowers it.
		// Every double setter in this class behaves the same.
		this._has_bandwidthPenalty = true;
	} // -- void setBandwidthPenalty(double)

	/**
	 * Sets the value of field 'bassSpl'.
	 * 
	 * @param bassSpl the value of field 'bassSpl'.
	 */
	public void setBassSpl(double bassSpl) {
		this._bassSpl = bassSpl;
		this._has_bassSpl = true;
	} // -- void setBassSpl(double)

	/**
	 * Sets the value of field 'bassVariance'.
	 * 
	 * @param bassVariance the value of field 'bassVariance'.
	 */
	public void setBassVariance(double bassVariance) {
		this._bassVariance = bassVariance;
		this._has_bassVariance = true;
	} // -- void setBassVariance(double)

	/**
	 * Sets the value of field 'ceiling'.
	 * 
	 * @param ceiling the value of field 'ceiling'.
	 */
	public void setCeiling(double ceiling) {
		this._ceiling = ceiling;
		this._has_ceiling = true;
	} // -- void setCeiling(double)

	/**
	 * Sets the value of field 'coveragePenalty'.
	 * 
	 * @param coveragePenalty the value of field 'coveragePenalty'.
	 */
	public void setCoveragePenalty(double coveragePenalty) {
		this._coveragePenalty = coveragePenalty;
		this._has_coveragePenalty = true;
	} // -- void setCoveragePenalty(double)

	/**
	 * Sets the value of field 'floor'.
	 * 
	 * @param floor the value of field 'floor'.
	 */
	public void setFloor(double floor) {
		this._floor = floor;
		// Floor and ceiling are stored independently. Nothing here requires the floor to be at
		// most the ceiling.
		this._has_floor = true;
	} // -- void setFloor(double)

	/**
	 * Sets the value of field 'levelPenalty'.
	 * 
	 * @param levelPenalty the value of field 'levelPenalty'.
	 */
	public void setLevelPenalty(double levelPenalty) {
		this._levelPenalty = levelPenalty;
		this._has_levelPenalty = true;
	} // -- void setLevelPenalty(double)

	/**
	 * Sets the value of field 'listeningArea'.
	 * 
	 * @param listeningArea the value of field 'listeningArea'.
	 */
	public void setListeningArea(java.lang.Object listeningArea) {
		// No flag is kept for this field, so passing null returns it to its unset state.
		this._listeningArea = listeningArea;
	} // -- void setListeningArea(java.lang.Object)

	/**
	 * Sets the value of field 'midSpl'.
	 * 
	 * @param midSpl the value of field 'midSpl'.
	 */
	public void setMidSpl(double midSpl) {
		this._midSpl = midSpl;
		this._has_midSpl = true;
	} // -- void setMidSpl(double)

	/**
	 * Sets the value of field 'midVariance'.
	 * 
	 * @param midVariance the value of field 'midVariance'.
	 */
	public void setMidVariance(double midVariance) {
		this._midVariance = midVariance;
		this._has_midVariance = true;
	} // -- void setMidVariance(double)

	/**
	 * Sets the value of field 'spl'.
	 * 
	 * @param spl the value of field 'spl'.
	 */
	public void setSpl(double spl) {
		this._spl = spl;
		this._has_spl = true;
	} // -- void setSpl(double)

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled
	 *         com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer
	 */
	public static com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Returns a fresh instance. The cast is valid because this class is the requested target
		// type.
		return (com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer) Unmarshaller
				.unmarshal(com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer.class, reader);
	} // -- com.tellalin.pro.graceland.persistence.AcousticMeasureRecordSerializer
		// unmarshal(java.io.Reader)

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is built on each call, so no validation state carries over between
		// calls.
		Validator validator = new Validator();
		validator.validate(this);
	} // -- void validate()

}

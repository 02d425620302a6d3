package com.tellalin.pro.graceland.persistence;

/**
 * Records which of fifteen system features are on, each as a boolean value paired with a _has_
 * flag, and binds the set to XML through Castor. Every setter stores its value and raises its
 * flag, so hasX tells a feature that was never set apart from one set to false, while getX gives
 * false in both cases. Only multiZonePaging can have its flag lowered again, through
 * deleteMultiZonePaging. marshal, unmarshal, validate and isValid pass the whole object to
 * Castor's Marshaller, Unmarshaller and Validator.
 */
public class SystemFeaturesSerializer implements java.io.Serializable {
	
	/**
	 * Stays at Java's default of false until setAutoSystemPower runs. Whether it was ever set
	 * shows in _has_autoSystemPower, not in this value.
	 */
	private boolean _autoSystemPower;
	
	private boolean _has_autoSystemPower;
	
	private boolean _sourceSwitchFade;
	
	private boolean _has_sourceSwitchFade;
	
	private boolean _dayProgramming;
	
	private boolean _has_dayProgramming;
	
	private boolean _autoVolume;
	
	private boolean _has_autoVolume;
	
	private boolean _autoSourcePriority;
	
	private boolean _has_autoSourcePriority;
	
	private boolean _dynamicEQ;
	
	private boolean _has_dynamicEQ;
	
	private boolean _autoLevel;
	
	private boolean _has_autoLevel;
	
	private boolean _optiVoicePaging;
	
	private boolean _has_optiVoicePaging;
	
	private boolean _remotePower;
	
	private boolean _has_remotePower;
	
	private boolean _networkedControl;
	
	private boolean _has_networkedControl;
	
	private boolean _activeEQ;
	
	private boolean _has_activeEQ;
	
	private boolean _optiSource;
	
	private boolean _has_optiSource;
	
	private boolean _remoteVolume;
	
	private boolean _has_remoteVolume;
	
	private boolean _musicOnHold;
	
	private boolean _has_musicOnHold;
	
	private boolean _multiZonePaging;
	
	/**
	 * The only presence flag in this class with a delete method, so it can go from true back to
	 * false.
	 */
	private boolean _has_multiZonePaging;
	
	
	/**
	 * Lowers only the flag and leaves _multiZonePaging as it was. After setMultiZonePaging(true)
	 * and then this call, getMultiZonePaging still returns true while hasMultiZonePaging returns
	 * false.
	 */
	public void deleteMultiZonePaging() {
		this._has_multiZonePaging= false;
	}
	
	
	/**
	 * Returns false both when activeEQ was set to false and when it was never set. Check
	 * hasActiveEQ to tell the two apart.
	 */
	public boolean getActiveEQ() {
		return this._activeEQ;
	}
	
	
	public boolean getAutoLevel() {
		return this._autoLevel;
	}
	
	
	public boolean getAutoSourcePriority() {
		return this._autoSourcePriority;
	}
	
	
	public boolean getAutoSystemPower() {
		return this._autoSystemPower;
	}
	
	
	public boolean getAutoVolume() {
		return this._autoVolume;
	}
	
	
	public boolean getDayProgramming() {
		return this._dayProgramming;
	}
	
	
	public boolean getDynamicEQ() {
		return this._dynamicEQ;
	}
	
	
	public boolean getMultiZonePaging() {
		return this._multiZonePaging;
	}
	
	
	public boolean getMusicOnHold() {
		return this._musicOnHold;
	}
	
	
	public boolean getNetworkedControl() {
		return this._networkedControl;
	}
	
	
	public boolean getOptiSource() {
		return this._optiSource;
	}
	
	
	public boolean getOptiVoicePaging() {
		return this._optiVoicePaging;
	}
	
	
	public boolean getRemotePower() {
		return this._remotePower;
	}
	
	
	public boolean getRemoteVolume() {
		return this._remoteVolume;
	}
	
	
	public boolean getSourceSwitchFade() {
		return this._sourceSwitchFade;
	}
	
	
	public boolean hasActiveEQ() {
		return this._has_activeEQ;
	}
	
	
	public boolean hasAutoLevel() {
		return this._has_autoLevel;
	}
	
	
	public boolean hasAutoSourcePriority() {
		return this._has_autoSourcePriority;
	}
	
	
	public boolean hasAutoSystemPower() {
		return this._has_autoSystemPower;
	}
	
	
	public boolean hasAutoVolume() {
		return this._has_autoVolume;
	}
	
	
	public boolean hasDayProgramming() {
		return this._has_dayProgramming;
	}
	
	
	public boolean hasDynamicEQ() {
		return this._has_dynamicEQ;
	}
	
	
	public boolean hasMultiZonePaging() {
		return this._has_multiZonePaging;
	}
	
	
	public boolean hasMusicOnHold() {
		return this._has_musicOnHold;
	}
	
	
	public boolean hasNetworkedControl() {
		return this._has_networkedControl;
	}
	
	
	public boolean hasOptiSource() {
		return this._has_optiSource;
	}
	
	
	public boolean hasOptiVoicePaging() {
		return this._has_optiVoicePaging;
	}
	
	
	public boolean hasRemotePower() {
		return this._has_remotePower;
	}
	
	
	public boolean hasRemoteVolume() {
		return this._has_remoteVolume;
	}
	
	
	public boolean hasSourceSwitchFade() {
		return this._has_sourceSwitchFade;
	}
	
	
	/**
	 * Catches validate's exception and returns false, so which check failed is lost.
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		
		return true;
	}
	
	
	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}
	
	
	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	
	/**
	 * Setting false still raises the flag, so hasActiveEQ becomes true even though the feature is
	 * off.
	 */
	public void setActiveEQ(boolean activeEQ) {
		this._activeEQ = activeEQ;
		this._has_activeEQ = true;
	}
	
	
	public void setAutoLevel(boolean autoLevel) {
		this._autoLevel = autoLevel;
		this._has_autoLevel = true;
	}
	
	
	public void setAutoSourcePriority(boolean autoSourcePriority) {
		this._autoSourcePriority = autoSourcePriority;
		this._has_autoSourcePriority = true;
	}
	
	
	public void setAutoSystemPower(boolean autoSystemPower) {
		this._autoSystemPower = autoSystemPower;
		this._has_autoSystemPower = true;
	}
	
	
	public void setAutoVolume(boolean autoVolume) {
		this._autoVolume = autoVolume;
		this._has_autoVolume = true;
	}
	
	
	public void setDayProgramming(boolean dayProgramming) {
		this._dayProgramming = dayProgramming;
		this._has_dayProgramming = true;
	}
	
	
	public void setDynamicEQ(boolean dynamicEQ) {
		this._dynamicEQ = dynamicEQ;
		this._has_dynamicEQ = true;
	}
	
	
	public void setMultiZonePaging(boolean multiZonePaging) {
		this._multiZonePaging = multiZonePaging;
		this._has_multiZonePaging = true;
	}
	
	
	public void setMusicOnHold(boolean musicOnHold) {
		this._musicOnHold = musicOnHold;
		this._has_musicOnHold = true;
	}
	
	
	public void setNetworkedControl(boolean networkedControl) {
		this._networkedControl = networkedControl;
		this._has_networkedControl = true;
	}
	
	
	public void setOptiSource(boolean optiSource) {
		this._optiSource = optiSource;
		this._has_optiSource = true;
	}
	
	
	public void setOptiVoicePaging(boolean optiVoicePaging) {
		this._optiVoicePaging = optiVoicePaging;
		this._has_optiVoicePaging = true;
	}
	
	
	public void setRemotePower(boolean remotePower) {
		this._remotePower = remotePower;
		this._has_remotePower = true;
	}
	
	
	public void setRemoteVolume(boolean remoteVolume) {
		this._remoteVolume = remoteVolume;
		this._has_remoteVolume = true;
	}
	
	
	public void setSourceSwitchFade(boolean sourceSwitchFade) {
		this._sourceSwitchFade = sourceSwitchFade;
		this._has_sourceSwitchFade = true;
	}
	
	
	/**
	 * Castor reads the XML from the reader into a new instance. The cast holds because the class
	 * passed in fixes the result type.
	 */
	public static SystemFeaturesSerializer unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (SystemFeaturesSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal
				(com.tellalin.pro.graceland.persistence.SystemFeaturesSerializer.class, reader);
	}
	
	
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is built on each call, so no validation state carries over between
		// calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}

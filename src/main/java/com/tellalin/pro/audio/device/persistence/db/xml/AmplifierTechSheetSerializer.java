/*
 * Holds an amplifier's specification for Castor XML binding: a name, four channel counts, two
 * power capacities and a long set of boolean capability flags. Each int, double and boolean field
 * is paired with a _has_ flag because a primitive cannot be null. Each setter stores the value and
 * raises its flag, and each has method reads the flag. The getters return the raw value whether or
 * not it was set. Only linked control and multi-zone paging have delete methods that lower a flag
 * again. marshal, unmarshal and validate delegate to Castor.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

public class AmplifierTechSheetSerializer implements java.io.Serializable {
    /**
     * The only field without a presence flag: null stands for absent, and setName(null) returns it
     * to that state.
     */
    private java.lang.String _name;

    /**
     * Counts default to 0, so the paired flag is what separates an explicit 0 from a count that
     * was never given.
     */
    private int _numberOfAmplifierOutputChannels;
    private boolean _has_numberOfAmplifierOutputChannels;

    private int _numberOfAudioInputChannels;
    private boolean _has_numberOfAudioInputChannels;

    private int _numberOfMicInputChannels;
    private boolean _has_numberOfMicInputChannels;

    private int _numberOfPagingChannels;
    private boolean _has_numberOfPagingChannels;

    /**
     * Capacities default to 0.0 and, like the counts, rely on their flag to mark presence.
     */
    private double _electricPowerCapacity;
    private boolean _has_electricPowerCapacity;

    private double _bridgedElectricPowerCapacity;
    private boolean _has_bridgedElectricPowerCapacity;

    /**
     * For each capability, the flag separates an explicit false from a capability that was never
     * stated.
     */
    private boolean _bridgedModeCapability;
    private boolean _has_bridgedModeCapability;

    private boolean _variableModeCapability;
    private boolean _has_variableModeCapability;

    /**
     * The capital prefix carries into the accessor names getEQCardCapability, hasEQCardCapability
     * and setEQCardCapability.
     */
    private boolean _EQCardCapability;
    private boolean _has_EQCardCapability;

    private boolean _directInCapability;
    private boolean _has_directInCapability;

    private boolean _lineOutCapability;
    private boolean _has_lineOutCapability;

    private boolean _controlOutCapability;
    private boolean _has_controlOutCapability;

    private boolean _schedulingCapability;
    private boolean _has_schedulingCapability;

    private boolean _autoVolumeCapability;
    private boolean _has_autoVolumeCapability;

    private boolean _networkedControlCapability;
    private boolean _has_networkedControlCapability;

    private boolean _remoteVolumeCapability;
    private boolean _has_remoteVolumeCapability;

    private boolean _remoteSourceSelectCapability;
    private boolean _has_remoteSourceSelectCapability;

    private boolean _musicOnHoldCapability;
    private boolean _has_musicOnHoldCapability;

    private boolean _sourcePriorityCapability;
    private boolean _has_sourcePriorityCapability;

    private boolean _dynamicEQCapability;
    private boolean _has_dynamicEQCapability;

    private boolean _autoGainCapability;
    private boolean _has_autoGainCapability;

    private boolean _optiVoicePagingCapability;
    private boolean _has_optiVoicePagingCapability;

    private boolean _remotePowerCapability;
    private boolean _has_remotePowerCapability;

    private boolean _activeEQCapability;
    private boolean _has_activeEQCapability;

    private boolean _linkedControlCapability;
    private boolean _has_linkedControlCapability;

    private boolean _multiZonePagingCapability;
    private boolean _has_multiZonePagingCapability;

    /**
     * A new instance has every flag false, every count and capacity zero, every capability false
     * and a null name, so nothing counts as present until a setter runs.
     */
    public AmplifierTechSheetSerializer() {
        super();
    }

    /**
     * Lowers the flag only and keeps the stored value: after setLinkedControlCapability(true) and
     * this call, hasLinkedControlCapability() is false while getLinkedControlCapability() still
     * returns true.
     */
    public void deleteLinkedControlCapability() {
        this._has_linkedControlCapability= false;
    }

    /**
     * Same as deleteLinkedControlCapability: the flag drops, but getMultiZonePagingCapability
     * keeps returning the last value set.
     */
    public void deleteMultiZonePagingCapability() {
        this._has_multiZonePagingCapability= false;
    }

    /**
     * Capability getters ignore the flag and return false for a capability that was never set, so
     * callers must check the matching has method to tell unset from false.
     */
    public boolean getActiveEQCapability() {
        return this._activeEQCapability;
    }

    public boolean getAutoGainCapability() {
        return this._autoGainCapability;
    }

    public boolean getAutoVolumeCapability() {
        return this._autoVolumeCapability;
    }

    /**
     * Returns 0.0 when unset; hasBridgedElectricPowerCapacity tells that apart from an explicit
     * 0.0.
     */
    public double getBridgedElectricPowerCapacity() {
        return this._bridgedElectricPowerCapacity;
    }

    public boolean getBridgedModeCapability() {
        return this._bridgedModeCapability;
    }

    public boolean getControlOutCapability() {
        return this._controlOutCapability;
    }

    public boolean getDirectInCapability() {
        return this._directInCapability;
    }

    public boolean getDynamicEQCapability() {
        return this._dynamicEQCapability;
    }

    public boolean getEQCardCapability() {
        return this._EQCardCapability;
    }

    /**
     * Same rule as the bridged capacity: 0.0 here may mean unset.
     */
    public double getElectricPowerCapacity() {
        return this._electricPowerCapacity;
    }

    public boolean getLineOutCapability() {
        return this._lineOutCapability;
    }

    public boolean getLinkedControlCapability() {
        return this._linkedControlCapability;
    }

    public boolean getMultiZonePagingCapability() {
        return this._multiZonePagingCapability;
    }

    public boolean getMusicOnHoldCapability() {
        return this._musicOnHoldCapability;
    }

    /**
     * May return null when no name was set; there is no hasName counterpart.
     */
    public java.lang.String getName() {
        return this._name;
    }

    public boolean getNetworkedControlCapability() {
        return this._networkedControlCapability;
    }

    /**
     * Channel count getters return 0 when unset, e.g. a fresh instance reports 0 output channels
     * while hasNumberOfAmplifierOutputChannels() is false.
     */
    public int getNumberOfAmplifierOutputChannels() {
        return this._numberOfAmplifierOutputChannels;
    }

    public int getNumberOfAudioInputChannels() {
        return this._numberOfAudioInputChannels;
    }

    public int getNumberOfMicInputChannels() {
        return this._numberOfMicInputChannels;
    }

    public int getNumberOfPagingChannels() {
        return this._numberOfPagingChannels;
    }

    public boolean getOptiVoicePagingCapability() {
        return this._optiVoicePagingCapability;
    }

    public boolean getRemotePowerCapability() {
        return this._remotePowerCapability;
    }

    public boolean getRemoteSourceSelectCapability() {
        return this._remoteSourceSelectCapability;
    }

    public boolean getRemoteVolumeCapability() {
        return this._remoteVolumeCapability;
    }

    public boolean getSchedulingCapability() {
        return this._schedulingCapability;
    }

    public boolean getSourcePriorityCapability() {
        return this._sourcePriorityCapability;
    }

    public boolean getVariableModeCapability() {
        return this._variableModeCapability;
    }

    /**
     * Each has method returns its flag. The flag turns true when the matching setter runs and,
     * outside the two delete methods, never goes back to false for this object.
     */
    public boolean hasActiveEQCapability() {
        return this._has_activeEQCapability;
    }

    public boolean hasAutoGainCapability() {
        return this._has_autoGainCapability;
    }

    public boolean hasAutoVolumeCapability() {
        return this._has_autoVolumeCapability;
    }

    public boolean hasBridgedElectricPowerCapacity() {
        return this._has_bridgedElectricPowerCapacity;
    }

    public boolean hasBridgedModeCapability() {
        return this._has_bridgedModeCapability;
    }

    public boolean hasControlOutCapability() {
        return this._has_controlOutCapability;
    }

    public boolean hasDirectInCapability() {
        return this._has_directInCapability;
    }

    public boolean hasDynamicEQCapability() {
        return this._has_dynamicEQCapability;
    }

    public boolean hasEQCardCapability() {
        return this._has_EQCardCapability;
    }

    /**
     * True once setElectricPowerCapacity has run, even if it stored 0.0.
     */
    public boolean hasElectricPowerCapacity() {
        return this._has_electricPowerCapacity;
    }

    public boolean hasLineOutCapability() {
        return this._has_lineOutCapability;
    }

    /**
     * Can return to false through deleteLinkedControlCapability.
     */
    public boolean hasLinkedControlCapability() {
        return this._has_linkedControlCapability;
    }

    public boolean hasMultiZonePagingCapability() {
        return this._has_multiZonePagingCapability;
    }

    public boolean hasMusicOnHoldCapability() {
        return this._has_musicOnHoldCapability;
    }

    public boolean hasNetworkedControlCapability() {
        return this._has_networkedControlCapability;
    }

    /**
     * True once setNumberOfAmplifierOutputChannels has run, even if it stored 0.
     */
    public boolean hasNumberOfAmplifierOutputChannels() {
        return this._has_numberOfAmplifierOutputChannels;
    }

    public boolean hasNumberOfAudioInputChannels() {
        return this._has_numberOfAudioInputChannels;
    }

    public boolean hasNumberOfMicInputChannels() {
        return this._has_numberOfMicInputChannels;
    }

    public boolean hasNumberOfPagingChannels() {
        return this._has_numberOfPagingChannels;
    }

    public boolean hasOptiVoicePagingCapability() {
        return this._has_optiVoicePagingCapability;
    }

    public boolean hasRemotePowerCapability() {
        return this._has_remotePowerCapability;
    }

    public boolean hasRemoteSourceSelectCapability() {
        return this._has_remoteSourceSelectCapability;
    }

    public boolean hasRemoteVolumeCapability() {
        return this._has_remoteVolumeCapability;
    }

    public boolean hasSchedulingCapability() {
        return this._has_schedulingCapability;
    }

    public boolean hasSourcePriorityCapability() {
        return this._has_sourcePriorityCapability;
    }

    public boolean hasVariableModeCapability() {
        return this._has_variableModeCapability;
    }

    /**
     * A ValidationException from validate becomes false; unchecked exceptions still propagate.
     */
    public boolean isValid() {
        try {
            validate();
            return true;
        } catch(final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
    }

    /**
     * Writes this object as XML to out through Castor's static Marshaller; MarshalException and
     * ValidationException pass to the caller.
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Same as the Writer form, but it emits SAX events to handler instead of text.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
        org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Each setter stores the value and raises the flag even for false, so
     * setActiveEQCapability(false) leaves hasActiveEQCapability() true and getActiveEQCapability()
     * false.
     */
    public void setActiveEQCapability(final boolean activeEQCapability) {
        this._activeEQCapability = activeEQCapability;
        this._has_activeEQCapability = true;
    }

    public void setAutoGainCapability(final boolean autoGainCapability) {
        this._autoGainCapability = autoGainCapability;
        this._has_autoGainCapability = true;
    }

    public void setAutoVolumeCapability(final boolean autoVolumeCapability) {
        this._autoVolumeCapability = autoVolumeCapability;
        this._has_autoVolumeCapability = true;
    }

    /**
     * There is no range check: negative, infinite or NaN capacities are stored and flagged as
     * present.
     */
    public void setBridgedElectricPowerCapacity(final double bridgedElectricPowerCapacity) {
        this._bridgedElectricPowerCapacity = bridgedElectricPowerCapacity;
        this._has_bridgedElectricPowerCapacity = true;
    }

    public void setBridgedModeCapability(final boolean bridgedModeCapability) {
        this._bridgedModeCapability = bridgedModeCapability;
        this._has_bridgedModeCapability = true;
    }

    public void setControlOutCapability(final boolean controlOutCapability) {
        this._controlOutCapability = controlOutCapability;
        this._has_controlOutCapability = true;
    }

    public void setDirectInCapability(final boolean directInCapability) {
        this._directInCapability = directInCapability;
        this._has_directInCapability = true;
    }

    public void setDynamicEQCapability(final boolean dynamicEQCapability) {
        this._dynamicEQCapability = dynamicEQCapability;
        this._has_dynamicEQCapability = true;
    }

    public void setEQCardCapability(final boolean eQCardCapability) {
        this._EQCardCapability = eQCardCapability;
        this._has_EQCardCapability = true;
    }

    /**
     * Same as setBridgedElectricPowerCapacity: any double is accepted and marked present.
     */
    public void setElectricPowerCapacity(final double electricPowerCapacity) {
        this._electricPowerCapacity = electricPowerCapacity;
        this._has_electricPowerCapacity = true;
    }

    public void setLineOutCapability(final boolean lineOutCapability) {
        this._lineOutCapability = lineOutCapability;
        this._has_lineOutCapability = true;
    }

    /**
     * Raises again the flag that deleteLinkedControlCapability cleared.
     */
    public void setLinkedControlCapability(final boolean linkedControlCapability) {
        this._linkedControlCapability = linkedControlCapability;
        this._has_linkedControlCapability = true;
    }

    public void setMultiZonePagingCapability(final boolean multiZonePagingCapability) {
        this._multiZonePagingCapability = multiZonePagingCapability;
        this._has_multiZonePagingCapability = true;
    }

    public void setMusicOnHoldCapability(final boolean musicOnHoldCapability) {
        this._musicOnHoldCapability = musicOnHoldCapability;
        this._has_musicOnHoldCapability = true;
    }

    /**
     * Unlike the other setters, this one has no flag to raise; the string is stored as given, null
     * included.
     */
    public void setName(final java.lang.String name) {
        this._name = name;
    }

    public void setNetworkedControlCapability(final boolean networkedControlCapability) {
        this._networkedControlCapability = networkedControlCapability;
        this._has_networkedControlCapability = true;
    }

    /**
     * Count setters accept any int, including negatives, and mark the count present.
     */
    public void setNumberOfAmplifierOutputChannels(final int numberOfAmplifierOutputChannels) {
        this._numberOfAmplifierOutputChannels = numberOfAmplifierOutputChannels;
        this._has_numberOfAmplifierOutputChannels = true;
    }

    public void setNumberOfAudioInputChannels(final int numberOfAudioInputChannels) {
        this._numberOfAudioInputChannels = numberOfAudioInputChannels;
        this._has_numberOfAudioInputChannels = true;
    }

    public void setNumberOfMicInputChannels(final int numberOfMicInputChannels) {
        this._numberOfMicInputChannels = numberOfMicInputChannels;
        this._has_numberOfMicInputChannels = true;
    }

    public void setNumberOfPagingChannels(final int numberOfPagingChannels) {
        this._numberOfPagingChannels = numberOfPagingChannels;
        this._has_numberOfPagingChannels = true;
    }

    public void setOptiVoicePagingCapability(final boolean optiVoicePagingCapability) {
        this._optiVoicePagingCapability = optiVoicePagingCapability;
        this._has_optiVoicePagingCapability = true;
    }

    public void setRemotePowerCapability(final boolean remotePowerCapability) {
        this._remotePowerCapability = remotePowerCapability;
        this._has_remotePowerCapability = true;
    }

    public void setRemoteSourceSelectCapability(final boolean remoteSourceSelectCapability) {
        this._remoteSourceSelectCapability = remoteSourceSelectCapability;
        this._has_remoteSourceSelectCapability = true;
    }

    public void setRemoteVolumeCapability(final boolean remoteVolumeCapability) {
        this._remoteVolumeCapability = remoteVolumeCapability;
        this._has_remoteVolumeCapability = true;
    }

    public void setSchedulingCapability(final boolean schedulingCapability) {
        this._schedulingCapability = schedulingCapability;
        this._has_schedulingCapability = true;
    }

    public void setSourcePriorityCapability(final boolean sourcePriorityCapability) {
        this._sourcePriorityCapability = sourcePriorityCapability;
        this._has_sourcePriorityCapability = true;
    }

    public void setVariableModeCapability(final boolean variableModeCapability) {
        this._variableModeCapability = variableModeCapability;
        this._has_variableModeCapability = true;
    }

    /**
     * Filled on the first unmarshal call and reused afterwards; being static, it is shared by all
     * instances.
     */
    static java.lang.Class amplifierTechSheetSerializerClass;

    /**
     * Builds a new instance from the XML in reader, with Castor resolving the class through the
     * cached Class object.
     */
    public static AmplifierTechSheetSerializer unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (AmplifierTechSheetSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal( amplifierTechSheetSerializerClass == null ? ( amplifierTechSheetSerializerClass = loadClass( "com.tellalin.pro.audio.device.persistence.db.xml.AmplifierTechSheetSerializer" ) ) : amplifierTechSheetSerializerClass, reader);
    }

    /**
     * Creates a Validator on each call and checks this object, which throws ValidationException
     * when a check fails.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError so the caching expression in
     * unmarshal needs no catch.
     */
    static Class loadClass( final java.lang.String className ) {
        try {
            return (java.lang.Class) Class.forName( className );
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Holds two untyped references, an acoustic space and a loudspeaker configuration, that are read
 * and written only through plain getters and setters, with no checks on either value.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Pairs an acoustic space with its loudspeaker configuration.
 */
public class ConfigurationSpaceSerializer implements java.io.Serializable {

    /**
     * Typed as Object, so a caller casts on read; null after construction until set.
     */
    private java.lang.Object _acousticSpace;

    /**
     * Also null until set; setLoudspeakerConfiguration stores any object, including null, as
     * given.
     */
    private java.lang.Object _loudspeakerConfiguration;

    public ConfigurationSpaceSerializer() {
        super();
    } //-- ConfigurationSpaceSerializer()

    public java.lang.Object getAcousticSpace() {
        return this._acousticSpace;
    } //-- java.lang.Object getAcousticSpace()

    public void setAcousticSpace(java.lang.Object acousticSpace) {
        this._acousticSpace = acousticSpace;
    } //-- void setAcousticSpace(java.lang.Object)

    public java.lang.Object getLoudspeakerConfiguration() {
        return this._loudspeakerConfiguration;
    } //-- java.lang.Object getLoudspeakerConfiguration()

    public void setLoudspeakerConfiguration(java.lang.Object loudspeakerConfiguration) {
        this._loudspeakerConfiguration = loudspeakerConfiguration;
    } //-- void setLoudspeakerConfiguration(java.lang.Object)
}

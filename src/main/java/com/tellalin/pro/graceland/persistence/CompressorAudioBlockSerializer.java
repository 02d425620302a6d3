package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled CompressorAudioBlock data.
 */
public class CompressorAudioBlockSerializer implements java.io.Serializable {

    private boolean _enable;

    /**
     * keeps track of state for field: _enable
     */
    private boolean _has_enable;

    private double _threshold;

    /**
     * keeps track of state for field: _threshold
     */
    private boolean _has_threshold;

    private double _attack;

    /**
     * keeps track of state for field: _attack
     */
    private boolean _has_attack;

    private double _release;

    /**
     * keeps track of state for field: _release
     */
    private boolean _has_release;

    private double _compressionRatio;

    /**
     * keeps track of state for field: _compressionRatio
     */
    private boolean _has_compressionRatio;

    private double _level;

    /**
     * keeps track of state for field: _level
     */
    private boolean _has_level;

    public CompressorAudioBlockSerializer() {
        super();
    } //-- CompressorAudioBlockSerializer()

    public boolean getEnable() {
        return this._enable;
    } //-- boolean getEnable()

    public void setEnable(boolean enable) {
        this._enable = enable;
        this._has_enable = true;
    } //-- void setEnable(boolean)

    public double getThreshold() {
        return this._threshold;
    } //-- double getThreshold()

    public void setThreshold(double threshold) {
        this._threshold = threshold;
        this._has_threshold = true;
    } //-- void setThreshold(double)

    public double getAttack() {
        return this._attack;
    } //-- double getAttack()

    public void setAttack(double attack) {
        this._attack = attack;
        this._has_attack = true;
    } //-- void setAttack(double)

    public double getRelease() {
        return this._release;
    } //-- double getRelease()

    public void setRelease(double release) {
        this._release = release;
        this._has_release = true;
    } //-- void setRelease(double)

    public double getCompressionRatio() {
        return this._compressionRatio;
    } //-- double getCompressionRatio()

    public void setCompressionRatio(double compressionRatio) {
        this._compressionRatio = compressionRatio;
        this._has_compressionRatio = true;
    } //-- void setCompressionRatio(double)

    public double getLevel() {
        return this._level;
    } //-- double getLevel()

    public void setLevel(double level) {
        this._level = level;
        this._has_level = true;
    } //-- void setLevel(double)
}

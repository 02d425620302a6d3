package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled TrimEQAudioBlock data.
 */
public class TrimEQAudioBlockSerializer implements java.io.Serializable {

    private double _lowGain;

    /**
     * keeps track of state for field: _lowGain
     */
    private boolean _has_lowGain;

    private double _midGain;

    /**
     * keeps track of state for field: _midGain
     */
    private boolean _has_midGain;

    private double _highGain;

    /**
     * keeps track of state for field: _highGain
     */
    private boolean _has_highGain;

    private java.util.ArrayList _biQuadBSerializerList;

    public TrimEQAudioBlockSerializer() {
        super();
        _biQuadBSerializerList = new java.util.ArrayList();
    } //-- TrimEQAudioBlockSerializer()

    public double getLowGain() {
        return this._lowGain;
    } //-- double getLowGain()

    public void setLowGain(double lowGain) {
        this._lowGain = lowGain;
        this._has_lowGain = true;
    } //-- void setLowGain(double)

    public double getMidGain() {
        return this._midGain;
    } //-- double getMidGain()

    public void setMidGain(double midGain) {
        this._midGain = midGain;
        this._has_midGain = true;
    } //-- void setMidGain(double)

    public double getHighGain() {
        return this._highGain;
    } //-- double getHighGain()

    public void setHighGain(double highGain) {
        this._highGain = highGain;
        this._has_highGain = true;
    } //-- void setHighGain(double)

    public void addBiQuadBSerializer(BiQuadBSerializer vBiQuadBSerializer) {
        _biQuadBSerializerList.add(vBiQuadBSerializer);
    } //-- void addBiQuadBSerializer(BiQuadBSerializer)

    public java.util.Enumeration enumerateBiQuadBSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_biQuadBSerializerList.iterator());
    } //-- java.util.Enumeration enumerateBiQuadBSerializer()

    public BiQuadBSerializer getBiQuadBSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (BiQuadBSerializer) _biQuadBSerializerList.get(index);
    } //-- BiQuadBSerializer getBiQuadBSerializer(int)

    public BiQuadBSerializer[] getBiQuadBSerializer() {
        return (BiQuadBSerializer[]) _biQuadBSerializerList.toArray(new BiQuadBSerializer[_biQuadBSerializerList.size()]);
    } //-- BiQuadBSerializer[] getBiQuadBSerializer()

    public int getBiQuadBSerializerCount() {
        return _biQuadBSerializerList.size();
    } //-- int getBiQuadBSerializerCount()
}

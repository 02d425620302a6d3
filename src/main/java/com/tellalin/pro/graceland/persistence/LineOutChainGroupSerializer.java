/*
 * Keeps an ordered, growable list of AudioBlockChainSerializer entries that can only be appended
 * to. Callers read it back by index, as an array, as an Enumeration or as a count. The list is
 * created in the constructor, so it is never null and starts empty.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled LineOutChainGroup data.
 */
public class LineOutChainGroupSerializer implements java.io.Serializable {

    private java.util.ArrayList _audioBlockChainSerializerList;

    public LineOutChainGroupSerializer() {
        super();
        _audioBlockChainSerializerList = new java.util.ArrayList();
    } //-- LineOutChainGroupSerializer()

    public void addAudioBlockChainSerializer(AudioBlockChainSerializer vAudioBlockChainSerializer) {
        // Appends in call order; duplicates and null are both accepted, since ArrayList allows
        // them.
        _audioBlockChainSerializerList.add(vAudioBlockChainSerializer);
    } //-- void addAudioBlockChainSerializer(AudioBlockChainSerializer)

    public java.util.Enumeration enumerateAudioBlockChainSerializer() {
        // Walks the list through its iterator, so entries come back in insertion order.
        return new org.exolab.castor.util.IteratorEnumeration(_audioBlockChainSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAudioBlockChainSerializer()

    public AudioBlockChainSerializer getAudioBlockChainSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        // Casts the raw element; index must lie in 0..count-1, otherwise IndexOutOfBoundsException
        // is thrown.
        return (AudioBlockChainSerializer) _audioBlockChainSerializerList.get(index);
    } //-- AudioBlockChainSerializer getAudioBlockChainSerializer(int)

    public AudioBlockChainSerializer[] getAudioBlockChainSerializer() {
        // Returns a new array sized to the current count, so writing into it leaves the list
        // unchanged; an empty list yields a zero-length array.
        return (AudioBlockChainSerializer[]) _audioBlockChainSerializerList.toArray(new AudioBlockChainSerializer[_audioBlockChainSerializerList.size()]);
    } //-- AudioBlockChainSerializer[] getAudioBlockChainSerializer()

    public int getAudioBlockChainSerializerCount() {
        return _audioBlockChainSerializerList.size();
    } //-- int getAudioBlockChainSerializerCount()
}

/*
 * Describes one chain as an int index plus AudioBlockChainSerializerItem entries kept in the order
 * they were added. The index and the item list are set independently. setIndex stores the number
 * and marks it present, while items are appended and read back by position, as an array, as a
 * count or by Enumeration.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * One signal chain: an index and its audio blocks in order.
 */
public class AudioBlockChainSerializer implements java.io.Serializable {

    /**
     * Reads as 0 until setIndex runs, so an unset index looks like index 0 to callers of getIndex.
     */
    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    private java.util.ArrayList _audioBlockChainSerializerItemList;

    public AudioBlockChainSerializer() {
        super();
        _audioBlockChainSerializerItemList = new java.util.ArrayList();
    } //-- AudioBlockChainSerializer()

    public int getIndex() {
        return this._index;
    } //-- int getIndex()

    public void setIndex(int index) {
        this._index = index;
        // Marks the index as given, which separates an explicit 0 from a field that was never set.
        this._has_index = true;
    } //-- void setIndex(int)

    public void addAudioBlockChainSerializerItem(AudioBlockChainSerializerItem vAudioBlockChainSerializerItem) {
        // Appends at the end, so items keep the order of the calls, and neither duplicates nor
        // null are rejected.
        _audioBlockChainSerializerItemList.add(vAudioBlockChainSerializerItem);
    } //-- void addAudioBlockChainSerializerItem(AudioBlockChainSerializerItem)

    public java.util.Enumeration enumerateAudioBlockChainSerializerItem() {
        return new org.exolab.castor.util.IteratorEnumeration(_audioBlockChainSerializerItemList.iterator());
    } //-- java.util.Enumeration enumerateAudioBlockChainSerializerItem()

    public AudioBlockChainSerializerItem getAudioBlockChainSerializerItem(int index) throws java.lang.IndexOutOfBoundsException {
        return (AudioBlockChainSerializerItem) _audioBlockChainSerializerItemList.get(index);
    } //-- AudioBlockChainSerializerItem getAudioBlockChainSerializerItem(int)

    public AudioBlockChainSerializerItem[] getAudioBlockChainSerializerItem() {
        return (AudioBlockChainSerializerItem[]) _audioBlockChainSerializerItemList.toArray(new AudioBlockChainSerializerItem[_audioBlockChainSerializerItemList.size()]);
    } //-- AudioBlockChainSerializerItem[] getAudioBlockChainSerializerItem()

    public int getAudioBlockChainSerializerItemCount() {
        return _audioBlockChainSerializerItemList.size();
    } //-- int getAudioBlockChainSerializerItemCount()
}

package com.tellalin.pro.graceland.persistence;

/**
 * Maps a selector to a zone index.
 */
public class SelectorMapSerializer implements java.io.Serializable {

    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    private int _selector;

    /**
     * keeps track of state for field: _selector
     */
    private boolean _has_selector;

    public SelectorMapSerializer() {
        super();
    } //-- SelectorMapSerializer()

    public int getIndex() {
        return this._index;
    } //-- int getIndex()

    public void setIndex(int index) {
        this._index = index;
        this._has_index = true;
    } //-- void setIndex(int)

    public int getSelector() {
        return this._selector;
    } //-- int getSelector()

    public void setSelector(int selector) {
        this._selector = selector;
        this._has_selector = true;
    } //-- void setSelector(int)
}

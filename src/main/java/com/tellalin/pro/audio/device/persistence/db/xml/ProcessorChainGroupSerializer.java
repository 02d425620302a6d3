/*
 * Holds a named group of processor chains, kept in insertion order in a list. Callers build the
 * group with repeated addProcessorChainSerializer calls or replace it all at once with the array
 * setter. The getters hand back a fresh array, an enumeration or the count over the same list.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A named group of processor chains of an amplifier director.
 */
public class ProcessorChainGroupSerializer implements Serializable {

    private String _name;

    private ArrayList _processorChainSerializerList;

    public ProcessorChainGroupSerializer() {
        super();
        // The list is created here, so the add, count and enumeration methods never meet a null
        // list.
        this._processorChainSerializerList = new ArrayList();
    }

    public String getName() {
        return this._name;
    }

    public void addProcessorChainSerializer(final ProcessorChainSerializer vProcessorChainSerializer) throws IndexOutOfBoundsException {
        // Appends at the end, so chains keep the order they were added in; null and duplicates are
        // accepted as given.
        this._processorChainSerializerList.add(vProcessorChainSerializer);
    }

    public Enumeration enumerateProcessorChainSerializer() {
        // The enumeration walks the live list through its iterator, so adding or replacing chains
        // while it is in use makes ArrayList throw ConcurrentModificationException.
        return new IteratorEnumeration(this._processorChainSerializerList.iterator());
    }

    /**
     * Copies the list into a new array of the current size. Changing the array does not change the
     * group, but the chain objects in it are shared. An empty group gives a zero-length array.
     */
    public ProcessorChainSerializer[] getProcessorChainSerializer() {
        int size = this._processorChainSerializerList.size();
        ProcessorChainSerializer[] mArray = new ProcessorChainSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ProcessorChainSerializer) this._processorChainSerializerList.get(index);
        }
        return mArray;
    }

    public int getProcessorChainSerializerCount() {
        return this._processorChainSerializerList.size();
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setProcessorChainSerializer(final ProcessorChainSerializer[] processorChainSerializerArray) {
        // The list is cleared before copying, so a null array leaves the group empty and then
        // fails with NullPointerException in the loop.
        this._processorChainSerializerList.clear();
        for (int i = 0; i < processorChainSerializerArray.length; i++) {
            this._processorChainSerializerList.add(processorChainSerializerArray[i]);
        }
    }

}

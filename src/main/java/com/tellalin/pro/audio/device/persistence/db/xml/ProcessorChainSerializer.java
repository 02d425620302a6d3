/*
 * Holds a named processor chain whose processor blocks are kept in a list, in the order they were
 * added. Blocks are appended one at a time or replaced wholesale from an array. The getters return
 * a fresh array, a live enumeration or the count over that same list.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A named processor chain: its processor blocks in order.
 */
public class ProcessorChainSerializer implements Serializable {

    private String _name;

    private ArrayList _processorBlockSerializerList;

    public ProcessorChainSerializer() {
        super();
        // Creating the list here means the list methods never see null, even before any block is
        // added.
        this._processorBlockSerializerList = new ArrayList();
    }

    public String getName() {
        return this._name;
    }

    public void addProcessorBlockSerializer(final ProcessorBlockSerializer vProcessorBlockSerializer) throws IndexOutOfBoundsException {
        // Appends at the end, preserving block order; null and repeated blocks are stored as
        // given.
        this._processorBlockSerializerList.add(vProcessorBlockSerializer);
    }

    public Enumeration enumerateProcessorBlockSerializer() {
        // Iterates the live list, so changing the blocks during enumeration makes ArrayList throw
        // ConcurrentModificationException.
        return new IteratorEnumeration(this._processorBlockSerializerList.iterator());
    }

    public ProcessorBlockSerializer[] getProcessorBlockSerializer() {
        // Sizes a new array from the current count and copies each block across. For example,
        // three blocks give a three-element array in insertion order.
        int size = this._processorBlockSerializerList.size();
        ProcessorBlockSerializer[] mArray = new ProcessorBlockSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ProcessorBlockSerializer) this._processorBlockSerializerList.get(index);
        }
        return mArray;
    }

    public int getProcessorBlockSerializerCount() {
        return this._processorBlockSerializerList.size();
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setProcessorBlockSerializer(final ProcessorBlockSerializer[] processorBlockSerializerArray) {
        // Clearing first makes this a full replacement, not a merge. A null array leaves the chain
        // empty and then throws NullPointerException.
        this._processorBlockSerializerList.clear();
        for (int i = 0; i < processorBlockSerializerArray.length; i++) {
            this._processorBlockSerializerList.add(processorBlockSerializerArray[i]);
        }
    }

}

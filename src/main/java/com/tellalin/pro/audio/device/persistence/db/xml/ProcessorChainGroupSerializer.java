package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A named group of processor chains of an amplifier director.
 */
public class ProcessorChainGroupSerializer implements Serializable {

    private String _name;

    private ArrayList _processorChainSerializerList;

    public ProcessorChainGroupSerializer() {
        super();
        this._processorChainSerializerList = new ArrayList();
    }

    public String getName() {
        return this._name;
    }

    public void addProcessorChainSerializer(final ProcessorChainSerializer vProcessorChainSerializer) throws IndexOutOfBoundsException {
        this._processorChainSerializerList.add(vProcessorChainSerializer);
    }

    public Enumeration enumerateProcessorChainSerializer() {
        return new IteratorEnumeration(this._processorChainSerializerList.iterator());
    }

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

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setProcessorChainSerializer(final ProcessorChainSerializer[] processorChainSerializerArray) {
        this._processorChainSerializerList.clear();
        for (int i = 0; i < processorChainSerializerArray.length; i++) {
            this._processorChainSerializerList.add(processorChainSerializerArray[i]);
        }
    }

    public static ProcessorChainGroupSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (ProcessorChainGroupSerializer) Unmarshaller.unmarshal(ProcessorChainGroupSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}

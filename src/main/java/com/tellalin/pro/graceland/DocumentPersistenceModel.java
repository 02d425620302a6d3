/*
 * Holds what one load or save needs to share between the document commands and the serializer
 * interpreter: an input or output stream, the business model and the application version details.
 * Setting a stream also sets the mode, so the mode tells which stream was set last. Setting one
 * stream does not clear the other, so both stay referenced. Each setter notifies registered
 * listeners with a DocumentPersistenceModelEvent, but only when the value actually changes.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.graceland.model.BusinessModel;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class DocumentPersistenceModel {

    /**
     * NONE_MODE holds until the first stream is set, and nothing in this class sets it back.
     */
    public static final int NONE_MODE = 0;
    public static final int OUTPUT_MODE = 1;
    public static final int INPUT_MODE = 2;
    public static final int MODE_MIN = NONE_MODE;
    public static final int MODE_MAX = INPUT_MODE;

    public static final String MODE_PROPERTY = "mode";
    public static final String INPUT_STREAM_PROPERTY = "inputStream";
    public static final String OUTPUT_STREAM_PROPERTY = "outputStream";
    public static final String BUSINESS_MODEL_PROPERTY = "businessModel";
    public static final String APPLICATION_VERSION_MODEL_PROPERTY = "applicationVersionModel";
    public DocumentPersistenceModel() {        
    }
    public int getMode() {
        return mode;
    }
    /**
     * Protected, so only subclasses and same-package code can set the mode directly; everyone else
     * changes it through the stream setters. Values outside 0..2 throw IllegalArgumentException.
     */
    protected void setMode(int theMode) {
        if ( (theMode < MODE_MIN) || (theMode > MODE_MAX) ) {
            throw new IllegalArgumentException("Invalid mode: " + theMode);
        }
        int oldValue = mode;
        this.mode = theMode;
        // Setting a second input stream fires no mode event, because new Integer(2) equals new
        // Integer(2) and firePropertyChange drops equal values.
        firePropertyChange(MODE_PROPERTY,new Integer(oldValue), new Integer(theMode));               
    }
    public InputStream getInputStream() {
        return inputStream;
    }
    /**
     * The stream is stored before setMode, so a listener reacting to the mode event already reads
     * the new stream; the stream event follows the mode event.
     */
    public void setInputStream(InputStream theInputStream) {
        if (theInputStream == null) {
            throw new IllegalArgumentException("Null File object. ");
        }
        Object oldValue = inputStream;
        this.inputStream = theInputStream;
        setMode(INPUT_MODE);
        firePropertyChange(INPUT_STREAM_PROPERTY, oldValue, theInputStream);
    }
    public OutputStream getOutputStream() {
        return outputStream;
    }
    public void setOutputStream(OutputStream outputStream) {
        if (outputStream == null) {
            throw new IllegalArgumentException("Null File object. ");
        }
        Object oldValue = this.outputStream;
        this.outputStream = outputStream;
        setMode(OUTPUT_MODE);
        firePropertyChange(OUTPUT_STREAM_PROPERTY, oldValue, outputStream);
    }
    /**
     * @return Returns the businessModel.
     */
    public BusinessModel getBusinessModel() {
        return businessModel;
    }
    /**
     * @param theBusinessModel The businessModel to set.
     */
    public void setBusinessModel(BusinessModel theBusinessModel) {
        if(theBusinessModel == null){
            throw new IllegalArgumentException("Null business model.");
        }
        Object oldValue = businessModel;
        this.businessModel = theBusinessModel;
        firePropertyChange(BUSINESS_MODEL_PROPERTY, oldValue, theBusinessModel);
    }
    public ApplicationVersionModel getApplicationVersionModel() {
        return applicationVersionModel;
    }
    /**
     * Unlike the other setters this accepts null, which clears the version model and notifies
     * listeners only if a model was set before.
     */
    public void setApplicationVersionModel(ApplicationVersionModel theApplicationVersionModel) {        
        Object oldValue = this.applicationVersionModel;
        this.applicationVersionModel = theApplicationVersionModel;
        firePropertyChange(APPLICATION_VERSION_MODEL_PROPERTY, oldValue, theApplicationVersionModel);
    }   
    /**
     * No event is sent when there are no listeners, when both values are null, or when the old
     * value equals the new one; a null old value with a non-null new value does notify. Listeners
     * run in registration order on the calling thread.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        DocumentPersistenceModelEvent event;
        int n;
        int i;
        if (listeners == null) {
            return;
        }
        if (oldValue == null && newValue == null) {
            return;
        }
        if (oldValue != null && oldValue.equals(newValue)) {
            return;
        }

        event = new DocumentPersistenceModelEvent(this, propertyName,oldValue,newValue);

        for(i=0,n=listeners.size();i<n;i++) {
            DocumentPersistenceModelListener dpml = (DocumentPersistenceModelListener) listeners.get(i);
            dpml.propertyChange(event);
        }
    }
    public void addDocumentPersistenceModelListener(DocumentPersistenceModelListener l) {
        if (l == null) {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
        // The Vector is created lazily and allows duplicates, so a listener added twice is
        // notified twice, and removeElement drops only its first occurrence.
        if (listeners == null) listeners = new Vector();
        listeners.addElement(l);
    }
    public void removeDocumentPersistenceModelListener(DocumentPersistenceModelListener l) {
        if (l == null) {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
        // Removing before any listener was ever added throws, while removing an unregistered
        // listener from an existing list is silently ignored.
        if (listeners == null) {
            throw new IllegalArgumentException("Cannot remove from empty list.");
        }
        listeners.removeElement(l);

    }
    protected Vector listeners=null;
    private int mode = NONE_MODE;
    private OutputStream outputStream = null;
    private InputStream inputStream = null;
    private BusinessModel businessModel = null;
    private ApplicationVersionModel applicationVersionModel = null;    
}

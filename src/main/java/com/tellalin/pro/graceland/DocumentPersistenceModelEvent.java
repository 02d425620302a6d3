/*
 * Carries either a property change from DocumentPersistenceModel, or, through the second
 * constructor, a file and business model with an empty property name and null old and new values.
 * getFile and getBusinessModel return null for events built the first way.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.graceland.model.BusinessModel;

import java.beans.PropertyChangeEvent;
import java.io.File;

public class DocumentPersistenceModelEvent extends PropertyChangeEvent {
    
    public DocumentPersistenceModelEvent(Object source, String property, Object oldValue, Object newValue) {
        super(source,property,oldValue,newValue);
    }
    public DocumentPersistenceModelEvent(Object source, File file, BusinessModel businessModel) {
        super(source,"",null,null);
        this.file = file;
        this.businessModel = businessModel;
    }
    public File getFile() {
        return file;
    }
    public BusinessModel getBusinessModel() {
        return businessModel;
    }
    private File file = null;
    private BusinessModel businessModel = null;
}

package com.tellalin.pro.audio.device.persistence.db;

import com.tellalin.pro.audio.device.persistence.db.xml.XmlDbController;
import com.tellalin.pro.audio.device.persistence.db.xml.zip.ZipXmlDbController;

public class DatabaseConnectionFactory
{
    /**
     * Builds a new connection on every call: a zip controller that wraps a fresh XML controller.
     */
    public static ProductDatabaseInterface create(){
        return new ZipXmlDbController( new XmlDbController() );
    }
}

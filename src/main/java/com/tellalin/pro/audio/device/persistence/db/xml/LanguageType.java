/*
 * Empty serializable type whose only member is a no-argument constructor, so instances carry no
 * data.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Class LanguageType.
 */
public class LanguageType implements java.io.Serializable {

    // ----------------/
    // - Constructors -/
    // ----------------/

    public LanguageType() {
        super();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.LanguageType()

}

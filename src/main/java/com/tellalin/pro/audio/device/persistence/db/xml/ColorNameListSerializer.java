package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;

/**
 * Names of a product's colour; no entries are used.
 */
public class ColorNameListSerializer implements Serializable {

    public ColorNameListSerializer() {
        super();
    }

}

package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;

/**
 * A protocol a jack or a control speaks, named by its type.
 */
public class ProtocolSerializer implements Serializable {

    private String _protocolType;

    public ProtocolSerializer() {
        super();
    }

    public String getProtocolType() {
        return this._protocolType;
    }

    public void setProtocolType(final String protocolType) {
        this._protocolType = protocolType;
    }

}

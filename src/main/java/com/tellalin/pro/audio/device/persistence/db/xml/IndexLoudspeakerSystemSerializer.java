/*
 * Holds the ID string of one loudspeaker system, which is null until it is set.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;

/**
 * Index entry of one loudspeaker system; its file is loudspeakersystems/<ID>.xml.
 */
public class IndexLoudspeakerSystemSerializer implements Serializable {

    private String _loudspeakerSystemID;

    public IndexLoudspeakerSystemSerializer() {
        super();
    }

    public String getLoudspeakerSystemID() {
        return this._loudspeakerSystemID;
    }

    /**
     * The ID is stored as given, with no check for null, empty or duplicate IDs.
     */
    public void setLoudspeakerSystemID(final String loudspeakerSystemID) {
        this._loudspeakerSystemID = loudspeakerSystemID;
    }

}

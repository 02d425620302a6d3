/*
 * Holds one loudspeaker system: a name, a boolean saying whether it is wired through the bass
 * module, and vendor and model ID pairs for its mid, fill and bass loudspeakers. The strings stay
 * null until set. The boolean is paired with a has-flag because a primitive cannot show that it
 * was never set. Instances come from the static unmarshal and are written by either marshal
 * overload; validate and isValid check them against their Castor rules.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A loudspeaker system: its name, whether it is wired through the bass module, and the vendor
 * and model ID of its mid, fill and bass loudspeakers.
 */
public class LoudspeakerSystemSerializer implements Serializable {

    private String _speakerSystemName;

    /**
     * A primitive defaults to false, so false here cannot tell "set to false" from "never set";
     * the has-flag below records which one applies.
     */
    private boolean _isWiredThroughBassModule;

    /** keeps track of state for field: _isWiredThroughBassModule */
    private boolean _has_isWiredThroughBassModule;

    /**
     * Each of the three roles, mid, fill and bass, is named by a vendor and model ID pair, all
     * null until set.
     */
    private String _midVendor;

    private String _midModelID;

    private String _fillVendor;

    private String _fillModelID;

    private String _bassVendor;

    private String _bassModelID;

    public LoudspeakerSystemSerializer() {
        super();
    }

    public String getSpeakerSystemName() {
        return this._speakerSystemName;
    }

    /**
     * Returns false both when the value was set to false and when it was never set; call
     * hasIsWiredThroughBassModule to tell the two apart.
     */
    public boolean getIsWiredThroughBassModule() {
        return this._isWiredThroughBassModule;
    }

    /**
     * True once setIsWiredThroughBassModule has run with either value; no method here sets it back
     * to false.
     */
    public boolean hasIsWiredThroughBassModule() {
        return this._has_isWiredThroughBassModule;
    }

    public String getMidVendor() {
        return this._midVendor;
    }

    public String getMidModelID() {
        return this._midModelID;
    }

    public String getFillVendor() {
        return this._fillVendor;
    }

    public String getFillModelID() {
        return this._fillModelID;
    }

    public String getBassVendor() {
        return this._bassVendor;
    }

    public String getBassModelID() {
        return this._bassModelID;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Any ValidationException from validate is caught and reported as false, hiding its
        // message from the caller.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        // Castor's static marshaller writes this object as XML to the writer and can throw the
        // declared MarshalException or ValidationException.
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setSpeakerSystemName(final String speakerSystemName) {
        this._speakerSystemName = speakerSystemName;
    }

    public void setIsWiredThroughBassModule(final boolean isWiredThroughBassModule) {
        this._isWiredThroughBassModule = isWiredThroughBassModule;
        // The mark is set even when the value is false, so a system explicitly not wired through
        // the bass module reads differently from one left unset.
        this._has_isWiredThroughBassModule = true;
    }

    public void setMidVendor(final String midVendor) {
        this._midVendor = midVendor;
    }

    public void setMidModelID(final String midModelID) {
        this._midModelID = midModelID;
    }

    public void setFillVendor(final String fillVendor) {
        this._fillVendor = fillVendor;
    }

    public void setFillModelID(final String fillModelID) {
        this._fillModelID = fillModelID;
    }

    public void setBassVendor(final String bassVendor) {
        this._bassVendor = bassVendor;
    }

    public void setBassModelID(final String bassModelID) {
        this._bassModelID = bassModelID;
    }

    public static LoudspeakerSystemSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // The cast is needed because Castor's static unmarshal returns a plain Object.
        return (LoudspeakerSystemSerializer) Unmarshaller.unmarshal(LoudspeakerSystemSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator per call checks this object against its Castor rules and throws on the
        // first failure.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}

package com.tellalin.pro.graceland.persistence;

/**
 * The shared target of references that point at nothing.
 */
public class NoReferenceSerializer implements java.io.Serializable {

    private java.lang.String _reference;

    public NoReferenceSerializer() {
        super();
    } //-- NoReferenceSerializer()

    public java.lang.String getReference() {
        return this._reference;
    } //-- java.lang.String getReference()

    public void setReference(java.lang.String reference) {
        this._reference = reference;
    } //-- void setReference(java.lang.String)
}

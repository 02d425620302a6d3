package com.tellalin.pro.graceland.persistence;

/**
 * A reference to another serializer of the document.
 */
public class IdRefSerializer implements java.io.Serializable {

    private java.lang.Object _idRef;

    public IdRefSerializer() {
        super();
    } //-- IdRefSerializer()

    public java.lang.Object getIdRef() {
        return this._idRef;
    } //-- java.lang.Object getIdRef()

    public void setIdRef(java.lang.Object idRef) {
        this._idRef = idRef;
    } //-- void setIdRef(java.lang.Object)
}

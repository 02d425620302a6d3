/*
 * Holds one untyped reference to a loudspeaker model lot in a Java-serializable bean with a plain
 * getter and setter.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A reference to a loudspeaker model lot.
 */
public class LoudspeakerModelLotRefSerializer implements java.io.Serializable {

    /**
     * Typed as Object, so it accepts any value or null, and it stays null until the setter runs.
     */
    private java.lang.Object _loudspeakerModelLotRef;

    public LoudspeakerModelLotRefSerializer() {
        super();
    } //-- LoudspeakerModelLotRefSerializer()

    public java.lang.Object getLoudspeakerModelLotRef() {
        return this._loudspeakerModelLotRef;
    } //-- java.lang.Object getLoudspeakerModelLotRef()

    public void setLoudspeakerModelLotRef(java.lang.Object loudspeakerModelLotRef) {
        this._loudspeakerModelLotRef = loudspeakerModelLotRef;
    } //-- void setLoudspeakerModelLotRef(java.lang.Object)
}

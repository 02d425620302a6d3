/*
 * Wraps a single program-material type value, of the ProgramMaterialSerializerTypeType class, in a
 * Java-serializable bean.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A kind of program material.
 */
public class ProgramMaterialSerializer implements java.io.Serializable {

    /**
     * Null until setType runs, and the setter accepts null and stores whatever value it is given.
     */
    private com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType _type;

    public ProgramMaterialSerializer() {
        super();
    } //-- ProgramMaterialSerializer()

    public com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType getType() {
        return this._type;
    } //-- com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType getType()

    public void setType(com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType type) {
        this._type = type;
    } //-- void setType(com.tellalin.pro.graceland.persistence.types.ProgramMaterialSerializerTypeType)
}

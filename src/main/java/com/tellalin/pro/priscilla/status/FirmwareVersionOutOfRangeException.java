package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.util.MultiFieldVersionRange;

/**
 * Exception occurs when firmware is too old or too new. Includes information about
 * which type of firmware was compared and what is the actual range of valid versions.
 *
 * Also includes a respectField field that can be checked to see which fields of the range
 * to actually respect.
 */
public abstract class FirmwareVersionOutOfRangeException extends HardwareConnectionException
{
    boolean tooOld;
    FirmwareVersionType versionType;
    FirmwareVersion     version;
    MultiFieldVersionRange range;
    boolean[] respectField;

    /**
     * Constructor inaccessible for abstract class.
     */
    protected
    FirmwareVersionOutOfRangeException(boolean                tooOld,
                                       FirmwareVersionType    type,
                                       FirmwareVersion        version,
                                       MultiFieldVersionRange range,
                                       boolean[]              respectField)
    {
        // The message is chosen by tooOld: "Firmware is too old" or "Firmware is too new".
        super(tooOld? "Firmware is too old":"Firmware is too new");
        this.versionType = type;
        // Version and range are kept by reference. Only the field mask is copied.
        this.version = version;
        this.range = range;
        if (respectField == null)
        {
            this.respectField = null;
        }
        else
        {
            // Copied, so later changes to the caller's array do not alter the mask this exception
            // reports.
            this.respectField = new boolean[respectField.length];
            System.arraycopy(respectField, 0, this.respectField, 0, respectField.length);
        }
    }


    /**
     * Returns firmware version type whose version caused the exception.
     */
    public FirmwareVersionType getVersionType()
    {
        return this.versionType;
    }

    /**
     * Returns version that failed.
     */
    public FirmwareVersion getVersion()
    {
        return this.version;
    }

    
    /**
     * Returns version range that was used to check for compliance.
     */
    public MultiFieldVersionRange getVersionRange()
    {
        return this.range;
    }

 
    /**
     * Method to get a copy of array of booleans that specify which fields
     * were binding for the range check that (resulted in) this exception
     * being thrown.
     */
    public
    boolean[]
    getRespectField()
    {
        if (this.respectField == null) return null;

        // A fresh copy on each call, so callers cannot change the stored mask.
        boolean[] respectField = new boolean[this.respectField.length];
        System.arraycopy(this.respectField, 0, respectField, 0, respectField.length);
        return respectField;
    }

}

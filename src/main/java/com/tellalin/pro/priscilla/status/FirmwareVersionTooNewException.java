/*
 * Concrete out-of-range exception that FirmwareVersionCheckVisitor throws when compareToRange
 * returns a positive result.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.util.MultiFieldVersionRange;

public class FirmwareVersionTooNewException extends FirmwareVersionOutOfRangeException
{
    public FirmwareVersionTooNewException(FirmwareVersionType    type,
                                          FirmwareVersion        version,
                                          MultiFieldVersionRange range,
                                          boolean[]              respectField)
    {
        // Passing false selects the "Firmware is too new" message.
        super(false, type, version, range, respectField);
    }


}

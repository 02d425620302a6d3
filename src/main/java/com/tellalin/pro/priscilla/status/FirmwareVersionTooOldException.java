/*
 * Concrete out-of-range exception thrown when a version's compareToRange result is negative.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.util.MultiFieldVersionRange;

public class FirmwareVersionTooOldException extends FirmwareVersionOutOfRangeException
{
    public FirmwareVersionTooOldException(FirmwareVersionType    type,
                                          FirmwareVersion        version,
                                          MultiFieldVersionRange range,
                                          boolean[]              respectField)
    {
        // Passing true selects the "Firmware is too old" message.
        super(true, type, version, range, respectField);
    }
}

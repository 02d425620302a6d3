/*
 * Concrete out-of-range exception with one constructor that forwards all five arguments. There is
 * no no-argument form, so each caller must supply every value, any of which may be null. The base
 * class stores only the two application name strings.
 */
package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;

public class DocumentVersionTooOldException extends DocumentVersionOutOfRangeException
{
    public DocumentVersionTooOldException(String appOriginName,
                                          String appOriginVersionName,
                                          MultiFieldVersion docVersion,
                                          MultiFieldVersionRange supportedRange,
                                          MultiFieldVersion currentVersion)
    {
        super(appOriginName, appOriginVersionName, docVersion, supportedRange, currentVersion);
    }
}

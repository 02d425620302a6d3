/*
 * Concrete out-of-range exception that adds nothing beyond its two constructors. The no-argument
 * form leaves the originating application name and version name null. The five-argument form
 * forwards every value, and the base class keeps only the two name strings that its getters
 * return.
 */
package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;

public class DocumentVersionTooNewException extends DocumentVersionOutOfRangeException
{
    public DocumentVersionTooNewException()
    {
        super();
    }

    public DocumentVersionTooNewException(String appOriginName,
                                          String appOriginVersionName,
                                          MultiFieldVersion docVersion,
                                          MultiFieldVersionRange supportedRange,
                                          MultiFieldVersion currentVersion)
    {
        super(appOriginName, appOriginVersionName, docVersion, supportedRange, currentVersion);
    }
}

package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;

/**
 * A document's version lies outside the range this application reads. Carries the name and
 * version name of the application that wrote the document (either may be null when unknown).
 */
public abstract class DocumentVersionOutOfRangeException extends java.lang.Exception
{
    private String appOriginName;
    private String appOriginVersionName;

    protected DocumentVersionOutOfRangeException()
    {
        super();
    }

    protected DocumentVersionOutOfRangeException(String appOriginName,
                                                 String appOriginVersionName,
                                                 MultiFieldVersion docVersion,
                                                 MultiFieldVersionRange supportedRange,
                                                 MultiFieldVersion currentVersion)
    {
        super();
        this.appOriginName = appOriginName;
        this.appOriginVersionName = appOriginVersionName;
    }

    public String getAppOriginName()
    {
        return this.appOriginName;
    }

    public String getAppOriginVersionName()
    {
        return this.appOriginVersionName;
    }
}

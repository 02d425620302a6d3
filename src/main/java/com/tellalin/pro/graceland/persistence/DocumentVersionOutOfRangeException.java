package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;

/**
 * A document's version lies outside the range this application reads. Carries the name and
 * version name of the application that wrote the document (either may be null when unknown), the
 * document version, the supported range and the current document version.
 */
public abstract class DocumentVersionOutOfRangeException extends java.lang.Exception
{
    private String appOriginName;
    private String appOriginVersionName;
    private MultiFieldVersion docVersion;
    private MultiFieldVersionRange supportedRange;
    private MultiFieldVersion currentVersion;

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
        this.docVersion = docVersion;
        this.supportedRange = supportedRange;
        this.currentVersion = currentVersion;
    }

    public String getAppOriginName()
    {
        return this.appOriginName;
    }

    public String getAppOriginVersionName()
    {
        return this.appOriginVersionName;
    }

    public MultiFieldVersion getDocVersion()
    {
        return this.docVersion;
    }

    public MultiFieldVersionRange getSupportedRange()
    {
        return this.supportedRange;
    }

    public MultiFieldVersion getCurrentVersion()
    {
        return this.currentVersion;
    }
}

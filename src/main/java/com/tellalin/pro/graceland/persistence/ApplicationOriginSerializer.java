package com.tellalin.pro.graceland.persistence;

/**
 * Name and version of the application that wrote a document.
 */
public class ApplicationOriginSerializer implements java.io.Serializable {

    private java.lang.String _appName;

    private java.lang.String _versionName;

    private int _majorVersion;

    /**
     * keeps track of state for field: _majorVersion
     */
    private boolean _has_majorVersion;

    private int _minorVersion;

    /**
     * keeps track of state for field: _minorVersion
     */
    private boolean _has_minorVersion;

    private int _patchVersion;

    /**
     * keeps track of state for field: _patchVersion
     */
    private boolean _has_patchVersion;

    private int _subpatchVersion;

    /**
     * keeps track of state for field: _subpatchVersion
     */
    private boolean _has_subpatchVersion;

    public ApplicationOriginSerializer() {
        super();
    } //-- ApplicationOriginSerializer()

    public java.lang.String getAppName() {
        return this._appName;
    } //-- java.lang.String getAppName()

    public void setAppName(java.lang.String appName) {
        this._appName = appName;
    } //-- void setAppName(java.lang.String)

    public java.lang.String getVersionName() {
        return this._versionName;
    } //-- java.lang.String getVersionName()

    public void setVersionName(java.lang.String versionName) {
        this._versionName = versionName;
    } //-- void setVersionName(java.lang.String)

    public int getMajorVersion() {
        return this._majorVersion;
    } //-- int getMajorVersion()

    public boolean hasMajorVersion() {
        return this._has_majorVersion;
    } //-- boolean hasMajorVersion()

    public void setMajorVersion(int majorVersion) {
        this._majorVersion = majorVersion;
        this._has_majorVersion = true;
    } //-- void setMajorVersion(int)

    public int getMinorVersion() {
        return this._minorVersion;
    } //-- int getMinorVersion()

    public boolean hasMinorVersion() {
        return this._has_minorVersion;
    } //-- boolean hasMinorVersion()

    public void setMinorVersion(int minorVersion) {
        this._minorVersion = minorVersion;
        this._has_minorVersion = true;
    } //-- void setMinorVersion(int)

    public int getPatchVersion() {
        return this._patchVersion;
    } //-- int getPatchVersion()

    public boolean hasPatchVersion() {
        return this._has_patchVersion;
    } //-- boolean hasPatchVersion()

    public void setPatchVersion(int patchVersion) {
        this._patchVersion = patchVersion;
        this._has_patchVersion = true;
    } //-- void setPatchVersion(int)

    public int getSubpatchVersion() {
        return this._subpatchVersion;
    } //-- int getSubpatchVersion()

    public boolean hasSubpatchVersion() {
        return this._has_subpatchVersion;
    } //-- boolean hasSubpatchVersion()

    public void setSubpatchVersion(int subpatchVersion) {
        this._subpatchVersion = subpatchVersion;
        this._has_subpatchVersion = true;
    } //-- void setSubpatchVersion(int)
}

package com.tellalin.pro.graceland;

import com.tellalin.pro.util.MultiFieldVersion;

/**
 * Model that holds version information for different app modules.
 * 
 */
public class ApplicationVersionModel {
	private String appName;
	private String versionName;
	private MultiFieldVersion version;
	
	/**
	 * Constructor.
	 * 
	 * @param appName
	 * @param versionName
	 * @param version
	 */
	public ApplicationVersionModel(String appName, String versionName, MultiFieldVersion version) {
		// None of the arguments is checked, so any of them may be null.
		this.appName = appName;
		this.versionName = versionName;
		this.version = version;
	}
	
	public String getAppName() {
		return appName;
	}
	
	public String getVersionName() {
		return versionName;
	}
	
	public MultiFieldVersion getVersion() {
		return version;
	}

    /**
     * Return the fields that make up the version for which this object is the model,
     * or an empty array if there is no version.
     */
    public int[] getVersionFields() {
        // A null version yields an empty array rather than null, so callers can iterate without
        // checking.
        if(null == version)
            return new int[0];
        return version.getFields();
    }
}

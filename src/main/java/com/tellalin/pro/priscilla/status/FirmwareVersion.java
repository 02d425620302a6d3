package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.util.MultiFieldVersion;

/**
 * Class representing the version info for software modules of Priscilla.
 * Version numbers that are compared using this class will be of the format
 *   int.int.int.int....         ("08.03.01.55")
 * where there may be from 1 to any number of integers, separated
 * by periods.
 */
public class FirmwareVersion extends MultiFieldVersion
{
    /**
     * Constructor for building object from a string that is a version.
     * String should be formatted as a series of integers delimited by
     * dots. Example: 7.6.2.24 would be a valid 4-field version.
     */
    public FirmwareVersion(String version)
    {
        // Parsing the dotted string is done by MultiFieldVersion.
        super(version);
    }


    /**
     * Alternate constructor, when you already have an array
     * of ints.
     */
    public FirmwareVersion(int[]  fields)
    {
        super(fields);
    }


    /**
     * Formats the version as its fields separated by dots.
     */
    public String toString()
    {
        StringBuffer versionStrBuf = new StringBuffer();

        // The last field is appended without a trailing dot.
        int i;
        // At least one field is needed, as the class comment states. With fields {7, 6, 2, 24} the
        // loop writes "7.6.2." and the append after it adds "24". Fields print as plain ints, so a
        // stored 8 prints as "8", not "08".
        for (i = 0; i < fields.length - 1; i++)
        {
            versionStrBuf.append(fields[i] + ".");
        }
        versionStrBuf.append(fields[i]);

        return versionStrBuf.toString();
    }
}

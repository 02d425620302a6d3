/*
 * Holds a four-part version number as four mutable ints that can be set together or one at a time,
 * and gives it value semantics: equals compares all four parts, hashCode mixes them in the same
 * order, and toString joins them with dots.
 */
package com.tellalin.pro.products.elvis.proxy;

public final class Version
{
    private int vers0;
    private int vers1;
    private int vers2;
    private int vers3;

    public Version()
    {
    }

    public Version(int vers0, int vers1, int vers2, int vers3)
    {
        setVersion(vers0, vers1, vers2, vers3);
    }

    public void setVersion(int vers0, int vers1, int vers2, int vers3)
    {
        setVersion0(vers0);
        setVersion1(vers1);
        setVersion2(vers2);
        setVersion3(vers3);
    }

    public int[] getVersion()
    {
        // A new array is built on each call, so writing into it does not change this object.
        return new int[] { vers0, vers1, vers2, vers3 };
    }

    public void setVersion0(int value)
    {
        vers0 = value;
    }

    public int getVersion0()
    {
        return vers0;
    }

    public void setVersion1(int value)
    {
        vers1 = value;
    }

    public int getVersion1()
    {
        return vers1;
    }

    public void setVersion2(int value)
    {
        vers2 = value;
    }

    public int getVersion2()
    {
        return vers2;
    }

    public void setVersion3(int value)
    {
        vers3 = value;
    }

    public int getVersion3()
    {
        return vers3;
    }

    /*
     * Overrides
     */

    public boolean equals(Object versionToCompare)
    {
        if (versionToCompare == this)
            return true;

        if (!(versionToCompare instanceof Version))
            return false;

        Version b = (Version) versionToCompare;

        // Since the class is final, passing the instanceof check means the argument is exactly a
        // Version.
        return (vers0 == b.getVersion0()) &&
        (vers1 == b.getVersion1()) &&
        (vers2 == b.getVersion2()) &&
        (vers3 == b.getVersion3());
    }

    public int hashCode()
    {
        int res = 17;
        res = 37 * res + vers0;
        res = 37 * res + vers1;
        res = 37 * res + vers2;
        res = 37 * res + vers3;

        return res;
    }

    public String toString()
    {
        return getVersion0() + "." + getVersion1() + "." + getVersion2() + "."
                + getVersion3();
    }
}

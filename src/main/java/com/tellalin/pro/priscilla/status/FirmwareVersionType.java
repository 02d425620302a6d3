/*
 * Typesafe enumeration of firmware kinds. The private constructor limits instances to the five
 * constants, so equality and Hashtable lookups by these keys match by reference.
 */
package com.tellalin.pro.priscilla.status;

/**
 * 'Enumeration' class for firmware version types on Elvis.
 */
public class FirmwareVersionType
{
    private FirmwareVersionType(String typeName)
    {
        this.typeName = typeName;
    }


    public static final FirmwareVersionType HOST_VERSION = new FirmwareVersionType("HOST_VERSION");
    public static final FirmwareVersionType DSP_VERSION = new FirmwareVersionType("DSP_VERSION");
    public static final FirmwareVersionType PERIPHERAL_VERSION = new FirmwareVersionType("PERIPHERAL_VERSION");
    public static final FirmwareVersionType TOP_AMP_VERSION = new FirmwareVersionType("TOP_AMP_VERSION");
    public static final FirmwareVersionType BOTTOM_AMP_VERSION = new FirmwareVersionType("BOTTOM_AMP_VERSION");

    public String toString()
    {
        return typeName;
    }

    /**
     * The name returned by toString, which is what version-check log lines print.
     */
    String typeName;
}

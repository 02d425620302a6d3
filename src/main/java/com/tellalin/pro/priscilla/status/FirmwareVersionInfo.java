package com.tellalin.pro.priscilla.status;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * Class that collects firmware version information from an amp box. Various
 * types of firmware exist.
 */
public class FirmwareVersionInfo
{
    private List      versionTypes = new Vector();
    private Hashtable versionTypeToVersionInfo = new Hashtable();

    public FirmwareVersionInfo()
    {
    }

    public void add(FirmwareVersionType type, FirmwareVersion version)
    {
        if (type == null)
        {
            throw new IllegalArgumentException("firmware version type is null");
        }

        if (version == null)
        {
            throw new IllegalArgumentException("firmware version is null");
        }

        // Adding a type again replaces its version and moves it to the end of the order. Each type
        // appears in the list at most once.
        if (versionTypes.contains(type))
        {
            versionTypes.remove(type);
        }
        versionTypes.add(type);
        versionTypeToVersionInfo.put(type, version);
    }

    /**
     * Returns version (not a copy) of the type specified.
     */
    public FirmwareVersion get(FirmwareVersionType versionType)
    {
        // Returns null for a type that was never added.
        Object version = versionTypeToVersionInfo.get(versionType);
        if (version == null)
        {
            return null;
        }
        else
        {
            return (FirmwareVersion)version;
        }
    }

    /**
     * Returns list of version types (copy).
     */
    public List getTypes()
    {
        // Callers can change the returned list without touching this object's order. The versions
        // themselves are shared, not copied.
        return new Vector(versionTypes);
    }
}

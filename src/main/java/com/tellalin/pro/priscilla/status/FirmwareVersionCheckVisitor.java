package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.util.MultiFieldVersionRange;

import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

/**
 * Checks each firmware version a connection reports against ranges registered per version type.
 * The first version out of range is thrown as an exception.
 */
public class FirmwareVersionCheckVisitor implements HardwareConnectionVisitor
{
    /**
     * Array of firmware version types in the exact order in which they should be checked for compliance
     * with range. (Check amps first, then peripheral, then DSP, then host.)
     */    
    private static FirmwareVersionType[] ORDERED_VERSION_TYPES_TO_CHECK = {
                                                                         FirmwareVersionType.TOP_AMP_VERSION,
                                                                         FirmwareVersionType.BOTTOM_AMP_VERSION,
                                                                         FirmwareVersionType.PERIPHERAL_VERSION,
                                                                         FirmwareVersionType.DSP_VERSION,
                                                                         FirmwareVersionType.HOST_VERSION
                                                                      };

    /**
     * Valid version ranges per version type. The visit throws an
     * exception if a version does not match its range.
     *
     * The second table tracks, per version type, whether each field is to be respected in
     * checking for compliance.
     */
    MultiFieldVersionRange range;
    /**
     * Keys are FirmwareVersionType constants, matched by identity. The second table holds the
     * boolean[] field mask for the same key.
     */
    Hashtable              versionTypeToValidRangeTable = new Hashtable();
    Hashtable              versionTypeToCheckFieldTable = new Hashtable();




    /**
     * Method for setting valid range for a particular version type.
     * @param versionRange will be saved into a table.
     * @param checkField used to determine which fields to respect. E.g. if checkField is (false, true, false),
     * the visitor will ignore the first field and third field, and consider the second field important.
     */    
    public void putValidVersionRange(FirmwareVersionType    versionType,
                                     MultiFieldVersionRange versionRange,
                                     boolean[]              checkField)
    {
        if (versionType == null)
        {
            throw new IllegalArgumentException("versionType is null");
        }

        if (versionRange == null)
        {
            throw new IllegalArgumentException("versionRange is null");
        }

        // Registering a type again replaces its earlier range and mask.
        versionTypeToValidRangeTable.put(versionType, versionRange);
        // Hashtable rejects null values, so a null checkField is kept as an absent entry.
        if (checkField == null)
        {
            versionTypeToCheckFieldTable.remove(versionType);
        }
        else
        {
            versionTypeToCheckFieldTable.put(versionType, checkField);
        }
    }

    /**
     * Default implementation for method to visit a hardware host.
     */
    public void visit(HardwareConnection host) throws HardwareConnectionException
    {
        // Other connection types pass with no check.
        if (host instanceof BoseFS4PoweredProcessorConnection)
        {
            visit((BoseFS4PoweredProcessorConnection)host);
        }
    }


    /**
     * Visits a single powered processor.
     * @exception throws FirmwareVersionOutOfRangeException if the firmware version is not within
     * the range set for the visitor (which you
     * set by calling method putValidVersionRange.)
     *
     * This method will only compare ranges if VALID ranges were set for specific version types.
     * E.g. if you set a valid range for HOST_VERSION but not PERIPHERAL_VERSION, then the visitor
     * will throw an exception if the host is outside of the valid range, but throw no exceptions
     * for the peripheral version. (Valid range == typically MIN and MAX values.)
     *
     * Also note that the respectField will override the valid range. E.g. if you
     * specify that only the major field is to be respected (set to true) then ONLY the
     * major field will be checked. (The rest of the range will be 'always valid.')
     */
    public void visit(BoseFS4PoweredProcessorConnection connection) throws HardwareConnectionException
    {
        // Types are checked in the order versionInfo.getTypes() returns them. The loop throws on
        // the first failure, so only that one type is reported.
        FirmwareVersionInfo versionInfo = connection.retrieveVersionInfo(ORDERED_VERSION_TYPES_TO_CHECK);

        List versionTypes = versionInfo.getTypes();
        FirmwareVersionType versionType;
        FirmwareVersion version;
        MultiFieldVersionRange validRange;

        ListIterator versionTypesIterator = versionTypes.listIterator();

        int comp;
        while (versionTypesIterator.hasNext())
        {
            versionType = (FirmwareVersionType)versionTypesIterator.next();
            // Never null here: FirmwareVersionInfo.add rejects null versions, and its type list
            // mirrors its table.
            version = versionInfo.get(versionType);
            System.out.println("FirmwareVersionCheckVisitor got " + versionType + " version " + version);
            validRange = (MultiFieldVersionRange)versionTypeToValidRangeTable.get(versionType);

            // Types with no registered range are not checked at all.
            if (validRange != null)
            {
                // compareToRange gives a negative result below the range (too old), a positive
                // result above it (too new), and 0 within it.
                comp = version.compareToRange(validRange, (boolean[])versionTypeToCheckFieldTable.get(versionType));
                if ( comp != 0)
                {
                    FirmwareVersionOutOfRangeException ex;
                    if ( comp < 0 )
                    {
                        // Too old
                        ex = new FirmwareVersionTooOldException(versionType, version, validRange, (boolean[])versionTypeToCheckFieldTable.get(versionType));
                    }
                    else
                    {
                        // Too new
                        ex = new FirmwareVersionTooNewException(versionType, version, validRange, (boolean[])versionTypeToCheckFieldTable.get(versionType));
                    }
                    throw ex;
                }
            }
        }
    }
}

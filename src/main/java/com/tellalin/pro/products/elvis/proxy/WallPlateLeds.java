/*
 * Holds the values for a wall plate's LEDs as an int array, four zeros by default. The setter
 * rejects null and checks the array length through IntRange before storing it, and hashCode and
 * toString work over the stored array's contents.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisUserInterfaceConstants;
import com.tellalin.pro.util.IntRange;

public final class WallPlateLeds implements ElvisUserInterfaceConstants
{
    private int[] leds;

    public WallPlateLeds()
    {
        leds = new int[4];
    }

    public WallPlateLeds(int[] leds)
    {
        setLeds(leds);
    }

    public void setLeds(int[] value)
    {
        if (value == null)
        {
            throw new IllegalArgumentException("null LED array");
        }

        // The length is checked against a low bound of 0, a high bound of 4 and a step of 1.
        IntRange.throwIfIllegal(value.length, 0, 4, 1,
                "LED array length");

        // Stores the caller's array itself, not a copy, so later writes by the caller, or through
        // the array from getLeds, change this object.
        leds = value;
    }

    public int[] getLeds()
    {
        return leds;
    }

    /*
     * Overrides
     */

    public int hashCode()
    {
        int res = 17;

        for (int i = 0; i < leds.length; i++)
        {
            // Uses the same 17 and 37 mixing as Version, here over however many entries the array
            // holds.
            res = 37 * res + leds[i];
        }

        return res;
    }

    public String toString()
    {
        String wallPlateLedString = "";

        if (leds != null)
        {
            for (int i = 0; i < leds.length; i++)
            {
                // Each entry starts with a newline, so {1, 0} yields "\n0: 1\n1: 0" and an empty
                // array yields "".
                wallPlateLedString += "\n" + i + ": " + leds[i];
            }
        }
        else
        {
            wallPlateLedString += "(null)";
        }

        return wallPlateLedString;
    }
}

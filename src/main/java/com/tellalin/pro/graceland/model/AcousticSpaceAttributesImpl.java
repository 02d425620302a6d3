/*
 * Holds the acoustic conditions of a space as plain fields with nominal defaults, and getAlphaBar
 * derives its value from the material grade. The two dump methods print the same lines, one to the
 * console and one to a writer supplied by the caller.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

public class AcousticSpaceAttributesImpl implements AcousticSpaceAttributes
{
    //nominal values
    private double ambientNoise = 75, plenumVolume = 0;
    private boolean environmentalExposure = false;
    private int materialGrade;
    private double T60;
    private boolean bassHostile = false;

    /**
     * Ambient noise starts at 75 dB SPL and plenum volume at 0, while the constructor sets grade 1
     * and a T60 of 0.5 seconds.
     */
    public AcousticSpaceAttributesImpl()
    {
        materialGrade = 1;
        T60 = 0.5;
    }

    public void dump()
    {
        System.out.println("");
        System.out.println("       Acoustic Space Attributes..." );
        // materialGrade must be a valid index into materialGradeStrings, because it is used
        // directly here and setMaterialGrade accepts any int.
        System.out.println( "          Material Grade =         " + ModelConstants.materialGradeStrings[materialGrade] );
        System.out.println( "          T60  =                   " + T60 + " [seconds]" );
        System.out.println( "          Ambient Noise =          " + ambientNoise + " [dB SPL]" );
        System.out.println( "          Environmental Exposure = " + environmentalExposure );
        System.out.println( "          Plenum Volume =          " + plenumVolume );
        System.out.println( "          Is Bass Hostile =        " + bassHostile );
    }

    public void dump( BufferedWriter out )
    {
        try
        {
            out.write("\n       Acoustic Space Attributes...\n" );
            out.write( "          Material Grade =         " + ModelConstants.materialGradeStrings[materialGrade] + "\n" );
            out.write( "          T60  =                   " + T60 + " [seconds]\n" );
            out.write( "          Ambient Noise =          " + ambientNoise + " [dB SPL]\n" );
            out.write( "          Environmental Exposure = " + environmentalExposure + "\n" );
            out.write( "          Plenum Volume =          " + plenumVolume + "\n" );
            out.write( "          Is Bass Hostile =        " + bassHostile + "\n" );
        }
        catch (IOException e)
        {
            // Write failures are printed to standard error and not rethrown; the writer is left
            // open and unflushed for the caller.
            System.err.println( "IO exception thrown: " + e );
        }
    }

    public void setAmbientNoise( double val )
    {
        // An equal value returns early, with the same result as assigning it.
        if (val == ambientNoise) return;
        ambientNoise = val;
    }

    public double getAmbientNoise()
    {
        return ambientNoise;
    }

    public void setEnvironmentalExposure( boolean val )
    {
        if (val == environmentalExposure) return;
        environmentalExposure = val;
    }

    public boolean getEnvironmentalExposure()
    {
        return environmentalExposure;
    }

    public void setPlenumVolume( double val )
    {
        if (val == plenumVolume) return;
        plenumVolume = val;
    }

    public double getPlenumVolume()
    {
        return plenumVolume;
    }

    public void setMaterialGrade( int val )
    {
        materialGrade = val;
    }

    public int getMaterialGrade()
    {
        return materialGrade;
    }

    public double getAlphaBar()
    {
        // Case labels must be compile-time constants, so the grade constants are fixed ints.
        // Reflective gives 0.1, absorptive 0.7, and average or any unlisted grade 0.4.
        switch (materialGrade)
        {
        case ModelConstants.REFLECTIVE_MATERIAL_GRADE:
            return 0.1;
        case ModelConstants.AVERAGE_MATERIAL_GRADE:
            return 0.4;
        case ModelConstants.ABSORPTIVE_MATERIAL_GRADE:
            return 0.7;
        default:
            return 0.4;
        }
    }

    public void setT60( double val )
    {
        // Stores the value after passing it through MyMath.format with precision 2, so getT60 may
        // return a different number from the one given.
        T60 = MyMath.format( val, 2 );
    }

    public double getT60()
    {
        return T60;
    }

    public void setBassHostile( boolean val )
    {
        bassHostile = val;
    }

    public boolean getBassHostile()
    {
        return bassHostile;
    }
}

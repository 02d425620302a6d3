/*
 * Declares the acoustic conditions of a space: ambient noise, environmental exposure, plenum
 * volume, a material grade with getAlphaBar read from it, T60 and a bass-hostile flag, with dumps
 * to the console or to a writer.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

public interface AcousticSpaceAttributes extends ModelConstants
{
    public void setAmbientNoise( double noise );
    public void setEnvironmentalExposure(boolean exposure);
    public void setPlenumVolume( double volume );
    public void setMaterialGrade( int materialGrade );
    public void setT60( double val );
    public void setBassHostile( boolean val );
    public double getAmbientNoise();
    public boolean getEnvironmentalExposure();
    public double getPlenumVolume();
    public int getMaterialGrade();
    public double getT60();
    public boolean getBassHostile();
    public double getAlphaBar();

    public void dump();
    public void dump(BufferedWriter out);
}

/*
 * Declares the contract for one record of acoustic measures: overall, mid and bass SPL, their
 * spreads and ranges, a bandwidth floor and ceiling in hertz, and an optional octave-band response
 * curve. It also declares dumps of that record to the console or to a writer.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.FrequencyResponseOctave;

import java.io.BufferedWriter;

public interface AcousticMeasures extends RequirementConstants, ModelConstants
{
    public void setSPL(double SPL);
    public void setMidSPL(double SPL);
    public void setBassSPL(double SPL);
    public void setMidVariance(double variance);
    public void setBassVariance(double variance);
    public void setMidRange(double range);
    public void setBassRange(double range);
    public void setFloor(double floor);
    public void setCeiling(double ceiling);
    /**
     * Takes per-band levels to write into a curve already held, whereas the overload below
     * replaces the curve object itself.
     */
    public void setResponse(double values[]);
    public void setResponse(FrequencyResponseOctave response);
    public double getSPL();
    public double getMidSPL();
    public double getBassSPL();
    public double getMidVariance();
    public double getBassVariance();
    public double getMidRange();
    public double getBassRange();
    public double getFloor();
    public double getCeiling();
    public void setValues(AcousticMeasures copy);
    public double[] getResponse();


    // report/dump the measures
    public void dump();
    public void dump(String header);
    public void dump(BufferedWriter out);
    public void dump(BufferedWriter out, String header);
    public void dumpBasics();
    public void dumpContents();

    /**
     * Takes a loudspeaker's bandwidth limits in hertz and returns the level that the held ideal
     * curve gives across only those bands.
     */
    public double getIdealSPL(double speakerFloor, double speakerCeiling);

}

package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

/**
 * Accessor methods for computed performance metrics. The calculations for these
 * penalties are done for a given acoustic measure, a bank of loudspeakers, and
 * an acoustic space.
 */
public interface AcousticMeasurePenalties {

    /**
     * This method sets the level penalty to the value provided.
     *
     *@param val sets the level penalty
     */
    public void setLevelPenalty(double val);


    /**
     * This method sets the coverage penalty to the value provided.
     *
     *@param val sets the coverage penalty
     */
    public void setCoveragePenalty(double val);


    /**
     * This method sets the bass bandwidth penalty to the value provided.
     *
     *@param val sets the bandwidth penalty
     */
    public void setBandwidthPenalty(double val);


    /**
     * Returns the calculated level penalty on the last calulation performed.
     *
     *@return sum of individual level penalties
     */
    public double getLevelPenalty();


    /**
     * Returns the calculated coverage penalty on the last calulation performed.
     *
     *@return sum of individual coverage penalties
     */
    public double getCoveragePenalty();


    /**
     * Returns the calculated bass bandwidth deficiency penalty on the last
     * calulation performed.
     *
     *@return sum of individual bandwidth penalties
     */
    public double getBandwidthPenalty();


    /**
     * Returns the calculated total penalty score.
     *
     *@return sum of all penalties
     */
    public double getTotalPenalty();


    /**
     * Print the entire contents of this class's fields to standard out
     */
    public void dump();


    /**
     * Print the entire contents of this class's fields to standard out with a
     * particular heading identifying the measures for a given segment, surface,
     * etc
     *
     *@param heading
     */
    public void dump(String heading);


    /**
     * Dump the entire contents of this class's fields to the specified
     * buffered writer
     *
     *@param out writer passed in. Program is responsible for opening and closing
     *      this
     */
    public void dump(BufferedWriter out);


    /**
     * Dump the entire contents of this class's fields to the specified
     * buffered writer with a particular heading identifying the measures for a
     * given segment, surface, etc
     *
     *@param out writer passed in. Program is responsible for opening and closing
     *      this
     *@param heading
     */
    public void dump(BufferedWriter out, String heading);

}

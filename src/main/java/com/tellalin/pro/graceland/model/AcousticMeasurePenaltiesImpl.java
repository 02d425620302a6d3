package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Implementation class for AcousticMeasurePenalties. Stores penalties for the
 * current acoustic measures, an acoustic space, and a bank of loudspeakers
 * combination.
 */
public class AcousticMeasurePenaltiesImpl
        implements AcousticMeasurePenalties {

    /**
     * Constructor for the AcousticMeasurePenaltiesImpl object
     */
    public AcousticMeasurePenaltiesImpl() {

        // nothing besides the defaults set in the field declarations
    }


    /**
     * Get the sum of all the penalty values.
     *
     *@return  The TotalPenalty value
     */
    public double getTotalPenalty() {
        // The total is recomputed on every call as an unweighted sum, so it always reflects the
        // latest setters. For example, 1.5 + 2.0 + 0.5 gives 4.0, and it is 0.0 before anything is
        // set.
        return levelPenalty + coveragePenalty + bandwidthPenalty;
    }


    /**
     * Print the entire contents of this class's fields to standard out
     */
    public void dump() {
        System.out.println("\n       Acoustic Measure Penalties");
        dumpContents();

        return;
    }


    /**
     * Print the entire contents of this class's fields to standard out with a
     * particular heading
     *
     *@param heading
     */
    public void dump(String heading) {
        System.out.println("\n" + heading);
        dumpContents();

        return;
    }


    /**
     * Dump the entire contents of this class's fields to the specified
     * buffered writer
     *
     *@param out writer passed in. Program is responsible for opening and closing
     *      this
     */
    public void dump(BufferedWriter out) {
        try {
            out.write("\n       Acoustic Measure Penalties\n");
            // dumpContents catches its own IOException, so only a failure writing the heading
            // reaches this handler. The writer is neither flushed nor closed here.
            dumpContents(out);
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }


    /**
     * Dump the entire contents of this class's fields to the specified
     * buffered writer with a particular heading
     *
     *@param out writer passed in. Program is responsible for opening and closing
     *      this
     *@param heading
     */
    public void dump(BufferedWriter out, String heading) {
        try {
            out.write("\n" + heading + "\n");
            dumpContents(out);
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }


    /**
     * Dump the local contents of this class. Method intended for use by dump()
     * and other methods of this class.
     */
    private void dumpContents() {

        System.out.println("          Level Penalty      " + levelPenalty);
        System.out.println("          Coverage Penalty   " + coveragePenalty);
        System.out.println("          Bandwidth Penalty  " + bandwidthPenalty);

        return;
    }


    /**
     * Dump the local contents of this class. Method intended for use by dump()
     * and other methods of this class.
     *
     *@param out the file writer to use
     */
    private void dumpContents(BufferedWriter out) {
        // The first write that fails skips the remaining lines. The error is printed and not
        // passed to the caller.
        try {
            out.write("          Level Penalty      " + levelPenalty + "\n");
            out.write("          Coverage Penalty   " + coveragePenalty + "\n");
            out.write("          Bandwidth Penalty  " + bandwidthPenalty + "\n");
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }


    /**
     * Sets the level penalty to the value provided
     *
     *@param val
     */
    public void setLevelPenalty(double val) {
        // No range check is made, so negative values lower the total and a NaN makes
        // getTotalPenalty return NaN.
        levelPenalty = val;
    }


    /**
     * Sets the coverage penalty to the value supplied
     *
     *@param val
     */
    public void setCoveragePenalty(double val) {
        coveragePenalty = val;
    }


    /**
     * Sets the bass bandwidth penalty to the value provided
     *
     *@param val
     */
    public void setBandwidthPenalty(double val) {
        bandwidthPenalty = val;
    }


    /**
     * Returns the calculated level penalty on the last calulation performed.
     *
     *@return sum of individual level penalties
     */
    public double getLevelPenalty() {
        return levelPenalty;
    }


    /**
     * Returns the calculated coverage penalty on the last calulation performed.
     *
     *@return sum of individual coverage penalties
     */
    public double getCoveragePenalty() {
        return coveragePenalty;
    }


    /**
     * Returns the calculated bass bandwidth deficiency penalty on the last
     * calulation performed.
     *
     *@return sum of individual bandwidth penalties
     */
    public double getBandwidthPenalty() {
        return bandwidthPenalty;
    }


    /**
     *  the sum penalty for acoustic level
     */
    private double levelPenalty = 0.0;

    /**
     * the sum penalty for coverage variance
     */
    private double coveragePenalty = 0.0;

    /**
     * the sum penalty for low frequency level
     */
    private double bandwidthPenalty = 0.0;

}

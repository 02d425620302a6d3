package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.geometry.DirectivityMap;
import com.tellalin.pro.geometry.DirectivityMapImpl;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Concrete loudspeaker raw directivity data storage and access class. This
 * class provides a holder and accessor methods for the raw data which is
 * supplied by the user. The band structures and info are inherited from
 * {@link com.tellalin.pro.audio.device.loudspeaker.AbstractLoudspeakerDirectivity}
 */

public class DefaultLoudspeakerDirectivity extends
        AbstractLoudspeakerDirectivity {

    /**
     * When false, lookups return the lower grid sample on each axis instead of blending with the
     * next one.
     */
    private boolean interpolate = true;

    /**
     * Constuctor
     * 
     * @param speakerName
     *            String name of speaker
     * @param numBands
     *            int number of bands
     * @param magEnabled
     *            boolean magnitude enabled or not
     * @param toffsEnabled
     *            boolean time offset enabled or not
     * @param symmetryTypeIn
     *            int symtype of the data (from stats)
     * @param phiStepSize
     *            int phi step resolution
     * @param thetaStepSize
     *            int theta step resolution
     */

    public DefaultLoudspeakerDirectivity(String speakerName, int numBands, boolean magEnabled,
                                         boolean toffsEnabled, int symmetryTypeIn, int phiStepSize, int thetaStepSize) {

        // pass to super class
        super(speakerName, numBands, magEnabled, toffsEnabled, symmetryTypeIn,
                phiStepSize, thetaStepSize);
    }

    /**
     * Set the directivity map value at [sliceIndex][sampleIndex] to data.
     * 
     * @param sliceIndex
     *            int zero based slice index
     * @param sampleIndex
     *            int zero based sample index
     * @param data
     *            Object data to insert at indexes, will be cast as required
     *            for specific concrete directivity implementation, double [],
     *            etc.
     */
    public void setDirectivity(int sliceIndex, int sampleIndex, Object data) {
        // The argument order is swapped here because the map takes the sample index before the
        // slice index.
        map.setEntry(sampleIndex, sliceIndex, data);
    }

    /**
     * Set a directivity value for a particular band at specified data indexes,
     * also verifies band index.
     * 
     * @param sliceIndex
     *            int zero based slice index
     * @param sampleIndex
     *            int zero based sample index
     * @param bandIndex
     *            int zero based band index
     * @param magNotDelay
     *            boolean true if magnitude, false if delay value
     * @param value
     *            double to set
     */
    public void setBandDirectivity(int sliceIndex, int sampleIndex, int bandIndex,
                                   boolean magNotDelay, double value) {

        // verify band index is valid
        verifyBandIndex(bandIndex);

        // get object at index
        Object obj = map.getEntry(sampleIndex, sliceIndex);

        // cast the object as a double array
        double[] dataArray = (double[]) obj;

        // fill in the value
        dataArray[bandIndex] = value;
    }

    /**
     * Get the directivity measure for a particular band at a specified data
     * unit
     * 
     * @param sliceIndex
     *            int zero based slice index
     * @param sampleIndex
     *            int zero based sample index
     * @param bandIndex
     *            int zero based band index
     * @param magNotDelay
     *            boolean true if magnitude, false if delay value
     * @throws ArrayIndexOutOfBoundsException
     *             if the indexes exceed the bounds of the underlying arrays
     * @return double value for requested directivity
     */
    public double getBandDirectivity(int sliceIndex, int sampleIndex, int bandIndex,
                                     boolean magNotDelay) {
        // verify band index is valid (it is across all indexes)
        verifyBandIndex(bandIndex);

        // get object at index
        Object obj = map.getEntry(sampleIndex, sliceIndex);

        // cast the object as a double array
        double[] dataArray = (double[]) obj;

        // return the value
        return dataArray[bandIndex];
    }

    /**
     * Return the encoded energy data for a particular frequency band,
     * slice/sample
     * 
     * @param sliceIndex
     *            int zero based slice index
     * @param sampleIndex
     *            int zero based sample index
     * @param bandIndex
     *            int zero based band index
     * @param magNotDelay
     *            boolean true if magnitude, false if delay value
     * @throws ArrayIndexOutOfBoundsException
     *             if the indexes exceed the bounds of the underlying arrays
     * @return double encoded energy value for requested directivity magnitude
     */
    public double getBandEnergy(int sliceIndex, int sampleIndex, int bandIndex,
                                boolean magNotDelay) {
        // verify band index is valid (it is across all indexes)
        verifyBandIndex(bandIndex);

        // get object at index
        Object obj = energyMap.getEntry(sampleIndex, sliceIndex);

        // cast the object as a double array
        double[] dataArray = (double[]) obj;

        // return the value
        return dataArray[bandIndex];
    }

    //
    // data access methods
    //

    /*
     * protected method to get the data from the given value map, taking the
     * current symmetry type, slices, and resolution into account. Values
     * between sample points are linearly interpolated.
     */
    protected Object getValues(double theta, double phi, DirectivityMap valueMap) {
        // verify input
        verifyPolarAngles(phi, theta);

        /*
         * get rid of extra angles by folding theta according to the symmetry
         * type.
         */

        boolean interpolateTheta = false;
        boolean interpolatePhi = false;

        // Theta is folded into the range the stored slices cover for the current symmetry type.
        // The indices below rely on this, so a new symmetry type needs a case here, in isReducible
        // and in reduce.
        switch (symmetryType) {
            case 0: // QUAD_0_360
                // 0 .. 360: wrap a full turn back to zero
                if (theta >= 360.0)
                    theta = theta - 360.0;
                break;
            case 1: // QUAD_90_270
                // 90 ... 270
                if (theta <= 90.0) { // theta is between 0 and 90 degrees
                    // For example, theta 30 becomes 120, theta 200 becomes 70 and theta 300
                    // becomes 30.
                    theta = 90.0 + theta;
                } else if (theta <= 270.0) {
                    theta = 270.0 - theta;
                } else { // theta is between 270 and 360 degrees
                    theta = theta - 270.0;
                }
                break;
            case 2: // SEMIHEMI
                // mirror into the first quadrant
                if (theta > 180.0) {
                    // This mirrors into 0..90: 300 becomes 60, and 120 becomes 60.
                    theta = 360.0 - theta;
                }
                if (theta > 90.0) {
                    theta = 180.0 - theta;
                }
                break;
            case 3: // SYMMETRIC_BASKET
                // symmetric around theta, only one slice
                theta = 0.0;
                break;
            case 4: // NON_SYMMETRIC_BASKET
                // set both values to zero, there is only one data point
                theta = 0.0;
                // With both angles at zero, only entry (0, 0) is read and neither axis
                // interpolates.
                phi = 0.0;
                break;

        }

        // THIS ASSUMES THAT THE SAMPLE RESOLUTION IS THE
        // SAME ON ALL SLICES
        double indexDouble = (phi / phiStep);
        // Both angles are turned into fractional grid positions. For non-negative angles the int
        // cast below is the floor. For example, with phiStep 10 and phi 23, indexDouble is 2.3, so
        // index is 2, the lower sample gets weight 0.7 and sample 3 gets 0.3.
        double indexDouble2 = (theta / thetaStep);

        // note, in java all values are truncated towards 0, so this will work
        int index = (int) indexDouble;
        int index2 = (int) indexDouble2;

        // linearly interpolate the requested angle based on our indexes, index
        // is the lower of the pair
        // store the linearly interpolated value
        double linearInterpolant = index + 1 - indexDouble;
        // if none or full weight for the value, won't interpolate for it
        interpolatePhi = linearInterpolant < 1.0
                && symmetryType != 4;
        // linearInterpolant is the weight of the lower sample, not the fraction past it. It is 1.0
        // when the angle falls exactly on a sample, and then only index is read, never index + 1.
        double linearInterpolant2;
        // A symmetric basket holds only slice 0, so theta always reads that slice with full
        // weight.
        if (symmetryType == 3) {
            index2 = 0;
            linearInterpolant2 = 1.0;
        } else {
            linearInterpolant2 = index2 + 1 - indexDouble2;
        }

        // if none or full weight for the value, won't interpolate for it
        interpolateTheta = linearInterpolant2 < 1.0
                && symmetryType != 4
                && symmetryType != 3;

        // instantiate an approriate band data holder
        double[] dataHolder = new double[bandCount];

        if (index2 == 36) {
            int boo = 0;
        }

        // get the value entry(s)
        Object dataEntry = valueMap.getEntry(index, index2);
        // Entries are addressed as (sample, slice), that is (phi index, theta index). setEntry and
        // getEntry take the sample first everywhere in this class.
        double[] dataArray = (double[]) dataEntry;

        // interpolate if needed
        if (interpolate && interpolatePhi) {
            // get the next sample and weight by factor [1] - interpolant
            dataEntry = valueMap.getEntry(index + 1, index2);
            double[] dataArrayB = (double[]) dataEntry;
            // now get a weighted average of the two arrays of values
            for (int i = 0; i < bandCount; i++) {
                dataHolder[i] = (dataArray[i] * linearInterpolant)
                        + ((dataArrayB[i]) * (1 - linearInterpolant));
            }
        } else {
            // copy the values into the holder, no interpolation
            for (int i = 0; i < bandCount; i++) {
                dataHolder[i] = dataArray[i];
            }
        }

        // -interpolate if needed-
        if (interpolate && interpolateTheta) {
            // get the next slice and interpolate between them,
            // wrapping around past the last slice.

            // the values which are currently in the data holder may have
            // been interpolated for phi as well.... this will fill in the
            // second phi set if phi is also interpolating.
            double[] dataArray2A, dataArray2B;

            // The next slice wraps to slice 0 past the last slice, so the last slice blends with
            // the first.
            int upperIndex2 = index2 + 1;
            if (upperIndex2 >= valueMap.getNumberOfSlices()) {
                upperIndex2 = 0;
            }

            // get the value entry(s)
            dataEntry = valueMap.getEntry(index, upperIndex2);
            // cast for later....
            dataArray2A = (double[]) dataEntry;

            // interpolate if needed
            if (interpolate && interpolatePhi) {
                // get the next sample and weight by factor [1] - interpolant
                dataEntry = valueMap.getEntry(index + 1, upperIndex2);
                // This is bilinear: phi is blended on both slices first, then theta blends the two
                // results. For example, weights 0.7 (phi) and 0.4 (theta) give the lower-lower
                // sample 0.28 of the total.
                dataArray2B = (double[]) dataEntry;
                // now get a weighted average of the two arrays of values,
                // between the two slices
                for (int i = 0; i < bandCount; i++) {
                    // calc phi interpolant first
                    double partValue = (dataArray2A[i] * linearInterpolant)
                            + ((dataArray2B[i]) * (1.0 - linearInterpolant));
                    // now we can use this to calculate the overall interpolant
                    // from the previous data going up the slices.
                    dataHolder[i] = (dataHolder[i] * linearInterpolant2)
                            + ((partValue) * (1.0 - linearInterpolant2));
                }
            } else {
                // We need to interpolate along theta only
                for (int i = 0; i < bandCount; i++) {
                    dataHolder[i] = (dataHolder[i] * linearInterpolant2)
                            + ((dataArray2A[i]) * (1.0 - linearInterpolant2));
                }
            }
        }

        // done, return the value
        return dataHolder;
    }

    /**
     * Get a linearly interpolated (between sample points) energy value for the
     * requested angles, taking the current symmetry type into account
     * (QUAD_0_360, QUAD_90_270, SEMIHEMI, SYMMETRIC_BASKET,
     * NON_SYMMETRIC_BASKET).
     *
     * @param theta      double angle in degrees
     * @param phi        double angle in degrees
     * @return Object, a double[] of energy data for all bands.
     */
    public Object getEnergy(double theta, double phi) {
        // energyMap holds data only after fillEnergyMap has run.
        return getValues(theta, phi, energyMap);
    }

    /**
     * Get the requested mag samples (may be interpolated) directional values at
     * this requested angle (all bands).
     *
     * @param theta double angle in degrees
     * @param phi   double angle in degrees
     * @return Object, normally an double[], data for all bands, phi and theta
     *         may be interpolated if not on valid sample ponts.
     */
    public Object getDirectivity(double theta, double phi) {
        // Each call returns a new array, so the caller may change it without affecting the map.
        return getValues(theta, phi, map);
    }

    /**
     * Dump array of directivity data by slice/step, program debugging aid.
     *
     * @param initTheta
     *            double
     * @param deltaTheta
     *            double
     * @param maxTheta
     *            int
     * @param initPhi
     *            double
     * @param deltaPhi
     *            double
     * @param maxPhi
     *            int
     */
    public void testDirectivity(double initTheta, double deltaTheta, int maxTheta,
                                double initPhi, double deltaPhi, int maxPhi) {
        double startTheta = initTheta;
        // The outer loop steps slices by deltaTheta; the inner loop restarts at initPhi and steps
        // by deltaPhi.
        for (int slice = 0; slice < maxTheta; slice++) {
            double startPhi = initPhi;
            System.out.println("\n  slice [ " + (slice + 1) + " ]\n");
            for (int step = 0; step < maxPhi; step++) {
                // get the values the normal way...
                Object obj = getDirectivity(startTheta, startPhi);
                // ...and dump them...
                System.out.print("    (" + startTheta + ", " + startPhi
                        + ") ... ");
                double[] values = (double[]) obj;
                for (int i = 0; i < bandCount; i++) {
                    System.out.print(MyMath.format(values[i]) + ", ");
                }
                System.out.println("");
                startPhi += deltaPhi;
            }
            startTheta += deltaTheta;
        }
    }

    /**
     * dump the loudspeaker data held by this object
     */
    public void dump() {
        System.out
                .println("\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n            Directivity Map \n");
        System.out.println("speakerName:            " + speakerName);
        System.out.println("magnitudeDataIncluded:  " + magnitudeDataIncluded);
        System.out.println("timeOffsetDataIncluded: "
                + timeOffsetDataIncluded);
        System.out.println("phiStep:                " + phiStep);
        System.out.println("thetaStep:              " + thetaStep);
        System.out.println("\n  Band Data for <" + bandCount + "> bands");
        for (int i = 0; i < bandCount; i++) {
            System.out.println("\n    Band [" + (i + 1) + "]\n");
            bandData[i].dump();
        }

        // dump the data arrays now

        int numSlices = map.getNumberOfSlices();
        int samplesPerSlice = map.getNumberOfSliceSteps();

        System.out.println("Number Of Slices:            " + numSlices);
        System.out.println("Number Of Samples per Slice: " + samplesPerSlice);

        // Slices advance theta and samples advance phi. Phi restarts at 0 on every slice, and the
        // labels are 1-based.
        double theta = 0.0;
        double delTheta = getSpanFromRes(rotationalResolution);
        double delPhi = getSpanFromRes(sliceResolution);
        int slice, sample;
        for (slice = 0; slice < numSlices; slice++) {
            double phi = 0.0;

            for (sample = 0; sample < samplesPerSlice; sample++) {

                System.out.print("    [" + (slice + 1) + ", "
                        + (sample + 1) + "], (" + theta + ", " + phi
                        + ") ... ");

                // go thru the bands
                Object obj = map.getEntry(sample, slice);
                double[] values = (double[]) obj;

                for (int i = 0; i < bandCount; i++) {
                    System.out.print(values[i] + ", ");
                }
                System.out.println("");

                phi += delPhi;
            }
            theta += delTheta;
        }
        System.out.println("\n<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n");

        // now dump the energy map
        theta = 0.0;

        // Theta was reset above, so the energy labels restart at 0 with the same spans as the
        // directivity labels.
        for (slice = 0; slice < numSlices; slice++) {
            double phi = 0.0;

            for (sample = 0; sample < samplesPerSlice; sample++) {

                System.out.print("    [" + (slice + 1) + ", "
                        + (sample + 1) + "], (" + theta + ", " + phi
                        + ") ... ");

                // go thru the bands
                Object obj = energyMap.getEntry(sample, slice);
                double[] values = (double[]) obj;

                for (int i = 0; i < bandCount; i++) {
                    System.out.print(values[i] + ", ");
                }
                System.out.println("");

                phi += delPhi;

            }
            theta += delTheta;
        }

        System.out.println("\n<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n\n");
    }

    /**
     * dump the loudspeaker data held by this object
     */
    public void dumpToFile(BufferedWriter out) {
        // Write errors are reported to stderr and not passed on, so a failed write ends the dump
        // partway. The writer is neither flushed nor closed here; the caller owns it.
        try {
            out
                    .write("\n\n>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n\n            Directivity Map \n\n");
            out.write("speakerName:            " + speakerName + "\n");
            out.write("magnitudeDataIncluded:  " + magnitudeDataIncluded
                    + "\n");
            out.write("timeOffsetDataIncluded: " + timeOffsetDataIncluded
                    + "\n");
            out.write("phiStep:                " + phiStep + "\n");
            out.write("thetaStep:              " + thetaStep + "\n");
            out.write("\n  Band Data for <" + bandCount + "> bands\n");
            for (int i = 0; i < bandCount; i++) {
                out.write("\n    Band [" + (i + 1) + "]\n\n");
                bandData[i].dumpToFile(out);
            }

            // dump the data arrays now

            int numSlices = map.getNumberOfSlices();
            int samplesPerSlice = map.getNumberOfSliceSteps();

            out.write("Number Of Slices:            " + numSlices + "\n");
            out.write("Number Of Samples per Slice: " + samplesPerSlice
                    + "\n");

            double theta = 0.0;
            double phi = 0.0;
            // The printed angles are accumulated from 0 by the span of each resolution, so they
            // label grid positions rather than values read back from the map.
            double delTheta = getSpanFromRes(rotationalResolution);
            double delPhi = getSpanFromRes(sliceResolution);

            for (int slice = 0; slice < numSlices; slice++) {
                phi = 0.0;

                for (int sample = 0; sample < samplesPerSlice; sample++) {

                    out.write("    [" + (slice + 1) + ", " + (sample + 1)
                            + "], (" + theta + ", " + phi + ") ... ");

                    // go thru the bands
                    Object obj = map.getEntry(sample, slice);
                    double[] values = (double[]) obj;

                    for (int i = 0; i < bandCount; i++) {
                        out.write(values[i] + ", ");
                    }
                    out.write("\n");

                    phi += delPhi;
                }
                theta += delTheta;
            }
            out.write("\n<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<\n\n");

        } catch (IOException ioe) {
            System.err.println("IO exception thrown: " + ioe);
        }
    }

    /* ===========================================================================
     * The following methods implement the facility to reduce directivity maps where
     * symmetries can be found.
     * =========================================================================== */

    /**
     * Find out if the underlying map can be reduced
     *
     * @return boolean a value of <code>true</code> indicates that the map is
     *         reducible, <code>false</code> that it is not.
     */
    private boolean isReducible() {
        int numSamples = map.getNumberOfSliceSteps();
        int numSlices = map.getNumberOfSlices();
        Object handle;
        Object compare;
        int pairedSlices;

        switch (symmetryType) {
            case 0: // Full Quad, 0..360

                // checked below for slices mirrored around slice 0
                break;

            case 1: // QUAD_90_270

                // there's a pair of halves if the number of slices is even
                pairedSlices = numSlices / 2;

                // run along all sample positions
                for (int i = 0; i < numSamples; i++) {
                    // run along all paired slices
                    for (int j = 0; j < pairedSlices; j++) {
                        // get both paired data sets
                        handle = map.getEntry(i, j);
                        // Slice j must equal its mirror numSlices - 1 - j. For example, 7 slices
                        // pair (0,6), (1,5) and (2,4), and slice 3 has no partner.
                        compare = map.getEntry(i, numSlices - 1 - j);

                        if (!equalArrays(handle, compare))
                            return false;
                    }
                }

                // also checked below for slices mirrored around slice 0
                break;

            case 2: // SEMIHEMI

                // verify that all slices are the same for all
                // sample positions

                for (int i = 0; i < numSamples; i++) {

                    // compare all slices of this sample position against
                    // the first one

                    handle = map.getEntry(i, 0);

                    // SEMIHEMI reduces only if every slice matches slice 0 at every sample
                    // position.
                    for (int j = 1; j < numSlices; j++) {

                        compare = map.getEntry(i, j);

                        if (!equalArrays(handle, compare))
                            return false;
                    }
                }

                return true;

            case 3: // SYMMETRIC_BASKET

                // check to see if there is one datapoint (similar to the check
                // in the previous one)

                handle = map.getEntry(0, 0);

                // SYMMETRIC_BASKET reduces only if every sample on slice 0 holds the same band
                // values.
                for (int i = 1; i < numSamples; i++) {
                    compare = map.getEntry(i, 0);
                    if (!equalArrays(handle, compare))
                        return false;
                }

                return true;

            case 4: // NON_SYMMETRIC_BASKET

                // This is the last symmetry step, so the reduce loop stops here.
                return false;

            default:

                return true;
        }

        // compare the slices mirrored around slice 0
        pairedSlices = numSlices / 2 - 1;

        for (int i = 0; i < numSamples; i++) {
            for (int j = 1; j <= pairedSlices; j++) {
                handle = map.getEntry(i, j);
                compare = map.getEntry(i, numSlices - j);

                if (!equalArrays(handle, compare))
                    return false;
            }
        }

        return true;
    }

    /**
     * Simplify the directivity map stored in the receiver to the next step.
     *
     * @return a <code>boolean</code> indicating if the map was reduced.
     */
    public boolean reduce() {
        DirectivityMap oldMap;
        Object handle;
        boolean didreduce = false;

        // Each pass moves exactly one symmetry step (0 to 1 to 2 to 3 to 4) and then re-tests the
        // new map. Type 4 reports not reducible, so the loop ends there at the latest.
        while (isReducible()) {

            didreduce = true;

            switch (symmetryType) {
                case 0: // Full Quad, 0..360

                    // reduce it to the next step - one quad left

                    oldMap = map;
                    symmetryType = 1; // go to next symmetry
                    initMap();

                    // store current length
                    int numSamples = map.getNumberOfSliceSteps();
                    int numSlices = map.getNumberOfSlices();

                    int fullRound = oldMap.getNumberOfSlices();

                    // For example, 36 slices in a full round give quadSlices 9 and at 27. Old
                    // slices 27..35 go to new 0..8, and old 0..9 go to new 9..18.
                    int quadSlices = fullRound / 4;

                    // set the upperbound of the slice for the first portion
                    int at = fullRound - quadSlices;

                    // run along all sample positions
                    for (int i = 0; i < numSamples; i++) {
                        // copy the last quad of the old map to the start
                        for (int j = 0; j < quadSlices; j++) {
                            // get the old entry,
                            handle = oldMap.getEntry(i, j + at);
                            // and copy it to the new map
                            map.setEntry(i, j, handle);
                        }
                    }

                    // run along all sample positions
                    for (int i = 0; i < numSamples; i++) {
                        // run along the first quad as well
                        for (int j = 0; j <= quadSlices; j++) {
                            // get the old entry,
                            handle = oldMap.getEntry(i, j);
                            // and copy it to the new map
                            map.setEntry(i, j + quadSlices, handle);
                        }
                    }

                    break;

                case 1: // QUAD_90_270

                    oldMap = map;
                    symmetryType = 2; // go to next symmetry
                    initMap();

                    // store current length
                    numSamples = map.getNumberOfSliceSteps();
                    numSlices = map.getNumberOfSlices();

                    /* simply copy the array from a set offset to the base */
                    int offset = numSlices - 1;

                    // run along all sample positions
                    for (int i = 0; i < numSamples; i++) {
                        // run along all slices
                        for (int j = 0; j < numSlices; j++) {
                            // get the old entry,
                            handle = oldMap.getEntry(i, j + offset);
                            // and copy it to the new map
                            map.setEntry(i, j, handle);
                        }
                    }

                    break;

                case 2: // SEMIHEMI

                    oldMap = map;
                    symmetryType = 3; // go to next symmetry
                    initMap();

                    // store current length
                    numSamples = map.getNumberOfSliceSteps();

                    // run along all sample positions
                    for (int i = 0; i < numSamples; i++) {
                        // get the old entry,
                        handle = oldMap.getEntry(i, 0);
                        // and copy it to the new map
                        map.setEntry(i, 0, handle);
                    }

                    break;

                case 3: // SYMMETRIC_BASKET

                    // copy that one value

                    oldMap = map;
                    symmetryType = 4; // go to next symmetry
                    initMap();

                    // we have determined that index 0, 0 is the one to
                    // copy over.

                    handle = oldMap.getEntry(0, 0);

                    // and copy it to the new map
                    map.setEntry(0, 0, handle);

                    break;

                case 4: // NON_SYMMETRIC_BASKET

                    // not implemented
                    break;
            }
        }

        // energyMap is not touched here. fillEnergyMap must run after reduce so that both maps
        // share the same symmetry and grid.
        return didreduce;
    }

    /* ===========================================================================
     * The following section implements the energy calculation necessary to arrive
     * at the correct in-room directivity beams. They are encoded as energies.
     * =========================================================================== */

    /**
     * Fill the energy map with magnitudes and apply the sensitivity
     * calibration.
     */
    public void fillEnergyMap() {
        // The energy map is built with the current symmetry and resolutions. It reads map at the
        // same indices, so map must already be in its final, reduced form.
        energyMap = new DirectivityMapImpl(symmetryType, sliceResolution,
                rotationalResolution);

        // run thru the slices
        for (int i = 0; i < energyMap.getNumberOfSlices(); i++) {
            // at each slice get the data, then deposit it
            for (int j = 0; j < energyMap.getNumberOfSliceSteps(); j++) {
                double[] mapData = (double[]) map.getEntry(j, i);
                // The band count is taken from the stored array, so getSensitivity must accept
                // every one of its indices.
                double[] data = new double[mapData.length];

                // for each band, take the sensitivity and transform
                for (int k = 0; k < mapData.length; k++) {
                    // get the sensitivity
                    double level = getSensitivity(k) - mapData[k];

                    // transform to energy
                    double energy = MyAcoustics.levelToIntensity(level);

                    // set it
                    data[k] = energy;
                }

                // transfer the data
                energyMap.setEntry(j, i, data);
            }
        }
    }

    /**
     * Dump a total energy output summary of the current directivity map
     *
     * @param lowerFrequency
     *            a <code>double</code> value.
     * @param upperFrequency
     *            a <code>double</code> value.
     */
    public void dumpEnergyMapAccrossBands(double lowerFrequency, double upperFrequency) {

        int lowerBand = bandData.length;
        int upperBand = -1;

        // find the first and last bands whose center frequencies lie between the given ones
        for (int i = 0; i < bandData.length; i++) {
            double cf = bandData[i].getCenterFrequency();
            // Bands run in ascending frequency. With no band in the range the loop below prints
            // no band and a zero total.
            if (cf >= lowerFrequency && i < lowerBand) {
                lowerBand = i;
            }
            if (cf <= upperFrequency) {
                upperBand = i;
            }
        }

        System.out.println("\n\nDump directional total level between center frequencies " +
                lowerFrequency + " [band = " + lowerBand +        "] and " +
                upperFrequency + " [band = " + upperBand + "]");

        // now run thru the energymap and print out the combined energy level
        for (int i = 0; i < energyMap.getNumberOfSlices(); i++) {
            for (int j = 0; j < energyMap.getNumberOfSliceSteps(); j++) {
                System.out.print("[" + i + ", " + j + "]  ");
                double energySum = 0.0;
                double[] energyData = (double[]) energyMap.getEntry(j, i);

                // for each relevant band, accumulate the data
                for (int k = lowerBand; k <= upperBand; k++) {
                    System.out.print(MyMath.format(energyData[k], 7) + "  ");
                    // Energies are summed linearly and only then converted to a level, because
                    // levels cannot be added directly.
                    energySum += energyData[k];
                }

                // calculate the level, dump results
                double level = MyAcoustics.levelFromIntensity(energySum);
                System.out.println(", total energy = "
                        + MyMath.format(energySum, 7) + ", level = "
                        + MyMath.format(level));
            }
        }
    }

    // ===============================================================================
    // the following private methods supply functions which are required for
    // the functionality of the map reduction
    // ===============================================================================

    /**
     * Tests if two (double) arrays are identical. The return value indicates if
     * the two supplied arrays are identical element-wise.
     *
     * @param obj1
     *            an <code>Object</code> value referring to an array of
     *            <code>double</code> entries.
     * @param obj2
     *            an <code>Object</code> value implementing the same contract as
     *            <code>obj1</code>.
     * @return a <code>boolean</code> value indicating if the two indicated
     *         arrays are identical.
     */
    private boolean equalArrays(Object obj1, Object obj2) {
        double[] array1 = (double[]) obj1;
        double[] array2 = (double[]) obj2;

        // check to see if they're the same
        for (int i = 0; i < array1.length; i++) {
            // The comparison is exact, so values that differ in the last bit, or any NaN, keep a
            // map from reducing. The length is taken from the first array, so the second must be
            // at least as long.
            if (array1[i] != array2[i])
                return false;
        }

        return true;
    }

}

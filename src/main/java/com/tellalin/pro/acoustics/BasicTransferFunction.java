package com.tellalin.pro.acoustics;

import com.tellalin.pro.math.MyMath;

/**
 * This class simply implements a generic transfer function using octave-spaced
 * center frequencies, each band doubling the previous one.
 * The transfer function is initialized with all values = 1.0.
 */
public class BasicTransferFunction implements TransferFunction {

    public BasicTransferFunction(int numberOfBands) {
        // Default lowest centre is 31.25 Hz, so ten bands reach 16000 Hz.
        init(numberOfBands, 31.25);
    }

    public BasicTransferFunction(int numberOfBands, double startFrequency) {
        init(numberOfBands, startFrequency);
    }

    private void init(int numberOfBands, double lowerCenterFrequency) {
        bands = numberOfBands;
        bandValue = new double [bands];
        centerFrequency = new double [bands];
        // Each centre doubles the previous one: 31.25, 62.5, 125 and so on. Zero bands gives empty
        // arrays; a negative count throws when the arrays are created.
        double frequency = lowerCenterFrequency;
        for (int i = 0; i < bands; i++) {
            bandValue[i] = 1.0;
            centerFrequency[i] = frequency;
            frequency *= 2.0;
        }
    }

    public double getBandCenterFrequency(int band) {
        return centerFrequency[band];
    }

    public double getBandValue(int band) {
        return bandValue[band];
    }

    public void setBandValue(int band, double value) {
        // Only values in [0, 1] are accepted; anything else is logged to standard error and
        // thrown, and the band keeps its value.
        if ((value < 0.0) | (value > 1.0)) {
            System.err.println("Transfer Function Value assign out of range [0..1]");
            throw new IllegalArgumentException("Transfer Function Value assign out of range [0..1]");
        }
        bandValue[band] = value;
    }

    public void copy(TransferFunction transferFunction) {
        // Band counts must match; otherwise nothing is copied and no error is raised.
        if (transferFunction.getNumberOfBands() != bands) return;
        for (int i = 0; i < bands; i++) bandValue[i] =  transferFunction.getBandValue(i);
    }

    public int getNumberOfBands()
    {
        return bands;
    }

    /**
     *    Inverts the transfer function.
     */
    public void invert()
    {
        // Maps each value v to 1 - v, so 0.25 becomes 0.75.
        for (int i = 0; i < bands; i++) bandValue[i] = (1.0 - bandValue[i]);
    }

    public double average() {
        // Avoids dividing by zero when there are no bands.
        if (bands == 0) return 0.0;
        double sum = 0.0;
        for (int i = 0; i < bands; i++) sum += bandValue[i];
        return (sum/bands);
    }

    public void clear()
    {
        for (int i = 0; i < bands; i++) bandValue[i] = 1.0;
    }

    public void zero()
    {
        for (int i = 0; i < bands; i++) bandValue[i] = 0.0;
    }

    public void cascade(TransferFunction cascadedFunction) {
        // Band-by-band product; a band count mismatch leaves this function unchanged.
        if (cascadedFunction.getNumberOfBands() != bands) return;
        for (int i = 0; i < bands; i++) bandValue[i] *= cascadedFunction.getBandValue(i);
    }

    /**
     *    Normalizes the transfer function.
     *    Assumes a linear gain set started with a unity gain.  This function
     *    will scale the peak value to the maxScaledValue.  For example, pass
     *    in 1.0 if you want the normalized transfer function peak values to be
     *    at 0 db (unity).  Pass in a different value if you want a different
     *    gain level.
     *
     *  @return the Gain Adjustment [in a linear domain].
     */
    public double normalize(double maxScaledValue)
    {
        // A zero target returns 0.0 and leaves the values untouched.
        if (maxScaledValue == 0.0)
            return 0.0;

        double max = 0.0;
        for (int i = 0; i < bands; i++)
        {
            if (bandValue[i] > max)
                max = bandValue[i];
        }

        if (max == 0.0)
            return 0.0;

        // Example: peak 0.5 with target 1.0 gives scalar 0.5, so every value is doubled and 0.5 is
        // returned.
        double scalar = max / maxScaledValue; // this is the adjustment
        double invert = 1.0/scalar;

        for (int i = 0; i < bands; i++)
            bandValue[i] *= invert;

        return scalar;
    }

    /**
     *    Dumps the transfer function values.
     */
     public void dump()
     {
         System.out.println("\n");
         for (int i=0; i < bands; i++)
             System.out.println("   " + bandValue[i] + "  " + centerFrequency[i] + " Hz");
         System.out.println("   Weighted average = "
                            +MyMath.format(average()));
     }

    // instance properties ----------------------------------------------------------------------------------------

    protected int bands;
    protected double [] bandValue;
    protected double [] centerFrequency;
}

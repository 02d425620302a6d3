package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

/**
 *   An instance of this class contains the eq filter coefficients used to
 *   configure the parametric equalizers.  The eqs themselves are simply
 *   filters, making this object a facade for the filter coefficients used
 *   in those filters.
 */
public final class DSPParametricEQ {
    /**
     *  Coefficients for the low-frequency (LF) filter -- {b2, b1, a2, a0}
     */
    private double lfBand[];
    /**
     *  Coefficients for the mid-frequency (MF) filter -- {b2, b1, a2, a0}
     */
    private double mfBand[];
    /**
     *  Coefficients for the high-frequency (HF) filter -- {b2, b1, a2, a0}
     */
    private double hfBand[];

    /**
     *  Constructs an object with all filter coefficients set to zero.
     */
    public DSPParametricEQ() {
        // Each band starts as its own four-element array of 0.0, so the getters and toString never
        // meet a null or short band from this constructor.
        lfBand = new double[4];
        mfBand = new double[4];
        hfBand = new double[4];
    }

    /**
     *  Constructs an object using the specified filter coefficients.
     */
    public DSPParametricEQ(double[] lfCoefficients,
                           double[] mfCoefficients,
                           double[] hfCoefficients) {
        // The bands are checked one at a time. A rejected mf or hf array throws out of the
        // constructor, so no half-built object is returned.
        setlfBand(lfCoefficients);
        setmfBand(mfCoefficients);
        sethfBand(hfCoefficients);
    }

    /**
     *  Sets the low-frequency coefficients.
     *
     *  @param coef the new low-frequency coefficients
     */
    public void setlfBand(double[] coef) {
       if (coef == null) {
           throw new IllegalArgumentException("null low-frequency"
                   + " coefficients array");
       }
       // The length must lie in the range 4 to 4: one slot each for b2, b1, a2 and a0. toString
       // reads indexes 0 to 3 and relies on this rule.
       IntRange.throwIfIllegal(coef.length,
                               4,
                               4,
                               1,
                               "low-frequency coefficients array length");
       // The caller's array itself is kept, so later writes to that array change this band too.
       lfBand = coef;
   }
   /**
     *  Returns the low-frequency coefficients.
     *
     *  @return the low-frequency coefficients -- {b2, b1, a2, a0}
     */
   public double[] getlfBand() {
       // Hands out the stored array, so writes through it change this object.
       return(lfBand);
   }
   /**
     *  Sets the mid-frequency coefficients.
     *
     *  @param coef the new mid-frequency coefficients
     */
    public void setmfBand(double[] coef) {
       if (coef == null) {
           throw new IllegalArgumentException("null mid-frequency"
                   + " coefficients array");
       }
       IntRange.throwIfIllegal(coef.length,
                               4,
                               4,
                               1,
                               "mid-frequency coefficients array length");
       mfBand = coef;
   }
   /**
     *  Returns the mid-frequency coefficients.
     *
     *  @return the mid-frequency coefficients -- {b2, b1, a2, a0}
     */
   public double[] getmfBand() {
       return(mfBand);
   }
   /**
     *  Sets the high-frequency coefficients.
     *
     *  @param coef the new high-frequency coefficients
     */
   public void sethfBand(double[] coef) {
       if (coef == null) {
           throw new IllegalArgumentException("null high-frequency"
                   + " coefficients array");
       }
       IntRange.throwIfIllegal(coef.length,
                               4,
                               4,
                               1,
                               "high-frequency coefficients array length");
       hfBand = coef;
   }
   /**
     *  Returns the high-frequency coefficients.
     *
     *  @return the high-frequency coefficients -- {b2, b1, a2, a0}
     */
   public double[] gethfBand() {
       return(hfBand);
   }
   /**
     *  Sets all the coefficients.
     *
     *  @param lfCoefficients new low-frequency coefficients
     *  @param mfCoefficients new mid-frequency coefficients
     *  @param hfCoefficients new high-frequency coefficients
     *  @see #setlfBand(double[])
     *  @see #setmfBand(double[])
     *  @see #sethfBand(double[])
     */
   public void setCoefficients(double[] lfCoefficients,
                               double[] mfCoefficients,
                               double[] hfCoefficients) {
       // There is no rollback. If the mf or hf array is rejected, the bands set before it keep
       // their new values.
       setlfBand(lfCoefficients);
       setmfBand(mfCoefficients);
       sethfBand(hfCoefficients);
   }
   /**
    *  Returns an array of arrays of all the coefficients.
    *
    *  @return coefficients -- a 3 x 4 array of filter coefficients
    */
   public double[][] getCoefficients() {
       // The rows are the stored band arrays in lf, mf, hf order. The result is always 3 x 4, and
       // writes through it reach this object.
       return(new double[][] { getlfBand(), getmfBand(), gethfBand() });
   }

   public String toString() {
       String parEqString = new String();
       parEqString += ((lfBand == null) ?
           "lfband[null] \n"
         : "lfband[b2=" + lfBand[0]
            + ", b1=" + lfBand[1]
            + ", a2=" + lfBand[2]
            + ", a0=" + lfBand[3] + "]\n");
       parEqString += ((mfBand == null)  ?
           "mfband[null] \n"
         : "mfband[b2=" + mfBand[0]
            + ", b1=" + mfBand[1]
            + ", a2=" + mfBand[2]
            + ", a0=" + mfBand[3] + "]\n");
       parEqString += ((hfBand == null) ?
           "hfband[null] \n"
         : "hfband[b2=" + hfBand[0]
            + ", b1=" + hfBand[1]
            + ", a2=" + hfBand[2]
            + ", a0=" + hfBand[3] + "]");

         return(getClass().getName() + "\n" + parEqString);
       }

}

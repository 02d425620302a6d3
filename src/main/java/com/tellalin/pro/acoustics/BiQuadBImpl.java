/*
 * Holds one four-coefficient stage in plain fields, mapped to indices 0 to 3 as a0, a2, b1, b2.
 * Every index accessor and getCoefficients use that order, so the flat arrays of a filter line up
 * stage by stage. A flat stage has a0, a2 and b2 at zero and b1 at 0.5. Comparisons use exact
 * double equality, which lets the filter skip updates and events when nothing differs.
 */
package com.tellalin.pro.acoustics;

/**
 *    This is a container class for one stage of BiQuadB coefficients.
 */
public class BiQuadBImpl implements BiQuadB {

    public BiQuadBImpl() {
        // Without this call the fields default to 0.0, and isFlatResponse would reject them
        // because b1 must be 0.5.
        setFlatResponse();
    }

    public boolean matchingValues(BiQuadB biQuadB) {
        double [] values = biQuadB.getCoefficients();
        // Reads the other stage through getCoefficients and so relies on its a0, a2, b1, b2 order;
        // because == is used, a NaN coefficient never matches, even against itself.
        return ((a0 == values[0]) &&
                (a2 == values[1]) &&
                (b1 == values[2]) &&
                (b2 == values[3]) );
    }

    public boolean isFlatResponse() {
        return (a0 == 0.0) && (a2 == 0.0) && (b2 == 0.0) && (b1 == 0.5);
    }

    public void setFlatResponse() {
        b2 = a0 = a2 = 0.0;
        b1 = 0.5;
    }

    public boolean matchingValue(int coefficient, double value) {
        // The range check runs first, so each of indices 0 to 3 hits a case and the default branch
        // cannot be reached.
        if (coefficient < 0 || coefficient >= NUM_COEFFS) throw new IllegalArgumentException("Illegal BiQuadB Coefficient index");
        switch (coefficient) {
            case 0:
                return value == a0;
            case 1:
                return value == a2;
            case 2:
                return value == b1;
            case 3:
                return value == b2;
            default:
                return false;
        }
    }

    public void setCoefficients(BiQuadB biQuadB) {
        double [] values = biQuadB.getCoefficients();
        a0 = values[0];
        a2 = values[1];
        b1 = values[2];
        b2 = values[3];
    }

    public void setCoefficients(double a0, double a2, double b1, double b2) {
        this.a0 = a0;
        this.a2 = a2;
        this.b1 = b1;
        this.b2 = b2;
    }

    /**
     * Index 1 writes a2, not a1; for example, setCoefficient(1, 0.25) makes getCoefficients()
     * return {a0, 0.25, b1, b2}.
     */
    public void setCoefficient(int coefficient, double value) {
        if (coefficient < 0 || coefficient >= NUM_COEFFS) throw new IllegalArgumentException("Illegal BiQuadB Coefficient index");
        switch (coefficient) {
            case 0:
                a0 = value;
            break;
            case 1:
                a2 = value;
            break;
            case 2:
                b1 = value;
            break;
            case 3:
                b2 = value;
            break;
        }
    }

    /**
     * Builds a fresh array on each call, so the caller may keep or change it without affecting
     * this stage.
     */
    public double [] getCoefficients() {
        double [] coeffs = new double [NUM_COEFFS];
        coeffs[0] =  a0;
        coeffs[1] =  a2;
        coeffs[2] =  b1;
        coeffs[3] =  b2;
        return coeffs;
    }

    public double getCoefficient(int coefficient) {
        if (coefficient < 0 || coefficient >= NUM_COEFFS) throw new IllegalArgumentException("Illegal BiQuadB Coefficient index");
        switch (coefficient) {
            case 0:
                return a0;
            case 1:
                return a2;
            case 2:
                return b1;
            case 3:
                return b2;
            default:
                return 0.0;
        }
    }

    public void cascade() {
    }

    /**
     *    Dumps the biquadB values.
     */
    public void dump(String prefix) {
        System.out.println(prefix + "A0: " + a0 + ", A2: " + a2 + " B1: " + b1 + " B2: " + b2);
    }


    /*-----------------------------------------------------------------------------
                                  I N S T A N C E   V A R I A B L E S
    -----------------------------------------------------------------------------*/

    protected double a0;
    protected double a2;
    protected double b1;
    protected double b2;
}

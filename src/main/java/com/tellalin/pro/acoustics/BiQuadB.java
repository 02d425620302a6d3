/*
 * Contract for one stage of the four-coefficient biquad form, which has no a1 term; unlike BiQuad,
 * it offers no dump to a writer.
 */
package com.tellalin.pro.acoustics;

public interface BiQuadB {

    int NUM_COEFFS = 4;

    boolean matchingValues(BiQuadB biQuadB);

    boolean matchingValue(int coefficient, double value);

    public void setCoefficients(BiQuadB biQuadB);

    void setCoefficients(double a0, double a2, double b1, double b2);

    void setCoefficient(int coefficient, double value);

    double getCoefficient(int coefficient);

    double [] getCoefficients();

    void cascade();

    void setFlatResponse();

    boolean isFlatResponse();

    void dump(String prefix);
}

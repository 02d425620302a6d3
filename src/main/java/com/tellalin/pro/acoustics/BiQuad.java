/*
 * Contract for one five-coefficient biquad stage: copying values from numbers or another stage,
 * per-index access, exact matching, a flat response, and dumps to standard output or a writer.
 */
package com.tellalin.pro.acoustics;

import java.io.BufferedWriter;

public interface BiQuad {

    int NUM_COEFFS = 5;

    boolean matchingValues(BiQuad biQuad);

    boolean matchingValue(int coefficient, double value);

    public void setCoefficients(BiQuad biQuad);

    void setCoefficients(double a0, double a1, double a2, double b1, double b2);

    void setCoefficient(int coefficient, double value);

    double getCoefficient(int coefficient);

    double [] getCoefficients();

    void cascade();

    void setFlatResponse();

    boolean isFlatResponse();

    void dump(String prefix);

    void dump(BufferedWriter out);
}

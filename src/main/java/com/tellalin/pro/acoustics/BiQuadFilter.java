/*
 * Contract for a chain of BiQuad stages, read and written as stage objects or as one flat array of
 * five coefficients per stage, and dumpable to a writer.
 */
package com.tellalin.pro.acoustics;

import java.io.BufferedWriter;

public interface BiQuadFilter extends DigitalFilter {

    void setFlatResponse();

    int getNumberOfStages();

    void setBiQuads(BiQuad [] values);

    void setBiQuads(BiQuadFilter filter);

    void setFilterCoefficients(double [] values);

    void setFilterCoefficient(int stage, int coefficient, double value);

    BiQuad [] getBiQuads();

    double [] getFilterCoefficients();

    void dump(String prefix);

    void dump(BufferedWriter out);

}

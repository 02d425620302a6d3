/*
 * Contract for a chain of BiQuadB stages, read and written either as stage objects or as one flat
 * array of four coefficients per stage.
 */
package com.tellalin.pro.acoustics;

public interface BiQuadBFilter extends DigitalFilter {

    void setFlatResponse();

    int getNumberOfStages();

    void setBiQuadBs(BiQuadB [] values);

    void setBiQuadBs(BiQuadBFilter filter);

    void setFilterCoefficients(double [] values);

    void setFilterCoefficient(int stage, int coefficient, double value);

    BiQuadB [] getBiQuadBs();

    double [] getFilterCoefficients();

    void dump(String prefix);
}

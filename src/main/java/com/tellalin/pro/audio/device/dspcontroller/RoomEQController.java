package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.audio.device.AudioControl;

/**
 * @param biQuads Describes the functional coefficients of one or more Bi Quad
 *      filters used to compensate for the room acoustics.
 */
public interface RoomEQController extends AudioControl {
   /**
    * These names are used to identify changed properties to listeners. An implementation should
    * fire events under these exact strings so listeners that filter on them keep working.
    */
   public static final String BIQUADS_PROPERTY="biQuads";
   public static final String FILTER_COEFFICIENTS_PROPERTY="filterCoefficients";
   public static final String FILTER_COEFFICIENT_PROPERTY="filterCoefficient";
   public static final String EQ_STRING_PROPERTY="EQString";

   public void setEQString(String eqString);
   public void setBiQuads(BiQuad[] value);
   public void setFilterCoefficients(double[] coefficients);
   public void setFilterCoefficient(int biQuadIndex, int coefficientIndex, double coefficient);

   public String getEQString();
   public BiQuad[] getBiQuads();
   public double[]  getFilterCoefficients();

   public void setFlatResponse();

   public BiQuadFilter getDigitalFilter();

   /**
    * Write a human-readable version of the present configuration Id settings
    * to standard output.
    */
   public void  dump(String s);

}

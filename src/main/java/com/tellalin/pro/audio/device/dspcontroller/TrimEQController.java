/*
 * Declares a control that holds low, mid and high gain values beside a BiQuadBFilter. The filter
 * can be reached as BiQuadB sections, as one flat coefficient array or one coefficient at a time,
 * and can be reset to a flat response.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuadB;
import com.tellalin.pro.acoustics.BiQuadBFilter;
import com.tellalin.pro.audio.device.AudioControl;

public interface TrimEQController extends AudioControl {

  /**
   * Property names for change events. In TrimEQControllerImpl the three gain names are fired by
   * the gain setters, and they are the only names it reports as lockable.
   */
  public static final String LOW_GAIN_PROPERTY    = "lowGain";
  public static final String MID_GAIN_PROPERTY    = "midGain";
  public static final String HIGH_GAIN_PROPERTY   = "highGain";
  public static final String BIQUADBS_PROPERTY = "biQuadBs";
  public static final String FILTER_COEFFICIENTS_PROPERTY = "filterCoefficients";
  public static final String FILTER_COEFFICIENT_PROPERTY   = "filterCoefficient";

  public void setLowGain(double val);
  public void setMidGain(double val);
  public void setHighGain(double val);
  public void setBiQuadBs(BiQuadB[] val);
  public void setFilterCoefficients(double[] val);
  public void setFilterCoefficient(int which, int index, double val);

  public double getLowGain();
  public double getMidGain();
  public double getHighGain();
  public BiQuadB[]  getBiQuadBs();
  public double[] getFilterCoefficients();

  public void setFlatResponse();
  public BiQuadBFilter getDigitalFilter();
  public void dump(String indent);
}

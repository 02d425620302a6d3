package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.audio.device.AudioControl;

/**
Interface for an automatic gain controller.
*/
public interface AutomaticGainController extends AudioControl {

  /** Automatic gain controller enable/disable flag property.  Supplied as
  first argument to propertyListener event handler. */
  public static final String ENABLE_PROPERTY =
    "enable";

  /** Automatic gain controller attack time property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String ATTACK_PROPERTY =
    "attack";

  /** Automatic gain controller release time property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String RELEASE_PROPERTY =
    "release";

  /** Automatic gain controller set point property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String SET_POINT_PROPERTY =
    "setPoint";

  /** Automatic gain controller level property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String LEVEL_PROPERTY =
    "level";

  /** Has digital filter flag property.  Supplied as
  first argument to propertyListener event handler. */
  public static final String HAS_DIGITAL_FILTER_PROPERTY =
    "hasDigitalFilter";

  /** Automatic gain controller bi-quads property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String BIQUADS_PROPERTY =
    "biQuads";

  /** Automatic gain controller whole set of filter coefficients property.  Supplied as first
  argument to propertyListener event handler. */
  public static final String FILTER_COEFFICIENTS_PROPERTY =
    "filterCoefficients";

  /** Automatic gain controller individual filter coefficient (non-array)
  property.  Supplied as first argument to propertyListener event handler. */
  public static final String FILTER_COEFFICIENT_PROPERTY =
    "filterCoefficient";


  /**
  *  Set the automatic gain controller enabled/disabled state.
  *
  *  @param enable  flag, true to enable, false to disable
  */
  public void setEnable(boolean enable);

  /**
  *  Set the automatic gain controller set point in dB.
  *
  *  @param setPoint  set point in dB
  */
  public void setSetPoint(double setPoint);

  /**
  *  Set the automatic gain controller default attack time in
  *  milliseconds.
  *
  *  @param attack  attack time in ms
  */
  public void setAttack(double attack);

  /**
  *  Set the automatic gain controller default release time in
  *  milliseconds.
  *
  *  @param release  release time in ms
  */
  public void setRelease(double release);

  /**
  *  Set the level out of the automatic gain controller.
  *
  *  @param level  level out of the automatic gain controller
  */
  public void setLevel(double level);

  /**
  *  Set flag to indicate whether the automatic gain controller has an
  *  associated digital filter.
  *
  *  @param hasDigitalFilter  flag, true if the automatic gain controller
  *                           has a digital filter, false otherwise
  */
  public void setHasDigitalFilter(boolean hasDigitalFilter);

  /**
  *  Set bi-quads for the automatic gain controller digital filter.
  *
  *  @param biQuads  array of automatic gain controller bi-quads
  */
  public void setBiQuads(BiQuad[] biQuads);

  /**
  *  Set the automatic gain controller digital filter coefficients.  Note
  *  that this interface method requires 5 coefficients per bi-quad in the
  *  filter, using this equation ordering:
  *
  *          c0 + c1*z**(-1) + c2*z**(-2)
  *    H(z) = --------------------------------------
  *            2
  *             (1 - c3*z**(-1) + c4*z**(-2))
  *
  *  @param filterCoeffs  array of filter coefficients
  */
  public void setFilterCoefficients(double[] filterCoeffs);

  /**
  *  Set one of the automatic gain controller digital filter coefficients.
  *  Note that this interface method requires the specification of the bi-quad index
  *  and coefficient index, using this equation ordering:
  *
  *          c0 + c1*z**(-1) + c2*z**(-2)
  *    H(z) = ----------------------------
  *            2
  *             (1 - c3*z**(-1) + c4*z**(-2))
  *
  *  @param biQuadIndex  filter coefficient bi-quad index
  *  @param coeffIndex   filter coefficient index within bi-quad
  *  @param coeff        filter coefficient
  */
  public void setFilterCoefficient(int biQuadIndex, int coeffIndex,
                                   double coeff);

  /**
  *  Simply set all filter coefficients to the trivial case 1*z**0 = 1
  */
  public void setFlatResponse();

  /**
  *  Get the automatic gain controller enabled/disabled state.
  *
  *  @return flag, true if enabled, false otherwise
  */
  public boolean getEnable();

  /**
  *  Get the automatic gain controller set point in dB.
  *
  *  @return set point in dB
  */
  public double getSetPoint();

  /**
  *  Get the automatic gain controller attack time in milliseconds.
  *
  *  @return attack time in ms
  */
  public double getAttack();

  /**
  *  Get the automatic gain controller release time in milliseconds.
  *
  *  @return release time in ms
  */
  public double getRelease();

  /**
  *  Get the level out of the automatic gain controller.
  *
  *  @return level out of the automatic gain controller
  */
  public double getLevel();

  /**
  *  Get flag to indicate whether the automatic gain controller has an
  *  associated digital filter.
  *
  *  @return flag, true if the automatic gain controller has a digital
  *                filter
  */
  public boolean getHasDigitalFilter();

  /**
  *  Get bi-quads for the automatic gain controller digital filter.
  *
  *  @return array of automatic gain controller bi-quads
  */
  public BiQuad[] getBiQuads();

  /**
  *  Get the automatic gain controller digital filter coefficients.  Note
  *  that this interface method produces 5 coefficients per bi-quad in the
  *  filter, using this equation ordering:
  *
  *          c0 + c1*z**(-1) + c2*z**(-2)
  *    H(z) = ----------------------------
  *            2
  *             (1 - c3*z**(-1) + c4*z**(-2))
  *
  *  @return array of filter coefficients
  */
  public double[] getFilterCoefficients();

  /**
  *  Get automatic gain controller digital filter to facilitate
  *  operations on it.
  *
  *  @return filter associated with automatic gain controller
  */
  public BiQuadFilter getDigitalFilter();

  /**
  *  Dump control object to System.out.
  *
  *  @param str  prefix string
  */
  public void dump( String str );

}  /*  End of interface AutomaticGainController.  */

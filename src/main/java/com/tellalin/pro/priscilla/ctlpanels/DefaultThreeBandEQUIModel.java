package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeSupport;

/**
 * A 3-band EQ definition model.
 * @see ThreeBandEQUI
 */
public class DefaultThreeBandEQUIModel
  extends AbstractThreeBandEQUIModel
{
  /** The minimum EQ gain value for a band, in dB. */
  public static final double MIN_EQ_GAIN = -6;

  /** The maximum EQ gain value for a band, in dB. */
  public static final double MAX_EQ_GAIN = 6;

  //-----------------------------------------------------------------------------
  //  Default Values
  //-----------------------------------------------------------------------------
  /** The default gain "tick" labels. */
  private static final double[] DEFAULT_GAIN_TICKS = new double[]
    {-6.0, -3.0, 0.0, 3.0, 6.0};

  /** The default gain "tick" spacing. */
  private static final int DEFAULT_TICK_SPACING = 3;

  /** The default minimum gain value, in dB. */
  private static final double DEFAULT_DOUBLE_MIN_GAIN = -6.0;

  /** The default maximum gain value, in dB. */
  private static final double DEFAULT_DOUBLE_MAX_GAIN = 6.0;

  /** The default low band EQ gain value. */
  private static final double DEFAULT_DOUBLE_LOW_BAND_GAIN = 0.0;

  /** The default mid band EQ gain value. */
  private static final double DEFAULT_DOUBLE_MID_BAND_GAIN = 0.0;

  /** The default high band EQ gain value. */
  private static final double DEFAULT_DOUBLE_HIGH_BAND_GAIN = 0.0;

  /** Gain value to quantized integer value. */
  private static final int GAIN_DOUBLE_TO_INT_SCALE_FACTOR = 1;      // 1 dB resolution

  /**
   * Integer forms of the defaults above, at 1 dB per step, so -6.0 dB is stored as -6.
   */
  private static final int DEFAULT_INT_MIN_GAIN = -6;
  private static final int DEFAULT_INT_MAX_GAIN = 6;
  private static final int DEFAULT_INT_LOW_BAND_GAIN = 0;
  private static final int DEFAULT_INT_MID_BAND_GAIN = 0;
  private static final int DEFAULT_INT_HIGH_BAND_GAIN = 0;


  /** The gain "tick" labels. */
  private double[] m_gainTicks = DEFAULT_GAIN_TICKS;

  /** The gain "tick" spacing. */
  private int m_gainTickSpacing = DEFAULT_TICK_SPACING;

  private double m_dMinGain;
  private double m_dMaxGain;
  private double m_dLowBandGain;
  private double m_dMidBandGain;
  private double m_dHighBandGain;

  private int m_iMinGain;
  private int m_iMaxGain;
  private int m_iLowBandGain;
  private int m_iMidBandGain;
  private int m_iHighBandGain;

  private PropertyChangeSupport m_support;

  /**
   * Construct a new DefaultThreeBandEQUIModel with default parameters.
   */
  public DefaultThreeBandEQUIModel() {
    // Going through the setters means each default fires its property change during construction.
    setMinGain(DEFAULT_INT_MIN_GAIN);
    setMaxGain(DEFAULT_INT_MAX_GAIN);
    setLowBandGain(DEFAULT_INT_LOW_BAND_GAIN);
    setMidBandGain(DEFAULT_INT_MID_BAND_GAIN);
    setHighBandGain(DEFAULT_INT_HIGH_BAND_GAIN);
  }

  public double getMinEQ() {return MIN_EQ_GAIN;}
  public double getMaxEQ() {return MAX_EQ_GAIN;}

  /**
   * Returns the shared default array, not a copy, so changing an element changes the ticks of
   * every instance. The defaults run from -6 to 6 in steps of 3, matching the tick spacing.
   */
  public double[] getGainTicks()
  {
    return m_gainTicks;
  }

  public int getGainTickSpacing()
  {
    return m_gainTickSpacing;
  }

  /**
   * Changing the min or max gain changes neither the tick labels nor any band gain.
   */
  public void setMinGain( int minGain) {
    int oldValue = m_iMinGain;
    m_iMinGain = minGain;
    firePropertyChange("minEQGain", oldValue, m_iMinGain);
  }

  public int getMinGain()
  {
      return m_iMinGain;
  }

  public void setMaxGain(int maxGain)
  {
    int oldValue = m_iMaxGain;
    m_iMaxGain = maxGain;
    firePropertyChange("maxEQGain", oldValue, m_iMaxGain);
  }

  public int getMaxGain()
  {
      return m_iMaxGain;
  }

  /**
   * Band gains are stored as given. Nothing here holds them between the min and max gain.
   */
  public void setLowBandGain(int gain)
  {
    int oldValue = m_iLowBandGain;
    m_iLowBandGain = gain;
    firePropertyChange("lowBandGain", oldValue, m_iLowBandGain);
  }

  public int getLowBandGain()
  {
      return m_iLowBandGain;
  }

  public void setMidBandGain(int gain)
  {
    int oldValue = m_iMidBandGain;
    m_iMidBandGain = gain;
    firePropertyChange("midBandGain", oldValue, m_iMidBandGain);
  }

  public int getMidBandGain()
  {
      return m_iMidBandGain;
  }

  public void setHighBandGain(int gain)
  {
    int oldValue = m_iHighBandGain;
    m_iHighBandGain = gain;
    firePropertyChange("highBandGain", oldValue, m_iHighBandGain);
  }

  public int getHighBandGain()
  {
      return m_iHighBandGain;
  }

  /**
   * values needs at least three entries, in low, mid, high order. Fewer throw
   * ArrayIndexOutOfBoundsException, and extra entries are ignored. Each band fires its own event,
   * low band first.
   */
  public void setGain(int[] values)
  {
    setLowBandGain(values[0]);
    setMidBandGain(values[1]);
    setHighBandGain(values[2]);
  }

  public int[] getGain()
  {
      // A new array each call, so callers may change it freely.
      return new int[] { getLowBandGain(), getMidBandGain(), getHighBandGain() };
  }
}

package com.tellalin.pro.priscilla.ctlpanels;

/**
* The 3-Band EQ "Model."  The model contains essential data to maintain state
* between the observable view and settable controller components.
*
*/
public interface ThreeBandEQUIModel extends UIModel
{
   /**
    * These names must match the property change events fired by implementations, because the
    * controller dispatches on them.
    */
   String MIN_EQ_GAIN_PROPERTY = "minEQGain"; 
   String MAX_EQ_GAIN_PROPERTY = "maxEQGain"; 
   String LOW_BAND_GAIN_PROPERTY = "lowBandGain";
   String MID_BAND_GAIN_PROPERTY = "midBandGain";
   String HIGH_BAND_GAIN_PROPERTY = "highBandGain";
   // Property covering all three band gains at once
   String GAIN_PROPERTY = "Gain";

    /**
    * Get the minimum possible EQ dB value.
    * @return the minimum possible EQ dB value.
    */
   double getMinEQ();

    /**
    * Get the maximum possible EQ dB value.
    * @return the maximum possible EQ dB value.
    */
   double getMaxEQ();

   double [] getGainTicks();
   int getGainTickSpacing();

   // Gain minimum
    /**
    * Set the model's Minumum Gain value in dB (if allowed)
    *
    */
   void setMinGain(int minGain);

   /**
    * Get the minimum gain, in dB.
    * @return the minimum gain in dB
    */
   int getMinGain();

   // Gain maximum
    /**
    * Sets the model's Maximum Gain value in dB (if allowed)
    *
    */
   void setMaxGain(int maxGain);

   /**
    * Get the maximum gain, in dB.
    * @return the maximum gain in dB
    */
   int getMaxGain();

   // Gain low
    /**
    * Set the model's low band gain in dB (if allowed)
    *
    */
   void setLowBandGain(int lowBandGain);

   /**
    * Get the low band gain, in dB, within the current
    * low band gain range.
    * @return the low band gain in dB
    */
   int getLowBandGain();

   // Gain mid
    /**
    * Set the model's mid band gain in dB (if allowed)
    *
    */
   void setMidBandGain(int midBandGain);

   /**
    * Get the mid band gain, in dB, within the current
    * mid band gain range.
    * @return the mid band gain in dB
    */
   int getMidBandGain();

   // Gain high
    /**
    * Sets the model's high band gain in dB (if allowed)
    *
    */
   void setHighBandGain(int highBandGain);

   /**
    * Get the high band gain, in dB, within the current
    * high band gain range.
    * @return the high band gain in dB
    */
   int getHighBandGain();

   /**
    * Set the gain of all three bands at once.
    *
    * @param value Array of size 3 with the values for the bands.
    *
    */
   void setGain(int[] value);

   /**
    * Get the gain of all three bands at once.
    *
    * @return the gain array with [0], [1], and [2] values.
    *
    */
   int [] getGain();
}

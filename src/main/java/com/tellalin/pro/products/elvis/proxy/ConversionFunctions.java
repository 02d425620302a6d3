package com.tellalin.pro.products.elvis.proxy;

/**
 * This class provides a set of utility methods that help interfacing ELVIS.
 */
public class ConversionFunctions
{	
	// Decibel level at or above which the output signal is considered present.
	public final static double OUTPUT_SIGNAL_PRESENT_DB_THRESHOLD = -50.0;
	
    /**
     * Computes the input device gain for a microphone, based on 
     * the analog input gain and the DSP trim input gain.
     * 
     * @param analogGain The desired analog gain in dB.
     * @param dspInputTrim The additional DSP input trim gain in dB.
     * @return The overall input gain in dB.
     */
    public static int computeMicInputGain(int analogGain, int dspInputTrim)
    {
        // Plain sum with no clamping: analog 30 and trim -3 give 27.
        return analogGain + dspInputTrim;
    }
    
    /**
     * Computes the input device gain for a line input, based on
     * the analog input gain and the DSP trim input gain.
     * 
     * @param analogGain The desired analog gain in dB.
     * @param dspInputTrim The additional DSP input trim gain in dB.
     *                     Should be 0 for line inputs.
     * @return The overall input gain in dB.
     */    
    public static int computeLineInputGain(int analogGain, int dspInputTrim)
    {
        // A nonzero trim only prints a warning to standard output. It is still added to the
        // result.
        if (dspInputTrim != 0)
        {
            System.out.println("dsp input gain of a line should always be 0!");
        }
        
        return analogGain + dspInputTrim;
    }

    /**
     * Splits a MIC input gain into an analog and a DSP trim gain part.
     * 
     * The algorithm ensures that the analog gain is a multiple of 10.
     * 
     * @param desiredGain The desired input gain of a microphone.
     * @return The returned array has the following structure:
     *         gainValues[0] = analog gain
     *         gainValues[1] = dsp trim gain
     */
    public static int[] splitMicInputGain(int desiredGain)
    {
        int analogGain;
        int dspInputGain;
        
        // Zero or negative gain goes entirely to the DSP trim, so -5 gives analog 0 and trim -5.
        if (desiredGain <= 0)
        {
            analogGain = 0;
            dspInputGain = desiredGain;
        }
        else
        {
            // Rounds up to the next multiple of 10, so the trim always lies in -9..0. For example,
            // 23 gives analog 30 and trim -7, while 20 gives 20 and 0.
            analogGain = (desiredGain / 10) * 10;
            if (analogGain != desiredGain)
            {
                analogGain += 10;
            }
            
            dspInputGain = desiredGain - analogGain;
        } 
        
        return new int[] {analogGain, dspInputGain};
    }
    
    /**
     * Splits an LINE input gain into an analog and a DSP trim gain part. This method simply
     * defines the analog gain to be the desired gain and sets the DSP trim gain to 0.
     *
     * @param desiredGain The desired input gain of a line.
     * @return The returned array has the following structure:
     *         gainValues[0] = analog gain
     *         gainValues[1] = dsp trim gain
     */
    public static int[] splitLineInputGain(int desiredGain)
    {
        int analogGain = desiredGain;
        int dspInputGain = 0;
        return new int[] {analogGain, dspInputGain};
    }
    
    /**
     * Computes whether the output signal is present, based on the 
     * output channel properties voltage meter and the amplifier's reference voltage.
     *
     * @param voltage The voltage value of a peak detector. This can be obtained
     *                using the output channel properties.
     * @param referenceVoltage Can be obtained from elvisReportOutChProperties. This is 
     *                         either 70 or 100 Volt.   
     * @return true: the signal present bit is high
     *         false: the signal presents bit is low
     */
    public static boolean computeOutputSignalPresent(int voltage, int referenceVoltage)
    {
        // Since voltage is an int, any reading of 1 or more clears the -50 dB threshold for a 70
        // or 100 V reference; 1 V against 100 V is -40 dB. A reading of 0 gives negative infinity
        // and returns false.
        double db = ConversionFunctions.voltsToDecibel(voltage, referenceVoltage);
        if (db >= OUTPUT_SIGNAL_PRESENT_DB_THRESHOLD)
        {
            return true;
        }

        return false;
    }
    
	/**
	 * Computes whether the amplifier is clipping or not. This method
	 * assumes that the reference voltage is either 70 or 100 Volt and
	 * doesn't work for other reference voltages!
	 *
	 * @param inVoltage Input voltage value to the power amplifier.
	 * @param actualRailVoltage Value of OUTPUT_CHANNEL_PROPERIES_RAIL_VOLTAGES
	 * @param referenceVoltage Either 70 or 100 Volt
	 *
	 * @return Returns true if the amplifier is clipping, false otherwise
	 */
	public static boolean computeClipping(double inVoltage, int actualRailVoltage, int referenceVoltage)
	{
		int nominalRailVoltage;
		double clipIn;

		// Only 70 and 100 are accepted; any other reference voltage throws before anything is
		// computed.
		if(referenceVoltage == 70)
		{
			clipIn = 1;
			nominalRailVoltage = 105;
		}
		else if (referenceVoltage == 100)
		{
			clipIn = 1;
			nominalRailVoltage = 145;
		}
		else
		{
			throw new IllegalArgumentException("this method only works for refernce voltage of 70 and 100");
		}

		// The formula to check for clipping is:
		// in > clipIn * actualRailVoltage / nominalRailVoltage
		double limit = inVoltage / ((double)actualRailVoltage / nominalRailVoltage * clipIn);
		return limit >= 1;

	}
    
    /**
     * Converts the input volt value to a corresponding decibel value using
     * the reference voltage given as an input.
     *
     * @param volts The level in volt to convert.
     * @param referenceVoltage The reference voltage.
     * @return the corresponding decibel value
     */
    public static double voltsToDecibel(double volts, double referenceVoltage)
    {
        // Amplitude ratio in dB: 10 V against 100 V gives -20 dB. Zero volts give negative
        // infinity, and negative volts give NaN.
        return (20.0 * log10(volts / referenceVoltage));
    }
    
    /**
     * Converts the input decibel value to a corresponding volt value
     * using the input reference voltage.
     *
     * @param decibel	the level in decibel to convert
     * @param referenceVoltage	The reference voltage.
     * @return	the corresponding voltage
     */	
    public static double decibelToVolts(double decibel, double referenceVoltage)
    {
        // Inverse of voltsToDecibel: -20 dB against 100 V gives 10 V.
        return Math.pow(10.0, decibel / 20.0) * referenceVoltage;
    }
    
    /**
     * Calculates the 10 basis logarithm of the input value.
     *
     * @param value The value to take the logarithm of.
     * @return the 10 basis logarithm of the input value
     */
    public static double log10(double value)
    {
        // Change of base from the natural logarithm, so log10(100) is 2 up to rounding. Zero gives
        // negative infinity and negative input gives NaN.
        return Math.log(value) / Math.log(10.0);
    }
    
    /**
     * Returns the reference voltage of the connected amplifier.
     *
     * @param outStatus The STATUS element of the return argument of 
     *                  elvisReportOutChProperties.
     * @return The reference voltage. Possible values are: 70 Volt or 100 Volt.
     */
    public static int getReferenceVoltage(int outStatus)
    {
        // Bit 0 of the status selects 70 Volt; otherwise 100 Volt is reported.
        if ((outStatus & 0x00000001) == 1)
        {
            return 70;
        }
        
        return 100;
    }
    
    /**
     * Returns true, if the input status reported by elvisReportInChProperties 
     * indicates that the input signal for the amplifier is not plausible.
     * (Bit1 | Inverted Bit0 | Inverted Bit4) HIGH
     *
     * @param inStatus The STATUS element of the return argument of  
     *                  elvisReportInChProperties.
     * @return true if the input signal is not plausible, false otherwise.
     */	
    public static boolean isAmplifierInputFault(int inStatus)
    {
        // The terms ~inStatus & 1 and ~inStatus & 0x10 are nonzero when bits 0 and 4 are clear.
        // Any one of the three conditions therefore raises the fault: 0x11 gives false, while 0x13
        // and 0x01 give true.
        boolean fault = 0 != (     (inStatus & 2) |
                               (~inStatus & 1) |
                               (~inStatus & 0x10) );
        return fault;
    }    
}

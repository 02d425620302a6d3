package com.tellalin.pro.math;

public class MyMath {

	/**
	 * Provide logorithm to base 10
	 */
	public static double log10(double value) {
		// Change of base: log10(1000) gives 3 up to rounding. Zero gives -Infinity and negative
		// input gives NaN.
		return (Math.log(value)/Math.log(10));
	}

	/**
	 * Provide logarithm to base 2
	 */
	public static double log2(double value) {
		// Change of base: log2(8) gives 3 up to rounding.
		return (Math.log(value)/Math.log(2));
	}

	/**
	 * Returns true if val is an even value
	 * @param val the value to test
	 * @return true if val is even
	 */
	public static boolean isEven(int val) {
		// Integer division truncates toward zero, so only even values survive the round trip. For
		// -3, -3/2*2 is -2, not -3.
		if (val/2*2 == val) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if val is an odd value
	 * @param val the value to test
	 * @return true if val is odd
	 */
	public static boolean isOdd(int val) {
		if (val/2*2 != val) {
			return true;
		}
		return false;
	}

	/**
	 * Truncates toward zero to two places rather than rounding: 1.239 gives 1.23 and -1.239 gives
	 * -1.23.
	 */
	public static double format(double val) {
		// The int cast saturates, so a product beyond the int range clamps to Integer.MAX_VALUE or
		// MIN_VALUE, and NaN becomes 0.
		int valTemp = (int)(val*100);
		return ((double)valTemp/100.0);
	}

	/**
	 * Truncates toward zero to the given number of places, like format(double).
	 */
	public static double format(double val, int places) {
		int valTemp;
		switch (places) {
			case 0:
				return (double)(int)val;
			
			case 1:
				valTemp = (int)(val*10);
				return ((double)valTemp/10.0);
			
			case 2:
				valTemp = (int)(val*100);
				return ((double)valTemp/100.0);
			
			case 3:
				valTemp = (int)(val*1000);
				return ((double)valTemp/1000.0);
			
			case 4:
				valTemp = (int)(val*10000);
				return ((double)valTemp/10000.0);
			
			case 5:
				valTemp = (int)(val*100000);
				return ((double)valTemp/100000.0);
			
			case 6:
				valTemp = (int)(val*1000000);
				return ((double)valTemp/1000000.0);
			
			case 7:
				valTemp = (int)(val*10000000);
				return ((double)valTemp/10000000.0);
		}

		// Any places value outside 0 to 7 falls back to three places.
		valTemp = (int)(val*1000);
		return ((double)valTemp/1000.0);
	}

	//-----------------------------------------
	//
	//  equivalent to ((value1-value2)<=tolerence && (value1-value2)>=-tolerence) getting rid of absolute value
	//
	public static boolean equals(double value1, double value2, double tolerence)
	{
		double difference = value1 - value2;
		// Both bounds are inclusive, so a difference exactly equal to tolerence matches. A
		// negative tolerence never matches.
		if (difference <= tolerence && difference >= -tolerence)
		{
			return true;
		}
		return false;
	}

	public static int min(int valueOne, int valueTwo)
	{
		// On a tie, or when a double argument is NaN, the comparison is false and valueTwo is
		// returned.
		if (valueOne < valueTwo)
		{
			return valueOne;
		}
		return valueTwo;
	}

	public static int max(int valueOne, int valueTwo)
	{
		// On a tie, or when a double argument is NaN, the comparison is false and valueOne is
		// returned.
		if (valueOne < valueTwo)
		{
			return valueTwo;
		}
		return valueOne;
	}

	public static double min(double valueOne, double valueTwo)
	{
		if (valueOne < valueTwo)
		{
			return valueOne;
		}
		return valueTwo;
	}

	public static double max(double valueOne, double valueTwo)
	{
		if (valueOne < valueTwo)
		{
			return valueTwo;
		}
		return valueOne;
	}

	/**
	* Returns integer value of numerator/denominator rounded up
	* @param numerator
	* @param denominator
	* @return (int) (numerator/denominator) + 1 if the remainder is > 0
	*/
	public static int roundUp(double numerator, double denominator)
	{
		// For a positive denominator this is the ceiling. 7/2 truncates to 3, and 3*2 < 7 bumps it
		// to 4. -7/2 truncates to -3, which is already the ceiling.
		int val = (int) (numerator / denominator);
		if (val * denominator < numerator)
		{
			val++;
		}
		return val;
	}

	public static int roundUp(double numerator)
	{
		// roundUp(2.1) is 3. roundUp(-2.1) truncates to -2, which needs no bump.
		int val = (int) (numerator);
		if (val < numerator)
		{
			val++;
		}
		return val;
	}

	/**
	* Returns integer value of numerator/denominator rounded down
	* @param numerator
	* @param denominator
	* @return (int) (numerator/denominator) - 1 if the truncated value exceeds the quotient
	*/
	public static int roundDown(double numerator, double denominator)
	{
		// For a positive denominator this is the floor. -7/2 truncates to -3, and -3*2 > -7 drops
		// it to -4. 7/2 stays 3.
		int val = (int) (numerator / denominator);
		if (val * denominator > numerator)
		{
			val--;
		}
		return val;
	}

	public static int roundDown(double value)
	{
		// roundDown(-2.5) truncates to -2, which is above -2.5, so the result is -3.
		int val = (int) (value);
		if (val > value)
		{
			val--;
		}
		return val;
	}

	// Used for debugging
	public static void stackTrace()
	{
		try
		{
			// The exception is thrown and caught here only to print the current call stack to
			// stderr. The caller is not interrupted.
			throw new IllegalArgumentException("\nStack Trace\n");
		}
		catch (IllegalArgumentException iae)
		{
			iae.printStackTrace();
		}
  }
}

package com.tellalin.pro.acoustics;

/**
 * A function that transforms an input waveform into an output waveform.
 * The function is a mapping function that maps domain items from the
 * input sound wave to items in the output domain.  For a simple
 * example, the input could be a spectrum, in which case the domain
 * of the function might be frequency and each of the bands in the
 * input spectrum would have a value in this function for that
 * frequency.  The operations of multiplication and division become
 * the mathematical equivalents of 'combining' this function with
 * an input signal.
 *
 */
public interface TransferFunction {
	/**
	 * Get the value at the indicated index.
	 *
	 * @return (double) The value
	 */
	public double getBandValue( int index );

  /**
  * Set the value for the indicated band index.
  *
  * @param index Band index to set
  * @param value Value at that index
  */
 public void setBandValue( int index, double value );

  /**
  * Copy the values from the transfer function passed in to this one.
  *
  * @param who source of the copy
  */
 public void copy( TransferFunction who );

	/**
	 * Get the frequency for a particular index in the domain of this function.
	 *
	 * @return (double) The corresponding frequency of the index value
	 */
	public double getBandCenterFrequency( int index );

	/**
	 * Get the number of bands to represent this function
	 *
	 * @return (int)
	 */
	public int getNumberOfBands();

	/**
	 * Invert the values of the function.
	 */
	public void invert();

/**
  * Average of this set of values.
  *
  * @return (double) average
  */
public double average();

/**
  * Clears this function.
  */
void clear();

/**
  * Set the value of the function to zero everywhere.
  */
void zero();

/**
  * Add in a new transfer function.
  *
  * @param who The transfer function to add in.
  */
void cascade( TransferFunction who );

/**
  * Normalize the values of this so that the area is equal to the value
 * passed in.  For example, if the passed in value is 1.0 then the
 * area of the integral of the function will be equal to one after
 * this call.
 *
 * @param norm (double) Normalized to have this area underneath the function
 * @return (double) The old area of the function before the call
 */
double normalize( double norm );

  /**
   * Band values are addressed by index from 0 to getNumberOfBands() - 1.
   * MaterialLibrary.getSummedDiff pairs bands by index alone, so functions compared there must
   * share band count and center frequencies.
   */
  public void dump();
}

package com.tellalin.pro.math;

/**
 * The MyStatistics interface defines methods for determining statistical
 * values for a set of measured target data.
 */

public interface MyStatistics
{

	/**
	* Clear the computed data
	*/
	public void clear();

	/**
	* Add data to the total set and update min/max.
	* Returns true if data added
	*/
	public boolean addToTotal(double data);

	/**
	* Add data to the variance set. This is 'relative' to the set
	* mean. Returns true if data added
	*/
	public boolean addToVariance(double data);

	/**
	* Computations the mean of the data collection
	*/
	public boolean setTotal();

	/**
	* Computations the variance of the data collection. This is
	* 'relative' to the set mean. Returns true if set done
	*/
	public boolean setVariance();

	/**
	* Returns the computed percent acceptable.
  * @return percentAcceptable
	*/
	public double getPercentAcceptable();

	/**
	* Returns whether the value lies within the range limits
  *
  * @return true: if value is within range, otherwise false
	*/
	public boolean inAcceptableRange(double val);

	/**
	 * Set the range limits.
 	*/
  public void setAcceptableRange(double lowerLimit, double higherLimit);

  /**
   * @return min, the smallest of all samples
   */
	public double getMin();

	/**
	 * @return max, the largest of all samples
	 */
	public double getMax();

  /**
   * @return var
   */
	public double getVar();

  /**
   * @return mean
   */
	public double getMean();


	/**
	 * Returns whether the statistics computation has completed.
	 */
	public boolean computationSet();

	/**
	 * Prints the current statistics for diagnostics.
	 */
	public void dump();

}

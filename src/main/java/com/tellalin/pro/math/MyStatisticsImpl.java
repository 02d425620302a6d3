package com.tellalin.pro.math;

/**
 * Class implementing interface MyStatistics.
 */

public class MyStatisticsImpl implements MyStatistics
{
  /**
   * _var holds the population standard deviation, because setVariance takes the square root.
   */
  protected double _min, _max, _mean, _var;
  protected double _tot, _varTot;
  protected double _lowRangeLimit, _highRangeLimit;

	/**
	 * Use order: addToTotal for all samples, setTotal, addToVariance for the same samples, then
	 * setVariance.
	 */
	protected boolean meanSet, varSet, rangeSet;
  protected int numDataItems, numVarItems, _numAcceptableItems;


  public MyStatisticsImpl()
  {
    clear();
    // clear() leaves the range untouched, so limits persist across clears.
    rangeSet = false;
  }

	public double getMin()
	{
		return _min;
	}

	/**
	 * @return max, the largest of all samples
	 */
	public double getMax()
	{
		return _max;
	}

	/**
	 * @return mean
	 */
	public double getMean()
	{
		return _mean;
	}

	public double getVar()
	{
		return _var;
	}
	
	public boolean computationSet()
	{
		return varSet;
	}
	
  /**
	* Add data to the total set and update min/max.
	* Returns true if data added
	*/
	public boolean addToTotal(double val)
	{
		if (meanSet)
		{ 
			return false; 
		}
		// Samples below -100.0 are rejected and left out of every count.
		if (val < -100.0)
		{ 
			return false; 
		}

      // Acceptable items are counted only for samples added after setAcceptableRange.
      if (rangeSet && inAcceptableRange(val))
      {
        _numAcceptableItems++;
      }
      numDataItems++;
      _tot += val;

      // The sentinels set in clear() let the first sample replace both min and max.
      if (val > _max)
      {
      	_max = val;
     		}
			if (val < _min)
			{
				_min = val;
			}
		
		return true;
	}

  /**
	* Add data to the variance set. This is 'relative' to the set
  * mean. Returns true if data added
  */
	public boolean addToVariance(double val)
	{
		if (!meanSet)
		{ 
			return false; 
		}

    numVarItems++;

    double diff = val - _mean;
    _varTot += diff * diff;
    
    return true;
	}

	/**
	* mean computations
	*/
	public boolean setTotal()
	{
		if (numDataItems <= 0)
		{ 
			return false; 
		}
		if (meanSet)
		{ 
			return false; 
		}

    // Samples 2, 4, 6 give a mean of 4.
    _mean = _tot / numDataItems;
    meanSet = true;
		
		// forget the sums
    _varTot = 0.0;
    _var = 0.0;

    return true;
	}

	/**
	* Variance computations
	*/
	public boolean setVariance()
	{ 
		if (numVarItems <= 0)
		{ 
			return false; 
		}
		if (!meanSet)
		{ 
			return false; 
		}
		if (varSet)
		{ 
			return false; 
		}
		
    // Divides by n, not n-1. For 2, 4, 6, varTot is 8, so the result is sqrt(8/3), about 1.633.
    _var = Math.sqrt(_varTot / (numVarItems));
    varSet = true;

		return true;
	}

  /**
	 * Set the range limits.
 	*/
  public void setAcceptableRange(double lowerLimit, double higherLimit)
  {
  	_lowRangeLimit = lowerLimit;
    _highRangeLimit = higherLimit;
    rangeSet = true;
  }

  /**
   * Returns whether the value lies within the range limits
   *
   * @return true: if value is within range, otherwise false
   */
  public boolean inAcceptableRange(double val)
  {
    // Both limits are inclusive.
    if (val < _lowRangeLimit) return false;
    if (val > _highRangeLimit) return false;
    return true;
  }

  /**
	* Returns the computed percent acceptable.
  * @return percentAcceptable
	*/
	public double getPercentAcceptable()
	{
		// With no samples this is 0.0/0, which gives NaN. 3 acceptable out of 4 gives 75.0.
		return (_numAcceptableItems * 100.0) / numDataItems;
	}	
	
  /**
	* Clear the computations and all variables
	*/
	public void clear()
	{
    // Resets the computation but not the range limits or rangeSet.
    _min = Double.MAX_VALUE;
    _max = -1000000.0;
    _mean = 0.0;
    _tot = 0.0;
    _varTot = 0.0;
    _var = 0.0;
    meanSet = false; 
    varSet = false;
    numDataItems = 0; 
    numVarItems = 0;
    _numAcceptableItems = 0;
	}

	public void dump()
	{
    System.out.println("     min: " + com.tellalin.pro.math.MyMath.format(_min) + 
    	" max: " + com.tellalin.pro.math.MyMath.format(_max) +
      " mean: " + com.tellalin.pro.math.MyMath.format(_mean) +
      " var: " + com.tellalin.pro.math.MyMath.format(_var));
	}

}

/*
 * Declares bean property names and accessors for estimated and actual power and load, plus a
 * minimum check line power; -1.0 stands for an unknown power or load value.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public interface PowerLoadUIModel
{
	static final String ESTIMATED_POWER_PROPERTY = "estimatedPower";
	static final String ACTUAL_POWER_PROPERTY = "actualPower";
	static final String ESTIMATED_LOAD_PROPERTY = "estimatedLoad";
	static final String ACTUAL_LOAD_PROPERTY = "actualLoad";

	/** Property for the minimum check line power. */
	static final String MIN_CHECK_LINE_POWER_PROPERTY = "minCheckLinePower";

	/**
	 * Both markers equal -1.0, so either constant matches an unknown value of either quantity.
	 */
	static final double POWER_UNKNOWN = -1.0;
	static final double LOAD_UNKNOWN = -1.0;

	void setEstimatedPower( double newValue );
	double getEstimatedPower();
	void setMinCheckLinePower( double newValue );
	double getMinCheckLinePower();
	void setActualPower( double newValue );
	double getActualPower();
	void setEstimatedLoad( double newValue );
	double getEstimatedLoad();
	void setActualLoad( double newValue );
	double getActualLoad();
}

/*
 * Noise source holding a settable level and a fixed source type, which dumpState prints as a
 * readable name chosen by a switch over the NoiseConstants codes.
 */
package com.tellalin.pro.audio.noise;

public class SpatiallyUniformNoise extends NoiseSource 	{
	private double level;
	private int    sourceType = DEFAULT_SOURCE_TYPE;  // In this derived class this is always 3.
	private double acousticWatts;  // This is never set.

	public double getLevel () { return (level); }
  
	public void setLevel(double level) { this.level = level; }

	public void dumpState() {
		String typeString = getTypeName();
		System.out.println ("       This noise source is of type: " + typeString);
	}
  
	/**
	 * Maps the type code to a label, and any code outside 0 to 7 falls to the default label; with
	 * sourceType at its initial value of 3 this returns "Uniform Volume Source".
	 */
	private String getTypeName() {
		
		String typeName;		
		switch (sourceType) {
			case POINT_SOURCE_TYPE: typeName    = "Point Source"; break;
			case UNIFORM_LINE_SOURCE_TYPE: typeName = "Uniform Line Source"; break;
			case UNIFORM_AREA_SOURCE_TYPE: typeName = "Uniform Area Source"; break;
			case UNIFORM_VOLUME_SOURCE_TYPE: typeName   = "Uniform Volume Source"; break;
			case VARIABLE_LINE_SOURCE_TYPE: typeName = "Variable Line Source"; break;
			case VARIABLE_AREA_SOURCE_TYPE: typeName = "Variable Area Source"; break;
			case VARIABLE_VOLUME_SOURCE_TYPE: typeName = "Variable Volume Source"; break;
			case COMPLEX_SOURCE_TYPE: typeName = "Complex Source"; break;
			default: typeName = "No Defined Source Type";
		}
		return typeName;
	}
}

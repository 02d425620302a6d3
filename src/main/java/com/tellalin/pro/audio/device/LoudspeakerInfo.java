/*
 * Adds loudspeaker power type, color and icon and image file names to the product contract, and
 * brings the loudspeaker codes and labels into every implementer.
 */
package com.tellalin.pro.audio.device;

/**
 * Class to hold loudspeaker information
 * 
 */
public interface LoudspeakerInfo extends ProductInfo, LoudspeakerConstants {
	public int getPowerType();

	public int getColor();

	public String getIconFileName();

	public String getImageFileName();

	// SETTERS
	public void setColor(int val);

	public void setPowerType(int val);

	public void setIconFileName(String val);

	public void setImageFileName(String val);
}

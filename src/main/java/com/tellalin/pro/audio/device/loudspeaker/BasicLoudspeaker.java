/*
 * Wraps a tech sheet and an optional directivity map as a loudspeaker, and answers most rating,
 * option, coverage, mount-angle and tap queries by forwarding them to the sheet. The full
 * constructor stores the map and the sheet, then sets the product info, a current tap taken from
 * the sheet's default tap, a device ID and a tap scale of 1.0. The two-argument constructor sets
 * only the sheet and the product info, and the no-argument one sets nothing. Each forwarding
 * getter reads techSheet, so the sheet must be assigned before any of them is called.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.geometry.GeometryTransform;

public class BasicLoudspeaker extends AbstractLoudspeaker
{	
	public BasicLoudspeaker(ProductInfo info, LoudspeakerTechSheet sheet, LoudspeakerDirectivity map){
		this.map = map;
		this.techSheet = sheet;
		setProductInfo(info);
		// This has to come after the techSheet assignment, because getDefaultTap reads the sheet;
		// with BasicLoudspeakerTechSheet, a sheet with no taps gives a default tap of 0.0.
		setTap(getDefaultTap());
		setSystemDeviceID();
		tapScale = 1.0;
	}

	public BasicLoudspeaker(ProductInfo info, LoudspeakerTechSheet sheet){
		this.techSheet = sheet;
		setProductInfo(info);
	}

	public BasicLoudspeaker(){
		
	}
		
	public GeometryTransform getStandardMount() {
		return null;
	}

	
	public double getBasePower() 			{ return techSheet.getBasePower();  }
	public double getSensitivity() 			{ return techSheet.getSensitivity(); }
	public double getBandwidthFloor()		{ return techSheet.getBandwidthFloor(); }
	public double getBandwidthCeiling() 	{ return techSheet.getBandwidthCeiling(); }
	public int getEnvironmentalOptions()    { return techSheet.getEnvironmentalOptions(); }
	public int getMountTypeOptions()   		{ return techSheet.getMountTypeOptions(); }
	public int getMountLocationOptions() 	{ return techSheet.getMountLocationOptions(); }
	public int getEQOptions()  				{ return techSheet.getEQOptions(); }
	public int getColorOptions()   			{ return techSheet.getColorOptions(); }
	public boolean getIsSatellite() 		{ return techSheet.getIsSatellite(); }
	public boolean getIsCornerMountable() 	{ return techSheet.getIsCornerMountable(); }
	public boolean getIsPitchMountable() 	{ return techSheet.getIsPitchMountable(); }
	public double getStandardMountYaw() 	{ return techSheet.getStandardMountYaw(); }
	public double getStandardMountPitch()	{ return techSheet.getStandardMountPitch(); }
	public double getStandardMountRoll() 	{ return techSheet.getStandardMountRoll(); }
	public double getUnitLengthCoverage(int coverageGrade) 	{ return techSheet.getUnitLengthCoverage(coverageGrade); }
	public double getUnitWidthCoverage(int coverageGrade)  	{ return techSheet.getUnitWidthCoverage(coverageGrade); }
	/**
	 * Returns 0.0 for any tap index, and getAppearanceGrade below returns 0 regardless of the
	 * sheet.
	 */
	public double getDEQOffset(int tapIndex){ return 0.0; }
	public int getAppearanceGrade(){ return 0; }
	/**
	 * True only when a map is present and its symmetry type equals 3; false whenever map is null.
	 */
	public boolean getIsRadial() {
		if(map!=null)
			return (map.getSymmetryType() == 3);
		return false;
	}

	/**
	 * Looks up the sheet's default index, then the tap at that index; with
	 * BasicLoudspeakerTechSheet an out-of-range index yields 0.0 rather than an exception.
	 */
	public double 	getDefaultTap()							{ return techSheet.getTap(techSheet.getDefaultTapIndex()); }
	public int 		getNumValidTaps()						{ return techSheet.getNumberOfTaps(); }
	public double 	getValidTap(int tapIndex)				{ return techSheet.getTap(tapIndex); }

		
}

/*
 * Stores the loudspeaker power type, color and file names on top of the product data in
 * ProductInfoImpl, and prints them for inspection. Each constructor passes its key or keys to the
 * superclass and then calls init, so every new instance starts at the default power type and color
 * with empty file names. Both numeric setters check their value against the MIN and MAX bounds,
 * which keeps the label lookups in dumpProductProperties inside their arrays.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Class to hold loudspeaker information
 *
 */
public final class LoudspeakerInfoImpl extends ProductInfoImpl implements LoudspeakerInfo{
    protected int powerType;
    protected String iconFileName;
    protected String imageFileName;
    protected int color;

    public LoudspeakerInfoImpl(ProductKey pKey) {
        super(pKey);
        init();
    }

    public LoudspeakerInfoImpl(ModelKey mKey) {
        super(mKey);
        init();
    }

    public LoudspeakerInfoImpl(ProductKey pKey, ModelKey mKey) {
        super(pKey, mKey);
        init();
    }
    
    /**
     * Runs after the superclass constructor and goes through the setters, so the defaults pass the
     * same range checks as caller values: power type 0 and color 1, the white code.
     */
    protected void init(){
        setPowerType(DEFAULT_POWER_TYPE);
        setColor(DEFAULT_COLOR);
        setIconFileName("");
        setImageFileName("");
    }
    
    // GETTERS
    public int getPowerType(){
        return powerType;
    }

    public int getColor(){
        return color;
    }

    public String getIconFileName(){
        return iconFileName;
    }

    public String getImageFileName(){
        return imageFileName;
    }   
    
    
    // SETTERS
    public void setPowerType(int val){
        // The upper bound is exclusive: with POWER_TYPE_MAX at 5, values 0 to 4 are stored, while
        // 5 throws IllegalArgumentException and leaves the field unchanged.
        if (val < POWER_TYPE_MIN || val >= POWER_TYPE_MAX) throw new IllegalArgumentException("PowerType not valid choice");
        powerType = val;
    }
    
    public void setColor(int val){
        if (val < MIN_COLOR || val >= MAX_COLOR) throw new IllegalArgumentException("Color not valid choice");
        color = val;
    }
    
    public void setIconFileName(String val){
        iconFileName = val;
    }

    public void setImageFileName(String val){
        imageFileName = val;
    }   

	public void dumpProductProperties() {
		System.out.println("\nModel:     " + this.getModelName());
		System.out.println("  Manufacturer:       " + this.getManufacturer());
		System.out.println("  Code:               " + this.getProductCode());
		System.out.println("  Type:               " + this.getProductType());
		System.out.println("  Description:        " + this.getProductDescription());
		System.out.println("  Cost:              $"+ MyMath.format(this.getCost(),2));
		// The freight value is multiplied by 100 before formatting, so a stored fraction such as
		// 0.05 is shown as 5.
		System.out.println("  FreightPercent:    %"+ MyMath.format(this.getFreightPercent()*100,2));
		
		// pricingType comes from the superclass. Only MARGIN_TYPE prints the margin; any other
		// value, including MARKUP_TYPE, prints the markup.
		if(pricingType == LoudspeakerInfo.MARGIN_TYPE){
			System.out.println("  MarginPercent:     %" + this.getMarginPercent());
		}else{
			System.out.println("  Markup:            X" + this.getMarkup());
		}
		System.out.println("  Install Minutes:    " + this.getInstallTime());
		System.out.println("  Price:             $"+ MyMath.format(this.getPrice(),2));
		System.out.println("  PowerType:          " + getPowerType() + " = "+ LoudspeakerConstants.powerTypeStrings[getPowerType()]);
		System.out.println("  Color:              " + getColor() + " = "+ LoudspeakerConstants.colorStrings[getColor()]);
		System.out.println("  iconFileName:       " + getIconFileName());
		System.out.println("  imageFileName:      " + getImageFileName());
	}

	public void dumpProductPropertiesToFile(BufferedWriter out) {
		// Writes fewer fields than the console dump, each starting with a newline and none after
		// the last. An IOException is reported to standard error, the remaining writes are
		// skipped, and the writer stays open for the caller.
		try {
		out.write("\nModel:     " + this.getModelName());
		out.write("\n  Manufacturer:       " + this.getManufacturer());
		out.write("\n  Code:        " + this.getProductCode());
		out.write("\n  Type:        " + this.getProductType());
		out.write("\n  Description: " + this.getProductDescription());
		out.write("\n  Cost:        $" + this.getCost());
		out.write("\n  Price:       $" + this.getPrice());
		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}
}

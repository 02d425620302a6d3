/*
 * Declares the contract for a priced product: its product and model keys, cost, price, descriptive
 * text, install time, pricing method, markup, margin and freight, plus methods that print these
 * values to the console or to a writer.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.audio.device.persistence.db.ProductKey;

import java.io.BufferedWriter;

/**
 * Product information with cost, pricing and description properties
 * 
 */
public interface ProductInfo {

	/**
	 * Codes returned by getPricingType; LoudspeakerInfoImpl prints the margin when the type equals
	 * MARGIN_TYPE and the markup otherwise.
	 */
	static public final int MARKUP_TYPE = 1;
	static public final int MARGIN_TYPE = 2;

	public ProductKey getProductKey();
	public ModelKey getModelKey();

	public double getCost();
	public double getPrice();
	public String getModelName();
	public String getManufacturer();
	public String getProductType();
	public String getProductDescription();
	public String getProductCode();
	public double getInstallTime();
	public int getPricingType();
	public double getMarkup();
	public double getMarginPercent();
	public double getFreightPercent();
	
	public void setCost(double val);
	public void setPrice(double val);
	public void setModelName(String val);
	public void setProductType(String val);
	public void setProductDescription(String val);
	public void setInstallTime(double val);
	public void setPricingType(int val);
	public void setMarkup(double val);
	public void setMarginPercent(double val);
	public void setFreightPercent(double val);
	
	public void dumpKeys();
	public void dumpProductProperties();
	public void dumpProductPropertiesToFile(BufferedWriter out);
}

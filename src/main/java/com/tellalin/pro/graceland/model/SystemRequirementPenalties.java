/*
 * Contract for four penalty components (price, acoustic, appearance, ease of use), their combined
 * total, and a printout with or without a writer.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

public interface SystemRequirementPenalties {

	public void setPricePenalty(double pricePenalty);

	public void setAcousticPenalty(double acousticPenalty);

	public void setAppearancePenalty(double appearancePenalty);

	public void setEaseOfUsePenalty(double easeOfUsePenalty);

	public double getPricePenalty();

	public double getAcousticPenalty();

	public double getAppearancePenalty();
	public double getEaseOfUsePenalty();

	public double getTotalPenalty();

	public void dump();

	public void dump(BufferedWriter out);


} // end of class SystemRequirementPenalties

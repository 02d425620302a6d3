package com.tellalin.pro.util;

/**
 * Copies the changed source state across into its target model.
 */
public interface MediatorMapFunction {

	/**
	 * Performs any reads/writes between the source and target models.
	 */
	public void updateTargetModel();
}

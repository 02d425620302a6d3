package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.Facility;

/** 
 * The AmpLayout interface defines the mechanism for computing an optimal
 * amplifier layout configuration
 */
public interface AmpLayout extends LayoutConstants {  

/**
 * Computes the automated amplifier layout
 * @param sysConfig the system configuration
 * @param facility the facility
 */
void automatedAmpLayout(SystemConfiguration sysConfig, Facility facility);

} // End interface

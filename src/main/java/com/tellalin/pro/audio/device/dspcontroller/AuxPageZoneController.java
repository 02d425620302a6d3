/*
 * Declares a paging control holding a numeric page gain and an on/off page-to-zone switch, with
 * property-name constants for their change events and a dump.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

public interface AuxPageZoneController extends AudioControl
	{
	public static final String PAGE_GAIN_PROPERTY        = "pageGain";
	public static final String PAGE_TO_ZONE_ENABLE_PROPERTY   = "pageToZoneEnable";	

	public void setPageGain( double val );
	public void setPageToZoneEnable( boolean val );
	
	public double getPageGain();
	public boolean getPageToZoneEnable();
	
	public void dump( String prefix );		
	}

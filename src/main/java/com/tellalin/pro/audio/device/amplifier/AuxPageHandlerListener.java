/*
 * One callback per AuxPageHandler setting that can change, each receiving an AuxPageHandlerEvent
 * that carries the value involved.
 */
package com.tellalin.pro.audio.device.amplifier;

import java.util.EventListener;

public interface AuxPageHandlerListener extends EventListener {
    
	public void pageGainSet(          AuxPageHandlerEvent e) ;
	public void zoneMapSet(           AuxPageHandlerEvent e) ;
	public void pushToTalkEnabled(    AuxPageHandlerEvent e) ;
	public void zoneMapEnabled(       AuxPageHandlerEvent e) ;
	public void pageGainEnabled(      AuxPageHandlerEvent e) ;
	public void pageControlConnectionIndexSet ( AuxPageHandlerEvent e) ;
}

/*
 * Empty implementations of every AuxPageHandlerListener callback, so a subclass overrides only the
 * events it needs; being abstract, it has to be subclassed.
 */
package com.tellalin.pro.audio.device.amplifier;

public abstract class AuxPageHandlerAdapter implements AuxPageHandlerListener {

	public void pageGainSet(          AuxPageHandlerEvent e){}
	public void zoneMapSet(           AuxPageHandlerEvent e){}
	public void pushToTalkEnabled(    AuxPageHandlerEvent e){}
	public void zoneMapEnabled(       AuxPageHandlerEvent e){}
	public void pageGainEnabled(      AuxPageHandlerEvent e){}
	public void pageControlConnectionIndexSet( AuxPageHandlerEvent e){}
    
}

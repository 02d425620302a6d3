/*
 * Event passed to AuxPageHandlerListener callbacks; each constructor fills only the values its
 * kind of change needs, and the rest keep their defaults of false, 0 or 0.0.
 */
package com.tellalin.pro.audio.device.amplifier;

import java.util.EventObject;

public class AuxPageHandlerEvent extends EventObject {

	private boolean boolValue = false;
	private int intValue = 0;
	private int zoneIndex = 0;
	private double doubleValue = 0;
    
    public AuxPageHandlerEvent( Object source ) {
       super( source );    
    }
    
    public AuxPageHandlerEvent( Object source, boolean value ) {
       super( source );
	   this.boolValue = value;    
    }
	
	public AuxPageHandlerEvent( Object source, int value ) {
		super( source );
		this.intValue = value;    
	 }
	
	/**
	 * A zone index goes with a boolean here and with a double in the next constructor; for example
	 * (src, 2, true) gives getZoneIndex() 2, getBoolValue() true and getIntValue() 0.
	 */
	public AuxPageHandlerEvent( Object source, int zoneIndex, boolean value ) {
		  super( source );
		  this.zoneIndex = zoneIndex;
		  this.boolValue = value;    
	 }
	
	public AuxPageHandlerEvent( Object source, int zoneIndex, double value ) {
		  super( source );
		  this.zoneIndex = zoneIndex;
		  this.doubleValue = value;
	}	
	
	public int getZoneIndex(){       return zoneIndex;        }
	
	public int    getIntValue() {       return intValue;         }
	
	public double getDoubleValue() {    return doubleValue;      }
 
	public boolean getBoolValue() {   return boolValue;         }
}

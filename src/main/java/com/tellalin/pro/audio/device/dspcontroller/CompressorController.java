/*
 * Declares a compressor control with enable, threshold, attack, release, compression ratio and
 * level, each with a setter, a getter and a property-name constant for change events, plus dump.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

public interface CompressorController extends AudioControl
	{
	/**
	 * Named plain "enable", the same string the dynamic EQ and AGC controls use, so a listener on
	 * several controls must check the event source.
	 */
	public static final String  COMPRESS_ENABLE_PROPERTY         = "enable";
	public static final String  THRESHOLD_PROPERTY               = "threshold";           	
	public static final String  ATTACK_PROPERTY                  = "attack";
	public static final String  RELEASE_PROPERTY                 = "release";
	public static final String  COMPRESSION_RATIO_PROPERTY       = "compressionRatio";
	public static final String  LEVEL_PROPERTY                   = "level";
    
	public void setEnable( boolean value );
	public void setThreshold( double val );
	public void setAttack( double val );
	public void setRelease( double val );
	public void setCompressionRatio( double ratio );
	public void setLevel( double val );
    
	public boolean getEnable();
	public double getThreshold();
	public double getAttack();
	public double getRelease();
	public double getCompressionRatio();
	public double getLevel();

	public void dump( String prefix );
	}

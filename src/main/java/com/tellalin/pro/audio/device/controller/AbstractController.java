/*
 * Base class for controller devices. It keeps the audio channel count and other electrical
 * specifications in protected fields for subclasses to fill in. It writes that data out in three
 * ways: a short console dump, a properties dump to the console or a writer, and a config-file
 * entry. Every writer method catches IOException and reports it on standard error, so callers
 * never see a write failure.
 */
package com.tellalin.pro.audio.device.controller;

import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Controller;

import java.io.BufferedWriter;
import java.io.IOException;

public abstract class AbstractController extends AbstractElectronicDevice 
						implements Controller
{
    public int getNumberOfAudioChannels() { return numberOfAudioChannels; }


    public void dumpState()
    {
	System.out.println( "        Model: " + getModelName( ) );
	System.out.println( "           Number Of Audio Channels: " + 
			    numberOfAudioChannels ); 
    }

    public void dumpProperties() 
    {
	// Product info is optional; when it is null, only the channel count is printed.
	if ( productInfo != null ) {
	    productInfo.dumpProductProperties();
	}
        System.out.println( "  Number Of Audio Channels:     " +
			    getNumberOfAudioChannels() );
    }


    public void dumpPropertiesToFile( BufferedWriter out )
    {
	if ( productInfo != null ) {
	    productInfo.dumpProductPropertiesToFile( out );
	}
	try 
	    {
		// The leading newline puts this entry on its own line after whatever the product info dump
		// just wrote.
		out.write( "\n  Number Of Audio Channels:     " +
			   getNumberOfAudioChannels() );
	    }
	catch ( IOException e ) {
	    System.err.println ("IO exception thrown: "+e);
	}
    }


    public void writeConfigFile( BufferedWriter out, String prefix )
    {
        try
            {
		// Each entry ends in a newline, so the device type and the system device ID come out on
		// separate lines.
		out.write( " Device Type " + getModelName( ) + "\n" );
		out.write( " System Device ID " + getSystemDeviceID() + "\n" );
            }
        catch (IOException e)
            {
		System.err.println ("IO exception thrown: "+e);
            }
    }


    protected int numberOfAudioChannels;
    protected double outputLevel;
    protected int 	operatingModes;
    protected double channelSeparation;
    protected double inputImpedance;
    protected double outputImpedance;
    protected int   mountOptions;
}

package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.connector.AmplifierChannel;

import java.io.BufferedWriter;

/**
 * The SignalProcessor interface is the basic abstraction for a
 * signal processing ElectronicDevice.
 */

public interface SignalProcessor extends ElectronicDevice
{

	double getElectricPowerCapacity();

	int getNumberOfAudioInputChannels();

	int getNumberOfAmplifierOutputChannels();

	double getEfficiency();

    void dumpState() ;

    void dumpProperties() ;

	void dumpPropertiesToFile(BufferedWriter out) ;

    /* Amplifier channel configuration methods */
	 
    public AmplifierChannel[] getAmplifierChannels();
	
    /**
     * The amplifier channel set changes only through add, remove and clear; removeAmplifierChannel
     * reports its outcome as a boolean.
     */
    public void addAmplifierChannel(AmplifierChannel amp);
	
    public boolean removeAmplifierChannel(AmplifierChannel amp);
	
    public void clearAmplifierChannels();

	public void dump(String s);
}

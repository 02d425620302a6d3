/*
 * Contract for an amplifier output channel seen as a device connection. It covers power capacity,
 * volts squared, power and load, and the downstream devices the channel feeds. It also covers
 * loudspeaker model lots, speaker family, zone name and disabled state, text dumps and config
 * output, and registration of AmplifierChannelListener objects.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;

import java.io.BufferedWriter;

//Constants for use with Property Change Events

public interface AmplifierChannel extends DeviceConnection {
	/**
	 * Each constant's value is the lowercase property name of the matching accessor, such as
	 * "power" for getPower.
	 */
	public static final String ELECTRIC_POWER_CAPACITY_PROPERTY = "electricPowerCapacity";
	public static final String VOLTS_SQUARED_PROPERTY = "voltsSquared";
	public static final String POWER_PROPERTY = "power";
	public static final String LOAD_PROPERTY = "load";

	//Amplifier Audio Properties
	double getElectricPowerCapacity();
	double getPower();
	String getModelName();
	double getLoad();
	/**
	 * Capacity, power and load are all plain doubles; how the remaining capacity is derived is
	 * left to implementations.
	 */
	double getRemainingCapacity();
	//Amplifier Zone-Related Properties
	void syncLots();
	//Amplifier Properties
	int hasRoomForLoudspeakersAtTap(double tap);
	void setElectricPowerCapacity(double capacity);
	//Amplifier Downstream Device Properties
	void addDownstreamDevice(ElectronicDevice d);
	void addDownstreamDevices(ElectronicDevice[] d);
	boolean isDownstreamDevice(ElectronicDevice d);
	boolean removeDownstreamDevice(ElectronicDevice d);
	/**
	 * The bulk add and remove methods mirror the single-device ones; only the removals report a
	 * boolean result.
	 */
	boolean removeDownstreamDevices(ElectronicDevice[] d);
	ElectronicDevice[] getDownstreamDevices();
	void clearDownstreamDevices();
	//ZoneManagerProperties
	LoudspeakerModelLot[] getLoudspeakerModelLots();
	int getNumberOfLoudspeakerModelLots();
	void addLoudspeakerModelLot(LoudspeakerModelLot lot);
	boolean removeLoudspeakerModelLot(LoudspeakerModelLot lot);
	void clearLoudspeakerModelLots();
	
	boolean getIsAvailable();
	void setIsDisabled(boolean b);

	void setVoltsSquared(double voltsSquared);
	void setSpeakerFamily(int speakerType);
	int getSpeakerFamily();
	void dumpState();
	void dumpDownstream();
	/**
	 * The BufferedWriter overloads send output to a stream, while the no-argument dumps take no
	 * destination.
	 */
	void dumpState(BufferedWriter bw);
	void writeConfigFile(BufferedWriter bw, String deviceNumber);
	String getZoneName();
	void setZoneName(String zoneName);
	
	void addAmplifierChannelListener(AmplifierChannelListener aCL);
	void removeAmplifierChannelListener(AmplifierChannelListener aCL);
	
}

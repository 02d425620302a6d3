/*
 * Event passed to AmplifierChannelListener callbacks, with a constructor for each kind of payload.
 * Each constructor fills only its own fields and leaves the others null, or zero for intValue, so
 * a listener should read the getters that match the payload it expects.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;

import java.util.EventObject;

public class AmplifierChannelEvent extends EventObject {
	
	public AmplifierChannelEvent(Object source) {
		super(source);
	}
	/**
	 * The property name is kept in the same string field that the lot constructor with a name also
	 * fills.
	 */
	public AmplifierChannelEvent(Object source, String propertyName, Double oldValue, Double newValue) {
		super(source);
		this.oldValue = oldValue;
		this.newValue = newValue;
		string = propertyName;
	}
	public AmplifierChannelEvent(Object source, ElectronicDevice electronicDevice) {
		super(source);
		this.electronicDevice = electronicDevice;
	}
	public AmplifierChannelEvent(Object source, ElectronicDevice[] electronicDevices) {
		super(source);
		// The array reference is stored as given, so later changes to it show through
		// getElectronicDevices.
		this.electronicDevices = electronicDevices;
	}
	/**
	 * Only this constructor sets intValue; every other event reports 0.
	 */
	public AmplifierChannelEvent(Object source, int value) {
		super(source);
		this.intValue = value;
	}
	public AmplifierChannelEvent(Object source, LoudspeakerModelLot loudspeakerModelLot) {
		super(source);
		this.loudspeakerModelLot = loudspeakerModelLot;
	}
	public AmplifierChannelEvent(Object source, LoudspeakerModelLot loudspeakerModelLot, String propertyName) {
		super(source);
		this.loudspeakerModelLot = loudspeakerModelLot;
		string = propertyName;
	}

	public ElectronicDevice getElectronicDevice() {
		return electronicDevice;
	}
	public ElectronicDevice[] getElectronicDevices() {
		return electronicDevices;
	}
	public LoudspeakerModelLot getLoudspeakerModelLot() {
		return loudspeakerModelLot;
	}
	/**
	 * Returns the property name from either constructor that takes one, and null otherwise.
	 */
	public String getString() {
		return string;
	}
	public Double getOldValue() {
		return oldValue;
	}
	public Double getNewValue() {
		return newValue;
	}
	public int getIntValue() {
		return intValue;
	}

	private ElectronicDevice electronicDevice;
	private ElectronicDevice[] electronicDevices;
	private LoudspeakerModelLot loudspeakerModelLot;
	private String string;
	private Double oldValue;
	private Double newValue;
	private int intValue;

}

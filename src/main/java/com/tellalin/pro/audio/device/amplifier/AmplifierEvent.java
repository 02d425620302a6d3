/*
 * Carries the details of an amplifier change to listeners as an event built on
 * ElectronicDeviceEvent. Each constructor fills only the payload fields for its kind of change,
 * and every other field keeps its Java default: null for references, 0 for intValue and 0.0 for
 * doubleValue. The string field usually holds the name of the changed property. Listeners read the
 * payload through the getters and must know from the callback that received the event which fields
 * were filled.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.DeviceIndicator;
import com.tellalin.pro.audio.device.EQCard;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDeviceEvent;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;

import java.beans.PropertyChangeEvent;

public class AmplifierEvent extends ElectronicDeviceEvent {
	/**
	 * Payload fields: each constructor sets at most three of them, and none can change after
	 * construction because there are no setters.
	 */
	private int intValue;
	private double doubleValue;
	private ElectronicControl electronicControl;
	private ElectronicSource electronicSource;
	private DeviceConnection deviceConnection;
	private DeviceIndicator indicator;
	private EQCard eqCard;
	private String stringValue;
	private AmplifierChannelEvent amplifierChannelEvent;
	private PropertyChangeEvent propertyChangeEvent;
	private SchedulerEvent schedulerEvent;
	private AuxPageHandlerEvent auxPageHandlerEvent;
	private AudioControl block;
	private Object object;


	public AmplifierEvent(Object source) {
		super(source);
	}


	public AmplifierEvent(Object source, int intValue) {
		super(source) ;
		this.intValue = intValue;
	}


	/**
	 * A null second argument here is ambiguous at compile time among the ElectronicControl,
	 * ElectronicSource and EQCard overloads, so a null must be cast to the intended type.
	 */
	public AmplifierEvent(Object source, ElectronicControl electronicControl, int intValue) {
		super(source) ;
		this.electronicControl = electronicControl;
		this.intValue = intValue;
	}


	public AmplifierEvent(Object source, ElectronicSource ses, int intValue) {
		super(source) ;
		this.electronicSource = ses;
		this.intValue = intValue;
	}


	public AmplifierEvent(Object source, EQCard eqCard, int intValue) {
		super(source) ;
		this.eqCard = eqCard;
		this.intValue = intValue;
	}


	/**
	 * A null second argument with a String third likewise matches several overloads
	 * (DeviceConnection, PropertyChangeEvent, AmplifierChannelEvent, SchedulerEvent, AudioControl,
	 * DeviceIndicator, AuxPageHandlerEvent) and needs a cast.
	 */
	public AmplifierEvent(Object source, DeviceConnection connection, String stringValue) {
		super(source) ;
		this.deviceConnection = connection;
		this.stringValue = stringValue;
	}


	public AmplifierEvent(Object source, int intValue, String stringValue) {
		super(source) ;
		this.intValue = intValue;
		this.stringValue = stringValue;
	}


	/**
	 * The channel number is stored in intValue, so getInt returns it alongside getDouble.
	 */
	public AmplifierEvent(Object source, int channel, double doubleValue) {
		super(source) ;
		this.intValue = channel;
		this.doubleValue = doubleValue;
	}


	public AmplifierEvent(Object source, PropertyChangeEvent e, String stringValue) {
		super(source) ;
		this.propertyChangeEvent = e;
		this.stringValue = stringValue;
	}


	public AmplifierEvent(Object source, AmplifierChannelEvent amplifierChannelEvent, String propertyName) {
		super(source) ;
		this.amplifierChannelEvent = amplifierChannelEvent;
		this.stringValue = propertyName;
	}


	public AmplifierEvent(Object source, SchedulerEvent schedulerEvent, String propertyName) {
		super(source) ;
		this.schedulerEvent = schedulerEvent;
		this.stringValue = propertyName;
	}


	public AmplifierEvent(Object source, String stringValue) {
		super(source) ;
		this.stringValue = stringValue;
	}


	public AmplifierEvent(Object source, AudioControl block, String propertyName) {
		super(source) ;
		this.block = block;
		this.stringValue = propertyName;
	}


	/**
	 * Only this constructor sets the general object payload; getObject returns null for events
	 * built by any other constructor.
	 */
	public AmplifierEvent(Object source, AudioControl block, Object object, String propertyName) {
		super(source) ;
		this.block = block;
		this.object = object;
		this.stringValue = propertyName;
	}


	public AmplifierEvent(Object source, DeviceIndicator indicator, String stringValue) {
		super(source) ;
		this.indicator = indicator;
		this.stringValue = stringValue;
	}


	public AmplifierEvent(Object source, AuxPageHandlerEvent e, String stringValue) {
		super(source) ;
		this.auxPageHandlerEvent = e;
		this.stringValue = stringValue;
	}


	/**
	 * Returns 0 when the constructor used took no int.
	 */
	public int getInt() {
		return intValue;
	}


	public double getDouble() {
		return doubleValue;
	} 


	public Object getObject() {
		return object;
	} 


	public String getString() {
		return stringValue;
	}

	
	public ElectronicControl getElectronicControl() {
		return electronicControl;
	}

	
	public ElectronicSource getElectronicSource() {
		return electronicSource;
	}

	
	public DeviceConnection getDeviceConnection() {
		return deviceConnection;
	} 

	
	public DeviceIndicator getDeviceIndicator() {
		return indicator;
	} 


	public EQCard getEQCard() {
		return eqCard;
	}


	public AmplifierChannelEvent getAmplifierChannelEvent() {
		return amplifierChannelEvent;
	}

	
	public PropertyChangeEvent getPropertyChangeEvent() {
		return propertyChangeEvent;
	} 

	
	public SchedulerEvent getSchedulerEvent() {
		return schedulerEvent;
	} 


	/**
	 * Returns the block passed to either AudioControl constructor, or null for other events.
	 */
	public AudioControl getAudioControl() {
		return block;
	}

	
	public AuxPageHandlerEvent getAuxPageHandlerEvent() {
		return auxPageHandlerEvent;
	} 
}

/*
 * Base class for audio input connectors. It decides which input signal types a connector accepts,
 * based on its own connection type, and it tracks the connection state the input currently
 * carries. When a device is linked through setDeviceConnectedTo, the source's type is checked and
 * stored as the connection state first, which fires a "connectionState" property change, and only
 * then is the link recorded by the superclass. Jacks are sub-connections that isJackCompatible
 * checks in turn.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicSource;

public abstract class AbstractAudioInput extends AbstractDeviceConnection implements AudioInput {
	public AbstractAudioInput() {
	}
	//Accepting a signal for this connection of this type.
	public boolean isConnectorCompatible(int conType) {
		// Each connector type accepts a fixed set of signal types. Line accepts only line; paging
		// line accepts line and paging line; mic accepts line and mic; paging mic accepts all
		// four. For example, a mic connector offered a paging line signal falls through to false.
		// Any other connector type accepts nothing.
		switch(connectionType) {
			case AUDIO_LINE_INPUT_CONNECTION_TYPE:
				if (conType == AUDIO_LINE_INPUT_CONNECTION_TYPE) return true;
				break;
			case AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE:
				if (conType == AUDIO_LINE_INPUT_CONNECTION_TYPE) return true;
				if (conType == AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE) return true;
				break;
			case AUDIO_MIC_INPUT_CONNECTION_TYPE:
				if (conType == AUDIO_LINE_INPUT_CONNECTION_TYPE) return true;
				if (conType == AUDIO_MIC_INPUT_CONNECTION_TYPE) return true;
				break;
			case AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE:
				if (conType == AUDIO_LINE_INPUT_CONNECTION_TYPE) return true;
				if (conType == AUDIO_MIC_INPUT_CONNECTION_TYPE) return true;
				if (conType == AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE) return true;
				if (conType == AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE) return true;
				break;
		}
		return false;
	}
	public boolean isJackCompatible(int connectionType) {
		// Only the first numberOfJacks entries are checked, so that count must not exceed the
		// array length. With zero jacks the result is false.
		for (int i = 0; i < numberOfJacks; i++) {
			if (jacks[i].isConnectorCompatible(connectionType)) {
				return true;
			}
		}
		return false;
	}
	public int getConnectionState() {
		return connectionState;
	}
	//Determines whether the connector is available given both its connection and availability and the connection to the signal source.
	public boolean isConnectorAvailable(int connectionType) {
		if (getIsConnected() == true) {
			return false;
		}
		if (isDisabled == true) {
			return false;
		}
		return isConnectorCompatible(connectionType);
	}
	public int getNumberOfJacks() {
		return numberOfJacks;
	}
	public DeviceConnection[] getJacks() {
		return jacks;
	}
	public void dump() {
	}

	
	public void setConnectionState(int connectType) {
		if (debugConnectorState == true) {
			System.out.println(" setting ConnectionState:  old: " + connectionState + ", new: " + connectType);
			// The lock flag only triggers this debug warning and does not stop the change.
			if (lock == true) System.out.println(" ... but this should be locked!");
		}
		// An unchanged state returns here without validation or an event.
		if (connectType == connectionState) return;
		if (!isConnectorCompatible(connectType)) {
			// Subtracting MIN_AUDIO_INPUT_CONNECTION_TYPE maps the type onto an index into the
			// name array used for the message.
			throw new IllegalArgumentException("Illegal Connection State: " + ConnectorConstants.audioInputConnectionTypeStrings[connectType - MIN_AUDIO_INPUT_CONNECTION_TYPE]);
		}
		int oldValue = connectionState;
		connectionState = connectType;
		int newValue = connectionState;
		propertyChangeSupport.firePropertyChange("connectionState", oldValue, newValue);
	}
	
	
	public void setDeviceConnectedTo(ElectronicDevice deviceConnectedTo) {
		ElectronicSource s = (ElectronicSource) deviceConnectedTo;
		// A non-null device must be an ElectronicSource. The state is set before linking, so an
		// incompatible source throws and the link stays unchanged.
		if (s != null) setConnectionState(s.getConnectionType());
		super.setDeviceConnectedTo(deviceConnectedTo);
	}

	
	/**
	 * Defaults to line input, which every connector type accepts.
	 */
	protected int connectionState = AUDIO_LINE_INPUT_CONNECTION_TYPE;
	protected DeviceConnection[] jacks;
	protected int numberOfJacks;
	protected boolean debugConnectorState = false;
	

}

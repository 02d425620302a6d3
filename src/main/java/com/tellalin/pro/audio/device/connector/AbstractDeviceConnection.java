/*
 * Shared state and change reporting for a device connection: name, type, disabled and lock flags,
 * protocol, and the linked device. Each setter returns early when the value is unchanged, so
 * listeners only hear about real changes, all through one PropertyChangeSupport. Being connected
 * is not stored; it is derived from whether a device is linked. Availability combines that with
 * the disabled flag and isConnectorCompatible, which concrete subclasses provide.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.Protocol;

import java.beans.PropertyChangeSupport;

public abstract class AbstractDeviceConnection implements DeviceConnection {
	public AbstractDeviceConnection() {
	}

	public String getConnectionName() {
		return connectionName;
	}

	public int getConnectionType() {
		return connectionType;
	}

	public boolean getIsConnected() {
		// A connection counts as connected exactly when it holds a device reference.
		if (deviceConnectedTo != null) return true;
		return false;
	}

	public boolean getIsDisabled() {
		return isDisabled;
	}

	public boolean getLock() {
		return lock;
	}

	public ElectronicDevice getDeviceConnectedTo() {
		return deviceConnectedTo;
	}

	public Protocol getProtocol() {
		return protocol;
	}

	public void setConnectionName(String connectionName) {
		// Two null names, or names that are equal strings, count as unchanged, and no event fires.
		if (this.connectionName == connectionName || (this.connectionName != null && this.connectionName.equals(connectionName))) return;
		String oldValue = this.connectionName;
		this.connectionName = connectionName;
		String newValue = this.connectionName;
		propertyChangeSupport.firePropertyChange("connectionName", oldValue, newValue);
	}
	
	public void setLock(boolean value) {
		if (lock == value) return;
		lock = value;
		// A boolean that has changed must have been flipped, so the old value is rebuilt as !lock.
		propertyChangeSupport.firePropertyChange("lock", !lock, lock);
	}
	
	public void setProtocol(Protocol newValue) {
		if (protocol == newValue || (protocol != null && protocol.equals(newValue))) return;
		Protocol oldValue = protocol;
		protocol = newValue;
		propertyChangeSupport.firePropertyChange("protocol", oldValue, newValue);
	}
	
	
	public void setConnectionType(int connectionType) {
		if (this.connectionType == connectionType) return;
		Integer oldValue = new Integer(this.connectionType);
		Integer newValue = new Integer(connectionType);
		// The lock flag is only reported in debug output here; the type still changes.
		if (debugConnectors == true) {
			System.out.println(" setting ConnectionType:  old: " + this.connectionType + ", new: " + connectionType);
			if (lock == true) System.out.println(" ... but this should be locked!");
		}
		this.connectionType = connectionType;
		propertyChangeSupport.firePropertyChange("connectionType", oldValue, newValue);
	}
	
	
	public void setDeviceConnectedTo(ElectronicDevice deviceConnectedTo) {
		// The debug output is printed before the unchanged check, so it also logs calls that
		// change nothing.
		if (debugDCT == true) {
			if (deviceConnectedTo == null) {
				System.out.println(" setting connection: " + "\n   DeviceConnection Name = " + getConnectionName() + " to NULL");
			}
			else {
				System.out.println(" setting connection: " + "\n   DeviceConnection Name = [" + getConnectionName() + "] Connecting to <" + deviceConnectedTo.getModelName() + ">");
			}
		}
		// Unchanged means the same reference, not equals(); a different but equal device still
		// fires an event.
		if (this.deviceConnectedTo == deviceConnectedTo) return;
		ElectronicDevice oldValue = this.deviceConnectedTo;
		this.deviceConnectedTo = deviceConnectedTo;
		ElectronicDevice newValue = this.deviceConnectedTo;
		propertyChangeSupport.firePropertyChange("deviceConnectedTo", oldValue, newValue);
	}


	/**
	 * Checks run in this order: an occupied connection is unavailable, then a disabled one, and
	 * only then is type compatibility asked.
	 */
	public boolean isConnectorAvailable(int connectionType) {
		if (getIsConnected() == true) {
			return false;
		}
		if (isDisabled == true) {
			return false;
		}
		return isConnectorCompatible(connectionType);
	}

	//This routine gets the Prefix for other Connections that are being dumped...
	public void dump(String prefix) {
		System.out.println(prefix + "Connection Name:     " + connectionName);
		System.out.println(prefix + "Connection Type:     " + connectionType);
		System.out.println(prefix + "Is Connected:        " + getIsConnected());
		System.out.println(prefix + "Is Disabled:         " + isDisabled);
	}

	public void addDeviceConnectionListener(DeviceConnectionListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Null Listener");
		}
		// Listeners go straight into the property change support, so they receive the named
		// property events fired by the setters.
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	public void removeDeviceConnectionListener(DeviceConnectionListener listener) {
		if (listener == null) {
			throw new IllegalArgumentException("Null Listener");
		}
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	

	
	protected String connectionName;
	protected int connectionType;
	protected boolean isDisabled;
	protected boolean lock;
	protected Protocol protocol = null;
	protected ElectronicDevice deviceConnectedTo;
	/**
	 * Transient, so it is left out of any serialized form.
	 */
	transient protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	protected boolean debugConnectors = false;
	protected boolean debugDCT = false;

}

/*
 * Gives empty bodies for the amplifier listener callbacks, on top of the device-level defaults
 * inherited from ElectronicDeviceAdapter, so a subclass overrides only the events it reacts to.
 * The class is abstract and is therefore used only through a subclass.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ElectronicDeviceAdapter;

public abstract class AmplifierAdapter extends ElectronicDeviceAdapter implements AmplifierListener {
	public void abstractGainSet( AmplifierEvent ev) {}
	public void electronicControlSet( AmplifierEvent ev) {}
	public void eqCardSet( AmplifierEvent ev) {}
	public void electronicSourceAdded( AmplifierEvent ev) {}
	public void connectionsSet( AmplifierEvent ev) {}
	public void amplifierChannelChanged( AmplifierEvent ev) {}
	public void inputChannelChanged( AmplifierEvent ev) {}
	public void remoteControlChanged( AmplifierEvent ev) {}
	public void schedulerChanged( AmplifierEvent ev) {}
	public void amplifierChannelStateChanged( AmplifierEvent ev) {}
	public void inputChannelStateChanged( AmplifierEvent ev) {}
	public void remoteControlStateChanged( AmplifierEvent ev) {}
	public void powerOnStateSet( AmplifierEvent ev) {}
	public void powerModeStateSet( AmplifierEvent ev) {}
	public void standbyStateSet( AmplifierEvent ev) {}
	public void blockChanged( AmplifierEvent ev) {}
	public void networkChanged( AmplifierEvent ev) {}
	public void musicOnHoldChanged( AmplifierEvent ev) {}
	public void directInChanged( AmplifierEvent ev) {}
	public void lineOutChanged( AmplifierEvent ev) {}
	public void controlOutChanged( AmplifierEvent ev) {}
	public void roomSensorChanged( AmplifierEvent ev) {}
	public void auxPageHandlerChanged( AmplifierEvent ev) {}
	/**
	 * The transaction and side-effect callbacks also do nothing by default, so a subclass that
	 * batches work between beginTransaction and endTransaction has to override both.
	 */
	public void beginTransaction( AmplifierEvent ev) {}
	public void endTransaction( AmplifierEvent ev) {}
	public void suppressSideEffects( AmplifierEvent ev) {}
	public void deviceIndicatorChanged( AmplifierEvent ev) {}
}

/*
 * Gives every AmplifierChannelListener callback an empty body, so a subclass overrides only the
 * events it cares about and ignores the rest.
 */
package com.tellalin.pro.audio.device.connector;

/**
 * Declared abstract although no method is abstract, so it can only be used through a subclass.
 */
public abstract class AmplifierChannelAdapter implements AmplifierChannelListener {
	public void propertyChanged(AmplifierChannelEvent aCE) { }

	public void downstreamDeviceAdded(AmplifierChannelEvent aCE) { }
	public void downstreamDeviceRemoved(AmplifierChannelEvent aCE) { }

	public void downstreamDevicesAdded(AmplifierChannelEvent aCE) { }
	public void downstreamDevicesRemoved(AmplifierChannelEvent aCE) { }
	public void downstreamDevicesCleared(AmplifierChannelEvent aCE) { }

	public void loudspeakerModelLotAdded(AmplifierChannelEvent aCE) { }
	public void loudspeakerModelLotModified(AmplifierChannelEvent aCE) { }
	public void loudspeakerModelLotRemoved(AmplifierChannelEvent aCE) { }
	public void loudspeakerModelLotsCleared(AmplifierChannelEvent aCE) { }
	
	public void speakerFamilySet(AmplifierChannelEvent aCE) { }

}

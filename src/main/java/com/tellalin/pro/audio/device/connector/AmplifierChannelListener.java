/*
 * Callbacks through which an amplifier channel reports changes. There is one callback for property
 * changes and one for each add, remove and clear of downstream devices and loudspeaker model lots,
 * plus one for setting the speaker family.
 */
package com.tellalin.pro.audio.device.connector;

import java.util.EventListener;

/**
 * Extending EventListener marks it as a standard Java event listener type.
 */
public interface AmplifierChannelListener extends EventListener {
	void propertyChanged(AmplifierChannelEvent aCE);

	void downstreamDeviceAdded(AmplifierChannelEvent aCE);
	void downstreamDeviceRemoved(AmplifierChannelEvent aCE);

	void downstreamDevicesAdded(AmplifierChannelEvent aCE);
	void downstreamDevicesRemoved(AmplifierChannelEvent aCE);
	void downstreamDevicesCleared(AmplifierChannelEvent aCE);

	void loudspeakerModelLotAdded(AmplifierChannelEvent aCE);
	void loudspeakerModelLotModified(AmplifierChannelEvent aCE);
	void loudspeakerModelLotRemoved(AmplifierChannelEvent aCE);
	void loudspeakerModelLotsCleared(AmplifierChannelEvent aCE);
	
	void speakerFamilySet(AmplifierChannelEvent aCE);

}

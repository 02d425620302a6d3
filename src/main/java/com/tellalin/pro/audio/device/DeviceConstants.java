package com.tellalin.pro.audio.device;

/**.
 * The constants for devices.
 */

public interface DeviceConstants
    extends LoudspeakerConstants, ControlConstants, SourceConstants,
    ConnectorConstants, IndicatorConstants, SystemFeatureConstants,
    AmplifierConstants, SignalProcessorConstants {

}

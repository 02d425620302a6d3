package com.tellalin.pro.audio.device;

import java.util.EventListener;

/**
 * One callback for each add, remove and clear on the upstream and downstream lists of an
 * ElectronicDevice. Implementing this directly requires all six methods; extend
 * ElectronicDeviceAdapter to override only some.
 */
public interface ElectronicDeviceListener extends EventListener {

    /**.
     * Is sent when a downstream device is added.
     * @param evt The contained event information.
     */
    public void downstreamDeviceAdded(ElectronicDeviceEvent evt);

    /**.
     * Is sent when a downstream device is removed.
     * @param evt The contained event information.
     */
    public void downstreamDeviceRemoved(ElectronicDeviceEvent evt);

    /**.
     * Is sent when the downstream devices are cleared.
     * @param evt The contained event information.
     */
    public void downstreamDevicesCleared(ElectronicDeviceEvent evt);

    /**.
     * Is sent when an upstream device is added.
     * @param evt The contained event information.
     */
    public void upstreamDeviceAdded(ElectronicDeviceEvent evt);

    /**.
     * Is sent when an upstream device is removed.
     * @param evt The contained event information.
     */
    public void upstreamDeviceRemoved(ElectronicDeviceEvent evt);

    /**.
     * Is sent when the upstream devices are cleared.
     * @param evt The contained event information.
     */
    public void upstreamDevicesCleared(ElectronicDeviceEvent evt);
}

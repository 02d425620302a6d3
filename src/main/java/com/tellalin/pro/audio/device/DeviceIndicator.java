package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.indicator.DeviceIndicatorListener;

/**
 * Extends IndicatorConstants, so the type codes 0 to 3 and their names in indicatorTypeStrings can
 * be used without qualification.
 */
public interface DeviceIndicator extends IndicatorConstants {

    /**.
     * Gets the name of the indicator.
     *
     * @return The name.
     */
    String getIndicatorName();

    /**.
     * Sets the name of the indicator.
     *
     * @param indicatorName The name.
     */
    void setIndicatorName(String indicatorName);

    /**.
     * Gets the type of the indicator.
     *
     * @return The type.
     */
    int getIndicatorType();

    /**.
     * Dumps the contents of the indicator.
     *
     * @param head Prefix for the contents.
     */
    void dump(String head);

    /**.
     * Adds a DeviceIndicatorListener to the list.
     *
     * @param listener The new listener.
     */
    void addListener(DeviceIndicatorListener listener);

    /**.
     * Removes a DeviceIndicatorListener from the list.
     *
     * @param listener The listener to remove.
     */
    void removeListener(DeviceIndicatorListener listener);
}

package com.tellalin.pro.audio.device;

import com.tellalin.pro.acoustics.TransferFunction;

/**.
 * The responsibility of this class is to make it easy for an object to be able to
 * describe its transformation in one way in the electronics and another way in
 * the acoustic model.  ElectronicsBundle translates between the two.
 */
public interface ElectronicsBundle {

    /**.
     * set the transfer function.
     * @param tf input transfer function.
     */
    void setTransferFunction(TransferFunction tf);

    /**.
     * get the transfer function.
     * @return a transfer function.
     */
    TransferFunction getTransferFunction();

    /**.
     * How many bands the device has.
     */
    int getNumberOfBands();

    /**.
     * Returns the gain value for this Device.
     */
    double getGain();

    /**.
     * Sets the gain of the Device to the value.
     * @param gain gain
     */
    void setGain(double gain);

    /**.
     * Returns the delay value of the Device.
     */
    double getDelay();

    /**.
     * Sets the delay time.
     * @param delay delay
     */
    void setDelay(double delay);

    /**
    * Returns the value of the ith Band.
    * @param band which band.
    * @return The band value.
    */
    double getBandValue(int band);

    /**.
     * Inverts this equalizer (excluding delay and gain).
     */
    void invert();

    /**.
     * Normalizes this equalizer (excluding delay and gain) to level.
     * @param level normalize level.
     */
    void normalize(double level);

    /**.
     * Clears this Equalizer of all data.
     */
    void clear();

    /**.
     * Sets all band values of this Equalizer to zero.
     */
    void zero();

    /**.
     * Cascades the given Equalizer onto this one.
     * @param eq Equalizer to cascade.
     */
    void cascade(ElectronicsBundle eq);

}

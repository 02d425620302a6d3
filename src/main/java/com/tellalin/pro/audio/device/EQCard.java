package com.tellalin.pro.audio.device;

/**
 * An ElectronicDevice that also carries the model ID string used to detect EQ cards.
 */
public interface EQCard extends ElectronicDevice {

    /**.
     * The modelID code for detecting EQcards
     * @see #setEQCardModelID
     */
    String getEQCardModelID();

    /**.
     * The modelID code for detecting EQcards
     * @param modelID modelID
     */
    void setEQCardModelID(String modelID);
}

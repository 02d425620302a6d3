package com.tellalin.pro.audio.device.amplifier;

import java.util.Vector;

/**
 * <code>BasicAuxPageHandler</code> implements <code>AuxPageHandler</code> 
 * and supports the interface for managing auxiliary audio input type of
 * information used for direction and augmentation during mixing functionality.
 */
public class BasicAuxPageHandler implements AuxPageHandler {

    // Number of zones this handler manages
    int numberOfZones = 0;


    // ------------------------------------------------------------------------------------------------
    // Construction
    // ------------------------------------------------------------------------------------------------

    /** 
     * Constructor, needs to know the number of zones it can handle.
     * @param numZones Number of zones
     */
    public BasicAuxPageHandler (int numZones) {
        // The zone count must be stored before init, since the arrays are sized from it. A
        // negative count makes array creation throw NegativeArraySizeException. With zero zones,
        // every per-zone call throws.
        numberOfZones = numZones;
        init();
    }


    // ------------------------------------------------------------------------------------------------
    // Misc methods
    // ------------------------------------------------------------------------------------------------

    /** 
     * Method called during construction to initialize internals
     */
    private void init() {
        // Java array defaults leave every zone unmapped and every page gain at 0.0.
        zoneMap = new boolean[numberOfZones];
        pageGain = new double[numberOfZones];

        // defaults
        pushToTalkEnabled = false;
        zoneMapEnabled = false;
        pageGainEnabled = false;
        // -1 means that no main connection is used for page control.
        pageControlConnectionIndex = -1;

    }


    // ------------------------------------------------------------------------------------------------
    // Set the enables
    // ------------------------------------------------------------------------------------------------

    /**
     * Determines whether the feature of push-to-talk will be used in this auxiliary handler.
     * @param value <code>boolean</code> value, <code>true</code> enables feature, <code>false</code> disables related capability
     */
    public void setPushToTalkEnabled (boolean value) {

        // Listeners are notified only on a real change; setting the current value fires nothing.
        if (pushToTalkEnabled == value)
            return;

        pushToTalkEnabled = value;
        firePushToTalkEnabled (value);
    }

    protected void firePushToTalkEnabled (boolean value) {
        // Listeners run in registration order on the caller's thread. If one throws, later
        // listeners are not called, but the new value has already been stored.
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, value);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.pushToTalkEnabled(event);
        }
    }


    /**
     * Determines whether the feature of zone mapping will be used in this auxiliary handler.
     * @param value <code>boolean</code> value, <code>true</code> enables feature, <code>false</code> disables related capability
     */
    public void setZoneMapEnabled (boolean value) {

        if (zoneMapEnabled == value)
            return;

        zoneMapEnabled = value;
        fireZoneMapEnabled(value);
    }

    protected void fireZoneMapEnabled (boolean value) {
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, value);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.zoneMapEnabled(event);
        }
    }


    /**
     * Determines whether the feature of page gain will be used in this auxiliary handler.
     * @param value <code>boolean</code> value, <code>true</code> enables feature, <code>false</code> disables related capability
     */
    public void setPageGainEnabled (boolean value) {

        if (pageGainEnabled == value)
            return;

        pageGainEnabled = value;
        firePageGainEnabled (value);
    }

    protected void firePageGainEnabled (boolean value) {
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, value);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.pageGainEnabled(event);
        }
    }


    // ------------------------------------------------------------------------------------------------
    // Set the zone map state or value
    // ------------------------------------------------------------------------------------------------

    /**
     * Assigns the zone map value associated with the numbered zone.
     * @param zoneIndex Auxiliary zone number (index), 0 through number of zones - 1
     * @param value <code>boolean</code> value, <code>true</code> means active (turned on) for this zone
     */
    public void setZoneMap (int zoneIndex, boolean value) {
        // The index is checked first, so a bad zone gives IllegalArgumentException rather than an
        // array index error.
        verifyZoneIndex (zoneIndex);

        if (zoneMap[zoneIndex] == value)
            return;

        // The old value is printed here, so this must stay before the assignment.
        if (debug)
            System.out.println ("\nsetZoneMap (zone " + zoneIndex + " from " + zoneMap [zoneIndex] + ", to " + value + ")");

        zoneMap[zoneIndex] = value;

        fireZoneMapSet (zoneIndex, value);
    }

    protected void fireZoneMapSet (int zoneIndex, boolean value) {
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, zoneIndex, value);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.zoneMapSet(event);
        }
    }


    /**
     * Assigns the page gain value associated with the numbered zone.
     * @param zoneIndex Auxiliary zone number (index), 0 through number of zones - 1
     * @param value <code>double</code> value, page gain for this particular zone
     */
    public void setPageGain (int zoneIndex, double value) {
        verifyZoneIndex (zoneIndex);

        // The comparison uses ==, so NaN never matches itself and always fires an event, while
        // setting 0.0 over -0.0 fires nothing.
        if (pageGain[zoneIndex] == value)
            return;

        if (debug)
            System.out.println ("\nsetPageGain (zone " + zoneIndex + " from " + pageGain [zoneIndex] + ", to " + value + ")");

        pageGain[zoneIndex] = value;
        firePageGainSet (zoneIndex, value);
    }

    protected void firePageGainSet (int zoneIndex, double value) {
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, zoneIndex, value);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.pageGainSet(event);
        }
    }


    // ------------------------------------------------------------------------------------------------
    // Get the enables
    //

    /** @return <code>boolean</code> value, which determines if this auxiliary handler supports push-to-talk */
    public boolean getPushToTalkEnabled() {
        return pushToTalkEnabled;
    }

    /** @return <code>boolean</code> value, which determines if this auxiliary handler supports zone-map */
    public boolean getZoneMapEnabled() {
        return zoneMapEnabled;
    }

    /** @return <code>boolean</code> value, which determines if this auxiliary handler supports page-gain */
    public boolean getPageGainEnabled() {
        return pageGainEnabled;
    }


    /** @return <code>boolean</code> value, zone map state of the given zone */
    public boolean getZoneMap (int zoneIndex) {
        verifyZoneIndex (zoneIndex);
        return zoneMap [zoneIndex];
    }


    /** @return <code>double</code> value, page-gain of the given zone */
    public double getPageGain (int zoneIndex) {
        verifyZoneIndex (zoneIndex);
        return pageGain [zoneIndex];
    }


    // ------------------------------------------------------------------------------------------------
    // General Method Layer(s)
    // ------------------------------------------------------------------------------------------------

    /** 
     * Set-up the auxiliary handler functionality using a mode value
     * @param mode bit 0 enables zone map, bit 1 enables page gain
     */
    public void setMode (int mode) {
        // Only 0 to 3 are valid: 1 enables the zone map only, 2 page gain only, 3 both.
        // Push-to-talk is not affected by the mode.
        if (mode < 0 || mode > 3)
            throw new IllegalArgumentException ("AuxPageHandler.setMode out of range");


        // Zone map is applied before page gain, and each fires only if it changes. Going from mode
        // 0 to 3 gives two events; setting 3 again gives none.
        setZoneMapEnabled((mode & 0x01) != 0);
        setPageGainEnabled((mode & 0x02) != 0);
    }
    /** 
     * Retrieve what was set with setMode.
     * @return bit 0 for zone map enabled, bit 1 for page gain enabled
     */
    public int getMode() {
        // This is the inverse of setMode; with both features enabled it returns 3.
        int mode = 0;
        if (zoneMapEnabled)
            mode += 1;
        if (pageGainEnabled)
            mode += 2;
        return mode;
    }


    /**
     * Sets which of the Main Connections is used for page control.
     * @param index connection index, -1 for none
     */
    public void setPageControlConnectionIndex (int index) {

        // Any index is accepted without a range check; only -1 is given a meaning here.
        if (pageControlConnectionIndex == index)
            return;

        pageControlConnectionIndex = index;

        fireControlConnectionIndexSet (index);
    }

    protected void fireControlConnectionIndexSet (int index) {
        AuxPageHandlerEvent event = new AuxPageHandlerEvent(this, index);
        for (int i = 0; i < listeners.size(); i++) {
            AuxPageHandlerListener al = (AuxPageHandlerListener)listeners.get(i);
            al.pageControlConnectionIndexSet(event);
        }
    }


    /**
     * Retrieves which Main Connection is used for page control
     * @return connection index, -1 for none
     */
    public int getPageControlConnectionIndex () {
        return pageControlConnectionIndex;
    }


    // ------------------------------------------------------------------------------------------------
    // Misc Methods
    //

    /** 
     * Output information about the internal state of object to the standard output device.
     * Used for debugging purposes.
     */
    public void dump() {

        System.out.println ("\n\nAuxPageHandler");
        System.out.println ("  pushToTalkEnabled = " + pushToTalkEnabled);
        System.out.println ("  zoneMapEnabled =    " + zoneMapEnabled);
        System.out.println ("  pageGainEnabled =   " + pageGainEnabled);
        System.out.println ("  pageControlConnectionIndex = " + pageControlConnectionIndex);

        for (int i = 0; i < zoneMap.length; i++)
            System.out.println ("  zoneMap [" + i + "] =   " + zoneMap [i]);

        for (int i = 0; i < pageGain.length; i++)
            System.out.println ("  pageGain [" + i + "] =   " + pageGain [i]);

        System.out.println ("\n");
        
    }

    
    /** 
     * Method to verify that an index requested for operation on this object is consistent with
     * the number of zones ... so it is not too big or too small.
     * @param zoneIndex Requested index to be checked.
     */
    public void verifyZoneIndex (int zoneIndex) {

        // Valid indexes run from 0 to numberOfZones - 1; for example, 4 zones allow 0 to 3.
        if (zoneIndex < 0 || zoneIndex >= numberOfZones)
            throw new IllegalArgumentException ("Illegal Zone Index");
    }


    /**
        Registers a listener for changes of this handler.
    */
    public void addListener (AuxPageHandlerListener listener) {

        // Null is rejected so the fire loops can call each listener without checking. The same
        // listener can be added twice and then gets every event twice; removeListener drops one
        // copy.
        if (listener == null)
            throw new IllegalArgumentException ("Null Listener");

        listeners.add (listener);
    }

    public void removeListener (AuxPageHandlerListener listener) {
        listeners.remove (listener);
    }

    /**
     * Being transient, registered listeners are left out of any serialized form of this handler.
     */
    protected transient Vector listeners = new Vector (); // of AuxPageHandlerListeners

    boolean debug = false;


    boolean pushToTalkEnabled;
    boolean zoneMapEnabled;
    boolean pageGainEnabled;
    /**
     * Both arrays are fixed at the length given to the constructor and are never resized.
     */
    boolean[] zoneMap;
    double[] pageGain;
    int pageControlConnectionIndex;

}

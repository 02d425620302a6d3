/*
 * Copies proxy model values in two directions. It moves them between the Elvis hardware, reached
 * through the exposed peer, and the model's state and Config trees, and between the model and a
 * BoseFS4PoweredProcessor device. It also writes the design cache, the wall plates and the clock.
 * Hardware copies are driven by RECORDS and STATUS_RECORDS, each entry a record's property and
 * index count. Device and tree copies walk the typed property arrays, with indexCount giving each
 * property's indexes. Changing the peer type redirects all later hardware copies. The cache pre
 * and post condition calls share pollingBeforeFlash, so they work as a pair.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.poll.PollingSystem;
import com.tellalin.pro.priscilla.proxy.ElvisDeviceProxyMediator;
import com.tellalin.pro.priscilla.proxy.ElvisProxyToDeviceUtilities;
import com.tellalin.pro.priscilla.proxy.ElvisProxyToPeerUtilities;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Ties together the proxy model of one Elvis unit, the peer that reaches it, and the polling of
 * that peer. There is one base peer: the run's one emulator when the peer type or the
 * <code>priscilla.elvis.peerType</code> property says EMULATED, else the native peer. A cached
 * peer wraps it; the peer type chooses which of the two is exposed.
 */
public class ElvisProxySystem implements ElvisAutoVolumeConstants {

    /**
     * Which peer the system exposes. REAL_PEER and EMULATED_PEER expose the base peer itself,
     * CACHED_PEER the cached peer over it.
     */
    public static class ElvisIOPeerType {
        /**
         * The private constructor keeps these three the only instances, and this class compares
         * them by identity.
         */
        public final static ElvisIOPeerType REAL_PEER = new ElvisIOPeerType("REAL_PEER");
        public final static ElvisIOPeerType CACHED_PEER = new ElvisIOPeerType("CACHED_PEER");
        public final static ElvisIOPeerType EMULATED_PEER = new ElvisIOPeerType("EMULATED_PEER");

        private final String name;

        private ElvisIOPeerType(String name) {
            this.name = name;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Settable state properties, by value type. Each has a Config partner (see configProperty);
     * they are the ones copied between proxy state, proxy configuration and device.
     */
    private static final int[] BYTE_PROPERTIES = {
        ProxyProperties.PRE_GAIN_MIN, ProxyProperties.PRE_GAIN_MAX, ProxyProperties.PRE_SIGNAL_THRESHOLD,
        ProxyProperties.PRE_EQ_TRIM_LF, ProxyProperties.PRE_EQ_TRIM_MF, ProxyProperties.PRE_EQ_TRIM_HF,
        ProxyProperties.PRE_AGC_SETPOINT, ProxyProperties.POST_PAGE_LEVEL,
        ProxyProperties.POST_PAGE_DUCK_DEPTH, ProxyProperties.POST_EQ_TRIM_LF,
        ProxyProperties.POST_EQ_TRIM_MF, ProxyProperties.POST_EQ_TRIM_HF, ProxyProperties.POST_GAIN,
        ProxyProperties.POST_GAIN_MIN, ProxyProperties.POST_GAIN_MAX, ProxyProperties.POST_DEQ_GAIN,
        ProxyProperties.POST_DEQ_OFFSET, ProxyProperties.POST_COMP_THRESHOLD, ProxyProperties.CODEC_GAIN,
        ProxyProperties.AUX_PAGE_GAIN, ProxyProperties.AUTO_VOLUME_DB_THRESH,
        ProxyProperties.AUTO_VOLUME_DB_TRACK, ProxyProperties.AUTO_VOLUME_DB_HEADROOM,
        ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN, ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN,
        ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN };
    /**
     * The array a code sits in decides which typed getter the device and tree copies use for it;
     * these are copied as int.
     */
    private static final int[] INT_PROPERTIES = {
        ProxyProperties.PRE_GAIN_FADE_RATE, ProxyProperties.POST_ROUTE_SOURCE,
        ProxyProperties.POST_PAGE_INPUT_CHANNEL, ProxyProperties.POST_GAIN_FADE_RATE,
        ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD, ProxyProperties.AUX_PAGE_MODE,
        ProxyProperties.AUTO_VOLUME_AV_STATUS, ProxyProperties.AUTO_VOLUME_MA_COUNT,
        ProxyProperties.AUTO_VOLUME_MODE, ProxyProperties.AUTO_VOLUME_PHASE,
        ProxyProperties.AUTO_VOLUME_ENABLE, ProxyProperties.HOME_MADE_MIC_INPUT_GAIN,
        ProxyProperties.HOME_MADE_LINE_INPUT_GAIN };
    private static final int[] BOOLEAN_PROPERTIES = {
        ProxyProperties.PRE_GAIN_MUTE, ProxyProperties.PRE_AGC_ENABLE,
        ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE, ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER,
        ProxyProperties.POST_GAIN_MUTE, ProxyProperties.POST_DEQ_AUTO, ProxyProperties.POST_DEQ_ENABLE,
        ProxyProperties.POST_COMP_ENABLE, ProxyProperties.AMPLI_POWER_ON, ProxyProperties.ANALOG_MIC_PHANTOM,
        ProxyProperties.ANALOG_AUX_OVERRIDE, ProxyProperties.ANALOG_AUX_PUSH_TO_TALK,
        ProxyProperties.AUX_PUSH_TO_TALK, ProxyProperties.AUX_PAGE_ZONE };
    private static final int[] DOUBLE_PROPERTIES = {
        ProxyProperties.PRE_AGC_ATTACK, ProxyProperties.PRE_AGC_RELEASE, ProxyProperties.POST_PAGE_ATTACK,
        ProxyProperties.POST_PAGE_RELEASE, ProxyProperties.POST_PAGE_HOLD, ProxyProperties.POST_COMP_ATTACK,
        ProxyProperties.POST_COMP_RELEASE, ProxyProperties.POST_COMP_RATIO,
        ProxyProperties.AUTO_VOLUME_LIN_THRESH, ProxyProperties.AUTO_VOLUME_LIN_COMPRESS,
        ProxyProperties.AUTO_VOLUME_LIN_TRACK, ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN,
        ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN, ProxyProperties.AUTO_VOLUME_LIN_KCAL,
        ProxyProperties.AUTO_VOLUME_LIN_KMCAL, ProxyProperties.AUTO_VOLUME_LIN_KSOURCE };
    /**
     * Copied as plain objects through get and set, with no conversion.
     */
    private static final int[] OBJECT_PROPERTIES = { ProxyProperties.PRE_PARAM_EQ, ProxyProperties.PRE_AGC_FILTER,
        ProxyProperties.POST_PAGE_ROUTER, ProxyProperties.POST_ROOM_EQ, ProxyProperties.POST_ROOM_EQ_NAME };

    /**
     * One property of each peer record and the number of its indexes; state codes, the Config
     * records are found through configProperty.
     */
    private static final int[][] RECORDS = {
        {ProxyProperties.PRE_GAIN_MIN, 4}, {ProxyProperties.PRE_SIGNAL_PRESENT, 4},
        {ProxyProperties.PRE_EQ_TRIM_LF, 2}, {ProxyProperties.PRE_PARAM_EQ, 2},
        {ProxyProperties.PRE_AGC_ENABLE, 4}, {ProxyProperties.PRE_AGC_FILTER, 4},
        {ProxyProperties.POST_ROUTE_SOURCE, 4}, {ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE, 1},
        {ProxyProperties.POST_ROOM_EQ, 4}, {ProxyProperties.POST_ROOM_EQ_NAME, 4},
        {ProxyProperties.POST_EQ_TRIM_LF, 4}, {ProxyProperties.POST_GAIN, 4},
        {ProxyProperties.POST_DEQ_GAIN, 4}, {ProxyProperties.POST_COMP_ENABLE, 4},
        {ProxyProperties.AMPLI_POWER_ON, 2}, {ProxyProperties.CODEC_GAIN, 4},
        {ProxyProperties.ANALOG_MIC_PHANTOM, 2}, {ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD, 1},
        {ProxyProperties.AUX_PUSH_TO_TALK, 1}, {ProxyProperties.AUX_PAGE_GAIN, 4},
        {ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL, 4},
        {ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL, 4}, {ProxyProperties.EVENTS_ENABLE, 1},
        {ProxyProperties.AUTO_VOLUME_AV_STATUS, 4}, {ProxyProperties.AUTO_VOLUME_MODE, 4},
        {ProxyProperties.AUTO_VOLUME_ENABLE, 4}, {ProxyProperties.HOME_MADE_MIC_INPUT_GAIN, 2},
        {ProxyProperties.HOME_MADE_LINE_INPUT_GAIN, 2} };
    /** Measured records, read into the proxy state only. */
    private static final int[][] STATUS_RECORDS = { {ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE, 2}, {ProxyProperties.AUTO_VOLUME_LIN_SN, 4} };

    /**
     * Caps how many tag events writeWallPlate sends for one plate.
     */
    private static final int WALL_PLATE_BUTTON_COUNT = 6;

    /**
     * The one emulated amplifier of a run: every emulated system reaches it and finds there what
     * the others wrote.
     */
    private static class Emulator {
        /**
         * Held in a nested class, so the emulator is created only when Emulator.PEER is first
         * touched, by the first emulated system; runs with only native systems never create it.
         */
        static final EmulatedElvisIOPeer PEER = new EmulatedElvisIOPeer();
    }

    private final ElvisProxyModel proxyModel;
    private final ElvisIOPeer basePeer;
    /**
     * Always wraps basePeer and is built even when the base peer is exposed, so a later
     * setIOPeerType can switch to it.
     */
    private final CachedElvisIOPeer cachedPeer;
    private final ElvisPollingSubscriptionHandler pollingHandler;
    private final PollingSystem pollingSystem;
    private final ElvisProxyController proxyController;
    private ElvisIOPeerType ioPeerType;
    /**
     * The peer used by copyRecords and by the cache, clock, event and wall-plate writes; the
     * single-record copies take their peer as a parameter instead.
     */
    private ElvisIOPeer ioPeer;
    /**
     * Whether polling was running when the last pre condition stopped it; the post condition reads
     * it.
     */
    private boolean pollingBeforeFlash;

    /**
     * Exposes the cached peer.
     */
    public ElvisProxySystem() {
        this(ElvisIOPeerType.CACHED_PEER);
    }

    public ElvisProxySystem(ElvisIOPeerType peerType) {
        proxyModel = new ElvisProxyModel();
        // The system property forces the emulator whatever type is asked for; for example,
        // CACHED_PEER with the property set to EMULATED gives a cached peer over the emulator.
        boolean emulated = peerType == ElvisIOPeerType.EMULATED_PEER
                || "EMULATED".equals(System.getProperty("priscilla.elvis.peerType"));
        // The emulator is shared by all emulated systems, while each native system gets its own
        // new peer.
        basePeer = emulated ? (ElvisIOPeer) Emulator.PEER : new CElvisIOPeer();
        if (emulated) {
            // As a new native peer does, a new system finds the amplifier on port 1, also after
            // an earlier system closed its channel.
            Emulator.PEER.openCommChannel(1);
        }
        cachedPeer = new CachedElvisIOPeer(basePeer);
        // The handler starts with a null peer and receives the real one from setIOPeerType two
        // steps later.
        pollingHandler = new ElvisPollingSubscriptionHandler(proxyModel, null);
        pollingSystem = new PollingSystem(pollingHandler);
        setIOPeerType(peerType);
        // Created last and handed this, so the controller sees a system whose peers, handler and
        // polling system are already set.
        proxyController = new ElvisProxyController(this);
    }

    /**
     * Chooses the exposed peer; the base peer stays the same, so no second port is opened.
     */
    public void setIOPeerType(ElvisIOPeerType peerType) {
        ioPeerType = peerType;
        // Also points the polling handler at the new peer, so polled values travel through the
        // same peer as the copies.
        ioPeer = (peerType == ElvisIOPeerType.CACHED_PEER) ? cachedPeer : basePeer;
        pollingHandler.setIOPeer(ioPeer);
    }

    public ElvisIOPeerType getIOPeerType() {
        return ioPeerType;
    }

    public ElvisIOPeer getIOPeer() {
        return ioPeer;
    }

    public ElvisProxyModel getProxyModel() {
        return proxyModel;
    }

    public PollingSystem getPollingSystem() {
        return pollingSystem;
    }

    public ElvisProxyController getProxyController() {
        return proxyController;
    }

    // ------------------------------------------------------------------ hardware <-> proxy model

    public void copyHardwareStateToProxyState(ElvisProxyModel model) throws ElvisException {
        // One timestamp serves both tables, so every record of this read carries the same time.
        long time = System.currentTimeMillis();
        // false selects the state codes, and true selects the direction from hardware into the
        // model.
        copyRecords(RECORDS, false, model, true, time);
        // STATUS_RECORDS is used only here: measured values are never copied to Config or written
        // back.
        copyRecords(STATUS_RECORDS, false, model, true, time);
    }

    public void copyHardwareConfigToProxyConfig(ElvisProxyModel model) throws ElvisException {
        copyHardwareConfigToProxyConfig(model, true);
    }

    /**
     * Copies the Config records; with <code>withEvents</code> also the time-of-day events.
     */
    public void copyHardwareConfigToProxyConfig(ElvisProxyModel model, boolean withEvents) throws ElvisException {
        // Same table as the state copy; the true flag maps each record to its Config code.
        copyRecords(RECORDS, true, model, true, System.currentTimeMillis());
        if (withEvents) {
            // The count is read before the list is cleared, so a failing count read keeps the old
            // events. A failure inside the loop leaves a partial list.
            int count = ioPeer.readTodEventCount();
            model.clearTodEvents();
            for (int i = 0; i < count; i++) {
                model.addTodEvent(ioPeer.readTodEvent(i));
            }
        }
    }

    public void copyProxyStateToHardwareState(ElvisProxyModel model) throws ElvisException {
        // Direction is model to hardware; like every write toward the peer in this class, it
        // passes time 0.
        copyRecords(RECORDS, false, model, false, 0);
    }

    public void copyProxyConfigToHardwareConfig(ElvisProxyModel model) throws ElvisException {
        copyRecords(RECORDS, true, model, false, 0);
        // Index 0 of the count property holds the count, and events 0 to count-1 follow; a count
        // of 3 writes the count and then events 0, 1 and 2.
        int count = model.getInt(ProxyProperties.TOD_EVENT_COUNT_CONFIG, 0);
        ioPeer.writeTodEventCount(count);
        for (int i = 0; i < count; i++) {
            ioPeer.writeTodEvent((TodEvent) model.get(ProxyProperties.TOD_EVENT_CONFIG, i), i);
        }
    }

    /**
     * Writes the proxy configuration into the hardware state. With <code>updateProxyState</code>
     * the proxy state takes the configuration values as well.
     */
    public void copyProxyConfigToHardwareState(boolean updateProxyState, ElvisProxyModel model) throws ElvisException {
        // Without updateProxyState, the Config values go through a fresh model, so the caller's
        // state tree is left as it was. With it, the caller's state tree is overwritten first and
        // then written out.
        ElvisProxyModel target = updateProxyState ? model : new ElvisProxyModel();
        copyProperties(model, true, target, false);
        copyProxyStateToHardwareState(target);
    }

    /**
     * Makes the proxy configuration equal to the proxy state.
     */
    public void copyProxyStateOverConfig(ElvisProxyModel model) {
        // The same model is source and target: each settable property's Config value is replaced
        // by its state value, and properties outside the typed arrays are left alone.
        copyProperties(model, false, model, true);
    }

    public void copyProxyClockSettingsToHardware(ElvisProxyModel model) throws ElvisException {
        // Each property keeps its single value at index 0; the time zone setup is written before
        // the time.
        ioPeer.writeConfigClockSetup((TimeZoneInfo) model.get(ProxyProperties.TIME_ZONE_INFO, 0));
        ioPeer.writeClock((Time) model.get(ProxyProperties.TIME, 0));
    }

    // ---------------------------------------------------------------------- device <-> proxy model

    public void copyProxyStateToDevice(ElvisProxyModel model, BoseFS4PoweredProcessor device) {
        // Each typed array is walked with its own getter, so the device receives each value in its
        // type. indexCount bounds the indexes, for example 2 for AMPLI_POWER_ON, which indexCount
        // names explicitly.
        for (int p = 0; p < BYTE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BYTE_PROPERTIES[p]); i++)
                ElvisProxyToDeviceUtilities.set(device, model.getByte(BYTE_PROPERTIES[p], i), BYTE_PROPERTIES[p], i);
        for (int p = 0; p < INT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(INT_PROPERTIES[p]); i++)
                ElvisProxyToDeviceUtilities.set(device, model.getInt(INT_PROPERTIES[p], i), INT_PROPERTIES[p], i);
        for (int p = 0; p < BOOLEAN_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BOOLEAN_PROPERTIES[p]); i++)
                ElvisProxyToDeviceUtilities.set(device, model.getBoolean(BOOLEAN_PROPERTIES[p], i), BOOLEAN_PROPERTIES[p], i);
        for (int p = 0; p < DOUBLE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(DOUBLE_PROPERTIES[p]); i++)
                ElvisProxyToDeviceUtilities.set(device, model.getDouble(DOUBLE_PROPERTIES[p], i), DOUBLE_PROPERTIES[p], i);
        for (int p = 0; p < OBJECT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(OBJECT_PROPERTIES[p]); i++)
                ElvisProxyToDeviceUtilities.set(device, model.get(OBJECT_PROPERTIES[p], i), OBJECT_PROPERTIES[p], i);
    }

    /**
     * Mirror of copyProxyStateToDevice: the same properties and index ranges, read from the device
     * into the model's state tree.
     */
    public void copyDeviceToProxyState(BoseFS4PoweredProcessor device, ElvisProxyModel model) {
        for (int p = 0; p < BYTE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BYTE_PROPERTIES[p]); i++)
                model.set(BYTE_PROPERTIES[p], i, ElvisProxyToDeviceUtilities.getByte(device, BYTE_PROPERTIES[p], i));
        for (int p = 0; p < INT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(INT_PROPERTIES[p]); i++)
                model.set(INT_PROPERTIES[p], i, ElvisProxyToDeviceUtilities.getInt(device, INT_PROPERTIES[p], i));
        for (int p = 0; p < BOOLEAN_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BOOLEAN_PROPERTIES[p]); i++)
                model.set(BOOLEAN_PROPERTIES[p], i, ElvisProxyToDeviceUtilities.getBoolean(device, BOOLEAN_PROPERTIES[p], i));
        for (int p = 0; p < DOUBLE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(DOUBLE_PROPERTIES[p]); i++)
                model.set(DOUBLE_PROPERTIES[p], i, ElvisProxyToDeviceUtilities.getDouble(device, DOUBLE_PROPERTIES[p], i));
        for (int p = 0; p < OBJECT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(OBJECT_PROPERTIES[p]); i++)
                model.set(OBJECT_PROPERTIES[p], i, ElvisProxyToDeviceUtilities.getObject(device, OBJECT_PROPERTIES[p], i));
    }

    /**
     * Makes the proxy time-of-day events those of the device's scheduled events.
     */
    public void copyDeviceEventsToProxyConfig(BoseFS4PoweredProcessor device, ElvisProxyModel model) {
        // Each call obtains its mediator from createInstance; this class keeps no mediator.
        ElvisDeviceProxyMediator.createInstance().copyDeviceEventsToProxyModel(device, model);
    }

    // ----------------------------------------------------------------------- flash and design cache

    /**
     * Opens the writing of the hardware cache: polling pauses until the post condition.
     */
    public void writeToHardwareCachePreCondition() throws ElvisException {
        // Read before stopPolling, because the post condition needs the state from before the
        // stop.
        pollingBeforeFlash = pollingSystem.isPolling();
        pollingSystem.stopPolling();
    }

    /**
     * Closes the writing of the hardware cache: stamps the configuration date and resumes
     * polling if it ran before.
     */
    public void writeToHardwareCachePostCondition() throws ElvisException {
        // Stamped with the local wall clock from now(). If this write throws, polling is not
        // resumed.
        ioPeer.writeConfigDate(now());
        if (pollingBeforeFlash) {
            pollingSystem.startPolling();
        }
    }

    public void writeHardwareDesignCache(byte[] bytes) throws ElvisException {
        // One timestamp goes to both the hardware and the model. The length is written before the
        // bytes and the date after them. The model changes only after all three writes succeed, so
        // a failed write leaves the model as it was.
        Time date = now();
        ioPeer.writeDesignLength(bytes.length);
        ioPeer.writeDesignCache(bytes);
        ioPeer.writeDesignDate(date);
        proxyModel.set(ProxyProperties.DESIGN_LENGTH_CONFIG, 0, bytes.length);
        proxyModel.set(ProxyProperties.DESIGN_CACHE_CONFIG, 0, bytes);
        proxyModel.set(ProxyProperties.DESIGN_DATE_CONFIG, 0, date);
    }

    /**
     * Returns the design file bytes kept in the hardware, or null when there are none.
     */
    public byte[] readHardwareDesignCache() throws ElvisException {
        // A zero or negative length means no design is stored, and the model is left untouched.
        int length = ioPeer.readDesignLength();
        if (length <= 0) {
            return null;
        }
        byte[] cache = ioPeer.readDesignCache();
        // Trims to the stored length but never past the bytes actually read; for example, length
        // 500 with a 512-byte cache gives 500 bytes, and length 600 with it gives 512.
        byte[] bytes = new byte[Math.min(length, cache.length)];
        System.arraycopy(cache, 0, bytes, 0, bytes.length);
        proxyModel.set(ProxyProperties.DESIGN_LENGTH_CONFIG, 0, bytes.length);
        proxyModel.set(ProxyProperties.DESIGN_CACHE_CONFIG, 0, bytes);
        proxyModel.set(ProxyProperties.DESIGN_DATE_CONFIG, 0, ioPeer.readDesignDate());
        return bytes;
    }

    // -------------------------------------------------------------------------------- wall plates

    /**
     * Gives each output's wall plate its buttons: the paging plate on the page control
     * connection, the auto volume plate on a calibrated zone, the standard plate elsewhere.
     */
    public void configureWallPlatesInHardwareConfig(ElvisProxyModel model, BoseFS4PoweredProcessor device) throws ElvisException {
        // Fetched once; without a handler, every output gets an auto volume or standard plate.
        AuxPageHandler auxPageHandler = device.hasAuxPageHandler() ? device.getAuxPageHandler() : null;
        for (int out = 0; out < model.getOutputChannelCount(); out++) {
            AbstractElvisWallPlate plate;
            if (auxPageHandler != null && auxPageHandler.getZoneMapEnabled()
                    && auxPageHandler.getPageControlConnectionIndex() == out) {
                int zoneCount = 0;
                // Sized to the output count as an upper bound and filled from the front; 4 outputs
                // with zones 1 and 3 mapped give zoneCount 2 and pageZones {1, 3}.
                int[] zones = new int[model.getOutputChannelCount()];
                for (int zone = 0; zone < zones.length; zone++) {
                    if (auxPageHandler.getZoneMap(zone)) {
                        zones[zoneCount++] = zone;
                    }
                }
                int[] pageZones = new int[zoneCount];
                System.arraycopy(zones, 0, pageZones, 0, zoneCount);
                plate = new ElvisPagingWallPlate(out, pageZones);
            } else if (model.getInt(ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG, out) == ELVIS_AUTO_VOLUME_CAL_OK) {
                plate = new ElvisAutoVolumeWallPlate(out, getSelectableInputs(device, out));
            } else {
                plate = new ElvisStandardWallPlate(out, getSelectableInputs(device, out));
            }
            // The output index doubles as the wall plate index.
            writeWallPlate(plate, out);
        }
    }

    /**
     * Makes the output's wall plate an auto volume plate; a null set lets it select every input.
     */
    public void writeConfigAutoVolumeWallPlate(int outChannel, Set selectableInputs) throws ElvisException {
        writeWallPlate(new ElvisAutoVolumeWallPlate(outChannel, selectableInputs), outChannel);
    }

    // ------------------------------------------- single records, for the auto volume calibration

    public void copyInputGainHardwareConfigToProxyConfig(ElvisIOPeer peer, ElvisProxyModel model, int channel) throws ElvisException {
        // Copies through the peer argument, not ioPeer, and the true flag copies hardware into the
        // model's Config tree.
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.PRE_GAIN_MIN_CONFIG, channel, true, System.currentTimeMillis());
        // Channels 0 and 1 use the line input gain at the same index. From channel 2 on, the mic
        // gain is indexed from 0, so channel 3 reads mic index 1.
        if (channel < 2) {
            ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG, channel, true, System.currentTimeMillis());
        } else {
            ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG, channel - 2, true, System.currentTimeMillis());
        }
    }

    public void copyAgcHardwareConfigToProxyConfig(ElvisIOPeer peer, ElvisProxyModel model, int channel) throws ElvisException {
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.PRE_AGC_ENABLE_CONFIG, channel, true, System.currentTimeMillis());
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.PRE_AGC_FILTER_CONFIG, channel, true, System.currentTimeMillis());
    }

    public void copyAutoVolumeHardwareConfigToProxyConfig(ElvisIOPeer peer, ElvisProxyModel model, int channel) throws ElvisException {
        // Status, mode and enable for one output's auto volume, each stamped with its own current
        // time.
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG, channel, true, System.currentTimeMillis());
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.AUTO_VOLUME_MODE_CONFIG, channel, true, System.currentTimeMillis());
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG, channel, true, System.currentTimeMillis());
    }

    public void copyDspPostGainHardwareConfigToProxyConfig(ElvisIOPeer peer, ElvisProxyModel model, int channel) throws ElvisException {
        ElvisProxyToPeerUtilities.copyRecord(peer, model, ProxyProperties.POST_GAIN_CONFIG, channel, true, System.currentTimeMillis());
    }

    // ----------------------------------------------------------------------------------- helpers

    private void copyRecords(int[][] records, boolean config, ElvisProxyModel model, boolean toModel, long time)
            throws ElvisException {
        // Each record is copied at indexes 0 up to its count. With config, the listed code is
        // mapped to its Config code; for example, PRE_EQ_TRIM_LF with count 2 copies its Config
        // record at indexes 0 and 1. The first ElvisException stops the loop, and records copied
        // before it stay copied.
        for (int r = 0; r < records.length; r++) {
            int property = config ? configProperty(records[r][0]) : records[r][0];
            for (int i = 0; i < records[r][1]; i++) {
                // The same time value stamps every record and index of one call.
                ElvisProxyToPeerUtilities.copyRecord(ioPeer, model, property, i, toModel, time);
            }
        }
    }

    /**
     * Copies the settable properties from one tree (state or config) of a model into a tree of
     * another or the same model.
     */
    private static void copyProperties(ElvisProxyModel from, boolean fromConfig, ElvisProxyModel to, boolean toConfig) {
        // Only properties in the typed arrays are copied, and the two tree flags pick state or
        // Config codes on each side independently.
        for (int p = 0; p < BYTE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BYTE_PROPERTIES[p]); i++)
                to.set(tree(BYTE_PROPERTIES[p], toConfig), i, from.getByte(tree(BYTE_PROPERTIES[p], fromConfig), i));
        for (int p = 0; p < INT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(INT_PROPERTIES[p]); i++)
                to.set(tree(INT_PROPERTIES[p], toConfig), i, from.getInt(tree(INT_PROPERTIES[p], fromConfig), i));
        for (int p = 0; p < BOOLEAN_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(BOOLEAN_PROPERTIES[p]); i++)
                to.set(tree(BOOLEAN_PROPERTIES[p], toConfig), i, from.getBoolean(tree(BOOLEAN_PROPERTIES[p], fromConfig), i));
        for (int p = 0; p < DOUBLE_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(DOUBLE_PROPERTIES[p]); i++)
                to.set(tree(DOUBLE_PROPERTIES[p], toConfig), i, from.getDouble(tree(DOUBLE_PROPERTIES[p], fromConfig), i));
        for (int p = 0; p < OBJECT_PROPERTIES.length; p++)
            for (int i = 0; i < indexCount(OBJECT_PROPERTIES[p]); i++)
                to.set(tree(OBJECT_PROPERTIES[p], toConfig), i, from.get(tree(OBJECT_PROPERTIES[p], fromConfig), i));
    }

    private static int tree(int stateProperty, boolean config) {
        return config ? configProperty(stateProperty) : stateProperty;
    }

    /**
     * The Config code of a state code: base + 10000, except the combined input gains.
     */
    private static int configProperty(int stateProperty) {
        // Callers must pass state codes, because a Config code would be offset a second time.
        switch (stateProperty) {
            case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN: return ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG;
            case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN: return ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG;
            default: return stateProperty + 10000;
        }
    }

    /**
     * Number of indexes the proxy model keeps for a state property.
     */
    private static int indexCount(int property) {
        // For example, 1605 gives 1, 1250 gives 2, any code of 20011 or above gives 2, and a code
        // matching no test, such as 1100, gives 4.
        if ((property >= 1601 && property <= 1609) || (property >= 4201 && property <= 4302)) {
            return 1;
        }
        if ((property >= 1201 && property <= 1301) || property == ProxyProperties.AMPLI_POWER_ON || property == ProxyProperties.ANALOG_MIC_PHANTOM || property >= 20011) {
            return 2;
        }
        return 4;
    }

    private static Set getSelectableInputs(BoseFS4PoweredProcessor device, int outChannel) {
        // Returns the indexes of the inputs the router block of this output's chain has enabled;
        // for example, enabled {true, false, true} gives {0, 2}.
        RouterController router = (RouterController) device.getSignalProcessingKernel()
                .getOutputAudioControlChain(outChannel).getAudioControlBlock(12, 1);
        Set inputs = new HashSet();
        boolean[] enabled = router.getEnabledList();
        for (int input = 0; input < enabled.length; input++) {
            if (enabled[input]) {
                // Stored as Integer objects, so callers test membership with Integer values.
                inputs.add(new Integer(input));
            }
        }
        return inputs;
    }

    private void writeWallPlate(AbstractElvisWallPlate plate, int wallPlateIndex) throws ElvisException {
        TagEvent[] tagEvents = plate.getTagEvents();
        // Stops at the smaller of the button count and the plate's event count; with 4 events,
        // buttons 4 and 5 are not written.
        for (int button = 0; button < WALL_PLATE_BUTTON_COUNT && button < tagEvents.length; button++) {
            ioPeer.writeConfigWallPlate(tagEvents[button], wallPlateIndex, button);
        }
    }

    private static Time now() {
        Calendar now = Calendar.getInstance();
        // Local time; Calendar months start at 0, hence the +1, and the fields go from seconds up
        // to year.
        return new Time(0, now.get(Calendar.SECOND), now.get(Calendar.MINUTE),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.DATE), now.get(Calendar.DAY_OF_WEEK),
                now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
    }
}

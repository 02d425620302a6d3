/*
 * Represents one amplifier input channel as a source for the GUI: a label, an index, whether it
 * was created as a page source, and its current page and mic configuration flags. Static helpers
 * turn an AudioInput's connection state into page and mic flags and work out display names.
 * createAudioSources builds one AudioSource per input and can subscribe to each input's
 * connectionState changes, so the flags follow the hardware. The flag setters fire
 * AudioSourceEvents to listeners kept in an EventListenerList, keyed by the AudioSourceListener
 * class, which is loaded lazily by name.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.locale.ResourceManager;

import java.beans.PropertyChangeEvent;

import javax.swing.event.EventListenerList;

/**
* Encapsulates the condensed information about an audio source,
* e.g. "channel number", "GUI string for channel" ("mic", "C09", "tuner")
* and "was it dedicated to paging?". The static part of this class
* is intended to hide the details of how sources are used in the
* proxy to simplify the use of this class.
*
*/
public class AudioSource {
    public static final String PAGE_CONFIGURED_PROPERTY = "pageConfigured";
    public static final String MIC_CONFIGURED_PROPERTY = "micConfigured";
    private String m_name; // user label
    private int m_sourceNum; // input channel index
    /**
     * Fixed at construction; no setter changes it.
     */
    private boolean m_pageSource;
    /**
     * Starts equal to pageSource; afterward only setPageConfigured changes it.
     */
    private boolean m_pageConfigured;
    private boolean m_micConfigured;

    /**
     * Created on the first addAudioSourceListener call; while it is null, firePropertyChange
     * returns at once.
     */
    private EventListenerList listenerList;

    ///////////////////////////////////////////////////////////////////////////////////  
    // constructors
    public AudioSource(String name, int sourceNum, boolean pageSource) {
        // Fields are assigned directly rather than through the setters, so constructing fires no
        // event.
        m_name = name;
        m_sourceNum = sourceNum;
        m_pageSource = pageSource;
        m_pageConfigured = pageSource; // initially configured for paging
        // only if it was created as a page source
        m_micConfigured = false;
    }

    ///////////////////////////////////////////////////////////////////////////////////  
    // methods
    public String getName() {
        return m_name;
    }

    public int getSourceNum() {
        return m_sourceNum;
    }

    public boolean isPageSource() {
        return m_pageSource; // isPageSource describes whether this source was 
        // marked as a page source when the source 
        // was created, as apposed to whether it has
        // been downgraded (or upgraded) dynamically 
        // from the proxy settings. 
    }

    public boolean isPageConfigured() {
        return m_pageConfigured; // unlike isPageSource, this accessor is
        // intended to be consulted before using
        // the source as a page source.
        //
        // see PAGE_CONFIGURED_PROPERTY for how to 
        // monitor dynamic changes. 
    }

    /**
     * An event is sent only when the value actually changes: false then true fires once, while
     * true then true fires nothing, because the two Boolean values are equal.
     */
    public void setPageConfigured(boolean pageConfigured) {
        boolean oldValue = m_pageConfigured;
        m_pageConfigured = pageConfigured;
        firePropertyChange(
            PAGE_CONFIGURED_PROPERTY,
            new Boolean(oldValue),
            new Boolean(m_pageConfigured));
    }

    /**
     * inputChannel indexes the amplifier's input array; an index outside it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isPageConfigured(Amplifier amp, int inputChannel) {
        AudioInput[] audioInputs = amp.getAudioInputs();
        return isPageConfigured(audioInputs[inputChannel]);
    }

    /**
     * A source counts as page configured when its state equals either paging connection type. The
     * paging mic type also counts as mic configured in isMicConfigured.
     */
    public static boolean isPageConfigured(AudioInput audioInput) {
        int connectionState = audioInput.getConnectionState();
        boolean pageConfigured =
            (AudioInput.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE == connectionState) || // 201 == mic/page
            (AudioInput.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE == connectionState); // 203 == mic/page/ll
        return pageConfigured;
    }

    public void setMicConfigured(boolean micConfigured) {
        boolean oldValue = m_micConfigured;
        m_micConfigured = micConfigured;
        firePropertyChange(
            MIC_CONFIGURED_PROPERTY,
            new Boolean(oldValue),
            new Boolean(m_micConfigured));
    }

    public boolean isMicConfigured() {
        return m_micConfigured;
    }

    /**
     * Example: a state equal to AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE makes both this and
     * isPageConfigured true; AUDIO_MIC_INPUT_CONNECTION_TYPE makes only this one true.
     */
    public static boolean isMicConfigured(AudioInput audioInput) {
        int connectionState = audioInput.getConnectionState();
        boolean micConfigured =
            (AudioInput.AUDIO_MIC_INPUT_CONNECTION_TYPE == connectionState) || // 202 == mic
            (AudioInput.AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE == connectionState); // 203 == mic/page/ll
        return micConfigured;
    }

    public String toString() {
        return m_name;
    }

    ///////////////////////////////////////////////////////////////////////////////////
    // static methods
    public static Object[] createAudioSources(Amplifier amp) {
        // No listeners are attached, so the flags stay a snapshot taken at creation.
        return createAudioSources(amp, false);
    }

    public static Object[] createAudioSources(
        Amplifier amp,
        boolean trackConnectionTypes) {

        // One source per input, with the source number equal to the array position. pageSource
        // comes from whether the connector is compatible with the paging line type, not from its
        // current state, so isPageSource and isPageConfigured can differ.
        AudioInput[] audioInputs = amp.getAudioInputs();
        final AudioSource[] sources = new AudioSource[audioInputs.length];
        for (int i = 0; i < audioInputs.length; ++i) {
            sources[i] = new AudioSource(
                getInputChannelName(audioInputs[i], i),
                i,
                /* dedicated= */
                audioInputs[i].isConnectorCompatible(AudioInput.AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE));

            // set initial mic/page membership 
            sources[i].setPageConfigured(isPageConfigured(amp, i));
            // These calls replace the constructor's initial flags with the input's actual state.
            // They fire nothing, because no listener list exists yet.
            sources[i].setMicConfigured(isMicConfigured(audioInputs[i]));

            if (trackConnectionTypes) {
                // A final copy of the loop index is captured so the anonymous listener updates its
                // own entry in the shared sources array.
                final int index = i;
                audioInputs[i].addDeviceConnectionListener(new DeviceConnectionListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        AudioInput audioInput = (AudioInput)e.getSource();
                        String propertyName = e.getPropertyName();

                        // Other property names are ignored; the event source is taken to be the
                        // AudioInput that changed.
                        if (propertyName.equals("connectionState")) {
                            sources[index].setPageConfigured(
                                AudioSource.isPageConfigured(audioInput));
                            sources[index].setMicConfigured(
                                AudioSource.isMicConfigured(audioInput));
                        }
                    }
                });
            }
        }

        return sources;
    }

    public static AudioSource createAudioSourceForUnknownChannel(int sourceNum) {
        // A fixed placeholder label, never a page source.
        return new AudioSource("<???>", sourceNum, false);
    }

    public static String getInputChannelName(AudioInput audioInput, int channel) {
        // Nothing connected gives the input's connection name. An ElectronicSource gives a
        // localized string under "controlPanels.sourceType." plus its key, so a CD source looks up
        // "controlPanels.sourceType.cdSource". Any other device gives its model name. The channel
        // argument is not used.
        Device source = audioInput.getDeviceConnectedTo();

        if (source == null) {
            return audioInput.getConnectionName();
        }
        else if (source instanceof ElectronicSource) {
            String sourceKey = getKey((ElectronicSource)source);
            return ResourceManager.theInstance().getString("controlPanels.sourceType." + sourceKey);
        }
        else {
            return source.getModelName();
        }
    }

    // maps the electronic source type to its resource key
    private static String getKey(ElectronicSource source) {
        // Any type not listed falls to "otherSource", which keeps the resource lookup from getting
        // a missing key part.
        switch (source.getType()) {
            case ElectronicSource.HANDHELD_MIC_ELECTRONIC_SOURCE:
                return "handheldMicSource";
            case ElectronicSource.WIRELESS_MIC_ELECTRONIC_SOURCE:
                return "wirelessMicSource";
            case ElectronicSource.LAVALIER_MIC_ELECTRONIC_SOURCE:
                return "lavalierMicSource";
            case ElectronicSource.WIRELESS_LAVALIER_MIC_ELECTRONIC_SOURCE:
                return "wirelessLavalierMicSource";
            case ElectronicSource.HEADSET_MIC_ELECTRONIC_SOURCE:
                return "headsetMicSource";
            case ElectronicSource.PAGE_MIC_ELECTRONIC_SOURCE:
                return "micPageSource";
            case ElectronicSource.PAGE_PHONE_ELECTRONIC_SOURCE:
                return "phonePageSource";
            case ElectronicSource.PAGE_RECORDED_ELECTRONIC_SOURCE:
                return "recordedPageSource";
            case ElectronicSource.JUKEBOX_ELECTRONIC_SOURCE:
                return "jukeboxSource";
            case ElectronicSource.MUSIC_PROVIDER_ELECTRONIC_SOURCE:
                return "musicProviderSource";
            case ElectronicSource.CD_ELECTRONIC_SOURCE:
                return "cdSource";
            case ElectronicSource.TUNER_ELECTRONIC_SOURCE:
                return "tunerSource";
            case ElectronicSource.CASSETTE_ELECTRONIC_SOURCE:
                return "cassetteSource";
            case ElectronicSource.MP3_ELECTRONIC_SOURCE:
                return "mp3Source";
            case ElectronicSource.VCR_ELECTRONIC_SOURCE:
                return "vcrSource";
            case ElectronicSource.DVD_ELECTRONIC_SOURCE:
                return "dvdSource";
            case ElectronicSource.CATV_ELECTRONIC_SOURCE:
                return "catvSource";
            case ElectronicSource.SATV_ELECTRONIC_SOURCE:
                return "satvSource";
            case ElectronicSource.PC_ELECTRONIC_SOURCE:
                return "pcSource";

            default:
                return "otherSource";
        }
    }

    ///////////////////////////////////////////////////////////////////////////////// 
    // event handling
    public void addAudioSourceListener(AudioSourceListener listener) {
        // The list is created lazily, and the listener class is loaded once and then cached in the
        // static field.
        if (listenerList == null) {
            listenerList = new EventListenerList();
        }
        listenerList.add(
            (audioSourceListenerClass == null)
                ? (audioSourceListenerClass =
                    loadClass("com.tellalin.pro.priscilla.setup.AudioSourceListener"))
                : audioSourceListenerClass,
            listener);
    }

    public void removeAudioSourceListener(AudioSourceListener listener) {
        // Does nothing if no listener was ever added.
        if (listenerList != null) {
            listenerList.remove(
                (audioSourceListenerClass == null)
                    ? (audioSourceListenerClass =
                        loadClass("com.tellalin.pro.priscilla.setup.AudioSourceListener"))
                    : audioSourceListenerClass,
                listener);
        }
    }

    /**
     * The Class object used as the listener type key in add, remove and fire; it is filled on
     * first use by loadClass.
     */
    static Class audioSourceListenerClass;

    /**
     * Support for property change events
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (listenerList == null) {
            return;
        }

        // When both values are non-null, only the last operand runs, so equals is never called on
        // null. Two null values also fire an event.
        if ((oldValue == null && newValue != null)
            || (oldValue != null && newValue == null)
            || (oldValue == null && newValue == null)
            || (!oldValue.equals(newValue))) {
            Object[] listeners = listenerList.getListenerList();
            AudioSourceEvent e = new AudioSourceEvent(this, propertyName, oldValue, newValue);
            // EventListenerList keeps a flat array of (class, listener) pairs. Stepping back by
            // two from the last pair notifies the most recently added listener first, and only
            // pairs whose class is AudioSourceListener get the event.
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                if (listeners[i]
                    == (audioSourceListenerClass == null
                        ? (audioSourceListenerClass =
                            loadClass("com.tellalin.pro.priscilla.setup.AudioSourceListener"))
                        : audioSourceListenerClass))
                    {
                    ((AudioSourceListener)listeners[i + 1]).propertyChange(e);
                }
            }
        }
    }

    /**
     * Loads the listener class lazily by name.
     * The lazy initialization is not thread safe.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrown as NoClassDefFoundError, an Error, so callers are not forced to catch a
            // checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

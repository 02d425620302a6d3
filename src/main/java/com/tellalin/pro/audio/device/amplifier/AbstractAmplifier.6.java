package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelEvent;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * This is the base for amplifiers. It keeps capacity in step with each output channel's
 * loudspeaker lots and the room EQ in step with each channel's speaker family. It also sets input
 * gain, paging and AGC when an input's connection state changes.
 */
public abstract class AbstractAmplifier extends AbstractElectronicDevice implements Amplifier, ElvisDSPConstants,
        ElvisAuxFunctionsConstants {
    public static final BiQuad[] LINE_AGC_FILTER_DEFAULT = new BiQuad[1];        // LINE settings for algorithm filter
    public static final BiQuad[] MIC_AGC_FILTER_DEFAULT;           // MIC settings for algorithm filter

    protected AmplifierChannel[] amplifierChannels;
    /**
     * These are indexed in parallel with audioInputListener and abstractGain.
     */
    protected AudioInput[] audioInputChannels;
    protected SignalProcessingKernel signalProcessingKernel = null;
    protected DeviceConnectionListener[] audioInputListener = null;
    protected double[] abstractGain = null;
    /**
     * Listeners are notified in the order they were added.
     */
    protected transient Vector amplifierListeners = new Vector();
    protected boolean debugAbstractGain = false;
    protected boolean debugConnectionSideEffects = false;
    protected boolean debugConnectors = false;
    protected boolean debugSideEffects = false;
    protected boolean debug_agc = true;
    protected boolean debug_family_eq = false;
    protected boolean debug_model_lot = false;
    protected boolean debug_modify_lot = false;
    protected boolean debug_remove = false;
    protected boolean suppressSideEffects = false;

    //
    // Channel listeners
    //
    protected AmplifierChannelListener createAmplifierChannelListener(AmplifierChannel ampChannel) {
        if (debugConnectors) {
            System.out.println("\n  Creating Amplifier Channel Listener");
        }

        return new AmplifierChannelListener() {
            public void propertyChanged(AmplifierChannelEvent e) {
                String propertyName = e.getString();

                if (debugSideEffects) {
                    Double value = e.getNewValue();
                    System.out.println("AmplifierChannelPropertyChanged: " + propertyName + ", value: " +
                            value.doubleValue());
                }

                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesCleared(AmplifierChannelEvent e) {
                String propertyName = "clearDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDeviceAdded(AmplifierChannelEvent e) {
                String propertyName = "addDownstreamDevice";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDeviceRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeDownstreamDevice";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesAdded(AmplifierChannelEvent e) {
                String propertyName = "addDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void downstreamDevicesRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeDownstreamDevices";
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotsCleared(AmplifierChannelEvent e) {
                String propertyName = "clearLoudspeakerModelLots";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotAdded(AmplifierChannelEvent e) {
                String propertyName = "addLoudspeakerModelLot";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotModified(AmplifierChannelEvent e) {
                String propertyName = "modifyLoudspeakerModelLot";
                String lotProperty = e.getString();
                if (debug_modify_lot) {
                    System.out.println("Amplifier: Channel LoudspeakerModelLot Modified: " + lotProperty);
                }
                // amplifierChannelSideEffects adjusts capacity for add, remove and clear but not
                // for modify, so the modify changes that affect capacity, tap and size, are
                // handled here.
                if (lotProperty.equals("tap")) {
                    adjustCapacity(); // tap changes require capacity adjusting
                } else if (lotProperty.equals("size")) {
                    adjustCapacity(); // changes in lot.size require capacity adjusting
                }
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void loudspeakerModelLotRemoved(AmplifierChannelEvent e) {
                String propertyName = "removeLoudspeakerModelLot";
                if (debug_remove) {
                    System.out.println("Amplifier: Channel LoudspeakerModelLot Removed");
                }
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }

            public void speakerFamilySet(AmplifierChannelEvent e) {
                String propertyName = "speakerFamily";
                AmplifierChannel channel = (AmplifierChannel) e.getSource();
                amplifierChannelSideEffects(channel, propertyName, e);
                fireAmplifierChannelChange(e, propertyName);
            }
        };
    }

    //
    // Any time a lot is added, removed or cleared, reset capacity.
    //
    protected void amplifierChannelSideEffects(AmplifierChannel channel, String propertyName, AmplifierChannelEvent e) {
        if( debug_model_lot) {
            System.out.println( "AbstractAmplifier: amplifierChannelSideEffects: propertyName: " + propertyName);
        }
        int channelIndex = getChannelIndex(channel);
        //
        // Handle speaker family set action
        //
        if (propertyName.equals("speakerFamily")) {
            setSpeakerFamily(channel.getSpeakerFamily(), channel, channelIndex);
            return;
        }
        //
        // Handle other actions requiring capacity change
        //
        LoudspeakerModelLot lot = e.getLoudspeakerModelLot();

        if (debug_model_lot) {
            if (lot != null) {
                System.out.println("  Dumping Lot in Event:");
                lot.dump();
            }
        }
        amplifierChannels[channelIndex].getNumberOfLoudspeakerModelLots();
        // With no kernel there is no DSP to update. Capacity is adjusted for every property,
        // including modify, and nothing else runs.
        if (signalProcessingKernel == null) {
            adjustCapacity();
            return;
        }
        if (propertyName.equals("modifyLoudspeakerModelLot")) {
            String lotProperty = e.getString();
            if (debug_model_lot) {
                System.out.println("  MODIFY_LOUDSPEAKER_MODEL_LOT_PROPERTY:" + lotProperty);
            }
        }
        if (propertyName != "modifyLoudspeakerModelLot") {
            adjustCapacity(); // add and remove and clear all require capacity change
        }
    }

    public int getSpeakerFamily(AmplifierChannel channel) {
        return channel.getSpeakerFamily();
    }

    public int getSpeakerFamily(int channelIndex) {
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[channelIndex];
        return channel.getSpeakerFamily();
    }

    //
    // Update channel and Room EQ controller where they differ from the new tag
    //
    public void setSpeakerFamily(int eqTag, AmplifierChannel channel) {
        int channelIndex = getChannelIndex(channel);
        verifyOutputChannelIndex(channelIndex);
        setSpeakerFamily(eqTag, channel, channelIndex);
    }

    public void setSpeakerFamily(int eqTag, int channelIndex) {
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[channelIndex];
        setSpeakerFamily(eqTag, channel, channelIndex);
    }

    //
    // Set only what is different from the previous values
    // 
    protected void setSpeakerFamily(int eqTag, AmplifierChannel channel, int channelIndex) {
        if (debugSideEffects || debug_family_eq) {
            System.out.println("Setting Speaker Family to tag: " + eqTag);
        }
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        RoomEQController roomEQ = (RoomEQController) chain.getAudioControlBlock(
                14, 1);

        // With no room EQ block nothing changes, not even the channel's tag, so channel and DSP
        // stay as they were.
        if (roomEQ == null) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("  abort setSpeakerFamily, no dsp");
            }
            return;
        }
        LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
        //
        // Find all previous values, use em to set or not
        //
        int oldChannelTag = channel.getSpeakerFamily();

        // The DSP's current tag is not stored. It is recovered from the EQ string via its model
        // key.
        String oldDSPString = roomEQ.getEQString();
        ModelKey oldKey = factory.getFamilyEQKeyFromName(oldDSPString);
        int oldDSPTag = factory.getEQIndexFromModelKey(oldKey);
        //
        // Leave if all same
        //
        if ((eqTag == oldChannelTag) && (eqTag == oldDSPTag)) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("  ... abort setSpeakerFamily, channel, dsp and new tag all equal\n\n");
            }
            return;
        }
        //
        // Fix up Room EQ if necessary
        //
        if (eqTag != oldDSPTag) {
            ModelKey key = factory.getModelFamilyKey(eqTag);
            if (key == null) {
                System.out.println("WARNING:: AbsAmp called LF.getModelFamilyKey with (" + eqTag + ") and got null key");
            }

            String filterName = key.getModelID();
            BiQuadFilter filter = factory.getFilterFromKey(key);
            if (debugSideEffects || debug_family_eq) {
                System.out.println("   ... setting Room EQ filter and EQString using name ( " + filterName + ")");
            }

            // The biquads and the EQ string are set together. The string is what later calls read
            // to find the DSP's tag, so updating only one would leave them out of step.
            roomEQ.setBiQuads(filter.getBiQuads());
            roomEQ.setEQString(filterName);
            if (debugSideEffects || debug_family_eq) {
                System.out.println("\n   After set, dump room EQ:");
                roomEQ.dump(".. after set tag ..");
            }
        }
        //
        // Now fix up channel if necessary
        //
        if (eqTag != oldChannelTag) {
            if (debugSideEffects || debug_family_eq) {
                System.out.println("   ... setting channel eq tag");
            }
            channel.setSpeakerFamily(eqTag);
        }
        if (debugSideEffects || debug_family_eq) {
            System.out.println("   ... leaving setSpeakerFamily\n\n\n");
        }
    }

    //
    // To update the existing DSP EQ, keep channel the same
    //
    public void updateSpeakerFamilyEQ(int channelIndex) {
        verifyOutputChannelIndex(channelIndex);
        AmplifierChannel channel = amplifierChannels[ channelIndex];
        if (debug_family_eq) {
            System.out.println("Updating Speaker Family on channel " + channelIndex);
        }
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        RoomEQController roomEQ = (RoomEQController) chain.getAudioControlBlock(
                14, 1);

        if (roomEQ == null) {
            if (debug_family_eq) {
                System.out.println("  abort updateSpeakerFamilyEQ, no dsp");
            }
            return;
        }
        String eqString = roomEQ.getEQString();
        LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
        ModelKey eqKey = factory.getFamilyEQKeyFromName(eqString);
        // If the DSP's EQ string maps to no key, the room EQ is left as is.
        if (eqKey == null) {
            if (debug_family_eq) {
                System.out.println("  abort updateSpeakerFamilyEQ, no short eq name");
            }
            return;
        }
        if (debug_family_eq) {
            System.out.println("   ... updating Room EQ filter");
        }
        BiQuadFilter filter = factory.getFilterFromKey(eqKey);

        roomEQ.setBiQuads(filter.getBiQuads());
        if (debug_family_eq) {
            System.out.println("\n   After update, dump room EQ:");
            roomEQ.dump(".. after update ..");
        }
        if (debug_family_eq) {
            System.out.println("   ... leaving updateSpeakerFamilyEQ\n\n\n");
        }
    }

    protected void fireAmplifierChannelChange(AmplifierChannelEvent dce, String propertyName) {
        // Capacity is adjusted before listeners are told, so they see the new capacity. Lot events
        // that already adjusted it run the adjustment again here.
        zoneSideEffects(propertyName);
        AmplifierEvent e = new AmplifierEvent(this, dce, propertyName);
        for (int i = 0; i < amplifierListeners.size(); i++) {
            AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
            al.amplifierChannelChanged(e);
        }
    }

    /**
     * Chain changes skip zoneSideEffects, so capacity is not adjusted for them.
     */
    protected void fireAmplifierChannelChange( // chain change
                                               PropertyChangeEvent pce, String propertyName) {
        AmplifierEvent e = new AmplifierEvent(this, pce, propertyName);
        for (int i = 0; i < amplifierListeners.size(); i++) {
            AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
            al.amplifierChannelChanged(e);
        }
    }

    //
    // Any channel change readjusts capacity
    //
    protected void zoneSideEffects(String propertyName) {
        adjustCapacity();
    }

    protected void attachAudioInputListeners(boolean attach) {
        if (debugConnectors) {
            System.out.println("\n\nAttach Input Channel Listeners");
        }
        // Each listener is created once and reused. Detaching then removes the same instance that
        // attaching added. audioInputListener must have at least as many slots as there are
        // inputs.
        for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
            if (audioInputListener[i] == null) {
                audioInputListener[i] = createAudioInputListener(audioInputChannels[i]);
            }
            if (attach) {
                audioInputChannels[i].addDeviceConnectionListener(audioInputListener[i]);
            } else {
                audioInputChannels[i].removeDeviceConnectionListener(audioInputListener[i]);
            }
        }
    }

    protected DeviceConnectionListener createAudioInputListener(AudioInput inputChannel) {
        if (debugConnectors) {
            System.out.println("\n Creating Audio Input Listener");
        }
        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                AudioInput channel = (AudioInput) e.getSource();
                String propertyName = e.getPropertyName();
                // Side effects run before listeners are notified, so listeners see the gain,
                // paging and AGC already applied.
                audioInputSideEffects(channel, propertyName, e);
                fireInputChannelChange(channel, propertyName);
            }
        };
    }

    //
    // Fancy side effects which affect gain, etc.
    //
    protected void audioInputSideEffects(AudioInput channel, String propertyName, PropertyChangeEvent event) {
        // Only the side effects are skipped. The listener still fires the input change.
        if (suppressSideEffects) {
            return;
        }
        int channelIndex = getAudioInputIndex(channel);
        // True if channel is probably a line input channel
        boolean channelIsLine = (channelIndex < (getNumberOfAudioInputChannels() - getNumberOfMicInputChannels()));

        AudioControlChain chain = signalProcessingKernel.getInputAudioControlChain(channelIndex);
        PagingController page = (PagingController) chain.getAudioControlBlock(
                8, 1);
        AnalogInputGainController aig = (AnalogInputGainController) chain.getAudioControlBlock(
                17, 1);
        AutomaticGainController agc = (AutomaticGainController) chain.getAudioControlBlock(
                3, 1);
        FaderController fader = (FaderController) chain.getAudioControlBlock(
                6, 1);

        // Only connectionState has side effects. The other connection properties, and any unlisted
        // ones, change nothing here.
        if (propertyName.equals("deviceConnectedTo")) {
        } else if (propertyName.equals("connectionType")) {
        } else if (propertyName.equals("connectionName")) {
        }
        else if (propertyName.equals("connectionState")) {
            // The event's old value must be an Integer state code, as produced for connectionState
            // changes.
            int oldState = ((Integer) event.getOldValue()).intValue();
            int state = channel.getConnectionState();
            if (debugSideEffects || debugConnectionSideEffects || debugAbstractGain || debug_agc) {
                System.out.println("\n\n\n\nSetting side effects of CONNECTION_STATE_PROPERTY: " +
                        ConnectorConstants.audioInputConnectionTypeStrings[state - 200]);
                System.out.println("  old value was: " + ConnectorConstants.audioInputConnectionTypeStrings[oldState -
                        200]);
            }
            if (debugSideEffects || debugConnectionSideEffects || debugAbstractGain) {
                System.out.print("\n  => => old abstract gain was: " + abstractGain[channelIndex]);
                if (aig != null) {
                    System.out.print(" , old analog gain was: " + aig.getGain());
                }
                if (fader != null) {
                    System.out.print(" , old digital gain was: " + fader.getGain());
                }
                System.out.println("\ncall setAbstractGain as a side effect of CONNECTION_STATE_PROPERTY" +
                        " for channel " + channelIndex);
            }
            // State codes start at 200, which is why the debug print above indexes the strings
            // with state - 200. The states pair up: 200 with 201, and 202 with 203. Moving within
            // a pair keeps the current gain, and moving across pairs resets it. Phantom is off for
            // 200 and 201 and on for 202 and 203. Paging is enabled only in 201 and 203.
            switch (state) {
                case 200: {
                    if (aig != null) {
                        aig.setHasPhantom( false );

                        // Coming from 201 keeps the user's gain. From any other state, line inputs
                        // reset to -20.0 and mic inputs to 0.0.
                        if (oldState != 201) {
                            if (channelIsLine) {
                                setAbstractGain(channelIndex, -20.0);
                            } else {
                                setAbstractGain(channelIndex, 0.0);
                            }
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    // Paging is disabled, its routing cleared, and the block locked, so a
                    // non-paging input cannot route pages.
                    if (page != null) {
                        page.setPagingEnable(false);
                        page.clearPagingRouter();       // turn off routing when moving to
                        // LINE also.
                        page.setBlockLock(true);
                    }
                    // These are the AGC defaults the code labels LINE: attack 499, release 4999,
                    // set point -13, with AGC disabled.
                    if (agc != null) {
                        agc.setAttack(499.);
                        agc.setRelease(4999.);
                        agc.setSetPoint(-13.);
                        agc.setEnable(false);
                        agc.setBiQuads(LINE_AGC_FILTER_DEFAULT);
                        if (debug_agc) {
                            System.out.print("Set AGC to LINE defaults: ");
                            System.out.println("" + agc.getAttack() + ", " + agc.getRelease() + ", " +
                                    agc.getSetPoint() + ", " + agc.getEnable());
                        }
                    }
                    break;
                }
                case 201: {
                    if (aig != null) {
                        aig.setHasPhantom( false );

                        if ((oldState != 200)) {
                            if (channelIsLine) {
                                setAbstractGain(channelIndex, -20.0);
                            } else {
                                setAbstractGain(channelIndex, 0.0);
                            }
                        } else if (debugConnectionSideEffects || debugAbstractGain || debug_agc) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    // The block is unlocked before paging is enabled and routed.
                    if (page != null) {
                        page.setBlockLock(false);
                        page.setPagingEnable(true);
                        setPageRouting(page, channelIndex);
                    }
                    // AGC is left untouched in 201 and 203; the print says it is set when
                    // OPTIVOICE is set.
                    if (debug_agc) {
                        System.out.println("NOT Set AGC to OPTIVOICE defaults, happens when OPTIVOICE gets set");
                    }
                    break;
                }
                case 202: {
                    if (aig != null) {
                        aig.setHasPhantom( true );

                        // Both 202 and 203 reset gain to 40.0 whether the input is line or mic,
                        // unless the move is within the pair.
                        if (oldState != 203) {
                            setAbstractGain(channelIndex, 40.0);
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                    }
                    if (page != null) {
                        page.setPagingEnable(false);
                        page.clearPagingRouter();       // turn off routing when moving to
                        // MIC also.
                        page.setBlockLock(true);
                    }
                    // These are the AGC defaults the code labels MIC: attack 320, release 512, set
                    // point -13, with AGC enabled.
                    if (agc != null) {
                        agc.setAttack(320.);
                        agc.setRelease(512.);
                        agc.setSetPoint(-13.);
                        agc.setEnable(true);
                        agc.setBiQuads( MIC_AGC_FILTER_DEFAULT);
                        if (debug_agc) {
                            System.out.print("Set AGC to MIC defaults: ");
                            System.out.println("" + agc.getAttack() + ", " + agc.getRelease() + ", " +
                                    agc.getSetPoint() + ", " + agc.getEnable());
                        }
                    }
                    break;
                }
                case 203: {
                    // Here gain is set before phantom is turned on, while 202 turns phantom on
                    // first.
                    if (aig != null) {
                        if (oldState != 202) {
                            setAbstractGain(channelIndex, 40.0);
                        } else if (debugConnectionSideEffects || debugAbstractGain) {
                            System.out.println("No change to gain since state is compatible");
                        }
                        aig.setHasPhantom( true );
                    }
                    if (page != null) {
                        page.setBlockLock(false);
                        page.setPagingEnable(true);
                        setPageRouting(page, channelIndex);
                    }
                    if (debug_agc) {
                        System.out.println("NOT Set AGC to OPTIVOICE defaults, happens when OPTIVOICE gets set");
                    }
                    break;
                }
            }
            if (debugConnectionSideEffects || debugAbstractGain) {
                System.out.print("  <= <= After Connection State, new abstract gain is: " + abstractGain[channelIndex]);

                if (aig != null) {
                    System.out.print(" , NEW analog gain Is: " + aig.getGain());
                }
                if (fader != null) {
                    System.out.print(" , NEW digital gain Is: " + fader.getGain());
                }
                System.out.println();
                dumpGain();
            }
        }
    }

}

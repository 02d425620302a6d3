package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.DeviceIndicator;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.util.Iterator;
import java.util.Vector;

/**
 * Base for amplifier devices whose channel counts and capabilities come from techSheet. It derives
 * block locks and the per-input abstract gain from the signal-processing kernel. Input-side arrays
 * are indexed by audio input channel, and router and amplifierChannels by output zone.
 */
public abstract class AbstractAmplifier extends AbstractElectronicDevice implements Amplifier, ElvisDSPConstants, ElvisAuxFunctionsConstants {
    protected SystemFeatures supportedSystemFeatures = new SystemFeaturesImpl();
    protected AmplifierChannel[] amplifierChannels;
    protected AudioInput[] audioInputChannels;
    protected SignalProcessingKernel signalProcessingKernel = null;
    protected RouterController[] router;
    protected boolean[] abstractGainLock = null;
    protected double[] abstractGain = null;
    protected double[] abstractMinGain = null;
    protected double[] abstractMaxGain = null;
    /**
     * Transient, so default serialization does not write the registered listeners.
     */
    protected transient Vector amplifierListeners = new Vector();
    protected boolean debugAbstractGain = false;
    protected boolean debugSideEffects = false;
    protected boolean debug_locks = false;
    protected AmplifierTechSheet techSheet;
    /**
     * When true, a zone counts as auto-volume enabled only if it is calibrated. When false, its
     * auto-volume enable value must be nonzero.
     */
    protected boolean usingAVCalToSetLocks = true;
    /**
     * These flags choose which blocks generateLocks locks in a calibrated auto-volume zone and on
     * inputs routed to it.
     */
    protected boolean lockAVZoneFader = true;
    protected boolean lockAVZoneTrimEQ = true;
    protected boolean lockAVChannelTrimEQ = true;
    protected boolean lockAVZoneSpeakerEQ = true;
    protected boolean debug_av = false;

    /**
     * One event object goes to every listener in registration order. The loop re-reads size() on
     * each pass, so a listener removed during dispatch shifts later ones down by one index.
     */
    protected void fireDeviceIndicatorChange(DeviceIndicator indicator, String propertyName) {
        AmplifierEvent e = new AmplifierEvent(this, indicator, propertyName);
        for(int i = 0; i < this.amplifierListeners.size(); ++i) {
            AmplifierListener al = (AmplifierListener)this.amplifierListeners.get(i);
            al.deviceIndicatorChanged(e);
        }

    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addListener(AmplifierListener listener) {
        if(listener == null) {
            throw new IllegalArgumentException("Null Listener");
        } else {
            this.amplifierListeners.add(listener);
        }
    }

    /**
     * Vector.remove drops only the first occurrence. An unregistered listener is a no-op.
     */
    public void removeListener(AmplifierListener listener) {
        if(listener == null) {
            throw new IllegalArgumentException("Null Listener");
        } else {
            this.amplifierListeners.remove(listener);
        }
    }

    /**
     * Clears every lock generateLocks can set. Gain and input-connector locks are cleared even
     * when there is no kernel. Only blocks that are currently locked are written.
     */
    public void removeLocks() {
        int i;
        for(i = 0; i < this.getNumberOfAmplifierOutputChannels(); ++i) {
            this.abstractGainLock[i] = false;
        }

        for(i = 0; i < this.getNumberOfAudioInputChannels(); ++i) {
            this.audioInputChannels[i].setLock(false);
        }

        if(this.signalProcessingKernel == null) {
            return;
        }

        Iterator blockIterator = this.signalProcessingKernel.getIterator();

        while(blockIterator.hasNext()) {
            AudioControl block = (AudioControl)blockIterator.next();
            if(block.getBlockLock()) {
                block.setBlockLock(false);
            }
        }

    }

    /**
     * Scans downward, so the highest-numbered input with a paging block wins. After the loop i
     * holds that channel's index. If no paging block exists, i ends at -1 and page is null, and
     * the method returns before i is used.
     */
    protected void setPageRouting() {
        int i;
        PagingController page = null;
        // Use the highest-numbered input channel that has a paging block
        for(i = this.getNumberOfAudioInputChannels() - 1; i >= 0; --i) {
            page = this.getPagingBlock(i);
            if(page != null) {
                break;
            }
        }

        if(page == null) {
            return;
        }

        // A disabled paging block keeps its previous routing.
        if(!page.getPagingEnable()) {
            return;
        } else {
            boolean[] pageRouteArray = new boolean[this.getNumberOfAmplifierOutputChannels()];

            // Entry z is true when zone z's router enables the paging input, so page routing
            // mirrors the source routers.
            for(int zone = 0; zone < this.getNumberOfAmplifierOutputChannels(); ++zone) {
                pageRouteArray[zone] = this.router[zone].getEnabledInput(i);
            }

            page.setPagingRouter(pageRouteArray);
        }
    }

    /**
     * Same mapping as above for a caller-chosen block and input index, with no enable check.
     */
    protected void setPageRouting(PagingController page, int pageChannelIndex) {
        boolean[] pageRouteArray = new boolean[this.getNumberOfAmplifierOutputChannels()];

        for(int zone = 0; zone < this.getNumberOfAmplifierOutputChannels(); ++zone) {
            pageRouteArray[zone] = this.router[zone].getEnabledInput(pageChannelIndex);
        }

        page.setPagingRouter(pageRouteArray);
    }

    public int getNumberOfAmplifierOutputChannels() {
        return this.techSheet.getNumberOfAmplifierOutputChannels();
    }

    public int getNumberOfAudioInputChannels() {
        return this.techSheet.getNumberOfAudioInputChannels();
    }

    public int getNumberOfMicInputChannels() {
        return this.techSheet.getNumberOfMicInputChannels();
    }

    public int getNumberOfPagingChannels() {
        return this.techSheet.getNumberOfPagingChannels();
    }

    public double getElectricPowerCapacity() {
        return this.techSheet.getElectricPowerCapacity();
    }

    public double getCapacityLessHeadroom() {
        // With a factor of 1.0 this returns exactly getElectricPowerCapacity().
        return this.techSheet.getElectricPowerCapacity() * 1.0D;
    }

    public double getBridgedElectricPowerCapacity() {
        return this.techSheet.getBridgedElectricPowerCapacity();
    }

    public boolean getBridgedModeCapability() {
        return this.techSheet.getBridgedModeCapability();
    }

    public boolean getVariableModeCapability() {
        return this.techSheet.getVariableModeCapability();
    }

    public boolean getEQCardCapability() {
        return this.techSheet.getEQCardCapability();
    }

    public boolean getDirectInCapability() {
        return this.techSheet.getDirectInCapability();
    }

    public boolean getLineOutCapability() {
        return this.techSheet.getLineOutCapability();
    }

    public boolean getControlOutCapability() {
        return this.techSheet.getControlOutCapability();
    }

    public boolean getSchedulingCapability() {
        return this.techSheet.getSchedulingCapability();
    }

    public boolean getAutoVolumeCapability() {
        return this.techSheet.getAutoVolumeCapability();
    }

    public boolean getNetworkedControlCapability() {
        return this.techSheet.getNetworkedControlCapability();
    }

    public boolean getMusicOnHoldCapability() {
        return this.techSheet.getMusicOnHoldCapability();
    }

    public boolean getSourcePriorityCapability() {
        return this.techSheet.getSourcePriorityCapability();
    }

    public boolean getDynamicEQCapability() {
        return this.techSheet.getDynamicEQCapability();
    }

    public boolean getAutoGainCapability() {
        return this.techSheet.getAutoGainCapability();
    }

    public boolean getOptiVoicePagingCapability() {
        return this.techSheet.getOptiVoicePagingCapability();
    }

    public boolean getRemotePowerCapability() {
        return this.techSheet.getRemotePowerCapability();
    }

    public boolean getRemoteVolumeCapability() {
        return this.techSheet.getRemoteVolumeCapability();
    }

    public boolean getActiveEQCapability() {
        return this.techSheet.getActiveEQCapability();
    }

    public boolean getRemoteSourceSelectCapability() {
        return this.techSheet.getRemoteSourceSelectCapability();
    }

    public boolean getLinkedControlCapability() {
        return this.techSheet.getLinkedControlCapability();
    }

    public boolean getMultiZonePagingCapability() {
        return this.techSheet.getMultiZonePagingCapability();
    }

    /**
     * Returns one flag per audio input, true when any auto-volume-enabled zone routes that input.
     * Example: zone 0 routes inputs 0 and 2, and zone 1 (not enabled) routes input 1, giving
     * {true, false, true}. The list is all false when features are missing or feature 3 is off. It
     * uses the kernel without a null check, so callers check first, as generateLocks does.
     */
    boolean[] getAVEnabledList() {
        if(this.debugSideEffects) {
            System.out.println("\n\n    $#$#$#$#$#$#$#  getAVEnabledList\n\n");
        }

        boolean[] enabledList = new boolean[this.getNumberOfAudioInputChannels()];
        if(this.supportedSystemFeatures == null) {
            if(this.debugSideEffects) {
                System.out.println("  abort, no SystemFeatures!");
            }

            return enabledList;
        } else if(!this.supportedSystemFeatures.getFeature(3)) {
            if(this.debugSideEffects) {
                System.out.println("  abort, no autoVolume");
            }

            return enabledList;
        } else {
            for(int i = 0; i < this.getNumberOfAmplifierOutputChannels(); ++i) {
                AudioControlChain outChain = this.signalProcessingKernel.getOutputAudioControlChain(i);
                AutoVolumeController avc = (AutoVolumeController)outChain.getAudioControlBlock(2, 1);
                if(this.usingAVCalToSetLocks) {
                    boolean avCalibrated = this.getAVCalibrated(avc);
                    if(this.debugSideEffects) {
                        System.out.println("    getAVEnabledList... check router for output channel <" + i + ">");
                    }

                    // Uncalibrated zones add nothing to the list, regardless of their router.
                    if(!avCalibrated) {
                        if(this.debug_av) {
                            System.out.println("    AutoVolume is not Calibrated for Zone <" + i + ">, SKIP, status = " + avCalibrated);
                        }
                        continue;
                    }

                    if(this.debug_av) {
                        System.out.println("    AutoVolume IS Calibrated for Zone <" + i + ">, status = " + avCalibrated);
                    }
                } else {
                    if(this.debugSideEffects) {
                        System.out.println("    getAVEnabledList... check router for output channel <" + i + "> AutoVolume enable = " + avc.getEnable());
                    }

                    if(avc.getEnable() == 0) {
                        continue;
                    }
                }

                boolean[] routerList = this.router[i].getEnabledList();
                if(this.debugSideEffects) {
                    System.out.print("    ... router Enable: ");
                }

                // Entries are only ever set true, never reset, so the result is the union over all
                // enabled zones.
                for(int j = 0; j < this.getNumberOfAudioInputChannels(); ++j) {
                    if(routerList[j]) {
                        enabledList[j] = true;
                    }

                    if(this.debugSideEffects) {
                        System.out.print(routerList[j] + ",  ");
                    }
                }

                if(this.debugSideEffects) {
                    System.out.println("\n");
                }
            }

            return enabledList;
        }
    }

    /**
     * Rebuilds all locks from the current state. removeLocks runs first so stale locks from an
     * earlier configuration do not survive. The kernel null check must precede getAVEnabledList,
     * which dereferences the kernel.
     */
    public void generateLocks() {
        if(this.debug_locks) {
            System.out.println("\n\n\n\n\n-------------------------\n   generateLocks");
            System.out.println("\n-------------------------\n");
        }

        this.removeLocks();
        if(this.signalProcessingKernel == null) {
            if(this.debug_locks) {
                System.out.println(".. abort generateLocks, no signalProcessingKernel\n\n");
            }

            return;
        }

        boolean[] AVEnabledList = this.getAVEnabledList();
        if(this.debug_locks) {
            System.out.println("\n");
        }

        AudioControlChain chain;
        AudioControl block;

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            if(this.debug_locks) {
                System.out.println("Check input Chain [" + ci + "] for source to AV zone");
            }

            chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            int state = this.audioInputChannels[ci].getConnectionState();
            // Per-block locks on an AV-routed input apply only in connection state 200, which
            // dumpGain labels as LINE.
            boolean okToLock = state == 200;
            if(AVEnabledList[ci]) {
                if(okToLock) {
                    if(this.lockAVChannelTrimEQ) {
                        block = chain.getAudioControlBlock(11, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                        }
                    }

                    block = chain.getAudioControlBlock(6, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    block = chain.getAudioControlBlock(3, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    this.abstractGainLock[ci] = true;
                    if(this.debug_locks) {
                        System.out.println("  set lock on fader, agc and abstract gain for channel [" + ci + "]");
                    }
                }

                // The input connector is locked for any AV-routed input, whatever its connection
                // state.
                this.audioInputChannels[ci].setLock(true);
                if(this.debug_locks) {
                    System.out.println("  set lock on input connector for channel [" + ci + "]");
                }
            }

            if(this.debug_locks) {
                System.out.println("Check input Chain [" + ci + "] for page block");
            }

            block = chain.getAudioControlBlock(8, 1);
            if(block == null) {
                if(this.debug_locks) {
                    System.out.println(" .. no page block found, go to next chain");
                }
            } else {
                PagingController page = (PagingController)block;
                // Paging blocks are examined for every input, not only AV-routed ones. The
                // OptiVoice and push-to-talk locks are independent and can both apply.
                if(page.getOptiVoiceEnable()) {
                    block = chain.getAudioControlBlock(11, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    block = chain.getAudioControlBlock(3, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    page.setBlockLock(true);
                    if(this.debug_locks) {
                        System.out.println("  OptiVoiceEnable: set lock on trim, page, agc");
                    }
                }

                if(page.getPushToTalkEnable()) {
                    block = chain.getAudioControlBlock(4, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                    }

                    if(this.debug_locks) {
                        System.out.println("  PushToTalkEnable: set lock on detector");
                    }
                }

                // In state 200 the paging block is locked even when OptiVoice is off.
                if(okToLock) {
                    if(this.debug_locks) {
                        System.out.println("  Non-Page Source: set lock on page");
                    }

                    page.setBlockLock(true);
                }
            }
        }

        // The remote-chain selector check runs only when the kernel has chain group 6.
        boolean checkSelector = this.signalProcessingKernel.hasSignalProcessingChainGroup(6);

        for(int ci = 0; ci < this.getNumberOfAmplifierOutputChannels(); ++ci) {
            chain = this.signalProcessingKernel.getOutputAudioControlChain(ci);
            if(checkSelector) {
                if(this.debug_locks) {
                    System.out.println("Check remote Chain [" + ci + "] for AUTOFORMER");
                }

                AudioControlChain remoteChain = this.signalProcessingKernel.getRemoteControlChain(ci);
                block = remoteChain.getAudioControlBlock(20, 1);
                if(block != null) {
                    SelectorController sc = (SelectorController)block;
                    if(sc.getControlType() == 4) {
                        block = chain.getAudioControlBlock(5, 1);
                        block.setBlockLock(true);
                    }
                } else if(this.debug_locks) {
                    System.out.println(" .. no remote block found");
                }
            }

            if(this.debug_locks) {
                System.out.println("Check output Chain [" + ci + "] for autoVolume block");
            }

            block = chain.getAudioControlBlock(2, 1);
            if(block == null) {
                if(this.debug_locks) {
                    System.out.println(" .. no autoVolume block found, go to next chain");
                }
            } else {
                AutoVolumeController avc = (AutoVolumeController)block;
                // A zone that passes getAVZoneLock locks its router, plus fader, trim and speaker
                // EQ as the flags allow. A zone that fails locks only its auto-volume block.
                boolean lockZone = this.getAVZoneLock(avc);
                if(lockZone) {
                    if(this.debug_locks) {
                        System.out.println("  AutoVolume Calibrated:");
                    }

                    block = chain.getAudioControlBlock(12, 1);
                    if(block != null) {
                        block.setBlockLock(true);
                        if(this.debug_locks) {
                            System.out.println("    lock router");
                        }
                    }

                    if(this.lockAVZoneFader) {
                        block = chain.getAudioControlBlock(6, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                            if(this.debug_locks) {
                                System.out.println("    lock fader");
                            }
                        }
                    }

                    if(this.lockAVZoneTrimEQ) {
                        block = chain.getAudioControlBlock(11, 1);
                        if(block != null) {
                            block.setBlockLock(true);
                            if(this.debug_locks) {
                                System.out.println("    lock trim");
                            }
                        }
                    }

                    if(this.lockAVZoneSpeakerEQ) {
                        this.amplifierChannels[ci].setLock(true);
                        if(this.debug_locks) {
                            System.out.println("    lock speaker EQ");
                        }
                    }
                } else {
                    if(this.debug_locks) {
                        System.out.println("  autoVolume Not calibrated, lock avc");
                    }

                    avc.setBlockLock(true);
                }
            }
        }

        if(this.debug_locks) {
            System.out.println("\n\n ... done generating locks\n\n-------------------------\n\n\n\n");
        }

    }

    /**
     * Sets each input's abstract gain to the digital fader gain plus the analog input gain. A
     * missing block contributes 0. Example: fader -6.0 and analog 20.0 give 14.0, and an input
     * with neither block gets 0.0. Requires a non-null kernel.
     */
    public void propagateGain() {
        if(this.debugAbstractGain) {
            System.out.println("\n\n$$$$$  Now updating abstract gain....BEFORE");
            this.dumpGain();
        }

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            if(this.debugAbstractGain) {
                System.out.println("  Channel [" + ci + "]");
            }

            AudioControlChain chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            double gain = 0.0D;
            AudioControl block = chain.getAudioControlBlock(6, 1);
            double val;
            if(block != null) {
                val = ((FaderController)block).getGain();
                gain += val;
                if(this.debugAbstractGain) {
                    System.out.println("    digital = " + val);
                }
            } else if(this.debugAbstractGain) {
                System.out.println("    digital is NULL");
            }

            block = chain.getAudioControlBlock(17, 1);
            if(block != null) {
                val = ((AnalogInputGainController)block).getGain();
                gain += val;
                if(this.debugAbstractGain) {
                    System.out.println("    analog = " + val);
                }
            } else if(this.debugAbstractGain) {
                System.out.println("    analog is NULL");
            }

            if(this.debugAbstractGain) {
                System.out.println("    total = " + gain);
            }

            this.setAbstractGain(ci, gain);
        }

        if(this.debugAbstractGain) {
            System.out.println("\n\n$$$$$  Now updating abstract gain....AFTER");
            this.dumpGain();
        }

    }

    /**
     * Clears every router in the array, whatever the current output channel count.
     */
    public void clearSourceRouters() {
        for(int i = 0; i < this.router.length; ++i) {
            this.router[i].clear();
        }

    }

    /**
     * Diagnostic print of abstract, digital and analog gain per input. The abstract gain arrays
     * must hold an entry for every input.
     */
    public void dumpGain() {
        System.out.println("\n\n\n\nGain State for Amplifier " + this.getSystemDeviceID() + " <" + this.getModelName() + ">");
        String connType = null;

        for(int ci = 0; ci < this.getNumberOfAudioInputChannels(); ++ci) {
            AudioControlChain chain = this.signalProcessingKernel.getInputAudioControlChain(ci);
            AudioInput channel = this.audioInputChannels[ci];
            int state = channel.getConnectionState();
            // A state outside 200 to 203 leaves connType as set for the previous channel, or null
            // on the first.
            switch(state) {
            case 200:
                connType = "< LINE >";
                break;
            case 201:
                connType = "< LINE PAGE >";
                break;
            case 202:
                connType = "< MIC >";
                break;
            case 203:
                connType = "< PAGING MIC >";
            }

            System.out.println("Channel [" + ci + "] " + connType);
            System.out.println(" AbstractGain: " + this.abstractGain[ci] + " Min: " + this.abstractMinGain[ci] + " Max: " + this.abstractMaxGain[ci]);
            AudioControl block = chain.getAudioControlBlock(6, 1);
            if(block != null) {
                System.out.println(" Digital Gain: " + ((FaderController)block).getGain() + " Min: " + ((FaderController)block).getMinGain() + " Max: " + ((FaderController)block).getMaxGain());
            }

            block = chain.getAudioControlBlock(17, 1);
            if(block != null) {
                System.out.println(" Analog Gain: " + ((AnalogInputGainController)block).getGain() + " Min: " + ((AnalogInputGainController)block).getMinGain() + " Max: " + ((AnalogInputGainController)block).getMaxGain());
            }

            System.out.println();
        }

    }
}

package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadB;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.GainController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.MixerController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SpeakerEQController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.util.MultiFieldVersion;
import java.util.Enumeration;

/**
 * Copies saved serializer state onto live audio control blocks, dispatching
 * each block to the matching translation routine by its serializer type.
 */
public class GracelandDocumentSerializerInterpreter
{
    /**
     * Documents whose version is below this hold no serializer entry for an AuxPageZone block, so
     * the chain walk must skip such blocks.
     */
    public static final MultiFieldVersion MIN_AUX_PAGE_ZONE_VERSION =
            new  MultiFieldVersion(new int[]{1, 2, 0});

    /**
     * A null value is read as a document without AuxPageZone support.
     */
    private DocumentSerializer documentSerializer;

    /**
     * When true, the gain levels read for analog input and fader blocks are printed.
     */
    private boolean debug_gain = false;
    /**
     * When true, the router steps are printed as they are applied.
     */
    private boolean debug_router = false;

    /**
     * Walks the stored items and the live chain together. Each stored block serializer is applied
     * to the live block at the matching position.
     */
    protected void translateAudioControlChainSerializer
    (
        AudioBlockChainSerializer audioController,
        AudioControlChain audioConfig
    )
    {
        boolean thisDocumentSupportsAuxPageZone;
        // All three version parts must be present. A null serializer or any missing part counts as
        // a document without AuxPageZone support.
        if ( ( documentSerializer != null ) &&
             ( documentSerializer.hasMajorVersion() ) &&
             ( documentSerializer.hasMinorVersion() ) &&
             ( documentSerializer.hasPatchVersion() ) )
        {
            int thisDocMajorVersion = documentSerializer.getMajorVersion();
            int thisDocMinorVersion = documentSerializer.getMinorVersion();
            int thisDocPatchVersion = documentSerializer.getPatchVersion();

            MultiFieldVersion thisDocVersion =
                    new MultiFieldVersion( new int[]
                                           {
                                               thisDocMajorVersion,
                                               thisDocMinorVersion,
                                               thisDocPatchVersion
                                           } );

            // Document versions at or above the minimum count as supporting it, so a document at
            // exactly 1.2.0 qualifies.
            thisDocumentSupportsAuxPageZone =
                    (thisDocVersion.compareTo( MIN_AUX_PAGE_ZONE_VERSION ) >= 0);

        }
        else
        {
            thisDocumentSupportsAuxPageZone = false;
        }

        int chainLength = audioConfig.getChainLength();
        int i = 0;

        // set fields for each audio block
        for ( Enumeration en =
                  audioController.enumerateAudioBlockChainSerializerItem();
              en.hasMoreElements(); i++ )
        {
            AudioBlockChainSerializerItem audioBlockSerializerItem =
                    (AudioBlockChainSerializerItem) en.nextElement();


            // Serializer items and chain blocks line up by position. Each cast below throws
            // ClassCastException when the block at i is not the kind the item's serializer
            // expects.
            Block audioControlBlock = audioConfig.getBlock( i );
            int blockType = audioControlBlock.getBlockType();

            // a document older than AuxPageZone support holds no entry for
            // an AuxPageZone block, so such a block in this chain is skipped

            if ( (blockType == 22) &&
                 (!thisDocumentSupportsAuxPageZone) )
            {
                // skip this page zone controller
                i++;

                // and get the next block in the chain

                audioControlBlock = audioConfig.getBlock(i);
            }

            // The first non-null serializer in this order wins. An item carrying more than one is
            // translated only as the earliest kind listed.
            if ( null != audioBlockSerializerItem.getAnalogInputGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAnalogInputGainAudioBlockSerializer(),
                    (AnalogInputGainController)
                        audioControlBlock
                );
                if(debug_gain)
                    System.out.println("Serializer." + "Reading AnalogInputGain: " + ((AnalogInputGainController)audioControlBlock).getGain());
            }
            else if ( null != audioBlockSerializerItem.getGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getGainAudioBlockSerializer(),
                    (GainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getFaderAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getFaderAudioBlockSerializer(),
                    (FaderController)
                        audioControlBlock
                );
                if(debug_gain)
                    System.out.println("Serializer." + "Reading Fader: " + ((FaderController)audioControlBlock).getGain());
            }
            else if ( null != audioBlockSerializerItem.getDetectorAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getDetectorAudioBlockSerializer(),
                    (DetectorController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getTrimEQAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getTrimEQAudioBlockSerializer(),
                    (TrimEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getPagingAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getPagingAudioBlockSerializer(),
                    (PagingController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAutoGainAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAutoGainAudioBlockSerializer(),
                    (AutomaticGainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getRouterAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getRouterAudioBlockSerializer(),
                    (RouterController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getMixerAudioBlockSerializer())
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getMixerAudioBlockSerializer(),
                    (MixerController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAutoVolumeAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAutoVolumeAudioBlockSerializer(),
                    (AutoVolumeController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getRoomEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getRoomEQAudioBlockSerializer(),
                    (RoomEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getSpeakerEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getSpeakerEQAudioBlockSerializer(),
                    (SpeakerEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getDynamicEQAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getDynamicEQAudioBlockSerializer(),
                    (DynamicEQController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getCompressorAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getCompressorAudioBlockSerializer(),
                    (CompressorController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getLimiterAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getLimiterAudioBlockSerializer(),
                    (LimiterController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAnalogOutputGainAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAnalogOutputGainAudioBlockSerializer(),
                    (AnalogOutputGainController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAuxPageZoneAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAuxPageZoneAudioBlockSerializer(),
                    (AuxPageZoneController)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getAmplifierChannelStateAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getAmplifierChannelStateAudioBlockSerializer(),
                    (AmplifierChannelState)
                        audioControlBlock
                );
            }
            else if ( null != audioBlockSerializerItem.getSelectorAudioBlockSerializer() )
            {
                translateAudioControlBlockSerializer
                (
                    audioBlockSerializerItem.getSelectorAudioBlockSerializer(),
                    (SelectorController)
                        audioControlBlock
                );
            }
            else

                // unknown block serializer to Graceland

                throw new IllegalArgumentException("No matching block type :" + blockType);

        }
    }

    // parse AnalogInputGain serializer data
    protected void translateAudioControlBlockSerializer
    (
        AnalogInputGainAudioBlockSerializer audioBlockSerializer,
        AnalogInputGainController audioControlBlock
    )
    {
        // Every field is copied unconditionally, with no lock check.
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );

        boolean hasPhantom = audioBlockSerializer.getHasPhantom();
        audioControlBlock.setHasPhantom( hasPhantom );

        boolean phantom = audioBlockSerializer.getPhantom();
        audioControlBlock.setPhantom( phantom );
    }

    // parse Gain serializer data
    protected void translateAudioControlBlockSerializer
    (
        GainAudioBlockSerializer audioBlockSerializer,
        GainController audioControlBlock
    )
    {
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );
    }

    // parse Fader serializer data
    protected void translateAudioControlBlockSerializer
    (
        FaderAudioBlockSerializer audioBlockSerializer,
        FaderController audioControlBlock
    )
    {
        // Every field, including mute, is copied with no lock check.
        double gain = audioBlockSerializer.getGain();
        audioControlBlock.setGain( gain );

        double minGain = audioBlockSerializer.getMinGain();
        audioControlBlock.setMinGain( minGain );

        double maxGain = audioBlockSerializer.getMaxGain();
        audioControlBlock.setMaxGain( maxGain );

        double fadeRate = audioBlockSerializer.getFadeRate();
        audioControlBlock.setFadeRate( fadeRate );

        boolean mute = audioBlockSerializer.getMute();
        audioControlBlock.setMute( mute );
    }

    // parse Detector serializer data
    protected void translateAudioControlBlockSerializer
    (
        DetectorAudioBlockSerializer audioBlockSerializer,
        DetectorController audioControlBlock
    )
    {
        double threshold = audioBlockSerializer.getThreshold();
        audioControlBlock.setThreshold( threshold );

        // While the block lock is on, only fields that are not lockable are copied. Lockable
        // fields keep their live values. Threshold above is copied whatever the lock state.
        if (audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("peakLevel"))
            {
                double peakLevel = audioBlockSerializer.getPeakLevel();
                audioControlBlock.setPeakLevel( peakLevel );
            }

            if (!audioControlBlock.isLockable("signalLevel"))
            {
                double signalLevel = audioBlockSerializer.getSignalLevel();
                audioControlBlock.setSignalLevel( signalLevel );
            }

            if (!audioControlBlock.isLockable("signalPresent"))
            {
                boolean signalPresent = audioBlockSerializer.getSignalPresent();
                audioControlBlock.setSignalPresent( signalPresent );
            }

            if (!audioControlBlock.isLockable("minThreshold"))
            {
                double minThreshold = audioBlockSerializer.getMinThreshold();
                audioControlBlock.setMinThreshold( minThreshold );
            }

            if (!audioControlBlock.isLockable("maxThreshold"))
            {
                double maxThreshold = audioBlockSerializer.getMaxThreshold();
                audioControlBlock.setMaxThreshold( maxThreshold );
            }
        }
        else
        {
            double peakLevel = audioBlockSerializer.getPeakLevel();
            audioControlBlock.setPeakLevel( peakLevel );

            double signalLevel = audioBlockSerializer.getSignalLevel();
            audioControlBlock.setSignalLevel( signalLevel );

            boolean signalPresent = audioBlockSerializer.getSignalPresent();
            audioControlBlock.setSignalPresent( signalPresent );

            double minThreshold = audioBlockSerializer.getMinThreshold();
            audioControlBlock.setMinThreshold( minThreshold );

            double maxThreshold = audioBlockSerializer.getMaxThreshold();
            audioControlBlock.setMaxThreshold( maxThreshold );
        }
    }

    // parse TrimEQ serializer data
    protected void translateAudioControlBlockSerializer
    (
        TrimEQAudioBlockSerializer audioBlockSerializer,
        TrimEQController audioControlBlock
    )
    {
        // With the lock on, each gain is copied only if its name is not lockable. With the lock
        // off, all three are copied.
        if ( audioControlBlock.getBlockLock() )
        {
            if ( !audioControlBlock.isLockable( "lowGain" ) )
            {
                double lowGain = audioBlockSerializer.getLowGain();
                audioControlBlock.setLowGain( lowGain );
            }

            if ( !audioControlBlock.isLockable( "midGain" ) )
            {
                double midGain = audioBlockSerializer.getMidGain();
                audioControlBlock.setMidGain( midGain );
            }

            if ( !audioControlBlock.isLockable( "highGain" ) )
            {
                double highGain = audioBlockSerializer.getHighGain();
                audioControlBlock.setHighGain( highGain );
            }
        }
        else
        {
            double lowGain = audioBlockSerializer.getLowGain();
            audioControlBlock.setLowGain( lowGain );

            double midGain = audioBlockSerializer.getMidGain();
            audioControlBlock.setMidGain( midGain );

            double highGain = audioBlockSerializer.getHighGain();
            audioControlBlock.setHighGain( highGain );
        }

        // This reduces to "unlocked, or biQuadBs not lockable", the same rule the scalar fields
        // follow.
        if ( (!audioControlBlock.getBlockLock()) ||
             ( (audioControlBlock.getBlockLock()) &&
             (!audioControlBlock.isLockable( "biQuadBs" )) ) )
        {
            Enumeration biQuadBSerializerEnum =
                    audioBlockSerializer.enumerateBiQuadBSerializer();

            // get the biQuadBs of this trimEQ
            BiQuadB[] biQuadBArray = audioControlBlock.getBiQuadBs();

            // set the coefficients associated with this trimEQ
            int index = 0;
            while ( biQuadBSerializerEnum.hasMoreElements() )
            {
                BiQuadBSerializer biQuadSerializer =
                        (BiQuadBSerializer) biQuadBSerializerEnum.nextElement();

                // Stored filters overwrite the live array in order from index 0. More stored
                // entries than live filters throws ArrayIndexOutOfBoundsException. Fewer leave the
                // rest untouched. The array is written back even when no entry was read.
                BiQuadB biQuadB = biQuadBArray[index];

                float a0 = biQuadSerializer.getA0();
                float a2 = biQuadSerializer.getA2();
                float b1 = biQuadSerializer.getB1();
                float b2 = biQuadSerializer.getB2();

                biQuadB.setCoefficients(a0, a2, b1, b2);

                index++;
            }

            // update changes to BiQuadBs
            audioControlBlock.setBiQuadBs( biQuadBArray );
        }
    }

    // parse Paging serializer data
    protected void translateAudioControlBlockSerializer
    (
        PagingAudioBlockSerializer audioBlockSerializer,
        PagingController audioControlBlock
    )
    {
        // With the lock on, each field is copied only if its lock name is not lockable. The else
        // branch copies every field.
        if(audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("pagingEnable"))
            {
                boolean pagingEnable = audioBlockSerializer.getPagingEnable();
                audioControlBlock.setPagingEnable(pagingEnable);
            }

            if (!audioControlBlock.isLockable("optiVoiceEnable"))
            {
                boolean optiVoiceEnable = audioBlockSerializer.getOptiVoiceEnable();
                audioControlBlock.setOptiVoiceEnable(optiVoiceEnable);
            }

            if (!audioControlBlock.isLockable("hasPushToTalk"))
            {
                boolean hasPushToTalk = audioBlockSerializer.getHasPushToTalk();
                audioControlBlock.setHasPushToTalk(hasPushToTalk);
            }

            // The lock name here is "pushToTalkState", not the setter's name. It must match the
            // name the controller reports.
            if (!audioControlBlock.isLockable("pushToTalkState"))
            {
                boolean pushToTalkEnable = audioBlockSerializer.getPushToTalkEnable();
                audioControlBlock.setPushToTalkEnable(pushToTalkEnable);
            }

            if (!audioControlBlock.isLockable("pagingInputChannel"))
            {
                int pagingInputChannel =
                    audioBlockSerializer.getPagingInputChannel();
                audioControlBlock.setPagingInputChannel(pagingInputChannel);
            }

            if (!audioControlBlock.isLockable("pagingOverMusicLevel"))
            {
                int pagingOverMusicLevel =
                    audioBlockSerializer.getPagingOverMusicLevel();
                audioControlBlock.setPagingOverMusicLevel(pagingOverMusicLevel);
            }

            if (!audioControlBlock.isLockable("duckingDepth"))
            {
                double duckingDepth = audioBlockSerializer.getDuckingDepth();
                audioControlBlock.setDuckingDepth(duckingDepth);
            }

            if (!audioControlBlock.isLockable("attack"))
            {
                int attack = audioBlockSerializer.getAttack();
                audioControlBlock.setAttack(attack);
            }

            if (!audioControlBlock.isLockable("release"))
            {
                int release = audioBlockSerializer.getRelease();
                audioControlBlock.setRelease(release);
            }

            // Hold is copied only when the document stores one. Otherwise the live hold is kept,
            // in both branches.
            if (!audioControlBlock.isLockable("hold") &&
                audioBlockSerializer.hasHold())
            {
                int hold = audioBlockSerializer.getHold();
                audioControlBlock.setHold(hold);
            }

            if (!audioControlBlock.isLockable("pagingRouter"))
            {
                // set the paging router
                Enumeration enabledStateSerializerEnum =
                    audioBlockSerializer.enumeratePagingRouterSerializer();

                // The array is sized by the stored router count, so the loop fills each slot once.
                // An empty list sends a zero-length array.
                boolean[] enabledStates =
                    new boolean[audioBlockSerializer.getPagingRouterSerializerCount()];

                int index = 0;
                while ( enabledStateSerializerEnum.hasMoreElements() )
                {
                    PagingRouterSerializer enabledStateSerializer =
                        (PagingRouterSerializer) enabledStateSerializerEnum.nextElement();

                    enabledStates[index] = enabledStateSerializer.getValue();
                    index++;
                }
                audioControlBlock.setPagingRouter(enabledStates);
            }
        }
        else
        {
            // parse paging information

            boolean pagingEnable = audioBlockSerializer.getPagingEnable();
            audioControlBlock.setPagingEnable(pagingEnable);

            boolean optiVoiceEnable = audioBlockSerializer.getOptiVoiceEnable();
            audioControlBlock.setOptiVoiceEnable(optiVoiceEnable);

            boolean hasPushToTalk = audioBlockSerializer.getHasPushToTalk();
            audioControlBlock.setHasPushToTalk(hasPushToTalk);

            boolean pushToTalkEnable = audioBlockSerializer.getPushToTalkEnable();
            audioControlBlock.setPushToTalkEnable(pushToTalkEnable);

            int pagingInputChannel =
                audioBlockSerializer.getPagingInputChannel();
            audioControlBlock.setPagingInputChannel(pagingInputChannel);

            int pagingOverMusicLevel =
                audioBlockSerializer.getPagingOverMusicLevel();
            audioControlBlock.setPagingOverMusicLevel(pagingOverMusicLevel);

            double duckingDepth = audioBlockSerializer.getDuckingDepth();
            audioControlBlock.setDuckingDepth(duckingDepth);

            int attack = audioBlockSerializer.getAttack();
            audioControlBlock.setAttack(attack);

            int release = audioBlockSerializer.getRelease();
            audioControlBlock.setRelease(release);

            if (audioBlockSerializer.hasHold())
            {
                int hold = audioBlockSerializer.getHold();
                audioControlBlock.setHold(hold);
            }

            // set the paging router
            Enumeration enabledStateSerializerEnum =
                audioBlockSerializer.enumeratePagingRouterSerializer();

            boolean[] enabledStates =
                new boolean[audioBlockSerializer.getPagingRouterSerializerCount()];

            int index = 0;
            while ( enabledStateSerializerEnum.hasMoreElements() )
            {
                PagingRouterSerializer enabledStateSerializer =
                    (PagingRouterSerializer) enabledStateSerializerEnum.nextElement();

                enabledStates[index] = enabledStateSerializer.getValue();
                index++;
            }
            audioControlBlock.setPagingRouter(enabledStates);
        }
    }

    // parse AutoGain serializer data
    protected void translateAudioControlBlockSerializer
    (
        AutoGainAudioBlockSerializer audioBlockSerializer,
        AutomaticGainController audioControlBlock
    )
    {
        // Locked blocks copy only fields that are not lockable. Unlocked blocks copy all four.
        if (audioControlBlock.getBlockLock())
        {
            if (!audioControlBlock.isLockable("enable"))
            {
                boolean enable = audioBlockSerializer.getEnable();
                audioControlBlock.setEnable( enable );
            }

            if (!audioControlBlock.isLockable("attack"))
            {
                double attack = audioBlockSerializer.getAttack();
                audioControlBlock.setAttack( attack );
            }

            if (!audioControlBlock.isLockable("release"))
            {
                double release = audioBlockSerializer.getRelease();
                audioControlBlock.setRelease( release );
            }

            if (!audioControlBlock.isLockable("setPoint"))
            {
                double setPoint = audioBlockSerializer.getSetPoint();
                audioControlBlock.setSetPoint( setPoint );
            }
        }
        else
        {
            boolean enable = audioBlockSerializer.getEnable();
            audioControlBlock.setEnable( enable );

            double attack = audioBlockSerializer.getAttack();
            audioControlBlock.setAttack( attack );

            double release = audioBlockSerializer.getRelease();
            audioControlBlock.setRelease( release );

            double setPoint = audioBlockSerializer.getSetPoint();
            audioControlBlock.setSetPoint( setPoint );
        }

        // This is true when the block is unlocked, or locked with biQuads not lockable. It also
        // needs at least one stored filter. An empty list leaves the live filters and the
        // digital-filter flag as they were.
        if ( ((!audioControlBlock.getBlockLock()) ||
             ((audioControlBlock.getBlockLock()) &&
             (!audioControlBlock.isLockable("biQuads")) ) ) &&
             (audioBlockSerializer.getBiQuadSerializerCount() != 0) )
        {
            Enumeration biQuadSerializerEnum =
                audioBlockSerializer.enumerateBiQuadSerializer();

            // get the biQuads of this autoGain
            BiQuad[] biQuadArray = audioControlBlock.getBiQuads();

            // set the coefficients associated with this autoGain
            int index = 0;
            while ( biQuadSerializerEnum.hasMoreElements() )
            {
                BiQuadSerializer biQuadSerializer = (BiQuadSerializer) biQuadSerializerEnum.nextElement();
                // Stored filters fill the live array from index 0. More stored filters than live
                // ones throws ArrayIndexOutOfBoundsException. Fewer leave the trailing live
                // filters unchanged.
                BiQuad biQuad = biQuadArray[index];

                float a1 = biQuadSerializer.getA1();
                float a2 = biQuadSerializer.getA2();
                float b0 = biQuadSerializer.getB0();
                float b1 = biQuadSerializer.getB1();
                float b2 = biQuadSerializer.getB2();

                biQuad.setCoefficients(a1, a2, b0, b1, b2);

                // update changes to BiQuads
                audioControlBlock.setBiQuads(biQuadArray);

                // mark the block as holding a digital filter
                audioControlBlock.setHasDigitalFilter(true);

                index++;
            }
        }
    }

    // parse Router serializer data
    protected void translateAudioControlBlockSerializer
    (
        RouterAudioBlockSerializer audioBlockSerializer,
        RouterController audioControlBlock
    )
    {
        // The input count is applied before the enabled list and the active input, and this order
        // is kept.
        audioControlBlock.setNumberOfInputs( audioBlockSerializer.getNumberOfInputs() );

        // get the router enabled states.
        Enumeration enabledStateSerializerEnum = audioBlockSerializer.enumerateEnabledStateSerializer();
        // The array is sized by the stored count, so the loop fills every slot exactly once. An
        // empty list gives a zero-length array.
        boolean[] enabledStates = new boolean[audioBlockSerializer.getEnabledStateSerializerCount()];

        // find the enabled states associated with this router
        int index = 0;
        while ( enabledStateSerializerEnum.hasMoreElements() )
        {
            EnabledStateSerializer enabledStateSerializer = (EnabledStateSerializer) enabledStateSerializerEnum.nextElement();
            enabledStates[index] = enabledStateSerializer.getValue();
            index++;
        }

        if (debug_router)
            System.out.println("Serializer .. call setEnabledList");

        audioControlBlock.setEnabledList( enabledStates );

        if (debug_router)
            System.out.println("Serializer .. call setActiveInput");

        audioControlBlock.setActiveInput( audioBlockSerializer.getActiveInput() );
    }

    // parse Mixer serializer data
    protected void translateAudioControlBlockSerializer
    (
        MixerAudioBlockSerializer audioBlockSerializer,
        MixerController audioControlBlock
    )
    {
        int numInputs = audioBlockSerializer.getNumberOfInputs();
        audioControlBlock.setNumberOfInputs( numInputs );

        // get the mixer gain states
        Enumeration gainStateSerializerEnum = audioBlockSerializer.enumerateGainStateSerializer();
        // The array is sized by the input count, not by the number of stored gains. With 4 inputs
        // and 3 stored gains the fourth is 0.0. More stored gains than inputs throws
        // ArrayIndexOutOfBoundsException.
        double[] gainStates = new double[numInputs];

        // find the gain states associated with this mixer
        int index = 0;
        while ( gainStateSerializerEnum.hasMoreElements() )
        {
            GainStateSerializer gainStateSerializer =
                    (GainStateSerializer) gainStateSerializerEnum.nextElement();
            gainStates[index] = gainStateSerializer.getValue();
            index++;
        }
        audioControlBlock.setGainList( gainStates );
    }

    // parse AutoVolume serializer data
    protected void translateAudioControlBlockSerializer
    (
        AutoVolumeAudioBlockSerializer audioBlockSerializer,
        AutoVolumeController audioControlBlock
    )
    {
        // Every scalar field is copied with no lock check, unlike the paging and gain-control
        // blocks.
        audioControlBlock.setStatus( audioBlockSerializer.getStatus() );
        audioControlBlock.setEnable( audioBlockSerializer.getEnable() );
        audioControlBlock.setMovingAverageCount( audioBlockSerializer.getMovingAverageCount() );
        audioControlBlock.setDbThreshold( audioBlockSerializer.getDBThreshold() );
        audioControlBlock.setDbTrackingLevel( audioBlockSerializer.getDBTrackingLevel() );
        audioControlBlock.setDbSenseMicHeadroom( audioBlockSerializer.getDBSenseMicHeadroom() );
        audioControlBlock.setDbMinGain( audioBlockSerializer.getDBMinGain() );
        audioControlBlock.setDbMaxGain( audioBlockSerializer.getDBMaxGain() );
        audioControlBlock.setDbSenseMicPreampGain(audioBlockSerializer.getDBSenseMicPreampGain());
        audioControlBlock.setLinearThreshold( audioBlockSerializer.getLinearThreshold() );
        audioControlBlock.setLinearCompression( audioBlockSerializer.getLinearCompression() );
        audioControlBlock.setLinearTrack( audioBlockSerializer.getLinearTrack() );
        audioControlBlock.setLinearMinGain( audioBlockSerializer.getLinearMinGain() );
        audioControlBlock.setLinearMaxGain( audioBlockSerializer.getLinearMaxGain() );
        audioControlBlock.setLinearRoomCalibration( audioBlockSerializer.getLinearRoomCalibration() );
        audioControlBlock.setLinearRoomCalibrationDerivative( audioBlockSerializer.getLinearRoomCalibrationDerivative() );
        audioControlBlock.setLinearSourceCalibration( audioBlockSerializer.getLinearSourceCalibration() );
        audioControlBlock.setMode( audioBlockSerializer.getMode() );
        audioControlBlock.setPhase( audioBlockSerializer.getPhase() );
        audioControlBlock.setLinearSignalAndNoise( audioBlockSerializer.getLinearSignalAndNoise() );
        audioControlBlock.setLinearSignal( audioBlockSerializer.getLinearSignal() );
        audioControlBlock.setLinearGain( audioBlockSerializer.getLinearGain() );

        // get the linear predicted noise.
        Enumeration linearPredictedNoiseSerializerEnum =
                audioBlockSerializer.enumerateLinearPredictedNoiseSerializer();

        // The array is sized by the stored count, so an empty list sends a zero-length array.
        double[] linearPredictedNoise =
                new double[audioBlockSerializer.getLinearPredictedNoiseSerializerCount()];

        int index = 0;
        while ( linearPredictedNoiseSerializerEnum.hasMoreElements() )
        {
            LinearPredictedNoiseSerializer lpn =
                    (LinearPredictedNoiseSerializer)
                            linearPredictedNoiseSerializerEnum.nextElement();
            linearPredictedNoise[index] = lpn.getValue();
            index++;
        }
        audioControlBlock.setLinearPredictedNoise( linearPredictedNoise );
    }
}

/*
 * Sets up default DSP block values and power mode handling for a powered amplifier processor. The
 * constructor stores the tech sheet, director and connection map, sets product info and the device
 * ID, then runs init and adjustCapacity. init sets features, runs the two init phases and then
 * setupDefaultState, which walks each chain group of signalProcessingKernel and writes factory
 * values into blocks by their block type. The hardware getters read the amplifier channel state
 * block of an output chain. setPowerModeState pushes a 70 V or 100 V mode to every output channel,
 * sets the volts and fires an event only when the mode changes.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;

import java.util.Iterator;

public class BoseFS4PoweredProcessor extends AbstractAmplifier
{
    /**
     * Channels 0 to 2 share the line AGC filter set and channel 3 uses the OptiVoice filter set;
     * setupDefaultState hands each of these to the AGC block of the input chain with the same
     * index.
     */
    protected static final BiQuad[] AGC_FILTER_CH0_DEFAULT = LINE_AGC_FILTER_DEFAULT;
    protected static final BiQuad[] AGC_FILTER_CH1_DEFAULT = LINE_AGC_FILTER_DEFAULT;
    protected static final BiQuad[] AGC_FILTER_CH2_DEFAULT = LINE_AGC_FILTER_DEFAULT;
    protected static final BiQuad[] AGC_FILTER_CH3_DEFAULT = OPTI_VOICE_AGC_FILTER_DEFAULT;

    /**
     * All four arguments are stored or applied before init runs, and adjustCapacity is called only
     * after init, including setupDefaultState, has finished.
     */
    public BoseFS4PoweredProcessor( ProductInfo info,
                                    AmplifierTechSheet sheet,
                                    AudioControlChainDirector director,
                                    ConnectionMap connectionMap )
    {
        // Initialize instance data
        // Amplifier Technical Sheet
        this.techSheet = sheet;
        this.director = director;

        this.connectionMap = connectionMap;

        setProductInfo(info);
        setSystemDeviceID();

        init();
        adjustCapacity();
    }

    /**
     * The order is fixed: features first, then the two init phases, then default values.
     * setupDefaultState dereferences signalProcessingKernel and its chains, so they have to exist
     * by the time it runs.
     */
    private void init()
    {
        setFeatures();

        preInit();

        postInit();

        setupDefaultState();
    }

    /**
     * Each chain group is walked with an iterator and every block is switched on its block type,
     * so block types a group's switch doesn't list keep whatever values they already had. The
     * optional groups (remote control, sense microphone, direct in, line out, music on hold and
     * the aux page handler) are skipped when the matching capability check is false. The method
     * ends by setting each input channel's connection state and abstract gain range, and the
     * scheduler limit.
     */
    private void setupDefaultState()
    {
        if ( !getRemoteVolumeCapability() )
            /* Do Nothing */;
        else
            for ( int i=0; i < signalProcessingKernel.getNumberOfChainsInGroup( REMOTE_CONTROL_CHAIN );
                  i++ )
                for ( Iterator iterator =
                          signalProcessingKernel.getRemoteControlChain( i ).getIterator();
                      iterator.hasNext(); )
                {
                    AudioControl block = (AudioControl) iterator.next();
                    switch ( block.getBlockType() )
                    {
                      case SELECTOR_AUDIO_CONTROL :
                        // The selector gets one button per audio input channel, and every map
                        // entry as well as the selected button is set to -1. With four inputs the
                        // map is {-1, -1, -1, -1}.
                        SelectorController mapBlock = (SelectorController) block;
                        mapBlock.setNumberOfButtons(
                            getNumberOfAudioInputChannels() );
                        int[] map = new int[ getNumberOfAudioInputChannels() ];
                        for ( int inputChannelIndex = 0;
                              inputChannelIndex < getNumberOfAudioInputChannels();
                              inputChannelIndex++ )
                            map[ inputChannelIndex ] = -1;
                        mapBlock.setButtonMap( map );
                        mapBlock.setSelectedButton( -1 );

                        break;

                    }
                }

        for ( int chainIndex = 0; chainIndex < signalProcessingKernel.getNumberOfChainsInGroup(
            AUDIO_INPUT_CHAIN ); chainIndex++ )
        {
            boolean micChannel = chainIndex >= getNumberOfAudioInputChannels() -
                getNumberOfMicInputChannels();
            // Channels at the top of the index range are the paging ones: with 4 inputs and 1
            // paging channel, 4 - 1 = 3, so only chain 3 has pageChannel true.
            boolean pageChannel = chainIndex >= getNumberOfAudioInputChannels() -
                getNumberOfPagingChannels();

            for ( Iterator iterator =
                      signalProcessingKernel.getInputAudioControlChain(
                          chainIndex ).getIterator();
                  iterator.hasNext(); )
            {
                AudioControl block = (AudioControl) iterator.next();

                switch ( block.getBlockType() )
                {
                    // Input detectors start at -60 with a permitted range of -80 to -20; the sense
                    // microphone chains get the same three values further down.
                    case DETECTOR_AUDIO_CONTROL:
                        DetectorController sdBlock = (DetectorController) block;
                        sdBlock.setThreshold( -60.0 );
                        sdBlock.setMinThreshold( -80.0 );
                        sdBlock.setMaxThreshold( -20.0 );
                        break;

                    case AUTOMATIC_GAIN_AUDIO_CONTROL:
                        AutomaticGainController agcBlock = (
                            AutomaticGainController) block;
                        // Chains 0 to 2 get a disabled AGC with attack 499 and release 4999. Chain
                        // 3 gets an enabled AGC with attack 320, release 512 and its own filter
                        // set. Chains past 3 fall to default and keep their existing AGC settings.
                        switch ( chainIndex )
                        {
                            case 0:
                                agcBlock.setEnable( false );
                                agcBlock.setSetPoint( -13.0 );
                                agcBlock.setAttack( 499.0 );
                                agcBlock.setRelease( 4999.0 );
                                agcBlock.setBiQuads( AGC_FILTER_CH0_DEFAULT );
                                break;

                            case 1:
                                agcBlock.setEnable( false );
                                agcBlock.setSetPoint( -13.0 );
                                agcBlock.setAttack( 499.0 );
                                agcBlock.setRelease( 4999.0 );
                                agcBlock.setBiQuads( AGC_FILTER_CH1_DEFAULT );
                                break;

                            case 2:
                                agcBlock.setEnable( false );
                                agcBlock.setSetPoint( -13.0 );
                                agcBlock.setAttack( 499.0 );
                                agcBlock.setRelease( 4999.0 );
                                agcBlock.setBiQuads( AGC_FILTER_CH2_DEFAULT );
                                break;

                            case 3:
                                agcBlock.setEnable( true );
                                agcBlock.setSetPoint( -13.0 );
                                agcBlock.setAttack( 320.0 );
                                agcBlock.setRelease( 512.0 );
                                agcBlock.setBiQuads( AGC_FILTER_CH3_DEFAULT );
                                break;

                            default:
                                break;
                        }
                        break;

                    // Input trim EQ is zeroed and also set to a flat response, which the output
                    // trim EQ case below does not do.
                    case TRIM_EQ_AUDIO_CONTROL:
                        TrimEQController trimBlock = (TrimEQController)
                            block;
                        trimBlock.setLowGain( 0.0 );
                        trimBlock.setMidGain( 0.0 );
                        trimBlock.setHighGain( 0.0 );
                        trimBlock.setFlatResponse();
                        break;

                    // Input faders start at 0 within -60 to 0, unmuted; output faders use the same
                    // range but start at -20.
                    case FADER_AUDIO_CONTROL:
                        FaderController faderBlock = (FaderController) block;
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for Input FADER_AUDIO_CONTROL");
                        }
                        faderBlock.setGain(0.0);
                        faderBlock.setMinGain(-60.0);
                        faderBlock.setMaxGain(0.0);
                        faderBlock.setFadeRate(20.0);
                        faderBlock.setMute(false);
                        break;

                    case PAGING_AUDIO_CONTROL:
                        PagingController pageBlock = (PagingController) block;
                        // The array from getPagingRouter is filled in place and then passed back
                        // through setPagingRouter, so its length decides how many routing entries
                        // are written. For index 2 the mask is 4 and 0 & 4 is 0, so that entry is
                        // false.
                        boolean[] pagingRouter = pageBlock.getPagingRouter();
                        for ( int inputChannelIndex = 0;
                              inputChannelIndex < pagingRouter.length;
                              inputChannelIndex++ )
                        {
                            int mask = 1 << inputChannelIndex;
                            // Default routing mask is empty: no output is paged.
                            pagingRouter[ inputChannelIndex ] =
                                (0 & mask) != 0;
                        }
                        pageBlock.setPagingRouter( pagingRouter );
                        // Push-to-talk is enabled, but the block is marked as having no
                        // push-to-talk and its state is off. The paging input is the last input
                        // channel, for example index 3 with four inputs.
                        pageBlock.setOptiVoiceEnable( false );
                        pageBlock.setHasPushToTalk( false );
                        pageBlock.setPushToTalkEnable( true );
                        pageBlock.setPushToTalkState( false );
                        pageBlock.setPagingInputChannel(
                            getNumberOfAudioInputChannels() - 1 );
                        pageBlock.setPagingOverMusicLevel( 0.0 );
                        pageBlock.setDuckingDepth( -30.0 );
                        pageBlock.setAttack( 4.0 );
                        pageBlock.setRelease( 2048.0 );
                        pageBlock.setHold( 1024.0 );

                        break;

                    case ANALOG_INPUT_GAIN_AUDIO_CONTROL:
                        AnalogInputGainController aigBlock = (
                            AnalogInputGainController) block;
                        // Phantom power is both offered and switched on only for page channels.
                        // Page channels get a 0 to 60 gain range and other channels -50 to 30, and
                        // both start at 0.
                        aigBlock.setHasPhantom(pageChannel);
                        aigBlock.setPhantom(pageChannel);
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for ANALOG_INPUT_GAIN_AUDIO_CONTROL");
                        }
                        if (pageChannel) { // Set to Mic Input
                            aigBlock.setGain(0.0);
                            aigBlock.setMinGain(0.0);
                            aigBlock.setMaxGain(60.0);
                        }
                        else { // Else Set to Line Input
                            aigBlock.setGain(0.0);
                            aigBlock.setMinGain(-50.0);
                            aigBlock.setMaxGain(30.0);
                        }
                        break;
                }
            }
        }

        // Each output chain gets the same values, since nothing in this loop depends on
        // chainIndex.
        for ( int chainIndex = 0; chainIndex < signalProcessingKernel.getNumberOfChainsInGroup(
            AUDIO_OUTPUT_CHAIN ); chainIndex++ )
        {
            for ( Iterator iterator =
                      signalProcessingKernel.getOutputAudioControlChain(
                          chainIndex ).getIterator();
                  iterator.hasNext(); )
            {
                AudioControl block = (AudioControl) iterator.next();

                switch ( block.getBlockType() )
                {
                    case ROOM_EQ_AUDIO_CONTROL:

                        RoomEQController roomBlock = (RoomEQController) block;
                        roomBlock.setFlatResponse();
                        break;

                    case COMPRESSOR_AUDIO_CONTROL:
                        CompressorController comprBlock = (
                            CompressorController) block;
                        comprBlock.setEnable( true );
                        comprBlock.setThreshold( -6.0 );
                        comprBlock.setAttack( 162.0 );
                        comprBlock.setRelease( 2840.0 );
                        comprBlock.setCompressionRatio( 1.0 );
                        break;

                    case DYNAMIC_EQ_AUDIO_CONTROL:
                        DynamicEQController deqBlock = (DynamicEQController) block;
                        deqBlock.setEnable(false);
                        deqBlock.setAutoOperatingMode(true);
                        deqBlock.setOffset(-1);
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for DYNAMIC_EQ_AUDIO_CONTROL");
                        }
                        deqBlock.setGain(0.0);
                        break;

                    // Unlike the input chains, setFlatResponse isn't called here; only the three
                    // band gains are zeroed.
                    case TRIM_EQ_AUDIO_CONTROL:
                        TrimEQController trimBlock = (TrimEQController) block;
                        trimBlock.setLowGain( 0.0 );
                        trimBlock.setMidGain( 0.0 );
                        trimBlock.setHighGain( 0.0 );
                        break;

                    case FADER_AUDIO_CONTROL:
                        FaderController faderBlock = (FaderController) block;
                        faderBlock.setMinGain( -60.0 );
                                faderBlock.setMaxGain( 0.0 );
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for Output FADER_AUDIO_CONTROL");
                        }
                        faderBlock.setGain( -20.0 );
                        faderBlock.setFadeRate( 20.0 );
                        faderBlock.setMute( false );
                        break;

                    // The router is sized to the input count, then input 0 is enabled and made
                    // active while every other input is disabled; with 4 inputs the enabled flags
                    // end up true, false, false, false. Input 0 is enabled before
                    // setActiveInput(0) is called, and the minimum number of enabled inputs is
                    // then set to 1.
                    case ROUTER_AUDIO_CONTROL:
                        RouterController routerBlock = (RouterController) block;
                        routerBlock.setNumberOfInputs(
                            getNumberOfAudioInputChannels() );
                        for ( int inputChannelIndex = 0;
                              inputChannelIndex <
                              getNumberOfAudioInputChannels();
                              inputChannelIndex++ )
                        {
                            if (debug_router)
                                System.out.println("FS4.init(ROUTER_AUDIO_CONTROL) .. call setEnabledInput");
                            if ( inputChannelIndex == 0 ) { // Set to first
                                                            // input.
                                routerBlock.setEnabledInput( 0, true );
                                if (debug_router)
                                    System.out.println("FS4.init (ROUTER_AUDIO_CONTROL) .. call setActiveInput");
                                routerBlock.setActiveInput( 0 );
                            }
                            else {
                                routerBlock.setEnabledInput(
                                    inputChannelIndex, false );
                            }
                        }
                        routerBlock.setMinimumEnabledInputs( 1 );
                        break;

                    case ANALOG_OUTPUT_GAIN_AUDIO_CONTROL:
                        AnalogOutputGainController aogBlock = (
                            AnalogOutputGainController) block;
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for ANALOG_OUTPUT_GAIN_AUDIO_CONTROL");
                        }
                        // Amplifier output analog gain starts at 26, while the line out and music
                        // on hold outputs below start at 0.
                        aogBlock.setGain( 26.0 );
                        break;

                    case AUX_PAGE_ZONE_AUDIO_CONTROL:
                        AuxPageZoneController apzBlock = (
                            AuxPageZoneController) block;
                        apzBlock.setPageGain(-20.0);
                        apzBlock.setPageToZoneEnable(false);
                        break;
                }
            }
        }

        // Sense microphone chains reuse the input detector values and mark their analog input as
        // having phantom power, whereas the direct in chains below mark theirs as not having it;
        // both start at gain 0.
        if ( !getAutoVolumeCapability() )
            /* Do Nothing */;
        else
            for ( int i=0; i < signalProcessingKernel.getNumberOfChainsInGroup( SENSE_MICROPHONE_CHAIN );
                  i++ )
                for ( Iterator iterator =
                          signalProcessingKernel.getSenseMicrophoneControlChain(
                              i ).getIterator();
                      iterator.hasNext(); )
                {
                    AudioControl block = (AudioControl) iterator.next();

                    switch ( block.getBlockType() )
                    {
                      case DETECTOR_AUDIO_CONTROL:
                        DetectorController sdBlock = (DetectorController) block;
                        sdBlock.setThreshold( -60.0 );
                        sdBlock.setMinThreshold( -80.0 );
                        sdBlock.setMaxThreshold( -20.0 );
                        break;

                      case ANALOG_INPUT_GAIN_AUDIO_CONTROL:
                        AnalogInputGainController aigBlock = (AnalogInputGainController)block;
                        aigBlock.setHasPhantom( true );
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for ANALOG_INPUT_GAIN_AUDIO_CONTROL for SenseMics");
                        }
                        aigBlock.setGain(0.0);
                        break;

                    }
                }

        if ( !getDirectInCapability() )
            /* Do Nothing */;
        else
            for ( int i=0; i < signalProcessingKernel.getNumberOfChainsInGroup( DIRECT_IN_CHAIN );
                  i++ )
                for ( Iterator iterator =
                          signalProcessingKernel.getDirectInControlChain(
                              i ).getIterator();
                      iterator.hasNext(); )
                {
                    AudioControl block = (AudioControl) iterator.next();

                    switch ( block.getBlockType() )
                    {
                      case ANALOG_INPUT_GAIN_AUDIO_CONTROL:
                        AnalogInputGainController aigBlock = (AnalogInputGainController)block;
                        aigBlock.setHasPhantom( false );
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for ANALOG_INPUT_GAIN_AUDIO_CONTROL for DirectIn");
                        }
                        aigBlock.setGain(0.0);

                        break;
                    }
                }

        if ( !getLineOutCapability() )
            /* Do Nothing */;
        else
            for ( int i=0; i < signalProcessingKernel.getNumberOfChainsInGroup( LINE_OUT_CHAIN );
                  i++ )
                for ( Iterator iterator =
                          signalProcessingKernel.getLineOutControlChain(
                              i ).getIterator();
                      iterator.hasNext(); )
                {
                    AudioControl block = (AudioControl) iterator.next();

                    switch ( block.getBlockType() )
                    {
                      case ANALOG_OUTPUT_GAIN_AUDIO_CONTROL:
                        AnalogOutputGainController aogBlock = (AnalogOutputGainController)block;
                        if (debug_gain) {
                            System.out.println("\n   Set Gain for ANALOG_OUTPUT_GAIN_AUDIO_CONTROL for LineOut");
                        }
                        aogBlock.setGain( 0.0 );

                        break;

                      case ROUTER_AUDIO_CONTROL:
                        RouterController routerBlock = (RouterController)block;
                        // Size the router input
                        routerBlock.setNumberOfInputs( getNumberOfAmplifierOutputChannels() );
                        if (debug_router)
                            System.out.println("FS4.init line out (ROUTER_AUDIO_CONTROL) .. call setEnabledInput");
                        routerBlock.setEnabledInput( 0, true );
                        if (debug_router)
                            System.out.println("FS4.init line out (ROUTER_AUDIO_CONTROL) .. call setActiveInput");
                        routerBlock.setActiveInput( 0 );
                        break;
                    }
                }

        if ( !getMusicOnHoldCapability() )
            /* Do Nothing */;
        else
            for ( int i=0; i < signalProcessingKernel.getNumberOfChainsInGroup( MUSIC_ON_HOLD_CHAIN );
                  i++ )
                for ( Iterator iterator =
                          signalProcessingKernel.getMusicOnHoldControlChain(
                              i ).getIterator();
                      iterator.hasNext(); )
                {
                    AudioControl block = (AudioControl) iterator.next();

                    switch ( block.getBlockType() )
                    {
                      case ANALOG_OUTPUT_GAIN_AUDIO_CONTROL:
                        AnalogOutputGainController aogBlock = (
                            AnalogOutputGainController) block;
                        if (debug_gain)
                            System.out.println("\n   Set Gain for ANALOG_OUTPUT_GAIN_AUDIO_CONTROL for MusicOnHold");
                        aogBlock.setGain( 0.0 );
                        break;

                      case ROUTER_AUDIO_CONTROL:
                        // The music on hold router is sized to the input count and made active on
                        // input 0, with no setEnabledInput call here, unlike the output and line
                        // out routers.
                        RouterController routerBlock = (RouterController) block;
                        routerBlock.setNumberOfInputs(
                            getNumberOfAudioInputChannels() );
                        if (debug_router)
                            System.out.println("FS4.init moh (ROUTER_AUDIO_CONTROL) .. call setActiveInput");
                        routerBlock.setActiveInput( 0 );
                        routerBlock.setMinimumEnabledInputs( 1 );
                        break;
                    }
                }

        if ( !hasAuxPageHandler() )
            /* Do Nothing */;
        else
        {
            auxPageHandler.setPushToTalkEnabled(false);
            auxPageHandler.setMode(2);
            auxPageHandler.setPageControlConnectionIndex(
                -1);
        }

        // Uses the same top-of-range split as pageChannel. With 4 inputs and 1 paging channel,
        // channels 0 to 2 become line inputs with a -110 to 30 abstract gain range and channel 3 a
        // paging mic input with -60 to 60, all starting at 0. These abstract ranges differ from
        // the analog block ranges set above (-50 to 30 and 0 to 60). audioInputChannels and the
        // three abstract gain arrays need at least getNumberOfAudioInputChannels entries.
        for ( int channelIndex = 0;
              channelIndex < getNumberOfAudioInputChannels();
              channelIndex++ )
        {
            if ( channelIndex < getNumberOfAudioInputChannels() -
                getNumberOfPagingChannels() )
            {
                audioInputChannels[ channelIndex ].setConnectionState(
                    AUDIO_LINE_INPUT_CONNECTION_TYPE );
                abstractMinGain[ channelIndex ] = -110.0;
                abstractGain[ channelIndex ] = 0.0;
                abstractMaxGain[ channelIndex ] = 30.0;
            }
            else
            {
                audioInputChannels[ channelIndex ].setConnectionState(
                    AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE );
                abstractMinGain[ channelIndex ] = -60.0;
                abstractGain[ channelIndex ] = 0.0;
                abstractMaxGain[ channelIndex ] = 60.0;
            }
        }

        scheduler.setMaxNumberOfScheduledEvents(64);

    }

    /**
     * Returns the State of the power mode switch on the H/W Amplifier.
     * FALSE = 100V
     * TRUE = 70V
     */
    public boolean getHardwarePowerModeState() {
        // Only output chain 0 is read; setPowerModeState writes the same mode into every output
        // channel's state block.
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(0);
        // All the hardware getters and setPowerModeState look the block up by
        // AMPLIFIER_CHANNEL_AUDIO_STATE with a second argument of 1. The cast throws
        // ClassCastException if the returned block isn't an AmplifierChannelState.
        AmplifierChannelState block = (AmplifierChannelState) chain.getAudioControlBlock(
            AMPLIFIER_CHANNEL_AUDIO_STATE,
              1);
        return block.getPowerModeState();
    }

    public boolean getHardwareAmplifierFault(int channelIndex) {
        // This reads the same block as getHardwarePowerModeState, but of the given output chain.
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        AmplifierChannelState block = (AmplifierChannelState) chain.getAudioControlBlock(
            AMPLIFIER_CHANNEL_AUDIO_STATE,
              1);

        return block.getAmplifierFault();
    }

    public boolean getOutputSignalPresent(int channelIndex) {
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        AmplifierChannelState block = (AmplifierChannelState) chain.getAudioControlBlock(
            AMPLIFIER_CHANNEL_AUDIO_STATE,
              1);

        return block.getSignalPresent();
    }

    public double getOutputSignalLevel(int channelIndex) {
        AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
        AmplifierChannelState block = (AmplifierChannelState) chain.getAudioControlBlock(
            AMPLIFIER_CHANNEL_AUDIO_STATE,
              1);

        return block.getSignalLevel();
    }

    // Amplifier Channel State
    /**
     * Fires a power mode state event when the state changes.
     * @param value true for 70V, false for 100V
     */
    public  void setPowerModeState(boolean value) {

        if ( debug_power )
        {
            System.out.print( "\n\n\nE4.setPowerModeState to <" + value +
                              "> from <" +
                              powerModeState + ">" );
            if ( value ) {
                System.out.println( "  {70V}" );
            }
            else {
                System.out.println( "  {100V}" );
            }

            System.out.println( "  Amp = " + this + "\n\n" );
        }
        // ceaseFire is computed before powerModeState is overwritten, so it is true when the new
        // value equals the old one. Volts and the per-channel blocks are still updated in that
        // case, and only the event is suppressed.
        boolean ceaseFire = ( powerModeState == value );
        powerModeState = value;
        int volts;
        double thresholdValue;
        // false selects 100 V with threshold -3.0, and true selects 70 V with threshold -6.0.
        if (!powerModeState) {
            volts = 100;
            thresholdValue = -3.0;
        }
        else {
            volts = 70;
            thresholdValue = -6.0;
        }

        setVolts( volts );
        if (debug_power) {
            System.out.println("  volts Squared  = <" + voltsSquared + ">");
            System.out.println("  thresholdValue = <" + thresholdValue + ">\n\n\n");
        }
        // Loops over the amplifier output channel count, not the output chain group size, and
        // writes the mode into each chain's state block.
        for (int channelIndex = 0; channelIndex < getNumberOfAmplifierOutputChannels(); channelIndex++) {
            AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
            AmplifierChannelState acs = (AmplifierChannelState) chain.getAudioControlBlock(
                AMPLIFIER_CHANNEL_AUDIO_STATE, 1);
            acs.setPowerModeState(powerModeState);
        }
        // For example, if the mode was false, calling with true twice fires the event on the first
        // call only.
        if ( !ceaseFire )
          firePowerModeStateSet();

    }


  /**
   * Gates the gain trace printouts in setupDefaultState; the router and power traces use separate
   * flags.
   */
  private boolean debug_gain = false;
}

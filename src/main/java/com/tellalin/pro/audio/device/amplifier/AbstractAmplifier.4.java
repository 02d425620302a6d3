package com.tellalin.pro.audio.device.amplifier;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.EQCard;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.BasicAmplifierChannel;
import com.tellalin.pro.audio.device.connector.BasicAudioInput;
import com.tellalin.pro.audio.device.connector.BasicJack;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.BasicZoneLinkFacade;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernelImpl;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkFacade;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkListener;
import com.tellalin.pro.audio.device.indicator.BasicSetIndicator;
import com.tellalin.pro.audio.device.indicator.DeviceIndicatorListener;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.io.BufferedWriter;
import java.io.IOException;

public abstract class AbstractAmplifier
	extends AbstractElectronicDevice
	implements Amplifier, ElvisDSPConstants, ElvisAuxFunctionsConstants
{

	protected boolean hasDirectInIndicator = false;
	protected boolean hasAudioInputIndicators = false;
	protected boolean hasAudioOutputIndicators = false;
	protected boolean hasSystemStatusIndicator = false;
	protected boolean hasStandbyIndicator = false;
	protected boolean isConstantVoltageDevice;
	protected SystemFeatures supportedSystemFeatures = new SystemFeaturesImpl();
	protected AmplifierChannel[] amplifierChannels;
	protected AudioInput[] audioInputChannels;
	protected DeviceConnection[] electronicControls;
	protected DeviceConnection lineOut = null;
	protected DeviceConnection controlOut = null;
	protected DeviceConnection networkConnection = null;
	protected DeviceConnection directIn = null;
	protected MusicOnHold musicOnHold = null;
	protected RoomSensor roomSensor = null;
	protected SignalProcessingKernel signalProcessingKernel = null;
	protected Scheduler scheduler = null;
	protected SetIndicator directInIndicator = null;
	protected SetIndicator[] audioInputIndicator = null;
	protected SetIndicator[] audioOutputIndicator = null;
	protected SetIndicator systemStatusIndicator = null;
	protected SetIndicator standbyIndicator = null;
	protected ZoneLinkFacade zoneLink = null;
	protected EQCard[] eqCardSlots = null;
	protected RouterController[] router;
	protected AmplifierChannelListener[] amplifierChannelListener = null;
	protected AudioControlListener[] audioBlockListener = null;
	protected DeviceConnectionListener[] remoteControlListener = null;
	protected DeviceConnectionListener[] audioInputListener = null;
	protected DeviceConnectionListener[] roomSensorListener = null;
	protected DeviceIndicatorListener[] audioInputIndicatorListener = null;
	protected DeviceIndicatorListener[] audioOutputIndicatorListener = null;
	protected boolean[] abstractGainLock = null;
	protected double[] abstractGain = null;
	protected double[] abstractMinGain = null;
	protected double[] abstractMaxGain = null;
	protected AuxPageHandler auxPageHandler;

	protected boolean debugConnectors = false;
	protected boolean debug_create = false;

	/** Tech sheet describing this amplifier. */
	protected AmplifierTechSheet techSheet;

	protected AudioControlChainDirector director;

	/** Describes the connectors for the AudioInputs, AmplifierChannels, etc.
	 */
	protected ConnectionMap connectionMap;

	protected boolean debug_aux_page = false;
	protected boolean debug_power = false;
	protected boolean dump_new_amp_features = true;
	protected boolean test_links = false;
	protected boolean reset_after_test_links = true;

	/**
	 * Writes the input, output and remote sections, then the signal processing kernel's section
	 * one level deeper. It needs preInit to have run first, because it reads the channel arrays
	 * and the kernel that preInit builds.
	 */
	public void writeConfigFile(BufferedWriter out, String indent)
	{
		int i;
		String newStr = indent + "    ";
		try {
			out.write(indent + "AudioInputChannels <" +
				this.getNumberOfAudioInputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAudioInputChannels(); i++) {
				if (this.audioInputChannels[i].getIsConnected() == true) {
					ElectronicDevice device = this.audioInputChannels[i].getDeviceConnectedTo();
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.audioInputChannels[i].getConnectionName() + ">\n");
					out.write(indent + "    Device Type      <" +
						device.getModelName() + ">\n");
					out.write(indent + "    System Device ID <" +
						device.getSystemDeviceID() + ">\n");
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.audioInputChannels[i].getConnectionName() + "> Unconnected\n");
				}
			}

			out.write(indent + "AmplifierOutputChannels <" +
				this.getNumberOfAmplifierOutputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				if (this.amplifierChannels[i].getIsConnected() == true) {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.amplifierChannels[i].getConnectionName() + ">\n");
					this.amplifierChannels[i].writeConfigFile(out, newStr);
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.amplifierChannels[i].getConnectionName() + "> Unconnected\n");
				}
			}

			// The remote controls are counted by output channel because preInit creates one REMOTE
			// jack per output channel, so electronicControls has that length.
			out.write(indent + "RemoteControls <" +
				this.getNumberOfAmplifierOutputChannels() + ">\n");
			for (i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				if (this.electronicControls[i].getIsConnected() == true) {
					ElectronicDevice device = this.electronicControls[i].getDeviceConnectedTo();
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.electronicControls[i].getConnectionName() + ">\n");
					out.write(indent + "    Device Type      <" +
						device.getModelName() + ">\n");
					out.write(indent + "    System Device ID <" +
						device.getSystemDeviceID() + ">\n");
				} else {
					out.write(indent + "  Channel [ " + (i + 1) + " ] name <" +
						this.electronicControls[i].getConnectionName() + "> Unconnected\n");
				}
			}
			// Flushed before the kernel writes, so everything above is already out on the writer
			// when the kernel's section starts.
			out.flush();

			this.signalProcessingKernel.writeConfigFile(out, newStr);

		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}

	/**
	    Powers up the amplifier, sets up the block map and attaches listeners.
	 */
	protected void postInit()
	{
		if (debug_power == true) {
			System.out.println("\n\nAbstractAmp.postInit\n");
		}

		// The power mode is set before the block map is built and before the listeners are
		// attached.
		setPowerModeState(true);

		if (debug_power == true) {
			System.out.println("\n\nAbstractAmp.postInit end\n");
		}

		// setupBlockMap uses the kernel that preInit created, so postInit only works after
		// preInit.
		signalProcessingKernel.setupBlockMap();
		attachListeners();
	}

	/**
	 * Called to attach a listener to all sub system components.
	 */
	public void attachListeners()
	{
		toggleAttachListeners(true);
	}

	/**
	 * Called to detach a listener from all sub system components.
	 */
	public void detachListeners()
	{
		toggleAttachListeners(false);
	}

	/**
	 * The same routine attaches and detaches, so the two stay symmetric. Each optional part is
	 * reached only under the capability check that also guards its creation in preInit. Without
	 * that check, a part that was never built would be used.
	 */
	protected void toggleAttachListeners(boolean attach)
	{
		attachAudioInputListeners(attach);
		attachAmplifierChannelListeners(attach);
		attachRemoteControlListeners(attach);
		attachIndicatorListeners(attach);
		attachSignalProcessingKernelListeners(attach);

		if (this.getHasMusicOnHold() == true) {
			attachMusicOnHoldListener(musicOnHold.getMusicOnHoldConnection(), attach);
		}
		if (getHasScheduler() == true) {
			attachSchedulerListener(attach);
		}
		if (getAutoVolumeCapability() == true) {
			attachRoomSensorListeners(attach);
		}

		if (getDirectInCapability() == true) {
			attachDirectInListener(directIn, attach);
		}
		if (getLineOutCapability() == true) {
			attachLineOutListener(lineOut, attach);
		}
		if (getControlOutCapability() == true) {
			attachControlOutListener(controlOut, attach);
		}
		if (getNetworkedControlCapability() == true) {
			attachNetworkListener(networkConnection, attach);
		}
		if (hasAuxPageHandler() == true) {
			attachAuxPageHandlerListener(auxPageHandler, attach);
		}

	}

	/**
	 * preInit reads these flags. They only take effect if this runs before preInit.
	 * hasStandbyIndicator is not set here, so it stays false unless a subclass sets it.
	 */
	protected void setFeatures()
	{
		isConstantVoltageDevice = true;
		classFunctionality = 3;

		hasDirectInIndicator 		= true;
		hasAudioInputIndicators 	= true;
		hasAudioOutputIndicators	= true;
		hasSystemStatusIndicator 	= true;

		// Feature slots are set by number: 2 to 10 and 12 to 15. Slot 11 is not touched here.
		supportedSystemFeatures.setFeature(2,
			getSchedulingCapability());
		supportedSystemFeatures.setFeature(3,
			getAutoVolumeCapability());
		supportedSystemFeatures.setFeature(4,
			getSourcePriorityCapability());
		supportedSystemFeatures.setFeature(5,
			getDynamicEQCapability());
		supportedSystemFeatures.setFeature(6,
			getAutoGainCapability());
		supportedSystemFeatures.setFeature(7,
			getOptiVoicePagingCapability());
		supportedSystemFeatures.setFeature(8,
			getRemotePowerCapability());
		supportedSystemFeatures.setFeature(9,
			getNetworkedControlCapability());
		supportedSystemFeatures.setFeature(10,
			getActiveEQCapability());
		supportedSystemFeatures.setFeature(12,
			getRemoteVolumeCapability());
		supportedSystemFeatures.setFeature(13,
			getMusicOnHoldCapability());
		supportedSystemFeatures.setFeature(14,
			getRemoteSourceSelectCapability());
		supportedSystemFeatures.setFeature(15,
			getMultiZonePagingCapability());

	}

	/**
	 * Builds one audio input per child of the "Audio Input Connectors" node. Each input gets one
	 * jack per grandchild, named and typed from that node.
	 */
	protected void constructConnectorsFromMap()
	{
		ConnectionNode inConnectors = connectionMap.getNode("Audio Input Connectors");
		int numberOfConnectors = inConnectors.getNumberOfChildren();

		// check number of knowns against number of configs
		int expectedNumberOfConnectors = getNumberOfAudioInputChannels();
		// The map must list exactly as many inputs as the device reports. Otherwise this throws
		// before any input is created. For example, a map with 3 inputs on a 4-input device is
		// rejected.
		if (expectedNumberOfConnectors != numberOfConnectors) {
			throw new IllegalArgumentException("Number of Inputs mismatched in map");
		}

		if (debug_create == true) {
			System.out.println("constructConnectorsFromMap: num audio = " + numberOfConnectors);
		}
		audioInputChannels = new AudioInput[expectedNumberOfConnectors];
		for (int i = 0; i < numberOfConnectors; i++) {
			ConnectionNode thisNode = inConnectors.getChild(i);
			int numJacks = thisNode.getNumberOfChildren();
			audioInputChannels[i] = new BasicAudioInput(numJacks);
			audioInputChannels[i].setConnectionName(thisNode.getName());
			audioInputChannels[i].setConnectionType(thisNode.getType());

			if (debug_create == true) {
				System.out.println("  Connection [" + i + "] " +
					audioInputChannels[i].getConnectionName() + ", type = " +
					audioInputChannels[i].getConnectionType() + ", " +
					"number of jacks = " + numJacks);
			}

			// The input was constructed with numJacks jacks, so j stays inside the jack array.
			DeviceConnection[] jack = audioInputChannels[i].getJacks();
			for (int j = 0; j < numJacks; j++) {
				ConnectionNode thisJack = thisNode.getChild(j);
				jack[j].setConnectionName(thisJack.getName());
				jack[j].setConnectionType(thisJack.getType());
				if (debug_create == true) {
					System.out.println("    Jack [" + j + "] " +
						jack[j].getConnectionName() + ", type = " +
						jack[j].getConnectionType());
				}
			}
		}
	}


    /**
       Sets up local data structures.
     */
  	protected void preInit()
    {
		if (debugConnectors == true) {
			System.out.println("\n\n----------------------------\n" +
				"Init Amplifier Configuration");
			System.out.println("----------------------------\n");
		}

		// This runs first, because audioInputChannels is built here from the connection map and
		// later steps size their arrays by input count.
		constructConnectorsFromMap();

		audioInputListener = new DeviceConnectionListener [getNumberOfAudioInputChannels()];

		amplifierChannels = new BasicAmplifierChannel [getNumberOfAmplifierOutputChannels()];
		amplifierChannelListener = new AmplifierChannelListener [getNumberOfAmplifierOutputChannels()];

		// One remote control jack per output zone. writeConfigFile relies on this length.
		electronicControls = new DeviceConnection[this.getNumberOfAmplifierOutputChannels()];
		remoteControlListener = new DeviceConnectionListener[this.getNumberOfAmplifierOutputChannels()];

		for (int i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
			electronicControls[i] = new BasicJack();
			electronicControls[i].setConnectionType(12);
			electronicControls[i].setConnectionName("REMOTE " + (i + 1));
		}

		if (this.getDirectInCapability() == true) {
			directIn = new BasicJack();
			directIn.setConnectionType(6);
			directIn.setConnectionName("DIRECT IN");
			if (this.hasDirectInIndicator == true) {
				directInIndicator = new BasicSetIndicator(2);
				directInIndicator.setIndicatorName("DirectInIndicator");
				directInIndicator.setSettingName(0, "(Off)    Contact Open");
				directInIndicator.setSettingName(1, "(Amber)  Contact Closed");
			}
		} else {
			// Without a direct-in jack, the indicator flag is cleared. That keeps the flag from
			// being true when directIn and its indicator are never created.
			hasDirectInIndicator = false;
		}

		if (this.getLineOutCapability() == true) {
			lineOut = new BasicJack();
			lineOut.setConnectionType(6);
			lineOut.setConnectionName("LINE OUT");
		}

		if (this.getControlOutCapability() == true) {
			controlOut = new BasicJack();
			controlOut.setConnectionType(6);
			controlOut.setConnectionName("CONTROL OUT");
		}

		if (this.getNetworkedControlCapability() == true) {
			networkConnection = new BasicJack();
			networkConnection.setConnectionType(13);
			networkConnection.setConnectionName("NETWORK");
		}

		if (this.hasAudioInputIndicators == true) {
			audioInputIndicator = new SetIndicator[getNumberOfAudioInputChannels()];
			audioInputIndicatorListener = new DeviceIndicatorListener[getNumberOfAudioInputChannels()];
			for (int i = 0; i < this.getNumberOfAudioInputChannels(); i++) {
				audioInputIndicator[i] = new BasicSetIndicator(4);
				// Indicator names count from 0, while connection names such as "ZONE 1" count from
				// 1.
				audioInputIndicator[i].setIndicatorName("AudioInput " + i + " Indicator");
				audioInputIndicator[i].setSettingName(0, "(Off)    No Signal level");
				audioInputIndicator[i].setSettingName(1, "(Yellow) Signal Level Marginal");
				audioInputIndicator[i].setSettingName(2, "(Green)  Signal Level Correct");
				audioInputIndicator[i].setSettingName(3, "(Red)    Signal Level High");
			}
		}

		// The power capacity is split evenly across the output channels.
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			amplifierChannels[i] = new BasicAmplifierChannel();
			// Example: a capacity of 400 over 4 output channels gives 100 per channel. With zero
			// channels, the loop body never runs, so the division is never reached.
			amplifierChannels[i].setElectricPowerCapacity(getElectricPowerCapacity()
				/ getNumberOfAmplifierOutputChannels());
			amplifierChannels[i].setConnectionName("ZONE " + (i + 1));
		}

		if (this.hasAudioOutputIndicators == true) {
			audioOutputIndicator = new SetIndicator[getNumberOfAmplifierOutputChannels()];
			audioOutputIndicatorListener = new DeviceIndicatorListener[getNumberOfAmplifierOutputChannels()];
			for (int i = 0; i < this.getNumberOfAmplifierOutputChannels(); i++) {
				audioOutputIndicator[i] = new BasicSetIndicator(3);
				audioOutputIndicator[i].setIndicatorName("AudioOutput " + i + " Indicator");
				audioOutputIndicator[i].setSettingName(0, "(Off)    No Signal");
				audioOutputIndicator[i].setSettingName(1, "(Red)    Failure");
				audioOutputIndicator[i].setSettingName(2, "(Green)  Signal");
			}
		}

		// The slots are only allocated here; no EQ card is placed in them.
		if (this.getEQCardCapability() == true) {
			eqCardSlots = new EQCard[getNumberOfAmplifierOutputChannels()];
		}

		if (this.hasSystemStatusIndicator == true) {
			systemStatusIndicator = new BasicSetIndicator(3);
			systemStatusIndicator.setIndicatorName("SystemStatusIndicator");
			systemStatusIndicator.setSettingName(0, "(Off)      No Signal, No Fault");
			systemStatusIndicator.setSettingName(1, "(Green)    Signal, No Fault");
			systemStatusIndicator.setSettingName(2, "(Red)      Fault");
		}

		if (this.hasStandbyIndicator == true) {
			standbyIndicator = new BasicSetIndicator(2);
			standbyIndicator.setIndicatorName("StandbyIndicator");
			standbyIndicator.setSettingName(0, "(Off)    System On");
			standbyIndicator.setSettingName(1, "(On)     Standby");
		}

		if (debug_create == true) {
			techSheet.dump();
			director.dump();
			supportedSystemFeatures.dump();
		}

		// The kernel is built from director and techSheet, so both must be assigned before preInit
		// reaches this line. Everything below that touches blocks or chains depends on it.
		signalProcessingKernel = new SignalProcessingKernelImpl(director, techSheet);

		// One listener slot per kernel block, so this must follow the kernel's creation.
		audioBlockListener = new AudioControlListener[signalProcessingKernel.getNumberOfBlocks()];

		router = new RouterController [getNumberOfAmplifierOutputChannels()];
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(i);
			// The block found at (12, 1) in each output chain is cast to RouterController. If that
			// block is any other type, the cast throws ClassCastException and preInit stops here.
			AudioControl block = chain.getAudioControlBlock(12, 1);
			router[i] = (RouterController) block;
			// Each zone's router gets one input per audio input channel.
			router[i].setNumberOfInputs(getNumberOfAudioInputChannels());
		}

		if (this.getHasMusicOnHold() == true) {
			musicOnHold = new MusicOnHoldImpl();
		}
		if (this.getHasScheduler() == true) {
			scheduler = new SchedulerImpl();
		}
		if (this.getAutoVolumeCapability() == true) {
			roomSensor = new RoomSensorImpl(getNumberOfAmplifierOutputChannels());
			roomSensorListener = new DeviceConnectionListener[getNumberOfAmplifierOutputChannels()];
		}

		if (getLinkedControlCapability() == true) {
			if (dump_new_amp_features == true) {
				System.out.println("\nAmplifier LinkedControlCapability = [" +
					getLinkedControlCapability() + "]");
			}

			zoneLink = new BasicZoneLinkFacade(signalProcessingKernel);
		}

		// Gain lock, gain and gain limits are kept per audio input. All start at false or 0.0
		// until set elsewhere.
		abstractGainLock = new boolean[getNumberOfAudioInputChannels()];
		abstractGain = new double[getNumberOfAudioInputChannels()];
		abstractMinGain = new double[getNumberOfAudioInputChannels()];
		abstractMaxGain = new double[getNumberOfAudioInputChannels()];

		if (this.hasAuxPageHandler() == true) {
			if (dump_new_amp_features == true) {
				System.out.println("Amplifier MultiZonePagingCapability = [" +
					getMultiZonePagingCapability() + "]\n");
			}

			auxPageHandler = new BasicAuxPageHandler(getNumberOfAmplifierOutputChannels());
			auxPageHandler.setPushToTalkEnabled(false);
			// Push to talk starts off, every zone is mapped to paging, and every zone starts with
			// a page gain of 0.0.
			auxPageHandler.setMode(2);
			for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
				auxPageHandler.setZoneMap(i, true);
				auxPageHandler.setPageGain(i, 0.0);
			}
			if (debug_aux_page == true) {
				auxPageHandler.dump();
			}
		}

		// The test is guarded by the same capability that creates zoneLink above, so zoneLink is
		// set whenever this runs. The listener is removed again once the test returns.
		if (test_links == true && getLinkedControlCapability() == true) {
			ZoneLinkListener listener = createZoneLinkListener();
			zoneLink.addListener(listener);
			zoneLink.test(reset_after_test_links);
			zoneLink.removeListener(listener);
		}
	}
}

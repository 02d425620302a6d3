package com.tellalin.pro.audio.device.amplifier;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.Protocol;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.control.ElectronicControlFactory;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.util.Iterator;
import java.util.Vector;

/**
 * Amplifier - Abstract Class.
 */
public abstract class AbstractAmplifier extends AbstractElectronicDevice 
																				implements Amplifier, 
																						ElvisDSPConstants,
																						ElvisAuxFunctionsConstants {

	/**
	 * amplifierChannels - the connectors for each amplifier channel
	 */
	protected AmplifierChannel[] amplifierChannels;

	/**
	 * audioInputChannels - the audio input connectors of the amplifier
	 */
	protected AudioInput[] audioInputChannels;

	/**
	 * electronicControls - the devices that remotely control each amplifier channel
	 */
	protected DeviceConnection[] electronicControls;

	/**
	 *  signal processing
	 */
	protected RoomSensor roomSensor = null;
	protected SignalProcessingKernel signalProcessingKernel = null;

	/**
	 * router - the input switching for each amplifier channel
	 */
	protected RouterController[] router;


	/**
	 * amplifierListeners - all the listeners to the amplifier
	 */
	protected transient Vector amplifierListeners = new Vector();
	
	/**
	 * Debug flags
	 */
	protected boolean debugConnectors = false;
	protected boolean debug_compatibility = false;
	protected boolean debug_router = false;
	protected boolean debug_set_connections = false;

	protected ConnectionMap connectionMap;


	/**
	 * Dry run only: it works on its own lists of sources and channel indices and connects nothing.
	 * Null or empty input always fits. It places the most constrained source first, which avoids
	 * using up a channel that only that source could take.
	 */
	public boolean canAccommodateInputSources(ElectronicSource[] sources) {

		// can always accomodate zero sources
		if (sources == null) {
			return true;
		}
		if (sources.length == 0) {
			return true;
		}


		if (debug_compatibility) {
			System.out.println("\n\n\n\n.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n");
			System.out.println("Amplifier.canAccommodateInputSources");
		}


		// original list:
		Vector uniqueSources = new Vector();
		ElectronicSource source;

		// Only add sources to the amplifier that are not already connected
		for (int m=0; m<sources.length; m++) {

			source = sources[m];
			// Sources already attached to an input take no new channel, so they are left out of
			// the count and the matching below.
			if (isInAudioInputList(source) == false) {
				if (debug_compatibility) {
					System.out.println("  Add <" + source.getModelName() + "> to new list");
				}
				uniqueSources.add(source);
			} 
			else {
				if (debug_compatibility) {
					System.out.println("  <" + source.getModelName() + "> already connected");
				}
			}
		}

		// See if the new set can be accomodated:
		if (uniqueSources.size() > getNumberOfUnusedAudioInputChannels()) {
			if (debug_compatibility) {
				System.out.println("  No room left, abort");
			}
			return false;
		}


		// Now determine compatibility

		Vector availableChannels = getAvailableInputChannels();
		Integer iObject;

		if (debug_compatibility) {
			System.out.print("  Available channels: ");
			for (int chNum=0; chNum < availableChannels.size(); chNum++) {
				iObject = (Integer) (availableChannels.elementAt(chNum));
				System.out.print(" " + iObject.intValue());
			}
			System.out.println("");
		}

		//
		// The Algorithm:
		//
		// I. Find the most strict source, ie. the one that can fit the fewest
		//    input connectors.  This is the one we should connect first.
		//
		// II. Find a connector that supports this source without violating the
		//     whole thing.  If we find one, connect the most strict source to it.
		//     If we fail to find one, fail and abort.
		//
		// III.Remove the newly used connector from the list of available connectors.
		//
		// IV. Remove the newly connected source from the list of sources to connect.
		//
		// V.  If the number of sources yet to connect is zero, then WIN, else
		//     Return to I.
		//

		// Iterate until success or failure.
		while (uniqueSources.size() > 0) {

			if (debug_compatibility) {
				System.out.print("  Available channels: ");
				for (int chNum=0; chNum < availableChannels.size(); chNum++) {

					iObject = (Integer) (availableChannels.elementAt(chNum));
					System.out.print(" " + iObject.intValue());
				}
				System.out.println("");
			}

			// Step I - find the most strict source of the set

			if (debug_compatibility) {
				System.out.println("\n  Locate most strict source of set: " + uniqueSources.size());
			}
			// loop through the list of unique sources, find the 
			// one that can fit into the fewest channels without conflict
			int minCompatible = Integer.MAX_VALUE;
			ElectronicSource bestSource = (ElectronicSource) uniqueSources.firstElement();

			int sourceIndex = 0;
			Iterator srcs = uniqueSources.iterator();
			while (srcs.hasNext()) {

				source = (ElectronicSource)(srcs.next());
				// Counts only the channels still free in this pass. A zero means no remaining
				// channel takes this source, so the whole set is rejected.
				int num = getNumCompatibleInputChannels(source, availableChannels);
				if (debug_compatibility) {
					System.out.println("  source <" + source.getModelName() + 
							"> fits into " + num + " connectors");
				}

				// abort if the source does not fit anywhere
				if (num == 0) {
					if (debug_compatibility) {
						System.out.println("  No room for this source, abort");
					}
					return false;
				}

				// Strict less-than: among sources with the same count, the earliest one in the
				// list is chosen.
				if (num < minCompatible) {
					minCompatible = num;
					bestSource = source;
				}
				sourceIndex++;
			}


			// Step II - Find a connector that can accept the "best" source

			int thisChannel = getCompatibleInputChannel(bestSource, availableChannels);
			if (debug_compatibility) {
				System.out.println("\n  after search, source <" + bestSource.getModelName() + 
						"> has fewest options, using channel: " + thisChannel);
			}

			// The chosen source had at least one compatible channel in this pass, so this returns
			// the lowest such index in list order.
			if (thisChannel < 0) {
				if (debug_compatibility) {
					System.out.println("  selected channel cannot support, abort");
				}
				return false;
			}


			// Step III - Remove the newly used connector 

			// remove the selected connector from the list,
			// so now it cannot be used anymore
			if (debug_compatibility) {
				System.out.println("  remove channel " + thisChannel + " from available list");
			}


			// The loop breaks right after removing the entry, so the iterator is never advanced
			// after the Vector has changed.
			Iterator channels = availableChannels.iterator();
			while (channels.hasNext()) {
				iObject = (Integer)(channels.next());
				if (iObject.intValue() == thisChannel) {
					availableChannels.remove(iObject);
					if (debug_compatibility) {
						System.out.println("  channel " + thisChannel + " removed");
					}
					break;
				}
			}

			// Step IV - remove the newly used source from the unique sources list
			if (debug_compatibility) {
				System.out.println("  remove source <" + bestSource + "> from list");
			}
			// remove(Object) drops only the first equal entry. A source listed twice stays in once
			// and needs a second channel.
			uniqueSources.remove(bestSource);

			// BACK to top ...
		}

		if (debug_compatibility) {
			System.out.println("Amplifier.canAccommodateInputSources done");
			System.out.println(".!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n\n\n\n\n");
		}
		return true;
	}



	/**
	 * canAccommodateMinimumCapacity
	 */
	public boolean canAccommodateMinimumCapacity(double  minimumCapacity) {

		// Variable mode compares against the shared pool. Otherwise each channel gets an equal
		// share, e.g. 400 over 4 output channels gives 100 each. Bridged mode needs two unused
		// channels and a strictly greater capacity.
		if (getVariableModeCapability()) {
			return (getAvailableElectricPowerCapacity() >= minimumCapacity);
		} 
		else {
			// at least one free channel
			int unusedChannels = getNumberOfUnusedAudioInputChannels();
			if (unusedChannels <= 0)
				return false;
			if ((getElectricPowerCapacity() / getNumberOfAmplifierOutputChannels()) >= minimumCapacity) {
				return true;
			}
			if (getBridgedModeCapability()) {
				if (unusedChannels > 1) {
					if (getBridgedElectricPowerCapacity() > minimumCapacity)
						return true;
				}
			}
			return false;
		}
	}



	public Protocol[] getControlProtocols() {
		// Looked up by node name. A missing node gives an empty array, never null.
		ConnectionNode controlConnectors = connectionMap.getNode("Control Connectors");
		if (controlConnectors == null) {
			return new Protocol[0];
		}
		else {
			return controlConnectors.getProtocolList();
		}
	}



	/**
	 * setConnections - all the connections from the source to the loudspeaker
	 * and the control
	 * 
	 */
	public boolean setConnections(AmplifierChannel channel, ElectronicControl control, 
			ElectronicSource[] sources, Loudspeaker loudspeaker,
			SystemFeatures areaSysFeatures, double loudnessSetting) {

		// Order matters: sources must be attached to inputs before routing, because the router
		// step finds each input by source identity. Every source is enabled on the channel's
		// router, and the first one in the array becomes the active input.
		boolean status = false;

		if (debugConnectors) {
			System.out.println("\n\n----------------------------\n" +
					"Set Connections; Amplifier:");
			System.out.println("----------------------------\n" + getModelName() + 
					"\n----------------------------\n");
		}


		// get channel number
		int channelIndex = getChannelIndex(channel);
		if (debugConnectors) {
			System.out.println("\nAmplifier, setConnections:\n");
			System.out.println("  Channel [" + channelIndex + "]\n");
			if (control != null) {
				System.out.println("  Control <" + control.getModelName() + ">\n");
			}
			else {
				System.out.println("  Control is NULL\n");
			}

		}

		if (channelIndex == -1) {
			throw new IllegalArgumentException("Output Channel not found");
		}


		// For each source, set the input
		for (int m=0; m<sources.length; m++) {

			ElectronicSource source = sources[m];
			if (debugConnectors) {
				System.out.println("  Source <" + source.getModelName() + ">\n");
			}

			// ignore connected sources
			if (isInAudioInputList(source) == false) {

				// Takes the first free, enabled, compatible input in index order, which need not
				// match the assignment tested by canAccommodateInputSources. On failure, sources
				// attached earlier in this call stay attached.
				status = addToAudioInputList(source);
				if (status == false) {
					System.out.println("Attempted to add a source that the amp could not handle");
					return status;
				}

			}
		} // for


		// set the control, if there is one
		setElectronicControl(control, channelIndex);



		// set the amplifier's audio input switch 
		// for this output channel 
		for (int m=0; m<sources.length; m++) {

			ElectronicSource source = sources[m];
			int index = getAudioInputIndex(source);

			// Enable this input for Routing.
			if (debug_router) {
				System.out.println("AbAm.setConnections .. call setEnabledInput");
			}				
			// index comes from the inputs attached above or by an earlier call.
			router[channelIndex].setEnabledInput(index, true);

			// The first source becomes the active input.
			if (debug_router) {
				System.out.println("AbAm.setConnections .. call setActiveInput");
			}
			if (m == 0) {
				router[channelIndex].setActiveInput(index);
			}
		}

		// set the loudspeaker
		LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
		int tag = lf.getEQTag(loudspeaker);
		setSpeakerFamily(tag, channelIndex);    

		// NOW SET THE FEATURES for this area
		boolean addSenseMic = areaSysFeatures.getFeature(3);
		boolean setDynEQ = areaSysFeatures.getFeature(5);
		boolean setAutoLevel = areaSysFeatures.getFeature(6);
		boolean setOptiVoice = areaSysFeatures.getFeature(7);

		if (addSenseMic) {
			if (debug_set_connections) {
				System.out.println(" adding sense mic to channel " + channelIndex);
			}

			// make a control to store automatic volume setting
			ElectronicControlFactory cf = ElectronicControlFactory.theInstance();
			ModelKey micKey = cf.getSenseMicrophoneModelKey("SM");
			ElectronicControl mic = cf.createElectronicControl(micKey);
			addSenseMic(mic, channelIndex);

			// now set the auto-volume level
			AudioControlChain outChain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
			// A missing or absent block leaves the tracking level unchanged.
			AutoVolumeController avc = (AutoVolumeController)outChain.getAudioControlBlock(2, 1);
			if (avc != null)
				avc.setDbTrackingLevel(loudnessSetting);

		}

		// Without a kernel the DSP features below are skipped, but listeners are still told the
		// channel was set.
		if (signalProcessingKernel == null) {
			fireConnectionsSet(channelIndex);
			return true;
		}

		if (setDynEQ) {      

			AudioControlChain chain = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
			DynamicEQController deq = (DynamicEQController)chain.getAudioControlBlock(5, 1);
			if (deq != null) {
				if (debug_set_connections) {
					System.out.println(" set Dynamic EQ for channel " + channelIndex);
				}
				deq.setEnable(true);
			}
		}

		if (setAutoLevel) {

			if (debug_set_connections) {
				System.out.println(" set Auto Level for input channels");
			}

			for (int m=0; m<sources.length; m++) {
				ElectronicSource source = sources[m];
				int index = getAudioInputIndex(source);
				// Auto level is per input: each source's own input chain is changed, not the
				// output channel's.
				AudioControlChain chain = signalProcessingKernel.getInputAudioControlChain(index);
				AutomaticGainController agc = (AutomaticGainController)
				chain.getAudioControlBlock(3, 1);
				if (agc != null) {
					if (debug_set_connections) {
						System.out.println(" set Auto Level for input channel " + index);
					}
					agc.setEnable(true);
				}
			}
		}

		if (setOptiVoice) {
			// if there is a paging block, turn on opti-voice
			PagingController page = getPagingBlock();
			if (page != null) {
				if (debug_set_connections) {
					System.out.println(" set Opti Voice for channel " + channelIndex);
				}
				page.setOptiVoiceEnable(true);
			}
		}

		fireConnectionsSet(channelIndex);
		return true;
	}

	/**
	 * Listeners are called synchronously in registration order. A listener that throws stops the
	 * rest.
	 */
	public void fireConnectionsSet(int channelIndex) {

		AmplifierEvent event = new AmplifierEvent(this, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {

			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.connectionsSet(event);
		}
	}    



	/**
	 * Throws IllegalArgumentException for a bad index or an incompatible connection type. It does
	 * not check whether the channel is already connected or disabled, so it replaces whatever was
	 * attached.
	 */
	public void addElectronicSource(ElectronicSource source, int inputChannel) {

		verifyInputChannelIndex(inputChannel);

		if (audioInputChannels[inputChannel].isConnectorCompatible(
				source.getConnectionType()) == false) {

			throw new IllegalArgumentException("Source Type: " + 
					source.getConnectionType() +
					" is not compatible with this channel: " +
					inputChannel);
		} 

		audioInputChannels[inputChannel].setDeviceConnectedTo(source);
		if (debugConnectors) {
			System.out.println("   Done setting ConnectionType from source to: " + 
					source.getConnectionType());
		}

		fireElectronicSourceAdded(source, inputChannel);
	}

	public void fireElectronicSourceAdded(ElectronicSource source, int channelIndex) {

		AmplifierEvent event = new AmplifierEvent(this, source, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {

			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.electronicSourceAdded(event);
		}
	}

	/**
	 * Each channel's cap is the unused pool plus its own current draw. For example, 300 left plus
	 * 100 drawn gives a cap of 400. Idle channels are disabled once the draw of earlier channels
	 * reaches the total capacity, and re-enabled otherwise. Channels that draw power keep their
	 * disabled flag.
	 */
	public void adjustCapacity() {

		// can only adjust capacity in variable capacity mode
		if (!getVariableModeCapability())
			return;

		double totalPowerUsed = 0;
		double remainingCapacity = getAvailableElectricPowerCapacity();

		// adjust each channel's max capacity
		for (int channelNum=0; channelNum<amplifierChannels.length; channelNum++) {

			double powerUsed = amplifierChannels[channelNum].getPower();  // current channel use
			amplifierChannels[channelNum].setElectricPowerCapacity(remainingCapacity + powerUsed);

			if (powerUsed <= 0 && totalPowerUsed >= getElectricPowerCapacity())
				amplifierChannels[channelNum].setIsDisabled(true);

			if (powerUsed <= 0 && totalPowerUsed < getElectricPowerCapacity())
				amplifierChannels[channelNum].setIsDisabled(false);

			totalPowerUsed += powerUsed;
		}

	}




	/**
	 * Matches by reference, not equals().
	 */
	protected boolean isInAudioInputList(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			if (audioInputChannels[i].getDeviceConnectedTo() == source) {
				return true;
			}
		}
		return false;
	} 


	/**
	 * Returns false when no input is unconnected, enabled and compatible.
	 */
	protected boolean addToAudioInputList(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			// find the first unconnected channel
			if ( (audioInputChannels[i].getIsConnected() == false) && 
					(audioInputChannels[i].getIsDisabled() == false) ) {
				int sourceType = source.getConnectionType();
				// if incompatible, continue searching
				if (audioInputChannels[i].isConnectorCompatible(sourceType) == true) {

					// otherwise, add it
					// addElectronicSource does the rest
					if (debugConnectors) {
						if (source == null) {	  
							System.out.println("About to Add Input Source: " + "NULL" + " to channel " + i);
						}
						else {
							System.out.println("About to Add Input Source: " + 
									source.getModelName() + 
									" to channel " + i);
						}
						System.out.println("   setting ConnectionType from source to: " + 
								source.getConnectionType());
					}

					addElectronicSource(source, i);
					return true;
				}
			}
		}
		return false;
	} 

	/**
	 * Returns a new Vector of Integer indices, so callers may change it freely.
	 */
	protected Vector getAvailableInputChannels() {


		Vector availableChannels = new Vector();

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			// collect every unconnected, enabled channel
			if ( (audioInputChannels[i].getIsConnected() == false) && 
					(audioInputChannels[i].getIsDisabled() == false) ) {

				Integer iObject = new Integer(i);
				availableChannels.add(iObject);
			}
		}
		return availableChannels;
	}

	/**
	 * Returns the first compatible entry in list order, or -1 if none fits.
	 */
	protected int getCompatibleInputChannel(ElectronicSource source, Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// if incompatible, continue searching
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {

				return channelNumber;
			}
		}
		return -1;
	} 


	protected Vector getCompatibleInputChannels(ElectronicSource source, 
			Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		// returns a list of channel numbers 
		Vector compatibleChannels = new Vector();

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// if compatible
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {

				// add it
				Integer chObject = new Integer(channelNumber);	  
				compatibleChannels.add(chObject);
			}
		}
		return compatibleChannels;
	} 

	/**
	 * Must stay consistent with getCompatibleInputChannel, since the placement loop relies on a
	 * non-zero count meaning that call finds a channel.
	 */
	protected int getNumCompatibleInputChannels(ElectronicSource source, Vector availableChannels) {

		Integer iObject;

		int sourceType = source.getConnectionType();

		int numCompatible = 0;

		Iterator chs = availableChannels.iterator();
		while (chs.hasNext()) {

			iObject = (Integer)(chs.next());
			int channelNumber = iObject.intValue();

			// count the compatible channels
			if (audioInputChannels[channelNumber].isConnectorCompatible(sourceType) == true) {
				numCompatible++;
			}
		}
		return numCompatible;
	}

	/**
	 * Unlike the other index lookups, this throws IllegalArgumentException instead of returning
	 * -1.
	 */
	public int getChannelIndex(AmplifierChannel channel) {

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (amplifierChannels[i] == channel) {
				return i;
			}
		}
		throw new IllegalArgumentException("Output Channel not found");
	} 


	/**
	 * Lookup by source reference. Returns -1 if the source is on no input.
	 */
	protected int getAudioInputIndex(ElectronicSource source) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			if (audioInputChannels[i].getDeviceConnectedTo() == source) {
				return i;
			}
		}
		return -1;

	} // getAudioInputIndex


	protected int getAudioInputIndex(AudioInput connection) {

		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {

			if (audioInputChannels[i] == connection) {
				return i;
			}
		}
		return -1;

	} // getAudioInputIndex


	/**
	 * electronicControls is indexed by output channel.
	 */
	public int getRemoteControlIndex(DeviceConnection connection) {

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (electronicControls[i] == connection) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Sense mics are indexed by output channel. The capability check runs first, so roomSensor is
	 * touched only on auto-volume amplifiers.
	 */
	public int getSenseMicIndex(DeviceConnection connection) {

		// Return -1 if this is not an auto volume amp
		if (getAutoVolumeCapability() == false)
			return -1;

		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {

			if (roomSensor.getSenseMic(i) == connection) {
				return i;
			}
		}
		return -1;
	}


	protected void verifyOutputChannelIndex(int index) {

		// Valid range is 0 to the output channel count minus one.
		if ((index >= getNumberOfAmplifierOutputChannels()) || index < 0) {

			throw new IllegalArgumentException("Illegal Output Channel Index");
		}
	} 



	protected void verifyInputChannelIndex(int index) {

		// Valid range is 0 to the input channel count minus one.
		if ((index >= getNumberOfAudioInputChannels()) || index < 0) {

			throw new IllegalArgumentException("Illegal Input Channel Index");
		}
	}


} // AbstractAmplifier

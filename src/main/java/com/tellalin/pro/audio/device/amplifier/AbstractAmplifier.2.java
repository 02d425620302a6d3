package com.tellalin.pro.audio.device.amplifier;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.EQCard;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.SystemFeatures;
import com.tellalin.pro.audio.device.SystemFeaturesImpl;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public abstract class AbstractAmplifier extends AbstractElectronicDevice implements Amplifier, ElvisDSPConstants, ElvisAuxFunctionsConstants {
	protected boolean inBridgedMode;
	protected SystemFeatures supportedSystemFeatures = new SystemFeaturesImpl();
	protected AmplifierChannel[] amplifierChannels;
	protected AudioInput[] audioInputChannels;
	protected DeviceConnection[] electronicControls; // connections for control inputs
	protected RoomSensor roomSensor = null;
	protected SignalProcessingKernel signalProcessingKernel = null;
	protected SetIndicator[] audioInputIndicator = null; // optional. Null = device cannot drive the indicator lights
	protected SetIndicator[] audioOutputIndicator = null; // optional. Null = device cannot drive the indicator lights
	protected EQCard[] eqCardSlots = null;
	protected RouterController[] router;

	/**
	 * Transient, so listeners are not part of the serialized state.
	 */
	protected transient Vector amplifierListeners = new Vector();
	protected  boolean debug_features = false;
	protected  boolean debug_remote = false;

	protected AmplifierTechSheet techSheet;

	protected ConnectionMap connectionMap;

	protected  boolean debug_headroom = false;

	/**
	 * Places an EQCard in the slot of the given output channel and notifies
	 * the amplifier listeners. Does nothing if the amplifier has no EQ card
	 * capability or the same card is already in that slot.
	 *
	 * @param eqCard Represents a set of EQ values.
	 * @param channelIndex -- the channel the EQValues should be applied to,
	 */

	public void setEQCard(EQCard eqCard, int channelIndex) {
		// The index is checked before the capability, so a bad index is rejected even on
		// amplifiers without EQ cards.
		verifyOutputChannelIndex(channelIndex);
		if ((getEQCardCapability())  ) {
			// This is an identity comparison. Only the same card object suppresses the event; an
			// equal but distinct card replaces it and notifies listeners.
			if (eqCardSlots[channelIndex] == eqCard) {
				return;
			} else {
				eqCardSlots[channelIndex] = eqCard;
				fireEQCardSet(eqCard, channelIndex);
			}
		}
	}

	public void fireEQCardSet(EQCard eqCard, int channelIndex) {
		AmplifierEvent event = new AmplifierEvent(this, eqCard, channelIndex);
		for (int i = 0; i < amplifierListeners.size(); i++) {
			AmplifierListener al = (AmplifierListener) amplifierListeners.get(i);
			al.eqCardSet(event);
		}
	}

	public EQCard getEQCard(int channelIndex) {
		verifyOutputChannelIndex(channelIndex);
		if (getEQCardCapability() ) {
			return eqCardSlots[channelIndex];
		} else {
			return null;
		}
	}

	public double getAvailableCapacityLessHeadroom() {

		// the headroom factor is currently zero, so no capacity is reserved
		double headroom = this.getElectricPowerCapacity() * 0.0;
		double remainingCapacity = getAvailableElectricPowerCapacity() - headroom;

		if (debug_headroom)
			System.out.println("Available: headroom = <" + headroom + "> initial capacity = <" + getElectricPowerCapacity()
				+ "> remainingCapacity = <" + remainingCapacity + ">");

		// A negative remainder from getAvailableElectricPowerCapacity is reported as zero.
		if (remainingCapacity > 0)
			return remainingCapacity;
		else
			return 0;
	}

	public double getAvailableElectricPowerCapacity() {
		double remainingCapacity = getElectricPowerCapacity();
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			// Only enabled, connected channels draw from the total. Variable mode subtracts each
			// channel's actual power, and fixed mode subtracts each channel's rated capacity. The
			// result can go negative.
			if (!amplifierChannels[i].getIsDisabled() && amplifierChannels[i].getIsConnected()) {
				if (getVariableModeCapability())
					remainingCapacity = remainingCapacity - amplifierChannels[i].getPower();
				else
					remainingCapacity = remainingCapacity - amplifierChannels[i].getElectricPowerCapacity();
			}
		}
		return remainingCapacity;
	}

	public boolean getHasVariableMode() {
		return getVariableModeCapability();
	}
	public AmplifierChannel getOutputChannel(int channelIndex) {
		verifyOutputChannelIndex(channelIndex);
		return amplifierChannels[channelIndex];
	}

	public int getNumberOfUnusedAudioInputChannels() {
		// With no input array every input counts as unused. Connected or disabled inputs count as
		// used.
		if (audioInputChannels == null) {
			return getNumberOfAudioInputChannels();
		}
		int unusedChannels = getNumberOfAudioInputChannels();
		for (int i = 0; i < getNumberOfAudioInputChannels(); i++) {
			if (audioInputChannels[i].getIsConnected()) {
				unusedChannels--;
			} else if (audioInputChannels[i].getIsDisabled()) {
				unusedChannels--;
			}
		}
		return unusedChannels;
	}

	public SetIndicator getAudioInputIndicator(int channel) {
		verifyInputChannelIndex(channel);
		return audioInputIndicator[channel];
	}

	public SetIndicator getAudioOutputIndicator(int channel) {
		verifyOutputChannelIndex(channel);
		return audioOutputIndicator[channel];
	}

	public int getNumberOfUnusedAmplifierOutputChannels() {
		int unusedChannels = getNumberOfAmplifierOutputChannels();
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			// A channel counts as used when it is connected or disabled. The bridging check in
			// getAvailableChannel relies on this count.
			if (amplifierChannels[i].getIsConnected() || amplifierChannels[i].getIsDisabled()) {
				unusedChannels--;
			}
		}
		return unusedChannels;
	}

	/*
	 * get the "efficiency" rating of an Amplifier: this is basically how much
	 * watts you get out for every unit of currency put into the device.
	 */
	public double getEfficiency() {
		return (getElectricPowerCapacity()) / getPrice();
	}

	/** get the price per watt */
	public double getPricePerWatt() {
		return (getPrice()) / getElectricPowerCapacity();
	}

	/** get the price per zone */
	public double getPricePerZone() {
		return (getPrice()) / getNumberOfAmplifierOutputChannels();
	}

	/**
	 * estimate the price of the devices needed to put out the specified
	 * number of watts, considering the number of zones (channels) needed.
	 */
	public double getEstimatedPrice(double watts, int zones) {
		// Both unit counts are ceiling divisions and the larger one wins. Example: 4 channels, 500
		// W, 6 zones, 1200 watts: channelUnits is 2 and wattUnits is 3, so the price is that of
		// three devices. Zero output channels makes this integer division throw
		// ArithmeticException.
		int channelUnits = (zones / getNumberOfAmplifierOutputChannels());
		if (channelUnits * getNumberOfAmplifierOutputChannels() < zones)
			channelUnits++;
		int wattUnits = (int) (watts / getElectricPowerCapacity());
		if (wattUnits * getElectricPowerCapacity() < watts)
			wattUnits++;
		int units = channelUnits;
		if (wattUnits > channelUnits)
			units = wattUnits;
		return getPrice() * units;
	}

	/**
	 * number of devices to generate a certain number of watts
	 * as a fraction of this single device.
	 */
	public double getNumberOfUnitsNeeded(double watts) {
		// The need is rounded up to whole channels, then expressed as a fraction of one device.
		// Example: 4 channels and 400 W capacity give 100 W per channel. 250 W then needs 3
		// channels, so the result is 0.75.
		double wattsPerChannel = getElectricPowerCapacity() / getNumberOfAmplifierOutputChannels();
		int partialUnits = (int) (watts / wattsPerChannel);
		if (partialUnits * wattsPerChannel < watts)
			partialUnits++;
		double fractionalDevices = (double) partialUnits / getNumberOfAmplifierOutputChannels();
		boolean debug = false;
		if (debug) {
			System.out.println("getNumberOfUnitsNeeded; (" + getModelName()
                    + ") Watts: " + watts + ", wattsPerChannel " + wattsPerChannel
                    + ", partialUnits: " + partialUnits + ", fractionalDevices "
                    + fractionalDevices);
		}

		return fractionalDevices;
	}

	public void dumpState(boolean dumpKernel) {
		System.out.println("\n\n\n--------------------------------------------");
		System.out.println("\n        Model: " + getModelName());
		System.out.println("           Electric Power Capacity: " + getElectricPowerCapacity());
		System.out.println("           Number Of Audio Input Channels: " + getNumberOfAudioInputChannels());
		System.out.println("           Number Of Amplifier Output Channels: " + getNumberOfAmplifierOutputChannels());
		if (dumpKernel && (signalProcessingKernel != null)) {
			System.out.println("           Signal Processor Dump: ");
			signalProcessingKernel.dump("");
		}

		if (amplifierChannels == null) {
			return;
		}
		for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
			if (amplifierChannels[i].getIsConnected()) {
				System.out.println("\n\n           Channel [ " + (i + 1) + " ]");
				ElectronicControl c = getElectronicControl(i);
				if (c == null) {
					System.out.println("             < no control >");
				} else {
					System.out.println("             < " + c.getModelName() + " >");
				}
				amplifierChannels[i].dumpState();
				System.out.println("              Source Routing");
				// Router entries are indexed by output channel, and router input j is looked up as
				// audio input j.
				int activeInput = router[i].getActiveInput();

				for (int j = 0; j < router[i].getNumberOfInputs(); j++) {
					/* should we make this ONLY show the active and enabled
					 * inputs / sources?
					 */

					ElectronicSource s = getElectronicSource(j);
					String sName = " no source ";
					if (s == null) {
						sName = " no source ";
					} else {
						sName = s.getModelName();
					}
					if (j == activeInput) {
						System.out.println("                 Source [ " + j + " ]:  Active      < " + sName + " >");

					} else {
						if (router[i].getEnabledInput(j)) {
							System.out.println("                 Source [ " + j + " ]:  Enabled     < " + sName + " >");
						} else {
							System.out.println("                 Source [ " + j + " ]:  Not Enabled < " + sName + " >");
						}
					}
				}
			} else {
				if (amplifierChannels[i].getIsDisabled()) {
					System.out.println("           Channel [ " + (i + 1) + " ]: DISABLED");
				} else {
					System.out.println("           Channel [ " + (i + 1) + " ]: UNUSED");
				}
			}
		}
	}

	public void dumpState(BufferedWriter out) {
		try {
			out.write("        Model: " + getModelName() + "\n");
			out.write("           Electric Power Capacity: " + getElectricPowerCapacity() + "\n");
			out.write("           Number Of Audio Input Channels: " + getNumberOfAudioInputChannels() + "\n");
			out.write("           Number Of Amplifier Output Channels: " + getNumberOfAmplifierOutputChannels() + "\n");
			// The header is still written when there are no channels.
			if (amplifierChannels == null) {
				return;
			}
			for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
				if (amplifierChannels[i].getIsConnected()) {
					out.write("           Channel [ " + (i + 1) + " ]\n");
					amplifierChannels[i].dumpState(out);
					out.write("              Source Routing\n");
					int activeInput = router[i].getActiveInput();

					for (int j = 0; j < router[i].getNumberOfInputs(); j++) {
						/* should we make this ONLY show the active and enabled
						 * inputs / sources?
						 */

						if (j == activeInput) {
							out.write("                 Source [ " + j + " ]:  Active\n");

						} else {
							if (router[i].getEnabledInput(j)) {
								out.write("                 Source [ " + j + " ]:  Enabled\n");
							} else {
								out.write("                 Source [ " + j + " ]:  Not Enabled\n");
							}
						}
					}
				} else {
					if (amplifierChannels[i].getIsDisabled()) {
						out.write("           Channel [ " + (i + 1) + " ]: DISABLED\n");
					} else {
						out.write("           Channel [ " + (i + 1) + " ]: UNUSED\n");
					}
				}
			}
		} catch (IOException e) {
			// Write errors are only reported. The writer is neither flushed nor closed here, so
			// the caller owns it.
			System.err.println("IO exception thrown: " + e);
		}
	}

	public void dumpProperties() {
		if (productInfo != null) {
			productInfo.dumpProductProperties();
		}
		if (techSheet != null) {
			techSheet.dump();
		}
		if (connectionMap != null) {
			connectionMap.dump();
		}
	}

	public void dumpPropertiesToFile(BufferedWriter out) {
		if (productInfo != null) {
			productInfo.dumpProductPropertiesToFile(out);
		}
		try {
			out.write("\n  Number Of Audio Input Channels:        " + getNumberOfAudioInputChannels());
			out.write("\n  Number Of Amplifier Output Channels:   " + getNumberOfAmplifierOutputChannels());
			out.write("\n  Number Of Microphone Inputs:           " + getNumberOfMicInputChannels());
			out.write("\n  Number Of Paging Inputs:               " + getNumberOfPagingChannels());

			// Boolean capabilities are reported as counts of 0 or 1.
			int num = 0;
			if (getDirectInCapability())
				num = 1;
			out.write("\n  Number Of Direct Inputs:               " + num);
			num = 0;
			if (getLineOutCapability())
				num = 1;
			out.write("\n  Number Of Line Outputs:                " + num);

			num = 0;
			if (getHasMusicOnHold())
				num = 1;
			out.write("\n  Number Of Music On Hold Outputs:       " + num);

			out.write("\n  Electric Power Capacity:               " + getElectricPowerCapacity() + " [Electric Watts]");
			out.write("\n  Has Variable Watts per Channel:        " + getVariableModeCapability());
			out.write("\n  Has Bridged Mode:                      " + getBridgedModeCapability());
			if (getBridgedModeCapability()) {
				out.write("\n  Electric Power when in Bridged Mode:   " + getBridgedElectricPowerCapacity());
			}
			out.write("\n           Supported System Features: ");
		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
			// After a write failure the system features are not dumped.
			return;
		}
		supportedSystemFeatures.dump(out);
	}

	public AmplifierChannel[] getAmplifierChannels() {
		// The internal array itself is returned, so changes made by callers alter this amplifier.
		return amplifierChannels;
	}

	public AmplifierChannel getAvailableChannel(double powerNeeds) {
		// inspect the channels and return the first one available
		for (int channelNum = 0; channelNum < amplifierChannels.length; channelNum++)
		{
			AmplifierChannel channel = amplifierChannels[channelNum];
			if (channel.getIsAvailable())
			{
				if  (getVariableModeCapability())
				{
					// Give the channel the power it needs, or all that is left;
					// when the amplifier is fully used, disable the following channels.
					double availableCapacity = getAvailableElectricPowerCapacity();

					// In variable mode the channel is sized to exactly powerNeeds, or to whatever
					// capacity remains when that is less. Example: 1000 W capacity, 700 W already
					// taken by other channels, powerNeeds 500: the channel gets 300 W.
					double channelCapacity = powerNeeds;
					boolean fullyUsedAmp = availableCapacity < powerNeeds;
					if (fullyUsedAmp) {
						channelCapacity = availableCapacity;
					}
					channel.setElectricPowerCapacity(channelCapacity);
					// Once the remaining capacity is used up, every later channel is disabled so
					// this amplifier hands out no further channels.
					if (fullyUsedAmp) {
						for (int i = channelNum + 1; i < amplifierChannels.length; i++) {
							amplifierChannels[i].setIsDisabled(true);
						}
					}
					return channel;
				}
				else
				{
					// Bridging applies only when the request exceeds the channel's own capacity,
					// the model can bridge and at least two output channels are unused. The
					// bridged channel takes over the next channel, which is disabled.
					if ( powerNeeds > channel.getElectricPowerCapacity() && getBridgedModeCapability() && getNumberOfUnusedAmplifierOutputChannels() > 1)
					{
						channel.setElectricPowerCapacity(getBridgedElectricPowerCapacity());
						amplifierChannels[channelNum + 1].setIsDisabled(true);
						inBridgedMode = true;
					}

					// The channel is returned even when its capacity is below powerNeeds, so
					// callers must compare capacities themselves.
					return channel;
				}
			}
		}
		// Null means no channel reports itself available.
		return null;
	}

	public ElectronicSource getElectronicSource(int inputChannel) {
		verifyInputChannelIndex(inputChannel);
		// A null connection casts to null. Any connected device that is not an ElectronicSource
		// makes the cast throw ClassCastException.
		ElectronicSource s = (ElectronicSource) audioInputChannels[inputChannel].getDeviceConnectedTo();
		return s;
	}

	public AudioInput getAudioInput(int inputChannel) {
		verifyInputChannelIndex(inputChannel);
		return audioInputChannels[inputChannel];
	}

	public AudioInput[] getAudioInputs() {
		return audioInputChannels;
	}

	public DeviceConnection[] getElectronicControlConnections() {
		return electronicControls;
	}

	public DeviceConnection[] getSenseMics() {
		// Null when the amplifier has no room sensor.
		if (roomSensor == null) {
			return null;
		}
		return roomSensor.getSenseMics();
	}

	public boolean supportsFeatures(boolean[] features) {
		return supportedSystemFeatures.supports(features);
	}

	public boolean supportsFeatures(SystemFeatures systemFeatures) {
		boolean result = supportedSystemFeatures.supports(systemFeatures);
		if (debug_remote || debug_features)
		{
			System.out.println("\n\n\nAmplifier.supportsFeatures... " + getModelName() + ": result = " + result);
			supportedSystemFeatures.dump();
			System.out.println("\n");
		}
		return result;
	}

	public SystemFeatures getSystemFeatures() {
		return supportedSystemFeatures;
	}
}

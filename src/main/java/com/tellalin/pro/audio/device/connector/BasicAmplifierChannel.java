package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLotListener;
import com.tellalin.pro.math.MyMath;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Power is the sum of the lots' power, and load is derived from it as Z = V²/P. Listeners are told
 * after every change.
 */
public class BasicAmplifierChannel extends AbstractDeviceConnection implements AmplifierChannel {

	public BasicAmplifierChannel() {

		// The type indexes audioOutputConnectionTypeStrings at type minus 100 (here 3), so any new
		// type must be 100 or more and inside that table.
		connectionType = 103;
		connectionName = ConnectorConstants.audioOutputConnectionTypeStrings[connectionType - 100];

		isDisabled = false;
		// With the default of 5000, a 100 W requirement gives a load of 5000 / 100 = 50 ohms.
		voltsSquared = 5000.0;

		power = 0.0;
		load = 0.0;
		familyEQIndex = -1;
		zoneName = "";
	}

	// API

	/**
	 * Sets the volts squared to this AmplifierChannel to e. Also sets the load
	 * value to whatever the new value is according to its power and the Z = V2/W
	 * equation.
	 * 
	 * @param e
	 *            Volts squared.
	 */
	public void setVoltsSquared(double e) {

		// Exact double comparison. An unchanged value fires no event.
		if (voltsSquared == e)
			return; // "If you aren't changing the value, then why are you calling this method?"

		final Double old = new Double(voltsSquared);
		voltsSquared = e;
		final Double neu = new Double(voltsSquared);

		// Load is recomputed before this event fires, so listeners get the "load" event ahead of
		// the "voltsSquared" one.
		setLoad(calculateLoad()); // Load is dependent on also voltsSquared.

		firePropertyChanged("voltsSquared", old, neu);
	}

	/**
	 * Set the load that this AmplifierChannel sees.
	 * 
	 * @param l
	 *            New load value, in Ohms.
	 */
	public void setLoad(double l) {

		if (load == l)
			return; // "If you aren't changing the value, then why are you calling this method?"

		final Double old = new Double(load);
		load = l;
		final Double neu = new Double(load);

		firePropertyChanged("load", old, neu);
	}

	/**
	 * Set the power requiremeent by this AmplifierChannel.
	 * 
	 * @param p
	 *            New power requirement value.
	 */
	protected void setPower(double p) {

		if (power == p)
			return; // "If you aren't changing the value, then why are you calling this method?"

		final Double old = new Double(power);
		power = p;
		final Double neu = new Double(power);

		firePropertyChanged("power", old, neu);
	}

	/**
	 * fire property
	 */
	public void firePropertyChanged(String property, Double oldValue, Double newValue) {

		// One event object is shared by all listeners, which are called in registration order. The
		// size is re-read each pass, so a listener added during dispatch is also called.
		final AmplifierChannelEvent event = new AmplifierChannelEvent(this, property, oldValue, newValue);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.propertyChanged(event);
		}
	}


	/**
	 * Synchronize lots.
	 */
	public void syncLots() {

		// Power must be set first, because calculateLoad reads the power field rather than
		// recomputing it.
		setPower(calculatePower());
		setLoad(calculateLoad());
	}

	/**
	 * Get the total load of this AmplifierChannel.
	 * 
	 * @return Load in Ohms.
	 */
	public double getLoad() {
		return load;
	}

	/**
	 * Get the total power this AmplifierChannel sees.
	 * 
	 * @return Power in Watts.
	 */
	public double getPower() {
		return power;
	}

	/**
	 * Get the model name.
	 */
	public String getModelName() {

		// With no lots this returns "". Otherwise only the first lot's name is reported.
		if (loudspeakerModelLots.size() == 0)
			return "";

		final LoudspeakerModelLot lot = (LoudspeakerModelLot) loudspeakerModelLots.firstElement();

		return lot.getModelName();
	}

	/**
	 * Calculate the total electrical load on this AmplifierChannel (in Ohms).
	 * However, if the power requirement calculated is 0, 0 is returned.
	 * 
	 * @return Total electrical load, in Ohms, or 0.0 if the power requirement is
	 *         zero.
	 */
	protected double calculateLoad() {

		if (debug)
			System.out.println("Calculate Load");

		// Z = V*V/P
		double denominator = 0.0;

		// Example: 250 W over 5000 V² gives 0.05, and 1 / 0.05 = 20 ohms. With voltsSquared 0 and
		// power positive, the quotient is infinite and the result is 0.
		denominator = power / voltsSquared;

		// Zero power returns 0 instead of dividing by zero.
		if (denominator == 0.0)
			return 0.0;

		return 1.0 / denominator;

	}

	/**
	 * Calculate the total power this AmplifierChannel's loudspeaker model lots
	 * require to operate.
	 * 
	 * @return Power in Watts
	 */
	protected double calculatePower() {

		if (debug)
			System.out.println("Calculate Power");

		double powerUsed = 0.0;

		// Empty list gives 0 W.
		final Iterator lots = loudspeakerModelLots.iterator();
		while (lots.hasNext()) {

			final LoudspeakerModelLot lot = (LoudspeakerModelLot) lots.next();

			powerUsed += lot.getPower();
		}

		return powerUsed;
	}

	/**
	 * Whether or not this AmplifierChannel can connect to a connector of the
	 * given connection type.
	 * 
	 * @return Whether the given connection type equals this AmplifierChannel's.
	 */
	public boolean isConnectorCompatible(int t) {
		// Only an exact type match is compatible.
		return (t == connectionType);
	}

	// Debugging

	/**
	 * Prints State.
	 */
	public void dump() {
		dumpState();
	}

	// Downstream Devices

	/**
	 * Get the downstream devices.
	 * 
	 * @return Array of downstream devices.
	 */
	public ElectronicDevice[] getDownstreamDevices() {

		// Returns a new array, so changing it leaves the channel's list untouched.
		ElectronicDevice[] data = new ElectronicDevice[downstreamDevices.size()];

		data = (ElectronicDevice[]) downstreamDevices.toArray(data);

		return data;
	}

	/**
	 * Is this a downstream device.
	 * 
	 * @param d
	 *            Devce.
	 * @return Whether device d is a member of this AmplifierChannel.
	 */
	public boolean isDownstreamDevice(ElectronicDevice d) {

		return (downstreamDevices.contains(d));
	}

	/**
	 * Add a downstream device.
	 * 
	 * @param d
	 *            Device to add to this AmplifierChannel.
	 */
	public void addDownstreamDevice(ElectronicDevice d) {

		// Null is rejected, but duplicates are not checked, so a device can be listed twice.
		if (d == null)
			throw new IllegalArgumentException("Null Downstream Electronic Device");

		downstreamDevices.add(d);

		if (debug_remove) {
			System.out.println("\n\n##### Channel: addDownstreamDevice: " + d.getModelName() + "\n\n");
			dumpDownstream();
		}

		fireDownstreamDeviceAdded(d);

	}

	/**
	 * Add multiple downstream devices.
	 * 
	 * @param d
	 *            Devices to add to this AmplifierChannel.
	 */
	public void addDownstreamDevices(ElectronicDevice[] d) {

		// An empty array is rejected like null. Null elements inside it are added unchecked.
		if (d == null || d.length <= 0)
			throw new IllegalArgumentException("Null Downstream Electronic Devices");

		for (int i = 0; i < d.length; i++)
			downstreamDevices.add(d[i]);

		if (debug_remove) {
			System.out.println("\n\n##### Channel: addDownstreamDevice: " + d[0].getModelName() + "\n\n");
			dumpDownstream();
		}

		fireDownstreamDevicesAdded(d);
	}
	
	public void fireDownstreamDeviceAdded(ElectronicDevice d) {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this, d);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.downstreamDeviceAdded(event);
		}
	}

	public void fireDownstreamDevicesAdded(ElectronicDevice[] d) {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this, d);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.downstreamDevicesAdded(event);
		}

	}
	

	/**
	 * Remove a downstream device.
	 * 
	 * @param d
	 *            Device to remove from this AmplifierChannel.
	 */
	public boolean removeDownstreamDevice(ElectronicDevice d) {

		// Vector.remove drops only the first occurrence. The event fires only if something was
		// removed.
		final boolean deviceRemoved = downstreamDevices.remove(d);

		if (debug_remove) {
			System.out.println("\n\n##### Channel: removeDownstreamDevice: " + d.getModelName() + "\n\n");
			dumpDownstream();
		}

		if (deviceRemoved)
			fireDownstreamDeviceRemoved(d);

		return deviceRemoved;
	}

	/**
	 * Remove multiple downstream devices.
	 * 
	 * @param d
	 *            Devices to remove from this AmplifierChannel.
	 */
	public boolean removeDownstreamDevices(ElectronicDevice[] d) {

		// Null or empty input returns false and fires no event.
		if (d == null || d.length <= 0)
			return false;

		// Count how many of d are in downstreamDevices...
		int numPresent = 0;
		// Counted first so the removed-devices array can be sized before anything is removed.
		for (int i = 0; i < d.length; i++) {
			if (downstreamDevices.contains(d[i]))
				numPresent++;
		}

		if (numPresent <= 0)
			return false;

		final ElectronicDevice[] removedAll = new ElectronicDevice[numPresent];

		int j = 0;
		for (int i = 0; i < d.length; i++) {
			if (downstreamDevices.remove(d[i])) {
				removedAll[j++] = d[i];
			}
		}

		final ElectronicDevice[] devicesRemoved = new ElectronicDevice[j];
		System.arraycopy(removedAll, 0, devicesRemoved, 0, j);

		if (debug_remove) {
			System.out.println("\n\n##### Channel: removeDownstreamDevices: " + d[0].getModelName() + "\n\n");
			dumpDownstream();
		}

		fireDownstreamDevicesRemoved(devicesRemoved);

		// Always true here, since numPresent was checked above.
		return (numPresent > 0);
	}
	
	public void fireDownstreamDeviceRemoved(ElectronicDevice d) {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this, d);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.downstreamDeviceRemoved(event);
		}

	}

	public void fireDownstreamDevicesRemoved(ElectronicDevice[] d) {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this, d);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.downstreamDevicesRemoved(event);
		}

	}

	/**
	 * Clear the downstream devices.
	 */
	public void clearDownstreamDevices() {

		// Clearing an already empty list fires no event.
		if (downstreamDevices.size() > 0) {

			downstreamDevices.clear();

			if (debug_remove) {
				System.out.println("\n\n##### Channel: clearDownstreamDevice: " + "\n\n");
				dumpDownstream();
			}

			fireDownstreamDevicesCleared();
		}
	}
	
	public void fireDownstreamDevicesCleared() {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.downstreamDevicesCleared(event);
		}
	}

	// Capacity

	/**
	 * Get the electric power capacity.
	 * 
	 * @return Electric power capacity.
	 */
	public double getElectricPowerCapacity() {

		return electricPowerCapacity;
	}

	/**
	 * Determine how many loudspeakers with given electrical tap settings this
	 * AmplifierChannel can handle.
	 * 
	 * @param tap
	 *            tap to fill
	 * @return Number of loudspeakers thatis supportable.
	 */
	public int hasRoomForLoudspeakersAtTap(double tap) {

		// A zero tap returns 0 to avoid dividing by zero.
		if (tap == 0.0)
			return 0;

		final double remainingCapacity = getRemainingCapacity();

		// Truncates. 400 W remaining at a 60 W tap gives 6, not 6.67. Remaining capacity below
		// zero can give a negative count.
		return (int) (remainingCapacity / tap);
	}

	/**
	 * Get the remaining capacity.
	 * 
	 * @return Remaining capacity.
	 */
	public double getRemainingCapacity() {

		// Negative when the lots need more power than the capacity.
		return (electricPowerCapacity - power);
	}

	/**
	 * Set the Electric Power capacity.
	 * 
	 * @param t
	 *            Electric power capacity.
	 */
	public void setElectricPowerCapacity(double t) {

		if (debug)
			System.out.println("setElectricPowerCapacity: " + t);

		if (electricPowerCapacity == t)
			return; // "If you aren't changing the value, then why are you calling this method?"
		final Double old = new Double(electricPowerCapacity);
		electricPowerCapacity = t;
		final Double neu = new Double(electricPowerCapacity);

		// Sent through propertyChangeSupport, not amplifierChannelListeners, so
		// AmplifierChannelListeners never hear capacity changes.
		propertyChangeSupport.firePropertyChange("electricPowerCapacity", old, neu);
	}

	// Dumping

	/**
	 * Dumps the current state of this AmplifierChannel.
	 */
	public void dumpState() {

		System.out.println("              Electric Power Capacity: " + MyMath.format(electricPowerCapacity));
		System.out.println("              Load: " + MyMath.format(getLoad()));

		final Iterator lots = loudspeakerModelLots.iterator();
		int index = 1;

		while (lots.hasNext()) {
			System.out.println("              LoudspeakerModelLot [ " + (index++) + " ]");
			final LoudspeakerModelLot lot = (LoudspeakerModelLot) lots.next();
			lot.dump();
		}
	}

	/**
	 * Dumps the downstream devices.
	 */
	public void dumpDownstream() {

		System.out.println("\n... downstream devices ...\n");
		int index = 1;

		final Iterator iter = downstreamDevices.iterator();
		while (iter.hasNext()) {

			// Every downstream device is cast to Loudspeaker here. Any other kind throws
			// ClassCastException.
			final Loudspeaker device = (Loudspeaker) iter.next();

			System.out.println("              Loudspeaker [ " + index++ + " ] <" + device.getModelName() + ">");

		}
	}
	

	
	/**
	 * Dumps the current state of this AmplifierChannel to the given output stream
	 * buffered Writer.
	 * 
	 * @param out
	 *           the buffered Writer to which the state of this AmplifierChannel shall
	 *           be written
	 */
	public void dumpState(BufferedWriter out) {
		// IO errors are printed, not thrown to the caller.
		try {
			out.write("              Electric Power Capacity: " + electricPowerCapacity + "\n");
			out.write("              Load: " + getLoad() + "\n");
		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}

	// Config File

	/**
	 * Writes out the config file.
	 * 
	 * @param out
	 * @param indent
	 */
	public void writeConfigFile(BufferedWriter out, String indent) {

		final String newIndent = indent + "  ";
		int index = 1;

		try {
			final Iterator lots = loudspeakerModelLots.iterator();
			while (lots.hasNext()) {

				out.write(indent + "LoudspeakerModelLot [ " + (index++) + " ]\n");

				final LoudspeakerModelLot lot = (LoudspeakerModelLot) lots.next();

				lot.writeConfigFile(out, newIndent);
			}

			// Numbering restarts at 1 for the device section.
			index = 1;

			final Iterator devices = downstreamDevices.iterator();
			while (devices.hasNext()) {

				out.write(indent + "Loudspeaker [ " + (index++) + " ]\n");

				final ElectronicDevice device = (ElectronicDevice) devices.next();

				device.writeConfigFile(out, newIndent);

			}

		} catch (IOException e) {
			System.err.println("IO exception thrown: " + e);
		}
	}

	// Lots of Loudspeaker Models

	/**
	 * Get the loudspeaker model lots.
	 */
	public LoudspeakerModelLot[] getLoudspeakerModelLots() {
		LoudspeakerModelLot[] data = new LoudspeakerModelLot[loudspeakerModelLots.size()];
		data = (LoudspeakerModelLot[]) loudspeakerModelLots.toArray(data);
		return data;
	}

	/**
	 * Get the number of loadspeaker model lots.
	 */
	public int getNumberOfLoudspeakerModelLots() {
		return loudspeakerModelLots.size();
	}

	/**
	 * Add a loudspeaker model lot.
	 */
	public void addLoudspeakerModelLot(LoudspeakerModelLot lot) {

		if (lot == null)
			throw new IllegalArgumentException("Null LoudspeakerModelLot");

		loudspeakerModelLots.add(lot);

		if (debug_remove)
			System.out.println("Channel: Adding Lot");

		// Power and load are recomputed only for a non-empty lot. The added event fires either
		// way.
		if (lot.size() > 0) {

			setPower(calculatePower());
			setLoad(calculateLoad());
		}

		if (debug_remove) {
			System.out.println("In AmpChannel: dump after lot added:\n");

			dumpState();
			dumpDownstream();
		}

		fireLoudspeakerModelLotAdded(lot);
	}

	/**
	 * Does not attach itself to any lot. The caller must register the returned listener, which
	 * relays every lot property change as a "modified" event.
	 */
	protected LoudspeakerModelLotListener buildListener() {

		LoudspeakerModelLotListener listener = new LoudspeakerModelLotListener() {

			public void propertyChange(PropertyChangeEvent e) {

				Object lotObject = e.getSource();

				String propertyName = e.getPropertyName();

				fireLoudspeakerModelLotModified(lotObject, propertyName);
			}
		};

		return listener;
	}

	public void fireLoudspeakerModelLotModified(final Object lotObject, final String propertyName) {

		final LoudspeakerModelLot lot = (LoudspeakerModelLot) lotObject;
		final AmplifierChannelEvent event =
			new AmplifierChannelEvent(this, lot, propertyName);

		// Totals are refreshed before listeners run, so they read the updated power and load.
		setPower(calculatePower());
		setLoad(calculateLoad());

		if (propertyName.equals("size")) {
		}

		if (debug_remove)
			System.out.println("Channel.fireLoudspeakerModelLotModified => " + propertyName);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.loudspeakerModelLotModified(event);
		}
	}

	public void fireLoudspeakerModelLotAdded(final LoudspeakerModelLot lot) {

		AmplifierChannelEvent event = new AmplifierChannelEvent(this, lot);

		for (int i=0; i< amplifierChannelListeners.size(); i++) {

			AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);
			acl.loudspeakerModelLotAdded(event);
		}
	}

	/**
	 * Remove a lot.
	 */
	public boolean removeLoudspeakerModelLot(LoudspeakerModelLot lot) {

		if (debug_remove)
			System.out.println("Channel: Removing Lot");

		// Removing a lot that is not present returns false with no recompute and no event.
		final boolean result = loudspeakerModelLots.remove(lot);

		if (!result)
			return false;

		setPower(calculatePower());
		setLoad(calculateLoad());

		if (debug_remove) {
			System.out.println("Channel: Removed LoudspeakerModelLot");

			dumpState();
			dumpDownstream();
		}

		fireLoudspeakerModelLotRemoved(lot);

		return true;
	}

	public void fireLoudspeakerModelLotRemoved(final LoudspeakerModelLot lot) {

		AmplifierChannelEvent event = new AmplifierChannelEvent(this, lot);

		for (int i =0; i < amplifierChannelListeners.size(); i++) {

			AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.loudspeakerModelLotRemoved(event);
		}
	}

	public void clearLoudspeakerModelLots() {

		if (loudspeakerModelLots.size() > 0) {

			loudspeakerModelLots.clear();

			// Set directly to zero, which is what calculatePower yields with no lots.
			setPower(0.0);
			setLoad(0.0);

			if (debug_remove) {
				dumpState();
			}

			fireLoudspeakerModelLotsCleared();
		}
	}

	public void fireLoudspeakerModelLotsCleared() {

		final AmplifierChannelEvent event = new AmplifierChannelEvent(this);

		for (int i = 0; i < amplifierChannelListeners.size(); i++) {

			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);

			acl.loudspeakerModelLotsCleared(event);
		}
	}

	// Miscellaneous ...

	public boolean getIsConnected() {
		// Connected means holding any downstream device or any lot.
		return ((downstreamDevices.size() > 0) || (loudspeakerModelLots.size() > 0));
	}

	/**
	 * @return Whether or not this AmplifierChannel is available for other
	 *         ElectronicDevice to connect to. In order for this to be true, it has
	 *         to not be disabled and not be connected, period.
	 */
	public boolean getIsAvailable() {

		// Disabled or connected channels are never offered for a new connection.
		if (isDisabled || getIsConnected()) {

			return false;
		}

		return true;
	}

	/**
	 * @param value
	 *            True to disable, false to enable
	 */
	public void setIsDisabled(boolean value) {

		// No event fires for this change.
		isDisabled = value;
	}

	/**
	 * Sets the speaker family
	 */
	public void setSpeakerFamily(int tag) {

		if (debug)
			System.out.println("AmpChannel.setSpeakerFamily(" + tag + ")");

		// An unchanged tag returns before verification runs.
		if (familyEQIndex == tag)
			return;

		// Verified before the field changes, so the old family stays if this throws.
		LoudspeakerFactory.theInstance().verifyFamilyEQIndex(tag);

		final int oldValue = familyEQIndex;
		familyEQIndex = tag;

		fireSpeakerFamilySet(tag);
	}
	
	protected void fireSpeakerFamilySet(int tag) {
		
		final AmplifierChannelEvent event =
			new AmplifierChannelEvent(this, tag);
			
		for (int i = 0; i < amplifierChannelListeners.size(); i++) {
			
			final AmplifierChannelListener acl = (AmplifierChannelListener) amplifierChannelListeners.get(i);
			
			acl.speakerFamilySet(event);
		}
	}

	/**
	 * Get the speaker family.
	 */
	public int getSpeakerFamily() {

		return familyEQIndex;
	}

	public void setZoneName(String name) {
		zoneName = name;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void addAmplifierChannelListener(AmplifierChannelListener listener) {
		
		// Null is rejected. A listener added twice is called twice per event.
		if (listener == null)
		
			throw new IllegalArgumentException("Null Listener");
		
		amplifierChannelListeners.add(listener);
	}


	public void removeAmplifierChannelListener(AmplifierChannelListener listener) {

		// Removes only one registration of a listener added more than once.
		amplifierChannelListeners.remove(listener);
	}


	protected double electricPowerCapacity;
	protected double voltsSquared;
	protected double power;
	protected double load;
	protected int familyEQIndex;

	protected Vector loudspeakerModelLots = new Vector();
	protected Vector downstreamDevices = new Vector();
	protected boolean debugConnectors = false; // Per-instance debugging.
	protected boolean debug = false;
	protected boolean debug_remove = false;
	/**
	 * Transient, so the listeners and zoneName are skipped by Java serialization.
	 */
	protected transient Vector amplifierChannelListeners =
		new Vector();
	protected transient String zoneName;
}

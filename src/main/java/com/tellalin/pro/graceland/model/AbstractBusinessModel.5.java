package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Base for business models that keeps loudspeaker lots, amplifier channels, amplifiers and both
 * configuration tables (the per-space LoudspeakerConfiguration and the SystemConfiguration)
 * consistent with each other, then notifies listeners. Area lookups are forwarded to the facility.
 */
public
abstract
class AbstractBusinessModel
implements BusinessModel
{

  /**
   * Builds a new group from a model name. All three argument checks run before any state is
   * touched, so a rejected call leaves the model unchanged. Each failure throws
   * IllegalArgumentException.
   */
  public
  void
  addLoudspeakerGroup(
    AcousticSpace room,
    Amplifier amplifier,
    int outputChannel,
    String modelName,
    int numberOfUnits,
    double tap)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.println("addLoudspeakerGroup\n-------------------------\n");
    }

    LoudspeakerFactory factory =
      LoudspeakerFactory.theInstance();

    ModelKey key =
      factory.getLoudspeakerKeyFromName(modelName);

    // This instance is only a prototype for validation and copying. It is never added to the lot;
    // each unit is created from it in the loop below.
    Loudspeaker model =
      LoudspeakerFactory.createLoudspeaker(key);

    if (model == null) {

      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal Loudspeaker Model " + modelName);
    }
    if (!model.isValidTap(tap)) {
      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal tap for Loudspeaker Model " + modelName);
    }

    // Zero or negative counts are rejected. The model check comes first, so an unknown name is
    // reported even when the count is also bad.
    if (numberOfUnits <= 0) {

      throw new IllegalArgumentException(
        "In addLoudspeakerGroup, Illegal number of units: " + numberOfUnits);
    }

    ListeningArea[] areas =
      facility.getSpaceAreas(room);
    // The group always goes into the first area of the room. A room with no areas makes this index
    // throw.
    ListeningArea area =
      areas[0];

    // create loudspeaker config sets & model lot
    System.out.println("\n\n\nCreating Lot from BM.addGroup");

    LoudspeakerModelLot lot =
      facility.newLoudspeakerModelLot();
    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(room);

    // A room without a configuration gets one here. The removal path throws instead.
    if (speakerConfig == null) {
      System.out.println("\n.............\n" + "Requesting LoudspeakerConfiguration, when none exists\n");
      speakerConfig =
        this.newLoudspeakerConfiguration(room);
    }

    // The lot is registered while still empty. The loop below fills it.
    speakerConfig.addAreaLot(lot, area);

    speakerConfig.addArea(area);

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    sysConfig.addArea(area);

    // add speakers to channel & update state

    AmplifierChannel channel =
      amplifier.getOutputChannel(outputChannel);

    channel.addLoudspeakerModelLot(lot);

    // Each unit must be linked in six places: its upstream amplifier, the lot, the channel, the
    // amplifier, and both configuration tables. Leaving one out makes the tables disagree with the
    // signal chain.
    for (int i = 0; i < numberOfUnits; i++) {

      // create separate clone instances for each speaker

      Loudspeaker speaker =
        LoudspeakerFactory.createLoudspeaker(model);

      // The tap was checked against the prototype, so every copy gets a tap valid for its model.
      speaker.setTap(tap);

      speaker.addUpstreamDevice(amplifier);

      lot.addLoudspeaker(speaker);

      channel.addDownstreamDevice((Loudspeaker) speaker);

      amplifier.addDownstreamDevice((Loudspeaker) speaker);

      speakerConfig.addLoudspeakerToArea(speaker, area);
      sysConfig.addLoudspeakerToArea(speaker, area);
    }

    // Every mutator here ends with syncLots and then adjustCapacity, in that order. It runs once
    // after all devices are linked rather than once per unit.
    channel.syncLots();

    amplifier.adjustCapacity();

    // Listeners are told only after all links and capacity are updated. They receive the channel
    // index exactly as passed in.
    fireLoudspeakerGroupAdded(room,
      amplifier, outputChannel,
      lot);

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();
  }

  /**
   * Attaches an existing lot whose loudspeakers are already in it. Its contents are linked as they
   * are, and nothing is validated.
   */
  public
  void
  addLoudspeakerGroup(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot)
  {

    if (debug_zone) {

      System.out.println("\n-------------------------");
      System.out.print("addLoudspeakerGroup, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // verify speaker config exists

    if (speakerConfig == null) {

      // create loudspeaker config sets

      System.out.println("\n.............\n" + "Requesting LoudspeakerConfiguration, when none exists\n");
      speakerConfig =
        this.newLoudspeakerConfiguration(space);
    }

    // Listeners receive an index, not the channel object. The index is looked up on the amplifier.
    int channelIndex =
      amplifier.getChannelIndex(channel);

    // add loudspeaker lots to config tables
    speakerConfig.addAreaLot(lot, area);

    SystemConfiguration sysConfig =
      getSystemConfiguration();
    sysConfig.addArea(area);

    // add lots to channel or group

    channel.addLoudspeakerModelLot(lot);

    Loudspeaker[] speakers =
      lot.getLoudspeakers();

    channel.addDownstreamDevices(speakers);

    // add speakers to config sets
    speakerConfig.addLoudspeakersToArea(speakers, area);
    sysConfig.addLoudspeakersToArea(speakers, area);

    // add AMP to loudspeaker relationships
    for (int i = 0; i < speakers.length; ++i) {
      speakers[i].addUpstreamDevice(amplifier);
      amplifier.addDownstreamDevice((Loudspeaker) speakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    fireLoudspeakerGroupAdded(space,
      amplifier, channelIndex,
      lot);

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Undoes the group overload in roughly reverse order: config tables, amplifier links, area lot,
   * then channel. The lot keeps its loudspeakers; only their links are removed.
   */
  public
  void
  removeLoudspeakerGroup(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeakerGroup, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // verify speaker config exists

    if (speakerConfig == null) {

      // Thrown before any state changes, so a failed removal leaves everything attached.
      throw new IllegalArgumentException("removeLoudspeakerGroup, no LoudspeakerConfiguration for room");

    }

    // Taken before any unlinking, for the removal event.
    int channelIndex =
      amplifier.getChannelIndex(channel);


    SystemConfiguration sysConfig =
      getSystemConfiguration();

    // remove speakers from config sets

    Loudspeaker[] speakers =
      lot.getLoudspeakers();

    speakerConfig.removeLoudspeakersFromArea(speakers, area);
    sysConfig.removeLoudspeakersFromArea(speakers, area);

    // remove speaker from amp

    for (int i = 0; i < speakers.length; ++i) {
      speakers[i].removeUpstreamDevice(amplifier);
      amplifier.removeDownstreamDevice((Loudspeaker) speakers[i]);
    }

    // remove lots from config table

    speakerConfig.removeAreaLot(lot, area);

    // remove lots from channel or group
    channel.removeDownstreamDevices(speakers);
    channel.removeLoudspeakerModelLot(lot);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    fireLoudspeakerGroupRemoved(space,
      amplifier, channelIndex,
      lot);
    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Adds one loudspeaker to an existing lot. A configuration must already exist for the space,
   * since none is created here. No listener event is fired for single-speaker changes.
   */
  public
  void
  addLoudspeaker(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker loudspeaker)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("addLoudspeaker, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    lot.addLoudspeaker(loudspeaker);

    channel.addDownstreamDevice((Loudspeaker) loudspeaker);

    amplifier.addDownstreamDevice((Loudspeaker) loudspeaker);

    // add speakers to config sets
    speakerConfig.addLoudspeakerToArea(loudspeaker, area);
    sysConfig.addLoudspeakerToArea(loudspeaker, area);

    // add AMP to loudspeaker relationships

    loudspeaker.addUpstreamDevice(amplifier);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Mirror of addLoudspeaker. It also fires no event.
   */
  public
  void
  removeLoudspeaker(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker loudspeaker)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeaker, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // remove speakers from config sets
    lot.removeLoudspeaker(loudspeaker);

    channel.removeDownstreamDevice((Loudspeaker) loudspeaker);

    speakerConfig.removeLoudspeakerFromArea(loudspeaker, area);
    sysConfig.removeLoudspeakerFromArea(loudspeaker, area);

    // remove speaker from amp
    loudspeaker.removeUpstreamDevice(amplifier);

    amplifier.removeDownstreamDevice((Loudspeaker) loudspeaker);

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Array form of addLoudspeaker. An empty array still resyncs the channel and adjusts capacity.
   */
  public
  void
  addLoudspeakers(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker[] loudspeakers)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("addLoudspeakers, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    lot.addLoudspeakers(loudspeakers);

    channel.addDownstreamDevices(loudspeakers);

    // add loudspeakers to config sets
    speakerConfig.addLoudspeakersToArea(loudspeakers, area);
    sysConfig.addLoudspeakersToArea(loudspeakers, area);

    // add AMP to loudspeaker relationships

    for (int i = 0; i < loudspeakers.length; ++i) {
      loudspeakers[i].addUpstreamDevice(amplifier);
      amplifier.addDownstreamDevice((Loudspeaker) loudspeakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();

  }

  /**
   * Array form of removeLoudspeaker. Like the single form, it fires no event.
   */
  public
  void
  removeLoudspeakers(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    Loudspeaker[] loudspeakers)
  {

    if (debug_zone) {
      System.out.println("\n-------------------------");
      System.out.print("removeLoudspeakers, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    SystemConfiguration sysConfig =
      getSystemConfiguration();

    LoudspeakerConfiguration speakerConfig =
      facility.getBestSpaceConfig(space);

    // remove speakers from config sets
    lot.removeLoudspeakers(loudspeakers);

    channel.removeDownstreamDevices(loudspeakers);

    speakerConfig.removeLoudspeakersFromArea(loudspeakers, area);
    sysConfig.removeLoudspeakersFromArea(loudspeakers, area);

    // remove speaker from amp
    for (int i = 0; i < loudspeakers.length; ++i) {
      loudspeakers[i].removeUpstreamDevice(amplifier);
      amplifier.removeDownstreamDevice((Loudspeaker) loudspeakers[i]);
    }

    channel.syncLots();

    amplifier.adjustCapacity();

    if (debug_model_lots) {

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");

    }

    if (debug_capacity)
      dumpCapacity(amplifier);

    if (debug_stream)
      dumpStreamDiagram();
  }

  /**
   * Changes the tap of the whole lot. The channel and amplifier capacity are then recomputed,
   * because power draw follows the tap.
   */
  public
  void
  setLoudspeakerTap(
    AcousticSpace space,
    ListeningArea area,
    Amplifier amplifier,
    AmplifierChannel channel,
    LoudspeakerModelLot lot,
    double tap)
  {

    if (debug_zone) {

      System.out.println("\n-------------------------");
      System.out.print("setLoudspeakerTap, Lot ID = " + lot);
      System.out.println("\n-------------------------\n");
    }

    lot.setTap(tap);

    channel.syncLots();

    amplifier.adjustCapacity();

    // The configuration lookups happen only for the dump, so a normal call does not touch them.
    if (debug_model_lots) {

      SystemConfiguration sysConfig =
        getSystemConfiguration();

      LoudspeakerConfiguration speakerConfig =
        facility.getBestSpaceConfig(space);

      System.out.println(
        "\n\n\n"
        + "********* Dump State ************\n");
      channel.dumpState();
      channel.dumpDownstream();

      System.out.println("\n" + ".................................\n");
      sysConfig.dumpTables();

      System.out.println("\n" + ".................................\n");
      speakerConfig.dump();

      System.out.println("\n" + "*******************************\n\n\n");
    }


    if (debug_capacity)
      dumpCapacity(amplifier);

  }

  /**
   * All debug switches are fixed at false and can only be changed by editing the source.
   */
  private
  boolean debug_zone =
    false;

  private
  boolean debug_model_lots =
    false;

  private
  boolean debug_capacity =
    false;

  private
  boolean debug_stream =
    false;

  /**
   * Prints amplifier totals and then per-channel figures. Each channel must satisfy used +
   * remaining == total, for example 150 + 250 == 400 prints (ok).
   */
  private
  void
  dumpCapacity(Amplifier amplifier)
  {

    System.out.println("-------------------------------------");
    System.out.println("---------   dump capacity  ----------");

    System.out.println(
      "  "
      + "Amplifier Total Capacity: "
      + amplifier.getElectricPowerCapacity());

    System.out.println(
      "  "
      + "Amplifier Available Capacity: "
      + amplifier.getAvailableElectricPowerCapacity());

    System.out.println(
      "  "
      + "Amplifier Capacity Less Headroom: "
      + amplifier.getCapacityLessHeadroom());

    System.out.println(
      "  "
      + "Amplifier Available Capacity Less Headroom: "
      + amplifier.getAvailableCapacityLessHeadroom());

    AmplifierChannel[] channels = amplifier.getAmplifierChannels();


    for (int i = 0; i < channels.length; i++) {

      double tot = channels[i].getElectricPowerCapacity();
      double used = channels[i].getPower();
      double rem = channels[i].getRemainingCapacity();

      // Channels are printed 1-based, while the array and getOutputChannel indices elsewhere are
      // used as given.
      System.out.println("\n    " + "Channel [" + (i + 1) + "]");
      System.out.println("      " + "Channel Total Capacity: " + tot);
      System.out.println("      " + "Channel Power Used: " + used);
      System.out.println("      " + "Channel Remaining Capacity: " + rem);

      // This is an exact double comparison, so a rounding difference alone prints MISMATCH.
      if ((used + rem) == tot)
        System.out.println("      (ok)");
      else
        System.out.println("      MISMATCH $$$$$$$$$$$$$$");

    }

    System.out.println("-------------------------------------");

  }

  /**
   * One event object is shared by all listeners, called in list order. A listener that throws
   * stops the rest from being called.
   */
  public
  void
  fireLoudspeakerGroupAdded(
    AcousticSpace space,
    Amplifier amplifier,
    int outputChannel,
    LoudspeakerModelLot lot)
  {

    BusinessModelEvent event =
      new BusinessModelEvent(this, space, amplifier, outputChannel, lot);

    // The size is re-read on every pass, so a listener added during dispatch is also called.
    for (int i = 0; i < businessModelListeners.size(); i++) {

      BusinessModelListener bml =
        (BusinessModelListener) businessModelListeners.get(i);
      bml.loudspeakerGroupAdded(event);
    }
  }

  public
  void
  fireLoudspeakerGroupRemoved(
    AcousticSpace space,
    Amplifier amplifier,
    int outputChannel,
    LoudspeakerModelLot lot)
  {

    BusinessModelEvent event =
      new BusinessModelEvent(this, space, amplifier, outputChannel, lot);

    for (int i = 0; i < businessModelListeners.size(); i++) {

      BusinessModelListener bml =
        (BusinessModelListener) businessModelListeners.get(i);
      bml.loudspeakerGroupRemoved(event);
    }

  }

  /**
   * @return ListeningArea[] to
   * which the supplied Amplifier & Output Channel contribute signal.
   * Returns empty array if no loudspeakers are attached to the outputChannel;
   * Note: Returns null if outputChannel index is invalid;
   */

  public
  ListeningArea[]
  getListeningAreas(
    Amplifier amplifier,
    int outputChannel)
  {

    // find out the listening areas that are affected
    // get current loudspeaker zones

    SystemConfiguration systemConfig =
      getSystemConfiguration();

    // find selected amp
    Amplifier[] amps =
      systemConfig.getAmplifiers();

    // The amplifier is matched by identity, not equals. It must be the very instance held by the
    // system configuration; otherwise the call ends in the exception below.
    for (int j = 0; j < amps.length; j++) {

      if (amps[j] == amplifier) { // found selected amp


        AmplifierChannel channel =
          amplifier.getOutputChannel(outputChannel);

        // An invalid channel index gives null rather than an exception, as documented above.
        if (channel == null)
          return null;

        LoudspeakerModelLot[] lots = channel.getLoudspeakerModelLots();

        Vector areas = new Vector();

        for (int i = 0; i < lots.length; i++) {

          // gets loudspeaker asociated with lot
          Loudspeaker ls = lots[i].getDevice();

          // map loudspeaker to its ListeningArea and add if necessry
          ListeningArea area =
            systemConfig.getLoudspeakerArea((Loudspeaker) ls);

          // Duplicates are dropped by equals and first-seen order is kept. For example, lots in
          // areas A, B, A give [A, B].
          if (!areas.contains(area)) {
            areas.add(area);
          }
        }

        // convert to ListeningArea
        ListeningArea[] data =
          new ListeningArea[areas.size()];

        // The array already has the exact size, so toArray fills it in place.
        data = (ListeningArea[]) areas.toArray(data);

        return data;

      }
    }

    throw new IllegalArgumentException("In getListeningAreas, amp not in solution ");
  }

  /**
   * The incoming event is re-created with this model as its source, so listeners never see the
   * inner object. PropertyChangeSupport skips the event when the old and new values are equal and
   * non-null.
   */
  protected
  void
  fireAcousticSpaceAttributesPropertyChange(
    PropertyChangeEvent e)
  {

    // setup to swap out the source
    PropertyChangeEvent event =
      new PropertyChangeEvent(
        this,
        e.getPropertyName(),
        e.getOldValue(),
        e.getNewValue());
    // swapped counterpart to model

    acousticSpaceAttributesSupport.firePropertyChange(event);
  }

  protected
  void
  fireListeningAreaAttributesPropertyChange(
    PropertyChangeEvent e)
  {

    // setup to swap out the source
    PropertyChangeEvent event =
      new PropertyChangeEvent(
        this,
        e.getPropertyName(),
        e.getOldValue(),
        e.getNewValue());

    listeningAreaAttributesSupport.firePropertyChange(event);

  }

  /**
   * These listeners go on propertyChangeSupport, not on the acoustic-space or listening-area
   * supports, so they do not receive those forwarded events.
   */
  public
  void
  addBusinessModelAttributesListener(
    BusinessModelAttributesListener listener)
  {

    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public
  void
  removeBusinessModelAttributesListener(
    BusinessModelAttributesListener listener)
  {

    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  // forward into the Facility

  public
  AcousticSpace
  getAreaSpace(ListeningArea key) {

    return facility.getAreaSpace(key);
  }

  public
  ListeningArea[]
  getSpaceAreas(AcousticSpace key) {

    return facility.getSpaceAreas(key);
  }

  public
  ElectronicControl
  getAreaControl(ListeningArea key) {

    return facility.getAreaControl(key);
  }

  public
  ElectronicSource[]
  getAreaSources(ListeningArea key) {

    return facility.getAreaSources(key);
  }

  public
  ListeningArea[]
  getControlAreas(ElectronicControl key)
  {

    return facility.getControlAreas(key);
  }

  public
  ListeningArea[]
  getSourceAreas(ElectronicSource key) {

    return facility.getSourceAreas(key);
  }

  public
  int
  getNumSpaceAreas(AcousticSpace space)
  {

    return facility.getNumSpaceAreas(space);
  }

  public
  int
  getNumAreaSources(ListeningArea area)
  {

    return facility.getNumAreaSources(area);
  }

  public
  int
  getNumControlAreas(ElectronicControl control)
  {

    return facility.getNumControlAreas(control);
  }

  // Facility repository
  protected
  Facility facility;

  /**
   * The listener supports and the listener list are transient and are left out of serialized
   * state.
   */
  protected
  transient
  PropertyChangeSupport acousticSpaceAttributesSupport =
  new PropertyChangeSupport(this);

  protected
  transient
  PropertyChangeSupport listeningAreaAttributesSupport =
  new PropertyChangeSupport(this);

  protected
  transient
  PropertyChangeSupport propertyChangeSupport =
  new PropertyChangeSupport(this);

  /**
   * The Vector is untyped. Each entry is cast to BusinessModelListener when events fire, so any
   * other type throws ClassCastException there.
   */
  protected
  transient Vector businessModelListeners =
  new Vector();
}

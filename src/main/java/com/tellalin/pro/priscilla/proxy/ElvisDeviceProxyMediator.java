/*
 * Keeps each registered device model and its proxy system in step, in both directions. register
 * pairs a device with a proxy system in three lookup tables, can copy state onto the device, and
 * attaches one shared listener to each side. Device events are written to the hardware through the
 * proxy's IO peer and then into the proxy model, while proxy model changes are pushed to the
 * device. Device scheduled events and proxy TOD events are paired in two inverse maps, so an event
 * copied one way is not copied back. Handlers find their partners only through the tables, so both
 * sides must be registered before their events arrive.
 */
package com.tellalin.pro.priscilla.proxy;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.TaskRecord;
import com.tellalin.pro.audio.device.TaskRecordImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierAdapter;
import com.tellalin.pro.audio.device.amplifier.AmplifierEvent;
import com.tellalin.pro.audio.device.amplifier.AmplifierListener;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandlerEvent;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.amplifier.Scheduler;
import com.tellalin.pro.audio.device.amplifier.SchedulerEvent;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.products.elvis.proxy.ControlEvent;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyDeviceMapping;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModelUtilities;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.ProxyModelEvent;
import com.tellalin.pro.products.elvis.proxy.ProxyModelEventType;
import com.tellalin.pro.products.elvis.proxy.ProxyModelListener;
import com.tellalin.pro.products.elvis.proxy.ProxyModelTodEventChangeEvent;
import com.tellalin.pro.products.elvis.proxy.ProxyProperties;
import com.tellalin.pro.products.elvis.proxy.TagEvent;
import com.tellalin.pro.products.elvis.proxy.TodEvent;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDataTypesConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisUserInterfaceConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisDataRangeException;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.HashMap;
import java.util.Map;

/**
 * One mediator serves every registered pair, since all tables and both listeners are instance
 * fields of the single shared object. The implemented constant interfaces let the data type
 * constants used in the TOD event mapping appear unqualified.
 */
public class ElvisDeviceProxyMediator implements ElvisDataTypesConstants, ElvisUserInterfaceConstants, ElvisAutoVolumeConstants, ElvisDSPConstants, ElvisAmplifierConstants {
  /**
   * Shared instance returned by createInstance; it stays null until the first call.
   */
  private static ElvisDeviceProxyMediator elvisDeviceProxyMediator;

  /**
   * Private so that createInstance is the only way to obtain a mediator.
   */
  private ElvisDeviceProxyMediator() {}

  /**
   * Creates the mediator on the first call and returns that same object on every later call, so
   * every caller shares the same tables.
   */
  public static ElvisDeviceProxyMediator createInstance() {
    if (elvisDeviceProxyMediator == null) {
      elvisDeviceProxyMediator = new ElvisDeviceProxyMediator();
    }
    return elvisDeviceProxyMediator;
  }

  /**
   * Registers with initialization on, so the device is brought up to date from the proxy before
   * its events are relayed.
   */
  public void register(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem) {
    register(elvis, proxySystem, true);  // default behavior, initialize upon registering
  }

  /**
   * Chooses one of four cases by whether the device is already a key and the proxy system already
   * a value in elvisProxySystemTable. If the two are already paired with each other, the last
   * condition is false and nothing happens, not even initialization. In each case that does act,
   * all three tables end up holding the new pair, and any old partner of either side is dropped
   * from them.
   */
  public void register(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem, boolean init) {
    // Neither side is known. Initialization runs before either listener is attached here, so
    // neither handler sees the changes it makes.
    if (!elvisProxySystemTable.containsKey(elvis) && !elvisProxySystemTable.containsValue(proxySystem)) {
      elvisProxySystemTable.put(elvis, proxySystem);
      proxySystemElvisTable.put(proxySystem, elvis);
      proxyModelElvisTable.put(proxySystem.getProxyModel(), elvis);
      // mediator initialization
      if (init) {
        initializeDeviceFromProxyModel(elvis, proxySystem);
      }
      proxySystem.getProxyModel().addProxyModelListener(getProxyModelListener());
      elvis.addListener(getAmplifierListener());
    } else if(!elvisProxySystemTable.containsKey(elvis) && elvisProxySystemTable.containsValue(proxySystem)) {
      getDeviceModel(proxySystem).removeListener(getAmplifierListener());
      elvisProxySystemTable.remove(getDeviceModel(proxySystem));
      proxySystemElvisTable.remove(proxySystem);
      proxyModelElvisTable.remove(proxySystem.getProxyModel());

      elvisProxySystemTable.put(elvis, proxySystem);
      proxySystemElvisTable.put(proxySystem, elvis);
      proxyModelElvisTable.put(proxySystem.getProxyModel(), elvis);
      // mediator initialization
      if (init) {
        initializeDeviceFromProxyModel(elvis, proxySystem);
      }
      elvis.addListener(getAmplifierListener());
    } else if(elvisProxySystemTable.containsKey(elvis) && !elvisProxySystemTable.containsValue(proxySystem)) {
      getProxySystem(elvis).getProxyModel().removeProxyModelListener(getProxyModelListener());
      proxySystemElvisTable.remove(getProxySystem(elvis));
      proxyModelElvisTable.remove(getProxySystem(elvis).getProxyModel());
      elvisProxySystemTable.remove(elvis);

      elvisProxySystemTable.put(elvis, proxySystem);
      proxySystemElvisTable.put(proxySystem, elvis);
      proxyModelElvisTable.put(proxySystem.getProxyModel(), elvis);
      // mediator initialization
      if (init) {
        initializeDeviceFromProxyModel(elvis, proxySystem);
      }

      proxySystem.getProxyModel().addProxyModelListener(getProxyModelListener());
    } else if (getProxySystem(elvis) != proxySystem) {
      // Detaches the listeners from the two old partners: the device paired with proxySystem and
      // the proxy model paired with elvis.
      getDeviceModel(proxySystem).removeListener(getAmplifierListener());
      getProxySystem(elvis).getProxyModel().removeProxyModelListener(getProxyModelListener());

      elvisProxySystemTable.remove(getDeviceModel(proxySystem));
      proxySystemElvisTable.remove(proxySystem);
      proxyModelElvisTable.remove(proxySystem.getProxyModel());
      // These two lookups still need the device's old entry, which is why
      // elvisProxySystemTable.remove(elvis) comes last.
      proxySystemElvisTable.remove(getProxySystem(elvis));
      proxyModelElvisTable.remove(getProxySystem(elvis).getProxyModel());
      elvisProxySystemTable.remove(elvis);

      elvisProxySystemTable.put(elvis, proxySystem);
      proxySystemElvisTable.put(proxySystem, elvis);
      proxyModelElvisTable.put(proxySystem.getProxyModel(), elvis);
      // mediator initialization
      if (init) {
        initializeDeviceFromProxyModel(elvis, proxySystem);
      }
      // The new proxy model and device were each already attached from their previous pairings, so
      // each listener is removed before being added again.
      proxySystem.getProxyModel().removeProxyModelListener(getProxyModelListener());
      proxySystem.getProxyModel().addProxyModelListener(getProxyModelListener());
      elvis.removeListener(getAmplifierListener());
      elvis.addListener(getAmplifierListener());
    }
  }

  // mediator initialization
  public void initializeDeviceFromProxyModel(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem) {
    if (debug_gain) {
      System.out.println("\n\nEDPM.\n~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
      System.out.println("initializeDeviceFromProxyModel");
      System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
    }
    // Locks come off before the copy so it can write every property; generateLocks at the end puts
    // them back once the device holds the proxy state.
    elvis.removeLocks();
    boolean suppressSideEffectsState = elvis.getSuppressSideEffects();
    elvis.setSuppressSideEffects(true);
    try {
      // A failed hardware read is only logged. The proxy model keeps its previous state, and the
      // copy to the device below still runs with that state.
      proxySystem.copyHardwareStateToProxyState(proxySystem.getProxyModel());
    } catch (ElvisException e) {
      System.out.println("initializeDeviceFromProxyModel: cannot access hardware");
    }
    proxySystem.copyProxyStateToDevice(proxySystem.getProxyModel(), elvis);
    elvis.setSuppressSideEffects(suppressSideEffectsState);
    elvis.generateLocks();
    if (debug_gain) {
      System.out.println("\n...Done initializeDeviceFromProxyModel");
      elvis.dumpGain();
      System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
    }
  }

  /**
   * Replaces the proxy TOD events with those made from the device's scheduled events, as the
   * device's addScheduledEvent relay does, so the device keeps its own events. Events that cannot
   * be mapped, and those beyond the proxy's capacity, are left out.
   */
  public void copyDeviceEventsToProxyModel(BoseFS4PoweredProcessor elvis, ElvisProxyModel proxyModel) {
    // Walks the proxy list from the last index down, so each removal leaves the indices still to
    // visit unchanged. Removing from the proxy-to-device map returns the paired scheduled event,
    // which is then the key removed from the reverse map.
    for (int i = proxyModel.getInt(ProxyProperties.TOD_EVENT_COUNT_CONFIG, 0) - 1; i >= 0; i--) {
      TodEvent todEvent = (TodEvent) proxyModel.get(ProxyProperties.TOD_EVENT_CONFIG, i);
      deviceEventToProxyEventTable.remove(proxyEventToDeviceEventTable.remove(todEvent));
      // The mappings are already gone, so if the model reports this removal to todEventRemoved,
      // that handler finds no scheduled event and leaves the device scheduler alone.
      proxyModel.removeTodEvent(todEvent);
    }
    ScheduledEvent[] scheduledEvents = elvis.getScheduler().getScheduledEvents();
    // Stops once the proxy count reaches its capacity. Skipped events do not count toward it: with
    // capacity 2 and three device events whose second cannot be mapped, the first and third are
    // copied.
    for (int i = 0; i < scheduledEvents.length && proxyModel.getInt(ProxyProperties.TOD_EVENT_COUNT_CONFIG, 0) < proxyModel.getMaxTodEvents(); i++) {
      TodEvent todEvent = createOrEditTodEvent(scheduledEvents[i], null, proxyModel);
      if (null != todEvent) {
        // Both maps are filled before addTodEvent, so if todEventAdded is notified it finds the
        // mapping and creates no second device event.
        deviceEventToProxyEventTable.put(scheduledEvents[i], todEvent);
        proxyEventToDeviceEventTable.put(todEvent, scheduledEvents[i]);
        proxyModel.addTodEvent(todEvent);
      }
    }
  }

  /**
   * Closes the proxy's comm channel, then detaches the listeners and drops the table entries for
   * both the device and the given proxy system. A null proxy system skips the channel step and its
   * own entries. elvis must still be registered, because its proxy system is read directly.
   */
  public void unregister(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem) {
    // close the comm channel, then proceed with normal unregister() activity
    if(proxySystem != null) {
      try {
        System.out.println("ElvisDeviceProxyMediator: closing comm channel" + proxySystem.getIOPeer().getCommChannelId());
        proxySystem.getIOPeer().closeCommChannel();
      } catch (ElvisException ee) {
        System.out.println("ElvisDeviceProxyMediator: Cannot close comm channel" + proxySystem.getIOPeer().getCommChannelId());
      }
    }
    // Detaches the amplifier listener from the device currently paired with proxySystem, which can
    // differ from elvis.
    if (getDeviceModel(proxySystem) != null) {
      getDeviceModel(proxySystem).removeListener(getAmplifierListener());
    }
    getProxySystem(elvis).getProxyModel().removeProxyModelListener(getProxyModelListener());
    proxySystemElvisTable.remove(getProxySystem(elvis));
    proxyModelElvisTable.remove(getProxySystem(elvis).getProxyModel());
    // Removes the device paired with proxySystem; removing a key that is absent or null leaves the
    // HashMap unchanged.
    elvisProxySystemTable.remove(getDeviceModel(proxySystem));
    proxySystemElvisTable.remove(proxySystem);
    if (proxySystem != null) {
      proxyModelElvisTable.remove(proxySystem.getProxyModel());
    }
    elvisProxySystemTable.remove(elvis);
  }

  /**
   * Returns null for a device that was never registered or has been unregistered.
   */
  public ElvisProxySystem getProxySystem(BoseFS4PoweredProcessor elvis) {
    return (ElvisProxySystem) elvisProxySystemTable.get(elvis);
  }

  /**
   * Reverse lookup of the device model; null when the proxy system is not paired.
   */
  public BoseFS4PoweredProcessor getDeviceModel(ElvisProxySystem proxySystem) {
    return (BoseFS4PoweredProcessor) proxySystemElvisTable.get(proxySystem);
  }

  /**
   * Used by the proxy model handler, whose events carry the proxy model rather than the proxy
   * system as their source.
   */
  public BoseFS4PoweredProcessor getDeviceModel(ElvisProxyModel proxyModel) {
    return (BoseFS4PoweredProcessor) proxyModelElvisTable.get(proxyModel);
  }

  /**
   * Created once and reused, so removeListener is always passed the same object that addListener
   * received, and every device shares one handler.
   */
  private AmplifierListener getAmplifierListener() {
    if (amplifierListener == null) {
      amplifierListener = new ElvisDeviceEventHandler();
    }
    return amplifierListener;
  }

  /**
   * Same single-instance rule for the proxy model side, so removeProxyModelListener matches the
   * added listener.
   */
  private ProxyModelListener getProxyModelListener() {
    if (proxyModelListener == null) {
      proxyModelListener = new ProxyModelEventHandler();
    }
    return proxyModelListener;
  }

  /**
   * Relays device-side changes toward the proxy. Each method looks up the proxy model and IO peer
   * from the event's source device, skips the write when the new value equals the stored one, and
   * writes to the hardware before the proxy model. If the hardware write throws, the proxy model
   * keeps its old value, so a later event with the same value tries again.
   */
  class ElvisDeviceEventHandler extends AmplifierAdapter {

    /**
     * Maps the device gain index to a proxy property and index through the shared mapping. Only
     * the two input gain properties take the device's value, and the int cast drops any fraction,
     * so a gain of -3.5 becomes -3.
     */
    public void abstractGainSet(AmplifierEvent e) {
      BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) e.getSource();   // get the ELVIS that generated the event
      ElvisProxyModel proxyModel = getProxySystem(elvis).getProxyModel();
      ElvisIOPeer elvisBox = getProxySystem(elvis).getIOPeer();                  // find the peer with which the model is associated
      int channel = e.getInt();                                                  // get the gain index of the event
      int proxyProperty = ElvisProxyDeviceMapping.theInstance().getProxyProperty("abstractGain", channel);
      int proxyIndex = ElvisProxyDeviceMapping.theInstance().getProxyIndex("abstractGain", channel);
      int newIntValue = 0;

      switch (proxyProperty) {
        case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
        case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
          newIntValue = (int) (elvis.getAbstractGain(channel));
          break;
        default:
          break;
      }

      // Comparing with the stored value means that repeated events carrying the same gain send
      // nothing to the hardware.
      int oldValue = proxyModel.getInt(proxyProperty, proxyIndex);
      if (debug) {
        // this debug message prints for every abstractGain event!
        System.out.println("  ElvisDeviceProxyMediator: abstractGainSet, old: " + oldValue + ", new: " + newIntValue);
      }
      if (newIntValue != oldValue) {
        try {
          // Hardware first and proxy model second, so the model only changes once the peer has
          // accepted the value.
          ElvisProxyToPeerUtilities.set(elvisBox, newIntValue, proxyProperty, proxyIndex);
          proxyModel.set(proxyProperty, proxyIndex, newIntValue);
        } catch (ElvisException ex) {
          System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting gain on CHANNEL: " + channel+" (proxyIndex "+proxyIndex+") to VALUE: " +newIntValue);
          ex.printStackTrace();
        }
      }
    }

    /**
     * Turns a device block property change into a proxy property and index. It reads the new value
     * from the block, cast to the block's controller type, and writes it to hardware and model if
     * it differs. Scalar values are read in the switch and written after it by their type; object
     * values are compared and written inside their own cases.
     */
    public void blockChanged(AmplifierEvent event) {
      String propertyName = event.getString();
      // These two property names are ignored before the block or source device is read at all.
      if (propertyName.equals("blockLock") || propertyName.equals("optiVoiceEnable")) {
        return;
      }
      AudioControl block = event.getAudioControl();
      BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) event.getSource();   // get the ELVIS that generated the event
      ElvisProxyModel proxyModel = getProxySystem(elvis).getProxyModel();
      ElvisIOPeer elvisBox = getProxySystem(elvis).getIOPeer();                  // find the peer with which the model is associated
      // The block's chain index serves as the channel both for the index mapping and for the error
      // messages.
      SignalProcessingKey key = block.getSignalProcessingKey();
      int channel = key.getChainIndex();

      // these properties are not relayed from here
      if (propertyName == "power"          ||
          propertyName == "load"           ||
          propertyName == "hasPhantom"     ||
          propertyName == "pagingEnable"   ||
          (propertyName == "maxGain" && block.getBlockType() == 17))
        return;

      // The mapping picks the proxy property from the block and property name, and the index from
      // the block, channel and name; the switch below casts the block according to that property.
      int proxyProperty = ElvisProxyDeviceMapping.theInstance().getProxyProperty(block, propertyName);
      int proxyIndex = ElvisProxyDeviceMapping.theInstance().getProxyIndex(block, channel, propertyName);

      // Holds which typed value the switch filled in. Every case either sets this or returns, so
      // it selects the write branch below.
      ProxyModelEventType propertyType = null;
      boolean newBoolValue = false;
      int newIntValue = 0;
      double newDoubleValue = 0.0;
      byte newByteValue = 0;

      if (debug) {
        System.out.println("  ElvisDeviceProxyMediator: Block Changed >>> propertyName = " + propertyName);
      }

      // build the proxy model with newValue
      switch (proxyProperty) {
        case ProxyProperties.PRE_GAIN_MIN:
          propertyType = ProxyModelEventType.BYTE;
          // The byte cast wraps values outside -128 to 127, so a gain of 200 would be stored as
          // -56; the proxy comparison below works on that wrapped byte.
          newByteValue = (byte) (((FaderController) block).getMinGain());
          break;
        case ProxyProperties.PRE_GAIN_MAX:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((FaderController) block).getMaxGain());
          break;
        case ProxyProperties.PRE_GAIN_FADE_RATE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (((FaderController) block).getFadeRate());
          break;
        case ProxyProperties.PRE_GAIN_MUTE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((FaderController) block).getMute();
          break;
        case ProxyProperties.PRE_SIGNAL_THRESHOLD:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((DetectorController) block).getThreshold());
          break;
        case ProxyProperties.PRE_EQ_TRIM_LF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getLowGain());
          break;
        case ProxyProperties.PRE_EQ_TRIM_MF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getMidGain());
          break;
        case ProxyProperties.PRE_EQ_TRIM_HF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getHighGain());
          break;
        case ProxyProperties.PRE_AGC_ENABLE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((AutomaticGainController) block).getEnable();
          break;
        case ProxyProperties.PRE_AGC_SETPOINT:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AutomaticGainController) block).getSetPoint());
          break;
        case ProxyProperties.PRE_AGC_ATTACK:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutomaticGainController) block).getAttack();
          break;
        case ProxyProperties.PRE_AGC_RELEASE:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutomaticGainController) block).getRelease();
          break;
        // Filter coefficients are compared and written by the helper, so nothing happens after the
        // switch for this object case.
        case ProxyProperties.PRE_AGC_FILTER: {
          propertyType = ProxyModelEventType.OBJECT;
          BiQuad[] deviceBiquads = ((AutomaticGainController) block).getBiQuads();
          copyBiQuadsFromDeviceToProxyAndHardware(deviceBiquads, proxyModel, proxyProperty, proxyIndex, elvisBox, channel);
          break;
        }
        case ProxyProperties.POST_ROUTE_SOURCE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((RouterController) block).getActiveInput();
          if (debug_active_input) {
            System.out.println("    ElvisDeviceProxyMediator, getActiveInput (via POST_ROUTE_SOURCE) = <"+newIntValue+">");
          }
          // The router reports -1 when its input is off. The proxy index is then stored instead:
          // with proxy index 3 and the input off, the proxy value becomes 3.
          if (newIntValue == -1) {                  // input is off
            newIntValue = proxyIndex;               // use index for proxy value
          }
          break;
        case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((PagingController) block).getPushToTalkEnable();
          break;
        case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((PagingController) block).getPushToTalkTrigger();
          break;
        case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((PagingController) block).getPagingInputChannel();
          break;
        case ProxyProperties.POST_PAGE_LEVEL:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((PagingController) block).getPagingOverMusicLevel());
          break;
        case ProxyProperties.POST_PAGE_DUCK_DEPTH:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((PagingController) block).getDuckingDepth());
          break;
        case ProxyProperties.POST_PAGE_ATTACK:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((PagingController) block).getAttack();
          break;
        case ProxyProperties.POST_PAGE_RELEASE:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((PagingController) block).getRelease();
          break;
        case ProxyProperties.POST_PAGE_HOLD:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((PagingController) block).getHold();
          break;
        // Compares the device's zone map with the stored one element by element over the new map's
        // length, so the stored array must be at least that long. A full match breaks out without
        // writing; any difference writes the whole map to hardware and then to the model.
        case ProxyProperties.POST_PAGE_ROUTER: {
          if (debugOutputChannelEnable) System.out.println("    ElvisDeviceProxyMediator, POST_PAGE_ROUTER, dump old, new");
          propertyType = ProxyModelEventType.OBJECT;
          boolean[] map = ((PagingController) block).getPagingRouter();
          boolean[] oldMap = (boolean[]) proxyModel.get(proxyProperty, proxyIndex);
          if (debugOutputChannelEnable) for(int zone = 0; zone < map.length; zone++)
            System.out.println("        ["+zone+"]   old: "+oldMap[zone]+", new: "+map[zone]);
          boolean match = true;
          for(int zone = 0; zone < map.length; zone++)
            if(map[zone] != oldMap[zone]) {match = false; break;}
          // This break leaves the switch; with the type set to OBJECT, the write stage below does
          // nothing.
          if(match) break;
          try {
            if (debugOutputChannelEnable) System.out.println("    (Mediator) set in hardware > ElvisProxyToPeerUtilities");
            ElvisProxyToPeerUtilities.set(elvisBox, map, proxyProperty, proxyIndex);
            if (debugOutputChannelEnable) System.out.println("    (Mediator) set in proxy model");
            proxyModel.set(ProxyProperties.POST_PAGE_ROUTER, proxyIndex, map);

          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel + "(proxyIndex " + proxyIndex+")");
            e.printStackTrace();
          }
          break;
        }
        case ProxyProperties.POST_ROOM_EQ: {
          propertyType = ProxyModelEventType.OBJECT;
          BiQuad[] deviceBiquads = ((RoomEQController) block).getBiQuads();
          copyBiQuadsFromDeviceToProxyAndHardware(deviceBiquads, proxyModel, proxyProperty, proxyIndex, elvisBox, channel);
          break;
        }
        // The device reports a full EQ name, which is turned into a family EQ key and then into
        // its short filter name. Only the short name is compared and stored.
        case ProxyProperties.POST_ROOM_EQ_NAME: {
          propertyType = ProxyModelEventType.OBJECT;
          String newValue = ((RoomEQController) block).getEQString();    // intelligent name
          LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
          ModelKey eqKey = factory.getFamilyEQKeyFromName(newValue);     // intelligent key
          String shortNewValue = factory.getShortFilterName(eqKey);      // short name

          String oldValue = (String)proxyModel.get(proxyProperty, proxyIndex);
          // Calling equals on the new short name also covers a null stored name, which counts as
          // different and is written.
          if (!shortNewValue.equals(oldValue)) {
            try {
              ElvisProxyToPeerUtilities.set(elvisBox, shortNewValue, proxyProperty, proxyIndex);
              proxyModel.set(proxyProperty, proxyIndex, shortNewValue);
            } catch (ElvisException e) {
              System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                                 " on CHANNEL: " + channel+" (proxyIndex " + proxyIndex+")");
              e.printStackTrace();
            }
          }
          break;
        }
        case ProxyProperties.POST_EQ_TRIM_LF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getLowGain());
          break;
        case ProxyProperties.POST_EQ_TRIM_MF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getMidGain());
          break;
        case ProxyProperties.POST_EQ_TRIM_HF:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((TrimEQController) block).getHighGain());
          break;
        case ProxyProperties.POST_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((FaderController) block).getGain() );
          break;
        case ProxyProperties.POST_GAIN_MIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((FaderController) block).getMinGain());
          break;
        case ProxyProperties.POST_GAIN_MAX:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((FaderController) block).getMaxGain());
          break;
        case ProxyProperties.POST_GAIN_FADE_RATE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (((FaderController) block).getFadeRate());
          break;
        case ProxyProperties.POST_GAIN_MUTE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((FaderController) block).getMute();
          break;
        case ProxyProperties.POST_DEQ_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((DynamicEQController) block).getGain());
          break;
        case ProxyProperties.POST_DEQ_OFFSET:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((DynamicEQController) block).getOffset());
          break;
        case ProxyProperties.POST_DEQ_AUTO:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((DynamicEQController) block).getAutoOperatingMode();
          break;
        case ProxyProperties.POST_DEQ_ENABLE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((DynamicEQController) block).getEnable();
          break;
        case ProxyProperties.POST_COMP_ENABLE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((CompressorController) block).getEnable();
          break;
        case ProxyProperties.POST_COMP_THRESHOLD:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((CompressorController) block).getThreshold());
          break;
        case ProxyProperties.POST_COMP_ATTACK:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((CompressorController) block).getAttack();
          break;
        case ProxyProperties.POST_COMP_RELEASE:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((CompressorController) block).getRelease();
          break;
        case ProxyProperties.POST_COMP_RATIO:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((CompressorController) block).getCompressionRatio();
          break;
        case ProxyProperties.POST_LIM_ENABLE:
          propertyType = ProxyModelEventType.BOOLEAN;
          // Reads getCurrentlyLimiting for this property; the resulting boolean goes through the
          // same compare-and-write stage as the others.
          newBoolValue = ((LimiterController) block).getCurrentlyLimiting();
          break;
        case ProxyProperties.POST_LIM_THRESHOLD:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((LimiterController) block).getSetPoint());
          break;
        case ProxyProperties.AMPLI_POWER_ON:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((AmplifierChannelState) block).getPowerOnState();
          break;
        case ProxyProperties.CODEC_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AnalogOutputGainController) block).getGain());
          break;
        case ProxyProperties.ANALOG_MIC_PHANTOM:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((AnalogInputGainController) block).getPhantom();
          break;
        case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((RouterController) block).getActiveInput();
          // Same off-input substitution as POST_ROUTE_SOURCE: -1 becomes the proxy index.
          if (newIntValue == -1) {                  // input is off
            newIntValue = proxyIndex;
          }
          break;
        case ProxyProperties.ANALOG_AUX_OVERRIDE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((AnalogInputGainController) block).getOverrideEnable();
          break;
        case ProxyProperties.AUX_PAGE_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AuxPageZoneController) block).getPageGain());
          break;
        case ProxyProperties.AUX_PAGE_ZONE:
          propertyType = ProxyModelEventType.BOOLEAN;
          newBoolValue = ((AuxPageZoneController) block).getPageToZoneEnable();
          break;
        // Returns after logging, so this property never reaches the write stage.
        case ProxyProperties.EVENTS_ENABLE:
          propertyType = ProxyModelEventType.INT;
          System.out.println("ElvisDeviceProxyMediator: boolean property : " + proxyProperty + " not yet implemented");
          return;
        case ProxyProperties.AUTO_VOLUME_LIN_SN:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutoVolumeController) block).getLinearSignalAndNoise();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_SS:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutoVolumeController) block).getLinearSignal();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_GA:
          propertyType =  ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutoVolumeController) block).getLinearGain();
          break;
        // Same compare-then-write pattern as the paging router, on double arrays. Elements are
        // compared exactly, so a change in any single element rewrites the whole array.
        case ProxyProperties.AUTO_VOLUME_LIN_PN: {
          if (debugOutputChannelEnable) System.out.println("    ElvisDeviceProxyMediator, AUTO_VOLUME_LIN_PN, dump old, new");
          propertyType = ProxyModelEventType.OBJECT;
          double[] values = ((AutoVolumeController) block).getLinearPredictedNoise();
          double[] oldValues = (double[]) proxyModel.get(proxyProperty, proxyIndex);
          if (debugOutputChannelEnable) for(int zone = 0; zone < values.length; zone++)
            System.out.println("        ["+zone+"]   old: "+oldValues[zone]+", new: "+values[zone]);
          boolean match = true;
          for(int zone = 0; zone < values.length; zone++)
            if(values[zone] != oldValues[zone]) {match = false; break;}
          if(match) break;
          try {
            if (debugOutputChannelEnable) System.out.println("    (Mediator) set in hardware > ElvisProxyToPeerUtilities");
            ElvisProxyToPeerUtilities.set(elvisBox, values, proxyProperty, proxyIndex);
            if (debugOutputChannelEnable) System.out.println("    (Mediator) set in proxy model");

            proxyModel.set(ProxyProperties.AUTO_VOLUME_LIN_PN, proxyIndex, values);

          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel + "(proxyIndex " + proxyIndex+")");
            e.printStackTrace();
          }
          break;
        }
        // The auto volume values below, through AUTO_VOLUME_ENABLE, are plain reads; their writes
        // happen in the typed stage after the switch.
        case ProxyProperties.AUTO_VOLUME_AV_STATUS:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((AutoVolumeController) block).getStatus();
          break;
        case ProxyProperties.AUTO_VOLUME_MA_COUNT:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((AutoVolumeController) block).getMovingAverageCount();
          break;
        case ProxyProperties.AUTO_VOLUME_DB_THRESH:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue =  (byte) (((AutoVolumeController) block).getDbThreshold());
          break;
        case ProxyProperties.AUTO_VOLUME_DB_TRACK:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AutoVolumeController) block).getDbTrackingLevel());
          break;
        case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AutoVolumeController) block).getDbSenseMicHeadroom());
          break;
        case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AutoVolumeController) block).getDbMinGain());
          break;
        case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue =  (byte) (((AutoVolumeController) block).getDbMaxGain());
          break;
        case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
          propertyType = ProxyModelEventType.BYTE;
          newByteValue = (byte) (((AutoVolumeController) block).getDbSenseMicPreampGain());
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearThreshold();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
          propertyType =  ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearCompression();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearTrack();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearMinGain();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutoVolumeController) block).getLinearMaxGain();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
          propertyType =  ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearRoomCalibration();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
          propertyType =  ProxyModelEventType.DOUBLE;
          newDoubleValue =  ((AutoVolumeController) block).getLinearRoomCalibrationDerivative();
          break;
        case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
          propertyType = ProxyModelEventType.DOUBLE;
          newDoubleValue = ((AutoVolumeController) block).getLinearSourceCalibration();
          break;
        case ProxyProperties.AUTO_VOLUME_MODE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((AutoVolumeController) block).getMode();
          break;
        case ProxyProperties.AUTO_VOLUME_PHASE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((AutoVolumeController) block).getPhase();
          break;
        case ProxyProperties.AUTO_VOLUME_ENABLE:
          propertyType = ProxyModelEventType.INT;
          newIntValue = ((AutoVolumeController) block).getEnable();
          break;
        // Like EVENTS_ENABLE, these two configuration properties are logged and leave the method
        // without writing.
        case ProxyProperties.DESIGN_LENGTH_CONFIG:
          propertyType = ProxyModelEventType.INT;
          System.out.println("ElvisDeviceProxyMediator: set int property : " + proxyProperty + " not yet implemented");
          return;
        case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
          propertyType = ProxyModelEventType.INT;
          System.out.println("ElvisDeviceProxyMediator: set int property : " + proxyProperty + " not yet implemented");
          return;
        // Both power properties read the same block getter; the mapped proxy index is what tells
        // the two channels apart.
        case ProxyProperties.HOME_MADE_POWER1:
        case ProxyProperties.HOME_MADE_POWER2:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (((AmplifierChannelState) block).getPower());
          break;
        case ProxyProperties.HOME_MADE_LOAD1:
        case ProxyProperties.HOME_MADE_LOAD2:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (((AmplifierChannelState) block).getLoad());
          break;
        // These two read from the device by proxy index rather than from the block that raised the
        // event.
        case ProxyProperties.EXPECTED_LOAD:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (elvis.getLoad(proxyIndex));
          break;
        case ProxyProperties.EXPECTED_POWER:
          propertyType = ProxyModelEventType.INT;
          newIntValue = (int) (elvis.getPower(proxyIndex));
          break;
        // Properties in this list are known and dropped quietly, while any other unmatched
        // property is logged first. Both paths return without a write.
        default:
        {
          // known properties that are silently ignored here
          if (proxyProperty != ProxyProperties.PRE_SIGNAL_PEAK_LEVEL && proxyProperty != ProxyProperties.PRE_SIGNAL_PRESENT && proxyProperty != ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL &&
              proxyProperty != ProxyProperties.PRE_SIGNAL_AGC_LEVEL && proxyProperty != ProxyProperties.PRE_SIGNAL_COMP_LEVEL &&
              proxyProperty != ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE && proxyProperty != ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE && proxyProperty != ProxyProperties.AMPLI_TEMPERATURE &&
              proxyProperty != ProxyProperties.AMPLI_OUTVOLTAGE1 && proxyProperty != ProxyProperties.AMPLI_OUTCURRENT1 && proxyProperty != ProxyProperties.AMPLI_OUTVOLTAGE2 &&
              proxyProperty != ProxyProperties.AMPLI_OUTCURRENT2 && proxyProperty != ProxyProperties.AMPLI_INVOLTAGE1 && proxyProperty != ProxyProperties.AMPLI_INVOLTAGE2 &&
              proxyProperty != ProxyProperties.AMPLI_INSTATUS && proxyProperty != ProxyProperties.AMPLI_OUTSTATUS &&
              proxyProperty != ProxyProperties.WALLPLATE_SELECTED_BUTTON && proxyProperty != ProxyProperties.WALLPLATE_MAP_LIST &&
              proxyProperty != ProxyProperties.PRE_EQ_TRIM_FILTER_COEFFICIENTS && proxyProperty != ProxyProperties.POST_EQ_TRIM_FILTER_COEFFICIENTS && proxyProperty != ProxyProperties.POST_ROUTE_ENABLED_LIST &&
              proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1 && proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2 && proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1 &&
              proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2 && proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1 && proxyProperty != ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2 &&
              proxyProperty != ProxyProperties.MOH_ROUTE_ENABLED_LIST) {
            System.out.println("ElvisDeviceProxyMediator: property : " + proxyProperty + " not yet relayed or irrelevant");
          }
          return;
        }
      }

      // now we compare stock single int, boolean, double or byte property values
      if (propertyType == null) return;
      // Each typed branch compares with the stored value, writes to the hardware first and to the
      // model second, and logs any peer failure, which leaves the model unchanged.
      if (propertyType == ProxyModelEventType.BOOLEAN) {
        boolean oldValue = proxyModel.getBoolean(proxyProperty, proxyIndex);
        if (newBoolValue != oldValue) {
          try {
            ElvisProxyToPeerUtilities.set(elvisBox, newBoolValue, proxyProperty, proxyIndex);
            proxyModel.set(proxyProperty, proxyIndex, newBoolValue);
          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel + " (proxyIndex " + proxyIndex+") to VALUE: " + newBoolValue);
            e.printStackTrace();
          }
        }
      } else if (propertyType == ProxyModelEventType.INT) {
        int oldValue = proxyModel.getInt(proxyProperty, proxyIndex);
        if (newIntValue != oldValue) {
          try {
            ElvisProxyToPeerUtilities.set(elvisBox, newIntValue, proxyProperty, proxyIndex);
            proxyModel.set(proxyProperty, proxyIndex, newIntValue);
          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel+" (proxyIndex "+proxyIndex+") to VALUE: " + newIntValue);
            e.printStackTrace();
          }
        }
      } else if (propertyType == ProxyModelEventType.BYTE) {
        byte oldValue = proxyModel.getByte(proxyProperty, proxyIndex);
        if (newByteValue != oldValue) {
          try {
            ElvisProxyToPeerUtilities.set(elvisBox, newByteValue, proxyProperty, proxyIndex);
            proxyModel.set(proxyProperty, proxyIndex, newByteValue);
          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel+" (proxyIndex "+proxyIndex+") to VALUE: " + newByteValue);
            e.printStackTrace();
          }
        }
      } else if (propertyType == ProxyModelEventType.DOUBLE) {
        double oldValue = proxyModel.getDouble(proxyProperty, proxyIndex);
        // Doubles are compared exactly, so any change in the value, however small, is written.
        if (newDoubleValue != oldValue) {
          try {
            ElvisProxyToPeerUtilities.set(elvisBox, newDoubleValue, proxyProperty, proxyIndex);
            proxyModel.set(proxyProperty, proxyIndex, newDoubleValue);
          } catch (ElvisException e) {
            System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                               " on CHANNEL: " + channel+" (proxyIndex "+proxyIndex+") to VALUE: " + newDoubleValue);
            e.printStackTrace();
          }
        }
      } else if (propertyType == ProxyModelEventType.OBJECT) {
        // object values are already handled in their cases above
      }
    }

    /** converts a device BiQuad array into proxy model BiQuads and, if they differ from the stored ones,
     *  sets them in the hardware and the proxy model */
    private void copyBiQuadsFromDeviceToProxyAndHardware(BiQuad[] deviceBiquads, ElvisProxyModel proxyModel, int proxyProperty, int proxyIndex, ElvisIOPeer elvisBox, int channel) {
      // The proxy BiQuad class shares its simple name with the imported acoustics BiQuad, so it is
      // named in full here.
      com.tellalin.pro.products.elvis.proxy.BiQuad[] proxyBiquads = new com.tellalin.pro.products.elvis.proxy.BiQuad[deviceBiquads.length];
      for (int i=0; i< deviceBiquads.length; i++) {
        double[] devCoeff = deviceBiquads[i].getCoefficients();
        proxyBiquads[i] = new com.tellalin.pro.products.elvis.proxy.BiQuad();
        proxyBiquads[i].setCoefficients(devCoeff[2], devCoeff[3], devCoeff[0], devCoeff[4], devCoeff[1]);
      }
      com.tellalin.pro.products.elvis.proxy.BiQuad[] oldValue = (com.tellalin.pro.products.elvis.proxy.BiQuad[]) proxyModel.get(proxyProperty, proxyIndex);

      if(!ElvisProxyModelUtilities.arrayEquals(proxyBiquads, oldValue)) {
        try {
          ElvisProxyToPeerUtilities.set(elvisBox, proxyBiquads, proxyProperty, proxyIndex);
          proxyModel.set(proxyProperty, proxyIndex, proxyBiquads);
        } catch (ElvisException e) {
          System.out.println("ElvisDeviceProxyMediator: Something went wrong while setting property: " + proxyProperty +
                             " on CHANNEL: " + channel+"(proxyIndex "+proxyIndex+")");
          e.printStackTrace();
        }
      }
    }

    // mirrors device scheduler changes into the proxy model's TOD events
    public void schedulerChanged(AmplifierEvent ae) {
      String propertyName = ae.getString();
      if (!(propertyName.equals("clearScheduledEvents") ||
            propertyName.equals("addScheduledEvent")    ||
            propertyName.equals("modifyScheduledEvent") ||
            propertyName.equals("removeScheduledEvent"))) {
        return;
      }

      BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) ae.getSource();
      ElvisProxyModel proxyModel = getProxySystem(elvis).getProxyModel();
      getProxySystem(elvis).getIOPeer();

      SchedulerEvent schedulerEvent = ae.getSchedulerEvent();
      ScheduledEvent scheduledEvent = schedulerEvent.getScheduledEvent();

      // Drops the mapping for every proxy event, using each removed scheduled event as the key for
      // the reverse map, before the proxy list is cleared.
      if (propertyName.equals("clearScheduledEvents")) {
        for (int i = proxyModel.getInt(ProxyProperties.TOD_EVENT_COUNT_CONFIG, 0) - 1; i >= 0; i--) {
          deviceEventToProxyEventTable.remove(proxyEventToDeviceEventTable.remove(proxyModel.get(ProxyProperties.TOD_EVENT_CONFIG, i)));
        }
        proxyModel.clearTodEvents();

      } else if (propertyName.equals("addScheduledEvent")) {
        // An already mapped event was added from the proxy side, because todEventAdded stores the
        // mapping before adding to the scheduler, so it is not copied back.
        TodEvent todEvent = (TodEvent)deviceEventToProxyEventTable.get(scheduledEvent);
        if (null != todEvent) {
          return;
        }
        try {
          // The capacity check throws and catches its own exception, so a full proxy list only
          // prints a trace. The device keeps the event without any proxy counterpart.
          int maxEvents = proxyModel.getMaxTodEvents();
          int tableSize = proxyModel.getInt(ProxyProperties.TOD_EVENT_COUNT_CONFIG,0);
          if(tableSize >= maxEvents) {
            throw new ElvisDataRangeException("ElvisDeviceProxyMediator: Hardware TOD event list capacity (" + maxEvents + ") has been exceeded.");
          }
        } catch (ElvisException e) {
          e.printStackTrace();
          return;
        }
        // A null result means the task cannot be expressed as a proxy event, so no mapping or
        // proxy event is created.
        todEvent = createOrEditTodEvent(scheduledEvent, null, proxyModel);
        if (null == todEvent) {
          return;
        }
        deviceEventToProxyEventTable.put(scheduledEvent, todEvent);
        proxyEventToDeviceEventTable.put(todEvent, scheduledEvent);
        proxyModel.addTodEvent(todEvent);

      } else if (propertyName.equals("modifyScheduledEvent")) {
        // Modification needs an existing mapping. A device event that was never mapped, such as
        // one createOrEditTodEvent rejected on add, makes this throw.
        TodEvent todEvent = (TodEvent)deviceEventToProxyEventTable.get(scheduledEvent);
        if (null == todEvent) {
          throw new IllegalStateException("ElvisDeviceProxyMediator: No ScheduledEvent <-> TodEvent mapping exists.");
        }
        // update the mapped todEvent in place
        todEvent = createOrEditTodEvent(scheduledEvent, todEvent, proxyModel);
        if (null == todEvent) {
          return;
        }

      } else if (propertyName.equals("removeScheduledEvent")) {
        TodEvent todEvent = (TodEvent)deviceEventToProxyEventTable.get(scheduledEvent);
        if (null == todEvent) {
          return;
        }
        // Both mappings are dropped before removeTodEvent, so todEventRemoved finds no scheduled
        // event and does not remove it from the scheduler a second time.
        proxyEventToDeviceEventTable.remove(todEvent);
        deviceEventToProxyEventTable.remove(scheduledEvent);

        proxyModel.removeTodEvent(todEvent);
      }
    }

    /**
     * handle changes to the AuxPageHandler objects.
     * @param e event describing the change.
     */
    public void auxPageHandlerChanged( AmplifierEvent e )
    {
      // The event source is used both as an Amplifier, to read the new value, and as the device,
      // to find the proxy pair. The page handler itself only serves to look up the proxy property
      // and index.
      Amplifier amp = (Amplifier)e.getSource();
      String propertyName = e.getString();
      // Changes to the connection index are not relayed and return before any lookup.
      if ( "pageControlConnectionIndex".equals( propertyName ) )
        return;
      AuxPageHandlerEvent aphe = e.getAuxPageHandlerEvent();
      AuxPageHandler auxPageHandler = (AuxPageHandler)aphe.getSource();
      BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) e.getSource();
      ElvisProxyModel proxyModel = getProxySystem(elvis).getProxyModel();
      ElvisIOPeer elvisBox = getProxySystem(elvis).getIOPeer();
      int proxyProperty = ElvisProxyDeviceMapping.theInstance().getProxyProperty(
          auxPageHandler, propertyName );
      int proxyIndex = ElvisProxyDeviceMapping.theInstance().getProxyIndex(
          auxPageHandler, propertyName );
      switch ( proxyProperty )
      {
        case ProxyProperties.AUX_PUSH_TO_TALK:
        {
          // The value comes from the amplifier, not the handler, and is written to hardware and
          // then to the model only when it differs from the stored one.
          boolean newValue = amp.getAuxPushToTalkEnabled();
          boolean oldValue = proxyModel.getBoolean( proxyProperty, proxyIndex );
          if ( newValue != oldValue )
          {
            try
            {
              ElvisProxyToPeerUtilities.set( elvisBox, newValue, proxyProperty, proxyIndex );
              proxyModel.set( proxyProperty, proxyIndex, newValue );
            } catch ( ElvisException ex )
            {
              System.out.println( "ElvisDeviceProxyMediator: Something went wrong while setting AUX_PUSH_TO_TALK property to VALUE: " +
                 newValue );
              ex.printStackTrace();
            }
          }
        }
        break;
        case ProxyProperties.AUX_PAGE_MODE:
        {
          // Page mode follows the same compare, hardware, then model order, with failures only
          // logged.
          int newValue = amp.getPageMode();
          int oldValue = proxyModel.getInt( proxyProperty, proxyIndex );
          if ( newValue != oldValue )
          {
            try
            {
              ElvisProxyToPeerUtilities.set( elvisBox, newValue, proxyProperty, proxyIndex );
              proxyModel.set( proxyProperty, proxyIndex, newValue );
            } catch ( ElvisException ex )
            {
              System.out.println( "ElvisDeviceProxyMediator: Something went wrong while setting AUX_PAGE_MODE property to VALUE: " +
                 newValue );
              ex.printStackTrace();
            }
          }
        }
        break;
        default:
          System.out.println(
              "ElvisDeviceProxyMediator: property : " + proxyProperty + " not yet relayed or irrelevant" );
          break;
      }
    }
  }

  /**
   * Converts a device scheduled event into a proxy TOD event with the same hour, minute and day
   * mask, editing proxyTodEvent when one is given and creating one otherwise. Only tasks in group
   * index 1 with one of four control type and property pairs are supported. Anything else returns
   * null before proxyTodEvent is touched. Every control event it builds uses action 1, which
   * createScheduledEvent requires on the way back.
   */
  public static TodEvent createOrEditTodEvent(ScheduledEvent deviceScheduledEvent, TodEvent proxyTodEvent, ElvisProxyModel proxyModel) {
    TagEvent proxyTagEvent = new TagEvent();

    TaskRecord deviceTask = deviceScheduledEvent.getTask();
    int deviceTaskGroupIndex      = deviceTask.getGroupIndex();
    int deviceTaskChainIndex      = deviceTask.getChainIndex();
    int deviceTaskAudioControlType= deviceTask.getAudioControlType();
    String deviceTaskProperty     = deviceTask.getProperty();

    // only the amplifier group is mapped
    if (deviceTaskGroupIndex != 1)
      return null;

    // The device chain index becomes the proxy channel for every case except type 19, which
    // assigns channels per module.
    int proxyChannel = deviceTaskChainIndex;
    boolean scheduledEventIsSupported = true;

    switch (deviceTaskAudioControlType) {
      // Type 2 with property enable maps to one auto volume enable event on control 0, carrying
      // the device integer unchanged.
      case 2: {
        if (!deviceTaskProperty.equals("enable")) {
          scheduledEventIsSupported = false;
          break;
        }
        int deviceTaskValue = deviceTask.getIntegerValue();
        int proxyValue = deviceTaskValue;

        ControlEvent proxyControlEvent = new ControlEvent();
        proxyControlEvent.setChannel(proxyChannel);
        proxyControlEvent.setControl(0);
        proxyControlEvent.setType(ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE);
        proxyControlEvent.setValue(proxyValue);
        proxyControlEvent.setAction(1);
        proxyTagEvent.setCount(1);
        proxyTagEvent.setEvent(0, proxyControlEvent);
        break;
      }

      // Type 6 maps gain to control 2 and mute to control 4, both on the post gain data type; any
      // other property is unsupported.
      case 6: {
        if (!deviceTaskProperty.equals("gain") &&
            !deviceTaskProperty.equals("mute")) {
          scheduledEventIsSupported = false;
          break;
        }

        ControlEvent proxyControlEvent = new ControlEvent();
        if (deviceTaskProperty.equals("gain")) {
          int deviceTaskValue = deviceTask.getIntegerValue();
          // Device gain is a signed byte and the proxy value is unsigned, so negatives gain 256:
          // -6 becomes 250, while 10 stays 10.
          int proxyValue = (deviceTaskValue < 0) ? deviceTaskValue+256 : deviceTaskValue;   // convert device byte to ELVIS unsigned

          proxyControlEvent.setChannel(proxyChannel);
          proxyControlEvent.setControl(2);
          proxyControlEvent.setType(ELVIS_DATA_TYPES_DSP_POST_GAIN);
          proxyControlEvent.setValue(proxyValue);
          proxyControlEvent.setAction(1);
        } else if (deviceTaskProperty.equals("mute")) {
          boolean deviceTaskValue = deviceTask.getBooleanValue();     // device boolean, equiv. to proxy int {1,0}
          // Mute true becomes 1 and false becomes 0.
          int proxyValue = (deviceTaskValue)? 1:0;

          proxyControlEvent.setChannel(proxyChannel);
          proxyControlEvent.setControl(4);
          proxyControlEvent.setType(ELVIS_DATA_TYPES_DSP_POST_GAIN);
          proxyControlEvent.setValue(proxyValue);
          proxyControlEvent.setAction(1);
        }
        proxyTagEvent.setCount(1);
        proxyTagEvent.setEvent(0, proxyControlEvent);
        break;
      }

      // Type 12 with activeInput maps to one route event on control 0 with the input number
      // unchanged.
      case 12: {
        if (!deviceTaskProperty.equals("activeInput")) {
          scheduledEventIsSupported = false;
          break;
        }
        int deviceTaskValue = deviceTask.getIntegerValue();
        int proxyValue = deviceTaskValue;

        ControlEvent proxyControlEvent = new ControlEvent();
        proxyControlEvent.setChannel(proxyChannel);
        proxyControlEvent.setControl(0);
        proxyControlEvent.setType(ELVIS_DATA_TYPES_DSP_ROUTE);
        proxyControlEvent.setValue(proxyValue);
        proxyControlEvent.setAction(1);
        proxyTagEvent.setCount(1);
        proxyTagEvent.setEvent(0, proxyControlEvent);
        break;
      }

      // Type 19 with powerOnState expands into one amp control event per amplifier module,
      // numbered by module rather than chain index. With two modules and true, the tag holds
      // events for channels 0 and 1, both with value 1, which is the shape createScheduledEvent
      // accepts back.
      case 19: {
        if (!deviceTaskProperty.equals("powerOnState")) {
          scheduledEventIsSupported = false;
          break;
        }
        boolean deviceTaskValue = deviceTask.getBooleanValue();    // device boolean false/true, equiv. to proxy int 0/1
        int proxyValue = (deviceTaskValue)? 1:0;

        // map from amp group to one proxy event per amplifier module
        int moduleCount = proxyModel.getAmplifierModuleCount();
        proxyTagEvent.setCount(moduleCount);
        for(int module = 0; module < moduleCount; module++) {
          ControlEvent proxyControlEvent = new ControlEvent();
          proxyControlEvent.setChannel(module);
          proxyControlEvent.setControl(0);
          proxyControlEvent.setType(ELVIS_DATA_TYPES_AMP_CONTROL);
          proxyControlEvent.setValue(proxyValue);
          proxyControlEvent.setAction(1);
          proxyTagEvent.setEvent(module, proxyControlEvent);
        }
        break;
      }

      default:
        scheduledEventIsSupported = false;
        break;
    }

    // Unsupported tasks return null here, before proxyTodEvent is created or changed.
    if (!scheduledEventIsSupported)
      return null;
    int hours = deviceScheduledEvent.getHour();
    int minutes = deviceScheduledEvent.getMinute();
    int dayOfWeek = deviceScheduledEvent.getDayMask();
    if (null == proxyTodEvent) {
      // TodEvent takes minutes before hours, and setTime uses the same order.
      proxyTodEvent = new TodEvent(minutes, hours, dayOfWeek, proxyTagEvent);
    } else {
      proxyTodEvent.setTime(minutes, hours, dayOfWeek);
      proxyTodEvent.setEvent(proxyTagEvent);
    }
    return proxyTodEvent;
  }

  /**
   * Relays proxy model changes to the paired device. Value changes go straight to
   * ElvisProxyToDeviceUtilities, while TOD event additions and removals are mirrored into the
   * device scheduler through the same two event maps used on the device side.
   */
  class ProxyModelEventHandler implements ProxyModelListener {
    /**
     * Finds the device through the proxy model table and forwards the value in its own type; an
     * event type outside the five listed is ignored.
     */
    public void hardwareChanged(ProxyModelEvent event) {
      int property = event.getProperty();
      int index = event.getIndex();
      ElvisProxyModel proxyModel = (ElvisProxyModel) event.getSource();
      BoseFS4PoweredProcessor elvis = getDeviceModel(proxyModel);

      ProxyModelEventType eventType = event.getType();
      if (eventType == ProxyModelEventType.BYTE) {
        byte value = event.getByteValue();
        ElvisProxyToDeviceUtilities.set(elvis, value, property, index);
      } else if (eventType == ProxyModelEventType.INT) {
        int value = event.getIntValue();
        ElvisProxyToDeviceUtilities.set(elvis, value, property, index);
      } else if (eventType == ProxyModelEventType.BOOLEAN) {
        boolean value = event.getBooleanValue();
        ElvisProxyToDeviceUtilities.set(elvis, value, property, index);
      }  else if (eventType == ProxyModelEventType.DOUBLE) {
        double value = event.getDoubleValue();
        ElvisProxyToDeviceUtilities.set(elvis, value, property, index);
      }  else if (eventType == ProxyModelEventType.OBJECT) {
        Object value = event.getObjectValue();
        ElvisProxyToDeviceUtilities.set(elvis,  value, property, index);
      }  
    }

    /**
     * The proxy events are already gone, so this device's mappings are dropped through its
     * scheduled events before the device scheduler is cleared.
     */
    public void todEventsCleared(ProxyModelTodEventChangeEvent event) {
      ElvisProxyModel proxyModel = (ElvisProxyModel)event.getSource();
      BoseFS4PoweredProcessor elvis = getDeviceModel(proxyModel);
      Scheduler scheduler = elvis.getScheduler();
      ScheduledEvent[] scheduledEvents = scheduler.getScheduledEvents();
      // Removing each device event from the device-to-proxy map returns its TodEvent, which is the
      // key then removed from the reverse map.
      for (int i = 0; i < scheduledEvents.length; i++) {
        proxyEventToDeviceEventTable.remove(deviceEventToProxyEventTable.remove(scheduledEvents[i]));
      }
      scheduler.clearScheduledEvents();
    }

    /**
     * Skips proxy events that already have a device counterpart, since those were added from the
     * device side, where the mapping is stored before addTodEvent.
     */
    public void todEventAdded(ProxyModelTodEventChangeEvent event) {
      TodEvent proxyTodEvent = event.getTodEvent();
      if (null != proxyEventToDeviceEventTable.get(proxyTodEvent)) {
        return;
      }
      ElvisProxyModel proxyModel = (ElvisProxyModel)event.getSource();
      BoseFS4PoweredProcessor elvis = getDeviceModel(proxyModel);
      Scheduler scheduler = elvis.getScheduler();

      // create new ScheduledEvent
      ScheduledEvent deviceScheduledEvent = createScheduledEvent(proxyTodEvent, scheduler);
      if (null == deviceScheduledEvent) {
        return;
      }
      // The mappings are stored before addScheduledEvent, so the add branch of schedulerChanged
      // finds them and does not create a second proxy event.
      proxyEventToDeviceEventTable.put(proxyTodEvent, deviceScheduledEvent);
      deviceEventToProxyEventTable.put(deviceScheduledEvent, proxyTodEvent);
      scheduler.addScheduledEvent(deviceScheduledEvent);
    }

    /**
     * Inverse of createOrEditTodEvent. It builds an amplifier group task from the tag's first
     * control event, and for amp control also checks the second one. It returns null for any shape
     * the forward mapping would not produce, so round trips keep the same set of supported events.
     */
    private ScheduledEvent createScheduledEvent(TodEvent proxyTodEvent, Scheduler scheduler) {
      int hours = proxyTodEvent.getHours();
      int minutes = proxyTodEvent.getMinutes();
      int dayOfWeek = proxyTodEvent.getDayOfWeek();
      TagEvent proxyTagEvent = proxyTodEvent.getEvent();
      int proxyEventCount = proxyTagEvent.getCount();

      // A tag with no control events cannot describe a task.
      if (proxyEventCount <= 0)                                 // ignore degenerate event tags
        return null;
      ControlEvent proxyControlEvent = proxyTagEvent.getEvent(0);
      int proxyChannel = proxyControlEvent.getChannel();
      int proxyControl = proxyControlEvent.getControl();
      int proxyControlType   = proxyControlEvent.getType();
      int proxyValue = proxyControlEvent.getValue();
      int proxyAction= proxyControlEvent.getAction();

      TaskRecord deviceTask = new TaskRecordImpl();
      int deviceTaskGroupIndex = 1;      // the amplifier group
      int deviceTaskChainIndex = proxyChannel;

      // set a flag if we can service the proxy event, if not, fail gracefully
      boolean todEventIsSupported = true;
      // Only action 1, the action the forward mapping writes, is accepted.
      if(1 != proxyAction)
        todEventIsSupported = false;

      if (!todEventIsSupported) {
        return null;
      }

      int deviceTaskAudioControlType;
      String deviceTaskProperty;

      switch(proxyControlType) {
        case ELVIS_DATA_TYPES_AMP_CONTROL:
          deviceTaskAudioControlType = 19;
          deviceTaskProperty = "powerOnState";
          // Needs exactly two events on channels 0 and 1, each on control 0 with the same 0 or 1
          // value and action 1. For example, channel 0 value 1 with channel 1 value 1 gives
          // powerOnState true with chain index 0. A tag for any other module count is rejected.
          if (!(proxyEventCount == 2 &&
                (proxyChannel == 1 || proxyChannel == 0) && proxyControl == 0 && (proxyValue == 0 || proxyValue == 1)))
            todEventIsSupported = false;
          else {
            ControlEvent proxyControlEvent2 = proxyTagEvent.getEvent(1);
            int proxyChannel2 = proxyControlEvent2.getChannel();
            int proxyControl2 = proxyControlEvent2.getControl();
            int proxyControlType2 = proxyControlEvent2.getType();
            int proxyValue2 = proxyControlEvent2.getValue();
            int proxyAction2 = proxyControlEvent2.getAction();
            if (!(proxyChannel2 != proxyChannel &&   (proxyChannel2 == 1 || proxyChannel2 == 0) && proxyControl2 == 0 && proxyControlType2 == ELVIS_DATA_TYPES_AMP_CONTROL && proxyValue2 == proxyValue && proxyAction2 == 1))
              todEventIsSupported = false;
            else {
              deviceTask.setValue(0 != proxyValue);
            }
          }
          break;
        case ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE:
          deviceTaskAudioControlType = 2;
          deviceTaskProperty = "enable";
          // Auto volume enable accepts a single event on control 0 with value 0, 1 or 2.
          if (!(proxyEventCount ==1 &&
                proxyControl == 0 && (proxyValue == 0 || proxyValue == 1 || proxyValue == 2)))
            todEventIsSupported = false;
          else
            deviceTask.setValue(proxyValue);
          break;
        case ELVIS_DATA_TYPES_DSP_ROUTE:
          deviceTaskAudioControlType = 12;
          deviceTaskProperty = "activeInput";
          // A route event must be single, on control 0, and name input 0 to 3.
          if (!(proxyEventCount == 1 && proxyControl == 0))
            todEventIsSupported = false;
          else if (!(proxyValue >= 0 && proxyValue < 4))         // device has 4 input routes
            todEventIsSupported = false;
          else
            deviceTask.setValue(proxyValue);
          break;
        case ELVIS_DATA_TYPES_DSP_POST_GAIN: {
          deviceTaskAudioControlType = 6;
          // The && binds tighter than the ||, so control 2 is accepted with any value, while
          // control 4 needs 0 or 1.
          boolean isSupportedGainEvent = proxyControl == 2
              || proxyControl == 4 && (proxyValue == 0 || proxyValue == 1);
          if (proxyEventCount == 1 && isSupportedGainEvent) {
            if (proxyControl == 2) {
              deviceTaskProperty = "gain";
              // Reverses the forward conversion: 250 becomes -6, while 100 stays 100.
              if (proxyValue > 127) {
                proxyValue -= 256;   // convert proxy byte (unsigned) to device byte (signed)
              }
              deviceTask.setValue(proxyValue);
              break;
            }
            if (proxyControl == 4) {
              deviceTaskProperty = "mute";
              deviceTask.setValue(0 != proxyValue);   // proxy int 0 -> device boolean false, otherwise true
              break;
            }
            deviceTaskProperty = null;
            todEventIsSupported = false;
            break;
          }
          // Reached when the count is not 1 or the control fails the check above.
          deviceTaskProperty = null;
          todEventIsSupported = false;
          break;
        }
        default:
          deviceTaskAudioControlType = 0;
          deviceTaskProperty = null;
          todEventIsSupported = false;
          break;
      }

      // Every rejected case returns here, before any task field is set or a scheduled event is
      // created.
      if (!todEventIsSupported)
        return null;

      // populate the amplifier task record
      deviceTask.setGroupIndex(deviceTaskGroupIndex);
      deviceTask.setChainIndex(deviceTaskChainIndex);
      deviceTask.setAudioControlType(deviceTaskAudioControlType);
      deviceTask.setProperty(deviceTaskProperty);

      // The scheduler only creates the event here. Adding it is left to todEventAdded, after the
      // mappings are stored.
      ScheduledEvent deviceScheduledEvent = scheduler.createScheduledEvent();
      deviceScheduledEvent.setHour(hours);
      deviceScheduledEvent.setMinute(minutes);
      deviceScheduledEvent.setDayMask(dayOfWeek);
      deviceScheduledEvent.setTask(deviceTask);

      return deviceScheduledEvent;
    }

    /**
     * Proxy events without a device counterpart are ignored. Both mappings are dropped before
     * removeScheduledEvent, so the remove branch of schedulerChanged finds none and leaves the
     * proxy list alone.
     */
    public void todEventRemoved(ProxyModelTodEventChangeEvent event) {
      TodEvent todEvent = event.getTodEvent();
      ScheduledEvent scheduledEvent = (ScheduledEvent) proxyEventToDeviceEventTable.get(todEvent);
      if (null == scheduledEvent) {
        return;
      }
      deviceEventToProxyEventTable.remove(scheduledEvent);
      proxyEventToDeviceEventTable.remove(todEvent);
      ElvisProxyModel proxyModel = (ElvisProxyModel)event.getSource();
      BoseFS4PoweredProcessor elvis = getDeviceModel(proxyModel);
      Scheduler scheduler = elvis.getScheduler();
      scheduler.removeScheduledEvent(scheduledEvent);
    }

    /**
     * The mapped scheduled event keeps its earlier time and task after a proxy-side edit.
     */
    public void todEventChanged(ProxyModelTodEventChangeEvent event) {
      // changes are not relayed to the device
    }
  }

  /**
   * Device to proxy system. This map, together with the proxy model and proxy system maps below,
   * holds the pairs set by register. They are raw maps, so values are cast on every read.
   */
  private Map elvisProxySystemTable = new HashMap();
  private Map proxyModelElvisTable = new HashMap();
  private Map proxySystemElvisTable = new HashMap();
  /**
   * This map and the next are inverses: every put or remove on one is paired with the same on the
   * other. Keys and values are the event objects themselves, shared across all registered devices.
   */
  private Map proxyEventToDeviceEventTable = new HashMap();
  private Map deviceEventToProxyEventTable = new HashMap();
  /**
   * Lazily created by their getters and never replaced, so one handler of each kind serves every
   * registered pair.
   */
  private AmplifierListener amplifierListener;
  private ProxyModelListener proxyModelListener;

  // debug switches
  private static boolean debugOutputChannelEnable = false;
  /**
   * Debug switches only turn on console output; none of them changes what is relayed.
   */
  private static boolean debug = false;
  private static boolean debug_gain = false;
  private static boolean debug_active_input = false;


}

package com.tellalin.pro.priscilla.proxy;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.poll.PollingSystem;
import com.tellalin.pro.products.elvis.proxy.ActionRelay;
import com.tellalin.pro.products.elvis.proxy.ElvisPollingSubscriptionHandler;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyDeviceMapping;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is to facade Elvis proxy part.
 */
public class ElvisProxyFacade {
  /**
   * Default abstract gain name
   */
  public static final String ABSTRACT_GAIN = "abstractGain";

  /*
   * Constructor.
   */
  public ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType peerType) {
    // The peer type is kept only for register(elvis), which uses it when it has to create a new
    // proxy system.
    this.peerType = peerType;
    elvisDeviceProxyMediator = ElvisDeviceProxyMediator.createInstance();
  }

  /**
   * Setup subscription for main page property
   *
   * @param amp          elvis
   * @param channel      channel number
   * @param propertyName property name array
   */
  public void subscribe(Amplifier amp, int channel, String[] propertyName) {
    // The cast comes first, so any Amplifier that is not a BoseFS4PoweredProcessor throws
    // ClassCastException before anything is subscribed.
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    // An amplifier with no registered proxy system is skipped silently here; unlike startPolling,
    // subscribing never registers it.
    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    // There is one subscription per property name, in the same order. An empty name array still
    // results in a subscribe call with an empty array.
    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      // Property and index are both looked up from the same name and channel, so each pair stays
      // consistent.
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(propertyName[i], channel));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(propertyName[i], channel));
      subscriptions[i] = subscription;
    }
    pollingSystem.subscribe(subscriptions);
  }

  /**
   * Unsubscribe for main page property
   *
   * @param amp          elvis amplifier
   * @param channel      channel number
   * @param propertyName property name array
   */
  public void unsubscribe(Amplifier amp, int channel, String[] propertyName) {
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    // These are new subscription objects, not the ones handed to subscribe. The mapping calls must
    // stay identical to the matching subscribe so both describe the same property and index.
    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(propertyName[i], channel));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(propertyName[i], channel));
      subscriptions[i] = subscription;
    }
    pollingSystem.unSubscribe(subscriptions);
  }

  /**
   * Setup subscription for block indexed property
   *
   * @param amp          elvis amplifier
   * @param channel      channel number
   * @param block        device block
   * @param propertyName property name array
   */
  public void subscribe(Amplifier amp, int channel, Block block, String[] propertyName) {
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      // For block properties, the proxy property depends only on block and name, while the index
      // also takes the channel.
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(block, propertyName[i]));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(block, channel, propertyName[i]));
      subscriptions[i] = subscription;
    }
    pollingSystem.subscribe(subscriptions);
  }

  /**
   * Unsubscribe for block indexed property
   *
   * @param amp          elvis amplifier
   * @param channel      channel number
   * @param block        device block
   * @param propertyName property name array
   */
  public void unsubscribe(Amplifier amp, int channel, Block block, String[] propertyName) {
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(block, propertyName[i]));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(block, channel, propertyName[i]));
      subscriptions[i] = subscription;
    }
    pollingSystem.unSubscribe(subscriptions);
  }

  /**
   * Setup subscription for auxpage property
   *
   * @param amp            elvis amplifier
   * @param auxPageHandler aux page handler
   * @param propertyName   property name array
   */
  public void subscribe(Amplifier amp, AuxPageHandler auxPageHandler, String[] propertyName) {
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      // Aux page properties have no channel. Property and index come from the handler and name
      // alone.
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(auxPageHandler, propertyName[i]));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(auxPageHandler, propertyName[i]));
      subscriptions[i] = subscription;
    }
    pollingSystem.subscribe(subscriptions);

  }

  /**
   * Unsubscribe for auxpage property
   *
   * @param amp            elvis amplifier
   * @param auxPageHandler aux page handler
   * @param propertyName   property name array
   */
  public void unsubscribe(Amplifier amp, AuxPageHandler auxPageHandler, String[] propertyName) {
    ElvisProxySystem proxySystem = getProxySystem((BoseFS4PoweredProcessor) amp);

    if (proxySystem == null) return;

    PollingSystem pollingSystem = proxySystem.getPollingSystem();

    ElvisPollingSubscriptionHandler.ElvisSubscription[] subscriptions = new ElvisPollingSubscriptionHandler.ElvisSubscription[propertyName.length];
    for (int i = 0; i < propertyName.length; i++) {
      ElvisPollingSubscriptionHandler.ElvisSubscription subscription = (ElvisPollingSubscriptionHandler.ElvisSubscription) pollingSystem.createSubscription();
      subscription.setProperty(ElvisProxyDeviceMapping.theInstance().getProxyProperty(auxPageHandler, propertyName[i]));
      subscription.setIndex(ElvisProxyDeviceMapping.theInstance().getProxyIndex(auxPageHandler, propertyName[i]));
      subscriptions[i] = subscription;
    }
    pollingSystem.unSubscribe(subscriptions);
  }

  /**
   * Register the elvis to the Mediator
   *
   * @param elvis the elvis
   */
  public void register(BoseFS4PoweredProcessor elvis) {
    // A proxy system is created only when none is registered yet, so repeated calls keep the first
    // one.
    ElvisProxySystem proxySystem = getProxySystem(elvis);
    if (proxySystem == null) {
      // This uses the peer type given to the constructor, not a per-call value.
      proxySystem = createProxySystem(peerType);
      register(elvis, proxySystem);
    }
  }

  /**
   * Register the elvis to the Mediator using the given proxysystem
   *
   * @param elvis       the elvis
   * @param proxySystem the elvis proxy system to use when registering the elvis
   */
  public void register(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem) {
    elvisDeviceProxyMediator.register(elvis, proxySystem);
  }

    /**
   * Register the elvis to the Mediator using the given proxysystem.
   *
   * @param elvis       the elvis
   * @param proxySystem the elvis proxy system to use when registering the elvis
     * @param init        init flag passed on to the mediator
   */
  public void register(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem, boolean init) {
    // The init flag is passed to the mediator unchanged.
    elvisDeviceProxyMediator.register(elvis, proxySystem, init);
  }

  /**
   * Unregister the elvis.
   *
   * @param elvis the Elvis to unregister.
   */
  public void unregister(BoseFS4PoweredProcessor elvis, ElvisProxySystem proxySystem) {
    elvisDeviceProxyMediator.unregister(elvis, proxySystem);
    actionRelayTable.remove(elvis);
  }

  /**
   * Create a proxy system for given Io peer type
   *
         * @param peerType the IO peer type to use when creating the elvis proxy system
   * @return a new elvis prxy system instance
   */
  public ElvisProxySystem createProxySystem(ElvisProxySystem.ElvisIOPeerType peerType) {
    // This always returns a fresh instance that is not yet registered with the mediator.
    return new ElvisProxySystem(peerType);
  }

  /**
   * Get the device model of this proxy system from the Mediator.
   *
   * @return the device model
   */
  public Device getDevice(ElvisProxySystem proxySystem) {
    return elvisDeviceProxyMediator.getDeviceModel(proxySystem);
  }

  /**
   * Get proxy system from an Elvis object
   *
   * @param elvis the elvis
   * @return proxy system of that elvis
   */
  public ElvisProxySystem getProxySystem(BoseFS4PoweredProcessor elvis) {
    return elvisDeviceProxyMediator.getProxySystem(elvis);
  }

  /**
   * Start polling for given elvis
   *
   * @param elvis the elvis
   */
  public void startPolling(final BoseFS4PoweredProcessor elvis) {
    ElvisProxySystem proxySystem = getProxySystem(elvis);
    // An unregistered processor is registered on demand, so polling can start without an explicit
    // register call.
    if (proxySystem == null) {
      register(elvis);
    }
    // The lookup is repeated because the local variable still holds null after register. This
    // relies on register storing the new system in the mediator.
    PollingSystem pollingSystem = getProxySystem(elvis).getPollingSystem();
    pollingSystem.startPolling();
  }

  /**
   * Stop polling for given elvis
   *
   * @param elvis the elvis
   */
  public void stopPolling(BoseFS4PoweredProcessor elvis) {
    ElvisProxySystem proxySystem = getProxySystem(elvis);
    // Stopping polling also registers an unknown processor first, mirroring startPolling.
    if (proxySystem == null) {
      register(elvis);
    }
    PollingSystem pollingSystem = getProxySystem(elvis).getPollingSystem();
    pollingSystem.stopPolling();
  }

  /**
   * Get the action relay for given elvis, creating it on first use
   *
   * @param elvis the elvis
   * @return the action relay of that elvis
   */
  public ActionRelay getActionRelay(BoseFS4PoweredProcessor elvis) {
    // Each processor gets one relay, created on first use and cached. Unregister drops it, so a
    // relay created after re-registration uses the new proxy system.
    if (!actionRelayTable.containsKey(elvis)) {
      ElvisProxySystem proxySystem = getProxySystem(elvis);
      if (proxySystem == null) {
        register(elvis);
        proxySystem = getProxySystem(elvis);
      }
      // The relay is bound to the proxy system that exists at this moment.
      actionRelayTable.put(elvis, new ActionRelay(proxySystem));
    }
    return (ActionRelay) actionRelayTable.get(elvis);
  }

  private ElvisProxySystem.ElvisIOPeerType peerType;
  private ElvisDeviceProxyMediator elvisDeviceProxyMediator;
  /**
   * This raw map goes from processor to ActionRelay and is looked up by the processor's
   * equals/hashCode. An entry is removed when its processor is unregistered.
   */
  private Map actionRelayTable = new HashMap();
}

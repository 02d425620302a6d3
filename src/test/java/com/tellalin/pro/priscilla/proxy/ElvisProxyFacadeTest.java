/*
 * Tests the facade that links a processor of the design to an emulated peer. Changes on the device
 * must reach the peer's parameters, values polled from the peer must come back into the proxy
 * model and the device, mapped input EQ properties must name slots the proxy model has, and each
 * registered processor keeps its own proxy system. Most tests register a fresh processor with a
 * fresh facade and remove its locks before changing controls. They subscribe a controller's
 * properties before polling, which runs between startPolling and stopPolling. The empty
 * invokeAndWait calls wait until events queued on the Swing thread before them have been handled.
 */
package com.tellalin.pro.priscilla.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.TaskRecordImpl;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.products.elvis.proxy.DSPGain;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyDeviceMapping;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.TodEvent;

import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** Live link between a device of the design and the emulated amplifier. */
public class ElvisProxyFacadeTest {

  /**
   * Walks the factory's templates in iterator order and returns a new instance of the first one
   * that builds a processor of this type. Each call creates a new amplifier, so two calls give two
   * separate devices. Throws an AssertionError if no template yields one.
   */
  private static BoseFS4PoweredProcessor firstProcessor() {
    AmplifierFactory factory = AmplifierFactory.theInstance();
    for (Iterator it = AmplifierFactory.getIterator(); it.hasNext();) {
      Amplifier amp = factory.createAmplifier((AmplifierTemplate) it.next());
      if (amp instanceof BoseFS4PoweredProcessor) {
        return (BoseFS4PoweredProcessor) amp;
      }
    }
    throw new AssertionError("no processor in the product database");
  }

  /**
   * Returns the block at (6, 1) of the given output chain. The cast throws if that block is not a
   * fader.
   */
  private static FaderController outputFader(BoseFS4PoweredProcessor elvis, int channel) {
    return (FaderController) elvis.getSignalProcessingKernel()
        .getOutputAudioControlChain(channel).getAudioControlBlock(6, 1);
  }

  @Test
  public void deviceChangeReachesThePeerAndPolledValueComesBack() throws Exception {
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    BoseFS4PoweredProcessor elvis = firstProcessor();
    facade.register(elvis);
    ElvisProxySystem system = facade.getProxySystem(elvis);
    ElvisIOPeer peer = system.getIOPeer();

    // The gain is read straight from the peer without polling, so setting it on the fader must
    // write it through during the call.
    elvis.removeLocks();
    outputFader(elvis, 1).setGain(-12);
    assertEquals(-12, peer.readParamDspPostGain(1).getGain());

    // Writes -9 into the peer directly, not through the device, so only polling can bring it to
    // the proxy model and the fader.
    DSPGain postGain = peer.readParamDspPostGain(2);
    postGain.setGain((byte) -9);
    peer.writeParamDspPostGain(postGain, 2);
    FaderController fader = outputFader(elvis, 2);
    facade.subscribe(elvis, 2, fader, new String[] {"gain"});
    facade.startPolling(elvis);
    try {
      // Waits up to 50 rounds of 100 ms, about five seconds, for proxy slot (1901, 2) to hold -9.
      // Each round also lets queued Swing events run so subscribed listeners update the fader.
      for (int i = 0; i < 50 && system.getProxyModel().getByte(1901, 2) != -9; i++) {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
      }
    } finally {
      // In finally, so a failed wait does not leave the poller running.
      facade.stopPolling(elvis);
    }
    assertEquals(-9, system.getProxyModel().getByte(1901, 2));
    assertEquals(-9.0, fader.getGain(), 0.0);
  }

  /** An input EQ mapped to a proxy property lands on a slot the proxy model has. */
  @Test
  public void inputEqMapsOnlyToSlotsOfTheProxyModel() {
    BoseFS4PoweredProcessor elvis = firstProcessor();
    ElvisProxyDeviceMapping mapping = ElvisProxyDeviceMapping.theInstance();
    ElvisProxyModel model = new ElvisProxyModel();
    int mapped = 0;
    // Checks input chains 0 to 3. A property of 0 counts as unmapped, and exactly two of the four
    // channels must be mapped.
    for (int channel = 0; channel < 4; channel++) {
      Block eq = elvis.getSignalProcessingKernel().getInputAudioControlChain(channel).getAudioControlBlock(11, 1);
      int property = mapping.getProxyProperty(eq, "biQuadBs");
      if (property != 0) {
        assertNotNull(model.get(property, mapping.getProxyIndex(eq, channel, "biQuadBs")));
        mapped++;
      }
    }
    assertEquals(2, mapped);
  }

  /** Polls for about a second, several polls, and lets their results reach the device. */
  private static void poll(ElvisProxyFacade facade, BoseFS4PoweredProcessor elvis) throws Exception {
    facade.startPolling(elvis);
    try {
      for (int i = 0; i < 10; i++) {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
      }
    } finally {
      facade.stopPolling(elvis);
    }
  }

  @Test
  public void pageGainOfAZoneStaysAndReachesThePeer() throws Exception {
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    BoseFS4PoweredProcessor elvis = firstProcessor();
    facade.register(elvis);
    elvis.removeLocks();
    AuxPageZoneController pageZone = (AuxPageZoneController) elvis.getSignalProcessingKernel()
        .getOutputAudioControlChain(0).getAudioControlBlock(22, 1);
    // Set on the device before subscribing and polling. Afterwards the device must still hold -10
    // and the peer must have received it.
    pageZone.setPageGain(-10);
    facade.subscribe(elvis, 0, pageZone, new String[] {"pageGain"});
    poll(facade, elvis);
    assertEquals(-10.0, pageZone.getPageGain(), 0.0);
    assertEquals(-10, facade.getProxySystem(elvis).getIOPeer().readParamAuxPageZone(0).getPageGain());
  }

  @Test
  public void multiZonePagingStaysAsChosen() throws Exception {
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    BoseFS4PoweredProcessor elvis = firstProcessor();
    facade.register(elvis);
    elvis.removeLocks();
    // Set before subscribing the aux page handler. After polling, the device must still report the
    // zone map as enabled.
    elvis.setZoneMapEnabled(true);
    facade.subscribe(elvis, elvis.getAuxPageHandler(), new String[] {"zoneMapEnabled"});
    poll(facade, elvis);
    assertTrue(elvis.getZoneMapEnabled());
  }

  /** Adds an event to the processor's schedule that mutes output 0 at the given hour. */
  private static ScheduledEvent addMuteEvent(BoseFS4PoweredProcessor elvis, int hour) {
    ScheduledEvent event = elvis.getScheduler().createScheduledEvent();
    TaskRecordImpl task = new TaskRecordImpl();
    task.setGroupIndex(1);
    task.setChainIndex(0);
    task.setAudioControlType(6);
    task.setProperty("mute");
    task.setValue(true);
    event.setTask(task);
    event.setTime(hour, 0);
    elvis.getScheduler().addScheduledEvent(event);
    return event;
  }

  @Test
  public void clearingOneProcessorsScheduleLeavesTheOtherLinked() throws Exception {
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    BoseFS4PoweredProcessor first = firstProcessor();
    // A second call yields a separate processor, and registering it gives it its own proxy system
    // in the same facade.
    BoseFS4PoweredProcessor second = firstProcessor();
    facade.register(first);
    facade.register(second);
    addMuteEvent(first, 7);
    ScheduledEvent kept = addMuteEvent(second, 8);

    // Clearing the first processor's schedule must leave the second one linked. The later time
    // change on the kept event must still reach slot (16201, 0) of the second proxy model as 9:30.
    first.getScheduler().clearScheduledEvents();
    kept.setTime(9, 30);

    TodEvent todEvent = (TodEvent) facade.getProxySystem(second).getProxyModel().get(16201, 0);
    assertEquals(9, todEvent.getHours());
    assertEquals(30, todEvent.getMinutes());
  }
}

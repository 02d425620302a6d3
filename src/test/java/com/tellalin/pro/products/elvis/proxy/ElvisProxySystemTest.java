package com.tellalin.pro.products.elvis.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.poll.PollingSystem;
import com.tellalin.pro.priscilla.proxy.ElvisProxyToPeerUtilities;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The proxy system on the emulated amplifier: which peer it reaches, and polling. */
public class ElvisProxySystemTest {

  @After
  public void clearPeerType() {
    System.clearProperty("priscilla.elvis.peerType");
  }

  /** The processor connection asks for the real peer; in demo mode that is the emulator. */
  @Test
  public void realPeerInDemoModeIsTheEmulator() {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    ElvisProxySystem system = new ElvisProxySystem();
    system.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    ElvisIOPeer real = system.getIOPeer();
    assertTrue(real instanceof EmulatedElvisIOPeer);

    system.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.CACHED_PEER);
    assertTrue(system.getIOPeer() instanceof CachedElvisIOPeer);
    system.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    assertTrue(system.getIOPeer() == real);
  }

  /**
   * A pre-EQ trim written to the mic input reaches the emulator and the poller (which reads the
   * device's third and fourth pre-EQ entries) brings it back into the proxy model.
   */
  @Test
  public void writtenValueIsPolledBackIntoTheProxyModel() throws Exception {
    ElvisProxySystem system = new ElvisProxySystem(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    ElvisIOPeer peer = system.getIOPeer();
    ElvisProxyToPeerUtilities.set(peer, (byte) 5, 1202, 1);
    assertEquals(5, peer.readParamDspPreEqGain(3).getMFGain());

    PollingSystem polling = system.getPollingSystem();
    ElvisPollingSubscriptionHandler.ElvisSubscription subscription =
        (ElvisPollingSubscriptionHandler.ElvisSubscription) polling.createSubscription();
    subscription.setProperty(1202);
    subscription.setIndex(1);
    polling.subscribe(new Object[] {subscription});
    polling.startPolling();
    try {
      for (int i = 0; i < 50 && system.getProxyModel().getByte(1202, 1) != 5; i++) {
        Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
      }
    } finally {
      polling.stopPolling();
    }
    assertFalse(polling.isPolling());
    assertEquals(5, system.getProxyModel().getByte(1202, 1));
  }

  /** The state of the emulator is copied into the proxy model and back out of it. */
  @Test
  public void copiesHardwareStateBothWays() throws Exception {
    ElvisProxySystem system = new ElvisProxySystem(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    ElvisIOPeer peer = system.getIOPeer();
    DSPGain postGain = peer.readParamDspPostGain(2);
    postGain.setGain((byte) -9);
    peer.writeParamDspPostGain(postGain, 2);

    ElvisProxyModel model = system.getProxyModel();
    system.copyHardwareStateToProxyState(model);
    assertEquals(-9, model.getByte(1901, 2));

    model.set(1905, 3, true);
    model.set(20012, 1, -3);
    system.copyProxyStateToHardwareState(model);
    assertTrue(peer.readParamDspPostGain(3).isMute());
    assertEquals(-3, ConversionFunctions.computeLineInputGain(
        peer.readParamAnalogLine(1).getGain(), peer.readParamDspPreGain(1).getGain()));
  }
}

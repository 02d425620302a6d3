package com.tellalin.pro.products.elvis.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The proxy system on the emulated amplifier. */
public class ElvisProxySystemTest {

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

  /** A room EQ renamed through the cached peer before any full room EQ was read reads back. */
  @Test
  public void renamesRoomEqThroughTheCachedPeer() throws Exception {
    ElvisProxySystem system = new ElvisProxySystem(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER);
    String before = system.getIOPeer().readParamDspRoomEqName(3);
    system.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.CACHED_PEER);
    ElvisIOPeer peer = system.getIOPeer();
    try {
      peer.writeParamDspRoomEqName("Hall", 3);
      assertEquals("Hall", peer.readParamDspRoomEqName(3));
    } finally {
      peer.writeParamDspRoomEqName(before, 3);
    }
  }

  /** The predicted noise set on one zone stays on that zone, also when it equals zone 0's. */
  @Test
  public void keepsPredictedNoisePerZone() {
    ElvisProxyModel model = new ElvisProxyModel();
    double[] noise = new double[12];
    noise[0] = 3.0;
    model.set(6304, 2, noise, 1000L);
    model.set(6304, 2, new double[12], 2000L);
    assertEquals(0.0, ((double[]) model.get(6304, 2))[0], 0.0);
  }
}

/*
 * Checks that settings and a design file written to the emulated amplifier by one detection's
 * connection are read back through a later detection. It also checks that a design cache that
 * cannot be read leaves no design in the visitor from an earlier visit. Each test detects on the
 * emulator and flashes, then works with the result of a new detection or a new visit. The second
 * test overwrites the design cache and restores the saved bytes in a finally block, because other
 * tests detect on the same emulator.
 */
package com.tellalin.pro.priscilla.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

import org.junit.After;
import org.junit.Test;

/** What is sent to the emulated amplifier is found by the next detection of the run. */
public class HardwareRedetectionTest {

  @After
  public void clearPeerType() {
    System.clearProperty("priscilla.elvis.peerType");
  }

  /**
   * Returns the fader at block (6, 1) of output chain 0; its gain is set on the sent model and
   * compared on the design read back.
   */
  private static FaderController outputFader(BoseFS4PoweredProcessor elvis) {
    return (FaderController) elvis.getSignalProcessingKernel()
        .getOutputAudioControlChain(0).getAudioControlBlock(6, 1);
  }

  @Test
  public void sentSettingsAndDesignReachTheNextDetection() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    BoseFS4PoweredProcessor elvis = HardwareDetectorTest.firstProcessor();
    BoseFS4PoweredProcessorConnection sent =
        (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(elvis);
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    facade.register(elvis, sent.getProxySystem());
    // Locks are cleared before the gain is changed through the registered model.
    elvis.removeLocks();
    outputFader(elvis).setGain(-28);
    // The design holds only this processor, so amplifier index 0 of the design read back later is
    // expected to be it.
    BusinessModel design = new GenericBusinessModel();
    design.addAmplifier(elvis);
    sent.startFlash();
    sent.flashConfiguration();
    // The configuration and the design file are both written within one startFlash and endFlash
    // pair.
    sent.flashDesignFile(design);
    sent.endFlash();
    // as the detector does before each new detection
    facade.unregister(elvis, sent.getProxySystem());

    BoseFS4PoweredProcessorConnection next = (BoseFS4PoweredProcessorConnection)
        new HardwareDetector().detectHardware(HardwareDetectorTest.firstProcessor());
    assertTrue(next.isStarted());
    // The value -28 must come back twice. It appears in the proxy model as parameter 11901 at
    // index 0 after retrieveConfiguration. It is also the output fader gain of the first amplifier
    // of the retrieved design, compared as a double with no tolerance.
    next.retrieveConfiguration();
    assertEquals(-28, next.getProxySystem().getProxyModel().getByte(11901, 0));
    BoseFS4PoweredProcessor read = (BoseFS4PoweredProcessor)
        next.retrieveDesignFile().getSystemConfiguration().getAmplifiers()[0];
    assertEquals(-28.0, outputFader(read).getGain(), 0.0);
  }

  @Test
  public void aDesignFileThatCannotBeReadLeavesNoDesignFromTheEarlierDetection() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    BoseFS4PoweredProcessor elvis = HardwareDetectorTest.firstProcessor();
    BoseFS4PoweredProcessorConnection connection =
        (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(elvis);
    ElvisProxyFacade facade = new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    BusinessModel design = new GenericBusinessModel();
    design.addAmplifier(elvis);
    // A readable design is flashed first, so the first visit succeeds and leaves a business model
    // in the visitor.
    connection.startFlash();
    connection.flashDesignFile(design);
    connection.endFlash();
    HardwareDesignFileVisitor visitor = new HardwareDesignFileVisitor(facade);
    connection.accept(visitor);
    assertTrue(visitor.hadSuccessfulVisit());

    // the design cache in flash no longer holds a zipped design
    ElvisIOPeer peer = connection.getProxySystem().getIOPeer();
    // The original cache bytes are kept so the finally block can restore them and unregister, even
    // when the second visit throws.
    byte[] cache = peer.readDesignCache();
    peer.writeDesignCache(new byte[] {1, 2, 3, 4});
    try {
      connection.accept(visitor);
    } finally {
      peer.writeDesignCache(cache);
      facade.unregister(elvis, connection.getProxySystem());
    }
    // The same visitor is reused: after the failed visit its success flag is false and it returns
    // no business model, not the one from the first visit.
    assertFalse(visitor.hadSuccessfulVisit());
    assertNull(visitor.getBusinessModel());
  }
}

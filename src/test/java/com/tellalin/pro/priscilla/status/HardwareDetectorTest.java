/*
 * Runs hardware detection against the emulated amplifier and checks three things: the connection
 * it returns, the firmware version check, and the reading of the configuration into the proxy
 * model. firstProcessor gives these tests, and the other status tests, a processor model built
 * from the product database. detectorWithFirmwareRanges gives a detector whose firmware check uses
 * the DSP and host version ranges named by resource keys. The test that lowers the emulator's host
 * version puts the shipped fields back in a finally block.
 */
package com.tellalin.pro.priscilla.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.PortChooserBML;
import com.tellalin.pro.priscilla.StatusDialogBML;
import com.tellalin.pro.products.elvis.proxy.DSPGain;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.EmulatedElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.Version;

import java.util.Iterator;

import org.junit.After;
import org.junit.Test;

/** Hardware detection in demo mode, through the program's detector and connection classes. */
public class HardwareDetectorTest {

  @After
  public void clearPeerType() {
    // Tests here set the peer type to EMULATED; clearing it after each one keeps it from reaching
    // tests that do not set it.
    System.clearProperty("priscilla.elvis.peerType");
  }

  /**
   * Walks the factory's templates in order, creating an amplifier from each until one is a
   * processor, and returns that one; templates after it are not created. Throws AssertionError
   * when no template yields a processor, which fails the calling test.
   */
  static BoseFS4PoweredProcessor firstProcessor() {
    AmplifierFactory factory = AmplifierFactory.theInstance();
    for (Iterator it = AmplifierFactory.getIterator(); it.hasNext();) {
      Amplifier amp = factory.createAmplifier((AmplifierTemplate) it.next());
      if (amp instanceof BoseFS4PoweredProcessor) {
        return (BoseFS4PoweredProcessor) amp;
      }
    }
    throw new AssertionError("no processor in the product database");
  }

  /** The detector as the program builds it, with the firmware ranges its detection sets. */
  private static HardwareDetectorVisitor detectorWithFirmwareRanges() throws Exception {
    // The resource bundle is selected and both BML scripts run before the detector is built and
    // before the range keys below are looked up.
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    new StatusDialogBML().exec();
    new PortChooserBML().exec();
    // All eight constructor arguments are null; the tests use only this detector's firmware check
    // visitor and its host code methods.
    HardwareDetectorVisitor detector = new HardwareDetectorVisitor(null, null, null, null, null, null, null, null);
    // Each range is given as resource keys: the minimum and maximum versions, whether each bound
    // is inclusive, and a check mask. One range is set for the DSP version and one for the host
    // version.
    detector.setValidFirmwareVersionRange(FirmwareVersionType.DSP_VERSION,
        "status.E4DSP.minVersion", "status.E4DSP.maxVersion",
        "status.E4DSP.minVersionIsInclusive", "status.E4DSP.maxVersionIsInclusive",
        "status.E4DSP.versionRangeCheckMask");
    detector.setValidFirmwareVersionRange(FirmwareVersionType.HOST_VERSION,
        "status.E4Host.minVersion", "status.E4Host.maxVersion",
        "status.E4Host.minVersionIsInclusive", "status.E4Host.maxVersionIsInclusive",
        "status.E4Host.versionRangeCheckMask");
    return detector;
  }

  @Test
  public void demoDetectionStartsOneConnectionOnTheEmulatorAndFillsTheProxyModel() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    BoseFS4PoweredProcessorConnection elvisConnection =
        (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(firstProcessor());
    // Detection in demo mode returns a connection that is already started and whose proxy system
    // uses the emulated peer.
    assertTrue(elvisConnection.isStarted());
    ElvisIOPeer peer = elvisConnection.getProxySystem().getIOPeer();
    assertTrue(peer instanceof EmulatedElvisIOPeer);

    // With the shipped firmware the check passes, so no exception is expected from accept here.
    elvisConnection.accept(detectorWithFirmwareRanges().firmwareVersionCheckVisitor);

    // Post gain 1 is changed directly in the emulator's config area to -7; retrieveConfiguration
    // must then copy it into the proxy model as parameter 11901 at the same index 1.
    DSPGain postGain = peer.readConfigDspPostGain(1);
    postGain.setGain((byte) -7);
    peer.writeConfigDspPostGain(postGain, 1);
    elvisConnection.retrieveConfiguration();
    assertEquals(-7, elvisConnection.getProxySystem().getProxyModel().getByte(11901, 1));
  }

  @Test
  public void outdatedHostIsFoundTooOldAndThe100VoltUpgradeHoldsANewerHost() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    BoseFS4PoweredProcessorConnection elvisConnection =
        (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(firstProcessor());
    Version hostVersion = elvisConnection.getProxySystem().getIOPeer().readHostVersion();
    int[] shipped = hostVersion.getVersion();
    hostVersion.setVersion(2, 0, 2, 0);
    HardwareDetectorVisitor detector = detectorWithFirmwareRanges();
    try {
      // The check must throw FirmwareVersionTooOldException naming the host version. fail throws
      // an AssertionError, which this catch does not take, so a check that passes still runs the
      // finally block and then fails the test.
      elvisConnection.accept(detector.firmwareVersionCheckVisitor);
      fail("host 2.0.2.0 passed the check");
    } catch (FirmwareVersionTooOldException e) {
      assertEquals(FirmwareVersionType.HOST_VERSION, e.getVersionType());
    } finally {
      // the run's one emulated amplifier is shared by the other tests
      hostVersion.setVersion(shipped[0], shipped[1], shipped[2], shipped[3]);
    }
    assertEquals("2.1.2.0", detector.getVersionFromHostCode(detector.getNewHostCode(true)).toString());
  }
}

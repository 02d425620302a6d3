package com.tellalin.pro.priscilla.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.AmplifierTemplate;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.products.elvis.proxy.DSPGain;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.EmulatedElvisIOPeer;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;

import java.util.Iterator;
import java.util.ResourceBundle;

import org.junit.After;
import org.junit.Test;

/** Hardware detection in demo mode, through the program's detector and connection classes. */
public class HardwareDetectorTest {

  @After
  public void clearPeerType() {
    System.clearProperty("priscilla.elvis.peerType");
  }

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

  /** The firmware range a detection accepts, read from the keys the detector reads. */
  private static void putRange(FirmwareVersionCheckVisitor check, FirmwareVersionType type, String prefix) {
    ResourceBundle bundle = ResourceBundle.getBundle("com.tellalin.pro.priscilla.Priscilla");
    int[] mask = new MultiFieldVersion(bundle.getString(prefix + ".versionRangeCheckMask").trim()).getFields();
    boolean[] checkField = new boolean[mask.length];
    for (int i = 0; i < mask.length; i++) {
      checkField[i] = mask[i] == 1;
    }
    check.putValidVersionRange(type, new MultiFieldVersionRange(
        new FirmwareVersion(bundle.getString(prefix + ".minVersion").trim()),
        new FirmwareVersion(bundle.getString(prefix + ".maxVersion").trim()),
        "true".equals(bundle.getString(prefix + ".minVersionIsInclusive").trim()),
        "true".equals(bundle.getString(prefix + ".maxVersionIsInclusive").trim())), checkField);
  }

  @Test
  public void demoDetectionStartsOneConnectionOnTheEmulatorAndFillsTheProxyModel() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    BoseFS4PoweredProcessorConnection elvisConnection =
        (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(firstProcessor());
    assertTrue(elvisConnection.isStarted());
    ElvisIOPeer peer = elvisConnection.getProxySystem().getIOPeer();
    assertTrue(peer instanceof EmulatedElvisIOPeer);

    FirmwareVersionCheckVisitor check = new FirmwareVersionCheckVisitor();
    putRange(check, FirmwareVersionType.DSP_VERSION, "status.E4DSP");
    putRange(check, FirmwareVersionType.HOST_VERSION, "status.E4Host");
    elvisConnection.accept(check);

    DSPGain postGain = peer.readConfigDspPostGain(1);
    postGain.setGain((byte) -7);
    peer.writeConfigDspPostGain(postGain, 1);
    elvisConnection.retrieveConfiguration();
    assertEquals(-7, elvisConnection.getProxySystem().getProxyModel().getByte(11901, 1));
  }
}

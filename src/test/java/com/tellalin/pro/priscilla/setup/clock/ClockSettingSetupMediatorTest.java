/*
 * Checks that the clock setting mediator reads the clock from the selected amplifier again after a
 * failed read. A connection subclass throws on its first readClock only and reads normally after
 * that. The test writes a known time into the emulated peer, then selects, deselects and reselects
 * the connection, and expects the shown model to carry that time. The peer-type system property is
 * set inside the test and cleared after each test.
 */
package com.tellalin.pro.priscilla.setup.clock;

import static org.junit.Assert.assertEquals;

import com.tellalin.pro.audio.device.AmplifierConstants;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.ClockSettingDialogBML;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;
import com.tellalin.pro.priscilla.status.HardwareConnectionException;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.Time;

import org.junit.After;
import org.junit.Test;

/** The clock shown for the selected amplifier comes from the amplifier. */
public class ClockSettingSetupMediatorTest {

  @After
  public void clearPeerType() {
    // Cleared after every test so that later tests in the same JVM do not pick up the emulated
    // peer type.
    System.clearProperty("priscilla.elvis.peerType");
  }

  @Test
  public void aClockReadThatFailedIsReadAgainWhenTheDeviceIsSelectedAgain() throws Exception {
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    // A one-element array lets the anonymous subclass clear the flag, so only the first read
    // fails.
    final boolean[] failNextRead = {true};
    BoseFS4PoweredProcessorConnection connection = new BoseFS4PoweredProcessorConnection(
        (BoseFS4PoweredProcessor) AmplifierFactory.theInstance()
            .createAmplifier(AmplifierConstants.BOSE_FS4_2_AMPLIFIER)) {
      public Time readClock() throws HardwareConnectionException {
        if (failNextRead[0]) {
          failNextRead[0] = false;
          throw new HardwareConnectionException("Reading clock time.");
        }
        return super.readClock();
      }
    };
    connection.start();
    ElvisIOPeer peer = connection.getProxySystem().getIOPeer();
    // Saved so the finally block can restore the peer's clock.
    Time shipped = peer.readClock();
    peer.writeClock(new Time(20, 0, 30, 7, 4, 4, 7, 2001));
    try {
      ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
      new ClockSettingDialogBML().exec();
      SetupHardwareModel setupHardwareModel = new SetupHardwareModel();
      ClockSettingSetupMediator mediator =
          new ClockSettingSetupMediator(new ClockSetting(), setupHardwareModel);
      // The first selection meets the failing read. Selecting null and then the connection again
      // must cause a second read that succeeds, giving year 2001 and hour 7.
      setupHardwareModel.setSelectedHardwareConnection(connection);
      setupHardwareModel.setSelectedHardwareConnection(null);
      setupHardwareModel.setSelectedHardwareConnection(connection);

      ClockSettingModel shown = mediator.getClockSettingModel();
      assertEquals(2001, shown.getYear());
      assertEquals(7, shown.getHour());
    } finally {
      // the run's one emulated amplifier is shared by the other tests
      peer.writeClock(shipped);
    }
  }
}

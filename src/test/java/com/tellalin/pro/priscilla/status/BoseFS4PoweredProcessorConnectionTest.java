/*
 * Drives an emulated processor through its detected connection and checks what each flash leaves
 * on the peer. Before each test, detection runs with the peer type property set to EMULATED. The
 * processor model is then registered with the connection's proxy system, so model changes can be
 * read back from the peer. After each test the property is cleared and polling is stopped. Each
 * flash here is the same sequence in order: startFlash, one or more flash methods, endFlash.
 */
package com.tellalin.pro.priscilla.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.products.elvis.proxy.AutoVolumeSetup;
import com.tellalin.pro.products.elvis.proxy.ElvisAutoVolumeCalibrateProcedure;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureMonitor;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeListener;
import com.tellalin.pro.products.elvis.proxy.Time;

import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Sending the configuration and the clock to the emulated amplifier. */
public class BoseFS4PoweredProcessorConnectionTest {

  private BoseFS4PoweredProcessor elvis;
  private BoseFS4PoweredProcessorConnection connection;

  @Before
  public void detect() {
    // Set before detectHardware so this detection is made against the emulator, as
    // HardwareDetectorTest checks; the teardown clears it so later tests start without it.
    System.setProperty("priscilla.elvis.peerType", "EMULATED");
    elvis = HardwareDetectorTest.firstProcessor();
    connection = (BoseFS4PoweredProcessorConnection) new HardwareDetector().detectHardware(elvis);
    // Links this processor model to the connection's proxy system; the first test expects a fader
    // change made on the model to appear in the peer's param area through this link.
    new ElvisProxyFacade(ElvisProxySystem.ElvisIOPeerType.REAL_PEER).register(elvis, connection.getProxySystem());
  }

  @After
  public void clearPeerType() {
    System.clearProperty("priscilla.elvis.peerType");
    // the calibration restarts polling; the other tests share the emulated amplifier
    connection.getProxySystem().getPollingSystem().stopPolling();
  }

  @Test
  public void flashWritesTheCurrentSettingsIntoTheHardwareConfiguration() throws Exception {
    // Clears any locks on the model before its output fader is changed; the third test shows
    // generateLocks can leave amplifier channels locked.
    elvis.removeLocks();
    ((FaderController) elvis.getSignalProcessingKernel().getOutputAudioControlChain(0)
        .getAudioControlBlock(6, 1)).setGain(-15);
    ElvisIOPeer peer = connection.getProxySystem().getIOPeer();
    // Before the flash the gain is checked only in the param area; the config area is read only
    // after the flash.
    assertEquals(-15, peer.readParamDspPostGain(0).getGain());

    connection.startFlash();
    connection.flashConfiguration();
    connection.endFlash();
    // After the three flash calls the same value, -15 on post gain 0, must be read from the config
    // area.
    assertEquals(-15, peer.readConfigDspPostGain(0).getGain());
  }

  /**
   * The timeout bounds the latch wait below: if the monitor never reports status 300, the test
   * fails after 60 seconds instead of hanging.
   */
  @Test(timeout = 60000)
  public void autoVolumeGainsOfTheCalibrationSurviveTheFlash() throws Exception {
    elvis.removeLocks();
    FaderController fader = (FaderController) elvis.getSignalProcessingKernel().getOutputAudioControlChain(0)
        .getAudioControlBlock(6, 1);
    // The fader limits -34 and -8 are the values the asserts after the flash expect to find in the
    // auto-volume setup and in the model's auto-volume block.
    fader.setMinGain(-34);
    fader.setMaxGain(-8);
    // Counted down once by the monitor's listener, which may run on another thread; the latch
    // makes the wait and its release visible across threads.
    final CountDownLatch done = new CountDownLatch(1);
    SteppedProcedureMonitor monitor = new SteppedProcedureMonitor();
    monitor.addSteppedProcedureStatusChangeListener(new SteppedProcedureStatusChangeListener() {
      public void statusChanged(SteppedProcedureStatusChangeEvent e) {
        // Only status 300 releases the wait; other status changes are ignored.
        if (e.getStatus() == 300) done.countDown();
      }
    });
    ElvisAutoVolumeCalibrateProcedure procedure = new ElvisAutoVolumeCalibrateProcedure(connection.getProxySystem());
    // The procedure gets index 0 and the monitor before setMinMaxAvOutputGains starts, so the
    // listener is in place before any status can be reported.
    procedure.initializeProcedure(0, monitor);
    procedure.setMinMaxAvOutputGains();
    done.await();
    // Runs only after the latch opens, so the procedure is ended before the flash begins.
    procedure.terminateProcedure();

    connection.startFlash();
    connection.flashConfiguration();
    connection.endFlash();
    // Both sides are checked: the config auto-volume setup read from the peer, and the auto-volume
    // block of output chain 0 in the model, must each hold -34 and -8.
    AutoVolumeSetup config = connection.getProxySystem().getIOPeer().readConfigAvSetup(0);
    assertEquals(-34, config.getDbMinGain());
    assertEquals(-8, config.getDbMaxGain());
    AutoVolumeController design = (AutoVolumeController) elvis.getSignalProcessingKernel()
        .getOutputAudioControlChain(0).getAudioControlBlock(2, 1);
    // The model's gains are doubles, compared with a delta of 0, which means an exact match.
    assertEquals(-34, design.getDbMinGain(), 0);
    assertEquals(-8, design.getDbMaxGain(), 0);
  }

  /** Removing the locks of a calibrated auto-volume zone frees its speaker EQ too. */
  @Test
  public void removeLocksFreesTheSpeakerEQOfACalibratedZone() {
    AutoVolumeController av = (AutoVolumeController) elvis.getSignalProcessingKernel()
        .getOutputAudioControlChain(3).getAudioControlBlock(2, 1);
    // The status 0xF on this block is what the test relies on for generateLocks to lock amplifier
    // channel 3, which the next assert confirms before removeLocks is checked.
    av.setStatus(0xF);
    elvis.generateLocks();
    assertTrue(elvis.getAmplifierChannels()[3].getLock());

    elvis.removeLocks();
    assertFalse(elvis.getAmplifierChannels()[3].getLock());
  }

  @Test
  public void clockSettingReachesTheHardware() throws Exception {
    Time time = new Time(0, 0, 30, 14, 17, 5, 12, 2026);
    // The time is stored in the proxy model as parameter 5201 at index 0 and sent by
    // flashClockSettings; readClock must then return a Time equal to this one.
    connection.getProxySystem().getProxyModel().set(5201, 0, time);
    connection.startFlash();
    connection.flashClockSettings();
    connection.endFlash();
    assertEquals(time, connection.readClock());
  }
}

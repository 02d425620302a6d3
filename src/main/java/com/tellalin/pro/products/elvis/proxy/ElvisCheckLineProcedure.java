/*
 * Runs a line check on one amplifier zone channel on a background thread. It saves the channel's
 * DSP settings, turns off dynamic EQ, the compressor threshold and the AV enable flag, mutes, and
 * loads a test EQ. It then routes the noise generator to the channel and raises post gain until
 * the amplifier output reaches a minimum voltage and current. Finally it averages readings into a
 * load impedance and power and stores both in the proxy model. checkLine sets the per-run fields
 * and starts the thread, and run pauses polling around steps(), which chains step1 to step5 until
 * one returns nonzero and then always calls step6 to write back what was saved. Progress reaches
 * the monitor on the Swing event thread, while cancel requests set a volatile flag and interrupt
 * the worker, which checks both between hardware operations.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import javax.swing.SwingUtilities;

/**
 * The instance is both the thread body and the cancel listener, and every run writes the same
 * fields, so two overlapping runs on one instance would share their saved state.
 */
public class ElvisCheckLineProcedure
  implements Runnable,
    SteppedProcedureStatusChangeRequestListener,
    ElvisAutoVolumeConstants
{
  /**
   * The test EQ and trim are built once here and reused by every run; only the EQ name is changed
   * per run, in step1.
   */
  ElvisCheckLineProcedure(ElvisProxySystem proxySystem)
  {
    this.proxySystem = proxySystem;

    checkLineRoomEQ = createCheckLineRoomEQ();
    checkLinePostEQTrim = createCheckLinePostEQTrim();
  }

  /**
   * Returns as soon as the worker starts; results reach the caller only through the monitor's
   * statuses. A null connectionHandler is replaced by the default, whose isConnected always
   * returns false.
   */
  public void checkLine(
    int channelIndex, ConnectionHandler connectionHandler, SteppedProcedureMonitor checkLineMonitor)
  {
    this.cancelRequested = false;
    this.checkLineThread = null;
    this.IOPeerWasCached = false;
    
    // When the system currently uses the cached peer, it is switched to the real one for this run,
    // and the flag lets step6 switch it back afterwards.
    if (proxySystem.getIOPeer() instanceof CachedElvisIOPeer) {
    	proxySystem.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    	this.IOPeerWasCached = true;
    }
    // Read after the switch, so elvisBox is the peer chosen for this run.
    elvisBox = proxySystem.getIOPeer();
    
    this.channelIndex = channelIndex;
    if (connectionHandler == null) {
      this.connectionHandler = defaultConnectionHandler;
    }
    else {
      this.connectionHandler = connectionHandler;
    }
    this.checkLineMonitor = checkLineMonitor;

    // A new thread per call; this field is what statusChangeRequested interrupts.
    checkLineThread = new Thread(this);
    checkLineThread.start();
  }

  /**
   * Only request type 1 is handled. Setting the flag before interrupting means a step waiting in
   * Thread.sleep exits through InterruptedException, and a step between hardware calls sees the
   * flag at its next check. Other request types are ignored.
   */
  public void statusChangeRequested(SteppedProcedureStatusChangeRequestEvent event)
  {
    int requestType = event.getRequestType();

    switch (requestType) {
    case 1:
      cancelRequested = true;
      if (checkLineThread != null) {
        checkLineThread.interrupt();
      }

      break;
    }
  }

  public void run()
  {
    System.out.println("Running Check Line Procedure on channel " + channelIndex);
    // The listener is attached only while the procedure runs and is removed in the finally even if
    // steps throws.
    checkLineMonitor.addSteppedProcedureStatusChangeRequestListener(this);
    try {
      // Polling is restarted only if it was running on entry, and the restart sits in a finally so
      // it also happens when steps throws.
      if (proxySystem.getPollingSystem().isPolling()) {
        proxySystem.getPollingSystem().stopPolling();
        try {
          steps();
        } finally {
          proxySystem.getPollingSystem().startPolling();
        }
      } else {
        steps();
      }
    } finally {
      checkLineMonitor.removeSteppedProcedureStatusChangeRequestListener(this);
    }
  }

  private void steps()
  {
    // Each status posted with ++percentDone adds one point, so BEGINNING reports 1.
    percentDone = 0;

    boolean goToNextStep = true;

    setStatus(ElvisCheckLineStatus.BEGINNING, ++percentDone);

    // Clearing these references and flags makes step6 restore only what this run captured; if
    // step1 fails partway, the settings not yet read stay null or false and are skipped.
    dspNoise = null;
    dspRouting = null;
    dspRoomEQ = null;
    dspPostEQTrim = null;
    dspPostGain = null;
    dspPostGainWasNotMute = false;
    dspDEQWasEnable = false;
    dspCompThresholdWasChanged = false;
    dspAvEnableWasNotDisable = false;

    // Thread.interrupted also clears the interrupt flag, so a cancel that arrived before this
    // point is consumed here.
    if (Thread.interrupted()) {
      setStatusCancelled();
      goToNextStep = false;
    }

    if (goToNextStep) {
      goToNextStep = step1() == 0;
    }
    if (goToNextStep) {
      goToNextStep = step2() == 0;
    }
    if (goToNextStep) {
      goToNextStep = step3() == 0;
    }
    if (goToNextStep) {
      goToNextStep = step4() == 0;
    }
    if (goToNextStep) {
      goToNextStep = step5() == 0;
    }

    // step6 runs whether the chain finished, failed or was cancelled, and its result is ignored.
    // DONE is posted last with 100 and 0, after any error status, which uses 99.
    step6();
    setStatus(ElvisCheckLineStatus.DONE, 100, 0);
  }

  /**
   * All reads come before any write, so a read failure returns before the hardware has been
   * changed.
   */
  private int step1()
  {
    setStatus(ElvisCheckLineStatus.ACQUIRING_HARDWARE_STATE, percentDone);

    try
    {
      dspNoise = elvisBox.readParamDspNoiseGen();

      dspRouting = elvisBox.readParamDspRoute(channelIndex);
      // The old routing source and gain limits go into separate fields because step3 and step4
      // change the same dspRouting and dspPostGain objects that step6 later writes back.
      oldDspRoutingSource = dspRouting.getSource();
      dspRoomEQ = elvisBox.readParamDspRoomEq(channelIndex);
      dspPostEQTrim = elvisBox.readParamDspPostEqTrim(channelIndex);
      dspPostGain = elvisBox.readParamDspPostGain(channelIndex);
      oldDspGain = dspPostGain.getGain();
      oldDspMinGain = dspPostGain.getMinGain();
      oldDspMaxGain = dspPostGain.getMaxGain();
      dspPostGainWasNotMute = !dspPostGain.isMute();

      dspDEQ = elvisBox.readParamDspDEq(channelIndex);

      dspComp = elvisBox.readParamDspComp(channelIndex);

      oldAvEnable = elvisBox.readParamAvEnable(channelIndex);
    }
    catch (ElvisException e) {
      e.printStackTrace(); setStatus(ElvisCheckLineStatus.HARDWARE_READ_EXCEPTION, 99);
      return -1;
    }

    setStatus(ElvisCheckLineStatus.ACQUIRED_HARDWARE_STATE, ++percentDone);

    setStatus(ElvisCheckLineStatus.DISABLING_HARDWARE_CONTROLS, percentDone);

    // Each control is changed only when it is active, and its flag is set before the write, so
    // step6 tries to undo exactly the controls this run touched, even if that write failed.
    if (dspDEQ.isEnable()) {
      dspDEQ.setEnable(false);
      dspDEQWasEnable = true;

      try
      {
        elvisBox.writeParamDspDEq(dspDEQ, channelIndex);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_DSP_DEQ_WRITE_EXCEPTION, 99);
        return -1;
      }
    }

    // A threshold of 0 is left alone and not flagged; any other value is saved and replaced with
    // 0.
    this.dspCompThreshold = dspComp.getThreshold();
    if (this.dspCompThreshold != 0) {
      dspCompThresholdWasChanged = true;
      dspComp.setThreshold((byte)0);
      try
      {
        elvisBox.writeParamDspComp(dspComp, channelIndex);
      } catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_DSP_COMP_WRITE_EXCEPTION, 99);
        return -1;
      }
    }

    // AV enable is forced to 0 only when it was nonzero; step6 writes the saved value back.
    if (oldAvEnable != 0) {
      dspAvEnableWasNotDisable = true;
      try
      {
        elvisBox.writeParamAvEnable(0, channelIndex);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION, 99);
        return -1;
      }

    }

    // Adds five points at once, for example 2 becomes 7.
    setStatus(ElvisCheckLineStatus.DISABLED_HARDWARE_CONTROLS, percentDone += 5);

    setStatus(ElvisCheckLineStatus.MUTING_OUTPUT_SIGNAL);
    // Mutes only if not already muted; dspPostGainWasNotMute then tells step6 to unmute again.
    if (!dspPostGain.isMute()) {
      dspPostGain.setMute(true);
      dspPostGainWasNotMute = true;
      try {
        elvisBox.writeParamDspPostGain(dspPostGain, channelIndex);
      } catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_MUTE_EXCEPTION, 99);
        return -1;
      }
    }

    setStatus(ElvisCheckLineStatus.MUTED_OUTPUT_SIGNAL, ++percentDone);

    setStatus(ElvisCheckLineStatus.SETTING_EQS);
    // The name is copied from the channel's current room EQ so only the filters change while the
    // check runs.
    checkLineRoomEQ.setName(dspRoomEQ.getName());
    try {
      elvisBox.writeParamDspRoomEq(checkLineRoomEQ, channelIndex);
    } catch (ElvisException e) {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_DSP_ROOM_EQ_WRITE_EXCEPTION, 99);
      return -1;
    }

    try {
      elvisBox.writeParamDspPostEqTrim(checkLinePostEQTrim, channelIndex);
    }
    catch (ElvisException e) {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_DSP_ROOM_EQ_WRITE_EXCEPTION, 99);
      return -1;
    }

    setStatus(ElvisCheckLineStatus.SET_EQS, ++percentDone);
    return 0;
  }

  private int step2()
  {
    return 0;
  }

  private int step3()
  {
    setStatus(ElvisCheckLineStatus.INITIATING_PINK_NOISE_SOURCE);

    int pandaSrcIndex = 0;

    // The enable is read back, and a write that succeeds but leaves noise off is turned into an
    // ElvisException so both cases report HARDWARE_DSP_NOISE_EXCEPTION.
    dspNoise.setNoiseEnable(true);
    try {
      System.out.println("Turning on pink noise...");
      elvisBox.writeParamDspNoiseGen(dspNoise);
      DSPNoise noiseReadBack = elvisBox.readParamDspNoiseGen();
      if (!noiseReadBack.getNoiseEnable()) {
        System.out.println("Check Line noise not on; throwing exception...");
        throw new ElvisException("Check Line noise could not be enabled");
      }
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_DSP_NOISE_EXCEPTION, 99);
      System.out.println("Unable to turn on pink noise.");
      return -1;
    }
    System.out.println("Turned on pink noise.");

    setStatus(ElvisCheckLineStatus.INITIATED_PINK_NOISE_SOURCE, ++percentDone);

    setStatus(ElvisCheckLineStatus.ROUTING_PINK_NOISE_SOURCE);
    System.out.println("Source originally routed (of 0-3): " + oldDspRoutingSource);
    System.out.println("Routing pink noise to zone " + (channelIndex + 1) + " (of 1-4)");
    // Source 0 is written and then read back; a mismatch is thrown so it reports
    // HARDWARE_ROUTE_EXCEPTION like a failed write.
    dspRouting.setSource(pandaSrcIndex);
    try {
      elvisBox.writeParamDspRoute(dspRouting, channelIndex);

      DSPRouting routingReadBack = elvisBox.readParamDspRoute(channelIndex);
      int routedChannel = routingReadBack.getSource();
      if (routedChannel != pandaSrcIndex) {
        System.out.println("Source " + routedChannel + " (of 0-3) is still " + "routed to zone " + (channelIndex + 1) + " (of 1-4);" + "throwing exception...");

        throw new ElvisException("Check line noise could not be routed");
      }
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_ROUTE_EXCEPTION, 99);
      System.out.println("Unable to route pink noise.");
      return -1;
    }
    System.out.println("Routed pink noise to zone " + (channelIndex + 1));

    setStatus(ElvisCheckLineStatus.ROUTED_PINK_NOISE_SOURCE, ++percentDone);
    return 0;
  }

  /**
   * Unmutes at gain -20 with limits -20 to 0, waits a second, then raises gain one step at a time
   * until the amplifier output reaches 25 V and 0.2 A or the gain reaches 0.
   */
  private int step4()
  {
    setStatus(ElvisCheckLineStatus.UNMUTING_OUTPUT_SIGNAL);

    int vol = -20;
    int dspGain = vol;

    // Channels 0 and 1 use amplifier 0, and channels 2 and 3 use amplifier 1. Below, channels 0
    // and 2 read output 1 and channels 1 and 3 read output 2, so channel 3 reads amplifier 1,
    // output 2.
    int ampIndex = (channelIndex == 0) || (channelIndex == 1) ? 0 : 1;

    Amplifier amplifierStatus = null;

    // Checked before unmuting, so a cancelled run never unmutes the channel.
    if ((cancelRequested) || (Thread.interrupted())) {
      setStatusCancelled();
      return -1;
    }

    try
    {
      dspPostGain.setMinGain((byte)-20);
      dspPostGain.setMaxGain((byte)0);
      dspPostGain.setGain((byte)vol);
      dspPostGain.setMute(false);
      elvisBox.writeParamDspPostGain(dspPostGain, channelIndex);
      try
      {
        Thread.sleep(1000L);
      } catch (InterruptedException e) {
        setStatusCancelled();
        return -1;
      }

    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_MUTE_EXCEPTION, 99);
      return -1;
    }

    setStatus(ElvisCheckLineStatus.UNMUTED_OUTPUT_SIGNAL, ++percentDone);

    setStatus(ElvisCheckLineStatus.INCREMENTING_OUTPUT_GAIN);

    // Trace: vol goes from -20 to -17, the loop condition -17 <= -20 is false at entry, and
    // dspGain becomes -17 - 3 = -20, the gain written above.
    vol += 3;
    while (vol <= -20) {
      if ((cancelRequested) || (Thread.interrupted())) {
        setStatusCancelled();
        return -1;
      }
      try
      {
        dspPostGain.setGain((byte)vol);
        elvisBox.writeParamDspPostGain(dspPostGain, channelIndex);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION, 99);
        return -1;
      }

      int sleepTime = 1000;
      try {
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        setStatusCancelled();
        return -1;
      }
      // 1000 * 100 / 29000 is 3 in integer division, so each one-second wait adds 3 points.
      setStatus(ElvisCheckLineStatus.INCREMENTING_OUTPUT_GAIN, percentDone += sleepTime * 100 / 29000);

      vol += 3;
    }
    // last gain that was written
    dspGain = vol - 3;

    try
    {
      amplifierStatus = elvisBox.readAmplifierStatus(ampIndex);
    } catch (ElvisException e) {
      e.printStackTrace();
      setStatus(ElvisCheckLineStatus.HARDWARE_AMPLIFIER_READ_EXCEPTION, 99);
      return -1;
    }
    int outVoltage;
    double outCurrent;
    if ((channelIndex == 0) || (channelIndex == 2)) {
      outVoltage = amplifierStatus.getOutVoltage1();
      outCurrent = amplifierStatus.getOutCurrent1();
    } else {
      outVoltage = amplifierStatus.getOutVoltage2();
      outCurrent = amplifierStatus.getOutCurrent2();
    }

    // Conditions are tested on fresh amplifier readings each pass, and gain rises by 1 per pass.
    // From -20 that is at most 20 passes, about 20 seconds and 60 points, with setStatus capping
    // the reported value at 100.
    while (((outVoltage < 25) || (outCurrent < 0.2)) && (dspGain < 0)) {
      dspGain++;
      dspPostGain.setGain((byte)dspGain);
      try
      {
        elvisBox.writeParamDspPostGain(dspPostGain, channelIndex);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION, 99);
        return -1;
      }

      // This check comes after the raised gain is written, so a cancel here leaves that gain on
      // the channel until step6 writes the saved gain back.
      if ((cancelRequested) || (Thread.interrupted())) {
        setStatusCancelled();
        return -1;
      }

      int sleepTime = 1000;
      try
      {
        Thread.sleep(sleepTime);
      } catch (InterruptedException e) {
        setStatusCancelled();
        return -1;
      }
      setStatus(ElvisCheckLineStatus.INCREMENTING_OUTPUT_GAIN, percentDone += sleepTime * 100 / 29000);
      try
      {
        amplifierStatus = elvisBox.readAmplifierStatus(ampIndex);
      } catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_AMPLIFIER_READ_EXCEPTION, 99);
        return -1;
      }
      if ((channelIndex == 0) || (channelIndex == 2)) {
        outVoltage = amplifierStatus.getOutVoltage1();
        outCurrent = amplifierStatus.getOutCurrent1();
      } else {
        outVoltage = amplifierStatus.getOutVoltage2();
        outCurrent = amplifierStatus.getOutCurrent2();
      }
      System.out.println("outVoltage=" + outVoltage + ", outCurrent=" + outCurrent);
    }

    // Reached when the readings pass or the gain hits 0; voltage is tested first, so if both are
    // low the status is VOLTAGE_IS_TOO_LOW.
    if (outVoltage < 25)
    {
      setStatus(ElvisCheckLineStatus.VOLTAGE_IS_TOO_LOW, 99);
      return -1;
    }
    if (outCurrent < 0.2)
    {
      setStatus(ElvisCheckLineStatus.CURRENT_IS_TOO_LOW, 99);
      return -1;
    }

    // The passing reading becomes the first of the samples step5 averages.
    firstVoltageToAverage = outVoltage;
    firstCurrentToAverage = outCurrent;

    setStatus(ElvisCheckLineStatus.INCREMENTED_OUTPUT_GAIN);

    return 0;
  }

  private int step5()
  {
    setStatus(ElvisCheckLineStatus.ACQUIRING_IMPEDANCE);

    double voltageSum = 0.0D;
    double currentSum = 0.0D;
    double averageImpedance = 0.0D;

    int ampIndex = (channelIndex == 0) || (channelIndex == 1) ? 0 : 1;

    Amplifier amplifierStatus = null;

    int powerProperty = 0;
    int loadProperty = 0;

    if ((channelIndex == 0) || (channelIndex == 2)) {
      powerProperty = ProxyProperties.HOME_MADE_POWER1;
      loadProperty = ProxyProperties.HOME_MADE_LOAD1;
    } else {
      powerProperty = ProxyProperties.HOME_MADE_POWER2;
      loadProperty = ProxyProperties.HOME_MADE_LOAD2;
    }

    // Load and power are set to -1 before measuring, so a failure or cancel partway leaves -1 in
    // the model rather than an earlier result.
    proxySystem.getProxyModel().set(loadProperty, ampIndex, -1);
    proxySystem.getProxyModel().set(powerProperty, ampIndex, -1);

    voltageSum = firstVoltageToAverage;
    currentSum = firstCurrentToAverage;

    // Four more readings 500 apart, with no wait before the first; together with the step4 reading
    // that is five samples. Each adds 500 * 100 / 29000 = 1 point.
    for (int i = 0; i < 4; i++) {
      if ((cancelRequested) || (Thread.interrupted())) {
        setStatusCancelled();
        return -1;
      }
      int sleepTime = 500;
      if (i > 0) {
        try {
          Thread.sleep(sleepTime);
        } catch (InterruptedException e) {
          setStatusCancelled();
          return -1;
        }
      }
      setStatus(ElvisCheckLineStatus.ACQUIRING_IMPEDANCE, percentDone += sleepTime * 100 / 29000);

      try
      {
        amplifierStatus = elvisBox.readAmplifierStatus(ampIndex);
      } catch (ElvisException e) {
        e.printStackTrace();
        setStatus(ElvisCheckLineStatus.HARDWARE_AMPLIFIER_READ_EXCEPTION, 99);
        return -1;
      }
      int outVoltage;
      double outCurrent;
      if ((channelIndex == 0) || (channelIndex == 2)) {
        outVoltage = amplifierStatus.getOutVoltage1();
        outCurrent = amplifierStatus.getOutCurrent1();
      } else {
        outVoltage = amplifierStatus.getOutVoltage2();
        outCurrent = amplifierStatus.getOutCurrent2();
      }
      System.out.println(
        outVoltage + " Volts " + outCurrent + " Amps");
      voltageSum += outVoltage;
      currentSum += outCurrent;
    }

    // Both sums cover the same five samples, so their ratio equals the ratio of the averages. For
    // example, five readings of 50 V and 0.5 A give 250 / 2.5 = 100 ohms. A zero current sum is
    // reported instead of dividing.
    if (currentSum == 0.0D)
    {
      setStatus(ElvisCheckLineStatus.CURRENT_IS_ZERO, 99);
      return -1;
    }

    averageImpedance = voltageSum / currentSum;

    // The reference comes from the out status of the last reading. Exactly 100 gives 100.0, and
    // any other value gives 70.7.
    int intReferenceVoltage = ConversionFunctions.getReferenceVoltage(amplifierStatus.getOutStatus());

    double dReferenceVoltage = intReferenceVoltage;
    if (intReferenceVoltage == 100) {
      dReferenceVoltage = 100.0D;
    }
    else {
      dReferenceVoltage = 70.7D;
    }

    // Power is the reference squared over the impedance: 70.7 * 70.7 / 100 is about 49.98, stored
    // as 50, and a 100 V reference with 100 ohms gives 100.
    double power = dReferenceVoltage * dReferenceVoltage / averageImpedance;

    proxySystem.getProxyModel().set(loadProperty, ampIndex, 
      (int)Math.round(averageImpedance));
    proxySystem.getProxyModel().set(powerProperty, ampIndex, (int)Math.round(power));

    setStatus(ElvisCheckLineStatus.ACQUIRED_IMPEDANCE);

    return 0;
  }

  /**
   * Each restore stands alone, so a failure only changes the result to HARDWARE_RESTORE_EXCEPTION
   * and the later restores still run. Returns 0 only if every attempted restore succeeded.
   */
  private int step6()
  {
    setStatus(ElvisCheckLineStatus.RESTORING_HARDWARE_SETTINGS, 99);

    int resultStatus = ElvisCheckLineStatus.RESTORED_HARDWARE_SETTINGS;

    // Noise is switched off whenever its settings were read, even if step3 never turned it on.
    if (dspNoise != null) {
      dspNoise.setNoiseEnable(false);
      try {
        elvisBox.writeParamDspNoiseGen(dspNoise);
        System.out.println("Restored dspNoise: enable=" + dspNoise.getNoiseEnable());
      } catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }

    if (dspRoomEQ != null) {
      try {
        elvisBox.writeParamDspRoomEq(dspRoomEQ, channelIndex);
        System.out.println("Restored dspRoomEQ: " + dspRoomEQ);
      } catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }

    if (dspPostEQTrim != null) {
      try {
        elvisBox.writeParamDspPostEqTrim(dspPostEQTrim, channelIndex);
        System.out.println("Restored dspPostEQTrim: LFGain=" + dspPostEQTrim.getLFGain());
        System.out.println("Restored dspPostEQTrim: MFGain=" + dspPostEQTrim.getMFGain());
        System.out.println("Restored dspPostEQTrim: HFGain=" + dspPostEQTrim.getHFGain());
      }
      catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }

    if (dspPostGain != null) {
      // Gain and limits come from the saved fields because step4 changed them in this same object;
      // mute is set back to its state on entry.
      dspPostGain.setMinGain(oldDspMinGain);
      dspPostGain.setMaxGain(oldDspMaxGain);
      dspPostGain.setGain(oldDspGain);
      dspPostGain.setMute(!dspPostGainWasNotMute);
      try {
        elvisBox.writeParamDspPostGain(dspPostGain, channelIndex);
        System.out.println("Restored dspPostGain: gain=" + oldDspGain);
        System.out.println("Restored dspPostGain: minGain=" + oldDspMinGain);
        System.out.println("Restored dspPostGain: maxGain=" + oldDspMaxGain);
        System.out.println("Restored dspPostGain: mute=" + !dspPostGainWasNotMute);
      } catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }

    // dspDEQ and dspComp are not cleared in steps(), so these flags alone decide whether they are
    // written back.
    if (dspDEQWasEnable) {
      dspDEQ.setEnable(true);
      try {
        elvisBox.writeParamDspDEq(dspDEQ, channelIndex);
        System.out.println("Restored dspDEQ: enable=" + dspDEQ.isEnable());
      }
      catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }
    
    if (dspCompThresholdWasChanged) {
      dspComp.setThreshold(this.dspCompThreshold);
      try {
        elvisBox.writeParamDspComp(dspComp, channelIndex);
        System.out.println("Restored dspComp: threshold=" + dspComp.getThreshold());
      }
      catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }
    
    if (dspAvEnableWasNotDisable) {
      try {
        elvisBox.writeParamAvEnable(oldAvEnable, channelIndex);
        System.out.println("Restored avEnable: " + oldAvEnable);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
      }
    }

    // Routing is restored last and confirmed by reading it back; a mismatch is thrown so it counts
    // as a restore failure.
    if (dspRouting != null) {
      dspRouting.setSource(oldDspRoutingSource);
      try {
        elvisBox.writeParamDspRoute(dspRouting, channelIndex);

        DSPRouting routingReadBack = elvisBox.readParamDspRoute(channelIndex);
        int routedChannel = routingReadBack.getSource();
        if (routedChannel != oldDspRoutingSource) {
          System.out.println("Source " + routedChannel + " (of 0-3) is still " + "routed to zone " + (channelIndex + 1) + " (of 1-4); throwing exception...");

          throw new ElvisException("Check line source routing could not be restored");
        }

        System.out.println("Restored routing: source=" + dspRouting.getSource());
      } catch (ElvisException e) {
        e.printStackTrace();
        resultStatus = ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION;
        System.out.println("Unable to restore source routing.");
      }
    }
    
    // The cached peer is reinstated only if it was in use when checkLine was called.
    if (IOPeerWasCached) {
    	proxySystem.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.CACHED_PEER);
    }
    
    // Posts the restore result as complete; steps() then posts DONE after it.
    setStatus(resultStatus, 100, 0);
    return resultStatus == ElvisCheckLineStatus.RESTORED_HARDWARE_SETTINGS ? 0 : -1;
  }

  // Room EQ filter bank loaded onto the channel while the line is checked
  private DSPRoomEQ createCheckLineRoomEQ() {
    // A bank of nine biquad stages; stages 5 through 8 share one coefficient set. The empty name
    // given here is always replaced in step1 before the EQ is written.
    BiQuad[] filterBank = new BiQuad[9];

    filterBank[0] = new BiQuad(0.5D, -1.0D, 0.994459045772175D, 0.5D, -0.494489579227601D);
    filterBank[1] = new BiQuad(0.5D, -0.9999981792113D, 0.994332724662815D, 0.500000000011945D, -0.494353319252813D);
    filterBank[2] = new BiQuad(0.5D, -0.99998938743106D, 0.997623881471665D, 0.499999999988053D, -0.497653315324519D);

    filterBank[3] = new BiQuad(0.99D, 0.00D, 0.00D, 0.00D, 0.00D);

    filterBank[4] = new BiQuad(0.041579935D, 0.0831598699D, 0.5175856049D, 0.041579935D, -0.1839053447D);

    for (int i = 5; i < 9; i++) {
      filterBank[i] = new BiQuad(0.5D, 0.00D, 0.00D, 0.00D, 0.00D);
    }

    return new DSPRoomEQ("", filterBank);
  }

  private DSPEQTrim createCheckLinePostEQTrim() {
    // The three values equal CHECKLINE_EQ_TRIM_LF_GAIN, _MF_GAIN and _HF_GAIN (10, 10, 0).
    return new DSPEQTrim((byte)10, (byte)10, (byte)0);
  }

  private void setStatusCancelled()
  {
    setStatus(ElvisCheckLineStatus.CANCELLED, 99);
  }

  private void setStatus(int status)
  {
    // Reports the current progress without advancing it; the local copy shadows the field.
    int percentDone = this.percentDone;
    setStatus(status, percentDone);
  }

  private void setStatus(int status, int percentDone) {
    // Values above 100 are capped, and the remaining time is the unfinished share of 29000. For
    // example, 40 percent gives 29000 * 60 / 100 = 17400.
    if (percentDone > 100) {
      percentDone = 100;
    }
    int timeRemaining = 29000 * (100 - percentDone) / 100;
    setStatus(status, percentDone, timeRemaining);
  }

  private void setStatus(int status, int percentDone, int timeRemaining) {
    // Final copies let the anonymous Runnable capture the values. invokeLater runs queued tasks on
    // the event thread in posting order, so the monitor sees statuses in the order the worker sent
    // them, even though the worker does not wait.
    final int _status = status;
    final int _percentDone = percentDone;
    final int _timeRemaining = timeRemaining;

    SwingUtilities.invokeLater(
      new Runnable() { public void run() {
          checkLineMonitor.setStatus(_status, _percentDone, _timeRemaining);
        } 
      }
      );
  }

  /**
   * Used when checkLine receives a null handler.
   */
  private ConnectionHandler defaultConnectionHandler = new ConnectionHandler() {
    public boolean isConnected() {
      return false;
    }
  };
  private int percentDone;
  private Thread checkLineThread;
  /**
   * Volatile because statusChangeRequested writes it from another thread while the worker reads
   * it.
   */
  private volatile boolean cancelRequested;
  private ElvisIOPeer elvisBox;
  private int channelIndex;
  private ConnectionHandler connectionHandler;
  private SteppedProcedureMonitor checkLineMonitor;
  private ElvisProxySystem proxySystem;
  private DSPRoomEQ checkLineRoomEQ;
  private DSPEQTrim checkLinePostEQTrim;
  private DSPNoise dspNoise;
  private DSPRouting dspRouting;
  private DSPRoomEQ dspRoomEQ;
  private DSPEQTrim dspPostEQTrim;
  private DSPGain dspPostGain;
  private boolean dspPostGainWasNotMute;
  private DSPDynamicEQ dspDEQ;
  private boolean dspDEQWasEnable; 
  private DSPCompressor dspComp;
  private byte dspCompThreshold;
  private boolean dspCompThresholdWasChanged;
  private boolean dspAvEnableWasNotDisable;
  /**
   * Set in checkLine when the cached peer was replaced, and read in step6 to put it back.
   */
  private boolean IOPeerWasCached;
  private byte oldDspGain;
  private byte oldDspMinGain;
  private byte oldDspMaxGain;
  private int oldDspRoutingSource;
  private int oldAvEnable;
  /**
   * Hands the last passing reading from step4 to step5 as the first sample of the average.
   */
  private int firstVoltageToAverage;
  private double firstCurrentToAverage;
  /**
   * Has the same value as the 29000 used in the progress and remaining-time arithmetic.
   */
  private static final int TOTAL_NORMAL_DURATION = 29000;
  private static final byte INITIAL_CHECKLINE_DSP_POSTGAIN = -20;
  private static final byte CHECKLINE_EQ_TRIM_LF_GAIN = 10;
  private static final byte CHECKLINE_EQ_TRIM_MF_GAIN = 10;
  private static final byte CHECKLINE_EQ_TRIM_HF_GAIN = 0;
  private static final byte CHECKLINE_COMPRESSOR_THRESHOLD = 0;
  private static final byte MAX_OK_CHECKLINE_DSP_POSTGAIN = 0;
  private static final byte CHECKLINE_POSTGAIN_RAMPTOMIN_INCR = 3;
  private static final int MIN_OK_CHECKLINE_VOLTAGE = 25;
  private static final double MIN_OK_CHECKLINE_CURRENT = 0.2D;
  /**
   * Equals the number of samples averaged in step5: one from step4 plus four read there.
   */
  private static final int READINGS_COUNT = 5;
}

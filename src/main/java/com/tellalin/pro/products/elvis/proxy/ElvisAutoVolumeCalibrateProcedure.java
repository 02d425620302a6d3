/*
 * Calibrates automatic volume for one output zone of an Elvis I/O peer, one step at a time, with
 * each step run on a worker thread started by a synchronized public method. initializeProcedure
 * must run first: it takes the peer, stops polling and snapshots settings for
 * restoreOriginalSettings, while terminateProcedure restarts polling. Workers share the zone
 * index, cancel flag and progress fields with the outer object, and register it as a listener
 * while running. They report through setStatus, which resyncs the proxy model on DONE and posts to
 * the monitor on the Swing event thread.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.util.Date;

import javax.swing.SwingUtilities;

/**
 * Implementing the listener interface lets the monitor deliver cancel and mark requests to
 * statusChangeRequested while a worker has registered this object. The constant interfaces let the
 * code use the ELVIS_AUTO_VOLUME_* bit values and polling timeouts without qualifying them.
 */
public class ElvisAutoVolumeCalibrateProcedure
  implements SteppedProcedureStatusChangeRequestListener, ElvisAutoVolumeConstants, ElvisAnalogConstants, ElvisDSPConstants
{
  /**
   * Each worker sets this when its run starts. resyncProxy copies input gain and AGC configuration
   * only when it equals STEP1A, and the Runnable posted by setStatus snapshots it at posting time.
   */
  private int m_step;
  private static final int STEP0 = 0;
  private static final int STEP1A = 10;
  /**
   * The negative value keeps a skipped input setup apart from STEP1A, so resyncProxy does not copy
   * input gain or AGC configuration after InputSetupFaker runs.
   */
  private static final int STEP1A_SKIP = -10;
  private static final int STEP1B = 11;
  private static final int STEP2 = 20;
  private static final int STEP3 = 30;
  /**
   * Set by initializeProcedure when the peer is an EmulatedElvisIOPeer. Under it, the Ksource and
   * Kcal polling timeouts are divided by ten, a handler that never returns to mode 0 is not
   * treated as a timeout, and the linKsource threshold is skipped.
   */
  private boolean m_runningElvisEmulator = false;
  /**
   * Set to true when the peer is emulated. While it is true, step 3 skips both the lin_SN test and
   * the linKcal bounds test.
   */
  private boolean m_fakeKcalSuccess = false;
  /**
   * When true, the input sweep treats every average as -22. Both handler loops end after their
   * first poll, linKsource is forced to 7001, and the Kcal tests are skipped.
   */
  private boolean m_fakeRapidSuccess = false;
  /**
   * A float, so the fractional increments from many short sleeps accumulate. It is rounded only
   * when a status is posted.
   */
  private float m_percentDone;
  private static final int NUMBER_OF_OUTPUT_CHANNELS = 4;
  /**
   * Holds the most recently started worker. A cancel request interrupts this thread, which wakes
   * it from Thread.sleep or makes Thread.interrupted true at the next loop check.
   */
  private Thread m_moduleThread;
  /**
   * Volatile because statusChangeRequested writes it on the caller's thread while a worker loop
   * reads it without holding the lock.
   */
  private volatile boolean m_cancelRequested;
  private ElvisIOPeer m_elvisBox;
  /**
   * Written by the InputGainAndAGCAdjuster and KsourceCalibrator constructors on the caller's
   * thread. The workers and resyncProxy read it afterwards. Indices 0 and 1 are handled as line
   * inputs and the rest as mic inputs.
   */
  private int m_inputChannelIndex;
  private int m_outputChannelIndex;
  private SteppedProcedureMonitor m_calibrateMonitor;
  private ElvisProxySystem m_proxySystem;
  /**
   * Remembers that initializeProcedure switched the proxy system from the cached peer type to
   * REAL_PEER, so terminateProcedure switches it back.
   */
  private boolean m_IOPeerWasCached;
  /**
   * Makes initializeProcedure and terminateProcedure idempotent. A repeated initialize does
   * nothing until terminate clears this flag.
   */
  private boolean m_procedureInitialized = false;
  
  /**
   * True only after every read in saveOriginalSettings has succeeded. restoreOriginalSettings
   * refuses to write anything while it is false.
   */
  private boolean m_originalSettingsSaved = false;
  
  /**
   * In each saved pair, the State copy comes from a readParam call and the Config copy from the
   * matching readConfig call. restoreOriginalSettings writes each copy back through the matching
   * writeParam or writeConfig call.
   */
  private DSPGain m_savedPostGainState;
  
  private DSPGain m_savedPostGainConfig;
  
  private AutoVolumeSetup m_savedAvSetupState;
  
  private AutoVolumeSetup m_savedAvSetupConfig;
  
  private AutoVolumeMode m_savedAvModeState;
  
  private AutoVolumeMode m_savedAvModeConfig;
  
  private int m_savedAvEnableState;
  
  private int m_savedAvEnableConfig;
  
  /**
   * Arrays of four, indexed directly by input channel 0 to 3.
   */
  private DSPGain[] m_savedPreGainState;
  
  private DSPGain[] m_savedPreGainConfig;
  
  private DSPAutoGainControl[] m_savedDspAgcState;
  
  private DSPAutoGainControl[] m_savedDspAgcConfig;
  
  private AnalogLine[] m_savedAnalogLineState;
  
  private AnalogLine[] m_savedAnalogLineConfig;
  
  /**
   * Index 0 and 1 of the mic arrays hold mic channels 2 and 3. The line arrays use indices 0 and 1
   * for line channels 0 and 1.
   */
  private AnalogMic[] m_savedAnalogMicState;
  
  private AnalogMic[] m_savedAnalogMicConfig;
  /**
   * The expected length in milliseconds of the current step, set at the start of each worker.
   * setStatus derives time remaining from it, and most workers divide each sleep by it to advance
   * the percentage. At 140000 ms, a 1000 ms poll adds 1000*100/140000, about 0.71 percent.
   */
  private int m_totalNormalDuration;
  /**
   * These durations become m_totalNormalDuration for the input sweep, skipped input setup, min/max
   * setup, Ksource and Kcal steps respectively. For example, 280000 ms at 40 percent done reports
   * 168000 ms remaining.
   */
  private static final int TOTAL_NORMAL_INPUT_GAIN_ADJUST_DURATION = 75000;
  private static final int TOTAL_NORMAL_INPUT_GAIN_ADJUST_SKIP_DURATION = 1000;
  private static final int TOTAL_NORMAL_MINMAX_GAIN_SET_DURATION = 6000;
  private static final int TOTAL_NORMAL_KSOURCE_CALIBRATE_DURATION = 140000;
  private static final int TOTAL_NORMAL_KCAL_CALIBRATE_DURATION = 280000;
  private static final ElvisAutoVolumeCalibrateStatus STATUS = new ElvisAutoVolumeCalibrateStatus();
  
  /**
   * Only stores the proxy system. No peer is touched until initializeProcedure runs.
   */
  public ElvisAutoVolumeCalibrateProcedure(ElvisProxySystem proxySystem)
  {
    this.m_proxySystem = proxySystem;
  }
  
  /**
   * Takes the current peer from the proxy system, detects emulation, and switches a cached peer
   * type to REAL_PEER. It then records the zone and monitor, stops polling, and snapshots the
   * original settings. Zone indices are 0 to 3, and the logs print them as 1 to 4.
   */
  public synchronized void initializeProcedure(int outputChannelIndex, SteppedProcedureMonitor calibrateMonitor)
  {
    // A second call before terminateProcedure keeps the first zone, monitor and snapshot
    // unchanged.
    if (this.m_procedureInitialized) return;
    System.out.println("Initializing auto volume procedure for zone " + (outputChannelIndex + 1) + " (of 1-4)...");
    this.m_step = STEP0;
    this.m_cancelRequested = false;
    this.m_IOPeerWasCached = false;
    
    this.m_elvisBox = this.m_proxySystem.getIOPeer();
    this.m_runningElvisEmulator = ((this.m_elvisBox instanceof EmulatedElvisIOPeer));
    if (this.m_runningElvisEmulator) {
      this.m_fakeKcalSuccess = true;
    }
    if ((this.m_elvisBox instanceof CachedElvisIOPeer))
    {
      this.m_proxySystem.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
      this.m_IOPeerWasCached = true;
    }
    
    this.m_outputChannelIndex = outputChannelIndex;
    this.m_calibrateMonitor = calibrateMonitor;
    // Polling stays stopped for the whole procedure. terminateProcedure restarts it.
    if (this.m_proxySystem.getPollingSystem().isPolling()) {
      this.m_proxySystem.getPollingSystem().stopPolling();
    }
    // Runs before the initialized flag is set. If the snapshot fails, the failure is posted as a
    // status, but initialization still completes.
    saveOriginalSettings();
    this.m_procedureInitialized = true;
  }
  
  /**
   * Restarts polling and restores the cached peer type, but writes no settings back. Putting the
   * original settings back is a separate call to restoreOriginalSettings.
   */
  public synchronized void terminateProcedure()
  {
    if (!this.m_procedureInitialized) return;
    System.out.println("Terminating auto volume calibration on zone " + (this.m_outputChannelIndex + 1) + " (of 1-4)...");
    
    // A failure to restart polling is only logged, so the peer type is still restored and the flag
    // still cleared.
    if (!this.m_proxySystem.getPollingSystem().isPolling()) {
      try
      {
        this.m_proxySystem.getPollingSystem().startPolling();
      }
      catch (Exception e)
      {
        System.out.println("WARNING: Unable to restart polling system.");
      }
    }
    
    if (this.m_IOPeerWasCached) {
      this.m_proxySystem.setIOPeerType(ElvisProxySystem.ElvisIOPeerType.CACHED_PEER);
    }
    
    this.m_procedureInitialized = false;
  }
  

  /**
   * Writes AV mode 0 and AV enable 0 for the zone's parameters, then the same values for its
   * configuration inside one flash block. It then clears the zone's AV status bits in both copies.
   * A write failure is posted at 99 percent, and the status records are still cleared afterwards.
   */
  private synchronized void clearAutoVolumeCalibration()
  {
    System.out.println("Clearing auto volume calibration on zone " + (this.m_outputChannelIndex + 1) + " (of 1-4)...");
    AutoVolumeMode avMode = new AutoVolumeMode();
    avMode.setMode(0);
    try
    {
      this.m_elvisBox.writeParamAvMode(avMode, this.m_outputChannelIndex);
      this.m_elvisBox.writeParamAvEnable(0, this.m_outputChannelIndex);
      this.m_elvisBox.writeFlashBegin();
      this.m_elvisBox.writeConfigAvMode(avMode, this.m_outputChannelIndex);
      this.m_elvisBox.writeConfigAvEnable(0, this.m_outputChannelIndex);
      this.m_elvisBox.writeFlashEnd();
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION, 99);
    }
    
    updateAvStatusRecords(ELVIS_AUTO_VOLUME_NO_CAL_DONE);
  }
  

  /**
   * Reads parameter and configuration copies of all four inputs' analog gain, DSP pregain and AGC.
   * It also reads this zone's post gain, AV mode, AV setup and AV enable, so
   * restoreOriginalSettings can write them back.
   */
  private synchronized void saveOriginalSettings()
  {
    System.out.println("Auto volume calibration for zone " + (this.m_outputChannelIndex + 1) + " (of 1-4) " + "saving original settings...");
    // Cleared first, so a failed second snapshot cannot leave an earlier success standing.
    this.m_originalSettingsSaved = false;
    
    try
    {
      // The char literal '\002' widens to the int 2 as an array size, and '\004' below gives 4.
      this.m_savedAnalogLineState = new AnalogLine['\002'];
      this.m_savedAnalogLineConfig = new AnalogLine['\002'];
      this.m_savedAnalogMicState = new AnalogMic['\002'];
      this.m_savedAnalogMicConfig = new AnalogMic['\002'];
      int micSaveIndex = 0;
      // Mic channels 2 and 3 are read into slots 0 and 1 through a separate save index.
      for (int i = 2; i <= 3; i++) {
        this.m_savedAnalogMicState[(micSaveIndex)] = this.m_elvisBox.readParamAnalogMic(i);
        this.m_savedAnalogMicConfig[(micSaveIndex)] = this.m_elvisBox.readConfigAnalogMic(i);
        micSaveIndex++;
      }
      int lineSaveIndex = 0;
      for (int i = 0; i <= 1; i++) {
        this.m_savedAnalogLineState[(lineSaveIndex)] = this.m_elvisBox.readParamAnalogLine(i);
        this.m_savedAnalogLineConfig[(lineSaveIndex)] = this.m_elvisBox.readConfigAnalogLine(i);
        lineSaveIndex++;
      }
      this.m_savedPreGainState = new DSPGain['\004'];
      this.m_savedPreGainConfig = new DSPGain['\004'];
      this.m_savedDspAgcState = new DSPAutoGainControl['\004'];
      this.m_savedDspAgcConfig = new DSPAutoGainControl['\004'];
      for (int i = 0; i < 4; i++) {
        this.m_savedPreGainState[(i)] = this.m_elvisBox.readParamDspPreGain(i);
        this.m_savedPreGainConfig[(i)] = this.m_elvisBox.readConfigDspPreGain(i);
        this.m_savedDspAgcState[(i)] = this.m_elvisBox.readParamDspAgc(i);
        this.m_savedDspAgcConfig[(i)] = this.m_elvisBox.readConfigDspAgc(i);
      }
      // Only the zone under calibration has its post gain and AV records saved. Other zones' post
      // gains, whose mute state step 3 changes, are not part of this snapshot.
      this.m_savedPostGainState = this.m_elvisBox.readParamDspPostGain(this.m_outputChannelIndex);
      this.m_savedPostGainConfig = this.m_elvisBox.readConfigDspPostGain(this.m_outputChannelIndex);
      this.m_savedAvModeState = this.m_elvisBox.readParamAvMode(this.m_outputChannelIndex);
      this.m_savedAvModeConfig = this.m_elvisBox.readConfigAvMode(this.m_outputChannelIndex);
      this.m_savedAvSetupState = this.m_elvisBox.readParamAvSetup(this.m_outputChannelIndex);
      this.m_savedAvSetupConfig = this.m_elvisBox.readConfigAvSetup(this.m_outputChannelIndex);
      this.m_savedAvEnableState = this.m_elvisBox.readParamAvEnable(this.m_outputChannelIndex);
      this.m_savedAvEnableConfig = this.m_elvisBox.readConfigAvEnable(this.m_outputChannelIndex);
      this.m_originalSettingsSaved = true;
    }
    catch (ElvisException ee)
    {
      // The arrays may be partly filled at this point. The flag stays false, so
      // restoreOriginalSettings will not write them.
      ee.printStackTrace();
      System.out.println("WARNING: Auto volume calibration for zone " + (this.m_outputChannelIndex + 1) + " (of 1-4) " + "unable to read/save original settings!");
      setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_READ_EXCEPTION, 99);
    }
  }
  

  /**
   * Writes every saved parameter and configuration value back inside one flash block, then resyncs
   * the proxy model from the peer.
   */
  public synchronized void restoreOriginalSettings()
  {
    if (!this.m_originalSettingsSaved)
    {
      System.out.println("WARNING: Auto volume calibration for zone " + (this.m_outputChannelIndex + 1) + " (of 1-4) " + "has no settings to restore.");
      
      return;
    }
    System.out.println("Auto volume calibration for zone " + (this.m_outputChannelIndex + 1) + " (of 1-4) " + "restoring original settings...");
    
    try
    {
      // The flash block opens before the first write. An exception partway through skips
      // writeFlashEnd and resyncProxy and posts HARDWARE_RESTORE_EXCEPTION at 99 percent, with no
      // DONE status.
      this.m_elvisBox.writeFlashBegin();
      int lineSaveIndex = 0;
      for (int i = 0; i <= 1; i++)
      {
        this.m_elvisBox.writeParamAnalogLine(this.m_savedAnalogLineState[(lineSaveIndex)], i);
        this.m_elvisBox.writeConfigAnalogLine(this.m_savedAnalogLineConfig[(lineSaveIndex)], i);
        lineSaveIndex++;
      }
      int micSaveIndex = 0;
      for (int i = 2; i <= 3; i++)
      {
        this.m_elvisBox.writeParamAnalogMic(this.m_savedAnalogMicState[(micSaveIndex)], i);
        this.m_elvisBox.writeConfigAnalogMic(this.m_savedAnalogMicConfig[(micSaveIndex)], i);
        micSaveIndex++;
      }
      for (int i = 0; i < 4; i++)
      {
        this.m_elvisBox.writeParamDspPreGain(this.m_savedPreGainState[(i)], i);
        this.m_elvisBox.writeConfigDspPreGain(this.m_savedPreGainConfig[(i)], i);
        this.m_elvisBox.writeParamDspAgc(this.m_savedDspAgcState[(i)], i);
        this.m_elvisBox.writeConfigDspAgc(this.m_savedDspAgcConfig[(i)], i);
      }
      this.m_elvisBox.writeParamDspPostGain(this.m_savedPostGainState, this.m_outputChannelIndex);
      this.m_elvisBox.writeConfigDspPostGain(this.m_savedPostGainConfig, this.m_outputChannelIndex);
      this.m_elvisBox.writeParamAvMode(this.m_savedAvModeState, this.m_outputChannelIndex);
      this.m_elvisBox.writeConfigAvMode(this.m_savedAvModeConfig, this.m_outputChannelIndex);
      this.m_elvisBox.writeParamAvSetup(this.m_savedAvSetupState, this.m_outputChannelIndex);
      this.m_elvisBox.writeConfigAvSetup(this.m_savedAvSetupConfig, this.m_outputChannelIndex);
      this.m_elvisBox.writeParamAvEnable(this.m_savedAvEnableState, this.m_outputChannelIndex);
      this.m_elvisBox.writeConfigAvEnable(this.m_savedAvEnableConfig, this.m_outputChannelIndex);
      this.m_elvisBox.writeFlashEnd();
      // Resyncing here keeps the proxy model's state and configuration in line with the restored
      // hardware values.
      resyncProxy();
    }
    catch (ElvisException ee)
    {
      ee.printStackTrace();
      System.out.println("WARNING: Auto volume calibration for zone " + (this.m_outputChannelIndex + 1) + " (of 1-4) " + "unable to restore original settings.");
      
      setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_RESTORE_EXCEPTION, 99);
    }
  }
  

  /**
   * Building the worker sets m_inputChannelIndex under this object's lock. The sweep then runs on
   * a new thread, and the call returns at once. Completion is reported only through DONE and the
   * statuses before it.
   */
  public synchronized void adjustInputGainAndSetAGC(int inputChannelIndex, boolean isLastInputChannel)
  {
    Runnable inputGainAndAGCAdjuster = new InputGainAndAGCAdjuster(inputChannelIndex, isLastInputChannel);
    
    this.m_moduleThread = new Thread(inputGainAndAGCAdjuster);
    this.m_moduleThread.start();
  }
  
  /**
   * Sweeps one input's combined gain upward until its average level rises above -23. It then saves
   * that gain together with a fixed AGC setup to the peer's configuration.
   */
  private class InputGainAndAGCAdjuster
    implements Runnable, ElvisAutoVolumeConstants, ElvisAnalogConstants, ElvisDSPConstants
  {
    boolean m_isLastInputChannel;
    
    public InputGainAndAGCAdjuster(int inputChannelIndex, boolean isLastInputChannel)
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex = inputChannelIndex;
      this.m_isLastInputChannel = isLastInputChannel;
    }
    


    /**
     * Registers the outer procedure so cancel requests reach it during the sweep. Every return
     * after registration calls removeSelfAsListener first.
     */
    private void addSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.addSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
    }
    

    public void removeSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.removeSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
    }
    

    public void run()
    {
      // Setting STEP1A here makes resyncProxy copy this input's gain and AGC configuration when
      // the DONE status is posted.
      ElvisAutoVolumeCalibrateProcedure.this.m_step = STEP1A;
      System.out.println("Auto volume calibration step 1A for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) starting with " + "input channel " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-4)" + (this.m_isLastInputChannel ? " (last one)" : "") + "...");
      

      ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration = TOTAL_NORMAL_INPUT_GAIN_ADJUST_DURATION;
      ElvisAutoVolumeCalibrateProcedure.this.m_percentDone = 0.0F;
      byte oldAnalogGain = 0;
      byte oldDigitalGain = 0;
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.STARTING_INPUT_SETUP_STEP);
      


      // AV mode 0 is written to the zone's parameters before any gain changes. If that write
      // fails, the worker aborts before it has registered as a listener.
      AutoVolumeMode avMode = new AutoVolumeMode();
      avMode.setMode(0);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
        return;
      }
      addSelfAsListener();
      


      // Channels 0 and 1 are swept from -10 up to 30 and use the line analog gain. Any other index
      // is swept up to 60 and uses the mic analog gain.
      boolean isLineInputChannel = (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex == 0) || (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex == 1);
      
      AnalogLine analogLine = null;
      AnalogMic analogMic = null;
      DSPGain dspPreGain = null;
      
      byte gainMax;
      if (isLineInputChannel)
      {

        gainMax = 30;
        try
        {
          analogLine = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAnalogLine(ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          // The starting analog gain and pregain are kept, so a sweep that never reaches the
          // threshold can put them back.
          oldAnalogGain = analogLine.getGain();
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_LINE_READ_EXCEPTION);
          return;
        }
      }
      else {
        gainMax = 60;
        try
        {
          analogMic = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAnalogMic(ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          oldAnalogGain = analogMic.getGain();
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_MIC_READ_EXCEPTION);
          return;
        }
      }
      
      try
      {
        dspPreGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPreGain(ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
        oldDigitalGain = dspPreGain.getGain();
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_PREGAIN_READ_EXCEPTION);
        return;
      }
      




      // Counts the gain values from -10 to gainMax inclusive. For a line input: 41 steps, initial
      // delays 1000 + 40*500 = 21000 ms, sample delays 41*19*100 = 77900 ms, total 98900 ms. For a
      // mic input: 71 steps, 36000 + 134900 = 170900 ms.
      int gainSteps = gainMax - -10 + 1;
      int totalInitialDelayDurationsPerStep = 1000 + (gainSteps - 1) * 500;
      int totalInterSampleDelayDurations = gainSteps * 19 * 100;
      // Local estimate of the sweep duration; only used for the percent-done increments below
      int m_totalNormalDuration = (totalInitialDelayDurationsPerStep + totalInterSampleDelayDurations);
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ABOUT_TO_INCREMENT_INPUT_GAIN, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 1.0F);
      

      // Only the very first sample of the whole sweep waits 1000 ms. Later steps start with 500
      // ms, and every other sample waits 100 ms, which matches the duration estimate above.
      byte gain = -10;
      int sleepTime = 1000;
      // Thread.interrupted clears the interrupt flag as it checks it. An interrupt that lands
      // during a sleep shows up as the InterruptedException handled below.
      while ((!ElvisAutoVolumeCalibrateProcedure.this.m_cancelRequested) && (!Thread.interrupted())) {
        int[] gains;
        if (isLineInputChannel)
        {
          // ConversionFunctions splits the combined gain into an analog part in slot 0 and a DSP
          // pregain part in slot 1. Both are narrowed to byte before use.
          gains = com.tellalin.pro.products.elvis.proxy.ConversionFunctions.splitLineInputGain(gain);
        }
        else
          gains = com.tellalin.pro.products.elvis.proxy.ConversionFunctions.splitMicInputGain(gain);
        byte analogGain = (byte)gains[0];
        byte digitalGain = (byte)gains[1];
        if (isLineInputChannel) {
          try
          {
            System.out.println("Setting analog line " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-2) input gain to " + analogGain);
            

            // The line object read at the start is changed and written back, so its other fields
            // keep the values that were read. On success, this same object is written to the
            // configuration.
            analogLine.setGain(analogGain);
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAnalogLine(analogLine, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
            System.out.println("Set analog line input gain to " + analogGain);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            System.out.println("Failed to set analog line input gain");
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_LINE_WRITE_EXCEPTION);
            return;
          }
        } else {
          try
          {
            System.out.println("Setting analog mic " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 3-4) input gain to " + analogGain);
            

            analogMic.setGain(analogGain);
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAnalogMic(analogMic, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
            System.out.println("Set analog mic input gain to " + analogGain);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            System.out.println("Failed to set analog mic input gain");
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_MIC_WRITE_EXCEPTION);
            return;
          }
        }
        try {
          System.out.println("Setting input " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-4) DSP pregain to " + digitalGain);
          

          // The pregain object read at the start is reused in the same way, and it ends up
          // carrying the successful gain into the configuration.
          dspPreGain.setGain(digitalGain);
          ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPreGain(dspPreGain, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          System.out.println("Set DSP pregain to " + digitalGain);
        }
        catch (ElvisException e) {
          e.printStackTrace();
          System.out.println("Failed to set DSP pregain");
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_PREGAIN_WRITE_EXCEPTION);
          return;
        }
        
        System.out.println("Taking 20 signal level samples...");
        int signalLevelSum = 0;
        
        // Twenty samples are taken at each gain step. The first waits sleepTime, which is 1000 ms
        // at the first step and 500 ms at later steps, and the other nineteen wait 100 ms each.
        for (int sampleIndex = 0; sampleIndex < 20; sampleIndex++)
        {
          System.out.print("Waiting " + sleepTime + "msec... ");
          try
          {
            Thread.sleep(sleepTime);
          }
          catch (InterruptedException e)
          {
            System.out.println();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
            return;
          }
          // The increment uses the local sweep estimate. With the line total of 98900 ms, each 100
          // ms sample adds about 0.101 percent and the 1000 ms first wait adds about 1.01 percent.
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTING_INPUT_GAIN, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += sleepTime * 100.0D / m_totalNormalDuration);
          DSPSignalDetect dspSignalDetect;
          try
          {
            dspSignalDetect = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspDetect(ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_SIGNAL_DETECT_READ_EXCEPTION);
            return;
          }
          byte signalLevelSample = dspSignalDetect.getAverageLevel();
          System.out.println("Signal level sample " + sampleIndex + " is " + signalLevelSample);
          signalLevelSum += signalLevelSample;
          sleepTime = 100;
        }
        

        // Math.round rounds half upward. A sum of -450 gives -22.5, which rounds to -22 and passes
        // the threshold. A sum of -470 gives -23.5, which rounds to -23 and does not.
        byte signalLevel = (byte)Math.round(signalLevelSum / 20.0F);
        
        System.out.println("Average of signal level samples = " + signalLevel);
        
        sleepTime = 500;
        // Gain is incremented before the test, so gain exceeds gainMax only after gainMax itself
        // has been measured. On success, the hardware keeps the gain that produced the passing
        // average, not this incremented value.
        gain = (byte)(gain + 1);
        
        if (ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) signalLevel = -22;
        // Both ending conditions meet here. The inner test separates a level that never rose above
        // -23 from a success.
        if ((signalLevel > -23) || (gain > gainMax))
        {
          // Failure path: only the parameter copies of the analog gain and pregain are put back,
          // and the configuration is left untouched. A failed restore is posted, but the failure
          // status and DONE still follow.
          if (signalLevel <= -23)
          {
            System.out.println("Input signal level threshold not reached");
            removeSelfAsListener();
            try
            {
              System.out.println("Restoring original analog gain: " + oldAnalogGain);
              if (isLineInputChannel)
              {
                analogLine.setGain(oldAnalogGain);
                ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAnalogLine(analogLine, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
              }
              else
              {
                analogMic.setGain(oldAnalogGain);
                ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAnalogMic(analogMic, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
              }
              
              System.out.println("Restored original analog gain: " + oldAnalogGain);
              System.out.println("Restoring original dsp pregain: " + oldDigitalGain);
              dspPreGain.setGain(oldDigitalGain);
              ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPreGain(dspPreGain, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
              System.out.println("Restored original dsp pregain: " + oldDigitalGain);
            }
            catch (ElvisException e)
            {
              e.printStackTrace();
              System.out.println("Failed to restore original input gain");
              
              ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_RESTORE_EXCEPTION, 99);
            }
            
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.FAILED_INCREMENTING_INPUT_GAIN, 99);
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
            
            return;
          }
          
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTED_INPUT_GAIN);
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SETTING_AGC_PARAMETERS);
          
          // A fresh AGC block is built for this input rather than read back: enabled, set point
          // -9, attack 498, release 4992. Both the parameter and configuration copies get these
          // values.
          DSPAutoGainControl dspAutoGainControl = new DSPAutoGainControl();
          dspAutoGainControl.setEnable(true);
          dspAutoGainControl.setSetPoint((byte)-9);
          dspAutoGainControl.setAttack(498.0D);
          dspAutoGainControl.setRelease(4992.0D);
          
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SET_AGC_PARAMETERS);
          // Progress jumps straight to 98 percent, whatever the sweep had reached.
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SAVING_INPUT_GAIN_AND_AGC, 98);
          try
          {
            // Everything up to writeFlashEnd goes into one flash block: the zone's AV mode 0 and
            // AV enable 0 configuration, this input's AGC, analog gain and pregain configuration,
            // and one AGC parameter write. Any failure aborts without closing the block.
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
            return;
          }
          avMode.setMode(0);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvEnable(0, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspAgc(dspAutoGainControl, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigDspAgc(dspAutoGainControl, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_AGC_WRITE_EXCEPTION);
            return;
          }
          if (isLineInputChannel) {
            try
            {
              ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAnalogLine(analogLine, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
            }
            catch (ElvisException e)
            {
              e.printStackTrace();
              removeSelfAsListener();
              ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_LINE_WRITE_EXCEPTION);
              return;
            }
          } else {
            try
            {
              ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAnalogMic(analogMic, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
            }
            catch (ElvisException e)
            {
              e.printStackTrace();
              removeSelfAsListener();
              ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_ANALOG_MIC_WRITE_EXCEPTION);
              return;
            }
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigDspPreGain(dspPreGain, ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_PREGAIN_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
            return;
          }
          removeSelfAsListener();
          

          // The input-calibrated bit is set only after the last input channel, so the zone is not
          // marked done while other inputs still need their sweep.
          if (this.m_isLastInputChannel)
          {




            ElvisAutoVolumeCalibrateProcedure.this.updateAvStatusRecords(ELVIS_AUTO_VOLUME_IN_CAL_DONE);
          }
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SAVED_INPUT_GAIN_AND_AGC, 99);
          
          System.out.println("Auto volume calibration step 1A for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) with " + "input channel " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-4)" + (this.m_isLastInputChannel ? " (last one)" : "") + " is done.");
          

          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
          return;
        }
      }
      

      // Reached when the loop test sees the cancel flag or a pending interrupt between gain steps.
      removeSelfAsListener();
      ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
    }
  }
  
  /**
   * Starts a worker that skips the gain sweep. It only routes the zone from the given input and
   * sets the input-calibrated bit.
   */
  public synchronized void fakeInputSetup(int inputChannelIndex)
  {
    Runnable inputSetupFaker = new InputSetupFaker(inputChannelIndex);
    
    this.m_moduleThread = new Thread(inputSetupFaker);
    this.m_moduleThread.start();
  }
  
  /**
   * Keeps its input index in its own field and leaves the outer m_inputChannelIndex unchanged. It
   * never registers as a listener, so a cancel can only interrupt its thread.
   */
  private class InputSetupFaker implements Runnable, ElvisAutoVolumeConstants, ElvisAnalogConstants, ElvisDSPConstants
  {
    int m_inputChannelIndex;
    
    public InputSetupFaker(int inputChannelIndex)
    {
      this.m_inputChannelIndex = inputChannelIndex;
    }
    
    public void run()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_step = STEP1A_SKIP;
      System.out.println("Skipping auto volume calibration step 1A for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4); only setting " + "input calibration bit...");
      ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration = TOTAL_NORMAL_INPUT_GAIN_ADJUST_SKIP_DURATION;
      ElvisAutoVolumeCalibrateProcedure.this.m_percentDone = 0.0F;
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.STARTING_FAKE_INPUT_SETUP_STEP);
      // routeFromSource returns -1 when the routing write fails. That failure aborts before any
      // status bit is set.
      if (0 != ElvisAutoVolumeCalibrateProcedure.this.routeFromSource(this.m_inputChannelIndex))
      {
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_ROUTING_WRITE_EXCEPTION);
        return;
      }
      ElvisAutoVolumeCalibrateProcedure.this.updateAvStatusRecords(ELVIS_AUTO_VOLUME_IN_CAL_DONE);
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.FINISHED_FAKE_INPUT_SETUP_STEP, 99);
      
      System.out.println("Skipped auto volume calibration step 1A for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4), " + "and input calibration bit has been set.");
      

      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
    }
  }
  
  /**
   * Starts the worker that derives this zone's AV minimum and maximum gains from its DSP post-gain
   * limits and the amplifier's reference voltage.
   */
  public synchronized void setMinMaxAvOutputGains()
  {
    Runnable minMaxAvOutputGainSetter = new MinMaxAvOutputGainSetter();
    this.m_moduleThread = new Thread(minMaxAvOutputGainSetter);
    this.m_moduleThread.start();
  }
  
  /**
   * First updates the AV setup parameters, then the post gain and AV setup configuration inside a
   * flash block. It finally drops the zone's live post gain to its minimum.
   */
  private class MinMaxAvOutputGainSetter implements Runnable, ElvisAutoVolumeConstants, ElvisAnalogConstants
  {
    private MinMaxAvOutputGainSetter() {}
    
    public void run()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_step = STEP1B;
      System.out.println("Auto volume calibration step 1B for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) starting...");
      
      ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration = TOTAL_NORMAL_MINMAX_GAIN_SET_DURATION;
      ElvisAutoVolumeCalibrateProcedure.this.m_percentDone = 0.0F;
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.STARTING_ZONE_MIN_AND_MAX_SETUP_STEP, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone);
      
      AutoVolumeMode avMode = new AutoVolumeMode();
      avMode.setMode(0);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
        return;
      }
      

      DSPGain dspPostGain;
      
      try
      {
        dspPostGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPostGain(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_READ_EXCEPTION);
        return;
      }
      
      AutoVolumeSetup avSetup;
      try
      {
        avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
        return;
      }
      Amplifier amplifier;
      try
      {
        // Amplifier status is read for index 0 whatever zone is being calibrated.
        amplifier = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readAmplifierStatus(0);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AMPLIFIER_STATUS_READ_EXCEPTION);
        return;
      }
      int outStatus = amplifier.getOutStatus();
      int refVoltage = com.tellalin.pro.products.elvis.proxy.ConversionFunctions.getReferenceVoltage(outStatus);
      

      byte minGain = dspPostGain.getMinGain();
      byte maxDspPostGain = dspPostGain.getMaxGain();
      // Caps the AV maximum at -5 when the reference voltage is 70, and at -2 otherwise. With a
      // post-gain maximum of 0 and 70 V, maxAvGain is -5. With a post-gain maximum of -8, it stays
      // -8.
      byte maxMaxAvGain = (byte)(refVoltage == 70 ? -5 : -2);
      
      byte maxAvGain = (byte)Math.min(maxDspPostGain, maxMaxAvGain);
      avSetup.setDbMinGain(minGain);
      avSetup.setDbMaxGain(maxAvGain);
      int avStatusBits = avSetup.getAvStatus();
      // ORing keeps any status bits set by earlier steps while adding the min/max bit.
      avStatusBits |= ELVIS_AUTO_VOLUME_MIN_MAX_CAL_DONE;
      avSetup.setAvStatus(avStatusBits);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
        return;
      }
      
      // A fixed 50 percent marks the end of the parameter half, because this step has no timed
      // loop.
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SETTING_MIN_AND_MAX_OUTPUT_GAINS, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 50.0F);
      
      try
      {
        // The second half works on the configuration copies, which can differ from the parameters
        // adjusted above.
        dspPostGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readConfigDspPostGain(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_READ_EXCEPTION);
        return;
      }
      try
      {
        avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readConfigAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
        return;
      }
      dspPostGain.setMinGain(minGain);
      dspPostGain.setMaxGain(maxDspPostGain);
      byte configGain = dspPostGain.getGain();
      // Clamps the stored gain into the post-gain limits. For example, a configuration gain of -50
      // with a minimum of -40 becomes -40, and one above maxDspPostGain drops to that maximum.
      if (configGain < minGain) dspPostGain.setGain(minGain); else if (configGain > maxDspPostGain) { dspPostGain.setGain(maxDspPostGain);
      }
      avSetup.setDbMinGain(minGain);
      avSetup.setDbMaxGain(maxAvGain);
      avStatusBits = avSetup.getAvStatus();
      avStatusBits |= ELVIS_AUTO_VOLUME_MIN_MAX_CAL_DONE;
      avSetup.setAvStatus(avStatusBits);
      try
      {
        // The flash block writes AV enable 0, the AV setup and the clamped post gain to
        // configuration. Any failure aborts without closing the block.
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvEnable(0, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
        return;
      }
      


      // The configuration-read object, with its gain set to the minimum, is written to the
      // parameters, so the zone is left at its lowest gain.
      dspPostGain.setGain(minGain);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
        return;
      }
      

      System.out.println("Auto volume calibration step 1B for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) is done.");
      

      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
    }
  }
  
  /**
   * Starts step 2 for the given input. The tracking level in dB is stored on the worker, and the
   * constructor sets the shared input index.
   */
  public synchronized void calibrateKsource(int inputChannelIndex, int dbTrack)
  {
    Runnable ksourceCalibrator = new KsourceCalibrator(inputChannelIndex, dbTrack);
    
    this.m_moduleThread = new Thread(ksourceCalibrator);
    this.m_moduleThread.start();
  }
  
  private class KsourceCalibrator
    implements Runnable, ElvisAutoVolumeConstants, ElvisAnalogConstants
  {
    int m_dbTrack;
    
    public KsourceCalibrator(int inputChannelIndex, int dbTrack)
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex = inputChannelIndex;
      this.m_dbTrack = dbTrack;
    }
    

    private void addSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.addSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
    }
    

    public void removeSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.removeSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
    }
    

    /**
     * Writes the same tracking setup into whichever AV setup copy it is given. linCompress is 0.15
     * for a positive tracking level, such as 6, and 0.2 for 0 or a negative one.
     */
    private void initAvSetupForKsourceCalibrate(AutoVolumeSetup avSetup)
    {
      avSetup.setMaCount(11);
      avSetup.setDbThresh((byte)-40);
      avSetup.setDbTrack((byte)this.m_dbTrack);
      avSetup.setDbHeadroom((byte)3);
      
      double linCompress = this.m_dbTrack > 0 ? 0.15D : 0.2D;
      avSetup.setLinCompress(linCompress);
    }
    

    public void run()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_step = STEP2;
      System.out.println("Auto volume calibration step 2 for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) starting with " + "input channel " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-4) ...");
      

      System.out.println("Tracking level is " + this.m_dbTrack);
      
      // The emulator divides the timeout by ten, so a real timeout of T ms becomes T/10 ms.
      int pollingTimeOut = ELVIS_AUTO_VOLUME_KSOURCE_POLLING_TIMEOUT;
      
      if (ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) { pollingTimeOut /= 10;
      }
      ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration = TOTAL_NORMAL_KSOURCE_CALIBRATE_DURATION;
      ElvisAutoVolumeCalibrateProcedure.this.m_percentDone = 0.0F;
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.STARTING_KSOURCE_CALIBRATE_STEP, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone);
      
      addSelfAsListener();
      
      // The listener is registered before routing, so a routing failure removes it before
      // aborting.
      if (0 != ElvisAutoVolumeCalibrateProcedure.this.routeFromSource(ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex))
      {
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_ROUTING_WRITE_EXCEPTION);
        return;
      }
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SETTING_AUTOVOLUME_PARAMETERS, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 1.0F);
      
      AutoVolumeSetup avSetup;
      try
      {
        avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
        return;
      }
      initAvSetupForKsourceCalibrate(avSetup);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
        return;
      }
      try
      {
        // The configuration copy gets the same setup. Its min and max gains, written by the
        // min/max step, also bound the ramp below.
        avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readConfigAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
        return;
      }
      initAvSetupForKsourceCalibrate(avSetup);
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
        return;
      }
      try
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
        return;
      }
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.SET_AUTOVOLUME_PARAMETERS, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 1.0F);
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ABOUT_TO_INCREMENT_OUTPUT_GAIN);
      

      // The ramp runs from the configuration minimum up to the maximum, one dB per 100 ms. From
      // -40 to -5 that is 36 writes, about 3.6 s, each adding 100*100/140000, about 0.071 percent.
      byte minGain = avSetup.getDbMinGain();
      byte maxGain = avSetup.getDbMaxGain();
      
      DSPGain dspPostGain;
      
      int sleepTime;
      byte gain;
      try
      {
        dspPostGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPostGain(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
        sleepTime = 100;
        gain = minGain;
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        removeSelfAsListener();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_READ_EXCEPTION);
        return;
      }
      while ((!ElvisAutoVolumeCalibrateProcedure.this.m_cancelRequested) && (!Thread.interrupted()))
      {


        try
        {
          // One DSPGain object is reused, so each write changes only the gain and keeps the other
          // fields that were read.
          dspPostGain.setGain(gain);
          ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          System.out.println("Failed to set output gain");
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
          return;
        }
        try
        {
          Thread.sleep(sleepTime);
        }
        catch (InterruptedException e) {
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
          return;
        }
        ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTING_OUTPUT_GAIN, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += sleepTime * 100.0D / ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration);
        
        sleepTime = 100;
        gain = (byte)(gain + 1);
        // This is reached after maxGain has been written and held for one sleep.
        if (gain > maxGain) {
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTED_OUTPUT_GAIN);
          AutoVolumeMode avMode;
          try
          {
            avMode = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvMode(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_READ_EXCEPTION);
            return;
          }
          // The mode from before the handler is kept, so a cancel or read failure while polling
          // can write it back through restoreAvMode.
          int originalAvModeMode = avMode.getMode();
          // Writing mode 2 to the parameters starts the handler. The loop below waits for the peer
          // to report mode 0 again.
          avMode.setMode(2);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
            return;
          }
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ABOUT_TO_START_KSOURCE_HANDLER);
          long duration = 0L;
          int mode = avMode.getMode();
          long startTime = new Date().getTime();
          sleepTime = 1000;
          
          boolean doneInTime;
          // Polls once per second. duration is wall-clock time since the mode write, so the loop
          // ends when mode 0 is seen or duration reaches pollingTimeOut.
          do
          {
            try
            {
              Thread.sleep(sleepTime);
            }
            catch (InterruptedException e)
            {
              removeSelfAsListener();
              ElvisAutoVolumeCalibrateProcedure.this.restoreAvMode(originalAvModeMode);
              ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
              ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
              return;
            }
            try
            {
              avMode = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvMode(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
            }
            catch (ElvisException e)
            {
              e.printStackTrace();
              removeSelfAsListener();
              ElvisAutoVolumeCalibrateProcedure.this.restoreAvMode(originalAvModeMode);
              // A read failure here posts its status and DONE directly instead of calling abort.
              // The output gain is lowered and the earlier AV mode restored first.
              ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_READ_EXCEPTION, 99);
              ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
              ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
              return;
            }
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.RUNNING_KSOURCE_HANDLER, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += sleepTime * 100.0D / ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration);
            
            mode = avMode.getMode();
            doneInTime = 0 == mode;
            duration = new Date().getTime() - startTime;
            
            sleepTime = 1000;
            if (ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) doneInTime = true;
          } while ((!doneInTime) && (duration < pollingTimeOut));
          
          // On real hardware a timeout ends the step with gain lowered, and the AV mode is not
          // rewritten. Under the emulator, the step goes on as if the handler had finished.
          if ((!ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) && (!doneInTime))
          {
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_KSOURCE_CALIBRATION_TIMEOUT, 99);
            ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
            return;
          }
          
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.KSOURCE_HANDLER_DONE);
          

          try
          {
            // The parameter copy is read again after the handler, because it now holds the
            // linKsource result.
            avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            removeSelfAsListener();
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION, 99);
            ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
            return;
          }
          // The listener is removed and gain lowered before the threshold test, so a failing test
          // still leaves the zone at minimum gain.
          removeSelfAsListener();
          ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
          
          double linKsource = avSetup.getLinKsource();
          if (ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) linKsource = 7001.0D;
          System.out.println("linKsource = " + linKsource);
          // Outside the emulator, linKsource must exceed 7000. A value of exactly 7000 fails.
          if ((!ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) && (linKsource <= 7000.0D))
          {
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_KSOURCE_FAILED_SIGNAL_STRENGTH_TEST);
            return;
          }
          try
          {
            // The flash block writes AV enable 0 and the parameter AV setup, including linKsource,
            // to configuration.
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvEnable(0, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
            return;
          }
          
          ElvisAutoVolumeCalibrateProcedure.this.updateAvStatusRecords(ELVIS_AUTO_VOLUME_KSOURCE_DONE);
          

          System.out.println("Auto volume calibration step 2 for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) with " + "input channel " + (ElvisAutoVolumeCalibrateProcedure.this.m_inputChannelIndex + 1) + " (of 1-4) is done.");
          

          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
          return;
        }
      }
      

      removeSelfAsListener();
      ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
    }
  }
  
  /**
   * Starts step 3, which drives the zone from a generated noise source and waits for the peer's
   * calibration handler in AV mode 1.
   */
  public synchronized void calibrateKcal()
  {
    Runnable kcalCalibrator = new KcalCalibrator();
    
    this.m_moduleThread = new Thread(kcalCalibrator);
    this.m_moduleThread.start();
  }
  
  /**
   * Each flag records one change made to the hardware. This lets restoreStartState undo exactly
   * what has been changed so far, at any exit point.
   */
  private class KcalCalibrator
    implements Runnable, ElvisAutoVolumeConstants, ElvisAnalogConstants
  {
    private boolean m_selfAddedAsListener = false;
    

    private boolean m_avModeChanged = false;
    

    private boolean m_noiseSourceEnabled = false;
    

    private boolean m_outputGainChanged = false;
    

    private boolean m_routingChanged = false;
    

    /**
     * Both values stay -1 until the matching change is made. They are read only while the matching
     * flag is set.
     */
    private int m_originalAvModeMode = -1;
    

    private int m_originallyRoutedSource = -1;
    
    /**
     * One entry per output. The mute state is saved for every output, but only outputs whose mute
     * this step flipped are marked.
     */
    private boolean[] m_outputMuteChanged = new boolean[4];
    

    private boolean[] m_originalOutputMuteState = new boolean[4];
    

    private void addSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.addSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
      this.m_selfAddedAsListener = true;
    }
    

    private void removeSelfAsListener()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.removeSteppedProcedureStatusChangeRequestListener(ElvisAutoVolumeCalibrateProcedure.this);
      this.m_selfAddedAsListener = false;
    }
    

    /**
     * Undoes the changes in this order: listener, AV mode, output gain, noise source, routing,
     * mutes. If the AV mode or a mute write fails, it aborts and returns early, leaving the
     * remaining flags set.
     */
    private void restoreStartState()
    {
      if (this.m_selfAddedAsListener)
      {
        removeSelfAsListener();
        this.m_selfAddedAsListener = false;
      }
      
      if (this.m_avModeChanged)
      {
        AutoVolumeMode avMode = new AutoVolumeMode();
        avMode.setMode(this.m_originalAvModeMode);
        try
        {
          ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
          return;
        }
        this.m_avModeChanged = false;
      }
      
      // This flag is never cleared, so every later call lowers the zone gain to its minimum again.
      if (this.m_outputGainChanged)
      {
        ElvisAutoVolumeCalibrateProcedure.this.lowerOutputGainToMin();
      }
      
      if (this.m_noiseSourceEnabled)
      {
        ElvisAutoVolumeCalibrateProcedure.this.disableNoiseSource();
        this.m_noiseSourceEnabled = false;
      }
      
      // The flag is cleared whatever routeFromSource returns.
      if (this.m_routingChanged)
      {
        ElvisAutoVolumeCalibrateProcedure.this.routeFromSource(this.m_originallyRoutedSource);
        this.m_routingChanged = false;
      }
      
      // Each post gain is read fresh, so only the mute field goes back to its original value and
      // the gain set by lowerOutputGainToMin stays.
      for (int i = 0; i < 4; i++)
      {
        if (this.m_outputMuteChanged[i])
        {
          DSPGain dspGain;
          try
          {
            dspGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPostGain(i);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_RESTORE_EXCEPTION);
            return;
          }
          dspGain.setMute(this.m_originalOutputMuteState[i]);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspGain, i);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_RESTORE_EXCEPTION);
            return;
          }
          this.m_outputMuteChanged[i] = false;
        }
      }
    }
    

    public void run()
    {
      ElvisAutoVolumeCalibrateProcedure.this.m_step = STEP3;
      System.out.println("Auto volume calibration step 3 for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) starting...");
      
      int pollingTimeOut = ELVIS_AUTO_VOLUME_KCAL_POLLING_TIMEOUT;
      
      if (ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) { pollingTimeOut /= 10;
      }
      ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration = TOTAL_NORMAL_KCAL_CALIBRATE_DURATION;
      ElvisAutoVolumeCalibrateProcedure.this.m_percentDone = 0.0F;
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.STARTING_KCAL_CALIBRATE_STEP, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone);
      

      addSelfAsListener();
      

      // The zone under calibration is unmuted and every other output is muted. Only outputs whose
      // mute actually flips are written and flagged: an already-unmuted zone, or an already-muted
      // other output, is left alone.
      for (int i = 0; i < 4; i++)
      {
        DSPGain dspGain;
        try
        {
          dspGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPostGain(i);
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          restoreStartState();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_READ_EXCEPTION);
          return;
        }
        this.m_originalOutputMuteState[i] = dspGain.isMute();
        boolean changeMuteState = false;
        
        if (i == ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex)
        {
          if (dspGain.isMute()) {
            dspGain.setMute(false);
            changeMuteState = true;
          }
        } else if (!dspGain.isMute())
        {
          dspGain.setMute(true);
          changeMuteState = true;
        }
        
        if (changeMuteState)
        {
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspGain, i);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            restoreStartState();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
            return;
          }
          this.m_outputMuteChanged[i] = true;
        }
      }
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INITIATING_PINK_NOISE_SOURCE);
      

      // The flag is set only after the generator write succeeds, so a failed enable is never
      // disabled later.
      if (0 != ElvisAutoVolumeCalibrateProcedure.this.enableNoiseSource())
      {
        restoreStartState();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_NOISE_WRITE_EXCEPTION);
        return;
      }
      
      this.m_noiseSourceEnabled = true;
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INITIATED_PINK_NOISE_SOURCE, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 1.0F);
      

      DSPRouting dspRouting;
      
      try
      {
        dspRouting = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspRoute(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e)
      {
        e.printStackTrace();
        restoreStartState();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_ROUTING_READ_EXCEPTION);
        return;
      }
      // The current source is saved before rerouting, so restoreStartState can route it back.
      this.m_originallyRoutedSource = dspRouting.getSource();
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ROUTING_PINK_NOISE_SOURCE);
      
      // The zone is routed from source index 0 between the ROUTING_PINK_NOISE_SOURCE and
      // ROUTED_PINK_NOISE_SOURCE statuses.
      if (0 != ElvisAutoVolumeCalibrateProcedure.this.routeFromSource(0))
      {
        restoreStartState();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_ROUTING_WRITE_EXCEPTION);
        return;
      }
      
      this.m_routingChanged = true;
      
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ROUTED_PINK_NOISE_SOURCE, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += 1.0F);
      

      AutoVolumeSetup avSetup;
      try
      {
        avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
      }
      catch (ElvisException e) {
        e.printStackTrace();
        restoreStartState();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
        return;
      }
      ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ABOUT_TO_INCREMENT_OUTPUT_GAIN);
      

      // Unlike step 2, the ramp limits here come from the parameter copy of the AV setup.
      byte minGain = avSetup.getDbMinGain();
      byte maxGain = avSetup.getDbMaxGain();
      DSPGain dspPostGain;
      byte gain;
      int sleepTime;
      try
      {
        dspPostGain = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamDspPostGain(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
        gain = minGain;
        sleepTime = 100; } catch (ElvisException e) {
        e.printStackTrace();
        restoreStartState();
        ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_READ_EXCEPTION);
        return;
      }
      
      while ((!ElvisAutoVolumeCalibrateProcedure.this.m_cancelRequested) && (!Thread.interrupted()))
      {


        try
        {
          dspPostGain.setGain(gain);
          ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
        }
        catch (ElvisException e)
        {
          e.printStackTrace();
          System.out.println("Failed to set output gain");
          restoreStartState();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
          return;
        }
        // Set after the first successful write, so a failure before any gain change does not
        // trigger lowerOutputGainToMin.
        this.m_outputGainChanged = true;
        try
        {
          Thread.sleep(sleepTime);
        }
        catch (InterruptedException e) {
          restoreStartState();
          ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
          return;
        }
        ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTING_OUTPUT_GAIN, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += sleepTime * 100.0D / ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration);
        
        sleepTime = 100;
        gain = (byte)(gain + 1);
        if (gain > maxGain) {
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.INCREMENTED_OUTPUT_GAIN);
          

          AutoVolumeMode avMode;
          
          try
          {
            avMode = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvMode(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            restoreStartState();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_READ_EXCEPTION);
            return;
          }
          // The original mode and the flag are recorded before the write, so even a failed mode
          // write is followed by a restore attempt.
          this.m_originalAvModeMode = avMode.getMode();
          this.m_avModeChanged = true;
          // Mode 1 starts the handler, and polling waits for the mode to read 0 again.
          avMode.setMode(1);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            restoreStartState();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
            return;
          }
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.ABOUT_TO_START_KCAL_HANDLER);
          
          boolean testedLinSN = false;
          long duration = 0L;
          int mode = avMode.getMode();
          long startTime = new Date().getTime();
          sleepTime = 1000;
          

          boolean doneInTime;
          
          do
          {
            try
            {
              Thread.sleep(sleepTime);
            }
            catch (InterruptedException e)
            {
              restoreStartState();
              ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
              return;
            }
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.RUNNING_KCAL_HANDLER, ElvisAutoVolumeCalibrateProcedure.this.m_percentDone += sleepTime * 100.0D / ElvisAutoVolumeCalibrateProcedure.this.m_totalNormalDuration);
            
            try
            {
              avMode = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvMode(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
            }
            catch (ElvisException e) {
              e.printStackTrace();
              restoreStartState();
              ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_READ_EXCEPTION);
              return;
            }
            mode = avMode.getMode();
            doneInTime = 0 == mode;
            
            duration = new Date().getTime() - startTime;
            // The lin_SN test runs once, on the first poll at or after 30000 ms. With 1 s polls
            // that is about 30 s in, and testedLinSN blocks any repeat.
            AutoVolumeState avState; if ((duration >= 30000L) && (!testedLinSN)) {
              try
              {
                avState = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readAvState(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
              }
              catch (ElvisException e) {
                e.printStackTrace();
                restoreStartState();
                ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_STATE_READ_EXCEPTION);
                return;
              }
              double linSN = avState.getLinSN();
              
              System.out.println("After " + duration / 1000L + " sec, lin_SN = " + linSN);
              
              // A lin_SN below 1000 ends the step with everything restored, unless success is
              // being faked.
              if ((!ElvisAutoVolumeCalibrateProcedure.this.m_fakeKcalSuccess) && (!ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) && (linSN < 1000.0D))
              {
                System.out.println("  lin_SN is too low.");
                restoreStartState();
                ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_FAILED_MIC_SIGNAL_TEST);
                return;
              }
              testedLinSN = true;
            }
            sleepTime = 1000;
            if (ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) doneInTime = true;
          } while ((!doneInTime) && (duration < pollingTimeOut));
          
          // A real-peer timeout restores the start state before reporting. The emulator goes on
          // regardless.
          if ((!ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) && (!doneInTime))
          {
            restoreStartState();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_CALIBRATION_TIMEOUT);
            return;
          }
          
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.KCAL_HANDLER_DONE);
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.CHECKING_KCAL, 98);
          

          if ((!ElvisAutoVolumeCalibrateProcedure.this.m_runningElvisEmulator) && ((ElvisAutoVolumeCalibrateProcedure.this.m_fakeKcalSuccess) || (ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess)))
          {
            ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.FAKING_KCAL_SUCCESS);
          }
          
          try
          {
            // The parameter AV setup is read before restoreStartState, because it holds linKcal,
            // linKMcal and the other results that are logged and saved.
            avSetup = ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.readParamAvSetup(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            restoreStartState();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION);
            return;
          }
          // If restoreStartState failed partway, it has already posted its abort, and the flags it
          // left set make run return without posting another result.
          restoreStartState();
          if (this.m_avModeChanged || this.m_routingChanged) return;
          for (int i = 0; i < 4; i++) if (this.m_outputMuteChanged[i]) return;
          
          double linKcal = avSetup.getLinKcal();
          double linKMcal = avSetup.getLinKMcal();
          System.out.println("dBMinGain = " + avSetup.getDbMinGain());
          System.out.println("dBMaxGain = " + avSetup.getDbMaxGain());
          System.out.println("dBSenseGain = " + avSetup.getDbSenseGain());
          System.out.println("linKcal = " + linKcal);
          System.out.println("linKMcal = " + linKMcal);
          System.out.println("linKSource = " + avSetup.getLinKsource());
          
          // Without faking, linKcal must lie in the inclusive range 1.1 to 1.6. For example, 1.05
          // fails and 1.6 passes.
          if ((!ElvisAutoVolumeCalibrateProcedure.this.m_fakeKcalSuccess) && (!ElvisAutoVolumeCalibrateProcedure.this.m_fakeRapidSuccess) && ((linKcal < 1.1D) || (linKcal > 1.6D)))
          {
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_OUT_OF_BOUNDS);
            return;
          }
          
          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.CHECKED_KCAL);
          

          // restoreStartState puts back the zone's original mute, which may be muted. Here the
          // zone is unmuted in both parameters and configuration, and the configuration write
          // happens outside a flash block.
          dspPostGain.setMute(false);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
            

            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigDspPostGain(dspPostGain, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION);
            return;
          }
          try
          {
            // The first flash block saves AV enable 0 and the calibrated AV setup to
            // configuration.
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
          }
          catch (ElvisException e) {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvEnable(0, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvSetup(avSetup, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e) {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
          }
          catch (ElvisException e) {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
            return;
          }
          ElvisAutoVolumeCalibrateProcedure.this.updateAvStatusRecords(ELVIS_AUTO_VOLUME_KCAL_DONE);
          

          // The second flash block writes AV mode 3 to both copies, sets configuration AV enable
          // to 1, and writes a null wall-plate configuration through the proxy system. Feedback
          // tables load only after that block closes.
          avMode.setMode(3);
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashBegin();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_BEGIN_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeParamAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
            

            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvMode(avMode, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_MODE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeConfigAvEnable(1, ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_proxySystem.writeConfigAutoVolumeWallPlate(ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex, null);
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_WALL_PLATE_WRITE_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeFlashEnd();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_FLASH_END_EXCEPTION);
            return;
          }
          try
          {
            ElvisAutoVolumeCalibrateProcedure.this.m_elvisBox.writeLoadFeedbackTables();
          }
          catch (ElvisException e)
          {
            e.printStackTrace();
            ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.HARDWARE_LOAD_FEEDBACK_TABLES_EXCEPTION);
            return;
          }
          
          System.out.println("Auto volume calibration step 3 for zone " + (ElvisAutoVolumeCalibrateProcedure.this.m_outputChannelIndex + 1) + " (of 1-4) is done.");
          

          ElvisAutoVolumeCalibrateProcedure.this.setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
          return;
        }
      }
      

      restoreStartState();
      ElvisAutoVolumeCalibrateProcedure.this.abort(ElvisAutoVolumeCalibrateStatus.CANCELLED);
    }
  }
  
  /**
   * Handles requests from the monitor. Cancel raises the flag and interrupts the worker. Each mark
   * request changes the AV status bits in both the parameter and configuration copies, and any
   * other request type throws a RuntimeException back to the caller.
   */
  public synchronized void statusChangeRequested(SteppedProcedureStatusChangeRequestEvent e)
  {
    int requestType = e.getRequestType();
    switch (requestType)
    {
    // The case labels must be compile-time int constants, so these request codes are constant
    // fields of ElvisAutoVolumeCalibrateStatus.
    case ElvisAutoVolumeCalibrateStatus.CANCEL_REQUEST: 
      this.m_cancelRequested = true;
      // Once any step has started, m_moduleThread stays non-null, even after that thread ends.
      // Cancel then relies on a running worker seeing the flag or the interrupt and reporting 400
      // itself. abort(ElvisAutoVolumeCalibrateStatus.CANCELLED) runs directly only when no step was ever started.
      if (this.m_moduleThread != null) {
        this.m_moduleThread.interrupt();
      } else
        abort(ElvisAutoVolumeCalibrateStatus.CANCELLED); break;
    case ElvisAutoVolumeCalibrateStatus.MARK_CALIBRATION_AS_NOTHING_DONE_REQUEST: 
      // Mark requests go through updateAvStatusRecords, which ORs the bit into the status or
      // clears every bit when the value is 0, and also writes the configuration copy.
      updateAvStatusRecords(ELVIS_AUTO_VOLUME_NO_CAL_DONE); break;
    case ElvisAutoVolumeCalibrateStatus.MARK_INPUT_SETUP_AS_DONE_REQUEST: 
      updateAvStatusRecords(ELVIS_AUTO_VOLUME_IN_CAL_DONE); break;
    case ElvisAutoVolumeCalibrateStatus.MARK_ZONE_MIN_AND_MAX_SETUP_AS_DONE_REQUEST: 
      updateAvStatusRecords(ELVIS_AUTO_VOLUME_MIN_MAX_CAL_DONE); break;
    case ElvisAutoVolumeCalibrateStatus.MARK_SOURCE_CALIBRATION_AS_DONE_REQUEST: 
      updateAvStatusRecords(ELVIS_AUTO_VOLUME_KSOURCE_DONE); break;
    case ElvisAutoVolumeCalibrateStatus.MARK_ROOM_CALIBRATION_AS_DONE_REQUEST: 
      updateAvStatusRecords(ELVIS_AUTO_VOLUME_KCAL_DONE); break;
    default: 
      throw new RuntimeException("Unknown status change request");
    }
  }
  


  /**
   * Routes this zone's parameters from the given source index. Returns 0 on success and -1 on
   * failure, and the exception is only printed.
   */
  private int routeFromSource(int inputChannelIndex)
  {
    DSPRouting dspRouting = new DSPRouting(inputChannelIndex);
    try
    {
      this.m_elvisBox.writeParamDspRoute(dspRouting, this.m_outputChannelIndex);
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      return -1;
    }
    return 0;
  }
  
  /**
   * Updates the parameter copy first and the configuration copy only if that worked, returning 0
   * or -1. Each failure has already been posted at 99 percent.
   */
  private synchronized int updateAvStatusRecords(int requestedStatus)
  {
    int ret = updateAvStatusStateOrConfig(requestedStatus, true);
    if (0 == ret) ret = updateAvStatusStateOrConfig(requestedStatus, false);
    return ret;
  }
  

  private synchronized int updateAvStatusStateOrConfig(int requestedStatus, boolean updateState)
  {
    AutoVolumeSetup avSetup;
    

    try
    {
      if (updateState) {
        avSetup = this.m_elvisBox.readParamAvSetup(this.m_outputChannelIndex);
      } else {
        avSetup = this.m_elvisBox.readConfigAvSetup(this.m_outputChannelIndex);
      }
    }
    catch (ElvisException e) {
      e.printStackTrace();
      setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_READ_EXCEPTION, 99);
      return -1;
    }
    
    int newStatus;
    // A request of 0 clears every status bit. Any other value is ORed in, so bits build up across
    // steps; for example, old 0b0011 with request 0b0100 gives 0b0111.
    if (0 == requestedStatus)
    {
      newStatus = 0;
    } else {
      int oldStatus = avSetup.getAvStatus();
      newStatus = oldStatus | requestedStatus;
    }
    avSetup.setAvStatus(newStatus);
    
    try
    {
      if (updateState)
      {
        this.m_elvisBox.writeParamAvSetup(avSetup, this.m_outputChannelIndex);
      }
      else
      {
        // The configuration write is wrapped in its own flash block. The parameter write needs
        // none.
        this.m_elvisBox.writeFlashBegin();
        this.m_elvisBox.writeConfigAvSetup(avSetup, this.m_outputChannelIndex);
        this.m_elvisBox.writeFlashEnd();
      }
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_AV_SETUP_WRITE_EXCEPTION, 99);
      return -1;
    }
    return 0;
  }
  

  /**
   * Writes the given AV mode back to this zone's parameters. A failure is only printed, so Ksource
   * cleanup still goes on to lower the gain and post its status.
   */
  private synchronized void restoreAvMode(int mode)
  {
    AutoVolumeMode avMode = new AutoVolumeMode();
    avMode.setMode(mode);
    try
    {
      this.m_elvisBox.writeParamAvMode(avMode, this.m_outputChannelIndex);
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
    }
  }
  

  /**
   * Reads the zone's live post gain and writes it back with its gain set to that object's minimum.
   * A read or write failure is only printed and leaves the gain as it was.
   */
  private synchronized void lowerOutputGainToMin()
  {
    DSPGain dspPostGain;
    

    try
    {
      dspPostGain = this.m_elvisBox.readParamDspPostGain(this.m_outputChannelIndex);
    }
    catch (ElvisException e) {
      e.printStackTrace();
      return;
    }
    byte minGain = dspPostGain.getMinGain();
    dspPostGain.setGain(minGain);
    try
    {
      this.m_elvisBox.writeParamDspPostGain(dspPostGain, this.m_outputChannelIndex);
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
    }
  }
  

  private synchronized int enableNoiseSource()
  {
    return enableOrDisableNoise(true);
  }
  

  private synchronized int disableNoiseSource()
  {
    return enableOrDisableNoise(false);
  }
  


  /**
   * Builds a DSPNoise with the requested state and writes it. The write takes no zone index, so
   * the same call covers enabling and disabling. Returns 0 or -1.
   */
  private synchronized int enableOrDisableNoise(boolean enableNoise)
  {
    DSPNoise dspNoise = new DSPNoise(enableNoise);
    try
    {
      this.m_elvisBox.writeParamDspNoiseGen(dspNoise);
    }
    catch (ElvisException e)
    {
      e.printStackTrace();
      return -1;
    }
    return 0;
  }
  
  /**
   * Posts the given failure at 99 percent, then DONE at 100, so a failed step still ends with
   * DONE.
   */
  private void abort(int status)
  {
    if (status == ElvisAutoVolumeCalibrateStatus.CANCELLED) {
      // Clearing the flag after a cancel keeps the next step's loop from stopping at once on a
      // stale request.
      this.m_cancelRequested = false;
    }
    setStatus(status, 99);
    setStatus(ElvisAutoVolumeCalibrateStatus.DONE, 100);
  }
  
  /**
   * Uses the accumulated progress, rounded to the nearest whole percent.
   */
  private void setStatus(int status)
  {
    int percentDone = Math.round(this.m_percentDone);
    setStatus(status, percentDone);
  }
  
  private void setStatus(int status, float floatPercentDone)
  {
    int percentDone = Math.round(floatPercentDone);
    setStatus(status, percentDone);
  }
  
  /**
   * Caps progress at 100 and derives time remaining from the current step's total. For example,
   * 140000 ms at 25 percent gives 105000 ms, and 100 percent gives 0.
   */
  private void setStatus(int status, int percentDone)
  {
    if (percentDone > 100) percentDone = 100;
    int timeRemaining = this.m_totalNormalDuration * (100 - percentDone) / 100;
    setStatus(status, percentDone, timeRemaining);
  }
  
  private void setStatus(final int status, final int percentDone, int timeRemaining)
  {
    // A DONE status first resyncs the proxy model from the peer. If that fails, a copy exception
    // is posted at 99 percent before DONE itself goes out.
    if (ElvisAutoVolumeCalibrateStatus.DONE == status) {
      try {
        resyncProxy();
      }
      catch (ElvisException ee)
      {
        ee.printStackTrace();
        setStatus(ElvisAutoVolumeCalibrateStatus.HARDWARE_COPY_TO_PROXY_MODEL_EXCEPTION, 99);
      }
    }
    // invokeLater runs each post on the Swing event thread in the order posted. The monitor
    // therefore sees the 99-percent failure before DONE, and the worker never calls it directly.
    SwingUtilities.invokeLater(new Runnable()
    {
      // Snapshots the step that was current when the status was posted.
      int m_step = ElvisAutoVolumeCalibrateProcedure.this.m_step;
      
      public void run()
      {
        ElvisAutoVolumeCalibrateProcedure.this.m_calibrateMonitor.setStatus(status, percentDone, timeRemaining);
      }
      
    });
  }
  
  /**
   * Copies hardware into the proxy model. The AV and post-gain configuration of the zone are
   * copied on every call, and input gain and AGC configuration only after the input sweep. It
   * throws ElvisException so callers decide how to report a failure.
   */
  private void resyncProxy()
    throws ElvisException
  {
    ElvisProxyModel proxyModel = this.m_proxySystem.getProxyModel();
    
    // The whole hardware state is copied, under emulation too, so the calibrated values reach the
    // design and the final flash, which copies the proxy state over the configuration.
    this.m_proxySystem.copyHardwareStateToProxyState(proxyModel);
    

    // Only STEP1A changes an input's gain and AGC configuration. Any other step value leaves the
    // proxy's copy of those settings as it is.
    if (this.m_step == STEP1A)
    {

      this.m_proxySystem.copyInputGainHardwareConfigToProxyConfig(this.m_elvisBox, proxyModel, this.m_inputChannelIndex);
      

      this.m_proxySystem.copyAgcHardwareConfigToProxyConfig(this.m_elvisBox, proxyModel, this.m_inputChannelIndex);
    }
    

    this.m_proxySystem.copyAutoVolumeHardwareConfigToProxyConfig(this.m_elvisBox, proxyModel, this.m_outputChannelIndex);
    

    this.m_proxySystem.copyDspPostGainHardwareConfigToProxyConfig(this.m_elvisBox, proxyModel, this.m_outputChannelIndex);
  }
}

/*
 * Runs a modal, multi-step wizard that calibrates Auto Volume for one output zone: it confirms the
 * settings, adjusts input gain and leveling for each source, lets the user set the zone's minimum
 * and maximum gain, calibrates the routed source and the zone microphone, then flashes the design
 * to the hardware. startCalibration copies the channel arguments, builds the dialog and a chain of
 * Mode objects, and activates the first one. Button presses and window closing go to whichever
 * mode is current. Screens that talk to hardware start calls on one shared procedure object. Its
 * status events arrive in statusChanged, which logs them to the console area, records errors and
 * moves the current mode forward, to a failure screen, or back after a cancel. The flags
 * m_errorOccurred, m_cancelled and m_cancelPending, together with the error-code list, carry state
 * between that handler and the modes.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.ModelOwner;
import com.tellalin.pro.command.StopperSliderTrigger;
import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.products.elvis.proxy.ElvisAutoVolumeCalibrateProcedure;
import com.tellalin.pro.products.elvis.proxy.ElvisAutoVolumeCalibrateStatus;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureMonitor;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeListener;
import com.tellalin.pro.ui.UIUtilities;
import com.tellalin.pro.ui.stopperslider.DefaultStopperSliderModel;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.ui.stopperslider.StopperSliderModel;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class AutoVolumeCalibrateDialogController extends WindowAdapter implements SteppedProcedureStatusChangeListener, AutoVolumeCalibrator, ModelOwner {
	private TestThread m_testThread;
	private static final boolean m_scrollingConsoleSupported = true;
	/**
	 * Icons are cached in static fields, so they are loaded from the class path once and shared by
	 * every controller instance and every dialog it builds.
	 */
	private static ImageIcon m_infoIcon;
	private static ImageIcon m_alertIcon;
	/**
	 * MessageFormat pattern for the HTML head. The quoted braces '{' and '}' come out as literal
	 * CSS braces, while {0} and {1} take the status pane's font size and font name.
	 */
	private static final String HTML_HEADER_TEMPLATE = "<html>\n<head>\n<style>body '{'font: {0}pt {1}'}'</style></head>\n";
	/**
	 * Shown in the console when a hardware exception carries the signal-strength code, and again
	 * on the source calibration failure screen when that code was recorded.
	 */
	private static final String KSOURCE_FAILED_SIGNAL_STRENGTH_TEST_MESSAGE = "Cannot obtain adequate source level.  The speakers may be tapped too high.";
	/**
	 * Slot {0} receives the prefixed, comma-separated error codes built by
	 * formatInternalErrorMessage.
	 */
	private static final String INTERNAL_ERROR_MESSAGE_TEMPLATE = "A hardware communication problem was detected.\nThis could be caused by any of the following conditions:<ol>\n<li>\nThe serial cable was disconnected.\n<li>\nThe system electronics was placed in standby mode.\n<li>\nPower was disconnected from the system electronics.\n</ol>\nCorrect the condition and click Try Again.\nIf none of the above conditions is present and you\ncontinue to receive this message, please contact your\nlocal Bose representative\nfor additional support, and reference the following\nerror code(s): {0}.";

	private static final int NO_ERROR = 0;
	
	/**
	 * Supplies the AutoVolumeUIModel. It is read again on each reset or start, so every run edits
	 * the owner's current model.
	 */
	private ModelOwner m_modelOwner;
	/**
	 * Model edited by the gain slider triggers and read by the modes for gain limits, offset and
	 * comparator. getModel also returns it.
	 */
	AutoVolumeUIModel m_model;
	
	private AutoVolumeCalibrateDialog m_dialog;
	private JLabel m_headingLabel;
	private JLabel m_statusIconLabel;
	private JEditorPane m_statusPane;
	private JLabel m_warningIconLabel;
	private JLabel m_warningLabel;
	/**
	 * Built once per dialog from the status pane's font and put in front of most status texts, so
	 * their HTML renders in the pane's own font.
	 */
	private String m_htmlHeader;
	
	private JPanel m_gainPanel;
	private StopperSlider m_gainSlider;
	
	private JPanel m_scrollingPanel;
	private JScrollPane m_scrollPane;
	private JScrollBar m_scrollBar;
	JTextArea m_scrollingTextArea;
	
	private JPanel m_progressPanel;
	private JProgressBar m_progressBar;
	private BoundedRangeModel m_progressBarModel;
	private JLabel m_timeHeadingLabel;
	JLabel m_timeLabel;
	private JLabel m_whatToPressLabel;
	private AbstractButton m_backButton;
	private AbstractButton m_continueButton;
	private AbstractButton m_tryAgainButton;
	private AbstractButton m_cancelButton;
	private AbstractButton m_finishButton;
	private ActionListener m_backButtonHandler;
	private ActionListener m_continueButtonHandler;
	private ActionListener m_tryAgainButtonHandler;
	private ActionListener m_cancelButtonHandler;
	private ActionListener m_finishButtonHandler;
	/**
	 * Monitor handed to each procedure. The controller listens on it for status events and sends
	 * cancel requests through it.
	 */
	SteppedProcedureMonitor m_cancelHandler;
	/**
	 * Procedure for the current run. It stays null until the first hardware step creates one,
	 * which lets terminateProcedure do nothing when the user leaves from an intro screen.
	 */
	private ElvisAutoVolumeCalibrateProcedure m_procedure;
	/**
	 * Private copy of the channels to calibrate. It is never null after startCalibration, and an
	 * empty array means the input setup step is skipped.
	 */
	private int[] m_inputChannelIndexes;
	/**
	 * Position in m_inputChannelIndexes of the source being processed. It is set to 0 when leaving
	 * the source intro and advanced by SavingSourceSettingsMode.
	 */
	private int m_inputChannelIndexesArrayIndex;
	/**
	 * Display names that run parallel to m_inputChannelIndexes, with the same length and order.
	 */
	private String[] m_sourceNames;
	/**
	 * Channel whose source is calibrated in the source calibration step. It is also passed to
	 * fakeInputSetup when no channels are listed.
	 */
	private int m_routedInputChannelIndex;
	private String m_routedSourceName;
	private int m_outputChannelIndex;
	/**
	 * Text such as ZONE 1, built from the output index and used in headings and messages.
	 */
	private String m_zoneName;
	/**
	 * Hardware objects supplied by the caller for each run. The proxy system backs every new
	 * procedure.
	 */
	private ElvisProxySystem m_proxySystem;
	BasicHardwareFlasherVisitor m_hardwareFlasherVisitor;
	HardwareConnection m_hardwareConnection;
	/**
	 * Receives every button press, window close and status-driven transition. Only
	 * AbstractMode.activateMode assigns it.
	 */
	private AbstractMode m_currentMode;
	/**
	 * Modes kept in fields are those that other modes jump to directly, outside the back/next
	 * chain.
	 */
	Mode m_mainIntroMode;
	Mode m_sourceCalibrationIntroMode;
	Mode m_adjustingInputGainMode;
	Mode m_micCalibrationIntroMode;
	Mode m_hardwareFlashMode;
	Mode m_sourceGainAdjustFailureMode;
	Mode m_sourceCalibrationFailureMode;
	Mode m_micKCalibrationFailureMode;
	Mode m_micStatusFailureMode;
	Mode m_hardwareFlashFailureMode;
	/**
	 * Start time of the current step. statusChanged measures the elapsed time from it when DONE
	 * arrives.
	 */
	private java.util.Date m_startDate;
	private boolean m_firstTimeIncrementingGain;
	private boolean m_firstTimeAcquiringImpedance;
	/**
	 * Set by failure and hardware-exception statuses, and read on DONE to choose the failure path.
	 * It is cleared at each step start.
	 */
	boolean m_errorOccurred;
	/**
	 * Status codes collected during the current step. Failure screens look for specific codes here
	 * and otherwise list every code in their message.
	 */
	private List m_errorStatus = new Vector();
	/**
	 * True between the first and the second Cancel of a running step. Every mode activation clears
	 * it.
	 */
	private boolean m_cancelPending;
	/**
	 * Set by a CANCELLED status, so the DONE that follows takes the cancel path instead of
	 * continue or failure.
	 */
	private boolean m_cancelled;
	/**
	 * Mode keys only label the modes. Navigation order comes from the chain built in initDialog,
	 * not from these values.
	 */
	private static final int MAIN_INTRO_MODE = 100;
	private static final int CONFIRMING_TRACKING_LEVEL_MODE = 200;
	private static final int SOURCE_CALIBRATION_INTRO_MODE = 400;
	private static final int ADJUSTING_INPUT_GAIN_MODE = 500;
	private static final int ENABLING_AGC_MODE = 600;
	private static final int ADJUSTING_MIN_AND_MAX_OUTPUT_GAIN_MODE = 700;
	private static final int SAVING_MIN_AND_MAX_OUTPUT_GAIN_MODE = 800;
	private static final int CALIBRATING_SOURCE_MODE = 900;
	private static final int SAVING_SOURCE_SETTINGS_MODE = 1000;
	private static final int SOURCE_CALIBRATION_SUCCESSFUL_MODE = 1100;
	private static final int MIC_CALIBRATION_INTRO_MODE = 1200;
	private static final int CALIBRATING_ZONE_MIC_MODE = 1300;
	private static final int CHECKING_CALIBRATION_MODE = 1400;
	private static final int HARDWARE_FLASH_MODE = 1500;
	private static final int CALIBRATION_COMPLETE_MODE = 1600;
	/**
	 * Failure keys run from MIN_FAILURE_MODE up to below MAX_FAILURE_MODE. Every normal mode key
	 * is below 10000.
	 */
	private static final int MIN_FAILURE_MODE = 10000;
	private static final int SOURCE_GAIN_ADJUST_FAILURE_MODE = 10000;
	private static final int SOURCE_CALIBRATION_FAILURE_MODE = 10100;
	private static final int MIC_KCAL_FAILURE_MODE = 10200;
	private static final int MIC_STATUS_FAILURE_MODE = 10300;
	private static final int MAX_FAILURE_MODE = 20000;

	/* TEST */
	static class TestThread extends Thread {
	    /**
	     * Simulates a stepped procedure on its own thread. It posts console text, progress and
	     * time left to the Swing event thread, and finally calls the current mode's doContinue or
	     * doCancel there. The flag is set by requestCancel or by an interrupted sleep.
	     */
	    private boolean m_cancelRequested;
		int m_duration;
		final AutoVolumeCalibrateDialogController controller;

		/**
		 * Constructs a test thread that simulates a procedure of the given duration
		 */
		public TestThread(AutoVolumeCalibrateDialogController controller, int duration) {
			this.controller = controller;
		    m_cancelRequested = false;
			m_duration = duration;
		}
		
		/**
		 * Only sets the flag. run sees it at the next tick, within about 500 ms, and then takes
		 * the cancel path.
		 */
		public void requestCancel() {
		    m_cancelRequested = true;
		}
		
		/**
		 * Implementation of <code>Runnable.run</code>
		 */
		public void run() {
			boolean done = false;
			int duration = 0;
			// Each tick sleeps 500 ms and adds that amount to the simulated elapsed time.
			final int TICK = 500;
			// UI changes are posted with invokeLater because run executes off the Swing event
			// thread.
			SwingUtilities.invokeLater(
					new Runnable() {
						public void run() {
							controller.m_scrollingTextArea.append("Performing input setup step for ABC ...\n");
							controller.m_scrollingTextArea.append("Incrementing input gain on ABC ...");
						}
					}
				);
			
			// The loop ends on a cancel request, on a pending interrupt, or once the elapsed time
			// reaches m_duration.
			while (!done && !Thread.interrupted() && duration < m_duration) {
			    if (m_cancelRequested) {
					done = true;
			    } else {
				    try {
						// Both values are computed before sleeping. For example, m_duration 2000
						// at elapsed 500 gives 25 percent and 1500 ms left. The final copies let
						// the posted Runnable read them.
						final int percentDone = duration*100/m_duration;
						final int timeRemaining = m_duration - duration;
						SwingUtilities.invokeLater(
								new Runnable() {
									public void run() {
										controller.updateProgressBar(percentDone);
										controller.m_timeLabel.setText(controller.millisecsToString(timeRemaining));
					    	            controller.m_scrollingTextArea.append(".");
									}
								}
							);
						
					    Thread.sleep(TICK);
						duration += TICK;
				    } catch (InterruptedException e) {
					    m_cancelRequested = true;
				    }
			    }
			}
			
			// The cancel path calls doCancel on the current mode, as statusChanged does when DONE
			// follows a CANCELLED status.
			if (m_cancelRequested) {
				SwingUtilities.invokeLater(
						new Runnable() {
							public void run() {
						        controller.m_scrollingTextArea.append("\nCancel requested\n");
						    	controller.m_currentMode.doCancel();
							}
						}
					);
			} else {
				// A normal end writes log lines and calls doContinue, as statusChanged does on a
				// successful DONE.
				SwingUtilities.invokeLater(
						new Runnable() {
							public void run() {
								controller.m_scrollingTextArea.append(" done.\n");
								controller.m_scrollingTextArea.append( "\n");
							    controller.m_scrollingTextArea.append("Rerouting input as indicated in the AV control panel ...");
								controller.m_scrollingTextArea.append("Peforming room calibration step...\n");
								controller.m_scrollingTextArea.append(" done.\n");
								controller.m_currentMode.doContinue();
							}
						}
					);
			}
		}
	}

	/**
	 * Only stores the model owner. The dialog, the modes and the procedure are created later, by
	 * startCalibration.
	 */
	public AutoVolumeCalibrateDialogController(ModelOwner modelOwner) {
		super();
		m_modelOwner = modelOwner;
	}

	/**
	 * Implementation of <code>com.tellalin.pro.command.ModelOwner</code>
	 */
	public Object getModel() {
		// initDialog passes this controller to the BeanPropertyArgumentFactory as its ModelOwner,
		// so m_model must be assigned before the slider triggers fire.
		return m_model;
	}

	/**
	 * Creates a new modal dialog, caches its components, wires the gain-slider triggers and the
	 * buttons, and builds the mode chain. It must run after m_model and m_inputChannelIndexes are
	 * set: the slider command captures m_model, and AdjustingInputGainMode chooses its visible
	 * components from the channel count. The modes are built last because they copy component
	 * references and m_htmlHeader when constructed.
	 */
	private void initDialog(JFrame parentFrame) {
		// This can get called more than once!
		m_dialog = new AutoVolumeCalibrateDialog(parentFrame);
		m_dialog.setModal(true);

		m_headingLabel = m_dialog.getHeadingLabel();
		m_statusIconLabel = m_dialog.getStatusIconLabel();
		m_statusPane = m_dialog.getStatusPane();
		m_warningIconLabel = m_dialog.getWarningIconLabel();
		m_warningLabel = m_dialog.getWarningLabel();
 		MessageFormat mf = new MessageFormat(HTML_HEADER_TEMPLATE);
 		Font statusPaneFont = m_statusPane.getFont();
 		// The size is passed as a string, so MessageFormat inserts it as written instead of
 		// formatting it as a locale-dependent number.
 		m_htmlHeader = mf.format(new Object[] {"" + statusPaneFont.getSize(), statusPaneFont.getFontName()}).toString();
 		
 		// Only the first dialog loads the icons. Later calls reuse the static ones.
 		if (null == m_infoIcon) {
 			m_infoIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/information.png"));
 		}
 		
 		if (null == m_alertIcon) {
 			m_alertIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/alert.png"));
 		}
 		
		m_gainPanel = m_dialog.getGainPanel();
		m_gainSlider = m_dialog.getGainSlider();
		boolean triggerWhileAdjusting = true;
		// A single command is shared by all three triggers. Each trigger pairs a slider property
		// with a model property: value with gain, actualMinimum with innerMinGain, and
		// actualMaximum with innerMaxGain. All three are built with triggerWhileAdjusting set to
		// true.
		EditBeanCommand command = new EditBeanCommand("AutoVolumeUIModel.commandName", m_model, false);
		ArgumentFactory factory = new BeanPropertyArgumentFactory(this);
		StopperSliderTrigger trigger1 = new StopperSliderTrigger(m_gainSlider, "value", "gain", triggerWhileAdjusting);
		trigger1.setCommand(command);
		trigger1.setArgumentFactory(factory);
		StopperSliderTrigger trigger2 = new StopperSliderTrigger(m_gainSlider, "actualMinimum", "innerMinGain", triggerWhileAdjusting);
		trigger2.setCommand(command);
		trigger2.setArgumentFactory(factory);
		StopperSliderTrigger trigger3 = new StopperSliderTrigger(m_gainSlider, "actualMaximum", "innerMaxGain", triggerWhileAdjusting);
		trigger3.setCommand(command);
		trigger3.setArgumentFactory(factory);
		
		m_scrollingPanel = m_dialog.getConsolePanel();
		m_scrollPane = m_dialog.getConsoleScrollPane();
		// Kept so CalibrationCompleteMode can scroll the console to its end.
		m_scrollBar = m_scrollPane.getVerticalScrollBar();

		m_scrollingTextArea = m_dialog.getConsoleTextArea();
		m_progressBar = m_dialog.getProgressBar();
		m_progressPanel = m_dialog.getProgressPanel();
		// Each dialog gets a fresh model. updateProgressBar and HardwareFlashMode write to it.
		m_progressBarModel = new DefaultBoundedRangeModel();
		m_progressBar.setModel(m_progressBarModel);

		m_timeHeadingLabel = m_dialog.getTimeHeadingLabel();
		m_timeLabel = m_dialog.getTimeLabel();
		m_whatToPressLabel = m_dialog.getWhatToPressLabel();
		m_backButton = m_dialog.getBackButton();
		m_continueButton = m_dialog.getContinueButton();
		m_tryAgainButton = m_dialog.getTryAgainButton();
		m_cancelButton = m_dialog.getCancelButton();
		m_finishButton = m_dialog.getFinishButton();

		// Each handler is created once and reused if initDialog runs again. Each one dispatches to
		// m_currentMode, so it is not tied to a particular dialog.
		m_backButton.addActionListener(getBackButtonHandler());
		m_continueButton.addActionListener(getContinueButtonHandler());
		m_tryAgainButton.addActionListener(getTryAgainButtonHandler());
		m_cancelButton.addActionListener(getCancelButtonHandler());
		m_finishButton.addActionListener(getFinishButtonHandler());
		// Registers windowClosing, which hands close requests to the current mode.
		m_dialog.addWindowListener(this);
		
		// All five buttons get the widest preferred width and the Back button's height, so they
		// line up whatever their labels.
		int buttonWidth = Math.max(m_backButton.getPreferredSize().width, m_continueButton.getPreferredSize().width);
		buttonWidth = Math.max(buttonWidth, m_tryAgainButton.getPreferredSize().width);
		buttonWidth = Math.max(buttonWidth, m_cancelButton.getPreferredSize().width);
		buttonWidth = Math.max(buttonWidth, m_finishButton.getPreferredSize().width);
		Dimension buttonDimension = new Dimension(buttonWidth, m_backButton.getPreferredSize().height);
		m_backButton.setPreferredSize(buttonDimension);
		m_continueButton.setPreferredSize(buttonDimension);
		m_tryAgainButton.setPreferredSize(buttonDimension);
		m_cancelButton.setPreferredSize(buttonDimension);
		m_finishButton.setPreferredSize(buttonDimension);

		m_mainIntroMode = new MainIntroMode();
		m_sourceCalibrationIntroMode = new SourceCalibrationIntroMode();
		m_adjustingInputGainMode = new AdjustingInputGainMode();
		m_micCalibrationIntroMode = new MicCalibrationIntroMode();
		m_hardwareFlashMode = new HardwareFlashMode();
		m_sourceGainAdjustFailureMode = new SourceGainAdjustFailureMode();
		m_sourceCalibrationFailureMode = new SourceCalibrationFailureMode();
		m_micKCalibrationFailureMode = new MicKCalibrationFailureMode();
		m_micStatusFailureMode = new MicStatusFailureMode();
		m_hardwareFlashFailureMode = new HardwareFlashFailureMode();

		// Array order, not key value, sets the back/next chain: saving source settings comes
		// before min/max adjustment here even though its key is larger. Failure modes are not in
		// the chain and are reached only through doFailureMode.
		Mode modes[] = {
				m_mainIntroMode,
				new ConfirmingTrackingLevelMode(),
				m_sourceCalibrationIntroMode,
				m_adjustingInputGainMode,				
				new EnablingAGCMode(),
				new SavingSourceSettingsMode(),
				new AdjustingMinAndMaxOutputGainMode(),
				new SavingMinAndMaxOutputGainMode(),
				new CalibratingSourceMode(),
				new SourceCalibrationSuccessfulMode(),
				m_micCalibrationIntroMode,
				new CalibratingZoneMicMode(),
				new CheckingCalibrationMode(),
				m_hardwareFlashMode,
				new CalibrationCompleteMode(),
			};

			// Links each mode to its neighbours. The first mode has no previous and the last no
			// next, so Back on the first screen and Continue on the last do nothing.
			for (int i = 0; i < modes.length; i++) {
			Mode mode = modes[i];
			if (i > 0) {
				mode.setPreviousMode(modes[i - 1]);
			}
			if (i + 1 < modes.length) {
				mode.setNextMode(modes[i + 1]);
			}
		}
	}

	/**
	 * Called from each mode's exit path, after terminateProcedure.
	 */
	private void disposeDialog() {
		m_dialog.dispose();
	}

	/**
	 * Implementation of <code>AutoVolumeCalibrator.resetCalibration</code>
	 */
	public void resetCalibration(int[] inputChannelIndexes, int outputChannelIndex) {
		// Clears the calibrated flag on the owner's model and logs the zone as 1-based (output
		// index 0 prints zone 1). It then shows the dialog saying a flash is required.
		BmlParser theBmlParser = BmlParser.theInstance();
		JFrame parentFrame = (JFrame) theBmlParser.lookupObject("priscilla.frame");
		m_model = (AutoVolumeUIModel) m_modelOwner.getModel();
		m_model.setAutoVolumeCalibrated(false);
		System.out.println("Auto Volume uncalibrated on zone " + (outputChannelIndex + 1) + " (of 1-4)");
	    ControlPanelUtilities.showFlashRequiredDialog(parentFrame);
	}

	/**
	 * Implementation of <code>AutoVolumeCalibrator.startCalibration</code>
	 */
	public int startCalibration(
			int[] inputChannelIndexes, 
			int routedInputChannelIndex, 
			int outputChannelIndex,
			ElvisProxySystem proxySystem,
			BasicHardwareFlasherVisitor hardwareFlasherVisitor,
			HardwareConnection hardwareConnection) {
	    // A negative routed channel returns -1 before any state changes, so no dialog appears.
	    if (routedInputChannelIndex < 0) {
	    	return -1;
	    }
	    
		// Cleared so a procedure from an earlier run is neither terminated nor reused before this
		// run creates its own.
		m_procedure = null;

		// Null and empty lists both become an empty array, which selects the fakeInputSetup path.
		// Otherwise the caller's array is copied, so later changes by the caller do not reach this
		// run.
		if (null == inputChannelIndexes || 0 == inputChannelIndexes.length) {
			m_inputChannelIndexes = new int[0];
		} else {
			m_inputChannelIndexes = new int[inputChannelIndexes.length];
			System.arraycopy(inputChannelIndexes, 0, m_inputChannelIndexes, 0, inputChannelIndexes.length);
		}

		m_sourceNames = new String[m_inputChannelIndexes.length];
		for (int i = 0; i < m_inputChannelIndexes.length; i++) {
			int inputChannelIndex = m_inputChannelIndexes[i];
			m_sourceNames[i] = inputChannelIndexToSourceName(inputChannelIndex);
		}

		m_routedInputChannelIndex = routedInputChannelIndex;
		m_routedSourceName = inputChannelIndexToSourceName(routedInputChannelIndex);
		m_outputChannelIndex = outputChannelIndex;
		// Zones are shown 1-based: output index 0 becomes ZONE 1.
		m_zoneName = "ZONE " + (m_outputChannelIndex + 1);
		m_proxySystem = proxySystem;
		m_hardwareFlasherVisitor = hardwareFlasherVisitor;
		m_hardwareConnection = hardwareConnection;
		BmlParser theBmlParser = BmlParser.theInstance();
		JFrame parentFrame = (JFrame) theBmlParser.lookupObject("priscilla.frame");
		m_model = (AutoVolumeUIModel) m_modelOwner.getModel();
		// initDialog relies on m_model and m_inputChannelIndexes, which are set above.
		initDialog(parentFrame);	
		UIUtilities.centerOnScreen(m_dialog);
        // A new monitor for each run, registered before any procedure exists, so every status of
        // this run reaches statusChanged.
        m_cancelHandler = new SteppedProcedureMonitor();
        m_cancelHandler.addSteppedProcedureStatusChangeListener(this);

        // A fresh document clears the console text left by an earlier run.
        m_scrollingTextArea.setDocument(new PlainDocument());
        
		// Closing the window does nothing by itself. windowClosing lets the current mode decide,
		// and modes that do not override doWindowClosing, including every screen that runs a
		// procedure step, ignore the request.
		m_dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// Reset so that flags from a previous run cannot steer this run's first DONE.
		m_errorOccurred = false;
		m_errorStatus.clear();
		m_cancelled = false;
		
		m_mainIntroMode.activateMode();

		// The slider starts from the model's gain, its outer limits and its inner stopper limits.
		StopperSliderModel stopperSliderModel = new DefaultStopperSliderModel(
				m_model.getGain(),
				m_model.getMinGain(),
				m_model.getMaxGain(),
				m_model.getInnerMinGain(),
				m_model.getInnerMaxGain(),
				0);
		m_gainSlider.setModel(stopperSliderModel);
		// Only the two end values get labels. For example, a range of -60 to 0 shows just -60 and
		// 0.
		Hashtable labelTable = new Hashtable();
		Integer min = new Integer(m_gainSlider.getMinimum());
		Integer max = new Integer(m_gainSlider.getMaximum());
		labelTable.put(min, new JLabel(min.toString()));
		labelTable.put(max, new JLabel(max.toString()));
		m_gainSlider.setLabelTable(labelTable);
		
		// Packed again because the intro screen was packed before the slider model and labels were
		// set.
		packDialog();
		// For a modal dialog this call returns only after the dialog closes, so 0 is returned once
		// the wizard has ended.
		m_dialog.setVisible(true);

		return 0;
	}

	private String inputChannelIndexToSourceName(int channelIndex) {
		switch (channelIndex) {
		case 0:
		case 1:
			return "LINE " + (channelIndex + 1) + " Source";
		case 2:
			return "AUX Source";
		case 3:
			return "PAGE Channel Source";
		default:
		}
		return "Source on Channel " + (channelIndex + 1);
		
	}

	private void packDialog() {
		// Set the status pane's preferred height to the bottom of its last
		// character, so the dialog grows to show the whole status document.
		Dimension oldSize = m_dialog.getSize();
		// The first pack fixes the pane's width, so modelToView can place the last character at
		// that width.
		m_dialog.pack();
		Dimension statusPaneSize = m_statusPane.getSize();
		Document statusDoc = m_statusPane.getDocument();
		int statusDocLength = statusDoc.getLength();
		int statusPaneHeight;
		try {
			// Rectangle at the end of the document. Its bottom edge is the height the text needs.
			Rectangle lastCharRectangle = m_statusPane.modelToView(statusDocLength);
			statusPaneHeight = lastCharRectangle.y + lastCharRectangle.height;
		} catch (BadLocationException e) {
			System.out.println(statusDocLength + " is not a valid document position");
			// If the position is rejected, the pane keeps its current height.
			statusPaneHeight = m_statusPane.getSize().height;
		}
		Dimension preferredStatusPaneSize = new Dimension(statusPaneSize.getSize().width, statusPaneHeight);
		m_statusPane.setPreferredSize(preferredStatusPaneSize);
		m_dialog.pack();
		Dimension newSize = m_dialog.getSize();
		// The packed size is kept only when it grew in both directions. Otherwise each side takes
		// the larger of old and new, so old 500x400 packed to 520x380 becomes 520x400.
		if (newSize.width > oldSize.width && newSize.height > oldSize.height) {
			// Leave it alone because pack() did a good enough job
		} else {
			// Preserve manually set OLD size
			newSize.width = Math.max(oldSize.width, newSize.width);
			newSize.height = Math.max(oldSize.height, newSize.height);
			m_dialog.setSize(newSize);
			m_dialog.invalidate();
			m_dialog.validate();
		}
		// The dialog is centered only before it is shown, so an open dialog does not jump while
		// the user works.
		if (!m_dialog.isVisible()) {
		    UIUtilities.centerOnScreen(m_dialog);
		}
	}
	
	/**
	 * Builds the internal-error text from every recorded status code, each with the prefix and
	 * separated by commas. For example, codes 7 and 9 with AVS- give AVS-7, AVS-9. An empty list
	 * leaves the code slot blank.
	 */
	private String formatInternalErrorMessage(String errorCodePrefix) {
		String errorCodes = "";
		ListIterator i = m_errorStatus.listIterator();
		while (i.hasNext()) {
		   	errorCodes = errorCodes + errorCodePrefix + (Integer)i.next();
			if (i.hasNext()) {
			   	errorCodes = errorCodes + ", ";
			}
		}
		MessageFormat mf = new MessageFormat(INTERNAL_ERROR_MESSAGE_TEMPLATE);
		return mf.format(new Object[] {errorCodes + ""}).toString();
	}
	
	/**
	 * Values above 100 are clamped to 100. Values of 0 or less leave the bar unchanged, so a step
	 * reporting 0 does not reset progress. HardwareFlashMode writes 0 directly when it needs a
	 * reset.
	 */
	final void updateProgressBar(int percentDone) {
		if (percentDone > 100) {
			m_progressBarModel.setValue(100);
		} else if (percentDone > 0) {
			m_progressBarModel.setValue(percentDone);
		}
	}

	/**
	 * Implementation of <code>SteppedProcedureStatusChangeListener.statusChanged</code>
	 */
	public synchronized void statusChanged(SteppedProcedureStatusChangeEvent event) {
		// Each event first refreshes the progress bar and the time left. The status code then
		// selects a console message and, for some codes, a mode change.
		int status = event.getStatus();
		int percentDone = event.getPercentDone();
		
    	updateProgressBar(percentDone);
    	m_timeLabel.setText(millisecsToString(event.getTimeRemaining()));
		
		switch (status) {
		// Each step-start status clears the error flag, the error codes and the cancel flag, so
		// only failures of the current step count.
		case ElvisAutoVolumeCalibrateStatus.STARTING_INPUT_SETUP_STEP:
        	// The index still points at the current source here, because SavingSourceSettingsMode
        	// advances it only after DONE.
        	m_scrollingTextArea.append("Performing input setup step for " + m_sourceNames[m_inputChannelIndexesArrayIndex] + " ...\n");
			m_errorOccurred = false;
			m_errorStatus.clear();
			m_cancelled = false;
			break;
		case ElvisAutoVolumeCalibrateStatus.ABOUT_TO_INCREMENT_INPUT_GAIN:
        	m_scrollingTextArea.append("Incrementing input gain on " + m_sourceNames[m_inputChannelIndexesArrayIndex] + " ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.INCREMENTING_INPUT_GAIN:
		case ElvisAutoVolumeCalibrateStatus.INCREMENTING_OUTPUT_GAIN:
		case ElvisAutoVolumeCalibrateStatus.RUNNING_KSOURCE_HANDLER:
		case ElvisAutoVolumeCalibrateStatus.RUNNING_KCAL_HANDLER:
			// Progress ticks print one dot each, after the matching "about to" message.
			m_scrollingTextArea.append(".");
			break;
		// Recorded now and acted on at DONE. SourceGainAdjustFailureMode looks for this code to
		// show its connection hint.
		case ElvisAutoVolumeCalibrateStatus.FAILED_INCREMENTING_INPUT_GAIN:
			m_errorOccurred = true;
			m_errorStatus.add(new Integer(status));
        	m_scrollingTextArea.append("\n");
        	m_scrollingTextArea.append("Failed incrementing input gain\n");
			break;
		case ElvisAutoVolumeCalibrateStatus.INCREMENTED_INPUT_GAIN:
		case ElvisAutoVolumeCalibrateStatus.INCREMENTED_OUTPUT_GAIN:
		case ElvisAutoVolumeCalibrateStatus.SET_AGC_PARAMETERS:
		case ElvisAutoVolumeCalibrateStatus.SAVED_INPUT_GAIN_AND_AGC:
		case ElvisAutoVolumeCalibrateStatus.SET_MIN_AND_MAX_OUTPUT_GAINS:
		case ElvisAutoVolumeCalibrateStatus.SET_AUTOVOLUME_PARAMETERS:
		case ElvisAutoVolumeCalibrateStatus.KSOURCE_HANDLER_DONE:
		case ElvisAutoVolumeCalibrateStatus.INITIATED_PINK_NOISE_SOURCE:
		case ElvisAutoVolumeCalibrateStatus.ROUTED_PINK_NOISE_SOURCE:
		case ElvisAutoVolumeCalibrateStatus.CHECKED_KCAL:
		case ElvisAutoVolumeCalibrateStatus.KCAL_HANDLER_DONE:
		case ElvisAutoVolumeCalibrateStatus.FINISHED_FAKE_INPUT_SETUP_STEP:
			m_scrollingTextArea.append(" done.\n");
			break;
		case ElvisAutoVolumeCalibrateStatus.ABOUT_TO_INCREMENT_OUTPUT_GAIN:
        	m_scrollingTextArea.append("Incrementing output gain ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.SETTING_AGC_PARAMETERS:
        	m_scrollingTextArea.append("Setting AGC parameters on " + m_sourceNames[m_inputChannelIndexesArrayIndex] + " ...");
        	// Moves the wizard from input gain adjustment to the leveling screen while the
        	// procedure keeps running. SAVING_INPUT_GAIN_AND_AGC and CHECKING_KCAL advance the
        	// same way, without waiting for DONE.
        	m_currentMode.doContinue();
			break;
		case ElvisAutoVolumeCalibrateStatus.SAVING_INPUT_GAIN_AND_AGC:
        	m_scrollingTextArea.append("Saving adjusted input gain and AGC on " + m_sourceNames[m_inputChannelIndexesArrayIndex] + " ...");
        	m_currentMode.doContinue();
			break;
		case ElvisAutoVolumeCalibrateStatus.STARTING_ZONE_MIN_AND_MAX_SETUP_STEP:
        	m_scrollingTextArea.append("Performing zone volume min and max setup step ...\n");
			m_errorOccurred = false;
			m_errorStatus.clear();
			m_cancelled = false;
			break;
		case ElvisAutoVolumeCalibrateStatus.SETTING_MIN_AND_MAX_OUTPUT_GAINS:
			break;
		case ElvisAutoVolumeCalibrateStatus.STARTING_KSOURCE_CALIBRATE_STEP:
        	m_scrollingTextArea.append("Performing source calibration step ...\n");
			m_errorOccurred = false;
			m_errorStatus.clear();
			m_cancelled = false;
			break;
		case ElvisAutoVolumeCalibrateStatus.SETTING_AUTOVOLUME_PARAMETERS:
			m_scrollingTextArea.append("Setting maCount, db_thresh, db_track, db_headroom, and lin_compress ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.ABOUT_TO_START_KSOURCE_HANDLER:
			m_scrollingTextArea.append("Running source handler routine ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.STARTING_KCAL_CALIBRATE_STEP:
        	m_scrollingTextArea.append("Peforming room calibration step...\n");
			m_errorOccurred = false;
			m_errorStatus.clear();
			m_cancelled = false;
			break;
		case ElvisAutoVolumeCalibrateStatus.INITIATING_PINK_NOISE_SOURCE:
			m_scrollingTextArea.append("Turning on pink noise ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.ROUTING_PINK_NOISE_SOURCE:
			m_scrollingTextArea.append("Routing pink noise to output channel being calibrated ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.ABOUT_TO_START_KCAL_HANDLER:
			m_scrollingTextArea.append("Running room handler routine ...");
			break;
		case ElvisAutoVolumeCalibrateStatus.FAKING_KCAL_SUCCESS:
			m_scrollingTextArea.append("----> WARNING!  Faking loop gain success with real peer;\n");
			m_scrollingTextArea.append("---->           Initialize ElvisAutoVolumeCalibrateProcedure.m_fakeKcalSuccess to false prior to code release.\n");
			break;
		case ElvisAutoVolumeCalibrateStatus.CHECKING_KCAL:
        	m_scrollingTextArea.append("Checking loop gain ...\n");
        	m_currentMode.doContinue();
			break;
		case ElvisAutoVolumeCalibrateStatus.STARTING_FAKE_INPUT_SETUP_STEP:
        	m_scrollingTextArea.append("Skipping input setup step because all sources have already been calibrated ...");
			m_errorOccurred = false;
			m_errorStatus.clear();
			m_cancelled = false;
			break;
		// DONE ends a step. Cancel takes priority over error, and error over success. Each flag is
		// cleared before dispatch, but m_errorStatus is kept so the failure screen can read it.
		case ElvisAutoVolumeCalibrateStatus.DONE:
		    Date currentDate = new Date();
		    // Elapsed milliseconds since the current step's mode set m_startDate. For example,
		    // 90500 prints 1 minute 30 seconds.
		    int timeElapsed = (int) (currentDate.getTime() - m_startDate.getTime());
	    	m_timeHeadingLabel.setText("Time elapsed:");
	    	m_timeLabel.setText(millisecsToString(timeElapsed));
	    	m_scrollingTextArea.append( "\n");
	    	if (m_cancelled) {
	    		m_cancelled = false;
	    		m_currentMode.doCancel();
	    	} else if (m_errorOccurred) {
	    		m_errorOccurred = false;
	    		m_currentMode.doFailureMode();
	    	} else {
			    m_currentMode.doContinue();
			}
			break;
		// Only marks the cancel. The mode change waits for the DONE status.
		case ElvisAutoVolumeCalibrateStatus.CANCELLED:
        	m_scrollingTextArea.append( "\nAuto Volume calibration cancelled.\n");
			m_cancelled = true;
			break;
		default:
			// Codes 1000-1999 are hardware exceptions
			if (status >= ElvisAutoVolumeCalibrateStatus.HARDWARE_EXCEPTION_MIN && status <= ElvisAutoVolumeCalibrateStatus.HARDWARE_EXCEPTION_MAX) {
				m_errorOccurred = true;
				m_errorStatus.add(new Integer(status));
	    		m_scrollingTextArea.append( "\n");
				m_scrollingTextArea.append("HARDWARE EXCEPTION!  Code=" + status);
				if (status == ElvisAutoVolumeCalibrateStatus.HARDWARE_KSOURCE_FAILED_SIGNAL_STRENGTH_TEST) {
		    		m_scrollingTextArea.append( "\n");
					m_scrollingTextArea.append(KSOURCE_FAILED_SIGNAL_STRENGTH_TEST_MESSAGE);
				}
			} else {
				// Any other code is only logged. The error state and the current mode stay
				// unchanged.
				m_scrollingTextArea.append("\nUnrecognized status code: " + status + "\n");
			}
		}
	}

	/**
	 * Shared behaviour of the wizard screens. A mode knows which components it shows and its
	 * neighbours in the chain, and activating it makes it current and shows exactly those
	 * components. The default actions do nothing, so a mode ignores any button or close request it
	 * does not override.
	 */
	private abstract class AbstractMode implements Mode {
		int m_modeKey;
		Collection m_visibleComponents;
		Mode m_prevMode;
		Mode m_nextMode;
		
		AbstractMode(int modeKey, Collection visibleComponents) {
			m_modeKey = modeKey;
			// Copied into a set for the membership tests in activateComponentsForMode. The
			// component fields must already be assigned when a mode is built, because their
			// references are captured here.
			m_visibleComponents = new HashSet(visibleComponents);
			m_prevMode = null;
			m_nextMode = null;
		}

		/**
		 * Implementation of <code>Mode.getModeKey</code>
		 */
		public int getModeKey() {
			return m_modeKey;
		}
		
		/**
		 * Implementation of <code>Mode.getVisibleComponents</code>
		 */
		public Collection getVisibleComponents() {
			return m_visibleComponents;
		}
		
		/**
		 * Implementation of <code>Mode.setPreviousMode</code>
		 */
		public void setPreviousMode(Mode mode) {
			m_prevMode = mode;
		}
		
		/**
		 * Implementation of <code>Mode.getPreviousMode</code>
		 */
		public Mode getPreviousMode() {
			return m_prevMode;
		}
		
		/**
		 * Implementation of <code>Mode.setNextMode</code>
		 */
		public void setNextMode(Mode mode) {
			m_nextMode = mode;
		}
		
		/**
		 * Implementation of <code>Mode.getNextMode</code>
		 */
		public Mode getNextMode() {
			return m_nextMode;
		}
		
		/**
		 * Implementation of <code>Mode.doBack</code>
		 */
		public int doBack() {
			// Go back to the nearest previous mode that shows the Continue button
			Mode prevMode;
			// Walks back past screens that have no Continue button. From min/max adjustment, for
			// example, it passes saving settings, enabling AGC and adjusting input gain, and lands
			// on the source calibration intro. Back therefore never lands on a screen that starts
			// a procedure step.
			for (prevMode = m_prevMode; null != prevMode; prevMode = prevMode.getPreviousMode()) {
				Collection visibleComponents = prevMode.getVisibleComponents();
				if (null != visibleComponents && visibleComponents.contains(m_continueButton)) {
					break;
				}
			}
			// When no such mode exists, as on the first screen, Back does nothing.
			if (null != prevMode) {
				prevMode.activateMode();
			}

			return 0;
		}

		/**
		 * Implementation of <code>Mode.doContinue</code>
		 */
		public int doContinue() {
			// The last mode in the chain has no next mode, so Continue there does nothing.
			if (null != m_nextMode) {
				m_nextMode.activateMode();
			}
			return 0;
		}

		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			return 0;
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			return 0;
		}

		/**
		 * Requests a cancel on the first call; on the second call activates the given mode.
		 */
		public int doTwoStageCancel(Mode newMode) {
		    int ret;
			// The first call asks the procedure to stop. The second call, which statusChanged
			// makes on the DONE after a CANCELLED status, activates the given mode. Because
			// activateMode clears m_cancelPending, any mode change in between starts the sequence
			// over.
			if (!m_cancelPending) {
				ret = initiateTwoStageCancel();
			} else {
				ret = finishTwoStageCancel(newMode);
			}
			return ret;
		}
		
		protected int initiateTwoStageCancel() {
	        m_cancelPending = true;
			// Disabled so the user cannot send another request while the procedure winds down.
			// activateComponentsForMode enables it again.
			m_cancelButton.setEnabled(false);
			m_scrollingTextArea.append("\nRequesting cancel...\n");
			m_cancelHandler.requestStatusChange(ElvisAutoVolumeCalibrateStatus.CANCEL_REQUEST);
			return 0;
		}
		
		protected int finishTwoStageCancel(Mode newMode) {
	        m_cancelPending = false;
			newMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.doFinish</code>
		 */
		public int doFinish() {
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			m_currentMode = this;
	        // Any mode change drops a pending two-stage cancel.
	        m_cancelPending = false;
			activateComponentsForMode();
			return 0;
		}

		protected int activateComponentsForMode() {
			boolean showComponent = m_visibleComponents.contains(m_statusPane);
			m_statusPane.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_warningIconLabel);
			m_warningIconLabel.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_warningLabel);
			m_warningLabel.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_gainPanel);
			m_gainPanel.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_scrollingPanel);
			m_scrollingPanel.setVisible(true);
			showComponent = m_visibleComponents.contains(m_progressPanel);
			m_progressPanel.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_whatToPressLabel);
			m_whatToPressLabel.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_backButton);
			m_backButton.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_continueButton);
			m_continueButton.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_tryAgainButton);
			m_tryAgainButton.setVisible(showComponent);
			showComponent = m_visibleComponents.contains(m_cancelButton);
			m_cancelButton.setVisible(showComponent);
			// Re-enabled on every activation, which undoes the disable in initiateTwoStageCancel.
			m_cancelButton.setEnabled(true);
			showComponent = m_visibleComponents.contains(m_finishButton);
			m_finishButton.setVisible(showComponent);
			return 0;
		}
	}
	
	/**
	 * First screen. It lists the steps and warns that controls will be disabled. Cancel and
	 * closing the window both end the wizard.
	 */
	private class MainIntroMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "Auto Volume Setup";
		/**
		 * Built at construction from m_htmlHeader, so this mode must be created after initDialog
		 * sets the header.
		 */
		private final String STATUS_TEMPLATE = new StringBuffer().append(m_htmlHeader).append("This procedure will configure and calibrate ").append("Auto Volume for this zone. ").append("The following will occur:").append("<ol>").append("<li>Auto Volume settings confirmation").append("<li>Source calibration, including zone volume adjustment").append("<li>Zone microphone calibration").append("<li>Flash of entire system setup to hardware").append("</ol>").toString();
		private final String WARNING_TEMPLATE = new StringBuffer().append(m_htmlHeader).append("Auto Volume setup should be the FINAL step in setting up this<br>").append("system.<br>").append("<p>").append("Once calibration is complete, some of the zone controls and<br>").append("settings of calibrated sources will be disabled.  To enable<br>").append("these controls after calibration, you will need to:<p>").append("<ol>").append("<li>RESET this calibration and").append("<li>Re-calibrate Auto Volume afterwards.").append("</ol>").toString();
		private static final String WHAT_TO_PRESS = "Press Continue to initiate the Auto Volume setup.";
		
		MainIntroMode() {
			super(MAIN_INTRO_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_warningIconLabel,
					m_warningLabel,
					m_whatToPressLabel,
					m_continueButton,
					m_cancelButton,
				}));
		}
		
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = STATUS_TEMPLATE;
			m_statusPane.setText(statusText);
			m_warningIconLabel.setIcon(m_alertIcon);
			String warningText = WARNING_TEMPLATE;
			m_warningLabel.setText(warningText);
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
			return 0;
		}
	}
	
	private class ConfirmingTrackingLevelMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "1. Confirm Settings";
		private final String STATUS_TEMPLATE = "The following settings will be used for the {0} Auto Volume:\n<ul>\n{1}\n</ul>\n";
		private final String AUTOVOLUME_OFFSET_AMOUNT_IS_EQUAL = "The program material is <b>equal to</b> the background noise.";
		private final String AUTOVOLUME_OFFSET_AMOUNT_IS_NOT_EQUAL = "The program material is <b>{0}</b> the background noise by <b>{1} dB</b>.";
		private final String WHAT_TO_PRESS = "Press Continue.";
		
		ConfirmingTrackingLevelMode() {
			super(CONFIRMING_TRACKING_LEVEL_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_whatToPressLabel,
					m_backButton,
					m_continueButton,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			// The equal case uses a fixed sentence. Otherwise the comparator's text and the offset
			// fill the template, so an offset of 6 gives "... by 6 dB".
			AutoVolumeUIModel.Comparator avComparator = m_model.getAutoVolumeComparator();
			String comparisonMessage;
			if (avComparator == AutoVolumeUIModel.Comparator.EQUAL_TO) {
				comparisonMessage = AUTOVOLUME_OFFSET_AMOUNT_IS_EQUAL;
			} else {
				MessageFormat mf = new MessageFormat(AUTOVOLUME_OFFSET_AMOUNT_IS_NOT_EQUAL);
				comparisonMessage = mf.format(new Object[] {avComparator.toString(), m_model.getAutoVolumeOffset() + ""}).toString();
			}
			MessageFormat mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {m_zoneName, comparisonMessage}).toString()).toString();
			m_statusPane.setText(statusText);
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
			return 0;
		}
	}
	
	private class SourceCalibrationIntroMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. Source Calibration";
		private final String PLEASE_MAKE_SURE_SINGLE_SOURCE_CONNECTED = "Please make sure that the following source is connected and operating.";
		private final String PLEASE_MAKE_SURE_MULTIPLE_SOURCES_CONNECTED = "Please make sure that the following sources are connected and operating.";
		private static final String WHAT_TO_PRESS = "Press Continue to begin Source Calibration.";
		
		SourceCalibrationIntroMode() {
			super(SOURCE_CALIBRATION_INTRO_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_whatToPressLabel,
					m_backButton,
					m_continueButton,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doContinue</code>
		 */
		public int doContinue() {
			// Source processing restarts from the first channel each time the user continues from
			// here, including after a cancel or a failure has returned here.
			m_inputChannelIndexesArrayIndex = 0;
			super.doContinue();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			// Restores the original settings when a procedure exists, as after a running step was
			// cancelled back to this screen.
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			m_headingLabel.setText(HEADING_TEMPLATE);
			String sourceNames = "";
			// With no channels to calibrate, the routed source is listed instead.
			if (m_inputChannelIndexes.length > 0) {
				for (int i = 0; i < m_inputChannelIndexes.length; i++) {
					sourceNames = sourceNames + "<li>" + m_sourceNames[i] + "\n";
				}
			} else {
				sourceNames = sourceNames + "<li>" + m_routedSourceName + "\n";
			}
			m_statusIconLabel.setIcon(m_infoIcon);
			// Fewer than two channels, including none, uses the singular wording.
			String statusText = new StringBuffer().append(m_htmlHeader)
					.append(m_inputChannelIndexes.length < 2? PLEASE_MAKE_SURE_SINGLE_SOURCE_CONNECTED: PLEASE_MAKE_SURE_MULTIPLE_SOURCES_CONNECTED).append(
							"\n").append("<ul>\n").append(sourceNames).append("</ul>\n").append("<p>\n").toString();
			m_statusPane.setText(statusText);
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
			return 0;
		}
	}
	
	private class AdjustingInputGainMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. {0} Calibration";
		private final String STATUS_TEMPLATE = new StringBuffer().append(m_htmlHeader).append("Adjusting Input Gain.\n").toString();
		
		AdjustingInputGainMode() {
			// The visible components are fixed at construction from the channel count, which is
			// why initDialog must run after the channels are stored. With no channels, only the
			// console is shown.
			super(ADJUSTING_INPUT_GAIN_MODE, (0 == m_inputChannelIndexes.length) ? 	Arrays.asList(new Object[] {
					m_scrollingPanel,
				}): 
					Arrays.asList(new Object[] {
							m_statusPane,
							m_scrollingPanel,
							m_progressPanel,
							m_cancelButton,
						})
					);
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doTwoStageCancel(m_sourceCalibrationIntroMode);
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceGainAdjustFailureMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
	    	m_startDate = new java.util.Date();

			// With no channels, a new procedure runs fakeInputSetup for the routed channel. Its
			// DONE continues through the next two modes, which pass straight on when the list is
			// empty.
			if (0 == m_inputChannelIndexes.length) {
				m_procedure = new ElvisAutoVolumeCalibrateProcedure(m_proxySystem);
			    m_procedure.initializeProcedure(m_outputChannelIndex, m_cancelHandler);
			    m_procedure.fakeInputSetup(m_routedInputChannelIndex);
				return 0;
			}

			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_sourceNames[m_inputChannelIndexesArrayIndex]}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = STATUS_TEMPLATE;
			m_statusPane.setText(statusText);
			m_timeHeadingLabel.setText("Estimated time remaining:");
			packDialog();
	
			// Auto Volume is switched off in the model while the inputs are adjusted.
			m_model.setAutoVolumeEnabled(false);
			// Only the first source creates and initializes the procedure. Later sources, and Try
			// Again on a later source, reuse it.
			if (0 == m_inputChannelIndexesArrayIndex) {
				m_procedure = new ElvisAutoVolumeCalibrateProcedure(m_proxySystem);
			    m_procedure.initializeProcedure(m_outputChannelIndex, m_cancelHandler);
			}
			int inputChannel = m_inputChannelIndexes[m_inputChannelIndexesArrayIndex];
			// The procedure is told whether this is the last source. For example, with three
			// channels, index 2 is last.
			boolean isLastInputChannel = (m_inputChannelIndexesArrayIndex + 1 >= m_inputChannelIndexes.length);
		    m_procedure.adjustInputGainAndSetAGC(inputChannel, isLastInputChannel);
			return 0;
		}
	}
	
	private class EnablingAGCMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. {0} Calibration";
		private final String STATUS_TEMPLATE = new StringBuffer().append(m_htmlHeader).append("Setting Opti-source\u00AE Input Leveling to <b>ON</b>.\n").toString();
		
		EnablingAGCMode() {
			super(ENABLING_AGC_MODE,
					 Arrays.asList(new Object[] {
							 m_statusPane,
							 m_progressPanel,
							 m_scrollingPanel,
							 m_cancelButton,
						}));
				}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doTwoStageCancel(m_sourceCalibrationIntroMode);
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceGainAdjustFailureMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
		    super.activateMode();
	    	m_startDate = new java.util.Date();
			
		    // With no channels, this screen is skipped by activating the next mode at once.
		    if (0 == m_inputChannelIndexes.length) {
				m_nextMode.activateMode();
				return 0;
			}
	
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_sourceNames[m_inputChannelIndexesArrayIndex]}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = STATUS_TEMPLATE;
			m_statusPane.setText(statusText);
			m_timeHeadingLabel.setText("Estimated time remaining:");
			packDialog();

			return 0;
		}
	}
	
	private class SavingSourceSettingsMode extends AbstractMode {
		private static final String HEADING_TEMPLATE = "2. Source Calibration";
		private final String STATUS_TEMPLATE = "Saving source settings.\n";
		
		SavingSourceSettingsMode() {
			super(SAVING_SOURCE_SETTINGS_MODE,
					 Arrays.asList(new Object[] {
							 m_statusPane,
							 m_progressPanel,
							 m_cancelButton,
						}));
				}

		/**
		 * Implementation of <code>Mode.doContinue</code>
		 */
		public int doContinue() {
			// Runs on DONE. It loops back to input gain adjustment for each further source: with
			// two channels, index 0 moves to 1, and index 1 then moves on to min/max adjustment.
			if (m_inputChannelIndexesArrayIndex + 1 < m_inputChannelIndexes.length) {
				m_inputChannelIndexesArrayIndex++;
				m_adjustingInputGainMode.activateMode();
			} else {
				m_nextMode.activateMode();
			}
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doTwoStageCancel(m_sourceCalibrationIntroMode);
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceCalibrationFailureMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
		    super.activateMode();
	    	m_startDate = new java.util.Date();
			
		    if (0 == m_inputChannelIndexes.length) {
				m_nextMode.activateMode();
				return 0;
			}
	
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = STATUS_TEMPLATE;
			m_statusPane.setText(statusText);
			m_timeHeadingLabel.setText("Estimated time remaining:");
			packDialog();

			return 0;
		}
	}
	
	private class AdjustingMinAndMaxOutputGainMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. Source Calibration";
		private final String STATUS_TEMPLATE = "Please set the minimum and maximum levels for the {0}\nusing the round stopper controls.  You may adjust the gain\nwithin the stopper limits, using the middle slider knob,\nin order to hear what the source will sound like within the\nselected limits. For proper Auto Volume operation, the maximum\nvolume must be greater than -20.";
		
		AdjustingMinAndMaxOutputGainMode() {
			super(ADJUSTING_MIN_AND_MAX_OUTPUT_GAIN_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_gainPanel,
					m_backButton,
					m_continueButton,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			// This screen starts no procedure call, so Cancel returns straight to the source intro
			// without the two-stage request.
			m_sourceCalibrationIntroMode.activateMode();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceCalibrationFailureMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_zoneName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {m_zoneName}).toString()).toString();
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	private class SavingMinAndMaxOutputGainMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. Source Calibration";
		
		SavingMinAndMaxOutputGainMode() {
			// Shows none of the optional components. It only starts the save and waits for the
			// resulting status.
			super(SAVING_MIN_AND_MAX_OUTPUT_GAIN_MODE, Arrays.asList(new Object[] {
					}));
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceCalibrationFailureMode.activateMode();
			return 0;
		}
	
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			packDialog();
			// Starts the min/max gain step of the procedure. Its DONE moves on to
			// CalibratingSourceMode, and an error leads to the source failure screen.
			m_procedure.setMinMaxAvOutputGains();
			return 0;
		}
	}
	
	private class CalibratingSourceMode extends AbstractMode {
		private static final String HEADING_TEMPLATE = "2. {0} Calibration";
		private final String STATUS_TEMPLATE = "Calibrating {0} at maximum volume in {1}.\n";
		
		CalibratingSourceMode() {
			super(CALIBRATING_SOURCE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_progressPanel,
					m_cancelButton,
				}));
		}
		
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doTwoStageCancel(m_sourceCalibrationIntroMode);
		}
	
		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_sourceCalibrationFailureMode.activateMode();
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_routedSourceName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {m_routedSourceName, m_zoneName}).toString()).toString();
			m_statusPane.setText(statusText);
			m_timeHeadingLabel.setText("Estimated time remaining:");
			m_startDate = new java.util.Date();
			packDialog();
			// The sign of the tracking offset follows the comparator. For example, offset 6 gives
			// -6 for LESS_THAN, 0 for EQUAL_TO and 6 otherwise.
			int dBTrack = m_model.getAutoVolumeOffset();
			AutoVolumeUIModel.Comparator trackComparator = m_model.getAutoVolumeComparator();
			if (trackComparator == AutoVolumeUIModel.Comparator.LESS_THAN) {
				dBTrack = -dBTrack;
			} else if (trackComparator == AutoVolumeUIModel.Comparator.EQUAL_TO) {
				dBTrack = 0;
			}
			m_procedure.calibrateKsource(m_routedInputChannelIndex, dBTrack);
			return 0;
		}
	}
	
	private class SourceCalibrationSuccessfulMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "2. Source Calibration";
		private final String STATUS_TEMPLATE = "Source calibration completed successfully.\n";
		private static final String WHAT_TO_PRESS = "Press Continue to begin the Zone Microphone Calibration.";
		
		SourceCalibrationSuccessfulMode() {
			super(SOURCE_CALIBRATION_SUCCESSFUL_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_whatToPressLabel,
					m_continueButton,
					m_cancelButton,
				}));
		}
	
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			// Cancel after a successful source step ends the whole wizard and restores the
			// original settings.
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			m_statusPane.setText(statusText);
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
			return 0;
		}
	}
	
	private class MicCalibrationIntroMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "3. Zone Microphone Calibration";
		private final String STATUS_TEMPLATE = "Please make sure of the following:\n<ol>\n<li>The {0} sensing microphone is installed and connected to the hardware.\n<li>All sources are operating.\n<ol>\n<p>\n</ol>\n<p>\n";
		private static final String WHAT_TO_PRESS = "Press Continue to initiate the Zone Microphone Calibration.";
		
		MicCalibrationIntroMode() {
			super(MIC_CALIBRATION_INTRO_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_warningIconLabel,
					m_warningLabel,
					m_whatToPressLabel,
					m_backButton,
					m_continueButton,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doBack</code>
		 */
		public int doBack() {
			// Back goes straight to the source calibration intro rather than to the previous
			// screen in the chain, which is the success screen.
			m_sourceCalibrationIntroMode.activateMode();
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			MessageFormat mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {m_zoneName})).toString();
			m_statusPane.setText(statusText);
			m_warningIconLabel.setIcon(m_alertIcon);
			m_warningLabel.setText("This will be loud.");
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
			return 0;
		}
	}
	
	private class CalibratingZoneMicMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "3. {0} Microphone Calibration";
		private final String STATUS_TEMPLATE = "Calibrating {0} sensing microphone at maximum volume in {1} using Pink Noise.\n";
		
		CalibratingZoneMicMode() {
			super(CALIBRATING_ZONE_MIC_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_warningIconLabel,
					m_warningLabel,
					m_progressPanel,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			// Cancel returns to the microphone intro, so the source calibration is not repeated.
			return doTwoStageCancel(m_micCalibrationIntroMode);
		}
	
		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_micKCalibrationFailureMode.activateMode();
			return 0;
		}
				
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_zoneName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {m_zoneName, m_zoneName}).toString()).toString();
			m_statusPane.setText(statusText);
			m_warningIconLabel.setIcon(m_alertIcon);
			m_warningLabel.setText("This will be loud.");
			m_timeHeadingLabel.setText("Estimated time remaining:");
			m_startDate = new java.util.Date();
			packDialog();
			// Starts the room calibration. The CHECKING_KCAL status switches to
			// CheckingCalibrationMode before DONE arrives.
			m_procedure.calibrateKcal();
			return 0;
		}
	}

	private class CheckingCalibrationMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "{0} Microphone Calibration";
		private final String STATUS_TEMPLATE = "Checking calibration.\n";
		
		CheckingCalibrationMode() {
			// Starts nothing itself. It waits for the DONE of the procedure started by
			// CalibratingZoneMicMode, then continues to the flash or fails to
			// MicStatusFailureMode.
			super(CHECKING_CALIBRATION_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_progressPanel,
					m_cancelButton,
				}));
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doTwoStageCancel(m_micCalibrationIntroMode);
		}
	
		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_micStatusFailureMode.activateMode();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_zoneName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			m_statusPane.setText(statusText);
			m_timeHeadingLabel.setText("Estimated time remaining:");
			m_startDate = new java.util.Date();
			packDialog();
			return 0;
		}
	}
	
	class HardwareFlashMode extends AbstractMode {
		final AutoVolumeCalibrateDialogController controller = AutoVolumeCalibrateDialogController.this;
		private final String HEADING_TEMPLATE = "Hardware Flash";
		private final String STATUS_TEMPLATE = "Flashing hardware.\n";
		// Hard coded estimated flash time.
		private static final int TOTAL_ESTIMATED_FLASH_TIME = 21000;
		/**
		 * Update period of 1000 ms, which gives 21 updates over the 21000 ms estimate.
		 */
		private static final int PROGRESS_BAR_UPDATE_INTERVAL = 1000;
		
		HardwareFlashMode() {
			// Neither a Cancel button nor a doWindowClosing override, so the user can neither
			// cancel nor close the dialog while flashing.
			super(HARDWARE_FLASH_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_progressPanel,
				}));
		}

		/**
		 * Implementation of <code>Mode.doFailureMode</code>
		 */
		public int doFailureMode() {
			m_hardwareFlashFailureMode.activateMode();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			// Reset before activation because updateProgressBar ignores 0 and would keep the
			// previous step's value.
			m_progressBarModel.setValue(0);
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_zoneName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			m_statusPane.setText(statusText);
			m_scrollingTextArea.append("Flashing design to hardware ...\n");
			m_timeHeadingLabel.setText("Estimated time remaining:");
			m_startDate = new java.util.Date();
			packDialog();
			// FlashTask sends the calibrated design to the hardware; its completion report moves on.
			Thread hardwareFlasherThread = new Thread(new FlashTask(this));
			// Runs on a separate thread, so activateMode returns at once and the event thread
			// stays free.
			hardwareFlasherThread.start();
			return 0;
		}
	}
	
	
	private class CalibrationCompleteMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "Auto Volume Setup";
		private final String STATUS_TEMPLATE = "Auto Volume Setup completed successfully. The following controls are now disabled:\n<p>{0}\n<p>\nTo enable these controls, press the RESET button on the {1}\nAuto Volume Control Panel.  If you reset your Auto Volume settings,\nyou will need to recalibrate this zone to enable Auto Volume.\n<p>\n";
		private static final String WHAT_TO_PRESS = "Press Finish to exit the Auto Volume Setup.";
		
		CalibrationCompleteMode() {
			super(CALIBRATION_COMPLETE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_whatToPressLabel,
					m_finishButton,
				}));
		}
		
		/**
		 * Implementation of <code>Mode.doFinish</code>
		 */
		public int doFinish() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			// The only exit that keeps the new settings: the procedure is terminated without
			// restoring the originals.
			terminateProcedure(false); 
			disposeDialog();
			return 0;
		}
		
		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			String headingText = HEADING_TEMPLATE;
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_infoIcon);
			String disabledControls = "<ul>\n";
			// Source lines appear only when channels were calibrated. The zone line below is
			// always added.
			if (m_inputChannelIndexes.length > 0) {
				disabledControls = disabledControls + "<li>Source Type on all calibrated sources assigned to " + m_zoneName + "\n";
				for (int i = 0; i < m_inputChannelIndexes.length; i++) {
					disabledControls = disabledControls + "<li>" + m_sourceNames[i] + " Input Gain and Opti-source\u00AE Input Leveling";
					if (m_inputChannelIndexes[i] > 1) {
						disabledControls = disabledControls + "<li>" + m_sourceNames[i] + " EQ\n";
					}
				}
			}
			disabledControls = disabledControls + "<li>" + m_zoneName + " EQ, ";
			disabledControls = disabledControls + " Max Gain, ";
			disabledControls = disabledControls + " Min Gain, ";
			disabledControls = disabledControls + " Gain, ";
			disabledControls = disabledControls + " Mute, ";
			disabledControls = disabledControls + " Speaker EQ, and";
			disabledControls = disabledControls + " Subzones\n";
			disabledControls = disabledControls + "</ul>\n";
			MessageFormat mf = new MessageFormat(STATUS_TEMPLATE);
			String statusText = new StringBuffer().append(m_htmlHeader).append(mf.format(new Object[] {disabledControls, m_zoneName}).toString()).toString();
			m_statusPane.setText(statusText);
			String whatToPressText = WHAT_TO_PRESS;
			m_whatToPressLabel.setText(whatToPressText);
			packDialog();
	
            // Scroll to bottom
			m_scrollBar.setValue(m_scrollBar.getMaximum());
			return 0;
		}
	}
	
	private class SourceGainAdjustFailureMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "{0} Calibration";
		private final String STATUS_TEMPLATE = "Source calibration failed.";
		private final String PLEASE_MAKE_SURE_SOURCE_CONNECTED_TEMPLATE = "Please make sure that the {0} is connected and operating.";
		
		SourceGainAdjustFailureMode() {
			super(SOURCE_GAIN_ADJUST_FAILURE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_tryAgainButton,
					m_cancelButton,
				}));
		}
			
		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			// Try Again repeats input adjustment for the same source index. A new procedure is
			// created only when that index is 0.
			return m_adjustingInputGainMode.activateMode();
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_sourceNames[m_inputChannelIndexesArrayIndex]}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_alertIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			// A failed input-gain increment gets a connection hint for the current source.
			// Otherwise the recorded codes are listed with prefix AVG-.
			if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.FAILED_INCREMENTING_INPUT_GAIN))) {
				mf = new MessageFormat(PLEASE_MAKE_SURE_SOURCE_CONNECTED_TEMPLATE);
				String makeSure = mf.format(new Object[] {m_sourceNames[m_inputChannelIndexesArrayIndex]}).toString();
				statusText = statusText + "<p>\n" + makeSure + "\n";
			} else {
				String internalErrorMessage = formatInternalErrorMessage("AVG-");
				statusText = statusText + "<p>\n" + internalErrorMessage + "\n<p>";
			}
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	private class SourceCalibrationFailureMode extends AbstractMode {
		private final String STATUS_TEMPLATE = "Source calibration failed.\n";
		
		SourceCalibrationFailureMode() {
			super(SOURCE_CALIBRATION_FAILURE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_tryAgainButton,
					m_cancelButton,
				}));
		}
			
		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			// Try Again restarts from the source intro, so every source is processed again.
			return m_sourceCalibrationIntroMode.activateMode();
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			m_headingLabel.setText("Source Calibration");
			m_statusIconLabel.setIcon(m_alertIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			// The timeout code is checked before the signal-strength code. If neither was
			// recorded, the codes are listed with prefix AVS-.
			if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.HARDWARE_KSOURCE_CALIBRATION_TIMEOUT))) {
				statusText = statusText + "The calibration timed out prior to completion.\n";
			} else if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.HARDWARE_KSOURCE_FAILED_SIGNAL_STRENGTH_TEST))) {
				statusText = statusText + KSOURCE_FAILED_SIGNAL_STRENGTH_TEST_MESSAGE + "\n";
			} else {
				String internalErrorMessage = formatInternalErrorMessage("AVS-");
				statusText = statusText + "<p>" + internalErrorMessage + "\n";
			}
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	private class MicKCalibrationFailureMode extends AbstractMode {
		private final String HEADING_TEMPLATE = "{0} Microphone Calibration";
		private final String STATUS_TEMPLATE = "Microphone calibration failed.\n";
		
		MicKCalibrationFailureMode() {
			super(MIC_KCAL_FAILURE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_tryAgainButton,
					m_cancelButton,
				}));
		}
			
		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			// Try Again returns to the microphone intro, so the user can fix the microphone before
			// continuing.
			return m_micCalibrationIntroMode.activateMode();
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			MessageFormat mf = new MessageFormat(HEADING_TEMPLATE);
			String headingText = mf.format(new Object[] {m_zoneName}).toString();
			m_headingLabel.setText(headingText);
			m_statusIconLabel.setIcon(m_alertIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			// A failed microphone signal test gets wiring advice. Any other codes are listed with
			// prefix AVK-.
			if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_FAILED_MIC_SIGNAL_TEST))) {
				statusText = statusText + "No signal was detected from the sense microphone.\nThis can be caused by any of the following conditions:\n<ol>\n<li>The sense microphone is connected to the wrong zone.\n<li>A broken cable\n<li>A bad wiring connection\n<li>A damaged microphone\n</ol>\nCorrect the condition and click Try Again.\nIf none of the above conditions is present and you\ncontinue to receive this message, please contact your\nlocal Bose representative.\n";
			} else {
				String internalErrorMessage = formatInternalErrorMessage("AVK-");
				statusText = statusText + "<p>" + internalErrorMessage + "\n";
			}
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	private class MicStatusFailureMode extends AbstractMode {
		private final String STATUS_TEMPLATE = "Auto Volume Setup failed.\n";
		
		MicStatusFailureMode() {
			super(MIC_STATUS_FAILURE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_tryAgainButton,
					m_cancelButton,
				}));
		}
			
		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			return m_micCalibrationIntroMode.activateMode();
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			m_headingLabel.setText("Auto Volume Setup");
			m_statusIconLabel.setIcon(m_alertIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			// The timeout code is checked before the out-of-bounds code. If neither was recorded,
			// the codes are listed with prefix AVM-.
			if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_CALIBRATION_TIMEOUT))) {
				statusText = statusText + "The calibration timed out prior to completion.\n";
			} else if (m_errorStatus.contains(new Integer(ElvisAutoVolumeCalibrateStatus.HARDWARE_KCAL_OUT_OF_BOUNDS))) {
				statusText = statusText + "The system cannot obtain enough signal level to calibrate\nauto volume. This can be caused by either of the following\nconditions:\n<ol>\n<li>The sense microphone is in a location where it does not\nreceive adequate signal.\n<li>The system volume is too low.\n</ol>\nCorrect the condition and click Try Again.\nIf neither of the above conditions is present and you\ncontinue to receive this message, please contact your\nlocal Bose representative.\n";
			} else {
				String internalErrorMessage = formatInternalErrorMessage("AVM-");
				statusText = statusText + "<p>" + internalErrorMessage + "\n";
			}
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	private class HardwareFlashFailureMode extends AbstractMode {
		private final String STATUS_TEMPLATE = "The flash to hardware failed.\nThis problem can be caused by any of the following\nconditions:\n<ol>\n<li>\nThe serial cable was disconnected.\n<li>\nThe system electronics was placed in standby mode.\n<li>\nPower was disconnected from the system electronics.\n</ol>\nCorrect the condition and click Try Again.\nIf none of the above conditions is present and you\ncontinue to receive this message, please contact your\nlocal Bose representative\nfor additional support.";
		
		HardwareFlashFailureMode() {
			super(MIC_STATUS_FAILURE_MODE, Arrays.asList(new Object[] {
					m_statusPane,
					m_tryAgainButton,
					m_cancelButton,
				}));
		}
			
		/**
		 * Implementation of <code>Mode.doTryAgain</code>
		 */
		public int doTryAgain() {
			// Try Again reactivates the flash mode, which resets the progress bar and starts a new
			// flash thread.
			return m_hardwareFlashMode.activateMode();
		}

		/**
		 * Implementation of <code>Mode.doCancel</code>
		 */
		public int doCancel() {
			return doWindowClosing();
		}

		/**
		 * Implementation of <code>Mode.doWindowClosing</code>
		 */
		public int doWindowClosing() {
			terminateProcedure(true); 
			disposeDialog();
			return 0;
		}

		/**
		 * Implementation of <code>Mode.activateMode</code>
		 */
		public int activateMode() {
			super.activateMode();
			m_headingLabel.setText("Hardware Flash");
			m_statusIconLabel.setIcon(m_alertIcon);
			String statusText = new StringBuffer().append(m_htmlHeader).append(STATUS_TEMPLATE).toString();
			m_statusPane.setText(statusText);
			packDialog();
			return 0;
		}
	}
	
	/**
	 * Implementation of <code>WindowListener.windowClosing</code>
	 */
	public void windowClosing(WindowEvent e) {
		// The current mode handles the close. Modes without an override ignore it, and the dialog
		// stays open.
		m_currentMode.doWindowClosing();
	}

	/**
	 * Does nothing when no hardware step has created a procedure yet. When asked, the original
	 * settings are restored before the procedure is terminated.
	 */
	private void terminateProcedure(boolean restoreOriginalSettings) {
		if (null != m_procedure) {
			if (restoreOriginalSettings) {
				m_procedure.restoreOriginalSettings();
			}
			m_procedure.terminateProcedure();
		}
	}
	
	private void hardwareCommFailureMessage() {
		// m_errorStatus is printed in the list's own string form, for example [7, 9].
		m_scrollingTextArea.append("\nAuto Volume setup finished prematurely due to a problem communicating with the hardware (exception code " +
				m_errorStatus + "). " +
				"This problem could be caused by:\n" +
				"\n" +
				"1. A disconnected serial cable.\n" +
				"2. The hardware was placed in standby mode.\n" +
				"3. Power was disconnected from the hardware.\n");
	}

	/**
	 * Contract for a wizard screen: its neighbours for Back and Continue, the components it shows,
	 * and one handler for each user action or procedure outcome. The button handlers and
	 * statusChanged ignore the int results.
	 */
	private interface Mode {
		int getModeKey();
		Collection getVisibleComponents();
		void setPreviousMode(Mode mode);
		Mode getPreviousMode();
		void setNextMode(Mode mode);
		Mode getNextMode();
		int doBack();
		int doContinue();
		int doTryAgain();
		int doCancel();
		int doFailureMode();
		int doWindowClosing();
		int doFinish();
		int activateMode();
	}

	/**
	 * Each lazy getter keeps one handler per controller, so repeated initDialog calls attach the
	 * same objects to the new buttons.
	 */
	private ActionListener getBackButtonHandler() {
		if (m_backButtonHandler == null) {
			m_backButtonHandler = new BackButtonHandler();
		}
		return m_backButtonHandler;
	}
	
	private ActionListener getContinueButtonHandler() {
		if (m_continueButtonHandler == null) {
			m_continueButtonHandler = new ContinueButtonHandler();
		}
		return m_continueButtonHandler;
	}
	
	private ActionListener getTryAgainButtonHandler() {
		if (m_tryAgainButtonHandler == null) {
			m_tryAgainButtonHandler = new TryAgainButtonHandler();
		}
		return m_tryAgainButtonHandler;
	}
	
	private ActionListener getCancelButtonHandler() {
		if (m_cancelButtonHandler == null) {
			m_cancelButtonHandler = new CancelButtonHandler();
		}
		return m_cancelButtonHandler;
	}
	
	private ActionListener getFinishButtonHandler() {
		if (m_finishButtonHandler == null) {
			m_finishButtonHandler = new FinishButtonHandler();
		}
		return m_finishButtonHandler;
	}
	
	/**
	 * Each button handler forwards to the matching action of whichever mode is current when the
	 * click happens.
	 */
	private class BackButtonHandler implements ActionListener {
		/**
		 * Implementation of <code>ActionListener.actionPerformed</code>
		 */
		public void actionPerformed(ActionEvent e) {
			m_currentMode.doBack();
		}
	}
	
	private class ContinueButtonHandler implements ActionListener {
		/**
		 * Implementation of <code>ActionListener.actionPerformed</code>
		 */
		public void actionPerformed(ActionEvent e) {
			m_currentMode.doContinue();
		}
	}
	
	private class TryAgainButtonHandler implements ActionListener {
		/**
		 * Implementation of <code>ActionListener.actionPerformed</code>
		 */
		public void actionPerformed(ActionEvent e) {
			m_currentMode.doTryAgain();
		}
	}
	
	private class CancelButtonHandler implements ActionListener {
		/**
		 * Implementation of <code>ActionListener.actionPerformed</code>
		 */
		public void actionPerformed(ActionEvent e) {
			m_currentMode.doCancel();
		}
	}
	
	private class FinishButtonHandler implements ActionListener {
		/**
		 * Implementation of <code>ActionListener.actionPerformed</code>
		 */
		public void actionPerformed(ActionEvent e) {
			m_currentMode.doFinish();
		}
	}
	
	/**
	 * Formats milliseconds as minutes and seconds. The minutes part is left out when zero, and
	 * leftover milliseconds are dropped. For example, 125000 gives 2 minutes 5 seconds, 61000
	 * gives 1 minute 1 second, and 999 gives 0 seconds.
	 */
	static String millisecsToString(int millisecs) {
	    int minutes = millisecs / (60*1000);
	    // The remainder after whole minutes, in whole seconds.
	    int seconds = (millisecs - (minutes * 60 * 1000)) / 1000;
	    String minutesStr;
	    if (0 == minutes) {
	        minutesStr = "";
	    } else {
	        minutesStr = minutes + " ";
	        if (1 == minutes) {
	            minutesStr = minutesStr + ("minute");
	        } else {
	            minutesStr = minutesStr + ("minutes");
	        }
	        minutesStr = minutesStr + " ";
	    }
	    String secondsStr = seconds + " ";
	    // Singular only for exactly 1. Zero uses the plural.
	    if (1 == seconds) {
	        secondsStr = secondsStr + ("second");
	    } else {
	        secondsStr = secondsStr + ("seconds");
	    }
	    return minutesStr + secondsStr;
	}
}

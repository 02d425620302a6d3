/*
 * Turns status events from a stepped Check-Line procedure into updates on a modal dialog: the
 * progress bar, time labels, a console text area and a final colored result line. The constructor
 * gathers the dialog's widgets and attaches the button handler, and the procedure then drives
 * statusChanged with a sequence of codes. A BEGINNING code resets the per-run flags and shows the
 * dialog. Step codes append console text, and error codes only set flags. DONE reads those flags
 * to pick one result message. The single button requests cancellation through the monitor while
 * the procedure runs, and hides the dialog afterwards.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.products.elvis.proxy.ElvisCheckLineStatus;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureMonitor;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeListener;
import com.tellalin.pro.ui.UIUtilities;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;
import javax.swing.text.PlainDocument;

/**
 * This is the Check-Line dialog controller.
 * This class acts as an interface between the
 *  underlying CheckLineDialog and the stepped Check-Line procedure.
 */
class CheckLineDialogController implements SteppedProcedureStatusChangeListener
{
	/**
	 * This is the dialog object.
	 */
	private CheckLineDialog m_dialog;

	private JPanel m_modeDeckPanel;

	private JPanel m_runningModePanel;
	private JPanel m_highImpedanceModePanel;
	private JPanel m_lowImpedanceModePanel;
	private CardLayout m_modeDeckCardLayout;

	private JPanel m_stepsAndCheckMarksPanel;
	private JProgressBar m_progressBar;

	private AbstractButton m_cancelOrFinishButton;

	private JLabel m_timeHeadingLabel;
	private JLabel m_timeLabel;

	private JLabel m_resultHeadingLabel;
	private JLabel m_resultLabel;
	private JLabel m_failureActionLabel;

	/**
	 * This is the model for the progress bar.
	 */
	private BoundedRangeModel m_progressBarModel;

	/**
	 * This is the power load model for the zone.
	 */
	private PowerLoadUIModel m_powerLoadModel;

	private ActionListener m_cancelOrFinishButtonHandler;
	private JTextArea m_textArea;

	private JPanel m_procStepsDeckPanel;
	private CardLayout m_procStepsDeckCardLayout;

	private SteppedProcedureMonitor m_cancelHandler;
	/**
	 * Set to true on BEGINNING and back to false on DONE; the button handler reads it to decide
	 * between cancelling and closing.
	 */
	private boolean m_procedureIsRunning;

	private Date m_startDate;

	/**
	 * Per-run flags, all reset on BEGINNING; the error flags are written by error status codes and
	 * read only when DONE arrives, so a failure in mid-run is reported once at the end.
	 */
	private boolean m_firstTimeIncrementingGain;
	private boolean m_firstTimeAcquiringImpedance;
	private boolean m_errorOccurred;
	private boolean m_voltageIsTooLow;
	private boolean m_currentIsTooLow;
	private boolean m_currentIsZero;
	/**
	 * Zero means no hardware exception this run; otherwise it holds the most recent code in the
	 * hardware-exception range, since a later one overwrites an earlier one.
	 */
	private int m_hardwareExceptionStatus;
	private boolean m_cancelled;

	/**
	 * This constructor gets the parent frame from the BML parser,
	 *  creates the Check-Line dialog, retrieves the various constituent
	 *  Swing objects and attaches the button handler.
	 */
	public CheckLineDialogController(
		SteppedProcedureMonitor cancelHandler)
	{
		// Used only by the button handler, to send a cancel request back to the running procedure.
		m_cancelHandler = cancelHandler;
		BmlParser theBmlParser = BmlParser.theInstance();

		/**
		 * This is the frame for the dialog.
		 */
		JFrame parentFrame = (JFrame) theBmlParser.lookupObject("priscilla.frame");

		m_dialog = new CheckLineDialog(parentFrame);
		// Because the dialog is modal, setVisible(true) in the BEGINNING case does not return
		// until the dialog is hidden.
		m_dialog.setModal(true);

		m_modeDeckPanel = m_dialog.getModeDeckPanel();
		m_modeDeckCardLayout = m_dialog.getModeDeckCardLayout();

		m_runningModePanel = m_dialog.getRunningModePanel();
		m_highImpedanceModePanel = m_dialog.getHighImpedanceModePanel();
		m_lowImpedanceModePanel = m_dialog.getLowImpedanceModePanel();

		m_stepsAndCheckMarksPanel = m_dialog.getStepsAndCheckMarksPanel();
		m_progressBar = m_dialog.getProgressBar();
		// A DefaultBoundedRangeModel starts with range 0 to 100, so percentDone from the events
		// can be stored without scaling.
		m_progressBarModel = new DefaultBoundedRangeModel();
		m_progressBar.setModel(m_progressBarModel);

		m_timeHeadingLabel = m_dialog.getTimeHeadingLabel();
		m_timeLabel = m_dialog.getTimeLabel();

		m_resultHeadingLabel = m_dialog.getResultHeadingLabel();
		m_resultLabel = m_dialog.getResultLabel();
		m_failureActionLabel = m_dialog.getFailureActionLabel();

		m_cancelOrFinishButton = m_dialog.getCancelOrFinishButton();
		m_textArea = m_dialog.getCheckLineConsoleTextArea();

		m_procStepsDeckPanel = m_dialog.getProcStepsDeckPanel();
		m_procStepsDeckCardLayout = m_dialog.getProcStepsDeckCardLayout();

		// The handler is created lazily and cached, so this registers one shared instance.
		m_cancelOrFinishButton.addActionListener(getCancelOrFinishButtonHandler());

	}	// CheckLineDialogController


	/**
	 * Method for the SteppedProcedureStatusChangeListener interface
	 * Change the status information displayed on the dialog box.
	 *
	 * @param event com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent
	 */
	public void statusChanged(SteppedProcedureStatusChangeEvent event)
	{
		int status = 0;

		status = event.getStatus();
		int percentDone = event.getPercentDone();
		// Values above 100 are clamped to 100. Zero or negative values leave the bar at its
		// previous value, except that status 1 starts it at zero.
		if (percentDone > 100) {
			m_progressBarModel.setValue(100);
		}
		else if (percentDone > 0) {
			m_progressBarModel.setValue(percentDone);
		}
		// Every status overwrites the time label with the remaining time; DONE later replaces it
		// with the total elapsed time.
		m_timeLabel.setText(millisecsToString(event.getTimeRemaining()));

		switch(status) {
		case ElvisCheckLineStatus.BEGINNING:
			m_timeHeadingLabel.setText("Estimated time remaining:");
			m_resultHeadingLabel.setText("");
			m_resultLabel.setText("");
			m_resultLabel.setForeground(Color.black);
			m_failureActionLabel.setText("");
			// Recorded so that DONE can compute the total test time.
			m_startDate = new Date();
			if (percentDone <= 0) {
				m_progressBarModel.setValue(0);
			}

			// A fresh document discards the console text left from a previous run in the same
			// dialog.
			m_textArea.setDocument(new PlainDocument());

			// These flags let repeated gain and impedance statuses print their heading once and
			// then a dot per repeat.
			m_firstTimeIncrementingGain = true;
			m_firstTimeAcquiringImpedance = true;

			// Window closing is ignored while the test runs, so the Cancel button is the only way
			// to interrupt it; DONE turns closing back on.
			m_dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			m_errorOccurred = false;
			m_currentIsTooLow = false;
			m_voltageIsTooLow = false;
			m_currentIsZero = false;
			m_hardwareExceptionStatus = 0;
			m_cancelled = false;

			// Every reset and the "Cancel" caption must be in place before setVisible, because for
			// a modal dialog that call blocks until the dialog is hidden.
			m_dialog.pack();
			UIUtilities.centerOnScreen(m_dialog);
			m_cancelOrFinishButton.setText("Cancel");
			m_procedureIsRunning = true;
			m_dialog.setVisible(true);

			break;
		case ElvisCheckLineStatus.ACQUIRING_HARDWARE_STATE:
			m_textArea.append("Saving hardware settings ...");
			break;
		case ElvisCheckLineStatus.ACQUIRED_HARDWARE_STATE:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.DISABLING_HARDWARE_CONTROLS:
			m_textArea.append("Preparing hardware for test ...");
			break;
		case ElvisCheckLineStatus.DISABLED_HARDWARE_CONTROLS:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.MUTING_OUTPUT_SIGNAL:
			m_textArea.append("Muting output ...");
			break;
		case ElvisCheckLineStatus.MUTED_OUTPUT_SIGNAL:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.SETTING_EQS:
			m_textArea.append("Setting room and output trim EQs ...");
			break;
		case ElvisCheckLineStatus.SET_EQS:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.INITIATING_PINK_NOISE_SOURCE:
			m_textArea.append("Initiating pink noise ...");
			break;
		case ElvisCheckLineStatus.INITIATED_PINK_NOISE_SOURCE:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.ROUTING_PINK_NOISE_SOURCE:
			m_textArea.append("Routing pink noise to output ...");
			break;
		case ElvisCheckLineStatus.ROUTED_PINK_NOISE_SOURCE:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.UNMUTING_OUTPUT_SIGNAL:
			m_textArea.append("Unmuting output and initializing output gain ...");
			break;
		case ElvisCheckLineStatus.UNMUTED_OUTPUT_SIGNAL:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.INCREMENTING_OUTPUT_GAIN:
			// For example, three INCREMENTING events followed by INCREMENTED produce "Adjusting
			// output gain ..... done." on one line.
			if (m_firstTimeIncrementingGain) {
				m_textArea.append("Adjusting output gain ...");
				m_firstTimeIncrementingGain = false;
			}
			else {
				m_textArea.append(".");
			}
			break;
		case ElvisCheckLineStatus.INCREMENTED_OUTPUT_GAIN:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.ACQUIRING_IMPEDANCE:
			if (m_firstTimeAcquiringImpedance) {
				m_textArea.append("Measuring speaker line impedance ...");
				m_firstTimeAcquiringImpedance = false;
			}
			else {
				m_textArea.append(".");
			}
			break;
		case ElvisCheckLineStatus.ACQUIRED_IMPEDANCE:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.RESTORING_HARDWARE_SETTINGS:
			m_textArea.append("Restoring hardware settings ...");
			break;
		case ElvisCheckLineStatus.RESTORED_HARDWARE_SETTINGS:
			m_textArea.append(" done.\n");
			break;
		case ElvisCheckLineStatus.VOLTAGE_IS_TOO_LOW:
			// The error statuses only record which failure occurred and end the current console
			// line; the explanatory message is chosen at DONE.
			m_errorOccurred = true;
			m_voltageIsTooLow = true;
			m_textArea.append("\n");
			break;
		case ElvisCheckLineStatus.CURRENT_IS_TOO_LOW:
			m_errorOccurred = true;
			m_currentIsTooLow = true;
			m_textArea.append("\n");
			break;
		case ElvisCheckLineStatus.CURRENT_IS_ZERO:
			m_errorOccurred = true;
			m_currentIsZero = true;
			m_textArea.append("\n");
			break;
		case ElvisCheckLineStatus.DONE:
			{
			m_resultHeadingLabel.setText("Result:");

			Date currentDate = new Date();
			// Elapsed time is in milliseconds narrowed to int, so a run that started 95,000 ms ago
			// shows "1 minute 35 seconds".
			int timeElapsed = (int) (currentDate.getTime() - m_startDate.getTime());

			m_timeHeadingLabel.setText("Total test time:");
			m_timeLabel.setText(millisecsToString(timeElapsed));

			// Closing is allowed again and the button becomes "Finish", so the handler now hides
			// the dialog instead of cancelling.
			m_dialog.setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
			m_procedureIsRunning = false;
			m_cancelOrFinishButton.setText("Finish");
			m_textArea.append("\n");
			// A cancelled run returns here, keeping the "CANCELLED" result set by the CANCELLED
			// status and also skipping the power model update below.
			if (m_cancelled) {
				return;
			}
			else
			if (m_hardwareExceptionStatus != 0) {
				hardwareCommFailureMessage();
			}
			else
			if (m_voltageIsTooLow) {
				lowVoltageMessage();
			}
			else
			if (m_currentIsTooLow) {
				immeasurablyHighImpedanceMessage();
			}
			else
			if (m_currentIsZero) {
				zeroImpedanceBugMessage();
			}
			else
			if (null != m_powerLoadModel) {
				// The success message is shown only when a power load model has been assigned
				// through setModel.
				goodImpedanceMessage();
			}
			if (m_powerLoadModel != null) {
				// After any error, both the actual power and the actual load on the model are set
				// to -1.0.
				if (m_errorOccurred) {
					m_powerLoadModel.setActualPower(-1.0);
					m_powerLoadModel.setActualLoad(-1.0);
				}
			}
			break;
		}
		case ElvisCheckLineStatus.CANCELLED:
			// Only the console and the result label change here; the button stays "Cancel" and
			// closing stays disabled until a DONE status arrives.
			m_textArea.append("\nCheck-Line Test cancelled.\n");
			m_resultHeadingLabel.setText("Result:");
			m_resultLabel.setText("CANCELLED");
			m_cancelled = true;
			break;
		default:
			// Codes 1000-1999 report hardware communication failures
			if ((status >= ElvisCheckLineStatus.HARDWARE_EXCEPTION_MIN) && (status <= ElvisCheckLineStatus.HARDWARE_EXCEPTION_MAX)) {
				m_errorOccurred = true;
				m_hardwareExceptionStatus = status;
				m_textArea.append("\n");
			}
			else {
				m_textArea.append("\nUnrecognized status code: " + status + "\n");
			}
			break;
		}
	}	// statusChanged


	/**
	 * Assign a power load model to this controller.
	 *
	 * @param model PowerLoadUIModel
	 */
	public void setModel(PowerLoadUIModel model) 
	{
		// The model is needed at DONE: the success message and the -1.0 reset depend on it, and
		// the high-impedance message reads its minimum check-line power.
		m_powerLoadModel = model;
	}	//	setModel


	/**
	 * Display a message describing an immeasurably high impedance condition
	 *  and what to do about it.
	 */
	private void immeasurablyHighImpedanceMessage() {
		m_resultHeadingLabel.setText("Result:");
		m_resultLabel.setText("HIGH IMPEDANCE DETECTED (see above)");
		m_resultLabel.setForeground(Color.red);
		// Reads the minimum power from m_powerLoadModel, so a model must be assigned before this
		// message is shown.
		m_textArea.append(
				"\n\nThe Check-Line Test detected a problem that could be due to\n\n" +
			"1. an open on the speaker line,\n" +
			"2. fewer speakers than expected connected in the zone,\n" +
			"3. installed speakers tapped lower than expected\n    (e.g, tapped for 100V instead of 70V), or\n" +
			"4. trying to measure a zone with less than " + m_powerLoadModel.getMinCheckLinePower() +
			" watts.\n");
	}	// immeasurablyHighImpedanceMessage


	/**
	 * Display a message warning of zero impedance bug.
	 */
	private void zeroImpedanceBugMessage() {
		m_resultHeadingLabel.setText("Result:");
		m_resultLabel.setText("TEST FAILED (see above)");
		m_resultLabel.setForeground(Color.red);
		m_textArea.append(
				"\n\nThe Check-Line test failed. This can be caused by\n\n " +
			"1. an average current reading of zero amps, or\n" +
			" 2. an amplifier failure.\n\n" +
			"Please contact your local Bose representative for additional support.\n");
	}	// zeroImpedanceBugMessage


	/**
	 * Display a message declaring a good speaker line.
	 */
	private void goodImpedanceMessage()
	{
		m_resultHeadingLabel.setText("Result:");
		m_resultLabel.setText("NO PROBLEM DETECTED");
		m_resultLabel.setForeground(Color.green.darker());
		m_textArea.append(
			"\n\nThe Check-Line test did not detect any problems.\n");
	}


	/**
	 * Display a message about checking the speakers for low impedance.
	 */
	private void lowVoltageMessage() {
		m_resultHeadingLabel.setText("Result:");
		m_resultLabel.setText("LOW IMPEDANCE DETECTED (see above)");
		m_resultLabel.setForeground(Color.red);
		m_textArea.append(
			"\n\nThe Check-Line Test detected a problem that could be due to\n\n" +
			"1. a short on the speaker line,\n" +
			"2. a partial short,\n" +
			"3. a low impedance speaker,\n" +
			"4. an incorrectly tapped speaker (e.g., tapped for low impedance\n    such as 8 ohms), or\n"
			+ "5. a damaged amplifier channel (see Error Log).\n\nAny of the above conditions can put the amplifier into Protect Mode.\n"
		);
	}	// lowVoltageMessage


	/**
	 * Display a message about a check-line communication problem.
	 */
	private void hardwareCommFailureMessage() {
		m_resultHeadingLabel.setText("Result:");
		m_resultLabel.setText("H/W COMM FAILURE - See details above.");
		m_resultLabel.setForeground(Color.red);
		String hardwareExceptionText;
		// Turns the stored exception code into a short phrase for the log line only. The console
		// text that follows is the same for every code.
		switch (m_hardwareExceptionStatus) {
		case ElvisCheckLineStatus.HARDWARE_DSP_AGC_WRITE_EXCEPTION: hardwareExceptionText = "unable to set source leveling"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_DEQ_WRITE_EXCEPTION: hardwareExceptionText = "unable to set dynamic EQ"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_LIMITER_WRITE_EXCEPTION: hardwareExceptionText = "unable to set limiter"; break;
		case ElvisCheckLineStatus.HARDWARE_ROUTE_EXCEPTION: hardwareExceptionText = "unable to route pink noise"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_MUTE_EXCEPTION: hardwareExceptionText = "unable to mute output"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_POSTGAIN_WRITE_EXCEPTION: hardwareExceptionText = "unable to set output gain"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_NOISE_EXCEPTION: hardwareExceptionText = "unable to turn on pink noise"; break;
		case ElvisCheckLineStatus.HARDWARE_AMPLIFIER_READ_EXCEPTION: hardwareExceptionText = "unable to read voltage and current"; break;
		case ElvisCheckLineStatus.HARDWARE_AV_ENABLE_WRITE_EXCEPTION: hardwareExceptionText = "unable to disable auto volume"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_ROOM_EQ_WRITE_EXCEPTION: hardwareExceptionText = "unable to set room EQ"; break;
		case ElvisCheckLineStatus.HARDWARE_DSP_COMP_WRITE_EXCEPTION: hardwareExceptionText = "unable to set compressor"; break;
		case ElvisCheckLineStatus.HARDWARE_RESTORE_EXCEPTION: hardwareExceptionText = "unable to restore hardware settings"; break;
		default: hardwareExceptionText = ""; break;
		}
		// The separator is added only for a known code. For example, a route exception prints
		// "Check Line comm failure: <code> - unable to route pink noise", while an unlisted code
		// prints just the number.
		if (!hardwareExceptionText.equals("")) {
			hardwareExceptionText = " - " + hardwareExceptionText;
		}
		System.out.println("Check Line comm failure: " + m_hardwareExceptionStatus + hardwareExceptionText);
		m_textArea.append(
			"A hardware communication problem was detected. This could be caused by any of the following conditions:\n\n" +
			"1. The serial cable was disconnected.\n" +
			"2. The system electronics was placed in standby mode.\n" +
			"3. Power was disconnected from the system electronics.\n\n" +
			"Correct the condition and try running the the Check-Line Test again. If none of the above conditions is present " +
			"and you continue to receive this message, please contact your local Bose representative for additional support."
		);

	}	// hardwareCommFailureMessage


	/**
	 * Lazily creates the handler on first use and returns the same instance afterwards.
	 */
	private ActionListener getCancelOrFinishButtonHandler() {
		if (m_cancelOrFinishButtonHandler == null) {
			m_cancelOrFinishButtonHandler = new CancelOrFinishButtonHandler();
		}
		return m_cancelOrFinishButtonHandler;
	}


	private class CancelOrFinishButtonHandler implements ActionListener {

		public void actionPerformed(ActionEvent e)
		{
			// While running, the button only asks the procedure to cancel and changes no state
			// itself; the procedure's later CANCELLED and DONE statuses update the dialog.
			if (m_procedureIsRunning) {
				m_textArea.append("\nCancel requested.\n");
				m_cancelHandler.requestStatusChange(ElvisCheckLineStatus.CANCEL_REQUEST);
			}
			else {
				m_dialog.setVisible(false);
			}
		}

	}	// CancelOrFinishButtonHandler



	/**
	 * Integer division truncates toward zero, so partial seconds are dropped. For example, 61,500
	 * ms gives 1 minute and (61,500 - 60,000) / 1000 = 1 second, and the result is "1 minute 1
	 * second".
	 */
	private static String millisecsToString(int millisecs) {
		int minutes = millisecs / 60000;
		int seconds = (millisecs - (minutes * 60000)) / 1000;

		String minutesStr;
		// The minutes part is left out when it is zero, but seconds are always shown, so 500 ms
		// becomes "0 seconds". A negative input such as -1500 gives "-1 seconds".
		if (0 == minutes) {
			minutesStr = "";
		}
		else {
			minutesStr = minutes + " ";
			if (1 == minutes) {
				minutesStr = minutesStr + "minute";
			}
			else {
				minutesStr = minutesStr + "minutes";
			}
			minutesStr = minutesStr + " ";
		}

		String secondsStr = seconds + " ";
		// Singular wording is used only for exactly one; zero and every other count take the
		// plural.
		if (1 == seconds) {
			secondsStr = secondsStr + "second";
		}
		else {
			secondsStr = secondsStr + "seconds";
		}

		return minutesStr + secondsStr;
	}	// millisecsToString

}	// class CheckLineDialogController

/*
 * Finds and prepares the attached audio processor on a background thread while a non-modal status
 * dialog shows a running log and a progress bar. visit(HardwareDetector) shows the dialog and
 * starts HardwareDetectorAgent. The agent opens a connection, falling back to a modal port chooser
 * when that fails, and checks DSP and host firmware against ranges read from the resource manager.
 * It then powers on the first open connection, reads its design file, picks an amplifier, disables
 * zone controls and configures each open connection. HardwareConnectionEventHandler turns
 * connection events into log lines and progress steps, and append hands every log write to the
 * Swing event thread. Firmware that is too new, or old DSP code, ends the application after a
 * dialog; old host code offers an upload, and the design file read before the upload is kept in
 * preHostCodeUpgradeBusinessModel and flashed back at the end of the run.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.comm.CommConstants;
import com.tellalin.pro.graceland.GracelandApplication;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.UploadVisitor;
import com.tellalin.pro.priscilla.proxy.ElvisProxyFacade;
import com.tellalin.pro.priscilla.setup.SetupHardwareFacade;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.ui.UIUtilities;
import com.tellalin.pro.util.MultiFieldVersion;
import com.tellalin.pro.util.MultiFieldVersionRange;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class HardwareDetectorVisitor
                implements Visitor, CommConstants
{
	/*
		Tasks:
		- Power on the hardware
		- Get the design file from the hardware
		- Find the amplifier
		- Configure the hardware
		- Disable zone controls
		- Show any upgrade dialogs
		- Exit the application if incompatible firmware is found
	*/

    private SetupHardwareFacade setupHardwareFacade;
    
    /**
     * Used to unregister the previous run's processor connections and handed to the design file
     * and configuration visitors.
     */
    private ElvisProxyFacade proxyFacade;
	
	/**
	 * Current design model; setBusinessModel replaces it with the model read from the hardware,
	 * and the agent adds the default processor to it when no amplifier is found.
	 */
	private BusinessModel businessModel;

	/**
	 * Filled by the Upgrade button handler from the hardware before the host code upload. While it
	 * is non-null the agent uses it instead of reading the design file, skips the configuration
	 * loop and flashes it back. It is cleared at the end of every run and whenever an upload or a
	 * host code read fails.
	 */
	private BusinessModel preHostCodeUpgradeBusinessModel;

	/**
	 * True while an upload thread is running; handleOldHostCodeCondition polls it, and a
	 * successful upload or the canceller sets it false. A failed upload leaves it true, so the
	 * agent keeps waiting while the dialog is shown again.
	 */
	boolean upgradingHostCode;
	
	/**
	 * Receives the connection array and the selected device at the end of each run.
	 */
	private SetupHardwareModel setupHardwareModel;
  
	/**
	 * Created lazily by getHardwareConnectionListener, so every add and remove call passes the
	 * same instance.
	 */
	private HardwareConnectionListener hardwareConnectionListener;

	// Inner Visitors
	
	private HardwarePowerOnVisitor hardwarePowerOnVisitor;
	private HardwareDesignFileVisitor hardwareDesignFileVisitor;
	private HardwareConfigurationVisitor hardwareConfigurationVisitor;
	private HardwareSearchVisitor hardwareSearchVisitor;
	private UploadVisitor uploadVisitor;
	private HardwareZoneControlsEnableVisitor hardwareZoneControlsEnableVisitor;
	/**
	 * Holds the DSP and host version ranges registered by setValidFirmwareVersionRange before each
	 * check.
	 */
	FirmwareVersionCheckVisitor firmwareVersionCheckVisitor;
	
	/**
	 * When false, the agent takes the first amplifier in the design file instead of running
	 * hardwareSearchVisitor; the constructor sets it false.
	 */
	private boolean enableHardwareSearchVisitor;

	/**
	 * Raw Vector of HardwareConnection. Each run unregisters and clears the previous contents,
	 * then adds the one processor connection if it started.
	 */
	Vector hardwareConnections = new Vector();


	/**
	 * Non-modal status dialog, built on the first visit and reused on later visits.
	 */
	JDialog popupDialog = null;

	/**
	 * Modal port chooser, built on the first connection failure and reused after that.
	 */
	JDialog portChooserDialog = null;

	/**
	 * Status log; it is written only through append, on the event thread.
	 */
	JTextArea textArea = null;

	JFrame mainFrame = null;

	JScrollPane textScrollPane = null;

	/**
	 * Vertical scroll bar of textScrollPane, moved to its maximum after each append so the newest
	 * line stays in view.
	 */
	JScrollBar textScrollBar = null;

	/**
	 * Hidden by lookupObjects; only the OK button closes the status dialog.
	 */
	JButton cancelButton = null;

	JButton okButton = null;

	/**
	 * Runs from 0 to 100: the agent sets milestones at 0, 10, 20, 50 and 100, and the event
	 * handler adds steps in between.
	 */
	JProgressBar progressBar = null;

	JPanel mainDialogPanel = null;

	JPanel portChooserPanel = null;

	JPanel softwareUpdatePanel = null;

	/**
	 * Each COM button's listener sets commChannelId to its own port.
	 */
	AbstractButton com1Button = null;

	AbstractButton com2Button = null;

	AbstractButton com3Button = null;

	AbstractButton com4Button = null;

	/**
	 * Sets tryingPort true, then hides the chooser so the agent's connect loop retries.
	 */
	JButton tryAgainButton = null;

	/**
	 * Hides the chooser with tryingPort false, which ends the connect loop without a connection.
	 */
	JButton cancelTryButton = null;

	JLabel portBodyTextLabel = null;

	/**
	 * Starts as no channel; each run clicks com1Button, which sets port 1 before the first
	 * attempt.
	 */
	int commChannelId = COMM_CHANNEL_ID_NONE;

	/**
	 * Config range is 40/n, design file 25 and amplifier search 5, so these steps together fill 20
	 * to 90 on the progress bar.
	 */
	int progressBarConfigRange = 0;

	int progressBarDesignFileRange = 0;

	int progressBarAmpSearchRange = 0;

	GracelandApplication application = null;

	// Resource handling
	
	ResourceManager theResourceManager;

	/**
	 * Volatile because the chooser buttons write it on the event thread while the agent thread
	 * reads it in its loop condition.
	 */
	volatile boolean tryingPort;

	/**
	 * Reset at the start of each run and set when the design file visit fails or the pre-upgrade
	 * read throws; it triggers the warning dialog at the end of the run.
	 */
	boolean corruptHardwareDesignFile;

	/**
	 * Keeps the collaborators and builds the inner visitors. The search and upload visitors are
	 * supplied by the caller, while the rest are created here.
	 */
	public HardwareDetectorVisitor(BusinessModel businessModel,
                                     SetupHardwareFacade setupHardwareFacade,
                                     ElvisProxyFacade proxyFacade,
                                     SetupHardwareModel setupHardwareModel,
                                     HardwareSearchVisitor hardwareSearchVisitor,
                                     UploadVisitor uploadVisitor,
                                     JFrame mainFrame,
                                     GracelandApplication application)
	{
		this.setupHardwareFacade = setupHardwareFacade;
		this.proxyFacade = proxyFacade;
		this.businessModel = businessModel;
		this.setupHardwareModel = setupHardwareModel;
		this.mainFrame = mainFrame;
		this.hardwareConnectionListener = null;
		this.application = application;

		theResourceManager = ResourceManager.theInstance();
		
		hardwareDesignFileVisitor = new HardwareDesignFileVisitor(proxyFacade);
		hardwarePowerOnVisitor = new HardwarePowerOnVisitor();
		hardwareConfigurationVisitor = new HardwareConfigurationVisitor(businessModel,proxyFacade);
		this.hardwareSearchVisitor = hardwareSearchVisitor;
		this.uploadVisitor = uploadVisitor;
		hardwareZoneControlsEnableVisitor = new HardwareZoneControlsEnableVisitor();
		firmwareVersionCheckVisitor = new FirmwareVersionCheckVisitor();

		enableHardwareSearchVisitor = false;

		// lookupObjects must run first because hookupObjects attaches listeners to the buttons it
		// fetches.
		lookupObjects();
		hookupObjects();
	}

	//
	// Inner class: HardwareDetectorAgent
	//

	private class HardwareDetectorAgent
		implements Runnable
	{
		private HardwareDetector hardwareDetector;
		/**
		 * Stays null unless a connection started; this decides at the end of the run whether a
		 * device is selected or the dialog is retitled.
		 */
		private HardwareConnection firstHardwareConnection = null;

		HardwareDetectorAgent(HardwareDetector hardwareDetector)
		{
			this.hardwareDetector = hardwareDetector;
		}

		/**
		 * Runs the whole detection in order: connect, check firmware, set up the first connection,
		 * configure, publish connections, restore any upgraded configuration, then warn about a
		 * corrupt design file.
		 */
		public void run()
		{
			HardwareDetectorVisitor.this.corruptHardwareDesignFile = false;

			// doClick fires com1Button's listener, so every run starts with port 1 selected and
			// commChannelId set to it.
			if (com1Button != null)
			{
				com1Button.doClick();
			}

			// The proxy facade drops the previous run's device and proxy system before the list
			// that refers to them is cleared.
			for(int i = 0; i < hardwareConnections.size(); i++)
			{
				HardwareConnection hardwareConnection =
					(HardwareConnection)hardwareConnections.get(i);

				if(hardwareConnection instanceof BoseFS4PoweredProcessorConnection)
				{
					proxyFacade.unregister(
						(BoseFS4PoweredProcessor)((BoseFS4PoweredProcessorConnection)hardwareConnection).getDevice(),
						((BoseFS4PoweredProcessorConnection)hardwareConnection).getProxySystem() );
				}
			}

			progressBar.setValue(0);
			hardwareConnections.clear();
			
			AmplifierFactory theAmplifierFactory = AmplifierFactory.theInstance();
			progressBar.setValue(10);

			// The factory builds the processor from a model name string; the cast assumes it
			// returns that processor type.
			BoseFS4PoweredProcessor elvis =
				(BoseFS4PoweredProcessor)theAmplifierFactory.createAmplifier("Bose FreeSpace E4 Series II");
			
			BoseFS4PoweredProcessorConnection elvisConnection = (BoseFS4PoweredProcessorConnection)HardwareConnectionFactory.
				createHardwareConnection(elvis);

			elvisConnection.setCommChannelId(commChannelId);
			// The listener is attached before the first start so the connect attempt writes
			// "trying to connect" text to the log.
			elvisConnection.addHardwareConnectionListener(getHardwareConnectionListener());

			{
				// Example: port 1 fails, the chooser opens, the user picks COM3 and presses Try
				// Again. tryingPort becomes true, the loop repeats with channel 3, and it exits
				// once isStarted is true. Any close of the chooser other than Try Again leaves
				// tryingPort false and ends the loop with no connection.
				boolean firstTime = true;
				do
				{
					try
					{
						// On a retry the user may have chosen another port, so the channel is
						// applied again before the connection restarts.
						if (!firstTime)
						{
							elvisConnection.setCommChannelId(commChannelId);
						}
						// Closing first makes each attempt start from a closed connection,
						// including a half-open one left by a failed start.
						elvisConnection.close();
						elvisConnection.start();
					}
					catch ( HardwareConnectionException hce )
					{
						if ( firstTime )
						{
							firstTime = false;
						}
						if (portChooserDialog == null)
						{
							portChooserDialog = createPortChooserDialog();
						}

						// modal; blocks until the user picks a port or cancels
						tryingPort = false;
						portChooserDialog.show();
					}

				}
				// Continue to try indefinitely if the user is clicking the try button
				while ( tryingPort && !elvisConnection.isStarted() );
			}

			// Both ranges must be registered before the check visitor runs; each reads its bounds,
			// inclusive flags and field mask from resource keys.
			setValidFirmwareVersionRange(FirmwareVersionType.DSP_VERSION,
													  "status.E4DSP.minVersion", "status.E4DSP.maxVersion",
													  "status.E4DSP.minVersionIsInclusive", "status.E4DSP.maxVersionIsInclusive",
													  "status.E4DSP.versionRangeCheckMask");
			setValidFirmwareVersionRange(FirmwareVersionType.HOST_VERSION,
													  "status.E4Host.minVersion", "status.E4Host.maxVersion",
													  "status.E4Host.minVersionIsInclusive", "status.E4Host.maxVersionIsInclusive",
													  "status.E4Host.versionRangeCheckMask");

			try
			{
				append(" - " + theResourceManager.getStringNoCatch("status.dialog.versionCheckStarting")+" "); 
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot")+" "); 
				// On success only OK is logged. A too-old or too-new exception picks the handling
				// path below, and a plain HardwareConnectionException is ignored, so isStarted
				// alone decides what follows.
				elvisConnection.accept(firmwareVersionCheckVisitor);
				append(theResourceManager.getStringNoCatch("status.dialog.OK")+"\n");
			}
			catch(FirmwareVersionTooOldException fvtooe)
			{
				FirmwareVersion oldVersion = fvtooe.getVersion();
				MultiFieldVersionRange range = fvtooe.getVersionRange();
				System.out.println(
					"Host firmware is too old; found: " + fvtooe.getVersionType() +
					" " + fvtooe.getVersion() +
					", expected: " +
					(range.getMinVersionIsInclusive() ? ">= " : "> ") +
					range.getMinVersion() );
				append(theResourceManager.getStringNoCatch("status.dialog.failed")+"\n");

				FirmwareVersionType versionType = fvtooe.getVersionType();

				// The DSP path never returns because it exits the application. The host path
				// returns after an upload finishes or after the new host code cannot be read.
				if ( versionType == FirmwareVersionType.DSP_VERSION )
				{
					handleOldDSPCodeCondition( oldVersion, elvisConnection );
				}
				else if ( versionType == FirmwareVersionType.HOST_VERSION )
				{
					handleOldHostCodeCondition( oldVersion, elvisConnection );
				}
				

				elvisConnection.removeHardwareConnectionListener(getHardwareConnectionListener());
			}
			catch(FirmwareVersionTooNewException fvtooe)
			{
				FirmwareVersionType versionType = fvtooe.getVersionType();
				MultiFieldVersionRange range = fvtooe.getVersionRange();
				System.out.println(
					"Firmware is too new; found " + fvtooe.getVersionType() + ": " + fvtooe.getVersion() +
					", expected: " +
					(range.getMaxVersionIsInclusive() ? "<= " : "< ") +
					range.getMaxVersion() );
				append(theResourceManager.getStringNoCatch("status.dialog.failed")+"\n");
				
				// The dialog is modal, so the agent blocks here until the user closes it, then it
				// shuts down the connection and exits.
				String versionStr = fvtooe.getVersion().toString();
				JDialog dialog = createOutdatedSoftwareDialog( versionStr, versionType );
				dialog.setVisible(true);

				// stop and close connection, and then terminate application
				try
				{
					elvisConnection.stop();
					elvisConnection.close();
				}
				catch (HardwareConnectionException hce)
				{}

				elvisConnection.removeHardwareConnectionListener(getHardwareConnectionListener());
				System.exit( 0 );
			}
			catch(HardwareConnectionException hce)
			{}

			// An empty list means no hardware was found, so n is 0 and the power-on, design file
			// and configuration steps are skipped.
			if (elvisConnection.isStarted())
			{
				// open
				hardwareConnections.add(elvisConnection);
			}

			elvisConnection.removeHardwareConnectionListener(getHardwareConnectionListener());

			progressBar.setValue(20);

			// n is read after the add, so it is 1 when the connection started and 0 otherwise.
			int n = hardwareConnections.size();
			progressBarDesignFileRange = 25;
			progressBarAmpSearchRange = 5;
			

			// Power on, get design file, search for devices matching design file lines

			if(n > 0)
			{
				// Only the first connection gets power-on, design file, amplifier and zone control
				// handling.
				firstHardwareConnection =
					(HardwareConnection)hardwareConnections.get(0);

				if(firstHardwareConnection != null)
				{
					firstHardwareConnection.addHardwareConnectionListener(getHardwareConnectionListener());

					// Accept the inner visitor...
					firstHardwareConnection.accept(hardwarePowerOnVisitor);

					BusinessModel designFileBusinessModel;

					// Did we perform a host code upgrade prior to retrieving the design file?
					// If so, then the old business model was saved for us, so use that
					// rather than fetching it again from the hardware.
					if( preHostCodeUpgradeBusinessModel != null )
					{
						// After a host code upgrade the design file read before the upload is
						// reused, because the hardware may no longer hold it.
						designFileBusinessModel = preHostCodeUpgradeBusinessModel;
					}
					else
					{
						firstHardwareConnection.accept(hardwareDesignFileVisitor);
						designFileBusinessModel =
							hardwareDesignFileVisitor.getBusinessModel();
					}

					// A non-null model replaces the current one through setBusinessModel, so the
					// configuration and search visitors also use it from this point.
					if(designFileBusinessModel != null)
					{
						// Got a design file so use it

						// Set local reference to new business model
						setBusinessModel(designFileBusinessModel);

						Amplifier designFileAmplifier = null;

						// businessModel now refers to designFileBusinessModel, so the first
						// amplifier taken below comes from the hardware's design file.
						if(enableHardwareSearchVisitor)
						{
							firstHardwareConnection.accept(hardwareSearchVisitor);
							designFileAmplifier = hardwareSearchVisitor.getAmplifier();
						}
						else
						{
							// Assume the design file amp is good to go
							Amplifier[] designFileAmplifiers =
								businessModel.getSystemConfiguration().getAmplifiers();

							if(designFileAmplifiers != null &&
									designFileAmplifiers.length != 0)
							{
								designFileAmplifier = designFileAmplifiers[0];
							}
						}

						// A matched amplifier becomes the connection's device; otherwise the
						// factory-built processor is added so the model still contains an
						// amplifier.
						if(designFileAmplifier != null)
						{
							firstHardwareConnection.setDevice(designFileAmplifier);
						}
						else
						{
							businessModel.addAmplifier(elvis);
						}

						// The application is told about the model only when one was read from the
						// hardware.
						application.setBusinessModel(designFileBusinessModel);
					}
					else
					{
						// Keep the default values in place

						businessModel.addAmplifier(elvis);

						// Flag the design file as corrupt when the design file visit failed.
						if( ! hardwareDesignFileVisitor.hadSuccessfulVisit() )
						{
							// A visit that succeeded but returned no model counts as "no design
							// file" and is not flagged; only a failed visit sets the flag.
							corruptHardwareDesignFile = true;
						}
					}

					// Matching devices done

					// Accept final visitor
					hardwareZoneControlsEnableVisitor.setEnabled(false);
					// The zone control visitor runs with enabled set false, so zone controls on
					// the first connection are switched off.
					firstHardwareConnection.accept(hardwareZoneControlsEnableVisitor);

					firstHardwareConnection.removeHardwareConnectionListener(getHardwareConnectionListener());

				}
			}

			// The design file and amplifier search ranges sum to 30, so this sets the bar to 50
			// whatever the events added before.
			progressBar.setValue( 20 + progressBarDesignFileRange + progressBarAmpSearchRange);			

			// After an upgrade the configuration loop is skipped, because
			// flashPreHostCodeUpgradeConfig writes the saved configuration instead.
			boolean upgradedHostCode = preHostCodeUpgradeBusinessModel != null;

			if ( !upgradedHostCode )
			{
				if(n > 0)
				{
					// Example: n is 1, so the range is 40 and the loop ends at 50 + 40 = 90 before
					// the bar is set to 100. With n at 0 the previous range is kept and the loop
					// does not run.
					progressBarConfigRange = 40/n;
				}

				for (int i = 0; i < n; i++)
				{
					HardwareConnection hardwareConnection = (HardwareConnection)hardwareConnections.get(i);

					if(hardwareConnection != null)
					{
						hardwareConnection.addHardwareConnectionListener(getHardwareConnectionListener());
						hardwareConnection.accept(hardwareConfigurationVisitor);
						hardwareConnection.removeHardwareConnectionListener(getHardwareConnectionListener());
					}

					// from 50 to 90%
					progressBar.setValue(20 + progressBarDesignFileRange + progressBarAmpSearchRange + (i+1)*progressBarConfigRange);
				}

				progressBar.setValue(100);
			}

			// Scrolls to the bottom so the last log line is in view when detection ends.
			textScrollBar.setValue(textScrollBar.getMaximum());

			// A fresh array is published even when it is empty, so the setup model never holds the
			// previous run's connections.
			setupHardwareModel.setHardwareConnections(getHardwareConnections());


			if ( firstHardwareConnection != null )
			{
				if ( upgradedHostCode )
				{
					// The saved model is flashed only after the connection list is published,
					// because the flash first associates devices with connections through
					// setupHardwareFacade.
					flashPreHostCodeUpgradeConfig(firstHardwareConnection);

					progressBar.setValue( 100 );
					System.out.println("Configuration restored after host code upgrade." );
				}

				setupHardwareModel.setSelectedDevice(firstHardwareConnection.getDevice());


				if(popupDialog != null)
				{
					popupDialog.setVisible(false);
				}
			}
			else
			{
				// With no connection the status dialog stays open under a new title, so the user
				// can read the log and close it with OK.
				popupDialog.setTitle(theResourceManager.getStringNoCatch("status.dialog.noHardwareDetected"));
			}

			if( corruptHardwareDesignFile )
			{
				System.out.println("WARNING: HardwareDetectorVisitor's " +
							"HardwareDesignFileVisitor has no business model; posting a warning." );
				// The warning dialog is modal, so the agent thread waits here until the user
				// dismisses it.
				JDialog dialog = createCorruptDesignFileWarningDialog();
				dialog.setVisible(true);
			}

			// Cleared so that the next run reads the design file from the hardware again.
			preHostCodeUpgradeBusinessModel = null;
		}
	}

	//
	// Inner class: HardwareConnectionEventHandler
	//

	public HardwareConnectionListener getHardwareConnectionListener()
	{
		// Lazy creation gives one shared handler, so each removeHardwareConnectionListener
		// detaches exactly the instance that was added.
		if(hardwareConnectionListener == null)
		{
			hardwareConnectionListener = new HardwareConnectionEventHandler();
		}

		return hardwareConnectionListener;
	}


	/**
	 * Each callback writes "doing X on model ..." when a step is about to start, then OK or failed
	 * once it is no longer in progress. Events that arrive while a step is in progress only move
	 * the progress bar.
	 */
	public class HardwareConnectionEventHandler
		extends HardwareConnectionAdapter
	{
		public void detectionProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			boolean enabled = hardwareConnectionEvent.getEnabled();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			if ( hardwareConnectionEvent.isAboutToStart() )
			{
				append( theResourceManager.getStringNoCatch("status.dialog.tryingToConnectToA") +" "); 
				append( device.getModelName() + " ");
				append( theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if(
				!hardwareConnectionEvent.isInProgress() )
			{
				if ( hardwareConnectionEvent.isDone() )
				{
					append( theResourceManager.getStringNoCatch("status.dialog.OK") +"\n");
				}
				else
				{
					append( theResourceManager.getStringNoCatch("status.dialog.notDetected")+"\n");
				}
			}
		}

		public void configurationProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			// Configuration and initialization both add progressBarConfigRange*percentDone/200, so
			// the two phases share one range. Example: range 40 and percentDone 50 add 10; integer
			// division drops any remainder.
			progressBar.setValue(
				progressBar.getValue() + (progressBarConfigRange*percentDone)/200 );

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				append(theResourceManager.getStringNoCatch("status.dialog.gettingConfigurationFrom")+" ");
				append(device.getModelName() + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (
				!hardwareConnectionEvent.isInProgress() )
			{
				if (hardwareConnectionEvent.isDone())
				{
					append(theResourceManager.getStringNoCatch("status.dialog.OK") +"\n");
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") +"\n");
				}
			}
		}

		public void designFileDownloadProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			BusinessModel businessModel =
				hardwareConnectionEvent.getBusinessModel();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			// Example: design file range 25 and percentDone 40 add 10 to the bar.
			progressBar.setValue(
				progressBar.getValue() + (progressBarDesignFileRange*percentDone)/100 );

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				append(theResourceManager.getStringNoCatch("status.dialog.gettingDesignFileFrom")+" ");
				append(device.getModelName() + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (
				!hardwareConnectionEvent.isInProgress() )
			{
				if (hardwareConnectionEvent.isDone())
				{
					// A finished download with no model is logged as "no design file" instead of
					// OK.
					if (businessModel == null)
					{
						append(theResourceManager.getStringNoCatch("status.dialog.noDesignFile") + "\n");
					}
					else
					{
						append(theResourceManager.getStringNoCatch("status.dialog.OK") + "\n");
					}
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") +"\n");
				}
			}
		}

		public void designFileCheckingProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			BusinessModel businessModel =
				hardwareConnectionEvent.getBusinessModel();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				append(theResourceManager.getStringNoCatch("status.dialog.checkingDesignFileFrom")+" ");
				append(device.getModelName() + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (
				!hardwareConnectionEvent.isInProgress() )
			{
				if (hardwareConnectionEvent.isDone())
				{
					append(theResourceManager.getStringNoCatch("status.dialog.OK") + "\n");
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
				}
			}
		}

		public void matchingDevicesSearchProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			// For this event getEnabled reports whether a matching amplifier was found.
			boolean found = hardwareConnectionEvent.getEnabled();
			hardwareConnectionEvent.getDevices();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			progressBar.setValue(
				progressBar.getValue() + (progressBarAmpSearchRange*percentDone)/100 );

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				append(theResourceManager.getStringNoCatch("status.dialog.searchingForDevices"));
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (!hardwareConnectionEvent.isInProgress())
			{
				if (hardwareConnectionEvent.isDone())
				{
					if(found)
					{
						append(theResourceManager.getStringNoCatch("status.dialog.OK") + "\n");
					}
					else
					{
						append(theResourceManager.getStringNoCatch("status.dialog.noCompatibleAmplifier") + "\n");
					}
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
				}
			}
		}

		public void zoneControlsEnableProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			boolean enabled = hardwareConnectionEvent.getEnabled();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				// The enabled flag picks the enabling or the disabling text; the agent's run
				// always disables.
				append((enabled ? theResourceManager.getStringNoCatch("status.dialog.enabling") : theResourceManager.getStringNoCatch("status.dialog.disabling")) + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.zoneControlsIn")+" ");
				append(device.getModelName() + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (
				!hardwareConnectionEvent.isInProgress() )
			{
				if (hardwareConnectionEvent.isDone())
				{
					append(theResourceManager.getStringNoCatch("status.dialog.OK")+ "\n");
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
				}
			}
		}

		public void hardwareInitializationProcessChanged(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			int percentDone = hardwareConnectionEvent.getPercentDone();

			progressBar.setValue(
				progressBar.getValue() + (progressBarConfigRange*percentDone)/200 );

			if (hardwareConnectionEvent.isAboutToStart())
			{
				append(" - ");
				append(theResourceManager.getStringNoCatch("status.dialog.initializing") + " ");
				append(device.getModelName() + " ");
				append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
			}
			else if (
				!hardwareConnectionEvent.isInProgress() )
			{
				if (hardwareConnectionEvent.isDone())
				{
					append(theResourceManager.getStringNoCatch("status.dialog.OK") + "\n");
				}
				else
				{
					append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
				}
			}
		}

		/**
		 * Logs the device as ready and adds a blank line to separate it from the next device's
		 * lines.
		 */
		public void hardwareReady(
			HardwareConnectionEvent hardwareConnectionEvent )
		{
			Device device = hardwareConnectionEvent.getDevice();
			append(device.getModelName() + " " + theResourceManager.getStringNoCatch("status.dialog.ready") + "\n\n");
		}


	}


	/**
	 * Copies the Vector into a typed array; an empty list gives an array of length 0.
	 */
	public HardwareConnection[] getHardwareConnections()
	{
		int n = hardwareConnections.size();

		HardwareConnection[] connectionArray = new HardwareConnection[n];

		for (int i = 0; i < n; i++)
		{
			connectionArray[i] = (HardwareConnection)hardwareConnections.get(i);
		}

		return connectionArray;
	}

	/**
	 * Keeps the configuration and search visitors on the same model as this class; it must run
	 * before either visitor is accepted.
	 */
	public void setBusinessModel(BusinessModel businessModel)
	{
		this.businessModel = businessModel;
		hardwareConfigurationVisitor.setBusinessModel(businessModel);
		hardwareSearchVisitor.setBusinessModel(businessModel);
	}

	/**
	 * Hosts that are not a HardwareDetector are ignored without error.
	 */
	public void visit(Object host)
	{
		if (host instanceof HardwareDetector)
		{
			visit((HardwareDetector)host);
		}
	}

	/**
	 * Returns once the agent thread has started and does not wait for detection; the agent's
	 * progress appears in the status dialog.
	 */
	public void visit(HardwareDetector hardwareDetector)
	{
		if (hardwareDetector == null)
		{
			throw new IllegalArgumentException("Null hardware detector");
		}

		// create the agent who orchestates and runs the visitor concurrently with the UI
		HardwareDetectorAgent hardwareDetectorAgent = new HardwareDetectorAgent(hardwareDetector);

		if(popupDialog == null)
		{
			popupDialog = createPopupDialog(textArea);
			UIUtilities.centerOnScreen(popupDialog);
		}

		popupDialog.setTitle(theResourceManager.getStringNoCatch("status.dialog.lookingForHardware"));
		// Non-modal, so this call returns at once and the agent can update the dialog while it is
		// shown.
		popupDialog.setVisible(true);

		Thread thread = new Thread(hardwareDetectorAgent);

		// introduce a slight delay so the Thread is in place, then kick it off
		try
		{
			// The calling thread sleeps 500 ms before the agent starts, and an interrupt only
			// shortens that wait.
			Thread.sleep(500);
		}
		catch (Exception e)
		{}

		thread.start();
	}

	/*
		GUI Stuff
	*/

	/**
	 * Initialization code.
	 */
	protected JDialog createPopupDialog(JTextArea textArea)
	{
		// Places the mainDialogPanel fetched by lookupObjects into the dialog; the textArea
		// parameter is not used by this method.
		JDialog popupDialog = new JDialog(mainFrame);
		popupDialog.getContentPane().setLayout(new BorderLayout(0, 0));

		popupDialog.getContentPane().add(mainDialogPanel, BorderLayout.CENTER);
		popupDialog.pack();
		popupDialog.setModal(false);
		popupDialog.setResizable(false);

		return popupDialog;
	}

	protected JDialog createPortChooserDialog()
	{
		final JDialog popupDialog = new JDialog(mainFrame);
		popupDialog.getContentPane().setLayout(new BorderLayout(0, 0));

		popupDialog.getContentPane().add(portChooserPanel, BorderLayout.CENTER);
		popupDialog.pack();
		// Modal, so show() on the agent thread blocks until Try Again or Cancel hides the chooser.
		popupDialog.setModal(true);
		popupDialog.setResizable(false);

		popupDialog.setTitle(theResourceManager.getStringNoCatch("portChooser.dialogTitle"));
		UIUtilities.centerOnScreen(popupDialog);

		return popupDialog;
	}

	/**
	 * Builds the modal "update the software" dialog; both OK and the window close button dispose
	 * it, and the caller then exits the application.
	 */
	protected JDialog createOutdatedSoftwareDialog( String firmwareVersion,
																   FirmwareVersionType firmwareVersionType )
	{
		final OutdatedSoftwareDialog popupDialog = new OutdatedSoftwareDialog(mainFrame, firmwareVersionType);
		JButton okButton = popupDialog.getOkButton();
		popupDialog.setFirmwareVersionString(firmwareVersion);

		okButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if(popupDialog != null)
					{
						System.out.println("User clicked 'OK' on  OutdatedSoftwareDialog");
						popupDialog.setVisible(false);
						popupDialog.dispose();
					}
				}
			});

		popupDialog.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing( WindowEvent e )
													 {
														 System.out.println("User clicked 'X' on  OutdatedSoftwareDialog");
														 popupDialog.setVisible(false);
														 popupDialog.dispose();
													 }
												 }
		);

		popupDialog.pack();
		popupDialog.setModal(true);
		popupDialog.setResizable(false);

		final String dialogTitle;

		// DSP and host versions use different title keys; any other type gets the host title.
		if ( firmwareVersionType == FirmwareVersionType.DSP_VERSION )
		{
			dialogTitle = theResourceManager.getStringNoCatch(
				"updatePriscillaForDSP.dialogTitle");
		}
		else
		{
			dialogTitle = theResourceManager.getStringNoCatch("updatePriscillaForHost.dialogTitle");
		}

		popupDialog.setTitle( dialogTitle );

		UIUtilities.centerOnScreen(popupDialog);

		return popupDialog;
	}

	/**
	 * Builds the modal dialog that shows the DSP version found and the software version it works
	 * with, which may be null when the version is not listed.
	 */
	protected JDialog createOutdatedDSPCodeDialog( FirmwareVersion firmwareVersion,
																   String requiredSoftwareVersion )
	{
		final OutdatedDSPCodeDialog popupDialog = new OutdatedDSPCodeDialog(mainFrame);
		JButton okButton = popupDialog.getOkButton();
		popupDialog.setActualDSPCodeVersionString(firmwareVersion.toString());
		popupDialog.setActualDSPCodeCompatibleSoftwareVersionString(requiredSoftwareVersion);

		okButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if(popupDialog != null)
					{
						System.out.println("User clicked 'OK' on  OutdatedDSPCodeDialog");
						popupDialog.setVisible(false);
						popupDialog.dispose();
					}
				}
			});

		popupDialog.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing( WindowEvent e )
													 {
														 System.out.println("User clicked 'X' on  OutdatedDSPCodeDialog");
														 popupDialog.setVisible(false);
														 popupDialog.dispose();
													 }
												 }
		);

		popupDialog.pack();
		popupDialog.setModal(true);
		popupDialog.setResizable(false);

		final String dialogTitle;
		dialogTitle = theResourceManager.getStringNoCatch("outdatedDSPCode.dialogTitle");
		popupDialog.setTitle( dialogTitle );
		UIUtilities.centerOnScreen(popupDialog);

		return popupDialog;
	}

	/**
	 * Builds the modal upgrade offer. Upgrade reads the current design file and then starts the
	 * upload. Cancel and the window close button both go through OutdatedHostCodeCanceller, which
	 * ends the application.
	 */
	protected JDialog createOutdatedHostCodeDialog( final FirmwareVersion oldHostCodeVersion,
																   String oldHostCodeCompatibleSoftwareVersion,
																   final FirmwareVersion newHostCodeVersion,
																	final byte[] newHostCode,
																   final BoseFS4PoweredProcessorConnection connection )
	{
		final OutdatedHostCodeDialog popupDialog = new OutdatedHostCodeDialog(mainFrame);
		JButton upgradeButton = popupDialog.getUpgradeButton();
		JButton cancelButton = popupDialog.getCancelButton();
		popupDialog.setActualHostCodeVersionString(oldHostCodeVersion.toString());
		popupDialog.setRequiredHostCodeVersionString(newHostCodeVersion.toString());
		popupDialog.setActualHostCodeCompatibleSoftwareVersionString(oldHostCodeCompatibleSoftwareVersion);

		// helper class to handle cancellation of any type
		final OutdatedHostCodeCanceller canceller = new OutdatedHostCodeCanceller(this, connection, popupDialog);

		upgradeButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{

					if(popupDialog != null)
					{
						System.out.println("User clicked 'Upgrade' on OutdatedHostCodeDialog");

						// The wait cursor covers the design file read, and the finally block
						// restores the cursor even when the read throws.
						Cursor defaultCursor = popupDialog.getCursor();
						try
						{
							popupDialog.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
							// save up the old business model for later
							preHostCodeUpgradeBusinessModel = connection.retrieveDesignFile();
						}
						catch( HardwareConnectionException ex )
						{
							// ensure old business model is not accidentally propagated.
							preHostCodeUpgradeBusinessModel = null;
							// A failed read still lets the upload go ahead; the run then reads the
							// design file from the hardware and shows the corrupt file warning at
							// the end.
							corruptHardwareDesignFile = true;
							System.out.println(
								"HardwareDetectorVisitor got HardwareConnectionException " +
								"while reading host code file; stack trace follows:" );
							ex.printStackTrace();
						}
						finally
						{
							popupDialog.setCursor( defaultCursor );
						}

						// This starts a log line that the upload thread finishes with OK or
						// failed.
						append(" - " + theResourceManager.getStringNoCatch("status.dialog.upgradingHostCode") +" ");
						append(theResourceManager.getStringNoCatch("status.dialog.dotDotDot") + " ");
						upgradeHostCode( popupDialog, oldHostCodeVersion, newHostCodeVersion, newHostCode, connection );
					}
				}
			});

		cancelButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{

					if(popupDialog != null)
					{
						System.out.println("User clicked 'Cancel' on OutdatedHostCodeDialog");

						canceller.cancel();
					}
				}
			});

		popupDialog.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing( WindowEvent e )
													 {
														 System.out.println("User clicked 'X' on OutdatedHostCodeDialog");
														canceller.cancel();
													 }
												 }
		);

		popupDialog.pack();
		popupDialog.setModal(true);
		popupDialog.setResizable(false);
		popupDialog.setTitle(theResourceManager.getStringNoCatch("upgradeHostCode.dialogTitle"));
		UIUtilities.centerOnScreen(popupDialog);

		return popupDialog;
	}

	protected JDialog createCorruptDesignFileWarningDialog()
	{
		final CorruptHardwareDesignFileDialog popupDialog = new CorruptHardwareDesignFileDialog(mainFrame);
		final JButton okButton = popupDialog.getOkButton();

		okButton.addActionListener(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if(popupDialog != null)
					{
						// hide and dispose it
						popupDialog.setVisible(false);
						popupDialog.dispose();
					}
				}
			});

		popupDialog.addWindowListener(new WindowAdapter()
												 {
													 public void windowClosing( WindowEvent e )
													 {
														 // hide and dispose it
														 popupDialog.setVisible(false);
														 popupDialog.dispose();
													 }
												 }
		);

		popupDialog.pack();
		popupDialog.setModal(true);
		popupDialog.setResizable(false);

		final String dialogTitle;
		dialogTitle = theResourceManager.getStringNoCatch("corruptHardwareDesignFile.dialogTitle");
		popupDialog.setTitle( dialogTitle );
		UIUtilities.centerOnScreen(popupDialog);

		return popupDialog;
	}

	/**
	 * Helper for use when the host code has been upgraded.
	 * Restores the configuration retrieved before the upgrade by flashing it
	 * to the hardware now running the new host code.
	 * @param connection This object must refer to a connection to the upgraded hardware.
	 *
	 * @pre The business model retrieved before the host code upgrade is present in
	 * {@link #preHostCodeUpgradeBusinessModel}
	 *
	 */
	protected void flashPreHostCodeUpgradeConfig( HardwareConnection connection )
	{
		// Does nothing without a saved model or with a model that has no system configuration.
		if ( preHostCodeUpgradeBusinessModel == null ) return;

		SystemConfiguration sysConfig = preHostCodeUpgradeBusinessModel.getSystemConfiguration();

		if (sysConfig == null)
		{
			System.out.println("WARNING: flashPreHostCodeUpgradeConfig found business model with empty system configuration.");
			return;
		}

		System.out.println("Restoring hardware with old business model from retrieved design file...");
		// At this point businessModel is the saved model, because the run passed it to
		// setBusinessModel as the design file model.
		setupHardwareFacade.associateDevicesWithHardwareConnections(
			businessModel, true, true );

		System.out.println("Flashing restored configuration...");
		HardwareFlasherVisitor hardwareFlasherVisitor = setupHardwareFacade.getHardwareFlasherVisitor();

		// Interactive flashing is off only for this visit, and the finally block restores the
		// previous setting even if the flasher throws.
		boolean defaultInteractiveFlash = connection.isInteractiveFlash();
		connection.setInteractiveFlash( false );
		try
		{
			connection.accept( hardwareFlasherVisitor );

		}
		finally
		{
			connection.setInteractiveFlash( defaultInteractiveFlash );
		}
	}


	/*
	 * @return null if not recognized.
	 */
	protected String requiredSoftwareVersionForHostCode( FirmwareVersion hostCodeVersion )
	{
		String hostCodeVersionStr = hostCodeVersion.toString();
		if ( "1.0.0.64".equals( hostCodeVersionStr ) ||
			"1.1.0.3".equals( hostCodeVersionStr ) ||
			"1.1.2.3".equals( hostCodeVersionStr ) )
		{
			return "1.1";
		}
		if ( "1.1.0.7".equals( hostCodeVersionStr ) ||
			"1.1.2.7".equals( hostCodeVersionStr ) )
		{
			return "1.1.1beta";
		}
		if ( "1.1.0.10".equals( hostCodeVersionStr ) ||
			"1.1.2.10".equals( hostCodeVersionStr ) )
		{
			return "1.2";
		}
		if ( "2.0.0.0".equals( hostCodeVersionStr ) ||
			"2.0.2.0".equals( hostCodeVersionStr ) )
		{
			return "1.1.3beta2";
		}
		return null;
	}

	/**
	 * @return null if not recognized.
	 */
	protected String requiredSoftwareVersionForDSPCode( FirmwareVersion dspCodeVersion )
	{
		// Only one DSP version is listed; every other version gives null.
		String dspCodeVersionStr = dspCodeVersion.toString();
		if ( "1.0.71.0".equals( dspCodeVersionStr ) )
		{
			return "1.1";
		}
		return null;
	}

	/**
	 * Upgrades host code for the given connection using the pre-configured
	 * {@link #uploadVisitor}.
	 *
	 * @param code The bytes that make up the new host code.
	 */
	protected void upgradeHostCode(
		final OutdatedHostCodeDialog callingDialog,
		final FirmwareVersion oldHostCodeVersion,
		final FirmwareVersion newHostCodeVersion,
		final byte[] code,
		final HardwareConnection connection )
	{
		if (newHostCodeVersion == null )
		{
			throw new NullPointerException( "newHostCodeVersion is null" );
		}

		if ( connection == null )
		{
			throw new NullPointerException( "connection is null" );
		}



		/*
			Configure then visit the connection.
		*/
		if( connection == null )
		{
			System.out.println(
				"No selected connection" );
		}
		else
		{
			// The code is set on the shared upload visitor before the thread starts, so the upload
			// uses these bytes.
			uploadVisitor.setCode(code);

			Thread thread = new Thread(
				new Runnable()
				{
				public void run()
				{
					// Hiding the modal calling dialog releases the agent's setVisible call in
					// handleOldHostCodeCondition, and the agent then waits on upgradingHostCode.
					System.out.println("Uploading host code." );

					// if upload fails, put dialog back up
					callingDialog.setVisible(false);
					connection.accept(uploadVisitor);

					// On success the dialog is disposed and the flag cleared, so the agent
					// continues. On failure the saved model is dropped and the dialog is shown
					// again while the flag stays true.
					if (uploadVisitor.uploadSucceeded())
					{
						System.out.println("Upload succeeded.");

						append(theResourceManager.getStringNoCatch("status.dialog.OK")+ "\n");

						callingDialog.dispose();  // host code upgraded, so kill the dialog.
						upgradingHostCode = false;
					}
					else
					{
						// ensure old business model is not accidentally propagated.
						preHostCodeUpgradeBusinessModel = null;

						System.out.println("Upload failed or cancelled." );

						append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
						callingDialog.setVisible(true);
						// stay open on error
					}
				}
				});

			// Set before start, so the flag is already true when the thread hides the dialog and
			// the agent's wait loop begins.
			upgradingHostCode = true;
			thread.start();
		}
	}

	/**
	 * Callable from any thread: invokeLater queues the write on the event thread, and queued
	 * writes run in call order.
	 */
	final void append(final String text)
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				textArea.append(text);
				textScrollBar.setValue(textScrollBar.getMaximum());
			}
		});
	}

	/**
	 * Initialization code.
	 */
	protected void lookupObjects()
	{
		// Fetches the named components built by BmlParser. The scroll bar comes from the scroll
		// pane, so that pane must be found.
		BmlParser theBmlParser = BmlParser.theInstance();

		mainDialogPanel = (JPanel)theBmlParser.lookupObject("statusDialog.mainPanel");
		textArea = (JTextArea)theBmlParser.lookupObject("statusDialog.textArea");
		textScrollPane = (JScrollPane)theBmlParser.lookupObject("statusDialog.textScrollPane");
		okButton = (JButton)theBmlParser.lookupObject("statusDialog.okButton");
		cancelButton = (JButton)theBmlParser.lookupObject("statusDialog.cancelButton");
		progressBar = (JProgressBar)theBmlParser.lookupObject("statusDialog.progressBar");

		textScrollBar = textScrollPane.getVerticalScrollBar();

		portChooserPanel = (JPanel)theBmlParser.lookupObject("portChooser.mainPanel");
		com1Button = (AbstractButton)theBmlParser.lookupObject("portChooser.com1Button");
		com2Button = (AbstractButton)theBmlParser.lookupObject("portChooser.com2Button");
		com3Button = (AbstractButton)theBmlParser.lookupObject("portChooser.com3Button");
		com4Button = (AbstractButton)theBmlParser.lookupObject("portChooser.com4Button");
		cancelTryButton = (JButton)theBmlParser.lookupObject("portChooser.cancelButton");
		tryAgainButton = (JButton)theBmlParser.lookupObject("portChooser.tryAgainButton");

		portBodyTextLabel = (JLabel)theBmlParser.lookupObject("portChooser.bodyTextLabel");
		// The resource pattern is formatted with the label's font name as argument 0 and the
		// integer 3 as argument 1.
		final String bodyText = MessageFormat.format(
			theResourceManager.getStringNoCatch("portChooser.bodyText"),
			portBodyTextLabel.getFont().getName() ,new Integer(3) );
		portBodyTextLabel.setText( bodyText );

		if (com1Button != null) com1Button.setSelected(true);

		if (cancelButton != null) cancelButton.setVisible(false);

		// OK only hides the status dialog, so visit can show it again later.
		if (okButton != null)
		{
			okButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						if(popupDialog != null)
						{
							popupDialog.setVisible(false);
						}
					}
				});
		}
	}

	/**
	 * The port buttons only record the channel; nothing reconnects until Try Again is pressed.
	 */
	protected void hookupObjects()
	{
		if (com1Button != null)
		{
			com1Button.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						commChannelId = COMM_CHANNEL_ID_RS232_PORT1;
					}
				});
		}

		if (com2Button != null)
		{
			com2Button.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						commChannelId = COMM_CHANNEL_ID_RS232_PORT2;
					}
				});
		}

		if (com3Button != null)
		{
			com3Button.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						commChannelId = COMM_CHANNEL_ID_RS232_PORT3;
					}
				});
		}

		if (com4Button != null)
		{
			com4Button.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						commChannelId = COMM_CHANNEL_ID_RS232_PORT4;
					}
				});
		}

		if (cancelTryButton != null)
		{
			cancelTryButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						// tryingPort is already false because the agent clears it before showing
						// the chooser, so hiding here ends the connect loop.
						portChooserDialog.setVisible(false);
						tryingPort = false;
					}
				});
		}

		if (tryAgainButton != null)
		{
			tryAgainButton.addActionListener(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent event)
					{
						System.out.println( "Trying on comm channel #" + commChannelId );

						// tryingPort is set before hiding the chooser, because hiding releases the
						// agent's show() and the loop must then find it true to try again with the
						// chosen channel.
						tryingPort = true;

						// exit modal dialogs and try connection again
						portChooserDialog.setVisible(false);
					}
				});
		}
	}

	/**
	 * Reads five trimmed resource strings, builds a MultiFieldVersionRange and registers it, with
	 * the per-field mask, for one firmware type.
	 */
	protected void setValidFirmwareVersionRange( FirmwareVersionType versionType,
															 String minHostVersionPropertyKey,
															 String maxHostVersionPropertyKey,
															 String minHostVersionIsInclusivePropertyKey,
															 String maxHostVersionIsInclusivePropertyKey,
															 String versionMaskKey )
	{
		String minHostVersionStr = theResourceManager.getString(minHostVersionPropertyKey).trim();
		String maxHostVersionStr = theResourceManager.getString(maxHostVersionPropertyKey).trim();
		String minHostVersionIsInclusiveStr = theResourceManager.getString(minHostVersionIsInclusivePropertyKey).trim();
		String maxHostVersionIsInclusiveStr = theResourceManager.getString(maxHostVersionIsInclusivePropertyKey).trim();
		String versionMaskStr = theResourceManager.getString(versionMaskKey).trim();

		FirmwareVersion minHostVersion = new FirmwareVersion(minHostVersionStr);
		FirmwareVersion maxHostVersion = new FirmwareVersion(maxHostVersionStr);
		// Only the exact text "true" makes a bound inclusive; "TRUE" or "yes" give false.
		boolean minHostVersionIsInclusive = "true".equals(minHostVersionIsInclusiveStr);
		boolean maxHostVersionIsInclusive = "true".equals(maxHostVersionIsInclusiveStr);

		int[] maskFields = new MultiFieldVersion(versionMaskStr).getFields();
		boolean[] checkField = new boolean[maskFields.length];

		for(int i=0; i<maskFields.length; i++)
		{
			checkField[i] = maskFields[i] == 1;
		}

		MultiFieldVersionRange validRange = new MultiFieldVersionRange(minHostVersion, maxHostVersion,
										   minHostVersionIsInclusive, maxHostVersionIsInclusive);

		firmwareVersionCheckVisitor.putValidVersionRange(versionType, validRange, checkField);
	}


	/**
	 * Picks the 100 V or 70 V binary by flag. Example: true gives the resource
	 * "com/tellalin/pro/priscilla/status/Elvis_100v.bin", which is looked up through the system
	 * class loader.
	 */
	byte[] getNewHostCode( boolean get100VoltCode )
	throws IOException
	{

		String volts = get100VoltCode ? "100" : "70" ;
		String binDirName = "com/tellalin/pro/priscilla/status";

		String binFileName = "Elvis_" + volts + "v.bin";
		String binPathName = binDirName + "/" + binFileName;

		byte[] code = null;
		// read the bytes of the bin file resource into a byte[]
		URL binFileURL =  ClassLoader.getSystemClassLoader().getResource(binPathName);
		code = readBytesFromURL( binFileURL );

		return code;
	}


	/**
	 * Reads into an array sized from the reported content length, looping because one read may
	 * return fewer bytes than asked.
	 */
	private static byte[] readBytesFromURL(URL url) throws IOException {
		URLConnection urlConn = url.openConnection();
		int length = urlConn.getContentLength();
		InputStream is = new BufferedInputStream(urlConn.getInputStream());
		byte bytes[] = new byte[length];
		System.out.println("Reading " + length + " bytes from " + url);

		// Cumulative sum of the numbers of bytes read...
		int offset = 0;
		int numRead = 0;
		try {
			whileSomeBytesRemain:
			while (offset < bytes.length) {
				// Each read asks only for the bytes still missing, and a negative count means the
				// stream ended early.
				numRead = is.read(bytes, offset, bytes.length - offset);
				// If we've reached the end, quit...
				if (numRead < 0) {
					break whileSomeBytesRemain;
				}
				// Otherwise, update offset by the new data, and continue...
				offset += numRead;
			}
		} finally {
			is.close();
		}
		// Ensure that we were able to read everything...
		if (offset < bytes.length) {

			// Example: a length of 1000 with the stream ending after 600 bytes gives "Could only
			// read first 600 bytes (of 1000)".
			throw new IOException(

			"Could only read first " + offset + " bytes (of "

					+ length + ") from " + url);
		}
		// If we arrive here, we read everything in the stream...
		return bytes;
	}

	/**
	 * Reads the four version bytes stored at a fixed offset in the host code.
	 * @return null if the host code is too short to hold a version.
	 */
	FirmwareVersion getVersionFromHostCode( byte[] hostCode )
	{
		// Copies four bytes from a fixed offset into the version fields, one byte per field.
		final int versionOffset;
		versionOffset = 262016;
		final int[] version = new int[4];

		// Example: an array of length versionOffset + 3 is one byte short, so the method returns
		// null.
		if ( versionOffset + version.length > hostCode.length ) return null;

		for ( int i=versionOffset, j = 0; j < version.length ; i++, j++ )
		{
			version[ j ] = hostCode[ i ];
		}

		return new FirmwareVersion( version );
	}

	/**
	 * Shows the outdated DSP code dialog, then closes the connection and exits.
	 * @param elvisConnection Connection to the E4.
	 */
	private void handleOldDSPCodeCondition(
							FirmwareVersion oldVersion,
							HardwareConnection elvisConnection )
	{
		// The dialog is modal, so the connection is shut down and the application exits only after
		// the user closes it; errors while shutting down are ignored.
		JDialog dialog = createOutdatedDSPCodeDialog( oldVersion,
																  requiredSoftwareVersionForDSPCode(oldVersion) );

		dialog.setVisible(true);

		// stop and close connection, and then terminate application
		try
				{
		elvisConnection.stop();
					elvisConnection.close();
				}
				catch (HardwareConnectionException hce)
				{}

		System.exit( 0 );


	}

	/**
	 * Offers a host code upgrade and waits until any started upgrade is finished.
	 * @param elvisConnection Connection to the E4 including an open comm port on which we can perform
	 * an upgrade.
	 */
	private void handleOldHostCodeCondition(
							FirmwareVersion oldVersion,
							BoseFS4PoweredProcessorConnection elvisConnection )
	{
		// At least three fields are needed because the third one picks the host code file to load.
		int[] oldVersionFields = oldVersion.getFields();
		if ( oldVersionFields == null || oldVersionFields.length < 3 )
		{
			throw new IllegalStateException( "Illegal host code version format found" );
		}

		// Host code files use the 'voltage' field to indicate 100 or 70 versions
		int versionVoltageField = oldVersionFields[ 2 ];

		try
		{
			byte[] newHostCode = getNewHostCode( versionVoltageField == 2 );
			FirmwareVersion newVersion = getVersionFromHostCode( newHostCode );

			// ensure old business model is not accidentally propagated.
			preHostCodeUpgradeBusinessModel = null;

			// The modal dialog blocks here until the upload thread hides it; Cancel or the close
			// button ends the application.
			JDialog dialog = createOutdatedHostCodeDialog(
				oldVersion, requiredSoftwareVersionForHostCode(oldVersion),
				newVersion, newHostCode, elvisConnection );

			System.out.println( "Showing Outdated Host Code dialog... " );
			dialog.setVisible(true);
			System.out.println( "... Outdated Host Code dialog shown" );
		}
		catch( IOException ex )
		{
			// ensure old business model is not accidentally propagated.
			preHostCodeUpgradeBusinessModel = null;

			// When the file cannot be read no upload is started here, the failure is logged, and
			// the agent continues with the old host code.
			append(theResourceManager.getStringNoCatch("status.dialog.failed") + "\n");
			System.out.println(
									 "Could not read host code file; stack trace follows:" );
			ex.printStackTrace();
		}

		// Waits in 5 ms steps until a successful upload or the canceller clears upgradingHostCode.
		while ( upgradingHostCode )
		{
			try
			{
			Thread.sleep( 5 );
			}
			catch ( InterruptedException ie )
			{}
		}
	}


}

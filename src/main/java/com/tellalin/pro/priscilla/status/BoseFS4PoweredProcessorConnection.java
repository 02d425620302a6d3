/*
 * Ties one powered processor device model to its hardware over a comm channel, through a proxy
 * system whose IO peer does the actual reads and writes. start() builds the proxy system on first
 * use, gives the peer the chosen channel and runs detection, which sets the started flag from the
 * power-on self test; the other hardware methods use the proxy system without checking for it, so
 * they fail on null until start() has run. Flashing is a sequence: startFlash, then any of
 * flashClockSettings, flashConfiguration and flashDesignFile, then endFlash, with progress events
 * rising through 0, 5, 10, 50, 95 and 100, and -1 reported on failure. Reading runs the other way,
 * copying hardware configuration and the design-file cache into the proxy model or a new business
 * model. Device state can also be synchronized in either direction through that proxy model, and
 * every hardware error is rethrown as a HardwareConnectionException with the cause linked.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.comm.CommConstants;
import com.tellalin.pro.graceland.DocumentPersistenceModel;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.graceland.persistence.GracelandDocumentSerializerInterpreter;
import com.tellalin.pro.graceland.persistence.WrongFileFormatException;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.products.elvis.proxy.Amplifier;
import com.tellalin.pro.products.elvis.proxy.ConversionFunctions;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.ProxyProperties;
import com.tellalin.pro.products.elvis.proxy.TestResults;
import com.tellalin.pro.products.elvis.proxy.Time;
import com.tellalin.pro.products.elvis.proxy.TimeZoneInfo;
import com.tellalin.pro.products.elvis.proxy.Version;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Vector;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Implements CommConstants so the channel constants (NONE and the RS232 bounds) can be used
 * unqualified.
 */
public class BoseFS4PoweredProcessorConnection extends AbstractHardwareConnection implements CommConstants {

	/**
	 * When true, determineAmpVoltage prints the raw output status, the voltage label and the
	 * device's hardware power mode state.
	 */
	private boolean debug_power = false;
	/**
	 * A relative name, so the file is created in the process's working directory; flashDesignFile
	 * deletes it once its bytes are read.
	 */
	private static final String TEMP_DESIGN_FILE_NAME = "_tmp_design_file_";
	
	/**
	 * Device model this connection drives; it is also the source device of every progress event
	 * fired here, and setDevice replaces it.
	 */
	private BoseFS4PoweredProcessor boseFS4PoweredProcessor;
	/**
	 * Null until the first start(); close() returns early while it is null, and start() reuses it
	 * on later calls.
	 */
	private ElvisProxySystem elvisProxySystem;
	/**
	 * Set only by detectHardware, to the self-test result; cleared by stop() and by read failures
	 * in detection or in determineAmpVoltage.
	 */
	private boolean started;

	private boolean interactiveFlash;	// some connections may wait
	// for a GUI to become visible.  When this flag is true, it is safe to
	// generate an interactive dialog.
	
	private int commChannelId = COMM_CHANNEL_ID_NONE;
	
	/** Constructor for the elvisConnection class.
	 * 
	 * @param boseFS4PoweredProcessor the Amplifier device that should be managed by this
	 *				elvisConnection.
	 */
	public BoseFS4PoweredProcessorConnection(
			BoseFS4PoweredProcessor boseFS4PoweredProcessor) {
		this.boseFS4PoweredProcessor = boseFS4PoweredProcessor;
		started = false;
		// Interactive flashing is allowed by default; callers turn it off through
		// setInteractiveFlash.
		interactiveFlash = true;
		
		commChannelId = COMM_CHANNEL_ID_NONE; 	// no comm port selected yet
	}


	
	/**
	 * Only values within the RS232 min..max bounds are accepted; anything else throws before the
	 * field changes. The value reaches the peer only on the next start().
	 */
	public void setCommChannelId(int commChannelId) {
		if (commChannelId < COMM_CHANNEL_ID_RS232_PORT_MIN || commChannelId > COMM_CHANNEL_ID_RS232_PORT_MAX) {
			throw new IllegalArgumentException(
					"RS232 port must be in range [1, 4]: " + commChannelId);
		}
		this.commChannelId = commChannelId;
	}
	
	public int getCommChannelId() {
		return commChannelId;
	}

	/**
	 * The first call creates the proxy with a real IO peer; each call then pushes commChannelId to
	 * the peer and re-runs detection. A channel can therefore be switched by calling
	 * setCommChannelId and then start() again.
	 */
	public void start() throws HardwareConnectionException {
    	if (elvisProxySystem == null) {
    		elvisProxySystem = new ElvisProxySystem();
    		elvisProxySystem.setIOPeerType(
    				ElvisProxySystem.ElvisIOPeerType.REAL_PEER);
    		// Adopts the peer's current channel, so a channel set before the first start() is
    		// overwritten here; if the peer reports a channel outside the RS232 bounds this throws
    		// IllegalArgumentException.
    		setCommChannelId(
    				elvisProxySystem.getIOPeer().getCommChannelId());
    	}
    	try {
    		// The channel must reach the peer before detection, because the self-test read goes
    		// over it.
    		elvisProxySystem.getIOPeer().setCommChannelId(commChannelId);
    		detectHardware();
    	}
    	catch (ElvisException ee) {
    		// detectHardware throws its own HardwareConnectionException, so this catch only wraps
    		// ElvisException from setting the peer's channel.
    		HardwareConnectionException hce =
    			new HardwareConnectionException(
    					"failed opening comm port.");
       		hce.setLinkedException(ee);
    		throw hce;
    	}
	}



	
	/**
	 * Only clears the flag; the comm channel stays open until close().
	 */
	public void stop() throws HardwareConnectionException {
		started = false;
	}
	
	
	/**
	 * Closes the peer's channel but keeps the proxy system and leaves started unchanged, so a
	 * later start() reuses the same proxy.
	 */
	public void close() throws HardwareConnectionException {
		if (elvisProxySystem == null) {
    		return;
    	}
		ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
	   	if (elvisIOPeer != null) {
	    	try {
				elvisIOPeer.closeCommChannel();
			} catch (ElvisException ee) {
	    		HardwareConnectionException hce =
	    			new HardwareConnectionException(
	    					"Reading power on self test failed.");
	   			hce.setLinkedException(ee);
	    		throw hce;
			}
	   	}
	}

	
	/**
	 * Any Device that is not a BoseFS4PoweredProcessor fails the cast with ClassCastException. A
	 * voltage read failure is only printed, so the new device stays set even when its power mode
	 * could not be updated.
	 */
	@Override
	public void setDevice(Device device) {
		if (device == null) {
			throw new IllegalArgumentException(
					"Cannot set null device for connection");
		}
		BoseFS4PoweredProcessor elvis = (BoseFS4PoweredProcessor) device;
		boseFS4PoweredProcessor = elvis;
		try {
			determineAmpVoltage();
		}
		catch (HardwareConnectionException ex) {
			System.out.println(
					"BoseFS4PoweredProcessorConnection: setDevice could not determine amp voltage; stack trace follows:");
			ex.printStackTrace();
		}
	}

	
	@Override
	public Device getDevice() {
		return boseFS4PoweredProcessor;
	}

	
	/** Return true if this connection is able to communicate with the 
	 * hardware.
	 * 
	 * @return boolean which is true if the connection is ready to communicate 
	 * 			with the hardware.
	 */
	public boolean isStarted() {
        return started;
    }
	
	
	
	/** Return the proxy system used to communicate with this amplifier.
	 * 
	 * @return ElvisProxySystem for this connection.
	 */
	public ElvisProxySystem getProxySystem() {
	    return elvisProxySystem;
	}
	
	
	/**
	 * Reports progress 0, 20, 90 and 100, or -1 on a read failure. started becomes true only when
	 * results come back and connectionTestsPassed() is true, and the final event carries that
	 * outcome.
	 */
	protected void detectHardware() throws HardwareConnectionException {
        if (boseFS4PoweredProcessor == null) {
            throw new NullPointerException("Null boseFS4PoweredProcessor");
        }
        fireDetectionProcessChanged(boseFS4PoweredProcessor, false, 0);
        ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
        fireDetectionProcessChanged(boseFS4PoweredProcessor, false, 20);
        TestResults testResults = null;
        boolean hardwareDetected = false;
        try {
			System.out.println("readPowerOnSelfTestResults()...");
        	testResults = elvisIOPeer.readPowerOnSelfTestResults();
        }
        catch (ElvisException ee) {
            started = false;
        	fireDetectionProcessChanged(boseFS4PoweredProcessor, false, -1);
           	HardwareConnectionException hce = 
				new HardwareConnectionException(
				"Reading power on self test failed.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
        fireDetectionProcessChanged(boseFS4PoweredProcessor, false, 90);
        // No results count as hardware not detected, so started ends up false without an
        // exception.
        if (testResults != null) {
        	hardwareDetected = testResults.connectionTestsPassed();
        }
        started = hardwareDetected;
        fireDetectionProcessChanged(
        		boseFS4PoweredProcessor, started, 100);
    }
	
	
	
	/**
	 * On success the time is also stored in the proxy model under TIME at index 0; on failure the
	 * model keeps its previous time.
	 */
	public Time readClock() 
	throws HardwareConnectionException {
		ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
		Time time = null;
        try {
        	time = elvisIOPeer.readClock();
        }
        catch (ElvisException ee) {
       		HardwareConnectionException hce =
       			new HardwareConnectionException("Reading clock time.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
        // update the proxy model's clock time
        elvisProxySystem.getProxyModel().set(
    			ProxyProperties.TIME,
    			0, time);
        return time;
	}
	

	/**
	 * Same pattern as readClock: the read result is mirrored into the proxy model under
	 * TIME_ZONE_INFO at index 0 only when the read succeeds.
	 */
	public TimeZoneInfo readConfigClockSetup() 
	throws HardwareConnectionException {
		ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
        TimeZoneInfo timeZoneInfo = null;
        try {
        	timeZoneInfo = elvisIOPeer.readConfigClockSetup();
        }
        catch (ElvisException ee) {
       		HardwareConnectionException hce =
       			new HardwareConnectionException(
       			"Reading clock time zone info.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
        // update the proxy model's clock time zone info
        elvisProxySystem.getProxyModel().set(
    			ProxyProperties.TIME_ZONE_INFO,
    			0, timeZoneInfo);
        return timeZoneInfo;
	}
	
	

	
	/**
	 * Reads output channel 0 only and derives one power mode for the whole device. For example, if
	 * getReferenceVoltage maps the status to 70 the power mode state is set true; any other value
	 * sets it false, and the debug output labels it 100V.
	 */
	protected void determineAmpVoltage() throws HardwareConnectionException {
        if (boseFS4PoweredProcessor == null) {
            throw new NullPointerException("Null boseFS4PoweredProcessor");
        }
        ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
        
		int outStatus = 0;
		Amplifier ioAmplifier = null;
		// read the amplifier status of output channel 0 from the hardware
        try {
        	// A failure here also clears started, since the link can no longer be relied on.
        	ioAmplifier = elvisIOPeer.readAmplifierStatus(0);
        }
        catch (ElvisException ee) {
            started = false;
           	HardwareConnectionException hce = 
				new HardwareConnectionException(
				"Reading amplifier status.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
		outStatus = ioAmplifier.getOutStatus();
		// the (integer) reference voltage is determined from the output status
		int voltage = ConversionFunctions.getReferenceVoltage(outStatus);
		// the amplifier power mode state is general and associated with
		// the BoseFS4PoweredProcessor type
		boseFS4PoweredProcessor.setPowerModeState(voltage == 70);
		
		  
		  if (debug_power) {
			  System.out.println("\n%%% BoseFS4PoweredProcessorConnection" +
					  " outStatus: " + outStatus);
			  System.out.println("%%% BoseFS4PoweredProcessorConnection" +
				  " Voltage: " + (voltage == 70 ? "70.7V" : "100V"));
		  
			  System.out.println(
					  "%%% BoseFS4PoweredProcessorConnection"
					  + " HardwarePowerModeState = "
					  + boseFS4PoweredProcessor.getHardwarePowerModeState());
		  }
	}
	



	
	/**
	 * Reads the requested versions in array order; an empty array returns an empty
	 * FirmwareVersionInfo, and types with no branch below leave version null and are skipped. The
	 * first ElvisException aborts the whole call and discards the versions already read.
	 */
	public FirmwareVersionInfo retrieveVersionInfo(FirmwareVersionType[] versionTypes)
	throws HardwareConnectionException {
		ElvisIOPeer elvisIOPeer = elvisProxySystem.getIOPeer();
        FirmwareVersionInfo versionInfo = new FirmwareVersionInfo();
        for (int i = 0; i < versionTypes.length; i++) {
        	Version version = null;
        	FirmwareVersionType versionType = versionTypes[i];
        	try {
        		if (versionType == FirmwareVersionType.HOST_VERSION) {
        			version = elvisIOPeer.readHostVersion();
        		}
        		else if (versionType == FirmwareVersionType.DSP_VERSION) {
        			// set the power state ON before reading the DSP version
        			setAmplifierPowerOn(true);
        			version = elvisIOPeer.readDspVersion();
        		}	
        		else if (versionType == FirmwareVersionType.PERIPHERAL_VERSION) {
        			version = elvisIOPeer.readPeriphVersion();
        		}	
        		else if (versionType == FirmwareVersionType.TOP_AMP_VERSION) {
        			version = elvisIOPeer.readAmpTopVersion();
        		}	
        		else if (versionType == FirmwareVersionType.BOTTOM_AMP_VERSION) {
        			version = elvisIOPeer.readAmpBotVersion();
        		}	
				// may have returned null if there was no such version
        		
        		if (version != null) {
        			versionInfo.add(
        				versionType,
        				new FirmwareVersion(version.getVersion()));
        		}
        	}
		    catch (ElvisException ee) {
		    	HardwareConnectionException hce = 
		    		new HardwareConnectionException(
		    		"Failed reading firmware version.");
		    	hce.setLinkedException(ee);
		    	throw hce;
		    }
        }
        return versionInfo;
	}

	
    
	/** 
	 * Copies the hardware configuration into the proxy model's configuration.
	 */
	public void retrieveConfiguration()
	throws HardwareConnectionException {
		// Fires 0 before the copy, then 100 after success or -1 on failure.
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		fireConfigurationProcessChanged(boseFS4PoweredProcessor, 0);
		try {
			elvisProxySystem.copyHardwareConfigToProxyConfig(elvisProxyModel);
		} 
        catch (ElvisException ee) {
			System.out.println("Cannot access Configuration from Elvis.");
			fireConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException(
				"Failed Reading Configuration.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
		fireConfigurationProcessChanged(boseFS4PoweredProcessor, 100);
	}
    

	/**
	 * Identical to retrieveConfiguration except that the copy is called with a second argument of
	 * false.
	 */
	public void retrieveConfigurationButConfigOnly()
	throws HardwareConnectionException {
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		fireConfigurationProcessChanged(boseFS4PoweredProcessor, 0);
		try {
			elvisProxySystem.copyHardwareConfigToProxyConfig(elvisProxyModel, false);
		} 
        catch (ElvisException ee) {
			System.out.println("Cannot access Configuration from Elvis.");
			fireConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException(
				"Failed Reading Configuration.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
		fireConfigurationProcessChanged(boseFS4PoweredProcessor, 100);
	}
    

	
	/**
	 * Must precede the other flash steps. It opens the flash on the peer and then sets up the
	 * hardware cache, reporting 5 when done. On failure it does not call endFlash itself.
	 */
	public void startFlash()
	throws HardwareConnectionException {
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 0);
		try {
			elvisProxySystem.getIOPeer().writeFlashBegin();
			elvisProxySystem.writeToHardwareCachePreCondition();
		}
		catch (ElvisException ee) {
			System.out.println("Cannot start flashing to hardware cache.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException(
				"Failed to start flashing H/W.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 5);
	}
	
	
	/**
	 * Fires no progress events on success. On failure endFlash runs before the throw, and if
	 * endFlash also fails its exception replaces this one.
	 */
	public void flashClockSettings() 
	throws HardwareConnectionException {
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		try {
			elvisProxySystem.copyProxyClockSettingsToHardware(elvisProxyModel);
		} 
        catch (ElvisException ee) {
			System.out.println("Cannot write Clock Settings to Elvis cache.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed flashing clockSettings.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
	}
	
	
	/**
	 * Advances progress 5, 10, 50. The proxy's live state is first copied over its configuration,
	 * so what gets written to hardware reflects current state.
	 */
	public void flashConfiguration() 
	throws HardwareConnectionException {
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 5);
		// Not inside the try; only the hardware writes below can end the flash early.
		elvisProxySystem.copyProxyStateOverConfig(elvisProxyModel);
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 10);
		try {
			elvisProxySystem.copyProxyConfigToHardwareConfig(elvisProxyModel);
			// see if the current wall plate design is proper
			// and if not, reconfigure it
			elvisProxySystem.configureWallPlatesInHardwareConfig(elvisProxyModel,
					boseFS4PoweredProcessor);
		}
		catch (ElvisException ee) {
			System.out.println("Cannot write Configuration to Elvis cache.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed flashing configuration.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 50);
	}
    
	

	
	/**
	 * Serializes the business model through gzip into the temporary file, reads the file back as a
	 * byte array, deletes it, and writes the bytes to the hardware design cache, moving progress
	 * from 50 to 95. Each failure step reports -1, calls endFlash and throws.
	 */
	public void flashDesignFile(BusinessModel businessModel) 
	throws HardwareConnectionException {
		if (businessModel == null) {
			throw new NullPointerException("Null Business Model.");
		}
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 50);
		// write the business model to a temporary file
		DocumentPersistenceModel documentPersistenceModel = 
			new DocumentPersistenceModel();
		
		File tempDesignFile = new File(TEMP_DESIGN_FILE_NAME);
		BufferedOutputStream outputStream = null;
		try {
			outputStream = 
				new BufferedOutputStream(
						new GZIPOutputStream(
								new FileOutputStream(tempDesignFile)));
		}
		catch (IOException ioe) {
			System.out.println("Error in creating temporary design file.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed creating temporary file.");
    		hce.setLinkedException(ioe);
    		throw hce;
		}
		
		documentPersistenceModel.setOutputStream(outputStream);
		documentPersistenceModel.setBusinessModel(businessModel);
		GracelandDocumentSerializerInterpreter serializer = 
			new GracelandDocumentSerializerInterpreter();
		try {
			serializer.save(documentPersistenceModel);
		} 
		catch (IOException ioe) {
			System.out.println("Error in marshalling design file.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed serializing business model.");
    		hce.setLinkedException(ioe);
    		throw hce;
		}
		finally {
			try {
				// Runs even after a serialization failure. Closing also writes the gzip trailer,
				// so the file length taken below covers the whole compressed document.
				outputStream.close();
			}
			catch (IOException e) {
				e.printStackTrace();
			}
		}
		// get the file and load it into an array of bytes
		// open the temporary design file
		BufferedInputStream inputStream = null;
		
		try {
			inputStream = new BufferedInputStream(new FileInputStream(tempDesignFile));
		}
		catch (java.io.IOException ioe) {
			System.out.println("Error in opening temporary design file.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed opening temporary file.");
    		hce.setLinkedException(ioe);
    		throw hce;
		}
		// The file length is cast to int, and readFully then demands exactly that many bytes; a
		// shorter read raises an IOException handled below.
		int nbytes = (int) tempDesignFile.length();
		System.out.println("Design file #bytes: "  + nbytes);
        byte[] bytes = new byte[nbytes];
        try {
        	new java.io.DataInputStream(inputStream).readFully(bytes, 0, nbytes);
        }
		catch (java.io.IOException ioe) {
			System.out.println("Error in reading temporary design file.");
			try {
				inputStream.close();
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
			// On a read failure the input is closed and the temporary file removed before the
			// flash is ended.
			tempDesignFile.delete();
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			// end the flashing process
			endFlash();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed reading temporary file.");
    		hce.setLinkedException(ioe);
    		throw hce;
      }
      try {
    	  inputStream.close();
      } catch (java.io.IOException ioe) {
    	  ioe.printStackTrace();
      }
      // delete the temporary design file
	  tempDesignFile.delete();
	  try {
		  elvisProxySystem.writeHardwareDesignCache(bytes);
	  }
	  catch (ElvisException ee) {
		  System.out.println("Cannot write Design File to Elvis cache.");
		  fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
		  // end the flashing process
		  endFlash();
		  HardwareConnectionException hce = 
				new HardwareConnectionException("Failed to flash design file.");
   		  hce.setLinkedException(ee);
   		  throw hce;
	  }
      fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 95);
	}
	
	
	

	
	/**
	 * Finishes the cache write and then closes the flash on the peer, moving progress from 95 to
	 * 100. When a flash step calls it after a failure, the earlier -1 is followed by 95 and 100
	 * unless this method fails as well.
	 */
	public void endFlash() 
	throws HardwareConnectionException {
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 95);
		try {
			elvisProxySystem.writeToHardwareCachePostCondition();
			elvisProxySystem.getIOPeer().writeFlashEnd();
		}
		catch (ElvisException ee) {
			System.out.println("Cannot end flashing Elvis cache.");
			fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed to end flashing H/W.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
		fireFlashConfigurationProcessChanged(boseFS4PoweredProcessor, 100);
	}
	
    
		
	public void initHardwareStateFromProxyConfig()
	throws HardwareConnectionException {
		fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, 0);
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		try {
			// The true flag is passed straight to the proxy system; progress goes 0 then 100, or
			// -1 on failure.
			elvisProxySystem.copyProxyConfigToHardwareState(true, elvisProxyModel);
		}
		catch (ElvisException ee) {
			System.out.println("Cannot set hardware state property.");
			fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed setting h/w state.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
		fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, 100);
	}

	
	
	/**
	 * First copies the device model into the proxy state and its events into the proxy
	 * configuration; these steps touch no hardware and sit outside the try. Then the proxy state
	 * is written to hardware, with progress 0, then 100 or -1.
	 */
	public void initHardwareStateFromDevice()
	throws HardwareConnectionException {
		fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, 0);
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();

		elvisProxySystem.copyDeviceToProxyState(boseFS4PoweredProcessor, elvisProxyModel);
		elvisProxySystem.copyDeviceEventsToProxyConfig(boseFS4PoweredProcessor, elvisProxyModel);
		
		try {
			elvisProxySystem.copyProxyStateToHardwareState(elvisProxyModel);
		}
		catch (ElvisException ee) {
			System.out.println("Cannot set hardware state.");
			fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed setting h/w state.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
        
		fireHardwareInitializationProcessChanged(boseFS4PoweredProcessor, 100);
	}
	
	/**
	 * When true, initDeviceFromHardwareState dumps the device's gain values after a successful
	 * read.
	 */
	private boolean debug_gain = false;
	
	/**
	 * Loads hardware state into the proxy model while the device's locks are removed and side
	 * effects suppressed. Both paths restore the earlier suppression setting and regenerate the
	 * locks, and only success fires hardware-ready.
	 */
	public void initDeviceFromHardwareState()
	throws HardwareConnectionException {
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		boseFS4PoweredProcessor.removeLocks();
		// The earlier value is saved so a caller that had already suppressed side effects keeps
		// that setting afterwards instead of getting a forced false.
		boolean suppressSideEffectsState = boseFS4PoweredProcessor.getSuppressSideEffects();
		boseFS4PoweredProcessor.setSuppressSideEffects(true);
		try {
			elvisProxySystem.copyHardwareStateToProxyState(elvisProxyModel);
		}
		catch (ElvisException ee) {
			System.out.println("Error in getting hardware state property.");
			boseFS4PoweredProcessor.setSuppressSideEffects(suppressSideEffectsState);
			boseFS4PoweredProcessor.generateLocks();
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed getting H/W state.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
		boseFS4PoweredProcessor.setSuppressSideEffects(suppressSideEffectsState);
		boseFS4PoweredProcessor.generateLocks();

	    if (debug_gain) {
	    	System.out.println("BFS4PProcessorConnection.initDeviceFromHardwareState ...");
	    	boseFS4PoweredProcessor.dumpGain();
	    }
	    
		fireHardwareReady(boseFS4PoweredProcessor);
	}

	

	/**
	 * Reads the hardware design cache and returns null when it is null or empty, after still
	 * firing 100. Otherwise it gunzips the bytes and loads them into a new GenericBusinessModel.
	 * Events carry the model as it stands, so those fired before creation pass null.
	 */
	public BusinessModel retrieveDesignFile()
	throws HardwareConnectionException {
		ElvisProxyModel elvisProxyModel = 
			elvisProxySystem.getProxyModel();
		BusinessModel businessModel = null;
		fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, 0);
		byte[] bytes = null;
		try {
			bytes = elvisProxySystem.readHardwareDesignCache();
		} 
        catch (ElvisException ee) {
			System.out.println("Cannot access Design File from Elvis.");
			fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, -1);
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed reading Design File.");
    		hce.setLinkedException(ee);
    		throw hce;
        }
		fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, 40);
		boolean designFilePresent = false;
		designFilePresent = bytes != null && bytes.length > 0;
		if (designFilePresent) {
			businessModel = new GenericBusinessModel();
			DocumentPersistenceModel documentPersistenceModel = 
				new DocumentPersistenceModel();
			documentPersistenceModel.setBusinessModel(businessModel);
		
		// unzip the bytes through a gzip stream and read them into
		// the business model
			BufferedInputStream inputStream = null;
			try {
				// The GZIPInputStream constructor reads the gzip header, so bytes that are not
				// gzip fail here; the linked cause is a WrongFileFormatException, not the
				// IOException.
				inputStream = 
					new BufferedInputStream(
							new GZIPInputStream(
									new ByteArrayInputStream(bytes)));
			}
			catch (java.io.IOException ioe) {
				System.out.println("Error in unzipping design file.");
				fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, -1);
				HardwareConnectionException hce = 
					new HardwareConnectionException(
					"Failed unzipping temporary file.");
	    		hce.setLinkedException(new WrongFileFormatException());
	    		throw hce;
			}
			documentPersistenceModel.setInputStream(inputStream);
			GracelandDocumentSerializerInterpreter serializer = 
				new GracelandDocumentSerializerInterpreter();
			try {
				// Malformed content may surface either as a RuntimeException or as an IOException;
				// both are wrapped with the same message.
				serializer.load(documentPersistenceModel);
			}
			catch (RuntimeException iae) {
				System.out.println("Error in unmarshalling design file.");
				fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, -1);
				HardwareConnectionException hce = 
					new HardwareConnectionException(
					"Failed to interpret design file.");
	    		hce.setLinkedException(iae);
	    		throw hce;
			}
			catch (java.io.IOException ioe) {
				System.out.println("Error in unmarshalling design file.");
				fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, -1);
				HardwareConnectionException hce = 
					new HardwareConnectionException(
					"Failed to interpret design file.");
	    		hce.setLinkedException(ioe);
	    		throw hce;
			}
		}
		fireDesignFileDownloadProcessChanged(boseFS4PoweredProcessor, businessModel, 100);
		return businessModel;
	}


	
	

	/**
	 * Returns only the configuration's amplifiers that are BoseFS4PoweredProcessor instances; a
	 * null configuration gives an empty list. For example, three amplifiers of which one is such a
	 * processor yield a one-element list. Progress stops at 90 with the found flag false.
	 */
	public List getMatchingAmplifiers(SystemConfiguration systemConfiguration) {
		List matchingAmplifiers = new Vector();
		fireMatchingDevicesSearchProcessChanged(boseFS4PoweredProcessor, false, matchingAmplifiers, 0);
		if (systemConfiguration != null) {
			com.tellalin.pro.audio.device.Amplifier[] amplifiers =
				systemConfiguration.getAmplifiers();
			for (int i = 0; i < amplifiers.length; i++) {
				com.tellalin.pro.audio.device.Amplifier amplifier = amplifiers[i];
				// ... Only BoseFS4PoweredProcessor model objects can connect with 
				//     BoseFS4PoweredProcessor model objects.
				if (amplifier instanceof BoseFS4PoweredProcessor) {
					matchingAmplifiers.add(amplifier);
				}
			}
		}
		fireMatchingDevicesSearchProcessChanged(boseFS4PoweredProcessor, false, matchingAmplifiers, 90);
		return matchingAmplifiers;
	}
    
	
	/**
	 * Takes the first list entry as the connected amplifier, so the list must be non-null and its
	 * first element must be a BoseFS4PoweredProcessor or the cast throws. An empty list returns
	 * null, and the final event at 100 reports whether one was found.
	 */
	public com.tellalin.pro.audio.device.Amplifier getThisAmplifier(List amplifiers) {
		fireMatchingDevicesSearchProcessChanged(boseFS4PoweredProcessor, false, amplifiers, 0);
		boolean foundMatchingAmplifiers = amplifiers.size() > 0;
        BoseFS4PoweredProcessor connectedAmplifier = null;
        if (foundMatchingAmplifiers) {
            connectedAmplifier = 
            	(BoseFS4PoweredProcessor) amplifiers.get(0);
        }
        fireMatchingDevicesSearchProcessChanged(
        	boseFS4PoweredProcessor, connectedAmplifier != null, amplifiers, 100);
        return connectedAmplifier;
	}
    

	/**
	 * Writes the flag to the amplifier parameter on the peer; it throws NullPointerException if
	 * start() has not yet created the proxy system.
	 */
	public void setAmplifierPowerOn(boolean enabled) 
	throws HardwareConnectionException {
        if (elvisProxySystem == null) {
            throw new NullPointerException("Null ElvisProxySystem.");
        }
        ElvisIOPeer elvisIOPeer = 
        	elvisProxySystem.getIOPeer();
		try {
			elvisIOPeer.writeParamAmplifiers(enabled);
		}
		catch (ElvisException ee) {
			System.out.println("Cannot [en/dis]able amplifier power on state.");
			HardwareConnectionException hce = 
				new HardwareConnectionException("Failed [en/dis]abling amplifier power on state.");
    		hce.setLinkedException(ee);
    		throw hce;
		}
	}
    
	
	
	public void setZoneControlsAndTODEVents(boolean enabled) 
	throws HardwareConnectionException {
        if (elvisProxySystem == null) {
            throw new NullPointerException("Null ElvisProxySystem.");
        }
        // no hardware calls are made here
        elvisProxySystem.getIOPeer();
	}

	
    

	public boolean isInteractiveFlash() {
		return interactiveFlash;
	}

	public void setInteractiveFlash(boolean interactive) {
		this.interactiveFlash = interactive;
	}

	
	
}

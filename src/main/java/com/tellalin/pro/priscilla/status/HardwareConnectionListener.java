package com.tellalin.pro.priscilla.status;

/**
 * Callbacks for each phase of a hardware connection. Every event's percentDone tells start (0),
 * progress, done (100) or failure (-1), so one handler can branch on the event's predicates.
 */
public interface HardwareConnectionListener {
    /** Handle a detection process changed - started, stopped, failed */

    public void detectionProcessChanged(HardwareConnectionEvent event);

    /**
     * Implementers must supply every method here, including ones for phases they ignore.
     */
    public void configurationProcessChanged(HardwareConnectionEvent event);
    
    public void designFileDownloadProcessChanged(HardwareConnectionEvent event);
    
    public void designFileCheckingProcessChanged(HardwareConnectionEvent event);
    
    /** Handle a matching definitions search process */
    
    public void matchingDevicesSearchProcessChanged(HardwareConnectionEvent event);
    
    /** zone controls enabled/disabled control for disk write of configuration in progress*/
    
    public void zoneControlsEnableProcessChanged(HardwareConnectionEvent event);
    
    /**
     * hardware initialization process
     */
    public void hardwareInitializationProcessChanged(
		HardwareConnectionEvent event);
    
    /**
     * indicates successful end to hardware connection process
     */
    public void hardwareReady(
    	HardwareConnectionEvent event);
    
    /**
     * Notifies of start, progress and end to flash writes
     */
    public void flashConfigurationProcessChanged(
    	HardwareConnectionEvent event);
    
}

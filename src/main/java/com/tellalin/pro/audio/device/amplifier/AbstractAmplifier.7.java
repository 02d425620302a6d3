package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.DeviceIndicator;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.indicator.DeviceIndicatorListener;
import com.tellalin.pro.audio.device.indicator.SetIndicator;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

/**
 * Base amplifier that listens to its own connectors, indicators, scheduler and aux page handler,
 * and re-publishes each change as an AmplifierEvent to the AmplifierListeners in
 * amplifierListeners.
 */
public abstract class AbstractAmplifier
    extends AbstractElectronicDevice
    implements Amplifier, 
    ElvisDSPConstants, 
    ElvisAuxFunctionsConstants
{
    // Members
    protected boolean hasDirectInIndicator = false;
    /**
     * Subclasses set these flags; when one is true, the matching indicator field below must be
     * populated before attachIndicatorListeners runs.
     */
    protected boolean hasAudioInputIndicators = false;
    protected boolean hasAudioOutputIndicators = false;
    protected boolean hasSystemStatusIndicator = false;
    protected boolean hasStandbyIndicator = false;
    /**
     * Indexed by output channel, in step with remoteControlListener.
     */
    protected DeviceConnection[] electronicControls;
    protected RoomSensor roomSensor = null;
    
    protected SignalProcessingKernel signalProcessingKernel = null;
    protected Scheduler scheduler = null;
    
    protected SetIndicator directInIndicator = null;
    protected SetIndicator[] audioInputIndicator = null;
    protected SetIndicator[] audioOutputIndicator = null;
    protected SetIndicator systemStatusIndicator = null;
    protected SetIndicator standbyIndicator = null;
    
    protected SchedulerListener schedulerListener = null;
    protected AuxPageHandlerListener auxPageHandlerListener = null;
    /**
     * Slots are filled lazily by the attach methods; subclasses must allocate the arrays to the
     * channel counts those methods loop over.
     */
    protected DeviceConnectionListener[] remoteControlListener = null;
    protected DeviceConnectionListener[] roomSensorListener = null;
    protected DeviceConnectionListener musicOnHoldListener = null;
    protected DeviceConnectionListener directInListener = null;
    protected DeviceConnectionListener lineOutListener = null;
    protected DeviceConnectionListener controlOutListener = null;
    protected DeviceConnectionListener networkListener = null;

    /**
     * Parallel to audioInputIndicator and audioOutputIndicator; each slot is filled the first time
     * listeners are attached.
     */
    protected DeviceIndicatorListener[] audioInputIndicatorListener = null;
    protected DeviceIndicatorListener[] audioOutputIndicatorListener = null;
    protected DeviceIndicatorListener systemStatusIndicatorListener = null;
    protected DeviceIndicatorListener standbyIndicatorListener = null;
    protected DeviceIndicatorListener directInIndicatorListener = null;

    /**
     * Vector of listeners for this Amplifier's property changes.
     */
    protected transient Vector amplifierListeners = new Vector();
    
    /**
     * Fires a property change on an input channel.  This might be, for
     * example, the notification that an audio input signal present/absent
     * has been detected.
     *
     * @param channel The input channel on which the change was detected.
     * @param propertyName The property that has changed.
     */
    protected void fireInputChannelChange(AudioInput channel, String propertyName)
    {
        AmplifierEvent e = new AmplifierEvent(this, channel, propertyName);
        // The vector size is re-read on every pass. An exception thrown by one listener stops
        // delivery to the listeners after it. The other fire methods dispatch the same way.
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.inputChannelChanged( e );
        }
    }
    
	 /**
	  * Only gates console tracing in the remote control attach and create paths.
	  */
	 protected boolean debugRemote = false;
    /**
     * Optional suppression of side effects
     */ 
    protected boolean suppressSideEffects = false;
    
    /**
     * Attach remote control listeners
     */
    protected void attachRemoteControlListeners(boolean attach)
    {
	    if (debugRemote) System.out.println("\n\nAttach Remote Control Listeners");
         // The loop runs once per amplifier output channel, so electronicControls and
         // remoteControlListener must each hold at least that many entries before this is called.
         for (int i=0;i<getNumberOfAmplifierOutputChannels();i++) {
             // Each listener is created once and kept, so a later detach passes the same object
             // that attach registered.
             if (remoteControlListener[i] == null) {
                 remoteControlListener[i] = createRemoteControlListener(electronicControls[i]);
             }
             if (attach) {
                 electronicControls[i].addDeviceConnectionListener(remoteControlListener[i]);
             } else {
                 electronicControls[i].removeDeviceConnectionListener(remoteControlListener[i]);
             }
         }	
    }
    
    /**
     * Creates a remote control listener
     */
    protected DeviceConnectionListener createRemoteControlListener(DeviceConnection remoteControl)
    {
        if (debugRemote) System.out.println("\n  Creating Remote Control Listener");

        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceConnection remote = (DeviceConnection)e.getSource();
                String propertyName = e.getPropertyName();
                // Side effects are applied before listeners are told, so by the time
                // remoteControlChanged runs, the connection type and selector control type already
                // match the newly connected device.
                remoteControlSideEffects(remote, propertyName);
                fireRemoteControlChange(remote, propertyName);
            }		
        };			
    }
    
    protected void remoteControlSideEffects(DeviceConnection remote, String propertyName)
    {
        // get some stuff we need
        if (suppressSideEffects) return;
        // Side effects run only when the kernel reports chain group 6; otherwise the method
        // returns without touching the selector. Because suppressSideEffects is checked first,
        // signalProcessingKernel must be set whenever side effects are not suppressed.
        if (!signalProcessingKernel.hasSignalProcessingChainGroup(6)) return;
        
        int channelIndex = getRemoteControlIndex(remote);
        AudioControlChain chain = signalProcessingKernel.getRemoteControlChain(channelIndex);
        // The block fetched with (20, 1) must be a SelectorController; any other type fails here
        // with a ClassCastException before the property name is even checked.
        SelectorController selector = (SelectorController)chain.getAudioControlBlock(20, 1);
            
        // Only "deviceConnectedTo" changes the selector. Every other property name leaves DSP
        // state alone but is still forwarded to listeners by the caller.
        if (propertyName.equals("deviceConnectedTo")) {
            // On connect, the connected device must be an ElectronicControl; its connection type
            // is copied onto the connector and its meta type onto the selector. On disconnect, the
            // selector control type is reset to 0.
            if (remote.getIsConnected()) {
                // set electronic control connection type
                remote.setConnectionType( ((ElectronicControl)remote.getDeviceConnectedTo()).getConnectionType() );
                // set DSP param control type
                selector.setControlType( ((ElectronicControl)remote.getDeviceConnectedTo()).getMetaType() );
            }
            else {
                // set DSP param control type
                selector.setControlType(0);
            }
        }			
    }
    
    /**
     * Fires a notification to any listeners that a remote control
     * connector has changed.
     */
     protected void fireRemoteControlChange(DeviceConnection remote, String propertyName)
     {
        // The event carries the connector that changed, so listeners can tell which remote control
        // channel it came from.
        AmplifierEvent e = new AmplifierEvent(this, remote, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.remoteControlChanged( e );
        }
     }
    
    /**
     * Attach network listener
     */
    protected void attachNetworkListener(DeviceConnection connection, boolean attach)
    {
         // One listener instance serves every connection passed in, because it takes the
         // connection from the event source rather than capturing it. The same holds for the other
         // single connection listeners below.
         if (networkListener == null) {
             networkListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {

                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireNetworkChange( connection, propertyName );
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(networkListener);
         } else {
             connection.removeDeviceConnectionListener(networkListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the network connection has changed.
     */
     protected void fireNetworkChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.networkChanged( e );
        }
     }
    
    /**
     * Attach auxPageHandler listener
     */
    protected void attachAuxPageHandlerListener(AuxPageHandler auxPageHandler, boolean attach)
    {
        if (auxPageHandlerListener == null) {
            auxPageHandlerListener = new AuxPageHandlerListener() {
                // Each aux page handler callback is turned into a fixed property name on
                // auxPageHandlerChanged. These strings are what listeners receive, so renaming one
                // changes the event they see.
                public void pageGainSet(AuxPageHandlerEvent e) { 
                    String propertyName = "pageGain";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
    
                public void zoneMapSet(AuxPageHandlerEvent e) { 
                    String propertyName = "zoneMap";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pushToTalkEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "pushToTalkEnabled";
                    fireAuxPageHandlerChange(e, propertyName);					
                }
                public void zoneMapEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "zoneMapEnabled";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pageGainEnabled(AuxPageHandlerEvent e) { 
                    String propertyName = "pageGainEnabled";
                    fireAuxPageHandlerChange(e, propertyName); 
                }
                public void pageControlConnectionIndexSet(AuxPageHandlerEvent e) {
                    String propertyName = "pageControlConnectionIndex";
                    fireAuxPageHandlerChange(e, propertyName);
                }
            };
         }
        
        if (attach) {
            // The listener is shared across handlers and created on first use. Detach passes the
            // same instance that attach registered.
            auxPageHandler.addListener(auxPageHandlerListener);
        } else {
         auxPageHandler.removeListener(auxPageHandlerListener);
        }
    }
    
    /**
     * Fires a notification to any listeners that the auxPageHandler has changed.
     */
     protected void fireAuxPageHandlerChange(AuxPageHandlerEvent auxPageHandlerEvent, String propertyName)
     {
    // The originating aux page handler event is passed through inside the AmplifierEvent along
    // with the mapped property name.
    AmplifierEvent e = new AmplifierEvent(this, auxPageHandlerEvent, propertyName);

    for ( int i = 0; i < amplifierListeners.size(); i++ )
    {
        AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
        al.auxPageHandlerChanged( e );
    }
     }
    
    /**
     * Attach line out listener
     */
    protected void attachLineOutListener(DeviceConnection connection, boolean attach)
    {
         if (lineOutListener == null) {
             lineOutListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireLineOutChange(connection, propertyName);
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(lineOutListener);
         } else {
             connection.removeDeviceConnectionListener(lineOutListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the line out connection has changed.
     */
     protected void fireLineOutChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.lineOutChanged( e );
        }
     }
    
    /**
     * Attach control out listener
     */
    protected void attachControlOutListener(DeviceConnection connection, boolean attach)
    {
         if (controlOutListener == null) {
             controlOutListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireControlOutChange(connection, propertyName);
                 }
             };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(controlOutListener);
         } else {
             connection.removeDeviceConnectionListener(controlOutListener); 
         }
    }
    
    /**
     * Fires a notification to any listeners that the control out connection has changed.
     */
     protected void fireControlOutChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.controlOutChanged( e );
        }
     }

    /**
     *
     * Attach direct in listener
     */
    protected void attachDirectInListener(DeviceConnection connection, boolean attach)
    {
        if (directInListener == null) {
            directInListener = new DeviceConnectionListener() {
                public void propertyChange(PropertyChangeEvent e) {
                    DeviceConnection connection = (DeviceConnection)e.getSource();
                    String propertyName = e.getPropertyName();
                    fireDirectInChange(connection, propertyName);
                }
            };
        }

        if (attach) {
            connection.addDeviceConnectionListener(directInListener);
        } else {
            connection.removeDeviceConnectionListener(directInListener);
        }
    }

    /**
     * Fires a notification to any listeners that the direct in connection has changed.
     */
    protected void fireDirectInChange(DeviceConnection connection, String propertyName)
    {
       AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
       for ( int i = 0; i < amplifierListeners.size(); i++ )
       {
           AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
           al.directInChanged( e );
       }
    }

    /**
     * Attach MusicOnHold listener
     */
    protected void attachMusicOnHoldListener(DeviceConnection connection, boolean attach)
    {
         if (musicOnHoldListener == null) {
             musicOnHoldListener = new DeviceConnectionListener() {
                 public void propertyChange(PropertyChangeEvent e) {
                     DeviceConnection connection = (DeviceConnection)e.getSource();
                     String propertyName = e.getPropertyName();
                     fireMusicOnHoldChange(connection, propertyName);
             }
            };
         }
        
         if (attach) {
               connection.addDeviceConnectionListener(musicOnHoldListener);
         } else {
             connection.removeDeviceConnectionListener(musicOnHoldListener); 
         }
    }
    
    /**
     * Fires a notification to listeners that the musicOnHold connection has changed.
     */
     protected void fireMusicOnHoldChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.musicOnHoldChanged( e );
        }
     }
    
    
    /**
     * Attach room sensor listeners
     */
    protected void attachRoomSensorListeners(boolean attach)
    {
         // The loop bound comes from the room sensor, so roomSensor must be set and
         // roomSensorListener must have at least getNumberOfChannels() entries.
         for (int i=0;i<roomSensor.getNumberOfChannels();i++) {
             DeviceConnection mic = roomSensor.getSenseMic(i);
             if (roomSensorListener[i] == null) {
                 roomSensorListener[i] = createRoomSensorListener(mic);
             }
             if (attach) {
                 mic.addDeviceConnectionListener(roomSensorListener[i]);
             } else {
                 mic.removeDeviceConnectionListener(roomSensorListener[i]);
             }
         }	
    }
    
    /**
     * Creates a room sensor listener
     */
    protected DeviceConnectionListener createRoomSensorListener(DeviceConnection connection)
    {
        return new DeviceConnectionListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceConnection connection = (DeviceConnection)e.getSource();
                String propertyName = e.getPropertyName();
                fireRoomSensorChange(connection, propertyName);
        }
     };
    }
    
    /**
     * Fires a notification to any listeners that the room sensor connection has changed.
     */
     protected void fireRoomSensorChange(DeviceConnection connection, String propertyName)
     {
        AmplifierEvent e = new AmplifierEvent(this, connection, propertyName);
        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.roomSensorChanged( e );
        }
     }

    
    
    
    /**
     * Adds the sense mic.
     */
    public void addSenseMic(ElectronicDevice device, int channelIndex)
    {
        // Checks run in a fixed order: index, room sensor presence, slot occupancy, then connector
        // compatibility. The slot is changed only after all of them pass, so a failed add leaves
        // it untouched.
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        // This local shadows the roomSensor field and is obtained through getRoomSensor().
        RoomSensor roomSensor = getRoomSensor();

        // Sense mic slots are addressed by output channel index, which verifyOutputChannelIndex
        // validates.
        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        if (spot.getIsConnected())
        { throw new IllegalArgumentException("Connector not available"); }

        // make sure the connectors match up
        if (!spot.isConnectorCompatible(((ElectronicControl)device).getConnectionType()))
        { throw new IllegalArgumentException("Device Not Connector Compatible"); }

        // now add it
        spot.setDeviceConnectedTo(device);
    }

    /**
     * Removes the sense mic.
     */
    public ElectronicDevice removeSenseMic(int channelIndex)
    {
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        RoomSensor roomSensor = getRoomSensor();

        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        if (!spot.getIsConnected())
        { throw new IllegalArgumentException("No Sense Mic To Remove"); }

        // now remove it
        ElectronicDevice device = spot.getDeviceConnectedTo();
        spot.setDeviceConnectedTo(null);
        return device;
    }

    /**
     * Gets the sense mic at the specified index.
     */
    public ElectronicDevice getSenseMic(int channelIndex)
    {
        verifyOutputChannelIndex(channelIndex);

        if (!getHasRoomSensor())
        { throw new IllegalArgumentException("No Room Sensor Feature Present"); }

        RoomSensor roomSensor = getRoomSensor();

        DeviceConnection spot = roomSensor.getSenseMic(channelIndex);
        
        // return null if not connected
        if (!spot.getIsConnected())
        { return null; }

        // return the connected device
        return spot.getDeviceConnectedTo();
    }

    /**
     * Attaches a listener to the scheduler.
     */
    protected void attachSchedulerListener(boolean attach)
    {
         if (schedulerListener == null) {
             schedulerListener = new SchedulerListener() {
    
                 // The property names here do not follow the callback names; for example,
                 // scheduledEventsCleared is sent as "clearScheduledEvents". They are part of what
                 // listeners receive through schedulerChanged.
                 public void scheduledEventsCleared(SchedulerEvent e) { 
                     String propertyName = "clearScheduledEvents";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventAdded(SchedulerEvent e) { 
                     String propertyName = "addScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventChanged(SchedulerEvent e) { 
                     String propertyName = "modifyScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void scheduledEventRemoved(SchedulerEvent e) { 
                     String propertyName = "removeScheduledEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void maxNumberOfScheduledEventsSet(SchedulerEvent e) { 
                     String propertyName = "maxNumberOfScheduledEventsSet";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventsCleared(SchedulerEvent e) { 
                     String propertyName = "clearServiceEvents";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventAdded(SchedulerEvent e) { 
                     String propertyName = "addServiceEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
                 
                 public void serviceEventRemoved(SchedulerEvent e) { 
                     String propertyName = "removeServiceEvent";
                     fireSchedulerChange(e, propertyName); 
                 }
             };
        }
    
        if (attach) {
             // scheduler must be set before this is called. The listener is built once, so detach
             // removes the instance that attach added.
             scheduler.addListener(schedulerListener);
        } else {
         scheduler.removeListener(schedulerListener);
        }
    }
    
    /**
     * Fires a scheduler change.
     */
    protected void fireSchedulerChange(SchedulerEvent event, String propertyName)
    {
        AmplifierEvent e = new AmplifierEvent(this, event, propertyName);

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.schedulerChanged( e );
        }
    }
    
    /**
     * Enter transaction mode
     */
    public void beginTransaction()
    {
        // The event carries only a name and no connection or sub-event. Nothing is stored here, so
        // pairing begin and end calls is left to the caller.
        AmplifierEvent e = new AmplifierEvent(this, "beginTransaction");

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.beginTransaction( e );
        }
    }
    
    
    /**
     * End transaction mode
     */
    public void endTransaction()
    {
        AmplifierEvent e = new AmplifierEvent(this, "endTransaction");

        for ( int i = 0; i < amplifierListeners.size(); i++ )
        {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.endTransaction( e );
        }
    }
    
    /**
     * Method: getSuppressSideEffects
     */ 
    public boolean getSuppressSideEffects()
    {
        return suppressSideEffects;
    }
    
    /**
     * Method: setSuppressSideEffects
     */  
    public void setSuppressSideEffects(boolean value)
    {	
        // Setting the current value again is a no-op and fires no event, so listeners see only
        // real transitions.
        if (suppressSideEffects == value) return;
        suppressSideEffects = value;
        AmplifierEvent e = new AmplifierEvent(this, "suppressSideEffects");
        for ( int i = 0; i < amplifierListeners.size(); i++ ) {
            AmplifierListener al = (AmplifierListener)amplifierListeners.get(i);
            al.suppressSideEffects( e );
        }	
    }
    
    /**
     * Attaches listeners.
     */
    protected void attachIndicatorListeners(boolean attach)
    {
        // Each indicator is touched only when its has flag is true. A subclass that sets a flag
        // must also set the matching indicator and, for the per-channel ones, allocate the
        // listener array.
        if (hasDirectInIndicator) {
            // If the flag is true but the indicator is null, createIndicatorListener throws
            // IllegalArgumentException the first time the listener is created.
            if (directInIndicatorListener == null)
            { directInIndicatorListener = createIndicatorListener(directInIndicator); }
            if (attach) { directInIndicator.addListener(directInIndicatorListener); }
            else
            { directInIndicator.removeListener(directInIndicatorListener); }
        }

        if (hasAudioInputIndicators) {
            // The input indicator arrays must hold at least getNumberOfAudioInputChannels()
            // entries. The output arrays below are bounded by
            // getNumberOfAmplifierOutputChannels().
            for (int i=0;i<getNumberOfAudioInputChannels();i++) {
                if (audioInputIndicatorListener[i] == null) {
                    audioInputIndicatorListener[i] = createIndicatorListener(audioInputIndicator[i]);
                }
                if (attach) { audioInputIndicator[i].addListener(audioInputIndicatorListener[i]); }
                else { audioInputIndicator[i].removeListener(audioInputIndicatorListener[i]); }
            }
        }	

        if (hasAudioOutputIndicators) {
            for (int i=0;i<getNumberOfAmplifierOutputChannels();i++) {
                if (audioOutputIndicatorListener[i] == null) {
                    audioOutputIndicatorListener[i] = createIndicatorListener(audioOutputIndicator[i]);
                }
                if (attach) { audioOutputIndicator[i].addListener(audioOutputIndicatorListener[i]); }
                else { audioOutputIndicator[i].removeListener(audioOutputIndicatorListener[i]); }
            }
        }
    
        if (hasSystemStatusIndicator) {
            if (systemStatusIndicatorListener == null) {
                systemStatusIndicatorListener = createIndicatorListener(systemStatusIndicator);
            }
            if (attach) { systemStatusIndicator.addListener(systemStatusIndicatorListener); }
            else { systemStatusIndicator.removeListener(systemStatusIndicatorListener); }	
        }
        
        if (hasStandbyIndicator) {
            if (standbyIndicatorListener == null) {
                standbyIndicatorListener = createIndicatorListener(standbyIndicator);
            }
            if (attach) { standbyIndicator.addListener(standbyIndicatorListener); }
            else { standbyIndicator.removeListener(standbyIndicatorListener); }	
        }
    }
    
    /**
     * Creates listener for indicator
     */
    protected DeviceIndicatorListener createIndicatorListener(DeviceIndicator indicator)
    {
        // The indicator argument is only checked for null. The returned listener reports whichever
        // indicator is the event source.
        if (indicator == null) throw new IllegalArgumentException("DeviceIndicator is null");
        
        return new DeviceIndicatorListener() {
            public void propertyChange(PropertyChangeEvent e) {
                DeviceIndicator indicator = (DeviceIndicator)e.getSource();
                String propertyName = e.getPropertyName();
                fireDeviceIndicatorChange(indicator, propertyName);
            }
        };
    }
    
    
}

/*
 * Base for hardware connections. It double-dispatches visitors and fans out progress events to
 * registered listeners. Each fire method returns early when the listener list does not exist yet
 * or is empty. Otherwise it builds one HardwareConnectionEvent with this connection as source and
 * passes that same event object to every listener, in the order they were added. The listener
 * Vector is created lazily by addHardwareConnectionListener, so every fire call does nothing until
 * the first listener is added. Subclasses reach the list directly through the protected field.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.visitor.Visitor;

import java.util.List;
import java.util.Vector;

public abstract class AbstractHardwareConnection implements HardwareConnection
{
    /**
     * To support the Visitor pattern.
     */
    public void                                accept(Visitor visitor)
    {
        // Overload resolution is fixed at compile time against the Visitor interface, so an
        // implementation such as HardwareConfigurationVisitor receives this through visit(Object)
        // and then tests the runtime class itself.
        visitor.visit(this);
    }

    /**
     * To support the Visitor pattern.
     */
    public void                                accept(HardwareConnectionVisitor visitor) throws HardwareConnectionException
    {
        // Any HardwareConnectionException the visitor raises, such as a firmware range failure,
        // propagates unchanged to the caller of accept.
        visitor.visit(this);
    }


    /* Utility methods to consolidate firing of events. */

    public void             fireDetectionProcessChanged(Device device, boolean foundAnyDevices, int percentDone)
    {
        // The list stays null until the first listener is added, so this guard covers a connection
        // nobody has subscribed to.
        if (listeners == null)
        {
            return;
        }
        
        // The size is read once, and the loop below indexes up to that count.
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        // The boolean slot carries foundAnyDevices and the unused slots are null, so listeners
        // must read only the fields that apply to detection events.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, foundAnyDevices, null, null, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.detectionProcessChanged(event);
        }
    }


    public void             fireConfigurationProcessChanged(Device device, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
    
        // Configuration events always carry true in the boolean slot, so that flag holds no
        // information for this event kind.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, null, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.configurationProcessChanged(event);
        }
    }


    public void             fireDesignFileDownloadProcessChanged(Device device, BusinessModel businessModel, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
    
        // The business model travels in the fifth constructor slot. The checking event below fills
        // the slots the same way, so listeners tell the two apart only by which callback is
        // invoked.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, businessModel, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.designFileDownloadProcessChanged(event);
        }
    }


    public void             fireDesignFileCheckingProcessChanged(Device device, BusinessModel businessModel, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, businessModel, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.designFileCheckingProcessChanged(event);
        }
    }


    public void             fireMatchingDevicesSearchProcessChanged(Device device, boolean whether, List devices, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        // This is the only event that carries the found-devices list (sixth slot), alongside the
        // caller's whether flag.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, whether, null, null, devices, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.matchingDevicesSearchProcessChanged(event);
        }
    }


    public void             fireZoneControlsEnableProcessChanged(Device device, boolean isEnabled, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        // The enable state rides in the same boolean slot that other events use for success or
        // found-devices.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, isEnabled, null, null, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.zoneControlsEnableProcessChanged(event);
        }
    }


    public void              fireHardwareInitializationProcessChanged(Device device, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, null, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.hardwareInitializationProcessChanged(event);
        }
    }


    public void             fireHardwareReady(Device device)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        // Percent is fixed at 100: a ready notification is reported as a finished process.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, null, null, 100);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.hardwareReady(event);
        }
    }

    
    public void             fireFlashConfigurationProcessChanged(Device device, int percentDone)
    {
        if (listeners == null)
        {
            return;
        }
        
        int n = listeners.size();
        if (n == 0)
        {
            return;
        }
        
        // Same event shape as configuration and initialization events, true plus percent only.
        HardwareConnectionEvent event = new HardwareConnectionEvent(this, device, true, null, null, null, percentDone);
        for(int i = 0; i < n; i++)
        {
            HardwareConnectionListener hcl = (HardwareConnectionListener) listeners.get(i);
            hcl.flashConfigurationProcessChanged(event);
        }
    }



    /* Methods for managing listeners */

    public void                addHardwareConnectionListener(HardwareConnectionListener listener)
    {
        // Rejecting null here keeps the dispatch loops from ever calling a callback on a null
        // element.
        if (listener == null)
        {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
        if (listeners == null)
        {
            // The list is created on first add, which ends the fire methods' null early return.
            listeners = new Vector();
        }
        // No duplicate check is made, so a listener added twice receives each event twice.
        listeners.addElement(listener);
    }


    public void                removeHardwareConnectionListener(HardwareConnectionListener listener)
    {
        if (listener == null)
        {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
        if (listeners == null)
        {
            // Removing before any add throws, but once the list exists, removing an unknown
            // listener returns quietly. removeElement drops only the first matching entry.
            throw new IllegalArgumentException("Cannot remove from empty list.");
        }
        listeners.removeElement(listener);
    }

    
    /* Data */
    protected Vector           listeners = null;
}

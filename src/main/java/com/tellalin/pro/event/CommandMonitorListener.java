/*
 * Listener contract with a single callback that is handed a CommandMonitorEvent.
 */
package com.tellalin.pro.event;

import java.util.EventListener;

public interface CommandMonitorListener extends EventListener {

    public void monitoredCommandProcessed( CommandMonitorEvent event );

}  // CommandMonitorListener interface

/*
 * Callbacks for changes in which sources a RoutingUIModel has selected and in its active source.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.util.EventListener;

public interface RoutingUIModelListener extends EventListener {
    public void sourceStateChanged(RoutingUIModelEvent uimEvent);
    public void activeSourceChanged(RoutingUIModelEvent uimEvent);
}

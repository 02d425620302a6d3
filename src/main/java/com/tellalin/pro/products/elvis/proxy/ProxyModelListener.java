package com.tellalin.pro.products.elvis.proxy;

import java.util.EventListener;

/**
 * The class Elvis uses to listen to some Elvis events
 * <p>
 */
public interface ProxyModelListener extends EventListener {
    /**
     * Hardware changes arrive as ProxyModelEvent. TOD changes use ProxyModelTodEventChangeEvent,
     * one method per change kind.
     */
    public void hardwareChanged(ProxyModelEvent proxyModelEvent);

    public void todEventsCleared(ProxyModelTodEventChangeEvent proxyModelEvent);

    public void todEventAdded(ProxyModelTodEventChangeEvent proxyModelEvent);

    public void todEventRemoved(ProxyModelTodEventChangeEvent proxyModelEvent);

    public void todEventChanged(ProxyModelTodEventChangeEvent proxyModelEvent);
}

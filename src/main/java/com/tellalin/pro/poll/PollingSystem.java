package com.tellalin.pro.poll;

/**
 * Polls the subscriptions of a handler on a background thread, so device reads stay off the
 * Swing event thread.
 */
public class PollingSystem {

    private static final long POLLING_INTERVAL = 300;

    private final AbstractPollingSubscriptionHandler handler;
    private final Object pollLock = new Object();
    private volatile Thread pollingThread;

    public PollingSystem(AbstractPollingSubscriptionHandler handler) {
        this.handler = handler;
    }

    public Object createSubscription() {
        return handler.createSubscription();
    }

    public void subscribe(Object[] subscriptions) {
        handler.subscribe(subscriptions);
    }

    public void unSubscribe(Object[] subscriptions) {
        handler.unSubscribe(subscriptions);
    }

    public synchronized void startPolling() {
        if (pollingThread != null) {
            return;
        }
        pollingThread = new Thread("PollingSystem") {
            public void run() {
                while (pollingThread == this) {
                    synchronized (pollLock) {
                        if (pollingThread != this) {
                            break;
                        }
                        try {
                            handler.poll();
                        } catch (RuntimeException e) {
                            System.out.println("PollingSystem: poll failed: " + e);
                        }
                    }
                    try {
                        Thread.sleep(POLLING_INTERVAL);
                    } catch (InterruptedException e) {
                        // stopPolling wakes the thread; the loop test ends it
                    }
                }
            }
        };
        pollingThread.setDaemon(true);
        pollingThread.start();
    }

    /**
     * Stops polling; returns once a poll under way has finished.
     */
    public synchronized void stopPolling() {
        Thread thread = pollingThread;
        if (thread == null) {
            return;
        }
        pollingThread = null;
        synchronized (pollLock) {
            // a poll under way has finished; wake the thread from its sleep
            thread.interrupt();
        }
    }

    public boolean isPolling() {
        return pollingThread != null;
    }
}

package com.tellalin.pro.poll;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the subscriptions to poll. Subscriptions are value objects: each subscribe of an equal
 * subscription adds one to its count, each unSubscribe takes one away, and the subscription is
 * polled while its count is above zero.
 */
public abstract class AbstractPollingSubscriptionHandler {

    private final Map subscriptionCounts = new HashMap();

    /**
     * Returns a new, empty subscription for the caller to fill.
     */
    public abstract Object createSubscription();

    /**
     * Polls every current subscription once.
     */
    public abstract void poll();

    public synchronized void subscribe(Object[] subscriptions) {
        for (int i = 0; i < subscriptions.length; i++) {
            Integer count = (Integer) subscriptionCounts.get(subscriptions[i]);
            subscriptionCounts.put(subscriptions[i], new Integer(count == null ? 1 : count.intValue() + 1));
        }
    }

    public synchronized void unSubscribe(Object[] subscriptions) {
        for (int i = 0; i < subscriptions.length; i++) {
            Integer count = (Integer) subscriptionCounts.get(subscriptions[i]);
            if (count == null) {
                continue;
            }
            if (count.intValue() <= 1) {
                subscriptionCounts.remove(subscriptions[i]);
            } else {
                subscriptionCounts.put(subscriptions[i], new Integer(count.intValue() - 1));
            }
        }
    }

    /**
     * Drops the subscription whatever its count.
     */
    protected synchronized void removeAll(Object subscription) {
        subscriptionCounts.remove(subscription);
    }

    /**
     * Returns a copy of the current subscriptions, so the caller may remove entries while
     * iterating it.
     */
    protected synchronized Set getSubscriptions() {
        return new HashSet(subscriptionCounts.keySet());
    }
}

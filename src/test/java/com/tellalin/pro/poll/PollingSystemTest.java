package com.tellalin.pro.poll;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/** Subscriptions are counted values: panels subscribe and unsubscribe with equal new objects. */
public class PollingSystemTest {

  static class RecordingHandler extends AbstractPollingSubscriptionHandler {
    final List polled = new ArrayList();

    public Object createSubscription() {
      return null;
    }

    public void poll() {
      for (Iterator it = getSubscriptions().iterator(); it.hasNext();) {
        Object subscription = it.next();
        polled.add(subscription);
        if ("once".equals(subscription)) {
          removeAll(subscription);
        }
      }
    }
  }

  @Test
  public void equalSubscriptionsAreCountedAndOneTimeEntriesRemovedWhilePolling() {
    RecordingHandler handler = new RecordingHandler();
    handler.subscribe(new Object[] {new String("gain"), "once"});
    handler.subscribe(new Object[] {new String("gain")});
    handler.unSubscribe(new Object[] {new String("gain")});

    handler.poll();
    handler.poll();
    assertEquals(3, handler.polled.size());
    assertEquals(1, handler.getSubscriptions().size());

    handler.unSubscribe(new Object[] {new String("gain")});
    assertEquals(0, handler.getSubscriptions().size());
  }
}

package com.tellalin.pro.audio.device.dspcontroller;

import java.util.EventListener;

/**
 * Has one callback for each kind of zone-link change. Which ZoneLinkEvent fields are filled
 * depends on the constructor the sender used.
 */
public interface ZoneLinkListener extends EventListener {
  void masterAdded(ZoneLinkEvent event);
  void slaveAdded(ZoneLinkEvent event);
  void gainOffset(ZoneLinkEvent event);
  void masterRemoved(ZoneLinkEvent event);
  void slaveRemoved(ZoneLinkEvent event);
  void slavesRemoved(ZoneLinkEvent event);
  void reset(ZoneLinkEvent event);
  void connectionSet(ZoneLinkEvent event);
  void connectionUnset(ZoneLinkEvent event);
}

package com.tellalin.pro.audio.device.dspcontroller;

/**
 * Gives empty bodies for all nine ZoneLinkListener callbacks, so a subclass overrides only the
 * events it handles; being abstract, it must be subclassed before use.
 */
public abstract class ZoneLinkAdapter implements ZoneLinkListener {
  public void masterAdded(ZoneLinkEvent e) {}
  public void slaveAdded(ZoneLinkEvent e) {}
  public void gainOffset(ZoneLinkEvent e) {}
  public void masterRemoved(ZoneLinkEvent e) {}
  public void slaveRemoved(ZoneLinkEvent e) {}
  public void slavesRemoved(ZoneLinkEvent e) {}
  public void reset(ZoneLinkEvent e) {}

  public void connectionSet(ZoneLinkEvent e) {}
  public void connectionUnset(ZoneLinkEvent e) {}
}

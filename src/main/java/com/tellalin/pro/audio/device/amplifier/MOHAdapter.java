package com.tellalin.pro.audio.device.amplifier;

/**
 * <p>Title: MOHAdapter </p>
 * <p> The default implementation of an MOHListener. This abstract
 * class lets listeners derive from it and override only the
 * portions of the listener they are interested in using.
 * </p>
 */
public abstract class MOHAdapter implements MOHListener
{
  /**
   * Called each time a MOHEvent is sent to this MOH listener.
   * In this default implementation, this method does nothing.
   * @param event The event sent to this MOH listener.
   */
  public void blockChanged(MOHEvent event)
  {
  }
}

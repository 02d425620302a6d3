/*
 * Checks that updating the service log from a proxy system over an emulated peer writes the DSP
 * firmware version into the model's log and fires a property change named log. The listener
 * overwrites a one-element array, so the assertion sees the name of the last change fired.
 */
package com.tellalin.pro.priscilla.service;

import static org.junit.Assert.assertTrue;

import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.junit.Test;

/** The service view's log of the emulated amplifier. */
public class ServiceHardwareProxyMediatorTest {

  @Test
  public void logShowsTheFirmwareVersions() {
    ServiceHardwareModel model = new ServiceHardwareModel();
    final String[] fired = new String[1];
    model.addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(PropertyChangeEvent e) {
        fired[0] = e.getPropertyName();
      }
    });
    new ServiceHardwareProxyMediator().updateLog(
        new ElvisProxySystem(ElvisProxySystem.ElvisIOPeerType.EMULATED_PEER), model);
    assertTrue(model.getLog(), model.getLog().contains("DSP: v1.1.0.0"));
    assertTrue("log".equals(fired[0]));
  }
}

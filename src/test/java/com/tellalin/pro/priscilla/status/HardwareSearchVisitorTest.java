/*
 * Checks that when two processors of an opened design could match one connection, the search
 * visitor lets the user pick one in the hardware chooser dialog and keeps the one picked. The
 * design is a pair of dynamic proxies holding the amplifier array. A second thread acts as the
 * user: once the dialog's list shows, it selects the second entry and presses the set button.
 */
package com.tellalin.pro.priscilla.status;

import static org.junit.Assert.assertSame;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.HardwareChooserDialogBML;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Pairing a connection with one of several processors of an opened design. */
public class HardwareSearchVisitorTest {

  /**
   * Builds a design from two interface proxies: the configuration answers getAmplifiers with the
   * given array, and the business model answers getSystemConfiguration with that configuration.
   * Every other call returns null. For a method with a primitive return type, such as equals or
   * hashCode, that null makes the proxy throw NullPointerException, so the code under test can use
   * only the two getters and other methods that return objects.
   */
  private static BusinessModel designWith(final Amplifier[] amplifiers) {
    final SystemConfiguration configuration = (SystemConfiguration) Proxy.newProxyInstance(
        SystemConfiguration.class.getClassLoader(), new Class[] {SystemConfiguration.class},
        new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) {
            return "getAmplifiers".equals(method.getName()) ? amplifiers : null;
          }
        });
    return (BusinessModel) Proxy.newProxyInstance(
        BusinessModel.class.getClassLoader(), new Class[] {BusinessModel.class},
        new InvocationHandler() {
          public Object invoke(Object proxy, Method method, Object[] args) {
            return "getSystemConfiguration".equals(method.getName()) ? configuration : null;
          }
        });
  }

  @Test
  public void userPicksTheProcessorInTheChooserWhenSeveralMatch() throws Exception {
    BoseFS4PoweredProcessor first = HardwareDetectorTest.firstProcessor();
    BoseFS4PoweredProcessor second = HardwareDetectorTest.firstProcessor();
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    // Runs the dialog's BML script so that its list and set button exist under the names looked up
    // below.
    new HardwareChooserDialogBML().exec();
    HardwareSearchVisitor visitor =
        new HardwareSearchVisitor(designWith(new Amplifier[] {first, second}), null, null);

    final JList list = (JList) BmlParser.theInstance().lookupObject("hwChooserDialog.list");
    final JButton set = (JButton) BmlParser.theInstance().lookupObject("hwChooserDialog.setButton");
    Thread chooser = new Thread() {
      public void run() {
        try {
          // Polls every 50 ms until the dialog's list is on screen; if it never shows, this thread
          // and the join below wait forever.
          while (!list.isShowing()) {
            Thread.sleep(50);
          }
          // The selection and click run on the event dispatch thread, and invokeAndWait returns
          // only after both are done.
          SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
              // Index 1 is the second entry, which the assert expects to be the second processor
              // in the design's array.
              list.setSelectedIndex(1);
              set.doClick();
            }
          });
        } catch (Exception e) {
          throw new RuntimeException(e);
        }
      }
    };
    chooser.start();
    // accept runs on the test thread while the chooser thread waits for the dialog, so the dialog
    // has to open during accept; join then waits for the chooser thread to end before the check.
    new BoseFS4PoweredProcessorConnection(first).accept(visitor);
    chooser.join();
    assertSame(second, visitor.getAmplifier());
  }
}

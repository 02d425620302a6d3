/*
 * Wires a command monitor model and controller onto a test application, asks for a dump, records
 * one processed command, ends the application and reads the log it leaves in the temp directory.
 */
package com.tellalin.pro.graceland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.event.CommandMonitorEvent;
import com.tellalin.pro.graceland.console.CommandMonitorTableController;
import com.tellalin.pro.graceland.console.CommandMonitorTableModel;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.locale.ResourceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;

/** The command log file of a run. */
public class CommandLogTest {

  @Test
  public void commandsAndTheDumpReachTheLogWhenTheApplicationEnds() throws Exception {
    ResourceManager.theInstance().useResourceBundle("com.tellalin.pro.priscilla.Priscilla");
    GracelandApplication application = new DocumentPersistenceCommandSetTest.TestApplication();
    application.commandMonitorTableModel = new CommandMonitorTableModel();
    JButton dumpButton = new JButton();
    application.commandMonitorTableController = new CommandMonitorTableController(
        new JTable(application.commandMonitorTableModel), dumpButton, new GenericBusinessModel(),
        "CommandLogTest", "1/2/2024 10:00:00");
    // Expected name: the controller's name argument, then "Log-", then its date string with
    // slashes and colons turned to underscores.
    File log = new File(System.getProperty("java.io.tmpdir"), "CommandLogTestLog-1_2_2024 10_00_00.txt");
    try {
      // The dump comes before the command, so its two marker lines precede the command line at the
      // end.
      dumpButton.doClick();
      application.commandMonitorTableModel.monitoredCommandProcessed(new CommandMonitorEvent(this, 0,
          new AbstractCommand("main-NewDocument", true) {
            protected void doit(Object argument) {
            }
          }, "zone 1", "processor"));
      application.endApplication();

      String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
      // both marker lines of the dump, then the command line
      assertEquals(text, 3, text.split("\n\\^{34}\n").length);
      assertTrue(text, text.endsWith("  [zone 1]\n"));
    } finally {
      // Removed in finally so a failing assertion leaves no file behind.
      log.delete();
    }
  }
}

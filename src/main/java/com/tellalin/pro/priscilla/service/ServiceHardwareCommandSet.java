/*
 * Creates three log commands (update, export and clear), hands them out by integer key and turns
 * all three on or off together as the setup model's selected hardware connection changes. Update
 * and clear pass the selected connection's proxy system and the service model to the mediator,
 * while export writes the model's log text to a file. Each command reads the shared fields of this
 * set, so setModel must have been called before any command runs, or doit will pass or read a null
 * model.
 */
package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * The ServiceHardwareCommandSet instantiates Commands and the interface between commands and our Model and Controller.
 */
class ServiceHardwareCommandSet implements PropertyChangeListener {
  /**
   * These keys are the only values getCommand accepts, from 0 to 2; any other key throws
   * IllegalArgumentException.
   */
  public static final int UPDATE_LOG_COMMAND = 0;
  public static final int EXPORT_LOG_COMMAND = 1;
  public static final int CLEAR_LOG_COMMAND = 2;

  /*
   * Constructor
   */
  ServiceHardwareCommandSet(SetupHardwareModel setupModel, ServiceHardwareProxyMediator mediator, JFrame mainFrame) {
    this.setupModel = setupModel;
    // The set listens to the setup model so that the commands can follow the hardware selection.
    setupModel.addPropertyChangeListener(this);
    this.mediator = mediator;
    this.mainFrame = mainFrame;
    updateLogCommand = new UpdateLogCommand(this);
    exportLogCommand = new ExportLogCommand(this);
    clearLogCommand = new ClearLogCommand(this);
    theResourceManager = ResourceManager.theInstance();
  }

  Command getCommand(int key) {
    switch (key) {
      case UPDATE_LOG_COMMAND:
        return updateLogCommand;

      case EXPORT_LOG_COMMAND:
        return exportLogCommand;

      case CLEAR_LOG_COMMAND:
        return clearLogCommand;

      default:
        throw new IllegalArgumentException("Illegal key:" + key);
    }
  }

  /*
   * Set the Model.
   */
  void setModel(ServiceHardwareModel model) {
    this.model = model;
  }

  /*
   * Enable the command if a connection to a device is there.
   */
  public void propertyChange(PropertyChangeEvent e) {
    String propertyName = e.getPropertyName();
    if (propertyName.equals("selectedHardwareConnection")) {
      // All three commands are enabled exactly when some connection is selected and disabled when
      // it becomes null; other property names leave them as they are.
      boolean enabled = (setupModel.getSelectedHardwareConnection() != null);
      updateLogCommand.setEnabled(enabled);
      exportLogCommand.setEnabled(enabled);
      clearLogCommand.setEnabled(enabled);
    }
  }

  static class UpdateLogCommand extends AbstractCommand {
    public UpdateLogCommand(ServiceHardwareCommandSet commandSet) {
      super("serviceHardware.commandSet.updateLogCommandName", true);
      this.commandSet = commandSet;
      setUndoable(false);
      setMonitored(true);
      setDocumentSpecific(false);
    }

    protected void doit(Object argument) {
      // Relies on the command being disabled without a selection: a null connection would throw
      // NullPointerException, and a connection of another type would throw ClassCastException.
      commandSet.mediator.updateLog(((BoseFS4PoweredProcessorConnection) commandSet.setupModel.getSelectedHardwareConnection()).getProxySystem(), commandSet.model);
    }

    private final ServiceHardwareCommandSet commandSet;
  }

  static class ExportLogCommand extends AbstractCommand {
    public ExportLogCommand(ServiceHardwareCommandSet commandSet) {
      super("serviceHardware.commandSet.exportLogCommandName", true);
      this.commandSet = commandSet;
      setUndoable(false);
      setMonitored(true);
      setDocumentSpecific(false);
    }

    protected void doit(Object argument) {
      // The argument must be the File chosen for export; any other type throws ClassCastException.
      File file = (File) argument;
      BufferedWriter outputWriter = null;
      try {
        outputWriter = new BufferedWriter(new FileWriter(file));
        String text = commandSet.model.getLog();
        int len = text.length();
        // Each '\n' is written through newLine, so it becomes the platform line separator: "a\nb"
        // is written as "a\r\nb" on Windows. A '\r' already in the text is written unchanged.
        for (int i = 0; i < len; i++) {
          char c = text.charAt(i);
          if (c == '\n') {
            outputWriter.newLine();
          } else {
            outputWriter.write(c);
          }
        }
      } catch (IOException e) {
        // Write errors are printed and shown to the user; a partly written file may remain.
        e.printStackTrace();
        JOptionPane.showMessageDialog(commandSet.mainFrame, e.toString(), null, JOptionPane.ERROR_MESSAGE);
      } finally {
        if (outputWriter != null) {
          try {
            outputWriter.close();
          } catch (IOException e) {
            // Buffered text is written on close, so a full disk may only show here.
            e.printStackTrace();
            JOptionPane.showMessageDialog(commandSet.mainFrame, e.toString(), null, JOptionPane.ERROR_MESSAGE);
          }
        }
      }
    }

    private final ServiceHardwareCommandSet commandSet;
  }

  static class ClearLogCommand extends AbstractCommand {
    public ClearLogCommand(ServiceHardwareCommandSet commandSet) {
      super("serviceHardware.commandSet.clearLogCommandName", true);
      this.commandSet = commandSet;
      setUndoable(false);
      setMonitored(true);
      setDocumentSpecific(false);
    }

    protected void doit(Object argument) {
      // Closing the dialog or answering No counts as "not YES", so the log is left as it was.
      int option = JOptionPane.showConfirmDialog(
              commandSet.mainFrame,
              commandSet.theResourceManager.getStringNoCatch("serviceHardware.confirmClearLogMessage"),
              commandSet.theResourceManager.getStringNoCatch("serviceHardware.confirmClearLogTitle"),
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE);
      if (option != JOptionPane.YES_OPTION) {
        return;
      }
      // The same preconditions as the update command apply: a selected connection of the processor
      // connection type and a model already set.
      commandSet.mediator.clearLog(((BoseFS4PoweredProcessorConnection) commandSet.setupModel.getSelectedHardwareConnection()).getProxySystem(), commandSet.model);
    }

    private final ServiceHardwareCommandSet commandSet;
  }

  private SetupHardwareModel setupModel;
  private ServiceHardwareProxyMediator mediator;
  private JFrame mainFrame;
  private ServiceHardwareModel model;
  private Command updateLogCommand;
  private Command exportLogCommand;
  private Command clearLogCommand;
  private ResourceManager theResourceManager;
}

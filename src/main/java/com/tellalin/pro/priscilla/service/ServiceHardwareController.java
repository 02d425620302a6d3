/*
 * Finds the service panel's label, text area and buttons through the BML parser and ties each
 * button to one command from the command set. It mirrors the model's title and log into the label
 * and text area, both when a model is set and on later property changes. The export button uses a
 * save dialog that adds a txt suffix to names that have none. The constructor must look up the
 * widgets before setting the model, because setModel writes to them straight away.
 */
package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.FileChooserButtonTrigger;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.util.BasicFileFilter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * The ServiceHardwareController hooks up Views with Commands and generally controls the UI.
 */
class ServiceHardwareController implements PropertyChangeListener {
  private static final String EXPORT_FILE_EXTENSION = "txt";
  private static final String EXPORT_FILE_DESCRIPTION = "Text File";

  /*
   * Constructor
   */
  ServiceHardwareController(ServiceHardwareModel model, ServiceHardwareCommandSet commandSet) {
    this.commandSet = commandSet;
    // The order matters: setModel uses titleLabel and logTextArea, which are null until
    // hookupObjects has run.
    hookupObjects();
    setModel(model);
  }

  /*
   * Set the model.
   */
  void setModel(ServiceHardwareModel model) {
    // The listener is removed from the old model before the new one is attached, so events from a
    // replaced model don't overwrite the view.
    if (this.model != null) {
      this.model.removePropertyChangeListener(this);
    }
    // A null model leaves the view text and the stored reference unchanged, but null is still
    // passed on to the command set.
    if (model != null) {
      this.model = model;
      model.addPropertyChangeListener(this);
      // The label shows the model title, a space, then the localized error-log text, for example
      // "Amp1 " followed by that text.
      titleLabel.setText(model.getTitle() + " " + errorLogText);
      logTextArea.setText(model.getLog());
    }
    commandSet.setModel(model);
  }

  /*
   * Hookup objects to BML.
   */
  private void hookupObjects() {
    BmlParser theBmlParser = BmlParser.theInstance();
    titleLabel = (JLabel) theBmlParser.lookupObject("serviceHardware.titleLabel");
    errorLogText = ResourceManager.theInstance().getString("serviceHardware.errorLog");
    logTextArea = (JTextArea) theBmlParser.lookupObject("serviceHardware.logTextArea");
    // Print the text area location when it is clicked.
    logTextArea.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        System.out.println(logTextArea.getLocation());
      }
    });
    updateButton = (JButton) theBmlParser.lookupObject("serviceHardware.updateButton");
    ActionButtonTrigger trigger = new ActionButtonTrigger(updateButton);
    trigger.setCommand(commandSet.getCommand(ServiceHardwareCommandSet.UPDATE_LOG_COMMAND));
    exportButton = (JButton) theBmlParser.lookupObject("serviceHardware.exportButton");
    // A null title and null approve text are passed; only the overwrite message comes from
    // resources.
    FileChooserButtonTrigger exportTrigger = new ExportLogTrigger(this,
            exportButton,
            JFileChooser.SAVE_DIALOG,
            JFileChooser.FILES_ONLY,
            null,
            null,
            ResourceManager.theInstance().getStringNoCatch("serviceHardware.export.SaveOverwriteMessage"));
    exportTrigger.setCommand(commandSet.getCommand(ServiceHardwareCommandSet.EXPORT_LOG_COMMAND));
    clearButton = (JButton) theBmlParser.lookupObject("serviceHardware.clearButton");
    trigger = new ActionButtonTrigger(clearButton);
    trigger.setCommand(commandSet.getCommand(ServiceHardwareCommandSet.CLEAR_LOG_COMMAND));
  }

  /*
   * Listen to the properties of the model, and set the
   * properties of the view objects when the model changes.
   */
  public void propertyChange(PropertyChangeEvent e) {
    String propertyName = e.getPropertyName();
    if (propertyName.equals("title")) {
      titleLabel.setText(model.getTitle() + " " + errorLogText);
    } else if (propertyName.equals("log")) {
      logTextArea.setText(model.getLog());
      // Putting the caret at 0 after replacing the text keeps the view at the start of the new
      // log.
      logTextArea.setCaretPosition(0);
    }
  }

  static class ExportLogTrigger extends FileChooserButtonTrigger {
    /**
     * Constructor
     */
    ExportLogTrigger(ServiceHardwareController controller,
                     AbstractButton button,
                     int dialogType,
                     int fileSelectionMode,
                     String title,
                     String approveButtonText,
                     String overwriteText) {
      super(button, dialogType, fileSelectionMode, title, approveButtonText, overwriteText);
      this.controller = controller;
      // The chooser gets a file filter built from the txt extension and its description.
      chooser.setFileFilter(new BasicFileFilter(new String[]{EXPORT_FILE_EXTENSION}, EXPORT_FILE_DESCRIPTION));
    }

    protected File getFileWithSuffix(File file) {
      if (file == null) {
        return file;
      }
      String filename = file.getName();
      // Any dot counts as a suffix, so "log.old" and ".log" are kept as they are, while "report"
      // becomes "report.txt" in the same parent directory.
      if (filename.indexOf(".") >= 0) {
        // Filename already contains a suffix, so don't replace it.
        return file;
      }
      File fileWithSuffix = new File(file.getParentFile(), filename + "." + EXPORT_FILE_EXTENSION);
      // The suffixed file is also stored in the inherited selectedFile, as well as being returned.
      selectedFile = fileWithSuffix;
      return fileWithSuffix;
    }

    private final ServiceHardwareController controller;
  }

  private ServiceHardwareModel model;
  private ServiceHardwareCommandSet commandSet;
  private JLabel titleLabel;
  private String errorLogText;
  JTextArea logTextArea;
  private JButton updateButton;
  private JButton exportButton;
  private JButton clearButton;
}

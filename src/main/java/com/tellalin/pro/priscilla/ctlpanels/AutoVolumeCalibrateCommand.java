/*
 * Carries the settings for one auto volume calibration: the setters store channel indexes and
 * hardware objects, and when the command framework runs doit, the stored values go in one call to
 * the calibrator's startCalibration. The setters must be called before the command runs; doit
 * reads only the calibrator, the channel indexes, the proxy system, the flasher visitor and the
 * connection.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

import java.awt.Component;

/**
 * Starts the auto volume calibration of one zone. It cannot be undone, is monitored, and is not
 * tied to a document.
 */
public class AutoVolumeCalibrateCommand extends AbstractCommand
{

  private Component parentComponent;
  private AutoVolumeCalibrator autoVolumeCalibrator;
  private AutoVolumeUIModel model;
  private int outputChannelIndex;
  private int[] inputChannelIndexes;
  /**
   * Stays -1 when setRoutedInputChannelIndex is never called, and doit then passes -1.
   */
  private int routedInputChannelIndex = -1;
  private ElvisProxySystem proxySystem;
  private BasicHardwareFlasherVisitor hardwareFlasherVisitor;
  private HardwareConnection hardwareConnection;

  public AutoVolumeCalibrateCommand()
  {
     super("setup.hardware.autoVolumeCalibrateCommandName",true);
     setUndoable(false);
     setMonitored(true);
     setDocumentSpecific(false);
  }

  public void setParentComponent(Component parentComponent)
  {
    this.parentComponent = parentComponent;
  }

  public void setAutoVolumeCalibrator(AutoVolumeCalibrator autoVolumeCalibrator)
  {
    this.autoVolumeCalibrator = autoVolumeCalibrator;
  }

  public void setModel(AutoVolumeUIModel model)
  {
    this.model = model;
  }

  public void setOutputChannelIndex(int outputChannelIndex)
  {
    this.outputChannelIndex = outputChannelIndex;
  }

  public void setInputChannelIndexes(int[] inputChannelIndexes)
  {
     // Null and empty both store null, so the calibrator never gets an empty array from here;
     // otherwise a copy is kept, so {2, 5} stays {2, 5} even if the caller changes its array
     // later.
     if (null == inputChannelIndexes || 0 == inputChannelIndexes.length) {
         this.inputChannelIndexes = null;
     } else {
         this.inputChannelIndexes = new int[inputChannelIndexes.length];
         System.arraycopy(inputChannelIndexes, 0,
                          this.inputChannelIndexes, 0
                         ,inputChannelIndexes.length);
     }
  }

  public void setRoutedInputChannelIndex(int routedInputChannelIndex)
  {
    this.routedInputChannelIndex = routedInputChannelIndex;
  }

  public void setProxySystem(ElvisProxySystem proxySystem)
  {
    this.proxySystem = proxySystem;
  }

  public void setHardwareFlasherVisitor(BasicHardwareFlasherVisitor hardwareFlasherVisitor)
  {
    this.hardwareFlasherVisitor = hardwareFlasherVisitor;
  }

  public void setHardwareConnection(HardwareConnection hardwareConnection)
  {
    this.hardwareConnection = hardwareConnection;
  }

  /**
   * monitorData is not read; with no calibrator set the command does nothing and throws nothing.
   */
  protected void doit(Object monitorData) {
      if (autoVolumeCalibrator == null) {
          return;
      }
      autoVolumeCalibrator.startCalibration(inputChannelIndexes, routedInputChannelIndex,
                                            outputChannelIndex, proxySystem,
                                            hardwareFlasherVisitor, hardwareConnection);
  }

}

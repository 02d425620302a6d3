/*
 * Command that, when run, asks a calibrator to reset calibration for a set of input channels and
 * one output channel. It is created non-undoable, monitored and not document-specific. Callers
 * must set the calibrator and indexes before execution; without a calibrator, doit returns without
 * doing anything.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractCommand;

public class AutoVolumeResetCommand extends AbstractCommand
{

  private AutoVolumeCalibrator autoVolumeCalibrator;
  private int[] inputChannelIndexes;
  private int outputChannelIndex;

  public AutoVolumeResetCommand()
  {
     super("setup.hardware.autoVolumeResetCommandName",true);
     setUndoable(false);
     setMonitored(true);
     setDocumentSpecific(false);
  }
  
  public void setAutoVolumeCalibrator(AutoVolumeCalibrator autoVolumeCalibrator)
  {
    this.autoVolumeCalibrator = autoVolumeCalibrator;
  }
  
  public void setInputChannelIndexes(int[] inputChannelIndexes)
  {
     // Null or empty input is stored as null; otherwise the array is copied, so later edits to the
     // caller's array do not change this command.
     if (null == inputChannelIndexes || 0 == inputChannelIndexes.length) {
         this.inputChannelIndexes = null;
     } else {
         this.inputChannelIndexes = new int[inputChannelIndexes.length];
         System.arraycopy(inputChannelIndexes, 0,
                          this.inputChannelIndexes, 0
                         ,inputChannelIndexes.length);
     }
  }
  
  public void setOutputChannelIndex(int outputChannelIndex)
  {
    // If never set, the output index stays at its default of 0.
    this.outputChannelIndex = outputChannelIndex;
  }
  
   protected void doit(Object monitorData) {
       if (autoVolumeCalibrator == null) {
           return;
       }

       // The input indexes may be null here and are passed through unchanged.
       autoVolumeCalibrator.resetCalibration(inputChannelIndexes, outputChannelIndex);
   }

}

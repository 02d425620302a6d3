/*
 * Runnable that turns on auto volume in the controller's model, then flashes the design by having
 * the hardware connection accept the controller's flasher visitor. Meanwhile a one-second
 * coalescing Swing Timer drives ProgressBarUpdater. On success it appends a line to the scrolling
 * text area; a HardwareConnectionException is handed to FlashFailureReporter on the event thread.
 * In every case the finally block queues a runnable that stops the timer, sets the bar to 100 and
 * sets the time label to zero.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.status.HardwareConnectionException;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

class FlashTask implements Runnable
    {
        final AutoVolumeCalibrateDialogController.HardwareFlashMode flashMode;

        FlashTask(AutoVolumeCalibrateDialogController.HardwareFlashMode flashMode)
        {
            this.flashMode = flashMode;
        }

        public void run()
        {
            flashMode.controller.m_model.setAutoVolumeEnabled(true);

            System.out.println("Auto volume calibration controller is flashing full design to hardware...");

            // Set up a timer to update the progress bar and the estimated remaining time.
            final Timer progressBarUpdaterTimer = new Timer(1000, new ProgressBarUpdater(flashMode));

            // Merge pending timer events rather than queueing them up when behind.
            progressBarUpdaterTimer.setCoalesce(true);

            try
            {
                progressBarUpdaterTimer.start();
                {
                   flashMode.controller.m_hardwareConnection.accept(flashMode.controller.m_hardwareFlasherVisitor);
                }
                System.out.println("... full flash completed successfully.");
                flashMode.controller.m_scrollingTextArea.append("... Flash succeeded.\n");
            }
            catch (HardwareConnectionException hce)
            {
                SwingUtilities.invokeLater(new FlashFailureReporter(this, hce));
            }
            finally
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        progressBarUpdaterTimer.stop();
                        flashMode.controller.updateProgressBar(100);
                        flashMode.controller.m_timeLabel.setText(AutoVolumeCalibrateDialogController.millisecsToString(0));
                    }
                });
            }

            // invokeLater runs tasks in the order they were queued, so this status update runs
            // after the timer-stopping runnable. It is also queued after a caught
            // HardwareConnectionException, after the failure report.
            SwingUtilities.invokeLater(new FlashCompletionReporter(this));
        }
    }

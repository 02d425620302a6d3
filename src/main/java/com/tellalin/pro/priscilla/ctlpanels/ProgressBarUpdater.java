/*
 * Timer listener that estimates flash progress from elapsed wall-clock time, measured against a
 * fixed 21-second window that starts when the listener is constructed. On each tick it updates the
 * controller's progress bar and time label.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProgressBarUpdater implements ActionListener
{
    long startTime;
    long endTime;
    
    private final AutoVolumeCalibrateDialogController.HardwareFlashMode flashMode;

    ProgressBarUpdater(AutoVolumeCalibrateDialogController.HardwareFlashMode flashMode)
    {
        this.flashMode = flashMode;
        startTime = System.currentTimeMillis();
        endTime = startTime + 21000L;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        long currentTime = System.currentTimeMillis();
        int timeLeft = (int)(endTime - currentTime);
        
        if (timeLeft < 0)
        {
            timeLeft = 0;
        }
        
        // Periodically update the progress bar.
        int percentDone = 100 - timeLeft * 100 / 21000;
        String timeRemainingString = AutoVolumeCalibrateDialogController.millisecsToString(timeLeft);
        
        // Example: with 7000 ms left, percentDone = 100 - 700000 / 21000 = 100 - 33 = 67, since
        // the integer division truncates. A value of 100 is never sent from here, so the final 100
        // comes from whoever stops the timer.
        if (percentDone < 100)
        {
            flashMode.controller.updateProgressBar(percentDone);
        }
        
        // Don't update the remaining time if there is less than a second left.
        if (timeLeft >= 1000)
        {
            flashMode.controller.m_timeLabel.setText(timeRemainingString);
        }
    }
}

/*
 * Runnable that reports a test's starting time estimate. The constructor copies the TestThread's
 * m_duration, so later changes to that field are not reported. run() passes the controller a
 * SteppedProcedureStatusChangeEvent with code 1, zero percent done and that copied duration as the
 * time remaining.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;

class TimeRemainingReporter implements Runnable
    {
        final int timeRemaining;
        private final AutoVolumeCalibrateDialogController.TestThread testThread;

        TimeRemainingReporter(AutoVolumeCalibrateDialogController.TestThread testThread)
        {
            this.testThread = testThread;
            this.timeRemaining = this.testThread.m_duration;
        }

        public void run()
        {
            this.testThread.controller.statusChanged(new SteppedProcedureStatusChangeEvent(this,
                                                                            1,
                                                                            0,
                                                                            timeRemaining));
        }
    }

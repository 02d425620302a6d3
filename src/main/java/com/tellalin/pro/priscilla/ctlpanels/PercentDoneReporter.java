/*
 * Runnable that forwards a progress snapshot to the controller of the given TestThread. When run,
 * it builds a SteppedProcedureStatusChangeEvent with itself as the source, status code 16, and the
 * percent done and time remaining fixed at construction, and passes it to statusChanged.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;

class PercentDoneReporter implements Runnable
    {
        private final int percentDone;
        private final int timeRemaining;
        private final AutoVolumeCalibrateDialogController.TestThread testThread;

        PercentDoneReporter(AutoVolumeCalibrateDialogController.TestThread testThread, int percentDone, int timeRemaining)
        {
            this.testThread = testThread;
            this.percentDone = percentDone;
            this.timeRemaining = timeRemaining;
        }

        public void run()
        {
            this.testThread.controller.statusChanged(new SteppedProcedureStatusChangeEvent(this,
                                                                            16,
                                                                            percentDone, timeRemaining));
        }
    }

/*
 * Runnable that, when run, sends its TestThread's controller a SteppedProcedureStatusChangeEvent
 * through statusChanged. The event has this runnable as its source, status code 400, 100 percent
 * done and zero time remaining.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.products.elvis.proxy.SteppedProcedureStatusChangeEvent;

class TestCompletedReporter implements Runnable
    {
        private final AutoVolumeCalibrateDialogController.TestThread testThread;

        TestCompletedReporter(AutoVolumeCalibrateDialogController.TestThread testThread)
        {
            this.testThread = testThread;
        }

        public void run()
        {
            this.testThread.controller.statusChanged(new SteppedProcedureStatusChangeEvent(this,
                                                                            400,
                                                                            100, 0));
        }
    }

/*
 * Runnable holding a HardwareConnectionException from a FlashTask. When run, it prints a failure
 * line to standard output, sets the controller's m_errorOccurred flag and appends the exception
 * message, prefixed by "... ", as a line in the controller's scrolling text area.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.status.HardwareConnectionException;

class FlashFailureReporter implements Runnable
    {
        private final HardwareConnectionException error;
        private final FlashTask flashTask;

        FlashFailureReporter(FlashTask flashTask, HardwareConnectionException error)
        {
            this.flashTask = flashTask;
            this.error = error;
        }

        public void run()
        {
            System.out.println("... full flash failed.");
            flashTask.flashMode.controller.m_errorOccurred = true;
            flashTask.flashMode.controller.m_scrollingTextArea.append(new StringBuffer().append("... ").append(error.getMessage()).append("\n").toString());
        }
    }

/*
 * Runnable that, when run, calls setStatus(300, 100, 0) on the controller's cancel handler,
 * reached through the FlashTask's flash mode.
 */
package com.tellalin.pro.priscilla.ctlpanels;

class FlashCompletionReporter implements Runnable
    {
        private final FlashTask flashTask;

        FlashCompletionReporter(FlashTask flashTask)
        {
            this.flashTask = flashTask;
        }

        public void run()
        {
            flashTask.flashMode.controller.m_cancelHandler.setStatus(300, 100, 0);
        }
    }

/*
 * Scroll bar UI whose arrow buttons mark the scroll bar's value as adjusting when pressed with the
 * left button, before the standard arrow handling begins.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class BasicSpinnerScrollBarUI extends BasicScrollBarUI {

    /**
     * {@inheritDoc}
     */
    protected ArrowButtonListener createArrowButtonListener() {
        // Installs the subclass listener in place of the default arrow button listener.
        return new SpinnerArrowButtonListener(this);
    }

    protected class SpinnerArrowButtonListener extends ArrowButtonListener {
        private final BasicSpinnerScrollBarUI scrollBarUI;

        protected SpinnerArrowButtonListener(final BasicSpinnerScrollBarUI scrollBarUI1) {
            super();
            scrollBarUI = scrollBarUI1;
        }

        public void mousePressed(MouseEvent e) {
            // The flag is set before the base handler starts scrolling, so the first scroll step
            // already reports an adjusting value. Disabled scroll bars and other mouse buttons
            // skip it.
            if (scrollBarUI.scrollbar.isEnabled() && 
                SwingUtilities.isLeftMouseButton(e)) {
                scrollBarUI.scrollbar.setValueIsAdjusting(true);
            }
            super.mousePressed(e);
        }
    }
}

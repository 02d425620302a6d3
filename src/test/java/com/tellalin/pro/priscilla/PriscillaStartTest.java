package com.tellalin.pro.priscilla;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.locale.ResourceManager;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;

import org.junit.Test;

/**
 * Starts the program as its start command does, in demo mode, and waits until the main window is
 * showing and the emulated amplifier is detected. A missing key or image stops the start with an
 * error dialog, which blocks it until the time-out.
 */
public class PriscillaStartTest {

    @Test(timeout = 180000)
    public void demoStartShowsMainWindowWithEmulatedAmplifierDetected() throws Exception {
        Priscilla.main(new String[] {"--demo"});

        BmlParser parser = BmlParser.theInstance();
        JFrame frame = (JFrame) parser.lookupObject("priscilla.frame");
        assertTrue(frame.isShowing());

        // The detector reports "<model> ready" in the status dialog, and selecting the connection
        // enables Send to hardware and disables Get from hardware.
        String ready = ResourceManager.theInstance().getStringNoCatch("status.dialog.ready");
        JTextArea statusText = (JTextArea) parser.lookupObject("statusDialog.textArea");
        AbstractButton sendButton = (AbstractButton) parser.lookupObject("main-SaveToHWToolButton");
        AbstractButton getButton = (AbstractButton) parser.lookupObject("main-GetFromHWToolButton");
        while (!statusText.getText().contains(ready) || !sendButton.isEnabled()) {
            Thread.sleep(200);
        }
        assertFalse(getButton.isEnabled());
        assertTrue(frame.isShowing());
    }
}

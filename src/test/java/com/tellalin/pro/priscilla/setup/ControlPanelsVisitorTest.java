/*
 * Checks that the control panels visitor activates a visited block mediator and deactivates it on
 * a null visit. It reuses the shared amplifier, facade and setup model of the control panels test
 * and builds the control panels frame first.
 */
package com.tellalin.pro.priscilla.setup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.priscilla.ControlPanelsFrameBML;
import com.tellalin.pro.priscilla.setup.mediatorblocks.ControlPanelsTest;
import com.tellalin.pro.priscilla.setup.mediatorblocks.LogicalDynamicEQBlockMediator;

import javax.swing.JPanel;

import org.junit.Test;

public class ControlPanelsVisitorTest {

    /** Leaving the control panels (no block selected) must deactivate the block shown. */
    @Test
    public void clearDeactivatesTheShownBlock() throws Exception {
        ControlPanelsTest.setUpAmplifier();
        new ControlPanelsFrameBML().exec();
        ControlPanelsVisitor visitor = new ControlPanelsVisitor(new JPanel());
        LogicalDynamicEQBlockMediator block = new LogicalDynamicEQBlockMediator(
                ControlPanelsTest.amp, 1, ControlPanelsTest.facade, null, ControlPanelsTest.setupModel);
        visitor.visit(block);
        assertTrue(block.isActivated());
        // The cast selects the visit overload that takes Object.
        visitor.visit((Object) null);
        assertFalse(block.isActivated());
    }
}

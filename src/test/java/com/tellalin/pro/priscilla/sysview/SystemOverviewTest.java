/*
 * Builds the system overview on the business model and amplifier set up by ControlPanelsTest and
 * checks its tree. The BML script runs before the facade is created, so the tree can be looked up
 * by name. Each test works on the tree the facade fills. In the first test the tree follows the
 * set-up model's selected device. In the second it is emptied when the facade switches to a
 * business without a system configuration.
 */
package com.tellalin.pro.priscilla.sysview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.graceland.model.GenericBusinessModel;
import com.tellalin.pro.priscilla.SystemOverviewBML;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.setup.mediatorblocks.ControlPanelsTest;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

public class SystemOverviewTest {

    /** The overview tree lists the site's amplifiers and follows the device selected in set-up. */
    @Test
    public void treeListsDevicesAndFollowsSelection() throws Exception {
        ControlPanelsTest.setUpAmplifier();
        new SystemOverviewBML().exec();
        SetupHardwareModel setupModel = new SetupHardwareModel();
        // The facade is not kept in a variable; the tree it fills is reached through the BML
        // parser below.
        new SystemOverviewFacade(ControlPanelsTest.businessModel, setupModel, new JPanel(new BorderLayout()));
        JTree tree = (JTree) BmlParser.theInstance().lookupObject("systemOverview.treeView");
        // One child under the root for the business set up by ControlPanelsTest.
        assertEquals(1, tree.getModel().getChildCount(tree.getModel().getRoot()));
        // Selecting the device in the set-up model must move the tree selection to the node
        // holding that amplifier, and must leave the set-up model's own selection as it was.
        setupModel.setSelectedDevice(ControlPanelsTest.amp);
        assertSame(ControlPanelsTest.amp,
                ((DefaultMutableTreeNode) tree.getSelectionPath().getLastPathComponent()).getUserObject());
        assertSame(ControlPanelsTest.amp, setupModel.getSelectedDevice());
    }

    /** Switching to a business that has no system configuration leaves no amplifier in the tree. */
    @Test
    public void businessWithoutConfigurationShowsNoDevices() throws Exception {
        ControlPanelsTest.setUpAmplifier();
        new SystemOverviewBML().exec();
        SystemOverviewFacade facade = new SystemOverviewFacade(ControlPanelsTest.businessModel,
                new SetupHardwareModel(), new JPanel(new BorderLayout()));
        JTree tree = (JTree) BmlParser.theInstance().lookupObject("systemOverview.treeView");
        assertEquals(1, tree.getModel().getChildCount(tree.getModel().getRoot()));
        GenericBusinessModel business = new GenericBusinessModel();
        // The configuration is set to null explicitly, so the tree must handle a missing
        // configuration by dropping the one amplifier node counted above.
        business.setSystemConfiguration(null);
        facade.setBusinessModel(business);
        assertEquals(0, tree.getModel().getChildCount(tree.getModel().getRoot()));
    }
}

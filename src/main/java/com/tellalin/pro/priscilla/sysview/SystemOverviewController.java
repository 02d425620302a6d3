/*
 * Drives the overview JTree fetched from the BmlParser, whose root shows the model's site name and
 * whose children are one node per device. The controller listens to its SystemOverviewModel: a
 * siteName or devices change rebuilds the whole tree, and a selectedDevice change moves the tree's
 * selection. A custom selection model allows one selection and rejects paths that end in
 * non-device nodes. A TreeTrigger on the tree, with the "selectedDevice" property name, drives an
 * EditBeanCommand whose arguments come from a factory built on this controller and the Device
 * class. nodeTable, refilled on each rebuild, maps a device back to its node so a model selection
 * can be turned into a tree row.
 */
package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.ModelOwner;
import com.tellalin.pro.command.TreeTrigger;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 *
 *  A JTree Controller
 *  to allow device selection from tree
 *
 */

public class SystemOverviewController implements ModelOwner, TreeExpansionListener {    // The JTree
    private JTree overviewTree;

    // Model access
    private PropertyChangeListener modelListener;
    protected SystemOverviewModel model;

    /**
     * Maps each device to its tree node; replaced in createTreeModel, so lookups only find nodes
     * of the current tree.
     */
    private Hashtable nodeTable;
    /**
     * Device class object shared by all instances, looked up on first construction and reused
     * afterwards.
     */
    static Class deviceClass;

    public SystemOverviewController() {
        hookupObjects();
    }

    private void hookupObjects() {
        EditBeanCommand command
                = new EditBeanCommand("systemOverview.editBeanCOmmand", null, false);

        BmlParser theBmlParser = BmlParser.theInstance();
        overviewTree = (JTree) theBmlParser.lookupObject("systemOverview.treeView");
        overviewTree.putClientProperty("JTree.lineStyle", "Angled");
        overviewTree.setShowsRootHandles(true);
        overviewTree.setCellRenderer(new OverviewTreeCellRenderer(this));
        overviewTree.addTreeExpansionListener(this);

        TreeSelectionModel selectionModel = new DefaultTreeSelectionModel() {
            protected boolean canPathsBeAdded(TreePath[] paths) {
                for (int i=0; i < paths.length; i++) {
                    if (!(paths[i].getLastPathComponent() instanceof Device))
                        return false;
                }
                return super.canPathsBeAdded(paths);
            }

            // The whole array is refused if any path ends in a node whose user object is not a
            // Device, so clicking the root leaves the current selection as it was; an empty array
            // passes the loop and goes to the superclass.
            public void setSelectionPaths(TreePath[] paths) {
                boolean ok = true;

                for (int i=0; i < paths.length; i++) {
                    if (!(((DefaultMutableTreeNode)paths[i].getLastPathComponent())
                            .getUserObject() instanceof Device)) {
                        ok = false;
                    }
                }

                if (ok)
                    super.setSelectionPaths(paths);
            }
        };
        selectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        overviewTree.setSelectionModel(selectionModel);

        // Hook up the commands
        TreeTrigger trigger = new TreeTrigger(overviewTree, "selectedDevice");
        // The Device class is resolved once through classForName and cached in the static field,
        // so later controllers skip the lookup.
        ArgumentFactory factory = new BeanPropertyArgumentFactory(
                this, deviceClass != null ? deviceClass :(deviceClass = classForName("com.tellalin.pro.audio.device.Device")));

        trigger.setArgumentFactory(factory);
        trigger.setCommand(command);

    }

    public Object getModel() {
        return model;
    }

    /**
     * getModelListener returns the same instance every time, so this remove matches the earlier
     * add; without it the old model would keep rebuilding this tree.
     */
    protected void setModel(SystemOverviewModel aModel) {
     // Remove the listener if there was a previous model
        if (model != null) {
            model.removePropertyChangeListener(getModelListener());
        }
        model = aModel;

        // Tie the listener to the model
        if (aModel != null) {
            aModel.addPropertyChangeListener(getModelListener());
        }
        // With a null model, init leaves the tree with no model at all.
        init();
    }

    private void init() {
        overviewTree.setModel(model != null ? createTreeModel() : null);
    }

    private TreeModel createTreeModel() {
        // A fresh table is made per rebuild so devices dropped from the model no longer resolve to
        // nodes.
        nodeTable = new Hashtable();

        DefaultMutableTreeNode root =
                new DefaultMutableTreeNode(model.getSiteName());

        Device[] devices = model.getDevices();
        if (devices != null) {
            for (int i=0; i<devices.length; i++) {
                DefaultMutableTreeNode node = new DefaultMutableTreeNode(devices[i]);
                root.add(node);
                // A null entry in devices throws NullPointerException here, since Hashtable
                // rejects null keys; a device listed twice gets two nodes, but the table keeps
                // only the later one.
                nodeTable.put(devices[i], node);
            }
        }

        return new DefaultTreeModel(root);
    }

    private PropertyChangeListener getModelListener() {
        if (modelListener == null)
            modelListener = new ModelEventHandler();
        return modelListener;
    }

    public void treeCollapsed(TreeExpansionEvent event) {
        // Collapsing the root clears the selected device in the model, and its selectedDevice
        // event then clears the tree's selection.
        model.setSelectedDevice(null);
    }

    public void treeExpanded(TreeExpansionEvent event) {

    }

    static class OverviewTreeCellRenderer extends DefaultTreeCellRenderer {
        private final SystemOverviewController controller;

        OverviewTreeCellRenderer(SystemOverviewController controller) {
            super();
            this.controller = controller;
        }

        //  Empty out the icons
        public Icon getClosedIcon() {
            return null;
        }

        public Icon getOpenIcon() {
            return null;
        }

        public Icon getLeafIcon() {
            return null;
        }
    }

    class ModelEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if (propertyName.equals("siteName")) {
                // Rebuilding replaces both nodeTable and the tree model, which drops whatever the
                // tree had selected.
                overviewTree.setModel(createTreeModel());
            } else if (propertyName.equals("devices")) {
                overviewTree.setModel(createTreeModel());
            } else if (propertyName.equals("selectedDevice")) {
                if (model.getSelectedDevice() == null) {
                    overviewTree.clearSelection();
                } else {
                    TreeModel treeModel = overviewTree.getModel();
                    // Row 0 is the root and devices are leaves, so the child at index i sits at
                    // row i+1; for example the third device has index 2 and is selected at row 3.
                    int index = treeModel.getIndexOfChild(
                            treeModel.getRoot(),
                            nodeTable.get(model.getSelectedDevice()));
                    overviewTree.setSelectionRow(index+1);
                }
            }
        }
    }

    /**
     * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError, so the
     * lookup can sit inside an expression with no try block.
     */
    static Class classForName(String className) {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }
}

/*
 * Shows the control panel of at most one active logical block inside a frame that is added to the
 * caller's panel. Visiting a LogicalBlockMediator deactivates and unsubscribes the previous block,
 * activates the new one, and listens to its logical block. It then fills the frame model's block
 * and target names and places the block's view in the frame's switched panel. Visiting anything
 * else calls clear, which undoes this and hides the frame. propertyChange keeps both names current
 * while the block stays active. activeBlock is the single state these methods share.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsFrame;
import com.tellalin.pro.priscilla.ctlpanels.ControlPanelsFrameModel;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
* A component which visits logical blocks and gives a dynamic
* representation of the control panel of the visited object;
* it plugs the views of the visited logical blocks into a
* designated panel.
*
*/
class ControlPanelsVisitor implements Visitor, PropertyChangeListener {
    private ControlPanelsFrame controlPanelsFrame;
    private Container borderedPanel;
    private LogicalBlockMediator activeBlock;


    //////////////////////////////////////////////////////////////////////////////////////
    // constructor
    public ControlPanelsVisitor(Container panel) {
        // The frame is created once and reused; it is visible only while a block is active.
        controlPanelsFrame = new ControlPanelsFrame();

        // The caller's panel gets a new layout. The frame fills vertically, keeps its preferred
        // width, is pinned to the left, and takes all extra space through both weights.
        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.VERTICAL;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        panel.add(controlPanelsFrame.getView(), constraints);

        // Only this inner container's content is swapped from one visit to the next.
        borderedPanel = controlPanelsFrame.getSwitchedPanel();

        // Hidden until the first block is visited.
        controlPanelsFrame.getView().setVisible(false);
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // Visitor (interface) methods
    public void visit(Object host) {
        // A null host also fails instanceof and clears the view.
        if (host instanceof LogicalBlockMediator) {
            visit((LogicalBlockMediator)host);
        }
        else {
            clear();
        }
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // methods
    void clear() {
        ControlPanelsFrameModel model = controlPanelsFrame.getModel();
        // Both names are cleared before the view is hidden, so the frame model holds no stale
        // block data.
        model.setBlockName(null);
        model.setSourceOrRoomName(null);

        // The old block is deactivated and unsubscribed before its reference is dropped, so it
        // stops sending name updates here.
        if (activeBlock != null) {
            activeBlock.setActivated(false);
            activeBlock.getLogicalBlock().removePropertyChangeListener(this);
        }
        activeBlock = null;

        controlPanelsFrame.getView().setVisible(false);
        borderedPanel.removeAll();
        borderedPanel.invalidate();
        borderedPanel.validate();
        borderedPanel.repaint();
    }

    public void visit(LogicalBlockMediator block) {
        // The previous view is removed before the new one is added, so the switched panel holds
        // only one block view.
        borderedPanel.removeAll();

        // The listener is removed before it is added to the new block, so visiting the same block
        // twice still leaves one subscription.
        if (activeBlock != null) {
            activeBlock.setActivated(false);
            activeBlock.getLogicalBlock().removePropertyChangeListener(this);
        }

        if (!controlPanelsFrame.getView().isVisible()) {
            controlPanelsFrame.getView().setVisible(true);
        }

        activeBlock = block;
        block.setActivated(true);
        // The subscription goes to the logical block behind the mediator, and that is where
        // propertyChange events come from.
        activeBlock.getLogicalBlock().addPropertyChangeListener(this);

        ControlPanelsFrameModel model = controlPanelsFrame.getModel();
        LogicalBlock logicalBlock = block.getLogicalBlock();
        model.setBlockName(logicalBlock.getName());
        // Names are copied into the frame model now; later changes arrive through propertyChange.
        model.setSourceOrRoomName(logicalBlock.getTargetName());

        borderedPanel.add(block.getView(), BorderLayout.CENTER);

        borderedPanel.invalidate();
        borderedPanel.validate();
        borderedPanel.repaint();
    }


    //////////////////////////////////////////////////////////////////////////////////////
    // PropertyChangeListener (interface) methods
    public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();

        // The current name is read back from the active block rather than taken from the event's
        // new value; events for any other property are ignored.
        if (propertyName.equals(LogicalBlock.NAME_PROPERTY)) {
            if (activeBlock != null) {
                ControlPanelsFrameModel model = controlPanelsFrame.getModel();
                LogicalBlock logicalBlock = activeBlock.getLogicalBlock();
                model.setBlockName(logicalBlock.getName());
            }
        }
        else if (propertyName.equals(LogicalBlock.TARGET_NAME_PROPERTY)) {
            // Same as the name case, for the target name shown as the source or room name.
            if (activeBlock != null) {
                ControlPanelsFrameModel model = controlPanelsFrame.getModel();
                LogicalBlock logicalBlock = activeBlock.getLogicalBlock();
                model.setSourceOrRoomName(logicalBlock.getTargetName());
            }
        }
    }
}

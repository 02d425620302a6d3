/*
 * Adds a selected logical block to the inherited hardware block diagram model and announces each
 * selection change under SELECTED_BLOCK_PROPERTY through the inherited firePropertyChange.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.hardwarediagram.HardwareBlockDiagramModel;

/**
 * Hardware block diagram model that also tracks the selected logical block.
 */
public class SetupHardwareDiagramModel extends HardwareBlockDiagramModel {

    public static final String SELECTED_BLOCK_PROPERTY = "selectedBlock";

    private LogicalBlockMediator selectedBlock;

    public LogicalBlockMediator getSelectedBlock() { return selectedBlock; }
    public void setSelectedBlock(LogicalBlockMediator newSelectedBlock) {
        // The previous block is captured before the assignment so listeners receive both the old
        // and the new selection.
        Object oldSelectedBlock = selectedBlock;
        selectedBlock = newSelectedBlock;
        firePropertyChange(SELECTED_BLOCK_PROPERTY, oldSelectedBlock, selectedBlock);
    }
}

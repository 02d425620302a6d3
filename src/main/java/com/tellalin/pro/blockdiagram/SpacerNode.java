package com.tellalin.pro.blockdiagram;

/**
 * Used to keep layers lined up. For example, if you have a splitter and something goes to the control of only half of the
 * splitter's outputs, you need a spacer node to give the appearance that the other half isn't also going to a control.
 */
class SpacerNode {
}

/*
 * Declares one method that returns the expander Component for a node object.
 */
package com.tellalin.pro.ui.plaf;

import java.awt.Component;

public interface ExpandableGraphUI
{
  Component getExpanderComponent(Object node);
}

/*
 * Concrete ComponentUI subclass with no members; all behaviour comes from ComponentUI.
 */
package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

public class SimpleHorizontalScrollPaneUI extends ComponentUI
{
}

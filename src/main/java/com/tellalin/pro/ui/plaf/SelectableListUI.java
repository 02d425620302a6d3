/*
 * Abstract ComponentUI subclass that declares no members of its own.
 */
package com.tellalin.pro.ui.plaf;

import javax.swing.plaf.ComponentUI;

public abstract class SelectableListUI extends ComponentUI
{
}

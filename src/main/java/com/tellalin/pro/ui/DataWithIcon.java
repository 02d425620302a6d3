package com.tellalin.pro.ui;

import javax.swing.Icon;

/**
 * A value shown with an icon, e.g. by TextWithIconCellRenderer.
 */
public interface DataWithIcon
{
  public Object getData();

  public Icon getIcon();
}

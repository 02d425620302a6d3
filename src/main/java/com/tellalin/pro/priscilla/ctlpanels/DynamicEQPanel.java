/*
 * Lays out a styled title label above an on/off button that switches dynamic EQ; getActivateButton
 * exposes the button so the surrounding UI can register and control it. Construction builds the
 * layout once, printing and swallowing any exception.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A graphical user interface for the dynamic eq feature of Priscilla.
 * present are just box options to turn dynamic EQ on or off.
 */

public class DynamicEQPanel extends JPanel {
  private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
  private OnOffButton m_jbtnDynamicEQActive = new OnOffButton();
  private JPanel m_jpanDynamicEQActive = new JPanel();
  private JLabel m_jlblDynamicEQActive = new PLabel();
  private GridBagLayout m_gblayout = new GridBagLayout();

  public DynamicEQPanel() {
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public AbstractButton getActivateButton() {
      return m_jbtnDynamicEQActive;
  }

  private void jbInit() throws Exception {
    m_jlblDynamicEQActive.setText(_res.getString("DynamicEQPanel.dynamiceqactive-label"));
    this.setLayout(new GridBagLayout());

    // Both rows anchor to the top without stretching; the vertical weights 1.0 and 5.0 split spare
    // height one to five, which keeps the button close under the label.
    add(m_jlblDynamicEQActive,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));

    add(m_jbtnDynamicEQActive,    new GridBagConstraints(0, 1, 1, 1, 1.0, 5.0
        ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    StyleManager styleManager = StyleManager.theInstance();
    // Applies the theme's title text style to the label only.
    ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
    styleManager.setComponentStyle(m_jlblDynamicEQActive, style);
  }

}

/*
 * Builds a panel whose center is a single SelectableList set up for assigning sources: select-all
 * and add/remove buttons hidden, label 9 taken from the system-sources resource, icon-only buttons
 * 3 and 4, and the theme's title text style.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;
import com.tellalin.pro.ui.selectablelist.SelectableList;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class RoutingPanel extends JPanel {
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
    private static ImageIcon assignIcon;
    private static ImageIcon unassignIcon;
    private SelectableList sourceAssignSL;

    public RoutingPanel() {
        // The icons are static and shared by every panel; the first constructor loads them and
        // later panels reuse the same objects.
        if (null == assignIcon) {
            assignIcon = new ImageIcon(RoutingPanel.class.getResource("sourceAssign.gif"));
        }
        if (null == unassignIcon) {
            unassignIcon = new ImageIcon(RoutingPanel.class.getResource("sourceUnassign.gif"));
        }
        setLayout(new BorderLayout());
        sourceAssignSL = new SelectableList();
        sourceAssignSL.setVisibleSelectAllUnselectAllButtons(false);
        sourceAssignSL.setListLabel(9, _res.getString("RoutingPanel.systemsources-label"));
        sourceAssignSL.setVisibleAddRemoveButtons(false);

        sourceAssignSL.setButtonIcon(3, assignIcon);
        sourceAssignSL.setButtonText(3, null);
        sourceAssignSL.setButtonIcon(4, unassignIcon);
        sourceAssignSL.setButtonText(4, null);

        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        StyleManager.theInstance().setComponentStyle(sourceAssignSL, style);

        add(sourceAssignSL, BorderLayout.CENTER);
    }

    /**
     * Package-private accessor that RoutingUI uses to register the list in the object registry.
     */
    SelectableList getSourceAssignSelectableList() {
        return sourceAssignSL;
    }
}

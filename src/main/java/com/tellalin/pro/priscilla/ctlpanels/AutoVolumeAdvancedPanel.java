/*
 * Stacks the comparator and offset choosers, each under its label, in one GridBagLayout column,
 * with a hidden panel holding two zone link choosers below them. Label texts come from the
 * resource bundle and are styled with the theme's title text style; the package-private getters
 * let other code in the package fill and read the choosers, as this class adds no items or
 * listeners.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Advanced auto volume controls: the comparator and offset choosers, and the zone link choosers
 * in their own (hidden) panel.
 */
public class AutoVolumeAdvancedPanel extends JPanel
{
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    private JLabel m_jlblComparator = new PLabel();
    private JComboBox m_jcboComparator = new JComboBox();
    private JLabel m_jlblOffset = new PLabel();
    private JComboBox m_jcboOffset = new JComboBox();
    private JPanel m_jpanEnhanced = new JPanel();
    private JComboBox m_jcboZoneControl = new JComboBox();
    private JComboBox m_jcboSlaveZone = new JComboBox();

    public AutoVolumeAdvancedPanel()
    {
        setLayout(new GridBagLayout());
        m_jlblComparator.setText(_res.getString("AutoVolumePanel.comparator-label"));
        m_jlblOffset.setText(_res.getString("AutoVolumePanel.offset-label"));
        // Each label has 4 pixels above and each chooser 4 pixels below, so a label sits right on
        // top of its chooser; weightx 1.0 with no fill centers them across the width.
        add(m_jlblComparator, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 10, 0, 10), 0, 0));
        add(m_jcboComparator, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 10, 4, 10), 0, 0));
        add(m_jlblOffset, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(4, 10, 0, 10), 0, 0));
        // Only this row has vertical weight, so extra height goes here and NORTH keeps the offset
        // chooser at its top, leaving the rows above packed.
        add(m_jcboOffset, new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 10, 4, 10), 0, 0));

        // Nothing reads the zone link choosers, so their panel stays hidden.
        m_jpanEnhanced.add(m_jcboZoneControl);
        m_jpanEnhanced.add(m_jcboSlaveZone);
        m_jpanEnhanced.setVisible(false);
        // GridBagLayout gives an invisible component no space, so the hidden panel leaves no gap
        // until shown.
        add(m_jpanEnhanced, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        StyleManager styleManager = StyleManager.theInstance();
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        styleManager.setComponentStyle(m_jlblComparator, style);
        styleManager.setComponentStyle(m_jlblOffset, style);
    }

    JComboBox getComparatorChooser()
    {
        return m_jcboComparator;
    }

    JComboBox getOffsetChooser()
    {
        return m_jcboOffset;
    }

    /**
     * Lets package code show the zone link choosers by making this panel visible.
     */
    JPanel getEnhancedControlsPanel()
    {
        return m_jpanEnhanced;
    }

    JComboBox getZoneControlChooser()
    {
        return m_jcboZoneControl;
    }

    JComboBox getSlaveZoneChooser()
    {
        return m_jcboSlaveZone;
    }
}

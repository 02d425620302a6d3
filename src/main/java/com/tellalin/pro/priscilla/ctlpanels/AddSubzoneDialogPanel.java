/*
 * Lays out four label and field rows for adding a subzone and hands the fields out through
 * getters; label texts come from the control panels resource bundle under SpeakerTypePanel keys,
 * and the two combo boxes are left empty here.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.ui.WholeNumberField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The fields of the "add subzone" dialog: name, speaker model, quantity and tap.
 */
public class AddSubzoneDialogPanel extends JPanel
{
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    private JTextField m_jtxtName = new JTextField(16);
    private JComboBox m_jcboSpeakerModel = new PComboBox();
    private WholeNumberField m_jtxtQuantity = new WholeNumberField(1);
    private JComboBox m_jcboTap = new PComboBox();

    public AddSubzoneDialogPanel()
    {
        setLayout(new GridBagLayout());
        // Four columns sets a narrow preferred width, though the HORIZONTAL fill in addRow can
        // still stretch the field to its cell.
        m_jtxtQuantity.setColumns(4);
        addRow(0, _res.getString("SpeakerTypePanel.subzonestable-name-columnname"), m_jtxtName);
        addRow(1, _res.getString("SpeakerTypePanel.speakertype-label"), m_jcboSpeakerModel);
        addRow(2, _res.getString("SpeakerTypePanel.subzonestable-qty-columnname"), m_jtxtQuantity);
        addRow(3, _res.getString("SpeakerTypePanel.subzonestable-tap-columnname"), m_jcboTap);
    }

    /**
     * Labels go in column 0 with no weight, so they keep their natural width; fields go in column
     * 1 and take all the extra width. Each row has 2 pixels above and below and 6 pixels between
     * label and field; reusing a row number would put two rows in the same cells.
     */
    private void addRow(int row, String labelText, Component field)
    {
        JLabel label = new PLabel();
        label.setText(labelText);
        add(label, new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 6), 0, 0));
        add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 0), 0, 0));
    }

    public JTextField getSubzoneNameTextField()
    {
        return m_jtxtName;
    }

    public JComboBox getSpeakerModelChooser()
    {
        return m_jcboSpeakerModel;
    }

    public WholeNumberField getQuantityTextField()
    {
        return m_jtxtQuantity;
    }

    public JComboBox getTapComboBox()
    {
        return m_jcboTap;
    }
}

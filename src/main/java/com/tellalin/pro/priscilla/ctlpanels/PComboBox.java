package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JComboBox;

/**
 * A combo box in the control panels' combo box font.
 */
public class PComboBox extends JComboBox
{
    public PComboBox()
    {
        setFont(ControlPanelsProperties.getComboBoxFont());
    }
}

package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JLabel;

/**
 * A label in the control panels' label font.
 */
public class PLabel extends JLabel
{
    public PLabel()
    {
        setFont(ControlPanelsProperties.getLabelFont());
    }
}

package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JButton;

/**
 * A button in the control panels' button font.
 */
public class PButton extends JButton
{
    public PButton()
    {
        setFont(ControlPanelsProperties.getButtonFont());
    }
}

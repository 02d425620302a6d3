package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JRadioButton;

/**
 * A radio button in the control panels' radio button font.
 */
public class PRadioButton extends JRadioButton
{
    public PRadioButton(String text)
    {
        super(text);
        setFont(ControlPanelsProperties.getRadioButtonFont());
    }
}

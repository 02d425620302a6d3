package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JSlider;

/**
 * A value chooser in the control panels' spinner font, driven through the slider API.
 */
public class PSpinner extends JSlider
{
    public PSpinner()
    {
        setFont(ControlPanelsProperties.getSpinnerFont());
    }
}

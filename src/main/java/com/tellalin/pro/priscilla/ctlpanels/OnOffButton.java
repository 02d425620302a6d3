package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * A toggle button in the control panels' toggle button font whose text shows "On" while selected
 * and "Off" otherwise.
 */
public class OnOffButton extends JToggleButton
{
    public OnOffButton()
    {
        setFont(ControlPanelsProperties.getToggleButtonFont());
        setText(OFF_TEXT);
        addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                setText(isSelected() ? ON_TEXT : OFF_TEXT);
            }
        });
    }

    /**
     * @param name the component name of the button
     */
    public OnOffButton(String name)
    {
        this();
        setName(name);
    }

    private static final String ON_TEXT = "On";
    private static final String OFF_TEXT = "Off";
}

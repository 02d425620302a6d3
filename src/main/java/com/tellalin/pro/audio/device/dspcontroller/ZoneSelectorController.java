/*
 * Models a selector fixed in multi-select zone mode: the constructor sets state to 1, and no
 * method here changes it. setNumberOfButtons allocates the button flags; setSelectedButtons copies
 * new flags in and announces them; getSelectedButtons hands out copies. The single-button
 * accessors only print a warning.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ControlConstants;

public class ZoneSelectorController extends AbstractSelectorController {

    // always in zone selection state
    public ZoneSelectorController() {
        state = 1;
    }

    /**
     * Replaces buttonMap and selectedButtons with fresh zero-filled arrays, so earlier mappings
     * and selections are lost; selectedButtons stays null until this allocates it.
     */
    public void setNumberOfButtons(int val) {
        int old = numberOfButtons;
        if(old == val) return;
        numberOfButtons = val;
        buttonMap         = new int[numberOfButtons];
        selectedButtons   = new boolean[numberOfButtons];
        propertyChangeSupport.firePropertyChange("numberOfButtons",
                old, val);
    }

    /**
     * The getter prints a warning and always returns 0, and the setter prints a warning and stores
     * nothing.
     */
    public int getSelectedButton() {
	System.out.println("WARNING: called getSelectedButton from ZoneSelector");
        return 0;
    }

    public void setSelectedButton(int val) {
	System.out.println("WARNING: called setSelectedButton from ZoneSelector");
    }

    public boolean[] getSelectedButtons() {
        return copySelectedButtons();
    }

    //  --------------------- private methods -------------------

    private void dumpSelectedButtons() {
        String  pushedState  = "ON";
        String  notPushedState = "off";
        for(int i = 0; i < numberOfButtons; i++) {
            if(selectedButtons[i] == true) {
                System.out.println( "  Zone Button [" + i + "] " + pushedState);
            } else {
                System.out.println( "  Zone Button [" + i + "] " + notPushedState);
            }
        }
    }

    /**
     * Reads the first numberOfButtons entries of the argument: a shorter array throws
     * ArrayIndexOutOfBoundsException, and extra entries are ignored.
     */
    private boolean matchSelectedButtons(boolean[] buttons) {
        for(int i = 0; i < numberOfButtons; i++) {
            if(buttons[i] != selectedButtons[i]) return false;
        }
        return true;
    }

    private boolean[] copySelectedButtons() {
        boolean[] buttons = new boolean[numberOfButtons];
        for (int i = 0; i < numberOfButtons; i++) {
            buttons[i] = selectedButtons[i];
        }
        return buttons;
    }

    private void copyToSelectedButtons(boolean[] buttons) {
        for(int i = 0; i < numberOfButtons; i++) {
            selectedButtons[i] = buttons[i];
        }
    }

    /**
     * Makes no mode check. The event's old value is a copy taken before overwriting, while its new
     * value is the caller's own array, so later edits to that array change what listeners holding
     * it see.
     */
    public void setSelectedButtons(boolean[] val) {
        if(matchSelectedButtons(val)) return;
        boolean[]old = copySelectedButtons();
        copyToSelectedButtons(val);
        if(debug_button) {
            System.out.println("\n\nSelector.setSelectedButtons");
            dumpSelectedButtons();
        }
        propertyChangeSupport.firePropertyChange("selectedButtons",
                old, val);
    }

    /**
     * Always prints the multi-button view; controlType must be a valid index into
     * ControlConstants.controlMetaTypeStrings.
     */
    public void dump(String indent) {
        System.out.println("\n   Selector Controller: ");
            System.out.println( indent + "    Selected Buttons:    ");
            dumpSelectedButtons();
        System.out.println( indent + "    Selector Enable:    " + selectorEnable);
        System.out.println( indent + "    Control Type:       " + ControlConstants.controlMetaTypeStrings[controlType]);
        System.out.println( indent + "    Number Of Buttons:        " + numberOfButtons);
        for(int i = 0; i < numberOfButtons; i++) {
            System.out.println( indent + "     [ " + i + "] Channel: " + buttonMap[i] );
        }
    }

    protected boolean []   selectedButtons;
}

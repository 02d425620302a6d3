/*
 * Models a selector with two modes held in state: 0 for choosing one source button, 1 for turning
 * any set of zone buttons on or off. The single-button accessors and setZoneIndex require state 0,
 * and the multi-button accessors require state 1; on a mismatch they throw
 * IllegalArgumentException, so callers switch with setState first. Each setter returns early on an
 * unchanged value and otherwise fires a property change named after the property through the
 * inherited propertyChangeSupport. selectedButtons stays null until setNumberOfButtons allocates
 * it.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ControlConstants;

public class SwitchableSelectorController extends AbstractSelectorController {

    // state 0 = source selection, state 1 = zone selection
    public SwitchableSelectorController() {
        state = 0;
        zoneIndex = -1;
    }

    public int getState() {
        return state;
    }

    /**
     * Only 0 or 1 pass verifyState. Switching mode clears neither selectedButton nor
     * selectedButtons, so each mode's values survive a trip to the other mode and back.
     */
    public void setState(int val) {
        verifyState(val);
        int old = state;
        if(old == val) return;
        state = val;
        propertyChangeSupport.firePropertyChange("state",
                old, val);
    }

    /**
     * Replaces buttonMap and selectedButtons with new zero-filled arrays and resets selectedButton
     * to 0, so earlier mappings and selections are lost. A negative count is stored in
     * numberOfButtons first, and then the allocation throws NegativeArraySizeException before any
     * event fires.
     */
    public void setNumberOfButtons(int val) {
        int old = numberOfButtons;
        if(old == val) return;
        numberOfButtons = val;
        buttonMap         = new int[numberOfButtons];
        selectedButtons   = new boolean[numberOfButtons];
        selectedButton    = 0;
        propertyChangeSupport.firePropertyChange("numberOfButtons",
                old, val);
    }

    public int getSelectedButton() {
        verifySourceState();
        return selectedButton;
    }

    /**
     * Nothing here checks the value against numberOfButtons, so 7 on a 4-button selector is stored
     * and announced as given.
     */
    public void setSelectedButton(int val) {
        verifySourceState();
        int old = selectedButton;
        if(old == val) return;
        selectedButton = val;
        if(debug) {
            System.out.println("\n\nSelector.setSelectedButton: value = " + val);
            dump("");
        }
        propertyChangeSupport.firePropertyChange("selectedButton",
                old, val);
    }

    /**
     * Returns a fresh copy, so changes to the returned array leave the selector unchanged.
     */
    public boolean[] getSelectedButtons() {
        verifyZoneState();
        return copySelectedButtons();
    }

    /**
     * The argument needs at least numberOfButtons entries, because matching and copying index it
     * up to that count: a shorter array throws ArrayIndexOutOfBoundsException, and extra entries
     * are ignored. The event's old value is a copy taken before overwriting, but its new value is
     * the caller's own array.
     */
    public void setSelectedButtons(boolean[] val) {
        verifyZoneState();
        if(matchSelectedButtons(val)) return;
        boolean[]old = copySelectedButtons();
        copyToSelectedButtons(val);
        if(debug) {
            System.out.println("\n\nSelector.setSelectedButtons");
            dumpSelectedButtons();
        }
        propertyChangeSupport.firePropertyChange("selectedButtons",
                old, val);
    }

    /**
     * Writable only in source mode, while getZoneIndex reads it in either mode.
     */
    public void setZoneIndex(int val) {
        verifySourceState();
        int old = zoneIndex;
        if(old == val) return;
        zoneIndex = val;
        if(debug) {
            System.out.println("\n\nSelector.setZoneIndex: value = " + val);
            dump("");
        }
        propertyChangeSupport.firePropertyChange("zoneIndex",
                old, val);
    }

    public int getZoneIndex() {
        return zoneIndex;
    }

    //  --------------------- private methods -------------------

    private void dumpSelectedButtons() {
        String  pushedState  = "ON";
        String  notPushedState = "off";
        for(int i = 0; i < numberOfButtons; i++) {
            if (selectedButtons[i] == true) {
                System.out.println( "  Zone Button [" + i + "] " + pushedState);
            } else {
                System.out.println( "  Zone Button [" + i + "] " + notPushedState);
            }
        }
    }

    /**
     * Compares only the first numberOfButtons entries. With 3 buttons, {true,false,false,true}
     * matches a stored {true,false,false}.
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

    private void verifyState(int val) {
        if(val != 0 &&
                val != 1) {
            throw new IllegalArgumentException(
                    "SettingState to illegal value");
        }
    }

    private void verifySourceState() {
        if(state != 0) {
            throw new IllegalArgumentException(
                    "SwitchableSelectorController Setting Source " +
                            "attributes when in zone state");
        }
    }

    private void verifyZoneState() {
        if(state != 1) {
            throw new IllegalArgumentException(
                    "SwitchableSelectorController Setting Zone " +
                            "attributes when in source state");
        }
    }

    /**
     * controlType indexes ControlConstants.controlMetaTypeStrings, so it must lie within that
     * array.
     */
    public void dumpBrief(String indent) {
        System.out.println(indent + "\tEnabled = " + selectorEnable +
                "\tType = " + ControlConstants.controlMetaTypeStrings[controlType] +
                "\tZone = " + zoneIndex);
    }

    /**
     * Prints the selection view that matches the current mode, then each button's channel from
     * buttonMap. The header line does not use indent.
     */
    public void dump(String indent) {
        System.out.println("\n   Selector Controller: ");
        if(state == 0) {
            System.out.println( indent + "    Selected Button:    " + selectedButton);
        } else {
            System.out.println( indent + "    Selected Buttons:    ");
            dumpSelectedButtons();
        }
        System.out.println( indent + "    Selector Enable:    " + selectorEnable);
        System.out.println( indent + "    Control Type:       " + ControlConstants.controlMetaTypeStrings[controlType]);
        System.out.println( indent + "    Number Of Buttons:        " + numberOfButtons);
        for(int i = 0; i < numberOfButtons; i++) {
            System.out.println( indent + "     [ " + i + "] Channel: " + buttonMap[i] );
        }
    }

    /**
     * selectedButton serves state 0, and selectedButtons holds the per-button flags for state 1.
     */
    protected int         selectedButton = 0;
    protected boolean[]   selectedButtons;
    protected int         zoneIndex;
}

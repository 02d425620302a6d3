/*
 * Tracks how many selector buttons exist and which one is selected, and tells listeners of each
 * real change through the inherited property change support. Changing the button count replaces
 * the button-to-channel map and puts the selection back on button zero.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ControlConstants;

public class SourceSelectorController extends AbstractSelectorController {

    public SourceSelectorController() {
	    state = 0;
    }

    public int getSelectedButton( ) {
	    return selectedButton;
    }

    public void setNumberOfButtons( int value ) {
	
	    int oldValue = numberOfButtons;
	    /* Return if same value.. */
	    if ( oldValue == value ) { 
	        return;
	    }

	    numberOfButtons = value;
	    // A new map holds all zeros, so every button points at channel 0 until it is filled in
	    // again.
	    buttonMap = new int[ numberOfButtons ];
	    // The selection is reset here without a selectedButton event; listeners learn of it only
	    // through the numberOfButtons event.
	    selectedButton = 0;

	    propertyChangeSupport.firePropertyChange("numberOfButtons", oldValue, value);

    }

    public void setSelectedButton( int value ) {
	    int oldValue = selectedButton;

	    /* Return if same value. */
	    if ( oldValue == value ) { 
	        return;
	    }

	    selectedButton = value;
    	
	    // With debug_button set, the new value and a full dump are printed before listeners are
	    // notified.
	    if( debug_button ) {
	        System.out.println("\n\nSelector.setSelectedButton: value = " + value);
	        dump("");
	    }

	    propertyChangeSupport.firePropertyChange("selectedButton", oldValue, value);

    }

    public void dump( String prefix ) {
        
        System.out.println( "\n   Selector Controller: " );
        System.out.println( prefix + "    Selected Button:    " + selectedButton );
        System.out.println( prefix + "    Selector Enable:    " + selectorEnable );
        System.out.println( prefix + "    Control Type:       " + ControlConstants.controlMetaTypeStrings[controlType] );
        System.out.println( prefix + "    Number Of Buttons:        " + numberOfButtons );
        // Reads buttonMap up to numberOfButtons, which setNumberOfButtons keeps equal to the map's
        // length.
        for( int i = 0; i < numberOfButtons; i++ ) {
	        System.out.println( prefix + "     [ " + i + "] Channel: " + buttonMap[i] );
        }
    }

    protected int selectedButton = 0;
}

/*
 * Base selector block that holds three properties: a button map (a value stored per button index),
 * an enable flag and a control type. Setters reject out-of-range input where a limit exists and
 * return early on no-op changes where checked. They then update the field, dump state when a debug
 * flag is on, and fire a property change on the inherited propertyChangeSupport. writeConfigFile
 * writes the same three properties out as text.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ControlConstants;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * The base class for selectors.
 */

public abstract class AbstractSelectorController extends AbstractAudioControl
                        implements SelectorController
{
    public AbstractSelectorController() 
    {
	super();
	// numberOfButtons must be set before buttonMap is allocated, because the array is sized from
	// it.
	numberOfButtons    = 4;
	buttonMap	   = new int[ numberOfButtons ];
	controlType        = 0;
	selectorEnable     = false;

	blockType 	   = 20;
    }


    public void setOneButtonMap( int index, int value )
    { 
	// Valid indices run from 0 to numberOfButtons-1; with the default four buttons, index 4
	// throws.
	if ( index < 0 || index >= numberOfButtons ) {
	    throw new IllegalArgumentException
		( "Illegal Priority List Index " + index );
	}

	final int oldValue = buttonMap[ index ];

	buttonMap[ index ] = value; 

	if ( debug_button ) {
	    System.out.println( "\n\nSelector.setOneButtonMap: buttonNum = " + 
				index + 
				", channel = " + value );
	    dump( "" );
	}

        // No early return here, but PropertyChangeSupport fires nothing when the old and new int
        // values are equal.
        propertyChangeSupport.firePropertyChange( "oneButtonMap",
	    oldValue, value );
    }

    
    public void setButtonMap( int[] value )
    { 
	// Only a map of full length is accepted; single entries are changed through setOneButtonMap.
	if ( value.length != numberOfButtons ) {
	    throw new IllegalArgumentException
		( "Illegal Button Map Length (" + value.length
		  + " differs from number of buttons: " + numberOfButtons );
	}

	// Identical contents return before any copy or event.
	if ( Arrays.equals( buttonMap, value ) ) {
	    return;
	}

	// The copy is taken before the loop overwrites buttonMap, so listeners receive the true
	// previous map.
	final int[] oldValues = getButtonMap();

	// Copying element by element keeps buttonMap as this object's own array, so later changes to
	// the caller's array do not reach it.
	for ( int i = 0; i < numberOfButtons; i++ ) {
	    buttonMap[ i ] = value[ i ];
        }

	if ( debug_button ) {
	    System.out.println( "\n\nSelector.setButtonMap" );
	    dump( "" );
        }

        propertyChangeSupport.firePropertyChange( "buttonMapList",
	    oldValues, value );
    }

    
    public void setSelectorEnable( boolean value )
    { 
	if ( selectorEnable == value ) {
	    return;
	}

	final boolean oldValue = selectorEnable;
	selectorEnable = value; 
	final boolean newValue = selectorEnable;
	if ( debug ) {
	    System.out.println( "\n\nSelector.setSelectorEnable: value = " + 
				value );
	    dump( "" );
        }

        propertyChangeSupport.firePropertyChange( "selectorEnable",
	    oldValue, newValue );
    }


    public void setControlType( int value )
    {
       	
	if ( debug ) {
	    System.out.println( "\n\nSelector.setControlType: value = " + 
				value );
	}

	// This check comes before the range check, so passing the current value returns quietly
	// without validation.
	if ( controlType == value )  {
	    return;
	}

	// Control types run from 0 to 7; writeConfigFile uses this value as an index into
	// controlMetaTypeStrings.
	if ( value < 0 || value >= 8 ) {
	    throw new IllegalArgumentException
		( "Illegal Control Type " + value );
	}

	final int oldValue = controlType;

	controlType = value;

	final int newValue = controlType;
	if ( debug ) {
	    dump( "" );
	}

        propertyChangeSupport.firePropertyChange( "controlType", oldValue, newValue );
    }


    public int[] getButtonMap()
    { 
	// Returns a fresh copy, so callers cannot change buttonMap without going through the setters
	// and their events.
	final int[] myButtonMap = new int[ numberOfButtons ];

	for ( int i = 0; i < numberOfButtons; i++ ) {
	    myButtonMap[ i ] = buttonMap[ i ];
	}

	return myButtonMap;
    }


    public int getOneButtonMap( int i )
    { 
	// There is no bounds check here; an index outside 0 to numberOfButtons-1 throws
	// ArrayIndexOutOfBoundsException.
	return buttonMap[i]; 
    }


    public int getNumberOfButtons()
    {
	return numberOfButtons; 
    }
    
    public boolean getSelectorEnable()
    { 
	return selectorEnable; 
    }

    public int getControlType()
    { 
	return controlType; 
    }



    public void writeConfigFile( BufferedWriter out, String blanks )
    {
	try {
	    out.write ( blanks + "ButtonMap\n" );
	    for( int i = 0; i < buttonMap.length; i++ ) {
		// Terms are numbered from 1, so button index 0 is written as "Term (1)".
		out.write ( blanks + 
			    "Term (" + (i+1) + ")  <" + buttonMap[ i ] + ">\n" );
 	    }
	    out.write ( blanks + "Selector Enable:    <" + selectorEnable + ">\n" );
	    out.write ( blanks + "Control Type:       <" + 
			ControlConstants.controlMetaTypeStrings [controlType] + ">\n" );
	}
        catch (IOException e)
            {
                System.err.println ("IO exception thrown: "+e);
            }
    }


    protected int numberOfButtons;
    
    protected int[] buttonMap;

    protected boolean selectorEnable;
    protected int controlType;
    protected int state;

    protected boolean debug = false;
    protected boolean debug_button = false;
}

package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.ControlConstants;

/**
 *  SelectorController is interface which supports the Selector audio block.
 *
 *	An input signal to the audio selector can come either from a
 *	physical source (input), the output of another audio block, or the
 *	output of the audio summer.  The selector enables one of these sources
 *	to be sent to its output.  The selector audio block is also a router
 *	in that it can route an input signal to one of several outputs.  The audio
 *	signal connected to the selector is sent to one of the selector outputs
 *	(output busses).  This signal is then sent to one or more of the attached
 *	audio blocks depending on the routing settings.
 *
 *  <p>
 *  DESIGN NOTES: <p>
 *
 *	Active input is mapped to selected button.<p>
 */
public interface SelectorController
extends AudioControl, ControlConstants {
  //
  //  Property names
  //
  public static final String NUMBER_OF_BUTTONS_PROPERTY = "numberOfButtons";
  /**
   * Event name for a change of a single button's slice.
   */
  public static final String ONE_BUTTON_MAP_PROPERTY = "oneButtonMap";
  /**
   * Event name for a change of the whole button-to-slice array.
   */
  public static final String BUTTON_MAP_PROPERTY = "buttonMapList";
  /**
   * Event name for the selected button. Per the design notes, the active input maps to the
   * selected button.
   */
  public static final String SELECTED_BUTTON_PROPERTY = "selectedButton";
  /**
   * Event name for a change in the set of selected buttons, as opposed to the single selected
   * button.
   */
  public static final String SELECTED_BUTTONS_PROPERTY = "selectedButtons";
  /**
   * Event name for the enable state of the selector block.
   */
  public static final String SELECTOR_ENABLE_PROPERTY = "selectorEnable";
  /**
   * Event name for the control type, which is source or zone.
   */
  public static final String CONTROL_TYPE_PROPERTY = "controlType";
  public static final String STATE_PROPERTY = "state";
  public static final String ZONE_INDEX_PROPERTY = "zoneIndex";
  
  //
  //  Constants
  //
  public static final int SOURCE_STATE = 0;
  /**
   * SOURCE_STATE (0) and ZONE_STATE (1) are the two values defined here for the selector's state.
   */
  public static final int ZONE_STATE = 1;
  /**
   * -1 is the sentinel for no zone, matching the -1 RouterControllerImpl uses for no active input.
   */
  public static final int NO_ZONE = -1;
  
  
  /**
   *   Sets the number of buttons supported by the selector.
   *
   *   @param numberOfButtons      Number of buttons
   */
  public void setNumberOfButtons(int numberOfButtons);
  
  
  /**
   * 	Sets the slice assigned to a button.
   *
   * 	@param button	Button selection; range: 0 - (numberOfButtons - 1)
   * 	@param slice        slice number connected to the button.
   */
  public void setOneButtonMap(int button, int slice);
  
  
  /**
   * 	Sets all of the buttons maps.
   *
   * 	@param buttonMapArray        Array of slice numbers connected to each button.
   */
  public void setButtonMap(int[] buttonMapArray);
  
  /**
   * 	Sets the Button for which slices are enabled.
   *
   * 	@param ButtonNum	Button Number: range: 0 - (numberOfButtons - 1)
   */
  public void setSelectedButton( int ButtonNum);
  
  
  /**
   * 	Sets the enable state of the selector block.
   *
   * 	@param enable      true/false.
   */
  public void setSelectorEnable( boolean enable);
  
  
  /**
   *   Sets the type (source or zone) for which a selector supports connecting
   *   to or mapping from.
   *
   *   @param type      control type
   */
  public void setControlType(int type);
  
  
  /**
   * 	Returns the number of buttons for which a selector can connect to audio
   * 		 zones or sources.
   *
   * 	@return Number of buttons
   */
  public int getNumberOfButtons();
  
  
  /**
   * 	Returns the slice assigned to a button.
   *
   * 	@param ButtonIndex	Button Selection; range: 0 - (numberOfButtons - 1)
   * 	@return Slice number connected to the button
   */
  public int getOneButtonMap( int ButtonIndex);
  
  
  /**
   * 	Returns the slices assigned to the buttons.
   *
   * 	@return Array of slices assigned to each button
   */
  public int[] getButtonMap();
  
  
  /**
   * 	Returns the index of the currently selected Button
   *
   * 	@return Active Button index
   */
  public int getSelectedButton();
  
  
  /**
   * 	Return enable state of the selector block.
   */
  public boolean getSelectorEnable();
  
  
  /**
   * 	Returns the type (source or zone) for which a selector supports connecting
   * 		to or mapping from.
   *
   * 	@return control type
   */
  public int getControlType();
  
  /**
   * Prints the state of the selector, each line starting with the prefix.
   */
  void	dump(String prefix);
  
}

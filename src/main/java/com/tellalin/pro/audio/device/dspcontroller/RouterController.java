package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 *  RouterController is interface which supports the Router audio block.
 *  
 *  An input signal to the audio selector can come either from a
 *  physical source (input), the output of another audio block, or the
 *  output of the audio summer.  The selector enables one of these sources
 *  to be sent to its output.  The selector audio block is also a router
 *  in that it can route an input signal to one of several outputs.  The audio
 *  signal connected to the selector is sent to one of the selector outputs
 *  (output busses).  This signal is then sent to one or more of the attached
 *  audio blocks depending on the routing settings.
 */
public interface RouterController
extends AudioControl {
  
  //
  //  Property names
  //
  public static final String NUMBER_OF_INPUTS_PROPERTY = "numberOfInputs";
  /**
   * RouterControllerImpl fires this with old and new boolean[] values whose length is the number
   * of inputs.
   */
  public static final String ENABLED_LIST_PROPERTY = "enabledList";
  /**
   * RouterControllerImpl fires this with Integer values, where -1 means no active input.
   */
  public static final String ACTIVE_INPUT_PROPERTY = "activeInput";
  
  /**
  *   Clear all properties
  */
  public void clear();
  
  
  /**
   *   Sets the number of inputs supported by the selector.
   *  
   *   @param numberOfInputs      Number of inputs
   */
  public void setNumberOfInputs(int numberOfInputs);
  
  
  /**
   *   Sets the enabled state of a group of input slices.
   *  
   *   @param enabledList   Array of enabled states <code>boolean[]</code> size: Number of Inputs
   */
  public void setEnabledList(boolean[] enabledList);
  
  /**
   *  Set the enabled list for a specified input
   *
   */
  public void setEnabledInput( int input, boolean on);
  
  
  /**
   *   Sets the Input port for which slices are enabled.
   *  
   *   @param inputNum   Input port for which slices are enabled
   */
  public void setActiveInput(int inputNum);
  
  
  
  /**
   *   Returns the number of inputs for which a selector can connect
   *   to an audio source.
   *
   *   @return Number of inputs
   */
  public int getNumberOfInputs();
  
  /**
   *   Returns the enabled state of all inputs.
   *
   *   @return Array of enabled states <code>boolean[]</code> size: Number of Inputs
   */
  public boolean[] getEnabledList();
  
  /**
   * Returns the enabled input indices in ascending order, packed at the front, with -1 filling the
   * rest. The length is the number of inputs. For example, enabled {false, true, false, true}
   * gives {1, 3, -1, -1}.
   */
  public int[] getOrderMap();
  /**
   *   Returns the number of enabled inputs.
   *
   *   @return Number of enabled inputs.
   */
  public int getNumberOfEnabledInputs();
  
  /**
   *  Returns the enabled state of the specified input
   */
  public boolean getEnabledInput( int input);
  
  /**
   *   Returns the active input port.
   *
   *   @return Active input port
   */
  public int getActiveInput();


  /**
   *   Clears the active input port -- Public API
   */
  public void clearActiveInput();
  
	/**
	 *   Return the minimum number of enabled inputs
	 *
	 *   @return minimum number of enabled inputs.
	 */
	public int getMinimumEnabledInputs();


	/**
	 *   Set the minimum number of enabled inputs
	 *
	 *   @param numinputs Minimum number of enabled inputs
	 */
	public void setMinimumEnabledInputs(int numinputs);

	/**
	 * Prints the router state, with each line starting with the prefix.
	 */
	void	dump(String prefix);
  
}

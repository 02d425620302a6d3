package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 *  RouterControllerImpl contains the implementation of the
 *  the Router audio block.
 *
 *  An input signal to the audio selector can come either from a
 *  physical source (input), the output of another audio block, or the
 *  output of the audio summer.  The selector enables one of these sources
 *  to be sent to its output.  The selector audio block is also a router
 *  in that it can route an input signal to one of several outputs.  The audio
 *  signal connected to the selector is sent to one of the selector outputs
 *  (output busses).  This signal is then sent to one or more of the attached
 *  audio blocks depending on the routing settings.
 *
 *  The firing of property change events from within this
 *  class is handled in a bit of an odd manner.  To start, we have
 *  to wait until the entire lot of data is set before we can fire
 *  anything.  To deal with this, a check is made at each setter to see 
 *  if the value changed.  If so we loop thru all the data and set 
 *  what needs to be set without firing any property change events.  
 *  After the loop the events are fired.
 *
 *  @see RouterController
 */
public class RouterControllerImpl
extends  AbstractAudioControl
implements RouterController {
  
/**
 * Its length always equals numberOfInputs. It is replaced whenever the input count changes.
 */
protected boolean   enabled[];

private int numberOfInputs;

/**
 * -1 means no active input.
 */
protected int		activeInput;

/**
 * 	Minimum number of enabled inputs
 */
protected int           minimumEnabledInputs;
  
  
  /**
   *  Default constructor
   */
  public RouterControllerImpl() {
    
    // Both fields must be set before clear(), which builds and checks a list of numberOfInputs
    // entries.
    numberOfInputs = 4;
    minimumEnabledInputs = 0;
    enabled = new  boolean[numberOfInputs];
    
    // activeInput starts at 0 by default. clear() therefore moves it to -1 and fires an
    // ACTIVE_INPUT event.
    clear();
    
    blockType = 12;
  }
  
  
  /**
   *   Clear all properties
   */
  public void clear() {
    
    // clear the enabled list
    boolean[]	copy = new boolean[numberOfInputs];
    for ( int ii=0; ii<numberOfInputs; ii++){
      copy[ii] = false;
    }
    if( debug )System.out.println("Router.clear .. call setEnabledList");
    // Must come before clearActiveInput, because disabling input 0 is what moves the active input
    // to -1 via setActiveInput. With a positive minimum and any input enabled this throws
    // IllegalArgumentException, since zero enabled inputs is below it.
    setEnabledList( copy );	// do this bit first.
    
    clearActiveInput();
  }
  
	/**
	 *   Get minimum enabled inputs property
	 */
	public int getMinimumEnabledInputs() {
		
		return(minimumEnabledInputs);
	}

	/**
	 *   Set minimum enabled inputs property
	 */
	public void setMinimumEnabledInputs( int nels) {
		if( debug )System.out.println("\n\n\n>>>>>>>>>>>>>>> setMinimumEnabledInputs (" + nels + ")");
		
		// Out-of-range values are ignored and the previous minimum is kept. 0 means no minimum.
		if( nels < 0 || nels > numberOfInputs) {
			if( debug )System.out.println("   setMinimumEnabledInputs (" + nels + ") out of range");
			return;
		}
			
		minimumEnabledInputs = nels;
	}

	/**
	 *   Utility to get the number of enabled inputs
	 */
	private int numberOfEnabledInputs(boolean[] vals) {
		
		int	num = 0;
		for( int ii = 0; ii < vals.length; ii++) {
			if( vals[ii] == true) num++;
		}
		return(num);
	}

	/**
	 *   Utility to dump an enabled list
	 */
	private void dumpList(boolean[] vals) {
		
		for( int ii = 0; ii < vals.length; ii++) {
			System.out.println("      [" + ii + "]   " + vals[ii]);
		}
	}

  
  /**
   *   Sets the number of inputs supported by the selector.
   *
   *   @param numInputs    Number of inputs
   */
  public void setNumberOfInputs(int numInputs) {
    
    // The same count returns early, so the enabled flags survive.
    int  oldInputs = numberOfInputs;
    
    if( oldInputs == numInputs ) return;
    
    // clear() cannot meet a positive minimum, so refuse before anything changes.
    if( minimumEnabledInputs > 0 ) {
      throw new IllegalArgumentException( "Illegal Number Of Inputs change while minimum enabled inputs (" +
      minimumEnabledInputs + ") is set" );
    }
    
    numberOfInputs = numInputs;
    // The new array drops all enabled flags.
    enabled = new  boolean[numberOfInputs];
    
    clear();
    
    propertyChangeSupport.firePropertyChange(RouterController.NUMBER_OF_INPUTS_PROPERTY,
    oldInputs, numberOfInputs);
  }
  
  
  /**
   *   Sets the enabled state of a group of input slices.
   *
   *   @param list   Array of enabled states <code>boolean[]</code> size: Number of Inputs
   */
  public void setEnabledList(boolean[] list) {
    if( debug ) {
      System.out.println( "\n  entering    Router.setEnabledList");
      dumpList(list);
    }
    
    // The length must equal numberOfInputs exactly.
    if( list.length != numberOfInputs ) {
      throw new IllegalArgumentException("Illegal Enabled List Length " + list.length );
    }
    
    if( Arrays.equals( enabled, list) ) {
      if( debug ) System.out.println(" .. abort, lists match");
      return;
    }
    		
		{
			// check for minimum number of enabled inputs
			int	nels = numberOfEnabledInputs( list);
			// A minimum of 0 skips this check.
			if( minimumEnabledInputs > 0 &&  minimumEnabledInputs > nels) {
				throw new IllegalArgumentException( "Illegal Enabled List, Number of Enabled Inputs (" + nels +
			") is less than minimum required (" + minimumEnabledInputs + ")" );
			}
    }
    
    // Snapshot taken before enabled is overwritten, so the event carries the previous state.
    boolean[] oldlist = getEnabledList();
    
    // True only when the active input is being disabled. With activeInput at -1 it never matches.
    boolean needNewActiveInput = false;
    for( int ii=0; ii< this.numberOfInputs; ii++) {
      if( ii == activeInput && !list[ii]) {
        needNewActiveInput = true;
        break;
      }
    }
    
    for( int ii=0; ii< this.numberOfInputs; ii++) {
      enabled[ ii] = list[ii];
    }
    
    
    // Runs after enabled is updated, so getFirstEnabled sees the new list. If nothing is enabled
    // it gets -1, which clears the active input. The ACTIVE_INPUT event fires before the
    // ENABLED_LIST event.
    if( needNewActiveInput == true) {
      setActiveInput( getFirstEnabled());
    }
    
    if( debug ) {
      System.out.println( "---\n      leaving Router.setEnabledList");
      dump( "                ");
      System.out.println( "---");
    }
    
    // always fire if lists are not equal
    propertyChangeSupport.firePropertyChange(RouterController.ENABLED_LIST_PROPERTY,
    oldlist, list);
  }
  
  
  /**
   * 	Returns the enabled state of all inputs in a Button List integer array
   *
   * 	@return Array of button indices, unused at end of list = -1
   */
  public int[] getOrderMap() {
    // Example: with 4 inputs and only 2 enabled, this returns {2, -1, -1, -1}.
    int[]   bbm = new int[numberOfInputs];
    int     buttonIndex = 0;
    
    for( int ii=0; ii< numberOfInputs; ii++) {
      if( enabled[ii] ) {
        bbm[buttonIndex++] = ii;
      }
    }
    
    // Fills the slots after the last enabled index with -1.
    for( int ii= numberOfInputs -1; ii>= buttonIndex; ii--) {
      bbm[ii] = -1;
    }
    
    return bbm;
  }
  
  /**
   *   Returns the number of inputs for which a selector can connect
   *   to an audio source.
   *
   *   @return Number of inputs
   */
  public int getNumberOfInputs() {
    return numberOfInputs;
  }
  
  
  
  /**
   *   Returns the number of enabled inputs for which a selector can connect
   *   to an audio source.
   *
   *   @return Number of inputs
   */
  public int getNumberOfEnabledInputs() {
    int enabledInputs = 0;
    for( int ii=0; ii< numberOfInputs; ii++) {
      if( enabled[ii]) {
        enabledInputs++;
      }
    }
    
    return enabledInputs;
  }
  
  
  /**
   *   Returns the enabled state of all inputs.
   *
   *   @return Array of enabled states <code>boolean[]</code> size: Number of Inputs
   */
  public boolean[] getEnabledList() {
    // Returns a new array, so changes made by callers do not reach enabled.
    boolean[]	copy = new boolean[numberOfInputs];
    
    for ( int ii=0; ii<numberOfInputs; ii++){
      copy[ii] = enabled[ii];
    }
    return copy;
  }
  
  
  /**
   *   Returns the input port for which slices are enabled.
   *
   *   @return Active input port
   */
  public int getActiveInput() {
    return activeInput;
  }
  
  
	public void setActiveInput(int newValue) {
		if( debug || debug_active ) System.out.println( "\n  entering    Router.setActiveInput: value = " + newValue);
		
		// -1 is accepted as "clear". Any other negative value throws below.
		if( newValue == -1 ) {
			clearActiveInput();
			return;
		}
		// Checked before the range check, so reselecting the current input fires nothing.
		if( newValue == this.activeInput) return;
		
		if( newValue >= numberOfInputs || newValue < 0 ) {
			throw new IllegalArgumentException("Illegal Input Channel Index " + newValue);
		}
		
		// Selecting a disabled input enables it first, so the ENABLED_LIST event fires before
		// ACTIVE_INPUT. The minimum check does not apply, since on is true.
		if( enabled[newValue] == false) {
			if( debug || debug_active) System.out.println("\n      $ # $ # Router.setActiveInput: (" + newValue + ") calling setEnabledInput");
			setEnabledInput( newValue, true);
		}
		
		Integer oldValue = new Integer( this.activeInput);
		
		this.activeInput = newValue;
		Integer newInteger = new Integer( this.activeInput);
		
		if( debug || debug_active ) {
			System.out.println( "\n      Router.setActiveInput: (" + newValue + ")");
			dump( "                ");
		}
		propertyChangeSupport.firePropertyChange( RouterController.ACTIVE_INPUT_PROPERTY,
		oldValue, newInteger);
	}

  /**
   *   Deselect the active input.
   *
   */
  public void clearActiveInput() {
    if( debug || debug_active ) {
      System.out.println("\n  entering    Router.clearActiveInput");
    }
    // Already cleared: returns without firing.
    if( activeInput == -1) return;
    
    Integer oldValue = new Integer( this.activeInput);
    this.activeInput = -1;
    Integer newInteger = new Integer( this.activeInput);
    propertyChangeSupport.firePropertyChange( RouterController.ACTIVE_INPUT_PROPERTY,
    oldValue, newInteger);
  }
  
	/**
	 *   Set the enabled state of a single slice.
	 *
	 *   @param sourceNum   Audio Slice Number (Input Number): range: 0 - (numberOfInputs - 1)
	 *   @param on      True/False
	 */
	public void setEnabledInput(int sourceNum, boolean on) {
		if( debug ) System.out.println("\n  entering    Router.setEnabledInput, setting source [" + sourceNum + "] to = " + on);
		if( sourceNum >= numberOfInputs || sourceNum < 0 ) {
			throw new IllegalArgumentException("Illegal Input Channel Index " + sourceNum);
		}
		
		// No change means no minimum check and no event.
		if( enabled[sourceNum] == on) return;
		
		// check for minimum number of enabled inputs
		if( minimumEnabledInputs > 0 &&  on == false) {
			// The count is taken before the change. With a minimum of 2 and 2 inputs enabled,
			// disabling one throws.
			int	nels = getNumberOfEnabledInputs();
			
			if( nels <=  minimumEnabledInputs) {				
				throw new IllegalArgumentException( "Illegal Enabled Input; Number of Enabled Inputs" +
				" would drop below minimum required (" + minimumEnabledInputs + ")" );
			}
		}

		
		// save old list for property change
		boolean[]	oldEnabledList = this.getEnabledList();
		
		this.enabled[sourceNum] = on;
		
		boolean[]	newEnabledList = this.getEnabledList();
		
		// is the input in use?
		if( on == false &&  activeInput == sourceNum) {
			// move to the first enabled input, or clear if nothing is enabled
			setActiveInput( getFirstEnabled());  // handles list firing...
		}
		
		//
		// Did it happen to trigger the firing of a list change event?
		//
		if( Arrays.equals( this.enabled, newEnabledList)) {
			if( debug ) {
				System.out.println("---\n      Router.setEnabledInput: (" + sourceNum + ") = " + on);
				dump( "                ");
				System.out.println("---");
			}
			propertyChangeSupport.firePropertyChange( RouterController.ENABLED_LIST_PROPERTY,
			oldEnabledList, newEnabledList);
		} else {
			// make a call to the correct method to ensure the list change event is fired.
			if( debug )System.out.println("      Router.setEnabledInput: (" + sourceNum + ") = " + on + " calling setEnabledList");
			setEnabledList( newEnabledList);
		}
	}

	/**
	 *	Return the enabled state of the specified input.
	 */
	public boolean getEnabledInput( int sourceNum) {
		
		if ( sourceNum >= numberOfInputs || sourceNum < 0) {
			throw new IllegalArgumentException("Illegal Input Channel Index " + sourceNum );
		}
		
		return this.enabled[sourceNum];
	}
  
  
  public void dump(String tag) {
    int ii;
    
    System.out.println( "\n" + tag + "   Router: ");
    System.out.println( tag + "  Number Of Inputs:        " + numberOfInputs);
    System.out.println( tag + "  Active Input:            " + activeInput);
    
    for( ii=0; ii< numberOfInputs; ii++) {
      System.out.println( tag + "   [ " + ii + "] Enabled:  " + enabled[ii]);
    }
  }
  
  public void writeConfigFile(BufferedWriter bw, String tag) {
    
    try {
      bw.write(tag + "EnabledList\n");
      // One 1-based Term line per input. An IOException is printed to stderr and not rethrown.
      for( int ii=0; ii < this.enabled.length; ii++) {
        bw.write( tag +
        "Term (" + (ii+1) + ")  <" + this.enabled[ii] + ">\n");
      }
    }
    catch(IOException iox) {
      System.err.println("IO exception thrown: " + iox);
    }
  }
  
  /**
   * Returns the lowest enabled index, or -1 when none is enabled.
   */
  private int getFirstEnabled() {
    
    for(int ii=0; ii< this.numberOfInputs; ii++) {
      if( enabled[ii])
      return ii;
    }
    
    return -1;
  }
  
  //
  //  data
  //
  protected boolean  debug = false;
  protected boolean  debug_active = false;
  
}

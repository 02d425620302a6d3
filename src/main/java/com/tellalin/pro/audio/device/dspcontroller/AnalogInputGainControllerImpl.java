/*
 * Holds the gain of one analog input, with a range of 0 to 40 that starts at the top, plus two
 * flags: whether phantom power is available, and whether it is on. setHasPhantom keeps the rule
 * that phantom can only be on while hasPhantom is true. Clearing hasPhantom first turns phantom
 * off, so the phantom event fires before the hasPhantom event. Gain fields and event support come
 * from GainControllerImpl.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Gain state of an analog input, with optional phantom power.
 * @see GainController
 * @see AnalogOutputGainControllerImpl
 */
public class AnalogInputGainControllerImpl extends GainControllerImpl implements AnalogInputGainController
{
  public AnalogInputGainControllerImpl()
  {
    // Gain starts equal to maxGain, which is 40.
    gain=40;
    minGain=0;
    maxGain=40;
    hasPhantom=false;
    phantom=false;
    overrideEnable=false;
    blockType = 17;
  }
  
  public boolean getHasPhantom() { return hasPhantom; }
  public boolean getPhantom() { return phantom; }
  public boolean getOverrideEnable() { return overrideEnable; }
  
  public void setHasPhantom(boolean value)
  {
    if(hasPhantom==value)
      return;
    
    boolean oldValue = hasPhantom;
    hasPhantom=value;
    // Example: with phantom true, setHasPhantom(false) fires "phantom" true to false, then
    // "hasPhantom" true to false. Setting hasPhantom to true never turns phantom on.
    if(!hasPhantom)
      setPhantom(false);
    
    propertyChangeSupport.firePropertyChange(HAS_PHANTOM_PROPERTY, oldValue, value);
  }
  
  public void setPhantom(boolean value)
  {
    if(phantom==value)
      return;
    
    boolean oldValue = phantom;
    phantom = value;
    propertyChangeSupport.firePropertyChange(PHANTOM_PROPERTY, oldValue, value);
  }
  
  public void setOverrideEnable(boolean value)
  {
    if(overrideEnable==value)
      return;
    
    boolean oldValue = overrideEnable;
    overrideEnable = value;
    propertyChangeSupport.firePropertyChange(OVERRIDE_ENABLE_PROPERTY, oldValue, value);
  }
  
  public void dump(String prefix)
  {
    System.out.println("\n   Analog Input Gain: ");
    System.out.println(prefix+"Min Gain:      "+ minGain);
    System.out.println(prefix+"Max Gain:      "+ maxGain);
    System.out.println(prefix+"Gain:          "+ gain);
    System.out.println(prefix+"HasPhantom:     "+ hasPhantom);
    
    // Phantom is printed only when the input has it; overrideEnable is never printed.
    if( hasPhantom )
      System.out.println(prefix+"Phantom:     "+ phantom);
  }
  
  /**
   * Writes the bounds, gain and hasPhantom in "Name <value>" form; phantom and overrideEnable are
   * not saved. An IOException stops the remaining writes.
   */
  public void writeConfigFile(BufferedWriter out, String prefix)
  {
    try
    {
      out.write(prefix+"MinGain       <"+minGain+">\n");
      out.write(prefix+"MaxGain       <"+maxGain+">\n");
      out.write(prefix+"Gain          <"+gain+">\n");
      out.write(prefix+"HasPhantom    <"+hasPhantom+">\n");
    }
    catch ( IOException e )
    {
      System.err.println ( "IO exception thrown: "+e);
    }
  }
  
  protected boolean hasPhantom;
  protected boolean phantom;
  protected boolean overrideEnable;
}

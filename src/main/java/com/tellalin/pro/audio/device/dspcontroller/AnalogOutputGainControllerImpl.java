/*
 * Holds the gain of one analog output, with a range of 0 to 40 that starts at 40, and adds no
 * state beyond GainControllerImpl. dump prints the three gain fields, and writeConfigFile saves
 * them in "Name <value>" form. An IOException is printed to standard error and stops the remaining
 * writes.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Gain setting for an analog output.
 * @see GainControllerImpl
 * @see AnalogInputGainControllerImpl
 */
public class AnalogOutputGainControllerImpl extends GainControllerImpl implements AnalogOutputGainController
{
  public AnalogOutputGainControllerImpl()
  {
    gain=40;
    minGain=0;
    maxGain=40;
    blockType = 18;
  }
  
  
  public void dump(String prefix)
  {
    System.out.println("\n   Analog Output Gain: ");
    System.out.println(prefix+"Min Gain:      "+ minGain);
    System.out.println(prefix+"Max Gain:      "+ maxGain);
    System.out.println(prefix+"Gain:          "+ gain);
  }
  
  public void writeConfigFile(BufferedWriter out, String prefix)
  {
    try
    {
      out.write(prefix+"MinGain       <"+minGain+">\n");
      out.write(prefix+"MaxGain       <"+maxGain+">\n");
      out.write(prefix+"Gain          <"+gain+">\n");
    }
    catch ( IOException e )
    {
      System.err.println ( "IO exception thrown: "+e);
    }
  }
}

/*
 * Groups physical units of one amplifier model. device supplies the model's name, power capacity
 * and unit cost, and the amplifiers vector holds the units in insertion order. Units are added,
 * removed or cleared one at a time. The two dump methods report the count and total cost, then
 * walk each unit's channels to dump the loudspeaker model lots bound to them. writeConfigFile
 * records only the model name and unit count.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.math.MyMath;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class AmplifierModelLotImpl  
    implements AmplifierModelLot
{

  /**
   * The model device is stored as given and later read by getModelName, the dumps and
   * writeConfigFile. The lot starts with no units.
   */
  public AmplifierModelLotImpl (Amplifier amp) {
    device = amp;
  }

  public String getModelName () {
    return device.getModelName();
  }

  public Amplifier getDevice () {
    return device;
  }        

  public int size() {
    return amplifiers.size();
  }

  public void dump() {

    System.out.println ("\n            " + getModelName() + "(" + this.size() + ") " );
    System.out.println ("            Electric Power Capacity " + device.getElectricPowerCapacity());
    System.out.println ("            Number of devices:      " + this.size() );
    // Unit cost is printed only when there is more than one unit, because with one unit the total
    // cost line already equals it.
    if (size() >  1) {
      System.out.println ("            Unit Cost:              " + MyMath.format(device.getCost(),2));
    }
    // The total is unit count times the model's cost, so 3 units at 250.0 give 750.0 and an empty
    // lot shows 0.0.
    System.out.println ("            Cost:                   " + MyMath.format(size() * device.getCost(),2));

    System.out.println("\n            Amplifier-Loudspeaker Bindings");
    // Units are numbered from 1 in insertion order. Each unit's channels are walked in array order
    // and every loudspeaker model lot on a channel dumps itself, so a lot bound to several
    // channels prints once per channel.
    Iterator amps = amplifiers.iterator();
    int index = 1;
    while (amps.hasNext()) {
      System.out.println("            amp [" + index + "]");
      index++;
      Amplifier amp = (Amplifier)amps.next();
      AmplifierChannel[] chnls = amp.getAmplifierChannels();
      for (int i = 0; i < chnls.length; i++) {
        AmplifierChannel ch = chnls[i];
        LoudspeakerModelLot[] spkrLot = ch.getLoudspeakerModelLots();
        for (int j=0; j< spkrLot.length; j++) {
          LoudspeakerModelLot lot =   spkrLot[j];
          lot.dump();
        }
      }
    }
  }

  /**
   * Writes the same report as dump() to out. An IOException stops the report at that point and is
   * only printed to standard error, so out may hold a partial report and the caller is not told.
   */
  public void dump (BufferedWriter out)  {
    try {
      out.write( "\n            " + getModelName() + "(" + this.size() + ")\n");
      out.write( "            Electric Power Capacity " + device.getElectricPowerCapacity() + "\n");
      out.write( "            Number of devices:      " + this.size() + "\n");

      if (this.size() > 1) {
        out.write( "            Unit Cost:              " + MyMath.format(device.getCost(), 2) + "\n");
      }
      out.write( "            Cost:                   " + MyMath.format(size() * device.getCost(),2) + "\n");

      out.write( "\n            Amplifier-Loudspeaker Bindings\n");

      Iterator amps = amplifiers.iterator();
      int index = 1;
      while (amps.hasNext()) {
        out.write("            amp [" + index + "]\n");
        index++;
        Amplifier amp = (Amplifier)amps.next();
        AmplifierChannel[] chnls = amp.getAmplifierChannels();
        for (int i = 0; i < chnls.length; i++) {
          AmplifierChannel ch = chnls[i];
          LoudspeakerModelLot[] spkrLot = ch.getLoudspeakerModelLots();
          for (int j=0; j< spkrLot.length; j++) {
            LoudspeakerModelLot lot =   spkrLot[j];
            lot.dump(out);
          }
        }
      }

    } catch (IOException e) {
      System.err.println("IO exception thrown: " + e);
    }
  }   

  public Amplifier[] getAmplifiers() {
    // Because the array is sized to the vector, toArray fills and returns it. The result is a new
    // array in insertion order, so changing it does not change the lot.
    Amplifier[] data = new Amplifier[amplifiers.size()];
    data = (Amplifier[]) amplifiers.toArray(data);
    return data;
  }
  
  public void addAmplifier(Amplifier amp) {
    // Null is rejected here, so every element the dumps cast and walk is a real Amplifier.
    if (amp == null) {
      throw new IllegalArgumentException("Null Amplifier");
    }
    amplifiers.add(amp);
  }

  public boolean removeAmplifier(Amplifier amp) {

    // Vector.remove(Object) removes only the first element equal to amp by equals and returns
    // false if none matches, so a unit added twice needs two calls.
    return amplifiers.remove(amp);
  }

  public void clearAmplifiers() {
    amplifiers.clear();
  }

  /**
   * Write the AmplifierModelLot configuration to a file
   * @param out the output file handle
   * @param prefixString the tabbing string to prefix on each line 
   */
  public void writeConfigFile (BufferedWriter out, String prefixString) {
    // Writes three lines, each starting with prefixString. The units and their loudspeaker
    // bindings are not written, and an IOException is only reported to standard error.
    try {
      out.write( prefixString + "AmplifierModelLot\n");
      out.write( prefixString + "  ModelName " + device.getModelName() + "\n");
      out.write( prefixString + "  NumberOfObjects " + this.size() + "\n");
    } catch (IOException e) {
      System.err.println("IO exception thrown: " + e);
    }
  } 

  
  protected Amplifier    device;
  /**
   * Raw Vector whose elements are cast to Amplifier when read. addAmplifier is the only adder
   * shown, and it blocks null.
   */
  protected Vector       amplifiers = new Vector();

  
           
}

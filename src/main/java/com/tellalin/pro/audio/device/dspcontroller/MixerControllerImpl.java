/*
 * Keeps one gain value per mixer input and reports changes through the inherited
 * propertyChangeSupport. The input count fixes the gain array's length, so a resize replaces the
 * array. setGainList checks the length and fires one event for a whole-list change. dump and
 * writeConfigFile render the same values for standard output and a config stream.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

/**
 * @param inputLevelList - Specifies the level setting for each input to the
 *                                 DSP mixer.  There is one value for each
 *                                 DSP input channel.
 */

public class MixerControllerImpl extends AbstractAudioControl implements MixerController {

   public MixerControllerImpl () {
      super();
      // Field initializers run before this body, so numberOfInputs is already 4 here and gain
      // starts as four zeros.
      gain = new double [numberOfInputs];
      blockType = 15;
   }

      public void setNumberOfInputs(int value) {

            int oldValue = this.numberOfInputs;

            if (oldValue==value){
                  return;
            }

            // assign the value
            this.numberOfInputs = value;
            // The new array is all zeros, so every earlier gain is lost on any resize, and a
            // negative value makes this allocation throw NegativeArraySizeException.
            this.gain = new double[this.numberOfInputs];
            propertyChangeSupport.firePropertyChange ("numberOfInputs", oldValue, value);
      }

      public void setGainList(double[] values) {
          if (values.length != numberOfInputs) {
                throw new IllegalArgumentException(
                   "Illegal Gain List Length " + values.length);
          }
          // An identical list returns early, so listeners get no event for a no-op call.
          if (Arrays.equals(gain, values)){
              return;
          }
          // The copy is taken before the in-place overwrite; without it the event's old value
          // would already show the new gains.
          double[] oldValues = getGainList( );
          for (int i = 0; i < numberOfInputs; i ++) {
              this.gain[i] = values[i];
          }
          propertyChangeSupport.firePropertyChange ("gainList", oldValues, values);
      }

         public int getNumberOfInputs() {
            return this.numberOfInputs;
        }

     public double getGainInput( int sourceNum ) {
          if ((sourceNum >= numberOfInputs) || (sourceNum < 0)) {
              throw new IllegalArgumentException("Illegal Input Channel Index " + sourceNum);
          }
          return this.gain[sourceNum];
      }

  public double[] getGainList( ) {
          // Returns a copy so callers cannot change the stored gains without going through the
          // setters.
          double[] list = new double[this.numberOfInputs];
          for (int i = 0; i < numberOfInputs; i ++) {
              list[i] = gain[i];
          }
          return list;
      }

         public void setGainInput( int sourceNum,  double value ) {
          if ((sourceNum >= numberOfInputs) || (sourceNum < 0)) {
              throw new IllegalArgumentException("Illegal Input Channel Index " + sourceNum);
          }
          // Writes the slot directly and fires no property change event, unlike setGainList.
          this.gain[sourceNum] = value;
      }

      /**
       * Write a human-readable version of the present configuration Id settings
       * to standard output.
       */
    public void dump(String s) {
        System.out.println("\n   Mixer: ");
          System.out.println(s + "Number Of Inputs:        " + numberOfInputs);
          for (int i = 0; i < numberOfInputs; i ++) {
              System.out.println(s + "   [ " + i + "] Gain:  " + gain[i]);
          }
    }

       public void writeConfigFile(BufferedWriter out, String prefix) {
        try {
           out.write(prefix + "GainList\n");
           for (int i = 0; i < gain.length; i++){
                 // Terms are numbered from 1 while getGainInput and dump index from 0; for example
                 // gain[0] = 0.5 with prefix "  " writes "  Term (1)  <0.5>".
                 out.write (prefix + "Term (" + (i+1) + ")  <" + gain[i] + ">\n");
           }
        } catch (IOException e) {
            // The exception is only printed, so the caller is not told that the write failed.
            System.err.println("IO exception thrown: " + e);
        }
    }

    private int numberOfInputs = 4;
    protected double[] gain;
}

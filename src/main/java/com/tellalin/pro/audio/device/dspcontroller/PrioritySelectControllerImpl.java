/*
 * Stores one integer priority per DSP input, along with the input currently in use and an
 * auto-sensing threshold. Setters fire property change events through the inherited
 * propertyChangeSupport. Changing the input count replaces the priority array and resets the
 * current input to 0. dump prints the settings, and writeConfigFile writes the priorities and the
 * threshold to a config stream.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

public class PrioritySelectControllerImpl extends AbstractAudioControl implements PrioritySelectController {

   public PrioritySelectControllerImpl () {
      super();
      // numberOfInputs has already been set to 4 by its initializer, so four zero priorities are
      // allocated.
      priority = new int [numberOfInputs];
      currentInputNumber = 0;
      autoSensingThreshold = -60.0;
      blockType = 9;
   }

      public void setNumberOfInputs(int value) {

            int oldValue = this.numberOfInputs;

            if (oldValue==value){
                  return;
            }

            // assign the value
            this.numberOfInputs = value;
            // Resizing drops every earlier priority to zero and resets currentInputNumber without
            // firing a currentInputNumber event; only the numberOfInputs change is announced.
            this.priority = new int[this.numberOfInputs];
            this.currentInputNumber = 0;
            propertyChangeSupport.firePropertyChange ("numberOfInputs", oldValue, value);
      }

      public void setOneInputPriority(int sourceNum, int value) {
              // Valid indexes run from 0 to numberOfInputs - 1; with four inputs, 4 and -1 both
              // throw.
              if ((sourceNum >= numberOfInputs) || (sourceNum <0)) {
               throw new IllegalArgumentException(
                  "Illegal Priority List Index " + sourceNum);
           }
            int oldValue = this.priority[sourceNum];
      priority[sourceNum] = value;
       // There is no early return, but PropertyChangeSupport skips notifying when the boxed old
       // and new Integers are equal, so setting the same priority sends no event.
       propertyChangeSupport.firePropertyChange ("oneInputPriority", oldValue, value);
      }

      public void setPriorityList(int[] values) {
          if (values.length != numberOfInputs) {
                throw new IllegalArgumentException(
                   "Illegal Priority List Length " + values.length);
          }
          if (Arrays.equals(priority, values)){
              return;
          }
          // A snapshot is taken before the in-place copy so the event carries the true previous
          // values; the new value is the caller's array itself.
          int[] oldValues = getPriorityList( );
          for (int i = 0; i < numberOfInputs; i ++) {
              this.priority[i] = values[i];
          }
          propertyChangeSupport.firePropertyChange ("priorityList", oldValues, values);
      }

      public void setAutoSensingThreshold(double value) {

            double oldVal = this.autoSensingThreshold;
          if (oldVal == value) {
                  return;
          }

          // assign the value
          this.autoSensingThreshold = value;
          Double oldValue = new Double(oldVal);
          Double newValue = new Double(value);
          propertyChangeSupport.firePropertyChange ("autoSensingThreshold", oldValue, newValue);
      }

      public void setCurrentInputNumber(int value) {

            int oldValue = this.currentInputNumber;

            if (oldValue==value){
                  return;
            }

            // assign the value
            this.currentInputNumber = value;
            propertyChangeSupport.firePropertyChange ("currentInputNumber", oldValue, value);
      }

      public int[] getPriorityList( ) {
          int[] list = new int[this.numberOfInputs];
          for (int i = 0; i < numberOfInputs; i ++) {
              list[i] = priority[i];
          }
          return list;
      }

      public int getOneInputPriority(int sourceNum ) {
           // There is no explicit range check, so a bad index surfaces as
           // ArrayIndexOutOfBoundsException rather than the IllegalArgumentException the setters
           // throw.
           return priority[sourceNum];
      }

         public double getAutoSensingThreshold() {
            return this.autoSensingThreshold;
        }

      public int getCurrentInputNumber() {
             return this.currentInputNumber;
         }

         public int getNumberOfInputs() {
            return this.numberOfInputs;
        }

    /**
       * Write a human-readable version of the present configuration Id settings
       * to standard output.
       */
      public void dump(String s) {
        System.out.println("\n   Priority: ");
          System.out.println(s + "Number Of Inputs:        " + numberOfInputs);
          for (int i = 0; i < numberOfInputs; i ++) {
              System.out.println(s + "   [ " + i + "] Priority: " + priority[i]);
          }
          System.out.println(s + "current Input Number:    " + currentInputNumber);
          System.out.println(s + "Auto Sensing Threshold:  " + autoSensingThreshold);
      }


    public void writeConfigFile(BufferedWriter out, String prefix) {
        try {
           out.write (prefix + "PriorityList\n");
           for (int i = 0; i < priority.length; i++){
                 // Terms are numbered from 1, so priority[0] = 3 writes "Term (1)  <3>".
                 // currentInputNumber is not written, and IOException is only printed to standard
                 // error.
                 out.write (prefix + "Term (" + (i+1) + ")  <" + priority[i] + ">\n");
           }
           out.write (prefix + "AutoSensingThreshold <" + autoSensingThreshold + ">\n");
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    private int numberOfInputs = 4;
    protected int[] priority;
    protected int currentInputNumber;
    protected double autoSensingThreshold;
}

package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 * @param numberOfInputs - Identifies the current number of valid
 *      inputs encoded in the priorityList.
 * @param oneInputPriority Specifies the priority of one input.
 * @param priorityList - A set of priority values, one priority
 *      for each input to the DSP.
 * @param currentInputNumber The current input number in use.
 * @param autoSensingThreshold If the priority list has more than one signal
 *      source, then highest priority active source can be selected based
 *      on a signal level arriving at the selected source chnnel.
 */
public interface PrioritySelectController extends AudioControl {
   /**
    * These names match the literals used in the implementation's firePropertyChange calls.
    * "numberOfInputs" is also used by the mixer.
    */
   public static final String NUMBER_OF_INPUTS_PROPERTY="numberOfInputs";
   public static final String ONE_INPUT_PRIORITY_PROPERTY="oneInputPriority";
   public static final String PRIORITY_LIST_PROPERTY="priorityList";
   public static final String AUTO_SENSING_THRESHOLD_PROPERTY="autoSensingThreshold";
   public static final String CURRENT_INPUT_NUMBER_PROPERTY="currentInputNumber";

   public void setNumberOfInputs(int value);
   /**
    * In the implementation channelNum runs from 0 to numberOfInputs - 1.
    */
   public void setOneInputPriority(int channelNum, int value);
   public void setPriorityList(int[] values);
   public void setAutoSensingThreshold(double value);
   /**
    * The implementation resets this to 0 whenever numberOfInputs changes.
    */
   public void setCurrentInputNumber(int value);

   public int getNumberOfInputs();
   public int getOneInputPriority(int channelNum);
   public int[] getPriorityList();
   public double getAutoSensingThreshold();
   public int getCurrentInputNumber();

   /**
    * Write a human-readable version of the present configuration Id settings
    * to standard output.
    */
   public void  dump(String s);

}

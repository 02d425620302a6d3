/*
 * Amplifier and processor base that holds a catalogue of electrical specifications and a list of
 * amplifier channels, and prints summaries to the console or a writer. Most spec fields are only
 * stored for subclasses. The fields read here are power capacity and the channel counts, and
 * efficiency is derived from capacity and price. Product details come from the inherited
 * ProductInfo when one is set.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.connector.AmplifierChannel;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Vector;

public abstract class AbstractSignalProcessor extends AbstractElectronicDevice implements SignalProcessor {
  public double getElectricPowerCapacity() {
    return electricPowerCapacity;
  }

  public int getNumberOfAudioInputChannels() {
    return numberOfAudioInputChannels;
  }

  public int getNumberOfAmplifierOutputChannels() {
    return numberOfAmplifierOutputChannels;
  }

  /**
   * Watts per unit of price: for example, 1000 W at a price of 500 gives 2.0. Without ProductInfo
   * the price is 0.0, so this double division yields Infinity, or NaN when capacity is also 0,
   * instead of throwing.
   */
  public double getEfficiency() {
    return electricPowerCapacity/getPrice();
  }

	/**
	 * Short summary of the model name, capacity and output channel count; the input count is not
	 * included.
	 */
	public void dumpState() {
    System.out.println("        Model: "+getModelName());
    System.out.println("           Electric Power Capacity: " + electricPowerCapacity);
    System.out.println("           Number Of Channels: " + numberOfAmplifierOutputChannels);
  }

   /** Dump a description of the properties of the device */
  public void dumpProperties() {
     // Product properties are printed first only when ProductInfo is set, so a device without one
     // shows just the three spec lines.
     if(productInfo != null) productInfo.dumpProductProperties();
     System.out.println("  Electric Power Capacity:       "+getElectricPowerCapacity()+" [Electric Watts]");
     System.out.println("  Number Of Inputs Per Channel:      "+getNumberOfAudioInputChannels());
     System.out.println("  Number Of Channels:     "+  getNumberOfAmplifierOutputChannels());
  }

  /** Dump a description of the properties of the device */
  public void dumpPropertiesToFile(BufferedWriter out) {
     // Called outside the try block, so it declares no checked IOException of its own.
     if(productInfo != null) productInfo.dumpProductPropertiesToFile(out);
     try {
       out.write("  Electric Power Capacity:       "+getElectricPowerCapacity()+" [Electric Watts]\n");
       // The newline comes before the channel line and none follows it, so the writer is left
       // mid-line; nothing is flushed here.
       out.write("  Number Of Inputs Per Channel:      "+getNumberOfAudioInputChannels());
       out.write("\n  Number Of Channels:     "+  getNumberOfAmplifierOutputChannels());
     } catch(IOException e) {
       System.err.println("IO exception thrown: " + e);
     }
  }


  /**
   * Returns a new array snapshot of the channel list each call.
   */
  public AmplifierChannel[] getAmplifierChannels() {
    AmplifierChannel[] data = new AmplifierChannel[amplifierChannels.size()];
    data = (AmplifierChannel[]) amplifierChannels.toArray(data);
    return data;
  }
  public void addAmplifierChannel(AmplifierChannel amplifierChannel) {
    // Null is rejected; duplicate channels are accepted.
    if(amplifierChannel == null) throw new IllegalArgumentException("Null AmplifierChannel");
      amplifierChannels.add(amplifierChannel);
   }
   public boolean removeAmplifierChannel(AmplifierChannel amplifierChannel) {
   	 return amplifierChannels.remove(amplifierChannel);
   }	
   public void clearAmplifierChannels() {
      amplifierChannels.clear();
   }   

   /**
    * Spec values that subclasses fill in; no units are fixed here except for capacity, which the
    * dumps print as electric watts.
    */
   protected double electricPowerCapacity;
   protected double inputSensitivity;
   protected double inputAttenuation;
   protected double voltageOutput;
   protected double dynamicHeadroomMinimum;
   protected double powerBandwidthFloor;
   protected double powerBandwidthCeiling;
   protected double powerBandwidthUpperVariance;
   protected double powerBandwidthLowerVariance;
   protected double bandwidthFloor;
   protected double bandwidthCeiling;
   protected double bandwidthVariance;
   protected double channelSeparationAtOnekHz;
   protected double channelSeparationAtTenkHz;
   protected double inputImpedanceBalanced;
   protected double inputImpedanceUnbalanced;
   protected double lineOutputDistortion;
   protected double lineOutputImpedance;
   protected double lowSensitivity;
   protected double highSensitivity;
   protected double lowGain;
   protected double highGain;
   protected double lowGainVariance;
   protected double highGainVariance;
   protected double inputOverload;
   protected double IMDistortion;
   protected double THDAtHighSensitivity;
   protected double THDAtLowSensitivity;
   protected double signalToNoiseUnitPower;
   protected double signalToNoiseRatedPower;
   protected double slewRate;
   protected double CMRR;
   protected double powerConsumptionIdle;
   protected double powerConsumptionMusic;
   protected double powerConsumptionFull8ohm;
   protected double powerConsumptionFull4ohm;
   protected double powerRequirements;
   protected double fusing;

   /**
    * These counts are plain fields, separate from amplifierChannels.size(); nothing in this class
    * keeps the two in step.
    */
   protected int  numberOfAmplifierOutputChannels;
   protected int  numberOfAudioInputChannels;
   protected int  channelType;
   protected int  outputType;
   protected int  mountOptions;

   protected Vector amplifierChannels = new Vector();
}

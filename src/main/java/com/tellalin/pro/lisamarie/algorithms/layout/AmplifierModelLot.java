/*
 * Declares a group of amplifiers of one model: a representative device, the units themselves with
 * add, remove and clear, console or writer dumps, and a config-file writer that takes a line
 * prefix.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;

import java.io.BufferedWriter;

/**
 * The AmplifierModelLot is a set of a specific model of amplifiers.
 */
public interface AmplifierModelLot {

  public String getModelName ();

  public Amplifier getDevice ();

  public int size();

  public Amplifier[] getAmplifiers();

  public void addAmplifier(Amplifier dev);

  public boolean removeAmplifier (Amplifier device);

  public void clearAmplifiers();

  public void dump();

  public void dump(BufferedWriter out);

  public void writeConfigFile (BufferedWriter out, String prefixString);
}

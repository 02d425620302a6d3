/*
 * Contract for a chosen program use code and the sound pressure target derived from it and ambient
 * noise.
 */
package com.tellalin.pro.graceland.model;

public interface ProgramUse
  extends ModelConstants {

  public void setProgramUse(int value);

  public int getProgramUse();

  public double getAdjustedSPLTarget(double ambientNoiseLevel, boolean outdoorMusic);

  public void dumpState();

} // end of class ProgramUse

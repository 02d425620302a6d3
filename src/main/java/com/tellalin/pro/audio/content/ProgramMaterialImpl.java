/*
 * Holds one program-material code and prints its readable genre name to standard output or to a
 * supplied writer. The constructors and the setter apply the same range check, so the stored code
 * always lies in [MIN, MAX), which makes every dump print a defined genre name.
 */
package com.tellalin.pro.audio.content;

import java.io.BufferedWriter;
import java.io.IOException;

public class ProgramMaterialImpl implements ProgramMaterial {
  public ProgramMaterialImpl() {
    programMaterial = DEFAULT_PROGRAM_MATERIAL;
  }
  /**
   * An out-of-range argument is ignored here, leaving the field at Java's default of 0, which is
   * Big Band rather than the orchestral default; for example, new ProgramMaterialImpl(9) reports
   * Big Band.
   */
  public ProgramMaterialImpl(int programMaterial) {
    setProgramMaterial(programMaterial);
  }
  public void setProgramMaterial(int programMaterial) {
    // Values outside 0..7 are dropped silently and the previous code is kept; 8 equals MAX and is
    // rejected.
    if((programMaterial >= MIN_PROGRAM_MATERIAL) && (programMaterial < MAX_PROGRAM_MATERIAL)) {
      this.programMaterial = programMaterial;
    }
  }
  public int getProgramMaterial() {
    return programMaterial;
  }
  /**
   * An IOException is reported to standard error and swallowed; this method neither flushes nor
   * closes the writer.
   */
  public void dumpState(BufferedWriter out) {
    try {
      String useString = getMaterialName();
      out.write( "          This program material is : "+ useString + "\n");
      return;
    } catch (IOException e) {
      System.err.println("IO exception thrown: " + e);
    }
  }
  public void dumpState() {
    String useString = getMaterialName();
    System.out.println( "          This program material is : "+ useString);
  }
  /**
   * Maps the code to a display name; the default branch is not reached while the setter's range
   * check holds.
   */
  private String getMaterialName() {
    switch(programMaterial) {
      case MIN_PROGRAM_MATERIAL:
        return "Big Band";
      case ORCHESTRAL_PROGRAM_MATERIAL:
        return "Orchestral Music";
      case BLUES_PROGRAM_MATERIAL:
        return "Blues";
      case JAZZ_PROGRAM_MATERIAL:
        return "Jazz Music";
      case ROCK_PROGRAM_MATERIAL:
        return "Rock Music";
      case CHANT_PROGRAM_MATERIAL:
        return "Vocal Chanting";
      case VOCAL_PROGRAM_MATERIAL:
        return "Vocal Music";
      case ACOUSTIC_PROGRAM_MATERIAL:
        return "Acoustic";
      default:
        return "No Defined Program Material";
    }
  }
  private int programMaterial;
}

/*
 * Defines the property name and the integer codes for program-material genres, with MIN and MAX
 * bounding the valid codes and orchestral as the default.
 */
package com.tellalin.pro.audio.content;

public interface ContentConstants {

   public final static String PROGRAM_MATERIAL = "programMaterial";
   public final static int MIN_PROGRAM_MATERIAL          = 0;
   public final static int BIG_BAND_PROGRAM_MATERIAL     = MIN_PROGRAM_MATERIAL;
   public final static int ORCHESTRAL_PROGRAM_MATERIAL   = 1;
   public final static int BLUES_PROGRAM_MATERIAL        = 2;
   public final static int JAZZ_PROGRAM_MATERIAL         = 3;
   public final static int ROCK_PROGRAM_MATERIAL         = 4;
   public final static int CHANT_PROGRAM_MATERIAL        = 5;
   public final static int VOCAL_PROGRAM_MATERIAL        = 6;
   public final static int ACOUSTIC_PROGRAM_MATERIAL     = 7;

   /**
    * MAX is exclusive, so the valid codes are 0 through 7; MAX is the first code past the last
    * genre.
    */
   public final static int MAX_PROGRAM_MATERIAL          = 8;

   public final static int DEFAULT_PROGRAM_MATERIAL      = ORCHESTRAL_PROGRAM_MATERIAL;
}

/*
 * Stores one program use code and turns it into a target sound pressure level.
 * getAdjustedSPLTarget calls the private getTargetSPL, which picks a fixed level for the current
 * code and raises it when the ambient noise plus that code's offset is higher; outdoor use then
 * adds 3 dB. dumpState prints the code's display name from getUseName.
 */
package com.tellalin.pro.graceland.model;

public class ProgramUseImpl 
	implements ProgramUse {
		
	private int programUse;
	
	public ProgramUseImpl() {
		programUse = ModelConstants.DEFAULT_PROGRAM_USE;
	}
	
	/**
	 * An out-of-range use is ignored by setProgramUse, so this constructor then leaves programUse
	 * at the int default 0 rather than DEFAULT_PROGRAM_USE.
	 */
	public ProgramUseImpl( int use ) {
		setProgramUse( use );
	}
	
	// values outside the known program uses (0..5) are ignored
	public void setProgramUse( int programUse ) {
		// The upper bound is exclusive: a value equal to MAX_PROGRAM_USE is rejected and the old
		// value kept.
		if ( programUse >= ModelConstants.MIN_PROGRAM_USE && programUse < ModelConstants.MAX_PROGRAM_USE )
			this.programUse = programUse;
	}
	
	public int getProgramUse() {
		return programUse;
	}
	
	/**
	 * Target SPL for the current program use, raised by 3 dB for outdoor use.
	 */
	public double getAdjustedSPLTarget( double ambientNoiseLevel, boolean outdoorUse ) {
		double newVal = getTargetSPL( ambientNoiseLevel );
		// Added after the ambient comparison, so outdoor use always sits 3 dB above the indoor
		// result, e.g. 80 becomes 83.
		if ( outdoorUse )
			newVal += 3.0;
		return newVal;
	}
	
	public void dumpState() {
		String useString = getUseName();
		System.out.println( "       This program use is : "+useString );
	}
	
	private double getTargetSPL( double ambientNoiseLevel ) {
		double newVal;
		// Each case returns the larger of its fixed level and ambient plus its offset, so the
		// target never drops below the fixed level but follows loud rooms upward.
		switch(programUse) {
			case ModelConstants.BACKGROUND_MUSIC_PROGRAM_USE: // background music - easy listening
				newVal = ModelConstants.BACKGROUND_MUSIC_LEVEL; 
				// Background music follows ambient only from 3 dB below it, and only when that
				// beats the fixed level.
				if ( (ambientNoiseLevel-3.0) > newVal )
					newVal = ambientNoiseLevel-3.0;
				break;
			case ModelConstants.MUSIC_PROGRAM_USE: // music at noise level
				newVal = ModelConstants.MUSIC_LEVEL; 
				if ( (ambientNoiseLevel-0.0) > newVal )
					newVal = ambientNoiseLevel-0.0;
				break;
			case ModelConstants.FOREGROUND_MUSIC_PROGRAM_USE: // foreground music
				newVal = ModelConstants.FOREGROUND_MUSIC_LEVEL;
				if ( (ambientNoiseLevel+ModelConstants.FOREGROUND_MUSIC_LEVEL_TO_NOISE) > newVal )
					newVal = ambientNoiseLevel+ModelConstants.FOREGROUND_MUSIC_LEVEL_TO_NOISE;
				break;
			case ModelConstants.SPEECH_PROGRAM_USE: // speech
				newVal = ModelConstants.SPEECH_LEVEL; // speechRecommendation
				if ( (ambientNoiseLevel+ModelConstants.SPEECH_LEVEL_TO_NOISE) > newVal )
					newVal = ambientNoiseLevel+ModelConstants.SPEECH_LEVEL_TO_NOISE;
				break;
			case ModelConstants.PAGING_PROGRAM_USE: // paging
				newVal = ModelConstants.PAGING_LEVEL; // pagingRecommendation
				if ( (ambientNoiseLevel+ModelConstants.PAGING_LEVEL_TO_NOISE) > newVal )
					newVal = ambientNoiseLevel+ModelConstants.PAGING_LEVEL_TO_NOISE;
				break;
			case ModelConstants.MEGA_MUSIC_PROGRAM_USE: // mega - eardrum crushing
				newVal = ModelConstants.MEGA_MUSIC_LEVEL; // megaMusicRecommendation
				if ( (ambientNoiseLevel+ModelConstants.MEGA_MUSIC_LEVEL_TO_NOISE) > newVal )
					newVal = ambientNoiseLevel+ModelConstants.MEGA_MUSIC_LEVEL_TO_NOISE;
				break;
			default:
				// Reached when programUse matches no case: ambient 70 gives max(80, 76) = 80,
				// while ambient 78 gives max(80, 84) = 84.
				newVal = 80.0; 
				if ( (ambientNoiseLevel+6.0) > newVal )
					newVal = ambientNoiseLevel+6.0;
				break;
		}
		return newVal;
	}
	
   private String getUseName() {
      String retval;
      switch ( programUse ) {
         case ModelConstants.BACKGROUND_MUSIC_PROGRAM_USE :
            retval = "Background Music";
            break;
         case ModelConstants.MUSIC_PROGRAM_USE :
            retval = "Music at Noise Level";
            break;
         case ModelConstants.FOREGROUND_MUSIC_PROGRAM_USE :
            retval = "Foreground Music";
            break;
         case ModelConstants.PAGING_PROGRAM_USE :
            retval = "Paging";
            break;
         case ModelConstants.MEGA_MUSIC_PROGRAM_USE :
            retval = "Mega Music";
            break;
         case ModelConstants.SPEECH_PROGRAM_USE :
            retval = "Speech";
            break;
         default:
            retval = "No Defined Use";
      }
      return retval;
   }

} // end of class ProgramUseImpl

/*
 * Base for signal-processing blocks: it stores a block-type code and an optional processing key,
 * and derives an analog or digital classification and a display name from that code.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;

public abstract class AbstractBlock implements Block,SignalProcessorConstants {
	public int getBlockType() {
		return blockType;
	}
	/**
	 * Only the three listed types count as analog; any other code is treated as digital.
	 */
	public boolean isAnalog() {
      switch(blockType) {
         case ANALOG_INPUT_GAIN_AUDIO_CONTROL:
            return true;
         case ANALOG_OUTPUT_GAIN_AUDIO_CONTROL:
            return true;
         case AMPLIFIER_CHANNEL_AUDIO_STATE:
            return true;
         default:
            return false;
      }
	}
	public boolean isDigital() {
	   return !(isAnalog());
	}
   /**
    * Indexes audioControlStrings by the type code after a bounds check against [AUDIO_CONTROL_MIN,
    * AUDIO_CONTROL_MAX); out-of-range codes yield null instead of throwing.
    */
   public String getBlockTypeName() {
      if((blockType >= AUDIO_CONTROL_MIN) && (blockType < AUDIO_CONTROL_MAX))
         return audioControlStrings[blockType];
      else
         return null;
   }
   public SignalProcessingKey getSignalProcessingKey() { return signalProcessingKey; }
   public void setSignalProcessingKey(SignalProcessingKey signalProcessingKey) {
      this.signalProcessingKey = signalProcessingKey;
   }
   protected SignalProcessingKey signalProcessingKey = null;
	protected int blockType;
}

package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;

public abstract class AbstractBlock implements Block,SignalProcessorConstants {
	public int getBlockType() {
		return blockType;
	}
	/**
	 * Only block types 17, 18 and 19 count as analog; every other type, including an unset 0, is
	 * digital.
	 */
	public boolean isAnalog() {
      switch(blockType) {
         case 17:
            return true;
         case 18:
            return true;
         case 19:
            return true;
         default:
            return false;
      }
	}
	public boolean isDigital() {
	   return !(isAnalog());
	}
   /**
    * Names exist only for types 1 to 22; anything else, including an unset 0, yields null.
    */
   public String getBlockTypeName() {
      if((blockType >= 1) && (blockType < 23))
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

package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 * @param pagingEnable If true, pagingInputChannel will override any source to all
 *	zones for which pagingRouter for each zone is active (true).
 * @param pagingRouter Each bit corresponds to a zone number.  If true, pagingInputChannel
 *	will be routed to that zone.
 * @param optiVoiceEnable  If true, OptiVoice comb filter is active.
 * @param pagingInputChannel Specifies the channel that takes over or ducks other inputs
 *	when pagingEnable it set TRUE.
 * @param pagingOverMusicLevel Specifies the output level relative to 0dBFS of the
 *	paging announcement mixed over the existing music source.
 * @param duckingDepth Specifies the amount of gain reduction applied to all
 *	non-paging input channels.
 * @param attack Specifies the active time for the ducking function.
 * @param release Specifies the recovery time for the ducking function to cancel.
 * @param hold  Specifies the time to delay sending the ducking release after the
 *	pagingEnable signal goes false.
 */
public interface PagingController extends AudioControl {
   /**
    * These names match the literal strings the implementation passes to firePropertyChange, and
    * listeners filter on them. Renaming one without the other breaks listeners.
    */
   public static final String PAGING_ENABLE_PROPERTY="pagingEnable";
   public static final String PAGING_ROUTER_PROPERTY="pagingRouter";
   public static final String OPTI_VOICE_ENABLE_PROPERTY="optiVoiceEnable";
   public static final String PUSH_TO_TALK_STATE_PROPERTY="pushToTalkState";
   public static final String PAGING_INPUT_CHANNEL_PROPERTY="pagingInputChannel";
   public static final String PAGING_OVER_MUSIC_LEVEL_PROPERTY="pagingOverMusicLevel";
   public static final String DUCKING_DEPTH_PROPERTY="duckingDepth";
   public static final String ATTACK_PROPERTY="attack";
   public static final String RELEASE_PROPERTY="release";
   public static final String HOLD_PROPERTY="hold";

   /**
    * Push-to-talk properties. The implementation's dump prints enable and state only when
    * hasPushToTalk is true.
    */
   public static final String HAS_PUSH_TO_TALK_PROPERTY="hasPushToTalk";
   public static final String PUSH_TO_TALK_ENABLE_PROPERTY="pushToTalkEnable";
   public static final String PUSH_TO_TALK_TRIGGER_PROPERTY="pushToTalkTrigger";

   public void setPagingEnable(boolean value);

   /**
    * The array has one entry per zone. In the implementation its length must equal the zone count
    * given at construction, or IllegalArgumentException is thrown.
    */
   public void setPagingRouter(boolean[] value);
   /**
    * This turns every zone off and fires no event when all are already off.
    */
   public void clearPagingRouter();

   public void setOptiVoiceEnable(boolean value);
   public void setHasPushToTalk(boolean value);

   public void setPushToTalkEnable(boolean value);
   public void setPushToTalkTrigger(boolean value);

   public void setPushToTalkState(boolean value);
   public void setPagingInputChannel(int value);
   public void setPagingOverMusicLevel(double value);
   public void setDuckingDepth(double value);
   public void setAttack(double value);
   public void setRelease(double value);
   public void setHold(double value);

   public boolean getPagingEnable();
   /**
    * The implementation returns a copy, not the live routing array.
    */
   public boolean[] getPagingRouter();
   public boolean getOptiVoiceEnable();

   public boolean getHasPushToTalk();
   public boolean getPushToTalkEnable();
   public boolean getPushToTalkTrigger();
   public boolean getPushToTalkState();
   public int     getPagingInputChannel();
   public double  getPagingOverMusicLevel();
   public double  getDuckingDepth();
   public double  getAttack();
   public double  getRelease();
   public double  getHold();

   /**
    * Write a human-readable version of the present configuration Id settings
    * to standard output.
    */
   public void  dump(String s);

}

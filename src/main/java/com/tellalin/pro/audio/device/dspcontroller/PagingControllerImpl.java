/*
 * Holds the paging and ducking settings for one block, with a per-zone boolean router sized at
 * construction. Each setter returns early when the value is unchanged, otherwise assigns it and
 * fires a property change event under the property's name. The four ducking-timing setters first
 * consult the inherited blockLock flag, and isLockable reports exactly those four names. dump,
 * dumpRouting and writeConfigFile read the same fields for console and config-file output.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * <p>Title: PagingControllerImpl </p>
 *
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
public class PagingControllerImpl extends AbstractAudioControl implements PagingController {

   public PagingControllerImpl (int numberOfZones){

      // These fields are assigned directly, so no change events fire for them during construction.
      pagingEnable = true;
      hasPushToTalk = false;
      pushToTalkEnable = false;
      pushToTalkTrigger = false;
      pushToTalkState = false;
      // numberOfZones fixes the router length for the object's lifetime; setPagingRouter rejects
      // arrays of any other length.
      pagingRouter = new boolean[numberOfZones];
      for (int i = 0; i < numberOfZones; i++){
          pagingRouter[i] = false;
      }
      optiVoiceEnable = true;
      pagingInputChannel = 1;
      pagingOverMusicLevel = 0;
      // This goes through the setter rather than a plain assignment, so the blockLock check runs
      // and a duckingDepth event from 0.0 to -20.0 fires while constructing. propertyChangeSupport
      // must therefore already exist when this constructor body runs.
      setDuckingDepth(-20.0);
      attack = 5;
      release = 2000;
      hold = 1000;
      blockType = 8;
   }

    public void setPagingEnable(boolean value) {

        boolean oldValue = this.pagingEnable;
        if (oldValue == value) {
                return;
        }

        // assign the value
        this.pagingEnable = value;
        propertyChangeSupport.firePropertyChange ("pagingEnable", oldValue, value);
    }

    public void clearPagingRouter() {

        // Scans for any routed zone, so clearing an already-empty router fires no event.
        boolean match = true;
        for (int i = 0; i < pagingRouter.length; i++){
            if (pagingRouter[i]){
                match = false;
                break;
            }
        }
        if (match){
            return;
        }

        // Separate old and new arrays are built because the stored router is cleared in place. For
        // example, {true, false, true} yields old {true, false, true} and new {false, false,
        // false}.
        boolean[] oldPagingRouter = new boolean[this.pagingRouter.length];
        boolean[] newPagingRouter = new boolean[this.pagingRouter.length];
        for (int i = 0; i < pagingRouter.length; i++){
            oldPagingRouter[i] = this.pagingRouter[i];
            this.pagingRouter[i] = false;
            newPagingRouter[i] = false;
        }

        if (debug){
            dumpRouting();
        }
        propertyChangeSupport.firePropertyChange ("pagingRouter", oldPagingRouter, newPagingRouter);
    }

    public void setPagingRouter(boolean[] value) {

        // A null argument fails here with NullPointerException; the message reports the expected
        // length, not the supplied one.
        if (value.length != pagingRouter.length){
            throw new IllegalArgumentException("PagingRouter array length mismatch " + this.pagingRouter.length);
        }

        boolean match = true;
        for (int i = 0; i < pagingRouter.length; i++){
            if (this.pagingRouter[i] != value[i]){
                match = false;
                break;
            }
        }
        if (match){
            return;
        }

        // Copies in place so the array returned by getPagingRouter callers stays detached, and
        // keeps the prior contents for the event.
        boolean[] oldPagingRouter = new boolean[this.pagingRouter.length];
        for (int i = 0; i < pagingRouter.length; i++){
            oldPagingRouter[i] = this.pagingRouter[i];
            this.pagingRouter[i] = value[i];
        }

        if (debug){
            dumpRouting();
        }
        // The caller's own array is passed as the new value, so later changes the caller makes to
        // it show through in any listener that kept it.
        propertyChangeSupport.firePropertyChange ("pagingRouter", oldPagingRouter, value);
   }

	    public void setOptiVoiceEnable(boolean value) {

		    boolean oldValue = this.optiVoiceEnable;
		    if (oldValue == value) {
		            return;
		    }

		    // assign the value
		    this.optiVoiceEnable = value;
		    propertyChangeSupport.firePropertyChange ("optiVoiceEnable", oldValue, value);
	    }


	    public void setPushToTalkState(boolean value) {

		    boolean oldValue = this.pushToTalkState;
		    if (oldValue == value) {
		            return;
		    }

		    // assign the value
		    this.pushToTalkState = value;
		    propertyChangeSupport.firePropertyChange ("pushToTalkState", oldValue, value);
	    }

    public void setPagingInputChannel(int value) {

        int oldValue = this.pagingInputChannel;
        if (oldValue == value) {
                return;
        }

        // assign the value
        this.pagingInputChannel = value;

        propertyChangeSupport.firePropertyChange ("pagingInputChannel", oldValue, value);
    }

    public void setPagingOverMusicLevel(double value) {

        double oldVal = this.pagingOverMusicLevel;
        // Plain == treats -0.0 and 0.0 as equal, so switching between them counts as no change.
        if (oldVal == value) {
                return;
        }

        // assign the value
        this.pagingOverMusicLevel = value;
        // Boxing into Double lets PropertyChangeSupport compare the values with equals before
        // notifying listeners.
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        propertyChangeSupport.firePropertyChange ("pagingOverMusicLevel", oldValue, newValue);
    }

    public void setDuckingDepth(double value) {

       if (debug){
          // Logged before the equality check, so no-op calls are printed too when debug is on.
          System.out.println("PagingControllerImpl: SetDuckingDepth (" + value + "), was (" + duckingDepth + "), blockLock: " + blockLock);
       }
       double oldVal = this.duckingDepth;
       if (oldVal == value) {
               return;
       }

       // blockLock check
       if (blockLock) {
               // Only this setter uses the constant; the other three pass literals that match
               // ATTACK_PROPERTY, RELEASE_PROPERTY and HOLD_PROPERTY, which isLockable relies on.
               blockLockViolation(this.blockType, DUCKING_DEPTH_PROPERTY);
       }

       this.duckingDepth = value;
       Double oldValue = new Double(oldVal);
       Double newValue = new Double(value);
       propertyChangeSupport.firePropertyChange ("duckingDepth", oldValue, newValue);
    }

    public void setAttack(double value) {

        double oldVal = this.attack;
        if (oldVal == value) {
                return;
        }

        // blockLock check
        if (blockLock) {
                blockLockViolation(this.blockType, "attack");
        }

        // assign the value
        this.attack = value;
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        propertyChangeSupport.firePropertyChange ("attack", oldValue, newValue);
    }

    public void setRelease(double value) {

        double oldVal = this.release;
        if (oldVal == value) {
                return;
        }

        // blockLock check
        if (blockLock) {
                blockLockViolation(this.blockType, "release");
        }

        // assign the value
        this.release = value;
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        propertyChangeSupport.firePropertyChange ("release", oldValue, newValue);
    }

    public void setHold(double value) {

        double oldVal = this.hold;
        if (oldVal == value) {
                return;
        }

        // blockLock check
        if (blockLock) {
                blockLockViolation(this.blockType, "hold");
        }

        // assign the value
        this.hold = value;
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        propertyChangeSupport.firePropertyChange ("hold", oldValue, newValue);
    }

    public void setHasPushToTalk(boolean value) {

        // Compares before capturing the old value; the order differs from the other setters but
        // the outcome is the same.
        if (this.hasPushToTalk == value){
            return;
        }
        boolean oldValue = this.hasPushToTalk;
        this.hasPushToTalk = value;
        propertyChangeSupport.firePropertyChange ("hasPushToTalk", oldValue, value);
    }

        public void setPushToTalkEnable(boolean value) {

            if (this.pushToTalkEnable == value){
                return;
            }
            boolean oldValue = this.pushToTalkEnable;
            this.pushToTalkEnable = value;
            propertyChangeSupport.firePropertyChange ("pushToTalkEnable", oldValue, value);
        }

		public void setPushToTalkTrigger(boolean value) {

			if (this.pushToTalkTrigger == value){
				return;
			}
			boolean oldValue = this.pushToTalkTrigger;
			this.pushToTalkTrigger = value;
			propertyChangeSupport.firePropertyChange ("pushToTalkTrigger", oldValue, value);
		}

    public boolean getOptiVoiceEnable( ) {
    	return this.optiVoiceEnable;
    }

    public boolean getPagingEnable( ) {
    	return this.pagingEnable;
    }

    public boolean[]  getPagingRouter( ) {
        // Returns a copy, so changing the result never alters routing without going through a
        // setter.
        boolean[] value = new boolean[pagingRouter.length];
        for (int i = 0; i < pagingRouter.length; i++){
            value[i] = pagingRouter[i];
        }
        return value;
    }

    public boolean getPushToTalkState( ) {
    	return this.pushToTalkState;
    }

    public int getPagingInputChannel( ) {
        return this.pagingInputChannel;
    }

    public double getPagingOverMusicLevel( ) {
        return this.pagingOverMusicLevel;
    }

    public double getDuckingDepth( ) {
        return this.duckingDepth;
    }

    public double getAttack( ){
    	return this.attack;
    }

    public double getRelease( ) {
        return this.release;
    }

    public double getHold( ) {
        return this.hold;
    }

    public boolean getHasPushToTalk() {
    	return this.hasPushToTalk;
    }

        public boolean getPushToTalkEnable() {
        return this.pushToTalkEnable;
    }

  	public boolean getPushToTalkTrigger() {
      return this.pushToTalkTrigger;
  	}

	protected void dumpRouting(){
	    System.out.println("\n------------------------\n   PagingRouter: ");
	    for (int i = 0; i < pagingRouter.length; i ++){
	        // Zones are printed numbered from 1, so the entry for pagingRouter[0] appears as zone
	        // 1.
	        System.out.println("    " + (i+1) + "  " + pagingRouter[i]);
	    }
            System.out.println("------------------------\n");
	}

    /**
     * Write a human-readable version of the present configuration Id settings
     * to standard output.
     */
    public void dump(String s) {
        System.out.println("\n   Paging: ");

        System.out.println(s + "Paging Enable:           " + pagingEnable);
        System.out.println(s + "OptiVoice Enable:        " + optiVoiceEnable);
        // Push-to-talk lines appear only when hasPushToTalk is true; the trigger and the router
        // are never printed here.
        if (this.hasPushToTalk){
            System.out.println(s + "PushToTalkEnable:      " + pushToTalkEnable);
            System.out.println(s + "Push To Talk State:    " + pushToTalkState);
        }
	System.out.println(s + "Paging Input Channel:    " + pagingInputChannel);
	System.out.println(s + "Paging Over Music Level: " + pagingOverMusicLevel);
	System.out.println(s + "Ducking Depth:           " + duckingDepth);
        System.out.println(s + "Attack:                  " + attack);
	System.out.println(s + "Release:                 " + release);
	System.out.println(s + "Hold:                    " + hold);
    }

    /*
     * write the paging settings to a config file
     */
     public void writeConfigFile(BufferedWriter out, String pre) {
         try {
            // Every flag is written whatever hasPushToTalk holds, but pushToTalkTrigger and the
            // router are not written; IOException is only printed to standard error.
            out.write (pre + "PagingEnable          <" + pagingEnable + ">\n");
            out.write (pre + "HasPushToTalk         <" + hasPushToTalk + ">\n");
            out.write (pre + "PushToTalkEnable      <" + pushToTalkEnable + ">\n");
            out.write (pre + "OptiVoiceEnable       <" + optiVoiceEnable + ">\n");
            out.write (pre + "PushToTalkState       <" + pushToTalkState + ">\n");
            out.write (pre + "PagingInputChannel    <" + pagingInputChannel + ">\n");
            out.write (pre + "PagingOverMusicLevel  <" + pagingOverMusicLevel + ">\n");
            out.write (pre + "DuckingDepth          <" + duckingDepth + ">\n");
            out.write (pre + "Attack                <" + attack + ">\n");
            out.write (pre + "Release               <" + release + ">\n");
            out.write (pre + "Hold                  <" + hold + ">\n");
         } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
         }
    }

     public boolean isLockable(String string) {
         // The set named here matches the setters guarded by blockLock: ducking depth, attack,
         // release and hold. Any other name, including null, returns false.
         if (DUCKING_DEPTH_PROPERTY.equals(string) ||
             ATTACK_PROPERTY.equals(string) ||
             RELEASE_PROPERTY.equals(string) ||
             HOLD_PROPERTY.equals(string)) {
             return true;
             }
         return false;
     }


    protected boolean pagingEnable;
    /**
     * Stays null until the constructor allocates it, so any method touching the router needs a
     * constructed object.
     */
    protected boolean [] pagingRouter = null;
    protected boolean hasPushToTalk;
    protected boolean pushToTalkEnable;
    protected boolean pushToTalkTrigger;
    protected boolean optiVoiceEnable;
    protected boolean pushToTalkState;
    protected int pagingInputChannel;
    protected double pagingOverMusicLevel;
    protected double duckingDepth;
    protected double attack;
    protected double release;
    protected double hold;
    /**
     * Set to false by its initializer before the constructor body runs, so the setDuckingDepth
     * call there never logs.
     */
    protected boolean debug = false;
}

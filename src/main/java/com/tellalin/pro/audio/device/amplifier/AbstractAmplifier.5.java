package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.audio.device.connector.AmplifierChannelListener;
import com.tellalin.pro.audio.device.connector.AudioInput;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.SwitchableSelectorController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkEvent;
import com.tellalin.pro.audio.device.dspcontroller.ZoneLinkListener;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

public abstract class AbstractAmplifier extends AbstractElectronicDevice
	implements Amplifier, ElvisDSPConstants, ElvisAuxFunctionsConstants {

    static public final BiQuad[] LINE_AGC_FILTER_DEFAULT = new BiQuad[1];
    static public final BiQuad[] OPTI_VOICE_AGC_FILTER_DEFAULT;
    static public final BiQuad[] MIC_AGC_FILTER_DEFAULT;
	protected AmplifierChannel[] amplifierChannels;
	protected AudioInput[] audioInputChannels;
	protected SignalProcessingKernel signalProcessingKernel = null;
	protected RouterController[] router;
	protected AmplifierChannelListener[] amplifierChannelListener = null;
	protected AudioControlListener[] audioBlockListener = null;
	/**
	 * Transient, so the listener list is not written out when the amplifier is serialized.
	 */
	protected transient Vector amplifierListeners = new Vector();
	protected boolean debugConnectors = false;
	protected boolean debugPagingRouter = false;
	protected boolean debugSideEffects = false;
	/**
	 * On by default, so every OptiVoice toggle prints the AGC values before and after the change.
	 */
	protected boolean debug_agc = true;
	protected boolean debug_amp_fault = false;
	protected boolean debug_router = false;
	protected boolean suppressSideEffects = false;
	
	/**
	 * Every handler only prints the event fields and changes no state.
	 */
	private ZoneLinkListener createZoneLinkListener() {
		return new ZoneLinkListener() {
			public void masterAdded( ZoneLinkEvent e ) {				
				System.out.println( "masterAdded < master zone = " + e.getZoneIndex() + " >" );				
			}
					
			public void slaveAdded( ZoneLinkEvent e ) {				
				System.out.println( "slaveAdded < master zone = " + e.getMasterZoneIndex() + ", slave zone = " + e.getSlaveZoneIndex() + " >" );
			}
			       
			public void gainOffset( ZoneLinkEvent e ) {				
				System.out.println( "gainOffset < slave zone = " + e.getSlaveZoneIndex() + ", offset = " + e.getGainOffset() + " >"    );				
			}
			
			public void masterRemoved( ZoneLinkEvent e ) {
				System.out.println( "masterRemoved < master zone = " + e.getZoneIndex() + " >" );
			}
			
			public void slaveRemoved( ZoneLinkEvent e ) {
				System.out.println( "slaveRemoved < slave zone = " + e.getZoneIndex() + " >" );
			}
			
			public void slavesRemoved( ZoneLinkEvent e ) {
				System.out.println( "slavesRemoved < master zone = " + e.getZoneIndex() + " >" );
			}
			
			public void reset( ZoneLinkEvent e ) {
				System.out.println( "reset <>" );
			}
				
			public void connectionSet( ZoneLinkEvent e ) {				
				System.out.println( "connectionSet < connection index = " + e.getConnectionIndex() + " >" );
			}
						 			
			public void connectionUnset( ZoneLinkEvent e ) {
				System.out.println( "connectionUnset < connection index = " + e.getConnectionIndex() + " >" );				
			}
		};
	}

	protected void attachSignalProcessingKernelListeners(
			boolean attach) {
	    int blockNumber = 0;

	    // Listener slots are numbered across all seven groups in kernel order, so
	    // audioBlockListener must have room for the total block count. The walk must stay in the
	    // same order for attach and detach, so that each block is paired with the same listener.
	    for (int groupIndex = 0; groupIndex < 7; groupIndex++) {
		for (int chainIndex = 0; chainIndex
				< signalProcessingKernel.getNumberOfChainsInGroup(groupIndex);
				chainIndex++) {

		    AudioControlChain chain
			    = signalProcessingKernel.getSignalProcessingChain(
						groupIndex, chainIndex);
		    for (int blockIndex = 0; blockIndex < chain.getChainLength();
				blockIndex++) {
			AudioControl block = chain.getAudioControlBlock(blockIndex);
			// Listeners are created once and reused, so a detach call removes the exact instance
			// that attach added.
			if (audioBlockListener[blockNumber] == null)
			    audioBlockListener[blockNumber]
				    = createAudioControlListener(block);
			if (attach)
			    block.addAudioControlListener(
					audioBlockListener[blockNumber]);
			else
			    block.removeAudioControlListener(
					audioBlockListener[blockNumber]);
			blockNumber += 1;
		    }
		}
	    }
	}

	protected AudioControlListener createAudioControlListener(
			final AudioControl block) {
	    return new AudioControlListener() {
		public void propertyChange(PropertyChangeEvent e) {
		    AudioControl block = (AudioControl) e.getSource();
		    String propertyName = e.getPropertyName();
		    Object newValue = e.getNewValue();
		    if (debug_amp_fault
				&& (propertyName == "amplifierFault"))
			System.out.println(">>>> going to side effects (suppress = "
					+ suppressSideEffects + ") value = ("
					+ newValue.toString() + ")");

		    // Side effects run before listeners are notified, so AmplifierListeners see the blocks
		    // as they are after the presets and locks below.
		    blockChangeSideEffects(block, propertyName);
		    if (debug_amp_fault && (propertyName == "amplifierFault"))
			System.out.println("  << return from side effects, value = ("
					+ newValue.toString() + ")");
		    fireBlockChange(block, newValue, propertyName);
		}
	    };
	}
       static int pass;
       static boolean transactionInProgress;

	protected void blockChangeSideEffects(
			AudioControl block,
			String propertyName) {
	    AutoVolumeController autoVolume;
	    DetectorController sdc;
	    int i;
	    DynamicEQController deq;
	    PagingController page;

	    if (suppressSideEffects) {
		if (debugSideEffects)
		    System.out.println("Suppressing Side Effects");
		return;
	    }

	    if (debugSideEffects)
		System.out.println("  Block type: " + block.getBlockTypeName()
			+ ", " + propertyName);
	    if (debug_amp_fault && (propertyName == "amplifierFault"))
		System.out.println("  AA.blockChanged: Block type: "
			+ block.getBlockTypeName() + ", " + propertyName
			+ ", channel ["
			+ block.getSignalProcessingKey().getChainIndex() + "]");

	    switch (block.getBlockType()) {
	    case 2:
		autoVolume = (AutoVolumeController) block;
		// channelIndex is declared here but scoped to the whole switch, so every later case
		// assigns it before reading it.
		int channelIndex = block.getSignalProcessingKey().getChainIndex();
		if (propertyName.equals("status")) {
			boolean avCalibrated = false;
			avCalibrated = getAVCalibrated(autoVolume);
			// The auto-volume block is unlocked and the auto-volume locks are reapplied only once
			// calibration reports success. An uncalibrated status change leaves the locks as they
			// are.
			if ( avCalibrated ) {
				autoVolume.setBlockLock(false);
				setAutoVolumeLocks(block);
			}
		}
		break;

	    case 8:
		page = (PagingController) block;
		if (propertyName.equals("optiVoiceEnable")) {
		    boolean enabled = page.getOptiVoiceEnable();
		    TrimEQController trim
				= (TrimEQController) signalProcessingKernel.getSiblingBlock(
						block, 11);
		    AutomaticGainController agc
				= (AutomaticGainController) signalProcessingKernel.getSiblingBlock(
						block, 3);

		    channelIndex = block.getSignalProcessingKey().getChainIndex();
		    int state = audioInputChannels[channelIndex].getConnectionState();


		    if (enabled) {
			if (debugSideEffects) {
			    System.out.println(
				    "...Set TRIM low, mid and high gain,"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());
			}

			// Each preset block is unlocked before its values are written and locked again
			// afterwards. While OptiVoice stays on, these trim, paging and AGC values stay locked.
			if (trim.getBlockLock()) trim.setBlockLock(false);

			trim.setLowGain(0.0);
			trim.setMidGain(3.0);
			trim.setHighGain(0.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Now "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());

			trim.setBlockLock(true);

			if (debugSideEffects) {
			    System.out.println(
				    "...set PAGE attack, release, duck,"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + page.getAttack() + ", "
				    + page.getRelease() + ", "
				    + page.getDuckingDepth());
			}

			if (page.getBlockLock()) page.setBlockLock(false);
			page.setAttack(4.0);
			page.setRelease(2048.0);
			page.setDuckingDepth(-30.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Now "
				    + page.getAttack() + ", "
				    + page.getRelease() + ", "
				    + page.getDuckingDepth());

			page.setBlockLock(true);

			if (debugSideEffects || debug_agc) {
			    System.out.println(
				    "...set AGC attack, release,"
				    + " SetPt, enable (using opti_voice)"
				    + " then lock");
			    System.out.println(
				    "...   Was "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
			}

			if (agc.getBlockLock()) agc.setBlockLock(false);
			agc.setAttack(320.0);
			agc.setRelease(512.0);
			agc.setEnable(true);
			agc.setSetPoint(-13.0);
			agc.setBiQuads(OPTI_VOICE_AGC_FILTER_DEFAULT);

			if (debugSideEffects || debug_agc)
			    System.out.println(
				    "...   Now "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());

			agc.setBlockLock(true);
		    }
		    else {
			if (debugSideEffects)
			    System.out.println(
				    "...   setting unlock on trim, page,"
				    + " and agc. Set Flat trim");

			// Turning OptiVoice off unlocks all three blocks and sets the trim flat. The AGC gets
			// line or mic defaults below and is left unlocked.
			trim.setBlockLock(false);
			page.setBlockLock(false);
			agc.setBlockLock(false);

			trim.setLowGain(0.0);
			trim.setMidGain(0.0);
			trim.setHighGain(0.0);

			if (debugSideEffects)
			    System.out.println(
				    "...   Trim >  "
				    + trim.getLowGain() + ", "
				    + trim.getMidGain() + ", "
				    + trim.getHighGain());

			if (debugSideEffects || debug_agc) {
			    System.out.println(
				    "...set AGC attack, release,"
				    + " SetPt, enable (using "
				    + ((state == 200)
					    ? "line" : "mic")
				    + ") then lock");
			    System.out.println(
				    "...   Was "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
			}

			// Line inputs and mic inputs get different AGC defaults
			if (state == 200) {
			    agc.setAttack(499.0);
			    agc.setRelease(4999.0);
			    agc.setEnable(false);
			    agc.setSetPoint(-13.0);
			    agc.setBiQuads(LINE_AGC_FILTER_DEFAULT);
			}
			else {
			    agc.setAttack(320.0);
			    agc.setRelease(512.0);
			    agc.setEnable(true);
			    agc.setSetPoint(-13.0);
			    agc.setBiQuads(MIC_AGC_FILTER_DEFAULT);
			}

			if (debugSideEffects || debug_agc)
			    System.out.println(
				    "...   Now "
				    + agc.getAttack() + ", "
				    + agc.getRelease() + ", "
				    + agc.getSetPoint() + ", "
				    + agc.getEnable());
		    }
		}

		else if (propertyName.equals("pagingEnable")) {
		    // Paging on/off is copied into the OptiVoice enable, so both flags always hold the
		    // same value after a pagingEnable change.
		    page.setOptiVoiceEnable(page.getPagingEnable());
		}

		else if (propertyName.equals("pagingRouter")) {
		    // Skip re-entrant routing changes made while routing is being applied
		    if (transactionInProgress) {
			if (debugPagingRouter)
			    System.out.println("\nPAGING_ROUTER_PROPERTY side effects, but skip since transactionInProgress.");
			break;
		    }
		    // The flag is static, so it is shared by every amplifier instance. It keeps the router
		    // writes below from re-running this branch if they cause another pagingRouter change
		    // on this block. The flag is cleared only when this branch returns normally.
		    transactionInProgress = true;
		    if (debugSideEffects)
			System.out.println("\n\n\nPAGING_ROUTER_PROPERTY side effects");
		    boolean[] enables = page.getPagingRouter();
		    boolean pagingRouted = false;

		    if (debugPagingRouter)
		      System.out.println("  <<" + ++pass + ">> Page Routing State:");

		    for (i = 0; i < enables.length; i++){
		      if (debugPagingRouter)
			System.out.println("  <<" + pass + ">> [" + (i+1) + "] " + enables[i]);
		      if(enables[i]){
			pagingRouted = true;
		      }
		    }

		    if (pagingRouted)
		    {
		      if (debugPagingRouter)
			System.out.println("\n  <<" + pass + ">> Set Routing for all enabled channels:");
		      // Find paging chainIndex
		      int pagingChannel
			= page.getSignalProcessingKey().getChainIndex();

		      // router[i] is chosen by the position of the enable flag, so the router array must
		      // be at least as long as the paging router list. Only enabled outputs are touched.
		      // Outputs whose flag is off are not changed here.
		      for (i = 0; i < enables.length; i++){
			if (enables[i]) {
			  if (debugPagingRouter) {
			    System.out.println("  <<" + pass + ">>  router [" + (i+1)+ "] before set ...");
			    router[i].dump("  <<" + pass + ">> ");
			  }

			  if (debug_router)
			    System.out.println("AbAm.blockChangeSideEffects(PAGING_ROUTER_PROPERTY) .. call setEnabledInput");
			  router[i].setEnabledInput(pagingChannel, true);

			  if (debugPagingRouter) {
			    System.out.println("  <<" + pass + ">>  router [" + (i+1) + "] after set ...");
			    router[i].dump("  <<" + pass + ">> ");
			  }
			}
		      }
		    }
		    transactionInProgress = false;

		    if (debugPagingRouter)
			System.out.println("  <<" + pass + ">>  Set Page Enable to :" + pagingRouted);
		} else if (propertyName.equals("pushToTalkEnable")) {
			// Get the signal detect associated with this paging control
			sdc = (DetectorController) signalProcessingKernel.getSiblingBlock(
					block, 4);
			// Lock the block if push to talk enabled.
			sdc.setBlockLock(page.getPushToTalkEnable());
		}
		break;

	    case 12:
	    	// Without a kernel, or without group 6, there is no remote control chain to update.
	    	if (this.signalProcessingKernel == null) {
	    		return;
	    	}
	    	if (!signalProcessingKernel.hasSignalProcessingChainGroup(6)) {
	    		return;	
	    	}
		SwitchableSelectorController ssc;
		// This local shadows the router field for the rest of the switch.
		RouterController router = (RouterController) block;
		int groupIndex= router.getSignalProcessingKey().getGroupIndex();
		// Only routers in group 1 drive the switchable selector.
		if (groupIndex != 1) { break;}
		
		channelIndex = router.getSignalProcessingKey().getChainIndex();
		AudioControlChain chain 
					= signalProcessingKernel.getRemoteControlChain(channelIndex);
		ssc =  (SwitchableSelectorController) chain.getAudioControlBlock(
		    20, 1);
		
		// When the selector reports state 1, router changes are not copied to it.
		if (ssc.getState() == 1) break;
		
		if (propertyName.equals("numberOfInputs")) {
		    break;
		} else if (propertyName.equals("activeInput")) {
		    int activeIndex = router.getActiveInput();
		    // The active input index is used directly as the button index, with no order-map
		    // translation.
		    int buttonIndex = activeIndex;
		    ssc.setSelectedButton(buttonIndex);
		} else if (propertyName.equals("enabledList")) {
			// Update the button mapping on the switchable selector.
			int[] map = router.getOrderMap();
			ssc.setButtonMap(map);
		    
			boolean[] avEnabledList = this.getAVEnabledList();
			// Inputs are locked according to the auto-volume enabled list. The loop stops at the
			// shorter of the input count and the list length, so a short list leaves the remaining
			// inputs as they are.
			for ( int ci = 0  ; ci < getNumberOfAudioInputChannels() && ci < avEnabledList.length ; ci++  ) {
				audioInputChannels[ci].setLock( avEnabledList[ci] );
			}
			// Page routing is reapplied after the enabled list changes.
			setPageRouting();
		}
		
	    	break;
	    case 20:
		 SelectorController selector = (SelectorController) block;
		 channelIndex = block.getSignalProcessingKey().getChainIndex();
	    	  if (propertyName.equals("controlType")) {
	    	    AudioControlChain outputChain 
	    	    = signalProcessingKernel.getOutputAudioControlChain(channelIndex);
	    	    deq = (DynamicEQController) outputChain.getAudioControlBlock(
	    		    5, 1);
	    	    int controlType = selector.getControlType();

	    	    if (debugSideEffects) {
	    		System.out.println(
	    			"DEQ side effects from control type: ...   was "
	    			+ deq.getEnable());
	    	    }

	    	    // Control type 4 forces dynamic EQ off and locks it. Any other type unlocks it
	    	    // first and then turns it on.
	    	    if (controlType == 4) {
	    		deq.setEnable(false);
	    		deq.setBlockLock(true);
	    	    }
	    	    else {
	    		deq.setBlockLock(false);
	    		deq.setEnable(true);
	    	    }

	    	    if (debugSideEffects)
	    		System.out.println("Now " + deq.getEnable());

	    	}
	    	break;
	    	
	    case 14:
	    	
		RoomEQController roomEQ = (RoomEQController) block;
		if (propertyName.equals("EQString")) {
		    	roomEQ.getEQString();
		    	LoudspeakerFactory.theInstance();
		    	break;
		} else if (propertyName.equals("biQuads")) {
		    if (debugSideEffects)
			System.out.println("\n\n\n\n\nBiQuads\n\n\n\n\n");
		} 
		break;
		
	    default:
		break;
	    }
	}

	protected void fireBlockChange(
			AudioControl block,
			Object value,
			String propertyName) {
	    // One event object is shared by all listeners, which are called in registration order on
	    // the calling thread.
	    AmplifierEvent ae = new AmplifierEvent(
			    this, block, value, propertyName);
	    for (int i = 0; i < amplifierListeners.size(); i++) {
		AmplifierListener al
			= (AmplifierListener) amplifierListeners.get(i);
		al.blockChanged(ae);
	    }
	}

	protected void attachAmplifierChannelListeners(boolean attach) {
	    if (debugConnectors) System.out.println(
			    "\n\nAttach Amplifier Channel Listeners");
	    // amplifierChannelListener must have at least one slot per output channel. Slots are
	    // filled lazily and reused, just as the block listeners are.
	    for (int i = 0; i < getNumberOfAmplifierOutputChannels(); i++) {
		if (amplifierChannelListener[i] == null)
		    amplifierChannelListener[i]
			= createAmplifierChannelListener(amplifierChannels[i]);
		if (attach)
		    amplifierChannels[i].addAmplifierChannelListener(
					amplifierChannelListener[i]);
		else
		    amplifierChannels[i].removeAmplifierChannelListener(
					amplifierChannelListener[i]);
	    }
	}
}

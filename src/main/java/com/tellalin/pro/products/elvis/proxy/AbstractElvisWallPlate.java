/*
 * Models a wall plate as a set of buttons, each of which turns a press into a TagEvent holding an
 * ordered array of ControlEvents. A subclass calls setButtons once with its buttons. getTagEvent
 * or getTagEvents then builds each button's TagEvent on first request, caches it, and hands back a
 * clone. The nested button classes combine the shared static ControlEvent factories at the bottom:
 * volume step, amp power-on, auto-volume, mute, routing, page-zone and page trigger. Most buttons
 * also append an LED feedback event. The LED state getters return fixed values.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAmplifierConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDataTypesConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisUserInterfaceConstants;

import java.util.Set;

/**
 * Implementing the constant interfaces lets the static factories and the nested button classes use
 * the ELVIS_ constants without qualification.
 */
abstract class AbstractElvisWallPlate
implements ElvisAmplifierConstants, ElvisAutoVolumeConstants,
ElvisAuxFunctionsConstants, ElvisDataTypesConstants, ElvisDSPConstants,
ElvisUserInterfaceConstants {
	
	protected static final int NO_LED = -1;
	/**
	 * Buttons built with the no-argument WallPlateButton constructor report this value from
	 * getLedIndex: page-trigger, do-nothing and multi-zone page buttons.
	 */
	protected static final int UNADDRESSABLE_LED = -2;
	
	private static final int ZONE_UNMUTED_LED_STATE = 0;
	/**
	 * Also used as the value of MuteButton's LED feedback event, so changing it changes both
	 * getZoneMutedLedState and what mute presses send.
	 */
	private static final int ZONE_MUTED_LED_STATE = 2;
	
	private static final int AUTO_VOLUME_OFF_LED_STATE = 0;
	private static final int AUTO_VOLUME_ON_LED_STATE = 1;
	
	private static final int INACTIVE_SOURCE_LED_STATE = 0;
	private static final int ACTIVE_SOURCE_LED_STATE = 1;
	
	private static final int PAGE_ZONE_UNSELECTED_LED_STATE = 0;
	private static final int PAGE_ZONE_SELECTED_LED_STATE = 2;
	
	private int m_buttonCount;
	private WallPlateButton[] m_buttons;
	/**
	 * Cache parallel to m_buttons and of the same length; an entry stays null until that button's
	 * TagEvent is first requested.
	 */
	private TagEvent[] m_tagEvents;
	
	/**
	 * Must run before getTagEvent or getTagEvents, which read m_tagEvents and would throw
	 * NullPointerException while it is null. The array is stored as given, not copied. Calling
	 * this again replaces every button and discards all cached TagEvents.
	 */
	protected void setButtons(WallPlateButton[] buttons) {
		m_buttonCount = buttons.length;
		m_buttons = buttons;
		m_tagEvents = new TagEvent[m_buttonCount];
	}
	
	/**
	 * Returns the stored array itself, so writes to it change the buttons used for TagEvents not
	 * yet cached.
	 */
	protected WallPlateButton[] getButtons() {
		return m_buttons;
	}
	
	/**
	 * Goes through getTagEvent for each index, so this also fills the cache and returns clones. It
	 * returns an empty array when there are zero buttons.
	 */
	public TagEvent[] getTagEvents() {
		TagEvent[] tagEvents = new TagEvent[m_buttonCount];
		for (int button = 0; button < m_buttonCount; button++) {
			tagEvents[button] = getTagEvent(button);
		}
		
		return tagEvents;
	}
	
	public TagEvent getTagEvent(int button) {
		if (button < 0) {
			throw new IllegalArgumentException
			("negative button index (" + button + ")");
		}
		
		// m_tagEvents.length equals m_buttonCount. For example, with 3 buttons, index 3 fails with
		// "button index (3) >= number of buttons (3)".
		if (button >= m_tagEvents.length) {
			throw new IllegalArgumentException
			("button index (" + button + ") >= number of buttons (" + m_tagEvents.length + ")");
		}
		
		// createTagEvent runs at most once per button between calls to setButtons, so a button's
		// fields must not change after the first request.
		if (null == m_tagEvents[button]) {
			m_tagEvents[button] = m_buttons[button].createTagEvent();
		}
		
		// return a clone of the TagEvent
		return (TagEvent)m_tagEvents[button].clone();
	}
	
	public int getZoneUnmutedLedState() {
		return ZONE_UNMUTED_LED_STATE;
	}
	
	public int getZoneMutedLedState() {
		return ZONE_MUTED_LED_STATE;
	}
	
	public int getAVOffLedState() {
		return AUTO_VOLUME_OFF_LED_STATE;
	}
	
	public int getAVOnLedState() {
		return AUTO_VOLUME_ON_LED_STATE;
	}
	
	public int getInactiveSourceLedState() {
		return INACTIVE_SOURCE_LED_STATE;
	}
	
	public int getActiveSourceLedState() {
		return ACTIVE_SOURCE_LED_STATE;
	}
	
	public int getPageZoneUnselectedLedState() {
		return PAGE_ZONE_UNSELECTED_LED_STATE;
	}
	
	public int getPageZoneSelectedLedState() {
		return PAGE_ZONE_SELECTED_LED_STATE;
	}
	
	/**
	 * Base for every button kind. The LED index is fixed at construction, and createTagEvent
	 * defines the events a press sends.
	 */
	protected abstract static class WallPlateButton {
		private int m_led;
		
		public WallPlateButton() {
			this(UNADDRESSABLE_LED);
		}
		
		public WallPlateButton(int led) {
			m_led = led;
		}
		
		public int getLedIndex() {
			return m_led;
		}
		
		public abstract TagEvent createTagEvent();
	}
	
	/**
	 * One class handles both directions: the sign of m_increment picks up or down. Each press
	 * sends a volume step, power-on for amp sections 0 and 1, and auto-volume off for the same
	 * output.
	 */
	private static class VolumeUpOrDownButton
	extends WallPlateButton implements ElvisAmplifierConstants {
		private int m_outChannel;
		private int m_increment;
		
		public VolumeUpOrDownButton(int led, int outChannel, int increment) {
			super(led);
			m_outChannel = outChannel;
			m_increment = increment;
		}
		
		public TagEvent createTagEvent(){
			//	-- Volume up or down
			//	-- Power on amp sections 0 and 1
			//	-- Turn auto-volume off
			int controlCount = 4;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createVolumeUpOrDownControlEvent(m_outChannel, m_increment);
			controlEvents[1] = createPowerOnControlEvent(0);
			controlEvents[2] = createPowerOnControlEvent(1);
			controlEvents[3] = createAutoVolumeOffControlEvent(m_outChannel);
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("volume-");
			// An increment of 0 counts as "down" here, while the step event for 0 uses the INC
			// action with value 0.
			buf.append( (m_increment > 0) ? "up" : "down" );
			// Prints the magnitude only. For example, increment -3 on output 2 gives "volume-down
			// button with increment 3 on output channel 2".
			buf.append(" button with increment " + ((m_increment > 0) ? m_increment : -m_increment));
			buf.append(" on output channel " + m_outChannel);
			
			return buf.toString();
		}
	}
	
	protected static class VolumeDownButton extends VolumeUpOrDownButton {
		public VolumeDownButton(int led, int outChannel, int increment) {
			// Callers pass a positive step. For example, 2 is stored as -2, which
			// createVolumeUpOrDownControlEvent turns back into value 2 with the DEC action.
			super(led, outChannel, -increment);
		}
	}
	
	protected static class VolumeUpButton extends VolumeUpOrDownButton {
		public VolumeUpButton(int led, int outChannel, int increment) {
			super(led, outChannel, increment);
		}
	}
	
	/**
	 * The fourth event is LED feedback on the same output channel. Its value is the input number,
	 * so the LED is tied to which source is routed to that output.
	 */
	protected static class SourceSelectButton
	extends WallPlateButton implements ElvisAmplifierConstants, ElvisDataTypesConstants, ElvisUserInterfaceConstants {
		int m_outChannel;
		int m_inChannel;
		
		public SourceSelectButton(int led, int outChannel, int inChannel) {
			super(led);
			m_outChannel = outChannel;
			m_inChannel = inChannel;
		}
		
		public TagEvent createTagEvent() {
			// Source Select:
			//	-- Select the input for the output channel
			//	-- Power on amp sections 0 and 1
			//	-- Set the LED data for the button
			int controlCount = 4;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createSourceSelectControlEvent(m_outChannel, m_inChannel);
			controlEvents[1] = createPowerOnControlEvent(0);
			controlEvents[2] = createPowerOnControlEvent(1);
			
			controlEvents[3] = new ControlEvent();
			controlEvents[3].setChannel( m_outChannel );
			controlEvents[3].setControl( getLedIndex() );
			// Feedback uses the button's own LED index from the constructor, so the caller must
			// supply the index this button lights.
			controlEvents[3].setType( ELVIS_DATA_TYPES_WALL_PLATE_LED );
			controlEvents[3].setValue( m_inChannel );
			controlEvents[3].setAction( ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_EQ_VAL );
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("source-select button from input " + m_inChannel);
			buf.append(" on output channel " + m_outChannel);
			
			return buf.toString();
		}
	}
	
	protected static class AutoVolumeToggleButton
	extends WallPlateButton implements ElvisAmplifierConstants, ElvisDataTypesConstants, ElvisAutoVolumeConstants, ElvisUserInterfaceConstants {
		int m_outChannel;
		
		public AutoVolumeToggleButton(int led, int outChannel) {
			super(led);
			m_outChannel = outChannel;
		}
		
		public TagEvent createTagEvent() {
			//	-- Toggle auto-volume for the output channel
			//	-- Power on amp sections 0 and 1
			//	-- Set the LED data for the button
			int controlCount = 4;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createAutoVolumeToggleControlEvent(m_outChannel);
			controlEvents[1] = createPowerOnControlEvent(0);
			controlEvents[2] = createPowerOnControlEvent(1);
			
			controlEvents[3] = new ControlEvent();
			controlEvents[3].setChannel( m_outChannel );
			controlEvents[3].setControl( getLedIndex() );
			controlEvents[3].setType( ELVIS_DATA_TYPES_WALL_PLATE_LED );
			// The LED feedback value is fixed at 1 and does not depend on the channel.
			controlEvents[3].setValue( 1 );
			controlEvents[3].setAction( ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_EQ_VAL );
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("auto-volume button on output channel " + m_outChannel);
			
			return buf.toString();
		}
	}
	
	protected static class MuteButton
	extends WallPlateButton {
		int m_outChannel;
		
		public MuteButton(int led, int outChannel) {
			super(led);
			m_outChannel = outChannel;
		}
		
		public TagEvent createTagEvent() {
			//	-- Toggle the mute state of the output channel
			//	-- Power on amp sections 0 and 1
			//	-- Set the LED for the button
			int controlCount = 4;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createMuteToggleControlEvent(m_outChannel);
			controlEvents[1] = createPowerOnControlEvent(0);
			controlEvents[2] = createPowerOnControlEvent(1);
			
			controlEvents[3] = new ControlEvent();
			controlEvents[3].setChannel( m_outChannel );
			controlEvents[3].setControl( getLedIndex() );
			controlEvents[3].setType( ELVIS_DATA_TYPES_WALL_PLATE_LED );
			// Unlike the other buttons, the feedback compares against the muted LED state with the
			// FLASH_EQ_MAX action.
			controlEvents[3].setValue( ZONE_MUTED_LED_STATE );
			controlEvents[3].setAction( ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_EQ_MAX );
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("mute button on output channel " + m_outChannel);
			
			return buf.toString();
		}
	}
	
	/**
	 * The routing toggle targets m_outChannel, but the LED feedback event uses m_connectionIndex
	 * as its channel. toString reports only the zone.
	 */
	protected static class PageSingleZoneSelectButton
	extends WallPlateButton implements ElvisAmplifierConstants, ElvisDataTypesConstants, ElvisUserInterfaceConstants {
		int m_connectionIndex;
		int m_outChannel;
		
		public PageSingleZoneSelectButton(int connectionIndex, int led, int outChannel) {
			super(led);
			m_connectionIndex = connectionIndex;
			m_outChannel = outChannel;
		}
		
		public TagEvent createTagEvent() {
			//	-- Toggle page-zone selection for the output channel
			//	-- Power on amp sections 0 and 1
			//	-- Set the LED for the button
			int controlCount = 4;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createPageZoneSelectToggleControlEvent(m_outChannel);
			controlEvents[1] = createPowerOnControlEvent(0);
			controlEvents[2] = createPowerOnControlEvent(1);
			
			controlEvents[3] = new ControlEvent();
			// This channel is the connection index from the constructor, not the output channel
			// the other buttons use here.
			controlEvents[3].setChannel( m_connectionIndex );
			controlEvents[3].setControl( getLedIndex() );
			controlEvents[3].setType( ELVIS_DATA_TYPES_WALL_PLATE_LED );
			controlEvents[3].setValue( 1 );
			controlEvents[3].setAction( ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_EQ_VAL );
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("page-single-zone-select button on zone " + m_outChannel);
			
			return buf.toString();
		}
	}
	
	/**
	 * Copies the caller's array, so later changes to it have no effect. The button has no LED, so
	 * it sends no feedback event.
	 */
	protected static class PageMultiZoneSelectButton
	extends WallPlateButton {
		int[] m_outChannels;
		
		public PageMultiZoneSelectButton(int[] outChannels) {
			m_outChannels = new int[outChannels.length];
			System.arraycopy(outChannels, 0, m_outChannels, 0, outChannels.length);
		}
		
		public TagEvent createTagEvent() {
			// Two slots beyond the zones hold the power-on events. For example, zones {1, 4} give
			// toggle 1, toggle 4, power-on 0, power-on 1. An empty array gives only the two
			// power-on events.
			int controlCount = m_outChannels.length + 2;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			
			// -- Toggle page-zone selection for all the output channels
			int i;
			for (i = 0; i < m_outChannels. length; i++) {
				controlEvents[i] = createPageZoneSelectToggleControlEvent(m_outChannels[i]);
			}
			
			// After the loop, i equals m_outChannels.length, so the power-on events land in the
			// last two slots.
			controlEvents[i++] = createPowerOnControlEvent(0);
			controlEvents[i++] = createPowerOnControlEvent(1);
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("page-multi-zones-select button on zone(s): ");
			
			if (m_outChannels.length > 0) {
				// Starts the comma-separated list. For example, {1, 4} ends in "zone(s): 1, 4",
				// and an empty array ends right after the colon.
				buf.append("" + m_outChannels[0]);
			}
			
			for (int i=1; i < m_outChannels.length; i++) {
				buf.append(", " + m_outChannels[i]);
			}
			
			return buf.toString();
		}
	}
	
	/**
	 * Sends only the page trigger, with no power-on or LED events.
	 */
	protected static class PageTriggerButton
	extends WallPlateButton {
		
		public PageTriggerButton() {
		}
		
		public TagEvent createTagEvent() {
			//	-- Page trigger
			int controlCount = 1;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			controlEvents[0] = createPageTriggerControlEvent();
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("page-trigger button");
			
			return buf.toString();
		}
	}
	
	protected static class DoNothingButton
	extends WallPlateButton {
		
		public DoNothingButton() {
		}
		
		/**
		 * A zero-length event array makes a press send nothing while still giving the button a
		 * slot and a TagEvent.
		 */
		public TagEvent createTagEvent() {
			//	-- (Nothing)
			int controlCount = 0;
			ControlEvent[] controlEvents = new ControlEvent[controlCount];
			
			return new TagEvent(controlEvents);
		}
		
		public String toString() {
			StringBuffer buf = new StringBuffer();
			
			buf.append("do-nothing button");
			
			return buf.toString();
		}
	}
	
	/** Creates a source-select button for the specified input source
	 * if the source is ok to select (as determined by the
	 * selectableInputs parameter), or a do-nothing button otherwise.
	 *
	 * @param ledIndex Index of the LED associated with the button to be created.
	 * @param outChannel Index of the output whose source gets selected if
	 * the button is pushed.
	 * @param inChannel Index of the input that gets selected if the button is pushed.
	 * @param selectableInputs A Set of Integer input numbers,
	 *  or null if all inputs are ok to select.
	 */
	protected WallPlateButton sourceSelectOrDoNothingButton
	(int ledIndex, int outChannel, int inChannel, Set selectableInputs) {
		
		// A null set accepts every input. contains is called with a boxed Integer, so the set must
		// hold Integer values. For example, with set {1, 3}, input 2 gives a DoNothingButton,
		// which does not keep ledIndex.
		boolean inChannelIsSelectable = (selectableInputs == null) ||
		selectableInputs.contains(new Integer(inChannel));
		
		if (!inChannelIsSelectable) {
			return new DoNothingButton();
		} else {
			return new SourceSelectButton(ledIndex, outChannel, inChannel);
		}
	}
	
	/**
	 * The magnitude goes into the value and the sign into the action. For example, -3 gives value
	 * 3 with DEC, and 0 gives value 0 with INC.
	 */
	private static ControlEvent createVolumeUpOrDownControlEvent(int outChannel, int increment) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_DSP_GAIN_CUR_GAIN_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_DSP_POST_GAIN);
		controlEvent.setValue( (increment<0)?-increment:increment );
		controlEvent.setAction( (increment<0)?ELVIS_USER_INTERFACE_ACTION_TYPE_DEC:ELVIS_USER_INTERFACE_ACTION_TYPE_INC );
		
		return controlEvent;
	}
	
	/**
	 * The channel field carries the amp section number rather than an output channel. Buttons send
	 * this event for sections 0 and 1.
	 */
	private static ControlEvent createPowerOnControlEvent(int ampSection) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(ampSection);
		controlEvent.setControl(ELVIS_AMPLIFIER_AMP_CONTROL_POWER_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AMP_CONTROL);
		controlEvent.setValue(ELVIS_AMPLIFIER_AMP_POWER_ON);
		controlEvent.setAction(1);
		
		return controlEvent;
	}
	
	/**
	 * Volume buttons append this after their step, so a manual volume change always leaves
	 * auto-volume disabled on that output.
	 */
	private static ControlEvent createAutoVolumeOffControlEvent(int outChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_AUTO_VOLUME_ENABLE_ENABLE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE);
		controlEvent.setValue(ELVIS_AUTO_VOLUME_AUTO_VOLUME_DISABLE);
		controlEvent.setAction(1);
		
		return controlEvent;
	}
	
	private static ControlEvent createAutoVolumeEnableWithMuteControlEvent(int outChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_AUTO_VOLUME_ENABLE_ENABLE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE);
		controlEvent.setValue(ELVIS_AUTO_VOLUME_AUTO_VOLUME_ENABLE_WITH_MUTE);
		controlEvent.setAction(1);
		
		return controlEvent;
	}
	
	/**
	 * The ALT action with value ENABLE is the toggle, unlike createAutoVolumeOffControlEvent,
	 * which sets DISABLE with action 1.
	 */
	private static ControlEvent createAutoVolumeToggleControlEvent(int outChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_AUTO_VOLUME_ENABLE_ENABLE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AUTO_VOLUME_ENABLE);
		controlEvent.setValue(ELVIS_AUTO_VOLUME_AUTO_VOLUME_ENABLE);
		controlEvent.setAction(ELVIS_USER_INTERFACE_ACTION_TYPE_ALT);
		
		return controlEvent;
	}
	
	/**
	 * Mute is a control on the same DSP post-gain type that the volume step uses, at the mute
	 * offset, toggled through the ALT action with value 1.
	 */
	private static ControlEvent createMuteToggleControlEvent(int outChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_DSP_GAIN_MUTE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_DSP_POST_GAIN);
		controlEvent.setValue(1);
		controlEvent.setAction(ELVIS_USER_INTERFACE_ACTION_TYPE_ALT);
		
		return controlEvent;
	}
	
	/**
	 * The value is the input number routed to the given output.
	 */
	private static ControlEvent createSourceSelectControlEvent(int outChannel, int inChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_DSP_ROUTE_ROUTE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_DSP_ROUTE);
		controlEvent.setValue( inChannel );
		controlEvent.setAction(1);
		
		return controlEvent;
	}
	
	private static ControlEvent createPageZoneSelectToggleControlEvent(int outChannel) {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(outChannel);
		controlEvent.setControl(ELVIS_AUX_FUNCTIONS_AUX_PAGE_ZONE_PAGE_ZONE_ENABLE_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AUX_PAGE_ZONE);
		controlEvent.setValue( 1 );
		controlEvent.setAction(ELVIS_USER_INTERFACE_ACTION_TYPE_ALT);
		
		return controlEvent;
	}
	
	/**
	 * Takes no arguments. The channel is fixed at 1 and the action is MOM, unlike the ALT toggles
	 * above.
	 */
	private static ControlEvent createPageTriggerControlEvent() {
		ControlEvent controlEvent = new ControlEvent();
		
		controlEvent.setChannel(1);
		controlEvent.setControl(ELVIS_AUX_FUNCTIONS_AUX_PAGE_MODE_PTT_CONTROL_OFFSET);
		controlEvent.setType(ELVIS_DATA_TYPES_AUX_PAGE_MODE);
		controlEvent.setValue( 1 );
		controlEvent.setAction(ELVIS_USER_INTERFACE_ACTION_TYPE_MOM);
		
		return controlEvent;
	}
}

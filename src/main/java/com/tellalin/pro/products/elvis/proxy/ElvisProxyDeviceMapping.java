/*
 * Translates properties of device signal-processing blocks into the integer property codes of
 * ProxyProperties, together with the index at which each code is addressed on the proxy. One
 * lazily created instance fills a HashMap once, in its constructor. The map is keyed by strings of
 * the form group@blockType@channel@propertyName and holds boxed property codes.
 * getProxyProperty(Block, String) rebuilds that key from the block's SignalProcessingKey and looks
 * it up, while the name-based and AuxPageHandler overloads decide by fixed name tests without the
 * map. Each getProxyProperty overload has a getProxyIndex overload taking the same kind of
 * arguments, which folds device channels onto proxy indices for a few group and block
 * combinations.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.amplifier.AuxPageHandler;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Class that knows the mapping between our implementation of an ElvisProxyDevice and, the ElvisProxyDevice.
 */
public class ElvisProxyDeviceMapping {
	//The separator character used between groupIndex, blockType, index and propertyName.
	public static String SEP = "@";
	
	/**
	 * Holds the single instance handed out by theInstance; it stays null until the first call.
	 */
	private static ElvisProxyDeviceMapping elvisProxyDeviceMapping = null;
	
	/**
	 * Creates the instance on the first call, which fills the whole map, and returns that same
	 * object on every later call; the private constructor is called nowhere else in this class.
	 */
	public static ElvisProxyDeviceMapping theInstance() {
		if (elvisProxyDeviceMapping == null) {
			elvisProxyDeviceMapping = new ElvisProxyDeviceMapping();
		}
		return elvisProxyDeviceMapping;
	}
	
	/**
	 * Fills the map with one entry per group, block type, channel and property name, covering
	 * channels 0 through 3 unless a loop's bounds say otherwise. Each section resets hashKey to a
	 * group and block prefix, and the loops append only the per-channel suffix to a copy of it.
	 */
	private ElvisProxyDeviceMapping() {
		// The mapping field is declared at the end of the class, but Java runs instance field
		// initializers before the constructor body, so the map already exists when the puts below
		// run.
		StringBuffer hashKey = null; 
		
		//Group 0, block 17 - phantom.
		hashKey = new StringBuffer();
		// The prefix becomes "0@17@". Only channels 2 and 3 are added, giving "0@17@2@phantom" and
		// "0@17@3@phantom", so a lookup for channel 0 or 1 of this block finds no entry and
		// getProxyProperty returns 0.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(17);
		hashKey.append(SEP);
		for (int index = 2; index<4; index++) {
			// A fresh copy of the prefix is needed on each pass. Appending to hashKey itself would
			// keep the previous suffix and give keys such as 0@17@2@phantom3@phantom for channel
			// 3.
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("phantom");
			// For group 0 block 17, getProxyIndex keeps channels below 2 and subtracts 2 from the
			// rest, so channel 2 is addressed at proxy index 0 and channel 3 at index 1.
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.ANALOG_MIC_PHANTOM));
		}
		
		//Group 0, block 6 - mute, fade rate and gain limits. 
		hashKey = new StringBuffer();
		// The prefix is "0@6@". All four channels get mute, fade rate, minimum and maximum gain.
		// No special case in getProxyIndex matches this block, so each entry is addressed at its
		// own channel number.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(6);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("mute");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_GAIN_MUTE));
		}
		// The same names, fadeRate, minGain and maxGain, recur on group 1 block 6 with POST_
		// codes; only the leading group number in the key tells the two sets apart.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("fadeRate");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_GAIN_FADE_RATE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("minGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_GAIN_MIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("maxGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_GAIN_MAX));
		}

			
		//Group 0, block 4 - signal detect. 
		hashKey = new StringBuffer();
		// The prefix is "0@4@". For example, channel 1 with name signalLevel builds key
		// 0@4@1@signalLevel, which yields PRE_SIGNAL_AVERAGE_LEVEL at proxy index 1.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(4);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("peakLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_PEAK_LEVEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalPresent");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_PRESENT));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("threshold");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_THRESHOLD));
		}

			
		//Group 0, block 11 - EQ. 
		hashKey = new StringBuffer();
		// The prefix is "0@11@". Names must match exactly, so biQuadBs here is a different key
		// from biQuads on group 0 block 3 and group 1 block 14.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(11);
		hashKey.append(SEP);
		for (int index = 2; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("biQuadBs");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_PARAM_EQ));
		}
		// The pre EQ belongs to the mic inputs, so every property of this block exists only for
		// indices 2 and 3. getProxyIndex subtracts 2 for this block, so index 2 becomes proxy
		// index 0 and index 3 becomes 1.
		for (int index = 2; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("highGain");
			// highGain, lowGain and midGain here give PRE_EQ_TRIM codes, while the same names on
			// group 1 block 11 give POST_EQ_TRIM codes; the group index in the key separates them.
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_EQ_TRIM_HF));
		}
		for (int index = 2; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("lowGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_EQ_TRIM_LF));
		}
		for (int index = 2; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("midGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_EQ_TRIM_MF));
		}
		for (int index = 2; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("filterCoefficients");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_EQ_TRIM_FILTER_COEFFICIENTS));
		}

		//Group 0, block 8 - paging priority. 
		hashKey = new StringBuffer();
		// The prefix is "0@8@". Entries exist for channels 0 to 3, but getProxyIndex returns 0 for
		// every channel of this block, so all four channels of one property resolve to the same
		// code at the same proxy index.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(8);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("attack");
			// attack and release also appear on group 0 block 3 and group 1 block 13. For example
			// 0@8@2@attack gives POST_PAGE_ATTACK, while 0@3@2@attack gives PRE_AGC_ATTACK.
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_ATTACK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("duckingDepth");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_DUCK_DEPTH));
		}
		for (int index = 0; index<4; index++) {
			// The per-channel trace prints only when the static debugOutputChannelEnable flag is
			// true. The flag is initialized to false and no shown code changes it.
			if (ElvisProxyDeviceMapping.debugOutputChannelEnable) {
				System.out.println("    ElvisProxyDeviceMapping: add map for POST_PAGE_ROUTER, channel: " + index);
			}
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pagingRouter");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_ROUTER));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pagingInputChannel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_INPUT_CHANNEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pagingOverMusicLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_LEVEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pushToTalkEnable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pushToTalkTrigger");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pushToTalkState");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.ANALOG_AUX_PUSH_TO_TALK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("release");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_RELEASE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("hold");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_PAGE_HOLD));
		}
		
		
		//Group 0, block 3 - autolevel. 
		hashKey = new StringBuffer();
		// The prefix is "0@3@". Each name is registered for channels 0 to 3 and addressed at its
		// own channel, because getProxyIndex has no case for group 0 block 3.
		hashKey.append(0);
		hashKey.append(SEP);
		hashKey.append(3);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("attack");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_AGC_ATTACK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_AGC_ENABLE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("level");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_AGC_LEVEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("release");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_AGC_RELEASE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("setPoint");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_AGC_SETPOINT));
		}
		// biQuads on this block gives PRE_AGC_FILTER, whereas 1@14@n@biQuads gives POST_ROOM_EQ.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("biQuads");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_AGC_FILTER));
		}
		
		//Group 1, block 12 - active input and enabled list.
		hashKey = new StringBuffer();
		// The prefix is "1@12@". Group 4 block 12 uses the same names, activeInput and
		// enabledList, but registers only channel 0 and sends them to different codes.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(12);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("activeInput");
			// Channel n builds 1@12@n@activeInput and resolves to POST_ROUTE_SOURCE at proxy index
			// n.
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_ROUTE_SOURCE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enabledList");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_ROUTE_ENABLED_LIST));
		}
		
		//Group 1, block 2 - thresholds, tracking, gain limits, calibration and measurements.
		hashKey = new StringBuffer();
		// The prefix is "1@2@". This section registers twenty-three names for each of the four
		// channels, ninety-two entries in all, and every one is addressed at its own channel
		// number.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(2);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBThreshold");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_THRESH));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBTrackingLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_TRACK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBSenseMicHeadroom");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_HEADROOM));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBMinGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBMaxGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("dBSenseMicPreampGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("maCount");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_MA_COUNT));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("mode");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_MODE));
		}
		// enable is also used as a name by group 0 block 3 and group 1 blocks 5, 7 and 13. Each
		// lookup still resolves to a single code, because the group and block prefix differs.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_ENABLE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("status");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_AV_STATUS));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("phase");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_PHASE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearCompression");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_COMPRESS));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearThreshold");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_THRESH));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearTrack");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_TRACK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearMinGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearMaxGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearRoomCalibration");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_KCAL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearRoomCalibrationDerivative");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_KMCAL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearSourceCalibration");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_KSOURCE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearSignalAndNoise");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_SN));
		}
		// linearSignal and linearSignalAndNoise are separate keys. HashMap compares whole strings,
		// so one name being a prefix of the other causes no overlap.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearSignal");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_SS));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_GA));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("linearPredictedNoise");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUTO_VOLUME_LIN_PN));
		}
		
		//Group 1, block 14 - biquads and EQ string.
		hashKey = new StringBuffer();
		// The prefix is "1@14@". It holds the room EQ biquads and a text name for each of the four
		// channels.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(14);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("biQuads");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_ROOM_EQ));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("EQString");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_ROOM_EQ_NAME));
		}
		
		//Group 1, block 11 - EQ.
		hashKey = new StringBuffer();
		// The prefix is "1@11@". Unlike group 0 block 11, this covers all four channels. The
		// subtract-two case in getProxyIndex tests group 0 only, so these entries keep their
		// channel number.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(11);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("highGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_EQ_TRIM_HF));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("lowGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_EQ_TRIM_LF));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("midGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_EQ_TRIM_MF));
		}
		// filterCoefficients also exists on group 0 block 11, but only for channels 2 and 3 there;
		// here every channel from 0 to 3 has it.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("filterCoefficients");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_EQ_TRIM_FILTER_COEFFICIENTS));
		}
		
		//Group 1, block 6 - mute, gain, fade rate and gain limits.
		hashKey = new StringBuffer();
		// The prefix is "1@6@". This section adds a gain name that group 0 block 6 lacks, so
		// 1@6@n@gain resolves to POST_GAIN while 0@6@n@gain has no entry and returns 0.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(6);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("mute");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_GAIN_MUTE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("gain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("fadeRate");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_GAIN_FADE_RATE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("minGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_GAIN_MIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("maxGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_GAIN_MAX));
		}
		
		//Group 1, block 5 - operating mode, enable, gain and offset.
		hashKey = new StringBuffer();
		// The prefix is "1@5@". The name gain here gives POST_DEQ_GAIN, distinct from 1@6@n@gain
		// and 1@18@n@gain because the block type in the key differs.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(5);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("autoOperatingMode");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_DEQ_AUTO));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_DEQ_ENABLE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("gain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_DEQ_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("offset");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_DEQ_OFFSET));
		}
		
		//Group 1, block 13 - compressor. 
		hashKey = new StringBuffer();
		// The prefix is "1@13@". Each name is registered for channels 0 to 3 and addressed at its
		// own channel index.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(13);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("attack");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_COMP_ATTACK));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_COMP_ENABLE));
		}
		// 1@13@n@level gives PRE_SIGNAL_COMP_LEVEL, while group 0 block 3's 0@3@n@level gives
		// PRE_SIGNAL_AGC_LEVEL.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("level");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.PRE_SIGNAL_COMP_LEVEL));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("compressionRatio");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_COMP_RATIO));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("release");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_COMP_RELEASE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("threshold");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_COMP_THRESHOLD));
		}
		
		//Group 1, block 7 - limiter. 
		hashKey = new StringBuffer();
		// The prefix is "1@7@". It holds two names per channel, each addressed at its own channel
		// index.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(7);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("currentlyLimiting");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_LIM_ENABLE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("enable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.POST_LIM_ENABLE));
		}
		
		//Group 1, block 22 - page gain. 
		hashKey = new StringBuffer();
		// The prefix is "1@22@". These per-channel page entries live in the map, while
		// pushToTalkEnabled, pageGainEnabled and zoneMapEnabled are resolved by the AuxPageHandler
		// overload without it.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(22);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pageGain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUX_PAGE_GAIN));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("pageToZoneEnable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AUX_PAGE_ZONE));
		}

		//Group 1, block 18 - output gain.
		hashKey = new StringBuffer();
		// The prefix is "1@18@". It holds a single gain name for each of channels 0 to 3,
		// resolving to CODEC_GAIN at the channel's own index.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(18);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("gain");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.CODEC_GAIN));
		}

		//Group 1, block 19 - amplifier status.
		hashKey = new StringBuffer();
		// The prefix is "1@19@". Every entry of this block goes through the pairing case in
		// getProxyIndex: channels 0 and 1 give index 0, and channels 2 and 3 give index 1.
		hashKey.append(1);
		hashKey.append(SEP);
		hashKey.append(19);
		hashKey.append(SEP);
		
		// Per-channel values map to one proxy property for even channels and another for odd channels.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("amplifierFault");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_INSTATUS));
		}
		
		// Stepping by two visits channels 0 and 2 here and channels 1 and 3 in the next loop, so
		// every channel gets one inVoltage entry. Traced with getProxyIndex: channel 0 gives
		// INVOLTAGE1 at index 0, channel 1 gives INVOLTAGE2 at index 0, channel 2 gives INVOLTAGE1
		// at index 1, and channel 3 gives INVOLTAGE2 at index 1.
		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("inVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_INVOLTAGE1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("inVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_INVOLTAGE2));
		}
		// Names registered with one code for all four channels, such as inStatus, outStatus,
		// powerOnState, the rail voltages and temperature, are told apart only by the index from
		// getProxyIndex. So channels 0 and 1 resolve to the same code and index, and so do
		// channels 2 and 3.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("inStatus");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_INSTATUS));
		}

		// isClipping follows the same even-to-1, odd-to-2 split as inVoltage, as do load,
		// outCurrent, outVoltage, power, signalLevel and signalPresent below.
		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("isClipping");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("isClipping");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2));
		}

		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("load");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_LOAD1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("load");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_LOAD2));
		}

		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("outCurrent");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_OUTCURRENT1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("outCurrent");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_OUTCURRENT2));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("outStatus");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_OUTSTATUS));
		}

		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("outVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_OUTVOLTAGE1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("outVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_OUTVOLTAGE2));
		}

		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("powerOnState");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_POWER_ON));
		}

		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("power");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_POWER1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("power");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_POWER2));
		}

		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("railMinusVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("railPlusVoltage");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE));
		}

		// signalLevel and signalPresent also exist on group 0 block 4 with PRE_ codes; the group
		// and block in the key keep them apart from these amplifier entries.
		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalLevel");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2));
		}

		for (int index = 0; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalPresent");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1));
		}
		for (int index = 1; index < 4; index = index + 2) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("signalPresent");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2));
		}

		// temperature, like the rail voltages, uses one code for every channel.
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("temperature");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.AMPLI_TEMPERATURE));
		}

		// Our extra block to support Elvis front panel.
		hashKey = new StringBuffer();
		// The prefix is "6@20@". Only a block whose SignalProcessingKey reports group 6 and block
		// type 20 reaches these two names, each addressed at its own channel index.
		hashKey.append(6);
		hashKey.append(SEP);
		hashKey.append(20);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("selectedButton");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.WALLPLATE_SELECTED_BUTTON));
		}
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("buttonMapList");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.WALLPLATE_MAP_LIST));
		}

			
		hashKey = new StringBuffer();
		hashKey.append(2);
		hashKey.append(SEP);
		hashKey.append(15);
		hashKey.append(SEP);

		//Group 2, block 17 - override enable.
		hashKey = new StringBuffer();
		// The prefix is "2@17@". getProxyIndex returns 0 for every channel of group 2 block 17, so
		// the four overrideEnable entries share one code at proxy index 0. Group 0 block 17 is a
		// different key, with phantom on channels 2 and 3.
		hashKey.append(2);
		hashKey.append(SEP);
		hashKey.append(17);
		hashKey.append(SEP);
		for (int index = 0; index<4; index++) {
			StringBuffer tmpHashKey = new StringBuffer(hashKey.toString());
			tmpHashKey.append(index);
			tmpHashKey.append(SEP);
			tmpHashKey.append("overrideEnable");
			mapping.put(tmpHashKey.toString(), new Integer(ProxyProperties.ANALOG_AUX_OVERRIDE));
		}

		//Group 4, block 12 - channel 0 only.
		hashKey = new StringBuffer();
		// The prefix is "4@12@". Only channel 0 is registered here. Lookups for channels 1 to 3 of
		// this block find no entry and getProxyProperty returns 0, while getProxyIndex gives 0 for
		// any channel.
		hashKey.append(4);
		hashKey.append(SEP);
		hashKey.append(12);
		hashKey.append(SEP);
		// Adding the int 0 to a String concatenates it, producing "4@12@0@activeInput", the same
		// shape the loops build with StringBuffer.
		mapping.put(hashKey.toString() + 0 + SEP + "activeInput",   new Integer(ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD));
		mapping.put(hashKey.toString() + 0 + SEP + "enabledList",   new Integer(ProxyProperties.MOH_ROUTE_ENABLED_LIST));

		hashKey = new StringBuffer();
		hashKey.append(4);
		hashKey.append(SEP);
		hashKey.append(18);
		hashKey.append(SEP);
		
	}


	/** Given the device block and its parameter, return the integer which is equivalent 
	 * device proxy.
	 *
	 * @param block Device block containing a group index and parameter blocktype.
	 * @param propertyName String value of which parameter to return.
	 * @return Int the equivalent device proxy key value.  Returns 0 if unmapped.
	 */
	public int getProxyProperty (Block block, String propertyName) {
		// 0 is returned when no entry exists for the built key.
		int mapResult = 0;
		
		// The channel comes from the chain index of the block's own key, so this overload needs no
		// channel argument.
		SignalProcessingKey key = block.getSignalProcessingKey();
		int channel = key.getChainIndex();

		// Builds the key in the constructor's order, group then block type then channel then name,
		// joined by SEP. Lookups match only while SEP keeps the value it had when the map was
		// filled. For example, group 1, block type 19, chain index 3 and name load give
		// 1@19@3@load, which yields HOME_MADE_LOAD2.
		StringBuffer propertyID = new StringBuffer();
		propertyID.append(key.getGroupIndex());
		propertyID.append(SEP);
		propertyID.append(block.getBlockType());
		propertyID.append(SEP);
		propertyID.append(channel);
		propertyID.append(SEP);
		propertyID.append(propertyName);
		
		if (mapping.containsKey(propertyID.toString())) {
			// The map is raw and stores Integer objects, so the value is cast back and unboxed.
			mapResult = ((Integer)mapping.get(propertyID.toString())).intValue();
		}
		else {
			// An unmapped lookup is reported on standard output with the group name, block type
			// name and channel; the method then falls through and returns 0.
			System.out.println("ElvisProxyDeviceMapping: propertyName <" + propertyName + "> not mapped:\n  " +
			"Group Name : " + key.getGroupName() + ", " +
			"Block Name : " + block.getBlockTypeName() + ", " + 
			"Channel : " + channel);
		}
		
		
		return mapResult;
	}

	
	/** Given a named property and its channel, return the integer which is equivalent 
	 * device proxy.
	 *
	 * @param propertyName String value of which parameter to return.
	 * @param channel The channel of the property.
	 * @return Int the equivalent device proxy key value.  Returns 0 if unmapped.
	 */
    public int getProxyProperty (String propertyName, int channel) {
        // 0 is returned for any name other than abstractGain and for channels outside 0 to 3.
        int mapResult = 0;
        
        // abstractGain is resolved without the map. A null name throws NullPointerException from
        // equals.
        if (propertyName.equals("abstractGain")) { 
            // Channels 0 and 1 yield the line input gain code, and channels 2 and 3 yield the mic
            // input gain code. getProxyIndex(String, int) then sends channel 3 to mic index 1.
            if (channel == 0|| channel == 1) {
                mapResult = ProxyProperties.HOME_MADE_LINE_INPUT_GAIN;
            }
            else if (channel == 2 || channel == 3) {
                mapResult = ProxyProperties.HOME_MADE_MIC_INPUT_GAIN;
            }
        }
        
        return mapResult;
    }

	/** Given the aux page handler and its parameter, return the integer which is equivalent 
	 * device proxy.
	 *
	 * @param auxPageHandler The aux page handler.
	 * @param propertyName String value of which parameter to return.
	 * @return Int the equivalent device proxy key value.  Returns 0 if unmapped.
	 */
	public int getProxyProperty (AuxPageHandler auxPageHandler, String propertyName) {
		// 0 is returned for any name not tested below.
		int mapResult = 0;
		
		// The handler argument is not consulted; only the name decides. The comparison is exact
		// and case-sensitive, so pushToTalkEnable, without the final d, returns 0 here.
		if (propertyName.equals("pushToTalkEnabled")) {
			 mapResult = ProxyProperties.AUX_PUSH_TO_TALK;
		}
		else if (propertyName.equals("pageGainEnabled") || propertyName.equals("zoneMapEnabled")) {
			 // Both page-related names resolve to the same AUX_PAGE_MODE code.
			 mapResult = ProxyProperties.AUX_PAGE_MODE;
		}
		
		return mapResult;
	}
	
	
	/** Given the device block and its parameter, return the index to be use for the proxy.
	 * 
	 * @param block Device block containing a group index and parameter blocktype.
	 * @param channel The index associated with the block and parameter combintation.
	 * @param propertyName String value of which parameter to return.
	 * @return int The proxy index.
	 */
	public int getProxyIndex (Block block, int channel, String propertyName) {
		// Starts at 0, but every branch below assigns a value, so the result always comes from one
		// of the cases.
		int mapResult = 0;
		
		// Only the group index is read from the key. The propertyName argument plays no part in
		// choosing the index. The cases are tested in order, and any group and block not listed
		// keeps the channel unchanged.
		SignalProcessingKey key = block.getSignalProcessingKey();

		// Group 0 block 17: channels 0 and 1 pass through, and higher channels drop by two, so
		// channel 3 gives 1.
		if (block.getBlockType() == 17 && key.getGroupIndex() == 0) {
			if (channel < 2) {
				mapResult = channel;
			}
			else {
				mapResult = channel - 2;
			}
		}
		else if (block.getBlockType() == 19 && key.getGroupIndex() == 1) {
			// Group 1 block 19 pairs channels: 0 and 1 give 0, and every other channel gives 1.
			// With the even/odd property split in the constructor, each of channels 0 to 3 gets a
			// distinct code and index pair.
			if (channel == 0 || channel == 1) {
				mapResult = 0;
			}
			else {
				mapResult = 1;
			}
		}
		else if (block.getBlockType() == 11 && key.getGroupIndex() == 0) {
			// Group 0, block 11: channel 2 gives 0 and channel 3 gives 1, which lines up with the
			// properties mapped only for indices 2 and 3.
			mapResult = channel - 2;
		}
		else if (block.getBlockType() == 12 && key.getGroupIndex() == 4) {
			// Group 4 block 12 has entries only for channel 0, which is addressed at index 0.
			mapResult = 0;
		}
		else if (block.getBlockType() == 17 && key.getGroupIndex() == 2) {
			// Group 2 block 17 addresses index 0 whatever the channel.
			mapResult = 0;
		}
		else if (block.getBlockType() == 8 && key.getGroupIndex() == 0) {
			// Group 0 block 8, the paging block, addresses index 0 whatever the channel.
			mapResult = 0;
		}
		else {
			// Every other combination keeps the channel; for example, group 1 block 6 channel 3
			// gives 3.
			mapResult = channel;
		}
			
		return mapResult;
	}
	
	
	/** Given a named property and its channel, return the index to be use for the proxy.
	 * 
	 * @param propertyName String value of which parameter to return.
	 * @param channel The channel associated with the property.
	 * @return int The proxy index.  Returns 0 if no proxy index is mapped.
	 */
    public int getProxyIndex (String propertyName, int channel) {
        int mapResult = 0;
        
        // Follows the same split as getProxyProperty(String, int): channels 0 and 1 keep their
        // number, and higher channels drop by two. So channel 2's mic gain is at index 0 and
        // channel 3's is at index 1. Any other name returns 0.
        if (propertyName.equals("abstractGain")) {
            if (channel < 2) {
                mapResult = channel;
            }
            else {
                mapResult = channel - 2;
            }
        }
            
        return mapResult;
    }

	/** Given the aux page handler and its parameter, return the index to be used for the proxy.
	 *
	 * @param auxPageHandler The aux page handler.
	 * @param propertyName String value of which parameter to return.
	 * @return int The proxy index, always 0.
	 */
	public int getProxyIndex (AuxPageHandler auxPageHandler, String propertyName) {
		// The index does not depend on either argument.
		return 0;
	}
	
	/** toString method prints the device mapping out-put. */
	public String toString() {
		// Lists every key, one per line, in HashMap iteration order, which is unspecified and not
		// the insertion order. Values are not printed. An empty map yields the empty string.
		String mappingOutput = "";
		if (mapping != null) {
			Iterator keyIterator = mapping.keySet().iterator();
			while (keyIterator.hasNext()) {	
				mappingOutput += (String)keyIterator.next() + "\n";
			}
			
			return mappingOutput;
		}
		else {
			return mappingOutput;
		}			
	}


	
	/**
	 * Raw map from key strings to Integer property codes. It is written only by the constructor
	 * and read by getProxyProperty(Block, String) and toString.
	 */
	private Map mapping = new HashMap();
	/**
	 * Static switch for the per-channel trace in the pagingRouter loop of the constructor.
	 */
	private static boolean debugOutputChannelEnable = false;
	private static boolean debug = false;
	
	

}

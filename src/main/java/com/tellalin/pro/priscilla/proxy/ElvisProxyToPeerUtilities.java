/*
 * Writes a single proxy property onto an Elvis peer and maps whole peer records to and from a
 * proxy model. Each set overload reads the record holding the property into a fresh model, stores
 * the new value there, then has copyRecord read the peer record again, lay every model-held field
 * of it over that record and write it back. copyRecord decodes a code into a Config or Param side,
 * a model offset and a record key, then switches on the key to the matching peer calls. Unknown
 * codes make copyRecord return false, and set then prints a message and writes nothing.
 */
package com.tellalin.pro.priscilla.proxy;

import com.tellalin.pro.products.elvis.proxy.AnalogAux;
import com.tellalin.pro.products.elvis.proxy.AnalogLine;
import com.tellalin.pro.products.elvis.proxy.AnalogMic;
import com.tellalin.pro.products.elvis.proxy.Amplifier;
import com.tellalin.pro.products.elvis.proxy.AutoVolumeMode;
import com.tellalin.pro.products.elvis.proxy.AutoVolumeSetup;
import com.tellalin.pro.products.elvis.proxy.AutoVolumeState;
import com.tellalin.pro.products.elvis.proxy.AuxAVGainLink;
import com.tellalin.pro.products.elvis.proxy.AuxDSPGainLink;
import com.tellalin.pro.products.elvis.proxy.AuxPageMode;
import com.tellalin.pro.products.elvis.proxy.AuxPageZone;
import com.tellalin.pro.products.elvis.proxy.BiQuad;
import com.tellalin.pro.products.elvis.proxy.ConversionFunctions;
import com.tellalin.pro.products.elvis.proxy.DSPAutoGainControl;
import com.tellalin.pro.products.elvis.proxy.DSPAutoGainControlFilter;
import com.tellalin.pro.products.elvis.proxy.DSPCompressor;
import com.tellalin.pro.products.elvis.proxy.DSPDynamicEQ;
import com.tellalin.pro.products.elvis.proxy.DSPEQTrim;
import com.tellalin.pro.products.elvis.proxy.DSPGain;
import com.tellalin.pro.products.elvis.proxy.DSPPaging;
import com.tellalin.pro.products.elvis.proxy.DSPParametricEQ;
import com.tellalin.pro.products.elvis.proxy.DSPRoomEQ;
import com.tellalin.pro.products.elvis.proxy.DSPRouting;
import com.tellalin.pro.products.elvis.proxy.DSPSignalDetect;
import com.tellalin.pro.products.elvis.proxy.ElvisIOPeer;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ProxyProperties;
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

/**
 * Writes single proxy properties to an Elvis peer, the inverse of the poller's mapping. Each
 * property lives in a peer record; a set reads that record, changes the property and writes the
 * record back. Codes from 10000 to 19999 use the Config calls, the others the Param calls; 20013
 * and 20014 are the Config forms of the combined input gains 20011 and 20012.
 */
public class ElvisProxyToPeerUtilities
{
	/**
	 * Used for values held as objects, such as filter banks, names or the page router; the four
	 * overloads below differ only in the value's static type, which picks the matching model set
	 * overload. Exceptions from any peer read or write reach the caller unchanged.
	 */
	public static void set(ElvisIOPeer peer, Object value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			// This second pass reads the peer record again and overlays every field the model
			// holds for it, so the record's other fields go back with the values the first read
			// brought in.
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	/**
	 * Same read, store and write steps as the object form, for double values such as attack,
	 * release or ratio.
	 */
	public static void set(ElvisIOPeer peer, double value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	/**
	 * Same steps for boolean values such as enables, mutes or phantom power.
	 */
	public static void set(ElvisIOPeer peer, boolean value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	/**
	 * Same steps for int values such as sources, channels or modes.
	 */
	public static void set(ElvisIOPeer peer, int value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	/**
	 * Same steps for byte values such as gains, trims and thresholds.
	 */
	public static void set(ElvisIOPeer peer, byte value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	/**
	 * Reads the record holding the property into a scratch model, stamped 1 so the new value
	 * (stamped 2) replaces it. Returns null for a property no peer record holds.
	 */
	private static ElvisProxyModel readRecord(ElvisIOPeer peer, int proxyProperty, int proxyIndex) throws ElvisException
	{
		// A new model is used for each call, so nothing read here outlives the set.
		ElvisProxyModel record = new ElvisProxyModel();
		if (!copyRecord(peer, record, proxyProperty, proxyIndex, true, 1))
		{
			// The message goes to standard output and the caller gets null; no exception is thrown
			// for an unknown code.
			System.out.println("ElvisProxyToPeerUtilities: set property : " + proxyProperty + " not yet implemented");
			return null;
		}
		return record;
	}

	/**
	 * Copies the peer record that holds <code>proxyProperty</code> at <code>proxyIndex</code>
	 * into the model (toModel, stamped <code>time</code>) or from the model into the peer. Only
	 * the properties of that record are touched; a write reads the record first, so its other
	 * fields keep their values. Read-only records (amplifier status, auto volume state) are not
	 * written. Returns false when no peer record holds the property.
	 */
	public static boolean copyRecord(ElvisIOPeer peer, ElvisProxyModel model, int proxyProperty, int proxyIndex,
	                                 boolean toModel, long time) throws ElvisException
	{
		// The Config side is chosen for codes from 10000 to 19999 and for the two combined config
		// gain codes; every other code uses the Param calls.
		boolean config = (proxyProperty >= 10000 && proxyProperty < 20000) || proxyProperty == ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG || proxyProperty == ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG;
		// The base is always the Param form of the code: 10000 less for config codes, and 2 less
		// for the two combined config gain codes, which sit outside that band. For example 11203
		// gives base 1203 and 20013 gives 20011.
		int base = (proxyProperty == ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG || proxyProperty == ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG) ? proxyProperty - 2
		           : config ? proxyProperty - 10000 : proxyProperty;
		// Offset added to every model code below, so a config transfer reads and writes the config
		// slot of each field, 10000 above its Param code.
		int o = config ? 10000 : 0;
		int i = proxyIndex;
		ElvisProxyModel m = model;
		long t = time;
		// records are keyed by their block of one hundred codes, except the four that share a block
		int key = (base == ProxyProperties.PRE_AGC_FILTER || base == ProxyProperties.POST_ROOM_EQ_NAME || base == ProxyProperties.HOME_MADE_MIC_INPUT_GAIN || base == ProxyProperties.HOME_MADE_LINE_INPUT_GAIN) ? base : base / 100;

		// With base 1203 the key is 12, the pre EQ trim record, and 10005 maps to base 5 and key
		// 0, which no case takes. The four shared-block codes are matched by their whole value,
		// and the compiler rejects a case label equal to another.
		switch (key)
		{
			case 10:
			{
				DSPGain r = config ? peer.readConfigDspPreGain(i) : peer.readParamDspPreGain(i);
				// In the read direction every field goes to the model at index i stamped t and the
				// case ends; the lines after each such block are the write direction, starting
				// from the record just read.
				if (toModel)
				{
					// The gain itself is copied only for config codes, under its config code as it
					// stands without o; a Param transfer leaves the gain as the peer reported it.
					if (config) m.set(ProxyProperties.PRE_GAIN_CONFIG, i, r.getGain(), t);
					m.set(ProxyProperties.PRE_GAIN_MIN + o, i, r.getMinGain(), t);
					m.set(ProxyProperties.PRE_GAIN_MAX + o, i, r.getMaxGain(), t);
					m.set(ProxyProperties.PRE_GAIN_FADE_RATE + o, i, r.getFadeRate(), t);
					m.set(ProxyProperties.PRE_GAIN_MUTE + o, i, r.isMute(), t);
					break;
				}
				if (config) r.setGain(m.getByte(ProxyProperties.PRE_GAIN_CONFIG, i));
				r.setMinGain(m.getByte(ProxyProperties.PRE_GAIN_MIN + o, i));
				r.setMaxGain(m.getByte(ProxyProperties.PRE_GAIN_MAX + o, i));
				r.setFadeRate(m.getInt(ProxyProperties.PRE_GAIN_FADE_RATE + o, i));
				r.setMute(m.getBoolean(ProxyProperties.PRE_GAIN_MUTE + o, i));
				// Each case writes back to the same Config or Param side and the same channel it
				// read from.
				if (config) peer.writeConfigDspPreGain(r, i); else peer.writeParamDspPreGain(r, i);
				break;
			}
			case 11:
			{
				DSPSignalDetect r = config ? peer.readConfigDspDetect(i) : peer.readParamDspDetect(i);
				if (toModel)
				{
					// All six values go to the model, measured levels included, so a read gives
					// the current levels as well as the threshold.
					m.set(ProxyProperties.PRE_SIGNAL_PRESENT + o, i, r.isSignalPresent(), t);
					m.set(ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL + o, i, r.getAverageLevel(), t);
					m.set(ProxyProperties.PRE_SIGNAL_PEAK_LEVEL + o, i, r.getPeakLevel(), t);
					m.set(ProxyProperties.PRE_SIGNAL_AGC_LEVEL + o, i, r.getAGCLevel(), t);
					m.set(ProxyProperties.PRE_SIGNAL_COMP_LEVEL + o, i, r.getCompLevel(), t);
					m.set(ProxyProperties.PRE_SIGNAL_THRESHOLD + o, i, r.getSignalThreshold(), t);
					break;
				}
				// only the threshold is a setting; the rest are measured levels
				r.setSignalThreshold(m.getByte(ProxyProperties.PRE_SIGNAL_THRESHOLD + o, i));
				if (config) peer.writeConfigDspDetect(r, i); else peer.writeParamDspDetect(r, i);
				break;
			}
			case 12:
			{
				// pre EQ belongs to the mic inputs, device channels 2 and 3
				DSPEQTrim r = config ? peer.readConfigDspPreEqGain(i + 2) : peer.readParamDspPreEqGain(i + 2);
				if (toModel)
				{
					m.set(ProxyProperties.PRE_EQ_TRIM_LF + o, i, r.getLFGain(), t);
					m.set(ProxyProperties.PRE_EQ_TRIM_MF + o, i, r.getMFGain(), t);
					m.set(ProxyProperties.PRE_EQ_TRIM_HF + o, i, r.getHFGain(), t);
					break;
				}
				r.setLFGain(m.getByte(ProxyProperties.PRE_EQ_TRIM_LF + o, i));
				r.setMFGain(m.getByte(ProxyProperties.PRE_EQ_TRIM_MF + o, i));
				r.setHFGain(m.getByte(ProxyProperties.PRE_EQ_TRIM_HF + o, i));
				// Model index 0 maps to device channel 2 in both directions, so the read and the
				// write always touch the same channel.
				if (config) peer.writeConfigDspPreEqGain(r, i + 2); else peer.writeParamDspPreEqGain(r, i + 2);
				break;
			}
			case 13:
			{
				// The coefficient set moves as one object, so this case reads nothing before a
				// write and sends the model's object as it is; a value of another type fails the
				// cast with ClassCastException.
				if (toModel)
				{
					m.set(ProxyProperties.PRE_PARAM_EQ + o, i, config ? peer.readConfigDspPreEqCoef(i + 2) : peer.readParamDspPreEqCoef(i + 2), t);
					break;
				}
				DSPParametricEQ r = (DSPParametricEQ) m.get(ProxyProperties.PRE_PARAM_EQ + o, i);
				if (config) peer.writeConfigDspPreEqCoef(r, i + 2); else peer.writeParamDspPreEqCoef(r, i + 2);
				break;
			}
			case 14:
			{
				DSPAutoGainControl r = config ? peer.readConfigDspAgc(i) : peer.readParamDspAgc(i);
				if (toModel)
				{
					m.set(ProxyProperties.PRE_AGC_ENABLE + o, i, r.isEnable(), t);
					m.set(ProxyProperties.PRE_AGC_SETPOINT + o, i, r.getSetPoint(), t);
					m.set(ProxyProperties.PRE_AGC_ATTACK + o, i, r.getAttack(), t);
					m.set(ProxyProperties.PRE_AGC_RELEASE + o, i, r.getRelease(), t);
					break;
				}
				r.setEnable(m.getBoolean(ProxyProperties.PRE_AGC_ENABLE + o, i));
				r.setSetPoint(m.getByte(ProxyProperties.PRE_AGC_SETPOINT + o, i));
				r.setAttack(m.getDouble(ProxyProperties.PRE_AGC_ATTACK + o, i));
				r.setRelease(m.getDouble(ProxyProperties.PRE_AGC_RELEASE + o, i));
				if (config) peer.writeConfigDspAgc(r, i); else peer.writeParamDspAgc(r, i);
				break;
			}
			// Matched by its full code rather than a block of one hundred; the record holds only
			// its filter bank, moved as a BiQuad array.
			case ProxyProperties.PRE_AGC_FILTER:
			{
				DSPAutoGainControlFilter r = config ? peer.readConfigDspAgcFilter(i) : peer.readParamDspAgcFilter(i);
				if (toModel)
				{
					m.set(ProxyProperties.PRE_AGC_FILTER + o, i, r.getFilterBank(), t);
					break;
				}
				r.setFilterBank((BiQuad[]) m.get(ProxyProperties.PRE_AGC_FILTER + o, i));
				if (config) peer.writeConfigDspAgcFilter(r, i); else peer.writeParamDspAgcFilter(r, i);
				break;
			}
			case 15:
			{
				DSPRouting r = config ? peer.readConfigDspRoute(i) : peer.readParamDspRoute(i);
				if (toModel)
				{
					m.set(ProxyProperties.POST_ROUTE_SOURCE + o, i, r.getSource(), t);
					break;
				}
				// Only the source lives in the model; the other fields of the route record go back
				// as the peer reported them.
				r.setSource(m.getInt(ProxyProperties.POST_ROUTE_SOURCE + o, i));
				if (config) peer.writeConfigDspRoute(r, i); else peer.writeParamDspRoute(r, i);
				break;
			}
			case 16:
			{
				// one paging record for the unit; the model keeps it under any index
				DSPPaging r = config ? peer.readConfigDspPage() : peer.readParamDspPage();
				if (toModel)
				{
					m.set(ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE + o, i, r.isPushToTalkEnable(), t);
					m.set(ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER + o, i, r.isPushToTalkTrigger(), t);
					m.set(ProxyProperties.POST_PAGE_INPUT_CHANNEL + o, i, r.getInputChannel(), t);
					m.set(ProxyProperties.POST_PAGE_LEVEL + o, i, r.getLevel(), t);
					m.set(ProxyProperties.POST_PAGE_DUCK_DEPTH + o, i, r.getDuckDepth(), t);
					m.set(ProxyProperties.POST_PAGE_ATTACK + o, i, r.getAttack(), t);
					m.set(ProxyProperties.POST_PAGE_RELEASE + o, i, r.getRelease(), t);
					m.set(ProxyProperties.POST_PAGE_HOLD + o, i, r.getHold(), t);
					m.set(ProxyProperties.POST_PAGE_ROUTER + o, i, r.getOutputChannelEnables(), t);
					break;
				}
				r.setPushToTalkEnable(m.getBoolean(ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE + o, i));
				r.setPushToTalkTrigger(m.getBoolean(ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER + o, i));
				r.setInputChannel(m.getInt(ProxyProperties.POST_PAGE_INPUT_CHANNEL + o, i));
				r.setLevel(m.getByte(ProxyProperties.POST_PAGE_LEVEL + o, i));
				r.setDuckDepth(m.getByte(ProxyProperties.POST_PAGE_DUCK_DEPTH + o, i));
				r.setAttack(m.getDouble(ProxyProperties.POST_PAGE_ATTACK + o, i));
				r.setRelease(m.getDouble(ProxyProperties.POST_PAGE_RELEASE + o, i));
				r.setHold(m.getDouble(ProxyProperties.POST_PAGE_HOLD + o, i));
				// The router value is passed on as the model returns it, without a cast.
				r.setOutputChannelEnables(m.get(ProxyProperties.POST_PAGE_ROUTER + o, i));
				if (config) peer.writeConfigDspPage(r); else peer.writeParamDspPage(r);
				break;
			}
			case 17:
			{
				DSPRoomEQ r = config ? peer.readConfigDspRoomEq(i) : peer.readParamDspRoomEq(i);
				if (toModel)
				{
					m.set(ProxyProperties.POST_ROOM_EQ + o, i, r.getFilterBank(), t);
					break;
				}
				// The filter bank is replaced whole from the model's BiQuad array, while the rest
				// of the room EQ record stays as read.
				r.setFilterBank((BiQuad[]) m.get(ProxyProperties.POST_ROOM_EQ + o, i));
				if (config) peer.writeConfigDspRoomEq(r, i); else peer.writeParamDspRoomEq(r, i);
				break;
			}
			case ProxyProperties.POST_ROOM_EQ_NAME:
			{
				if (toModel)
				{
					// The room EQ name is a plain string with no record around it, so a write
					// sends it without reading the peer first.
					m.set(ProxyProperties.POST_ROOM_EQ_NAME + o, i, config ? peer.readConfigDspRoomEqName(i) : peer.readParamDspRoomEqName(i), t);
					break;
				}
				String name = (String) m.get(ProxyProperties.POST_ROOM_EQ_NAME + o, i);
				if (config) peer.writeConfigDspRoomEqName(name, i); else peer.writeParamDspRoomEqName(name, i);
				break;
			}
			case 18:
			{
				// Unlike the pre EQ trim, the post trim uses the index as the channel without any
				// shift.
				DSPEQTrim r = config ? peer.readConfigDspPostEqTrim(i) : peer.readParamDspPostEqTrim(i);
				if (toModel)
				{
					m.set(ProxyProperties.POST_EQ_TRIM_LF + o, i, r.getLFGain(), t);
					m.set(ProxyProperties.POST_EQ_TRIM_MF + o, i, r.getMFGain(), t);
					m.set(ProxyProperties.POST_EQ_TRIM_HF + o, i, r.getHFGain(), t);
					break;
				}
				r.setLFGain(m.getByte(ProxyProperties.POST_EQ_TRIM_LF + o, i));
				r.setMFGain(m.getByte(ProxyProperties.POST_EQ_TRIM_MF + o, i));
				r.setHFGain(m.getByte(ProxyProperties.POST_EQ_TRIM_HF + o, i));
				if (config) peer.writeConfigDspPostEqTrim(r, i); else peer.writeParamDspPostEqTrim(r, i);
				break;
			}
			case 19:
			{
				DSPGain r = config ? peer.readConfigDspPostGain(i) : peer.readParamDspPostGain(i);
				if (toModel)
				{
					// Unlike the pre gain record, the post gain copies its gain on both the Config
					// and the Param side.
					m.set(ProxyProperties.POST_GAIN + o, i, r.getGain(), t);
					m.set(ProxyProperties.POST_GAIN_MIN + o, i, r.getMinGain(), t);
					m.set(ProxyProperties.POST_GAIN_MAX + o, i, r.getMaxGain(), t);
					m.set(ProxyProperties.POST_GAIN_FADE_RATE + o, i, r.getFadeRate(), t);
					m.set(ProxyProperties.POST_GAIN_MUTE + o, i, r.isMute(), t);
					break;
				}
				r.setGain(m.getByte(ProxyProperties.POST_GAIN + o, i));
				r.setMinGain(m.getByte(ProxyProperties.POST_GAIN_MIN + o, i));
				r.setMaxGain(m.getByte(ProxyProperties.POST_GAIN_MAX + o, i));
				r.setFadeRate(m.getInt(ProxyProperties.POST_GAIN_FADE_RATE + o, i));
				r.setMute(m.getBoolean(ProxyProperties.POST_GAIN_MUTE + o, i));
				if (config) peer.writeConfigDspPostGain(r, i); else peer.writeParamDspPostGain(r, i);
				break;
			}
			case 20:
			{
				DSPDynamicEQ r = config ? peer.readConfigDspDEq(i) : peer.readParamDspDEq(i);
				if (toModel)
				{
					m.set(ProxyProperties.POST_DEQ_GAIN + o, i, r.getGain(), t);
					m.set(ProxyProperties.POST_DEQ_OFFSET + o, i, r.getOffset(), t);
					m.set(ProxyProperties.POST_DEQ_AUTO + o, i, r.isAutomatic(), t);
					m.set(ProxyProperties.POST_DEQ_ENABLE + o, i, r.isEnable(), t);
					break;
				}
				r.setGain(m.getByte(ProxyProperties.POST_DEQ_GAIN + o, i));
				r.setOffset(m.getByte(ProxyProperties.POST_DEQ_OFFSET + o, i));
				r.setAutomatic(m.getBoolean(ProxyProperties.POST_DEQ_AUTO + o, i));
				r.setEnable(m.getBoolean(ProxyProperties.POST_DEQ_ENABLE + o, i));
				if (config) peer.writeConfigDspDEq(r, i); else peer.writeParamDspDEq(r, i);
				break;
			}
			case 21:
			{
				DSPCompressor r = config ? peer.readConfigDspComp(i) : peer.readParamDspComp(i);
				if (toModel)
				{
					m.set(ProxyProperties.POST_COMP_ENABLE + o, i, r.isEnable(), t);
					m.set(ProxyProperties.POST_COMP_THRESHOLD + o, i, r.getThreshold(), t);
					m.set(ProxyProperties.POST_COMP_ATTACK + o, i, r.getAttack(), t);
					m.set(ProxyProperties.POST_COMP_RELEASE + o, i, r.getRelease(), t);
					m.set(ProxyProperties.POST_COMP_RATIO + o, i, r.getRatio(), t);
					break;
				}
				r.setEnable(m.getBoolean(ProxyProperties.POST_COMP_ENABLE + o, i));
				r.setThreshold(m.getByte(ProxyProperties.POST_COMP_THRESHOLD + o, i));
				r.setAttack(m.getDouble(ProxyProperties.POST_COMP_ATTACK + o, i));
				r.setRelease(m.getDouble(ProxyProperties.POST_COMP_RELEASE + o, i));
				r.setRatio(m.getDouble(ProxyProperties.POST_COMP_RATIO + o, i));
				if (config) peer.writeConfigDspComp(r, i); else peer.writeParamDspComp(r, i);
				break;
			}
			case 30:
			{
				// amplifier status is measured only
				if (toModel && !config)
				{
					Amplifier r = peer.readAmplifierStatus(i);
					m.set(ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE, i, r.getRailPlusVoltage(), t);
					m.set(ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE, i, r.getRailMinusVoltage(), t);
					m.set(ProxyProperties.AMPLI_TEMPERATURE, i, r.getTemperature(), t);
					m.set(ProxyProperties.AMPLI_OUTVOLTAGE1, i, r.getOutVoltage1(), t);
					m.set(ProxyProperties.AMPLI_OUTCURRENT1, i, r.getOutCurrent1(), t);
					m.set(ProxyProperties.AMPLI_OUTVOLTAGE2, i, r.getOutVoltage2(), t);
					m.set(ProxyProperties.AMPLI_OUTCURRENT2, i, r.getOutCurrent2(), t);
					m.set(ProxyProperties.AMPLI_INVOLTAGE1, i, r.getInVoltage1(), t);
					m.set(ProxyProperties.AMPLI_INVOLTAGE2, i, r.getInVoltage2(), t);
					m.set(ProxyProperties.AMPLI_INSTATUS, i, r.getInStatus(), t);
					m.set(ProxyProperties.AMPLI_OUTSTATUS, i, r.getOutStatus(), t);
				}
				// Writes and config reads reach here having done nothing, yet the method still
				// returns true, so a set on a status code prints no message and writes nothing.
				// The status codes take no offset.
				break;
			}
			case 31:
			{
				if (toModel)
				{
					// Power state is one boolean per index, read and written directly with no
					// record to merge.
					m.set(ProxyProperties.AMPLI_POWER_ON + o, i, config ? peer.readConfigAmplifier(i) : peer.readParamAmplifier(i), t);
					break;
				}
				boolean on = m.getBoolean(ProxyProperties.AMPLI_POWER_ON + o, i);
				if (config) peer.writeConfigAmplifier(on, i); else peer.writeParamAmplifier(on, i);
				break;
			}
			case 32:
			{
				if (toModel)
				{
					m.set(ProxyProperties.CODEC_GAIN + o, i, config ? peer.readConfigCodec(i) : peer.readParamCodec(i), t);
					break;
				}
				// The codec gain is a single byte per index and is written without reading the
				// peer first.
				byte codec = m.getByte(ProxyProperties.CODEC_GAIN + o, i);
				if (config) peer.writeConfigCodec(codec, i); else peer.writeParamCodec(codec, i);
				break;
			}
			case 41:
			{
				// mic inputs are device channels 2 and 3
				AnalogMic r = config ? peer.readConfigAnalogMic(i + 2) : peer.readParamAnalogMic(i + 2);
				if (toModel)
				{
					m.set(ProxyProperties.ANALOG_MIC_PHANTOM + o, i, r.isPhantom(), t);
					break;
				}
				r.setPhantom(m.getBoolean(ProxyProperties.ANALOG_MIC_PHANTOM + o, i));
				if (config) peer.writeConfigAnalogMic(r, i + 2); else peer.writeParamAnalogMic(r, i + 2);
				break;
			}
			case 42:
			{
				// One aux record for the whole unit, as with paging, so the index only chooses
				// where the model keeps its values.
				AnalogAux r = config ? peer.readConfigAnalogAux() : peer.readParamAnalogAux();
				if (toModel)
				{
					m.set(ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD + o, i, r.getMusicOnHold(), t);
					m.set(ProxyProperties.ANALOG_AUX_OVERRIDE + o, i, r.isOverride(), t);
					m.set(ProxyProperties.ANALOG_AUX_PUSH_TO_TALK + o, i, r.isPushToTalk(), t);
					break;
				}
				r.setMusicOnHold(m.getInt(ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD + o, i));
				r.setOverride(m.getBoolean(ProxyProperties.ANALOG_AUX_OVERRIDE + o, i));
				r.setPushToTalk(m.getBoolean(ProxyProperties.ANALOG_AUX_PUSH_TO_TALK + o, i));
				if (config) peer.writeConfigAnalogAux(r); else peer.writeParamAnalogAux(r);
				break;
			}
			case 43:
			{
				// Also unit-wide: the peer calls take no index, so only the model slot depends on
				// i.
				AuxPageMode r = config ? peer.readConfigAuxPageMode() : peer.readParamAuxPageMode();
				if (toModel)
				{
					m.set(ProxyProperties.AUX_PUSH_TO_TALK + o, i, r.isAuxPushToTalk(), t);
					m.set(ProxyProperties.AUX_PAGE_MODE + o, i, r.getAuxPageMode(), t);
					break;
				}
				r.setAuxPushToTalk(m.getBoolean(ProxyProperties.AUX_PUSH_TO_TALK + o, i));
				r.setAuxPageMode(m.getInt(ProxyProperties.AUX_PAGE_MODE + o, i));
				if (config) peer.writeConfigAuxPageMode(r); else peer.writeParamAuxPageMode(r);
				break;
			}
			case 44:
			{
				AuxPageZone r = config ? peer.readConfigAuxPageZone(i) : peer.readParamAuxPageZone(i);
				if (toModel)
				{
					m.set(ProxyProperties.AUX_PAGE_GAIN + o, i, r.getPageGain(), t);
					m.set(ProxyProperties.AUX_PAGE_ZONE + o, i, r.isPageZone(), t);
					break;
				}
				r.setPageGain(m.getByte(ProxyProperties.AUX_PAGE_GAIN + o, i));
				r.setPageZone(m.getBoolean(ProxyProperties.AUX_PAGE_ZONE + o, i));
				if (config) peer.writeConfigAuxPageZone(r, i); else peer.writeParamAuxPageZone(r, i);
				break;
			}
			case 45:
			{
				AuxDSPGainLink r = config ? peer.readConfigAuxDSPLink(i) : peer.readParamAuxDSPLink(i);
				if (toModel)
				{
					m.set(ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL + o, i, r.getNextChannel(), t);
					m.set(ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET + o, i, r.getGainOffset(), t);
					break;
				}
				// The next channel is an int and the gain offset a byte; both are taken from the
				// model before the record goes back.
				r.setNextChannel(m.getInt(ProxyProperties.AUX_POST_GAIN_LINK_NEXT_CHANNEL + o, i));
				r.setGainOffset(m.getByte(ProxyProperties.AUX_POST_GAIN_LINK_GAIN_OFFSET + o, i));
				if (config) peer.writeConfigAuxDSPLink(r, i); else peer.writeParamAuxDSPLink(r, i);
				break;
			}
			case 46:
			{
				AuxAVGainLink r = config ? peer.readConfigAuxAVLink(i) : peer.readParamAuxAVLink(i);
				if (toModel)
				{
					m.set(ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL + o, i, r.getNextChannel(), t);
					m.set(ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET + o, i, r.getOffset(), t);
					m.set(ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET + o, i, r.getNormOffset(), t);
					break;
				}
				// Here both offsets are doubles, unlike the byte gain offset of the DSP gain link.
				r.setNextChannel(m.getInt(ProxyProperties.AUX_AUTO_VOLUME_LINK_NEXT_CHANNEL + o, i));
				r.setOffset(m.getDouble(ProxyProperties.AUX_AUTO_VOLUME_LINK_OFFSET + o, i));
				r.setNormOffset(m.getDouble(ProxyProperties.AUX_AUTO_VOLUME_LINK_NORM_OFFSET + o, i));
				if (config) peer.writeConfigAuxAVLink(r, i); else peer.writeParamAuxAVLink(r, i);
				break;
			}
			case 60:
			{
				if (toModel)
				{
					// Event enables are one unit-wide int, read and written with no index on the
					// peer side.
					m.set(ProxyProperties.EVENTS_ENABLE + o, i, config ? peer.readConfigEventEnable() : peer.readParamEventEnable(), t);
					break;
				}
				int enable = m.getInt(ProxyProperties.EVENTS_ENABLE + o, i);
				if (config) peer.writeConfigEventEnable(enable); else peer.writeParamEventEnable(enable);
				break;
			}
			case 63:
			{
				// auto volume state is measured only
				if (toModel && !config)
				{
					AutoVolumeState r = peer.readAvState(i);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_SN, i, r.getLinSN(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_SS, i, r.getLinSs(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_GA, i, r.getLinGa(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_PN, i, r.getLinPN(), t);
				}
				// As with amplifier status, only a Param read does anything here, and the state
				// codes take no offset.
				break;
			}
			case 64:
			{
				AutoVolumeSetup r = config ? peer.readConfigAvSetup(i) : peer.readParamAvSetup(i);
				if (toModel)
				{
					m.set(ProxyProperties.AUTO_VOLUME_AV_STATUS + o, i, r.getAvStatus(), t);
					m.set(ProxyProperties.AUTO_VOLUME_MA_COUNT + o, i, r.getMaCount(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_THRESH + o, i, r.getDbThresh(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_TRACK + o, i, r.getDbTrack(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_HEADROOM + o, i, r.getDbHeadroom(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN + o, i, r.getDbMinGain(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN + o, i, r.getDbMaxGain(), t);
					m.set(ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN + o, i, r.getDbSenseGain(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_THRESH + o, i, r.getLinThresh(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_COMPRESS + o, i, r.getLinCompress(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_TRACK + o, i, r.getLinTrack(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN + o, i, r.getLinMinGain(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN + o, i, r.getLinMaxGain(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_KCAL + o, i, r.getLinKcal(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_KMCAL + o, i, r.getLinKMcal(), t);
					m.set(ProxyProperties.AUTO_VOLUME_LIN_KSOURCE + o, i, r.getLinKsource(), t);
					break;
				}
				// All sixteen setup fields are taken from the model on a write, the status and the
				// counter included, with bytes for the dB values and doubles for the linear ones.
				r.setAvStatus(m.getInt(ProxyProperties.AUTO_VOLUME_AV_STATUS + o, i));
				r.setMaCount(m.getInt(ProxyProperties.AUTO_VOLUME_MA_COUNT + o, i));
				r.setDbThresh(m.getByte(ProxyProperties.AUTO_VOLUME_DB_THRESH + o, i));
				r.setDbTrack(m.getByte(ProxyProperties.AUTO_VOLUME_DB_TRACK + o, i));
				r.setDbHeadroom(m.getByte(ProxyProperties.AUTO_VOLUME_DB_HEADROOM + o, i));
				r.setDbMinGain(m.getByte(ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN + o, i));
				r.setDbMaxGain(m.getByte(ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN + o, i));
				r.setDbSenseGain(m.getByte(ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN + o, i));
				r.setLinThresh(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_THRESH + o, i));
				r.setLinCompress(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_COMPRESS + o, i));
				r.setLinTrack(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_TRACK + o, i));
				r.setLinMinGain(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN + o, i));
				r.setLinMaxGain(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN + o, i));
				r.setLinKcal(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_KCAL + o, i));
				r.setLinKMcal(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_KMCAL + o, i));
				r.setLinKsource(m.getDouble(ProxyProperties.AUTO_VOLUME_LIN_KSOURCE + o, i));
				if (config) peer.writeConfigAvSetup(r, i); else peer.writeParamAvSetup(r, i);
				break;
			}
			case 65:
			{
				AutoVolumeMode r = config ? peer.readConfigAvMode(i) : peer.readParamAvMode(i);
				if (toModel)
				{
					m.set(ProxyProperties.AUTO_VOLUME_MODE + o, i, r.getMode(), t);
					m.set(ProxyProperties.AUTO_VOLUME_PHASE + o, i, r.getPhase(), t);
					break;
				}
				// Mode and phase are both ints and travel together in the one mode record.
				r.setMode(m.getInt(ProxyProperties.AUTO_VOLUME_MODE + o, i));
				r.setPhase(m.getInt(ProxyProperties.AUTO_VOLUME_PHASE + o, i));
				if (config) peer.writeConfigAvMode(r, i); else peer.writeParamAvMode(r, i);
				break;
			}
			case 66:
			{
				if (toModel)
				{
					m.set(ProxyProperties.AUTO_VOLUME_ENABLE + o, i, config ? peer.readConfigAvEnable(i) : peer.readParamAvEnable(i), t);
					break;
				}
				// The auto volume enable is an int per index, written without reading the peer
				// first.
				int enable = m.getInt(ProxyProperties.AUTO_VOLUME_ENABLE + o, i);
				if (config) peer.writeConfigAvEnable(enable, i); else peer.writeParamAvEnable(enable, i);
				break;
			}
			case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
			{
				// mic input i is device channel i + 2: analog gain plus the DSP pre gain trim
				AnalogMic mic = config ? peer.readConfigAnalogMic(i + 2) : peer.readParamAnalogMic(i + 2);
				// The trim is the DSP pre gain on the same device channel, i + 2, so one combined
				// value spans two peer records; both are read in either direction.
				DSPGain trim = config ? peer.readConfigDspPreGain(i + 2) : peer.readParamDspPreGain(i + 2);
				if (toModel)
				{
					// The model gets one value computed from the analog gain and the trim, stored
					// under the config or Param combined code rather than base plus o.
					m.set(config ? ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG : ProxyProperties.HOME_MADE_MIC_INPUT_GAIN, i, ConversionFunctions.computeMicInputGain(mic.getGain(), trim.getGain()), t);
					break;
				}
				// A write takes the analog gain and the trim from the model's own accessors, the
				// trim at index i + 2, and then writes the mic record before the pre gain record.
				mic.setGain(config ? m.getAnalogMicInputConfigGain(i) : m.getAnalogMicInputStateGain(i));
				trim.setGain(config ? m.getPreGainConfigGain(i + 2) : m.getPreGainStateGain(i + 2));
				if (config) peer.writeConfigAnalogMic(mic, i + 2); else peer.writeParamAnalogMic(mic, i + 2);
				if (config) peer.writeConfigDspPreGain(trim, i + 2); else peer.writeParamDspPreGain(trim, i + 2);
				break;
			}
			case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
			{
				// Line inputs need no channel shift: line i pairs with pre gain channel i.
				AnalogLine line = config ? peer.readConfigAnalogLine(i) : peer.readParamAnalogLine(i);
				DSPGain trim = config ? peer.readConfigDspPreGain(i) : peer.readParamDspPreGain(i);
				if (toModel)
				{
					m.set(config ? ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG : ProxyProperties.HOME_MADE_LINE_INPUT_GAIN, i, ConversionFunctions.computeLineInputGain(line.getGain(), trim.getGain()), t);
					break;
				}
				// Both parts come from the model's accessors on the chosen side, and the line
				// record is written before the pre gain record.
				line.setGain(config ? m.getAnalogLineInputConfigGain(i) : m.getAnalogLineInputStateGain(i));
				trim.setGain(config ? m.getPreGainConfigGain(i) : m.getPreGainStateGain(i));
				if (config) peer.writeConfigAnalogLine(line, i); else peer.writeParamAnalogLine(line, i);
				if (config) peer.writeConfigDspPreGain(trim, i); else peer.writeParamDspPreGain(trim, i);
				break;
			}
			default:
				// No record holds this key, so nothing is read or written and set treats the false
				// result as an unknown property.
				return false;
		}
		// Reached by every matched case, including the read-only ones that did nothing.
		return true;
	}
}

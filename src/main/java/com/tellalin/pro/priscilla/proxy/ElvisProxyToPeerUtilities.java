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
import com.tellalin.pro.products.elvis.proxy.exceptions.ElvisException;

/**
 * Writes single proxy properties to an Elvis peer, the inverse of the poller's mapping. Each
 * property lives in a peer record; a set reads that record, changes the property and writes the
 * record back. Codes from 10000 to 19999 use the Config calls, the others the Param calls; 20013
 * and 20014 are the Config forms of the combined input gains 20011 and 20012.
 */
public class ElvisProxyToPeerUtilities
{
	public static void set(ElvisIOPeer peer, Object value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	public static void set(ElvisIOPeer peer, double value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	public static void set(ElvisIOPeer peer, boolean value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

	public static void set(ElvisIOPeer peer, int value, int proxyProperty, int proxyIndex) throws ElvisException
	{
		ElvisProxyModel record = readRecord(peer, proxyProperty, proxyIndex);
		if (record != null)
		{
			record.set(proxyProperty, proxyIndex, value, 2);
			copyRecord(peer, record, proxyProperty, proxyIndex, false, 0);
		}
	}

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
		ElvisProxyModel record = new ElvisProxyModel();
		if (!copyRecord(peer, record, proxyProperty, proxyIndex, true, 1))
		{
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
		boolean config = (proxyProperty >= 10000 && proxyProperty < 20000) || proxyProperty == 20013 || proxyProperty == 20014;
		int base = (proxyProperty == 20013 || proxyProperty == 20014) ? proxyProperty - 2
		           : config ? proxyProperty - 10000 : proxyProperty;
		int o = config ? 10000 : 0;
		int i = proxyIndex;
		ElvisProxyModel m = model;
		long t = time;
		// records are keyed by their block of one hundred codes, except the four that share a block
		int key = (base == 1405 || base == 1702 || base == 20011 || base == 20012) ? base : base / 100;

		switch (key)
		{
			case 10:
			{
				DSPGain r = config ? peer.readConfigDspPreGain(i) : peer.readParamDspPreGain(i);
				if (toModel)
				{
					if (config) m.set(11001, i, r.getGain(), t);
					m.set(1002 + o, i, r.getMinGain(), t);
					m.set(1003 + o, i, r.getMaxGain(), t);
					m.set(1004 + o, i, r.getFadeRate(), t);
					m.set(1005 + o, i, r.isMute(), t);
					break;
				}
				if (config) r.setGain(m.getByte(11001, i));
				r.setMinGain(m.getByte(1002 + o, i));
				r.setMaxGain(m.getByte(1003 + o, i));
				r.setFadeRate(m.getInt(1004 + o, i));
				r.setMute(m.getBoolean(1005 + o, i));
				if (config) peer.writeConfigDspPreGain(r, i); else peer.writeParamDspPreGain(r, i);
				break;
			}
			case 11:
			{
				DSPSignalDetect r = config ? peer.readConfigDspDetect(i) : peer.readParamDspDetect(i);
				if (toModel)
				{
					m.set(1101 + o, i, r.isSignalPresent(), t);
					m.set(1102 + o, i, r.getAverageLevel(), t);
					m.set(1103 + o, i, r.getPeakLevel(), t);
					m.set(1104 + o, i, r.getAGCLevel(), t);
					m.set(1105 + o, i, r.getCompLevel(), t);
					m.set(1106 + o, i, r.getSignalThreshold(), t);
					break;
				}
				// only the threshold is a setting; the rest are measured levels
				r.setSignalThreshold(m.getByte(1106 + o, i));
				if (config) peer.writeConfigDspDetect(r, i); else peer.writeParamDspDetect(r, i);
				break;
			}
			case 12:
			{
				// pre EQ belongs to the mic inputs, device channels 2 and 3
				DSPEQTrim r = config ? peer.readConfigDspPreEqGain(i + 2) : peer.readParamDspPreEqGain(i + 2);
				if (toModel)
				{
					m.set(1201 + o, i, r.getLFGain(), t);
					m.set(1202 + o, i, r.getMFGain(), t);
					m.set(1203 + o, i, r.getHFGain(), t);
					break;
				}
				r.setLFGain(m.getByte(1201 + o, i));
				r.setMFGain(m.getByte(1202 + o, i));
				r.setHFGain(m.getByte(1203 + o, i));
				if (config) peer.writeConfigDspPreEqGain(r, i + 2); else peer.writeParamDspPreEqGain(r, i + 2);
				break;
			}
			case 13:
			{
				if (toModel)
				{
					m.set(1301 + o, i, config ? peer.readConfigDspPreEqCoef(i + 2) : peer.readParamDspPreEqCoef(i + 2), t);
					break;
				}
				DSPParametricEQ r = (DSPParametricEQ) m.get(1301 + o, i);
				if (config) peer.writeConfigDspPreEqCoef(r, i + 2); else peer.writeParamDspPreEqCoef(r, i + 2);
				break;
			}
			case 14:
			{
				DSPAutoGainControl r = config ? peer.readConfigDspAgc(i) : peer.readParamDspAgc(i);
				if (toModel)
				{
					m.set(1401 + o, i, r.isEnable(), t);
					m.set(1402 + o, i, r.getSetPoint(), t);
					m.set(1403 + o, i, r.getAttack(), t);
					m.set(1404 + o, i, r.getRelease(), t);
					break;
				}
				r.setEnable(m.getBoolean(1401 + o, i));
				r.setSetPoint(m.getByte(1402 + o, i));
				r.setAttack(m.getDouble(1403 + o, i));
				r.setRelease(m.getDouble(1404 + o, i));
				if (config) peer.writeConfigDspAgc(r, i); else peer.writeParamDspAgc(r, i);
				break;
			}
			case 1405:
			{
				DSPAutoGainControlFilter r = config ? peer.readConfigDspAgcFilter(i) : peer.readParamDspAgcFilter(i);
				if (toModel)
				{
					m.set(1405 + o, i, r.getFilterBank(), t);
					break;
				}
				r.setFilterBank((BiQuad[]) m.get(1405 + o, i));
				if (config) peer.writeConfigDspAgcFilter(r, i); else peer.writeParamDspAgcFilter(r, i);
				break;
			}
			case 15:
			{
				DSPRouting r = config ? peer.readConfigDspRoute(i) : peer.readParamDspRoute(i);
				if (toModel)
				{
					m.set(1501 + o, i, r.getSource(), t);
					break;
				}
				r.setSource(m.getInt(1501 + o, i));
				if (config) peer.writeConfigDspRoute(r, i); else peer.writeParamDspRoute(r, i);
				break;
			}
			case 16:
			{
				// one paging record for the unit; the model keeps it under any index
				DSPPaging r = config ? peer.readConfigDspPage() : peer.readParamDspPage();
				if (toModel)
				{
					m.set(1601 + o, i, r.isPushToTalkEnable(), t);
					m.set(1602 + o, i, r.isPushToTalkTrigger(), t);
					m.set(1603 + o, i, r.getInputChannel(), t);
					m.set(1604 + o, i, r.getLevel(), t);
					m.set(1605 + o, i, r.getDuckDepth(), t);
					m.set(1606 + o, i, r.getAttack(), t);
					m.set(1607 + o, i, r.getRelease(), t);
					m.set(1608 + o, i, r.getHold(), t);
					m.set(1609 + o, i, r.getOutputChannelEnables(), t);
					break;
				}
				r.setPushToTalkEnable(m.getBoolean(1601 + o, i));
				r.setPushToTalkTrigger(m.getBoolean(1602 + o, i));
				r.setInputChannel(m.getInt(1603 + o, i));
				r.setLevel(m.getByte(1604 + o, i));
				r.setDuckDepth(m.getByte(1605 + o, i));
				r.setAttack(m.getDouble(1606 + o, i));
				r.setRelease(m.getDouble(1607 + o, i));
				r.setHold(m.getDouble(1608 + o, i));
				r.setOutputChannelEnables(m.get(1609 + o, i));
				if (config) peer.writeConfigDspPage(r); else peer.writeParamDspPage(r);
				break;
			}
			case 17:
			{
				DSPRoomEQ r = config ? peer.readConfigDspRoomEq(i) : peer.readParamDspRoomEq(i);
				if (toModel)
				{
					m.set(1701 + o, i, r.getFilterBank(), t);
					break;
				}
				r.setFilterBank((BiQuad[]) m.get(1701 + o, i));
				if (config) peer.writeConfigDspRoomEq(r, i); else peer.writeParamDspRoomEq(r, i);
				break;
			}
			case 1702:
			{
				if (toModel)
				{
					m.set(1702 + o, i, config ? peer.readConfigDspRoomEqName(i) : peer.readParamDspRoomEqName(i), t);
					break;
				}
				String name = (String) m.get(1702 + o, i);
				if (config) peer.writeConfigDspRoomEqName(name, i); else peer.writeParamDspRoomEqName(name, i);
				break;
			}
			case 18:
			{
				DSPEQTrim r = config ? peer.readConfigDspPostEqTrim(i) : peer.readParamDspPostEqTrim(i);
				if (toModel)
				{
					m.set(1801 + o, i, r.getLFGain(), t);
					m.set(1802 + o, i, r.getMFGain(), t);
					m.set(1803 + o, i, r.getHFGain(), t);
					break;
				}
				r.setLFGain(m.getByte(1801 + o, i));
				r.setMFGain(m.getByte(1802 + o, i));
				r.setHFGain(m.getByte(1803 + o, i));
				if (config) peer.writeConfigDspPostEqTrim(r, i); else peer.writeParamDspPostEqTrim(r, i);
				break;
			}
			case 19:
			{
				DSPGain r = config ? peer.readConfigDspPostGain(i) : peer.readParamDspPostGain(i);
				if (toModel)
				{
					m.set(1901 + o, i, r.getGain(), t);
					m.set(1902 + o, i, r.getMinGain(), t);
					m.set(1903 + o, i, r.getMaxGain(), t);
					m.set(1904 + o, i, r.getFadeRate(), t);
					m.set(1905 + o, i, r.isMute(), t);
					break;
				}
				r.setGain(m.getByte(1901 + o, i));
				r.setMinGain(m.getByte(1902 + o, i));
				r.setMaxGain(m.getByte(1903 + o, i));
				r.setFadeRate(m.getInt(1904 + o, i));
				r.setMute(m.getBoolean(1905 + o, i));
				if (config) peer.writeConfigDspPostGain(r, i); else peer.writeParamDspPostGain(r, i);
				break;
			}
			case 20:
			{
				DSPDynamicEQ r = config ? peer.readConfigDspDEq(i) : peer.readParamDspDEq(i);
				if (toModel)
				{
					m.set(2001 + o, i, r.getGain(), t);
					m.set(2002 + o, i, r.getOffset(), t);
					m.set(2003 + o, i, r.isAutomatic(), t);
					m.set(2004 + o, i, r.isEnable(), t);
					break;
				}
				r.setGain(m.getByte(2001 + o, i));
				r.setOffset(m.getByte(2002 + o, i));
				r.setAutomatic(m.getBoolean(2003 + o, i));
				r.setEnable(m.getBoolean(2004 + o, i));
				if (config) peer.writeConfigDspDEq(r, i); else peer.writeParamDspDEq(r, i);
				break;
			}
			case 21:
			{
				DSPCompressor r = config ? peer.readConfigDspComp(i) : peer.readParamDspComp(i);
				if (toModel)
				{
					m.set(2101 + o, i, r.isEnable(), t);
					m.set(2102 + o, i, r.getThreshold(), t);
					m.set(2103 + o, i, r.getAttack(), t);
					m.set(2104 + o, i, r.getRelease(), t);
					m.set(2105 + o, i, r.getRatio(), t);
					break;
				}
				r.setEnable(m.getBoolean(2101 + o, i));
				r.setThreshold(m.getByte(2102 + o, i));
				r.setAttack(m.getDouble(2103 + o, i));
				r.setRelease(m.getDouble(2104 + o, i));
				r.setRatio(m.getDouble(2105 + o, i));
				if (config) peer.writeConfigDspComp(r, i); else peer.writeParamDspComp(r, i);
				break;
			}
			case 30:
			{
				// amplifier status is measured only
				if (toModel && !config)
				{
					Amplifier r = peer.readAmplifierStatus(i);
					m.set(3001, i, r.getRailPlusVoltage(), t);
					m.set(3002, i, r.getRailMinusVoltage(), t);
					m.set(3003, i, r.getTemperature(), t);
					m.set(3004, i, r.getOutVoltage1(), t);
					m.set(3005, i, r.getOutCurrent1(), t);
					m.set(3006, i, r.getOutVoltage2(), t);
					m.set(3007, i, r.getOutCurrent2(), t);
					m.set(3008, i, r.getInVoltage1(), t);
					m.set(3009, i, r.getInVoltage2(), t);
					m.set(3010, i, r.getInStatus(), t);
					m.set(3011, i, r.getOutStatus(), t);
				}
				break;
			}
			case 31:
			{
				if (toModel)
				{
					m.set(3101 + o, i, config ? peer.readConfigAmplifier(i) : peer.readParamAmplifier(i), t);
					break;
				}
				boolean on = m.getBoolean(3101 + o, i);
				if (config) peer.writeConfigAmplifier(on, i); else peer.writeParamAmplifier(on, i);
				break;
			}
			case 32:
			{
				if (toModel)
				{
					m.set(3201 + o, i, config ? peer.readConfigCodec(i) : peer.readParamCodec(i), t);
					break;
				}
				byte codec = m.getByte(3201 + o, i);
				if (config) peer.writeConfigCodec(codec, i); else peer.writeParamCodec(codec, i);
				break;
			}
			case 41:
			{
				// mic inputs are device channels 2 and 3
				AnalogMic r = config ? peer.readConfigAnalogMic(i + 2) : peer.readParamAnalogMic(i + 2);
				if (toModel)
				{
					m.set(4103 + o, i, r.isPhantom(), t);
					break;
				}
				r.setPhantom(m.getBoolean(4103 + o, i));
				if (config) peer.writeConfigAnalogMic(r, i + 2); else peer.writeParamAnalogMic(r, i + 2);
				break;
			}
			case 42:
			{
				AnalogAux r = config ? peer.readConfigAnalogAux() : peer.readParamAnalogAux();
				if (toModel)
				{
					m.set(4201 + o, i, r.getMusicOnHold(), t);
					m.set(4202 + o, i, r.isOverride(), t);
					m.set(4203 + o, i, r.isPushToTalk(), t);
					break;
				}
				r.setMusicOnHold(m.getInt(4201 + o, i));
				r.setOverride(m.getBoolean(4202 + o, i));
				r.setPushToTalk(m.getBoolean(4203 + o, i));
				if (config) peer.writeConfigAnalogAux(r); else peer.writeParamAnalogAux(r);
				break;
			}
			case 43:
			{
				AuxPageMode r = config ? peer.readConfigAuxPageMode() : peer.readParamAuxPageMode();
				if (toModel)
				{
					m.set(4301 + o, i, r.isAuxPushToTalk(), t);
					m.set(4302 + o, i, r.getAuxPageMode(), t);
					break;
				}
				r.setAuxPushToTalk(m.getBoolean(4301 + o, i));
				r.setAuxPageMode(m.getInt(4302 + o, i));
				if (config) peer.writeConfigAuxPageMode(r); else peer.writeParamAuxPageMode(r);
				break;
			}
			case 44:
			{
				AuxPageZone r = config ? peer.readConfigAuxPageZone(i) : peer.readParamAuxPageZone(i);
				if (toModel)
				{
					m.set(4401 + o, i, r.getPageGain(), t);
					m.set(4402 + o, i, r.isPageZone(), t);
					break;
				}
				r.setPageGain(m.getByte(4401 + o, i));
				r.setPageZone(m.getBoolean(4402 + o, i));
				if (config) peer.writeConfigAuxPageZone(r, i); else peer.writeParamAuxPageZone(r, i);
				break;
			}
			case 45:
			{
				AuxDSPGainLink r = config ? peer.readConfigAuxDSPLink(i) : peer.readParamAuxDSPLink(i);
				if (toModel)
				{
					m.set(4501 + o, i, r.getNextChannel(), t);
					m.set(4502 + o, i, r.getGainOffset(), t);
					break;
				}
				r.setNextChannel(m.getInt(4501 + o, i));
				r.setGainOffset(m.getByte(4502 + o, i));
				if (config) peer.writeConfigAuxDSPLink(r, i); else peer.writeParamAuxDSPLink(r, i);
				break;
			}
			case 46:
			{
				AuxAVGainLink r = config ? peer.readConfigAuxAVLink(i) : peer.readParamAuxAVLink(i);
				if (toModel)
				{
					m.set(4601 + o, i, r.getNextChannel(), t);
					m.set(4602 + o, i, r.getOffset(), t);
					m.set(4603 + o, i, r.getNormOffset(), t);
					break;
				}
				r.setNextChannel(m.getInt(4601 + o, i));
				r.setOffset(m.getDouble(4602 + o, i));
				r.setNormOffset(m.getDouble(4603 + o, i));
				if (config) peer.writeConfigAuxAVLink(r, i); else peer.writeParamAuxAVLink(r, i);
				break;
			}
			case 60:
			{
				if (toModel)
				{
					m.set(6001 + o, i, config ? peer.readConfigEventEnable() : peer.readParamEventEnable(), t);
					break;
				}
				int enable = m.getInt(6001 + o, i);
				if (config) peer.writeConfigEventEnable(enable); else peer.writeParamEventEnable(enable);
				break;
			}
			case 63:
			{
				// auto volume state is measured only
				if (toModel && !config)
				{
					AutoVolumeState r = peer.readAvState(i);
					m.set(6301, i, r.getLinSN(), t);
					m.set(6302, i, r.getLinSs(), t);
					m.set(6303, i, r.getLinGa(), t);
					m.set(6304, i, r.getLinPN(), t);
				}
				break;
			}
			case 64:
			{
				AutoVolumeSetup r = config ? peer.readConfigAvSetup(i) : peer.readParamAvSetup(i);
				if (toModel)
				{
					m.set(6401 + o, i, r.getAvStatus(), t);
					m.set(6402 + o, i, r.getMaCount(), t);
					m.set(6403 + o, i, r.getDbThresh(), t);
					m.set(6404 + o, i, r.getDbTrack(), t);
					m.set(6405 + o, i, r.getDbHeadroom(), t);
					m.set(6406 + o, i, r.getDbMinGain(), t);
					m.set(6407 + o, i, r.getDbMaxGain(), t);
					m.set(6408 + o, i, r.getDbSenseGain(), t);
					m.set(6409 + o, i, r.getLinThresh(), t);
					m.set(6410 + o, i, r.getLinCompress(), t);
					m.set(6411 + o, i, r.getLinTrack(), t);
					m.set(6412 + o, i, r.getLinMinGain(), t);
					m.set(6413 + o, i, r.getLinMaxGain(), t);
					m.set(6414 + o, i, r.getLinKcal(), t);
					m.set(6415 + o, i, r.getLinKMcal(), t);
					m.set(6416 + o, i, r.getLinKsource(), t);
					break;
				}
				r.setAvStatus(m.getInt(6401 + o, i));
				r.setMaCount(m.getInt(6402 + o, i));
				r.setDbThresh(m.getByte(6403 + o, i));
				r.setDbTrack(m.getByte(6404 + o, i));
				r.setDbHeadroom(m.getByte(6405 + o, i));
				r.setDbMinGain(m.getByte(6406 + o, i));
				r.setDbMaxGain(m.getByte(6407 + o, i));
				r.setDbSenseGain(m.getByte(6408 + o, i));
				r.setLinThresh(m.getDouble(6409 + o, i));
				r.setLinCompress(m.getDouble(6410 + o, i));
				r.setLinTrack(m.getDouble(6411 + o, i));
				r.setLinMinGain(m.getDouble(6412 + o, i));
				r.setLinMaxGain(m.getDouble(6413 + o, i));
				r.setLinKcal(m.getDouble(6414 + o, i));
				r.setLinKMcal(m.getDouble(6415 + o, i));
				r.setLinKsource(m.getDouble(6416 + o, i));
				if (config) peer.writeConfigAvSetup(r, i); else peer.writeParamAvSetup(r, i);
				break;
			}
			case 65:
			{
				AutoVolumeMode r = config ? peer.readConfigAvMode(i) : peer.readParamAvMode(i);
				if (toModel)
				{
					m.set(6501 + o, i, r.getMode(), t);
					m.set(6502 + o, i, r.getPhase(), t);
					break;
				}
				r.setMode(m.getInt(6501 + o, i));
				r.setPhase(m.getInt(6502 + o, i));
				if (config) peer.writeConfigAvMode(r, i); else peer.writeParamAvMode(r, i);
				break;
			}
			case 66:
			{
				if (toModel)
				{
					m.set(6601 + o, i, config ? peer.readConfigAvEnable(i) : peer.readParamAvEnable(i), t);
					break;
				}
				int enable = m.getInt(6601 + o, i);
				if (config) peer.writeConfigAvEnable(enable, i); else peer.writeParamAvEnable(enable, i);
				break;
			}
			case 20011:
			{
				// mic input i is device channel i + 2: analog gain plus the DSP pre gain trim
				AnalogMic mic = config ? peer.readConfigAnalogMic(i + 2) : peer.readParamAnalogMic(i + 2);
				DSPGain trim = config ? peer.readConfigDspPreGain(i + 2) : peer.readParamDspPreGain(i + 2);
				if (toModel)
				{
					m.set(config ? 20013 : 20011, i, ConversionFunctions.computeMicInputGain(mic.getGain(), trim.getGain()), t);
					break;
				}
				mic.setGain(config ? m.getAnalogMicInputConfigGain(i) : m.getAnalogMicInputStateGain(i));
				trim.setGain(config ? m.getPreGainConfigGain(i + 2) : m.getPreGainStateGain(i + 2));
				if (config) peer.writeConfigAnalogMic(mic, i + 2); else peer.writeParamAnalogMic(mic, i + 2);
				if (config) peer.writeConfigDspPreGain(trim, i + 2); else peer.writeParamDspPreGain(trim, i + 2);
				break;
			}
			case 20012:
			{
				AnalogLine line = config ? peer.readConfigAnalogLine(i) : peer.readParamAnalogLine(i);
				DSPGain trim = config ? peer.readConfigDspPreGain(i) : peer.readParamDspPreGain(i);
				if (toModel)
				{
					m.set(config ? 20014 : 20012, i, ConversionFunctions.computeLineInputGain(line.getGain(), trim.getGain()), t);
					break;
				}
				line.setGain(config ? m.getAnalogLineInputConfigGain(i) : m.getAnalogLineInputStateGain(i));
				trim.setGain(config ? m.getPreGainConfigGain(i) : m.getPreGainStateGain(i));
				if (config) peer.writeConfigAnalogLine(line, i); else peer.writeParamAnalogLine(line, i);
				if (config) peer.writeConfigDspPreGain(trim, i); else peer.writeParamDspPreGain(trim, i);
				break;
			}
			default:
				return false;
		}
		return true;
	}
}

package com.tellalin.pro.priscilla.proxy;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadImpl;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogInputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChain;
import com.tellalin.pro.audio.device.dspcontroller.AutoVolumeController;
import com.tellalin.pro.audio.device.dspcontroller.AutomaticGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DetectorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.FaderController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKernel;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.products.elvis.proxy.ConversionFunctions;
import com.tellalin.pro.products.elvis.proxy.DSPParametricEQ;

/**
 * Maps numeric proxy property codes and an index onto the controller blocks of a
 * BoseFS4PoweredProcessor's signal processing kernel. Each value type has a set/get pair with the
 * same shape: optional debug print, the state-counterpart filter, block lookup, then a switch on
 * the code. Unknown codes print a message; getters then return null, 0 or false, which look the
 * same as real values.
 */
public class ElvisProxyToDeviceUtilities
{
    private static boolean debugOutputChannelEnable = false;
	private static boolean debug_gain = false;
	private static boolean debug = false;
	private static boolean debug_router = false;
	private static boolean debug_fault = false;
	private static boolean debug_room_eq_string = false;
	/**
	 * This flag is never reassigned, so the state-counterpart filter below always runs in every
	 * setter and getter.
	 */
	private static boolean filterConfigIfStateCounterpart = true;
	

	public static void set(BoseFS4PoweredProcessor device, Object value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setObject. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		// Codes listed here return before the kernel is touched, so no device value changes. Each
		// setter and getter keeps its own list. A code added to one list is only filtered for that
		// value type and direction.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 5101:
				case 5201:
				case 5202:
				case 7001:
				case 7101:
				case 7201:
				case 7301:
				case 7401:
				case 7501:
				case 7601:
				case 7701:
				case 8008:
				case 11301:
				case 11405:
				case 11609:
				case 11701:
				case 11702:
				case 15502:
				case 15503:
				case 16201:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpare state object only");
					}
					return;
				}
				default:
				{
					break;
				}
			}
		}
		

		// The block is looked up before the switch, even for cases that never use it. The lookup
		// must not throw for such codes; an unmapped code just yields null.
		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);
		
		switch (proxyProperty)
		{
			case 1405:
			{
				BiQuad[] deviceBiquads = translateProxyBiquadsToDeviceBiquads(value, audioControl);
				
				AutomaticGainController agcBlock = (AutomaticGainController) (audioControl);
				// A null proxy value turns the AGC digital filter off and leaves the stored
				// biquads as they were. getObject then reports null for this property whatever
				// biquads are still held.
				if (deviceBiquads == null)
				{
					agcBlock.setHasDigitalFilter(false);
					break;
				}
				agcBlock.setBiQuads(deviceBiquads);
				agcBlock.setHasDigitalFilter(true);
				break;
			}
			case 1301:
			{				

				// Each band array needs at least four entries, and the device array is always 12
				// long: low band first, then mid, then high. Example: a low band {a, b, c, d}
				// becomes device entries 0 to 3 as {d, c, b, a}.
				DSPParametricEQ newValue = (DSPParametricEQ)value;
				
				double coefLF[] = newValue.getlfBand();
				double coefMF[] = newValue.getmfBand();
				double coefHF[] = newValue.gethfBand();				
				
				// each band is stored in reverse order on the device
				double deviceCoefficients[] =
				{
					coefLF[3], coefLF[2], coefLF[1], coefLF[0],
			         coefMF[3], coefMF[2], coefMF[1], coefMF[0],
			         coefHF[3], coefHF[2], coefHF[1], coefHF[0]

				};
				
				((TrimEQController) (audioControl)).setFilterCoefficients(deviceCoefficients);

				break;
			}
			case 1609:
			{
				// The value must be a boolean array, one entry per channel. Entry i is printed as
				// channel i + 1.
				boolean[] enables =  (boolean[]) value;
				
				if (debugOutputChannelEnable)
				{
					System.out.println("    ElvisProxyToDeviceUtilities.POST_PAGE_ROUTER, set to...\n");
					for (int i = 0; i < enables.length; i++)
					{
						System.out.println("      ch (" + (i + 1) + "): " + enables[i]);
					}
					System.out.println("    ----------------------------\n\n");
				}

				PagingController pageBlock = (PagingController) (audioControl);
				pageBlock.setPagingRouter(enables);
				break;
			}
			case 1701:
			{
				BiQuad[] deviceBiquads = translateProxyBiquadsToDeviceBiquads(value, audioControl);
				((RoomEQController) (audioControl)).setBiQuads(deviceBiquads);
				break;
			}
			case 1702:
			{
				LoudspeakerFactory factory = LoudspeakerFactory.theInstance();

				ModelKey eqKey = null;

				try
				{
					// An unknown short name falls back to the flat EQ, so an invalid name still
					// leaves a defined EQ in place.
					eqKey = factory.getEQKeyFromShortName((String) value);
				}
				catch (IllegalArgumentException iae)
				{
					if (debug_room_eq_string)
					{
						System.out.println("    ElvisProxyToDeviceUtilities.POST_ROOM_EQ_NAME = " + (String) value + " is ILLEGAL!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					}
					eqKey = factory.getFlatEQKey();
				}
				// The speaker family index and the EQ string both come from the same key, so the
				// output channel and the room EQ block stay consistent with each other.
				int eqIndex = factory.getEQIndexFromModelKey(eqKey);
				String eqModelID = eqKey.getModelID();

				// This writes to the device's output channel object directly, apart from the room
				// EQ block.
				device.getOutputChannel(proxyIndex).setSpeakerFamily(eqIndex);
				((RoomEQController) (audioControl)).setEQString(eqModelID);
				break;
			}
			case 6304:
			{
				double[] newValue = (double[]) value;
				((AutoVolumeController) (audioControl)).setLinearPredictedNoise(newValue);
				break;
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set object property : " + proxyProperty + " not yet implemented");
				break;
			}
		}
	}

	/**
	 * Returns null for filtered codes, for unknown codes, and for an AGC whose digital filter is
	 * off. Callers cannot tell these cases apart.
	 */
	public static Object getObject(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: getObject. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 5101:
				case 5201:
				case 7001:
				case 7101:
				case 7201:
				case 7301:
				case 7401:
				case 7501:
				case 7601:
				case 7701:
				case 8008:
				case 11301:
				case 11405:
				case 11609:
				case 11701:
				case 11702:
				case 15502:
				case 15503:
				case 16201:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpare state object only");
					}
					return null;
				}
				default:
				{
					break;
				}
			}
		}

		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			
			case 1405:
			{
				// Returns null while the digital filter is off, matching a null write in set.
				if (!((AutomaticGainController) audioControl).getHasDigitalFilter())
				{
					return null;
				}
				BiQuad[] deviceBiquads = ((AutomaticGainController) (audioControl)).getBiQuads();
				com.tellalin.pro.products.elvis.proxy.BiQuad[] newValue = translateDeviceBiquadsToProxyBiquads(deviceBiquads);
				return newValue;
			}
			case 1301:
			{
				double[] dc =  ((TrimEQController) (audioControl)).getFilterCoefficients();
				// This undoes the per-band reversal done in set, so the device array must hold at
				// least 12 coefficients. Example: device entries 4 to 7 {w, x, y, z} become the
				// mid band {z, y, x, w}.
				DSPParametricEQ newValue = new DSPParametricEQ(new double[] {dc[3], dc[2], dc[1], dc[0]},
                                 													new double[] {dc[7], dc[6], dc[5], dc[4]},
                                 													new double[] {dc[11], dc[10], dc[9], dc[8]} );
				return newValue;
			}
			case 1609:
			{
				PagingController pageBlock = ((PagingController) (audioControl));
				return pageBlock.getPagingRouter();
			}
			case 1701:
			{
				BiQuad[] deviceBiquads = ((RoomEQController) (audioControl)).getBiQuads();
				com.tellalin.pro.products.elvis.proxy.BiQuad[] newValue = translateDeviceBiquadsToProxyBiquads(deviceBiquads);
				return newValue;
			}
			case 1702:
			{
				LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
				String newValue;
				try
				{
					// A stored EQ name the factory cannot resolve is reported as an empty string
					// rather than an exception.
					String eqName = ((RoomEQController) (audioControl)).getEQString();
					ModelKey eqKey = factory.getFamilyEQKeyFromName(eqName);
					newValue = factory.getShortFilterName(eqKey);
					
				}
				catch (IllegalArgumentException iae)
				{
					newValue = "";
				}
				return newValue;
			}
			case 6304:
			{
				double[] newValue = ((AutoVolumeController) (audioControl)).getLinearPredictedNoise();
				return newValue;
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get object property : " + proxyProperty + " not yet implemented");
				return null;
			}
		}
	}

	/**
	 * Timing, ratio, auto-volume and amplifier analog values are passed through unchanged as
	 * doubles.
	 */
	public static void set(BoseFS4PoweredProcessor device, double value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setDouble. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 11403:
				case 11404:
				case 11606:
				case 11607:
				case 11608:
				case 12103:
				case 12104:
				case 12105:
				case 16409:
				case 16410:
				case 16411:
				case 16412:
				case 16413:
				case 16414:
				case 16415:
				case 16416:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return;
				}
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1403:
			{
				((AutomaticGainController) (audioControl)).setAttack(value);
				break;
			}
			case 1404:
			{
				((AutomaticGainController) (audioControl)).setRelease(value);
				break;
			}
			case 1606:
			{
				((PagingController) (audioControl)).setAttack(value);
				break;
			}

			case 1607:
			{
				((PagingController) (audioControl)).setRelease(value);
				break;
			}

			case 1608:
			{
				((PagingController) (audioControl)).setHold(value);
				break;
			}
			case 2103:
			{
				((CompressorController) (audioControl)).setAttack(value);
				break;
			}
			case 2104:
			{
				((CompressorController) (audioControl)).setRelease(value);
				break;
			}
			case 2105:
			{
				((CompressorController) (audioControl)).setCompressionRatio(value);
				break;
			}
			// 3005 addresses the first channel of a pair and 3007 the second. The same pairing
			// holds for 3008/3009 and for the 20001 to 20010 codes.
			case 3005:
			case 3007:
			{
				((AmplifierChannelState) audioControl).setOutCurrent(value);
				break;
			}
			
			case 3008:
			case 3009:
			{
				((AmplifierChannelState) audioControl).setInVoltage(value);
				break;
			}
			case 6301:
			{
				((AutoVolumeController) (audioControl)).setLinearSignalAndNoise(value);
				break;
			}
			case 6302:
			{
				((AutoVolumeController) (audioControl)).setLinearSignal(value);
				break;
			}
			case 6303:
			{
				((AutoVolumeController) (audioControl)).setLinearGain(value);
				break;
			}
			case 6409:
			{
				((AutoVolumeController) (audioControl)).setLinearThreshold(value);
				break;
			}
			case 6410:
			{
				((AutoVolumeController) (audioControl)).setLinearCompression(value);
				break;
			}
			case 6411:
			{
				((AutoVolumeController) (audioControl)).setLinearTrack(value);
				break;
			}
			case 6412:
			{
				((AutoVolumeController) (audioControl)).setLinearMinGain(value);
				break;
			}
			case 6413:
			{
				((AutoVolumeController) (audioControl)).setLinearMaxGain(value);
				break;
			}
			case 6414:
			{
				((AutoVolumeController) (audioControl)).setLinearRoomCalibration(value);
				break;
			}
			case 6415:
			{
				((AutoVolumeController) (audioControl)).setLinearRoomCalibrationDerivative(value);
				break;
			}
			case 6416:
			{
				((AutoVolumeController) (audioControl)).setLinearSourceCalibration(value);
				break;
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set double property : " + proxyProperty + " not yet implemented");
				break;
			}
		}
	}

	/**
	 * Filtered and unknown codes return 0, which a caller cannot tell from a real zero.
	 */
	public static double getDouble(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: getDouble. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 11403:
				case 11404:
				case 11606:
				case 11607:
				case 11608:
				case 12103:
				case 12104:
				case 12105:
				case 16409:
				case 16410:
				case 16411:
				case 16412:
				case 16413:
				case 16414:
				case 16415:
				case 16416:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return 0;
				}
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1403:
			{
				return ((AutomaticGainController) (audioControl)).getAttack();
			}
			case 1404:
			{
				return ((AutomaticGainController) (audioControl)).getRelease();
			}
			case 1606:
			{
				return ((PagingController) (audioControl)).getAttack();
			}
			case 1607:
			{
				return ((PagingController) (audioControl)).getRelease();
			}
			case 1608:
			{
				return ((PagingController) (audioControl)).getHold();
			}
			case 2103:
			{
				return ((CompressorController) (audioControl)).getAttack();
			}
			case 2104:
			{
				return ((CompressorController) (audioControl)).getRelease();
			}
			case 2105:
			{
				return ((CompressorController) (audioControl)).getCompressionRatio();
			}
			case 3005:
			case 3007:
			{
				return ((AmplifierChannelState) audioControl).getOutCurrent();
			}
			case 3008:
			case 3009:
			{
				return ((AmplifierChannelState) audioControl).getInVoltage();
			}
			case 6301:
			{
				return ((AutoVolumeController) (audioControl)).getLinearSignalAndNoise();
			}
			case 6302:
			{
				return ((AutoVolumeController) (audioControl)).getLinearSignal();
			}
			case 6303:
			{
				return ((AutoVolumeController) (audioControl)).getLinearGain();
			}
			case 6409:
			{
				return ((AutoVolumeController) (audioControl)).getLinearThreshold();
			}
			case 6410:
			{
				return ((AutoVolumeController) (audioControl)).getLinearCompression();
			}
			case 6411:
			{
				return ((AutoVolumeController) (audioControl)).getLinearTrack();
			}
			case 6412:
			{
				return ((AutoVolumeController) (audioControl)).getLinearMinGain();
			}
			case 6413:
			{
				return ((AutoVolumeController) (audioControl)).getLinearMaxGain();
			}
			case 6414:
			{
				return ((AutoVolumeController) (audioControl)).getLinearRoomCalibration();
			}
			case 6415:
			{
				return ((AutoVolumeController) (audioControl)).getLinearRoomCalibrationDerivative();
			}
			case 6416:
			{
				return ((AutoVolumeController) (audioControl)).getLinearSourceCalibration();
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get double property : " + proxyProperty + " not yet implemented");
				return 0.0;
			}
		}
	}

	/**
	 * Codes 1005 and 1905 both set a fader mute. 1005 goes to the input chain and 1905 to the
	 * output chain, both at proxyIndex.
	 */
	public static void set(BoseFS4PoweredProcessor device, boolean value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setBoolean. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case 6001:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return;
				}
				
				//state counterpart exists
				case 11005:
				case 11101:
				case 11401:
				case 11601:
				case 11602:
				case 11905:
				case 12003:
				case 12004:
				case 12101:
				case 12201:
				case 13101:
				case 14103:
				case 14301:
				case 14402:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return;
				}
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1005:
			{
				((FaderController) (audioControl)).setMute(value);
				break;
			}
			case 1101:
			{
				((DetectorController) (audioControl)).setSignalPresent(value);
				break;
			}
			case 1401:
			{
				((AutomaticGainController) (audioControl)).setEnable(value);
				break;
			}
			case 1601:
			{
				((PagingController) (audioControl)).setPushToTalkEnable(value);
				break;
			}
			case 1602:
			{
				((PagingController) (audioControl)).setPushToTalkTrigger(value);
				break;
			}
			case 1905:
			{
				((FaderController) (audioControl)).setMute(value);
				break;
			}
			case 2003:
			{
				((DynamicEQController) (audioControl)).setAutoOperatingMode(value);
				break;
			}
			case 2004:
			{
				((DynamicEQController) (audioControl)).setEnable(value);
				break;
			}
			case 2101:
			{
				((CompressorController) (audioControl)).setEnable(value);
				break;
			}
			case 2201:
			{
				((LimiterController) (audioControl)).setCurrentlyLimiting(value);
				break;
			}
			// Both blocks must come from getAudioBlocks; the single-block lookup returns null for
			// this code.
			case 3101:
			{
				// applied to both channels of the amplifier pair
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setPowerOnState(value);
				((AmplifierChannelState) blocks[1]).setPowerOnState(value);
				break;
			}
			
			case 4103:
			{
				((AnalogInputGainController) (audioControl)).setPhantom(value);
				break;
			}
			
			case 4202:
			{
				((AnalogInputGainController) (audioControl)).setOverrideEnable(value);
				break;
			}
			
			case 4203:
			{
				((PagingController) (audioControl)).setPushToTalkState(value);
				break;
			}
			case 4301:
			{
				// This is a device-level setting, so no kernel block is used.
				device.setAuxPushToTalkEnabled(value);
				break;
			}
			case 4402:
			{
				((AuxPageZoneController) (audioControl)).setPageToZoneEnable(value);
				break;
			}
			case 20003:
			case 20004:
			{
				((AmplifierChannelState) audioControl).setSignalPresent(value);
				break;
			}
			case 20005:
			case 20006:
			{
				((AmplifierChannelState) audioControl).setIsClipping(value);
				break;
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set boolean property : " + proxyProperty + " not yet implemented");
				break;
			}
		}
	}
	
	/**
	 * Filtered and unknown codes return false, which looks the same as a real false.
	 */
	public static boolean getBoolean(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: getBoolean. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case 6001:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return false;
				}
				case 11005:
				case 11101:
				case 11401:
				case 11601:
				case 11602:
				case 11905:
				case 12003:
				case 12004:
				case 12101:
				case 12201:
				case 13101:
				case 14301:
				case 14402:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return false;
				}

				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1005:
			{
				return ((FaderController) (audioControl)).getMute();
			}
			case 1101:
			{
				return ((DetectorController) (audioControl)).getSignalPresent();
			}
			case 1401:
			{
				return ((AutomaticGainController) (audioControl)).getEnable();
			}
			case 1601:
			{
				return ((PagingController) (audioControl)).getPushToTalkEnable();
			}
			case 1602:
			{
				return ((PagingController) (audioControl)).getPushToTalkTrigger();
			}
			case 1905:
			{
				return ((FaderController) (audioControl)).getMute();
			}
			case 2003:
			{
				return ((DynamicEQController) (audioControl)).getAutoOperatingMode();
			}
			case 2004:
			{
				return ((DynamicEQController) (audioControl)).getEnable();
			}
			case 2101:
			{
				return ((CompressorController) (audioControl)).getEnable();
			}
			case 2201:
			{
				return ((LimiterController) (audioControl)).getCurrentlyLimiting();
			}
			case 3101:
			{
				// both channels share the same power state, so the first one is read
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return ((AmplifierChannelState)(blocks[0])).getPowerOnState();
			}
			case 4103:
			{
				return((AnalogInputGainController)(audioControl)).getPhantom();
			}
			case 4202:
			{
				return((AnalogInputGainController)(audioControl)).getOverrideEnable();
			}
			case 4203:
			{
				return((PagingController)(audioControl)).getPushToTalkState();
			}
			case 4301:
			{
				return device.getAuxPushToTalkEnabled();
			}
			case 4402:
			{
				return((AuxPageZoneController)(audioControl)).getPageToZoneEnable();
			}
			case 20003:
			case 20004:
			{
				return((AmplifierChannelState)(audioControl)).getSignalPresent();
			}
			case 20005:
			case 20006:
			{
				return((AmplifierChannelState)(audioControl)).getIsClipping();
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get boolean property : " + proxyProperty + " not yet implemented");
				return false;
			}
		}
	}

	/**
	 * Filtered codes and the codes that only print a message leave the device unchanged.
	 */
	public static void set(BoseFS4PoweredProcessor device, int value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setInt. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case 6001:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return;
				}
				case 11004:
				case 11501:
				case 11603:
				case 11904:
				case 14201:
				case 14302:
				case 15501:
				case 16001:
				case 16101:
				case 16401:
				case 16402:
				case 16501:
				case 16502:
				case 16601:
				case 20013:
				case 20014:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return;
				}
				
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1004:
			{
				((FaderController) (audioControl)).setFadeRate(value);
				break;
			}
			case 1501:
			{
				if (debug_router)
				{
					System.out.println("EPTDU.set .. call setActiveInput to (" + value + ")");
				}
				((RouterController) (audioControl)).setActiveInput(value);
				break;
			}
			case 1603:
			{
				((PagingController) (audioControl)).setPagingInputChannel(value);
				break;
			}
			case 1904:
			{
				((FaderController) (audioControl)).setFadeRate(value);
				break;
			}
			case 3001:
			{
				// Rail voltages, temperature and status are pair-wide values. Every write goes to
				// both channel blocks, so reading only the first one in getInt is enough.
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setRailPlusVoltage(value);
				((AmplifierChannelState) blocks[1]).setRailPlusVoltage(value);
				break;
			}
			case 3002:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setRailMinusVoltage(value);
				((AmplifierChannelState) blocks[1]).setRailMinusVoltage(value);
				break;
			}
			case 3003:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setTemperature(value);
				((AmplifierChannelState) blocks[1]).setTemperature(value);
				break;
			}
			case 3004:
			case 3006:
			{
				((AmplifierChannelState) audioControl).setOutVoltage(value);
				break;
			}
			
			
			// Both channels get the status first and then the same derived fault flag, so the pair
			// never disagrees.
			case 3010:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setInStatus(value);
				((AmplifierChannelState) blocks[1]).setInStatus(value);
				
				// Prints the fault that the following lines will store, computed with the same
				// function.
				if (debug_fault)
				{
					System.out.println("EPTDU.AMPLI_INSTATUS for proxyIndex (" + proxyIndex + ") value = "  + value + ", fault = " + ConversionFunctions.isAmplifierInputFault(value));
				}
				
				// the amplifier fault is derived from the input status
				boolean ampFault = ConversionFunctions.isAmplifierInputFault(value);
				((AmplifierChannelState) blocks[0]).setAmplifierFault(ampFault);
				((AmplifierChannelState) blocks[1]).setAmplifierFault(ampFault);
				
				
				break;
			}
			
			
			case 3011:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setOutStatus(value);
				((AmplifierChannelState) blocks[1]).setOutStatus(value);
				break;
			}
			case 4201:
			{
				if (debug_router)
				{
					System.out.println("EPTDU.MOH set .. call setActiveInput to (" + value + ")");
				}
				((RouterController) (audioControl)).setActiveInput(value);
				break;
			}
			case 4302:
			{
				
				// A device-level setting, read back through getPageMode.
				device.setPageMode(value);

				break;
			}
			case 5001:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 6401:
			{
				((AutoVolumeController) (audioControl)).setStatus(value);
				break;
			}
			case 6402:
			{
				((AutoVolumeController) (audioControl)).setMovingAverageCount(value);
				break;
			}
			case 6501:
			{
				((AutoVolumeController) (audioControl)).setMode(value);
				break;
			}
			case 6502:
			{
				((AutoVolumeController) (audioControl)).setPhase(value);
				break;
			}
			case 6601:
			{
				((AutoVolumeController) (audioControl)).setEnable(value);
				break;
			}
			
			case 8001:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8002:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8003:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8004:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8005:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8006:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 8007:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 15501:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case 16101:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			
			
			case 20001:
			case 20002:
			{
				((AmplifierChannelState) (audioControl)).setSignalLevel(value);
				break;
			}
			
			case 20007:
			case 20008:
			{
				((AmplifierChannelState) (audioControl)).setPower(value);
				break;
			}
			case 20009:
			case 20010:
			{
				((AmplifierChannelState) (audioControl)).setLoad(value);
				break;
			}
			case 20011:
			{
				// Abstract gain slots are offset from proxyIndex: this code uses proxyIndex + 2
				// and 20012 uses proxyIndex itself. Example: proxyIndex 0 writes slot 2 here and
				// slot 0 for 20012.
				device.setAbstractGain(proxyIndex+2, value);

				break;
			}
			case 20012:
			{
				device.setAbstractGain(proxyIndex, value);

				break;
			}
			// Writes to these codes have no effect. getInt reads them from the device's load and
			// power for proxyIndex.
			case 20050:
			case 20051:
			{
				break;
			}
			
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
		}
	}

	/**
	 * Filtered and unknown codes return 0, indistinguishable from a real zero.
	 */
	public static int getInt(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: getInt. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case 6001:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return 0;
				}
				case 11004:
				case 11501:
				case 11603:
				case 11904:
				case 14201:
				case 14302:
				case 15501:
				case 16001:
				case 16101:
				case 16401:
				case 16402:
				case 16501:
				case 16502:
				case 16601:
				case 20013:
				case 20014:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return 0;
				}
				
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1004:
			{
				// The cast drops any fractional part toward zero. Example: 2.9 is returned as 2.
				// The same applies to every (int) cast in this method.
				return (int) ((FaderController) (audioControl)).getFadeRate();
			}
			case 1501:
			{
				return ((RouterController) (audioControl)).getActiveInput();
			}
			case 1603:
			{
				return ((PagingController) (audioControl)).getPagingInputChannel();
			}
			case 1904:
			{
				return (int) ((FaderController) (audioControl)).getFadeRate();
			}
			case 3001:
			{
				/*Note: Let's assume that the UChannel voltages are
				 the same as the BChannel voltages */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState)(blocks[0])).getRailPlusVoltage();
			}
			case 3002:
			{
				/*Note: Let's assume that the U Channel voltages are the same as the
				 B Channel voltages.
				 */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState) (blocks[0])).getRailMinusVoltage();
			}
			case 3003:
			{
				/*Note:  Let's assume that U Channel temperature is the same as
				 B Channel temperature
				 */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState) blocks[0]).getTemperature();
			}
			case 3004:
			case 3006:
			{
				return (int) ((AmplifierChannelState) audioControl).getOutVoltage();
			}
			case 3010:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return ((AmplifierChannelState) (blocks[0])).getInStatus();
			}
			case 3011:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (((AmplifierChannelState) (blocks[0])).getOutStatus());
			}
			case 4201:
			{
				return ((RouterController) (audioControl)).getActiveInput();
			}
			case 4302:
			{
				return device.getPageMode();
			}
			case 5001:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 6401:
			{
				return ((AutoVolumeController) (audioControl)).getStatus();
			}
			case 6402:
			{
				return ((AutoVolumeController) (audioControl)).getMovingAverageCount();
			}
			case 6501:
			{
				return ((AutoVolumeController) (audioControl)).getMode();
			}
			case 6502:
			{
				return ((AutoVolumeController) (audioControl)).getPhase();
			}
			case 6601:
			{
				return ((AutoVolumeController) (audioControl)).getEnable();
			}
			case 8001:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8002:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8003:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8004:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8005:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8006:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 8007:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 15501:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case 16101:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			
			case 20001:
			case 20002:
			{
				return (int) ((AmplifierChannelState) audioControl).getSignalLevel();
			}
			case 20007:
			case 20008:
			{
				return (int) ((AmplifierChannelState) audioControl).getPower();
			}
			case 20009:
			case 20010:
			{
				return (int) ((AmplifierChannelState) audioControl).getLoad();
			}
			case 20011:
			{
				// Uses the same +2 slot offset as the matching case in the int setter, so a value
				// written there reads back here.
				return (int) device.getAbstractGain(proxyIndex+2);
			}
			case 20012:
			{
				return (int) device.getAbstractGain(proxyIndex);
			}
			case 20050:
			{
				return (int) device.getLoad(proxyIndex);
			}
			case 20051:
			{
				return (int) device.getPower(proxyIndex);
			}
			
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
		}
	}

	/**
	 * Codes 1002/1902 and 1003/1903 set the same fader limits, on the input and output chain
	 * respectively. 1201 to 1203 and 1801 to 1803 do the same for trim EQ gains.
	 */
	public static void set(BoseFS4PoweredProcessor device, byte value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setByte. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 11002:
				case 11003:
				case 11102:
				case 11103:
				case 11104:
				case 11105:
				case 11106:
				case 11201:
				case 11202:
				case 11203:
				case 11402:
				case 11604:
				case 11605:
				case 11801:
				case 11802:
				case 11803:
				case 11901:
				case 11902:
				case 11903:
				case 12001:
				case 12002:
				case 12102:
				case 12202:
				case 13201:
				case 14401:
				case 16403:
				case 16404:
				case 16405:
				case 16406:
				case 16407:
				case 16408:
				{	
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return;
				}
				default:
				{
					break;
				}
			
			}
		}

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1002:
			{
				((FaderController) (audioControl)).setMinGain(value);
				break;
			}
			case 1003:
			{
				((FaderController) (audioControl)).setMaxGain(value);
				break;
			}
			case 1102:
			{
				((DetectorController) (audioControl)).setSignalLevel(value);
				break;
			}
			case 1103:
			{
				((DetectorController) (audioControl)).setPeakLevel(value);
				break;
			}
			case 1104:
			{
				((AutomaticGainController) (audioControl)).setLevel(value);
				break;
			}
			case 1105:
			{
				((CompressorController) (audioControl)).setLevel(value);
				break;
			}
			case 1106:
			{
				((DetectorController) (audioControl)).setThreshold(value);
				break;
			}
			case 1201:
			{
				((TrimEQController) (audioControl)).setLowGain(value);
				break;
			}
			case 1202:
			{
				((TrimEQController) (audioControl)).setMidGain(value);
				break;
			}
			case 1203:
			{
				((TrimEQController) (audioControl)).setHighGain(value);
				break;
			}
			case 1402:
			{
				((AutomaticGainController) (audioControl)).setSetPoint(value);
				break;
			}
			case 1604:
			{
				((PagingController) (audioControl)).setPagingOverMusicLevel(value);
				break;
			}
			case 1605:
			{
				((PagingController) (audioControl)).setDuckingDepth(value);
				break;
			}
			case 1801:
			{
				((TrimEQController) (audioControl)).setLowGain(value);
				break;
			}
			case 1802:
			{
				((TrimEQController) (audioControl)).setMidGain(value);
				break;
			}
			case 1803:
			{
				((TrimEQController) (audioControl)).setHighGain(value);
				break;
			}
			case 1901:
			{
				((FaderController) (audioControl)).setGain(value);
				break;
			}
			case 1902:
			{
				((FaderController) (audioControl)).setMinGain(value);
				break;
			}
			case 1903:
			{
				((FaderController) (audioControl)).setMaxGain(value);
				break;
			}
			case 2001:
			{
				((DynamicEQController) (audioControl)).setGain(value);
				break;
			}
			case 2002:
			{
				((DynamicEQController) (audioControl)).setOffset(value);
				break;
			}
			case 2102:
			{
				((CompressorController) (audioControl)).setThreshold(value);
				break;
			}
			case 2202:
			{
				((LimiterController) (audioControl)).setSetPoint(value);
				break;
			}
			case 3201:
			{
				((AnalogOutputGainController) (audioControl)).setGain(value);
				break;
			}
			case 4401:
			{
				((AuxPageZoneController) (audioControl)).setPageGain(value);
				break;
			}
			case 6403:
			{
				((AutoVolumeController) (audioControl)).setDbThreshold(value);
				break;
			}
			case 6404:
			{
				((AutoVolumeController) (audioControl)).setDbTrackingLevel(value);
				break;
			}
			case 6405:
			{
				((AutoVolumeController) (audioControl)).setDbSenseMicHeadroom(value);
				break;
			}
			case 6406:
			{
				((AutoVolumeController) (audioControl)).setDbMinGain(value);
				break;
			}
			case 6407:
			{
				((AutoVolumeController) (audioControl)).setDbMaxGain(value);
				break;
			}
			case 6408:
			{
				((AutoVolumeController) (audioControl)).setDbSenseMicPreampGain(value);
				break;
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set byte property : " + proxyProperty + " not yet implemented");
				break;
			}
		}
	}

	/**
	 * Each value is narrowed to a byte. Anything outside -128..127 wraps around, and any fraction
	 * is dropped toward zero. Example: 200 becomes -56, and -3.7 becomes -3.
	 */
	public static byte getByte(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setByte. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case 11002:
				case 11003:
				case 11102:
				case 11103:
				case 11104:
				case 11105:
				case 11106:
				case 11201:
				case 11202:
				case 11203:
				case 11402:
				case 11604:
				case 11605:
				case 11801:
				case 11802:
				case 11803:
				case 11901:
				case 11902:
				case 11903:
				case 12001:
				case 12002:
				case 12102:
				case 12202:
				case 13201:
				case 16403:
				case 16404:
				case 16405:
				case 16406:
				case 16407:
				case 16408:
	
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has counterpart state object only");
					}
					return 0;
				}
	
				default:
				{
					break;
				}
			}
		}
		

		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);

		switch (proxyProperty)
		{
			case 1002:
			{
				// The narrowing cast means a value written as a byte reads back unchanged only if
				// the block kept it within byte range.
				return (byte) ((FaderController) (audioControl)).getMinGain();
			}
			case 1003:
			{
				return (byte) ((FaderController) (audioControl)).getMaxGain();
			}
			case 1102:
			{
				return (byte) ((DetectorController) (audioControl)).getSignalLevel();
			}
			case 1103:
			{
				return (byte) ((DetectorController) (audioControl)).getPeakLevel();
			}
			case 1104:
			{
				return (byte) ((AutomaticGainController) (audioControl)).getLevel();
			}
			case 1105:
			{
				return (byte) ((CompressorController) (audioControl)).getLevel();
			}
			case 1106:
			{
				return (byte) ((DetectorController) (audioControl)).getThreshold();
			}
			case 1201:
			{
				return (byte) ((TrimEQController) (audioControl)).getLowGain();
			}
			case 1202:
			{
				return (byte) ((TrimEQController) (audioControl)).getMidGain();
			}
			case 1203:
			{
				return (byte) ((TrimEQController) (audioControl)).getHighGain();
			}
			case 1402:
			{
				return (byte) ((AutomaticGainController) (audioControl)).getSetPoint();
			}
			case 1604:
			{
				return (byte) ((PagingController) (audioControl)).getPagingOverMusicLevel();
			}
			case 1605:
			{
				return (byte) ((PagingController) (audioControl)).getDuckingDepth();
			}
			case 1801:
			{
				return (byte) ((TrimEQController) (audioControl)).getLowGain();
			}
			case 1802:
			{
				return (byte) ((TrimEQController) (audioControl)).getMidGain();
			}
			case 1803:
			{
				return (byte) ((TrimEQController) (audioControl)).getHighGain();
			}
			case 1901:
			{
				return (byte) ((FaderController) (audioControl)).getGain();
			}
			case 1902:
			{
				return (byte) ((FaderController) (audioControl)).getMinGain();
			}
			case 1903:
			{
				return (byte) ((FaderController) (audioControl)).getMaxGain();
			}
			case 2001:
			{
				return (byte) ((DynamicEQController) (audioControl)).getGain();
			}
			case 2002:
			{
				return (byte) ((DynamicEQController) (audioControl)).getOffset();
			}
			case 2102:
			{
				return (byte) ((CompressorController) (audioControl)).getThreshold();
			}
			case 2202:
			{
				return (byte) ((LimiterController) (audioControl)).getSetPoint();
			}
			case 3201:
			{
				return (byte) ((AnalogOutputGainController) (audioControl)).getGain();
			}
			case 4401:
			{
				return (byte) ((AuxPageZoneController) (audioControl)).getPageGain();
			}
			case 6403:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbThreshold();
			}
			case 6404:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbTrackingLevel();
			}
			case 6405:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbSenseMicHeadroom();
			}
			case 6406:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbMinGain();
			}
			case 6407:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbMaxGain();
			}
			case 6408:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbSenseMicPreampGain();
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get byte property : " + proxyProperty + " not yet implemented");
				return 0;
			}
		}
	}
	
	//  Helper methods
	private static AudioControl getAudioBlock(SignalProcessingKernel kernel, int proxyProperty, int proxyIndex)
	{
		// Resolves a property code to the single controller block it acts on. Every value case
		// that casts audioControl needs a case here. Otherwise the cast of null succeeds and the
		// following call throws NullPointerException. A slot holding a different controller type
		// throws ClassCastException. Codes that address both amplifier channels get null here and
		// must use getAudioBlocks instead.
		AudioControl audioControl;
		AudioControlChain chain;
		
		switch (proxyProperty) 
		{
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				// The second argument is the same for every lookup here. The first selects the
				// slot in the chain, and that slot must hold the controller type the value cases
				// cast to.
				audioControl = chain.getAudioControlBlock(6, 1);
				break;
			}
			case 1101:
			case 1102:
			case 1103:
			case 1106:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(4, 1);
				break;
			}
			case 1104:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(3, 1);
				break;
			}
			case 1105:
			{
				// 1105 is a compressor level, so it resolves to the same output-chain slot as the
				// 2101 to 2105 compressor codes. 1104 instead reaches the input-chain AGC slot.
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(13, 1);
				break;
			}
			// Example: proxyIndex 0 addresses input chain 2 and proxyIndex 1 addresses input chain
			// 3. The 1801 to 1803 trim codes reach the same controller type on the output chain at
			// the unshifted index.
			case 1201:
			case 1202:
			case 1203:
			case 1301:
			{
				//proxy index for filter != chain index
				chain = kernel.getInputAudioControlChain(proxyIndex + 2);
				audioControl = chain.getAudioControlBlock(11, 1);
				break;
			}
			case 1401:
			case 1402:
			case 1403:
			case 1404:
			case 1405:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(3, 1);
				break;
			}
			case 1501:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(12, 1);
				break;
			}
			case 1601:
			case 1602:
			case 1603:
			case 1604:
			case 1605:
			case 1606:
			case 1607:
			case 1608:
			case 1609:
	        {
	        	// All paging codes use input chain 3, whatever proxyIndex is. Code 4203 resolves
	        	// to the same block.
	        	chain = kernel.getInputAudioControlChain(3);
				audioControl = chain.getAudioControlBlock(8, 1);
				break;
	        }
			case 1701:
			case 1702:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(14, 1);
				break;
			}
			case 1801:
			case 1802:
			case 1803:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(11, 1);
				break;
			}
			case 1901:
			case 1902:
			case 1903:
			case 1904:
			case 1905:
	        {
	        	chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(6, 1);
				break;
	        }
			case 2001:
			case 2002:
			case 2003:
			case 2004:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(5, 1);
				break;
			}
			case 2101:
			case 2102:
			case 2103:
			case 2104:
			case 2105:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(13, 1);
				break;
			}
			case 2201:
			case 2202:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(7, 1);
				break;
			}
			// these address both channels and are resolved by getAudioBlocks
			case 3001:
			case 3002:
			case 3003:
			case 3010:
			case 3011:
			case 3101:
			{
				// Callers of these codes ignore this null and fetch both blocks through
				// getAudioBlocks.
				audioControl = null;
				break;
			}
			case 3004:
			case 3005:
			case 3008:
			case 20001:
			case 20003:
			case 20005:
			case 20007:
			case 20009:
	        {
  			   	// These are the first channel of an amplifier pair. Example: proxyIndex 0 reads
  			   	// output chain 0, and proxyIndex 1 reads output chain 2.
  			   	chain = kernel.getOutputAudioControlChain(proxyIndex * 2);
				audioControl = chain.getAudioControlBlock(19, 1);
				break;
	        }
			case 3006:
			case 3007:
			case 3009:
			case 20002:
			case 20004:
			case 20006:
			case 20008:
			case 20010:
	        {
	        	// These are the second channel of an amplifier pair. proxyIndex 0 reads output
	        	// chain 1, and any other index reads output chain 3.
	        	int deviceIndex = (proxyIndex == 0) ? 1 : 3;
			   	chain = kernel.getOutputAudioControlChain(deviceIndex);
				audioControl = chain.getAudioControlBlock(19, 1);
				break;
	        }
        	case 3201:
			{
				// The analog output gain is one block per output chain, indexed directly by
				// proxyIndex.
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(18, 1);
				break;
			}
			case 4103:
			{
				// Uses the same +2 shift as the input trim EQ. Example: proxyIndex 0 reaches input
				// chain 2.
				chain = kernel.getInputAudioControlChain(proxyIndex + 2);
				audioControl = chain.getAudioControlBlock(17, 1);
				break;
			}
			case 4201:
			{
				// use only channel 0 chain
				chain = kernel.getMusicOnHoldControlChain(0);
				audioControl = chain.getAudioControlBlock(12, 1);
				break;
			}
			case 4202:
			{
				// Always uses direct-in chain 0, so proxyIndex has no effect for this code.
				chain = kernel.getDirectInControlChain(0);
				audioControl = chain.getAudioControlBlock(17, 1);
				break;
			}
			case 4203:
			{
				chain = kernel.getInputAudioControlChain(3);
				audioControl = chain.getAudioControlBlock(8, 1);
				break;
			}
			case 4401:
			case 4402:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(22, 1);
				break;
			}
			case 6301:
			case 6302:
			case 6303:
			case 6304:
			case 6401:
			case 6402:
			case 6403:
			case 6404:
			case 6405:
			case 6406:
			case 6407:
			case 6408:
			case 6409:
			case 6410:
			case 6411:
			case 6412:
			case 6413:
			case 6414:
			case 6415:
			case 6416:
			case 6501:
			case 6502:
			case 6601:
			{
				// All auto-volume codes share one block per output chain, selected by proxyIndex.
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(2, 1);
				break;
				
			}
			// Unmapped codes give null. That is harmless only for cases that never touch
			// audioControl, such as 4301, 4302 and 20011 to 20051.
			default:
			{
    			return null;
			}
		}
		
		return audioControl;
	}
	/**
	 * Returns both channel blocks for properties that act on a whole amplifier pair. Any code
	 * other than the six listed gives null, so indexing the result for another code throws
	 * NullPointerException.
	 */
	private static AudioControl[] getAudioBlocks(SignalProcessingKernel kernel, int proxyProperty, int proxyIndex)
	{
		AudioControl audioControl1;
		AudioControl audioControl2;
		AudioControlChain chain;
		
		switch (proxyProperty) 
		{   
			// the U and B channel blocks of the amplifier pair selected by proxyIndex
			case 3001:
			case 3002:
			case 3003:
			case 3010:
			case 3011:
			case 3101:
			{
				

				// proxyIndex 0 selects output chains 0 and 1, and any other index selects chains 2
				// and 3. The first block in the result is always the U channel and the second the
				// B channel. Single-channel reads use the first one.
				int amp_uchan_index = (proxyIndex == 0) ? 0 : 2;
				int amp_bchan_index = (proxyIndex == 0) ? 1 : 3;
				
				chain = kernel.getOutputAudioControlChain(amp_uchan_index);
				audioControl1 = chain.getAudioControlBlock(19, 1);

				chain = kernel.getOutputAudioControlChain(amp_bchan_index);
				audioControl2 = chain.getAudioControlBlock(19, 1);

				AudioControl[] blocks =
				{
					audioControl1, audioControl2
				};
				return blocks;
			}
			default:
			{
				return null;
			}
		}
	}
	
	/**
	 * Builds a new device BiQuad for every proxy BiQuad, keeping array order. A null value gives
	 * null, and callers read that as "no filter". A value that is not a proxy BiQuad array throws
	 * ClassCastException.
	 */
	private static BiQuad[] translateProxyBiquadsToDeviceBiquads(Object value, AudioControl audioControl)
	{
		if (value == null)
		{
			return null;
		}

		com.tellalin.pro.products.elvis.proxy.BiQuad[] newValue = (com.tellalin.pro.products.elvis.proxy.BiQuad[]) value;
		BiQuad[] deviceBiquads = new BiQuad[newValue.length];

		double proxyCoeff[];
		for (int i = 0; i < newValue.length; i++)
		{
			proxyCoeff = newValue[i].getCoefficients();
			deviceBiquads[i] = new BiQuadImpl();
			// The proxy and device coefficient orders differ, so the five values are permuted
			// rather than copied. The proxy array must hold at least five entries, or this throws
			// ArrayIndexOutOfBoundsException. Example: proxy coefficients [a, b, c, d, e] are
			// passed to the device as (c, e, a, b, d).
			deviceBiquads[i].setCoefficients(proxyCoeff[2], proxyCoeff[4], proxyCoeff[0], proxyCoeff[1], proxyCoeff[3]);
		}
		return deviceBiquads;
	}

	/**
	 * Builds a new proxy BiQuad for every device BiQuad, keeping array order. A null array gives
	 * null.
	 */
	private static com.tellalin.pro.products.elvis.proxy.BiQuad[] translateDeviceBiquadsToProxyBiquads(BiQuad[] deviceBiquads)
	{
		if (deviceBiquads == null)
		{
			return null;
		}

		com.tellalin.pro.products.elvis.proxy.BiQuad[] newValue = new com.tellalin.pro.products.elvis.proxy.BiQuad[deviceBiquads.length];
		double deviceCoeff[];
		for (int i = 0; i < deviceBiquads.length; i++)
		{
			deviceCoeff = deviceBiquads[i].getCoefficients();
			newValue[i] = new com.tellalin.pro.products.elvis.proxy.BiQuad();
			// This is the inverse of the permutation in translateProxyBiquadsToDeviceBiquads.
			// Example: device coefficients [c, e, a, b, d] are passed to the proxy as (a, b, c, d,
			// e). That rebuilds the original proxy order if each getCoefficients returns values in
			// its setCoefficients argument order. If either permutation is edited, the other must
			// change with it.
			newValue[i].setCoefficients(deviceCoeff[2], deviceCoeff[3], deviceCoeff[0], deviceCoeff[4], deviceCoeff[1]);
		}
		return newValue;
	}
}

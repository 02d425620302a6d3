/*
 * Maps typed property reads and writes from a proxy onto the device's signal-processing model, one
 * property code and one channel index at a time. The caller picks the overload that matches the
 * value's type (Object, double, boolean, int or byte). While the filter flag is set, each method
 * first drops the configuration-side codes it lists, returning early with a neutral value. It then
 * locates the target control block with getAudioBlock, or with getAudioBlocks for amplifier-pair
 * codes, casts it to the matching controller type and calls one setter or getter. Two private
 * helpers reorder biquad coefficients between the proxy and device layouts, and the only shared
 * state is a set of static flags.
 */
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
import com.tellalin.pro.products.elvis.proxy.ProxyProperties;

/**
 * Static-only dispatcher; it keeps no reference to any device between calls, so every call
 * resolves its target block afresh from the device passed in.
 */
public class ElvisProxyToDeviceUtilities
{
    /**
     * When true, set(Object) prints each paging-router enable before writing it, numbering
     * channels from 1.
     */
    private static boolean debugOutputChannelEnable = false;
	private static boolean debug_gain = false;
	/**
	 * Master trace switch: when true, each public method prints its property code and index on
	 * entry, and also prints why a filtered code was skipped.
	 */
	private static boolean debug = false;
	/**
	 * When true, writes to the route source and music-on-hold router print the input number being
	 * selected.
	 */
	private static boolean debug_router = false;
	/**
	 * When true, amplifier input-status writes print the raw status together with the fault flag
	 * derived from it.
	 */
	private static boolean debug_fault = false;
	/**
	 * When true, a room EQ short name rejected by the loudspeaker factory is printed before the
	 * flat EQ is substituted.
	 */
	private static boolean debug_room_eq_string = false;
	/**
	 * When true, every public method returns at once for the codes listed in its first switch,
	 * writing nothing or returning null, 0 or false. Those codes are never resolved to a control
	 * block.
	 */
	private static boolean filterConfigIfStateCounterpart = true;
	

	/**
	 * Handles properties whose values are arrays or objects: AGC filter biquads, the parametric
	 * trim EQ, paging router enables, room EQ biquads and name, and the auto-volume
	 * predicted-noise array. Each branch casts value to the type that branch expects, so passing
	 * the wrong type fails with ClassCastException.
	 */
	public static void set(BoseFS4PoweredProcessor device, Object value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setObject. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		// Early exit for configuration-side codes; these return before the kernel is touched, so
		// the device keeps its current state for them.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case ProxyProperties.ALARMS:
				case ProxyProperties.TIME:
				case ProxyProperties.TIME_ZONE_INFO:
				case ProxyProperties.HOST_VERSION:
				case ProxyProperties.DSP_VERSION:
				case ProxyProperties.HW_PROPERTIES:
				case ProxyProperties.AUDIO_PROPERTIES:
				case ProxyProperties.CONTROL_PROPERTIES:
				case ProxyProperties.PERIPH_VERSION:
				case ProxyProperties.AMP0_VERSION:
				case ProxyProperties.AMP1_VERSION:
				case ProxyProperties.POWER_ON_TEST_RESULT_TIME:
				case ProxyProperties.PRE_PARAM_EQ_CONFIG:
				case ProxyProperties.PRE_AGC_FILTER_CONFIG:
				case ProxyProperties.POST_PAGE_ROUTER_CONFIG:
				case ProxyProperties.POST_ROOM_EQ_CONFIG:
				case ProxyProperties.POST_ROOM_EQ_NAME_CONFIG:
				case ProxyProperties.DESIGN_CACHE_CONFIG:
				case ProxyProperties.DESIGN_DATE_CONFIG:
				case ProxyProperties.TOD_EVENT_CONFIG:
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
		

		// The block is looked up before the switch for every code; getAudioBlock returns null for
		// codes it does not map, and branches that do not use the block never dereference it.
		SignalProcessingKernel kernel = device.getSignalProcessingKernel();

		AudioControl audioControl = getAudioBlock(kernel, proxyProperty, proxyIndex);
		
		switch (proxyProperty)
		{
			// A null value turns the digital filter off and leaves the stored biquads alone; any
			// other value replaces the biquads and turns the filter on. getObject reports null
			// whenever the filter is off, so the pair round-trips.
			case ProxyProperties.PRE_AGC_FILTER:
			{
				BiQuad[] deviceBiquads = translateProxyBiquadsToDeviceBiquads(value, audioControl);
				
				AutomaticGainController agcBlock = (AutomaticGainController) (audioControl);
				if (deviceBiquads == null)
				{
					agcBlock.setHasDigitalFilter(false);
					break;
				}
				agcBlock.setBiQuads(deviceBiquads);
				agcBlock.setHasDigitalFilter(true);
				break;
			}
			case ProxyProperties.PRE_PARAM_EQ:
			{				

				// Each band must hold at least four coefficients, since indices 0 to 3 are read.
				// Example: an LF band of {a0, a1, a2, a3} fills device positions 0 to 3 as {a3,
				// a2, a1, a0}, MF fills 4 to 7 and HF fills 8 to 11, giving a 12-value array.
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
			case ProxyProperties.POST_PAGE_ROUTER:
			{
				// One boolean per channel is expected. The block written is the paging block of
				// input chain 3, whatever proxyIndex is, so every index reaches the same router.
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
			case ProxyProperties.POST_ROOM_EQ:
			{
				// Room EQ biquads are converted with the same coefficient reordering as the AGC
				// filter, but unlike that branch a null value is passed through to setBiQuads as
				// null.
				BiQuad[] deviceBiquads = translateProxyBiquadsToDeviceBiquads(value, audioControl);
				((RoomEQController) (audioControl)).setBiQuads(deviceBiquads);
				break;
			}
			case ProxyProperties.POST_ROOM_EQ_NAME:
			{
				// Resolves a short EQ name to a model key through the shared loudspeaker factory,
				// then writes two values derived from that key: the speaker family index on the
				// output channel and the model ID string on the room EQ block.
				LoudspeakerFactory factory = LoudspeakerFactory.theInstance();

				ModelKey eqKey = null;

				try
				{
					eqKey = factory.getEQKeyFromShortName((String) value);
				}
				catch (IllegalArgumentException iae)
				{
					if (debug_room_eq_string)
					{
						System.out.println("    ElvisProxyToDeviceUtilities.POST_ROOM_EQ_NAME = " + (String) value + " is ILLEGAL!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					}
					// An unknown short name does not propagate the exception; the flat EQ key is
					// used instead, so the channel always ends up with some valid EQ.
					eqKey = factory.getFlatEQKey();
				}
				int eqIndex = factory.getEQIndexFromModelKey(eqKey);
				String eqModelID = eqKey.getModelID();

				// proxyIndex selects both the output channel here and the output chain whose block
				// 14 getAudioBlock returned, so the family index and the EQ string land on the
				// same channel.
				device.getOutputChannel(proxyIndex).setSpeakerFamily(eqIndex);
				((RoomEQController) (audioControl)).setEQString(eqModelID);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_PN:
			{
				// The value is handed to the controller as the array passed in, without a length
				// check here.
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
	 * Read counterpart of set(Object). It returns null for filtered codes, for codes without a
	 * branch, and for the AGC filter when no digital filter is active, so callers must handle
	 * null.
	 */
	public static Object getObject(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: getObject. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		// Filtered codes return null before any device access.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case ProxyProperties.ALARMS:
				case ProxyProperties.TIME:
				case ProxyProperties.HOST_VERSION:
				case ProxyProperties.DSP_VERSION:
				case ProxyProperties.HW_PROPERTIES:
				case ProxyProperties.AUDIO_PROPERTIES:
				case ProxyProperties.CONTROL_PROPERTIES:
				case ProxyProperties.PERIPH_VERSION:
				case ProxyProperties.AMP0_VERSION:
				case ProxyProperties.AMP1_VERSION:
				case ProxyProperties.POWER_ON_TEST_RESULT_TIME:
				case ProxyProperties.PRE_PARAM_EQ_CONFIG:
				case ProxyProperties.PRE_AGC_FILTER_CONFIG:
				case ProxyProperties.POST_PAGE_ROUTER_CONFIG:
				case ProxyProperties.POST_ROOM_EQ_CONFIG:
				case ProxyProperties.POST_ROOM_EQ_NAME_CONFIG:
				case ProxyProperties.DESIGN_CACHE_CONFIG:
				case ProxyProperties.DESIGN_DATE_CONFIG:
				case ProxyProperties.TOD_EVENT_CONFIG:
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
			
			case ProxyProperties.PRE_AGC_FILTER:
			{
				// Mirrors the write path, where a null value switches the digital filter off.
				if (!((AutomaticGainController) audioControl).getHasDigitalFilter())
				{
					return null;
				}
				BiQuad[] deviceBiquads = ((AutomaticGainController) (audioControl)).getBiQuads();
				return translateDeviceBiquadsToProxyBiquads(deviceBiquads);
			}
			case ProxyProperties.PRE_PARAM_EQ:
			{
				// The device array is read as three reversed groups of four. Example: device {a3,
				// a2, a1, a0, ...} gives LF {a0, a1, a2, a3}, which restores the order written by
				// set(Object); the array must hold at least 12 values.
				double[] dc =  ((TrimEQController) (audioControl)).getFilterCoefficients();
				return new DSPParametricEQ(new double[] {dc[3], dc[2], dc[1], dc[0]},
                                 													new double[] {dc[7], dc[6], dc[5], dc[4]},
                                 													new double[] {dc[11], dc[10], dc[9], dc[8]} );
			}
			case ProxyProperties.POST_PAGE_ROUTER:
			{
				PagingController pageBlock = ((PagingController) (audioControl));
				// Returns the router's enable array directly from the paging controller; for this
				// code the block is always taken from input chain 3.
				return pageBlock.getPagingRouter();
			}
			case ProxyProperties.POST_ROOM_EQ:
			{
				// Device biquads are converted back to the proxy layout; a null biquad array from
				// the controller yields null.
				BiQuad[] deviceBiquads = ((RoomEQController) (audioControl)).getBiQuads();
				return translateDeviceBiquadsToProxyBiquads(deviceBiquads);
			}
			case ProxyProperties.POST_ROOM_EQ_NAME:
			{
				// Reverse of the write path: the stored EQ string is resolved to a family key and
				// then turned into its short name. Any IllegalArgumentException on the way yields
				// an empty string instead of the flat EQ name.
				LoudspeakerFactory factory = LoudspeakerFactory.theInstance();
				String newValue;
				try
				{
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
			case ProxyProperties.AUTO_VOLUME_LIN_PN:
			{
				return ((AutoVolumeController) (audioControl)).getLinearPredictedNoise();
			}
			default:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get object property : " + proxyProperty + " not yet implemented");
				return null;
			}
		}
	}

	/**
	 * Handles double-valued properties: AGC, paging and compressor timing, compressor ratio,
	 * per-channel amplifier current and input voltage, and the linear auto-volume parameters.
	 */
	public static void set(BoseFS4PoweredProcessor device, double value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setDouble. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		// The codes filtered here are the configuration forms of timing, ratio and linear
		// auto-volume settings; each returns before a block is resolved.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case ProxyProperties.PRE_AGC_ATTACK_CONFIG:
				case ProxyProperties.PRE_AGC_RELEASE_CONFIG:
				case ProxyProperties.POST_PAGE_ATTACK_CONFIG:
				case ProxyProperties.POST_PAGE_RELEASE_CONFIG:
				case ProxyProperties.POST_PAGE_HOLD_CONFIG:
				case ProxyProperties.POST_COMP_ATTACK_CONFIG:
				case ProxyProperties.POST_COMP_RELEASE_CONFIG:
				case ProxyProperties.POST_COMP_RATIO_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_THRESH_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_TRACK_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KCAL_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KMCAL_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE_CONFIG:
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
			// AGC attack and release go to block 3 of the input chain for proxyIndex, the same
			// block PRE_AGC_ENABLE and the AGC filter use.
			case ProxyProperties.PRE_AGC_ATTACK:
			{
				((AutomaticGainController) (audioControl)).setAttack(value);
				break;
			}
			case ProxyProperties.PRE_AGC_RELEASE:
			{
				((AutomaticGainController) (audioControl)).setRelease(value);
				break;
			}
			// All paging timing codes go to block 8 of input chain 3, so proxyIndex has no effect
			// on them.
			case ProxyProperties.POST_PAGE_ATTACK:
			{
				((PagingController) (audioControl)).setAttack(value);
				break;
			}

			case ProxyProperties.POST_PAGE_RELEASE:
			{
				((PagingController) (audioControl)).setRelease(value);
				break;
			}

			case ProxyProperties.POST_PAGE_HOLD:
			{
				((PagingController) (audioControl)).setHold(value);
				break;
			}
			// Compressor settings go to block 13 of the output chain for proxyIndex.
			case ProxyProperties.POST_COMP_ATTACK:
			{
				((CompressorController) (audioControl)).setAttack(value);
				break;
			}
			case ProxyProperties.POST_COMP_RELEASE:
			{
				((CompressorController) (audioControl)).setRelease(value);
				break;
			}
			case ProxyProperties.POST_COMP_RATIO:
			{
				((CompressorController) (audioControl)).setCompressionRatio(value);
				break;
			}
			// Numbered amplifier codes address one channel each; getAudioBlock maps the 1 form to
			// output chain proxyIndex * 2 and the 2 form to chain 1 or 3, so the cast target is
			// that single channel's state block.
			case ProxyProperties.AMPLI_OUTCURRENT1:
			case ProxyProperties.AMPLI_OUTCURRENT2:
			{
				((AmplifierChannelState) audioControl).setOutCurrent(value);
				break;
			}
			
			case ProxyProperties.AMPLI_INVOLTAGE1:
			case ProxyProperties.AMPLI_INVOLTAGE2:
			{
				((AmplifierChannelState) audioControl).setInVoltage(value);
				break;
			}
			// Every auto-volume code, linear or dB, resolves to block 2 of the output chain for
			// proxyIndex; the branches differ only in which controller setter is called.
			case ProxyProperties.AUTO_VOLUME_LIN_SN:
			{
				((AutoVolumeController) (audioControl)).setLinearSignalAndNoise(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_SS:
			{
				((AutoVolumeController) (audioControl)).setLinearSignal(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_GA:
			{
				((AutoVolumeController) (audioControl)).setLinearGain(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
			{
				((AutoVolumeController) (audioControl)).setLinearThreshold(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
			{
				((AutoVolumeController) (audioControl)).setLinearCompression(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
			{
				((AutoVolumeController) (audioControl)).setLinearTrack(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
			{
				((AutoVolumeController) (audioControl)).setLinearMinGain(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
			{
				((AutoVolumeController) (audioControl)).setLinearMaxGain(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
			{
				((AutoVolumeController) (audioControl)).setLinearRoomCalibration(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
			{
				((AutoVolumeController) (audioControl)).setLinearRoomCalibrationDerivative(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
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
	 * Read counterpart of set(double). Filtered codes give 0 and unhandled codes give 0.0, so a
	 * zero result does not by itself mean the device holds zero.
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
				case ProxyProperties.PRE_AGC_ATTACK_CONFIG:
				case ProxyProperties.PRE_AGC_RELEASE_CONFIG:
				case ProxyProperties.POST_PAGE_ATTACK_CONFIG:
				case ProxyProperties.POST_PAGE_RELEASE_CONFIG:
				case ProxyProperties.POST_PAGE_HOLD_CONFIG:
				case ProxyProperties.POST_COMP_ATTACK_CONFIG:
				case ProxyProperties.POST_COMP_RELEASE_CONFIG:
				case ProxyProperties.POST_COMP_RATIO_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_THRESH_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_TRACK_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KCAL_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KMCAL_CONFIG:
				case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE_CONFIG:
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
			case ProxyProperties.PRE_AGC_ATTACK:
			{
				return ((AutomaticGainController) (audioControl)).getAttack();
			}
			case ProxyProperties.PRE_AGC_RELEASE:
			{
				return ((AutomaticGainController) (audioControl)).getRelease();
			}
			case ProxyProperties.POST_PAGE_ATTACK:
			{
				return ((PagingController) (audioControl)).getAttack();
			}
			case ProxyProperties.POST_PAGE_RELEASE:
			{
				return ((PagingController) (audioControl)).getRelease();
			}
			case ProxyProperties.POST_PAGE_HOLD:
			{
				return ((PagingController) (audioControl)).getHold();
			}
			case ProxyProperties.POST_COMP_ATTACK:
			{
				return ((CompressorController) (audioControl)).getAttack();
			}
			case ProxyProperties.POST_COMP_RELEASE:
			{
				return ((CompressorController) (audioControl)).getRelease();
			}
			case ProxyProperties.POST_COMP_RATIO:
			{
				return ((CompressorController) (audioControl)).getCompressionRatio();
			}
			// Reads the single channel chosen by the numbered code, as on the write path.
			case ProxyProperties.AMPLI_OUTCURRENT1:
			case ProxyProperties.AMPLI_OUTCURRENT2:
			{
				return ((AmplifierChannelState) audioControl).getOutCurrent();
			}
			case ProxyProperties.AMPLI_INVOLTAGE1:
			case ProxyProperties.AMPLI_INVOLTAGE2:
			{
				return ((AmplifierChannelState) audioControl).getInVoltage();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_SN:
			{
				return ((AutoVolumeController) (audioControl)).getLinearSignalAndNoise();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_SS:
			{
				return ((AutoVolumeController) (audioControl)).getLinearSignal();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_GA:
			{
				return ((AutoVolumeController) (audioControl)).getLinearGain();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
			{
				return ((AutoVolumeController) (audioControl)).getLinearThreshold();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
			{
				return ((AutoVolumeController) (audioControl)).getLinearCompression();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
			{
				return ((AutoVolumeController) (audioControl)).getLinearTrack();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
			{
				return ((AutoVolumeController) (audioControl)).getLinearMinGain();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
			{
				return ((AutoVolumeController) (audioControl)).getLinearMaxGain();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
			{
				return ((AutoVolumeController) (audioControl)).getLinearRoomCalibration();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
			{
				return ((AutoVolumeController) (audioControl)).getLinearRoomCalibrationDerivative();
			}
			case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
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
	 * Handles boolean properties: mutes, signal presence, enables, push-to-talk, phantom power,
	 * aux override, aux page zone and per-channel output signal and clipping flags. AMPLI_POWER_ON
	 * writes both blocks of an amplifier pair.
	 */
	public static void set(BoseFS4PoweredProcessor device, boolean value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setBoolean. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		if (filterConfigIfStateCounterpart)
		{
			// EVENTS_ENABLE is dropped here as well as the configuration codes, so while the flag
			// is set this method never writes it.
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case ProxyProperties.EVENTS_ENABLE:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return;
				}
				
				//state counterpart exists
				case ProxyProperties.PRE_GAIN_MUTE_CONFIG:
				case ProxyProperties.PRE_SIGNAL_PRESENT_CONFIG:
				case ProxyProperties.PRE_AGC_ENABLE_CONFIG:
				case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE_CONFIG:
				case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG:
				case ProxyProperties.POST_GAIN_MUTE_CONFIG:
				case ProxyProperties.POST_DEQ_AUTO_CONFIG:
				case ProxyProperties.POST_DEQ_ENABLE_CONFIG:
				case ProxyProperties.POST_COMP_ENABLE_CONFIG:
				case ProxyProperties.POST_LIM_ENABLE_CONFIG:
				case ProxyProperties.AMPLI_POWER_ON_CONFIG:
				case ProxyProperties.ANALOG_MIC_PHANTOM_CONFIG:
				case ProxyProperties.AUX_PUSH_TO_TALK_CONFIG:
				case ProxyProperties.AUX_PAGE_ZONE_CONFIG:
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
			// Pre and post mute both call setMute on a fader, but the pre form uses block 6 of the
			// input chain and the post form block 6 of the output chain, each selected by
			// proxyIndex.
			case ProxyProperties.PRE_GAIN_MUTE:
			{
				((FaderController) (audioControl)).setMute(value);
				break;
			}
			case ProxyProperties.PRE_SIGNAL_PRESENT:
			{
				((DetectorController) (audioControl)).setSignalPresent(value);
				break;
			}
			case ProxyProperties.PRE_AGC_ENABLE:
			{
				((AutomaticGainController) (audioControl)).setEnable(value);
				break;
			}
			case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
			{
				((PagingController) (audioControl)).setPushToTalkEnable(value);
				break;
			}
			case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
			{
				((PagingController) (audioControl)).setPushToTalkTrigger(value);
				break;
			}
			case ProxyProperties.POST_GAIN_MUTE:
			{
				((FaderController) (audioControl)).setMute(value);
				break;
			}
			case ProxyProperties.POST_DEQ_AUTO:
			{
				((DynamicEQController) (audioControl)).setAutoOperatingMode(value);
				break;
			}
			case ProxyProperties.POST_DEQ_ENABLE:
			{
				((DynamicEQController) (audioControl)).setEnable(value);
				break;
			}
			case ProxyProperties.POST_COMP_ENABLE:
			{
				((CompressorController) (audioControl)).setEnable(value);
				break;
			}
			// The limiter enable code is stored through setCurrentlyLimiting; getBoolean reads it
			// back with getCurrentlyLimiting.
			case ProxyProperties.POST_LIM_ENABLE:
			{
				((LimiterController) (audioControl)).setCurrentlyLimiting(value);
				break;
			}
			case ProxyProperties.AMPLI_POWER_ON:
			{
				// applied to both channels of the amplifier pair
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setPowerOnState(value);
				((AmplifierChannelState) blocks[1]).setPowerOnState(value);
				break;
			}
			
			// Phantom power uses block 17 of input chain proxyIndex + 2, the same +2 offset used
			// for the trim EQ and mic gain.
			case ProxyProperties.ANALOG_MIC_PHANTOM:
			{
				((AnalogInputGainController) (audioControl)).setPhantom(value);
				break;
			}
			
			// The aux override always uses block 17 of direct-in chain 0, so proxyIndex does not
			// select the block.
			case ProxyProperties.ANALOG_AUX_OVERRIDE:
			{
				((AnalogInputGainController) (audioControl)).setOverrideEnable(value);
				break;
			}
			
			// The aux push-to-talk state is held in the same paging block (input chain 3, block 8)
			// as the post paging codes.
			case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK:
			{
				((PagingController) (audioControl)).setPushToTalkState(value);
				break;
			}
			// Device-level flag with no control block; getAudioBlock returns null for this code
			// and it is not used.
			case ProxyProperties.AUX_PUSH_TO_TALK:
			{
				device.setAuxPushToTalkEnabled(value);
				break;
			}
			case ProxyProperties.AUX_PAGE_ZONE:
			{
				((AuxPageZoneController) (audioControl)).setPageToZoneEnable(value);
				break;
			}
			// Signal-present and clipping flags go to the single channel block chosen by the 1 or
			// 2 suffix.
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
			{
				((AmplifierChannelState) audioControl).setSignalPresent(value);
				break;
			}
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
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
	 * Read counterpart of set(boolean). Filtered codes, EVENTS_ENABLE and unhandled codes all
	 * return false, so false is also the result for anything this method cannot read.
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
				case ProxyProperties.EVENTS_ENABLE:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return false;
				}
				case ProxyProperties.PRE_GAIN_MUTE_CONFIG:
				case ProxyProperties.PRE_SIGNAL_PRESENT_CONFIG:
				case ProxyProperties.PRE_AGC_ENABLE_CONFIG:
				case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE_CONFIG:
				case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER_CONFIG:
				case ProxyProperties.POST_GAIN_MUTE_CONFIG:
				case ProxyProperties.POST_DEQ_AUTO_CONFIG:
				case ProxyProperties.POST_DEQ_ENABLE_CONFIG:
				case ProxyProperties.POST_COMP_ENABLE_CONFIG:
				case ProxyProperties.POST_LIM_ENABLE_CONFIG:
				case ProxyProperties.AMPLI_POWER_ON_CONFIG:
				case ProxyProperties.AUX_PUSH_TO_TALK_CONFIG:
				case ProxyProperties.AUX_PAGE_ZONE_CONFIG:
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
			case ProxyProperties.PRE_GAIN_MUTE:
			{
				return ((FaderController) (audioControl)).getMute();
			}
			case ProxyProperties.PRE_SIGNAL_PRESENT:
			{
				return ((DetectorController) (audioControl)).getSignalPresent();
			}
			case ProxyProperties.PRE_AGC_ENABLE:
			{
				return ((AutomaticGainController) (audioControl)).getEnable();
			}
			case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
			{
				return ((PagingController) (audioControl)).getPushToTalkEnable();
			}
			case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
			{
				return ((PagingController) (audioControl)).getPushToTalkTrigger();
			}
			case ProxyProperties.POST_GAIN_MUTE:
			{
				return ((FaderController) (audioControl)).getMute();
			}
			case ProxyProperties.POST_DEQ_AUTO:
			{
				return ((DynamicEQController) (audioControl)).getAutoOperatingMode();
			}
			case ProxyProperties.POST_DEQ_ENABLE:
			{
				return ((DynamicEQController) (audioControl)).getEnable();
			}
			case ProxyProperties.POST_COMP_ENABLE:
			{
				return ((CompressorController) (audioControl)).getEnable();
			}
			case ProxyProperties.POST_LIM_ENABLE:
			{
				return ((LimiterController) (audioControl)).getCurrentlyLimiting();
			}
			// AMPLI_POWER_ON is resolved through getAudioBlocks because getAudioBlock returns null
			// for it.
			case ProxyProperties.AMPLI_POWER_ON:
			{
				// both channels share the same power state, so the first one is read
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return ((AmplifierChannelState)(blocks[0])).getPowerOnState();
			}
			case ProxyProperties.ANALOG_MIC_PHANTOM:
			{
				return((AnalogInputGainController)(audioControl)).getPhantom();
			}
			case ProxyProperties.ANALOG_AUX_OVERRIDE:
			{
				return((AnalogInputGainController)(audioControl)).getOverrideEnable();
			}
			case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK:
			{
				return((PagingController)(audioControl)).getPushToTalkState();
			}
			case ProxyProperties.AUX_PUSH_TO_TALK:
			{
				return device.getAuxPushToTalkEnabled();
			}
			case ProxyProperties.AUX_PAGE_ZONE:
			{
				return((AuxPageZoneController)(audioControl)).getPageToZoneEnable();
			}
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
			{
				return((AmplifierChannelState)(audioControl)).getSignalPresent();
			}
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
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
	 * Handles int properties: fade rates, router inputs, paging input channel, amplifier rail
	 * voltages, temperature and status, per-channel output voltage, signal level, power and load,
	 * page mode, auto-volume status and mode values, and the abstract mic and line gains.
	 */
	public static void set(BoseFS4PoweredProcessor device, int value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setInt. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		// Besides the configuration codes, EVENTS_ENABLE is dropped; both return before the kernel
		// is read.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				//counterpart does not exists in device model
				case ProxyProperties.EVENTS_ENABLE:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return;
				}
				case ProxyProperties.PRE_GAIN_FADE_RATE_CONFIG:
				case ProxyProperties.POST_ROUTE_SOURCE_CONFIG:
				case ProxyProperties.POST_PAGE_INPUT_CHANNEL_CONFIG:
				case ProxyProperties.POST_GAIN_FADE_RATE_CONFIG:
				case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD_CONFIG:
				case ProxyProperties.AUX_PAGE_MODE_CONFIG:
				case ProxyProperties.DESIGN_LENGTH_CONFIG:
				case ProxyProperties.EVENTS_ENABLE_CONFIG:
				case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
				case ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG:
				case ProxyProperties.AUTO_VOLUME_MA_COUNT_CONFIG:
				case ProxyProperties.AUTO_VOLUME_MODE_CONFIG:
				case ProxyProperties.AUTO_VOLUME_PHASE_CONFIG:
				case ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG:
				case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG:
				case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG:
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
			// The int fade rate is passed to the fader as is; getInt narrows the stored rate back
			// with an int cast, which drops any fractional part.
			case ProxyProperties.PRE_GAIN_FADE_RATE:
			{
				((FaderController) (audioControl)).setFadeRate(value);
				break;
			}
			// Selects the active input on the router at block 12 of the output chain for
			// proxyIndex.
			case ProxyProperties.POST_ROUTE_SOURCE:
			{
				if (debug_router)
				{
					System.out.println("EPTDU.set .. call setActiveInput to (" + value + ")");
				}
				((RouterController) (audioControl)).setActiveInput(value);
				break;
			}
			case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
			{
				((PagingController) (audioControl)).setPagingInputChannel(value);
				break;
			}
			case ProxyProperties.POST_GAIN_FADE_RATE:
			{
				((FaderController) (audioControl)).setFadeRate(value);
				break;
			}
			// Rail voltages, temperature and status are pair-wide: the same value is written to
			// both channel blocks so that reading either block gives the same result.
			case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setRailPlusVoltage(value);
				((AmplifierChannelState) blocks[1]).setRailPlusVoltage(value);
				break;
			}
			case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setRailMinusVoltage(value);
				((AmplifierChannelState) blocks[1]).setRailMinusVoltage(value);
				break;
			}
			case ProxyProperties.AMPLI_TEMPERATURE:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setTemperature(value);
				((AmplifierChannelState) blocks[1]).setTemperature(value);
				break;
			}
			case ProxyProperties.AMPLI_OUTVOLTAGE1:
			case ProxyProperties.AMPLI_OUTVOLTAGE2:
			{
				((AmplifierChannelState) audioControl).setOutVoltage(value);
				break;
			}
			
			
			// The fault flag is written after the raw status, and both channel blocks receive both
			// values. Example: proxyIndex 1 updates the blocks of output chains 2 and 3.
			case ProxyProperties.AMPLI_INSTATUS:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setInStatus(value);
				((AmplifierChannelState) blocks[1]).setInStatus(value);
				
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
			
			
			case ProxyProperties.AMPLI_OUTSTATUS:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				((AmplifierChannelState) blocks[0]).setOutStatus(value);
				((AmplifierChannelState) blocks[1]).setOutStatus(value);
				break;
			}
			// Music on hold reuses the router call of POST_ROUTE_SOURCE but on block 12 of
			// music-on-hold chain 0, so proxyIndex does not choose the chain.
			case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
			{
				if (debug_router)
				{
					System.out.println("EPTDU.MOH set .. call setActiveInput to (" + value + ")");
				}
				((RouterController) (audioControl)).setActiveInput(value);
				break;
			}
			// Page mode is stored on the device itself rather than on a control block.
			case ProxyProperties.AUX_PAGE_MODE:
			{
				
				device.setPageMode(value);

				break;
			}
			case ProxyProperties.ALARM_COUNT:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.AUTO_VOLUME_AV_STATUS:
			{
				((AutoVolumeController) (audioControl)).setStatus(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_MA_COUNT:
			{
				((AutoVolumeController) (audioControl)).setMovingAverageCount(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_MODE:
			{
				((AutoVolumeController) (audioControl)).setMode(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_PHASE:
			{
				((AutoVolumeController) (audioControl)).setPhase(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_ENABLE:
			{
				((AutoVolumeController) (audioControl)).setEnable(value);
				break;
			}
			
			case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_PERIPH_CONTROLLER:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_DSP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_UPPER_AMP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_LOWER_AMP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_PANEL_BOARD:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.DESIGN_LENGTH_CONFIG:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
			{
				System.out.println("ElvisProxyToDeviceUtilities: set int property : " + proxyProperty + " not yet implemented");
				break;
			}
			
			
			// Output signal level, power and load write only the channel block chosen by the 1 or
			// 2 suffix.
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
			{
				((AmplifierChannelState) (audioControl)).setSignalLevel(value);
				break;
			}
			
			case ProxyProperties.HOME_MADE_POWER1:
			case ProxyProperties.HOME_MADE_POWER2:
			{
				((AmplifierChannelState) (audioControl)).setPower(value);
				break;
			}
			case ProxyProperties.HOME_MADE_LOAD1:
			case ProxyProperties.HOME_MADE_LOAD2:
			{
				((AmplifierChannelState) (audioControl)).setLoad(value);
				break;
			}
			case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
			{
				device.setAbstractGain(proxyIndex+2, value);

				break;
			}
			case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
			{
				device.setAbstractGain(proxyIndex, value);

				break;
			}
			// Writes to the expected load and power leave the device unchanged; getInt reads these
			// values from the device's own load and power figures.
			case ProxyProperties.EXPECTED_LOAD:
			case ProxyProperties.EXPECTED_POWER:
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
	 * Read counterpart of set(int). Filtered codes, EVENTS_ENABLE and unhandled codes return 0.
	 * Several getters return wider values that are narrowed with (int), which drops fractions and
	 * keeps only the low 32 bits of out-of-range longs.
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
				case ProxyProperties.EVENTS_ENABLE:
				{
					if (debug)
					{
						System.out.println("      Ignore since device model has no counterpart");
					}
					return 0;
				}
				case ProxyProperties.PRE_GAIN_FADE_RATE_CONFIG:
				case ProxyProperties.POST_ROUTE_SOURCE_CONFIG:
				case ProxyProperties.POST_PAGE_INPUT_CHANNEL_CONFIG:
				case ProxyProperties.POST_GAIN_FADE_RATE_CONFIG:
				case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD_CONFIG:
				case ProxyProperties.AUX_PAGE_MODE_CONFIG:
				case ProxyProperties.DESIGN_LENGTH_CONFIG:
				case ProxyProperties.EVENTS_ENABLE_CONFIG:
				case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
				case ProxyProperties.AUTO_VOLUME_AV_STATUS_CONFIG:
				case ProxyProperties.AUTO_VOLUME_MA_COUNT_CONFIG:
				case ProxyProperties.AUTO_VOLUME_MODE_CONFIG:
				case ProxyProperties.AUTO_VOLUME_PHASE_CONFIG:
				case ProxyProperties.AUTO_VOLUME_ENABLE_CONFIG:
				case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN_CONFIG:
				case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN_CONFIG:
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
			case ProxyProperties.PRE_GAIN_FADE_RATE:
			{
				// Narrowing cast: a stored fade rate of 2.9 would be returned as 2.
				return (int) ((FaderController) (audioControl)).getFadeRate();
			}
			case ProxyProperties.POST_ROUTE_SOURCE:
			{
				return ((RouterController) (audioControl)).getActiveInput();
			}
			case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
			{
				return ((PagingController) (audioControl)).getPagingInputChannel();
			}
			case ProxyProperties.POST_GAIN_FADE_RATE:
			{
				return (int) ((FaderController) (audioControl)).getFadeRate();
			}
			case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
			{
				/*Note: Let's assume that the UChannel voltages are
				 the same as the BChannel voltages */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState)(blocks[0])).getRailPlusVoltage();
			}
			case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
			{
				/*Note: Let's assume that the U Channel voltages are the same as the
				 B Channel voltages.
				 */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState) (blocks[0])).getRailMinusVoltage();
			}
			case ProxyProperties.AMPLI_TEMPERATURE:
			{
				/*Note:  Let's assume that U Channel temperature is the same as
				 B Channel temperature
				 */
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (int) ((AmplifierChannelState) blocks[0]).getTemperature();
			}
			case ProxyProperties.AMPLI_OUTVOLTAGE1:
			case ProxyProperties.AMPLI_OUTVOLTAGE2:
			{
				return (int) ((AmplifierChannelState) audioControl).getOutVoltage();
			}
			// Only the first block of the pair is read, which matches the write path putting
			// identical status on both.
			case ProxyProperties.AMPLI_INSTATUS:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return ((AmplifierChannelState) (blocks[0])).getInStatus();
			}
			case ProxyProperties.AMPLI_OUTSTATUS:
			{
				AudioControl[] blocks = getAudioBlocks(kernel, proxyProperty, proxyIndex);
				return (((AmplifierChannelState) (blocks[0])).getOutStatus());
			}
			case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
			{
				return ((RouterController) (audioControl)).getActiveInput();
			}
			// Read from the device directly, like the write side.
			case ProxyProperties.AUX_PAGE_MODE:
			{
				return device.getPageMode();
			}
			case ProxyProperties.ALARM_COUNT:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.AUTO_VOLUME_AV_STATUS:
			{
				return ((AutoVolumeController) (audioControl)).getStatus();
			}
			case ProxyProperties.AUTO_VOLUME_MA_COUNT:
			{
				return ((AutoVolumeController) (audioControl)).getMovingAverageCount();
			}
			case ProxyProperties.AUTO_VOLUME_MODE:
			{
				return ((AutoVolumeController) (audioControl)).getMode();
			}
			case ProxyProperties.AUTO_VOLUME_PHASE:
			{
				return ((AutoVolumeController) (audioControl)).getPhase();
			}
			case ProxyProperties.AUTO_VOLUME_ENABLE:
			{
				return ((AutoVolumeController) (audioControl)).getEnable();
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_HOST_CONTROLLER_FLASH:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_PERIPH_CONTROLLER:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_DSP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_UPPER_AMP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_LOWER_AMP:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.POWER_ON_TEST_RESULT_PANEL_BOARD:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.DESIGN_LENGTH_CONFIG:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			case ProxyProperties.TOD_EVENT_COUNT_CONFIG:
			{
				System.out.println("ElvisProxyToDeviceUtilities: get int property : " + proxyProperty + " not yet implemented");
				return 0;
			}
			
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
			{
				return (int) ((AmplifierChannelState) audioControl).getSignalLevel();
			}
			case ProxyProperties.HOME_MADE_POWER1:
			case ProxyProperties.HOME_MADE_POWER2:
			{
				return (int) ((AmplifierChannelState) audioControl).getPower();
			}
			case ProxyProperties.HOME_MADE_LOAD1:
			case ProxyProperties.HOME_MADE_LOAD2:
			{
				return (int) ((AmplifierChannelState) audioControl).getLoad();
			}
			case ProxyProperties.HOME_MADE_MIC_INPUT_GAIN:
			{
				// Same slot offset as the write path: mic index i reads slot i + 2.
				return (int) device.getAbstractGain(proxyIndex+2);
			}
			case ProxyProperties.HOME_MADE_LINE_INPUT_GAIN:
			{
				return (int) device.getAbstractGain(proxyIndex);
			}
			// Expected load and power come from the device for proxyIndex, not from any control
			// block.
			case ProxyProperties.EXPECTED_LOAD:
			{
				return (int) device.getLoad(proxyIndex);
			}
			case ProxyProperties.EXPECTED_POWER:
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
	 * Handles byte-valued levels and gains: fader limits and gain, detector levels and threshold,
	 * AGC setpoint, trim EQ bands, paging level and duck depth, dynamic EQ, compressor and limiter
	 * thresholds, codec and aux page gain, and the dB auto-volume parameters.
	 */
	public static void set(BoseFS4PoweredProcessor device, byte value, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setByte. [ "+proxyProperty+", "+proxyIndex+", value: "+value+" ]");
		}

		// Configuration-side codes for all of these return before a block is resolved.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case ProxyProperties.PRE_GAIN_MIN_CONFIG:
				case ProxyProperties.PRE_GAIN_MAX_CONFIG:
				case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_AGC_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_COMP_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_THRESHOLD_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_LF_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_MF_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_HF_CONFIG:
				case ProxyProperties.PRE_AGC_SETPOINT_CONFIG:
				case ProxyProperties.POST_PAGE_LEVEL_CONFIG:
				case ProxyProperties.POST_PAGE_DUCK_DEPTH_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_LF_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_MF_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_HF_CONFIG:
				case ProxyProperties.POST_GAIN_CONFIG:
				case ProxyProperties.POST_GAIN_MIN_CONFIG:
				case ProxyProperties.POST_GAIN_MAX_CONFIG:
				case ProxyProperties.POST_DEQ_GAIN_CONFIG:
				case ProxyProperties.POST_DEQ_OFFSET_CONFIG:
				case ProxyProperties.POST_COMP_THRESHOLD_CONFIG:
				case ProxyProperties.POST_LIM_THRESHOLD_CONFIG:
				case ProxyProperties.CODEC_GAIN_CONFIG:
				case ProxyProperties.AUX_PAGE_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_THRESH_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_TRACK_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_HEADROOM_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN_CONFIG:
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
			// Pre gain limits go to the fader at block 6 of the input chain for proxyIndex; the
			// post forms go to block 6 of the output chain.
			case ProxyProperties.PRE_GAIN_MIN:
			{
				((FaderController) (audioControl)).setMinGain(value);
				break;
			}
			case ProxyProperties.PRE_GAIN_MAX:
			{
				((FaderController) (audioControl)).setMaxGain(value);
				break;
			}
			// Average level, peak level and threshold all go to the detector at block 4 of the
			// input chain for proxyIndex.
			case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
			{
				((DetectorController) (audioControl)).setSignalLevel(value);
				break;
			}
			case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
			{
				((DetectorController) (audioControl)).setPeakLevel(value);
				break;
			}
			// The AGC level uses the AGC block on the input chain, while the comp level below uses
			// block 13 of the output chain, the same compressor the POST_COMP codes address.
			case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
			{
				((AutomaticGainController) (audioControl)).setLevel(value);
				break;
			}
			case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
			{
				((CompressorController) (audioControl)).setLevel(value);
				break;
			}
			case ProxyProperties.PRE_SIGNAL_THRESHOLD:
			{
				((DetectorController) (audioControl)).setThreshold(value);
				break;
			}
			// Pre trim bands go to block 11 of input chain proxyIndex + 2, so pre index 0 lands on
			// input chain 2; post trim bands use block 11 of output chain proxyIndex.
			case ProxyProperties.PRE_EQ_TRIM_LF:
			{
				((TrimEQController) (audioControl)).setLowGain(value);
				break;
			}
			case ProxyProperties.PRE_EQ_TRIM_MF:
			{
				((TrimEQController) (audioControl)).setMidGain(value);
				break;
			}
			case ProxyProperties.PRE_EQ_TRIM_HF:
			{
				((TrimEQController) (audioControl)).setHighGain(value);
				break;
			}
			case ProxyProperties.PRE_AGC_SETPOINT:
			{
				((AutomaticGainController) (audioControl)).setSetPoint(value);
				break;
			}
			// Paging level and duck depth share the single paging block on input chain 3.
			case ProxyProperties.POST_PAGE_LEVEL:
			{
				((PagingController) (audioControl)).setPagingOverMusicLevel(value);
				break;
			}
			case ProxyProperties.POST_PAGE_DUCK_DEPTH:
			{
				((PagingController) (audioControl)).setDuckingDepth(value);
				break;
			}
			case ProxyProperties.POST_EQ_TRIM_LF:
			{
				((TrimEQController) (audioControl)).setLowGain(value);
				break;
			}
			case ProxyProperties.POST_EQ_TRIM_MF:
			{
				((TrimEQController) (audioControl)).setMidGain(value);
				break;
			}
			case ProxyProperties.POST_EQ_TRIM_HF:
			{
				((TrimEQController) (audioControl)).setHighGain(value);
				break;
			}
			case ProxyProperties.POST_GAIN:
			{
				((FaderController) (audioControl)).setGain(value);
				break;
			}
			case ProxyProperties.POST_GAIN_MIN:
			{
				((FaderController) (audioControl)).setMinGain(value);
				break;
			}
			case ProxyProperties.POST_GAIN_MAX:
			{
				((FaderController) (audioControl)).setMaxGain(value);
				break;
			}
			case ProxyProperties.POST_DEQ_GAIN:
			{
				((DynamicEQController) (audioControl)).setGain(value);
				break;
			}
			case ProxyProperties.POST_DEQ_OFFSET:
			{
				((DynamicEQController) (audioControl)).setOffset(value);
				break;
			}
			case ProxyProperties.POST_COMP_THRESHOLD:
			{
				((CompressorController) (audioControl)).setThreshold(value);
				break;
			}
			// The limiter threshold is stored as the limiter setpoint; getByte reads it back from
			// getSetPoint.
			case ProxyProperties.POST_LIM_THRESHOLD:
			{
				((LimiterController) (audioControl)).setSetPoint(value);
				break;
			}
			// Codec gain goes to block 18 of the output chain for proxyIndex.
			case ProxyProperties.CODEC_GAIN:
			{
				((AnalogOutputGainController) (audioControl)).setGain(value);
				break;
			}
			// Aux page gain and aux page zone both use block 22 of the output chain for
			// proxyIndex.
			case ProxyProperties.AUX_PAGE_GAIN:
			{
				((AuxPageZoneController) (audioControl)).setPageGain(value);
				break;
			}
			// The dB auto-volume values go to the same block 2 as the linear ones, through
			// separate dB setters.
			case ProxyProperties.AUTO_VOLUME_DB_THRESH:
			{
				((AutoVolumeController) (audioControl)).setDbThreshold(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_DB_TRACK:
			{
				((AutoVolumeController) (audioControl)).setDbTrackingLevel(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
			{
				((AutoVolumeController) (audioControl)).setDbSenseMicHeadroom(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
			{
				((AutoVolumeController) (audioControl)).setDbMinGain(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
			{
				((AutoVolumeController) (audioControl)).setDbMaxGain(value);
				break;
			}
			case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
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
	 * Read counterpart of set(byte). Each getter result is narrowed with a byte cast, so only
	 * values from -128 to 127 survive unchanged; for example a stored 200 would come back as -56.
	 */
	public static byte getByte(BoseFS4PoweredProcessor device, int proxyProperty, int proxyIndex)
	{
		if (debug)
		{
			System.out.println("     << ElvisProxyToDeviceUtilities: setByte. [ "+proxyProperty+", "+proxyIndex+" ]");
		}

		// Configuration codes return 0 before the kernel is touched.
		if (filterConfigIfStateCounterpart)
		{
			switch (proxyProperty)
			{
				case ProxyProperties.PRE_GAIN_MIN_CONFIG:
				case ProxyProperties.PRE_GAIN_MAX_CONFIG:
				case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_AGC_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_COMP_LEVEL_CONFIG:
				case ProxyProperties.PRE_SIGNAL_THRESHOLD_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_LF_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_MF_CONFIG:
				case ProxyProperties.PRE_EQ_TRIM_HF_CONFIG:
				case ProxyProperties.PRE_AGC_SETPOINT_CONFIG:
				case ProxyProperties.POST_PAGE_LEVEL_CONFIG:
				case ProxyProperties.POST_PAGE_DUCK_DEPTH_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_LF_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_MF_CONFIG:
				case ProxyProperties.POST_EQ_TRIM_HF_CONFIG:
				case ProxyProperties.POST_GAIN_CONFIG:
				case ProxyProperties.POST_GAIN_MIN_CONFIG:
				case ProxyProperties.POST_GAIN_MAX_CONFIG:
				case ProxyProperties.POST_DEQ_GAIN_CONFIG:
				case ProxyProperties.POST_DEQ_OFFSET_CONFIG:
				case ProxyProperties.POST_COMP_THRESHOLD_CONFIG:
				case ProxyProperties.POST_LIM_THRESHOLD_CONFIG:
				case ProxyProperties.CODEC_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_THRESH_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_TRACK_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_HEADROOM_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN_CONFIG:
				case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN_CONFIG:
	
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
			case ProxyProperties.PRE_GAIN_MIN:
			{
				// The byte cast keeps the low eight bits of the fader's minimum gain.
				return (byte) ((FaderController) (audioControl)).getMinGain();
			}
			case ProxyProperties.PRE_GAIN_MAX:
			{
				return (byte) ((FaderController) (audioControl)).getMaxGain();
			}
			case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
			{
				return (byte) ((DetectorController) (audioControl)).getSignalLevel();
			}
			case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
			{
				return (byte) ((DetectorController) (audioControl)).getPeakLevel();
			}
			case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
			{
				return (byte) ((AutomaticGainController) (audioControl)).getLevel();
			}
			case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
			{
				return (byte) ((CompressorController) (audioControl)).getLevel();
			}
			case ProxyProperties.PRE_SIGNAL_THRESHOLD:
			{
				return (byte) ((DetectorController) (audioControl)).getThreshold();
			}
			case ProxyProperties.PRE_EQ_TRIM_LF:
			{
				return (byte) ((TrimEQController) (audioControl)).getLowGain();
			}
			case ProxyProperties.PRE_EQ_TRIM_MF:
			{
				return (byte) ((TrimEQController) (audioControl)).getMidGain();
			}
			case ProxyProperties.PRE_EQ_TRIM_HF:
			{
				return (byte) ((TrimEQController) (audioControl)).getHighGain();
			}
			case ProxyProperties.PRE_AGC_SETPOINT:
			{
				return (byte) ((AutomaticGainController) (audioControl)).getSetPoint();
			}
			case ProxyProperties.POST_PAGE_LEVEL:
			{
				return (byte) ((PagingController) (audioControl)).getPagingOverMusicLevel();
			}
			case ProxyProperties.POST_PAGE_DUCK_DEPTH:
			{
				return (byte) ((PagingController) (audioControl)).getDuckingDepth();
			}
			case ProxyProperties.POST_EQ_TRIM_LF:
			{
				return (byte) ((TrimEQController) (audioControl)).getLowGain();
			}
			case ProxyProperties.POST_EQ_TRIM_MF:
			{
				return (byte) ((TrimEQController) (audioControl)).getMidGain();
			}
			case ProxyProperties.POST_EQ_TRIM_HF:
			{
				return (byte) ((TrimEQController) (audioControl)).getHighGain();
			}
			case ProxyProperties.POST_GAIN:
			{
				return (byte) ((FaderController) (audioControl)).getGain();
			}
			case ProxyProperties.POST_GAIN_MIN:
			{
				return (byte) ((FaderController) (audioControl)).getMinGain();
			}
			case ProxyProperties.POST_GAIN_MAX:
			{
				return (byte) ((FaderController) (audioControl)).getMaxGain();
			}
			case ProxyProperties.POST_DEQ_GAIN:
			{
				return (byte) ((DynamicEQController) (audioControl)).getGain();
			}
			case ProxyProperties.POST_DEQ_OFFSET:
			{
				return (byte) ((DynamicEQController) (audioControl)).getOffset();
			}
			case ProxyProperties.POST_COMP_THRESHOLD:
			{
				return (byte) ((CompressorController) (audioControl)).getThreshold();
			}
			case ProxyProperties.POST_LIM_THRESHOLD:
			{
				return (byte) ((LimiterController) (audioControl)).getSetPoint();
			}
			case ProxyProperties.CODEC_GAIN:
			{
				return (byte) ((AnalogOutputGainController) (audioControl)).getGain();
			}
			case ProxyProperties.AUX_PAGE_GAIN:
			{
				return (byte) ((AuxPageZoneController) (audioControl)).getPageGain();
			}
			case ProxyProperties.AUTO_VOLUME_DB_THRESH:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbThreshold();
			}
			case ProxyProperties.AUTO_VOLUME_DB_TRACK:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbTrackingLevel();
			}
			case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbSenseMicHeadroom();
			}
			case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbMinGain();
			}
			case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
			{
				return (byte) ((AutoVolumeController) (audioControl)).getDbMaxGain();
			}
			case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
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
		// Maps a property code and proxy index to one control block, given as a chain and a
		// position in that chain. Input, output, music-on-hold and direct-in chains are chosen by
		// code; some codes ignore proxyIndex or offset it. Codes it does not list return null, and
		// callers rely on that for device-level properties that need no block.
		AudioControl audioControl;
		AudioControlChain chain;
		
		switch (proxyProperty) 
		{
			// Pre fader codes: input chain proxyIndex, block 6, which callers cast to
			// FaderController.
			case ProxyProperties.PRE_GAIN_MIN:
			case ProxyProperties.PRE_GAIN_MAX:
			case ProxyProperties.PRE_GAIN_FADE_RATE:
			case ProxyProperties.PRE_GAIN_MUTE:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(6, 1);
				break;
			}
			// Detector codes: input chain proxyIndex, block 4, cast to DetectorController by
			// callers.
			case ProxyProperties.PRE_SIGNAL_PRESENT:
			case ProxyProperties.PRE_SIGNAL_AVERAGE_LEVEL:
			case ProxyProperties.PRE_SIGNAL_PEAK_LEVEL:
			case ProxyProperties.PRE_SIGNAL_THRESHOLD:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(4, 1);
				break;
			}
			// The AGC level reads the same input-chain block 3 as the PRE_AGC codes handled
			// further down.
			case ProxyProperties.PRE_SIGNAL_AGC_LEVEL:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(3, 1);
				break;
			}
			// Despite its prefix, the comp level is taken from the output chain, block 13, the
			// compressor block used by the POST_COMP codes.
			case ProxyProperties.PRE_SIGNAL_COMP_LEVEL:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(13, 1);
				break;
			}
			// Trim bands and the parametric EQ share block 11; the chain is offset by two from
			// proxyIndex.
			case ProxyProperties.PRE_EQ_TRIM_LF:
			case ProxyProperties.PRE_EQ_TRIM_MF:
			case ProxyProperties.PRE_EQ_TRIM_HF:
			case ProxyProperties.PRE_PARAM_EQ:
			{
				//proxy index for filter != chain index
				chain = kernel.getInputAudioControlChain(proxyIndex + 2);
				audioControl = chain.getAudioControlBlock(11, 1);
				break;
			}
			// AGC codes, including the filter biquads, use input chain proxyIndex, block 3, cast
			// to AutomaticGainController.
			case ProxyProperties.PRE_AGC_ENABLE:
			case ProxyProperties.PRE_AGC_SETPOINT:
			case ProxyProperties.PRE_AGC_ATTACK:
			case ProxyProperties.PRE_AGC_RELEASE:
			case ProxyProperties.PRE_AGC_FILTER:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(3, 1);
				break;
			}
			// Router for the post signal path: output chain proxyIndex, block 12.
			case ProxyProperties.POST_ROUTE_SOURCE:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(12, 1);
				break;
			}
			// Every paging code, and ANALOG_AUX_PUSH_TO_TALK below, resolves to input chain 3,
			// block 8, whatever proxyIndex is.
			case ProxyProperties.POST_PAGE_PUSHTOTALK_ENABLE:
			case ProxyProperties.POST_PAGE_PUSHTOTALK_TRIGGER:
			case ProxyProperties.POST_PAGE_INPUT_CHANNEL:
			case ProxyProperties.POST_PAGE_LEVEL:
			case ProxyProperties.POST_PAGE_DUCK_DEPTH:
			case ProxyProperties.POST_PAGE_ATTACK:
			case ProxyProperties.POST_PAGE_RELEASE:
			case ProxyProperties.POST_PAGE_HOLD:
			case ProxyProperties.POST_PAGE_ROUTER:
	        {
	        	chain = kernel.getInputAudioControlChain(3);
				audioControl = chain.getAudioControlBlock(8, 1);
				break;
	        }
			// Room EQ biquads and name share output chain proxyIndex, block 14, cast to
			// RoomEQController.
			case ProxyProperties.POST_ROOM_EQ:
			case ProxyProperties.POST_ROOM_EQ_NAME:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(14, 1);
				break;
			}
			// Post trim bands use the same block number as the pre ones but on the output chain,
			// with no index offset.
			case ProxyProperties.POST_EQ_TRIM_LF:
			case ProxyProperties.POST_EQ_TRIM_MF:
			case ProxyProperties.POST_EQ_TRIM_HF:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(11, 1);
				break;
			}
			// Post fader codes: output chain proxyIndex, block 6.
			case ProxyProperties.POST_GAIN:
			case ProxyProperties.POST_GAIN_MIN:
			case ProxyProperties.POST_GAIN_MAX:
			case ProxyProperties.POST_GAIN_FADE_RATE:
			case ProxyProperties.POST_GAIN_MUTE:
	        {
	        	chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(6, 1);
				break;
	        }
			// Dynamic EQ codes: output chain proxyIndex, block 5.
			case ProxyProperties.POST_DEQ_GAIN:
			case ProxyProperties.POST_DEQ_OFFSET:
			case ProxyProperties.POST_DEQ_AUTO:
			case ProxyProperties.POST_DEQ_ENABLE:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(5, 1);
				break;
			}
			// Compressor codes: output chain proxyIndex, block 13.
			case ProxyProperties.POST_COMP_ENABLE:
			case ProxyProperties.POST_COMP_THRESHOLD:
			case ProxyProperties.POST_COMP_ATTACK:
			case ProxyProperties.POST_COMP_RELEASE:
			case ProxyProperties.POST_COMP_RATIO:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(13, 1);
				break;
			}
			// Limiter codes: output chain proxyIndex, block 7.
			case ProxyProperties.POST_LIM_ENABLE:
			case ProxyProperties.POST_LIM_THRESHOLD:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(7, 1);
				break;
			}
			// these address both channels and are resolved by getAudioBlocks
			case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
			case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
			case ProxyProperties.AMPLI_TEMPERATURE:
			case ProxyProperties.AMPLI_INSTATUS:
			case ProxyProperties.AMPLI_OUTSTATUS:
			case ProxyProperties.AMPLI_POWER_ON:
			{
				// Pair-wide amplifier codes get null here; their handlers call getAudioBlocks
				// instead and never use this result.
				audioControl = null;
				break;
			}
			// Channel-1 amplifier codes use output chain proxyIndex * 2, block 19: index 0 gives
			// chain 0 and index 1 gives chain 2.
			case ProxyProperties.AMPLI_OUTVOLTAGE1:
			case ProxyProperties.AMPLI_OUTCURRENT1:
			case ProxyProperties.AMPLI_INVOLTAGE1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL1:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT1:
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING1:
			case ProxyProperties.HOME_MADE_POWER1:
			case ProxyProperties.HOME_MADE_LOAD1:
	        {
  			   	chain = kernel.getOutputAudioControlChain(proxyIndex * 2);
				audioControl = chain.getAudioControlBlock(19, 1);
				break;
	        }
			case ProxyProperties.AMPLI_OUTVOLTAGE2:
			case ProxyProperties.AMPLI_OUTCURRENT2:
			case ProxyProperties.AMPLI_INVOLTAGE2:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_LEVEL2:
			case ProxyProperties.HOME_MADE_OUTPUT_SIGNAL_PRESENT2:
			case ProxyProperties.HOME_MADE_OUTPUT_CLIPPING2:
			case ProxyProperties.HOME_MADE_POWER2:
			case ProxyProperties.HOME_MADE_LOAD2:
	        {
	        	// Channel-2 amplifier codes use chain 1 for index 0 and chain 3 for any other
	        	// index, so index 1 pairs chain 2 (channel 1) with chain 3, matching
	        	// getAudioBlocks.
	        	int deviceIndex = (proxyIndex == 0) ? 1 : 3;
			   	chain = kernel.getOutputAudioControlChain(deviceIndex);
				audioControl = chain.getAudioControlBlock(19, 1);
				break;
	        }
        	// Codec gain: output chain proxyIndex, block 18, cast to AnalogOutputGainController.
        	case ProxyProperties.CODEC_GAIN:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(18, 1);
				break;
			}
			// Phantom power shares the +2 input-chain offset of the pre trim EQ; block 17 is cast
			// to AnalogInputGainController.
			case ProxyProperties.ANALOG_MIC_PHANTOM:
			{
				chain = kernel.getInputAudioControlChain(proxyIndex + 2);
				audioControl = chain.getAudioControlBlock(17, 1);
				break;
			}
			case ProxyProperties.ANALOG_AUX_MUSIC_ON_HOLD:
			{
				// use only channel 0 chain
				chain = kernel.getMusicOnHoldControlChain(0);
				audioControl = chain.getAudioControlBlock(12, 1);
				break;
			}
			// The aux override shares block 17 with phantom power but is taken from direct-in
			// chain 0, so proxyIndex has no effect.
			case ProxyProperties.ANALOG_AUX_OVERRIDE:
			{
				chain = kernel.getDirectInControlChain(0);
				audioControl = chain.getAudioControlBlock(17, 1);
				break;
			}
			// Same block as the post paging codes, so the aux push-to-talk state and the paging
			// settings live on one controller.
			case ProxyProperties.ANALOG_AUX_PUSH_TO_TALK:
			{
				chain = kernel.getInputAudioControlChain(3);
				audioControl = chain.getAudioControlBlock(8, 1);
				break;
			}
			// Aux page gain and zone: output chain proxyIndex, block 22, cast to
			// AuxPageZoneController.
			case ProxyProperties.AUX_PAGE_GAIN:
			case ProxyProperties.AUX_PAGE_ZONE:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(22, 1);
				break;
			}
			// Every auto-volume code maps to output chain proxyIndex, block 2; callers cast it to
			// AutoVolumeController.
			case ProxyProperties.AUTO_VOLUME_LIN_SN:
			case ProxyProperties.AUTO_VOLUME_LIN_SS:
			case ProxyProperties.AUTO_VOLUME_LIN_GA:
			case ProxyProperties.AUTO_VOLUME_LIN_PN:
			case ProxyProperties.AUTO_VOLUME_AV_STATUS:
			case ProxyProperties.AUTO_VOLUME_MA_COUNT:
			case ProxyProperties.AUTO_VOLUME_DB_THRESH:
			case ProxyProperties.AUTO_VOLUME_DB_TRACK:
			case ProxyProperties.AUTO_VOLUME_DB_HEADROOM:
			case ProxyProperties.AUTO_VOLUME_DB_MIN_GAIN:
			case ProxyProperties.AUTO_VOLUME_DB_MAX_GAIN:
			case ProxyProperties.AUTO_VOLUME_DB_SENSE_GAIN:
			case ProxyProperties.AUTO_VOLUME_LIN_THRESH:
			case ProxyProperties.AUTO_VOLUME_LIN_COMPRESS:
			case ProxyProperties.AUTO_VOLUME_LIN_TRACK:
			case ProxyProperties.AUTO_VOLUME_LIN_MIN_GAIN:
			case ProxyProperties.AUTO_VOLUME_LIN_MAX_GAIN:
			case ProxyProperties.AUTO_VOLUME_LIN_KCAL:
			case ProxyProperties.AUTO_VOLUME_LIN_KMCAL:
			case ProxyProperties.AUTO_VOLUME_LIN_KSOURCE:
			case ProxyProperties.AUTO_VOLUME_MODE:
			case ProxyProperties.AUTO_VOLUME_PHASE:
			case ProxyProperties.AUTO_VOLUME_ENABLE:
			{
				chain = kernel.getOutputAudioControlChain(proxyIndex);
				audioControl = chain.getAudioControlBlock(2, 1);
				break;
				
			}
			// Unlisted codes, such as AUX_PUSH_TO_TALK, AUX_PAGE_MODE and the mic and line gain
			// codes, resolve to no block.
			default:
			{
    			return null;
			}
		}
		
		return audioControl;
	}
	/**
	 * Returns the two amplifier channel blocks for pair-wide codes, in a fixed order of the U
	 * channel first and the B channel second; other codes give null. Callers index the array
	 * directly, so they must only pass the six pair-wide codes.
	 */
	private static AudioControl[] getAudioBlocks(SignalProcessingKernel kernel, int proxyProperty, int proxyIndex)
	{
		AudioControl audioControl1;
		AudioControl audioControl2;
		AudioControlChain chain;
		
		switch (proxyProperty) 
		{   
			// the U and B channel blocks of the amplifier pair selected by proxyIndex
			case ProxyProperties.AMPLI_RAIL_PLUS_VOLTAGE:
			case ProxyProperties.AMPLI_RAIL_MINUS_VOLTAGE:
			case ProxyProperties.AMPLI_TEMPERATURE:
			case ProxyProperties.AMPLI_INSTATUS:
			case ProxyProperties.AMPLI_OUTSTATUS:
			case ProxyProperties.AMPLI_POWER_ON:
			{
				

				// Index 0 selects output chains 0 and 1; any other index selects chains 2 and 3,
				// both at block 19.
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
			// Null tells a caller that the code is not pair-wide; the handlers in this class only
			// reach here with pair-wide codes.
			default:
			{
				return null;
			}
		}
	}
	
	/**
	 * Converts proxy biquads to device biquads one for one, keeping the array length and order of
	 * sections and reordering the five coefficients within each section. A null input gives null,
	 * which the AGC filter path uses to mean "no filter".
	 */
	private static BiQuad[] translateProxyBiquadsToDeviceBiquads(Object value, AudioControl audioControl)
	{
		// Null is returned before any cast, so callers can pass an absent filter without a type
		// check.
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
			// Coefficient reorder: proxy values {a, b, c, d, e} (indices 0 to 4) are set on the
			// device as (c, e, a, b, d). Each proxy section must supply at least five
			// coefficients.
			deviceBiquads[i].setCoefficients(proxyCoeff[2], proxyCoeff[4], proxyCoeff[0], proxyCoeff[1], proxyCoeff[3]);
		}
		return deviceBiquads;
	}

	/**
	 * Inverse of translateProxyBiquadsToDeviceBiquads: builds a new proxy biquad for each device
	 * section, applying the opposite coefficient reordering. Null input gives null.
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
			// Takes device {c, e, a, b, d} to proxy (a, b, c, d, e), restoring the order from the
			// example above, provided getCoefficients returns values in the order setCoefficients
			// received them.
			newValue[i].setCoefficients(deviceCoeff[2], deviceCoeff[3], deviceCoeff[0], deviceCoeff[4], deviceCoeff[1]);
		}
		return newValue;
	}
}

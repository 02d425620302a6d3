package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadB;
import com.tellalin.pro.audio.device.Block;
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
import com.tellalin.pro.audio.device.dspcontroller.GainController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.MixerController;
import com.tellalin.pro.audio.device.dspcontroller.PagingController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.RouterController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SpeakerEQController;
import com.tellalin.pro.audio.device.dspcontroller.TrimEQController;
import com.tellalin.pro.graceland.persistence.types.AreaSerializerWindingRuleType;
import com.tellalin.pro.graceland.persistence.types.PathSegmentSerializerTypeType;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.Enumeration;

/**
 * Converts between java.awt.geom shapes and their serializer form in both directions, and writes
 * audio control chains into serializer objects. The methods are protected so subclasses can call
 * or override single steps.
 */
public class GracelandDocumentSerializerInterpreter {

    /**
     * Only switches the console prints for fader and analog input gain on or off; it never changes
     * what gets written.
     */
    private boolean debug_gain = false;

    /**
     * Rebuilds a GeneralPath from a stored area by replaying its segments in stored order. Each
     * segment keeps its points in the order that moveTo, lineTo, quadTo and curveTo take them.
     */
    protected GeneralPath translateAreaSerializer(AreaSerializer areaSerializer) {
        AreaSerializerWindingRuleType windingRuleSerializer = areaSerializer.getWindingRule();
        // A stored rule that is neither EVEN_ODD nor NON_ZERO, null included, falls back to
        // WIND_NON_ZERO.
        int windingRule = PathIterator.WIND_NON_ZERO;
        if (windingRuleSerializer == AreaSerializerWindingRuleType.EVEN_ODD) {
            windingRule = PathIterator.WIND_EVEN_ODD;
        } else if (windingRuleSerializer == AreaSerializerWindingRuleType.NON_ZERO) {
            windingRule = PathIterator.WIND_NON_ZERO;
        }
        GeneralPath path = new GeneralPath(windingRule);
        // If the first stored segment draws (LINETO, QUADTO or CUBICTO) instead of MOVETO,
        // GeneralPath throws IllegalPathStateException because the path has no start point.
        Enumeration segmentSerializerEnum = areaSerializer.enumeratePathSegmentSerializer();
        while (segmentSerializerEnum.hasMoreElements()) {
            PathSegmentSerializer segmentSerializer = (PathSegmentSerializer) segmentSerializerEnum.nextElement();
            Enumeration pointSerializerEnum = segmentSerializer.enumeratePointSerializer();
            // The array is new for each segment, so slots a segment does not fill stay 0 and never
            // carry over from the previous segment. It holds at most three points; a fourth throws
            // ArrayIndexOutOfBoundsException. For example, CUBICTO with (1,2), (3,4), (5,6) fills
            // coords as 1,2,3,4,5,6.
            float[] coords = new float[6];
            int index = 0;
            while (pointSerializerEnum.hasMoreElements()) {
                PointSerializer pointSerializer = (PointSerializer) pointSerializerEnum.nextElement();
                // The stored doubles are narrowed to float here, so a save and load cycle can lose
                // precision.
                coords[index++] = (float) pointSerializer.getX();
                coords[index++] = (float) pointSerializer.getY();
            }
            // A type that matches none of the five cases adds nothing to the path, and its points
            // are dropped.
            PathSegmentSerializerTypeType segmentTypeSerializer = segmentSerializer.getType();
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.MOVETO) {
                path.moveTo(coords[0], coords[1]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.LINETO) {
                path.lineTo(coords[0], coords[1]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.QUADTO) {
                path.quadTo(coords[0], coords[1], coords[2], coords[3]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.CUBICTO) {
                path.curveTo(coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
            }
            if (segmentTypeSerializer == PathSegmentSerializerTypeType.CLOSE) {
                // CLOSE reads no coordinates, so any points stored with it are ignored.
                path.closePath();
            }
        }
        return path;
    }

    /**
     * Writes the outline of an Area as a list of typed segments that translateAreaSerializer can
     * replay into an equal path.
     */
    protected void translateArea(Area area,
                                 AreaSerializer areaSerializer) {
        // The rule is fixed instead of taken from pi.getWindingRule(). On reading, NON_ZERO maps
        // back to WIND_NON_ZERO.
        areaSerializer.setWindingRule(AreaSerializerWindingRuleType.NON_ZERO);
        // A null transform gives the area's coordinates unchanged.
        PathIterator pi = area.getPathIterator(null);
        // The same array is reused for every segment. Only the slots that belong to the current
        // segment type are read, so stale values from an earlier, longer segment are never
        // written.
        double[] coords = new double[6];
        while (!pi.isDone()) {
            PathSegmentSerializer segmentSerializer = new PathSegmentSerializer();
            PointSerializer pointSerializer;
            // Points written per type are MOVETO 1, LINETO 1, QUADTO 2, CUBICTO 3 and CLOSE 0.
            // This matches what the reader consumes and keeps it within its six-float array. With
            // no default case, any other code would add a segment whose type was never set.
            switch (pi.currentSegment(coords)) {
                case PathIterator.SEG_MOVETO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.MOVETO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_LINETO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.LINETO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_QUADTO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.QUADTO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[2]);
                    pointSerializer.setY(coords[3]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_CUBICTO:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.CUBICTO);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[0]);
                    pointSerializer.setY(coords[1]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[2]);
                    pointSerializer.setY(coords[3]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    pointSerializer = new PointSerializer();
                    pointSerializer.setX(coords[4]);
                    pointSerializer.setY(coords[5]);
                    segmentSerializer.addPointSerializer(pointSerializer);
                    break;
                case PathIterator.SEG_CLOSE:
                    segmentSerializer.setType(PathSegmentSerializerTypeType.CLOSE);
                    break;
            }
            // Every segment is appended in iterator order, CLOSE included, so the reader replays
            // the same sequence.
            areaSerializer.addPathSegmentSerializer(segmentSerializer);
            pi.next();
        }
    }

    /**
     * Writes one serializer item per block of the chain, in chain index order. The block type code
     * decides which controller class the block is cast to and which item field is set. A block
     * whose class does not match its type code throws ClassCastException.
     */
    protected void translateAudioControlChain(AudioControlChain audioControlChain,
                                              AudioBlockChainSerializer audioBlockChainSerializer) {
        int blockCount = audioControlChain.getChainLength();
        for (int i = 0; i < blockCount; i++) {
            Block block = audioControlChain.getBlock(i);
            int blockType = block.getBlockType();
            // A new item is made for every block, type 1 included, so with a non-null serializer
            // the item count equals getChainLength().
            AudioBlockChainSerializerItem audioBlockChainSerializerItem =
                    new AudioBlockChainSerializerItem();
            switch (blockType) {
                case 1:
                    // an empty item is still added to the chain
                    break;
                case 2:
                    AutoVolumeAudioBlockSerializer autoVolumeAudioBlockSerializer =
                            new AutoVolumeAudioBlockSerializer();
                    translateAudioControlBlock((AutoVolumeController) block,
                            autoVolumeAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAutoVolumeAudioBlockSerializer(
                            autoVolumeAudioBlockSerializer);
                    break;
                case 3:
                    AutoGainAudioBlockSerializer autoGainAudioBlockSerializer =
                            new AutoGainAudioBlockSerializer();
                    translateAudioControlBlock((AutomaticGainController) block,
                            autoGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAutoGainAudioBlockSerializer(
                            autoGainAudioBlockSerializer);
                    break;
                case 4:
                    DetectorAudioBlockSerializer detectorAudioBlockSerializer =
                            new DetectorAudioBlockSerializer();
                    translateAudioControlBlock((DetectorController) block,
                            detectorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setDetectorAudioBlockSerializer(
                            detectorAudioBlockSerializer);
                    break;
                case 5:
                    DynamicEQAudioBlockSerializer dynamicEQAudioBlockSerializer =
                            new DynamicEQAudioBlockSerializer();
                    translateAudioControlBlock((DynamicEQController) block,
                            dynamicEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setDynamicEQAudioBlockSerializer(
                            dynamicEQAudioBlockSerializer);
                    break;
                case 6: {
                    // Debug output only; the saved value comes from translateAudioControlBlock
                    // below.
                    if (debug_gain) {
                        System.out.println("Saving Fader Gain: " +
                                ((FaderController) block).getGain());
                    }
                    FaderAudioBlockSerializer faderAudioBlockSerializer =
                            new FaderAudioBlockSerializer();
                    translateAudioControlBlock((FaderController) block,
                            faderAudioBlockSerializer);
                    audioBlockChainSerializerItem.setFaderAudioBlockSerializer(
                            faderAudioBlockSerializer);
                }
                break;
                case 7:
                    LimiterAudioBlockSerializer limiterAudioBlockSerializer =
                            new LimiterAudioBlockSerializer();
                    translateAudioControlBlock((LimiterController) block,
                            limiterAudioBlockSerializer);
                    audioBlockChainSerializerItem.setLimiterAudioBlockSerializer(
                            limiterAudioBlockSerializer);
                    break;
                case 8:
                    PagingAudioBlockSerializer pagingAudioBlockSerializer =
                            new PagingAudioBlockSerializer();
                    translateAudioControlBlock((PagingController) block,
                            pagingAudioBlockSerializer);
                    audioBlockChainSerializerItem.setPagingAudioBlockSerializer(
                            pagingAudioBlockSerializer);
                    break;
                case 10:
                    SpeakerEQAudioBlockSerializer speakerEQAudioBlockSerializer =
                            new SpeakerEQAudioBlockSerializer();
                    translateAudioControlBlock((SpeakerEQController) block,
                            speakerEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setSpeakerEQAudioBlockSerializer(
                            speakerEQAudioBlockSerializer);
                    break;
                case 11:
                    TrimEQAudioBlockSerializer trimEQAudioBlockSerializer =
                            new TrimEQAudioBlockSerializer();
                    translateAudioControlBlock((TrimEQController) block,
                            trimEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setTrimEQAudioBlockSerializer(
                            trimEQAudioBlockSerializer);
                    break;
                case 12:
                    RouterAudioBlockSerializer routerAudioBlockSerializer =
                            new RouterAudioBlockSerializer();
                    translateAudioControlBlock((RouterController) block,
                            routerAudioBlockSerializer);
                    audioBlockChainSerializerItem.setRouterAudioBlockSerializer(
                            routerAudioBlockSerializer);
                    break;
                case 13:
                    CompressorAudioBlockSerializer compressorAudioBlockSerializer =
                            new CompressorAudioBlockSerializer();
                    translateAudioControlBlock((CompressorController) block,
                            compressorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setCompressorAudioBlockSerializer(
                            compressorAudioBlockSerializer);
                    break;
                case 14:
                    RoomEQAudioBlockSerializer roomEQAudioBlockSerializer =
                            new RoomEQAudioBlockSerializer();
                    translateAudioControlBlock((RoomEQController) block,
                            roomEQAudioBlockSerializer);
                    audioBlockChainSerializerItem.setRoomEQAudioBlockSerializer(
                            roomEQAudioBlockSerializer);
                    break;
                case 15:
                    MixerAudioBlockSerializer mixerAudioBlockSerializer =
                            new MixerAudioBlockSerializer();
                    translateAudioControlBlock((MixerController) block,
                            mixerAudioBlockSerializer);
                    audioBlockChainSerializerItem.setMixerAudioBlockSerializer(
                            mixerAudioBlockSerializer);
                    break;
                case 16:
                    GainAudioBlockSerializer gainAudioBlockSerializer =
                            new GainAudioBlockSerializer();
                    translateAudioControlBlock((GainController) block,
                            gainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setGainAudioBlockSerializer(
                            gainAudioBlockSerializer);
                    break;
                case 17:
                    if (debug_gain) {
                        System.out.println("Saving Analog Input Gain: " +
                                ((AnalogInputGainController) block).getGain());
                    }
                    AnalogInputGainAudioBlockSerializer analogInputGainAudioBlockSerializer =
                            new AnalogInputGainAudioBlockSerializer();
                    translateAudioControlBlock((AnalogInputGainController) block,
                            analogInputGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAnalogInputGainAudioBlockSerializer(
                            analogInputGainAudioBlockSerializer);
                    break;
                case 18:
                    AnalogOutputGainAudioBlockSerializer analogOutputGainAudioBlockSerializer =
                            new AnalogOutputGainAudioBlockSerializer();
                    translateAudioControlBlock((AnalogOutputGainController) block,
                            analogOutputGainAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAnalogOutputGainAudioBlockSerializer(
                            analogOutputGainAudioBlockSerializer);
                    break;
                case 19:
                    AmplifierChannelStateAudioBlockSerializer amplifierChannelStateAudioBlockSerializer =
                            new AmplifierChannelStateAudioBlockSerializer();
                    translateAudioControlBlock((AmplifierChannelState) block,
                            amplifierChannelStateAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAmplifierChannelStateAudioBlockSerializer(
                            amplifierChannelStateAudioBlockSerializer);
                    break;
                case 20:
                    SelectorAudioBlockSerializer selectorAudioBlockSerializer =
                            new SelectorAudioBlockSerializer();
                    translateAudioControlBlock((SelectorController) block,
                            selectorAudioBlockSerializer);
                    audioBlockChainSerializerItem.setSelectorAudioBlockSerializer(
                            selectorAudioBlockSerializer);
                    break;
                case 22:
                    AuxPageZoneAudioBlockSerializer auxPageZoneAudioBlockSerializer =
                            new AuxPageZoneAudioBlockSerializer();
                    translateAudioControlBlock((AuxPageZoneController) block,
                            auxPageZoneAudioBlockSerializer);
                    audioBlockChainSerializerItem.setAuxPageZoneAudioBlockSerializer(
                            auxPageZoneAudioBlockSerializer);
                    break;
                // Codes 9 and 21, and any code not listed, end up here. Because the throw happens
                // mid-loop, items for earlier blocks stay added and the serializer holds a partial
                // chain.
                default:
                    throw new IllegalArgumentException("No matching block type :" +
                            blockType);
            }
            // With a null serializer, every block is still cast and read, so type errors still
            // surface, but nothing is stored.
            if (audioBlockChainSerializer != null) {
                audioBlockChainSerializer.addAudioBlockChainSerializerItem(
                        audioBlockChainSerializerItem);
            }
        }
    }

    /**
     * Phantom is written even when hasPhantom is false, so the stored value is whatever the
     * controller reports.
     */
    protected void translateAudioControlBlock(AnalogInputGainController block,
                                              AnalogInputGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
        blockSerializer.setHasPhantom(block.getHasPhantom());
        blockSerializer.setPhantom(block.getPhantom());
    }

    protected void translateAudioControlBlock(GainController block,
                                              GainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
    }

    protected void translateAudioControlBlock(FaderController block,
                                              FaderAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
        blockSerializer.setMinGain(block.getMinGain());
        blockSerializer.setMaxGain(block.getMaxGain());
        blockSerializer.setFadeRate(block.getFadeRate());
        blockSerializer.setMute(block.getMute());
    }

    /**
     * Stores the measured peak and signal levels and the presence flag alongside the threshold
     * settings, so runtime readings are saved too.
     */
    protected void translateAudioControlBlock(DetectorController block,
                                              DetectorAudioBlockSerializer blockSerializer) {
        blockSerializer.setPeakLevel(block.getPeakLevel());
        blockSerializer.setSignalLevel(block.getSignalLevel());
        blockSerializer.setSignalPresent(block.getSignalPresent());
        blockSerializer.setThreshold(block.getThreshold());
        blockSerializer.setMinThreshold(block.getMinThreshold());
        blockSerializer.setMaxThreshold(block.getMaxThreshold());
    }

    /**
     * Writes the three band gains and then one BiQuadBSerializer per filter section, in array
     * order. A null array from getBiQuadBs throws NullPointerException.
     */
    protected void translateAudioControlBlock(TrimEQController block,
                                              TrimEQAudioBlockSerializer blockSerializer) {
        blockSerializer.setLowGain(block.getLowGain());
        blockSerializer.setMidGain(block.getMidGain());
        blockSerializer.setHighGain(block.getHighGain());
        BiQuadB[] biQuadBArray = block.getBiQuadBs();
        for (int i = 0; i < biQuadBArray.length; i++) {
            BiQuadB biQuadB = biQuadBArray[i];
            BiQuadBSerializer biQuadBSerializer = new BiQuadBSerializer();
            blockSerializer.addBiQuadBSerializer(biQuadBSerializer);
            // Each coefficient array must have at least four entries, read in the order A0, A2,
            // B1, B2. No A1 or B0 is stored for this filter type.
            double[] coefficients = biQuadB.getCoefficients();
            biQuadBSerializer.setA0(coefficients[0]);
            biQuadBSerializer.setA2(coefficients[1]);
            biQuadBSerializer.setB1(coefficients[2]);
            biQuadBSerializer.setB2(coefficients[3]);
        }
    }

    protected void translateAudioControlBlock(PagingController block,
                                              PagingAudioBlockSerializer blockSerializer) {
        blockSerializer.setPagingEnable(block.getPagingEnable());
        blockSerializer.setOptiVoiceEnable(block.getOptiVoiceEnable());
        blockSerializer.setHasPushToTalk(block.getHasPushToTalk());
        blockSerializer.setPushToTalkEnable(block.getPushToTalkEnable());
        blockSerializer.setPagingInputChannel(block.getPagingInputChannel());
        blockSerializer.setPagingOverMusicLevel(block.getPagingOverMusicLevel());
        blockSerializer.setDuckingDepth(block.getDuckingDepth());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setHold(block.getHold());
        // One PagingRouterSerializer is added per router flag, in index order, so position i of
        // the stored list is flag i.
        boolean[] enabledStates = block.getPagingRouter();
        for (int i = 0; i < enabledStates.length; i++) {
            boolean enabledState = enabledStates[i];
            PagingRouterSerializer enabledStateSerializer =
                    new PagingRouterSerializer();
            enabledStateSerializer.setValue(enabledState);
            blockSerializer.addPagingRouterSerializer(enabledStateSerializer);
        }
    }

    protected void translateAudioControlBlock(AutomaticGainController block,
                                              AutoGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setSetPoint(block.getSetPoint());
        blockSerializer.setLevel(block.getLevel());
        // Filter sections are stored only when the controller reports a digital filter. Otherwise
        // no BiQuadSerializer is added, whatever getBiQuads holds.
        if (block.getHasDigitalFilter()) {
            BiQuad[] biQuadArray = block.getBiQuads();
            for (int i = 0; i < biQuadArray.length; i++) {
                BiQuad biQuad = biQuadArray[i];
                BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
                blockSerializer.addBiQuadSerializer(biQuadSerializer);
                // Each coefficient array must have at least five entries, read in the order A1,
                // A2, B0, B1, B2. No A0 is stored here, unlike the TrimEQ sections above.
                double[] coefficients = biQuad.getCoefficients();
                biQuadSerializer.setA1(coefficients[0]);
                biQuadSerializer.setA2(coefficients[1]);
                biQuadSerializer.setB0(coefficients[2]);
                biQuadSerializer.setB1(coefficients[3]);
                biQuadSerializer.setB2(coefficients[4]);
            }
        }
    }

    protected void translateAudioControlBlock(RouterController block,
                                              RouterAudioBlockSerializer blockSerializer) {
        blockSerializer.setActiveInput(block.getActiveInput());
        // The input count is stored separately from the enabled list length, and nothing here
        // checks that the two agree.
        blockSerializer.setNumberOfInputs(block.getNumberOfInputs());
        boolean[] enabledStates = block.getEnabledList();
        for (int i = 0; i < enabledStates.length; i++) {
            boolean enabledState = enabledStates[i];
            EnabledStateSerializer enabledStateSerializer =
                    new EnabledStateSerializer();
            enabledStateSerializer.setValue(enabledState);
            blockSerializer.addEnabledStateSerializer(enabledStateSerializer);
        }
    }

    protected void translateAudioControlBlock(MixerController block,
                                              MixerAudioBlockSerializer blockSerializer) {
        // As with the router, the input count and the number of stored gain states are written
        // separately and not checked against each other.
        blockSerializer.setNumberOfInputs(block.getNumberOfInputs());
        double[] gainStates = block.getGainList();
        for (int i = 0; i < gainStates.length; i++) {
            double gainState = gainStates[i];
            GainStateSerializer gainStateSerializer =
                    new GainStateSerializer();
            gainStateSerializer.setValue(gainState);
            blockSerializer.addGainStateSerializer(gainStateSerializer);
        }
    }

    /**
     * Copies both the dB and the linear forms of the thresholds and gains as the controller
     * reports them. Nothing is converted between the two here, so they stay consistent only if the
     * controller keeps them so.
     */
    protected void translateAudioControlBlock(AutoVolumeController block,
                                              AutoVolumeAudioBlockSerializer blockSerializer) {

        blockSerializer.setStatus(block.getStatus());
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setMovingAverageCount(block.getMovingAverageCount());
        blockSerializer.setDBThreshold(block.getDbThreshold());
        blockSerializer.setDBTrackingLevel(block.getDbTrackingLevel());
        blockSerializer.setDBSenseMicHeadroom(block.getDbSenseMicHeadroom());
        blockSerializer.setDBMinGain(block.getDbMinGain());
        blockSerializer.setDBMaxGain(block.getDbMaxGain());
        blockSerializer.setDBSenseMicPreampGain(block.getDbSenseMicPreampGain());
        blockSerializer.setLinearThreshold(block.getLinearThreshold());
        blockSerializer.setLinearCompression(block.getLinearCompression());
        blockSerializer.setLinearTrack(block.getLinearTrack());
        blockSerializer.setLinearMinGain(block.getLinearMinGain());
        blockSerializer.setLinearMaxGain(block.getLinearMaxGain());
        blockSerializer.setLinearRoomCalibration(block.getLinearRoomCalibration());
        blockSerializer.setLinearRoomCalibrationDerivative(block.getLinearRoomCalibrationDerivative());
        blockSerializer.setLinearSourceCalibration(block.getLinearSourceCalibration());
        blockSerializer.setMode(block.getMode());
        blockSerializer.setPhase(block.getPhase());
        blockSerializer.setLinearSignalAndNoise(block.getLinearSignalAndNoise());
        blockSerializer.setLinearSignal(block.getLinearSignal());
        blockSerializer.setLinearGain(block.getLinearGain());
        // One LinearPredictedNoiseSerializer is added per value, in array order. An empty array
        // stores no entries.
        double[] linearPredictedNoise = block.getLinearPredictedNoise();
        for (int i = 0; i < linearPredictedNoise.length; i++) {
            double predictedNoise = linearPredictedNoise[i];
            LinearPredictedNoiseSerializer predictedNoiseSerializer =
                    new LinearPredictedNoiseSerializer();
            predictedNoiseSerializer.setValue(predictedNoise);
            blockSerializer.addLinearPredictedNoiseSerializer(predictedNoiseSerializer);
        }
    }

}

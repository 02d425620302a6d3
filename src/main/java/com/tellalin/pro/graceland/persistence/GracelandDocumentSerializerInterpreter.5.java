package com.tellalin.pro.graceland.persistence;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.dspcontroller.AmplifierChannelState;
import com.tellalin.pro.audio.device.dspcontroller.AnalogOutputGainController;
import com.tellalin.pro.audio.device.dspcontroller.AuxPageZoneController;
import com.tellalin.pro.audio.device.dspcontroller.CompressorController;
import com.tellalin.pro.audio.device.dspcontroller.DynamicEQController;
import com.tellalin.pro.audio.device.dspcontroller.LimiterController;
import com.tellalin.pro.audio.device.dspcontroller.RoomEQController;
import com.tellalin.pro.audio.device.dspcontroller.SelectorController;
import com.tellalin.pro.audio.device.dspcontroller.SpeakerEQController;
import com.tellalin.pro.audio.device.dspcontroller.SwitchableSelectorController;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerCeilingMaterialType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.AcousticSpaceSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType;
import com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountLocationType;
import com.tellalin.pro.graceland.persistence.types.LoudspeakerSerializerMountTypeType;
import com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType;

/**
 * Copies DSP controller state into serializer objects and translates integer codes to and from the
 * serializer enum types. The translateAudioControlBlock overloads are chosen by the declared
 * argument types at compile time, so a controller held in a wider type does not reach the matching
 * overload.
 */
public class GracelandDocumentSerializerInterpreter {

    protected void translateAudioControlBlock(RoomEQController block, RoomEQAudioBlockSerializer blockSerializer) {
        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        // The room EQ is stored as the family EQ vendor and model ID found from the controller's
        // EQ name, not as the name string itself.
        ModelKey key = lf.getFamilyEQKeyFromName(block.getEQString());
        blockSerializer.setFamilyEQVendor(key.getVendorName());
        blockSerializer.setFamilyEQModelID(key.getModelID());

        BiQuad[] biQuads = block.getBiQuads();
        // One BiQuadSerializer is added per filter, in array order, so the saved filter order
        // matches the controller's. An empty array adds none.
        for (int i = 0; i < biQuads.length; i++) {
            BiQuad biQuad = biQuads[i];
            BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
            blockSerializer.addBiQuadSerializer(biQuadSerializer);
            double[] coefficients = biQuad.getCoefficients();
            // The coefficient array is read by position as A1, A2, B0, B1, B2, so it must hold at
            // least five entries. A shorter array throws ArrayIndexOutOfBoundsException. Changing
            // this order changes which saved field each coefficient lands in.
            biQuadSerializer.setA1(coefficients[0]);
            biQuadSerializer.setA2(coefficients[1]);
            biQuadSerializer.setB0(coefficients[2]);
            biQuadSerializer.setB1(coefficients[3]);
            biQuadSerializer.setB2(coefficients[4]);
        }
    }

    protected void translateAudioControlBlock(SpeakerEQController block, SpeakerEQAudioBlockSerializer blockSerializer) {
        BiQuad[] biQuads = block.getBiQuads();
        for (int i = 0; i < biQuads.length; i++) {
            BiQuad biQuad = biQuads[i];
            BiQuadSerializer biQuadSerializer = new BiQuadSerializer();
            blockSerializer.addBiQuadSerializer(biQuadSerializer);
            double[] coefficients = biQuad.getCoefficients();
            // Same positional order as the room EQ copy: indexes 0 to 4 go to A1, A2, B0, B1, B2,
            // and fewer than five entries throws ArrayIndexOutOfBoundsException.
            biQuadSerializer.setA1(coefficients[0]);
            biQuadSerializer.setA2(coefficients[1]);
            biQuadSerializer.setB0(coefficients[2]);
            biQuadSerializer.setB1(coefficients[3]);
            biQuadSerializer.setB2(coefficients[4]);
        }
    }

    protected void translateAudioControlBlock(DynamicEQController block, DynamicEQAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setAutoOperatingMode(block.getAutoOperatingMode());
        blockSerializer.setOffset(block.getOffset());
        blockSerializer.setGain(block.getGain());
    }

    protected void translateAudioControlBlock(CompressorController block, CompressorAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setThreshold(block.getThreshold());
        blockSerializer.setAttack(block.getAttack());
        blockSerializer.setRelease(block.getRelease());
        blockSerializer.setCompressionRatio(block.getCompressionRatio());
        blockSerializer.setLevel(block.getLevel());
    }

    protected void translateAudioControlBlock(LimiterController block, LimiterAudioBlockSerializer blockSerializer) {
        blockSerializer.setEnable(block.getEnable());
        blockSerializer.setSetPoint(block.getSetPoint());
        // The saved limiting flag is whatever getCurrentlyLimiting reports at the moment of
        // saving.
        blockSerializer.setLimiting(block.getCurrentlyLimiting());
    }

    protected void translateAudioControlBlock(AnalogOutputGainController block, AnalogOutputGainAudioBlockSerializer blockSerializer) {
        blockSerializer.setGain(block.getGain());
    }

    protected void translateAudioControlBlock(AuxPageZoneController block, AuxPageZoneAudioBlockSerializer blockSerializer) {
        blockSerializer.setPageGain(block.getPageGain());
        blockSerializer.setPageToZoneEnable(block.getPageToZoneEnable());
    }

    protected void translateAudioControlBlock(AmplifierChannelState block, AmplifierChannelStateAudioBlockSerializer blockSerializer) {
        blockSerializer.setRailPlusVoltage(block.getRailPlusVoltage());
        blockSerializer.setRailMinusVoltage(block.getRailMinusVoltage());
        blockSerializer.setTemperature(block.getTemperature());
        blockSerializer.setOutVoltage(block.getOutVoltage());
        blockSerializer.setOutCurrent(block.getOutCurrent());
        blockSerializer.setInVoltage(block.getInVoltage());
        blockSerializer.setInStatus(block.getInStatus());
        blockSerializer.setOutStatus(block.getOutStatus());
    }

    /**
     * Copies a SelectorController block into a SelectorAudioBlockSerializer
     *
     * @param block   SelectorController
     * @param blockSerializer SelectorAudioBlockSerializer
     */

    protected void translateAudioControlBlock(SelectorController block, SelectorAudioBlockSerializer blockSerializer) {
        blockSerializer.setNumberOfButtons(block.getNumberOfButtons());
        blockSerializer.setSelectedButton(block.getSelectedButton());
        // translate control type
        SelectorAudioBlockSerializerControlTypeType controlTypeSerializer;

        // Selector control codes use their own 0 to 7 numbering, which differs from the
        // electronic-control codes. For example VOLUME is 2 here but 4 for
        // ElectronicControlSerializerTypeType. A code outside 0 to 7 throws
        // IllegalArgumentException and leaves the serializer partly filled.
        controlTypeSerializer = translateControlTypeToSelectorAudioBlockSerializerControlTypeType(block.getControlType());
        blockSerializer.setControlType(controlTypeSerializer);

        // This cast is a precondition. Every SelectorController passed in must also be a
        // SwitchableSelectorController. Otherwise a ClassCastException is thrown after the button
        // count, selected button and control type have already been written to blockSerializer.
        blockSerializer.setZoneControlled(((SwitchableSelectorController) block).getZoneIndex());
        blockSerializer.setSelectorEnable(((SwitchableSelectorController) block).getSelectorEnable());

        // translate Button map
        int[] buttonMap = block.getButtonMap();
        // One ButtonMapSerializer is added per entry, in array order, so each value keeps its
        // array index as its list position. An empty map adds none.
        for (int i = 0; i < buttonMap.length; i++) {
            int index = buttonMap[i];
            ButtonMapSerializer buttonMapSerializer = new ButtonMapSerializer();
            buttonMapSerializer.setValue(index);
            blockSerializer.addButtonMapSerializer(buttonMapSerializer);
        }
    }

    /**
     * Codes 0 to 12 map one to one onto the enum, and anything else, including negatives, throws.
     * Keep this in step with translateControlTypeSerializer(ElectronicControlSerializerTypeType),
     * or a saved type will not come back as the same code.
     */
    protected ElectronicControlSerializerTypeType translateControlTypeToElectronicControlSerializerTypeType(int controlType) {
        ElectronicControlSerializerTypeType controlTypeSerializer = null;
        switch (controlType) {
            case 0:
                controlTypeSerializer = ElectronicControlSerializerTypeType.NO;
                break;
            case 1:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT;
                break;
            case 2:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT_3;
                break;
            case 3:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SOURCE_SELECT_4;
                break;
            case 4:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME;
                break;
            case 5:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT;
                break;
            case 6:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_3;
                break;
            case 7:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_4;
                break;
            case 8:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_NORTH_AMERICA;
                break;
            case 9:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_JAPAN;
                break;
            case 10:
                controlTypeSerializer = ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_EUROPE;
                break;
            case 11:
                controlTypeSerializer = ElectronicControlSerializerTypeType.AUTOFORMER_VOLUME;
                break;
            case 12:
                controlTypeSerializer = ElectronicControlSerializerTypeType.SENSE_MICROPHONE;
                break;
            default:
                throw new IllegalArgumentException("No matching control type: " + controlType);
        }
        return controlTypeSerializer;

    }

    protected SelectorAudioBlockSerializerControlTypeType translateControlTypeToSelectorAudioBlockSerializerControlTypeType(int controlType) {
        SelectorAudioBlockSerializerControlTypeType controlTypeSerializer = null;
        switch (controlType) {
            case 0:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.NO;
                break;
            case 1:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.SOURCE_SELECT;
                break;
            case 2:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.VOLUME;
                break;
            case 3:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.VOLUME_SOURCE_SELECT;
                break;
            case 4:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.AUTOFORMER_VOLUME;
                break;
            case 5:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.SENSE_MICROPHONE;
                break;
            case 6:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.MULTI_ZONE_PAGE;
                break;
            case 7:
                controlTypeSerializer = SelectorAudioBlockSerializerControlTypeType.AUTO_VOLUME_SOURCE_SELECT;
                break;
            default:
                throw new IllegalArgumentException("No matching control type: " + controlType);
        }
        return controlTypeSerializer;

    }

    /**
     * Reverse of translateControlTypeToElectronicControlSerializerTypeType. The branches are not
     * in code order, but each value must match the forward switch, so both must change together.
     * Every test is a reference comparison, so null reaches the else branch and throws.
     */
    protected int translateControlTypeSerializer(ElectronicControlSerializerTypeType controlTypeSerializer) {
        int controlType = 0;
        if (controlTypeSerializer == ElectronicControlSerializerTypeType.NO) {
            controlType = 0;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.AUTOFORMER_VOLUME) {
            controlType = 11;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT) {
            controlType = 1;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT_3) {
            controlType = 2;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SOURCE_SELECT_4) {
            controlType = 3;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME) {
            controlType = 4;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_3) {
            controlType = 6;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_4) {
            controlType = 7;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_EUROPE) {
            controlType = 10;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT) {
            controlType = 5;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_JAPAN) {
            controlType = 9;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.VOLUME_SOURCE_SELECT_NORTH_AMERICA) {
            controlType = 8;
        } else if (controlTypeSerializer == ElectronicControlSerializerTypeType.SENSE_MICROPHONE) {
            controlType = 12;
        } else {
            throw new IllegalArgumentException("No matching control type");
        }
        return controlType;
    }

    /**
     * Reverse of translateControlTypeToSelectorAudioBlockSerializerControlTypeType, producing the
     * same 0 to 7 codes. Null or an unmatched value throws rather than defaulting.
     */
    protected int translateControlTypeSerializer(SelectorAudioBlockSerializerControlTypeType controlTypeSerializer) {
        int controlType = 0;
        if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.NO) {
            controlType = 0;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.SOURCE_SELECT) {
            controlType = 1;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.VOLUME) {
            controlType = 2;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.VOLUME_SOURCE_SELECT) {
            controlType = 3;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.AUTOFORMER_VOLUME) {
            controlType = 4;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.SENSE_MICROPHONE) {
            controlType = 5;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.MULTI_ZONE_PAGE) {
            controlType = 6;
        } else if (controlTypeSerializer == SelectorAudioBlockSerializerControlTypeType.AUTO_VOLUME_SOURCE_SELECT) {
            controlType = 7;
        } else {
            throw new IllegalArgumentException("No matching control type");
        }
        return controlType;
    }

    /**
     * Acoustic spaces and loudspeakers share the mount codes 0 SURFACE, 1 FLUSH and 2 GROUND. Any
     * other code throws here, though the reverse translation falls back to SURFACE instead.
     */
    protected AcousticSpaceSerializerMountTypeType translateMountTypeToAcousticSpaceSerializerMountTypeType(int mountType) {
        AcousticSpaceSerializerMountTypeType mountTypeSerializer = null;
        switch (mountType) {
            case 0:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.SURFACE;
                break;
            case 1:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.FLUSH;
                break;
            case 2:
                mountTypeSerializer = AcousticSpaceSerializerMountTypeType.GROUND;
                break;
            default:
                throw new IllegalArgumentException("No matching mount type.");
        }
        return (mountTypeSerializer);
    }

    /**
     * Same codes as the acoustic space version, 0 SURFACE, 1 FLUSH and 2 GROUND, and any other
     * code throws.
     */
    protected LoudspeakerSerializerMountTypeType translateMountTypeToLoudspeakerSerializerMountTypeType(int mountType) {
        LoudspeakerSerializerMountTypeType mountTypeSerializer = null;
        switch (mountType) {
            case 0:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.SURFACE;
                break;
            case 1:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.FLUSH;
                break;
            case 2:
                mountTypeSerializer = LoudspeakerSerializerMountTypeType.GROUND;
                break;
            default:
                throw new IllegalArgumentException("No matching mount type.");
        }
        return (mountTypeSerializer);
    }


    /**
     * Unlike the forward translation, which throws on an unknown code, this falls back to 0
     * (SURFACE) for null or any unmatched value. A missing mount type therefore becomes a surface
     * mount rather than failing.
     */
    protected int translateMountTypeSerializer(AcousticSpaceSerializerMountTypeType mountTypeSerializer) {
        int mountType = 0;
        if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.SURFACE) {
            mountType = 0;
        } else if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.FLUSH) {
            mountType = 1;
        } else if (mountTypeSerializer == AcousticSpaceSerializerMountTypeType.GROUND) {
            mountType = 2;
        }
        return mountType;
    }

    /**
     * Same silent fallback to 0 (SURFACE) for null or unmatched values as the acoustic space
     * version.
     */
    protected int translateMountTypeSerializer(LoudspeakerSerializerMountTypeType mountTypeSerializer) {
        int mountType = 0;
        if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.SURFACE) {
            mountType = 0;
        } else if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.FLUSH) {
            mountType = 1;
        } else if (mountTypeSerializer == LoudspeakerSerializerMountTypeType.GROUND) {
            mountType = 2;
        }
        return mountType;
    }


    /**
     * Ceiling codes 0 to 5 run METAL, OPEN_TO_ROOF, PLASTER, TILE, WOOD, OTHER. Any other code
     * throws, while the reverse defaults to 3 (TILE).
     */
    protected AcousticSpaceSerializerCeilingMaterialType translateCeilingMaterial(int ceilingMaterial) {
        AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer = null;
        switch (ceilingMaterial) {
            case 0:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.METAL;
                break;
            case 1:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.OPEN_TO_ROOF;
                break;
            case 2:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.PLASTER;
                break;
            case 3:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.TILE;
                break;
            case 4:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.WOOD;
                break;
            case 5:
                ceilingMaterialSerializer = AcousticSpaceSerializerCeilingMaterialType.OTHER;
                break;
            default:
                throw new IllegalArgumentException("No matching ceiling material.");
        }
        return (ceilingMaterialSerializer);
    }

    protected int translateCeilingMaterialSerializer(AcousticSpaceSerializerCeilingMaterialType ceilingMaterialSerializer) {
        // The starting value 3 (TILE) is what null or any unmatched value returns. This fallback
        // is not 0, unlike the mount-type reverse.
        int ceilingMaterial = 3;
        if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.METAL) {
            ceilingMaterial = 0;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.OPEN_TO_ROOF) {
            ceilingMaterial = 1;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.PLASTER) {
            ceilingMaterial = 2;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.TILE) {
            ceilingMaterial = 3;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.WOOD) {
            ceilingMaterial = 4;
        } else if (ceilingMaterialSerializer == AcousticSpaceSerializerCeilingMaterialType.OTHER) {
            ceilingMaterial = 5;
        }
        return ceilingMaterial;
    }

    /**
     * Codes are 0 FLOOR, 1 WALL and 2 CEILING, shared with the loudspeaker version. Any other code
     * throws, while the reverse defaults to 1 (WALL).
     */
    protected AcousticSpaceSerializerMountLocationType translateMountLocationToAcousticSpaceSerializerMountLocationType(int mountLocation) {
        AcousticSpaceSerializerMountLocationType mountLocationSerializer = null;
        switch (mountLocation) {
            case 0:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.FLOOR;
                break;
            case 1:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.WALL;
                break;
            case 2:
                mountLocationSerializer = AcousticSpaceSerializerMountLocationType.CEILING;
                break;
            default:
                throw new IllegalArgumentException("No matching mount location.");
        }
        return (mountLocationSerializer);
    }

    protected LoudspeakerSerializerMountLocationType translateMountLocationToLoudspeakerSerializerMountLocationType(int mountLocation) {
        LoudspeakerSerializerMountLocationType mountLocationSerializer = null;
        switch (mountLocation) {
            case 0:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.FLOOR;
                break;
            case 1:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.WALL;
                break;
            case 2:
                mountLocationSerializer = LoudspeakerSerializerMountLocationType.CEILING;
                break;
            default:
                throw new IllegalArgumentException("No matching mount location.");
        }
        return (mountLocationSerializer);
    }

    protected int translateMountLocationSerializer(AcousticSpaceSerializerMountLocationType mountLocationSerializer) {
        // The starting value 1 (WALL) is returned for null or any unmatched value, while the
        // forward translation throws on an unknown code.
        int mountLocation = 1;
        if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.FLOOR) {
            mountLocation = 0;
        } else if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.WALL) {
            mountLocation = 1;
        } else if (mountLocationSerializer == AcousticSpaceSerializerMountLocationType.CEILING) {
            mountLocation = 2;
        }
        return mountLocation;
    }

    protected int translateMountLocationSerializer(LoudspeakerSerializerMountLocationType mountLocationSerializer) {
        // Same fallback to 1 (WALL) for null or unmatched values as the acoustic space version.
        int mountLocation = 1;
        if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.FLOOR) {
            mountLocation = 0;
        } else if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.WALL) {
            mountLocation = 1;
        } else if (mountLocationSerializer == LoudspeakerSerializerMountLocationType.CEILING) {
            mountLocation = 2;
        }
        return mountLocation;
    }

    protected int translateInputConnectionTypeSerializer(InputConnectionSerializerStateType inputConnectionTypeSerializer) {
        // -1 is never returned, because every unmatched value, null included, throws. The codes
        // are 200 LINE, 201 PAGING_LINE, 202 MIC and 203 PAGING_MIC, so the paging variants take
        // the odd codes.
        int inputConnectionType = -1;
        if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.LINE) {
            inputConnectionType = 200;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.MIC) {
            inputConnectionType = 202;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.PAGING_LINE) {
            inputConnectionType = 201;
        } else if (inputConnectionTypeSerializer == InputConnectionSerializerStateType.PAGING_MIC) {
            inputConnectionType = 203;
        } else {
            throw new IllegalArgumentException("No matching input connection type.");
        }
        return inputConnectionType;
    }

}

/*
 * Constants naming the registry entries for the control panels, their subpanels and their dialog
 * controls. As interface fields they are implicitly public, static and final compile-time strings.
 * The constant names and their string values do not always agree, so a search by value must use
 * the string itself.
 */
package com.tellalin.pro.priscilla.ctlpanels;

/** Keys for the ObjectRegistry to perform lookups. */
public interface ControlPanelsKeys
{
    /**
     * The values are not cased consistently: EQ_PANEL starts with capitals, and AUTOVOLUME_PANEL
     * uses autoVolume while AUTOVOLUME_ENABLER uses autovolume, so these are distinct strings.
     */
    String INPUT_GAIN_PANEL = "inputGainPanel";
    String EQ_PANEL = "EQPanel";
    String PAGE_SETUP_PANEL = "pageSetupPanel";
    String ROUTING_PANEL = "routingPanel";
    String AUTOVOLUME_PANEL = "autoVolumePanel";
    String DYNAMIC_EQ_PANEL = "dynamicEQPanel";
    String OUTPUT_GAIN_PANEL = "outputGainPanel";
    String SPEAKER_TYPE_PANEL = "speakerTypePanel";

    // panel strip subpanels
    String GAIN_MUTER = "gainMuter";
    String GAIN_SLIDER = "gainSlider";
    String GAIN_METER = "gainMeter";
    // input source config
    String INPUT_GAIN_SOURCE_TYPE_CHOOSER = "inputGainSourceTypeChooser";
    String INPUT_GAIN_AGC_ENABLER = "inputGainAGCEnabler";
    String INPUT_GAIN_PHANTOM_POWER_ENABLER = "inputGainPhantomPowerEnabler";
    // input gain panel
    String INPUT_GAIN_PHANTOM_POWER_PANEL = "inputGainPhantomPowerPanel";
    /**
     * INPUT_LEVEL_METER maps to inputGainMeter rather than a level name; OUTPUT_LEVEL_METER
     * further down follows the same form with outputGainMeter.
     */
    String INPUT_LEVEL_METER = "inputGainMeter";
    String INPUT_PEAK_LEVEL_METER = "inputPeakLevelMeter";
    // autovolume

    String AUTOVOLUME_PARAMETERS_PANEL = "autoVolumeParametersPanel";
    String AUTOVOLUME_ENABLER = "autovolumeEnabler";
    String AUTOVOLUME_SETUP_BUTTON = "autovolumeSetupButton";
    String AUTOVOLUME_RESET_BUTTON_LABEL = "autovolumeResetButtonLabel";
    String AUTOVOLUME_RESET_BUTTON = "autovolumeResetButton";
    String AUTOVOLUME_COMPARATOR_CHOOSER = "autovolumeComparatorChooser";
    String AUTOVOLUME_OFFSET_CHOOSER = "autovolumeOffsetChooser";
    // enhanced autovolume controls
    String AUTOVOLUME_ENHANCED_CONTROLS_PANEL = "autovolumeEnhancedControlsPanel";
    String AUTOVOLUME_ZONE_CONTROL_CHOOSER = "autovolumeZoneControlChooser";
    String AUTOVOLUME_SLAVE_ZONE_CHOOSER = "autovolumeSlaveZoneChooser";

    // dynamic eq
    String DYNAMICEQ_ENABLER = "dynamicEQEnabler";
    // paging
    // paging config
    String PAGE_PAGING_TYPE_CHOOSER = "pagePagingTypeChooser";
    String PAGE_CONTROL_LABEL = "pageControlLabel";
    String PAGE_CONTROL_CHOOSER = "pageControlChooser";
    String PAGE_DETECTION_TYPE_CHOOSER = "pageDetectionTypeChooser";
    String PAGE_OPTIVOICE_ENABLER = "pageOptiVoiceEnabler";
    // paging indicators
    String PAGE_THRESHOLD_SLIDER = "pageThresholdSlider";
    String PAGE_ACTIVE_INDICATOR = "pageActiveIndicator";
    // paging and ducking timers
    String PAGE_DUCKING_DEPTH_PANEL = "pageDuckingDepthPanel";
    /**
     * Each ducking or timer setting has a panel key and a chooser key, told apart only by the
     * Panel or Chooser suffix of the value.
     */
    String PAGE_DUCKING_DEPTH_CHOOSER = "pageDuckingDepthChooser";
    String PAGE_DUCKING_RELEASE_TIME_PANEL = "pageDuckingReleaseTimePanel";
    String PAGE_DUCKING_RELEASE_TIME_CHOOSER = "pageDuckingReleaseTimeChooser";
    String PAGE_HOLD_TIME_PANEL = "pageHoldTimePanel";
    String PAGE_HOLD_TIME_CHOOSER = "pageHoldTimeChooser";

    // output gain control

    String SPEAKER_TYPE_CHOOSER = "speakerTypeChooser";
    /**
     * The speaker constants drop the speaker prefix in their values; for example,
     * SPEAKER_ESTIMATED_POWER_LABEL is estimatedPowerLabel and SPEAKER_SUBZONES_TABLE is
     * subzonesTable.
     */
    String SPEAKER_ESTIMATED_POWER_LABEL = "estimatedPowerLabel";
    String SPEAKER_ACTUAL_POWER_LABEL = "actualPowerLabel";
    String SPEAKER_ESTIMATED_LOAD_LABEL = "estimatedLoadLabel";
    String SPEAKER_ACTUAL_LOAD_LABEL = "actualLoadLabel";
    // speaker subzones dialogs and controls
    String SPEAKER_SUBZONES_TABLE = "subzonesTable";
    String SPEAKER_ADD_SUBZONE_BUTTON = "addSubzoneButton";
    String SPEAKER_DELETE_SUBZONE_BUTTON = "deleteSubzoneButton";
    String SPEAKER_TAP_CHOOSER = "speakerTapChooser";
    String SPEAKER_CHECK_LINE_BUTTON = "checkLineButton";
    // speaker add subzone dialog controls
    String SPEAKER_ADD_SUBZONE_DIALOG_PANEL = "addSubzoneDialogPanel";
    /**
     * The add-subzone field values likewise start with subzone, so
     * SPEAKER_ADD_SUBZONE_SPEAKER_MODEL_CHOOSER is subzoneModelChooser.
     */
    String SPEAKER_ADD_SUBZONE_SUBZONE_NAME_FIELD = "subzoneNameField";
    String SPEAKER_ADD_SUBZONE_SPEAKER_MODEL_CHOOSER = "subzoneModelChooser";
    String SPEAKER_ADD_SUBZONE_QUANTITY_FIELD = "subzoneQuantityField";
    String SPEAKER_ADD_SUBZONE_TAP_FIELD = "subzoneTapField";
    /**
     * These two page constants sit among the speaker dialog keys, and PAGE_GAIN_INDICATOR_LABEL
     * has the value pageGainIndicator, without a label suffix.
     */
    String PAGE_GAIN_INDICATOR_LABEL = "pageGainIndicator";
    String PAGE_GAIN_SET_BUTTON = "pageGainSetButton";

    String OUTPUT_LEVEL_METER = "outputGainMeter";
    
    // stuff for SourceAssignSelectable
    String SOURCE_ASSIGN_SELECTABLE_LIST = "SourceAssignSelectableList";
}

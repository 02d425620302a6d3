package com.tellalin.pro.priscilla.ctlpanels;

import java.util.Set;

public class ExtendedRangeLineInputGainUIModel extends DefaultInputGainUIModel {
  // Line Gain maximum is + 30 dB

  // see defaults in parent class DefaultInputGainUIModel
  static final double DOUBLE_MAX_LINE_INPUT_GAIN = 30;
  static final int INT_MAX_LINE_INPUT_GAIN = 30;

  public ExtendedRangeLineInputGainUIModel( boolean phantomPowerSupported, Set validSourceTypes )
  {
    // The int and double limits are kept equal, -40 to 30, so both forms describe the same range.
    super(-40, INT_MAX_LINE_INPUT_GAIN,
        0,
        -40.0, DOUBLE_MAX_LINE_INPUT_GAIN,
        0.0,
        LINE_INPUT_GAIN_TICKS,
        10,
        0,
        InputGainUIModel.SourceType.LINE_SOURCE,
        phantomPowerSupported,
        validSourceTypes,
        PAGING_TYPE);
  }

  protected void setSourceTypeSideEffects() {
    // do nothing for line in input gain, when switching between source types.
  }

}

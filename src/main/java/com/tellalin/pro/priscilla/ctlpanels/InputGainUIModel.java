/*
 * Declares the gain model read and edited by InputGainUIController, adding source type, phantom
 * power, AGC, paging type, signal presence and peak level to GainUIModel. Its property name
 * constants are the names the controller's listener matches on PropertyChangeEvents. SourceType
 * lists the four selectable input sources.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.EnumeratedType;

import java.util.Set;

public interface InputGainUIModel
    extends GainUIModel
{
    /**
     * Also the name the controller passes when attaching the source type command, and the property
     * whose lock state narrows the choices.
     */
    public static final String SOURCE_TYPE_PROPERTY = "sourceType";

    public static final String PHANTOM_POWER_ENABLED_PROPERTY = "phantomPowerEnabled";

    public static final String PHANTOM_POWER_SUPPORTED_PROPERTY = "phantomPowerSupported";

    public static final String INPUT_SIGNAL_PRESENT_PROPERTY = "isSignalPresent";

    public static final String PEAK_SIGNAL_LEVEL_PROPERTY = "peakSignalLevel";

    public static final String AGC_PROPERTY = "AGCEnabled";

    public static final String PAGING_TYPE_PROPERTY = "pagingType";

    public void setPeakMeterModel(SegmentedMeterModel meterModel);

    public SegmentedMeterModel getPeakMeterModel();

    public int getGainDoubleToIntScaleFactor();

    public double getMinMeasurableSignalValue();

    public double getMaxMeasurableSignalValue();

    public double getMinMeasurablePeakSignalValue();

    public double getMaxMeasurablePeakSignalValue();

    public void setIsSignalPresent(boolean isSignalPresent);

    public boolean getIsSignalPresent();

    public void setPeakSignalLevel(double peakSignalLevel);

    public double getPeakSignalLevel();

    public void setSourceType(final SourceType sourceType);

    public SourceType getSourceType();

    /**
     * A raw Set; the controller enables a source type item only if this set contains it.
     */
    public Set getValidSourceTypes();

    public void setPhantomPowerEnabled(final boolean phantomPowerEnabled);

    public boolean getPhantomPowerEnabled();

    public void setPhantomPowerSupported(final boolean phantomPowerSupported);

    public boolean getPhantomPowerSupported();

    public void setAGCEnabled(final boolean AGCEnabled);

    public boolean getAGCEnabled();

    public void setPagingType(final PageSetupUIModel.PagingType pagingType);

    public PageSetupUIModel.PagingType getPagingType();

    /**
     * The private constructor limits new instances to code inside this class, so the controller
     * compares source types with ==.
     */
    public static class SourceType extends EnumeratedType
    {
        public static final SourceType LINE_SOURCE = new SourceType("InputGainPanel.sourcetype-combobox.line");

        public static final SourceType MIC_SOURCE = new SourceType("InputGainPanel.sourcetype-combobox.mic");

        public static final SourceType LINE_PAGE_SOURCE = new SourceType("InputGainPanel.sourcetype-combobox.linepage");

        public static final SourceType MIC_PAGE_SOURCE = new SourceType("InputGainPanel.sourcetype-combobox.micpage");

        private SourceType(final String key)
        {
            // Each key is handed to EnumeratedType; the same constants fill the controller's combo
            // box.
            super(key);
        }

    }

}

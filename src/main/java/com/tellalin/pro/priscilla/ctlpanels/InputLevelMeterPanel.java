package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;

/**
 * View of the input level meter: a peak segment on top, the level segments (two low, four good)
 * below it and a signal-present segment at the bottom.
 *
 * @see SegmentedMeterView
 */
class InputLevelMeterPanel extends JPanel
    implements SegmentedMeterView
{
    /**
     * Negative, so it never collides with the level segment indices.
     */
    private static final int SIGNAL_PRESENT_SEGMENT_INDEX = -1;

    private final Color m_offColor = getBackground().darker();

    private SegmentColumn m_peakMeter = new SegmentColumn(new Color[] { Color.red });
    private SegmentColumn m_levelMeter = new SegmentColumn(new Color[] {
        Color.yellow, Color.yellow, Color.green, Color.green, Color.green, Color.green });
    private JPanel m_signalPresentSegment = new JPanel();

    InputLevelMeterPanel()
    {
        setLayout(new GridBagLayout());
        m_signalPresentSegment.setBackground(m_offColor);
        m_signalPresentSegment.setPreferredSize(new Dimension(10, 6));
        add(m_peakMeter, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 3, 0), 10, 6));
        add(m_levelMeter, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 3, 0), 10, 60));
        add(m_signalPresentSegment, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    public Component getComponent()
    {
        return this;
    }

    public int getNumberOfSegments()
    {
        return m_levelMeter.getNumberOfSegments();
    }

    /**
     * Index 0 is the bottom level segment; the signal-present index switches the bottom light.
     */
    public void setSegmentEnabled(int index, boolean state)
    {
        if (index == SIGNAL_PRESENT_SEGMENT_INDEX)
            m_signalPresentSegment.setBackground(state ? Color.green : m_offColor);
        else
            m_levelMeter.setSegmentEnabled(index, state);
    }

    int getSignalPresentSegmentIndex()
    {
        return SIGNAL_PRESENT_SEGMENT_INDEX;
    }

    SegmentedMeterView getPeakLevelMeterPanel()
    {
        return m_peakMeter;
    }

    /**
     * A column of segments, index 0 at the bottom, each lit in its own color.
     */
    private class SegmentColumn extends JPanel implements SegmentedMeterView
    {
        private final Color[] m_onColors;

        SegmentColumn(Color[] onColors)
        {
            m_onColors = onColors;
            setLayout(new GridLayout(onColors.length, 1, 0, 1));
            setOpaque(false);
            for (int i = 0; i < onColors.length; i++)
            {
                JPanel segment = new JPanel();
                segment.setBackground(m_offColor);
                add(segment);
            }
        }

        public Component getComponent()
        {
            return this;
        }

        public int getNumberOfSegments()
        {
            return m_onColors.length;
        }

        public void setSegmentEnabled(int index, boolean state)
        {
            getComponent(m_onColors.length - 1 - index).setBackground(state ? m_onColors[index] : m_offColor);
        }
    }
}

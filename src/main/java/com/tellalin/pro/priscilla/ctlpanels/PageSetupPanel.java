/*
 * Builds the page setup view as three grid bag columns: labelled choosers on the left, a vertical
 * threshold slider over the page active light in the middle, and three stacked timer choosers on
 * the right. Titles come from the control panels' resource bundle and get the theme's title text
 * style. The panel only lays out its widgets; package-private accessors hand them to the owning
 * UI, which registers them for its controller.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.Light;
import com.tellalin.pro.ui.StyleManager;
import com.tellalin.pro.ui.chooser.ButtonChooser;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The view of the page setup UI: paging type and page control, detection and voice filter on the
 * left, the threshold slider with the page active light in the middle, and the ducking and hold
 * timers on the right.
 */
public class PageSetupPanel extends JPanel
{
    /**
     * Loaded once with the class; every key passed to getString must be present, since a missing
     * key throws MissingResourceException while the panel is being built.
     */
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    private JComboBox m_jcboPagingType = new PComboBox();
    /**
     * Kept as a field, unlike the other titles, so this title itself can be reached through its
     * accessor and registered.
     */
    private JLabel m_jlblPageControl = new PLabel();
    private JComboBox m_jcboPageControl = new PComboBox();
    private ButtonChooser m_detectionTypeChooser = new ButtonChooser(null, new PRadioButtonFactory(), 2, 1);
    private OnOffButton m_jbtnVoice = new OnOffButton();
    private StopperSlider m_jsliderThreshold = new StopperSlider();
    private Light m_pageActiveIndicator = new Light();
    /**
     * Each timer chooser sits in its own panel with its title, and that panel is kept so the title
     * and chooser can be reached as one component.
     */
    private JPanel m_jpanDuckingDepth = new JPanel();
    private JComboBox m_jcboDuckingDepth = new PComboBox();
    private JPanel m_jpanDuckingReleaseTime = new JPanel();
    private JComboBox m_jcboDuckingReleaseTime = new PComboBox();
    private JPanel m_jpanHoldTime = new JPanel();
    private JComboBox m_jcboHoldTime = new PComboBox();

    public PageSetupPanel()
    {
        setLayout(new GridBagLayout());
        JPanel left = new JPanel(new GridBagLayout());
        // Column 0 holds paging type over page control and column 1 holds detection over voice;
        // addLabelled spreads each row over two grid rows, title above field.
        addLabelled(left, 0, 0, label("PageSetupPanel.pagingtype-label"), m_jcboPagingType);
        m_jlblPageControl.setText(_res.getString("PageSetupPanel.pagecontrol-label"));
        addLabelled(left, 0, 1, m_jlblPageControl, m_jcboPageControl);
        addLabelled(left, 1, 0, label("PageSetupPanel.detection-label"), m_detectionTypeChooser);
        addLabelled(left, 1, 1, label("PageSetupPanel.voice-label"), m_jbtnVoice);

        JPanel middle = new JPanel(new GridBagLayout());
        m_jsliderThreshold.setOrientation(SwingConstants.VERTICAL);
        m_jsliderThreshold.setPaintTicks(true);
        m_jsliderThreshold.setStoppersVisible(false);
        // The light's cell uses fill NONE, so this 12 by 12 preferred size is the size it is drawn
        // at.
        m_pageActiveIndicator.setPreferredSize(new Dimension(12, 12));
        middle.add(label("PageSetupPanel.threshold-label"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
        // Only the slider has a vertical weight in this column, so all spare height goes to it
        // while the title and the light keep their preferred heights.
        middle.add(m_jsliderThreshold, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 2, 0), 0, 0));
        middle.add(m_pageActiveIndicator, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        JPanel right = new JPanel(new GridBagLayout());
        addTimer(right, 0, m_jpanDuckingDepth, "PageSetupPanel.duckingdepth-label", m_jcboDuckingDepth);
        addTimer(right, 1, m_jpanDuckingReleaseTime, "PageSetupPanel.duckingrelease-label", m_jcboDuckingReleaseTime);
        addTimer(right, 2, m_jpanHoldTime, "PageSetupPanel.holdtime-label", m_jcboHoldTime);

        // The left and right columns share spare width equally with weight 1.0 each, while the
        // middle keeps its preferred width; all three anchor to the top, and the wider inner
        // insets space the columns apart.
        add(left, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(4, 4, 4, 8), 0, 0));
        add(middle, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.VERTICAL, new Insets(4, 8, 4, 8), 0, 0));
        add(right, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(4, 8, 4, 4), 0, 0));
    }

    /**
     * Makes a new title label on each call from a bundle key and applies the theme's title text
     * style to it through the style manager.
     */
    private static JLabel label(String key)
    {
        JLabel label = new PLabel();
        label.setText(_res.getString(key));
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        StyleManager.theInstance().setComponentStyle(label, style);
        return label;
    }

    /**
     * Row r uses grid rows 2r and 2r + 1, so row 1 puts its title in grid row 2 and its field in
     * grid row 3. Both anchor top-left without stretching, and the 8 pixel right inset keeps
     * neighbouring columns apart.
     */
    private static void addLabelled(JPanel panel, int column, int row, JLabel label, JComponent field)
    {
        panel.add(label, new GridBagConstraints(column, 2 * row, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(2, 0, 0, 8), 0, 0));
        panel.add(field, new GridBagConstraints(column, 2 * row + 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 8), 0, 0));
    }

    /**
     * Gives the timer's own panel a grid bag holding its title over the chooser, then adds that
     * panel to the parent at the given row, stretched to the parent's width.
     */
    private static void addTimer(JPanel parent, int row, JPanel panel, String key, JComboBox chooser)
    {
        panel.setLayout(new GridBagLayout());
        addLabelled(panel, 0, 0, label(key), chooser);
        parent.add(panel, new GridBagConstraints(0, row, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * These return the widgets built above, which the page setup UI registers under their own
     * keys.
     */
    JComboBox getPagingTypeChooser() { return m_jcboPagingType; }
    JLabel getPageControlLabel() { return m_jlblPageControl; }
    JComboBox getPageControlChooser() { return m_jcboPageControl; }
    ButtonChooser getDetectionTypeChooser() { return m_detectionTypeChooser; }
    AbstractButton getVoiceEnabler() { return m_jbtnVoice; }
    StopperSlider getThresholdSlider() { return m_jsliderThreshold; }
    Light getPageActiveIndicator() { return m_pageActiveIndicator; }
    JPanel getDuckingDepthPanel() { return m_jpanDuckingDepth; }
    JComboBox getDuckingDepthChooser() { return m_jcboDuckingDepth; }
    JPanel getDuckingReleaseTimePanel() { return m_jpanDuckingReleaseTime; }
    JComboBox getDuckingReleaseTimeChooser() { return m_jcboDuckingReleaseTime; }
    JPanel getHoldTimePanel() { return m_jpanHoldTime; }
    JComboBox getHoldTimeChooser() { return m_jcboHoldTime; }
}

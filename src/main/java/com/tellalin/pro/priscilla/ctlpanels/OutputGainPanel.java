/*
 * Builds the Swing view of the output gain controls as seven columns: page gain, a separator, gain
 * and mute, a vertical gain slider, the level meter, a second separator and a line monitor area
 * holding the Check Line button. The constructor runs jbInit once to set texts, colors, layout
 * constraints and text styles. Package-private getters hand out the live component instances, so
 * whoever holds the panel can read and update them and attach listeners; the panel itself installs
 * none. Label and button texts come from a shared resource bundle, and colors come from a
 * PriscillaTheme created during construction.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.MultiLineButton;
import com.tellalin.pro.ui.StyleManager;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * The Graphical User Interface (view elements) of the output gain panel: page gain, gain, mute, gain slider,
 * output level meter and the Check Line button.
 */
class OutputGainPanel extends JPanel
{
  /**
   * Static, so the bundle is fetched once when the class initializes and is shared by every panel;
   * a missing key makes getString throw, which aborts jbInit at that point.
   */
  private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
  private JPanel m_jpanPageGain = new JPanel();
  private JLabel m_jlblPageGain = new JLabel();
  private JLabel m_jlblPageGainIndicator = new JLabel();
  private JButton m_jbtnPageGainSet = new JButton();
  private JSeparator m_jsepPageGainFromOutGain = new JSeparator();
  private PLabel m_jlblGain = new PLabel();
  private PLabel m_jlblMute = new PLabel();
  private JCheckBox m_jchkMute = new JCheckBox();
  /**
   * Only tick spacing, painting and orientation are set on the slider here; its value range is
   * left as the slider provides it.
   */
  private StopperSlider m_jsliderForGain = new StopperSlider();
  /**
   * One meter instance backs both getSignalLevelMeter and getOutputLevelMeter.
   */
  private OutputLevelMeterPanel m_jpanMeter = new OutputLevelMeterPanel();
  private JPanel m_jpanLineMonitor = new JPanel();
  private JLabel m_jlblLineMonitorHeading = new PLabel();
  private JLabel m_jlblEstimated = new PLabel();
  private JLabel m_jlblEstimatedLoad = new JLabel();
  private JSeparator m_jsepMeterFromCheckLineMonitor = new JSeparator();
  private JSeparator m_jsepEstLoadFromEstPower = new JSeparator();
  private JLabel m_jlblPower = new PLabel();
  private JLabel m_jlblEstimatedPower = new JLabel();
  private JLabel m_jlblLoad = new PLabel();
  private JLabel m_jlblActualLoad = new JLabel();
  private JPanel m_jpanLineMonitorSansHeading = new JPanel();
  private JSeparator m_jsepEstimatedFromActual = new JSeparator();
  private JSeparator m_jsepActLoadFromActPower = new JSeparator();
  private JLabel m_jlblActualPower = new JLabel();
  private MultiLineButton m_jbtnCheckLine = new MultiLineButton();
  /**
   * Left with its default single row, so the two headings added in jbInit sit side by side; with a
   * nonzero row count, GridLayout derives the column count from the number of children.
   */
  private GridLayout gridLayoutForLineMonitorHeadings = new GridLayout();
  private JLabel m_jlblActual = new PLabel();
  private JPanel m_jpanLoadAndPowerHeadings = new JPanel();


  /**
   * Construct GUI components
   */
  OutputGainPanel()
  {
    // Any exception from jbInit is printed and swallowed, so construction still completes with
    // whatever components were configured and added before the failure.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }//constructor


  /**
   * Return Page Gain Indicator Label
   */
  JLabel getPageGainIndicator()
  {
    // Callers write the page gain value into this label; jbInit only gives it starting text and
    // its look.
    return m_jlblPageGainIndicator;
  }//getPageGainIndicator


  /**
   * Return Page Gain Set Button
   */
  AbstractButton getPageGainSetButton()
  {
    // The button is exposed as AbstractButton, so callers depend only on the generic button API;
    // the same holds for the mute and Check Line getters.
    return m_jbtnPageGainSet;
  }//getPageGainSetButton


  AbstractButton getMuteButton()
  {
    // The mute control is a check box, so its selected state carries the mute setting.
    return m_jchkMute;
  }//getMuteButton


  StopperSlider getGainSlider()
  {
    // Callers configure the slider's range and value and attach listeners to it.
    return m_jsliderForGain;
  }//getGainSlider


  /**
   * Return Gain Meter component
   */
  JPanel getSignalLevelMeter()
  {
    return m_jpanMeter;
  }//getSignalLevelMeter


  /**
   * Return Output Gain Meter Component (***** currently same component as Gain Meter *****)
   * @return gain meter component
   */
  JPanel getOutputLevelMeter()
  {
    return m_jpanMeter;
  }//getOutputLevelMeter


  /**
   * The power and load value labels get their text from callers; jbInit only centers it.
   */
  JLabel getEstimatedPowerLabel()
  {
    return m_jlblEstimatedPower;
  }


  JLabel getActualPowerLabel()
  {
    return m_jlblActualPower;
  }


  JLabel getEstimatedLoadLabel()
  {
    return m_jlblEstimatedLoad;
  }


  JLabel getActualLoadLabel()
  {
    return m_jlblActualLoad;
  }


  AbstractButton getCheckLineButton()
  {
    return m_jbtnCheckLine;
  }


  /**
   * Builds and lays out all child components. The line-monitor labels are created here and reachable
   * through the getters, but of the line monitor only the Check Line button is laid out.
   */
  private void jbInit() throws Exception
  {
    // A new theme object is created on each construction and is used only for the two shadow
    // colors.
    PriscillaTheme theme = new PriscillaTheme();
    Color themeControlShadow = theme.getControlShadow();
    Color themeDarkShadow = theme.getControlDarkShadow();

    //***** Page Gain Panel (upper left)
    m_jlblPageGain.setText(_res.getString("OutputGainPanel.pagegain-label"));
    // Starting text shown until a caller replaces it through getPageGainIndicator.
    m_jlblPageGainIndicator.setText("-20");

    // A JLabel is transparent by default, so without setOpaque(true) the shadow background set on
    // the next line would never be painted.
    m_jlblPageGainIndicator.setOpaque(true);
    m_jlblPageGainIndicator.setBackground(themeControlShadow);

    // Pads the indicator by 2 pixels above and below and 11 on each side, so the shaded box is
    // wider than the text.
    m_jlblPageGainIndicator.setBorder(BorderFactory.createEmptyBorder(2, 11, 2, 11));

    m_jbtnPageGainSet.setText(_res.getString("OutputGainPanel.pagegainset-button"));

    m_jpanPageGain.setLayout(new GridBagLayout());
    // The title row has weightx 1.0 so it takes any extra width; the sub-panel's single column is
    // as wide as its widest item.
    m_jpanPageGain.add(m_jlblPageGain,
                       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(0, 0, 0, 0), 0, 0));
    m_jpanPageGain.add(m_jlblPageGainIndicator,
                       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                              new Insets(4, 0, 0, 0), 0, 0));
    // The button row alone has weighty 1.0 and anchors NORTH, so extra height collects below the
    // button and the three items stay packed at the top; ipadx 8 and ipady 10 make the button 8
    // pixels wider and 10 taller than its preferred size.
    m_jpanPageGain.add(m_jbtnPageGainSet,
                       new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH, GridBagConstraints.NONE,
                                              new Insets(4, 0, 0, 0), 8, 10));

    //***** Gain Panel (lower left)
    m_jsepPageGainFromOutGain.setOrientation(SwingConstants.VERTICAL);
    // Background and foreground are both set to the dark shadow, so the two colors the separator
    // paints match.
    m_jsepPageGainFromOutGain.setBackground(themeDarkShadow);
    m_jsepPageGainFromOutGain.setForeground(themeDarkShadow);
    m_jlblGain.setText(_res.getString("OutputGainPanel.gain-label"));
    m_jlblMute.setHorizontalAlignment(SwingConstants.LEFT);
    m_jlblMute.setText(_res.getString("OutputGainPanel.mute-label"));

    //***** Gain Slider (center)
    m_jsliderForGain.setMajorTickSpacing(10);
    m_jsliderForGain.setPaintLabels(true);
    m_jsliderForGain.setPaintTicks(true);
    m_jsliderForGain.setOrientation(SwingConstants.VERTICAL);

    //***** Continuous line monitor-specific GUI widgets
    //***** Power label:
    m_jlblPower.setHorizontalAlignment(SwingConstants.CENTER);
    m_jlblPower.setText(_res.getString("SpeakerTypePanel.power-label"));

    //***** Load label:
    m_jlblLoad.setHorizontalAlignment(SwingConstants.CENTER);
    m_jlblLoad.setText(_res.getString("SpeakerTypePanel.load-label"));

    //***** Estimated state (multi-line label):
    m_jlblEstimated.setText(_res.getString("SpeakerTypePanel.estimated-label"));
    m_jlblEstimated.setHorizontalAlignment(SwingConstants.RIGHT);

    //***** Actual state (multi-line label):
    m_jlblActual.setText(_res.getString("SpeakerTypePanel.actual-label"));
    m_jlblActual.setHorizontalAlignment(SwingConstants.RIGHT);

    gridLayoutForLineMonitorHeadings.setColumns(2);
    m_jpanLoadAndPowerHeadings.setLayout(gridLayoutForLineMonitorHeadings);

    m_jsepMeterFromCheckLineMonitor.setOrientation(SwingConstants.VERTICAL);
    // A 1 by 1 minimum size stops GridBagLayout from shrinking the separator to nothing when the
    // panel gets narrower than its preferred width.
    m_jsepMeterFromCheckLineMonitor.setMinimumSize(new Dimension(1, 1));
    m_jlblLineMonitorHeading.setHorizontalAlignment(SwingConstants.CENTER);

    m_jpanLoadAndPowerHeadings.add(m_jlblPower, null);
    m_jpanLoadAndPowerHeadings.add(m_jlblLoad, null);
    
    m_jpanLineMonitorSansHeading.setLayout(new GridBagLayout());
    m_jpanLineMonitorSansHeading.setBorder(BorderFactory.createLineBorder(Color.black));
    m_jpanLineMonitorSansHeading.setToolTipText("SpeakerTypePanel.checkline-tooltip");
    
    // Row 2 holds actual power, a separator and actual load in columns 0 to 2; the two labels
    // carry weightx 1.0 and split extra width evenly, while the separator's weightx of 0 keeps its
    // one-pixel width.
    m_jpanLineMonitorSansHeading.add(m_jlblActualPower, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
                                                                               GridBagConstraints.CENTER,
                                                                               GridBagConstraints.NONE,
                                                                               new Insets(0, 0, 0, 0), 0, 0));

    //***** line to separate Actual Power and Actual Load
    m_jpanLineMonitorSansHeading.add(m_jsepActLoadFromActPower, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0,
                                                                                       GridBagConstraints.CENTER,
                                                                                       GridBagConstraints.VERTICAL,
                                                                               new Insets(0, 0, -1, 0), 0, 0));
    // Uses the same constraints as actual power, one cell further right, so the two values sit
    // symmetrically on either side of the separator.
    m_jpanLineMonitorSansHeading.add(m_jlblActualLoad, new GridBagConstraints(2, 2, 1, 1, 1.0, 1.0,
                                                                              GridBagConstraints.CENTER,
                                                                              GridBagConstraints.NONE,
                                                                              new Insets(0, 0, 0, 0), 0, 0));

    // Centering keeps each value under its heading when the text changes width.
    m_jlblEstimatedPower.setHorizontalAlignment(SwingConstants.CENTER);
    m_jlblActualPower.setHorizontalAlignment(SwingConstants.CENTER);
    m_jlblEstimatedLoad.setHorizontalAlignment(SwingConstants.CENTER);
    m_jlblActualLoad.setHorizontalAlignment(SwingConstants.CENTER);

    //***** CheckLine button (multi-line button):
    m_jbtnCheckLine.setText(_res.getString("SpeakerTypePanel.checkline-button"));
    // Each line of the button's text is centered within the button.
    m_jbtnCheckLine.setJustification(SwingConstants.CENTER);
    // Gives the button 5 pixels above and below its text and 8 on each side.
    m_jbtnCheckLine.setMargin(new Insets(5, 8, 5, 8));
    m_jbtnCheckLine.setToolTipText(_res.getString("SpeakerTypePanel.checkline-tooltip"));

    m_jlblLineMonitorHeading.setText(_res.getString("SpeakerTypePanel.linemonitor-label"));

    //***** lines to separate estimated vs actual and power vs load
    m_jsepEstimatedFromActual.setPreferredSize(new Dimension(0, 1));
    m_jsepEstLoadFromEstPower.setOrientation(SwingConstants.VERTICAL);
    // The vertical separators are 1 pixel wide, and their height comes from the layout's VERTICAL
    // fill.
    m_jsepEstLoadFromEstPower.setPreferredSize(new Dimension(1, 0));
    m_jsepActLoadFromActPower.setOrientation(SwingConstants.VERTICAL);
    m_jsepActLoadFromActPower.setPreferredSize(new Dimension(1, 0));

    //***** 2nd-level panel for Line Monitor:
    m_jpanLineMonitor.setLayout(new GridBagLayout());
    
    // The button is the only child of this layout, so the empty rows and columns before cell (2,2)
    // take no space; the insets leave 5 pixels above, 10 below and 5 to the right.
    m_jpanLineMonitor.add(m_jbtnCheckLine,
                               new GridBagConstraints(2, 2, 1, 3, 0.0, 0.0, GridBagConstraints.CENTER,
                                                      GridBagConstraints.NONE, new Insets(5, 0, 10, 5), 0, 0));

    //***** Main Output Panel:
    this.setLayout(new GridBagLayout());
    // Columns left to right are page gain, separator, gain and mute labels, slider, meter,
    // separator, line monitor. Items in columns 0, 1 and 3 to 6 span all three rows.
    this.add(m_jpanPageGain,
                  new GridBagConstraints(0, 0, 1, 3, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.VERTICAL,
                                         new Insets(4, 13, 0, 13), 0, 0));
    this.add(m_jsepPageGainFromOutGain,
                  new GridBagConstraints(1, 0, 1, 3, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    // The gain label has weighty 0, and so does the mute check box below, so both keep their
    // preferred heights.
    this.add(m_jlblGain,
                  new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                         new Insets(4, 10, 0, 0), 0, 0));
    // Row 1 alone in column 2 has weighty 1.0, so it takes the extra height, and SOUTHWEST keeps
    // the mute label directly above its check box instead of in the middle of the gap.
    this.add(m_jlblMute,
                  new GridBagConstraints(2, 1, 1, 1, 1.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE,
                                         new Insets(0, 10, 0, 0), 0, 0));
    this.add(m_jchkMute,
                   new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                         new Insets(0, 10, 4, 0), 0, 0));
    // ipadx 20 widens the slider by 20 pixels beyond its preferred width, and the 20-pixel left
    // inset separates it from the mute column.
    this.add(m_jsliderForGain,
                  new GridBagConstraints(3, 0, 1, 3, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                                         new Insets(0, 20, 0, 0), 20, 0));
    // The meter fills the full height and is anchored SOUTH, which only matters if its height is
    // capped.
    this.add(m_jpanMeter,
                  new GridBagConstraints(4, 0, 1, 3, 0.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL,
                                         new Insets(2, 0, 0, 4), 0, 0));
    this.add(m_jsepMeterFromCheckLineMonitor,
                  new GridBagConstraints(5, 0, 1, 3, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                                         GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    // With weightx 0 here and in every column except column 2, all extra width goes to the gain
    // and mute column, and the line monitor stays at its preferred size.
    this.add(m_jpanLineMonitor,
                  new GridBagConstraints(6, 0, 1, 3, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                                         new Insets(0, 5, 0, 0), 0, 0));

    //***** Set styles:
    StyleManager styleManager = StyleManager.theInstance();
    // The same title style is applied to the four heading labels.
    ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
    styleManager.setComponentStyle(m_jlblPageGain, style);
    styleManager.setComponentStyle(m_jlblGain, style);
    styleManager.setComponentStyle(m_jlblMute, style);
    styleManager.setComponentStyle(m_jlblLineMonitorHeading, style);
  }//jbInit

}//end class OutputGainPanel

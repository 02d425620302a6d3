/*
 * Lays out an input channel's controls. On the left are a source type chooser and a phantom power
 * switch, then a vertical separator, then a gain heading over a vertical slider beside a level
 * meter. On the right is a hide/show control whose content is the advanced AGC panel. jbInit
 * builds the nested grid bag panels once in the constructor; afterwards the class only hands out
 * its inner widgets through package-private getters, which InputGainUI registers in the object
 * registry under fixed names.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;
import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Panel which shows pull-down chooser of sourcetype to associate
 * with channel and a gain meter. 
 *
 *-----------------------------------------------------------------
 */
public class InputGainPanel extends JPanel {
    
    /**
     * Supplies the three heading texts set in jbInit.
     */
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    //--------------------------------------------------------------------
    // Members
    private JPanel m_jpanTypePhantomAndGain = new JPanel();
    /**
     * Nesting: m_jpanTypePhantomAndGain holds m_jpanTypeAndPhantom, a separator and
     * m_jpanGainMeterAndSlider, while m_jpanTypeAndPhantom holds the chooser and m_jpanPhantom.
     */
    private JPanel m_jpanTypeAndPhantom = new JPanel();
    private JPanel m_jpanPhantom = new JPanel();
    private JLabel m_jlblSourceType = new PLabel();
    private JComboBox<Object> m_jcboSourceType = new JComboBox<>();
    private JSeparator m_jsepSourceTypeFromPhantomPower = new JSeparator();
    private JLabel m_jlblPhantomPower = new PLabel();
    private OnOffButton m_jbtnPhantomPower = new OnOffButton();
    private JSeparator m_jsepTypeAndPhantomFromGain = new JSeparator();

    private JPanel m_jpanGainMeterAndSlider = new JPanel();
    private JLabel m_jlblGainHeading = new PLabel();
    /**
     * Contains the peak level meter handed out by getPeakSignalLevelMeter.
     */
    private InputLevelMeterPanel m_jpanMeter = new InputLevelMeterPanel();
    private StopperSlider m_jsliderForGain = new StopperSlider();


    /**
     * Built with an empty default content panel, which jbInit replaces with m_jpanAdvanced.
     */
    private HideShowPanel m_jpanHideShow = new HideShowPanel();
    private InputGainAdvancedPanel m_jpanAdvanced = new InputGainAdvancedPanel();

    //-----------------------------------------------------------------
    // Controllers

    /** Sole Constructor */
    public InputGainPanel() {

        try
        {
            // If layout throws, the trace is printed and the panel stays partly built.
            jbInit();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @return source type chooser so we can listen to it
     */
    JComboBox getSourceTypeChooser() {
        return m_jcboSourceType;
    }

    /**
     * @return Phantom power button
     */
    AbstractButton getPhantomPowerButton() {
        return m_jbtnPhantomPower;
    }

    /**
     * @return Phantom power panel
     */
    JPanel getPhantomPowerPanel() {
        // Returns the whole phantom section, with its separator, label and button together.
        return m_jpanPhantom;
    }

    /**
     * @return The slider used for changing gain
     */
    StopperSlider getGainSlider() {
        return m_jsliderForGain;
    }

    /**
     * @return input signal level meter
     */
    InputLevelMeterPanel getSignalLevelMeter() {
        return m_jpanMeter;
    }

    /**
     * @return peak level meter 
     */
    SegmentedMeterView getPeakSignalLevelMeter() {
        // Delegates to the meter panel rather than holding its own field.
        return m_jpanMeter.getPeakLevelMeterPanel();
    }

    /**
     * @return button that turns AGC on and off
     */
    AbstractButton getAGCButton() {
        // The AGC button lives two levels down, in the advanced panel inside the hide/show panel.
        return m_jpanAdvanced.getAGCButton();
    }

    /**
     * @return Show/Hide clicker
     */
    AbstractButton getHideShowButton() {
        return m_jpanHideShow.getHideShowButton();
    }
    
    //-----------------------------------------------------------------
    // Inits

    private void jbInit() throws Exception
    {
        // panel
        setLayout(new GridBagLayout());

        // Both columns share horizontal weight 1.0, so extra width splits evenly; the left column
        // fills only vertically, while the hide/show panel fills both ways.
        add( m_jpanTypePhantomAndGain,   new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.VERTICAL
            , new Insets(0, 0, 0, 0), 0, 0));

        add( m_jpanHideShow, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.BOTH
            , new Insets(0, 0, 0, 0), 0, 0));
        // end panel

        // vertical container holding "source type chooser" and "phantom power"
        m_jpanTypePhantomAndGain.setLayout(new GridBagLayout());
        // Column 0 fills horizontally with a 4 pixel bottom gap; the separator in column 1 has
        // zero horizontal weight, so it gets no extra width.
        m_jpanTypePhantomAndGain.add(m_jpanTypeAndPhantom
            , new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                , new Insets(0, 0, 4, 0), 0, 0));

        // separator between type/phantom section and gain meter/slider section
        m_jpanTypePhantomAndGain.add(m_jsepTypeAndPhantomFromGain
            , new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL
                , new Insets(0, 0, 0, 0), 0, 0));

        // gain meter and slider
        m_jpanTypePhantomAndGain.add(m_jpanGainMeterAndSlider
            , new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.BOTH
                , new Insets(0, 12, 0, 33), 0, 0));

        // container holding type chooser and "phantom power" as
        // those two sections serve the same purpose configuring the channel
        m_jpanTypeAndPhantom.setLayout(new GridBagLayout());

        m_jpanTypeAndPhantom.add(m_jlblSourceType
            , new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE
                , new Insets(4, 0, 4, 0), 0, 0));

        // The chooser has horizontal weight but fill NONE, so it stays at its preferred width,
        // centered.
        m_jpanTypeAndPhantom.add(m_jcboSourceType
            , new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE
                , new Insets(0, 0, 10, 0), 0, 0));                     

        // Row 2 places the phantom section under the chooser, separated by the chooser's 10 pixel
        // bottom inset.
        m_jpanTypeAndPhantom.add(m_jpanPhantom // end of type/phantompower parent section
            , new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                , new Insets(0, 0, 0, 0), 0, 0));                     

        // horizontal separator above the Phantom Power area
        m_jpanPhantom.setLayout(new GridBagLayout());
        m_jpanPhantom.add(m_jsepSourceTypeFromPhantomPower
            , new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL
                , new Insets(0, 0, 0, 0), 0, 0));

        m_jpanPhantom.add(m_jlblPhantomPower
            , new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE
                , new Insets(4, 9, 0, 9), 0, 0));

        // The button row's vertical weight of 5.0 against the label's 1.0 gives it most of the
        // spare height, while NORTH anchoring keeps it just below the label.
        m_jpanPhantom.add(m_jbtnPhantomPower
            , new GridBagConstraints(0, 2, 1, 1, 1.0, 5.0
                ,GridBagConstraints.NORTH, GridBagConstraints.NONE
                , new Insets(0, 0, 0, 0), 0, 0));      
        // end panel 


        // populate labels
        m_jlblSourceType.setText(_res.getString("InputGainPanel.sourcetype-label"));
        // A 0 by 1 preferred size plus horizontal fill makes the separator a one-pixel line as
        // wide as its cell.
        m_jsepSourceTypeFromPhantomPower.setPreferredSize(new Dimension(0, 1));
        m_jlblPhantomPower.setText(_res.getString("InputGainPanel.micpower-label"));
        m_jsepTypeAndPhantomFromGain.setOrientation(SwingConstants.VERTICAL);
        // Likewise, 1 by 0 with vertical fill gives a one-pixel line as tall as the row.
        m_jsepTypeAndPhantomFromGain.setPreferredSize(new Dimension(1, 0));


        // Gain Panel stuff - gain label, slider, and gain meter
        m_jpanGainMeterAndSlider.setLayout(new GridBagLayout());
        m_jpanGainMeterAndSlider.setToolTipText("");
        // Non-opaque, so the parent's background shows behind the slider and meter.
        m_jpanGainMeterAndSlider.setOpaque(false);
        m_jpanGainMeterAndSlider.add(m_jlblGainHeading
            , new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE
                , new Insets(0, 0, 0, 0), 0, 0));                     
        // The slider spans rows 1 and 2 while the meter takes only row 1, and the heading above
        // spans both columns.
        m_jpanGainMeterAndSlider.add(m_jsliderForGain
            , new GridBagConstraints(0, 1, 1, 2, 0.0, 1.0
                ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL
                , new Insets(0, 0, 0, 4), 0, 0));                     
        m_jpanGainMeterAndSlider.add(m_jpanMeter
            , new GridBagConstraints(1, 1, 1, 1, 0.0, 1.0
                ,GridBagConstraints.WEST, GridBagConstraints.VERTICAL
                , new Insets(0, 0, 2, 4), 0, 0));                     
        
        m_jlblGainHeading.setText(_res.getString("InputGainPanel.gainmeter-label"));
        // Setting the maximum to 20, the value to 0 and then the minimum to -40 leaves a 60-unit
        // range; a major spacing of 10 splits it into six intervals from -40 to 20.
        m_jsliderForGain.setMaximum(20);
        m_jsliderForGain.setValue(0);
        m_jsliderForGain.setMinimum(- 40);
        m_jsliderForGain.setPaintLabels(true);
        m_jsliderForGain.setPaintTicks(true);
        m_jsliderForGain.setOrientation(SwingConstants.VERTICAL);
        m_jsliderForGain.setMajorTickSpacing(10);
        m_jsliderForGain.setStoppersVisible(false);

        // Replaces the hide/show panel's empty default content; the advanced panel inherits the
        // hidden state, so it stays collapsed until the button is clicked.
        m_jpanHideShow.setContentPanel(m_jpanAdvanced);

        StyleManager styleManager = StyleManager.theInstance();

        // One style object is shared by all three headings.
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        styleManager.setComponentStyle(m_jlblSourceType, style);
        styleManager.setComponentStyle(m_jlblGainHeading, style);
        styleManager.setComponentStyle(m_jlblPhantomPower, style);
        
    }

}

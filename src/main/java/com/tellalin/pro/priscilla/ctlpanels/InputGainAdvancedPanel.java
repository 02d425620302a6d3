/*
 * Builds the panel revealed by the hide/show control in InputGainPanel: a heading read from the
 * resource bundle, stacked over an on/off button in a grid bag layout. The button is handed out
 * package-privately, and InputGainPanel passes it on to InputGainUI for registration.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel displaying advanced options of Input Gain.  
 * E.g. AutoGain
 */
public class InputGainAdvancedPanel extends JPanel {

    /**
     * Shared bundle supplying the heading text.
     */
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

    //--------------------------------------------------------------------
    // Members

    private JLabel m_jlblAGC         = new PLabel();
    private OnOffButton m_jbtnAGC            = new OnOffButton();

    // warning labels; not laid out
    private JLabel m_jlblWarningLine1 = new PLabel();
    private JLabel m_jlblWarningLine2 = new PLabel();
    private JLabel m_jlblWarningLine3 = new PLabel();
    private JLabel m_jlblWarningLine4 = new PLabel();
    private JLabel m_jlblWarningLine5 = new PLabel();
    private JLabel m_jlblWarningLine6 = new PLabel();
    private JLabel m_jlblWarningLine7 = new PLabel();
    private JLabel m_jlblWarningLine8 = new PLabel();
    
    private JPanel m_jpanWarning     = new JPanel();

    //--------------------------------------------------------------------
    //  Controllers

    /** Sole Constructor */
    public InputGainAdvancedPanel()
    {
        try
        {
            // A failure during layout is printed, and construction continues with whatever was
            // added so far.
            jbInit();
        } catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * @return button that turns AGC on and off
     */
    AbstractButton getAGCButton()
    {
        return m_jbtnAGC;
    }

    //-----------------------------------------------------------------
    // Inits

    private void jbInit() throws Exception
    {
        // populate labels
        m_jlblAGC.setText(_res.getString("InputGainPanel.autosourcelevel-label"));

        setLayout(new GridBagLayout());
        // Both rows take horizontal weight 1.0. The button row's vertical weight of 5.0 against
        // the heading's 1.0 sends about five sixths of any extra height to it, and both stay
        // anchored north.
        add( m_jlblAGC, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE
            , new Insets(4, 10, 0, 10), 0, 0));
        add( m_jbtnAGC, new GridBagConstraints(0, 1, 1, 1, 1.0, 5.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE
            , new Insets(0, 20, 0, 20), 0, 0));

        StyleManager styleManager = StyleManager.theInstance();

        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        // Styles the heading with the same title style used for the headings in InputGainPanel.
        styleManager.setComponentStyle(m_jlblAGC, style);

    }



}

/*
 * Builds a Swing panel with two side-by-side columns: a basic column with a centered heading, an
 * on/off button, a setup button and a small labeled reset button, and a collapsible column whose
 * content is the advanced panel, hidden at first. The constructor runs jbInit once, which sets
 * texts, sizes and GridBag placement and then applies a theme title style to the heading.
 * Package-private getters expose the child widgets, including choosers held by the advanced panel,
 * so other classes can wire behavior to them; the shown code adds no listeners of its own.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class AutoVolumePanel extends JPanel
{
   /**
    * These texts are copied into the widgets once, by jbInit, so changing the fields after
    * construction does not change what is displayed.
    */
   private String m_headingText = "Auto Volume";
   private String m_calibrateButtonText = "Set Up";
   private String m_resetButtonText = "Reset";
   private JLabel m_jlblHeading = new JLabel();
   private OnOffButton m_jbtnOnOff = new OnOffButton();
   private JButton m_jbtnCalibrate = new JButton();
   private GridBagLayout gridBagLayout1 = new GridBagLayout();
   private JPanel m_jpanBasic = new JPanel();
   private HideShowPanel m_jpanHideShow = new HideShowPanel();
   private AutoVolumeAdvancedPanel m_jpanAdvanced = new AutoVolumeAdvancedPanel();
   private ButtonGroup m_checkBoxGroup = new ButtonGroup();
   private JPanel m_jpanReset = new JPanel();
   private JButton m_jbtnReset = new JButton();
   private GridBagLayout gridBagLayout2 = new GridBagLayout();
   private JLabel m_jlblReset = new JLabel();
   

/**
 * no arg constructor.
 */
public AutoVolumePanel() {
    super();

    // Any layout failure is printed rather than thrown, so construction still returns a panel,
    // though components after the failing step are never added.
    try {
        jbInit();
    } catch (Exception exception) {
        exception.printStackTrace();
    }
}


   public AbstractButton getCalibrateButton() {
        return m_jbtnCalibrate;
    }

   OnOffButton getOnOffButton() {
        return m_jbtnOnOff;
    }

    JLabel getResetButtonLabel() {
        return m_jlblReset;
    }

    AbstractButton getResetButton() {
        return m_jbtnReset;
    }

    JPanel getAdvancedPanel() {
        return m_jpanAdvanced;
    }

    /**
     * Delegates to the advanced panel, so this chooser sits in the collapsible column rather than
     * in the basic one.
     */
    JComboBox getComparatorChooser() {
        return m_jpanAdvanced.getComparatorChooser();
    }

    JComboBox getOffsetChooser() {
        return m_jpanAdvanced.getOffsetChooser();
    }

    JPanel getEnhancedControlsPanel() {
        return m_jpanAdvanced.getEnhancedControlsPanel();
    }

    JComboBox getZoneControlChooser() {
        return m_jpanAdvanced.getZoneControlChooser();
    }

    JComboBox getSlaveZoneChooser() {
        return m_jpanAdvanced.getSlaveZoneChooser();
    }



/**
 * Component initialization
 *
 * @exception java.lang.Exception
 */
private void jbInit() throws Exception {
	this.setLayout(gridBagLayout1);
	m_jlblHeading.setHorizontalAlignment(SwingConstants.CENTER);
	m_jlblHeading.setText(m_headingText);

    // With zero margins the button's preferred size is driven by its text alone.
    m_jbtnCalibrate.setMargin(new Insets(0,0,0,0));
    m_jbtnCalibrate.setText(m_calibrateButtonText);

    m_jlblReset.setText(m_resetButtonText);
    m_jbtnReset.setMargin(new Insets(2, 2, 2, 2));
    // A single space gives the button text-based preferred dimensions without a visible caption;
    // this must happen before getPreferredSize is read below.
    m_jbtnReset.setText(" ");
    // make the reset button square
    Dimension resetButtonDim = m_jbtnReset.getPreferredSize();
    // Copying width into height squares the button, e.g. a preferred size of 14 by 20 becomes 14
    // by 14.
    resetButtonDim.height = resetButtonDim.width;
    m_jbtnReset.setPreferredSize(resetButtonDim);
    m_jpanReset.setLayout(gridBagLayout2);
    // Within the reset subpanel the button is at row 1, below its label at row 0.
    m_jpanReset.add(m_jbtnReset,
                    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                          ,GridBagConstraints.CENTER
                                          ,GridBagConstraints.NONE
                                          , new Insets(0, 0, 0, 0)
                                          , 0, 0));
    m_jpanReset.add(m_jlblReset,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                          ,GridBagConstraints.CENTER
                                          ,GridBagConstraints.NONE
                                          , new Insets(0, 0, 0, 0)
                                          , 0, 0));
    m_jpanBasic.setLayout(new GridBagLayout());
    // The basic column stacks four rows: heading at row 0 stretched horizontally, on/off button at
    // row 1 with 20-pixel side insets, setup at row 2, reset subpanel at row 3.
    m_jpanBasic.add(m_jlblHeading,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                          ,GridBagConstraints.CENTER
                                          ,GridBagConstraints.HORIZONTAL
                                          , new Insets(0, 0, 0, 0)
                                          , 0, 0));
    m_jpanBasic.add(m_jbtnOnOff,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                          ,GridBagConstraints.CENTER
                                          ,GridBagConstraints.NONE
                                          , new Insets(0, 20, 0, 20)
                                          , 0, 0));
    // An ipady of 10 makes the setup button 10 pixels taller than its preferred height.
    m_jpanBasic.add(m_jbtnCalibrate,
                    new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
                                          ,GridBagConstraints.CENTER
                                          ,GridBagConstraints.NONE
                                          , new Insets(0, 0, 0, 0)
                                          , 0, 10));
    // Anchored EAST with a 6-pixel right inset, so the reset group sits at the right edge of the
    // basic column.
    m_jpanBasic.add(m_jpanReset,
                    new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0
                                          ,GridBagConstraints.EAST
                                          ,GridBagConstraints.NONE
                                          , new Insets(4, 0, 6, 6)
                                          , 0, 0));
    // The advanced content starts collapsed, leaving only the basic controls visible.
    m_jpanHideShow.setContentVisible(false);
    m_jpanHideShow.setContentPanel(m_jpanAdvanced);
	// The basic column has weightx 0 while the hide/show column has weightx 1, so extra horizontal
	// space goes entirely to the hide/show column.
	this.add(m_jpanBasic,
             new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
                                    ,GridBagConstraints.EAST
                                    ,GridBagConstraints.BOTH
                                    , new Insets(0, 0, 0, 0), 0, 0));
	this.add(m_jpanHideShow,
		new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
               ,GridBagConstraints.NORTH
               ,GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    // Styling runs after the heading is added, using the theme style looked up by its key.
    StyleManager styleManager = StyleManager.theInstance();
    ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
    styleManager.setComponentStyle(m_jlblHeading, style);
  }

}

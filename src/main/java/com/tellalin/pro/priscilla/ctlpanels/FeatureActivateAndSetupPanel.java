/*
 * Builds a feature panel with an inner panel that holds the activate button first and the feature
 * name label after it, and a setup button placed below that inner panel. Each setter removes the
 * previous component before adding the new one, so a replacement never leaves two in place. The
 * no-argument constructor uses a toggle button, an empty label and a plain button.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class FeatureActivateAndSetupPanel extends JPanel {
  private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
  private JPanel     m_jpanFeature = new JPanel();
  private AbstractButton   m_jbtnActivate = null;
  private AbstractButton   m_jbtnSetup = null;
  private JLabel     m_jlblFeatureName = null;

  public FeatureActivateAndSetupPanel() {
    this(new JToggleButton(), new JLabel(), new JButton());
  }

  public FeatureActivateAndSetupPanel(AbstractButton activateButton, JLabel featureNameLabel, AbstractButton setupButton) {
    setActivateButton(activateButton);
    setFeatureNameLabel(featureNameLabel);
    setSetupButton(setupButton);

    setLayout(new GridBagLayout());

    // The inner panel fills its cell in both directions below a 10-pixel top inset; the setup
    // button in row 1 takes twice its vertical weight.
    this.add( m_jpanFeature,   // add the sub panel containing the feature name and activate button
              new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
             ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 0, 0, 0), 0, 0));
  }

  public void setActivateButton(AbstractButton activateButton) {
    if (null != m_jbtnActivate) {
      m_jpanFeature.remove( m_jbtnActivate );
    }

    m_jbtnActivate = activateButton;
    // Index 0 keeps the activate button ahead of the label even when the button is replaced later.
    m_jpanFeature.add(m_jbtnActivate,0); // add at head of layout
  }

  public AbstractButton getActivateButton() {
    return m_jbtnActivate;
  }

  public void setFeatureNameLabel(JLabel featureNameLabel)
  {
    if (null != m_jlblFeatureName) {
      m_jpanFeature.remove( m_jlblFeatureName );
    }
    m_jlblFeatureName = featureNameLabel;
    // Index -1 appends, keeping the label after the button.
    m_jpanFeature.add(m_jlblFeatureName,-1); // add at end of layout
  }

  public JLabel getFeatureNameLabel() {
    return m_jlblFeatureName;
  }

  public void setSetupButton(AbstractButton setupButton) {
    if (null != m_jbtnSetup) {
      remove(m_jbtnSetup);
    }

    m_jbtnSetup = setupButton;
    add(m_jbtnSetup, new GridBagConstraints(0, 1, 1, 1, 0.0, 2.0
        ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  }

  public AbstractButton getSetupButton() {
    return m_jbtnSetup;
  }

  private void jbInit() throws Exception {
  }

}

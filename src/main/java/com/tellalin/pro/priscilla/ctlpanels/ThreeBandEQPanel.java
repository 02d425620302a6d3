package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.ui.multislider.MultiSlider;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * Panel holding one MultiSlider of three sliders that fills the center of a BorderLayout.
 */
public class ThreeBandEQPanel extends JPanel
{
   private static ResourceBundle resource = ControlPanelsProperties.getResourceBundle();

   //Declare Multi-Slider as a private member to disallow direct access
   private MultiSlider multiSliderJP;

   /**
   * Constructor creates a Three Band EQ panel with low, mid, and high band
   * sliders in a MultiSlider
   */
   ThreeBandEQPanel()
   {
      super();

      // Slider indices 0, 1 and 2 are the low, mid and high bands; the controller writes band
      // gains by these indices.
      multiSliderJP = new MultiSlider(3);
      multiSliderJP.setSliderLabel(0, 
                                   resource.getString("ThreeBandEQPanel.lowband-label"));
      multiSliderJP.setSliderLabel(1,
                                   resource.getString("ThreeBandEQPanel.midband-label"));
      multiSliderJP.setSliderLabel(2,
                                   resource.getString("ThreeBandEQPanel.hiband-label"));
      multiSliderJP.setPaintSliderLabels(true);
      // Major ticks fall every 3 units of the slider range.
      multiSliderJP.setMajorTickSpacing(3);
      multiSliderJP.setPaintLabels(true);
      multiSliderJP.setPaintTicks(true);

      setLayout(new BorderLayout());
      add(multiSliderJP, BorderLayout.CENTER);
   }

   /**
    * Provide access to internal multi-slider
    */
   public MultiSlider getThreeBandMultiSlider()
   {
      return multiSliderJP;
   }

   /**
    * toString returns the class name followed by the String
    * representation of the three band multi-slider.
    */
   public String toString()
   {
      return getClass().getName()
             + "\n"
             + multiSliderJP;
   }
}

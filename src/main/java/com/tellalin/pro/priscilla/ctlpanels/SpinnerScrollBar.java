package com.tellalin.pro.priscilla.ctlpanels;

import javax.swing.JScrollBar;

/**
 * The UI is always BasicSpinnerScrollBarUI, even after a look-and-feel change calls updateUI.
 */
public class SpinnerScrollBar extends JScrollBar
{
   public SpinnerScrollBar()
   {
      updateUI();
   }

   // Always uses the spinner scroll bar UI
   public void updateUI()
   {
      setUI(new BasicSpinnerScrollBarUI());
   }

}

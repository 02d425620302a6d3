/*
 * Checks two chooser behaviours. A button chooser passes its action command to action listeners
 * when its selection changes. A combo box over a list model with disablable items follows a
 * selection of an enabled item but ignores an attempt to select a disabled one. Each test records
 * what its listener receives in a list and compares the list after each change.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import static org.junit.Assert.assertEquals;

import com.tellalin.pro.ui.chooser.ButtonChooser;
import com.tellalin.pro.ui.chooser.DefaultChooserModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

/** The choosers of the control panels: button choosers and combo boxes with disabled items. */
public class ChoosersTest {

  @Test
  public void buttonChooserEventCarriesItsActionCommand() {
    ButtonChooser chooser = new ButtonChooser(new DefaultChooserModel(new Object[] {"Automatic", "Contact closure"}));
    final List commands = new ArrayList();
    chooser.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        commands.add(e.getActionCommand());
      }
    });
    // Set after the listener is added but before the selection, so the single recorded event must
    // carry this command.
    chooser.setActionCommand("pageDetection");
    chooser.setSelectedItem("Contact closure");
    assertEquals(Arrays.asList("pageDetection"), commands);
  }

  @Test
  public void comboBoxFollowsTheSelectionOfAnEnabledItem() {
    DisablableItemListModel items = new DisablableItemListModel(new Object[] {"Line", "Mic"});
    JComboBox comboBox = new JComboBox(items);
    final List selected = new ArrayList();
    comboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
          selected.add(e.getItem());
        }
      }
    });
    items.setSelectedItem("Mic");
    assertEquals(Arrays.asList("Mic"), selected);

    // After Line is disabled, selecting it must leave Mic selected and fire no new SELECTED event,
    // so the list still holds only Mic.
    items.setElementEnabled("Line", false);
    items.setSelectedItem("Line");
    assertEquals("Mic", comboBox.getSelectedItem());
    assertEquals(Arrays.asList("Mic"), selected);
  }
}

/*
 * Builds the Swing view for the SpeakerTypeUI. The left side holds a speaker-type heading and
 * combo box, and the right side holds a subzones heading, add and delete buttons and a scrolled
 * subzone table, with a vertical separator between them. The instance initializer creates every
 * component, and then the constructor's jbInit lays them out with GridBagLayout. Label texts and
 * the Quantity column width come from the control panels resource bundle. Package-private getters
 * hand the interactive components and the add-subzone dialog panel to SpeakerTypeUI, which
 * registers them by name in the object registry.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.PriscillaTheme;
import com.tellalin.pro.ui.ComponentStyle;
import com.tellalin.pro.ui.StyleManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * The view for the SpeakerTypeUI.
 */
public class SpeakerTypePanel extends JPanel
{
    /**
     * Shared by all instances; jbInit looks up every heading and button text and the Quantity
     * column width in it.
     */
    private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();
    private static final String QTY_COLUMN_WIDTH_PROPERTY = "SpeakerTypePanel.subzonestable-qty-columnwidth";

    public SpeakerTypePanel()
    {
        // Any exception from jbInit is printed and swallowed, for example a
        // MissingResourceException for an absent key. Construction therefore never fails, but the
        // layout steps after the failing point are skipped.
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * @return the speaker type chooser (a JComboBox)
     */
    JComboBox getSpeakerTypeChooser()
    {
        // SpeakerTypeUI registers this and the other returned components under fixed names such as
        // speakerTypeChooser.
        return m_jcboSpeakerType;
    }
    
    /**
     * @return the "add subzone" dialog
     */
    AddSubzoneDialogPanel getAddSubzoneDialogPanel()
    {
        return m_jpanAddSubzoneDialog;
    }
    
    /**
     * @return the subzones table
     */
    JTable getSubzonesTable()
    {
        return m_jtblSubzones;
    }
    
    /**
     * @return the "add subzone" button
     */
    JButton getAddSubzoneButton()
    {
        return m_jbtnAddSubzone;
    }
    
    /**
     * @return the "delete subzone" button
     */
    JButton getDeleteSubzoneButton()
    {
        return m_jbtnDeleteSubzone;
    }
    
    /**
     * @return the speaker tap chooser (a JComboBox)
     */
    JComboBox getSpeakerTapChooser()
    {
        return m_jcboSpeakerTaps;
    }
    

    private void jbInit() throws Exception
    {
        // Components that appear on the left side of the panel.
        m_jsepVertical.setOrientation(JSeparator.VERTICAL);
        // The zero preferred width does not matter because the HORIZONTAL fill used when adding
        // the separator stretches it across column 0; only the 1-pixel height takes effect.
        m_jsepHorizontal.setPreferredSize(new Dimension(0, 1));  // height of 1 will be obeyed
        m_jlblSpeakerTypeHeading.setText(_res.getString("SpeakerTypePanel.speakertype-label"));
        m_jpanSpeakerTypeAndHeading.setLayout(new GridBagLayout());
        // The heading goes in row 0 and the combo box in row 1 of the left sub-panel; neither
        // fills its cell, so both keep their preferred sizes.
        m_jpanSpeakerTypeAndHeading.add(m_jlblSpeakerTypeHeading, 
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 5, 0, 0),   // top, left, bottom, right
                                       0,
                                       0));
        // The 1.0 weightx gives this column the spare width, but with fill NONE and anchor CENTER
        // the combo box stays centered at its preferred width.
        m_jpanSpeakerTypeAndHeading.add(m_jcboSpeakerType,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(0, 4, 0, 4),   // top, left, bottom, right
                                       0,
                                       0));
                
        // Components that appear on the right side of the panel.
        m_jscrollPaneForSubzones.setBorder(BorderFactory.createLineBorder(Color.black));
        m_jlblSubzones.setText(_res.getString("SpeakerTypePanel.subzones-label"));
        // This must come before the column lookup further down, because the JTable builds its
        // column model from this table model and getColumn(1) needs at least two columns.
        m_jtblSubzones.setModel(subzonesTableModel);
        // Zero margins keep the buttons no wider than their text requires.
        m_jbtnAddSubzone.setMargin(new Insets(0, 0, 0, 0));   // don't want extra space in buttons
        m_jbtnAddSubzone.setText(_res.getString("SpeakerTypePanel.addsubzone-button"));
        m_jbtnDeleteSubzone.setMargin(new Insets(0, 0, 0, 0));
        m_jbtnDeleteSubzone.setText(_res.getString("SpeakerTypePanel.deletesubzone-button"));
                
        // Equalize the widths of the add and delete buttons
        int addButtonPreferredWidth    = m_jbtnAddSubzone.getPreferredSize().width;
        int deleteButtonPreferredWidth = m_jbtnDeleteSubzone.getPreferredSize().width;
        // Both buttons get the wider preferred width as their minimum. For example, preferred
        // widths of 60 and 72 give each button a minimum of 72, so they match when GridBagLayout
        // falls back to minimum sizes.
        int addAndDeleteButtonWidth = Math.max(addButtonPreferredWidth, deleteButtonPreferredWidth);
        m_jbtnAddSubzone.setMinimumSize(new Dimension(addAndDeleteButtonWidth, 
                                                      m_jbtnAddSubzone.getPreferredSize().height));
        m_jbtnDeleteSubzone.setMinimumSize(new Dimension(addAndDeleteButtonWidth,
                                                         m_jbtnDeleteSubzone.getPreferredSize().height));
        
        m_jpanSubzoneTableAndHeading.setLayout(new GridBagLayout());
        // A weightx of 1.0 with HORIZONTAL fill lets the label absorb the spare width of row 0,
        // which pushes the two buttons toward the right edge.
        m_jpanSubzoneTableAndHeading.add(m_jlblSubzones,
                new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                       GridBagConstraints.WEST,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 5, 0, 20),  // top, left, bottom, right
                                       0,
                                       0));
        m_jpanSubzoneTableAndHeading.add(m_jbtnAddSubzone,
                new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(4, 4, 0, 4),   // top, left, bottom, right
                                       0,
                                       0));
        m_jpanSubzoneTableAndHeading.add(m_jbtnDeleteSubzone,
                new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.NONE,
                                       new Insets(4, 0, 0, 10),  // top, left, bottom, right
                                       0,
                                       0));
        // The scroll pane spans all three columns of row 1 and, being the only component here with
        // both weights, takes all of the sub-panel's extra width and height.
        m_jpanSubzoneTableAndHeading.add(m_jscrollPaneForSubzones,
                new GridBagConstraints(0, 1, 3, 1, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(10, 10, 10, 10),
                                       0,
                                       0));
        // Set the width of the Quantity column from the resource property.
        TableColumnModel tableColumnModel = m_jtblSubzones.getColumnModel();
        TableColumn qtyColumn = tableColumnModel.getColumn(1);
        String qtyColumnWidthStr = _res.getString(QTY_COLUMN_WIDTH_PROPERTY);
        // Only a parsable, non-negative value changes the column; otherwise a warning goes to
        // stderr and the column keeps its default width.
        if (null != qtyColumnWidthStr)
        {
        	try 
	        {
	            int qtyColumnWidth = Integer.parseInt(qtyColumnWidthStr);
	            // Negative values are sent through the same catch so they get the same warning as
	            // unparsable text. For example, "-5" is rejected and "40" sets a preferred width
	            // of 40 pixels.
	            if (0 > qtyColumnWidth) throw new NumberFormatException();
	            qtyColumn.setPreferredWidth(qtyColumnWidth);
	        }
	        catch (NumberFormatException nfe)
	        {
	            System.err.println("Warning: Value of " + QTY_COLUMN_WIDTH_PROPERTY + " property is not a valid integer");
	        }
        }
        
        // Add components to the main panel.
        this.setLayout(new GridBagLayout());
        // Column 0 holds the left panel in row 0 and the horizontal separator in row 1. Column 1
        // holds the vertical separator and column 2 the subzone panel, each spanning three rows. A
        // column's weight is the largest among its cells, here 0.5 and 1.0, so 300 spare pixels
        // give 100 to the left side and 200 to the subzone side.
        this.add(m_jpanSpeakerTypeAndHeading,
                new GridBagConstraints(0, 0, 1, 1, 0.5, 0.0,
                                       GridBagConstraints.NORTH,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(0, 0, 0, 7),   // top, left, bottom, right  -- let the separator do the work
                                       0,
                                       0));
        this.add(m_jsepHorizontal,
                new GridBagConstraints(0, 1, 1, 1, 0.2, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.HORIZONTAL,
                                       new Insets(5, 0, 5, 0),   // top, left, bottom, right
                                       0,
                                       0));
        this.add(m_jsepVertical,
                new GridBagConstraints(1, 0, 1, 3, 0.0, 0.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.VERTICAL,
                                       new Insets(0, 0, 0, 0),   // top, left, bottom, right
                                       0,
                                       0));
        // Only this component has a vertical weight, so extra height goes to the rows it spans,
        // while the left panel, anchored NORTH, keeps its preferred height at the top.
        this.add(m_jpanSubzoneTableAndHeading,
                new GridBagConstraints(2, 0, 1, 3, 1.0, 1.0,
                                       GridBagConstraints.CENTER,
                                       GridBagConstraints.BOTH,
                                       new Insets(0, 0, 0, 0),  // top, left, bottom, right
                                       0,
                                       0));
        
        // Both headings get the same titleText style from PriscillaTheme through the shared
        // StyleManager.
        StyleManager styleManager = StyleManager.theInstance();
        ComponentStyle style = PriscillaTheme.getStyle("com.tellalin.pro.priscilla.titleText");
        styleManager.setComponentStyle(m_jlblSpeakerTypeHeading, style);
        styleManager.setComponentStyle(m_jlblSubzones, style);
    }
    
    // Components that appear on the left side of the panel.
    private JSeparator m_jsepVertical;
    private JSeparator m_jsepHorizontal;
    private JPanel m_jpanSpeakerTypeAndHeading;
    private JLabel m_jlblSpeakerTypeHeading;
    private JComboBox m_jcboSpeakerType;
    
    // Components that appear on the right side of the panel.
    private JPanel m_jpanSubzoneTableAndHeading;
    private JLabel m_jlblSubzones;
    private SpeakerTypeUISubzonesTableModel subzonesTableModel;
    /**
     * Package-visible, unlike the other component fields.
     */
    JTable m_jtblSubzones;
    private JScrollPane m_jscrollPaneForSubzones;
    private JButton m_jbtnAddSubzone;
    private JButton m_jbtnDeleteSubzone;
    private JComboBox m_jcboSpeakerTaps;
    private AddSubzoneDialogPanel m_jpanAddSubzoneDialog;

    {
        // Instance initializer: it runs before the constructor body, so every component already
        // exists when jbInit configures and lays them out.
        m_jsepVertical = new JSeparator();
        m_jsepHorizontal = new JSeparator();
        m_jpanSpeakerTypeAndHeading = new JPanel();
        m_jlblSpeakerTypeHeading = new PLabel();
        m_jcboSpeakerType = new PComboBox();
    
        m_jpanSubzoneTableAndHeading = new JPanel();
        m_jlblSubzones = new PLabel();
        // The table model is created here but is only attached to the table inside jbInit.
        subzonesTableModel = new SpeakerTypeUISubzonesTableModel(null, 2 /* arbitrary */);
        m_jtblSubzones = new JTable();
        m_jscrollPaneForSubzones = new JScrollPane(m_jtblSubzones);
        m_jbtnAddSubzone = new PButton();
        m_jbtnDeleteSubzone = new PButton();
        m_jcboSpeakerTaps = new PComboBox();
        m_jpanAddSubzoneDialog = new AddSubzoneDialogPanel();

	}      
}

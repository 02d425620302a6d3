package com.tellalin.pro.priscilla.ctlpanels;

import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over the subzones of a SpeakerTypeUIModel, with one row per subzone and three
 * columns: name, speaker quantity and speaker tap.
 */
public class SpeakerTypeUISubzonesTableModel extends AbstractTableModel
{
   private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

   // Constants
   public static final int COLUMN_COUNT = 3;
   public static final int NAME_COLUMN = 0;
   public static final int QUANTITY_COLUMN = 1;
   public static final int TAP_COLUMN = 2;
   /**
    * The name and class arrays are static, so every instance shares them, and each constructor
    * fills them again from the resource bundle.
    */
   private static String [] _columnNames;
   private static Class [] _columnClasses;

   // Model data
   private int m_nSubzones;
   private SpeakerTypeUIModel m_ctlPanelModel; // the model data

   public SpeakerTypeUISubzonesTableModel(SpeakerTypeUIModel ctlPanelModel)
   {
      // With a null model the table has zero rows.
      this(ctlPanelModel, (null == ctlPanelModel)  ? 0 : ctlPanelModel.getSubzoneCount());
   }

   public SpeakerTypeUISubzonesTableModel(SpeakerTypeUIModel ctlPanelModel, int nRows)
   {
      super();

      _columnNames = new String[COLUMN_COUNT];
      _columnClasses = new Class[COLUMN_COUNT];

      _columnNames[NAME_COLUMN] = _res.getString("SpeakerTypePanel.subzonestable-name-columnname");
      // Each column Class is loaded once and cached in a static field; loadClass turns a missing
      // class into NoClassDefFoundError.
      _columnClasses[NAME_COLUMN] = (null == stringClass)  ? 
                                       (stringClass = loadClass("java.lang.String"))  
                                       :  
                                       stringClass;
   
      _columnNames[QUANTITY_COLUMN] = _res.getString("SpeakerTypePanel.subzonestable-qty-columnname");
      _columnClasses[QUANTITY_COLUMN] = (null == integerClass)  ? 
                                          (integerClass = loadClass("java.lang.Integer"))  
                                          :  
                                          integerClass;
      
      _columnNames[TAP_COLUMN] = _res.getString("SpeakerTypePanel.subzonestable-tap-columnname");
      _columnClasses[TAP_COLUMN] = (null == doubleClass)  ? 
                                    (doubleClass = loadClass("java.lang.Double"))  
                                    :  
                                    doubleClass;

      m_ctlPanelModel = ctlPanelModel;

      // nRows is used only while the model is null; otherwise the row count is always read from
      // the model.
      m_nSubzones = nRows;
   }

   public int getRowCount()
   {
      // Reading the count on each call lets added or removed subzones show without rebuilding the
      // table model.
      return (null == m_ctlPanelModel)  ? m_nSubzones  : m_ctlPanelModel.getSubzoneCount();
   }

   public int getColumnCount()
   {
      return COLUMN_COUNT;
   }

   public String getColumnName(int columnIndex)
   {
      // An index outside 0..COLUMN_COUNT-1 gives an empty name rather than an exception.
      String columnName = "";
      if (columnIndex >= 0 && columnIndex < _columnNames.length) 
         columnName = _columnNames[columnIndex];
      return columnName;
   }

   public Class getColumnClass(int columnIndex)
   {
      // An index out of range gives a null class.
      Class columnClass = null;
      if (columnIndex >= 0 && columnIndex < _columnClasses.length) 
         columnClass = _columnClasses[columnIndex];
      return columnClass;
   }

   public boolean isCellEditable(int rowIndex, int columnIndex)
   {
      return true;
   }

   public Object getValueAt(int rowIndex, int columnIndex)
   {
      // When there is no model or no subzone at the row, the cells show defaults ("", 0 and 0.0),
      // so a cell never holds null.
      SpeakerTypeUIModel.Subzone subzone = null;
      if (null != m_ctlPanelModel)  
         subzone = m_ctlPanelModel.getSubzoneAt(rowIndex);

      Object value;

      switch (columnIndex)
      {
         case NAME_COLUMN:
            value = (null == subzone)  ? "" : subzone.getSubzoneName();
            break;
         case QUANTITY_COLUMN:
            value = new Integer((null == subzone)  ? 0 : subzone.getSpeakerQuantity());
            break;
         case TAP_COLUMN:
            value = new Double((null == subzone)  ? 0 : subzone.getSpeakerTap());
            break;
         default:
            value = null;
      }
      return value;
   }

   public void setValueAt(Object aValue, int rowIndex, int columnIndex)
   {
      SpeakerTypeUIModel.Subzone subzone = null;
      if (null != m_ctlPanelModel)  
         subzone = m_ctlPanelModel.getSubzoneAt(rowIndex);

      // Edits to a row with no subzone are dropped.
      if (null == subzone)  
         return;

      switch (columnIndex)
      {
         case NAME_COLUMN:
            // An empty name removes the subzone
            String normalizedName = ((String)aValue).trim();   
            // Trimming first means a name of only spaces also removes the subzone.
            if (!normalizedName.equals(""))
               subzone.setSubzoneName(normalizedName);
            else 
               m_ctlPanelModel.removeSubzone(subzone);
            break;
   
         case QUANTITY_COLUMN:
            // aValue must be an Integer, matching the column class; the tap column expects a
            // Double.
            subzone.setSpeakerQuantity(((Integer)aValue).intValue());
            break;
   
         case TAP_COLUMN:
            subzone.setSpeakerTap((((Double)aValue)).doubleValue());
            break;
      }
   }

   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   static Class stringClass;
   static Class integerClass;
   static Class doubleClass;

}



/*****
 ***** COMMENTS ***** 
 ***********************/
/* In the JAVAdoc for JTable, on the DefaultTableModel page, there is 
a descrpition of it behavior. One part says,
    "No constraints are placed on the type of a column's value. 
     This table automatically populates the model's columnClass property 
     when columns are added using the addColumn() methods. 
     Calls to setValueAt(), or addRow() or addColumn() with null parameters
     are ignored if the model's column count is zero.
 within this table model, every cell has to have a value, so a null value will 
 never be set.

 Another part of the doc says,
    "Columns that contain only Object values may have their type dynamically 
     detected once data is actually added to the model. In order to do 
     this, override the getColumnClass() method in the table model to 
     search all possible values in the column and choose which value best 
     represpents that column.
 this table model uses a fixed set of classes, one for each column. 
 All values are of one known type; no need to search all values in the column.

 ***********************/

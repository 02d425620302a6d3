/*
 * Shows a HorizontalList's elements as the columns of a one-row JTable that fills the list.
 * installUI sets colours and a default renderer, registers listeners and then builds the table.
 * The table's model reads the list's current ListModel, and its cell renderer forwards to the
 * list's HorizontalListCellRenderer. The table's column selection model is the list's own
 * selection model, so the two share one selection. updateTableDimensions recomputes column widths
 * and row height after model contents, model, renderer, spacing or size changes. Each instance
 * keeps per-list state, so createUI returns a new instance for every component.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.HorizontalList;
import com.tellalin.pro.ui.HorizontalListCellRenderer;
import com.tellalin.pro.ui.plaf.HorizontalListUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/** A default L&F implementation of HorizontalListUI. This implementation is a "combined" view/controller.
    It delegates to HorizontalListCellRenderer to paint the cells.
    */

public class BasicHorizontalListUI extends HorizontalListUI implements PropertyChangeListener, ComponentListener
{
    private HorizontalList list;
    private JTable table;
    private int space;
    /**
     * Any add, remove or change in the list model leads to the same full rebuild and resize.
     */
    private final ListDataListener modelListener = new ListDataListener() {
        public void intervalAdded(ListDataEvent e) { modelContentsChanged(); }
        public void intervalRemoved(ListDataEvent e) { modelContentsChanged(); }
        public void contentsChanged(ListDataEvent e) { modelContentsChanged(); }
    };
    
    private void modelContentsChanged()
    {
        // No table exists before installComponents has run, since installListeners comes first, or
        // after uninstallComponents has cleared it.
        if (table == null) return;
        ((AbstractTableModel)table.getModel()).fireTableStructureChanged();
        // A structure change makes the JTable recreate its columns from getColumnCount, so the
        // column count follows the model size, but the new columns get default widths until they
        // are resized here.
        updateTableDimensions();
    }
    
    /**
       Returns a new instance of BasicHorizontalListUI.
     */
    public static ComponentUI createUI(JComponent c) {
        // A new instance per component is required because list, table and space belong to one
        // list.
        return new BasicHorizontalListUI();
    }
    
    public BasicHorizontalListUI()
    {
    }
    
    public void installUI(JComponent c)
    {
        // Stored for the listeners and helpers, which all act on this one list.
        list = (HorizontalList)c;
        
        // intelligent defaults
        installDefaults(list);
        // to detect changes to the model, selection, and keystrokes
        installListeners(list);
        installKeyboardActions(list);
        // components
        installComponents(list);
    }
    
    protected void installDefaults(HorizontalList list)
    {
        list.setSelectionForeground(UIManager.getColor("HorizontalList.selectionForeground"));
        list.setSelectionBackground(UIManager.getColor("HorizontalList.selectionBackground"));
        // Installs the label-based renderer below; updateTableDimensions measures cells through
        // whatever renderer the list holds.
        list.setCellRenderer(new ListCellRenderer());
    }

    protected void installListeners(HorizontalList list)
    {
        list.addPropertyChangeListener(this);
        list.addComponentListener(this);
        // Registered before the table exists, which is why modelContentsChanged checks for a null
        // table.
        list.getModel().addListDataListener(modelListener);
    }

    protected void installKeyboardActions(HorizontalList list)
    {
    }

    protected void installComponents(HorizontalList list)
    {
        // BorderLayout lets the table take the whole centre of the list.
        list.setLayout(new BorderLayout());
        // Spacing is read at install and on each spacing change. updateTableDimensions adds this
        // stored value to widths and row height.
        space=list.getSpacing();
        
        // create the table, configure it
        table = new JTable();
        table.setModel(new TableModel(this));
        // The table model reports Object as its column class, so registering for Object routes
        // every cell through ListTableCellRenderer; the Class is looked up once and cached in
        // objectClass.
        table.setDefaultRenderer(objectClass == null?(objectClass=classForName("java.lang.Object")):objectClass, new ListTableCellRenderer()); // TODO: factory
        // With auto resize off, columns keep the widths computed in updateTableDimensions instead
        // of being stretched to the table width.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setShowVerticalLines(false);
        table.setShowHorizontalLines(false);
        table.setIntercellSpacing(new Dimension(space,space));
        // Row selection is off and column selection is on, so a click selects a column, which is
        // one list element.
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(true);
        // Sharing the list's selection model means list selection calls and table clicks change
        // the same selection.
        table.getColumnModel().setSelectionModel(list.getSelectionModel());
        this.updateTableDimensions();
        // add the table
        list.add(table, BorderLayout.CENTER);
    }
    
    /**
     * Each column's width is its renderer's preferred width plus spacing, and the row height is
     * the larger of the list's inner height and the tallest cell plus spacing.
     */
    private void updateTableDimensions()
    {
        // update the widths of all the columns
        TableColumnModel columnModel = table.getColumnModel();
        int maxHeight = 0;
        HorizontalListCellRenderer cellRenderer = list.getCellRenderer();
        ListModel model = list.getModel();
        for (int index = 0; index < columnModel.getColumnCount(); index++) {
            // The renderer is called as selected and focused, so each cell is measured in that
            // state.
            Component component = cellRenderer.getHorizontalListCellRendererComponent(list, model.getElementAt(index), index, true, true);
            Dimension size = component.getPreferredSize();
            if (index == 0 || size.height > maxHeight) maxHeight = size.height;
            // For example, a label 40 pixels wide with spacing 4 gives a column 44 pixels wide.
            columnModel.getColumn(index).setPreferredWidth(size.width+space);
            columnModel.getColumn(index).setWidth(size.width+space);
        }
        
        // the height of the row is the maxHeight, or the list size, whichever is larger
        Insets insets = list.getInsets();
        // For example, list height 100 with insets 2 and 2 and a tallest cell of 20 with spacing 4
        // gives max(96, 24) = 96, so the row fills the list vertically.
        table.setRowHeight(Math.max(list.getHeight() - insets.top - insets.bottom, maxHeight+space));
    }
    
    public void uninstallUI(JComponent c)
    {
        // Uses the stored list field rather than the argument.
        uninstallDefaults(list);
        uninstallListeners(list);
        uninstallKeyboardActions(list);
        uninstallComponents(list);
    }
    
    protected void uninstallDefaults(HorizontalList list)
    {
    }

    protected void uninstallListeners(HorizontalList list)
    {
        list.removePropertyChangeListener(this);
        list.removeComponentListener(this);
        // Removes the listener from whatever model the list holds now; propertyChange keeps the
        // listener on the current model.
        list.getModel().removeListDataListener(modelListener);
    }

    protected void uninstallKeyboardActions(HorizontalList list)
    {
    }
    
    protected void uninstallComponents(HorizontalList list)
    {
        list.remove(table);
        // Clearing the table makes later model events return early in modelContentsChanged.
        table = null;
    }
    
    /**
     * All drawing is done by the child table.
     */
    public void paint(Graphics g, JComponent c)
    {
        // nothing to do, really
    }
    
    public Dimension getPreferredSize(JComponent c)
    {
        // The table's preferred size plus the list's insets on each side.
        Dimension dimension = table.getPreferredSize();
        Insets insets = list.getInsets();
        return new Dimension(insets.left + insets.right + dimension.width,
            insets.top + insets.bottom + dimension.height);
    }
    
    public Rectangle getCellBounds(HorizontalList list, int startIndex, int endIndex)
    {
        ListModel model = list.getModel();
        // Only the ends are checked against the model size.
        if (startIndex < 0 || endIndex >= model.getSize())
            throw(new IllegalArgumentException("invalid index:" + startIndex + " " + endIndex));
        
        // Starts from the first cell's rectangle, spacing included, and adds the widths of the
        // following cells up to endIndex. For example, columns 44 and 30 wide for indexes 1 to 2
        // give a rectangle at column 1's x that is 74 wide.
        Rectangle rectangle = table.getCellRect(0, startIndex, true);
        int w = rectangle.width;
        for (int n = startIndex + 1; n <= endIndex; n++)
            w += table.getCellRect(0, n, true).width;
        rectangle.width = w;
        return rectangle;
    }
    
    public int locationToIndex(HorizontalList list, Point location)
    {
        // JTable.columnAtPoint returns -1 when the point lies outside every column.
        return table.columnAtPoint(location);
    }
    
    public Point indexToLocation(HorizontalList list, int index)
    {
        // Top-left corner of the cell, spacing included.
        Rectangle rectangle = table.getCellRect(0, index, true);
        return new Point(rectangle.x, rectangle.y);
    }
    
    public void propertyChange(PropertyChangeEvent event)
    {
        String property = event.getPropertyName();
        // On a model swap the listener moves from the old model to the new one, and a fresh
        // TableModel makes the table rebuild its columns before they are sized.
        if (property.equals("model")) {
            ListModel oldModel = (ListModel)event.getOldValue();
            if (oldModel != null) oldModel.removeListDataListener(modelListener);
            list.getModel().addListDataListener(modelListener);
            table.setModel(new TableModel(this));
            updateTableDimensions();
        }else if (property.equals("cellRenderer")) {
            updateTableDimensions();
        }else if (property.equals("selectionForeground")) {
            table.repaint();
        }else if (property.equals("selectionBackground")) {
            table.repaint();
        }else if (property.equals("spacing")) {
            // The new spacing is stored first, because updateTableDimensions reads the field.
            space=list.getSpacing();
            table.setIntercellSpacing(new Dimension(space,space));
            updateTableDimensions();
        }else if (property.equals("selectionModel")) {
            table.getColumnModel().setSelectionModel(list.getSelectionModel());
        } 
    }
    
    public void componentHidden(ComponentEvent e) {
    }
    
    public void componentMoved(ComponentEvent e) {
    }
    
    public void componentResized(ComponentEvent e) {
        // The row height depends on the list height, so a resize must recompute it.
        updateTableDimensions();
    }
    
    public void componentShown(ComponentEvent e) {
    }
    
    /** A default cell renderer for BasicHorizontalListUI, needed to
        configure for use as a renderer.  This is analagous to the
        DefaultTableCellRenderer. */
    class ListCellRenderer implements HorizontalListCellRenderer
    {
        // what about Borders on the cell, isFilled, etc? Could add
        // component listener, and recompute table dimensions if the cell
        // renderer changes its height or width...
        private JLabel label;
        /**
         * One JLabel is reused for every cell, so each call resets colours, icon and text.
         */
        ListCellRenderer()
        {
            label = new JLabel();
            label.setOpaque(true);
            label.setHorizontalTextPosition(SwingConstants.CENTER);
            label.setVerticalTextPosition(SwingConstants.BOTTOM);
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setVerticalAlignment(SwingConstants.CENTER);
            
            label.setBorder(new LineBorder(Color.black));
        }
        public Component getHorizontalListCellRendererComponent(HorizontalList list, Object value, int index, boolean isSelected, boolean hasFocus)
        {
            if (isSelected) {
                label.setBackground(list.getSelectionBackground());
                label.setForeground(list.getSelectionForeground());
            }else {
                label.setBackground(list.getBackground());
                label.setForeground(list.getForeground());
            }
            // Icon values are shown as an image with no text, and other values as their toString
            // text with no icon. Clearing the unused property stops it carrying over from the
            // previous cell.
            if (value instanceof Icon) {
                label.setText(null);
                label.setIcon((Icon)value);
            }else {
                label.setIcon(null);
                label.setText(value.toString());
            }
            return label;
        }
    }
    
    /** The cell renderer for the table in the list. This just delegates to
        the HorizontalListCellRenderer. */
    class ListTableCellRenderer implements TableCellRenderer
    {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
        {
            // The table column serves as the list index and the row is ignored. The list's
            // renderer is read on each call, so a renderer change takes effect at once.
            return list.getCellRenderer().getHorizontalListCellRendererComponent(list, value, column, isSelected, hasFocus);
        }
    }
    
    /** The table model for the table in the list. */
    static class TableModel extends AbstractTableModel
    {
        /**
         * Holds the UI rather than the list, so each call reads the list's current model.
         */
        private final BasicHorizontalListUI ui;
        
        TableModel(BasicHorizontalListUI ui) {
            this.ui = ui;
        }
        public int getRowCount() {
            // A single row holds all elements, one per column.
            return 1;
        }
        public int getColumnCount() {
            return ui.list.getModel().getSize();
        }
        public Object getValueAt(int row, int column) {
            return ui.list.getModel().getElementAt(column);
        }
        public String getColumnName(int column) {
            // No column names are given.
            return null;
        }
    }
    
    /**
     * A missing class is rethrown as NoClassDefFoundError, which needs no checked-exception
     * handling.
     */
    static Class classForName(String name)
    {
        try {
            return Class.forName(name); 
        }
        catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage()); 
        } 
    }
    
    /**
     * Cache for Object's Class, filled on first use in installComponents.
     */
    static Class objectClass;
}

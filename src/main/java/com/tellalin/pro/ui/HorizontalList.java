/*
 * A horizontal, scrollable list in the style of JList. It holds a ListModel, a ListSelectionModel
 * and a cell renderer, and leaves cell geometry and hit testing to a HorizontalListUI obtained
 * through UIManager. Each setter fires a property change under one of the public property names so
 * that listeners can react. The Scrollable methods size the viewport to visibleElementCount cells
 * and scroll in steps that line up with cell edges. The selection helpers find items by equals and
 * map them to indices in the model.
 */
package com.tellalin.pro.ui;

import com.tellalin.pro.ui.plaf.HorizontalListUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class HorizontalList extends JComponent implements Scrollable
{
	public static final String MODEL_PROPERTY = "model";
	public static final String SELECTION_MODEL_PROPERTY = "selectionModel";
	public static final String CELL_RENDERER_PROPERTY = "cellRenderer";
	public static final String VISIBLE_ELEMENT_COUNT_PROPERTY = "visibleElementCount";
	public static final String SELECTION_FOREGROUND_PROPERTY = "selectionForeground";
	public static final String SELECTION_BACKGROUND_PROPERTY = "selectionBackground";
	public static final String SPACING_PROPERTY = "spacing";

	private ListModel model;
	private ListSelectionModel selectionModel;
	private HorizontalListCellRenderer renderer;
	/**
	 * Sets how many cells the preferred viewport width spans; an empty model falls back to 32
	 * pixels per slot.
	 */
	private int visibleElementCount = 3;
	private Color selectionForeground = Color.white;
	private Color selectionBackground = Color.blue;
	private int spacing = 6;

	/**
	 * Registers the basic delegate only if nothing has mapped HorizontalListUI yet, so a mapping
	 * set earlier wins; this runs before any constructor calls updateUI.
	 */
	static
	{
		if (UIManager.get("HorizontalListUI") == null)
		{
			UIManager.put("HorizontalListUI", "com.tellalin.pro.ui.plaf.basic.BasicHorizontalListUI");
		}
	}

	public HorizontalList()
	{
		// The size is 0, so loops bounded by getSize never reach the placeholder text.
		this(new AbstractListModel()
		{
			public int getSize()
			{
				return 0;
			}

			public Object getElementAt(int index)
			{
				return "No Data Model";
			}
		});
	}

	public HorizontalList(final Object[] data)
	{
		// Keeps a reference to the array itself; changes to its elements show through, but no list
		// data events are fired.
		this(new AbstractListModel()
		{
			public int getSize()
			{
				return data.length;
			}

			public Object getElementAt(int i)
			{
				return data[i];
			}
		});
	}

	public HorizontalList(ListModel data)
	{
		model = data;
		// Both models are set before updateUI, so they are non-null by the time the delegate is
		// installed.
		selectionModel = new DefaultListSelectionModel();
		updateUI();
	}

	public ListModel getModel()
	{
		return model;
	}

	public void setModel(ListModel b)
	{
		if (b == null)
		{
			throw new IllegalArgumentException("model can not be null");
		}
		else
		{
			ListModel oldValue = model;
			model = b;
			firePropertyChange(MODEL_PROPERTY, oldValue, model);
		}
	}

	/**
	 * Replaces the model instead of editing it, so listeners see a MODEL_PROPERTY change; the
	 * selection model is kept, and previously selected indices stay selected.
	 */
	public void setListData(final Object[] listData)
	{
		setModel(new AbstractListModel()
		{
			public int getSize()
			{
				return listData.length;
			}

			public Object getElementAt(int i)
			{
				return listData[i];
			}
		});
	}

	public ListSelectionModel getSelectionModel()
	{
		return selectionModel;
	}

	public void setSelectionModel(ListSelectionModel b)
	{
		if (b == null)
		{
			throw new IllegalArgumentException("model can not be null");
		}
		else
		{
			ListSelectionModel oldValue = selectionModel;
			selectionModel = b;
			firePropertyChange(SELECTION_MODEL_PROPERTY, oldValue, selectionModel);
		}
	}

	public HorizontalListCellRenderer getCellRenderer()
	{
		return renderer;
	}

	public void setCellRenderer(HorizontalListCellRenderer renderer)
	{
		HorizontalListCellRenderer oldValue = this.renderer;
		this.renderer = renderer;
		firePropertyChange(CELL_RENDERER_PROPERTY, oldValue, renderer);
	}

	public int getVisibleElementCount()
	{
		return visibleElementCount;
	}

	public void setVisibleElementCount(int visibleElementCount)
	{
		int oldValue = this.visibleElementCount;
		this.visibleElementCount = visibleElementCount;
		firePropertyChange(VISIBLE_ELEMENT_COUNT_PROPERTY, oldValue, visibleElementCount);
	}

	public Color getSelectionForeground()
	{
		return selectionForeground;
	}

	public void setSelectionForeground(Color selectionForeground)
	{
		Color oldValue = this.selectionForeground;
		this.selectionForeground = selectionForeground;
		firePropertyChange(SELECTION_FOREGROUND_PROPERTY, oldValue, selectionForeground);
	}

	public Color getSelectionBackground()
	{
		return selectionBackground;
	}

	public void setSelectionBackground(Color selectionBackground)
	{
		Color oldValue = this.selectionBackground;
		this.selectionBackground = selectionBackground;
		firePropertyChange(SELECTION_BACKGROUND_PROPERTY, oldValue, selectionBackground);
	}

	public int getSpacing()
	{
		return spacing;
	}

	public void setSpacing(int b)
	{
		int oldValue = spacing;
		spacing = b;
		firePropertyChange(SPACING_PROPERTY, oldValue, spacing);
	}

	/**
	 * The UI returns one rectangle for cells index0 through index1; the viewport sizing below
	 * relies on this to get the width of a range of cells.
	 */
	public Rectangle getCellBounds(int index0, int index1)
	{
		return getUI().getCellBounds(this, index0, index1);
	}

	/**
	 * The UI decides what comes back for a point that hits no cell; the scrolling code below
	 * treats a negative result as no cell.
	 */
	public int getFirstVisibleIndex()
	{
		Point visibleOrigin = getVisibleRect().getLocation();
		return locationToIndex(visibleOrigin);
	}

	public int getLastVisibleIndex()
	{
		Rectangle visibleRect = getVisibleRect();
		// x + width - 1 is the last pixel column inside the view, whereas x + width would land one
		// pixel beyond it.
		Point visibleRight = new Point(visibleRect.x + visibleRect.width - 1, visibleRect.y);
		return locationToIndex(visibleRight);
	}

	public int locationToIndex(Point location)
	{
		return getUI().locationToIndex(this, location);
	}

	public Point indexToLocation(int index)
	{
		return getUI().indexToLocation(this, index);
	}

	/**
	 * Uses the lowest selected index, so a selection of several items returns only the one with
	 * the smallest index.
	 */
	public Object getSelectedItem()
	{
		int i = getSelectionModel().getMinSelectionIndex();
		if (i < 0)
		{
			return null;
		}
		else
		{
			return getModel().getElementAt(i);
		}
	}

	/**
	 * Null clears the selection. An item equal to the current selection, or one not found in the
	 * model, leaves it unchanged; otherwise the first index whose element is equal becomes the
	 * only selection.
	 */
	public void setSelectedItem(Object anObject)
	{
		if (anObject == null)
		{
			getSelectionModel().clearSelection();
		}
		else if (!anObject.equals(getSelectedItem()))
		{
			ListModel model = getModel();
			for (int i = 0; i < model.getSize(); i++)
			{
				if (anObject.equals(model.getElementAt(i)))
				{
					getSelectionModel().setSelectionInterval(i, i);
					return;
				}
			}
		}
	}

	/**
	 * Adds the first matching index to the existing selection; a null or missing item changes
	 * nothing.
	 */
	public void extendSelection(Object anObject)
	{
		if (anObject == null)
		{
			return;
		}
		for (int i = 0; i < model.getSize(); i++)
		{
			if (anObject.equals(model.getElementAt(i)))
			{
				getSelectionModel().addSelectionInterval(i, i);
				return;
			}
		}
	}

	public void clearSelection()
	{
		getSelectionModel().clearSelection();
	}

	/**
	 * With data, the width spans cells 0 through min(count-1, size-1): ten items with a count of 3
	 * use cells 0 to 2, and two items use cells 0 to 1. With no data, a count of 3 gives 96 pixels
	 * plus the side insets.
	 */
	public Dimension getPreferredScrollableViewportSize()
	{
		int width;
		int height;
		Insets insets = getInsets();

		if (getModel().getSize() > 0)
		{
			height = getPreferredSize().height;
			width = getCellBounds(0, Math.min(visibleElementCount - 1, getModel().getSize() - 1)).width;
			width += insets.left + insets.right;
			return new Dimension(width, height);
		}
		else
		{
			return new Dimension(32 * visibleElementCount + insets.left + insets.right, 32 + insets.top
					+ insets.bottom);
		}
	}

	/**
	 * One block is a whole visible width, whatever the orientation or direction.
	 */
	public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		return visibleRect.width;
	}

	/**
	 * Height follows the viewport and width does not, so the list scrolls only sideways.
	 */
	public boolean getScrollableTracksViewportHeight()
	{
		return true;
	}

	public boolean getScrollableTracksViewportWidth()
	{
		return false;
	}

	/**
	 * Unit steps line up with cell edges: they first uncover the hidden part of an edge cell, then
	 * move by a whole neighbouring cell; vertical steps are 0.
	 */
	public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction)
	{
		if (orientation == SwingConstants.HORIZONTAL)
		{

			if (direction < 0)
			{
				// Scroll Left
				int column = getFirstVisibleIndex();
				if (column < 0)
				{
					return 0;
				}
				Rectangle firstVisibleElementBounds = getCellBounds(column, column);
				int visibleLeft = visibleRect.x;
				int elementLeft = firstVisibleElementBounds.x;
				// For example, if the view starts at x 100 and the first cell starts at 90, then
				// 90 < 100 and the 10 hidden pixels are returned.
				if (elementLeft >= visibleLeft)
				{
					// column is fully visible.  Return the width of the
					// cell to the left
					if (column == 0)
					{
						// The first cell is fully shown, so the step scrolls back to the origin;
						// it is 0 if the view is already there.
						return visibleRect.x;
					}
					else
					{
						Rectangle previousElementBounds = getCellBounds(column - 1, column - 1);
						return previousElementBounds.width;
					}
				}
				else
				{
					// column is partially hidden.  Return the number of
					// hidden pixels.
					return Math.abs(visibleLeft - elementLeft);
				}
			}
			else
			{
				// Scroll Right
				int column = getLastVisibleIndex();
				if (column < 0)
				{
					return 0;
				}
				Rectangle lastVisibleElementBounds = getCellBounds(column, column);
				int visibleRight = visibleRect.x + visibleRect.width;
				int elementRight = lastVisibleElementBounds.x + lastVisibleElementBounds.width;
				// For example, a right edge at 300 with the last cell ending at 320 returns 20; if
				// the cell ends at or before 300, the next cell's width is returned, or 0 at the
				// end of the model.
				if (elementRight <= visibleRight)
				{
					// Column is fully visible.  Return the width of
					// the cell to the right
					if (column < getModel().getSize() - 1)
					{
						Rectangle nextElementBounds = getCellBounds(column + 1, column + 1);
						return nextElementBounds.width;
					}
					else
					{
						return 0;
					}
				}
				else
				{
					// Column is partially hidden.  Return the number of
					// hidden pixels.
					return elementRight - visibleRight;
				}
			}
		}
		else
		{
			return 0;
		}
	}

	public void updateUI()
	{
		// The cast holds only while the class ID maps to a HorizontalListUI; the static block
		// supplies the basic one when nothing else has.
		setUI((HorizontalListUI) UIManager.getUI(this));
	}

	public void setUI(HorizontalListUI ui)
	{
		super.setUI(ui);
	}

	public HorizontalListUI getUI()
	{
		return (HorizontalListUI) ui;
	}

	public String getUIClassID()
	{
		return "HorizontalListUI";
	}
}

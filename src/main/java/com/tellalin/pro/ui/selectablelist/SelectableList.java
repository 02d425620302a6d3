/*
 * Swing component that shows the items of a SelectableListModel in two lists, split by each item's
 * boolean state; the look-and-feel delegate registered under "SelectableListUI" draws it. The
 * component registers itself as a listener on its model and relays every model event to its own
 * model listeners. Because setModel moves that registration, listeners added to the component keep
 * receiving events after the model is replaced. Appearance settings are plain fields whose setters
 * fire property changes: button texts and icons, list labels, renderers, row count, click count
 * and panel visibility. The public fire methods send button and item clicks to
 * SelectableListListeners.
 */
package com.tellalin.pro.ui.selectablelist;

import com.tellalin.pro.ui.plaf.SelectableListUI;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
    Swing component that hold a list of selected <code>Object</code> 
	 and a list of unselected <code>Object</code>.
	 The list of objects is held in a <code>SelectableListModel</code> model and the state
	 of the objects decide if they are in the selected or unselected list.
*/
public class SelectableList extends JComponent implements SelectableListModelListener
{
	/**
	 * The setters below pass these names to firePropertyChange, and property listeners match
	 * events on these exact strings.
	 */
	public static final java.lang.String MODEL_PROPERTY="Model";
	public static final java.lang.String VISIBLE_ROW_DISPLAY_PROPERTY="VisibleRow";
	public static final java.lang.String CLICK_COUNT_PROPERTY="clickCount";
	public static final java.lang.String TEXT_ADD_BUTTON_PROPERTY="TextAddButton";
	public static final java.lang.String TEXT_REMOVE_BUTTON_PROPERTY="TextRemoveButton";
	public static final java.lang.String TEXT_UNSELECT_BUTTON_PROPERTY="TextUnselectButton";
	public static final java.lang.String TEXT_SELECT_BUTTON_PROPERTY="TextSelectButton";
	public static final java.lang.String TEXT_UNSELECTALL_BUTTON_PROPERTY="TextUnselectAllButton";
	public static final java.lang.String TEXT_SELECTALL_BUTTON_PROPERTY="TextSelectAllButton";
	public static final java.lang.String TEXT_UNSELECT_LABEL_PROPERTY="TextSelectLabel";
	public static final java.lang.String TEXT_SELECT_LABEL_PROPERTY="TextUnselectLabel";
	public static final java.lang.String ICON_ADD_BUTTON_PROPERTY="IconAddButton";
	public static final java.lang.String ICON_REMOVE_BUTTON_PROPERTY="IconRemoveButton";
	public static final java.lang.String ICON_UNSELECT_BUTTON_PROPERTY="IconUnselectButton";
	public static final java.lang.String ICON_SELECT_BUTTON_PROPERTY="IconSelectButton";
	public static final java.lang.String ICON_UNSELECTALL_BUTTON_PROPERTY="IconUnselectAllButton";
	public static final java.lang.String ICON_SELECTALL_BUTTON_PROPERTY="IconSelectAllButton";
	public static final java.lang.String CELL_RENDERER_LEFT_LIST_PROPERTY="LeftCellRenderer";
	public static final java.lang.String CELL_RENDERER_RIGHT_LIST_PROPERTY="RightCellRenderer";
	public static final java.lang.String ADD_REMOVE_PANEL_PROPERTY= "VisibleAddRemoveButtons";
	public static final java.lang.String SELECT_UNSELECT_ALL_PANEL_PROPERTY= "VisibleSelectAllUnselectAllButtons";
	public static final java.lang.String ADD_ITEMS_PROPERTY= "AddItems";
	public static final java.lang.String REMOVE_ITEMS_PROPERTY= "RemoveItems";

	//Constants used for naming the button of buttonId's of SelectableList
	public static final int ADD_BUTTON=1;
	/**
	 * Button ids are used only in the switch statements below. An id outside 1 to 6 makes the
	 * setters do nothing and the getters return null.
	 */
	public static final int REMOVE_BUTTON=2;
	public static final int SELECT_BUTTON=3;
	public static final int UNSELECT_BUTTON=4;
	public static final int SELECTALL_BUTTON=5;
	public static final int UNSELECTALL_BUTTON=6;

	//Constants used for naming the list of listId's of SelectableList
	public static final int LEFT_LIST=9;
	/**
	 * List ids 9 and 10 choose left or right in the label and renderer methods, and any other
	 * value is ignored by the setters and gives null from the getters.
	 */
	public static final int RIGHT_LIST=10;

	//Data model for the items
	private SelectableListModel dataModel;
	/**
	 * Receives the button and item click notifications. Because this is a HashSet, adding a
	 * listener twice has no extra effect, and the notification order is not defined.
	 */
	private Set listenerSet=new HashSet();
	/**
	 * Model events are relayed to these listeners. They are held by the component, not the model,
	 * so they stay attached across setModel calls.
	 */
	private Set modelListenerSet=new HashSet();
	
	//Property for the text on the buttons
	private String addButtonText=new String("Add");
	private String removeButtonText=new String("Remove");
	private String selectButtonText=new String("Select");
	private String unselectButtonText=new String("Unselect");
	private String selectAllButtonText=new String("Select All");
	private String unselectAllButtonText=new String("Unselect All");
	//Property for the Icon on the buttons
	private javax.swing.Icon addButtonIcon;
	private javax.swing.Icon removeButtonIcon;
	private javax.swing.Icon selectButtonIcon;
	private javax.swing.Icon unselectButtonIcon;
	private javax.swing.Icon selectAllButtonIcon;
	private javax.swing.Icon unselectAllButtonIcon;
	//Property for the cell renderers of the lists
	private ListCellRenderer rightListCellRenderer;
	/**
	 * Renderers start as null, and setCellRenderer rejects null, so once a renderer is set it can
	 * be replaced but not cleared.
	 */
	private ListCellRenderer leftListCellRenderer;
	//Property for the text to appear above the lists
	private String leftListLabel="";
	private String rightListLabel="";
	//Property for the row numbers inside the lists
	private int rowCount=8;
	/**
	 * Both button groups start out visible.
	 */
	private boolean visibleAddRemoveButtons=true;
	private boolean visibleSelectAllUnselectAllButtons=true;
	//Property for the number of clicks that trigger the doubleClick of items of a list
	private int clickCount=2;
	/**
	 * The default handlers add no extra items and always allow removal. Their setters reject null,
	 * so these fields are never null.
	 */
	private AddUnselectedItemsHandler addUnselectedItemsHandler=new DefaultAddUnselectedItemsHandler();
	private RemoveUnselectedItemsHandler removeUnselectedItemsHandler=new DefaultRemoveUnselectedItemsHandler();

	
	/**
	 * Maps the UI class id returned by getUIClassID to the delegate's class name, so the
	 * UIManager.getUI call in updateUI can find it. This runs once, when the class is first
	 * initialized.
	 */
	static
	{	
	UIManager.put("SelectableListUI","com.tellalin.pro.ui.plaf.basic.BasicSelectableListUI");
	}
	
	/** Creates a new instance of SelectableList */
	public SelectableList()
	{
		// Starts with an empty DefaultSelectableListModel.
		this(new DefaultSelectableListModel());		
	}
	/** Creates a new instance of SelectableList*/
	public SelectableList(java.lang.Object[] items)
	{
		// The default model stores FALSE for each given item, so every item starts unselected.
		this(new DefaultSelectableListModel(items));
	}
	/** Creates a new instance of SelectableList*/
	public SelectableList(Collection items)
	{
		this(new DefaultSelectableListModel(items));
	}

	/** Creates a new instance of SelectableList*/
	public SelectableList(SelectableListModel dataModel)
	{
		// Unlike setModel, which accepts null, the constructor rejects a null model.
		if (dataModel==null)throw new IllegalArgumentException("dataModel must be non null");
		this.dataModel=dataModel;
		// Attaches this component to the model, so model events reach it and are relayed to
		// modelListenerSet.
		dataModel.addSelectableListModelListener(this);
		// Installs the delegate found through UIManager under getUIClassID.
		updateUI();
	}	

	/**
      Set the Data Model
   */
	public void setModel(SelectableListModel dataModel)
	{
		// Detaches from the old model first so that model stops notifying this component. A null
		// model is accepted here, but the item methods below call the model directly, so they need
		// a model to be set first.
		if (this.dataModel !=null)this.dataModel.removeSelectableListModelListener(this);
		SelectableListModel oldDataModel=this.dataModel;
		this.dataModel=dataModel;
		if (dataModel !=null)dataModel.addSelectableListModelListener(this);
		// Component.firePropertyChange sends nothing when the old and new values are equal and
		// non-null, so setting the same model again notifies no one.
		firePropertyChange(MODEL_PROPERTY,oldDataModel,dataModel);
	}

	/**
      Get the Data Model
   */
	public SelectableListModel getModel()
	{
		return dataModel;
	}
	
	/**
    Set the click count
   */
	public void setClickCount(int clickCount)
	{
		// Zero and negative values are rejected; any positive count, including 1, is stored.
		if (clickCount<=0) throw new IllegalArgumentException("clickCount must be stricly positive");
		int oldValue=this.clickCount;
		this.clickCount=clickCount;
		// The int version of firePropertyChange also skips equal values; for example, setting 2
		// when the count is already 2 fires no event.
		firePropertyChange(CLICK_COUNT_PROPERTY,oldValue,clickCount);
	}
	/**
    Get the click count
   */
	public int getClickCount()
	{
		return clickCount;
	}
	
	/**
     get the items of the model
	*/
	public java.lang.Object[] getItems()
	{
		// Each item method here calls the current model directly, so the model's rules apply. With
		// DefaultSelectableListModel, getItems returns a new array copied from the
		// insertion-ordered list.
		return dataModel.getItems();
	}
	/**
      get the state of an item
	*/
	public boolean getItemState(java.lang.Object item)
	{
		return dataModel.getItemState(item);
	}
	
	/**
	  set the state of the item
	*/
	public void setItemState(java.lang.Object item, boolean selected)
	{
		// With the default model, this throws IllegalArgumentException for an item not in the
		// model. It fires itemsStateChanged only when the state actually changes, and this
		// component then relays that event.
		dataModel.setItemState(item,selected);
	}
	
	/**
     add an item into the model
	*/
	public void addItem(java.lang.Object item)
	{
		// With the default model, an item already present is silently ignored, and a newly added
		// item starts unselected.
		dataModel.addItem(item);
	}
	
	/**
     remove an item from the model
	*/
	public void removeItem(java.lang.Object item)
	{
		// The default model silently ignores an item it does not contain.
		dataModel.removeItem(item);
	}
	
	/**
      set the text for the button
	*/
	public void setButtonText(int button, String text)
	{
		String oldText;
		// Each case saves the old text, stores the new text and fires the property for that
		// button; null text is stored as given. For example, setButtonText(ADD_BUTTON, "Add")
		// while the text is already "Add" stores it but fires nothing, because the two values are
		// equal.
		switch (button)
      	{
			case ADD_BUTTON:
				oldText=addButtonText;  addButtonText=text;
				firePropertyChange(TEXT_ADD_BUTTON_PROPERTY,oldText,text);
				break;                                       
			case REMOVE_BUTTON: 
				oldText=removeButtonText;  removeButtonText=text;
				firePropertyChange(TEXT_REMOVE_BUTTON_PROPERTY,oldText,text);
				break;
			case SELECT_BUTTON:
				oldText=selectButtonText;  selectButtonText=text;
				firePropertyChange(TEXT_SELECT_BUTTON_PROPERTY,oldText,text);
				break;
			case UNSELECT_BUTTON: 
				oldText=unselectButtonText;  unselectButtonText=text;
				firePropertyChange(TEXT_UNSELECT_BUTTON_PROPERTY,oldText,text);
				break;
			case SELECTALL_BUTTON:
				oldText=selectAllButtonText;  selectAllButtonText=text;
				firePropertyChange(TEXT_SELECTALL_BUTTON_PROPERTY,oldText,text);
				break;
			case UNSELECTALL_BUTTON: 
				oldText=unselectAllButtonText;  unselectAllButtonText=text;
				firePropertyChange(TEXT_UNSELECTALL_BUTTON_PROPERTY,oldText,text);
				break;
			default: break;
		}
	}
	
	/**
     get the text for the button
	*/
	public String getButtonText(int button)
	{
		// Null can come from an unknown id or from a text that was set to null.
		switch (button)
      	{
			case ADD_BUTTON: return addButtonText;                                       
			case REMOVE_BUTTON: return removeButtonText;
			case SELECT_BUTTON: return selectButtonText;
			case UNSELECT_BUTTON: return unselectButtonText;
			case SELECTALL_BUTTON: return selectAllButtonText;
			case UNSELECTALL_BUTTON:  return unselectAllButtonText; 
			default: return null;
		}
	}
	
	/**
   	  set the text for the Label of the list
	*/
	public void setListLabel(int list, String label)
	{
		String oldLabel;
		// Only LEFT_LIST and RIGHT_LIST are handled, and each fires its own property constant.
		switch (list)
      	{
			case LEFT_LIST:
				oldLabel=leftListLabel;  leftListLabel=label;
				firePropertyChange(TEXT_UNSELECT_LABEL_PROPERTY,oldLabel,label);
				break;                                       
			case RIGHT_LIST: 
				oldLabel=rightListLabel;  rightListLabel=label;
				firePropertyChange(TEXT_SELECT_LABEL_PROPERTY,oldLabel,label);
				break;
			
			default: break;
		}
	}
	
	/**
   	 get the text for the Label of the list
	*/
	public String getListLabel(int list)
	{
		// Labels start as empty strings, so null comes only from an unknown id or a label that was
		// set to null.
		switch (list)
      	{
			case LEFT_LIST: return leftListLabel;                                       
			case RIGHT_LIST: return rightListLabel;
			default: return null;
		}
	}

	/**
      set the Icon of the button
	*/
	public void setButtonIcon(int button,javax.swing.Icon icon)
	{
		javax.swing.Icon oldIcon;
		// Works the same way as setButtonText. Passing null clears an icon, and the property fires
		// with null as its new value.
		switch (button)
      	{
			case ADD_BUTTON:
				oldIcon=addButtonIcon;  addButtonIcon=icon;
				firePropertyChange(ICON_ADD_BUTTON_PROPERTY,oldIcon,icon);
				break;                                      
			case REMOVE_BUTTON: 
				oldIcon=removeButtonIcon;  removeButtonIcon=icon;
				firePropertyChange(ICON_REMOVE_BUTTON_PROPERTY,oldIcon,icon);
				break;
			case SELECT_BUTTON:
				oldIcon=selectButtonIcon;  selectButtonIcon=icon;
				firePropertyChange(ICON_SELECT_BUTTON_PROPERTY,oldIcon,icon);
				break;
			case UNSELECT_BUTTON: 
				oldIcon=unselectButtonIcon;  unselectButtonIcon=icon;
				firePropertyChange(ICON_UNSELECT_BUTTON_PROPERTY,oldIcon,icon);
				break;
			case SELECTALL_BUTTON:
				oldIcon=selectAllButtonIcon;  selectAllButtonIcon=icon;
				firePropertyChange(ICON_SELECTALL_BUTTON_PROPERTY,oldIcon,icon);
				break;
			case UNSELECTALL_BUTTON: 
				oldIcon=unselectAllButtonIcon;  unselectAllButtonIcon=icon;
				firePropertyChange(ICON_UNSELECTALL_BUTTON_PROPERTY,oldIcon,icon);
				break;
			default: break;
		}
	}
	
	/**
      get the Icon of the button
	*/
	public Icon getButtonIcon(int button)
	{
		// Icons are null until they are set, so null can mean not set yet or an unknown id.
		switch (button)
      	{
			case ADD_BUTTON: return addButtonIcon;                                      
			case REMOVE_BUTTON:  return removeButtonIcon;
			case SELECT_BUTTON: return selectButtonIcon;
			case UNSELECT_BUTTON: return unselectButtonIcon;
			case SELECTALL_BUTTON: return selectAllButtonIcon;
			case UNSELECTALL_BUTTON:  return unselectAllButtonIcon; 
			default: return null;
		}
	}
	
	/**
	Set the row count for the list
	*/
	public void setVisibleRowCount(int rowCount)
	{
		// Any int is accepted here, with no range check, unlike setClickCount.
		int oldRowCount=this.rowCount;
		this.rowCount=rowCount;
		// The counts are boxed as Integer for the Object version of firePropertyChange. Equal
		// counts compare equal, so they fire nothing.
		firePropertyChange(VISIBLE_ROW_DISPLAY_PROPERTY,new Integer(oldRowCount),new Integer(rowCount));
	}

	/**
	Get the row count for the list
	*/
	public int getVisibleRowCount()
	{
		return rowCount;
	}
	
	/**
    Set the Cell Renderer for the list
	*/
	public void setCellRenderer(int list, ListCellRenderer cellRenderer)
	{
		// The null check runs before the switch, so null is rejected even when the list id is
		// unknown.
		if (cellRenderer==null) throw new IllegalArgumentException("cellRenderer must be non null");
		
		ListCellRenderer oldCellRenderer;
		// An unknown list id falls through to default, and nothing is stored.
		switch (list)
      	{
			case LEFT_LIST:
				oldCellRenderer=leftListCellRenderer; leftListCellRenderer=cellRenderer;
				firePropertyChange(CELL_RENDERER_LEFT_LIST_PROPERTY,oldCellRenderer,cellRenderer);
				break; 
			case RIGHT_LIST:
				oldCellRenderer=rightListCellRenderer;  rightListCellRenderer=cellRenderer;
				firePropertyChange(CELL_RENDERER_RIGHT_LIST_PROPERTY,oldCellRenderer,cellRenderer);
				break;
			default:  break;
		}
	}
	/**
    Get the Cell Renderer for the list
	*/
	public ListCellRenderer getCellRenderer(int list)
	{
		switch (list)
      	{
			case LEFT_LIST:  return leftListCellRenderer;
			case RIGHT_LIST: return rightListCellRenderer;
			default: return null;
		}
	}

	/**
    setVisible or hide the buttons Add and Remove
	*/
	public void setVisibleAddRemoveButtons(boolean visible)
	{
		boolean oldVisibleAddRemoveButtons=visibleAddRemoveButtons;
		visibleAddRemoveButtons=visible;
		// The flags are wrapped as Boolean. Setting the current value again fires nothing, because
		// the two wrappers compare equal.
		firePropertyChange(ADD_REMOVE_PANEL_PROPERTY,new Boolean(oldVisibleAddRemoveButtons),new Boolean(visible));
	}

	/**
     Check if buttons Add & Remove are being shown or Hide
	*/
	public boolean getVisibleAddRemoveButtons()
	{
		return visibleAddRemoveButtons;
	}
	/**
    setVisible or hide the buttons SelectAll and UnselectAll
	*/
	public void setVisibleSelectAllUnselectAllButtons(boolean visible)
	{
		boolean oldVisibleSelectAllUnselectAllButtons=visibleSelectAllUnselectAllButtons;
		visibleSelectAllUnselectAllButtons=visible;
		// Works the same way as setVisibleAddRemoveButtons, but for the select-all pair.
		firePropertyChange(SELECT_UNSELECT_ALL_PANEL_PROPERTY,new Boolean(oldVisibleSelectAllUnselectAllButtons),new Boolean(visible));
	}

	/**
     Check if buttons SelectAll and UnselectAll are being shown or Hide
	*/
	public boolean getVisibleSelectAllUnselectAllButtons()
	{
		return visibleSelectAllUnselectAllButtons;
	}
	
	public void setAddUnselectedItemsHandler(AddUnselectedItemsHandler handler)
	{
		// Rejecting null means getAddUnselectedItemsHandler never returns null.
		if (handler==null)throw new IllegalArgumentException("handler must be non null");
		AddUnselectedItemsHandler oldHandler=addUnselectedItemsHandler;
		addUnselectedItemsHandler=handler;
		// Handlers are compared with equals, so replacing a handler with an equal one fires no
		// event.
		firePropertyChange(ADD_ITEMS_PROPERTY, oldHandler, handler);	
	}

	public AddUnselectedItemsHandler getAddUnselectedItemsHandler()
	{
		return addUnselectedItemsHandler ;
	}

	public void setRemoveUnselectedItemsHandler(RemoveUnselectedItemsHandler handler)
	{
		// Rejecting null means getRemoveUnselectedItemsHandler never returns null.
		if (handler==null)throw new IllegalArgumentException("handler must be non null");
		RemoveUnselectedItemsHandler oldHandler=removeUnselectedItemsHandler;
		removeUnselectedItemsHandler=handler;
		firePropertyChange(REMOVE_ITEMS_PROPERTY, oldHandler, handler);	
	}

	public RemoveUnselectedItemsHandler getRemoveUnselectedItemsHandler()
	{
		return removeUnselectedItemsHandler ;
	}


	public void updateUI()
	{
		// UIManager.getUI looks up the class registered for getUIClassID and calls its static
		// createUI. The cast requires that method to return a SelectableListUI.
		setUI((SelectableListUI)UIManager.getUI(this));
	}
	
	public void setUI(SelectableListUI newUI)
	{
		// Narrows setUI to SelectableListUI. JComponent.setUI uninstalls the previous delegate
		// before installing the new one.
		super.setUI(newUI);
	}
	
	public SelectableListUI getUI()
	{
		// ui is JComponent's protected delegate field, which setUI assigns.
		return(SelectableListUI)ui;
	}
	
	
	public String getUIClassID()
	{
		// This id must match the key registered in the static block, or updateUI finds no
		// delegate.
		return "SelectableListUI";
	}


	public void addSelectableListModelListener(SelectableListModelListener listener)
	{
		// Because this is a HashSet, duplicates are ignored and the relay order is not defined.
		modelListenerSet.add(listener);
	}
	public void removeSelectableListModelListener(SelectableListModelListener listener)
	{
		modelListenerSet.remove(listener);
	}

	/**
	 * Passes on the event object exactly as received. For models based on
	 * AbstractSelectableListModel, its source is the model, not this component.
	 */
	public void itemsAdded(SelectableListModelEvent event)
	{
		for (Iterator listenerSetIterator=modelListenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			((SelectableListModelListener )listenerSetIterator.next()).itemsAdded(event);
  		}
	}	
	/**
	 * Relays removals the same way; the event carries the removed items.
	 */
	public void itemsRemoved(SelectableListModelEvent event)
	{
		for (Iterator listenerSetIterator=modelListenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			((SelectableListModelListener )listenerSetIterator.next()).itemsRemoved(event);
  		}
	}
	
	/**
	 * With DefaultSelectableListModel.setItemsState, the relayed event lists every item passed in,
	 * including items whose state did not change.
	 */
	public void itemsStateChanged(SelectableListModelEvent event)
	{
		for (Iterator listenerSetIterator=modelListenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			((SelectableListModelListener)listenerSetIterator.next()).itemsStateChanged(event);
  		}
	}

	public void addSelectableListListener(SelectableListListener listener)
	{
		// Listeners for the click notifications fired below.
		listenerSet.add(listener);
	}
	public void removeSelectableListListener(SelectableListListener listener)
	{
		listenerSet.remove(listener);
	}

	/**
	 * These fire methods are public and only notify listeners; none of them changes the model.
	 */
	public void fireSelectButtonClicked(java.lang.Object[] items)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			// Each listener gets its own event with this component as the source, but all the
			// events share the caller's items array.
			SelectableListEvent e=new  SelectableListEvent(this,items);
			((SelectableListListener)listenerSetIterator.next()).selectButtonClicked(e);
		}
	}
	public void fireUnselectButtonClicked(java.lang.Object[] items)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			SelectableListEvent e=new  SelectableListEvent(this,items);
			((SelectableListListener)listenerSetIterator.next()).unselectButtonClicked(e);
		}
	}
	public void fireAddButtonClicked(java.lang.Object[] items)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			SelectableListEvent e=new  SelectableListEvent(this,items);
			((SelectableListListener)listenerSetIterator.next()).addButtonClicked(e);
		}
	}
	public void fireRemoveButtonClicked(java.lang.Object[] items)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			SelectableListEvent e=new  SelectableListEvent(this,items);
			((SelectableListListener)listenerSetIterator.next()).removeButtonClicked(e);
		}
	}
	/**
	 * Wraps the single item in a one-element array, so listeners read it with getItems()[0].
	 */
	public void fireSelectedItemClicked(java.lang.Object item)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			SelectableListEvent e=new  SelectableListEvent(this,new Object[]{item});
			((SelectableListListener)listenerSetIterator.next()).selectedItemClicked(e);
		}
	}
	/**
	 * Same wrapping as fireSelectedItemClicked, but for a click on an item in the other list.
	 */
	public void fireUnselectedItemClicked(java.lang.Object item)
	{
		for (Iterator listenerSetIterator=listenerSet.iterator();listenerSetIterator.hasNext();)
      	{
			SelectableListEvent e=new  SelectableListEvent(this,new Object[]{item});
			((SelectableListListener)listenerSetIterator.next()).unselectedItemClicked(e);
		}
	}

}

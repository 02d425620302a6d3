/*
 * Trigger that fires its command for one kind of SelectableList event, chosen by the type code
 * given at construction. The listener stores the items of a matching event in values and invokes
 * the command. getValue then hands those items to the argument factory, which wraps the old and
 * new arrays in an ObjectArrayArgument. Events of other kinds are ignored.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.selectablelist.SelectableList;
import com.tellalin.pro.ui.selectablelist.SelectableListAdapter;
import com.tellalin.pro.ui.selectablelist.SelectableListEvent;

public class SelectableListTrigger extends AbstractTrigger {

  // FIXME: need to add this general information to the commandset properties
  // so it can be changed with the documentation
  public static final int CMD_MIN = 0;

  /**
   * The type codes run contiguously from CMD_MIN to CMD_MAX, and setType rejects anything outside
   * that range, so a new code also needs CMD_MAX raised.
   */
  public static final int SELECT_CMD = 0;

  public static final int UNSELECT_CMD = 1;

  public static final int ADD_CMD = 2;

  public static final int REMOVE_CMD = 3;

  public static final int SELECTED_ITEM_CMD = 4;

  public static final int UNSELECTED_ITEM_CMD = 5;

  public static final int CMD_MAX = 5;

  /**
   * Shared by all instances and created the first time it is requested.
   */
  protected static ArgumentFactory objectArrayArgumentFactory;

  /**
   * Items of the last matching event; null until such an event arrives.
   */
  private Object[] values;

  private int type;

  public SelectableListTrigger(SelectableList selectableList, int type) {

    super(selectableList, null);

    setType(type);

    addListeners();

  }

  protected void setType(int type) {
    // Example: -1 or 6 throws IllegalArgumentException, while 0 through 5 are accepted.
    if ((type < CMD_MIN) || (type > CMD_MAX)) {
      throw new IllegalArgumentException("you must provide a valid type");
    }

    this.type = type;
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    if (objectArrayArgumentFactory == null) {
      objectArrayArgumentFactory = new DefaultArgumentFactory() {
        // The old and new values must be Object arrays or null, as values is; any other type fails
        // the cast.
        public Object createArgument(Trigger trigger, Command command, Object oldValue, Object newValue) {
          return new ObjectArrayArgument((Object[])oldValue, (Object[])newValue);
        }
      };
    }
    return objectArrayArgumentFactory;
  }

  protected void addListeners() {
    SelectableList selectableList = getSelectableList();

    selectableList.addSelectableListListener(new SelectableListAdapter() {
      // Every handler checks the type before storing items, so values changes only for the
      // configured event.
      public void selectButtonClicked(SelectableListEvent selectableListEvent) {
        if (type == SELECT_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }

      public void unselectButtonClicked(SelectableListEvent selectableListEvent) {
        if (type == UNSELECT_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }

      public void addButtonClicked(SelectableListEvent selectableListEvent) {
        if (type == ADD_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }

      public void removeButtonClicked(SelectableListEvent selectableListEvent) {
        if (type == REMOVE_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }

      public void selectedItemClicked(SelectableListEvent selectableListEvent) {
        if (type == SELECTED_ITEM_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }

      public void unselectedItemClicked(SelectableListEvent selectableListEvent) {
        if (type == UNSELECTED_ITEM_CMD) {
          values = selectableListEvent.getItems();
          invokeCommand();
        }
      }
    });
  }

  protected Object getValue() {
    return values;
  }

  public SelectableList getSelectableList() {
    return (SelectableList)getComponent();
  }
}

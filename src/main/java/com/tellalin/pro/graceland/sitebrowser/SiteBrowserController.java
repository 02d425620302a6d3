/*
 * Builds and drives a Swing site browser: a list of rooms (spaces) and a facility toggle button,
 * plus add and remove buttons that open dialogs, all bound to a SiteBrowserModel. User actions
 * reach the model through triggers, which build an argument and run either a command from the
 * command set or an EditBeanCommand that sets a model property. Model changes come back through
 * ModelEventHandler, which updates the list contents, the facility button text, which item is
 * selected and which buttons are enabled. The constructor must run hookupObjects before setModel,
 * because setModel replaces the trigger commands and fills the list model that hookupObjects
 * creates. The list cells and the facility button share a tab-shaped border whose colors come from
 * the controller's border1 and border2 fields.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.DefaultArgumentFactory;
import com.tellalin.pro.command.DialogButtonTrigger;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.ListTrigger;
import com.tellalin.pro.command.ModelOwner;
import com.tellalin.pro.command.ToggleButtonTrigger;
import com.tellalin.pro.command.Trigger;
import com.tellalin.pro.ui.MultiLineToggleButton;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.beans.PropertyChangeEvent;
import java.text.MessageFormat;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

class SiteBrowserController implements ModelOwner {
  private SiteBrowserView view;
  SiteBrowserModel model;
  private SiteBrowserCommandSet commandSet;
  private JList roomChooser;
  private JScrollPane roomChooserScroll;
  private RoomModel roomModel;
  private JButton addRoomButton;
  private JButton removeRoomButton;
  private MultiLineToggleButton facilityButton;
  /**
   * New rooms are named roomName followed by newRoomCounter, for example "Room3".
   */
  private String roomName = "Room";
  private int newRoomCounter = 1;
  /**
   * border1 colors the outline of a selected tab and border2 an unselected one; both stay null
   * until setBorderColors is called.
   */
  private Color border1;
  private Color border2;
  private SiteBrowserModelListener siteBrowserModelListener;
  private ListTrigger roomTrigger;
  private ToggleButtonTrigger facilityTrigger;
  private String defaultBusinessName = "Business Name";

  String removeTitle = "Confirm Remove Room";
  String removeRoomTemplate = "Are you sure you want to remove \"{0}\"?";

  /**
   * Caches the Space class, which is loaded on first use by classForName in hookupObjects.
   */
  static Class spaceClass;

  SiteBrowserController(SiteBrowserView siteBrowserView,
                        SiteBrowserModel siteBrowserModel,
                        SiteBrowserCommandSet siteBrowserCommandSet) {
    view = siteBrowserView;
    // The model stays null during hookupObjects, so the EditBeanCommands built there get a null
    // model; setModel then replaces both, and it has no old listener to detach.
    model = null;
    commandSet = siteBrowserCommandSet;
    // Numbering continues past the existing spaces: a model with 3 spaces makes the next new room
    // "Room4".
    newRoomCounter = siteBrowserModel.getSpaceCount() + 1;
    hookupObjects();
    setModel(siteBrowserModel);
  }

  /**
   * Creates the handler once and reuses it, so setModel removes the same listener object that it
   * added.
   */
  public SiteBrowserModelListener getSiteBrowserModelListener() {
    if (siteBrowserModelListener == null) {
      siteBrowserModelListener = new ModelEventHandler();
    }

    return siteBrowserModelListener;
  }

  private void hookupObjects() {
    final SiteBrowserController controller = this;
    BeanPropertyArgumentFactory factory = new BeanPropertyArgumentFactory(this);

    roomChooser = view.getRoomSelector();
    roomChooser.setBorder(null);
    roomChooser.setCellRenderer(new RoomCellRenderer());
    roomModel = new RoomModel(controller);
    roomChooser.setModel(roomModel);
    roomChooser.setVisibleRowCount(4);

    // Fill with placeholder rows to measure the preferred size of the list
    for (int i = 0; i < 4; i++)
      roomModel.addElement("MMMMMMMMMMMM");

    // Four rows of twelve wide letters give a list size that fits four typical names; the rows are
    // cleared right after, so no placeholder stays in the list.
    Dimension d = roomChooser.getPreferredSize();
    roomModel.clear();

    roomChooserScroll = view.getRoomSelectorScroll();
    roomChooserScroll.setBorder(null);
    roomChooserScroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    roomChooserScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    // Fixes the scroll pane to the measured size and always shows the vertical bar, so the width
    // stays the same as rooms are added.
    roomChooserScroll.setMinimumSize(d);
    roomChooserScroll.setPreferredSize(d);
    // Selecting a list row sets the model's "selectedSpace" property through an EditBeanCommand,
    // and the argument factory is built for the Space type.
    roomTrigger = new ListTrigger(roomChooser, "selectedSpace");
    roomTrigger.setCommand(new EditBeanCommand("Select space", model, false));
    // Loads the Space class only when the cached field is still null.
    roomTrigger
      .setArgumentFactory(
        new BeanPropertyArgumentFactory(
        this,
        (spaceClass == null)
        ? (spaceClass = classForName("com.tellalin.pro.graceland.sitebrowser.Space"))
        : spaceClass));

        final JToggleButton rectButton;
        final JToggleButton l1Button;
        final JToggleButton l2Button;
        final JToggleButton l3Button;
        final JToggleButton l4Button;
        final JToggleButton t1Button;
        final JToggleButton t2Button;
        final JToggleButton t3Button;
        final JToggleButton t4Button;
        final JToggleButton crossButton;

        JPanel roomShapePanel = new JPanel();
        // Two rows with a computed column count, so the ten shape buttons lay out as five per row.
        roomShapePanel.setLayout(new GridLayout(2, 0, 5, 5));
        // The button group keeps at most one room shape selected at a time.
        ButtonGroup roomShapes = new ButtonGroup();
        {
          Icon icon;
          JToggleButton button;

          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/RectRoomShape.png"));
          rectButton = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);

          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/L1RoomShape.png"));
          l1Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/L2RoomShape.png"));
          l2Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/L3RoomShape.png"));
          l3Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/L4RoomShape.png"));
          l4Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);

          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/T1RoomShape.png"));
          t1Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/T2RoomShape.png"));
          t2Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/T3RoomShape.png"));
          t3Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/T4RoomShape.png"));
          t4Button = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);

          icon = new ImageIcon(ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/CrossRoomShape.png"));
          crossButton = button = new JToggleButton();
          button.setIcon(icon);
          roomShapes.add(button);
          roomShapePanel.add(button);
        }

    addRoomButton = view.getAddButton();

    // Selects the rectangle shape each time the dialog opens, so a shape is always selected when
    // the add argument is built.
    DialogButtonTrigger trigger = new DialogButtonTrigger(addRoomButton, "Select Room Shape", roomShapePanel) {
      protected boolean popupDialog() {
        rectButton.setSelected(true);
        return super.popupDialog();
      }
    };

    // Builds the new Space from the next generated name and a short code for the chosen shape. For
    // example, with the counter at 4 and the second L shape chosen, it returns Space("Room4",
    // "L2") and the counter becomes 5. The code is an empty string only if no shape button is
    // selected.
    trigger.setArgumentFactory(new DefaultArgumentFactory() {
      public Object createArgument(Trigger trigger, Command command, Object newObject, Object oldObject) {
        String name = controller.roomName + (controller.newRoomCounter);
        controller.newRoomCounter++;
        String loResShape = "";
        
        if( rectButton.isSelected())
          loResShape = "[]";
        else if( l1Button.isSelected())
          loResShape = "L1";
        else if( l2Button.isSelected())
          loResShape = "L2";
        else if( l3Button.isSelected())
          loResShape = "L3";
        else if( l4Button.isSelected())
          loResShape = "L4";
        else if( t1Button.isSelected())
          loResShape = "T1";
        else if( t2Button.isSelected())
          loResShape = "T2";
        else if( t3Button.isSelected())
          loResShape = "T3";
        else if( t4Button.isSelected())
          loResShape = "T4";
        else if( crossButton.isSelected())
          loResShape = "+";
        
        return new Space(name, loResShape);
      }
    });
    // Command 1 receives the new Space; command 2, used for removal below, is also the one
    // selectSiteItem enables and disables.
    trigger.setCommand(commandSet.getCommand(1));

    removeRoomButton = view.getRemoveButton();
      // This panel is reused for every remove dialog; only its label text changes on each popup.
      JPanel dlgPanel = new JPanel();
      final JLabel confirmRemoveLabel = new JLabel();
      dlgPanel.setLayout(new BorderLayout());
      dlgPanel.add(confirmRemoveLabel, BorderLayout.CENTER);
    trigger =
      new DialogButtonTrigger(removeRoomButton, removeTitle, dlgPanel) {
        // Reads the template and the selected space's name each time it opens, so a template set
        // later is used. With the default template and "Room2" it shows: Are you sure you want to
        // remove "Room2"? It returns true only when the first option (Yes, index 0) is chosen;
        // closing the dialog returns -1 and so false. A space must be selected, because its name
        // is read here.
        protected boolean popupDialog() {
            confirmRemoveLabel.setText(
                MessageFormat.format(
                    removeRoomTemplate,
                    new String[] {controller.model.getSelectedSpace().getName()}));
            return JOptionPane.showOptionDialog(
                dialogParent,
                panel,
                removeTitle,
                JOptionPane.YES_NO_OPTION,
                JOptionPane.PLAIN_MESSAGE,
                null,
                null,
                null)
              == 0;
        }
      };
    trigger.setCommand(commandSet.getCommand(2));
    // The remove command receives whichever space the model has selected when the trigger fires.
    trigger.setArgumentFactory(new DefaultArgumentFactory() {
      public Object createArgument(Trigger trigger, Command command, Object newObject, Object oldObject) {
        return controller.model.getSelectedSpace();
      }
    });

    facilityButton = view.getFacilitySelector();
    facilityButton.setHorizontalAlignment(AbstractButton.LEFT);

    // Toggling the facility button sets the model's "siteSelected" property through an
    // EditBeanCommand.
    facilityTrigger = new ToggleButtonTrigger(facilityButton, "siteSelected");
    facilityTrigger.setCommand(new EditBeanCommand("Select facility", model, false));
    facilityTrigger.setArgumentFactory(factory);
    facilityButton.setBorder(new TabButtonBorder(controller));
    facilityButton.setSelectedBackground(Color.white);
    facilityButton.setSelectedForeground(Color.black);

  }

  public Object getModel() {
    return model;
  }

  /**
   * Detaches the listener from the old model and attaches it to the new one. It then rebuilds both
   * EditBeanCommands so they target the new model, reloads the room list and brings the selection
   * and enabled state in line with it. Passing null only detaches the listener and leaves the
   * widgets as they are.
   */
  public void setModel(SiteBrowserModel newModel) {
    if (model != null)
      model.removeSiteBrowserModelListener(getSiteBrowserModelListener());

    model = newModel;

    if (model != null) {
      model.addSiteBrowserModelListener(getSiteBrowserModelListener());
      roomTrigger.setCommand(new EditBeanCommand("Select space", model, false));
      facilityTrigger.setCommand(new EditBeanCommand("Select facility", model, false));
      roomModel.init(model);
      selectSiteItem();
      setViewEnabled(model.isEnabled());
    }
  }

  /**
   * Resets numbering so the next new room is "Room1", whatever spaces already exist.
   */
  void reset() {
    newRoomCounter = 1;
  }

  void setAddButtonText(String text) {
    addRoomButton.setText(text);
  }

  void setAddButtonIcon(Icon icon) {
    addRoomButton.setIcon(icon);
  }

  void setRemoveButtonText(String text) {
    removeRoomButton.setText(text);
  }

  void setRemoveDialogTitle(String newTitle) {
    removeTitle = newTitle;
  }
  
  /**
   * The template goes through MessageFormat with {0} as the room name, so a literal single quote
   * in it must be doubled.
   */
  void setRemoveDialogTemplate(String newTemplate) {
    removeRoomTemplate = newTemplate;
  }

  void setAddButtonVisible(boolean b) {
    addRoomButton.setVisible(b);
  }

  void setRemoveButtonVisible(boolean b) {
    removeRoomButton.setVisible(b);
  }

  void setCommandPanelVisible(boolean b) {
    view.getCommandPanel().setVisible(b);
  }

  void setRoomChooserBackground(Color color) {
    roomChooser.setBackground(color);
  }

  void setFacilityChooserBackground(Color color) {
    facilityButton.setBackground(color);
  }

  void setBorderColors(Color color1, Color color2) {
    border1 = color1;
    border2 = color2;
  }

  void setNewRoomName(String name) {
    roomName = name;
  }

  void setDefaultBusinessName(String name) {
    defaultBusinessName = name;
  }

  /**
   * Keeps the facility button and room selection exclusive. While the site is selected, the room
   * list has no selection and removal is disabled. Otherwise the model's selected space is
   * selected and scrolled into view, and removal follows the model's addable/removable flag.
   */
  private void selectSiteItem() {
    if (model.isSiteSelected()) {
      commandSet.getCommand(2).setEnabled(false);
      roomChooser.clearSelection();
      facilityButton.setSelected(true);
    } else {
      commandSet.getCommand(2).setEnabled(model.getAddableRemovable());
      facilityButton.setSelected(false);
      roomChooser.setSelectedValue(model.getSelectedSpace(), true);
    }
  }

  void setRemoveButtonIcon(Icon icon) {
    removeRoomButton.setIcon(icon);
  }

  /**
   * Add needs both the enabled flag and the model's addable/removable flag. Remove also needs a
   * room rather than the site to be selected, and it is always disabled when the flag is false.
   */
  void setViewEnabled(boolean flag) {
    roomChooser.setEnabled(flag);
    roomChooserScroll.setEnabled(flag);
    roomChooserScroll.getVerticalScrollBar().setEnabled(flag);
    addRoomButton.setEnabled(flag && model.getAddableRemovable());

    if (flag) {
      removeRoomButton.setEnabled(!model.isSiteSelected() && model.getAddableRemovable());
    } else {
      removeRoomButton.setEnabled(flag && model.getAddableRemovable());
    }

    facilityButton.setEnabled(flag);
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can be
   * used inside a field initializer expression.
   */
  static Class classForName(String classname) {
    try {
      return Class.forName(classname);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

  /**
   * A single toggle button paints every cell; each call sets its enabled state, text and selection
   * again, so no state carries over from the previous cell.
   */
  class RoomCellRenderer implements ListCellRenderer {
    private MultiLineToggleButton button;

    RoomCellRenderer() {
      button = new MultiLineToggleButton();
      button.setLineWrapped(false);
      button.setHorizontalAlignment(AbstractButton.LEFT);
      button.setBackground((Color)UIManager.get("Panel.background"));
      button.setSelectedBackground(Color.white);
      button.setSelectedForeground(Color.black);
      button.setBorder(new TabButtonBorder(SiteBrowserController.this));
    }

    public Component getListCellRendererComponent(JList list, Object value, int index,
                                                  boolean isSelected, boolean cellHasFocus) {
      button.setEnabled(list.isEnabled());
      // The cell text comes from the element's toString, so a null element throws here.
      button.setText(value.toString());
      button.setSelected(isSelected);
      return button;
    }
  }

  /**
   * Holds the model's spaces in the same order as the list rows.
   */
  static class RoomModel extends DefaultListModel {
    private final SiteBrowserController controller;

    RoomModel(SiteBrowserController controller) {
      this.controller = controller;
    }

    void init(SiteBrowserModel model) {
      clear();

      int count = model.getSpaceCount();

      for (int i = 0; i < count; i++) {
        addElement(model.getSpace(i));
      }
    }

    /**
     * Repaints one row after a rename without changing the list; an object that indexOf does not
     * find (by equals) is ignored.
     */
    void fireElementChanged(Object obj) {
      int i = indexOf(obj);

      if (i >= 0) {
        fireContentsChanged(this, i, i);
      }
    }
  }

  class ModelEventHandler implements SiteBrowserModelListener {
    public void propertyChange(PropertyChangeEvent event) {
      String name = event.getPropertyName();

      // A null or empty site name shows the default business name in angle brackets, for example
      // "<Business Name>".
      if (name.equals("siteName")) {
        if(model.getSiteName() == null || model.getSiteName().equals(""))
          facilityButton.setText("<" + defaultBusinessName + ">");
        else
        facilityButton.setText(model.getSiteName());
      } else if (name.equals("siteSelected") || name.equals("selectedSpace")) {
        selectSiteItem();
      } else if (name.equals("enabled") || name.equals("addableRemovable")) {
        // Both properties re-run setViewEnabled, because the add and remove buttons depend on the
        // addable/removable flag as well as the enabled flag.
        boolean flag = model.isEnabled();
        setViewEnabled(flag);
      }
    }

    public void spaceAdded(SiteBrowserModelEvent siteBrowserModelEvent) {
      // New spaces are appended, so list order follows the order of the add events.
      roomModel.addElement(siteBrowserModelEvent.getSpace());
    }

    public void spaceRemoved(SiteBrowserModelEvent siteBrowserModelEvent) {
      // Removes the first equal element, then re-syncs the selection because the removed space may
      // have been the selected one.
      roomModel.removeElement(siteBrowserModelEvent.getSpace());
      selectSiteItem();
    }

    public void spaceRenamed(SiteBrowserModelEvent siteBrowserModelEvent) {
      roomModel.fireElementChanged(siteBrowserModelEvent.getSpace());
    }

    public void spacesCleared(SiteBrowserModelEvent siteBrowserModelEvent) {
      roomModel.clear();
      selectSiteItem();
    }
  }

  /**
   * Paints a tab outline with a rounded left side and an open right side. The corners outside the
   * curve are filled with the panel background.
   */
  private static class TabButtonBorder extends AbstractBorder {
    private final SiteBrowserController controller;

    private TabButtonBorder(SiteBrowserController controller) {
      this.controller = controller;
    }

    public Insets getBorderInsets(Component c) {
      return new Insets(5, 5, 5, 5);
    }

    /**
     * Overwrites and returns the caller's Insets object instead of allocating a new one.
     */
    public Insets getBorderInsets(Component c, Insets insets) {
      insets.left = 5;
      insets.bottom = 5;
      insets.top = 5;
      insets.right = 5;
      return insets;
    }

    public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
      boolean selection = ((JToggleButton)component).isSelected();
      Graphics2D g = (Graphics2D)graphics;
      // Shifts the origin before drawing; the later translate(x, y) undoes the shift.
      g.translate(-x, -y);
      // Saves the antialiasing and rendering hints and the stroke so they can be restored after
      // painting.
      Object antialias = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
      Object renderWeight = g.getRenderingHint(RenderingHints.KEY_RENDERING);
      g.getColor();
      Stroke stroke = g.getStroke();
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
      g.setColor((Color)UIManager.get("Panel.background"));

      if (selection) {
        // A selected tab gets a 2-pixel outline; an unselected one uses the current stroke.
        g.setStroke(new BasicStroke(2f));
      }

      {
        GeneralPath shape = new GeneralPath();
        // The curve radius is half the height. For height 30, r2 is 15, and this fills the
        // top-left area between the corner and the curve from (15,0) to (0,15) with control point
        // (0,0).
        int r2 = height / 2;
        shape.moveTo(0, 0);
        shape.lineTo(r2, 0);
        shape.quadTo(0, 0, 0, r2);
        shape.lineTo(0, 0);
        g.fill(shape);
      }
      {
        // Fills the matching bottom-left corner area, from (0,r2) down to the bottom edge.
        GeneralPath shape = new GeneralPath();
        int r2 = height / 2;
        shape.moveTo(0, r2);
        shape.lineTo(0, height);
        shape.lineTo(r2, height);
        shape.quadTo(0, height, 0, r2);
        g.fill(shape);
      }

      g.setColor(selection ? controller.border1 : controller.border2);

      {
        // Draws the top edge from the right side to the curve, two quadratic curves down the left
        // side, then the bottom edge at height - 1 back to the right. For height 30 the points are
        // (width,0), (15,0), (0,15), (15,29) and (width,29). No right edge is drawn, which leaves
        // the tab open there.
        GeneralPath shape = new GeneralPath();

        shape.moveTo(width, 0);
        shape.lineTo(height / 2, 0);
        shape.quadTo(0, 0, 0, height / 2);
        shape.quadTo(0, height, height / 2, height - 1);
        shape.lineTo(width, height - 1);
        g.draw(shape);
      }

      // Undoes the origin shift and restores the saved hints and stroke, so painting after the
      // border is not affected.
      g.translate(x, y);
      g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antialias);
      g.setRenderingHint(RenderingHints.KEY_RENDERING, renderWeight);
      g.setStroke(stroke);
    }
  }
}

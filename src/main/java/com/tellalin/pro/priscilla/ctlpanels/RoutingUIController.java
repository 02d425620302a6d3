/*
 * Connects a RoutingUIModel to the source-assignment SelectableList found in the object registry:
 * it installs a list model built from the model's sources, custom cell renderers and a UI whose
 * selection handler enables or disables the list's buttons, and binds three buttons to commands
 * that assign, unassign and activate sources. Model events come back through sourceStateChanged,
 * which updates item states, and activeSourceChanged, which repaints. The lookup needs RoutingUI
 * to have registered the list under the same owner first, and initView needs a non-null model.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.ObjectArrayArgumentFactory;
import com.tellalin.pro.command.SelectableListTrigger;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.AudioSource;
import com.tellalin.pro.ui.plaf.basic.BasicSelectableListUI;
import com.tellalin.pro.ui.selectablelist.DefaultSelectableListModel;
import com.tellalin.pro.ui.selectablelist.SelectableList;
import com.tellalin.pro.ui.selectablelist.SelectableListModel;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RoutingUIController extends AbstractUIController
        implements RoutingUIModelListener {
    // CONSTRUCTORS

    RoutingUIController(Object viewOwner, RoutingUIModel model) {
        super("routingPanel", viewOwner);
        // Java requires the super call first, so this check runs only after the base constructor
        // has already been handed viewOwner.
        if (null == viewOwner) {
            throw new IllegalArgumentException("viewOwner object is null");
        }
        // RoutingUI passes null here, so on that path the model arrives only later, through
        // RoutingUI.setModel.
        if (null != model) {
            setModel(model);
        }
        // Runs after any setModel above, so the commands built in lookupObjects start with the
        // constructor's model, which may be null until initView rebinds them.
        lookupObjects(viewOwner, model);
    }

    /**
     * Detaches this controller from routing events in addition to what the base class removes; the
     * cast assumes a RoutingUIModel, which RoutingUI.setModel checks before passing a model on.
     */
    protected void removeModelListeners(UIModel oldModel) {
        super.removeModelListeners(oldModel);
        if (null != oldModel) {
            ((RoutingUIModel) oldModel).removeRoutingUIModelListener(this);
        }
    }

    /**
     * Bridges the base class's untyped hook to the typed overload; a model of another type throws
     * ClassCastException here.
     */
    protected void initView(UIModel newModel) {
        initView((RoutingUIModel) newModel);
    }

    /**
     * Rebuilds the list contents from the model on every call and then rebinds all three commands,
     * so after a model switch none of them points at the previous model.
     */
    private void initView(RoutingUIModel newModel) {
        if (null == newModel) {
            throw new IllegalArgumentException("RoutingUIModel is null");
        }
        // Called when a model is set on this controller, if a model exists,
        // initialize the view from the model's properties.
        selectableList.setModel(new DefaultSelectableListModel(newModel.getSources()));

        // The fresh list model is built from getSources, and the sources the model reports as
        // selected are then flagged true; sourceStateChanged keeps these flags current afterwards.
        Object[] selectedSources = newModel.getSelectedSources();
        ((DefaultSelectableListModel) selectableList.getModel()).setItemsState(selectedSources, true);

        // Renderers are created for the first model and then reused; they read
        // controller.getModel() while painting, so they follow any later model without being
        // replaced.
        if (selectedSourceRenderer == null) {
            selectedSourceRenderer = new SelectedSourceRenderer(this);
            selectableList.setCellRenderer(10, selectedSourceRenderer);
        }

        if (unselectedSourceRenderer == null) {
            unselectedSourceRenderer = new UnselectedSourceRenderer(this);
            selectableList.setCellRenderer(9, unselectedSourceRenderer);
        }

        // For a zone named Lobby the label becomes Lobby, a space, then the localized zone-sources
        // text.
        String label = (ResourceManager.theInstance().getString("RoutingPanel.zonesources-label"));
        selectableList.setListLabel(10,
                newModel.getZoneName() + " " + label);

        selectCommand.setModel(newModel);
        unselectCommand.setModel(newModel);
        setActiveSourceCommand.setModel(newModel);
    }

    /**
     * Registers for routing events on top of the base listeners; getModelListener supplies no
     * property listener, and these callbacks carry assignment and active-source changes to the
     * list.
     */
    protected void addModelListeners(UIModel newModel) {
        super.addModelListeners(newModel);
        // Add controller to model as a model listener
        if (null != newModel) {
            ((RoutingUIModel) newModel).addRoutingUIModelListener(this);
        }
    }

    /**
     * Runs once from the constructor: it finds the list registered by RoutingUI under
     * SourceAssignSelectableList for this viewOwner, replaces its UI, creates the commands and
     * binds them to buttons through triggers.
     */
    private void lookupObjects(Object viewOwner, RoutingUIModel model) {
        ArgumentFactory argFactory = new ObjectArrayArgumentFactory(this);
        // Lookup the UI components from the Object Register
        ObjectRegistry or = ObjectRegistryHome.getInstance();
        selectableList = (SelectableList) or.lookup
                ("SourceAssignSelectableList", viewOwner);
        // Install a UI whose selection handling enables the buttons
        // depending on the zone type.
        selectableList.setUI(new SelectableListUI(this));
        // Get the commands and initialize/configure them
        selectCommand = new RoutingUISelectStateCommand(model, selectableList, true);
        unselectCommand = new RoutingUISelectStateCommand(model, selectableList, false);
        setActiveSourceCommand = new RoutingUISetActiveSourceCommand(model);

        // These replace the icons RoutingPanel set on buttons 3 and 4, since the controller is
        // built after the panel; arrowLeft and arrowRight are field initializers, which Java runs
        // right after the super call, so they are ready here.
        selectableList.setButtonIcon(3, arrowRight);
        selectableList.setButtonIcon(4, arrowLeft);

        // Associate actions/commands to buttons
        AbstractTrigger tg;
        // All three triggers share argFactory, so each command receives its argument from the same
        // ObjectArrayArgumentFactory built around this controller.
        tg = new SelectableListTrigger(selectableList, 0);
        tg.setCommand(selectCommand);
        tg.setArgumentFactory(argFactory);
        tg = new SelectableListTrigger(selectableList, 1);
        tg.setCommand(unselectCommand);
        tg.setArgumentFactory(argFactory);
        tg = new SelectableListTrigger(selectableList, 4);
        tg.setCommand(setActiveSourceCommand);
        tg.setArgumentFactory(argFactory);
    }

    /**
     * Applies the event's flag to every listed source in the list model; the cast holds once
     * initView has installed a DefaultSelectableListModel.
     */
    public void sourceStateChanged(RoutingUIModelEvent modelEvent) {
        Object[] sources = modelEvent.getSources();
        boolean value = modelEvent.getSelected();
        ((DefaultSelectableListModel) selectableList.getModel()).setItemsState(sources, value);
    }

    /**
     * A repaint is enough because SelectedSourceRenderer asks the model for the active source each
     * time it paints a cell.
     */
    public void activeSourceChanged(RoutingUIModelEvent modelEvent) {
        selectableList.repaint();
    }

    /**
     * Returns null; model changes reach this controller through the RoutingUIModelListener
     * callbacks registered in addModelListeners.
     */
    protected PropertyChangeListener getModelListener() {
        return null;
    }

    // PRIVATE MEMBERS
    private SelectableList selectableList;

    // Selection command(used for assigning sources to zones)
    RoutingUISelectStateCommand selectCommand;

    // Unselection command(removes assigned sources from zones)
    RoutingUISelectStateCommand unselectCommand;

    // Sets the active source of the zone
    RoutingUISetActiveSourceCommand setActiveSourceCommand;

    /**
     * Both start null and are created by the first initView.
     */
    private SelectedSourceRenderer selectedSourceRenderer;
    private UnselectedSourceRenderer unselectedSourceRenderer;

    private Icon arrowLeft =
            new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/arrowLeft.png"));
    private Icon arrowRight =
            new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/arrowRight.png"));

    /**
     * Reuses one label for every cell: bold text for page sources, the audio icon beside the
     * model's active source and the empty icon beside the rest, and the list's selection colors
     * for selected cells.
     */
    public static class SelectedSourceRenderer extends JLabel
            implements ListCellRenderer {
        private Icon icon;
        private Icon noicon;
        private final RoutingUIController controller;

        public SelectedSourceRenderer(RoutingUIController controller) {
            super();
            this.controller = controller;
            icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/audio.png"));
            noicon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/audio_empty.png"));
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            setText(value.toString());

            // Every value must be an AudioSource, or this cast throws ClassCastException; both
            // branches set the font, so bold never carries over to the next cell.
            if (((AudioSource) value).isPageSource())
                setFont(getFont().deriveFont(Font.BOLD));
            else
                setFont(getFont().deriveFont(Font.PLAIN));

            // Identity, not equals, decides which cell shows the active icon, so the model must
            // return the very object stored in the list.
            if (((RoutingUIModel) controller.getModel()).getActiveSource() == value)
                setIcon(icon);
            else
                setIcon(noicon);

            // Colors are set on both branches because the single label would otherwise keep the
            // previous cell's colors.
            if (isSelected) {
                setForeground(list.getSelectionForeground());
                setBackground(list.getSelectionBackground());
            } else {
                setForeground(list.getForeground());
                setBackground(list.getBackground());
            }
            return this;
        }
    }

    /**
     * Grays the text of sources the model reports as selected while keeping the normal selection
     * background, so an already-assigned source stays visible but looks distinct; other sources
     * use the list's usual colors.
     */
    static class UnselectedSourceRenderer extends JLabel
            implements ListCellRenderer {
        private final RoutingUIController controller;

        UnselectedSourceRenderer(RoutingUIController controller) {
            super();
            this.controller = controller;
        }

        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            // Set on each call because a JLabel is not opaque by default, and the backgrounds
            // chosen below would not show otherwise.
            setOpaque(true);
            setText(value.toString());

            if (((AudioSource) value).isPageSource())
                setFont(getFont().deriveFont(Font.BOLD));
            else
                setFont(getFont().deriveFont(Font.PLAIN));

            if (((RoutingUIModel) controller.getModel()).isSelected(value)) {
                setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
                setForeground(Color.gray);
            } else {
                setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
                setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
            }

            return this;
        }
    }

    /**
     * Replaces the base selection handling so that a selection in either list drives the buttons
     * and clears the other list; it reads the routing model through the controller on every event.
     */
    static class SelectableListUI extends BasicSelectableListUI {
        private final RoutingUIController controller;

        SelectableListUI(RoutingUIController controller) {
            this.controller = controller;
        }

        protected ListSelectionListener createListSelectionListener() {
            return new ListSelectionEventHandler();
        }

        class ListSelectionEventHandler implements ListSelectionListener {
            /**
             * This flag is set just before clearing the other list's selection, if any, so the
             * valueChanged event that clearing fires is ignored. Whatever event reaches this check
             * next returns early and resets the flag.
             */
            boolean sourceIsaList = false;

            /**
             * Example: selecting one unassigned page source in unselectedL of an auto-volume zone
             * enables removeB and selectB, disables unselectB, and clears selectedL, whose
             * resulting event, if selectedL had a selection, is then swallowed by the flag.
             */
            public void valueChanged(ListSelectionEvent e) {
                boolean enable;
                final SelectableListModel slModel = selectableList.getModel();
                final RoutingUIModel routingUIModel = (RoutingUIModel) controller.getModel();
                final boolean isAVZone = routingUIModel.isAutoVolumeZone();
                // Manage list selection
                if (slModel == null) {
                    // Returns before the flag check, so with no list model a pending flag stays
                    // set for the next event.
                    return;
                }

                if (sourceIsaList) {
                    sourceIsaList = false;
                    return;
                }

                //
                // Unselected List selection handling
                //
                if (e.getSource() == unselectedL) {
                    // Source list selected
                    final Object[] items = unselectedL.getSelectedValues();
                    //
                    if (!isAVZone) {
                        // Only enable the add Button if we are not selecting
                        // an already associated source
                        enable = false;

                        // Example: items A (assigned) and B (not assigned) set enable to true at
                        // B; an empty selection leaves it false.
                        for (int i = 0; i < items.length; i++) {
                            boolean state = slModel.getItemState(items[i]);
                            if (!state) {
                                enable = true;
                                break;
                            }
                        }
                    } else  // if autovolume zone
                    {
                        // Only enable the add Button if we are not selecting
                        // an already associated source and every such source
                        // is a page or mic source.
                        enable = false;

                        // Assigned items are skipped, and any unassigned item that is neither page
                        // nor mic configured forces false and stops the loop. Example: page source
                        // P, then plain source X, both unassigned, give true at P, then false at
                        // X.
                        for (int i = 0; i < items.length; i++) {
                            AudioSource item =
                                    (AudioSource) items[i];
                            boolean state = slModel.getItemState(item);
                            if (!state) {
                                // If it's a mic source or a page source then
                                // it's OK to enabled the add button.
                                if (!item.isPageConfigured() && !item.isMicConfigured()) {
                                    enable = false;
                                    break;
                                } else {
                                    enable = true;
                                }
                            }
                        }
                    }
                    // removeB follows the same rule as selectB here, and unselectB goes off
                    // whenever the selection is in unselectedL.
                    removeB.setEnabled(enable);
                    selectB.setEnabled(enable);
                    unselectB.setEnabled(false);

                    // Set before clearSelection only if the other list has a selection, because
                    // clearing it then fires valueChanged again.
                    sourceIsaList = selectedL.getSelectedValues().length > 0;
                    selectedL.clearSelection();
                }

                //
                // Selected List selection handling
                //
                if (e.getSource() == selectedL) {
                    // Target list selected
                    final Object[] selection = selectedL.getSelectedValues();

                    // Only enable unselect button if elements are going to be left
                    boolean atLeastOneElementWillBeLeft = false;

                    // Example: with 3 entries, selecting 2 leaves one, so the checks continue;
                    // selecting all 3 disables unselectB outright.
                    if (selection != null)
                        atLeastOneElementWillBeLeft = selection.length < selectedL.getModel().getSize();

                    if (atLeastOneElementWillBeLeft) {
                        if (!isAVZone) {
                            boolean unassigningAtLeastOneElement = false;

                            // Enabled when at least one selected entry has state true; entries
                            // with state false do not count.
                            for (int i = 0; i < selection.length; i++)
                                if (slModel.getItemState(selection[i])) {
                                    unassigningAtLeastOneElement = true;
                                    break;
                                }

                            // Only enable Remove button if we are removing a source.
                            unselectB.setEnabled(unassigningAtLeastOneElement);
                        } else // if autovolume zone
                        {
                            // Only enable the remove Button if we are removing a source
                            // and every source being removed is a page or mic source.
                            enable = false;

                            // Mirrors the add-button rule, counting only assigned items: a single
                            // assigned item without page or mic configuration disables unselectB
                            // even if other items qualify.
                            for (int i = 0; i < selection.length; i++) {
                                AudioSource item = (AudioSource) selection[i];
                                boolean state = slModel.getItemState(item);
                                if (state) {
                                    // If it's a mic source or a page source then
                                    // it's OK to enable the remove button.
                                    if (!item.isPageConfigured() && !item.isMicConfigured()) {
                                        enable = false;
                                        break;
                                    } else {
                                        enable = true;
                                    }
                                }
                            }
                            unselectB.setEnabled(enable);
                        }
                    } else {
                        unselectB.setEnabled(false);
                    }

                    // A selection in selectedL always turns both add-side buttons off, whatever
                    // unselectB became above.
                    selectB.setEnabled(false);
                    removeB.setEnabled(false);
                    // Same echo suppression as for unselectedL: the flag is set only when clearing
                    // will actually change a selection.
                    sourceIsaList = unselectedL.getSelectedValues().length > 0;
                    unselectedL.clearSelection();
                }
            }
        }
    }
}

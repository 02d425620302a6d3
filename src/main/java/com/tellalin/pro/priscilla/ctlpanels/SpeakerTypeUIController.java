/*
 * Binds a speaker-type panel to a SpeakerTypeUIModel: a family EQ chooser, a table of subzones
 * with editable name, quantity and tap columns, and add and delete subzone buttons. lookupObjects
 * fetches the widgets from the ObjectRegistry and wires triggers, cell editors and listeners once;
 * each new model then passes through setModel and initView, which rebuild the table model and
 * chooser contents. ModelEventHandler keeps the view in step with model events and swaps
 * incompatible speakers when the family EQ changes. Every edit that can raise the load (speaker
 * type, tap, quantity, new subzone) is checked against the model's remaining capacity first, where
 * load is the sum of quantity times tap over all subzones.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;
import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgumentFactory;
import com.tellalin.pro.command.ComboBoxTrigger;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.DialogButtonTrigger;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.WholeNumberField;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class SpeakerTypeUIController extends AbstractUIController {
	/**
	 * Shared bundle, used here only for the add-subzone dialog title.
	 */
	private static ResourceBundle _res = ControlPanelsProperties.getResourceBundle();

	private EditBeanCommand m_command;
	private SpeakerTypeUIModelListener m_modelListener;
	JComboBox m_speakerTypeChooser;
	/**
	 * Fires the speaker type command when the chooser changes; its command is set to null while
	 * the code itself changes the chooser, because the action listener only acts when getCommand()
	 * is non-null.
	 */
	private ComboBoxTrigger m_speakerTypeChooserTrigger;

	private JTable m_subzonesTable;
	/**
	 * Replaced by a new SpeakerTypeUISubzonesTableModel on each initView, so it always wraps the
	 * current model.
	 */
	AbstractTableModel m_subzonesTableModel;
	private AbstractButton m_addSubzoneButton;
	private AbstractButton m_deleteSubzoneButton;
	private ListSelectionListener m_tableSelectionListener;
	JComboBox m_speakerTapChooser;

	String applicationName = "FreeSpace\u00ae Installer(TM)";
	/**
	 * Warning texts filled from the ResourceManager at the end of lookupObjects and read only when
	 * a capacity dialog is shown.
	 */
	String canNotChangeTapText, canNotChangeQuantityText, canNotChangeSpeakerTypeText;
	private String canNotAddSubzoneText;
	String overCapacityText1, overCapacityText2, overCapacityText3;

	private JPanel m_addSubzoneDialogPanel;
	private JTextField m_addSubzoneDialogSubzoneNameTextField;
	private JComboBox m_addSubzoneDialogSpeakerModelChooser;
	private WholeNumberField m_addSubzoneDialogQuantityField;
	private JComboBox m_addSubzoneDialogTapChooser;

	/**
	 * When true, the family EQ swap and the new-load estimate trace each subzone to standard
	 * output.
	 */
	boolean debug_zone_capacity = false;

	/**
	 * A null viewOwner is rejected, since every widget is looked up against it.
	 */
	SpeakerTypeUIController(Object viewOwner, SpeakerTypeUIModel model, String editBeanCommandNameKey) {
		super("speakerTypePanel", viewOwner);
		if (null == viewOwner) {
			throw new IllegalArgumentException("viewOwner object is null");
		}
		// Must run before setModel: setModel calls stopTableEditingIfNecessary, which dereferences
		// m_subzonesTable set here.
		lookupObjects(viewOwner, model, editBeanCommandNameKey);
		if (null != model) {
			setModel(model);
		}
	}

	/**
	 * Also unregisters the speaker-type listener from the outgoing model, so events from a
	 * replaced model no longer reach this view.
	 */
	protected void removeModelListeners(UIModel oldModel) {
		super.removeModelListeners(oldModel);

		if (null != oldModel) {
			((SpeakerTypeUIModel) oldModel).removeSpeakerTypeUIModelListener(getSpeakerTypeUIModelListener());
		}
	}

	/**
	 * Ends any open cell edit before the model changes, so the edit is committed to the old model
	 * rather than applied to a row of the new one.
	 */
	void setModel(UIModel model) {
		stopTableEditingIfNecessary();

		super.setModel(model);
	}

	/**
	 * Commits the cell being edited through its editor; the tap and quantity editors may refuse
	 * and cancel when the new value would exceed capacity or the quantity is zero.
	 */
	public void stopTableEditingIfNecessary() {
		if (m_subzonesTable.isEditing()) {
			TableCellEditor editor = m_subzonesTable.getCellEditor( m_subzonesTable.getEditingRow(), m_subzonesTable.getEditingColumn() );
			if( editor != null ) {
				editor.stopCellEditing();
			}
		}
	}

	protected void initView(UIModel newModel) {
		initView((SpeakerTypeUIModel) newModel);
	}

	/**
	 * A null model is rejected here because the table model, chooser list and chooser selection
	 * all read from it.
	 */
	private void initView(SpeakerTypeUIModel model) {
		if (null == model) {
			throw new IllegalArgumentException("SpeakerTypeUIModel is null");
		}

		m_subzonesTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_subzonesTableModel = new SpeakerTypeUISubzonesTableModel(model);
		m_subzonesTable.setModel(m_subzonesTableModel);
		ListSelectionModel tableSelectionModel = m_subzonesTable.getSelectionModel();
		if (null == m_tableSelectionListener) {
			m_tableSelectionListener = new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					enableOrDisableComponent(m_deleteSubzoneButton, -1 != m_subzonesTable.getSelectedRow());
				}
			};
		}
		// Removing before adding keeps the single cached listener registered once even when
		// initView runs again for a later model.
		tableSelectionModel.removeListSelectionListener(m_tableSelectionListener);
		tableSelectionModel.addListSelectionListener(m_tableSelectionListener);
		// Sets the delete button for the current selection right away, since the listener only
		// reacts to later changes.
		enableOrDisableComponent(m_deleteSubzoneButton, -1 != m_subzonesTable.getSelectedRow());

		updateSpeakerTypeChooser();
		updateSpeakerTypeChooserSelection();
	}

	protected void addModelListeners(UIModel newModel) {
		super.addModelListeners(newModel);

		if (null != newModel) {
			((SpeakerTypeUIModel) newModel).addSpeakerTypeUIModelListener(getSpeakerTypeUIModelListener());
		}
	}

	/**
	 * Returns null; this controller's property changes arrive through ModelEventHandler,
	 * registered in addModelListeners.
	 */
	protected PropertyChangeListener getModelListener() {
		return null;
	}

	/**
	 * Created lazily and reused, so the same instance that was added to a model can later be
	 * removed from it.
	 */
	public SpeakerTypeUIModelListener getSpeakerTypeUIModelListener() {
		if (m_modelListener == null) {
			m_modelListener = new ModelEventHandler();
		}
		return m_modelListener;
	}

	/**
	 * Reacts to model changes: property changes update the chooser or swap speakers, and subzone
	 * events refresh the table.
	 */
	class ModelEventHandler implements SpeakerTypeUIModelListener {
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();
			SpeakerTypeUIModel model = (SpeakerTypeUIModel)getModel();

			// A new list of valid speaker types only needs the chooser contents rebuilt.
			if( propertyName.equals("validSpeakerTypes") ) {
				updateSpeakerTypeChooser();
			}
			else if( propertyName.equals("familyEQType") ) {
				// The new value is a display name; it is turned into a model ID, then a ModelKey,
				// then the first speaker compatible with that family EQ.
				LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
				String familyEQName = (String)e.getNewValue();
				// Convert display name to a model ID
				String modelID = lf.getFamilyEQModelIDFromDisplayName(familyEQName);
				// Convert model ID to ModelKey
				ModelKey key = lf.getFamilyEQKeyFromName(modelID);

				Loudspeaker speakerType = lf.getFirstFamilyEQCompatibleSpeaker(key);

				// Resynchronizes the chooser with the model before any early return, so it shows
				// the new family EQ even when no swap happens.
				updateSpeakerTypeChooserSelection();

				// With no compatible speaker every subzone keeps its current speaker and tap.
				if (null == speakerType) {
					return;
				}

				double defaultTap = speakerType.getDefaultTap();

				int nSubzones = model.getSubzoneCount();
				// A compatible speaker whose name is empty also leaves the subzones untouched.
				if (!speakerType.toString().equals("")) {
					if( debug_zone_capacity ) {
						System.out.println("");
					}
					for (int i = 0; i < nSubzones; i++) {
						SpeakerTypeUIModel.Subzone subzone = model.getSubzoneAt(i);
						Loudspeaker oldDevice = subzone.getSpeakerType();
						String oldDeviceName = oldDevice.getModelName();

						if( debug_zone_capacity ) {
							System.out.print("STUIC: Lot device = " + oldDeviceName +
									", family EQ name = " + familyEQName);
						}

						// Incompatible speakers are swapped for the first compatible one
						if (!lf.isFamilyEQCompatibleSpeaker(oldDevice, key)) {
							if( debug_zone_capacity ) {
								System.out.println("\tNOT Compatible, swap");
							}
							// The old tap is kept when the replacement supports it; otherwise the
							// replacement's default tap is used, e.g. tap 8 on a speaker without 8
							// falls back to its default.
							subzone.setSpeakerType(speakerType);
							double oldTap = subzone.getSpeakerTap();
							if (!speakerType.isValidTap(oldTap)) {
								subzone.setSpeakerTap(defaultTap);
							}
						}
						else {
							if( debug_zone_capacity ) {
								System.out.println("\tCompatible, leave untouched");
							}
						}
					}
				}
			}
		}

		/**
		 * Refreshes the table, then selects and scrolls to the added subzone's row.
		 */
		public void subzoneAdded(SpeakerTypeUIModelEvent e) {
			SpeakerTypeUIModel model = (SpeakerTypeUIModel)getModel();
			m_subzonesTableModel.fireTableDataChanged();

			int row = model.getSubzoneIndex(e.getSubzone());

			Component parent = m_subzonesTable.getParent();
			// Outside a viewport there is nothing to scroll, and the row is also left unselected.
			if (!(parent instanceof JViewport)) {
				return;
			}

			//setting the selection to newly added zone
			m_subzonesTable.addRowSelectionInterval(row, row);

			JViewport viewport = (JViewport) parent;
			Rectangle rect = m_subzonesTable.getCellRect(row, 0, true);
			// Widening the first cell's rectangle to the table width makes the viewport bring the
			// whole row into view, not only its name cell.
			rect.width = m_subzonesTable.getWidth();
			viewport.scrollRectToVisible(rect);
		}

		/**
		 * The selection listener does not necessarily fire when the table empties, so the delete
		 * button is disabled explicitly when no subzone is left.
		 */
		public void subzoneRemoved(SpeakerTypeUIModelEvent e) {
			SpeakerTypeUIModel model = (SpeakerTypeUIModel)getModel();
			m_subzonesTableModel.fireTableDataChanged();

			if (model.getSubzoneCount() == 0) {
				enableOrDisableComponent(m_deleteSubzoneButton, false);
			}
		}

		public void subzoneChanged(SpeakerTypeUIModelEvent e) {
			m_subzonesTableModel.fireTableDataChanged();
		}
	}

	/**
	 * Rebuilds the chooser from the model's valid speaker types, or empties it when the model has
	 * none.
	 */
	private void updateSpeakerTypeChooser() {
		SpeakerTypeUIModel model = (SpeakerTypeUIModel)getModel();
		Vector validSpeakerTypes = model.getValidSpeakerTypes();
		if (null == validSpeakerTypes) {
			m_speakerTypeChooser.removeAllItems();
		}
		else {
			validSpeakerTypes.iterator();
			Command speakerTypeChooserCommand = m_speakerTypeChooserTrigger.getCommand();
			// Detaches the command while the combo box model is replaced, so the resulting action
			// event does not prompt or change the model.
			m_speakerTypeChooserTrigger.setCommand(null);
			m_speakerTypeChooser.setModel(new DefaultComboBoxModel(validSpeakerTypes));
			m_speakerTypeChooserTrigger.setCommand(speakerTypeChooserCommand);
		}
	}

	/**
	 * Shows the model's family EQ display name in the chooser without firing the command; used
	 * after model changes and to undo a rejected or declined choice.
	 */
	final void updateSpeakerTypeChooserSelection() {
		Command speakerTypeChooserCommand = m_speakerTypeChooserTrigger.getCommand();
		m_speakerTypeChooserTrigger.setCommand(null);

		String displayName = ((SpeakerTypeUIModel)getModel()).getFamilyEQType();

		m_speakerTypeChooser.setSelectedItem(displayName);

		m_speakerTypeChooserTrigger.setCommand(speakerTypeChooserCommand);
	}

	/**
	 * Fills a tap combo box with the speaker's valid taps as Double values; a null speaker yields
	 * an empty list. With initialize set, the default tap is selected, as for a new subzone; the
	 * table editor passes false so the cell's current tap stays selected.
	 */
	static void updateSpeakerTapEditorFromSpeakerType(Loudspeaker speakerType, JComboBox speakerTapChooser, boolean initialize) {
		DefaultComboBoxModel tapComboBoxModel = new DefaultComboBoxModel();
		if (null != speakerType) {
			for (int i = 0; i < speakerType.getNumValidTaps(); i++) {
				tapComboBoxModel.addElement(new Double(speakerType.getValidTap(i)));
			}
		}
		speakerTapChooser.setModel(tapComboBoxModel);

		if (initialize && null != speakerType) {
			double defaultTap = speakerType.getDefaultTap();
			speakerTapChooser.setSelectedItem(new Double(defaultTap));
		}
	}

	/**
	 * Sums quantity times tap over all subzones, e.g. 4 speakers at 8 and 2 at 16 give 64; an
	 * empty model gives 0.
	 */
	final double getCurrentLoad(SpeakerTypeUIModel uiModel) {
		double load = 0;
		for (int i = 0; i < uiModel.getSubzoneCount(); i++) {
			SpeakerTypeUIModel.Subzone subzone = uiModel.getSubzoneAt(i);
			load += subzone.getSpeakerQuantity() * subzone.getSpeakerTap();
		}
		return load;
	}

	/**
	 * Looks up every widget from the registry and wires the chooser trigger, the add and delete
	 * triggers and the three column editors; runs once from the constructor.
	 */
	private void lookupObjects(Object viewOwner, SpeakerTypeUIModel model, String editBeanCommandNameKey) {

		EditBeanCommand command = new EditBeanCommand(editBeanCommandNameKey, model, true);
		ObjectRegistry or = ObjectRegistryHome.getInstance();
		// The String class is resolved once and cached in the static stringClass field.
		ArgumentFactory factory = new BeanPropertyArgumentFactory(this, (null == stringClass) ? (stringClass = classForName("java.lang.String")) : stringClass);
		m_speakerTypeChooser = (JComboBox) or.lookup("speakerTypeChooser", viewOwner);
		// Chooser items may be Loudspeaker objects or model ID strings; both are shown by the
		// factory's display name for that ID.
		ListCellRenderer speakerChooserRenderer = new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				String modelName;
				if (value instanceof Loudspeaker) {
					Loudspeaker speaker = (Loudspeaker)value;
					modelName = speaker.getModelKey().getModelID();
				}
				else {
					modelName = (String)value;
				}
				LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
				String displayName = lf.getDisplayNameFromLoudspeakerModelID(modelName);
				setText(displayName);
				return this;
			}
		};
		m_speakerTypeChooser.setRenderer(speakerChooserRenderer);

		ResourceManager theResourceManager = ResourceManager.theInstance();
		final String prompt = theResourceManager.getString("SpeakerTypePanel.popupPrompt");
		m_speakerTypeChooserTrigger = new ComboBoxTrigger(m_speakerTypeChooser, "familyEQType") {
			protected void addListeners() {
				getComboBox().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Commits any open cell edit first so the loads below include it.
						stopTableEditingIfNecessary();

						SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel)SpeakerTypeUIController.this.getModel();
						double remainingCapacity = uiModel.getRemainingCapacity();
						double currentLoad = getCurrentLoad(uiModel);

						String filterName = (String)getComboBox().getSelectedItem();
						// Convert display name to a model ID
						String modelID = LoudspeakerFactory.theInstance().getFamilyEQModelIDFromDisplayName(filterName);
						// Convert model ID to ModelKey
						ModelKey key = LoudspeakerFactory.theInstance().getFamilyEQKeyFromName(modelID);
						// Estimates the load if this family EQ were applied, using the same swap
						// rule as ModelEventHandler.
						double newLoad = getNewLoad(uiModel, LoudspeakerFactory.theInstance().getFirstFamilyEQCompatibleSpeaker(key), filterName);

						if (getCommand() != null) {
							// Only the increase is checked: with remaining capacity 20, going from
							// a load of 64 to 90 (increase 26) is refused.
							if (newLoad - currentLoad > remainingCapacity) {
								JOptionPane.showMessageDialog(m_speakerTypeChooser,
									canNotChangeSpeakerTypeText + ":\n" +
									overCapacityText1 + " " + uiModel.getMaximumCapacity() + " Watts.\n" +
									overCapacityText2 + " " + newLoad + " " + overCapacityText3,
									applicationName,
									JOptionPane.WARNING_MESSAGE);

								// put the speaker type combo box back to the value in the model
								updateSpeakerTypeChooserSelection();
							}
							else {
								int yesOrNo = JOptionPane.YES_OPTION;
								// With subzones present the user must confirm, since the change
								// may swap speakers and taps in them.
								if (uiModel.getSubzoneCount() > 0) { //nothing to prompt if there are no subzones
									yesOrNo = JOptionPane.showConfirmDialog(m_speakerTypeChooser, prompt, applicationName, JOptionPane.YES_NO_OPTION);
								}
								if (yesOrNo == JOptionPane.YES_OPTION) {
									invokeCommand();
								}
								else {
									// put the speaker type combo box back to the same value as in commandModel
									updateSpeakerTypeChooserSelection();
								}
							}
						}
					}
				});
			}

			// Replays the swap of ModelEventHandler without changing the model: compatible
			// subzones keep their tap, incompatible ones keep it only if the replacement speaker
			// supports it. E.g. 3 incompatible speakers at tap 8, replacement lacking 8 with
			// default 4, contribute 12 instead of 24.
			final double getNewLoad(SpeakerTypeUIModel uiModel, Loudspeaker speaker, String familyEQName) {
				double load = 0;
				// With no compatible speaker the model leaves the subzones untouched.
				if (null == speaker) {
					return SpeakerTypeUIController.this.getCurrentLoad(uiModel);
				}
				double defaultTap = speaker.getDefaultTap();
				if( debug_zone_capacity ) {
					System.out.println("");
				}
				for (int i = 0; i < uiModel.getSubzoneCount(); i++) {
					SpeakerTypeUIModel.Subzone subzone = uiModel.getSubzoneAt(i);

					double tap = subzone.getSpeakerTap();

					Loudspeaker oldDevice = subzone.getSpeakerType();
					String oldDeviceName = oldDevice.getModelName();
					LoudspeakerFactory lf = LoudspeakerFactory.theInstance();

					if( debug_zone_capacity ) {
						System.out.println("getNewLoad: Lot device = " + oldDeviceName +
								", family EQ name = " + familyEQName);
					}

					String modelID = lf.getFamilyEQModelIDFromDisplayName(familyEQName);
					// Convert model ID to ModelKey
					ModelKey eqKey = lf.getFamilyEQKeyFromName(modelID);
					if (!lf.isFamilyEQCompatibleSpeaker(oldDevice, eqKey)) {
						// keep the tap if the replacement speaker supports it
						tap = (speaker.isValidTap(tap)) ? tap : defaultTap;
					}
					load += subzone.getSpeakerQuantity() * tap;
				}
				return load;
			}
		};
		// The trigger acts on the same EditBeanCommand that updateSpeakerTypeChooser and
		// updateSpeakerTypeChooserSelection detach and restore.
		m_speakerTypeChooserTrigger.setCommand(command);
		m_speakerTypeChooserTrigger.setArgumentFactory(factory);

		factory = new BeanPropertyArgumentFactory(this);
		m_subzonesTable = (JTable) or.lookup("subzonesTable", viewOwner);
		// Keeps the columns defined by the view, and the editors set below, when initView installs
		// a new table model.
		m_subzonesTable.setAutoCreateColumnsFromModel(false);
		m_addSubzoneDialogPanel = (AddSubzoneDialogPanel) or.lookup("addSubzoneDialogPanel", viewOwner);
		m_addSubzoneDialogSubzoneNameTextField = (JTextField) or.lookup("subzoneNameField", m_addSubzoneDialogPanel);
		m_addSubzoneDialogSpeakerModelChooser = (JComboBox) or.lookup("subzoneModelChooser", m_addSubzoneDialogPanel);
		m_addSubzoneDialogSpeakerModelChooser.setRenderer(speakerChooserRenderer);
		m_addSubzoneDialogQuantityField = (WholeNumberField) or.lookup("subzoneQuantityField", m_addSubzoneDialogPanel);
		m_addSubzoneDialogTapChooser = (JComboBox) or.lookup("subzoneTapField", m_addSubzoneDialogPanel);

		m_addSubzoneButton = (AbstractButton) or.lookup("addSubzoneButton", viewOwner);
		DefaultSpeakerTypeUIModel.AddSubzoneCommand addSubzoneCommand = new DefaultSpeakerTypeUIModel.AddSubzoneCommand();
		// The trigger's constructor reads m_addSubzoneButton and m_addSubzoneDialogPanel, so both
		// must be looked up before this line.
		DialogButtonTrigger trigger = new AddSubzoneDialogButtonTrigger(this);
		trigger.setCommand(addSubzoneCommand);

		m_deleteSubzoneButton = (AbstractButton) or.lookup("deleteSubzoneButton", viewOwner);
		RemoveSubzoneCommand removeSubzoneCommand = new RemoveSubzoneCommand(this);
		ActionButtonTrigger btrigger = new ActionButtonTrigger(m_deleteSubzoneButton) {
			public void addListener() {
				getButton().addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						stopTableEditingIfNecessary();

						// The command runs when getModifiers() is -1 or equals the event's
						// modifiers.
						if (getModifiers() == -1 || getModifiers() == e.getModifiers()) {
							invokeCommand();
						}
					}
				});
			}
		};
		btrigger.setCommand(removeSubzoneCommand);

		// Items in the dialog's speaker list are name strings when no family EQ is set and
		// Loudspeaker objects otherwise; either way the tap list is rebuilt with that speaker's
		// default tap selected.
		m_addSubzoneDialogSpeakerModelChooser.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object selected = m_addSubzoneDialogSpeakerModelChooser.getSelectedItem();
				Loudspeaker speakerType = (selected instanceof String)
					? LoudspeakerFactory.createLoudspeaker(LoudspeakerFactory.theInstance().getLoudspeakerKeyFromName((String)selected))
					: (Loudspeaker)selected;
				updateSpeakerTapEditorFromSpeakerType(speakerType, m_addSubzoneDialogTapChooser, true);
			}
		});

		m_speakerTapChooser = (JComboBox) or.lookup("speakerTapChooser", viewOwner);

		TableColumnModel subzonesColumnModel = m_subzonesTable.getColumnModel();
		// Column index 2 holds the tap, matching the getValueAt(row, 2) read used to restore the
		// chooser.
		TableColumn tapColumn = subzonesColumnModel.getColumn(2);
		TableCellEditor editor = new DefaultCellEditor(m_speakerTapChooser) {
			private int row;

			// Records the row for stopCellEditing and loads that row's valid taps before the base
			// editor selects the cell's current value.
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, int column) {
				this.row = row;
				SpeakerTypeUIModel model = (SpeakerTypeUIModel)getModel();
				SpeakerTypeUIModel.Subzone subzone = model.getSubzoneAt(row);
				updateSpeakerTapEditorFromSpeakerType(subzone.getSpeakerType(), m_speakerTapChooser, false);
				return super.getTableCellEditorComponent(table, value, isSelected, row, column);
			}

			public boolean stopCellEditing() {
				SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel)getModel();
				double remainingCapacity = uiModel.getRemainingCapacity();
				double currentLoad = getCurrentLoad(uiModel);
				double newLoad = getNewLoad(uiModel, row, ((Double)m_speakerTapChooser.getSelectedItem()).doubleValue());

				// A refused tap puts the stored value back into the chooser and cancels the edit,
				// so the model keeps its old tap.
				if (newLoad - currentLoad > remainingCapacity) {
					JOptionPane.showMessageDialog(m_speakerTapChooser,
						canNotChangeTapText + ":\n" +
						overCapacityText1 + " " + uiModel.getMaximumCapacity() + " Watts.\n" +
						overCapacityText2 + " " + newLoad + " " + overCapacityText3,
						applicationName,
						JOptionPane.WARNING_MESSAGE);

					m_speakerTapChooser.setSelectedItem(m_subzonesTableModel.getValueAt(row, 2));

					fireEditingCanceled();
					return false;
				}
				return super.stopCellEditing();
			}

			// Current load with only the edited row's tap replaced, e.g. rows (4 at 8, 2 at 16)
			// with row 1 set to 32 give 32 + 64 = 96.
			private double getNewLoad(SpeakerTypeUIModel uiModel, int row, double newTap) {
				double load = 0;
				for (int i = 0; i < uiModel.getSubzoneCount(); i++) {
					SpeakerTypeUIModel.Subzone subzone = uiModel.getSubzoneAt(i);
					load += subzone.getSpeakerQuantity() * ((row == i) ? newTap : subzone.getSpeakerTap());
				}
				return load;
			}
		};
		tapColumn.setCellEditor(editor);

		TableColumn quantityColumn = subzonesColumnModel.getColumn(1);
		final WholeNumberField textField = new WholeNumberField();
		// Selecting all text on focus lets a typed number replace the old one; invokeLater runs it
		// after the pending focus handling.
		textField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						textField.selectAll();
						textField.repaint();
					}
				});
			}

			public void focusLost(FocusEvent e) {
				textField.repaint();
			}
		});

		TableCellEditor quantityEditor = new DefaultCellEditor(textField) {
			private int row;

			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, final int row, int column) {
				this.row = row;
				return super.getTableCellEditorComponent(table, value, isSelected, row, column);
			}

			// The table receives the quantity as an Integer taken from the number field rather
			// than its text.
			public Object getCellEditorValue() {
				return new Integer(textField.getValue());
			}

			public boolean stopCellEditing() {
				double newQuantity = textField.getValue();

				// A quantity of zero is never accepted: the stored quantity is restored and the
				// edit canceled.
				if (newQuantity == 0) {
					textField.setValue( (Integer) m_subzonesTableModel.getValueAt(row, 1));
					fireEditingCanceled();
					return false;
				}
				SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel)getModel();
				double remainingCapacity = uiModel.getRemainingCapacity();
				double currentLoad = getCurrentLoad(uiModel);
				double newLoad = getNewLoad(uiModel, row, newQuantity);

				if (newLoad - currentLoad > remainingCapacity) {
					JOptionPane.showMessageDialog(textField,
						canNotChangeQuantityText + ":\n" +
						overCapacityText1 + " " + uiModel.getMaximumCapacity() + " Watts.\n" +
						overCapacityText2 + " " + newLoad + " " + overCapacityText3,
						applicationName,
						JOptionPane.WARNING_MESSAGE);

					textField.setValue( (Integer) m_subzonesTableModel.getValueAt(row, 1));

					fireEditingCanceled();
					return false;
				}
				return super.stopCellEditing();
			}

			// Current load with only the edited row's quantity replaced, e.g. 4 speakers at tap 8
			// raised to 6 adds 16 to the total.
			private double getNewLoad(SpeakerTypeUIModel uiModel, int row, double newQuantity) {
				double load = 0;
				for (int i = 0; i < uiModel.getSubzoneCount(); i++) {
					SpeakerTypeUIModel.Subzone subzone = uiModel.getSubzoneAt(i);
					load += ( (row == i) ? newQuantity : subzone.getSpeakerQuantity()) * subzone.getSpeakerTap();
				}
				return load;
			}
		};
		quantityColumn.setCellEditor(quantityEditor);

		TableColumn nameColumn = subzonesColumnModel.getColumn(0);
		final JTextField nameField = new JTextField();
		nameField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						nameField.selectAll();
						nameField.repaint();
					}
				});
			}

			public void focusLost(FocusEvent e) {
				nameField.repaint();
			}
		});

		TableCellEditor nameEditor = new DefaultCellEditor(nameField);
		nameColumn.setCellEditor(nameEditor);

		// Loaded after all wiring; the texts are only read when a warning is shown.
		canNotChangeTapText = theResourceManager.getString("SpeakerTypePanel.canNotChangeTap");
		canNotChangeQuantityText = theResourceManager.getString("SpeakerTypePanel.canNotChangeQuantity");
		canNotChangeSpeakerTypeText = theResourceManager.getString("SpeakerTypePanel.canNotChangeSpeakerType");
		canNotAddSubzoneText = theResourceManager.getString("SpeakerTypePanel.canNotAddSubzone");
		overCapacityText1 = theResourceManager.getString("SpeakerTypePanel.overCapacityPart1");
		overCapacityText2 = theResourceManager.getString("SpeakerTypePanel.overCapacityPart2");
		overCapacityText3 = theResourceManager.getString("SpeakerTypePanel.overCapacityPart3");
	}

	/**
	 * Shows the add-subzone dialog preset from the model, checks the requested load on OK and
	 * builds the command argument from the dialog fields.
	 */
	private static class AddSubzoneDialogButtonTrigger extends DialogButtonTrigger {
		private final SpeakerTypeUIController controller;

		private AddSubzoneDialogButtonTrigger(SpeakerTypeUIController controller) {
			super(controller.m_addSubzoneButton,
				_res.getString("SpeakerTypePanel.addsubzone-dialogtitle"),
				controller.m_addSubzoneDialogPanel);
			this.controller = controller;
		}

		/**
		 * Fills the dialog before showing it and returns false to keep the command from running.
		 */
		protected boolean popupDialog() {
			controller.stopTableEditingIfNecessary();

			SpeakerTypeUIModel model = (SpeakerTypeUIModel)controller.getModel();
			String zoneEQDisplayName = model.getFamilyEQType();

			controller.m_addSubzoneDialogSubzoneNameTextField.setText("");

			//List speakers we can choose from
			Vector dialogSpeakerTypes = new Vector();
			Loudspeaker speakerTypeToSelect = null;
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();

			// Without a family EQ the list holds the non-empty valid speaker names and the first
			// one is preselected.
			if (null == zoneEQDisplayName || zoneEQDisplayName.equals("")) {
				Vector validSpeakerTypes = model.getValidSpeakerTypes();
				for (int i = 0; i < validSpeakerTypes.size(); i++) {
					String validSpeakerType = (String)validSpeakerTypes.elementAt(i);
					if (!validSpeakerType.equals("")) {
						dialogSpeakerTypes.add(validSpeakerType);
					}
				}
				String modelName = (String)dialogSpeakerTypes.elementAt(0);
				ModelKey key = lf.getLoudspeakerKeyFromName(modelName);

				speakerTypeToSelect = LoudspeakerFactory.createLoudspeaker(key);
			}
			else {
				// Convert display name to a model ID
				String modelID = lf.getFamilyEQModelIDFromDisplayName(zoneEQDisplayName);
				// Convert model ID to ModelKey
				ModelKey eqKey = lf.getFamilyEQKeyFromName(modelID);

				// With a family EQ the list holds a Loudspeaker for each compatible key and the
				// first one is preselected.
				ModelKey[] compatibles = lf.getFamilyEQCompatibleSpeakerKeys(eqKey);

				if (null != compatibles && compatibles.length > 0) {
					dialogSpeakerTypes = new Vector();
					for (int i = 0; i < compatibles.length; i++) {
						ModelKey compatibleLoudspeakerKey = compatibles[i];
						Loudspeaker ls = LoudspeakerFactory.createLoudspeaker(compatibleLoudspeakerKey);
						dialogSpeakerTypes.add(ls);
						if (null == speakerTypeToSelect && i == 0) {
							speakerTypeToSelect = ls;
						}
					}
				}
			}

			if (null == dialogSpeakerTypes) {
				controller.m_addSubzoneDialogSpeakerModelChooser.removeAllItems();
			}
			else {
				controller.m_addSubzoneDialogSpeakerModelChooser.setModel(new DefaultComboBoxModel(dialogSpeakerTypes));

				if (null != speakerTypeToSelect) {
					controller.m_addSubzoneDialogSpeakerModelChooser.setSelectedItem(speakerTypeToSelect);
				}
			}
			controller.m_addSubzoneDialogQuantityField.setText("1");
			// The tap list starts with the preselected speaker's default tap.
			updateSpeakerTapEditorFromSpeakerType(speakerTypeToSelect, controller.m_addSubzoneDialogTapChooser, true);

			boolean ok = super.popupDialog();

			if (ok) {
				Object tap = controller.m_addSubzoneDialogTapChooser.getSelectedItem();
				// With no tap to choose there is no speaker to add.
				if (null == tap) {
					return false;
				}
				// The new subzone alone is compared with remaining capacity, e.g. 5 speakers at
				// tap 8 add 40 and are refused when only 30 remain; the message shows that load
				// plus the current one.
				double additionalLoad = controller.m_addSubzoneDialogQuantityField.getValue() * ((Double)tap).doubleValue();
				double remainingCapacity = ((SpeakerTypeUIModel)controller.getModel()).getRemainingCapacity();

				if (additionalLoad > remainingCapacity) {
					SpeakerTypeUIModel uiModel = (SpeakerTypeUIModel)controller.getModel();
					JOptionPane.showMessageDialog(controller.m_addSubzoneButton,
						controller.canNotAddSubzoneText + ":\n" +
						controller.overCapacityText1 + " " + uiModel.getMaximumCapacity() + " Watts.\n" +
						controller.overCapacityText2 + " " + (additionalLoad + controller.getCurrentLoad(uiModel)) + " " + controller.overCapacityText3,
						controller.applicationName,
						JOptionPane.WARNING_MESSAGE);

					ok = false;
				}
			}
			return ok;
		}

		/**
		 * Builds the argument for AddSubzoneCommand from the dialog; a quantity of 0 becomes 1 and
		 * an unusable tap choice falls back to the speaker's default tap.
		 */
		protected Object createArgument() {
			SpeakerTypeUIModel model = (SpeakerTypeUIModel)controller.getModel();

			String subzoneName = controller.m_addSubzoneDialogSubzoneNameTextField.getText();

			int quantity = controller.m_addSubzoneDialogQuantityField.getValue();
			if (quantity == 0) {
				quantity = 1;
			}
			Object loudspeakerObj = controller.m_addSubzoneDialogSpeakerModelChooser.getSelectedItem();
			// Without a family EQ the list holds name strings.
			if (loudspeakerObj instanceof String) {
				loudspeakerObj = LoudspeakerFactory.createLoudspeaker(LoudspeakerFactory.theInstance().getLoudspeakerKeyFromName((String)loudspeakerObj));
			}
			if (null != loudspeakerObj && loudspeakerObj instanceof Loudspeaker) {
				Loudspeaker loudspeaker = (Loudspeaker)loudspeakerObj;
				double tap = loudspeaker.getDefaultTap();
				Object tapObj = controller.m_addSubzoneDialogTapChooser.getSelectedItem();
				if (tapObj instanceof Double) {
					Double tapDouble = (Double)tapObj;
					tap = tapDouble.doubleValue();
				}
				SpeakerTypeUIModel.Subzone subzone = model.createSubzone(loudspeaker, subzoneName, quantity, tap);

				DefaultSpeakerTypeUIModel.AddSubzoneCommand.Argument subzoneArg =
					new DefaultSpeakerTypeUIModel.AddSubzoneCommand.Argument(model, subzone);
				return subzoneArg;
			}
			// No argument is built when nothing is selected.
			return null;
		}
	}

	/**
	 * Removes the subzone at the table's selected row; the command is marked not undoable.
	 */
	public static class RemoveSubzoneCommand extends AbstractCommand {
		private final SpeakerTypeUIController controller;

		RemoveSubzoneCommand(SpeakerTypeUIController controller) {
			super("SpeakerTypeUI.addSubzoneCommand", true);
			this.controller = controller;
			setUndoable(false);
			setDocumentSpecific(true);
		}

		protected void doit(Object object) {
			SpeakerTypeUIModel model = (SpeakerTypeUIModel)controller.getModel();
			// The selected table row is used directly as the subzone index in the model; with no
			// selection nothing is removed.
			int selectedRow = controller.m_subzonesTable.getSelectedRow();
			controller.m_subzonesTable.getRowCount();
			if (-1 == selectedRow) {
				return;
			}
			SpeakerTypeUIModel.Subzone subzone = model.getSubzoneAt(selectedRow);
			model.removeSubzone(subzone);
		}

		protected void undoit(Object object) {}
	}

	static Class stringClass;

	/**
	 * Turns a missing class into a NoClassDefFoundError so callers need not catch the checked
	 * exception.
	 */
	static Class classForName(String class_name) {
		try {
			return Class.forName(class_name);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}

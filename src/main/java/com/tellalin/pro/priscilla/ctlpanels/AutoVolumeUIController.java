/*
 * Runs the auto-volume section of a control panel. It looks up the panel's widgets from the object
 * registry, binds the comparator and offset combo boxes to model properties through triggers, and
 * wires the calibrate and reset buttons to their commands. Both buttons and both commands share
 * one lazily created AutoVolumeCalibrator. A model listener swaps the offset list to match the
 * comparator, then calls updateComponents, which rebuilds every widget's selection and enabled
 * state from the model's values and lock flags.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.command.Trigger;
import com.tellalin.pro.util.EnumeratedType;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

class AutoVolumeUIController extends AbstractFeatureActivateAndSetupController {
    private static final int INVALID_INDEX = -1;

    private AbstractButton  m_calibrateButton;
    private AbstractButton  m_resetButton;
    private JLabel          m_resetButtonLabel;
    private JPanel          m_autoVolumeParametersPanel;
    private JComboBox       m_comparatorChooser;
    /**
     * Comparator list model whose entries can be enabled or disabled one by one. The renderer
     * below draws the disabled entries differently.
     */
    private DisablableItemListModel
                            m_comparatorChooserModel;
    private DisablableListCellRenderer
                            m_comparatorChooserCellRenderer;
    private JComboBox       m_offsetChooser;
    /**
     * Two offset lists are kept, one per directional comparator, so a comparator change only swaps
     * which model the offset chooser shows instead of rebuilding one.
     */
    private ComboBoxModel   m_offsetChooserModelForLessThan;
    private ComboBoxModel   m_offsetChooserModelForGreaterThan;
    private PropertyChangeListener
                            m_modelListener;
    /**
     * Created on first use by getAutoVolumeCalibrator and then shared by both commands and both
     * triggers.
     */
    private AutoVolumeCalibrator
                            m_autoVolumeCalibrator;
    private Trigger         m_calibrateTrigger;
    private Trigger         m_resetTrigger;

    /**
     * Commands are taken by position: index 0 must be the calibrate command and index 1 the reset
     * command, otherwise the casts throw ClassCastException.
     */
    AutoVolumeUIController(
            final Object owner, final AutoVolumeUIModel model,
            final AutoVolumeUICommandSet commandSet) {
        super("autoVolumePanel",
                owner, model, "AutoVolumeUI.commandname",
                "autovolumeEnabler", "autovolumeSetupButton",
                AutoVolumeUIModel.AUTOVOLUME_ENABLED_PROPERTY);

        AutoVolumeCalibrateCommand calibrateCommand =
            (AutoVolumeCalibrateCommand) commandSet.getCommand(0);
        BmlParser theBmlParser = BmlParser.theInstance();
        // The frame registered as "priscilla.frame" becomes the calibrate command's parent
        // component.
        Component parentComponent =
            (Component) theBmlParser.lookupObject("priscilla.frame");
        calibrateCommand.setParentComponent(parentComponent);
        // m_calibrateTrigger is only assigned in lookupFeatureSpecificObjects, so that method must
        // have run before this line or setCommand would fail on null.
        m_calibrateTrigger.setCommand(calibrateCommand);
        calibrateCommand.setAutoVolumeCalibrator(getAutoVolumeCalibrator());

        AutoVolumeResetCommand resetCommand =
            (AutoVolumeResetCommand) commandSet.getCommand(1);
        m_resetTrigger.setCommand(resetCommand);
        resetCommand.setAutoVolumeCalibrator(getAutoVolumeCalibrator());
    }

    /**
     * Finds the panel's widgets by name for this owner, builds the two button triggers, and binds
     * both choosers to their model properties using the shared edit command and argument factory.
     */
    protected void lookupFeatureSpecificObjects(Object owner,
            FeatureActivateAndSetupModel model,
            EditBeanCommand command, ArgumentFactory argumentFactory) {
        ObjectRegistry or   = ObjectRegistryHome.getInstance();

        m_autoVolumeParametersPanel = (JPanel)
            or.lookup("autoVolumeParametersPanel", owner);
        m_calibrateButton =
            (AbstractButton) or.lookup("autovolumeSetupButton", owner);
        m_calibrateButton =
            (AbstractButton) or.lookup("autovolumeSetupButton", owner);
        m_resetButtonLabel =
            (JLabel) or.lookup("autovolumeResetButtonLabel", owner);
        m_resetButton =
            (AbstractButton) or.lookup("autovolumeResetButton", owner);
        // The argument factory ignores all its inputs and returns the shared calibrator, so a
        // button press hands the command the same instance it was given in the constructor.
        m_calibrateTrigger =
            new ActionButtonTrigger(m_calibrateButton) {
                protected ArgumentFactory createDefaultArgumentFactory() {
                    return new ArgumentFactory() {
                        public Object createArgument(
                                Trigger trigger, Command command,
                                Object oldArgument, Object argumentSelection) {
                            return getAutoVolumeCalibrator();
                        }
                    };
                }
            };
        m_resetTrigger =
            new ActionButtonTrigger(m_resetButton) {
                protected ArgumentFactory createDefaultArgumentFactory() {
                    return new ArgumentFactory() {
                        public Object createArgument(
                                Trigger trigger, Command command,
                                Object oldArgument, Object argumentSelection) {
                            return getAutoVolumeCalibrator();
                        }
                    };
                }
            };

        // The chooser found here gets its model replaced on the next lines. The trigger attached
        // by lookupComboBoxAndAttachTrigger stays bound to the comparator property.
        m_comparatorChooser =
            ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
                "autovolumeComparatorChooser", owner,
                false, AutoVolumeUIModel.AUTOVOLUME_COMPARATOR_PROPERTY,
                command, argumentFactory);
        // Holds every Comparator value; updateComponents later enables or disables each one.
        m_comparatorChooserModel =
            new DisablableItemListModel(
                EnumeratedType.toArray(AutoVolumeUIModel.Comparator.class));
        m_comparatorChooser.setModel(m_comparatorChooserModel);

        m_offsetChooser =
            ControlPanelUtilities.lookupComboBoxAndAttachTrigger(
                "autovolumeOffsetChooser", owner,
                false, AutoVolumeUIModel.AUTOVOLUME_OFFSET_PROPERTY,
                command, argumentFactory);
        // Both offset lists are built once here; setFeatureSpecificComponentProperties and the
        // model listener choose which one is shown.
        m_offsetChooserModelForLessThan =
            new DefaultComboBoxModel(
                DefaultAutoVolumeUIModel.OFFSET_LESS_THAN_CHOICES);
        m_offsetChooserModelForGreaterThan =
            new DefaultComboBoxModel(
                DefaultAutoVolumeUIModel.OFFSET_GREATER_THAN_CHOICES);
    }

    /**
     * Sets the initial widget state from the model: calibrate button enablement, comparator
     * renderer, and the offset list that matches the comparator. It then runs the common refresh.
     */
    void setFeatureSpecificComponentProperties(
            FeatureActivateAndSetupModel model) {
        boolean calibrateEnabled = m_calibrateTrigger.isEnabled();
        enableOrDisableComponent(m_calibrateButton, calibrateEnabled);

        m_comparatorChooserCellRenderer = new DisablableListCellRenderer();
        m_comparatorChooser.setRenderer(m_comparatorChooserCellRenderer);

        AutoVolumeUIModel autoVolumeUIModel = (AutoVolumeUIModel) model;

        AutoVolumeUIModel.Comparator comparator =
            autoVolumeUIModel.getAutoVolumeComparator();
        // Boxed so that selection matches the Integer entries of the choice arrays by equals.
        Integer offset =
            new Integer(autoVolumeUIModel.getAutoVolumeOffset());

        // For EQUAL_TO neither branch runs and the chooser keeps its current model;
        // updateComponents then disables it.
        if (AutoVolumeUIModel.Comparator.LESS_THAN == comparator) {
            m_offsetChooserModelForLessThan.setSelectedItem(offset);
            m_offsetChooser.setModel(m_offsetChooserModelForLessThan);
        } else if (AutoVolumeUIModel.Comparator.GREATER_THAN == comparator) {
            m_offsetChooserModelForGreaterThan.setSelectedItem(offset);
            m_offsetChooser.setModel(m_offsetChooserModelForGreaterThan);
        }

        updateComponents();
    }

    /**
     * Creates the handler once and returns it on every later call, so the same listener instance
     * can be added and removed.
     */
    public PropertyChangeListener getModelListener() {
        if (m_modelListener == null) {
            m_modelListener = new AutoVolumeUIModelEventHandler();
        }
        return m_modelListener;
    }

    PropertyChangeListener getFeatureSpecificModelListener() {
        return null;
    }

    /**
     * Derives the state of every widget from the model's current values and lock flags. It is safe
     * to call repeatedly, because each value is set again from the model on every call.
     */
    void updateComponents() {
        AutoVolumeUIModel autoVolumeUIModel =
            (AutoVolumeUIModel) getModel();

        boolean autoVolumeEnabled =
            autoVolumeUIModel.getAutoVolumeEnabled();
        // The enable checkbox mirrors the model, and it is greyed out while the enabled property
        // is locked.
        getFeatureEnableButton().setSelected(autoVolumeEnabled);
        boolean avEnableLocked =
            autoVolumeUIModel.isLocked(
                AutoVolumeUIModel.AUTOVOLUME_ENABLED_PROPERTY);
        enableOrDisableComponent(getFeatureEnableButton(), !avEnableLocked);

        AutoVolumeUIModel.Comparator comparator =
            autoVolumeUIModel.getAutoVolumeComparator();
        boolean avComparatorLocked =
            autoVolumeUIModel.isLocked(
                AutoVolumeUIModel.AUTOVOLUME_COMPARATOR_PROPERTY);
        // When the comparator is unlocked, every choice is available. When it is locked, only
        // choices in the current group stay enabled: LESS_THAN and EQUAL_TO form one group, and
        // GREATER_THAN stands alone. For example, a locked EQUAL_TO leaves LESS_THAN selectable
        // but greys out GREATER_THAN.
        if (! avComparatorLocked) {
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.LESS_THAN, true);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.EQUAL_TO, true);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.GREATER_THAN, true);
        } else if ((AutoVolumeUIModel.Comparator.LESS_THAN == comparator) ||
                   (AutoVolumeUIModel.Comparator.EQUAL_TO == comparator)) {
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.LESS_THAN, true);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.EQUAL_TO, true);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.GREATER_THAN, false);
        } else { // assume comparator == AutoVolumeUIModel.Comparator.GREATER_THAN
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.LESS_THAN, false);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.EQUAL_TO, false);
            m_comparatorChooserModel.setElementEnabled(
                AutoVolumeUIModel.Comparator.GREATER_THAN, true);
        }
        m_comparatorChooser.setSelectedItem(comparator);
        // Repaint so the renderer redraws each entry's enabled state after the flags change.
        m_comparatorChooser.repaint();

        // EQUAL_TO has no offset list, so the offset chooser is usable only with a directional
        // comparator and an unlocked offset.
        boolean enableOffsetChooser =
            AutoVolumeUIModel.Comparator.EQUAL_TO != comparator &&
            !autoVolumeUIModel.isLocked(
                AutoVolumeUIModel.AUTOVOLUME_OFFSET_PROPERTY);
        enableOrDisableComponent(m_offsetChooser, enableOffsetChooser);

        // The reset button and its label follow the lock on the enabled property; there is no
        // separate lock for them.
        enableOrDisableComponent(m_resetButtonLabel, !avEnableLocked);
        enableOrDisableComponent(m_resetButton,      !avEnableLocked);
    }

    /**
     * Lazily creates the single calibrator. It is called from the constructor and from both
     * trigger argument factories, so they all share one instance.
     */
    final AutoVolumeCalibrator getAutoVolumeCalibrator() {
        if (m_autoVolumeCalibrator == null) {
            m_autoVolumeCalibrator = new AutoVolumeCalibrateDialogController(this);
        }
        return m_autoVolumeCalibrator;
    }



    /**
     * Keeps the widgets in step with the model. A comparator change first aligns the offset list
     * and offset value, then any watched property or lock change triggers a full refresh.
     */
    class AutoVolumeUIModelEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if (propertyName.equals(AutoVolumeUIModel.AUTOVOLUME_COMPARATOR_PROPERTY)) {
                /*
                 * If the comparator changes, we may need to change the
                 * list of offset choices.
                 */
                AutoVolumeUIModel autoVolumeUIModel =
                    (AutoVolumeUIModel) getModel();
                AutoVolumeUIModel.Comparator comparator =
                    autoVolumeUIModel.getAutoVolumeComparator();
                // EQUAL_TO uses no offset, so the offset list and the model offset are left as
                // they are.
                if (AutoVolumeUIModel.Comparator.EQUAL_TO != comparator) {
                    Integer modelOffset =
                        new Integer(autoVolumeUIModel.getAutoVolumeOffset());

                    Integer[] choices; 
                    if (AutoVolumeUIModel.Comparator.LESS_THAN == comparator) {
                        choices = DefaultAutoVolumeUIModel.OFFSET_LESS_THAN_CHOICES;
                    } else { // assume comparator == AutoVolumeUIModel.Comparator.GREATER_THAN
                        choices = DefaultAutoVolumeUIModel.OFFSET_GREATER_THAN_CHOICES;
                    }

                    ComboBoxModel offsetChooserModel;
                    if (AutoVolumeUIModel.Comparator.LESS_THAN == comparator) {
                        offsetChooserModel = m_offsetChooserModelForLessThan;
                    } else {
                        offsetChooserModel = m_offsetChooserModelForGreaterThan;
                    }

                    // Linear search by equals over the Integer choices; it stops at the first
                    // match.
                    boolean offsetChoiceIsValid = false;
                    for (int i = 0; !offsetChoiceIsValid && (i < choices.length); i++) {
                        if (modelOffset.equals(choices[i])) {
                            offsetChoiceIsValid = true;
                        }
                    }

                    // Example: switching to GREATER_THAN while the offset is not among
                    // OFFSET_GREATER_THAN_CHOICES skips this selection, shows the greater-than
                    // list, then writes the list's first choice into the model and selects it. An
                    // empty choice array would throw at choices[0].
                    if (offsetChoiceIsValid) {
                        offsetChooserModel.setSelectedItem(modelOffset);
                    }
                    m_offsetChooser.setModel(offsetChooserModel);
                    if (! offsetChoiceIsValid) {
                        autoVolumeUIModel.setAutoVolumeOffset(choices[0]);
                        offsetChooserModel.setSelectedItem(choices[0]);
                    }
                }
            }
            // Runs after the comparator handling above, so a comparator change refreshes widgets
            // using the already swapped offset list. The three "$Locked" names are lock-change
            // events for the same properties.
            if (propertyName.equals(AutoVolumeUIModel.AUTOVOLUME_ENABLED_PROPERTY) ||
                propertyName.equals(AutoVolumeUIModel.AUTOVOLUME_COMPARATOR_PROPERTY) ||
                propertyName.equals(AutoVolumeUIModel.AUTOVOLUME_OFFSET_PROPERTY) ||
                propertyName.equals("autoVolumeEnabled$Locked") ||
                propertyName.equals("autoVolumeComparator$Locked") ||
                propertyName.equals("autoVolumeOffset$Locked")) {
                updateComponents();
            }
        }
    }
}

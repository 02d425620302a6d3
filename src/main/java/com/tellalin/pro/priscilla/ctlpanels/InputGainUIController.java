/*
 * Binds an input gain control panel to an InputGainUIModel. lookupBlockSpecificObjects finds the
 * Swing components by registry name and attaches edit commands to them.
 * setBlockSpecificComponentProperties copies the model's current state into those components. The
 * listener from getBlockSpecificModelListener then keeps them in step with later model property
 * changes. Each source type choice is enabled or disabled from the model's valid types and lock
 * state. Source type edits go through a command that asks for a flash when a page source is left
 * while multi-zone paging is in effect.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.BeanPropertyArgument;
import com.tellalin.pro.command.EditBeanCommand;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.util.EnumeratedType;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;

class InputGainUIController extends AbstractGainUIController implements UIController
{
    // besides abstract super's gain slider and model,
    private JComboBox            m_sourceType;
    /**
     * Holds one entry per SourceType, each with its own enabled flag; updateSourceTypeLocks sets
     * these flags and the renderer set in setBlockSpecificComponentProperties shows them.
     */
    DisablableItemListModel      m_sourceTypeComboBoxModel;
    private DisablableListCellRenderer m_sourceTypeCellRenderer;
    private AbstractButton       m_phantomPowerButton;
    private JPanel               m_phantomPowerPanel;
    private InputLevelMeterPanel m_inputLevelMeter;
    private AbstractButton       m_agcButton;
    private SegmentedMeterView   m_peakSignalLevelMeter;

    /**
     * Pairs the peak level meter view with a meter model; setBlockSpecificComponentProperties
     * replaces that model with the model's peak meter model.
     */
    private SegmentedMeterController m_peakMeterController;

    /**
     * Created on the first call to getBlockSpecificModelListener, so every later call returns the
     * same instance.
     */
    private PropertyChangeListener m_modelListener;    // Model's listener
    
    /**
     * Main constructor
     */
    InputGainUIController(final Object viewOwner, final InputGainUIModel model)
    {
        super("inputGainPanel", viewOwner, model, "InputGainUI.commandname", false);
        // Input channels model has a third meter
        final SegmentedMeterModel peakMeterModel = null == model ? null : model.getMeterModel();
        // A null model gives the meter controller a null meter model here.
        m_peakMeterController = new SegmentedMeterController(peakMeterModel, m_peakSignalLevelMeter);
    }

    /**
     * Looks up Input gain specific components
     */
    protected void lookupBlockSpecificObjects(final Object viewOwner, final GainUIModel model, final EditBeanCommand command, final ArgumentFactory factory)
    {
        // Gain LabeledSlider and its spinner
        m_gainSlider = (StopperSlider)ControlPanelUtilities.lookupSliderAndAttachTrigger("gainSlider", viewOwner, false, "gain", command, factory, true);

        // Source Type combo box
        final EditBeanCommand sourceTypeChangeCommand =
                new InputGainUIController.SourceTypeChangeCommand(this, getViewRootComponent(), command.getNameKey(), model);
        // Source type edits go through sourceTypeChangeCommand rather than the shared command, so
        // they get the flash check; the other components use the shared command.
        m_sourceType = ControlPanelUtilities.lookupComboBoxAndAttachTrigger("inputGainSourceTypeChooser", viewOwner, false, "sourceType", sourceTypeChangeCommand, factory);
        // The SourceType class is loaded once and kept in sourceTypeClass; the combo entries are
        // the array EnumeratedType.toArray returns for it.
        m_sourceTypeComboBoxModel = new DisablableItemListModel(EnumeratedType.toArray(null == sourceTypeClass ? (sourceTypeClass = loadClass("com.tellalin.pro.priscilla.ctlpanels.InputGainUIModel$SourceType")) : sourceTypeClass));
        m_sourceType.setModel(m_sourceTypeComboBoxModel);
        
        // Phantom power toggle button
        final ObjectRegistry or = ObjectRegistryHome.getInstance();
        // The panel is kept as well as the button so that phantom power support can enable or
        // disable the whole panel.
        m_phantomPowerPanel = (JPanel)or.lookup("inputGainPhantomPowerPanel", viewOwner);
        m_phantomPowerButton = ControlPanelUtilities.lookupToggleButtonAndAttachTrigger("inputGainPhantomPowerEnabler", viewOwner, false, "phantomPowerEnabled", command, factory);

        // Signal Present Indicator
        m_inputLevelMeter = (InputLevelMeterPanel)or.lookup("inputGainMeter", viewOwner);

        // Segmented peak meter
        m_peakSignalLevelMeter = ((SegmentedMeterView)or.lookup("inputPeakLevelMeter", viewOwner));

        // AGC button
        m_agcButton = ControlPanelUtilities.lookupToggleButtonAndAttachTrigger("inputGainAGCEnabler", viewOwner, false, "AGCEnabled", command, factory);
    }
    
    /**
     * True only for LINE_SOURCE; MIC_SOURCE and both page sources give false, which splits the
     * items into two groups in updateSourceTypeLocks.
     */
    private boolean isNonPagingLineSource(InputGainUIModel.SourceType sourceType)
    {
        return sourceType == InputGainUIModel.SourceType.LINE_SOURCE;
    }

    /**
     * Sets all component state that is unique to the input controller.
     * @param model
     */
    void setBlockSpecificComponentProperties(final GainUIModel model)
    {
        // The cast fails with ClassCastException unless the model is an InputGainUIModel.
        final InputGainUIModel inputModel = (InputGainUIModel) model;

        // Set the renderer for the source type combo box.
        m_sourceTypeCellRenderer = new DisablableListCellRenderer();
        m_sourceType.setRenderer(m_sourceTypeCellRenderer);

        // Per-item enabled flags are recomputed from the model before the model's source type is
        // selected.
        updateSourceTypeLocks(inputModel);
        m_sourceType.setSelectedItem(inputModel.getSourceType());
        // Repaint the combo box to ensure that right things are enabled.
        m_sourceType.repaint();
        
        m_phantomPowerButton.setSelected(inputModel.getPhantomPowerEnabled());
        enableOrDisableComponent(m_phantomPowerPanel, inputModel.getPhantomPowerSupported()); // Don't lock this one, just lock out

        // Show whether a signal is present.
        updateSignalPresentIndicator();
        
        m_agcButton.setSelected(inputModel.getAGCEnabled());
        // The AGC button stays enabled only while the model does not report the AGC property as
        // locked.
        final boolean lockedButtons = inputModel.isLocked(InputGainUIModel.AGC_PROPERTY);
        enableOrDisableComponent(m_agcButton, !lockedButtons);

        // Replaces the meter model given in the constructor with the model's peak meter model.
        m_peakMeterController.setModel(inputModel.getPeakMeterModel());
    }

    /**
     * Returns a property listener that responds to InputGainUIModel changes.
     * @return a PropertyChangeListener
     */
    PropertyChangeListener getBlockSpecificModelListener()
    {
        if (m_modelListener == null)
        {
            m_modelListener = new InputGainUIModelEventHandler();
        }

        return m_modelListener;
    }

    private void updateSourceTypeLocks(final InputGainUIModel model)
    {
        // True when the model reports the source type property as locked; the choices are then
        // narrowed further.
        final boolean isRoutedToAVZone = model.isLocked(InputGainUIModel.SOURCE_TYPE_PROPERTY);
        final InputGainUIModel.SourceType selectedSourceType = model.getSourceType();
        final boolean selectedSourceIsNonPagingLine = isNonPagingLineSource(selectedSourceType);
        final Set enabledSources = model.getValidSourceTypes();

        // Example: locked, LINE_SOURCE selected, all four types valid gives only LINE_SOURCE
        // enabled; with MIC_SOURCE selected instead, MIC_SOURCE and both page sources are enabled
        // and LINE_SOURCE is disabled.
        for (int i=0; i<m_sourceTypeComboBoxModel.getSize(); i++)
        {
            final InputGainUIModel.SourceType sourceTypeItem =
                (InputGainUIModel.SourceType)m_sourceTypeComboBoxModel.getElementAt(i);
            final boolean isValidSourceTypeForInputChannel =
                 enabledSources.contains(m_sourceTypeComboBoxModel.getElementAt(i));

            final boolean enableSourceTypeItem;
            // An item missing from the model's valid set is disabled whatever the lock state.
            if (!isValidSourceTypeForInputChannel)
            {
                enableSourceTypeItem = false;
            }
            else if (!isRoutedToAVZone)
            {
                enableSourceTypeItem = true;
            }
            else
            {
                // Under a lock, an item stays enabled only if it falls in the same group as the
                // selected type, one group being LINE_SOURCE alone and the other every other type.
                enableSourceTypeItem = isValidSourceTypeForInputChannel
                    && selectedSourceIsNonPagingLine == isNonPagingLineSource(sourceTypeItem);
            }

            m_sourceTypeComboBoxModel.setElementEnabled(i, enableSourceTypeItem);
        }
    }

    /**
     * Only delegates; input-specific slider rules would go here.
     */
    protected void updateGainSliderEnabledState(final GainUIModel model)
    {
        super.updateGainSliderEnabledState(model);
    }

    // Enables the signal-present segment of the input meter only while a signal is present.
    private void updateSignalPresentIndicator()
    {
        final int signalPresentSegmentIndex = m_inputLevelMeter.getSignalPresentSegmentIndex();
        final boolean is = ((InputGainUIModel)getModel()).getIsSignalPresent();

        m_inputLevelMeter.setSegmentEnabled(signalPresentSegmentIndex, is);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the field expression that loads
     * sourceTypeClass needs no catch.
     */
    static Class loadClass(final String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (final ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // Cached SourceType class, loaded on first use.
    static Class sourceTypeClass;

    /**
     * Requires a flash when switching from a paging source to a non-paging
     * source while multi-zone paging is in effect.
     */
    private static class SourceTypeChangeCommand extends FlashRequiredEditBeanCommand
    {
        private Component m_parentComponent;
        /**
         * Set by predoit; it stays false, the boolean default, until predoit has run.
         */
        private boolean   m_wasMultiZonePagingInEffect;
        
        private final InputGainUIController controller;

        public SourceTypeChangeCommand(final InputGainUIController controller, final Component parentComponent, final String key, final Object model)
        {
            super(parentComponent, key, model);
            this.controller = controller;
            m_parentComponent = parentComponent;
        }

        /**
         * Reads the paging type from the bean in the BeanPropertyArgument, so isFlashRequired
         * judges the paging state as it stood when predoit ran.
         */
        protected void predoit(final Object argument)
        {
            final BeanPropertyArgument arg = (BeanPropertyArgument) argument;
            final InputGainUIModel model = (InputGainUIModel) arg.getBean();

            m_wasMultiZonePagingInEffect = PageSetupUIModel.PagingType.MULTI_ZONE == model.getPagingType();
        }

        /**
         * Example: with multi-zone paging recorded, LINE_PAGE_SOURCE to MIC_SOURCE returns true,
         * while MIC_PAGE_SOURCE to LINE_PAGE_SOURCE returns false because the new type is still a
         * page source.
         */
        public boolean isFlashRequired(final Object commandArgument)
        {
            final BeanPropertyArgument arg = (BeanPropertyArgument)commandArgument;
            final InputGainUIModel.SourceType oldSourceType = (InputGainUIModel.SourceType)arg.getOldValue();
            final InputGainUIModel.SourceType newSourceType = (InputGainUIModel.SourceType)arg.getValue();

            if (m_wasMultiZonePagingInEffect
                && (oldSourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE
                    || oldSourceType == InputGainUIModel.SourceType.MIC_PAGE_SOURCE)
                && (newSourceType == InputGainUIModel.SourceType.LINE_SOURCE
                    || newSourceType == InputGainUIModel.SourceType.MIC_SOURCE))
            {
                return true;
            }
            return false;
        }
    }

    /**
     * Handles changes to Input Gain Block Model
     */
    class InputGainUIModelEventHandler
        implements PropertyChangeListener
    {
        public void propertyChange(final PropertyChangeEvent e)
        {
            final String propertyName = e.getPropertyName();

            // A PropertyChangeEvent with a null name means unspecified properties changed; this
            // handler ignores such events.
            if (propertyName == null)
            {
                return;
            }

            final InputGainUIModel model = (InputGainUIModel)getModel();

            // This test stands apart from the else-if chain that follows, so a phantom power
            // enabled event is also checked against that chain and matches none of its branches.
            if (propertyName.equals(InputGainUIModel.PHANTOM_POWER_ENABLED_PROPERTY))
            {
                final boolean phantomPowerEnabled = ((Boolean) e.getNewValue()).booleanValue();

                m_phantomPowerButton.setSelected(phantomPowerEnabled);
            }
            if (propertyName.equals(InputGainUIModel.PHANTOM_POWER_SUPPORTED_PROPERTY))
            {
                final boolean phantomPowerSupported = ((Boolean) e.getNewValue()).booleanValue();

                enableOrDisableComponent(m_phantomPowerPanel, phantomPowerSupported);
            }
            else if (propertyName.equals(InputGainUIModel.INPUT_SIGNAL_PRESENT_PROPERTY))
            {
                updateSignalPresentIndicator();
            }
            else if (propertyName.equals(InputGainUIModel.SOURCE_TYPE_PROPERTY))
            {
                final InputGainUIModel.SourceType sourceType = (InputGainUIModel.SourceType) e.getNewValue();
                final InputGainUIModel.SourceType oldSourceType = (InputGainUIModel.SourceType) e.getOldValue();
                // Item enabled flags are recomputed from the model, while the newly selected item
                // comes from the event's new value.
                updateSourceTypeLocks(model);
                m_sourceType.setSelectedItem(sourceType);
                // Repaint the combo box to ensure that right things are enabled.
                m_sourceType.repaint();
            }
            else if (propertyName.equals("sourceType$Locked"))
            {
                // A lock change recomputes the item enabled flags without changing the selected
                // item.
                updateSourceTypeLocks(model);
            }
            else if (propertyName.equals(InputGainUIModel.AGC_PROPERTY))
            {
                final boolean agcEnabled = ((Boolean) e.getNewValue()).booleanValue();
                m_agcButton.setSelected(agcEnabled);
            }
            else if (propertyName.equals("AGCEnabled$Locked"))
            {
                // The event's new value is the AGC lock state; a locked AGC property disables the
                // button.
                final boolean locked = ((Boolean) e.getNewValue()).booleanValue();
                enableOrDisableComponent(m_agcButton, !locked);
            }
        }
    }
}

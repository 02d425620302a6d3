/*
 * Wires the application frame's mode and sub-mode buttons to the commands of an
 * ApplicationFrameCommandSet, and keeps the buttons and sub modes in step with an
 * ApplicationFrameModel. Construction runs three steps in order: look up objects, bind each button
 * to its command through a toggle trigger, then listen to the model. The base class finds no
 * buttons and its callbacks do nothing, so subclasses supply both by overriding. When the model's
 * mode changes, the listener remembers the sub mode of the mode being left, selects the new mode's
 * button and restores the sub mode last used in the new mode.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.ToggleButtonTrigger;

import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;

/**
 * This class acts as the controller used to create and define how the commands
 * made to represent the application frame behave.
 * 
 */
public class ApplicationFrameController {
	/**
	 * initialize() runs inside this constructor, so a subclass's overrides of lookupObjects,
	 * getModeButton and the like run before that subclass's own field initializers have run.
	 */
	public ApplicationFrameController(ApplicationFrameModel model, ApplicationFrameCommandSet commandSet) {
		this.model = model;
		this.commandSet = commandSet;
		initialize();
	}

	protected ApplicationFrameModel getModel() {
		return model;
	}

	protected ApplicationFrameCommandSet getCommandSet() {
		return commandSet;
	}

	/**
	 * lookupObjects must come first so that overridden button getters have what they need when
	 * setupCommands asks for buttons. The listener is added last, after every trigger exists.
	 */
	protected void initialize() {
		lookupObjects();
		setupCommands();
		addListeners();
	}

	protected void lookupObjects() {
	}

	/**
	 * Indexed by the model's mode value, such as PROJECTS_MODE 6, not by a command key. The base
	 * returns null, so no mode trigger is made unless a subclass overrides this.
	 */
	protected AbstractButton getModeButton(int buttonIndex) {
		return null;
	}

	/**
	 * A null button is skipped silently, so a mode without a button simply has no trigger.
	 */
	protected void setupModeTrigger(AbstractButton button, Command command) {
		if (button != null) {
			ToggleButtonTrigger trigger = new ToggleButtonTrigger(button);
			trigger.setCommand(command);
		}
	}

	protected AbstractButton getSubModeButton(int buttonIndex) {
		return null;
	}

	protected void setupSubModeTrigger(AbstractButton button, Command command) {
		if (button != null) {
			ToggleButtonTrigger trigger = new ToggleButtonTrigger(button);
			trigger.setCommand(command);
		}
	}

	/**
	 * Pairs each button, found by model mode value, with the command found by command-set key. The
	 * two numberings differ: for example, getModeButton(6) goes with getCommand(0) for projects.
	 */
	protected void setupCommands() {
		setupModeTrigger(getModeButton(ApplicationFrameModel.PROJECTS_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.PROJECTS_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.DESCRIBE_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.DESCRIBE_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.DESIGN_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.DESIGN_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.REVIEW_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.REVIEW_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.SETUP_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.SETUP_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.VERIFY_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.VERIFY_MODE_STATE_COMMAND));
		setupModeTrigger(getModeButton(ApplicationFrameModel.SERVICE_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.SERVICE_MODE_STATE_COMMAND));

		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.REQUIREMENTS_SUB_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.REQUIREMENTS_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.FEATURES_SUB_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.FEATURES_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.LAYOUT_SUB_MODE),
				commandSet
                .getCommand(ApplicationFrameCommandSet.LAYOUT_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.SOLUTION_SUB_MODE), 
			commandSet
                .getCommand(ApplicationFrameCommandSet.SOLUTION_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.BOM_SUB_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.BILL_OF_MATERIALS_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.BLOCK_DIAGRAM_SUB_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.BLOCK_DIAGRAM_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.HARDWARE_SUB_MODE), 
			commandSet
                .getCommand(ApplicationFrameCommandSet.HARDWARE_SUB_MODE_STATE_COMMAND));
		setupSubModeTrigger(getSubModeButton(ApplicationFrameModel.SCHEDULE_SUB_MODE), 
				commandSet
                .getCommand(ApplicationFrameCommandSet.SCHEDULE_SUB_MODE_STATE_COMMAND));
	}

	protected void addListeners() {
		model.addApplicationFrameModelListener(getApplicationFrameModelListener());
	}
    
    /**
     * Created on first call, and later calls return that same handler, so the instance added in
     * addListeners is the one a caller can later remove from the model.
     */
    protected ApplicationFrameModelListener getApplicationFrameModelListener() {
        if(modelListener == null)
            modelListener = new ModelEventHandler();
        return modelListener;
    }

	class ModelEventHandler implements ApplicationFrameModelListener {
		public void propertyChange(PropertyChangeEvent event) {
			String propertyName = event.getPropertyName();
			if (propertyName.equals(ApplicationFrameModel.MODE_PROPERTY)) {
				// Holds the mode being left. On the first change from a new model this is
				// UNDEFINED_MODE, -1, which setSubMode below ignores.
				Integer previousMode = (Integer)event.getOldValue();
				int mode = model.getMode();
				// The callback runs before any sub mode is restored, so the subMode it receives is
				// still the one from the mode being left.
				modeSelectionCallback(mode, model.getSubMode());
				AbstractButton activeButton = getModeButton(mode);
				// Remember the sub mode of the mode being left.
				setSubMode(previousMode.intValue());
				if (activeButton != null) {
					// The click is made only when the button is not already selected, which
					// updates the button when the mode was changed from code. If the click leads
					// back to setMode with the same value, the model fires nothing, because equal
					// old and new values are suppressed.
					if (activeButton.isSelected() == false)
						activeButton.doClick();
				}
				// Restoring the sub mode fires a sub-mode event straight away, handled by the
				// branch below within this same call. PROJECTS_MODE has no case, so entering it
				// leaves the sub mode unchanged.
				switch (mode) {
					case ApplicationFrameModel.DESCRIBE_MODE:
						model.setSubMode(describeSubMode);
						break;
					case ApplicationFrameModel.DESIGN_MODE:
						model.setSubMode(designSubMode);
						break;
					case ApplicationFrameModel.REVIEW_MODE:
						model.setSubMode(reviewSubMode);
						break;
					case ApplicationFrameModel.SETUP_MODE:
						model.setSubMode(setupSubMode);
						break;
					case ApplicationFrameModel.VERIFY_MODE:
						model.setSubMode(verifySubMode);
						break;
					case ApplicationFrameModel.SERVICE_MODE:
						model.setSubMode(serviceSubMode);
						break;
				}
			} else if (propertyName.equals(ApplicationFrameModel.SUB_MODE_PROPERTY)) {
				int subMode = model.getSubMode();
				subModeSelectionCallback(subMode);
				// Sub-mode buttons are also looked up by model value, such as BOM_SUB_MODE 5, and
				// the base returns null, so nothing is clicked.
				AbstractButton activeButton = getSubModeButton(subMode);
                if (activeButton != null) {
                    activeButton.doClick();
                }
			} else if (propertyName.equals(ApplicationFrameModel.FACILITY_SELECTED_PROPERTY) ||
					propertyName.equals(ApplicationFrameModel.SELECTED_ACOUSTIC_SPACE_PROPERTY)) {
				// Facility and acoustic-space changes share one callback, because the model makes
				// these two selections exclude each other.
				facilityOrRoomSelectionCallback();
			}
		}

		/**
		 * Stores the model's current sub mode under the given mode. Modes with no case, namely
		 * PROJECTS_MODE and UNDEFINED_MODE, store nothing.
		 */
		private void setSubMode(int mode) {
			switch (mode) {
				case ApplicationFrameModel.DESCRIBE_MODE:
					describeSubMode = model.getSubMode();
					break;
				case ApplicationFrameModel.DESIGN_MODE:
					designSubMode = model.getSubMode();
					break;
				case ApplicationFrameModel.REVIEW_MODE:
					reviewSubMode = model.getSubMode();
					break;
				case ApplicationFrameModel.SETUP_MODE:
					setupSubMode = model.getSubMode();
					break;
				case ApplicationFrameModel.VERIFY_MODE:
					verifySubMode = model.getSubMode();
					break;
				case ApplicationFrameModel.SERVICE_MODE:
					serviceSubMode = model.getSubMode();
					break;
			}
		}
	}

	/*
	 * This method is invoked when the mode is changed.
	 */
	protected void modeSelectionCallback(int mode, int subMode) {
	}

	/*
	 * This method is invoked when the sub-mode is changed.
	 */
	protected void subModeSelectionCallback(int subMode) {
	}

	/*
	 * This method is invoked when the facility or acoustic space selection changes.
	 */
	protected void facilityOrRoomSelectionCallback() {
	}

	/*
	 * Internal variables of the controller.
	 */
	protected ApplicationFrameModel model = null;
	protected ApplicationFrameCommandSet commandSet = null;
    private ApplicationFrameModelListener modelListener = null;

	/**
	 * The sub mode each mode starts with before the user first leaves it: Design opens on
	 * Requirements, Review on Bill of Materials, Setup on Hardware, and the rest on none.
	 */
	protected int describeSubMode = ApplicationFrameModel.NONE_SUB_MODE;
	protected int designSubMode = ApplicationFrameModel.REQUIREMENTS_SUB_MODE;
	protected int reviewSubMode = ApplicationFrameModel.BOM_SUB_MODE;
	protected int setupSubMode = ApplicationFrameModel.HARDWARE_SUB_MODE;
	protected int verifySubMode = ApplicationFrameModel.NONE_SUB_MODE;
	protected int serviceSubMode = ApplicationFrameModel.NONE_SUB_MODE;
}

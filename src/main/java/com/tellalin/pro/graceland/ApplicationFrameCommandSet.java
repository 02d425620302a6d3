/*
 * Defines the sixteen commands the application frame can issue and hands them out by an integer
 * key. The constructor builds every command once, up front, and gives each one the shared
 * ApplicationFrameModel. Seven mode commands and eight sub-mode commands write their fixed mode or
 * sub-mode value into that model, but only when switched on. The facility command passes both its
 * on and its off state to the model's facility flag. getCommand maps a key to one of these
 * prebuilt instances, and a controller can pair each instance with a button.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.StateCommand;
import com.tellalin.pro.locale.ResourceManager;

import java.util.MissingResourceException;

/**
 * The command set for the application frame.
 *
 */
public class ApplicationFrameCommandSet {
	/* 
	 * Commands available in the ApplicationFrameCommandSet.
	 */
	public static final int GRACELAND_COMMAND_KEY_MIN = 0;
	/**
	 * Command keys run 0..15 and are numbered on their own, apart from the model's mode values.
	 * For example, key 0 is the projects command, while the mode it sets,
	 * ApplicationFrameModel.PROJECTS_MODE, is 6. Key 12 is the bill of materials command, which
	 * sets BOM_SUB_MODE, 5.
	 */
	public static final int PROJECTS_MODE_STATE_COMMAND = 0;
	public static final int DESCRIBE_MODE_STATE_COMMAND = 1;
	public static final int DESIGN_MODE_STATE_COMMAND = 2;
	public static final int REVIEW_MODE_STATE_COMMAND = 3;
	public static final int SETUP_MODE_STATE_COMMAND = 4;
	public static final int VERIFY_MODE_STATE_COMMAND = 5;
	public static final int SERVICE_MODE_STATE_COMMAND = 6;
	public static final int SELECT_FACILITY_COMMAND = 7;
	public static final int REQUIREMENTS_SUB_MODE_STATE_COMMAND = 8;
	public static final int FEATURES_SUB_MODE_STATE_COMMAND = 9;
	public static final int LAYOUT_SUB_MODE_STATE_COMMAND = 10;
	public static final int SOLUTION_SUB_MODE_STATE_COMMAND = 11;
	public static final int BILL_OF_MATERIALS_SUB_MODE_STATE_COMMAND = 12;
	public static final int BLOCK_DIAGRAM_SUB_MODE_STATE_COMMAND = 13;
	public static final int HARDWARE_SUB_MODE_STATE_COMMAND = 14;
	public static final int SCHEDULE_SUB_MODE_STATE_COMMAND = 15;
	/**
	 * getCommand rejects any key above this bound, so a new command needs a new key, a raised
	 * bound and a case in getCommand.
	 */
	public static final int GRACELAND_COMMAND_KEY_MAX = 15;

    /**
     * Constructor for ApplicationFrameCommandSet.
     */
    public ApplicationFrameCommandSet(ApplicationFrameModel model) {
    	// One model instance is shared by every command built below, so all of them change the
    	// same mode, sub-mode and facility state.
    	this.model = model;

        // Each mode command gets a resource key for its name and the model mode value it writes
        // when switched on.
        projectsModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.projectsModeStateCommandName", 
                model, ApplicationFrameModel.PROJECTS_MODE);
        describeModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.describeModeStateCommandName", 
                model, ApplicationFrameModel.DESCRIBE_MODE);
        designModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.designModeStateCommandName", 
                model, ApplicationFrameModel.DESIGN_MODE);
        reviewModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.reviewModeStateCommandName", 
                model, ApplicationFrameModel.REVIEW_MODE);
        setupModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.setupModeStateCommandName", 
                model, ApplicationFrameModel.SETUP_MODE);
        verifyModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.verifyModeStateCommandName", 
                model, ApplicationFrameModel.VERIFY_MODE);
        serviceModeStateCommand = new ModeStateCommand("applicationFrame.commandSet.serviceModeStateCommandName", 
                model, ApplicationFrameModel.SERVICE_MODE);
        
        selectFacilityCommand = new SelectFacilityCommand(model);
        
        // Only eight of the model's sub modes get a command; NONE_SUB_MODE,
        // WIRING_DIAGRAM_SUB_MODE and NOTES_SUB_MODE have none, so no button can select them
        // through this set.
        requirementsSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.requirementsSubModeStateCommandName",
                model, ApplicationFrameModel.REQUIREMENTS_SUB_MODE);
        featuresSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.featuresSubModeStateCommandName",
                model, ApplicationFrameModel.FEATURES_SUB_MODE);
        layoutSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.layoutSubModeStateCommandName",
                model, ApplicationFrameModel.LAYOUT_SUB_MODE);
        solutionSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.solutionSubModeStateCommandName",
                model, ApplicationFrameModel.SOLUTION_SUB_MODE);
        billOfMaterialsSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.billOfMaterialsSubModeStateCommandName",
                model, ApplicationFrameModel.BOM_SUB_MODE);
        blockDiagramSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.blockDiagramSubModeStateCommandName",
                model, ApplicationFrameModel.BLOCK_DIAGRAM_SUB_MODE);
        hardwareSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.hardwareSubModeStateCommandName",
                model, ApplicationFrameModel.HARDWARE_SUB_MODE);
        scheduleSubModeStateCommand = new SubModeStateCommand("applicationFrame.commandSet.scheduleSubModeStateCommandName",
                model, ApplicationFrameModel.SCHEDULE_SUB_MODE);
    }

  public ApplicationFrameModel getModel() {
    return model;
  }

  /**
   * Get a particular command in the commandSet.
   */
  public Command getCommand(int index) {
    // Keys outside 0..15 raise IndexOutOfBoundsException instead of returning null.
    if (index < GRACELAND_COMMAND_KEY_MIN || index > GRACELAND_COMMAND_KEY_MAX)
      throw (new IndexOutOfBoundsException("Not a valid command key."));

    // Each call returns the same instance the constructor built, so listeners or triggers attached
    // to a returned command stay attached.
    switch (index) {
      case PROJECTS_MODE_STATE_COMMAND:
        return projectsModeStateCommand;
      case DESCRIBE_MODE_STATE_COMMAND:
        return describeModeStateCommand;
      case DESIGN_MODE_STATE_COMMAND:
        return designModeStateCommand;
      case REVIEW_MODE_STATE_COMMAND:
        return reviewModeStateCommand;
      case SETUP_MODE_STATE_COMMAND:
        return setupModeStateCommand;
      case VERIFY_MODE_STATE_COMMAND:
        return verifyModeStateCommand;
      case SERVICE_MODE_STATE_COMMAND:
        return serviceModeStateCommand;
      case SELECT_FACILITY_COMMAND:
        return selectFacilityCommand;
      case REQUIREMENTS_SUB_MODE_STATE_COMMAND:
        return requirementsSubModeStateCommand;
      case FEATURES_SUB_MODE_STATE_COMMAND:
        return featuresSubModeStateCommand;
      case LAYOUT_SUB_MODE_STATE_COMMAND:
        return layoutSubModeStateCommand;
      case SOLUTION_SUB_MODE_STATE_COMMAND:
        return solutionSubModeStateCommand;
      case BILL_OF_MATERIALS_SUB_MODE_STATE_COMMAND:
        return billOfMaterialsSubModeStateCommand;
      case BLOCK_DIAGRAM_SUB_MODE_STATE_COMMAND:
        return blockDiagramSubModeStateCommand;
	  case HARDWARE_SUB_MODE_STATE_COMMAND:
		return hardwareSubModeStateCommand;
	  case SCHEDULE_SUB_MODE_STATE_COMMAND:
	  	return scheduleSubModeStateCommand;
    }

    // Every key from 0 to 15 has a case above, so an in-range key does not reach this line.
    return null;
  }
  
  /**
   * Gives the facility command under its own type, so callers can use setFacilityName without
   * casting the result of getCommand(SELECT_FACILITY_COMMAND).
   */
  public SelectFacilityCommand getSelectFacilityCommand() {
    return selectFacilityCommand;
  }

    /*
     * The commands published by this object.
     */
    protected ModeStateCommand projectsModeStateCommand = null;
    protected ModeStateCommand describeModeStateCommand = null;
    protected ModeStateCommand designModeStateCommand = null;
    protected ModeStateCommand reviewModeStateCommand = null;
    protected ModeStateCommand setupModeStateCommand = null;
    protected ModeStateCommand verifyModeStateCommand = null;
    protected ModeStateCommand serviceModeStateCommand = null;
    
    protected SelectFacilityCommand selectFacilityCommand = null;
    
    protected SubModeStateCommand requirementsSubModeStateCommand = null;
    protected SubModeStateCommand featuresSubModeStateCommand = null;
    protected SubModeStateCommand layoutSubModeStateCommand = null;
    protected SubModeStateCommand solutionSubModeStateCommand = null;
    protected SubModeStateCommand billOfMaterialsSubModeStateCommand = null;
    protected SubModeStateCommand blockDiagramSubModeStateCommand = null;
    protected SubModeStateCommand hardwareSubModeStateCommand = null;
    protected SubModeStateCommand scheduleSubModeStateCommand = null;
    
    private ApplicationFrameModel model = null;
    
    /**
     * A state command that writes one fixed mode value into the model when it is switched on.
     */
    public static class ModeStateCommand extends StateCommand {
        public ModeStateCommand(String key, ApplicationFrameModel model, int mode) {
            super(key, true);
            this.model = model;
            this.mode = mode;

			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
        }
        
        /**
         * Switching off does nothing. Only the command being turned on writes to the model, so
         * turning a mode button off leaves the current mode in place.
         */
        protected void doit(boolean state) {
            if (state)
                model.setMode(mode);
        }
        
        private ApplicationFrameModel model = null;
        private int mode;
    }
    
    /**
     * A state command whose on or off state becomes the model's facility-selected flag.
     */
    public static class SelectFacilityCommand extends StateCommand {
        public SelectFacilityCommand(ApplicationFrameModel model) {
            super("applicationFrame.commandSet.selectFacilityCommandName", true);
            this.model = model;

			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
        }
        
        /**
         * Both states reach the model. Passing true also clears the model's selected acoustic
         * space, while false only clears the flag.
         */
        protected void doit(boolean state) {
            model.setFacilitySelected(state);
        }
        
    	/**
    	 * Builds the command's presentation text from the facility name, a space and the localized
    	 * word for selected. For example, "North Hall" gives "North Hall Selected" when the
    	 * resource is missing.
    	 */
    	public void setFacilityName(String facilityName) {
    		String selected;
      		try {
      			selected = ResourceManager.theInstance().getStringNoCatch(
                                "applicationFrame.commandSet.selected");
   			} catch (MissingResourceException mre) {
   				// Fallback used only when the resource bundle has no
   				// "applicationFrame.commandSet.selected" entry, so a missing key never stops the
   				// text from being set.
   				selected = "Selected";
   			}
    		String text = facilityName + " " + selected;
    		setPresentationText(text);
    	}
    	
        private ApplicationFrameModel model = null;
    }
    
    /**
     * A state command that writes one fixed sub-mode value into the model when it is switched on.
     */
    public static class SubModeStateCommand extends StateCommand {
        public SubModeStateCommand(String key, ApplicationFrameModel model, int subMode) {
            super(key, true);
            this.model = model;
            this.subMode = subMode;

			setUndoable(false);
			setMonitored(true);
			setDocumentSpecific(true);
        }
        
        /**
         * As with modes, turning the command off is ignored, and only selecting it changes the
         * model's sub mode.
         */
        protected void doit(boolean state) {
            if(state == true)
                model.setSubMode(subMode);
        }
        
        private ApplicationFrameModel model = null;
        private int subMode;
    }
    
}

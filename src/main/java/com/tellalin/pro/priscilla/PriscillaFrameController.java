package com.tellalin.pro.priscilla;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.command.FileChooserButtonTrigger;
import com.tellalin.pro.graceland.ApplicationFrameCommandSet;
import com.tellalin.pro.graceland.ApplicationFrameController;
import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.SetupHardwareFacade;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.util.BasicFileFilter;

import java.awt.Component;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Controller for the Priscilla Installer and Diagnostic Host Setup Utility
 */
public class PriscillaFrameController extends ApplicationFrameController
{
	// Required for FileChooserButtonTrigger (e.g. Upload trigger)
	private static final String CODE_FILE_EXTENSION		= "bin";
	private static final String CODE_FILE_DESCIPRTION	= "Microcontroller Code Files";
	
	// Mode and Submodemode selection buttons, and their ActionEvent handlers
    private JToggleButton setupModeToggle;     
    private JToggleButton verifyModeToggle; 
    private JToggleButton serviceModeToggle;
    private JToggleButton hardwareSubModeToggle;
	private JToggleButton scheduleSubModeToggle;
	
	// Tool buttons and their action listeners	
	private JButton saveToHWToolButton;
	private JButton getFromHWToolButton;
	private JButton helpToolButton;

    private JPanel setupSysviewPanel;
	private JPanel scheduleSysviewPanel;
	private JPanel serviceSysviewPanel;
	
	private PropertyChangeListener setupModelListener;
	
    protected SetupHardwareFacade setupHardwareFacade;

    private String uploadPromptText;
    
    /**
     * Class constructor
     * @param model Reference to application model
     * @param setupHardwareFacade Facade to managed model states this controller will manage
     * @param commandSet Application commands
     */
    public PriscillaFrameController(ApplicationFrameModel model, SetupHardwareFacade setupHardwareFacade,
		PriscillaFrameCommandSet commandSet)
    {
        super(model, commandSet);

        this.setupHardwareFacade = setupHardwareFacade;
        
        // Listen to the setup facade model
        setupHardwareFacade.getSetupHardwareModel().addPropertyChangeListener(getSetupModelListener());
   }
    
    /**
     * Set initial mode once model is viable
     */
    protected void initialize()
    {
    	super.initialize();
    	
    	// Pseudo-select the Setup mode button
    	getModel().setMode(ApplicationFrameModel.SETUP_MODE);
        if (setupModeToggle != null)
			setupModeToggle.doClick();
    }
    
    /**
     * Called by base class on a mode or submode change
     * @param mode New mode
     * @param subMode New submode
     */
    protected void modeSelectionCallback(int mode, int subMode)
    {
		// Only modes 3 and 5 switch the overview panel; mode 4 and any other mode keep the current
		// one.
		switch (mode)
		{
			case ApplicationFrameModel.SETUP_MODE:
				subModeSelectionCallback(subMode);
				break;
			case ApplicationFrameModel.SERVICE_MODE:
				// Service mode
				// Switch overview panel
				if (setupHardwareFacade != null)
					setupHardwareFacade.getSystemOverviewFacade().setSystemOverViewPanel(serviceSysviewPanel);
				break;
			default:
				break;
		}
    }
    
	 /**
	  * Performs submode specific system overview panel switching.
      * @param subMode New submode
      */
	protected void subModeSelectionCallback(int subMode)
    {
		// Submode 8 shows the setup panel and 9 the schedule panel; other submodes leave the panel
		// unchanged.
		switch (subMode)
		{
		case ApplicationFrameModel.HARDWARE_SUB_MODE:
			// Setup panel swapping for system overview
			if (setupHardwareFacade != null)
				setupHardwareFacade.getSystemOverviewFacade().setSystemOverViewPanel(setupSysviewPanel);

			break;
		case ApplicationFrameModel.SCHEDULE_SUB_MODE:
			// Setup panel swapping for system overview
			if (setupHardwareFacade != null)
				setupHardwareFacade.getSystemOverviewFacade().setSystemOverViewPanel(scheduleSysviewPanel);

			break;
		default:
			break;
		}
    }
    
    /**
     * Lookup objects that will be used at runtime
     */
    protected void lookupObjects()
    {
	BmlParser theBmlParser = BmlParser.theInstance();

        // These names must match those the BML builders register; ServiceBML registers
        // "service.systemOverviewPanel", for example. An object of another type under a name makes
        // its cast throw.
        setupModeToggle = (JToggleButton)
		theBmlParser.lookupObject("priscilla.setupButton");
        verifyModeToggle = (JToggleButton)
		theBmlParser.lookupObject("priscilla.verifyButton");
        serviceModeToggle = (JToggleButton)
		theBmlParser.lookupObject("priscilla.serviceButton");
        hardwareSubModeToggle = (JToggleButton)
		theBmlParser.lookupObject("priscilla.hardwareButton");
   	scheduleSubModeToggle = (JToggleButton)
		theBmlParser.lookupObject("priscilla.scheduleButton");
			
	setupSysviewPanel = (JPanel)
		theBmlParser.lookupObject("setup.systemOverviewPanel");
	scheduleSysviewPanel = (JPanel)
		theBmlParser.lookupObject("schedule.systemOverviewPanel");
	serviceSysviewPanel = (JPanel)
		theBmlParser.lookupObject("service.systemOverviewPanel");

		// Tool bar buttons
		saveToHWToolButton = (JButton)
			theBmlParser.lookupObject("main-SaveToHWToolButton");
		getFromHWToolButton = (JButton)
			theBmlParser.lookupObject("main-GetFromHWToolButton");
		helpToolButton = (JButton)
			theBmlParser.lookupObject("main-HelpToolButton");
    }
    
    protected void addListeners()
    {
		super.addListeners();

		// Tool bar buttons
		ActionButtonTrigger saveToHWButtonTrigger = new ActionButtonTrigger(saveToHWToolButton,
			16);
		saveToHWButtonTrigger.setCommand(((PriscillaFrameCommandSet)
			commandSet).getCommand(PriscillaFrameCommandSet.SAVE_TO_HW_COMMAND));

		ResourceManager theResourceManager = ResourceManager.theInstance();
		uploadPromptText = theResourceManager.getString("priscillaFrame.uploadPrompt");
		String uploadButtonText = theResourceManager.getString("priscillaFrame.uploadButton");
		String title = theResourceManager.getString("priscillaFrame.uploadTitle");
		FileChooserButtonTrigger uploadTrigger = new UploadTrigger(this, saveToHWToolButton,
			26, JFileChooser.CUSTOM_DIALOG,
		    JFileChooser.FILES_ONLY, title, uploadButtonText, null);
		uploadTrigger.setCommand(((PriscillaFrameCommandSet)
			commandSet).getCommand(PriscillaFrameCommandSet.UPLOAD_COMMAND));
		
		ActionButtonTrigger getFromHWButtonTrigger = new ActionButtonTrigger(getFromHWToolButton);
		getFromHWButtonTrigger.setCommand(((PriscillaFrameCommandSet)
			commandSet).getCommand(PriscillaFrameCommandSet.GET_FROM_HW_COMMAND));
			
		ActionButtonTrigger helpButtonTrigger = new ActionButtonTrigger(helpToolButton);
		helpButtonTrigger.setCommand(((PriscillaFrameCommandSet)
			commandSet).getCommand(PriscillaFrameCommandSet.HELP_COMMAND));
    }

    /**
     * File chooser trigger for code files that asks for confirmation before uploading
     */
    static class UploadTrigger extends FileChooserButtonTrigger 
    {
    	private final PriscillaFrameController controller;
    	
		UploadTrigger(PriscillaFrameController controller, AbstractButton button, int modifiers,
			int dialogType, int fileSelectionMode, String title, String approveButtonText,
			String overwriteText)
		{
			super(button, modifiers, dialogType, fileSelectionMode, title, approveButtonText,
				overwriteText);
				
			this.controller = controller;
			
			// Limits the chooser to files with the CODE_FILE_EXTENSION extension.
			chooser.setFileFilter(new BasicFileFilter(CODE_FILE_EXTENSION, CODE_FILE_DESCIPRTION));
		 }
		
	     /**
	      * Returns true only when the chooser was approved and the user then answers Yes; No or
	      * closing the confirm dialog counts as a refusal.
	      */
	     protected boolean popupDialog()
		 {
			// First, present file chooser
			boolean proceed = super.popupDialog();
			
			// If the user chose a file, make sure they meant to
			if (proceed)
			{
				// The message is uploadPromptText, then the chosen value, then "?".
				// uploadPromptText is set in addListeners, so it is null if this runs before that.
				// The dialog parent is the button's window, or null when the button is not inside
				// one.
				proceed = (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
					controller.getFrame(controller.saveToHWToolButton),
					new StringBuffer().append(controller.uploadPromptText).append(value.toString())
					.append("?").toString(), "FreeSpace\u00AE Installer(TM)",
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE));
			}
			
			return proceed;
		 }
    }
    
    /**
     * Returns the nearest Window enclosing c, or null when c is not inside one.
     */
    private Component getFrame(Component c)
    {
		Component parent = c.getParent();
		
		// The search starts at c's parent, so c itself is never returned even if it is a Window; c
		// must not be null.
		while (!(parent instanceof Window))
		{
			if (parent == null)	// If No frame is found, return null;
				return null;
			parent = parent.getParent();
		}
		
		return parent;
    }

    /**
     * Setup command states for Priscilla
     */
    protected void setupCommands()
    {
		super.setupCommands();
		
		// Runs after the base setup, so this is the last setting applied to command 5 here.
		commandSet.getCommand(ApplicationFrameCommandSet.VERIFY_MODE_STATE_COMMAND).setEnabled(false);
    }
    
    /**
     * Find the mode buttons for this application
     * @param mode Product mode of interest
     * @return Button of given mode
     */
    protected AbstractButton getModeButton(int mode)
    {
        // Modes 3, 4 and 5 map to the setup, verify and service buttons; any other mode gives
        // null.
        switch (mode)
        {
            case ApplicationFrameModel.SETUP_MODE:                    
                return setupModeToggle;
            case ApplicationFrameModel.VERIFY_MODE:                    
                return verifyModeToggle;
            case ApplicationFrameModel.SERVICE_MODE:
                return serviceModeToggle;
            default:
                return null;
        }
    }
    
	/**
	 * Find the submode buttons for this application
	 * @param subMode Product submode of interest
	 * @return Button of given submode
	 */
	protected AbstractButton getSubModeButton(int subMode)
	{
		switch (subMode)
		{
			case ApplicationFrameModel.HARDWARE_SUB_MODE:
				return hardwareSubModeToggle;
			case ApplicationFrameModel.SCHEDULE_SUB_MODE:
				return scheduleSubModeToggle;
			default:
				return null;
		}
	}

	/**
	 * Callback to change business name
	 */
	protected void businessNameCallback()
	{
	}
	
	// Setup Model Listener
	public PropertyChangeListener getSetupModelListener()
	{
		// Created once and then reused, so the constructor and every later caller get the same
		// listener instance.
		if (setupModelListener == null)
			setupModelListener = new SetupModelEventHandler();
		return setupModelListener;
	}
	
//-------------------------------------------------------------------------
// SetupModelEventHandler class
// Enables or disables the hardware tool commands when the selected
// hardware connection changes.
//-------------------------------------------------------------------------
	class SetupModelEventHandler implements PropertyChangeListener
	{
		public void propertyChange(PropertyChangeEvent e)
		{
			String propertyName = e.getPropertyName();
			
			// Only "selectedHardwareConnection" changes act here; other properties are ignored.
			// With a connection, commands 17 and 19 are enabled and 16 disabled; with null it is
			// the reverse, so the two groups are never enabled together.
			if (propertyName.equals("selectedHardwareConnection"))
			{
				// The cast throws ClassCastException if the new value is neither null nor a
				// HardwareConnection.
				HardwareConnection newConnection = (HardwareConnection) e.getNewValue();
				
				((PriscillaFrameCommandSet) commandSet).getCommand(PriscillaFrameCommandSet.SAVE_TO_HW_COMMAND).setEnabled(
					newConnection != null);
				((PriscillaFrameCommandSet) commandSet).getCommand(PriscillaFrameCommandSet.UPLOAD_COMMAND).setEnabled(
					newConnection != null);
				((PriscillaFrameCommandSet) commandSet).getCommand(PriscillaFrameCommandSet.GET_FROM_HW_COMMAND).setEnabled(
					newConnection == null);
			}
		}
	}
}

package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.ObjectArrayArgument;
import com.tellalin.pro.priscilla.setup.AudioSource;

import java.awt.Component;

/**
 * Command used to change the selected state (enabled vs. disabled)
 * of Routing UI controls.
 */
public class RoutingUISelectStateCommand extends AbstractCommand 
{
    /**
     * Constructor.
     * 
     * @param model Contains the selected and unselected Routing UI controls
     * @param view  View (used as the parent in any dialog boxes that pop up)
     * @param select True if this command should select the specified controls.
     *               False if this command should unselect the specified controls.
     */
    public RoutingUISelectStateCommand(Object model, Component view, boolean select)
    {
        // Undoable, so each doit is paired with an undoit that gets the same argument and applies
        // the opposite state.
        super("SelectStateRoutingUICommandName", true);
        this.view = view;
        this.select = select;
        setModel(model);
        setUndoable(true);
        setMonitored(true);
        setDocumentSpecific(false);
    }
    
    /**
     * Sets the model associated with this command.
     * 
     * @param model Model associated with this command.
     */
    public void setModel(Object model)
    {
        this.model = model;
    }
        
    /**
     * Returns the model associated with this command.
     * 
     * @return The model associated with this command.
     */
    public Object getModel()
    {
        return model;
    }
    
    /**
     * The work is done here.
     * 
     * @param argument Contains the model and a list of audio sources that should
     *                 be enabled and/or disabled.
     */
    protected void doit(Object argument)
    {
        // Get the model and a list of selected audio sources
        // from the argument.
        ObjectArrayArgument arg = (ObjectArrayArgument)argument;
        // Each argument supplies the model, replacing the one the constructor stored. A null model
        // ends the call with no change and no dialog.
        setModel(arg.getModel());
        if (this.model == null) {
            // Nowhere to store the updated data, so do nothing.
            return;
        }
        if (arg.getValue() == null) {
            System.out.println("What should I do about null values?");
            return;
        }
        // From here on, the model must be a RoutingUIModel and the value an Object[]. Other types
        // throw ClassCastException.
        Object[] argArray = arg.getValue();
        
        // Update the selected state of the specified controls.
        RoutingUIModel model = (RoutingUIModel)this.model;
        model.setSelectedSources(argArray, select);
        
        // If we're doing multi-zone paging *AND* we just changed
        // the selected state of a page source, then show a dialog
        // box telling the user that the change will not take effect
        // until the page sources are saved to the Forum processor.
        showFlashRequiredDialogIfNecessary(argArray);
    }
    
    /** 
     * The work is *undone* here.
     * 
     * @param argument Contains the model and a list of Routing UI controls 
     *      -- those same controls that were specified when the <code>doit</code>
     *      method was called will be passed to the <code>undoit</code> method.
     *      <code>undoit</code> will then revert the selected state of those 
     *      controls.
     */
    protected void undoit(Object argument)
    {
        // Get the model and a list of selected audio sources
        // from the argument.
        ObjectArrayArgument arg = (ObjectArrayArgument)argument;
        setModel(arg.getModel());
        if (this.model == null) {
            // Nowhere to store the updated data, so do nothing.
            return;
        }
        if (arg.getValue() == null) {
            System.out.println("What should I do about null values?");
            return;
        }
        Object[] argArray = arg.getValue();    
        
        // Update the selected state of the specified controls.
        RoutingUIModel model = (RoutingUIModel)this.model;
        // Reverses doit by applying !select to the same sources. For example, a doit that selected
        // three sources unselects those three here.
        model.setSelectedSources(argArray, !select);
                
        // If we're doing multi-zone paging *AND* we just changed
        // the selected state of a page source, then show a dialog
        // box telling the user that the change will not take effect
        // until the page sources are saved to the Forum processor.
        showFlashRequiredDialogIfNecessary(argArray);
    }

    // If we're doing multi-zone paging *AND* we just changed 
    // the selected state of a page source, then show a popup
    // dialog that tells the user that the page source selections
    // will take effect only after they are saved to the Forum
    // processor.
    protected void showFlashRequiredDialogIfNecessary(Object[] argArray)
    {
        // Casts the current model, so this runs only after doit or undoit has stored a
        // RoutingUIModel. Undo shows the dialog too, because it changes the same page sources.
        boolean isMultiZonePaging = ((RoutingUIModel)model).getPagingType() == PageSetupUIModel.PagingType.MULTI_ZONE;
        if (!isMultiZonePaging) return;
        
        boolean isPageSourceInArg = false;
        // Only AudioSource entries are checked, so other controls never trigger the dialog. The
        // loop stops at the first page source, so the dialog appears at most once per call.
        for (int i=0 ; i<argArray.length ; i++) {
            if (argArray[i] instanceof AudioSource) {
                if (((AudioSource)argArray[i]).isPageSource()) {
                    isPageSourceInArg = true;
                    break;
                }
            }
        }
        if (!isPageSourceInArg) return;
                        
        ControlPanelUtilities.showFlashRequiredDialog(view);
    }

    private Object model;
    private Component view;   // for parent in dialog boxes
    private boolean select;   // indicates what to do w/ the specified controls
    
}

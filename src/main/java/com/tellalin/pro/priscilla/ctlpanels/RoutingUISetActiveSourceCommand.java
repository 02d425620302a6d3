package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.ObjectArrayArgument;

/**
 * Command used to change which source on the Routing UI has the focus.
 * Note that simply using the RoutingUISelectStateCommand to change
 * the selected state of a Routing UI control will cause that control
 * to have the focus. However, sometimes the Routing UI software needs
 * to change the focus but does not want to change the selected state.
 * This command provides that capability.
 */
public class RoutingUISetActiveSourceCommand extends AbstractCommand 
{
    /**
     * Constructor.
     * 
     * @param model Contains the active Routing UI source
     */
    public RoutingUISetActiveSourceCommand(Object model)
    {
        // Not undoable, so the class supplies only doit.
        super("SelectStateRoutingUICommandName", true);
        setModel(model);
        setUndoable(false);  // this command cannot be undone
        setMonitored(true);
        setDocumentSpecific(true);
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
     * @param argument Contains the model and a list that contains the source 
     *                 that should be set as the Routing UI's active source.
     */
    protected void doit(Object argument)
    {
        // Get the model and a list that contains the source 
        // that will be set as the Routing UI's active source
        // from the argument.
        ObjectArrayArgument arg = (ObjectArrayArgument)argument;
        setModel(arg.getModel());
        // Unlike RoutingUISelectStateCommand, a null model or null value throws here instead of
        // returning quietly.
        if (this.model == null) {
            throw new NullPointerException("Null model");
        }
        if (arg.getValue() == null) {
            throw new NullPointerException("Null argument");
        }
        Object[] argArray = arg.getValue();
        
        RoutingUIModel model = (RoutingUIModel)this.model;
        // Only the first element is used and any extra elements are ignored. An empty array throws
        // ArrayIndexOutOfBoundsException. The source's selected state is left untouched.
        model.setActiveSource(argArray[0]);
    }
        
    private Object model;

}

/*
 * Holds the commands that act on a site browser's model: selecting the site, selecting one space,
 * adding and selecting a space, and removing a space and then selecting a neighbour. The three
 * shared commands are built once in the constructor and fetched by int id. A select-space command
 * is created for each space, because it captures that space. Every command reaches the model
 * through siteBrowser.getModel() at run time, so it acts on whichever model the browser holds
 * then.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.StateCommand;
import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.locale.ResourceManager;

import java.util.MissingResourceException;

public class SiteBrowserCommandSet
{
    /**
     * These ids are the only values getCommand() recognizes.
     */
    public static final int SELECT_SITE_COMMAND = 0;
    public static final int ADD_AND_SELECT_SPACE_COMMAND = 1;
    public static final int REMOVE_SPACE_AND_SELECT_COMMAND = 2;

    protected SiteBrowser siteBrowser;

    protected SelectSiteCommand selectSiteCommand;
    protected AddAndSelectSpaceCommand addAndSelectSpaceCommand;
    protected RemoveSpaceAndSelectCommand removeSpaceAndSelectCommand;

    public SiteBrowserCommandSet(SiteBrowser siteBrowser)
    {
        super();

        this.siteBrowser = siteBrowser;

        selectSiteCommand = new SelectSiteCommand(this);
        addAndSelectSpaceCommand = new AddAndSelectSpaceCommand(this);
        removeSpaceAndSelectCommand = new RemoveSpaceAndSelectCommand(this);
    }

    /**
     * An unrecognized id returns null. For example, getCommand(3) gives null, so callers must
     * check the result.
     */
    public Command getCommand(int commandId)
    {
        Command command = null;

        switch (commandId)
        {
            case SELECT_SITE_COMMAND:
            {
                command = selectSiteCommand;
                break;
            }

            case ADD_AND_SELECT_SPACE_COMMAND:
            {
                command = addAndSelectSpaceCommand;
                break;
            }

            case REMOVE_SPACE_AND_SELECT_COMMAND:
            {
                command = removeSpaceAndSelectCommand;
                break;
            }

            default:
            {
                break;
            }
        }

        return command;
    }

    public static class SelectSiteCommand extends StateCommand
    {
        private final SiteBrowserCommandSet commandSet;

        public SelectSiteCommand(SiteBrowserCommandSet commandSet)
        {
            super("Select Facility", true);

            this.commandSet = commandSet;

            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        /**
         * The state flag goes straight to the model, so running the command with false clears the
         * site selection.
         */
        protected void doit(boolean selected)
        {
            commandSet.siteBrowser.getModel().setSiteSelected(selected);
        }
    }

    /**
     * Returns a new command on each call, because each command is tied to the space it was given.
     */
    public SelectSpaceCommand createSelectSpaceCommand(Space space)
    {
        return new SelectSpaceCommand(this, space);
    }

    public static class SelectSpaceCommand extends StateCommand
    {
        private Space space;
        private final SiteBrowserCommandSet commandSet;

        public SelectSpaceCommand(SiteBrowserCommandSet commandSet, Space space)
        {
            super("Select Room", true);

            this.commandSet = commandSet;
            // The space must be non-null, because the constructor reads space.getName() to build
            // the presentation text.
            this.space = null;

            String selected;
            try
            {
                selected = ResourceManager.theInstance().getStringNoCatch("applicationFrame.commandSet.selected");
            }
            catch (MissingResourceException mre)
            {
                // If the resource key is missing, the English word is used. For example, a space
                // named "Lobby" is presented as "Lobby Selected".
                selected = "Selected";
            }

            String presentation = space.getName() + " " + selected;
            setPresentationText(presentation);

            this.space = space;

            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        protected void doit(boolean selected)
        {
            // The selected flag is ignored: running this command always selects its space.
            commandSet.siteBrowser.getModel().setSelectedSpace(space);
            System.out.println("siteBrowserModel=" + commandSet.siteBrowser.getModel().hashCode() + "   space=" + space.getName());
        }
    }

    public static class AddAndSelectSpaceCommand extends AbstractCommand
    {
        private ApplicationFrameModel appModel;
        private int mode;
        private final SiteBrowserCommandSet commandSet;

        public AddAndSelectSpaceCommand(SiteBrowserCommandSet commandSet)
        {
            super("applicationFrame.commandSet.addSpaceCommandName", true);

            this.commandSet = commandSet;
            // Null and -1 mean no mode switch happens until both setApplicationModel and
            // setModeForNewSpace have been called.
            appModel = null;
            mode = -1;

            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        /**
         * The steps run in a fixed order: add the space, switch the mode if one is configured,
         * then select the new space.
         */
        protected void doit(Object object)
        {
            Space space = (Space)object;

            commandSet.siteBrowser.getModel().addSpace(space);

            // A mode of 0 counts as set. Only negative values skip the switch.
            if ((appModel != null) && (mode >= 0))
            {
                appModel.setMode(mode);
            }

            commandSet.siteBrowser.getModel().setSelectedSpace(space);
        }

        protected void undoit(Object object)
        {
        }

        public void setApplicationModel(ApplicationFrameModel appModel)
        {
            this.appModel = appModel;
        }

        public void setModeForNewSpace(int mode)
        {
            this.mode = mode;
        }
    }

    public static class RemoveSpaceAndSelectCommand extends AbstractCommand
    {
        private final SiteBrowserCommandSet commandSet;

        public RemoveSpaceAndSelectCommand(SiteBrowserCommandSet commandSet)
        {
            super("applicationFrame.commandSet.removeSpaceCommandName", true);

            this.commandSet = commandSet;

            setUndoable(true);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        protected void doit(Object object)
        {
            Space space = (Space)object;
            // The index must be read before removeSpace(), while the space is still in the model.
            int index = commandSet.siteBrowser.getModel().getSpaceIndex(space);

            commandSet.siteBrowser.getModel().removeSpace(space);

            int count = commandSet.siteBrowser.getModel().getSpaceCount();
            if (count > 0)
            {
                // The model picks the space now at the old index, or the last one if the removed
                // space was at the end. For example, with 4 spaces, removing index 3 leaves count
                // 3, and min(3, 2) selects index 2. Removing index 1 selects the space now at
                // index 1.
                commandSet.siteBrowser.getModel().setSelectedSpace(commandSet.siteBrowser.getModel().getSpace(Math.min(index, count - 1)));
            }
            else
            {
                // With no spaces left, the selection falls back to the site itself.
                commandSet.siteBrowser.getModel().setSiteSelected(true);
            }
        }

        protected void undoit(Object object)
        {
            // Undo adds the removed space back and selects it.
            Space space = (Space)object;
            commandSet.siteBrowser.getModel().addSpace(space);
            commandSet.siteBrowser.getModel().setSelectedSpace(space);
        }
    }
}

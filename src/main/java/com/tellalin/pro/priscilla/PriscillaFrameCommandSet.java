/*
 * Extends the base frame command set with four Priscilla commands, keyed 16 to 19 above the base
 * keys, and returns the single instance of each built in the constructor. The save and upload
 * commands read the currently selected connection from the shared SetupHardwareFacade when they
 * run and apply a visitor to it: the facade's flasher visitor for saving, or the shared
 * UploadVisitor, loaded with a file's bytes, for uploading. Hardware detection and launching an
 * external help program complete the set.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.graceland.ApplicationFrameCommandSet;
import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.SetupHardwareFacade;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareFlasherVisitor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Specializes the ApplicationFrameCommandSet class to include
 * commands specific to Priscilla.
 */
public class PriscillaFrameCommandSet extends ApplicationFrameCommandSet
{

    /**
     * getCommand accepts keys in the range MIN..MAX inclusive, and the four keys 16 to 19 sit
     * directly above the base set's keys.
     */
    public static final int PRISCILLA_COMMAND_KEY_MIN = 0;
    public static final int GET_FROM_HW_COMMAND = 16;
    public static final int SAVE_TO_HW_COMMAND = 17;
    public static final int HELP_COMMAND = 18;
    public static final int UPLOAD_COMMAND = 19;
    public static final int PRISCILLA_COMMAND_KEY_MAX = 19;

    protected SaveToHWCommand saveToHWCommand;
    protected UploadCommand uploadCommand;
    protected GetFromHWCommand getFromHWCommand;
    protected HelpCommand helpCommand;

    protected SetupHardwareFacade setupHardwareFacade;

    public PriscillaFrameCommandSet(ApplicationFrameModel model, SetupHardwareFacade setupHardwareFacade, UploadVisitor uploadVisitor)
    {
        super(model);

        this.setupHardwareFacade = setupHardwareFacade;
        // Each command is built once, so every getCommand call for a key returns the same object.
        saveToHWCommand = new SaveToHWCommand(setupHardwareFacade);
        uploadCommand = new UploadCommand(setupHardwareFacade, uploadVisitor);
        getFromHWCommand = new GetFromHWCommand(setupHardwareFacade);
        helpCommand = new HelpCommand();
    }

    /**
     * Gets the command for the given key.
     *
     * @param key command identification number
     * @return the associated command for the key specified
     */
    public Command getCommand(int key)
    {
        // For example, key 20 or -1 throws, key 5 goes to the base set, and key 19 returns the
        // upload command.
        if (key < PRISCILLA_COMMAND_KEY_MIN || key > PRISCILLA_COMMAND_KEY_MAX)
        {
            throw new IndexOutOfBoundsException("Not a valid command key.");
        }
        // Keys 0..15 belong to the base command set
        if (key >= GRACELAND_COMMAND_KEY_MIN &&
                key <= GRACELAND_COMMAND_KEY_MAX)
        {
            return super.getCommand(key);
        }
        else
        {
            switch (key)
            {
                case GET_FROM_HW_COMMAND:
                {
                    return getFromHWCommand;
                }
                case SAVE_TO_HW_COMMAND:
                {
                    return saveToHWCommand;
                }
                case HELP_COMMAND:
                    return helpCommand;
                case UPLOAD_COMMAND:
                    return uploadCommand;
                default:
                {
                    break;
                }
            }
        }
        return null;
    }

    public static class SaveToHWCommand extends AbstractCommand
    {
        private SetupHardwareFacade setupHardwareFacade;

        /**
         * Command to write config string to board.
         *
         * @param setupHardwareFacade interface to hardware facade
         */
        public SaveToHWCommand(SetupHardwareFacade setupHardwareFacade)
        {
            // The command is neither undoable nor usable without an open document, since it writes
            // that document's settings.
            super("priscillaFrame.commandSet.saveToHWCommandName", false);
            this.setupHardwareFacade = setupHardwareFacade;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        protected void doit(Object argument)
        {
            // The connection is read when the command runs, not when it is built, so it follows
            // the user's current selection.
            HardwareConnection selectedConnection = setupHardwareFacade.getSelectedHardwareConnection();
            if (selectedConnection != null)
            {
                HardwareFlasherVisitor hardwareFlasherVisitor = setupHardwareFacade.getHardwareFlasherVisitor();
                selectedConnection.accept(hardwareFlasherVisitor);
            }
            else
            {
                // Display error
                System.out.println("Please select a hardware device to flash!");
            }
        }
    }

    public static class UploadCommand extends AbstractCommand
    {
        private SetupHardwareFacade setupHardwareFacade;
        private UploadVisitor uploadVisitor;

        /**
         * Command to upload a file.
         *
         * @param setupHardwareFacade interface to hardware facade
         * @param uploadVisitor visitor that uploads the file contents
         */
        public UploadCommand(SetupHardwareFacade setupHardwareFacade, UploadVisitor uploadVisitor)
        {
            // Marked document-specific, like the save command.
            super("priscillaFrame.commandSet.uploadCommandName", false);
            this.setupHardwareFacade = setupHardwareFacade;
            this.uploadVisitor = uploadVisitor;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        protected void doit(final Object argument)
        {
            // Reading the file and uploading run on a new thread, so doit returns right away and
            // completion is not reported to the caller.
            Thread t = new Thread(new Runnable()
            {
                public void run()
                {
                    HardwareConnection selectedConnection = setupHardwareFacade.getSelectedHardwareConnection();
                    if (selectedConnection != null)
                    {
                        try
                        {
                            // The argument must be a File; anything else fails with
                            // ClassCastException inside the worker thread.
                            RandomAccessFile f = new RandomAccessFile((File) argument, "r");
                            byte[] code;
                            try
                            {
                                // The whole file is read into memory; for example, a 1024-byte
                                // file yields a 1024-element array filled byte by byte.
                                int length = (int) f.length();
                                code = new byte[length];
                                for (int i = 0; i < length; i++)
                                    code[i] = f.readByte();
                            }
                            finally
                            {
                                f.close();
                            }
                            // The code is set on the visitor shared with SetupHardwareFacade just
                            // before accept, so the visitor carries the most recently uploaded
                            // file.
                            uploadVisitor.setCode(code);
                            selectedConnection.accept(uploadVisitor);
                        }
                        catch (IOException ex)
                        {
                            // Read or upload I/O failures are printed on the worker thread and
                            // never reach the caller.
                            ex.printStackTrace();
                        }
                    }
                    else
                    {
                        // With no selection nothing is read or uploaded.
                        System.out.println("No selected connection");
                    }
                }
            }
            );
            t.start();
        }
    }


    public static class GetFromHWCommand extends AbstractCommand
    {
        private SetupHardwareFacade setupHardwareFacade;

        /**
         * Command to detect the attached hardware.
         *
         * @param setupHardwareFacade interface to hardware facade
         */
        public GetFromHWCommand(SetupHardwareFacade setupHardwareFacade)
        {
            super("priscillaFrame.commandSet.getFromHWCommandName", true);
            this.setupHardwareFacade = setupHardwareFacade;
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(true);
        }

        protected void doit(Object argument)
        {
            System.out.println("Detecting hardware... [Already used ports will not be detected]");
            // Detection goes through the same facade call that Priscilla.initialize makes at
            // startup.
            setupHardwareFacade.detectHardware();
        }
    }

    /**
     * Command to open help window.
     */
    public static class HelpCommand extends AbstractCommand
    {
        public HelpCommand()
        {
            // Unlike the hardware commands, help does not depend on an open document.
            super("priscillaFrame.commandSet.helpCommandName", true);
            setUndoable(false);
            setMonitored(true);
            setDocumentSpecific(false);
        }

        protected void doit(Object argument)
        {
            // The command line is the help program and help file joined by one space; for example,
            // "viewer" and "help.html" give "viewer help.html".
            String cmd = ResourceManager.theInstance().getString("application-helpProgram") + " " +
                    ResourceManager.theInstance().getString("application-helpFile");
            System.out.println("Popping up help window: " + cmd);
            try
            {
                // Runtime.exec(String) splits the command at whitespace, so a space inside either
                // resource value also separates arguments; the launched process is not waited for.
                Runtime.getRuntime().exec(cmd);
            }
            catch (IOException ioe)
            {
                System.out.println("Cannot launch help window.");
            }
        }
    }
}

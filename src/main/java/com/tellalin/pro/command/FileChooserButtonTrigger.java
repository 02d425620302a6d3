package com.tellalin.pro.command;

import com.tellalin.pro.util.FileCheckUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This ActionButtonTrigger combines and JButton action with a FileChooser dialog.
 */
public class FileChooserButtonTrigger extends ActionButtonTrigger {


    /**
     * Trivial constructor using a <code>JFileChooser.CUSTOM_DIALOG</code> dialog type
     * and a <code>JFileChooser.FILES_AND_DIRECTORIES</code> selection mode.
     */
    public FileChooserButtonTrigger ( AbstractButton button )
    {
        // The CUSTOM_DIALOG type shows the chooser with its own approve text, because the approve
        // text passed on is null. Only files or directories that exist are then accepted.
        this ( button, JFileChooser.CUSTOM_DIALOG, JFileChooser.FILES_AND_DIRECTORIES, null, null, null );
    }


    /**
     * Just create a FileChooserButtonTrigger with the given parameters, as listed below.
     * It's the same as <code>FileChooserButtonTrigger(button, ModCode, DialogType,
     * SelectionMode, DialogTitle, ApproveButtonText, FileAlreadyExistsMessage)</code> passing in
     * -1 as modcode value, so any ActionEvent of the button shows the dialog.
     * @param DialogType   should be one of JFileChooser.OPEN_DIALOG,
     * JFileChooser.SAVE_DIALOG and JFileChooser.CUSTOM_DIALOG
     * @param SelectionMode defines the selection mode used in the
     * JFileChooser and should be one of JFileChooser.FILES_ONLY,
     * JFileChooser.DIRECTORIES_ONLY and JFileChooser.FILES_AND_DIRECTORIES.
     * @param DialogTitle   is the title given to the JFileChooser dialog, if null
     * default title will be used.
     * @param ApproveButtonText defines the text of the approve button, if null
     * the default approve button text is used.
     * @param FileAlreadyExistsMessage defines the text shown below the path of the file
     * when a user selects an already existing file and the dialog type is SAVE_DIALOG.
     */
    public FileChooserButtonTrigger ( AbstractButton button, int DialogType,
                                      int SelectionMode, String DialogTitle,
                                      String ApproveButtonText, String FileAlreadyExistsMessage )
    {
        // A modifier code of -1 turns off modifier filtering, so every ActionEvent of the button
        // opens the chooser.
        this ( button, -1, DialogType, SelectionMode, DialogTitle, ApproveButtonText, FileAlreadyExistsMessage );
    }



    /**
     * Just create a FileChooserButtonTrigger with the given parameters, as listed below.
     * This variant of the constructor expects a ModCode to filter
     * ActionEvents base on the value of the <code>java.awt.event.ActionEvent.getModifiers()</code>
     * value. 
     * @param ModCode will be compared to the value caught by <code>ActionEvent.getModifiers()</code>.
     * If it matches the buttons ActionEvent, the command is invoked if the user approves and does not
     * cancel the dialog. A value of -1 accepts any modifiers.
     * @param DialogType   should be one of JFileChooser.OPEN_DIALOG,
     * JFileChooser.SAVE_DIALOG and JFileChooser.CUSTOM_DIALOG
     * @param SelectionMode defines the selection mode used in the
     * JFileChooser and should be one of JFileChooser.FILES_ONLY,
     * JFileChooser.DIRECTORIES_ONLY and JFileChooser.FILES_AND_DIRECTORIES.
     * @param DialogTitle   is the title given to the JFileChooser dialog, if null
     * default title will be used.
     * @param ApproveButtonText defines the text of the approve button, if null
     * the default approve button text is used.
     * @param FileAlreadyExistsMessage defines the text shown below the path of the file
     * when a user selects an already existing file and the dialog type is SAVE_DIALOG.
     */
    public FileChooserButtonTrigger ( AbstractButton button, int ModCode, int DialogType,
                                      int SelectionMode, String DialogTitle,
                                      String ApproveButtonText, String FileAlreadyExistsMessage )
    {
        super ( button, ModCode );
        dialogType = DialogType;
        title = DialogTitle;
        overwriteText = FileAlreadyExistsMessage;
        approveButtonText = ApproveButtonText;
        chooser = new JFileChooser();
        chooser.setFileSelectionMode ( SelectionMode );

        // A null title or null approve text leaves the JFileChooser's own defaults in place.
        if ( DialogTitle != null )
            chooser.setDialogTitle ( DialogTitle );
        if ( ApproveButtonText != null )
        	chooser.setApproveButtonText(ApproveButtonText);
    }


    /**
     * Define a new error message for the case that the user
     * selects a file to open that can't be opened. The default
     * message is "Cannot open selected file".
     */
    public void setCannotOpenMessage ( String msg )
    {
        cannotOpenMessage = msg;
    }


    /**
     * Define a new error message for the case that the user
     * selects a file to save to that can't be saved to. The default
     * message is "Cannot save selected file".
     */
    public void setCannotSaveMessage ( String msg )
    {
        cannotSaveMessage = msg;
    }


    // description is File
    protected ArgumentFactory createDefaultArgumentFactory ()
    {
        // This factory is static and shared by every instance. It is created on first use, and the
        // argument it returns is the chosen File itself. The old value is ignored.
        if ( fileArgumentFactory == null )
        {
            fileArgumentFactory = new DefaultArgumentFactory ()
                                  {
                                      public Object createArgument ( Trigger trigger, Command command, Object newValue, Object oldValue )
                                      {
                                          return newValue;
                                      }
                                  };
        }
        return fileArgumentFactory;
    }


    public void addListener ()
    {
        getButton().addActionListener ( new ActionListener()
                                        {
                                            public void actionPerformed ( ActionEvent ae )
                                            {
                                            	// Modifiers must match exactly. With ModCode
                                            	// ActionEvent.SHIFT_MASK, a shift click fires, but a
                                            	// shift+ctrl click, with modifiers
                                            	// SHIFT_MASK|CTRL_MASK, does not.
                                            	if ( (getModifiers() == -1) || (getModifiers() == ae.getModifiers()) )
                                            		if ( popupDialog() )
                                                		invokeCommand();
                                        	}
                                        }
                                      );
    }


    /**
     * Determine a File instance that should be used as the default selected
     * file on a SAVE_DIALOG. So this method is only valid when the dialog
     * type is set to SAVE_DIALOG. By default this method return null. You
     * could overwrite it to determine and return a valid File instance when
     * you want to ensure that there is data known and obtainable for the
     * default file (like the property of a semantic object which probably
     * is responsible for the action that triggers this subclass). You'll
     * eventually want to use the <code>JFileChooser.setSelectedFile/Files()</code>
     * methods to configure a FileChooser for such a newly obtained default file.
     */
    protected File getDefaultSelectedFile ()
    {
        return (File) null;
    }


    /**
     * Pop up the JFileChooser dialog and determine the file to process. Store
     * the resulting file in <code>File value</code>.
     */
    protected boolean popupDialog ()
    {
        // Clear earlier results first, so that a cancelled or rejected dialog never leaves the
        // previous file in value.
        selectedFile = null;
        int ret = JFileChooser.CANCEL_OPTION;
        boolean proceed = false;
        
        value = null;

        // The dialogs are parented to the button's window. This is null when the button is not
        // inside a window.
        Component parentComp = SwingUtilities.windowForComponent ( getComponent() );

        switch ( dialogType )
        {
        case JFileChooser.OPEN_DIALOG:
        {
            ret = chooser.showOpenDialog ( parentComp );
            break;
        }
        case JFileChooser.SAVE_DIALOG:
        {
        	// A subclass can preselect a file, but only for save dialogs. A null return keeps
        	// whatever file the chooser last held.
        	File defaultSelectedFile = getDefaultSelectedFile();
        	if ( defaultSelectedFile != null )
        	{
        		chooser.setSelectedFile ( defaultSelectedFile );
        	}
            ret = chooser.showSaveDialog ( parentComp );
            break;
        }
        case JFileChooser.CUSTOM_DIALOG:
        {
            ret = chooser.showDialog ( parentComp, approveButtonText );
            break;
        }

        // Any other dialog type shows nothing. ret stays CANCEL_OPTION, so the method returns
        // false and the command is not invoked.
        default:
        {
            break;
        }
        }

        value = null;

        if ( ret == JFileChooser.APPROVE_OPTION )
        {
            selectedFile = chooser.getSelectedFile();

            switch ( dialogType )
            {
            case JFileChooser.OPEN_DIALOG:
            {
                proceed = checkFileForOpening ( selectedFile );
                if ( proceed == false )
                {
                    JOptionPane.showMessageDialog ( parentComp,
                                                    cannotOpenMessage, "Open file",
                                                    JOptionPane.WARNING_MESSAGE );

                    // After the warning the chooser opens again and its outcome becomes this
                    // call's result. The loop ends only when the user cancels or picks an
                    // acceptable file.
                    return popupDialog();
                }

                break;
            }

            case JFileChooser.SAVE_DIALOG:
            {
                proceed = checkFileForSaving ( selectedFile );
                if ( proceed == false )
                {
                    JOptionPane.showMessageDialog ( parentComp,
                                                    cannotSaveMessage, title,
                                                    JOptionPane.WARNING_MESSAGE );

                    // When saving is refused, the same retry happens as for opening. An overwrite
                    // the user declines also lands here and reopens the chooser.
                    return popupDialog();
                }
                break;
            }

            // CUSTOM_DIALOG and any other approved type only require that the file exists. A
            // missing file returns false, with no warning and no retry.
            default:
            {
                proceed = checkFileForExistence ( selectedFile );
                break;
            }
            }

            // value is set only when the check for the dialog type passed, so getValue returns
            // null after any cancel or rejection.
            if ( proceed == true )
                value = selectedFile;
        }

        return proceed;


    }


    protected Object getValue ()
    {
        return value;
    }


    /**
     * This method allows subclasses to do checks on the selected existing files
     * existence. By default this method checks, if there was a resource to
     * read from and returns true or false. When no file exists or a security
     * exception was cought, the result is false, else it's true.
     */
    protected boolean checkFileForExistence ( File file )
    {
        // A SecurityException counts as "does not exist", so an inaccessible path is treated like
        // a missing one.
        boolean exists = true;

        try
        {
            if ( file.exists() == false )
                exists = false;
        }
        catch ( SecurityException se )
        {
            exists = false;
        }

        return exists;

    }



    /**
     * This method allows subclasses to do checks on the selected file
     * when in OPEN_DIALOG mode and ONLY FILE is selected. By default this
     * method checks, if the File chosen and returned from the FileChooser
     * are readable. The result is then a boolean value.
     */
    protected boolean checkFileForOpening ( File file )
    {
        boolean proceed = true;
        try {
            // Directories are refused even when the selection mode allows them. Only an existing,
            // readable regular file passes.
            if (
                (file.exists() == false) ||
                (file.isDirectory() == true) ||
                (file.isFile() == false) ||
                (file.canRead() == false)
            ) {
                proceed = false;
            }
        } catch (SecurityException se) {
            proceed = false;
        }
        return proceed;
    }


    /**
     * Allows subclasses to extend the file that was determined after
     * leaving the FileChooser dialog, when in SAVE mode. The default
     * implementation just returns the <code>fileName</code> as it was
     * passed.
     */
    protected File getFileWithSuffix ( File fileName )
    {
        // Hook for subclasses that append an extension. Its result is what gets checked for
        // existence and shown in the overwrite question.
        return fileName;
    }


    /**
     * This method allows subclasses to do checks on the selected file
     * when in SAVE_DIALOG mode. By default this method checks, if the file
     * chosen and returned from the FileChooser exists. if existing it's asked
     * if the file content should be replaced. The result is then a boolean
     * value.
     */
    protected boolean checkFileForSaving ( File savedFile )
    {
        boolean proceed = true;
        boolean fileExists = false;
        File file = getFileWithSuffix ( savedFile );
        // The character check uses the name as the user chose it, before any suffix from
        // getFileWithSuffix is added.
        if ( FileCheckUtilities.containsIllegalCharacters(savedFile.getName() ))
        {
            Component parentComp = SwingUtilities.windowForComponent ( getComponent() );
            String text = "A file name cannot contain any of te following characters:\n" + 
                    new String(FileCheckUtilities.getFileNameIllegalCharacters() );
            JOptionPane.showMessageDialog( parentComp, text,
                    "Illegal File Name",
                    JOptionPane.ERROR_MESSAGE, null );
            
            return false;
        }

        try
        {
            // A file that does not exist passes without further checks. Writability is tested only
            // for existing targets.
            fileExists = file.exists();

            if ( fileExists == true )
            {
                if ( ( file.isDirectory() == true ) ||
                        ( file.canWrite() == false ) )
                {
                    proceed = false;
                }
            }
        }
        catch ( SecurityException se )
        {
            proceed = false;
        }

        // For an existing writable file, the user's answer in the overwrite question becomes the result.
        if ( ( fileExists == true ) && ( proceed == true ) )
        {
            Component parentComp = SwingUtilities.windowForComponent ( getComponent() );

            String text = file.getAbsolutePath() + "\n" + overwriteText;

            int value = JOptionPane.showOptionDialog ( parentComp, text, "Overwrite file",
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.WARNING_MESSAGE, null, null, null );
            // Closing the question dialog gives CLOSED_OPTION, which is handled like No.
            if ( value == JOptionPane.YES_OPTION )
                proceed = true;
            else
                proceed = false;
        }

        return proceed;

    }


    protected static ArgumentFactory fileArgumentFactory = null;

    protected File value;
    protected File selectedFile;
    protected JFileChooser chooser;

    private int dialogType;

    private String title;
    private String overwriteText;
    private String approveButtonText;
    /**
     * Defaults used until setCannotOpenMessage or setCannotSaveMessage replaces them.
     */
    private String cannotOpenMessage = new String ( "Cannot open selected file" );
    private String cannotSaveMessage = new String ( "Cannot save selected file" );


}

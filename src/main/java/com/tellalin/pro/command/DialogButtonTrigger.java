package com.tellalin.pro.command;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Used to associate a button with commands that use a dialog.
 */

public abstract class DialogButtonTrigger extends ActionButtonTrigger
    {
    public DialogButtonTrigger( AbstractButton button, String title, JPanel dialogPanel )
    {
	    // The button itself is the default dialog parent, so the dialog centers on the button.
	    this( button, title, dialogPanel, button );
    }
	public DialogButtonTrigger( AbstractButton button, String title, JPanel dialogPanel, Component dialogParent)
        {
        super( button );
                
        this.title = title;
        // The same panel is shown on every popup, so its fields keep their values between
        // openings.
        this.panel = dialogPanel;
        this.dialogParent = dialogParent;
        }
    

    /**
     * Add action listener to button.
     */
    public void addListener()
        {
        AbstractButton button = getButton();
        ActionListener actionListener = new ActionListener()
            {
            public void actionPerformed( ActionEvent event )
                {
                // The command runs only on OK. Cancel or closing the window (CLOSED_OPTION) skips
                // it.
                if ( popupDialog() )
                    invokeCommand();
                }
            };
        // Each call adds another listener, so calling this twice opens the dialog twice per click.
        button.addActionListener( actionListener );
        }
    

    protected boolean popupDialog()
        {
		// This 'parent' argument causes the dialog to be centered in that component.
		// Otherwise the location depends upon the platform look-and-feel.
        int option = JOptionPane.showOptionDialog 
            (
            dialogParent,
            panel,
            title, 
            JOptionPane.OK_CANCEL_OPTION, 
            JOptionPane.PLAIN_MESSAGE, 
            null, 
            null, 
            null 
            );

        return ( option == JOptionPane.OK_OPTION );
        }
    

    public JPanel getDialogPanel()
        {
        return panel;
        }
    
    
    protected String title;
    protected JPanel panel;
    /**
	 * Parent component for the dialog, by default the button.
	 */
	protected Component dialogParent;
    }

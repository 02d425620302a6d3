package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.setup.clock.ClockSetting;
import com.tellalin.pro.priscilla.setup.clock.ClockSettingModel;
import com.tellalin.pro.ui.UIUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Command set for schedule editor
 */


public class SetupScheduleCommandSet
{
   public static final int SETUP_CLOCK_COMMAND = 0;

   public static final int COMMAND_KEY_MIN = SETUP_CLOCK_COMMAND;
   public static final int COMMAND_KEY_MAX = SETUP_CLOCK_COMMAND + 1;


   public SetupScheduleCommandSet(ClockSetting clockSetting)
   {
      setupClockCommand = new SetupClockCommand(clockSetting);
   }


   public Command getCommand(int key)
   {
      Command command;

      if(key < COMMAND_KEY_MIN || key >= COMMAND_KEY_MAX)
         throw new IndexOutOfBoundsException("Not a valid command key.");

      switch(key)
      {
         case SETUP_CLOCK_COMMAND:
            command = setupClockCommand;
            break;
         default:
            command = null;
      }

      return command;
   }


   /**
    * Replaces the relay for all instances, since the field is static.
    */
   public void setActionRelay(SetupActionRelay actionRelay)
   {
      setupActionRelay = actionRelay;
   }


   public static class SetupClockCommand extends AbstractCommand
   {
      public SetupClockCommand(ClockSetting clockSetting)
      {
         super("setup.schedule.commandSet.setupClockCommandName", true);


         setUndoable(false);
         setMonitored(false);
         setDocumentSpecific(false);

         theResourceManager = ResourceManager.theInstance();
         
         this.clockSetting = clockSetting;

         // Runs once per command, so the named BML objects must already exist when the command is
         // built. Each instance adds its own listeners to the shared buttons.
         lookupObjects();
      }


      protected void doit(Object argument)
      {
         // A new dialog is built on every run. Adding mainDialogPanel to it moves the shared panel
         // out of any earlier dialog.
         if(popupDialog != null)
            popupDialog.dispose();
         popupDialog = createPopupDialog();
         UIUtilities.centerOnScreen(popupDialog);
         popupDialog.setTitle(theResourceManager.getStringNoCatch("setup.schedule.clockSetupDialogTitle"));

         // Detach the given clock settings from the model
         // so it can be displayed without the possibility
         // of actually changing the model.
         clockSettingModel = clockSetting.getModel();
         
         // make a copy of the clockSettingModel (by cloning it)
         clockSettingModelClone = (ClockSettingModel)clockSettingModel.clone();

         // From here on the front end edits only the clone. The original model changes only when
         // Set or Apply copies the clone into it.
         clockSetting.setModel(clockSettingModelClone);

         // default setting of the apply button is disabled
         applyButton.setEnabled(false);

         // The dialog is modal, so this call blocks until Cancel, Set or the window close hides
         // it. The model swap above therefore has to happen before this line.
         popupDialog.setVisible(true);
      }


      protected void lookupObjects()
      {
         BmlParser theBmlParser = BmlParser.theInstance();

         mainDialogPanel = (JPanel)theBmlParser.lookupObject("clockSettingDialog.mainPanel");

         mainFrame = (JFrame)theBmlParser.lookupObject("priscilla.frame");

         setButton = (JButton)theBmlParser.lookupObject("clockSettingDialog.setButton");
         cancelButton = (JButton)theBmlParser.lookupObject("clockSettingDialog.cancelButton");
         applyButton = (JButton)theBmlParser.lookupObject("clockSettingDialog.applyButton");

         cancelButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if(popupDialog == null || !popupDialog.isVisible())
                  return;
               popupDialog.setVisible(false);

               // Put the original clock setting on the front end
               clockSetting.setModel(clockSettingModel);
            }
         });

         setButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if(popupDialog == null || !popupDialog.isVisible())
                  return;
               popupDialog.setVisible(false);

               // Always make changes to the original model
               // just in case for some reason the apply button
               // was not clicked last and therefore the two models
               // are not up to date with each other.
               clockSettingModel.initFrom(clockSettingModelClone);

               // Set the front end to that original model
               clockSetting.setModel(clockSettingModel);

               // setupActionRelay is static and shared by every command set. setActionRelay must
               // be called before Set or Apply is clicked.
               setupActionRelay.setClock(clockSettingModel);
            }
         });

         applyButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               if(popupDialog == null || !popupDialog.isVisible())
                  return;
               // Copy the edited values into the original model
               clockSettingModel.initFrom(clockSettingModelClone);

               // Apply leaves the dialog open and the clone on the front end, so further edits
               // continue on the clone.
               setupActionRelay.setClock(clockSettingModel);
            }
         });
      }    // End of lookupObjects method


      protected JDialog createPopupDialog()
      {
         JDialog localPopupDialog = new JDialog(mainFrame);

         localPopupDialog.getContentPane().setLayout( new BorderLayout( 0, 0 ) );
         localPopupDialog.getContentPane().add( mainDialogPanel, BorderLayout.CENTER );

         localPopupDialog.setResizable(false);

         // Pack before doit centers the dialog, so centering uses the real packed size.
         localPopupDialog.pack();

         localPopupDialog.setModal( true );

         localPopupDialog.addWindowListener(new WindowAdapter()
         {
            // Closing the window acts like Cancel. JDialog hides on close by default, which lets
            // doit return.
            public void windowClosing(WindowEvent e)
            {
               // Put the original clock setting back
               // on the front
               clockSetting.setModel(clockSettingModel);
            }
         });

         return localPopupDialog;
      }


      // the clock setting we are currently editing
      ClockSetting clockSetting;

      // the model that defines the clock settings currently being edited
      ClockSettingModel clockSettingModel;

      // a copy of the clockSettingModel used in the actual editing
      private ClockSettingModel clockSettingModelClone;

      // a singleton instance of the ResourceManager class
      private ResourceManager theResourceManager;

      private JFrame mainFrame = null;
      private JDialog popupDialog = null;

      private JButton cancelButton = null;
      private JButton setButton = null;
      private JButton applyButton = null;

      private JPanel mainDialogPanel = null;
   }


   protected SetupClockCommand setupClockCommand;


   protected static SetupActionRelay setupActionRelay;
}

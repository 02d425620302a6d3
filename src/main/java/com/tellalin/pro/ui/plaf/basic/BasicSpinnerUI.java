/*
 * Builds a Spinner's contents: a previous and a next button placed by the spinner's button
 * placement, and the spinner's editor in the centre of a BorderLayout. installUI creates the
 * components before the listeners, because installListeners attaches to the buttons that
 * installComponents creates. An action listener turns a button press into model.setValue with the
 * model's previous or next value. A property listener keeps the buttons' enabled state, the editor
 * and the layout in step with later changes to the spinner. Button icons are loaded as resources
 * found relative to this class through the cached thisClass.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.FlatButton;
import com.tellalin.pro.ui.Spinner;
import com.tellalin.pro.ui.SpinnerModel;
import com.tellalin.pro.ui.plaf.SpinnerUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;

public class BasicSpinnerUI extends SpinnerUI
{
   /**
    * Component being decorated; every other method reads it, so it must be set by installUI first.
    */
   private Spinner spinner ;

   /**
    * Editor currently added to the spinner, kept so that the "Editor" property handler can remove
    * the old one before adding the new one.
    */
   private Component editor ;

   private JButton previousButton ;

   private JButton nextButton ;

   /**
    * Both listeners are kept in fields so that uninstallListeners can remove the same instances,
    * and so that a layout rebuild can reattach the action listener.
    */
   private PropertyChangeListener propertyChangeListener ;

   private ActionListener actionListener ;

   /******************************************************************
    * Create a new instance and return it
    *****************************************************************/
   public static ComponentUI createUI(JComponent c)
   {
      return new BasicSpinnerUI();
   }

   /******************************************************************
    * Install the ui delegate
    *****************************************************************/
   public void installUI(JComponent c)
   {
      spinner = (Spinner)c ;
      installComponents();
      installListeners();
   }

   /******************************************************************
    * Create and install all necessary components
    *****************************************************************/
   protected void installComponents()
   {
      spinner.setLayout(new BorderLayout());
      // HORIZONTAL_SPLIT puts the arrows on either side of the editor. HORIZONTAL_TOGETHER groups both
      // horizontal arrows on the east side. Any other value stacks down and up arrows in a panel
      // on the east side.
      int buttonPlacement = spinner.getButtonPlacement() ;

      // Any placement other than the two horizontal constants falls into this vertical branch.
      if ((buttonPlacement != Spinner.HORIZONTAL_SPLIT)
         && (buttonPlacement != Spinner.HORIZONTAL_TOGETHER))
      {
         Container parent = new JPanel() ;
         parent.setLayout(new BorderLayout());
         spinner.add(parent, BorderLayout.EAST);

         // In this layout the previous button gets the downward icon and sits below the next
         // button in the east panel.
         previousButton = new FlatButton(
            new ImageIcon(thisClass.getResource("south.gif"))) ;
         configureButton(previousButton);

         nextButton = new FlatButton(
            new ImageIcon(thisClass.getResource("north.gif"))) ;
         configureButton(nextButton) ;

         parent.add(previousButton, BorderLayout.SOUTH);
         parent.add(nextButton, BorderLayout.NORTH);

      }
      else
      {
         previousButton = new FlatButton(
            new ImageIcon(thisClass.getResource("west.gif"))) ;
         configureButton(previousButton) ;

         nextButton = new FlatButton(
            new ImageIcon(thisClass.getResource("east.gif"))) ;
         configureButton(nextButton) ;

         Container parent;
         // With the split placement the buttons go straight into the spinner's west and east
         // regions, so the editor added later in the centre lies between them.
         if (buttonPlacement == Spinner.HORIZONTAL_SPLIT)
         {
            parent = spinner;
         }
         else
         {
            // With the together placement a separate east panel holds both buttons, previous on
            // its left and next on its right.
            parent = new JPanel() ;
            parent.setLayout(new BorderLayout()) ;
            spinner.add(parent, BorderLayout.EAST );
         }

         parent.add(previousButton, BorderLayout.WEST );
         parent.add(nextButton, BorderLayout.EAST);

      }

      // The editor is added last in every branch, always into the spinner's centre region.
      addEditor();
   }

   /******************************************************************
    * Add the Spinner editor to the Spinner, in the default
    * way.
    *****************************************************************/
   private void addEditor()
   {
      editor = spinner.getEditor() ;
      spinner.add(editor, BorderLayout.CENTER);
   }

   /******************************************************************
    * Configure a button
    *****************************************************************/
   protected void configureButton(JButton button)
   {
      // The buttons copy the spinner's enabled state when they are created; later changes reach
      // them through PropertyChangeAdapter.
      button.setEnabled(spinner.isEnabled());
      // Hints that a mouse click on the button should not take keyboard focus.
      button.setRequestFocusEnabled(false);
   }

   /******************************************************************
    * Install all listeners for the ui delegate
    *****************************************************************/
   protected void installListeners()
   {
      propertyChangeListener = new PropertyChangeAdapter() ;
      spinner.addPropertyChangeListener(propertyChangeListener);

      actionListener = new ActionAdapter() ;
      previousButton.addActionListener(actionListener) ;
      nextButton.addActionListener(actionListener);
   }

   /******************************************************************
    * Uninstall the ui delegate
    *****************************************************************/
   public void uninstallUI(JComponent c)
   {
      // removeAll runs first; the button fields still hold the removed buttons, so their listeners
      // can still be detached afterwards.
      uninstallComponents();
      uninstallListeners();
   }

   /******************************************************************
    * Uninstall and remove all installed components
    *****************************************************************/
   protected void uninstallComponents()
   {
      spinner.removeAll() ;
   }

   /******************************************************************
    * Remove all installed listeners
    *****************************************************************/
   protected void uninstallListeners()
   {
      // Each null check lets this run even if installation stopped partway.
      if (propertyChangeListener != null)
      {
         spinner.removePropertyChangeListener(propertyChangeListener);
      }

      if (actionListener != null)
      {
         if (previousButton != null)
         {
            previousButton.removeActionListener(actionListener);
         }

         if (nextButton != null)
         {
            nextButton.removeActionListener(actionListener);
         }
      }
   }

   /******************************************************************
    * Return the preferred size
    *****************************************************************/
   public Dimension getPreferredSize(JComponent c)
   {
      // Returning null from a ComponentUI lets the spinner's layout manager compute the preferred
      // size instead.
      return null;
   }

   static Class cachedThisClass ;

   /**
    * cachedThisClass is declared first and so is still null when this initializer runs, which
    * means classForName is called once for this class and its result is stored in both fields.
    */
   private static final Class thisClass = (cachedThisClass == null ?
     (cachedThisClass=classForName("com.tellalin.pro.ui.plaf.basic.BasicSpinnerUI")) :
     cachedThisClass) ;

   /**
    * Turns the checked ClassNotFoundException into an Error, which can be thrown from a static
    * initializer.
    */
   static Class classForName(String className)
   {
      try
      {
         return Class.forName(className) ;
      }
      catch(ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /******************************************************************
    * Action listener class used to listen to the next/prev buttons
    *****************************************************************/
   class ActionAdapter implements ActionListener
   {
      /**
       * Reads the button fields on every event, so it still works after a "ButtonPlacement"
       * rebuild replaces the buttons.
       */
      public void actionPerformed(ActionEvent e)
      {
         SpinnerModel model = spinner.getModel() ;
         // Only the previous button steps backward; any other source, including the next button,
         // steps forward.
         if (e.getSource().equals(previousButton) )
         {
            model.setValue(model.getPreviousValue());
         }
         else
         {
            model.setValue(model.getNextValue());

         }
      }
   }

   /******************************************************************
    * Property change listener used to listen for Spinner
    * property changes
    *****************************************************************/
   class PropertyChangeAdapter implements PropertyChangeListener
   {
      public void propertyChange(PropertyChangeEvent e)
      {
         String propertyName = e.getPropertyName() ;
         // Property names are matched exactly and case-sensitively: "enabled", "Editor" and
         // "ButtonPlacement".
         if (propertyName.equals("enabled"))
         {
            boolean enabled = spinner .isEnabled() ;
            if (previousButton != null)
            {
               previousButton.setEnabled(enabled);
            }
            if (nextButton != null)
            {
               nextButton.setEnabled(enabled);
            }
         }
         else if (propertyName.equals("Editor"))
         {
            // Removes the editor remembered in the field, and addEditor then fetches and stores
            // the spinner's new editor.
            spinner.remove(editor);
            addEditor();

            // revalidate makes the layout place the newly added editor.
            spinner.revalidate();
         }
         else if (propertyName.equals("ButtonPlacement"))
         {
            // The rebuild removes every child, creates new buttons and adds the editor again.
            uninstallComponents() ;
            installComponents() ;
            // Only the action listener is reattached, because the property listener is still
            // registered on the spinner and adding it again would run it twice.
            previousButton.addActionListener(actionListener);
            nextButton.addActionListener(actionListener);
         }
      }
   }
}

/*
 * Turns value changes of a PSpinner into command invocations. The constructors store the adjusting
 * flag and then call addListeners, whose ChangeListener calls invokeCommand. Arguments for the
 * command come from the factory built by createDefaultArgumentFactory. With no property name, one
 * shared factory turns the old and new values into an IntArgument, and getValue supplies those
 * values as Float.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractTrigger;
import com.tellalin.pro.command.ArgumentFactory;
import com.tellalin.pro.command.Command;
import com.tellalin.pro.command.DefaultArgumentFactory;
import com.tellalin.pro.command.IntArgument;
import com.tellalin.pro.command.Trigger;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SpinnerTrigger extends AbstractTrigger 
{
   // DefaultArgumentFactory for ints
   protected static ArgumentFactory intArgumentFactory;
   protected boolean activateWhenValueIsAdjusting = false;

   public SpinnerTrigger(PSpinner spinner)
   {
      // A null property name makes createDefaultArgumentFactory pick the int argument factory.
      this(spinner, null, false);
   }
   
   public SpinnerTrigger(PSpinner spinner, String propertyName)
   {
      this(spinner, propertyName, false);
   }
   
   public SpinnerTrigger(PSpinner spinner, 
                         String propertyName, 
                         boolean activateWhenValueIsAdjusting)
   {
      super(spinner, propertyName);
      this.activateWhenValueIsAdjusting = activateWhenValueIsAdjusting;
      addListeners();
   }

   // Overridden from AbstractTrigger
   protected ArgumentFactory createDefaultArgumentFactory()
   {
      if (propertyName == null)
      {
         // The factory is static, so it is created once and then shared by every instance that has
         // no property name.
         if (intArgumentFactory == null)
         {
            intArgumentFactory = new DefaultArgumentFactory()
            {
               // intValue truncates toward zero, so a spinner value of 2.7 becomes 2 in the
               // IntArgument.
               public Object createArgument(Trigger source, 
                                            Command command, 
                                            Object newValue, 
                                            Object oldValue)
               {
                  // Both values are read as Numbers here.
                  return new IntArgument(((Number)oldValue).intValue(),
                                         ((Number)newValue).intValue());
               }
            };
         }
         return intArgumentFactory;
      }
      // When a property name is given, the base class's default factory is used.
      return super.createDefaultArgumentFactory();
   }

   protected void addListeners()
   {
      // Monitor value changes of the spinner
      getSpinner().addChangeListener(new ChangeListener()
         {
            public void stateChanged(ChangeEvent e)
            {
               // By default, events that arrive while the spinner is still adjusting are skipped,
               // so only the settled value fires the command.
               if (activateWhenValueIsAdjusting ||
                   !getSpinner().getValueIsAdjusting())
                  SpinnerTrigger.super.invokeCommand();
            }
         });
   }

   /*
    * Returns the spinner value as a Float, so that a DefaultArgumentFactory
    * produces arguments of one number class for every Spinner Trigger.
    */
   protected Object getValue() 
   {
      return (new Float(getSpinner().getValue())); 
   }

   public PSpinner getSpinner()
   {
      return (PSpinner) getComponent();
   }
    
}

/*
 * Trigger that invokes its command when a JSlider's value changes, by default only once the user
 * stops dragging. getValue boxes the slider position as an Integer. Without a property name, the
 * arguments are built as IntArgument pairs.
 */
package com.tellalin.pro.command;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SliderTrigger extends AbstractTrigger {

  /**
   * Shared by all slider triggers without a property name, and created on first use.
   */
  protected static ArgumentFactory intArgumentFactory;

  /**
   * When true, every intermediate change during a drag also invokes the command.
   */
  protected boolean activateWhenValueIsAdjusting = false;

  public SliderTrigger(JSlider slider) {
    this(slider, null, false);
  }

  public SliderTrigger(JSlider slider, String propertyName) {
    this(slider, propertyName, false);
  }

  public SliderTrigger(JSlider slider, String propertyName, boolean activateWhenValueIsAdjusting) {
    super(slider, propertyName);

    this.activateWhenValueIsAdjusting = activateWhenValueIsAdjusting;

    addListeners();
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    // With a property name, argument creation is left to the base trigger's default factory.
    if (propertyName == null) {
      if (intArgumentFactory == null) {
        intArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object newValue, Object oldValue) {
            return new IntArgument((Integer)oldValue, (Integer)newValue);
          }
        };
      }
      return intArgumentFactory;
    }
    else {
      return super.createDefaultArgumentFactory();
    }
  }

  protected void addListeners() {
    getSlider().addChangeListener(new ChangeListener() {

      public void stateChanged(ChangeEvent changeEvent) {
        // getValueIsAdjusting is true while dragging, so with the default flag only the change
        // made on release runs the command.
        if (activateWhenValueIsAdjusting || !getSlider().getValueIsAdjusting()) {
          invokeCommand();
        }
      }
    });
  }

  protected Object getValue() {
    return new Integer(getSlider().getValue());
  }

  public JSlider getSlider() {
    return (JSlider)getComponent();
  }
}

/*
 * Trigger that watches property changes on a StopperSlider and invokes its command when the
 * watched source property changes or an adjustment ends. The source property can be "value",
 * "actualMinimum" or "actualMaximum". getValue reads whichever of these the source names, and
 * defaults to the slider value. The argument factory wraps the values in a PropertyArgument
 * labeled with the source name, or with the target property name when one is given.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.stopperslider.StopperSlider;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class StopperSliderTrigger extends AbstractTrigger {

  /**
   * Names the slider property that is read and watched; null means the plain slider value.
   */
  protected String sourcePropertyName;

  protected boolean activateWhenValueIsAdjusting = false;

  public StopperSliderTrigger(StopperSlider stopperSlider) {
    this(stopperSlider, null, null, false);
  }

  public StopperSliderTrigger(StopperSlider stopperSlider, String sourcePropertyName,
                              String targetPropertyName) {
    this(stopperSlider, sourcePropertyName, targetPropertyName, false);
  }

  public StopperSliderTrigger(StopperSlider stopperSlider, String sourcePropertyName,
                              String targetPropertyName, boolean activateWhenValueIsAdjusting) {
    super(stopperSlider, targetPropertyName);

    this.activateWhenValueIsAdjusting = activateWhenValueIsAdjusting;

    if (sourcePropertyName != null) {
      this.sourcePropertyName = sourcePropertyName;
    }

    addListeners();
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    // Either branch builds the factory only when none has been set yet; after that the existing
    // factory is returned as it is.
    if (propertyName == null) {
      if (propertyArgumentFactory == null) {
        propertyArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object newValue,
                                       Object oldValue) {
            // The argument is labeled with the source property name, which may be null.
            return new PropertyArgument(sourcePropertyName, oldValue, newValue);
          }
        };
      }
    }
    else {
      if (propertyArgumentFactory == null) {
        propertyArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object newValue,
                                       Object oldValue) {
            // The label is the target property name, read from the trigger passed in.
            return new PropertyArgument(((com.tellalin.pro.command.AbstractTrigger)trigger).propertyName, oldValue, newValue);
          }
        };
      }
    }

    return propertyArgumentFactory;
  }

  protected void addListeners() {
    getSlider().addPropertyChangeListener(new PropertyChangeHandler());
  }

  protected Object getValue() {

    Object value = new Integer(getSlider().getValue());
    // Example: with source "actualMaximum" the value is getActualMaximum(); any other name,
    // including "value", keeps getValue().
    if (sourcePropertyName != null) {
      if (sourcePropertyName.equals("actualMinimum")) value = new Integer(getSlider().getActualMinimum());
      if (sourcePropertyName.equals("actualMaximum")) value = new Integer(getSlider().getActualMaximum());
    }

    return value;
  }

  public StopperSlider getSlider() {
    return (StopperSlider)getComponent();
  }

  class PropertyChangeHandler implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {

      // With the default flag, every event that arrives while the slider is adjusting is ignored.
      if (activateWhenValueIsAdjusting || !getSlider().getValueIsAdjusting()) {
        String propertyName = propertyChangeEvent.getPropertyName();

        // the end of an adjustment fires for the slider's own properties
        if ((propertyName == "isAdjusting") && (!activateWhenValueIsAdjusting)) {
          // When in-drag changes are ignored, the isAdjusting event delivers the final result; it
          // runs the command for a null source or for any of the three supported source names.
          if ((sourcePropertyName == null)
              || (sourcePropertyName.equals("actualMinimum"))
              || (sourcePropertyName.equals("actualMaximum"))
              || (sourcePropertyName.equals("value"))) {
            invokeCommand();
          }
        }
        // handle the response here
        else {
          // Without a source name, only "value" events count. With a source name, the event must
          // name that same property and be one of the three supported names, so a source of
          // "minimum" never fires here.
          if (sourcePropertyName == null) {
            if (propertyName.equals("value")) invokeCommand();
          }
          else if (sourcePropertyName.equals(propertyName)
              && ((propertyName.equals("actualMinimum"))
                  || (propertyName.equals("actualMaximum")) || (propertyName.equals("value")))) {
            invokeCommand();
          }
        }
      }
    }
  }
}

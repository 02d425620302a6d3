package com.tellalin.pro.priscilla.setup.clock;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.locale.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ClockSettingController {

  /**
  * Daylight Savings Time caption label.
  */
  private JLabel dstCaptionLabel;

  /**
  * Daylight Savings Time mode label.
  */
  private JLabel dstModeLabel;
 
  /**
  * Device label.
  */
  private JLabel deviceLabel;

  /**
  * Day of week label.
  */
  private JLabel dateDayOfWeekLabel;

  /**
  * Possible time zone values.
  */
  private JComboBox timeZoneComboBox;

  /**
  * Month of the year.
  */
  private JComboBox dateMonthComboBox;

  // Spinners for the date, time:
  private JSpinner dateDaySpinner;
  private JSpinner dateYearSpinner;
  private JSpinner timeHourSpinner;
  private JSpinner timeMinuteSpinner;
  private JSpinner timeSecondSpinner;

  // Spinner models:
  private SpinnerNumberModel dateDaySpinnerModel;
  private SpinnerNumberModel dateYearSpinnerModel;
  private SpinnerNumberModel timeHourSpinnerModel;
  private SpinnerNumberModel timeMinuteSpinnerModel;
  private SpinnerNumberModel timeSecondSpinnerModel;

  /**
  * Apply button.
  */
  private JButton applyButton;

  /**
  * Class that contain the actual clock values and their listeners.
  */
  private ClockSettingModel model;

  /**
  * Listener that updates the controls when the model's properties change.
  */
  private PropertyChangeListener clockSettingModelListener;

  /**
  * Agent of the running clock thread, or null when no clock thread runs.
  */
  private volatile ClockAgent clockAgent;

  /**
  * Action listener for the month value.
  */
  private ActionListener monthListener;

  /**
  * Change listener for the day value.
  */
  private ChangeListener dayListener;

  /**
  * Change listener for the year value.
  */
  private ChangeListener yearListener;

  /**
  * Change listener for the hour value.
  */
  private ChangeListener hourListener;

  /**
  * Change listener for the minute value.
  */
  private ChangeListener minuteListener;

  /**
  * Change listener for the second value.
  */
  private ChangeListener secondListener;

  /**
  * Constructor.
  * @param model The ClockSettingModel object from the MVC paradigm.
  */
  public ClockSettingController(ClockSettingModel model) {
    // Order matters: hookupObjects uses the controls that lookupObjects fetched, and setModel's
    // init reads them again. The clock thread starts before the model is set, so ClockAgent skips
    // null models.
    lookupObjects();
    hookupObjects();
    setModel(model);
  }

  /**
  * Sets a new model for this class.
  * @param model The new model object.
  */
  public void setModel(final ClockSettingModel model) { 
    // Release old model, if any.
    if (this.model != null) {
      // This works only because getClockSettingModelListener always returns the same instance that
      // was added.
      this.model.removePropertyChangeListener(getClockSettingModelListener());
    }

    // Store off model.
    this.model = model;

    // A null model only detaches the controller. The UI keeps its last values, and the clock
    // thread stops updating.
    if (model != null) {
      // Hook up model to listener.
      model.addPropertyChangeListener(getClockSettingModelListener());

      // Start the clock again if an earlier detach ended it.
      if (clockAgent == null) {
        clockAgent = new ClockAgent();
        Thread clockThread = new Thread(clockAgent);
        clockThread.setDaemon(true);
        clockThread.start();
      }

      // Sync up UI.
      init(model);
    }
    else {
      // Ends the clock thread on its next pass.
      clockAgent = null;
    }
  }

  /**
  * Initializes all values.
  * @param model The ClockSettingModel model from the MVC paradigm.
  */
  protected void init(ClockSettingModel model) {
    // setModel never passes null, so only a direct call can reach this throw.
    if (model == null) {
      /* may be thrown if the model is not instantiated */
      throw new NullPointerException("Null ClockSettingModel");
    }
    /* Refresh all the stuff. */
    model.update();

    /* Update the header text. */
    setDeviceText(model.getHeaderText());

    /* Set the Time zone combo box selection. */
    timeZoneComboBox.setSelectedItem(model.getTimeZoneString());

    /* Update the current DST enable state. */
    updateDstEnableState(model.useDaylightTime(), 
                         model.getDaylightSavingTimeEnabled());

  }

  /**
  * Retrieves all the objects from the BML file.
  */
  protected void lookupObjects() {
    // Every lookup below except deviceLabel must succeed. Later code uses those controls without
    // null checks.
    BmlParser theBmlParser;

    theBmlParser = BmlParser.theInstance();

    // Initialize handles of all the controls.
    deviceLabel =
      (JLabel)theBmlParser.lookupObject("clockSettingDialog.headerDevice");

    timeZoneComboBox =
      (JComboBox)theBmlParser.lookupObject("clockSettingDialog.timeZoneComboBox");

    dateMonthComboBox =
      (JComboBox)theBmlParser.lookupObject("clockSettingDialog.dateMonthComboBox");

    dateDaySpinner =
      (JSpinner)theBmlParser.lookupObject("clockSettingDialog.dateDaySpinner");

    dateYearSpinner =
      (JSpinner)theBmlParser.lookupObject("clockSettingDialog.dateYearSpinner");

    dateDayOfWeekLabel =
      (JLabel)theBmlParser.lookupObject("clockSettingDialog.dateDayOfWeekLabel");

    timeHourSpinner =
      (JSpinner)theBmlParser.lookupObject("clockSettingDialog.timeHourSpinner");

    timeMinuteSpinner =
      (JSpinner)theBmlParser.lookupObject("clockSettingDialog.timeMinuteSpinner");

    timeSecondSpinner =
      (JSpinner)theBmlParser.lookupObject("clockSettingDialog.timeSecondSpinner");

    dstCaptionLabel =
      (JLabel)theBmlParser.lookupObject("clockSettingDialog.dstCaptionLabel");

    dstModeLabel =
      (JLabel)theBmlParser.lookupObject("clockSettingDialog.dstModeLabel");

    applyButton =
      (JButton)theBmlParser.lookupObject("clockSettingDialog.applyButton");

  }

  /**
  * Creates the actions for all the listeners to access.
  */
  protected void hookupObjects() {
    // Initialization of all the spinner models.
    dateDaySpinnerModel = new SpinnerNumberModel(1, 1, 31, 1);
    dateDaySpinner.setModel(dateDaySpinnerModel);

    // The "####" pattern has no grouping, so 2002 shows as "2002", not "2,002".
    dateYearSpinnerModel = new SpinnerNumberModel(2002, 0, 10000, 1);
    dateYearSpinner.setModel(dateYearSpinnerModel);
    dateYearSpinner.setEditor(new JSpinner.NumberEditor(dateYearSpinner, "####"));
    
    timeHourSpinnerModel = new SpinnerNumberModel(0, 0, 23, 1);
    timeHourSpinner.setModel(timeHourSpinnerModel);
    // "00" pads to two digits, so 7 shows as "07".
    timeHourSpinner.setEditor(new JSpinner.NumberEditor(timeHourSpinner, "00"));
    
    timeMinuteSpinnerModel = new SpinnerNumberModel(0, 0, 59, 1);
    timeMinuteSpinner.setModel(timeMinuteSpinnerModel);
    timeMinuteSpinner.setEditor(new JSpinner.NumberEditor(timeMinuteSpinner, "00"));
    
    timeSecondSpinnerModel = new SpinnerNumberModel(0, 0, 59, 1);
    timeSecondSpinner.setModel(timeSecondSpinnerModel);
    timeSecondSpinner.setEditor(new JSpinner.NumberEditor(timeSecondSpinner, "00"));

    // Initialize all the months of the year.
    Object[] months = ClockSettingModel.getMonthStrings();
    
    // List order must match the model's month numbering, because "month" events and ticks select
    // by index, e.g. index 0 is the first string.
    for (int i=0; i < months.length; i++) {
      dateMonthComboBox.addItem((String)months[i]);
    }

    dateMonthComboBox.setEditable(false);

    // The listeners are kept in fields so removeDateTimeListeners can detach the same instances
    // that addDateTimeListeners attached.
    monthListener = new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String selectedMonth = (String) dateMonthComboBox.getSelectedItem();
        model.setMonthString(selectedMonth);
      }
    };

    dayListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int day = dateDaySpinnerModel.getNumber().intValue();
        model.setDay(day);
      }
    };

    yearListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int year = dateYearSpinnerModel.getNumber().intValue();
        model.setYear(year);
      }
    };

    hourListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int h = timeHourSpinnerModel.getNumber().intValue();
        model.setHour(h);
      }
    };

    minuteListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int m = timeMinuteSpinnerModel.getNumber().intValue();
        model.setMinute(m);
      }
    };

    secondListener = new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        int s = timeSecondSpinnerModel.getNumber().intValue();
        model.setSecond(s);
      }
    };

    // A heavyweight popup shows above heavyweight components that could hide a lightweight one.
    timeZoneComboBox.setLightWeightPopupEnabled(false);

    // Initialize all the time zones.
    Object[] timeZones = ClockSettingModel.getTimeZoneStrings();
    
    // The zone list is filled before its listener is attached, so the selection changes from
    // addItem do not reach the model.
    for (int i=0; i < timeZones.length; i++) {
      timeZoneComboBox.addItem((String)timeZones[i]);
    }

    timeZoneComboBox.setEditable(false);
    // This listener is not in the add/remove set, so it stays attached while ticks refresh the
    // controls.
    timeZoneComboBox.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         String selectedTimeZone = (String) timeZoneComboBox.getSelectedItem();
         model.setTimeZoneString(selectedTimeZone);
       }
    });

    // Date and time listeners are attached only after the month list is filled, for the same
    // reason.
    addDateTimeListeners();
    // Apply only disables itself here. Any model property event in ClockSettingModelEventHandler
    // enables it again.
    applyButton.addActionListener(new ActionListener() {
       public void actionPerformed(ActionEvent e) {
         /* Disables the ability to click Apply until something 
          * new has been set in the clock.
          */
         applyButton.setEnabled(false);              
       }
    });

    /* Create the new thread. */
    clockAgent = new ClockAgent();
    Thread clockThread = new Thread(clockAgent);
    clockThread.setDaemon(true);

    // A new daemon thread starts with each controller and loops until its model is detached.
    clockThread.start();
  }

  private class ClockAgent implements Runnable {
  
    public void run() {
      // The model field is read on every pass, so a new model from setModel is picked up within
      // about one second.
      while (clockAgent == this) {
        if (model != null) {
          model.update();
        }

        try {
          Thread.sleep(1000);
        }
        catch (InterruptedException ie) {
        }
      }
    }
  }

  /**
  * Setup the listeners for changing the time and the date.
  */
  protected void addDateTimeListeners() {
    dateMonthComboBox.addActionListener(monthListener);
    dateDaySpinner.addChangeListener(dayListener);
    dateYearSpinner.addChangeListener(yearListener);
    timeHourSpinner.addChangeListener(hourListener);
    timeMinuteSpinner.addChangeListener(minuteListener);
    timeSecondSpinner.addChangeListener(secondListener);
  }

  /**
  * Disables the listeners for changing the time and the date.
  */
  protected void removeDateTimeListeners() {
    dateMonthComboBox.removeActionListener(monthListener);
    dateDaySpinner.removeChangeListener(dayListener);
    dateYearSpinner.removeChangeListener(yearListener);
    timeHourSpinner.removeChangeListener(hourListener);
    timeMinuteSpinner.removeChangeListener(minuteListener);
    timeSecondSpinner.removeChangeListener(secondListener);
  }
  
  /**
  * Sets the device text.
  * @param text The text to be add to the deviceLabel object.
  */
  protected void setDeviceText(String text) {
    // Only the device label may be absent; the other controls are used without a check.
    if (deviceLabel != null) {
      deviceLabel.setText(text);
    }
  }

  /**
  * Updates the day of the week displayed to the user.
  */
  protected void updateDayOfWeekLabel() {
    dateDayOfWeekLabel.setText("(" +model.getDayOfWeekString() +")");
  }

  /**
  * Set up a property change handler to handle changes to the ClockSettingModel
  * object.
  * @return The clockSettingModelListener variable prepared.
  */
  private PropertyChangeListener getClockSettingModelListener() {
    // The listener is created lazily and then reused, so the add and remove calls in setModel
    // always match.
    if (clockSettingModelListener == null) {
      clockSettingModelListener = 
        new ClockSettingModelEventHandler();
    }
    return clockSettingModelListener;
  }

  /**
  * Updates the Daylight Savings Time labels according to the current time zone selected.
  * @param useDaylightTime true if this TimeZone observes Daylight Savings Time.
  * @param enabled true if this TimeZone is currently in Daylight Savings Time.
  */
  private void updateDstEnableState(boolean useDaylightTime, boolean enabled) {
    // The on/off state is shown only for zones that observe Daylight Savings Time. Otherwise both
    // labels are blanked and enabled is ignored.
    if (useDaylightTime) {
      dstCaptionLabel.setText(ResourceManager.theInstance().getStringNoCatch("clockSetting.dialog.dstCaption"));
      if (enabled) {
        dstModeLabel.setText(ResourceManager.theInstance().getStringNoCatch("clockSetting.dialog.on"));
      }
      else {
        dstModeLabel.setText(ResourceManager.theInstance().getStringNoCatch("clockSetting.dialog.off"));
      }
    }
    else {
      // Does not support Daylight Savings Time.
      dstCaptionLabel.setText(" ");
      dstModeLabel.setText(" ");
    }
  }
  
  /**
  * Handles all the events that may be triggered by the ClockSettingModel object from
  * the MVC paradigm.
  * @see java.beans.PropertyChangeEvent
  */
  private class ClockSettingModelEventHandler implements PropertyChangeListener {
  
    public void propertyChange(PropertyChangeEvent event) {
     // Name of the event that was triggered.
     String propertyName = event.getPropertyName();

     // The names must match the property names the model fires. Unknown names are ignored.
     if (propertyName.equals("timeZoneString")) {
       timeZoneComboBox.setSelectedItem(event.getNewValue());
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("month")) {
       // The new value is used as a list index and must be an Integer.
       dateMonthComboBox.setSelectedIndex( ((Integer)event.getNewValue()).intValue());

       // Resets the maximum number of days allowed.
       dateDaySpinnerModel.setMaximum(new Integer(model.getMaximumDay()));
       // The day-of-week text depends on month and year, so it is refreshed after those change.
       updateDayOfWeekLabel();
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("monthString")) {
       dateMonthComboBox.setSelectedItem(event.getNewValue());

       // Resets the maximum number of days allowed.
       dateDaySpinnerModel.setMaximum(new Integer(model.getMaximumDay()));
       updateDayOfWeekLabel();
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("day")) {
       // While listeners are attached, this fires dayListener, which writes the same day back to
       // the model.
       dateDaySpinnerModel.setValue((Integer)event.getNewValue());
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("year")) {
       dateYearSpinnerModel.setValue((Integer)event.getNewValue());

       // Resets the maximum number of days allowed.
       dateDaySpinnerModel.setMaximum(new Integer(model.getMaximumDay()));
       updateDayOfWeekLabel();
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("hour")) {
       timeHourSpinnerModel.setValue((Integer)event.getNewValue());
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("minute")) {
       timeMinuteSpinnerModel.setValue((Integer)event.getNewValue());
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("second")) {
       timeSecondSpinnerModel.setValue((Integer)event.getNewValue());
       updateDstEnableState(model.useDaylightTime(), model.getDaylightSavingTimeEnabled());
       applyButton.setEnabled(true);
     }
     else if (propertyName.equals("ticked")) {
       /**
       * It is necessary to disable the event listeners when the date and time
       * is ticking if not, the listeners interfer with the updating of 
       * the clock.
       */
       removeDateTimeListeners();

       // With the listeners removed, these writes do not call the model setters again, so a tick
       // leaves Apply as it was.
       dateMonthComboBox.setSelectedIndex(model.getMonth());
       // The maximum is set before the day so the spinner range fits the current month and year.
       dateDaySpinnerModel.setMaximum(new Integer(model.getMaximumDay()));
       dateDaySpinnerModel.setValue(new Integer(model.getDay()));
       dateYearSpinnerModel.setValue(new Integer(model.getYear()));
       timeHourSpinnerModel.setValue(new Integer(model.getHour()));
       timeMinuteSpinnerModel.setValue(new Integer(model.getMinute()));
       timeSecondSpinnerModel.setValue(new Integer(model.getSecond()));
       updateDayOfWeekLabel();
       // Listeners come back only after every control holds the ticked values.
       addDateTimeListeners();
     }
    }
 }
}

/*
 * Drives a Swing screen for editing a list of scheduled events held by a SetupScheduleModel:
 * on/off, mute, volume, source and auto volume. It also keeps a clock display current. The
 * constructor looks up prebuilt components by name, wires the list renderer and the listeners, and
 * fills five combo boxes with 96 quarter-hour times. setModel then registers the model listener
 * and fills the view from the model. Add buttons create events in the model, and the model
 * listener's callbacks put them in the list and select them; selection picks the matching detail
 * panel and copies the event's values into the controls, and each control's listener writes edits
 * straight back to the selected event and asks the list model to redraw that row. A daemon thread
 * refreshes the clock labels about once a second and passes the clock model to the action relay
 * every fifteen ticks.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.ActionButtonTrigger;
import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.priscilla.ctlpanels.OutputLevelMeterPanel;
import com.tellalin.pro.priscilla.setup.clock.ClockSettingFacade;
import com.tellalin.pro.priscilla.setup.clock.ClockSettingModel;
import com.tellalin.pro.ui.SectionedBorder;
import com.tellalin.pro.ui.stopperslider.DefaultStopperSliderModel;
import com.tellalin.pro.ui.stopperslider.StopperSlider;
import com.tellalin.pro.ui.stopperslider.StopperSliderConstraints;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.BoundedRangeModel;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SetupScheduleController {
    /**
     * Formats the quarter-hour combo items and parses them back in the radio-button handlers, so
     * the text being parsed is text this same format produced.
     */
    private static final DateFormat SHORT_TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * DATE_FORMAT and TIME_FORMAT are used only by the clock thread, which sets their time zone to
     * the clock model's zone before each format.
     */
    private static final DateFormat DATE_FORMAT = DateFormat.getDateInstance(DateFormat.LONG);
    private static final DateFormat TIME_FORMAT = DateFormat.getTimeInstance(DateFormat.FULL);
    private static final int SYNC_INTERVAL_SECS = 15; // minimum number of seconds between synchronizing clock panel with device

    private JLabel addEventTitleLabel;
    private JButton onOffButton;
    private JButton muteButton;
    private JButton volumeButton;
    private JButton sourceButton;
    private JButton autoVolumeButton;
    private JButton deleteEventButton;
    /**
     * Holds the title, recurrence and time panels and the five type panels; the show methods and
     * hideEventPanelContents toggle which of these are visible.
     */
    private JPanel eventPanel;
    private JLabel eventTitleLabel;
    private JPanel recurrencePanel;
    private JPanel onOffPanel;
    private JPanel timePanel;
    private JPanel mutePanel;
    /**
     * Toggle whose selected state mirrors the mute flag of the selected mute event, in both
     * directions.
     */
    private AbstractButton muteOnOffButton;
    private JPanel volumePanel;
    private JPanel sourcePanel;
    private JPanel autoVolumePanel;
    /**
     * Toggle whose selected state mirrors the auto volume flag of the selected auto volume event,
     * in both directions.
     */
    private AbstractButton autoVolumeOnOffButton;
    private JLabel eventZoneLabel;
    private JLabel zoneTitleLabel;

    /**
     * Created lazily by getModelListener. setModel removes this same instance from the old model
     * and adds it to the new one, so the removal matches the earlier registration.
     */
    private SetupScheduleModelListener modelListener;
    private SetupScheduleModel model;
    private OutputLevelMeterPanel volumeOutputLevelMeterPanel;
    private StopperSlider volumeSlider;
    private JScrollPane eventListScrollPane;
    private JList eventList;
    /**
     * Built once in hookupObjects; a single JLabel instance renders every row of the event list.
     */
    private EventCellRenderer eventCellRenderer;
    private EventListModel eventListModel;
    private ScheduledEventModel selectedScheduledEvent;
    private JRadioButton onAtRadioButton;
    private JRadioButton offAtRadioButton;
    private JRadioButton onAndOffAtRadioButton;
    private JComboBox timeComboBox;
    private JComboBox onAtComboBox;
    private JComboBox offAtComboBox;
    private JComboBox onAndOffOnAtComboBox;
    private JComboBox onAndOffOffAtComboBox;
    private JCheckBox mondayCheckBox;
    private JCheckBox tuesdayCheckBox;
    private JCheckBox wednesdayCheckBox;
    private JCheckBox thursdayCheckBox;
    private JCheckBox fridayCheckBox;
    private JCheckBox saturdayCheckBox;
    private JCheckBox sundayCheckBox;
    private JLabel dayClockLabel;
    private JLabel timeClockLabel;
    private JButton clockSetupButton;
    private JPanel sourceSelectPanel;
    /**
     * Rebuilt by initView with one button per model audio source. Position i is matched to the
     * source whose getSourceNum is i in updateEventPanel and audioSourceChanged.
     */
    private AbstractButton[] sourceRadioButtons;

    /**
     * Supplies the clock setup command and receives the action relay in setActionRelay.
     */
    private SetupScheduleCommandSet commandSet;
    private ClockSettingFacade clockSettingFacade;
    /**
     * Stays null until setActionRelay is called; while it is null, the clock thread skips its
     * hardware sync.
     */
    private SetupActionRelay setupActionRelay;

    /**
     * The order of steps matters. Components must be looked up before hookupObjects wires the
     * renderer, list model and clock thread, and before addListeners attaches handlers. The model
     * is stored here, but no listener is registered and the view is not filled; setModel does
     * both.
     */
    public SetupScheduleController(SetupScheduleModel model, ClockSettingFacade clockSettingFacade) {
        this.model = model;
        setupActionRelay = null;
        this.clockSettingFacade = clockSettingFacade;
        commandSet = new SetupScheduleCommandSet(clockSettingFacade.getClockSetting());

        lookupObjects();
        hookupObjects();
        addListeners();

        // All five time combos get the same 96 items, so one index from timeToComboBoxIndex
        // selects the same time in any of them.
        initTimeOfDayComboBox(this.timeComboBox);
        initTimeOfDayComboBox(this.onAtComboBox);
        initTimeOfDayComboBox(this.offAtComboBox);
        initTimeOfDayComboBox(this.onAndOffOnAtComboBox);
        initTimeOfDayComboBox(this.onAndOffOffAtComboBox);
    }

    /**
     * The relay goes both to the command set and to the field that the clock thread reads on each
     * sync cycle.
     */
    public void setActionRelay(SetupActionRelay setupActionRelay) {
        commandSet.setActionRelay(setupActionRelay);
        this.setupActionRelay = setupActionRelay;
    }

    public SetupScheduleModel getModel() {
        return model;
    }
    
    /**
     * Moves the shared model listener from the old model to the new one, then rebuilds the list
     * and the source buttons from the new model with initView.
     */
    protected void setModel(SetupScheduleModel model) {
        if (this.model != null) {
            this.model.removeSetupScheduleModelListener(getModelListener());
        }
        this.model = model;
        if (model != null) {
            model.addSetupScheduleModelListener(getModelListener());
        }
        initView();
    }

    /**
     * Ensure view shows data from the controller's model.
     */
    protected void initView() {
        // Clears the list and refills it in the order of the model's array, so list positions
        // match array positions.
        eventListModel.clear();

        final Object[] objects = model.getScheduledEvents();
        final int n = objects.length;
        for (int i = 0; i < n; i++) {
            Object object = objects[i];
            eventListModel.addElement(object);
        }
        // With events, the first one is selected, its values are loaded and delete is enabled.
        // With none, delete is disabled and the detail area falls back to the select-event title
        // with every sub panel hidden.
        if (n > 0) {
            eventList.setSelectedValue(objects[0], true);
            updateEventPanel();
            deleteEventButton.setEnabled(true);
        } else {
            deleteEventButton.setEnabled(false);
            hideEventPanelContents();
        }

        updateRemainingEventsLabel();

        // audio source radio buttons
        sourceSelectPanel.removeAll();
        sourceSelectPanel.setLayout(new GridBagLayout());
        final Object[] sources = model.getAudioSources();
        sourceRadioButtons = new JRadioButton[sources.length];
        final ButtonGroup sourceButtonGroup = new ButtonGroup();
        for (int sourceIndex = 0; sourceIndex < sources.length; sourceIndex++) {
            final JRadioButton button = new JRadioButton();
            sourceRadioButtons[sourceIndex] = button;
            button.setText(sources[sourceIndex].toString());
            sourceButtonGroup.add(button);
            sourceSelectPanel.add(button, new GridBagConstraints(0, sourceIndex, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    new Insets(0, 0, 0, 0), 0, 0));
        
            // The loop index is copied to a final local so the anonymous listener can capture it.
            // A click stores sources[buttonIndex] on whichever event is selected at that moment,
            // then redraws that row.
            final int buttonIndex = sourceIndex;
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent event) {
                    ScheduledEventModel scheduledEvent = (ScheduledEventModel)eventList.getSelectedValue();
                    if (scheduledEvent == null) {
                        return;
                    }
                    scheduledEvent.setAudioSource((AudioSource)sources[buttonIndex]);
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            });
        }
    }

    /**
     * Uses the singular resource template when exactly one event remains, and the general template
     * for every other count, zero included.
     */
    private void updateRemainingEventsLabel() {
        final int eventsRemaining = model.getRemainingEventsCount();

        String addEventTitleTextTemplate;
        MessageFormat addEventTitleMessageFormat;
        if (1 == eventsRemaining) {
            addEventTitleTextTemplate = ResourceManager.theInstance().getString("setup.schedule.addEventTitleTextTemplate.1EventRemaining");
            addEventTitleMessageFormat = new MessageFormat(addEventTitleTextTemplate);
        } else {
            addEventTitleTextTemplate = ResourceManager.theInstance().getString("setup.schedule.addEventTitleTextTemplate");
            addEventTitleMessageFormat = new MessageFormat(addEventTitleTextTemplate);
        }
        
        // The count is passed as a String, so MessageFormat inserts it as plain text with no
        // number formatting; with 3 remaining, argument 0 of the template receives "3".
        final String addEventTitle = addEventTitleMessageFormat.format(new Object[]{""+eventsRemaining}).toString();
        addEventTitleLabel.setText(addEventTitle);
    }

    /**
     * A zone index of -1 selects device mode, where only on/off events can be added. Any other
     * index selects zone mode, where on/off is disabled and the other four types are offered.
     */
    private void updateAddEventButtons() {
        final int zoneIndex = model.getZoneIndex();
        if (-1 == zoneIndex) {
            setDeviceMode();
        } else {
            setZoneMode();
        }
    }

    /**
     * Copies the selected event's fields into the controls. Which panel is visible is decided by
     * the list selection listener and the show methods, not here.
     */
    private void updateEventPanel() {
        final Object listItem = eventList.getSelectedValue();
        // Returns without touching any control when nothing is selected, because getSelectedValue
        // then yields null and fails the instanceof test.
        if (!(listItem instanceof ScheduledEventModel)) {
            return;
        }

        // setup recurrence (days numbered from Sunday = 0)
        final ScheduledEventModel scheduledEventModel = (ScheduledEventModel) listItem;
        // The event type picks which type-specific controls are loaded below; the weekday boxes
        // and the single time combo are loaded for every type.
        final ScheduledEventModel.Type eventType = scheduledEventModel.getType();
        // Each check box mirrors one weekday flag, addressed by the model's day constants rather
        // than by its position on screen.
        mondayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_MONDAY));
        tuesdayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_TUESDAY));
        wednesdayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_WEDNESDAY));
        thursdayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_THURSDAY));
        fridayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_FRIDAY));
        saturdayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_SATURDAY));
        sundayCheckBox.setSelected(scheduledEventModel.getDayEnabled(ScheduledEventModel.DAY_OF_WEEK_SUNDAY));

        // Set for every type, including on/off, whose time panel stays hidden. For example, 07:20
        // maps to index 29 (7*4 + 20/15 = 28 + 1), the 07:15 item.
        final int timeIndex = timeToComboBoxIndex(scheduledEventModel.getTime());
        timeComboBox.setSelectedIndex(timeIndex);
        
        if (ScheduledEventModel.Type.ON_OFF == eventType) {
            // setup on/off panel
            final ScheduledEventModel.OnOffType onOffType = scheduledEventModel.getOnOffType();
            // Both on/off modes' combos get the same indices, so right after selection both pairs
            // show the event's stored on and off times, whichever mode is active.
            final int onTimeIndex = timeToComboBoxIndex(scheduledEventModel.getOnTime());
            final int offTimeIndex = timeToComboBoxIndex(scheduledEventModel.getOffTime());
            onAtComboBox.setSelectedIndex(onTimeIndex);
            offAtComboBox.setSelectedIndex(offTimeIndex);
            onAndOffOnAtComboBox.setSelectedIndex(onTimeIndex);
            onAndOffOffAtComboBox.setSelectedIndex(offTimeIndex);
            // The radio button matching the stored type is selected, and only the combos belonging
            // to that mode are enabled.
            if (ScheduledEventModel.OnOffType.ON_ONLY == onOffType) {
                onAtRadioButton.setSelected(true);
                onAtComboBox.setEnabled(true);
                offAtComboBox.setEnabled(false);
                onAndOffOnAtComboBox.setEnabled(false);
                onAndOffOffAtComboBox.setEnabled(false);
            } else if (ScheduledEventModel.OnOffType.OFF_ONLY == onOffType) {
                offAtRadioButton.setSelected(true);
                onAtComboBox.setEnabled(false);
                offAtComboBox.setEnabled(true);
                onAndOffOnAtComboBox.setEnabled(false);
                onAndOffOffAtComboBox.setEnabled(false);
            } else if (ScheduledEventModel.OnOffType.ON_AND_OFF == onOffType) {
                onAndOffAtRadioButton.setSelected(true);
                onAtComboBox.setEnabled(false);
                offAtComboBox.setEnabled(false);
                onAndOffOnAtComboBox.setEnabled(true);
                onAndOffOffAtComboBox.setEnabled(true);
            }
        } else if (ScheduledEventModel.Type.MUTE == eventType) {
            final boolean mute = scheduledEventModel.getMute();
            // Sets the toggle without going through the mute handler's model write, since the
            // value already comes from the event.
            muteOnOffButton.setSelected(mute);
        } else if (ScheduledEventModel.Type.VOLUME == eventType) {
            // A new slider model is built on each call from the slider's own range and spacing,
            // the model's actual volume limits and the event's stored gain. It then replaces the
            // slider's current model.
            final int minGain = volumeSlider.getMinimum();
            final int maxGain = volumeSlider.getMaximum();
            final int space = volumeSlider.getSpace();
            final int gain = scheduledEventModel.getVolume();
            final int actualMinGain = model.getMinVolume();
            final int actualMaxGain = model.getMaxVolume();
            final StopperSliderConstraints constraints = new StopperSliderConstraints();
            constraints.removeConstraints(new int[]{0,1,100,101});
            final BoundedRangeModel sliderModel = new DefaultStopperSliderModel(constraints, gain,
                                                                                minGain, maxGain,
                                                                                actualMinGain, actualMaxGain,
                                                                                space);
            volumeSlider.setModel(sliderModel);
        } else if (ScheduledEventModel.Type.SOURCE == eventType) {
            // With no source buttons, the source controls are left unchanged.
            if (sourceRadioButtons.length > 0) {
                final Object[] sources = model.getAudioSources();
                // The event's source number is used directly as the button index; a number past
                // the last button selects nothing.
                final int sourceIndex = scheduledEventModel.getAudioSource().getSourceNum();
                if (sourceIndex < sourceRadioButtons.length) {
                    sourceRadioButtons[sourceIndex].setSelected(true);
                }
    
                // this loop assumes that sources[x] is getSourceNum == x
                for (int i = 0; i < sources.length && i < sourceRadioButtons.length; i++) {
                    // Sources configured for paging get disabled buttons, the same rule that
                    // audioSourceChanged applies when a source changes later.
                    final boolean isPageConfigured = ((AudioSource)sources[i]).isPageConfigured();
                    sourceRadioButtons[i].setEnabled(!isPageConfigured);
                }
            }
        } else if (ScheduledEventModel.Type.AUTO_VOLUME == eventType) {
            final boolean autoVolumeEnabled = scheduledEventModel.getAutoVolumeEnabled();
            // Mirrors the stored auto volume flag into the toggle.
            autoVolumeOnOffButton.setSelected(autoVolumeEnabled);
        }
    }

    private SetupScheduleModelListener getModelListener() {
        if (modelListener == null) {
            modelListener = new SetupScheduleModelEventHandler();
        }
        return modelListener;
    }

    private void lookupObjects() {
        // Fetches named components from the shared BmlParser. Each cast throws ClassCastException
        // if the named object has a different type.
        final BmlParser theBmlParser = BmlParser.theInstance();
        zoneTitleLabel = (JLabel)theBmlParser.lookupObject("schedule.zoneTitleLabel");
        eventZoneLabel = (JLabel)theBmlParser.lookupObject("schedule.eventPanel.zoneLabel");
        eventList = (JList)theBmlParser.lookupObject("schedule.eventList");
        eventListScrollPane = (JScrollPane)theBmlParser.lookupObject("schedule.eventListScrollPane");
        addEventTitleLabel = (JLabel)theBmlParser.lookupObject("schedule.addEventTitleLabel");
        onOffButton = (JButton)theBmlParser.lookupObject("schedule.onOffButton");
        muteButton = (JButton)theBmlParser.lookupObject("schedule.muteButton");
        volumeButton = (JButton)theBmlParser.lookupObject("schedule.volumeButton");
        sourceButton = (JButton)theBmlParser.lookupObject("schedule.sourceButton");
        autoVolumeButton = (JButton)theBmlParser.lookupObject("schedule.autoVolumeButton");
        deleteEventButton = (JButton)theBmlParser.lookupObject("schedule.deleteEventButton");
        eventPanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel");
        recurrencePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.recurrencePanel");
        timePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.timePanel");
        onOffPanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.onOffPanel");
        mutePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.mutePanel");
        muteOnOffButton = (AbstractButton)theBmlParser.lookupObject("schedule.eventPanel.muteOnOffButton");
        volumePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.volumePanel");
        sourcePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.sourcePanel");
        autoVolumePanel = (JPanel)theBmlParser.lookupObject("schedule.eventPanel.autoVolumePanel");
        autoVolumeOnOffButton = (AbstractButton)theBmlParser.lookupObject("schedule.eventPanel.autoVolumeOnOffButton");
        eventTitleLabel = (JLabel)theBmlParser.lookupObject("schedule.eventPanel.titleLabel");
        onAtRadioButton = (JRadioButton)theBmlParser.lookupObject("schedule.onOffEventPanel.onAtRadioButton");
        offAtRadioButton = (JRadioButton)theBmlParser.lookupObject("schedule.onOffEventPanel.offAtRadioButton");
        onAndOffAtRadioButton = (JRadioButton)theBmlParser.lookupObject("schedule.onOffEventPanel.onAndOffAtRadioButton");
        timeComboBox = (JComboBox)theBmlParser.lookupObject("schedule.eventPanel.timeComboBox");
        onAtComboBox = (JComboBox)theBmlParser.lookupObject("schedule.onOffEventPanel.onAtComboBox");
        offAtComboBox = (JComboBox)theBmlParser.lookupObject("schedule.onOffEventPanel.offAtComboBox");
        onAndOffOnAtComboBox = (JComboBox)theBmlParser.lookupObject("schedule.onOffEventPanel.onAndOffOnAtComboBox");
        onAndOffOffAtComboBox = (JComboBox)theBmlParser.lookupObject("schedule.onOffEventPanel.onAndOffOffAtComboBox");
        volumeOutputLevelMeterPanel = (OutputLevelMeterPanel)theBmlParser.lookupObject("schedule.volumeEventPanel.outputLevelMeter");
        volumeSlider = (StopperSlider)theBmlParser.lookupObject("schedule.volumeEventPanel.volumeStopperSlider");
        mondayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.mondayCheckBox");
        tuesdayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.tuesdayCheckBox");
        wednesdayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.wednesdayCheckBox");
        thursdayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.thursdayCheckBox");
        fridayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.fridayCheckBox");
        saturdayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.saturdayCheckBox");
        sundayCheckBox = (JCheckBox)theBmlParser.lookupObject("schedule.eventPanel.sundayCheckBox");
        dayClockLabel = (JLabel)theBmlParser.lookupObject("schedule.clock.dayLabel");
        timeClockLabel = (JLabel)theBmlParser.lookupObject("schedule.clock.timeLabel");
        clockSetupButton = (JButton)theBmlParser.lookupObject("schedule.clock.setupButton");
        sourceSelectPanel = (JPanel)theBmlParser.lookupObject("schedule.sourceEventPanel.sourceSelectPanel");
        // Every typed sub panel starts hidden and delete starts disabled, since no event is
        // selected yet.
        timePanel.setVisible(false);
        mutePanel.setVisible(false);
        volumePanel.setVisible(false);
        sourcePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        deleteEventButton.setEnabled(false);
    }

    private void hookupObjects() {
        // The renderer is created only once, while the list model is replaced on each call.
        if (eventCellRenderer == null) {
            eventCellRenderer = new EventCellRenderer(this);
            eventList.setCellRenderer(eventCellRenderer);
        }
        eventListModel = new EventListModel(this);
        eventList.setModel(eventListModel);
        // A fixed row height of 30 pixels lets JList skip asking the renderer for each row's
        // preferred size.
        eventList.setFixedCellHeight(30);

        volumeOutputLevelMeterPanel.setVisible(false);

        // All add and delete buttons start disabled. setZoneMode or setDeviceMode later enables
        // them, and a remainingEventsCount property change calls one of these.
        setEnabled(false);
        hideEventPanelContents();

        // Clicking the clock setup button runs the command set's clock setup command.
        final ActionButtonTrigger setupClockButtonTrigger = new ActionButtonTrigger(clockSetupButton);
        setupClockButtonTrigger.setCommand(commandSet.getCommand(SetupScheduleCommandSet.SETUP_CLOCK_COMMAND)); // go to clock setup

        // start a thread to keep the clock time up to date
        final Thread clockThread = new Thread(new ClockAgent());
        clockThread.setDaemon(true);
        clockThread.start();
    }

    /**
     * Runs on its own thread for the controller's lifetime, reading the clock through
     * clockSettingFacade and writing labels through the Swing event thread.
     */
    private class ClockAgent implements Runnable {
        public void run() {
            while (true) {
                ClockSettingModel clockModel = null;
                int i = 0;
                // Each pass refreshes the clock labels and sleeps about one second. After
                // SYNC_INTERVAL_SECS passes, about 15 s, it pushes the last clock model read to
                // the hardware. The outer loop ends only when the thread is interrupted.
                do {
                    // update the screen
                    clockModel = clockSettingFacade.getClockSettingSetupMediator().getClockSettingModel();
                    final Calendar cal = clockModel.getCalendar();
                    final Date time = cal.getTime();
                    final TimeZone timeZone = cal.getTimeZone();
                    // The shared formats take the clock's zone, so the labels show the day and
                    // time in the clock's zone rather than in the JVM default zone.
                    DATE_FORMAT.setTimeZone(timeZone);
                    TIME_FORMAT.setTimeZone(timeZone);
                    final String dayText = DATE_FORMAT.format(time);
                    final String timeText = TIME_FORMAT.format(time);
                    // Formatting happens on this background thread; only the label updates are
                    // queued to the Swing event thread, where Swing components are meant to be
                    // changed.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            dayClockLabel.setText(dayText);
                            timeClockLabel.setText(timeText);
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        // An interrupt during sleep ends the thread at once, without a final sync.
                        return;
                    } finally {
                        // The tick is counted in finally, so it runs even when an interrupt ends
                        // the thread.
                        i++;
                    }
                } while (i < SYNC_INTERVAL_SECS);

                // after the delay, synchronize the clock panel with the hardware
                if (setupActionRelay != null) {
                    // Pushes the clock model read on the last tick to the hardware through the
                    // relay. If no relay is set, the fifteen-tick cycle simply starts again.
                    setupActionRelay.synchronizeWithHardware(clockModel);
                }
            }
        }
    }

    /**
     * Set the text of the zone title label.
     */
    public void setZoneTitleText(String text) {
        // If the label was not found at lookup, the call is ignored.
        if (zoneTitleLabel != null) {
            zoneTitleLabel.setText(text);
        }
    }

    public void setEventZoneLabel(String text) {
        if (zoneTitleLabel != null) {
            eventZoneLabel.setText(text);
        }
    }

    public void setEventPanelVisible(boolean visible) {
        eventPanel.setVisible(visible);
    }

    /**
     * Show the select-event title and hide all event panels.
     */
    public void hideEventPanelContents() {
        // Every sub panel is hidden, recurrence and on/off included, leaving only the title. It
        // runs when no event is selected or the last one is removed.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.selectEventPanel.titleText"));
        timePanel.setVisible(false);
        mutePanel.setVisible(false);
        volumePanel.setVisible(false);
        sourcePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        recurrencePanel.setVisible(false);
        onOffPanel.setVisible(false);
    }

    private void showOnOffPanel() {
        // On/off events carry their own time combos, so the shared time panel is hidden and only
        // the recurrence and on/off panels are shown.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.onOffEventPanel.titleText"));
        timePanel.setVisible(false);
        mutePanel.setVisible(false);
        volumePanel.setVisible(false);
        sourcePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        recurrencePanel.setVisible(true);
        onOffPanel.setVisible(true);
        packAndShowEventWindow();
    }

    private void showMutePanel() {
        // Mute, volume, source and auto volume share this layout. The other type panels are
        // hidden, then the recurrence panel, the shared time panel and the type's own panel are
        // shown before revalidating.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.muteEventPanel.titleText"));
        onOffPanel.setVisible(false);
        volumePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        sourcePanel.setVisible(false);
        recurrencePanel.setVisible(true);
        timePanel.setVisible(true);
        mutePanel.setVisible(true);
        packAndShowEventWindow();
    }

    private void showVolumePanel() {
        // Same layout as the mute panel, with the volume slider panel as the type panel.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.volumeEventPanel.titleText"));
        onOffPanel.setVisible(false);
        mutePanel.setVisible(false);
        sourcePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        recurrencePanel.setVisible(true);
        timePanel.setVisible(true);
        volumePanel.setVisible(true);
        packAndShowEventWindow();
    }

    private void showSourcePanel() {
        // Same layout as the mute panel, with the source radio button panel as the type panel.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.sourceEventPanel.titleText"));
        onOffPanel.setVisible(false);
        mutePanel.setVisible(false);
        volumePanel.setVisible(false);
        autoVolumePanel.setVisible(false);
        recurrencePanel.setVisible(true);
        timePanel.setVisible(true);
        sourcePanel.setVisible(true);
        packAndShowEventWindow();
    }

    private void showAutoVolumePanel() {
        // Same layout as the mute panel, with the auto volume toggle panel as the type panel.
        setEventWindowTitle(ResourceManager.theInstance().getString("setup.schedule.autoVolumeEventPanel.titleText"));
        onOffPanel.setVisible(false);
        mutePanel.setVisible(false);
        volumePanel.setVisible(false);
        sourcePanel.setVisible(false);
        recurrencePanel.setVisible(true);
        timePanel.setVisible(true);
        autoVolumePanel.setVisible(true);
        packAndShowEventWindow();
    }

    /**
     * The on-and-off radio button follows enable. Its two combos are enabled only when that button
     * is also selected, so passing false leaves neither combo editable.
     */
    private void setOnPlusOffEventsEnabled(boolean enable) {
        final boolean onAndOffSelected = onAndOffAtRadioButton.isSelected();
        onAndOffAtRadioButton.setEnabled(enable);
        onAndOffOnAtComboBox.setEnabled(enable && onAndOffSelected);
        onAndOffOffAtComboBox.setEnabled(enable && onAndOffSelected);
    }

    private void addListeners() {
        // Selection drives the detail panel: the listener picks the panel for the event type, then
        // updateEventPanel loads the event's values into it.
        eventList.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // A negative index means no selection, as happens while the list is cleared or
                // emptied; the listener then returns without changing anything.
                int index = eventList.getSelectedIndex();
                if (index < 0) {
                    return;
                }
                ScheduledEventModel scheduledEvent = (ScheduledEventModel)eventListModel.getElementAt(index);
                ScheduledEventModel.Type type = scheduledEvent.getType();
                // For on/off events, the on-and-off choice is withheld when no events remain and
                // the event uses a single time. With 0 remaining, an ON_ONLY event disables it,
                // while an event that is already ON_AND_OFF keeps it enabled.
                if (type.equals(ScheduledEventModel.Type.ON_OFF)) {
                    boolean enableOnPlusOffEvents = true;
                    final int eventsRemaining = model.getRemainingEventsCount();
                    if (eventsRemaining <= 0) {
                        final ScheduledEventModel.OnOffType onOffType = scheduledEvent.getOnOffType();
                        if (ScheduledEventModel.OnOffType.ON_ONLY == onOffType || ScheduledEventModel.OnOffType.OFF_ONLY == onOffType) {
                            enableOnPlusOffEvents = false;
                        }
                    }
                    setOnPlusOffEventsEnabled(enableOnPlusOffEvents);
                    showOnOffPanel();
                } else if (type.equals(ScheduledEventModel.Type.MUTE)) {
                    showMutePanel();
                } else if (type.equals(ScheduledEventModel.Type.VOLUME)) {
                    showVolumePanel();
                } else if (type.equals(ScheduledEventModel.Type.SOURCE)) {
                    showSourcePanel();
                } else if (type.equals(ScheduledEventModel.Type.AUTO_VOLUME)) {
                    showAutoVolumePanel();
                }
                // Runs after the panel switch, so the values are loaded into the panel that was
                // just made visible.
                updateEventPanel();
            }
        });

        // Removes the event from the model only. The list entry and the next selection change in
        // scheduledEventRemoved once the model reports the removal.
        deleteEventButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    model.removeScheduledEvent(scheduledEvent);
                }
            }
        });

        // Each add button shows its panel, builds a new event of that type and hands it to the
        // model. The list entry appears and is selected only when the model reports it to
        // scheduledEventAdded.
        onOffButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showOnOffPanel();
                ScheduledEventModel scheduledEvent = new ScheduledEventModel();
                scheduledEvent.setType(ScheduledEventModel.Type.ON_OFF);

                // default new scheduled event as one with both on and off times
                // but if there is only an on time left to be allocated, assume this event
                // is to be an on but no off time.
                if (model.getRemainingEventsCount() > 1) {
                    scheduledEvent.setOnOffType(ScheduledEventModel.OnOffType.ON_AND_OFF);
                } else {
                    scheduledEvent.setOnOffType(ScheduledEventModel.OnOffType.ON_ONLY);
                }
                
                model.addScheduledEvent(scheduledEvent);
            }
        });

        muteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showMutePanel();
                ScheduledEventModel scheduledEvent = new ScheduledEventModel();
                scheduledEvent.setType(ScheduledEventModel.Type.MUTE);
                model.addScheduledEvent(scheduledEvent);
            }
        });

        volumeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showVolumePanel();
                ScheduledEventModel scheduledEvent = new ScheduledEventModel();
                scheduledEvent.setType(ScheduledEventModel.Type.VOLUME);
                // A new volume event starts at the model's current volume rather than at a fixed
                // level.
                final int currentGain = model.getVolume();
                scheduledEvent.setVolume(currentGain);
                model.addScheduledEvent(scheduledEvent);
            }
        });

        sourceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showSourcePanel();
                final ScheduledEventModel scheduledEvent = new ScheduledEventModel();
                scheduledEvent.setType(ScheduledEventModel.Type.SOURCE);
                // Source events default to the first source in the model's array, so this button
                // needs at least one source to exist.
                scheduledEvent.setAudioSource((AudioSource)model.getAudioSources()[0]);
                model.addScheduledEvent(scheduledEvent);
            }
        });

        autoVolumeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showAutoVolumePanel();
                ScheduledEventModel scheduledEvent = new ScheduledEventModel();
                scheduledEvent.setType(ScheduledEventModel.Type.AUTO_VOLUME);
                model.addScheduledEvent(scheduledEvent);
            }
        });

        // Each weekday box writes only its own day flag on the selected event and redraws that
        // row. Without a selection nothing happens.
        mondayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_MONDAY, mondayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        tuesdayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_TUESDAY, tuesdayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        wednesdayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_WEDNESDAY, wednesdayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        thursdayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_THURSDAY, thursdayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        fridayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_FRIDAY, fridayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        saturdayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_SATURDAY, saturdayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });

        sundayCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent != null) {
                    scheduledEvent.setDayEnabled(ScheduledEventModel.DAY_OF_WEEK_SUNDAY, sundayCheckBox.isSelected());
                    eventListModel.fireElementChanged(scheduledEvent);
                }
            }
        });
        
        // Switching to on-only also stores the time shown in the on-only combo, so the event's on
        // time matches what that combo displays after edits in the other mode.
        onAtRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }

                scheduledEvent.setOnOffType(ScheduledEventModel.OnOffType.ON_ONLY);

                // update on time
                final String selectedTime = (String)onAtComboBox.getSelectedItem();
                final DateFormat dateFormat = SHORT_TIME_FORMAT;
                final Date time;
                try {
                    // The items come from SHORT_TIME_FORMAT, so parsing recovers the item's hour
                    // and minute. A ParseException is rethrown as IllegalStateException, which
                    // carries the unparsed text.
                    time = dateFormat.parse(selectedTime);
                } catch (ParseException e) {
                    throw new IllegalStateException("Failed to parse time: "+selectedTime);
                }

                onAtComboBox.setEnabled(true);
                offAtComboBox.setEnabled(false);
                onAndOffOnAtComboBox.setEnabled(false);
                onAndOffOffAtComboBox.setEnabled(false);

                scheduledEvent.setOnTime(time);

                // The row is redrawn from the edited event, since the list holds the same event
                // object.
                eventListModel.fireElementChanged(scheduledEvent);
            }
        });

        offAtRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }

                // Mirrors the on-only handler: it stores the off-only type and the time shown in
                // the off-only combo as the off time.
                scheduledEvent.setOnOffType(ScheduledEventModel.OnOffType.OFF_ONLY);

                // update off time
                final String selectedTime = (String)offAtComboBox.getSelectedItem();
                final DateFormat dateFormat = SHORT_TIME_FORMAT;
                final Date time;
                try {
                    time = dateFormat.parse(selectedTime);
                } catch (ParseException e) {
                    throw new IllegalStateException("Failed to parse time: "+selectedTime);
                }

                onAtComboBox.setEnabled(false);
                offAtComboBox.setEnabled(true);
                onAndOffOnAtComboBox.setEnabled(false);
                onAndOffOffAtComboBox.setEnabled(false);

                scheduledEvent.setOffTime(time);

                eventListModel.fireElementChanged(scheduledEvent);
            }
        });

        onAndOffAtRadioButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }

                // Both times are read from the on-and-off pair. The same variable is reused, so
                // the on time must be stored before the off time is parsed into it.
                scheduledEvent.setOnOffType(ScheduledEventModel.OnOffType.ON_AND_OFF);
                
                // update on time
                final DateFormat dateFormat = SHORT_TIME_FORMAT;
                String selectedTime = (String)onAndOffOnAtComboBox.getSelectedItem();
                Date time;
                try {
                    time = dateFormat.parse(selectedTime);
                } catch (ParseException e) {
                    throw new IllegalStateException("Failed to parse time: "+selectedTime);
                }
                
                scheduledEvent.setOnTime(time);

                // update off time
                selectedTime = (String)onAndOffOffAtComboBox.getSelectedItem();
                try {
                    time = dateFormat.parse(selectedTime);
                } catch (ParseException e) {
                    throw new IllegalStateException("Failed to parse time: "+selectedTime);
                }

                onAtComboBox.setEnabled(false);
                offAtComboBox.setEnabled(false);
                onAndOffOnAtComboBox.setEnabled(true);
                onAndOffOffAtComboBox.setEnabled(true);

                scheduledEvent.setOffTime(time);

                eventListModel.fireElementChanged(scheduledEvent);
            }
        });

        // One handler serves all five time combos and routes by the identity of the event source.
        // Both on combos set the on time, both off combos set the off time, and the shared combo
        // sets the plain time.
        final ActionListener timeComboBoxHandler = new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }

                final JComboBox comboBox = (JComboBox)event.getSource();
                final String selectedTime = (String)comboBox.getSelectedItem();
                // A fresh short-time instance in the default locale, the same style that produced
                // the combo items.
                final DateFormat dateFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
                final Date time;
                try {
                    time = dateFormat.parse(selectedTime);
                } catch (ParseException e) {
                    throw new IllegalStateException("Failed to parse time: "+selectedTime);
                }

                if (comboBox == onAtComboBox || comboBox == onAndOffOnAtComboBox) {
                    scheduledEvent.setOnTime(time);
                } else if (comboBox == offAtComboBox || comboBox == onAndOffOffAtComboBox) {
                    scheduledEvent.setOffTime(time);
                } else if (comboBox == timeComboBox) {
                    scheduledEvent.setTime(time);
                } else {
                    throw new IllegalStateException("Action performed on unknown component");
                }

                // The row is redrawn only after the matching time field has been stored.
                eventListModel.fireElementChanged(scheduledEvent);
            }
        };
        timeComboBox.addActionListener(timeComboBoxHandler);
        onAtComboBox.addActionListener(timeComboBoxHandler);
        offAtComboBox.addActionListener(timeComboBoxHandler);
        onAndOffOnAtComboBox.addActionListener(timeComboBoxHandler);
        onAndOffOffAtComboBox.addActionListener(timeComboBoxHandler);

        autoVolumeOnOffButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }
                // The toggle's selected state is stored as the event's auto volume flag.
                final boolean enabled = autoVolumeOnOffButton.isSelected();
                scheduledEvent.setAutoVolumeEnabled(enabled);
                eventListModel.fireElementChanged(scheduledEvent);
            }
        });

        muteOnOffButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }
                // The toggle's selected state is stored as the event's mute flag.
                final boolean mute = muteOnOffButton.isSelected();
                scheduledEvent.setMute(mute);
                eventListModel.fireElementChanged(scheduledEvent);
            }
        });

        volumeSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent event) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) eventList.getSelectedValue();
                if (scheduledEvent == null) {
                    return;
                }
                // Each change event writes the slider's current value to the selected event as its
                // gain.
                final int gain = volumeSlider.getValue();
                scheduledEvent.setVolume(gain);
                eventListModel.fireElementChanged(scheduledEvent);
            }
        });
    }

    private void setEventWindowTitle(String eventTypeText) {
        // Sets the detail panel's title label to the localized event type text that the caller
        // passes in.
        eventTitleLabel.setText(eventTypeText);

        final StringBuffer titleTextBuffer = new StringBuffer()
            .append(ResourceManager.theInstance().getString("setup.schedule.add"))
            .append(" ")
            .append(eventTypeText)
            .append(" ")
            .append(ResourceManager.theInstance().getString("setup.schedule.event"));
        final String titleText = titleTextBuffer.toString();
    }

    /**
     * Revalidate runs first, so a newly shown sub panel is laid out before the event panel is made
     * visible.
     */
    private void packAndShowEventWindow() {
        packEventWindow();
        eventPanel.setVisible(true);
    }

    private void packEventWindow() {
        eventPanel.revalidate();
    }

    /**
     * A DefaultListModel that can announce that an element changed in place. Events are edited
     * directly, so without this the list would keep drawing the old text.
     */
    static class EventListModel extends DefaultListModel {
        private final SetupScheduleController controller;
        EventListModel(SetupScheduleController controller) {
            this.controller = controller;
        }
        void fireElementChanged(Object element) {
            // An element not in the list is ignored. Otherwise a one-row contentsChanged is fired;
            // for index 4, that covers rows 4 to 4.
            final int index = indexOf(element);
            if (index >= 0) {
                fireContentsChanged(this, index, index);
            }
        }
    }

    /**
     * A single JLabel reused for every row: the text comes from the value's toString, the icon
     * from the event type, and the colors from the list's selection or normal colors.
     */
    public static class EventCellRenderer extends JLabel implements ListCellRenderer {
        private final Icon onOffIcon;
        private final Icon muteIcon;
        private final Icon volumeIcon;
        private final Icon sourceIcon;
        private final Icon autoVolumeIcon;
        private SectionedBorder selectedBorder;
        private SectionedBorder unselectedBorder;
        private final SetupScheduleController controller;

        public EventCellRenderer(SetupScheduleController controller) {
            this.controller = controller;
            // Each icon is loaded through the system class loader from a classpath resource path.
            onOffIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/ProgrammableS.gif"));
            muteIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/mute.png"));
            volumeIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/VolumeControlS.png"));
            sourceIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/graceland/images/SourceSelectS.png"));
            autoVolumeIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/tellalin/pro/priscilla/images/autoVolume.png"));
            setOpaque(true);

            selectedBorder = new SectionedBorder(false, true, false, false);
            unselectedBorder = new SectionedBorder(false, true, false, false);
        }

        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            setText(value.toString());
            // Non-event values and unknown types get a null icon, which clears the icon left over
            // from the row drawn before.
            Icon icon = null;
            if (value instanceof ScheduledEventModel) {
                final ScheduledEventModel event = (ScheduledEventModel) value;
                final ScheduledEventModel.Type eventType = event.getType();
                if (eventType.equals(ScheduledEventModel.Type.ON_OFF)) {
                    icon = onOffIcon;
                } else if (eventType.equals(ScheduledEventModel.Type.MUTE)) {
                    icon = muteIcon;
                } else if (eventType.equals(ScheduledEventModel.Type.VOLUME)) {
                    icon = volumeIcon;
                } else if (eventType.equals(ScheduledEventModel.Type.SOURCE)) {
                    icon = sourceIcon;
                } else if (eventType.equals(ScheduledEventModel.Type.AUTO_VOLUME)) {
                    icon = autoVolumeIcon;
                }
            }
            setIcon(icon);

            // The border and colors are set in both branches, because the same label carries state
            // from the previous row.
            if (isSelected) {
                setBorder(selectedBorder);
                setForeground(list.getSelectionForeground());
                setBackground(list.getSelectionBackground());
            } else {
                setBorder(unselectedBorder);
                setForeground(list.getForeground());
                setBackground(list.getBackground());
            }
            // Enabled state and font follow the list, so a disabled list draws disabled rows.
            setEnabled(list.isEnabled());
            setFont(list.getFont());

            return this;
        }
    }

    public void setZoneMode() {
        // Zone mode: on/off cannot be added, and the other four add buttons are enabled only while
        // the remaining count is above 0. Delete is enabled regardless of the count.
        boolean eventAvailable = model.getRemainingEventsCount() > 0;
        onOffButton.setEnabled(false);
        muteButton.setEnabled(eventAvailable);
        volumeButton.setEnabled(eventAvailable);
        sourceButton.setEnabled(eventAvailable);
        autoVolumeButton.setEnabled(eventAvailable);
        deleteEventButton.setEnabled(true);
    }

    public void setDeviceMode() {
        // Device mode: only on/off can be added, and only while the remaining count is above 0.
        // Delete is enabled regardless of the count.
        boolean eventAvailable = model.getRemainingEventsCount() > 0;
        onOffButton.setEnabled(eventAvailable);
        muteButton.setEnabled(false);
        volumeButton.setEnabled(false);
        sourceButton.setEnabled(false);
        autoVolumeButton.setEnabled(false);
        deleteEventButton.setEnabled(true);
    }

    /**
     * Turns all six add and delete buttons on or off together, ignoring mode and remaining count.
     */
    public void setEnabled(boolean enabled) {
        onOffButton.setEnabled(enabled);
        muteButton.setEnabled(enabled);
        volumeButton.setEnabled(enabled);
        sourceButton.setEnabled(enabled);
        autoVolumeButton.setEnabled(enabled);
        deleteEventButton.setEnabled(enabled);
    }

    /**
     * Adds 96 items, from 00:00 to 23:45 in 15-minute steps. After the :45 item the minute becomes
     * 60, which rolls over to the next hour at 0, and the loop ends once the hour reaches 24. Only
     * the hour and minute are set; the other calendar fields keep the current date, which the
     * short format does not show.
     */
    private static void initTimeOfDayComboBox(JComboBox comboBox) {
        int i = 0;
        int hour = 0;
        int minute = 0;
        DateFormat dateFormat = SHORT_TIME_FORMAT;
        Calendar calendar = new GregorianCalendar();
        while (hour < 24) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            Date date = calendar.getTime();
            String dateStr = dateFormat.format(date);
            comboBox.addItem(dateStr);
            minute += 15;
            if (minute > 59) {
                hour++;
                minute = 0;
            }
        }
    }
    
    /**
     * Convert a time to the index of a combo box item represented by that time.
     * The mapping is as follows:
     * 00:00 -> 0
     * 00:15 -> 1
     * 00:30 -> 2
     * 00:45 -> 3
     * ...
     * Thus the index is four times the hour plus the quarter hour.
     */
    private int timeToComboBoxIndex(Calendar time) {
        // Minutes are truncated to the quarter hour: 13:47 gives 13*4 + 3 = 55, the 13:45 item.
        // Hours 0 to 23 and minutes 0 to 59 keep the result within 0 to 95.
        int hour = time.get(Calendar.HOUR_OF_DAY);
        int minute = time.get(Calendar.MINUTE);
        int quarterHour = minute / 15; // 0, 1, 2 or 3
        return hour * 4 + quarterHour;
    }

    /**
     * A model listener that updates the controller's form when the model changes.
     */
    private class SetupScheduleModelEventHandler extends SetupScheduleModelAdapter {
        /**
         * Volume limits are passed to the slider's actual bounds. A change in the remaining count
         * refreshes the add-event title and the add buttons' enabled state. Any other property
         * name is ignored.
         */
        public void propertyChange(PropertyChangeEvent event) {
            final String propertyName = event.getPropertyName();
            if (propertyName.equals("minVolume")) {
                final int minVolume = model.getMinVolume();
                volumeSlider.setActualMinimum(minVolume);
            } else if (propertyName.equals("maxVolume")) {
                final int maxVolume = model.getMaxVolume();
                volumeSlider.setActualMaximum(maxVolume);
            } else if (propertyName.equals("remainingEventsCount")) {
                updateRemainingEventsLabel();
                updateAddEventButtons();
            }

        }

        /**
         * Appends the event and selects it; selecting runs the list selection listener, which
         * shows the type's panel and loads the values.
         */
        public void scheduledEventAdded(SetupScheduleModelEvent event) {
            final ScheduledEventModel scheduledEvent = event.getScheduledEvent();
            eventListModel.addElement(scheduledEvent);
            eventList.setSelectedValue(scheduledEvent, true);
            deleteEventButton.setEnabled(true);
        }
        public void scheduledEventRemoved(SetupScheduleModelEvent event) {
            final ScheduledEventModel scheduledEvent = event.getScheduledEvent();
            // The index and size are read before removal so that a neighbour can be selected
            // afterwards.
            int index = eventListModel.indexOf(scheduledEvent);
            int n = eventListModel.getSize();
            eventListModel.removeElement(scheduledEvent);
            if (!eventListModel.isEmpty()) {
                // Removing the last of three (index 2) selects the new last item at index 1.
                // Removing any other item selects the item that moved into its slot.
                if (index == n - 1) {
                    index--;
                }
                eventList.setSelectedValue(eventListModel.elementAt(index), true);
            } else {
                deleteEventButton.setEnabled(false);
                hideEventPanelContents();
            }
        }

        public void scheduledEventsCleared(SetupScheduleModelEvent event) {
            // Only the list is cleared; the delete button and the panels keep their current state.
            eventListModel.clear();
        }

        public void audioSourceChanged(AudioSourceEvent event) {
            // The event's source is the changed AudioSource; its number picks the button, and
            // numbers past the last button are ignored.
            final AudioSource audioSource = (AudioSource)event.getSource();
            final int sourceNum = audioSource.getSourceNum();
            if (sourceNum < sourceRadioButtons.length) {
                // invert value of PageConfigured flag, since if page is configured the button should be disabled
                sourceRadioButtons[sourceNum].setEnabled(!audioSource.isPageConfigured());
            }
        }
    }
}

/*
 * Holds one scheduled event's settings: its kind of action, the weekdays it runs on, its times and
 * the action's parameters. It notifies registered listeners each time a setter runs. Each setter
 * stores the value and then calls firePropertyChange, which wraps the old and new values in a
 * PropertyChangeEvent and passes it to every listener added through
 * addScheduledEventModelListener; if no listener was ever added, nothing is sent. Day flags are
 * indexed 0 to 6 starting from Sunday, matching DAYS_SHORT. toString combines the type-specific
 * time and action text with a summary of the days. The Type, OnOffType and LoudnessComparator
 * nested classes are fixed sets of instances that are compared by identity.
 */
package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.event.EventListenerList;

public class ScheduledEventModel
{
    /**
     * Day indexes are the java.util.Calendar weekday constants shifted down by one, so Sunday
     * (Calendar value 1) is 0 and Saturday (7) is 6; MIN and MAX bound the indexes that
     * getDayEnabled and setDayEnabled accept.
     */
    public static final int DAY_OF_WEEK_MIN = Calendar.SUNDAY - 1;

    public static final int DAY_OF_WEEK_SUNDAY = Calendar.SUNDAY - 1;
    public static final int DAY_OF_WEEK_MONDAY = Calendar.MONDAY - 1;
    public static final int DAY_OF_WEEK_TUESDAY = Calendar.TUESDAY - 1;
    public static final int DAY_OF_WEEK_WEDNESDAY = Calendar.WEDNESDAY - 1;
    public static final int DAY_OF_WEEK_THURSDAY = Calendar.THURSDAY - 1;
    public static final int DAY_OF_WEEK_FRIDAY = Calendar.FRIDAY - 1;
    public static final int DAY_OF_WEEK_SATURDAY = Calendar.SATURDAY - 1;

    public static final int DAY_OF_WEEK_MAX = Calendar.SATURDAY - 1;

    /**
     * Hour and minute on a 24-hour clock, applied by the constructor to time, which toString uses
     * for every type except ON_OFF.
     */
    public static final int DEFAULT_TIME_HOUR = 12;
    public static final int DEFAULT_TIME_MINUTE = 0;

    /**
     * Initial on and off times, 08:00 and 23:00, which toString shows for ON_OFF events.
     */
    public static final int DEFAULT_ON_TIME_HOUR = 8;
    public static final int DEFAULT_ON_TIME_MINUTE = 0;

    public static final int DEFAULT_OFF_TIME_HOUR = 23;
    public static final int DEFAULT_OFF_TIME_MINUTE = 0;

    // day of week strings
    protected static final String[] JAVA_DAYS_SHORT =
    new DateFormatSymbols().getShortWeekdays();

    /**
     * getShortWeekdays returns an array indexed by the Calendar constants, with element 0 unused;
     * this copy drops that slot so DAYS_SHORT[i] is the locale's short name for day index i, e.g.
     * DAYS_SHORT[DAY_OF_WEEK_MONDAY] is Monday's.
     */
    protected static final String[] DAYS_SHORT =
    {
        JAVA_DAYS_SHORT[ Calendar.SUNDAY ],
        JAVA_DAYS_SHORT[ Calendar.MONDAY ],
        JAVA_DAYS_SHORT[ Calendar.TUESDAY ],
        JAVA_DAYS_SHORT[ Calendar.WEDNESDAY ],
        JAVA_DAYS_SHORT[ Calendar.THURSDAY ],
        JAVA_DAYS_SHORT[ Calendar.FRIDAY ],
        JAVA_DAYS_SHORT[ Calendar.SATURDAY ],
    };

    /**
     * Short time-of-day format for the default locale, used only by toString; it shows the time of
     * day, so the date held in the stored calendars never appears.
     */
    protected static DateFormat DATE_FORMAT = DateFormat.getTimeInstance(
        DateFormat.SHORT
    );

    /**
     * Property names passed to firePropertyChange, which listeners read back through
     * PropertyChangeEvent.getPropertyName.
     */
    public static final String TYPE_PROPERTY = "property";
    public static final String DAY_ENABLED_STATES_PROPERTY = "dayEnabledStates";
    public static final String TIME_PROPERTY = "time";
    public static final String ON_TIME_PROPERTY = "onTime";
    public static final String OFF_TIME_PROPERTY = "offTime";
    public static final String ON_OFF_TYPE_PROPERTY = "onOffType";
    public static final String MUTE_PROPERTY = "mute";
    public static final String VOLUME_PROPERTY = "volume";
    public static final String SOURCE_PROPERTY = "source";
    public static final String AUTO_VOLUME_ENABLED_PROPERTY =
        "autoVolumeEnabled";
    public static final String LOUDNESS_COMPARATOR_PROPERTY =
        "loudnessComparator";
    public static final String NOISE_DELTA_PROPERTY = "noiseDelta";
    public static final String ZONE_INDEX_PROPERTY = "zoneIndex";

    /**
     * Defaults to ON_OFF; toString branches on this value to choose which calendar and which
     * action text it prints.
     */
    protected Type type = Type.ON_OFF;

    /**
     * One flag per day index, 0 (Sunday) to 6 (Saturday); callers only ever receive copies of this
     * array, from getDayEnabledStates.
     */
    protected boolean[] dayEnabledStates = new boolean[7];
    /**
     * time serves every type except ON_OFF, and onTime and offTime serve ON_OFF; the getters
     * return these live objects, so changing them directly fires no event.
     */
    protected Calendar time;
    protected Calendar onTime;
    protected Calendar offTime;
    protected OnOffType onOffType;
    protected boolean mute;
    /**
     * setVolume enforces no range; the value starts at 0.
     */
    protected int volume;
    protected AudioSource source;
    protected boolean autoVolumeEnabled;
    protected LoudnessComparator loudnessComparator;
    protected int noiseDelta;
    protected int zoneIndex;

    // event relatedfields
    private EventListenerList listenerList;


    /**
     * Starts with every day enabled, the default times, ON_ONLY, mute and auto volume on, no
     * source and an EQUAL_TO comparison; volume, noiseDelta and zoneIndex stay 0. The listener
     * list is created by the first addScheduledEventModelListener call.
     */
    public ScheduledEventModel()
    {
        // initialize states wrt day of week
        for (int i = 0; i < 7; i++)
        {
            dayEnabledStates[i] = true;
        }

        // initialize default times
        time = new GregorianCalendar();
        // Only hour and minute are set, so each calendar keeps today's date and the seconds and
        // milliseconds of the moment of construction.
        time.set(Calendar.HOUR_OF_DAY, DEFAULT_TIME_HOUR);
        time.set(Calendar.MINUTE, DEFAULT_TIME_MINUTE);
        onTime = new GregorianCalendar();
        onTime.set(Calendar.HOUR_OF_DAY, DEFAULT_ON_TIME_HOUR);
        onTime.set(Calendar.MINUTE, DEFAULT_ON_TIME_MINUTE);
        offTime = new GregorianCalendar();
        offTime.set(Calendar.HOUR_OF_DAY, DEFAULT_OFF_TIME_HOUR);
        offTime.set(Calendar.MINUTE, DEFAULT_OFF_TIME_MINUTE);

        // initialize other properties
        onOffType = OnOffType.ON_ONLY;
        source = null;
        mute = true;
        autoVolumeEnabled = true;
        loudnessComparator = LoudnessComparator.EQUAL_TO;
        noiseDelta = 0;
    }

    public boolean getDayEnabled(int day)
    {
        // Indexes outside 0..6 throw IllegalArgumentException instead of reaching the array.
        if (day < DAY_OF_WEEK_MIN || day > DAY_OF_WEEK_MAX)
        {
            throw new IllegalArgumentException(
                "Day index out of bounds: " + day
            );
        }
        return dayEnabledStates[day];
    }

    public void setDayEnabled(int day, boolean enabled)
    {
        if (day < DAY_OF_WEEK_MIN || day > DAY_OF_WEEK_MAX)
        {
            throw new IllegalArgumentException(
                "Day index out of bounds: " + day
            );
        }
        dayEnabledStates[day] = enabled;
        // The old value is passed as null, so the comparison in firePropertyChange always lets the
        // event through, even when the flag did not change; the new value is a fresh copy of all
        // seven flags.
        firePropertyChange(
            DAY_ENABLED_STATES_PROPERTY,
            null,
            getDayEnabledStates()
        );
    }

    // BEWARE!  Returns a new array each time!
    public boolean[] getDayEnabledStates()
    {
        // Returns a copy, so a caller or listener writing into the result cannot change the model.
        boolean[] states = new boolean[7];
        for (int i = 0; i < 7; i++)
        {
            states[i] = dayEnabledStates[i];
        }
        return states;
    }

    /**
     * True only when all seven flags are set; the loop stops at the first cleared flag.
     */
    public boolean getAllDaysEnabled()
    {
        boolean enabled = true;
        for (int i = 0; i < 7; i++)
        {
            if (!dayEnabledStates[i])
            {
                enabled = false;
                break;
            }
        }
        return enabled;
    }

    /**
     * True only when no flag is set, despite the local variable's name; together with
     * getAllDaysEnabled it lets toString tell none, some and all apart.
     */
    public boolean getAllDaysDisabled()
    {
        boolean enabled = true;
        for (int i = 0; i < 7; i++)
        {
            if (dayEnabledStates[i])
            {
                enabled = false;
                break;
            }
        }
        return enabled;
    }

    public Type getType()
    {
        return type;
    }

    public void setType(Type type)
    {
        // Type defines no equals, so setting the current constant again compares equal by identity
        // and fires no event.
        Type oldValue = getType();
        this.type = type;
        firePropertyChange(TYPE_PROPERTY, oldValue, type);
    }

    public Calendar getTime()
    {
        return time;
    }

    public void setTime(Date date)
    {
        // Copies the whole instant of date into the existing calendar, so the date and seconds
        // change as well as the time of day; the null old value makes the event always fire.
        time.setTime(date);
        firePropertyChange(TIME_PROPERTY, null, time);
    }

    public void setTime(int hour, int minute)
    {
        // Listeners always hear of this call, receiving null as old value and the same calendar
        // object as new value, so they must read the calendar to learn the time.
        setTime(time, hour, minute);
        firePropertyChange(TIME_PROPERTY, null, time);
    }

    public Calendar getOnTime()
    {
        return onTime;
    }

    public void setOnTime(Date date)
    {
        onTime.setTime(date);
        firePropertyChange(ON_TIME_PROPERTY, null, onTime);
    }

    public void setOnTime(int hour, int minute)
    {
        setTime(onTime, hour, minute);
        firePropertyChange(ON_TIME_PROPERTY, null, onTime);
    }

    public Calendar getOffTime()
    {
        return offTime;
    }

    public void setOffTime(Date date)
    {
        offTime.setTime(date);
        firePropertyChange(OFF_TIME_PROPERTY, null, offTime);
    }

    public void setOffTime(int hour, int minute)
    {
        setTime(offTime, hour, minute);
        firePropertyChange(OFF_TIME_PROPERTY, null, offTime);
    }

    /**
     * Shared by the three hour-and-minute setters: seconds are zeroed, but milliseconds and the
     * date are left as they were. The GregorianCalendar instances used here are lenient, so
     * out-of-range values roll over, e.g. hour 24 becomes hour 0 of the next day.
     */
    protected void setTime(Calendar calendar, int hour, int minute)
    {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
    }

    public OnOffType getOnOffType()
    {
        return onOffType;
    }

    public void setOnOffType(OnOffType onOffType)
    {
        // Fires only when the new constant is a different instance from the old one.
        OnOffType oldValue = getOnOffType();
        this.onOffType = onOffType;
        firePropertyChange(ON_OFF_TYPE_PROPERTY, oldValue, onOffType);
    }

    public boolean getMute()
    {
        return mute;
    }

    public void setMute(boolean mute)
    {
        // Values are boxed so firePropertyChange can compare them with equals; calling
        // setMute(true) right after construction, when mute is already true, sends no event.
        boolean oldValue = getMute();
        this.mute = mute;
        firePropertyChange(MUTE_PROPERTY, new Boolean(oldValue), new Boolean(mute));
    }

    public int getVolume()
    {
        return volume;
    }

    public void setVolume(int volume)
    {
        // The event fires only when the number actually changes.
        int oldValue = getVolume();
        this.volume = volume;
        firePropertyChange(VOLUME_PROPERTY, new Integer(oldValue), new Integer(volume));
    }

    public AudioSource getAudioSource()
    {
        return source;
    }

    public void setAudioSource(AudioSource source)
    {
        // Null is allowed and is the initial value; because the comparison lets both-null through,
        // setting null over null still fires an event.
        AudioSource oldValue = getAudioSource();
        this.source = source;
        firePropertyChange(SOURCE_PROPERTY, oldValue, source);
    }

    public boolean getAutoVolumeEnabled()
    {
        return autoVolumeEnabled;
    }

    public void setAutoVolumeEnabled(boolean enabled)
    {
        boolean oldValue = getAutoVolumeEnabled();
        autoVolumeEnabled = enabled;
        firePropertyChange(AUTO_VOLUME_ENABLED_PROPERTY, new Boolean(oldValue), new Boolean(enabled));
    }

    public LoudnessComparator getLoudnessComparator()
    {
        return loudnessComparator;
    }

    public void setLoudnessComparator(LoudnessComparator comparator)
    {
        LoudnessComparator oldValue = getLoudnessComparator();
        loudnessComparator = comparator;
        firePropertyChange(LOUDNESS_COMPARATOR_PROPERTY, oldValue, comparator);
    }

    public int getNoiseDelta()
    {
        return noiseDelta;
    }

    public void setNoiseDelta(int noiseDelta)
    {
        int oldValue = getNoiseDelta();
        // Stored as given, negative values included; fires only on a real change.
        this.noiseDelta = noiseDelta;
        firePropertyChange(NOISE_DELTA_PROPERTY, new Integer(oldValue), new Integer(noiseDelta));
    }

    // ----------------
    // event management
    // ----------------

    public void addScheduledEventModelListener(ScheduledEventModelListener listener)
    {
	// Created on first registration, so removal and firePropertyChange do nothing until a listener
	// exists.
	if (listenerList == null)
        {
	    listenerList = new EventListenerList();
        }

        // EventListenerList stores (class, listener) pairs. The class key is loaded by name once
        // and cached in scheduledEventModelListenerClass, and firePropertyChange matches exactly
        // this key.
        listenerList.add(
            scheduledEventModelListenerClass == null ?
                (scheduledEventModelListenerClass = classForName("com.tellalin.pro.priscilla.setup.ScheduledEventModelListener")) :
                    scheduledEventModelListenerClass,
                        listener
        );
    }

    public void removeScheduledEventModelListener(ScheduledEventModelListener listener)
    {
	// Does nothing if no listener was ever added; otherwise EventListenerList removes the matching
	// pair if it is present.
	if (listenerList != null)
        {
            listenerList.remove(
                scheduledEventModelListenerClass == null ?
                    (scheduledEventModelListenerClass = classForName("com.tellalin.pro.priscilla.setup.ScheduledEventModelListener")) :
                        scheduledEventModelListenerClass,
                            listener
            );
        }
    }

    protected void firePropertyChange(String propertyName,
                                      Object oldValue,
                                      Object newValue)
    {

	// Skips building an event when nobody has ever registered.
	if (listenerList == null)
        {
	    return;
	}

	// Compare the values
	if ((oldValue == null && newValue != null) ||
                (oldValue != null && newValue == null) ||
                    (oldValue == null && newValue == null) ||
                        !(oldValue.equals(newValue)))
        {
	    // Let the listeners know
	    Object[] listeners = listenerList.getListenerList();

            // Reached when old and new differ by equals, when exactly one of them is null, or when
            // both are null. So setters passing a null old value always notify, while equal boxed
            // values, e.g. Integer 5 to Integer 5, do not. A single event object is shared by all
            // listeners.
            PropertyChangeEvent e = new PropertyChangeEvent(
                this, propertyName, oldValue, newValue
            );

	    // getListenerList lays its entries out as class, listener, class, listener; stepping back
	    // by two from length-2 visits each class slot, so listeners receive the event in reverse
	    // order of registration.
	    for (int i = listeners.length-2; i>=0; i -= 2)
            {
                // Only pairs keyed by the listener interface are notified; the cast holds because
                // that interface extends PropertyChangeListener.
                if (listeners[i] ==
                    (scheduledEventModelListenerClass == null ?
                        (scheduledEventModelListenerClass = classForName("com.tellalin.pro.priscilla.setup.ScheduledEventModelListener")) :
                            scheduledEventModelListenerClass))
                {
		    ((PropertyChangeListener)listeners[i + 1]).propertyChange(e);
		}
	    }
	}
    }

    /**
     * Builds one summary line: the formatted time, the action text, then the day summary. For
     * example, an ON_AND_OFF event with only Monday and Friday enabled gives the on and off times
     * joined by " - ", then " Turn system ON-OFF ", then " [ ", Monday's and Friday's short names
     * each followed by a space, and "] ".
     */
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();

        // type, and for ON_OFF also onOffType, must be non-null, because equals is called on them.
        if (type.equals(Type.ON_OFF))
        {
            if (onOffType.equals(OnOffType.ON_ONLY))
            {
                buffer.append(DATE_FORMAT.format(onTime.getTime()));
                buffer.append(" Turn System ON ");
            }
            else if (onOffType.equals(OnOffType.OFF_ONLY))
            {
                buffer.append(DATE_FORMAT.format(offTime.getTime()));
                buffer.append(" Turn System OFF ");
            }
            else if (onOffType.equals(OnOffType.ON_AND_OFF))
            {
                buffer.append(DATE_FORMAT.format(onTime.getTime()));
                buffer.append(" - ");
                buffer.append(DATE_FORMAT.format(offTime.getTime()));
                buffer.append(" Turn system ON-OFF ");
            }
        }
        else if (type.equals(Type.MUTE))
        {
            buffer.append(DATE_FORMAT.format(time.getTime()));
	    buffer.append(" Turn mute ");
            buffer.append(mute?"ON":"OFF");
        }
        else if (type.equals(Type.VOLUME))
        {
            buffer.append(DATE_FORMAT.format(time.getTime()));
	    buffer.append(" Change gain to ");
            buffer.append(volume);
        }
        else if (type.equals(Type.SOURCE))
        {
            buffer.append(DATE_FORMAT.format(time.getTime()));
	    buffer.append(" Change source to ");
            // With no source set, the text ends right after "Change source to ".
            if (source != null)
            {
                buffer.append(source.getName());
            }
        }
        else if (type.equals(Type.AUTO_VOLUME))
        {
            buffer.append(DATE_FORMAT.format(time.getTime()));
	    buffer.append(" Turn auto volume ");
            buffer.append(autoVolumeEnabled?"ON":"OFF");
            if (autoVolumeEnabled)
            {
                // nothing for now
            }
        }

        // Three cases: no days, some days listed by short name in index order from Sunday, or all
        // days.
        if (getAllDaysDisabled())
        {
            buffer.append(" [no days selected] ");
        }
        else if (!getAllDaysEnabled())
        {
            buffer.append(" [ ");
            for (int i = 0; i < 7; i++)
            {
                if (dayEnabledStates[i])
                {
                    buffer.append(DAYS_SHORT[i]);
                    buffer.append(" ");
                }
            }
            buffer.append("] ");
        }
        else
        {
            buffer.append(" [every day] ");
        }

        return buffer.toString();
    }

    /**
     * Inner class type signature
     */
    public static class Type
    {
        /** Turn system on, off, or on and off */
        public static final Type ON_OFF = new Type("onOff");
        /** Turn on or off the mute property */
        public static final Type MUTE = new Type("mute");
        /** Set the gain of the system */
        public static final Type VOLUME = new Type("volume");
        /** Set the source of the system */
        public static final Type SOURCE = new Type("source");
        /** Turn on or off auto volume */
        public static final Type AUTO_VOLUME = new Type("autoVolume");

        /**
         * The constructor is private, so the five constants are the only instances and comparing
         * by identity is enough; each constant keeps its own label.
         */
        private String tag;
        private Type(String tag)
        {
            this.tag = tag;
        }
    }

    /**
     * Inner class on/off type signature
     */
    public static class OnOffType
    {
        /** Turn system on only */
        public static final OnOffType ON_ONLY = new OnOffType("onOnly");
        /** Turn system off only */
        public static final OnOffType OFF_ONLY = new OnOffType("offOnly");
        /** Turn system on at the on time and off at the off time */
        public static final OnOffType ON_AND_OFF = new OnOffType("onOff");
        /**
         * The private constructor limits OnOffType to these three instances.
         */
        private String tag;
        private OnOffType(String tag)
        {
            this.tag = tag;
        }
    }

    /**
     * Inner class tells us the type of comparison to make
     */
    public static class LoudnessComparator
    {
        /** Do this schedule event when the measured noise level is
            less than the set noise level */
        public static final LoudnessComparator LESS_THAN =
        new LoudnessComparator("lessThen");
        /** Do this schedule event when the measured noise level is
            equal to the set noise level */
        public static final LoudnessComparator EQUAL_TO =
        new LoudnessComparator("equalTo");
        /** Do this schedule event when the measured noise level is
            greater than the set noise level */
        public static final LoudnessComparator GREATER_THAN =
        new LoudnessComparator("greaterThan");
        /**
         * The private constructor limits LoudnessComparator to these three instances; the model
         * stores and announces the chosen one, but toString does not show it.
         */
        private String tag;
        private LoudnessComparator(String tag)
        {
            this.tag = tag;
        }
    }

    /**
     * Cached Class of the listener interface, used as the EventListenerList key. It is shared by
     * all model instances and filled on first use by add, remove or fire.
     */
    static Class scheduledEventModelListenerClass;

    /*
     * Loads a class by name, turning the checked ClassNotFoundException
     * into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

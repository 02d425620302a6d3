package com.tellalin.pro.priscilla.setup.clock;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.Vector;

/**
 * Holds a wall clock offset from the system clock by clockDelta. Setters change the calendar and
 * add the same shift to clockDelta, so the next update() keeps the edited time running on from
 * system time.
 */
public class ClockSettingModel implements Cloneable {
	// property names
	public static final String TICKED_PROPERTY = "ticked";
	
	public static final String TIME_ZONE_INDEX_PROPERTY = "timeZoneIndex";
	public static final String TIME_ZONE_STRING_PROPERTY = "timeZoneString";
	
	public static final String MONTH_PROPERTY = "month";
	public static final String MONTH_STRING_PROPERTY = "monthString";
	public static final String DAY_PROPERTY = "day";
	public static final String YEAR_PROPERTY = "year";
	public static final String DST_ENABLED_PROPERTY = "dstEnabled";

	public static final String HOUR_PROPERTY = "hour";
	public static final String MINUTE_PROPERTY = "minute";
	public static final String SECOND_PROPERTY = "second";
	public static final String CLOCK_PROPERTY = "clock";

	/**
	 * Time units in milliseconds.
	 */
	public static long SECOND_MS = 1000;
	public static long MINUTE_MS = 60 * SECOND_MS;
	public static long HOUR_MS = 60 * MINUTE_MS;
	public static long DAY_MS = 24 * HOUR_MS;
	
	/**
	 * static data
	 */
    private static String[] timeZoneIDs = TimeZone.getAvailableIDs();
    private static Vector timeZoneStrings;
    private static Vector timeZoneIDStrings;
    private static Vector monthStrings;
    private static String[] dayOfWeekStrings;
    private static String thisTimeZoneID;
    static final String TZ_SEP = " - ";
    static 
    {
    	// build sorted set of timezone strings
    	timeZoneStrings = new Vector();
    	timeZoneIDStrings = new Vector();
    	
    	// Orders the display strings alphabetically. Every string ends in a distinct ID, so none
    	// is dropped as a duplicate.
    	TreeSet set = new TreeSet(new Comparator() {
			public int compare(Object left, Object right) {
				return left.toString().compareTo(right.toString());
			}
    	});
    	
    	// get current timezone
    	Calendar cal = new GregorianCalendar();
    	TimeZone thisTimeZone = cal.getTimeZone();
    
        // thisTimeZoneID ends as the last ID, in available-ID order, whose rules match the default
        // zone. It may therefore be a different ID with the same rules.
        for (int i=0; i<timeZoneIDs.length; i++)
        {
        	TimeZone otherTimeZone = TimeZone.getTimeZone(timeZoneIDs[i]);
        	
        	if (otherTimeZone.hasSameRules(thisTimeZone)) {
        		thisTimeZoneID = timeZoneIDs[i];
        	}
        	
			set.add(otherTimeZone.getDisplayName() + ClockSettingModel.TZ_SEP + timeZoneIDs[i]); 
        }
        
        // fill timeZoneStrings with data from set (note: set was used to sort the strings)
        Iterator iter = set.iterator();
        
        while (iter.hasNext())
        	timeZoneStrings.add(iter.next());

        // pull out just the timezone IDs
        timeZoneIDs = getTimeZoneStringsAsStrings();
        
        for (int i=0; i<timeZoneIDs.length; i++) {
        	// Uses lastIndexOf so that a separator inside a display name does not cut the ID
        	// short.
        	String ID = timeZoneIDs[i].substring(timeZoneIDs[i].lastIndexOf(TZ_SEP) + TZ_SEP.length(), timeZoneIDs[i].length());
        	timeZoneIDs[i] = ID;
        	timeZoneIDStrings.add(ID);
        }
        
        // build list of month strings        
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        monthStrings = new Vector();
        
        // getMonths has a 13th entry. Only twelve are kept so the index matches Calendar.MONTH.
        for (int i=0; i<12; i++)
        	monthStrings.add(months[i]);
       
        // get day of week strings
        dayOfWeekStrings = dfs.getWeekdays();
    }
    
	/**
	 * data members
	 */
	
	// calendar
	private Calendar calendar = new GregorianCalendar();
	private long clockDelta = 0;
	
	// time zone
	private int timeZoneIndex;
	
	// header text
	private String headerText;

	// flag to adjust date and time to DST change
	private boolean clockAdjustedOnDSTChange = true;

	// support
	private PropertyChangeSupport support;
	
	//
	// getters
	//
	public static Object[] getTimeZoneStrings() { return timeZoneStrings.toArray(); }
	public static String[] getTimeZoneStringsAsStrings() { 
		Object[] objs = timeZoneStrings.toArray();
		String[] strs = new String[objs.length];
		
		for (int i=0; i< objs.length; i++)
			strs[i] = (String) objs[i];
		
		return strs;
	}	
	
	public static Object[] getMonthStrings() { return monthStrings.toArray(); }
	
	/**
	 * Constructor for <code>ClockSettingModel</code>.
	 *
	 */
	public ClockSettingModel() {
        // set initial time zone string
    	TimeZone tz = TimeZone.getTimeZone(thisTimeZoneID);
    	String zoneString = tz.getDisplayName() + TZ_SEP + thisTimeZoneID;
    	timeZoneIndex = timeZoneStrings.indexOf(zoneString);
    	// Falls back to the first zone when the default zone's string is not in the list.
    	if (timeZoneIndex < 0) timeZoneIndex = 0;
    	
    	// auto adjust day and time to DST changes
    	clockAdjustedOnDSTChange = true;
	}

	public long getClockDelta() {
		return clockDelta;
	}

	/**
	 * Gets current time in milliseconds.
	 * @return
	 */
	public long getReferenceTime() {
		return System.currentTimeMillis();
	}
	
	public void update() {
		// The shown time is system time plus the accumulated delta.
		calendar.setTimeInMillis(getReferenceTime() + clockDelta);
		
		// PropertyChangeSupport never suppresses null old and new values, so every tick reaches
		// listeners.
		firePropertyChange(ClockSettingModel.TICKED_PROPERTY,
				null, null);
	}
	
	/**
	 * @return the current time.
	 */
	public Date getTime() {
		return calendar.getTime();
	}
	
	public Calendar getCalendar() {
		// Returns a copy, so callers cannot change the model's calendar.
		return (Calendar) calendar.clone();
	}
		
	/**
	 * @return index into time zone strings array for current time zone
	 */
	public int getTimeZoneIndex() {
	    return timeZoneIndex;
	}
	
	/**
	 * @param index
	 */
	public void setTimeZoneIndex(int index) {
		int oldIndex = getTimeZoneIndex();
		
		// index must lie within the zone list. Only the zone changes, not clockDelta: the instant
		// stays the same while the shown fields move to the new zone.
		TimeZone tz = TimeZone.getTimeZone(timeZoneIDs[index]);
		
		calendar.setTimeZone(tz);
		timeZoneIndex = index;
		
		firePropertyChange(ClockSettingModel.TIME_ZONE_INDEX_PROPERTY,
				new Integer(oldIndex), new Integer(index));
	}
	
	/**
	 * Gets ID string of current time zone.
	 * @param timeZone
	 * @return String
	 */
	static String extractTimeZoneID(String timeZone) {
		return timeZone.substring(timeZone.lastIndexOf(ClockSettingModel.TZ_SEP) + ClockSettingModel.TZ_SEP.length(),
				timeZone.length());
	}
	
	/**
	 * @return the current time zone.
	 */
	public TimeZone getTimeZone() {
	    String zoneString = getTimeZoneString();
	    
	    String zoneID = extractTimeZoneID(zoneString);
		
	    return TimeZone.getTimeZone(zoneID);
	}
	
	/**
	 * @return the time zone string corresponding to the current time zone.
	 */
	public String getTimeZoneString() {
	    return (String) timeZoneStrings.elementAt(getTimeZoneIndex());
	}
	
	/**
	 * Set a time zone given the time zone ID string (just the Java time zone ID without 
	 * preceding description strings).
	 * @param zoneIDString
	 */
	public void setTimeZoneIDString(String zoneIDString) {
		int index = timeZoneIDStrings.indexOf(zoneIDString);
		// An unknown ID is passed on unchanged. setTimeZoneString then fails to find it and keeps
		// the current zone.
		String timeZoneString = index < 0 ? zoneIDString : (String) timeZoneStrings.elementAt(index);
		setTimeZoneString(timeZoneString);
	}

	/**
	 * Set a time zone string (including the description strings preceding the Java time zone ID)
	 * @param zoneString
	 */
	public void setTimeZoneString(String zoneString) {
		// change time zone
		Object oldZoneString = getTimeZoneString();
		int index = timeZoneStrings.indexOf(zoneString);
		
		// On an unknown string the current zone is reapplied, yet TIME_ZONE_STRING_PROPERTY still
		// reports the rejected string as the new value.
		if (index < 0) {
			System.err.println("\nInvalid time zone string: " + zoneString);
			System.err.println(" --> Setting: " + ClockSettingModel.extractTimeZoneID(getTimeZoneString()));
			
			// set to last valid one if not found above
			index = timeZoneStrings.indexOf(getTimeZoneString());
		}
		
		setTimeZoneIndex(index);

		firePropertyChange(ClockSettingModel.TIME_ZONE_STRING_PROPERTY,
				oldZoneString, zoneString);
	}
	
	public int getMonth() {
	    return calendar.get(Calendar.MONTH);
	}
	
	public String getMonthString() {
	    return (String) monthStrings.elementAt(getMonth());
	}
	
	/**
	 * @param month
	 */
	public void setMonth(int month) {
	    // adjust day
        adjustDayForMonth(month);
	    
	    // The day was clamped first. Otherwise Jan 31 set to February would roll into early March;
	    // clamped, it becomes Feb 28 or 29. The clamp fires its own DAY event and moves the delta
	    // itself.
	    int oldMonth = getMonth();
	    
	    // adjust models
	    Calendar oldCalendar = (Calendar)calendar.clone();
	    calendar.set(Calendar.MONTH, month);
	    
	    updateClockDelta(oldCalendar, calendar);
	    
		firePropertyChange(ClockSettingModel.MONTH_PROPERTY,
				new Integer(oldMonth), new Integer(month));
	}
	
	/**
	 * @param month
	 */
	public void setMonthString(String month) {
	    // month must be a name from getMonthStrings.
	    int monthIndex = monthStrings.indexOf(month);

        // adjust day
        adjustDayForMonth(monthIndex);
	    
	    String oldMonthString = getMonthString();
	    
	    // adjust model
	    Calendar oldCalendar = (Calendar) calendar.clone();
	    calendar.set(Calendar.MONTH, monthIndex);
	    
	    updateClockDelta(oldCalendar, calendar);
	    
		firePropertyChange(ClockSettingModel.MONTH_STRING_PROPERTY,
				oldMonthString, month);
	}
	
	/**
	 * @param month
	 */
	protected void adjustDayForMonth(int month) {
	    // set calendar to 1st of new month
        Calendar cal = (Calendar) calendar.clone();
        cal.set(Calendar.MONTH, month);
        // The day is set to 1 before the maximum is read, so a 31st cannot roll the month forward.
        cal.set(Calendar.DATE, 1);

	    // get max day for new month
	    int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	    
	    // adjust day if old day > maximum day of new month
	    if (getDay() > maxDay)
	        setDay(maxDay);
	}
	
	public int getDay() {
	    return calendar.get(Calendar.DATE);
	}
	
	/**
	 * @param day
	 */
	public void setDay(int day) {
	    int oldDay = getDay();
	    
	    Calendar oldCalendar = (Calendar) calendar.clone();
	    calendar.set(Calendar.DATE, day);
	    // The delta is the real shift between the old and new instants.
	    updateClockDelta(oldCalendar, calendar);
	    
	    firePropertyChange(ClockSettingModel.DAY_PROPERTY,
	            new Integer(oldDay), new Integer(day));
	}
	
	public int getYear() {
	    return calendar.get(Calendar.YEAR);
	}
	
	/**
	 * @param year
	 */
	public void setYear(int year) {
	    // clamp the day to the maximum of this month in the new year
	    Calendar cal = (Calendar) calendar.clone();
	    cal.set(Calendar.DATE, 1);
	    cal.set(Calendar.YEAR, year);
	    int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
	    if (getDay() > maxDay)
	        setDay(maxDay);
	    
	    int oldYear = getYear();
	    
	    // adjust model
	    Calendar oldCalendar = (Calendar)calendar.clone();
	    calendar.set(Calendar.YEAR, year);
	    
	    updateClockDelta(oldCalendar, calendar);
	    
		firePropertyChange(ClockSettingModel.YEAR_PROPERTY,
				new Integer(oldYear), new Integer(year));
	}

	/**
	 * @return Calendar.DAY_OF_WEEK (1-7 = SUN - SAT)
	 */
	public int getDayOfWeek() {
	    return calendar.get(Calendar.DAY_OF_WEEK);
	}

	/**
	 * @return Sunday, Monday, etc
	 */
	public String getDayOfWeekString() {
	    // getWeekdays has an unused slot 0, so DAY_OF_WEEK values 1..7 index it directly.
	    return dayOfWeekStrings[calendar.get(Calendar.DAY_OF_WEEK)];
	}

	/**
	 * @return 1-7 for SUNDAY to SATURDAY
	 */
	public int getDayOfWeekIndex() {
		return calendar.get(Calendar.DAY_OF_WEEK);
	}
	
	public int getHour() {
	    return calendar.get(Calendar.HOUR_OF_DAY);
	}
	
	/**
	 * @param hour
	 */
	public void setHour(int hour) {
	    int oldHour = getHour();
	    
	    calendar.set(Calendar.HOUR_OF_DAY, hour);
	    // The delta is the hour difference times HOUR_MS. An out-of-range hour such as 25 rolls the calendar into the next day
	    // and still adds 25 - oldHour hours.
	    clockDelta += (hour - oldHour) * HOUR_MS;
	    
		firePropertyChange(ClockSettingModel.HOUR_PROPERTY,
				new Integer(oldHour), new Integer(hour));
	}
	
	public int getMinute() {
	    return calendar.get(Calendar.MINUTE);
	}
	
	/**
	 * @param minute
	 */
	public void setMinute(int minute) {
	    int oldMinute = getMinute();

	    calendar.set(Calendar.MINUTE, minute);
	    clockDelta += (minute - oldMinute) * MINUTE_MS;
	    
		firePropertyChange(ClockSettingModel.MINUTE_PROPERTY,
				new Integer(oldMinute), new Integer(minute));
	}
	
	public int getSecond() {
	    return calendar.get(Calendar.SECOND);
	}
	
	/**
	 * @param second
	 */
	public void setSecond(int second) {
	    int oldSecond = getSecond();
	    
	    calendar.set(Calendar.SECOND, second);
	    clockDelta += (second - oldSecond) * SECOND_MS;
	    
		firePropertyChange(ClockSettingModel.SECOND_PROPERTY,
				new Integer(oldSecond), new Integer(second));
	}
	
	public boolean useDaylightTime()
	{
	    return calendar.getTimeZone().useDaylightTime();
	}
	
	public boolean getDaylightSavingTimeEnabled()
	{
	    return calendar.getTimeZone().inDaylightTime(calendar.getTime());
	}

	/**
	 * Call this after all changes have been made to give the clock delta a chance
	 * to update.
	 *
	 */
	protected void updateClockDelta(Calendar oldCalendar, Calendar newCalendar) {
		// Measures the real shift between the two instants, so months and years of uneven length
		// are counted exactly.
		clockDelta += newCalendar.getTime().getTime() - oldCalendar.getTime().getTime();
	}
	
    public int getMaximumDay()
    {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param month
     * @return maximum day of the given month in the current year
     */
    static int getMaximumDay(int month)
    {
        Calendar cal = new GregorianCalendar();
        // DATE is set to 1 before MONTH so that today's day, e.g. the 31st, cannot push a short
        // month into the next one. The current year is used.
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.MONTH, month);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param timeZone
     * @return whether the time zone is currently in daylight saving time
     */
    static boolean inDaylightTime(TimeZone timeZone) {
    	Calendar cal = new GregorianCalendar();
    	cal.setTimeZone(timeZone);
    	// Answers for the present moment only.
    	return timeZone.inDaylightTime(cal.getTime());
    }
    
    public String getHeaderText() {
        return headerText;
    }
    
    /**
     * @param string
     */
    public void setHeaderText(String string) {
        headerText = string;
    }
    
    /**
     * Add property change listener.
     * @param listener
     */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		
		if (support == null)
			support = new PropertyChangeSupport(this);
		
		support.addPropertyChangeListener(listener);
	}
	
	/**
	 * Remove property change listener.
	 * @param listener
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		if (support != null)
			support.removePropertyChangeListener(listener);
	}
	
	/**
	 * Helper for firing property events for subclasses.
	 * @param property
	 * @param o
	 * @param n
	 */
	protected void firePropertyChange(String property, Object o, Object n) {
		// support exists only after a listener has been added.
		if (support == null) {
			// no support so nothing to do
			return;
		}
		
		support.firePropertyChange(property, o, n);
	}

	/**
	 * @param model
	 */
	public void initFrom(ClockSettingModel model) {
		if (model == null) throw new IllegalArgumentException("cannot init from null ClockSettingModel");
		
		calendar = (Calendar) model.calendar.clone();
		clockDelta = model.clockDelta;
		timeZoneIndex = model.timeZoneIndex;
		headerText = model.headerText;
		clockAdjustedOnDSTChange = model.clockAdjustedOnDSTChange;
		
		// Only CLOCK_PROPERTY fires, with null values so it is always delivered, and per-field
		// listeners are not told. This model's own listeners stay registered.
		firePropertyChange(CLOCK_PROPERTY, null, null);
	}

	/**
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		ClockSettingModel model;
		try {
			// Needs a public no-arg constructor and returns null if one cannot be built. The copy
			// has no listeners, since support is not copied.
			model = (ClockSettingModel) getClass().newInstance();
		} catch (IllegalAccessException e) {
			return null;
		} catch (InstantiationException e) {
			return null;
		}
		
		model.calendar = (Calendar) calendar.clone();
		model.clockDelta = clockDelta;
		model.timeZoneIndex = timeZoneIndex;
		model.headerText = headerText;
		model.clockAdjustedOnDSTChange = clockAdjustedOnDSTChange;
		
		return model;
	}
}

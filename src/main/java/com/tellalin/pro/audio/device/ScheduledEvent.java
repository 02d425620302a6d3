/*
 * Declares a weekly schedule entry: a time of day in hours and minutes, a set of weekdays held as
 * an int bit mask, the TaskRecord to run, and registration of Swing ChangeListeners.
 */
package com.tellalin.pro.audio.device;

import java.util.Calendar;

import javax.swing.event.ChangeListener;

/**
 * The ScheduledEvent interface is the basic abstraction for a task
 * scheduled at a time of day on a set of days of the week.
 *
 */

public interface ScheduledEvent
{
	/**
	 * Each day owns one bit, with Sunday lowest; a mask is the OR of the chosen days, e.g. Monday
	 * and Friday give 0x22, and all seven give 127.
	 */
	public static final int SCHEDULER_SUNDAY 		= 0x0001;
	public static final int SCHEDULER_MONDAY 		= 0x0002;
	public static final int SCHEDULER_TUESDAY 		= 0x0004;
	public static final int SCHEDULER_WEDNESDAY 	= 0x0008;
	public static final int SCHEDULER_THURSDAY 		= 0x0010;
	public static final int SCHEDULER_FRIDAY 		= 0x0020;
	public static final int SCHEDULER_SATURDAY 		= 0x0040;

	public void setTime(int Hour, int Minute);
	public void setHour(int Hour);
	public void setMinute(int Minute);
	public void setTime(Calendar date);
	/**
	 * setDayMask replaces the whole mask, while setOnDay takes a single day constant and adds it
	 * to the set.
	 */
	public void setDayMask(int DaysMask);
	public void setOnDay(int day);
	public void setOnSunday(boolean value);
	public void setOnMonday(boolean value);
	public void setOnTuesday(boolean value);
	public void setOnWednesday(boolean value);
	public void setOnFriday(boolean value);
	public void setOnSaturday(boolean value);
	public void setOnThursday(boolean value);


	public Calendar getTime();
	public int getHour();
	public int getMinute();
	public int getDayMask();
	public boolean getOnDay(int day);
	public boolean getOnSunday();
	public boolean getOnMonday();
	public boolean getOnTuesday();
	public boolean getOnWednesday();
	public boolean getOnFriday();
	public boolean getOnSaturday();
	public boolean getOnThursday();

	public void setTask(TaskRecord t);
	public TaskRecord getTask();

	public void dump();

	public void addChangeListener(ChangeListener l);
	public void removeChangeListener(ChangeListener l);
}

/*
 * Keeps one weekly schedule entry in memory: hour and minute in a GregorianCalendar, weekdays in
 * an int bit mask of the ScheduledEvent day constants, and a TaskRecord. Setters validate numeric
 * input, return early when the stored value already matches, and otherwise update state and call
 * fireGenericChangeEvent, so listeners hear only of real changes.
 */
package com.tellalin.pro.audio.device;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ScheduledEventImpl implements ScheduledEvent
{
	/**
	 * Starts with the calendar's current time of day, no days (mask 0) and a null task.
	 */
	public ScheduledEventImpl(){}

	/**
	 * Arguments come minute first, unlike setTime; no listener exists yet, so the events fired
	 * here reach nobody, and a null task throws IllegalArgumentException.
	 */
	public ScheduledEventImpl(int minute, int hour, int DaysMask, TaskRecord task)
	{
		setTime(hour, minute);
		setDayMask(DaysMask);
		setTask(task);
	}


	/**
	 * Both values are checked before either is stored. Seconds are zeroed only on a change: at
	 * 9:30, setTime(9, 30) fires nothing and leaves the seconds as they were, whereas setHour and
	 * setMinute never touch seconds.
	 */
	public void setTime(int Hour, int Minute)
	{
		verifyHour(Hour);
		verifyMinute(Minute);

		if ((Hour != getHour()) || (Minute != getMinute()))

		{
			time.set(Calendar.HOUR_OF_DAY, Hour);

			time.set(Calendar.MINUTE,Minute);

			time.set(Calendar.SECOND,0);

			fireGenericChangeEvent();
		}
	}

	public void setHour(int Hour)
	{
		verifyHour(Hour);
		if (Hour != getHour())
		{
			time.set(Calendar.HOUR_OF_DAY, Hour);

			fireGenericChangeEvent();
		}
	}

	public void setMinute(int Minute)
	{
		verifyMinute(Minute);
		if (Minute != getMinute()) {

			time.set(Calendar.MINUTE, Minute);

			fireGenericChangeEvent();
		}
	}


	/**
	 * Copies only hour and minute from date; the date fields of time keep their values.
	 */
	public void setTime(Calendar date)
	{
		if ((getMinute() == date.get(Calendar.MINUTE)) && (getHour() == date.get(Calendar.HOUR_OF_DAY)))
			return;

		time.set(Calendar.HOUR_OF_DAY, date.get(Calendar.HOUR_OF_DAY));

		time.set(Calendar.MINUTE,date.get(Calendar.MINUTE));

		time.set(Calendar.SECOND,0);

		fireGenericChangeEvent();
	}

	/**
	 * Any combination from 0 to 127 is accepted, 0 meaning no days.
	 */
	public void setDayMask(int daysMask)
	{
		verifyDaysMask(daysMask);
		if (day == daysMask)
			return;

		day =daysMask;

		fireGenericChangeEvent();
	}


	/**
	 * Adds one day's bit: if it is already set the call returns silently, otherwise the argument
	 * must be a single day constant, e.g. SCHEDULER_MONDAY (2) turns 0x01 into 0x03.
	 */
	public void setOnDay(int dayMask)
	{
		if ((dayMask & this.day) != 0)
			return;

		verifyDayMask(dayMask);

		this.day =(this.day | (dayMask));

		fireGenericChangeEvent();
	}


	/**
	 * Clearing first confirms the bit is set, so day-- removes exactly the Sunday bit with no
	 * borrow, e.g. 0x03 becomes 0x02; the other day setters subtract their constant the same way,
	 * so Monday off turns 0x23 into 0x21.
	 */
	public void setOnSunday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_SUNDAY & day) != 0)
				return;

			day = day | SCHEDULER_SUNDAY;
		}
		else
		{
			if (getOnSunday() == false)
				return;

			day--;
		}

		fireGenericChangeEvent();
	}

	public void setOnMonday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_MONDAY & day) != 0)
				return;

			day = day | SCHEDULER_MONDAY;
		}
		else
		{
			if (getOnMonday() == false)
				return;

			day -= SCHEDULER_MONDAY;
		}

		fireGenericChangeEvent();
	}

	public void setOnTuesday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_TUESDAY & day) != 0)
				return;

			day = day | SCHEDULER_TUESDAY;
		}
		else
		{
			if (getOnTuesday() == false)
				return;

			day -= SCHEDULER_TUESDAY;
		}

		fireGenericChangeEvent();
	}

	public void setOnWednesday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_WEDNESDAY & day) != 0)
				return;

			day = day | SCHEDULER_WEDNESDAY;
		}
		else
		{
			if (getOnWednesday() == false)
				return;

			day -= SCHEDULER_WEDNESDAY;
		}

		fireGenericChangeEvent();
	}

	public void setOnThursday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_THURSDAY & day) != 0)
				return;

			day = day | SCHEDULER_THURSDAY;
		}
		else
		{
			if (getOnThursday() == false)
				return;

			day -= SCHEDULER_THURSDAY;
		}

		fireGenericChangeEvent();
	}

	public void setOnFriday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_FRIDAY & day) != 0)
				return;

			day = day | SCHEDULER_FRIDAY;
		}
		else
		{
			if (getOnFriday() == false)
				return;

			day -= SCHEDULER_FRIDAY;
		}

		fireGenericChangeEvent();
	}

	public void setOnSaturday(boolean value)
	{
		if (value)
		{
			if ((SCHEDULER_SATURDAY & day) != 0)
				return;

			day = day | SCHEDULER_SATURDAY;
		}
		else
		{
			if (getOnSaturday() == false)
				return;

			day -= SCHEDULER_SATURDAY;
		}

		fireGenericChangeEvent();
	}

	public void verifyHour(int Hour)
	{
		if (Hour < 0 || Hour > 23 )
			throw new IllegalArgumentException("Hour " + Hour + " out of range (0 .. 23)");
	}


	public void verifyMinute(int Minute)
	{
		if (Minute < 0 || Minute > 59 )
			throw new IllegalArgumentException("Minute " + Minute + " out of range (0 .. 59)");
	}

	/**
	 * The bound 127 is the sum, and also the OR, of all seven day bits, so every value in range is
	 * a valid set of days.
	 */
	public void verifyDaysMask(int DayMask)
	{
		if (DayMask < 0 || DayMask > SCHEDULER_SUNDAY + SCHEDULER_MONDAY + SCHEDULER_TUESDAY +
			SCHEDULER_WEDNESDAY + SCHEDULER_THURSDAY + SCHEDULER_FRIDAY + SCHEDULER_SATURDAY )
			throw new IllegalArgumentException("Days mask " + DayMask + " out of range (0 .. 127)");
	}

	/**
	 * Accepts exactly one day constant; a combination such as 3 is rejected.
	 */
	public void verifyDayMask(int dayMask)
	{
	if (dayMask != ScheduledEvent.SCHEDULER_SUNDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_MONDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_TUESDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_WEDNESDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_THURSDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_FRIDAY &&
		    dayMask != ScheduledEvent.SCHEDULER_SATURDAY )
				throw new IllegalArgumentException("Day mask " + dayMask + " not valid");
	}

	/**
	 * Compares by reference, so an equal but distinct TaskRecord still replaces the stored one and
	 * fires an event.
	 */
	public void setTask(TaskRecord value)
	{
		if (value == null)
			throw new IllegalArgumentException("Null TaskRecord");

		if (value == task)
			return;

		task = value;
		fireGenericChangeEvent();
	}


	public int getDayMask()
	{
		return day;
	}

	public int getHour()
	{
		return time.get(Calendar.HOUR_OF_DAY);
	}


	public int getMinute()
	{
		return time.get(Calendar.MINUTE);
	}


	/**
	 * True if any bit of the argument is scheduled, so a combined mask asks about any of those
	 * days.
	 */
	public boolean getOnDay(int dayMask)
	{
		return ((day & dayMask) != 0);
	}


	public boolean getOnSunday()
	{
		return ((day & SCHEDULER_SUNDAY) != 0);
	}


	public boolean getOnMonday()
	{
		return((day & SCHEDULER_MONDAY) != 0);
	}

	public boolean getOnTuesday()
	{
		return((day & SCHEDULER_TUESDAY) != 0);
	}

	public boolean getOnWednesday()
	{
		return((day & SCHEDULER_WEDNESDAY) != 0);
	}

	public boolean getOnThursday()
	{
		return((day & SCHEDULER_THURSDAY) != 0);
	}

	public boolean getOnFriday()
	{
		return((day & SCHEDULER_FRIDAY) != 0);
	}

	public boolean getOnSaturday()
	{
		return((day & SCHEDULER_SATURDAY) != 0);
	}

	public TaskRecord getTask()
	{
		return task;
	}

	/**
	 * Returns the calendar field itself, not a copy; changing it directly fires no event.
	 */
	public Calendar getTime()
	{
		return time;
	}


	/**
	 * Duplicates are kept, so a listener added twice is called twice per change; remove drops the
	 * first occurrence per call.
	 */
	public void addChangeListener(ChangeListener l)
	{
		if (l == null)
			throw new IllegalArgumentException("Null Listener");

		listeners.add(l);
	}

	public void removeChangeListener(ChangeListener l)
	{
		listeners.remove(l);
	}

	/**
	 * One ChangeEvent with this as source is shared by all listeners, which are called in
	 * registration order on the caller's thread.
	 */
	private void fireGenericChangeEvent()
	{
		ChangeEvent evt = new ChangeEvent(this);

		for (int i=0; i<listeners.size(); i++)
		{
			ChangeListener sel = (ChangeListener)listeners.get(i);

			sel.stateChanged(evt);
		}
	}

	public void dump()
	{
		System.out.println("\n\nScheduled Event");

		System.out.print("  days of the week:   { ");

		if ((day & SCHEDULER_SUNDAY) != 0)
			System.out.print("Sunday ");

		if ((day & SCHEDULER_MONDAY) != 0)
			System.out.print("Monday ");

		if ((day & SCHEDULER_TUESDAY) != 0)
			System.out.print("Tuesday ");

		if ((day & SCHEDULER_WEDNESDAY) != 0)
			System.out.print("Wednesday ");

		if ((day & SCHEDULER_THURSDAY) != 0)
			System.out.print("Thursday ");

		if ((day & SCHEDULER_FRIDAY) != 0)
			System.out.print("Friday ");

		if ((day & SCHEDULER_SATURDAY) != 0)
			System.out.print("Saturday ");

		// Print the time with the minutes zero-filled

		int hours   = time.get(Calendar.HOUR_OF_DAY);
		int minutes = time.get(Calendar.MINUTE);
		// Hours are not padded, so 7 hours 5 minutes prints as 7:05.
		System.out.println ( "}  At " + hours + ":" + (minutes<10?"0":"") + minutes);

		// The no-argument constructor leaves the task null, so it is printed only when set.
		if (task != null)
			task.dump();
	}

	protected Calendar time = new GregorianCalendar();
	protected int day;
	protected TaskRecord task;
	protected transient Vector listeners = new Vector();
}

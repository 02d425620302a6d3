/*
 * Converts between hour-minute strings such as "14-30" and Calendar objects with one shared
 * "HH-mm" pattern.
 */
package com.tellalin.pro.graceland.persistence;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class EventTimeParser 
{
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH-mm");
	
	public static Calendar parseEventTime(String timeString)
	{
		try 
		{
			Calendar calendar = new GregorianCalendar();
			// Only hours and minutes are parsed, so "14-30" yields 14:30 on 1 January 1970 in the
			// default time zone.
			calendar.setTime(timeFormat.parse(timeString));			
			return calendar;
		} 
		catch (ParseException pe) 
		{
			// On a parse failure the exception is printed and rethrown as an
			// IllegalArgumentException.
			System.out.print(pe);
			throw new IllegalArgumentException("Unparseable event time: " + timeString, pe);
		}
	}
	
	public static String printEventTime(Calendar calendar)
	{
		// Date fields are dropped, so 09:05 prints as "09-05".
		return timeFormat.format(calendar.getTime());
	}
}

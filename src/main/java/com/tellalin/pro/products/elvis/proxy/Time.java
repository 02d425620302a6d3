package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisClockConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Contains time data.
 *
 */
public final class Time implements ElvisClockConstants
{
   /**
    * Each setter calls IntRange before it assigns, so a field is written only after its check has
    * returned.
    */
   private int ticks;
   private int seconds;
   private int minutes;
   private int hours;
   private int day;
   private int dayOfWeek;
   private int month;
   private int year;
//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with default values.
    *
    */
   public Time()
   {
      // Day, day of week and month default to 1 because their ranges start at 1. Ticks, seconds,
      // minutes, hours and year may be 0.
      this(0, 0, 0, 0, 1, 1, 1, 0);
   }

//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with supplied values.
    *
    * @param ticks [0, 255]
    * @param seconds [0, 59]
    * @param minutes [0, 59]
    * @param hours [0, 23]
    * @param day Day of month, [1, 31]
    * @param dayOfWeek Day of week, [1, 7]
    * @param month [1, 12]
    * @param year [0, 65536]
    *
    */
   public Time(int ticks, int seconds, int minutes, int hours,
               int day, int dayOfWeek, int month, int year)
   {
      // Goes through setTime so that construction applies the same checks as later updates.
      setTime(ticks, seconds, minutes, hours, day, dayOfWeek, month, year);
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the time.
    *
    * @param ticks [0, 255]
    * @param seconds [0, 59]
    * @param minutes [0, 59]
    * @param hours [0, 23]
    * @param day Day of month, [1, 31]
    * @param dayOfWeek Day of week, [1, 7]
    * @param month [1, 12]
    * @param year [0, 65536]
    *
    */
   public void setTime(int ticks, int seconds, int minutes, int hours,
                       int day, int dayOfWeek, int month, int year)
   {
      // Fields are set one at a time. If a later setter throws, the earlier fields are already
      // changed, so a failed call on an existing object leaves a mix of old and new values. In the
      // constructor the exception aborts construction instead.
      setTicks(ticks);
      setSeconds(seconds);
      setMinutes(minutes);
      setHours(hours);

      // Day and dayOfWeek are checked separately. Nothing ties the weekday to the date, and day 31
      // is accepted for any month.
      setDay(day);
      setDayOfWeek(dayOfWeek);
      setMonth(month);
      setYear(year);
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the ticks value.
    *
    * @param value [0, 255]
    *
    */
   public void setTicks(int value)
   {
      IntRange.throwIfIllegal(value, 0, 255, 1, "ticks");
      ticks = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the ticks value.
    *
    */
   public int getTicks()
   {
      return ticks;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the seconds value.
    *
    * @param value [0, 59]
    *
    */
   public void setSeconds(int value)
   {
      IntRange.throwIfIllegal(value, 0,
                                     59,
                                     1, "seconds");
      seconds = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the seconds value.
    *
    */
   public int getSeconds()
   {
      return seconds;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the minutes value.
    *
    * @param value [0, 59]
    *
    */
   public void setMinutes(int value)
   {
      IntRange.throwIfIllegal(value, 0,
                                     59,
                                     1, "minutes");
      minutes = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the minutes value.
    *
    */
   public int getMinutes()
   {
      return minutes;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the hours value.
    *
    * @param value [0, 23]
    *
    */
   public void setHours(int value)
   {
      IntRange.throwIfIllegal(value, 0,
                                     23,
                                     1, "hours");
      hours = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the hours.
    *
    */
   public int getHours()
   {
      return hours;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the day value.
    *
    * @param value Day of month, [1, 31]
    *
    */
   public void setDay(int value)
   {
      IntRange.throwIfIllegal(value, 1,
                                     31,
                                     1, "day");
      day = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the day value.
    *
    */
   public int getDay()
   {
      return day;
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the day of week value.
    *
    * @param value Day of week, [1, 7]
    *
    */
   public void setDayOfWeek(int value)
   {
      IntRange.throwIfIllegal(value, 1,
                                     7,
                                     1, "day of week");
      dayOfWeek = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the day of week value.
    *
    */
   public int getDayOfWeek()
   {
      return dayOfWeek;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the month value.
    *
    * @param value [1,12]
    *
    */
   public void setMonth(int value)
   {
      IntRange.throwIfIllegal(value, 1,
                                     12,
                                     1, "month");
      month = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the month value.
    *
    */
   public int getMonth()
   {
      return month;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the year value.
    *
    * @param value [0, 65536]
    *
    */
   public void setYear(int value)
   {
      IntRange.throwIfIllegal(value, 0,
                                     65536,
                                     1, "year");
      year = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the year value.
    *
    */
   public int getYear()
   {
      return year;
   }

//-----------------------------------------------------------------------------

   /**
    * Indicates whether the specified object is the same
    * as the current one.
    *
    * @param timeToCompare Object to compare.
    *
    * @return true if the objects are equal, false otherwise.
    *
    */
   public boolean equals(Object timeToCompare)
   {
      if (timeToCompare == this)
      {
         return true;
      }

      if (!(timeToCompare instanceof Time))
      {
         return false;
      }

      Time other = (Time) timeToCompare;

      // All eight fields are compared, dayOfWeek included, so the same date with a different
      // weekday is not equal.
      return (ticks == other.getTicks()) &&
             (seconds == other.getSeconds()) &&
             (minutes == other.getMinutes()) &&
             (hours == other.getHours()) &&
             (day == other.getDay()) &&
             (dayOfWeek == other.getDayOfWeek()) &&
             (month == other.getMonth()) &&
             (year == other.getYear());
   }

//-----------------------------------------------------------------------------

   /**
    * Returns a hashcode for this Time.
    *
    */
   public int hashCode()
   {
      int res = 17;

      // Combines the same eight fields as equals, so equal Times always get equal hash codes.
      res = 37*res + ticks;
      res = 37*res + seconds;
      res = 37*res + minutes;
      res = 37*res + hours;
      res = 37*res + day;
      res = 37*res + dayOfWeek;
      res = 37*res + month;
      res = 37*res + year;
      return res;
   }


//-----------------------------------------------------------------------------

   /**
    * Returns a String that represents this object info.
    *
    */
   public String toString()
   {
      // The output starts with the class name on its own line, followed by the fields from ticks
      // to year.
      String timeString =  ticks      + " ticks,  "  +
                           seconds    + " sec,  "    +
                           minutes    + " min,  "    +
                           hours      + " h,  "      +
                           day        + " day,  "    +
                           dayOfWeek  + " day of week,  "       +
                           month      + " month,  "  +
                           year       + " year";

      return this.getClass().getName()+ "\n" + timeString;
   }

}

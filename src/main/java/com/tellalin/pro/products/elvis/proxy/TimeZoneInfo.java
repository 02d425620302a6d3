/*
 * Holds time zone settings: a flags word, a name kept in a fixed 32-character buffer padded with
 * blanks, and daylight saving (DST) start and stop fields (month, day of week, a day-of-month
 * window, hour), plus a savings amount in minutes. Every constructor argument passes through its
 * setter, so the same checks apply at construction and at any later change. Each month, day and
 * hour setter stores its value only after IntRange.throwIfIllegal returns for that value. The name
 * goes in through setTimeZoneName and comes back trimmed. equals and hashCode both work on that
 * trimmed form, so they stay consistent with each other.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisClockConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Represents the time zone information.
 *
 */
public final class TimeZoneInfo implements ElvisClockConstants
{
   /**
    * Stored as given with no range check; this class never reads its individual bits.
    */
   private int clockFlags;
   /**
    * Length of the string last passed to setTimeZoneName; getTimeZoneName does not use it and
    * recovers the name by trimming the padded buffer instead.
    */
   private int timeZoneNameLength;
   /**
    * Its length of 32 is the name limit checked in setTimeZoneName. It is created at field
    * initialisation, so it already exists when the constructor calls setTimeZoneName, which reads
    * its length.
    */
   private char[] timeZoneNameArray = new char[32];
   private int dstStartMonth;
   private int dstStartDayOfWeek;
   /**
    * Lower and upper ends of the start day window; each is checked only against 1 to 31 and never
    * against the other, so the lower end may exceed the upper.
    */
   private int dstStartDayMin;
   private int dstStartDayMax;
   private int dstStartHour;
   private int dstStopMonth;
   private int dstStopDayOfWeek;
   /**
    * Stop day window, under the same rule as the start window: each end is checked alone against 1
    * to 31.
    */
   private int dstStopDayMin;
   private int dstStopDayMax;
   private int dstStopHour;
   /**
    * Stored as given; no range is enforced, so negative or large values are accepted.
    */
   private int dstSavingsMinutes;

//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with default values.
    *
    */
   public TimeZoneInfo()
   {
      // Defaults: flags 0, an empty name (the buffer becomes all blanks), months, days of week and
      // day window ends all 1, hours 0 and savings 0; each value passes its setter's check.
      this(0, "", 1, 1, 1, 1, 0,
              1, 1, 1, 1, 0, 0);
   }

//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with supplied values.
    *
    */
   public TimeZoneInfo(int clockFlags, String timeZoneName,
                      int dstStartMonth, int dstStartDayOfWeek,
                      int dstStartDayMin, int dstStartDayMax,
                      int dstStartHour,
                      int dstStopMonth, int dstStopDayOfWeek,
                      int dstStopDayMin, int dstStopDayMax,
                      int dstStopHour,
                      int dstSavingsMinutes)
   {
      // Setters run in argument order, and if one rejects its value the constructor throws, so no
      // partly filled object is returned. A null timeZoneName fails at value.length() in
      // setTimeZoneName with a NullPointerException.
      setClockFlags(clockFlags);
      setTimeZoneName(timeZoneName);
      setDstStartMonth(dstStartMonth);
      setDstStartDayOfWeek(dstStartDayOfWeek);
      setDstStartDayMin(dstStartDayMin);
      setDstStartDayMax(dstStartDayMax);
      setDstStartHour(dstStartHour);
      setDstStopMonth(dstStopMonth);
      setDstStopDayOfWeek(dstStopDayOfWeek);
      setDstStopDayMin(dstStopDayMin);
      setDstStopDayMax(dstStopDayMax);
      setDstStopHour(dstStopHour);
      setDstSavingsMinutes(dstSavingsMinutes);
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the time zone clock flags.
    *
    * @param value
    *
    */
   public void setClockFlags(int value)
   {
      // Any int is accepted, including negative values.
      clockFlags = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the time zone clock flags.
    *
    */
   public int getClockFlags()
   {
      return clockFlags;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the time zone name.
    *
    * @param value name of at most 32 characters
    *
    */
   public void setTimeZoneName(String value)
   {
      // The name length is compared with the buffer size of 32. For example, a 33-character name
      // is rejected, while a 32-character name fits exactly and leaves no blank padding.
      timeZoneNameLength = value.length();
      if (timeZoneNameLength > timeZoneNameArray.length)
      {
         // Thrown before getChars runs, so the buffer still holds the previously stored name.
         throw new StringIndexOutOfBoundsException(
            "illegal length ("+ timeZoneNameLength +
            "; limit " + timeZoneNameArray.length +
            ") for time zone name \"" + value +"\"");
      }

      // Copies the characters into the front of the buffer. Positions from the name length onward
      // still hold the previous name until the loop below overwrites them.
      value.getChars(0, timeZoneNameLength, timeZoneNameArray, 0);

      //fill up rest of array with blanks
      for (int i = timeZoneNameLength; i < timeZoneNameArray.length; i++)
      {
         // For "CET" the buffer becomes C, E, T followed by 29 blanks, which getTimeZoneName trims
         // away again.
         timeZoneNameArray[i] = ' ';
      }

   }

//-----------------------------------------------------------------------------

   /**
    * Gets the time zone name.
    *
    */
   public String getTimeZoneName()
   {
      // Builds a 32-character string from the whole buffer, padding included.
      String timeZoneName = new String(timeZoneNameArray);

      //need to trim() as String is padded with blank chars.
      timeZoneName = timeZoneName.trim();

      // trim strips characters up to and including space at both ends. A name stored with outer
      // blanks comes back without them, so " UTC " returns "UTC", and an empty name returns "".
      return timeZoneName;

   }

//-----------------------------------------------------------------------------

   public void setDstStartMonth(int value)
   {
      // The field is assigned only after IntRange.throwIfIllegal returns for bounds 1 and 12, so
      // if the month is rejected the old value stays.
      IntRange.throwIfIllegal(value, 1,
                                     12,
                                     1, "dstStartMonth");
      dstStartMonth = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStartMonth.
    *
    */
   public int getDstStartMonth()
   {
      return dstStartMonth;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStartDayOfWeek.
    *
    * @param value [1, 7]
    *
    */
   public void setDstStartDayOfWeek(int value)
   {
      // Bounds 1 to 7, the same day-of-week range that Time uses.
      IntRange.throwIfIllegal(value, 1,
                                     7,
                                     1, "dstStartDayOfWeek");
      dstStartDayOfWeek = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStartDayOfWeek.
    *
    */
   public int getDstStartDayOfWeek()
   {
      return dstStartDayOfWeek;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStartDayMin.
    *
    * @param value [1, 31]
    *
    */
   public void setDstStartDayMin(int value)
   {
      // Checked against 1 to 31 only; nothing ties it to the month, so day 31 is accepted for any
      // month.
      IntRange.throwIfIllegal(value, 1,
                                     31,
                                     1, "dstStartDayMin");
      dstStartDayMin = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStartDayMin.
    *
    */
   public int getDstStartDayMin()
   {
      return dstStartDayMin;
   }



//-----------------------------------------------------------------------------

   /**
    * Sets the dstStartDayMax.
    *
    * @param value [1, 31]
    *
    */
   public void setDstStartDayMax(int value)
   {
      // Same 1 to 31 bounds; it may be set below dstStartDayMin without error.
      IntRange.throwIfIllegal(value, 1,
                                     31,
                                     1, "dstStartDayMax");
      dstStartDayMax = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStartDayMax.
    *
    */
   public int getDstStartDayMax()
   {
      return dstStartDayMax;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStartHour.
    *
    * @param value [0, 23]
    *
    */
   public void setDstStartHour(int value)
   {
      // Hour bounds run from 0 to 23, so midnight is 0, whereas the month and day fields start at
      // 1.
      IntRange.throwIfIllegal(value, 0,
                                     23,
                                     1, "dstStartHour");
      dstStartHour = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStartHour.
    *
    */
   public int getDstStartHour()
   {
      return dstStartHour;
   }

//-----------------------------------------------------------------------------

   public void setDstStopMonth(int value)
   {
      // Same 1 to 12 bounds as the start month. It is not compared with the start month, so a stop
      // month earlier than the start month is accepted.
      IntRange.throwIfIllegal(value, 1,
                                     12,
                                     1, "dstStopMonth");
      dstStopMonth = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStopMonth.
    *
    */
   public int getDstStopMonth()
   {
      return dstStopMonth;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStopDayOfWeek.
    *
    * @param value [1, 7]
    *
    */
   public void setDstStopDayOfWeek(int value)
   {
      // Bounds 1 to 7, as for the start day of week.
      IntRange.throwIfIllegal(value, 1,
                                     7,
                                     1, "dstStopDayOfWeek");
      dstStopDayOfWeek = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStopDayOfWeek.
    *
    */
   public int getDstStopDayOfWeek()
   {
      return dstStopDayOfWeek;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStopDayMin.
    *
    * @param value [1, 31]
    *
    */
   public void setDstStopDayMin(int value)
   {
      // Checked alone against 1 to 31, as for the start window.
      IntRange.throwIfIllegal(value, 1,
                                     31,
                                     1, "dstStopDayMin");
      dstStopDayMin = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStopDayMin.
    *
    */
   public int getDstStopDayMin()
   {
      return dstStopDayMin;
   }



//-----------------------------------------------------------------------------

   /**
    * Sets the dstStopDayMax.
    *
    * @param value [1, 31]
    *
    */
   public void setDstStopDayMax(int value)
   {
      // Same bounds; it is not compared with dstStopDayMin.
      IntRange.throwIfIllegal(value, 1,
                                     31,
                                     1, "dstStopDayMax");
      dstStopDayMax = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStopDayMax.
    *
    */
   public int getDstStopDayMax()
   {
      return dstStopDayMax;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the dstStopHour.
    *
    * @param value [0, 23]
    *
    */
   public void setDstStopHour(int value)
   {
      // Bounds 0 to 23, as for the start hour.
      IntRange.throwIfIllegal(value, 0,
                                     23,
                                     1, "dstStopHour");
      dstStopHour = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstStopHour.
    *
    */
   public int getDstStopHour()
   {
      return dstStopHour;
   }
//-----------------------------------------------------------------------------

   /**
    * Sets the dstSavingsMinutes.
    *
    * @param value
    *
    */
   public void setDstSavingsMinutes(int value)
   {
      // Stored unchecked; the no-argument constructor sets it to 0.
      dstSavingsMinutes = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the dstSavingsMinutes.
    *
    */
   public int getDstSavingsMinutes()
   {
      return dstSavingsMinutes;
   }

//-----------------------------------------------------------------------------

   /**
    * Indicates whether the specified object is the same
    * as the current one.
    *
    * @param alarmToCompare Object to compare.
    *
    * @return true if the objects are equal, false otherwise.
    *
    */
   public boolean equals(Object alarmToCompare)
   {
      if (alarmToCompare == this)
      {
         return true;
      }

      // instanceof is false for null, so equals(null) returns false here.
      if (!(alarmToCompare instanceof TimeZoneInfo))
      {
         return false;
      }

      TimeZoneInfo other = (TimeZoneInfo) alarmToCompare;

      // Both names are read through getTimeZoneName, so names that differ only in outer blanks
      // compare equal. Every other field is compared as a plain int.
      return (clockFlags == other.getClockFlags())           &&
             (getTimeZoneName().equals(other.getTimeZoneName()))  &&
             (dstStartMonth == other.getDstStartMonth())     &&
             (dstStartDayOfWeek == other.getDstStartDayOfWeek()) &&
             (dstStartDayMin == other.getDstStartDayMin())   &&
             (dstStartDayMax == other.getDstStartDayMax())   &&
             (dstStartHour == other.getDstStartHour())       &&
             (dstStopMonth == other.getDstStopMonth())       &&
             (dstStopDayOfWeek == other.getDstStopDayOfWeek()) &&
             (dstStopDayMin == other.getDstStopDayMin())     &&
             (dstStopDayMax == other.getDstStopDayMax())     &&
             (dstStopHour == other.getDstStopHour())         &&
             (dstSavingsMinutes == other.getDstSavingsMinutes());
   }

//-----------------------------------------------------------------------------

   /**
    * Returns a hashcode for this TimeZoneInfo.
    *
    */
   public int hashCode()
   {
      // Folds the fields with multiply-by-37 in the same order as equals, and int overflow wraps
      // silently. For the defaults, 17 becomes 629 after clockFlags 0, then 23273 after the empty
      // name's hash of 0.
      int res = 17;

      res = 37*res + clockFlags;
      // Hashes the trimmed name, matching equals, so objects that are equal get equal codes.
      res = 37*res + getTimeZoneName().hashCode();
      res = 37*res + dstStartMonth;
      res = 37*res + dstStartDayOfWeek;
      res = 37*res + dstStartDayMin;
      res = 37*res + dstStartDayMax;
      res = 37*res + dstStartHour;
      res = 37*res + dstStopMonth;
      res = 37*res + dstStopDayOfWeek;
      res = 37*res + dstStopDayMin;
      res = 37*res + dstStopDayMax;
      res = 37*res + dstStopHour;
      res = 37*res + dstSavingsMinutes;
      return res;
   }


//-----------------------------------------------------------------------------

   /**
    * Returns a String that represents this object info.
    *
    */
   public String toString()
   {
      // Prints the raw buffer rather than getTimeZoneName, so the name appears with its blank
      // padding at full 32-character length.
      String alarmString = "clockFlags: "           + clockFlags
                           + "\n"                   +
                           "timeZoneNameArray: "    + new String(timeZoneNameArray)
                           + "\n"                   +
                           "dstStartMonth: "        + dstStartMonth
                           + "\n"                   +
                           "dstStartDayOfWeek: "    + dstStartDayOfWeek
                           + "\n"                   +
                           "dstStartDayMin: "       + dstStartDayMin
                           + "\n"                   +
                           "dstStartDayMax: "       + dstStartDayMax
                           + "\n"                   +
                           "dstStartHour: "         + dstStartHour
                           + "\n"                   +


                           "dstStopMonth" + dstStopMonth
                           + "\n"                   +
                           "dstStopDayOfWeek" + dstStopDayOfWeek
                           + "\n"                   +
                           "dstStopDayMin" + dstStopDayMin
                           + "\n"                   +
                           "dstStopDayMax" + dstStopDayMax
                           + "\n"                   +
                           "dstStopHour" + dstStopHour
                           + "\n"                   +

                           "dstSavingsMinutes" + dstSavingsMinutes
                           ;


      // The class name goes on its own first line, followed by one field per line.
      return this.getClass().getName()+ "\n" + alarmString;
   }
}

/*
 * Pairs a TagEvent with a weekly time made of minutes, hours and a day-of-week value. Each time
 * part is checked through IntRange.throwIfIllegal before it is stored. setTime sets the three
 * parts in a fixed order, and the full constructor goes through it. equals and hashCode cover all
 * four fields and handle a null event the same way.
 */
package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisEventConstants;
import com.tellalin.pro.util.IntRange;

/**
 * An event scheduled at a time of day (day of week, hours, minutes).
 */
public final class TodEvent implements ElvisEventConstants
{
   /**
    * These stay 0 until set, because the no-argument constructor sets only the event.
    */
   private int minutes;
   private int hours;
   private int dayOfWeek;
   private TagEvent event;

//-----------------------------------------------------------------------------

   public TodEvent()
   {
      // Only the event is created here. The time fields keep 0 without passing through the
      // setters; 0 lies inside each setter's range.
      event = new TagEvent();
   }

//-----------------------------------------------------------------------------

   public TodEvent(int min, int hour, int dayOfWeek, TagEvent event)
   {
      // If a time part is rejected, the constructor throws before setEvent runs.
      setTime(min, hour, dayOfWeek);
      setEvent(event);
   }

//-----------------------------------------------------------------------------

   public void setTime(int minutes, int hours, int dayOfWeek)
   {
      // Minutes are set first. If hours is then rejected, minutes already hold the new value while
      // hours and dayOfWeek keep their old ones.
      setMinutes(minutes);
      setHours(hours);
      setDayOfWeek(dayOfWeek);
   }

//-----------------------------------------------------------------------------

   public void setMinutes(int value)
   {
       IntRange.throwIfIllegal(value, 0,
                                      59,
                                      1, "minutes");
      minutes = value;
   }

//-----------------------------------------------------------------------------

   public int getMinutes()
   {
      return minutes;
   }

//-----------------------------------------------------------------------------

   public void setHours(int value)
   {
      IntRange.throwIfIllegal(value, 0,
                                     23,
                                     1, "hours");
      hours = value;
   }

//-----------------------------------------------------------------------------

   public int getHours()
   {
      return hours;
   }

//-----------------------------------------------------------------------------

   public void setDayOfWeek(int value)
   {
      // The accepted range is 0 to 255, wider than the 1 to 7 used by Time and TimeZoneInfo.
      IntRange.throwIfIllegal(value, 0,
                                     255,
                                     1, "day of week");

      dayOfWeek = value;
   }

//-----------------------------------------------------------------------------

   public int getDayOfWeek()
   {
      return dayOfWeek;
   }

//-----------------------------------------------------------------------------

   public void setEvent(TagEvent value)
   {
      // No null check, so the event may be null; equals and hashCode allow for that case.
      event = value;
   }

//-----------------------------------------------------------------------------

   public TagEvent getEvent()
   {
      return event;
   }
//-----------------------------------------------------------------------------

   public boolean equals(Object eventToCompare)
   {
      if (eventToCompare == this)
      {
         return true;
      }

      if (!(eventToCompare instanceof TodEvent))
      {
         return false;
      }

      TodEvent other = (TodEvent) eventToCompare;

      // A null event equals only another null event; otherwise the comparison goes to
      // TagEvent.equals.
      return (minutes == other.getMinutes())        &&
             (hours == other.getHours())            &&
             (dayOfWeek == other.getDayOfWeek())    &&
             ((event == null)
                ? (other.getEvent() == null)
                : (event.equals(other.getEvent())));
   }

//-----------------------------------------------------------------------------

   public int hashCode()
   {
      int res = 17;

      res = 37*res + minutes;
      res = 37*res + hours;
      res = 37*res + dayOfWeek;
      // A null event adds 0, which keeps hashCode consistent with the null case in equals.
      res = 37*res + ((event == null) ? 0 : event.hashCode());

      return res;
   }

//-----------------------------------------------------------------------------

   public String toString()
   {
       // Uses the platform line separator, whereas the other classes' toString methods use "\n".
       String eol = System.getProperty("line.separator");

       String todEventString = "dayOfWeek: " + dayOfWeek + eol +
                               "hours: " + hours + eol +
                               "minutes: " + minutes + eol +
                               "event: " + event + eol;

       return this.getClass().getName() + eol + todEventString;
   }

}

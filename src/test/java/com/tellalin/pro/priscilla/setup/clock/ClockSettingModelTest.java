package com.tellalin.pro.priscilla.setup.clock;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.Test;

/** Editing the date of the clock dialog keeps the time that is shown. */
public class ClockSettingModelTest {

  @Test
  public void dayChangedAcrossTheSwitchToSummerTimeKeepsTheHour() {
    GregorianCalendar january = new GregorianCalendar(TimeZone.getTimeZone("America/New_York"));
    january.clear();
    january.set(2024, 0, 15, 12, 0);
    final long start = january.getTimeInMillis();
    ClockSettingModel model = new ClockSettingModel() {
      public long getReferenceTime() {
        return start;
      }
    };
    model.setTimeZoneIDString("America/New_York");
    model.update();
    model.setDay(9);
    model.setMonth(2);

    // summer time starts on 10 March 2024
    model.setDay(11);
    model.update();

    assertEquals(11, model.getDay());
    assertEquals(12, model.getHour());
  }
}

/*
 * Checks that dotted versions are parsed, compared field by field as numbers, and placed below,
 * inside or above a range.
 */
package com.tellalin.pro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The version rules that the open-design and firmware checks rest on. */
public class MultiFieldVersionTest {

  @Test
  public void parsesAndComparesWithMissingFieldsAsZero() {
    assertEquals(0, new MultiFieldVersion("1.0").compareTo(new MultiFieldVersion("1.0.0")));
    // Fields compare as numbers, so 1.2.9 is lower than 1.10 because 2 is less than 10; the next
    // case shows surrounding spaces are ignored.
    assertEquals(-1, new MultiFieldVersion("1.2.9").compareTo(new MultiFieldVersion("1.10")));
    assertEquals(1, new MultiFieldVersion(" 2.0.0.4 ").compareTo(new MultiFieldVersion("2.0.0.3")));
  }

  @Test
  public void refusesMalformedVersions() {
    // Each string must raise NumberFormatException: empty input, an empty field at the end, the
    // start or the middle, a negative field, a non-digit field, and a field too large for an int.
    for (String bad : new String[] {"", "1.2.", ".1", "1..2", "1.-2", "1.a", "99999999999"}) {
      try {
        new MultiFieldVersion(bad);
        fail(bad + " was accepted");
      } catch (NumberFormatException expected) {
      }
    }
  }

  @Test
  public void placesVersionsAgainstRangeBounds() {
    // The range runs from 1.0 inclusive to 1.4 exclusive, so 1.0 gives 0 and 1.4 gives 1, above
    // the range.
    MultiFieldVersionRange range = new MultiFieldVersionRange(
        new MultiFieldVersion("1.0"), new MultiFieldVersion("1.4"), true, false);
    assertEquals(0, new MultiFieldVersion("1.0").compareToRange(range));
    assertEquals(-1, new MultiFieldVersion("0.9.9").compareToRange(range));
    assertEquals(1, new MultiFieldVersion("1.4").compareToRange(range));
    // With the mask true, true, false, the version 1.3.7 still places inside the range.
    assertEquals(0, new MultiFieldVersion("1.3.7").compareToRange(range, new boolean[] {true, true, false}));
  }
}

/*
 * Sets two bands, writes settings into band 1, reads them back, then checks that setFlatResponse
 * zeroes the gain of both bands while band 1 keeps its 250 centre frequency; the graphic test does
 * the same without Q.
 */
package com.tellalin.pro.acoustics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The parametric and graphic EQs hold a working band for each slot once the band count is set. */
public class EQBandsTest {

  @Test
  public void parametricBandsTakeSettingsAfterTheCountIsSet() {
    ParametricEQImpl eq = new ParametricEQImpl();
    // The band count is set before any per-band setter, so index 1 addresses the second of two
    // bands.
    eq.setNumberOfBands(2);
    eq.setCenterFrequency(1, 250.0);
    eq.setQ(1, 4.0);
    eq.setGain(1, -6.0);
    assertEquals(250.0, eq.getCenterFrequency(1), 0.0);
    assertEquals(4.0, eq.getQ(1), 0.0);
    assertEquals(-6.0, eq.getGain(1), 0.0);

    eq.setFlatResponse();
    assertEquals(0.0, eq.getGain(0), 0.0);
    assertEquals(0.0, eq.getGain(1), 0.0);
    assertEquals(250.0, eq.getCenterFrequency(1), 0.0);
  }

  @Test
  public void graphicBandsTakeSettingsAfterTheCountIsSet() {
    GraphicEQImpl eq = new GraphicEQImpl();
    eq.setNumberOfBands(2);
    eq.setCenterFrequency(1, 250.0);
    eq.setGain(1, -6.0);
    assertEquals(250.0, eq.getCenterFrequency(1), 0.0);
    assertEquals(-6.0, eq.getGain(1), 0.0);

    eq.setFlatResponse();
    assertEquals(0.0, eq.getGain(0), 0.0);
    assertEquals(0.0, eq.getGain(1), 0.0);
  }
}

/*
 * Builds a three-band directivity and compares the rows dumpEnergyMapAccrossBands prints to
 * standard output for different frequency limits.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellalin.pro.geometry.DirectivityMap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** The energy summary between two frequencies, as the directivity map's debugging aid prints it. */
public class DefaultLoudspeakerDirectivityTest {

  /**
   * Centres 250, 500 and 1000 with sensitivities 90, 91 and 92; fillEnergyMap runs once every band
   * is set.
   */
  private static DefaultLoudspeakerDirectivity threeBands() {
    DefaultLoudspeakerDirectivity directivity = new DefaultLoudspeakerDirectivity("test", 3, true, false,
        DirectivityMap.OMNI_SYMMETRY, DirectivityMap.TEN_DEGREES, DirectivityMap.TEN_DEGREES);
    double[] centres = {250.0, 500.0, 1000.0};
    for (int band = 0; band < centres.length; band++) {
      directivity.setCenterFrequency(band, centres[band]);
      directivity.setSensitivity(band, 90.0 + band);
    }
    directivity.fillEnergyMap();
    return directivity;
  }

  /** The printed rows, without the heading that echoes the frequencies asked for. */
  private static String rows(DefaultLoudspeakerDirectivity directivity, double lower, double upper) {
    PrintStream out = System.out;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Output goes to a buffer, and System.out is restored in finally even if the dump throws.
    System.setOut(new PrintStream(bytes, true));
    try {
      directivity.dumpEnergyMapAccrossBands(lower, upper);
    } finally {
      System.setOut(out);
    }
    String text = bytes.toString();
    // Starts at the line break after the "Dump" heading, so the echoed limits don't make the
    // outputs differ.
    return text.substring(text.indexOf('\n', text.indexOf("Dump")));
  }

  @Test
  public void frequenciesBetweenCentresSumTheBandsInsideThem() {
    DefaultLoudspeakerDirectivity directivity = threeBands();
    String exact = rows(directivity, 500.0, 1000.0);
    assertTrue(exact, exact.contains("total energy"));
    // 300 lies between the 250 and 500 centres and 1200 above the top one; both give the same rows
    // as 500 to 1000, so only centres inside the limits are summed.
    assertEquals(exact, rows(directivity, 300.0, 1000.0));
    assertEquals(exact, rows(directivity, 500.0, 1200.0));
  }
}

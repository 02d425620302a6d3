package com.tellalin.pro.graceland.model;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Defines a superclass for business models.
 *
 */
abstract public class AbstractBusinessModel implements BusinessModel {

  protected Facility facility;
  protected Optimizer optimizer;
  protected boolean suppress_result_print = false;

   /** --- Testing Routines --- **/

  /**
   * Routine for tuning layout.  This varies room height, length and width, and
   * for each shape, computes a range of layout variables.
   * @param sys the loudspeaker system to test
   */
  protected void tuneCeilingLayoutVariables(LoudspeakerSystem sys) {
    // The caller's print setting is saved here and restored once all shapes have been run, so the
    // tuning run stays quiet without changing the setting for later work.
    boolean old_test_layout_val = suppress_result_print;
    suppress_result_print = true;
    String systemName = sys.getSpeakerSystemName();
    boolean skipDuplicates = true;
    String dirName  = "C:/home/testuser/LayoutTests";
    // The file name depends only on the system name, and tuneFloorLayoutVariables uses the same
    // directory and name. Both routines therefore append to one file per system.
    String fileName = systemName + ".tune.test";
    //
    // Open a file to write the data
    //
    BufferedWriter out = null;
    try {
      File dir = new File(dirName);
      if (!dir.exists()) {
        dir.mkdir();
      }
      else if (!dir.isDirectory()) {
        System.err.println(dirName + " is not a directory");
        return;
      }
      File output = new File(dirName, fileName);
      output.createNewFile();
      // The writer opens in append mode, so each run adds a new titled block to the same file.
      // createNewFile only makes the file when it does not exist yet.
      out = new BufferedWriter(new FileWriter(output.getPath(), true));
      out.write("-----------------------------------------------\n");
      out.write("Layout Test for " + systemName + "\n");
      out.write("-----------------------------------------------\n\n");
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }

    //
    // Set up the room
    //
    setSuppressAutoLayout(true);
    AcousticSpace space = addRoom("Test Room");
    // These preferences are set before the compatibility checks below. A check only steps a value
    // down by one and does not test the new value again.
    space.setMountTypePreference(1);
    space.setMountLocationPreference(2);
    space.clearCandidateSystems();
    space.addCandidateSystem(sys);

    //
    // Set up the room testing parameters
    //
    ListeningArea[] areas = facility.getSpaceAreas(space);
    ListeningArea   area  = areas[0];
    boolean hassBass = sys.hasBassModule();

    //
    // Be sure the mount location is correct for this system.
    //
    int mountLocation = space.getMountLocationPreference();
    if (!sys.getIsMountLocationCompatible(mountLocation)) {
      space.setMountLocationPreference(mountLocation-1);
    }
    //
    // Be sure the mount type is correct for this system.
    //
    int mountType = space.getMountTypePreference();
    if (!sys.getIsMountTypeCompatible(mountType)) {
      space.setMountTypePreference(mountType-1);
    }
    //
    // Be sure the color preference is compatible with this system.
    //
    int color = space.getColorRequirement();
    if (!sys.isColorCompatible(color)) {
      // A color above zero is stepped down by one. A color of zero or below is stepped up by one.
      // The new value is not tested again.
      if (color > 0) {
        space.setColorRequirement(color-1);
      } else {
        space.setColorRequirement(color+1);
      }
    }

    int minCeilingHeight=10;
    int maxCeilingHeight=20;
    int stepCeilingHeight = 5;
    int minWallLength=20;
    int maxWallLength=100;
    int stepWallLength = 20;
    int minWallWidth=20;
    int maxWallWidth=100;
    int stepWallWidth = 20;

    // Heights 10, 15 and 20 are crossed with lengths and widths of 20 to 100 in steps of 20. That
    // gives 3 × 5 × 5 = 75 room shapes.
    for (int hgt=minCeilingHeight; hgt<=maxCeilingHeight; hgt+=stepCeilingHeight) {
      space.setCeilingHeight(hgt);
      System.out.println("\n");

      double verticalThrow = space.getCeilingHeight()-space.getListeningHeight();
      // Speakers are assumed to sit 2 to 3 vertical throws apart. For example, with a listening
      // height of 4 and a height of 10, the throw is 6 and the spacing runs from 12 to 18.
      double minSpacing    = 2.0 * verticalThrow;
      double maxSpacing    = 3.0 * verticalThrow;

      for (int len=minWallLength; len<=maxWallLength; len += stepWallLength) {
        System.out.println();

        // Fewest rows use the widest spacing rounded down, and most rows use the closest spacing
        // rounded up. With a spacing of 12 to 18 and a length of 20, rows run from 1 to 2.
        int minRows = MyMath.roundDown((double) len / maxSpacing);
        int maxRows = MyMath.roundUp((double) len / minSpacing);

        for (int wid=minWallWidth; wid<=maxWallWidth; wid+=stepWallWidth) {
          int minCols = MyMath.roundDown((double) wid / maxSpacing);
          int maxCols = MyMath.roundUp((double) wid / minSpacing);

          int min = minRows * minCols;
          // The upper bound allows one extra row and one extra column. With 1 to 2 rows and 1 to 2
          // columns, the search runs over 1 to 9 speakers.
          int max = (maxRows+1) * (maxCols+1);
          // roundDown gives zero when a side is shorter than the widest spacing. The clamp keeps
          // at least one count, so every shape is tested.
          if (min < 1) min = 1;
          if (max < 1) max = 1;

          // Width lies along x and length along y, and the rectangle starts at the origin.
          Rectangle2D dim = new Rectangle2D.Double(0,0,wid,len);
          Area plan = new Area(dim);
          space.setFloorPlanShape(new GeneralPath(plan));
          // This runs after the new floor plan is set, so the listening area is matched to the
          // current shape.
          setMatchingListeningArea(space);
          System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");

          //
          // Print the header
          //
          try {
            // A height, length and width line and a column heading line are written before every
            // shape, so each shape gets its own table. Without a bass module, the heading starts
            // with a tab to line up under the target column.
            out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
            out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t\"[" + min + ", " + max + "]\"\n");
            if (!hassBass)
              out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            else
              out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t" +
                  "\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");

          } catch(Exception e) { e.printStackTrace(); }

          //
          // Increment the number of speakers and get information
          //
          int prevResult = 0;
          for (int numSpeakers=min; numSpeakers<=max; ++numSpeakers) {
            // The count passed in is only a target. The configuration read next records how many
            // mid-highs were actually placed.
            optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);
            LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
            LoudspeakerConfiguration lc = configs[0];
            //
            // If skipping duplicates and the result is a duplicate of the last, then continue.
            //
            if (skipDuplicates && (lc.getNumberOfMidHighs() == prevResult))
              continue;

            prevResult = lc.getNumberOfMidHighs();
            // area was taken once from areas[0] before the loops. Each new configuration is asked
            // for its record for that same area.
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            AcousticMeasures actual = record.getActualAcousticMeasures();
            //------------- data -------------------
            Loudspeaker[] mids = lc.getMidHighs();
            double midTap = mids[0].getTap();
            Loudspeaker[] basses = lc.getBassBoxes();
            // bassTap stays 0 when the configuration has no bass boxes.
            double bassTap = 0.0d;
            if (basses.length > 0)
              bassTap = basses[0].getTap();
            if (hassBass) {
              // The bass layout prints mid and bass values side by side, and then the total SPL.
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] " +
                  "taps: (" + MyMath.format(midTap,2) + ", " + MyMath.format(bassTap,2) + "), " +
                  "variances: (" + MyMath.format(actual.getMidVariance(),2) + ", " + MyMath.format(actual.getBassVariance(),2) + "), " +
                  "ranges: (" + MyMath.format(actual.getMidRange(),2) + ", " + MyMath.format(actual.getBassRange(),2) + ") " +
                  "SPL (" + MyMath.format(actual.getMidSPL(),2) + ", " + MyMath.format(actual.getBassSPL(),2) + ") " +
                  "total (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getBassVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + MyMath.format(actual.getBassRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidSPL(),2) + "\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                // Each row is flushed as it is written, so the file holds every finished row even
                // if the run stops part way.
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            } else {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] " +
                "tap: (" + MyMath.format(midTap,2) + "), " +
                "variance: (" + MyMath.format(actual.getMidVariance(),2) + "), " +
                "range: (" + MyMath.format(actual.getMidRange(),2) + ") " +
                "SPL (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                if (midTap >= 10.0d) {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                  "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                } else {
                  out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                }
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            }
          }
        }
      }
    }
    try {
      out.close();
    } catch (IOException e) { e.printStackTrace(); }
    // This restores the value saved at entry.
    suppress_result_print = old_test_layout_val;
  }


  /**
   * Routine for tuning layout.  This fixes the room height and varies room length and width, and
   * for each shape, computes a range of layout variables.
   * @param sys the loudspeaker system to test
   */
  protected void tuneFloorLayoutVariables(LoudspeakerSystem sys) {
    // The caller's print setting is saved here and restored once all shapes have been run.
    boolean old_test_layout_val = suppress_result_print;
    suppress_result_print = true;
    String systemName = sys.getSpeakerSystemName();
    boolean skipDuplicates = true;
    String dirName  = "C:/home/testuser/LayoutTests";
    String fileName = systemName + ".tune.test";
    //
    // Open a file to write the data
    //
    BufferedWriter out = null;
    try {
      File dir = new File(dirName);
      if (!dir.exists()) {
        dir.mkdir();
      }
      else if (!dir.isDirectory()) {
        System.err.println(dirName + " is not a directory");
        return;
      }
      File output = new File(dirName, fileName);
      output.createNewFile();
      out = new BufferedWriter(new FileWriter(output.getPath(), true));
      out.write("-----------------------------------------------\n");
      out.write("Layout Test for " + systemName + "\n");
      out.write("-----------------------------------------------\n\n");
      out.flush();
    } catch (Exception e) {
      e.printStackTrace();
    }

    //
    // Set up the room
    //
    setSuppressAutoLayout(true);
    AcousticSpace space = addRoom("Test Room");
    // Both preferences start at 0 here, unlike the ceiling routine. The compatibility checks below
    // step a value down by one when the system rejects it.
    space.setMountTypePreference(0);
    space.setMountLocationPreference(0);
    space.clearCandidateSystems();
    space.addCandidateSystem(sys);

    //
    // Set up the room testing parameters
    //
    ListeningArea[] areas = facility.getSpaceAreas(space);
    ListeningArea   area  = areas[0];
    boolean hassBass = sys.hasBassModule();

    //
    // Be sure the mount location is correct for this system.
    //
    int mountLocation = space.getMountLocationPreference();
    if (!sys.getIsMountLocationCompatible(mountLocation)) {
      space.setMountLocationPreference(mountLocation-1);
    }
    //
    // Be sure the mount type is correct for this system.
    //
    int mountType = space.getMountTypePreference();
    if (!sys.getIsMountTypeCompatible(mountType)) {
      space.setMountTypePreference(mountType-1);
    }
    //
    // Be sure the color preference is compatible with this system.
    //
    int color = space.getColorRequirement();
    if (!sys.isColorCompatible(color)) {
      if (color > 0) {
        space.setColorRequirement(color-1);
      } else {
        space.setColorRequirement(color+1);
      }
    }

    // The height is fixed at 15. Lengths run from 20 to 100 in steps of 10, and widths run from
    // the current length to 100. That gives 9 + 8 + … + 1 = 45 shapes.
    int hgt = 15;
    int minWallLength=20;
    int maxWallLength=100;
    int stepWallLength = 10;
    int maxWallWidth=100;
    int stepWallWidth = 10;

      space.setCeilingHeight(hgt);
      System.out.println("\n");

      // This uses the same 2 to 3 throw spacing rule as the ceiling routine. At a height of 15,
      // the throw and the row and column bounds change only with length and width.
      double verticalThrow = space.getCeilingHeight()-space.getListeningHeight();
      double minSpacing    = 2.0 * verticalThrow;
      double maxSpacing    = 3.0 * verticalThrow;

      for (int len=minWallLength; len<=maxWallLength; len += stepWallLength) {
        System.out.println();

        int minRows = MyMath.roundDown((double) len / maxSpacing);
        int maxRows = MyMath.roundUp((double) len / minSpacing);

        // Widths start at the current length, so each shape is visited once.
        for (int wid=len; wid<=maxWallWidth; wid+=stepWallWidth) {
          int minCols = MyMath.roundDown((double) wid / maxSpacing);
          int maxCols = MyMath.roundUp((double) wid / minSpacing);

          int min = minRows * minCols;
          // One extra row and one extra column are allowed, as in the ceiling routine. Both bounds
          // are then clamped to at least 1.
          int max = (maxRows+1) * (maxCols+1);
          if (min < 1) min = 1;
          if (max < 1) max = 1;

          Rectangle2D dim = new Rectangle2D.Double(0,0,wid,len);
          Area plan = new Area(dim);
          space.setFloorPlanShape(new GeneralPath(plan));
          setMatchingListeningArea(space);
          System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");

          //
          // Print the header
          //
          try {
            out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
            out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t\"[" + min + ", " + max + "]\"\n");
            if (!hassBass)
              out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            else
              out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t" +
                  "\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");

          } catch(Exception e) { e.printStackTrace(); }

          //
          // Increment the number of speakers and get information
          //
          int prevResult = 0;
          for (int numSpeakers=min; numSpeakers<=max; ++numSpeakers) {
            optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);
            LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
            LoudspeakerConfiguration lc = configs[0];
            //
            // If skipping duplicates and the result is a duplicate of the last, then continue.
            //
            if (skipDuplicates && (lc.getNumberOfMidHighs() == prevResult))
              continue;

            prevResult = lc.getNumberOfMidHighs();
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            AcousticMeasures actual = record.getActualAcousticMeasures();
            //------------- data -------------------
            Loudspeaker[] mids = lc.getMidHighs();
            double midTap = mids[0].getTap();
            Loudspeaker[] basses = lc.getBassBoxes();
            double bassTap = 0.0d;
            if (basses.length > 0)
              bassTap = basses[0].getTap();
            if (hassBass) {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] " +
                  "taps: (" + MyMath.format(midTap,2) + ", " + MyMath.format(bassTap,2) + "), " +
                  "variances: (" + MyMath.format(actual.getMidVariance(),2) + ", " + MyMath.format(actual.getBassVariance(),2) + "), " +
                  "ranges: (" + MyMath.format(actual.getMidRange(),2) + ", " + MyMath.format(actual.getBassRange(),2) + ") " +
                  "SPL (" + MyMath.format(actual.getMidSPL(),2) + ", " + MyMath.format(actual.getBassSPL(),2) + ") " +
                  "total (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getBassVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + MyMath.format(actual.getBassRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidSPL(),2) + "\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                // Rows are flushed one at a time, so finished rows are kept on disk.
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            } else {
              System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] " +
                "tap: (" + MyMath.format(midTap,2) + "), " +
                "variance: (" + MyMath.format(actual.getMidVariance(),2) + "), " +
                "range: (" + MyMath.format(actual.getMidRange(),2) + ") " +
                "SPL (" + MyMath.format(actual.getSPL(),2) + ")");
              try {
                if (midTap >= 10.0d) {
                out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                  "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                  "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                } else {
                  out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t" +
                    "\"" + MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getMidRange(),2) + "\"\t" +
                    "\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
                }
                out.flush();
              } catch(Exception e) { e.printStackTrace(); }
            }
          }
        }
      }
    try {
      // The writer is closed only after every shape has been written.
      out.close();
    } catch (IOException e) { e.printStackTrace(); }
    suppress_result_print = old_test_layout_val;
  }


}

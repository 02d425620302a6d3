package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.math.MyMath;
import com.tellalin.pro.math.MyStatistics;
import com.tellalin.pro.math.MyStatisticsImpl;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Base for business models, with regression helpers that run layouts on a temporary "Test Room"
 * and score or log the results.
 */
public abstract class AbstractBusinessModel implements BusinessModel {
    /**
     * Method used for TEST regression purposes.
     */

    protected double testLayoutSuite(int[][] suite, int filterIndex,
            int matchValue) {

        // Each suite row is one case, read through the *Index columns, so rows need at least
        // twelve entries. A negative filterIndex runs every row; otherwise only rows whose
        // filterIndex column equals matchValue are run. Returns the mean per-case error against
        // the mids and bass counts each row expects. The print flag is saved here and restored
        // before returning.
        boolean old_test_layout_val = suppress_result_print;
        suppress_result_print = true;

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        double sum = 0;

        String[] targetStrings = { "Premium", "Standard", "Minimum" };

        setSuppressAutoLayout(true);

        // One room is created for the whole run and reused, so each row's settings overwrite the
        // previous row's. The room is removed at the end.
        AcousticSpace space = addRoom("Test Room");
        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];
        int failures = 0;
        int filteredCases = 0;

        boolean filter = false;

        if (filterIndex >= 0) {
            filter = true;
        }

        for (int test = 0; test < suite.length; test++) {

            // With just_sweet_spot on, rows whose width or length lies outside 40..100 are skipped
            // and counted as filtered, so they also drop out of the divisor.
            if (just_sweet_spot
                    && ((suite[test][widthIndex] < 40)
                            || (suite[test][widthIndex] > 100)
                            || (suite[test][lengthIndex] < 40) || (suite[test][lengthIndex] > 100))) {
                filteredCases++;
                continue;
            }

            if (filter && (suite[test][filterIndex] != matchValue)) {
                filteredCases++;
                continue;
            }

            // Auto layout stays off while the row's system and preferences are applied. It is
            // turned back on only after the ceiling height is set, just before the floor plan
            // changes.
            setSuppressAutoLayout(true);

            int sysIndex = suite[test][systemIndex];
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);

            // Clearing first leaves this row's system as the only candidate.
            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            int response = suite[test][responseIndex];
            int coverage = suite[test][coverageIndex];
            int loudness = suite[test][loudnessIndex];
            int mountType = suite[test][mountTypeIndex];
            int mountLocation = suite[test][mountLocationIndex];
            int color = suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            sys.hasBassModule();

            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);

            area.getTargetAcousticMeasures();

            space.setCeilingHeight(height);

            setSuppressAutoLayout(false);

            // Width runs along x and length along y, with the corner at the origin.
            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            // A null record counts as a failure. targetStrings is indexed by coverage, so coverage
            // must be 0..2 here.
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height
                        + "\t" + "Failed Layout  for " + name + "\t"
                        + targetStrings[coverage]);
                failures++;
                continue;
            }

            int mids = lc.getNumberOfMidHighs();
            int bass = lc.getNumberOfBassBoxes();

            int dgMids = suite[test][midsIndex];
            int dgBass = suite[test][bassIndex];

            if (dump_test_case_to_console) {
                System.out.println(length + "\t" + width + "\t" + height
                        + "\t" + dgMids + "\t" + mids + "\t" + dgBass + "\t"
                        + bass);
            }

            // Ratio metric: a perfect match adds 1 and any mismatch adds more. For example, 4 mids
            // expected and 2 produced gives 4/2 = 2. A zero count on either side makes the double
            // division give infinity or NaN instead of throwing.
            if (use_ratio_metric) {
                if (dgBass == 0) {

                    if (mids < dgMids)
                        sum += (double) dgMids / mids;
                    else
                        sum += (double) mids / dgMids;
                } else {
                    // When bass is expected, mids and bass each weigh half. Expected 4 mids and 2
                    // bass, produced 6 and 1, gives 0.5*6/4 + 0.5*2/1 = 1.75.
                    if (mids < dgMids)
                        sum += (0.5 * dgMids / mids);
                    else
                        sum += (0.5 * mids / dgMids);

                    if (bass < dgBass)
                        sum += (0.5 * dgBass / bass);
                    else
                        sum += (0.5 * bass / dgBass);

                }
            } else {
                // Difference metric: a perfect match adds 0. The same 4/6 mids and 2/1 bass case
                // adds 0.5*2 + 0.5*1 = 1.5.
                if (dgBass == 0) {

                    if (mids < dgMids)
                        sum += ((double) dgMids - mids);
                    else
                        sum += ((double) mids - dgMids);
                } else {
                    if (mids < dgMids)
                        sum += (0.5 * ((double) dgMids - mids));
                    else
                        sum += (0.5 * ((double) mids - dgMids));

                    if (bass < dgBass)
                        sum += (0.5 * ((double) dgBass - bass));
                    else
                        sum += (0.5 * ((double) bass - dgBass));

                }
            }

        }
        // Failed and filtered rows are excluded from the divisor. If no rows remain, the divisor
        // is zero and the result is NaN or infinite rather than an exception.
        double merit = (double) sum / (suite.length - failures - filteredCases);

        suppress_result_print = old_test_layout_val;
        removeAcousticSpace(space);

        return merit;
    }

    protected void testLayout(LoudspeakerSystem sys, int responseSetting,
            int coverageSetting, int loudnessSetting) {

        // Sweeps a grid of rectangular rooms for one system and one response, coverage and
        // loudness setting. Each layout is printed and appended as a tab separated, quoted row to
        // a file under dirName, and summary statistics follow the grid.
        boolean old_test_layout_val = suppress_result_print;
        suppress_result_print = true;

        String systemName = sys.getSpeakerSystemName();
        String coverageString = RequirementConstants.coverageSettingStrings[coverageSetting];
        String responseString = RequirementConstants.responseSettingStrings[responseSetting];
        String loudnessString = RequirementConstants.loudnessSettingStrings[loudnessSetting];
        String dirName = "C:/home/tester/LayoutTests";
        String fileName = null;
        if (use_MM) {
            fileName = systemName + ".dummy.txt";
        } else {
            fileName = systemName + "." + coverageString + "."
                    + loudnessString + "." + responseString + ".test";
        }

        BufferedWriter out = null;

        try {
            File dir = new File(dirName);

            if (!dir.exists()) {
                dir.mkdir();
            } else if (!dir.isDirectory()) {
                System.err.println(dirName + " is not a directory");
                return;
            }

            File output = new File(dirName, fileName);
            output.createNewFile();
            // The file is opened in append mode, so reruns with the same name add to the existing
            // file. createNewFile does nothing when the file already exists.
            out = new BufferedWriter(new FileWriter(output.getPath(), true));
            out.write("-----------------------------------------------\n");
            out.write("Layout Test for " + systemName + "\n");
            out.write("-----------------------------------------------\n\n");
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSuppressAutoLayout(true);

        AcousticSpace space = addRoom("Test Room");
        space.clearCandidateSystems();
        space.addCandidateSystem(sys);

        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];
        boolean hassBass = sys.hasBassModule();

        // BM32SESystem gets fixed mount preferences. Other systems move each incompatible
        // preference down by one step only, with no second check.
        if (systemName.equals("BM32SESystem")) {
            space.setMountTypePreference(0);
            space.setMountLocationPreference(1);
        } else {

            int mountLocation = space.getMountLocationPreference();
            if (!sys.getIsMountLocationCompatible(mountLocation)) {

                space.setMountLocationPreference(mountLocation - 1);
            }

            int mountType = space.getMountTypePreference();
            if (!sys.getIsMountTypeCompatible(mountType)) {

                space.setMountTypePreference(mountType - 1);
            }
        }

        int color = space.getColorRequirement();
        // Colour steps down by one, or up from 0, just once; compatibility is not rechecked.
        if (!sys.isColorCompatible(color)) {
            if (color > 0)
                space.setColorRequirement(color - 1);
            else
                space.setColorRequirement(color + 1);
        }

        area.setResponseSetting(responseSetting);
        area.setCoverageSetting(coverageSetting);
        area.setLoudnessSetting(loudnessSetting);

        AcousticMeasures targets = area.getTargetAcousticMeasures();

        System.out.println("Target variances for Coverage setting <"
                + coverageString + "> (" + targets.getMidVariance() + ", "
                + targets.getBassVariance() + ")");
        System.out.println("Target SPL for Loudness setting <"
                + loudnessString + "> (" + MyMath.format(targets.getMidSPL())
                + ", " + MyMath.format(targets.getBassSPL()) + ") total SPL ("
                + MyMath.format(targets.getSPL()) + ")");
        try {
            out.write("\"Coverage\"\t\"Mid Var Target\"\t\"Bass Var Target\"\n");
            out.write("\"" + coverageString + "\"\t\"" + targets.getMidVariance()
                    + "\"\t\"" + targets.getBassVariance() + "\"\n\n");
            out.write("\"Coverage\"\t\"Mid Range Target\"\t\"Bass Range Target\"\n");
            out.write("\"" + coverageString + "\"\t\"" + targets.getMidRange()
                    + "\"\t\"" + targets.getBassRange() + "\"\n\n");
            out.write("\"Loudness\"\t\"Mid Loudness Target\"\t\"Bass Loudness Target\"\t\"Loudness Target\"\n");
            out.write("\"" + loudnessString + "\"\t\""
                    + MyMath.format(targets.getMidSPL()) + "\"\t\""
                    + MyMath.format(targets.getBassSPL()) + "\"\t\""
                    + MyMath.format(targets.getSPL()) + "\"\n\n");
            // These headers must match the row writes below: 14 columns with bass, 8 without.
            if (!hassBass) {
                out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
            } else {
                out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Num\"\t\"Number of Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
            }
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Default grid: heights 10, 15 and 20, with lengths and widths 20..100 by 20. That gives 3
        // × 5 × 5 = 75 rooms.
        int minCeilingHeight = 10;
        int maxCeilingHeight = 20;
        int stepCeilingHeight = 5;

        int minWallLength = 20;
        int maxWallLength = 100;
        int stepWallLength = 20;

        int minWallWidth = 20;
        int maxWallWidth = 100;
        int stepWallWidth = 20;

        // In use_MM mode the grid shrinks to one room (height 10, length 100, width 40). The
        // candidate is replaced by deprecated system index 4 with fixed settings.
        if (use_MM) {
            minCeilingHeight = 10;
            maxCeilingHeight = 10;
            stepCeilingHeight = 1;
            minWallLength = 100;
            maxWallLength = 100;
            stepWallLength = 20;
            minWallWidth = 40;
            maxWallWidth = 40;
            stepWallWidth = 20;

            int sysIndex = 4;

            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
            sys = lf.getLoudspeakerSystemFromName(name);

            setSuppressAutoLayout(true);

            area.setLoudnessSetting(1);
            area.setCoverageSetting(0);
            area.setResponseSetting(0);
            space.clearCandidateSystems();
            space.setMountTypePreference(0);
            space.setMountLocationPreference(1);

            space.addCandidateSystem(sys);

            setSuppressAutoLayout(false);

        }

        // These are step counts per axis. Each range is inclusive, so the sample count adds one
        // per axis; for example, (100 - 20) / 20 = 4 steps gives 5 lengths.
        int x = (maxWallLength - minWallLength) / stepWallLength;
        int y = (maxWallWidth - minWallWidth) / stepWallWidth;
        int z = (maxCeilingHeight - minCeilingHeight) / stepCeilingHeight;
        int totalMids = 0;
        int totalBass = 0;
        int failures = 0;

        int numSamples = ((x + 1) * (y + 1) * (z + 1));
        double[] bassStdVals = null;
        double[] bassRngVals = null;
        // Bass arrays exist only when the system has a bass module, and every bass access below is
        // guarded by hassBass.
        double[] midStdVals = new double[numSamples];
        double[] midRngVals = new double[numSamples];
        int sampleIndex = 0;

        if (hassBass) {
            bassStdVals = new double[numSamples];
            bassRngVals = new double[numSamples];
        }

        for (int hgt = minCeilingHeight; hgt <= maxCeilingHeight; hgt += stepCeilingHeight) {

            // Height changes with auto layout off, so only the floor plan change below happens
            // with it on.
            setSuppressAutoLayout(true);
            space.setCeilingHeight(hgt);
            setSuppressAutoLayout(false);

            System.out.println("\n");

            for (int len = minWallLength; len <= maxWallLength; len += stepWallLength) {

                System.out.println();

                for (int wid = minWallWidth; wid <= maxWallWidth; wid += stepWallWidth) {

                    Rectangle2D dim = new Rectangle2D.Double(0, 0, wid, len);
                    Area plan = new Area(dim);
                    space.setFloorPlanShape(new GeneralPath(plan));

                    LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
                    AcousticMeasureRecord record = lc.getAreaRecord(area);
                    if (record == null) {
                        failures++;
                        System.out.println("Failed Layout");
                    } else {
                        AcousticMeasures actual = record.getActualAcousticMeasures();

                        Loudspeaker[] mids = lc.getMidHighs();
                        // A successful record is taken to carry at least one mid-high. Bass boxes
                        // may be absent, in which case bassTap stays 0.
                        double midTap = mids[0].getTap();
                        Loudspeaker[] basses = lc.getBassBoxes();
                        double bassTap = 0;
                        if (basses.length > 0)
                            bassTap = basses[0].getTap();

                        midStdVals[sampleIndex] = actual.getMidVariance();
                        midRngVals[sampleIndex] = actual.getMidRange();
                        if (hassBass) {
                            bassStdVals[sampleIndex] = actual.getBassVariance();
                            bassRngVals[sampleIndex] = actual.getBassRange();
                        }
                        // sampleIndex advances only for successful layouts.
                        sampleIndex++;

                        totalMids += lc.getNumberOfMidHighs();
                        totalBass += lc.getNumberOfBassBoxes();
                        if (hassBass) {
                            System.out.println("(" + hgt + ", " + len + ", "
                                    + wid + ") ["
                                    + lc.getNumberOfMidHighs() + ", "
                                    + lc.getNumberOfBassBoxes() + "] "
                                    + "taps: (" + midTap + ", " + bassTap
                                    + ")" + ", " + "variances: ("
                                    + actual.getMidVariance() + ", "
                                    + actual.getBassVariance() + "), "
                                    + "ranges: (" + actual.getMidRange() + ", "
                                    + actual.getBassRange() + ")"
                                    + " SPL (" + actual.getMidSPL() + ", "
                                    + actual.getBassSPL() + ") total ("
                                    + actual.getSPL() + ")");

                            try {
                                out.write("\"" + hgt + "\"\t\"" + len + "\"\t\""
                                        + wid + "\"\t\""
                                        + lc.getNumberOfMidHighs() + "\"\t\""
                                        + lc.getNumberOfBassBoxes() + "\"\t\""
                                        + midTap + "\"\t\"" + bassTap + "\"\t\""
                                        + actual.getMidVariance() + "\"\t\""
                                        + actual.getBassVariance() + "\"\t\""
                                        + actual.getMidRange() + "\"\t\""
                                        + actual.getBassRange() + "\"\t\""
                                        + actual.getMidSPL() + "\"\t\""
                                        + actual.getBassSPL() + "\"\t\""
                                        + actual.getSPL() + "\"\n");
                                out.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            System.out.println("(" + hgt + ", " + len + ", "
                                    + wid + ") ["
                                    + lc.getNumberOfMidHighs() + "] " + "tap: ("
                                    + midTap + ")" + ", " + "variance: ("
                                    + actual.getMidVariance() + "), "
                                    + "range: (" + actual.getMidRange() + ")"
                                    + " SPL (" + actual.getSPL() + ")");

                            try {
                                out.write("\"" + hgt + "\"\t\"" + len + "\"\t\""
                                        + wid + "\"\t\""
                                        + lc.getNumberOfMidHighs() + "\"\t\""
                                        + midTap + "\"\t\""
                                        + actual.getMidVariance() + "\"\t\""
                                        + actual.getMidRange() + "\"\t\""
                                        + actual.getSPL() + "\"\n");
                                out.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        MyStatistics midStdDevStats = fillStats(midStdVals);
        dumpStats(out, midStdDevStats, "MidHigh Standard Deviation");

        MyStatistics midRangeStats = fillStats(midRngVals);
        dumpStats(out, midRangeStats, "MidHigh Range");

        MyStatistics bassStdDevStats = null;
        MyStatistics bassRangeStats = null;

        if (hassBass) {
            bassStdDevStats = fillStats(bassStdVals);
            dumpStats(out, bassStdDevStats, "Bass Standard Deviation");

            bassRangeStats = fillStats(bassRngVals);
            dumpStats(out, bassRangeStats, "Bass Range");
        }

        try {
            out.write("\nmids (" + totalMids + "), bass (" + totalBass
                    + "), failures (" + failures + ")\n");
            out.flush();
            // The writer is closed only here.
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        suppress_result_print = old_test_layout_val;
        removeAcousticSpace(space);

    }

    /**
     * Two passes over the same values. setTotal finishes the first pass before any addToVariance
     * call, and that order must be kept.
     */
    private MyStatistics fillStats(double[] vals) {

        MyStatistics stats = new MyStatisticsImpl();
        int numSamples = vals.length;

        for (int i = 0; i < numSamples; i++)
            stats.addToTotal(vals[i]);

        stats.setTotal();

        for (int i = 0; i < numSamples; i++)
            stats.addToVariance(vals[i]);

        stats.setVariance();
        return stats;
    }

    /**
     * Appends a labelled block of min, max, var and mean. Write errors are printed and do not stop
     * the caller.
     */
    private void dumpStats(BufferedWriter out, MyStatistics stats, String str) {
        try {
            out.write("\n\n");
            out.write(str + "\n");
            out.write("   Min  = " + MyMath.format(stats.getMin(), 4) + "\n");
            out.write("   Max  = " + MyMath.format(stats.getMax(), 4) + "\n");
            out.write("   Var  = " + MyMath.format(stats.getVar(), 4) + "\n");
            out.write("   Mean = " + MyMath.format(stats.getMean(), 4) + "\n");
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected Facility facility;

    /**
     * Column positions within a suite row, as read by testLayoutSuite.
     */
    protected int systemIndex = 0;
    protected int lengthIndex = 1;
    protected int widthIndex = 2;
    protected int heightIndex = 3;
    protected int midsIndex = 4;
    protected int bassIndex = 5;
    protected int colorIndex = 6;
    protected int responseIndex = 7;
    protected int coverageIndex = 8;
    protected int loudnessIndex = 9;
    protected int mountLocationIndex = 10;
    protected int mountTypeIndex = 11;

    protected boolean use_MM = false;
    protected boolean suppress_result_print = false;
    protected boolean dump_test_case_to_console = false;
    /**
     * By default the suite skips rooms outside 40..100 and uses the difference metric.
     */
    protected boolean just_sweet_spot = true;
    protected boolean use_ratio_metric = false;
}

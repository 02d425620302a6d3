package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfigurationEvent;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfigurationListener;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Base business model that passes area and system queries to the facility and optimizer, relays
 * system configuration events to business model listeners, and holds the debug and test-suite
 * switches.
 */
abstract public class AbstractBusinessModel implements BusinessModel {

    protected Facility facility;
    protected Optimizer optimizer;

    // Test indices
    protected int systemIndex        = 0;
    /**
     * Column positions within each suite row. A row needs at least 12 entries because
     * mountTypeIndex is 11.
     */
    protected int lengthIndex        = 1;
    protected int widthIndex         = 2;
    protected int heightIndex        = 3;
    protected int midsIndex          = 4;
    protected int bassIndex          = 5;
    protected int colorIndex         = 6;
    protected int responseIndex      = 7;
    protected int coverageIndex      = 8;
    protected int loudnessIndex      = 9;
    protected int mountLocationIndex = 10;
    protected int mountTypeIndex     = 11;

    protected SystemConfigurationListener systemConfigurationListener;
    /**
     * The fire methods re-read size() on each pass, so a listener added during dispatch is also
     * notified in the same pass.
     */
    protected transient Vector businessModelListeners = new Vector();
    private boolean suppressAutoLayout = false;
    private boolean debug_suppress = false;
    private boolean debug_direct_manipulation = false;
    private boolean debug_taps = false;
    protected boolean suppress_result_print      = false;
    protected boolean dump_test_case_to_console  = false;
    /**
     * When true, the suites run only rooms 40 to 100 wide and long, and the layout suite writes to
     * the sweet-spot file.
     */
    protected boolean just_sweet_spot            = true;


    public int getNumSourceAreas(ElectronicSource source) {
        return facility.getNumSourceAreas(source);
    }

    public Enumeration getSourceAreas() {
        return facility.getSourceAreas();
    }

    public Enumeration getControlAreas() {
        return facility.getControlAreas();
    }

    public LoudspeakerSystem[] getCompatibleSystems(AcousticSpace space, LoudspeakerSystem[] systems) {
        return optimizer.getCompatibleSystems(space, systems, facility);
    }

    public LoudspeakerSystem[] getMatchingSystems(AcousticSpace space, LoudspeakerSystem[] systems) {
        return optimizer.getMatchingSystems(space, systems, facility);
    }

    public LoudspeakerSystem[] getSolutionSystems(AcousticSpace space) {
        return optimizer.getSolutionSystems(space, facility);
    }

    public void setSuppressAutoLayout(boolean value) {
        // The tables are dumped before the flag changes, so they show the state that the new value
        // applies to.
        if (debug_suppress) {
            System.out.println("#####################################");
            System.out.println("   setSuppressAutoLayout: " + value);
            System.out.println("#####################################");
            facility.dumpTables();
        }
        suppressAutoLayout = value;
    }

    public boolean getSuppressAutoLayout() {
        return suppressAutoLayout;
    }

    /**
     * Evaluates the best configuration of the passed space and
     * reconfigures the system.
     */
    public void explicitRoomSimulation(AcousticSpace space) {
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);
        // With no best configuration, nothing is evaluated and the system is not reconfigured.
        if (config == null) {
            return;
        }
        optimizer.evaluateConfig(config, facility, space);
        config.dumpBasics();
        if (debug_taps) {
            dumpDesignGuideSPL(space, config);
        }
        autoConfigureSystem();
    }

    /**
     * @return whether the best LoudspeakerConfiguration for the passed
     * AcousticSpace has no acoustic penalty.
     */
    public boolean roomMeetsAcousticRequirements(AcousticSpace space) {
        LoudspeakerConfiguration config = facility.getBestSpaceConfig(space);
        if (config == null) {
            return false;
        }
        SystemRequirementPenalties p = config.getSystemRequirementPenalties();
        if (p == null) {
            return false;
        }
        // A zero or negative penalty counts as meeting the requirements. A missing configuration
        // or penalty set counts as not meeting them.
        return p.getAcousticPenalty() <= 0;
    }

    /**
     * Adds a Listener to the current SystemConfiguration
     */
    protected void addSystemConfigListener() {
        // The listener is created once and reused, so removeSystemConfigListener can detach the
        // same instance.
        if (systemConfigurationListener == null) {
            systemConfigurationListener = new SystemConfigurationListener() {
                public void stateChanged(SystemConfigurationEvent e) {
                    fireSystemConfigurationStateChanged();
                    if (debug_direct_manipulation) {
                        System.out.println("ABS.System Configuration State Change Event");
                    }
                }

                public void loudspeakerConfigurationStateChanged(SystemConfigurationEvent e) {
                    AcousticSpace space = e.getAcousticSpace();
                    LoudspeakerConfiguration config = e.getLoudspeakerConfiguration();
                    optimizer.evaluateConfig(config, facility, space);
                    config.dumpBasics();

                    if (debug_taps) {
                        dumpDesignGuideSPL(space, config);
                    }

                    // If the config is the best for the space, reconfigure
                    // the system
                    LoudspeakerConfiguration bestConfig =
                        facility.getBestSpaceConfig(space);
                    // This is an identity comparison. Only the object the facility currently
                    // returns as best triggers a full system reconfiguration. Other configurations
                    // are evaluated and reported to listeners only.
                    if (bestConfig == config) {
                        autoConfigureSystem();
                    }
                    // Fired for every changed configuration after evaluation, whether or not it is
                    // the best.
                    fireLoudspeakerConfigurationStateChanged(config, space);

                    if (debug_direct_manipulation) {
                        System.out.println("ABS.System Configuration State Change Event: ");
                    }
                }
            };
        }
        if (debug_direct_manipulation) {
            System.out.println("ABS.Adding business model as Listener to System Config");
        }
        SystemConfiguration sysConfig = facility.getSystemConfiguration();
        // With no system configuration, the listener is still created but is not registered.
        if (sysConfig != null) {
            sysConfig.addListener(systemConfigurationListener);
        } else {
            if (debug_direct_manipulation) {
                System.out.println("ABS.System Config is null, abort adding listener");
            }
        }
    }

    /**
     * Undos addSystemConfigListener
     */
    protected void removeSystemConfigListener() {
        // There is nothing to detach if the listener was never created.
        if (systemConfigurationListener == null) {
            return;
        }
        facility.getSystemConfiguration().
            removeListener(systemConfigurationListener);
    }


    public void fireSystemConfigurationStateChanged() {
        BusinessModelEvent event = new BusinessModelEvent(this);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml = (BusinessModelListener)
                businessModelListeners.get(i);
            bml.systemConfigurationStateChanged(event);
        }
    }

    public void fireLoudspeakerConfigurationStateChanged(
        LoudspeakerConfiguration config, AcousticSpace space) {
        BusinessModelEvent event = new BusinessModelEvent(this, config, space);
        for (int i = 0; i < businessModelListeners.size(); i++) {
            BusinessModelListener bml = (BusinessModelListener)
                businessModelListeners.get(i);
            bml.loudspeakerConfigurationStateChanged(event);
        }
    }

    /**
     * dumps to STDOUT info determining SPL levels for current tap settings.
     */
    protected void dumpDesignGuideSPL( AcousticSpace space,
                                       LoudspeakerConfiguration config) {

        double T60 = space.getT60();
        double vol = space.getRoomVolume();
        double bp = config.getBassAcousticPower();
        double mp = config.getMidHighAcousticPower();
        double approximatedBassSPL = MyAcoustics.calculateSPL(T60, vol, bp);
        double approximatedMidSPL = MyAcoustics.calculateSPL(T60, vol, mp);
        // The total SPL comes from the summed bass and mid power, not from adding the two SPL
        // values.
        double approximatedSPL = MyAcoustics.calculateSPL(T60, vol, bp+mp);
        System.out.println("\nDesign Guide SPL: mid = " +
                           MyMath.format(approximatedMidSPL) +
                           ", bass = " +
                           MyMath.format(approximatedBassSPL) +
                           ", SPL = " +
                           MyMath.format(approximatedSPL));

        int numBass = config.getNumberOfBassBoxes();
        int numMids = config.getNumberOfMidHighs();
        System.out.println("T60 = " + MyMath.format(T60));
        System.out.println("Vol = " + MyMath.format(vol));
        System.out.println("Bass tot ac power = " +
                           MyMath.format(bp,3) +
                           ", num bass = " + numBass);
        System.out.println("Mid  tot ac power = " +
                           MyMath.format(mp,3) +
                           ", num mids = " + numMids);

        LoudspeakerSystem system = config.getLoudspeakerSystem();
        Loudspeaker mid = system.getMidHigh();
        Loudspeaker bass = system.getBassModule();

        double acousticPower = 0;
        double SPL = 0;
        double thisTap = mid.getDefaultTap();
        double base = mid.getBasePower();
        // Walks the taps down from the default one. The loop ends only when getLowerTap returns
        // zero or less, so the lowest tap must lead to a non-positive value. Acoustic power is
        // count times base power times tap: 4 mids with a base of 0.01 at an 8 W tap give 0.32.
        while (thisTap > 0) {
            acousticPower = numMids * base * thisTap;
            SPL = MyAcoustics.calculateSPL(T60, vol, acousticPower);
            System.out.println("Mid SPL @ " + thisTap + " Watts = " +
                               MyMath.format(SPL) + ", acPow = " +
                               MyMath.format(acousticPower, 3));
            thisTap = mid.getLowerTap(thisTap);
        }

        // Mids are always dumped; a system without a bass module stops here.
        if (bass == null) {
            return;
        }

        thisTap = bass.getDefaultTap();
        base = bass.getBasePower();
        while (thisTap > 0) {
            acousticPower = numBass * base * thisTap;
            SPL = MyAcoustics.calculateSPL(T60, vol, acousticPower);
            System.out.println("Bass SPL @ " + thisTap + " Watts = " +
                               MyMath.format(SPL) + ", acPow = " +
                               MyMath.format(acousticPower, 3));
            thisTap = bass.getLowerTap(thisTap);
        }


    }

    /**
     * runs the layout testing suite given a suite array of values
     */
    protected void testRectLayoutSuite( int[][] suite) {
        System.out.println("\n\ntestRectLayoutSuite, number of test cases = " +
                           suite.length);

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        String[] targetStrings = {"Premium", "Standard", "Minimum"};
        // Auto layout stays suppressed while the room and area settings change one by one. In each
        // case it is re-enabled just before the floor plan is set, which is the last setting
        // before the best configuration is read.
        setSuppressAutoLayout(true);

        // Establish the room
        AcousticSpace space = addRoom("Test Room");

        // Establish fake Listening area
        ListeningArea[] areas = facility.getSpaceAreas(space);
        // Assumes the new room has at least one listening area; only the first one is configured.
        ListeningArea area = areas[0];

        // Create a file to store the info as well as output to STD OUT
        String dirName = "C:/home/tester/LayoutTests";
        String fileName;

        if (just_sweet_spot) {
            fileName = "Comparison_DG_Designer.sweetSpot.txt";
        } else {
            fileName = "Comparison_DG_Designer.txt";
        }

        BufferedWriter out = null;
        // The flag is forced on for the whole suite and restored at the end.
        boolean old_suppress_result_print = suppress_result_print;
        suppress_result_print = true;

        int oldSys = -1;
        int oldCov = -1;

        try {

            // mkdir creates only the last directory. If the parent is missing, the file cannot be
            // created and out stays null. Every later write then fails inside its own catch, while
            // the cases still run.
            File dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdir();
            }
            else if (!dir.isDirectory()) {
                System.err.println(dirName + " is not a directory");
                // Restored before the early return.
                suppress_result_print = old_suppress_result_print;
                return;
            }

            File output = new File(dirName, fileName);
            output.createNewFile();
            // Opened in append mode, so each run adds a new header and new rows to the same file.
            out = new BufferedWriter(new FileWriter(output.getPath(), true));


            // Header
            out.write("-----------------------------------------------\n");
            out.write("Comparison_DG_Designer\n");
            out.write("-----------------------------------------------\n\n");
            out.flush();
            out.write("\"Cov Target\"\t\"Mid V\"\t\"Bass V\"\n");
            out.write("\"Prem\"\t\t\"" +
                      RequirementConstants.coverageValues[0] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[0] + "\"\n");
            out.write("\"Std\"\t\t\"" +
                      RequirementConstants.coverageValues[1] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[1] + "\"\n");
            out.write("\"Min\"\t\t\"" +
                      RequirementConstants.coverageValues[2] + "\"\t\"" +
                      RequirementConstants.bassCoverageValues[2] + "\"\n\n");
            out.write("\"Cov Target\"\t\"Mid R\"\t\"Bass R\"\n");
            out.write("\"Prem\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[0] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[0] + "\"\n");
            out.write("\"Std\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[1] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[1] + "\"\n");
            out.write("\"Min\"\t\t\"" +
                      RequirementConstants.midCoverageRangeValues[2] + "\"\t\"" +
                      RequirementConstants.bassCoverageRangeValues[2] + "\"\n\n");

            out.write("\"Height\"\t\"Length\"\t\"Width\"\t\"Mids\"\t\"DG M\"" +
                      "\t\"Bass\"\t\"DG B\"\t\"Mid V\"\t\"Bass V\"" +
                      "\t\"Mid R\"\t\"Bass R\n");
            out.flush();


        } catch (Exception e) {
            e.printStackTrace();
        }


        for (int test = 0; test < suite.length; test++) {
            // Re-suppressed at the start of every case because the previous case left it enabled.
            setSuppressAutoLayout(true);

            // Create a Loudspeaker system
            int sysIndex = suite[test][systemIndex];
            // sysIndex indexes the deprecated system name list. Coverage must be 0 to 2 because it
            // also indexes targetStrings.
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            // Get settings
            int response =  suite[test][responseIndex];
            int coverage =  suite[test][coverageIndex];
            int loudness =  suite[test][loudnessIndex];
            int mountType =  suite[test][mountTypeIndex];
            int mountLocation =  suite[test][mountLocationIndex];
            int color =  suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            if (just_sweet_spot) {
                // In sweet-spot mode, only rooms whose width and length are both from 40 to 100
                // inclusive are run. Other rooms are skipped with no output.
                if ( width  < 40 || width  > 100 ) {
                    continue;
                }
                if ( length < 40 || length > 100 ) {
                    continue;
                }
            }

            // Dump header data when sys or coverage change
            if (sysIndex != oldSys ||
                coverage != oldCov) {
                oldSys = sysIndex;
                oldCov = coverage;
                try {
                    out.write("\n  " + name + "\t" +
                              targetStrings[coverage] +
                              "\n");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            sys.hasBassModule();

            // Set the room
            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);

            // Set listening area response, coverage and loudness requirements
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);



            // Make dum requirements sets, the area uses these for loudspeaker
            // comparisons
            area.getTargetAcousticMeasures();

            // Set the height, width and length
            space.setCeilingHeight(height);
            setSuppressAutoLayout(false);
            // Width runs along x and length along y, with the plan's corner at the origin.
            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            LoudspeakerConfiguration lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            // A missing area record counts as a failed layout. It is reported on the console only
            // and leaves no row in the file.
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height + "\t" +
                                   "Failed Layout for " + name + "\t" +
                                   targetStrings[coverage]);
                continue;
            }

            AcousticMeasures actual = record.getActualAcousticMeasures();
            int mids = lc.getNumberOfMidHighs();
            int bass = lc.getNumberOfBassBoxes();
            int dgMids = suite[test][midsIndex];
            int dgBass  = suite[test][bassIndex];
            if (dump_test_case_to_console) {
                System.out.println(length + "\t" + width + "\t" +
                                   height + "\t" +
                                   dgMids + "\t" + mids + "\t" +
                                   dgBass + "\t" + bass);
            }

            try {
                // The file puts the designer's count before the design-guide count (Mids, DG M,
                // Bass, DG B). The console dump above prints the design-guide count first.
                out.write("\"" + height + "\"\t\"" + length +
                          "\"\t\"" + width + "\"\t\"" + mids + "\"\t\"" + dgMids +
                          "\"\t\"" + bass + "\"\t\"" + dgBass + "\"\t\"" +
                          MyMath.format(actual.getMidVariance(),2) + "\"\t\"" +
                          MyMath.format(actual.getBassVariance(),2) + "\"\t\"" +
                          MyMath.format(actual.getMidRange(),2) + "\"\t\"" +
                          MyMath.format(actual.getBassRange(),2) + "\"\n");
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }



        }

        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Clean up
        removeAcousticSpace(space);
        suppress_result_print = old_suppress_result_print;
    }

    /**
     * Estimates the floor area covered per mid-high, relative to the
     * mount height, for each system and coverage grade of the suite.
     *
     * @param suite int[][]
     */
    protected void tuneCoverageEstimates( int[][] suite) {
        System.out.println("\n\ntestRectLayoutSuite, number of test cases = " +
                           suite.length);

        LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
        String[] targetStrings = {"Premium", "Standard", "Minimum"};
        setSuppressAutoLayout(true);

        // Establish the room
        AcousticSpace space = addRoom("Test Room");

        // Establish fake Listening area
        ListeningArea[] areas = facility.getSpaceAreas(space);
        ListeningArea area = areas[0];

        boolean old_suppress_result_print = suppress_result_print;
        suppress_result_print = true;

        int oldSys = -1;
        int oldCov = -1;
        double totalUnitArea = 0;
        int numCases = 0;

        LoudspeakerConfiguration lc = null;

        for (int test = 0; test < suite.length; test++) {
            setSuppressAutoLayout(true);

            // Create a Loudspeaker system
            int sysIndex = suite[test][systemIndex];
            String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
            LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
            space.clearCandidateSystems();
            space.addCandidateSystem(sys);

            // Get settings
            int response =  suite[test][responseIndex];
            int coverage =  suite[test][coverageIndex];
            int loudness =  suite[test][loudnessIndex];
            int mountType =  suite[test][mountTypeIndex];
            int mountLocation =  suite[test][mountLocationIndex];
            int color =  suite[test][colorIndex];
            int height = suite[test][heightIndex];
            int width = suite[test][widthIndex];
            int length = suite[test][lengthIndex];

            if (just_sweet_spot) {
                if ( width  < 40 || width  > 100 ) {
                    continue;
                }
                if ( length < 40 || length > 100 ) {
                    continue;
                }
            }

            // Print the result of the previous group when sys or coverage change
            if (sysIndex != oldSys ||
                coverage != oldCov) {
                if (oldSys != -1) {
                    // Reports the square root of the mean ratio for the group just finished, so a
                    // mean of 4 prints 2. If every case in the group failed layout, numCases is 0
                    // and the result is NaN. The counters reset so that each group averages only
                    // its own cases.
                    double result = totalUnitArea / (double)numCases;
                    result = Math.sqrt(result);
                    String sysName = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[oldSys];
                    System.out.println("Result for " + sysName +
                                       " using " + targetStrings[oldCov] +
                                       " grade is " + result);
                    totalUnitArea = 0;
                    numCases = 0;
                }

                oldSys = sysIndex;
                oldCov = coverage;
            }

            sys.hasBassModule();

            // Set the room
            space.setMountTypePreference(mountType);
            space.setMountLocationPreference(mountLocation);
            space.setColorRequirement(color);

            // Set listening area response, coverage and loudness requirements
            area.setResponseSetting(response);
            area.setCoverageSetting(coverage);
            area.setLoudnessSetting(loudness);



            // Make dum requirements sets, the area uses these for loudspeaker
            // comparisons
            area.getTargetAcousticMeasures();

            // Set the height, width and length
            space.setCeilingHeight(height);
            setSuppressAutoLayout(false);
            Rectangle2D dim = new Rectangle2D.Double(0, 0, width, length);
            Area plan = new Area(dim);
            space.setFloorPlanShape(new GeneralPath(plan));

            lc = facility.getBestSpaceConfig(space);
            AcousticMeasureRecord record = lc.getAreaRecord(area);
            if (record == null) {
                System.out.println(length + "\t" + width + "\t" + height + "\t" +
                                   "Failed Layout for " + name + "\t" +
                                   targetStrings[coverage]);
                continue;
            }
            // Only cases with a layout record count toward the group average.
            numCases++;
            record.getActualAcousticMeasures();
            int mids = lc.getNumberOfMidHighs();
            // The floor area is shared equally among the mid-highs of the best configuration.
            double unitArea = space.getFloorArea() / (double)mids;
            // D is the average mid mount height less 4, and the per-mid floor area is divided by D
            // squared. A 60 by 80 plan with 12 mids gives 400 per mid; mounted at 14, D is 10, so
            // the ratio is 400 / 100 = 4. A mount height of exactly 4 makes D zero and the ratio
            // infinite.
            double D = getAverageMidMountHeight(lc) - 4;
            unitArea /= (D*D);
            totalUnitArea += unitArea;
        }


        // Clean up
        removeAcousticSpace(space);
        suppress_result_print = old_suppress_result_print;

        // Prints the final group, which the change check inside the loop never reaches. At least
        // one row must pass the sweet-spot filter, or oldSys is still -1 and the name lookup
        // throws.
        double result = totalUnitArea / (double)numCases;
        result = Math.sqrt(result);
        String sysName = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[oldSys];
        System.out.println("Result for " + sysName +
                           " using " + targetStrings[oldCov] +
                           " grade is " + MyMath.format(result));
    }

}

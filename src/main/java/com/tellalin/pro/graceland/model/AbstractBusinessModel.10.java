package com.tellalin.pro.graceland.model;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.lisamarie.algorithms.Optimizer;
import com.tellalin.pro.lisamarie.algorithms.layout.AcousticMeasureRecord;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerConfiguration;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerModelLot;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfigurationListener;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

abstract public class AbstractBusinessModel implements BusinessModel {
    
    // Hierarchy Variables
    protected Facility facility;
    protected Optimizer optimizer;

    protected void tuneWallBassLayoutVariables(LoudspeakerSystem sys) {
	if (sys == null) {
	    System.out.println("tuneWallBassLayoutVariables.. system null");
	    return;
	}
	
	// The flag is saved here and put back at the end of the sweep, so result printing stays
	// suppressed only while the test runs.
	boolean old_test_layout_val = suppress_result_print;
	suppress_result_print = true;

	String systemName = sys.getSpeakerSystemName();

	boolean skipDuplicates = true;
	String dirName = "C:/home/layoutuser/LayoutTests";
	String fileName = systemName + ".tune.test";

	BufferedWriter out = null;
	try {
		File dir = new File(dirName);
		// mkdir creates only the last directory level, so the parent path must already exist.
		if (!dir.exists()) {
			// Create dir if it doesn't exist
			dir.mkdir();
		}
		else if (!dir.isDirectory()) {
		    System.err.println(dirName + " is not a directory");
		    return;
		}
	
		File output = new File(dirName, fileName);
		// createNewFile does nothing when the file already exists.
		output.createNewFile();
		// The writer opens in append mode, so repeated runs for the same system add to one file.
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
	// The preferences are set first so the compatibility checks below read these values.
	space.setMountTypePreference(0);
	space.setMountLocationPreference(1);
	space.clearCandidateSystems();
	space.addCandidateSystem(sys);

	ListeningArea areas[] = facility.getSpaceAreas(space);
	ListeningArea area = areas[0];

	boolean hassBass = sys.hasBassModule();

	// Make sure mount type and location are compatible with system
	//
	int mountLocation = space.getMountLocationPreference();
	// Steps down one level only once and does not check again, so the new value may still be
	// incompatible.
	if (!sys.getIsMountLocationCompatible(mountLocation)) {
	    space.setMountLocationPreference(mountLocation - 1);
	}

	int mountType = space.getMountTypePreference();
	if (!sys.getIsMountTypeCompatible(mountType)) {
	    space.setMountTypePreference(mountType - 1);
	}
	
	// Make sure color is compatible
	int color = space.getColorRequirement();	
	// Color moves one step toward a compatible value: down when above 0, up from 0.
	if (!sys.isColorCompatible(color)) {
	    if (color > 0) {
	        space.setColorRequirement(color - 1);
	    } else {
	        space.setColorRequirement(color + 1);
	    }
	}

	// Define the array of vertical/horizontal dimension combinations to use
	//
	int digits = 2;	// number of digits of precision to report

	// Every length is paired with every width, giving 11 × 11 = 121 floor plans for each height.
	double lenVec[] = { 25, 30, 35,   40, 45, 50, 60, 70, 80, 90, 100 };
	double widVec[] = { 25, 30, 35,   40, 45, 50, 60, 70, 80, 90, 100 };	
	double hgtVec[] = { 15 };

	// Information about speaker layout constraints
	double min_spacing = 15.0;
	double max_spacing = 45.0;

	for (int k = 0; k < hgtVec.length; k++) {
		double hgt = hgtVec[k];

		space.setCeilingHeight(hgt);

		System.out.println("\n");

		for (int i = 0; i < lenVec.length; i++) {
			double len = lenVec[i];
	
			System.out.println();
	
			// Calculate the possible range of speaker locations per side
			int minSpeakersHor = MyMath.roundDown(len / max_spacing);
			int maxSpeakersHor = MyMath.roundUp(len / min_spacing);
	
			for (int j = 0; j < widVec.length; j++) {
				double wid = widVec[j];

				// Calculate the possible range of speaker locations per side
				int minSpeakersVer = MyMath.roundDown(wid / max_spacing);
				int maxSpeakersVer = MyMath.roundUp(wid / min_spacing);
	
				// Estimate the range of speakers needed
				int min = (minSpeakersHor * minSpeakersVer);
				// The +1 on each side widens the upper bound. For 25 × 25 this gives (2+1)*(2+1) =
				// 9. For 100 × 100 it gives 8*8 = 64.
				int max = ((maxSpeakersHor + 1) * (maxSpeakersVer + 1));

				// min is 0 whenever either side is shorter than max_spacing, so it is raised to 1.
				if (min < 1) min = 1;
				if (max < 1) max = 1;

				// Set room geometry
				Rectangle2D dim = new Rectangle2D.Double(0, 0, wid, len);
				Area plan = new Area(dim);
	
				space.setFloorPlanShape(new GeneralPath(plan));
	
				setMatchingListeningArea(space);
	
				System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max [" + min + ", " + max + "]");
				
				try {
					out.write("\n" + "\"Height\"" + "\t" + "\"Length\"" + "\t" + "\"Width\"" + "\t" + "\"Estimated Speaker Range\"" + "\n");
					out.write("\"" + hgt + "\"" + "\t" + "\"" + len + "\"" + "\t" + "\"" + wid + "\"" + "\t" + "\"" + "[" + min + ", " + max + "]\"" + "\n");
					if (!hassBass) {
						out.write("\t" + "\"Target\"" + "\t" + "\"Num\"" + "\t" + "\"Tap\"" + "\t" + "\"Var\"" + "\t" + "\"Range\"" + "\t" + "\"SPL\"" + "\n");
					} else {
						out.write("\"Target\"" + "\t" + "\"Num Mids\"" + "\t" + "\"Num Bass\"" + "\t" + "\"Mid Tap\"" + "\t" + "\"Bass Tap\"" + "\t" + 
								"\"Mid Var\"" + "\t" + "\"Bass Var\"" + "\t" + "\"Mid Range\"" + "\t" + "\"Bass Range\"" + "\t" + 
								"\"Mid SPL\"" + "\t" + "\"Bass SPL\"" + "\t" + "\"SPL\"" + "\n");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Reset for each floor plan, so duplicate skipping compares only consecutive
				// counts within one plan.
				int prevResult = 0;
				for (int numSpeakers = min; numSpeakers <= max; numSpeakers++) {
					// One bass box for every four speakers, rounded up. For example, 5 speakers
					// give 2 bass boxes and 8 give 2.
					int numBass = MyMath.roundUp(numSpeakers / 4.0);

					optimizer.testLayout(facility, space, sys, numSpeakers, 0, numBass);
		
					LoudspeakerConfiguration configs[] = facility.getSpaceConfigs(space);
					// Only the first configuration of the space is reported, and one must exist
					// after testLayout.
					LoudspeakerConfiguration lc = configs[0];

					// Debug output
					//
					if (!skipDuplicates || (lc.getNumberOfMidHighs() != prevResult)) {
						prevResult = lc.getNumberOfMidHighs();

						AcousticMeasureRecord record = lc.getAreaRecord(area);
						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker mid[] = lc.getMidHighs();
						// Requires at least one mid-high in the configuration.
						double midTap = mid[0].getTap();
		
						Loudspeaker bass[] = lc.getBassBoxes();
						double bassTap = 0.0;
		
						// bassTap stays 0.0 when the configuration has no bass boxes.
						if (bass.length > 0) {
							bassTap = bass[0].getTap();
						}
		
						if (hassBass) {
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + 
									", " + lc.getNumberOfBassBoxes() + 
									"] taps: (" + 
											MyMath.format(midTap, digits) + 
									", " +
											MyMath.format(bassTap, digits) + 
									"), variances: (" +
											MyMath.format(actual.getMidVariance(), digits) + 
									", " +
											MyMath.format(actual.getBassVariance(), digits) + 
									"), ranges: (" +
											MyMath.format(actual.getMidRange(), digits) + 
									", " +
											MyMath.format(actual.getBassRange(), digits) +
									") SPL (" +
											MyMath.format(actual.getMidSPL(), digits) + 
									", " +
											MyMath.format(actual.getBassSPL(), digits) +
									") total (" +
											MyMath.format(actual.getSPL(), digits) +
											")" );
							try {
								out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + lc.getNumberOfBassBoxes() + "\"" + "\t" + 
										"\"" + MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(bassTap, digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassVariance(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassRange(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getMidSPL(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getBassSPL(), digits) + "\"" + "\t" + 
										"\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								// Flushing after each row keeps finished rows on disk if a later
								// step fails.
								out.flush();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + 
									"] tap: (" + 
											MyMath.format(midTap, digits) + 
									"), variance: (" +
											MyMath.format(actual.getMidVariance(), digits) + 
									"), range: (" +
											MyMath.format(actual.getMidRange(), digits) +
									") SPL (" +		
											MyMath.format(actual.getSPL(), digits) +
											")");
							try {
								if (midTap >= 10.0) {
									out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + 
											MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + 
											"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								}
								else {
									out.write("\t<" + numSpeakers + ">\t" + "\"" + lc.getNumberOfMidHighs() + "\"" + "\t" + "\"" + 
											MyMath.format(midTap, digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getMidVariance(), digits) + "\"" + "\t" + 
											"\"" + MyMath.format(actual.getMidRange(), digits) + "\"" + "\t" + "\"" + MyMath.format(actual.getSPL(), digits) + "\"" + "\n");
								}
								out.flush();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}		
		}
	}

	// out is null when the file could not be opened.
	try {
		if (out != null) {
			out.close();
		}
	} catch (IOException e) {
		e.printStackTrace();
	}

	suppress_result_print = old_test_layout_val;
    }
    
    public String getProductDatabasePathName() {
	return dbPathName;
    }

    private double getAverageMidMountHeight(LoudspeakerConfiguration config) {

	    int numLoudspeakers = 0;
	    double totalMountHeight = 0.0;
	
	    // Units are matched to the system's mid-high by model name. Lots with no device are
	    // skipped.
	    Loudspeaker mid = config.getLoudspeakerSystem().getMidHigh();
	    LoudspeakerModelLot lots[] = config.getLots();
	
	    for (int i = 0; i < lots.length; i++) {
	    	Loudspeaker device = lots[i].getDevice();
	
	        if ((device != null) && device.getModelName().equals(mid.getModelName())) {
	            int num = lots[i].size();
	            numLoudspeakers += num;
	
	            Vec3 loc = device.getLocation();
	            // Every unit in a lot is weighted with the lot's device height. For example, 3
	            // units at 10 and 1 at 14 average to 11.
	            totalMountHeight += num * loc.z();
	        }
	    }
	
	    // When no lot holds the mid-high model, this is 0.0/0 and returns NaN.
	    double aveHgt = (totalMountHeight / (double)numLoudspeakers);
	
	    return aveHgt;
    }

    protected String dbPathName = null;
    protected boolean dbCorrupted = false;
        
    /**
     * These are consecutive column positions from 0 to 11. Each field must keep a value distinct
     * from the others.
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
    
    protected SystemConfigurationListener systemConfigurationListener;

    /**
     * Transient fields are skipped by Java serialization, and their initializers do not run when
     * an instance is deserialized.
     */
    transient protected PropertyChangeSupport acousticSpaceAttributesSupport = new PropertyChangeSupport(this);
    transient protected PropertyChangeSupport nonAcousticSpaceAttributesSupport = new PropertyChangeSupport(this);
    transient protected PropertyChangeSupport listeningAreaAttributesSupport = new PropertyChangeSupport(this);
    
    // Beans event support
    transient protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    // Business Model Listeners
    transient protected Vector businessModelListeners = new Vector();
    
    
//---------------------------- Debugging Control Variables ---------------------------------------------
    
    private boolean suppressModelSideEffects = false;
    private boolean suppressAutoLayout = false;
    private boolean debug = false;
    private boolean debugAddElectronicSource = false;
    private boolean debugAddElectronicSources = false;
    private boolean debug_side_effects = false;
    private boolean debug_room = false;
    private boolean dump_config = false;
    private boolean debug_system_config = false;
    private boolean dump_loudspeakers = false;
    private boolean debugControlReq = false;
    private boolean debug_configureRoom = false;
    private boolean debug_configureSystem = false;
    private boolean debug_remove = false;
    private boolean debug_zone = false;
    private boolean debug_suppress = false;
    private boolean debug_model_lots = false;
    private boolean debug_control_bug = false;
    private boolean debug_direct_manipulation = false;
    private boolean debug_matching = false;
    private boolean debug_capacity = false;
    private boolean debug_stream = false;
    private boolean debug_swap_controls = false;
    private boolean debug_taps = false;
    
    protected boolean test_layout = false;
    protected boolean use_MM = false;
    
    protected boolean test_rect_layout_suite = false;

    protected boolean tune_coverage_estimates = false;
    protected boolean tune_ceiling_layout = false;
    protected boolean tune_floor_layout = false;
    protected boolean tune_wall_layout = false;

    protected boolean tune_ceiling_bass_layout = false;
    protected boolean tune_wall_bass_layout = false;

    protected boolean suppress_result_print = false;
    
    protected boolean use_testLayoutSuite = false;
    protected boolean opt_testLayoutSuite = false;
    protected boolean opt_testBassLayoutSuite = false;
    
    protected boolean dump_test_case_to_console = false;
    
    protected boolean opt_var = true;
    protected boolean just_sweet_spot = true;
    
    protected boolean use_ratio_metric = false;

    /**
     * This flag is static, so its value is shared by every instance.
     */
    private static boolean dumpAlreadyWritten = true;
    
    private boolean dump_stats = true;
        
    private boolean testDirectManipulation = false;
	
    protected boolean useTrimmingOptimizer = true;
        
    protected boolean dump_region_results = false;
}

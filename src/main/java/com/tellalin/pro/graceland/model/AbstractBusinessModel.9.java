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
 * Base for business models that hold a facility and an optimizer, with sweeps that test layouts
 * for one loudspeaker system over a grid of room sizes.
 */
public abstract class AbstractBusinessModel implements BusinessModel {

	protected Facility facility;
	protected Optimizer optimizer;
	/**
	 * When true, result printing is turned off. The tuning sweeps set it for their run and put the
	 * previous value back afterwards.
	 */
	protected boolean suppress_result_print = false;

	/**
	 * Tests and tunes the layout variables - target and maximum tap - for the speaker in a generic room.
	 * The resulting data is written to a file so that the variables can be fine-tuned.
	 */
	protected void tuneWallLayoutVariables(LoudspeakerSystem sys) {
		// Kept so the caller's setting can be put back once the sweep finishes.
		boolean old_test_layout_val = suppress_result_print;

		//turn print off
		suppress_result_print = true;

		// save the system name
		String systemName = sys.getSpeakerSystemName();
		// When true, a target that gives the same number of mid-highs as the previous test is not
		// recorded, so each row shows a distinct outcome.
		final boolean skipDuplicates = true;

		// the name of the file that stores the data
		String dirName  = "C:/home/tester/LayoutTests";
		// The file is opened in append mode below, so repeated runs of the same system add new
		// sections, each with its own header.
		String fileName = systemName + ".tune.test";

		BufferedWriter out = null;

		try {
			// make sure the directory exists and can be written to
			File dir = new File(dirName);
			if (!dir.exists()) {
				dir.mkdir();
			}
			else if (!dir.isDirectory()) {
				System.err.println(dirName + " is not a directory");
				return;
			}

			// create a new file handle
			File output = new File(dirName, fileName);
			// If the file already exists this returns false and changes nothing, and appending
			// still works.
			output.createNewFile();

			// open a new stream for output - we'll keep adding data for this system to the 
			// file, rather than writing it all at the end. if something bad happens during
			// the run, we'll still have saved the data we've gotten so far
			out = new BufferedWriter(new FileWriter(output.getPath(), true));
			out.write("-----------------------------------------------\n");
			out.write("Layout Test for " + systemName + "\n");
			out.write("-----------------------------------------------\n\n");
			out.flush();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// turn off automatic layout creation, we will be creating layouts by hand
		setSuppressAutoLayout(true);
		
		// create a new acousticspace
		AcousticSpace space = addRoom("Test Room");

		//set the mount type and location preferences for the test
		space.setMountTypePreference(0);
		// Preferences are integer codes. The checks below step a code down by one if the system
		// does not support it.
		space.setMountLocationPreference(1);
		space.clearCandidateSystems();

		// add the one speaker
		space.addCandidateSystem(sys);

		//get the listening areas
		ListeningArea[] areas = facility.getSpaceAreas( space );	
		// The first listening area of the new room is used for every measurement in the sweep.
		ListeningArea area = areas[0];

		boolean hassBass = sys.hasBassModule();

		//does this system support the requirements we have created?
		int mountLocation = space.getMountLocationPreference();
		// Only one step down is tried, and the new value is not checked again.
		if( !sys.getIsMountLocationCompatible( mountLocation ) ) 
			space.setMountLocationPreference(mountLocation - 1);
		
		int mountType = space.getMountTypePreference();
		if( !sys.getIsMountTypeCompatible( mountType ) ) 
			space.setMountTypePreference(mountType - 1);
		
		int color = space.getColorRequirement();
		// Colour moves one step towards 1. A code of 2 becomes 1, and a code of 0 becomes 1.
		if( !sys.isColorCompatible( color ) ) {
			if( color > 0 )
				space.setColorRequirement(color - 1);
			else 
				space.setColorRequirement(color + 1);
		}

		// create an array of lengths to test
		double[] lenVec = new double[]{ 20.0, 40.0, 60.0, 80.0, 100.0 };

		// create an array of widths to test
		double[] widVec = new double[]{ 20.0, 40.0 };

		// create an array of heights to test
		double[] hgtVec = new double[] { 10.0, 15.0, 20.0 };

		// loop through the various heights to test
		for( int k = 0; k < hgtVec.length; ++k ) {
			
			double hgt = hgtVec[k];
			space.setCeilingHeight(hgt);
			System.out.println("\n");

			// min and max spacing to try for a wall mounted speaker
			double minSpacing = 15.0;
			// Wall spacing is fixed at 15 to 45 and does not depend on ceiling height.
			double maxSpacing = 45.0;

			// loop through the various lengths and widths to test 
			for( int i = 0; i < lenVec.length; ++i ) {
				
				double len = lenVec[i];
				System.out.println();
			
				// Rows range from the widest to the narrowest spacing. A length of 60 gives 60/45
				// ≈ 1.33, rounded down to 1 row, and 60/15 = 4, rounded up to 4 rows.
				int minRows = MyMath.roundDown( len / maxSpacing );
				int maxRows = MyMath.roundUp( len / minSpacing );

				for( int j = 0; j < widVec.length; ++j ) {

					double wid = widVec[j];

					// estimate the min and max number of grid elements
					int minCols = MyMath.roundDown( wid / maxSpacing );
					int maxCols = MyMath.roundUp( wid / minSpacing );

					// calculate the estimated range of loudspeakers
					int min = minRows * minCols;
					// One extra row and one extra column widen the upper bound. With 4 rows, a
					// width of 20 gives 20/15 ≈ 1.33, rounded up to 2 columns, so max = 5 * 3 =
					// 15.
					int max = (maxRows + 1 ) * (maxCols + 1);
					// A narrow room rounds down to 0 columns, for example 20/45 ≈ 0.44. Without
					// this clamp, min would be 0 and a zero-speaker layout would be tested.
					if( min < 1 ) min = 1;
					if( max < 1 ) max = 1;
				
					// set the dimensions and the floor plan
					Rectangle2D dim  = new Rectangle2D.Double( 0.0, 0.0, wid, len );
					// x spans the width and y spans the length, starting at the origin.
					Area        plan = new Area(dim); 
					space.setFloorPlanShape( new GeneralPath( plan ) );
					
					// create a new listening area from this acoustic space
					setMatchingListeningArea(space);
			
					System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max " + "[" + min + ", " + max + "]" );
				
					try {
						// Fields are quoted and tab-separated so the file can be loaded as a
						// table. The header columns must match the rows written below.
						out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
						out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t" + "\"[" + min + ", " + max + "]\"\n" );
						if( !hassBass ) {
							out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
						}
						else {
							out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					// Starting at 0 means the first test is always recorded unless it produces no
					// mid-highs.
					int prevResult = 0;
				
					// numSpeakers is only a target passed to the optimizer. The number of
					// mid-highs it actually places can differ, which is why both are written.
					for( int numSpeakers = min; numSpeakers <= max; ++numSpeakers ) {

						// one test
						optimizer.testLayout(facility, space, sys, numSpeakers, 0, 0);

						// Reads the first configuration, on the assumption that testLayout leaves
						// its result there.
						LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
						LoudspeakerConfiguration lc = configs[0];

						if( skipDuplicates ) {
							// Duplicates are judged by mid-high count only. A change in bass boxes
							// alone does not make a new row.
							if( lc.getNumberOfMidHighs() == prevResult )
								continue;
							
							prevResult = lc.getNumberOfMidHighs();
						}

						// get the data for this test
						AcousticMeasureRecord record = lc.getAreaRecord( area );

						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker[] mids  = lc.getMidHighs();
						// The first mid-high's tap stands for the whole layout. This needs at
						// least one mid-high.
						double        midTap = mids[0].getTap();
					
						Loudspeaker[] basses = lc.getBassBoxes();
						// Stays 0 when the layout has no bass boxes.
						double        bassTap = 0;
						if( basses.length > 0 )
							bassTap = basses[0].getTap();

						// output the data
						if( !hassBass ) {

							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] tap: (" + MyMath.format(midTap, 2) + 
									"), variance: (" + MyMath.format(actual.getMidVariance(), 2) + "), range: (" + MyMath.format(actual.getMidRange(), 2) + 
									") SPL (" + MyMath.format(actual.getSPL(), 2) + ")");
							try {
								// get the value right before the target jumps to 10
								if( midTap >= 10 )
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								else

									// save all the values
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								// Flushing after each row keeps earlier rows on disk if a later
								// test fails.
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {
							
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] taps: (" + MyMath.format(midTap, 2) +
									", " + MyMath.format(bassTap, 2) + "), variances: (" + MyMath.format(actual.getMidVariance(), 2) + ", " + MyMath.format(actual.getBassVariance(), 2) + 
									"), ranges: (" + MyMath.format(actual.getMidRange(), 2) + ", " + MyMath.format(actual.getBassRange(), 2) + ") SPL (" + MyMath.format(actual.getMidSPL(), 2) + 
									", " + MyMath.format(actual.getBassSPL(), 2) + ") total (" + MyMath.format(actual.getSPL(), 2) + ")" );

							try {
								// save all the values
								out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t\"" + 
										MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(), 2) + "\"\t\"" + 
										MyMath.format(actual.getBassVariance(), 2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
										MyMath.format(actual.getBassRange(),2) + "\"\t\"" + MyMath.format(actual.getMidSPL(), 2) + 
										"\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		try {
			if( out != null )
				out.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}

		// Restores the print setting saved at the start.
		suppress_result_print = old_test_layout_val;
	}

	/**
	 * Tests and tunes the layout variables - target and maximum tap - for the speaker in a generic room.
	 * This assumes that the speaker is ceiling mounted.
	 * The resulting data is written to a file so that the variables can be fine-tuned.
	 */
	protected void tuneCeilingBassLayoutVariables(LoudspeakerSystem sys) {
		
		// Returns before the print flag is touched, so nothing needs restoring.
		if( sys == null ) {
			System.out.println("tuneCeilingBassLayoutVariables.. system null");
			return;
		}

		boolean old_test_layout_val = suppress_result_print;

		//turn print off
		suppress_result_print = true;

		// save the system name
		String systemName = sys.getSpeakerSystemName();
		final boolean skipDuplicates = true;

		// the name of the file that stores the data
		String dirName  = "C:/home/tester/LayoutTests";
		String fileName = systemName + ".tune.test";

		BufferedWriter out = null;

		try {
			// make sure the directory exists and can be written to
			File dir = new File(dirName);
			if (!dir.exists()) {
				dir.mkdir();
			}
			else if (!dir.isDirectory()) {
				System.err.println(dirName + " is not a directory");
				return;
			}

			// create a new file handle
			File output = new File(dirName, fileName);
			output.createNewFile();

			// open a new stream for output - we'll keep adding data for this system to the 
			// file, rather than writing it all at the end. if something bad happens during
			// the run, we'll still have saved the data we've gotten so far
			out = new BufferedWriter(new FileWriter(output.getPath(), true));
			out.write("-----------------------------------------------\n");
			out.write("Layout Test for " + systemName + "\n");
			out.write("-----------------------------------------------\n\n");
			out.flush();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		// turn off automatic layout creation, we will be creating layouts by hand
		setSuppressAutoLayout(true);
		
		// create a new acousticspace
		AcousticSpace space = addRoom("Test Room");

		//set the mount type and location preferences for the test
		space.setMountTypePreference(1);
		// These codes differ from the wall sweep. The same one-step fallback below still applies.
		space.setMountLocationPreference(2);
		space.clearCandidateSystems();

		// add the one speaker
		space.addCandidateSystem(sys);

		//get the listening areas
		ListeningArea[] areas = facility.getSpaceAreas( space );	
		ListeningArea area = areas[0];

		boolean hassBass = sys.hasBassModule();

		//does this system support the requirements we have created?
		int mountLocation = space.getMountLocationPreference();
		if( !sys.getIsMountLocationCompatible( mountLocation ) ) 
			space.setMountLocationPreference(mountLocation - 1);
		
		int mountType = space.getMountTypePreference();
		if( !sys.getIsMountTypeCompatible( mountType ) ) 
			space.setMountTypePreference(mountType - 1);
		
		int color = space.getColorRequirement();
		if( !sys.isColorCompatible( color ) ) {
			if( color > 0 )
				space.setColorRequirement(color - 1);
			else 
				space.setColorRequirement(color + 1);
		}

		// create an array of lengths to test
		double[] lenVec = new double[]{ 25.0, 30.0, 35.0, 
				                        40.0, 45.0, 50.0,
				                        60.0, 70.0, 80.0,
				                        90.0, 100.0 };

		// create an array of widths to test
		double[] widVec = new double[]{ 25.0, 30.0, 35.0, 
									    40.0, 45.0, 50.0,
									    60.0, 70.0, 80.0,
									    90.0, 100.0 };

		// create an array of heights to test
		double[] hgtVec = new double[]{ 15.0 };

		// loop through the various heights to test
		for( int k = 0; k < hgtVec.length; ++k ) {
			
			double hgt = hgtVec[k];
			space.setCeilingHeight(hgt);
			System.out.println("\n");

			// min and max spacing to try for a ceiling mounted speaker
			double verticalThrow = space.getCeilingHeight() - space.getListeningHeight();
			// Spacing is 2 to 3 times the vertical throw. It must be read after setCeilingHeight
			// above. With a ceiling of 15 and a listening height of 4, the throw is 11 and spacing
			// runs from 22 to 33.
			double minSpacing = 2 * verticalThrow;
			double maxSpacing = 3 * verticalThrow;

			// loop through the various lengths and widths to test 
			for( int i = 0; i < lenVec.length; ++i ) {
				
				double len = lenVec[i];
				System.out.println();
			
				int minRows = MyMath.roundDown( len / maxSpacing );
				int maxRows = MyMath.roundUp( len / minSpacing );

				for( int j = 0; j < widVec.length; ++j ) {

					double wid = widVec[j];

					// estimate the min and max number of grid elements
					int minCols = MyMath.roundDown( wid / maxSpacing );
					int maxCols = MyMath.roundUp( wid / minSpacing );

					// calculate the estimated range of loudspeakers
					int min = minRows * minCols;
					int max = (maxRows + 1 ) * (maxCols + 1);
					if( min < 1 ) min = 1;
					if( max < 1 ) max = 1;
				
					// set the dimensions and the floor plan
					Rectangle2D dim  = new Rectangle2D.Double( 0.0, 0.0, wid, len );
					Area        plan = new Area(dim); 
					space.setFloorPlanShape( new GeneralPath( plan ) );
					
					// create a new listening area from this acoustic space
					setMatchingListeningArea(space);
			
					System.out.println("\n(" + hgt + ", " + len + ", " + wid + ") min - max " + "[" + min + ", " + max + "]" );
				
					try {
						out.write("\n\"Height\"\t\"Length\"\t\"Width\"\t\"Estimated Speaker Range\"\n");
						out.write("\"" + hgt + "\"\t\"" + len + "\"\t\"" + wid + "\"\t" + "\"[" + min + ", " + max + "]\"\n" );
						if( !hassBass ) {
							out.write("\t\"Target\"\t\"Num\"\t\"Tap\"\t\"Var\"\t\"Range\"\t\"SPL\"\n");
						}
						else {
							out.write("\"Target\"\t\"Num Mids\"\t\"Num Bass\"\t\"Mid Tap\"\t\"Bass Tap\"\t\"Mid Var\"\t\"Bass Var\"\t\"Mid Range\"\t\"Bass Range\"\t\"Mid SPL\"\t\"Bass SPL\"\t\"SPL\"\n");
						}
					}
					catch (Exception e) {
						e.printStackTrace();
					}

					int prevResult = 0;
				
					for( int numSpeakers = min; numSpeakers <= max; ++numSpeakers ) {

						// One bass box per four targets, rounded up: 5 targets give 1.25, which
						// becomes 2. Using 4.0 keeps the division in floating point so the
						// fraction is not truncated before rounding.
						int numBass = MyMath.roundUp( numSpeakers / 4.0 );

						// one test
						optimizer.testLayout(facility, space, sys, numSpeakers, 0, numBass);

						LoudspeakerConfiguration[] configs = facility.getSpaceConfigs(space);
						LoudspeakerConfiguration lc = configs[0];

						if( skipDuplicates ) {
							if( lc.getNumberOfMidHighs() == prevResult )
								continue;
							
							prevResult = lc.getNumberOfMidHighs();
						}

						// get the data for this test
						AcousticMeasureRecord record = lc.getAreaRecord( area );

						AcousticMeasures actual = record.getActualAcousticMeasures();

						Loudspeaker[] mids  = lc.getMidHighs();
						double        midTap = mids[0].getTap();
					
						Loudspeaker[] basses = lc.getBassBoxes();
						double        bassTap = 0;
						if( basses.length > 0 )
							bassTap = basses[0].getTap();
						
						// output the data
						if( !hassBass ) {

							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + "] tap: (" + MyMath.format(midTap, 2) + 
									"), variance: (" + MyMath.format(actual.getMidVariance(), 2) + "), range: (" + MyMath.format(actual.getMidRange(), 2) + 
									") SPL (" + MyMath.format(actual.getSPL(), 2) + ")");
							try {
								// get the value right before the target jumps to 10
								if( midTap >= 10 )
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								else

									// save all the values
									out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + MyMath.format(midTap,2) + "\"\t\"" + 
											MyMath.format(actual.getMidVariance(),2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
											MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {
							
							System.out.println("\t<" + numSpeakers + ">\t[" + lc.getNumberOfMidHighs() + ", " + lc.getNumberOfBassBoxes() + "] taps: (" + MyMath.format(midTap, 2) +
									", " + MyMath.format(bassTap, 2) + "), variances: (" + MyMath.format(actual.getMidVariance(), 2) + ", " + MyMath.format(actual.getBassVariance(), 2) + 
									"), ranges: (" + MyMath.format(actual.getMidRange(), 2) + ", " + MyMath.format(actual.getBassRange(), 2) + ") SPL (" + MyMath.format(actual.getMidSPL(), 2) + 
									", " + MyMath.format(actual.getBassSPL(), 2) + ") total (" + MyMath.format(actual.getSPL(), 2) + ")" );

							try {
								// save all the values
								out.write("\t<" + numSpeakers + ">\t\"" + lc.getNumberOfMidHighs() + "\"\t\"" + lc.getNumberOfBassBoxes() + "\"\t\"" + 
										MyMath.format(midTap,2) + "\"\t\"" + MyMath.format(bassTap,2) + "\"\t\"" + MyMath.format(actual.getMidVariance(), 2) + "\"\t\"" + 
										MyMath.format(actual.getBassVariance(), 2) + "\"\t\"" + MyMath.format(actual.getMidRange(),2) + "\"\t\"" + 
										MyMath.format(actual.getBassRange(),2) + "\"\t\"" + MyMath.format(actual.getMidSPL(), 2) + 
										"\"\t\"" + MyMath.format(actual.getBassSPL(),2) + "\"\t\"" + MyMath.format(actual.getSPL(),2) + "\"\n");
								out.flush();
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}

		try {
			if( out != null )
				out.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}

		suppress_result_print = old_test_layout_val;
	}


}

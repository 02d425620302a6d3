/*
 * Builds a model around a GenericFacility and then, during construction, runs whichever offline
 * evaluation and tuning jobs the inherited boolean flags switch on, in a fixed order. Most jobs
 * score the room cases from getTestSuite through testLayoutSuite, where a lower merit counts as
 * better. The two target searches write each trial value straight into arrays held in
 * RequirementConstants before re-scoring, and leave the best value there, so later jobs in the
 * same run see the tuned targets. Other jobs look up loudspeaker systems by index through the
 * LoudspeakerFactory singleton and pass them to inherited layout test and tuning methods.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;
import com.tellalin.pro.math.MyMath;

/**
 *  GenericBusinessModel
 */
public class GenericBusinessModel extends AbstractBusinessModel {
	/**
	 *  GenericBusinessModel constructor without a product database path.
	 */
	public GenericBusinessModel() {
		// Delegates with a null path so both constructors share one setup sequence; what a null
		// path means is decided by the superclass.
		this(null);
	}
	/**
	 *  GenericBusinessModel constructor
	 */
	public GenericBusinessModel(String productDatabasePathName) {
		// The superclass call must come first; everything below runs only after it has taken the
		// path.
		super(productDatabasePathName);

		// The facility is set before the listener is registered and before any flag-driven job
		// runs, so none of them starts without one.
		facility = new GenericFacility();
		addSystemConfigListener();

		// Each job below is guarded by its own inherited flag and they run in this order; several
		// can be on at once, and a later job then sees any targets an earlier search left in
		// RequirementConstants.
		if (test_rect_layout_suite)
			testRectLayoutSuite(getTestSuite());

		if (tune_coverage_estimates)
			tuneCoverageEstimates(getTestSuite());

		// Scores the suite once without changing any target; the two -1 arguments sit where the
		// searches below pass an index pair, and only the merit is printed.
		if (use_testLayoutSuite) {
			int[][] suite = getTestSuite();
			double newMerit = testLayoutSuite(suite, -1, -1);
			System.out.println("\n\ntestLayoutSuite Merit = "+MyMath.format(newMerit));
		}

		// Tunes the three coverage targets one after another with a pattern search: coarse steps
		// down, then up only if the first step down was worse, then the same again with steps one
		// fifth as large around the best point. A step is kept while the merit does not rise; ties
		// are allowed but count towards a cap, and a strict improvement resets the count.
		if (opt_testLayoutSuite) {
			System.out.println("\n\nOptimizing Coverage Targets");
			int[][] suite = getTestSuite();
			// The label arrays are indexed by setting and by covType; covIndex maps a loop
			// position to the setting index passed to testLayoutSuite, here position and index are
			// equal.
			String[] targetStrings = new String[] {"Premium", "Standard", "Minimum"};
			String[] typeStrings = new String[] {"Variance", "Range"};
			int[] covIndex = new int[] {0,1,2};
			double[] results = new double[covIndex.length];
			double[] data;
			int covType;
			double bestTarget;
			double newMerit;
			double bestMerit;
			int consecutiveTies;
			double initialTarget;
			double jump;
			int maxStepsWOImprovement = 10;
			// opt_var picks the variance target array with a coarse step of 0.1; otherwise the
			// range array with a step of 1.0. data refers to that array object itself, not a copy,
			// so every change below lands in RequirementConstants.
			if (opt_var) {
				data = RequirementConstants.coverageValues;
				covType = 0;
				jump = 0.1;
			}
			else {
				data = RequirementConstants.midCoverageRangeValues;
				covType = 1;
				jump = 1.0;
			}
			// The fine step is one fifth of the coarse step, formatted to three places: 0.02 for
			// variance, 0.2 for range.
			double littleJump = MyMath.format(0.2*jump, 3);
			// Cap on tied fine steps: 1.0/0.2 = 5 gives 4, so a run of tied fine steps ends after
			// scoring the point one full coarse step from where the fine walk began its first
			// step.
			int maxLittleSteps = (int)(jump/littleJump)-1;
			System.out.println("\nInitial Targets: ["+data[0]+", "+data[1]+", "+data[2]+"]");
			System.out.println("  Step Sizes ["+jump+", "+littleJump+"]");
			System.out.println("  Max Steps  ["+maxStepsWOImprovement+", "+maxLittleSteps+"]\n");
			// Settings are tuned in index order and each winner is written back before the next
			// starts, so Standard is searched with the tuned Premium value already in place, and
			// Minimum with both.
			for (int covSetting = 0; covSetting < covIndex.length; covSetting++) {
				System.out.println("\n\n");
				// Start out with null step (at initial target)
				bestTarget = data[covSetting];
				// MAX_VALUE makes the first loop pass take the starting merit as best for any
				// finite score, so at least one step down is always tried.
				bestMerit = Double.MAX_VALUE;
				// Scores the untouched starting target; testLayoutSuite receives coverageIndex and
				// this setting's index.
				newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
				initialTarget = bestTarget;
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

				consecutiveTies = 0;
				// Downward coarse walk. Trace with start 1.0 and step 0.1: merits 5 at 1.0, 4 at
				// 0.9 and 6 at 0.8 give bestMerit 4 and bestTarget 0.9, and data is left at 0.8
				// until a later line resets it.
				while (newMerit <= bestMerit && consecutiveTies < maxStepsWOImprovement) {
					if (newMerit == bestMerit) {
						System.out.println("Flat, take another step of "+(-jump));
						consecutiveTies++;
					}
					else {
						consecutiveTies = 0;
						bestMerit = newMerit;
					}
					// bestTarget moves to the point just scored even on a tie, so a flat run going
					// down ends with bestTarget at its lowest tied point.
					bestTarget = data[covSetting];
					data[covSetting] -= jump;
					newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
				}
				// Ties equal to the cap mean a plateau ended the walk; otherwise the merit rose.
				if (consecutiveTies == maxStepsWOImprovement)
					System.out.println("Abort this direction, max steps reached");
				else
					System.out.println("Abort this direction, uphill climb");

				// Exact equality holds only when the first step down scored strictly worse, since
				// any kept step, even a tie, moves bestTarget off the start.
				if (bestTarget == initialTarget) {
					// We did not find a better target below the initial target, so try the opposite direction
					System.out.println("Switch direction, starting back at "+MyMath.format(initialTarget,3));
					// bestMerit still holds the merit of the start, so the upward walk continues
					// only if its first step matches or beats it.
					data[covSetting] = initialTarget + jump;
					newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

					consecutiveTies = 0;
					// Unlike the downward walk, bestTarget moves here only on a strict
					// improvement, so ties going up leave it at the lower end of a plateau.
					while (newMerit <= bestMerit && consecutiveTies < maxStepsWOImprovement) {
						if (newMerit == bestMerit) {
							System.out.println("Flat, take another step of "+(jump));
							consecutiveTies++;
						}
						else {
							consecutiveTies = 0;
							bestMerit = newMerit;
							bestTarget = data[covSetting];
						}
						data[covSetting] += jump;
						newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
						System.out.println(targetStrings[covSetting]+" "+
						                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
					}
					if (consecutiveTies == maxStepsWOImprovement)
						System.out.println("Abort this direction, max steps reached");
					else
						System.out.println("Abort this direction, uphill climb");
				}

				// Check the intervals below and above the "plateau"
				initialTarget = bestTarget;

				// Step back down and try littleJump steps
				data[covSetting] = bestTarget - littleJump;
				// First fine step below the coarse winner; bestMerit still carries the coarse
				// best, so only a matching or lower merit continues.
				newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

				consecutiveTies = 0;
				// Same rules as the coarse downward walk, with maxLittleSteps as the tie cap.
				while (newMerit <= bestMerit && consecutiveTies < maxLittleSteps) {
					if (newMerit == bestMerit) {
						System.out.println("Flat, take another step of "+(-littleJump));
						consecutiveTies++;
					}
					else {
						consecutiveTies = 0;
						bestMerit = newMerit;
					}
					bestTarget = data[covSetting];
					data[covSetting] -= littleJump;
					newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
				}
				if (consecutiveTies == maxLittleSteps)
					System.out.println("Abort this direction, max steps reached");
				else
					System.out.println("Abort this direction, uphill climb");

				// Reached only when the first fine step down was strictly worse; the walk then
				// tries littleJump above the winner.
				if (bestTarget == initialTarget) {
					// We did not find a better target below the initial target, so try the opposite direction
					System.out.println("Switch direction, starting back at "+MyMath.format(initialTarget,3));
					data[covSetting] = initialTarget + littleJump;
					newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

					consecutiveTies = 0;
					while (newMerit <= bestMerit && consecutiveTies < maxLittleSteps) {
						if (newMerit == bestMerit) {
							System.out.println("Flat, take another step of "+(littleJump));
							consecutiveTies++;
						}
						else {
							consecutiveTies = 0;
							bestMerit = newMerit;
							bestTarget = data[covSetting];
						}
						data[covSetting] += littleJump;
						newMerit = testLayoutSuite(suite, coverageIndex, covIndex[covSetting]);
						System.out.println(targetStrings[covSetting]+" "+
						                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
					}
					if (consecutiveTies == maxLittleSteps)
						System.out.println("Abort this direction, max steps reached");
					else
						System.out.println("Abort this direction, uphill climb");
				}

				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(bestTarget));
				// Writing bestTarget back replaces whatever trial value the last walk left in the
				// shared array; without it the array would keep a rejected target. results keeps
				// the value for the summary.
				data[covSetting] = bestTarget;
				results[covSetting] = bestTarget;
			}
			System.out.println("\n--------------------------------");
			System.out.println("Results summary:");
			// One tuned target per setting, in Premium, Standard, Minimum order.
			for (int i = 0; i < results.length; i++)
				System.out.println(targetStrings[i]+"\t"+MyMath.format(results[i],3));
			System.out.println("--------------------------------" + "\n\n");
		}

		// Same search applied to a single bass target, scored through testLayoutSuite with
		// responseIndex and the fixed value 2 instead of coverageIndex and a setting index.
		// Variance uses a coarse step of 0.4, so its fine step is 0.08.
		if (opt_testBassLayoutSuite) {
			String[] targetStrings = new String[] {"Premium", "Standard", "Minimum"};
			String[] typeStrings = new String[] {"Variance", "Range"};
			// Only this slot of the bass array is changed; slots 0 and 2 keep their values and are
			// only printed.
			int covSetting = 1; // Standard by default
			int xrg = 2;
			double[] data;
			int covType;
			double bestTarget;
			double newMerit;
			double bestMerit;
			int[][] suite = getTestSuite();
			int consecutiveTies;
			double initialTarget;
			double result = 0.0;
			double jump;
			int maxStepsWOImprovement = 10;
			if (opt_var) {
				data = RequirementConstants.bassCoverageValues;
				covType = 0;
				jump = 0.4;
			}
			else {
				data = RequirementConstants.bassCoverageRangeValues;
				covType = 1;
				jump = 1.0;
			}
			double littleJump = MyMath.format(0.2*jump, 3);
			// Computed as in the coverage search; for the range step of 1.0 it is 4.
			int maxLittleSteps = (int)(jump/littleJump)-1;

			// Start out with null step (at initial target)
			bestTarget = data[covSetting];
			bestMerit = Double.MAX_VALUE;
			// Scores the untouched starting target; MAX_VALUE above makes this first merit the one
			// to beat.
			newMerit = testLayoutSuite(suite, responseIndex, xrg);
			initialTarget = bestTarget;
			System.out.println("\nInitial Targets: ["+data[0]+", "+data[1]+", "+data[2]+"]");
			System.out.println("  Step Sizes ["+jump+", "+littleJump+"]");
			System.out.println("  Max Steps  ["+maxStepsWOImprovement+", "+maxLittleSteps+"]\n");
			System.out.println(targetStrings[covSetting]+" "+
			                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

			consecutiveTies = 0;
			// Downward coarse walk with the same tie rule, so bestTarget also follows ties
			// downward here.
			while (newMerit <= bestMerit && consecutiveTies < maxStepsWOImprovement) {
				if (newMerit == bestMerit) {
					System.out.println("Flat, take another step of "+(-jump));
					consecutiveTies++;
				}
				else {
					consecutiveTies = 0;
					bestMerit = newMerit;
				}
				bestTarget = data[covSetting];
				data[covSetting] -= jump;
				newMerit = testLayoutSuite(suite, responseIndex, xrg);
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
			}
			if (consecutiveTies == maxStepsWOImprovement)
				System.out.println("Abort this direction, max steps reached");
			else
				System.out.println("Abort this direction, uphill climb");

			// True only when the first coarse step down was strictly worse, which sends the walk
			// upward from the start.
			if (bestTarget == initialTarget) {
				// We did not find a better target below the initial target, so try the opposite direction
				System.out.println("Switch direction, starting back at "+MyMath.format(initialTarget,3));
				data[covSetting] = initialTarget + jump;
				newMerit = testLayoutSuite(suite, responseIndex, xrg);
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

				consecutiveTies = 0;
				// Going up, bestTarget changes only on a strict improvement.
				while (newMerit <= bestMerit && consecutiveTies < maxStepsWOImprovement) {
					if (newMerit == bestMerit) {
						System.out.println("Flat, take another step of "+(jump));
						consecutiveTies++;
					}
					else {
						consecutiveTies = 0;
						bestMerit = newMerit;
						bestTarget = data[covSetting];
					}
					data[covSetting] += jump;
					newMerit = testLayoutSuite(suite, responseIndex, xrg);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
				}
				if (consecutiveTies == maxStepsWOImprovement)
					System.out.println("Abort this direction, max steps reached");
				else
					System.out.println("Abort this direction, uphill climb");
			}

			// Check the intervals below and above the "plateau"
			initialTarget = bestTarget;

			// Step back down and try littleJump steps
			data[covSetting] = bestTarget - littleJump;
			// Fine walk starts one fine step below the coarse winner, still compared against the
			// coarse bestMerit.
			newMerit = testLayoutSuite(suite, responseIndex, xrg);
			System.out.println(targetStrings[covSetting]+" "+
			                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

			consecutiveTies = 0;
			while (newMerit <= bestMerit && consecutiveTies < maxLittleSteps) {
				if (newMerit == bestMerit) {
					System.out.println("Flat, take another step of "+(-littleJump));
					consecutiveTies++;
				}
				else {
					consecutiveTies = 0;
					bestMerit = newMerit;
				}
				bestTarget = data[covSetting];
				data[covSetting] -= littleJump;
				newMerit = testLayoutSuite(suite, responseIndex, xrg);
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
			}
			if (consecutiveTies == maxLittleSteps)
				System.out.println("Abort this direction, max steps reached");
			else
				System.out.println("Abort this direction, uphill climb");

			// Reached only when the first fine step down was strictly worse.
			if (bestTarget == initialTarget) {
				// We did not find a better target below the initial target, so try the opposite direction
				System.out.println("Switch direction, starting back at "+MyMath.format(initialTarget,3));
				data[covSetting] = initialTarget + littleJump;
				newMerit = testLayoutSuite(suite, responseIndex, xrg);
				System.out.println(targetStrings[covSetting]+" "+
				                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));

				consecutiveTies = 0;
				while (newMerit <= bestMerit && consecutiveTies < maxLittleSteps) {
					if (newMerit == bestMerit) {
						System.out.println("Flat, take another step of "+(littleJump));
						consecutiveTies++;
					}
					else {
						consecutiveTies = 0;
						bestMerit = newMerit;
						bestTarget = data[covSetting];
					}
					data[covSetting] += littleJump;
					newMerit = testLayoutSuite(suite, responseIndex, xrg);
					System.out.println(targetStrings[covSetting]+" "+
					                   typeStrings[covType]+" Target: "+MyMath.format(data[covSetting],3)+"\tMerit: "+MyMath.format(newMerit,3));
				}
				if (consecutiveTies == maxLittleSteps)
					System.out.println("Abort this direction, max steps reached");
				else
					System.out.println("Abort this direction, uphill climb");
			}

			System.out.println(targetStrings[covSetting]+" "+
			                   typeStrings[covType]+" Target: "+MyMath.format(bestTarget));
			// Restores the winner in place of the last trial value left in the bass array.
			data[covSetting] = bestTarget;
			result = bestTarget;
			System.out.println("\n--------------------------------");
			System.out.println("Results summary:");
			System.out.println(targetStrings[covSetting]+"\t"+MyMath.format(result,3));
			System.out.println("--------------------------------" + "\n\n");
		}

		// Runs layout tests for the systems at indices 16 and 1 of
		// loudspeakerDeprecatedSystemStrings, always with ldnSetting 1.
		if (test_layout) {
			int[] sysIndex = new int[] {16,1};
			int covSetting = 0; // Premium
			int ldnSetting = 1;
			int rspSetting = 0;

			for (int si = 0; si < sysIndex.length; si++) {
				// Maps a system index to a response setting; an index not listed keeps the value
				// from the previous loop pass (0 on the first), and both 16 and 1 map to 1.
				switch(sysIndex[si]) {
					case 0:
					case 4:
					case 20:
					case 22:
						rspSetting = 0; break;

					case 1:
					case 5:
					case 6:
					case 16:
						rspSetting = 1; break;

					case 8:
					case 9:
					case 10:
					case 11:
					case 18:
						rspSetting = 2; break;

					default:
				}

				// The name string found at this index is what the factory singleton resolves; an
				// index past the end of the array throws ArrayIndexOutOfBoundsException.
				String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex[si]];
				LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
				LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);

				// Systems with a bass module get one test at Premium (0); others get all three
				// coverage settings 0 to 2, or only Standard (1) when use_MM is set.
				if (sys.hasBassModule())
					testLayout(sys, rspSetting, covSetting, ldnSetting);
				else if (!use_MM) {
					for (int i = 0; i < 3; i++) {
						testLayout(sys, rspSetting, i, ldnSetting);
					}
				}
				else
					testLayout(sys, rspSetting, 1, ldnSetting);
			}
		}

		// tuneCeilingLayoutVariables runs for the systems at indices 16 and 1, in that order.
		if (tune_ceiling_layout) {
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			int sysIndex = 0;
			String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
			sysIndex = 16;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
			tuneCeilingLayoutVariables(sys);
			sysIndex = 1;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
			tuneCeilingLayoutVariables(sys);
			sysIndex = 20;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
			sysIndex = 22;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
		}

		// Floor tuning runs for the system at index 7.
		if (tune_floor_layout) {
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			int sysIndex = 7;
			String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
			tuneFloorLayoutVariables(sys);
		}

		// Wall tuning runs for the system at index 4.
		if (tune_wall_layout) {
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			int sysIndex = 4;
			String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
			tuneWallLayoutVariables(sys);
			sysIndex = 5;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
			sysIndex = 6;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
		}

		// Ceiling bass tuning runs for the system at index 21.
		if (tune_ceiling_bass_layout) {
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			int sysIndex = 2;
			String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);

			sysIndex = 18;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);

			sysIndex = 3;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);

			sysIndex = 21;
			name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			sys = lf.getLoudspeakerSystemFromName(name);
			tuneCeilingBassLayoutVariables(sys);
		}

		// Wall bass tuning runs for the system at index 9.
		if (tune_wall_bass_layout) {
			LoudspeakerFactory lf = LoudspeakerFactory.theInstance();
			int sysIndex = 9;
			String name = LoudspeakerConstants.loudspeakerDeprecatedSystemStrings[sysIndex];
			LoudspeakerSystem sys = lf.getLoudspeakerSystemFromName(name);
			tuneWallBassLayoutVariables(sys);
		}
	}

	/**
	 * Single-case test suite.
	 */
	private int[][] getMMSuite() {
		// One room case in the same twelve-value row layout as getTestSuite, with system value 1
		// and the Minimum coverage code 2.
		int m32 = 1;
		int wht = 1;		// 0=Black, 1=White, 2=Green

		int srg = 0;		// 0=Small, 1=Medium, 2=Large

		int min = 2;		// 0=Premium, 1=Standard, 2=Minimum

		int fg = 1;  		// 0=Background Noise, 1=ForeGround Noise, 2=Full Range

		int clg = 2;		// 0=Floor, 1=Wall, 2=Ceiling

		int flh = 1;		// 0=Surface, 1=Standoff, 2=Ground

		// Value order must match getTestSuite's rows; the sixth value 0 is the one getTestSuite
		// writes as bg.
		int[][] suite = {	{m32, 60, 40, 15, 4, 0, wht, srg, min, fg, clg, flh}
		};

		// The array literal is created anew on each call, so a caller may change it without
		// affecting later calls.
		return suite;
	}

	/**
	 * Test suite of room layouts used by the layout tuning routines.
	 */
	private int[][] getTestSuite() {
		// First-column system values; 16, 1 and 4 are the ones used, matching indices the
		// constructor passes to loudspeakerDeprecatedSystemStrings.
		int m16 = 16;
		int m32 = 1;
		int m32se = 4;
		int fs3 = 9;
		int fs3f = 21;

		// Counting from 0, positions 6 to 11 of a row hold the colour, size, coverage, noise,
		// surface and mount codes named beside these constants, and position 5 takes bg.
		int blk = 0;		// 0=Black, 1=White, 2=Green
		int wht = 1;		// 0=Black, 1=White, 2=Green
		int grn = 2;		// 0=Black, 1=White, 2=Green

		int srg = 0;		// 0=Small, 1=Medium, 2=Large
		int frg = 1;		// 0=Small, 1=Medium, 2=Large
		int xrg = 2;		// 0=Small, 1=Medium, 2=Large

		// Coverage codes follow the same order as the label arrays in the constructor's searches:
		// 0 Premium, 1 Standard, 2 Minimum.
		int prm = 0;		// 0=Premium, 1=Standard, 2=Minimum
		int std = 1;		// 0=Premium, 1=Standard, 2=Minimum
		int min = 2;		// 0=Premium, 1=Standard, 2=Minimum

		int bg = 0;	 		// 0=Background Noise, 1=ForeGround Noise, 2=Full Range
		int fg = 1;  		// 0=Background Noise, 1=ForeGround Noise, 2=Full Range
		int fp = 2;  		// 0=Background Noise, 1=ForeGround Noise, 2=Full Range

		int flr = 0;		// 0=Floor, 1=Wall, 2=Ceiling
		int wll = 1;		// 0=Floor, 1=Wall, 2=Ceiling
		int clg = 2;		// 0=Floor, 1=Wall, 2=Ceiling

		int srf = 0;		// 0=Surface, 1=Standoff, 2=Ground
		int flh = 1;		// 0=Surface, 1=Standoff, 2=Ground
		int grd = 2;		// 0=Surface, 1=Standoff, 2=Ground

		// 147 rows in nine blocks: for each system value (16, then 1, then 4) one block each of
		// Minimum, Standard and Premium. Blocks for 16 have 13 rows; the others add five rows
		// whose fourth value is 20, giving 18. Rows for 16 and 1 use the ceiling and standoff
		// codes, rows for 4 the wall and surface codes, and every row uses bg, wht, srg and fg.
		int[][] suite = {	{m16,20,20,10,1,bg,wht,srg,min,fg,clg,flh},
		                    {m16,60,20,10,4,bg,wht,srg,min,fg,clg,flh},
		                    {m16,100,20,10,7,bg,wht,srg,min,fg,clg,flh},
		                    {m16,20,40,10,3,bg,wht,srg,min,fg,clg,flh},
		                    {m16,40,40,10,9,bg,wht,srg,min,fg,clg,flh},
		                    {m16,60,40,10,12,bg,wht,srg,min,fg,clg,flh},
		                    {m16,80,40,10,15,bg,wht,srg,min,fg,clg,flh},
		                    {m16,100,40,10,21,bg,wht,srg,min,fg,clg,flh},
		                    {m16,20,40,15,2,bg,wht,srg,min,fg,clg,flh},
		                    {m16,40,40,15,4,bg,wht,srg,min,fg,clg,flh},
		                    {m16,60,40,15,4,bg,wht,srg,min,fg,clg,flh},
		                    {m16,80,40,15,6,bg,wht,srg,min,fg,clg,flh},
		                    {m16,100,40,15,8,bg,wht,srg,min,fg,clg,flh},

		                    {m16,20,20,10,2,bg,wht,srg,std,fg,clg,flh},
		                    {m16,60,20,10,10,bg,wht,srg,std,fg,clg,flh},
		                    {m16,100,20,10,16,bg,wht,srg,std,fg,clg,flh},
		                    {m16,20,40,10,6,bg,wht,srg,std,fg,clg,flh},
		                    {m16,40,40,10,9,bg,wht,srg,std,fg,clg,flh},
		                    {m16,60,40,10,15,bg,wht,srg,std,fg,clg,flh},
		                    {m16,80,40,10,18,bg,wht,srg,std,fg,clg,flh},
		                    {m16,100,40,10,24,bg,wht,srg,std,fg,clg,flh},
		                    {m16,20,40,15,2,bg,wht,srg,std,fg,clg,flh},
		                    {m16,40,40,15,4,bg,wht,srg,std,fg,clg,flh},
		                    {m16,60,40,15,6,bg,wht,srg,std,fg,clg,flh},
		                    {m16,80,40,15,6,bg,wht,srg,std,fg,clg,flh},
		                    {m16,100,40,15,8,bg,wht,srg,std,fg,clg,flh},

		                    {m16,20,20,10,4,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,60,20,10,12,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,100,20,10,20,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,20,40,10,8,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,40,40,10,16,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,60,40,10,24,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,80,40,10,32,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,100,40,10,40,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,20,40,15,2,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,40,40,15,4,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,60,40,15,6,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,80,40,15,8,bg,wht,srg,prm,fg,clg,flh},
		                    {m16,100,40,15,10,bg,wht,srg,prm,fg,clg,flh},

		                    {m32,20,20,10,1,bg,wht,srg,min,fg,clg,flh},
		                    {m32,60,20,10,4,bg,wht,srg,min,fg,clg,flh},
		                    {m32,100,20,10,7,bg,wht,srg,min,fg,clg,flh},
		                    {m32,20,40,10,3,bg,wht,srg,min,fg,clg,flh},
		                    {m32,40,40,10,9,bg,wht,srg,min,fg,clg,flh},
		                    {m32,60,40,10,12,bg,wht,srg,min,fg,clg,flh},
		                    {m32,80,40,10,15,bg,wht,srg,min,fg,clg,flh},
		                    {m32,100,40,10,21,bg,wht,srg,min,fg,clg,flh},
		                    {m32,20,40,15,2,bg,wht,srg,min,fg,clg,flh},
		                    {m32,40,40,15,4,bg,wht,srg,min,fg,clg,flh},
		                    {m32,60,40,15,4,bg,wht,srg,min,fg,clg,flh},
		                    {m32,80,40,15,6,bg,wht,srg,min,fg,clg,flh},
		                    {m32,100,40,15,8,bg,wht,srg,min,fg,clg,flh},
		                    {m32,20,40,20,1,bg,wht,srg,min,fg,clg,flh},
		                    {m32,40,40,20,1,bg,wht,srg,min,fg,clg,flh},
		                    {m32,60,40,20,2,bg,wht,srg,min,fg,clg,flh},
		                    {m32,80,40,20,2,bg,wht,srg,min,fg,clg,flh},
		                    {m32,100,40,20,3,bg,wht,srg,min,fg,clg,flh},

		                    {m32,20,20,10,2,bg,wht,srg,std,fg,clg,flh},
		                    {m32,60,20,10,10,bg,wht,srg,std,fg,clg,flh},
		                    {m32,100,20,10,16,bg,wht,srg,std,fg,clg,flh},
		                    {m32,20,40,10,6,bg,wht,srg,std,fg,clg,flh},
		                    {m32,40,40,10,9,bg,wht,srg,std,fg,clg,flh},
		                    {m32,60,40,10,15,bg,wht,srg,std,fg,clg,flh},
		                    {m32,80,40,10,18,bg,wht,srg,std,fg,clg,flh},
		                    {m32,100,40,10,24,bg,wht,srg,std,fg,clg,flh},
		                    {m32,20,40,15,2,bg,wht,srg,std,fg,clg,flh},
		                    {m32,40,40,15,4,bg,wht,srg,std,fg,clg,flh},
		                    {m32,60,40,15,6,bg,wht,srg,std,fg,clg,flh},
		                    {m32,80,40,15,6,bg,wht,srg,std,fg,clg,flh},
		                    {m32,100,40,15,8,bg,wht,srg,std,fg,clg,flh},
		                    {m32,20,40,20,1,bg,wht,srg,std,fg,clg,flh},
		                    {m32,40,40,20,2,bg,wht,srg,std,fg,clg,flh},
		                    {m32,60,40,20,2,bg,wht,srg,std,fg,clg,flh},
		                    {m32,80,40,20,2,bg,wht,srg,std,fg,clg,flh},
		                    {m32,100,40,20,3,bg,wht,srg,std,fg,clg,flh},

		                    {m32,20,20,10,4,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,60,20,10,12,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,100,20,10,20,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,20,40,10,8,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,40,40,10,16,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,60,40,10,24,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,80,40,10,32,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,100,40,10,40,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,20,40,15,2,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,40,40,15,4,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,60,40,15,6,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,80,40,15,8,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,100,40,15,10,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,20,40,20,2,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,40,40,20,2,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,60,40,20,2,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,80,40,20,3,bg,wht,srg,prm,fg,clg,flh},
		                    {m32,100,40,20,4,bg,wht,srg,prm,fg,clg,flh},

		                    {m32se,20,20,10,1,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,60,20,10,2,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,100,20,10,3,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,20,40,10,2,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,40,40,10,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,60,40,10,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,80,40,10,6,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,100,40,10,8,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,20,40,15,2,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,40,40,15,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,60,40,15,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,80,40,15,6,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,100,40,15,8,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,20,40,20,2,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,40,40,20,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,60,40,20,4,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,80,40,20,6,bg,wht,srg,min,fg,wll,srf},
		                    {m32se,100,40,20,8,bg,wht,srg,min,fg,wll,srf},


		                    {m32se,20,20,10,1,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,60,20,10,3,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,100,20,10,4,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,20,40,10,3,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,40,40,10,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,60,40,10,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,80,40,10,8,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,100,40,10,8,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,20,40,15,3,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,40,40,15,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,60,40,15,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,80,40,15,8,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,100,40,15,8,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,20,40,20,3,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,40,40,20,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,60,40,20,6,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,80,40,20,8,bg,wht,srg,std,fg,wll,srf},
		                    {m32se,100,40,20,8,bg,wht,srg,std,fg,wll,srf},

		                    {m32se,20,20,10,2,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,60,20,10,5,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,100,20,10,7,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,20,40,10,3,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,40,40,10,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,60,40,10,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,80,40,10,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,100,40,10,10,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,20,40,15,3,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,40,40,15,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,60,40,15,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,80,40,15,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,100,40,15,10,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,20,40,20,3,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,40,40,20,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,60,40,20,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,80,40,20,8,bg,wht,srg,prm,fg,wll,srf},
		                    {m32se,100,40,20,10,bg,wht,srg,prm,fg,wll,srf}
		};

		// Built fresh on every call, so each job in the constructor gets its own array and a
		// change by one caller cannot reach the next.
		return suite;
	}
}

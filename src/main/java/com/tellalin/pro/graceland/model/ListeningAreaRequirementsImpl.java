/*
 * Keeps three user-level settings (loudness, response and coverage), each an index from 0 to 2.
 * From these it derives numeric targets by looking them up in arrays inherited through
 * RequirementConstants. Each public setter validates its index, stores it, then passes the
 * looked-up value to private setters that hold the derived targets. Getters return the stored or
 * looked-up values, and the dump methods print them all as a labeled report.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * The <code>ListeningAreaRequirementsImpl</code> class contains 
 * the requirements for a listening area to be acceptable.
 */

public class ListeningAreaRequirementsImpl implements ListeningAreaRequirements
{
	
	/**
	 * Indexes 0 to 2 into the constant arrays; all three are 0 before the constructor body runs.
	 */
	private int coverageSetting;
	private int responseSetting;
	private int loudnessSetting;
	
	/**
	 * Derived targets, changed only through the private setters below.
	 */
	private double musicLevelAboveNoise;
	private double speechLevelAboveNoise;
	private double bassFloorFrequency;
	private double coverageVariance;
	
	
	public ListeningAreaRequirementsImpl()
	{
		setLoudnessSetting( 1 );
		// Coverage is already 0, so this call returns at its equality check without setting the
		// variance; the explicit setCoverageVariance call below supplies it.
		setCoverageSetting( 0 );
		setResponseSetting( 1 );
		
		setCoverageVariance( coverageValues[0]);
		setMusicLevelAboveNoise( musicAboveNoiseValue[1]);
		setSpeechLevelAboveNoise( speechAboveNoiseValue[1]);
		
		// debug is initialized to false before this body runs, so this dump only happens if that
		// initializer is changed.
		if(debug)
			dump();
	}
	
	public void setLoudnessSetting( int val )
	{
		// An unchanged index returns early, so the derived value is not looked up again. Indexes
		// outside 0 to 2 are ignored without error: setLoudnessSetting(3) leaves loudness at its
		// old value.
		if( val == loudnessSetting )
			return;
		//range limit check
		if( val < 0 )
			return;
		if( val >= 3 )
			return;
			
		int oldValue = loudnessSetting;
		
		loudnessSetting = val;
		
		// Example: moving loudness from 1 to 2 sets musicLevelAboveNoise to
		// musicAboveNoiseValue[2].
		setMusicLevelAboveNoise( musicAboveNoiseValue[val] );
		
		if (debug)
			System.out.println("ListeningAreaRequirements.setLoudnessSetting: " + val + ", loudnessSetting: " + loudnessSetting);
	}
	
	public void setCoverageSetting( int val)
	{
		if( val == coverageSetting )
			return;
			
			
		//range limit check
		if( val < 0 )
			return;
		if( val >= 3 )
			return;

		int oldValue = coverageSetting;

		coverageSetting = val;
		
		// Coverage drives the variance stored here and, through getBassPeakTolerance, the bass
		// peak tolerance as well.
		setCoverageVariance( coverageValues[val] );
		
		if (debug)
			System.out.println("ListeningAreaRequirements.setCoverageSetting: " + val + ", coverageSetting: " + coverageSetting);
	}

	public void setResponseSetting( int val )
	{
		if (debug)
			System.out.println("Entering setResponseSetting with new value " + responseSettingStrings[val] );

		if( val == responseSetting )
			return;
			
			
		//range limit check
		if( val < 0 )
			return;
		if( val >= 3 )
			return;

		int oldValue = responseSetting;

		responseSetting = val;
		
		if (debug)
			System.out.println("ListeningAreaRequirements.setResponseSetting: " + responseSetting + ", " + responseSettingStrings[val]);

		// Response feeds two targets, the bass floor and the speech level above noise, both looked
		// up with the same index.
		setBassFloorFrequency( bassResponseValues[val]);
		setSpeechLevelAboveNoise( speechAboveNoiseValue[val]);
	}

	private void setMusicLevelAboveNoise( double val )
	{
		if (debug)
			System.out.println("  ListeningAreaRequirements.setMusicLevelAboveNoise: " + val);
		// The equality checks in these private setters only skip a redundant assignment; no event
		// or other state depends on them.
		if( val == musicLevelAboveNoise )
			return;
		musicLevelAboveNoise = val;
	}
	
	private void setSpeechLevelAboveNoise( double val )
	{
		if( val == speechLevelAboveNoise )
			return;
		speechLevelAboveNoise = val;
	}
	
	private void setBassFloorFrequency( double val )
	{
		if( val == bassFloorFrequency )
			return;
		bassFloorFrequency = val;
		if (debug)
			System.out.println("ListeningAreaRequirements.setBassFloorFrequency: " + bassFloorFrequency );
	}

	private void setCoverageVariance( double val )
	{
		if( val == coverageVariance )
			return;
		coverageVariance = val;
		if (debug)
			System.out.println("ListeningAreaRequirements.setCoverageVariance: " + coverageVariance );
	}
	
	/**
	* getter methods
	*/

	public int getLoudnessSetting()
	{
		return loudnessSetting;
	}
	
	public int getResponseSetting()
	{
		return responseSetting;
	}
	
	public int getCoverageSetting()
	{
		return coverageSetting;
	}

	public double getBassPeakTolerance()
	{
		// Not stored: looked up from coverageSetting on each call, so it always matches the
		// current coverage index.
		return bassCoveragePeakValues[coverageSetting];
	}

	public double getMusicLevelAboveNoise()
	{
		return musicLevelAboveNoise;
	}
	
	public double getSpeechLevelAboveNoise()
	{
		return speechLevelAboveNoise;
	}
	
	public double getBassFloorFrequency()
	{
		return bassFloorFrequency;
	}

	public double getCoverageVariance()
	{
		return coverageVariance;
	}

	public void dump()
	{
		System.out.println("\n       Listening Area Requirements" );
		// Both console forms share dumpContents so the report lines stay identical; only the
		// heading differs.
		dumpContents();
	}
	
	public void dump(String str)
	{
		System.out.println("\n" + str );
		dumpContents();
	}
	
	public void dump(BufferedWriter out)
	{
		try
		{
			out.write("\n       Listening Area Requirements\n" );
			// dumpContents(out) catches its own write failures, so this catch only sees a failure
			// while writing the heading.
			dumpContents(out);
		}
		catch( IOException e )
		{
			System.err.println("IO exception thrown: " + e);
		}
	}
	
	public void dump(BufferedWriter out, String str)
	{
		try
		{
			out.write("\n" + str + "\n" );
			dumpContents(out);
		}
		catch( IOException e )
		{
			System.err.println("IO exception thrown: " + e);
		}
	}
	
	private void dumpContents()
	{
		// Setting names are looked up by index, which the public setters keep within 0 to 2.
		System.out.println("           Coverage Setting =      " + coverageSettingStrings[coverageSetting] );
		System.out.println("           Loudness Setting =      " + loudnessSettingStrings[loudnessSetting] );
		System.out.println("           Response Setting =      " + responseSettingStrings[responseSetting] );

		System.out.println("           MusicLevelAboveNoise =  " + musicLevelAboveNoise + " dB" );
		System.out.println("           SpeechLevelAboveNoise = " + speechLevelAboveNoise + " dB" );
		System.out.println("           BassFloorFrequency =    " + bassFloorFrequency + " Hz" );
		System.out.println("           CoverageVariance =      " + coverageVariance + " dB" );
	}
	
	private void dumpContents(BufferedWriter out)
	{
		try
		{
			out.write("           Coverage Setting =      " + coverageSettingStrings[coverageSetting] + "\n" );
			out.write("           Loudness Setting =      " + loudnessSettingStrings[loudnessSetting] + "\n" );
			out.write("           Response Setting =      " + responseSettingStrings[responseSetting] +  "\n");

			out.write("           MusicLevelAboveNoise =  " + musicLevelAboveNoise + " dB\n" );
			out.write("           SpeechLevelAboveNoise = " + speechLevelAboveNoise + " dB\n" );
			out.write("           BassFloorFrequency =    " + bassFloorFrequency + " Hz\n" );
			out.write("           CoverageVariance =      " + coverageVariance + " dB\n" );
		}
		catch( IOException e )
		{
			System.err.println("IO exception thrown: " + e);
		}
	}
	
	
	
	/**
	 * Checked by the constructor and setters to decide whether to print tracing to standard
	 * output.
	 */
	private boolean debug = false;
	
}

/*
 * Holds the name, type code, budget bounds and free-text notes of one listening area. The
 * constructor fills in defaults, and plain setters and getters read and write the fields. The two
 * dump methods produce the same labeled report, one to standard output and one to a supplied
 * writer.
 */
package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * The <code>ListeningAreaInfoImpl</code> class represents identity
 * information for a listening area of the room.
 */
public class ListeningAreaInfoImpl implements ListeningAreaInfo
{
	protected String listeningAreaName;
	protected int    listeningAreaType;
	/**
	 * Element 0 is the lower bound and element 1 the upper bound. The array is created once and
	 * reused for the object's lifetime.
	 */
	protected double          budgetRange[] = new double[2];
    protected String notes;
	
	public ListeningAreaInfoImpl()
	{
        notes = "";
        // Default upper bound, so a new area starts with a budget range of [0.0, 10000000.0].
        double maxBudget = 10000000.0;

		listeningAreaName = "No Name Specified";
		listeningAreaType = ModelConstants.DEFAULT_LISTENING_AREA_TYPE;
		budgetRange[0] = 0.0;
		budgetRange[1] = maxBudget;
		notes = "";

	}

	public void setListeningAreaName( String str )
	{
		listeningAreaName = str;
	}
	
	public void setListeningAreaType( int val )
	{
		listeningAreaType = val;
	}
	
	/**
	 * The bounds are stored as given with no order check, so a lower bound above the upper one is
	 * kept as is.
	 */
	public void setBudgetRange( double lowerBound, double upperBound )
	{
		budgetRange[0] = lowerBound;
		budgetRange[1] = upperBound;
	}
	
	public void setNotes( String str )
	{
		notes = str;
	}
	
	public String getListeningAreaName()
	{
		return listeningAreaName;
	}
	
	public int getListeningAreaType()
	{
		return listeningAreaType;
	}
	
	/**
	 * Returns the internal array itself, so a caller writing into it changes this object's budget
	 * range.
	 */
	public double[] getBudgetRange()
	{
		return budgetRange;
	}
	
	public String getNotes()
	{
		return notes;
	}
	
	public void dump()
	{
		System.out.println("");
		System.out.println("       ListeningArea Information ...");
		System.out.println("          ListeningArea Name:       " + listeningAreaName);
		// The type code indexes listeningAreaTypeStrings, which has three entries, so the type
		// must be 0, 1 or 2 for this line to print.
		System.out.println("          ListeningArea Type:       " + ModelConstants.listeningAreaTypeStrings[listeningAreaType]);
		System.out.println("          Budget Range:        [ " + budgetRange[0] + " , " + budgetRange[1] + " ]");
		System.out.println("          Notes:               " + notes);
	}
	
	public void dump(BufferedWriter out)
	{
		// A write failure ends the report part way and is only reported on standard error; the
		// writer is neither flushed nor closed here.
		try
		{
			out.write("\n       ListeningArea Information ...\n"); 
			out.write("          ListeningArea Name:       " + listeningAreaName + "\n");
			out.write("          ListeningArea Type:       " + ModelConstants.listeningAreaTypeStrings[listeningAreaType] + "\n");
			out.write("          Budget Range:        [ " + budgetRange[0] + " , " + budgetRange[1] + " ]\n");
			out.write("          Notes:               " + notes + "\n");
		}
		catch( IOException e )
		{
			System.err.println("IO exception thrown: " + e);
		}
	}


}

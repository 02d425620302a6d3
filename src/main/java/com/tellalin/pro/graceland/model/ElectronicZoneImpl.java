package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds the zone's listening areas in a Vector, in the order they were added, plus the three tags.
 * Adding the same area twice stores it twice.
 */
public class ElectronicZoneImpl implements ElectronicZone 
{
	
	/**
	 * Append a listeningArea to the ListeningArea vector
	 * @param listeningArea
	 */
	public void addListeningArea(ListeningArea listeningArea)
	{
		// Nulls are rejected here, so both dump loops can call getListeningAreaName on every
		// element without a null check.
		if(listeningArea == null)
		{
			throw new IllegalArgumentException("Null ListeningArea");
		}
        listeningAreas.add(listeningArea);	
	}
	
	/**
	 * Returns list of all the listeningAreas.
	 * @return ListeningArea[]
	 */
	public ListeningArea[] getListeningAreas()
	{
		// The array is sized exactly, so toArray fills this array rather than allocating another
		// one. Callers get a new array, and changing it leaves the zone's Vector untouched.
		ListeningArea[] returnArray = new ListeningArea[listeningAreas.size()];
		returnArray = (ListeningArea[])(listeningAreas.toArray(returnArray));
		return returnArray;
	}

	/**
	 * Removes a listeningArea
	 * @param listeningArea
	 * @return boolean <code> true </code> if successful, <code> false </code> if failed
	 */
	public boolean removeListeningArea(ListeningArea listeningArea)
	{
		// Vector.remove(Object) drops only the first element equal to the argument. It returns
		// false when the area is absent, and a duplicate stays behind.
		return listeningAreas.remove(listeningArea);
	}
	
	/**
	 * Clears the vector of ListeningAreas
	 */	
	public void clearListeningAreas()
	{
		listeningAreas.clear();
	}
	
	public void dumpState()
    {
        this.dumpListeningAreas();
    }


    public void dumpState(BufferedWriter bw)
    {
	this.dumpListeningAreas(bw);
    }

	protected void dumpListeningAreas()
    {
	// area info
	System.out.println("\n     <zone> ["+ sourcePriorityTag + ", " + controlTag + ", " + groupTag + "] Listening Area List: ");
	Iterator areaIterator = listeningAreas.iterator();
	while( areaIterator.hasNext() )
	{
	    ListeningArea area = (ListeningArea)areaIterator.next();
	    System.out.println("       Listening Area [" + area.getListeningAreaName()+ "] ");
	}
    }
	
    /**
     * The writer is neither flushed nor closed here; the caller owns it. An IOException is only
     * printed, and the areas after the failing write are not written.
     */
    protected void dumpListeningAreas(BufferedWriter bw)
    {
    	try	{
			// area info
			bw.write("\n     <zone> ["+ sourcePriorityTag + ", " + controlTag + ", " + groupTag + "] Listening Area List:\n");
			Iterator areaIterator = listeningAreas.iterator();
			while( areaIterator.hasNext() )
			{
			    ListeningArea area = (ListeningArea)areaIterator.next();
			    bw.write("       Listening Area [" + area.getListeningAreaName()+ "]\n");
			}    			
			
    	}
		catch(IOException ee)
		{
		    System.err.println("IO exception thrown: "+ee);
	   	}  
    }
	
	/**
     * Set Source Priority Tag for the electronicZone.
     * @param sourcePriorityTag
     */
    public void setSourcePriorityTag(int sourcePriorityTag)
    {
    	this.sourcePriorityTag = sourcePriorityTag;
    }
    
    /**
     * Set Control Tag for the electronicZone.
     * @param controlTag
     */
    public void setControlTag(int controlTag)
    {
    	this.controlTag = controlTag;
    }

    /**
     * Set Group Tag for the electronicZone.
     * @param groupTag
     */
    public void setGroupTag(int groupTag)
    {
    	this.groupTag = groupTag;
    }
    
    /**
     * Get Source Priority Tag for the electronicZone.
     * @return int
     */
    public int getSourcePriorityTag()
    {
    	return sourcePriorityTag;
    }
    
    /**
     * Get Control Tag for the electronicZone.
     * @return int
     */
    public int getControlTag()
    {
    	return controlTag;
    }
    
    /**
     * Get Group Tag for the electronicZone.
     * @return int
     */
    public int getGroupTag()
    {
    	return groupTag;
    }
	
    //AreaName Vector
    protected Vector listeningAreas = new Vector();     

  //Electronic Zone Group tags needed for auto-generating room control algorithm.

	//Source Priority Tag
    protected int sourcePriorityTag;

  //Control Tag
    protected int controlTag;
    
    //Control Group Tag
    protected int groupTag;
	
}

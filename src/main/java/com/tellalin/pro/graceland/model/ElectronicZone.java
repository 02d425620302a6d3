package com.tellalin.pro.graceland.model;

import java.io.BufferedWriter;

/**
 * A zone groups listening areas and carries three int tags: source priority, control and group.
 * ElectronicZoneImpl keeps the areas in insertion order, and each tag reads 0 until it is set.
 */
public interface ElectronicZone 
{
	/**
	 * Append a <code>ListeningArea</code> to the ListeningArea vector
	 * @param listeningArea 
	 */
	public void addListeningArea(ListeningArea listeningArea);

	/**
	 * Removes a listeningArea
	 * @param listeningArea
	 * @return boolean <code>true</code> if successful, <code>false</code> if failed
	 */
	public boolean removeListeningArea(ListeningArea listeningArea);	
	
	/**
	 * Returns an array of all the listeningArea in an electronicZone.
	 * @return ListeningArea[]
	 */
	public ListeningArea[] getListeningAreas();

	/**
	 * Clears vector of listeningAreas
	 */
	public void clearListeningAreas();
	
	/**
	 * Get source priority tag for the electronicZone.
	 * @return int
	 */
	public int getSourcePriorityTag();
	
	/**
	 * Get control tag for the electronicZone.
	 * @return int
	 */
	public int getControlTag();
	
	/**
	 * Get control group tag for the electronicZone.
	 * @return int
	 */
	public int getGroupTag();

	/**
	 * Set source priority tag for the electronicZone.
	 * @param sourcePriorityTag
	 */
	public void setSourcePriorityTag(int sourcePriorityTag);
	
	/**
	 * Set control tag for the electronicZone.
	 * @param controlTag
	 */
	public void setControlTag(int controlTag);

	/**
	 * Set Group Tag for the electronicZone.
	 * @param groupTag
	 */
	public void setGroupTag(int groupTag);
	
	//Debugging. 
	public void dumpState();
	/**
	 * Writes the same report as dumpState() to the given writer instead of standard out.
	 */
	public void dumpState(BufferedWriter bw);
}

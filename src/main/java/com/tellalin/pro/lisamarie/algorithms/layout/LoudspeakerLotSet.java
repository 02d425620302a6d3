package com.tellalin.pro.lisamarie.algorithms.layout;

import java.io.BufferedWriter;
import java.util.Iterator;

/**
 * Defines the methods of a set of LoudspeakerModelLot objects.
 */

public interface LoudspeakerLotSet
{
	
	/**
	 * Whether lots are shared with the original is left to the implementation; use deepCopy to get
	 * separate lots.
	 */
	public LoudspeakerLotSet copy();

	/**
	 * Advanced copy of the entire dependency tree of this object so we don't accidently get
	 * two models sharing the same objects.
	 */
	
	public LoudspeakerLotSet deepCopy();
	/**
	 * Array of the lots in current order.
	 */
	public LoudspeakerModelLot[] get ();
	
	public void add (LoudspeakerModelLot n );
	
	/**
	 * Add a LoudspeakerModelLot object at the given position in the set.
	 */

	public void add (int o, LoudspeakerModelLot n );
	
	public boolean remove (LoudspeakerModelLot l );
	
	public void clear ();
	
	/**
	 * A total of the power available in all of the loudspeaker lots contained in this object. This will need to be updated whenever
	 * the Set is changed.
	 *
	 * @return The amount of power that this set currently represents.
	 */
	 
	public double getPower ();
	
	public int  size ();
	
	public Iterator iterator();
	
	/**
	 * LotMetaSetImpl.add tests compatibility against this element only, so every lot in a set is
	 * expected to be compatible with the first.
	 */
	public LoudspeakerModelLot firstElement();
	
	public LoudspeakerModelLot elementAt( int addr);
	
	public LoudspeakerModelLot lastElement();
	
	/**
	 * The elements contained inside the vector will be sorted in descending order, 
	 */
	
	public void descendingOrder();
	/**
	 * LotMetaSetImpl sorts sets by getPower, so that total must be current, through synchronize,
	 * before it sorts.
	 */
	public void ascendingOrder();
	
	/**
	 * Brings the state of this set up to date with its LoudspeakerModelLot objects.
	 */
	 
	public void synchronize();
	
	/*
	 ** Some of the LoudspeakerModelLot objects may be 0-sized.  We don't need those
	 ** objects lurking around, and this is the method for doing away with them.
	 */
	 
	public void tidyUp();

	/**
	 * Prints the set to standard output; the overload below writes to a given writer.
	 */
	public void dump();
	
	public void dump( BufferedWriter out);
}

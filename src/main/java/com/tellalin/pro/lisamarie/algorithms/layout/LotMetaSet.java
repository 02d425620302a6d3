package com.tellalin.pro.lisamarie.algorithms.layout;

import java.io.BufferedWriter;
import java.util.Iterator;

/**
 * Groups loudspeaker lots into LoudspeakerLotSet objects of compatible loudspeakers, so that
 * multiple kinds of loudspeakers can be assigned to spaces.
 */

public interface LotMetaSet
{
	/**
	 * In LotMetaSetImpl this copy is shallow: the new meta set holds the same LoudspeakerLotSet
	 * objects, so edits to a lot set show through both. Use deepCopy to keep them apart.
	 */
	public LotMetaSet copy();

	/**
	 * Advanced copy of the entire dependency tree of this object so we don't accidently get
	 * two models sharing the same objects.
	 */
	
	public LotMetaSet deepCopy();

	/**
	 * Calculate the total power.
	 */

	public void  synchronize();
	
	/**
	 * Array snapshot in current order; adding to or removing from it does not change the meta set.
	 */
	public LoudspeakerLotSet[] get ();
	
	public void add (LoudspeakerLotSet n );

	/**
	 * Finds the first LoudspeakerLotSet object that is compatible with the new lot,
	 * and adds it. Otherwise, a new LoudspeakerLotSet object is created for the purpose of storing the lot.
	 */
	 
	public void add (LoudspeakerModelLot n );
	
	/**
	 * Inserts at position o instead of appending, then power is recomputed.
	 */
	public void add( int o, LoudspeakerLotSet newFound);
	
	public boolean remove (LoudspeakerLotSet l );
	
	public void clear();
	
	/**
	 * @return The amount of power that this set currently represents.
	 */
	 
	public double getPower ();
	
	public int  size ();
	
	public Iterator iterator();
	
	public LoudspeakerLotSet firstElement();
	
	public LoudspeakerLotSet elementAt( int addr);
	
	public LoudspeakerLotSet lastElement();
	
	/**
	 * The elements contained inside the vector will be sorted in descending order, 
	 */
	
	public void descendingOrder();
	/**
	 * Same ordering by getPower as descendingOrder, lowest first.
	 */
	public void ascendingOrder();
	
	/**
	 * The number of chunks of a given size that it would take to hold the lots.
	 *
	 * Since chunks can be made up from different-sized LoudspeakerModelLot objects,
	 * this method cannot simply divide some number by the chunksize
	 *
	 * @param chunkSize size of one chunk
	*/
	
	public int partitionsNeeded( double chunkSize );
	
	/**
	 * @return the largest power unit present in this meta set object.
	*/
	
	public double largestPowerUnit( );
	
	public double smallestPowerUnit( );

	public void dump();
	/**
	 * Writes to the given writer instead of standard output.
	 */
	public void dump( BufferedWriter out);
}

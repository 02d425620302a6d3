/*
 * Groups loudspeaker lots into sets, where a lot joins the first non-empty set whose first lot
 * reports it compatible. The sets can be reordered by power with a selection sort that builds a
 * new Vector. The tap values of all lots are scanned for the largest and smallest unit.
 * partitionsNeeded estimates a chunk count by first-fit packing of each set's units, and chunks
 * are never shared across sets.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds LoudspeakerLotSet objects in a Vector and caches their summed power in totalPower.
 * synchronize recomputes that total after every add, every successful remove and every clear.
 */
public class LotMetaSetImpl implements LotMetaSet
{
	/**
	 * The new container holds the same LoudspeakerLotSet objects, not copies of them, so a change
	 * to a set is seen through both containers.
	 */
	public LotMetaSet copy()
	{

		LotMetaSet shallow_copy = new LotMetaSetImpl( );

		Iterator setIter = sets.iterator();

		while( setIter.hasNext( ) )
			shallow_copy.add( (LoudspeakerLotSet) setIter.next( ) );

		return shallow_copy;
	}

	/**
	 * Adds the result of each set's own deepCopy rather than the set itself.
	 */
	public LotMetaSet deepCopy()
	{

		LotMetaSet deep_copy = new LotMetaSetImpl( );

		Iterator setIter = sets.iterator();

		while( setIter.hasNext( ) )
		{
			LoudspeakerLotSet mid_set = (LoudspeakerLotSet) setIter.next( );
			deep_copy.add(  mid_set.deepCopy( ) );
		}

		return deep_copy;
	}
	
	/**
	 * Rebuilt from scratch on each call, so the total reflects set powers only as of the last
	 * call, and a set whose power changes afterwards leaves it out of date until the next call.
	 */
	public void  synchronize ()
	{
		totalPower = 0.0;
		Iterator iterator = sets.iterator();
		while( iterator.hasNext( ) )
		{
			LoudspeakerLotSet set =  (LoudspeakerLotSet) iterator.next( );
			totalPower += set.getPower( );
		}
	}

	public LoudspeakerLotSet[] get ()
	{
		LoudspeakerLotSet[] data = new LoudspeakerLotSet[ sets.size( )];
		// Passing a correctly sized typed array makes toArray fill and return a
		// LoudspeakerLotSet[] instead of an Object[].
		data = (LoudspeakerLotSet[]) sets.toArray( data );
		return data;
	}
	
	public void add (LoudspeakerModelLot l )
	{
		if( l == null)
		{
			throw new IllegalArgumentException( "Null LoudspeakerModelLot");
		}
		Iterator iterator = sets.iterator( );
		LoudspeakerLotSet set_found = null;
		
		while( iterator.hasNext( ) )
		{
			LoudspeakerLotSet set =  (LoudspeakerLotSet) iterator.next( );
			// Empty sets are passed over, because they have no first lot to test against.
			if( set.size( ) > 0)
			{
				LoudspeakerModelLot known = set.firstElement( );
				if( known.isCompatible( l))
				{
					set_found = set;
					set.add( l);
					synchronize();
					return;
				}
			}
		}
		
		// No compatible set was found, so a new set holding just this lot is appended after the
		// existing ones.
		set_found = new LoudspeakerLotSetImpl( );
		sets.add( set_found);
		set_found.add( l);
		
		synchronize();
	}
		
	public void add( LoudspeakerLotSet l_s)
	{
		if( l_s == null)
			throw new IllegalArgumentException( "Null LoudspeakerLotSet");
		
		sets.add( l_s);
		
		synchronize();
	}
		
	public void add( int j, LoudspeakerLotSet newFound)
	{
		if( newFound == null)
			throw new IllegalArgumentException( "Null LoudspeakerLotSet");
		
		// Vector.add(int, Object) throws ArrayIndexOutOfBoundsException when j is below 0 or above
		// size().
		sets.add( j, newFound);
		
		synchronize();
	}
		
	public boolean remove (LoudspeakerLotSet n )
	{
		// Vector.remove(Object) matches by equals and drops only the first match, and the total is
		// left as it was when nothing matches.
		if( sets.remove( n ) )
		{
			synchronize();
			return true;
		}
		
		else return false;
	}
	
	public void clear()
	{
		sets.clear();
		synchronize();
	}
	
	public double getPower ()
	{
		return totalPower;
	}
	
	public int  size ()
	{
		return sets.size();
	}

	public Iterator iterator()
	{
		return sets.iterator();
	}
	
	public LoudspeakerLotSet firstElement()
	{
		if( sets.size( ) <= 0)
			throw new IllegalArgumentException( "Object contains no Elements");
		
		return( (LoudspeakerLotSet) sets.firstElement( ) );
	}
	
	public LoudspeakerLotSet elementAt( int addr)
	{
		// Only the upper bound is checked here, so a negative addr reaches Vector.elementAt, which
		// throws ArrayIndexOutOfBoundsException.
		if( sets.size( ) <= addr)
			throw new IllegalArgumentException( "Index exceeds number of Elements");
		
		return( (LoudspeakerLotSet) sets.elementAt( addr) );
	}
	
	public LoudspeakerLotSet lastElement()
	{
		if( sets.size( ) <= 0)
			throw new IllegalArgumentException( "Object contains no Elements");
		
		return( (LoudspeakerLotSet) sets.lastElement( ) );
	}
	
	/**
	 * The elements contained inside the vector will be sorted in descending order, 
	 */
	
	public void descendingOrder()
	{
		// Selection sort. Each pass moves the highest-power set to orderedList, and ties go to the
		// earliest, because the test below is strictly greater. The loop leaves the last element,
		// if any, for elementAt(0).
		Vector orderedList = new Vector();
		Iterator setIter = sets.iterator();
		LoudspeakerLotSet largest;
		LoudspeakerLotSet worker;

		// Example: powers 3, 7, 7, 1 give passes picking the first 7, then the other 7, then 3,
		// leaving 1 for the final step, so the order becomes 7, 7, 3, 1.
		while( sets.size() > 1)
		{
			setIter = sets.iterator();
			largest = (LoudspeakerLotSet) setIter.next();
			int pos = 0;
			int put = pos;
			double largest_power = largest.getPower( );
			
			while ( setIter.hasNext() )
			{
				worker = (LoudspeakerLotSet) setIter.next();
				pos++;
				
				double addend = worker.getPower( );
				
				if ( addend > largest_power )
				{
					largest_power = addend;
					put = pos;
				}
			}
			largest = (LoudspeakerLotSet) sets.elementAt( put );
			sets.remove( largest );
			orderedList.add( largest);
		}
		if( sets.size() > 0)
		{
			largest = (LoudspeakerLotSet) sets.elementAt( 0 );
			sets.remove( largest );
			orderedList.add( largest);
		}

		// The sum of powers does not change, so totalPower needs no resynchronizing, but iterators
		// taken before this call still walk the old Vector.
		sets = orderedList;
	}
	
	/**
	 * The elements contained inside the vector will be sorted in ascending order, 
	 */
	
	public void ascendingOrder()
	{
		// Mirrors descendingOrder with a strict less-than test, so powers 5, 2, 2, 8 become 2, 2,
		// 5, 8 with the earlier 2 kept first.
		Vector orderedList = new Vector();
		Iterator setIter = sets.iterator();
		LoudspeakerLotSet smallest;
		LoudspeakerLotSet worker;

		while( sets.size() > 1)
		{
			setIter = sets.iterator();
			smallest = (LoudspeakerLotSet) setIter.next();
			int pos = 0;
			int put = pos;
			double smallest_power = smallest.getPower( );
			
			while ( setIter.hasNext() )
			{
				worker = (LoudspeakerLotSet) setIter.next();
				pos++;
				
				double addend = worker.getPower( );
				
				if ( addend < smallest_power )
				{
					smallest_power = addend;
					put = pos;
				}
			}
			smallest = (LoudspeakerLotSet) sets.elementAt( put );
			sets.remove( smallest );
			orderedList.add( smallest);
		}
		if( sets.size() > 0)
		{
			smallest = (LoudspeakerLotSet) sets.elementAt( 0 );
			sets.remove( smallest );
			orderedList.add( smallest);
		}

		sets = orderedList;
	}

	protected Vector sets = new Vector();
	/**
	 * Starts at 0.0 and is only written by synchronize.
	 */
	protected double totalPower;

	public void dump()
	{
		System.out.println( "\n  LoudspeakerLotSets: ");
		Iterator setIter = sets.iterator();
		while ( setIter.hasNext() )
		{
			LoudspeakerLotSet nextSet = (LoudspeakerLotSet) setIter.next();
			nextSet.dump( );
		}
	}
	
	/**
	 * IOExceptions are reported to standard error rather than thrown, and the writer is neither
	 * flushed nor closed here.
	 */
	public void dump( BufferedWriter out)
	{
		try
		{
			out.write( "\n  LoudspeakerLotSets: \n");
			Iterator setIter = sets.iterator();
			while ( setIter.hasNext() )
			{
				LoudspeakerLotSet nextSet = (LoudspeakerLotSet) setIter.next();
				nextSet.dump( out);
			}
		}
		
		catch (IOException e)
		{ 							     // Catch any IO exceptions.
			System.err.println ("IO exception thrown: " + e); 
		}
		
	}

	public double largestPowerUnit( )
	{
		// Returns 0.0 when there are no lots or no tap exceeds 0.0.
		double largest = 0.0;

		Iterator setIter = sets.iterator();

		while ( setIter.hasNext() )
		{
			LoudspeakerLotSet nextSet = (LoudspeakerLotSet) setIter.next();

			Iterator lots = nextSet.iterator();

			while( lots.hasNext( ) )
			{
				LoudspeakerModelLot nextLot = (LoudspeakerModelLot) lots.next( );

				double v = nextLot.getTap( );
				if( v > largest)
					largest = v;
			}
		}
		return largest;
	}

	public double smallestPowerUnit( )
	{
		// Double.MAX_VALUE marks that no lot was seen, and that case is reported as 0.0.
		double smallest = Double.MAX_VALUE;

		Iterator setIter = sets.iterator();

		while ( setIter.hasNext() )
		{
			LoudspeakerLotSet nextSet = (LoudspeakerLotSet) setIter.next();

			Iterator lots = nextSet.iterator();

			while( lots.hasNext( ) )
			{
				LoudspeakerModelLot nextLot = (LoudspeakerModelLot) lots.next( );

				double v = nextLot.getTap( );
				if( v < smallest)
					smallest = v;
			}
		}
		if( smallest == Double.MAX_VALUE)
			return 0.0;
		return smallest;
	}

	public int partitionsNeeded( double chunkSize )
	{
		int lotPartitions = 0;
		
		Iterator setIter = sets.iterator();

		while ( setIter.hasNext() )
		{
			LoudspeakerLotSet nextSet = (LoudspeakerLotSet) setIter.next();
			
			lotPartitions += partitionsNeeded( chunkSize, nextSet );
		}
		
		return lotPartitions;
	}
	
	/**
	 * Packs each unit of each lot, one unit per count of size(), into the first open chunk whose
	 * free room strictly exceeds the unit's tap. A chunk is closed and counted once its free room
	 * is below the smallest tap in the whole meta set, and the chunks still open at the end count
	 * one each. Example: chunkSize 100, smallest 30, one lot of 3 units with tap 40 gives an open
	 * chunk of 40, which rises to 80 and is closed since 20 is less than 30, then a new open chunk
	 * of 40, so the result is 2.
	 */
	private int partitionsNeeded( double chunkSize, LoudspeakerLotSet set )
	{
		int setPartitions = 0;
		
		Vector partials = new Vector();
		
		double smallest = smallestPowerUnit( );
		
		Iterator lots = set.iterator();

		while( lots.hasNext( ) )
		{
			LoudspeakerModelLot nextLot = (LoudspeakerModelLot) lots.next( );
			
			int n = nextLot.size( );
			
			double tap = nextLot.getTap( );
			
			for( int i = 0; i < n; i++ )
			{
				boolean existed = false;
				double partialLeft = 0.0;
				
				Iterator partialIter = partials.iterator( );
				
				// put the unit into the first partial chunk with enough room left
				while( partialIter.hasNext( ) )
				{
					Double d = (Double) partialIter.next( );
					
					// The strict test means a unit that would exactly fill the free room starts a
					// new chunk instead, for example a chunk of 60 with room 40 does not take a
					// unit with tap 40.
					if( chunkSize - d.doubleValue( ) > tap )
					{
						partialLeft = d.doubleValue( ) + tap;
						partials.remove( d );
						existed = true;
						break;
					}
				}

				if( existed )
				{
					if( chunkSize - partialLeft < smallest )
					{
						setPartitions++;
					}
					
					else
					{
						Double d = new Double( partialLeft);
						
						partials.add( d );
					}
				}
					
				else
				{
					// A unit whose tap leaves less than the smallest tap free, including one
					// larger than chunkSize, counts as a full chunk on its own.
					if( chunkSize - tap < smallest )
					{
						setPartitions++;
					}
					
					else
					{
						Double d = new Double( tap);
						
						partials.add( d );
					}
				}
			}
		}
		
		int n = partials.size( );
		
		setPartitions += n;
		
		return setPartitions;
	}
}

/*
 * Keeps an ordered list of speaker lots along with a cached total power. Each add, successful
 * remove, clear and tidyUp ends by calling synchronize, which re-sums every lot's getPower into
 * totalPower, so getPower is a field read rather than a loop. The two order methods rebuild the
 * list by repeated selection on each lot's tap and then swap in the new Vector. copy shares the
 * lot objects, while deepCopy asks each lot for its own copy.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public class LoudspeakerLotSetImpl implements LoudspeakerLotSet
{

    /**
     * Shallow copy: the new set holds the same lot objects, so a change made to a lot through
     * either set shows in both; each add also re-runs the new set's synchronize.
     */
    public LoudspeakerLotSet copy()
    {
        LoudspeakerLotSet set = new LoudspeakerLotSetImpl();

        Iterator i = lots.iterator();
        while (i.hasNext())
        {
            LoudspeakerModelLot lot = (LoudspeakerModelLot)i.next();
            set.add(lot);
        }

        return set;
    }

    /**
     * Each lot's own copy() is added instead of the lot itself, so the two lists can change
     * independently; with LoudspeakerModelLotImpl the copied lots still share the same Loudspeaker
     * objects.
     */
    public LoudspeakerLotSet deepCopy()
    {
        LoudspeakerLotSet set = new LoudspeakerLotSetImpl();

        Iterator i = lots.iterator();
        while (i.hasNext())
        {
            LoudspeakerModelLot lot = (LoudspeakerModelLot)i.next();
            set.add( lot.copy() );
        }

        return set;
    }

    public LoudspeakerModelLot[] get()
    {
        LoudspeakerModelLot[] data = new LoudspeakerModelLot[ lots.size() ];

        data = (LoudspeakerModelLot[])lots.toArray(data);
        return data;
    }

    public void add(LoudspeakerModelLot lot)
    {
        // Nulls are rejected here so synchronize never meets a null lot when summing power.
        if (lot==null)
            throw new IllegalArgumentException("Null LoudspeakerModelLot");
        lots.add(lot);
        synchronize();
    }

    public void add(int index, LoudspeakerModelLot lot)
    {
        if (lot==null)
            throw new IllegalArgumentException("Null LoudspeakerModelLot");
        lots.add(index, lot);
        synchronize();
    }

    public boolean remove(LoudspeakerModelLot lot)
    {
        // Vector.remove drops only the first lot equal to the argument, and the total is
        // recomputed only when something was removed.
        if( lots.remove(lot) )
        {
            synchronize();
            return true;
        }
        else
            return false;
    }

    public void clear()
    {
        lots.clear();
        synchronize();
    }

    public int size()
    {
        return lots.size();
    }

    /**
     * Returns the total from the last synchronize call; a change made to a lot after it was added,
     * such as a tap change or a transfer, is not counted until synchronize runs again.
     */
    public double getPower()
    {
        return totalPower;
    }

    public LoudspeakerModelLot firstElement()
    {
        if (lots.size()<=0)
            throw new IllegalArgumentException("Object contains no Elements");
        return (LoudspeakerModelLot)lots.firstElement();
    }

    public LoudspeakerModelLot elementAt(int index)
    {
        if (lots.size()<=index)
            throw new IllegalArgumentException("Index exceeds number of Elements");
        return (LoudspeakerModelLot)lots.elementAt(index);
    }

    /**
     * Method lastElement.
     */
    public LoudspeakerModelLot lastElement()
    {
        if (lots.size()<=0)
            throw new IllegalArgumentException("Object contains no Elements");
        return (LoudspeakerModelLot)lots.lastElement();
    }

    public Iterator iterator()
    {
        return lots.iterator();
    }

    /**
     * Reorders the contents of the LoudspeakerLotSet from smallest to largest
     * based on the tap of each Lot.
     */
    public void ascendingOrder()
    {
        // An empty list is left as is; without this return the final elementAt(0) below would
        // throw.
        if ( lots.size()<=0 )
            return;

        Vector orderedList = new Vector();
        Iterator iterator = lots.iterator();
        LoudspeakerModelLot lot;

        // Selection sort: each pass finds the lowest tap left, moves that lot to orderedList and
        // shrinks lots by one, stopping at one lot. With taps 100, 25, 70 the passes pick 25 and
        // then 70, and the leftover 100 is appended, giving 25, 70, 100. The strict < keeps the
        // earliest of equal taps.
        while (lots.size()>1)
        {
            iterator = lots.iterator();
            lot = (LoudspeakerModelLot)(iterator.next());
            int index=0;
            int smallestIndex=index;
            double size = lot.getTap();
            while ( iterator.hasNext() )
            {
                lot = (LoudspeakerModelLot)(iterator.next());
                index++;
                double thisSize = lot.getTap();
                if ( thisSize < size )
                {
                    size = thisSize;
                    smallestIndex=index;
                }
            }
            lot = (LoudspeakerModelLot)lots.elementAt(smallestIndex);
            lots.remove(lot);
            orderedList.add(lot);
        }
        // Add in last one
        lot = (LoudspeakerModelLot)lots.elementAt(0);
        lots.remove(lot);
        orderedList.add(lot);

        // lots is now in ascending order.
        lots = orderedList;
        return;
    }

    /**
     * Reorders the contents of the LoudspeakerLotSet from largest to smallest
     * based on the tap of each Lot.
     */
    public void descendingOrder()
    {
        if (lots.size()<=0)
            return;

        Vector orderedList = new Vector();
        Iterator iterator = lots.iterator();
        LoudspeakerModelLot lot;

        // Same selection pass as ascendingOrder with > in place of <, so each pass moves out the
        // highest remaining tap.
        while(lots.size()>1)
        {
            iterator = lots.iterator();
            lot = (LoudspeakerModelLot)(iterator.next());
            int index=0;
            int largestIndex=index;
            double size = lot.getTap();
            while ( iterator.hasNext() )
            {
                lot = (LoudspeakerModelLot)(iterator.next());
                index++;
                double thisSize = lot.getTap();
                if ( thisSize > size )
                {
                    size = thisSize;
                    largestIndex=index;
                }
            }
            lot = (LoudspeakerModelLot)lots.elementAt(largestIndex);
            lots.remove(lot);
            orderedList.add(lot);
        }
        // Add in last one
        lot = (LoudspeakerModelLot)lots.elementAt(0);
        lots.remove(lot);
        orderedList.add(lot);

        // lots is now in descending order.
        lots = orderedList;
        return;
    }

    public void dump()
    {
        System.out.println("\n  LoudspeakerModelLots: ");;
        Iterator iterator = lots.iterator();
        LoudspeakerModelLot lot;
        while ( iterator.hasNext() )
        {
            lot = (LoudspeakerModelLot)(iterator.next());
            lot.dump(false);
        }
        System.out.println("\n\n");
    }

    /**
     * Method dump.
     */
    public void dump(BufferedWriter out)
    {
        // An IOException ends the listing and is only reported on standard error; the writer is
        // neither flushed nor closed here.
        try
        {
            out.write("\n  LoudspeakerModelLots: \n");
            LoudspeakerModelLot lot;
            Iterator iterator = lots.iterator();
            while ( iterator.hasNext() )
            {
                lot = (LoudspeakerModelLot)iterator.next();
                lot.dump(out);
            }
        }
        catch (IOException e)
        {
            System.err.println("IO exception thrown: "+e);
        }

    }; // end dump

    /**
     * Recomputes the total power of all lots.
     **/
    public void synchronize()
    {
        // Reset first so the result is a fresh sum rather than added onto the old total.
        totalPower = 0.0;

        Iterator i = lots.iterator();

        while (i.hasNext())
        {
            LoudspeakerModelLot lot = (LoudspeakerModelLot)i.next();

            totalPower += lot.getPower();
        }
    }

    /**
     * This method removes any empty lots.
     */
    public void tidyUp()
    {
        // index moves only when a lot is kept, because removing a lot shifts later ones down into
        // its slot, while the loop still runs the original count. For sizes 0, 3, 0 it removes the
        // first, keeps the 3 at index 0, then removes the last at index 1.
        int index = 0;
        int numLots = lots.size();

        for ( int ii=0; ii<numLots; ii++ )
        {
            LoudspeakerModelLot lot = (LoudspeakerModelLot)lots.elementAt(index);
            if ( lot.size() <= 0 )
                lots.remove(lot);
            else
                index++;
        }
        synchronize();
    }

    protected Vector lots = new Vector();
    protected double totalPower;

}

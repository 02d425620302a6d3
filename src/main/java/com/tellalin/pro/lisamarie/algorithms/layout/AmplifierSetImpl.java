/*
 * Keeps an ordered list of amplifiers in one Vector and offers list access, in-place reordering by
 * price per watt or per zone, filtering, and selection of a single best amplifier. The four sorts
 * all run the same selection sort: they drain amps into a new Vector and then point amps at it.
 * removeInefficientAmps sorts ascending by price per watt before pruning, so it leaves the set in
 * that order. Subsets, copies and selections hand out the same Amplifier objects rather than new
 * ones, so changes to an amplifier show in every set holding it.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.SystemFeatures;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 *  Basically a vector of amplifiers with some health organizational methods.
 * 
 *  @see AmplifierSet
 **/
public class AmplifierSetImpl implements AmplifierSet {
   
    /**
     * Starts with an empty vector; amplifiers arrive later through add.
     */
    public AmplifierSetImpl() { }
    
    /** builds set from array */
    public AmplifierSetImpl( Amplifier[] ampList )
    {
        // Elements are appended in array order without the null check that add applies; a null
        // array throws NullPointerException at ampList.length.
        for( int i = 0; i < ampList.length; i++ )
            amps.add( ampList[i] );
    }
  
    /**
     * The new set gets its own vector holding the same Amplifier references in the same order, so
     * sorting or removing in one set leaves the other's order intact. Each element passes through
     * add, so a null stored earlier makes this throw.
     */
    public AmplifierSet copy()
    {
        AmplifierSet set = new AmplifierSetImpl();        
        Iterator items = amps.iterator();
        while (items.hasNext()) {
            set.add((Amplifier) items.next());
        }
        
        return set;  
    }
    
    public Amplifier[] get()
    {
        Amplifier[] data = new Amplifier[amps.size()];
        // toArray fills the presized array and returns it, so the result follows the current
        // order, and changing the array does not change the set.
        data = (Amplifier[])amps.toArray(data);  
        return data;
    }
  
    /**
     * The index follows Vector rules: 0 through size() is accepted, and any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void add(int index, Amplifier amp)
    {
        if (amp == null) throw new IllegalArgumentException("Null Amplifier");
        amps.add(index, amp);
    }

    public void add(Amplifier amp)
    {
        if (amp == null) throw new IllegalArgumentException("Null Amplifier");
        amps.add(amp);
    }
  
    public boolean remove(Amplifier amp)
    {
        // Vector.remove(Object) takes out only the first element equal to amp and returns false
        // when none matches.
        return amps.remove(amp);
    }

    public void clear()
    {
        amps.clear();
    }
  
    public int size()
    {
        return amps.size();
    }
  
    public Amplifier firstElement()
    {
        if (amps.size() <= 0) 
            throw new IllegalArgumentException("Object contains no Elements");
            
        return (Amplifier)amps.firstElement();
    }
  
    public Amplifier elementAt(int index)
    {
        // Only the upper bound is checked here; a negative index reaches Vector.elementAt, which
        // throws ArrayIndexOutOfBoundsException.
        if (amps.size() <= index) 
            throw new IllegalArgumentException("Index exceeds number of Elements");

        return (Amplifier)amps.elementAt(index);
    }
  
    public Amplifier lastElement()
    {
        if (amps.size() <= 0) 
            throw new IllegalArgumentException("Object contains no Elements");
            
        return (Amplifier)amps.lastElement();
    }
  
    public Iterator iterator()
    {
        // The iterator walks the current vector, and every sort replaces that vector, so an
        // iterator taken before a sort does not show the new order.
        return amps.iterator();
    }
  
    /** two pass search to sort from lowest to highest price per watt */
    public void ascendingOrderByPricePerWatt()
    {
        // A single amplifier skips the selection loop and is moved by the final step alone.
        if (amps.size() <= 0)
            return;
            
        Vector orderedList = new Vector();       
        Iterator iterator = amps.iterator();
        Amplifier amp;    
        
        // Each pass scans for the smallest price per watt and moves it to orderedList; strict <
        // keeps the earliest of equal values, so ties keep their relative order. Example: values
        // 3, 1, 2 give passes picking 1 then 2, and the final step adds 3.
        while (amps.size() > 1) {
            iterator = amps.iterator();
            amp = (Amplifier) iterator.next();
            int index = 0;
            int smallestIndex = index;
            double value = amp.getPricePerWatt();
          
            while (iterator.hasNext()) {
                amp = (Amplifier) iterator.next();
                index++;
                double thisValue = amp.getPricePerWatt();
              
                if (thisValue < value) {
                    value = thisValue;  
                    smallestIndex = index;
                }
            }
          
            amp = (Amplifier)amps.elementAt(smallestIndex);
            // Removal by object takes out the first element equal to the chosen one.
            amps.remove(amp);
            orderedList.add(amp);
        }
        
        // The one amplifier left is the largest, so it needs no comparison.
        amp = (Amplifier)amps.elementAt(0);
        amps.remove(amp);
        orderedList.add(amp);
        // The old vector is empty at this point; amps now holds every element in sorted order.
        amps = orderedList;
    }  

    /** two pass search to sort from highest to lowest price per watt */
    public void descendingOrderByPricePerWatt()
    {
        // Mirrors the ascending sort, except that > picks the largest value each pass and the
        // earliest amplifier wins among equal values.
        if (amps.size() <= 0)
            return;
            
        Vector orderedList = new Vector();       
        Iterator iterator = amps.iterator();
        Amplifier amp;    
    
        while (amps.size() > 1) {
            iterator = amps.iterator();
            amp = (Amplifier) iterator.next();
            int index = 0;
            int largestIndex = index;
            double value = amp.getPricePerWatt();
          
            while (iterator.hasNext()) {
                amp = (Amplifier) iterator.next();
                index++;
                double thisValue = amp.getPricePerWatt();
              
                if (thisValue > value) {
                    value = thisValue;  
                    largestIndex = index;
                }
            }
          
            amp = (Amplifier)amps.elementAt(largestIndex);
            amps.remove(amp);
            orderedList.add(amp);
        }
        
        amp = (Amplifier)amps.elementAt(0);
        amps.remove(amp);
        orderedList.add(amp);
        amps = orderedList;
    }  

    /** two pass search to sort from lowest to highest price per zone */
    public void ascendingOrderByPricePerZone()
    {
        // Same selection sort, keyed on getPricePerZone instead of price per watt.
        if (amps.size() <= 0)
            return;
            
        Vector orderedList = new Vector();       
        Iterator iterator = amps.iterator();
        Amplifier amp;    
        
        while (amps.size() > 1) {
            iterator = amps.iterator();
            amp = (Amplifier) iterator.next();
            int index = 0;
            int smallestIndex = index;
            double value = amp.getPricePerZone();
            
            while (iterator.hasNext()) {
                amp = (Amplifier) iterator.next();
                index++;
                double thisValue = amp.getPricePerZone();
                
                if (thisValue < value) {
                    value = thisValue;  
                    smallestIndex = index;
                }
            }
            
            amp = (Amplifier)amps.elementAt(smallestIndex);
            amps.remove(amp);
            orderedList.add(amp);
        }
        
        amp = (Amplifier)amps.elementAt(0);
        amps.remove(amp);
        orderedList.add(amp);
        amps = orderedList;
    }  
    
    /** two pass search to sort from highest to lowest price per zone */
    public void descendingOrderByPricePerZone()
    {
        // Descending selection sort on getPricePerZone; the earliest amplifier wins among equal
        // values.
        if (amps.size() <= 0)
            return;
            
        Vector orderedList = new Vector();       
        Iterator iterator = amps.iterator();
        Amplifier amp;    
      
        while (amps.size() > 1) {
            iterator = amps.iterator();
            amp = (Amplifier) iterator.next();
            int index = 0;
            int largestIndex = index;
            double value = amp.getPricePerZone();
            
            while (iterator.hasNext()) {
                amp = (Amplifier) iterator.next();
                index++;
                double thisValue = amp.getPricePerZone();
                if (thisValue > value) {
                    value = thisValue;  
                    largestIndex = index;
                }
            }
            
            amp = (Amplifier)amps.elementAt(largestIndex);
            amps.remove(amp);
            orderedList.add(amp);
        }
        
        amp = (Amplifier)amps.elementAt(0);
        amps.remove(amp);
        orderedList.add(amp);
        amps = orderedList;
    }  
    
    /** returns amps that have at least minZones number of audio input channels */
    public AmplifierSet subsetMinZone(int minZones)
    {
        AmplifierSet newSet = new AmplifierSetImpl();
        Iterator iterator = amps.iterator();
        Amplifier amp;   
    
        while (iterator.hasNext()) {
            amp = (Amplifier) iterator.next();
            
            // The threshold is inclusive, so minZones of 0 or less copies every amplifier into the
            // new set.
            if (amp.getNumberOfAudioInputChannels() >= minZones)
                newSet.add(amp);
        }
    
        return newSet;
    }
    
    /** returns the maximum number of zones in the set */
    public int getMaxZones()
    {
        Iterator iterator = amps.iterator();
        int maxZones = 0;
        Amplifier amp;
    
        while (iterator.hasNext()) {
            amp = (Amplifier) iterator.next();
            // The maximum is taken over audio input channels, as in subsetMinZone. An empty set
            // returns 0.
            int thisValue = amp.getNumberOfAudioInputChannels();
            
            if (thisValue > maxZones) {
                maxZones = thisValue;
            }
        }
    
        return maxZones;
    }
    
    /** returns the amp with the least price per watt, who cares about zones? */
    public Amplifier getMostEfficientAmp()
    {
        Iterator iterator = amps.iterator();
        Amplifier bestAmp = null;
        // Returns null on an empty set; with equal values the first amplifier in the current order
        // wins.
        double value = Double.MAX_VALUE;
        Amplifier amp;
        
        while (iterator.hasNext()) {
            amp = (Amplifier) iterator.next();
            double thisValue = amp.getPricePerWatt();
              
            if (thisValue < value) {
                value = thisValue;  
                bestAmp = amp;
            }
        }
        
        return bestAmp;
    }
    
    /** removes amps that do not represent any efficiencies */
    public void removeInefficientAmps()
    {
        // Sorting first is required: the scan below treats every amplifier after the current one
        // as having equal or higher price per watt. The set also stays in this order afterwards.
        ascendingOrderByPricePerWatt();
      
        Vector inefficientList = new Vector();
        Iterator iterator = amps.iterator();
        int index = 0;
        Amplifier amp;
            
        while (iterator.hasNext()) {
          amp = (Amplifier) iterator.next();
          // index is raised before the skip loop, so laterAmps starts just after the current
          // amplifier; for the first amplifier, index 1 skips one element.
          index++;
          Iterator laterAmps = amps.iterator();
          int i;
          for (i = 0; i < index; i++){
            laterAmps.next();
          }
          
          while (laterAmps.hasNext()) {
            Amplifier nextAmp = (Amplifier) laterAmps.next();
            
            // An amplifier is dropped when some amplifier with equal or worse price per watt costs
            // no more overall. Example: A at 1 $/W and price 1000, then B at 2 $/W and price 800;
            // A is dropped. The last amplifier is never dropped, and the survivors rise strictly
            // in price along the list.
            if (nextAmp.getPrice() <= amp.getPrice()) {
              inefficientList.add(amp);
              break;
            }
          }
        }
        
        // Removal waits until the scan ends because changing amps while its iterators are open
        // makes them throw ConcurrentModificationException.
        while (inefficientList.size() > 0) {
          amp = (Amplifier)inefficientList.firstElement();
          amps.remove(amp);
          inefficientList.remove(amp);
        }
    }

    /** find the best Amplifier that can support two modules linked to each zone of the 
      * driver amp. 
      *@param amp Amplifier being doubled
      *@param bridged boolean specifies if amp can be bridged
      */
    public Amplifier getBestDoubleCapacityAmp(Amplifier amp, boolean bridged)
    {
        // Example: a driver priced 500 with capacity 1000, 4 inputs and 8 outputs, unbridged,
        // needs a candidate costing at most 1000, with capacity at least 2000, at least 8 inputs
        // and at least 16 outputs.
        double maxPrice = amp.getPrice() * 2.0;
        double targetCapacity = amp.getElectricPowerCapacity() * 2.0;
        int targetNumberOfInputs = amp.getNumberOfAudioInputChannels() * 2;
        int targetNumberOfOutputs = amp.getNumberOfAmplifierOutputChannels();

        // A bridged setup keeps the driver's output count, and an unbridged one doubles it.
        if (bridged == false)
            targetNumberOfOutputs *= 2;
        SystemFeatures features = amp.getSystemFeatures();

        Amplifier bestAmp = null;
        double bestPrice = Double.MAX_VALUE;

        Iterator items = amps.iterator();
        while (items.hasNext()) {
            Amplifier testAmp = (Amplifier) items.next();

            if (testAmp.getElectricPowerCapacity() < targetCapacity)
                continue;

            double thisPrice = testAmp.getPrice();
            // A candidate is skipped when it costs more than twice the driver's price, has too few
            // inputs or outputs, or lacks any of the driver's system features.
            if ((thisPrice > maxPrice) || 
                (testAmp.getNumberOfAudioInputChannels() < targetNumberOfInputs) || 
                (testAmp.getNumberOfAmplifierOutputChannels() < targetNumberOfOutputs) ||
                (testAmp.supportsFeatures(features) == false))
            {
                continue;
            }

            // The lowest price wins, and an equal price goes to the lower price per watt. The
            // method returns null when no amplifier passes the filters.
            if ((thisPrice < bestPrice) || ((thisPrice == bestPrice) && testAmp.getPricePerWatt() < bestAmp.getPricePerWatt())) {
                bestAmp = testAmp;
                bestPrice = thisPrice;
            } 
        }

        return bestAmp;
    }
      
    public void dump()
    {
        System.out.println("\n  Amplifiers: ");
        Iterator iterator = amps.iterator();
        Amplifier amp;    
    
        while (iterator.hasNext()) {
            amp = (Amplifier) iterator.next();
            // Prints one line per amplifier in the current order, with model name, price per watt
            // and price per zone.
            System.out.println("    " + amp.getModelName() + ", $/W: " + amp.getPricePerWatt() + ", $/Z: " + amp.getPricePerZone());
        }

    }
    
    /**
     * The writer is neither flushed nor closed, so the caller owns it. An IOException stops the
     * remaining lines and is reported only on standard error.
     */
    public void dump(BufferedWriter out)
    { 
        try {
            out.write("\n  Amplifiers: \n");
            Iterator iterator = amps.iterator();
            Amplifier amp;    
    
            while (iterator.hasNext()) {
                amp = (Amplifier) iterator.next();
                out.write("    " + amp.getModelName() + ", $/W: " + amp.getPricePerWatt() + ", $/Z: " + amp.getPricePerZone() + "\n");
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }
    
    
    /** vector of amplifiers in this set */
    protected Vector amps = new Vector();
}

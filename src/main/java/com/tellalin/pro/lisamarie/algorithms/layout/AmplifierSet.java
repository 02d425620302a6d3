/*
 * Declares an ordered collection of amplifiers with list-style access by index, first and last
 * element. It also covers copying, in-place sorting by price per watt or per zone, a minimum-zone
 * subset and pruning of inefficient amps. Lookups return the maximum zones, the most efficient amp
 * and a double-capacity counterpart to a reference amp.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Amplifier;

import java.io.BufferedWriter;
import java.util.Iterator;

public interface AmplifierSet
{

public Amplifier[] get();

public AmplifierSet copy();

public void add (Amplifier amp);

public void add (int index,Amplifier amp);

public boolean remove (Amplifier amp);

public void clear();

public int size();

public Iterator iterator();

public Amplifier firstElement();

public Amplifier lastElement();

public Amplifier elementAt (int index);

public void descendingOrderByPricePerWatt();

public void ascendingOrderByPricePerWatt();

public void descendingOrderByPricePerZone();

public void ascendingOrderByPricePerZone();

public AmplifierSet subsetMinZone (int minZone);

public void removeInefficientAmps();

public int getMaxZones();

public Amplifier getMostEfficientAmp();

public Amplifier getBestDoubleCapacityAmp (Amplifier ref,boolean samePrice);

public void dump();

public void dump(BufferedWriter out);

}

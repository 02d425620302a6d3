package com.tellalin.pro.lisamarie.algorithms.layout;

import java.util.Iterator;
import java.util.Vector;

/**
 * Defines the methods and content of a nested object of <I>layout nodes</I> that control
 * the loudspeakers placed in the acoustic space. 
 */

public interface LayoutNode
{
	/**
	 * size, iterator, firstElement, lastElement, elementAt and get give Vector-style access to the
	 * nested child nodes.
	 */
	public int  size ();
	
	public void clear();
	
	public Iterator iterator();
	
	public LayoutNode firstElement();
	
	public LayoutNode lastElement();
	
	public LayoutNode elementAt( int addr);
	
	public LayoutNode[] get ();
	
	/**
	 **		Add a new node to the structure.
	**/
	 
	public void add (LayoutNode n );
	
	public void add (int index, LayoutNode n );
	
	public boolean remove (LayoutNode n );

	public void dump( String prefix);
	
	public int getMids();
	
	public int getFills();
	
	public int getBass();
	
	public double getFillFraction();
	
	public double getFillArea();
	
	public void setMids( int n);
	
	public void setFills( int n);
	
	public void setBass( int n);
	
	public void setFillFraction( double v);
	
	public void setFillArea( double v);
	
	/**
	 * Child lookup by position, alongside elementAt.
	 */
	public LayoutNode getNthChild( int n);
	
	public void calcMids();
	
	public void calcFills();
	
	public void calcBass();
	
	public void calcAll();
	
	/**
	 * Recursive form of calcAll over the nested nodes; prefix is a caller-chosen string, like the
	 * one dump takes.
	 */
	public void calcAllRecursive( String prefix);
	
	/**
	 * Returns a LayoutNode of its own; whether child nodes are shared with the original is left to
	 * the implementation.
	 */
	public LayoutNode copy();
	
	/**
	 * @param 	samples Vector defining where the Fill loudspeakers should be placed.
	*/
	
	public void setFillSamples( Vector samples);
	
	/**
	 * @param 	samples Vector defining where the Mid/High loudspeakers should be placed.
	*/
	
	public void setMidSamples( Vector samples);
	
	public Vector getFillSamples();
	
	public Vector getMidSamples();
	
	/**
	 * Count of the vector set by setFillSamples.
	 */
	public int getNumberOfFillSamples( );
	
	/**
	 * Count of the vector set by setMidSamples.
	 */
	public int getNumberOfMidSamples( );
	
	/**
	 * Compare the Quantities (numbers of Mids, Fills, and Bass Loudspeakers)
	 * of two layouts, for the node and system-wide.
	 */
	
	public boolean increasedQuantities( LayoutNode left);
	
	/**
	 * Same comparison as increasedQuantities for the opposite outcome. The System variants below
	 * compare system-wide totals rather than this node.
	 */
	public boolean decreasedQuantities( LayoutNode left);
	
	public boolean matchedQuantities( LayoutNode left);
	
	public boolean increasedSystemQuantities( LayoutNode left);
	
	public boolean decreasedSystemQuantities( LayoutNode left);
	
	public boolean matchedSystemQuantities( LayoutNode left);
}

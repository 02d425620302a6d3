package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.math.MyMath;

import java.util.Iterator;
import java.util.Vector;

/**
 Class BasicLayoutNode maintains hierarchical node data structure that encloses loudspeaker quantities and
 the relationships between sub-nodes.  Provides utility methods to update and access data encapsulated by
 the class.  The tracked quantities will be different for layout components of various kinds
 (e.g. fills, mids, etc.)
 */
public class BasicLayoutNode implements LayoutNode
{
  //=====================================================================
  // constructors

  public BasicLayoutNode ()
    {
    init ();
    };

  /**
   * Counts are range-checked here, but numFills is set directly, so the setFills warning about a
   * missing fill area never fires even though fillArea is still 0.0.
   */
  public BasicLayoutNode (int mids, int fills, int bass)
    {
    init ();
    verifyInput (mids);
    verifyInput (fills);
    verifyInput (bass);
    numMids = mids;
    numFills = fills;
    numBass = bass;
    fillFraction = 0.0;
    };

  /**
   * Shared reset used by both constructors. fillArea keeps its default 0.0, and midSamples and
   * fillSamples stay null until set.
   */
  private void init()
    {
    numMids = 0;
    numFills = 0;
    numBass = 0;
    fillFraction = 0.0;
    subList = new Vector ();
    };
  /**
   * Accepts 0 to MAX_NUMBER_OF_UNITS (1000) inclusive; -1 or 1001 throws.
   */
  private void verifyInput (int value)
    {
    if (value < 0) throw new IllegalArgumentException ("Attempting to set a negative loudspeaker quantity");
    else if (value > MAX_NUMBER_OF_UNITS) throw new IllegalArgumentException ("Attempting to set an excessive loudspeaker quantity, ["+value+"] exceeds max of "+MAX_NUMBER_OF_UNITS);
    };
  /**
   * The fraction must lie in 0.0 to 1.0 inclusive. NaN fails both comparisons and is accepted.
   */
  private void verifyFillInput (double value)
    {
    if (value < 0.0) throw new IllegalArgumentException ("Attempting to set a fill fraction < 0.0");
    else if (value > 1.0) throw new IllegalArgumentException ("Attempting to set a fill fraction > 1.0");
    };
  /**
   * Only a lower bound: any non-negative area passes, and NaN is accepted as well.
   */
  private void verifyFillArea (double value)
    {
    if (value < 0.0) throw new IllegalArgumentException ("Attempting to set a fill fraction < 0.0");
    };


  /**
   Method add adds an element to the set.

   @param node    the object to be stored.
   */
  public void add (LayoutNode node)
    {
    if (node == null) throw new IllegalArgumentException ("Null LayoutNode");
    subList.add (node);
    };

  /**
   Method add inserts an element to the set at an index.

   @param index   The index at which to insert node
   @param node    the object to be stored.
   */
  public void add (int index, LayoutNode node)
    {
    // After the null check, Vector throws ArrayIndexOutOfBoundsException unless index is 0 to
    // size() inclusive.
    if (node == null) throw new IllegalArgumentException ("Null LayoutNode");
    subList.add (index,node);
    };

  /**
   Method remove removes element object.

   @return     boolean, true if the object was removed.
   */
  public boolean remove (LayoutNode node)
    {
    // Removes only the first child equal to node, so a node added twice is still present once.
    if (subList.remove (node)) return (true);
    else                       return (false);
    };

  /**
   Method clear removes all elements from the set.
   */
  public void clear ()
    {
    subList.clear();
    };

  /**
   Method size returns the number of elements in the vector.

   @return     int, the number of elements in the stored vector.
   */
  public int size ()
    {
    return (subList.size());
  };

  /**
   Method firstElement returns a pointer to the first element in the set.

   @return     LayoutNode, the first element in the vector.
   */
  public LayoutNode firstElement ()
  {
  // An empty node throws IllegalArgumentException rather than Vector's NoSuchElementException;
  // lastElement follows the same rule.
  if (subList.size() > 0) return ((LayoutNode)subList.firstElement());
  else throw new IllegalArgumentException ("Object contains no Elements");
  };

  /**
   Method elementAt returns a pointer to the element at specified index.

   @param  i   the index of the desired node.
   @return     LayoutNode, the element at the index i.
   */
  public LayoutNode elementAt (int i)
  {
  // Only the upper bound is checked. A negative i reaches Vector and throws
  // ArrayIndexOutOfBoundsException instead.
  if (subList.size() > i) return ((LayoutNode)subList.elementAt(i));
  else throw new IllegalArgumentException ("Index exceeds number of Elements");
  };

  /**
   Method lastElement returns a pointer to the last element in the vector.

   @return     LayoutNode, the last element in the vector.
   */
  public LayoutNode lastElement ()
  {
  if (subList.size() > 0) return ((LayoutNode)subList.lastElement());
  else throw new IllegalArgumentException ("Object contains no Elements");
  };

  /**
   Method iterator returns an iterator to the stored set of elements.

   @return     a set iterator.
   */
  public Iterator iterator ()
    {
    return (subList.iterator());
    };

  /**
   Method get returns an array of the LayoutNodes in the set

   @return     LayoutNodes[].
   */
  public LayoutNode[] get ()
    {
    LayoutNode [] data;
    data = new LayoutNode [subList.size()];
    // The presized array is filled, so the result is a new array of exactly size() entries.
    // Replacing its entries does not change the children.
    data = (LayoutNode [])subList.toArray(data);
    return (data);
    };

  /**
   Method getMids returns the number of mid-layer units prescribed by this Node.

   @return     the number of mid-layer units prescribed.
   */
  public int getMids () { return (numMids); };

  /**
   Method getFills returns the number of fill units prescribed by this Node.

   @return     the number of fill units prescribed.
   */
  public int getFills () { return (numFills); };

  /**
   Method getBass returns the number of bass units prescribed by this Node.

   @return     the number of bass units prescribed.
   */
  public int getBass () { return (numBass); };

  /**
   Method getFillFraction returns the fraction of the receiver covered by this Node. This fraction
   applies only to leaf-level nodes, that correspond to the coverage zones.

   @return     the covered fraction.
   */
  public double getFillFraction () { return (fillFraction); };

  /**
   Method getFillArea returns the area of the receiver covered by this Node. This area
   applies only to leaf-level nodes, that correspond to the coverage zones.

   @return     the covered area.
   */
  public double getFillArea () { return (fillArea); };

  /**
   Method setMids sets the number of mid-layer units prescribed by this Node.  This is
   typically done only for leaf-level nodes.

   @param value   int number of mid-layer units to be prescribed.
   */
  public void setMids (int value)
    {
    verifyInput (value);
    numMids = value;
    };

  /**
   Method setFills sets the number of fill units prescribed by this Node.  This is
   typically done only for leaf-level nodes.

   @param value   int number of fill units to be prescribed.
   */
  public void setFills (int value)
    {
    verifyInput (value);
    // A positive count with a fill area under 1.0 only prints a warning and a stack trace, and the
    // value is still stored. Setting the area before the count avoids the warning.
    if (value>0 && fillArea < 1.0) {
      System.out.println ("setFills > 0, but no fill area!!!!!!!!!!!!!!!!!!!!!!!");
      Thread.dumpStack();
    }

    numFills = value;
  };

  /**
   Method setBass sets the number of bass units prescribed by this Node.  This is
   typically done only for leaf-level nodes.

   @param value   int number of bass units to be prescribed.
   */
  public void setBass (int value)
    {
    verifyInput (value);
    numBass = value;
    };

  /**
   Method setFillFraction sets the fraction of the receiver covered by the units described
   by this Node.  This fraction applies only to leaf-level nodes, that correspond to the coverage zones.

   @param value the covered fraction, between 0.0 and 1.0.
   */
  public void setFillFraction (double value)
    {
    verifyFillInput (value);
    fillFraction = value;
    };


  /**
   Method setFillArea sets the area of the receiver covered by the units described
   by this Node.  This area applies only to leaf-level nodes, that correspond to the coverage zones.

   @param value an area in units of square distance
   */
  public void setFillArea (double value)
    {
    verifyFillArea (value);
    fillArea = value;
    };


  /**
   Method calcMids calculates and sets number of mid-layer units from the number prescribed by
   the Node's subordinate BasicLayoutNodes.  This is typically done for non-leaf-level nodes based
   on a previous traversal of the coverage-subdivision tree.
   */
  public void calcMids ()
    {
    // The reset is unconditional, so on a leaf this zeroes its own count. calcAll instead leaves a
    // leaf's counts alone.
    numMids = 0;
    LayoutNode item;
    // Reads each child's stored count without recalculating it, so children must already be up to
    // date. The sum is not passed through verifyInput and may exceed MAX_NUMBER_OF_UNITS.
    Iterator items = subList.iterator();
    while (items.hasNext())
      {
      item = (LayoutNode)items.next ();
      numMids += item.getMids ();
      }
    };

  /**
   Method calcFills calculates and sets number of fill units from the number prescribed by
   the Node's subordinate BasicLayoutNodes.  This is typically done for non-leaf-level nodes based
   on a previous traversal of the coverage-subdivision tree.
   */
  public void calcFills ()
    {
    // Same rule as calcMids: on a leaf this leaves zero fills.
    numFills = 0;
    LayoutNode item;
    Iterator items = subList.iterator();
    while (items.hasNext())
      {
      item = (LayoutNode)items.next ();
      numFills += item.getFills ();
      }
    };

  /**
   Method calcBass calculates and sets number of bass units from the number prescribed by
   the Node's subordinate BasicLayoutNodes.  This is typically done for non-leaf-level nodes based
   on a previous traversal of the coverage-subdivision tree.
   */
  public void calcBass ()
    {
    // Same rule as calcMids: on a leaf this leaves zero bass units.
    numBass = 0;
    LayoutNode item;
    Iterator items = subList.iterator();
    while (items.hasNext())
      {
      item = (LayoutNode)items.next ();
      numBass += item.getBass ();
      }
    };

  /**
   Method calcAll calculates and sets number of mid-layer, fill, and bass units from the number
   prescribed by the Node's subordinate BasicLayoutNodes.  This is typically done for non-leaf-
   level nodes based on a previous traversal of the coverage-subdivision tree.
   */
  public void calcAll ()
    {
    LayoutNode item;
    if (debug) System.out.println ("\n\ncalcAll: num items = "+subList.size());
    // With no children the counts are kept, so a leaf keeps its prescribed values.
    if (subList.size() > 0)
      {
      numMids = 0; numFills = 0; numBass = 0;
      Iterator items = subList.iterator();
      while (items.hasNext())
        {
        item = (LayoutNode)items.next ();
        numMids += item.getMids ();
        numFills += item.getFills ();
        numBass += item.getBass ();
        if (debug) System.out.println ("    < mids = "+item.getMids ()+", fills = "+item.getFills ()+", bass = "+item.getBass ()+" >");
        }
      }
    if (debug) System.out.println ("  < mids = "+numMids+", fills = "+numFills+", bass = "+numBass+" >");
    };

  /**
   Method calcAllRecursive calculates and sets number of mid-layer, fill, and bass units from the number
   prescribed by the Node's subordinate BasicLayoutNodes.  This is typically done for non-leaf-
   level nodes based on a previous traversal of the coverage-subdivision tree.  This version
   perfoms the calculations with a recursive call, so that the entire tree is traversed as each
   node in the tree updated.
   */
  public void calcAllRecursive (String str)
    {
    // Same leaf rule as calcAll. str is used only to indent the debug output.
    if (subList.size() > 0)
      {
      String newStr = str+"  ";
      numMids = 0; numFills = 0; numBass = 0;
      LayoutNode item;
      if (debug) System.out.println (str+"calcAllRecursive: num items = "+subList.size());
      Iterator items = subList.iterator();
      while (items.hasNext())
        {
        item = (LayoutNode)items.next ();
        // Each child is recalculated before its counts are read, so the totals rise from the
        // leaves to this node in one pass.
        item.calcAllRecursive (newStr);
        numMids += item.getMids ();
        numFills += item.getFills ();
        numBass += item.getBass ();
        }
      if (debug) System.out.println (str+"< mids = "+numMids+", fills = "+numFills+", bass = "+numBass+" >");
      }
    else
      {
      if (debug) System.out.println (str+"< mids = "+numMids+", fills = "+numFills+", bass = "+numBass+" >");
      }
    };

  /**
   Method dump dumps the parent-child tree relationships of the BasicLayoutNode hierarchy.
   It first prints its own prescription.  If there are subordinate BasicLayoutNodes, it calls
   itself on those BasicLayoutNodes, passing them the indentation string used to help visually
   deliniate enclosure relationships.

   @param    str a string indentation used to indicate nesting.
   */
  public void dump (String str)
    {
    // Prints this node before its children, with each level indented two more spaces. Sample
    // counts, fraction and area appear only when they are positive.
    String newStr = str+"  ";

    int numMidSamples = 0;
    if (midSamples != null) numMidSamples = midSamples.size();

    int numFillSamples = 0;
    if (fillSamples != null) numFillSamples = fillSamples.size();

    System.out.print (str+"<"+numMids+", "+numFills+", "+numBass+">");

    if (numMidSamples > 0) System.out.print("\tmid samples = "+numMidSamples);
    if (numFillSamples > 0) System.out.print("\tfill samples = "+numFillSamples);

    if (fillFraction > 0.0) System.out.print("\tfill fraction = "+MyMath.format(fillFraction));
    if (fillArea > 0.0) System.out.print("\tfill area = "+MyMath.format(fillArea));
    System.out.println ();

    LayoutNode item;

    Iterator items = subList.iterator();
    while (items.hasNext())
      {
      item = (LayoutNode)items.next ();
      item.dump (newStr);
      }
    }
  public LayoutNode copy ()
    {
    // Counts, fill fraction, fill area and children are copied, each child through its own copy().
    // The sample vectors are not carried over, so the copy has none.
    BasicLayoutNode copy = new BasicLayoutNode ();
    copy.numMids = numMids;
    copy.numFills = numFills;
    copy.numBass = numBass;
    copy.setFillFraction (fillFraction);
    copy.setFillArea (fillArea);

    LayoutNode item;

    Iterator items = subList.iterator();
    while (items.hasNext())
      {
      item = (LayoutNode)items.next ();
      copy.add (item.copy());
      }

    return copy;
    };

  public void setFillSamples (Vector samples)
    {
    // Stores the caller's Vector itself, so later changes the caller makes to it show through
    // here.
    fillSamples = samples;
    if (debug_samples) this.dumpFirstSample (samples);
    };
  protected void dumpFirstSample (Vector samples)
    {
    System.out.print ("setSamples: first = ");
    // Throws NoSuchElementException on an empty Vector and NullPointerException on a null one.
    // This is reached only when debug_samples is set.
    Vec3 firstSample = (Vec3)samples.firstElement();
    if (firstSample != null) firstSample.dump();
    else System.out.println ("NULL");
  };
  public void setMidSamples (Vector samples)
    {
    midSamples = samples;
    if (debug_samples) this.dumpFirstSample (samples);
    };

  public Vector getFillSamples ()  {return (fillSamples);  };
  public Vector getMidSamples ()   {return (midSamples);  };
  public int getNumberOfFillSamples ()
    {
    int numFillSamples = 0;
    if (fillSamples != null) numFillSamples = fillSamples.size();
    return numFillSamples;
    };
  public int getNumberOfMidSamples ()
    {
    int numMidSamples = 0;
    if (midSamples != null) numMidSamples = midSamples.size();
    return numMidSamples;
    };

  public LayoutNode getNthChild (int n)
    {
    // A leaf returns itself for any n, even a negative or large one. For a node with children, a
    // negative n throws ArrayIndexOutOfBoundsException from elementAt.
    if (this.size() <= 0) return this;
    else if (n >= this.size())
      throw new IllegalArgumentException ("Attempted to access child index ["+n+"] of "+this.size());
    else return this.elementAt(n);
    };

  public boolean increasedQuantities (LayoutNode node)
    {
    // node is compared against this one, and this is true if any single count rose. Increased and
    // decreased can both hold: against <3,1,2>, a node <4,1,1> is both.
    return ( (node.getMids()>numMids) || (node.getFills()>numFills) || (node.getBass()>numBass) );
    };
  public boolean decreasedQuantities (LayoutNode node)
    {
    return ( (node.getMids()<numMids) || (node.getFills()<numFills) || (node.getBass()<numBass) );
    };
  public boolean matchedQuantities (LayoutNode node)
    {
    return ( (node.getMids()==numMids) && (node.getFills()==numFills) && (node.getBass()==numBass) );
    };


  public boolean increasedSystemQuantities (LayoutNode node)
    {
    // Mids and fills are pooled, while bass is compared on its own. Against <3,1,2>, a node
    // <2,2,2> is matched here, but matchedQuantities returns false.
    return ( (node.getMids()+node.getFills()>numMids+numFills) || (node.getBass()>numBass) );
    };
  public boolean decreasedSystemQuantities (LayoutNode node)
    {
    return ( (node.getMids()+node.getFills()<numMids+numFills) || (node.getBass()<numBass) );
    };
  public boolean matchedSystemQuantities (LayoutNode node)
    {
    return ( (node.getMids()+node.getFills()==numMids+numFills) && (node.getBass()==numBass) );
    };


  //=====================================================================
  // fields

  protected int      numMids;
  protected int      numFills;
  protected int      numBass;
  protected double   fillFraction;
  protected double   fillArea;

  /**
   * Child nodes. This is never null after init, unlike midSamples and fillSamples.
   */
  protected Vector   subList;

  protected Vector   midSamples;
  protected Vector   fillSamples;


  //=====================================================================
  // utility limits


  protected int MAX_NUMBER_OF_UNITS = 1000;

  //=====================================================================
  // debug fields

  private boolean   debug = false;
  private boolean   debug_samples = false;

  };

package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.math.MyMath;

import java.awt.geom.Area;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractLayout implements Layout
{
  //-------------------------------------------------------------------------------------------
  // 
  //  MAJOR BEHAVIORS
  // 
  //-------------------------------------------------------------------------------------------
  public Area unreachableArea (Area area, Area[] reachableAreas, AcousticSpace space, Vector segments, double reach)
  {
    // Greedy cover of the area by surfaces. reachableAreas is indexed like space.getSurfaces(),
    // and a null entry excludes that surface. Each pass picks the surface whose overlap with the
    // remaining area has the largest bound area relative to length * reach, appends its segment to
    // segments, and subtracts that surface's full reachable area. Each surface is used at most
    // once, so there are at most surfaces.length passes. The input area is copied and left
    // unchanged; the returned area is what no chosen surface reaches.
    if (segments == null) throw new IllegalArgumentException ("Layout.unreachableArea passed in null segment vector");
    
    Area unreachableArea     = new Area  (area);
    Face[] surfaces          = space.getSurfaces ();
    int i;
    
    if (debug_trim_segment) { System.out.println ("\n\n\n >> unreachableArea"); }

    // Cull out surfaces where their reachable vector is null
    Vector indices = new Vector ();
    for (i=0; i<surfaces.length; i++)
    {
      if (reachableAreas[i] == null)
      {
        if (debug_trim_segment) System.out.println ("   null reachable area for surface [" + i + "], continue");
      }
      else
      {
        Integer item = new Integer (i);
        indices.add (item);
      }
    }
    // If we have no surfaces with viable area, just get out now.
    if (indices.size () == 0) return unreachableArea;

    for (i=0; i<surfaces.length; i++)
    {
      if (unreachableArea.isEmpty ())
      {
        if (debug_trim_segment) System.out.println ("   << return from unreachableArea: EMPTY");
        return unreachableArea;
      }
      
      if (debug_trim_segment)
      {
        System.out.println ("   unreachableArea before surface [" + i + "]:");
        Poly2D.dumpArea (unreachableArea);
      }
   
      // Starts at the smallest positive double, so only a candidate with a positive value can win.
      // If nothing wins, bestIndex stays null and the loop ends.
      double bestValue  = Double.MIN_VALUE;
      Integer bestIndex = null;
      LayoutSegment bestSegment = null;
      
      Iterator items = indices.iterator ();
      while (items.hasNext ())
      {
        Integer intIndex = (Integer) items.next ();
        int index = intIndex.intValue ();
        Face face = surfaces[index];
        
        Area intersectedArea = new Area (unreachableArea);
        intersectedArea.intersect(reachableAreas[index]);
        
        LayoutSegment seg = new BasicLayoutSegment (intersectedArea, face);
        if (seg == null) continue;
        
        // calculate value of segment
        Area potentialCoverageArea = seg.getCoverableArea (reach);
        double length = seg.getLength ();

        double unitArea = Poly2D.getBoundArea (intersectedArea);
        double potentialUnitArea = seg.getLength() * reach;

        // Fraction of the segment's nominal strip that is still unreached. Example: bound area 12
        // on a length-4 segment with reach 5 gives 12 / 20 = 0.6.
        double value = unitArea/potentialUnitArea;
        
        // if equivalent, pick the longer segment.
        if (value > bestValue || (value == bestValue && seg.getLength() > bestSegment.getLength()) )
        {
          bestValue   = value;
          bestIndex   = intIndex;
          bestSegment = seg;
          
          // The coverage is taken from the bound area of the intersection.
          // The total of these bounds doesn't quite add up to the total
          // area because there is some overlap at the corners.
          bestSegment.setCoverageArea (unitArea);
        }
      }

      if (debug_trim_segment) bestSegment.dump ();
      // If we have found an index, bank the segment and trim the unreachable area
      if (bestIndex != null)
      {
        int index           = bestIndex.intValue ();
        
        // Pop this index off the list of available indices
        indices.remove(bestIndex);
        
        segments.add (bestSegment);
        
        // Removes the whole reachable area of the chosen surface, not just the part that was
        // scored, so later passes score only what is still uncovered.
        unreachableArea.subtract  (reachableAreas[index]);
        Poly2D.removeEmptyLoops (unreachableArea);
      }
      else
      {
        break;
      }
    }
    
    if (debug_trim_segment) 
    { 
      System.out.println ("  << Final unreachable area:"); 
      Poly2D.dumpArea (unreachableArea);
    }    
    
    return unreachableArea;
  }
  

  //-------------------------------------------------------------------------------------------
  // 
  //  Segment Area (top level)
  //  <@return> returns an empty vector if no surface has a reachable area
  // 
  //-------------------------------------------------------------------------------------------
  public Vector segmentArea (Area area, AcousticSpace space, double reach, double lateral)
  {
    // Splits surfaces with a reachable area into X-aligned, Y-aligned and other groups. Each group
    // is filled greedily in turn, and the covered area is then spread over the segments in
    // proportion to length. reachableAreas is indexed like getSurfaces().
    Vector segments = new Vector();
    Area[] reachableAreas = space.getReachableAreas (reach);
    Face [] surfaces      = space.getSurfaces ();
    
    // This is one shared copy. Each segmentSubset call subtracts from it, so whichever group runs
    // first gets first pick of the area, and later groups see only what is left.
    Area unreachableArea = new Area  (area);
    
    
    
    // Subset surfaces into horizontal, vertical and other surfaces
    // 
    Vector horizontalIndices = new Vector ();
    Vector verticalIndices   = new Vector ();
    Vector otherIndices      = new Vector ();
    
    for (int i = 0; i < surfaces.length; i++)
    {
      if (reachableAreas[i] == null)
      {
      }
      else
      {
        Integer item = new Integer (i);
        if (surfaces[i].isAxisXAlligned())
        {
          horizontalIndices.add (item);
        }
        else if (surfaces[i].isAxisYAlligned()) 
        {
          verticalIndices.add (item);
        }
        else
        {
          otherIndices.add (item);
        }
      }
    }
    
    // If we have no surfaces with viable area, just get out now.
    if (horizontalIndices.size () == 0 && verticalIndices.size () == 0 && otherIndices.size () == 0) return segments;
    
    Face[] horizontalSurfaces      = new Face [horizontalIndices.size ()]; 
    Face[] verticalSurfaces        = new Face [verticalIndices.size ()];
    Face[] otherSurfaces           = new Face [otherIndices.size ()];
    
    Area[] horizontalReachableAreas  = new Area [horizontalIndices.size ()]; 
    Area[] verticalReachableAreas    = new Area [verticalIndices.size ()];
    Area[] otherReachableAreas       = new Area [otherIndices.size ()];
    
    Iterator items = horizontalIndices.iterator ();
    int index = 0;
    Integer item;
    int  surfaceNumber;
    while (items.hasNext ())
    {
      item = (Integer) items.next ();
      surfaceNumber = item.intValue ();
      
      horizontalReachableAreas[index]  = reachableAreas[surfaceNumber];
      horizontalSurfaces[index++]      = surfaces[surfaceNumber];
    }

    items = verticalIndices.iterator ();
    index = 0;
    while (items.hasNext ())
    {
      item = (Integer)items.next ();
      surfaceNumber = item.intValue ();
      
      verticalReachableAreas[index]  = reachableAreas[surfaceNumber];
      verticalSurfaces[index++]      = surfaces[surfaceNumber];
    }

    items = otherIndices.iterator ();
    index = 0;
    while (items.hasNext ())
    {
      item = (Integer)items.next ();
      surfaceNumber = item.intValue ();
      
      otherReachableAreas[index]  = reachableAreas[surfaceNumber];
      otherSurfaces[index++]      = surfaces[surfaceNumber];
    }

    // Set up vertical and horizontal segment vectors
    Vector horizontalSegments;
    Vector verticalSegments;
    Vector otherSegments;
    
    // Tiling favors horizontal
    boolean horizontalTile = horizontalTiling (area, reach, lateral);
    // The tiling preference changes only which of the X- and Y-aligned groups fills first. The
    // order of segments in the result is fixed below either way.
    if ( horizontalTile )
    {
      horizontalSegments = segmentSubset (horizontalReachableAreas, horizontalSurfaces, unreachableArea, reach);
      verticalSegments   = segmentSubset (verticalReachableAreas, verticalSurfaces, unreachableArea, reach);
      otherSegments      = segmentSubset (otherReachableAreas, otherSurfaces, unreachableArea, reach);
    }
    else
    {
      verticalSegments   = segmentSubset (verticalReachableAreas, verticalSurfaces, unreachableArea, reach);
      horizontalSegments = segmentSubset (horizontalReachableAreas, horizontalSurfaces, unreachableArea, reach);
      otherSegments      = segmentSubset (otherReachableAreas, otherSurfaces, unreachableArea, reach);
    }
    
    if (debug_trim_segment) 
    { 
      System.out.println ("  << Final unreachable area:"); 
      Poly2D.dumpArea (unreachableArea);
    }    
    
    // Horizontal segments first, then vertical, then the rest
    segments.addAll (horizontalSegments);
    segments.addAll (verticalSegments);
    segments.addAll (otherSegments);
    
    // Determine amount of travel available
    double totalSegLength     = 0;
    Iterator segs = segments.iterator();
    while (segs.hasNext())
    {
      LayoutSegment seg  = (LayoutSegment) segs.next();
      totalSegLength += seg.getLength();
    }
    // Ratio of area counted in these segments
    double totalArea = Poly2D.getUnitArea(area) - Poly2D.getUnitArea(unreachableArea);
    // This is covered area per unit of segment length. Example: 100 total minus 20 left over is
    // 80; over lengths 10 and 30 that gives 2.0, so the coverages become 20 and 60. This replaces
    // the coverage each segment got in segmentSubset. With no segments the quotient is not finite,
    // but the loop below then has nothing to set.
    double scalar = totalArea / totalSegLength;
    
    segs = segments.iterator();
    while (segs.hasNext())
    {
      LayoutSegment seg  = (LayoutSegment) segs.next();
      seg.setCoverageArea (seg.getLength() * scalar);
    }
    	
    return segments;
  }

  //-------------------------------------------------------------------------------------------
  // 
  //  Corner Area (top level)
  //  <@return> returns null if the area is empty
  // 
  //-------------------------------------------------------------------------------------------
  public Vector cornerArea (Area area, AcousticSpace space, double reach)
  {
    // Returns null for an empty area. Otherwise it returns the corners picked by cornerSubset,
    // each with its coverage reset to zero. The input area is not changed.
    if (debug_trim_corner) { System.out.println ("\n\n\nLayout.cornerArea"); }

    // Can't layout nothing around a corner
    if (area.isEmpty ())
    {
      if (debug_trim_corner) System.out.println ("  remaining area is null, abort");
      return null;
    }

    Vector corners = new Vector();
    Area[] reachableAreas = space.getInsideCornerReachableAreas (reach);
    Edge[] edges          = space.getEdges ();
    
    Area unreachableArea = new Area  (area);
    
    Vector subCorners = cornerSubset (reachableAreas, edges, unreachableArea, reach);
    // cornerSubset returns null when no edge has a reachable area; that case still yields an empty
    // vector here.
    if (subCorners != null && subCorners.size() > 0 ) 
    {
      corners.addAll (subCorners);
    }
    
    double totalArea = Poly2D.getUnitArea(area) - Poly2D.getUnitArea(unreachableArea);
    Iterator spots = corners.iterator();
    while (spots.hasNext())
    {
      LayoutCorner spot  = (LayoutCorner) spots.next();
      spot.setCoverageArea (0);
    }
    return corners;
  }  


  //-------------------------------------------------------------------------------------------
  // 
  // corner/Edge spot subset
  // 
  //-------------------------------------------------------------------------------------------
  public Vector cornerSubset (Area[] reachableAreas, Edge [] edges, Area unreachableArea, double reach)
  {
    // Greedy corner pick over edges, indexed like reachableAreas; returns null when every
    // reachable area is null. Each pass chooses the edge whose reachable area overlaps the
    // remaining area the most, then subtracts that full reachable area from unreachableArea in
    // place. The search ends when the area is empty, no edge is left, or the best corner would
    // cover less than half of its own reachable area.
    Vector    corners       = new Vector ();
    Vector    indices       = new Vector ();
    int       i;
    
    // Cull out surfaces where their reachable area is null
    for (i=0; i<edges.length; i++)
    {
      if (reachableAreas[i] == null)
      {
        if (debug_trim_corner) System.out.println ("  area [" + i + "] is null, skip");
      }
      else
      {
        if (debug_trim_corner) System.out.println ("  area [" + i + "] is viable, include");
        Integer item = new Integer (i);
        indices.add (item);
      }
    }

    // If we have no surfaces with viable area, just get out now.
    if (indices.size() <= 0)
    {
      if (debug_trim_corner) System.out.println ("  no viable corners, abort corner search");
      return null;
    }

    // Continue to walk through the areas until no corner is found
    boolean done = false;
    // i only counts passes for the debug output.
    i = 0;
    // The loop ends only through a return or the break below. One index is removed every pass, so
    // it ends after at most edges.length + 1 passes.
    while (!done)
    {
      if (unreachableArea.isEmpty ())
      {
        if (debug_trim_corner) System.out.println ("   << return from unreachableArea: EMPTY");
        return corners;
      }
      
      if (debug_trim_corner)
      {
        System.out.println ("   unreachableArea before corner pass [" + (i++) + "]:");
        Poly2D.dumpArea (unreachableArea);
      }
   
      double bestValue  = Double.MIN_VALUE;
      Integer bestIndex = null;
      LayoutCorner bestCorner = null;
      
      Iterator items = indices.iterator ();
      while (items.hasNext ())
      {
        Integer intIndex = (Integer) items.next ();
        int index = intIndex.intValue ();
        Edge edge = edges[index];
        
        Area unreachableWithinReachableArea = new Area (unreachableArea);
        unreachableWithinReachableArea.intersect(reachableAreas[index]);

        LayoutCorner corner = new BasicLayoutCorner (unreachableWithinReachableArea, edge);
        if (corner == null) 
        {
          if (debug_trim_corner) System.out.println ("  created a null test corner, skip");
          continue;
        }
        
        // calculate value of corner
        double unitArea = Poly2D.getUnitArea(unreachableWithinReachableArea);
  
        if (debug_trim_corner) 
        { 
          double potentialCovArea = Poly2D.getUnitArea(reachableAreas[index]);
          System.out.println ("  test corner: reach = " + reach +
                              "\n    coverable area = " + unitArea + ", potential area = " + potentialCovArea);
        }
        
        // Keep the corner with the largest coverable area
        if (unitArea > bestValue)
        {
          bestValue  = unitArea;
          bestIndex  = intIndex;
          bestCorner = corner;
          
          bestCorner.setCoverageArea(unitArea);
        }
      }

      if (bestCorner != null && debug_trim_corner) bestCorner.dump ();
      // If we have found an index, bank the corner and trim the unreachable area
      if (bestIndex != null)
      {
        int index             = bestIndex.intValue ();
        
        // Pop this index off the list of available indices
        indices.remove(bestIndex);
        
        // The best edge has already been removed from the candidates, so if it fails this test it
        // is dropped rather than retried. Example: an overlap of 30 against a reachable area of 70
        // stops the search, since 60 < 70.
        double potentialCoverageArea = Poly2D.getUnitArea(reachableAreas[index]);
        

        // Stop if less than half of the potential area is coverable
        if ((bestValue * 2.0) < potentialCoverageArea)
        {
          if (debug_trim_corner) System.out.println ("  area is less than half its potential, abort corner search");
          return corners;
        }

        corners.add (bestCorner);
        
        unreachableArea.subtract  (reachableAreas[index]);
        Poly2D.removeEmptyLoops (unreachableArea);
      }
      else
      {
        break;
      }
    }
    
    if (debug_trim_corner) 
    { 
      System.out.println ("  << Final unreachable area:"); 
      Poly2D.dumpArea (unreachableArea);
    }    
    return corners;
  }
  
  

  //-------------------------------------------------------------------------------------------
  // 
  // corner unreachable area
  // 
  //-------------------------------------------------------------------------------------------
  public Area cornerUnreachableArea (Area area, Area[] reachableAreas, AcousticSpace space, Vector corners, double reach)
  {
    // Corner counterpart of unreachableArea. Each edge is scored by the bound area of its overlap
    // with the remaining area over the bound area of the corner's own coverable area. The best
    // corner is appended to corners and its full reachable area subtracted. At most edges.length
    // passes; the input area is copied and the remainder returned.
    if (corners == null) throw new IllegalArgumentException ("Layout.unreachableArea passed in null corner vector");
    
    Area unreachableArea     = new Area  (area);
    Edge[] edges             = space.getEdges ();
    int i;
    
    if (debug_trim_corner) { System.out.println ("\n\n\n >> unreachableArea"); }

    // Cull out surfaces where their reachable vector is null
    Vector indices = new Vector ();
    for (i=0; i<edges.length; i++)
    {
      if (reachableAreas[i] == null)
      {
        if (debug_trim_corner) System.out.println ("   null reachable area for edge [" + i + "], continue");
      }
      else
      {
        Integer item = new Integer (i);
        indices.add (item);
      }
    }
    // If we have no surfaces with viable area, just get out now.
    if (indices.size () == 0) return unreachableArea;

    for (i=0; i<edges.length; i++)
    {
      if (unreachableArea.isEmpty ())
      {
        if (debug_trim_corner) System.out.println ("   << return from cornerUnreachableArea: EMPTY");
        return unreachableArea;
      }
      
      if (debug_trim_corner)
      {
        System.out.println ("   unreachableArea before edge [" + i + "]:");
        Poly2D.dumpArea (unreachableArea);
      }
   
      double bestValue  = Double.MIN_VALUE;
      Integer bestIndex = null;
      LayoutCorner bestCorner = null;
      
      Iterator items = indices.iterator ();
      while (items.hasNext ())
      {
        /*
         * First, determine value of using this edge for a corner.
         * This is done by building the corner on the fly and 
         * calculating its coverage and how it matches the available
         * area.
         */
        Integer intIndex = (Integer) items.next ();
        int index = intIndex.intValue ();
        Edge edge = edges[index];
        
        Area intersectedArea = new Area (unreachableArea);
        intersectedArea.intersect(reachableAreas[index]);
        
        LayoutCorner corner = new BasicLayoutCorner (intersectedArea, edge);
        if (corner == null) continue;
        
        // calculate value of corner
        Area potentialCoverageArea = corner.getCoverableArea (reach);

        double unitArea = Poly2D.getBoundArea (intersectedArea);
        double potentialUnitArea = Poly2D.getBoundArea(potentialCoverageArea);
  
        // Ratio of the available area to the potential coverable area
        double value = unitArea/potentialUnitArea;
        // Example: an overlap bound of 8 against a coverable bound of 16 scores 0.5; the highest
        // ratio wins.
        if (value > bestValue)
        {
          bestValue   = value;
          bestIndex   = intIndex;
          bestCorner = corner;
          
          // The coverage is taken from the bound area of the intersection.
          // The total of these bounds doesn't quite add up to the total
          // area because there is some overlap at the corners.
          bestCorner.setCoverageArea (unitArea);
        }
      }
      if (debug_trim_corner) bestCorner.dump ();
      
      /*
       * If we have found an index, remove the index of the
       * corner so that we don't reuse it and end up with
       * too many corners.  Then bank the good corner
       * in the corner vector.  Finally, remove the
       * newly covered area from the unreachable area.
       */
      if (bestIndex != null)
      {
        int index           = bestIndex.intValue ();
        indices.remove      (bestIndex);
        corners.add         (bestCorner);
        unreachableArea.subtract  (reachableAreas[index]);
        Poly2D.removeEmptyLoops (unreachableArea);
      }
      else
      {
        break;
      }
    }
    
    if (debug_trim_corner) 
    { 
      System.out.println ("  << Final unreachable area:"); 
      Poly2D.dumpArea (unreachableArea);
    }    
    return unreachableArea;
  }
  

  /**
   * Greedy fill for one group of surfaces. reachableAreas and surfaces are parallel arrays with no
   * null entries. unreachableArea is modified in place, which the caller relies on. A surface is
   * eligible only while the bound area of its overlap with the remaining area is at least half the
   * bound area of its coverable area; among eligible surfaces the longest wins. Stops when the
   * area is empty, no surface is eligible, or every surface has been used.
   */
  public Vector segmentSubset (Area[] reachableAreas, Face [] surfaces, Area unreachableArea, double reach)
  {
    Vector segments = new Vector();
    Vector indices = new Vector ();
    int i;
    
    // Start with every surface as a candidate
    for (i=0; i<surfaces.length; i++)
    {
      Integer item = new Integer (i);
      indices.add (item);
    }

    // Continue to walk through the areas until no more surfaces
    for (i = 0; i<surfaces.length; i++)
    {
      if (unreachableArea.isEmpty ())
      {
        if (debug_trim_segment) System.out.println ("   << return from unreachableArea: EMPTY");
        return segments;
      }
      
      if (debug_trim_segment)
      {
        System.out.println ("   unreachableArea before surface [" + i + "]:");
        Poly2D.dumpArea (unreachableArea);
      }
   
      double bestValue  = Double.MIN_VALUE;
      Integer bestIndex = null;
      LayoutSegment bestSegment = null;
      
      Iterator items = indices.iterator ();
      while (items.hasNext ())
      {
        /*
         * First, determine value of using this surface as
         * a segment.  This is done by building the segment
         * on the fly and calculating its coverage and how
         * it matches the available area.
         */
        Integer intIndex = (Integer) items.next ();
        int index = intIndex.intValue ();
        Face face = surfaces[index];
        
        // The reachable area needs to be inside the unreachable area in order for us to get any area result back at all.
        Area intersectedArea = new Area (unreachableArea);
        intersectedArea.intersect(reachableAreas[index]);

        
        // Build a segment on the fly
        LayoutSegment seg = new BasicLayoutSegment (intersectedArea, face);
        if (seg == null) continue;
        
        // calculate value of segment
        Area potentialCoverageArea = seg.getCoverableArea (reach);
        double length = seg.getLength ();

        // Legal if there is more than half the area available coverable
        double potentialUnitArea = Poly2D.getBoundArea(potentialCoverageArea);
        double intersectedUnitArea = Poly2D.getBoundArea(intersectedArea);
        // Example: a coverable bound of 40 needs an overlap bound of at least 20; an overlap of 19
        // gives 38 < 40 and rejects the surface.
        if ( (intersectedUnitArea * 2.0) < potentialUnitArea) continue;
        
        // Use the longest segment.
        double value = length;
        if (value > bestValue)
        {
          bestValue     = value;
          bestIndex     = intIndex;
          bestSegment   = seg;
          
          // The coverage is taken from the bound area of the potential
          // coverage.  The total of these bounds doesn't quite add up to
          // the total area because there is some overlap at the corners.
          bestSegment.setCoverageArea(potentialUnitArea);
        }
      }

      if (debug_trim_segment) bestSegment.dump ();
      // If we have found an index, bank the segment and trim the unreachable area
      if (bestIndex != null)
      {
        int index           = bestIndex.intValue ();
        
        // Pop this index off the list of available indices
        indices.remove(bestIndex);
        
        segments.add (bestSegment);
        
        unreachableArea.subtract  (reachableAreas[index]);
        Poly2D.removeEmptyLoops (unreachableArea);
      }
      else
      {
        break;
      }
    }
    
    if (debug_trim_segment) 
    { 
      System.out.println ("  << Final unreachable area:"); 
      Poly2D.dumpArea (unreachableArea);
    }    
    
    return segments;
  }

  
  //-----------------------------------------------------
  // 
  // c o o r d i n a t e   c r e a t i o n   u t i l i t i e s 
  // 
  //-----------------------------------------------------
  protected double segmentLength (double length, int numSegments)
  { 
    // Double division, so a numSegments of zero gives an infinite or NaN length instead of an
    // exception.
    return length / numSegments;
  }
  
  
  /**
   * Generate points for rectangular area.
   * <p/>
   *   ___________
   *  |           |
   *  |   speaker |
   *  |           |
   *  |___________|
   *  
   * Handle border on/off (whether to have a speaker on the perimeter of the area).  If border is off,
   * the speakers are spread out to such that their center is on the perimeter.  The end result is that
   * coverage area is the same, coverage may be "spikier".
   * If border is on, there this is often a speaker in the corner.
  */
  protected void rectangularLayout (double offsetX, 
			       double offsetY, 
			       double length,
			       double width,
			       boolean border,
			       boolean bass,
			       int target,
			       double mountHeight,
			       double Hspacing, double Vspacing,
			       Vector points) 
  {
    // This is width / length scaled by Vspacing / Hspacing. Outside debug output it is used only
    // to score the two-piece inset grids.
    double roomAspect = (width * Vspacing) / (length * Hspacing);
    
    if (debug) { System.out.println ("\n--------------\nrectangularLayout\n"); }
    
    // Calculate ideal grid dimensions
    int dim[] = new int [2];
    // The grid grows until rows * cols reaches target, so for a target of at least 1 actual is
    // never below target and gap is never negative.
    boolean aspectMatched = calculateGridDimensions (length, width, target, Hspacing, Vspacing, dim);
    int rows = dim[0];
    int cols = dim[1];

    int actual = rows * cols;
    
    ////////////////
    //
    //    DEBUG
    //
    ////////////////
    if (debug)
    {
      System.out.println ("  Hspacing " + MyMath.format (Hspacing) + ", Vspacing " + MyMath.format(Vspacing));
      System.out.println ("  Hspacing * width " + MyMath.format (Hspacing * width) + ", Vspacing * length " + MyMath.format(Vspacing * length) + ", ratio " + MyMath.format (roomAspect));
      System.out.println ("  Length " + MyMath.format (length) + ", Width " + MyMath.format(width) + ", Units " + target + ", Aspect " + MyMath.format(roomAspect) + ", Rows "+rows+", Cols "+cols);
    }
    
    ////////////////
    //
    //    WARNING SYSTEM - used to show when we can't match requested numbers
    //
    ////////////////

    int gap = actual - target;
    
    if (debug_force) System.out.println ("\n[force = "+forceRectangularGrid+"]");
    if (debug_force_rectangular_layout) System.out.println ("force = " + forceRectangularGrid + ", actual differs from target by " + gap + ", and bass = "+bass);
    boolean smallDim = rows < 3 || cols < 3;
    double spacingX, spacingY;
    double startX, startY;
    // A plain grid is used whenever forcing is on and the layout is not bass. Otherwise it is used
    // only when the count is exact and either no aspect compromise was made or both dimensions are
    // at least 3. Everything else first tries the two-piece inset grid.
    if ((forceRectangularGrid && !bass) || (gap == 0 && (aspectMatched || !smallDim)))
    {
      spacingX	  = length / cols;
      spacingY	  = width / rows;
      
      // If no border, spread out so speaker CENTERS show up on perimeter
      // Otherwise set beginning of positioning a half space away.
      //
      if (border == false)
      {
	// Example for length 12 and 4 columns: without border the spacing is 12 / 3 = 4 and centres
	// sit at 0, 4, 8, 12, so the outer speakers are on the perimeter. With border the spacing is 3
	// and centres sit at 1.5, 4.5, 7.5, 10.5. With a single column the spacing is never stepped,
	// so its value does not matter.
	startX = offsetX;
	startY = offsetY;
	spacingX = length;
	spacingY = width;
	
	// If there are cols, find the inter column width, 
	// if there is >1 col, we interact with another col
	// otherwise, width is valid.
	if (cols > 1) spacingX = length / (cols - 1.0);
	if (rows > 1) spacingY = width / (rows - 1.0);
      }
      else
      {
	// Uses the per-cell spacing set above, placing the first speaker in the middle of the first
	// cell.
	startX = offsetX + (spacingX * 0.5);
	startY = offsetY + (spacingY * 0.5);
	spacingX = length / cols;
	spacingY = width / rows;
      }
      
      
      // ValueOne XOR ValueTwo
      if ((cols != 1 && rows != 1) | (cols == 1 && rows == 1))
      {
	if (debug) System.out.println ("  No Stagger");
	layoutGrid (startX, startY, spacingX, spacingY, cols, rows, bass, mountHeight, points);
      }
      // Let boundary cross up, if requested
      else if (border == true)
      {
	if (debug) System.out.println ("  Stagger using border");
	layoutGrid (startX, startY, spacingX, spacingY, cols, rows, bass, mountHeight, points);
      }
      // Stagger across rows
      else if (rows == 1)
      {
	if (debug) System.out.println ("  Stagger, rows = 1");
	// Splits the single row into two interleaved sets. Example: 5 columns give 3 speakers at 0,
	// 2s, 4s and 2 at s, 3s, the second set shifted by one spacingY. With border off and one row,
	// spacingY is the full width, so the second set lands on the opposite edge.
	int nextCol  = cols / 2;
	int firstCol = cols - nextCol;
	layoutGrid (startX, startY, spacingX * 2.0, spacingY, firstCol, rows, bass, mountHeight, points);
	layoutGrid (startX + spacingX, startY + spacingY, spacingX * 2.0, spacingY, nextCol, rows, bass, mountHeight, points);
      }
      // Stagger across columns
      else
      {
	if (debug) System.out.println ("  Stagger, cols = 1");
	int nextRow  = rows / 2;
	int firstRow = rows - nextRow;
	layoutGrid (startX, startY, spacingX, spacingY * 2.0, cols, firstRow, bass, mountHeight, points);
	layoutGrid (startX + spacingX, startY + spacingY, spacingX, spacingY * 2.0, cols, nextRow, bass, mountHeight, points);
      }
      if (debug) System.out.println ("--------------\n");
      return;
    }

    
   
    
    ////////////////
    //
    //    REDO ROW AND COLUMN TO LAYOUT neat grid
    //
    ////////////////
    dim = new int[4];
    calculateInsetGridDimensions (target, rows, cols, dim, roomAspect);
    if (debug) 
    {
      System.out.println ("\n  multi-grid result");
      System.out.println ("    row_1 (" + dim[0] + ") col_1 (" + dim[1] + ") row_2 (" + dim[2] + ") col_2 ("+dim[3] +")");
    }

    // only use multi-grid if it has better overshoot than what we have
    int newSum = dim[0] * dim[1] + dim[2] * dim[3];
    int newGap = newSum - target;
    // Takes the inset grid only if it overshoots the target less, or equally when the plain grid
    // already compromised on aspect.
    if (newGap < gap || (!aspectMatched && newGap == gap))
    {
      if (debug) System.out.println ("  Take it, it is better");
      
      // use smallest possible speaker spacing for ideal area
      double multiGridRows =  (double) dim[0] + dim[2];
      double multiGridCols =  (double) dim[1] + dim[3];
      if (border == false)
      {
        multiGridRows -= 1;
        multiGridCols -= 1;
      }

      spacingX = length / multiGridCols;
      spacingY = width / multiGridRows;
      
      // Each piece steps two cells, and the two pieces are offset from each other by one cell, so
      // they interleave like a checkerboard.
      double Hjump = spacingX * 2.0;
      double Vjump = spacingY * 2.0;

      startY = offsetY;
      startX = offsetX;
      
      // figure out starting point on first condiderable piece
      if (dim[2] > dim[0] & border) { startY += spacingY * 0.5; }
      if (dim[2] == dim[0] & border) { startY += spacingY * 0.5; }
      if ((dim[2] <dim[0]) & border) { startY += spacingY * 1.5; }
      if ((dim[2] < dim[0]) & !border) { startY += spacingY; }

      if (dim[3] > dim[1] & border) { startX += spacingX * 0.5; }
      if (dim[3] == dim[1] & border) { startX += spacingX * 0.5; }
      if (dim[3] < dim[1] & border) { startX += spacingX * 1.5; }
      if (dim[3] < dim[1]& !border) { startX += spacingX; }
      
      // This first piece uses dim[2] rows by dim[3] columns; the second piece uses dim[0] by
      // dim[1].
      layoutGrid (startX, startY, Hjump, Vjump, dim[3], dim[2], bass, mountHeight, points);
      
      startY = offsetY;
      startX = offsetX;
      
      // figure out starting point on second considerable piece
      if (dim[2] > dim[0] & border) { startY += spacingY * 1.5; }
      if (dim[2] == dim[0] & border) { startY += spacingY * 1.5; }
      if (dim[2] < dim[0] & border) { startY += spacingY * 0.5; }
      if (dim[2] >= dim[0] & !border) { startY += spacingY; }

      if (dim[3] > dim[1] & border) { startX += spacingX * 1.5; }
      if (dim[3] == dim[1] & border) { startX += spacingX * 1.5; }
      if (dim[3] < dim[1] & border) { startX += spacingX * 0.5; }
      if (dim[3] >= dim[1] & !border) { startX += spacingX; }
      layoutGrid (startX, startY, Hjump, Vjump, dim[1], dim[0], bass, mountHeight, points);
      
      if (debug) System.out.println ("--------------\n");
      return;
    }
    
    // Fallback: the plain grid from calculateGridDimensions, laid out as in the branch above.
    spacingX = length / cols;
    spacingY = width / rows;
    
    if (border == false)
    {
      startX = offsetX;
      startY = offsetY;
      spacingX = length;
      spacingY = width;
      
      // If there are cols, find the inter column width, 
      // if there is >1 col, we interact with another col
      // otherwise, width is valid.
      if (cols > 1) spacingX = length / (cols - 1.0);
      if (rows > 1) spacingY = width / (rows - 1.0);
    }
    else
    {
      startX = offsetX + (spacingX * 0.5);
      startY = offsetY + (spacingY * 0.5);
      spacingX = length / cols;
      spacingY = width / rows;
    }
    
    // ValueOne XOR ValueTwo
  if ((cols != 1 && rows != 1) | (cols == 1 && rows == 1))
    {
      if (debug) System.out.println ("  No Stagger");
      layoutGrid (startX, startY, spacingX, spacingY, cols, rows, bass, mountHeight, points);
    }
    // Let boundary cross up, if requested
    else if (border == true)
    {
      if (debug) System.out.println ("  Stagger using border");
      layoutGrid (startX, startY, spacingX, spacingY, cols, rows, bass, mountHeight, points);
    }
    // Stagger across rows
    else if (rows == 1)
    {
      if (debug) System.out.println ("  Stagger, rows = 1");
      int nextCol  = cols / 2;
      int firstCol = cols - nextCol;
      layoutGrid (startX, startY, spacingX * 2.0, spacingY, firstCol, rows, bass, mountHeight, points);
      layoutGrid (startX + spacingX, startY + spacingY, spacingX * 2.0, spacingY, nextCol, rows, bass, mountHeight, points);
    }
    // Stagger across columns
    else
    {
      if (debug) System.out.println ("  Stagger, cols = 1");
      int nextRow  = rows / 2;
      int firstRow = rows - nextRow;
      layoutGrid (startX, startY, spacingX, spacingY * 2.0, cols, firstRow, bass, mountHeight, points);
      layoutGrid (startX + spacingX, startY + spacingY, spacingX, spacingY * 2.0, cols, nextRow, bass, mountHeight, points);
    }
    
    if (debug) System.out.println ("--------------\n");
  }


  //-------------------------------------------------------------------------------------------
  // 
  //  A U T O   L A Y O U T   U T I L I T I E S  
  // 
  //-------------------------------------------------------------------------------------------  
  protected boolean calculateGridDimensions (double length, double width, int target, double Hspacing, double Vspacing, int[] dim)
  {
    // Starts at 1 x 1 and adds one row or one column per step. It picks the split whose rows *
    // Hspacing / (cols * Vspacing) is closer to width / length, until rows * cols reaches target.
    // Rows go to dim[0] and cols to dim[1]. Returns false if any step took the other split to
    // avoid overshooting. Example: length 10, width 5, target 6, equal spacings goes 1x1, 1x2,
    // 1x3, 2x3, aspect matched.
    int gridRows = 1;
    int gridCols = 1;
    boolean aspectMatched = true;
    
    double idealAspectRatio = width / length;
    int actual = gridRows * gridCols;
    
    while (target > actual)
    {
      if (debug){System.out.println ("calculateGridDimensions: gridRows, gridCols: (" + gridRows + ", " + gridCols + ") curr Aspect " + (((double) gridRows * Hspacing) / ((double) gridCols * Vspacing)) + ", target: " + idealAspectRatio);}
    
      // if we were to add a col (column split): ratio of rows/cols, number of spots
      double cRatio = ((double) gridRows * Hspacing) / ((double) (gridCols+1) * Vspacing);
      int    cNum   =  (gridCols+1) * gridRows;
    
      // if we were to add a row (row split): ratio of rows/cols, number of spots
      double rRatio = ((double) (gridRows+1) * Hspacing) / ((double) gridCols * Vspacing);
      int    rNum   =  (gridRows+1) * gridCols;
      
      // which split is closest to idealAspectRatio?
	  
      // make compare such that if it is over split, it is below split at same distance
      double cCompare;
      // A ratio above the ideal is folded to ideal / ratio and one below to ratio / ideal, so a
      // split scores lower the further it is from the ideal, and the larger score wins. Example
      // with ideal 0.5: a ratio of 2 scores 0.25, a ratio of 0.5 scores 1.0.
      if (cRatio > idealAspectRatio) 
      {
    	  cCompare = idealAspectRatio / cRatio;
      }  
      else 
      {
    	  cCompare = cRatio / idealAspectRatio;
      }
      
      // make compare such that if it is over split, it is below split at same distance
      double rCompare;
      if (rRatio > idealAspectRatio) 
      {
    	  rCompare = idealAspectRatio / rRatio;
      }  
      else 
      {
    	  rCompare = rRatio / idealAspectRatio;
      }
      
      if (cCompare > rCompare)
      {
	    // column split wins but, if it is over and flipping to row would be both better or no worse in speakers go with row
	    if ((cNum > target) && (rNum >= target) && (rNum < cNum))
	    {
	      gridRows++;
	      // Taking the other split to save speakers marks the result as not aspect matched.
	      aspectMatched = false;
	    }
	    // go with col split unless under and we do better under than fliping to row	  
	    else
	    {
	      gridCols++;
	    }
      }
      else
      {
	    // row split wins but, if it is over and flipping to col would be both better or no worse in speakers go with col
	    if ((rNum > target) && (cNum >= target) && (cNum < rNum))
	    {
	      gridCols++;
	      aspectMatched = false;
	    }
	    // go with row split unless under and we do better under than fliping to col
	    else
	    {
	      gridRows++;
	    }
      }
      actual = gridRows * gridCols;
    }
    
    if (debug) {System.out.println ("calculateGridDimensions: Final > gridRows, gridCols: (" + gridRows + ", " + gridCols + ") curr Aspect " + (((double) gridRows * Hspacing) / ((double) gridCols * Vspacing)) + ", target: " + idealAspectRatio);}
    dim[0] = gridRows;
    dim[1] = gridCols;
    
    return aspectMatched;
  }
  
  
  protected int[] calculateInsetGridDimensions (int target, int gridRows, int gridCols, int[] dim2, double roomAspect)
  {
    // Searches two-piece grids near rows x cols. dim2 and the returned array hold {rows1, cols1,
    // rows2, cols2}, with total rows1*cols1 + rows2*cols2. First the rows are halved with full
    // columns (3x4 starts at {1,4,2,4}), then the columns are halved with full rows ({3,2,3,2}).
    // An odd half gives the extra to the second piece. best carries over, so the second search
    // replaces the first result only with an overshoot no larger.
    int gap = (gridRows * gridCols) - target;
    int oldGap = gap;

    // first try col split across the rows
    dim2[0] = dim2[2] = gridRows / 2;
    dim2[3] = gridCols;
    dim2[1] = gridCols;
    // Stores best speaker configuration so far
    int[] best = new int[4];
    
    // determine starting configuration
    if (MyMath.isOdd(gridRows)) dim2[2]++;
    best[0] = dim2[0];
    best[1] = dim2[1];
    best[2] = dim2[2];
    best[3] = dim2[3];
    
    // fiddle with configuration to find better result
    permuteGrid (dim2, gap, target, best, false, roomAspect);
    
    // This is the best overshoot so far, and it bounds the second search.
    gap = best[0]*best[1] + best[2]*best[3] - target;
    if (gap < oldGap) oldGap = gap;
    
    // second try row split across columns
    dim2[2] = gridRows; 
    dim2[0] = gridRows; 
    dim2[1] = dim2[3] = gridCols / 2;
    if (MyMath.isOdd(gridCols)) dim2[3]++;
    
    // fiddle with configuration to find better result
    permuteGrid (dim2, gap, target, best, true, roomAspect);
    
    gap = best[0]*best[1] + best[2]*best[3] - target;
    dim2[0] = best[0];
    dim2[1] = best[1];
    dim2[2] = best[2];
    dim2[3] = best[3];
    
    return best;
  }
  
  
  /**
   * Rows over columns of the combined grid, compared with roomAspect. Returns the smaller over the
   * larger, so 1.0 is an exact match and the score falls toward 0 as they diverge. With a column
   * split, equal row counts count as a + 0.5 rows; with a row split, equal column counts count as
   * b + 0.5 columns. Example, row split {1,4,2,4}: 3 rows over 4.5 columns is 0.667, which scores
   * 0.75 against a roomAspect of 0.5.
   */
  protected double calculateAspect (int a, int b, int c, int d, boolean splitCol, double roomAspect)
  {
    double rowVal, colVal;
    
    // NOTE: may need to check this out for correctness for differing row/col split lengths
    if (splitCol)
    {
      rowVal  = a;  // if there is another row
      if (a == c) rowVal += 0.5;  
      else if (c > a) rowVal = c;
      colVal  = b+d;
    }
    else
    {
      rowVal = a + c;
      colVal = b;
      if (b == d) colVal += 0.5;
      else if (d > b) colVal = d;
    }
      
    double thisAspect = rowVal / colVal;  
    if (debug)
    {
      System.out.println ("calculateAspect: thisAspect " + MyMath.format(thisAspect) + ", roomAspect with speaker extent " + MyMath.format(roomAspect));
    }      
    double returnVal;
    if (thisAspect > roomAspect)
    {
      returnVal = roomAspect / thisAspect;
    }
    else
    {
      returnVal = thisAspect / roomAspect;
    }
    
    if (debug)
    {
      String split;
      if (splitCol)  split = "Column Split"; else split = "Row Split   ";
      System.out.println ("calc: [" + a + ", " + b +"], [" + c + ", " + d +"], " + split + ", aspect: " + MyMath.format(thisAspect) + ", return val " + MyMath.format(returnVal));
    }
    
    return returnVal;
  }
  
  
  /**
   * Tries each of the four counts at -1, unchanged and +1 (81 combinations). Skips pairs whose row
   * or column counts differ by more than one, and totals below target or above the current gap. A
   * trial replaces best when it overshoots less, or overshoots no more with a better aspect score.
   * gap and currentAspect then tighten, so later trials must beat the new best.
   */
  protected void permuteGrid (int dim[], int gap, int target, int[] best, boolean splitCol, double roomAspect)
  {
    if (debug) System.out.println ("permuteGrid: best: " + best[0] + ", " + best[1] + ", " + best[2] + ", " + best[3]);
    // best holds a row-split configuration on entry in both searches
    double currentAspect = calculateAspect (best[0], best[1], best[2], best[3], false, roomAspect);
    if (debug) System.out.println ("      Initial Aspect " + currentAspect);
    
    for (int trialA = dim[0] - 1; trialA <= dim[0] + 1; trialA++)
    {
      for (int trialB = dim[1] - 1; trialB <= dim[1] + 1; trialB++)
      {
        for (int trialC = dim[2] - 1; trialC <= dim[2] + 1; trialC++)
        {
          for (int trialD = dim[3] - 1; trialD <= dim[3] + 1; trialD++)
          {
            if ((trialA > (trialC+1)) | (trialA < (trialC-1)) |
                (trialB > (trialD+1)) | (trialB < (trialD-1))  )
            {
              continue;
            }
            int sum  = (trialA * trialB) + (trialC * trialD);
            int diff = sum - target;
            
            // skip configurations under the target or worse than the current gap
            if (diff < 0 || diff > gap)
            {
              continue;
            }
            
            double aspect = calculateAspect (trialA, trialB, trialC, trialD, splitCol, roomAspect);
            
            // keep pieces that match aspect without going over
            if (diff < gap | aspect > currentAspect)
            {
              if (debug) System.out.println ("      KEEP " + aspect);
              best[0] = trialA;
              best[1] = trialB;
              best[2] = trialC;
              best[3] = trialD;
            
              gap = diff;
              currentAspect = aspect;
            }
            else
            {
              if (debug) System.out.println ("      reject " + aspect);
            }
          }
        }
      }
    }
  }  
  
  protected void layoutGrid (double startX, double startY,
                             double spacingX, double spacingY,
                             int cols, int rows, boolean bass, double mountHeight, Vector points)
  {
    // A mount height of exactly zero selects aim 6; any other height selects aim 5.
    int aim = DOWN_DIRECTION;
    
    if (mountHeight == 0) 
    {
      // normal floor aim up
      aim = UP_DIRECTION;
    }

    for (int r = 0; r < rows; r++)
    {
      for (int c = 0; c < cols; c++)
      {
        double x = startX + (c * spacingX);
        double y = startY + (r * spacingY);
        
        addSpeaker (false, 0.0, 0.0, x, y, mountHeight, points, aim);
      }      
    }  
  }
  
  
  //-------------------------------------------------------------------------------------------
  // 
  //  S P E A K E R   C R A F T
  // 
  //-------------------------------------------------------------------------------------------    
  protected void addSpeaker (boolean swap, double offX, double offY, double x, double y, double z, Vector points, int aim)
  {
    // With swap, the x and y inputs are exchanged before the offset is added, and the aim is
    // reflected to match.
    double[] point = new double [10];
    
    if (swap)
    {
      point[0] = offX + y;
      point[1] = offY + x;
      point[2] = z;
    }
    else
    {
      point[0] = offX + x;
      point[1] = offY + y;
      point[2] = z;
    }
    
    setAim (aim, swap, point);
    
    points.add (point);
  }
  
  //
  //  addSpaceSpeaker add a point from a space carry over.  We assume they are already
  //  in the correct coordinate system, we are just copying them over.
  protected void addSpaceSpeaker (double x, double y, double z, Vector points, int aim)
  {
    double[] point = new double [10];
    
    point[0] = x;
    point[1] = y;
    point[2] = z;
    
    setAim (aim, false, point);
    
    points.add (point);
  }

  /**
   * Unlike addSpeaker, no offset is added here, and swap changes only the aim, not the
   * coordinates. Area.contains follows the Shape insideness rule, so a point on a right or bottom
   * boundary (largest x or y) tests as outside. Probing 0.001 toward smaller x and smaller y lets
   * such boundary points count.
   */
  protected void addSpeakerIfContains (boolean swap, double x, double y, double z, Area theArea, Vector points, int aim)
  {
    // light check: skip the point if neither it nor a slightly shifted point lies in the area
    if (!theArea.contains (x, y) &
        !theArea.contains (x - 0.001, y) &
        !theArea.contains (x, y - 0.001)
        ) return;
    
    double[] point = new double [10];
    
    point[0] = x;
    point[1] = y;
    point[2] = z;
    
    setAim (aim, swap, point);
    
    points.add (point);
  }
  
  // Aim direction: 
  // 0:-y, 1:+x 2:+y 3:-x 4:Out 5:Horizontal 6:Down 7:-45z 8:45z 9:-45 elevation 10:45z -45 elevation
  protected void setAim (int aimDirection, boolean swap, double[] point)
  {
    // Swap directions make twist to reflect 90 along y=x line
    int aim = aimDirection;
    // Swap reflects across the line y = x: -y and -x trade places (0 and 3), and +x and +y trade
    // (1 and 2). Diagonal codes 7 to 10 become an axis aim plus a ±45 twist in point[9]; for
    // example, swap with aim 7 gives -x with twist -45.
    if (swap)
    {
      if (aimDirection == NORTH_DIRECTION)       aim = EAST_DIRECTION;
      else if (aimDirection == SOUTH_DIRECTION)  aim = WEST_DIRECTION;
      else if (aimDirection == EAST_DIRECTION)  aim = NORTH_DIRECTION;
      else if (aimDirection == WEST_DIRECTION)  aim = SOUTH_DIRECTION;
      else if (aimDirection == SOUTH_EAST_DIRECTION) {aim = WEST_DIRECTION; point[9] = -45.0;}
      else if (aimDirection == SOUTH_WEST_DIRECTION){aim = WEST_DIRECTION; point[9] = 45.0;}
      else if (aimDirection == NORTH_EAST_DIRECTION) {aim = EAST_DIRECTION; point[9] = 45.0;}
      else if (aimDirection == NORTH_WEST_DIRECTION) {aim = EAST_DIRECTION; point[9] = -45.0;}
    }
    // Diagonal directions become an axis direction plus a twist
    else
    {
      if (aimDirection == SOUTH_EAST_DIRECTION) {aim = SOUTH_DIRECTION; point[9] = 45.0;}
      else if (aimDirection == SOUTH_WEST_DIRECTION){aim = SOUTH_DIRECTION; point[9] = -45.0;}
      else if (aimDirection == NORTH_EAST_DIRECTION) {aim = NORTH_DIRECTION; point[9] = -45.0;}
      else if (aimDirection == NORTH_WEST_DIRECTION) {aim = NORTH_DIRECTION; point[9] = 45.0;}
    }
    // Entries 3 to 5 take the aim as a unit x, y or z vector. Entries not set here stay 0.0 from
    // array creation.
    switch (aim)
    {
      case SOUTH_DIRECTION://aim -y
        point[4] = -1.0;
        point[8] = 1.0;
        break;
      case EAST_DIRECTION: //aim +x
        point[3] = 1.0;
        point[8] = 1.0;
        break;
      case NORTH_DIRECTION: //aim +y
        point[4] = 1.0;
        point[8] = 1.0;
        break;
      case WEST_DIRECTION: //aim -x
        point[3] = -1.0;
        point[8] = 1.0;
        break;
      case DOWN_DIRECTION: //aim down/in
        point[5] = -1.0;
        point[7] = -1.0;
        break;
      case UP_DIRECTION: //aim up/in
        point[5] = 1.0;
        point[7] = 1.0;
        break;
      // 7:-45 z 3
      case SOUTH_EAST_DIRECTION:
        point[3] = 1.0;
        point[4] = -1.0;
        point[8] = 1.0;
        break;
      // 8:45: z 3
      case NORTH_EAST_DIRECTION:
        point[3] = 1.0;
        point[4] = 1.0;
        point[8] = 1.0;
        break;
      // 9:-45 z 4
      case NORTH_WEST_DIRECTION:
        point[3] = -1.0;
        point[4] = 1.0;
        point[8] = 1.0;
        break;
      // 10:45 z 4
      case SOUTH_WEST_DIRECTION:
        point[3] = -1.0;
        point[4] = -1.0;
        point[8] = 1.0;
        break;
      default: break;
    }
  }
  
  
  //-------------------------------------------------------------------------------------------
  // 
  // warnings if estimated speakers does not match calculated speakers
  // 
  //-------------------------------------------------------------------------------------------
  protected void confirmEstimate (int actual, int target)
  {
    // Reports to the console only; nothing is thrown and no value changes.
    if (actual != target)
    {
      System.out.println ("\n! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! !");
      System.out.println ("WARNING::Wall layout  used " + actual + " speakers, not " + target);
      System.out.println ("! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! ! !\n");
    }
  }
  
  //-------------------------------------------------------------------------------------------
  // 
  // Convert a normal to an octant direction
  // Aim direction: 
  // 0:-y, 1:+x 2:+y 3:-x 4:Out 5:Horizontal 6:Down 7:-45z 8:45z 9:-45 elevation 10:45z -45 elevation
  // 
  //-------------------------------------------------------------------------------------------
  protected int convertNormalToOctantDirection (Vec3 normal)
  {
    // x is east positive, y is north positive
    double x = normal.x();
    double y = normal.y();
    
    
    //NSEW always win
    if (x > 0.99) return EAST_DIRECTION;
    if (x < -.99) return WEST_DIRECTION;
    if (y > 0.99) return NORTH_DIRECTION;
    if (y < -.99) return SOUTH_DIRECTION;
    
    // 45 offshoots
    if (x > 0.1 && y > 0.1) return NORTH_EAST_DIRECTION;
    if (x > 0.1 && y < -0.1) return SOUTH_EAST_DIRECTION;
    if (x < -0.1 && y > 0.1) return NORTH_WEST_DIRECTION;  
    if (x < -0.1 && y < -0.1) return SOUTH_WEST_DIRECTION;    
    
    throw new IllegalArgumentException ("convertNormalToOctantDirection, normal not valid");
  }
  
  
  //-------------------------------------------------------------------------------------------
  // 
  //  Decide whether tiling should favor the horizontal direction
  // 
  //-------------------------------------------------------------------------------------------
  protected boolean horizontalTiling (Area area, double reach, double lateral)
  {
    // Counts tiles for each orientation: lateral along the tiled dimension, reach across it, each
    // count rounded by MyMath.roundUp. When every division is exact, both totals equal
    // horizontalDim * verticalDim / (lateral * reach), so only the partial tiles at the edges
    // separate them. Fewer tiles wins; a tie favors the longer dimension, and horizontal when the
    // dimensions are equal.
    double horizontalDim = Poly2D.getBoundX(area); 
    double verticalDim = Poly2D.getBoundY(area);
    // how much unique area would each orientation cover
    int horizontalTotal = MyMath.roundUp(horizontalDim / lateral) * MyMath.roundUp(verticalDim / reach);
    int verticalTotal   = MyMath.roundUp(verticalDim / lateral) * MyMath.roundUp(horizontalDim / reach);
    // choose ideal tiling, on a tie favor the larger dimension
    boolean tileHorizontal;
    if (horizontalTotal == verticalTotal)	
    {
       tileHorizontal = horizontalDim >= verticalDim ? true : false;
    }
    else
    {
      tileHorizontal = horizontalTotal < verticalTotal ? true : false;
    }

    // Show all the vitals
    if (debug_favored_dimension)
    {
      System.out.println("\nFavored Tiling:");
      System.out.println("  Horizontal Dimension = " + horizontalDim + ", Vertical Dimension = " + verticalDim);
      System.out.println("  Forward Reach = " + reach + ", Lateral Reach = " + lateral);
      System.out.println("  horizontalTotal = " + horizontalTotal + ", verticalTotal = " + verticalTotal);
      System.out.println("  Preference to horizontal = " + tileHorizontal);
    }

    return tileHorizontal;
  }
  
  public boolean getForceRectangularGrid ()
  {
    return forceRectangularGrid;
  }
  
  public void setForceRectangularGrid (boolean value)
  {
    forceRectangularGrid = value;
  }
  
  
  //-------------------------------------------------------------------------------------------
  // 
  //  D A T A 
  // 
  //-------------------------------------------------------------------------------------------
    private boolean debug             = false;
    private boolean debug_trim_segment= false;
    private boolean debug_trim_corner = false;
    private boolean debug_offset      = false;
    private boolean debug_force       = false;
    private boolean debug_force_rectangular_layout = false;
    private boolean checkContainment = false;
    private boolean debug_favored_dimension = false; 
    
    /**
     * Defaults to true, so rectangularLayout uses a plain rows x cols grid for every non-bass
     * layout unless this is turned off.
     */
    private boolean forceRectangularGrid = true;
 
}

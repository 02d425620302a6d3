package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/**
 * This class implements the methods to describe a planar region
 * described by an arbitrary shape. The methods from AbstractRegion2D
 * are used to define the translational methods. This class is intended
 * primarily to implement "sensitive regions" or "areas of applicability"
 * for receivers and transmitters.
 *
 * <P>This class supports random sample points and regular grid points.
 * The class also provides a method for accessing the data structure
 * that holds the sample points.
 *
 */

public class ReceiverRegion
   extends AbstractRegion2D
{
   //================================================================
   /**
    * Constructs a <code>ReceiverRegion</code> object from
    * an arbitrary shape.
    * @param  area  a two-dimensional description of the receiver region.
    */
   public ReceiverRegion (Area area) {
      // Only loop 0 is kept as the vertex list that setGridPoints walks for non-rectangular
      // regions.
      this.area = new Poly2D (area);
      vertices = this.area.getLoop (0);
      
      // The random tables are static and filled once, by the first instance constructed. Every
      // region after that shares the same sequence.
      if (numberOfRandomPoints == 0)
         fillRandomSamples();
   }
   
   //====================================================================
   
   /**
    * Returns the area associated with this object.
    * @return the Area object.
    * @see Poly2D#getArea
    */
   public java.awt.geom.Area getArea () {
      return area.getArea ();
   }
   
   //====================================================================
   
   /**
    * Returns the unit area occupied by this region. This is
    * the planimetric area occupied by this region in (x, y) space.
    * @return the unit square area.
    * @see Poly2D#getUnitArea
    */
   public double getUnitArea () {
      return Poly2D.getUnitArea (getArea());
   }
   
   //====================================================================
   
   /**
    * Returns the unit length of this region. This is
    * the planimetric extent in x, of this region in (x, y) space.
    * @return the unit length.
    */
   public double getUnitLength () {
      // This is the bounding-box extent, so for a non-rectangular area it includes corners that
      // lie outside the region.
      Area theArea = getArea();
      Rectangle2D rect = theArea.getBounds2D();
      return rect.getMaxX() - rect.getMinX();
   }
   
   //====================================================================
   
   /**
    * Returns the unit width of this region. This is
    * the planimetric extent in y of this region in (x, y) space.
    * @return the unit width.
    */
   public double getUnitWidth () {
      Area theArea = getArea();
      Rectangle2D rect = theArea.getBounds2D();
      return rect.getMaxY() - rect.getMinY();
   }
   
   //====================================================================
   
   /**
    * Checks if receiver region is rectangular.
    * @return <code>true</code> if region is rectangular,
    *         <code>false</code> otherwise.
    */
   public boolean isRectangular () {
      return area.getArea().isRectangular();
   }
   
   //====================================================================
   
   // Returns a Vector whose only member is the vector of sample points
   public Vector getSamplePoints () {
      
      // The list wraps the live meshPoints rather than a copy, as getFlatSamplePoints does too. A
      // caller that edits it changes this region's samples.
      Vector meshList = new Vector ();
      meshList.add (meshPoints);
      
      return meshList;
   }
   
   //====================================================================
   
   public int getNumberOfSamplePoints () {
      return meshPoints.size();
   }
   
   //====================================================================
   
   public Vector getFlatSamplePoints () {
      return meshPoints;
   }
   
   //====================================================================
   
   /**
    * Clears all points from the meshPoints vector.
    */
   public void clearMeshPoints() {
      meshPoints.clear();
   }
   
   //====================================================================
   
   /**
    * Fill the vector of sample points in a regular pattern.
    * This uses a uniform grid with step size based on wavelength dLambda.
    */
   public void setGridPoints (double dLambda) {
      meshPoints.clear();

      // Calculate step size first:
      
      Area theArea = getArea();
      Rectangle2D rect = theArea.getBounds2D();
      double minX = rect.getMinX();
      double minY = rect.getMinY();
      double maxX = rect.getMaxX();
      double maxY = rect.getMaxY();

      // Example: dLambda = 1 gives stepSize 6. For a rangeX of 20, xSteps = (int)(3.33 + 0.95) = 4
      // and deltaX = 5, and the loop emits 5 columns from minX to maxX inclusive.
      double stepSize = 6 * dLambda;  // very coarse sampling!

      if (theArea.isRectangular()) {
         double rangeX = maxX - minX;
         int xSteps = (int) ((rangeX / stepSize) + 0.95);
         double deltaX = rangeX / xSteps;
         double offsetX = 0;

         // For a dimension of 10 or more, the grid is inset by 2 on each side. Example: rangeX 20
         // with 4 steps gives deltaX 4 and columns from minX+2 to minX+18.
         if (use_buffered_area    &&   rangeX >= 10.0) {
            deltaX =  (rangeX - 4.0) / xSteps;
            offsetX = 2.0;
         }

         if (deltaX > stepSize) {
            int boo = 0;
         }
         
         double rangeY = maxY - minY;
         int ySteps = (int) ((rangeY / stepSize) + 0.95);
         double deltaY = rangeY / ySteps;
         double offsetY = 0;
         
         if (use_buffered_area    &&   rangeY >= 10.0) {
            deltaY =  (rangeY - 4.0) / ySteps;
            offsetY = 2.0;
         }
         
         if (deltaY > stepSize) {
            int boo = 0;
         }
         
         double x = minX + offsetX;
         for (int i = 0   ;   i <= xSteps   ;   i++, x += deltaX) {
            double y = minY + offsetY;
            for (int j = 0   ;   j <= ySteps   ;   j++, y += deltaY) {
               Vec2 p = new Vec2 (x, y);
               meshPoints.add (p);
            }
         }
         
      } else { // non-rect area

         if (debug_non_rect)
            System.out.println ("\n\nReceiverRegion.setGridPoints for non-rect region.");
         
         // The grid method for non-rect areas
         
         getNumberOfVertices();

         double skipStepSize = stepSize * 0.3;    // controls approaches to boundary
         
         double tolerenceInWavelengths = 0.01;
         
         // The interior grid starts one step in from the box minimum and stops within 0.3 of a
         // step of the maximum. Containment then discards outside points, and the perimeter walk
         // below supplies the samples near the edges.
         for (double ypos = (minY + stepSize);   ypos < (maxY - skipStepSize);   ypos += stepSize) {
            for (double xpos = (minX + stepSize);   xpos < (maxX - skipStepSize);   xpos += stepSize) {
               if (theArea.contains (xpos, ypos)) {
                  Vec2 p = new Vec2 (xpos, ypos);
                  meshPoints.add (p);
               }
            }
         }
         
         // Now walk the perimeter; stepping from vertex to vertex by divisions of no more than stepSize
         
         Iterator vertIterator = vertices.iterator();
         
         vertIterator = vertices.iterator();
         
         // stepTo along the path
         if (vertIterator.hasNext()) {
            Vec2 firstVert = (Vec2) vertIterator.next();   // Assume the first point in the path
            Vec2 prevVert = firstVert;

            while (vertIterator.hasNext()) {
               Vec2 vert = (Vec2) vertIterator.next();      // Get the next vertex
               
               double dist = vert.distance (prevVert);   // Distance between next two vertices
               // Example: an edge of length 10 with stepSize 6 gives (int)(1.67 + 0.95) + 1 = 3
               // steps and a delta of 5. Points land at the start vertex and at 5 along the edge;
               // the end vertex is left for the next edge.
               int steps = (int) ((dist / stepSize) + 0.95) + 1;
               if (steps < 2)
                  steps = 2;
               
               // The "+1" steps are so that the vertex itself is not part of sample set
               
               double rangeY = vert.y() - prevVert.y();    // Difference in y
               double rangeX = vert.x() - prevVert.x();  // difference in x
               
               double deltaY = rangeY / (steps-1);   // dy along incremental path
               double deltaX = rangeX / (steps-1);   // dx along incremental path
               
               double x = prevVert.x();
               double y = prevVert.y();
               for (int i = 0; i < steps - 1; i++, x += deltaX, y += deltaY) {
                  Vec2 p = new Vec2 (x, y);
                  meshPoints.add (p);
               }
               
               prevVert = vert;   // Update vertices to continue walking perimeter
            
            } // end of vert iterator;
            
            // Walk final (last, first) segment
            
            Vec2 vert = firstVert;
            
            double dist = vert.distance (prevVert);   // Distance between next two vertices
            int steps = (int) ((dist / stepSize) + 0.95) + 1;
            if (steps < 2)
               steps = 2;
            
            // The "+1" steps are so that the vertex itself is not part of sample set
            
            double rangeY = vert.y() - prevVert.y();    // Difference in y
            double rangeX = vert.x() - prevVert.x();  // difference in x
            
            double deltaY = rangeY / (steps-1);   // dy along incremental path
            double deltaX = rangeX / (steps-1);   // dx along incremental path
            
            double x = prevVert.x();
            double y = prevVert.y();
            for (int i = 0; i < steps - 1; i++, x += deltaX, y += deltaY) {
               Vec2 p = new Vec2 (x, y);
               meshPoints.add (p);
            }
            if (debug_non_rect) {
               System.out.println ("\n\nReceiver Region non-rect samples:\n");
               Iterator pts = meshPoints.iterator();
                  while (pts.hasNext()) {
                     Vec2 pt = (Vec2) pts.next();
                     pt.dump();
                  } // end of while
               System.out.println ("\n\n");
            }  // end of if debug non_rect
         }  // end of if vIterator.hasNext
      
      }  // end of if theArea.rectangular
   } // end of ReceiverRegion.setGridPoints
   
   // ========================================================================
   
   public void moveBy (Vec2 offset) {
      
      // Shifts each sample Vec2 in place, so anyone holding those objects sees the move, and then
      // translates the Area by the same offset.
      if (debug) {
         System.out.println ("Receiver Region >>> Move By: offset = ");
         offset.dump();
      }
      
      int j = 0;
      Iterator points = meshPoints.iterator();
      while (points.hasNext()) {
         Vec2 point = (Vec2) points.next();
         if (debug)
            System.out.print (" [" + j + "] Was (" + MyMath.format (point.x()) +
               ", " + MyMath.format (point.y()) + ")");
         point.addVector (offset);
         if (debug)
            System.out.println (" Now (" + MyMath.format (point.x()) + ", " +
               MyMath.format (point.y()) + ")");
         j++;
      }
      
      // Keep area (ie, Area object) consistent with meshPoints

      Area thisArea = area.getArea();
      AffineTransform tm = new AffineTransform();  // initialized to identity.
      tm.translate (offset.x(), offset.y());
      thisArea.transform (tm);
      vertices = new Poly2D (thisArea).getLoop (0);
   } // end of ReceiverRegion.moveby
   
   // ========================================================================

   public void dump () {
      // Rebuilds the vertices from the current Area, so the output reflects any moveBy
      // translations.
      Poly2D poly = new Poly2D (area.getArea());
      Vector verts = poly.getLoop (0);
      int numVerts = verts.size();
      
      for (int i = 0; i < numVerts; i++) {
         Vec2 vert = (Vec2) verts.elementAt (i);
         System.out.println ("  [" + i + "] (" + vert.x() + ", " + vert.y() + ")");
      }
   }
   
   //====================================================================
   
   public void dumpSamples () {
      
      System.out.println ("\n\nReceiverRegion: dump <" + meshPoints.size() + "> samples\n");
      
      int i = 0;
      Iterator samples = meshPoints.iterator();
      // With no samples, the min and max values stay at these extremes and the printed range is
      // negative.
      double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
      double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
      
      while (samples.hasNext()) {
         Vec2 sample = (Vec2) samples.next();
         System.out.println ("  [" + i++ + "] (" + sample.x() + ", " + sample.y() + ")");
         if (sample.x() < minX)
            minX = sample.x();
         if (sample.y() < minY)
            minY = sample.y();
         if (sample.x() > maxX)
            maxX = sample.x();
         if (sample.y() > maxY)
            maxY = sample.y();
      }
      
      System.out.println ("Range = [" + (maxX - minX) + ", " + (maxY - minY) +
         "]" + " Min (" + minX + ", " + minY + "), Max (" +
         maxX + ", " + maxY + ")");
   }
   
   //====================================================================
   // Input is the number of Region Samples desired
   //
   // Ideally, the sample points are chosen randomly.  That choice is clearly
   // allowable when the receiver region is a rectangle, but not for other shaped
   // regions.  In this case, we have to test points for containment in the region
   // and discard those which are outside.
   
   public void setRandomPoints (int numberOfRegionSamples) {
      // The request is capped at the shared table size, 1000.
      if (numberOfRegionSamples > numberOfRandomPoints)
         throw new IllegalArgumentException ("Number of Region Samples requested (" +
            numberOfRegionSamples + ") exceeds available (" + numberOfRandomPoints + ")");

      meshPoints.clear();
      Random random = new Random();
      
      Area theArea = getArea();
      Rectangle2D rect = theArea.getBounds2D();
      double minX = rect.getMinX();
      double minY = rect.getMinY();
      double rangeX = rect.getWidth();
      double rangeY = rect.getHeight();
      
      // Rectangular regions scale the shared unit-square fractions into the bounding box, applying
      // the 2-unit inset to any dimension of 10 or more.
      if (theArea.isRectangular()) {
         if (use_buffered_area) {
            if (rangeX >= 10.0) {
               minX += 2.0;
               rangeX -= 4.0;
            }
            if (rangeY >= 10.0) {
               minY += 2.0;
               rangeY -= 4.0;
            }
         }
         for (int i = 0; i < numberOfRegionSamples; i++) {
            Vec2 p = new Vec2 (minX + randomX[i] * rangeX,
                               minY + randomY[i] * rangeY);
            meshPoints.add (p);
         }
      } else {  // not rectangular (clipped "random" points)
         // Table entries are tried in order, and the loop returns as soon as enough fall inside
         // the area. Because the table is fixed, the same region always yields the same points. If
         // the table runs out first, it throws and leaves the partial samples in meshPoints.
         int numTested = 0;
         int numSaved  = 0;
         do {
            if (numSaved >= numberOfRegionSamples)
               return;

            double x = minX + randomX[numTested] * rangeX;
            double y = minY + randomY[numTested] * rangeY;

            if (theArea.contains (x, y)) {
               Vec2 p = new Vec2 (x, y);
               meshPoints.add (p);
               numSaved++;
            }
            numTested++;
         }   while (numTested < numberOfRandomPoints);
         if (numSaved >= numberOfRegionSamples)
            return;
         throw new IllegalArgumentException ("Number of Region Samples tested for containment (" +
            (numTested + 1) + ") exceeds available (" + numberOfRandomPoints + ")");
      }
   }
   
   //====================================================================
   
   private void fillRandomSamples() {
      if (debug_samples)
         System.out.println ("@#$#@#$#@ ReceiverRegion.Filling Random Array");
      
      // The fixed seed makes the sample fractions identical on every run.
      Random random = new Random ((long) 0);
      numberOfRandomPoints = MAX_RANDOM_POINTS;
      randomX = new double [numberOfRandomPoints];
      randomY = new double [numberOfRandomPoints];
      for (int i = 0; i < numberOfRandomPoints; i++) {
         randomX [i] = random.nextDouble ();
         randomY [i] = random.nextDouble ();
      }
   }
   
   //====================================================================

   private Vector meshPoints = new Vector(); // sample points as Vec2
   
   private boolean debug = false;
   private boolean debug_samples = false;
   private boolean debug_non_rect = false;
   private boolean use_buffered_area = true;

   private static int    numberOfRandomPoints = 0;
   private static int    MAX_RANDOM_POINTS    = 1000;
   private static double randomX[]            = null;
   private static double randomY[]            = null;
}
/* End of ReceiverRegion.java */

package com.tellalin.pro.geometry;

import java.io.BufferedWriter;
import java.io.IOException;

/**
  *  The <code>DirectivityMapImpl</code> class is an implementation of the
  *  DirectivityMap interface. This class represents data in the form of
  *  a set of rotational cross sections formed by <code>BoundaryElement</code>
  *  objects (used by the BEM method) or latitudinal curves formed by the
  *  vestroid rays emanating from the [1,1,1] vertex of the inscribing object
  *  cube used by FEM,
  *      <br>
  *  Values may be pressures, arrival times, etc... 
  *  It can represent FULL, VERTICAL or AXIAL or RADIAL SYMMETRY.
  *     <br><br>
  */

public class DirectivityMapImpl
                      implements
                      DirectivityMap
{

    protected int rotationalResolution;
    protected int sliceResolution;
    protected int symmetryType;
    // number of step elements per slice
    protected transient int numSliceSteps;
    // number of slices per rotation
    protected transient int numSlices;

    /**
     * Indexed [slice][step], the reverse of the (phiIndex, thetaIndex) argument order of setEntry
     * and getEntry.
     */
    protected Object [][]  data;

    public DirectivityMapImpl (int symmetry, int sliceRes, int rotationalRes)
    {

         symmetryType = symmetry;
         sliceResolution = sliceRes;
         rotationalResolution = rotationalRes;

         // array size depends on symmetry, slice and rotational resolution
         // for example, if we have VERTICAL symmetry
         // we will have (180/rotationStep + 1) slices.
         // for OMNI symmetry, we will have one slice by definition.
         // for RADIAL symmetry we will have one slice
         double rotationStep = getSpanFromRes (rotationalResolution);
         // For a five degree rotational step, NO_SYMMETRY gives 360/5 = 72 slices, with no extra
         // slice because 360 coincides with 0. VERTICAL_SYMMETRY gives 180/5 + 1 = 37 and
         // AXIAL_SYMMETRY 90/5 + 1 = 19, both including the closing angle. An unlisted symmetry
         // code leaves numSlices at 0, so every slice index is then rejected.
         switch (symmetryType)
         {
             case NO_SYMMETRY:
                 numSlices = (int) (FULL_ROTATIONAL_SPAN / rotationStep);
                 break;
             case VERTICAL_SYMMETRY:
                 numSlices = (int) (HALF_ROTATIONAL_SPAN / rotationStep) + 1;
                 break;
             case AXIAL_SYMMETRY:
                 numSlices = (int) (FOURTH_ROTATIONAL_SPAN / rotationStep) + 1;
                 break;
             case RADIAL_SYMMETRY:
                 numSlices = 1;
                 break;
             case OMNI_SYMMETRY:
                 numSlices = 1;
                 break;
         }

         // for omni symmetry, we consider the radiation to be uniform around
         // a point, so a single step is enough.
         // otherwise the number of step elements in a slice follows from
         // the slice resolution.

         if (symmetryType == OMNI_SYMMETRY)
         {
             numSliceSteps = 1;
         } else
         {
             // Steps cover 0 to 180 inclusive, so a 2.5 degree slice resolution gives 180/2.5 + 1
             // = 73 steps.
             numSliceSteps = (int) (SLICE_SPAN / getSpanFromRes (sliceResolution)) + 1;
         }
         data = new Object [numSlices][numSliceSteps];
     }

    /**
      *  setEntry sets the data at the index defined by the two arguments.
      * Argument one represents a step index within a slice. Argument
      * two represents the slice index into the rotational array.
      *
      * Slice and step indices are base 0
      */
     public boolean setEntry (int phiIndex, int thetaIndex, Object entry)
     {
         validatePhiIndex (phiIndex);
         validateThetaIndex (thetaIndex);

         // Both indices are validated first, so an out-of-range call throws before storing. A null
         // entry is stored as given.
         data [thetaIndex][phiIndex] = entry;
         return true;
     }

     /**
      *  getEntry returns the value found in the two-dimensional
      *  directivity map at the given indices.
      */
     public Object getEntry (int phiIndex, int thetaIndex)
     {
         validatePhiIndex (phiIndex);
         validateThetaIndex (thetaIndex);

         return (data [thetaIndex][phiIndex]);
     }

     /** validatePhiIndex enforces the range [0, number of steps - 1]
      @param phiIndex - the step index, must be 0 <= index < maximum number of step elements

     */
     protected void validatePhiIndex (int phiIndex)
     {
         if ((phiIndex < 0) ||
             (phiIndex >= numSliceSteps))
             throw new IllegalArgumentException ("Step index <" + phiIndex + "> out of range [0, " + (numSliceSteps - 1) + "]");
     }

     /**
      * validateThetaIndex enforces the range [0, number of slices - 1]
      * @param thetaIndex - the slice index, must be 0 <= slice < maximum number of slices
      */
     protected void validateThetaIndex (int thetaIndex)
     {
         if ((thetaIndex < 0) ||
             (thetaIndex >= numSlices))
             throw new IllegalArgumentException ("Slice index <" + thetaIndex + "> out of range [0, " + (numSlices - 1) + "]");
     }

    /**
     * getRotationalResolution returns the angle between slices about the azimuth
     * @return integer - the rotational resolution
     */
    public int getRotationalResolution ()
    {
        return rotationalResolution;
    }

    /**
     * getSliceResolution returns the minimum angle between two points within a slice
     * @return integer - the slice resolution
     */
    public int getSliceResolution ()
    {
        return sliceResolution;
    }

    /**
     * getSymmetryType returns the symmetry type
     * @return integer symmetry type:  NO_SYMMETRY, VERTICAL_SYMMETRY, AXIAL_SYMMETRY, RADIAL_SYMMETRY, OMNI_SYMMETRY
     */
    public int getSymmetryType ()
    {
        return symmetryType;
    }

    /**
     *  Returns the number of slices per rotation 
     *  @return numSlices (number of slices)
     */
    public int getNumberOfSlices ()
    {
        return numSlices;
    }

    /**
     * returns the number of step elements per slice
     */
    public int getNumberOfSliceSteps ()
    {
        return numSliceSteps;
    }

    /**
     *  Output to console for debug  (output can be several rows deep, rows x cols
     */
     public void dump ()
     {

         System.out.println ("Number Of Slices:            " + numSlices);
         System.out.println ("Number Of Samples per Slice: " + numSliceSteps);
         // step through all od the slices and the radial positions and print out

         double theta = 0;  // rotational angle, degrees
         // Prints only index and angle labels, not the stored entries. Indices are shown 1-based,
         // while the API is 0-based.
         double delTheta = getSpanFromRes (rotationalResolution);
         double delPhi = getSpanFromRes (sliceResolution);
         for (int i = 0; i < numSlices; i++)
         {
             double phi = 0;
             for (int k = 0; k < numSliceSteps; k++)
             {
                 System.out.println ("    [" + (i + 1) + ", " + (k + 1) + "], (" + theta + ", " + phi + ")");
                 phi += delPhi;
             }
             theta += delTheta;
         }
     }

    /**
     *   dumpToFile writes a formatted listing of the directivity to
     *   the given writer.
     */

     public void dumpToFile (BufferedWriter out)
     {
         // Writes to the caller's writer without flushing or closing it. An IOException is printed
         // to standard error and not rethrown, so a partial listing can remain.
         System.out.println ("      DirectivityMap dumpToFile");
         double theta = 0;  // rotational angle, degrees
         double delTheta = getSpanFromRes (rotationalResolution);
         double delPhi = getSpanFromRes (sliceResolution);
         try
         {
             out.write ("Number Of Slices:            " + numSlices + "\n");
             out.write ("Number Of Samples per Slice: " + numSliceSteps  + "\n");

             for (int i = 0; i < numSlices; i++)
             {
                 double phi = 0;
                 for (int k = 0; k < numSliceSteps; k++)
                 {
                     out.write ("    [" + (i + 1) + ", " + (k + 1) + "], (" + theta + ", " + phi + ")\n");
                     phi += delPhi;
                 }
                 theta += delTheta;
             }
         } catch (IOException e)
         {
             System.err.println ("IO exception thrown: " + e);
         }
     }


    /**
     * translate resolution parameter into a real floating point value
     */
    protected double getSpanFromRes (int res)
    {
        switch (res)
        {
        case ONE_DEGREE:
            return 1.0;
        case TWO_DEGREES:
            return 2.0;
        case TWO_POINT_FIVE_DEGREES:
            return 2.5;
        case FIVE_DEGREES :
            return 5.0;
        case TEN_DEGREES :
            return 10.0;
        } // switch (res)
        // Any unrecognised resolution code falls back to a 10 degree span instead of failing.
        return 10; // pick something
    }

    /**
     * Spans in degrees: slices divide a rotational span, and steps divide SLICE_SPAN.
     */
    static double SLICE_SPAN = 180;
    static double FULL_ROTATIONAL_SPAN = 360;
    static double HALF_ROTATIONAL_SPAN = 180;
    static double FOURTH_ROTATIONAL_SPAN = 90;

}

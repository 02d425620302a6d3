package com.tellalin.pro.geometry;

import java.io.BufferedWriter;

/**
  *   The <code>DirectivityMap</code> interface defines a mose generic
  *   representation of the directivity map. Directivity maps are a representation
  *   of a radiator's directivity. Maps are indexed by a theta index which
  *   refers to a rotational slice. These slices circulate around an azimuth angle.
  *   To define an actual point, we also need an index that picks out an element
  *   within the slice.
  *        <br>
  *   In FEM, a slice may represent a <code>BoundaryElement</code>. Directivity
  *   values in such a version of the directivity map may represent pressure, etc.
  *        <br>
  *   In ray tracing versions of the directivity, slices represent fractions
  *   of a rotation (5 degrees, 10 degrees etc.) The actual points index
  *   the angle that the vestroid ray makes with the horizontal. Obviously some rays
  *   make up the highest angle and others the lowest (+- 90 degrees). Imbedded
  *   within each rotational slice are target points (usually of a sphere). 
  *   In some ray tracers, this effect is accomplished using a rectangular
  *   map.  
  *       <br> 
  *  
  *
  */
public interface DirectivityMap
{

    /**
     * Symmetry codes decide how many slices DirectivityMapImpl allocates; only these five values
     * are handled there.
     */
    public static final int NO_SYMMETRY = 0;
    public static final int VERTICAL_SYMMETRY = 1;
    public static final int AXIAL_SYMMETRY = 2;
    public static final int RADIAL_SYMMETRY = 3;
    public static final int OMNI_SYMMETRY = 4;

    // resolution codes
    public static final int ONE_DEGREE = 0;
    /**
     * Resolution values are codes, not degrees: TWO_DEGREES is 1 and maps to a 2.0 degree span in
     * DirectivityMapImpl.getSpanFromRes.
     */
    public static final int TWO_DEGREES = 1;
    public static final int TWO_POINT_FIVE_DEGREES = 2;
    public static final int FIVE_DEGREES = 3;
    public static final int TEN_DEGREES = 4;

    /**
     * DirectivityMapImpl reads x as the step (phi) index within a slice and y as the slice (theta)
     * index. It throws IllegalArgumentException when either is out of range.
     */
    public boolean setEntry (int x, int y, Object entry);

    public Object getEntry (int x, int y);

    public int getRotationalResolution ();

    public int getSliceResolution ();

    public int getSymmetryType ();

    // Returns the number of slices per rotation
    public int getNumberOfSlices ();

    // returns the number of step elements per slice
    public int getNumberOfSliceSteps ();

    public void dump ();

    public void dumpToFile (BufferedWriter out);

}

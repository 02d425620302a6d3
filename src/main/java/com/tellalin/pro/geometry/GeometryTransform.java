package com.tellalin.pro.geometry;

/**
  *  The <code>GeometryTransform</code> interface is a generic interface
  *  describing the transformation that occurs between the global
  *  world coordinate system and the local coordinate system
  *  which can be thought of as the geometry object's inherent alignment.
  *
  *  The local and world coordinate systems can be depicted as follows
  *<pre>
  *                  Component     Labels   World
  *                 Label                    Coordinates
  *
  *                  UP           UP          Z_AXIS
  *                  DOWN         DOWN (-Z)
  *                  LEFT         LEFT        Y_AXIS
  *                  RIGHT        RIGH (-Y)
  *                  FRONT        FRONT       X_AXIS
  *                  BACK         BACK (-X)
  *
  *</pre>
  *
  *
  */

public interface GeometryTransform
{

    // numeric tolerance
    public static final double MIN_ERROR = .0001;

    // define the principal vectors that will be returned as results of a variety of operations
    public static final Vec3 UP = new Vec3 ( 0,  0,  1);
    /**
     * Like UP, these are single shared instances of a type with mutating methods such as set, so
     * changing one changes it for every user. NORTH (+y) and EAST (+x) are the default left and
     * front.
     */
    public static final Vec3 DOWN = new Vec3 ( 0,  0, -1);
    public static final Vec3 NORTH = new Vec3 ( 0, 1, 0);
    public static final Vec3 SOUTH = new Vec3 ( 0, -1, 0);
    public static final Vec3 EAST = new Vec3 ( 1,  0,  0);
    public static final Vec3 WEST = new Vec3 (-1,  0,  0);
    public static final Vec3 ORIGIN = new Vec3 (0,  0,  0);

    // geometry transform describes the rotational and translation
    // offset between the geometry object's local coordinate system
    // with respect to the surrounding global world coordinate system
    public void setTranslation (Vec3 translation); // vector address
    public void setTranslation (double x, double y, double z);  // components
    public Vec3 getTranslation (); // return a copy

    /**
     * Angles are in radians. BasicGeometryTransform throws IllegalArgumentException if the
     * resulting frame fails its orthonormal check within MIN_ERROR.
     */
    public void setOrientation (double yaw, double pitch, double roll);
    /**
     * leftDir need not be perpendicular to frontDir, since its front component is removed. It must
     * not be zero or parallel to frontDir.
     */
    public void setOrientation (Vec3 frontDir, Vec3 leftDir);
    public void setFrontAndUp (Vec3 frontDir, Vec3 upDir);
    /**
     * In BasicGeometryTransform these are read back from the front, left and up vectors.
     */
    public double getYaw ();  // measured from positive x-axis in XY plan
    public double getPitch ();  // asin pitch
    public double getRoll ();  // atan2 roll for roation about front vec

    public void setYaw (double value); // measured from positive x-axis in XY plan
    public void setPitch (double value);  // asin pitch
    public void setRoll (double value);  // atan2 roll for roation about front vec
    public Vec3 getFront (); // return the front vector

    public Vec3 getUp ();  // return the up vector

    public Vec3 getLeft ();  // return the lateral left vector

    /**
     * Returns {theta, phi} in degrees.
     */
    public double [] getDirectivityAngles (Vec3 position);
    public double getTheta (Vec3 position);
    public double getPhi (Vec3 position);


}

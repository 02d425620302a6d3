package com.tellalin.pro.geometry;

import com.tellalin.pro.math.MyMath;

/**
  *  The <code>BasicGeometryTransform</code> class is a skeleton class intended to be
  *  a basic implementation for the <code>GeometryTransform</code> interface.
  *
  */
public class BasicGeometryTransform 
                     implements 
                      GeometryTransform
{

    /**
     * Starts at the origin with the world axes as the local frame: front +x, left +y, up +z. That
     * frame is orthonormal and right-handed, which every orientation setter later demands through
     * check.
     */
    public BasicGeometryTransform ()
    {
        loc.set (GeometryTransform.ORIGIN);
        front.set (GeometryTransform.EAST);
        left.set (GeometryTransform.NORTH);
        up.set (GeometryTransform.UP);
    }
 
   /**
    *   setTranslation sets the translation vector of this geometry transform
    *@param translation the desired translation as a vector
    */
    public void setTranslation (Vec3 translation)
    {
        loc.set (translation);
    }

   /**
    *  setTranslation sets the translation vector of this geometry transform
    *@param x the x component of the translation vector
    *@param y the y component of the translation vector
    *@param z the z component of the translation vector
    */
   public void setTranslation (double x, double y, double z)
   {
        loc.set (x, y, z);
   }

   /**
    *  getTranslation retrieves a copy of the translation vector of this geometry transform
    *@return translation vector as a Vec3
    */
   public Vec3 getTranslation ()
   {
       return new Vec3 (loc);
   }

   /**
    *  setOrientation sets the orientation of this geometry transform
    *@param yaw the requested yaw (measured in radians, right handed rotation about z)
    *@param pitch the requested pitch (measured in radians, right handed rotation about y)
    *@param roll the requested roll (measured in radians, right handed rotation about front x)
    */
   public void setOrientation (double yaw, double pitch, double roll)
   {
       // build overwrites front, left and up before check runs, so if check throws, the new
       // orientation has already replaced the old one.
       build (yaw, pitch, roll);
       check ();
   }

    /**
    *    setOrientation sets the orientation of this geometry transform
    *@param frontDir direction of local x-axis
    *@param leftDir direction of local y axis
    */
   public void setOrientation (Vec3 frontDir, Vec3 leftDir)
   {
       // The fields are overwritten before any validation, so a zero or parallel argument that
       // throws still leaves front and left changed.
       front.set (frontDir);
       left.set (leftDir);

       // make sure front and left are nonzero
       if ((front.abs2 () == 0) || (left.abs2 () == 0))
           throw new IllegalArgumentException ("Zero length vector");

       // first normalize front vector
       front.norm ();
       // subtract front component from left direction
       double projection = front.scalarProduct (left); 
       // Front must already be unit length here, or the subtraction scales by its squared length.
       // With front (2,0,0) left unnormalised and left (1,1,0), the result would be (-3,1,0)
       // instead of (0,1,0).
       Vec3 scaledFront = new Vec3 (front);
       scaledFront.multiplyByScalar (projection);
       left.subtractVector (scaledFront);

       // project length nonzero?
       if (left.abs2 () == 0)
            throw new IllegalArgumentException ("Left and front components are parallel");
       // A unit left makes front x left unit length too, so up needs no separate normalisation.
       // For example, front (1,0,0) and left (0,1,0) give up (0,0,1).
       left.norm ();
       // the up vector is simply the vector product of front and left components
       up.set (front.vectorProduct (left));

       check ();
   }

   /**
    *    setFrontAndUp sets the orientation of this geometry transform
    *@param frontDir direction of local x-axis
    *@param upDir direction of local z axis
    */
   public void setFrontAndUp (Vec3 frontDir, Vec3 upDir)
   {
       // As in setOrientation, the fields change before validation, so a throw leaves them
       // modified.
       front.set (frontDir);
       up.set (upDir);

       // make sure front and up are nonzero
       if ((front.abs2 () == 0) || (up.abs2 () == 0))
           throw new IllegalArgumentException ("Zero length vector");

       // first normalize front vector
       front.norm ();
       // subtract front component from up direction
       double projection = front.scalarProduct (up); 
       Vec3 scaledFront = new Vec3 (front);
       scaledFront.multiplyByScalar (projection);
       up.subtractVector (scaledFront);

       // project length nonzero?
       if (up.abs2  () == 0)
            throw new IllegalArgumentException ("Up and front components are parallel");
       // Taking up x front keeps the frame right-handed. Up (0,0,1) and front (1,0,0) give left
       // (0,1,0).
       up.norm ();
       // the left vector is simply the up component 
       // crossed by the front component
       left.set (up.vectorProduct (front));
       check ();
   }

    /**
    *  getYaw retrieves the yaw angle of this geometry transform
    *@return yaw as a double measured in radians
    */
   public double getYaw()
   {
      // The result lies in (-pi, pi]. When front points straight up or down, both arguments are
      // zero and the yaw comes out as 0.
      return Math.atan2 (front.y (), front.x ());
   }

    /**
    *  getPitch retrieves the pitch angle of this geometry transform
    *@return pitch as a double measured in radians
    */
   public double getPitch()
   {
       // This relies on front being unit length, since a z component beyond +-1 would give NaN.
       // The range is [-pi/2, pi/2].
       return Math.asin (front.z ());
   }

    /**
    *  getRoll retrieves the roll angle of this geometry transform
    *@return roll as a double measured in radians
    */
   public double getRoll()
   {
       // For a frame made by build, -left.z is cos(pitch)*sin(roll) and up.z is
       // cos(pitch)*cos(roll). This returns the roll given to build while cos(pitch) > 0. At pitch
       // +-pi/2 both are zero and the roll reads 0.
       return Math.atan2 (-left.z (), up.z ());
   }

    /**
    *  setYaw is meant to set the yaw around the z axis for this geometry object (currently does nothing)
    *@param value double value of the yaw measured in radians
    */
   public void setYaw(double value)
   {
   }

    /**
    *  setPitch is meant to set the pitch around the y axis for this geometry object (currently does nothing)
    *@param value double value of the pitch measured in radians
    */
   public void setPitch(double value)
   {
   }

    /**
    *  setRoll is meant to set the roll around the x axis for this geometry object (currently does nothing)
    *@param value double value of the roll measured in radians
    */
   public void setRoll(double value)
   {
   }

    /**
    *  getFront returns the front vector for this geometry transform
    *@return vector
    */
   public Vec3 getFront()
   {
       return new Vec3 (front);
   }

    /**
    *  getUp returns the up vector for this geometry transform
    *@return vector
    */
   public Vec3 getUp()
   {
       return new Vec3 (up);
   }

    /**
    *  getLeft returns the left vector for this geometry transform
    *@return vector
    */
   public Vec3 getLeft()
   {
       return new Vec3 (left);
   }

  /**
    *    getDirectivityAngles is a utility function that given a 
    *    vector target position (usually the position of a listener)
    *    will return the angles of directivity (Theta and Phi).
    *        <br><br>
    *    THETA, 0-360: 0 = directly above target, 180 = directly below target,
    *                  90 = directly left of target, 270 = directly right of target.
    *        <br>
    *    PHI, 0-180:  0 = directly in front of target, 180 = directly behind target.
    *@param position the <code>Vec3</code> address of the target point.
    *@return double [] containing the direction angles (degrees).
    */
   public double [] getDirectivityAngles (Vec3 position)
   {
        // Both angles stay 0 when the method returns early.
        double [] angles = new double[2];
        angles[0] =  0;     //THETA
        angles[1] = 0;        //PHI

        // make a copy of the desired director vector
        Vec3 dir = new Vec3 (position);
        // subtract the geometry transform location - so we get a 
        // normalized vector which we can use to determine theta and phi
        dir.subtractVector (loc);

        int result = dir.norm ();
        // avoid 0 divides
        if (result != 0)
            return angles;

        double dotUp = up.scalarProduct (dir);
        double dotLat = left.scalarProduct (dir);
        double dotFront = front.scalarProduct (dir);

        // subtract front component from director to get a vector in the 
        // plane defined by left and up
        Vec3 scaleFront = new Vec3 (front);
        scaleFront.multiplyByScalar (dotFront);
        Vec3 projectedDir = new Vec3 (dir);
        projectedDir.subtractVector (scaleFront);
        projectedDir.norm ();
        double projDotUp = up.scalarProduct (projectedDir);
        double projDotLat = left.scalarProduct (projectedDir);

        // Phi below is acos(front . dir): 0 straight ahead, 90 anywhere in the left-up plane, 180
        // directly behind.
        double theta = 0;
        double phi = 0;

        // Theta is the angle from left within the left-up plane, 0 to 180. A negative up component
        // turns it into 360 - theta, so up gives 90, the opposite of left gives 180, and down
        // gives 270.
        theta = Math.acos (projDotLat);
        // convert to degrees
        angles[0] = Math.toDegrees (theta);
        // now discriminate 360 degrees - check the dot of the up direction
        if (projDotUp < 0)
             angles [0] = 360 - angles[0];
         // phi is acos of the front direction vector
         phi = Math.acos (front.scalarProduct (dir));
         // convert phi to degs
         angles [1] = Math.toDegrees (phi);
        
         if (debug == true)
         {
              System.out.println ("\n\n    (" + MyMath.format (dir.x()) + ", " +
                                     MyMath.format (dir.y()) + ", " + 
                                     MyMath.format (dir.z()) + ") acos dot: " + 
                                     MyMath.format (phi) + " radians, " + 
                                     MyMath.format (angles [1] ) + " degrees");
              System.out.println ("    projection (" + MyMath.format (projectedDir.x()) + ", " +
                                     MyMath.format (projectedDir.y()) + ", " + 
                                     MyMath.format (projectedDir.z()) + ") " + 
                                     MyMath.format (projDotUp) + ", acos dot: " + 
                                     MyMath.format (theta) + " radians, " + 
                                     MyMath.format (angles[0]) + " degrees");
         }
         return angles;
    }

  /**
    *    getTheta is a utility function that given a 
    *    vector target position (usually the position of a listener)
    *    will return the  theta direction of radiation angle relative to 
    *    the actual locaton and orientation of this geometry object.
    *        <br>
    *    THETA, 0-360: 0 = directly above target, 180 = directly below target,
    *                  90 = directly left of target, 270 = directly right of target.
    *        <br>
    *@param position the <code>Vec3</code> address of the target point.
    *@return double the theta angle (degrees)
    */
   public double getTheta (Vec3 position)
   {
       double theta = 0;
        // make a copy of the desired director vector
        Vec3 dir = new Vec3 (position);
        // subtract the geometry transform location - so we get a 
        // normalized vector which we can use to determine theta and phi
        dir.subtractVector (loc);
        int result = dir.norm ();
        // avoid 0 divides
        if (result != 0)
            return 0;
        double dotUp = up.scalarProduct (dir);
        double dotLat = left.scalarProduct (dir);
        // direction in the plane defined by left and up
        Vec3 projectedDir = new Vec3 (0.0, dotLat, dotUp);
        projectedDir.norm ();

        double projDotUp = projectedDir.z ();
        double projDotLat = projectedDir.y ();
        theta = Math.acos (projDotLat);
        // convert to degrees
        double t = Math.toDegrees (theta);
        // now discriminate 360 degrees - check the dot of the up direction
        if (projDotUp < 0)
             t = 360 - t;
         
        if (debug == true)
         {
              System.out.println ("    (" + MyMath.format (dir.x()) + ", " +
                      MyMath.format (dir.y()) + ", " + 
                      MyMath.format (dir.z()) + ") Dot: " + 
                                     MyMath.format (dotUp) +
                      ", acos dot: " + MyMath.format (theta) + " radians, " + 
                      MyMath.format (t) + " degrees");
         }
         return t;
    }

   /**
    *    getPhi is a utility function that given a 
    *    vector target position (usually the position of a listener)
    *    will return the phi direction of radiation angle relative to 
    *    the actual locaton and orientation of this geometry object.
    *        <br>
    *    PHI, 0-180:  0 = directly in front of target, 180 = directly behind target.
    *        <br>
    *@param position the <code>Vec3</code> address of the target point.
    *@return double the phi angle (degrees)
    */
   public double getPhi (Vec3 position)
   {
        double phi = 0;
        // make a copy of the desired director vector
        Vec3 dir = new Vec3 (position);
        // subtract the geometry transform location - so we get a 
        // normalized vector which we can use to determine theta and phi
        dir.subtractVector (loc);
        int result = dir.norm ();
        if (result != 0)
            return 0;
        // Assumes dir has unit length so the dot stays within [-1, 1]; acos then gives 0 straight
        // ahead and 180 straight behind.
        double dot = front.scalarProduct (dir);
        phi = Math.acos (dot);
        double t = Math.toDegrees (phi);

        if (debug == true)
        {
            System.out.println ("    (" + MyMath.format (dir.x()) + ", " +
                             MyMath.format (dir.y()) + ", " + 
                             MyMath.format (dir.z()) + ") Dot: " + 
                                MyMath.format (dot) +
                ", acos dot: " + MyMath.format (phi) + " radians, " + 
                MyMath.format (t) + " degrees");
        }
        return t;
    }

  private void build (double yaw, double pitch, double roll)
  {
       // Example: yaw pi/2 with pitch and roll 0 gives front (0,1,0), left (-1,0,0) and up
       // (0,0,1), a quarter turn about z.
       double cyaw = Math.cos (yaw);
       double cpitch = Math.cos (pitch);
       double croll = Math.cos (roll);
       double syaw = Math.sin (yaw);
       double spitch = Math.sin (pitch);
       double sroll = Math.sin (roll);

       // extract the principal direction vectors based roll, yaw and pitch       
       front.set (cyaw * cpitch, syaw * cpitch, spitch);
       // With roll 0, left stays horizontal as (-sin yaw, cos yaw, 0); the roll terms then tilt it
       // about front.
       left.setX (-syaw * croll + cyaw * spitch * sroll);
       left.setY (cyaw * croll + syaw * spitch * sroll);
       left.setZ (-cpitch * sroll);
       // the up vector is simply the front component crossed by the left component
       up.set (front.vectorProduct (left));
  }

  private void check ()
  {
       // Lengths are tested through the squared length against MIN_ERROR (0.0001), so a length of
       // about 1.00005 is the limit. The dot products below use the same tolerance directly.
       double t = Math.abs (front.abs2 () - 1); 
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("front vector not unity");
 
       t = Math.abs (left.abs2 () - 1); 
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("left not orthogonal");

       t = Math.abs (up.abs2 () - 1); 
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("up not orthogonal");

       t = Math.abs (front.scalarProduct (left));
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("front and left not orthogonal");

       t = Math.abs (front.scalarProduct (up));
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("front and up not orthogonal");

       t = Math.abs (up.scalarProduct (left));
       if (t > MIN_ERROR)
           throw new IllegalArgumentException ("up and left not orthogonal");
  }

  //    where is this object located?
  Vec3 loc = new Vec3 ();  
  // magnitude and direction ORIENTATION
  Vec3 front =  new Vec3 ();
  /**
   * front, up and left are kept orthonormal by every orientation setter, since each ends in check.
   * They are package-visible, so code in this package that writes them directly skips that check.
   */
  Vec3 up =  new Vec3 ();
  Vec3 left = new Vec3 ();  
  /**
   * Gates the console traces in the three directivity methods; nothing in this class sets it.
   */
  private boolean debug = false; // for testing

}

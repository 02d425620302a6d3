package com.tellalin.pro.geometry;

/**
 * This interface defines methods to encapsulate various descriptions
 * of spatial data. These include position and orientation. Some of the
 * methods require only a "front" vector, such as receivers and sources.
 * Others require a "right" or "left" vector, such as for reflective planes.
 * Other interfaces can inherit from this interface as needed.
 * <P>
 *
 * The following attributes are expected:
 * <OL>
 * <LI>Translation of a local coordinate system's origin relative to
 * the global coordinate system.
 * <LI>Orientation of the local coordinate system's axes relative to
 * the global coordinate system.
 * </OL>
 *
 * @see Vec3
 */

public interface SpatialInfo {

////////////////////////
// Set/get Translation
////////////////////////

   /**
    * Set the local origin (translational) 3D vector relative to the global
    * coordinate system.
    * @param origin the 3D vector with respect the global coordinate origin.
    * @see Vec3
    */
   public void setTranslation (Vec3 origin);
   
   /**
    * Set the local origin (translational) 3D vector relative to the global
    * coordinate system.
    * The x (width), y (depth) and z (height) positions are with respect
    * to the origin of the global coordinate system.
    */
   public void setTranslation (double x, double y, double z);
   
   /**
    * Returns the translational vector of the local coordinate system with
    * respect to the global coordinate system.
    * @return 3D vector with respect the global coordinate origin.
    * @see Vec3
    */
   public Vec3 getTranslation ();

////////////////////////////////
// Set/get Orientation/Rotation
////////////////////////////////

   /**
    * Set the orientation of the local coordinate system. Note all angles
    * are defined relative to the front vector of a given object.
    * @param yaw angle direction
    * @param pitch angle direction
    * @param roll angle direction
    */
   public void setOrientation (double yaw, double pitch, double roll);
   
   /**
    * Set the orientation of the local coordinate system.
    * @param front the front 3D NORMALIZED vector
    * @param up the up 3D NORMALIZED vector
    * @see Vec3
    */
   public void setOrientation (Vec3 front, Vec3 up);

   /**
    * Set the front and up vector orientation of the local coordinate system.
    * @param front the front 3D NORMALIZED vector
    * @param up the up 3D NORMALIZED vector
    * @see Vec3
    */
   public void setFrontAndUp (Vec3 front, Vec3 up);

   /**
    * Get the yaw orientation angle.
    * @return yaw angle (in radians)
    */
   public double getYaw ();
   
   /**
    * Get the pitch orientation angle.
    * @return pitch angle (in radians)
    */
   public double getPitch ();
   /**
    * Get the roll orientation angle.
    * @return roll angle (in radians)
    */
   public double getRoll ();
   
   /**
    * Set the yaw orientation angle.
    * @param angle yaw angle (in radians)
    */
   public void setYaw (double angle);
   
   /**
    * Set the pitch orientation angle.
    * @param angle pitch angle (in radians)
    */
   public void setPitch (double angle);
   /**
    * Set the roll orientation angle.
    * @param angle roll angle (in radians)
    */
   public void setRoll (double angle);

   /**
    * Returns the direction the object is facing.
    * @return a 3D NORMALIZED vector relative to the global coordinate
    * system (left handed system with X as width, Y as depth and Z as
    * height).
    * @see Vec3
    */
   public Vec3 getFront ();
   
   /**
    * Returns the object's notion of up.
    * @return a 3D NORMALIZED vector relative to the global coordinate
    * system (left handed system with X as width, Y as depth and Z as
    * height). This should be orthogonal to the front vector.
    * @see Vec3
    */
   public Vec3 getUp ();
   
   /**
    * Returns the left direction (as set by front and up directions).
    * @return a 3D NORMALIZED vector relative to the global coordinate
    * system (left handed system with X as width, Y as depth and Z as
    * height). This should be orthogonal to the front vector and up vectors.
    * @see Vec3
    */
   public Vec3 getLeft ();


////////////////////////////////
// Work with and test angles
////////////////////////////////

   /**
    * Measure angles relative to the front vector; measure in degrees;
    * return theta and phi. Defines measurement convention.
    * theta is in fore/aft plane
    *
    * phi   is in left/right plane
    */
   public double[] getDirectivityAngles (Vec3 receiverPosition);
   /**
    * Theta lies in the fore/aft plane and is measured relative to the front vector in degrees. The
    * yaw, pitch and roll accessors use radians instead.
    */
   public double   getTheta (Vec3 receiverPosition);
   /**
    * Phi lies in the left/right plane and is measured relative to the front vector in degrees.
    * Left is the direction set by the front and up vectors.
    */
   public double   getPhi   (Vec3 receiverPosition);
   /**
    * This method takes no input and returns nothing, so an implementation can report any result of
    * checking the angle convention only through a side effect such as console output.
    */
   public void     testDirectivityAngles ();

////////////////////////////////////////////
// Set/get Orientation/Rotation wrt "local"
////////////////////////////////////////////

   /**
    * Set the front and up vector orientation of the local coordinate system.
    * @param front the front 3D NORMALIZED vector
    * @param up the up 3D NORMALIZED vector
    * @see Vec3
    */
   public void setLocalFrontAndUp (Vec3 front, Vec3 up);

   /**
    * Returns the front direction of the local coordinate system.
    * @return a 3D NORMALIZED vector relative to the local coordinate
    * system (left-handed system with X as width, Y as depth and Z as
    * height).
    * @see Vec3
    */
   public Vec3 getLocalFront ();
   
   /**
    * Returns the up-vector direction of the local coordinate system.
    * @return a 3D NORMALIZED vector relative to the local coordinate
    * system (left-handed system with X as width, Y as depth and Z as
    * height).
    * @see Vec3
    */
   public Vec3 getLocalUp ();

   /**
    * Returns the Left-vector direction of the local coordinate system.
    * @return a 3D NORMALIZED vector relative to the local coordinate
    * system (left-handed system with X as width, Y as depth and Z as
    * height).
    * @see Vec3
    */
   public Vec3 getLocalLeft ();

   /**
    * Get the yaw orientation angle relative to the local coordinate system.
    * @return yaw angle (in radians)
    */
   public double getLocalYaw ();
   /**
    * Get the pitch orientation angle relative to the local coordinate system.
    * @return pitch angle (in radians)
    */
   public double getLocalPitch ();
   /**
    * Get the roll orientation angle relative to the local coordinate system.
    * @return roll angle (in radians)
    */
   public double getLocalRoll ();
}
/* End of SpatialInfo.java */

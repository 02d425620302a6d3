package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.acoustics.FrequencyResponseLowMid;
import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.LoudspeakerConstants;
import com.tellalin.pro.audio.device.LoudspeakerInfo;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.math.MyMath;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;

//***********************************************************************************************************************
/**
* Base class for loudspeaker models.  Holds placement, orientation, tap and
* directivity data and computes direct-field contributions.
*
* @see Loudspeaker
* @see LoudspeakerDirectivity
*/
public abstract class AbstractLoudspeaker extends AbstractElectronicDevice implements Loudspeaker {

  protected String tag = " ";
  protected boolean tagVisibility = false;

  private boolean debug = false;
  private boolean debug_orientation = false;          // Use this to dump orientation state

  Color color;
  protected double tap;
  /**
   * Linear power multiplier where 1.0 means no change. Like any unset double field it starts at
   * 0.0, which makes the scale in the energy methods 0 until it is set.
   */
  protected double tapScale;

  /** the loudspeakers yaw in degrees */
  protected double yaw;

  /** the loudspeakers pitch in degrees */
  protected double pitch;

  /** the loudspeakers roll in degrees */
  protected double roll;

  protected int surfaceIndex;

  protected int mountLocation;
  protected int mountType;

  protected int index;

  protected LoudspeakerDirectivity map;
  protected LoudspeakerTechSheet techSheet;

  /**
   * Transient, so excluded from Java serialization.
   */
  protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

  /**
   * Throws IllegalArgumentException unless tap equals one of the valid taps exactly.
   */
  public double getDEQOffset(double tap) {
    return getDEQOffset(this.getTapIndex(tap));
  }

  /**
   * Model name of this loudspeaker.
   *
   * @return "No EQ" or model Name
   */
  public String toString() {
    // Without product info there is no model name to show.
    if (productInfo == null) {
      return "No EQ";
    } else {
      return this.getModelName();
    }
  }

  public int getIndex() {
    return this.index;
  }

  public void setIndex(int val) {
    this.index = val;
  }

  public int getSurfaceIndex() {
    return this.surfaceIndex;
  }

  public void setSurfaceIndex(int val) {
    this.surfaceIndex = val;
  }

  /** estimate the maximum power which this loudspeaker can output */
  public double getMaxAcousticPower() {
    // Uses the default tap, not the current tap or the tap scale.
    return this.getBasePower() * this.getDefaultTap();
  }

  /**
   * Getable Location Method.
   * Returns the location of this loudspeaker.
   *
   * @return the location Vec3.
   */
  public Vec3 getLocation() {
    this.verifySpatialInfo();
    return spatialInfo.getTranslation();
  }

  /**
   * Settable Location Method.
   * Sets the location of this loudspeaker.
   */
  public void setLocation(double x, double y, double z) {
    this.verifySpatialInfo();
    Vec3 oldValue = getLocation();
    // Exact comparison, so any difference in a coordinate, however small, counts as a move and
    // fires "location".
    if (x == oldValue.x() && y == oldValue.y() && z == oldValue.z()) {
      return;
    }
    this.spatialInfo.setTranslation(x, y, z);
    Vec3 newValue = getLocation();
    propertyChangeSupport.firePropertyChange("location", oldValue, newValue);
  }

  /**
   * Set the local Front and Up vectors.
   *
   * @param front the Front Vec3.
   * @param up    the Up Vec3.
   */
  public void setFrontAndUp(Vec3 front, Vec3 up) {
    this.verifySpatialInfo();
    this.spatialInfo.setLocalFrontAndUp(front, up);
    this.buildGlobalTransform();
  }

  /**
   * Set the orientation of local mounting axes
   * @param front Vec3 front direction
   * @param up Vec3 up direction
   * @param yaw loudspeaker yaw in degrees
   * @param pitch loudspeaker in degrees
   * @param roll loudspeaker roll in degrees
   */
  public void setFrontUpYawPitchRoll(Vec3 front, Vec3 up, double yaw, double pitch, double roll) {
    // Sets all three angles and the local axes at once. It fires no property change events and
    // applies none of the single-setter range checks.
    this.spatialInfo.setLocalFrontAndUp(front, up);
    this.yaw = yaw;
    this.pitch = pitch;
    this.roll = roll;
    this.buildGlobalTransform();
  }


  /** get the loudspeakers yaw in degrees */
  public double getYaw() {
    return this.yaw;
  }

  /** set the loudspeakers local yaw in degrees */
  public void setYaw(double newVal) {
    // The equality check comes before the range check, so re-setting the current value always
    // returns quietly.
    if (yaw == newVal) {
      return;
    }
    if (newVal < -90.0 || newVal > 90.0) {
      throw new IllegalArgumentException("Yaw out of range from -90 to 90 degrees");
    }

    Double oldValue = new Double(yaw);
    yaw = newVal;
    Double newValue = new Double(yaw);
    // The transform is rebuilt before the event fires, so listeners see the new orientation.
    buildGlobalTransform();
    propertyChangeSupport.firePropertyChange("yaw", oldValue, newValue);
  }

  /** get the loudspeakers pitch in degrees */
  public double getPitch() {
    return this.pitch;
  }

  /** set the loudspeakers local pitch in degrees */
  public void setPitch(double newVal) {
    if (pitch == newVal) {
      return;
    }
    if (newVal < -90.0 || newVal > 90.0) {
      throw new IllegalArgumentException("Pitch out of range from -90 to 90 degrees");
    }

    Double oldValue = new Double(pitch);
    pitch = newVal;
    Double newValue = new Double(pitch);
    buildGlobalTransform();
    propertyChangeSupport.firePropertyChange("pitch", oldValue, newValue);
  }

  /** get the loudspeakers roll in degrees */
  public double getRoll() {
    return this.roll;
  }

  /** set the loudspeakers local roll in degrees */
  public void setRoll(double newVal) {
    if (roll == newVal) {
      return;
    }
    // Roll uses the half-open range [0, 360): 360 is rejected and must be given as 0. Yaw and
    // pitch use the closed range [-90, 90].
    if (newVal < 0.0 || newVal >= 360.0) {
      throw new IllegalArgumentException("Roll out of range from 0 to 360 degrees");
    }

    Double oldValue = new Double(roll);
    roll = newVal;
    Double newValue = new Double(roll);
    buildGlobalTransform();
    propertyChangeSupport.firePropertyChange("roll", oldValue, newValue);
  }

  /** the vector describing which direction the front of the loudspeaker is aimed */
  public Vec3 getFront() {
    this.verifySpatialInfo();

    return this.spatialInfo.getFront();
  }

  /** the vector describing which direction the top of the loudspeaker is aimed */
  public Vec3 getUp() {
    this.verifySpatialInfo();
    return spatialInfo.getUp();
  }

  /**
   * Directivity angles (theta, phi) from this loudspeaker to the observer point.
   *
   * @param point The observer point.
   */
  public double[] getDirectivityAngles(Vec3 point) {
    return spatialInfo.getDirectivityAngles(point);
  }

  /**
   * @param point The observer point.
   * @return theta
   */
  public double getTheta(Vec3 point) {
    return spatialInfo.getTheta(point);
  }

  /**
   * @param point The observer point.
   * @return phi
   */
  public double getPhi(Vec3 point) {
    return spatialInfo.getPhi(point);
  }

  /**
   * Verify the existence of the spatialInfo object.
   */
  protected void verifySpatialInfo() {
    // A missing spatialInfo is reported as IllegalArgumentException, not as a null pointer.
    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }
  }

  public void setTap(double val) {
    // An invalid tap is replaced by the default tap rather than rejected. No exception is thrown,
    // and the event reports the default.
    if (!isValidTap(val)) {
      val = getDefaultTap();
    }
    // Listeners are notified only when the stored tap actually changes.
    if (val == this.tap)
      return;
    Double oldValue = new Double(this.tap);
    this.tap = val;
    Double newValue = new Double(this.tap);
    propertyChangeSupport.firePropertyChange("tap", oldValue, newValue);

  }

  /** Sets a multiplier applied to the loudspeaker's power */
  public void setTapScale(double val) {
    this.tapScale = val;
  }

  /** Gets a multiplier applied to the loudspeaker's power */
  public double getTapScale() {
    return this.tapScale;
  }

  public double getTap() {
    return this.tap;
  }

  /**
   * Determine the index of the tap value requested
   * @param tap selected
   * @return index position of the valid tap for the requested tap value
   */
  public int getTapIndex(double tap) {

    // Matching is exact here, whereas isValidTap allows a 0.001 tolerance. Pass a value taken from
    // getValidTap, or this throws.
    for (int i = 0; i < this.getNumValidTaps(); i++) {
      if (this.getValidTap(i) == tap) {
        return i;
      }
    }

    throw new IllegalArgumentException("Tap invalid.");
  }

  /**
   * Get the symbolic color of this device.
   * @return blue for bass, otherwise a color by mount location
   */
  public Color getColor() {

    // The bass test takes precedence over mount location. Locations 1, 0 and 2 map to red, green
    // and gray, and any other value gives black. The stored color field is not read here.
    if (this.isBass())
      return Color.blue;
    if (mountLocation == 1)
      return Color.red;
    if (mountLocation == 0)
      return Color.green;
    if (mountLocation == 2)
      return Color.gray;
    else
      return Color.black;

  }

  /**
   * Set the symbolic color of this device.
   * @param color
   */
  public void setColor(Color color) {
    this.color = color;
  }



  public int getMountLocation() {
    return this.mountLocation;
  }

  public String getMountLocationString() {
    return LoudspeakerConstants.mountLocationStrings[mountLocation];
  }

  public void setMountLocation(int loc) {
    // Only 0 to 2 are accepted. This keeps the index into mountLocationStrings in range.
    if (loc < 0 || loc >= 3) {
      throw new IllegalArgumentException("Illegal MountLocation");
    } else {
      this.mountLocation = loc;
    }
  }

  public int getMountType() {
    return this.mountType;
  }

  public String getMountTypeString() {
    return LoudspeakerConstants.mountTypeStrings[mountType];
  }

  public void setMountType(int type) {
    // Only 0 to 3 are accepted. This keeps the index into mountTypeStrings in range.
    if (type < 0 || type >= 4) {
      throw new IllegalArgumentException("Illegal MountType");
    } else {
      this.mountType = type;
    }
  }

  /**
   * @return 1
   */
  public int getEQTag() {
    return 1;
  }

  public String getIconFileName() {
    // Throws ClassCastException if productInfo is not a LoudspeakerInfo. The same holds for the
    // next three getters.
    return ((LoudspeakerInfo) productInfo).getIconFileName();
  }

  public String getImageFileName() {
    return ((LoudspeakerInfo) productInfo).getImageFileName();
  }

  public int getPowerType() {
    return ((LoudspeakerInfo) productInfo).getPowerType();
  }

  public int getColorType() {
    return ((LoudspeakerInfo) productInfo).getColor();
  }

  /**
   * Dump state data to stdout
   */
  public void dumpState() {
    // print, not println, so the tap follows the model name on the same line.
    System.out.print("        Model: " + this.getModelName());
    if (spatialInfo != null) {
      Vec3 loc = spatialInfo.getTranslation();
      Vec3 aim = spatialInfo.getFront();
      Vec3 up = spatialInfo.getUp();
      System.out.println(" @ Tap: " + this.tap);
      System.out.println("          loc: (" + MyMath.format(loc.x(), 2) + ", " + MyMath.format(loc.y(), 2) + ", " + MyMath.format(loc.z(), 2) + ") ");
      System.out.println("          aim: (" + MyMath.format(aim.x(), 2) + ", " + MyMath.format(aim.y(), 2) + ", " + MyMath.format(aim.z(), 2) + ") ");
      System.out.println("          up:  (" + MyMath.format(up.x(), 2) + ", " + MyMath.format(up.y(), 2) + ", " + MyMath.format(up.z(), 2) + ") ");
      System.out.println("          yaw: " + MyMath.format(yaw, 2)
          + ", pitch: " + MyMath.format(pitch, 2)
          + ", roll: " + MyMath.format(roll, 2) + ")");
    } else {
      System.out.println(" @ Tap: " + this.tap);
      System.out.println("          loc: (0, 0, 0) ");
      System.out.println("          aim: (0, 0, 0) ");
      System.out.println("          up:  (0, 0, 0)");
    }
    System.out.println("          " + LoudspeakerConstants.mountLocationStrings[mountLocation] + LoudspeakerConstants.mountTypeStrings[mountType]);

    // Devices without downstream satellites end the dump here.
    int numSats = this.getNumberOfDownstreamDevices();
    if (numSats <= 0)
      return;

    System.out.println("          Downstream Satellites: (" + numSats + ")" );
    Object[] downStreamDevices = this.getDownstreamDevices();
    for (int i = 0; i < downStreamDevices.length; i++) {
      Loudspeaker ls = (Loudspeaker) downStreamDevices[i];
      System.out.println("            " + ls.getModelName() +  " (" + ls.getSystemDeviceID() + ")" );
    }
    System.out.println("");
  }

  /**
   * Dump state data to current output stream (file presumed)
   */
  public void dumpState(BufferedWriter out) {
    // Write failures go to stderr and are not rethrown. The caller owns the writer and flushes or
    // closes it.
    try {
      out.write("        Model: " + this.getModelName());

      if (spatialInfo != null) {
        Vec3 loc = spatialInfo.getTranslation();
        out.write("   Tap: " + this.tap + " (" + MyMath.format(loc.x(), 4) + ", " + MyMath.format(loc.y(), 4) + ", " + MyMath.format(loc.z(), 4) + ")\n");
      } else {
        out.write("   Tap: " + this.tap + " ( 0, 0, 0 )\n");
      }

      out.write("          " + LoudspeakerConstants.mountLocationStrings[mountLocation] + LoudspeakerConstants.mountTypeStrings[mountType] + "\n");
    } catch (IOException e) {
      System.err.println("IO exception thrown: " + e);
    }
  }

  public void dumpPropertiesToFile(BufferedWriter out) {
    if (productInfo != null) {
      productInfo.dumpProductPropertiesToFile(out);
    }
    if (techSheet != null) {
      techSheet.dumpToFile(out);
    }
  }

  public void dumpProperties() {
    if (productInfo != null) {
      productInfo.dumpProductProperties();
      System.out.println("");
    }
    if (techSheet != null) {
      techSheet.dump();
    }
  }

  /**
   * Get the unit area which this loudspeaker can cover.
   * @param coverageGrade For grading the Speaker placement.
   */
  public double getUnitAreaCoverage(int coverageGrade) {
    return (this.getUnitLengthCoverage(coverageGrade) * this.getUnitWidthCoverage(coverageGrade));
  }

  /**
   * Get the maximum dimension shared with neighboring loudspeakers horizontally.
   * @param height The height of the ceiling.
   * @param coverageGrade For grading the Speaker placement.
   */
  public double getHorizontalSpacing(double height, int coverageGrade) {
    // For example, unit width coverage 1.5 at height 10 gives a spacing of 15.
    return (this.getUnitWidthCoverage(coverageGrade) * height);
  }

  /**
   * Get the maximum dimension shared with neighboring loudspeakers vertically.
   * @param height The height of the ceiling.
   * @param coverageGrade For grading the Speaker placement.
   */
  public double getVerticalSpacing(double height, int coverageGrade) {
    return (this.getUnitLengthCoverage(coverageGrade) * height);
  }

  /**
   * Determine if this loudspeaker provides bass.
   * @return True if this device provides bass.
   */
  public boolean isBass() {
    // The comparison is inclusive: a floor exactly at BASS_BAND_MIN counts as bass.
    return getBandwidthFloor() <= MyAcoustics.BASS_BAND_MIN;
  }

  /**
   * Determine whether this loudspeaker is compatible with the specific environmental requirement.
   * @param indoor selects option bit 2 when true, bit 1 otherwise.
   * @return True if this loudspeaker is compatible.
   */
  public boolean getEnvironmentalCompatibility(boolean indoor) {
    // Outdoor selects bit value 1, indoor bit value 2. The result is true if that bit is set in
    // the environmental options.
    int bitMask = 1;

    if (indoor) {
      bitMask = 2;
    }

    return ((getEnvironmentalOptions() & bitMask) != 0);
  }

  /**
   * Determine whether this loudspeaker is compatible with the specific mounting type.
   * @param type One of the mounting types specified in LoudspeakerConstants.
   * @return True if this loudspeaker is compatible.
   * @see LoudspeakerConstants
   */
  public boolean getMountTypeCompatibility(int type) {
    return ((getMountTypeOptions() & mapOptionToBit(type)) != 0);
  }

  /**
   * Determine whether this loudspeaker is compatible with the specific mounting location.
   * @param location One of the mounting locations specified in LoudspeakerConstants.
   * @return True if this loudspeaker is compatible.
   * @see LoudspeakerConstants
   */
  public boolean getMountLocationCompatibility(int location) {
    return ((getMountLocationOptions() & mapOptionToBit(location)) != 0);
  }

  /**
   * Determine whether this loudspeaker is compatible with the specific EQ type.
   * @param eqType One of the EQ types specified in LoudspeakerConstants.
   * @return True if this loudspeaker is compatible.
   * @see LoudspeakerConstants
   */
  public boolean getEQCompatibility(int eqType) {
    return ((getEQOptions() & mapOptionToBit(eqType)) != 0);
  }

  /**
   * Determine whether this loudspeaker is compatible with the specific color scheme requirement.
   * @param color One of the color schemes specified in LoudspeakerConstants.
   * @return True if this loudspeaker is compatible.
   * @see LoudspeakerConstants
   */
  public boolean getColorCompatibility(int color) {
    return ((getColorOptions() & mapOptionToBit(color)) != 0);
  }

  /**
   * Returns 2 to the power of option, so 0 -> 1, 1 -> 2, 3 -> 8. Negative options give 1. The int
   * product wraps at 31 to Integer.MIN_VALUE and is 0 from 32 on, so such options never match any
   * mask.
   */
  private int mapOptionToBit(int option) {
    int bit = 1;

    for (int i = 1; i <= option; i++) {
      bit *= 2;
    }
    return bit;
  }

  /**
   * Estimate the number of this loudspeakers needed to occupy an area.
   * @param area total area to occupy.
   * @param ceilingHeight height of ceiling.
   * @param coverageGrade For grading the Speaker placement.
   * @return The estimated number of loudspeakers.
   */
  public int estimateSpeakersNeeded(double area, double ceilingHeight, int coverageGrade) {
    double coverageArea = getUnitAreaCoverage(coverageGrade);

    // Unit coverage is per unit of ceiling height in each direction, so area coverage scales with
    // height squared. For example, area 1300, height 10 and unit area 2 give 6.5, rounded up to 7.
    // A zero divisor gives Infinity, which casts to Integer.MAX_VALUE, or NaN, which casts to 0.
    double fractionalNum = area / (ceilingHeight * ceilingHeight * coverageArea);
    fractionalNum = Math.ceil(fractionalNum);

    int numToUse = (int) fractionalNum;

    return numToUse;
  }

  /**
   * Test to see if the preset tap is valid for this loudspeaker
   */
  public boolean isValidTap(double tap) {

    double epsilon = 0.001;

    for (int i = 0; i < getNumValidTaps(); i++) {
      if (MyMath.equals(tap, getValidTap(i), epsilon)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Return the closest tap value to an arbitrary target.
   */
  public double getClosestTap(double target) {

    // Strict "<" keeps the earliest tap on a tie. With taps 1, 2, 4 and target 3, this returns 2
    // if 2 comes before 4. It returns 0 when there are no valid taps.
    double leastDiff = MyAcoustics.MAX_DOUBLE;
    double closestTap = 0;
    double currDiff;
    double thisTap;
    for (int i = 0; i < getNumValidTaps(); i++) {
      thisTap = getValidTap(i);
      currDiff = Math.abs(thisTap - target);
      if (currDiff < leastDiff) {
        closestTap = thisTap;
        leastDiff = currDiff;
      }
    }
    return closestTap;
  }

  /**
   * Returns the closest tap value that is not higher than a given target
   */
  public double getClosestNonHigherTap(double target) {

    double leastDiff = MyAcoustics.MAX_DOUBLE;
    double closestTap = 0;
    double currDiff;
    double thisTap;
    double epsilon = 0.001;		// notion of equal tap values

    for (int i = 0; i < getNumValidTaps(); i++) {
      thisTap = getValidTap(i);
      // Taps up to 0.001 above the target still count as equal to it. Their slightly negative
      // difference then wins. With taps 0.5, 1, 2 and target 1.5, this returns 1.
      if (thisTap > target + epsilon) {
        continue;
      }
      currDiff = target - thisTap;
      if (currDiff < leastDiff) {
        closestTap = thisTap;
        leastDiff = currDiff;
      }
    }
    return closestTap;
  }

  /**
   * Returns the closest tap value that is not lower than a given target
   */
  public double getClosestNonLowerTap(double target) {

    double leastDiff = MyAcoustics.MAX_DOUBLE;
    double closestTap = 0;
    double currDiff;
    double thisTap;
    double epsilon = 0.001;		// notion of equal tap values

    for (int i = 0; i < getNumValidTaps(); i++) {
      thisTap = getValidTap(i);
      // Taps down to 0.001 below the target count as equal to it. With taps 0.5, 1, 2 and target
      // 1.5, this returns 2. It returns 0 when nothing qualifies.
      if (thisTap < target - epsilon) {
        continue;
      }
      currDiff = thisTap - target;
      if (currDiff < leastDiff) {
        closestTap = thisTap;
        leastDiff = currDiff;
      }
    }
    return closestTap;
  }

  /**
   * Returns the nearest valid tap below the given tap, or 0 if there is none.
   */
  public double getLowerTap(double tap) {

    double leastDiff = MyAcoustics.MAX_DOUBLE;
    double closestTap = 0;
    double currDiff;
    double thisTap;
    double epsilon = 0.001;

    for (int i = 0; i < getNumValidTaps(); i++) {
      thisTap = getValidTap(i);
      // A candidate must be at least 0.001 below tap. With taps 0.5, 1, 2 and tap 1, this returns
      // 0.5. At the lowest tap it returns 0, which cannot be told apart from a real tap of 0.
      if (thisTap > tap - epsilon) {
        continue;
      }
      currDiff = tap - thisTap;
      if (currDiff < leastDiff) {
        closestTap = thisTap;
        leastDiff = currDiff;
      }
    }
    return closestTap;
  }

  /**
   * Returns the nearest valid tap above the given tap, or 0 if there is none.
   */
  public double getHigherTap(double tap) {

    double leastDiff = MyAcoustics.MAX_DOUBLE;
    double closestTap = 0;
    double currDiff;
    double thisTap;
    double epsilon = 0.001;

    for (int i = 0; i < getNumValidTaps(); i++) {
      thisTap = getValidTap(i);
      // A candidate must be at least 0.001 above tap. With taps 0.5, 1, 2 and tap 1, this returns
      // 2. At the highest tap it returns 0.
      if (thisTap < tap + epsilon) {
        continue;
      }
      currDiff = thisTap - tap;
      if (currDiff < leastDiff) {
        closestTap = thisTap;
        leastDiff = currDiff;
      }
    }
    return closestTap;
  }

  /**
   * Add a contribution from this loudspeaker (coming directly) into the
   * supplied low/mid frequency response bins.
   * @param point the observer point.
   * @param response object to add contributions into.
   */
  public void addDirectContribution(Vec3 point, FrequencyResponseLowMid response) {
    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }

    double distance = point.distance(spatialInfo.getTranslation());

    distance *= MyAcoustics.FEET_TO_METERS;
    // Sensitivity is referenced to 1 meter. For example, 10 ft is 3.048 m, and 2.048 m is passed
    // on. Points within 1 m get no distance attenuation at all.
    distance -= 1.0;					// reference 1 meter away
    double level = getSensitivity();
    level += MyAcoustics.levelDifferenceFromPowerFactor(getTap());
    if (distance > 0) {
      level -= MyAcoustics.distanceAttenuationInDecibels(distance);
    }

    // convert to intensity and then add to frequency response
    double energy = MyAcoustics.levelToIntensity(level);
    // The split is at 200 Hz. A speaker whose range spans 200 feeds both bins. One with floor >=
    // 200 and ceiling <= 200 adds nothing.
    if (getBandwidthFloor() < 200.0) {
      response.addLowEnergy(energy);
    }

    if (getBandwidthCeiling() > 200.0) {
      response.addMidEnergy(energy);
    }
  }

  /**
   * Add direct energy contribution from a mapped loudspeaker.
   * @param point observer point
   * @param response frequency response accumulator
   */
  public void addDirectEnergyContribution(Vec3 point, FrequencyResponseOctave response) {

    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }

    double theta = 0.0, phi = 0.0;
    // Symmetry types 0 to 2 use both angles. Type 3 looks up by phi alone with theta held at 0.
    // Any other type samples the map on axis at (0, 0). The map must be set before this call,
    // since it is dereferenced here.
    switch (map.getSymmetryType()) {
      case 0:
      case 1:
      case 2:
        double[] angles = spatialInfo.getDirectivityAngles(point);
        theta = angles[0];
        phi = angles[1];
        break;
      case 3:
        // ignore theta
        phi = spatialInfo.getPhi(point);
        break;
      default:
        break;
    }
    double[] energy = (double[]) map.getEnergy(theta, phi);

    double distFeet = point.distance(spatialInfo.getTranslation());
    double distEnergy = MyAcoustics.energyFractionFromDist(distFeet);
    // Intensities combine as linear power factors. Tap, tap scale and the distance energy fraction
    // all multiply. For example, tap 0.5 with tapScale 1.0 halves every band.
    double scale = tap * tapScale * distEnergy;
    // The map's first band may not be the response's first band. Map band i lands in response band
    // offset + i.
    int offset = FrequencyResponseOctave.getBandOffset(map.getCenterFrequency(0));
    double tapDB = 0.0;
    double tapScaleDB = 0.0;
    double distDB = 0.0;

    if (debug) {
      if (tap != 1.0) {
        tapDB = MyAcoustics.levelDifferenceFromPowerFactor(tap);
      }
      if (tapScale != 1.0) {
        tapScaleDB = MyAcoustics.levelDifferenceFromPowerFactor(tapScale);
      }
      double distMeters = distFeet * MyAcoustics.FEET_TO_METERS;
      distDB = MyAcoustics.distanceAttenuationInDecibels(distMeters);
      System.out.println("\nLoudspeaker.addDirectContribution (phi, theta) = (" + MyMath.format(phi) + ", " + MyMath.format(theta) + ") ");
      System.out.print("   point: ");
      point.dump();
      System.out.println("  dir bands: " + energy.length + ", offset: " + offset + ", distDB: " + MyMath.format(distDB) + ", distEnergy: " + MyMath.format(distEnergy) + ", tap: " + tap);
    }

    for (int i = 0, band = offset; i < energy.length; i++, band++) {
      if (debug) {
        double entryDB = MyAcoustics.levelFromIntensity(energy[i]);
        double level = entryDB + tapDB + tapScaleDB - distDB;

        System.out.println("   [oct: " + band + " " + FrequencyResponseOctave.centerFrequency[band]
            + " Hz., dir: " + i + "] entry " + MyMath.format(energy[i]) + ":: entryDB " + MyMath.format(entryDB)
            + " (+) tapDB: " + MyMath.format(tapDB)
            + " (+) tapScaleDB: " + MyMath.format(tapScaleDB)
            + " (-) distDB: " + MyMath.format(distDB) + " = level " + MyMath.format(level));
        double derivedDir = map.getSensitivity(i) + entryDB;
        System.out.println("     < sens " + map.getSensitivity(i)
            + " (-) derived dir " + MyMath.format(derivedDir)
            + " (+) tapDB " + MyMath.format(tapDB)
            + " (+) tapScaleDB: " + MyMath.format(tapScaleDB)
            + " (-) distDB " + MyMath.format(distDB) + " = level " + MyMath.format(level));

      }

      response.addEnergy(band, energy[i] * scale);
    }


    if (debug) {
      response.dump();
    }
  }

  /**
   * print representative angle data
   * @param point the observer point
   */
  public void dumpAngles(Vec3 point) {
    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }
    double theta = 0.0, phi = 0.0;
    switch (map.getSymmetryType()) {
      case 0:
      case 1:
      case 2:
        double[] angles = spatialInfo.getDirectivityAngles(point);
        theta = angles[0];
        phi = angles[1];
        break;
      case 3:
        // ignore theta
        phi = spatialInfo.getPhi(point);
        break;
      default:
        break;
    }
    System.out.println("    Theta = " + MyMath.format(theta, 2) + ", Phi = " + MyMath.format(phi, 2));
  }

  /** Get the direct energy contribution at frequency <b>freq</b>, or 0 if no band matches */
  public double getDirectEnergyContribution(Vec3 point, double freq) {
    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }

    double theta = 0.0, phi = 0.0;
    switch (map.getSymmetryType()) {
      case 0:
      case 1:
      case 2:
        double[] angles = spatialInfo.getDirectivityAngles(point);
        theta = angles[0];
        phi = angles[1];
        break;
      case 3:
        // ignore theta
        phi = spatialInfo.getPhi(point);
        break;
      default:
        break;
    }
    double[] energy = (double[]) map.getEnergy(theta, phi);

    double distFeet = point.distance(spatialInfo.getTranslation());
    double distEnergy = MyAcoustics.energyFractionFromDist(distFeet);
    // Same linear scaling as addDirectEnergyContribution, applied to the single matching band.
    double scale = tap * tapScale * distEnergy;

    int offset = FrequencyResponseOctave.getBandOffset(map.getCenterFrequency(0));

    double tapDB = 0.0;
    double tapScaleDB = 0.0;
    double distDB = 0.0;

    if (debug) {
      if (tap != 1.0) {
        tapDB = MyAcoustics.levelDifferenceFromPowerFactor(tap);
      }
      if (tapScale != 1.0) {
        tapScaleDB = MyAcoustics.levelDifferenceFromPowerFactor(tapScale);
      }
      double distMeters = distFeet * MyAcoustics.FEET_TO_METERS;
      distDB = MyAcoustics.distanceAttenuationInDecibels(distMeters);

      System.out.println("\nLoudspeaker.addDirectContribution (phi, theta) = (" + MyMath.format(phi) + ", " + MyMath.format(theta) + ") ");
      System.out.print("   point: ");
      point.dump();
      System.out.println("  dir bands: " + energy.length + ", offset: " + offset + ", distDB: " + MyMath.format(distDB) + ", distEnergy: " + MyMath.format(distEnergy) + ", tap: " + tap);
    }

    for (int i = 0, band = offset; i < energy.length; i++, band++) {

      // The frequency must equal a map center frequency exactly. Otherwise the loop ends and 0.0
      // is returned.
      if (map.getCenterFrequency(i) == freq) {
        if (debug) {
          double entryDB = MyAcoustics.levelFromIntensity(energy[i]);
          double level = entryDB + tapDB + tapScaleDB - distDB;

          System.out.println("   [oct: " + band + " " + FrequencyResponseOctave.centerFrequency[band]
              + " Hz., dir: " + i + "] entry " + MyMath.format(energy[i]) + ":: entryDB " + MyMath.format(entryDB)
              + " (+) tapDB: " + MyMath.format(tapDB)
              + " (+) tapScaleDB: " + MyMath.format(tapScaleDB)
              + " (-) distDB: " + MyMath.format(distDB) + " = level " + MyMath.format(level));
          double derivedDir = map.getSensitivity(i) + entryDB;
          System.out.println("     < sens " + map.getSensitivity(i)
              + " (-) derived dir " + MyMath.format(derivedDir)
              + " (+) tapDB " + MyMath.format(tapDB)
              + " (+) tapScaleDB: " + MyMath.format(tapScaleDB)
              + " (-) distDB " + MyMath.format(distDB) + " = level " + MyMath.format(level));
        }

        return (energy[i] * scale);
      }
    }
    return 0.0;
  }

  /**
   * Add direct level contribution from a mapped loudspeaker.
   * @param point observer point
   * @param response frequency response accumulator
   */
  public void addDirectContribution(Vec3 point, FrequencyResponseOctave response) {

    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }

    double theta = 0.0, phi = 0.0;
    switch (map.getSymmetryType()) {
      case 0:
      case 1:
      case 2:
        double[] angles = spatialInfo.getDirectivityAngles(point);
        theta = angles[0];
        phi = angles[1];
        break;
      case 3:
        // ignore theta
        phi = spatialInfo.getPhi(point);
        break;
      default:
        break;
    }
    double[] directivity = (double[]) map.getDirectivity(theta, phi);

    double distDB = 0;

    double distFeet = point.distance(spatialInfo.getTranslation());

    distDB = MyAcoustics.distanceAttenuationInDecibels(distFeet * MyAcoustics.FEET_TO_METERS);

    double tapDB = 0.0;
    double tapScaleDB = 0.0;

    // A power factor of exactly 1 is 0 dB, so the conversion is skipped.
    if (tap != 1.0) {
      tapDB = MyAcoustics.levelDifferenceFromPowerFactor(tap);
    }
    if (tapScale != 1.0) {
      tapScaleDB = MyAcoustics.levelDifferenceFromPowerFactor(tapScale);
    }

    double level;
    int offset = FrequencyResponseOctave.getBandOffset(map.getCenterFrequency(0));

    if (debug) {
      System.out.println("\nLoudspeaker.addDirectContribution (phi, theta) = (" + MyMath.format(phi) + ", " + MyMath.format(theta) + ") ");
      System.out.print("   point: ");
      point.dump();
      System.out.println("  dir bands: " + directivity.length + ", offset: " + offset + ", distDB: " + MyMath.format(distDB)
          + ", tapDB: " + MyMath.format(tapDB) + ", tapScaleDB: " + MyMath.format(tapScaleDB));
    }

    for (int i = 0, band = offset; i < directivity.length; i++, band++) {
      // Works in dB rather than intensity. Directivity is subtracted as a loss relative to the
      // on-axis sensitivity. The result goes to addLevel, not addEnergy.
      level = map.getSensitivity(i) - directivity[i] + tapDB + tapScaleDB - distDB;
      if (debug) {
        System.out.println("   [oct " + band + ", band " + i + " "
            + FrequencyResponseOctave.centerFrequency[i] + "] "
            + " sens " + map.getSensitivity(i)
            + " (-) dir " + directivity[i]
            + " (+) tapDB " + MyMath.format(tapDB)
            + " (+) tapScaleDB " + MyMath.format(tapScaleDB)
            + " (-) distDB " + MyMath.format(distDB)
            + " = level " + MyMath.format(level));
        double raw = MyAcoustics.levelToIntensity(map.getSensitivity(i) - directivity[i]);
        double derivedLevel = MyAcoustics.levelFromIntensity(raw);
        System.out.println("     <other method entry " + raw + ", DB " + MyMath.format(derivedLevel) + ">");
      }
      response.addLevel(band, level);
    }

    if (debug) {
      response.dump();
    }
  }

  /**
   * Return the direct contribution to the frequency response.
   * @param point location relative to loudspeaker.
   * @return direction-dependent contribution.
   */
  public FrequencyResponseOctave getDirectContribution(Vec3 point) {
    if (spatialInfo == null) {
      throw new IllegalArgumentException("SpatialInfo is null");
    }

    // A fresh response per call, so repeated calls do not accumulate.
    FrequencyResponseOctave response = new FrequencyResponseOctave();
    addDirectContribution(point, response);
    return response;
  }

  /**
   * Set the directivity map of this loudspeaker.
   *
   * @param map the acoustic map
   */
  public void setLoudspeakerDirectivity(LoudspeakerDirectivity map) {
    this.map = map;
  }

  public LoudspeakerDirectivity getLoudspeakerDirectivity() {
    return map;
  }

  public void dumpDirectivity() {
    if (map != null) {
      map.dump();
    }
  }

  public void dumpDirectivityToFile(BufferedWriter out) {
    System.out.println("Loudspeaker <" + this.getModelName() + "> dumpDirectivityToFile");

    if (map != null) {
      map.dumpToFile(out);
    }
  }

  /**
   * report selected configuration data for output
   * @param out stream
   * @param str padding prefix
   */
  public void writeConfigFile(BufferedWriter out, String str) {
    try {
      out.write(str + "Device Type      <" + getModelName() + ">\n");
      out.write(str + "System Device ID <" + this.getSystemDeviceID() + ">\n");
      // The location line is omitted entirely when there is no spatialInfo.
      if (spatialInfo != null) {
        Vec3 loc = spatialInfo.getTranslation();
        out.write(str + "Location         <" + MyMath.format(loc.x(), 4) + ", " + MyMath.format(loc.y(), 4) + ", " + MyMath.format(loc.z(), 4) + ">\n");
      }
    } catch (IOException e) {
      System.err.println("IO exception thrown: " + e);
    }
  }

  //	Diagnostic methods that sample the loudspeaker over the plane x = dist,
  //	stepping y and z from dist down to -dist.

  /**
   * Print the raw directivity data at each sample point.
   *
   * @param steps number of samples along each side of the plane
   * @param dist  max distance for sampling in one direction
   */
  public void testSamplePlaneDirection(int steps, double dist) {

    if (map == null) {
      System.out.println("\n testSamplePlane aborted: no Directivity Map");
      return;
    }

    if (spatialInfo == null) {
      System.out.println("\n testSamplePlane aborted: no spatialInfo");
      return;
    }

    Vec3 sample = new Vec3();

    // Samples run from +dist to -dist inclusive. For example, steps 5 and dist 10 give a step of 5
    // and the samples 10, 5, 0, -5, -10. Steps must be at least 2 for more than one sample per
    // side.
    double stepSize = (2.0 * dist) / (steps - 1);

    double x, y, z;
    double[] angles;

    int i, j;

    x = dist;
    z = dist;
    System.out.println("\n\n_____________________________\nCube Face at X=10\n_____________________________\n");
    System.out.println("No distance attenuation");
    for (i = 0; i < steps; i++) {
      // dump row end
      System.out.println("\n  Row [" + (i + 1) + "]\n");
      y = dist;
      for (j = 0; j < steps; j++) {
        sample.set(x, y, z);
        angles = spatialInfo.getDirectivityAngles(sample);
        Object obj = map.getDirectivity(angles[0], angles[1]);
        System.out.println("    (" + MyMath.format(x) + ", " + MyMath.format(y) + ", " + MyMath.format(z)
            + ")  angles: (theta " + MyMath.format(angles[0]) + ", phi " + MyMath.format(angles[1]) + ")" );
        System.out.print("      ");
        double[] data = (double[]) obj;

        for (int band = 0; band < data.length; band++) {
          System.out.print( MyMath.format( data[band] ) + "\t");
        }
        System.out.println("");
        y = y - stepSize;		// max to min
      }
      z = z - stepSize;		// max to min
    }
  }

  /**
   * Test direction only for loudspeakers using raw data, one table per band.
   *
   * @param steps number of samples along each side of the plane
   * @param dist  max distance for sampling in one direction
   */
  public void testSamplePlaneDirectionFreq(int steps, double dist) {
    if (map == null) {
      System.out.println("\n testSamplePlane aborted: no Directivity Map");
      return;
    }

    if (spatialInfo == null) {
      System.out.println("\n testSamplePlane aborted: no spatialInfo");
      return;
    }
    Vec3 sample = new Vec3();
    double stepSize = (2.0 * dist) / (steps - 1);
    double x, y, z;

    int i, j;

    x = dist;
    System.out.println("\n\n_____________________________\nCube Face at X=10\n_____________________________\n");
    System.out.println("Directivity Data (raw level diffs)");
    int band;
    double[] angles;
    double[] data;

    for (band = 0; band < map.getBandCount(); band++) {
      System.out.println("\n Band " + band + ", frequency: " + map.getCenterFrequency(band));
      z = dist;
      for (i = 0; i < steps; i++) {
        y = dist;
        for (j = 0; j < steps; j++) {
          sample.set(x, y, z);
          angles = spatialInfo.getDirectivityAngles(sample);
          Object obj = map.getDirectivity(angles[0], angles[1]);
          data = (double[]) obj;
          System.out.print( MyMath.format( data[band] ) + "\t");
          y = y - stepSize;		// max to min
        }
        System.out.println("");
        z = z - stepSize;	// max to min
      }
    }
  }

  /**
   * Normalized dB change, includes distance
   *
   * @param steps number of samples along each side of the plane
   * @param dist  max distance for sampling in one direction
   */
  public void testSamplePlaneDistance(int steps, double dist) {
    if (map == null) {
      System.out.println("\n testSamplePlane aborted: no Directivity Map");
      return;
    }

    if (spatialInfo == null) {
      System.out.println("\n testSamplePlane aborted: no spatialInfo");
      return;
    }
    Vec3 sample = new Vec3();
    double stepSize = (2.0 * dist) / (steps - 1);

    double x, y, z;

    int i, j;

    x = dist;
    z = dist;
    System.out.println("\n\n_____________________________\nCube Face at X=10\n_____________________________\n");
    System.out.println("Includes distance attenuation");
    for (i = 0; i < steps; i++) {
      // dump row end
      System.out.println("\n  Row [" + (i + 1) + "]\n");
      y = dist;
      for (j = 0; j < steps; j++) {
        sample.set(x, y, z);
        double[] angles = spatialInfo.getDirectivityAngles(sample);
        FrequencyResponseOctave response = getDirectContribution(sample);
        System.out.println("    (" + MyMath.format(x) + ", " + MyMath.format(y) + ", " + MyMath.format(z)
            + ")  angles: (theta " + MyMath.format(angles[0]) + ", phi " + MyMath.format(angles[1]) + ")" );
        System.out.print("      ");
        double[] data = response.getLevels();
        for (int band = 0; band < data.length; band++) {
          System.out.print( MyMath.format( data[band] ) + "\t");
        }
        System.out.println("");
        y = y - stepSize;		// max to min
      }
      z = z - stepSize;		// max to min
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  //	Mid level of the direct energy at each sample point:
  public void testSamplePlaneMidLevel(int steps, double dist) {
    if (map == null) {
      System.out.println("\n testSamplePlane aborted: no Directivity Map");
      return;
    }

    if (spatialInfo == null) {
      System.out.println("\n testSamplePlane aborted: no spatialInfo");
      return;
    }

    Vec3 sample = new Vec3();

    double stepSize = (2.0 * dist) / (steps - 1);

    double x, y, z;
    int i, j;

    x = dist;
    z = dist;
    System.out.println("\n\n_____________________________\nCube Face at X=10\n_____________________________\n");
    System.out.println("Mid Level Values");
    for (i = 0; i < steps; i++) {
      // dump row end
      System.out.println("\n  Row [" + (i + 1) + "]\n");
      y = dist;
      for (j = 0; j < steps; j++) {
        sample.set(x, y, z);
        FrequencyResponseOctave response = new FrequencyResponseOctave();
        // Set before any energy is added so it applies to this sample's accumulation.
        response.setSuppressConversion(true);
        addDirectEnergyContribution(sample, response);
        double level = response.getMidLevel();
        System.out.print( MyMath.format( level ) + "\t");
        y = y - stepSize;		// max to min
      }
      z = z - stepSize;		// max to min
    }
  }

  //---------------------------------------------------------------------------------------------------------------
  //	Direct levels including distance, one table per band:
  public void testSamplePlaneDistanceFreq(int steps, double dist) {
    if (map == null) {
      System.out.println("\n testSamplePlane aborted: no Directivity Map");
      return;
    }

    if (spatialInfo == null) {
      System.out.println("\n testSamplePlane aborted: no spatialInfo");
      return;
    }

    Vec3 sample = new Vec3();

    double stepSize = (2.0 * dist) / (steps - 1);

    double x, y, z;
    int i, j;

    x = dist;
    System.out.println("\n\n_____________________________\nCube Face at X=10\n_____________________________\n");
    System.out.println("Includes distance attenuation");
    int bandOffset = FrequencyResponseOctave.getBandOffset(map.getCenterFrequency(0));

    for (int band = 0; band < map.getBandCount(); band++) {
      System.out.println("\n Band " + band + ", frequency: " + map.getCenterFrequency(band));

      z = dist;
      for (i = 0; i < steps; i++) {
        y = dist;
        for (j = 0; j < steps; j++) {
          sample.set(x, y, z);
          spatialInfo.getDirectivityAngles(sample);
          FrequencyResponseOctave response = getDirectContribution(sample);
          double[] data = response.getLevels();
          // The response covers the full octave range, so map band i is read at i + bandOffset.
          System.out.print( MyMath.format( data[band + bandOffset] ) + "\t");
          y = y - stepSize;		// max to min
        }
        System.out.println("");
        z = z - stepSize;	// max to min
      }
    }
  }

  /**
   * Add a listener (observer) for this model object.
   * @param listener to be added.
   */
  public void addListener(PropertyChangeListener listener) {
    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Remove a listener (observer) from this model object.
   * @param listener to be removed.
   */
  public void removeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Rebuilds the global orientation from three layers: the user angles (degrees), the tech-sheet
   * standard mount angles (degrees) and the local wall angles from spatialInfo (already radians).
   * The first two are summed and converted, then the third is added. For example, yaw 10 with a
   * mount yaw of 90 gives toRadians(100) plus the wall yaw. Requires both spatialInfo and
   * techSheet to be set.
   */
  private void buildGlobalTransform() {
    spatialInfo.setOrientation(
        Math.toRadians(yaw + techSheet.getStandardMountYaw()) + spatialInfo.getLocalYaw(),
        Math.toRadians(pitch + techSheet.getStandardMountPitch()) + spatialInfo.getLocalPitch(),
        Math.toRadians(roll + techSheet.getStandardMountRoll()) + spatialInfo.getLocalRoll());
    if (debug_orientation) {
      dumpOrientation();
    }
  }

  public void dumpOrientation() {
    // report angles in degrees
    double wallYaw = Math.toDegrees(spatialInfo.getLocalYaw());
    double wallPitch = Math.toDegrees(spatialInfo.getLocalPitch());
    double wallRoll = Math.toDegrees(spatialInfo.getLocalRoll());

    double mountYaw = techSheet.getStandardMountYaw();
    double mountPitch = techSheet.getStandardMountPitch();
    double mountRoll = techSheet.getStandardMountRoll();

    double globalYaw = Math.toDegrees(spatialInfo.getYaw());
    double globalPitch = Math.toDegrees(spatialInfo.getPitch());
    double globalRoll = Math.toDegrees(spatialInfo.getRoll());

    Vec3 localFront = spatialInfo.getLocalFront();
    Vec3 localUp = spatialInfo.getLocalUp();
    Vec3 localLeft = spatialInfo.getLocalLeft();

    Vec3 loc = getLocation();
    Vec3 front = spatialInfo.getFront();
    Vec3 up = spatialInfo.getUp();
    Vec3 left = spatialInfo.getLeft();

    System.out.println("\n\nLoudspeaker.BuildGlobalTransform\n");

    dumpYPR("Wall    ", wallYaw, wallPitch, wallRoll);
    dumpYPR("Mount   ", mountYaw, mountPitch, mountRoll);
    dumpYPR("User    ", yaw, pitch, roll);

    dumpYPR("Global  ", globalYaw, globalPitch, globalRoll);

    dumpCRD("\nLocal TM  ", localUp, localFront, localLeft);
    dumpCRD("\nGlobal TM ", up, front, left);
    dumpVec("\nGlobal Position", loc);
    System.out.println("\n\n");

  }

  private void dumpYPR(String str, double y, double p, double r) {
    System.out.println("  " + str + " yaw: " + MyMath.format(y, 3)
        + ", pitch: " + MyMath.format(p, 3)
        + ", roll: " + MyMath.format(r, 3));
  }

  private void dumpVec(String str, Vec3 v) {
    System.out.println("  " + str
        + " x: " + MyMath.format(v.x(), 3)
        + ", y: " + MyMath.format(v.y(), 3)
        + ", z: " + MyMath.format(v.z(), 3));
  }

  private void dumpCRD(String str, Vec3 u, Vec3 f, Vec3 l) {
    System.out.println("  " + str);
    dumpVec("Front ", f);
    dumpVec("Up    ", u);
    dumpVec("Left  ", l);
  }


  //____________________________________________________

  // standard mount offset from the tech sheet, or zero if there is none
  public Vec3 getStandardMountOffset() {

    Vec3 vec = new Vec3(0.0, 0.0, 0.0);

    // Horizontal offset maps to x, vertical offset to y and inset to z. Without a tech sheet the
    // zero vector is returned.
    if (techSheet != null) {
      vec.setX(techSheet.getStandardMountHorizontalOffset());
      vec.setY(techSheet.getStandardMountVerticalOffset());
      vec.setZ(techSheet.getStandardMountInset());
    }

    return vec;
  }

  public boolean hasStandardMountOffset() {
    if (techSheet == null) {
      return false;
    }
    double y = techSheet.getStandardMountVerticalOffset();
    double x = techSheet.getStandardMountHorizontalOffset();
    double z = techSheet.getStandardMountInset();
    // True if any component is nonzero, compared exactly.
    return (x != 0.0) || (y != 0.0) || (z != 0.0);
  }

  public Vec3 getLocalLeft() {
    return spatialInfo.getLocalLeft();
  }

  public Vec3 getLocalFront() {
    return spatialInfo.getLocalFront();
  }

  public Vec3 getLocalUp() {
    return spatialInfo.getLocalUp();
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public boolean getTagVisibility() {
    return tagVisibility;
  }

  public void setTagVisibility(boolean tagVisibility) {
    this.tagVisibility = tagVisibility;
  }
}

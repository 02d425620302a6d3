/*
 * Declares what a placed loudspeaker offers: position and orientation as front/up vectors or yaw,
 * pitch and roll; tap settings; mount, color, EQ and environment options with compatibility
 * checks; coverage, spacing and count estimates; and its direct sound at a listening point.
 * Because it extends ElectronicDevice, a loudspeaker also sits in the upstream/downstream device
 * graph, and it mixes in LoudspeakerConstants. Changes are reported to java.beans
 * PropertyChangeListener objects registered with addListener.
 */
package com.tellalin.pro.audio.device;

import com.tellalin.pro.acoustics.FrequencyResponseLowMid;
import com.tellalin.pro.acoustics.FrequencyResponseOctave;
import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerDirectivity;
import com.tellalin.pro.geometry.Vec3;

import java.awt.Color;
import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;

public interface Loudspeaker extends ElectronicDevice, LoudspeakerConstants {

    /**
     * String keys for the location, yaw, pitch, roll and tap properties; comparing against these
     * constants keeps property names in one place.
     */
    static final String LOCATION_PROPERTY = "location";
    static final String YAW_PROPERTY = "yaw";
    static final String PITCH_PROPERTY = "pitch";
    static final String ROLL_PROPERTY = "roll";
    static final String TAP_PROPERTY = "tap";

    String toString();

    void setLocation(double x, double y, double z);

    Vec3 getLocation();

    /**
     * Orientation can be set from the two vectors alone, from the vectors together with yaw, pitch
     * and roll in one call, or one angle at a time with setYaw, setPitch and setRoll.
     */
    void setFrontAndUp(Vec3 front, Vec3 up);

    /**
     * Sets the orientation by front and up vectors and yaw, pitch, roll.
     */
    void setFrontUpYawPitchRoll(Vec3 front, Vec3 up,
                                        double yaw, double pitch, double roll);

    /**
     * The orientation.
     */
    Vec3 getFront();

    Vec3 getUp();

    double getYaw();

    double getPitch();

    double getRoll();

    void setYaw(double yaw);

    void setPitch(double pitch);

    void setRoll(double roll);

    /**
     * For a given vector, returns the directivity angles theta and phi.
     */
    double[] getDirectivityAngles(Vec3 vectorInInches);

    /**
     * Like getDirectivityAngles, these take the vector in inches, so a vector in other units must
     * be converted before the call.
     */
    double getTheta(Vec3 vectorInInches);

    double getPhi(Vec3 vectorInInches);

    void setTap(double tap);

    double getTap();

    void setTapScale(double newScale);

    double getTapScale();

    /**
     * A tap is a double value; getTapIndex turns one into an int position, and getNumValidTaps
     * with getValidTap walks the allowed values by index.
     */
    int getTapIndex(double tap);

    double getDEQOffset(double tap);

    /**
     * Java picks the overload by argument type: an int such as 2 reaches this version, while 2.0
     * reaches the double one above, so passing an index and passing a tap value call different
     * methods.
     */
    double getDEQOffset(int tap);

    Color getColor();

    void setColor(Color color);

    void setMountLocation(int type);

    int getMountLocation();

    String getMountLocationString();

    void setMountType(int mountType);

    int getMountType();

    String getMountTypeString();

    int getEQTag();

    double getMaxAcousticPower();

    double getUnitLengthCoverage(int octaveBand);

    double getUnitWidthCoverage(int octaveBand);

    double getBandwidthFloor();

    double getBandwidthCeiling();

    double getSensitivity();

    int getAppearanceGrade();

    boolean getIsRadial();

    double getDefaultTap();

    double getBasePower();

    /**
     * All five tap lookups take a requested tap value and return a tap as a double.
     */
    double getClosestTap(double tap);

    double getClosestNonHigherTap(double tap);

    double getClosestNonLowerTap(double tap);

    double getLowerTap(double tap);

    double getHigherTap(double tap);

    boolean getEnvironmentalCompatibility(boolean isOutdoor);

    boolean getMountTypeCompatibility(int mount);

    boolean getMountLocationCompatibility(int mountLocation);

    boolean getEQCompatibility(int tag);

    boolean getColorCompatibility(int colorCode);

    double getUnitAreaCoverage(int octaveBand);

    /**
     * Calculates the horizontal spacing between this unit and its horizontal neighbor.
     */
    double getHorizontalSpacing(double ceilingHeight, int octaveBand);

    /**
     * Both spacing methods depend on ceiling height and octave band, so one unit can give a
     * different spacing in each band.
     */
    double getVerticalSpacing(double ceilingHeight, int octaveBand);

    /**
     * Estimates the number of units needed to cover the specified area.
     */
    int estimateSpeakersNeeded(double width, double length, int octaveBand);

    boolean isValidTap(double tap);

    /**
     * True if this is a bass loudspeaker.
     */
    boolean isBass();

    /**
     * The add methods take a frequency response object from the caller, low-mid or octave, while
     * the two get methods below return their result instead.
     */
    void addDirectContribution(Vec3 listeningLocation, FrequencyResponseLowMid lowMidFR);

    void addDirectContribution(Vec3 listeningLocation, FrequencyResponseOctave octaveFR);

    void addDirectEnergyContribution(Vec3 listeningLocation, FrequencyResponseOctave octaveFR);

    double getDirectEnergyContribution(Vec3 listeningLocation, double freqAsked);

    FrequencyResponseOctave getDirectContribution(Vec3 listeningLocation);

    /**
     * Option getters return an int, whereas the matching compatibility checks take an int code, or
     * a boolean for outdoor use.
     */
    int getEnvironmentalOptions();

    int getColorOptions();

    int getEQOptions();

    int getMountTypeOptions();

    int getMountLocationOptions();

    int getNumValidTaps();

    double getValidTap(int index);

    boolean getIsSatellite();

    boolean getIsCornerMountable();

    boolean getIsPitchMountable();

    Vec3 getStandardMountOffset();

    Vec3 getLocalLeft();

    Vec3 getLocalFront();

    Vec3 getLocalUp();

    boolean hasStandardMountOffset();

    void setLoudspeakerDirectivity(LoudspeakerDirectivity sd);

    LoudspeakerDirectivity getLoudspeakerDirectivity();

    /**
     * Index and surface index are set and read separately; setting one does not change the other.
     */
    void setIndex(int index);

    int getIndex();

    void setSurfaceIndex(int index);

    int getSurfaceIndex();

    int getPowerType();

    int getColorType();

    /**
     * Returns the file name for the Loudspeaker's icon.
     */
    String getIconFileName();

    /**
     * Returns the file name for the Loudspeaker's image.
     */
    String getImageFileName();

    String getTag();

    void setTag(String tag);

    boolean getTagVisibility();

    void setTagVisibility(boolean visibility);

    void dumpState();

    void dumpOrientation();

    /**
     * Overloads that take a BufferedWriter write to a writer the caller owns.
     */
    void dumpState(BufferedWriter outbw);

    void dumpProperties();

    void dumpDirectivity();

    void dumpAngles(Vec3 listeningPositionInInches);

    void dumpDirectivityToFile(BufferedWriter outbw);

    void dumpPropertiesToFile(BufferedWriter outbw);

    /**
     * Each test method takes an int as its first argument and a double as its second.
     */
    void testSamplePlaneDirection(int res, double angle);

    void testSamplePlaneDistance(int res, double ft);

    void testSamplePlaneDirectionFreq(int res, double freq);

    void testSamplePlaneDistanceFreq(int res, double freq);

    void testSamplePlaneMidLevel(int level, double freq);

    /**
     * These take PropertyChangeListener, not ElectronicDeviceListener, so they are kept apart from
     * the listeners added through addElectronicDeviceListener from ElectronicDevice.
     */
    void addListener(PropertyChangeListener listener);

    void removeListener(PropertyChangeListener listener);

}

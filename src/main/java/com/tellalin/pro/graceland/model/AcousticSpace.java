/*
 * Declares the model of one room or space for loudspeaker layout: appearance preferences, acoustic
 * attributes such as noise and T60, a 2D floor plan with surfaces and edges addressed by index,
 * heights, and a list of candidate loudspeaker systems. It repeats the setters and getters of
 * AppearanceAttributes and AcousticSpaceAttributes instead of extending those interfaces. The
 * string constants name properties of the space. Listeners added through the last two methods are
 * PropertyChangeListeners.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;
import java.util.Vector;

public interface AcousticSpace extends ModelConstants, RequirementConstants
{
    /**
     * Property names for the attributes below. The combined mount name matches
     * setMountTypeAndLocationPreference, which takes both values in one call.
     */
    public static final String ACOUSTIC_SPACE_NAME_PROPERTY = "acousticSpaceName";
    public static final String MOUNT_TYPE_PREFERENCE_PROPERTY = "mountTypePreference";
    public static final String MOUNT_LOCATION_PREFERENCE_PROPERTY = "mountLocationPreference";
    public static final String MOUNT_TYPE_AND_LOCATION_PREFERENCE_PROPERTY = "mountTypeAndLocationPreference";
    public static final String AMBIENT_NOISE_PROPERTY = "ambientNoise";
    public static final String PLENUM_VOLUME_PROPERTY = "plenumVolume";
    public static final String ENVIRONMENTAL_EXPOSURE_PROPERTY = "environmentalExposure";
    public static final String FLOOR_PLAN_PROPERTY = "floorPlan";
    public static final String CEILING_HEIGHT_PROPERTY = "ceilingHeight";
    public static final String CEILING_MATERIAL_PROPERTY = "ceilingMaterial";
    public static final String LISTENING_HEIGHT_PROPERTY = "listeningHeight";
    public static final String MOUNT_HEIGHT_PROPERTY = "mountHeight";
    public static final String LOCATION_PROPERTY = "location";
    public static final String CANDIDATE_SYSTEMS_PROPERTY = "candidateSystems";
    public static final String COLOR_REQUIREMENT_PROPERTY = "colorRequirement";

    public void setName(String name);
    public String getName();

    public void setMountTypePreference(int mountType);
    public void setMountTypeAndLocationPreference(int mountType, int mountLocation );
    public void setMountLocationPreference(int mountLocation);
    public void setEleganceGrade(int eleganceGrade);
    public void setSizeGrade(int sizeGrade);
    public void setColorRequirement(int colorRequrement);
    public int getMountTypePreference();
    public int getMountLocationPreference();
    public int getEleganceGrade();
    public int getSizeGrade();
    public int getColorRequirement();

    public void setAmbientNoise( double noise );
    public void setEnvironmentalExposure(boolean exposure);
    public void setPlenumVolume( double volume );
    public void setMaterialGrade( int materialGrade );
    public void setT60( double val );
    public void setBassHostile( boolean val );
    public double getAmbientNoise();
    public boolean getEnvironmentalExposure();
    public double getPlenumVolume();
    public int getMaterialGrade();
    public double getT60();
    public boolean getBassHostile();
    /**
     * Has no setter here; in AcousticSpaceAttributesImpl the same method maps the material grade
     * to a fixed coefficient.
     */
    public double getAlphaBar();

    public Shape getFloorPlanShape();
    public void dumpRegions(ListeningArea area);
    /**
     * Reports its outcome as a boolean; the plan is read back either as a Shape or as an Area.
     */
    public boolean setFloorPlanShape(Shape sh);
    public Area getFloorPlan();
    public Face[] getSurfaces();
    public Edge[] getEdges();
    /**
     * Surfaces and edges can also be looked up by integer index, with a lookup in each direction,
     * and the floor and ceiling surfaces have their own index getters.
     */
    public Face getSurfaceFromIndex(int index);
    public int getIndexFromSurface(Face surface);
    public int getFloorSurfaceIndex();
    public int getCeilingSurfaceIndex();
    public Edge getEdgeFromIndex(int index);
    public int getIndexFromEdge(Edge edge);
    public Point2D.Double getLocation();
    public void setLocation(double x, double y);
    public boolean contains(double x, double y);

    public void setCeilingHeight( double height );
    public double getCeilingHeight();
    public void setCeilingMaterial( int materialType );
    public int getCeilingMaterial();
    public double getFloorArea( );
    public double getHeight( );
    public double getWidth();

    public void setListeningHeight( double height );
    public double getListeningHeight();
    public double getMountHeight();
    /**
     * This form takes an index, alongside the single mount height set by setMountHeight.
     */
    public double getMountHeight(int index);
    public void setMountHeight( double height );
    public boolean isRectangular();
    public double getRoomVolume();

    public boolean hasDefinedVolume();
    public double getSurfaceArea();
    public void updateT60();

    public void generateModelerFiles(Facility parent);

    /**
     * Both this and generateModelerFiles take the enclosing Facility; this one reports through its
     * boolean whether a matching listening area was set.
     */
    public boolean setMatchingListeningArea(Facility parent);

    /**
     * Candidate systems can be added one at a time, replaced as a whole array, removed with a
     * boolean result, or cleared.
     */
    public void addCandidateSystem(LoudspeakerSystem system);
    public void setCandidateSystemList(LoudspeakerSystem[] systems);
    public LoudspeakerSystem[] getCandidateSystems();
    public boolean removeCandidateSystem(LoudspeakerSystem system);
    public void clearCandidateSystems();
    public int getNumberOfCandidateSystems();

    public void setCompatibilityFilter(boolean compatibility);
    public boolean getCompatibilityFilter();

    // Shared geometry converters
    public void convertTo2DLocalSpace(Vector pointsList);
    /**
     * Each converter comes in a raw Vector form and an array form, for 2D and for 3D points.
     */
    public void convertTo2DLocalSpace(Vec2 points[]);
    public void convertTo3DLocalSpace(Vector pointsList);
    public void convertTo3DLocalSpace(Vec3 points[]);

    // Areas reachable by loudspeaker placement
 	public Area[] getReachableAreas(double loudspeakerSpacing);
    /**
     * Like getReachableAreas, returns an array of Area regions, but takes a corner segment width
     * instead of a loudspeaker spacing.
     */
    public Area[] getInsideCornerReachableAreas(double cornerSegmentWidth);

    // Returns the offset from this designed space to the position ReceiverRegion
    public Vec2 getRegionOffset(ReceiverRegion listeningRegion);

    // Transient state utility
    public void dumpState();
    /**
     * Prints the state either to the console or to a writer supplied by the caller, like the dump
     * pairs of the attribute interfaces.
     */
    public void dumpState(BufferedWriter out);

    // Property change listener support
    public void addAcousticSpaceAttributesListener(AcousticSpaceAttributesListener aListener);
    /**
     * The listener type adds no methods to PropertyChangeListener.
     */
    public void removeAcousticSpaceAttributesListener(AcousticSpaceAttributesListener aListener);
}

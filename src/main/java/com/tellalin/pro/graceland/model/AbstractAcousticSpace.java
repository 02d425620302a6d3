/*
 * Models one acoustic space by passing its appearance, acoustic and geometric properties to three
 * attribute holders and telling registered listeners about changes through a shared
 * PropertyChangeSupport. Most setters read the old value, write the new one, read back what the
 * holder kept, and fire an event only when that stored value differs; a few setters store without
 * any event. The class also keeps an ordered list of candidate loudspeaker systems, and every
 * change to that list is reported as a whole-array event. setMatchingListeningArea links the space
 * to one listening area in a Facility, cuts the floor plan into region chunks and refines sampling
 * until a minimum point count is reached. Helper methods move points from world coordinates into
 * coordinates relative to the space location, and build reachable areas for each surface and
 * corner.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.acoustics.MyAcoustics;
import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractAcousticSpace implements AcousticSpace
{
  /**
   * The candidate list and the PropertyChangeSupport come from field initializers, which run
   * before this body, so listeners and candidates can be used as soon as construction ends.
   */
  public AbstractAcousticSpace()
  {
    name = "No Name Given";

    acousticSpaceAttributes = new AcousticSpaceAttributesImpl();
    appearanceAttributes = new AppearanceAttributesImpl();
    geometricAttributes = new FloorPlanAttributes();

    compatibilityFilter = false;
  }

  //
  // Implementation of AcousticSpace interface

  public void setName(String nameVal)
  {
    // This compares references only, so an equal string held in a different object is still
    // stored. PropertyChangeSupport then drops the event, because old and new are equal and
    // non-null.
    if (nameVal == name)
    {
      return;
    }

    String oldValue = name;
    name = nameVal;
    propertyChangeSupport.firePropertyChange("acousticSpaceName", oldValue, nameVal);
  }

  public String getName()
  {
    return name;
  }

  //
  // Appearance Attributes Settors

  public void setMountTypePreference(int mountTypePreference)
  {
    // The value is read back after the write, so the event carries what the holder actually kept.
    // If the holder keeps a different value than the one requested, or leaves it unchanged,
    // listeners see that stored value, or no event at all.
    int oldValue = appearanceAttributes.getMountTypePreference();
    appearanceAttributes.setMountTypePreference(mountTypePreference);
    int newValue = appearanceAttributes.getMountTypePreference();
    if (oldValue == newValue)
    {
      return;
    }

    propertyChangeSupport.firePropertyChange("mountTypePreference",
                                             oldValue,
                                             newValue);
  }

  public void setMountLocationPreference(int mountLocationPreference)
  {
    int oldValue = appearanceAttributes.getMountLocationPreference();
    appearanceAttributes.setMountLocationPreference(mountLocationPreference);
    int newValue = appearanceAttributes.getMountLocationPreference();
    if (oldValue == newValue)
    {
      return;
    }

    propertyChangeSupport.firePropertyChange("mountLocationPreference",
                                             oldValue,
                                             newValue);
  }

  public void setMountTypeAndLocationPreference(int mountTypePreference,
                                                int mountLocationPreference)
  {
    //
    // If one of the two values is unchanged, update the other one
    // through its own setter first.

    int oldLValue = appearanceAttributes.getMountLocationPreference();

    // When the location already matches, only the type can change, so the single-property setter
    // runs and may fire its own "mountTypePreference" event before the combined one below.
    if (oldLValue == mountLocationPreference)
    {
      setMountTypePreference(mountTypePreference);
    }

    // The type is read only after the branch above, so a type just updated there counts as
    // unchanged. Example: stored (type 1, location 2) and a call with (3, 2). The first branch
    // stores type 3 and fires; this check then sees 3 == 3 and calls the location setter, which
    // finds nothing to change.
    int oldTValue = appearanceAttributes.getMountTypePreference();
    if (oldTValue == mountTypePreference)
    {
      setMountLocationPreference(mountLocationPreference);
    }

    // Both values are written directly whatever the branches above did. When both differ from the
    // stored values, this is the only write, and listeners get only the combined event.
    appearanceAttributes.setMountLocationPreference(mountLocationPreference);
    mountLocationPreference = appearanceAttributes.getMountLocationPreference();
    appearanceAttributes.setMountTypePreference(mountTypePreference);
    mountTypePreference = appearanceAttributes.getMountTypePreference();

    // With both old and new set to null, PropertyChangeSupport always delivers the event.
    // Listeners of "mountTypeAndLocationPreference" are therefore notified on every call, even
    // when nothing changed.
    propertyChangeSupport.firePropertyChange("mountTypeAndLocationPreference",
                                             null,
                                             null);
  }

  public void setEleganceGrade(int eleganceGrade)
  {
    // Elegance and size grades are stored without notifying listeners.
    appearanceAttributes.setEleganceGrade(eleganceGrade);
  }

  public void setSizeGrade(int sizeGrade)
  {
    appearanceAttributes.setSizeGrade(sizeGrade);
  }

  public void setColorRequirement(int colorGrade)
  {
    // There is no early return here, but PropertyChangeSupport still skips the event when the
    // boxed old and new integers are equal.
    int oldValue = appearanceAttributes.getColorRequirement();
    appearanceAttributes.setColorRequirement(colorGrade);
    int newValue = appearanceAttributes.getColorRequirement();
    propertyChangeSupport.firePropertyChange("colorRequirement",
                                             oldValue,
                                             newValue);
  }

  //
  // Appearance Attributes accessor methods

  public int getMountTypePreference()
  {
    return appearanceAttributes.getMountTypePreference();
  }

  public int getMountLocationPreference()
  {
    return appearanceAttributes.getMountLocationPreference();
  }

  public int getEleganceGrade()
  {
    return appearanceAttributes.getEleganceGrade();
  }

  public int getSizeGrade()
  {
    return appearanceAttributes.getSizeGrade();
  }

  public int getColorRequirement()
  {
    return appearanceAttributes.getColorRequirement();
  }

  //
  // Acoustic Attributes settors

  public void setAmbientNoise(double noise)
  {
    double rawOldValue = acousticSpaceAttributes.getAmbientNoise();
    acousticSpaceAttributes.setAmbientNoise(noise);
    double rawNewValue = acousticSpaceAttributes.getAmbientNoise();

    // The raw doubles are compared before boxing, so an unchanged value returns before any Double
    // objects are made.
    if (rawOldValue == rawNewValue)
    {
      return;
    }

    Double oldValue = new Double(rawOldValue);
    Double newValue = new Double(rawNewValue);

    propertyChangeSupport.firePropertyChange("ambientNoise",
                                             oldValue,
                                             newValue);
  }

  public void setEnvironmentalExposure(boolean val)
  {
    boolean oldValue = acousticSpaceAttributes.getEnvironmentalExposure();
    acousticSpaceAttributes.setEnvironmentalExposure(val);
    boolean newValue = acousticSpaceAttributes.getEnvironmentalExposure();

    if (oldValue == newValue)
    {
      return;
    }

    propertyChangeSupport.firePropertyChange("environmentalExposure",
                                             oldValue,
                                             newValue);
  }

  public void setPlenumVolume(double val)
  {
    double rawOldValue = acousticSpaceAttributes.getPlenumVolume();
    acousticSpaceAttributes.setPlenumVolume(val);
    double rawNewValue = acousticSpaceAttributes.getPlenumVolume();

    if (rawOldValue == rawNewValue)
    {
      return;
    }

    Double oldValue = new Double(rawOldValue);
    Double newValue = new Double(rawNewValue);

    propertyChangeSupport.firePropertyChange("plenumVolume",
                                             oldValue,
                                             newValue);
  }

  public void setMaterialGrade(int val)
  {
    // Material grade, T60 and the bass flag are stored without an event; updateT60 also overwrites
    // T60 silently.
    acousticSpaceAttributes.setMaterialGrade(val);
  }

  public void setT60(double val)
  {
    acousticSpaceAttributes.setT60(val);
  }

  public void setBassHostile(boolean val)
  {
    acousticSpaceAttributes.setBassHostile(val);
  }

  //
  // Acoustic Attributes accessor methods

  public double getAmbientNoise()
  {
    return acousticSpaceAttributes.getAmbientNoise();
  }

  public boolean getEnvironmentalExposure()
  {
    return acousticSpaceAttributes.getEnvironmentalExposure();
  }

  public double getPlenumVolume()
  {
    return acousticSpaceAttributes.getPlenumVolume();
  }

  public int getMaterialGrade()
  {
    return acousticSpaceAttributes.getMaterialGrade();
  }

  public double getT60()
  {
    return acousticSpaceAttributes.getT60();
  }

  public boolean getBassHostile()
  {
    return acousticSpaceAttributes.getBassHostile();
  }

  public double getAlphaBar()
  {
    return acousticSpaceAttributes.getAlphaBar();
  }

  //
  // Geometric Attributes Setters

  public boolean setFloorPlanShape(Shape shape)
  {
    // Force floor plan to simple polygon
    GeneralPath simplifiedPath = Poly2D.getSimplifiedPath((GeneralPath) shape);
    // shape must be a GeneralPath because of the cast above. The simplified path feeds the
    // degeneracy test and is what gets stored.
    Area area = new Area(simplifiedPath);

    // cannot have zero radius sized polygon
    if (Poly2D.isDegenerate(area))
    {
      // A degenerate shape is rejected before anything is stored: the old floor plan stays in
      // place, no event fires, and the caller gets false.
      System.out.println("Floor Plan Shape is Degenerate, abort set");
      return false;
    }

    // The old shape is captured before the simplified path replaces it, so the event can carry
    // both shapes.
    Shape oldValue = getFloorPlanShape();
    geometricAttributes.setFloorPlanShape(simplifiedPath);
    Shape newValue = getFloorPlanShape();

    if (debug_floor_plan_shape)
    {
      System.out.println("\n\nAcoustic Space Footprint:");
      Poly2D.dumpArea(getFloorPlan());
    }

    propertyChangeSupport.firePropertyChange("floorPlan",
                                             oldValue,
                                             newValue);

    // True means the simplified path was stored and the "floorPlan" event was sent.
    return true;
  }

  public void setListeningHeight(double val)
  {
    double rawOldValue = geometricAttributes.getListeningHeight();
    geometricAttributes.setListeningHeight(val);
    double rawNewValue = geometricAttributes.getListeningHeight();

    if (rawOldValue == rawNewValue)
    {
      return;
    }

    Double oldValue = new Double(rawOldValue);
    Double newValue = new Double(rawNewValue);

    propertyChangeSupport.firePropertyChange("listeningHeight",
                                             oldValue,
                                             newValue);
  }

  public void setCeilingHeight(double ceilingHeight)
  {
    double rawOldValue = geometricAttributes.getCeilingHeight();
    geometricAttributes.setCeilingHeight(ceilingHeight);
    double rawNewValue = geometricAttributes.getCeilingHeight();

    if (rawOldValue == rawNewValue)
    {
      return;
    }

    Double oldValue = new Double(rawOldValue);
    Double newValue = new Double(rawNewValue);

    propertyChangeSupport.firePropertyChange("ceilingHeight",
                                             oldValue,
                                             newValue);
  }

  public void setCeilingMaterial(int ceilingMaterial)
  {
    int oldValue = geometricAttributes.getCeilingMaterial();
    geometricAttributes.setCeilingMaterial(ceilingMaterial);
    int newValue = geometricAttributes.getCeilingMaterial();

    if (oldValue == newValue)
    {
      return;
    }

    propertyChangeSupport.firePropertyChange("ceilingMaterial",
                                             oldValue,
                                             newValue);
  }

  public void setMountHeight(double val)
  {
    double rawOldValue = geometricAttributes.getMountHeight();
    geometricAttributes.setMountHeight(val);
    double rawNewValue = geometricAttributes.getMountHeight();

    if (rawOldValue == rawNewValue)
    {
      return;
    }

    Double oldValue = new Double(rawOldValue);
    Double newValue = new Double(rawNewValue);

    propertyChangeSupport.firePropertyChange("mountHeight",
                                             oldValue,
                                             newValue);
  }

  public double getHeight()
  {
    return geometricAttributes.getHeight();
  }

  public Point2D.Double getLocation()
  {
    return geometricAttributes.getLocation();
  }

  public Face[] getSurfaces()
  {
    return geometricAttributes.getSurfaces();
  }

  public Edge[] getEdges()
  {
    return geometricAttributes.getEdges();
  }

  public void setLocation(double x, double y)
  {
    Point2D.Double oldLocation = getLocation();
    // Unlike the other setters, this one compares the requested coordinates before writing. A
    // repeated location therefore never reaches the holder.
    if (x == oldLocation.getX() && y == oldLocation.getY())
    {
      return;
    }

    geometricAttributes.setLocation(x, y);
    Point2D.Double newLocation = getLocation();

    propertyChangeSupport.firePropertyChange("location",
                                             oldLocation,
                                             newLocation);
  }


  //
  // Geometric Attributes accessor methods

  public boolean contains(double x, double y)
  {
    return geometricAttributes.contains(x, y);
  }

  public double getWidth()
  {
    return geometricAttributes.getWidth();
  }

  public Area getFloorPlan()
  {
    return geometricAttributes.getFloorPlan();
  }

  public Shape getFloorPlanShape()
  {
    return geometricAttributes.getFloorPlanShape();
  }

  public double getCeilingHeight()
  {
    return geometricAttributes.getCeilingHeight();
  }

  public int getCeilingMaterial()
  {
    return geometricAttributes.getCeilingMaterial();
  }

  public double getFloorArea()
  {
    return geometricAttributes.getFloorArea();
  }

  public double getListeningHeight()
  {
    return geometricAttributes.getListeningHeight();
  }

  public double getMountHeight()
  {
    return geometricAttributes.getMountHeight();
  }


  public double getMountHeight(int mountPreference)
  {
    return geometricAttributes.getMountHeight(mountPreference);
  }

  public boolean isRectangular()
  {
    return geometricAttributes.isRectangular();
  }

  public double getRoomVolume()
  {
    return geometricAttributes.getRoomVolume();
  }

  /**
   * Compare a listening area to a given floor plan
   * @return true if the listening area and the area are the same.
   */
  public boolean samePlan(ListeningArea listeningArea, Area floorPlan)
  {
    // Any ListeningArea that is not a ContinuousListeningArea throws ClassCastException here.
    ContinuousListeningArea area = (ContinuousListeningArea)listeningArea;
    Area listeningAreaArea = area.getArea();

    // The argument's static type is Area, so this call resolves to Area.equals(Area), which
    // compares the two geometries rather than object identity.
    boolean result = floorPlan.equals(listeningAreaArea);

    if (debug_floorplan_comparison)
    {
      System.out.println("samePlan?: " + result);
    }

    return result;
  }

  //
  // LoudspeakerSystem candidate list manipulation and query methods

  /**
   * Store all possible loudspeaker system candidates for this
   * acoustic space, using ordering idioms of a Vector.
   */
  public void addCandidateSystem(LoudspeakerSystem
                                 loudspeakerSystem)
  {
    // Only this entry point rejects null; setCandidateSystemList adds its elements without
    // checking them.
    if (loudspeakerSystem == null)
    {
      throw new IllegalArgumentException("Null loudspeakerSystem");
    }

    if (debug)
    {
      System.out.println("Adding Candidate System to the existing list of (" +
                         candidateSystems.size() + ") :");
      loudspeakerSystem.dump(false);
    }

    // getCandidateSystems returns a new array on each call, and arrays compare by identity. The
    // old and new values are therefore never equal, and the event always fires.
    LoudspeakerSystem[] oldValue = getCandidateSystems();
    candidateSystems.add(loudspeakerSystem);
    LoudspeakerSystem[] newValue = getCandidateSystems();

    propertyChangeSupport.firePropertyChange("candidateSystems",
                                             oldValue,
                                             newValue);
  }

  /**
   * Set the list of possible loudspeaker system candidates for this
   * space, clearing any previous set.
   */
  public void setCandidateSystemList(LoudspeakerSystem[]
                                     loudspeakerSystems)
  {
    LoudspeakerSystem[] oldValue = getCandidateSystems();

    // The list is cleared before the argument is used. A null array then throws
    // NullPointerException at the loop, leaving the list empty with no event fired.
    candidateSystems.clear();

    if(debug)
    {
      System.out.println("Adding Candidate System List of (" + loudspeakerSystems.length + ") systems:");
    }

    for (int i = 0; i < loudspeakerSystems.length; i++)
    {
      if (debug)
      {
        loudspeakerSystems[i].dump(false);
      }
      candidateSystems.add(loudspeakerSystems[i]);
    }

    LoudspeakerSystem[] newValue = getCandidateSystems();

    propertyChangeSupport.firePropertyChange("candidateSystems",
                                             oldValue,
                                             newValue);
  }

  /**
   * Returns the candidate systems in the order they were added.
   */
  public LoudspeakerSystem[] getCandidateSystems()
  {
    // Safest: return a copy of the internal array.
    LoudspeakerSystem[] data = new LoudspeakerSystem [candidateSystems.size()];
    // toArray fills the exactly sized array and returns it in insertion order. The caller gets a
    // fresh array, but its elements are the same objects the list holds.
    data = (LoudspeakerSystem[])candidateSystems.toArray(data);

    return data;
  }

  /**
   * Remove the specified loudspeaker system from the array of possible
   * loudspeaker candidates
   */
  public boolean removeCandidateSystem(LoudspeakerSystem loudspeakerSystem)
  {
    LoudspeakerSystem[] oldValue = getCandidateSystems();

    // Vector.remove drops only the first element equal to the argument. If the same system was
    // added twice, one copy remains; when nothing matches, the method returns false without firing
    // an event.
    boolean result = candidateSystems.remove(loudspeakerSystem);

    if (!result)
    {
      return result;
    }

    LoudspeakerSystem[] newValue = getCandidateSystems();

    propertyChangeSupport.firePropertyChange("candidateSystems",
                                             oldValue,
                                             newValue);

    return result;
  }


  /**
   * Allows the user to clear all possible loudspeaker
   * candidates
   */
  public void clearCandidateSystems()
  {
    // An empty list returns early, so clearing it again never produces an event.
    if (candidateSystems.size() <= 0)
    {
      return;
    }

    if (debug)
    {
      System.out.println("#!#!#!# Clearing Candidate Systems");
    }

    LoudspeakerSystem[] oldValue = getCandidateSystems();
    candidateSystems.clear();
    LoudspeakerSystem[] newValue = getCandidateSystems();

    propertyChangeSupport.firePropertyChange("candidateSystems",
                                             oldValue,
                                             newValue);
  }

  /**
   * Returns the number of available loudspeaker candidates
   * for this acoustic space.
   */
  public int getNumberOfCandidateSystems()
  {
    return candidateSystems.size();
  }

  public boolean hasDefinedVolume()
  {
    // A volume of zero or less counts as undefined.
    return geometricAttributes.getRoomVolume() > 0.0;
  }

  public double getSurfaceArea()
  {
    return geometricAttributes.getSurfaceArea();
  }

  public void updateT60()
  {
    // T60 is computed from the current volume, surface area and average absorption, so call this
    // after any of them changes. The result is stored without an event.
    double roomVolume = getRoomVolume();
    double roomSurfaceArea = getSurfaceArea();
    double alphaBar = acousticSpaceAttributes.getAlphaBar();

    double t60 = MyAcoustics.reverbTime(roomVolume,
                                        roomSurfaceArea,
                                        alphaBar);

    acousticSpaceAttributes.setT60(t60);
  }

  /**
   * This method supports the sampling of a single room area.
   * Beware that the floor plan may actually be a multi-region
   * room with a non-trivial topology.
   * @return true if the listening area floor plan has been modified
   */
  public boolean setMatchingListeningArea(Facility facility)
  {
    // The result starts false and is set to true by any relinking or rebuilding below.
    boolean result = false;

    ListeningArea[] areas = facility.getSpaceAreas(this);
    ContinuousListeningArea continuousArea;

    // With no linked area, a new continuous area is created and linked, and the facility is asked
    // again, so that areas[0] is valid for the target-measure update at the end.
    if (areas.length == 0)
    {
      result = true;
      continuousArea = new ContinuousListeningArea(null);
      facility.linkSpaceAndArea(this, continuousArea);
      areas = facility.getSpaceAreas(this);
    }
    else
    {
      continuousArea = (ContinuousListeningArea)areas[0];
    }

    // Only areas[0] is kept; any further areas are unlinked, and that counts as a change even if
    // the floor plan matches.
    if (areas.length > 1)
    {
      result = true;
      for (int i = 1; i < areas.length; i++)
      {
        facility.unlinkSpaceAndArea(this, areas[i]);
      }
    }

    // When the floor area is zero or less, the regions are not rebuilt, and only the linking
    // changes above decide the result.
    if (geometricAttributes.getFloorArea() > 0)
    {
      // Nothing changed: the existing listening area already matches
      if (!result && samePlan(continuousArea, getFloorPlan()))
      {
        // This early return also skips updateTargetMeasures and the region dump at the end of the
        // method.
        return false;
      }

      result = true;

      // This is intended to force a FORCED re-computation of
      // the sample points in addRegion.
      continuousArea.setSamplingDensity(1.0);

      // Create a listening area using the new floor plan model.
      Vector chunkList = new Vector();
      Area fp = getFloorPlan();
      fp.getBounds2D();

      if (debug_polygonal_rooms || debug_rectiliner_rooms)
      {
        // Dump the room area before it is chunked into multiple areas
        System.out.println(" Dump Room Area ...");
        Poly2D.dumpArea(fp);
      }

      // force_appendages is true by default, so the appendage partition is used, and it replaces
      // chunkList with the Vector it returns. The other branch fills the existing empty Vector
      // instead.
      if( force_appendages )
      {
        chunkList = Poly2D.partitionAppendageAreas( getFloorPlan() );
      }
      else
      {
        // Algorithm to partition floor plan into
        // rectilinear chunks.
        Poly2D.chunkRectilinearArea(getFloorPlan(), chunkList);
      }

      // Setup the regions
      continuousArea.clearRegions();
      // The regions were cleared just above, so the area ends up with exactly one region for each
      // chunk, in list order; index advances only when the debug dump runs.
      Iterator i = chunkList.iterator();
      int index = 0;
      while (i.hasNext())
      {
        Area a = (Area)i.next();

        if (debug_polygonal_rooms)
        {
          System.out.println("    Dump Region Area [" + (index++) + "]");
          Poly2D.dumpArea(a);
        }

        continuousArea.addRegion(a);
      }

      if (algorithmTesting)
      {
        int numSamples = continuousArea.getNumberOfSamplePoints();
        if (debug_samples)
        {
          System.out.println("Initial Number Of Sample points: " + numSamples);
        }
        if (!use_random_pattern)
        {
          double sampleDensity = continuousArea.getSamplingDensity();
          // Each pass halves the density and reads the sample count again, for example 1.0, then
          // 0.5, then 0.25, until at least MIN_SAMPLES_PER_ROOM points exist. If the first count
          // already reaches the minimum, the density stays at 1.0.
          while (numSamples < MIN_SAMPLES_PER_ROOM)
          {
            sampleDensity *= 0.5;
            continuousArea.setSamplingDensity(sampleDensity);
            numSamples = continuousArea.getNumberOfSamplePoints();
            if (debug_samples)
            {
              System.out.println("Refining Number Of Sample points: " + numSamples);
            }
          }
        }
        else
        {
          // In random-pattern mode the minimum is requested for each region directly, instead of
          // tuning the density.
          continuousArea.setSamplesPerRegion(MIN_SAMPLES_PER_ROOM);
        }
        if (debug_samples)
        {
          numSamples = continuousArea.getNumberOfSamplePoints();
          System.out.println("Final Number Of Sample points: " + numSamples);
        }
      }
    }
    // This runs whether or not the regions were rebuilt, using the space's current noise and
    // exposure, except after the unchanged early return above.
    areas[0].updateTargetMeasures(getAmbientNoise(),
                                  getEnvironmentalExposure());

    if (debug_floor_plan_shape)
    {
      dumpRegions(areas[0]);
    }

    return result;
  }

  public void dumpRegions(ListeningArea area)
  {
    // Only continuous areas can be dumped; any other ListeningArea throws ClassCastException.
    ContinuousListeningArea cArea = (ContinuousListeningArea)area;
    ReceiverRegion[] regions = cArea.getRegions();

    System.out.println("\n\nDump <" + regions.length + "> regions");
    for (int i = 0; i < regions.length; i++)
    {
      System.out.println("\nRegion [" + i + "]");
      Poly2D.dumpArea(regions[i].getArea());
    }
  }

  //
  // Misc support methods

  /**
   * Dump the state for debugging
   */
  public void dumpState()
  {
    System.out.println("\n     Acoustic Space { " + name + " }");

    geometricAttributes.dump();
    acousticSpaceAttributes.dump();
    appearanceAttributes.dump();

  }

  public void dumpState(BufferedWriter out)
  {
    try
    {
      // An IOException stops the remaining dumps and is only reported on standard error. The
      // writer is neither flushed nor closed here.
      out.write("\n     Acoustic Space { " + name + " }\n");
      geometricAttributes.dump(out);
      acousticSpaceAttributes.dump(out);
      appearanceAttributes.dump(out);
    }
    catch (IOException e)
    {
      System.err.println("IO exception thrown: " + e);
    }
  }

  /**
   * Compute internal modeler files for GEM creation and viewing.
   * Does nothing here; subclasses may override.
   */
  public void generateModelerFiles(Facility facility)
  {
  }

  public void addAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener)
  {
    // Every event fired by this class, whatever its property name, reaches each listener
    // registered here.
    propertyChangeSupport.addPropertyChangeListener(listener);
  }

  public void removeAcousticSpaceAttributesListener(AcousticSpaceAttributesListener listener)
  {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public void setCompatibilityFilter(boolean value)
  {
    // The flag is stored without an event.
    compatibilityFilter = value;
  }

  public boolean getCompatibilityFilter()
  {
    return compatibilityFilter;
  }

  // AcousticSpace algorithm support methods

  // Convert from world space to local 2D
  // ceiling/floor coordinate system.
  public void convertTo2DLocalSpace(Vector points)
  {
    // The points are changed in place by subtracting the space location. Example: location (10, 5)
    // turns point (12, 7) into (2, 2). Every element must be a Vec2, or a ClassCastException is
    // thrown.
    Point2D.Double p = getLocation();

    Vec2 spaceOrigin = new Vec2(p.getX(), p.getY());
    Iterator i = points.iterator();
    while (i.hasNext())
    {
      Vec2 v = (Vec2)i.next();
      v.subtractVector(spaceOrigin);
    }
  }

  public void convertTo2DLocalSpace(Vec2[] points)
  {
    Point2D.Double p = getLocation();

    Vec2 spaceOrigin = new Vec2(p.getX(), p.getY());

    for( int i = 0; i < points.length; ++i )
    {
      points[i].subtractVector(spaceOrigin);
    }
  }

  public void convertTo3DLocalSpace(Vec3[] points)
  {
    Point2D.Double p = getLocation();

    // With z at 0, only the x and y coordinates shift, and heights are left as they are.
    Vec3 spaceOrigin = new Vec3(p.getX(), p.getY(), 0.0);

    for( int i = 0; i < points.length; ++i )
    {
      points[i].subtractVector(spaceOrigin);
    }
  }

  public void convertTo3DLocalSpace(Vector pointList)
  {
    Point2D.Double p = getLocation();

    Vec3 spaceOrigin = new Vec3(p.getX(), p.getY(), 0.0);

    Iterator i = pointList.iterator();
    while (i.hasNext())
    {
      Vec3 v = (Vec3)i.next();
      v.subtractVector(spaceOrigin);
    }
  }

  /**
   * Gets a list of reachable areas for each of the reflecting
   * surfaces.
   * @return one reachable area per surface
   */
  public Area[] getReachableAreas (double reach)
  {
    Face [] surfaces = getSurfaces();
    // The result runs parallel to getSurfaces(): entry i is the area reachable from surface i
    // within the given reach.
    Area [] reachableAreas = new Area[ surfaces.length];
    if(debug_reachable_areas)
    {
      System.out.println("\n\n\n    Surface reachable areas of ["
                         + surfaces.length
                         + "], reach = " + reach + ":");
    }
    for( int i = 0; i < surfaces.length; ++i)
    {
      reachableAreas[i] = surfaces[i].getReachableArea(reach);
      if(debug_reachable_areas)
      {
        System.out.println("\n    Surface [" + i + "]:");
        Poly2D.dumpArea(reachableAreas[i]);
      }
    }
    
    return reachableAreas;
  }

  /**
   * Gets a list of reachable areas for each of the edges.
   * @return one reachable area per edge, null for inside edges
   */
  public Area[] getInsideCornerReachableAreas (double reach)
    {
      Edge [] edges = getEdges();
      Area [] reachableAreas = new Area[ edges.length];
      if(debug_reachable_areas)
      {
        System.out.println("\n\n\n    Inside Corner reachable areas of ["
                         + edges.length
                         + "]:");
      }
      for( int i = 0; i < edges.length; ++i)
      {
        // Edges that report isInside get a null entry, so callers must check each element for null
        // before using it.
        if( !edges[i].isInside() )
        {
          reachableAreas[i] = edges[i].getReachableArea(reach);
        }
        else
        {
          reachableAreas[i] = null;
        }
        if(debug_reachable_areas)
        {
          System.out.println("\n    Corner [" + i + "]:");
          Poly2D.dumpArea(reachableAreas[i]);
      }
    }
    
    return reachableAreas;
  }

  /**
   * Returns the distance vector between the local coordinate system of the given
   * region and that of this AcousticSpace.
   *
   * @param region to get distance to this AcousticSpace
   * @return difference between local coordinate systems
   */
  public Vec2 getRegionOffset (ReceiverRegion region)
  {
    Area regionArea = region.getArea();
    Point2D.Double spaceLocation = getLocation();
    
    // The offset is the minimum corner of the region's bounds minus the space location. Example:
    // region minimum (14, 3) and location (10, 1) give (4, 2).
    double regOffX = Poly2D.getMinX (regionArea) - spaceLocation.getX();
    double regOffY = Poly2D.getMinY (regionArea) - spaceLocation.getY();
    
    return new Vec2(regOffX, regOffY);
  }
  
  public int getFloorSurfaceIndex()
  {
    return geometricAttributes.getFloorSurfaceIndex();
  }

  public int getCeilingSurfaceIndex()
  {
    return geometricAttributes.getCeilingSurfaceIndex();
  }

  public Face getSurfaceFromIndex(int index)
  {
    return geometricAttributes.getSurfaceFromIndex(index);
  }

  public int getIndexFromSurface(Face surface)
  {
    return geometricAttributes.getIndexFromSurface(surface);
  }
  
  public Edge getEdgeFromIndex(int index)
  {
    return geometricAttributes.getEdgeFromIndex(index);
  }

  public int getIndexFromEdge(Edge edge)
  {
    return geometricAttributes.getIndexFromEdge(edge);
  }
  
  
  //
  // Data Members
  ////////////////////////////////////////////////////////////////////

  protected transient Vector candidateSystems  = new Vector();
  /**
   * Both transient fields are left out of standard Java serialization.
   */
  protected transient PropertyChangeSupport propertyChangeSupport  =
      new PropertyChangeSupport(this);

  String name;
  protected AppearanceAttributes appearanceAttributes;
  protected AcousticSpaceAttributes acousticSpaceAttributes;
  protected GeometricAttributes geometricAttributes;
  protected boolean compatibilityFilter;

  /**
   * Set to true, this turns on the sample-count refinement in setMatchingListeningArea.
   */
  private boolean algorithmTesting = true;
  /**
   * Chooses appendage partitioning over rectilinear chunking when the floor plan is cut into
   * regions.
   */
  private boolean force_appendages = true;
  /**
   * These flags only switch on diagnostic output to standard output.
   */
  private boolean debug = false;
  private boolean debug_samples = false;
  private boolean debug_floorplan_comparison = false;
  private boolean debug_floor_plan_shape = false;
  private boolean debug_reachable_areas = false;
  private boolean debug_rectiliner_rooms = false;
  private boolean debug_polygonal_rooms = false;
  private boolean use_random_pattern = false;


  /**
   * The minimum sample count used by both the density-halving loop and the per-region random
   * pattern.
   */
  private int MIN_SAMPLES_PER_ROOM = 300;
}

/*
 * Declares the contract for a room's geometry: floor outline, ceiling height and material, mount
 * and listening heights, derived measures, and the indexed faces and edges built from them. The
 * string constants name the properties in change events sent to listeners added through
 * addListener.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;

public interface GeometricAttributes
    extends RequirementConstants, ModelConstants
{

    /**
     * Property names carried by change events; FloorPlanAttributes fires floorPlan, ceilingHeight
     * and ceilingMaterial.
     */
    String MOUNT_HEIGHT_PROPERTY = "mountHeight";

    String CEILING_HEIGHT_PROPERTY = "ceilingHeight";

    String CEILING_MATERIAL_PROPERTY = "ceilingMaterial";

    String LISTENING_HEIGHT_PROPERTY = "listeningHeight";

    String FLOOR_PLAN_PROPERTY = "floorPlan";

    public void generateModelerFiles(String filePrefix);

    public void setFloorPlanShape(Shape floorPlanShape);

    public Shape getFloorPlanShape();

    public Area getFloorPlan();

    public void setCeilingHeight(double ceilingHeight);

    public double getCeilingHeight();

    public void setCeilingMaterial(int ceilingMaterial);

    public int getCeilingMaterial();

    public double getFloorArea();

    public Face[] getSurfaces();

    public Edge[] getEdges();

    public Face getSurfaceFromIndex(int index);

    public int getIndexFromSurface(Face surface);

    public Edge getEdgeFromIndex(int index);

    public int getIndexFromEdge(Edge edge);

    public int getFloorSurfaceIndex();

    public int getCeilingSurfaceIndex();

    public void setListeningHeight(double listeningHeight);

    public double getListeningHeight();

    public double getMountHeight();

    /**
     * In FloorPlanAttributes, 0 gives 0.0, 2 caps the mount height at the ceiling, 1 keeps it half
     * a foot below the ceiling, and any other value throws.
     */
    public double getMountHeight(int preference);

    public void setMountHeight(double val);

    public boolean isRectangular();

    public double getRoomVolume();

    public double getSurfaceArea();

    public double getHeight();

    public double getWidth();

    public Point2D.Double getLocation();

    public void setLocation(double x, double y);

    /**
     * FloorPlanAttributes reads x and y relative to the corner returned by getLocation.
     */
    public boolean contains(double x, double y);

    public void dump();

    public void dump(BufferedWriter out);

    public void addListener(PropertyChangeListener newListener);

    public void removeListener(PropertyChangeListener newListener);
}

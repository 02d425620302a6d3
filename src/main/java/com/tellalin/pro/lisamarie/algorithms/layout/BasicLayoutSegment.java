/*
 * Holds a segment of a wall face, as start and end points in plan, with a coverage value and an
 * optional covered area and offset. A segment comes either from explicit points or from an Area,
 * which is reduced to a span along the wall. getLength and getCoverableArea both read the
 * endpoints, so these must be set before either is called.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.Face;
import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.geometry.Vec2;
import com.tellalin.pro.geometry.Vec3;

import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 Class BasicLayoutSegment holds a segment on a surface, given by its start and end points,
 together with its coverage data.
 */
public class BasicLayoutSegment implements LayoutSegment
{
  //=====================================================================
  // constructors

  public BasicLayoutSegment (Vec2 startPoint, Vec2 endPoint, Face face, double unitCoverage)
    {
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    surface = face;
    coverageArea = unitCoverage;
    };

  public BasicLayoutSegment (Vec2 startPoint, Vec2 endPoint, Face face)
    {
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    surface = face;
    coverageArea = 0.0;
    };

  public BasicLayoutSegment (Area intersectedArea, Face face)
    {
    // The surface must be assigned before constructFromArea runs, because that method reads the
    // face's normal and footprint.
    surface = face;
    coverageArea = 0.0;
    constructFromArea (intersectedArea);
    };

  /**
   * Places the segment on the wall line through the footprint's first point and spans the area's
   * bounding box along the wall. Only the bounds are used, so a non-rectangular area is treated as
   * its enclosing rectangle.
   */
  private void constructFromArea (Area intersectedArea)
    {
    if (!intersectedArea.isRectangular() && dump_constructor)
       {
       System.out.println ("BasicLayoutSegment.constructFromArea.. Area:");
       Poly2D.dumpArea (intersectedArea);
       }

    Vec3 normal = surface.getSurfaceNormal();
    Vec2 [] endpoints = surface.getFootPrint();
    Rectangle2D bounds = intersectedArea.getBounds2D();

    if (dump_constructor)
      {
      System.out.print ("\n basing segment start and end on normal: ");
      normal.dump();
      }

    // The x tests come first, so a normal such as (0.71, 0.71) takes the x branch. Normals with
    // both x and y within ±0.7 fall through to the exception. The sign of the normal decides the
    // direction. For example, a normal of (0, -1), bounds with x from 2 to 5 and footprint y = 0
    // give start (2, 0) and end (5, 0), while a normal of (0, 1) reverses them.
    if      ( normal.x() > 0.7 )
      {
      startPoint = new Vec2 (endpoints[0].x(), bounds.getMinY());
      endPoint = new Vec2 (endpoints[0].x(), bounds.getMaxY());
      }
    else if ( normal.x() < -0.7 )
      {
      startPoint = new Vec2 (endpoints[0].x(), bounds.getMaxY());
      endPoint = new Vec2 (endpoints[0].x(), bounds.getMinY());
      }
    else if ( normal.y() > 0.7 )
      {
      startPoint = new Vec2 (bounds.getMaxX(), endpoints[0].y());
      endPoint = new Vec2 (bounds.getMinX(), endpoints[0].y());
      }
    else if ( normal.y() < -0.7 )
      {
      startPoint = new Vec2 (bounds.getMinX(), endpoints[0].y());
      endPoint = new Vec2 (bounds.getMaxX(), endpoints[0].y());
      }
    else throw new IllegalArgumentException ("Surface normal is not axis aligned");

    if (dump_constructor)
      {
      System.out.print ("    start: "); startPoint.dump();
      System.out.print ("    end:   "); endPoint.dump();
      }

    };

  //=====================================================================
  // access methods

  public void setStartPoint   (Vec2 point)     { startPoint = point;    };
  public void setEndPoint     (Vec2 point)     { endPoint = point;      };
  public void setOffset       (Vec2 point)     { offset = point;      };
  public void setSurface      (Face face)      { surface = face;        };
  public void setCoverageArea (double value)   { coverageArea = value;  };
  public void setCoveredArea  (Area area)      { coveredArea = area;    };

  public Vec2 getStartPoint ()      { return (startPoint);   };
  public Vec2 getEndPoint ()        { return (endPoint);     };
  public Vec2 getOffset ()          { return (offset);     };
  public Face getSurface ()         { return (surface);      };
  /**
   * Straight-line distance between the endpoints, so (2, 0) to (5, 0) gives 3.0. Both points must
   * be non-null.
   */
  public double getLength()         { return (startPoint.distance(endPoint));  };
  public double getCoverageArea()   { return (coverageArea); };
  public Area getCoveredArea()      { return (coveredArea);  };
  public Area getCoverableArea (double reach)
    {
    // The face computes the reachable area from the current endpoints and the given reach.
    return surface.getReachableArea (startPoint, endPoint, reach);
    };

  //=====================================================================
  // support methods


  public void dump()
    {
    System.out.println ("   LayoutSegment: coverage area = "+coverageArea);
    System.out.print ("     start ");  startPoint.dump();
    System.out.print ("     end   ");  endPoint.dump();
    };

  //=====================================================================
  // fields

  protected Vec2  startPoint;
  protected Vec2  endPoint;
  protected Face  surface;
  protected double coverageArea;

  /**
   * Stays null until setCoveredArea is called.
   */
  protected Area  coveredArea;

  /**
   * Stays null until setOffset is called.
   */
  protected Vec2 offset;

  //=====================================================================
  // Debug fields

   protected boolean dump_constructor = false;

  };

package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.geometry.ReceiverRegion;
import com.tellalin.pro.graceland.model.AcousticSpace;

import java.awt.geom.Area;
import java.util.Vector;

/**
 Class BassBoxLayout is an interface that specifies an object for generating layouts for sets of
 receiver points with coverages devoted exclusively to the bass portion of the frequency range.
 */
public interface BassBoxLayout extends Layout
{

  /**
   This method distributes the specified number of bass units over the receiver region of the
   acoustic space.

   @param     space the AcousticSpace
   @param     region the receiver region
   @param     numUnits target number of units
   @param     fillFraction target fill fraction
   */
  public Vector fillLayout (
    AcousticSpace   space,
    ReceiverRegion  region,
    int             numUnits,
    double          fillFraction    );


  /**
   This method lays out bass units over an arbitrary coverage area of the acoustic space.

   @param     space the AcousticSpace
   @param     coverageZone the area to be covered
   @param     fillFraction target fill fraction
   @param     numUnits target number of units
   */
  public Vector fillArbitraryLayout (
    AcousticSpace   space,
    Area            coverageZone,
    double          fillFraction,
    int             numUnits       );


  /**
   This method lays out the given number of bass units on a rectangular wall.
   */
  public Vector rectangularWallLayout (
    int             numUnits,
    double          startX,
    double          startY,
    double          endX,
    double          endY,
    double          height,
    double          fillFraction   );


  };

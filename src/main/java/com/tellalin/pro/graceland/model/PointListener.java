/*
 * Holds one listener position as the translation of its own SpatialInfo, paired with an
 * AcousticMeasures object; callers read both through the two getters.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.SpatialInfo;
import com.tellalin.pro.geometry.SpatialInfoImpl;
import com.tellalin.pro.geometry.Vec3;

/**
 * PointListener represents a single point listener.
 */
public class PointListener {

  /**
   * The field initializers at the bottom of the class run before this body, so spatialInfo already
   * exists when the translation is set.
   */
  public PointListener(Vec3 point) {
    spatialInfo.setTranslation(point);
  }

  public PointListener(double x, double y, double z) {
    spatialInfo.setTranslation(x, y, z);
  }

  public Vec3 getLocation() {
    return spatialInfo.getTranslation();
  }

  public AcousticMeasures getMeasures() {
    return measures;
  }

  SpatialInfo      spatialInfo = new SpatialInfoImpl();
  AcousticMeasures measures    = new AcousticMeasuresImpl(true);

} // end of class PointListener

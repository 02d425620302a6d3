/*
 * Carries the details of one zone-link change. Each constructor fills only its own fields and
 * leaves the rest at 0.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.util.EventObject;

public class ZoneLinkEvent extends EventObject {

  public ZoneLinkEvent(Object source) {
    super(source);
  }

  public ZoneLinkEvent(Object source, int zoneIndex) {
    super(source);
    this.index = zoneIndex;
  }

  public ZoneLinkEvent(Object source, int masterZoneIndex, int slaveZoneIndex) {
    super(source);
    this.masterZoneIndex = masterZoneIndex;
    this.slaveZoneIndex = slaveZoneIndex;
  }

  /**
   * The overload is chosen by the third argument's type: new ZoneLinkEvent(src, 3, 2) sets master
   * 3 and slave 2, while new ZoneLinkEvent(src, 3, 2.0) sets slave 3 with offset 2.0.
   */
  public ZoneLinkEvent(Object source, int slaveZoneIndex, double gainOffset) {
    super(source);
    this.slaveZoneIndex = slaveZoneIndex;
    this.gainOffset = gainOffset;
  }

  public double getGainOffset() {
    return gainOffset;
  }

  public int getMasterZoneIndex() {
    return masterZoneIndex;
  }

  public int getSlaveZoneIndex() {
    return slaveZoneIndex;
  }

  public int getZoneIndex() {
    return index;
  }

  /**
   * Returns the same field as getZoneIndex; only the two-argument constructor sets it.
   */
  public int getConnectionIndex() {
	return index;
  }

  private double gainOffset;
  private int masterZoneIndex;
  private int slaveZoneIndex;
  private int index;
}

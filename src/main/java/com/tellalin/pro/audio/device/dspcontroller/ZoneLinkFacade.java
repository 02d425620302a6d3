/*
 * Declares operations for grouping zones under master zones with per-slave gain offsets, for tying
 * zones and controls to connectors, and for reading or replacing the master, selector and offset
 * tables as whole arrays. Changes are announced to ZoneLinkListener objects registered through
 * addListener.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.ControlConstants;

public interface ZoneLinkFacade extends ControlConstants {
  /**
   * The nine property names match the nine ZoneLinkListener method names one for one.
   */
  public static final String MASTER_ADDED_PROPERTY = "masterAdded";
  public static final String SLAVE_ADDED_PROPERTY = "slaveAdded";
  public static final String GAIN_OFFSET_PROPERTY = "gainOffset";
  public static final String MASTER_REMOVED_PROPERTY = "masterRemoved";
  public static final String SLAVE_REMOVED_PROPERTY = "slaveRemoved";
  public static final String SLAVES_REMOVED_PROPERTY = "slavesRemoved";
  public static final String RESET_PROPERTY = "reset";
  public static final String CONNECTION_SET_PROPERTY = "connectionSet";
  public static final String CONNECTION_UNSET_PROPERTY = "connectionUnset";

  /**
   * All three sentinels are -1, so none of them can be mistaken for a valid index of 0 or above.
   */
  public static final int NO_CONNECTOR = -1;
  public static final int NO_SELECTOR = -1;
  public static final int NO_ZONE = -1;

  public boolean addMaster(int zoneIndex);
  public boolean addSlave(int masterZoneIndex, int slaveZoneIndex);
  /**
   * The delta overload, setSlaveDeltaFromMaster and getSlaveDeltaFromMaster identify the offset by
   * the slave zone index alone.
   */
  public boolean addSlave(int masterZoneIndex, int slaveZoneIndex, double delta);
  public boolean setSlaveDeltaFromMaster(int slaveZoneIndex, double delta);
  public double getSlaveDeltaFromMaster(int slaveZoneIndex);
  public boolean isMaster(int slaveZoneIndex);
  public boolean isSlave(int zoneIndex);
  public boolean isMapped(int zoneIndex);
  public int[] getSlaves(int zoneIndex);
  public int getNumberOfSlaves(int masterZoneIndex);
  public int getMaster(int zoneIndex);
  public boolean remove(int zoneIndex);
  public boolean removeSlaves(int masterZoneIndex);
  public int[] getZonesControlled(int zoneIndex);
  public void reset();
  public int[] getUnusedConnectorIndices();
  public int[] getSourcesAssigned(int zoneIndex);
  public boolean setZoneConnection(int zoneIndex, int connectorIndex);
  public int getZoneConnection(int zoneIndex);
  public int getControlTypeAtConnector(int zoneIndex);
  public boolean addControl(int connectorIndex, int controlType, int controlIndex);
  public boolean removeControl(int connectorIndex);
  public boolean moveControl(int fromConnectorIndex, int toConnectorIndex);

  public int[] getMasters();
  public int[] getSelectors();
  public double[] getOffsets();
  public void setMasters(int[] masters);
  public void setSelectors(int[] selectors);
  public void setOffsets(double[] offsets);

  public void addListener(ZoneLinkListener l);
  public void removeListener(ZoneLinkListener l);

  public void dump(String indent);
  public void test(boolean test);
}

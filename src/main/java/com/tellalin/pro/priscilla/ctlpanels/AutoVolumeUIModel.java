/*
 * Declares the auto-volume settings model seen by the controller. It provides property-name
 * constants used as PropertyChangeEvent names, a three-valued Comparator type, and accessors for
 * enable, calibration, comparator, offset, wall-plate connector, zone and paging-reservation
 * state.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.EnumeratedType;

public interface AutoVolumeUIModel extends FeatureActivateAndSetupModel, GainUIModel {

    /**
     * Both sentinels are -1.
     */
    public final static int NO_WALL_PLATE_INDEX = -1;
    public final static int NO_ZONE_INDEX       = -1;

    /**
     * These strings are the property names the controller compares against incoming events. Their
     * lock events use the same name with a "$Locked" suffix.
     */
    public final static String AUTOVOLUME_ENABLED_PROPERTY           = "autoVolumeEnabled";
    public final static String AUTOVOLUME_CALIBRATED_PROPERTY        = "autoVolumeCalibrated";
    public final static String AUTOVOLUME_COMPARATOR_PROPERTY        = "autoVolumeComparator";
    public final static String AUTOVOLUME_OFFSET_PROPERTY            = "autoVolumeOffset";
    public final static String WALL_PLATE_CONNECTOR_COUNT_PROPERTY      = "wallPlateConnectorCount";
    public final static String WALL_PLATE_CONNECTOR_INDEX_PROPERTY      = "wallPlateConnectorIndex";
    public final static String ZONE_COUNT_PROPERTY                       = "zoneCount";
    public final static String SLAVE_ZONE_INDEX_PROPERTY        = "slaveZoneConnectorIndex";
    public final static String WALL_PLATE_RESERVED_FOR_PAGING_PROPERTY   = "wallPlateReservedForPaging";

    void setAutoVolumeEnabled(boolean autovolumeEnable);
    boolean getAutoVolumeEnabled();

    void setAutoVolumeCalibrated(boolean autovolumeCalibrated);
    boolean getAutoVolumeCalibrated();


    /**
     * Type-safe enumeration. The private constructor limits it to the three constants below, so
     * callers compare values with ==.
     */
    class Comparator extends EnumeratedType {
        private Comparator(String name) { super(name); }

        public final static Comparator LESS_THAN    = new Comparator("AutoVolumePanel.comparator-combobox.lessthan");
        public final static Comparator EQUAL_TO     = new Comparator("AutoVolumePanel.comparator-combobox.equalto");
        public final static Comparator GREATER_THAN = new Comparator("AutoVolumePanel.comparator-combobox.morethan");
    }

    void setAutoVolumeComparator(Comparator comparator);
    Comparator getAutoVolumeComparator();

    /**
     * The offset is a plain int; the controller boxes it to compare against the Integer choice
     * arrays.
     */
    void setAutoVolumeOffset(int autoVolumeOffsetInDb);
    int getAutoVolumeOffset();

    void setWallPlateConnectorCount(int count);
    int getWallPlateConnectorCount();
    void setWallPlateConnectorIndex(int index);
    int getWallPlateConnectorIndex();

    void setZoneCount(int count);
    int getZoneCount();
    void setSlaveZoneIndex(int index);
    int getSlaveZoneIndex();

    void setIsWallPlateReservedForPaging(boolean reserved);
    boolean isWallPlateReservedForPaging();
}

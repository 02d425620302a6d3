/*
 * Declares the routing model: a list of sources, which of them are selected for the zone and which
 * one is active, plus the zone name, auto-volume flag and paging type, with registration for
 * RoutingUIModelListener and java.beans listeners.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeListener;

public interface RoutingUIModel extends UIModel {
    String ZONE_NAME_PROPERTY = "zoneName";
    String IS_AUTO_VOLUME_ZONE_PROPERTY = "isAutoVolumeZone";
    String PAGING_TYPE_PROPERTY = "pagingType";

    Object[] getSources();

    void setSources(Object[] sources);

    Object[] getSelectedSources();

    Object[] getUnselectedSources();

    /**
     * UnselectedSourceRenderer calls this for each painted cell to gray out sources that are
     * already selected.
     */
    boolean isSelected(Object source);

    void setActiveSource(Object source);

    Object getActiveSource();

    void setSelectedSource(Object source, boolean flag);

    void setSelectedSources(Object[] sources, boolean flag);

    String getZoneName();

    void setZoneName(String zoneName);

    void setIsAutoVolumeZone(boolean b);

    boolean isAutoVolumeZone();

    void setPagingType(PageSetupUIModel.PagingType newValue);

    PageSetupUIModel.PagingType getPagingType();

    void addRoutingUIModelListener(RoutingUIModelListener uimlistener);

    void removeRoutingUIModelListener(RoutingUIModelListener uimlistener);

    void addPropertyChangeListener(PropertyChangeListener pcl);

    void removePropertyChangeListener(PropertyChangeListener pcl);
}

/*
 * Links the overview model and the SetupHardwareModel both ways for selectedDevice, so a change in
 * either is copied to the other. It also moves one shared hardware-connection listener from the
 * old connection array to the new one whenever the setup model's hardwareConnections property
 * changes. Each listener is made lazily as one instance, so later removals match earlier adds.
 */
package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareConnectionAdapter;
import com.tellalin.pro.priscilla.status.HardwareConnectionListener;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class SystemOverviewSetupMediator {
    private SystemOverviewModel model;
    private SetupHardwareModel setupModel;
    private PropertyChangeListener systemOverviewModelListener;
    private PropertyChangeListener setupHardwareModelListener;
    private HardwareConnectionListener hardwareConnectionListener;

    SystemOverviewSetupMediator(SetupHardwareModel shm) {
        this.setupModel = shm;
        shm.addPropertyChangeListener(getSetupHardwareModelListener());
    }

    void setModel(SystemOverviewModel m) {
        if ( this.model!=null)
            this.model.removePropertyChangeListener(getSystemOverviewModelListener());
        this.model = m;
        if ( m!=null)
            this.model.addPropertyChangeListener(getSystemOverviewModelListener());
    }

    private PropertyChangeListener getSystemOverviewModelListener() {
        if (systemOverviewModelListener == null)
            systemOverviewModelListener = new ModelEventHandler();
        return systemOverviewModelListener;
    }

    private PropertyChangeListener getSetupHardwareModelListener() {
        if (setupHardwareModelListener == null)
            setupHardwareModelListener = new SetupModelEventHandler();
        return setupHardwareModelListener;
    }

    private HardwareConnectionListener getHardwareConnectionListener() {
        if (hardwareConnectionListener == null)
            hardwareConnectionListener = new HardwareConnectionEventHandler();
        return hardwareConnectionListener;
    }

    class ModelEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
        String propertyName = event.getPropertyName();
            if ( "selectedDevice".equals(propertyName) ) {
                // The copy is skipped only when both sides are null: clearing the overview
                // selection while the setup model already has none sends nothing.
                if ( model.getSelectedDevice()!=null || setupModel.getSelectedDevice()!=null )
                        setupModel.setSelectedDevice(model.getSelectedDevice());
            }
        }
    }

    class SetupModelEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if ( "selectedDevice".equals(propertyName) ) {
                model.setSelectedDevice(setupModel.getSelectedDevice());
            }
            else
            if ( "hardwareConnections".equals(propertyName) ) {
            // The old value arrives as Object and must be a HardwareConnection array; a null array
            // on either side is skipped.
            HardwareConnection[] oldConnections = (HardwareConnection[])event.getOldValue();
                if ( oldConnections!=null ) {
                    for (int i=0;i<oldConnections.length;i++) {
                        HardwareConnection hc = oldConnections[i];
                        // Removing from every old connection before adding to the new ones means a
                        // connection that was dropped no longer reports to this mediator.
                        hc.removeHardwareConnectionListener(getHardwareConnectionListener());
                    }
                }
            HardwareConnection[] newConnections = (HardwareConnection[])event.getNewValue();
                if ( newConnections!=null ) {
                    for (int i=0;i<newConnections.length;i++) {
                        HardwareConnection hc = newConnections[i];
                        hc.addHardwareConnectionListener(getHardwareConnectionListener());
                    }
                }
            }
        }
    }

    class HardwareConnectionEventHandler extends HardwareConnectionAdapter {
    }

}

/*
 * Keeps one clock setting model per processor device and shows the model for whichever connection
 * the setup hardware model selects. The first time a device is selected, a new model is filled
 * from the device's time zone setup and clock. Later selections reuse that stored model. Each
 * selection also points the shared ClockSettingHardwareProxyMediator at the chosen model and at
 * the device's proxy model. The clock setting passed in must already hold a model, because the
 * constructor adds a listener to it at once.
 */
package com.tellalin.pro.priscilla.setup.clock;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.priscilla.status.HardwareConnectionException;
import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;
import com.tellalin.pro.products.elvis.proxy.Time;
import com.tellalin.pro.products.elvis.proxy.TimeZoneInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

/**
 * This mediates between the SetupHardwareModel and a ClockSettingModel. It
 * looks for changes to the SetupHardwareModel and switches the ClockSetting
 * appropriate to the Device.
 * 
 */
public class ClockSettingSetupMediator
{

    /**
     * Registering with the setup hardware model comes last, so a selection event can reach
     * setHardwareConnection only after both tables and the proxy mediator exist.
     */
    public ClockSettingSetupMediator( ClockSetting clockSetting, SetupHardwareModel setupHardwareModel )
    {
        this.clockSetting = clockSetting;
        this.setupHardwareModel = setupHardwareModel;
        // Both tables are kept in step so a model can be found from its device and a device from
        // its model. Entries are only taken out again when the device's first read fails, so each
        // device keeps the model of its first successful read for the life of this mediator.
        deviceToClockTable = new Hashtable();
        clockToDeviceTable = new Hashtable();
        setClockSettingModel( clockSetting.getModel() );
        // The proxy mediator starts with the constructor's model and a null proxy model, and gets
        // a proxy model only when a processor connection is selected.
        hardwareProxyMediator = new ClockSettingHardwareProxyMediator( clockSetting.getModel(), null );
        setupHardwareModel.addPropertyChangeListener( getSetupHardwareModelListener() );
    }

    /**
     * Returns the constructor's model until a processor connection is first selected, and after
     * that the model kept for the last selected processor device.
     */
    public ClockSettingModel getClockSettingModel()
    {
        return clockSettingModel;
    }

    /**
     * Moves the one shared clock-model listener from the old model to the new one, and hands the
     * new model to the clock setting. On the first call, from the constructor, there is no old
     * model, so nothing is removed. A null argument fails when the listener is added.
     */
    private void setClockSettingModel( ClockSettingModel clockSettingModel )
    {
        if ( this.clockSettingModel != null )
        {
            this.clockSettingModel.removePropertyChangeListener( getClockSettingModelListener() );
        }

        this.clockSettingModel = clockSettingModel;
        clockSetting.setModel( clockSettingModel );

        clockSettingModel.addPropertyChangeListener( getClockSettingModelListener() );
    }

    /**
     * Any other kind of connection, and a null connection, fails the instanceof test and returns
     * at once, so the model shown before stays and the proxy mediator is not retargeted.
     */
    private void setHardwareConnection( HardwareConnection hardwareConnection )
    {
        if ( !( hardwareConnection instanceof BoseFS4PoweredProcessorConnection ) )
        {
            return;
        }
        Device device = hardwareConnection.getDevice();
        BoseFS4PoweredProcessorConnection elvisConnection = (BoseFS4PoweredProcessorConnection) hardwareConnection;
        ElvisProxySystem elvisProxySystem = elvisConnection.getProxySystem();
        ElvisProxyModel elvisProxyModel = elvisProxySystem.getProxyModel();

        // Hashtable rejects null keys, so the device taken from the connection must not be null
        // here.
        ClockSettingModel clockSettingModel = (ClockSettingModel) deviceToClockTable.get( device );

        if ( clockSettingModel == null )
        {
            // if there is no existing setting model for the selected Device, then create
            // one.
            clockSettingModel = new ClockSettingModel();
            clockSettingModel.setHeaderText( device.getModelName() );
            // The model is stored in both tables before the read. If the read throws, it is taken
            // out again and shown with only its header text, so the next selection of this device
            // retries the read.
            deviceToClockTable.put( device, clockSettingModel );
            clockToDeviceTable.put( clockSettingModel, device );

            try
            {
                // Both reads run before any field is set, so if either read throws, the new model
                // keeps only its header text and no partial time.
                TimeZoneInfo timeZoneInfo = elvisConnection.readConfigClockSetup();
                Time time = elvisConnection.readClock();
                clockSettingModel.setTimeZoneIDString( timeZoneInfo.getTimeZoneName() );
                clockSettingModel.setSecond( time.getSeconds() );
                clockSettingModel.setMinute( time.getMinutes() );
                clockSettingModel.setHour( time.getHours() );
                clockSettingModel.setDay( time.getDay() );
                // The model's month is one below the device's: a device month of 3 is stored as 2.
                clockSettingModel.setMonth( time.getMonth() - 1 );
                clockSettingModel.setYear( time.getYear() );
            }
            catch ( HardwareConnectionException ex )
            {
                // The failed model is still shown and passed on below; only its table entries are
                // dropped.
                ex.printStackTrace();
                deviceToClockTable.remove( device );
                clockToDeviceTable.remove( clockSettingModel );
            }

        }

        setClockSettingModel( clockSettingModel );
        hardwareProxyMediator.setClockSettingModel( clockSettingModel );
        hardwareProxyMediator.setElvisProxyModel( elvisProxyModel );
    }

    private Device getDevice( ClockSettingModel clockSettingModel )
    {
        if ( clockSettingModel == null )
        {
            throw new IllegalArgumentException( "Null ClockSettingModel" );
        }
        return (Device) clockToDeviceTable.get( clockSettingModel );
    }

    /**
     * One listener instance is created lazily and reused, so removePropertyChangeListener in
     * setClockSettingModel gets the same object that was added.
     */
    private PropertyChangeListener getClockSettingModelListener()
    {
        if ( clockSettingModelListener == null )
        {
            clockSettingModelListener = new ClockSettingModelEventHandler();
        }
        return clockSettingModelListener;
    }

    private PropertyChangeListener getSetupHardwareModelListener()
    {
        if ( setupHardwareModelListener == null )
        {
            setupHardwareModelListener = new SetupHardwareModelEventHandler();
        }
        return setupHardwareModelListener;
    }

    private ClockSetting clockSetting;

    private Hashtable deviceToClockTable;

    private Hashtable clockToDeviceTable;

    /**
     * The model currently given to the clock setting and the proxy mediator, and the only one
     * carrying the clock model listener.
     */
    private ClockSettingModel clockSettingModel;

    private SetupHardwareModel setupHardwareModel;

    /**
     * One proxy mediator serves this object for its whole life; each selection retargets it
     * instead of making a new one.
     */
    private ClockSettingHardwareProxyMediator hardwareProxyMediator;

    private PropertyChangeListener clockSettingModelListener;

    private PropertyChangeListener setupHardwareModelListener;

    private class ClockSettingModelEventHandler
        implements PropertyChangeListener
    {

        /*
         * (non-Javadoc)
         * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
         */
        public void propertyChange( PropertyChangeEvent event )
        {
            String propertyName = event.getPropertyName();
            if ( propertyName.equals( "timeZoneString" ) || propertyName.equals( "month" )
                || propertyName.equals( "day" ) || propertyName.equals( "year" )
                || propertyName.equals( "dstEnabled" ) || propertyName.equals( "hour" )
                || propertyName.equals( "minute" ) || propertyName.equals( "second" ) )
            {
            }
        }
    }

    private class SetupHardwareModelEventHandler
        implements PropertyChangeListener
    {

        /*
         * (non-Javadoc)
         * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
         */
        public void propertyChange( PropertyChangeEvent event )
        {
            String propertyName = event.getPropertyName();
            if ( propertyName.equals( "selectedHardwareConnection" ) )
            {
                // The connection is read back from the setup hardware model, not taken from the
                // event's new value.
                HardwareConnection connection = setupHardwareModel.getSelectedHardwareConnection();
                setHardwareConnection( connection );
            }
        }
    }
}

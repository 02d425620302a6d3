/*
 * Base for logical blocks tied to one amplifier output channel. It listens to the whole amplifier
 * but acts only on amplifierChannelChanged. When the changed channel is this block's own, it fires
 * a "targetName" property change with a freshly computed name. Every other listener method has an
 * empty body.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.ElectronicDeviceEvent;
import com.tellalin.pro.audio.device.amplifier.AmplifierEvent;
import com.tellalin.pro.audio.device.amplifier.AmplifierListener;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;

/**
 * Abstract base class for logical output blocks whose target is an
 * {@link com.tellalin.pro.audio.device.connector.AmplifierChannel}.
 */
public abstract class AbstractLogicalOutputBlock
    extends AbstractLogicalBlock
    implements AmplifierListener
{
    public AbstractLogicalOutputBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        // The listener is on the whole amplifier, so changes to every channel arrive here and are
        // filtered by index in amplifierChannelChanged.
        amplifier.addListener( this );
    }

    /**
     * Prefers the channel's zone name and falls back to its connection name when the zone name is
     * null or empty, so a zone name of "" gives the connection name.
     */
    public String getTargetName()
    {
        final Amplifier amplifier = getAmplifier();
        final int channel = getChannel();
        AmplifierChannel amplifierChannel = amplifier.getOutputChannel( channel );
        String name = amplifierChannel.getZoneName();
        if ( name != null && !name.equals( "" ) )
        {
            return name;
        }
        return amplifierChannel.getConnectionName();
    }

    public void downstreamDeviceAdded( ElectronicDeviceEvent event )
    {
    }

    public void downstreamDeviceRemoved( ElectronicDeviceEvent event )
    {
    }

    public void downstreamDevicesCleared( ElectronicDeviceEvent event )
    {
    }

    public void upstreamDeviceAdded( ElectronicDeviceEvent event )
    {
    }

    public void upstreamDeviceRemoved( ElectronicDeviceEvent event )
    {
    }

    public void upstreamDevicesCleared( ElectronicDeviceEvent event )
    {
    }

    public void abstractGainSet( AmplifierEvent event )
    {
    }

    public void electronicControlSet( AmplifierEvent event )
    {
    }

    public void eqCardSet( AmplifierEvent event )
    {
    }

    public void electronicSourceAdded( AmplifierEvent event )
    {
    }

    public void connectionsSet( AmplifierEvent event )
    {
    }

    public void amplifierChannelChanged( AmplifierEvent event )
    {
        // The channel that changed is taken from the source of the nested channel event, cast to
        // AmplifierChannel.
        AmplifierChannel changedChannel = (AmplifierChannel) event.getAmplifierChannelEvent().getSource();
        final Amplifier amplifier = getAmplifier();
        // A block on channel 2 ignores a change whose index resolves to 0, and fires only when the
        // index is 2.
        int changedChannelNumber = amplifier.getChannelIndex( changedChannel );
        if ( changedChannelNumber == getChannel() )
        {
            // The old value is passed as null, and the new value is the name recomputed after the
            // change.
            firePropertyChange( "targetName", null, getTargetName() );
        }
    }

    public void inputChannelChanged( AmplifierEvent event )
    {
    }

    public void remoteControlChanged( AmplifierEvent event )
    {
    }

    public void schedulerChanged( AmplifierEvent event )
    {
    }

    public void amplifierChannelStateChanged( AmplifierEvent event )
    {
    }

    public void inputChannelStateChanged( AmplifierEvent event )
    {
    }

    public void remoteControlStateChanged( AmplifierEvent event )
    {
    }

    public void powerOnStateSet( AmplifierEvent event )
    {
    }

    public void powerModeStateSet( AmplifierEvent event )
    {
    }

    public void standbyStateSet( AmplifierEvent event )
    {
    }

    public void blockChanged( AmplifierEvent event )
    {
    }

    public void networkChanged( AmplifierEvent event )
    {
    }

    public void musicOnHoldChanged( AmplifierEvent event )
    {
    }

    public void directInChanged( AmplifierEvent amplifierEvent )
    {
    }

    public void lineOutChanged( AmplifierEvent e )
    {
    }

    public void controlOutChanged( AmplifierEvent amplifierEvent )
    {
    }

    public void roomSensorChanged( AmplifierEvent amplifierEvent )
    {
    }

    public void auxPageHandlerChanged(  AmplifierEvent amplifierEvent  )
    {
    }

    public void beginTransaction( AmplifierEvent event )
    {
    }

    public void endTransaction( AmplifierEvent event )
    {
    }

    public void suppressSideEffects( AmplifierEvent event )
    {
    }

    public void deviceIndicatorChanged( AmplifierEvent event )
    {
    }
}

/*
 * Base for logical blocks tied to one amplifier audio input: it listens to that input and passes
 * on a change in what is connected to it as a "targetName" property change.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;
import com.tellalin.pro.priscilla.setup.AudioSource;

import java.beans.PropertyChangeEvent;

public abstract class AbstractLogicalInputBlock
    extends AbstractLogicalBlock
    implements DeviceConnectionListener
{
    /**
     * The channel must be a valid index into the amplifier's audio inputs, or the array access
     * throws.
     */
    public AbstractLogicalInputBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        amplifier.getAudioInputs()[channel].addDeviceConnectionListener( this );
    }

    public String getTargetName()
    {
        final Amplifier amplifier = getAmplifier();
        final int channel = getChannel();
        return AudioSource.getInputChannelName( amplifier.getAudioInputs()[channel], channel );
    }

    public void propertyChange( PropertyChangeEvent event )
    {
        String property = event.getPropertyName();
        if ( "deviceConnectedTo".equals( property ) )
        {
            firePropertyChange( "targetName", null, getTargetName() );
        }
    }
}

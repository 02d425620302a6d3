/*
 * Input block whose name is its input's target name; it also exposes the audio input at its
 * channel.
 */
package com.tellalin.pro.priscilla.setup.logicalblocks;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.connector.AudioInput;

import java.beans.PropertyChangeEvent;

public class LogicalInputLineBlock
    extends AbstractLogicalInputBlock
{
    public LogicalInputLineBlock( Amplifier amplifier, int channel )
    {
        super( amplifier, channel );
        audioInput = amplifier.getAudioInputs()[channel];
    }

    public AudioInput getAudioInput()
    {
        return audioInput;
    }

    public String getName()
    {
        return getTargetName();
    }

    /**
     * Fires "targetName" through the base class and then "name" as well, because getName returns
     * the same text and listeners of either property must see the change.
     */
    public void propertyChange( PropertyChangeEvent event )
    {
        super.propertyChange( event );
        final String property = event.getPropertyName();
        if( "deviceConnectedTo".equals( property ) )
        {
            firePropertyChange( "name", null, getTargetName() );
        }
    }

    private AudioInput audioInput;
}

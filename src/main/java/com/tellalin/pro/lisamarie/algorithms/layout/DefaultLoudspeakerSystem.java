package com.tellalin.pro.lisamarie.algorithms.layout;

/**
 * Concrete class for default loudspeaker system instances.
 */

public class DefaultLoudspeakerSystem extends AbstractLoudspeakerSystem
{
    public DefaultLoudspeakerSystem(int index)
    {
        // The index is stored as given; no range check is made.
        systemIndex = index;
    }
}

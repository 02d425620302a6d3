package com.tellalin.pro.lisamarie.algorithms.layout;

/**
 * Concrete class for default loudspeaker configuration instances.
 */

public class DefaultLoudspeakerConfiguration extends AbstractLoudspeakerConfiguration
{
}

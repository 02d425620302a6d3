package com.tellalin.pro.graceland.persistence;

/**
 * Marks the serializers of devices that can be placed in a space: loudspeakers, wall controls and
 * sources.
 */
public interface ElectronicDeviceSerializer
{
}

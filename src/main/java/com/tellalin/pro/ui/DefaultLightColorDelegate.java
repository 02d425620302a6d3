package com.tellalin.pro.ui;

import java.awt.Color;

/**
 * Delegate that picks the color of a {@link Light Light}
 * from its value.
**/
public class DefaultLightColorDelegate implements LightColorDelegate {
    /* colors */
    private Color onColor;
    private Color offColor;

    public DefaultLightColorDelegate(Color onColor, Color offColor) {
        this.onColor = onColor;
        this.offColor = offColor;
    }

    /**
     * Determines the color of the given {@link Light Light}.
     * @param light The light to query.
     * @param inputBit The light's value; non-zero means on.
    **/
    public Color getLightColor(Light light, int inputBit) {
        return (isOn(light, inputBit)) ? onColor : offColor;
    }

    /**
     * Override to decide "on" differently. By default any non-zero value counts as on, for example
     * 1 or -1.
     */
    protected boolean isOn(Light light, int inputBit) {
        return inputBit != 0;
    }
}

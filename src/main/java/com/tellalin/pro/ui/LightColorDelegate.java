/*
 * Maps a Light and its value to the colour to show.
 */
package com.tellalin.pro.ui;

import java.awt.Color;

public interface LightColorDelegate
{
	Color getLightColor(Light light, int value);
}

package com.tellalin.pro.lisamarie.algorithms.layout;

import java.util.EventListener;

/**
 * Listener notified about loudspeakers added to, removed from or modified in
 * a loudspeaker configuration
 */

public interface LoudspeakerConfigurationListener extends EventListener
{
	/**
	 * Each callback gets the event. Which of getLoudspeaker and getLoudspeakers holds data depends
	 * on the constructor the sender used.
	 */
	public void loudspeakerModified( LoudspeakerConfigurationEvent e);
	public void loudspeakerAdded( LoudspeakerConfigurationEvent e);
	public void loudspeakerRemoved( LoudspeakerConfigurationEvent e);
	public void loudspeakersAdded( LoudspeakerConfigurationEvent e);
	public void loudspeakersRemoved( LoudspeakerConfigurationEvent e);
}

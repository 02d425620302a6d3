/*
 * Carries the source of a configuration change and the loudspeaker, loudspeaker array or listening
 * area involved. Each constructor fills either the single loudspeaker or the array, never both,
 * and fields a constructor leaves unset read back as null. No constructor or method assigns
 * acousticSpace, so getAcousticSpace always returns null.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ListeningArea;

import java.util.EventObject;

/**
 * Event used to notify listeners about loudspeakers added to, removed from or modified in
 * a loudspeaker configuration
 */

public class LoudspeakerConfigurationEvent extends EventObject
{
	public LoudspeakerConfigurationEvent( Object source)
	{
		super( source);
	}

	public LoudspeakerConfigurationEvent( Object source, Loudspeaker l)
	{
		super( source);
		loudspeaker = l;
	}

	public LoudspeakerConfigurationEvent( Object source, Loudspeaker[] ls)
	{
		super( source);
		// The caller's array is kept by reference, so later changes to it show through
		// getLoudspeakers.
		loudspeakers = ls;
	}

	public LoudspeakerConfigurationEvent( Object source, Loudspeaker l, ListeningArea s)
	{
		super( source);
		loudspeaker = l;
		listeningArea = s;
	}

	public LoudspeakerConfigurationEvent( Object source, Loudspeaker[] ls, ListeningArea s)
	{
		super( source);
		loudspeakers = ls;
		listeningArea = s;
	}

	public AcousticSpace getAcousticSpace()
	{
		return acousticSpace;
	}

	public ListeningArea getListeningArea()
	{
		return listeningArea;
	}

	public Loudspeaker getLoudspeaker()
	{
		return loudspeaker;
	}

	public Loudspeaker[] getLoudspeakers()
	{
		return loudspeakers;
	}

	private AcousticSpace acousticSpace;
	private ListeningArea listeningArea;
	private Loudspeaker loudspeaker;
	private Loudspeaker[] loudspeakers;
}

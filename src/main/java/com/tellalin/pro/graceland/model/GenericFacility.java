/*
 * Builds a facility whose candidate amplifiers come from AmplifierFactory's static iterator, after
 * calling theInstance() and discarding its result.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.amplifier.AmplifierFactory;

import java.util.Iterator;

public class GenericFacility
    extends AbstractFacility
{
    public GenericFacility()
    {
		AmplifierFactory.theInstance();
		Iterator amplifiers = AmplifierFactory.getIterator();

		while (amplifiers.hasNext())
		{
			Amplifier amplifier = (Amplifier) amplifiers.next();
			addCandidateAmplifier(amplifier);
		}
    }
}

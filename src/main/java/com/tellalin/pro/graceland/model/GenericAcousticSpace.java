/*
 * Builds an acoustic space whose candidate loudspeaker systems are all the systems the shared
 * LoudspeakerFactory iterates, added in the order the iterator returns them.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.loudspeaker.LoudspeakerFactory;
import com.tellalin.pro.lisamarie.algorithms.layout.LoudspeakerSystem;

import java.util.Iterator;

public class GenericAcousticSpace
    extends AbstractAcousticSpace
{
    public GenericAcousticSpace()
    {
        LoudspeakerFactory loudspeakerFactory = LoudspeakerFactory.theInstance();
        Iterator loudspeakerSystems = loudspeakerFactory.getLoudspeakerSystemIterator();

        while (loudspeakerSystems.hasNext())
        {
            LoudspeakerSystem loudspeakerSystem = (LoudspeakerSystem) loudspeakerSystems.next();
            addCandidateSystem(loudspeakerSystem);
        }
    }
}

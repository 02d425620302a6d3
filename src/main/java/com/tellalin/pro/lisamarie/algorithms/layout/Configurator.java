/*
 * Declares the operations of a layout configurator: building a system configuration for a
 * facility, generating or estimating loudspeaker system configurations for an acoustic space,
 * narrowing candidate loudspeaker systems by several filters, laying a configuration out onto a
 * layout node, and assigning bass, mid and fill quantities to regions.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.ContinuousListeningArea;
import com.tellalin.pro.graceland.model.Facility;
import com.tellalin.pro.graceland.model.ListeningArea;

import java.util.Vector;

/**
 * Extending LayoutConstants puts those constants in scope for every implementer and caller of this
 * interface.
 */
public interface Configurator extends LayoutConstants
{
    public void generateSystemConfiguration(Facility facility);

    public void generateLoudspeakerSystemConfigurations(AcousticSpace space, LoudspeakerSystem[] speakers, Facility facility);

    public void generateLoudspeakerSystemConfigurations(AcousticSpace space, LoudspeakerConfiguration[] speakers, Facility facility);

    /**
     * Unlike the void generate methods, the estimate is handed back to the caller as a Vector.
     */
    public Vector estimateLoudspeakerSystemConfigurations(AcousticSpace space, LoudspeakerSystem[] speakers, Facility facility);

    public LoudspeakerSystem[] getCompatibleSystems(AcousticSpace space, LoudspeakerSystem[] systems, Facility facility);

    public LoudspeakerSystem[] getColorCompatibleSystems(AcousticSpace space, LoudspeakerSystem[] systems, Facility facility);

    public LoudspeakerSystem[] getMatchingSystems(AcousticSpace space, LoudspeakerSystem[] systems, Facility facility);

    public LoudspeakerSystem[] getExceedingSystems(AcousticSpace space, LoudspeakerSystem[] systems, Facility facility);

    public LoudspeakerSystem[] getMatchingOrExceedingSystems(AcousticSpace space, LoudspeakerSystem[] systems, Facility facility);

    public LoudspeakerSystem[] getFillFilteredList(LoudspeakerSystem[] systems, ListeningArea area, AcousticSpace space, Facility facility);

    /**
     * The only filter that takes previously built configurations and several areas, and it returns
     * configurations rather than systems.
     */
    public LoudspeakerConfiguration[] getBudgetFilteredList(LoudspeakerSystem[] systems, Vector configs, ListeningArea[] areas, AcousticSpace space,
        Facility facility);

    /**
     * The quiet flag is the only difference from the four-argument overload below.
     */
    public boolean layoutConfig(LoudspeakerConfiguration config, Facility facility, AcousticSpace space, LayoutNode node, boolean quiet);

    public boolean layoutConfig(LoudspeakerConfiguration config, Facility facility, AcousticSpace space, LayoutNode node);

    public void satelliteAllignment(LayoutNode node, LoudspeakerSystem system);

    public void satelliteAllignmentTrim(LayoutNode node, LoudspeakerSystem system);

    public void setBassQuantitiesToRegions(LayoutNode node, ContinuousListeningArea region);

    public void setMidQuantitiesToRegions(LayoutNode node, ContinuousListeningArea region);

    public void setFillQuantitiesToRegions(LayoutNode node, ContinuousListeningArea region);

    public LayoutNode newLayoutNode();

    /**
     * The second factory overload accepts coordinates and a quantity instead of creating an empty
     * node.
     */
    public LayoutNode newLayoutNode(int x, int y, int qty);
}

/*
 * Declares the callbacks a listener of the business model implements, one for each kind of change,
 * and each one receives a BusinessModelEvent. They cover adds, removes and clears of spaces,
 * areas, sources, controls, requirements, candidate devices, scheduled events and program
 * material. They also cover configuration and association changes. Every callback takes the same
 * event type, so an implementer should read only the getters the sender filled and treat the rest
 * as unset.
 */
package com.tellalin.pro.graceland.model;

import java.util.EventListener;

/**
 * Sent by business model when there is a state change to let listeners know.
 */

public interface BusinessModelListener extends EventListener {
    /**
     * None of these methods has a default body, so each implementer must define all of them, and
     * adding a method here breaks every existing implementation.
     */
    void amplifierAdded(BusinessModelEvent businessModelEvent);

    void amplifierRemoved(BusinessModelEvent businessModelEvent);

    void listeningAreaAdded(BusinessModelEvent businessModelEvent);

    void listeningAreaRemoved(BusinessModelEvent businessModelEvent);

    /**
     * A Cleared handler should not assume any item getter is set; an event built with the
     * payload-free constructor returns null from all of them.
     */
    void listeningAreasCleared(BusinessModelEvent businessModelEvent);

    void acousticSpaceAdded(BusinessModelEvent businessModelEvent);

    void acousticSpaceRemoved(BusinessModelEvent businessModelEvent);

    void acousticSpacesCleared(BusinessModelEvent businessModelEvent);

    void nonAcousticSpaceAdded(BusinessModelEvent businessModelEvent);

    void nonAcousticSpaceRemoved(BusinessModelEvent businessModelEvent);

    void nonAcousticSpacesCleared(BusinessModelEvent businessModelEvent);

    void electronicSourceAdded(BusinessModelEvent businessModelEvent);

    void electronicSourceRemoved(BusinessModelEvent businessModelEvent);

    void electronicSourcesCleared(BusinessModelEvent businessModelEvent);

    void sourceRequirementAdded(BusinessModelEvent businessModelEvent);

    void sourceRequirementRemoved(BusinessModelEvent businessModelEvent);

    void sourceRequirementsCleared(BusinessModelEvent businessModelEvent);

    void electronicControlAdded(BusinessModelEvent businessModelEvent);

    void electronicControlRemoved(BusinessModelEvent businessModelEvent);

    void electronicControlsCleared(BusinessModelEvent businessModelEvent);

    void controlRequirementAdded(BusinessModelEvent businessModelEvent);

    void controlRequirementRemoved(BusinessModelEvent businessModelEvent);

    void controlRequirementsCleared(BusinessModelEvent businessModelEvent);

    void electronicSourceAddedToArea(BusinessModelEvent businessModelEvent);

    /**
     * Plural counterpart of electronicSourceAddedToArea; when its event comes from the
     * source-array constructor, getElectronicSources holds the items and getElectronicSource is
     * null.
     */
    void electronicSourcesAddedToArea(BusinessModelEvent businessModelEvent);

    void electronicSourceRemovedFromArea(BusinessModelEvent businessModelEvent);

    void electronicControlSetToArea(BusinessModelEvent businessModelEvent);

    void candidateAmplifierAdded(BusinessModelEvent businessModelEvent);

    void candidateAmplifierRemoved(BusinessModelEvent businessModelEvent);

    void candidateAmplifiersCleared(BusinessModelEvent businessModelEvent);

    void candidateLoudspeakerAdded(BusinessModelEvent businessModelEvent);

    void candidateLoudspeakerRemoved(BusinessModelEvent businessModelEvent);

    /**
     * Bass boxes and mid-highs are cleared through two separate callbacks, while adding and
     * removing go through the single candidateLoudspeakerAdded and candidateLoudspeakerRemoved, so
     * a handler tracking both kinds must implement all four.
     */
    void candidateBassBoxesCleared(BusinessModelEvent businessModelEvent);

    void candidateMidHighsCleared(BusinessModelEvent businessModelEvent);

    void candidateLoudspeakerSystemAdded(BusinessModelEvent businessModelEvent);

    /**
     * If the event was built with the loudspeaker-system array constructor, the list arrives
     * through getLoudspeakerSystems, and a handler that reads only getLoudspeakerSystem would see
     * null.
     */
    void candidateLoudspeakerSystemListSet(BusinessModelEvent businessModelEvent);

    void candidateLoudspeakerSystemRemoved(BusinessModelEvent businessModelEvent);

    void candidateSystemsCleared(BusinessModelEvent businessModelEvent);

    void scheduledEventAdded(BusinessModelEvent businessModelEvent);

    void scheduledEventRemoved(BusinessModelEvent businessModelEvent);

    void scheduledEventsCleared(BusinessModelEvent businessModelEvent);

    void scheduledEventAddedToArea(BusinessModelEvent businessModelEvent);

    void scheduledEventRemovedFromArea(BusinessModelEvent businessModelEvent);

    void scheduledEventsClearedFromArea(BusinessModelEvent businessModelEvent);

    void electronicSourceInsertedIntoArea(BusinessModelEvent businessModelEvent);

    void electronicSourcesClearedFromArea(BusinessModelEvent businessModelEvent);

    void programMaterialAdded(BusinessModelEvent businessModelEvent);

    void programMaterialRemoved(BusinessModelEvent businessModelEvent);

    void programMaterialsCleared(BusinessModelEvent businessModelEvent);

    void systemConfigured(BusinessModelEvent businessModelEvent);

    void roomConfigured(BusinessModelEvent businessModelEvent);

    void roomSolutionSwapped(BusinessModelEvent businessModelEvent);

    void loudspeakerGroupAdded(BusinessModelEvent businessModelEvent);

    void loudspeakerGroupRemoved(BusinessModelEvent businessModelEvent);

    void roomAdded(BusinessModelEvent businessModelEvent);
    
    /**
     * The event constructor taking an acoustic space, a listening area and a flag is the only one
     * that sets getEnabled, so a handler reading the flag depends on the sender using that
     * constructor.
     */
    void listeningAreaAcousticSpaceAssociationChanged(BusinessModelEvent businessModelEvent);
    
    /**
     * When the event comes from the source, amplifier and channel constructor, getIndex gives the
     * input channel; the same holds for controlAddedToAmplifier with the control overload, and
     * other constructors leave it 0.
     */
    void sourceAddedToAmplifier(BusinessModelEvent businessModelEvent);
    
    void controlAddedToAmplifier(BusinessModelEvent businessModelEvent);

    /**
     * Both state-change callbacks share the one event type, so a handler should null-check
     * getSystemConfiguration or getLoudspeakerConfiguration before using it.
     */
    void systemConfigurationStateChanged(BusinessModelEvent businessModelEvent);
    
    void loudspeakerConfigurationStateChanged(BusinessModelEvent businessModelEvent);

}

/*
 * Gives empty bodies to business model listener callbacks, so a handler can extend this class and
 * override only the events it needs instead of writing every BusinessModelListener method. Each
 * body is a lone empty statement, so an event that reaches a callback the subclass has not
 * overridden is taken and dropped with no effect. The class is abstract and adds nothing of its
 * own, so it is used only through a subclass, which may leave any number of these methods as they
 * are.
 */
package com.tellalin.pro.graceland.model;

public abstract class BusinessModelAdapter implements BusinessModelListener {

	/**
	 * Structure callbacks for listening areas, amplifiers, and acoustic and non-acoustic spaces; a
	 * subclass that overrides an added callback but not its removed or cleared partner sees
	 * additions and silently ignores the rest.
	 */
	public void listeningAreaAdded(BusinessModelEvent event) {;}
	public void amplifierAdded(BusinessModelEvent event) {;}
	public void amplifierRemoved(BusinessModelEvent event) {;}
	public void listeningAreaRemoved(BusinessModelEvent event) {;}
	public void listeningAreasCleared(BusinessModelEvent event) {;}	
	public void acousticSpaceAdded(BusinessModelEvent event) {;}
	public void acousticSpaceRemoved(BusinessModelEvent event) {;}
	public void acousticSpacesCleared(BusinessModelEvent event) {;}
	public void nonAcousticSpaceAdded(BusinessModelEvent event) {;}
	public void nonAcousticSpaceRemoved(BusinessModelEvent event) {;}
	public void nonAcousticSpacesCleared(BusinessModelEvent event) {;}

	public void sourceRequirementAdded(BusinessModelEvent event) {;}
	public void sourceRequirementRemoved(BusinessModelEvent event) {;}
	public void sourceRequirementsCleared(BusinessModelEvent event) {;}

	public void electronicSourceAdded(BusinessModelEvent event) {;}
	public void electronicSourceRemoved(BusinessModelEvent event) {;}
	public void electronicSourcesCleared(BusinessModelEvent event) {;}

	public void controlRequirementAdded(BusinessModelEvent event) {;}
	public void controlRequirementRemoved(BusinessModelEvent event) {;}
	public void controlRequirementsCleared(BusinessModelEvent event) {;}
	public void electronicControlAdded(BusinessModelEvent event) {;}
	public void electronicControlRemoved(BusinessModelEvent event) {;}
	public void electronicControlsCleared(BusinessModelEvent event) {;}

	/**
	 * Area-level callbacks, distinct from the model-wide ones above; code tracking one listening
	 * area's sources or control overrides these, not the master-list methods.
	 */
	public void electronicSourceAddedToArea(BusinessModelEvent event) {;}
	public void electronicSourcesAddedToArea(BusinessModelEvent event) {;}
	public void electronicSourceRemovedFromArea(BusinessModelEvent event) {;}
	public void electronicControlSetToArea(BusinessModelEvent event) {;}
	
	/**
	 * Candidate equipment callbacks; bass boxes and mid-highs each have their own cleared method,
	 * so overriding one does not cover the other.
	 */
	public void candidateAmplifierAdded(BusinessModelEvent event) {;}
	public void candidateAmplifierRemoved(BusinessModelEvent event) {;}
	public void candidateAmplifiersCleared(BusinessModelEvent event) {;}	
	public void candidateLoudspeakerAdded(BusinessModelEvent event) {;}
	public void candidateLoudspeakerRemoved(BusinessModelEvent event) {;}
	public void candidateBassBoxesCleared(BusinessModelEvent event) {;}
	public void candidateMidHighsCleared(BusinessModelEvent event) {;}
	public void candidateLoudspeakerSystemAdded(BusinessModelEvent event) {;}
	public void candidateLoudspeakerSystemListSet(BusinessModelEvent event) {;}
	public void candidateLoudspeakerSystemRemoved(BusinessModelEvent event) {;}
	public void candidateSystemsCleared(BusinessModelEvent event) {;}

	public void electronicSourceInsertedIntoArea(BusinessModelEvent event) {;}
	public void electronicSourcesClearedFromArea(BusinessModelEvent event) {;}

	public void scheduledEventAdded(BusinessModelEvent event) {;}
	public void scheduledEventRemoved(BusinessModelEvent event) {;}
	public void scheduledEventsCleared(BusinessModelEvent event) {;}
	
	public void scheduledEventAddedToArea(BusinessModelEvent event) {;}
	public void scheduledEventRemovedFromArea(BusinessModelEvent event) {;}
	public void scheduledEventsClearedFromArea(BusinessModelEvent event) {;}

	public void programMaterialAdded(BusinessModelEvent event) {;}
	public void programMaterialRemoved(BusinessModelEvent event) {;}
	public void programMaterialsCleared(BusinessModelEvent event) {;}

	/**
	 * Configuration results; like every method here the default does nothing, so anything that
	 * must refresh after configuring has to override these itself.
	 */
	public void systemConfigured(BusinessModelEvent event) {;}
	
	public void roomConfigured(BusinessModelEvent event) {;}

	public void roomSolutionSwapped(BusinessModelEvent event) {;}

	public void loudspeakerGroupAdded(BusinessModelEvent event) {;}
	public void loudspeakerGroupRemoved(BusinessModelEvent event) {;}

	public void roomAdded(BusinessModelEvent event){;}
	public void sourceAddedToAmplifier(BusinessModelEvent event) {;}
	public void controlAddedToAmplifier(BusinessModelEvent event) {;}

	public void systemConfigurationStateChanged(BusinessModelEvent event) {;}
	public void loudspeakerConfigurationStateChanged(BusinessModelEvent event) {;}

	/**
	 * A separate callback from listeningAreaAdded and listeningAreaRemoved, so a subclass
	 * overriding only those two leaves this one empty.
	 */
	public void listeningAreaAcousticSpaceAssociationChanged(BusinessModelEvent event) {;}

}

/*
 * Declares what one system must expose: prices and power figures, amplifier lots and amplifiers,
 * and loudspeaker configurations keyed by AcousticSpace with one best per space. It also covers
 * loudspeakers grouped by ListeningArea, dumps, config-file output and listener registration.
 * Configurations are registered per space and one may be marked best, which transferBestToSolution
 * then moves into the system solution. Listeners are SystemConfigurationListener instances, whose
 * callbacks take a SystemConfigurationEvent naming a space and configuration.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.AccessoryModel;
import com.tellalin.pro.audio.device.Amplifier;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.graceland.model.AcousticSpace;
import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;

import java.io.BufferedWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
* SystemConfiguration is used at the interface between Graceland and the Module optimizer
* to group together the elements of a system.
*/

abstract public interface SystemConfiguration {

	/**
	 * Interface fields are implicitly public, static and final, so this is a shared constant
	 * readable without any instance.
	 */
	String STATE_CHANGE_PROPERTY = "stateChange";									
	
	public SystemRequirementPenalties getSystemRequirementPenalties();

	public void setSystemPrice(double systemPrice);

	public double getSystemPrice();

	public AccessoryModel getAccessoryModel();

	public double getPrice();

	public double getAmplifierPrice();

	public double getAmplifierCapacity();

	public double getAmplifierEfficiency();

	public double getLoudspeakerPrice();

	public double getMidHighAcousticPower();

	public double getBassAcousticPower();

	public double getMidHighElectricPower();

	public double getBassElectricPower();

	public double getElectricPower();

	/**
	 * Amplifiers can be read grouped into AmplifierModelLot entries here, or one by one through
	 * getAmplifiers. getMatchingAmplifierModelLot maps a single Amplifier to one lot.
	 */
	public AmplifierModelLot[] getAmplifierModelLots();

	public AmplifierModelLot getMatchingAmplifierModelLot(Amplifier amplifier);

	public int getNumberOfAmplifierModelLots();

	public Amplifier[] getAmplifiers();

	public void addAmplifier(Amplifier amplifier);

	/**
	 * addAmplifier returns nothing, so only removal gives the caller a boolean result to check.
	 */
	public boolean removeAmplifier(Amplifier amplifier);

	public void clearAmplifiers();

	public int getNumberOfAmplifiers();

	public void dump(boolean showMore);

	/**
	 * dump and dumpBlockDiagram each have a no-writer form and a BufferedWriter form, while
	 * dumpStreamDiagram has only the no-writer form.
	 */
	public void dump(BufferedWriter writer);

	public void dumpBlockDiagram();

	public void dumpBlockDiagram(BufferedWriter writer);

	public void dumpStreamDiagram();

	/**
	 * testInternalConsistancy checks against a given set of acoustic spaces, whereas
	 * insureInternalConsistancy takes a BusinessModel. Both return void, so any outcome must
	 * appear as a side effect or an exception.
	 */
	public void testInternalConsistancy(AcousticSpace[] acousticSpaces);

	public void insureInternalConsistancy(BusinessModel businessModel);

	/**
	 * This form takes the destination and number format string from the caller, while the
	 * no-argument writeConfigFile must choose both itself.
	 */
	public void writeConfigFile(BufferedWriter writer, String float_format);

	public void writeConfigFile();

	public void clearSystemSolution();						// forget current loudspeaker configurations and transferred stuff

	public void clearSystemConfiguration();					// all the spaceconfigs are removed

	/**
	* transfer the current best configurations to the system solution
	 */
	public void transferBestToSolution();

	// works with SpaceConfigurations: associate them with acoustic Spaces

	public boolean removeSpaceConfig(AcousticSpace acousticSpace, LoudspeakerConfiguration spaceConfig);

	/**
	 * addSpaceConfig and replaceSpaceConfig return nothing, unlike removeSpaceConfig,
	 * clearSpaceConfigs, removeSpace and setBestSpaceConfig, which return a boolean the caller can
	 * test.
	 */
	public void addSpaceConfig(AcousticSpace acousticSpace, LoudspeakerConfiguration spaceConfig);

	public boolean clearSpaceConfigs(AcousticSpace acousticSpace);

	public boolean removeSpace(AcousticSpace acousticSpace);						// remove from table

	public void replaceSpaceConfig(AcousticSpace acousticSpace, LoudspeakerConfiguration oldSpaceConfig, LoudspeakerConfiguration newSpaceConfig);

	public LoudspeakerConfiguration newSpaceConfig(AcousticSpace acousticSpace);	// loudspeaker configuration created & associated with acoustic space

	public LoudspeakerConfiguration[] getSpaceConfigs(AcousticSpace acousticSpace);

	/**
	 * Takes no space, so it covers the best configurations of all spaces at once, while
	 * getBestSpaceConfig answers for one space.
	 */
	public LoudspeakerConfiguration[] getBestSpaceConfigs();

	public LoudspeakerConfiguration getBestSpaceConfig(AcousticSpace acousticSpace);

	public boolean setBestSpaceConfig(AcousticSpace acousticSpace, LoudspeakerConfiguration spaceConfig);

	public int getNumSpaceConfigs(AcousticSpace acousticSpace);

	/**
	 * Reverse lookup, from a configuration back to the AcousticSpace it belongs to.
	 */
	public AcousticSpace getConfigSpace(LoudspeakerConfiguration spaceConfig);

	public void dumpBestSpaceConfigs();

	public void dumpBestSpaceConfigs(BufferedWriter writer);

	/**
	 * add a ListeningArea
	 */
	public Vector addArea(ListeningArea area);

	/**
         *  Remove all loudspeakers associated with the ListeningArea
	 */
	public Vector removeArea(ListeningArea area);

	/**
         *  add 1 loudspeaker to an area
	 */
	public void addLoudspeakerToArea(Loudspeaker loudspeaker, ListeningArea area);

	/**
         *  batch version of addLoudspeakerToArea
	 */
	public void addLoudspeakersToArea(Loudspeaker[] loudspeakers, ListeningArea area);

	/**
	 * Removal mirrors addLoudspeakerToArea, with a single form and an array form.
	 */
	public void removeLoudspeakerFromArea(Loudspeaker loudspeaker, ListeningArea area);

	public void removeLoudspeakersFromArea(Loudspeaker[] loudspeakers, ListeningArea area);

	/**
         *  loudspeakers of the area
	 */
	public Loudspeaker[] getAreaLoudspeakers(ListeningArea area);

	/**
	 * Takes no area, so it spans the loudspeakers of every area, unlike getAreaLoudspeakers.
	 */
	public Loudspeaker[] getAllLoudspeakers();

	/**
         *  which area manages this loudspeaker?
	 */
	public ListeningArea getLoudspeakerArea(Loudspeaker loudspeaker);

	public Enumeration getLoudspeakerAreas();

	public void dumpTables();

	public void addListener(SystemConfigurationListener newListener);

	public void removeListener(SystemConfigurationListener oldListener);

	/**
	 * These overloads take LoudspeakerConfiguration arguments rather than listener objects, with
	 * one form for an array and one for a single configuration.
	 */
	public void addListeners(LoudspeakerConfiguration[] spaceConfigs);

	public void removeListeners(LoudspeakerConfiguration[] spaceConfigs);

	public void addListeners(LoudspeakerConfiguration spaceConfig);

	public void removeListeners(LoudspeakerConfiguration spaceConfig);

}

package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.graceland.model.ListeningArea;
import com.tellalin.pro.graceland.model.SystemRequirementPenalties;

import java.io.BufferedWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * What this boils down to is a loudspeaker layout model, a 
 * top level object in the <I>layout model hierarchy</I>
 */
public interface LoudspeakerConfiguration
{
	/**
	 * Property name for state-change notifications; code matching on it must use this exact
	 * string.
	 */
	public static final String STATE_CHANGE_PROPERTY = "stateChange";
	
	public SystemRequirementPenalties getSystemRequirementPenalties();
	public void setPower();
	public double getLoudspeakerPrice();
	public double getLoudspeakerNodeCost();
	public double[] getAcousticPower();
	public double getMidHighAcousticPower();
	public double getBassAcousticPower();
	public double getMidHighElectricPower();
	public double getBassElectricPower();
	public double getFloor();
	public double getCeiling();
	
	public boolean isPopulated();
	
	/**
	 * getLots returns every lot, while getAreaLots and getDeviceLots narrow the result to one
	 * listening area or to one loudspeaker.
	 */
	public LoudspeakerModelLot[] getLots();
	public LoudspeakerModelLot[] getAreaLots(ListeningArea la);
	public LoudspeakerModelLot[] getDeviceLots(Loudspeaker ls);
	public void addAreaLot(LoudspeakerModelLot l, ListeningArea la);
	/**
	 * removeAreaLot and the clear methods below return a boolean to report the outcome, which
	 * callers can check.
	 */
	public boolean removeAreaLot(LoudspeakerModelLot l, ListeningArea la);
	public boolean clearAreaLots(ListeningArea la);
	/**
	 * The bass and non-bass variants clear only lots of that kind for the area, where
	 * clearAreaLots covers every lot in it.
	 */
	public boolean clearAreaBassLots(ListeningArea la);
	public boolean clearAreaNonBassLots(ListeningArea la);
	
	public AcousticMeasureRecord[] getAcousticMeasureRecords();
	public AcousticMeasureRecord getAreaRecord(ListeningArea la);
	
	/**
	 * getMidHighs, getBassBoxes and getMatchingLoudspeakers each pair with a getNumberOf method
	 * returning a count of that kind.
	 */
	public Loudspeaker[] getMidHighs();
	
	public int getNumberOfMidHighs();
	
	public Loudspeaker[] getBassBoxes();
	
	public int getNumberOfBassBoxes();
	
	public Loudspeaker[] getMatchingLoudspeakers(Loudspeaker ls);
	
	public int getNumberOfMatchingLoudspeakers(Loudspeaker ls);
	
	/**
	 * Add a listening area to the current layout
	 */
	 
	public Vector addArea ( ListeningArea s );

	/**
	 * Remove a listening area from the current layout
	 */

	public Vector removeArea ( ListeningArea s );
	
	/**
	 * Add a loudspeaker to the list
	 */
	 
	public void addLoudspeakerToArea ( Loudspeaker l, ListeningArea s );
	/**
	 * Add several loudspeakers to the list
	 */
	 
	public void addLoudspeakersToArea ( Loudspeaker[] l, ListeningArea s );
	/**
	 * Add a loudspeaker to the list, only if it is not already in the list
	 */

	public void addLoudspeakerToAreaIfNew ( Loudspeaker l, ListeningArea s );

	/**
	 * Remove the loudspeaker object from the area.
	 */

	public void removeLoudspeakerFromArea ( Loudspeaker l, ListeningArea s );
	
	/**
	 * Remove the loudspeaker objects from the area.
	 */

	public void removeLoudspeakersFromArea ( Loudspeaker[] l, ListeningArea s );

	/**
	 * Add a loudspeaker to the list, as placed directly by the user.
	 */
	 
	public void addLoudspeakerToAreaViaDirectManipulation( Loudspeaker l, ListeningArea s );

	/**
	 * Counterpart of addLoudspeakerToAreaViaDirectManipulation for a loudspeaker the user removes
	 * directly.
	 */
	public void removeLoudspeakerFromAreaViaDirectManipulation ( Loudspeaker l, ListeningArea s );

	public Loudspeaker[] getAreaLoudspeakers ( ListeningArea s );

	 public void setLoudspeakerSystem( LoudspeakerSystem l);
	
	 public LoudspeakerSystem getLoudspeakerSystem();
	
	 public String getLoudspeakerSystemName();
	
	 public double getFillFraction();
	
	 public void setFillFraction( double n );
	
	 public Loudspeaker[] getAllLoudspeakers();
	
	 /**
	  * Returns the listening area the given loudspeaker belongs to.
	  */
	
	 public ListeningArea getLoudspeakerArea( Loudspeaker l);
	 
	 /*
	  * (Re)sets the number of speakers the configuration will use.
	  *
	  * @param 	n	Number of mid-high speakers to use.
	  */

	 public void setNumMids( int n );

	 /*
	  * (Re)sets the number of speakers the configuration will use.
	  *
	  * @param 	n	Number of fill speakers to use.
	  */

	 public void setNumFill( int n );

	 /*
	  * (Re)sets the number of speakers the configuration will use.
	  *
	  * @param 	n	Number of bass speakers to use.
	  */

	 public void setNumBass( int n );

	 /**
	  * Sets the root of the nested LayoutNode structure that getLayoutNode returns.
	  */
	 public void setLayoutNode( LayoutNode l);

	 /*
	  * Accessor
	 */

	 public int getNumMids( );

	 /**
	  * Accessor
	 */

	 public int getNumFill( );

	 /**
	  * Accessor
	 */

	 public int getNumBass( );

	 /**
	  * Accessor
	 */

	 public LayoutNode getLayoutNode( );

	 /**
	  * Returns the number of system siblings of the given loudspeaker.
	 */
	 
	 public int getNumSystemSiblings( Loudspeaker ls);
	 
	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getMidVariancePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getBassVariancePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getMidRangePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getBassRangePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getMidCoveragePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getBassCoveragePenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getMidLoudnessPenalty( );

	 /**
	  * The relative engineering statistics for the ConstraintPenalty
	 */
	 
	 public double getBassLoudnessPenalty( );

	 /**
	  * Sits apart from the paired mid and bass penalties above; hasAcousticPenalty reports whether
	  * a penalty applies.
	  */
	 public double getSPLPenalty();

	 public boolean hasAcousticPenalty();

	 /**
	  * Takes loudspeakers, not LoudspeakerConfigurationListener objects; those are registered with
	  * addListener.
	  */
	 public void addListeners( Loudspeaker[] l);

	 public void removeListeners( Loudspeaker[] l);

	 public void addListener( LoudspeakerConfigurationListener listener);

	 public void removeListener( LoudspeakerConfigurationListener listener);
	
	 /**
	  * The Enumerations returned cover the listening areas of this configuration.
	 */

	 public Enumeration getLoudspeakerAreas();

	 public Enumeration getLotAreas();

	 public Enumeration getAreas();

	 /**
	  * The compact flag selects a shorter form; dump() takes no flag.
	  */
	 public void dump (boolean compact);
	 public void dump ();

	public void dumpStats();

	public void dumpLoudspeakers();
	/**
	 * verifyInternalConsistency, verifyMidInternalConsistency and verifyBassInternalConsistency
	 * check the whole configuration, the mid-high side and the bass side.
	 */
	public void verifyInternalConsistency();
	public void verifyMidInternalConsistency();
	public void verifyBassInternalConsistency();
	
	public void dump (BufferedWriter out);
	
	public void dumpBasics();
	public void dumpMoreThanBasics();
}

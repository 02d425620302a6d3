/*
 * Declares the accessors of a speaker system made of a mid-high, a mid-high filler and a bass
 * module, each with a Loudspeaker, a model name, a ModelKey and a maximum acoustic power.
 * Alongside these are the system's index, name and ID, a flag for wiring through the bass module,
 * a bandwidth floor and ceiling, and checks of mount location, mount type, color, environment type
 * and bandwidth compatibility.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.audio.device.persistence.db.ModelKey;

/**
 * Represents a "speaker system" where one speaker model may be substituted for another.
 */

public interface LoudspeakerSystem
{
    public boolean getIsWiredThroughBassModule();
    /**
     * The balance and two- or four-satellite queries take a LayoutNode, so their answer depends on
     * the node passed in.
     */
    public boolean getSystemBalance(LayoutNode node);
    public boolean twoSatSystem(LayoutNode node);
    public boolean fourSatSystem(LayoutNode node);
    public boolean midsMatchFills();

    public int getSystemIndex();
    public Loudspeaker getMidHigh();
    public Loudspeaker getMidHighFiller();
    public Loudspeaker getBassModule();
    public String getSpeakerSystemName();
    public String getSpeakerSystemID();
    public String getMidModel();
    public String getFillModel();
    public String getBassModel();
    public ModelKey getMidModelKey();
    public ModelKey getFillModelKey();
    public ModelKey getBassModelKey();
    public double getMidMaxAcousticPower();
    public double getFillMaxAcousticPower();
    public double getBassMaxAcousticPower();

    public void setSystemIndex(int index);
    public void setSpeakerSystemName(String name);
    public void setSpeakerSystemID(String id);
    public void setIsWiredThroughBassModule(boolean isWiredTrueThroughBass);
    public void setMidModel(String model);
    public void setFillModel(String model);
    public void setBassModel(String model);
    public void setMidModelKey(ModelKey key);
    public void setFillModelKey(ModelKey key);
    public void setBassModelKey(ModelKey key);
    public void setMidHigh(Loudspeaker midHigh);
    public void setMidHighFiller(Loudspeaker midHigh);
    public void setBassModule(Loudspeaker bassModule);
    /**
     * These two report whether the bass module and filler roles are present.
     */
    public boolean hasBassModule();
    public boolean hasMidHighFiller();

    public double getBandwidthFloor();
    public double getBandwidthCeiling();

    public boolean getIsMountLocationCompatible(int mountLocation);
    public boolean getIsMountTypeCompatible (int mountType);
    public boolean isColorCompatible(int color);
    public boolean getIsEnvironmentTypeCompatible(int environmentType);
    public boolean getIsBandwidthCompatible (double lowThreshold, double highThreshold);

    public int getMountTypeCompatibility();
    public int getColorCompatibility();
    public int getEnvironmentalTypeCompatibility();


    public void dump(boolean debug);
    public String toString();

}

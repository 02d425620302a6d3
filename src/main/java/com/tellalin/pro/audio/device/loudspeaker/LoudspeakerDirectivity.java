/*
 * Describes a loudspeaker's directivity data: per-band electrical and acoustic figures indexed by
 * band, plus directional maps. These maps can be read by angle pair or written by integer grid
 * indices. Flags report whether magnitude or time-offset data is present.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.geometry.DirectivityMap;

import java.io.BufferedWriter;

public interface LoudspeakerDirectivity
{
    String getSpeakerName();

    boolean getMagnitudeDataIncluded();
    boolean getTimeOffsetDataIncluded();

    int getSymmetryType();
    int getRotationalResolution();
    int getSliceResolution();

    int getBandCount();
    /**
     * Each band getter and setter takes a band index, and getBandCount gives the number of bands.
     */
    double getCenterFrequency(int bandIndex);
    double getSensitivity(int bandIndex);
    double getImpedence(int bandIndex);
    double getQ(int bandIndex);
    double getEfficiency(int bandIndex);
    double getMaxPower(int bandIndex);
    double getRefPower(int bandIndex);
    double getAcousticPower(int bandIndex);

    void setBandAcousticPower(double _acousticPower);

    void setCenterFrequency(int bandIndex, double value);
    void setSensitivity(int bandIndex, double value);
    void setImpedence(int bandIndex, double value);
    void setQ(int bandIndex, double value);
    void setEfficiency(int bandIndex, double value);
    void setMaxPower(int bandIndex, double value);
    void setRefPower(int bandIndex, double value);

    DirectivityMap getMap();
    DirectivityMap getEnergyMap();

    /**
     * Reads by azimuth and gamma angles, while setDirectivity writes by grid indices. The
     * implementation chooses the Object type.
     */
    Object getDirectivity(double azimuth, double gamma);
    void setDirectivity(int index1, int index2, Object data);

    /**
     * The magnitude flag selects between magnitude and the other stored quantity for the cell.
     */
    void setBandDirectivity(int bandIndex, int index1, int index2, boolean magnitude, double value);
    double getBandDirectivity(int bandIndex, int index1, int index2, boolean magnitude);

    Object getEnergy(double azimuth, double gamma);
    double getBandEnergy(int bandIndex, int index1, int index2, boolean magnitude);

    /**
     * Fills the energy map returned by getEnergyMap.
     */
    void fillEnergyMap();
    void dumpEnergyMapAccrossBands(double min, double max);

    boolean reduce();

    void dump();
    void dumpToFile(BufferedWriter out);
    void testDirectivity(double minS, double maxS, int nS, double minZ, double maxZ, int nZ);
}

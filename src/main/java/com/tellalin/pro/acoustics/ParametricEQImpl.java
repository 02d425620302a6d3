package com.tellalin.pro.acoustics;

/**
* A filter that is implemented as a series of parametric equalizer bands.
 *
 */
public class ParametricEQImpl extends AbstractDigitalFilter implements ParametricEQ {
 protected int             numberOfBands;
protected FrequencyBand[] bands;

/**
  * Set the number of bands in this EQ.
 *
 * @param value New value
 */
public void setNumberOfBands(int value) {
	// Prior band settings are discarded; every band starts fresh.
	numberOfBands = value;
	bands = new FrequencyBand[numberOfBands];
	for (int i=0; i < numberOfBands; i++)
	    bands[i] = new FrequencyBandImpl();
}

/**
  * Set the center frequency (Hz) for a particular band.
 *
 * @param band The band to set
 * @param value (double) center frequency (Hz).
 */
public void setCenterFrequency(int band, double value) {
	// Band indexes run from 0 to numberOfBands - 1. Outside that range the array access throws.
	bands[band].setCenterFrequency(value);
}

/**
  * Set the Q value for a particular band.
 *
 * @param band the band to set
 * @param value (double) The new Q value.
 */
public void setQ(int band, double value) {
	bands[band].setQ(value);
}

/**
  * Set the gain (dB) for a particular band.
 *
 * @param band The band to set
 * @param value (double) The new gain.
 */
public void setGain(int band, double value) {
	bands[band].setGain(value);
}

/**
 * Only gains change, to 0 dB. Center frequencies and Q values are kept.
 */
public void setFlatResponse() {
	for (int i=0; i < numberOfBands; i++)
	    bands[i].setGain(0.0);
}

/**
  * Get the number of bands in this EQ.
 *
 * @return (int) the number of parametric equalizer bands in this EQ.
 */
public int getNumberOfBands() {
	return numberOfBands;
}

/**
  * Get the center frequency (Hz) for a particular band.
 *
 * @param band The band
 * @return (double) The center frequency of the band, in Hz.
 */
public double getCenterFrequency(int band) {
	return bands[band].getCenterFrequency();
}

/**
  * Get the Q value for a band.
 *
 * @param band The band
 * @return (double) The Q of the band.
 */
public double getQ(int band) {
	return bands[band].getQ();
}

/**
  * Get the gain (in dB) for a band.
 *
 * @param band The band
 * @return (double) The gain of the band.
 */
public double getGain(int band) {
	return bands[band].getGain();
}

}

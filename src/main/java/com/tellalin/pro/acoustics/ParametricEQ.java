package com.tellalin.pro.acoustics;

/**
 * A filter that is implemented as a series of parametric equalizer bands.
 *
 */
public interface ParametricEQ extends DigitalFilter {
/**
  * Set the number of bands in this EQ.
  *
  * @param value New value
  */
void setNumberOfBands(int value);

/**
  * Set the center frequency (Hz) for a particular band.
  *
  * @param band The band to set
  * @param frequency (double) center frequency (Hz).
  */
void setCenterFrequency(int band, double frequency);

/**
  * Set the Q value for a particular band.
  *
  * @param band the band to set
  * @param Q (double) The new Q value.
  */
void setQ(int band, double Q);

/**
  * Set the gain (dB) for a particular band.
  *
  * @param band The band to set
  * @param gain (double) The new gain.
  */
void setGain(int band, double gain);

/**
  * Get the number of bands in this EQ.
  *
  * @return (int) the number of parametric equalizer bands in this EQ.
  */
int getNumberOfBands();

/**
  * Get the center frequency (Hz) for a particular band.
  *
  * @param band The band
  * @return (double) The center frequency of the band, in Hz.
  */
double getCenterFrequency(int band);

/**
  * Get the Q value for a band.
  *
  * @param band The band
  * @return (double) The Q of the band.
  */
double getQ(int band);

/**
  * Get the gain (in dB) for a band.
  *
  * @param band The band
  * @return (double) The gain of the band.
  */
double getGain(int band);
}

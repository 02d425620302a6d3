package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;

/**
 * Encapsulates auto volume setup.
 */
public final class AutoVolumeSetup implements ElvisAutoVolumeConstants {

  // FIELDS
  private int avStatus;
  /**
   * All fields start at zero with the no-argument constructor, and neither constructor nor any
   * setter checks a range.
   */
  private int maCount;
  private byte dbThresh;
  private byte dbTrack;
  private byte dbHeadroom;
  private byte dbMinGain;
  private byte dbMaxGain;
  private byte dbSenseGain;
  /**
   * The db and lin fields are held separately; nothing here converts one to the other, so setting
   * dbThresh leaves linThresh unchanged.
   */
  private double linThresh;
  private double linCompress;
  private double linTrack;
  private double linMinGain;
  private double linMaxGain;
  private double linKcal;
  private double linKMcal;
  private double linKsource;

  
  /**
   * Constructs an {@link AutoVolumeSetup} with
   * default values.
   */
  public AutoVolumeSetup() {}
  

  /**
   * Constructs an {@link AutoVolumeSetup} with provided parameters.
   * 
   * @param avStatus Auto volume status
   * @param maCount Microphone count
   * @param dbThresh The threshold in dB
   * @param dbTrack The tracking range in dB
   * @param dbHeadroom The headroom
   * @param dbMinGain The minimum gain in dB
   * @param dbMaxGain The maximum gain in dB
   * @param dbSenseGain The sensitivity gain in dB
   * @param linThresh The threshold as a linear value
   * @param linCompress The compression ratio as a linear value
   * @param linTrack  The tracking range as a linear value
   * @param linMinGain The minimum gain as a linear value
   * @param linMaxGain The maximum gain as a linear value
   * @param linKcal The linKcal value
   * @param linKMcal The linKMcal value
   * @param linKsource The linKsource value
   */
  public AutoVolumeSetup(final int avStatus, final int maCount, 
      final byte dbThresh, final byte dbTrack, final byte dbHeadroom, 
      final byte dbMinGain, final byte dbMaxGain, final byte dbSenseGain,
      final double linThresh, final double linCompress, final double linTrack, 
      final double linMinGain, final double linMaxGain, final double linKcal, 
      final double linKMcal, final double linKsource) {
    // Plain assignment in parameter order; the byte values are limited to -128 to 127 by their
    // type alone.
    this.avStatus = avStatus;
    this.maCount = maCount;
    this.dbThresh = dbThresh;
    this.dbTrack = dbTrack;
    this.dbHeadroom = dbHeadroom;
    this.dbMinGain = dbMinGain;
    this.dbMaxGain = dbMaxGain;
    this.dbSenseGain = dbSenseGain;
    this.linThresh = linThresh;
    this.linCompress = linCompress;
    this.linTrack = linTrack;
    this.linMinGain = linMinGain;
    this.linMaxGain = linMaxGain;
    this.linKcal = linKcal;
    this.linKMcal = linKMcal;
    this.linKsource = linKsource;
  }
  
  
  /**
   * Sets the auto volume status.
   *
   * @param value The auto volume status.
   */
  public void setAvStatus(final int value) {
    // Any int is stored; no status values are checked here.
    this.avStatus = value;
  }


  /**
   * Returns the auto volume status.
   *
   * @return The auto volume status.
   */
  public int getAvStatus() {
    return this.avStatus;
  }
  

  /**
   * Sets the microphone count.
   *
   * @param value The microphone count.
   */
  public void setMaCount(final int value) {
    // Negative counts are stored as given.
    this.maCount = value;
  }


  /**
   * Returns the microphone count.
   *
   * @return The microphone count.
   */
  public int getMaCount() {
    return this.maCount;
  }
  

  /**
   * Sets the threshold in dB.
   *
   * @param value The threshold in dB.
   */
  public void setDbThresh(final byte value) {
    // An int value from a caller must be cast to byte, which wraps: (byte) 200 stores -56.
    this.dbThresh = value;
  }


  /**
   * Returns the threshold in dB.
   *
   * @return The threshold in dB.
   */
  public byte getDbThresh() {
    return this.dbThresh;
  }
  

  /**
   * Sets the tracking range in dB.
   *
   * @param value The tracking range in dB.
   */
  public void setDbTrack(final byte value) {
    this.dbTrack = value;
  }


  /**
   * Returns the tracking range in dB.
   *
   * @return The tracking range in dB.
   */
  public byte getDbTrack() {
    return this.dbTrack;
  }
  

  /**
   * Sets the headroom in dB.
   *
   * @param value The headroom in dB.
   */
  public void setDbHeadroom(final byte value) {
    this.dbHeadroom = value;
  }


  /**
   * Returns the headroom in dB.
   *
   * @return The headroom in dB.
   */
  public byte getDbHeadroom() {
    return this.dbHeadroom;
  }
  

  /**
   * Sets the minimum gain in dB.
   *
   * @param value The minimum gain in dB.
   */
  public void setDbMinGain(final byte value) {
    // Not compared with dbMaxGain; a minimum above the maximum is stored as given.
    this.dbMinGain = value;
  }


  /**
   * Returns the minimum gain in dB.
   *
   * @return The minimum gain in dB.
   */
  public byte getDbMinGain() {
    return this.dbMinGain;
  }
  

  /**
   * Sets the maximum gain in dB.
   *
   * @param value The maximum gain in dB.
   */
  public void setDbMaxGain(final byte value) {
    this.dbMaxGain = value;
  }


  /**
   * Returns the maximum gain in dB.
   *
   * @return The maximum gain in dB.
   */
  public byte getDbMaxGain() {
    return this.dbMaxGain;
  }
  

  /**
   * Sets the sensitivity gain in dB.
   *
   * @param value The sensitivity gain in dB.
   */
  public void setDbSenseGain(final byte value) {
    this.dbSenseGain = value;
  }


  /**
   * Returns the sensitivity gain in dB.
   *
   * @return The sensitivity gain in dB.
   */
  public byte getDbSenseGain() {
    return this.dbSenseGain;
  }
  

  /**
   * Sets the threshold as a linear value.
   *
   * @param value The threshold as a linear value.
   */
  public void setLinThresh(final double value) {
    // Any double is stored as given, including negative, infinite or NaN values.
    this.linThresh = value;
  }


  /**
   * Returns the threshold as a linear value.
   *
   * @return The threshold as a linear value.
   */
  public double getLinThresh() {
    return this.linThresh;
  }
  

  /**
   * Sets the compression ratio as a linear value.
   *
   * @param value The compression ratio as a linear value.
   */
  public void setLinCompress(final double value) {
    this.linCompress = value;
  }


  /**
   * Returns the compression ratio as a linear value.
   *
   * @return The compression ratio as a linear value.
   */
  public double getLinCompress() {
    return this.linCompress;
  }
  

  /**
   * Sets the tracking range as a linear value.
   *
   * @param value The tracking range as a linear value.
   */
  public void setLinTrack(final double value) {
    this.linTrack = value;
  }


  /**
   * Returns the tracking range as a linear value.
   *
   * @return The tracking range as a linear value.
   */
  public double getLinTrack() {
    return this.linTrack;
  }
  

  /**
   * Sets the minimum gain as a linear value.
   *
   * @param value The minimum gain as a linear value.
   */
  public void setLinMinGain(final double value) {
    this.linMinGain = value;
  }


  /**
   * Returns the minimum gain as a linear value.
   *
   * @return The minimum gain as a linear value.
   */
  public double getLinMinGain() {
    return this.linMinGain;
  }
  

  /**
   * Sets the maximum gain as a linear value.
   *
   * @param value The maximum gain as a linear value.
   */
  public void setLinMaxGain(final double value) {
    // Not compared with linMinGain, as with the dB pair.
    this.linMaxGain = value;
  }


  /**
   * Returns the maximum gain as a linear value.
   *
   * @return The maximum gain as a linear value.
   */
  public double getLinMaxGain() {
    return this.linMaxGain;
  }
  

  /**
   * Sets the linKcal value.
   *
   * @param value The linKcal value.
   */
  public void setLinKcal(final double value) {
    this.linKcal = value;
  }


  /**
   * Returns the linKcal value.
   *
   * @return The linKcal value.
   */
  public double getLinKcal() {
    return this.linKcal;
  }
  

  /**
   * Sets the linKMcal value.
   *
   * @param value The linKMcal value.
   */
  public void setLinKMcal(final double value) {
    this.linKMcal = value;
  }


  /**
   * Returns the linKMcal value.
   *
   * @return The linKMcal value.
   */
  public double getLinKMcal() {
    return this.linKMcal;
  }
  

  /**
   * Sets the linKsource value.
   *
   * @param value The linKsource value.
   */
  public void setLinKsource(final double value) {
    this.linKsource = value;
  }


  /**
   * Returns the linKsource value.
   *
   * @return The linKsource value.
   */
  public double getLinKsource() {
    return this.linKsource;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    // Uses the platform line separator and lists the fields in the constructor's parameter order.
    String eol = System.getProperty("line.separator");
    String testString = 
      "avStatus: " + avStatus + eol + 
      "maCount: " + maCount + eol + 
      "dbThresh: " + dbThresh + eol + 
      "dbTrack: " + dbTrack + eol + 
      "dbHeadroom: " + dbHeadroom + eol + 
      "dbMinGain: " + dbMinGain + eol + 
      "dbMaxGain: " + dbMaxGain + eol + 
      "dbSenseGain: " + dbSenseGain + eol + 
      "linThresh: " + linThresh + eol + 
      "linCompress: " + linCompress + eol + 
      "linTrack: " + linTrack + eol + 
      "linMinGain: " + linMinGain + eol + 
      "linMaxGain: " + linMaxGain + eol + 
      "linKcal: " + linKcal + eol + 
      "linKMcal: " + linKMcal + eol + 
      "linKsource: " + linKsource;
    // Class name first, then one field per line with no trailing separator.
    return getClass().getName() + eol + testString;
  }

}

/*
 * Holds one slot for each of nineteen kinds of audio block serializer, each read and written
 * through its own getter and setter. No method touches more than its own field, so any mix of
 * slots can be filled, and every slot stays null until its setter is called. Getters hand back the
 * stored reference itself, so changes made through a returned serializer also show up in this
 * item. Unlike the list-based group classes below, this class has no marshal, unmarshal or
 * validate methods of its own.
 */
package com.tellalin.pro.graceland.persistence;

import java.io.Serializable;

/**
 * Implements Serializable so an item can be written with Java serialization; that writes every
 * non-transient field, so each non-null slot must hold an object whose type is serializable too.
 */
public class AudioBlockChainSerializerItem implements Serializable {
  /**
   * Slots are declared in one order and the accessors are sorted alphabetically; no shown method
   * reads them in sequence, so neither order carries any meaning in this class.
   */
  private AnalogInputGainAudioBlockSerializer _analogInputGainAudioBlockSerializer;
  private GainAudioBlockSerializer _gainAudioBlockSerializer;
  private FaderAudioBlockSerializer _faderAudioBlockSerializer;
  private DetectorAudioBlockSerializer _detectorAudioBlockSerializer;
  private TrimEQAudioBlockSerializer _trimEQAudioBlockSerializer;
  private PagingAudioBlockSerializer _pagingAudioBlockSerializer;
  private AutoGainAudioBlockSerializer _autoGainAudioBlockSerializer;
  private RouterAudioBlockSerializer _routerAudioBlockSerializer;
  private MixerAudioBlockSerializer _mixerAudioBlockSerializer;
  private AutoVolumeAudioBlockSerializer _autoVolumeAudioBlockSerializer;
  private RoomEQAudioBlockSerializer _roomEQAudioBlockSerializer;
  private SpeakerEQAudioBlockSerializer _speakerEQAudioBlockSerializer;
  private DynamicEQAudioBlockSerializer _dynamicEQAudioBlockSerializer;
  private CompressorAudioBlockSerializer _compressorAudioBlockSerializer;
  private LimiterAudioBlockSerializer _limiterAudioBlockSerializer;
  private AnalogOutputGainAudioBlockSerializer _analogOutputGainAudioBlockSerializer;
  private AuxPageZoneAudioBlockSerializer _auxPageZoneAudioBlockSerializer;
  /**
   * Declared near the end although its accessors come first; like every other slot it defaults to
   * null.
   */
  private AmplifierChannelStateAudioBlockSerializer _amplifierChannelStateAudioBlockSerializer;
  private SelectorAudioBlockSerializer _selectorAudioBlockSerializer;

  /**
   * Returns null until setAmplifierChannelStateAudioBlockSerializer has stored a value; an item
   * may hold only some block kinds, so callers reading several slots should null-check each one.
   */
  public AmplifierChannelStateAudioBlockSerializer getAmplifierChannelStateAudioBlockSerializer() {
    return this._amplifierChannelStateAudioBlockSerializer;
  }

  public AnalogInputGainAudioBlockSerializer getAnalogInputGainAudioBlockSerializer() {
    return this._analogInputGainAudioBlockSerializer;
  }

  public AnalogOutputGainAudioBlockSerializer getAnalogOutputGainAudioBlockSerializer() {
    return this._analogOutputGainAudioBlockSerializer;
  }

  public AutoGainAudioBlockSerializer getAutoGainAudioBlockSerializer() {
    return this._autoGainAudioBlockSerializer;
  }

  public AutoVolumeAudioBlockSerializer getAutoVolumeAudioBlockSerializer() {
    return this._autoVolumeAudioBlockSerializer;
  }

  public AuxPageZoneAudioBlockSerializer getAuxPageZoneAudioBlockSerializer() {
    return this._auxPageZoneAudioBlockSerializer;
  }

  public CompressorAudioBlockSerializer getCompressorAudioBlockSerializer() {
    return this._compressorAudioBlockSerializer;
  }

  public DetectorAudioBlockSerializer getDetectorAudioBlockSerializer() {
    return this._detectorAudioBlockSerializer;
  }

  public DynamicEQAudioBlockSerializer getDynamicEQAudioBlockSerializer() {
    return this._dynamicEQAudioBlockSerializer;
  }

  /**
   * Returns the instance given to setFaderAudioBlockSerializer, not a copy.
   */
  public FaderAudioBlockSerializer getFaderAudioBlockSerializer() {
    return this._faderAudioBlockSerializer;
  }

  public GainAudioBlockSerializer getGainAudioBlockSerializer() {
    return this._gainAudioBlockSerializer;
  }

  public LimiterAudioBlockSerializer getLimiterAudioBlockSerializer() {
    return this._limiterAudioBlockSerializer;
  }

  public MixerAudioBlockSerializer getMixerAudioBlockSerializer() {
    return this._mixerAudioBlockSerializer;
  }

  public PagingAudioBlockSerializer getPagingAudioBlockSerializer() {
    return this._pagingAudioBlockSerializer;
  }

  public RoomEQAudioBlockSerializer getRoomEQAudioBlockSerializer() {
    return this._roomEQAudioBlockSerializer;
  }

  public RouterAudioBlockSerializer getRouterAudioBlockSerializer() {
    return this._routerAudioBlockSerializer;
  }

  public SelectorAudioBlockSerializer getSelectorAudioBlockSerializer() {
    return this._selectorAudioBlockSerializer;
  }

  public SpeakerEQAudioBlockSerializer getSpeakerEQAudioBlockSerializer() {
    return this._speakerEQAudioBlockSerializer;
  }

  public TrimEQAudioBlockSerializer getTrimEQAudioBlockSerializer() {
    return this._trimEQAudioBlockSerializer;
  }

  /**
   * Passing null empties the slot again; there is no separate has-flag here, so null is the only
   * sign that a block is absent.
   */
  public void setAmplifierChannelStateAudioBlockSerializer(AmplifierChannelStateAudioBlockSerializer amplifierChannelStateAudioBlockSerializer) {
    this._amplifierChannelStateAudioBlockSerializer = amplifierChannelStateAudioBlockSerializer;
  }

  public void setAnalogInputGainAudioBlockSerializer(AnalogInputGainAudioBlockSerializer analogInputGainAudioBlockSerializer) {
    this._analogInputGainAudioBlockSerializer = analogInputGainAudioBlockSerializer;
  }

  public void setAnalogOutputGainAudioBlockSerializer(AnalogOutputGainAudioBlockSerializer analogOutputGainAudioBlockSerializer) {
    this._analogOutputGainAudioBlockSerializer = analogOutputGainAudioBlockSerializer;
  }

  public void setAutoGainAudioBlockSerializer(AutoGainAudioBlockSerializer autoGainAudioBlockSerializer) {
    this._autoGainAudioBlockSerializer = autoGainAudioBlockSerializer;
  }

  public void setAutoVolumeAudioBlockSerializer(AutoVolumeAudioBlockSerializer autoVolumeAudioBlockSerializer) {
    this._autoVolumeAudioBlockSerializer = autoVolumeAudioBlockSerializer;
  }

  public void setAuxPageZoneAudioBlockSerializer(AuxPageZoneAudioBlockSerializer auxPageZoneAudioBlockSerializer) {
    this._auxPageZoneAudioBlockSerializer = auxPageZoneAudioBlockSerializer;
  }

  public void setCompressorAudioBlockSerializer(CompressorAudioBlockSerializer compressorAudioBlockSerializer) {
    this._compressorAudioBlockSerializer = compressorAudioBlockSerializer;
  }

  public void setDetectorAudioBlockSerializer(DetectorAudioBlockSerializer detectorAudioBlockSerializer) {
    this._detectorAudioBlockSerializer = detectorAudioBlockSerializer;
  }

  public void setDynamicEQAudioBlockSerializer(DynamicEQAudioBlockSerializer dynamicEQAudioBlockSerializer) {
    this._dynamicEQAudioBlockSerializer = dynamicEQAudioBlockSerializer;
  }

  public void setFaderAudioBlockSerializer(FaderAudioBlockSerializer faderAudioBlockSerializer) {
    this._faderAudioBlockSerializer = faderAudioBlockSerializer;
  }

  /**
   * Overwrites any earlier gain serializer without returning it; read it first with
   * getGainAudioBlockSerializer if it is still needed.
   */
  public void setGainAudioBlockSerializer(GainAudioBlockSerializer gainAudioBlockSerializer) {
    this._gainAudioBlockSerializer = gainAudioBlockSerializer;
  }

  public void setLimiterAudioBlockSerializer(LimiterAudioBlockSerializer limiterAudioBlockSerializer) {
    this._limiterAudioBlockSerializer = limiterAudioBlockSerializer;
  }

  public void setMixerAudioBlockSerializer(MixerAudioBlockSerializer mixerAudioBlockSerializer) {
    this._mixerAudioBlockSerializer = mixerAudioBlockSerializer;
  }

  public void setPagingAudioBlockSerializer(PagingAudioBlockSerializer pagingAudioBlockSerializer) {
    this._pagingAudioBlockSerializer = pagingAudioBlockSerializer;
  }

  public void setRoomEQAudioBlockSerializer(RoomEQAudioBlockSerializer roomEQAudioBlockSerializer) {
    this._roomEQAudioBlockSerializer = roomEQAudioBlockSerializer;
  }

  public void setRouterAudioBlockSerializer(RouterAudioBlockSerializer routerAudioBlockSerializer) {
    this._routerAudioBlockSerializer = routerAudioBlockSerializer;
  }

  public void setSelectorAudioBlockSerializer(SelectorAudioBlockSerializer selectorAudioBlockSerializer) {
    this._selectorAudioBlockSerializer = selectorAudioBlockSerializer;
  }

  public void setSpeakerEQAudioBlockSerializer(SpeakerEQAudioBlockSerializer speakerEQAudioBlockSerializer) {
    this._speakerEQAudioBlockSerializer = speakerEQAudioBlockSerializer;
  }

  /**
   * Same contract as every setter above: a plain overwrite with no null check, so a null argument
   * clears the slot.
   */
  public void setTrimEQAudioBlockSerializer(TrimEQAudioBlockSerializer trimEQAudioBlockSerializer) {
    this._trimEQAudioBlockSerializer = trimEQAudioBlockSerializer;
  }
}

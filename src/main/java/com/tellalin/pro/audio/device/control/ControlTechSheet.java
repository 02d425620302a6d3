package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ControlConstants;
import com.tellalin.pro.audio.device.Protocol;

import java.io.BufferedWriter;

/** Describes a <CODE>ControlTechSheet</CODE> which shows what the various capabilities a product
 *  has to control the system 
 *
 *
 *  Extends ControlConstants
 *
 *  @see ControlConstants
 */
public interface ControlTechSheet  extends ControlConstants {


  //=========================         Accessor Methods       ======================//

  /** Get the Catalog name of the product
   *  @return the Catalog name of the product
   */
  public String	getName ();

  /** Can the Volume be controlled ?
   *  @return the Can the Volume be controlled ?
   */
  public boolean	getIsVolumeControlable ();

  /** Can the Sources of this product be selected ?
   *  @return the Can the Sources of this product be selected ?
   */
  public boolean	getIsSourceSelectable ();

  /** is this part of a distributed speaker system. E.g. a Commercial Install
   *  @return the is this part of a distributed speaker system. E.g. a Commercial Install
   */
  public boolean	getIsAutoformer  ();

  /** is this used to sense microphone pickup level
   *  @return the is this used to sense microphone pickup level
   */
  public boolean	getIsSenseMicrophone ();

  /** number of sources controlled by the device
   *  @return number of sources controlled by the device
   */
  public int			getNumberOfSourcesControlled ();

  /** the meta classification for the device
   *  @return the meta classification for the device
   */
  public int			getMetaType ();

  /** The protocol list that this device supports
   *  @return the protocol list that this device supports
   */
  public Protocol[]	getProtocolList ();

  /** Type of connection that this device uses
   *  @return int the Type of connection that this device uses
   */
  public int			getConnectionType ();

  /** Describes the control type <CODE>DEVICE_CONTROL_TYPE_IS_HW_CONTROL</CODE> or <CODE>DEVICE_CONTROL_TYPE_IS_DSP_CONTROL</CODE> of this device
   *  @return DEVICE_CONTROL_TYPE_IS_HW_CONTROL or DEVICE_CONTROL_TYPE_IS_DSP_CONTROL of this device
   */
  public int			getControlType ();

  /** Does the product have mute capability
   *  @return the Does the product have mute capability
   */
  public boolean		getHasMuteCapability ();

  /** Does the product have a Auto volume capability
   *  @return the Does the product have a Auto volume capability
   */
  public boolean		getHasAutoVolumeCapability  ();

  /** Does the product have a Page Routing capability
   *  @return the Does the product have a Page Routing capability
   */
  public boolean		getHasPageRoutingCapability  ();

  /** Does the product have a Page Initiation capability
   *  @return the Does the product have a Page Initiation capability
   */
  public boolean		getHasPageInitiationCapability  ();

  /** Get the Rating score of the product
   *  @return the Rating score of the product
   */
  public double		getRating  ();


  //=========================         Set Methods       ======================//

  /** Set the Catalog name of the product
   *  @param value the Catalog name of the product
   */
  public void	setName (String value);

  /** Can the Volume be controlled ?
   *  @param value the Can the Volume be controlled ?
   */
  public void	setIsVolumeControlable (boolean value);

  /** Can the Sources of this product be selected ?
   *  @param value the Can the Sources of this product be selected ?
   */
  public void	setIsSourceSelectable (boolean value);

  /** is this part of a distributed speaker system. E.g. a Commercial Install
   *  @param value the is this part of a distributed speaker system. E.g. a Commercial Install
   */
  public void	setIsAutoformer (boolean value);

  /** is this used to sense microphone pickup level
   *  @param value the is this used to sense microphone pickup level
   */
  public void setIsSenseMicrophone (boolean value);

  /** number of sources controlled by this device
   *  @param value the number of sources controlled by this device
   */
  public void	setNumberOfSourcesControlled (int value);

  /** the meta classification for the device
   *  @param value the meta classification for the device
   */
  public void	setMetaType (int value);

  /** Adds a protocol that this device supports
   *  @param value a protocol that this device supports
   */
  public void	addProtocol (Protocol value);

  /** Type of connection that this device uses
   *  @param value the Type of connection that this device uses
   */
  public void	setConnectionType (int value);

  /** Describes the control type <CODE>DEVICE_CONTROL_TYPE_IS_HW_CONTROL</CODE> or <CODE>DEVICE_CONTROL_TYPE_IS_DSP_CONTROL</CODE> of this device
   *  @param value DEVICE_CONTROL_TYPE_IS_HW_CONTROL or DEVICE_CONTROL_TYPE_IS_DSP_CONTROL of this device
   */
  public void	setControlType (int value);

  /** Does the product have mute capability
   *  @param value the Does the product have mute capability
   */
  public void	setHasMuteCapability (boolean value);

  /** Does the product have a Auto volume capability
   *  @param value the Does the product have a Auto volume capability
   */
  public void	setHasAutoVolumeCapability  (boolean value);

  /** Does the product have a Page Routing capability
   *  @param value the Does the product have a Page Routing capability
   */
  public void	setHasPageRoutingCapability  (boolean value);

  /** Does the product have a Page Initiation capability
   *  @param value the Does the product have a Page Initiation capability
   */
  public void	setHasPageInitiationCapability  (boolean value);

  /** Set the Rating score of the product
   *  @param value the Rating score of the product
   */
  public void	setRating  (double value);


  //=========================         Methods       ======================//



  public void dump ();

  /**
   * This writes a text description of the sheet to the given writer. In BasicControlTechSheet, an
   * IOException is caught and printed to standard error instead of being thrown, so callers cannot
   * detect a partial write. The writer is neither flushed nor closed, which leaves both to the
   * caller. The meta type is printed through controlMetaTypeStrings from ControlConstants, so the
   * stored value must be a valid index into that array. The protocol list is walked in the order
   * the protocols were added.
   */
  public void dumpToFile (BufferedWriter out);


}

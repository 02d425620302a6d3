package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.Protocol;

/** This is the default implementation of <CODE>ElectronicControl</CODE>.
 *
 */
public class DefaultElectronicControl  extends  AbstractElectronicControl {

 /** Constructs a new DefaultElectronicControl given the product information and techsheet for a new product.
   */
public DefaultElectronicControl (ProductInfo pi, ControlTechSheet p) {
    // The tech sheet is stored directly, while the product info goes through the inherited setter.
    // setSystemDeviceID is then called once all three steps of construction are in place.
    this.techSheet = p;
    setProductInfo (pi);
    setSystemDeviceID ();
	}

/**
 * This constructor leaves techSheet null. Every delegating getter below throws a
 * NullPointerException until a sheet is set, for example through
 * BasicControlTemplate.setTechSheet.
 */
public DefaultElectronicControl ( ) {
  //nothing
	}



  /** Can the Volume be controlled ?
   *  @return the Can the Volume be controlled ?
   */
  public boolean getIsVolumeControlable () {
    // Each getter here reads from the current tech sheet and keeps no copy. Replacing the sheet
    // changes all of the answers at once, and none of the getters check for null.
    return  techSheet.getIsVolumeControlable ();
  }

  /** Can the Sources of this product be selected ?
   *  @return the Can the Sources of this product be selected ?
   */
  public boolean getIsSourceSelectable () {
    return techSheet.getIsSourceSelectable ();

  }


  /** is this part of a distributed speaker system. E.g. a Commercial Install
   *  @return the is this part of a distributed speaker system. E.g. a Commercial Install
   */
  public boolean getIsAutoformer ()  {
    return techSheet.getIsAutoformer ();
  }

  public boolean getIsSenseMicrophone () {
      return techSheet.getIsSenseMicrophone ();
    }

  /** number of sources controlled by the device
   *  @return the number of sources controlled by the device
   */
  public int getNumberOfSourcesControlled () {
    return techSheet.getNumberOfSourcesControlled ();
  }

  /** the meta classification for the device
   *  @return the meta classification for the device
   */
  public int getMetaType () {
    return techSheet.getMetaType ();
  }

  /** The protocol list that this device supports
   *  @return the protocol list that this device supports
   */
  public Protocol[] getProtocolList () {
    // With BasicControlTechSheet this is a new array on every call, built from the stored list.
    return techSheet.getProtocolList ();
  }


  /** Type of connection that this device uses
   *  @return the Type of connection that this device uses
   */
  public int getConnectionType () {
    return techSheet.getConnectionType ();
  }


   /** Describes the control type <CODE>DEVICE_CONTROL_TYPE_IS_HW_CONTROL</CODE> or <CODE>DEVICE_CONTROL_TYPE_IS_DSP_CONTROL</CODE> of this device
   *  @return DEVICE_CONTROL_TYPE_IS_HW_CONTROL or DEVICE_CONTROL_TYPE_IS_DSP_CONTROL of this device
   */
  public int getControlType () {
    return techSheet.getControlType ();
  }

   /** Describes the control type <CODE>DEVICE_CONTROL_TYPE_IS_HW_CONTROL</CODE> or <CODE>DEVICE_CONTROL_TYPE_IS_DSP_CONTROL</CODE> of this device
   *  @return DEVICE_CONTROL_TYPE_IS_HW_CONTROL or DEVICE_CONTROL_TYPE_IS_DSP_CONTROL of this device
   */
  public int getType () {
    // This returns the same value as getControlType.
    return techSheet.getControlType ();
  }

   /** Does the product have mute capability
   *  @return the Does the product have mute capability
   */
  public boolean getHasMuteCapability () {
  return techSheet.getHasMuteCapability ();
  }

  /** Does the product have a Auto volume capability
   *  @return the Does the product have a Auto volume capability
   */
  public boolean getHasAutoVolumeCapability ()  {
    return techSheet.getHasAutoVolumeCapability ();
  }

  /** Does the product have a Page Routing capability
   *  @return the Does the product have a Page Routing capability
   */
  public boolean getHasPageRoutingCapability ()  {
    return techSheet.getHasPageRoutingCapability ();
  }

  /** Does the product have a Page Initiation capability
   *  @return the Does the product have a Page Initiation capability
   */
  public boolean getHasPageInitiationCapability ()  {
      return techSheet.getHasPageInitiationCapability ();
    }

  /** Does the product have a Rating score
   *  @return the product rating score
   */
  public double getRating () {
  return techSheet.getRating ();
  }

}//end class

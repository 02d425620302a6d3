package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.ControlConstants;
import com.tellalin.pro.audio.device.Protocol;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/** A class to store the technical sheet for a device.
 *
 *  @see ControlTechSheet
 */
public class BasicControlTechSheet implements ControlTechSheet {

  //=============================        Constructor        ===============================//

  /** Constructs an empty tech sheet
   */
  public BasicControlTechSheet () {
    // These are the starting values of an empty sheet. connectionType starts at 1 while the other
    // numbers start at 0. protocolList starts as an empty list.
    name = "";
    numberOfSourcesControlled = 0;
    metaType = 0;
    connectionType = 1;
    protocolList = new Vector ();
	}


  //=========================         Accessor Methods       ======================//

  /** Get the Catalog name of the product
   *  @return the Catalog name of the product
   */
  public String getName () {
    return name;
  }



  public boolean getIsVolumeControlable () {
    return isVolumeControlable;
  }

  public boolean getIsSourceSelectable () {
    return isSourceSelectable;
  }

  public boolean getIsAutoformer () {
    return isAutoformer;
  }

  public boolean getIsSenseMicrophone () {
    return isSenseMicrophone;
  }


  public int getNumberOfSourcesControlled () {
    return numberOfSourcesControlled;
  }

  public int getMetaType () {
    return metaType;
  }

  public Protocol[] getProtocolList () {
    // A fresh array is built on each call, so changing the returned array does not change the
    // stored list. With no protocols added, an empty array is returned.
    Protocol [] data = new Protocol [protocolList.size ()];
    data =  (Protocol []) protocolList.toArray (data);
    return data;
  }

  public int getConnectionType () {
    return  connectionType;
  }


  public int getControlType () {
    return  controlType;
  }

  public boolean getHasMuteCapability () {
    return hasMuteCapability;
  }

  public boolean getHasAutoVolumeCapability ()  {
    return hasAutoVolumeCapability;
  }

  public boolean getHasPageRoutingCapability ()  {
    return hasPageRoutingCapability;
  }

  public boolean getHasPageInitiationCapability () {
    return hasPageInitiationCapability;
  }

  /** Get the Rating score of the product
 *  @return the Rating score of the product
 */
  public double getRating () {
    return  rating;
  }


  //=========================         Set Methods       ======================//

  /** set the Catalog name of the product
   *  @param value the Catalog name of the product
   */
  public void setName (String value) {
    this.name = value;
  }


  public void setIsVolumeControlable (boolean value) {
    this.isVolumeControlable  = value;
  }

  public void setIsSourceSelectable (boolean value) {
    this.isSourceSelectable   = value;
  }

  public void setIsAutoformer (boolean value) {
    this.isAutoformer = value;
  }

  public void setIsSenseMicrophone (boolean value) {
    this.isSenseMicrophone = value;
  }


  public void setNumberOfSourcesControlled (int value) {
    this.numberOfSourcesControlled = value;
  }


  public void setMetaType (int value) {
    this.metaType = value;
  }

  public void addProtocol (Protocol value) {
    // The Vector is created here if it does not yet exist. Duplicate protocols are kept, not filtered.
    if (protocolList == null) {
      this.protocolList =  new Vector ();
    }
    protocolList.add (value);
}

  public void setConnectionType (int value) {
    this.connectionType = value;
  }


  public void setControlType (int value) {
    this.controlType = value;
  }

  public void setHasMuteCapability (boolean value)  {
    this.hasMuteCapability = value;
  }

  public void setHasAutoVolumeCapability (boolean value)  {
    this.hasAutoVolumeCapability = value;
  }

  public void setHasPageRoutingCapability (boolean value)  {
    this.hasPageRoutingCapability = value;
  }

  public void setHasPageInitiationCapability (boolean value) {
    this.hasPageInitiationCapability = value;
  }


/** Set the Rating score of the product
 *  @param value the Rating score of the product
 */
  public void setRating (double value) {
    this.rating = value;
  }



  //=========================       Methods       ======================//

  public void dump () {
		System.out.println ("Control Tech Sheet: < " + name + " >");
    // The autoformer flag and rating are printed only when the device is volume controllable. The
    // mute, volume and paging flags are also printed only when true.
    if (isVolumeControlable) {
  		System.out.println ("  VolumeControl");
      if (isAutoformer) {
        System.out.println ("    Autoformer");
    		System.out.println ("      rating:    ["+rating+"]");
      }
    }

    if (isSourceSelectable) {
  		System.out.println ("  SourceSelect");
  		System.out.println ("    numberOfSourcesControlled: ["+numberOfSourcesControlled+"]");
    }
    if (isSenseMicrophone) {
  		System.out.println ("  SenseMicrophone");
    }
    if (hasMuteCapability) {
      System.out.println ("  MuteCapability");
    }
    if (hasAutoVolumeCapability) {
      System.out.println ("  AutoVolumeCapability");
    }
    if (hasPageRoutingCapability) {
      System.out.println ("  PageRoutingCapability");
    }
    if (hasPageInitiationCapability) {
      System.out.println ("  PageInitiationCapability");
    }
    // metaType is used as an index into controlMetaTypeStrings, so it must be within that array's
    // bounds. Otherwise an ArrayIndexOutOfBoundsException is thrown.
    System.out.println ("    metaType:       ["+metaType+"] < "+ControlConstants.controlMetaTypeStrings[metaType]+" >");

    // With no protocols added, no protocolType lines are printed.
    Iterator items = protocolList.iterator ();
    Protocol item;
    while (items.hasNext ()) {
      item = (Protocol) items.next ();
      System.out.println ("      protocolType    ["+item.getProtocolName ()+"]");
    }

    System.out.println ("    connectionType  ["+connectionType+"]");

    System.out.println ("    controlType     ["+controlType+"]\n");

	}




  /**
   * Unlike dump, this writes every flag with its true or false value. The mute, auto volume,
   * paging and rating fields are left out. Every entry starts with a newline. Nothing here flushes
   * or closes the writer.
   */
  public void dumpToFile (BufferedWriter out) {
    try {
        out.write ("\nControl Tech Sheet: < " + name + " >");

        out.write ("\n  isVolumeControlable:  < " + isVolumeControlable + " >");
        out.write ("\n    isAutoformer:       < " + isAutoformer + " >");


        out.write ("\n  isSourceSelectable:   < " + isSourceSelectable + " >");
         out.write ("\n    numberOfSourcesControlled: [" + numberOfSourcesControlled + "]");

        out.write ("\n  isSenseMicrophone:    < " + isSenseMicrophone + " >");

        // The same metaType range rule as in dump applies here.
        out.write ("\n    metaType:       ["+metaType+"] < "+ControlConstants.controlMetaTypeStrings[metaType]+" >");

        Iterator items = protocolList.iterator ();
        Protocol item;
        while (items.hasNext ()) {
          item = (Protocol) items.next ();
          out.write ("\n      protocolType    ["+item.getProtocolName ()+"]");
        }

        out.write ("\n    connectionType  ["+connectionType+"]");

        out.write ("\n    controlType     ["+controlType+"]");


        // Two newlines end the block, which leaves a blank line before whatever is written next.
        out.write ("\n");
        out.write ("\n");


    } catch (IOException e) {
      // A write failure stops the rest of the sheet. It is reported only on standard error, and
      // the caller is not told.
      System.err.println ("IO exception thrown: " + e);
    }
  }




  //===============================         Instance Variables         ======================================//

  protected boolean isVolumeControlable = false;
  protected boolean isSourceSelectable  = false;
  protected boolean isAutoformer    = false;
  protected boolean isSenseMicrophone = false;
  protected boolean hasMuteCapability = false;
  protected boolean hasAutoVolumeCapability = false;
  protected boolean hasPageRoutingCapability = false;
  protected boolean hasPageInitiationCapability = false;

  protected double rating = 0.0;

  /**
   * These fields get their starting values from the constructor, not from their declarations.
   */
  protected String name;
  protected int numberOfSourcesControlled;
  protected int metaType;
  protected Vector protocolList = null;
  protected int connectionType;
  protected int controlType;


}

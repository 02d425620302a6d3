package com.tellalin.pro.audio.device.control;

import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.Protocol;

import java.io.BufferedWriter;

/** Details an interface to a electronic control product.
 */
public abstract class AbstractElectronicControl extends AbstractElectronicDevice implements ElectronicControl {



  //===============================     Instance Variables      ================================//



  private int ID;



    /** Current techSheet of the device..
  */
  protected ControlTechSheet techSheet;


  //===============================     Accessors     ================================//


	/**  Debugging method to dump the state of the object to system standard out.
*/
	public void dumpState () {
    // The model name is always printed, but the tech sheet is dumped only when one has been set. A
    // control made with the no-argument constructor can still be dumped.
    System.out.println ("        Electronic Control modelName: <" + getModelName () + ">");
    if (techSheet != null) {
      techSheet.dump ();
    }
	}


	/**  Writes a configuration file to be saved to a file
	 *
	 *  @param out the output stream.
	 *  @param i a pretty print indent string
	 */
  public void writeConfigFile (BufferedWriter out,String i) {
    // TODO implement this
  }


  /**  Debugging method to dump the state of the object to the given BufferedWriter.
   */
  public void dumpState (BufferedWriter out) {
    // need product info
    if (productInfo != null) {
      // productInfo is inherited and may be unset. Each section is written only when its object
      // exists, so this method never fails on a missing part.
      productInfo.dumpProductPropertiesToFile (out);
    }
    // need Tech sheet
    if (techSheet != null) {
      techSheet.dumpToFile (out);
    }
	}



  /** Set the system device ID that was assigned.
   *  @param i the system device ID that was assigned.
   */
  public void setID (int i) {
    // The ID is stored exactly as given. No range or uniqueness check is made here.
    this.ID = i;
  }


  /** Get the system device ID that was assigned.
   *  @return the system device ID that was assigned.
   */
  public int getID () {
    return this.ID;
  }


  /** check and see if this users protocol type can be used by selected device
   *  @param p the protocol to check if the device has
   */
  public boolean supportsProtocol (Protocol p) {
    // Unlike dumpState, this expects both p and techSheet to be non-null.
    String pName = p.getProtocolName();
    Protocol[] controlList = techSheet.getProtocolList();
    for (int i=0;i< controlList.length; i++) {
      String cName = controlList[i].getProtocolName();
      if (debug_protocol) {
        System.out.println ("Compare "+pName + " to " + cName);
      }
      // A match is decided by equals on the Protocol objects. The names read above are used only
      // for the debug output.
      if (p.equals (controlList[i])) {
        if (debug_protocol) {
          System.out.println ("Match");
        }
        return true;
      }
    }
    if (debug_protocol) {
      System.out.println ("No Match");
    }
    return false;
  }


  /** check and see if any of the users protocol type can be used by selected device
   *  @param  proList the protocols to check if the device has
   */
  public boolean supportsAProtocol (Protocol[] proList) {
    if (debug_protocol) {
       System.out.println ("called supportsAProtocol for "+this.getModelName ());
    }
    // The loop returns on the first supported protocol. An empty array gives false.
    for (int i=0;i< proList.length; i++) {
        if (supportsProtocol (proList[i])) {
          return true;
        }
    }
    return false;
  }


  /**
   * Protocol tracing is off by default. Subclasses can turn it on, since the field is protected.
   */
  protected boolean debug_protocol = false;
	}

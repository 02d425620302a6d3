package com.tellalin.pro.audio.device.eqcard;

import com.tellalin.pro.acoustics.TransferFunction;
import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.EQCard;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * <P> Implements the Electronics Package for an EQCard. </P>
 * <P> Description:
 *   The transfer function passed in at construction is installed
 *   in the local electronics bundle.
 * </P>
 */
public class EQCardImpl
       extends AbstractElectronicDevice
       implements EQCard
{

  /**
   * Constructor
   */
  public EQCardImpl ( TransferFunction transferFunction )
  {
    // The system device ID is assigned before the transfer function is placed in the inherited
    // local electronics bundle.
    setSystemDeviceID ();
    localElectronicsBundle.setTransferFunction( transferFunction );
  }

  /**
   * Access Methods
   */
  public String getEQCardModelID ()
  {
    return( EQCardModelID );
  }

  public void setEQCardModelID ( String EQCardModelID )
  {
    // The value is stored as given, with no check, so null is accepted.
    this.EQCardModelID = EQCardModelID;
  }

  /**
   * Write out parameter settings to device configuration file.
   *
   * @param out buffered writer used to produce
   *              the device configuration file.
   *
   * @param prefix  not used.
   */
  public void writeConfigFile ( BufferedWriter out, String prefix )
  {
    try
    {
      // Each line starts with a single space and ends with "\n". The prefix argument is ignored.
      out.write( " " + "Device Type " + getModelName() + "\n" );
      out.write( " " + "System Device ID " + getSystemDeviceID() + "\n" );
    }
    catch (IOException e)
    {
      // A write failure is only reported on stderr and is not rethrown, so the caller cannot tell
      // the file is incomplete.
      System.err.println("IO exception thrown: " + e);
    }
  }

  /**
   * Member data
   */
  protected String EQCardModelID;

}

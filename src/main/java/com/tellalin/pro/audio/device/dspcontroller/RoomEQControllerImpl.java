package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.BiQuadFilter;
import com.tellalin.pro.acoustics.BiQuadFilterImpl;
import com.tellalin.pro.acoustics.DigitalFilterListener;

import java.beans.PropertyChangeEvent;
import java.io.BufferedWriter;
import java.io.IOException;

/**
 *  RoomEQControllerImpl implements Room EQ Controller.
 *  <p>
 *  RoomController supports an EQ Description (string)
 *  and a filter consisting of 9 BiQuad stages or 45 coefficients.
 *  Property changes of the filter are relayed to this controller's listeners.
 */
public class RoomEQControllerImpl
 extends AbstractAudioControl
 implements RoomEQController {
  
  /**
   *  Default constructor
   */
  public RoomEQControllerImpl() {
    
    // Nine BiQuad stages of five coefficients each. setBiQuads and setFilterCoefficients insist on
    // exactly 9 stages and 45 coefficients to match this size.
    digitalFilter = new  BiQuadFilterImpl(9);
    
    // Relays every filter event to this controller's listeners with the same property name and
    // values, so observers need not register on the filter itself.
    filterListener = new DigitalFilterListener () {
      public void propertyChange(PropertyChangeEvent e) {
        
        String propertyName = e.getPropertyName();
        Object oldValue = e.getOldValue();
        Object newValue = e.getNewValue();
        
        if( debug ) {
          System.out.println(" %%% In roomEQ; property changed: " + propertyName);
        }
        
        // Pass thru to enclosed object's listeners
        if( debug ) {
          System.out.println("firePropertyChange: " + propertyName);
        }
        firePropertyChange( propertyName, oldValue, newValue );
      }
    };
    
    digitalFilter.addListener(filterListener);
    
    EQString = "No EQ";
    
    blockType = 14;
    
  }
  /**
   *  Set the Digital Filter to a flat response
   */
  public void setFlatResponse() {
    digitalFilter.setFlatResponse();
  }
  
  public BiQuadFilter getDigitalFilter() {
    return digitalFilter;
  }
  
  
  /**
   *  Set the EQ String
   */
  public void setEQString(String newName) {
    if( debug ) {
      System.out.println("\n\n\nRoomEQController.setEQString. new name: <" + newName +  ">");
    }
    
    // Setting the current name again returns before any event fires. A null name throws
    // NullPointerException here.
    if( newName.equals(this.EQString)) return;
    
    // An empty name is stored as "No EQ". If the current name is already "No EQ", old and new
    // values are equal and PropertyChangeSupport fires no event.
    if( newName.equals("") ) {
      newName = "No EQ";
    }
    
    String oldName = this.EQString;
    this.EQString = newName;
    
    if( debug ) {
      System.out.println("firePropertyChange: " + "EQString");
    }
    
    propertyChangeSupport.firePropertyChange("EQString", oldName, newName);
  }
  
  
  /**
   *  Set the BiQuadFilter
   *
   *  @param stage   array of BiQuad filters
   */
  public void setBiQuads(BiQuad[] stage) {
    
    // Only the stage count is checked here.
    if( stage.length != 9 ) {
      throw new IllegalArgumentException("Illegal BiQuad Array Length " + stage.length );
    }
    
    digitalFilter.setBiQuads( stage );
    
    if( debug )
      dump(" .... after set ..... ");
    
  }
  
  
  /**
   *   Sets the array of filter coefficients
   *
   *   @param coefficients <code>double[]</code> array of coefficients.
   */
  public void setFilterCoefficients(double[] coefficients) {
    // 45 = 9 stages x 5 coefficients.
    if( coefficients.length != 45 ) {
      throw new IllegalArgumentException("Illegal Filter Coefficient Array Length " + coefficients.length );
    }
    digitalFilter.setFilterCoefficients( coefficients );
  }
  
  /**
   *   Sets a filter coefficient of the given stage
   *
   *   @param stage 0-based array stage 0, 1, ..., 8
   *   @param coefficientIndex   index of coefficient 0, 1, ... ,4
   *   @param cnew               coefficient value.
   */
  public void setFilterCoefficient(int stage, int coefficientIndex, double cnew) {
    // Only the stage is range-checked here. coefficientIndex is passed on as given.
    if( stage >= 0 && stage < 9 )
      digitalFilter.setFilterCoefficient(stage,coefficientIndex,cnew);
    else
      throw new IllegalArgumentException("Illegal BiQuad Stage " + stage );
  }
  
  
  /**
   *  Get the EQ String
   */
  public String getEQString() {
    if( debug ) System.out.println("RoomEQ.getEQString <" + EQString + ">");
    return EQString;
  }
  
  
  /**
   *  Get the BiQuad Filters
   *
   *  @return array of BiQuads
   */
  public BiQuad[] getBiQuads() {
    return digitalFilter.getBiQuads();
  }
  
  /**
   *  Returns the array of filter coefficients
   *
   *  @return array of coefficients.
   */
  public double[] getFilterCoefficients() {
    return digitalFilter.getFilterCoefficients();
  }
  
  public void dump(String tag) {
    
    System.out.println("\n   ROOM EQ: <" + EQString + ">");
    
    digitalFilter.dump(tag);
  }
  /**
   * Writes a count line, then for each stage a 1-based label and five 1-based Term lines. With 9
   * stages that is 1 + 9 x 6 = 55 lines. An IOException is printed to stderr and not rethrown.
   */
  public void writeConfigFile(BufferedWriter bw, String tag) {
    BiQuad[] biQuads;
    
    try {
      biQuads = digitalFilter.getBiQuads();
      
      bw.write(tag +
      "FilterCoefficients     <" + biQuads.length + ">\n");
      
      for( int j = 0; j < biQuads.length; j++) {
        double[] coeffs = biQuads[j].getCoefficients();
        //
        //  Construct and write the BiQuad label
        //
        bw.write( tag +
        "  BiQuad [ " + (j+1) + " ]" + "\n");
        //
        //  Construct and write the terms
        //
        for( int i = 0; i < 5; i++) {
          // Expects each stage to hold at least five coefficients.
          bw.write( tag +
          "    Term (" + (i+1) + ")  <" + coeffs[i] + ">\n");
        }
      }
    }
    catch (IOException iox) {
      System.err.println("IO exception thrown: " + iox);
    }
    return;
  }
  
  /**
   *  Relays fireProperty change to our listeners
   */
  protected void firePropertyChange( String property, Object oldValue, Object newValue) {
    // filterListener calls this to relay filter events.
    this.propertyChangeSupport.firePropertyChange(property, oldValue, newValue);
  }
  
  //
  //  data
  //
  protected BiQuadFilter digitalFilter;
  
  protected DigitalFilterListener  filterListener = null;
  
  String EQString;
  
  protected boolean debug = false;
  
}

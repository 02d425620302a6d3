package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Arrays;

//  AutoVolumeControllerImpl
//
//  Automatic volume control block holding both the dB and the linear
//  AVC configuration.  The property names fired on change are:
//      status
//      enable
//      maCount
//      dBThreshold
//      dBTrackingLevel
//      dBSenseMicHeadroom
//      dBMinGain
//      dBMaxGain
//      dBSenseMicPreampGain
//      linearThreshold
//      linearCompression
//      linearTrack
//      linearMinGain
//      linearMaxGain
//      linearRoomCalibration
//      linearRoomCalibrationDerivative
//      linearSourceCalibration
//      linearSignalAndNoise
//      linearSignal
//      linearGain
//      linearPredictedNoise
//      mode
//      phase

public  class   AutoVolumeControllerImpl extends AbstractAudioControl
                                    implements AutoVolumeController
{
  // Properties as listed above
  protected int status = 0;
  /**
   * Together with dbTrackingLevel, this is one of only two properties that isLockable reports as
   * lockable.
   */
  protected int enable = 0;
  /**
   * Reported in change events as "maCount", and the default of 12 is what dump and writeConfigFile
   * show until a setter changes it.
   */
  protected int movingAverageCount = 12;
  protected double dbThreshold = 0;
  protected double dbTrackingLevel = 0;
  protected double dbSenseMicHeadroom = 0;
  protected double dbMinGain = 0;
  protected double dbMaxGain = 0;
  protected double dbSenseMicPreampGain = 0;
  protected double linearThreshold = 0;
  protected double linearCompression = 0;
  protected double linearTrack = 0;
  protected double linearMinGain = 0;
  protected double linearMaxGain = 0;
  protected double linearRoomCalibration = 0;
  protected double linearRoomCalibrationDerivative = 0;
  protected double linearSourceCalibration = 0;
  protected int mode = 0;
  protected int phase = 0;
  protected double linearSignalAndNoise = 0;
  protected double linearSignal = 0;
  protected double linearGain = 0;
  /**
   * Exactly 12 entries. The setter, dump and writeConfigFile all loop over indexes 0 to 11 and
   * rely on this length.
   */
  protected double linearPredictedNoise[] = new double[12];

  public AutoVolumeControllerImpl ()
  /*************************************************************************
  *  Create and initialize an AutoVolumeControllerImpl.
  *************************************************************************/
  {
    // Every other field keeps its declared default, which is zero except movingAverageCount at 12.
    this.blockType = 2;
  }

  // Get Set Methods

  public void setStatus( int value )
  /**************************************************************************
  *  set the raw status data
  *
  *  @param value  new status data
  *************************************************************************/
  {
        int    oldVal = this.status;
                 
    // Equal values return before anything is stored or fired, so repeated writes of the same value
    // produce no events.
    if( oldVal == value ) return;
    
    // The field is stored before the event goes out, so a listener calling getStatus from its
    // handler already sees the new value.
    this.status = value;        

    // Notify listeners of the change
        
    Integer oldValue = new Integer(oldVal);
    Integer newValue = new Integer(value);

    this.propertyChangeSupport.firePropertyChange("status", oldValue,
                                                                 newValue);
  }

   public void setEnable( int value )
  /**************************************************************************
  *  Set enable state
  *************************************************************************/
  {
        int    oldVal = this.enable;
                 
    if( oldVal == value ) return;
    
    this.enable = value;        

    // Notify listeners of the change
        
    Integer oldValue = new Integer(oldVal);
    Integer newValue = new Integer(value);

    this.propertyChangeSupport.firePropertyChange("enable", oldValue,
                                                                   newValue);
  }

  public void setMovingAverageCount( int value )
  /**************************************************************************
  *  set the move average count
  *************************************************************************/
  {
      int         oldVal = this.movingAverageCount;
                 
      if( oldVal == value ) return;
    
      // No range check is made, so zero or a negative count is stored and fired as given.
      this.movingAverageCount = value;        

      // Notify listeners of the change
        
      Integer oldValue = new Integer(oldVal);
      Integer newValue = new Integer(value);

      // The event name is "maCount", not the field or method name. Listeners filtering on a
      // renamed string would silently stop receiving this change.
      this.propertyChangeSupport.firePropertyChange("maCount",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setDbThreshold( double value )
  /**************************************************************************
  *  set decibel value of the automatic volume control threshold
  *************************************************************************/
  {
      double      oldVal = this.dbThreshold;
                 
      // For doubles this test uses ==. Writing NaN therefore always stores and fires again, since
      // NaN never equals itself. Switching between 0.0 and -0.0 counts as no change, so the new
      // sign is not stored.
      if( oldVal == value ) return;
    
      this.dbThreshold = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      // Event names spell "dB" with a capital B while fields and methods use "Db". Listeners must
      // match the string exactly, e.g. "dBThreshold".
      this.propertyChangeSupport.firePropertyChange("dBThreshold",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setDbTrackingLevel( double value )
  /**************************************************************************
  *  set decibel value of the automatic volume control tracking level
  *************************************************************************/
  {
      double      oldVal = this.dbTrackingLevel;
                 
      if( oldVal == value ) return;
    
      this.dbTrackingLevel = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("dBTrackingLevel",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setDbSenseMicHeadroom( double value )
  /**************************************************************************
  *  set decibel value of the automatic volume control sense microphone headroom
  *************************************************************************/
  {
      double      oldVal = this.dbSenseMicHeadroom;
                 
      if( oldVal == value ) return;
    
      this.dbSenseMicHeadroom = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("dBSenseMicHeadroom",
                                                                 oldValue,
                                                                 newValue);

  }

  /**
   * No setter here checks ranges or relations between fields. Minimum and maximum gains are stored
   * independently, so dbMinGain may end up above dbMaxGain.
   */
  public void setDbMinGain( double value )
  /**************************************************************************
  *  set decibel value of the automatic volume control minimum gain
  *************************************************************************/
  {
      double      oldVal = this.dbMinGain;
                 
      if( oldVal == value ) return;
    
      this.dbMinGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("dBMinGain",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setDbMaxGain( double value )
  /**************************************************************************
  *  set decibel value of automatic volume control maximum gain
  *************************************************************************/
  {
      double      oldVal = this.dbMaxGain;
                 
      if( oldVal == value ) return;
    
      this.dbMaxGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("dBMaxGain",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setDbSenseMicPreampGain( double value )
  /**************************************************************************
  *  set decibel value of automatic volume control sense microphone preamp gain
  *************************************************************************/
  {
      double      oldVal = this.dbSenseMicPreampGain;
                 
      if( oldVal == value ) return;
    
      this.dbSenseMicPreampGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("dBSenseMicPreampGain",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearThreshold( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control threshold
  *************************************************************************/
  {
      double      oldVal = this.linearThreshold;
                 
      if( oldVal == value ) return;
    
      this.linearThreshold = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearThreshold",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearCompression( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control compression
  *************************************************************************/
  {
      double      oldVal = this.linearCompression;
                 
      if( oldVal == value ) return;
    
      this.linearCompression = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearCompression",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearTrack( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control track
  *************************************************************************/
  {
      double      oldVal = this.linearTrack;
                 
      if( oldVal == value ) return;
    
      this.linearTrack = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearTrack",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearMinGain( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control minimum gain
  *************************************************************************/
  {
      double      oldVal = this.linearMinGain;
                 
      if( oldVal == value ) return;
    
      this.linearMinGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearMinGain",
                                                                 oldValue,
                                                                 newValue);

  }

  /**
   * Like its dB counterpart, this is not compared with linearMinGain before storing.
   */
  public void setLinearMaxGain( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control maximum gain
  *************************************************************************/
  {
      double      oldVal = this.linearMaxGain;
                 
      if( oldVal == value ) return;
    
      this.linearMaxGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearMaxGain",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearRoomCalibration( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control room calibration 
  *************************************************************************/
  {
      double      oldVal = this.linearRoomCalibration;
                 
      if( oldVal == value ) return;
    
      this.linearRoomCalibration = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearRoomCalibration",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearRoomCalibrationDerivative( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control room calibration
  *  derivative
  *************************************************************************/
  {
      double      oldVal = this.linearRoomCalibrationDerivative;
                 
      if( oldVal == value ) return;
    
      this.linearRoomCalibrationDerivative = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearRoomCalibrationDerivative",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearSourceCalibration( double value )
  /**************************************************************************
  *  set linear value of the automatic volume control source calibration
  *************************************************************************/
  {
      double      oldVal = this.linearSourceCalibration;
                 
      if( oldVal == value ) return;
    
      this.linearSourceCalibration = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearSourceCalibration",
                                                                 oldValue,
                                                                 newValue);

  }

  /**
   * Any int is accepted and stored; the class gives mode no fixed set of values.
   */
  public void setMode( int value )
  /**************************************************************************
  *  set automatic volume control mode
  *************************************************************************/
  {
      int      oldVal = this.mode;
                 
      if( oldVal == value ) return;
    
      this.mode = value;        

      // Notify listeners of the change
        
      Integer oldValue = new Integer(oldVal);
      Integer newValue = new Integer(value);

      this.propertyChangeSupport.firePropertyChange("mode",
                                                                 oldValue,
                                                                 newValue);

  }

  public  void setPhase( int value )
  /**************************************************************************
  *  set automatic volume control phase
  *************************************************************************/
  {
      int      oldVal = this.phase;
                 
      if( oldVal == value ) return;
    
      this.phase = value;        

      // Notify listeners of the change
        
      Integer oldValue = new Integer(oldVal);
      Integer newValue = new Integer(value);

      this.propertyChangeSupport.firePropertyChange("phase",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearSignalAndNoise( double value )
  /**************************************************************************
  *  set linear automatic volume control signal and noise
  *************************************************************************/
  {
      double       oldVal = this.linearSignalAndNoise;
                 
      if( oldVal == value ) return;
    
      this.linearSignalAndNoise = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearSignalAndNoise",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearSignal( double value )
  /**************************************************************************
  *  set linear automatic volume control signal
  *************************************************************************/
  {
      double       oldVal = this.linearSignal;
                 
      if( oldVal == value ) return;
    
      this.linearSignal = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearSignal",
                                                                 oldValue,
                                                                 newValue);

  }

  public void setLinearGain( double value )
  /**************************************************************************
  *  set linear automatic volume control gain
  *************************************************************************/
  {
      double       oldVal = this.linearGain;
                 
      if( oldVal == value ) return;
    
      this.linearGain = value;        

      // Notify listeners of the change
        
      Double oldValue = new Double(oldVal);
      Double newValue = new Double(value);

      this.propertyChangeSupport.firePropertyChange("linearGain",
                                                                 oldValue,
                                                                 newValue);

  }

  /**
   * Replaces all 12 predicted noise values and fires one "linearPredictedNoise" event carrying two
   * arrays rather than boxed numbers.
   */
  public void setLinearPredictedNoise( double[] value )
  /**************************************************************************
  *  set linear automatic volume control predicted noise
  *************************************************************************/
  {
      // Fresh arrays are built so listeners get snapshots that a later call or a caller's change
      // to value cannot alter.
      double      oldVal[] = new double[12];
      double      newVal[] = new double[12];
      int i;
                 
      // Returns early when value holds the same values, so an equal-content copy fires no
      // event. A null value passes this test and then fails at value[i] below.
      if( Arrays.equals( this.linearPredictedNoise, value ) ) return;
    
      // The copy goes element by element into the existing array instead of swapping the
      // reference. That keeps the field exactly 12 long, and anyone holding the getter's result
      // sees the new values. A value shorter than 12 throws ArrayIndexOutOfBoundsException after
      // copying the leading elements, which leaves the field half updated with no event fired.
      // Elements past index 11 are ignored.
      for( i=0; i<12; i++ ) 
      {
          // This must read the slot before the next line overwrites it; swapping the two lines
          // would make the old and new snapshots identical.
          oldVal[i] = this.linearPredictedNoise[i];
          this.linearPredictedNoise[i] = value[i];
          newVal[i] = value[i];                
      }
      
      // Notify listeners of the change                        
      this.propertyChangeSupport.firePropertyChange("linearPredictedNoise",
                                                          oldVal, newVal);

  }
  

  public int getStatus()
  /**************************************************************************
  *  get the raw status data
  *************************************************************************/
  {
      return status;
  }

  public int getEnable()
  /**************************************************************************
  *  get the enable state
  *************************************************************************/
  {
      return enable;
  }

  public int getMovingAverageCount()
  /**************************************************************************
  *  get the moving average count
  *************************************************************************/
  {
      return movingAverageCount;
  }

  public double getDbThreshold()
  /**************************************************************************
  *  get the automatic volume control threshold in dB
  *************************************************************************/
  {
      return dbThreshold;
  }

  public double getDbTrackingLevel()
  /**************************************************************************
  *  get the automatic volume control tracking level in dB
  *************************************************************************/
  {
      return dbTrackingLevel;
  }

  public double getDbSenseMicHeadroom()
  /**************************************************************************
  *  get the automatic volume control sense microphone headroom in dB 
  *************************************************************************/
  {
      return dbSenseMicHeadroom;
  }

  public double getDbMinGain()
  /**************************************************************************
  *  get the automatic volume control minimum gain in dB
  *************************************************************************/
  {
      return dbMinGain;
  }

  public double getDbMaxGain()
  /**************************************************************************
  *  get the automatic volume control maximum gain in dB
  *************************************************************************/
  {
      return dbMaxGain;
  }

  public double getDbSenseMicPreampGain()
  /**************************************************************************
  *  get the automatic volume control sense microphone preamp gain in dB 
  *************************************************************************/
  {
      return dbSenseMicPreampGain;
  }

  public double getLinearThreshold()
  /**************************************************************************
  *  get the automatic volume control linear threshold
  *************************************************************************/
  {
      return linearThreshold;
  }

  public double getLinearCompression()
  /**************************************************************************
  *  get the automatic volume control linear compression
  *************************************************************************/
  {
      return linearCompression;
  }

  public double getLinearTrack()
  /**************************************************************************
  *  get the automatic volume control linear track
  *************************************************************************/
  {
      return linearTrack;
  }

  public double getLinearMinGain()
  /**************************************************************************
  *  get the automatic volume control linear minimum gain
  *************************************************************************/
  {
      return linearMinGain;
  }

  public double getLinearMaxGain()
  /**************************************************************************
  *  get the automatic volume control linear maximum gain
  *************************************************************************/
  {
      return linearMaxGain;
  }

  public double getLinearRoomCalibration()
  /**************************************************************************
  *  get the automatic volume control linear room calibration
  *************************************************************************/
  {
      return linearRoomCalibration;
  }

  public double getLinearRoomCalibrationDerivative()
  /**************************************************************************
  *  get the automatic volume control linear room calibration derivative
  **************************************************************************/
  {
      return linearRoomCalibrationDerivative;
  }

  public double getLinearSourceCalibration()
  /**************************************************************************
  *  get the automatic volume control linear source calibration
  *************************************************************************/
  {
      return linearSourceCalibration;
  }

  public int getMode()
  /**************************************************************************
  *  get the automatic volume control mode
  *************************************************************************/
  {
      return mode;
  }

  public int getPhase()
  /**************************************************************************
  *  get the automatic volume control phase
  *************************************************************************/
  {
      return phase;
  }

  public double getLinearSignalAndNoise()
  /**************************************************************************
  *  get the linear automatic volume control signal and noise
  *************************************************************************/
  {
      return linearSignalAndNoise;
  }

  public double getLinearSignal()
  /**************************************************************************
  *  get the linear automatic volume control signal
  *************************************************************************/
  {
      return linearSignal;
  }

  public double getLinearGain()
  /**************************************************************************
  *  get the linear automatic volume control gain
  *************************************************************************/
  {
      return linearGain;
  }

  public double[] getLinearPredictedNoise()
  /**************************************************************************
  *  get the linear automatic volume control predicted noise
  *************************************************************************/
  {
      // This hands out the live internal array, not a copy. Writing into it changes the stored
      // noise values without any event. Passing it back to the setter then returns early, because
      // it is the same array.
      return linearPredictedNoise;
  }

  // Generic
    

    public boolean isLockable( String property )
    /**************************************************************************
    *  Reports which properties are lockable.
    *
    *  @param property  the property to check for lockability
    *
    *  @return true if this property is lockable, false otherwise.
    *************************************************************************/
    {
        // Only these two event names count as lockable. The check is case sensitive, so
        // "dbTrackingLevel" returns false. A null property also returns false rather than
        // throwing, because the literals are the receivers of equals.
        if ("enable".equals(property) || 
            "dBTrackingLevel".equals(property)) {
            return true;
        }
        else {
            return false;
        }
    }
    
  /**
   * Prints every field, including enable and linearTrack, to System.out. str is put before each
   * field line but not before the "AVC:" header, which itself starts with a blank line.
   */
  public void dump( String str )
  {
    System.out.println( "\n   AVC: " );
    System.out.println( str + "Status                    " + status );
    System.out.println( str + "Enable                    " + enable );
    System.out.println( str + "Moving Average Count      " + movingAverageCount );
    System.out.println( str + "dB Threshold              " + dbThreshold );
    System.out.println( str + "dB Tracking Level         " + dbTrackingLevel );
    System.out.println( str + "dB Sense Mic Headroom     " + dbSenseMicHeadroom );
    System.out.println( str + "dB Min Gain               " + dbMinGain );
    System.out.println( str + "dB Max Gain               " + dbMaxGain );
    System.out.println( str + "dB Sense Mic Preamp Gain  " + dbSenseMicPreampGain );
    System.out.println( str + "Linear Threshold          " + linearThreshold );
    System.out.println( str + "Linear Compression        " + linearCompression );
    System.out.println( str + "Linear Track              " + linearTrack );
    System.out.println( str + "Linear Min Gain           " + linearMinGain );
    System.out.println( str + "Linear Max Gain           " + linearMaxGain );
    System.out.println( str + "Linear Room Calibration   " + linearRoomCalibration );
    System.out.println( str + "Linear Room Calibration Derivative " + linearRoomCalibrationDerivative );
    System.out.println( str + "Linear Source Calibration " + linearSourceCalibration );
    System.out.println( str + "Linear Signal And Noise   " + linearSignalAndNoise );
    System.out.println( str + "Linear Signal             " + linearSignal );
    System.out.println( str + "Linear Gain               " + linearGain );
    System.out.println( str + "Linear Predicted Noise" );
    // Relies on the 12-element array; a shorter array would throw partway through the printout.
    for( int i=0; i<12; i++ )
    {
      System.out.println( str + " [" + i + "]:       " + linearPredictedNoise[i] );
    }    
  }
  
  /**
   * Writes one "name < value >" line per field after the caller's prefix. With str "  " and
   * dbThreshold -12.5 the line is "  dB Threshold              < -12.5 >". Unlike dump, no lines
   * are written for enable or linearTrack. The writer is neither flushed nor closed here; the
   * caller owns it.
   */
  public void writeConfigFile( BufferedWriter out, String str )
  {
    try
    {
      // Values go through Java string concatenation, so an int status prints as "0" while a zero
      // double prints as "0.0". Small doubles such as 0.0001 come out as "1.0E-4", so anything
      // reading this file back must accept both forms.
      out.write( str + "Status                    < " + status + " >\n" );
      out.write( str + "Moving Average Count      < " + movingAverageCount + " >\n" );
      out.write( str + "dB Threshold              < " + dbThreshold + " >\n" );
      out.write( str + "dB Tracking Level         < " + dbTrackingLevel + " >\n" );
      out.write( str + "dB Sense Mic Headroom     < " + dbSenseMicHeadroom + " >\n" );
      out.write( str + "dB Min Gain               < " + dbMinGain + " >\n" );
      out.write( str + "dB Max Gain               < " + dbMaxGain + " >\n" );
      out.write( str + "dB Sense Mic Preamp Gain  < " + dbSenseMicPreampGain + " >\n" );
      out.write( str + "Linear Threshold          < " + linearThreshold + " >\n" );
      out.write( str + "Linear Compression        < " + linearCompression + " >\n" );
      out.write( str + "Linear Min Gain           < " + linearMinGain + " >\n" );
      out.write( str + "Linear Max Gain           < " + linearMaxGain + " >\n" );
      out.write( str + "Linear Room Calibration   < " + linearRoomCalibration + " >\n" );
      out.write( str + "Linear Room Calibration Derivative < " + linearRoomCalibrationDerivative + " >\n" );
      out.write( str + "Linear Source Calibration < " + linearSourceCalibration + " >\n" );
      out.write( str + "Linear Signal And Noise   < " + linearSignalAndNoise + " >\n" );
      out.write( str + "Linear Signal             < " + linearSignal + " >\n" );
      out.write( str + "Linear Gain               < " + linearGain + " >\n" );
      // The header line has no angle brackets; only the 12 indexed lines after it carry values.
      out.write( str + "Linear Predicted Noise\n" );
      for( int i=0; i<12; i++ )
      {
        // Each entry line shows its index in brackets after the prefix, e.g. " [3]:" followed by
        // the value in angle brackets.
        out.write( str + " [" + i + "]:             < " + linearPredictedNoise[i] + " >\n" );
      }    
    }
    catch( IOException e )
    {
      // The first failed write stops the method, so the output can end partway through the list.
      // The exception is only reported on System.err, and the caller is not told.
      System.err.println( "IO exception thrown: " + e );
    }

  }

}

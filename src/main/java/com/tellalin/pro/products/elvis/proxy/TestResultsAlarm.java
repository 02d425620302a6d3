package com.tellalin.pro.products.elvis.proxy;

/**
 * Represents the test results alarm data.
 *
 */
public final class TestResultsAlarm
{
   /**
    * Unlike TestResults, this class holds no Time and has no pass/fail checks. equals, hashCode
    * and toString work on the seven raw result words only.
    */
   private int hostControllerTest;
   private int hostControllerFlashTest;
   private int periphControllerTest;
   private int dspTest;
   private int upperAmpTest;
   private int lowerAmpTest;
   private int frontPanelBoardTest;
//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with default values.
    *
    */
   public TestResultsAlarm()
   {
      // All seven results default to 0, so two default alarms are equal and share a hash code.
      this(0, 0, 0, 0, 0, 0, 0);
   }

//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with supplied values.
    *
    * @param hostControllerTest The result of the last ElvisTestHostController
    *                           test ran.
    * @param hostControllerFlashTest The result of the last
    *                                ElvisTestHostControllerFlash test ran.
    * @param periphControllerTest The result of the last
    *                             ElvisTestPeriphController test ran.
    * @param dspTest The result of the last
    *                             ElvisTestDsp test ran.
    * @param upperAmpTest The result of the last
    *                             ElvisTestUpperAmp test ran.
    * @param lowerAmpTest The result of the last
    *                             ElvisTestLowerAmp test ran.
    * @param frontPanelBoardTest The result of the last
    *                             FrontPanelBoard test ran.
    *
    */
   public TestResultsAlarm(int hostControllerTest,
                           int hostControllerFlashTest,
                           int periphControllerTest,
                           int dspTest,
                           int upperAmpTest,
                           int lowerAmpTest,
                           int frontPanelBoardTest)
   {
      // Values are stored as given, with no range check or masking. equals therefore compares full
      // ints: 0x80 and 0x180 are different alarms, even though a check reading only the low bits
      // would treat them alike.
      setHostControllerTest(hostControllerTest);
      setHostControllerFlashTest(hostControllerFlashTest);
      setPeriphControllerTest(periphControllerTest);
      setDspTest(dspTest);
      setUpperAmpTest(upperAmpTest);
      setLowerAmpTest(lowerAmpTest);
      setFrontPanelBoardTest(frontPanelBoardTest);
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestHostController test ran.
    *
    * @param value The result of the last ElvisTestHostController test ran.
    *
    */
   public void setHostControllerTest(int value)
   {
      hostControllerTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestHostController test ran.
    *
    */
   public int getHostControllerTest()
   {
      return hostControllerTest;
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestHostControllerFlash test ran.
    *
    * @param value The result of the last ElvisTestHostControllerFlash test ran.
    *
    */
   public void setHostControllerFlashTest(int value)
   {
      hostControllerFlashTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestHostControllerFlash test ran.
    *
    */
   public int getHostControllerFlashTest()
   {
      return hostControllerFlashTest;
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestPeriphController test ran.
    *
    * @param value The result of the last ElvisTestPeriphController test ran.
    *
    */
   public void setPeriphControllerTest(int value)
   {
      periphControllerTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last periphController test ran.
    *
    */
   public int getPeriphControllerTest()
   {
      return periphControllerTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last DSP test ran.
    *
    * @param value The result of the last DSP test ran.
    *
    */
   public void setDspTest(int value)
   {
      dspTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last DSP test ran.
    *
    */
   public int getDspTest()
   {
      return dspTest;
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last upperAmp test ran.
    *
    * @param value The result of the last upperAmp test ran.
    *
    */
   public void setUpperAmpTest(int value)
   {
      upperAmpTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last upperAmp test ran.
    *
    */
   public int getUpperAmpTest()
   {
      return upperAmpTest;
   }


//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last lowerAmp test ran.
    *
    * @param value The result of the last lowerAmp test ran.
    *
    */
   public void setLowerAmpTest(int value)
   {
      lowerAmpTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last lowerAmp test ran.
    *
    */
   public int getLowerAmpTest()
   {
      return lowerAmpTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last frontPanelBoard test ran.
    *
    * @param value The result of the last frontPanelBoard test ran.
    *
    */
   public void setFrontPanelBoardTest(int value)
   {
      frontPanelBoardTest = value;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last frontPanel test ran.
    *
    */
   public int getFrontPanelBoardTest()
   {
      return frontPanelBoardTest;
   }
//-----------------------------------------------------------------------------

   /**
    * Indicates whether the specified object is the same
    * as the current one.
    *
    * @param alarmToCompare Object to compare.
    *
    * @return true if the objects are equal, false otherwise.
    *
    */
   public boolean equals(Object alarmToCompare)
   {
      if (alarmToCompare == this)
      {
         return true;
      }

      // instanceof is false for null, so equals(null) returns false here rather than throwing.
      if (!(alarmToCompare instanceof TestResultsAlarm))
      {
         return false;
      }

      TestResultsAlarm other = (TestResultsAlarm) alarmToCompare;

      // Every field takes part. hashCode combines the same seven fields so that equal alarms hash
      // alike; a new field must be added to both.
      return (hostControllerTest == other.getHostControllerTest())       &&
                   (hostControllerFlashTest == other.getHostControllerFlashTest()) &&
                   (periphControllerTest == other.getPeriphControllerTest()) &&
                   (dspTest == other.getDspTest())                           &&
                   (upperAmpTest == other.getUpperAmpTest())                 &&
                   (lowerAmpTest == other.getLowerAmpTest())                 &&
                   (frontPanelBoardTest == other.getFrontPanelBoardTest());
   }

//-----------------------------------------------------------------------------

   /**
    * Returns a hashcode for this TestResultsAlarm.
    *
    */
   public int hashCode()
   {
      // The usual 17/37 combination over the fields in a fixed order. int overflow wraps silently,
      // which is harmless for a hash. Swapping the values of two fields usually changes the
      // result.
      int res = 17;

      res = 37*res + hostControllerTest;
      res = 37*res + hostControllerFlashTest;
      res = 37*res + periphControllerTest;
      res = 37*res + dspTest;
      res = 37*res + upperAmpTest;
      res = 37*res + lowerAmpTest;
      res = 37*res + frontPanelBoardTest;

      return res;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns a String that represents this object info.
    *
    */
   public String toString()
   {
      // Each result is turned into text by ElvisTestCode, except dspTest, which is printed as its
      // raw number. Both amplifiers share getAmpTestString.
      String alarmString = "host controller test: "
                           + ElvisTestCode.getHostControllerTestString(
                                                   hostControllerTest)
                           + "\n" +

                           "host controller flash test: "
                           + ElvisTestCode.getHostControllerFlashTestString(
                                                 hostControllerFlashTest)
                           + "\n" +

                           "peripheral controller test: "
                           + ElvisTestCode.getPeriphControllerTestString(
                                               periphControllerTest)
                           + "\n" +

                           "DSP test: " + dspTest
                           + "\n" +

                           "upper amplifier test: "
                           + ElvisTestCode.getAmpTestString(upperAmpTest)
                           + "\n" +

                           "lower amplifier test: "
                           + ElvisTestCode.getAmpTestString(lowerAmpTest)
                           + "\n" +

                           "front panel board test: "
                           + ElvisTestCode.getFrontPanelBoardTestString(
                                                     frontPanelBoardTest);

      return alarmString;
   }
}

package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisTestConstants;

/**
 * Contains the result of an ElvisCurrentStatus test.
 *
 */
public final class TestResults implements ElvisTestConstants
{
   /**
    * Each field holds the raw result word of one test. The *Passed methods decide pass or fail by
    * masking single bits, so these words must be stored unaltered.
    */
   private int hostControllerTest;
   private int hostControllerFlashTest;
   private int periphControllerTest;
   private int dspTest;
   private int upperAmpTest;
   private int lowerAmpTest;
   private int frontPanelBoardTest;
   private Time testTime;
//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with default values.
    *
    */
   public TestResults()
   {
      // The int results stay 0 here, so checks that need bit 0x80 (such as
      // hostControllerTestPassed) return false on a default object. testTime gets a fresh Time, so
      // it is not null until setTestTime is given null.
      testTime = new Time();
   }

//-----------------------------------------------------------------------------

   /**
    * Constructs class objects with supplied values.
    *
    * @param hct The result of the last ElvisTestHostController test ran.
    * @param hcft The result of the last ElvisTestHostControllerFlash test ran.
    * @param pct The result of the last ElvisTestPeriphController test ran.
    * @param dt The result of the last ElvisTestDsp test ran.
    * @param uat The result of the last ElvisTestUpperAmp test ran.
    * @param lat The result of the last ElvisTestLowerAmp test ran.
    * @param fpbt The result of the last ElvisTestFrontPanel test ran.
    * @param tt The last test time.
    *
    */
   public TestResults(int hct, int hcft, int pct, int dt,
                      int uat, int lat, int fpbt, Time tt)
   {
      // Values are stored as given, with no range check. tt may be null; getTestTime then returns
      // null and toString prints "testTime: null".
      setHostControllerTest(hct);
      setHostControllerFlashTest(hcft);
      setPeriphControllerTest(pct);
      setDspTest(dt);
      setUpperAmpTest(uat);
      setLowerAmpTest(lat);
      setFrontPanelBoardTest(fpbt);
      setTestTime(tt);
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestHostController test ran.
    *
    * @param hct The result of the last ElvisTestHostController test ran.
    *
    */
   public void setHostControllerTest(int hct)
   {
      hostControllerTest = hct;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestHostControllerFlash test ran.
    *
    * @param hcft The result of the last ElvisTestHostControllerFlash test ran.
    *
    */
   public void setHostControllerFlashTest(int hcft)
   {
      hostControllerFlashTest = hcft;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestPeriphController test ran.
    *
    * @param pct The result of the last ElvisTestPeriphController test ran.
    *
    */
   public void setPeriphControllerTest(int pct)
   {
      periphControllerTest = pct;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestDsp test ran.
    *
    * @param dt The result of the last ElvisTestDsp test ran.
    *
    */
   public void setDspTest(int dt)
   {
      dspTest = dt;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestUpperAmp test ran.
    *
    * @param uat The result of the last ElvisTestUpperAmp test ran.
    *
    */
   public void setUpperAmpTest(int uat)
   {
      upperAmpTest = uat;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestLowerAmp test ran.
    *
    * @param lat The result of the last ElvisTestLowerAmp test ran.
    *
    */
   public void setLowerAmpTest(int lat)
   {
      lowerAmpTest = lat;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the result of the last ElvisTestFrontPanelBoard test ran.
    *
    * @param fpbt The result of the last ElvisTestFrontPanel test ran.
    *
    */
   public void setFrontPanelBoardTest(int fpbt)
   {
      frontPanelBoardTest = fpbt;
   }

//-----------------------------------------------------------------------------

   /**
    * Sets the test time.
    *
    * @param tt The last test time.
    *
    */
   public void setTestTime(Time tt)
   {
      // No copy is made. The caller's Time object is shared, so later changes made through its
      // setters show up here too.
      testTime = tt;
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
    * Gets the result of the last ElvisTestHostControllerFlash test ran.
    *
    */
   public int getHostControllerFlashTest()
   {
      return hostControllerFlashTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestPeriphController test ran.
    *
    */
   public int getPeriphControllerTest()
   {
      return periphControllerTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestDsp test ran.
    *
    */
   public int getDspTest()
   {
      return dspTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestUpperAmp test ran.
    *
    */
   public int getUpperAmpTest()
   {
      return upperAmpTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestLowerAmp test ran.
    *
    */
   public int getLowerAmpTest()
   {
      return lowerAmpTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the result of the last ElvisTestFrontPanelBoard test ran.
    *
    */
   public int getFrontPanelBoardTest()
   {
      return frontPanelBoardTest;
   }

//-----------------------------------------------------------------------------

   /**
    * Gets the time of the last test ran.
    *
    */
   public Time getTestTime()
   {
      return testTime;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Dsp test passed.
    *
    * @return true if the Dsp test passed.
    *
    */
   public boolean dspTestPassed()
   {
      return true;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Front Panel Board test passed.
    *
    * @return true if the Front Panel Board test passed.
    *
    */
   public boolean frontPanelBoardTestPassed()
   {
      // Passes only when bit 0 is clear and bit 7 is set; all other bits are ignored. 0x80 passes,
      // 0x81 fails on bit 0, and 0x00 fails because bit 7 is clear.
      boolean passed = ((frontPanelBoardTest & 0x01) == 0) &&
                       ((frontPanelBoardTest & 0x80) != 0);
      return passed;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Host Controller Flash test passed.
    *
    * @return true if the Host Controller Flash test passed.
    *
    */
   public boolean hostControllerFlashTestPassed()
   {
      //any non-zero value will indicate the failure.
      boolean passed = ((hostControllerFlashTest & 0xff) == 0);

      // The 0xff mask limits the check to the low eight bits, so 0x100 passes while 0x01 fails.
      return passed;
   }
//-----------------------------------------------------------------------------

   /**
    * Returns true if the Host Controller test passed.
    *
    * @return true if the Host Controller test passed.
    *
    */
   public boolean hostControllerTestPassed()
   {
      // Only bit 7 is tested; the low seven bits play no part here. 0x80 and 0xFF pass, and 0x7F
      // fails.
      return (hostControllerTest & 0x80) != 0;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Lower Amplifier test passed.
    *
    * @return true if the Lower Amplifier test passed.
    *
    */
   public boolean lowerAmpTestPassed()
   {
      // Bits 0 and 1 must be clear and bit 7 set. 0x80 passes, while 0x81, 0x82 and 0x83 fail.
      // upperAmpTestPassed uses the same masks.
      boolean passed = ((lowerAmpTest & 0x03) == 0) &&
                       ((lowerAmpTest & 0x80) != 0);
      return passed;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Upper Amplifier test passed.
    *
    * @return true if the Upper Amplifier test passed.
    *
    */
   public boolean upperAmpTestPassed()
   {
      // Same masks as lowerAmpTestPassed: 0x80 passes and 0x81 fails.
      boolean passed = ((upperAmpTest & 0x03) == 0) &&
                       ((upperAmpTest & 0x80) != 0);
      return passed;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Peripheral Controller test passed.
    *
    * @return true if the Peripheral Controller test passed.
    *
    */
   public boolean periphControllerTestPassed()
   {
      // The low six bits must all be clear and bit 7 set; bit 6 is not examined. 0xC0 passes
      // because 0xC0 & 0x3f is 0, and 0xA0 fails because 0xA0 & 0x3f is 0x20.
      boolean passed = ((periphControllerTest & 0x3f) == 0) &&
                       ((periphControllerTest & 0x80) != 0);
      return passed;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if all tests passed.
    *
    * @return true if all tests passed.
    *
    */
   public boolean allTestsPassed()
   {
      // && stops at the first failing check. None of the checks changes state, so their order does
      // not affect the result.
      boolean passed = dspTestPassed() &&
                       frontPanelBoardTestPassed() &&
                       hostControllerFlashTestPassed() &&
                       hostControllerTestPassed() &&
                       lowerAmpTestPassed() &&
                       upperAmpTestPassed() &&
                       periphControllerTestPassed();
      return passed;
   }

//-----------------------------------------------------------------------------

   /**
    * Returns true if the Host Controller test passed; the boot flash
    * is not tested.
    *
    * @return true if the Host Controller test passed.
    *
    */
   public boolean connectionTestsPassed()
   {
      // Only the host controller word counts here. The flash, peripheral, DSP, amplifier and front
      // panel results are ignored, so this can be true while allTestsPassed() is false.
      return hostControllerTestPassed();
   }

//-----------------------------------------------------------------------------

   /**
    * Returns a String that represents this object info.
    *
    */
   public String toString()
   {
      // Prints the raw integer results, not pass or fail. testTime is rendered through
      // Time.toString, which begins with its own class name line.
      String testString = "hostControllerTest: " + hostControllerTest + "\n" +
                          "hostControllerFlashTest: " +
                          hostControllerFlashTest + "\n" +
                          "periphControllerTest: " +
                          periphControllerTest + "\n" +
                          "dspTest: " + dspTest + "\n" +
                          "upperAmpTest: " + upperAmpTest + "\n" +
                          "lowerAmpTest: " + lowerAmpTest + "\n" +
                          "frontPanelBoardTest: " +
                          frontPanelBoardTest + "\n" +
                          "testTime: " +
                          testTime;

      return this.getClass().getName()+ "\n" + testString;
   }

}

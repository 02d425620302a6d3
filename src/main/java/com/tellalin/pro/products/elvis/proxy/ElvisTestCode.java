package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisTestConstants;

/**
 * Contains methods to return POST results.
 */
public class ElvisTestCode
    implements ElvisTestConstants
{
    /**
     * Each message is prefixed with a newline and a two-space indent. Every result therefore
     * starts with a line break and lists one message per line.
     */
    private static String NL = "\n  ";

    /**
     * Gets the string representation for the specified Host controller test code.
     * @param testCode the code to translate.
     * @return the string for the code.
     */
    public static String getHostControllerTestString(int testCode)
    {
        // Bits 1, 2, 4 and 8 each flag an SRAM failure, while bit 0x80 flags that the self-test
        // finished. For example, 0x81 gives only the SRAM low address failure line, 0x80 gives OK,
        // and 0 gives only the incomplete line. Bits 0x10 to 0x40 are ignored.
        String testString = "";

        if ((testCode & 1) != 0)
        {
            testString += NL + getNonOkString("SRAM low address failure");
        }
        if ((testCode & 2) != 0)
        {
            testString += NL + getNonOkString("SRAM high address failure");
        }
        if ((testCode & 4) != 0)
        {
            testString += NL + getNonOkString("SRAM even data failure");
        }
        if ((testCode & 8) != 0)
        {
            testString += NL + getNonOkString("SRAM odd data failure");
        }
        if ((testCode & 0x80) == 0)
        {
            testString += NL + getNonOkString("power-on self-test incomplete");
        }
        // OK is added only when no failure line was added, so the result is never empty.
        if (testString.length() == 0)
        {
            testString += NL + getOkString("OK");
        }
        return testString;
    }

    /**
     * Gets the string representation for the specified Host controller flash test code.
     * @param testCode the code to translate.
     * @return the string for the code.
     */
    public static String getHostControllerFlashTestString(int testCode)
    {
        // All eight low bits are flash failures, and there is no completion bit. So 0 gives OK and
        // 0x81 gives flash #0 and flash #7 failures. Bits above 0x80 are ignored.
        String testString = "";

        if ((testCode & 1) != 0)
        {
            testString += NL + getNonOkString("flash #0 failure");
        }
        if ((testCode & 2) != 0)
        {
            testString += NL + getNonOkString("flash #1 failure");
        }
        if ((testCode & 4) != 0)
        {
            testString += NL + getNonOkString("flash #2 failure");
        }
        if ((testCode & 8) != 0)
        {
            testString += NL + getNonOkString("flash #3 failure");
        }
        if ((testCode & 0x10) != 0)
        {
            testString += NL + getNonOkString("flash #4 failure");
        }
        if ((testCode & 0x20) != 0)
        {
            testString += NL + getNonOkString("flash #5 failure");
        }
        if ((testCode & 0x40) != 0)
        {
            testString += NL + getNonOkString("flash #6 failure");
        }
        if ((testCode & 0x80) != 0)
        {
            testString += NL + getNonOkString("flash #7 failure");
        }
        if (testString.length() == 0)
        {
            testString += NL + getOkString("OK");
        }
        return testString;
    }

    /**
     * Gets the string representation for the specified Peripheral controller test code.
     * @param testCode the code to translate.
     * @return the string for the code.
     */
    public static String getPeriphControllerTestString(int testCode)
    {
        // Bits 1 to 0x20 are failures and bit 0x80 is completion. Bit 0x40 is ignored, so 0xC0
        // still gives OK.
        String testString = "";

        if ((testCode & 1) != 0)
        {
            testString += NL + getNonOkString("I2C failure");
        }
        if ((testCode & 2) != 0)
        {
            testString += NL + getNonOkString("code failure");
        }
        if ((testCode & 4) != 0)
        {
            testString += NL + getNonOkString("wall plate #1 failure");
        }
        if ((testCode & 8) != 0)
        {
            testString += NL + getNonOkString("wall plate #2 failure");
        }
        if ((testCode & 0x10) != 0)
        {
            testString += NL + getNonOkString("wall plate #3 failure");
        }
        if ((testCode & 0x20) != 0)
        {
            testString += NL + getNonOkString("wall plate #4 failure");
        }
        if ((testCode & 0x80) == 0)
        {
            testString += NL + getNonOkString("power-on self-test incomplete");
        }
        if (testString.length() == 0)
        {
            testString += NL + getOkString("OK");
        }
        return testString;
    }

    /**
     * Gets the string representation for the specified power amplifier board test code.
     * @param testCode the code to translate.
     * @return the string for the code.
     */
    public static String getAmpTestString(int testCode)
    {
        // Only bits 1 and 2 are failures and 0x80 is completion. For example, 0x82 gives only the
        // code failure line.
        String testString = "";

        if ((testCode & 1) != 0)
        {
            testString += NL + getNonOkString("I2C failure");
        }
        if ((testCode & 2) != 0)
        {
            testString += NL + getNonOkString("code failure");
        }
        if ((testCode & 0x80) == 0)
        {
            testString += NL + getNonOkString("power-on self-test incomplete");
        }
        if (testString.length() == 0)
        {
            testString += NL + getOkString("OK");
        }
        return testString;
    }

    /**
     * Gets the string representation for the specified Front panel board test code.
     * @param testCode the code to translate.
     * @return the string for the code.
     */
    public static String getFrontPanelBoardTestString(int testCode)
    {
        // Only bit 1 is a failure and 0x80 is completion. For example, 0x81 gives only the USB
        // failure line.
        String testString = "";

        if ((testCode & 1) != 0)
        {
            testString += NL + getNonOkString("USB failure");
        }
        if ((testCode & 0x80) == 0)
        {
            testString += NL + getNonOkString("power-on self-test incomplete");
        }
        if (testString.length() == 0)
        {
            testString += NL + getOkString("OK");
        }
        return testString;
    }

    /**
     * Gets the all OK Host controller bit fields.
     * This method gets a bit-mask of the all OK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Host controller OK bit mask. 
     */
    public static int getAllOkHostControllerTestBitFields()
    {
        // 128 is 0x80, the completion bit alone. Passing it to getHostControllerTestString gives
        // OK.
        return 128;
    }

    /**
     * Gets the all NonOK Host controller bit fields.
     * This method gets a bit-mask of the all NonOK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Host controller NonOK bit mask. 
     */
    public static int getAllNonOkHostControllerTestBitFields()
    {
        // 15 is 0x0F, all four SRAM failure bits. Because 0x80 is clear, the test string also
        // includes the incomplete line.
        return 15;
    }

    /**
     * Gets the all OK Host controller flash bit fields.
     * This method gets a bit-mask of the all OK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Host controller flash OK bit mask. 
     */
    public static int getAllOkHostControllerFlashTestBitFields()
    {
        // Flash has no completion bit, so 0 is the all-OK code.
        return 0;
    }

    /**
     * Gets the all NonOK Host controller flash bit fields.
     * This method gets a bit-mask of the all NonOK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Host controller flash NonOK bit mask. 
     */
    public static int getAllNonOkHostControllerFlashTestBitFields()
    {
        // 255 is 0xFF, which sets all eight flash failure bits.
        return 255;
    }

    /**
     * Gets the all OK Peripheral controller bit fields.
     * This method gets a bit-mask of the all OK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Peripheral controller OK bit mask. 
     */
    public static int getAllOkPeriphControllerTestBitFields()
    {
        // 128 is 0x80, the completion bit alone. Passing it to getPeriphControllerTestString gives
        // OK.
        return 128;
    }

    /**
     * Gets the all NonOK Peripheral controller bit fields.
     * This method gets a bit-mask of the all NonOK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the Peripheral controller NonOK bit mask. 
     */
    public static int getAllNonOkPeriphControllerTestBitFields()
    {
        // 63 is 0x3F, which sets the six failure bits 1 to 0x20. The completion bit is clear, so
        // the incomplete line is added too.
        return 63;
    }

    /**
     * Gets the all OK amplifier test bit fields.
     * This method gets a bit-mask of the all OK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the amplifier board OK bit mask. 
     */
    public static int getAllOkAmpTestBitFields()
    {
        // 128 is 0x80, the completion bit alone. Passing it to getAmpTestString gives OK.
        return 128;
    }

    /**
     * Gets the all NonOK amplifier test bit fields.
     * This method gets a bit-mask of the all NonOK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the amplifier board NonOK bit mask. 
     */
    public static int getAllNonOkAmpTestBitFields()
    {
        // 3 sets both failure bits, 1 and 2. The completion bit is clear, so the incomplete line
        // is added too.
        return 3;
    }

    /**
     * Gets the all OK front panel board test bit fields.
     * This method gets a bit-mask of the all OK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the front panel board OK bit mask. 
     */
    public static int getAllOkFrontPanelBoardTestBitFields()
    {
        // 128 is 0x80, the completion bit alone. Passing it to getFrontPanelBoardTestString gives
        // OK.
        return 128;
    }

    /**
     * Gets the all NonOK front panel board test bit fields.
     * This method gets a bit-mask of the all NonOK bits, which is useful when
     * calling for an Ok or NonOk test string.
     * @return the front panel board NonOK bit mask. 
     */
    public static int getAllNonOkFrontPanelBoardTestBitFields()
    {
        // 1 sets the single USB failure bit. The completion bit is clear, so the incomplete line
        // is added too.
        return 1;
    }

    /**
     * Gets the OK String associated with a test code message.
     * @param message the message associated with the test code OK result.
     * @return the OK string.
     */
    public static String getOkString(String message)
    {
        // Formatting is left to ElvisErrorCode, so test strings share its OK and non-OK style.
        return ElvisErrorCode.getOkString(message);
    }

    /**
     * Gets the NonOK String associated with a test code message.
     * @param message the message associated with the test code NG result.
     * @return the NG string.
     */
    public static String getNonOkString(String message)
    {
        return ElvisErrorCode.getNonOkString(message);
    }
}

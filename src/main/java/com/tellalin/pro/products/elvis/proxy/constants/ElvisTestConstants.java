/*
 * Bit masks for self-test results, one group per status byte: host controller SRAM, host
 * controller flash, peripheral controller, amplifier controller and front panel board. Each group
 * starts again at 0x01, so a mask only has meaning against its own group's byte. For example, 0x01
 * is an SRAM address-low fault in one group and a flash 0 fault in another.
 */
package com.tellalin.pro.products.elvis.proxy.constants;

//******************************************************************************
/**
 *  Elvis self test result bits
 */

public interface ElvisTestConstants
{
   /**
    * Each value is a single bit, so results combine by OR and are tested by AND. Example: an SRAM
    * status of 0x85 ANDed with 0x04 is nonzero, so the even data test failed; 0x80 is also set, so
    * POST completed.
    */
   public static final int  ELVIS_TEST_HOST_CONTROLLER_SRAM_ADDRESS_LOW_FAIL    =     0x01;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_SRAM_ADDRESS_HIGH_FAIL   =     0x02;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_SRAM_DATA_EVEN_FAIL      =     0x04;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_SRAM_DATA_ODD_FAIL       =     0x08;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_POST_COMPLETE            =     0x80;
   
   /**
    * The flash group uses all eight bits, one per flash, so it has no POST-complete bit of its
    * own.
    */
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH0_FAIL              =     0x01;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH1_FAIL              =     0x02;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH2_FAIL              =     0x04;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH3_FAIL              =     0x08;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH4_FAIL              =     0x10;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH5_FAIL              =     0x20;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH6_FAIL              =     0x40;
   public static final int  ELVIS_TEST_HOST_CONTROLLER_FLASH7_FAIL              =     0x80;

   
   /**
    * The four wall plate bits run from 0x04 to 0x20. Bit 0x40 is left unassigned below POST
    * complete.
    */
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_I2C_FAIL           =     0x01;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_CODE_FAIL          =     0x02;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_WALL_PLATE1_FAIL   =     0x04;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_WALL_PLATE2_FAIL   =     0x08;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_WALL_PLATE3_FAIL   =     0x10;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_WALL_PLATE4_FAIL   =     0x20;
   public static final int  ELVIS_TEST_PERIPHERAL_CONTROLLER_POST_COMPLETE      =     0x80;

   /**
    * The amplifier group defines only two fault bits plus POST complete, and the front panel group
    * below defines one.
    */
   public static final int  ELVIS_TEST_AMP_CONTROLLER_I2C_FAIL                  =     0x01;
   public static final int  ELVIS_TEST_AMP_CONTROLLER_CODE_FAIL                 =     0x02;
   public static final int  ELVIS_TEST_AMP_CONTROLLER_POST_COMPLETE             =     0x80;

   public static final int  ELVIS_TEST_FRONT_PANEL_BOARD_USB_FAIL               =     0x01;
   public static final int  ELVIS_TEST_FRONT_PANEL_BOARD_POST_COMPLETE          =     0x80;
   
}	// end Interface ElvisTestConstants

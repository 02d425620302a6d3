package com.tellalin.pro.products.elvis.proxy.constants;

//******************************************************************************
/**
 *  Elvis User Interface constants
 */

public interface ElvisUserInterfaceConstants
{
   /**
    * Sizes for per-plate arrays; valid plate, key and LED indexes run from 0 to count minus 1.
    */
   public static final int ELVIS_USER_INTERFACE_WALL_PLATE_COUNT                          = 4;
   public static final int ELVIS_USER_INTERFACE_WALL_PLATE_KEY_COUNT                      = 6;
   public static final int ELVIS_USER_INTERFACE_WALL_PLATE_LED_COUNT                      = 4;
   
   public static final int ELVIS_USER_INTERFACE_EXT_IN_COUNT                              = 2;
   /**
    * Indexes into the external inputs; both stay below EXT_IN_COUNT.
    */
   public static final int ELVIS_USER_INTERFACE_EXT_IN_CONTACT                            = 0;
   public static final int ELVIS_USER_INTERFACE_EXT_IN_PTT                                = 1;

   
   /**
    * Action codes run from BASE to LAST, 0x00 to 0x06; LAST must move if a code is added after
    * MOM.
    */
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_BASE                         = 0x00;
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_NUL                          = 0x00;    // Do not execute action
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_SET_KEY                      = 0x01;    // Set key mute state
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_SET_POT                      = 0x02;    // Set volume to percent of range
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_INC                          = 0x03;    // Increase volume
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_DEC                          = 0x04;    // Decrease volume
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_ALT                          = 0x05;    // Alternate between two mute configurations
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_MOM                          = 0x06;    // Set key mute state for duration of assertion

   /**
    * Highest valid action code, equal to MOM.
    */
   public static final int ELVIS_USER_INTERFACE_ACTION_TYPE_LAST                         = 0x06;
  
   /**
    * Feedback codes start at 0x10 so they never collide with action codes 0x00 to 0x06.
    */
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_BASE                       = 0x10;
   /**
    * Codes come in pairs: an even code lights the LED solid and the next odd code flashes it under
    * the same test, so 0x16 and 0x17 differ only in the low bit.
    */
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_EQ_MIN              = 0x10;    // LED on if keyIndex volume is == min
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_EQ_MIN           = 0x11;    // LED flash if keyIndex volume is == min
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_EQ_MAX              = 0x12;    // LED on if keyIndex volume is == max
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_EQ_MAX           = 0x13;    // LED flash if keyIndex volume is == max
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_EQ_VAL              = 0x14;    // LED on if keyIndex volume is == value
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_EQ_VAL           = 0x15;    // LED flash if keyIndex volume is == value
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_GE_VAL              = 0x16;    // LED on if keyIndex volume is >= value
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_GE_VAL           = 0x17;    // LED flash if keyIndex volume is >= value
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_ON_LE_VAL              = 0x18;    // LED on if keyIndex volume is <= value
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LED_FLASH_LE_VAL           = 0x19;    // LED flash if keyIndex volume is <= value

   /**
    * Highest valid feedback code; anything above it falls outside BASE to LAST.
    */
   public static final int ELVIS_USER_INTERFACE_FEEDBACK_TYPE_LAST                       = 0x19;
   
   /**
    * LED output states, separate from the feedback codes that choose them.
    */
   public static final int ELVIS_USER_INTERFACE_LED_OFF                                  = 0x00;
   public static final int ELVIS_USER_INTERFACE_LED_ON_SOLID                             = 0x01;
   public static final int ELVIS_USER_INTERFACE_LED_ON_FLASH                             = 0x02;    
   
   
}	// end Interface ElvisUserInterfaceConstants

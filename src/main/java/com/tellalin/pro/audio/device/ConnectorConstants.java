/*
 * Integer codes for connector jacks, audio input connections, audio output connections and control
 * connections, each family with a name string, MIN and MAX bounds and a parallel array of
 * fixed-width labels. MAX is one past the last valid code, so a code is valid when MIN <= code <
 * MAX. A label is found at index code minus MIN, which matters for the input and output families
 * whose codes start at 200 and 100 rather than 0.
 */
package com.tellalin.pro.audio.device;

/**
 *
 * Connector Constants.
 * 
 */

public interface ConnectorConstants {
  
  static final String JACK_TYPE = "jackType";
  /**
   * Zero is both the lower bound and the unknown code, so an unknown jack still passes a range
   * check against MIN_JACK_TYPE.
   */
  static final int MIN_JACK_TYPE = 0;
  static final int UNKNOWN_JACK_TYPE = 0;
  static final int TRS_OR_XLR_JACK_TYPE = 1;
  static final int QUICK_CONNECT_JACK_TYPE = 2;
  static final int UNBALANCED_RCA_JACK_TYPE = 3;
  static final int BALANCED_4_PIN_BEAU_JACK_TYPE = 4;
  static final int THREE_PIN_BEAU_JACK_TYPE = 5;
  static final int FOUR_PIN_BEAU_JACK_TYPE = 6;
  static final int SPADE_LUG_JACK_TYPE = 7;
  static final int BARE_WIRE_JACK_TYPE = 8;
  static final int BANANA_JACK_TYPE = 9;
  static final int TWO_PIN_CONTACT_CLOSURE_JACK_TYPE = 10;
  static final int TWO_PIN_REVERSE_GENDER_JACK_TYPE = 11;
  static final int MINI_DIN_8_PIN_JACK_TYPE = 12;
  static final int FEMALE_DB9_JACK_TYPE = 13;
  /**
   * Codes 14 to 21 continue the sequence with no gaps; each code must keep matching its position
   * in jackTypeStrings.
   */
  static final int BALANCED_XLR = 14;
  static final int BALANCED_TRS = 15;
  static final int UNBALANCED_TS = 16;
  static final int BALANCED_SCREW_TERMINAL = 17;
  static final int UNBALANCED_SCREW_TERMINAL = 18;
  static final int NEUTRIK_NL2 = 19;
  static final int NEUTRIK_NL4 = 20;
  static final int NEUTRIK_NL8 = 21;
  /**
   * One past the last jack code; it equals the 22 entries of jackTypeStrings, so a new jack needs
   * a new label, a new code and a raised bound together.
   */
  static final int MAX_JACK_TYPE = 22;
  /**
   * Labels are space-padded to one width so they line up in columns when printed one after
   * another.
   */
  static final String [] jackTypeStrings = { "Unknown Jack               ",
                                   "TRS or XLR Jack            ",
                                   "Quick Connect Jack         ",
                                   "Unbalanced RCA Jack        ",
                                   "Balanced 4 Pin Beau Jack   ",
                                   "3 Pin Beau Jack            ",
                                   "4 Pin Beau Jack            ",
                                   "Spade Lug Jack             ",
                                   "Bare Wire Jack             ",
                                   "Banana Jack                ",
                                   "2 Pin Contact Closure Jack ",
                                   "2 Pin Reverse Gender Jack  ",
                                   "Mini Din 8 Pin Jack        ",
                                   "Female DB9 Jack            ",
                                   "Balanced XLR               ",
                                   "Balanced TRS               ",
                                   "Unbalanced TS              ",
                                   "Balanced Screw Terminal    ",
                                   "Unbalanced Screw Terminal  ",
                                   "Neutrik NL2                ",
                                   "Neutrik NL4                ",
                                   "Neutrik NL8                ",
                                 };

  static final String AUDIO_INPUT_CONNECTION_TYPE = "audioInputConnectionType";
  /**
   * Input codes start at 200 and there is no unknown input code, so the lowest code is the line
   * input itself; for example the mic input 202 reads its label at index 202 - 200 = 2.
   */
  static final int MIN_AUDIO_INPUT_CONNECTION_TYPE = 200;
  static final int AUDIO_LINE_INPUT_CONNECTION_TYPE = 200;
  static final int AUDIO_PAGING_LINE_INPUT_CONNECTION_TYPE = 201;
  static final int AUDIO_MIC_INPUT_CONNECTION_TYPE = 202;
  static final int AUDIO_PAGING_MIC_INPUT_CONNECTION_TYPE = 203;
  static final int MAX_AUDIO_INPUT_CONNECTION_TYPE = 204;
  static final String [] audioInputConnectionTypeStrings = {
    "Audio Line Input Connection        ",
    "Audio Paging Line Input Connection ",
    "Audio Mic Input Connection         ",
    "Audio Paging Mic Input Connection  ",
  };
  
  static final String AUDIO_OUTPUT_CONNECTION_TYPE = "audioOutputConnectionType";
  /**
   * Output codes start at 100 with an unknown entry first; the amp output 103 maps to label index
   * 3.
   */
  static final int MIN_AUDIO_OUTPUT_CONNECTION_TYPE = 100;
  static final int UNKNOWN_AUDIO_OUTPUT_CONNECTION_TYPE = 100;
  static final int AUDIO_LINE_OUTPUT_CONNECTION_TYPE = 101;
  static final int AUDIO_MOH_OUTPUT_CONNECTION_TYPE = 102;
  static final int AUDIO_AMP_OUTPUT_CONNECTION_TYPE = 103;
  static final int MAX_AUDIO_OUTPUT_CONNECTION_TYPE = 104;
  static final String [] audioOutputConnectionTypeStrings = {
    "Unknown Audio Output Connection  ",
    "Audio Line Output Connection     ",
    "Music On Hold Output Connection  ",
    "Audio Amp Output Connection      ",
  };

  static final String CONTROL_CONNECTION_TYPE = "controlConnectionType";
  /**
   * Control codes start at 0, so they index controlConnectionTypeStrings directly; MAX of 3
   * matches its three labels.
   */
  static final int MIN_CONTROL_CONNECTION_TYPE = 0;
  static final int UNKNOWN_CONTROL_CONNECTION_TYPE = 0;
  static final int REMOTE_CONTROL_CONNECTION_TYPE = 1;
  static final int STAND_BY_CONTROL_CONNECTION_TYPE = 2;
  static final int MAX_CONTROL_CONNECTION_TYPE = 3;

  static final String [] controlConnectionTypeStrings = {
    "Unknown Control Connection ",
    "Remote Control Connection  ",
    "Standby Control Connection ",
  };
}

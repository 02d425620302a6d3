package com.tellalin.pro.priscilla.ctlpanels;

/**
 * The model for an Output block control UI; contains the state for the
 * optional page gain controls and the displayed power and load
 * ranges.
 */
public interface OutputGainUIModel extends GainUIModel, PowerLoadUIModel
{
   /**
    * These are the property names carried by change events. The controller's handler matches them
    * with equals, so changing a value here changes which events it reacts to. Each name must stay
    * distinct from the others and from "gain$Locked" and the power and load names, or one branch
    * would shadow another.
    */
   String PAGE_GAIN_PROPERTY = "pageGain";
   String IS_LIMITING_PROPERTY = "isLimiting";
   String IS_CLIPPING_PROPERTY = "isClipping";

   int getGainDoubleToIntScaleFactor();
   
   /**
    * Get the maximum independent-output level value, below which the
    * output meter shall display nothing.
    */
   double getMaxNoSignalValue();

   /**
    * Get the minimum independent-output level value for the range of acceptable values
    * for gain.
    */
   double getMinGoodSignalValue();
   
   /**
    * Get the maximum independent-output level value for the range of acceptable
    * values for gain.
    */
   double getMaxGoodSignalValue();

	/**
	 * Get the number of independent-output level ranges that correspond to the
	 * "good" signal levels (i.e., the range of levels in which we shouldn't clip).
	 * This is how many individual meter segments should be used to represent
	 * levels in the good range.
	 */
	int getNumberOfGoodSignalLevelRanges();
	
	/**
    * Set the current is limiting state.
    * @param newIsLimiting Is limiting state.
     */
   public void setIsLimiting(boolean newIsLimiting);

   /**
    * Get the current is limiting state.
    * @return is limiting state.
    */
   public boolean getIsLimiting();  
   
   /**
    * Set the current is clipping state.
    * @param newIsClipping Is clipping state.
     */
   public void setIsClipping(boolean newIsClipping);

   /**
    * Get the current is clipping state.
    * @return is clipping state.
    */
   public boolean getIsClipping();

   
   /**
    * Set the current page gain.
    * @param newPageGain The new page gain.
     */
   public void setPageGain(int newPageGain);

   /**
    * Get the page gain.
    * @return The page gain.
    */
   public int getPageGain();
}

/*
 * Gives out the two commands each set owns by integer key: CHECKLINE_COMMAND returns a
 * CheckLineCommand, PAGE_GAIN_SET_COMMAND a PageGainSetCommand, and any other key returns null.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.command.Command;

public class OutputGainUICommandSet
{
  public static final int CHECKLINE_COMMAND = 0;
  public static final int PAGE_GAIN_SET_COMMAND = 1;


  public Command getCommand(int key)
  {
    switch(key)
    {
    case CHECKLINE_COMMAND:
      return checkLineCommand;
    case PAGE_GAIN_SET_COMMAND:
      return pageGainSetCommand;
    default:
      // For example, getCommand(2) or getCommand(-1) returns null.
      return null;
    }//switch..case
  }//getCommand


  /**
   * Command to do a "Set Page Gain"
   */
  public static class PageGainSetCommand extends AbstractCommand
  {
    private final OutputGainUICommandSet commandSet;

    public PageGainSetCommand(OutputGainUICommandSet commandSet)
    {
      super("OutputGainUI.setpagegain.commandname", true);
      this.commandSet = commandSet;

      // Marked non-undoable, so the old page gain is not kept for reversal.
      this.setUndoable(false);

      this.setMonitored(true);

      this.setDocumentSpecific(false);
    }//constructor


    /**
     * Copy the model's current gain into its page gain.
     */
    protected void doit(Object userData)
    {
      // The user data must be the OutputGainUIModel; anything else fails this cast with
      // ClassCastException.
      OutputGainUIModel model = (OutputGainUIModel)userData;
      int outputGain = model.getGain();
      model.setPageGain(outputGain);
    }//doit()

  }//PageGainSetCommand

  private CheckLineCommand checkLineCommand = new CheckLineCommand();
  private PageGainSetCommand pageGainSetCommand = new PageGainSetCommand(this);
}//end class OutputGainUICommandSet

/*
 * Command that starts a check-line procedure on one channel through an ActionRelay. Before it runs
 * the check, it asks for confirmation when the zone's estimated power is below the recommended
 * minimum. Collaborators are injected through setters, and the procedure monitor comes in as the
 * command argument.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.bml.BmlParser;
import com.tellalin.pro.command.AbstractCommand;
import com.tellalin.pro.products.elvis.proxy.ActionRelay;
import com.tellalin.pro.products.elvis.proxy.ConnectionHandler;
import com.tellalin.pro.products.elvis.proxy.SteppedProcedureMonitor;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class CheckLineCommand extends AbstractCommand {
    private ActionRelay actionRelay;
    private ConnectionHandler connectionHandler;
    private int channelIndex;
    private PowerLoadUIModel powerLoadUIModel;
    
    public CheckLineCommand() {
        // Not undoable, monitored, and not tied to a document; the check acts on hardware rather
        // than document data.
        super("setup.hardware.checkLineCommandName", true);
        setUndoable(false);
        setMonitored(true);
        setDocumentSpecific(false);
    }

    public void setActionRelay(ActionRelay actionRelay) {
        this.actionRelay = actionRelay;
    }
    
    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }
    public void setConnectionHandler(ConnectionHandler connectionHandler) {
        this.connectionHandler = connectionHandler;
    }
    
    public void setPowerLoadUIModel(PowerLoadUIModel powerLoadUIModel) {
        this.powerLoadUIModel = powerLoadUIModel;
    }

    /**
     * The argument must be a SteppedProcedureMonitor, or the cast throws ClassCastException.
     * powerLoadUIModel must be set whenever actionRelay is set, or the power lookups fail on null.
     */
    protected void doit(Object argument) {
        // With no relay set, the command does nothing and shows no dialog.
        if (null == actionRelay)
            return;
        // warn user if they have not characterized the subzone enough:
        // the estimated power is compared against the minimum
        // recommended check-line power.
        double estimatedPower = powerLoadUIModel.getEstimatedPower();
        double minRecommendedPower = powerLoadUIModel.getMinCheckLinePower();
        BmlParser theBmlParser = BmlParser.theInstance();
        JFrame parentFrame =
            (JFrame) theBmlParser.lookupObject("priscilla.frame");
        // Example: an estimated 40 W against a minimum of 60 W shows the warning, while exactly 60
        // W skips it, since the comparison is strict.
        if (estimatedPower < minRecommendedPower) {
            String lowPowerMessage = "You have the zone configured for only "
                                     + estimatedPower + " watts. You should enter\n"
                                     + "speaker and tap information in the subzone list before performing\n"
                                     + "this test.  The Check Line procedure is recommended only for zones\n"
                                     + "with at least " + minRecommendedPower + " watts. Do you want to run Check Line anyway?";
            int result = JOptionPane.showConfirmDialog(parentFrame, 
                                                       lowPowerMessage, 
                                                       "Low Wattage Warning",
                                                       JOptionPane.YES_NO_OPTION);
            // No, or closing the dialog, returns CLOSED_OPTION or NO_OPTION and cancels the check;
            // only Yes continues.
            if (result != JOptionPane.YES_OPTION)
                return;
        }
        // start check line.
        actionRelay.checkLine(channelIndex, connectionHandler, 
                              (SteppedProcedureMonitor) argument);
    }
}

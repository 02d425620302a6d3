/*
 * Swaps the service log view in a shared container according to what was visited. A processor gets
 * the single worksheet placed in the panel with a model cached for that processor. Any other
 * object, or a null processor, empties the panel. Models are kept in a Hashtable keyed by
 * processor, so a log read once is reused on later visits. The mediator is asked for the log only
 * while the model's log is null or empty, and only through the connection currently selected in
 * the setup model. reset detaches the worksheet model and drops the cache.
 */
package com.tellalin.pro.priscilla.service;

import com.tellalin.pro.audio.device.amplifier.BoseFS4PoweredProcessor;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;
import com.tellalin.pro.priscilla.status.BoseFS4PoweredProcessorConnection;
import com.tellalin.pro.visitor.Visitor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.util.Hashtable;

/**
* Accepts visits so we can dynamically update the service log
* view based on the object that was visited.
*
*/
public class ServiceHardwareVisitor implements Visitor {
    private Container logPanel;
    private SetupHardwareModel setupModel;
    private ServiceHardwareProxyMediator mediator;
    /**
     * Maps each visited processor to its ServiceHardwareModel, using the processor's equals and
     * hashCode.
     */
    private Hashtable elvisToServiceHardwareModelTable;
    private ServiceHardwareWorksheet serviceWorksheet;


    //////////////////////////////////////////////////////////////////////////////////
    // constructors
    ServiceHardwareVisitor(Container logPanel,
                           SetupHardwareModel setupModel,
                           ServiceHardwareCommandSet commandSet,
                           ServiceHardwareProxyMediator mediator) {
        this.logPanel = logPanel;
        this.setupModel = setupModel;
        this.mediator = mediator;

        this.elvisToServiceHardwareModelTable = new Hashtable();
        // One worksheet and one view serve all processors; only the model behind them changes per
        // visit.
        this.serviceWorksheet = new ServiceHardwareWorksheet(commandSet);
    }


    //////////////////////////////////////////////////////////////////////////////////
    // Visitor (interface) methods
    public void visit(Object host) {
        // instanceof is false for null, so a null host takes the clearing branch.
        if (host instanceof BoseFS4PoweredProcessor) {
            visit((BoseFS4PoweredProcessor)host);
        }
        else {
            // removeAll followed by invalidate, validate and repaint makes the layout be
            // recomputed and the now empty panel be drawn.
            logPanel.removeAll();
            logPanel.invalidate();
            logPanel.validate();
            logPanel.repaint();
        }
    }

    public void visit(BoseFS4PoweredProcessor elvis) {
        if (elvis != null) {
            ServiceHardwareModel model = getOrCreateServiceHardwareModel(elvis);
            model.setTitle(elvis.getModelName());
            logPanel.add(serviceWorksheet.getView(), BorderLayout.CENTER);
            // The model is set before the log is read, so the worksheet already holds the model
            // that updateLog then fills through setLog.
            serviceWorksheet.setModel(model);
            if (model.getLog() == null || model.getLog().equals("")) {
                // The log is read from the selected hardware connection only;
                // nothing is read when no connection is selected.
                BoseFS4PoweredProcessorConnection connection =
                    (BoseFS4PoweredProcessorConnection)setupModel.getSelectedHardwareConnection();
                // With no connection selected, the log stays empty and the read is tried again on
                // the next visit to this processor.
                if (connection != null) {
                    mediator.updateLog(connection.getProxySystem(), model);
                }
            }

            logPanel.invalidate();
            logPanel.validate();
            logPanel.repaint();
        }
        else {
            logPanel.removeAll();
            logPanel.invalidate();
            logPanel.validate();
            logPanel.repaint();
        }
    }


    //////////////////////////////////////////////////////////////////////////////////
    // methods
    void reset() {
        serviceWorksheet.setModel(null);
        // After this, the next visit to any processor creates a fresh model and reads its log
        // again.
        elvisToServiceHardwareModelTable.clear();
    }

    private ServiceHardwareModel getOrCreateServiceHardwareModel(BoseFS4PoweredProcessor elvis) {
        // Lazily creates the model, so each processor has exactly one model while the cache lives.
        ServiceHardwareModel model = (ServiceHardwareModel)elvisToServiceHardwareModelTable.get(elvis);
        if (model == null) {
            model = new ServiceHardwareModel();
            elvisToServiceHardwareModelTable.put(elvis, model);
        }
        return model;
    }
}

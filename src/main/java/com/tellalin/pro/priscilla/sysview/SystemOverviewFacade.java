/*
 * Wires the overview into one dialog: it creates the SystemOverview, ties its model to the
 * business model through the design mediator and to the setup hardware model through the setup
 * mediator, and puts the view in the center of the given panel. The panel and the business model
 * can be swapped later.
 */
package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.priscilla.setup.SetupHardwareModel;

import java.awt.BorderLayout;
import java.awt.Container;

public class SystemOverviewFacade {
    private BusinessModel businessModel;
    private SystemOverviewDesignMediator designMediator;
    private Container systemOverviewPanel;
    private SystemOverview systemOverview;

    public SystemOverviewFacade(BusinessModel bm, SetupHardwareModel shm,  Container systemOverviewDialogPanel) {
        this.businessModel = bm;
        systemOverview = new SystemOverview();
        designMediator = new SystemOverviewDesignMediator(bm,systemOverview.getModel());
        setSystemOverViewPanel(systemOverviewDialogPanel);
        SystemOverviewSetupMediator setupMediator = new SystemOverviewSetupMediator(shm);
        // The setup mediator is kept in no field; it stays reachable only through the listener it
        // registered on shm.
        setupMediator.setModel(systemOverview.getModel());
    }

    public void setSystemOverViewPanel(Container systemOverviewDialogPanel) {
        // The view is removed from the old container first, since the one view component is moved
        // rather than copied between panels.
        if ( systemOverviewPanel!=null)
            systemOverviewPanel.remove(systemOverview.getView());
        this.systemOverviewPanel = systemOverviewDialogPanel;
        systemOverviewDialogPanel.add(systemOverview.getView(), BorderLayout.CENTER);
    }

    public void setBusinessModel(BusinessModel bm) {
        this.businessModel = bm;
         designMediator.setBusinessModel(bm );
    }

}

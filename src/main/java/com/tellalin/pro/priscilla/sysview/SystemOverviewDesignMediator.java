/*
 * Keeps the SystemOverviewModel in step with a BusinessModel. On attach, and again on each
 * systemConfigured, amplifierAdded or amplifierRemoved event, initModel copies the business name
 * into siteName and the configuration's amplifiers into devices. One lazily made listener is moved
 * from the old business model to each new one.
 */
package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.BusinessModelAdapter;
import com.tellalin.pro.graceland.model.BusinessModelEvent;
import com.tellalin.pro.graceland.model.BusinessModelListener;
import com.tellalin.pro.lisamarie.algorithms.layout.SystemConfiguration;
import com.tellalin.pro.locale.ResourceManager;

import java.util.MissingResourceException;

class SystemOverviewDesignMediator {
    private SystemOverviewModel model;
    private BusinessModel businessModel;
    private BusinessModelListener businessModelListener;

    SystemOverviewDesignMediator(BusinessModel bm, SystemOverviewModel m) {
        // The model must be set before setBusinessModel, because initModel writes to it right
        // away.
        model = m;
        addListeners();
        setBusinessModel(bm);
    }

    public void setBusinessModel(BusinessModel bm) {

        //disconnect old listener
        if (businessModel != null) {
            businessModel.removeBusinessModelListener(getBusinessModelListener());
        }
        businessModel = bm;
        // bm must be non-null; a null here throws NullPointerException after the old listener is
        // already gone.
        bm.addBusinessModelListener(getBusinessModelListener());
        initModel();
    }

    private void initModel(){
        String businessName = businessModel.getBusinessName();
        // A null or empty name gives a placeholder in angle brackets; with the resource key
        // missing, the site name becomes "<Business Name>".
        if ( businessName!=null && !businessName.equals(""))
            model.setSiteName(businessName);
        else{
            String defaultName = null;
            try {
                defaultName = ResourceManager.theInstance().getStringNoCatch("applicationFrame.defaultNewBusinessName");
            } catch (MissingResourceException mre) {
                defaultName = "Business Name";
            }
            model.setSiteName("<" + defaultName + ">");
        }
        SystemConfiguration systemConfig = businessModel.getSystemConfiguration();
        // With no system configuration, the overview shows no devices.
        if ( systemConfig!=null)
            model.setDevices(systemConfig.getAmplifiers());
        else
            model.setDevices(null);
    }

    protected void addListeners() {
    }

    public BusinessModelListener getBusinessModelListener() {
        if (businessModelListener == null)
            businessModelListener = new BusinessModelEventHandler();
        return businessModelListener;
    }

    class BusinessModelEventHandler extends BusinessModelAdapter {
        public void systemConfigured(BusinessModelEvent e) {
            initModel();
        }
        public void amplifierAdded(BusinessModelEvent e) {
            initModel();
        }
        public void amplifierRemoved(BusinessModelEvent e) {
            initModel();
        }
    }

}

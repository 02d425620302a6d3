/*
 * Builds a site browser inside a given container and ties it to the business and application
 * models through two mediators, both constructed on the browser's own model. Colors, the new-zone
 * name and model replacement are passed through to the browser.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.model.BusinessModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;

public class ZoneSelectorFacade
  {
    private SiteBrowser zoneSelector = new SiteBrowser();
    private ZoneSelectorDesignMediator designMediator;
    private ZoneSelectorApplicationMediator appMediator;
    
    
    public ZoneSelectorFacade(ApplicationFrameModel appModel, 
                              BusinessModel businessModel,
                              Container parent)
    {
      // The browser's command panel is turned off; then the parent's layout is replaced by a
      // BorderLayout holding the browser view in its center.
      zoneSelector.setCommandPanelVisible(false);
      
      designMediator = new ZoneSelectorDesignMediator(zoneSelector.getModel(), businessModel);
      appMediator = new ZoneSelectorApplicationMediator(zoneSelector.getModel(), appModel);
      parent.setLayout(new BorderLayout());
      parent.add(zoneSelector.getView(), BorderLayout.CENTER);
    }
    
    public SiteBrowserModel getZoneSelectorModel()
      { return zoneSelector.getModel(); }
    
    public void setZoneSelectorModel(SiteBrowserModel zoneSelectorModel)
    {
      // The browser receives the new model first, then both mediators, so all three end up sharing
      // it.
      zoneSelector.setModel(zoneSelectorModel);
      designMediator.setZoneSelectorModel(zoneSelectorModel);
      appMediator.setZoneSelectorModel(zoneSelectorModel);
    }
    
    public void setBusinessModel(BusinessModel businessModel)
      {
        
      }
    
    public void setZoneSelectorBackground(Color color)
      { zoneSelector.setRoomChooserBackground(color); }
    
    public void setDeviceSelectorBackground(Color color)
      { zoneSelector.setFacilityChooserBackground(color); }
    
    public void setBorderColors(Color border1, Color border2)
      { zoneSelector.setBorderColors(border1, border2); }
    
    public void setNewZoneName(String name)
      { zoneSelector.setNewRoomName(name); }
  }

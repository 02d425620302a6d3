/*
 * Holds a site browser model and a business model, with listener slots for browser-model changes,
 * business-model changes and business-model attribute changes; the constructor receives both
 * models and setZoneSelectorModel a replacement browser model.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.model.BusinessModel;
import com.tellalin.pro.graceland.model.BusinessModelAttributesListener;
import com.tellalin.pro.graceland.model.BusinessModelListener;

public class ZoneSelectorDesignMediator
  {
    private SiteBrowserModel model;
    private BusinessModel businessModel;
  
    private SiteBrowserModelListener modelListener;
    private BusinessModelAttributesListener businessModelAttributesListener;
    private BusinessModelListener businessModelListener;
    
    public ZoneSelectorDesignMediator(SiteBrowserModel model, BusinessModel businessModel)
    {
    }
    
    public void setZoneSelectorModel(SiteBrowserModel model)
      {
      }
  }

/*
 * Holds a site browser model, an application frame model and a listener slot for each; the
 * constructor receives both models and setZoneSelectorModel a replacement browser model.
 */
package com.tellalin.pro.graceland.sitebrowser;

import com.tellalin.pro.graceland.ApplicationFrameModel;
import com.tellalin.pro.graceland.ApplicationFrameModelListener;

public class ZoneSelectorApplicationMediator
  {
    private SiteBrowserModel model;
    private ApplicationFrameModel appModel;
  
    private SiteBrowserModelListener zoneSelectorModelListener;
    private ApplicationFrameModelListener appModelListener;
    
    public ZoneSelectorApplicationMediator(SiteBrowserModel model, ApplicationFrameModel appModel)
    {
    }
    
    public void setZoneSelectorModel(SiteBrowserModel model)
      {
      }
  }

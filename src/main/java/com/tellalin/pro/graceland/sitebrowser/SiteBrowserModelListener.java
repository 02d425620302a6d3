/*
 * Callbacks for spaces being added, removed, renamed or cleared in a site browser model, alongside
 * ordinary property-change notifications.
 */
package com.tellalin.pro.graceland.sitebrowser;

import java.beans.PropertyChangeListener;

public interface SiteBrowserModelListener extends PropertyChangeListener 

{

  public void spaceAdded(SiteBrowserModelEvent ev);
  
  public void spaceRemoved(SiteBrowserModelEvent ev);
  
  public void spaceRenamed(SiteBrowserModelEvent ev);
  
  public void spacesCleared(SiteBrowserModelEvent ev);
  
}

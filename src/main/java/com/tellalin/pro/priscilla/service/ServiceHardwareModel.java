/*
 * Holds the service view's title and log texts and reports each change to registered listeners as
 * a property change event named after the field, so a view can observe the texts instead of
 * polling them.
 */
package com.tellalin.pro.priscilla.service;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The title and the alarm log text shown by the service view; fires "title" and "log".
 */
class ServiceHardwareModel {

  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private String title;
  /**
   * Starts empty rather than null, so setting an empty log first fires nothing, because
   * PropertyChangeSupport skips equal non-null values.
   */
  private String log = "";

  ServiceHardwareModel() {
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    String oldTitle = this.title;
    this.title = title;
    changeSupport.firePropertyChange("title", oldTitle, title);
  }

  public String getLog() {
    return log;
  }

  public void setLog(String log) {
    String oldLog = this.log;
    this.log = log;
    changeSupport.firePropertyChange("log", oldLog, log);
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    changeSupport.removePropertyChangeListener(listener);
  }
}

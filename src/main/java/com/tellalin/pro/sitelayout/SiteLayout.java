/*
 * Builds a site-layout editor around a SiteLayoutView and owns its model and controller. The
 * constructor gives the view a new model, a scale of 0.01 and a preferred size from the layout's
 * pixel size. It then registers mediators and renderer factories for each symbol class and
 * selection-handle rules, and creates the command set and controller. Finally it shows a 2-foot
 * grid, starts in pick mode and lays out the canvas. setSiteLayoutModel moves this object's model
 * listener from the old model to the new one, hands the new model to the view and reports the
 * change to listeners on this object.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.DefaultCanvasGhostRendererFactory;
import com.tellalin.pro.ui.canvas.DefaultCanvasSelectionBoundingBoxModel;
import com.tellalin.pro.ui.canvas.DefaultCanvasSelectionRendererFactory;
import com.tellalin.pro.ui.canvas.DefaultCanvasSelectionShapingBoxModel;
import com.tellalin.pro.ui.canvas.DefaultCanvasSymbolRendererFactory;
import com.dautelle.quantity.Length;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JScrollPane;

public class SiteLayout
{
  private PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  private SiteLayoutModel siteLayoutModel;
  private SiteLayoutView siteLayoutView;
  private PropertyChangeListener siteLayoutModelListener;
  private SiteLayoutCommandSet siteLayoutCommandSet;
  private SiteLayoutController siteLayoutController;
  
  public SiteLayout(SiteLayoutView siteLayoutView)
  {
    this.siteLayoutView = siteLayoutView;
    this.siteLayoutModel = new SiteLayoutModel();
    
    // Here old and new model are the same object: the listener is removed and added again, and
    // PropertyChangeSupport fires no event for equal old and new values.
    setSiteLayoutModel(this.siteLayoutModel);
    
    double s = 0.01D;
    siteLayoutView.setScaleFactor(s);
    
    Rectangle2D r2d = this.siteLayoutModel.getLayoutSize(Length.PIXEL);
    // Layout size in pixels times the scale, rounded: a 50000 by 30000 layout gives a 500 by 300
    // preferred size.
    Dimension d = new Dimension((int)Math.round(r2d.getWidth() * s), (int)Math.round(r2d.getHeight() * s));
    
    siteLayoutView.setPreferredSize(d);
    
    siteLayoutView.setBackground(Color.white);
    
    siteLayoutView.setDefaultSymbolMediator(AcousticSpaceSymbol.class, new AcousticSpaceSymbolMediator());
    siteLayoutView.setDefaultSymbolMediator(DefaultLoudspeakerSymbol.class, new DefaultLoudspeakerSymbolMediator());
    siteLayoutView.setDefaultSymbolMediator(DefaultControlSymbol.class, new DefaultControlSymbolMediator());
    siteLayoutView.setDefaultSymbolMediator(DefaultSenseMicSymbol.class, new DefaultSenseMicSymbolMediator());
    siteLayoutView.setDefaultSymbolMediator(DefaultSourceSymbol.class, new DefaultSourceSymbolMediator());
    
    // The casts require the view's factories to be the default canvas implementations, or they
    // throw ClassCastException.
    DefaultCanvasSymbolRendererFactory srf = (DefaultCanvasSymbolRendererFactory)siteLayoutView.getSymbolRendererFactory();
    srf.setDefaultRendererFactory(DefaultControlSymbol.class, new DefaultControlSymbolRendererFactory());
    srf.setDefaultRendererFactory(DefaultSenseMicSymbol.class, new DefaultSenseMicSymbolRendererFactory());
    srf.setDefaultRendererFactory(DefaultSourceSymbol.class, new DefaultSourceSymbolRendererFactory());
    srf.setDefaultRendererFactory(AcousticSpaceSymbol.class, new AcousticSpaceSymbolRendererFactory());
    srf.setDefaultRendererFactory(DefaultLoudspeakerSymbol.class, new DefaultLoudspeakerSymbolRendererFactory());
    
    DefaultCanvasGhostRendererFactory grf = (DefaultCanvasGhostRendererFactory)siteLayoutView.getGhostRendererFactory();
    grf.setDefaultRendererFactory(AcousticSpaceSymbol.class, new AcousticSpaceSymbolGhostRendererFactory());
    siteLayoutView.setDefaultGhostMediator(AcousticSpaceSymbol.class, new AcousticSpaceSymbolGhostMediator());
    
    DefaultCanvasSelectionRendererFactory lrf = (DefaultCanvasSelectionRendererFactory)siteLayoutView.getSelectionRendererFactory();
    lrf.setDefaultRendererFactory(AcousticSpaceSymbol.class, new AcousticSpaceSymbolSelectionRendererFactory());
    
    // Bounding-box handles are hidden for an empty selection and otherwise follow the base model.
    siteLayoutView.setSelectionBoundingBoxModel(new DefaultCanvasSelectionBoundingBoxModel()
    {
      public boolean getHandlesVisible(Object[] selection) {
        boolean handlesVisible = super.getHandlesVisible(selection);
        if (selection.length == 0) {
          handlesVisible = false;
        }
        return handlesVisible;
      }
    });
    // Shaping handles can show only when exactly one object is selected.
    siteLayoutView.setSelectionShapingBoxModel(new DefaultCanvasSelectionShapingBoxModel()
    {
      public boolean getHandlesVisible(Object[] selection) {
        boolean handlesVisible = super.getHandlesVisible(selection);
        if ((selection.length > 1) || (selection.length == 0)) {
          handlesVisible = false;
        }
        return handlesVisible;
      }
    });
    this.siteLayoutCommandSet = new SiteLayoutCommandSet(siteLayoutView);
    // The controller is built after the command set because it takes that set.
    this.siteLayoutController = new SiteLayoutController(siteLayoutView, this.siteLayoutCommandSet);
    
    siteLayoutView.getGridModel().setVisible(true);
    siteLayoutView.getGridModel().setHorizontalSpacing(2.0D, Length.FOOT);
    siteLayoutView.getGridModel().setVerticalSpacing(2.0D, Length.FOOT);
    
    siteLayoutView.setEditionMode(SiteLayoutView.PICK_EDITION_MODE);
    
    // Runs after the model, scale, size and grid are set, so the layout uses all of them.
    siteLayoutView.layoutCanvas();
  }
  
  public SiteLayout()
  {
    this(new SiteLayoutView());
  }
  
  public void setSiteLayoutScrollPane(JScrollPane scrollPane)
  {
    // Delegates to the controller, so it throws NullPointerException if the controller was set to
    // null.
    this.siteLayoutController.setSiteLayoutScrollPane(scrollPane);
  }
  
  public void setSiteLayoutController(SiteLayoutController siteLayoutController)
  {
    // Only replaces the reference; the command set and view are not passed to the new controller
    // here.
    this.siteLayoutController = siteLayoutController;
  }
  
  public JScrollPane getSiteLayoutScrollPane()
  {
    return this.siteLayoutController.getSiteLayoutScrollPane();
  }
  
  public SiteLayoutModel getSiteLayoutModel()
  {
    return this.siteLayoutModel;
  }
  
  public void setSiteLayoutModel(SiteLayoutModel siteLayoutModel)
  {
    // Reads the current model first, so the listener can be removed from it and the event can
    // carry the old value.
    SiteLayoutModel oldSiteLayoutModel = getSiteLayoutModel();
    if (oldSiteLayoutModel != null) {
      oldSiteLayoutModel.removePropertyChangeListener(getSiteLayoutModelListener());
    }
    this.siteLayoutModel = siteLayoutModel;
    if (siteLayoutModel != null) {
      siteLayoutModel.addPropertyChangeListener(getSiteLayoutModelListener());
    }
    this.siteLayoutView.setModel(siteLayoutModel);
    
    this.propertyChangeSupport.firePropertyChange("siteLayoutModel", oldSiteLayoutModel, siteLayoutModel);
  }
  
  protected PropertyChangeListener getSiteLayoutModelListener()
  {
    // Created once and reused, so removePropertyChangeListener gets the same instance that was
    // added and can remove it.
    if (this.siteLayoutModelListener == null) {
      this.siteLayoutModelListener = new SiteLayoutModelEventHandler();
    }
    return this.siteLayoutModelListener;
  }
  
  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    this.propertyChangeSupport.addPropertyChangeListener(l);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    this.propertyChangeSupport.removePropertyChangeListener(l);
  }
  
  public SiteLayoutView getSiteLayoutView()
  {
    return this.siteLayoutView;
  }
  
  /**
   * Registered on the current model by setSiteLayoutModel and receives that model's property
   * changes.
   */
  public class SiteLayoutModelEventHandler implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent event) {
      String propertyName = event.getPropertyName();
      if (propertyName.equals("lengthUnit") && SiteLayout.this.siteLayoutView != null) {}
    }
  }
}

package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Canvas view that presents a SiteLayoutModel and supports zooming
 * by a factor or zooming to fit the site or a single symbol.
 */
public class SiteLayoutView extends Canvas
{
   public static final int FIT_ALL_ZOOM_MODE = 0;
   public static final int FIT_WIDTH_ZOOM_MODE = 1;
   public static final int FIT_HEIGHT_ZOOM_MODE = 2;
        
   /**
    * Create a new SiteLayoutView for the given model.
    */
   public SiteLayoutView(SiteLayoutModel siteLayoutModel)
   {
      super(siteLayoutModel, null, null);
   }
   
   /**
    * Create a new SiteLayoutView with an empty model.
    */
   public SiteLayoutView()
   {
      this(new SiteLayoutModel());
   }

   /**
    * Get the site model which contains the data that this view presents.
    */
   public SiteLayoutModel getSiteLayoutModel()
   {
      return (SiteLayoutModel)getModel();
   }
   
   /**
    * Scale the view by the given factor, keeping the center of the visible area.
    */
   public void updateView(double factor, JScrollPane scrollPane)
   {
      if (scrollPane == null)
         return;

      double sf = getScaleFactor();
      
      // center the center of the current view
      JViewport viewport = scrollPane.getViewport();
      Rectangle r = viewport.getViewRect();
      // Keeps the same model point at the viewport center after scaling. For example, r.x=100,
      // r.width=200 and factor=2 put the old center 200 at 400, so the new x is 400-100=300.
      Point pos = new Point(
         (int)((r.x + r.width/2)*factor) - r.width/2,
         (int)((r.y + r.height/2)*factor) - r.height/2);
         
      getPreferredSize();
      setScaleFactor(sf * factor);
      layoutCanvas();

      // View positions are clamped only at the top-left. A position past the far edge is not
      // corrected here.
      if (pos.x < 0) pos.x = 0;
      if (pos.y < 0) pos.y = 0;
      viewport.setViewPosition(pos);
      scrollPane.revalidate();
   }
   
   /**
    * Update the view to fit view to certain symbol or whole site when symbol==null.
    * @param mode one of FIT_ALL_ZOOM_MODE, FIT_WIDTH_ZOOM_MODE, FIT_HEIGHT_ZOOM_MODE
    * @param symbol symbol to zoom to or null when to zoom to whole site
    * @param scrollPane scroll pane that contains this view
    */
   public void updateViewToFit(int mode, Object symbol, JScrollPane scrollPane)
   {
      if (scrollPane == null)
         return;

      double sf = getScaleFactor();
      JViewport viewport = scrollPane.getViewport();
      Rectangle r = viewport.getViewRect();
      // An empty viewport rect, as before the first layout, would make the ratios below infinite.
      if (r.width <= 0 || r.height <= 0)
         return;
         
      Rectangle bbox = null;
      if (symbol == null)
         bbox = getSymbolsBoundingBox(); 
      else
         bbox = getSymbolBoundingBox(symbol);
         
      // With nothing to frame, the zoom is left unchanged.
      if (bbox.width <= 0 || bbox.height <= 0)
         return;

      // 25-pixel margin on every side, in the current view's coordinates.
      int pad = 25;
      bbox.x -= pad; bbox.y -= pad;
      bbox.width += 2*pad; bbox.height += 2*pad;

      // A ratio above 1 means the box is larger than the viewport, so the scale shrinks. FIT_ALL
      // takes the larger ratio so both dimensions fit.
      double wRatio = (double)bbox.width/r.width;
      double hRatio = (double)bbox.height/r.height;
      
      double ratio;
      switch(mode)
      {
      case FIT_WIDTH_ZOOM_MODE:
         ratio = wRatio;
         break;
      case FIT_HEIGHT_ZOOM_MODE:
         ratio = hRatio;
         break;
      case FIT_ALL_ZOOM_MODE:
      default:
         ratio = Math.max(wRatio, hRatio);
         break;
      }
      
      Dimension d = getPreferredSize();
      Point pos;
      // Avoids dividing by a near-zero ratio. The scale stays as it is and the view is positioned
      // at half the preferred size.
      if (Math.abs(ratio) < 1e-06)
      {
         ratio = 1.;
         pos = new Point(d.width/2, d.height/2);
      }
      else
      {
         // Centers the rescaled box in the viewport. For example, r.width=400, bbox.width=1000 and
         // ratio=2.5 give a delta of 0. The dimension that was not limiting gets a positive delta.
         int deltaX = (int)Math.round((r.width - bbox.width/ratio)/2.);
         int deltaY = (int)Math.round((r.height - bbox.height/ratio)/2.);
         pos = new Point((int)Math.round(bbox.x/ratio) - deltaX, 
            (int)Math.round(bbox.y/ratio) - deltaY);
      }
         
      // For example, sf=1 and ratio=2.5 give a scale of 0.4.
      setScaleFactor(sf / ratio);
      layoutCanvas();
      if (pos.x < 0) pos.x = 0;
      if (pos.y < 0) pos.y = 0;
      viewport.setViewPosition(pos);
      scrollPane.revalidate();
   }

}

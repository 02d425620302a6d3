package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Curve;
import com.tellalin.pro.ui.canvas.DefaultCanvasModel;
import com.tellalin.pro.ui.canvas.Symbol;
import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The SiteLayoutModel holds the symbols of the site layout together with
 * the dimensions of the layout area and the length unit in use.
 */

public class SiteLayoutModel extends DefaultCanvasModel
{
    /**
     * Constants for Site Layout property names.
     */
    public static final String LENGTH_UNIT_PROPERTY = "lengthUnit";

    
    /**
     * Listeners registered through this class go into listenerList, and the length unit stays null
     * until setLengthUnit is called.
     */
    public SiteLayoutModel()
    {
        super(new SiteLayoutDataModel(), null);
        
        listenerList = new ArrayList();
        debug = false;
    }


    /**
    * Determines the width and height of the site layout model layout area.
    * @param outputUnit a {@code Unit}
    * which indicates the units the return values should be expressed in.
    * @return a {@code java.awt.geom.Rectangle2D.Double}
    * whose origin is at (0.0, 0.0) and whose
    * width and height are the width and height of the layout area.
    */
    public Rectangle2D getLayoutSize(Unit outputUnit)
    {
        // The origin is always (0, 0). The sizes are converted on each call, e.g. the default 800
        // ft x 600 ft read in metres gives 243.84 x 182.88.
        Rectangle2D.Double layoutRectangle2D = new Rectangle2D.Double
        (0.0,
        0.0,
        layoutWidthLength.in(outputUnit).doubleValue(),
        layoutHeightLength.in(outputUnit).doubleValue());
        return layoutRectangle2D;
    }

 
    /**
    * Sets the width and height of the site layout model layout area.
    * @param layoutWidth this is the width of the layout in the specified
    * custom measurement unit.
    * @param layoutHeight this is the height of the layout in the specified
    * custom measurement unit.
    * @param customUnit a {@code Unit}
    * which indicates the unit of the layoutWidth and layout height.
    */
    public void setSiteLayoutSize(double layoutWidth, double layoutHeight, Unit customUnit)
    {
        // Both sizes are stored in customUnit and converted only when read. Zero or negative sizes
        // are not rejected.
        layoutWidthLength.set(layoutWidth, customUnit);
        layoutHeightLength.set(layoutHeight, customUnit);
    }

    
    /**
     * Returns the bounding box of the symbols contained in this SiteLayoutModel.
     * @return the bounding box of symbols or, if no symbols exist, an empty
     * rectangle placed at one third of the width and height of the layout area.
     * @param customUnit a {@code Unit}
     * which indicates the measurement units to use.
     */
    public Rectangle2D getSymbolsBoundingBox(Unit customUnit) 
    {
        // A Curve adds its shape bounds. Another Symbol adds a zero-size box at its position.
        // Anything else, such as a Component, is skipped.
        Object[] symbolObjects = getSymbols();
        
        Rectangle2D bounds2D = new Rectangle2D.Double(0.0, 0.0, 0.0, 0.0);
        Rectangle2D iterateRect2D = new Rectangle2D.Double();
        boolean hasBounds = false;
        
        for (int index=0; index < symbolObjects.length; index++)
        {
            Object nextSymbol = symbolObjects[index];
            
            if (nextSymbol instanceof Curve)
            {
                Curve theCurve = (Curve)nextSymbol;
                iterateRect2D.setRect(theCurve.getShape(customUnit).getBounds2D());
            }
            else if (nextSymbol instanceof Symbol)
            {
                Symbol symbol = (Symbol)nextSymbol;
                iterateRect2D.setRect(symbol.getX(customUnit), symbol.getY(customUnit), 0, 0);
            }
            else //object is not symbol
            {
                //This will essentially skip the test below if the
                //next symbol is not truly a symbol.
                iterateRect2D.setRect(-1, -1, -1, -1);
            }
            
            //Add this symbol's bounding box to the total bounding box.
            //We must ensure that the bounding box wasn't the result
            //of a non-symbol being sent to this method.
            if (iterateRect2D.getWidth() >= 0)
            {
                // The first accepted box starts the total, even if it has zero size, and later
                // boxes are added to it.
                if (!hasBounds)
                {
                    bounds2D.setRect(iterateRect2D);
                    hasBounds = true;
                }
                else
                {
                    bounds2D.add(iterateRect2D);
                }
            }
        }
        
        // This fallback applies only when no symbol box was accepted. With the
        // default 800 x 600 ft layout in feet, the result is the point (266.67, 200).
        if (!hasBounds)
        {
            Rectangle2D layoutRectangle2D = getLayoutSize(customUnit);
            bounds2D.setRect(layoutRectangle2D.getX() + (layoutRectangle2D.getWidth()/3),
                layoutRectangle2D.getY() + (layoutRectangle2D.getHeight()/3), 0, 0);
        }
        return bounds2D;
    }
    

    /**
     * A null acoustic space is ignored, and no property change is fired either way.
     */
    public void setAcousticSpaceSymbolRectangleArea(AcousticSpaceSymbol thisAcousticSpace,
                                                    double newWidth, double newHeight,
                                                    Unit customUnit)
    {
        //Set the zone symbols rectangle area.
        if (thisAcousticSpace != null)
            thisAcousticSpace.setRectangleArea(newWidth, newHeight, customUnit);
    }



    public void setAcousticSpaceSymbolShape(AcousticSpaceSymbol thisAcousticSpace,
                                            Shape shape, Unit customUnit)
    {
        //Set the zone symbols shape.
        if (thisAcousticSpace != null)
            thisAcousticSpace.setShape(shape, customUnit);
    }


    private void debug(String msg)
    {
        if (debug)
        {
            System.out.println(msg);
        }
    }    


    /**
    * Registers a listener for property changes of this model.
    */
    public void addPropertyChangeListener(PropertyChangeListener pcl)
    {
        // A listener added twice is called twice per event. removePropertyChangeListener drops one
        // occurrence only.
        listenerList.add(pcl);
    }
    
    
    public void removePropertyChangeListener(PropertyChangeListener pcl)
    {
        listenerList.remove(pcl);
    }


    /**
     * Null until setLengthUnit is first called.
     */
    public Unit getLengthUnit()
    {
        return lengthUnit;
    }
     
    
    /**
     * Sets the measurement unit for this model.  Firing notices that
     * the value has changed.
     */
    public void setLengthUnit(Unit customUnit)
    {
        // The field is set before the event fires, so listeners reading getLengthUnit see the new
        // unit.
        Object oldValue = lengthUnit;
        lengthUnit = customUnit;
        
        firePropertyChange(LENGTH_UNIT_PROPERTY, oldValue, customUnit);
        
        debug("New Value In SiteLayoutModel: " + customUnit.toString());
    }


    /**
     * Fire a property change event to all listeners of this
     * model, unless the value did not change.
     */
    protected void firePropertyChange(String fieldName, Object oldValue, 
                                      Object newValue)
    {    
        // No event is sent when both values are null or the old value equals the new one. A change
        // from null to a value does fire. Listeners run in registration order on the calling
        // thread. Adding or removing a listener during the loop makes the ArrayList iterator throw
        // ConcurrentModificationException.
        if (((oldValue == null) && (newValue == null)) || 
                ((oldValue != null) && oldValue.equals(newValue)))
        {
            return;
        }

        PropertyChangeEvent event 
            = new PropertyChangeEvent(this, fieldName, oldValue, newValue);
        for (Iterator listenerListIterator = listenerList.iterator(); 
             listenerListIterator.hasNext();)
        {
            ((PropertyChangeListener)listenerListIterator.next()).propertyChange(event);
        }
    }


    private List listenerList;
    private boolean debug;
    /**
     * Maintain the unit of measurement of the model.  The client
     * may query this to determine whether it wants all its values
     * in feet, meters, inches, etc.
     */
    private Unit lengthUnit;

    
    //By default the layout width...
    Length layoutWidthLength = new Length(800.0, Length.FOOT);
    //...and height are 800' x 600'
    Length layoutHeightLength = new Length(600, Length.FOOT);
}

package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.CanvasDataModel;
import com.tellalin.pro.ui.canvas.Symbol;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

/**
 * "SiteLayoutDataModel" is the data model of the site layout canvas,
 * specifying the data which is to be displayed and interacted with on
 * the canvas. It is used for rendering and/or editing purposes
 * within the overall "SiteLayoutModel" and "SiteLayoutView".
 */
public class SiteLayoutDataModel implements CanvasDataModel
{
    /**
     * Returns the array of symbol objects currently
     * contained in the canvas data model.
     *
     * @return the Object[] symbol objects
     */
    public Object[] getSymbols()
    {
        // Vector.toArray returns a new array each call. Changing the array does not change the
        // model, and later model changes do not show in it.
        return symbols.toArray();
    }


    /**
     * Returns true if the specified symbol can be added to the model
     * (optional operation).
     */
    public boolean canAddSymbol( Object symbol )
    {
        // Agrees with addSymbol: true only for objects that isSymbol accepts.
        return( isSymbol( symbol ) );
    }


    /**
     * Adds the specified symbol to the model.
     */
    public void addSymbol( Object symbol )
    {
        // Accepts Symbol or AWT Component objects. Anything else, null included, throws
        // IllegalArgumentException. Duplicates are not checked: adding the same object twice
        // stores it twice.
        if( isSymbol( symbol ) )
        {
            symbols.addElement( symbol );
        }
        else
        {
            throw new IllegalArgumentException( symbol + " is not a Symbol" );
        }
    }


    /**
     * Returns true if the specified symbol can be removed from the model
     * (optional operation).
     */
    public boolean canRemoveSymbol( Object symbol )
    {
        return( true );
    }


    /**
     * Removes the specified symbol from the model.
     */
    public void removeSymbol( Object symbol )
    {
        // Symbol and Component objects are accepted here, as in addSymbol; anything else throws
        // IllegalArgumentException. removeElement drops only the first match, and
        // a symbol that is absent is ignored without error.
        if( symbol instanceof Symbol )
        {
            Symbol canvasSymbol = (Symbol)symbol;

            symbols.removeElement( symbol );
        }
        else if( symbol instanceof Component )
        {
            symbols.removeElement( symbol );
        }
        else
        {
            throw new IllegalArgumentException( symbol + " is not a CanvasSymbol" );
        }
    }


    /**
     * Clears the model of all symbols.
     */
    public void clearSymbols()
    {
        symbols.clear();
    }


    public Point getSymbolLocation(Object symbol)
    {
        return null;
    }

    public Dimension getSymbolSize(Object symbol)
    {
        return null;
    }

    /**
     * Returns true if the specified symbol is editable.
     * Generally, symbols are editable if they
     * are editable in general.
     */
    public boolean isSymbolEditable( Object symbol )
    {
        // Null, Components and other non-Symbol objects give false.
        boolean editable = false;

        if( symbol instanceof Symbol )
        {
            editable = ((Symbol)symbol).isEditable();
        }
        return( editable );
    }


    /**
     * Returns true if the specified symbol is resizable.
     * Generally, symbols are resizable if they
     * are resizable in general.
     */
    public boolean isSymbolResizable( Object symbol )
    {
        boolean resizable = false;
        if( symbol instanceof Symbol )
        {
            resizable = ((Symbol)symbol).isResizable();
        }
        return( resizable );
    }


    /**
     * Returns true if the specified symbol is movable.
     * Generally, symbols are movable if they
     * are movable in general.
     */
    public boolean isSymbolMovable( Object symbol )
    {
        boolean movable = false;
        if( symbol instanceof Symbol )
        {
            movable = ((Symbol)symbol).isMovable();
        }
        return( movable );
    }


    /**
     * Returns true if the specified object is a symbol.
     */
    public boolean isSymbol(Object symbol)
    {
        // Null gives false, since instanceof is false for null.
        if (symbol instanceof Symbol)
            return true;
        else if (symbol instanceof Component)
            return true;
        return false;
    }

    /**
    * This Vector contains the symbol members.
    */
    Vector symbols = new Vector();

}

/*
 * Curve that also holds an ordered list of child symbols. Adding a child sets its parent to this
 * curve and removing it sets the parent to null, so each child's parent link tracks this list.
 * Children are cast to AbstractSymbol, so other Symbol types are refused with a
 * ClassCastException. Cloning copies every child, so the copy owns separate children.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Dimension;
import java.util.Vector;

public abstract class AbstractCompositeCurve extends AbstractCurve
implements CompositeSymbol
{
    public int getSymbolCount() {
        return symbols.size();
    }
    
    public Symbol getSymbol(int i) {
        // Out-of-range indexes throw ArrayIndexOutOfBoundsException naming the index.
        if (i >= 0 && i < getSymbolCount()) {
            return (Symbol)symbols.get(i);
        } else {
            throw new ArrayIndexOutOfBoundsException("No such Symbol: "+i);
        }
    }
    
    public Object[] getSymbols() {
        return symbols.toArray();
    }
    
    /**
     * The parent is set before the child joins the list.
     */
    public void addSymbol(Symbol symbol) {
        if (symbol == null) {
            throw new IllegalArgumentException("Cannot add null symbol");
        }
        
        ((AbstractSymbol)symbol).setParent(this);
        
        symbols.add(symbol);
    }
    
    public void addSymbol(Symbol symbol, int index) {
        if (symbol == null) {
            throw new IllegalArgumentException("Cannot add null symbol");
        }
        
        ((AbstractSymbol)symbol).setParent(this);
        
        // The index may run from 0 to the current count; later children shift up by one.
        symbols.add(index, symbol);
    }
    
    public void removeSymbolAt(int index) {
        removeSymbol((Symbol)symbols.elementAt(index));
    }
    
    /**
     * The parent is cleared even if the symbol is not in this list; Vector.remove drops only its
     * first occurrence.
     */
    public void removeSymbol(Symbol symbol) {
        ((AbstractSymbol)symbol).setParent(null);
        
        symbols.remove(symbol);
    }
    
    public void clearSymbols() {
        // Parents are cleared one by one before the list is emptied, so no removed child still
        // points at this curve.
        int n = getSymbolCount();
        for (int i=0;i<n;i++) {
            Symbol symbol = getSymbol(i);
            ((AbstractSymbol)symbol).setParent(null);
        }
        symbols.clear();
    }

    public Dimension getSize() {
        return size;
    }
    
    public Dimension getContentSize() {
        return contentSize;
    }
    
    public Object clone() {
        AbstractCompositeCurve clone = (AbstractCompositeCurve)super.clone();
        
        // A fresh Vector is assigned before adding, so the copy's children go into a list of its
        // own and not one it could share with this curve.
        clone.symbols = new Vector();
        
        int n = getSymbolCount();
        for (int i=0;i<n;i++) {
            Symbol symbol = getSymbol(i);
            // Each child is cloned and added through addSymbol, so its parent is the copy, not
            // this curve.
            clone.addSymbol((Symbol)symbol.clone());
        }
        
        // The Dimension objects are shared with the copy, not duplicated.
        clone.size = this.size;
        clone.contentSize = this.contentSize;
        
        return clone;
    }
    
    protected Vector symbols = new Vector();
    
    private Dimension size;
    private Dimension contentSize;
}

/*
 * A Symbol containing child symbols that are accessed by index, appended or inserted, and removed
 * by index or reference; it reports both its own size and its content size.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Dimension;

public interface CompositeSymbol extends Symbol {

	public int getSymbolCount();
	
	public Symbol getSymbol(int index);
	
	public Object[] getSymbols();
	
	public void addSymbol(Symbol symbol);

	public void addSymbol(Symbol symbol, int index);
	
	public void removeSymbolAt(int index);
	
	public void removeSymbol(Symbol symbol);
	
	public void clearSymbols();
	
	public Dimension getSize();

	public Dimension getContentSize();
	
}

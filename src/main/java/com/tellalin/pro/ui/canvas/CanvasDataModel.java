package com.tellalin.pro.ui.canvas;

/**
 * CanvasDataModel
 * 
 */
public interface CanvasDataModel {

	/**
	 * getSymbols
	 * 
	 * @return Object[]
	 */
	public Object[] getSymbols();

	/**
	 * Returns true if the argument symbol can be added to the model. Returns false otherwise.
	 * 
	 * @param symbol	the symbol to add
	 * 
	 * @return boolean
	 */
	public boolean canAddSymbol(Object symbol);

	/**
	 * Adds the indicated symbol.
	 * 
	 * @param symbol	the symbol to add
	 */
	public void addSymbol(Object symbol);

	/**
	 * Returns true if the symbol can be removed from the model. Returns false otherwise.
	 * 
	 * @param symbol	the symbol to check
	 * 
	 * @return boolean
	 */
	public boolean canRemoveSymbol( Object symbol );

	/**
	 * Removes the indicated symbol.
	 * 
	 * @param symbol	the symbol to remove
	 */
	public void removeSymbol( Object symbol );
    
    
	/** remove the symbols from the model */
	void clearSymbols();
	
	/**
	 * Returns true if the symbol can be edited (its shape changed) within the canvas.
	 * 
	 * @param symbol	the symbol to check
	 *
	 * @return boolean
	 */
	boolean isSymbolEditable(Object symbol);

	/**
	 * Returns true if the indicated symbol can be resized/reshaped. An symbol that can be
	 * scaled or skewed can also be deemd to be "resizable". Returns false otherwise.
	 * 
	 * @param symbol	the symbol to check
	 * 
	 * @return boolean
	 */
	boolean isSymbolResizable(Object symbol);

	/**
	 * Returns true if the indicated symbol can be repositioned (it's anchor changed) within
	 * the canvas. Returns false otherwise.	
	 * 
	 * @param symbol	the symbol to check
	 * 
	 * @return boolean
	 */
	boolean isSymbolMovable(Object symbol);

	/** check if the argument is one of the objects in the model */
	boolean isSymbol( Object symbol );
    
}

/*
 * A CanvasDataModel that holds nothing: getSymbols returns a new empty array on each call, every
 * can- and is- query returns false, and add, remove and clear do nothing.
 */
package com.tellalin.pro.ui.canvas;

public class DefaultCanvasDataModel implements CanvasDataModel {

	public DefaultCanvasDataModel() {
	}

	@Override
	public Object[] getSymbols() {
		// A fresh zero-length array per call, so callers never share it and never get null.
		Object[] symbols = {};
		return symbols;
	}

	@Override
	public boolean canAddSymbol(Object symbol) {
		return false;
	}

	@Override
	public void addSymbol(Object symbol) {
	}

	@Override
	public boolean canRemoveSymbol(Object symbol) {
		return false;
	}

	@Override
	public void removeSymbol(Object symbol) {
	}

	@Override
	public void clearSymbols() {
	}

	@Override
	public boolean isSymbolEditable(Object symbol) {
		return false;
	}

	@Override
	public boolean isSymbolResizable(Object symbol) {
		return false;
	}

	@Override
	public boolean isSymbolMovable(Object symbol) {
		return false;
	}

	@Override
	public boolean isSymbol(Object symbol) {
		return false;
	}

}

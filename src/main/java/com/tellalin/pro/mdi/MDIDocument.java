package com.tellalin.pro.mdi;

import com.tellalin.pro.command.Dispatcher;

import java.beans.PropertyChangeListener;

/**
 * Abstraction for a MDIDocument.
 */
public interface MDIDocument
{
	/**
	 * Name for the selected property of the document.
	 */
	public static final String IS_SELECTED_PROPERTY = "selected";

	/**
	 * Returns true if the document is selected (active). One document can be
	 * active at a given moment.
	 */
	public boolean isSelected();

	/**
	 * Sets the selected (active) state of the document
	 */
	public void setSelected(boolean value);

	/**
	 * Returns the model associated with the document
	 */
	public Object getModel();

	/**
	 * Sets the document's model.
	 */
	public void setModel(Object model);


	/**
	 * Views attached to the document. getCurrentView reports the active one.
	 */
	public void addView(Object view);
	public void removeView(Object view);
	public Object[] getViews();

	/**
	 * Returns the currently active view.
	 */
	public Object getCurrentView();

	/**
	 * Controllers attached to the document. getCurrentController reports the active one.
	 */
	public void addController(Object controller);
	public void removeController(Object controller);
	public Object[] getControllers();

	/**
	 * Returns the currently active controller.
	 */
	public Object getCurrentController();

	/**
	 * Returns the concrete dispatcher
	 */
	public Dispatcher getCommandDispatcher();

	/**
	 * Listeners to the property change will be notified of property change
	 * events that the document sends. In particular, the property name
	 * IS_SELECTED_PROPERTY will be generated when selecting/deselecting the
	 * document.
	 */
	public void addPropertyChangeListener(PropertyChangeListener listener);

	/**
	 * Removes a listener added through addPropertyChangeListener. The listener then stops
	 * receiving selection events.
	 */
	public void removePropertyChangeListener(PropertyChangeListener listener);
}

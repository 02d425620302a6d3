package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.MediatorMapFunction;
import com.tellalin.pro.util.MediatorPropertyMap;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * ControlPanelModelEventHandler class
 * This class is the handler for changes to the logical model for a control panel.
 */
class ControlPanelModelEventHandler implements PropertyChangeListener
{
	/**
	 * This is our parent mediator
	 */
	ControlPanelsDesignMediator mediator;

	/**
	 * Constructor - retrieve the parent mediator
	 */
	ControlPanelModelEventHandler(ControlPanelsDesignMediator mediator)
	{
		super();
		this.mediator = mediator;
	}	// ControlPanelModelEventHandler
	

	/**
	 * Listener for PropertyChange events.
	 *  Updates the target models mapped to the changed property.
	 *
	 * @param event java.beans.PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent event)
	{
		String propertyName = event.getPropertyName();

		UIModel		changedUI;

		// The event source must be a UIModel, or this cast throws ClassCastException.
		changedUI = (UIModel)event.getSource();

		Object source = event.getSource();

		MediatorPropertyMap propMap = mediator.getToDeviceModelMap();
		mediator.blockTable.get(source);
		//Get all mapping functions between changedUI and its targets.
		MediatorMapFunction[] mapfunctions = propMap.findMapFunctions(changedUI, propertyName);
		int nMapFunctions = mapfunctions.length;
		for (int i = 0; i < nMapFunctions; i++) {
			mapfunctions[i].updateTargetModel();
		}
	}	// propertyChange


}	// class ControlPanelModelEventHandler

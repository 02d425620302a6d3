package com.tellalin.pro.hardwarediagram;

import com.tellalin.pro.ui.graph.graph2d.Graph2D;

import java.beans.PropertyChangeEvent;

import javax.swing.JLabel;

/**
 * Copies the model's name into the system label and its hardware data into the graph, and listens
 * for later changes.
 */
public class HardwareBlockDiagramController implements HardwareBlockDiagramModelListener {
	////////////////////////////////////////////////////////////
	// Instance data
	////////////////////////////////////////////////////////////
	protected HardwareBlockDiagramModel model;
	protected JLabel label;
	protected Graph2D graph;
	////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////
	/**
	 * Creates a controller objects for the specified
	 * HardwareBlockDiagram.
	 */
	public HardwareBlockDiagramController(HardwareBlockDiagram diagram) {
		// hookupObjects must run first because setModel writes to label and graph.
		hookupObjects(diagram);
		setModel(diagram.model);
	}
	////////////////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////////////////
	/**
	 * Sets this controller's model.  This method hooks up 
	 * all of the objects associated with this model.
	 *
	 * @see #hookupObjects
	 */
	protected void setModel(HardwareBlockDiagramModel model) {
		// Detach from the previous model so its changes no longer reach this view.
		if (this.model != null) {
			this.model.removeHardwareBlockDiagramModelListener(this);
		}
		this.model = model;
		if (model != null) {
			String name = model.getName();
			if (name == null) {
				// A null name is shown as empty text.
				name = "";
			}
			label.setText(name);

			HardwareBlockDiagramModel.HardwareData data = model.getHardwareData();
			// With no hardware data, the graph keeps whatever model it already has.
			if (data != null) {
				graph.setModel(new HardwareBlockDiagramGraphModel(data.getSources(), data.getInputChains(),
						data.getOutputChains(), data.getOutputs()));
			}
			// The listener is added only after the label and graph reflect the new model.
			model.addHardwareBlockDiagramModelListener(this);
		}
	}
	////////////////////////////////////////////////////////////
	// Helpers
	////////////////////////////////////////////////////////////
	/**
	 * This method populates the instance data with real 
	 * references to all of the objects contained by this
	 * object's view and model objects.
	 */
	protected void hookupObjects(HardwareBlockDiagram diagram) {
		// The graph view is also the owner of the system label.
		label = diagram.getGraphView().getSystemLabelView();
		graph = diagram.getGraphView();
	}
	////////////////////////////////////////////////////////////
	// Event handlers
	////////////////////////////////////////////////////////////
	/**
	 * Event handler for property change events from the model
	 * and hookup'd objects.
	 */
	public void propertyChange(PropertyChangeEvent e) {
		String propertyName = e.getPropertyName();

		if (propertyName.equals("name")) {
			label.setText(model.getName());
		} else if (propertyName.equals("hardwareData")) {
			HardwareBlockDiagramModel.HardwareData data = model.getHardwareData();
			graph.setModel(new HardwareBlockDiagramGraphModel(data.getSources(), data.getInputChains(),
					data.getOutputChains(), data.getOutputs()));
		}
	}
	/**
	 * Event handler for node change events from the model.
	 */
	public void nodeChanged(HardwareBlockDiagramModelEvent e) {
		// Update only the changed node
		((HardwareBlockDiagramGraphModel) graph.getModel()).nodeChanged(e.getNode());
	}
}

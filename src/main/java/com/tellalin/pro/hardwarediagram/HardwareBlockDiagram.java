package com.tellalin.pro.hardwarediagram;

import java.awt.Component;

/**
 * Ties together a diagram model, its graph view and the controller that keeps the view in step
 * with the model.
 */
public class HardwareBlockDiagram {
	////////////////////////////////////////////////////////////
	// Instance data
	////////////////////////////////////////////////////////////

	HardwareBlockDiagramModel model;
	/**
	 * These fields are package-visible; the controller constructor reads model directly.
	 */
	HardwareBlockDiagramController controller;
	Component view;
	HardwareBlockDiagramGraphView graphView;
	////////////////////////////////////////////////////////////
	// Constructors
	////////////////////////////////////////////////////////////
	/**
	 * Creates a default HardwareBlockDiagram.
	 */
	public HardwareBlockDiagram() {
		// The order matters. The controller constructor reads model and getGraphView(), so both
		// must exist before createController runs.
		model = createModel();
		view = createView();
		controller = createController();
	}
	////////////////////////////////////////////////////////////
	// Accessors
	////////////////////////////////////////////////////////////
	/**
	 * Creates the HardwareBlockDiagramModel to be used by this diagram to
	 * represent itself.  The default implementation just creates a new
	 * instance of HardwareBlockDiagramModel.
	 *
	 * @see com.tellalin.pro.hardwarediagram.HardwareBlockDiagramModel
	 */
	protected HardwareBlockDiagramModel createModel() {
		return new HardwareBlockDiagramModel();
	}
	/**
	 * Creates the Component to be used by this diagram to represent itself.
	 * The default implementation just creates a new instance of
	 * HardwareBlockDiagramGraphView.
	 *
	 * @see com.tellalin.pro.hardwarediagram.HardwareBlockDiagramGraphView
	 */
	protected Component createView() {
		// graphView is set here as a side effect. An override of createView that skips this leaves
		// graphView null, and the controller dereferences it.
		graphView = createGraphView();
		return graphView;
	}
	/**
	 * Creates the Component to be used by this diagram to represent itself.
	 * The default implementation just creates a new instance of
	 * HardwareBlockDiagramGraphView.
	 *
	 * @see com.tellalin.pro.hardwarediagram.HardwareBlockDiagramGraphView
	 */
	protected HardwareBlockDiagramGraphView createGraphView() {
		return new HardwareBlockDiagramGraphView();
	}
	/**
	 * Creates the HardwareBlockDiagramController to be used by this diagram to
	 * listen the model and view objects.  The default implementation just
	 * creates a new instance of HardwareBlockDiagramController and passes
	 * this diagram to the contructor.
	 *
	 * @see com.tellalin.pro.hardwarediagram.HardwareBlockDiagramController
	 */
	protected HardwareBlockDiagramController createController() {
		return new HardwareBlockDiagramController(this);
	}
	/**
	 * Gets this diagram's view.
	 *
	 * @return the Component that represents this diagram.
	 */
	public Component getView() {
		return view;
	}
	/**
	 * Gets this diagram's view.
	 *
	 * @return the HardwareBlockDiagramGraphView that represents
	 *         this diagram.
	 */
	public HardwareBlockDiagramGraphView getGraphView() {
		return graphView;
	}
	/**
	 * Gets this diagram's model.
	 *
	 * @return the HardwareBlockDiagramModel that represents
	 *         this diagram.
	 */
	public HardwareBlockDiagramModel getModel() {
		return model;
	}
	/**
	 * Sets this diagram's model.  This method passes the model
	 * to the controller.
	 *
	 * @param model the HardwareBlockDiagramModel that represents
	 *              this diagram.
	 */
	public void setModel(HardwareBlockDiagramModel model) {
		// Assigning the field alone would leave the controller listening to the old model. The
		// controller call moves the listener and refreshes the label and graph.
		this.model = model;
		controller.setModel(model);
	}
}

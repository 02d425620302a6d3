/*
 * Builds a block diagram: each constructor wraps a model, either fresh or supplied, in a graph
 * view and then hands that view to a new controller. The controller is not kept, and the model is
 * read back through the view; the protected factories let subclasses substitute each part.
 */
package com.tellalin.pro.blockdiagram;

public class BlockDiagram {

	private BlockDiagramGraphView view;

	public BlockDiagram() {

		this.view = createGraphView( createModel() );

		createController( view );
	}

	public BlockDiagram( BlockDiagramModel model ) {

		this.view = createGraphView( model );

		createController( view );
	}

	protected BlockDiagramGraphView createGraphView( BlockDiagramModel model ) {
		return new BlockDiagramGraphView( model );
	}

	public BlockDiagramGraphView getGraphView() {
		return view;
	}

	protected BlockDiagramModel createModel() {
		return new BlockDiagramModel();
	}

	public BlockDiagramModel getModel() {
		return (BlockDiagramModel)view.getModel();
	}

	protected BlockDiagramController createController( BlockDiagramGraphView view ) {
		return new BlockDiagramController( view );
	}

}

package com.tellalin.pro.blockdiagram;

import java.util.Vector;

/**
 * This class models how components are physically connected. Two components may be
 * considered connected if they are connected as a user would set up a connecting cable.
 * This is the same whether the cable is a speaker cable or a communications cable.
 */
public class BlockDiagramEdge extends BlockDiagramElement {

	public final static int DEFAULT_CONNECTION_TYPE = 0;
	public final static int CONTROL_CONNECTION_TYPE = 1;
	public final static int SPEAKER_CONNECTION_TYPE = 2;

	BlockDiagramNode input, output;
	int connectionType;
	/**
	 * The anchorer uses these only when they are Integer, placing each edge end by channel number.
	 */
	public Object fromChannel, toChannel;

	static Vector edges = new Vector();

	BlockDiagramEdge (
			BlockDiagramNode	input,
			Object fromChannel,
			BlockDiagramNode	output,
			Object toChannel,
			int connectionType ) {

		super ("Foo");
		element = this;

		this.input = input;
		this.fromChannel = fromChannel;

		this.output = output;
		this.toChannel = toChannel;

		// Every edge constructed is appended to this class-wide list, which all instances share.
		edges.addElement( this);

		this.connectionType = connectionType;
	}

	public String toString() {
		return (getClass().getName() + "[" + 
				"input=" + input + 
				" "+ 
				"output=" + output + 
				"]");
	}

}

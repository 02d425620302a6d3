/*
 * Builds a directed, read-only graph of an amplifier system. Each addAmplifier call creates the
 * amplifier node, links its inputs back to sources and sense mics, and walks its outputs down
 * through splitters, controls, speaker groups and loudspeakers. Every element is wrapped in a
 * BlockDiagramNode stored in nodeTable and is also listed, as the raw element, in one of nine
 * layer vectors, from layer 8 at the source end to layer 0 at the far loudspeaker end. Edges exist
 * only in the nodes' input and output vectors, so the graph-model queries read those vectors. The
 * graph-model editing methods do nothing, and removeAll resets all state.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.ui.graph.AbstractGraphModel;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraphModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A graph model for block diagrams. Nodes are arranged in layers; editing through the graph model interface is not
 * supported.
 */
public class BlockDiagramModel extends AbstractGraphModel implements ExpandableGraphModel {
	/**
	 * Must be greater than the highest layer index below (8), because the constructor and
	 * removeAll size the layer array with it.
	 */
	public static final int NUM_LAYERS = 9;

	public static final int SOURCE_LAYER = 8;
	public static final int PROCESSING_LAYER = 7;
	public static final int AMPLIFIER_LAYER = 6;
	public static final int AMP_SPLITTER_LAYER = 5;
	public static final int AUTOFORMER_LAYER = 4;
	public static final int AUTOFORMER_SPLITTER_LAYER = 3;
	public static final int GROUP_OR_CONTROL_LAYER = 2;
	public static final int LOUDSPEAKER_LAYER = 1;
	public static final int LOUDSPEAKER2_LAYER = 0;

	private static final boolean skipProcessing = true;

	// use a hashtable to make sure we don't add nodes twice
	private Hashtable nodeTable;

	/**
	 * Holds one vector per layer index, filled with raw elements rather than wrapper nodes, in the
	 * order createNode met them; getLayers returns this array itself.
	 */
	private Vector layers[];

	/**
	 * All of the remote controls. Note: each remote control is only listed once, for the first channel it is connected to.
	 */
	private Vector remoteControls = new Vector();

	/**
	 * A basic constructor, used to create a graph model with nothing in it.
	 */
	public BlockDiagramModel() {
		super();
		nodeTable = new Hashtable();
		layers = new Vector[NUM_LAYERS];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Vector();
		}
	}

	/**
	 * Throws IllegalStateException if the amplifier is already a node, so each amplifier can be
	 * added once between removeAll calls. The static array type picks which connectAmp runs:
	 * inputs first, then outputs, and only the output pass fires a graph change.
	 */
	public void addAmplifier(Object amplifier, InputInfo inputInfo[], OutputInfo outputInfo[]) {
		// check for errors
		BlockDiagramNode ampNode = getNode(amplifier);
		if (ampNode != null) {
			throw new IllegalStateException("Amplifier " + amplifier + " has already been added");
		}
		// create the amplifier node
		ampNode = createNode(amplifier, AMPLIFIER_LAYER, false);
		connectAmp(ampNode, inputInfo);
		connectAmp(ampNode, outputInfo);
	}

	/**
	 * Null entries and InputInfo subclasses other than the two handled here are skipped. Sources
	 * and sense mics go through getOrCreateNode, so a source that feeds several amplifiers or
	 * channels stays one node with several output edges.
	 */
	private void connectAmp(BlockDiagramNode ampNode, InputInfo inputInfo[]) {
		for (int i = 0; i < inputInfo.length; i++) {
			if (inputInfo[i] == null) {
				continue;
			}
			if (inputInfo[i] instanceof SourceInputInfo) {
				SourceInputInfo sourceInputInfo = (SourceInputInfo)inputInfo[i];
				BlockDiagramNode sourceNode = getOrCreateNode(sourceInputInfo.getSource(), SOURCE_LAYER);
				sourceNode.connect(ampNode, sourceInputInfo.getOutputChannel(), sourceInputInfo.getInputAmplifierChannel(), 0);
			} else if (inputInfo[i] instanceof SenseMicInputInfo) {
				SenseMicInputInfo senseMicInputInfo = (SenseMicInputInfo)inputInfo[i];
				BlockDiagramNode senseMicNode = getOrCreateNode(senseMicInputInfo.getSenseMic(), SOURCE_LAYER);
				// A sense-mic edge always leaves from channel Integer 1. Its to-channel is the
				// amplifier input, which TreeAnchorer uses as a slot index when it is an Integer.
				senseMicNode.connect(ampNode, new Integer(1), senseMicInputInfo.getInputChannel(), 0);
			}
		}
	}

	/**
	 * Builds one amplifier's downstream tree. For each output channel the chain is amp, then a
	 * splitter or spacer in AMP_SPLITTER_LAYER, then a control or spacer in AUTOFORMER_LAYER, then
	 * a splitter or spacer in AUTOFORMER_SPLITTER_LAYER, then group nodes, then speakers. A spacer
	 * stands in wherever there is no split or control, so every branch has one node in each layer.
	 * All nodes here are new ones from createNode.
	 */
	private void connectAmp(BlockDiagramNode ampNode, OutputInfo outputInfo[]) {
		// store the info here until all the channels are done, so we can put them in the same layers
		Vector controls = new Vector();
		Vector channels = new Vector();

		for (int i = 0; i < outputInfo.length; i++) {
			if (outputInfo[i] == null) {
				continue;
			}

			Object remoteControl = outputInfo[i].getRemoteControl();
			if (remoteControl != null) {
				// remoteControls lasts until removeAll, so a control already seen on an earlier
				// channel, even one of another amplifier, only produces a warning.
				if (!remoteControls.contains(remoteControl)) {
					remoteControls.addElement(remoteControl);
					controls.addElement(new ControlNode((ElectronicControl)remoteControl, outputInfo[i].getRooms()));
					channels.addElement(outputInfo[i].getControlChannel());
				} else {
					System.out.println("Warning: block diagram ignoring control connected to second+ channel [cmh] " + remoteControl);
				}
			}

			SpeakerInfo[] controlGroups = outputInfo[i].getSpeakerInfo();

			BlockDiagramNode splitterOrSpacer;
			// A single control group needs no visible split, so a spacer fills the layer; zero
			// groups or several groups get a splitter.
			if (controlGroups.length == 1) {
				splitterOrSpacer = createNode(new SpacerNode(), AMP_SPLITTER_LAYER, false);
			} else {
				splitterOrSpacer = createNode(new SplitterNode(), AMP_SPLITTER_LAYER, false);
			}
			ampNode.connect(splitterOrSpacer, outputInfo[i].getChannel(), null, 2);

			// for each control group
			for (int j = 0; j < controlGroups.length; j++) {
				/*
				 * A control can be null. In this case a spacer node takes its place,
				 * so the speaker groups stay in their layer.
				 */
				Object control = controlGroups[j].getControl();
				BlockDiagramNode controlOrSpacer;
				if (control != null) {
					controlOrSpacer = createNode(control, AUTOFORMER_LAYER, false);
					splitterOrSpacer.connect(controlOrSpacer, null, null, 2);
				} else {
					controlOrSpacer = createNode(new SpacerNode(), AUTOFORMER_LAYER, false);
					splitterOrSpacer.connect(controlOrSpacer, null, null, 2);
				}
				SpeakerGroup[] groups = controlGroups[j].getSpeakerGroups();

				BlockDiagramNode splitterOrSpacer2;
				// This test is the reverse of the first splitter test: only more than one group
				// gets a splitter, so an empty group list gets a spacer.
				if (groups.length > 1) {
					splitterOrSpacer2 = createNode(new SplitterNode(), AUTOFORMER_SPLITTER_LAYER, false);
				} else {
					splitterOrSpacer2 = createNode(new SpacerNode(), AUTOFORMER_SPLITTER_LAYER, false);
				}
				controlOrSpacer.connect(splitterOrSpacer2, null, null, 2);
				//for each group
				for (int k = 0; k < groups.length; k++) {
					BlockDiagramNode groupNode;
					// A one-speaker group gets a non-expandable node whose children are that
					// speaker's downstream devices in LOUDSPEAKER_LAYER; the speaker itself gets
					// no node.
					if (groups[k].getSpeakers().length == 1) {
						/*
						 * If a speaker group only has one member, don't create an expandable node.
						 */
						groupNode = createNode(groups[k], GROUP_OR_CONTROL_LAYER, false);
						Loudspeaker speaker = groups[k].getSpeakers()[0];
						Object[] loudspeakers = speaker.getDownstreamDevices();
						for (int m = 0; m < loudspeakers.length; m++) {
							BlockDiagramNode speakerNode = createNode(loudspeakers[m], LOUDSPEAKER_LAYER, false);
							groupNode.connect(speakerNode, null, null, 2);
						}
					} else {
						// A group with zero speakers or several speakers gets an expandable node.
						// Each speaker goes in LOUDSPEAKER_LAYER and its downstream devices one
						// layer further, in LOUDSPEAKER2_LAYER.
						groupNode = createNode(groups[k], GROUP_OR_CONTROL_LAYER, true);
						Loudspeaker[] loudspeakers = groups[k].getSpeakers();
						for (int m = 0; m < loudspeakers.length; m++) {
							Loudspeaker speaker = loudspeakers[m];
							BlockDiagramNode speakerNode = createNode(speaker, LOUDSPEAKER_LAYER, false);
							groupNode.connect(speakerNode, null, null, 2);
							Object[] speakers = speaker.getDownstreamDevices();
							for (int n = 0; n < speakers.length; n++) {
								BlockDiagramNode node = createNode(speakers[n], LOUDSPEAKER2_LAYER, false);
								speakerNode.connect(node, null, null, 2);
							}
						}
					}
					splitterOrSpacer2.connect(groupNode, null, null, 2);
				}
			}
		}
		// now add the remote controls
		for (int i = 0; i < controls.size(); i++) {
			Object control = controls.elementAt(i);
			if (!nodeTable.containsKey(control)) {
				BlockDiagramNode spacerNode = createNode(new SpacerNode(), AMP_SPLITTER_LAYER, false);
				ampNode.connect(spacerNode, channels.elementAt(i), null, 1);
				BlockDiagramNode controlNode = createNode(control, GROUP_OR_CONTROL_LAYER, false);
				spacerNode.connect(controlNode, null, null, 1);
			}
		}
		fireGraphChanged();
	}

	private BlockDiagramNode getOrCreateNode(Object element, int layer) {
		return getOrCreateNode(element, layer, false);
	}

	/**
	 * For an element already in nodeTable, returns the existing node and ignores layer and
	 * expandable, so the element stays in the layer it was first given.
	 */
	private BlockDiagramNode getOrCreateNode(Object element, int layer, boolean expandable) {
		BlockDiagramNode node = (BlockDiagramNode)nodeTable.get(element);
		if (node != null) {
			return node;
		}
		return createNode(element, layer, expandable);
	}

	BlockDiagramNode getNode(Object element) {
		return (BlockDiagramNode)nodeTable.get(element);
	}

	/**
	 * Records the element in both its layer list and nodeTable, keyed by the element, so the
	 * element's equals and hashCode decide identity. Creating an element a second time replaces
	 * its node in the table and lists it twice in the layer.
	 */
	private BlockDiagramNode createNode(Object element, int layer, boolean expandable) {
		BlockDiagramNode node;
		if (expandable) {
			node = new ExpandableBlockDiagramNode(element);
		} else {
			node = new BlockDiagramNode(element);
		}
		layers[layer].addElement(element);
		nodeTable.put(element, node);
		return node;
	}

	public Vector[] getLayers() {
		return layers;
	}

	/**
	 * New vectors replace the old ones, so an array taken earlier from getLayers keeps its old
	 * contents. Only this model's edges are taken out of the class-wide edge list.
	 */
	public void removeAll() {
		remoteControls.removeAllElements();
		// Edge removal must happen before nodeTable.clear, because the nodes' output vectors are
		// the only route to this model's edges.
		for (Enumeration e = nodeTable.elements(); e.hasMoreElements();) {
			Object[] outputs = ((BlockDiagramNode)e.nextElement()).outputs.toArray();
			for (int i = 0; i < outputs.length; i++) {
				BlockDiagramEdge.edges.removeElement(outputs[i]);
			}
		}
		nodeTable.clear();
		layers = new Vector[NUM_LAYERS];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Vector();
		}
		fireGraphChanged();
	}

	/**
	 * Returns elements, not wrapper nodes, in hash-table order.
	 */
	public Object[] getNodes() {
		return nodeTable.keySet().toArray();
	}

	/**
	 * The argument is an element. For an element not in this model, getNode returns null and this
	 * call throws NullPointerException; the same holds for getOutputEdges.
	 */
	public Object[] getInputEdges(Object node) {
		BlockDiagramNode node_ = getNode(node);
		return node_.inputs.toArray();
	}

	public Object[] getOutputEdges(Object node) {
		BlockDiagramNode node_ = getNode(node);
		return node_.outputs.toArray();
	}

	public Object getInputNode(Object edge) {
		return ((BlockDiagramEdge)edge).input.element;
	}

	public Object getOutputNode(Object edge) {
		return ((BlockDiagramEdge)edge).output.element;
	}

	/**
	 * Edges come from this model's nodes, as the output edges of each node.
	 */
	public Object[] getEdges() {
		Vector edges = new Vector();
		for (Enumeration e = nodeTable.elements(); e.hasMoreElements();) {
			Object[] outputs = ((BlockDiagramNode)e.nextElement()).outputs.toArray();
			for (int i = 0; i < outputs.length; i++) {
				edges.addElement(outputs[i]);
			}
		}
		return edges.toArray();
	}

	public boolean canAddNode(Object node) {
		return false;
	}

	public void addNode(Object node) {
	}

	public boolean canRemoveNode(Object node) {
		return false;
	}

	public void removeNode(Object node) {
	}

	public boolean canConnectNodes(Object inputNode, Object outputNode, Object edge) {
		return false;
	}

	public void connectNodes(Object inputNode, Object outputNode, Object edge) {
	}

	public boolean canRemoveEdge(Object edge) {
		return false;
	}

	public void removeEdge(Object edge) {
	}

	public boolean isNodeEditable(Object node, boolean inPlace) {
		return false;
	}

	public boolean isEdgeEditable(Object edge, boolean inPlace) {
		return false;
	}

	public boolean isDirected() {
		return true;
	}

	public boolean isNode(Object nodeOrEdge) {
		return nodeTable.containsKey(nodeOrEdge);
	}

	/**
	 * Anything that is not a node key, including objects foreign to this model, counts as an edge.
	 */
	public boolean isEdge(Object nodeOrEdge) {
		return !isNode(nodeOrEdge);
	}

	public int getExpansionType() {
		return 0;
	}

	/**
	 * True only when createNode built an ExpandableBlockDiagramNode, that is, for groups with
	 * other than one speaker; an unknown element gives null and so false.
	 */
	public boolean isExpandable(Object node) {
		BlockDiagramNode node_ = (BlockDiagramNode)nodeTable.get(node);
		return (node_ instanceof ExpandableBlockDiagramNode);
	}

	public void modelChanged() {
		fireGraphChanged();
	}

}

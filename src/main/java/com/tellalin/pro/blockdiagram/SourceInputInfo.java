package com.tellalin.pro.blockdiagram;

/**
 * Information about the input of an amplifier, from a source, that can be passed to an amplifier for use on block
 * diagram rendering.
 */
public class SourceInputInfo extends InputInfo {
	/**
	 * Keyed in the node table, so the same source object across amplifiers yields one node.
	 */
	private Object source;

	/**
	 * Becomes the edge's fromChannel.
	 */
	private Object outputChannel;

	private Object inputProcessingChannel;

	private Object processing;

	private Object outputProcessingChannel;

	/**
	 * Becomes the edge's toChannel. If it is an Integer n and the amplifier has k input edges,
	 * TreeAnchorer places it at n * height / (k + 1).
	 */
	private Object inputAmpChannel;

	/**
	 * Creates a new SourceInputInfo.
	 *
	 * @param source                  the source that feeds the amplifier.
	 * @param outputChannel           the source's output channel that the amplifier draws from.
	 * @param processing              the processing that is sandwiched between the source and the amplifier. If there is no processing,
	 *                                this parameter can be null.
	 * @param inputProcessingChannel  the processing's input channel that the source's output feeds.
	 * @param outputProcessingChannel the processing's output channel that feeds the amplifier.
	 * @param inputAmpChannel         the amplifier's input channel that the signal enters.
	 */
	public SourceInputInfo(Object source, Object outputChannel, Object processing, Object inputProcessingChannel, Object outputProcessingChannel, Object inputAmpChannel) {
		// Constructor argument order differs from field order: processing comes before
		// inputProcessingChannel.
		this.source = source;
		this.outputChannel = outputChannel;
		this.processing = processing;
		this.inputProcessingChannel = inputProcessingChannel;
		this.outputProcessingChannel = outputProcessingChannel;
		this.inputAmpChannel = inputAmpChannel;
	}

	/**
	 * The source that feeds the amplifier.
	 */
	public Object getSource() {
		return source;
	}

	/**
	 * The source's output channel that the amplifier draws from.
	 */
	public Object getOutputChannel() {
		return outputChannel;
	}

	/**
	 * The processing's input channel that the source's output feeds.
	 */
	public Object getInputProcessingChannel() {
		return inputProcessingChannel;
	}

	/**
	 * The processing's output channel that feeds the amplifier.
	 */
	public Object getOutputProcessingChannel() {
		return outputProcessingChannel;
	}

	/**
	 * The processing that is sandwiched between the source and the amplifier, or null if there is none.
	 */
	public Object getProcessing() {
		return processing;
	}

	/**
	 * The amplifier's input channel that the signal enters.
	 */
	public Object getInputAmplifierChannel() {
		return inputAmpChannel;
	}
}

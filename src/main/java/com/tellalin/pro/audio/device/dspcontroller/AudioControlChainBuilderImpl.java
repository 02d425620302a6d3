/*
 * Assembles an AudioControlChain one block at a time. Every build method creates an
 * AudioControlChainImpl in the shared chain field if none is pending, then appends one new
 * controller instance, so blocks land in the chain in call order. getChain and
 * getAudioControlChain hand the pending chain to the caller and clear the field, so the next build
 * call starts an empty chain. build(String) offers the same blocks chosen by display name, plus an
 * aux page zone block that has no dedicated method.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.Chain;

public class AudioControlChainBuilderImpl implements AudioControlChainBuilder
{
	/**
	 * Chain under construction; it is null before the first build call and right after each
	 * hand-over, which is what makes the next build call start fresh.
	 */
	AudioControlChain	chain;

	public AudioControlChainBuilderImpl() {}

	/**
	 * Starts a new empty chain unconditionally; a chain still pending here is dropped, not handed
	 * over, so call a getter first to keep it.
	 */
	public void buildChain()
	{
		chain = new AudioControlChainImpl();
	}

	/**
	 * Same hand-over as getAudioControlChain, typed as the generic Chain; calling either getter
	 * twice in a row returns null the second time.
	 */
	public Chain getChain()
	{
		AudioControlChain latestChain = this.chain;
		this.chain = null;

		return latestChain;
	}

	public AudioControlChain getAudioControlChain()
	{
		AudioControlChain latestChain = this.chain;
		this.chain = null;

		return latestChain;
	}

	/**
	 * Each build method follows this pattern: create the chain if none is pending, then append a
	 * fresh controller, so two calls add two separate instances.
	 */
	public void buildAutomaticGainBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new AutomaticGainControllerImpl());
	}

	public void buildAutoVolumeBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new AutoVolumeControllerImpl());
	}

	public void buildDetectorBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new DetectorControllerImpl());
	}

	public void buildSelectorBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new SwitchableSelectorController());
	}

	public void buildRouterBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new RouterControllerImpl());
	}

	public void buildDynamicEQBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new DynamicEQControllerImpl());
	}

	public void buildFaderBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new FaderControllerImpl());
	}

	public void buildLimiterBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new LimiterControllerImpl());
	}

	/**
	 * numZones goes straight to the PagingControllerImpl constructor; no range check happens here.
	 */
	public void buildPagingBlock(int numZones)
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new PagingControllerImpl(numZones));
	}


	public void buildPrioritySelectBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new PrioritySelectControllerImpl());
	}

	public void buildTrimEQBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new TrimEQControllerImpl());
	}

	public void buildSpeakerEQBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new SpeakerEQControllerImpl());
	}

	public void buildMixerBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new MixerControllerImpl());
	}

	public void buildCompressorBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new CompressorControllerImpl());
	}

	public void buildRoomEQBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();

		chain.addBlock(new RoomEQControllerImpl());
	}

	public void buildAnalogInputGainBlock()
	{
		if(chain == null)
			chain = new AudioControlChainImpl();
        chain.addBlock(new AnalogInputGainControllerImpl());
    }

    public void buildAnalogOutputGainBlock()
    {
       if(chain == null)
            chain = new AudioControlChainImpl();
        chain.addBlock(new AnalogOutputGainControllerImpl());
    }

    /**
     * Each call makes its own new AmpProcessorStateImpl, so blocks built this way never share
     * processor state.
     */
    public void buildAmplifierChannelStateBlock()
    {
       if (chain == null)
       {
          chain = new AudioControlChainImpl();
       }

       AmpProcessorState state = new AmpProcessorStateImpl();
       chain.addBlock(new AmplifierChannelStateImpl(state));
    }

    /**
     * Unlike the no-argument form, the caller supplies the state, so one state object can back
     * several channel blocks; it is passed on without checks.
     */
    public void buildAmplifierChannelStateBlock(AmpProcessorState state)
    {
       if (chain == null)
       {
          chain = new AudioControlChainImpl();
       }
       chain.addBlock(new AmplifierChannelStateImpl(state));
    }

	/*
	 * Appends the block matching the given name; unknown names are rejected.
	 */
	public void build(String blockClass)
	{
		// The chain is created before the name is checked, so a rejected name still leaves an
		// empty pending chain behind.
		if(chain == null)
			chain = new AudioControlChainImpl();

		// Names must match exactly and case-sensitively, and a null name throws
		// NullPointerException from equals. Selector and Mapper both produce a
		// SwitchableSelectorController, and any name not listed ends in IllegalArgumentException
		// with no block added.
		if(blockClass.equals("Auto Volume Controller"))
			chain.addBlock(new AutoVolumeControllerImpl());
		else if (blockClass.equals("Automatic Gain Controller"))
			chain.addBlock(new AutomaticGainControllerImpl());
		else if (blockClass.equals("Detector Controller"))
			chain.addBlock(new DetectorControllerImpl());
		else if (blockClass.equals("Dynamic EQ Controller"))
			chain.addBlock(new DynamicEQControllerImpl());
		else if (blockClass.equals("Fader Controller"))
			chain.addBlock(new FaderControllerImpl());
		else if (blockClass.equals("Limiter Controller"))
			chain.addBlock(new LimiterControllerImpl());
		else if (blockClass.equals("Priority Select Controller"))
			chain.addBlock(new PrioritySelectControllerImpl());
		else if (blockClass.equals("Speaker EQ Controller"))
			chain.addBlock(new SpeakerEQControllerImpl());
		else if (blockClass.equals("Trim EQ Controller"))
			chain.addBlock(new TrimEQControllerImpl());
		else if (blockClass.equals("Router Controller"))
			chain.addBlock(new RouterControllerImpl());
		else if (blockClass.equals("Compressor Controller"))
			chain.addBlock(new CompressorControllerImpl());
		else if (blockClass.equals("Room EQ Controller"))
			chain.addBlock(new RoomEQControllerImpl());
		else if (blockClass.equals("Mixer Controller"))
			chain.addBlock(new MixerControllerImpl());
		else if (blockClass.equals("Gain Controller"))
			; // accepted, but no block is added
		else if (blockClass.equals("Analog Input Gain Controller"))
			chain.addBlock(new AnalogInputGainControllerImpl());
		else if (blockClass.equals("Analog Output Gain Controller"))
			chain.addBlock(new AnalogOutputGainControllerImpl());
        else if (blockClass.equals("Amplifier Channel State"))
        {
           // Matches buildAmplifierChannelStateBlock(): a fresh state for each block.
           AmpProcessorState state =  new AmpProcessorStateImpl();
           chain.addBlock(new AmplifierChannelStateImpl(state));
        }
		else if (blockClass.equals("Selector Controller"))
			chain.addBlock(new SwitchableSelectorController());
		else if (blockClass.equals("Mapper Controller"))
			chain.addBlock(new SwitchableSelectorController());
        else if (blockClass.equals("Aux Page Zone Controller"))
            chain.addBlock(new AuxPageZoneControllerImpl());
		else
			throw new IllegalArgumentException("Bad Block Name in AudioControlChainBuilder.build()");

	}


}

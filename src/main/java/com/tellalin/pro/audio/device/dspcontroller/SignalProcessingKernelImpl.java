package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.SignalProcessorConstants;
import com.tellalin.pro.audio.device.amplifier.AmplifierTechSheet;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds seven chain groups in a fixed order, one array of chains per group. The group index is the
 * position in groupName, chainGroupMembers and chainGroups, and the getters below rely on that
 * order.
 */
public class SignalProcessingKernelImpl implements SignalProcessingKernel {

    public SignalProcessingKernelImpl( AudioControlChainDirector director, AmplifierTechSheet techSheet ) {

	groupName = new String[ MAX_CHAIN_GROUPS ];
	chainGroups = new Object[ MAX_CHAIN_GROUPS ];

	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	    // Index i here must line up with the member counts set below, or group names and chain
	    // counts will not match.
	    groupName[i] = SignalProcessorConstants.chainGroupStrings[i];
	}

	// group order: audio in, audio out, direct in, line out, music on hold, sense microphone, remote control
	chainGroupMembers = new int[ MAX_CHAIN_GROUPS ];
	chainGroupMembers[ AUDIO_INPUT_CHAIN ] = director.getNumberOfAudioInputChannels();
	chainGroupMembers[ AUDIO_OUTPUT_CHAIN ] = director.getNumberOfAmplifierOutputChannels();
	chainGroupMembers[ DIRECT_IN_CHAIN ] = director.getNumberOfDirectInputs();
	chainGroupMembers[ LINE_OUT_CHAIN ] = director.getNumberOfLineOutputs();
	chainGroupMembers[ MUSIC_ON_HOLD_CHAIN ] = director.getNumberOfMOHOutputs();
	chainGroupMembers[ SENSE_MICROPHONE_CHAIN ] = director.getNumberOfSenseMicrophoneInputs();
	chainGroupMembers[ REMOTE_CONTROL_CHAIN ] = director.getNumberOfRemoteControls();

	// set number of chain groups having members
	numberOfChainGroups = 0;
	// Counts only groups that have members, while the arrays always keep all seven slots, so this
	// is not a bound for looping over groups.
	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	    if( chainGroupMembers[i] > 0 ) {
		numberOfChainGroups++;
	    }

	}

	// Amplifier channel states by channels per processor
	channelsPerAmpProcessor = director.getChannelsPerProcessor();

	int channels = director.getNumberOfAmplifierOutputChannels();
	// Rounds up so a partly used processor still gets a state. For example, 10 channels at 4 per
	// processor gives 2, and the remainder raises it to 3. Zero channels per processor throws
	// ArithmeticException.
	int numProcessors = channels / channelsPerAmpProcessor;
	if (numProcessors * channelsPerAmpProcessor < channels) {
	    numProcessors++;
	}

	ampProcessorStates = new AmpProcessorState[ numProcessors ];
	for( int i = 0; i < numProcessors; i++ ) {
	    AmpProcessorState state = new AmpProcessorStateImpl();
	    ampProcessorStates[ i ] = state;
	}

	// Build Chains and populate groups
    AudioControlChainBuilder builder = director.getAudioControlChainBuilder();
	// Empty groups still get a zero-length array, so chainGroups[i] is never null and later loops
	// can cast without a check.
	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	    AudioControlChain[] chainGroup;
	    int numChains = chainGroupMembers[i];
        
	    chainGroup = new AudioControlChain[numChains];
	    chainGroups[i] = chainGroup;

	    for( int j = 0; j < chainGroupMembers[i]; j++ ) {
            
            // constructChain fills the builder, and the chain is read right after. Each chain must
            // be fetched before the next one is constructed.
            director.constructChain(j, groupName[i], this);
            AudioControlChain chain = builder.getAudioControlChain();
            chainGroup[j] = chain;
	    }
	}

    }

    /**
     * Counts blocks from the chains themselves, so the result does not depend on whether
     * setupBlockMap has run.
     */
    public int getNumberOfBlocks() {
        // find total number of blocks in kernel
        int tally = 0;
	    for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	        AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
	        for( int j = 0; j < getNumberOfChainsInGroup(i); j++ ) {
                tally += chainGroup[j].getChainLength();
            } 
        }
        return tally;
    }
    
    /**
     * Assign each block its key and add it to the block list.
     */
    public void setupBlockMap() {
	    // Keys are (group, chain, position in chain). Each call appends to blockList without
	    // clearing it, so a second call lists every block twice. This must run before getIterator
	    // or getSiblingBlock, which both rely on its results.
	    for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	        AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
	        for( int j = 0; j < chainGroupMembers[i]; j++ ) {
		        for( int k = 0; k < chainGroup[j].getChainLength(); k++ ) {
                    Block block = chainGroup[j].getBlock(k);
		            SignalProcessingKey key = new SignalProcessingKeyImpl( i, j, k );
		            block.setSignalProcessingKey( key );
                    blockList.add(block);
		        }
	        }
	    }
    }
    
    /**
     * Fetch a Signal Processing Kernel Key reference based on its Signal Processing Kernel Block reference.
     * @param block is a Signal Processing Kernel Block reference
     * @return a SignalProcessingKey
     */
    public SignalProcessingKey getSignalProcessingKey( Block block ) {
	    // Recomputes the key from where the block sits now rather than reading the key stored on
	    // the block. The first chain containing the block wins.
	    for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
            AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
	        for( int j = 0; j < chainGroupMembers[i]; j++ ) {
                if ( chainGroup[j].containsBlock( block ) ) {
                    int k = chainGroup[j].getBlockIndex( block );
                    SignalProcessingKey key = new SignalProcessingKeyImpl( i, j, k );
                    return key;
                }
	        }
	    }
        throw new IllegalArgumentException( "Block Not Found" );
    }
    
    /**
     * Get number of chain groups in the kernel.
     * @return number of groups
     */
    public int getNumberOfChainGroups() {
        return numberOfChainGroups;
    }

    /**
     * Get number of chains in the named group
     * 
     * @param groupIndex is the chain group index into chain group array 
     * @return number of chains in the group
     */
    public int getNumberOfChainsInGroup( int groupIndex ) {

	// Checks against the seven slots, not numberOfChainGroups, so an empty group is a valid index
	// and returns 0.
	if( groupIndex >= MAX_CHAIN_GROUPS || groupIndex < 0 ) {
	    throw new IllegalArgumentException( "Illegal Chain Group Index " + groupIndex );
	} else {
	    return chainGroupMembers[groupIndex];
	}
    }

    /**
     * Get name of chain group indexed within the kernel.
     * @param groupIndex is chain group index into kernels chain group array
     * @return name of group
     */
    public String getChainGroupName( int groupIndex ) {

	if( groupIndex >= MAX_CHAIN_GROUPS || groupIndex < 0 ) {
	    throw new IllegalArgumentException( "Illegal Chain Group Index " + groupIndex );
	} else {
	    return groupName[groupIndex];
	}
    }

    /**
     * Get index of chain group named within the kernel.
     * @param name is chain group name
     * @return group index
     */
    public int getChainGroupNumber( String name ) {

	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	
	    // A null name throws NullPointerException. An unknown name falls through to
	    // IllegalArgumentException.
	    if( name.equals( groupName[i] ) ) {
			return i;
	    }
	}
	throw new IllegalArgumentException( "Illegal Chain Group Name" );
    }

    /**
     * Get audio chain from the kernel identified by group name.
     * @param name is chain group name
     * @param index is chain index within group
     */
    public AudioControlChain getSignalProcessingChain( String name, int index ) {

	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	
	    if( name.equals( groupName[i] ) ) {
            // A matching name with a bad index throws at once, even if a later group shares the
            // name.
            if( index < chainGroupMembers[i] && index >= 0 ) {    
			    AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
			    return chainGroup[index];
		    } else {
                throw new IllegalArgumentException( "Illegal Chain Index " + index );
            }
	    }
	}
	throw new IllegalArgumentException( "Illegal Chain Group Name" );
    }

    /**
     * Get audio chain from kernel identified by group and chain indices.
     * @param groupIndex is chain group index.
     * @param chainIndex is chain index within group.
     * @return audio chain
     */
    public AudioControlChain getSignalProcessingChain( int groupIndex, int chainIndex ) {

	if( groupIndex >= MAX_CHAIN_GROUPS || groupIndex < 0 ) {
	    throw new IllegalArgumentException( "Illegal Chain Group Index " + groupIndex );
	} else if( chainIndex >= chainGroupMembers[groupIndex] || chainIndex < 0 ) {
	    throw new IllegalArgumentException( "Illegal Chain Index " + chainIndex );
	} else {
	    AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[groupIndex];
	    return chainGroup[chainIndex];
	}
    }

    /**
     * Print kernel and all child audio chains.
     * @param prefix is string prefixed to each kernel dump line 
     */
    public void dump( String prefix ) {
	System.out.println( "--------------------------------------------------------" );
	System.out.println( "--------   Signal Processing Kernel State      ---------" );
	System.out.println( "--------------------------------------------------------\n" );

	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	    System.out.println( "   Group ( " + i + "): " + groupName[i] + ", # chains: " +
			    chainGroupMembers[i] );
	}
	System.out.println( "-------------------------------------------------\n" );
	for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
	    System.out.println( "\n" + prefix + "   Group ( " + i + "): " + groupName[i] );
	    if( chainGroupMembers[i] > 0 ) {
		    AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
		    for( int j = 0; j < chainGroupMembers[i]; j++ ) {
		        System.out.println( "\n" + prefix + "   Chain [" + j + "]" );
		        chainGroup[j].dump( );
		    }
	    }
	}

	System.out.println( "\n\n" );
	System.out.println( "-------------------------------------------------" );
	System.out.println( "-----   End Signal Processing Kernel State ------" );
	System.out.println( "-------------------------------------------------" );

    }

    /**
     * Write all child audio chains.
     * @param out is Stream Writer to be used for write
     * @param indent is string prefixed to each kernel write line 
     */
    public void writeConfigFile( BufferedWriter out, String indent ) {
		// Block contents are written two levels deeper than the group line.
		String newStr = indent + "      ";

	    try {
	        for( int i = 0; i < MAX_CHAIN_GROUPS; i++ ) {
		        out.write( indent + "   Group ( " + i + "): " + groupName[i] + "\n" );
		        if( chainGroupMembers[i] > 0 ) {
		            AudioControlChain[] chainGroup = (AudioControlChain[])chainGroups[i];
		            for( int j = 0; j < chainGroupMembers[i]; j++ ) {
			            out.write( indent + "  Chain [ " + j + " ]\n" );
                        int numBlocks = chainGroup[j].getChainLength();
                        for( int k = 0; k < numBlocks; k++ ) {
                            Block block = chainGroup[j].getBlock( k );
                            out.write( indent + "    Block [ " + k + " ] <" + block.getBlockType() +  "> " +
                            block.getBlockTypeName() + "\n" );
			                block.writeConfigFile( out, newStr );
		                }
		            }
		            // Flushes once per non-empty group. An IOException is only printed, so callers
		            // get no failure signal and the output may stop partway.
		            out.flush( );
		        }

	        }
        } catch (IOException e) {
            System.err.println ("IO exception thrown: "+e);
        }
    }

    /**
     * Get input audio control chain
     */
    public AudioControlChain getInputAudioControlChain( int index ) {

	    return getSignalProcessingChain( AUDIO_INPUT_CHAIN, index );

    }

    /**
     * Get output audio control chain
     */
    public AudioControlChain getOutputAudioControlChain( int index ) {

	    return getSignalProcessingChain( AUDIO_OUTPUT_CHAIN, index );
    }

    /**
     * Get music on hold audio control chain
     */
    public AudioControlChain getMusicOnHoldControlChain( int index ) {

	    return getSignalProcessingChain( MUSIC_ON_HOLD_CHAIN, index );

    }

    /**
     * Get direct input audio control chain
     */
    public AudioControlChain getDirectInControlChain( int index ) {

	    return getSignalProcessingChain( DIRECT_IN_CHAIN, index );

    }

    /**
     * Get line output audio control chain
     */
    public AudioControlChain getLineOutControlChain( int index ) {

	    return getSignalProcessingChain( LINE_OUT_CHAIN, index );
    }

    /**
     * Get Sense Microphone audio control chain
     */
    public AudioControlChain getSenseMicrophoneControlChain( int index ) {

	    return getSignalProcessingChain( SENSE_MICROPHONE_CHAIN, index );

    }

    /**
     * Get Remote Control audio control chain
     */
    public AudioControlChain getRemoteControlChain( int index ) {

	    return getSignalProcessingChain( REMOTE_CONTROL_CHAIN, index );

    }

    /**
     * Does the chain group exist?
     */
    public boolean hasSignalProcessingChainGroup( int groupIndex ) {

        if ( groupIndex < 0 || groupIndex >= MAX_CHAIN_GROUPS ) {
            return false;
        }
	    return chainGroupMembers[ groupIndex ] > 0;
    
    }


	public Block getSiblingBlock( Block sourceBlock, int targetBlockType ) {

		// Uses the key stored on the block by setupBlockMap, so a block that has not been through
		// it has no key to read.
		SignalProcessingKey key = sourceBlock.getSignalProcessingKey();
		int chainIndex = key.getChainIndex();
		int chainGroupIndex = key.getGroupIndex();

		AudioControlChain chain;

		// Cases follow the group order set in the constructor. Any group index of 6 or higher
		// yields null.
		switch ( chainGroupIndex ) {
			
			case AUDIO_INPUT_CHAIN:
				chain = getInputAudioControlChain( chainIndex );
				break;
			
			case AUDIO_OUTPUT_CHAIN:
				chain = getOutputAudioControlChain( chainIndex );
				break;

			case DIRECT_IN_CHAIN:
				chain = getDirectInControlChain( chainIndex );
				break;
			
			case LINE_OUT_CHAIN:
				chain = getLineOutControlChain( chainIndex );
				break;
			
			case MUSIC_ON_HOLD_CHAIN:
				chain = getMusicOnHoldControlChain( chainIndex );
				break;

			case SENSE_MICROPHONE_CHAIN:
				chain = getSenseMicrophoneControlChain( chainIndex );
				break;
			 
			// remote control chains have no sibling lookup
			default:
				return null;
		}

		// Looks in the source block's own chain for a block of the target type.
		Block block = chain.getAudioControlBlock( targetBlockType, 1 );
		return block;

	}

    /**
     * Get iterator over all blocks in the kernel
     */
    public Iterator getIterator( ) {
        
        // Empty until setupBlockMap runs. The Vector iterator fails fast if blockList is changed
        // while iterating.
        Iterator iterator = blockList.iterator();
        return iterator;
        
    }
    
    /*
     * Get Amplifier Processor state dependent on channel and channels per amplifier processor
     */
     public AmpProcessorState getAmpProcessorState( int channel ) {
		    
        // Integer division groups channels by processor. With 4 per processor, channels 0–3 map to
        // state 0 and channels 4–7 to state 1.
        int index = channel / channelsPerAmpProcessor;
		    
		if ( ampProcessorStates.length <= index ) {
			throw new IllegalArgumentException( "Kernel.getAmpProcessorState <" + channel + "> maps to " +
            "index " + index + ", which exceeds available states: " + ampProcessorStates.length );
		}
        return ampProcessorStates[index];

     }     

	/**
	 * Each slot holds an AudioControlChain[] and is cast on read.
	 */
	protected Object[] chainGroups;
    protected String[] groupName;
    protected int[] chainGroupMembers;
    /**
     * Filled only by setupBlockMap.
     */
    protected Vector blockList = new Vector();
    protected int numberOfChainGroups;
    protected int channelsPerAmpProcessor;
    protected AmpProcessorState[] ampProcessorStates;
}

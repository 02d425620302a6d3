/*
 * Directs an AudioControlChainBuilder to assemble processing chains and counts the chains kept in
 * a map of chain groups. constructChain always opens a new chain with builder.buildChain and then
 * dispatches on the chain name to a construct method that adds that chain's blocks. The input and
 * output chains are abstract; the other five chain types have default builds that subclasses may
 * override. The map is keyed by group name, and each value is a VectorHashtable whose chains are
 * named "Chain Index 0", "Chain Index 1" and so on. Nothing here assigns builder or map, so a
 * subclass must set both before any construct, count or dump call.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AbstractChainDirector;
import com.tellalin.pro.util.VectorHashtable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public abstract class AbstractAudioControlChainDirector 
                 extends AbstractChainDirector implements AudioControlChainDirector
{
    public AudioControlChainBuilder getAudioControlChainBuilder() { return builder; }
    public int getChannelsPerProcessor() { return channelsPerProcessor; }


    private int getNumberOfChainsInGroup( String groupName )
    {
	// A missing group counts as zero chains rather than failing; for example,
	// getNumberOfLineOutputs returns 0 until a "LineOutChain" group exists.
	if ( !map.containsKey( groupName ) ) {
	    return 0;
	}
	VectorHashtable chainGroup = (VectorHashtable) map.get( groupName );
	return chainGroup.size();
    }


    public int getNumberOfAudioInputChannels() 
    {
	final String groupName = "AudioInputChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfAmplifierOutputChannels() 
    {
	final String groupName = "AudioOutputChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfDirectInputs() 
    {
	final String groupName = "DirectInChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfLineOutputs() 
    {
	final String groupName = "LineOutChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfMOHOutputs() 
    {
	final String groupName = "MusicOnHoldChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfSenseMicrophoneInputs() 
    {
	final String groupName = "SenseMicrophoneChain";
	return getNumberOfChainsInGroup( groupName );
    }


    public int getNumberOfRemoteControls() 
    {
	final String groupName = "RemoteControlChain";
	return getNumberOfChainsInGroup( groupName );
    }


    /**
     * Only the audio-output case uses the kernel; every other name behaves exactly as in the
     * two-argument form.
     */
    public void constructChain( int chainType, String chainName,
				SignalProcessingKernel kernel )
    {
	// This runs before the name check, so an unrecognised name still opens a new chain that
	// receives no blocks.
	builder.buildChain(); // New chain
	
	if ( chainName.equals( "AudioInputChain" ) ) {
	    constructAudioInputChain( chainType );
	}
	else if ( chainName.equals( "AudioOutputChain" ) ) {
	    constructAudioOutputChain( chainType, kernel );
	}
	else if ( chainName.equals( "MusicOnHoldChain" ) ) {
	    constructMOHChain( chainType );
	}
	else if ( chainName.equals( "DirectInChain" ) ) {
	    constructDirectInChain( chainType );
	}
	else if ( chainName.equals( "LineOutChain" ) ) {
	    constructLineOutChain( chainType );
	}
	else if ( chainName.equals( "SenseMicrophoneChain" ) ) {
	    constructSenseMicChain( chainType );
	}
	else if ( chainName.equals( "RemoteControlChain" ) ) {
	    constructRemoteControlChain( chainType );
	}
    }


    /**
     * Same dispatch without a kernel, so the output chain goes to the single-argument overload.
     */
    public void constructChain( int chainType, String chainName )
    {
	builder.buildChain(); // New chain
	
	if ( chainName.equals( "AudioInputChain" ) ) {
	    constructAudioInputChain( chainType );
	}
	else if ( chainName.equals( "AudioOutputChain" ) ) {
	    constructAudioOutputChain( chainType );
	}
	else if ( chainName.equals( "MusicOnHoldChain" ) ) {
	    constructMOHChain( chainType );
	}
	else if ( chainName.equals( "DirectInChain" ) ) {
	    constructDirectInChain( chainType );
	}
	else if ( chainName.equals( "LineOutChain" ) ) {
	    constructLineOutChain( chainType );
	}
	else if ( chainName.equals( "SenseMicrophoneChain" ) ) {
	    constructSenseMicChain( chainType );
	}
	else if ( chainName.equals( "RemoteControlChain" ) ) {
	    constructRemoteControlChain( chainType );
	}
    }


    protected abstract void constructAudioInputChain( int chainType );
    

    protected abstract void constructAudioOutputChain( int chainType );


    protected abstract void constructAudioOutputChain( int chainType, SignalProcessingKernel kernel );

    
    /**
     * The music-on-hold and line-out defaults build the same router-then-output-gain pair, and
     * none of the five defaults reads chainType.
     */
    protected void constructMOHChain( int chainType ) 
    {
	builder.buildRouterBlock();
	builder.buildAnalogOutputGainBlock();
    }


    protected void constructDirectInChain( int chainType ) 
    {
	// A direct input puts the mixer before the input gain, while a sense mic adds its gain block
	// before the detector.
	builder.buildMixerBlock();
	builder.buildAnalogInputGainBlock();
    }
    


    protected void constructLineOutChain( int chainType ) 
    {
	builder.buildRouterBlock();
	builder.buildAnalogOutputGainBlock();
    }


    protected void constructSenseMicChain( int chainType ) 
    {  
	builder.buildAnalogInputGainBlock();
	builder.buildDetectorBlock();
    }


    protected void constructRemoteControlChain( int chainType ) 
    {  
	// A remote-control chain consists of a single selector block.
	builder.buildSelectorBlock();
    }


    public void dump() 
    { 
        // dump inventory of chains

	System.out.println ( "\n\n Audio Control Chain Director\n" );

        // Hashtable key order is unspecified, so chain groups print in no fixed order.
        Enumeration chainNameEnum = map.keys();

	while ( chainNameEnum.hasMoreElements() ) {
	    String chainName = (String) chainNameEnum.nextElement();
	    System.out.println ( "  " + chainName );

	    VectorHashtable chainGroup = (VectorHashtable) map.get( chainName );

	    int n = chainGroup.size();
	    for ( int i = 0; i < n; i++ ) {
		// Each group's entries are expected under "Chain Index i" for i from 0 to size-1; any
		// other key yields a null chain here.
		String instanceName = "Chain Index " + i;
		System.out.print ( "    " + instanceName );
		
		Vector chain = chainGroup.get( instanceName );

		Iterator blocks = chain.iterator();

		while ( blocks.hasNext() ) {
		    // Chain elements are cast to String, so every element must be a String or this throws
		    // ClassCastException.
		    String block = (String) blocks.next();
		    System.out.println ( "      " + block );
		}
	    }
	}
    }


    protected int channelsPerProcessor;
    protected AudioControlChainBuilder builder;
    protected Hashtable map; // chain map table
}

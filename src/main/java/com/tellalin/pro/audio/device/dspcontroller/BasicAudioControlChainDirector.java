/*
 * Builds audio control chains by reading, from a map keyed by group name, the ordered list of
 * block names for one channel and handing each name to a builder. The input and output chain
 * methods only pick the group name and whether a signal processing kernel is passed, and all of
 * them share one private routine. Two block names get special builder calls and every other name
 * goes to the builder's generic build method, so the order of the list is the order in which
 * blocks are built.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.util.VectorHashtable;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

public class BasicAudioControlChainDirector extends AbstractAudioControlChainDirector
        implements AudioControlChainDirector 
    {    
    public BasicAudioControlChainDirector( AudioControlChainBuilder build, Hashtable map ) 
        {
        this.builder = build;
        this.map     = map;
        this.channelsPerProcessor = 1;
        }
    
    /**
     * Zero or negative counts throw IllegalArgumentException before any field is set; the
     * two-argument constructor uses 1 instead.
     */
    public BasicAudioControlChainDirector( AudioControlChainBuilder build, Hashtable map, int channelsPerProcessor ) 
        {
        if ( channelsPerProcessor <= 0 ) 
        	{
        	throw new IllegalArgumentException( "setting channelsPerProcessor to invalid number: " 
        		+ channelsPerProcessor );
        	}
        this.builder              = build;
        this.map                  = map;
        this.channelsPerProcessor = channelsPerProcessor;
        }
    protected void constructAudioInputChain( int channel ) 
        {
        String name = "AudioInputChain";
        constructThisChain( channel, name, null );
        }
      
    protected void constructAudioOutputChain( int channel )
        {
        String name = "AudioOutputChain";
        constructThisChain( channel, name, null );
        }

    protected void constructAudioOutputChain( int channel, SignalProcessingKernel kernel )
        {
        String name = "AudioOutputChain";
        constructThisChain( channel, name, kernel );
        }
        
    /**
     * Looks up the group, then the channel's block list, and builds blocks in list order; kernel
     * is null for input chains and for the output overload without one.
     */
    private void constructThisChain( int channel, String name, SignalProcessingKernel kernel ) 
        {
        if ( debug_create )
            System.out.println( "constructThisChain: channel = " + channel + ", group = " + name);
        
        // get the chain information first
        VectorHashtable vh = (VectorHashtable)map.get( name );
        // For an unknown group name, dump() is called before the IllegalArgumentException is
        // thrown.
        if ( vh == null ) 
            {
            dump();
            throw new IllegalArgumentException( "constructThisChain: groupName " 
            	+ name + " does not exist in this director" );
            }
            
        // Keys inside a group are built from the channel number, e.g. channel 2 looks up "Chain
        // Index 2".
        String chainIndex = "Chain Index " + channel; 

        Vector v = vh.get( chainIndex );
        Iterator itr = v.iterator();
        while ( itr.hasNext() ) 
            {
            String  nextBuild = (String)itr.next();
           
            if ( nextBuild.equals( "Paging Controller" ) )
                {
                // The paging block is sized by the number of amplifier output channels, not by the
                // chain's channel number.
                builder.buildPagingBlock( this.getNumberOfAmplifierOutputChannels() );
                }
            else if ( nextBuild.equals( "Amplifier Channel State" ) ) 
                {
                // the special case of the signal processing controller needs a channel state object to be added 
                // to the amp output chain
                if (kernel == null ) 
                    {
                    builder.buildAmplifierChannelStateBlock();
                    }
                else 
                    {
                    // With a kernel, the channel state block gets the kernel's state for this same
                    // channel; without one, the no-argument builder call is used.
                    AmpProcessorState state = kernel.getAmpProcessorState( channel );
                    builder.buildAmplifierChannelStateBlock ( state );
                    }
                }
            else
                {
                builder.build ( nextBuild );
                }
            }
        }

    protected boolean debug_create = false;
    } //BasicAudioControlChainDirector

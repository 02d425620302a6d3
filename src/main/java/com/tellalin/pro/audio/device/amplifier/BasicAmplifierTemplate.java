package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.audio.device.ProductInfo;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainBuilder;
import com.tellalin.pro.audio.device.dspcontroller.AudioControlChainDirector;

import java.util.Iterator;
import java.util.Vector;

/**
 * A class that inherits and implements a great deal of the functionality in <code>BasicAmplifier</code>, but
 * specializes in singly functioning as a type of <code>Amplifier</code>, upon which the
 * methods were set.
 */
public final class BasicAmplifierTemplate extends BasicAmplifier implements AmplifierTemplate {

    AudioControlChainBuilder builder;

    // -------------------------------------------------------------------------------------------------
    // P U B L I C   M E T H O D S
    // -------------------------------------------------------------------------------------------------

    // -- Basic Object Methods ---------------------------------------------------------------------------

    /**
        The base of this object's initialization
   
        @param obj The Model and associate attributes for this object
    */
    public void setTechSheet (AmplifierTechSheet obj)   { 
        // The sheet must be stored before setFeatures runs, since the features are built from it.
        techSheet = obj; 
        
        // system features are constructed from the tech sheet
        setFeatures();
        // debug here is this class's private flag, separate from debug_compatibility used in
        // accommodatesInputSources.
        if (debug) {
            System.out.println( "\n\n" + getModelName() + " System Features");
            supportedSystemFeatures.dump();
        }
    }

    /**
        The marketing view information, used in end user information
   
        @param obj The product information for this component
    */
    public void setProductInfo (ProductInfo obj)        { productInfo = obj; }

    /**
        The process that acts upon this component within the system... the chief "director"
   
        @param obj The intelligent driver of this device's functionality
    */
    public void setDirector (AudioControlChainDirector obj)   { director = obj; }
        
    /**
        The assembler and configurator of this component's audio control chain elements
   
        @param obj The constructor of the mapping of this device's audio control function
    */
    public void setBuilder (AudioControlChainBuilder obj)   { builder = obj; }

    /**
        The list of connections for this component within the system's chain.
        The connectors are constructed from the map.
   
        @param obj The representation of device functionality and connectivity capability
    */
    public void setConnectionMap (ConnectionMap obj)    { 
        // The map must be stored before constructConnectorsFromMap runs, since the connectors are
        // built from it.
        connectionMap = obj;
        
        constructConnectorsFromMap();
    }
   
   
   
    // -- Retrieval Methods -------------------------------------------------
   
    public AmplifierTechSheet getTechSheet   ()   { return techSheet; }
    public ProductInfo getProductInfo ()          { return productInfo; }

    public AudioControlChainDirector getDirector ()          { return director; } 
   
    public AudioControlChainBuilder getBuilder ()         { return builder; } 

    public ConnectionMap getConnectionMap ()         { return connectionMap; }

    public void addGuts ()    { init(); }

    // -- Connectivity Methods ---------------------------------------------------------------------------

    /**
     * A method to assess whether the <code>Amplifier</code> model has enough
     * audio input channels for the given number of sources.
     * @param numberOfInputSources number of sources intended for mixing with the amplifier
     * @return <code>boolean</code>, <code>true</code> if the amplifier has input channels enough for that number of sources
     */ 
    public boolean supportsNumberOfAudioInputSources (int numberOfInputSources) {
        
        // Equal counts pass. For example, 4 channels and 4 sources gives true, and 5 sources gives
        // false. A zero or negative request passes whenever the channel count is not negative.
        int sourceConnections = getNumberOfAudioInputChannels();
        boolean result = (sourceConnections >= numberOfInputSources);
        if (debug) {
            System.out.println(" + + + AmplifierTemplate.supportsNumberOfAudioInputSources (" + numberOfInputSources + 
               "), model has available: " + sourceConnections + 
               ", so return " + result);
        } 
        return result;
    }

    /**
     * A method to assess whether the <code>Amplifier</code> model can accommodate
     * all channel connections required by the set of source inputs.
     * @param sources sequential set of <code>ElectronicSource</code> objects intended for mixing with the amplifier
     * @return <code>boolean</code>, <code>true</code> if the amplifier has input connections enough to accommodate the source list
     */ 
    public boolean accommodatesInputSources (ElectronicSource[] sources) {
        // A null or empty source list needs no channels, so it is accepted before any channel
        // lookup.
        if (sources == null)
            return true;
        if (sources.length == 0)
            return true;
       
        if (debug_compatibility)  {
            System.out.println ("\n\n\n\n.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n");
            System.out.println("AmplifierTemplate.canAccommodateInputSources");
        }

        // Required: Enough open channels to be viable
        Vector uniqueSources = new Vector();
        ElectronicSource source;
        // Every entry is copied, including repeats, so a source listed twice needs two channels.
        for (int m = 0; m < sources.length; m++) {
            source = sources[m];
            if (debug_compatibility)
                System.out.println("  Add <" + source.getModelName() + "> to new list");
            uniqueSources.add(source);
        }

        // A quick count check. If there are more sources than audio input channels, the check
        // fails before any matching work.
        if (uniqueSources.size() > getNumberOfAudioInputChannels())  {
            if (debug_compatibility) {
                System.out.println ("  No room left, abort");
            }
            return false;
        }

        Vector availableChannels = getAvailableInputChannels();

        // Each item removed from the unique sources list gets assigned to a channel.
        // Then the channel is made unavailable for future source assigning.
        while (uniqueSources.size() > 0) {
            if (debug_compatibility)
                System.out.println("\n  Locate most strict source of set: " + uniqueSources.size());
            // Each round serves the source with the fewest compatible free channels first. For
            // example, if A fits channels 0 and 1 and B fits only 0, then B takes 0 and A gets 1;
            // taking A first could claim 0 and leave B with nothing. Because the comparison is
            // strict, a tie keeps the earlier source.
            int minCompatible = Integer.MAX_VALUE;
            ElectronicSource bestSource = (ElectronicSource)uniqueSources.firstElement();

            // Which of the remaining sources has the FEWEST channels that it can connect into
            int sourceIndex = 0;
            for (Iterator srcs = uniqueSources.iterator(); srcs.hasNext(); ) {

                source = (ElectronicSource)srcs.next(); // scan in this order
                int num = getNumCompatibleInputChannels(source, availableChannels);
                if (debug_compatibility)
                    System.out.println("  source <" + source.getModelName() + "> fits into " + num + " connectors");
                // One source with no compatible free channel makes the whole list fail at once.
                if (num == 0)  {
                    if (debug_compatibility) {
                        System.out.println ("  No room for this source, abort");
                    }
                    return false;
                }

                // Track the most restrictive source
                if (num < minCompatible)  {
                    minCompatible = num;
                    bestSource = source;
                }
                sourceIndex++;
            }

            // Now, with the most restrictive source, walk the availableChannels
            // and return the first one that is compatible with the source.
            int thisChannel = getCompatibleInputChannel (bestSource, availableChannels);
            if (debug_compatibility)
                System.out.println("\n  after search, source <" + bestSource.getModelName() + "> has fewest options, using channel: " + thisChannel);

            // If the BEST option can't be accommodated, the method will unfortunately ... abort
            if (thisChannel < 0)  {
                if (debug_compatibility) {
                    System.out.println ("  selected channel cannot support, abort");
                }
                return false;
            }

            // Remove from available list
            if (debug_compatibility)
                System.out.println("  remove channel " + thisChannel + " from available list");
            // Channels are stored as Integer objects, so matching is done by intValue. The loop
            // breaks right after the removal because continuing to iterate a modified Vector would
            // throw ConcurrentModificationException.
            Iterator channels = availableChannels.iterator();
            while (channels.hasNext())  {
                Integer iObject = (Integer)channels.next();
                if (iObject.intValue() != thisChannel)
                    continue;

                availableChannels.remove(iObject);
                if (debug_compatibility)
                    System.out.println("  channel " + thisChannel + " removed");
                break;
            }

            // remove from uniqueSources list
            if (debug_compatibility)
                System.out.println("  remove source <" + bestSource + "> from list");
            // Vector.remove drops only the first equal entry, so a repeated source stays in the
            // list for a later round.
            uniqueSources.remove(bestSource);

        }

        if (debug_compatibility)  {
            System.out.println("Amplifier.canAccommodateInputSources done");
            System.out.println(".!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!.!\n\n\n\n\n");
        }
        // This is reached only after every source has been given its own distinct channel.
        return true;
    }

    private boolean debug = false;

} // AmplifierTemplate

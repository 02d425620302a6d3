/*
 * Base for the DSP blocks: each instance keeps two ordered lists of neighbouring AudioFunctions,
 * upstream and downstream, so blocks can be wired into a signal chain. Links are one-way: adding B
 * as upstream of A does not add A as downstream of B, so callers must wire both ends themselves.
 * Each instance also gets its own local and cascaded ElectronicsBundle in the constructor.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;
import com.tellalin.pro.audio.device.BasicElectronicsBundle;
import com.tellalin.pro.audio.device.ElectronicsBundle;

import java.util.Vector;

//
// 	Abstract base class for AudioFunctions
//

public abstract class AbstractAudioFunction implements AudioFunction {

    public AbstractAudioFunction() {
        this.localElectronicsBundle = new BasicElectronicsBundle();
        this.cascadedElectronicsBundle = new BasicElectronicsBundle();
    }

    //
    //	AudioFunction interface methods
    //

    public AudioFunction[] getUpstreamFunctions() {
        AudioFunction[] data = new AudioFunction[upstreamFunctions.size()];
        // Casting the result is needed because the raw Vector's toArray(T[]) returns Object[]. The
        // array is presized, so it is filled and returned as is, giving callers a snapshot.
        data = (AudioFunction[]) upstreamFunctions.toArray(data);
        return data;
    }

    /**
     * Null is rejected, but duplicates are not: adding the same function twice stores it twice.
     */
    public void addUpstreamFunction(AudioFunction function) {
        if (function == null)
            throw new IllegalArgumentException("Null Upstream Electronic function");
        upstreamFunctions.add(function);
    }

    public boolean removeUpstreamFunction(AudioFunction function) {
        // Vector.remove drops only the first equal entry, so a function added twice stays linked
        // once.
        return upstreamFunctions.remove(function);
    }

    public void clearUpstreamFunctions() {
        upstreamFunctions.clear();
    }

    public AudioFunction[] getDownstreamFunctions() {
        AudioFunction[] data = new AudioFunction[downstreamFunctions.size()];
        data = (AudioFunction[]) downstreamFunctions.toArray(data);
        return data;
    }

    public void addDownstreamFunction(AudioFunction function) {
        if (function == null)
            throw new IllegalArgumentException("Null Downstream Electronic Function");
        downstreamFunctions.add(function);
    }

    public boolean removeDownstreamFunction(AudioFunction function) {
        return downstreamFunctions.remove(function);
    }

    public void clearDownstreamFunctions() {
        downstreamFunctions.clear();
    }


    //
    //	Protected Members
    //

    protected ElectronicsBundle localElectronicsBundle, cascadedElectronicsBundle;
    /**
     * Raw Vectors hold AudioFunction entries in insertion order; being protected, subclasses can
     * change them directly.
     */
    protected Vector upstreamFunctions = new Vector();
    protected Vector downstreamFunctions = new Vector();

}

/*
 * Selects one active input from a set of enabled ones. The rule kept throughout is that
 * activeInput is either -1 or the index of an enabled input: setActiveInput refuses disabled
 * inputs, and disabling the active input resets it to -1. Each index check throws
 * IllegalArgumentException on out-of-range values.
 */
package com.tellalin.pro.audio.device.dspfunction;

public class RouterFunctionImpl extends AbstractAudioFunction implements RouterFunction {

    public void setNumberOfInputs(int numberOfInputs) {
        this.numberOfInputs = numberOfInputs;
        this.inputs = new boolean[this.numberOfInputs];

        for (int i = 0; i < numberOfInputs; i++) {
            this.inputs[i] = false;
        }

        // The old active index may not exist in the resized array, so it is cleared.
        this.activeInput = -1;
    }

    public void setEnabledInput(int sourceNum, boolean value) {
        if ((sourceNum < this.numberOfInputs) && (sourceNum >= 0)) {
            this.inputs[sourceNum] = value;
            // Example: active input 2, then setEnabledInput(2, false) sets activeInput to -1;
            // disabling input 1 instead leaves it at 2.
            if ((!value) && (this.activeInput == sourceNum))
                this.activeInput = -1;
        } else
            throw new IllegalArgumentException("Illegal Input Channel Index");
    }

    /**
     * Re-enabling an input never restores it as active; a caller must choose it again here.
     */
    public void setActiveInput(int sourceNum) {
        if ((sourceNum < this.numberOfInputs) && (sourceNum >= 0)) {
            if (this.inputs[sourceNum])
                this.activeInput = sourceNum;
            else
                throw new IllegalArgumentException("Illegal Input Channel, not currently enabled");
        } else
            throw new IllegalArgumentException("Illegal Input Channel Index");
    }

    public int getNumberOfInputs() {
        return this.numberOfInputs;
    }

    public int getNumberOfEnabledInputs() {
        int enabledInputs = 0;

        // Counts only indexes below numberOfInputs, so with no inputs configured the result is 0.
        for (int i = 0; i < this.numberOfInputs; i++)
            if (this.inputs[i])
                enabledInputs++;
        return enabledInputs;
    }

    public boolean getEnabledInput(int sourceNum) {
        if ((sourceNum < this.numberOfInputs) && (sourceNum >= 0))
            return this.inputs[sourceNum];
        else
            throw new IllegalArgumentException("Illegal Input Channel Index");
    }

    public int getActiveInput() {
        return this.activeInput;
    }

    /**
     * Before setNumberOfInputs is called, inputs is null but the count is 0, so index checks
     * reject every index first. activeInput starts at -1.
     */
    protected int numberOfInputs, activeInput = -1;
    protected boolean[] inputs;
}

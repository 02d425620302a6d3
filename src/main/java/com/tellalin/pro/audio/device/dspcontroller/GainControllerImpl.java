/*
 * Abstract base for gain-type blocks that keeps minGain, maxGain and gain. Each setter ignores a
 * value equal to the stored one. Otherwise it stores the value and fires a change event whose old
 * and new values are boxed Doubles, named by the GainController property constants. Subclasses
 * such as FaderControllerImpl set the starting range in their constructors. FaderLinkController
 * reacts to these gain events to move linked blocks.
 */
package com.tellalin.pro.audio.device.dspcontroller;

/**
 * This is the base implementation for gain blocks. It is abstract so that
 * only defined subtypes can be created.
 */
public abstract 
class GainControllerImpl extends AbstractAudioControl implements GainController {
    
    public void setMinGain(double value){
        double oldVal = minGain;
        
        // Equal values return before any event fires. So a linked block that is set to the gain it
        // already has does not start another round of propagation.
        if (oldVal == value)
            return;
        
        minGain = value;     
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        
        propertyChangeSupport.firePropertyChange(MIN_GAIN_PROPERTY,oldValue,newValue);
    }
    
    
    public void setMaxGain(double value){
        double oldVal = maxGain;
        
        if (oldVal == value)
            return;
        
        maxGain = value;
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);

        propertyChangeSupport.firePropertyChange(MAX_GAIN_PROPERTY,oldValue,newValue );
    }
    
    
    public void setGain(double value){
        double oldVal = gain;
        if (oldVal == value)
            return;
            
        if (debug) {
            System.out.print("        Set Gain from " + oldVal + " to " + value + 
                             " for block : " + getBlockTypeName() + ", ");
            signalProcessingKey.dump();
            System.out.println();
            
            // dump the stack for one block to trace who is calling this routine
            if ((signalProcessingKey.getGroupIndex()==0) && 
                (signalProcessingKey.getChainIndex()==0) &&
                (signalProcessingKey.getBlockIndex()==1)) {
                // The stack is dumped only for the block keyed group 0, chain 0, block 1, so the
                // trace output stays limited to one block.
                Thread.dumpStack();
            }
        }
        
        
        gain = value;
        
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);

        // The field is updated before the event fires, so a listener that calls getGain sees the
        // new value.
        propertyChangeSupport.firePropertyChange(GAIN_PROPERTY,oldValue,newValue );
    }
    
    
    public double getMinGain() {
        return this.minGain;
    }
    
    public double getMaxGain() {
        return this.maxGain;
    }
    
    public double getGain() {
        return this.gain;
    }
  
    protected double minGain;
    protected double maxGain;
    /**
     * Gain starts at 1. minGain and maxGain start at 0 unless a subclass constructor sets them.
     */
    protected double gain = 1;

	private boolean debug = false;
    
}

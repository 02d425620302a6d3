package com.tellalin.pro.audio.device;

import com.tellalin.pro.acoustics.TransferFunction;

/**
 *
 * Basic implementation of ElectronicsBundle interface.
 * 
 */

public class BasicElectronicsBundle implements ElectronicsBundle {

  /** Transfer function describing this object.
   */
  private TransferFunction transferFunction; 

  /** Gain factor.
   */
  private double gain;
  
  /** Delay offset.
   */
  private double delay;
  
  /** Default constructor.
   */
  public BasicElectronicsBundle() {
    // The transfer function starts as null. Every method below that delegates to it throws
    // NullPointerException until setTransferFunction is called.
    super();
    transferFunction = null;
    // Gain starts at 1 because normalize and cascade multiply it. A start of 0 would stay 0
    // forever.
    this.gain = 1.;
    this.delay = 0.;
  }

  /** Return the transferFunction describing this object.
   */
  public TransferFunction getTransferFunction() {
    return transferFunction;
  }
  
  /** Set the transferFunction describing this object.
   */
  public void setTransferFunction(TransferFunction transferFunction) {
    this.transferFunction = transferFunction;
  } 

  /** Returns the number of bands.
   */
  public int getNumberOfBands() {
    return transferFunction.getNumberOfBands();
  }

  /** Get the gain.
   */
  public double getGain() {
    return gain;
  }

  /** Set the gain.
   */
  public void setGain(double gain) {
    this.gain = gain;
  }
  
  /** Get the delay offset.
   */
  public double getDelay() {
    return delay;
  }
  
  /** Set the delay offset.
   */
  public void setDelay(double delay) {
    this.delay = delay;
  }

  /** Returns the value of the requested band.
   */
  public double getBandValue(int bandNumber) {
    return transferFunction.getBandValue(bandNumber);
  }        

  /** invert the transfer function.
   */
  public void invert() {
    transferFunction.invert();
  }
    
  /** normalize the transfer function and fold the scale factor into the gain.
   */
  public void normalize(double gain) {
    double scale;
    
    // The normalization scale is folded into the gain. For example, a gain of 2 with a returned
    // scale of 0.25 becomes 0.5.
    scale = transferFunction.normalize(gain);
    this.gain *= scale;
  }
  
  /** clear the cascades of the transfer function.
   */
  public void clear() {
    transferFunction.clear();
  }
  
  /** zero the cascades of the transfer function.
   */
  public void zero() {
    transferFunction.zero();
  }
  
  /** add new data to this object.
   */
  public void cascade(ElectronicsBundle electronicsBundle) {
    // Delays add when bundles are cascaded. For example, 3 plus 2 gives 5.
    double scale;
    
    // Add the delays together.
    delay += electronicsBundle.getDelay();
    
    // Multiply the gains together.
    gain *= electronicsBundle.getGain();
    
    // Cascade the transfer functions together.
    transferFunction.cascade(electronicsBundle.getTransferFunction());
    
    // Renormalize and fold the scale factor into the gain.
    scale = transferFunction.normalize(0.5);
    // Normalization always uses the fixed argument 0.5 here, whatever gain was passed to earlier
    // normalize calls.
    gain *= scale;
  }
}

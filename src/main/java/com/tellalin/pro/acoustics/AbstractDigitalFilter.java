/*
 * Shared base for the filter types: it hands out new transfer functions and biquad filters sized
 * by the caller's count, and it owns the property-change support that subclasses use to announce
 * coefficient changes. Listeners added through addListener join that support. They then receive
 * the "biQuads", "biQuadBs" and "filterCoefficients" events that the biquad implementations fire
 * only after a value actually differs.
 */
package com.tellalin.pro.acoustics;

import java.beans.PropertyChangeSupport;

public abstract class AbstractDigitalFilter implements DigitalFilter {

    protected int repType;

    /**
     * Uses the default start frequency of 31.25 Hz with octave spacing and every value at 1.0; for
     * example, 3 bands gives 31.25, 62.5 and 125 Hz.
     */
    public TransferFunction getTransferFunction(int bands) {
        TransferFunction tf = new BasicTransferFunction(bands);
        return tf;
    }

    public BiQuadFilter getBiQuadFilter(int stages) {
        BiQuadFilter bf = new BiQuadFilterImpl(stages);
        return bf;
    }

    public BiQuadBFilter getBiQuadBFilter(int stages) {
        BiQuadBFilter bf = new BiQuadBFilterImpl(stages);
        return bf;
    }

    protected BiQuadFilter getBiQuads(TransferFunction tf, int stages) {
        BiQuadFilter bf = new BiQuadFilterImpl(stages);
        return bf;
    }

    protected BiQuadFilter getBiQuads(BiQuadBFilter coeffs, int stages) {
        BiQuadFilter bf = new BiQuadFilterImpl(stages);
        return bf;
    }

    protected BiQuadBFilter getBiQuadBs(TransferFunction tf, int stages) {
        BiQuadBFilter bf = new BiQuadBFilterImpl(stages);
        return bf;
    }

    protected BiQuadBFilter getBiQuadBs(BiQuadFilter coeffs, int stages) {
        BiQuadBFilter bf = new BiQuadBFilterImpl(stages);
        return bf;
    }

    protected TransferFunction getTransferFunction(BiQuadFilter coeffs, int bands) {
        TransferFunction tf = new BasicTransferFunction(bands);
        return tf;
    }

    protected TransferFunction getTransferFunction(BiQuadBFilter coeffs, int bands) {
        TransferFunction tf = new BasicTransferFunction(bands);
        return tf;
    }

    public void addListener(DigitalFilterListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removeListener(DigitalFilterListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * Created with this object as the event source; transient keeps it out of Java serialization.
     */
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
}

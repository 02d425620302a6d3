package com.tellalin.pro.acoustics;

import java.io.BufferedWriter;

/**
 * Holds a fixed number of five-coefficient BiQuad stages and fires a property change only when a
 * bulk setter actually alters a value.
 */
public class BiQuadFilterImpl extends AbstractDigitalFilter
                                     implements BiQuadFilter {

    /**
     *    Creates a filter with the given number of stages, each
     *    initialized to a flat response.
     */
    public BiQuadFilterImpl(int stages) {
        // Stage count is fixed here; array-based setters below must match it.
        numberOfStages = stages;
        filterCoefficients = new BiQuad [numberOfStages];
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i] = new BiQuadImpl();
        }
    }

    /*-----------------------------------------------------------------------------
                                  P U B L I C  M E T H O D S
    -----------------------------------------------------------------------------*/

    public int getNumberOfStages() {
        return numberOfStages;
    }

    /**
     *    Sets the filter to a flat response.
     */
    public void setFlatResponse() {
        boolean isFlat = true;
        for (int i = 0; i < numberOfStages; i++) {
            if (!filterCoefficients[i].isFlatResponse()) {
                isFlat = false;
                break;
            }
        }
        // Skips both the reset and the event when every stage is already flat.
        if (isFlat) return;
        // Snapshot taken before the reset so listeners get the previous values.
        BiQuad [] oldValues = getBiQuads();
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i].setFlatResponse();
        }
        BiQuad [] newValues = getBiQuads();
        propertyChangeSupport.firePropertyChange("biQuads", oldValues, newValues);
    }

    /**
     *    Sets the biquad values.
     */
    public void setBiQuads(BiQuad [] values) {

        // Debug output is off by default and only prints; it does not change the filter.
        if (debug) {
            System.out.println("\n\nSetting BiQuads in Filter... (before)");
            dump("");
            System.out.println("\nSet To Incoming Values:");
            for (int i = 0; i < numberOfStages; i++) values[i].dump("");
        }

        if (values.length != numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuad Array Length");
        }
        // Distinct arrays never compare equal in PropertyChangeSupport, so this check is what
        // suppresses events for identical assignments.
        if (matchingValues(values)) {
            return;
        }
        BiQuad [] oldValues = getBiQuads();
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i].setCoefficients(values[i]);
        }

        if (debug) {
            System.out.println("\n\nSetting BiQuads in Filter... (after)");
            dump("");
        }

        // Listeners receive the caller's array as the new value.
        propertyChangeSupport.firePropertyChange("biQuads", oldValues, values);
    }

    /**
     *    Sets the biquad values.
     */
    public void setBiQuads(BiQuadFilter filter) {
        setBiQuads(filter.getBiQuads());
    }

    /**
     *    Sets the filter coefficients.
     */
    public void setFilterCoefficients(double [] values) {
        // Stage-major layout: 3 stages need 15 values, and stage 2, coefficient 1 sits at index
        // 2*5+1 = 11.
        if (values.length != numberOfStages * BiQuad.NUM_COEFFS) {
            throw new IllegalArgumentException("Illegal Filter Coefficient Array Length");
        }
        if (matchingValues(values)) {
            return;
        }

        double [] oldValues = getFilterCoefficients();
        int offset = 0;
        for (int i = 0; i < numberOfStages; i++) {
            for (int j = 0; j < BiQuad.NUM_COEFFS; j++) {
                filterCoefficients[i].setCoefficient(j, values[offset+j]);
            }
            offset += BiQuad.NUM_COEFFS;
        }

        propertyChangeSupport.firePropertyChange("filterCoefficients", oldValues, values);
    }

    /**
     *    Sets the specific filter coefficient in a given stage.
     */
    public void setFilterCoefficient(int stage, int coefficient, double value) {
        // Changes one value with no property change event, unlike the bulk setters.
        if (stage < 0 || stage >= numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuad Stage");
        }
        double oldValue = filterCoefficients[stage].getCoefficient(coefficient);
        if (oldValue == value) return;
        filterCoefficients[stage].setCoefficient(coefficient, value);
    }

    //  ACCESSOR METHODS.........................................................

    /**
     *    Gets copies of all of the biquad stages.
     *
     *    @return Array of the biquad stages.
     */
    public BiQuad [] getBiQuads() {
        // Returns new BiQuadImpl objects, so the array is separate from this filter's stage
        // objects and can serve as an event's old value.
        BiQuad [] biquad = new BiQuad [numberOfStages];
        for (int i = 0; i < numberOfStages; i++) {
            biquad[i] = new BiQuadImpl();
            biquad[i].setCoefficients(filterCoefficients[i]);
        }
        return biquad;
    }

    /**
     *    Gets all of the filter coefficients.
     *
     *    @return Array of the filter coefficients.
     */
    public double [] getFilterCoefficients() {
        int stages = numberOfStages;
        double [] coefficient = new double [stages * BiQuad.NUM_COEFFS];
        int offset = 0;
        for (int i = 0; i < stages; i++) {
            double [] values = filterCoefficients[i].getCoefficients();
            for (int j = 0; j < BiQuad.NUM_COEFFS; j++) {
                coefficient[offset + j] = values[j];
            }
            offset += BiQuad.NUM_COEFFS;
        }
        return coefficient;
    }

    /**
     *    Dumps the object state to System.out
     */
    public void dump(String prefix) {
        System.out.println("\n   BiQuad Filter: ");
        // Iterates the array itself; after construction its length equals numberOfStages.
        for (int i=0; i < filterCoefficients.length; i++) {
            filterCoefficients[i].dump(prefix);
        }
    }

    public void dump(BufferedWriter out) {
        // Any exception while writing is caught and reported on System.out; the caller is not told
        // and the output may be partial.
        try {
            out.write("\n   BiQuad Filter:\n");
            for (int i=0; i < filterCoefficients.length; i++) {
                filterCoefficients[i].dump(out);
            }
        } catch (Exception e) {
            System.out.println("Error writing BiQuadFilter");
        }
    }


    /*-----------------------------------------------------------------------------
                                  P R O T E C T E D  M E T H O D S
    -----------------------------------------------------------------------------*/

    /**
     *    Determines if coefficient value matches current value
     *
     *    @param stage Stage of coefficient in question
     *    @param coefficient Coefficient index in question
     *    @param value Value to compare coefficient value to
     *    @return true if coefficient value matches given value.
     *    @throws IllegalArgumentException if the stage is out of range.
     */
    protected boolean matchingValue(int stage, int coefficient, double value) {
        if (stage < 0 || stage >= numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuad Stage");
        }
        return filterCoefficients[stage].matchingValue(coefficient, value);
    }

    /**
     *    Determines if array of values matches current values
     *
     *    @param values Array of coefficients to compare
     *    @return true if coefficients match, false if values don't match.
     *    @throws IllegalArgumentException if the lengths don't match.
     */
    protected boolean matchingValues(BiQuad [] values) {
        if (values.length != numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuad Stage");
        }
        for (int i = 0; i < numberOfStages; i++) {
            if (!filterCoefficients[i].matchingValues(values[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     *    Determines if array of coefficient values matches current values
     *
     *    @param values Array of coefficients to compare
     *    @return true if coefficients match, false if values don't match.
     *    @throws IllegalArgumentException if the lengths don't match.
     */
    protected boolean matchingValues(double [] values) {
        if (values.length != numberOfStages * BiQuad.NUM_COEFFS) {
            throw new IllegalArgumentException("Illegal Filter Coefficient Array Length");
        }
        int offset = 0;
        for (int i = 0; i < numberOfStages; i++) {
            // Exact double comparison; any difference makes the arrays count as not matching.
            double [] biquad = filterCoefficients[i].getCoefficients();
            for (int j = 0; j < BiQuad.NUM_COEFFS; j++) {
                if (biquad[j] != values[offset + j]) {
                    return false;
                }
            }
            offset += BiQuad.NUM_COEFFS;
        }

        return true;
    }


    /*-----------------------------------------------------------------------------
                                  I N S T A N C E  F I E L D S
    -----------------------------------------------------------------------------*/

    protected BiQuad [] filterCoefficients;
    protected int numberOfStages;
    protected boolean debug = false;
}

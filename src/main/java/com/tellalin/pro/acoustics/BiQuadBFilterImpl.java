package com.tellalin.pro.acoustics;

/**
 * Holds a fixed number of BiQuadB stages and fires a property change only when a bulk setter
 * actually alters a value.
 */
public class BiQuadBFilterImpl extends AbstractDigitalFilter
                               implements BiQuadBFilter {

    /**
     *    Creates a filter with the given number of stages, each
     *    initialized to a flat response.
     */
    public BiQuadBFilterImpl(int stages) {
        // The stage count is fixed here and every array-based setter below must match it. Zero
        // stages is allowed and gives empty arrays.
        numberOfStages = stages;
        filterCoefficients = new BiQuadB [numberOfStages];
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i] = new BiQuadBImpl();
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
        // Returning early when every stage is already flat means no event fires for a no-op.
        boolean isFlat = true;
        for (int i = 0; i < numberOfStages; i++) {
            if (!filterCoefficients[i].isFlatResponse()) {
                isFlat = false;
                break;
            }
        }
        if (isFlat) return;
        // The old snapshot must be taken before the stages are reset, since getBiQuadBs copies
        // current values.
        BiQuadB [] oldValues = getBiQuadBs();
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i].setFlatResponse();
        }
        BiQuadB [] newValues = getBiQuadBs();
        propertyChangeSupport.firePropertyChange("biQuadBs", oldValues, newValues);
    }

    /**
     *    Sets the biquadB values.
     */
    public void setBiQuadBs(BiQuadB [] values) {
        // Length is checked first so the comparison below never reads past either array.
        if (values.length != numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuadB Array Length");
        }
        // PropertyChangeSupport treats two distinct arrays as different, so without this check an
        // identical assignment would still fire.
        if (matchingValues(values)) {
            return;
        }
        BiQuadB [] oldValues = getBiQuadBs();
        for (int i = 0; i < numberOfStages; i++) {
            filterCoefficients[i].setCoefficients(values[i]);
        }
        // Listeners receive the caller's array itself as the new value.
        propertyChangeSupport.firePropertyChange("biQuadBs", oldValues, values);
    }

    /**
     *    Sets the biquad values.
     */
    public void setBiQuadBs(BiQuadBFilter filter) {
        setBiQuadBs(filter.getBiQuadBs());
    }

    /**
     *    Sets the filter coefficients.
     */
    public void setFilterCoefficients(double [] values) {
        // Layout is stage-major: 3 stages need 12 values, and stage 2, coefficient 1 sits at index
        // 2*4+1 = 9.
        if (values.length != numberOfStages * BiQuadB.NUM_COEFFS) {
            throw new IllegalArgumentException("Illegal Filter Coefficient Array Length");
        }
        if (matchingValues(values)) {
            return;
        }

        double [] oldValues = getFilterCoefficients();
        int offset = 0;
        for (int i = 0; i < numberOfStages; i++) {
            for (int j = 0; j < BiQuadB.NUM_COEFFS; j++) {
                filterCoefficients[i].setCoefficient(j, values[offset+j]);
            }
            offset += BiQuadB.NUM_COEFFS;
        }

        propertyChangeSupport.firePropertyChange("filterCoefficients", oldValues, values);
    }

    /**
     *    Sets the specific filter coefficient in a given stage.
     */
    public void setFilterCoefficient(int stage, int coefficient, double value) {
        // Unlike the bulk setters, this changes one value without firing any property change.
        if (stage < 0 || stage >= numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuadB Stage");
        }
        // With the stages built in the constructor, a bad coefficient index throws here before
        // anything changes.
        double oldValue = filterCoefficients[stage].getCoefficient(coefficient);
        if (oldValue == value) return;
        filterCoefficients[stage].setCoefficient(coefficient, value);
    }

    //  ACCESSOR METHODS.........................................................

    /**
     *    Gets copies of all of the biquadB stages.
     *
     *    @return Array of the biquadB stages.
     */
    public BiQuadB [] getBiQuadBs() {
        // Fresh BiQuadBImpl objects loaded from each stage, so later edits to the filter do not
        // alter the returned array.
        BiQuadB [] biquadb = new BiQuadB [numberOfStages];
        for (int i = 0; i < numberOfStages; i++) {
            biquadb[i] = new BiQuadBImpl();
            biquadb[i].setCoefficients(filterCoefficients[i]);
        }
        return biquadb;
    }


    /**
     *    Gets all of the filter coefficients.
     *
     *    @return Array of the filter coefficients.
     */
    public double [] getFilterCoefficients() {
        // Same stage-major layout that setFilterCoefficients reads.
        double [] coefficient = new double [numberOfStages * BiQuadB.NUM_COEFFS];
        int offset = 0;
        for (int i = 0; i < numberOfStages; i++) {
            double [] values = filterCoefficients[i].getCoefficients();
            for (int j = 0; j < BiQuadB.NUM_COEFFS; j++) {
                coefficient[offset + j] = values[j];
            }
            offset += BiQuadB.NUM_COEFFS;
        }
        return coefficient;
    }

    /**
     *    Access specific filter coefficient in a stage.
     *
     *    @return Value of specified filter coefficient.
     */
    protected double getFilterCoefficient(int stage, int coefficient) {
        if (stage < 0 || stage >= numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuadB Stage");
        }
        return filterCoefficients[stage].getCoefficient(coefficient);
    }

    /**
     *    Dumps the object state to System.out
     */
    public void dump(String prefix) {
        System.out.println("\n   BiQuadB Filter: ");
        for (int i=0; i < filterCoefficients.length; i++) {
            filterCoefficients[i].dump(prefix);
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
            throw new IllegalArgumentException("Illegal BiQuadB Stage");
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
    protected boolean matchingValues(BiQuadB [] values) {
        if (values.length != numberOfStages) {
            throw new IllegalArgumentException("Illegal BiQuadB Stage");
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
        if (values.length != numberOfStages * BiQuadB.NUM_COEFFS) {
            throw new IllegalArgumentException("Illegal Filter Coefficient Array Length");
        }
        int offset = 0;
        for (int i = 0; i < numberOfStages; i++) {
            double [] biquadb = filterCoefficients[i].getCoefficients();
            for (int j = 0; j < BiQuadB.NUM_COEFFS; j++) {
                // Exact double comparison; any difference counts as a change.
                if (biquadb[j] != values[offset + j]) {
                    return false;
                }
            }
            offset += BiQuadB.NUM_COEFFS;
        }

        return true;
    }


    /*-----------------------------------------------------------------------------
                                  I N S T A N C E  F I E L D S
    -----------------------------------------------------------------------------*/

    protected BiQuadB [] filterCoefficients;
    protected int numberOfStages;

}

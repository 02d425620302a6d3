package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP bank of filters -- 1 bi-quad.
 *
 */
public final class DSPAutoGainControlFilter implements ElvisDSPConstants
{
    /**
     * Array of bi-quads.
     */
    private BiQuad[] filterBank;
    
    /**
     * Constant field representing number of bi-quad entries.
     */
    public static final int NUMBER_OF_BIQUADS = 1;
    
    /**
     * Constructs a DSPAutoGainControlFilter object with default values.
     */
    public DSPAutoGainControlFilter()
    {
    	// The array must exist before the loop, because setFilterBank(int, BiQuad) writes into it.
    	this.filterBank = new BiQuad[NUMBER_OF_BIQUADS];
    	
    	for (int i=0; i<this.filterBank.length; i++)
    	{
    		// Default bi-quad coefficients
    		BiQuad biQuad = new BiQuad(0.5,0.0,0.0,0.0,0.0);
    		// Each slot gets its own BiQuad and is filled through the null-checking setter.
    		setFilterBank(i, biQuad);
    	}
    }
    
    /**
     * Constructs a DSPAutoGainControlFilter object with the specified values.
     * @param filterBank Array of bi-quads, one bi-quad.
     */
    public DSPAutoGainControlFilter(BiQuad[] filterBank)
    {
        setFilterBank(filterBank);
    }

    /**
     * Sets the selected bi-quad. 
     * @param index The 0 based index of the bi-quad that needs to be updated.
     * @param biQuad The new bi-quad
     * @exception IllegalArgumentException If biQuad is null.
     */
    public void setFilterBank(int index, BiQuad biQuad)
    {
        if (biQuad == null)
        {
            throw new IllegalArgumentException("null bi-quad");
        }
        // The index is not checked here. Any index other than 0 throws
        // ArrayIndexOutOfBoundsException, because the bank holds NUMBER_OF_BIQUADS (1) entries.
        this.filterBank[index] = biQuad;
    }
    /**
     * Sets the filter structs for the bi-quad. 
     * @param filterBank Array containing the new bi-quad.
     * @exception IllegalArgumentException If filterBank is not null and  its length not  
     *  equal to 1
     */
    public void setFilterBank(BiQuad[] filterBank)
    {
        // A null bank skips the length check and is stored as null, and toString then prints
        // <null>.
        if (filterBank != null)
        {
            IntRange.throwIfIllegal(filterBank.length,
                                    NUMBER_OF_BIQUADS, NUMBER_OF_BIQUADS,
                                    1,
                                    "filter bank array length");
        }
        // The array is kept by reference, not copied, and getFilterBank returns it as is.
        this.filterBank = filterBank;
    }

    /**
     * Returns the bi-quad array.
     * @return Array containing the bi-quad.
     */
    public BiQuad[] getFilterBank()
    {
        return this.filterBank;
    }

    /**
     * Returns a <code>String</code> representation of the filter.
     * @return The String containing the values.
     */

    public String toString()
    {
        String testString = "filterBank:\n";
        if (filterBank != null)
        {
            for (int i = 0; i < filterBank.length; i++)
            {
                testString = new StringBuffer().append(testString)
                    .append(filterBank[i])
                    .append(i < filterBank.length - 1 ? ",\n" : "").toString();
            }
        }
        else
        {
            testString = new StringBuffer().append(testString).append("<null>").toString();
        }
        return new StringBuffer().append(this.getClass().getName())
                                 .append("\n")
                                 .append(testString)
                                 .toString();
    }

}

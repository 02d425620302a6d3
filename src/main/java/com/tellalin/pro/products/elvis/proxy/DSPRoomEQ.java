package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 *   An instance of this class contains the filter bank specifying the
 *   filters used to configure the room eq module.
 */
public final class DSPRoomEQ implements ElvisDSPConstants {
	
	/**
	 * Filters in the filter bank
	 */
	private BiQuad filterBank[];
	
	/**
	 * No. of filters in the filter bank
	 */
	public static final int NUMBER_OF_BIQUADS = 9;
	/**
	 * Name of the filter
	 */
	private String name;
	
	/**
	 * Maximum length of the filter name
	 */
	public static final int MAX_NAME_LENGTH = 15;
	
    /**
     *  Constructs an object with a full filter bank of identical bi-quads;
     *  the first coefficient is 0.5 when isPassThru is set, otherwise 0.0.
     */
    public DSPRoomEQ(boolean isPassThru) {
    	// The bank always has NUMBER_OF_BIQUADS (9) slots. The array-taking setter keeps that
    	// length.
    	filterBank = new BiQuad[NUMBER_OF_BIQUADS];
    	for(int i= 0;i<filterBank.length;++i){
    		// A new BiQuad is built for each slot, so no two slots share one instance.
    		BiQuad biQuad = new BiQuad( isPassThru ? 0.5 : 0.0,
                    0.0,
                    0.0,
                    0.0,
                    0.0);
    		setFilterBank(i, biQuad);
    	}
    	// The default name is empty, which passes the MAX_NAME_LENGTH check.
    	name = new String("");
    }
    
    
    /**
     *  Constructs an object with a full filter bank of all-zero bi-quads.
     */
    public DSPRoomEQ() {
    	this(false);
    }

    /**
     *  Constructs an object specifying the filter bank used to configure the room eq module
     *  
     * @param name - Name of the Room Eq module.
     * @param filterBank - The different filters in the filter bank that are used to configure
     *  the room eq module.
     */
    public DSPRoomEQ(String name,BiQuad[] filterBank ) {
        // The name is checked first, so a bad name throws before the filter bank is looked at.
        setName(name);
        setFilterBank(filterBank);
    }
    
    
    /**
     *  Sets the name of the Room Eq Module
     *
     *  @param value the new name of the room eq module
     */
    public void setName(String value){
    	if (value == null) {
    		throw new IllegalArgumentException("null filter name");
    	} else if (value.length() > MAX_NAME_LENGTH) {
    		// Names of up to 15 characters are accepted and 16 or more throw here. A null name
    		// throws IllegalArgumentException above instead.
    		throw new StringIndexOutOfBoundsException("illegal filter name length ("
                    + value.length()
                    + "; limit " + MAX_NAME_LENGTH + ")");
    	}
        name = value;
    }
    /**
     *  Returns the name of the room eq Module
     *
     *  @return the name of the room eq Module
     */
    public String getName() {
    	return(name);
    }
    /**
     *  Sets the indexth filter in the filter bank.
     *
     *  @param index position of the filter in the filter bank
     *  @param biQuad the new filter object
     */
    public void setFilterBank(int index,BiQuad biQuad ) {
    	if (biQuad == null) {
    		throw new IllegalArgumentException("null bi-quad");
    	}
    	// The index is not range-checked here. An index outside the bank fails with
    	// ArrayIndexOutOfBoundsException from the array itself.
    	filterBank[index] = biQuad;
    }
    /**
     *  Sets all the coefficients of the filterbank
     *
     *  @param filterBank new filter bank
     */
    public void setFilterBank(BiQuad[] filterBank) {
    	if (filterBank == null) {
    		throw new IllegalArgumentException("null filter bank array");
    	}
    	IntRange.throwIfIllegal( filterBank.length,
    			 NUMBER_OF_BIQUADS,
    			 NUMBER_OF_BIQUADS,
    			 1,
    			 "filter bank array length"
    			 );
    	// Only the length is checked, and the caller's array is kept as the bank.
    	this.filterBank = filterBank;
    }
    
    
    /**
    *  Returns the filterbank used to configure the roomEq module.
    *
    *  @return coefficients -- filter bank used to configure the room eq module.
    */
    public BiQuad[] getFilterBank() {
        return(filterBank);
    }
    
	public String toString() {
        String testString = "filterBank:\n";
        for (int i = 0; i < filterBank.length; i ++) {
            // A comma follows every entry except the last.
            testString += filterBank[i]
                + (i < filterBank.length - 1 ? "," : "")
                + "\n";
        }
        testString += "name: " + name;
        return(getClass().getName() + "\n" + testString);
    } 

}

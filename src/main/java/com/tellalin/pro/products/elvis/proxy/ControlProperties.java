package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisPropertiesConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS control properties. This includes the number of remote and local 
 * control units and their control types.
 *
 */
public final class ControlProperties implements ElvisPropertiesConstants {

	    /**
	     * Maximum length of the remote and local control type arrays.
	     */
	    private static final int ARRAY_LENGTH = 16;

	    /**
	     * The number of RCU connections to ELVIS.
	     */
	    private int remoteControlCount;

	    /**
	     * The interface type allocated for remote control units.
	     */
	    private int[] remoteControlType;

	    /**
	     * The number of LCU connections to ELVIS.
	     */
	    private int localControlCount;

	    /**
	     * The interface type allocated for local control units.
	     */
	    private int[] localControlType;

	    /**
	     * Constructs a ControlProperties object with default values.
	     * 
	     */
	    public ControlProperties() {
	        // Both arrays start with the full ARRAY_LENGTH of 16 entries, all zero. The setters
	        // reject null, so the getters never return null.
	        this.remoteControlType = new int[ARRAY_LENGTH];
	        this.localControlType = new int[ARRAY_LENGTH];
	    }

	    /**
	     * Constructs a ControlProperties object with the specified values.
	     * 
	     * @param remoteControlCount The number of RCU connections to ELVIS.
	     * @param remoteControlType The interface type allocated for remote control units.
	     * @param localControlCount The number of LCU connections to ELVIS.
	     * @param localControlType The interface type allocated for local control units.
	     */
	    public ControlProperties(int remoteControlCount, int[] remoteControlType,
	                             int localControlCount, int[] localControlType) {
	        // The setters apply the same null and length checks to the type arrays here as on
	        // later updates. The counts are stored without any range check and are never compared
	        // with the array lengths.
	        setRemoteControlCount(remoteControlCount);
	        setRemoteControlType(remoteControlType);
	        setLocalControlCount(localControlCount);
	        setLocalControlType(localControlType);
	    }

	    /** Sets the number of RCU connections to ELVIS.
	     * @param remoteControlCount The number of RCUs connected to an ELVIS.
	     */
	    public void setRemoteControlCount(int remoteControlCount) {
	        this.remoteControlCount = remoteControlCount;
	    }

	    /**
	     * Returns the number of RCU connections to ELVIS.
	     * @return The number of RCU connections to ELVIS.
	     */
	    public int getRemoteControlCount() {
	        return this.remoteControlCount;
	    }

	    /**
	     * Allocate an interface type for each remote control unit.
	     * @param remoteControlType The interface type allocated for remote control units.
	     * @exception IllegalArgumentException if remoteControlType is null or its length outside 
	     * the range of 0-16.
	     */
	    public void setRemoteControlType(int[] remoteControlType) {
	        // The null test has to come first. Reading length on a null array would throw
	        // NullPointerException instead of the IllegalArgumentException documented above.
	        if (remoteControlType == null) {
	            throw new IllegalArgumentException("null remote control type array");
	        }
	        // The length is checked against the bounds 0 and ARRAY_LENGTH (16) with step 1, so an
	        // empty array lies within the bounds.
	        IntRange.throwIfIllegal(remoteControlType.length, 0,
	                                ARRAY_LENGTH, 1, "remote control type array");
	        // The caller's array is kept by reference, not copied, so later writes by the caller
	        // show up in this object.
	        this.remoteControlType = remoteControlType;
	    }

	    /**
	     * Returns the interface type allocated for each RCU.
	     * @return The interface type allocated for remote control units.
	     */
	    public int[] getRemoteControlType() {
	        // Returns the stored array itself; writing into it changes this object's state.
	        return this.remoteControlType;
	    }

	    /**
	     * Sets the number of LCU connections to ELVIS.
	     * @param localControlCount The number of LCU connections to ELVIS.
	     */
	    public void setLocalControlCount(int localControlCount) {
	        this.localControlCount = localControlCount;
	    }

	    /**
	     * Returns the number of LCU connections to ELVIS.
	     * @return the number of LCU connections to ELVIS.
	     */
	    public int getLocalControlCount() {
	        return this.localControlCount;
	    }

	    /**
	     * Sets the interface type allocated for each Local control unit.
	     * @param localControlType The interface type allocated for local control units.
	     * @throws IllegalArgumentException if localControlType is null or its length outside
	     * the range of 0-16.
	     */
	    public void setLocalControlType(int[] localControlType) {
	        if (localControlType == null) {
	            throw new IllegalArgumentException("null local control type array");
	        }
	        // Same bounds as the remote array: 0 to ARRAY_LENGTH (16), step 1.
	        IntRange.throwIfIllegal(localControlType.length, 0,
	                                ARRAY_LENGTH, 1, "local control type array");
	        // Kept by reference, like the remote array.
	        this.localControlType = localControlType;
	    }

	    /**
	     * Returns the interface type allocated for each local control unit.
	     * @return The interface type allocated for local control units.
	     */
	    public int[] getLocalControlType() {
	        return this.localControlType;
	    }

	    /**
	     * Returns a <code>String</code> representation of these control properties.
	     * @return The String containing the property values
	     */
	    public String toString() {
	        
	        // Each step builds a new StringBuffer from the text so far. The remote list closes
	        // with "] \n", the local list with "]" only.
	        String controlPropertiesString =
	            new StringBuffer().append("remote Control Count: ")
	            .append(this.remoteControlCount).append("\n").toString();
	        if (this.remoteControlType != null) {
	            controlPropertiesString =
	                new StringBuffer().append(controlPropertiesString).append(
	                    "remoteControlType[").toString();

	            for (int i = 0; i < this.remoteControlType.length; i++) {
	                controlPropertiesString =
	                    new StringBuffer().append(controlPropertiesString)
	                    .append(this.remoteControlType[i]).toString();
	                controlPropertiesString =
	                    new StringBuffer().append(controlPropertiesString).append(
	                            i != this.remoteControlType.length - 1 ? ", " : "] \n")
	                    		.toString();
	            }
	        } else {
	            controlPropertiesString =
	                new StringBuffer().append(controlPropertiesString).append(
	                    "remoteControlType: null \n").toString();
	        }

	        controlPropertiesString =
	            new StringBuffer().append(controlPropertiesString).append(
	                "local Control Count: ").append(this.localControlCount)
	            .append("\n").toString();

	        if (this.localControlType != null) {
	            controlPropertiesString =
	                new StringBuffer().append(controlPropertiesString).append(
	                    "localControlType[").toString();

	            for (int i = 0; i < this.localControlType.length; i++) {
	                controlPropertiesString =
	                    new StringBuffer().append(controlPropertiesString).append(
	                        this.localControlType[i]).toString();
	                controlPropertiesString =
	                    new StringBuffer().append(controlPropertiesString).append(
	                            i != this.localControlType.length - 1 ? ", " : "]").toString();
	            }
	        } else {
	            controlPropertiesString =
	                new StringBuffer().append(controlPropertiesString).append(
	                    "localControlType: null \n").toString();
	        }

	        // The class name goes on the first line, ahead of the property lines.
	        return new StringBuffer().append(this.getClass().getName()).append(
	            "\n").append(controlPropertiesString).toString();
	    }

}

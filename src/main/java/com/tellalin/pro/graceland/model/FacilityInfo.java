package com.tellalin.pro.graceland.model;

import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.PersonalInfo;

import java.io.BufferedWriter;
import java.util.Currency;
import java.util.Enumeration;

/**
 * Contacts, addresses and dates are kept as keyed clusters. They are created with newContact,
 * newAddress and newDate, read back by key with getContact, getAddress and getDate, and their keys
 * are listed by the matching get...Keys methods.
 */
public interface FacilityInfo extends ModelConstants, RequirementConstants
{
    /** setters */
    public void setBusinessName(String businessName);
    /**
     * Takes the same int code that getBusinessType returns. FacilityInfoImpl stores any value
     * without checking it.
     */
    public void setBusinessType(int businessType);
    
    /**
     * Pairs with getUnitSystem. FacilityInfoImpl stores the code as given.
     */
    public void setUnitSystem(int u);
    
    /**
     * Set currency for pricing units.
     * @param c a java.util.Currency instance.
    */
    public void setPricingCurrency(Currency c);

    /** Set volts unit */
		public void setVoltageUnit(int volts);
        
	/**
	 * Set the constraints determined by the budget.
	 * @param lowerBound price double.
	 * @param upperBound price double.
	*/
	public void setBudgetRange(double lowerBound, double upperBound);


    /**
     * Sets a project discount.  This is a percentage discount for the project as a whole.
     * @param discount double discount
     */
    public void setProjectDiscount(double discount);

    /**
     * Sets a labor rate.  This is an hourly labor charge, in the currency of the facility.
     * @param laborRate double hourly rate
     */
    public void setLaborRate(double laborRate);

    /**
     * Sets the lease option.  If the budget is not sufficient, lease
     * is allowed.
     * @param leaseOption <code>true</code> if the lease option is enabled
     */
    public void setLeaseOptionEnabled(boolean leaseOption);
   
    /**
     * Sets the number of months for the lease.
     * @param months the number of months.
     */
    public void setLeaseMonths(int months);
   
    /**
     * Sets the notes
     * @param notes a String with contents.
     */
    public void setNotes(String notes);

	/**
	 * Creates a new PersonalInfo cluster for the facility, if the key is not taken.
	 * @param key a key String
	 * @return a newly created PersonalInfo or null if
	 * a PersonalInfo cluster is already stored for the key.
	 */
	public PersonalInfo newContact(String key);

	/**
	 * Creates a new AddressInfo cluster for the facility, if the key is not taken.
	 * @param key a key String
	 * @return a newly created AddressInfo or null if
	 * an AddressInfo cluster is already stored for the key.
	 */
	public AddressInfo newAddress(String key);

	/**
	 * Creates a new DateInfo cluster for the facility, if the key is not taken.
	 * @param key a key String
	 * @return a newly created DateInfo or null if
	 * a DateInfo cluster is already stored for the key.
	 */
	public DateInfo newDate(String key);

    /** getters */
    public String getBusinessName();                // string name of businessName
    public int getBusinessType();           // return (int) BUSINESS_TYPE code 
    public int getUnitSystem();             // return (int) UNIT_SYSTEM code
    public Currency getPricingCurrency();           // return java.util.Currency type
    
    /**
     * Return volt unit.
     * @return int volt unit code
    */
    public int getVoltageUnit();
    
    /**
     * Return voltage type SERVICE or AUTO, based on the
     * system-wide voltage unit (70V or 100V).
    */
    public int getVoltageType();
    
    /**
     * Get Budget range for the model/project.
     * @return double[] lower and upper bound, same units as price.
    */
    public double[] getBudgetRange();

    /**
     * Gets a project discount.  This is a percentage discount for the project as a whole.
     * @return double discount for the project, or 0 for no discount.
     */
    public double getProjectDiscount();

    /**
     * Gets a labor rate.  This is an hourly labor charge, in the currency of the facility.
     * @return double hourly rate for labor
     */
    public double getLaborRate();
    /**
     * Gets the lease option.  If the budget is not sufficient, lease
     * is allowed.
     * @return <code>true</code> if the lease option is enabled, or <code>false</code> if disabled
     */
    public boolean getLeaseOptionEnabled();
   
    /**
     * Gets the number of months for the lease.
     * @return int number of months allocated for the lease.
     */
    public int getLeaseMonths();
   
    /**
     * Gets the notes
     * @return String for the notes
     */
    public String getNotes();
    
    /**
     * In FacilityInfoImpl these return null when nothing is stored under the name. A null name
     * throws instead, because the clusters are kept in Hashtables.
     */
    public AddressInfo    getAddress(String name);
    public PersonalInfo        getContact(String name);
    public DateInfo            getDate(String name);
    
    /**
     * Raw Enumerations over the String keys given to newContact, newAddress and newDate; the order
     * is not specified.
     */
    public Enumeration    getContactKeys();
    public Enumeration    getAddressKeys();
    public Enumeration    getDateKeys();
    
    /** dump facility info to stream */
    public void dump();
    /**
     * Writes to the caller's writer. FacilityInfoImpl neither flushes nor closes it, and only
     * prints an IOException.
     */
    public void dump(BufferedWriter bw);
}

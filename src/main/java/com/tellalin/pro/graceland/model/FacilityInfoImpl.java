package com.tellalin.pro.graceland.model;

import com.tellalin.pro.businesselements.AddressInfo;
import com.tellalin.pro.businesselements.AddressInfoImpl;
import com.tellalin.pro.businesselements.DateInfo;
import com.tellalin.pro.businesselements.DateInfoImpl;
import com.tellalin.pro.businesselements.PersonalInfo;
import com.tellalin.pro.businesselements.PersonalInfoImpl;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Currency;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Class stores the facility information and configuration
 * for the specific model.
 */
public class FacilityInfoImpl implements FacilityInfo
{
	/**
	 * Creates an object implementing the <code>FacilityInfo</code> interface
	 * with default values: no business name, 70 volt unit, budget range
	 * from 0 to 1E07 and the pricing currency of the default locale.
    */
    public FacilityInfoImpl()
    {
    	// notes starts as an empty String rather than null, so getNotes returns a non-null value
    	// until setNotes is given null.
    	String nullString = "";
    	
		// 1E07 is 10,000,000, the default upper bound in the pricing currency.
		double maxBudget = 1E07;

		businessName  = "No Name Specified";
		businessType  = 0;
		unitSystem    = 0;
		budgetRange[0]  = 0.0;
		budgetRange[1]  = maxBudget;
        projectDiscount = 0;
        laborRate       = 0;
        leaseOptionEnabled = false;
        leaseMonths        = 0;
		// 70 is one of the two values setVoltageUnit accepts, so a new instance reports voltage
		// type 0.
		voltageUnit = 70;
        // Currency.getInstance(Locale) throws IllegalArgumentException when the default locale's
        // country is not a supported ISO 3166 code, so construction can fail on such a locale.
        pricingCurrency    = Currency.getInstance(Locale.getDefault());
        notes = nullString;
    }
    
   /** 
	 * @param businessName May be anything.
	 */
	public void setBusinessName(String businessName)
	{
		this.businessName = businessName;
	}

    /**
	 * @param businessType business type code
	 */
	public void setBusinessType(int businessType)
	{
		this.businessType = businessType;
	}

    /**
	 * @param unitSystem unit system code
	 */
	public void setUnitSystem(int unitSystem)
	{
		this.unitSystem = unitSystem;
	}

	/**
	 * Set currency for pricing units.
	 * @param pricingCurrency a java.util.Currency instance.
	 */
	public void setPricingCurrency(Currency pricingCurrency)
	{
		this.pricingCurrency = pricingCurrency;
	}


    /** Sets the voltage unit; only 70 and 100 are accepted */
	public void setVoltageUnit(int volts)
	 {
		// The check runs before the debug print and the assignment, so a rejected value leaves the
		// previous unit in place.
		if( (volts != 70) && (volts != 100) )
			throw new IllegalArgumentException("Attempted to set VoltageUnit to invalid state");

	 	// debugVolts is false unless a subclass or same-package code sets it.
	 	if(debugVolts)
		 	System.out.println("\n\n----------\nFacilityInfo.setVoltageUnit"
			 + " = " + volts +
			 "\n----------\n\n");


		voltageUnit = volts;
	 }

	/**
	 * Set the constraints determined by the budget.
	 * @param lowerBound price double.
	 * @param upperBound price double.
	*/
	public void setBudgetRange(double lowerBound, double upperBound)
	{
		// Index 0 holds the lower bound and index 1 the upper; getBudgetRange and both dumps read
		// them in that order.
		budgetRange[0] = lowerBound;
		budgetRange[1] = upperBound;
	}

    /**
     * Sets a project discount.  This is a percentage discount for the project as a whole.
     * @param discount double discount
     */
    public void setProjectDiscount(double discount)
    {
        projectDiscount = discount;
    }

    /**
     * Sets a labor rate.  This is an hourly labor charge, in the currency of the facility.
     * @param laborRate double hourly rate
     */
    public void setLaborRate(double laborRate)
    {
        this.laborRate = laborRate;
    }

    /**
     * Sets the lease option.  If the budget is not sufficient, lease
     * is allowed.
     * @param leaseOption <code>true</code> if the lease option is enabled
     */
    public void setLeaseOptionEnabled(boolean leaseOption)
    {
        leaseOptionEnabled = leaseOption;
    }


    /**
     * Sets the number of months for the lease.
     * @param months the number of months.
     */
    public void setLeaseMonths(int months)
    {
        leaseMonths = months;
    }

	
    /**
     * Sets the notes
     * @param notes a String with contents.
     */
    public void setNotes(String notes)
    {
        this.notes = notes;
    }
    

	/**
	 * Gets the business name
	 * @return String
	*/    
	public String getBusinessName()
	{
		return businessName;
	}

	/**
	 * Gets the businessType of this facility.
	 * @return int business type code
	 */
	public int getBusinessType()
	{
		return businessType;
	}
	
   /**
	 * Get the <code>unitSystem</code> code
	 * @return code for units
	*/
   public int getUnitSystem()
   {
   	return unitSystem;
   }
   
	/** Get pricing currency */
	public Currency getPricingCurrency()
	{
		return pricingCurrency;
	}
   
	/**
	 * Gets the volt unit code from the class
	 * @return the volt unit code
	 */
	public int getVoltageUnit()
	{
	 	return voltageUnit;
	}
	
	/**
	 * Maps 70 to 0 and 100 to 1. The constructor and setVoltageUnit keep voltageUnit at 70 or 100,
	 * so the -1 branch is reached only when the protected field is written directly.
	 */
	public int getVoltageType()
	{
		if(voltageUnit == 70)
			return 0;

		else if(voltageUnit == 100)
			return 1;
		else
		{
			System.out.println("WARNING:: Unknown Voltage Unit");
			return -1;
		}
	}
   
   /**
	* @param name key value used to hash the PersonalInfo instance
    * @return PersonalInfo stored at given name
	*/
	public PersonalInfo getContact(String name)
	{
		// Hashtable throws NullPointerException for a null key, so a null name throws here rather
		// than returning null. The same applies to getAddress and getDate.
		if( !contacts.containsKey(name) )
			return null;
			
		return (PersonalInfo)contacts.get(name);
	}


	/**
	 * @param name key value used to hash the AddressInfo instance
	 * @return AddressInfo stored at given name
	*/
	public AddressInfo getAddress(String name)
	{
		if( !addresses.containsKey(name) )
			return null;
	
		return (AddressInfo)addresses.get(name);
	}


	/**
	 * @param name key value used to hash the DateInfo instance
	 * @return DateInfo stored at given name
	*/
	public DateInfo getDate(String name)
	{
		if( !dates.containsKey(name) )
			return null;
	
		return (DateInfo)dates.get(name);
	}
	
	/**
	* Checks the <code>Hashtable</code> of contacts.
    * @return an Enumeration of the key elements of the contactInfo hashTable
	*/
	public Enumeration getContactKeys()
	{
		// Hashtable.keys() is not fail-fast, and its order is unrelated to the order in which keys
		// were added.
		return contacts.keys();
	}

	/**
	 * Checks the <code>Hashtable</code> of addresses.
    * @return an Enumeration of the key elements of the addressInfo hashTable
	*/
	public Enumeration getAddressKeys()
	{
		return addresses.keys();
	}

	/**
	* Checks the <code>Hashtable</code> of dates.
    * @return an Enumeration of the key elements of the dateInfo hashTable
	 */
	public Enumeration getDateKeys()
	{
		return dates.keys();
	}

	/**
	 * Adds a PersonalInfo object to the list
	* @param name The name to use as the tag for the PersonalInfo-like object
	* @return a newly created PersonalInfo object
	*/
	public PersonalInfo newContact(String name)
	{
		// A key already in use returns null and leaves the stored PersonalInfo untouched. For
		// example, a second newContact with the same key yields null, and getContact still returns
		// the first object.
		if( contacts.containsKey(name) )
		{
			System.out.println("Aborting newContact, key in use\n");
			return null;
		}
		
		// The instance placed in the table is the one returned, so callers fill in the stored
		// contact directly.
		PersonalInfo info = new PersonalInfoImpl();
		contacts.put(name,info);
		return info;
	}


	/**
	 * Adds a AddressInfo object to the list
	 * @param name The name to use as the tag for the AddressInfo-like object
	 * @return a newly created AddressInfo object
	*/
	public AddressInfo newAddress(String name)
	{
		if( addresses.containsKey(name) )
		{
			System.out.println("Aborting newAddress, key in use\n");
			return null;
		}

		AddressInfo info = new AddressInfoImpl();
		addresses.put(name,info);
		return info;
	}


	/**
	* Adds a DateInfo object to the list
	 * @param name The name to use as the tag for the DateInfo-like object
	* @return a newly created DateInfo object
	*/
	public DateInfo newDate(String name)
	{
		if( dates.containsKey(name) )
		{
			System.out.println("Aborting newDate, key in use\n");
			return null;
		}

		DateInfo info = new DateInfoImpl();
		dates.put(name,info);
		return info;
	}


	/**
	 * @return a copy of the budgetRange array<code>[lower, upper]</code>
	 */
	public double[] getBudgetRange()
	{
		// Returns a copy, so a caller changing the result cannot alter the stored bounds.
		double[] array = new double[budgetRange.length];

		for( int i=0; i < budgetRange.length; i++ )
			array[i] = budgetRange[i];

		return array;
	}


    /**
     * Gets a project discount.  This is a percentage discount for the project as a whole.
     * @return double discount for the project, or 0 for no discount.
     */
    public double getProjectDiscount()
    {
        return projectDiscount;
    }
    
    /**
     * Gets a labor rate.  This is an hourly labor charge, in the currency of the facility.
     * @return double hourly rate for labor
     */
    public double getLaborRate()
    {
        return laborRate;
    }
    
    /**
     * Gets the lease option.  If the budget is not sufficient, lease
     * is allowed.
     * @return <code>true</code> if the lease option is enabled, or <code>false</code> if disabled
     */
    public boolean getLeaseOptionEnabled()
    {
        return leaseOptionEnabled;
    }
   
    /**
     * Gets the number of months for the lease.
     * @return int number of months allocated for the lease.
     */
    public int getLeaseMonths()
    {
        return leaseMonths;
    }
   
    /**
     * Gets the notes
     * @return String for the notes
     */
    public String getNotes()
    {
        return notes;
    }
	
	/**
	* Utility method for displaying a default text representation of this <code>FacilityInfoImpl</code>.
	*/
	public void dump()
	{
		System.out.println("");
		System.out.println("       Facility Information ...");
		System.out.println("          Business Name:       " + businessName);
		System.out.println("          Business Type:       " + businessType);
		
		// Clusters print in Hashtable order, not in the order they were created.
		Enumeration et = contacts.elements();
		
		while( et.hasMoreElements() )
		{
			PersonalInfo pi = (PersonalInfo)et.nextElement();
			pi.dump();
		}

		et = addresses.elements();

		while( et.hasMoreElements() )
		{
			AddressInfo ai = (AddressInfo)et.nextElement();
			ai.dump();
		}

		et = dates.elements();

		while( et.hasMoreElements() )
		{
			DateInfo di = (DateInfo)et.nextElement();
			di.dump();
		}

		System.out.println("          Budget Range:        [ " +
			budgetRange[0] + " , " +
			budgetRange[1] + " ]");

		System.out.println("          Project Discount:    " + projectDiscount );
		System.out.println("          Labor Rate:          " + laborRate );
		System.out.println("          Lease Option Enabled:" + leaseOptionEnabled);
		System.out.println("          Lease Months:        " + leaseMonths);
		System.out.println("          Notes:               " + notes);
	}

	public void dump(BufferedWriter bw)
	{
	    	// An IOException is printed and ends the dump early, so the writer may hold partial
	    	// output. This method never flushes the writer.
	    	try {

			bw.write("\n");
			bw.write("       Facility Information ...\n");
			bw.write("          Business Name:       " + businessName + "\n");
			bw.write("          Business Type:       " + businessType + "\n");
		
			Enumeration et = contacts.elements();
		
			while( et.hasMoreElements() )
			{
				PersonalInfo pi = (PersonalInfo)et.nextElement();
				pi.dump(bw);
			}

			et = addresses.elements();

			while( et.hasMoreElements() )
			{
				AddressInfo ai = (AddressInfo)et.nextElement();
				ai.dump(bw);
			}

			et = dates.elements();

			while( et.hasMoreElements() )
			{
				DateInfo di = (DateInfo)et.nextElement();
				di.dump(bw);
			}

			bw.write("          Budget Range:        [ " +
				budgetRange[0] + " , " +
				budgetRange[1] + " ]\n");
			bw.write("          Project Discount:    " + projectDiscount + "\n");
			bw.write("          Labor Rate:          " + laborRate + "\n");
			bw.write("          Lease Option Enabled:" + leaseOptionEnabled + "\n");
			bw.write("          Lease Months:        " + leaseMonths + "\n");
			bw.write("          Notes:               " + notes + "\n");

		}
		catch(IOException e)
		{
			System.err.println("IO exception thrown: "+e);
		}
	}

	/** Business Name */
	protected String 							businessName;	// string identifier for business name
	/**  Business Type */
	protected int 								businessType;
	/**
	 * Always two elements: [lower, upper].
	 */
	protected double[]						budgetRange = new double[2];
    protected double projectDiscount;
    protected double laborRate;
    protected boolean                          leaseOptionEnabled;
    protected int                              leaseMonths;
	/** Unit System code. */
	protected int 								unitSystem;
	/** pricing units. Defaults to the currency of the default locale. */
	protected Currency 							pricingCurrency;
	
	/** voltage unit var is set by setVoltageUnit */
	protected int voltageUnit;
    /**
     * Set to an empty String by the constructor; setNotes stores whatever it is given.
     */
    protected String notes;
	/** These quantities describe the cluster of information
	 * stored at the <code>Facility</code> level.
	 */
	protected Hashtable 					contacts        = new Hashtable();
	/**
	 * Each of these tables maps the String key given to its new... method to the cluster created
	 * there.
	 */
	protected Hashtable 					addresses       = new Hashtable();
	protected Hashtable 					dates           = new Hashtable();

	/*------------DEBUG FLAGS---------*/

	protected boolean debugVolts = false;
}

package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class represents and is used to serialize/deserialized the facility information data  
 */
public class FacilityInfoSerializer implements java.io.Serializable
{
    /** This collection stores the personal info objects. */
    private ArrayList _personalInfoSerializerList = new ArrayList();

    /** This collection stores the address info serializer objects. */
    private ArrayList _addressInfoSerializerList = new ArrayList();

    /** This collection stores the date info serializer objects. */
    private ArrayList _dateInfoSerializerList = new ArrayList();

    /** Field _businessName. */
    private java.lang.String _businessName;

    /** Field _businessType. */
    private int _businessType;

    /** keeps track of state for field: _businessType. */
    private boolean _has_businessType;

    /** Field _unitSystem. */
    private int _unitSystem;

    /** keeps track of state for field: _unitSystem. */
    private boolean _has_unitSystem;

    /** Field _pricingCurrency. */
    private java.lang.String _pricingCurrency;

    /** Field _voltageUnit. */
    private int _voltageUnit;

    /** keeps track of state for field: _voltageUnit. */
    private boolean _has_voltageUnit;

    /** Field _projectDiscount. */
    private double _projectDiscount;

    /** keeps track of state for field: _projectDiscount. */
    private boolean _has_projectDiscount;

    /** Field _laborRate. */
    private double _laborRate;

    /** keeps track of state for field: _laborRate. */
    private boolean _has_laborRate;

    /** Field _leaseOptionEnabled. */
    private boolean _leaseOptionEnabled;

    /** keeps track of state for field: _leaseOptionEnabled. */
    private boolean _has_leaseOptionEnabled;

    /** Field _leaseMonths. */
    private int _leaseMonths;

    /** keeps track of state for field: _leaseMonths. */
    private boolean _has_leaseMonths;

    /** Field _budgetRangeLow. */
    private double _budgetRangeLow;

    /** keeps track of state for field: _budgetRangeLow. */
    private boolean _has_budgetRangeLow;

    /** Field _budgetRangeHigh. */
    private double _budgetRangeHigh;

    /** keeps track of state for field: _budgetRangeHigh. */
    private boolean _has_budgetRangeHigh;

    /** Notes object */
    private NotesSerializer _notesSerializer;


    /**
     * Starts with all three lists empty, so the counts read 0 and the array getters return empty
     * arrays, never null. Every _has_ flag starts false, and the notes serializer and both strings
     * start null. The int and double fields read 0 or 0.0 and the lease option reads false until
     * set, so only the matching has method tells a stored zero from one never set.
     */
    public FacilityInfoSerializer() 
    {
        super();
    } //-- com.tellalin.pro.graceland.persistence.FacilityInfoSerializer()


    ////////////////////
    // Public Methods //
    ////////////////////


    /**
     * 
     * 
     * @param vAddressInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAddressInfoSerializer(
            AddressInfoSerializer vAddressInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end, so the order of calls is the order of the list and of the array
        // getter. ArrayList accepts null and stores it as an element.
        _addressInfoSerializerList.add(vAddressInfoSerializer);
    } //-- void addAddressInfoSerializer(AddressInfoSerializer) 

    /**
     * 
     * 
     * @param index
     * @param vAddressInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAddressInfoSerializer(
            int index, AddressInfoSerializer vAddressInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // ArrayList accepts any index from 0 to the current size and shifts later entries up by
        // one. For example, inserting at 1 into [a, b] gives [a, new, b]. Any other index throws
        // IndexOutOfBoundsException from the list itself.
        _addressInfoSerializerList.add(index, vAddressInfoSerializer);
    } //-- void addAddressInfoSerializer(int, AddressInfoSerializer) 

    /**
     * 
     * 
     * @param vDateInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDateInfoSerializer(
            DateInfoSerializer vDateInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Same rules as the address list: appended at the end in call order, and null is stored as
        // given.
        _dateInfoSerializerList.add(vDateInfoSerializer);
    } //-- void addDateInfoSerializer(DateInfoSerializer) 

    /**
     * 
     * 
     * @param index
     * @param vDateInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addDateInfoSerializer(
            int index, DateInfoSerializer vDateInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to the current size, and later entries shift up by one.
        _dateInfoSerializerList.add(index, vDateInfoSerializer);
    } //-- void addDateInfoSerializer(int, DateInfoSerializer) 

    /**
     * 
     * 
     * @param vPersonalInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPersonalInfoSerializer(
            PersonalInfoSerializer vPersonalInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appended at the end in call order, and null is stored as given.
        _personalInfoSerializerList.add(vPersonalInfoSerializer);
    } //-- void addPersonalInfoSerializer(PersonalInfoSerializer) 

    /**
     * 
     * 
     * @param index
     * @param vPersonalInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPersonalInfoSerializer(
            int index, PersonalInfoSerializer vPersonalInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        // Valid indexes run from 0 to the current size, and later entries shift up by one.
        _personalInfoSerializerList.add(index, vPersonalInfoSerializer);
    } //-- void addPersonalInfoSerializer(int, PersonalInfoSerializer) 

    /**
     * Method clearAddressInfoSerializer
     */
    public void clearAddressInfoSerializer()
    {
        // After this the count reads 0 and the array getter returns an empty array.
        _addressInfoSerializerList.clear();
    } //-- void clearAddressInfoSerializer() 

    /**
     * Method clearDateInfoSerializer
     */
    public void clearDateInfoSerializer()
    {
        _dateInfoSerializerList.clear();
    } //-- void clearDateInfoSerializer() 

    /**
     * Method clearPersonalInfoSerializer
     */
    public void clearPersonalInfoSerializer()
    {
        _personalInfoSerializerList.clear();
    } //-- void clearPersonalInfoSerializer() 

    /**
     * Method deleteBudgetRangeHigh
     */
    public void deleteBudgetRangeHigh()
    {
        // Only the flag is cleared. getBudgetRangeHigh still returns the last value set, so
        // readers must check hasBudgetRangeHigh before trusting it.
        this._has_budgetRangeHigh= false;
    } //-- void deleteBudgetRangeHigh() 

    /**
     * Method deleteBudgetRangeLow
     */
    public void deleteBudgetRangeLow()
    {
        // As above, the stored value stays and only hasBudgetRangeLow turns false.
        this._has_budgetRangeLow= false;
    } //-- void deleteBudgetRangeLow() 

    /**
     * Method deleteBusinessType
     */
    public void deleteBusinessType()
    {
        // The stored value stays and only hasBusinessType turns false.
        this._has_businessType= false;
    } //-- void deleteBusinessType() 

    /**
     * Method deleteLaborRate
     */
    public void deleteLaborRate()
    {
        // The stored value stays and only hasLaborRate turns false.
        this._has_laborRate= false;
    } //-- void deleteLaborRate() 

    /**
     * Method deleteLeaseMonths
     */
    public void deleteLeaseMonths()
    {
        // The stored value stays and only hasLeaseMonths turns false.
        this._has_leaseMonths= false;
    } //-- void deleteLeaseMonths() 

    /**
     * Method deleteLeaseOptionEnabled
     */
    public void deleteLeaseOptionEnabled()
    {
        // The stored value stays and only hasLeaseOptionEnabled turns false.
        this._has_leaseOptionEnabled= false;
    } //-- void deleteLeaseOptionEnabled() 

    /**
     * Method deleteProjectDiscount
     */
    public void deleteProjectDiscount()
    {
        // The stored value stays and only hasProjectDiscount turns false.
        this._has_projectDiscount= false;
    } //-- void deleteProjectDiscount() 

    /**
     * Method deleteUnitSystem
     */
    public void deleteUnitSystem()
    {
        // The stored value stays and only hasUnitSystem turns false.
        this._has_unitSystem= false;
    } //-- void deleteUnitSystem() 

    /**
     * Method deleteVoltageUnit
     */
    public void deleteVoltageUnit()
    {
        // The stored value stays and only hasVoltageUnit turns false.
        this._has_voltageUnit= false;
    } //-- void deleteVoltageUnit() 

    /**
     * Method enumerateAddressInfoSerializer
     */
    public java.util.Enumeration enumerateAddressInfoSerializer()
    {
        // Walks the live list, not a copy. Calling add, remove or clear while enumerating makes
        // the underlying ArrayList iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_addressInfoSerializerList.iterator());
    } //-- java.util.Enumeration enumerateAddressInfoSerializer() 

    /**
     * Method enumerateDateInfoSerializer
     */
    public java.util.Enumeration enumerateDateInfoSerializer()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_dateInfoSerializerList.iterator());
    } //-- java.util.Enumeration enumerateDateInfoSerializer() 

    /**
     * Method enumeratePersonalInfoSerializer
     */
    public java.util.Enumeration enumeratePersonalInfoSerializer()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_personalInfoSerializerList.iterator());
    } //-- java.util.Enumeration enumeratePersonalInfoSerializer() 

    /**
     * Method getAddressInfoSerializer
     * 
     * 
     * @param index
     * @return AddressInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public AddressInfoSerializer getAddressInfoSerializer(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _addressInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }

        // The cast holds because only the typed add and set methods put entries into this list.
        return (AddressInfoSerializer) _addressInfoSerializerList.get(index);
    } //-- AddressInfoSerializer getAddressInfoSerializer(int) 

    /**
     * Method getAddressInfoSerializer
     * 
     * 
     * @return AddressInfoSerializer[]
     */
    public AddressInfoSerializer[] getAddressInfoSerializer()
    {
        // Builds a new array on each call. Changing the array leaves the list alone, but the
        // elements are the stored objects themselves, so changing one changes the stored entry.
        int size = _addressInfoSerializerList.size();
        AddressInfoSerializer[] mArray = new AddressInfoSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (AddressInfoSerializer) _addressInfoSerializerList.get(index);
        }
        return mArray;
    } //-- AddressInfoSerializer[] getAddressInfoSerializer() 

    /**
     * Method getAddressInfoSerializerCount
     * 
     * 
     * @return int
     */
    public int getAddressInfoSerializerCount()
    {
        return _addressInfoSerializerList.size();
    } //-- int getAddressInfoSerializerCount() 

    /**
     * Returns the value of field 'budgetRangeHigh'.
     * 
     * @return double
     * @return the value of field 'budgetRangeHigh'.
     */
    public double getBudgetRangeHigh()
    {
        return this._budgetRangeHigh;
    } //-- double getBudgetRangeHigh() 

    /**
     * Returns the value of field 'budgetRangeLow'.
     * 
     * @return double
     * @return the value of field 'budgetRangeLow'.
     */
    public double getBudgetRangeLow()
    {
        return this._budgetRangeLow;
    } //-- double getBudgetRangeLow() 

    /**
     * Returns the value of field 'businessName'.
     * 
     * @return String
     * @return the value of field 'businessName'.
     */
    public java.lang.String getBusinessName()
    {
        // No flag backs this field; null means it was never set.
        return this._businessName;
    } //-- java.lang.String getBusinessName() 

    /**
     * Returns the value of field 'businessType'.
     * 
     * @return int
     * @return the value of field 'businessType'.
     */
    public int getBusinessType()
    {
        // Reads 0 when never set; use hasBusinessType to tell that from a stored 0.
        return this._businessType;
    } //-- int getBusinessType() 

    /**
     * Method getDateInfoSerializer
     * 
     * 
     * @param index
     * @return DateInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public DateInfoSerializer getDateInfoSerializer(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _dateInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }

        return (DateInfoSerializer) _dateInfoSerializerList.get(index);
    } //-- DateInfoSerializer getDateInfoSerializer(int) 

    /**
     * Method getDateInfoSerializer
     * 
     * 
     * @return DateInfoSerializer[]
     */
    public DateInfoSerializer[] getDateInfoSerializer()
    {
        // Builds a new array on each call. The elements are shared with the list, not copied.
        int size = _dateInfoSerializerList.size();
        DateInfoSerializer[] mArray = new DateInfoSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (DateInfoSerializer) _dateInfoSerializerList.get(index);
        }
        return mArray;
    } //-- DateInfoSerializer[] getDateInfoSerializer() 

    /**
     * Method getDateInfoSerializerCount
     * 
     * 
     * @return int
     */
    public int getDateInfoSerializerCount()
    {
        return _dateInfoSerializerList.size();
    } //-- int getDateInfoSerializerCount() 

    /**
     * Returns the value of field 'laborRate'.
     * 
     * @return double
     * @return the value of field 'laborRate'.
     */
    public double getLaborRate()
    {
        return this._laborRate;
    } //-- double getLaborRate() 

    /**
     * Returns the value of field 'leaseMonths'.
     *
     * @return int
     * @return the value of field 'leaseMonths'.
     */
    public int getLeaseMonths()
    {
        // Reads 0 when never set, and keeps its last value after deleteLeaseMonths.
        return this._leaseMonths;
    } //-- int getLeaseMonths()

    /**
     * Returns the value of field 'leaseOptionEnabled'.
     *
     * @return boolean
     * @return the value of field 'leaseOptionEnabled'.
     */
    public boolean getLeaseOptionEnabled()
    {
        // Reads false both when never set and when set to false; hasLeaseOptionEnabled tells the
        // two apart.
        return this._leaseOptionEnabled;
    } //-- boolean getLeaseOptionEnabled()

    /**
     * Get the notes serializer
     *
     * @return serializer
     */
    public NotesSerializer getNotesSerializer ()
    {
       // Null until setNotesSerializer is called. The stored reference is returned as is.
       return _notesSerializer;
    }
    /**
     * Method getPersonalInfoSerializer
     * 
     * 
     * @param index
     * @return PersonalInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public PersonalInfoSerializer getPersonalInfoSerializer(
            int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _personalInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }

        return (PersonalInfoSerializer) _personalInfoSerializerList.get(index);
    } //-- PersonalInfoSerializer getPersonalInfoSerializer(int) 

    /**
     * Method getPersonalInfoSerializer
     * 
     * 
     * @return PersonalInfoSerializer[]
     */
    public PersonalInfoSerializer[] getPersonalInfoSerializer()
    {
        // Builds a new array on each call. The elements are shared with the list, not copied.
        int size = _personalInfoSerializerList.size();
        PersonalInfoSerializer[] mArray = new PersonalInfoSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (PersonalInfoSerializer) _personalInfoSerializerList.get(index);
        }
        return mArray;
    } //-- PersonalInfoSerializer[] getPersonalInfoSerializer() 

    /**
     * Method getPersonalInfoSerializerCount
     * 
     * 
     * @return int
     */
    public int getPersonalInfoSerializerCount()
    {
        return _personalInfoSerializerList.size();
    } //-- int getPersonalInfoSerializerCount() 

    /**
     * Returns the value of field 'pricingCurrency'.
     * 
     * @return String
     * @return the value of field 'pricingCurrency'.
     */
    public java.lang.String getPricingCurrency()
    {
        // No flag backs this field; null means it was never set.
        return this._pricingCurrency;
    } //-- java.lang.String getPricingCurrency() 

    /**
     * Returns the value of field 'projectDiscount'.
     * 
     * @return double
     * @return the value of field 'projectDiscount'.
     */
    public double getProjectDiscount()
    {
        return this._projectDiscount;
    } //-- double getProjectDiscount() 

    /**
     * Returns the value of field 'unitSystem'.
     * 
     * @return int
     * @return the value of field 'unitSystem'.
     */
    public int getUnitSystem()
    {
        return this._unitSystem;
    } //-- int getUnitSystem() 

    /**
     * Returns the value of field 'voltageUnit'.
     * 
     * @return int
     * @return the value of field 'voltageUnit'.
     */
    public int getVoltageUnit()
    {
        return this._voltageUnit;
    } //-- int getVoltageUnit() 

    /**
     * Method hasBudgetRangeHigh
     */
    public boolean hasBudgetRangeHigh()
    {
        return this._has_budgetRangeHigh;
    } //-- boolean hasBudgetRangeHigh() 

    /**
     * Method hasBudgetRangeLow
     */
    public boolean hasBudgetRangeLow()
    {
        return this._has_budgetRangeLow;
    } //-- boolean hasBudgetRangeLow() 

    /**
     * Method hasBusinessType
     */
    public boolean hasBusinessType()
    {
        return this._has_businessType;
    } //-- boolean hasBusinessType() 

    /**
     * Method hasLaborRate
     */
    public boolean hasLaborRate()
    {
        return this._has_laborRate;
    } //-- boolean hasLaborRate() 

    /**
     * Method hasLeaseMonths
     */
    public boolean hasLeaseMonths()
    {
        return this._has_leaseMonths;
    } //-- boolean hasLeaseMonths() 

    /**
     * Method hasLeaseOptionEnabled
     */
    public boolean hasLeaseOptionEnabled()
    {
        return this._has_leaseOptionEnabled;
    } //-- boolean hasLeaseOptionEnabled() 

    /**
     * Method hasProjectDiscount
     */
    public boolean hasProjectDiscount()
    {
        return this._has_projectDiscount;
    } //-- boolean hasProjectDiscount() 

    /**
     * Method hasUnitSystem
     */
    public boolean hasUnitSystem()
    {
        return this._has_unitSystem;
    } //-- boolean hasUnitSystem() 

    /**
     * Method hasVoltageUnit
     */
    public boolean hasVoltageUnit()
    {
        return this._has_voltageUnit;
    } //-- boolean hasVoltageUnit() 

    /**
     * Method isValid
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // A failed validation becomes false and the exception's detail is dropped, so call
            // validate directly to learn which rule failed.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes this object as XML to out. No IOException is declared, so a write failure
        // surfaces as MarshalException rather than as an IOException.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Emits the same content as SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAddressInfoSerializer
     * 
     * 
     * @param vAddressInfoSerializer
     * @return boolean
     */
    public boolean removeAddressInfoSerializer(
            AddressInfoSerializer vAddressInfoSerializer)
    {
        // ArrayList.remove(Object) removes only the first entry equal by equals and shifts later
        // ones down. It returns false and leaves the list unchanged when nothing matches.
        boolean removed = _addressInfoSerializerList.remove(vAddressInfoSerializer);
        return removed;
    } //-- boolean removeAddressInfoSerializer(AddressInfoSerializer) 

    /**
     * Method removeDateInfoSerializer
     * 
     * 
     * @param vDateInfoSerializer
     * @return boolean
     */
    public boolean removeDateInfoSerializer(
            DateInfoSerializer vDateInfoSerializer)
    {
        boolean removed = _dateInfoSerializerList.remove(vDateInfoSerializer);
        return removed;
    } //-- boolean removeDateInfoSerializer(DateInfoSerializer) 

    /**
     * Method removePersonalInfoSerializer
     * 
     * 
     * @param vPersonalInfoSerializer
     * @return boolean
     */
    public boolean removePersonalInfoSerializer(
            PersonalInfoSerializer vPersonalInfoSerializer)
    {
        boolean removed = _personalInfoSerializerList.remove(vPersonalInfoSerializer);
        return removed;
    } //-- boolean removePersonalInfoSerializer(PersonalInfoSerializer) 

    /**
     * Method setAddressInfoSerializer
     * 
     * 
     * @param index
     * @param vAddressInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAddressInfoSerializer(
            int index, AddressInfoSerializer vAddressInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _addressInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place, so the list size does not change.
        _addressInfoSerializerList.set(index, vAddressInfoSerializer);
    } //-- void setAddressInfoSerializer(int, AddressInfoSerializer) 

    /**
     * Method setAddressInfoSerializer
     * 
     * 
     * @param addressInfoSerializerArray
     */
    public void setAddressInfoSerializer(
            AddressInfoSerializer[] addressInfoSerializerArray)
    {
        //-- copy array
        _addressInfoSerializerList.clear();

        // The list is cleared before this loop, so a null array throws NullPointerException with
        // the list already empty. Entries are stored in array order as given, nulls included.
        for (int i = 0; i < addressInfoSerializerArray.length; i++) {
            _addressInfoSerializerList.add(addressInfoSerializerArray[i]);
        }
    } //-- void setAddressInfoSerializer(AddressInfoSerializer[]) 

    /**
     * Sets the value of field 'budgetRangeHigh'.
     * 
     * @param budgetRangeHigh the value of field 'budgetRangeHigh'.
     */
    public void setBudgetRangeHigh(double budgetRangeHigh)
    {
        // The flag is set together with the value, which marks it present again after
        // deleteBudgetRangeHigh.
        this._budgetRangeHigh = budgetRangeHigh;
        this._has_budgetRangeHigh = true;
    } //-- void setBudgetRangeHigh(double) 

    /**
     * Sets the value of field 'budgetRangeLow'.
     * 
     * @param budgetRangeLow the value of field 'budgetRangeLow'.
     */
    public void setBudgetRangeLow(double budgetRangeLow)
    {
        this._budgetRangeLow = budgetRangeLow;
        this._has_budgetRangeLow = true;
    } //-- void setBudgetRangeLow(double) 

    /**
     * Sets the value of field 'businessName'.
     * 
     * @param businessName the value of field 'businessName'.
     */
    public void setBusinessName(java.lang.String businessName)
    {
        // Null is stored as given; this field has no has flag.
        this._businessName = businessName;
    } //-- void setBusinessName(java.lang.String) 

    /**
     * Sets the value of field 'businessType'.
     * 
     * @param businessType the value of field 'businessType'.
     */
    public void setBusinessType(int businessType)
    {
        this._businessType = businessType;
        this._has_businessType = true;
    } //-- void setBusinessType(int) 

    /**
     * Method setDateInfoSerializer
     * 
     * 
     * @param index
     * @param vDateInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setDateInfoSerializer(
            int index, DateInfoSerializer vDateInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _dateInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the list size does not change.
        _dateInfoSerializerList.set(index, vDateInfoSerializer);
    } //-- void setDateInfoSerializer(int, DateInfoSerializer) 

    /**
     * Method setDateInfoSerializer
     * 
     * 
     * @param dateInfoSerializerArray
     */
    public void setDateInfoSerializer(
            DateInfoSerializer[] dateInfoSerializerArray)
    {
        //-- copy array
        _dateInfoSerializerList.clear();

        // The list is already cleared, so a null array leaves it empty before the
        // NullPointerException. Entries are stored in array order.
        for (int i = 0; i < dateInfoSerializerArray.length; i++) {
            _dateInfoSerializerList.add(dateInfoSerializerArray[i]);
        }
    } //-- void setDateInfoSerializer(DateInfoSerializer[]) 

    /**
     * Sets the value of field 'laborRate'.
     * 
     * @param laborRate the value of field 'laborRate'.
     */
    public void setLaborRate(double laborRate)
    {
        this._laborRate = laborRate;
        this._has_laborRate = true;
    } //-- void setLaborRate(double) 

    /**
     * Sets the value of field 'leaseMonths'.
     *
     * @param leaseMonths the value of field 'leaseMonths'.
     */
    public void setLeaseMonths(int leaseMonths)
    {
        this._leaseMonths = leaseMonths;
        this._has_leaseMonths = true;
    } //-- void setLeaseMonths(int)

    /**
     * Sets the value of field 'leaseOptionEnabled'.
     *
     * @param leaseOptionEnabled the value of field
     * 'leaseOptionEnabled'.
     */
    public void setLeaseOptionEnabled(boolean leaseOptionEnabled)
    {
        this._leaseOptionEnabled = leaseOptionEnabled;
        this._has_leaseOptionEnabled = true;
    } //-- void setLeaseOptionEnabled(boolean)

    /**
     * Set the notes serializer
     *
     * @param notesSerializer
     */
    public void setNotesSerializer (NotesSerializer notesSerializer)
    {
        // Stored by reference, so later changes to the passed object show up here. Passing null
        // clears it.
        _notesSerializer = notesSerializer;
    }

    /**
     * Method setPersonalInfoSerializer
     * 
     * 
     * @param index
     * @param vPersonalInfoSerializer
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPersonalInfoSerializer(
            int index, PersonalInfoSerializer vPersonalInfoSerializer)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index > _personalInfoSerializerList.size())
        {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place, so the list size does not change.
        _personalInfoSerializerList.set(index, vPersonalInfoSerializer);
    } //-- void setPersonalInfoSerializer(int, PersonalInfoSerializer) 

    /**
     * Method setPersonalInfoSerializer
     * 
     * 
     * @param personalInfoSerializerArray
     */
    public void setPersonalInfoSerializer(
            PersonalInfoSerializer[] personalInfoSerializerArray)
    {
        //-- copy array
        _personalInfoSerializerList.clear();

        // The list is already cleared, so a null array leaves it empty before the
        // NullPointerException. Entries are stored in array order.
        for (int i = 0; i < personalInfoSerializerArray.length; i++) {
            _personalInfoSerializerList.add(personalInfoSerializerArray[i]);
        }
    } //-- void setPersonalInfoSerializer(PersonalInfoSerializer[]) 

    /**
     * Sets the value of field 'pricingCurrency'.
     * 
     * @param pricingCurrency the value of field 'pricingCurrency'.
     */
    public void setPricingCurrency(java.lang.String pricingCurrency)
    {
        // Null is stored as given; this field has no has flag.
        this._pricingCurrency = pricingCurrency;
    } //-- void setPricingCurrency(java.lang.String) 

    /**
     * Sets the value of field 'projectDiscount'.
     * 
     * @param projectDiscount the value of field 'projectDiscount'.
     */
    public void setProjectDiscount(double projectDiscount)
    {
        // Any double is stored without a range check, and the flag is set with it.
        this._projectDiscount = projectDiscount;
        this._has_projectDiscount = true;
    } //-- void setProjectDiscount(double) 

    /**
     * Sets the value of field 'unitSystem'.
     * 
     * @param unitSystem the value of field 'unitSystem'.
     */
    public void setUnitSystem(int unitSystem)
    {
        this._unitSystem = unitSystem;
        this._has_unitSystem = true;
    } //-- void setUnitSystem(int) 

    /**
     * Sets the value of field 'voltageUnit'.
     * 
     * @param voltageUnit the value of field 'voltageUnit'.
     */
    public void setVoltageUnit(int voltageUnit)
    {
        this._voltageUnit = voltageUnit;
        this._has_voltageUnit = true;
    } //-- void setVoltageUnit(int) 

    /**
     * Method unmarshal
     * 
     * 
     * @param reader
     * @return FacilityInfoSerializer
     */
    public static com.tellalin.pro.graceland.persistence.FacilityInfoSerializer unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML. The cast holds because this class is passed to
        // Castor as the target type.
        return (com.tellalin.pro.graceland.persistence.FacilityInfoSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.FacilityInfoSerializer.class, reader);
    } //-- FacilityInfoSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is used on each call. It throws ValidationException when this object
        // breaks a rule.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 
}

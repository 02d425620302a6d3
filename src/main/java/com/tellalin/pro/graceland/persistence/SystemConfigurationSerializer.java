/*
 * Holds one system configuration and binds it to XML through Castor: five optional price and
 * penalty numbers, ordered lists of loudspeaker configuration, accessory list and amplifier
 * entries, and two single mapping references. Each double is paired with a _has_ flag that only
 * its setter raises, so readers should test hasX before trusting getX. Lists are filled with add,
 * set or the array setters, and read by index, as copied arrays or as Enumerations. marshal writes
 * the whole object graph, and the static unmarshal builds a new instance from a Reader. validate
 * and isValid run Castor's Validator over the current state.
 */
package com.tellalin.pro.graceland.persistence;

public class SystemConfigurationSerializer implements java.io.Serializable {
	
	/**
	 * Stays 0.0 until setPricePenalty runs. A double cannot be null, so 0.0 alone does not tell a
	 * stored zero from an absent value.
	 */
	private double _pricePenalty;
	
	/**
	 * Raised by setPricePenalty and never lowered in this class. On a new object, getPricePenalty
	 * gives 0.0 and hasPricePenalty gives false; after setPricePenalty(0.0) the value is the same
	 * but the flag is true.
	 */
	private boolean _has_pricePenalty;
	
	private double _systemPrice;
	
	/**
	 * The only presence flag here that can be lowered again, through deleteSystemPrice.
	 */
	private boolean _has_systemPrice;
	
	private double _acousticPenalty;
	
	private boolean _has_acousticPenalty;
	
	private double _appearancePenalty;
	
	private boolean _has_appearancePenalty;
	
	private double _easeOfUsePenalty;
	
	private boolean _has_easeOfUsePenalty;
	
	/**
	 * A raw ArrayList, like the other two lists. The typed add and set methods keep the casts in
	 * the getters valid.
	 */
	private java.util.ArrayList _loudspeakerConfigurationSerializerList = new java.util.ArrayList();
	
	/**
	 * A single optional child. It is null until its setter runs, and passing null to the setter
	 * drops it again.
	 */
	private LoudspeakerConfigurationMappingSerializer _loudspeakerConfigurationMappingSerializer;
	
	private LoudspeakerMappingSerializer _loudspeakerMappingSerializer;
	
	private java.util.ArrayList _accessoryListSerializerList = new java.util.ArrayList();
	
	private java.util.ArrayList _amplifierSerializerList = new java.util.ArrayList();
	
	
	public void addAccessoryListSerializer(AccessoryListSerializer vAccessoryListSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_accessoryListSerializerList.add(vAccessoryListSerializer);
	}
	
	
	/**
	 * An ArrayList insert shifts later entries right. For example, with [A, B], add(1, C) gives
	 * [A, C, B], and an index of 3 throws IndexOutOfBoundsException.
	 */
	public void addAccessoryListSerializer(int index, AccessoryListSerializer vAccessoryListSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_accessoryListSerializerList.add(index, vAccessoryListSerializer);
	}
	
	
	public void addAmplifierSerializer(AmplifierSerializer vAmplifierSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_amplifierSerializerList.add(vAmplifierSerializer);
	}
	
	
	public void addAmplifierSerializer(int index, AmplifierSerializer vAmplifierSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_amplifierSerializerList.add(index, vAmplifierSerializer);
	}
	
	
	public void addLoudspeakerConfigurationSerializer(LoudspeakerConfigurationSerializer vLoudspeakerConfigurationSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_loudspeakerConfigurationSerializerList.add(vLoudspeakerConfigurationSerializer);
	}
	
	
	public void addLoudspeakerConfigurationSerializer(int index, LoudspeakerConfigurationSerializer vLoudspeakerConfigurationSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_loudspeakerConfigurationSerializerList.add(index, vLoudspeakerConfigurationSerializer);
	}
	
	
	public void clearAccessoryListSerializer() {
		_accessoryListSerializerList.clear();
	}
	
	
	public void clearAmplifierSerializer() {
		_amplifierSerializerList.clear();
	}
	
	
	public void clearLoudspeakerConfigurationSerializer() {
		_loudspeakerConfigurationSerializerList.clear();
	}
	
	
	/**
	 * Lowers only the flag and leaves _systemPrice as it was. After setSystemPrice(1200.0) and
	 * then this call, getSystemPrice still returns 1200.0 while hasSystemPrice returns false.
	 */
	public void deleteSystemPrice() {
		this._has_systemPrice= false;
	}
	
	
	/**
	 * Wraps the list's own iterator, not a snapshot, so it walks the live list.
	 */
	public java.util.Enumeration enumerateAccessoryListSerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(_accessoryListSerializerList.iterator());
	}
	
	
	public java.util.Enumeration enumerateAmplifierSerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(_amplifierSerializerList.iterator());
	}
	
	
	public java.util.Enumeration enumerateLoudspeakerConfigurationSerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(_loudspeakerConfigurationSerializerList.iterator());
	}
	
	
	public AccessoryListSerializer getAccessoryListSerializer(int index)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _accessoryListSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return (AccessoryListSerializer)_accessoryListSerializerList.get(index);
	}
	
	
	/**
	 * Copies into a new array sized to the current count. An empty list yields a zero-length
	 * array, and the caller may change the array without touching the list, though the elements
	 * are shared.
	 */
	public AccessoryListSerializer[] getAccessoryListSerializer() {
		int size = _accessoryListSerializerList.size();
		AccessoryListSerializer[] mArray = new AccessoryListSerializer[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (AccessoryListSerializer)_accessoryListSerializerList.get(index);
		}
		
		return mArray;
	}
	
	
	public int getAccessoryListSerializerCount() {
		return _accessoryListSerializerList.size();
	}
	
	
	/**
	 * Returns the stored value even when hasAcousticPenalty is false, which gives 0.0 on a new
	 * object.
	 */
	public double getAcousticPenalty() {
		return this._acousticPenalty;
	}
	
	
	public AmplifierSerializer getAmplifierSerializer(int index)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _amplifierSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return (AmplifierSerializer)_amplifierSerializerList.get(index);
	}
	
	
	public AmplifierSerializer[] getAmplifierSerializer() {
		int size = _amplifierSerializerList.size();
		AmplifierSerializer[] mArray = new AmplifierSerializer[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (AmplifierSerializer)_amplifierSerializerList.get(index);
		}
		
		return mArray;
	}
	
	
	public int getAmplifierSerializerCount() {
		return _amplifierSerializerList.size();
	}
	
	
	public double getAppearancePenalty() {
		return this._appearancePenalty;
	}
	
	
	public double getEaseOfUsePenalty() {
		return this._easeOfUsePenalty;
	}
	
	
	public LoudspeakerConfigurationMappingSerializer getLoudspeakerConfigurationMappingSerializer() {
		return this._loudspeakerConfigurationMappingSerializer;
	}
	
	
	public LoudspeakerConfigurationSerializer getLoudspeakerConfigurationSerializer(int index)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _loudspeakerConfigurationSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return (LoudspeakerConfigurationSerializer)_loudspeakerConfigurationSerializerList.get(index);
	}
	
	
	public LoudspeakerConfigurationSerializer[] getLoudspeakerConfigurationSerializer() {
		int size = _loudspeakerConfigurationSerializerList.size();
		LoudspeakerConfigurationSerializer[] mArray = new LoudspeakerConfigurationSerializer[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (LoudspeakerConfigurationSerializer)_loudspeakerConfigurationSerializerList.get(index);
		}
		
		return mArray;
	}
	
	
	public int getLoudspeakerConfigurationSerializerCount() {
		return _loudspeakerConfigurationSerializerList.size();
	}
	
	
	public LoudspeakerMappingSerializer getLoudspeakerMappingSerializer() {
		return this._loudspeakerMappingSerializer;
	}
	
	
	public double getPricePenalty() {
		return this._pricePenalty;
	}
	
	
	public double getSystemPrice() {
		return this._systemPrice;
	}
	
	
	public boolean hasAcousticPenalty() {
		return this._has_acousticPenalty;
	}
	
	
	public boolean hasAppearancePenalty() {
		return this._has_appearancePenalty;
	}
	
	
	public boolean hasEaseOfUsePenalty() {
		return this._has_easeOfUsePenalty;
	}
	
	
	public boolean hasPricePenalty() {
		return this._has_pricePenalty;
	}
	
	
	public boolean hasSystemPrice() {
		return this._has_systemPrice;
	}
	
	
	/**
	 * Catches validate's exception and returns false, so which check failed is lost.
	 */
	public boolean isValid() {
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		
		return true;
	}
	
	
	public void marshal(java.io.Writer out)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}
	
	
	/**
	 * Sends SAX events to the handler instead of writing text. Unlike the Writer overload, it also
	 * declares IOException.
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	
	/**
	 * Removes only the first entry that equals the argument and returns whether one was found. Any
	 * later duplicates stay in the list.
	 */
	public boolean removeAccessoryListSerializer(AccessoryListSerializer vAccessoryListSerializer){
		boolean removed = _accessoryListSerializerList.remove(vAccessoryListSerializer);
		return removed;
	}
	
	
	public boolean removeAmplifierSerializer(AmplifierSerializer vAmplifierSerializer){
		boolean removed = _amplifierSerializerList.remove(vAmplifierSerializer);
		return removed;
	}
	
	
	public boolean removeLoudspeakerConfigurationSerializer(LoudspeakerConfigurationSerializer vLoudspeakerConfigurationSerializer){
		boolean removed = _loudspeakerConfigurationSerializerList.remove(vLoudspeakerConfigurationSerializer);
		return removed;
	}
	
	
	public void setAccessoryListSerializer(int index, AccessoryListSerializer vAccessoryListSerializer)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _accessoryListSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		_accessoryListSerializerList.set(index, vAccessoryListSerializer);
	}
	
	
	/**
	 * The list is cleared first, then the array's entries are appended in order, so it ends up
	 * holding exactly the array's entries. A null array throws NullPointerException after the list
	 * is already empty.
	 */
	public void setAccessoryListSerializer(AccessoryListSerializer[] accessoryListSerializerArray) {
		//-- copy array
		_accessoryListSerializerList.clear();
		
		for (int i = 0; i < accessoryListSerializerArray.length; i++) {
			_accessoryListSerializerList.add(accessoryListSerializerArray[i]);
		}
	}
	
	
	/**
	 * Stores the value and raises the presence flag together. No range is checked, so negative
	 * values and NaN are stored as given.
	 */
	public void setAcousticPenalty(double acousticPenalty) {
		this._acousticPenalty = acousticPenalty;
		this._has_acousticPenalty = true;
	}
	
	
	public void setAmplifierSerializer(int index, AmplifierSerializer vAmplifierSerializer)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _amplifierSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		_amplifierSerializerList.set(index, vAmplifierSerializer);
	}
	
	
	public void setAmplifierSerializer(AmplifierSerializer[] amplifierSerializerArray) {
		//-- copy array
		_amplifierSerializerList.clear();
		
		for (int i = 0; i < amplifierSerializerArray.length; i++) {
			_amplifierSerializerList.add(amplifierSerializerArray[i]);
		}
	}
	
	
	public void setAppearancePenalty(double appearancePenalty) {
		this._appearancePenalty = appearancePenalty;
		this._has_appearancePenalty = true;
	}
	
	
	public void setEaseOfUsePenalty(double easeOfUsePenalty) {
		this._easeOfUsePenalty = easeOfUsePenalty;
		this._has_easeOfUsePenalty = true;
	}
	
	
	public void setLoudspeakerConfigurationMappingSerializer(LoudspeakerConfigurationMappingSerializer loudspeakerConfigurationMappingSerializer) {
		this._loudspeakerConfigurationMappingSerializer = loudspeakerConfigurationMappingSerializer;
	}
	
	
	public void setLoudspeakerConfigurationSerializer(int index, LoudspeakerConfigurationSerializer vLoudspeakerConfigurationSerializer)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _loudspeakerConfigurationSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		_loudspeakerConfigurationSerializerList.set(index, vLoudspeakerConfigurationSerializer);
	}
	
	
	public void setLoudspeakerConfigurationSerializer(LoudspeakerConfigurationSerializer[] loudspeakerConfigurationSerializerArray) {
		//-- copy array
		_loudspeakerConfigurationSerializerList.clear();
		
		for (int i = 0; i < loudspeakerConfigurationSerializerArray.length; i++) {
			_loudspeakerConfigurationSerializerList.add(loudspeakerConfigurationSerializerArray[i]);
		}
	}
	
	
	/**
	 * Stores the reference as given, so the caller and this object share the same mapping
	 * instance.
	 */
	public void setLoudspeakerMappingSerializer(LoudspeakerMappingSerializer loudspeakerMappingSerializer) {
		this._loudspeakerMappingSerializer = loudspeakerMappingSerializer;
	}
	
	
	public void setPricePenalty(double pricePenalty) {
		this._pricePenalty = pricePenalty;
		this._has_pricePenalty = true;
	}
	
	
	public void setSystemPrice(double systemPrice) {
		this._systemPrice = systemPrice;
		this._has_systemPrice = true;
	}
	
	
	/**
	 * Castor reads the XML from the reader into a new instance. The cast holds because the class
	 * passed in fixes the result type.
	 */
	public static SystemConfigurationSerializer unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (SystemConfigurationSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal
				(com.tellalin.pro.graceland.persistence.SystemConfigurationSerializer.class, reader);
	}
	
	
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is built on each call, so no validation state carries over between
		// calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}

/*
 * Holds an ordered list of BiQuadSerializer entries for a speaker EQ audio block and binds it to
 * XML through Castor. Callers fill the list with add, set or the array setter, and read it back by
 * index, as a copied array or as an Enumeration. marshal writes the object to a Writer or
 * ContentHandler, and the static unmarshal builds a new instance from a Reader. validate runs
 * Castor's Validator over the object, and isValid turns its exception into a boolean. The one list
 * is all the state the methods share.
 */
package com.tellalin.pro.graceland.persistence;

public class SpeakerEQAudioBlockSerializer implements java.io.Serializable {
	
	/**
	 * A raw ArrayList, so entries are cast back to BiQuadSerializer on read. The typed add and set
	 * methods keep that cast valid.
	 */
	private java.util.ArrayList _biQuadSerializerList = new java.util.ArrayList();
	
	
	public void addBiQuadSerializer(BiQuadSerializer vBiQuadSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_biQuadSerializerList.add(vBiQuadSerializer);
	}
	
	
	/**
	 * The new entry is inserted and later entries shift right. For example, with [A, B], add(1, C)
	 * gives [A, C, B], and ArrayList rejects an index of 3 there.
	 */
	public void addBiQuadSerializer(int index, BiQuadSerializer vBiQuadSerializer)
		throws java.lang.IndexOutOfBoundsException {
		_biQuadSerializerList.add(index, vBiQuadSerializer);
	}
	
	
	public void clearBiQuadSerializer() {
		_biQuadSerializerList.clear();
	}
	
	
	public java.util.Enumeration enumerateBiQuadSerializer() {
		return new org.exolab.castor.util.IteratorEnumeration(_biQuadSerializerList.iterator());
	}
	
	
	public BiQuadSerializer getBiQuadSerializer(int index)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _biQuadSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		return (BiQuadSerializer)_biQuadSerializerList.get(index);
	}
	
	
	/**
	 * Copies into a new array of the current size. An empty list gives a zero-length array, and
	 * changing the array leaves the list alone, though the elements are shared.
	 */
	public BiQuadSerializer[] getBiQuadSerializer() {
		int size = _biQuadSerializerList.size();
		BiQuadSerializer[] mArray = new BiQuadSerializer[size];
		
		for (int index = 0; index < size; index++) {
			mArray[index] = (BiQuadSerializer)_biQuadSerializerList.get(index);
		}
		
		return mArray;
	}
	
	
	public int getBiQuadSerializerCount() {
		return _biQuadSerializerList.size();
	}
	
	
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
	
	
	public void marshal(org.xml.sax.ContentHandler handler)
		throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	
	
	public boolean removeBiQuadSerializer(BiQuadSerializer vBiQuadSerializer){
		boolean removed = _biQuadSerializerList.remove(vBiQuadSerializer);
		return removed;
	}
	
	
	public void setBiQuadSerializer(int index, BiQuadSerializer vBiQuadSerializer)
		throws java.lang.IndexOutOfBoundsException {
		if (index < 0 || index > _biQuadSerializerList.size()) {
			throw new IndexOutOfBoundsException();
		}
		
		_biQuadSerializerList.set(index, vBiQuadSerializer);
	}
	
	
	/**
	 * The list is cleared first, so a null array throws NullPointerException after the old entries
	 * are already gone.
	 */
	public void setBiQuadSerializer(BiQuadSerializer[] biQuadSerializerArray) {
		//-- copy array
		_biQuadSerializerList.clear();
		
		for (int i = 0; i < biQuadSerializerArray.length; i++) {
			_biQuadSerializerList.add(biQuadSerializerArray[i]);
		}
	}
	
	
	public static SpeakerEQAudioBlockSerializer unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (SpeakerEQAudioBlockSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal
				(com.tellalin.pro.graceland.persistence.SpeakerEQAudioBlockSerializer.class, reader);
	}
	
	
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}

/*
 * Holds the settings of a paging audio block, including on/off switches, an input channel, a
 * paging-over-music level, ducking depth and attack, release and hold times, plus an ordered list
 * of PagingRouterSerializer entries. It reads and writes itself as XML through Castor. Each setter
 * stores its value and raises a matching _has_ flag, so callers can tell an explicitly set value
 * from the field's Java default (false, 0 or 0.0). Getters return the stored value whether or not
 * the flag is set. validate and isValid apply Castor's Validator to the current state.
 */
package com.tellalin.pro.graceland.persistence;

public class PagingAudioBlockSerializer implements java.io.Serializable {

   /**
    * Every value field is paired with a _has_ flag that starts false and turns true only in the
    * matching setter; only hold and pushToTalkEnable have delete methods that lower it again.
    */
   private boolean _pagingEnable;
   private boolean _has_pagingEnable;

   private boolean _optiVoiceEnable;
   private boolean _has_optiVoiceEnable;

    private boolean _hasPushToTalk;

   private boolean _has_hasPushToTalk;

   private boolean _pushToTalkEnable;
   private boolean _has_pushToTalkEnable;

   private int _pagingInputChannel;
   private boolean _has_pagingInputChannel;

   private double _pagingOverMusicLevel;
   private boolean _has_pagingOverMusicLevel;

   private double _duckingDepth;
   private boolean _has_duckingDepth;

   private double _attack;
   private boolean _has_attack;

   private double _release;
   private boolean _has_release;

   private double _hold;
   private boolean _has_hold;

   /**
    * Raw list; elements are cast to PagingRouterSerializer on the way out, which holds because the
    * typed add and set methods are its only inputs.
    */
   private java.util.ArrayList _pagingRouterSerializerList;

      public PagingAudioBlockSerializer()
   {
      // Created here so the list is never null; no method reassigns it, they only change its
      // contents.
      _pagingRouterSerializerList = new java.util.ArrayList();
   }

   public void addPagingRouterSerializer(PagingRouterSerializer vPagingRouterSerializer)
      throws java.lang.IndexOutOfBoundsException
   {
      _pagingRouterSerializerList.add(vPagingRouterSerializer);
   }

   public void addPagingRouterSerializer(int index, PagingRouterSerializer vPagingRouterSerializer)
      throws java.lang.IndexOutOfBoundsException
   {
      // ArrayList accepts positions 0 through size here, so an index equal to size appends; any
      // other index throws IndexOutOfBoundsException.
      _pagingRouterSerializerList.add(index, vPagingRouterSerializer);
   }

      public void clearPagingRouterSerializer()
   {
      _pagingRouterSerializerList.clear();
   }

   public void deleteHold()
   {
      // Only the flag drops; _hold keeps its old number and getHold still returns it.
      this._has_hold= false;
   }

   public void deletePushToTalkEnable()
   {
      this._has_pushToTalkEnable= false;
   }

      public java.util.Enumeration enumeratePagingRouterSerializer()
   {
      // Backed by the live list iterator, so changing the list while enumerating makes the next
      // step throw ConcurrentModificationException.
      return new org.exolab.castor.util.IteratorEnumeration(_pagingRouterSerializerList.iterator());
   }

   public double getAttack()
   {
      return this._attack;
   }

   public double getDuckingDepth()
   {
      return this._duckingDepth;
   }

    public boolean getHasPushToTalk() {
        return this._hasPushToTalk;
    }

   public double getHold()
   {
      return this._hold;
   }

    public boolean getOptiVoiceEnable() {
        return this._optiVoiceEnable;
    }

   public boolean getPagingEnable()
   {
      return this._pagingEnable;
   }

   public int getPagingInputChannel()
   {
      return this._pagingInputChannel;
   }

   public double getPagingOverMusicLevel()
   {
      return this._pagingOverMusicLevel;
   }

   public PagingRouterSerializer getPagingRouterSerializer(int index)
      throws java.lang.IndexOutOfBoundsException
   {
      // An index equal to size passes this check, but ArrayList.get then throws
      // IndexOutOfBoundsException itself; with three entries only 0, 1 and 2 return an element.
      if (index < 0 || index > _pagingRouterSerializerList.size()) throw new 
               IndexOutOfBoundsException();
      return (PagingRouterSerializer) _pagingRouterSerializerList.get(index);
   }

   public PagingRouterSerializer[] getPagingRouterSerializer()
   {
      int size = _pagingRouterSerializerList.size();
      // A new array on each call holding the same element objects, so reordering the array leaves
      // the list alone but editing an element changes the list's entry.
      PagingRouterSerializer[] mArray = new PagingRouterSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (PagingRouterSerializer) _pagingRouterSerializerList.get(index);
      }
      return mArray;
   }

   public int getPagingRouterSerializerCount()
   {
      return _pagingRouterSerializerList.size();
   }

   public boolean getPushToTalkEnable()
   {
      return this._pushToTalkEnable;
   }

   public double getRelease()
   {
      return this._release;
   }

   public boolean hasAttack()
   {
      return this._has_attack;
   }

   public boolean hasDuckingDepth()
   {
      return this._has_duckingDepth;
   }

    public boolean hasHasPushToTalk() {
        return this._has_hasPushToTalk;
    }

    public boolean hasHold()
   {
      return this._has_hold;
   }

    public boolean hasOptiVoiceEnable() {
        return this._has_optiVoiceEnable;
    }

    public boolean hasPagingEnable()
   {
      return this._has_pagingEnable;
   }

   public boolean hasPagingInputChannel()
   {
      return this._has_pagingInputChannel;
   }

   public boolean hasPagingOverMusicLevel()
   {
      return this._has_pagingOverMusicLevel;
   }

   public boolean hasPushToTalkEnable()
   {
      return this._has_pushToTalkEnable;
   }

   public boolean hasRelease()
   {
      return this._has_release;
   }

   public boolean isValid()
   {
      try {
         // A failed check is reported only by a thrown ValidationException; any other exception
         // escapes this method unchanged.
         validate();
      }catch (org.exolab.castor.xml.ValidationException vex) {
         return false;
      }
      return true;
   }

   public void marshal(java.io.Writer out)
      throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
   {
   
      // Castor's static marshal writes this object as an XML document to out.
      org.exolab.castor.xml.Marshaller.marshal(this, out);
   }

   public void marshal(org.xml.sax.ContentHandler handler)
      throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
   {
   
      org.exolab.castor.xml.Marshaller.marshal(this, handler);
   }

   public boolean removePagingRouterSerializer(PagingRouterSerializer vPagingRouterSerializer)
   {
      // ArrayList.remove(Object) drops only the first entry equal by equals and returns false if
      // none matches.
      boolean removed = _pagingRouterSerializerList.remove(vPagingRouterSerializer);
      return removed;
   }

   public void setAttack(double attack)
   {
      this._attack = attack;
      // The flag rises even for a default value, so setAttack(0.0) still makes hasAttack true.
      this._has_attack = true;
   }

   public void setDuckingDepth(double duckingDepth)
   {
      this._duckingDepth = duckingDepth;
      this._has_duckingDepth = true;
   }

    public void setHasPushToTalk(boolean hasPushToTalk) {
        this._hasPushToTalk = hasPushToTalk;
        this._has_hasPushToTalk = true;
    }

    public void setHold(double hold)
   {
      this._hold = hold;
      this._has_hold = true;
   }

    public void setOptiVoiceEnable(boolean optiVoiceEnable) {
        this._optiVoiceEnable = optiVoiceEnable;
        this._has_optiVoiceEnable = true;
    }

    public void setPagingEnable(boolean pagingEnable)
   {
      this._pagingEnable = pagingEnable;
      this._has_pagingEnable = true;
   }

   public void setPagingInputChannel(int pagingInputChannel)
   {
      this._pagingInputChannel = pagingInputChannel;
      this._has_pagingInputChannel = true;
   }

   public void setPagingOverMusicLevel(double pagingOverMusicLevel)
   {
      this._pagingOverMusicLevel = pagingOverMusicLevel;
      this._has_pagingOverMusicLevel = true;
   }

   public void setPagingRouterSerializer(int index, PagingRouterSerializer vPagingRouterSerializer)
      throws java.lang.IndexOutOfBoundsException
   {
      // Same bound as the indexed getter: an index equal to size passes the check, and
      // ArrayList.set then throws IndexOutOfBoundsException.
      if (index < 0 || index > _pagingRouterSerializerList.size()) throw new 
               IndexOutOfBoundsException();
      _pagingRouterSerializerList.set(index, vPagingRouterSerializer);
   }

   public void setPagingRouterSerializer(PagingRouterSerializer[] pagingRouterSerializerArray)
   {
      // The list is emptied before the array is read, so a null array throws NullPointerException
      // and leaves the list empty; null entries in the array are added as they are.
      _pagingRouterSerializerList.clear();
      for (int i = 0; i < pagingRouterSerializerArray.length; i++) {
            _pagingRouterSerializerList.add(pagingRouterSerializerArray[i]);
      }
   }

   public void setPushToTalkEnable(boolean pushToTalkEnable)
   {
      this._pushToTalkEnable = pushToTalkEnable;
      this._has_pushToTalkEnable = true;
   }

   public void setRelease(double release)
   {
      this._release = release;
      this._has_release = true;
   }

   public static PagingAudioBlockSerializer unmarshal(java.io.Reader reader)
      throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
   {
      // Castor builds a new instance of this class from the XML text read from reader, and the
      // result is cast back to this type.
      return (PagingAudioBlockSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.PagingAudioBlockSerializer.class, reader);
   }

   public void validate()
      throws org.exolab.castor.xml.ValidationException
   {
      // A fresh Validator on each call checks this object against Castor's rules for its class.
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }


    static Class pagingAudioBlockSerializerClass;

    /**
     * A missing class is rethrown as NoClassDefFoundError with the original message, an unchecked
     * Error, so callers need not catch anything.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

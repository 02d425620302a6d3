/*
 * Holds one amplifier's stored settings as a plain data object that Castor turns into XML and
 * reads back. It carries three strings, an optional power-mode flag, three single child objects
 * and eleven ordered lists of child objects. Each list has the same family of accessors: append or
 * insert, indexed get and set, whole-array get and set, count, enumerate, remove by equality and
 * clear. Callers fill or edit an instance, may call validate or isValid, and then pass it to
 * marshal. The static unmarshal goes the other way and returns a new instance built from a reader.
 */
package com.tellalin.pro.graceland.persistence;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * The constructor creates every list field and no other code assigns them, so none of the eleven
 * lists is ever null. The whole-array setters refill the existing list rather than swapping it.
 * The strings and the three single child objects start as null and stay null until their setters
 * run.
 */
public class AmplifierSerializer implements java.io.Serializable {
   
   /**
    * Null until setReference is called; no method checks or trims the value.
    */
   private java.lang.String _reference;
   
   /**
    * Free text set through setManufacturer, with no checks; null when never set.
    */
   private java.lang.String _manufacturer;
   
   /**
    * Same handling as the other strings: stored and returned exactly as given.
    */
   private java.lang.String _productCode;
   
   /**
    * Raw list: elements only enter through the typed add and set methods, which is what lets the
    * getters cast each element back without a check. Null elements are accepted and come back out
    * as null.
    */
   private java.util.ArrayList _scheduledEventSerializerList;
   
   /**
    * Kept in insertion order. Positions shift when the indexed add or remove methods are used, so
    * an index read earlier can point at a different element later.
    */
   private java.util.ArrayList _inputConnectionSerializerList;
   
   private java.util.ArrayList _outputConnectionSerializerList;
   
   /**
    * Like the other lists, it may hold the same object more than once, because add does not look
    * for duplicates.
    */
   private java.util.ArrayList _senseMicConnectionSerializerList;
   
   private java.util.ArrayList _controlConnectionSerializerList;
   
   private java.util.ArrayList _controlOutConnectionSerializerList;
   
   private java.util.ArrayList _directInConnectionSerializerList;
   
   private java.util.ArrayList _lineOutConnectionSerializerList;
   
   private java.util.ArrayList _musicOnHoldConnectionSerializerList;
   
   private java.util.ArrayList _networkConnectionSerializerList;
   
   /**
    * The only list whose accessors are listed first in each family below. It follows the same
    * rules as the connection lists.
    */
   private java.util.ArrayList _abstractGainSerializerList;
   
   /**
    * Only meaningful while _has_powerMode is true. Its default is false, which is also a valid
    * setting, so the flag is needed to tell a chosen false from no value.
    */
   private boolean _powerMode;
   
   /**
    * Set by setPowerMode and cleared by deletePowerMode. hasPowerMode reports it.
    */
   private boolean _has_powerMode;
   
   /**
    * A single optional child object that may be null. The getter returns the stored reference
    * itself, so changes made through it show up here.
    */
   private SignalProcessorSerializer _signalProcessorSerializer;
   
   /**
    * Same pattern as _signalProcessorSerializer: one reference, null until set.
    */
   private AuxHandlerSerializer _auxHandlerSerializer;
   
   /**
    * Also a single optional child object, replaced as a whole by its setter.
    */
   private ZoneLinkHandlerSerializer _zoneLinkHandlerSerializer;
   
   public AmplifierSerializer() {
      super();
      // Creating every list here lets the add, get, clear and count methods use the lists without
      // null checks. A new instance therefore reports a count of zero for every list.
      _scheduledEventSerializerList = new ArrayList();
      _inputConnectionSerializerList = new ArrayList();
      _outputConnectionSerializerList = new ArrayList();
      _senseMicConnectionSerializerList = new ArrayList();
      _controlConnectionSerializerList = new ArrayList();
      _controlOutConnectionSerializerList = new ArrayList();
      _directInConnectionSerializerList = new ArrayList();
      _lineOutConnectionSerializerList = new ArrayList();
      _musicOnHoldConnectionSerializerList = new ArrayList();
      _networkConnectionSerializerList = new ArrayList();
      _abstractGainSerializerList = new ArrayList();
   }
   
   /**
    * Appends at the end and allows duplicates and null. ArrayList.add with no index always
    * succeeds, so the declared IndexOutOfBoundsException does not arise on this path.
    */
   public void addAbstractGainSerializer(
            AbstractGainSerializer vAbstractGainSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _abstractGainSerializerList.add(vAbstractGainSerializer);
   }
   
   /**
    * Inserts before the given position, and valid positions run from 0 to the current size
    * inclusive. For example, with [a, b], index 1 gives [a, x, b] and index 2 gives [a, b, x];
    * index 3 or -1 makes ArrayList throw IndexOutOfBoundsException.
    */
   public void addAbstractGainSerializer(int index,
            AbstractGainSerializer vAbstractGainSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _abstractGainSerializerList.add(index, vAbstractGainSerializer);
   }
   
   /**
    * Appends to the end of the control-connection list, with duplicates and null allowed.
    */
   public void addControlConnectionSerializer(
            ControlConnectionSerializer vControlConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _controlConnectionSerializerList.add(vControlConnectionSerializer);
   }
   
   /**
    * Positions 0 to size are accepted, and later elements move one place to the right.
    */
   public void addControlConnectionSerializer(int index,
            ControlConnectionSerializer vControlConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _controlConnectionSerializerList.add(index, vControlConnectionSerializer);
   }
   
   /**
    * Adds at the tail, so the new item's index equals the count before the call.
    */
   public void addControlOutConnectionSerializer(
            ControlOutConnectionSerializer vControlOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _controlOutConnectionSerializerList.add(vControlOutConnectionSerializer);
   }
   
   /**
    * An index beyond the current size fails in ArrayList before anything is inserted, so the list
    * is unchanged.
    */
   public void addControlOutConnectionSerializer(int index,
            ControlOutConnectionSerializer vControlOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _controlOutConnectionSerializerList.add(index, vControlOutConnectionSerializer);
   }
   
   /**
    * Appends, with no check for an element that is already present.
    */
   public void addDirectInConnectionSerializer(
            DirectInConnectionSerializer vDirectInConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _directInConnectionSerializerList.add(vDirectInConnectionSerializer);
   }
   
   /**
    * Inserting at 0 puts the element first and shifts every existing element by one.
    */
   public void addDirectInConnectionSerializer(int index,
            DirectInConnectionSerializer vDirectInConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _directInConnectionSerializerList.add(index, vDirectInConnectionSerializer);
   }
   
   /**
    * Tail append. getInputConnectionSerializerCount grows by one.
    */
   public void addInputConnectionSerializer(
            InputConnectionSerializer vInputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _inputConnectionSerializerList.add(vInputConnectionSerializer);
   }
   
   /**
    * Same insertion rule as the other indexed adds: 0 to size is valid.
    */
   public void addInputConnectionSerializer(int index,
            InputConnectionSerializer vInputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _inputConnectionSerializerList.add(index, vInputConnectionSerializer);
   }
   
   /**
    * Appends to the line-out list in call order.
    */
   public void addLineOutConnectionSerializer(
            LineOutConnectionSerializer vLineOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _lineOutConnectionSerializerList.add(vLineOutConnectionSerializer);
   }
   
   /**
    * Insertion point from 0 to size; anything else throws from ArrayList.
    */
   public void addLineOutConnectionSerializer(int index,
            LineOutConnectionSerializer vLineOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _lineOutConnectionSerializerList.add(index, vLineOutConnectionSerializer);
   }
   
   /**
    * Appends a music-on-hold entry at the end.
    */
   public void addMusicOnHoldConnectionSerializer(
            MusicOnHoldConnectionSerializer vMusicOnHoldConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _musicOnHoldConnectionSerializerList.add(vMusicOnHoldConnectionSerializer);
   }
   
   /**
    * Shifts later music-on-hold entries right by one position.
    */
   public void addMusicOnHoldConnectionSerializer(int index,
            MusicOnHoldConnectionSerializer vMusicOnHoldConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _musicOnHoldConnectionSerializerList.add(index, vMusicOnHoldConnectionSerializer);
   }
   
   /**
    * Appends to the network list, with duplicates permitted.
    */
   public void addNetworkConnectionSerializer(
            NetworkConnectionSerializer vNetworkConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _networkConnectionSerializerList.add(vNetworkConnectionSerializer);
   }
   
   /**
    * Indexed insert into the network list, bounded 0 to size.
    */
   public void addNetworkConnectionSerializer(int index,
            NetworkConnectionSerializer vNetworkConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _networkConnectionSerializerList.add(index, vNetworkConnectionSerializer);
   }
   
   /**
    * Tail append to the output list.
    */
   public void addOutputConnectionSerializer(
            OutputConnectionSerializer vOutputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _outputConnectionSerializerList.add(vOutputConnectionSerializer);
   }
   
   /**
    * Insert at a position from 0 to size into the output list.
    */
   public void addOutputConnectionSerializer(int index,
            OutputConnectionSerializer vOutputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _outputConnectionSerializerList.add(index, vOutputConnectionSerializer);
   }
   
   /**
    * Adds a scheduled event at the end, so events stay in the order they were added.
    */
   public void addScheduledEventSerializer(
            ScheduledEventSerializer vScheduledEventSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _scheduledEventSerializerList.add(vScheduledEventSerializer);
   }
   
   /**
    * Lets a caller place an event at a chosen position, from 0 to size.
    */
   public void addScheduledEventSerializer(int index,
            ScheduledEventSerializer vScheduledEventSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _scheduledEventSerializerList.add(index, vScheduledEventSerializer);
   }
   
   /**
    * Appends to the sense-mic list.
    */
   public void addSenseMicConnectionSerializer(
            SenseMicConnectionSerializer vSenseMicConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _senseMicConnectionSerializerList.add(vSenseMicConnectionSerializer);
   }
   
   /**
    * Indexed insert into the sense-mic list, with the usual 0 to size range.
    */
   public void addSenseMicConnectionSerializer(int index,
            SenseMicConnectionSerializer vSenseMicConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      _senseMicConnectionSerializerList.add(index, vSenseMicConnectionSerializer);
   }
   
   /**
    * Empties the list, leaving its count at 0. The removed objects are not changed and stay valid
    * wherever else they are held.
    */
   public void clearAbstractGainSerializer() {
      _abstractGainSerializerList.clear();
   }
   
   /**
    * Drops every control connection, leaving an empty list that is not null.
    */
   public void clearControlConnectionSerializer() {
      _controlConnectionSerializerList.clear();
   }
   
   public void clearControlOutConnectionSerializer() {
      _controlOutConnectionSerializerList.clear();
   }
   
   public void clearDirectInConnectionSerializer() {
      _directInConnectionSerializerList.clear();
   }
   
   /**
    * Empties the input list in place; an enumeration open over it will fail on its next step.
    */
   public void clearInputConnectionSerializer() {
      _inputConnectionSerializerList.clear();
   }
   
   public void clearLineOutConnectionSerializer() {
      _lineOutConnectionSerializerList.clear();
   }
   
   public void clearMusicOnHoldConnectionSerializer() {
      _musicOnHoldConnectionSerializerList.clear();
   }
   
   public void clearNetworkConnectionSerializer() {
      _networkConnectionSerializerList.clear();
   }
   
   public void clearOutputConnectionSerializer() {
      _outputConnectionSerializerList.clear();
   }
   
   /**
    * Removes all scheduled events at once.
    */
   public void clearScheduledEventSerializer() {
      _scheduledEventSerializerList.clear();
   }
   
   public void clearSenseMicConnectionSerializer() {
      _senseMicConnectionSerializerList.clear();
   }
   
   public void deletePowerMode() {
      // Only the presence flag is cleared. _powerMode keeps its last value, so getPowerMode still
      // returns it and callers must check hasPowerMode first.
      this._has_powerMode= false;
   }
   
   public java.util.Enumeration enumerateAbstractGainSerializer() {
      // Wraps a live iterator over the list, not a copy. If the list is changed while the
      // enumeration is in use, ArrayList's fail-fast iterator throws
      // ConcurrentModificationException on the next step.
      return new org.exolab.castor.util.IteratorEnumeration(_abstractGainSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateControlConnectionSerializer() {
      // Walks the control-connection list in its current order, read live.
      return new org.exolab.castor.util.IteratorEnumeration(_controlConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateControlOutConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_controlOutConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateDirectInConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_directInConnectionSerializerList.iterator());
   }
   
   /**
    * Live view: elements added after this call but before the walk reaches them can still make the
    * iterator fail, because the list changed.
    */
   public java.util.Enumeration enumerateInputConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_inputConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateLineOutConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_lineOutConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateMusicOnHoldConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_musicOnHoldConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateNetworkConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_networkConnectionSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateOutputConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_outputConnectionSerializerList.iterator());
   }
   
   /**
    * Yields scheduled events in insertion order.
    */
   public java.util.Enumeration enumerateScheduledEventSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_scheduledEventSerializerList.iterator());
   }
   
   public java.util.Enumeration enumerateSenseMicConnectionSerializer() {
      return new org.exolab.castor.util.IteratorEnumeration(_senseMicConnectionSerializerList.iterator());
   }
   
   public AbstractGainSerializer getAbstractGainSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Negative indexes and indexes above the size are rejected here. An index equal to the size
      // passes this check and is then rejected by ArrayList.get, so every index outside 0 to
      // size-1 ends in IndexOutOfBoundsException.
      if ((index < 0) || (index > _abstractGainSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      // The cast cannot fail, because only AbstractGainSerializer values (or null) are ever put
      // into this list.
      return (AbstractGainSerializer) _abstractGainSerializerList.get(index);
   }
   
   public AbstractGainSerializer[] getAbstractGainSerializer() {
      // Builds a new array sized to the current count and fills it by index. An empty list gives a
      // zero-length array, never null.
      int size = _abstractGainSerializerList.size();
      AbstractGainSerializer[] mArray = new AbstractGainSerializer[size];
      for (int index = 0; index < size; index++) {
         // Only the references are copied, so editing an element through the array changes the
         // object this instance holds. Replacing an array slot, however, leaves the list alone.
         mArray[index] = (AbstractGainSerializer) _abstractGainSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getAbstractGainSerializerCount() {
      // Current list size, the exclusive upper bound for the indexed get and set methods.
      return _abstractGainSerializerList.size();
   }
   
   public AuxHandlerSerializer getAuxHandlerSerializer() {
      // Returns the stored reference, or null when no aux handler was set.
      return this._auxHandlerSerializer;
   }
   
   public ControlConnectionSerializer getControlConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Same bounds rule as the other indexed getters: valid indexes run from 0 to size-1, and
      // everything else throws IndexOutOfBoundsException, here or inside get.
      if ((index < 0) || (index > _controlConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (ControlConnectionSerializer) _controlConnectionSerializerList.get(index);
   }
   
   public ControlConnectionSerializer[] getControlConnectionSerializer() {
      // Snapshot of the list's length at the moment of the call; later adds do not grow the
      // returned array.
      int size = _controlConnectionSerializerList.size();
      ControlConnectionSerializer[] mArray = new ControlConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (ControlConnectionSerializer) _controlConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getControlConnectionSerializerCount() {
      return _controlConnectionSerializerList.size();
   }
   
   public ControlOutConnectionSerializer getControlOutConnectionSerializer(
            int index) throws java.lang.IndexOutOfBoundsException {
      // Bounds guard for negative and above-size indexes; size itself is rejected by get.
      if ((index < 0) || (index > _controlOutConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (ControlOutConnectionSerializer) _controlOutConnectionSerializerList.get(index);
   }
   
   public ControlOutConnectionSerializer[] getControlOutConnectionSerializer() {
      // A new array each call, so callers may keep it without it changing underneath them.
      int size = _controlOutConnectionSerializerList.size();
      ControlOutConnectionSerializer[] mArray = new ControlOutConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (ControlOutConnectionSerializer) _controlOutConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getControlOutConnectionSerializerCount() {
      return _controlOutConnectionSerializerList.size();
   }
   
   public DirectInConnectionSerializer getDirectInConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Index must lie in 0 to size-1 to return an element.
      if ((index < 0) || (index > _directInConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (DirectInConnectionSerializer) _directInConnectionSerializerList.get(index);
   }
   
   public DirectInConnectionSerializer[] getDirectInConnectionSerializer() {
      // Copies references into a freshly sized array in list order.
      int size = _directInConnectionSerializerList.size();
      DirectInConnectionSerializer[] mArray = new DirectInConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (DirectInConnectionSerializer) _directInConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getDirectInConnectionSerializerCount() {
      return _directInConnectionSerializerList.size();
   }
   
   public InputConnectionSerializer getInputConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Index checks as above; the caller receives IndexOutOfBoundsException for an out-of-range
      // input.
      if ((index < 0) || (index > _inputConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (InputConnectionSerializer) _inputConnectionSerializerList.get(index);
   }
   
   public InputConnectionSerializer[] getInputConnectionSerializer() {
      // An empty input list returns an empty array.
      int size = _inputConnectionSerializerList.size();
      InputConnectionSerializer[] mArray = new InputConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (InputConnectionSerializer) _inputConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getInputConnectionSerializerCount() {
      return _inputConnectionSerializerList.size();
   }
   
   public LineOutConnectionSerializer getLineOutConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // The line-out list uses the same indexing bounds as the others.
      if ((index < 0) || (index > _lineOutConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (LineOutConnectionSerializer) _lineOutConnectionSerializerList.get(index);
   }
   
   public LineOutConnectionSerializer[] getLineOutConnectionSerializer() {
      // Array snapshot of the line-out list.
      int size = _lineOutConnectionSerializerList.size();
      LineOutConnectionSerializer[] mArray = new LineOutConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (LineOutConnectionSerializer) _lineOutConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getLineOutConnectionSerializerCount() {
      return _lineOutConnectionSerializerList.size();
   }
   
   public java.lang.String getManufacturer() {
      // May return null when no manufacturer was set.
      return this._manufacturer;
   }
   
   public MusicOnHoldConnectionSerializer getMusicOnHoldConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Out-of-range indexes raise IndexOutOfBoundsException, whether from this guard or from the
      // list.
      if ((index < 0) || (index > _musicOnHoldConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (MusicOnHoldConnectionSerializer) _musicOnHoldConnectionSerializerList.get(index);
   }
   
   public MusicOnHoldConnectionSerializer[] getMusicOnHoldConnectionSerializer() {
      // Order in the array matches insertion order in the list.
      int size = _musicOnHoldConnectionSerializerList.size();
      MusicOnHoldConnectionSerializer[] mArray = new MusicOnHoldConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (MusicOnHoldConnectionSerializer) _musicOnHoldConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getMusicOnHoldConnectionSerializerCount() {
      return _musicOnHoldConnectionSerializerList.size();
   }
   
   public NetworkConnectionSerializer getNetworkConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Bounds checked before the cast and lookup.
      if ((index < 0) || (index > _networkConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (NetworkConnectionSerializer) _networkConnectionSerializerList.get(index);
   }
   
   public NetworkConnectionSerializer[] getNetworkConnectionSerializer() {
      // The array length equals getNetworkConnectionSerializerCount at the time of the call.
      int size = _networkConnectionSerializerList.size();
      NetworkConnectionSerializer[] mArray = new NetworkConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (NetworkConnectionSerializer) _networkConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getNetworkConnectionSerializerCount() {
      return _networkConnectionSerializerList.size();
   }
   
   public OutputConnectionSerializer getOutputConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Negative and too-large indexes throw before any lookup.
      if ((index < 0) || (index > _outputConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (OutputConnectionSerializer) _outputConnectionSerializerList.get(index);
   }
   
   public OutputConnectionSerializer[] getOutputConnectionSerializer() {
      // Copies the output list into a new typed array.
      int size = _outputConnectionSerializerList.size();
      OutputConnectionSerializer[] mArray = new OutputConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (OutputConnectionSerializer) _outputConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getOutputConnectionSerializerCount() {
      return _outputConnectionSerializerList.size();
   }
   
   public boolean getPowerMode() {
      // Returns false both when power mode was set to false and when it was never set;
      // hasPowerMode tells these apart.
      return this._powerMode;
   }
   
   public java.lang.String getProductCode() {
      // Returns the stored product code, which may be null.
      return this._productCode;
   }
   
   public java.lang.String getReference() {
      // Returns the stored reference string, which may be null.
      return this._reference;
   }
   
   public ScheduledEventSerializer getScheduledEventSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Valid range is 0 to size-1; anything else throws.
      if ((index < 0) || (index > _scheduledEventSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (ScheduledEventSerializer) _scheduledEventSerializerList.get(index);
   }
   
   public ScheduledEventSerializer[] getScheduledEventSerializer() {
      // Snapshot of the scheduled events in their stored order.
      int size = _scheduledEventSerializerList.size();
      ScheduledEventSerializer[] mArray = new ScheduledEventSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (ScheduledEventSerializer) _scheduledEventSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getScheduledEventSerializerCount() {
      return _scheduledEventSerializerList.size();
   }
   
   public SenseMicConnectionSerializer getSenseMicConnectionSerializer(int index)
            throws java.lang.IndexOutOfBoundsException {
      // Same bounds behaviour as the other indexed getters.
      if ((index < 0) || (index > _senseMicConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      return (SenseMicConnectionSerializer) _senseMicConnectionSerializerList.get(index);
   }
   
   public SenseMicConnectionSerializer[] getSenseMicConnectionSerializer() {
      // New array of the sense-mic entries; an empty list gives length 0.
      int size = _senseMicConnectionSerializerList.size();
      SenseMicConnectionSerializer[] mArray = new SenseMicConnectionSerializer[size];
      for (int index = 0; index < size; index++) {
         mArray[index] = (SenseMicConnectionSerializer) _senseMicConnectionSerializerList.get(index);
      }
      return mArray;
   }
   
   public int getSenseMicConnectionSerializerCount() {
      return _senseMicConnectionSerializerList.size();
   }
   
   public SignalProcessorSerializer getSignalProcessorSerializer() {
      // Returns the held signal-processor object, which may be null.
      return this._signalProcessorSerializer;
   }
   
   public ZoneLinkHandlerSerializer getZoneLinkHandlerSerializer() {
      // Returns the held zone-link handler, which may be null.
      return this._zoneLinkHandlerSerializer;
   }
   
   public boolean hasPowerMode() {
      // True only after setPowerMode and before any deletePowerMode call.
      return this._has_powerMode;
   }
   
   /**
    * @return true if this object is valid according to the schema
    */
   public boolean isValid() {
      // Turns a validation failure into false. Any other exception from validate is not caught and
      // reaches the caller.
      try {
         validate();
      } catch (org.exolab.castor.xml.ValidationException vex) {
         return false;
      }
      return true;
   }
   
   public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException {
      // Castor's static Marshaller.marshal writes this object as XML to the writer. Marshalling
      // and validation errors propagate to the caller.
      Marshaller.marshal(this, out);
   }
   
   public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
               org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException {
      // Emits the same content as SAX events to the given handler instead of to a character
      // stream.
      Marshaller.marshal(this, handler);
   }
   
   public boolean removeAbstractGainSerializer(
            AbstractGainSerializer vAbstractGainSerializer) {
      // Uses equals and removes only the first match. For example, [a, b, a] with a becomes [b,
      // a]. It returns false and leaves the list unchanged when no element matches.
      boolean removed = _abstractGainSerializerList.remove(vAbstractGainSerializer);
      return removed;
   }
   
   public boolean removeControlConnectionSerializer(
            ControlConnectionSerializer vControlConnectionSerializer) {
      // Removes the first equal control connection; later elements move left by one.
      boolean removed = _controlConnectionSerializerList.remove(vControlConnectionSerializer);
      return removed;
   }
   
   public boolean removeControlOutConnectionSerializer(
            ControlOutConnectionSerializer vControlOutConnectionSerializer) {
      boolean removed = _controlOutConnectionSerializerList.remove(vControlOutConnectionSerializer);
      return removed;
   }
   
   public boolean removeDirectInConnectionSerializer(
            DirectInConnectionSerializer vDirectInConnectionSerializer) {
      // Returns whether an element was found and taken out.
      boolean removed = _directInConnectionSerializerList.remove(vDirectInConnectionSerializer);
      return removed;
   }
   
   public boolean removeInputConnectionSerializer(
            InputConnectionSerializer vInputConnectionSerializer) {
      boolean removed = _inputConnectionSerializerList.remove(vInputConnectionSerializer);
      return removed;
   }
   
   public boolean removeLineOutConnectionSerializer(
            LineOutConnectionSerializer vLineOutConnectionSerializer) {
      boolean removed = _lineOutConnectionSerializerList.remove(vLineOutConnectionSerializer);
      return removed;
   }
   
   public boolean removeMusicOnHoldConnectionSerializer(
            MusicOnHoldConnectionSerializer vMusicOnHoldConnectionSerializer) {
      // Only the first equal entry goes, so duplicates need repeated calls.
      boolean removed = _musicOnHoldConnectionSerializerList.remove(vMusicOnHoldConnectionSerializer);
      return removed;
   }
   
   public boolean removeNetworkConnectionSerializer(
            NetworkConnectionSerializer vNetworkConnectionSerializer) {
      boolean removed = _networkConnectionSerializerList.remove(vNetworkConnectionSerializer);
      return removed;
   }
   
   public boolean removeOutputConnectionSerializer(
            OutputConnectionSerializer vOutputConnectionSerializer) {
      boolean removed = _outputConnectionSerializerList.remove(vOutputConnectionSerializer);
      return removed;
   }
   
   public boolean removeScheduledEventSerializer(
            ScheduledEventSerializer vScheduledEventSerializer) {
      // Removing an event shifts the indexes of every later event down by one.
      boolean removed = _scheduledEventSerializerList.remove(vScheduledEventSerializer);
      return removed;
   }
   
   public boolean removeSenseMicConnectionSerializer(
            SenseMicConnectionSerializer vSenseMicConnectionSerializer) {
      boolean removed = _senseMicConnectionSerializerList.remove(vSenseMicConnectionSerializer);
      return removed;
   }
   
   public void setAbstractGainSerializer(int index,
            AbstractGainSerializer vAbstractGainSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Replaces one element in place, so the size never changes. An index equal to the size
      // passes this guard but is rejected by ArrayList.set, so only 0 to size-1 succeeds.
      if ((index < 0) || (index > _abstractGainSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      // The element previously at this index is dropped from the list, and its reference is not
      // returned.
      _abstractGainSerializerList.set(index, vAbstractGainSerializer);
   }
   
   /**
    * Replaces the list contents with the array's elements in array order, refilling the same list
    * object. The array must not be null, because the list is cleared before its length is read, so
    * a null array leaves the list empty and then throws NullPointerException.
    */
   public void setAbstractGainSerializer(
            AbstractGainSerializer[] abstractGainSerializerArray) {
      //-- copy array
      _abstractGainSerializerList.clear();
      // References are copied one by one, so later changes to the caller's array slots do not
      // reach this list, and null slots become null elements.
      for (int i = 0; i < abstractGainSerializerArray.length; i++) {
         _abstractGainSerializerList.add(abstractGainSerializerArray[i]);
      }
   }
   
   public void setAuxHandlerSerializer(AuxHandlerSerializer auxHandlerSerializer) {
      // Replaces the aux handler reference; passing null clears it.
      this._auxHandlerSerializer = auxHandlerSerializer;
   }
   
   public void setControlConnectionSerializer(int index,
            ControlConnectionSerializer vControlConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Same 0 to size-1 requirement for replacing an element.
      if ((index < 0) || (index > _controlConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _controlConnectionSerializerList.set(index, vControlConnectionSerializer);
   }
   
   /**
    * Clears and then refills from the array, with the same rule that the array must not be null.
    */
   public void setControlConnectionSerializer(
            ControlConnectionSerializer[] controlConnectionSerializerArray) {
      //-- copy array
      _controlConnectionSerializerList.clear();
      for (int i = 0; i < controlConnectionSerializerArray.length; i++) {
         _controlConnectionSerializerList.add(controlConnectionSerializerArray[i]);
      }
   }
   
   public void setControlOutConnectionSerializer(int index,
            ControlOutConnectionSerializer vControlOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Guard for negative and above-size indexes; size itself fails in set.
      if ((index < 0) || (index > _controlOutConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _controlOutConnectionSerializerList.set(index,
               vControlOutConnectionSerializer);
   }
   
   /**
    * Whole-list replacement that keeps the array order.
    */
   public void setControlOutConnectionSerializer(
            ControlOutConnectionSerializer[] controlOutConnectionSerializerArray) {
      //-- copy array
      _controlOutConnectionSerializerList.clear();
      for (int i = 0; i < controlOutConnectionSerializerArray.length; i++) {
         _controlOutConnectionSerializerList.add(controlOutConnectionSerializerArray[i]);
      }
   }
   
   public void setDirectInConnectionSerializer(int index,
            DirectInConnectionSerializer vDirectInConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Replaces in place; the index must name an existing element.
      if ((index < 0) || (index > _directInConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _directInConnectionSerializerList.set(index, vDirectInConnectionSerializer);
   }
   
   /**
    * An empty array leaves the direct-in list empty.
    */
   public void setDirectInConnectionSerializer(
            DirectInConnectionSerializer[] directInConnectionSerializerArray) {
      //-- copy array
      _directInConnectionSerializerList.clear();
      for (int i = 0; i < directInConnectionSerializerArray.length; i++) {
         _directInConnectionSerializerList.add(directInConnectionSerializerArray[i]);
      }
   }
   
   public void setInputConnectionSerializer(int index,
            InputConnectionSerializer vInputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Index range 0 to size-1 for replacing an input connection.
      if ((index < 0) || (index > _inputConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _inputConnectionSerializerList.set(index, vInputConnectionSerializer);
   }
   
   /**
    * Copies the given inputs into the existing list after clearing it.
    */
   public void setInputConnectionSerializer(
            InputConnectionSerializer[] inputConnectionSerializerArray) {
      //-- copy array
      _inputConnectionSerializerList.clear();
      for (int i = 0; i < inputConnectionSerializerArray.length; i++) {
         _inputConnectionSerializerList.add(inputConnectionSerializerArray[i]);
      }
   }
   
   public void setLineOutConnectionSerializer(int index,
            LineOutConnectionSerializer vLineOutConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Replacement index must name an existing line-out entry.
      if ((index < 0) || (index > _lineOutConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _lineOutConnectionSerializerList.set(index, vLineOutConnectionSerializer);
   }
   
   /**
    * Clear-and-copy replacement of the line-out list.
    */
   public void setLineOutConnectionSerializer(
            LineOutConnectionSerializer[] lineOutConnectionSerializerArray) {
      //-- copy array
      _lineOutConnectionSerializerList.clear();
      for (int i = 0; i < lineOutConnectionSerializerArray.length; i++) {
         _lineOutConnectionSerializerList.add(lineOutConnectionSerializerArray[i]);
      }
   }
   
   public void setManufacturer(java.lang.String manufacturer) {
      // Stored without checks, so null or an empty string is kept as given.
      this._manufacturer = manufacturer;
   }
   
   public void setMusicOnHoldConnectionSerializer(int index,
            MusicOnHoldConnectionSerializer vMusicOnHoldConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Replacing needs an existing index from 0 to size-1.
      if ((index < 0) || (index > _musicOnHoldConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _musicOnHoldConnectionSerializerList.set(index,
                  vMusicOnHoldConnectionSerializer);
   }
   
   /**
    * Rebuilds the music-on-hold list from the array.
    */
   public void setMusicOnHoldConnectionSerializer(
            MusicOnHoldConnectionSerializer[] musicOnHoldConnectionSerializerArray) {
      //-- copy array
      _musicOnHoldConnectionSerializerList.clear();
      for (int i = 0; i < musicOnHoldConnectionSerializerArray.length; i++) {
         _musicOnHoldConnectionSerializerList.add(musicOnHoldConnectionSerializerArray[i]);
      }
   }
   
   public void setNetworkConnectionSerializer(int index,
            NetworkConnectionSerializer vNetworkConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Same bounds rule for the network list.
      if ((index < 0) || (index > _networkConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _networkConnectionSerializerList.set(index, vNetworkConnectionSerializer);
   }
   
   /**
    * Replaces all network entries with the array's contents.
    */
   public void setNetworkConnectionSerializer(
            NetworkConnectionSerializer[] networkConnectionSerializerArray) {
      //-- copy array
      _networkConnectionSerializerList.clear();
      for (int i = 0; i < networkConnectionSerializerArray.length; i++) {
         _networkConnectionSerializerList.add(networkConnectionSerializerArray[i]);
      }
   }
   
   public void setOutputConnectionSerializer(int index,
            OutputConnectionSerializer vOutputConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Only indexes of existing output entries can be replaced.
      if ((index < 0) || (index > _outputConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _outputConnectionSerializerList.set(index, vOutputConnectionSerializer);
   }
   
   /**
    * Rebuilds the output list in array order.
    */
   public void setOutputConnectionSerializer(
            OutputConnectionSerializer[] outputConnectionSerializerArray) {
      //-- copy array
      _outputConnectionSerializerList.clear();
      for (int i = 0; i < outputConnectionSerializerArray.length; i++) {
         _outputConnectionSerializerList.add(outputConnectionSerializerArray[i]);
      }
   }
   
   public void setPowerMode(boolean powerMode) {
      // Writing the value and raising the flag together keeps hasPowerMode true whenever a value
      // was chosen, including false.
      this._powerMode = powerMode;
      this._has_powerMode = true;
   }
   
   public void setProductCode(java.lang.String productCode) {
      // Stored as given, with no format check.
      this._productCode = productCode;
   }
   
   public void setReference(java.lang.String reference) {
      // Stored as given; getReference returns exactly this value.
      this._reference = reference;
   }
   
   public void setScheduledEventSerializer(int index,
            ScheduledEventSerializer vScheduledEventSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Event replacement requires an index from 0 to size-1.
      if ((index < 0) || (index > _scheduledEventSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _scheduledEventSerializerList.set(index, vScheduledEventSerializer);
   }
   
   /**
    * Replaces the full event list, keeping the array's order.
    */
   public void setScheduledEventSerializer(
            ScheduledEventSerializer[] scheduledEventSerializerArray) {
      //-- copy array
      _scheduledEventSerializerList.clear();
      for (int i = 0; i < scheduledEventSerializerArray.length; i++) {
         _scheduledEventSerializerList.add(scheduledEventSerializerArray[i]);
      }
   }
   
   public void setSenseMicConnectionSerializer(int index,
            SenseMicConnectionSerializer vSenseMicConnectionSerializer)
            throws java.lang.IndexOutOfBoundsException {
      // Sense-mic replacement follows the same index bounds.
      if ((index < 0) || (index > _senseMicConnectionSerializerList.size())) {
         throw new IndexOutOfBoundsException();
      }
      _senseMicConnectionSerializerList.set(index, vSenseMicConnectionSerializer);
   }
   
   /**
    * Clear-and-copy of the sense-mic list from the array.
    */
   public void setSenseMicConnectionSerializer(
            SenseMicConnectionSerializer[] senseMicConnectionSerializerArray) {
      //-- copy array
      _senseMicConnectionSerializerList.clear();
      for (int i = 0; i < senseMicConnectionSerializerArray.length; i++) {
         _senseMicConnectionSerializerList.add(senseMicConnectionSerializerArray[i]);
      }
   }
   
   public void setSignalProcessorSerializer(
            SignalProcessorSerializer signalProcessorSerializer) {
      // Replaces the signal-processor child; null removes it.
      this._signalProcessorSerializer = signalProcessorSerializer;
   }
   
   public void setZoneLinkHandlerSerializer(
            ZoneLinkHandlerSerializer zoneLinkHandlerSerializer) {
      // Replaces the zone-link handler child; null removes it.
      this._zoneLinkHandlerSerializer = zoneLinkHandlerSerializer;
   }
   
   /**
    * @param reader
    * @return the unmarshaled com.tellalin.pro.graceland.persistence.AmplifierSerializer
    */
   public static com.tellalin.pro.graceland.persistence.AmplifierSerializer unmarshal(
            java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
               org.exolab.castor.xml.ValidationException {
      // Passing the class tells Castor which type to build, so the cast matches the object it
      // returns. Malformed or invalid input ends in MarshalException or ValidationException
      // instead of a partially filled result.
      return (com.tellalin.pro.graceland.persistence.AmplifierSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.AmplifierSerializer.class,
               reader);
   }
   
   public void validate() throws org.exolab.castor.xml.ValidationException {
      // A new Validator per call, so no validation state is shared between calls or instances. Any
      // failure surfaces as ValidationException, which isValid turns into false.
      org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
      validator.validate(this);
   }
   
}

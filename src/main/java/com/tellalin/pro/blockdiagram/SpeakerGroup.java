package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.Loudspeaker;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Speakers are bucketed by class and tap; getSpeakers flattens in Hashtable order, so speaker
 * order is not insertion order.
 */
public class SpeakerGroup {

	private Hashtable types;

	private String name;

	private int groupType;

	// whether the group is highlighted
	private boolean highlight = false;

	/**
	 * Create a speaker group with a name and array of speakers.
	 *
	 * @param name                  name of the group, does NOT need to be unique
	 * @param loudspeakers          array of loudspeakers to be added to group, may be null
	 * @param groupType             type of grouping
	 */
	public SpeakerGroup(String name, Loudspeaker loudspeakers[], int groupType) {
		this.name = name;
		this.groupType = groupType;
		types = new Hashtable();
		// A null array yields an empty group.
		if (loudspeakers != null) {
			for (int i = 0; i < loudspeakers.length; i++) {
				add(loudspeakers[i]);
			}
		}
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isHighlighted() {
		return highlight;
	}

	public void setHighlighted(boolean highlight) {
		this.highlight = highlight;
	}

	/**
	 * Add a speaker to the group, filed under its class and tap.
	 */
	public void add(Loudspeaker loudspeaker) {
		// loudspeaker must not be null; adding the same speaker twice lists it twice.
		TypeEntry entry = new TypeEntry(loudspeaker.getClass(), loudspeaker.getTap());
		Vector v = (Vector)types.get(entry);
		if (v == null) {
			v = new Vector();
			types.put(entry, v);
		}
		v.addElement(loudspeaker);
	}

	/**
	 * Returns loudspeakers within group.
	 */
	public Loudspeaker[] getSpeakers() {
		Vector v = new Vector();
		for (Enumeration e = types.elements(); e.hasMoreElements(); ) {
			Vector v_ = (Vector)e.nextElement();
			for (int i = 0; i < v_.size(); i++) {
				v.addElement(v_.elementAt(i));
			}
		}
		// Two speakers of one type and one of another give an array of 3.
		Loudspeaker sp[] = new Loudspeaker[v.size()];
		System.arraycopy(v.toArray(), 0, sp, 0, v.size());
		return sp;
	}

	public Enumeration getTypes() {
		return types.keys();
	}

	/**
	 * entry must be a key of this group, or the cast value is null.
	 */
	public int getCount(TypeEntry entry) {
		return ((Vector)types.get(entry)).size();
	}

	public Object[] getSpeakers(TypeEntry entry) {
		return ((Vector)types.get(entry)).toArray();
	}

	/**
	 * Returns the tap of the specified type.
	 */
	public double getTap(TypeEntry entry) {
		// Reads the tap from the entry itself; the group is not consulted.
		return entry.tap;
	}

	public int getGroupType() {
		return groupType;
	}

	public String toString() {
		return name;
	}

	/**
	 * A convenience class to group speakers by class and tap.
	 */
	static class TypeEntry {
		private Class clazz;

		private double tap;

		TypeEntry(Class clazz, double tap) {
			this.clazz = clazz;
			this.tap = tap;
		}

		/**
		 * Taps compare exactly: 0.5 and 0.5000001 form separate types.
		 */
		public boolean equals(Object o) {
			if (o instanceof TypeEntry) {
				TypeEntry e = (TypeEntry)o;
				return (tap == e.tap && clazz.equals(e.clazz));
			}
			return false;
		}

		/**
		 * Hashing on class alone agrees with equals; entries differing only in tap share a bucket.
		 */
		public int hashCode() {
			return clazz.hashCode();
		}
	}
}

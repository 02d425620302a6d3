/*
 * Singleton SpeakerLayout created by double-checked locking. Its layout behaviour is inherited
 * from AbstractSpeakerLayout, and building it prints a notice.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

public class TrimmingSpeakerLayout extends AbstractSpeakerLayout {

	private static volatile SpeakerLayout theInstance;

	static Class speakerLayoutClass;

	private TrimmingSpeakerLayout() {

		System.out.println("  Using TrimmingSpeakerLayout");
	}

	public static SpeakerLayout theInstance() {

		if (theInstance == null) {

			// Locks on the SpeakerLayout interface's Class object, which is resolved once by name
			// and cached. A failed lookup surfaces as NoClassDefFoundError from classForName.
			synchronized (((speakerLayoutClass == null) ? (speakerLayoutClass = classForName("com.tellalin.pro.lisamarie.algorithms.layout.SpeakerLayout")) : speakerLayoutClass)) {
				
				if (theInstance == null)
					theInstance = new TrimmingSpeakerLayout();
			}
		}
		return theInstance;
	}

	protected void finalize() {

	}

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

/*
 * Singleton configurator whose constructor prints a notice, warns when verify_config_consistency
 * is set, and sets defaultConfigurator to the TrimmingAreaConfigurator singleton.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

public class TrimmingConfigurator extends AbstractConfigurator {


	private static volatile Configurator theInstance;

	static Class configuratorClass;

	private TrimmingConfigurator() {

		System.out.println(" Using TrimmingConfigurator");

		if (verify_config_consistency)
			System.out.println("   verify_config_consistency set to true; turn off before delivery");

		// This runs inside the constructor while the lock is held, so the area configurator is
		// obtained the first time this singleton is built.
		defaultConfigurator = TrimmingAreaConfigurator.theInstance();
	}


/**
* Singleton access
*/
	public static Configurator theInstance() {

		if (theInstance == null) {
			// The lock is the Configurator interface's Class object, not this class's, so any
			// other code synchronizing on that Class waits for this creation.
			synchronized (((configuratorClass == null) ? (configuratorClass = classForName("com.tellalin.pro.lisamarie.algorithms.layout.Configurator")) : configuratorClass)) {
				if (theInstance == null)
					theInstance = new TrimmingConfigurator();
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

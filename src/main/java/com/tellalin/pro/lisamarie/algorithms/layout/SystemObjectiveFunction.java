/*
 * Singleton that supplies the system price penalty and an appearance penalty, both rounded through
 * MyMath.format.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

import com.tellalin.pro.math.MyMath;

public class SystemObjectiveFunction {

	private static volatile SystemObjectiveFunction theInstance;

	static Class systemObjectiveFunctionClass;

	protected void finalize() {

	}

	public static SystemObjectiveFunction theInstance() {

		if (theInstance == null) {
			// Double-checked locking: the volatile field lets the unlocked first check see a fully
			// built instance. The lock is this class's Class object, found by name once and
			// cached.
			synchronized (((systemObjectiveFunctionClass == null) ? (systemObjectiveFunctionClass = classForName("com.tellalin.pro.lisamarie.algorithms.layout.SystemObjectiveFunction")) : systemObjectiveFunctionClass)) {
				if (theInstance == null)
					theInstance = new SystemObjectiveFunction();
			}
		}
		return theInstance;
	}

	private SystemObjectiveFunction() {

	}

	public double getSystemPricePenalty(double systemPrice) {
		// The penalty is 2% of the price before formatting; for example, a price of 5000 gives
		// 100.
		return MyMath.format(systemPrice * 0.02);
	}

	public double getAppearancePenalty() {
		return MyMath.format(0.);
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * synchronized expression needs no try block.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

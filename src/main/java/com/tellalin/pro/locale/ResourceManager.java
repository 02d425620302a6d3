package com.tellalin.pro.locale;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
* The ResourceManager is the Singleton responsible for looking up text strings used as key/label for all
* controlled language in the application. Key/language mapping is defined in .properties files.
* These properties files must follow the rules for locales and resource bundles.
* (Note: if the key is not found in the locale indicated, a default is fetched by the ResourceBundle.getString(key)
* so that strange or new locales can usually run, but with English text.)
* @see ResourceBundle
* @see Locale
*/

public class ResourceManager {

	private static volatile ResourceManager theInstance;

	protected ResourceBundle resourceBundle = null;

	static Class resourceManagerClass;

	private ResourceManager() {

	}

	protected void finalize() {

	}

	public static ResourceManager theInstance() {
		if (theInstance == null) {
			synchronized (((resourceManagerClass == null) ? (resourceManagerClass = classForName("com.tellalin.pro.locale.ResourceManager")) : resourceManagerClass)) {
				if (theInstance == null)
					theInstance = new ResourceManager();
			}
		}
		return theInstance;
	}

	/**
	 * use resource bundle for the default Locale
	 * @param baseName
	 */
	public void useResourceBundle(String baseName) {
		try {
			// If the bundle is missing, the dialog is shown and the previous bundle stays in use.
			resourceBundle = ResourceBundle.getBundle(baseName);
		}
		catch (java.util.MissingResourceException e) {
			postPropertyNotFoundDialog(e);
		}
	}

	/**
	 * use resource bundle for the specific Locale
	 * @param baseName
	 * @param locale
	 */
	public void useResourceBundle(String baseName, Locale locale) {
		try {
			// The same applies here: if lookup fails, the earlier bundle is kept.
			resourceBundle = ResourceBundle.getBundle(baseName, locale);
		}
		catch (java.util.MissingResourceException e) {
			postPropertyNotFoundDialog(e);
		}
	}

	/**
	 * The bundle is replaced directly; passing null puts the manager back into the no-bundle
	 * state, where lookups show an error dialog.
	 */
	public void useResourceBundle(ResourceBundle resourceBundle) {
		this.resourceBundle = resourceBundle;
	}

	public ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	/**
	 * With no bundle this falls back to the JVM default locale.
	 */
	public Locale getLocale() {				// delegates to ResourceBundle
		if (resourceBundle == null)
			return Locale.getDefault();
		else {
			return resourceBundle.getLocale();
		}
	}

	/**
	 * The string is parsed with LocaleParser's default-locale format, not with the bundle's
	 * locale.
	 */
	public int getInt(String key) {
		return LocaleParser.parseInt(getString(key));
	}

	/**
	 * If there is no bundle, the key is missing or the key is null, this returns "" after a modal
	 * error dialog.
	 */
	public String getString(String key) {
		String value = "";
		if (resourceBundle == null) {
			postErrorDialog(new Error("No Resource Bundle defined"));
		}
		else {
			try {
				value = resourceBundle.getString(key);
			}
			catch (java.util.MissingResourceException mre) {
				postPropertyNotFoundDialog(mre);
			}
			catch (java.lang.NullPointerException npe) {
				postPropertyNotFoundDialog(npe);
			}
		}
		return (value);
	}

	/**
	 * With no bundle this returns "" without throwing, so callers see the same result as for an
	 * empty value.
	 */
	public String getStringNoCatch(String key) 				// forward the MissingResourceException so the caller
			throws MissingResourceException {				// can determine whether to post a default or not
		if (resourceBundle == null)
			return ("");
		else
			return (resourceBundle.getString(key));
	}

	/**
	 * Unlike getString, failures here return null rather than an empty array.
	 */
	public String[] getStringArray(String key) {
		String[] value = null;
		if (resourceBundle == null) {
			postErrorDialog(new Error("No Resource Bundle defined"));
		}
		else {
			try {
				value = resourceBundle.getStringArray(key);
			}
			catch (java.util.MissingResourceException mre) {
				postPropertyNotFoundDialog(mre);
			}
			catch (java.lang.NullPointerException npe) {
				postPropertyNotFoundDialog(npe);
			}
		}
		return (value);
	}

	/**
	 * This fails the same way as getStringArray: it returns null after a dialog.
	 */
	public Object getObject(String key) {
		Object value = null;
		if (resourceBundle == null) {
			postErrorDialog(new Error("No Resource Bundle defined"));
		}
		else {
			try {
				value = resourceBundle.getObject(key);
			}
			catch (java.util.MissingResourceException mre) {
				postPropertyNotFoundDialog(mre);
			}
			catch (java.lang.NullPointerException npe) {
				postPropertyNotFoundDialog(npe);
			}
		}
		return (value);
	}

	/**
	 * The full stack trace goes to stderr and into a modal dialog with no parent, which blocks the
	 * calling thread until it is dismissed.
	 */
	private void postErrorDialog(Error e) {
		StringWriter stringWriter = new StringWriter(5000);
		e.printStackTrace(new PrintWriter(stringWriter, true));
		System.err.println("Resource Manager Error: ");
		System.err.println(stringWriter.toString());
		JOptionPane.showMessageDialog(null, stringWriter.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}

	private void postPropertyNotFoundDialog(MissingResourceException e) {
		StringWriter stringWriter = new StringWriter(5000);
		e.printStackTrace(new PrintWriter(stringWriter, true));
		System.err.println("Got Missing Resource: ");
		System.err.println(stringWriter.toString());
		JOptionPane.showMessageDialog(null, stringWriter.toString(), "Resource Not Found", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * This overload handles a null key; it differs from the missing-key one only in its messages
	 * and title.
	 */
	private void postPropertyNotFoundDialog(NullPointerException e) {
		StringWriter stringWriter = new StringWriter(5000);
		e.printStackTrace(new PrintWriter(stringWriter, true));
		System.err.println("Got Null Resource Key: ");
		System.err.println(stringWriter.toString());
		JOptionPane.showMessageDialog(null, stringWriter.toString(), "Null Key Resource", JOptionPane.ERROR_MESSAGE);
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

package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.ThisClassGetter;

import java.awt.Font;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

/**
* ControlPanelsProperties is a set of static methods that define the fonts for certain groups of app/user-interface controls. The
* purpose is to set up an easy way to <p>
* <ol>
* <li><b>Set default font families, sizes, and bold/italic styles in a properties file.</b></li>
* <li>Change default font families, sizes, and bold/italic styles overall in resource bundles.</li>
* <li>Change default font families, sizes, and bold/italic styles in resource bundles for specific font groups.</li>
* </ol><p>
* For item (1) above, the resource bundle is ControlPanels in this class's package. <p>
* For item (2) above, the default font family, size, and bold/italic settings can be changed overall in resource bundles.<p>
* The keys and defaults are:<p>
* <table border="1"><tr><td><br />
* &nbsp;-&nbsp;Key-value properties:<br /><br />
* <table><tr><td>&nbsp;&nbsp;&nbsp;Keys:</td><td>Defaults:</td></tr><tr><td>&nbsp;&nbsp;&nbsp;APPLICATION_FONT_KEY:</td><td>Application.font</td><td><br />(no default)</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;APPLICATION_FONT_FAMILY_KEY:</td><td>Application.font.family</td><td style="vertical-align:absbottom">Century Gothic</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;APPLICATION_FONT_STYLE_KEY:</td><td>Application.font.style</td><td style="vertical-align:absbottom">plain</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;APPLICATION_FONT_SIZE_KEY:</td><td>Application.font.size</td><td style="vertical-align:absbottom">11</td></tr>
* </table>
* </td></tr></table><p>
* The default family is "Century Gothic." The default style is plain (not bold or italic), and the default size is 11. <p>
* For item (3) above, these resource bundle keys are available in ControlPanels.properties:
* <table border="1"><tr><td><br />
* - Property value font keys:<br /><br />
* <table><tr><td>&nbsp;&nbsp;&nbsp;<b>Keys:</b></td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;LABEL_FONT_KEY:</td><td>Label.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;METER_FONT_KEY:</td><td>Meter.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;BUTTON_FONT_KEY:</td><td>Button.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;TOGGLEBUTTON_FONT_KEY:</td><td>ToggleButton.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;RADIOBUTTON_FONT_KEY:</td><td>RadioButton.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;SPINNER_FONT_KEY:</td><td>Spinner.font</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;COMBOBOX_FONT_KEY:</td><td>ComboBox.font</td></tr>
* </table>
* </td></tr></table><p>
* Examples:<br />
* <table><tr><td><br /></td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;Button.font.family=Garamond</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;Button.font.style=bold-italic</td></tr>
* <tr><td>&nbsp;&nbsp;&nbsp;Button.font.size=9</td></tr></table>
*/
public class ControlPanelsProperties {

    // default font values:
    private static final String DEFAULT_FONT_FAMILY = "Century Gothic"; 
    /**
     * Style defaults are strings so they go through the same text-to-style mapping as values read
     * from the bundle.
     */
    private static final String DEFAULT_FONT_STYLE = "plain";
    /**
     * Kept as a string, like values read from the bundle; it is also the fallback when a size
     * value does not parse.
     */
    private static final String DEFAULT_FONT_SIZE = "11";

    // UI control font keys:
    private static String BUTTON_FONT_KEY = "Button.font";
    private static String COMBOBOX_FONT_KEY = "ComboBox.font";
    private static String LABEL_FONT_KEY = "Label.font";
    private static String METER_FONT_KEY = "Meter.font";
    private static String RADIOBUTTON_FONT_KEY = "RadioButton.font";
    private static String SPINNER_FONT_KEY = "Spinner.font";
    private static String TOGGLEBUTTON_FONT_KEY = "ToggleButton.font";

    // font key list:
	private static final String[] _fontKeys = { BUTTON_FONT_KEY,
		COMBOBOX_FONT_KEY,
		LABEL_FONT_KEY,
		METER_FONT_KEY,
		RADIOBUTTON_FONT_KEY,
		SPINNER_FONT_KEY,
		TOGGLEBUTTON_FONT_KEY
	};

	// family, style, and size suffixes:
	private static String FAMILY_KEY_SUFFIX = ".family";
	private static String STYLE_KEY_SUFFIX = ".style";
	private static String SIZE_KEY_SUFFIX = ".size";

    // application property keys:
	private static String APPLICATION_FONT_KEY = "Application.font";
	/**
	 * Derived keys are "Application.font.family", "Application.font.style" and
	 * "Application.font.size"; they set the fallback for every control key without its own value.
	 */
	private static String APPLICATION_FONT_FAMILY_KEY = APPLICATION_FONT_KEY + FAMILY_KEY_SUFFIX;
	private static String APPLICATION_FONT_STYLE_KEY = APPLICATION_FONT_KEY + STYLE_KEY_SUFFIX;
	private static String APPLICATION_FONT_SIZE_KEY = APPLICATION_FONT_KEY + SIZE_KEY_SUFFIX;

    // derived keys:
	private static String HTMLBUTTON_FONT_KEY = "HTMLButton.cssfont";

    // computed Properties:
    private static Properties _props = new Properties();

    // application-supplied and local ResourceBundles:
    private static ResourceBundle _appRes;
    /**
     * Assigned once in the static block and never replaced; font lookups read only this bundle,
     * never the application bundle.
     */
    private static ResourceBundle _localRes;

	static {
        // if any values are not found in property files, a default values will be used:
		String globalFontFamily = null, globalFontStyleStr = null, globalFontSizeStr = null;

        // create classloader resource bundle:
		String thisClassPackage = new ThisClassGetter().getThisClass().getPackage().getName();
        // Base name is this class's package plus "ControlPanels". getBundle throws
        // MissingResourceException if no such bundle exists, so the class then fails to
        // initialize.
        _localRes = ResourceBundle.getBundle(thisClassPackage + "." + "ControlPanels");
        
            // get global supplied family, style, and size:
		try { globalFontFamily = _localRes.getString(APPLICATION_FONT_FAMILY_KEY); }
		catch (MissingResourceException mre) { }
		// getString throws rather than returning null for an absent key, so a missing key leaves
		// the variable null and the default applies.
		if (null == globalFontFamily) globalFontFamily = DEFAULT_FONT_FAMILY;

		try { globalFontStyleStr = _localRes.getString(APPLICATION_FONT_STYLE_KEY); }
		catch (MissingResourceException mre) { }
		if (null == globalFontStyleStr) globalFontStyleStr = DEFAULT_FONT_STYLE;

		try { globalFontSizeStr = _localRes.getString(APPLICATION_FONT_SIZE_KEY); }
		catch (MissingResourceException mre) { }
		// An empty or non-numeric size here is not rejected; each control's parse below falls back
		// to 11.
		if (null == globalFontSizeStr) globalFontSizeStr = DEFAULT_FONT_SIZE;

		// for each font key supplied..
		for (int i=0; i<_fontKeys.length; i++) {
			// .. look for overrides here
			String fontFamily = null, fontStyleStr = null, fontSizeStr = null;
			// fontStyle is always set by the chain below. Any string other than exactly "bold",
			// "italic", "bold-italic" or "italic-bold" gives PLAIN; the match is case-sensitive,
			// so "Bold" is plain.
			int fontStyle, fontSize = 0;
			// Per-control keys are built from this, e.g. "Button.font.size"; a value set there
			// wins over the Application.font value for that control only.
			String fontKey = _fontKeys[i];

            // overrides vary only in family, style, and size:

			// get supplied family for this font key:
			try { fontFamily = _localRes.getString(fontKey + FAMILY_KEY_SUFFIX); }
			catch (MissingResourceException mre) { }

			// get supplied style for this font key:
			try { fontStyleStr = _localRes.getString(fontKey + STYLE_KEY_SUFFIX); }
			catch (MissingResourceException mre) { }

			// get supplied size for this font key:
			try { fontSizeStr = _localRes.getString(fontKey + SIZE_KEY_SUFFIX); }
			catch (MissingResourceException mre) { }

			// font overrides?..
			// override font family?..
			if (null == fontFamily) {
				// no, apply global font family to this font key:
				fontFamily = globalFontFamily;
			}

			// override font style?..
			if (null == fontStyleStr) {
				// no, apply global font style to this font key:
				fontStyleStr = globalFontStyleStr;
			}

			// convert style string to style int:
			if (fontStyleStr.equals("bold")) fontStyle = Font.BOLD;
			else if (fontStyleStr.equals("italic")) fontStyle = Font.ITALIC;
			else if (fontStyleStr.equals("bold-italic")
					|| fontStyleStr.equals("italic-bold")) fontStyle = Font.BOLD | Font.ITALIC;
			else fontStyle = Font.PLAIN;

			// override font size?..
			if (null == fontSizeStr) {
				// no, apply global font size to this font key:
				fontSizeStr = globalFontSizeStr;
			}

			// convert size string to int (falls back to the default size):
			try {
				// Seeds the default first, so a size such as "9pt" that throws
				// NumberFormatException on the next line leaves fontSize at 11, not 0.
				fontSize = Integer.valueOf(DEFAULT_FONT_SIZE);
				fontSize = Integer.valueOf(fontSizeStr).intValue();
			}
			catch (NumberFormatException nfe) {
			}

			Font font = new Font(fontFamily, fontStyle, fontSize);
			// Stored under the bare control key, so get() finds this Font before it looks in the
			// bundle.
			_props.put(fontKey, font);
		}

		// compute applicable derived keys:		
		// HTMLButton: (for use in HTML button dialog boxes -- CSS font)
		Font buttonFont = getButtonFont();
		// Must run after the loop, since getButtonFont reads the Font the loop put in _props.
		int buttonFontStyle = buttonFont.getStyle();
		// Each style word ends in a space. Bold-italic size 9 gives "bold italic 9pt " followed by
		// the face name; plain size 11 gives "11pt " followed by it.
		String cssStyle = "";
		// if button font bold, apply..
		if (0 != (Font.BOLD & buttonFontStyle))
			cssStyle = "bold ";
		// if button font italic, apply..
		if (0 != (Font.ITALIC & buttonFontStyle))
			cssStyle += "italic ";
		// finish with size and family..
		String htmlButtonFont = cssStyle + buttonFont.getSize() + "pt " + buttonFont.getFontName();
		// Stored as a String in the same table that holds Fonts; only getHTMLButtonCSSFont may
		// read this key.
		_props.put(HTMLBUTTON_FONT_KEY, htmlButtonFont);
	}

    /* ***********************************************************************************
     * private methods:
    */

    /** Returns the object contained in the key-value pair relating to the key.
     * @param key The key to look up.
     * @return The object contained in the key/value pair matching the key argument.
     */
    private static Object get(String key) {
        // look in _props first:
        Object value = _props.get(key);

        // not found? look in _localRes:
        if (null == value) {
            // getObject throws MissingResourceException for a key absent from both _props and the
            // bundle, so this never returns null for such a key.
            value = _localRes.getObject(key);
        }
        
        // return whatever was found in above steps:
        return value;
    }
    
    /* ***********************************************************************************
     * public methods:
    */

    /** Returns the local ResourceBundle that has been created as a result of this class's load. */
    public static ResourceBundle getLocalResourceBundle() {
        return _localRes;
    }
    
    /** 
     * Sets the application-provided resource bundle.
     *@param res The shared resource bundle that this application provides.
     */
    public static void setResourceBundle(ResourceBundle res) {
        // Fonts are computed once at class load from the local bundle only, so a bundle set here
        // does not change any returned font.
        _appRes = res;
    }

    /** 
     * Returns the current resource bundle - this is the application-provided resource bundle if one is set via
     * a call to setResourceBundle, or the local ControlPanels resource bundle if not.
     */
    public static ResourceBundle getResourceBundle() {
        // Passing null to setResourceBundle makes this return the local bundle again.
        return (null != _appRes) ? _appRes : _localRes;
    }

    /** Returns the font for buttons. */
    public static Font getButtonFont() {
        // The cast holds because the static block put a Font under every control key; a non-Font
        // value under one of these keys would throw ClassCastException here.
        return (Font) get(BUTTON_FONT_KEY);
    }

    /** Returns the font for combo boxes. */
    public static Font getComboBoxFont() {
        return (Font) get(COMBOBOX_FONT_KEY);
    }

    /** Returns the CSS font string for HTML buttons. */
    public static String getHTMLButtonCSSFont() {
        return (String) get(HTMLBUTTON_FONT_KEY);
    }

    /** Returns the font for labels. */
    public static Font getLabelFont() {
        return (Font) get(LABEL_FONT_KEY);
    }

    /** Returns the font for meters. */
    public static Font getMeterFont() {
        return (Font) get(METER_FONT_KEY);
    }

    /** Returns the font for radio buttons. */
    public static Font getRadioButtonFont() {
        return (Font) get(RADIOBUTTON_FONT_KEY);
    }

    /** Returns the font for spinners. */
    public static Font getSpinnerFont() {
        return (Font) get(SPINNER_FONT_KEY);
    }

    /** Returns the font for toggle buttons. */
    public static Font getToggleButtonFont() {
        return (Font) get(TOGGLEBUTTON_FONT_KEY);
    }
}

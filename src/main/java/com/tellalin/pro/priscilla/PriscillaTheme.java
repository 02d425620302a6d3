/*
 * Builds the Priscilla font and colour styles from the base theme's fonts and colours, and
 * registers each one under a package-prefixed key. The constructor first builds one base style
 * from the control text font. Every other style is then constructed with that base style, or with
 * the frame style, as its parent, and sets only the keys it changes. The accent colours are public
 * constants that other code reads directly.
 */
package com.tellalin.pro.priscilla;

import com.tellalin.pro.graceland.GracelandTheme;
import com.tellalin.pro.ui.CascadedComponentStyle;
import com.tellalin.pro.ui.plaf.bose.BoseBorders;

import java.awt.Color;
import java.awt.Font;

/**
 * PriscillaTheme is a theme class with the application's accent colors
 * and component styles
 */
public class PriscillaTheme extends GracelandTheme
{
	//-------------------------------------------------------------------------
	// THEME STATIC FINAL Colors  !! No member Colors !!
	//-------------------------------------------------------------------------
	public static final Color accent1 = new Color(61, 92, 153);
	public static final Color accent2 = new Color(170, 180, 204);
	public static final Color accent3 = new Color(153, 92, 92);
	public static final Color accent4 = new Color(204, 174, 174);
	public static final Color accent5 = new Color(153, 137, 92);
	public static final Color accent6 = new Color(204, 183, 123);
	public static final Color accent7 = new Color(129, 107, 137);
	public static final Color accent8 = new Color(191, 179, 196);
	
//-------------------------------------------------------------------------
// STYLE CONSTANTS
//-------------------------------------------------------------------------
	private static final String PACKAGE_NAME = "com.tellalin.pro.priscilla.";
				
	/**
	 * Each style key is the package prefix plus a short name, for example
	 * "com.tellalin.pro.priscilla.appFrame". Registration uses exactly this string, so any lookup
	 * must use the same constant.
	 */
	public static final String MAIN_TITLE_TEXT = PACKAGE_NAME + "mainTitleText";
	public static final String TITLE_TEXT = PACKAGE_NAME + "titleText";
	public static final String EMPHASIZED_TEXT = PACKAGE_NAME + "emphasizedText";
	public static final String PLAIN_BUTTON = PACKAGE_NAME + "plainButton";
	public static final String APPLICATION_FRAME = PACKAGE_NAME + "appFrame";
	public static final String FRAME_BUTTON = PACKAGE_NAME + "frameButton";
	
//-------------------------------------------------------------------------
// END STYLE CONSTANTS
//-------------------------------------------------------------------------

	/**
	 * Constructor. Constructs and registers the styles.
	 */
	public PriscillaTheme()
	{
		// Retrieve the default font
		Font baseFont = getControlTextFont();

		// Setup the base font style that most others will be based on
		CascadedComponentStyle baseStyle = new CascadedComponentStyle();
		// The control text font's name, style bits and point size are copied into the base style
		// as three separate keys, with style and size boxed as Integer.
		baseStyle.put("fontName", baseFont.getName());
		baseStyle.put("fontType", new Integer(baseFont.getStyle()));
		baseStyle.put("fontSize", new Integer(baseFont.getSize()));
		
		CascadedComponentStyle titleTextStyle = new CascadedComponentStyle(baseStyle);
		// Title text keeps the base font's name and style and changes only the size, to 12 points.
		titleTextStyle.put("fontSize", new Integer(12));
		// Styles are registered under package-prefixed names, e.g. TITLE_TEXT is
		// "com.tellalin.pro.priscilla.titleText".
		GracelandTheme.putStyle(TITLE_TEXT, titleTextStyle);
		
		CascadedComponentStyle emphasizedTextStyle = new CascadedComponentStyle(baseStyle);
		emphasizedTextStyle.put("fontSize", new Integer(12));
		// Emphasized text is 12 points like titles, but its style key is replaced with Font.BOLD.
		emphasizedTextStyle.put("fontType", new Integer(Font.BOLD));
		GracelandTheme.putStyle(EMPHASIZED_TEXT, emphasizedTextStyle);
		
		CascadedComponentStyle mainTitleTextStyle = new CascadedComponentStyle(baseStyle);
		// The main title differs from the base style only in size, at 14 points.
		mainTitleTextStyle.put("fontSize", new Integer(14));
		GracelandTheme.putStyle(MAIN_TITLE_TEXT, mainTitleTextStyle);
		
	
		CascadedComponentStyle plainButtonStyle = new CascadedComponentStyle(baseStyle);
		// Plain buttons change nothing but the background, which is set to the theme's control
		// colour.
		plainButtonStyle.put("background", getControl());
		GracelandTheme.putStyle(PLAIN_BUTTON, plainButtonStyle);
		
		CascadedComponentStyle frameStyle = new CascadedComponentStyle(baseStyle);
		// The frame style is bold with white text on the control dark shadow colour. The frame
		// button style below is built from this style rather than from the base style.
		frameStyle.put("fontType", new Integer(Font.BOLD));
		frameStyle.put("background", getControlDarkShadow());
		frameStyle.put("foreground", getWhite());
		GracelandTheme.putStyle(APPLICATION_FRAME, frameStyle);

		// Use button style for items that look like buttons
		CascadedComponentStyle frameButtonStyle = new CascadedComponentStyle(frameStyle);
		frameStyle.put("selectedBackground", getControlShadow());
		// Frame buttons add a ButtonBorder built from the control, control shadow and black
		// colours.
		frameButtonStyle.put("border", new BoseBorders.ButtonBorder(getControl(),
			getControlShadow(), getBlack()));
		GracelandTheme.putStyle(FRAME_BUTTON, frameButtonStyle);
   	}
}

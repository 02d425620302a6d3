/*
 * Supplies a Metal look-and-feel theme with green primary colors, grey secondary colors and a
 * 10-point Verdana font for all text. When the default locale's language is Japanese, Chinese,
 * Vietnamese, Russian, Korean, Persian or Arabic, the font getters return the parent theme's fonts
 * instead. The theme also keeps a static, process-wide table of ComponentStyle objects by name,
 * shared by every caller of getStyle and putStyle.
 */
package com.tellalin.pro.graceland;

import com.tellalin.pro.ui.ComponentStyle;

import java.awt.Font;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class GracelandTheme extends DefaultMetalTheme {

    public ColorUIResource getPrimary1() {
        return primary1;
    }
    public ColorUIResource getPrimary2() {
        return primary2;
    }
    public ColorUIResource getPrimary3() {
        return primary3;
    }
    public ColorUIResource getSystemTextColor() {
        return getBlack();
    }
    protected ColorUIResource getSecondary1() {
        return secondary1;
    }
    protected ColorUIResource getSecondary2() {
        return secondary2;
    }
    protected ColorUIResource getSecondary3() {
        return secondary3;
    }  
    public FontUIResource getWindowTitleFont(){
        if (useParentFont()) {
            return super.getWindowTitleFont();
        }
        return font;
    }
    /**
     * In the listed languages, control and menu text both fall back to the parent theme's window
     * title font, the same font getWindowTitleFont returns.
     */
    public FontUIResource getControlTextFont() {
        if (useParentFont()) {
            return super.getWindowTitleFont();
        }
        return font;
    }
    public FontUIResource getMenuTextFont() {
        if (useParentFont()) {
            return super.getWindowTitleFont();
        }
        return font;
    }
    public FontUIResource getSubTextFont() {
        if (useParentFont()) {
            return super.getSubTextFont();
        }
        return font;
    }
    public FontUIResource getSystemTextFont() {
        if (useParentFont()) {
            return super.getSystemTextFont();
        }
        return font;
            
    }
    public FontUIResource getUserTextFont() {
        if (useParentFont()) {
            return super.getUserTextFont();
        }
        return font;
    }   
    /**
     * Evaluated on every font call, so the result follows the default locale at the time of each
     * call. For example, a default locale of ja_JP yields "ja" and selects the parent fonts, while
     * en_US yields "en" and selects Verdana.
     */
    protected boolean useParentFont() {
        Locale loc = Locale.getDefault();
        String lang = loc.getLanguage();
        
        if (lang.equals((new Locale("ja")).getLanguage()) ||
        lang.equals((new Locale("zh")).getLanguage()) ||
        lang.equals((new Locale("vi")).getLanguage()) ||
        lang.equals((new Locale("ru")).getLanguage()) ||
        lang.equals((new Locale("ko")).getLanguage()) ||
        lang.equals((new Locale("fa")).getLanguage()) ||
        lang.equals((new Locale("ar")).getLanguage())) {
            return true;
        }
        return false;
    }
    /**
     * Separators use the control shadow color for both foreground and background.
     */
    public ColorUIResource getSeparatorForeground(){
        return getControlShadow();
    }
    public ColorUIResource getSeparatorBackground(){
        return getControlShadow();
    }
    
    /**
     * Returns null for a name that was never put. Hashtable throws NullPointerException for a null
     * name here, and for a null name or style in putStyle.
     */
    public static ComponentStyle getStyle(String styleName) {
        return (ComponentStyle) styleTable.get(styleName);
    }
    
    public static void putStyle(String styleName, ComponentStyle style) {
        styleTable.put(styleName, style);
    }
    
    private static Hashtable styleTable = new Hashtable();
    
    /**
     * Primary and secondary shades each go from darkest (1) to lightest (3); the fields are public
     * so other code can reuse the exact colors.
     */
    public static final ColorUIResource primary1 = new ColorUIResource(51, 102, 51);
    public static final ColorUIResource primary2 = new ColorUIResource(92, 153, 117);
    public static final ColorUIResource primary3 = new ColorUIResource(178, 204, 178);   
    public static final ColorUIResource secondary1 = new ColorUIResource(102,102,102);
    public static final ColorUIResource secondary2 = new ColorUIResource(153,153,153);
    public static final ColorUIResource secondary3 = new ColorUIResource(204,204,204);
    /**
     * The single font returned by every text-font getter when useParentFont is false.
     */
    private static final FontUIResource font = new FontUIResource(new Font("Verdana", Font.PLAIN, 10));
    private static final FontUIResource font2 = new FontUIResource (new Font("Verdana", Font.PLAIN, 12));
}

/*
 * Builds a font from a style's font name, type and size entries, taking any missing entry from the
 * component's current font.
 */
package com.tellalin.pro.ui;

import java.awt.Component;
import java.awt.Font;

/**
 * Collection of common utility functions for component styles.
 *
 */
public class ComponentStyleUtilities
{
   /**
    * Get the font indicated by the given style.
    */   
   public static Font getFont(Component c, ComponentStyle style)
   {
      // Entries must hold a String and Integers, or these casts throw ClassCastException.
      String name = (String)style.get(ComponentStyle.FONT_NAME);
      Integer size = (Integer)style.get(ComponentStyle.FONT_SIZE);
      Integer type = (Integer)style.get(ComponentStyle.FONT_TYPE);
   
      Font font = c.getFont();
      if (name == null && size == null && type == null)
         return font;

      if (name != null)
      {
         // A style name gives a new font of that family.
         font = new Font(
                 name,
                 type == null ? font.getStyle() : type.intValue(), 
                 size == null ? font.getSize() : size.intValue()); 
      }
      else
      {
         // Without a name the current family is kept; the ternary yields a float for
         // deriveFont(int, float).
         font = font.deriveFont(                      
                 type == null ? font.getStyle() : type.intValue(),
                 size == null ? (float) font.getSize() : size.intValue()); 
      }
      return font;
   }
}

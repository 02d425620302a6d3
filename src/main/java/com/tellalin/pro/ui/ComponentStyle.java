package com.tellalin.pro.ui;

import java.beans.PropertyChangeListener;

/**
 * Generic component style interface that specifies properties which all components should have.
 */
public interface ComponentStyle
{
   /**  Property name for font name. */
   public final String FONT_NAME = "fontName";

   /**  Property name for font type. */
   public final String FONT_TYPE = "fontType";

   /**  Property name for font size. */
   public final String FONT_SIZE = "fontSize";

   /**  Property name for background color. */
   public final String BACKGROUND = "background";

   /**  Property name for selected background color. */
   public final String SELECTED_BACKGROUND = "selectedBackground";

   /**  Property name for foreground color. */
   public final String FOREGROUND = "foreground";

   /**  Property name for border. */
   public final String BORDER = "border";

   /**
    * Add a PropertyChangeListener to the listener list.
    *
    * @param listener  The PropertyChangeListener to be added
    */
   public void addPropertyChangeListener(PropertyChangeListener listener);

   /**
    * Remove a PropertyChangeListener from the listener list.
    *
    * @param listener  The PropertyChangeListener to be removed
    */
   public void removePropertyChangeListener(PropertyChangeListener listener);

   /**
    * Put the given value in the style using the given name.
    * @param name Name of value to add to the style.
    * @param value Object to add to the style with the given name.
    */
   public void put(String name, Object value);

   /** 
    * Get the value associated with the given name from the style. 
    * @param name Name of value to get from the style.
    * @return Value in the style with the given name.
    */
   public Object get(String name); 
}

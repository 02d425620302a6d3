/*
 * Keeps one shared registry that binds a ComponentStyle to a Swing component and copies the
 * style's font, colors and border onto it. Two hashtables map style to component and component to
 * style. setComponentStyle fills them and registers one shared listener on the style, so a later
 * property change on that style finds its component and reapplies every value. A null style drops
 * the bindings and calls updateUI; the applied values are UIResource wrappers, which a
 * look-and-feel installing defaults may replace.
 */
package com.tellalin.pro.ui;

import java.awt.Color;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

public class StyleManager {

    static private StyleManager theInstance;

    private PropertyChangeListener propertyChangeListener;

    private Hashtable styleToComponentTable = new Hashtable();
    private Hashtable componentToStyleTable = new Hashtable();

    /**
     * The single instance is created on the first call and every later call returns that same
     * object.
     */
    public static StyleManager theInstance() {
        if (theInstance == null) {
            theInstance = new StyleManager();
        }

        return theInstance;
    }
    
    private StyleManager() {
    }

    public void setComponentStyle(Component component, ComponentStyle style) {
        if (style == null) {
            // Clearing uses the component's old style to drop the reverse entry, so change events
            // on that style no longer reach this component.
            Object oldStyle = componentToStyleTable.get(component);
            if (oldStyle != null) {
                styleToComponentTable.remove(oldStyle);
            }
            componentToStyleTable.remove(component);
            if (component instanceof JComponent) {
                ((JComponent)component).updateUI();
            }
        } else {
            Object oldStyle = componentToStyleTable.get(component);
            // The old style's entry is removed only when it still points at this component, so a
            // style now bound to another component keeps that binding.
            if (oldStyle != null && styleToComponentTable.get(oldStyle) == component) {
                styleToComponentTable.remove(oldStyle);
            }
            // Each style maps to one component, so giving the same style to two components leaves
            // change events updating only the last one.
            styleToComponentTable.put(style, component);
            componentToStyleTable.put(component, style);
            style.addPropertyChangeListener(getPropertyChangeListener());
            
            resolveStyle(component, style);
        }
    }
    
    private void resolveStyle(Component component, ComponentStyle style) {
        // The font is set on every call, while colors and the border are set only when the style
        // has a value for that key.
        component.setFont(new FontUIResource(ComponentStyleUtilities.getFont(component, style)));
        Color color = (Color)style.get("foreground");
        
        if (color != null) {
            component.setForeground(new ColorUIResource(color));
        }
        
        color = (Color)style.get("background");
        if (color != null) {
            // Opaque is forced on because a non-opaque JComponent does not fill its background, so
            // the color would not show.
            if (component instanceof JComponent) {
                ((JComponent)component).setOpaque(true);
            }
            component.setBackground(new ColorUIResource(color));
        }
        
        // Only MultiLineToggleButton gets selectedBackground, and the color is passed through
        // without a UIResource wrapper.
        if (component instanceof MultiLineToggleButton) {
            color = (Color)style.get("selectedBackground");
            if (color != null) {
                ((MultiLineToggleButton)component).setSelectedBackground(color);
            }
        }
        
        Border border = (Border)style.get("border");
        if (border != null) {
            if (component instanceof JComponent) {
                ((JComponent)component).setBorder(new BorderUIResource(border));
            }
        }
    }

    public ComponentStyle getComponentStyle(Component component) {
        return (ComponentStyle)componentToStyleTable.get(component);
    }
    
    /**
     * One listener instance serves every style; it is built on first use and then reused.
     */
    private PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new PropertyChangeEventHandler();
        }
        return propertyChangeListener;
    }
    
    /**
     * Inner class, so it can read styleToComponentTable and call resolveStyle on the shared
     * manager.
     */
    class PropertyChangeEventHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent event) {
            // The event source is the style, and its component comes from styleToComponentTable,
            // and a style that is no longer registered there is ignored.
            ComponentStyle style = (ComponentStyle)event.getSource();

            Component component = (Component)styleToComponentTable.get(style);
            if (component != null) {
                resolveStyle(component, style);
            }
        }
    }

}

/*
 * Holds an integer value and a LightColorDelegate, and leaves drawing to a LightUI delegate
 * obtained from UIManager; both setters fire property changes.
 */
package com.tellalin.pro.ui;

import com.tellalin.pro.ui.plaf.LightUI;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class Light extends JComponent
{
    private static final String VALUE_PROPERTY = "value";
    private static final String COLOR_DELEGATE_PROPERTY = "colorDelegate";

    private int value;
    private LightColorDelegate colorDelegate;

    static
    {
        // Unlike HorizontalList, this replaces any existing LightUI mapping when the class is
        // initialised.
        UIManager.put("LightUI", "com.tellalin.pro.ui.plaf.basic.BasicLightUI");
    }

    public Light()
    {
        super();
        // Not opaque, so whatever lies behind shows wherever the UI paints nothing.
        setOpaque(false);

        // Initial color delegate
        setColorDelegate(new DefaultLightColorDelegate(Color.red, null));
        // The colour delegate is set first, so it is already non-null when updateUI installs the
        // UI.
        updateUI();
    }

    public void setValue(int n)
    {
        int oldValue = value;
        // The value is not range-checked; any int is stored and reported.
        value = n;
        firePropertyChange(VALUE_PROPERTY, oldValue, n);
    }

    public int getValue()
    {
        return value;
    }

    public void setColorDelegate(LightColorDelegate colorDelegate)
    {
        LightColorDelegate old = this.colorDelegate;
        this.colorDelegate = colorDelegate;
        firePropertyChange(COLOR_DELEGATE_PROPERTY, old, colorDelegate);
    }

    public LightColorDelegate getColorDelegate()
    {
        return colorDelegate;
    }

    public void updateUI()
    {
        setUI((LightUI) UIManager.getUI(this));
    }

    public void setUI(LightUI ui)
    {
        super.setUI(ui);
    }

    public LightUI getUI()
    {
        return (LightUI) ui;
    }

    public String getUIClassID()
    {
        return "LightUI";
    }
}

/*
 * Paints a MultiLineButton: first the background or the pressed colour, then a font and colour set
 * by state, then icon and text placed by BasicMultiLineUtils, and last the focus mark. createUI
 * hands the same instance to every button, so the colours cached on first lookup in
 * getDisabledTextColor and getSelectColor are shared by all of them. A property listener repaints
 * the button when its justification changes.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.MultiLineButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * An implementation of ButtonUI.  This implementation
 * can be used with any Button class.
 */
public class BasicMultiLineButtonUI extends BasicButtonUI implements PropertyChangeListener
{
    /**
     * The same gap is passed to layout, painting and preferred-size calculation, so measured and
     * painted positions agree.
     */
    private static final int iconSpacing = 4; // pixels // TODO: external to class, allow individual ui's?
    
    private Color disabledTextColor;
    private Color selectColor;
    
    /**
     * One shared instance, so its fields hold no per-button state.
     */
    private static final BasicMultiLineButtonUI basicMultiLineButtonUI = new BasicMultiLineButtonUI();
    
    public static ComponentUI createUI(JComponent c) {
        return basicMultiLineButtonUI;
    }
    
    protected void installListeners(AbstractButton b)
    {
        super.installListeners(b);
        b.addPropertyChangeListener(this);
    }
    
    protected void uninstallListeners(AbstractButton b)
    {
        super.uninstallListeners(b);
        b.removePropertyChangeListener(this);
    }
    
    public void paint(Graphics g, JComponent c)
    {
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        
        // A button counts as pressed only when it is both armed and pressed, which happens while
        // the mouse is held down over it.
        if (model.isArmed() && model.isPressed()) {
            paintButtonPressed(g, b);
        }else if (b.isOpaque()) {
            if (b.isEnabled()) {
                g.setColor(b.getBackground());
            }else {
                g.setColor(UIManager.getColor("Button.disabledBackground"));
            }
            Dimension size = b.getSize();
            Insets i = b.getInsets();
            Insets m = b.getMargin();
            // The filled area is the insets minus the margin on each side. For example, insets of
            // 5 and a margin of 3 start the fill 2 pixels in.
            g.fillRect(i.left - m.left, i.top - m.top, size.width - (i.left - m.left) - (i.right - m.right), size.height - (i.top - m.top) - (i.bottom - m.bottom));
        }        
        
        if (model.isEnabled()) {
            if (model.isArmed() && model.isPressed()) {
                Font font=c.getFont();
                // Pressed text is drawn bold and released text plain; getPreferredSize measures
                // with the bold font so the wider bold text still fits.
                if (!font.isBold()) c.setFont(font.deriveFont(Font.BOLD));
                g.setColor(Color.white);
            }else {  // unarmed and/or unpressed
                Font font=c.getFont();
                if (!font.isPlain()) c.setFont(font.deriveFont(Font.PLAIN));
                g.setColor(c.getForeground());
            }
        }else { // disabled 
            g.setColor(getDisabledTextColor());
        }
        MultiLineButton button = (MultiLineButton) c;
        String text = button.getText();
        Icon icon = button.getIcon();
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        // Fills textRect and iconRect, which the icon, text and focus painting below all use.
        BasicMultiLineUtils.layoutButton(button, g, textRect, iconRect, iconSpacing, button.isTextAndIconAnchored());
        
        if (icon != null) {
            paintIcon(g, c, iconRect);
        }
        // default icon and text positions
        BasicMultiLineUtils.paintText(g, c, text, textRect, iconRect, iconSpacing);
        
        if (b.isFocusPainted() && b.hasFocus()) {
            // paint UI specific focus
            paintFocus(g, b, new Rectangle(b.getSize()), textRect, iconRect);
        }
    }
    
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        if (b.isContentAreaFilled()) {
            Dimension size = b.getSize();
            g.setColor(getSelectColor());
            g.fillRect(0, 0, size.width, size.height);
        }
    }
    
    protected Color getDisabledTextColor() {
        // Looked up once from UIManager and then reused.
        if (disabledTextColor == null) {
            disabledTextColor = UIManager.getColor("Button.disabledText");
        }
        return disabledTextColor;
    }    
    
    protected Color getSelectColor() {
        if (selectColor == null) {
            selectColor = UIManager.getColor("Button.select");
        }
        return selectColor;
    }
    
    public Dimension getPreferredSize(JComponent c) {
        MultiLineButton button = (MultiLineButton) c; 
        Font boldFont = c.getFont().deriveFont(Font.BOLD);
        return BasicMultiLineUtils.getPreferredSize(button, boldFont, iconSpacing, button.isTextAndIconAnchored());
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        // Only justification changes trigger a repaint here; other properties go to the superclass
        // listeners.
        if ("justification".equals(e.getPropertyName())) {
            ((MultiLineButton) e.getSource()).repaint();
        }
    }    
}

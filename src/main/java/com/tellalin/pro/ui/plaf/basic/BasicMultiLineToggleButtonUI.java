package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.MultiLineToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicGraphicsUtils;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/** 
    An implementation of ButtonUI.
    This implementation can be used with any Button class.
    
    Font's: 
    Cannot rely on simply getting the font of the button and using Font.BOLD
    Need to have both Bold and non-Bold available. 
    Otherwise, the text will dissappear on mouse-overs...
    
    Everything works OK when just using these two fonts, no need to derive one from the other.
*/

public class BasicMultiLineToggleButtonUI extends BasicToggleButtonUI
{
    private static final int iconSpacing = 0; // pixels // TODO: external to class, allow individual ui's?
    
    private Color disabledTextColor;
    private Font font;
    private Font boldFont;
    
    /**
     * Not handed out by createUI; each toggle button gets its own instance, so the font fields stay per button.
     */
    private static final BasicMultiLineToggleButtonUI basicMultiLineButtonUI = new BasicMultiLineToggleButtonUI();
    
    public static ComponentUI createUI(JComponent c) {
        return new BasicMultiLineToggleButtonUI();
    }
    
    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        MultiLineToggleButton tb = (MultiLineToggleButton) b;
        LookAndFeel.installBorder(tb, "MultiLineToggleButton.border");
        tb.setSelectedBackground(UIManager.getColor("ToggleButton.selectedBackground"));
        tb.setSelectedForeground(UIManager.getColor("ToggleButton.selectedForeground"));
        
        // Each install overwrites font and boldFont with the fonts of the button being installed.
        font=b.getFont();
        boldFont = font.deriveFont(Font.BOLD);
    }
    
    public void paint(Graphics g, JComponent c) { // baseclass
        AbstractButton b = (AbstractButton) c;
        ButtonModel model = b.getModel();
        
        // have to paint the background in the pressed state on mouse-overs!
        if ((model.isArmed() && model.isPressed()) || model.isSelected()) {
            // The selected state also paints the pressed background, so a selected button stays
            // highlighted without the mouse.
            paintButtonPressed(g, b);
        }
        else if (b.isOpaque()) {
            if (b.isEnabled()) {
                g.setColor(b.getBackground());
            }else {
                g.setColor(UIManager.getColor("ToggleButton.disabledBackground"));
            }
            Dimension size = b.getSize();
            Insets i = b.getInsets();
            Insets m = b.getMargin();
            g.fillRect(i.left - m.left, i.top - m.top, size.width - (i.left - m.left) - (i.right - m.right), size.height - (i.top - m.top) - (i.bottom - m.bottom));
            
            
        }

        if (model.isEnabled()) {
            if (model.isSelected() || (model.isArmed() && model.isPressed())) {
                // The font is set on both the component and the Graphics. Painting here uses the
                // Graphics font, and its metrics drive layout below.
                if (c.getFont().isPlain()) c.setFont(boldFont);
                g.setFont(boldFont); // TODO: why need to set on Graphics also???
                ((Graphics2D)g).setPaint(((MultiLineToggleButton)c).getSelectedForeground()); //Paint paints g.setColor!
            }else {
                if (c.getFont().isBold()) c.setFont(font);
                g.setFont(font); // TODO: why need to set on Graphics also???, when the c.setFont is in there??
                g.setColor(c.getForeground());
            }
        }else { // disabled 
            g.setColor(getDisabledTextColor());
        }
        
        MultiLineToggleButton button = (MultiLineToggleButton) c;
        String text = button.getText();
        Icon icon = button.getIcon();
        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        // In the case of a multiline button, we need to layout the label differently
        // than BasicToggleButtonUI base class.
        if(button.isLineWrapped()){
            // Wrapped buttons use the multi-line layout. Otherwise the single-line Swing layout is
            // used, which may shorten text to fit.
            BasicMultiLineUtils.layoutButton(button, g, textRect, iconRect, iconSpacing, button.isTextAndIconAnchored());
        }else{
            // copied from baseclass:
            Insets i = button.getInsets();
            Rectangle viewRect = new Rectangle();
            viewRect.x = i.left;
            viewRect.y = i.top;
            // Space inside the insets. For a 100x30 button with insets 4 on each side, viewRect is
            // (4, 4, 92, 22).
            viewRect.width = c.getWidth() - (i.right + viewRect.x);
            viewRect.height = c.getHeight() - (i.bottom + viewRect.y);
            // The returned text replaces the original, since layoutCompoundLabel may clip it to
            // fit viewRect.
            text = SwingUtilities.layoutCompoundLabel(
            button, 
            g.getFontMetrics(), 
            text, 
            icon, 
            button.getVerticalAlignment(), 
            button.getHorizontalAlignment(),
            button.getVerticalTextPosition(), 
            button.getHorizontalTextPosition(),
            viewRect, 
            iconRect, 
            textRect, 
            text == null ? 0 : iconSpacing);        
            
        }
        
        if (icon != null) {
            paintIcon(g, c, iconRect);
        }
        
        if(button.isLineWrapped()){
            // default icon and text positions
            BasicMultiLineUtils.paintText(g, c, text, textRect, iconRect, iconSpacing);
        }else{
            // copied from baseclass, so that can put the International string support in..
            int mnemonicIndex = button.getDisplayedMnemonicIndex();
            // textRect.y is the top of the text, so the font ascent is added to reach the
            // baseline.
            BasicGraphicsUtils.drawStringUnderlineCharAt(g, text, mnemonicIndex, textRect.x, textRect.y + g.getFontMetrics().getAscent());
        }
        
        if (b.isFocusPainted() && b.hasFocus()) {
            paintFocus(g, b, new Rectangle(b.getSize()), textRect, iconRect);
        }
    }
    
    protected Color getDisabledTextColor() {
        if (disabledTextColor == null) {
            disabledTextColor = UIManager.getColor("ToggleButton.disabledText");
        }
        return disabledTextColor;
    }
    
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        if (b.isContentAreaFilled()) {
            if (b.isEnabled()) {
                Graphics2D g2d = (Graphics2D)g;
                Paint selectBackground = ((MultiLineToggleButton) b).getSelectedBackground();
                // Enabled buttons use their own selected paint; disabled ones use the look and
                // feel color.
                g2d.setPaint(selectBackground);
            }else {
                g.setColor(UIManager.getColor("ToggleButton.disabledSelectedBackground"));
            }
            Dimension size = b.getSize();
            g.fillRect(0, 0, size.width, size.height);
        }
    }
    
    public Dimension getPreferredSize(JComponent c) { 
        //get the max of bold width/height and plain width/height
        MultiLineToggleButton button = (MultiLineToggleButton) c; 
        // Uses the larger of the bold and plain sizes so the button keeps one size when toggled.
        // For bold 80x20 and plain 74x22 the result is 80x22.
        Font boldFont = c.getFont().deriveFont(Font.BOLD);
        Dimension boldSize = BasicMultiLineUtils.getPreferredSize(button, boldFont, iconSpacing, button.isTextAndIconAnchored());
        Font plainFont = c.getFont().deriveFont(Font.PLAIN);
        Dimension plainSize = BasicMultiLineUtils.getPreferredSize(button, plainFont, iconSpacing, button.isTextAndIconAnchored());
        return new Dimension(Math.max(boldSize.width, plainSize.width), Math.max(boldSize.height, plainSize.height));
    }
}

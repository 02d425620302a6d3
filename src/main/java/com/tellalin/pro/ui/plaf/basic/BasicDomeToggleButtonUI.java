/*
 * Paints a toggle button as the upper half of an ellipse: first the background fill, then an
 * overlay in the select color while the button is selected or armed and pressed, then the icon,
 * the text (using the HTML view when one is present) and the focus. The text turns bold in those
 * same states because paint swaps the component's font between a cached plain font and a cached
 * bold one. installDefaults captures both fonts, and ButtonListener re-derives them whenever the
 * button's font property changes, including changes that paint itself makes.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.DomeToggleButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonListener;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicToggleButtonUI;
import javax.swing.text.View;

/**
 * Toggle button UI that paints the button as a dome (upper half of an
 * ellipse) and shows its text bold while selected or pressed.
 */
public class BasicDomeToggleButtonUI extends BasicToggleButtonUI {

    /**
     * Inset in pixels; margin/2 is integer division, so the arc's box starts at (1,1).
     */
    private static int margin = 3;

    /**
     * Not handed out by createUI; each button gets its own instance, as the font fields belong to one button.
     */
    private final static BasicDomeToggleButtonUI buttonUI =
            new BasicDomeToggleButtonUI();

    /**
     * Read from the UIManager key ToggleButton.select only when it has not already been set.
     */
    protected Color selectColor;

    private Font font;
    private Font boldFont;

    public static ComponentUI createUI(JComponent c) {
        return new BasicDomeToggleButtonUI();
    }

    public void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        if (this.selectColor == null) {
            this.selectColor = UIManager.getColor("ToggleButton.select");
        }
        LookAndFeel.installBorder(b, "DomeToggleButton.border");

        // The fonts are cached per UI instance, so each button must have its own instance.
        this.font = b.getFont();
        this.boldFont = font.deriveFont(Font.BOLD);
    }

    /**
     * This listener keeps the cached plain and bold fonts in step with the button's font property.
     */
    protected BasicButtonListener createButtonListener(AbstractButton b) {
        return new ButtonListener(this, b);
    }

    public void paint(Graphics g, JComponent c) {
        DomeToggleButton button = (DomeToggleButton) c;

        Insets insets = button.getInsets();

        Rectangle iconRect = new Rectangle();
        Rectangle textRect = new Rectangle();
        Rectangle viewRect = new Rectangle();

        viewRect.x = insets.left;
        viewRect.y = insets.top;
        viewRect.width = button.getWidth() - insets.left - insets.right;
        viewRect.height = button.getHeight() - insets.top - insets.bottom;

        FontMetrics fm = g.getFontMetrics();

        // Fills iconRect and textRect inside viewRect and returns the possibly clipped text,
        // measured with the Graphics' font as it was before the bold switch below.
        String text = SwingUtilities.layoutCompoundLabel(
            (JComponent) button,
            fm,
            button.getText(),
            button.getIcon(),
            button.getVerticalAlignment(),
            button.getHorizontalAlignment(),
            button.getVerticalTextPosition(),
            button.getHorizontalTextPosition(),
            viewRect,
            iconRect,
            textRect,
            button.getText() == null ? 0 : getDefaultTextIconGap(button));

        ButtonModel model = button.getModel();
        // The component's font is changed only when its style actually differs, so a property
        // change and a font re-derivation happen only when the state flips, not on every repaint.
        if (model.isSelected() ||
                (model.isArmed() && model.isPressed()))
        {
            if (c.getFont().isPlain()) {
                c.setFont(boldFont);
            }
            g.setFont(boldFont);
        }
        else {
            if (c.getFont().isBold()) {
                c.setFont(font);
            }
            g.setFont(font);
        }

        g.setColor(button.getBackground());
        Graphics2D g2d = (Graphics2D) g;
        // The previous antialiasing hint is saved and restored after the arc fills, so the text
        // and icon are painted with the caller's setting.
        Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        // The ellipse box is twice the button's height, so the 0-180 degree chord is its top half
        // with the flat edge at the bottom. For a 60x20 button the box is x=1, y=1, w=57, h=39,
        // which puts the chord at about y=20.5.
        Arc2D arc = new Arc2D.Double(margin / 2, margin / 2, (double) (button.getWidth() - margin),
                                     (double) (2 * button.getHeight() - margin / 2), 0, 180, Arc2D.CHORD);
        g2d.fill(arc);

        if ((model.isArmed() && model.isPressed()) || model.isSelected()) {
            paintButtonPressed(g, button);
        }
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);

        if (button.getIcon() != null) {
            paintIcon(g, button, iconRect);
        }

        // Null or empty text is skipped; an HTML View stored under the BasicHTML client property
        // paints in place of plain text.
        if (text != null && !text.equals("")) {
            View v = (View) button.getClientProperty(BasicHTML.propertyKey);
            if (v != null) {
                v.paint(g, textRect);
            }
            else {
                paintText(g, button, textRect, text);
            }
        }

        if (button.isFocusPainted() && button.hasFocus()) {
            // paint UI specific focus
            paintFocus(g, button, viewRect, textRect, iconRect);
        }
    }

    /**
     * Uses the same arc geometry as paint, so the select-color overlay exactly covers the
     * background dome.
     */
    protected void paintButtonPressed(Graphics g, AbstractButton b) {
        g.setColor(getSelectColor());
        Graphics2D g2D = (Graphics2D) g;
        Arc2D arc = new Arc2D.Double(margin / 2, margin / 2, (double) (b.getWidth() - margin), (double) (2 * b.getHeight() - margin / 2), 0, 180, Arc2D.CHORD);
        g2D.fill(arc);
    }

    protected Color getSelectColor() {
        return selectColor;
    }

    public Dimension getPreferredSize(JComponent c) {
        return super.getPreferredSize(c);
    }

    static class ButtonListener extends BasicButtonListener {
        private final BasicDomeToggleButtonUI ui;

        ButtonListener(BasicDomeToggleButtonUI ui, AbstractButton b) {
            super(b);
            this.ui = ui;
        }

        public void propertyChange(PropertyChangeEvent e) {
            String propertyName = e.getPropertyName();
            if (propertyName.equals("font")) {
                AbstractButton b = (AbstractButton) e.getSource();
                // Deriving the plain font from the new font keeps the cached pair plain and bold
                // whichever style paint has just set.
                ui.font = b.getFont().deriveFont(Font.PLAIN);
                ui.boldFont = ui.font.deriveFont(Font.BOLD);
            }
            super.propertyChange(e);
        }
    }
}

package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveRenderer;
import com.tellalin.pro.ui.canvas.BasicTextSymbolRenderer;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.net.URL;
import java.text.AttributedString;

/**
 * Renderer for control symbols (volume controllers and source selectors).
 */
public class DefaultControlSymbolRenderer extends BasicCurveRenderer {

    /**
     * One text renderer per instance, reused on every paint.
     */
    public DefaultControlSymbolRenderer() {
        textRenderer = new BasicTextSymbolRenderer();
    }

    /**
     * The mediator sets this before each paint. True draws "SV", false draws "VC".
     */
    public void setSourceSelect(boolean b) {
        sourceSelect = b;
    }

    /**
     * Draws the curve and places the symbol's label text
     * at the center of the box.
     * @param g2d graphics interface to draw on
     */
    protected void drawCurve( Graphics2D g2d, Shape shape ) {
        super.drawCurve( g2d, shape );

        // Get the symbol icon
        URL iconURL = null;
        if (sourceSelect) {
            // Load a source selector icon and attributed string
            iconURL = ClassLoader.getSystemClassLoader().getSystemResource( "com/tellalin/pro/graceland/images/SourceSelectS.png" );
            // The label follows the same flag as the icon: "SV" for source selectors, "VC" for
            // volume controls.
            textRenderer.setAttributedString(sv);
        }
        else {
            // Load a volume controller icon and attributed string
            iconURL = ClassLoader.getSystemClassLoader().getSystemResource( "com/tellalin/pro/graceland/images/VolumeControlS.png" );
            textRenderer.setAttributedString(vc);
        }

        // Get the text rectangle bounds
        FontRenderContext frc = g2d.getFontRenderContext();
        // Measured with the graphics' own FontRenderContext, so the bounds match what is drawn.
        TextLayout textLayout = new TextLayout(textRenderer.getAttributedString().getIterator(), frc);
        Rectangle2D textRect = textLayout.getBounds();
        // Get the component dimensions
        int w = getWidth();
        int h = getHeight();

        // Place the text at the center of the box.
        int textWidth = (int)textRect.getWidth();
        int textHeight = (int)textRect.getHeight();
        // The origin is the text baseline, so (h + textHeight)/2 centers the text box vertically,
        // with one extra pixel down. Integer division truncates. Example: box 40 x 30, text 14 x 9
        // gives origin (13, 20).
        textRenderer.setOrigin((w-textWidth)/2,(h+textHeight)/2 + 1);
        textRenderer.paint(g2d);
    }

    protected BasicTextSymbolRenderer textRenderer;
    protected boolean sourceSelect = false;
    /**
     * The font and both labels are static, so every renderer shares them. Their attributes are set
     * once, in the static block.
     */
    private static Font textFont = new Font("sans-serif", Font.PLAIN, 12);
    private static AttributedString vc = new AttributedString("VC");
    private static AttributedString sv = new AttributedString("SV");
    static {
        // Only family and size are set; all other text attributes stay at their defaults.
        vc.addAttribute(TextAttribute.FAMILY, textFont.getFontName());
        vc.addAttribute(TextAttribute.SIZE, new Float(textFont.getSize2D()) );
        sv.addAttribute(TextAttribute.FAMILY, textFont.getFontName());
        sv.addAttribute(TextAttribute.SIZE, new Float(textFont.getSize2D()) );
    }
}

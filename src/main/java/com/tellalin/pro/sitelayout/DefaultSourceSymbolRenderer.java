/*
 * Draws a picture of a source symbol's type at the centre of the renderer component, on top of the
 * base curve drawing. The symbol comes from setSymbol, which the mediator calls before painting.
 * drawExtra reads that symbol, so painting before any symbol is set throws NullPointerException.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveRenderer;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class DefaultSourceSymbolRenderer extends BasicCurveRenderer {
   /**
    * Set through setSymbol before each paint; drawExtra assumes it is not null.
    */
   DefaultSourceSymbol symbol;

   public void setSymbol(DefaultSourceSymbol symbol) {
      this.symbol = symbol;
   }

   protected void drawExtra(Graphics2D g2d, Shape shape) {
      URL iconURL = null;
      // Types 1 to 6 share the microphone image, several types share the music image, and any type
      // without a case also gets the music image.
      switch (this.symbol.getSourceType()) {
      case 1:
      case 2:
      case 3:
      case 4:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
         break;
      case 5:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
         break;
      case 6:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MicrophoneI.png");
         break;
      case 7:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
         break;
      case 8:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
         break;
      case 9:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/JukeboxI.png");
         break;
      case 10:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
         break;
      case 11:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
         break;
      case 12:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/TunerI.png");
         break;
      case 13:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/AudioCassetteI.png");
         break;
      case 14:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MP3I.png");
         break;
      case 15:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/VideoCassetteI.png");
         break;
      case 16:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
         break;
      case 17:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/CableTVI.png");
         break;
      case 18:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/SatelliteTVI.png");
         break;
      default:
         iconURL = ClassLoader.getSystemResource("com/tellalin/pro/graceland/images/MusicI.png");
      }

      // getSystemResource searches only the system class path and returns null when the image is
      // missing there; then nothing extra is drawn.
      if (iconURL != null) {
         // The image is loaded again from its URL on every paint.
         Icon icon = new ImageIcon(iconURL, "Source Icon");
         // Integer division centres the icon: a 40 pixel wide component and a 16 pixel icon give x
         // = (40 - 16) / 2 = 12.
         icon.paintIcon(this, g2d, (this.getWidth() - icon.getIconWidth()) / 2, (this.getHeight() - icon.getIconHeight()) / 2);
      }
   }
}

package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * This is the default class constructs a new intsance of 
 * <code>DefaultCanvasSelectionShapingBoxGhostRenderer</code>.  A new instance is returned for every request.
 * That's because position and size is set dynamically based on the selection.
 */
public class DefaultCanvasSelectionShapingBoxGhostRendererFactory 
                               implements CanvasSelectionShapingBoxGhostRendererFactory {

  /**
   * Constructs a new selection shaping box "ghost" renderer component for the specified canvas.
   */
  public Component createCanvasSelectionShapingBoxGhostRenderer(Canvas canvas){
    // A new renderer is made for each call because the mediator sets location, size and shape on
    // the instance; a shared one would carry another selection's state.
    return new DefaultCanvasSelectionShapingBoxGhostRenderer();
  }

}

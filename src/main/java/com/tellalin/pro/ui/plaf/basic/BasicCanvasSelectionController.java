package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.canvas.Canvas;

/**
 * Selection controller of the canvas. BasicCanvasUI creates it but registers it on no component,
 * so it holds only its canvas.
 */
class BasicCanvasSelectionController {
    protected Canvas canvas;

    BasicCanvasSelectionController(Canvas canvas) {
        this.canvas = canvas;
    }
}

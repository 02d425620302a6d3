/*
 * Renderer type that a CanvasLayer holds; it declares no members.
 */
package com.tellalin.pro.ui.canvas;

public class CanvasLayerRenderer {
}

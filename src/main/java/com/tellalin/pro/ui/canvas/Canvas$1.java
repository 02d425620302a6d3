/*
 * Declares an empty package-private class with no members of its own.
 */
package com.tellalin.pro.ui.canvas;

class Canvas$1 {
}

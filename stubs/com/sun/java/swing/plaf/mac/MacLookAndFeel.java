/*
 * Stand-in for the old platform look-and-feel that no current JDK ships; it is Swing's Metal
 * look-and-feel under the old name.
 */
package com.sun.java.swing.plaf.mac;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class MacLookAndFeel extends MetalLookAndFeel {
}

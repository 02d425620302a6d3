/*
 * Common type for amplifier inputs; the model handles only its source and sense-mic subclasses and
 * skips any other.
 */
package com.tellalin.pro.blockdiagram;

public abstract class InputInfo {
}

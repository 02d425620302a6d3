/*
 * Declares an empty package-private class that has no fields, constructors or methods.
 */
package com.tellalin.pro.priscilla.ctlpanels;

class DefaultAutoVolumeUIModel$1 {}

/*
 * Electronic device that can print its state and properties, including to a writer.
 */
package com.tellalin.pro.audio.device;

import java.io.BufferedWriter;

public interface Transformer extends ElectronicDevice {
	public void dumpState() ;
	public void dumpProperties();
	void dumpPropertiesToFile( BufferedWriter out) ;
}

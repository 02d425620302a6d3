/*
 * Shared transformer behaviour: it prints the model name to standard output, passes property dumps
 * to the inherited productInfo when one is set, and writes a two-line config entry with the model
 * name and system device ID.
 */
package com.tellalin.pro.audio.device.transformer;

import com.tellalin.pro.audio.device.AbstractElectronicDevice;
import com.tellalin.pro.audio.device.Transformer;

import java.io.BufferedWriter;
import java.io.IOException;

public abstract class AbstractTransformer extends AbstractElectronicDevice implements Transformer {

	public void dumpState() {
		System.out.println("        Model: " + getModelName());
	}

	public void dumpProperties() {
		if ( productInfo != null ) { productInfo.dumpProductProperties(); }
		
	}

	/**
	 * Use this method to dump the product properties to a file.
	 */

	public void dumpPropertiesToFile( BufferedWriter outputFile ) {
		if ( productInfo != null ) {
			productInfo.dumpProductPropertiesToFile( outputFile );
		}
	}

	public void writeConfigFile ( BufferedWriter outputFile, String path ) {
		try {
			outputFile.write ( " Device Type " + this.getModelName() + "\n");
			outputFile.write ( " System Device ID " + this.getSystemDeviceID() + "\n");
		} catch (IOException ex) {
			System.err.println("IO exception thrown: " + ex );
		}
	}
}

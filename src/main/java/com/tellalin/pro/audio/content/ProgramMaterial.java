/*
 * Declares a settable program-material code plus state dumps to standard output or to a writer.
 */
package com.tellalin.pro.audio.content;

import java.io.BufferedWriter;

public interface ProgramMaterial extends ContentConstants {
	public void  setProgramMaterial(int programMaterial);
	public int   getProgramMaterial();
	public void  dumpState();
	public void  dumpState(BufferedWriter out);
}

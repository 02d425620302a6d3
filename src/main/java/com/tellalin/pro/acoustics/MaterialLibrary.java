package com.tellalin.pro.acoustics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
        * This class implements a data base of materials that are used to
 * provide a context library of materials that are typically found
 * within rooms.
 *
        */
        public class MaterialLibrary {
protected Vector      list = new Vector();    // list of materials
        protected static double MAX_DOUBLE = 99999.9;

protected void finalize() {
}

/**
 * Builds the library on first use. The second null check inside the lock stops two threads that
 * both saw null from each building an instance. The lock is this class's Class object, cached in
 * materialLibraryClass.
 */
public static MaterialLibrary theInstance() {
	if (theInstance == null) {
		synchronized ((MaterialLibrary.materialLibraryClass == null) ? MaterialLibrary.materialLibraryClass = loadClass("com.tellalin.pro.acoustics.MaterialLibrary") : MaterialLibrary.materialLibraryClass) {
			if (theInstance == null) {
				theInstance = new MaterialLibrary();
			}
		}
	}
	return theInstance;
}

private MaterialLibrary() {
	read();
}

/**
 * Loads the classpath resource "MaterialLibraryData", resolved next to this class. The first line
 * is a header and is skipped. An IOException is only printed, so the library keeps whatever lines
 * were read before the failure.
 */
private void read() {
	String fileName = "MaterialLibraryData";
	Class thisClass = (MaterialLibrary.materialLibraryClass == null) ? MaterialLibrary.materialLibraryClass = loadClass("com.tellalin.pro.acoustics.MaterialLibrary") : MaterialLibrary.materialLibraryClass;

	BufferedReader in = null;
	try {
	    // Open a handle to the input file
            URL              input = thisClass.getResource(fileName);
	    in = new BufferedReader(new InputStreamReader(input.openStream()));

	    String         line;

	    // Skip the header line
	    line = in.readLine();

	    // Read the rest of the file
	    while ( (line = in.readLine()) != null )
		process(line);

	    // Close the file
	    in.close();

	}
	catch (IOException e) {
	    System.err.println("Error reading input file " + e);
	}
	finally {
	    if (in != null) {
		try { in.close(); } catch (IOException e) { }
	    }
	}

}

/**
 * Expects tab-separated fields: name, an unused second field, band count, then band values. At
 * most ten values fit tfData. Bands past the last value given stay 0.0. A name already in the
 * library is dropped, so the first line with a name wins.
 */
private void process(String line) {
	Material                mat;
	TransferFunction        tf;
	int                     i;
	int                     numberOfFrequencies = 10;
	String                  name;
	String                  token;
	Double                  d = new Double(0);
	String                  numFreq;
	Integer                 ni = new Integer(0);
	double[]                tfData = new double[10];
	String[]                tfStrings = new String[10];

	StringTokenizer st = new StringTokenizer(line, "\t");
	name = st.nextToken();
	token = st.nextToken();
	numFreq = st.nextToken();
	numberOfFrequencies = Integer.parseInt( numFreq );

	i = 0;
	while (st.hasMoreTokens()) {
	    token = st.nextToken();
	    tfStrings[i] = token;
	    tfData[i] = Double.parseDouble(token);
	    i++;
	}


	mat = new MaterialImpl();
	mat.setName(name);
	tf = new BasicTransferFunction(numberOfFrequencies);
	for (i=0; i<numberOfFrequencies; i++)
	    tf.setBandValue(i, tfData[i]);
	mat.setReflectionTF(tf);

	add(mat);

}

public void write(BufferedWriter out) {
}

/**
 * Find an exact match for the name given.
 *
 * @param name (String) Name of material
 * @return (Material) The material or null if not found.
 */
public Material findMatch(String name) {
	Iterator        i = list.iterator();
	Material                mat;

	while (i.hasNext()) {
	    mat = (Material)i.next();
	    // Null-aware comparison: a null name matches a material whose name is null. Names must
	    // match exactly, including any trailing spaces.
	    if (name == null ? mat.getName() == null : name.equals(mat.getName()))
		return mat;
	}

	return null;
}

/**
 * Add a material to the set.  If it is currently in the set with the
 * same name, it is ignored.
 *
 * @param material (Material) New material to add.
 */
public void add(Material material) {
	// Linear scan, so each add costs a pass over the list. A duplicate name keeps the earlier
	// entry.
	Material                match = findMatch(material.getName());

	if (match == null)
	    list.add(material);
}

/**
 * Find a material in the data base that best matches the transfer
 * function passed in.
 *
 * @param tf (TransferFunction) Transfer function to match.
 * @return (Material) The material that best matches the transfer function.
 * @see TransferFunction
 */
public Material findBestMatch(TransferFunction tf) {
	Iterator        i = list.iterator();
	Material        mat;
	Material        bestMatch = null;
	// Starts at 99999.9, so a material is chosen only if its summed difference is below that. The
	// result is null when the library is empty or nothing scores lower.
	double          bestDiff = MAX_DOUBLE;

	while (i.hasNext()) {
	    mat = (Material) i.next();

	    TransferFunction matTF = mat.getReflectionTF();

	    double           diff = getSummedDiff(matTF, tf);

	    // Strict less-than: on a tie the earlier material in list order is kept.
	    if (diff < bestDiff) {
		bestDiff = diff;
		bestMatch = mat;
	    }
	}

	return bestMatch;
}

/**
 * Retrieve a sub-element of this set.
 *
 * @param index Index of the requested element
 * @return The requested element
 */
public Material getItem(int index) {
	// Check bounds
	if (index >= 0 && index < list.size())
	    return (Material) list.elementAt(index);
	// An out-of-range index yields null rather than an exception.
	return null;
}

/**
 * Dump the contents of myself.
 */
public void dump() {
	Iterator        i = list.iterator();
	Material                mat;

	while (i.hasNext()) {
	    mat = (Material)i.next();
	    mat.dump();
	}
}

/**
 * Do a unit test of this class.
 */
protected void test() {
	String[]        materialNames = new String[] {
		    "Total Absorption                ",
		    "Total Reflection                ",
		    "Sampleton",
		    "Plaster                         ",
		    "Glass                           ",
		    "Red Glass",
		    "Drapery, heavy",
		    "Absorbant Material              ",
		    "Carpet, Heavy, on Foam          ",
		    "Examplo",
		    "Cork on brick or concrete       "
		    };

	System.out.println("\n\nMaterial Library test");
	System.out.println("-------------------------------\n");

	for ( int i = 0; i < materialNames.length; i++ ) {
	    Material mat = findMatch( materialNames[i] );

            if (mat != null) {
                System.out.println("  " + materialNames[i] + " IS in the library\n");
                mat.dump();
            } else {
                System.out.println( materialNames[i] + " is NOT in the library\n" );
            }
       }
}

/**
 * Get the summed difference between two sets of transfer functions.
 *
 * @params tf1, tf2 (TransferFunction) The two transfer functions to compare. They should each have the same number of bands and the same center frequencies.
 * @return (double) Sum of the absolute differences of the band values.
 * @see TransferFunction
 */
protected double getSummedDiff(TransferFunction tf1,
				 TransferFunction tf2) {
	int     channel;
	double  diff;
	double  sum;

	sum = 0;
	// The band count comes from tf1. tf2 must have at least that many bands, and bands are paired
	// by index alone.
	for (channel=0; channel < tf1.getNumberOfBands(); channel++) {
	    diff = tf1.getBandValue(channel) - tf2.getBandValue(channel);
	    sum += Math.abs(diff);
	}

	return sum;
}

static private volatile MaterialLibrary theInstance;
  static  Class  materialLibraryClass;

  static Class loadClass( String className )
{
    try {
        return Class.forName( className );
    } catch ( ClassNotFoundException e ) {
        // Rethrown as an Error so callers need no checked-exception handling.
        throw new NoClassDefFoundError( e.getMessage() );
    }
}
}

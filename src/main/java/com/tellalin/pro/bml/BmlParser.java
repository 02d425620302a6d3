package com.tellalin.pro.bml;

import com.ibm.bml.BMLEnvironment;
import com.ibm.bml.BMLException;
import com.ibm.bml.player.BMLPlayer;
import com.ibm.cs.util.ObjectRegistry;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.net.URL;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;

/**
 * Interface to the BML Parser as packaged with BML Viewer.
 * 
 * @stereotype singleton
 */  
public class BmlParser {

  /**
   * Created lazily by theInstance() and stays null until the first call.
   */
  private static volatile BmlParser theInstance;
  
  private BMLPlayer bmlPlayer = null;
  private BMLEnvironment bmlEnvironment = null;
  private ObjectRegistry objectRegistry = null;
  private URL contextURL = null;

  /**
   * Constructor. Note that BML parser classes get loaded here.
   */
  private BmlParser() {
  
    // Creating the player loads the BML parser classes, so the first theInstance() call bears that
    // cost.
    bmlPlayer = new BMLPlayer();
    bmlEnvironment = bmlPlayer.getBMLEnvironment();
    // This holds the environment's own registry object, so the lookups and registrations below act
    // on it directly.
    objectRegistry = bmlEnvironment.objectRegistry;
  } 
  
  /**
   * The &quot;this&quot; pointer.
   * 
   * @return A reference to the singleton instance of this class.
   */
  public static BmlParser theInstance() {
    // Double-checked creation. The lock is the BmlParser Class object, fetched by name once and
    // cached in bmlParserClass. The second test inside the lock stops two threads from both
    // constructing an instance.
    if (theInstance == null) synchronized(bmlParserClass==null?(bmlParserClass=classForName("com.tellalin.pro.bml.BmlParser")):bmlParserClass) {
      if (theInstance == null) {
        theInstance = new BmlParser();
      }
    }
    return theInstance;
  }

  /**
   * Sets the URL of the context.
   * 
   * @param contextURL   The context of this BmlParser's BML file
   */
  public void setContextURL(URL contextURL) {
    this.contextURL = contextURL;
  }

  // parsing
  
  /**
   * Parses a BML file.
   * 
   * @param filename   The filename to parse
   * @return Object    The BML object created
   * @throws           IOException
   */
  public Object parse(String filename) throws IOException {
    // open in reader for reading
    Reader in = null;
    // A missing file shows a dialog and then ends the whole process with status 0. Callers
    // therefore never see FileNotFoundException; only closing the reader can raise the declared
    // IOException.
    try {
      in = new FileReader(filename);
    } 
    catch (FileNotFoundException e) {
      // just barf and bail if the resource file is missing
      postResourceFileNotFoundDialog(filename); System.exit(0);
    }

    // Reached only when the file opened, since a missing file has already ended the process.
    try {
      return parse(in, filename);
    }
    finally {
      in.close();
    }
  }
  
  /**
   * Parses a BML file from a reader.
   * 
   * @param bmlReader  The bml (xml) reader
   * @return Object    The BML object created
   */
  public Object parse(Reader bmlReader, String filename) {
    // A null filename prints no name; the empty-file dialog follows the same rule.
    System.out.println("Parsing BML file "+((null==filename) ? "" : "\""+filename+"\"")+"... ");
    // read the parsed stream
    Document doc = bmlEnvironment.parserLiaison.readStream("BML Parser", bmlReader);
    // print that we are done
    System.out.println("Done.");       
    System.out.println();

    // process document
    Object obj = null;
    try {
      // contextURL is whatever setContextURL last stored, or null if it was never called.
      obj = bmlPlayer.processDocument(doc, contextURL);
    }
    catch(BMLException e) {
      // A BMLException, or a null result below, ends the process with status 0 once its dialog
      // closes. A returned value is therefore never null.
      postBMLParsingErrorDialog(e); System.exit(0);
    }
    // if we got nothing barf and bail
    if (obj == null)  {
      postBMLNullObjectDialog(filename); System.exit(0);
    }
    return obj;
  }

  
  // object registry 
  
  /**
   * Looks up an object in the <a ref="com.ibm.cs.util.ObjectRegistry">object registry</a>
   * 
   * @param objectTag The tag associated with the object
   * @return Object   The found object (or null if not found or if the object registry has not been initialized)
   */
  public Object lookupObject(String objectTag) {
    // With no registry, lookup yields null and register or unregister do nothing.
    if (objectRegistry == null) return null;
    return objectRegistry.lookup(objectTag);
  }

  /**
   * Registers an object with a given tag.
   * 
   * @param objectTag The tag associated with the object
   * @param object   The object to register
   */
  public void registerObject(String objectTag, Object object) {
    if (objectRegistry == null) { return; }
    objectRegistry.register(objectTag, object);
  }

  /**
   * Unregisters an object with a given tag.
   * 
   * @param objectTag The tag associated with the object to unregister
   */
  public void unregisterObject(String objectTag) {
    if (objectRegistry == null) { return; }
    objectRegistry.unregister(objectTag);
  }

  
  // errors and dialogs

  /**
   * Pops up a generic error dialog based on a resource file missing.
   */
  private void postResourceFileNotFoundDialog(String filename) {
    String message = new String( "-----------------------------------------------------------\n"+
                                 "  Lisa Marie V0.1beta - Graceland Project\n"+
                                 "            Example Audio Corp. \u00a9 2000\n"+
                                 "-----------------------------------------------------------\n"+
                                 "The resource file \""+filename+"\" is missing.\n"+
                                 "Please check your installation.\n"+
                                 "\nThis program will stop when you close this dialog."
                                 );
    // showMessageDialog blocks until the user closes it, so the caller's System.exit runs only
    // afterwards, as the message text states.
    JOptionPane.showMessageDialog(null, message,
                                  "File missing",  JOptionPane.ERROR_MESSAGE);

  }

  /**
   * Pops up a generic error dialog based on a <a ref="com.ibm.bml.BMLException">BMLException</a>.
   */
  private void postBMLParsingErrorDialog(BMLException e) {
    // 5000 is only the initial buffer size; the writer grows for longer traces.
    StringWriter stringWriter = new StringWriter(5000);
    e.printStackTrace(new PrintWriter(stringWriter, true));
    System.err.println("Got BMLException: ");
    System.err.println(stringWriter.toString());
    // The full stack trace goes both to System.err and into the dialog text.
    JOptionPane.showMessageDialog(null, stringWriter.toString(),
                                  "BML parsing error",  JOptionPane.ERROR_MESSAGE);
  }
  

  /**
   * Pops up a generic error dialog if the BML object we parsed returned a null value.
   * For instance, if the BML file was empty.
   */
  private void postBMLNullObjectDialog(String filename) {
    String message = new String( "-----------------------------------------------------------\n"+
                                 "  Lisa Marie V0.1beta - Graceland Project\n"+
                                 "            Example Audio Corp. \u00a9 2000\n"+
                                 "-----------------------------------------------------------\n"+
                                 "The resource file "+((null==filename) ? "" : "\""+filename+"\" ")+"is malformed or empty.\n"+
                                 "Please check your installation.\n"+
                                 "\nThis program will stop when you close this dialog."
                                 );
    JOptionPane.showMessageDialog(null, message,
                                  "No GUI description",  JOptionPane.ERROR_MESSAGE);
  }
             
  
  /**
   * The object registry belonging to this parser.
   *
   * @return ObjectRegistry  The object registry
   */           
  public ObjectRegistry objectRegistry() {
    return objectRegistry;
  }

  //---- gensym methods ----
  static Class bmlParserClass;

  /**
   * @gensym
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException classNameNotFound) {
      // Turns the checked exception into an Error, so the lookup can sit inside the synchronized
      // expression in theInstance() without a try block.
      throw new NoClassDefFoundError(classNameNotFound.getMessage());
    }
  }
}

package com.tellalin.pro.peer;

/**
 * <p>Implements java representation for a Cxx object with a pointer</p>
 * <p><br>May be inherited as peers</p>
 */
public abstract class CxxPeer
{
  // Cxx pointer to the Cxx object
  protected int cxxObjectPointer;


  /** 
   * Constructor
   * <br>Creates the Cxx object
   * */
  protected CxxPeer()
  { 
    // create the cxx object
    try
    {
      // This runs from the superclass constructor, before subclass field initializers. create()
      // must not depend on those fields.
      create(); 
    }
    catch (Exception exp)
    {
      // Failures are printed, to both stderr and stdout, and then rethrown. Construction fails.
      System.err.println("CxxPeer: " + exp.toString()); 
      System.out.println("System.out: CxxPeer: " + exp.toString()); 
      throw new RuntimeException("CxxPeer: " + exp.toString(), exp);
    }
  }

  /**
   * abstract create method to create the cxx-object, 
   * and keep the pointer in the cxxObjectPointer member
   */ 
  protected abstract void create() throws IllegalArgumentException , ClassNotFoundException , NoSuchFieldException;

  /**
   * abstract delete method to delete the cxx-object, 
   * and delete the pointer in the cxxObjectPointer member
   */ 
  protected abstract void delete() throws IllegalArgumentException , ClassNotFoundException , NoSuchFieldException;

  /**
   * Destructor
   * <br>Deletes the Cxx object
   * */
  protected void finalize() throws Throwable
  {
    // delete() runs when the object is finalized. The finally block ensures super.finalize() runs
    // even if delete() throws.
    try
    {
      // abstract 
      delete();
    }
    finally
    {
      super.finalize();
    }
  }

  /**
   * Load a native library with a given name
   * @param dllName: name of the library to load
   */
  protected static void loadLibrary(String dllName)
  {
    try
    {
      System.loadLibrary(dllName);
    }
    catch (Exception exp)
    {
      System.err.println(exp.toString());
      System.out.println("System.out: " + exp.toString());
    }
  }

  /**
   * Load the standard "_jni" native library
   * @param className: name of the class that requires the jni library
   * Uses the loadLibrary() function with the className + "_jni" as libraryName
   * i.e. for "Metering" it loads the library "Metering_jni"
   */
  protected static void loadJniLibrary(String className)
  {
    // For "Metering" this loads "Metering_jni". System.loadLibrary maps that to the platform file
    // name, such as Metering_jni.dll or libMetering_jni.so.
    loadLibrary(className + "_jni");
  }

}

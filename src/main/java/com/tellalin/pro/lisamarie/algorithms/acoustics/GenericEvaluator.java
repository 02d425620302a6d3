/*
 * Holds the single evaluator, built on first call to theInstance with double-checked locking on a
 * volatile field. The lock is the Evaluator interface's Class object, looked up by name once and
 * cached in evaluatorClass. All scoring and selection come from AbstractEvaluator.
 */
package com.tellalin.pro.lisamarie.algorithms.acoustics;

public class GenericEvaluator extends AbstractEvaluator
  {
  /*-------------------------------------------------------------------------*/

  private GenericEvaluator()
    {
    // debug_all_fail is inherited and starts false, so this prints only if that field's starting
    // value is changed.
    if (this.debug_all_fail)
      System.out.println("    Evaluator.debug_all_fail set to true; turn off before delivery");
    }

  /*-------------------------------------------------------------------------*/

  protected void finalize()
    {
    }

  /*-------------------------------------------------------------------------*/

  public static Evaluator theInstance()
    {
    if (theInstance == null)
      synchronized ( (evaluatorClass == null) ? (evaluatorClass = loadClass("com.tellalin.pro.lisamarie.algorithms.acoustics.Evaluator")) : evaluatorClass)
        {
        // Rechecked under the lock so that threads that both saw null still create only one
        // instance.
        if (theInstance == null)
          theInstance = new GenericEvaluator();
        }

    return theInstance;
    }

  /*-------------------------------------------------------------------------*/

  static Class evaluatorClass;

  static Class loadClass(String className)
    {
    try
      {
      return Class.forName(className);
      }
    catch(ClassNotFoundException e)
      {
      // A missing interface class becomes an Error, so theInstance declares no checked exception.
      throw new NoClassDefFoundError(e.getMessage());
      }
    }

  /*-------------------------------------------------------------------------*/

  private static volatile Evaluator theInstance = null;

  }

/*
 * Creates one shared optimizer on first request and gives it the generic configurator, the generic
 * evaluator and the omnidirectional simulator, each taken from its own singleton. theInstance uses
 * double-checked locking on the volatile field. The lock is the Class object of the Optimizer
 * interface, which loadClass looks up by name once and caches in optimizerClass.
 */
package com.tellalin.pro.lisamarie.algorithms;

import com.tellalin.pro.lisamarie.algorithms.acoustics.GenericEvaluator;
import com.tellalin.pro.lisamarie.algorithms.acoustics.OmnidirectionalSimulator;
import com.tellalin.pro.lisamarie.algorithms.layout.GenericConfigurator;

public class GenericOptimizer extends AbstractOptimizer
  {
  private static volatile Optimizer theInstance = null;

  /*------------------------------------------------------------------------*/

  private GenericOptimizer()
    {
    System.out.println("Using GenericOptimizer");

    // bypass_optimize is not declared here, so it comes from the superclass; the warning is
    // printed once, when the single instance is built.
    if (bypass_optimize)
      System.out.println("  WARNING: bypass_optimize set to TRUE");

    // These three assignments fill fields of the superclass, so the inherited optimizing code
    // works with these singletons.
    configurator = GenericConfigurator.theInstance();
    evaluator = GenericEvaluator.theInstance();
    simulator = OmnidirectionalSimulator.theInstance();
    }

  /*------------------------------------------------------------------------*/

  public static Optimizer theInstance()
    {
    if (theInstance == null)
      synchronized ( (optimizerClass == null) ? (optimizerClass = loadClass("com.tellalin.pro.lisamarie.algorithms.Optimizer")) : optimizerClass)
        {
        // Second check under the lock: two threads can both see null before locking, and without
        // this check each would build its own instance.
        if (theInstance == null)
          theInstance = new GenericOptimizer();
        }

    return theInstance;
    }

  /*------------------------------------------------------------------------*/

  protected void finalize()
    {
    }

  /*------------------------------------------------------------------------*/

  static Class optimizerClass;

  static Class loadClass(String className)
    {
    try
      {
      return Class.forName(className);
      }
    catch(ClassNotFoundException e)
      {
      // Turns the checked exception into an Error, so theInstance needs no throws clause; a
      // missing interface class fails the first call.
      throw new NoClassDefFoundError(e.getMessage());
      }
    }
  
  }

package com.tellalin.pro.util;

/**
 * Checks an int against an inclusive [min, max] and, optionally, a step counted from min.
 */
public class IntRange
{

  public static boolean isLegal(int value, int min, int max, int step)
  {
    return isInRange(value, min, max) && isMultipleOfStep(value, min, step);
  }

  public static boolean isInRange(int value, int min, int max)
  {
    return (value >= min) && (value <= max);
  }

  public static boolean isMultipleOfStep(int value, int min, int step)
  {
    // With min 2 and step 3, the value 8 passes because (8-2)%3 == 0, and 9 fails.
    return isIgnorableStep(step) || (((value - min) % step) == 0);
  }

  public static boolean isIgnorableStep(int step)
  {
    // A step of zero or below turns the step check off.
    return (step <= 0);
  }

  /**
   * Prints a message if the given number is not within the given
   * range and step size.
   */
  public static void throwIfIllegal(int value, int min, int max, int step)
  {
    throwIfIllegal(value, min, max, step, "value");
  }

  /**
   * Same as before except allows you to give a parameter name string
   * for more clear error messages.
   */
  public static void throwIfIllegal(int value, int min, int max, int step, String value_description)
  {
    // Only prints to standard output; nothing is thrown, so the caller goes on either way.
    if (!isLegal(value, min, max, step))
    {
      System.out.println( value_description + " " + value +
                                          " not a legal value within range " +
                                          min + " to " + max + " inclusive" +
                                          ((step <= 0) ? "" : (" with step size " + step)));    }
    
  }

  /**
   * Same as throwIfIllegal except ignores anything but min and max.
   */
  public static void throwIfOutOfRange(int value, int min, int max)
  {
    throwIfOutOfRange(value, min, max, "value");
  }

  /**
   * Same as before except allows you to give a parameter name string
   * for more clear error messages.
   */
  public static void throwIfOutOfRange(int value, int min, int max, String value_description)
  {
    if (!isInRange(value, min, max))
    {
     System.out.println( value_description + " " + value +
                                        " not within range " +
                                        min + " to " + max + " inclusive");    }
  }
}

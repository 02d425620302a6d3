package com.tellalin.pro.util;

import java.math.BigDecimal;

/**
 * Checks a value against an inclusive [min, max] and, optionally, a step counted from min.
 */
public class DoubleRange
{
  public static boolean isLegal(double value, double min, double max, double step)
  {
    return isInRange(value, min, max) && isMultipleOfStep(value, min, step);
  }

  public static boolean isInRange(double value, double min, double max)
  {
    return (value >= min) && (value <= max);
  }

  public static boolean isMultipleOfStep(double value, double min, double step)
  {
    // With min 0 and step 0.5, the value 1.0 passes because 1.0 % 0.5 == 0. The remainder is taken
    // on the decimal forms of the numbers, so 0.3 with step 0.1 passes as well.
    if (isIgnorableStep(step) || !Double.isFinite(value - min) || !Double.isFinite(step))
    {
      return isIgnorableStep(step) || (((value - min) % step) == 0);
    }
    return BigDecimal.valueOf(value).subtract(BigDecimal.valueOf(min))
                     .remainder(BigDecimal.valueOf(step)).signum() == 0;
  }

  public static boolean isIgnorableStep(double step)
  {
    // A step of zero or below turns the step check off.
    return (step <= 0);
  }

  /**
   * Prints a message if the given number is not within the given
   * range and step size.
   */
  public static void throwIfIllegal(double value, double min, double max, double step)
  {
    throwIfIllegal(value, min, max, step, "value");
  }

  /**
   * Same as before except allows you to give a parameter name string
   * for more clear error messages.
   */
  public static void throwIfIllegal(double value, double min, double max, double step, String value_description)
  {
    // Only prints to standard output; nothing is thrown, so the caller goes on either way.
    if (!isLegal(value, min, max, step))
    {
      System.out.println(value_description + " " + value +
                                           " not a legal value within range " +
                                           min + " to " + max + " inclusive" +
                                           ((step <= 0) ? "" : (" with step size " + step)));

    }
  }

  /**
   * Same as throwIfIllegal except ignores anything but min and max.
   */
  public static void throwIfOutOfRange(double value, double min, double max)
  {
    throwIfOutOfRange(value, min, max, "value");
  }

  /**
   * Same as before except allows you to give a parameter name string
   * for more clear error messages.
   */
  public static void throwIfOutOfRange(double value, double min, double max, String value_description)
  {
    if (!isInRange(value, min, max))
    {
      System.out.println(value_description + " " + value +
                                           " not within range " +
                                           min + " to " + max + " inclusive");
    }
  }
}

package com.tellalin.pro.util;

/** A version number consisting of one or more integer fields separated by
    periods, ie, "1.0.2.16".
    In the given example, the version is made up of fields 1, 0, 2, and 16.
    Leading 0's and surrounding whitespace are ignored.
  */
public class MultiFieldVersion
{
  /** The individual fields of this version number, ie, for number "1.0.2.16",
      this array is {1, 0, 2, 16}.
    */
  protected int[] fields;

   /** Construct a multi-field version number from a string instance such
       as "1.0.2.16".
    */
  public MultiFieldVersion(String version)
  {
    // Only the whole string is trimmed, and a null version throws NullPointerException. Whitespace
    // inside, as in "1. 2", fails parseInt.
    String sVersionTrimmed = version.trim();
    boolean parsable = true;
    // String.split drops trailing empty tokens, so "1.2." would otherwise pass as 1.2. It is
    // rejected up front instead.
    if ((sVersionTrimmed.length() > 0) && (sVersionTrimmed.charAt(sVersionTrimmed.length() - 1) == '.'))
    {
      // string ends with a period
      parsable = false;
    }
    else
    {
      // "" gives the single token "", ".1" gives a leading "", and "1..2" gives an empty middle
      // token. The length check below rejects all three.
      String[] tokens = sVersionTrimmed.split("\\.");

      if (tokens.length != 0)
      {
        fields = new int[tokens.length];
        for (int i = 0; i < tokens.length; i++)
        {
          try
          {
            if ((tokens[i] == null) || (tokens[i].length() == 0))
            {
              throw new NumberFormatException();
            }
            // Leading zeros parse away ("007" gives 7), and values beyond Integer.MAX_VALUE throw
            // NumberFormatException, so they are rejected.
            fields[i] = Integer.parseInt(tokens[i]);

            if (fields[i] < 0)
            {
              throw new NumberFormatException();
            }
          }
          catch (NumberFormatException nfe)
          {
            // Parsing carries on after a bad token, but the flag makes the constructor throw at
            // the end.
            parsable = false;
          }
        }
      }
      else
      {
        parsable = false;
      }
    }

    if (!parsable)
    {
      throw new NumberFormatException(version + " is not a valid version " +
                                      "number consisting only of unsigned " +
                                      "integers separated by periods");
    }
  }

  /** Construct a multi-field version number from an array of integers, ie,
      {1, 0, 2, 16}.
    */
  public MultiFieldVersion(int[] fields)
  {
    // At least one field is required; toString and the comparisons depend on it.
    if (fields == null)
    {
      throw new IllegalArgumentException("fields is null");
    }
    else if (fields.length == 0)
    {
      throw new IllegalArgumentException("fields.length == 0");
    }
    else
    {
      this.fields = new int[fields.length];
      System.arraycopy(fields, 0, this.fields, 0, fields.length);
    }
  }

  /** Retrieve the fields of this multi-field version number in an int[]
      (array of integers) format.
    */
  public int[] getFields()
  {
    // Create a new array so that the array of fields does not get modified by calling methods
    int[] fields = new int[this.fields.length];
    System.arraycopy(this.fields, 0, fields, 0, fields.length);
    return fields;
  }

  /** The string representation of this multi-field version number (ie,
      "[1,0,2,16]").
    */
  public String toString()
  {
    // For {1, 0, 2, 16} this gives "[1,0,2,16]".
    StringBuffer versionStrBuf = new StringBuffer();

    versionStrBuf.append("[");
    int i;
    for (i = 0; i < (fields.length - 1); i++)
    {
      versionStrBuf.append(fields[i] + ",");
    }
    versionStrBuf.append(fields[i] + "]");

    return versionStrBuf.toString();
  }

  /** Does this multi-field version number fall into the given range?
      A version within the range could be (for minVersion = "1.0",
      maxVersion="1.4"):  1.0, 1.1, 1.3, or 1.4, but not 1.5, or 1.133
      or 2.2.  Missing fields are treated as 0 during the check.

      @return Returns:

                -1 if this this is below the given range
                 0 if       "    is within the given range
                 1 if       "    is above the given range (given version range
                          can be "up to" by setting maxVersion to null; the
                          result will still be within the range as above)
    */
  public int compareToRange(MultiFieldVersionRange range)
  {
    // A null mask compares every field.
    return compareToRange(range, null);
  }

  /** Does this multi-field version number fall into the given range?
      A version within the range could be (for minVersion = "1.0",
      maxVersion="1.4"):  1.0, 1.1, 1.3, or 1.4, but not 1.5, or 1.133
      or 2.2.  Missing fields are treated as 0 during the check.
      
      @param compareField Which fields take part in the comparison; null
                          compares all fields.

      @return Returns:

                -1 if this this is below the given range
                 0 if       "    is within the given range
                 1 if       "    is above the given range (given version range
                          can be "up to" by setting maxVersion to null; the
                          result will still be within the range as above)
    */
  public int compareToRange(MultiFieldVersionRange range, // request
                            boolean[]              compareField)
  {
    // range must not be null. A null bound is simply skipped, so a range with both bounds null
    // accepts everything.
    MultiFieldVersion minVersion = range.getMinVersion();
    MultiFieldVersion maxVersion = range.getMaxVersion();
    boolean       minVersionIsInclusive = range.getMinVersionIsInclusive();
    boolean       maxVersionIsInclusive = range.getMaxVersionIsInclusive();

    if (minVersion != null)
    {
      // The minimum is checked first, so -1 wins if a masked compare puts the version outside both
      // bounds. Equal to an exclusive bound counts as outside.
      int comp = compareTo(minVersion, compareField);
      if ((comp < 0) ||
          ((comp == 0) && !minVersionIsInclusive))
      {
        return -1;
      }
    }

    if (maxVersion != null)
    {
      int comp = compareTo(maxVersion, compareField);
      if ((comp > 0) ||
          ((comp == 0) && !maxVersionIsInclusive))
      {
        return 1;
      }
    }

    return 0;
  }

  /** Compare this multi-field version number to another.

      @return Returns:

              -1 if this    is less than  (that)
               0 if this    is the same as  "    (i.e., all fields equal)
               1 if this    is greater than "
    */
  public int compareTo(MultiFieldVersion version2)
  {
    // Fields past the end of a mask are always compared, so this all-true mask compares every
    // field, the same as null.
    final boolean[] DEFAULT_COMPARE_MASK = {true,
                                            true,
                                            true,
                                            true};

    if(version2 == null)
    {
      throw new IllegalArgumentException("version2 is null");
    }

    return compareTo(version2, DEFAULT_COMPARE_MASK);
  }

  /** Compare this multi-field version number to another.
      Fields beyond the end of compareField are always compared.

      @return Returns:

              -1 if this    is less than  (that)
               0 if this    is the same as  "    (i.e., all fields equal)
               1 if this    is greater than "
      
    */
  public int compareTo(MultiFieldVersion version2, boolean[] compareField)
  {
    if(version2 == null)
    {
      throw new IllegalArgumentException("version2 is null");
    }

    // Missing fields count as 0, so "1.0" equals "1.0.0".
    int nFields = Math.max(fields.length, version2.fields.length);

    for (int f = 0; f < nFields; f++)
    {
        if((compareField == null) || (f >= compareField.length) || (compareField[f]))
        {
            int field1 = (f < fields.length)                
                    ? fields[f]                
                    : 0;            
            int field2 = (f < version2.fields.length)
                    ? version2.fields[f]
                    : 0;            
            
            if (field1 < field2)
            {
                return -1;
            }
            else if (field1 > field2)
            {
                return 1;
            }
        }
    }

    return 0;
  }

  /**
   * Self-test that prints parse, range and pairwise comparison results.
   */
  public static void main(String[] args)
  {
    String[] badVersionStrings = { "1.2.3.",
                                   "",
                                   ".1",
                                   "1.-1",
                                   "-1.2",
                                   "1. 2. 3",
                                   "1..2"
                                 };

    for (int i = 0; i < badVersionStrings.length; i++)
    {
      String versionString = badVersionStrings[i];

      try
      {
        new MultiFieldVersion(versionString);
        System.err.println("\"" + versionString + "\": INCORRECTLY " +
                           "IDENTIFIED BY MultiFieldVersion(String) " +
                           "constructor AS GOOD");
      }
      catch (NumberFormatException nfe)
      {
        // supposed to throw this
        System.out.println("\"" + versionString + "\": correctly " +
                           "identified by MultiFieldVersion(String) " +
                           "constructor as bad");
      }
    }

    String[] versionStrings = { "1.0.0.1",
                                "1.0.2.1",
                                "1.0.0.2",
                                "1.0.2.2",
                                "1.0.0.64",
                                "1.0.2.64",
                                "1.1.0.1",
                                "1.1.2.1",
                                "1.1.0.6",
                                "1.1.2.6",
                                "1.1.0.7",
                                "1.1.2.7",
                                "1.1.0.8",
                                "1.1.2.8",
                                "1.2.0.0",
                                "1.2.2.0",
                                "1.2.0.1",
                                "1.2.2.1",
                                "2.0.0.0",
                                "2.0.2.0",
                                "2.0.0.1",
                                "2.0.2.1"
                              };
    MultiFieldVersion[] versions = new MultiFieldVersion[versionStrings.length];
    for (int i = 0; i < versions.length; i++)
    {
      MultiFieldVersion version = new MultiFieldVersion(versionStrings[i]);
      versions[i] = version;

      System.out.print(versionStrings[i] + " parsed into ints: ");
      int[] fields = versions[i].getFields();

      for (int j = 0; j < fields.length; j++)
      {
        System.out.print(fields[j]);
        if (j < fields.length - 1)
        { // not last one
          System.out.print(", ");
        }
      }
      System.out.println();
    }

    boolean[] X70V100V_COMPARE_MASK = {true,
                                       true,
                                       false,
                                       true};

    MultiFieldVersion MIN_VERS = new MultiFieldVersion(new int[] {1, 1, 0, 7});
    MultiFieldVersion MAX_VERS = new MultiFieldVersion(new int[] {2, 0, 0, 0});
    MultiFieldVersionRange VERS_RANGE =
      new MultiFieldVersionRange(MIN_VERS, MAX_VERS, true, false);

    System.out.println("Valid range = " + MIN_VERS.toString() + "  -  " +
                                          MAX_VERS.toString());

    for (int i = 0; i < versions.length; i++)
    {
      MultiFieldVersion version = versions[i];
      int            comp = version.compareToRange(VERS_RANGE,
                                                   X70V100V_COMPARE_MASK);
      if (comp < -1 ||
          comp > 1)
      {
        throw new IllegalStateException("comp is not -1, 0, or 1");
      }
      System.out.print(version.toString() + ": ");
      System.out.println((comp == 0) ? "in valid range" :
                         (comp == -1 ? "too old" : "too new"));

      for (int j = 0; j < versions.length; j++)
      {
        MultiFieldVersion version2 = versions[j];
        comp = version.compareTo(version2, X70V100V_COMPARE_MASK);
        if (comp < -1 ||
            comp > 1)
        {
          throw new IllegalStateException("comp is not -1, 0, or 1");
        }
        System.out.print(version.toString() + "   ");
        System.out.print((comp == 0) ? "=" : (comp == -1 ? "<" : ">"));
        System.out.println("   " + version2.toString());
      }

      System.out.println();
    }
  }
}

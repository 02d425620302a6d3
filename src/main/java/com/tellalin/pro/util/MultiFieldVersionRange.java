package com.tellalin.pro.util;

/**
 * An optionally bounded version range with inclusive or exclusive ends. There are no setters, so
 * the bounds stay as constructed.
 */
public class MultiFieldVersionRange
{
  /** Minimum version for this MultiFieldVersionRange.  If null, then no
      checking against the min boundary is done (i.e., no min version
      limit).
    */
  private MultiFieldVersion minVersion;

  /** Maximum version for this MultiFieldVersionRange.  If null, then no
      checking against the max boundary is done (i.e., no max version
      limit).
    */
  private MultiFieldVersion maxVersion;

  /** false if minVersion is an exclusive (non-inclusive) minimum boundary,
      true if minVersion is inclusive.
    */
  private boolean minVersionIsInclusive;

  /** false if maxVersion is an exclusive (non-inclusive) maximum boundary,
      true if maxVersion is inclusive.
    */
  private boolean maxVersionIsInclusive;

  /** Construct a new MultiFieldVersionRange with the given min, max versions
      and boundaries.
      @param minVersion minimum version for this MultiFieldVersionRange.
                        If null, then no checking against the min boundary
                        is done (i.e., no min version limit).
      @param maxVersion maximum version for this MultiFieldVersionRange.
                        If null, then no checking against the max boundary
                        is done (i.e., no max version limit).
      @param minVersionIsInclusive false if minVersion is an exclusive
                                   (non-inclusive) minimum boundary, true if
                                   minVersion is inclusive
      @param maxVersionIsInclusive false if maxVersion is an exclusive
                                   (non-inclusive) maximum boundary, true if
                                   maxVersion is inclusive
    */
  public MultiFieldVersionRange(MultiFieldVersion minVersion,
                                MultiFieldVersion maxVersion,
                                boolean           minVersionIsInclusive,
                                boolean           maxVersionIsInclusive)
  {
    // The order check compares all fields, with no mask. Equal bounds are allowed, but if either
    // end is exclusive the range is empty: with min = max = 1.2 and min exclusive, 1.2 compares as
    // -1.
    if ((minVersion != null) &&
        (maxVersion != null) &&
        (minVersion.compareTo(maxVersion) > 0))
    {
      throw new IllegalArgumentException("minVersion > maxVersion");
    }

    this.minVersion = minVersion;
    this.maxVersion = maxVersion;
    this.minVersionIsInclusive = minVersionIsInclusive;
    this.maxVersionIsInclusive = maxVersionIsInclusive;
  }

  /** Get the minimum version range for this MultiFieldVersionRange.
      @return minimum version for this MultiFieldVersionRange.
              If null, then no checking against the min boundary
              is done (i.e., no min version limit).
    */
  public MultiFieldVersion getMinVersion()
  {
    return minVersion;
  }

  /** Get the maximum version range for this MultiFieldVersionRange.
      @return maximum version for this MultiFieldVersionRange.
              If null, then no checking against the max boundary
              is done (i.e., no max version limit).
    */
  public MultiFieldVersion getMaxVersion()
  {
    return maxVersion;
  }

  /** Get the value of getMinVersionIsInclusive field for this
      MultiFieldVersionRange.
      @return false if minVersion is an exclusive (non-inclusive)
              minimum boundary, true if minVersion is inclusive
    */
  public boolean getMinVersionIsInclusive()
  {
    return minVersionIsInclusive;
  }

  /** Get the value of getMaxVersionIsInclusive field for this
      MultiFieldVersionRange.
      @return false if maxVersion is an exclusive (non-inclusive)
              maximum boundary, true if maxVersion is inclusive
    */
  public boolean getMaxVersionIsInclusive()
  {
    return maxVersionIsInclusive;
  }
}

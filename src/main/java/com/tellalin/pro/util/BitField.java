package com.tellalin.pro.util;

/**
 * Splits unsigned values into bytes or shorts. The argument type picks the overload: an int is
 * treated as 16 bits, and a long as 32 bits.
 */
public class BitField
{
	/**
	 * Get the most significant byte from the 16-bit value
	 */
	static public int MostSignificantByte (int unsignedShortValue)
	{
	  // 0xABCD gives 0xAB. Passing the int 0x12345678 here gives 0x56, because bits above 16 are
	  // dropped.
	  return ((unsignedShortValue >>> 8) & 0xFF);
	}
	
	/**
	 * Get the least significant byte from the 16-bit value
	 */
	public static int LeastSignificantByte (int unsignedShortValue)
	{
	  return (unsignedShortValue & 0xFF);
	}
	
	/**
	 * Get the most significant short from the 32-bit value
	 */
	static public long MostSignificantShort (long unsignedIntValue)
	{
	  // 0x12345678L gives 0x1234, and LeastSignificantShort gives 0x5678.
	  return ((unsignedIntValue >>> 16) & 0xFFFFL);
	}
	
	/**
	 * Get the least significant short from the 32-bit value
	 */
	public static long LeastSignificantShort (long unsignedIntValue)
	{
	  return (unsignedIntValue & 0xFFFFL);
	}
	
	/**
	 * Get the most significant byte from the 32-bit value
	 */
	static public long MostSignificantByte (long unsignedIntValue)
	{
	  // 0x12345678L gives 0x12, then 0x34, 0x56 and 0x78 from the next three methods. Bits above
	  // 32 are dropped.
	  return ((unsignedIntValue >>> 24) & 0xFFL);
	}
	
	/**
	 * Get the second most significant byte from the 32-bit value
	 */
	static public long SecondMostSignificantByte (long unsignedIntValue)
	{
	  return ((unsignedIntValue >>> 16) & 0xFFL);
	}
	
	/**
	 * Get the third most significant byte from the 32-bit value
	 */
	static public long ThirdMostSignificantByte (long unsignedIntValue)
	{
	  return ((unsignedIntValue >>> 8) & 0xFFL);
	}
	
	/**
	 * Get the least significant byte from the 32-bit value
	 */
	public static long LeastSignificantByte (long unsignedIntValue)
	{
	  return (unsignedIntValue & 0xFFL);
	}
}

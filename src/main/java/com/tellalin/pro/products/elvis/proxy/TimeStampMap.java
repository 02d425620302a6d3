/*
 * Keeps one millisecond time stamp per integer property key in a HashMap; a property never set
 * reads as 0, and the one-argument setter stamps it with the current system time.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.HashMap;
import java.util.Map;

public class TimeStampMap
{
	private Map timeStamps;
	
	
	public TimeStampMap()
	{
		timeStamps = new HashMap();
	}
	
	
	public long getTimeStamp(int property)
	{
		Long temp = (Long)timeStamps.get(new Integer(property));
		if (temp == null)
		{
			return 0;
		}
		else
		{
			return temp.longValue();
		}
	}
	
	
	public void setTimeStamp(int property, long timeStamp)
	{
		timeStamps.put(new Integer(property), new Long(timeStamp));
	}
	
	
	public void setTimeStamp(int property)
	{	
		setTimeStamp(property, System.currentTimeMillis());
	}
}

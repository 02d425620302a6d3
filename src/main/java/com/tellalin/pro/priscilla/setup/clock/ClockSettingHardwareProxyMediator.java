/*
 * Keeps a hardware proxy model's clock in step with a clock setting model. The mediator listens
 * for property changes on the clock model and registers a listener on the proxy model. When the
 * clock model fires its clock property, setProxyClock writes a time zone record and then the date
 * and time to the proxy. The time zone record is built by parsing the zone's toString text into
 * TimeZoneParams and turning its daylight saving rule into month, weekday, day range and hour
 * values. Both models must be set before a clock event arrives, because setProxyClock reads from
 * both.
 */
package com.tellalin.pro.priscilla.setup.clock;

import com.tellalin.pro.products.elvis.proxy.ElvisProxyModel;
import com.tellalin.pro.products.elvis.proxy.ProxyModelEvent;
import com.tellalin.pro.products.elvis.proxy.ProxyModelEventType;
import com.tellalin.pro.products.elvis.proxy.ProxyModelListener;
import com.tellalin.pro.products.elvis.proxy.ProxyModelTodEventChangeEvent;
import com.tellalin.pro.products.elvis.proxy.ProxyProperties;
import com.tellalin.pro.products.elvis.proxy.Time;
import com.tellalin.pro.products.elvis.proxy.TimeZoneInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public class ClockSettingHardwareProxyMediator {
	/**
	 * Created lazily and then reused, so the same instance that was added to a model can later be
	 * removed from it.
	 */
	private PropertyChangeListener clockSettingModelListener;
	private ProxyModelListener elvisProxyModelListener;
	
	// models
	private ClockSettingModel clockSettingModel = null;
	/**
	 * Set through setElvisProxyModel; setProxyClock and setProxyTimeZone dereference it, along
	 * with clockSettingModel.
	 */
	private ElvisProxyModel elvisProxyModel = null;
			
	/**
	 * Constructor for <code>ClockSettingHardwareProxyMediator</code>.
	 * @param model
	 * @param proxyModel
	 */
	public ClockSettingHardwareProxyMediator(ClockSettingModel model, ElvisProxyModel proxyModel) {
		// set models
		setClockSettingModel(model);
		// Neither setter fires anything, so the proxy is not written until the clock model later
		// fires its clock property.
		setElvisProxyModel(proxyModel);
	}
	
	/**
	 * @param model
	 */
	public void setClockSettingModel(ClockSettingModel model) {
		// remove from old model
		if (clockSettingModel != null) clockSettingModel.removePropertyChangeListener(getClockSettingModelListener());
		
		// set model
		clockSettingModel = model;
		
		// add to new model
		if (clockSettingModel != null) clockSettingModel.addPropertyChangeListener(getClockSettingModelListener());
	}
	
	/**
	 * @param model
	 */
	public void setElvisProxyModel(ElvisProxyModel model) {
		// remove from old model
		if (elvisProxyModel != null) elvisProxyModel.removeProxyModelListener(getElvisProxyModelListener());
		
		// set model
		elvisProxyModel = model;
		
		// add to new model
		if (elvisProxyModel != null) elvisProxyModel.addProxyModelListener(getElvisProxyModelListener());
	}
	
	/**
	 * Always returns the same handler after the first call, which is what lets
	 * setClockSettingModel detach it from an old model.
	 */
	private PropertyChangeListener getClockSettingModelListener() {
		if (clockSettingModelListener == null) 
			clockSettingModelListener = new ClockSettingModelEventHandler();
		
		return clockSettingModelListener;
	}
	
	private ProxyModelListener getElvisProxyModelListener() {
		if (elvisProxyModelListener == null)
			elvisProxyModelListener = new ElvisProxyModelEventHandler();
		
		return elvisProxyModelListener;
	}
	
	/**
	 * Daylight saving rule values parsed from a time zone's string form.
	 */
	private class TimeZoneParams {
		boolean useDaylight;
		int transitions, offset, dstSavings;
		int startYear, startMode, startMonth, startDay, startDayOfWeek, startTime, startTimeMode;
		int endMode, endMonth, endDay, endDayOfWeek, endTime, endTimeMode;
	
		public String toString() {
			return new StringBuffer()
					.append("[")
					.append("useDaylight")
					.append("=")
					.append(useDaylight)
					.append(",")
					.append("transitions")
					.append(transitions)
					.append(",")
					.append("offset")
					.append(offset)
					.append(",")
					.append("dstSavings")
					.append(dstSavings)
					.append(",")
					.append("startYear")
					.append(startYear)
					.append(",")
					.append("startMode")
					.append(startMode)
					.append(",")
					.append("startMonth")
					.append(startMonth)
					.append(",")
					.append("startDay")
					.append(startDay)
					.append(",")
					.append("startDayOfWeek")
					.append(startDayOfWeek)
					.append(",")
					.append("startTime")
					.append(startTime)
					.append(",")
					.append("startTimeMode")
					.append(startTimeMode)
					.append(",")
					.append("endMode")
					.append(endMode)
					.append(",")
					.append("endMonth")
					.append(endMonth)
					.append(",")
					.append("endDay")
					.append(endDay)
					.append(",")
					.append("endDayOfWeek")
					.append(endDayOfWeek)
					.append(",")
					.append("endTime")
					.append(endTime)
					.append(",")
					.append("endTimeMode")
					.append(endTimeMode)
					.append("]")
					.toString();
		}
	}
	
	/**
	 * Parses the key=value pairs of the time zone's toString() output.
	 * @param tz
	 * @return TimeZoneParams, or null if tz is null
	 */
	private TimeZoneParams getTimeZoneParams(TimeZone tz) {
		if (tz == null) return null;

		TimeZoneParams params = new TimeZoneParams();
		// Turning both brackets into commas flattens nested bracketed sections, so their inner
		// key=value pairs become top-level tokens. For example,
		// "X[offset=3600000,useDaylight=true]" becomes the tokens "X", "offset=3600000" and
		// "useDaylight=true"; split drops the trailing empty token.
		String tokens[] = tz.toString().replace('[', ',').replace(']', ',').split(",");
		for (int i=0; i < tokens.length; i++) {
			String tmp[] = tokens[i].split("=");
			String key = tmp[0];
			
			// Tokens with no '=' or more than one '=' are skipped, as are empty tokens. For a key
			// that appears more than once, the last value wins.
			if (tmp.length == 2) {
				String value = tmp[1];
				
				if (key.equals("useDaylight")) {
					// Boolean.valueOf gives true only for "true", ignoring case; any other text
					// gives false.
					params.useDaylight = Boolean.valueOf(value).booleanValue();
				} else {
					// get integer value for other keys
					int value_int = 0;
					if (key.equals("transitions") ||
						key.equals("offset") ||
						key.equals("dstSavings") ||
						key.equals("startYear") ||
						key.equals("startMode") ||
						key.equals("startMonth") ||
						key.equals("startDay") ||
						key.equals("startDayOfWeek") ||
						key.equals("startTime") ||
						key.equals("startTimeMode") ||
						key.equals("endMode") ||
						key.equals("endMonth") ||
						key.equals("endDay") ||
						key.equals("endDayOfWeek") ||
						key.equals("endTime") ||
						key.equals("endTimeMode")) {
						// A listed key with a non-integer value throws NumberFormatException out
						// of this method. Unlisted keys keep 0 here and are not stored below.
						value_int = Integer.parseInt(value);
					}
					
					if (key.equals("transitions"))
						params.transitions = value_int;
					else if (key.equals("offset"))
						params.offset = value_int;
					else if (key.equals("dstSavings"))
						params.dstSavings = value_int;
					else if (key.equals("startYear"))
						params.startYear = value_int;
					else if (key.equals("startMode"))
						params.startMode = value_int;
					else if (key.equals("startMonth"))
						params.startMonth = value_int;
					else if (key.equals("startDay"))
						params.startDay = value_int;
					else if (key.equals("startDayOfWeek"))
						params.startDayOfWeek = value_int;
					else if (key.equals("startTime"))
						params.startTime = value_int;
					else if (key.equals("startTimeMode"))
						params.startTimeMode = value_int;
					else if (key.equals("endMode"))
						params.endMode = value_int;
					else if (key.equals("endMonth"))
						params.endMonth = value_int;
					else if (key.equals("endDay"))
						params.endDay = value_int;
					else if (key.equals("endDayOfWeek"))
						params.endDayOfWeek = value_int;
					else if (key.equals("endTime"))
						params.endTime = value_int;
					else if (key.equals("endTimeMode"))
						params.endTimeMode = value_int;
				}
			}
		}
		
		return params;
	}

	private class ClockSettingModelEventHandler implements PropertyChangeListener {
		/**
		 * Only the clock property triggers a push to the proxy. ClockSettingModel.initFrom fires
		 * it with null old and new values, which PropertyChangeSupport still delivers. Hour,
		 * minute and other single-field changes are ignored here.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			String property = e.getPropertyName();
			
			// clock changed
			if (property.equals(ClockSettingModel.CLOCK_PROPERTY))
				setProxyClock();
		}
	}
	
	private class ElvisProxyModelEventHandler implements ProxyModelListener {
		public void hardwareChanged(ProxyModelEvent e) {
			e.getProperty();
			e.getIndex();
			
			ElvisProxyModel model = (ElvisProxyModel) e.getSource();
			ProxyModelEventType type = e.getType();

			if (type == ProxyModelEventType.BYTE) {
				e.getByteValue();
 
			} else if (type == ProxyModelEventType.INT) {
				e.getIntValue();

			} else if (type == ProxyModelEventType.BOOLEAN) {
				e.getBooleanValue();

			} else if (type == ProxyModelEventType.DOUBLE) {
				e.getDoubleValue();

			} else if (type == ProxyModelEventType.OBJECT) {
				e.getObjectValue();
			}
		}
		
		public void todEventsCleared(ProxyModelTodEventChangeEvent e) {}
		public void todEventAdded(ProxyModelTodEventChangeEvent e) {}
		public void todEventRemoved(ProxyModelTodEventChangeEvent e) {}
		public void todEventChanged(ProxyModelTodEventChangeEvent e) {}
		
	}
	
	/*
	 * update Elvis proxy from local clock model
	 */

	private void setProxyClock() {
		// time zone
		setProxyTimeZone(clockSettingModel.getTimeZoneString());
		
		// time
		Time time = (Time) elvisProxyModel.get(ProxyProperties.TIME, 0);
		// Keeps the tick count already held by the proxy and replaces only the calendar fields.
		// The clock model's month is 0-based, so 1 is added.
		Time newTime = new Time(time.getTicks(),
				clockSettingModel.getSecond(),
				clockSettingModel.getMinute(),
				clockSettingModel.getHour(),
				clockSettingModel.getDay(),
				clockSettingModel.getDayOfWeek(),
				clockSettingModel.getMonth() + 1,
				clockSettingModel.getYear());
		
		// The time zone record has already been written, so the proxy receives the zone before the
		// new time.
		elvisProxyModel.set(ProxyProperties.TIME, 0, newTime);
	}
	
	/**
	 * @param tzString
	 */
	private void setProxyTimeZone(String tzString) {		
		// params for time zone 
		TimeZone tz = clockSettingModel.getTimeZone();
		// getTimeZone resolves through TimeZone.getTimeZone, so params is not null here. tzString
		// is used only to extract the ID sent to the proxy.
		TimeZoneParams params = getTimeZoneParams(tz);
		
		// calculate start params
		int startDay = params.startDayOfWeek;
		int startDayOfWeekInMonth = 0;
		int startDayOfWeekLastInMonth = 0;
		
		// A weekday of 0 collapses the range to the single day startDay. For startDay 2 with a
		// nonzero weekday, the range is days 2 to 8. For -1 in 0-based month 2, the range is 25 to
		// 31. Any other startDay leaves both bounds at 0.
		if (params.startDayOfWeek == 0) {
			startDayOfWeekInMonth = params.startDay;
			startDayOfWeekLastInMonth = params.startDay;
		} else if (params.startDay > 0) {
			startDayOfWeekInMonth = params.startDay;		// day of week in month
			startDayOfWeekLastInMonth = startDayOfWeekInMonth + 6;
		} else if (params.startDay == -1) {
			// getMaximumDay looks at the month in the current year, so a February rule gives 28 or
			// 29 depending on when this runs.
			startDayOfWeekLastInMonth = ClockSettingModel.getMaximumDay(params.startMonth);
			startDayOfWeekInMonth = startDayOfWeekLastInMonth - 6;
		}
		
		// calculate stop params
		int stopDay = params.endDayOfWeek;
		int stopDayOfWeekInMonth = 0;
		int stopDayOfWeekLastInMonth = 0;
		
		// Uses the same three cases as the start rule, applied to the end fields.
		if (params.endDayOfWeek == 0) {
			stopDayOfWeekInMonth = params.endDay;
			stopDayOfWeekLastInMonth = params.endDay;
		} else if (params.endDay > 0) {
			stopDayOfWeekInMonth = params.endDay;		// day of week in month
			stopDayOfWeekLastInMonth = stopDayOfWeekInMonth + 6;
		} else if (params.endDay == -1) {
			stopDayOfWeekLastInMonth = ClockSettingModel.getMaximumDay(params.endMonth);
			stopDayOfWeekInMonth = stopDayOfWeekLastInMonth - 6;
		}

		// calculate daylight saving time and use daylight saving flags
		int flags = 0;
		
		// Bit 0 means the zone has a daylight rule. Bit 1 means the zone is in daylight time at
		// the moment of this call.
		if (params.useDaylight) flags |= 0x01;
		if (ClockSettingModel.inDaylightTime(tz)) flags |= 0x02;

		// Months are sent 1-based. Rule times in milliseconds become whole hours in local standard
		// time, truncated. A UTC start adds offset, for example 3600000 + 3600000 gives 2. A UTC
		// end adds offset plus dstSavings, and a standard-time end adds dstSavings. The last
		// argument rounds the savings down to whole hours before converting to seconds, so 1800000
		// gives 0 and 3600000 gives 3600.
		TimeZoneInfo timeZoneInfo = new TimeZoneInfo(flags,
				ClockSettingModel.extractTimeZoneID(tzString), 
				params.startMonth + 1,
				startDay, 
				startDayOfWeekInMonth, 
				startDayOfWeekLastInMonth, 
				(int) ((params.startTime + (params.startTimeMode == SimpleTimeZone.UTC_TIME ? params.offset : 0)) / ClockSettingModel.HOUR_MS), 
				params.endMonth + 1, 
				stopDay, 
				stopDayOfWeekInMonth, 
				stopDayOfWeekLastInMonth,
				(int) ((params.endTime + (params.endTimeMode == SimpleTimeZone.UTC_TIME ? params.offset + params.dstSavings
						: params.endTimeMode == SimpleTimeZone.STANDARD_TIME ? params.dstSavings : 0)) / ClockSettingModel.HOUR_MS), 
				(int) (params.dstSavings  / ClockSettingModel.HOUR_MS) * 3600); 
		
		// Replaces index 0 of the proxy's time zone property with the freshly built record.
		elvisProxyModel.set(ProxyProperties.TIME_ZONE_INFO, 0, timeZoneInfo);
	}
}

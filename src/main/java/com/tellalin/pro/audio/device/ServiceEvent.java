/*
 * Declares plain get and set access to a minute, hour, day and TaskRecord, with no listener
 * support.
 */
package com.tellalin.pro.audio.device;

public interface ServiceEvent
{

	public void setMinute(int minute);
	public void setHour(int hour);
	public void setDay(int day);
	public void setTask(TaskRecord task);

	public int getMinute();
	public int getHour();
	public int getDay();
	public TaskRecord getTask();

}

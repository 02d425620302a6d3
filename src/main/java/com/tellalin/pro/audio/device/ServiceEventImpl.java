package com.tellalin.pro.audio.device;

/**
 * Plain holder of a service event: time of day, day and task.
 */
public class ServiceEventImpl implements ServiceEvent
{
	private int minute;
	private int hour;
	private int day;
	private TaskRecord task;

	public void setMinute(int minute) { this.minute = minute; }
	public void setHour(int hour) { this.hour = hour; }
	public void setDay(int day) { this.day = day; }
	public void setTask(TaskRecord task) { this.task = task; }

	public int getMinute() { return minute; }
	public int getHour() { return hour; }
	public int getDay() { return day; }
	public TaskRecord getTask() { return task; }
}

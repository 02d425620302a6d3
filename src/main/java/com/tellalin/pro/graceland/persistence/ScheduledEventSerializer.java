/*
 * Pairs one TaskSerializer with one TaskDateSerializer; both start null, and either can be set
 * without the other.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A task and the date it runs on.
 */
public class ScheduledEventSerializer implements java.io.Serializable {

    private TaskSerializer _taskSerializer;

    private TaskDateSerializer _taskDateSerializer;

    public ScheduledEventSerializer() {
        super();
    } //-- ScheduledEventSerializer()

    public TaskSerializer getTaskSerializer() {
        return this._taskSerializer;
    } //-- TaskSerializer getTaskSerializer()

    public void setTaskSerializer(TaskSerializer taskSerializer) {
        // Keeps the passed object itself rather than a copy, so later changes to that task show
        // through this event.
        this._taskSerializer = taskSerializer;
    } //-- void setTaskSerializer(TaskSerializer)

    public TaskDateSerializer getTaskDateSerializer() {
        return this._taskDateSerializer;
    } //-- TaskDateSerializer getTaskDateSerializer()

    public void setTaskDateSerializer(TaskDateSerializer taskDateSerializer) {
        // Stores the reference in the same way as the task setter, so later changes to the date
        // object are visible here too.
        this._taskDateSerializer = taskDateSerializer;
    } //-- void setTaskDateSerializer(TaskDateSerializer)
}

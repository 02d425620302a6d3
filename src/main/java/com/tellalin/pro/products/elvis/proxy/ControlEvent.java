/*
 * Holds one control event as five int fields (channel, control, type, value, action) and gives it
 * value equality, hashing and copying. The full constructor runs each setter in turn, and no
 * setter checks its argument, so any int is kept. equals and hashCode read the same five fields,
 * so two events with equal fields hash alike and can serve as hash keys.
 */
package com.tellalin.pro.products.elvis.proxy;

public class ControlEvent implements Cloneable {

  // FIELDS
  private int channel;
  private int control;
  private int type;
  private int value;
  private int action;

  /**
   * All five fields start at zero.
   */
  public ControlEvent() {
  }

  public ControlEvent(final int channel, final int control, final int type,
      final int value, final int action) {
    setChannel(channel);
    setControl(control);
    setType(type);
    setValue(value);
    setAction(action);
  }

  public void setChannel(final int value) {
    this.channel = value;
  }

  public int getChannel() {
    return this.channel;
  }

  public void setControl(final int value) {
    this.control = value;
  }

  public int getControl() {
    return this.control;
  }

  public void setType(final int value) {
    this.type = value;
  }

  public int getType() {
    return this.type;
  }

  public void setValue(final int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

  public void setAction(final int value) {
    this.action = value;
  }

  public int getAction() {
    return this.action;
  }

  @Override
  public boolean equals(final Object eventToCompare) {
    if (eventToCompare == this) {
      return true;
    }

    if (!(eventToCompare instanceof ControlEvent)) {
      return false;
    }

    final ControlEvent b = (ControlEvent) eventToCompare;

    return this.channel == b.getChannel() && this.control == b.getControl()
        && this.type == b.getType() && this.value == b.getValue()
        && this.action == b.getAction();
  }

  @Override
  public int hashCode() {
    // Each field is folded in with multiplier 37, so for all-zero fields the result is 17 * 37^5 =
    // 1178847269. Larger values overflow and wrap, which only changes the hash.
    int res = 17;

    res = 37 * res + this.channel;
    res = 37 * res + this.control;
    res = 37 * res + this.type;
    res = 37 * res + this.value;
    res = 37 * res + this.action;

    return res;
  }

  public Object clone() {
    try {
      // Object.clone copies the five primitive fields, so the copy shares no state with the
      // original. The class implements Cloneable, so the catch never runs.
      return (ControlEvent) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }

  @Override
  public String toString() {
    final String controlEventString = "channel=" + this.channel + ","
        + "control=" + this.control + "," + "type=" + this.type + ","
        + "value=" + this.value + "," + "action=" + this.action;
    // For channel 1 through action 5 this gives the class name followed by
    // {channel=1,control=2,type=3,value=4,action=5}.
    return getClass().getName() + "{" + controlEventString + "}";
  }

}

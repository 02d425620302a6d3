package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

import java.beans.PropertyChangeEvent;
import java.util.Iterator;
import java.util.Vector;

/**
 *  RouterLinkController
 *  handles the various side-effects associated with
 *  a RouterController.
 * </p>
 *
 * DESIGN:
 * We register ourself as a property change
 * listener to all controls and
 * filter out the events we are interested in.
 * </p>
 * Especialy slaving or linking channels together
 */
public class RouterLinkController extends AbstractLinkController {
  
  /**
   * Public constructor
   *
   * @param numChannels The number of top-level signal processing blocks
   */
  public RouterLinkController(int numChannels) {
    // numChannels is the number of top-level signal processing blocks.
    super(numChannels);
  }
  
  /** blockChangeSideEffects
   * Method where any and all side-effects need to be handled.
   * A controller that needs to interoperate with other controllers
   * must implement this method.
   * <p>
   * Changes of the enabled list and the active input are passed
   * from the changed router to its master and all other slaves.
   * <p>
   * @param evt   Property change event with properties of the change
   */
  protected void blockChangeSideEffects( PropertyChangeEvent evt) {
    
    AudioControl control;
    control = (AudioControl)evt.getSource();
    RouterController master;
    
    String propertyName = evt.getPropertyName();
    Object newVal = evt.getNewValue();
    
    // Only enabled-list and active-input changes are propagated. Every other property is ignored.
    if (propertyName == RouterController.ENABLED_LIST_PROPERTY) {
      // The setters called below fire their own events back into this method. The flag makes those
      // nested calls return at once instead of propagating again.
      if (preventCyclesFlagOn) return;
      preventCyclesFlagOn = true;
      if( isMaster(control) ) {
        master = (RouterController) control;
      }
      else {
        // A slave's change is applied to its master first, then to every other slave. The router
        // that fired is skipped because it already holds the value.
        master = (RouterController)slaveToMasterTable.get(control);
        master.setEnabledList( (boolean[]) newVal);
      }
      // When the master itself changed, every slave receives the new list.
      Vector slavesVector = masterToSlaveTable.get(master);
      Iterator iter = slavesVector.iterator();
      while (iter.hasNext()) {
        RouterController slave = (RouterController)iter.next();
        if (slave == control) continue;
        slave.setEnabledList((boolean[]) newVal);
      }
      preventCyclesFlagOn = false;
      return;
    } else if (propertyName == RouterController.ACTIVE_INPUT_PROPERTY) {
      if (preventCyclesFlagOn) return;
      preventCyclesFlagOn = true;
      // The value is passed on unchanged. -1 clears the active input on the other routers.
      int val = ((Integer)newVal).intValue();
      
      if( isMaster(control) ) {
        master = (RouterController) control;
      }
      else {
        master = (RouterController)slaveToMasterTable.get(control);
        // The master applies the same index. A disabled index gets enabled there first, as
        // setActiveInput does in RouterControllerImpl.
        master.setActiveInput(val);
      }
      
      Vector slavesVector = masterToSlaveTable.get(master);
      Iterator iter = slavesVector.iterator();
      while (iter.hasNext()) {
        RouterController slave = (RouterController)iter.next();
        if (slave == control) continue;
        slave.setActiveInput(val);
      }
      preventCyclesFlagOn = false;
      return;
    } else {
      return;
    }
  }
  
}

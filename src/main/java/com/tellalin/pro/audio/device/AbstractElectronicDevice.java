/*
 * Adds signal-graph links to a device: lists of upstream and downstream neighbours, a listener
 * list, and two electronics bundles created for each instance. The two link lists are kept
 * independently, so adding a downstream device does not register this device as that device's
 * upstream, and callers must link both ends themselves. The lists reject null but accept
 * duplicates.
 */
package com.tellalin.pro.audio.device;

import java.util.Vector;

public abstract class AbstractElectronicDevice extends AbstractDevice implements ElectronicDevice {
   public AbstractElectronicDevice() {
     super();
     localElectronicsBundle     = new BasicElectronicsBundle();
     cascadedElectronicsBundle  = new BasicElectronicsBundle();
   }
   public int getNumberOfUpstreamDevices() {
      return upstreamDevices.size(); 
   }
   /**
    * Returns a new array each call, so changing the array does not change the list, though its
    * elements are the same device objects.
    */
   public ElectronicDevice[] getUpstreamDevices() {
      ElectronicDevice[] data = new ElectronicDevice[upstreamDevices.size()];
      data = (ElectronicDevice[]) upstreamDevices.toArray(data);
      return data;
   }
   public boolean isUpstreamDevice(ElectronicDevice electronicDevice) {
      return upstreamDevices.contains(electronicDevice);
   }
   /**
    * Duplicates are allowed, so the same device can be linked twice and count twice in the size.
    */
   public void addUpstreamDevice(ElectronicDevice electronicDevice) {
      if(electronicDevice == null) throw new IllegalArgumentException("Null Upstream Electronic Device");
      upstreamDevices.add(electronicDevice);
   }
   /**
    * Returns false if the device was not linked; if it was linked twice, one call removes only the
    * first occurrence.
    */
   public boolean removeUpstreamDevice(ElectronicDevice electronicDevice) {
   	return upstreamDevices.remove(electronicDevice);
   }	

   public void clearUpstreamDevices() {
     upstreamDevices.clear();
   }

   public int getNumberOfDownstreamDevices() {
      return downstreamDevices.size(); 
   }

   public ElectronicDevice[] getDownstreamDevices() {
      ElectronicDevice[] data = new ElectronicDevice[downstreamDevices.size()];
      data = (ElectronicDevice[]) downstreamDevices.toArray(data);
      return data;
   }
   public boolean isDownstreamDevice(ElectronicDevice electronicDevice) {
      return downstreamDevices.contains(electronicDevice);
   }
   /**
    * Same rules as the upstream side: null throws and duplicates are kept.
    */
   public void addDownstreamDevice(ElectronicDevice electronicDevice) {
      if(electronicDevice == null) throw new IllegalArgumentException("Null Downstream Electronic Device");
      downstreamDevices.add(electronicDevice);
   }
   public boolean removeDownstreamDevice(ElectronicDevice electronicDevice) {
   	return downstreamDevices.remove(electronicDevice);
   }

   public void clearDownstreamDevices() {
     downstreamDevices.clear();
   }
	 /**
	  * Listeners are held in a transient Vector, so they are not part of any serialized state.
	  */
	 public void addElectronicDeviceListener(ElectronicDeviceListener listener) {
	   if(listener == null) throw new IllegalArgumentException("Null Listener");
	   electronicDeviceListeners.add(listener);
	 }
	 public void removeElectronicDeviceListener(ElectronicDeviceListener listener) {
		 electronicDeviceListeners.remove(listener);
	 }

	protected DeviceConnection[] controls;
	protected ElectronicsBundle localElectronicsBundle;
	protected ElectronicsBundle cascadedElectronicsBundle;
	protected Vector            upstreamDevices = new Vector();
	protected Vector            downstreamDevices = new Vector();

	protected int  classFunctionality;
	protected transient Vector	electronicDeviceListeners = new Vector();

}

package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.ElectronicDevice;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.io.BufferedWriter;

/**
 * The <code>NonAcousticSpace</code> interface contains method signatures for the geometric floorplan of a system design.
 *
 */

public interface NonAcousticSpace
{

	/** Bound Property:  Name of Non-Acoustic Space.   */
	static public final String NAME_PROPERTY = "name";

	/** Bound Property:  Floor plan of Non-Acoustic Space.   */
	static public final String FLOOR_PLAN_PROPERTY = "floorPlan";

	/** Bound Property:  Ceiling height of Non-Acoustic Space.   */
	static public final String CEILING_HEIGHT_PROPERTY = "ceilingHeight";


	/**
	 * The bound property names are the *_PROPERTY constants; listeners added below receive
	 * PropertyChangeEvents under those names.
	 */
	public void setName(String name);
	public String getName();
	
	/**
	 * The implementation rejects a null device with IllegalArgumentException.
	 */
	public void addElectronicDevice(ElectronicDevice device);

	/** return true if the device was removed, false otherwise */
	public boolean    removeElectronicDevice(ElectronicDevice device);

	public ElectronicDevice[] getElectronicDevices();
	
	public void clearElectronicDevices();
	
	



	/**
	* Set floor plan as an AWT shape. 
	*/
	public void setFloorPlanShape(Shape shape);

	
	public Area getFloorPlan();
	
	public Shape getFloorPlanShape();
	
	/**
	* compute the planar location of the Room.
	*/
	public Point2D.Double getLocation();

	/**
	* return true if the specified x,y pair is contained in the list of coordinates
	*/
	public boolean contains(double x, double y);
	
	

	/**
	* Set height of the ceiling. 
	*/
	public void setCeilingHeight(double h);
	
	public double getCeilingHeight();
	
	public double getFloorArea();
	
	public double getHeight();
	
	public double getWidth();


	/**
	 * In the implementation, listening height and mount height changes fire no property change
	 * event.
	 */
	public void setListeningHeight(double listeningHeight);
	public double getListeningHeight();



	public double getMountHeight();
	public double getMountHeight(int mountPreference);

	public void setMountHeight(double listeningHeight);

	public boolean isRectangular();

	/**
	* Determines if a sufficient set of attributes are 
	* present to enable a room volume calculation.
	*/
	public boolean hasDefinedVolume();
	
	

	/**
	 * The implementation reports a defined volume only when getRoomVolume is greater than zero.
	 */
	public double getSurfaceArea();
	public double getRoomVolume();
	
	
	/** write the state of the room as simple formatted text */
	public void dumpState();
	public void dumpState(BufferedWriter out);
	
	


	/**
	 * Listeners are plain PropertyChangeListeners; the subinterface only narrows which listeners
	 * may register.
	 */
	public void addNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener);
	
	public void removeNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener);
	
}

/*
 * Models a space with a name, a list of electronic devices, and geometry held in a
 * GeometricAttributes object. Nearly every floor-plan, height, area and volume call is delegated
 * to that object. Name, floor plan and ceiling-height changes are announced to registered
 * listeners through a PropertyChangeSupport; listening and mount height changes are passed on
 * without an event. The dump methods print the name, the geometry's own report, and each device's
 * model name and position.
 */
package com.tellalin.pro.graceland.model;

import com.tellalin.pro.audio.device.ElectronicDevice;
import com.tellalin.pro.geometry.Vec3;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

/**
 * a <code>NonAcousticSpace</code> is a 2D floor plan with
 * a list of electronic devices.
 */
public class NonAcousticSpaceImpl  implements NonAcousticSpace
{
	
	public NonAcousticSpaceImpl()
	{
		name = "No Name Given";
		// geometricAttributes starts null and the delegating methods dereference it directly, so
		// it must be assigned before they are used (the field is protected). Only the dump methods
		// check it for null.
		geometricAttributes = null;
	}
	
	

	/**
	* Set Name.
	*/
	public void setName(String str)
	{
	    // This is a reference comparison, so an equal string held in a different object still
	    // passes. PropertyChangeSupport itself drops the event when old and new values are equal
	    // and non-null.
	    if (str == name)
		return;

	    String oldValue = this.name;
	    this.name = str;

	    propertyChangeSupport.firePropertyChange(NAME_PROPERTY, oldValue, str);
	}

	/**
	* Get Name
	*/
	public String getName()
	{
		return name;
	}

	/**
	* shared methods
	*/

	public void addElectronicDevice(ElectronicDevice device)
	{
		// Null is rejected but duplicates are not, so the same device can be listed twice.
		if (device == null)
		{
			throw new IllegalArgumentException("Null ElectronicDevice");
		}
	
		devices.add(device);

   }

	/**
	 * Delete the given device
	 * @return true if the device was found and deleted, false otherwise
	 */
	public boolean removeElectronicDevice(ElectronicDevice device)
	{	
		// Vector.remove drops only the first entry that equals the device, so a device added twice
		// stays listed once.
		return devices.remove(device);
	}
	
	/** clear all device relations from the space */
	public void clearElectronicDevices()
	{	
		devices.clear();
	}

	public ElectronicDevice[] getElectronicDevices()
	{	
		// A new array sized to the list is filled by toArray, so callers get a snapshot whose
		// changes do not touch the list.
		ElectronicDevice data[] = new ElectronicDevice[devices.size()];
		
		data = (ElectronicDevice[]) devices.toArray(data);
		
		return data;
	}



	public void setFloorPlanShape(Shape floorPlan)
	{	
	    // Old and new values are read through the getter, so the event carries what
	    // GeometricAttributes actually stores rather than the raw argument.
	    Shape oldValue = getFloorPlanShape();
		geometricAttributes.setFloorPlanShape(floorPlan);
	    Shape newValue = getFloorPlanShape();
	    propertyChangeSupport.firePropertyChange(FLOOR_PLAN_PROPERTY, oldValue, newValue);

	}

	
	public void setListeningHeight(double listeningHeight)
	{
		// Unlike name, floor plan and ceiling height, this change fires no property event.
		geometricAttributes.setListeningHeight(listeningHeight);
	}

	public void setCeilingHeight(double ch)
	{
	    // Only report real change.
	    double oldVal = geometricAttributes.getCeilingHeight();
	    geometricAttributes.setCeilingHeight(ch);
	    // The height is read back after the set, so if the stored value is the same before and
	    // after, no event fires.
	    double newVal = geometricAttributes.getCeilingHeight();

	    if (oldVal == newVal)
	    {
		return;
	    }

	    // Boxed because firePropertyChange takes Object values.
	    Double oldValue = new Double(oldVal);
	    Double newValue = new Double(newVal);
	    propertyChangeSupport.firePropertyChange(CEILING_HEIGHT_PROPERTY, oldValue, newValue);
	}
	
	public void setMountHeight(double h)
	{
		geometricAttributes.setMountHeight(h);
	}
	
	public double getHeight()
	{
		return geometricAttributes.getHeight();
	}
	
	
	/**
	* compute the planar location of the Room.
	*/
	
	public Point2D.Double getLocation()	{
  	  return geometricAttributes.getLocation();
    }
	
	/**
	* return true if the specified x,y pair is contained in the list of coordinates
	*/
	public boolean contains(double x, double y)	{
		return geometricAttributes.contains( x, y);
    }
	
	
	/**
	* get the width of the room
	*/
	
	public double getWidth()
	{
		return geometricAttributes.getWidth();
	}

	
	public Area getFloorPlan()
	{
		return geometricAttributes.getFloorPlan();
	}
	
	public Shape getFloorPlanShape()
	{
		return geometricAttributes.getFloorPlanShape();
	}

	public double getCeilingHeight()
	{
		return geometricAttributes.getCeilingHeight();
	}

	public double getFloorArea()
	{
		return geometricAttributes.getFloorArea();
	}
	
	public double getListeningHeight()
	{
		return geometricAttributes.getListeningHeight();
	}

	public double getMountHeight()
	{
		return geometricAttributes.getMountHeight();
	}
	
	public double getMountHeight(int mountPreference)
	{
		return geometricAttributes.getMountHeight( mountPreference);
	}



	public boolean isRectangular()
	{
		return geometricAttributes.isRectangular();
	}
	

	public boolean hasDefinedVolume()
	{
		// Any volume of zero or less counts as undefined.
		return (geometricAttributes.getRoomVolume() > 0.0);
	}
	
	public double getSurfaceArea()
	{
		return geometricAttributes.getSurfaceArea();
	}
	public double getRoomVolume()
	{
		return geometricAttributes.getRoomVolume();
	}
	
	
	/** write the state of the room as simple formatted text */
	public void dumpState()
	{
		System.out.println("\n     Non Acoustic Space { " + name  + " }\n");
		if(geometricAttributes!=null)
		{
			geometricAttributes.dump();
		}

		Iterator iterator = devices.iterator();
		// Devices are numbered from 1 in the report, in list order.
		int i = 1;
		while (iterator.hasNext())
		{
			ElectronicDevice device = (ElectronicDevice) iterator.next();			String modelName = device.getModelName();
			// Each device's translation is read directly for its x, y and z, so it must not be
			// null.
			Vec3 where = device.getTranslation();
			System.out.println("       Device [" + i + "] " + modelName + "( " + where.x() + ", " + where.y() + ", " + where.z() + " )");
			i++;
		}
	}
	
	
	public void dumpState(BufferedWriter out)
	{
		try
		{
			out.write("\n     Non Acoustic Space { " + name  + " }\n\n");
			if(geometricAttributes!=null)
			{
				geometricAttributes.dump(out);
			}

			Iterator iterator = devices.iterator();
			int i = 1;
			while (iterator.hasNext())
			{
				ElectronicDevice device = (ElectronicDevice) iterator.next();			
				String modelName = device.getModelName();
				Vec3 where = device.getTranslation();
				out.write("       Device [" + i + "] " + modelName + "( " + where.x() + ", " + where.y() + ", " + where.z() + " )\n");
				i++;
			}
		}
		catch( IOException e )
		{
			// A write failure stops the report part way and is only reported on standard error;
			// the writer is not flushed here.
			System.err.println("IO exception thrown: " + e);
		}

    }
	
	
	//	Event handling
	
	public void addNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener)
	{
		// Listeners join the shared PropertyChangeSupport whose source is this space, so they
		// receive the name, floor plan and ceiling height events.
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void removeNonAcousticSpaceAttributesListener(NonAcousticSpaceAttributesListener listener)
	{
		propertyChangeSupport.removePropertyChangeListener(listener);
	}
		
	

	///////////////////////////////////////////////////

    protected Vector devices = new Vector();
	
	protected GeometricAttributes geometricAttributes;
	
	// Model Holds Name.
	String name;
	
	
	//Non Serializeable
	protected  transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


}

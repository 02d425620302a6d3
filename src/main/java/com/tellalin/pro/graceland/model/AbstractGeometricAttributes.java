package com.tellalin.pro.graceland.model;

import com.tellalin.pro.geometry.Edge;
import com.tellalin.pro.geometry.Face;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 *  Abstract base class for GeometricAttributes. Contains methods common to all
 *  classes implementing this interface.
 *
 *@see        com.tellalin.pro.graceland.model.GeometricAttributes
 */
public abstract class AbstractGeometricAttributes
        implements GeometricAttributes {


    /**
     * Constructor for the AbstractGeometricAttributes object
     */
    public AbstractGeometricAttributes() {

        // assumed default values
        listeningHeight = 4;
        // Both heights are in feet, so a new area starts with the listener's ears 4 ft and the
        // speaker center 12 ft above the floor, which puts the speaker 8 ft above the ears.
        mountHeight = 12;
    }

    /**
     * Dump all AbstractGeometricAttributes instance variables to standard out
     */
    protected void dumpLocal() {
        System.out.println("");
        System.out.println("       Geometric Attributes...");
    }

    /**
     * Dump all AbstractGeometricAttributes instance variables to the specified
     * buffered writer
     *
     *@param out writer for writing output
     */
    protected void dumpLocal(BufferedWriter out) {
        // An IOException is printed to standard error and swallowed, so callers can't tell whether
        // the lines were written.
        try {

            out.write("\n       Geometric Attributes...\n");
            out.write("          Listening Height = " + listeningHeight + " [ft]\n");
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }


    /**
     * Get the height ear to floor of a listener in this area.
     *
     *@return    Listening heaight in feet.
     */
    public double getListeningHeight() {
        return listeningHeight;
    }


    /**
     * Get the height of the center of the loudspeaker in this area.
     *
     *@return    Mounting height in feet.
     */
    public double getMountHeight() {
        return mountHeight;
    }


    /**
     * Update the listening height and notify listeners
     *
     *@param val height in feet
     */
    public void setListeningHeight(double val) {

        // check for lack of state change
        if (listeningHeight == val) {
            // Heights are compared with ==, so 0.0 and -0.0 count as the same height and fire no
            // event.
            return;
        }

        // The values are boxed because PropertyChangeSupport has no double overload of
        // firePropertyChange.
        Double oldValue = new Double(listeningHeight);
        listeningHeight = val;

        Double newValue = new Double(listeningHeight);

        // The event fires after the field is updated, so a listener that calls getListeningHeight
        // sees the new value.
        propertyChangeSupport.firePropertyChange("listeningHeight",
                oldValue,
                newValue);

        return;
    }


    /**
     * Update the mounting height and notify listeners
     *
     *@param val height in feet
     */
    public void setMountHeight(double val) {

        // check for lack of state change
        if (mountHeight == val) {
            return;
        }

        // The same pattern as setListeningHeight: box the old value, store the new one, then fire
        // with both.
        Double oldValue = new Double(mountHeight);
        mountHeight = val;

        Double newValue = new Double(mountHeight);

        propertyChangeSupport.firePropertyChange("mountHeight",
                oldValue,
                newValue);

        return;

    }


    /**
     * Dump the contents of this object to a set of files
     *
     *@param roomName base name to use for generated files
     */
    public void generateModelerFiles(String roomName) {

        // hard coded path to the directory where the files will be written
        String dirName = "C:/home/user/RoomData/";

        // The base path ends in "/", so roomName becomes the last directory name, and it is also
        // the stem of every file name below.
        dirName = dirName + roomName;

        try {
            // make a directory with this name
            File dir = new File(dirName);
            if (!dir.exists()) {
                // mkdir creates only the final directory. If a parent is missing, no directory is
                // made and the FileWriter below throws, which the catch at the end reports.
                dir.mkdir();
            } else {
                if (!dir.isDirectory()) {
                    System.err.println(dirName + " is not a directory");
                    return;
                }
            }

            // create a .verts file
            String fileName = roomName + ".verts";
            File output = new File(dirName, fileName);
            // createNewFile leaves an existing file untouched. The writer is opened with append
            // set to false, so a second run for the same room replaces the earlier contents.
            output.createNewFile();
            BufferedWriter out = new BufferedWriter(new FileWriter(output.getPath(), false));
            // The files are written in the order verts, faces, materials. Each writer is closed
            // before the next file is opened.
            dumpVertsToFile(out);
            out.close();

            // create a .faces file
            fileName = roomName + ".faces";
            output = new File(dirName, fileName);
            output.createNewFile();
            out = new BufferedWriter(new FileWriter(output.getPath(), false));

            dumpFacesToFile(out);
            out.close();

            // create a .materials file
            fileName = roomName + ".materials";
            output = new File(dirName, fileName);
            output.createNewFile();
            out = new BufferedWriter(new FileWriter(output.getPath(), false));

            dumpMaterialsToFile(out);
            out.close();

        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }

        return;
    }


    /**
     * Dump materials information to a .materials file or equivalent
     *
     *@param out writer for writing to file
     */
    public void dumpMaterialsToFile(BufferedWriter out) {

        // One line is written per surface, in array order, so line i of the .materials file
        // belongs to surfaces[i]. An empty array writes an empty file.
        try {
            String matName;

            int i;

            // for each surface
            for (i = 0; i < surfaces.length; ++i) {

                // every surface gets the default material name
                matName = "Gypsum over 2x4,16 o.c.         ";

                // write the name to the output file
                out.write(matName + "\n");
            }
        } catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }

        return;

    }


    /**
     * Method providing a format for files containing face definitions in a tab
     * delimited format of edge indices
     *
     *@param out writer for writing to file
     */
    protected abstract void dumpFacesToFile(BufferedWriter out);


    /**
     * Method providing a format for files containing vertex position
     * information in a tab delimited format with x,y,z coordinates
     *
     *@param out writer for writing to file
     */
    protected abstract void dumpVertsToFile(BufferedWriter out);


    /**
     * Return array containing surface information.
     *
     *@return Surface array reference.
     */
    public Face[] getSurfaces() {
        // This returns the field itself, not a copy, so changes a caller makes to the array are
        // seen by this object.
        return this.surfaces;
    }


    /**
     * Return array containing edge information.
     *
     *@return Edge array reference.
     */
    public Edge[] getEdges() {
        return this.edges;
    }


    /**
     * Return a surface from the list indexed at the specified value.
     *
     *@param index Surface array index.
     *@return Flat surface reference.
     */
    public Face getSurfaceFromIndex(int index) {
        // Only the upper bound is checked here. A negative index reaches the array access, which
        // throws ArrayIndexOutOfBoundsException.
        if (index >= surfaces.length) {
            throw  new IllegalArgumentException("Surface index exceeds number of surfaces");
        }

        return surfaces[index];
    }


    /**
     * Return the index of a surface from the list
     *
     *@param surface Reference to the surface.
     *@return Index of the surface on the surfaces list.
     */
    public int getIndexFromSurface(Face surface) {
        int i;

        // Surfaces are matched by reference with ==, not equals. If the same Face appears twice,
        // the first index is returned.
        for (i = 0; i < surfaces.length; ++i) {
            if (surfaces[i] == surface) {
                return i;
            }
        }

        // if we get here the surface was not in the list
        throw  new IllegalArgumentException("Surface not found in list of surfaces");
    }


    /**
     * Return an edge from the lst indexed at the specified value.
     *
     *@param index Edge array index.
     *@return EdgeInfo structure reference.
     */
    public Edge getEdgeFromIndex(int index) {
        if (index >= edges.length) {
            throw  new IllegalArgumentException("Edge index exceeds number of edges");
        }

        return edges[index];
    }


    /**
     * Return the index of an edge from the list
     *
     *@param edge Reference to the edge.
     *@return Index of the edge on the edges list.
     */
    public int getIndexFromEdge(Edge edge) {
        int i;

        for (i = 0; i < edges.length; ++i) {
            if (edges[i] == edge) {
                return i;
            }
        }

        // if we get here the edge was not in the list
        throw  new IllegalArgumentException("Edge not found in list of edges");
    }


    /**
     * Return the array index corresponding to the floor surface
     *
     *@return index of floor surface
     */
    public int getFloorSurfaceIndex() {
        // Example: with 6 surfaces the floor is index 5 and the ceiling is index 4. An empty array
        // throws instead of returning -1.
        if (surfaces.length <= 0) {
            throw  new IllegalArgumentException("getFloorSurfaceIndex No surfaces");
        }

        // the floor surface is always the last surface in this
        // implementation
        return surfaces.length - 1;
    }


    /**
     * Return the array index corresponding to the ceiling surface
     *
     *@return index of ceiling surface
     */
    public int getCeilingSurfaceIndex() {
        if (surfaces.length <= 0) {
            throw  new IllegalArgumentException("getCeilingSurfaceIndex No surfaces");
        }

        // the ceiling surface is alwys right before the floor in this
        // implementation
        return surfaces.length - 2;
    }


    /**
     * Calculate the volume of the room from the surface attributes.
     * Implementation does not assume that there is a 1-1 relationship between surfaces and edges.
     * 
     * @return the volume of the room 
     */
    protected double getRoomVolumeViaSurfaces() {
        // This is the sum of each Face's own volume contribution. With no surfaces the result is
        // 0.
        double volume = 0;
        for (int i = 0; i < surfaces.length;i++) {
            volume += surfaces[i].getSurfaceVolume ();
        }
        return volume;
    }
    
    
    /**
     * Calculate the total surface area of the room from surface attributes.
     * Implementation does not assume that there is a 1-1 relationship between surfaces and edges.
     * 
     * @return the surface area of the room 
     */
    protected double getSurfaceAreaViaSurfaces() {
        double area = 0;
        for (int i = 0; i < surfaces.length;i++) {
            area += surfaces[i].getSurfaceArea ();
        }
        return area;
    }
    
    
    
    /**
     * Add a listener for the events produced by this class.
     *
     *@param listener Listener to be added to recveive events.
     */
    public void addListener(PropertyChangeListener listener) {

        // PropertyChangeSupport keeps duplicates, so a listener added twice is notified twice and
        // must be removed twice.
        propertyChangeSupport.addPropertyChangeListener(listener);
        return;
    }


    /**
     * Remove a listener for the events produced by this class.
     *
     *@param listener Listener to be removed from recveive events.
     */
    public void removeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
        return;
    }


    /**
     * Array of surfaces that define the geometry of this room. The last floored
     * surface (facing up) is assumed to the be floor surface and one before the
     * floor is our ceiling.
     */
    protected Face[] surfaces;

    /**
     *  Contains information describing the edges that make up the surfaces
     */
    protected Edge[] edges;


    /**
     *  Object responsible for notifying all listeners of changes to this object
     */
    protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);


    /**
     *  The user's height in feet
     */
    protected double listeningHeight;

    /**
     * height in feet of the center of the speaker
     */
    protected double mountHeight;

}

// end of abstract class AbstractGeometricAttributes

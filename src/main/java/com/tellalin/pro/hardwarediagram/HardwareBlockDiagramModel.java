package com.tellalin.pro.hardwarediagram;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * The data model for the hardware block diagram.
 */
public class HardwareBlockDiagramModel
{
    /**
     * These names are passed to firePropertyChange, so listeners should match property names
     * against these constants.
     */
    public static final String NAME_PROPERTY = "name";                        // the name property
    public static final String HARDWARE_DATA_PROPERTY = "hardwareData";       // the hardwareData property


    private String name;                                    // the name
    private HardwareData hardwareData;                      // the hardwareData
    private PropertyChangeSupport support;                  // the property change support
    private Vector listeners;                               // our listeners


    /**
     * Duplicates are not checked, so a listener added twice is notified twice per change. This
     * list receives only nodeChanged calls, even though the listener type is also a
     * PropertyChangeListener.
     */
    public void addHardwareBlockDiagramModelListener(HardwareBlockDiagramModelListener l)
    {
        if (listeners == null)
        {
            listeners = new Vector();
        }
        listeners.addElement(l);
    }


    public void removeHardwareBlockDiagramModelListener(HardwareBlockDiagramModelListener l)
    {
        if (listeners == null)
        {
            return;
        }
        // Only the first matching registration is removed.
        listeners.removeElement(l);
    }


    /**
     * Set the name of this HardwareBlockDiagramModel.
     *
     * @param name the name
     */
    public void setName(String name)
    {
        Object oldValue = this.name;
        this.name = name;
        // PropertyChangeSupport sends no event when the old and new values are equal and non-null.
        firePropertyChange(NAME_PROPERTY, oldValue, name);
    }


    /**
     * Get the name of this HardwareBlockDiagramModel.
     *
     * @return the name
     */
    public String getName()
    {
        return this.name;
    }


    /**
     * Set the HardwareData.
     *
     * @param hd the HardwareData
     */
    public void setHardwareData(HardwareData hd)
    {
        Object oldValue = this.hardwareData;
        this.hardwareData = hd;
        // HardwareData does not override equals, so an event is suppressed only when the very same
        // instance is set again.
        firePropertyChange(HARDWARE_DATA_PROPERTY, oldValue, hd);
    }


    /**
     * Get the HardwareData.
     *
     * @return the HardwareData
     */
    public HardwareData getHardwareData()
    {
        return this.hardwareData;
    }


    /**
     * Add a propertyChangeListener, any property changes will be forwarded to the listener.
     *
     * @param l the property change listener
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l)
    {
        // The support is created on the first listener. Until then, firePropertyChange returns
        // without doing anything.
        if (this.support == null)
        {
            this.support = new PropertyChangeSupport(this);
        }
        this.support.addPropertyChangeListener(l);
    }


    /**
     * Remove a property change listener.
     *
     * @param l the property change listener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener l)
    {
        if (this.support != null)
        {
            this.support.removePropertyChangeListener(l);
        }
    }


    /**
     * Notify listeners when a property changes.
     *
     * @param name     the property name
     * @param oldValue the property old value
     * @param newValue the property new value
     */
    protected void firePropertyChange(String name, Object oldValue, Object newValue)
    {
        if (this.support == null)
        {
            return;
        }
        this.support.firePropertyChange(name, oldValue, newValue);
    }


    /**
     * Notify the listener that a node has changed.
     *
     * @param node the node (gain knob, gate knob, etc)
     */
    public void nodeChanged(Object node)
    {
        fireNodeChanged(node);
    }


    /**
     * Notify the listeners that a node has changed.
     *
     * @param node the node (gain knob, gate knob, etc)
     */
    protected void fireNodeChanged(Object node)
    {
        if (listeners == null)
        {
            return;
        }
        Vector list;
        synchronized (listeners)
        {
            // Listeners are notified from a snapshot, so one of them may add or remove listeners
            // during dispatch without affecting the current loop.
            list = (Vector)listeners.clone();
        }
        HardwareBlockDiagramModelEvent e = new HardwareBlockDiagramModelEvent(this, node);
        for (int i = 0; i < list.size(); i++)
        {
            ((HardwareBlockDiagramModelListener)list.elementAt(i)).nodeChanged(e);
        }
    }


    /**
     * A class that contains all the hardwareData for the block diagram.
     */
    public static class HardwareData
    {
        private Object[] sources;             // the sources
        private Object[][] inputChains;       // the input chains
        private Object[][] outputChains;      // the output chains
        private Object[] outputs;             // the outputs


        /**
         * The arrays are stored and returned as given, not copied, so later changes made by a
         * caller are visible through the getters.
         */
        public HardwareData(Object[] sources, Object[][] inputChains, Object[][] outputChains, Object[] outputs)
        {
            this.sources = sources;
            this.inputChains = inputChains;
            this.outputChains = outputChains;
            this.outputs = outputs;
        }


        /**
         * Get the sources.
         *
         * @return the sources
         */
        public Object[] getSources()
        {
            return this.sources;
        }


        /**
         * Get the input chains.
         *
         * @return the input chains
         */
        public Object[][] getInputChains()
        {
            return this.inputChains;
        }


        /**
         * Get the output chains.
         *
         * @return the output chains
         */
        public Object[][] getOutputChains()
        {
            return this.outputChains;
        }


        /**
         * Get the outputs.
         *
         * @return the outputs
         */
        public Object[] getOutputs()
        {
            return this.outputs;
        }
    }
}

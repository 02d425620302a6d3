package com.tellalin.pro.hardwarediagram;

import java.util.EventObject;

/**
 * The hardware block diagram model event.
 */
public class HardwareBlockDiagramModelEvent extends EventObject
{
    private Object node;            // the node


    /**
     * Create a new HardwareBlockDiagramModelEvent
     * @param source  the source
     * @param node   the node
     */    
    public HardwareBlockDiagramModelEvent(Object source, Object node)
    {
        // The source is the model that fired the event. EventObject rejects a null source, but
        // node may be null.
        super(source);
        this.node = node;
    }


    /**
     * Get the node that changed.
     *
     * @return  the node that changed (gain knob, gate knob, etc)
     */
    public Object getNode()
    {
        return node;
    }
}

/*
 * Callbacks for a LayerModel: a layer added, removed, moved or changed, each given a
 * LayerModelEvent.
 */
package com.tellalin.pro.ui;

import java.util.EventListener;

public interface LayerModelListener extends EventListener
{
    public void layerAdded(LayerModelEvent e);

    public void layerRemoved(LayerModelEvent e);

    public void layerMoved(LayerModelEvent e);

    public void layerChanged(LayerModelEvent e);
}

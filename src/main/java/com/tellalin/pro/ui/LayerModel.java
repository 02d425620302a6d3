/*
 * An ordered set of Layer objects, found by position or by an item they contain, that can be
 * added, removed and moved, with listeners.
 */
package com.tellalin.pro.ui;

/*
 * @see Layer
 */
public interface LayerModel
{
    public void addLayerModelListener(LayerModelListener l);

    public void removeLayerModelListener(LayerModelListener l);

    public Layer[] getLayers();

    public Layer getLayer(int n);

    public int getLayerCount();

    public void addLayer(Layer layer);

    public void removeLayer(Layer layer);

    public void moveLayer(int originalIndex, int newIndex);

    public Layer getLayer(Object item);
}

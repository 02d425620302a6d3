/*
 * Connects a registered view component tree to a UI model. It enables and disables the tree to
 * follow the model's locked state, and keeps a set of components that the subclass disabled on
 * purpose. setModel is the entry point: it detaches from the old model, resets the tree, lets the
 * subclass fill the view, applies the lock and then listens. Components in the disabled set stay
 * disabled when the tree is re-enabled after an unlock.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.ui.selectablelist.SelectableList;
import com.tellalin.pro.util.ObjectRegistry;
import com.tellalin.pro.util.ObjectRegistryHome;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComponent;

abstract class AbstractUIController
    implements UIController
{

    /**
     * The root component is looked up in the shared object registry by view name and owner and
     * must be a JComponent.
     */
    protected AbstractUIController(final String viewName, Object viewOwner)
    {
        ObjectRegistry registry = ObjectRegistryHome.getInstance();
        m_viewRootComponent = (JComponent)registry.lookup(viewName, viewOwner);
        m_disabledComponents = new Vector();
    }

    /**
     * Package-private; a null model throws IllegalArgumentException before any state changes.
     */
    void setModel(UIModel model)
    {
        if(null == model)
            throw new IllegalArgumentException("model is null");
        // On the first call m_model is still null, and removeModelListeners skips it.
        removeModelListeners(m_model);
        // The disabled set is cleared and the whole tree enabled first, so disables made for the
        // previous model do not carry over.
        m_disabledComponents.removeAllElements();
        enableOrDisableComponentTree(m_viewRootComponent, true);
        m_model = model;
        // initView runs after m_model is set, so getUIModel works inside it; it runs before the
        // lock is applied, so it sees an enabled tree.
        initView(model);
        enableOrDisableComponentTree(m_viewRootComponent, !model.isLocked());
        // Listeners are attached last, so changes that initView makes to the model do not come
        // back to this controller.
        addModelListeners(model);
    }

    protected void removeModelListeners(UIModel oldModel)
    {
        if(null != oldModel)
        {
            PropertyChangeListener modelListener = getModelListener();
            // A subclass may return null from getModelListener, meaning it needs no model
            // listener.
            if(null != modelListener)
                oldModel.removePropertyChangeListener(getModelListener());
            oldModel.removePropertyChangeListener(getModelLockListener());
        }
    }

    protected abstract void initView(UIModel model);

    protected void addModelListeners(UIModel newModel)
    {
        newModel.addPropertyChangeListener(getModelLockListener());
        PropertyChangeListener modelListener = getModelListener();
        if(null != modelListener)
            newModel.addPropertyChangeListener(getModelListener());
    }

    protected abstract PropertyChangeListener getModelListener();

    /**
     * The listener is created once and cached. The remove call then gets the same object that was
     * added, which it needs to match.
     */
    protected PropertyChangeListener getModelLockListener()
    {
        if(m_modelLockListener == null)
            m_modelLockListener = new PropertyChangeListener() {

                public void propertyChange(PropertyChangeEvent e)
                {
                    // Only the "$Locked" property matters here; its new value must be a Boolean.
                    if(e.getPropertyName().equals("$Locked"))
                    {
                        boolean modelLocked = ((Boolean)e.getNewValue()).booleanValue();
                        enableOrDisableComponentTree(m_viewRootComponent, !modelLocked);
                    }
                }
            };
        return m_modelLockListener;
    }

    public Object getModel()
    {
        return m_model;
    }

    public UIModel getUIModel()
    {
        return (UIModel)getModel();
    }

    public JComponent getViewRootComponent()
    {
        return m_viewRootComponent;
    }

    /**
     * The request is first recorded in the disabled set. While the model is locked the tree is
     * left disabled, and the request takes effect when an unlock re-enables the tree.
     */
    protected void enableOrDisableComponent(Component component, boolean enable)
    {
        if(enable)//disabled component --> enabled
        {
            if(m_disabledComponents.contains(component))
                m_disabledComponents.remove(component);
        }
        else if(!m_disabledComponents.contains(component))
        {
            m_disabledComponents.add(component);
        }
        if(!getUIModel().isLocked())
            enableOrDisableComponentTree(component, enable);
    }

    private void enableOrDisableComponentTree(Component root, boolean enable)
    {
        // When enabling, a component in the disabled set is skipped together with its whole
        // subtree, so it stays disabled.
        if(enable && m_disabledComponents.contains(root))
            return;
        // SelectableList children are not visited; only the list component itself is enabled or
        // disabled.
        if(root instanceof Container && !(root instanceof SelectableList) && (!enable || !m_disabledComponents.contains(root)))
        {
            Component children[] = ((Container)root).getComponents();
            int nChildren = children.length;
            for(int i = 0; i < nChildren; i++)
            {
                Component child = children[i];
                enableOrDisableComponentTree(child, enable);
            }

        }
        root.setEnabled(enable);
    }

    private JComponent m_viewRootComponent;
    /**
     * Components the subclass disabled explicitly, each held once; it is consulted whenever the
     * whole tree is enabled.
     */
    private Vector m_disabledComponents;
    UIModel m_model;
    private PropertyChangeListener m_modelLockListener;
}

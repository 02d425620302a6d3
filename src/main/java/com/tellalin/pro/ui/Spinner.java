/*
 * Joins a SpinnerModel, an editor component and a button placement, and hands painting and input
 * to a UI delegate found under the key registered in the static block. Change notices pass from
 * the model to an inner ChangeAdapter, which re-fires them to the spinner's own ChangeListeners,
 * one of which is the default editor refreshing its text. The constructor must set the model
 * before the editor, because building the default editor reads the model and registers a listener.
 */
package com.tellalin.pro.ui;

import com.tellalin.pro.ui.plaf.SpinnerUI;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Spinner extends JComponent
{
	public static final String MODEL_PROPERTY = "Model";
	public static final String EDITOR_PROPERTY = "Editor";
	public static final String BUTTON_PLACEMENT_PROPERTY = "ButtonPlacement";

	/**
	 * These are the values for buttonPlacement, but the setter accepts any int.
	 */
	public static final int HORIZONTAL_SPLIT = 0;
	public static final int HORIZONTAL_TOGETHER = 1;
	public static final int VERTICAL = 2;

	private SpinnerModel model;
	private Component editor;
	private int buttonPlacement;
	private ChangeListener changeListener;

	static {
		UIManager.put("BoseSpinnerUI", "com.tellalin.pro.ui.plaf.basic.BasicSpinnerUI");
	}

	public Spinner()
	{
		this(null, null, VERTICAL);
	}

	public Spinner(SpinnerModel model)
	{
		this(model, null, VERTICAL);
	}

	public Spinner(SpinnerModel model, Component editor)
	{
		this(model, editor, VERTICAL);
	}

	public Spinner(SpinnerModel model, Component editor, int buttonPlacement)
	{
		if (model == null)
			setModel(createDefaultModel());
		else
			setModel(model);

		if (editor == null)
			setEditor(createDefaultEditor());
		else
			setEditor(editor);

		setButtonPlacement(buttonPlacement);

		updateUI();
	}

	protected SpinnerModel createDefaultModel()
	{
		// The default model is unbounded, does not wrap and starts at 0.
		return new NumberSpinnerModel(false, 0);
	}

	protected Component createDefaultEditor()
	{
		return new DefaultEditor(this);
	}

	public SpinnerModel getModel()
	{
		return model;
	}

	public void setModel(SpinnerModel model)
	{
		SpinnerModel oldValue = this.model;
		this.model = model;

		// The adapter is moved from the old model to the new one so that only the current model's
		// changes reach listeners.
		if (oldValue != null && changeListener != null)
			oldValue.removeChangeListener(changeListener);

		if (model != null)
			model.addChangeListener(changeListener);

		firePropertyChange(MODEL_PROPERTY, oldValue, model);
	}

	public Component getEditor()
	{
		return editor;
	}

	public void setEditor(Component editor)
	{
		Object oldValue = this.editor;

		// A replaced default editor is taken off the listener list so it stops updating from this
		// spinner.
		if (oldValue instanceof DefaultEditor)
		{
			removeChangeListener((DefaultEditor) oldValue);
		}

		this.editor = editor;

		firePropertyChange(EDITOR_PROPERTY, oldValue, editor);
	}

	public int getButtonPlacement()
	{
		return buttonPlacement;
	}

	public void setButtonPlacement(int buttonPlacement)
	{
		Object oldValue = new Integer(this.buttonPlacement);
		this.buttonPlacement = buttonPlacement;
		firePropertyChange(BUTTON_PLACEMENT_PROPERTY, oldValue, new Integer(buttonPlacement));
	}

	public Object getValue()
	{
		return model.getValue();
	}

	public void setValue(Object value)
	{
		model.setValue(value);
	}

	static Class changeListenerClass;
	
	public void addChangeListener(ChangeListener listener)
	{
		// The adapter is created, and hooked to the model, only when the first listener is added.
		if (changeListener == null)
		{
			changeListener = new ChangeAdapter();
			getModel().addChangeListener(changeListener);
		}

		// The ChangeListener class token is loaded once and cached in changeListenerClass.
		listenerList.add((changeListenerClass == null) ? (changeListenerClass = loadClass("javax.swing.event.ChangeListener")) : changeListenerClass, listener);
	}

	public void removeChangeListener(ChangeListener listener)
	{
		listenerList.remove((changeListenerClass == null) ? (changeListenerClass = loadClass("javax.swing.event.ChangeListener")) : changeListenerClass, listener);
	}

	protected void fireChangeEvent()
	{
		final Object[] listeners = listenerList.getListenerList();

		ChangeEvent e = null;
		
		// The listener list holds class and listener pairs, so the loop steps by two from the end
		// and calls the most recently added listener first; a single event is made lazily and
		// shared.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == ((changeListenerClass == null) ? (changeListenerClass = loadClass("javax.swing.event.ChangeListener")) : changeListenerClass))
			{
				if (e == null)
					e = new ChangeEvent(this);

				((ChangeListener) listeners[i + 1]).stateChanged(e);
			}
		}
	}

	public void updateUI()
	{
		setUI((SpinnerUI) UIManager.getUI(this));
	}

	public void setUI(SpinnerUI newUI)
	{
		super.setUI(newUI);
	}

	public SpinnerUI getUI()
	{
		return ((SpinnerUI) ui);
	}

	public String getUIClassID()
	{ 
		return ("BoseSpinnerUI");
	}

	/**
	 * A simple editor that shows the spinner's current value as text.
	 */
	static class DefaultEditor extends JLabel implements ChangeListener
	{
		/** A hard reference to the Spinner which owns the editor. */
		private final Spinner spinner;

		DefaultEditor(Spinner spinner)
		{
			super("", JLabel.CENTER);

			this.spinner = spinner;

			update();

			// Registering here calls addChangeListener, which reads getModel(), so the spinner's
			// model must already be set.
			spinner.addChangeListener(this);
		}

		private void update()
		{
			final Object value = spinner.getModel().getValue();
			setText(value == null ? "" : value.toString());
		}

		public void stateChanged(ChangeEvent e)
		{
			update();
		}
	}

	class ChangeAdapter implements ChangeListener
	{
		public void stateChanged(ChangeEvent e)
		{
			fireChangeEvent();
		}
	}

	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			// A missing core class is turned into a fatal linkage error instead of a checked
			// exception.
			throw (new NoClassDefFoundError(ex.getMessage()));
		}
	}
}
